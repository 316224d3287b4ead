package ellenia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the min X coordinate field for integer normalization.
 */
class Config_minXCoord_keyAdapter extends KeyAdapter {

  Config adaptee;

  Config_minXCoord_keyAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.minXCoord_keyReleased(e);
  }
}
