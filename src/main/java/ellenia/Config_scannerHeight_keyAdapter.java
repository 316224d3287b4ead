/*
 * Forwards each key release in the scanner height field to Config, which re-parses the text as an
 * integer.
 */
package ellenia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Config_scannerHeight_keyAdapter extends KeyAdapter {

  Config adaptee;

  Config_scannerHeight_keyAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.scannerHeight_keyReleased(e);
  }
}
