/*
 * Downloads a zip pack over HTTP and unpacks it into app storage, running as an AsyncTask whose
 * params hold the pack's server path at index 0. onPreExecute posts the progress dialog, and
 * doInBackground streams the download to the external files folder or the private internal files
 * folder, returning 0 for done, 1 for no network or 2 for an exception. onPostExecute, on the main
 * thread, picks the unzip source and destination by free space and calls unzip. unzip extracts the
 * entries and appends their names to the shared static fileName vector. It then saves that list to
 * GlobalStorage, marks any stadium slot whose URL equals zipURL, and reports to CallBacks, or
 * reports failure through resources, which, like zipURL, is read without being set here.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.server.ServerConstant;
import com.garlevel.adssdk.ProgressDialogTask;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Raw AsyncTask: params are cast to String[], progress values are percent strings, and the result
 * is an Integer code.
 */
public final class ZipAndUnzipUtil extends AsyncTask {

    public static String url_final = "";
    /**
     * Matched in unzip against OnlineDataCallBacks.onlineZipURLs to find which stadium slot the
     * pack fills; equals is called on it, so it must be set before unzip runs.
     */
    public static String zipURL;


    /**
     * Start time taken in doInBackground; onPostExecute subtracts it from the end time.
     */
    public long               t;
    /**
     * May be null; every progress update and dismissal checks for null first, and each dismissal
     * nulls it.
     */
    public ProgressDialog     dialog;
    /**
     * Number of names in fileName after an unzip, saved under the noOfFiles key.
     */
    public int                noOfFiles;

    /**
     * Told of failure through unzipFailed; after a successful unzip its isChatpressed flag is set
     * and saved.
     */
    public ChatButton         resources;
    /**
     * 0 means downloaded, 1 means no connection, 2 means an exception in the download.
     */
    public int                result = 0;

    /**
     * GlobalStorage keys for the extracted file list and its count.
     */
    public static final String fileNameString = "TotalFiles";
    public static final String noOffileString = "noOfFiles";

    /**
     * Static and shared by every task: unzip only appends, so only load and reset clear it.
     */
    public static final Vector fileName = new Vector();
    

    
    /**
     * Kept as fields so the finally block in unzip can close whatever stream is still open.
     */
    public FileOutputStream outputStream;
    
	public FileInputStream inputstream;
	
	public ZipInputStream zis;


    /**
     * Name of the downloaded zip, a file under the external files folder or a private file in the
     * internal files folder.
     */
    public static final String StorezipFileLocation = "WorldOfCricketZip";
    public static final String StorePath = "WorldOfCricket";
    /**
     * Extraction folder, relative to the app's external files folder.
     */
    public static final String DirectoryNameForEgyptExternal = StorePath + "/WOC_Xres";

