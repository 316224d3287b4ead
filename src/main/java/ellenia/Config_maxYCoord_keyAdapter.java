package ellenia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key releases in the max Y coordinate field for integer normalization.
 */
class Config_maxYCoord_keyAdapter extends KeyAdapter {

  Config adaptee;

  Config_maxYCoord_keyAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e) {
    adaptee.maxYCoord_keyReleased(e);
  }
}
