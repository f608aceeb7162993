package com.garlevel.worldofcricket;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.adssdk.Queue$Node;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import java.util.Vector;

public final class WorldOfCricketCanvas extends CricketGameCanvas {

	public int angle;

	public static boolean finishTheGame = false;
	public final Paint paintCanvas;

	public static boolean isFromLogo = false;
	public static boolean isFromback = false;

	public int logoTime = 0;
	/**
	 * Volatile, so a write on one thread is visible to others without locking.
	 */
	public volatile boolean logoTransitionStarted = false;
	public static WorldOfCricketCanvas myGameCanvas = null;

	public static boolean isCoinSwipeHelpOver = false;
	public static boolean isChallengeHelpOver = false;

	public int loadingCount = 0;
	public int menuLoadingCount = 0;
	public int nextStateToSetAfterLoad = -1;
	public final Object lckObject = new Object();
	public long holdTimer = -1;
	public boolean print = true;
	public static long waitTimeStored = -1;
	public static boolean IsReloadingGameplay =false;
	public Queue$Node loadText = null;

	
	
	
	/**
	 * Stores the activity in the inherited context field, which getInstance reads.
	 */
	public WorldOfCricketCanvas(CricketGameActivity cricketGameActivity) {
		context = cricketGameActivity;
		paintCanvas = new Paint();
		logoTime = 0;
		logoTransitionStarted = false;
		loadingCount = 0;
		menuLoadingCount = 0;
		nextStateToSetAfterLoad = -1;
		holdTimer = -1;
		print = true;
		loadText = null;

	}

	/**
	 * Lazy singleton with no locking. The paint flags are applied only when the instance is first
	 * created. The shared context must already be set, since it is passed to the constructor.
	 */
	public static WorldOfCricketCanvas getInstance() {
		if (myGameCanvas == null) {
			myGameCanvas = new WorldOfCricketCanvas(context);
			myGameCanvas.paintCanvas.setAntiAlias(true);
			myGameCanvas.paintCanvas.setFilterBitmap(true);
			myGameCanvas.paintCanvas.setDither(true);

		}
		return myGameCanvas;
	}

	/**
	 * Final and never reassigned, so the null check in getTextAtId always passes.
	 */
	public static final Vector vector = new Vector();

	/**
	 * Only the previous state gets -1. The current state starts at Java's default of 0.
	 */
	public static int worldOfCricketCanvasState, worldOfCricketCanvasPreveousState = -1;
	public static Event localizedText = null;

	public static int lastReadLanguage = -1;

	/**
	 * There is no bounds check. localizedText must already be set, its source must be a Vector,
	 * and an id outside it throws.
	 */
	public static String getLanguageTextAtId(int id) {
		return (String) ((Vector) localizedText.source).elementAt(id);
	}

	/**
	 * For an id at or past the end, this returns a placeholder that includes the id, so a missing
	 * string shows up on screen rather than throwing.
	 */
	public static String getTextAtId(int id) {
		if (vector != null && id < vector.size()) {
			return (String) vector.elementAt(id);
		}
		return "Check string id not present===" + id;
	}

	// Loads the fonts for the given language and attaches the icon images drawn in place of special characters.
	public static void changeFont(int language) {
		// Language codes: 0 uses Arial and Impact, 1 and 4 share Devanagari, 2 is Tamil, 3 is
		// Telugu, 5 is Bengali and 6 is Kannada. Any other value leaves the current fonts
		// untouched.
		switch (language) {

		case 0: {

			if (Constants.ARIAL_B == null) {
				Constants.ARIAL_B = new GFont(0, "ARIALBD.TTF", WorldOfCricketActivity.activity);

			} else {
				// Reloading keeps the same GFont object, so anything already holding
				// Constants.ARIAL_B sees the new face.
				Constants.ARIAL_B.reloadGFont(0, "ARIALBD.TTF", WorldOfCricketActivity.activity);
			}
			// The symbol characters and the image array below are kept the same length and order.
			// Add or remove entries in both together.
			Constants.ARIAL_B.specialCharactors = new char[] { '`', '#', '~', '^', '@' };
			Bitmap[] bitmaps = null;
			// The video-ad icon is shrunk to half size plus a scaled margin. A 120x80 icon with a
			// scaled margin of 10 becomes 70x50.
			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50),
					GGHandler.SMALL_ICON_GG.getModuleImage(16),

					GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(), Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + Util.getScaleValue(10, Constants.xScale),
							Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + Util.getScaleValue(10, Constants.yScale)),
					GGHandler.SMALL_ICON_GG.getModuleRescaled(60), };
			Constants.ARIAL_B.specialCharactorsImages = bitmaps;