    /**
     * True only for MEDIA_MOUNTED: a read-only mount sets available but leaves the writeable flag
     * false, and both are required.
     */
    public static boolean checkExternalMedia() {
        int available = 0;
        boolean mExternalStorageWriteable = false;
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            available = 1;
            mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // We can only read the media
            available = 1;
            mExternalStorageWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but
            // all we need to know is we can neither read nor write

            available = 0;
            mExternalStorageWriteable = false;
        }
        boolean isSDCardAvailable = ((available != 0) && (mExternalStorageWriteable != false));
        return isSDCardAvailable;
    }

    public static String getExternalPath() {
        // For example <externalFilesDir>/WorldOfCricket/WOC_Xres.
        return CricketGameActivity.instance.getExternalFilesDir(null) + "/" + DirectoryNameForEgyptExternal;
    }

    /** Free bytes a pack needs where it is unzipped (onPostExecute asks the same of external storage). */
    public static final long size = 1605632;
    /** Where the packs are served; a failed download retries this folder's STADIUM_2 pack (CallBacks). */
    public static final String UrlFor_LFC_ = "http://downloads.example/" + StorePath + "/";

    public static boolean isExtrenalStorageAvailable(long size) {
        // Strictly greater than: free space equal to size counts as not enough.
        return checkExternalMedia() && Environment.getExternalStorageDirectory().getFreeSpace() > size;
    }

    public static boolean isInternalStorageAvailable(long size) {
        return CricketGameActivity.instance.getFilesDir().getFreeSpace() > size;
    }

    /**
     * Where the internal unzip puts a pack, as a name for getFileStreamPath: unzip writes each file with
     * openFileOutput, straight into the app's files folder, where Resources reads them back; "" is that folder.
     */
    public static String getInternalPath() {
        return "";
    }

    /** The names unzip recorded, as load() read them back from GlobalStorage. */
    public static Vector getFileNameVector() {
        return fileName;
    }

    /** Reads the stored file list (TotalFiles) into fileName; nothing stored leaves it empty. */
    public static void load() {
        // The list is stored in GlobalStorage as a Vector object under TotalFiles.
        Object stored = GlobalStorage.getInstance().getValue(fileNameString);
        // Cleared first, so calling load twice does not duplicate names.
        fileName.removeAllElements();
        if (stored != null) {
            fileName.addAll((Vector) stored);
        }
    }

    /** Drops the record of the unzipped data: an empty stored list, so a later check of the files fails. */
    public static void reset() {
        fileName.removeAllElements();
        // Count and list are both saved, 0 with an empty vector, so the two keys stay in step.
        GlobalStorage.getInstance().addValue(0, noOffileString);
        GlobalStorage.getInstance().addValue(fileName, fileNameString);
    }

    @Override
    public final void onPreExecute() {

        super.onPreExecute();

        // Posted to the main handler with this task, so the dialog is created off the background
        // thread.
        CricketGameActivity.handler.post(new ProgressDialogTask(ZipAndUnzipUtil.this, false, StringConstant.downloading_files_please_wait));
    }

    @Override
    public final Object doInBackground( final Object[] params) {

        String zipLocation = StorezipFileLocation;
        FileOutputStream fos;
        String[] fileurl = (String[]) params;

        t = System.currentTimeMillis();
        
        outputStream = null;
        inputstream = null;

        try {
            // Without a connection, nothing is opened; result becomes 1 and an alert is shown.
            boolean isPresent = AppOnBillingActivity.checkInternetConnection();

            if (isPresent) {
                URL url = new URL(ServerConstant.url(fileurl[0]));

                // The multi-argument URI constructor quotes characters that are illegal in a URI,
                // such as spaces in the path, before the connection is opened.
                URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(),
                        url.getQuery(), url.getRef());

                HttpURLConnection con = (HttpURLConnection) uri.toURL().openConnection();

                con.setDoInput(true);
                con.setRequestMethod("GET");
                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // Ten-second limit on connecting; no read timeout is set.
                con.setConnectTimeout(10000);

                con.connect();

                // The server's Content-Length; it is the denominator of each progress percent and
                // is compared with free space to choose the target.
                int lengthOfFile = con.getContentLength();

                DataInputStream in = new DataInputStream(con.getInputStream());

                byte[] buffer = new byte[1024];

                // External storage wins when it is mounted and has more free bytes than the
                // download; otherwise internal storage is tried.
                if (checkExternalMedia()
                        && Environment.getExternalStorageDirectory().getFreeSpace() > lengthOfFile) {
                    File zipfile = CricketGameActivity.instance.getExternalFilesDir(null);
                    outputStream = fos = new FileOutputStream(zipfile + "/" + zipLocation);

                    int len;
                    long totalBytRead = 0;
                    while ((len = in.read(buffer)) != -1) {
                        totalBytRead += len;

                        long percent = (totalBytRead * 100);

                        percent /= lengthOfFile;

                        // Whole percent of bytes read: 512000 of 1024000 sends "50". The long
                        // multiply keeps totalBytRead*100 from overflowing an int.
                        this.publishProgress(new String[] { "" + (int) (totalBytRead * 100 / lengthOfFile) });
                        fos.write(buffer, 0, len);
                    }

                    if (fos != null)
                        outputStream.close();
                } else if (CricketGameActivity.instance.getFilesDir().getFreeSpace() > lengthOfFile) {
                    // Only the file's name is used, so openFileOutput creates a private
                    // WorldOfCricketZip in the app files folder, where the internal unzip opens it
                    // again by name.
                    File zipfile = new File(zipLocation);
                    outputStream = fos = CricketGameActivity.instance.openFileOutput(zipfile.getName(),
                            Context.MODE_PRIVATE);

                    int len;
                    long totalBytRead = 0;
                    while ((len = in.read(buffer)) != -1) {
                        totalBytRead += len;

                        long percent = (totalBytRead * 100);

                        percent /= lengthOfFile;

                        this.publishProgress(new String[] { "" + (int) (totalBytRead * 100 / lengthOfFile) });
                        fos.write(buffer, 0, len);
                    }

                    if (fos != null)
                        outputStream.close();

                }

                // The network stream is closed after whichever branch ran.
                if (in != null)
                    in.close();

                result = 0;
            } else {
                result = 1;
                CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION,
                        StringConstant.CHECK_CONNECTION);
            }
        } catch (Exception e) {

            // On any exception the dialog is dismissed, resources is told of the failure, and the
            // code is 2.
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            resources.unzipFailed();
            result = 2;
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public final void onProgressUpdate( final Object[] progress) {

        {
            if (this.dialog != null) {
                // Each progress value arrives as a decimal string and is parsed back to an int for
                // the dialog.
                this.dialog.setProgress(Integer.parseInt(((String[]) progress)[0]));
            }
        }
    }

    @Override
    public final void onPostExecute( final Object result) {
        // The result from doInBackground is the boxed int code.
        super.onPostExecute((Integer) result);
        long endTime;
        if ((Integer) result == 0) {
            try {
                {
                    // External unzip reads the zip from the external files folder and writes under
                    // getExternalPath; 1605632 is the same figure as size.
                    if (checkExternalMedia()
                            && Environment.getExternalStorageDirectory().getFreeSpace() > 1605632) {
                        String[] Location = { CricketGameActivity.instance.getExternalFilesDir(null) + "/"
                                + StorezipFileLocation, getExternalPath() };
                        unzip(Location);

                    } else {
                        // The internal unzip takes only the file name from the first element and
                        // makes its own folder from StorePath with getDir.
                        String[] Location = { StorezipFileLocation, StorePath };
                        unzip(Location);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // For codes 1 and 2 the dialog is dismissed and an alert posted through the main
            // handler.
            CricketGameActivity.handler.post(new Runnable() {

                @Override
                public void run() {
                    if (ZipAndUnzipUtil.this.dialog != null) {
                        ZipAndUnzipUtil.this.dialog.dismiss();
                        ZipAndUnzipUtil.this.dialog = null;
                    }
                    CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION,
                            StringConstant.NO_ADS_FOREVER);

                }
            });
          
        }

        endTime = System.currentTimeMillis();
        // Elapsed time of download plus unzip, in milliseconds.
        long time = Math.abs(endTime - t);

    }

    /**
     * location[0] is the zip and location[1] the destination folder for the external branch; the
     * branch is picked by checkExternalMedia.
     */
    public final void unzip(String[] location) {
        try {

            int totL = 0;// total file length

            int len = 0;// common length for each file
            totL = 0;

            int totalBytRead = 0;

            this.outputStream = null;
            this.inputstream = null;

            boolean isSDCardAvailable = checkExternalMedia();

            if (isSDCardAvailable) {
                this.inputstream = new FileInputStream(location[0]);
                this.zis = new ZipInputStream(new BufferedInputStream(this.inputstream));
                // The zip file's length is the denominator of the progress percent in this branch.
                totL = (int) new File(location[0]).length();

                ZipEntry entry;
                byte[] buffer = new byte[8192];
                String path = location[1];
                // Canonical base path plus separator, used below to test that each entry resolves
                // inside the destination.
                String basePath = new File(path).getCanonicalPath() + File.separator;

                while ((entry = this.zis.getNextEntry()) != null) {
                    String unzipFilePath = null;
                    unzipFilePath = entry.getName();
                    // drop the leading folder of the entry path
                    if (entry.getName().contains("/")) {
                        int index = entry.getName().indexOf("/");
                        // Drops everything up to the first slash: "pack/img/a.png" becomes
                        // "img/a.png".
                        unzipFilePath = entry.getName().substring(index + 1, entry.getName().length());
                    }
                    File file = new File(path, unzipFilePath);
                    if (entry.isDirectory()) {
                        continue;
                    }
                    // Entries whose canonical path falls outside basePath, such as ones climbing
                    // out with "..", are skipped.
                    if (!file.getCanonicalPath().startsWith(basePath)) {
                        continue;
                    }
                    // Only the last path component is recorded, e.g. "a.png".
                    fileName.add(file.getName());


                    File parentDir = entry.isDirectory() ? file : file.getParentFile();
                    if (!parentDir.isDirectory()) {
                        // A folder that cannot be created throws, which lands in the catch below
                        // and calls unzipFailed.
                        if (!parentDir.mkdirs()) {
                            throw new FileNotFoundException("Failed to ensure directory: " + parentDir.getAbsolutePath());
                        }
                    }
                    if (entry.isDirectory()) {
                        continue;
                    }
                    this.outputStream = new FileOutputStream(file);

                    // Bytes so far across all entries, as a percent of totL: 40000 of 80000 sends
                    // "50".
                    while ((len = this.zis.read(buffer)) != -1) {
                        totalBytRead += len;
                        this.publishProgress(new String[] { ""
                                + totalBytRead * 100 / totL });
                        this.outputStream.write(buffer, 0, len);
                    }

                }
            } else {
                // Internal branch: the zip is opened by name from the app's private files.
                File zipfile = new File(location[0]);
                this.zis = new ZipInputStream(CricketGameActivity.instance.openFileInput(
                        zipfile.getName()));
                int totalLnt = 0;
                final byte[] buffer = new byte[8192];
                int size;
                totL = (int) zipfile.length();
                File path = CricketGameActivity.instance.getDir(StorePath, Context.MODE_PRIVATE);

                ZipEntry entry;

                while ((entry = this.zis.getNextEntry()) != null) {
                    // The File is used only for the directory test and its name; openFileOutput
                    // below writes by bare name, so nested entry paths land flat in the files
                    // folder.
                    final File file = new File(path, entry.getName());
                    if (file.isDirectory()) {
                        continue;
                    }
                    // Unlike the external branch, the full entry name is recorded here.
                    fileName.add(entry.getName());
                    this.outputStream = CricketGameActivity.instance.openFileOutput(file.getName(),
                            Context.MODE_PRIVATE);
                    while ((size = this.zis.read(buffer)) != -1) {
                        this.outputStream.write(buffer, 0, size);
                        totalLnt += size;
                        // Skips progress when the length is 0, avoiding division by zero.
                        if (totL != 0) {

                            this.publishProgress(new String[] { ""
                                    + totalLnt * 100 / totL });
                        }
                    }
                }

            }

            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }

            // Saved under kitchenDataAvil so the flag outlasts this run.
            resources.isChatpressed = true;
            GlobalStorage.getInstance().addValue(resources.isChatpressed, "kitchenDataAvil");

            // The count and the list are saved together under their keys.
            noOfFiles = fileName.size();
            GlobalStorage.getInstance().addValue(noOfFiles, noOffileString);
            GlobalStorage.getInstance().addValue(fileName, fileNameString);
            // a stadium's pack (OnlineDataCallBacks.onlineZipURLs) is that slot's data, which the canvas checks at load
            for (int i = 0; i < OnlineDataCallBacks.onlineZipURLs.length; i++) {
                // Each matching slot is marked available and gets its own copy of fileName, saved
                // under that slot's keys.
                if (zipURL.equals(OnlineDataCallBacks.onlineZipURLs[i])) {
                    OnlineDataCallBacks.isWorldCupDataAvilable[i] = true;
                    OnlineDataCallBacks.fileName[i] = new Vector(fileName);
                    GlobalStorage.getInstance().addValue(true, OnlineDataCallBacks.worldofCrickeDataAvilable[i]);
                    GlobalStorage.getInstance().addValue(OnlineDataCallBacks.fileName[i], OnlineDataCallBacks.fileNameString[i]);
                }
            }
            // Called after every store above, so the callback sees the saved state.
            CallBacks.getInstance().unzipComplete();

        } catch (Exception e) {
            if (this.dialog != null) {
                this.dialog.dismiss();
                this.dialog = null;
            }
            resources.unzipFailed();
            e.printStackTrace();
        } finally {
            // Closes the last entry's output and the zip streams whether unzip succeeded or
            // failed.
            try {
                if (this.outputStream != null)
                    this.outputStream.close();
                if (this.zis != null)
                    this.zis.close();
                if (this.inputstream != null)
                    this.inputstream.close();
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

}
