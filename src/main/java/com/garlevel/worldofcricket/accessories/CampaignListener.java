/*
 * Handles GreedyGame campaign callbacks by loading the campaign's downloaded images into static
 * Constants fields that the game's screens draw. onAvailable gets each unit's file path, decodes
 * the file, scales it by Resources.resizePercentX and resizePercentY, and stores the result. A
 * null path, a missing file or a failed decode leaves that unit's fields as they were. The
 * bitmap_changed flags record which clickable float units loaded, and GreedyAds checks two of them
 * before opening a unit on a tap. onUnavailable nulls the image fields so nothing is drawn and
 * re-aligns some of the menu containers.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.greedygame.android.core.campaign.CampaignStateListener;

import java.io.File;

public class CampaignListener implements CampaignStateListener {
	/**
	 * Set true in onAvailable when a unit decodes; nothing in this class sets them back to false,
	 * so they stay true after onUnavailable.
	 */
	public static boolean bitmap_changed_GAME_PLAY = false;
	public static boolean bitmap_changed_WIN_INNING = false;
	public static boolean bitmap_changed_MENU = false;

	@Override
	public void onAvailable(String campaignId) {

		System.out.println("CampaignListener ========onAvailable:  " + campaignId);
		Bitmap bitmap = null;
		String filePath;
		float scaleWidthXRatio = 0f;
		float scaleWidthYRatio = 0f;
		
		 	// Each unit id is looked up the same way through the activity singleton, and the
		 	// bitmap and ratio locals are reused for every unit.
		 	filePath = CricketGameActivity.getInstance().getGreedyGame().getPath("unit-4143");
		 	 System.out.println("Path of "+campaignId+": "+filePath);
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					// Scale example: a 201-wide image at resizePercentX 150 gives 301.5, and the
					// int cast below truncates it to 301.
					scaleWidthXRatio = bitmap.getWidth()
							* Resources.resizePercentX / 100.0f;
					scaleWidthYRatio = bitmap.getHeight()
							* Resources.resizePercentY / 100.0f;
					// One scaled bitmap object is stored in both the main-menu field and the
					// match-result field.
					Constants.MAIN_MENU_IMAGE_1 = Constants.WIN_LOSE_GREEDY_1 = Util
							.createScaledBitmap(bitmap, (int) scaleWidthXRatio,
									(int) scaleWidthYRatio);

				}
			}
		}

		filePath = CricketGameActivity.getInstance().getGreedyGame()
				.getPath("unit-4177");
		 System.out.println("Path of "+campaignId+": "+filePath);
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					scaleWidthXRatio = bitmap.getWidth()
							* Resources.resizePercentX / 100.0f;
					scaleWidthYRatio = bitmap.getHeight()
							* Resources.resizePercentY / 100.0f;
					// Stores the scaled unit-4177 image in INGAME_ADS_LOG0.
					Constants.INGAME_ADS_LOG0 = Util
							.createScaledBitmap(bitmap, (int) scaleWidthXRatio,
									(int) scaleWidthYRatio);

				}
			}
		}

		filePath = CricketGameActivity.getInstance().getGreedyGame()
				.getPath("unit-4158");
		 System.out.println("Path of "+campaignId+": "+filePath);
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					scaleWidthXRatio = bitmap.getWidth()
							* Resources.resizePercentX / 100.0f;
					scaleWidthYRatio = bitmap.getHeight()
							* Resources.resizePercentY / 100.0f;
					// The scaled unit-4158 image goes only to GAME_INNING_IMAGE_1.
					Constants.GAME_INNING_IMAGE_1 = Util
							.createScaledBitmap(bitmap, (int) scaleWidthXRatio,
									(int) scaleWidthYRatio);

				}
			}
		}

		filePath = CricketGameActivity.getInstance().getGreedyGame()
				.getPath("float-3658");
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					// Raised as soon as the file decodes. GreedyAds checks this flag before
					// opening float-3658 on a tap in either result screen.
					bitmap_changed_WIN_INNING = true;
					scaleWidthXRatio = bitmap.getWidth()
							* Resources.resizePercentX / 100.0f;
					scaleWidthYRatio = bitmap.getHeight()
							* Resources.resizePercentY / 100.0f;
					// The same clickable bitmap serves both the first-inning result and the match
					// result.
					Constants.GAME_INNING_IMAGE_CLICK_2 = Constants.WIN_LOSE_GREEDY_CLICK_2 = Util
							.createScaledBitmap(bitmap, (int) scaleWidthXRatio,
									(int) scaleWidthYRatio);
				}
			}
		}

		filePath = CricketGameActivity.getInstance().getGreedyGame()
				.getPath("float-3742");
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					// GreedyAds checks this flag before a tap on the game-play image opens
					// float-3742.
					bitmap_changed_GAME_PLAY = true;
					scaleWidthXRatio = bitmap.getWidth()
							* Resources.resizePercentX / 100.0f;
					scaleWidthYRatio = bitmap.getHeight()
							* Resources.resizePercentY / 100.0f;
					Constants.GAME_PLAY_IMAGE_CLICK_1 = Util
							.createScaledBitmap(bitmap, (int) scaleWidthXRatio,
									(int) scaleWidthYRatio);
				}
			}
		}

		filePath = CricketGameActivity.getInstance().getGreedyGame()
				.getPath("float-3660");
		if (filePath != null) {
			File file = new File(filePath);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					bitmap_changed_MENU = true;
					scaleWidthXRatio = bitmap.getWidth()
							* Resources.resizePercentX / 100.0f;
					scaleWidthYRatio = bitmap.getHeight()
							* Resources.resizePercentY / 100.0f;
					Constants.MAIN_MENU_IMAGE_CLICK_1 = Util
							.createScaledBitmap(bitmap, (int) scaleWidthXRatio,
									(int) scaleWidthYRatio);
				}
			}
		}

		// Reports the download once, on the first callback that gets here, however many units
		// actually loaded.
		if (downloadAnalyticsSent == 0) {
			downloadAnalyticsSent = 1;
			CustomAnalytics.greedYImageDownload();
		}

	}

	@Override
	public void onUnavailable() {
		System.out.println("CampaignListener ======== onUnavailable");
		try {
		    Constants.MAIN_MENU_IMAGE_CLICK_1 = null;
			Constants.MAIN_MENU_IMAGE_1 = null;
			Constants.GAME_INNING_IMAGE_1 = null;
			Constants.GAME_INNING_IMAGE_CLICK_2 = null;
			Constants.WIN_LOSE_GREEDY_CLICK_2 = null;
			Constants.WIN_LOSE_GREEDY_1 = null;

			// Re-aligns only the container of the screen now showing: the main menu or the
			// first-inning result. The match result screen just has its fields cleared.
			switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
				// main menu
				case 2:
			     Constants.MAIN_MENU_IMAGE_1 = null;
             com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getMainMenuContainer());
			     break;


			
			// in game
			case 3:
				switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
				// first inning result
				case 40:

					Constants.GAME_INNING_IMAGE_1 = null;
					Constants.GAME_INNING_IMAGE_CLICK_2 = null;
					com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getFirstInningResultMenuContainer());
					break;

				 
				// match result
				case 41:
					Constants.WIN_LOSE_GREEDY_1 = null;
					Constants.WIN_LOSE_GREEDY_CLICK_2 = null;
              break;
					
				default:
					break;
				}
			// Case 3 falls through to here, and this case only breaks.
			default:
				break;
			}
			// Cleared after the switch, whatever screen is showing.
			Constants.GAME_PLAY_IMAGE_CLICK_1 = null;

			Constants.INGAME_ADS_LOG0_NAME = null;
			Constants.INGAME_ADS_LOG0 = null;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Errors are ignored, so images from an earlier onAvailable stay in place.
	 */
	@Override
	public void onError(String message) {

	}

	/**
	 * 0 until the first onAvailable sends the download event, then 1.
	 */
	public static int downloadAnalyticsSent = 0;

}
