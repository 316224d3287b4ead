/*
 * Shows a fixed-size configuration dialog for the data directory, the scanner height in cm, four
 * viewable coordinate bounds and the scanner's serial device. Its fields are prefilled from string
 * fields of the parent Frame and colored from that Frame's color fields. The constructor lays out
 * every widget with absolute bounds in jbInit, copies the parent's values and colors in
 * parentInit, then packs. Small adapter classes forward button, radio and key events to the
 * package-private handlers here. Each way out ends in cancel(), which disposes the dialog; okCheck
 * records OK versus Cancel, and nothing in this class writes edited values back to the parent.
 */
package ellenia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.ColorUIResource;

public class Config extends JDialog implements ActionListener {

  /**
   * Defaults to false; only okButton_actionPerformed sets it true and only
   * cancelButton_actionPerformed sets it false, so closing the window keeps whatever value it had.
   */
  boolean okCheck;
  JPanel panel1 = new JPanel();
  JButton okButton = new JButton();
  ImageIcon imageIcon;
  FlowLayout flowLayout2 = new FlowLayout();
  JButton cancelButton = new JButton();
  JPanel jPanel1 = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  JPanel jPanel2 = new JPanel();
  Border border2;
  TitledBorder titledBorder2;
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  /**
   * Not editable (see jbInit); its text changes only when the select button's chooser is
   * cancelled, and it also gives the chooser its starting directory.
   */
  JTextField datDir = new JTextField();
  JTextField scannerHeight = new JTextField();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JTextField minXCoord = new JTextField();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JTextField maxXCoord = new JTextField();
  JTextField minYCoord = new JTextField();
  JTextField maxYCoord = new JTextField();
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  ButtonGroup deviceGroup = new ButtonGroup();
  JRadioButton jRadioButton3 = new JRadioButton();
  /**
   * Enabled only while jRadioButton3 is selected, both as set up in parentInit and after each
   * radio click.
   */
  JTextField otherDevice = new JTextField();
  JButton jButton1 = new JButton();

