/*
 * Shows a fixed-size About dialog owned by the given frame, with a logo image, a bold title, a
 * text area of credits and an Ok button, all placed by absolute bounds on one panel. The Ok
 * button, handled by the dialog's own actionPerformed, and the window's close box both lead to
 * cancel(), which disposes the dialog.
 */
package ellenia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class Frame_AboutBox extends JDialog implements ActionListener {
	JPanel panel1 = new JPanel();
	JButton button1 = new JButton();
	ImageIcon imageIcon;
	FlowLayout flowLayout2 = new FlowLayout();
	/**
	 * The path is resolved against the working directory, so the logo shows only when started from
	 * the folder holding ellenia/.
	 */
	JLabel jLabel1 = new JLabel(new ImageIcon(System.getProperty("user.dir") + "/ellenia/gmd-logo.gif"));
	JTextArea jTextArea1 = new JTextArea();
	JLabel jLabel2 = new JLabel();

	public Frame_AboutBox(Frame parent) {
		super(parent);
		// Enabling window events lets processWindowEvent see WINDOW_CLOSING even though no
		// WindowListener is registered.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// pack() replaces the earlier 400x300 setSize with the panel's 400x300 preferred size,
		// because the null layout computes no size of its own.
		pack();
	}

	/**Component initialization*/
	private void jbInit() throws Exception {
		setResizable(false);
		this.setSize(new Dimension(400, 300));
		this.setTitle("About");
		this.setResizable(false);

		panel1.setLayout(null);
		button1.setText("Ok");
		button1.setBounds(new Rectangle(157, 252, 57, 23));
		button1.addActionListener(this);
		panel1.setBorder(BorderFactory.createEtchedBorder());
		panel1.setMinimumSize(new Dimension(400, 300));
		panel1.setPreferredSize(new Dimension(400, 300));
		jLabel1.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
		jLabel1.setBounds(new Rectangle(287, 23, 87, 62));
		jTextArea1.setBackground(new Color(204, 204, 204));
		jTextArea1.setForeground(new Color(102, 102, 153));
		jTextArea1.setBounds(new Rectangle(35, 154, 335, 79));
		jLabel2.setFont(new Font("Dialog", Font.BOLD, 15));
		jLabel2.setText("3D-Laserscanner");
		jLabel2.setBounds(new Rectangle(105, 111, 172, 25));
		getContentPane().add(panel1, BorderLayout.WEST);
		panel1.add(button1, null);
		panel1.add(jLabel2, null);
		panel1.add(jLabel1, null);
		panel1.add(jTextArea1, null);

		jTextArea1.setText("(c) 2000, by\nJane Doe, John Roe, Max Mustermann\n\n      Example Institute\n      Example Street 1\n      12345 Exampletown");
	}

	/**Overridden so we can exit when window is closed*/
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			cancel();
		}
		// The event still goes to the superclass after the dispose, so JDialog's own close
		// handling runs as well.
		super.processWindowEvent(e);
	}

	void cancel() {
		dispose();
	}
	public void actionPerformed(ActionEvent e) {
		// Only button1 registers this dialog as its listener, so the source check matters only if
		// more components are added.
		if (e.getSource() == button1) {
			cancel();
		}
	}
}
