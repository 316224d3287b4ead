/*
 * Forwards clicks on the "/dev/ttyS0" radio button to Config, which then disables the otherDevice
 * text field.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Config_jRadioButton1_actionAdapter implements ActionListener {

  Config adaptee;

  Config_jRadioButton1_actionAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton1_actionPerformed(e);
  }
}
