/*
 * Draws GreedyGame campaign images over the cricket game's screens and turns taps on them into
 * calls that open a campaign unit. paint and pointerPressed both switch on the canvas state, then
 * on the engine state inside state 3. Each case draws and hit-tests one bitmap at the same
 * position, so a moved image must be changed in both methods. The bitmaps are static Constants
 * fields that CampaignListener fills when a campaign is available and clears when it is not.
 * Nothing shows unless AdsConstants.GREEDY_SHOW is also true.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.accessories.CampaignListener;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;

public class GreedyAds{
	private static GreedyAds greedyAds ;
	public static String gameId = "YOUR_GREEDYGAME_GAME_ID";
	
	/**
	 * Set only by the game-play tap in pointerPressed; nothing in this class resets it.
	 */
	public static boolean greedy_Click = false;
	
	
	/**
	 * Creates the instance on the first call and returns the same object after that.
	 */
	public static GreedyAds getGreedyAds() {
		if(greedyAds == null) {
			greedyAds = new GreedyAds();
		}
		return greedyAds;
	}

	public void paint(Canvas canvas, Paint paint) {
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		// main menu
		case 2:
			if(Constants.MAIN_MENU_IMAGE_1 != null && AdsConstants.GREEDY_SHOW) {
				// Centred horizontally: on a 1280-wide screen a 400-wide image gets x = (1280 -
				// 400) >> 1 = 440, and y is 5 scaled by yScale.
				canvas.drawBitmap(Constants.MAIN_MENU_IMAGE_1, (Constants.SCREEN_WIDTH - Constants.MAIN_MENU_IMAGE_1.getWidth())>>1,  Util.getScaleValue(5, Constants.yScale), paint);
				canvas.drawBitmap(Constants.MAIN_MENU_IMAGE_1, (Constants.SCREEN_WIDTH - Constants.MAIN_MENU_IMAGE_1.getWidth())>>1,  Util.getScaleValue(5, Constants.yScale), paint);

				// Logs the main-menu show on the first drawn frame and not again while the flag
				// stays 1.
				if(mainMenuShownLogged == 0)
				{
					mainMenuShownLogged = 1;
					CustomAnalytics.greedYImageShow("MAIN_MENU");
				}
			}
			break;
		// in game
		case 3:
			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
			// first inning result
			case 40:
			{
				if(Constants.GAME_INNING_IMAGE_CLICK_2 != null && AdsConstants.GREEDY_SHOW) {
					// Centred, with its bottom edge a scaled 2 above the screen bottom; for a
					// screen height of 720, an image height of 100 and a scaled value of 3, y =
					// 720 - 100 - 3 = 617.
					canvas.drawBitmap(Constants.GAME_INNING_IMAGE_CLICK_2, (Constants.SCREEN_WIDTH-  Constants.GAME_INNING_IMAGE_CLICK_2.getWidth()	) >>1 ,
					(Constants.SCREEN_HEIGHT-  Constants.GAME_INNING_IMAGE_CLICK_2.getHeight()	) -Util.getScaleValue(2, Constants.yScale), paint);
				}
				
				
			}
				break;
			// match result
			case 41:
			{
				 // The match result shows two images: one at a scaled 5 from the top and a
				 // clickable one a scaled 10 above the bottom.
				 if(Constants.WIN_LOSE_GREEDY_1 != null && AdsConstants.GREEDY_SHOW ) {
					 canvas.drawBitmap(Constants.WIN_LOSE_GREEDY_1, (Constants.SCREEN_WIDTH - Constants.WIN_LOSE_GREEDY_1.getWidth())>>1,  Util.getScaleValue(5, Constants.yScale), paint);
					
				}
				if(Constants.WIN_LOSE_GREEDY_CLICK_2 != null && AdsConstants.GREEDY_SHOW) {
					  canvas.drawBitmap(Constants.WIN_LOSE_GREEDY_CLICK_2, (Constants.SCREEN_WIDTH-  Constants.WIN_LOSE_GREEDY_CLICK_2.getWidth()	) >>1 ,
							  (Constants.SCREEN_HEIGHT-  Constants.WIN_LOSE_GREEDY_CLICK_2.getHeight()) -Util.getScaleValue(10, Constants.yScale), paint);
				}
				
			}
			
				break;
				
				// game play
				case 28:
					// The game-play image also needs FtueManager to allow pausing, and sits just
					// below the top HUD box at the scoreboard's x.
					if(Constants.GAME_PLAY_IMAGE_CLICK_1 != null && AdsConstants.GREEDY_SHOW  && FtueManager.getInstance().canHandlePause()) {
						GraphicsUtil.drawBitmap(canvas, Constants.GAME_PLAY_IMAGE_CLICK_1, GameConstants.SCORE_BOARD_X , GameConstants.TOP_HUD_Y + GameConstants.TOP_HUD_BOX_HEIGHT + Util.getScaleValue(10, Constants.yScale), 0, true, 100, paint);
						
						// Same once-only show logging as the main menu, with its own flag.
						if(inGamePlayShownLogged == 0)
						{
							inGamePlayShownLogged = 1;
							CustomAnalytics.greedYImageShow("IN_GAME_Play");
						}
				}
			break;
			default:
				break;
				
			}
			// Case 3 falls through to here, and this case only breaks, so nothing more is drawn.
			default:
				break;
		}
	}
	public void pointerPressed(int x, int y) {
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		case 3:
			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {
			case 40:
				if(Constants.GAME_INNING_IMAGE_CLICK_2 != null && AdsConstants.GREEDY_SHOW) {
					// This rectangle must match the position used in paint case 40, or taps will
					// miss the drawn image.
					if(com.garlevel.util.Util.isInRect( (Constants.SCREEN_WIDTH-  Constants.GAME_INNING_IMAGE_CLICK_2.getWidth()	) >>1 ,(Constants.SCREEN_HEIGHT-  Constants.GAME_INNING_IMAGE_CLICK_2.getHeight()	) -Util.getScaleValue(2, Constants.yScale),Constants.GAME_INNING_IMAGE_CLICK_2.getWidth(), Constants.GAME_INNING_IMAGE_CLICK_2.getHeight(), x, y)) {
						  System.out.println("Click greedy ---------- "+CampaignListener.bitmap_changed_WIN_INNING);
						// A tap also needs the flag CampaignListener sets once it has decoded the
						// float-3658 image, so until then a tap does nothing.
						if(CampaignListener.bitmap_changed_WIN_INNING) {
							  ((CricketGameActivity)CricketGameActivity.getInstance()).getGreedyGame().showUII("float-3658");
							  CustomAnalytics.greedYImageClick("float-3658");
						}
					   
						
					}
				}
				break;
			case 41:
				if(Constants.WIN_LOSE_GREEDY_CLICK_2 != null && AdsConstants.GREEDY_SHOW) {
					// Same rectangle as paint case 41, a scaled 10 above the bottom. It checks the
					// same flag and opens the same unit as case 40, because both click bitmaps
					// come from float-3658.
					if(com.garlevel.util.Util.isInRect( (Constants.SCREEN_WIDTH-  Constants.WIN_LOSE_GREEDY_CLICK_2.getWidth()	) >>1 ,(Constants.SCREEN_HEIGHT-  Constants.WIN_LOSE_GREEDY_CLICK_2.getHeight()	) -Util.getScaleValue(10, Constants.yScale),Constants.WIN_LOSE_GREEDY_CLICK_2.getWidth(), Constants.WIN_LOSE_GREEDY_CLICK_2.getHeight(), x, y)) {
						  System.out.println("Click greedy ---------- "+CampaignListener.bitmap_changed_WIN_INNING);
						if(CampaignListener.bitmap_changed_WIN_INNING) {
							  ((CricketGameActivity)CricketGameActivity.getInstance()).getGreedyGame().showUII("float-3658");
							  CustomAnalytics.greedYImageClick("float-3658");
						}
					  
						
					}
				}
				break;
				
			case 28:
				if(Constants.GAME_PLAY_IMAGE_CLICK_1 != null && AdsConstants.GREEDY_SHOW && FtueManager.getInstance().canHandlePause()) {
					// Hit box mirrors the game-play draw position, including the FTUE pause check
					// above.
					if(com.garlevel.util.Util.isInRect( GameConstants.SCORE_BOARD_X , GameConstants.TOP_HUD_Y + GameConstants.TOP_HUD_BOX_HEIGHT + Util.getScaleValue(10, Constants.yScale),Constants.GAME_PLAY_IMAGE_CLICK_1.getWidth(), Constants.GAME_PLAY_IMAGE_CLICK_1.getHeight(), x, y)) {
						if(CampaignListener.bitmap_changed_GAME_PLAY) {
							
								// Raised before the unit UI opens, so code reading it sees the tap
								// as soon as showUII runs.
								greedy_Click = true;
							 ((CricketGameActivity)CricketGameActivity.getInstance()).getGreedyGame().showUII("float-3742");
							 CustomAnalytics.greedYImageClick("float-3742");
						}
					  
						
					}
				}
				break;
				
			default:
				break;
			}
			break;
			
		default:
			break;
		}
	}
	/**
	 * Release and drag do nothing; only a press opens a unit.
	 */
	public void pointerRelease(int x, int y) {}
	public  void pointerDragged(int x, int y) {}
	/**
	 * 0 until the main-menu image is first drawn, then 1.
	 */
	public static int mainMenuShownLogged = 0;

	/**
	 * Same as mainMenuShownLogged, for the in-game image.
	 */
	public static int inGamePlayShownLogged = 0;
	
}
