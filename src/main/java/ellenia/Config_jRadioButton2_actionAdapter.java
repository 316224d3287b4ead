/*
 * Forwards clicks on the "/dev/ttyS1" radio button to Config, which then disables the otherDevice
 * text field.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Config_jRadioButton2_actionAdapter implements ActionListener {

  Config adaptee;

  Config_jRadioButton2_actionAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jRadioButton2_actionPerformed(e);
  }
}
