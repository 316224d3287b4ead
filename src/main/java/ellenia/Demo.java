/*
 * Offers four buttons that put the parent Frame into a demo mode driven by config files under the
 * working directory, plus an Exit button. The first demo chosen saves the current settings with
 * frame.writeValues(), forces the input source to "File" and locks both combo boxes; later choices
 * only load another config. Each demo prefixes the loaded data directory with the working
 * directory, and only Demo-1 also starts a scan. Exit or closing the window runs cancel(), which,
 * once a demo has run, reloads the saved settings, unlocks the combo boxes and reports the restore
 * before disposing.
 */
package ellenia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.ColorUIResource;

public class Demo extends JDialog implements ActionListener {

  /**
   * Set by the first demo choice and never cleared by this class; it decides both that settings
   * are saved only once and that cancel restores them.
   */
  boolean demoAktive;
  /**
   * Kept so the handlers can reach the parent's settings and combo boxes after construction.
   */
  Frame frame;
  JPanel panel1 = new JPanel();
  JButton okButton = new JButton();
  ImageIcon imageIcon;
  FlowLayout flowLayout2 = new FlowLayout();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  ButtonGroup deviceGroup = new ButtonGroup();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  JButton jButton4 = new JButton();

  public Demo(Frame parent) {
    super(parent);
    frame = parent;
    // Lets processWindowEvent catch the close box so closing restores settings just like Exit.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    parentInit(parent);
    pack();
  }

  /**
   * The tooltip colors go into the shared UIManager defaults and therefore reach beyond this
   * dialog.
   */
  private void parentInit(Frame parent) {
    getContentPane().setBackground(parent.colorBackground);

    panel1.setBackground(parent.colorBackground);

    UIManager.put("ToolTip.foreground",new ColorUIResource(parent.colorToolFore));
    UIManager.put("ToolTip.background",new ColorUIResource(parent.colorToolBack));

    jButton1.setBackground(parent.colorButtons);
    jButton1.setForeground(parent.colorForeground);
    okButton.setBackground(parent.colorButtons);
    okButton.setForeground(parent.colorForeground);
    jButton2.setBackground(parent.colorButtons);
    jButton2.setForeground(parent.colorForeground);
    jButton3.setBackground(parent.colorButtons);
    jButton3.setForeground(parent.colorForeground);
    jButton4.setBackground(parent.colorButtons);
    jButton4.setForeground(parent.colorForeground);
  }

  private void jbInit() throws Exception {
    demoAktive = false;
    jButton1.setToolTipText("Start first demo");
    jButton1.setText("Demo-1");
    jButton1.setBounds(new Rectangle(21, 14, 108, 35));
    jButton1.addActionListener(new Demo_jButton1_actionAdapter(this));
    setResizable(false);
    setSize(new Dimension(280, 160));
    setTitle("Choose Demo");
    setResizable(false);
    panel1.setLayout(null);
    okButton.setToolTipText("Exit demo mode");
    okButton.setText("Exit");
    okButton.setBounds(new Rectangle(106, 124, 68, 23));
    // The adapter's target method is empty; Exit works through this dialog's own actionPerformed,
    // which calls cancel().
    okButton.addActionListener(new Demo_okButton_actionAdapter(this));
    okButton.addActionListener(this);
    panel1.setBorder(BorderFactory.createEtchedBorder());
    panel1.setMinimumSize(new Dimension(280, 160));
    panel1.setPreferredSize(new Dimension(280, 160));
    jButton2.setBounds(new Rectangle(155, 14, 108, 35));
    jButton2.addActionListener(new Demo_jButton2_actionAdapter(this));
    jButton2.setToolTipText("Start second demo");
    jButton2.setText("Demo-2");
    jButton3.setBounds(new Rectangle(21, 69, 108, 35));
    jButton3.addActionListener(new Demo_jButton3_actionAdapter(this));
    jButton3.setToolTipText("Start third demo");
    jButton3.setText("Demo-3");
    jButton4.setBounds(new Rectangle(155, 69, 108, 35));
    jButton4.addActionListener(new Demo_jButton4_actionAdapter(this));
    jButton4.setToolTipText("Start forth demo");
    jButton4.setText("Demo-4");
    // panel1 uses a null layout with fixed bounds; pack() sizes the dialog from its preferred
    // 280x160.
    this.getContentPane().add(panel1, BorderLayout.SOUTH);
    panel1.add(jButton1, null);
    panel1.add(jButton2, null);
    panel1.add(jButton4, null);
    panel1.add(jButton3, null);
    panel1.add(okButton, null);
  }

