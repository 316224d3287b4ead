/*
 * Checks that a demo button loads that demo's settings and locks Input and Output, that running it
 * reads the demo scan data, and that Ok restores the user's earlier values with a message.
 */
package ellenia;

import static org.junit.Assert.*;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class DemoTest extends GuiTest {

  @Test
  public void demosLoadTheirSettingsAndExitRestoresTheUsers() throws Exception {
    String dir = System.getProperty("user.dir");
    // Set before Demo is built, so these are the values that must come back after Ok.
    frame.scannerHeight = "77";
    frame.datDir = "/mine";
    Demo demo = new Demo(frame);

    SwingUtilities.invokeAndWait(demo.jButton2::doClick);
    assertEquals("120", frame.scannerHeight);
    assertEquals(dir + "/ellenia/.demo2", frame.datDir);
    assertTrue(frame.useNotHough.isSelected());
    assertEquals("File", frame.InputComboBox.getSelectedItem());
    assertFalse(frame.InputComboBox.isEnabled() || frame.OutputComboBox.isEnabled());

    SwingUtilities.invokeAndWait(demo.jButton1::doClick);
    // Scan being enabled again marks the end of the run.
    waitFor(frame.jButton1::isEnabled);
    assertTrue(frame.jTextArea1.getText().contains("read 19 scan lines from " + dir + "/ellenia/.demo1/scan.dat"));

    // invokeLater, because the message dialog blocks the event thread until it is disposed.
    SwingUtilities.invokeLater(demo.okButton::doClick);
    JDialog message = showing(JDialog.class);
    assertTrue(((JOptionPane) message.getContentPane().getComponent(0)).getMessage().toString()
      .startsWith("Settings have been restored."));
    SwingUtilities.invokeAndWait(message::dispose);
    waitFor(() -> !demo.isDisplayable());
    assertEquals("77", frame.scannerHeight);
    assertEquals("/mine", frame.datDir);
    assertEquals("Scanner", frame.InputComboBox.getSelectedItem());
    assertTrue(frame.InputComboBox.isEnabled() && frame.OutputComboBox.isEnabled());
  }
}
