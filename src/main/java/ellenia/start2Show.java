/*
 * Runs on its own thread. It saves the frame's settings to bin/scanner.cfg under the working
 * directory, starts bin/2show, and copies each line of that program's standard output into the
 * frame's text area until the stream ends.
 */
package ellenia;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

class start2Show extends Thread
{
	Frame father;
	// Konstruktor
	start2Show(Frame f)
	{
		father = f;
	}
	public void run()
	{
		// schreibe Dateneintraege in die Konfigurationsdatei
		try
		{
		   BufferedReader inStrm;
		   father.writeValues(new File(System.getProperty("user.dir") + "/bin/scanner.cfg"), true);
		   Process show = Runtime.getRuntime().exec("bin/2show");
	       inStrm = new BufferedReader (new InputStreamReader (show.getInputStream()));
	       String c;
	       while ((c = inStrm.readLine()) != null) father.jTextArea1.append(c + "\n");
	       inStrm.close();
	       show.waitFor();
   	    }catch (Exception ee){father.jTextArea1.append("Error: " + ee + "\n");}
	}
}
