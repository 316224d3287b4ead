/*
 * Main window of the laser scanner front end: its widgets and string fields hold the scan and
 * processing settings that the external runs use. Clicks and selections arrive in actionPerformed,
 * which dispatches on the event source; combo box and radio button changes fall through to
 * enableOptions, which keeps each option group enabled to match Input, Output and line detection.
 * The Config dialog replaces the string settings, and writeValues and loadValues move every
 * setting to and from a key=value file. Scan goes through its own adapter to
 * ScanButton_actionPerformed, which locks the controls before starting startScanner.
 */
package ellenia;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Main window: sets the scan options, runs bin/scanner (startScanner) and bin/2show (start2Show)
 * and shows their output in jTextArea1.
 */
public class Frame extends JFrame implements ActionListener, ChangeListener {

  /**
   * jbInit paints the content pane and its direct children with colorBackground, buttons with
   * colorButtons and all text with colorForeground.
   */
  Color colorBackground = new Color(220, 225, 235);
  Color colorForeground = new Color(0, 0, 102);
  Color colorDarkForeground = new Color(102, 102, 153);
  Color colorButtons = new Color(190, 200, 220);
  Color colorToolFore = Color.black;
  Color colorToolBack = new Color(255, 255, 204);

  // Settings changed through Config.
  String datDir = System.getProperty("user.dir");
  /**
   * Defaults, kept as text exactly as typed, until Config's Ok or loadValues replaces them;
   * writeValues stores them unchanged.
   */
  String scannerHeight = "100";
  String minXCoord = "-300";
  String maxXCoord = "300";
  String minYCoord = "0";
  String maxYCoord = "300";
  /**
   * Replaced from Config by the selected radio button's label or, failing both, the otherDevice
   * text.
   */
  String device = "/dev/ttyS0";

  JPanel contentPane;
  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu jMenuFile = new JMenu("File");
  JMenuItem jMenuFileLoad = new JMenuItem("Load configuration...");
  JMenuItem jMenuFileSave = new JMenuItem("Save configuration...");
  JMenuItem jMenuFileDemo = new JMenuItem("Demo mode...");
  JMenu jMenuHelp = new JMenu("Help");
  JMenuItem jMenuHelpAbout = new JMenuItem("About");
  JLabel jLabel1 = new JLabel("Input:");
  /**
   * enableOptions compares the selected item with the literal "Scanner", so renaming an item
   * changes which options it enables.
   */
  JComboBox<String> InputComboBox = new JComboBox<String>(new String[] {"Scanner", "File"});
  JLabel jLabel2 = new JLabel("Output:");
  /**
   * "normal" is compared literally in enableOptions; any other item disables every processing
   * option.
   */
  JComboBox<String> OutputComboBox = new JComboBox<String>(new String[] {"normal", "dump only"});
  JButton jButton1 = new JButton("Scan");
  JButton jButton2 = new JButton("Show");
  JButton jButton3 = new JButton("Configuration...");
  JCheckBox takePhotos = new JCheckBox("take photos");
  JLabel jLabel3 = new JLabel("step angle:");
  /**
   * Range 1 to 30, starting at 5; stateChanged copies every value into stepAngle, including values
   * set by loadValues.
   */
  JSlider stepAngleSlider = new JSlider(1, 30, 5);
  /**
   * Made read-only in jbInit so it only ever shows the slider value; writeValues saves this text
   * as stepAngle.
   */
  JTextField stepAngle = new JTextField("5");
  JLabel jLabel4 = new JLabel("degrees");
  JLabel jLabel5 = new JLabel("resolution:");
  JTextField scanResolution = new JTextField("361");
  JLabel jLabel6 = new JLabel("points per line");
  JLabel jLabel16 = new JLabel("motor angle:");
  JSlider motorSlider = new JSlider(0, 180, 0);
  JTextField motorAngle = new JTextField("0");
  JLabel jLabel17 = new JLabel("adjust to:");
  JTextField motorAngleAd = new JTextField("0");
  JButton jButton4 = new JButton("Move");
  JCheckBox outputFly = new JCheckBox("output on the fly");
  JCheckBox calcTextures = new JCheckBox("calculate textures");
  JLabel jLabel18 = new JLabel("line width:");
  JTextField lineWidth = new JTextField("3");
  JLabel jLabel7 = new JLabel("line detection:");
  /**
   * The ButtonGroup added in jbInit keeps exactly one of the two selected, starting with Hough.
   */
  JRadioButton useHough = new JRadioButton("Hough transform", true);
  JRadioButton useNotHough = new JRadioButton("line tracking");
  ButtonGroup houghGroup = new ButtonGroup();
  JLabel jLabel8 = new JLabel("step distance:");
  JTextField stepDistance = new JTextField("5");
  JLabel jLabel9 = new JLabel("endpoint deviation:");
  JTextField endpointDev = new JTextField("10");
  JLabel jLabel10 = new JLabel("angle deviation:");
  JTextField angleDev = new JTextField("5");
  JLabel jLabel19 = new JLabel("degrees");
  JLabel jLabel11 = new JLabel("min line length:");
  JTextField minLineLength = new JTextField("20");
  JLabel jLabel20 = new JLabel("cm");
  JLabel jLabel12 = new JLabel("surface size:");
  JTextField surfaceSize = new JTextField("50");
  JLabel jLabel14 = new JLabel("object distance:");
  JTextField objectDist = new JTextField("100");
  JLabel jLabel15 = new JLabel("cm");
  /**
   * Made read-only in jbInit; writeValues appends its errors here, and ScanButton_actionPerformed
   * disables it for a scan.
   */
  JTextArea jTextArea1 = new JTextArea();
  JScrollPane jScrollPane1 = new JScrollPane(jTextArea1);

