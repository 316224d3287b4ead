package ellenia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the min Y coordinate field for integer normalization.
 */
class Config_minYCoord_keyAdapter extends KeyAdapter {

  Config adaptee;

  Config_minYCoord_keyAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.minYCoord_keyReleased(e);
  }
}
