/*
 * Forwards each action event it receives to the held Demo's jButton3_actionPerformed handler.
 */
package ellenia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Demo_jButton3_actionAdapter implements ActionListener{
	Demo adaptee;

	Demo_jButton3_actionAdapter(Demo adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jButton3_actionPerformed(e);
	}
}
