/*
 * Forwards clicks on the "other:" radio button to Config, which then enables the otherDevice field
 * for typing.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Config_jRadioButton3_actionAdapter implements ActionListener {

  Config adaptee;

  Config_jRadioButton3_actionAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton3_actionPerformed(e);
  }
}