  // What the enable rules switch, the same groups startScanner.run enables again.
  JComponent[] scannerOptions = {takePhotos, jLabel3, jLabel4, jLabel5, jLabel6, stepAngle,
    stepAngleSlider, scanResolution};
  /**
   * stepDistance and jLabel8 are left out because they also depend on line tracking being
   * selected.
   */
  JComponent[] processingOptions = {outputFly, calcTextures, jLabel18, lineWidth, useHough,
    useNotHough, jLabel7, jLabel9, jLabel10, jLabel11, jLabel12, jLabel19, jLabel20, jLabel14,
    jLabel15, endpointDev, angleDev, minLineLength, surfaceSize, objectDist};

  /**
   * Exceptions from jbInit are only printed, so construction always returns, possibly with a
   * partly built window.
   */
  public Frame() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the splash while the main window is built.
   */
  public static void main(String[] args) {
    // The splash is visible while new Frame() runs jbInit, and is cancelled before the frame
    // appears; FrameTest checks that no DialogBox is still showing afterwards.
    DialogBox dialogBox = new DialogBox();
    dialogBox.setLocationRelativeTo(null);
    dialogBox.setVisible(true);
    Frame frame = new Frame();
    dialogBox.cancel();
    frame.setLocationRelativeTo(null);
    frame.setVisible(true);
  }

