/*
 * Builds a fixed-size orange dialog titled "Initialisation" that shows a bold heading and a
 * "Please be patient..." line, placed by absolute coordinates on one panel. The constructor sets
 * up the components and then sizes the window with pack(), and cancel() disposes it.
 */
package ellenia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogBox extends JDialog
{
	JPanel panel1 = new JPanel();
	ImageIcon imageIcon;
	JLabel label3 = new JLabel();
	FlowLayout flowLayout2 = new FlowLayout();
	JLabel jLabel1 = new JLabel();

	public DialogBox()
	{
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// pack() takes the size from the panel's 250x150 preferred size and replaces the earlier
		// setSize.
		pack();
	}
	/**Component initialization*/
	private void jbInit() throws Exception
	{	
		this.setResizable(false);
		this.getContentPane().setBackground(Color.orange);
		this.setSize(new Dimension(250, 150));
		this.setTitle("Initialisation");
		// With no layout manager, each label appears only where its setBounds rectangle puts it,
		// so moving text means editing those coordinates.
		panel1.setLayout(null);
		label3.setFont(new Font("Dialog", Font.BOLD, 15));
		label3.setText("Initialisation");
		label3.setBounds(new Rectangle(70, 45, 123, 21));
		panel1.setBackground(Color.orange);
		panel1.setBorder(BorderFactory.createEtchedBorder());
		panel1.setMinimumSize(new Dimension(250, 150));
		panel1.setPreferredSize(new Dimension(250, 150));
		jLabel1.setText("Please be patient...");
		jLabel1.setBounds(new Rectangle(60, 93, 151, 13));
		getContentPane().add(panel1, BorderLayout.CENTER);
		panel1.add(jLabel1, null);
		panel1.add(label3, null);
	}

	void cancel()
	{
		dispose();
	}
}
