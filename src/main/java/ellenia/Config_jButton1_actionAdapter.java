/*
 * Forwards select button clicks to Config.jButton1_actionPerformed, which opens the directory
 * chooser for datDir.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Config_jButton1_actionAdapter implements ActionListener {

  Config adaptee;

  Config_jButton1_actionAdapter(Config adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
