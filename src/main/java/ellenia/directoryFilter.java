package ellenia;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class directoryFilter  extends FileFilter
{
	//Accept all directories
	public boolean accept(File f)
	{
		// Only directories pass, so plain files never appear.
		if (f.isDirectory())
			return true;
		return false;
	}
	//The description of this filter
	public String getDescription()
	{
		return "Directory";
	}
}
