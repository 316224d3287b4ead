/*
 * Forwards OK button clicks to Config.okButton_actionPerformed, which sets okCheck to true and
 * closes the dialog.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Config_okButton_actionAdapter implements ActionListener {

  Config adaptee;

  Config_okButton_actionAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okButton_actionPerformed(e);
  }
}
