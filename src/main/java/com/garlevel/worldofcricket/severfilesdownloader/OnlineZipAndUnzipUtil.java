/*
 * Abstract AsyncTask base holding the external directory name for downloaded assets.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

import android.os.AsyncTask;

public abstract class OnlineZipAndUnzipUtil extends AsyncTask {



	public static final String DirectoryNameForEgyptExternal = "WorldOfCricket" + "/WOC_Xres";

}
