/*
 * Runs one scanner job on its own thread. It saves the frame's settings to bin/scanner.cfg, starts
 * bin/scanner with a mode letter, copies its standard output line by line into the frame's text
 * area and waits for it to exit. Afterwards, whether or not the job failed, it re-enables the
 * input and output controls that match the current combo box choices, and it disables the motor
 * controls and jButton4.
 */
package ellenia;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

class startScanner extends Thread
{
	Frame father;
	// Konstruktor
	startScanner(Frame f)
	{
		father = f;
	}
	public void run()
	{
	   try
	   {
		   BufferedReader inStrm;
		   // schreibe Dateneintraege in die Konfigurationsdatei
		   father.writeValues(new File(System.getProperty("user.dir") + "/bin/scanner.cfg"), true);
		   // starte scanner mit entsprechendem Input Flag
		   String exec = "bin/scanner " + ( "File".equals(father.InputComboBox.getSelectedItem()) ? "f" : 
			                                ( "dump only".equals(father.OutputComboBox.getSelectedItem()) ? "d" : "s" ) );
		   // The mode letter follows the combo boxes, with input checked first. Input "File" gives
		   // "bin/scanner f" whatever the output is. Otherwise output "dump only" gives "d", and
		   // any other output gives "s".
		   Process scanner = Runtime.getRuntime().exec(exec);
	       inStrm = new BufferedReader (new InputStreamReader (scanner.getInputStream()));
	       String c;
	       while ((c = inStrm.readLine()) != null) father.jTextArea1.append(c + "\n");
	       inStrm.close();
	       // waitFor() runs only after the output reaches end of stream, so the controls below are
	       // reset only after the process has closed its output and exited.
	       scanner.waitFor();
	   }catch (Exception ee){father.jTextArea1.append("Error: " + ee + "\n");}
	   // This is reached after the catch as well, so a failed start or read still restores the
	   // controls.
	   father.InputComboBox.setEnabled(true);
	   if("Scanner".equals(father.InputComboBox.getSelectedItem()))
       {
    	   father.takePhotos.setEnabled(true);
    	   father.jLabel3.setEnabled(true);
    	   father.jLabel4.setEnabled(true);
    	   father.jLabel5.setEnabled(true);
    	   father.jLabel6.setEnabled(true);
    	   father.stepAngle.setEnabled(true);
    	   father.stepAngleSlider.setEnabled(true);
    	   father.scanResolution.setEnabled(true);
       }
	   father.OutputComboBox.setEnabled(true);
           if("normal".equals(father.OutputComboBox.getSelectedItem()))
           {
            	father.outputFly.setEnabled(true);
                father.calcTextures.setEnabled(true);
                father.jLabel18.setEnabled(true);
                father.lineWidth.setEnabled(true);
                father.useHough.setEnabled(true);
                father.useNotHough.setEnabled(true);
             	father.jLabel7.setEnabled(true);
		father.jLabel9.setEnabled(true);
		father.jLabel10.setEnabled(true);
		father.jLabel11.setEnabled(true);
		father.jLabel12.setEnabled(true);
		father.jLabel19.setEnabled(true);
		father.jLabel20.setEnabled(true);
		father.jLabel14.setEnabled(true);
		father.jLabel15.setEnabled(true);
            	// stepDistance and its label are re-enabled only while useNotHough is selected.
            	if( father.useNotHough.isSelected() )
            	{
            	   father.stepDistance.setEnabled(true);
            	   father.jLabel8.setEnabled(true);
            	}
                father.endpointDev.setEnabled(true);
            	father.angleDev.setEnabled(true);
	        father.minLineLength.setEnabled(true);
		father.surfaceSize.setEnabled(true);
		father.objectDist.setEnabled(true);
           }
	   father.jButton1.setEnabled(true);
	   father.jButton2.setEnabled(true);
	   father.jButton3.setEnabled(true);
           father.jLabel1.setEnabled(true);
           father.jLabel2.setEnabled(true);
           father.motorSlider.setEnabled(false);
           father.motorAngle.setEnabled(false);
	   father.motorAngleAd.setEnabled(false);
	   father.jLabel16.setEnabled(false);
           father.jLabel17.setEnabled(false);
	   father.jTextArea1.setEnabled(true);
	   father.jButton4.setEnabled(false);
	}
}
