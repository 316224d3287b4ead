package ellenia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class configFileFilter  extends FileFilter
{
	//Accept all directories and all cfg files.
	public boolean accept(File f)
	{
		String fileName=f.getName();
		// The test is case-sensitive, so "A.CFG" is hidden; directories pass for navigation.
		if (fileName.endsWith(".cfg"))
			return true;
		if (f.isDirectory())
			return true;
		return false;
	}
	//The description of this filter
	public String getDescription()
	{
		return "Configuration file (*.cfg)";
	}
}
