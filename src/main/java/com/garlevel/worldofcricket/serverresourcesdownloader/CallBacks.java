/*
 * Tracks whether the downloadable resource data is on the device and drives its download and
 * unpacking. A single shared instance is created on the first getInstance call. load() restores
 * the stored availability flag, discards it when the installed version name differs from the
 * stored one, and checks the listed files on disk. checkEgyptStatus() is the gate for callers: it
 * returns true only when the data is ready, and otherwise asks the user. A Yes goes through
 * unzipData() to callForUnzipData(), which starts a ZipAndUnzipUtil task. The status callbacks
 * implemented here update the flags, and show alerts only when isClickOnResort is set.
 */
package com.garlevel.worldofcricket.serverresourcesdownloader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

public class CallBacks implements ExternalResourcesDownloadingStatus{

	/**
	 * Last version name seen, stored under apkVersionKey; load() replaces it with the installed
	 * version name.
	 */
	private static String curentApkVersion = "0.0";
	// local key
	private static String apkVersionKey = "curentApkVersionStr";
	
	static CallBacks instance ;
	int progreePercent = 0;
	boolean isStartTogetZipFileUrl;
	/**
	 * -1 while no unpacking is under way; unzipStart stores its index here, and completion or
	 * failure resets it.
	 */
	private static int resortDataDownding = -1;
	/**
	 * Set once the user asks for the data through checkEgyptStatus; completion and failure alerts
	 * appear only then, and reset() clears it.
	 */
	private boolean isClickOnResort = false;
	public static final int REQUEST_CODE_ASK_PERMISSIONS = 90;
	/**
	 * Whether unpacked data is ready; unzipComplete stores it under kichenDataAvilable, and
	 * loaddownloadedDataInformation reads it back.
	 */
	private boolean isKitchenDataAvilable = false;
	private String kichenDataAvilable = "kitchenDataAvil";
	private boolean isUnzippingStart = false;
	private boolean isDownloadDataForVersion_0 = false;
	
	
		
	public static CallBacks getInstance(){
		if(instance == null){
			
			instance = new CallBacks();
			
		}
		return instance;
	}


	public void load(){
		
		// Any exception, such as PackageManager.NameNotFoundException from getPackageInfo, is
		// swallowed, and flags stay as far as they were set.
		try {
			// Must run first, because the version and file checks below use the flag it restores.
			loaddownloadedDataInformation();
			
			CricketGameActivity activity = CricketGameActivity.getInstance();
			PackageInfo pinfo;
			pinfo = activity.getPackageManager().getPackageInfo(CricketGameActivity.getInstance().getPackageName(), 0);
			String versionName = pinfo.versionName;
			
			
			// A changed version name, or none stored, resets the download state, marks the data
			// unavailable and stores the new name. addValue takes the value first and the key
			// second.
			if (GlobalStorage.getInstance().getValue(apkVersionKey) != null) {
				
				curentApkVersion = (String) GlobalStorage.getInstance().getValue(apkVersionKey);
				if(!curentApkVersion.equalsIgnoreCase(versionName)){
					ZipAndUnzipUtil.reset();
					setEgyptDataAvilable(false);
					curentApkVersion = versionName;
					
					GlobalStorage.getInstance().addValue(versionName, apkVersionKey);
				}
				
			} else {
				
				curentApkVersion = versionName;
				GlobalStorage.getInstance().addValue(versionName, apkVersionKey);
				ZipAndUnzipUtil.reset();
				setEgyptDataAvilable(false);
			}
			
			// The external directory is tried first; the internal path is tried only if that
			// directory is missing. So an external directory with a missing file is never rescued
			// by an internal copy, and any failed check resets the state.
			if(isKitchenDataAvilable){
				
				File f = new File(ZipAndUnzipUtil.getExternalPath());
				if(f.exists()){
					
					if(verifyFiles(f.getAbsolutePath())){
						return;
					}
					
				}else{
					f = CricketGameActivity.getInstance().getFileStreamPath(ZipAndUnzipUtil.getInternalPath());
					
					if(f.exists()){
						
						if(verifyFiles(f.getAbsolutePath())){
							return;
						}
					}
					
	
				}
				ZipAndUnzipUtil.reset();
				setEgyptDataAvilable(false);	
				
			}
			
		} catch (Exception e) {
		}
	
	
	}




