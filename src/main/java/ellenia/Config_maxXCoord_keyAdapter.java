package ellenia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the max X coordinate field for integer normalization.
 */
class Config_maxXCoord_keyAdapter extends KeyAdapter {

  Config adaptee;

  Config_maxXCoord_keyAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.maxXCoord_keyReleased(e);
  }
}