  protected void processWindowEvent(WindowEvent e) {
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  /**
   * Without an active demo it only disposes. Otherwise it calls the no-argument loadValues(),
   * re-enables both combo boxes with input set to "Scanner" whatever it was before, hides this
   * dialog so only the blocking message remains until acknowledged, and then disposes.
   */
  void cancel() {
    if(demoAktive) {
      frame.loadValues();

      frame.InputComboBox.setEnabled(true);
      frame.InputComboBox.setSelectedItem("Scanner");
      frame.OutputComboBox.setEnabled(true);

      hide();

      JOptionPane.showMessageDialog(null,"Settings have been restored.\n"+
                                    "Return to normal mode.");
    }    
    dispose();
  }

  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == okButton)
      cancel();
  }

  /**
   * Calls writeValues() only for the first demo picked, so switching between demos never
   * overwrites the settings saved from normal mode.
   */
  void checkDemoStatus() {
    if(!demoAktive) {
      frame.writeValues();

      demoAktive = true;
      
      // The input is switched to "File" before the combo boxes are disabled, so the user cannot
      // return to the scanner while a demo runs.
      frame.InputComboBox.setSelectedItem("File");
      frame.InputComboBox.setEnabled(false);
      frame.OutputComboBox.setEnabled(false);
    }
  }

  /**
   * Empty; the Exit click is handled in actionPerformed.
   */
  void okButton_actionPerformed(ActionEvent e) {
  }

  void jButton1_actionPerformed(ActionEvent e) {
    checkDemoStatus();

    // The path is built from the working directory (user.dir), so the demo config is found only
    // when started from the directory holding ellenia/.
    frame.loadValues(new File(System.getProperty("user.dir")+"/ellenia/.demo1/demo1.cfg"));

    // The two strings are joined without a separator, so the loaded datDir must start with one:
    // with user.dir "/opt/app", "/ellenia/.demo1" gives "/opt/app/ellenia/.demo1", but "data"
    // would give "/opt/appdata".
    frame.datDir = System.getProperty("user.dir")+frame.datDir; 

    setTitle("Chosen Demo: DEMO-1");

    // Only Demo-1 starts a scan right away, passing this button's event on to the frame's scan
    // handler.
    frame.ScanButton_actionPerformed(e);
  }

  /**
   * Same loading and datDir prefixing as Demo-1, but without starting a scan.
   */
  void jButton2_actionPerformed(ActionEvent e) {
    checkDemoStatus();

    frame.loadValues(new File(System.getProperty("user.dir")+"/ellenia/.demo2/demo2.cfg"));

    frame.datDir = System.getProperty("user.dir")+frame.datDir; 

    setTitle("Chosen Demo: DEMO-2");
  }

  /**
   * Same as Demo-2 with the third config file.
   */
  void jButton3_actionPerformed(ActionEvent e) {
    checkDemoStatus();

    frame.loadValues(new File(System.getProperty("user.dir")+"/ellenia/.demo3/demo3.cfg"));
 
    frame.datDir = System.getProperty("user.dir")+frame.datDir; 

    setTitle("Chosen Demo: DEMO-3");
  }

  /**
   * Same as Demo-2 with the fourth config file.
   */
  void jButton4_actionPerformed(ActionEvent e) {
    checkDemoStatus();

    frame.loadValues(new File(System.getProperty("user.dir")+"/ellenia/.demo4/demo4.cfg"));

    frame.datDir = System.getProperty("user.dir")+frame.datDir; 

    setTitle("Chosen Demo: DEMO-4");
  }
}