	@Override
	public void unzipComplete() {
		// Persists the ready flag so the next load() sees it; the success alert shows only for a
		// user-started download.
		setUnzipStart(false);
		setEgyptDataAvilable(true);
		resortDataDownding = -1;
		
		GlobalStorage.getInstance().addValue(isEgyptDataAvilable(), kichenDataAvilable);
		
		if(isClickOnResort)	
			CricketGameActivity.showInfoAlert(StringConstant.Data_downloaded_successfully, StringConstant.World_Of_Cricket);
	}

	@Override
	public void unzipStart(int starIndex) {
		resortDataDownding = starIndex;
		playEffect(starIndex);
		setUnzipStart(true);
		
	}

	static ZipAndUnzipUtil unzipInsatnce;
	@Override
	public void unzipFailed(String extension) {
		
		// When the failing URL is the current final URL and not already the fallback archive, both
		// are pointed at the fallback archive and a new download starts. Any other failure ends the attempt.
		if(ZipAndUnzipUtil.zipURL.equalsIgnoreCase(ZipAndUnzipUtil.url_final)
				&& !ZipAndUnzipUtil.zipURL.equalsIgnoreCase(ZipAndUnzipUtil.UrlFor_LFC_ + "STADIUM_2_Xres.zip")){
			if(Resources.getResDirectory().equals("lres")){
				ZipAndUnzipUtil.zipURL = ZipAndUnzipUtil.UrlFor_LFC_ + "STADIUM_2_Xres.zip";	
			} else {
				ZipAndUnzipUtil.zipURL = ZipAndUnzipUtil.UrlFor_LFC_ + "STADIUM_2_Xres.zip";	
			}
			
			// url_final is moved to the fallback too, so a second failure on the fallback goes to
			// the else branch instead of retrying again.
			ZipAndUnzipUtil.url_final = ZipAndUnzipUtil.zipURL;
			callForUnzipData();
		}else{
			resortDataDownding = -1;
			setUnzipStart(false);
			if(isClickOnResort)	
				CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
		}
		
	}

	@Override
	public void failedTogetLink(String string) {
		isStartTogetZipFileUrl = false;
		if(isClickOnResort){
			CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, StringConstant.Network);
		}
	}

	@Override
	public void setProgressBarUpdate(int percentage) {
		progreePercent = percentage;
	}
	
	public boolean checkEgyptStatus(){
		
		// Returns false on every other path. With a connection, the request is marked
		// user-started, then the user sees either a wait message during unpacking or the download
		// offer. Without one, only a network alert is shown and isClickOnResort stays as it was.
		if(!isUnzippingStart && isKitchenDataAvilable){
			return true;
		}
			
		if(CricketGameActivity.checkInternetConnection()){
			isClickOnResort = true;
			if (isUnzipStart()) {
					CricketGameActivity.DisplayMsg("Please wait...");
			}else if(!isUnzippingStart && !isKitchenDataAvilable){
				createAndShowUnzipData(StringConstant.you_need_to_download);
			}	
		}else{
			CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
		}
		
		
		return false;
	}
	
	
	public boolean isEgyptDataAvilable() {
		return isKitchenDataAvilable;
	}



	public void setEgyptDataAvilable(boolean isKitchenDataAvilable) {
		this.isKitchenDataAvilable = isKitchenDataAvilable;
	}

	public boolean isUnzipStart() {
		return isUnzippingStart;
	}



	public void setUnzipStart(boolean unzipStart) {
		this.isUnzippingStart = unzipStart;
	}
	public boolean isIsClickOnResort() {
		return isClickOnResort;
	}


	public void loaddownloadedDataInformation(){


		ZipAndUnzipUtil.load();
		
		if (GlobalStorage.getInstance().getValue(kichenDataAvilable) != null) {
			
			isKitchenDataAvilable = (Boolean) GlobalStorage.getInstance().getValue(kichenDataAvilable);
		} else {
			isKitchenDataAvilable = false;
			
		}
		
	
	}

