/*
 * Drives the main window as a user would: start-up, the Config dialog, saving and loading
 * settings, the enable rules, and real Scan and Show runs against the bin programs.
 */
package ellenia;

import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FrameTest extends GuiTest {

  @Test
  public void mainShowsTheFrameAfterTheSplash() throws Exception {
    // Runs on the test thread, not the event thread, just as a normal start would.
    Frame.main(new String[0]);
    assertEquals("3D-Laserscanner", showing(Frame.class).getTitle());
    for(Window w : Window.getWindows())
      assertFalse(w instanceof DialogBox && w.isShowing());
  }

  @Test
  public void configurationOkTakesTheValuesCancelKeepsThem() throws Exception {
    // invokeLater, because the modal Config dialog blocks whoever clicks until it closes.
    SwingUtilities.invokeLater(frame.jButton3::doClick);
    Config config = showing(Config.class);
    SwingUtilities.invokeAndWait(() -> {
      config.datDir.setText("/scans");
      config.scannerHeight.setText("120");
      config.maxYCoord.setText("250");
      config.jRadioButton3.doClick();
      config.otherDevice.setText("/dev/ttyUSB0");
      config.okButton.doClick();
    });
    // The frame copies the values only after the modal dialog returns, so the test waits for them.
    waitFor(() -> "/dev/ttyUSB0".equals(frame.device));
    assertEquals("/scans", frame.datDir);
    assertEquals("120", frame.scannerHeight);
    assertEquals("250", frame.maxYCoord);

    SwingUtilities.invokeLater(frame.jButton3::doClick);
    Config again = showing(Config.class);
    SwingUtilities.invokeAndWait(() -> {
      again.jRadioButton2.doClick();
      again.scannerHeight.setText("999");
      again.cancelButton.doClick();
    });
    // Cancel must leave the earlier Ok values, including the device, untouched.
    waitFor(() -> !again.isShowing());
    assertEquals("120", frame.scannerHeight);
    assertEquals("/dev/ttyUSB0", frame.device);
  }

  @Test
  public void saveThenLoadConfigurationRoundTrips() throws Exception {
    File file = new File(Files.createTempDirectory("ellenia").toFile(), "saved.cfg");
    frame.scannerHeight = "80";
    frame.stepAngleSlider.setValue(12);
    frame.calcTextures.setSelected(true);
    frame.useNotHough.setSelected(true);
    frame.objectDist.setText("42");
    // The file does not exist yet, so no overwrite question appears.
    frame.writeValues(file, false);

    frame.scannerHeight = "1";
    frame.stepAngleSlider.setValue(2);
    frame.calcTextures.setSelected(false);
    frame.useHough.setSelected(true);
    frame.objectDist.setText("0");
    frame.loadValues(file);
    assertEquals("80", frame.scannerHeight);
    assertEquals("12", frame.stepAngle.getText());
    assertTrue(frame.calcTextures.isSelected());
    assertTrue(frame.useNotHough.isSelected());
    // loadValues ends with enableOptions, so line tracking with Output normal enables
    // stepDistance.
    assertTrue(frame.stepDistance.isEnabled());
    assertEquals("42", frame.objectDist.getText());

    // An existing file is kept when the user refuses to overwrite it.
    byte[] saved = Files.readAllBytes(file.toPath());
    // invokeLater, because the confirmation dialog blocks until answered.
    SwingUtilities.invokeLater(() -> frame.writeValues(file, false));
    JDialog question = showing(JDialog.class);
    SwingUtilities.invokeAndWait(() ->
      ((JOptionPane) question.getContentPane().getComponent(0)).setValue(JOptionPane.NO_OPTION));
    waitFor(() -> !question.isShowing());
    assertArrayEquals(saved, Files.readAllBytes(file.toPath()));
  }

  @Test
  public void inputOutputAndHoughEnableTheirOptions() throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      frame.InputComboBox.setSelectedItem("File");
      assertFalse(frame.takePhotos.isEnabled());
      assertTrue(frame.outputFly.isEnabled());
      assertFalse(frame.stepDistance.isEnabled());
      frame.useNotHough.doClick();
      assertTrue(frame.stepDistance.isEnabled());
      frame.OutputComboBox.setSelectedItem("dump only");
      assertFalse(frame.outputFly.isEnabled());
      assertFalse(frame.stepDistance.isEnabled());
      frame.OutputComboBox.setSelectedItem("normal");
      frame.useHough.doClick();
      assertFalse(frame.stepDistance.isEnabled());
      frame.InputComboBox.setSelectedItem("Scanner");
      assertTrue(frame.takePhotos.isEnabled());
      assertFalse(frame.motorSlider.isEnabled());
    });
  }

  @Test
  public void scanRunsTheScannerAndGivesTheControlsBack() throws Exception {
    File dir = Files.createTempDirectory("ellenia").toFile();
    frame.datDir = dir.getPath();
    // Settings the scanner run must find in bin/scanner.cfg, checked below.
    frame.stepAngleSlider.setValue(30);
    frame.OutputComboBox.setSelectedItem("dump only");
    SwingUtilities.invokeAndWait(frame.jButton1::doClick);
    waitFor(frame.jButton1::isEnabled);
    String cfg = new String(Files.readAllBytes(new File("bin/scanner.cfg").toPath()));
    assertTrue(cfg.contains("stepAngle=30") && cfg.contains("datDir=" + dir.getPath()));
    assertTrue(frame.jTextArea1.getText().contains("scanned 7 lines on /dev/ttyS0"));
    // With dump only, no processing step is reported.
    assertFalse(frame.jTextArea1.getText().contains("processing"));
    assertTrue(frame.takePhotos.isEnabled());
    assertFalse(frame.outputFly.isEnabled());

    // The second run reads from File in the same datDir the first scan wrote to.
    frame.InputComboBox.setSelectedItem("File");
    frame.OutputComboBox.setSelectedItem("normal");
    SwingUtilities.invokeAndWait(frame.jButton1::doClick);
    waitFor(frame.jButton1::isEnabled);
    assertTrue(frame.jTextArea1.getText().contains("read 7 scan lines"));
    assertTrue(frame.jTextArea1.getText().contains("processing: Hough transform"));
    assertFalse(frame.takePhotos.isEnabled());
    assertTrue(frame.outputFly.isEnabled());
    assertFalse(frame.stepDistance.isEnabled());
  }

  @Test
  public void showRunsTheViewer() throws Exception {
    File dir = Files.createTempDirectory("ellenia").toFile();
    // Three scan lines written straight into datDir for the viewer to read.
    Files.write(new File(dir, "scan.dat").toPath(), "0 361\n90 361\n180 361\n".getBytes());
    frame.datDir = dir.getPath();
    SwingUtilities.invokeAndWait(frame.jButton2::doClick);
    // The view range reported is the Frame's default coordinate bounds.
    waitFor(() -> frame.jTextArea1.getText().contains("view: X from -300 to 300, Y from 0 to 300"));
    assertTrue(frame.jTextArea1.getText().contains("showing 3 scan lines"));
  }
}
