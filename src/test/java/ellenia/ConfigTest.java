/*
 * Checks that releasing a key in each of Config's five coordinate and height fields turns "007"
 * into "7" and empties text that is not a whole number.
 */
package ellenia;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ConfigTest extends GuiTest {

  @Test
  public void keyReleaseKeepsOnlyAWholeNumber() throws Exception {
    Config config = new Config(frame);
    // The fields are edited and checked on the Swing event thread.
    SwingUtilities.invokeAndWait(() -> {
      for(JTextField field : new JTextField[] {config.scannerHeight, config.minXCoord,
          config.maxXCoord, config.minYCoord, config.maxYCoord}) {
        field.setText("007");
        release(field);
        assertEquals("7", field.getText());
        field.setText("12a");
        release(field);
        assertEquals("", field.getText());
      }
    });
  }

  // An unfocused field gets no dispatched key events, so they go to its key listeners.
  static void release(JTextField field) {
    for(KeyListener listener : field.getKeyListeners())
      listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
  }
}