/**
 * Returns false for an empty list or at the first missing name; a null list returns true. Example:
 * names a.png and b.png under /x need /x/a.png and /x/b.png.
 */
private boolean verifyFiles(String externalDirPath) {

	if(ZipAndUnzipUtil.getFileNameVector() != null){
		Vector fileNameVector = ZipAndUnzipUtil.getFileNameVector();
		if(fileNameVector.size() == 0)
			return false;
		for (int i = 0; i < fileNameVector.size(); i++) {
			
			String fileName = (String) fileNameVector.elementAt(i);
			fileName = externalDirPath + "/" + fileName;
			File f = new File(fileName);
			if (!f.exists()) {
				return false;
			}
		}
	}
	return true;
}


	public void createAndShowUnzipData(final String message) {
		
		// Runs on the handler's thread. The old dialog is cancelled and the field cleared first,
		// because the builder method returns any non-null stored dialog unchanged, with its old
		// message.
		CricketGameActivity.getHandler().post(new Runnable() {
			
			@Override
			public void run() {
				try {
					if (myDownloadDialogBox != null && myDownloadDialogBox.isShowing()) {
						myDownloadDialogBox.cancel();
					}
					myDownloadDialogBox = null;
					myDownloadDialogBox = createDialogBoxForUnzipDataAlert(message);
					myDownloadDialogBox.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
	}
	
	AlertDialog myDownloadDialogBox = null;
	private AlertDialog createDialogBoxForUnzipDataAlert(String message) {
		if(myDownloadDialogBox != null){
			
			return myDownloadDialogBox;
		}
			
		// Not cancelable, so Back is handled only by the key listener below. Every closing path
		// nulls myDownloadDialogBox so the next request builds a fresh dialog.
		myDownloadDialogBox = new AlertDialog.Builder(CricketGameActivity.getInstance())
		.setTitle(StringConstant.World_Of_Cricket)
		.setMessage(message)
		.setCancelable(false)
		.setPositiveButton(StringConstant.YES, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				if(myDownloadDialogBox != null){
					dialog.dismiss();
					myDownloadDialogBox = null;
				}
				// Yes starts unzipData only with a known URL and a live connection; otherwise it
				// clears the unzip state or reports failure.
				if(ZipAndUnzipUtil.zipURL!= null){
					
					if(CricketGameActivity.checkInternetConnection()){
					
					unzipData();
					
					}else{
						
						resortDataDownding = -1;
						setUnzipStart(false);
						CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
					}
					
				}else{
					CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
				}
				
			}
		})
		.setNegativeButton(StringConstant.NOT_NOW, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				
				if(myDownloadDialogBox != null){
					
					dialog.dismiss();
	
					myDownloadDialogBox = null;
				}
			}
		})
		.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && myDownloadDialogBox != null) {
					dialog.dismiss();
					
					myDownloadDialogBox = null;

				}
				// Returning false lets the key event go on to default handling after the dismiss.
				return false;
			}
		}).create();
		
		myDownloadDialogBox.setOnCancelListener(new DialogInterface.OnCancelListener() {
	    	   @Override
	    	   public void onCancel(DialogInterface dialog) {
	    		   if(myDownloadDialogBox != null && dialog != null){
	    			   dialog.dismiss();
	    			   myDownloadDialogBox = null;
		    		   
	    		   }
	    		   
	    	   }
	    	});
		
		myDownloadDialogBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface arg0) {
				if(myDownloadDialogBox != null){
	    			   
		    		   myDownloadDialogBox = null;
		    		   
	    		   }
			}
		});
		
		return myDownloadDialogBox;

	}


	static void unzipData() {
		
		// Free space for ZipAndUnzipUtil.size on either storage is required; otherwise only a
		// memory alert is shown.
		if(ZipAndUnzipUtil.isExtrenalStorageAvailable(ZipAndUnzipUtil.size) || ZipAndUnzipUtil.isInternalStorageAvailable(ZipAndUnzipUtil.size)){
			
			if(canMakeSmores()){
					
					// Without write permission the request is made with
					// REQUEST_CODE_ASK_PERMISSIONS and the method returns, so the download is not
					// started here.
					if(CricketGameActivity.getInstance().checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
						CricketGameActivity.permissionRequestedFromNewClasses =false;
						CricketGameActivity.clickedId = -1; 
						CricketGameActivity.getInstance().requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
						return;
						
					}
				
				if(ZipAndUnzipUtil.zipURL!= null){
					
					if(CricketGameActivity.checkInternetConnection()){
					callForUnzipData();
					
					}else{
						
						resortDataDownding = -1;
						getInstance().setUnzipStart(false);
						CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
					}
					
				}else{
					CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
				}
		}else{
			
			if(ZipAndUnzipUtil.zipURL!= null){
				
				if(CricketGameActivity.checkInternetConnection()){
				callForUnzipData();
				
				}else{
					
					resortDataDownding = -1;
					getInstance().setUnzipStart(false);
					CricketGameActivity.showInfoAlert(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION, StringConstant.CHECK_CONNECTION);
				}
				
			}else{
				CricketGameActivity.showInfoAlert(StringConstant.Failed_to_download_data, "");
			}
		
		
		}
		}else{
			CricketGameActivity.showInfoAlert(StringConstant.Not_enough_memory, "");
		}
		
	}
	static boolean canMakeSmores() {
        return true;
    }
	

	public static void callForUnzipData() {

		// Each call creates a new task object; a failure to start it is only printed.
		unzipInsatnce = new ZipAndUnzipUtil();
		// the task reports to the chat button's unzip instance and reads its URL from a String[],
		// as ChatButton.callForUnzipData starts it
		unzipInsatnce.resources = ChatButton.getUnzipInstance();
		try {
			unzipInsatnce.execute(new String[] { ZipAndUnzipUtil.zipURL });
		} catch (Exception e) {
			e.printStackTrace();
		}

	
	}


	public byte[] download(String url) throws Exception {

		InputStream is = null;
		// Connection errors are printed and rethrown to the caller.
		try {

			URL url2;
			url2 = new URL(url);

			final URLConnection connection = url2.openConnection();
			// Connecting and reading each time out after 5000 ms.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.connect();
			connection.getContentLength();

			is = new BufferedInputStream(connection.getInputStream());

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		try {
			ByteArrayOutputStream baf = new ByteArrayOutputStream();

			// Reads in 50 KB chunks until read returns -1, holding the whole body in memory; a 120
			// KB body needs at least three reads.
			byte[] buf = new byte[50 * 1024];
			int len = 0;

			while ((len = is.read(buf)) != -1) {
				baf.write(buf, 0, len);

			}
			baf.flush();
			is.close();


			return baf.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			// Closes the stream again whatever happened, ignoring errors from the close.
			try {
				is.close();
			} catch (Exception e2) {
			}
		}

	}


	@Override
	public void getZipUrlLinkSuccessfully(String filName) {
		
		 
	}
	

	public void setToFailZipUrl() {
		isStartTogetZipFileUrl = false;
	}
	@Override
	public void startTogetZipUrlLink() {
		// Marks a URL lookup as under way; failedTogetLink and setToFailZipUrl clear it.
		isStartTogetZipFileUrl = true;
	}
	public void reset(){
		// Makes later completion and failure callbacks show no alerts.
		isClickOnResort = false;
	}
	
	public void playEffect(int data){

 }

}