  /**
   * jbInit builds the widgets, parentInit fills them from parent, and pack() comes last so the
   * final size follows panel1's preferred 400x300; an exception in jbInit is only printed, so
   * construction still completes with whatever layout was built.
   */
  public Config(Frame parent) {
    super(parent);
    // Needed so processWindowEvent receives the close event even though no WindowListener is
    // registered.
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
   * Needs parent.device to be non-null, since the equals calls below would otherwise throw a
   * NullPointerException. The titled borders are created here rather than in jbInit because their
   * line and title colors come from the parent.
   */
  private void parentInit(Frame parent) {
    minXCoord.setText(parent.minXCoord);

    jLabel4.setBackground(parent.colorBackground);
    jLabel4.setForeground(parent.colorForeground);
    border1 = BorderFactory.createLineBorder(parent.colorDarkForeground,1);
    titledBorder1 = new TitledBorder(border1,"camera");
    border2 = BorderFactory.createLineBorder(parent.colorDarkForeground,1);
    titledBorder2 = new TitledBorder(border2,"device");

    okButton.setBackground(parent.colorButtons);
    okButton.setForeground(parent.colorForeground);
    panel1.setBackground(parent.colorBackground);
    cancelButton.setBackground(parent.colorButtons);
    cancelButton.setForeground(parent.colorForeground);
    jPanel1.setBackground(parent.colorBackground);
    jPanel1.setBorder(titledBorder1);
    jPanel2.setBackground(parent.colorBackground);
    jPanel2.setBorder(titledBorder2);
    jLabel1.setBackground(parent.colorBackground);
    jLabel1.setForeground(parent.colorForeground);
    jLabel2.setBackground(parent.colorBackground);
    jLabel2.setForeground(parent.colorForeground);
    datDir.setBackground(parent.colorBackground);
    datDir.setForeground(parent.colorForeground);
    datDir.setText(parent.datDir);
    scannerHeight.setText(parent.scannerHeight);
    jLabel3.setBackground(parent.colorBackground);
    jLabel3.setForeground(parent.colorForeground);
    jLabel5.setBackground(parent.colorBackground);
    jLabel5.setForeground(parent.colorForeground);
    jLabel6.setBackground(parent.colorBackground);
    jLabel6.setForeground(parent.colorForeground);
    jLabel7.setBackground(parent.colorBackground);
    jLabel7.setForeground(parent.colorForeground);
    maxXCoord.setText(parent.maxXCoord);
    minYCoord.setText(parent.minYCoord);
    maxYCoord.setText(parent.maxYCoord); 
    jRadioButton1.setBackground(parent.colorBackground);
    jRadioButton1.setForeground(parent.colorForeground);
    jRadioButton2.setBackground(parent.colorBackground);
    jRadioButton2.setForeground(parent.colorForeground);
    jRadioButton3.setBackground(parent.colorBackground);
    jRadioButton3.setForeground(parent.colorForeground);
    titledBorder1.setTitleColor(parent.colorDarkForeground);
    titledBorder2.setTitleColor(parent.colorDarkForeground);
    jButton1.setBackground(parent.colorBackground);
    jButton1.setForeground(parent.colorForeground);

    // A device equal to either fixed path selects its radio button and disables the text field;
    // any other value, e.g. "/dev/ttyUSB0", selects "other:" and shows that path in otherDevice.
    // The match is exact, so "/dev/ttyS0 " with a trailing space falls into the last branch.
    if(parent.device.equals("/dev/ttyS0")) {
      jRadioButton1.setSelected(true);
      otherDevice.setEnabled(false);
    }
    else if(parent.device.equals("/dev/ttyS1")) {
      jRadioButton2.setSelected(true);
      otherDevice.setEnabled(false);
    }
    else {
      jRadioButton3.setSelected(true);
      otherDevice.setText(parent.device);
      otherDevice.setEnabled(true);
    }

    // UIManager defaults are shared by the whole application, so these tooltip colors are not
    // limited to this dialog.
    UIManager.put("ToolTip.foreground",new ColorUIResource(parent.colorToolFore));
    UIManager.put("ToolTip.background",new ColorUIResource(parent.colorToolBack));
  }

  /**
   * Under the null layouts of panel1, jPanel1 and jPanel2 a child without setBounds keeps a zero
   * size and stays invisible, so every added component gets explicit bounds here, relative to its
   * containing panel.
   */
  private void jbInit() throws Exception {
    minXCoord.setToolTipText("the minimal viewable x coordinate");
    minXCoord.setHorizontalAlignment(SwingConstants.RIGHT);
    minXCoord.setBounds(new Rectangle(166, 24, 38, 17));
    minXCoord.addKeyListener(new Config_minXCoord_keyAdapter(this));
    jLabel4.setText("min X coordinate:");
    jLabel4.setBounds(new Rectangle(11, 26, 138, 13));
    setResizable(false);
    // pack() in the constructor later replaces this size with the preferred size computed from
    // panel1.
    setSize(new Dimension(400, 300));
    setTitle("Configuration");
    setResizable(false);
    panel1.setLayout(null);
    okButton.setText("Ok");
    okButton.setBounds(new Rectangle(107, 252, 57, 23));
    // OK has two listeners: this adapter sets okCheck and closes, and the dialog's own
    // actionPerformed closes as well.
    okButton.addActionListener(new Config_okButton_actionAdapter(this));
    okButton.addActionListener(this);
    panel1.setBorder(BorderFactory.createEtchedBorder());
    panel1.setMinimumSize(new Dimension(400, 300));
    panel1.setPreferredSize(new Dimension(400, 300));
    cancelButton.setText("Cancel");
    cancelButton.setBounds(new Rectangle(205, 253, 101, 23));
    cancelButton.addActionListener(new Config_cancelButton_actionAdapter(this));
    jPanel1.setBounds(new Rectangle(11, 92, 214, 138));
    jPanel1.setLayout(null);
    jPanel2.setBounds(new Rectangle(242, 93, 148, 138));
    jPanel2.setLayout(null);
    jLabel1.setText("data directory:");
    jLabel1.setBounds(new Rectangle(14, 20, 115, 13));
    jLabel2.setText("scanner height:");
    jLabel2.setBounds(new Rectangle(14, 63, 121, 13));
    datDir.setToolTipText("directory the output files will be stored in");
    datDir.setEditable(false);
    datDir.setFont(new Font("Dialog", Font.PLAIN, 11));
    datDir.setBounds(new Rectangle(156, 18, 234, 17));
    scannerHeight.setToolTipText("the height of the scanner [cm]");
    scannerHeight.setBounds(new Rectangle(156, 61, 49, 17));
    // Its text is normalized after each key release, as are the four coordinates'.
    scannerHeight.addKeyListener(new Config_scannerHeight_keyAdapter(this));
    jLabel3.setText("cm");
    jLabel3.setBounds(new Rectangle(211, 63, 26, 13));
    jLabel5.setBounds(new Rectangle(11, 54, 143, 13));
    jLabel5.setText("max X coordinate:");
    jLabel6.setBounds(new Rectangle(11, 82, 138, 13));
    jLabel6.setText("min Y coordinate:");
    jLabel7.setBounds(new Rectangle(11, 110, 143, 13));
    jLabel7.setText("max Y coordinate:");
    maxXCoord.setToolTipText("the maximal viewable x coordinate");
    maxXCoord.setHorizontalAlignment(SwingConstants.RIGHT);
    maxXCoord.setBounds(new Rectangle(166, 52, 38, 17));
    maxXCoord.addKeyListener(new Config_maxXCoord_keyAdapter(this));
    minYCoord.setToolTipText("the minimal viewable y coordinate");
    minYCoord.setHorizontalAlignment(SwingConstants.RIGHT);
    minYCoord.setBounds(new Rectangle(166, 80, 38, 17));
    minYCoord.addKeyListener(new Config_minYCoord_keyAdapter(this));
    maxYCoord.setToolTipText("the maximal viewable y coordinate");
    maxYCoord.setHorizontalAlignment(SwingConstants.RIGHT);
    maxYCoord.setBounds(new Rectangle(166, 108, 38, 17));
    maxYCoord.addKeyListener(new Config_maxYCoord_keyAdapter(this));
    jRadioButton1.setToolTipText("the device of the scanner");
    jRadioButton1.setText("/dev/ttyS0");
    jRadioButton1.setBounds(new Rectangle(14, 22, 111, 21));
    jRadioButton1.addActionListener(new Config_jRadioButton1_actionAdapter(this));
    jRadioButton2.setToolTipText("the device of the scanner");
    jRadioButton2.setText("/dev/ttyS1");
    jRadioButton2.setBounds(new Rectangle(14, 43, 115, 21));
    jRadioButton2.addActionListener(new Config_jRadioButton2_actionAdapter(this));
    jRadioButton3.setToolTipText("the device of the scanner");
    jRadioButton3.setText("other:");
    jRadioButton3.setBounds(new Rectangle(14, 66, 110, 21));
    jRadioButton3.addActionListener(new Config_jRadioButton3_actionAdapter(this));
    otherDevice.setToolTipText("input other scanner device");
    jButton1.setFont(new Font("Dialog", Font.PLAIN, 12));
    jButton1.setMargin(new Insets(0, 0, 0, 0));
    jButton1.setText("select");
    jButton1.setBounds(new Rectangle(156, 37, 50, 17));
    jButton1.addActionListener(new Config_jButton1_actionAdapter(this));
    // The group makes the three radio buttons mutually exclusive, which the enable and disable
    // calls on otherDevice rely on.
    deviceGroup.add(jRadioButton1);
    deviceGroup.add(jRadioButton2);
    deviceGroup.add(jRadioButton3);
    otherDevice.setBounds(new Rectangle(30, 91, 94, 17));
    this.getContentPane().add(panel1, BorderLayout.CENTER);
    panel1.add(okButton, null);
    panel1.add(cancelButton, null);
    panel1.add(datDir, null);
    panel1.add(jLabel1, null);
    panel1.add(jPanel2, null);
    jPanel2.add(jRadioButton1, null);
    jPanel2.add(jRadioButton2, null);
    jPanel2.add(jRadioButton3, null);
    jPanel2.add(otherDevice, null);
    panel1.add(jPanel1, null);
    jPanel1.add(jLabel4, null);
    jPanel1.add(jLabel6, null);
    jPanel1.add(jLabel5, null);
    jPanel1.add(jLabel7, null);
    jPanel1.add(minYCoord, null);
    jPanel1.add(minXCoord, null);
    jPanel1.add(maxXCoord, null);
    jPanel1.add(maxYCoord, null);
    panel1.add(jLabel2, null);
    panel1.add(scannerHeight, null);
    panel1.add(jLabel3, null);
    panel1.add(jButton1, null);
  }

  /**
   * Sends the window's close box through cancel() before the default handling, so it acts like
   * Cancel except that okCheck is not changed.
   */
  protected void processWindowEvent(WindowEvent e) {
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }

  /**
   * Only okButton has this dialog as a listener, so this closes the dialog on OK; setting okCheck
   * is left to okButton_actionPerformed through the other listener.
   */
  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == okButton)
      cancel();
  }

  /**
   * Rewrites the field with the parsed int's canonical text, e.g. "007" becomes "7" and "+5"
   * becomes "5". Anything Integer.parseInt rejects is cleared: "12a", "", " 5", a lone "-", or
   * "3000000000", which is beyond int range. Because a typed "-" is cleared at once, a negative
   * number cannot be entered one key at a time, though a pasted "-5" survives.
   */
  void maxYCoord_keyReleased(KeyEvent e) {
    try {
      int value = Integer.parseInt(maxYCoord.getText());
      maxYCoord.setText(String.valueOf(value));
    }
    catch(Exception ex) {
      maxYCoord.setText("");
    }
  }

  /**
   * Same normalization as maxYCoord_keyReleased, applied to the min Y field.
   */
  void minYCoord_keyReleased(KeyEvent e) {
    try {
      int value = Integer.parseInt(minYCoord.getText());
      minYCoord.setText(String.valueOf(value));
    }
    catch(Exception ex) {
      minYCoord.setText("");
    }
  }

  /**
   * Same normalization as maxYCoord_keyReleased, applied to the max X field.
   */
  void maxXCoord_keyReleased(KeyEvent e) {
    try {
      int value = Integer.parseInt(maxXCoord.getText());
      maxXCoord.setText(String.valueOf(value));
    }
    catch(Exception ex) {
      maxXCoord.setText("");
    }
  }

  /**
   * Same normalization as maxYCoord_keyReleased, applied to the min X field.
   */
  void minXCoord_keyReleased(KeyEvent e) {
    try {
      int value = Integer.parseInt(minXCoord.getText());
      minXCoord.setText(String.valueOf(value));
    }
    catch(Exception ex) {
      minXCoord.setText("");
    }
  }

  /**
   * Same normalization as maxYCoord_keyReleased; only parsing is checked, so "0" or a pasted
   * negative height is kept.
   */
  void scannerHeight_keyReleased(KeyEvent e) {
    try {
      int value = Integer.parseInt(scannerHeight.getText());
      scannerHeight.setText(String.valueOf(value));
    }
    catch(Exception ex) {
      scannerHeight.setText("");
    }
  }

  /**
   * Sets okCheck before closing, so it reads true after the dialog is gone.
   */
  void okButton_actionPerformed(ActionEvent e) {
    okCheck = true;
    cancel();
  }

  /**
   * Resets okCheck to false even if an earlier OK on this instance had set it.
   */
  void cancelButton_actionPerformed(ActionEvent e) {
    okCheck = false;
    cancel();
  }

  void jRadioButton1_actionPerformed(ActionEvent e) {
    otherDevice.setEnabled(false);
  }

  void jRadioButton2_actionPerformed(ActionEvent e) {
    otherDevice.setEnabled(false);
  }

  /**
   * The three radio handlers keep otherDevice editable only while "other:" is selected, matching
   * the state parentInit derived from parent.device.
   */
  void jRadioButton3_actionPerformed(ActionEvent e) {
    otherDevice.setEnabled(true);
  }

  /**
   * Opens a chooser with no parent component, starting at the directory named in datDir.
   * Confirming with the "Choose directory" button leaves datDir unchanged; only the cancel branch
   * below updates it.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    JFileChooser fileDialog = new JFileChooser();

    fileDialog.setMultiSelectionEnabled(false);
    fileDialog.setFileFilter(new directoryFilter());
    fileDialog.setCurrentDirectory(new File(datDir.getText()));

    int result = fileDialog.showDialog(null, "Choose directory");

    // the directory shown when the dialog is left via cancel is taken over
    if(result == JFileChooser.CANCEL_OPTION) {
      datDir.setText(fileDialog.getCurrentDirectory().toString());
    }
  }
}