  private void jbInit() throws Exception {
    contentPane = (JPanel) this.getContentPane();
    // With no layout manager each component needs its setBounds call below, or it stays zero-sized
    // and invisible.
    contentPane.setLayout(null);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setSize(640, 620);
    setTitle("3D-Laserscanner");
    setJMenuBar(jMenuBar1);
    jMenuBar1.add(jMenuFile);
    jMenuBar1.add(jMenuHelp);
    jMenuFile.add(jMenuFileLoad);
    jMenuFile.add(jMenuFileSave);
    jMenuFile.addSeparator();
    jMenuFile.add(jMenuFileDemo);
    jMenuHelp.add(jMenuHelpAbout);
    jMenuFileLoad.addActionListener(this);
    jMenuFileSave.addActionListener(this);
    jMenuFileDemo.addActionListener(this);
    jMenuHelpAbout.addActionListener(this);

    jLabel1.setBounds(new Rectangle(10, 10, 60, 22));
    InputComboBox.setBounds(new Rectangle(70, 10, 110, 22));
    // Both combo boxes report to actionPerformed, whose last branch reruns enableOptions.
    InputComboBox.addActionListener(this);
    jLabel2.setBounds(new Rectangle(200, 10, 60, 22));
    OutputComboBox.setBounds(new Rectangle(260, 10, 110, 22));
    OutputComboBox.addActionListener(this);
    jButton1.setBounds(new Rectangle(420, 10, 95, 25));
    // Scan gets its own adapter: actionPerformed has no jButton1 branch, so registering this would
    // only rerun enableOptions.
    jButton1.addActionListener(new Frame_jButton1_actionAdapter(this));
    jButton2.setBounds(new Rectangle(525, 10, 95, 25));
    jButton2.addActionListener(this);
    jButton3.setBounds(new Rectangle(420, 40, 200, 25));
    jButton3.addActionListener(this);

    takePhotos.setBounds(new Rectangle(10, 45, 150, 22));
    jLabel3.setBounds(new Rectangle(10, 75, 90, 22));
    stepAngleSlider.setBounds(new Rectangle(100, 75, 150, 22));
    stepAngleSlider.addChangeListener(this);
    stepAngle.setBounds(new Rectangle(255, 75, 35, 22));
    stepAngle.setEditable(false);
    jLabel4.setBounds(new Rectangle(295, 75, 60, 22));
    jLabel5.setBounds(new Rectangle(10, 100, 90, 22));
    scanResolution.setBounds(new Rectangle(100, 100, 50, 22));
    jLabel6.setBounds(new Rectangle(155, 100, 120, 22));

    // The motor controls stay disabled: nothing in the program drives the motor.
    jLabel16.setBounds(new Rectangle(360, 75, 100, 22));
    motorSlider.setBounds(new Rectangle(460, 75, 120, 22));
    motorAngle.setBounds(new Rectangle(585, 75, 35, 22));
    jLabel17.setBounds(new Rectangle(360, 100, 100, 22));
    motorAngleAd.setBounds(new Rectangle(460, 100, 35, 22));
    jButton4.setBounds(new Rectangle(500, 100, 80, 22));
    // enableOptions and ScanButton_actionPerformed never list these, so this call decides their
    // state for good.
    enableAll(new JComponent[] {jLabel16, motorSlider, motorAngle, jLabel17, motorAngleAd, jButton4}, false);

    outputFly.setBounds(new Rectangle(10, 135, 160, 22));
    calcTextures.setBounds(new Rectangle(180, 135, 170, 22));
    jLabel18.setBounds(new Rectangle(360, 135, 100, 22));
    lineWidth.setBounds(new Rectangle(460, 135, 35, 22));
    jLabel7.setBounds(new Rectangle(10, 160, 110, 22));
    useHough.setBounds(new Rectangle(120, 160, 150, 22));
    // Selecting either radio button lands in actionPerformed's last branch and updates
    // stepDistance.
    useHough.addActionListener(this);
    useNotHough.setBounds(new Rectangle(265, 160, 120, 22));
    useNotHough.addActionListener(this);
    houghGroup.add(useHough);
    houghGroup.add(useNotHough);
    jLabel8.setBounds(new Rectangle(390, 160, 110, 22));
    stepDistance.setBounds(new Rectangle(500, 160, 35, 22));
    jLabel9.setBounds(new Rectangle(10, 185, 140, 22));
    endpointDev.setBounds(new Rectangle(150, 185, 35, 22));
    jLabel10.setBounds(new Rectangle(250, 185, 130, 22));
    angleDev.setBounds(new Rectangle(380, 185, 35, 22));
    jLabel19.setBounds(new Rectangle(420, 185, 60, 22));
    jLabel11.setBounds(new Rectangle(10, 210, 140, 22));
    minLineLength.setBounds(new Rectangle(150, 210, 35, 22));
    jLabel20.setBounds(new Rectangle(190, 210, 30, 22));
    jLabel12.setBounds(new Rectangle(250, 210, 130, 22));
    surfaceSize.setBounds(new Rectangle(380, 210, 35, 22));
    jLabel14.setBounds(new Rectangle(10, 235, 140, 22));
    objectDist.setBounds(new Rectangle(150, 235, 35, 22));
    jLabel15.setBounds(new Rectangle(190, 235, 30, 22));

    jTextArea1.setEditable(false);
    // The scroll pane spans the width from x 10 to 620 inside the 640 wide window.
    jScrollPane1.setBounds(new Rectangle(10, 270, 610, 300));

    // A component appears only if it is in one of these three loops; scannerOptions and
    // processingOptions are added from their arrays.
    for(JComponent c : new JComponent[] {jLabel1, InputComboBox, jLabel2, OutputComboBox, jButton1,
        jButton2, jButton3, jLabel16, motorSlider, motorAngle, jLabel17, motorAngleAd, jButton4,
        jLabel8, stepDistance, jScrollPane1})
      contentPane.add(c, null);
    for(JComponent c : scannerOptions)
      contentPane.add(c, null);
    for(JComponent c : processingOptions)
      contentPane.add(c, null);
    contentPane.setBackground(colorBackground);
    // Runs after every add so it reaches each direct child; the text area sits inside the scroll
    // pane, not in this list, and keeps its own colours.
    for(Component c : contentPane.getComponents()) {
      c.setBackground(c instanceof JButton ? colorButtons : colorBackground);
      c.setForeground(colorForeground);
    }
    // With the defaults, Scanner, normal and Hough, scanner and processing options start enabled
    // and stepDistance disabled.
    enableOptions();
  }

