/*
 * Tracks two downloadable stadium asset packs, indexed 0 and 1. getURL fills the zip download
 * URLs. loaddownloadedDataInformation copies each pack's stored file-name list and availability
 * flag from GlobalStorage into static arrays. verifyFiles then checks those names against a
 * directory on disk. All state is static, so it must be loaded for an index before verifying it;
 * the singleton instance only carries isVersionUpdate.
 */
package com.garlevel.worldofcricket.severfilesdownloader;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.io.File;
import java.util.Vector;

public final class OnlineDataCallBacks {



	public static OnlineDataCallBacks getInstance() {
		if (OnlineDataCallBacks.instance == null) {
			OnlineDataCallBacks.instance = new OnlineDataCallBacks();
			OnlineDataCallBacks.instance.isVersionUpdate = false;
		}
		return OnlineDataCallBacks.instance;
	}
	
	
	public static final String fileNameString[] = {
		"Stadium_2_TotalFiles",
		"Stadium_3_TotalFiles"
		};
	public static final String worldofCrickeDataAvilable[] = {
		"Stadium_2_DataAvil",
		"Stadium_3_DataAvil"
		};
	
	/**
	 * One name list per pack; only indexes 0 and 1 have storage keys in the two key arrays above.
	 */
	public final static Vector fileName[] = {
		new Vector(),
		new Vector(),
		new Vector()
		};
	public static final String onlineZipURLs[] = {null,null};
	public static final boolean isWorldCupDataAvilable[]={false,false};


	public static final String apkVersionKey = "curentApkVersionStr";
	public boolean isVersionUpdate;
	public static final String []UrlFor_LFC_ = {null,null};
	public static final String []UrlFor_AMAZON_ = { null,null};

	/**
	 * Index 1 maps to the STADIUM_3 zip and any other index to STADIUM_2. Only the second host's
	 * URLs are copied into onlineZipURLs.
	 */
	public static void getURL() {
		for (int i = 0; i < UrlFor_LFC_.length; i++) {
			UrlFor_LFC_[i] = "http://www.downloads.example/WorldOfCricket/" + (i == 1 ? "STADIUM_3_Xres" : "STADIUM_2_Xres") + ".zip";
		}
		for (int i = 0; i < UrlFor_AMAZON_.length; i++) {
			UrlFor_AMAZON_[i] = "http://api.downloads.example/AssetBundles/WorldofCricket/" + (i == 1 ? "STADIUM_3_Xres" : "STADIUM_2_Xres") + ".zip";
			onlineZipURLs[i] = UrlFor_AMAZON_[i];
		}
	}
	

	
	/**
	 * When a stored list exists it replaces the vector, otherwise the existing vector is emptied
	 * in place.
	 */
	public static void loaddownloadedDataInformation(int index) {
		if (GlobalStorage.getInstance().getValue(fileNameString[index]) != null) {
			fileName[index] =(Vector) GlobalStorage.getInstance().getValue(fileNameString[index]);
		} else {
			fileName[index].removeAllElements();
		}
		if(fileName[index]==null){
			fileName[index]=new Vector();
			fileName[index].removeAllElements();
		}
		if (GlobalStorage.getInstance().getValue(worldofCrickeDataAvilable[index]) != null) {
			// The stored object is cast to Boolean and unboxed; an absent key means false.
			isWorldCupDataAvilable[index] = (Boolean) GlobalStorage.getInstance().getValue(worldofCrickeDataAvilable[index]);
		} else {
			isWorldCupDataAvilable[index] = false;
		}
	}
	
	/**
	 * Returns false when the list is empty or any listed file is missing; a null list returns
	 * true. For example, the list {"a.png"} with filePath "/sd/x" checks "/sd/x/a.png".
	 */
	public static boolean verifyFiles(int index, String filePath) {
		if (fileName[index] != null) {

			if (fileName[index].size() == 0)
				return false;

			// Check that every listed file exists
			for (int i = 0; i < (fileName[index].size() ); i++) {
				String flName = (String) fileName[index].elementAt(i);
				File fl = new File(filePath + "/" + flName);
				boolean isExist = fl.exists();
				if (!isExist) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Created lazily by getInstance, which resets isVersionUpdate only on first creation.
	 */
	public static OnlineDataCallBacks instance;
	
}
