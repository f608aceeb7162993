/*
 * Chooses bitmap assets for the current display, loads and scales them, and also handles login
 * callbacks. init must run first: it records the activity, stores the display's long and short
 * sides, picks a resolution tier and sets the resize percentages that every loader reads.
 * loadResizeImage finds an image's asset folder through getBasePath, measures it with
 * rescaleBitmapFactoryObjet, then decodes and scales it with decodeSampledBitmapFromResource,
 * which falls back to getThumbnail for files in external or internal storage. Three lazily created
 * instances keep images in a Hashtable, a Vector or a second Hashtable; onSuccess updates result
 * menus and requests the logged-in user's profile.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.garlevel.facebook.FacebookMeCallback;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.SignAndLoading;
import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.server.ServerConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

public final class Resources implements FacebookCallback {
	/**
	 * Tier thresholds. init picks the first row whose two sides fit the display in either
	 * orientation; that row's index selects the matching rows of imagesTakenFromArtist and
	 * resNames.
	 */
	public static final int[][] resInfo = {//width,height
		{ 240, 400 },
		{ 480, 640 },
		{ 640, 1024 },
		{ 1000, 1500 },
		{ 2000, 1500 }
	};

	/**
	 * Reference image size for each tier, short side first. Row 5 is reachable only through init's
	 * fallback, because resInfo has five rows.
	 */
	public static final int[][] imagesTakenFromArtist = {//width,height
		{ 240, 320 },
		{ 320, 480 },
		{ 480, 800 },
		{ 800, 1280 },
		{ 800, 1280 },
		{ 800, 1280 }
	};
	public static final String[] resNames = {"lres", "mres", "hres", "xres","xhres", "xlarges"};

	/**
	 * Tier index chosen by init, 0 to 5.
	 */
	public static int resValue;
	public static float resizePercentX;
	public static float resizePercentY;
	/**
	 * Display long side as a percentage of 1280, and short side as a percentage of 800; for
	 * example 1920x1080 gives 150 and 135.
	 */
	public static float perX;
	public static float perY;

	/**
	 * Despite the names, WIDTH holds the display's long side and HEIGHT its short side, whatever
	 * the orientation.
	 */
	public static int ACTUL_IMAGE_WIDTH_RESOLUTION;
	public static int ACTUL_IMAGE_HEIGHT_RESOLUTION;

	/**
	 * Reference size in the current orientation, against which loadResizeImage scales requested
	 * target sizes.
	 */
	public static int CONSIDERED_IMAGE_WIDTH_RESOLUTION;
	public static int CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

	/**
	 * Set only by init; every asset lookup reads it, so nothing here may load before init.
	 */
	public static CricketGameActivity context;
	public static Resources instance;
	public static Resources vectorInstance;
	public static Resources otherInstance;

	public static String resDirectory;
	public static float resizePercent;

	/**
	 * Bounds-only options from the last loadResizeImage call, reused by the decode that follows.
	 */
	public static BitmapFactory.Options bmfOption;

	/**
	 * Any failure to open the asset, including a missing folder or file, is caught and reported as
	 * absent.
	 */
	public static boolean checkFilePresent(String fineName, String commanPath){
		boolean present = true;
		InputStream is = null;
		try {
			is = context.getAssets().open(commanPath+"/"+fineName);
			if(is!=null){
				present = true;
				is.close();
			}else{
				present = false;
			}			
		} catch (Exception e) {
			present = false;
		}
		return present;
	}
	/**
	 * Holds a Hashtable for getInstance and getGameplayInstance and a Vector for
	 * getVectorInstance; setImage, load and onSuccess each cast it to the type they expect.
	 */
	public Object images;

	/**
	 * Asset paths are relative, so a leading slash is stripped. A file missing from every folder
	 * makes getBasePath throw, which is caught here, so the result is null.
	 */
	public static Bitmap createImage(String filename) {
		if(filename.startsWith("/")) {
			filename = filename.substring(1, filename.length());
		}
		Bitmap createdImage = null;

		InputStream bis = null;
		try {

			bis = context.getAssets().open(getBasePath(filename)+ filename);
			createdImage = BitmapFactory.decodeStream(bis);

		} catch (Exception e) {
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
			} catch (Exception e) {
			}

		}

		return createdImage;
	}


	public void setImage(String name, Bitmap bitmap) {
		// Works only on a Hashtable-backed instance; passing a null bitmap removes the entry
		// instead of storing null.
		Hashtable<String, Bitmap> store=(Hashtable<String, Bitmap>)images;
		if(bitmap==null){
			store.remove(name);
		}else {
			store.put(name, bitmap);
		}
	}


	/**
	 * Holds the full-size decode only until it is scaled, then is cleared.
	 */
	public static Bitmap decodedBitmap = null;

	public static Bitmap decodeSampledBitmapFromResource(String filename,
			int inWidth, int inHeight, BitmapFactory.Options options) {

		// The options arrive with inJustDecodeBounds set from rescaleBitmapFactoryObjet; clearing
		// it makes this decode read pixels while keeping the ARGB_4444 and dither settings.
		options.inJustDecodeBounds = false;
		decodedBitmap = null;
		try {
			InputStream is =context.getAssets().open(getBasePath(filename)+ filename);
			decodedBitmap = BitmapFactory.decodeStream(is, null, options);
			is.close();
		} catch (Exception e) {
			// When no asset folder has the file, it is read from external or internal storage with
			// the same options.
			try {
				decodedBitmap = getInstance().getThumbnail(filename, options);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
		// Scales to the exact requested size; the callers compute inWidth and inHeight.
		Bitmap scaledBitmap = Util.createScaledBitmap(decodedBitmap, inWidth, inHeight);
		decodedBitmap = null;
		
		return scaledBitmap;
	}


	/**
	 * Lazily creates the shared Hashtable-backed instance.
	 */
	public static synchronized Resources getInstance() {

		if (instance == null) {
			Resources resourcePack = new Resources();
			resourcePack.images = new Hashtable<String, Bitmap>();
			instance = resourcePack;
			
		}

		return instance;
	}

	/**
	 * Vector-backed instance, the kind load fills with grid cells.
	 */
	public static Resources getVectorInstance() {
		if (vectorInstance == null) {
			Resources resourcePack = new Resources();
			resourcePack.images = new Vector();
			vectorInstance = resourcePack;
		}
		return vectorInstance;
	}

	/**
	 * The third table, for gameplay-only images; created on first use.
	 */
	public static Resources getGameplayInstance() {
		if (otherInstance == null) {
			Resources resourcePack = new Resources();
			resourcePack.images = new Hashtable<String, Bitmap>();
			otherInstance = resourcePack;
		}
		return otherInstance;
	}

	public static String getResDirectory() {
		return resDirectory;
	}
	/**
	 * Folder shared by a range of displays: row i of the two range tables gives {max, min} for the
	 * long side and for the short side. For example, 960x540 misses group 0 by width, fits group 1
	 * (960 to 1024 and 480 to 640) and gets 640x1024.
	 */
	public static final String[] commanGroups = {"540x897", "640x1024", "800x1280"};
	public static final int[][] dimentionsRangeWidth = new int[][]
		{
			{897,640},{1024,960},{1280,1024}//Ranges for Groups
		};

	public static final int[][] dimentionsRangeHeight = new int[][]
		{
			{540,444},{640,480},{800,720}//Ranges for Groups
		};
	/**
	 * Tries the external download folder first, then the app's internal files; each failure is
	 * swallowed, so null means neither gave a bitmap.
	 */
	public static Bitmap getThumbnail(String fileName, BitmapFactory.Options options) {
	    Bitmap photoBitmap = null;
		    try {
		     File photo = new File(ZipAndUnzipUtil.getExternalPath());

		     if (ZipAndUnzipUtil.checkExternalMedia() && photo.exists()){ 
		      String photoPath = photo.getPath();
		      File f = new File(photoPath + "/" + fileName);
		      if(f.isAbsolute()){
		    	  photoBitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);	
		      }     
		     }

		    } catch (Exception e) {
		    
		    }
		    InputStream is = null;
		    
		    if(photoBitmap == null){
		    	try {
		    		 File internalPath = context.getFileStreamPath(fileName);
					 is = new FileInputStream(internalPath);
					 photoBitmap = BitmapFactory.decodeStream(is, null, options);

				} catch (Exception e) {
					
				}finally{
					try {
						if(is != null){
							is.close();
						}
					} catch (Exception e) {
					}
				}
		    }
		    
		    return photoBitmap;
	}

	public static void init(CricketGameActivity context1) {
		context = context1;
		Display displayy = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		// The long side becomes the width and the short side the height, so a portrait 1080x1920
		// and a landscape 1920x1080 display give the same values.
		int ht = Math.max(displayy.getWidth(), displayy.getHeight());
		int wdt = Math.min(displayy.getWidth(), displayy.getHeight());
		com.garlevel.worldofcricket.Constants.SCREEN_WIDTH = ht;
		com.garlevel.worldofcricket.Constants.SCREEN_HEIGHT = wdt;

		ACTUL_IMAGE_WIDTH_RESOLUTION = ht;
		ACTUL_IMAGE_HEIGHT_RESOLUTION = wdt;

		perX = ACTUL_IMAGE_WIDTH_RESOLUTION * 100/1280.0f;
		perY = ACTUL_IMAGE_HEIGHT_RESOLUTION * 100/800.0f;

		float prevPerY = com.garlevel.animlib.ImagePack.perY;
		com.garlevel.animlib.ImagePack.perY = perY;
		boolean resourcesMissing = true;
		// Example: for 1920x1080, rows 0 to 3 fail both orientations, and row 4 (2000x1500) fits,
		// giving xhres with a reference size of 1280x800 in landscape. For 800x480, row 2 fits,
		// giving hres with a reference size of 800x480.
		for (int i = 0; i < resInfo.length; i++) {

			if (ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][0] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][1] ||
					ACTUL_IMAGE_WIDTH_RESOLUTION <= resInfo[i][1] && ACTUL_IMAGE_HEIGHT_RESOLUTION <= resInfo[i][0]) {
				resourcesMissing = false;
				if(!isPortrait()){
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][1];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][0];
				}else{
					CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[i][0];
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[i][1];
				}
				resValue = i;
									
				resDirectory = resNames[resValue];
				break;
			}
			
		}
		// Displays larger than every row, such as 2560x1600, fall back to tier 5, xlarges.
		if(resourcesMissing){
			if(!isPortrait()){
				CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[5][1];
				CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[5][0];
			}else{
				CONSIDERED_IMAGE_WIDTH_RESOLUTION = imagesTakenFromArtist[5][0];
				CONSIDERED_IMAGE_HEIGHT_RESOLUTION = imagesTakenFromArtist[5][1];
			}
			resValue = 5;
			resDirectory = resNames[resValue];
		}
		// resDirectory always holds one of the resNames, so one of these blocks always runs. Each
		// applies the same values; for 1920x1080 the global GTantra percentage becomes 135.
		if(resDirectory.equals("lres")){
			resizePercent = perY;
			resizePercentX = perX;
			resizePercentY = perY;
			GTantra.resizeGlobalPercentage = (int)resizePercent;
		}
		if(resDirectory.equals("mres")){
			resizePercent = perY;
			resizePercentX = perX;
			resizePercentY = perY;
			GTantra.resizeGlobalPercentage = (int)resizePercent;
		}
		if(resDirectory.equals("hres")){
			resizePercent = perY;
			resizePercentX = perX;
			resizePercentY = perY;
			GTantra.resizeGlobalPercentage = (int)resizePercent;
		}
		if(resDirectory.equals("xres")){
			resizePercent = perY;
			resizePercentX = perX;
			resizePercentY = perY;
			GTantra.resizeGlobalPercentage = (int)resizePercent;
		}
		if(resDirectory.equals("xhres")){
			resizePercent = perY;
			resizePercentX = perX;
			resizePercentY = perY;
			GTantra.resizeGlobalPercentage = (int)resizePercent;
		}
		if(resDirectory.equals("xlarges")){
			resizePercent = perY;
			resizePercentX = perX;
			resizePercentY = perY;
			GTantra.resizeGlobalPercentage = (int)resizePercent;
		}
	}

	public static boolean isPortrait() {
		switch (context.getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			return true;
		case Configuration.ORIENTATION_LANDSCAPE:
			return false;
		// When the configuration reports no orientation, the display's shape decides; a square
		// display counts as portrait.
		default:
			Display displayy = CricketGameActivity.instance.getWindowManager()
					.getDefaultDisplay();
			int ht = displayy.getWidth();
			int wi = displayy.getHeight();
			if (ht == wi) {
				return true;
			} else if (ht < wi) {
				return true;
			} else {
				return false;
			}
		}
	}

	public static Bitmap loadResizeImage(String imageName,int targetWidth,int targetHeight, boolean isBgImage){
		try {
			// An exact screen-size folder, such as 1080x1920 in landscape, or a shared group
			// folder holds art made for this display, so it is returned unscaled.
			if(checkFilePresent(imageName, !isPortrait()?ACTUL_IMAGE_HEIGHT_RESOLUTION+"x"+ACTUL_IMAGE_WIDTH_RESOLUTION:ACTUL_IMAGE_WIDTH_RESOLUTION+"x"+ACTUL_IMAGE_HEIGHT_RESOLUTION)){
				return createImage(imageName);
				
			}else {
				String comman_Group = nameCommanGroup(ACTUL_IMAGE_WIDTH_RESOLUTION, ACTUL_IMAGE_HEIGHT_RESOLUTION);
				if(comman_Group != null && checkFilePresent(imageName, comman_Group)){
					return createImage(imageName);
				}
			}
			int CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW = CONSIDERED_IMAGE_WIDTH_RESOLUTION;
			int CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW = CONSIDERED_IMAGE_HEIGHT_RESOLUTION;
			// An aspect-ratio folder replaces the reference size: 768x1024 for 75, 800x1280 for 63
			// and 720x1280 for 56, given short side first, then swapped for landscape by the three
			// XORs.
			String aspectRatioPath = getAspectRatioPath(imageName);
			if(aspectRatioPath != null){
				if(aspectRatioPath.equals("75/")){
					CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW = 768;
				}else if(aspectRatioPath.equals("63/")){
					CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW = 800;
				}else{
					CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW = 720;
				}

				if(aspectRatioPath.equals("75/")){
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW = 1024;
				}else{
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW = 1280;
				}
				if(!isPortrait()){
					CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW ^= CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW;
					CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW ^= CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW;
					CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW ^= CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW;
				}
			}
			
			// A null result from this call makes the next line throw into the catch, so the method
			// returns null.
			bmfOption = rescaleBitmapFactoryObjet(imageName);
			int originalWidth = bmfOption.outWidth;
			int orignalHeight = bmfOption.outHeight;
			float widthRatio = 0;
			float heightRatio = 0;
			// Background images scale by the larger ratio so they cover the whole display. For
			// example, a 1024x768 image on 1920x1080 uses max(1.875, 1.406) and becomes 1920x1440.
			if(isBgImage){
				double maxWD = Math.max(ACTUL_IMAGE_WIDTH_RESOLUTION/(double)bmfOption.outWidth, ACTUL_IMAGE_HEIGHT_RESOLUTION/(double)bmfOption.outHeight);
				widthRatio = (float) Math.abs(originalWidth*maxWD);
				heightRatio = (float) Math.abs(orignalHeight*maxWD);
				
			}else{
				// A target of -1 keeps that side. The product is integer arithmetic: a 200 px wide
				// image with target 1920 against a reference of 1280 gives 300.
				widthRatio = (targetWidth==-1)?originalWidth:(float) ((originalWidth*targetWidth)/CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW);
				heightRatio = (targetHeight==-1)?orignalHeight:(float) ((orignalHeight*targetHeight)/CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW);
			}
			
			// No size change, or a target equal to the reference size, falls back to the global
			// percentage; at 135, a 200x100 image becomes 270x135.
			if((originalWidth == widthRatio && orignalHeight == heightRatio) || (targetWidth == CONSIDERED_IMAGE_WIDTH_RESOLUTION_NEW && targetHeight == CONSIDERED_IMAGE_HEIGHT_RESOLUTION_NEW)){
				//Resize perecentage is zero
				if(resizePercent==0f){
					return createImage(imageName);
				}
				//resizePercent is not 0
				else{
					
					return decodeSampledBitmapFromResource(imageName, (int)(originalWidth*resizePercent/100), (int)(orignalHeight*resizePercent/100), bmfOption);
				}
			}
			else{
				return decodeSampledBitmapFromResource(imageName, (int) widthRatio, (int) heightRatio, bmfOption);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}	
		return null;
	}

	/**
	 * The first matching group wins, so a long side of 1024 goes to group 1 before group 2 is
	 * checked.
	 */
	public static String nameCommanGroup(int screen_width, int screen_height) {
		for(int i =0; i< commanGroups.length;i++){
			if(dimentionsRangeWidth[i][0]>=screen_width && screen_width>=dimentionsRangeWidth[i][1]){
				if(dimentionsRangeHeight[i][0]>=screen_height && screen_height>=dimentionsRangeHeight[i][1] ){
					return commanGroups[i];
				}
			}
		}
		return null;
	}
	
	// Picks the aspect ratio folder (75, 63 or 56) closest to the screen's ratio, if it holds the image
	public static String getAspectRatioPath(String imageName) {
		float screenAspectRatio = 0f;
		if(isPortrait()){
			screenAspectRatio = (float)ACTUL_IMAGE_WIDTH_RESOLUTION/(float)ACTUL_IMAGE_HEIGHT_RESOLUTION;
		}else{
			screenAspectRatio = (float)ACTUL_IMAGE_HEIGHT_RESOLUTION/(float)ACTUL_IMAGE_WIDTH_RESOLUTION;
		}
		
		// Example in landscape at 1280x768: the ratio is 0.6, with distances 0.15, 0.03 and 0.04,
		// so only folder 63 can qualify. If folder 63 lacks the image, 56 is not tried because it
		// is not the closest, and the result is null.
		float ratio75 = Math.abs(0.75f - screenAspectRatio);
		float ratio63 = Math.abs(0.63f - screenAspectRatio);
		float ratio56 = Math.abs(0.56f - screenAspectRatio);
		
		if(ratio75 < 0.1f && ratio75 < ratio63 && ratio75 < ratio56 && checkFilePresent(imageName, "75")){
			return "75/";
		}
		if(ratio63 < 0.1f && ratio63 < ratio75 && ratio63 < ratio56 && checkFilePresent(imageName, "63")){
			return "63/";
		}
		if(ratio56 < 0.1f && ratio56 < ratio75 && ratio56 < ratio63 && checkFilePresent(imageName, "56")){
			return "56/";
		}
		
		return null;
	}

	/**
	 * Lookup order: exact screen folder, shared group folder, tier folder, then "all", then lower
	 * tiers. Every check goes through checkFilePresent, so the folder returned holds the file.
	 */
	public static String getBasePath(String filename) {
		String pathStr = "";
		if(isPortrait())
			pathStr = ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + ACTUL_IMAGE_HEIGHT_RESOLUTION;
		else
			pathStr = ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + ACTUL_IMAGE_WIDTH_RESOLUTION;
		if(checkFilePresent(filename, pathStr))
			return pathStr+"/";
		//check commanGroups
		String comman_Group = nameCommanGroup(ACTUL_IMAGE_WIDTH_RESOLUTION, ACTUL_IMAGE_HEIGHT_RESOLUTION);
		if(comman_Group != null && checkFilePresent(filename, comman_Group))
			return comman_Group+"/";
		
		if(checkFilePresent(filename, resDirectory))
			return resDirectory+"/";
		if(checkFilePresent(filename, "all"))
			return "all"+"/";
		
		// The three smallest tiers search from xres down; larger tiers search from the tier just
		// below their own. The loop stops before index 0, so lres is never searched here.
		int size = (resDirectory.equals("lres") || resDirectory.equals("mres") || resDirectory.equals("hres"))?3:resValue-1;
		for(int i = size; i>0;--i){
			if(checkFilePresent(filename, resNames[i]))
				return resNames[i]+"/";
		}
		// createImage, rescaleBitmapFactoryObjet and decodeSampledBitmapFromResource each catch
		// this and try other sources or return null.
		throw new RuntimeException("File "+ filename+" not present in asset");
	}

	/**
	 * Shift binds looser than subtraction, so this centres GAME_BG horizontally and centres a band
	 * twice GAME_BG1's height vertically. For example, a 1080 high screen with a 300 high GAME_BG1
	 * gives y = 240.
	 */
	public static void paint(Canvas g, Paint paint) {		
		Constants.drawBg(Constants.SCREEN_WIDTH - Constants.GAME_BG_getWidth() >> 1,
				Constants.SCREEN_HEIGHT - (Constants.GAME_BG1.getHeight() << 1) >> 1, g, paint);
	}

	public static BitmapFactory.Options rescaleBitmapFactoryObjet(String imageName) {
		InputStream is = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		
		try {
			// A bounds-only decode fills outWidth and outHeight without allocating pixels; the
			// pixel settings are kept for the later decode that reuses these options.
			options.inJustDecodeBounds = true;
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			options.inDither = true;
			is =context.getAssets().open(getBasePath(imageName)+ imageName);
			BitmapFactory.decodeStream(is, null, options);
		} catch (Exception e) {
			// A fresh options object is made so no result from the failed asset attempt remains;
			// the external file is accepted only if it reports a positive size.
			options = new BitmapFactory.Options();

			try {
				options.inJustDecodeBounds = true;
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
				options.inDither = true;
				
				File photo = new File(ZipAndUnzipUtil.getExternalPath());

			     if (ZipAndUnzipUtil.checkExternalMedia() && photo.exists()){ 
			      String photoPath = photo.getPath();
			      File f = new File(photoPath + "/" + imageName);
			      if(f.isAbsolute()){
			    	  BitmapFactory.decodeFile(f.getAbsolutePath(), options);
			    	  if(options.outWidth > 0 && options.outHeight > 0){
			    		  return options;
			    	  }
			       }
			      
			     }
			} catch (Exception e1) {
				e.getMessage();
			}
			// Last source is the app's internal files; failing there returns null.
			try {
				File internalPath = context.getFileStreamPath(imageName);
				 is = new FileInputStream(internalPath);
				 BitmapFactory.decodeStream(is, null, options);
				
			} catch (Exception e2) {
				e2.getMessage();
				return null;
			}	
			
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return options;
	}

	/**
	 * Splits an sWIDTH by sHEIGHT area into a 5x5 grid of 25 cells in row-major order, with width
	 * and height used as the grid's top-left x and y. With sWIDTH 500, index 7 sits in column 2,
	 * row 1, at x = width + 200. This works only on the Vector-backed instance.
	 */
	public void load(int width, int height, int sWIDTH, int sHEIGHT) {
		float sliceWidth = sWIDTH/5f;
		float sliceHeight = sHEIGHT/5f;
		for(int index=0; index <25;index++){
			float x = width+ (index%5)*sliceWidth;
			float y = height+ (index/5)*sliceHeight;
			((Vector)images).add(new CricketGrid(x, y, sliceWidth, sliceHeight, index));
		}
	}
	
	@Override
	public void onSuccess(Object result) {
		// The token is stored as current and in the user profile before any UI work, so it remains
		// set even if the steps below throw.
		AccessToken accessToken = ((LoginResult) result).getAccessToken();
		
		AccessTokenManager.Companion.getInstance().setCurrentAccessToken(accessToken);
		ServerConstant.USER_PROFILE.accessToken = accessToken.getToken();
		try{
			// Each open result menu switches its first sign-in entry out of loading state and
			// marks the login as successful.
			if(MenuHandler.getInstance().challeage_resultMenuContainer!=null) {
				ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 93);
				SignAndLoading signAndLoading = (SignAndLoading) scrollableContainer.getChild(0);
				signAndLoading.msg = "Please wait...";
				signAndLoading.isLoadingEntry = false;
				signAndLoading.isSignEntry = true;
				signAndLoading.LOGIN_SUCCESS = true;
			}

			if(MenuHandler.getInstance().Quickplay_resultMenuContainer!=null) {
				ScrollableContainer scrollableContainer = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 97);
				SignAndLoading signAndLoading = (SignAndLoading) scrollableContainer.getChild(0);
				signAndLoading.msg = "Please wait...";
				signAndLoading.isLoadingEntry = false;
				signAndLoading.isSignEntry = true;
				signAndLoading.LOGIN_SUCCESS = true;
			}


			// images is read as the activity here, so this callback needs an instance whose images
			// field holds a CricketGameActivity; any other content makes the cast throw into the
			// catch below.
			CricketGameActivity activity = (CricketGameActivity) images;
			// Asks the Graph API for the user's id and names asynchronously; FacebookMeCallback
			// handles the reply.
			GraphRequest request = new GraphRequest(accessToken, "me", null, null, new FacebookMeCallback(activity, accessToken));
			Bundle parameters = new Bundle();
			parameters.putString("fields", "id,name,first_name,last_name");
			request.setParameters(parameters);
			request.executeAsync();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel() {
		// A cancelled login only shows a long toast; the stored token and menus are left
		// unchanged.
		Toast.makeText(CricketGameActivity.instance, StringConstant.Login_Cancel, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onError(FacebookException error) {
		// The error is logged and its message shown as a toast; nothing is retried.
		error.printStackTrace();
		Toast.makeText(CricketGameActivity.instance, error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
