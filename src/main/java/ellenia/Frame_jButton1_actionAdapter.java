/*
 * Forwards each action event it receives to the held Frame's ScanButton_actionPerformed handler.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_jButton1_actionAdapter implements ActionListener{
	Frame adaptee;

	Frame_jButton1_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.ScanButton_actionPerformed(e);
	}
}
