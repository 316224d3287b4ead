/*
 * Forwards each action event it receives to the held Demo's jButton1_actionPerformed handler.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Demo_jButton1_actionAdapter implements ActionListener{
	Demo adaptee;

	Demo_jButton1_actionAdapter(Demo adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