			if (Constants.ARIAL_N == null) {
				Constants.ARIAL_N = new GFont(4, "ARIALN.TTF", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_N.reloadGFont(4, "ARIALN.TTF", WorldOfCricketActivity.activity);
			}

			// The regular font carries only the first two symbols, with the same two images as the
			// bold font.
			Constants.ARIAL_N.specialCharactors = new char[] { '`', '#' };

			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50) };
			Constants.ARIAL_N.specialCharactorsImages = bitmaps;
			// The messaging font gets no symbol images. For non-Latin languages it reuses the bold
			// face file.
			if (Constants.messegingFont == null) {
				Constants.messegingFont = new GFont(1, "IMPACT_0.TTF", WorldOfCricketActivity.activity);
			} else {
				Constants.messegingFont.reloadGFont(1, "IMPACT_0.TTF", WorldOfCricketActivity.activity);
			}
		}

			break;

		case 1:
		case 4: {
			setDevNagariFont();
		}

			break;
		case 6: {
			if (Constants.ARIAL_B == null) {
				Constants.ARIAL_B = new GFont(0, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.activity);
			} else {
				Constants.ARIAL_B.reloadGFont(0, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.activity);
			}
			Constants.ARIAL_B.specialCharactors = new char[] { '`', '#', '~', '^', '@' };
			Bitmap[] bitmaps = null;
			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50),
					GGHandler.SMALL_ICON_GG.getModuleImage(16), GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(), Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + Util.getScaleValue(10, Constants.xScale), Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + Util.getScaleValue(10, Constants.yScale)),
					GGHandler.SMALL_ICON_GG.getModuleRescaled(60), };
			Constants.ARIAL_B.specialCharactorsImages = bitmaps;

			if (Constants.ARIAL_N == null) {
				Constants.ARIAL_N = new GFont(4, "NotoSerifKannada-Regular.ttf", WorldOfCricketActivity.activity);
			} else {
				Constants.ARIAL_N.reloadGFont(4, "NotoSerifKannada-Regular.ttf", WorldOfCricketActivity.activity);
			}

			Constants.ARIAL_N.specialCharactors = new char[] { '`', '#' };

			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50) };
			Constants.ARIAL_N.specialCharactorsImages = bitmaps;
			if (Constants.messegingFont == null) {
				Constants.messegingFont = new GFont(1, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.activity);
			} else {
				Constants.messegingFont.reloadGFont(1, "NotoSerifKannada-Bold.ttf", WorldOfCricketActivity.activity);
			}
		}
			break;
		case 5: {
			if (Constants.ARIAL_B == null) {
				Constants.ARIAL_B = new GFont(0, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_B.reloadGFont(0, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.activity);
			}
			Constants.ARIAL_B.specialCharactors = new char[] { '`', '#', '~', '^', '@' };
			Bitmap[] bitmaps = null;
			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50),
					GGHandler.SMALL_ICON_GG.getModuleImage(16), GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(), Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + Util.getScaleValue(10, Constants.xScale), Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + Util.getScaleValue(10, Constants.yScale)),
					GGHandler.SMALL_ICON_GG.getModuleRescaled(60), };
			Constants.ARIAL_B.specialCharactorsImages = bitmaps;

			if (Constants.ARIAL_N == null) {
				Constants.ARIAL_N = new GFont(4, "NotoSansBengali-Regular.ttf", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_N.reloadGFont(4, "NotoSansBengali-Regular.ttf", WorldOfCricketActivity.activity);
			}

			Constants.ARIAL_N.specialCharactors = new char[] { '`', '#' };

			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50) };
			Constants.ARIAL_N.specialCharactorsImages = bitmaps;
			if (Constants.messegingFont == null) {
				Constants.messegingFont = new GFont(1, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.activity);
			} else {
				Constants.messegingFont.reloadGFont(1, "NotoSansBengali-Bold.ttf", WorldOfCricketActivity.activity);
			}
		}
			break;

		case 3: {
			if (Constants.ARIAL_B == null) {
				Constants.ARIAL_B = new GFont(0, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_B.reloadGFont(0, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.activity);
			}
			Constants.ARIAL_B.specialCharactors = new char[] { '`', '#', '~', '^', '@' };
			Bitmap[] bitmaps = null;
			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50),
					GGHandler.SMALL_ICON_GG.getModuleImage(16), GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(), Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + Util.getScaleValue(10, Constants.xScale), Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + Util.getScaleValue(10, Constants.yScale)),
					GGHandler.SMALL_ICON_GG.getModuleRescaled(60), };
			Constants.ARIAL_B.specialCharactorsImages = bitmaps;

			if (Constants.ARIAL_N == null) {
				Constants.ARIAL_N = new GFont(4, "NotoSansTelugu-Regular.ttf", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_N.reloadGFont(4, "NotoSansTelugu-Regular.ttf", WorldOfCricketActivity.activity);
			}

			Constants.ARIAL_N.specialCharactors = new char[] { '`', '#' };

			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50) };
			Constants.ARIAL_N.specialCharactorsImages = bitmaps;
			if (Constants.messegingFont == null) {
				Constants.messegingFont = new GFont(1, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.activity);
			} else {
				Constants.messegingFont.reloadGFont(1, "NotoSansTelugu-Bold.ttf", WorldOfCricketActivity.activity);
			}
		}
			break;
		case 2: {
			if (Constants.ARIAL_B == null) {
				Constants.ARIAL_B = new GFont(0, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_B.reloadGFont(0, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.activity);
			}
			Constants.ARIAL_B.specialCharactors = new char[] { '`', '#', '~', '^', '@' };
			Bitmap[] bitmaps = null;
			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50),
					GGHandler.SMALL_ICON_GG.getModuleImage(16), GraphicsUtil
							.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(), Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + Util.getScaleValue(10, Constants.xScale), Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + Util.getScaleValue(10, Constants.yScale)),
					GGHandler.SMALL_ICON_GG.getModuleRescaled(60), };
			Constants.ARIAL_B.specialCharactorsImages = bitmaps;

			if (Constants.ARIAL_N == null) {
				Constants.ARIAL_N = new GFont(4, "NotoSansTamil-Regular.ttf", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_N.reloadGFont(4, "NotoSansTamil-Regular.ttf", WorldOfCricketActivity.activity);
			}

			Constants.ARIAL_N.specialCharactors = new char[] { '`', '#' };

			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50) };
			Constants.ARIAL_N.specialCharactorsImages = bitmaps;
			if (Constants.messegingFont == null) {
				Constants.messegingFont = new GFont(1, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.activity);
			} else {
				Constants.messegingFont.reloadGFont(1, "NotoSansTamil-Bold.ttf", WorldOfCricketActivity.activity);
			}
		}
			break;

		}

	}



	/**
	 * Shared by language codes 1 and 4, and it follows the same layout as the other cases in
	 * changeFont.
	 */
	public static void setDevNagariFont() {
		if (Constants.ARIAL_B == null) {
			Constants.ARIAL_B = new GFont(0, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.activity);

		} else {
			Constants.ARIAL_B.reloadGFont(0, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.activity);
		}
		Constants.ARIAL_B.specialCharactors = new char[] { '`', '#', '~', '^', '@' };
		Bitmap[] bitmaps = null;
		bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50),
				GGHandler.SMALL_ICON_GG.getModuleImage(16),
				GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(), Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + Util.getScaleValue(10, Constants.xScale), Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + Util.getScaleValue(10, Constants.yScale)),
				GGHandler.SMALL_ICON_GG.getModuleRescaled(60), };
		Constants.ARIAL_B.specialCharactorsImages = bitmaps;

		if (Constants.ARIAL_N == null) {
			Constants.ARIAL_N = new GFont(4, "NotoSansDevanagari-Regular.ttf", WorldOfCricketActivity.activity);

		} else {
			Constants.ARIAL_N.reloadGFont(4, "NotoSansDevanagari-Regular.ttf", WorldOfCricketActivity.activity);
		}

		Constants.ARIAL_N.specialCharactors = new char[] { '`', '#' };

		bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50) };
		Constants.ARIAL_N.specialCharactorsImages = bitmaps;
		if (Constants.messegingFont == null) {
			Constants.messegingFont = new GFont(1, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.activity);
		} else {
			Constants.messegingFont.reloadGFont(1, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.activity);
		}
	}

	public static void setWorldOfCricketCanvasState(int worldOfCricketCanvasState) {

		// Entering state 3 clears both engine flags before anything else runs.
		if (worldOfCricketCanvasState == 3) {
			WorldOfCricketEngine.getInstance().user_bool = false;
			WorldOfCricketEngine.getInstance().opponent_bool = false;
		}
		
		// Saving happens on every call, including a call that re-enters the current state.
		UpgradeVideoRewardHandler.getInstance().saveRms();

		worldOfCricketCanvasPreveousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
		if(worldOfCricketCanvasState == 2 && !isFromback){
			// The ad is considered only when all of these hold: FTUE is complete or at least two
			// sessions have run, at least two matches are played, the event queue has no pending
			// delay, multiplayer is off, no load is heading to state 26, and the state being left
			// is not 57. The toggle below flips only when all of them pass.
			if ((FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().sessionCount>=2)&& FlurryAnalyticsData.getInstance().matchesPlayed >= 2 && EventQueue.getInstance().currentDelay == 0 && !MultiplayerHandler.getInstance().multiplayer_mode && WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad != 26 && worldOfCricketCanvasPreveousState != 57) {
				// Interstitial ad is requested only on every other entry into this state
				if(!isFromLogo){
					isFromLogo = true;
					AppOnAdActivity.apponAds.loadAd(2);
				}else{
					isFromLogo = false;
				}
			}
		}

		// isFromback is cleared on every transition, so it blocks the ad for the one entry into
		// state 2 that follows it being set.
		isFromback = false;
		WorldOfCricketCanvas.worldOfCricketCanvasState = worldOfCricketCanvasState;
		// Sound and menu updates run after the new state is stored, so they see the state being
		// entered.
		SoundManager.getInstance().updateSoundInCanvasState(WorldOfCricketCanvas.worldOfCricketCanvasState);
		MenuHandler.getInstance().reset();

		
		
		
		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2) {
			// The current tour survives entry into state 2 only in play modes 0 and 3.
			if (Constants.CURRENT_PLAY_MODE_STATE != 0 && Constants.CURRENT_PLAY_MODE_STATE != 3)
				WorldOfCricketEngine.getInstance().currentTour = null;
			
			
			// Panel flags are cleared only when state 2 is entered straight from state 5.
			if(worldOfCricketCanvasPreveousState == 5){
				Constants.ONE_TIME = false;
				Constants.SuperSaverComboPanel_OPEN=false;
				Constants.RemovePanel_OPEN=false;
				Constants.MaxProComboPanelOpen_OPEN=false;
			}
		}

	}


}