  /**
   * Dispatches on the component that fired; anything without its own branch reruns enableOptions.
   */
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if(source == jButton2)
      new start2Show(this).start();
    else if(source == jButton3)
      jButton3_actionPerformed(e);
    else if(source == jMenuFileDemo) {
      Demo demo = new Demo(this);
      demo.setLocationRelativeTo(this);
      demo.setVisible(true);
    }
    else if(source == jMenuHelpAbout) {
      Frame_AboutBox dlg = new Frame_AboutBox(this);
      dlg.setModal(true);
      dlg.setLocationRelativeTo(this);
      dlg.setVisible(true);
    }
    else if(source == jMenuFileLoad || source == jMenuFileSave) {
      // Load and Save share one chooser starting in the working directory; cancelling it does
      // nothing.
      JFileChooser fileDialog = new JFileChooser(System.getProperty("user.dir"));
      fileDialog.setFileFilter(new configFileFilter());
      if(source == jMenuFileLoad && fileDialog.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
        loadValues(fileDialog.getSelectedFile());
      else if(source == jMenuFileSave && fileDialog.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
        writeValues(fileDialog.getSelectedFile(), false);
    }
    else // InputComboBox, OutputComboBox, useHough, useNotHough
      enableOptions();
  }

  /**
   * The step angle field shows the slider's value.
   */
  public void stateChanged(ChangeEvent e) {
    // Also fires for programmatic setValue calls, which is how loadValues updates the field.
    stepAngle.setText(String.valueOf(stepAngleSlider.getValue()));
  }

  /**
   * Scanner options only for Input "Scanner", processing options only for Output "normal", and
   * the step distance only with line tracking as well.
   */
  void enableOptions() {
    // Example: Input File, Output normal, line tracking gives scanner options off, processing
    // options on, stepDistance on; switching Output to dump only turns off processing and
    // stepDistance whatever the radio buttons say.
    boolean normal = "normal".equals(OutputComboBox.getSelectedItem());
    enableAll(scannerOptions, "Scanner".equals(InputComboBox.getSelectedItem()));
    enableAll(processingOptions, normal);
    enableAll(new JComponent[] {stepDistance, jLabel8}, normal && useNotHough.isSelected());
  }

  void enableAll(JComponent[] components, boolean enabled) {
    for(JComponent c : components)
      c.setEnabled(enabled);
  }

  /**
   * Disables what startScanner.run enables again once the scanner has finished.
   */
  void ScanButton_actionPerformed(ActionEvent e) {
    // Input, Output, Scan, Show and Configuration are locked too, so no second run or settings
    // change can start during a scan.
    enableAll(scannerOptions, false);
    enableAll(processingOptions, false);
    enableAll(new JComponent[] {InputComboBox, OutputComboBox, stepDistance, jLabel8, jButton1,
      jButton2, jButton3, jLabel1, jLabel2, jTextArea1}, false);
    new startScanner(this).start();
  }

  /**
   * Takes over the dialog's values only when it was left with Ok.
   */
  void jButton3_actionPerformed(ActionEvent e) {
    // The dialog is modal, so setVisible blocks until it closes and okCheck is read only
    // afterwards.
    Config config = new Config(this);
    config.setModal(true);
    config.setLocationRelativeTo(this);
    config.setVisible(true);
    if(config.okCheck) {
      datDir = config.datDir.getText();
      scannerHeight = config.scannerHeight.getText();
      minXCoord = config.minXCoord.getText();
      maxXCoord = config.maxXCoord.getText();
      minYCoord = config.minYCoord.getText();
      maxYCoord = config.maxYCoord.getText();
      // The first two radio buttons' labels are themselves device paths; otherwise the typed text
      // is used, as when FrameTest picks jRadioButton3 with /dev/ttyUSB0.
      device = config.jRadioButton1.isSelected() ? config.jRadioButton1.getText()
             : config.jRadioButton2.isSelected() ? config.jRadioButton2.getText()
             : config.otherDevice.getText();
    }
  }

  /**
   * The user's own settings, kept while a demo runs.
   */
  File settingsFile() {
    // Resolves against the current working directory, so a different launch directory points at a
    // different file.
    return new File(System.getProperty("user.dir") + "/ellenia/settings.cfg");
  }

  void writeValues() {
    // overwrite true replaces the settings file without asking.
    writeValues(settingsFile(), true);
  }

  void loadValues() {
    loadValues(settingsFile());
  }

  /**
   * Writes the settings as key=value lines. Without overwrite, an existing file is only replaced
   * after the user agrees.
   */
  void writeValues(File file, boolean overwrite) {
    // The && chain only shows the question when asking and the file exists; any answer but Yes,
    // closing the dialog included, leaves the file untouched.
    if(!overwrite && file.exists() && JOptionPane.showConfirmDialog(this, file + " exists. Overwrite it?",
        "Save configuration", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION)
      return;
    // Keys must match those read in loadValues; booleans are stored as true or false, and useHough
    // alone records the radio pair.
    Properties values = new Properties();
    values.setProperty("datDir", datDir);
    values.setProperty("scannerHeight", scannerHeight);
    values.setProperty("minXCoord", minXCoord);
    values.setProperty("maxXCoord", maxXCoord);
    values.setProperty("minYCoord", minYCoord);
    values.setProperty("maxYCoord", maxYCoord);
    values.setProperty("device", device);
    values.setProperty("takePhotos", String.valueOf(takePhotos.isSelected()));
    values.setProperty("stepAngle", stepAngle.getText());
    values.setProperty("scanResolution", scanResolution.getText());
    values.setProperty("outputFly", String.valueOf(outputFly.isSelected()));
    values.setProperty("calcTextures", String.valueOf(calcTextures.isSelected()));
    values.setProperty("lineWidth", lineWidth.getText());
    values.setProperty("useHough", String.valueOf(useHough.isSelected()));
    values.setProperty("stepDistance", stepDistance.getText());
    values.setProperty("endpointDev", endpointDev.getText());
    values.setProperty("angleDev", angleDev.getText());
    values.setProperty("minLineLength", minLineLength.getText());
    values.setProperty("surfaceSize", surfaceSize.getText());
    values.setProperty("objectDist", objectDist.getText());
    // The stream is closed by try-with-resources; any failure is reported in the text area instead
    // of propagating.
    try(FileOutputStream out = new FileOutputStream(file)) {
      values.store(out, "3D-Laserscanner settings");
    }
    catch(Exception ee) {
      jTextArea1.append("Error: " + ee + "\n");
    }
  }

  /**
   * Fields are set in order, so a missing file loads nothing, and a missing or non-numeric
   * stepAngle stops loading at that point because Integer.parseInt throws, leaving earlier fields
   * loaded and later ones unchanged; missing string keys become null.
   */
  void loadValues(File file) {
    Properties values = new Properties();
    try(FileInputStream in = new FileInputStream(file)) {
      values.load(in);
      datDir = values.getProperty("datDir");
      scannerHeight = values.getProperty("scannerHeight");
      minXCoord = values.getProperty("minXCoord");
      maxXCoord = values.getProperty("maxXCoord");
      minYCoord = values.getProperty("minYCoord");
      maxYCoord = values.getProperty("maxYCoord");
      device = values.getProperty("device");
      // Boolean.parseBoolean gives false for a missing key, so an absent flag clears the box.
      takePhotos.setSelected(Boolean.parseBoolean(values.getProperty("takePhotos")));
      // Sets the slider, not the text field; stateChanged then copies the value into stepAngle.
      stepAngleSlider.setValue(Integer.parseInt(values.getProperty("stepAngle")));
      scanResolution.setText(values.getProperty("scanResolution"));
      outputFly.setSelected(Boolean.parseBoolean(values.getProperty("outputFly")));
      calcTextures.setSelected(Boolean.parseBoolean(values.getProperty("calcTextures")));
      lineWidth.setText(values.getProperty("lineWidth"));
      (Boolean.parseBoolean(values.getProperty("useHough")) ? useHough : useNotHough).setSelected(true);
      stepDistance.setText(values.getProperty("stepDistance"));
      endpointDev.setText(values.getProperty("endpointDev"));
      angleDev.setText(values.getProperty("angleDev"));
      minLineLength.setText(values.getProperty("minLineLength"));
      surfaceSize.setText(values.getProperty("surfaceSize"));
      objectDist.setText(values.getProperty("objectDist"));
    }
    catch(Exception ee) {
      System.out.println("Error: " + ee);
    }
    // Needed because setSelected on the radio buttons fires no ActionEvent; it also runs after a
    // failed load so the enabled state matches what was loaded.
    enableOptions();
  }
}
