/*
 * Forwards Cancel button clicks to Config.cancelButton_actionPerformed, which clears okCheck and
 * closes the dialog.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Config_cancelButton_actionAdapter implements ActionListener {

  Config adaptee;

  Config_cancelButton_actionAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
