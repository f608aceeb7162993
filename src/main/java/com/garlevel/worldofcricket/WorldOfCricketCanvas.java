/*
 * Runs the whole app as one canvas whose screen is chosen by the static worldOfCricketCanvasState:
 * update() advances per-frame logic, paint() draws that state's screen plus overlays, and
 * pointerPressed/pointerReleased route touches to the menu or engine that owns the state. Heavy
 * loading is spread across frames: state 0 feeds an increasing logoTime into loadAtLogo, state 4
 * steps loadGame through loadingCount and state 5 steps loadMenu through menuLoadingCount, each
 * frame doing one chunk and advancing its counter. Transitions made in this class go through
 * setWorldOfCricketCanvasState, which records the previous state, may request an interstitial,
 * switches sound and resets MenuHandler. update and the locked parts of the touch handlers share
 * lckObject, while paint takes no lock. Fonts and the string table are static and are rebuilt by
 * changeFont and loadexcelSheet when the language index changes.
 */
package com.garlevel.worldofcricket;

import android.graphics.Bitmap;
import android.graphics.Paint;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.ui.chatmenu.InGameMessageHandler;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import java.util.Vector;
import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard_Result;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.umpire.Umpire;
import java.util.ArrayList;
import android.graphics.BlurMaskFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.ProfileResponseHandler;
import com.garlevel.multiplyer.ServerResponseHandler;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineZipAndUnzipUtil;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.gamealive.RestHelper;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.loacalization.LoadText;
import com.garlevel.loacalization.LocalizedText;
import com.server.ServerConstant;
import com.server.UserProfile;
import com.singular.sdk.Singular;
import java.io.File;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import android.graphics.Canvas;
import android.graphics.Rect;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.adssdk.TrigeredAds;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.miniframework.Control;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.ftue.FtueMessege;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.playerprofile.LobbyInputDialog;
import com.garlevel.worldofcricket.ui.teamplayerchagne.AlertPopupMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.worldofcricket.batsman.Dial;
import android.os.Bundle;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Singleton canvas: getInstance creates it once from the static context and then returns the same
 * object, so all callers share the counters and the paint set up here.
 */
public final class WorldOfCricketCanvas extends CricketGameCanvas {

	/**
	 * Rotation in degrees of the loading circle drawn by rotateLoadingImage; each painted loading
	 * frame adds 4 and it wraps to 0 at 360, so one full turn takes 90 frames.
	 */
	public int angle;

	/**
	 * Set by loadGame step 74 when a multiplayer reload cannot continue because the opponent left
	 * or isCulPit is set; step 75 then calls doNotContinuoueGame(true) after the switch to state
	 * 3.
	 */
	public static boolean finishTheGame = false;
	/**
	 * Paint owned by the canvas; anti-aliasing, bitmap filtering and dithering are turned on by
	 * getInstance only at the moment it first creates the instance.
	 */
	public final Paint paintCanvas;

	/**
	 * Toggle behind the every-other-entry interstitial on state 2: a qualifying entry with it
	 * false loads the ad and sets it, a qualifying entry with it true only clears it. The daily
	 * rewards screen sets it before returning to state 2, so that return never loads an ad.
	 */
	public static boolean isFromLogo = false;
	/**
	 * When true, the next entry into state 2 skips the ad check entirely;
	 * setWorldOfCricketCanvasState clears it on every call, whatever the target, so it affects
	 * exactly one transition.
	 */
	public static boolean isFromback = false;

	/**
	 * Frame counter of state 0; update passes it to loadAtLogo as the step index before
	 * incrementing it, so steps 0 to 8 run on the first nine logo frames, later values hit the
	 * empty default case, and at 80 the ad task thread is started.
	 */
	public int logoTime = 0;
	/**
	 * Keeps the logo-exit thread to a single start, because logoTime keeps growing past 80 on
	 * every frame that state 0 remains current; declared volatile so its write is visible to other
	 * threads.
	 */
	public volatile boolean logoTransitionStarted = false;
	/**
	 * Instance returned by getInstance; null until the first call.
	 */
	public static WorldOfCricketCanvas myGameCanvas = null;

	/**
	 * Persisted by saveCoinSwipeHelp under a key of the same name.
	 */
	public static boolean isCoinSwipeHelpOver = false;
	/**
	 * While false, and until the player has dragged the challenge list, paint in state 13 draws
	 * the swipe hint hand over the list.
	 */
	public static boolean isChallengeHelpOver = false;

	/**
	 * Current step of loadGame; each state-4 frame runs one step and usually advances it, and the
	 * paths of step 75 that enter state 3 reset it to 0. setLoadingCount puts it at -1 so the
	 * default case brings it back to 0.
	 */
	public int loadingCount = 0;
	/**
	 * Current step of loadMenu; each state-5 frame runs one step, and step 75 resets it to 0
	 * before switching states.
	 */
	public int menuLoadingCount = 0;
	/**
	 * State to enter when loadMenu reaches step 75, after it has first switched to state 2; -1
	 * means stay on state 2. Values 26 and 27 also prepare multiplayer mode before the switch, and
	 * while it holds 26 the state-2 ad check is skipped.
	 */
	public int nextStateToSetAfterLoad = -1;
	/**
	 * Monitor shared by update, pointerPressed and the second half of pointerReleased so frame
	 * updates and touch routing do not run at the same time; the FTUE part of pointerReleased runs
	 * before the lock is taken.
	 */
	public final Object lckObject = new Object();
	/**
	 * Start time in milliseconds of the first loadAtLogo call, recorded only while it still holds
	 * -1.
	 */
	public long holdTimer = -1;
	public boolean print = true;
	/**
	 * Start time of the wait in loadGame step 74 for the opponent's loading signal; -1 means the
	 * wait has not begun. Step 74 proceeds once 3000 ms have passed from it even without the
	 * signal.
	 */
	public static long waitTimeStored = -1;
	/**
	 * When true, loadGame step 0 frees the previous match instead of the menus, step 73 sends
	 * message 31 rather than 23, and step 74 waits on isSecondLoadingCompleted; step 74 clears it
	 * once it gets past its multiplayer gate.
	 */
	public static boolean IsReloadingGameplay =false;
	/**
	 * Reader replaced by a new LoadText on each loadexcelSheet call that actually reloads the
	 * table.
	 */
	public LoadText loadText = null;

	
	
	
	/**
	 * Stores the activity in the static context that getInstance later reads and starts every
	 * counter and flag from its idle value.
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
	 * Builds the canvas on the first call from the static context and tunes its paint; later calls
	 * return the same object without touching the paint again.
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
	 * String table of the current language, filled by loadexcelSheet and read by getTextAtId; it
	 * is final, so reloading empties and refills the same Vector.
	 */
	public static final Vector vector = new Vector();

	/**
	 * Only the previous state is initialised to -1; the current state starts at 0, the state that
	 * draws the logo and runs loadAtLogo. setWorldOfCricketCanvasState copies the current into the
	 * previous before overwriting it.
	 */
	public static int worldOfCricketCanvasState, worldOfCricketCanvasPreveousState = -1;
	/**
	 * Language list read from langfile plus the selected language index in eventId, which
	 * changeFont, loadexcelSheet and loadlocalization read; null until loadlocalization first
	 * runs.
	 */
	public static LocalizedText localizedText = null;

	/**
	 * Language index of the strings currently in vector; loadexcelSheet returns early when eventId
	 * equals it, and the initial -1 forces the first load.
	 */
	public static int lastReadLanguage = -1;

	/**
	 * Pro-pack offer counter, restored from the GlobalStorage key "PRO_COUNTER".
	 */
	public static int PRO_COUNTER = 0;

	public static int getWorldOfCricketCanvasState() {
		return worldOfCricketCanvasState;
	}

	public static int getWorldOfCricketCanvasPreveousState() {
		return worldOfCricketCanvasPreveousState;
	}

	/**
	 * Stores the coin-swipe help flag under the key AppOnAds1 restores it from.
	 */
	public static void saveCoinSwipeHelp() {
		GlobalStorage.getInstance().addValue(isCoinSwipeHelpOver, "isCoinSwipeHelpOver");
	}

	/**
	 * Reads the language list, not the string table; it throws when localizedText is still null or
	 * id lies outside the list, since elementAt has no fallback.
	 */
	public static String getLanguageTextAtId(int id) {
		return (String) localizedText.source.elementAt(id);
	}

	/**
	 * Falls back to a visible marker text instead of throwing when id is at or past the table
	 * size, so id 500 on a 300-entry table returns the marker ending in 500; a negative id still
	 * passes the check and makes elementAt throw.
	 */
	public static String getTextAtId(int id) {
		if (vector != null && id < vector.size()) {
			return (String) vector.elementAt(id);
		}
		return "Check string id not present===" + id;
	}

	// Loads the fonts for the given language and attaches the icon images drawn in place of special characters.
	public static void changeFont(int language) {
		// Indices 1 and 4 share the Devanagari files through setDevNagariFont, 0 uses the Arial
		// and Impact files, and 2, 3, 5 and 6 use their script's Noto files; any other index
		// matches no case and leaves the current fonts as they are.
		switch (language) {

		case 0: {

			// Each font is created once and reloaded in place afterwards, so references to
			// Constants.ARIAL_B held elsewhere keep pointing at the same, now reloaded, font
			// object.
			if (Constants.ARIAL_B == null) {
				Constants.ARIAL_B = new GFont(0, "ARIALBD.TTF", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_B.reloadGFont(0, "ARIALBD.TTF", WorldOfCricketActivity.activity);
			}
			// Special characters map by position to the images at the same index in
			// specialCharactorsImages, so the two arrays must keep the same length and order; the
			// bold font maps five characters to five images.
			Constants.ARIAL_B.specialCharactors = new char[] { '`', '#', '~', '^', '@' };
			Bitmap[] bitmaps = null;
			// Needs SMALL_ICON_GG and VIDEO_AD_MENU_ICON, which loadAtLogo loads at step 2 before
			// calling changeFont at step 3. The fourth image is the video-ad icon resized to half
			// its width and half its height, each plus Util.getScaleValue(10, ...) for its axis,
			// so a 120x80 icon becomes 60 and 40 plus those margins.
			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50),
					GGHandler.SMALL_ICON_GG.getModuleImage(16),

					GraphicsUtil.getResizedBitmap(Constants.VIDEO_AD_MENU_ICON.getImage(), Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() / 2 + Util.getScaleValue(10, Constants.xScale),
							Constants.VIDEO_AD_MENU_ICON.getImage().getHeight() / 2 + Util.getScaleValue(10, Constants.yScale)),
					GGHandler.SMALL_ICON_GG.getModuleRescaled(60), };
			Constants.ARIAL_B.specialCharactorsImages = bitmaps;

			// The regular font is built or reloaded the same way, using font slot 4 instead of
			// slot 0.
			if (Constants.ARIAL_N == null) {
				Constants.ARIAL_N = new GFont(4, "ARIALN.TTF", WorldOfCricketActivity.activity);

			} else {
				Constants.ARIAL_N.reloadGFont(4, "ARIALN.TTF", WorldOfCricketActivity.activity);
			}

			// The regular font maps only the first two of the bold font's special characters, to
			// the same first two icons.
			Constants.ARIAL_N.specialCharactors = new char[] { '`', '#' };

			bitmaps = new Bitmap[] { GGHandler.SMALL_ICON_GG.getModuleImage(18), GGHandler.SMALL_ICON_GG.getModuleRescaled(50) };
			Constants.ARIAL_N.specialCharactorsImages = bitmaps;
			// The messaging font uses a separate Impact file for index 0, while every other
			// language case reuses that script's bold file for it.
			if (Constants.messegingFont == null) {
				Constants.messegingFont = new GFont(1, "IMPACT_0.TTF", WorldOfCricketActivity.activity);
			} else {
				Constants.messegingFont.reloadGFont(1, "IMPACT_0.TTF", WorldOfCricketActivity.activity);
			}
		}

			break;

		case 1:
		case 4: {
			// Index 4 shares this case, so both languages get identical Devanagari fonts and icon
			// mappings.
			setDevNagariFont();
		}

			break;
		// Same font slots, special characters and icons as index 0, loaded from the Kannada Noto
		// files; the bold file also serves as the messaging font.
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
		// Same layout as index 0 with the Bengali Noto files; the bold file doubles as the
		// messaging font.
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

		// Same layout as index 0 with the Telugu Noto files; the bold file doubles as the
		// messaging font.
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
		// Same layout as index 0 with the Tamil Noto files; the bold file doubles as the messaging
		// font.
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
	 * Loads the bold, regular and messaging fonts from the Devanagari Noto files with the same
	 * special characters and icon images as the other language cases; changeFont calls it for
	 * indices 1 and 4.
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

	/**
	 * Every transition runs the same sequence: engine flags for state 3, reward save,
	 * previous-state record, optional interstitial for state 2, flag reset, state store, sound
	 * switch and MenuHandler reset, in that order.
	 */
	public static void setWorldOfCricketCanvasState(int worldOfCricketCanvasState) {

		// Entering state 3 clears the engine's user_bool and opponent_bool before anything else
		// runs.
		if (worldOfCricketCanvasState == 3) {
			WorldOfCricketEngine.getInstance().user_bool = false;
			WorldOfCricketEngine.getInstance().opponent_bool = false;
		}
		
		// Reward data is saved on every transition, whatever the target state, including a
		// transition to the same state.
		UpgradeVideoRewardHandler.getInstance().saveRms();

		// The previous state is recorded before the ad check because that check excludes arrivals
		// from state 57.
		worldOfCricketCanvasPreveousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
		// An interstitial is considered only when entering state 2 without isFromback, with the
		// FTUE complete or at least two sessions, at least two matches played, main menu delay 0,
		// no multiplayer, no pending switch to 26 and not from 57. With all of these true on three
		// successive entries and isFromLogo false, the first loads ad 2, the second only clears
		// the flag and the third loads again.
		if(worldOfCricketCanvasState == 2 && !isFromback){
			if ((FtueManager.getInstance().isFtueComplete() || FtueManager.getInstance().sessionCount>=2)&& FlurryAnalyticsData.getInstance().matchesPlayed >= 2 && WorldOfCricketMainMenu.getInstance().currentDelay == 0 && !MultiplayerHandler.getInstance().multiplayer_mode && WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad != 26 && worldOfCricketCanvasPreveousState != 57) {
				// Interstitial ad is requested only on every other entry into this state
				if(!isFromLogo){
					isFromLogo = true;
					AppOnAdActivity.apponAds.loadAd(2);
				}else{
					isFromLogo = false;
				}
			}
		}

		// Cleared unconditionally, so code that wants the back path must set isFromback right
		// before calling this method.
		isFromback = false;
		WorldOfCricketCanvas.worldOfCricketCanvasState = worldOfCricketCanvasState;
		// Sound is switched after the new state is stored, so the sound manager sees the state
		// being entered.
		SoundManager.getInstance().updateSoundInCanvasState(WorldOfCricketCanvas.worldOfCricketCanvasState);
		// MenuHandler is reset on every call, even when the target equals the current state.
		MenuHandler.getInstance().reset();

		
		
		
		if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2) {
			// On return to state 2, any play mode other than 0 and 3 drops the current tour, while
			// modes 0 and 3 keep it for later use.
			if (Constants.CURRENT_PLAY_MODE_STATE != 0 && Constants.CURRENT_PLAY_MODE_STATE != 3)
				WorldOfCricketEngine.getInstance().currentTour = null;
			
			
			// Arriving from state 5, the menu loader, clears ONE_TIME and the three *_OPEN flags,
			// which paint and both touch handlers need false before they show or route an upsell
			// panel.
			if(worldOfCricketCanvasPreveousState == 5){
				Constants.ONE_TIME = false;
				Constants.SuperSaverComboPanel_OPEN=false;
				Constants.RemovePanel_OPEN=false;
				Constants.MaxProComboPanelOpen_OPEN=false;
			}
		}

	}





    /*
     * Releases the in-game resources: graphics, animations, menu containers
     * and the engine objects used during a match.
     */
    public static void unLoadGame() {
        // The bare getInstance calls here and below only make sure each singleton exists before
        // its fields are cleared; their return values are discarded.
        GGHandler.getInstance();
        GGHandler.SHADOW_RUNNER_GG.unload();
        GGHandler.UMIRE_GG.unload();
        AnimHandler.getInstance();
        // Any Throwable from unloading these two animation groups is swallowed, so the remaining
        // releases still run.
        try {
            AnimHandler.SCORE_EFFECT_ANIM_GROUP.unLoad();
            AnimHandler.VS_ANIM_GROUP.unLoad();
        } catch (Throwable e) {}
        MenuHandler.getInstance();
        // Each clear releases one in-game image held in Constants; these are released together
        // with the containers below before the menus or a new match load.
        Constants.GAME_BG1.clear();
        Constants.GAME_BG2.clear();
        Constants.GAME_BG3.clear();
        Constants.GAME_BG4.clear();
        Constants.HELP_ICON.clear();
        Constants.HELP_ARROW.clear();
        Constants.PAUSE.clear();
        Constants.SOUND_ON.clear();
        Constants.SOUND_OFF.clear();
        Constants.MUSIC_ON.clear();
        Constants.MUSIC_OFF.clear();
        Constants.RESUME.clear();
        Constants.SOUND_BUTTON_BG.clear();
        Constants.SOUND_BUTTON_SELECTION_BG.clear();
        Constants.DIAL_CIRCLE.clear();
        Constants.DIAL_ARROW.clear();
        Constants.GAME_BUTTONS_BG_IMAGE.clear();
        Constants.GAME_BUTTONS_SEL_BG_IMAGE.clear();
        Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.clear();
        Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.clear();
        Constants.GAME_BUTTONS_ICON_RUN.clear();
        Constants.GAME_BUTTONS_ICON_RUN_STOP.clear();
        Constants.TIMING_ARROW.clear();
        Constants.RUN_4.clear();
        Constants.RUN_6.clear();
        Constants.RUN_50.clear();
        Constants.RUN_100.clear();
        Constants.IMG_PROFILE_PIC.clear();
        Constants.TIMER_PIC.clear();

        PauseMenu.getInstance();
        // Each pair calls the menu's getInstance and then nulls the container MenuHandler keeps
        // for it, so the menu's next load starts without an old container.
        MenuHandler.getInstance().pauseMenuContainer = null;

        Fullscreenboard.getInstance();
        MenuHandler.getInstance().fullscroreMenu = null;

        PlayerSelection.getInstance();
        MenuHandler.getInstance().playerSelectionMenuContainer = null;

        BowlerSelection.getInstance();
        MenuHandler.getInstance().bowlerSelectionMenuContainer = null;

        FollowOnConfirmationMenu.getInstance();
        MenuHandler.getInstance().followOnConfirmationMenuContainer = null;

        OpponentFollowOnMenu.getInstance();
        MenuHandler.getInstance().opponentFollowOnContainer = null;

        ObjectiveMenu.getInstance();
        MenuHandler.getInstance().objectiveMenuContainer = null;

        FixTrail.getInstance();
        MenuHandler.getInstance().multiPlayer_objectiveMenuContainer = null;

        NextBowlerMenu.getInstance();
        MenuHandler.getInstance().nextBowlerMenuContainer = null;

        Challenges_ResultMenu.getInstance();
        MenuHandler.getInstance().challeage_resultMenuContainer = null;

        // The result menus also drop their cached player bitmaps and clear both ready flags, so
        // the next match begins with no stored pictures.
        QuickPlay_ResultMenu quickPlayResultMenu = QuickPlay_ResultMenu.getInstance();
        MenuHandler.getInstance().Quickplay_resultMenuContainer = null;
        quickPlayResultMenu.opponent_bitmap = null;
        quickPlayResultMenu.user_bitmap = null;
        quickPlayResultMenu.opponent_bool = false;
        quickPlayResultMenu.user_bool = false;

        TestMatchResultMenu.getInstance();
        MenuHandler.getInstance().testMatchResultMenuContainer = null;

        ResultMenu.getInstance();
        MenuHandler.getInstance().resultMenuContainer = null;

        Fullscreenboard_Result.getInstance();
        MenuHandler.getInstance().fullscroreMenu_Result = null;

        WinLooseMenu.getInstance();
        MenuHandler.getInstance().winLooseMenuContainer = null;

        Multiplayer_WinLooseMenu.getInstance();
        MenuHandler.getInstance().multiplayer_winLooseMenuContainer = null;

        InningResultMenu inningResultMenu = InningResultMenu.getInstance();
        MenuHandler.getInstance().firstInningResultMenuContainer = null;
        inningResultMenu.opponent_bool = false;
        inningResultMenu.opponent_bitmap = null;
        inningResultMenu.user_bool = false;
        inningResultMenu.user_bitmap = null;

        VersusScreen versusScreen = VersusScreen.getInstance();
        versusScreen.bgAnim = null;
        versusScreen.fgAnim = null;

        BatsmanOutPopupMenu.getInstance();
        MenuHandler.getInstance().batsmanOutPopupMenuContainer = null;

        NewBatsmanMenu.getInstance();
        MenuHandler.getInstance().newBatsmanContainer = null;

        AutoPlayMenu.getInstance();
        MenuHandler.getInstance().autoplayContainer = null;

        WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
        ((Vector) Resources.getVectorInstance().images).clear();
        engine.playerGT.unload();
        engine.userBitmap = null;
        engine.opponentBitmap = null;
        engine.leftShots = null;
        engine.rightShots = null;
        engine.bowlerEngine.gridVector.clear();
        engine.stumpsPack.unLoad();
        engine.stumpsAnimations.unLoad();
        engine.tilesGT.unload();

        FielderManager fielderManager = FielderManager.getInstance();
        fielderManager.filedersGT.unload();
        ArrayList allFielders = fielderManager.allFielders;
        // removeAll with the list itself as argument removes every element, leaving it empty just
        // as clear would.
        allFielders.removeAll(allFielders);

        Batsman batsman = engine.batsman;
        // The loop is bounded by tappingAnim's length and also writes tappingHoldAnim at the same
        // index, so tappingHoldAnim must be at least as long.
        for (int animIndex = 0; animIndex < batsman.tappingAnim.length; animIndex++) {
            batsman.tappingAnim[animIndex] = null;
            batsman.tappingHoldAnim[animIndex] = null;
        }
        batsman.nonStrikeBatsman = null;

        GameButtonManager gameButtons = engine.gameButtons;
        // The batting, fielding and bowling button lists are emptied in place the same way,
        // keeping the list objects the screens refer to.
        ArrayList battingButtons = (ArrayList) gameButtons.battingScreen.data;
        battingButtons.removeAll(battingButtons);
        ArrayList fieldingButtons = (ArrayList) gameButtons.fieldingScreen.data;
        fieldingButtons.removeAll(fieldingButtons);
        ArrayList bowlingButtons = (ArrayList) gameButtons.bowlingScreen.data;
        bowlingButtons.removeAll(bowlingButtons);

        Umpire.getInstance().umpireStandAnim = null;

        KeeparManager keeparManager = KeeparManager.getInst();
        keeparManager.tantra.unload();
        GAnim[] keeparAnims = keeparManager.anims;
        // Only the array slots are nulled; the keeper's animation array itself stays attached to
        // the manager.
        for (int animIndex = 0; animIndex < keeparAnims.length; animIndex++) {
            keeparAnims[animIndex] = null;
        }

        // The ball images and the transition animations are the last in-game resources released.
        Constants.BALL.clear();
        engine.transitionAnims.unLoad();
        Constants.BALL_RED.clear();
    }

    /**
     * Releases the menu images and drops the menu containers; loadGame calls it at step 0 for a
     * fresh match, and calls unLoadGame instead when a match is being reloaded.
     */
    public static void unloadMenu() {

        GGHandler.getInstance();
        AnimHandler.getInstance();
        MenuHandler.getInstance();

        Constants.MENU_BG.clear();
        Constants.EXIT.clear();
        Constants.GAME_LOGO.clear();
        Constants.SETTING_CONTROL_BG.clear();
        Constants.SETTING_ICON.clear();
        Constants.SHARE_ICON.clear();
        Constants.FACEBOOK_LIKE_MENU_ICON.clear();
        Constants.GOOGLE_PLAY_SIGN_IN_ICON.clear();
        Constants.GIFT_BOX_ICON.clear();
        Constants.STEDIUM_IMG_MUMBAI.clear();
        Constants.STEDIUM_IMG_KOLKOTTA.clear();
        Constants.STEDIUM_IMG_MELBOURNE.clear();
        Constants.OVER_COUNT_LOCK_IMAGE.clear();
        Constants.STEDIUM_DOWNLAOD_IMAGE.clear();
        Constants.WorldCupTournament_IMAGE.clear();
        Constants.T20WorldCupTournament_IMAGE.clear();
        Constants.ChampionCupTournament_IMAGE.clear();
        Constants.AsiaCupODITournament_IMAGE.clear();
        Constants.AsiaCupT20Tournament_IMAGE.clear();
        Constants.CHAKRA.clear();
        // Each pair makes sure the menu singleton exists, then nulls the container MenuHandler
        // holds for it; the main menu pair also drops the settings container.
        LanguageMenu.getInstance();
        MenuHandler.getInstance().languageMenuContainer = null;
        WorldOfCricketMainMenu.getInstance();
        MenuHandler.getInstance().mainMenuContainer = null;
        MenuHandler.getInstance().settingMenuContainer = null;
        MenuHandler.getInstance();
        MatchSettingMenu.getInstance();
        MenuHandler.getInstance().matchSettingMenuContainer = null;
        SingleTeamSelection.getInstance();
        MenuHandler.getInstance().singleTeamSelectionMenuContainer = null;
        TeamSelection.getInstance();
        MenuHandler.getInstance().teamSelectionMenuContainer = null;
        TossMenu.getInstance();
        MenuHandler.getInstance().tossMenuContainer = null;
        WonTossMenu.getInstance();
        MenuHandler.getInstance().wonTossMenuContainer = null;
        LossTossMenu.getInstance();
        MenuHandler.getInstance().lossTossMenuContainer = null;
        ChallengeMenuMainMode.getInstance();
        MenuHandler.getInstance().challengesMenuMainModeContainer = null;
        ChallengeMenuSubMode.getInstance();
        MenuHandler.getInstance().challengesMenuSubModeContainer = null;
        // WatchVideoGetExtraBall pairs with worldCupMatchScreenContainer, the container that
        // states 15 draws and routes touches to.
        WatchVideoGetExtraBall.getInstance();
        MenuHandler.getInstance().worldCupMatchScreenContainer = null;
        FixtureMenu.getInstance();
        MenuHandler.getInstance().fixtureMenuContainer = null;
        StandingsMenu.getInstance();
        MenuHandler.getInstance().standingMenuContainer = null;
         TournamentSelectionMode.getInstance();
         MenuHandler.getInstance().tournamentSelectionContainer = null;
         // BowlerSideSelect pairs with matchSeriesMenuContainer, which state 19 uses for its touch
         // input.
         BowlerSideSelect.getInstance();
         MenuHandler.getInstance().matchSeriesMenuContainer = null;
         MatchSeriesVictoryMenu.getInstance();
         MenuHandler.getInstance().matchSeriesVictoryMenuContainer = null;
         Analytics.getInst14();
         // This container is cleaned up in place instead of being nulled, so it must already exist
         // when unloadMenu runs or the call throws.
         MenuHandler.getInstance().oversUnlockMenuContainer.cleanup();
         TournamentWinLooseMenu.getInstance();
         MenuHandler.getInstance().tournamentWinLooseMenuContainer = null;

    }


    /**
     * Runs one startup chunk per call; update passes logoTime, so chunk n runs on frame n of state
     * 0, and indices above 8 do nothing. Chunks depend on their order: step 3 needs the language
     * from step 1 and the icon sheet from step 2.
     */
    public final void loadAtLogo(int loadingIndex) {
        // Records the time of the first call only, leaving later calls untouched.
        if (holdTimer == -1) {
            holdTimer = System.currentTimeMillis();
        }
        switch (loadingIndex) {
            case 0: {
                // Only the logo image loads at step 0, so paint can show it from the first frame;
                // paint also reloads it whenever its image is null.
                Constants.APPON_LOGO.loadImage();
            }
                break;
            case 1: {
                Constants.port();
                // Language choice and string table load here, before any fonts or menus that need
                // text are built in later steps.
                this.loadlocalization();
                PlayerManager.getInst();
                UpgradeVideoRewardHandler.getInstance();

                // Every shared Tinter paint is created here, before any menu is drawn;
                // rotateLoadingImage and several states later draw through hdPaint and
                // normalPaint.
                Tinter tinter = Tinter.getInstance();
                tinter.hdPaint = new Paint();
                tinter.hdPaint.setAntiAlias(true);
                tinter.hdPaint.setFilterBitmap(true);
                tinter.hdPaint.setDither(true);
                tinter.normalPaint = new Paint();
                tinter.normalPaint.setAntiAlias(true);
                tinter.normalPaint.setFilterBitmap(true);
                tinter.normalPaint.setDither(true);
                tinter.paintLowerAlpha = new Paint();
                tinter.paintLowerAlpha.setAntiAlias(true);
                tinter.paintLowerAlpha.setFilterBitmap(true);
                tinter.paintLowerAlpha.setDither(true);
                new Paint().setColor(1962934272);
                // The red, green and grey tints use LightingColorFilter, which multiplies each
                // colour channel by the first colour and then adds the second.
                tinter.paintRedTint = new Paint(373161984);
                tinter.paintRedTint.setColorFilter(new LightingColorFilter(373161984, 4063232));
                tinter.paintGreenTint = new Paint(-15419628);
                tinter.paintGreenTint.setColorFilter(new LightingColorFilter(-15419628, 1));
                tinter.paintGreyTint = new Paint(-12436420);
                tinter.paintGreyTint.setColorFilter(new LightingColorFilter(-12436420, 1));
                tinter.paintGrayImageTint = new Paint();
                // Saturation 0 turns the matrix into a grayscale conversion, which becomes the
                // filter of paintGrayImageTint.
                ColorMatrix grayMatrix = new ColorMatrix();
                grayMatrix.setSaturation(0.0F);
                // brightness offset clamped to [-100, 100]
                float brightness = Math.min(100.0F, Math.max(-100.0F, 0.0F));
                if (brightness != 0.0F) {
                    float[] brightnessMatrix = {1.0F, 0.0F, 0.0F, 0.0F, brightness, 0.0F, 1.0F, 0.0F, 0.0F, brightness, 0.0F, 0.0F, 1.0F, 0.0F,
                            brightness, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
                    grayMatrix.postConcat(new ColorMatrix(brightnessMatrix));
                }
                tinter.paintGrayImageTint.setColorFilter(new ColorMatrixColorFilter(grayMatrix));
                tinter.paintWithYellowGlowTint = new Paint();
                tinter.paintWithYellowGlowTint.setColor(-256);
                // The OUTER blur draws only the glow outside the shape's edge, with a 25-pixel
                // radius, for both the yellow and red glow paints.
                tinter.paintWithYellowGlowTint.setMaskFilter(new BlurMaskFilter(25.0F, BlurMaskFilter.Blur.OUTER));
                tinter.paintWithRedGlowTint = new Paint();
                tinter.paintWithRedGlowTint.setColor(-65536);
                tinter.paintWithRedGlowTint.setMaskFilter(new BlurMaskFilter(25.0F, BlurMaskFilter.Blur.OUTER));

                // Any exception from the version check or the downloaded-data checks is printed
                // and startup continues with the next part of this step.
                try {
                    OnlineDataCallBacks.getURL();
                    // The installed version name is compared with the one stored on the previous
                    // run; a different name or no stored name marks isVersionUpdate and stores the
                    // current name.
                    String versionName = CricketGameActivity.instance.getPackageManager().getPackageInfo(CricketGameActivity.instance.getPackageName(), 0).versionName;

                    if (GlobalStorage.getInstance()
                            .getValue(OnlineDataCallBacks.apkVersionKey) != null) {
                        if (!((String) GlobalStorage.getInstance().getValue(OnlineDataCallBacks.apkVersionKey)).equalsIgnoreCase(versionName)) {
                            OnlineDataCallBacks.getInstance().isVersionUpdate = true;
                            GlobalStorage.getInstance().addValue(versionName, OnlineDataCallBacks.apkVersionKey);
                        }
                    } else {
                        GlobalStorage.getInstance().addValue(versionName, OnlineDataCallBacks.apkVersionKey);
                        OnlineDataCallBacks.getInstance().isVersionUpdate = true;
                    }

                    // Two downloadable data sets, indices 0 and 1, are checked; set i controls
                    // stediumUnlock[i + 1], so slot 0 of that array is never changed by this loop.
                    for (int i = 0; i < 2; i++) {
                        OnlineDataCallBacks.loaddownloadedDataInformation(i);
                        // downloaded data is dropped after an app update
                        if (OnlineDataCallBacks.getInstance().isVersionUpdate) {
                            String directoryNameF = OnlineZipAndUnzipUtil.DirectoryNameForEgyptExternal;

                            // After an app update the set's file list is emptied and the set
                            // marked unavailable, so the directory check below is skipped for it
                            // on this run.
                            OnlineDataCallBacks.fileName[i].removeAllElements();
                            OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                        }
                        // The external files directory is tried first. The internal files
                        // directory (where the unzip puts a pack) is checked only when the external one does
                        // not exist. If the external directory exists but fails verification, the
                        // internal copy is never tried.
                        if (OnlineDataCallBacks.isWorldCupDataAvilable[i]) {
                            String directoryPathF = CricketGameActivity.instance.getExternalFilesDir(null) + "/" + OnlineZipAndUnzipUtil.DirectoryNameForEgyptExternal;
                            File fileDirectoryExternalF = new File(directoryPathF);
                            if (fileDirectoryExternalF.exists()) {
                                // Passing verification leaves the set available; failing empties
                                // its file list, relocks stadium i + 1, saves the match settings
                                // and marks the set unavailable.
                                if (OnlineDataCallBacks.verifyFiles(i, fileDirectoryExternalF.getAbsolutePath())) {
                                } else {
                                    OnlineDataCallBacks.fileName[i].removeAllElements();
                                    MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[i + 1] = false;
                                    MatchSettingMenu.getInstance().saveSetting();
                                    OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                                }
                            } else {
                                File fileDirectoryF = CricketGameActivity.instance.getFilesDir();
                                if (fileDirectoryF.exists()) {
                                    if (OnlineDataCallBacks.verifyFiles(i, fileDirectoryF.getAbsolutePath())) {
                                    } else {
                                        OnlineDataCallBacks.fileName[i].removeAllElements();
                                        MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[i + 1] = false;
                                        MatchSettingMenu.getInstance().saveSetting();

                                        OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                                    }
                                } else {
                                    // A missing internal files directory is handled exactly like a
                                    // failed verification.
                                    OnlineDataCallBacks.fileName[i].removeAllElements();
                                    MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[i + 1] = false;
                                    MatchSettingMenu.getInstance().saveSetting();

                                    OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                                }

                            }
                        }

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                //store
                if (GlobalStorage.getInstance() != null) {
                    Object object = GlobalStorage.getInstance().getValue("comboPack_purchased");
                    if (object != null) {

                        CricketGameActivity.comboPack_purchased = (Boolean) object;

                    }
                }

            }

            break;
            case 2: {

                // Loads the shared menu images and the icon and coin sheets; changeFont at step 3
                // reads SMALL_ICON_GG and VIDEO_AD_MENU_ICON, so both must be loaded here first.
                MenuHandler.getInstance();

                Constants.VIDEO_AD_MENU_ICON.loadImage();

                Constants.BUTTON_BG.loadImage();
                Constants.BUTTON_BG_SELECTION.loadImage();

                Constants.NEXT.loadImage();
                Constants.REPLAY.loadImage();
                Constants.BACK.loadImage();
                Constants.HOME.loadImage();


                Constants.COIN_PACK_0.loadImage();
                Constants.COIN_PACK_1.loadImage();
                Constants.COIN_PACK_2.loadImage();
                Constants.COIN_PACK_3.loadImage();
                Constants.COIN_PACK_4.loadImage();
                Constants.COMBO_PACK.loadImage();


                Constants.REMOVE_ADS_IMG.loadImage();
                Constants.OFF_75.loadImage();
                Constants.TAPJOY_ICON.loadImage();
                Constants.FACEBOOK_ICON.loadImage();
                Constants.FREE_COINS_VIDEO_ICON.loadImage();
                Constants.REMOVE_ADS_ICON.loadImage();
                Constants.SUPER_COMBO_STRIP.loadImage();
                Constants.SUPER_COMBO_INFO.loadImage();

                Constants.INFO_BLUE_IMG.loadImage();
                Constants.BONUS_STRIP.loadImage();
                Constants.STORE_ICON.loadImage();
                Constants.TEAM_ICON.loadImage();
                Constants.TEAM_ICON_IMG.loadImage();

                Constants.MINIGAMES_IMG.loadImage();
                Constants.OFFER_CARD.loadImage();


                Constants.CROSS_IMG.loadImage();


                MenuHandler.loadFlags();

                GGHandler.getInstance();
                GTantra smallIconGT = GGHandler.SMALL_ICON_GG;
                smallIconGT.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.instance, "/ingame_images.GT"), false, "ingame_images");
                GGHandler.COIN_GG.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.instance, "/coin_anim.GT"), false, "coin_anim");
                // Collision rectangles are copied from the icon sheet into static arrays of
                // several menus: arguments (4, 0) fill the three selection-bar arrays and (18, 0)
                // to (18, 6) fill the seven last-over score slots of NextBowlerMenu.
                smallIconGT.getCollisionRect(4, 0,
                        AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY);
                smallIconGT.getCollisionRect(4, 0,
                        PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY);
                smallIconGT.getCollisionRect(4, 0,
                        BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY);
                smallIconGT.getCollisionRect(18, 0,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[0]);
                smallIconGT.getCollisionRect(18, 1,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[1]);
                smallIconGT.getCollisionRect(18, 2,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[2]);
                smallIconGT.getCollisionRect(18, 3,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[3]);
                smallIconGT.getCollisionRect(18, 4,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[4]);
                smallIconGT.getCollisionRect(18, 5,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[5]);
                smallIconGT.getCollisionRect(18, 6,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[6]);

                //Achievements

                WorldOfCricketAchievement.getInstance();


                // Achievement flags are restored from storage; when a key is missing the default
                // array is cleared in place, and when present the stored array replaces it, so its
                // length then comes from storage.
                if (GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE") == null) {
                    for (int i = 0; i < WorldOfCricketAchievement.isAchievemntAcquiry.length; i++) {
                        WorldOfCricketAchievement.isAchievemntAcquiry[i] = false;
                    }
                } else {
                    WorldOfCricketAchievement.isAchievemntAcquiry = (boolean[]) GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE");
                }

                if (GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE") == null) {
                    for (int i = 0; i < WorldOfCricketAchievement.isAchievemnt_CompleteOffline.length; i++) {
                        WorldOfCricketAchievement.isAchievemnt_CompleteOffline[i] = false;
                    }
                } else {
                    WorldOfCricketAchievement.isAchievemnt_CompleteOffline = (boolean[]) GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE");
                }

                if (GlobalStorage.getInstance().getValue("APPON_ACHIEVEMENT_CLAIMED") == null) {
                    for (int j = 0; j < WorldOfCricketAchievement.isClaimed.length; j++) {
                        WorldOfCricketAchievement.isClaimed[j] = false;
                    }
                } else {
                    WorldOfCricketAchievement.isClaimed = (boolean[]) GlobalStorage.getInstance().getValue("APPON_ACHIEVEMENT_CLAIMED");
                }
                // Each lifetime counter and the hat-trick flag keep their default value when no
                // stored value exists.
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_FOURS") != null) {
                    WorldOfCricketAchievement.TOTAL_FOURS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_FOURS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_RUNS") != null) {
                    WorldOfCricketAchievement.TOTAL_RUNS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_RUNS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_SIXES") != null) {
                    WorldOfCricketAchievement.TOTAL_SIXES = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_SIXES");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_WICKETS") != null) {
                    WorldOfCricketAchievement.TOTAL_WICKETS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_WICKETS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_WINS") != null) {
                    WorldOfCricketAchievement.TOTAL_WINS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_WINS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_HATTRICK") != null) {
                    WorldOfCricketAchievement.IS_HATTRICK = (Boolean) GlobalStorage.getInstance().getValue("APPON_HATTRICK");
                }
                // Offline achievements are synced only when the player is signed in; a failure is
                // printed and startup goes on.
                try {
                    if (CricketGameActivity.instance.isSignedIn()) {
                        WorldOfCricketAchievement.checkOfflineAchivement();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                FlurryAnalyticsData analytics = FlurryAnalyticsData.getInstance();

                // A missing user id is generated as 10 random characters and stored, so later
                // launches reuse the same id.
                if (GlobalStorage.getInstance()
                        .getValue("APPON_WOC_userID") != null) {
                    analytics.userID = (String) GlobalStorage.getInstance().getValue(
                            "APPON_WOC_userID");
                } else {
                    analytics.userID = FlurryAnalyticsData.randomString(10);
                    GlobalStorage.getInstance().addValue("" + analytics.userID,
                            "APPON_WOC_userID");
                }

                // The country code is read once from the default locale and stored; a null or
                // blank country, or an exception, stores default instead.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_CountryCode") != null) {
                    analytics.localeInformation = (String) GlobalStorage.getInstance()
                            .getValue("APPON_WOC_CountryCode");
                } else {
                    String country;
                    try {
                        country = Locale.getDefault().getCountry();
                        if (country == null || country.trim().length() == 0) {
                            analytics.localeInformation = "default";

                        } else {
                            analytics.localeInformation = country;

                        }
                    } catch (Exception e) {
                        analytics.localeInformation = "default";
                    }
                    GlobalStorage
                            .getInstance()
                            .addValue(
                                    "" + analytics.localeInformation,
                                    "APPON_WOC_CountryCode");
                }

                // The day timing values are stored as strings; any parse or cast failure inside
                // this try skips the rest of the block silently.
                try {
                    if (GlobalStorage.getInstance().getValue(
                            "APPON_WOC_physicalDay") != null) {
                        // A non-numeric stored day throws here, which skips the timing restore
                        // below.
                        Integer.parseInt((String) GlobalStorage
                                .getInstance()
                                .getValue("APPON_WOC_physicalDay"));
                    }

                    if (GlobalStorage.getInstance().getValue(
                            "APPON_WOC_physicalDayInMill") != null) {

                        // With a stored start day, lastSeenTime is parsed from storage, which
                        // throws if that key is missing, and then replaced by the current time;
                        // both values are written back after this branch.
                        analytics.startingDayTime = Long.parseLong((String) GlobalStorage
                                .getInstance().getValue(
                                        "APPON_WOC_physicalDayInMill"));
                        analytics.lastSeenTime = Long
                                .parseLong((String) GlobalStorage
                                        .getInstance()
                                        .getValue(
                                                "APPON_WOC_lastSeenInMill"));
                        analytics.lastSeenTime = System
                                .currentTimeMillis();

                    } else {
                        // On the first run the start day and the last-seen time both become the
                        // current time.
                        analytics.lastSeenTime = analytics.startingDayTime = System
                                .currentTimeMillis();
                    }
                    GlobalStorage.getInstance().addValue(
                            "" + analytics.startingDayTime,
                            "APPON_WOC_physicalDayInMill");
                    GlobalStorage.getInstance().addValue(
                            "" + analytics.lastSeenTime,
                            "APPON_WOC_lastSeenInMill");

                } catch (Exception e) {
                }

                // These parses sit outside any try, so a non-numeric stored value throws out of
                // this loading step.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_purchaseCount") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_purchaseCount"));
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_renameCount") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_renameCount"));
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_ballCount") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_ballCount"));
                }

                // The stored match count is sanity checked once: a value below -1 or above 10000
                // becomes 100, so a stored 25000 turns into 100, and the check key is then stored
                // so later launches skip this. With no stored count, it starts at -1 and the check
                // key is stored at once.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_matchesPlayed") != null) {
                    analytics.matchesPlayed = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_matchesPlayed"));
                    // one-time sanity check of the stored match count
                    if (GlobalStorage
                            .getInstance()
                            .getValue(
                                    "APPON_WOC_isMatchesCountChecked") == null) {
                        if (analytics.matchesPlayed < -1
                                || analytics.matchesPlayed > 10000) {
                            analytics.matchesPlayed = 100;
                        }
                        GlobalStorage
                                .getInstance()
                                .addValue(
                                        "checked",
                                        "APPON_WOC_isMatchesCountChecked");
                    }

                } else {
                    GlobalStorage
                            .getInstance()
                            .addValue(
                                    "checked",
                                    "APPON_WOC_isMatchesCountChecked");
                    analytics.matchesPlayed = -1;
                }

                // The lifetime fours, sixes, innings, wins and losses default to 0 when no value
                // is stored.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_totalFours") != null) {
                    analytics.totalFours = Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_totalFours"));
                } else {
                    analytics.totalFours = 0;
                }
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_totalSix") != null) {
                    analytics.totalSix = Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_totalSix"));
                } else {
                    analytics.totalSix = 0;
                }
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_lifetimeInnings") != null) {
                    analytics.lifetimeInnings = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_lifetimeInnings"));
                } else {
                    analytics.lifetimeInnings = 0;
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_lifetimeWon") != null) {
                    analytics.lifetimeWon = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_lifetimeWon"));
                } else {
                    analytics.lifetimeWon = 0;
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_lifetimeLost") != null) {
                    analytics.lifetimeLost = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_lifetimeLost"));
                } else {
                    analytics.lifetimeLost = 0;
                }

                // A missing launch date is formatted from startingDayTime as month, day and year,
                // and the date is stored again either way.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_launchingDate") != null) {
                    analytics.gameStartingDate = (String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_launchingDate");
                } else {
                    DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                    analytics.gameStartingDate = df
                            .format(new Date(analytics.startingDayTime));
                }

                GlobalStorage.getInstance().addValue(
                        analytics.gameStartingDate,
                        "APPON_WOC_launchingDate");

                // The launch counter grows by one each time this step runs and is stored back, so
                // a stored 4 becomes 5; with nothing stored it starts at 1.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_launchCount") != null) {
                    analytics.launchCounter = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_launchCount")) + 1;

                } else {
                    analytics.launchCounter = 1;
                }

                GlobalStorage.getInstance().addValue(
                        "" + analytics.launchCounter,
                        "APPON_WOC_launchCount");

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_upgradeSequence") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_upgradeSequence"));
                }

                FlurryAnalyticsData.randomString(6);
                boolean isRemovePanelOpen = Constants.RemovePanel_OPEN;


                // A known device id is set as the user id on the analytics services and the
                // existing server profile is requested, with handlers 13 and 14; otherwise a new
                // profile is created, using ProfileResponseHandler on success and handler 15 on
                // error.
                UserProfile userProfile = ServerConstant.USER_PROFILE;
                if (userProfile.deviceid != null && userProfile.deviceid.length() > 0 && !userProfile.deviceid.equalsIgnoreCase("")) {
                    Singular.setCustomUserId(userProfile.deviceid);

                    try {
                        CricketGameActivity.instance.mFirebaseAnalytics.setUserId(userProfile.deviceid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    RestHelper restHelper = RestHelper.getInst();
                    ServerResponseHandler onSuccess = new ServerResponseHandler(13);
                    ServerResponseHandler onError = new ServerResponseHandler(14);
                    restHelper.executeJson("https://services.example", RestHelper.json_object(1),
                            "/api/client/profile/GetProfile.php", onSuccess, onError);
                } else {
                    RestHelper restHelper = RestHelper.getInst();
                    ProfileResponseHandler onSuccess = new ProfileResponseHandler(this, 1);
                    ServerResponseHandler onError = new ServerResponseHandler(15);
                    restHelper.executeJson("https://services.example", RestHelper.json_object(0),
                            "/api/client/profile/CreateProfile.php", onSuccess, onError);
                }
            }

            break;
            case 3: {
                // Needs localizedText from step 1 and the icon sheet from step 2, which is why
                // fonts load at step 3.
                changeFont(localizedText.eventId);
            }

            break;
            case 4: {

                GGHandler.getInstance();
            }
            break;
            case 5: {

                AnimHandler.getInstance();
                // Coin and star groups load their clips for animation data and their modules for
                // images, and both are loaded and ported at ImagePack.perY minus 100 truncated to
                // an int, so a perY of 150.7 gives 50.
                try {
                    AnimHandler.COIN_SWIPE_ANIM_GROUP = ENAnimationGroup.loadAnimationGroup(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/coin_animation.clips"));
                    ImagePack coinImagePack = new ImagePack(0);
                    byte[] coinModules = GTantra.getFileByteData(WorldOfCricketActivity.activity,
                            "/coin_animation.modules");
                    float coinLoadScale = (int) (ImagePack.perY - 100.0F);
                    coinImagePack.load(coinModules, coinLoadScale, coinLoadScale);
                    ENAnimationGroup coinGroup = AnimHandler.COIN_SWIPE_ANIM_GROUP;
                    coinGroup.imagePack = coinImagePack;
                    float coinPortScale = (int) (ImagePack.perY - 100.0F);
                    coinGroup.port(coinPortScale, coinPortScale);

                    AnimHandler.STARS_ANIM_GROUP = ENAnimationGroup.loadAnimationGroup(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/stars.clips"));
                    EffectManager effectManager = EffectManager.getInst();
                    // The stars group's animation 9 is taken as the upgrade success effect at 15
                    // frames per second before the group's image pack is attached.
                    effectManager.upgradeSucessFullAnim = AnimHandler.STARS_ANIM_GROUP.getAnimation(9);
                    effectManager.upgradeSucessFullAnim.setAnimationFps(15);
                    ImagePack starsImagePack = new ImagePack(0);
                    byte[] starsModules = GTantra.getFileByteData(WorldOfCricketActivity.activity,
                            "/stars.modules");
                    float starsLoadScale = (int) (ImagePack.perY - 100.0F);
                    starsImagePack.load(starsModules, starsLoadScale, starsLoadScale);
                    ENAnimationGroup starsGroup = AnimHandler.STARS_ANIM_GROUP;
                    starsGroup.imagePack = starsImagePack;
                    float starsPortScale = (int) (ImagePack.perY - 100.0F);
                    starsGroup.port(starsPortScale, starsPortScale);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AnimHandler.loadCanvasAnimGroup(1);
                AnimHandler.loadCanvasAnimGroup(2);
                AnimHandler.loadCanvasAnimGroup(10);

                FtueManager ftueManager = FtueManager.getInstance();
                Constants.FTUE_COACH.loadImage();
                Constants.FTUE_DIRECTION_SELECTION.loadImage();
                Constants.FTUE_DIRECTION_SELECTION_FLIP.loadImage();
                Constants.FTUE_FIELD_DIAL.loadImage();
                AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(8);
                ftueManager.handAnimUp = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
                // The bold font is set as the miniframework's font resource before the FTUE popup
                // container is loaded, and control 1 of that popup then gets a start animation
                // timer of 200.
                ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                try {
                    ftueManager.popupContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/ftuePopup.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    com.garlevel.miniframework.Util.findControl(ftueManager.popupContainer, 1).startAnimation.maxTimer = 200.0F;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            break;
            case 6: {
                // Builds the tournament data, then canvas menus 0 to 20 inclusive, 21 menus, all
                // within this single frame.
                TournamentDiseigner.loadWorldCupTournament();
                for (int menuIndex = 0; menuIndex <= 20; menuIndex++) {
                    MenuHandler.loadCanvasMenu(menuIndex);
                }
            }
            break;
            case 7: {
                // Sound groups 0 to 4 load here and 5 to 7 at step 8, splitting the sound loading
                // over two frames.
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 0);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 1);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 2);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 3);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 4);
            }
            break;
            case 8: {
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 5);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 6);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 7);
                MenuHandler.getInstance();
                // The permanent menus load last, after the sounds, at step 8.
                MenuHandler.loadPermenentMenu();
            }

            break;
            default:
                break;
        }

    }



	// Loads the menu resources one step per call; step 75 finishes and switches state.
	public final void loadMenu() {
		switch (menuLoadingCount) {

		// Step 0 frees the in-game resources; an exception is swallowed and printed only in
		// multiplayer mode, and the step advances either way.
		case 0:
			try {
				unLoadGame();
			} catch (Exception e) {
				if (MultiplayerHandler.getInstance().multiplayer_mode) {
					e.printStackTrace();
				}
			}
			menuLoadingCount++;
			break;

		// Steps 1 to 12 and 15 to 21 only make sure the handler singletons exist, each still using
		// one frame.
		case 1: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 2: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 3: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 4: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 5: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 6: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 7: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 8: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 9: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 10: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 11: {
			GGHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 12: {
			AnimHandler.getInstance();
			menuLoadingCount++;
		}
		break;
		case 13: {
			// Canvas animation groups 1 and 2 load at steps 13 and 14, group 10 at step 22.
			AnimHandler.getInstance().loadCanvasAnimGroup(1);
			menuLoadingCount++;
		}
		break;
		case 14: {
			AnimHandler.getInstance().loadCanvasAnimGroup(2);
			menuLoadingCount++;
		}
		break;
		case 15:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 16:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 17:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 18:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 19:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 20:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 21:
			AnimHandler.getInstance();
			menuLoadingCount++;
			break;
		case 22:
			// A save requested by the result menu happens here, once, and the request flag is
			// cleared so it does not repeat.
			if(Constants.saveEnabledFromResultMenu){
				Constants.saveGameNormally();
				Constants.saveEnabledFromResultMenu = false;
			}
			AnimHandler.getInstance().loadCanvasAnimGroup(10);
			menuLoadingCount++;
			break;
		case 23:
			// Steps 23 to 43 load canvas menus 0 to 20, one per frame; step n loads menu n - 23,
			// so step 30 loads menu 7.
			MenuHandler.loadCanvasMenu(0);
			menuLoadingCount++;
			break;
		case 24:
			MenuHandler.loadCanvasMenu(1);
			menuLoadingCount++;
			break;
		case 25:
			MenuHandler.loadCanvasMenu(2);
			menuLoadingCount++;
			break;
		case 26:
			MenuHandler.loadCanvasMenu(3);
			menuLoadingCount++;
			break;
		case 27:
			MenuHandler.loadCanvasMenu(4);
			menuLoadingCount++;
			break;
		case 28:
			MenuHandler.loadCanvasMenu(5);
			menuLoadingCount++;
			break;
		case 29:
			MenuHandler.loadCanvasMenu(6);
			menuLoadingCount++;
			break;
		case 30:
			MenuHandler.loadCanvasMenu(7);
			menuLoadingCount++;
			break;
		case 31:
			MenuHandler.loadCanvasMenu(8);
			menuLoadingCount++;
			break;
		case 32:
			MenuHandler.loadCanvasMenu(9);
			menuLoadingCount++;
			break;
		case 33:
			MenuHandler.loadCanvasMenu(10);
			menuLoadingCount++;
			break;
		case 34:
			MenuHandler.loadCanvasMenu(11);
			menuLoadingCount++;
			break;
		case 35:
			MenuHandler.loadCanvasMenu(12);
			menuLoadingCount++;
			break;
		case 36:
			MenuHandler.loadCanvasMenu(13);
			menuLoadingCount++;
			break;
		case 37:
			MenuHandler.loadCanvasMenu(14);
			menuLoadingCount++;
			break;
		case 38:
			MenuHandler.loadCanvasMenu(15);
			menuLoadingCount++;
			break;
		case 39:
			MenuHandler.loadCanvasMenu(16);
			menuLoadingCount++;
			break;
		case 40:
			MenuHandler.loadCanvasMenu(17);
			menuLoadingCount++;
			break;
		case 41:
			MenuHandler.loadCanvasMenu(18);
			menuLoadingCount++;
			break;
		case 42:
			MenuHandler.loadCanvasMenu(19);
			menuLoadingCount++;
			break;
		case 43:
			MenuHandler.loadCanvasMenu(20);
			menuLoadingCount++;
			break;
		// Step 75 is reached only after the default case has counted through 44 to 74, which gives
		// 31 frames with no loading after step 43.
		case 75:
			TournamentDiseigner.loadWorldCupTournament();
			// Reset at the start of the final step so the next menu load begins at step 0 again.
			menuLoadingCount = 0;
			Constants.LOADING_CIRCLE.loadImage();
			Constants.LOADING_SQUARE.loadImage();
			// State 2 is always entered first, so its entry logic (ad check, sound and MenuHandler
			// reset) runs even when another state follows at once.
			setWorldOfCricketCanvasState(2);

			MenuHandler.getInstance();

			if (nextStateToSetAfterLoad != -1) {
				// For 26, the versus screen is reset and multiplayer mode set up before the
				// switch.
				if (nextStateToSetAfterLoad == 26) {
					VersusMultiplayerScreen.getInstance().resetVerSesMode();
					MultiplayerHandler.getInstance().setMultiplayer_mode();
				}

				// For 27, multiplayer mode is forced on, the current tour dropped and the ad task
				// with code 8 posted to the UI handler.
				if (nextStateToSetAfterLoad == 27) {
					MultiplayerHandler.getInstance().multiplayer_mode = true;
					WorldOfCricketEngine.getInstance().currentTour = null;
					CricketGameActivity.handler.post(new AppOnAds1(8));
				}
				// The pending state is consumed here so it applies to one menu load only.
				setWorldOfCricketCanvasState(nextStateToSetAfterLoad);
				nextStateToSetAfterLoad = -1;
			}

		break;

		// Any step without its own case, including 44 to 74, only advances the counter.
		default:
			menuLoadingCount++;
			break;
		}
	}

	/**
	 * Reloads the string table only when eventId differs from the language already loaded;
	 * synchronized on the canvas so two reloads cannot interleave on the shared vector.
	 */
	public final synchronized void loadexcelSheet() {
		if (localizedText.eventId == lastReadLanguage) {
			return;
		}
		this.loadText = new LoadText();
		// The table is emptied before loading; if loading throws, lastReadLanguage is left
		// unchanged so the next call tries again, while StringConstant is still rebuilt from
		// whatever was read.
		vector.removeAllElements();
		try {
			this.loadText.loadText(vector, "textfile", localizedText.eventId);
			lastReadLanguage = localizedText.eventId;

			getTextAtId(194);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after every load attempt, so the cached strings follow the table's new contents.
		StringConstant.reLoadText();
	}


	/**
	 * Builds localizedText once, from the stored language index and the langfile list, then
	 * applies the first-language fallback, sets the language flags and loads the matching string
	 * table.
	 */
	public final void loadlocalization() {
		if (localizedText == null) {
			LocalizedText event = new LocalizedText();
			// Index 0 is used when no language index is stored.
			event.eventId = 0;
			Vector languages = new Vector();
			event.source = languages;
			if (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED") != null) {
				Constants.WOC_LANGUAGE_SELECTED = (Boolean) (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_SELECTED"));
			}
			if (GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index") != null) {
				event.eventId = (Integer) GlobalStorage.getInstance().getValue("WOC_LANGUAGE_Index");
			}

			// The language list always loads with index 0, independent of the language that was
			// chosen.
			new LoadText().loadText(languages, "langfile", 0);
			// Assigned only after the list has loaded, so an exception from loading leaves
			// localizedText null and the next call builds it again.
			localizedText = event;
		}

		// Falls back to the first language when none was chosen or localization is off.
		if (!Constants.WOC_LANGUAGE_SELECTED || !LanguageMenu.isLocalizationEnabeled()) {
			localizedText.languageSelected(0);
		}

		// Every listed index calls disableLanguage; 1 also sets Hindi_Selected and 4
		// Marathi_Selected, and this switch only ever sets those flags.
		switch (localizedText.eventId) {
		case 0:
			LocalizedText.disableLanguage();
			break;
		case 1:
			LocalizedText.disableLanguage();
			Constants.Hindi_Selected = true;
			break;
		case 2:
			LocalizedText.disableLanguage();
			break;
		case 3:
			LocalizedText.disableLanguage();
			break;
		case 4:
			LocalizedText.disableLanguage();
			Constants.Marathi_Selected = true;
			break;
		case 5:
			LocalizedText.disableLanguage();
			break;
		case 6:
			LocalizedText.disableLanguage();
			break;
		default:
			break;
		}
		// Called last, so the string table matches eventId after any fallback applied above.
		loadexcelSheet();
	}


    /**
     * Draws the current state's screen, then, in fixed order, the wallet coin HUD, the FTUE guide,
     * the sponsor ad and the debug text, so later overlays cover earlier ones; paint does not take
     * lckObject.
     */
    public final void paint(Canvas canvas, Paint paint) {
        switch (worldOfCricketCanvasState) {

            case 0:
                // The logo is loaded here if its image is null, so state 0 can draw before step 0
                // of loadAtLogo has run.
                if (Constants.APPON_LOGO.getImage() == null) {
                    Constants.APPON_LOGO.loadImage();
                }
                // The height is passed as a float so the (x, y, w, h, color) overload is chosen;
                // with all-int arguments Java picks the (x, w, h, alpha, color) one.
                GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, (float) Constants.SCREEN_HEIGHT, 0xFFFFFFFF, canvas, paint);
                // Centres the logo: with a 1280-wide screen and a 400-wide logo, x = (1280 - 400)
                // >> 1 = 440.
                GraphicsUtil.drawBitmap((Constants.SCREEN_WIDTH - Constants.APPON_LOGO.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.APPON_LOGO.getHeight()) >> 1, 0, Constants.APPON_LOGO.getImage(), canvas, paint);
                break;
            case 1: {
                LanguageMenu languageMenu = LanguageMenu.getInstance();
                WorldOfCricketMainMenu.getInstance().paint(canvas, paint);
                // The dim over the main menu uses alpha 200 while loadedAtFirst is set and 150
                // otherwise.
                if (languageMenu.loadedAtFirst) {
                    Tinter.getInstance().paintAplha(200, canvas, paint);
                } else {
                    Tinter.getInstance().paintAplha(150, canvas, paint);
                }
                MenuHandler.getInstance().languageMenuContainer.paintUI(canvas, paint);
                break;
            }
            case 2:
                WorldOfCricketMainMenu.getInstance().paint(canvas, paint);
                // The free-coin video button is drawn only after the main menu's delay has reached
                // 0.
                if (WorldOfCricketMainMenu.getInstance().currentDelay == 0) {
                    FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                }
                
                PurchasedPopup.getPurchasePopupInstance().paint(canvas, paint);
                // Upsell panels need delay 0, at least two matches and ONE_TIME false; the
                // remove-ads panel wins when its flags allow, otherwise an even SHOW_COUNT shows
                // the make-pro panel and an odd one the combo pack, each only while not bought,
                // not clicked and none of the three *_OPEN flags is set.
                if(WorldOfCricketMainMenu.getInstance().currentDelay == 0)
                {
                	
                if(CricketGameActivity.total_match_count >=2)
                {
                	
                if(!Constants.ONE_TIME)
                {
                	
                	if(print){
                	print=false;
                }
				
                if (!PurchasedPopup.getPurchasePopupInstance().isRemoveAdClick && AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS && !CricketGameActivity.premiumVesion)
				{
					
					
					// Drawing a panel sets its isXxxOpen flag, which the touch handlers then
					// require before routing touches to that same panel.
					Constants.isRemovePanelOpen=true;
					Tinter.getInstance().paintAplha(180, canvas,Tinter.getInstance().normalPaint);
					Analytics.getInstance21().paint(canvas, paint);
				
                }
                else if (((Constants.SHOW_COUNT%2)==0) && !WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED && !PurchasedPopup.getPurchasePopupInstance().isMakeAllPlayerPro && 
                		 !Constants.MaxProComboPanelOpen_OPEN && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN) {
					
                	Constants.isMaxProComboPanelOpen=true;
                	
                	AppOnAds2.getInstanceOne();
					Tinter.getInstance().paintAplha(180, canvas,Tinter.getInstance().normalPaint);
					MenuHandler.getInstance().makeProContainer.paintUI(canvas, paint);

					
				}
				else if(((Constants.SHOW_COUNT%2)==1) && !CricketGameActivity.comboPack_purchased && !PurchasedPopup.getPurchasePopupInstance().isSuperpackClick &&
						
						!Constants.MaxProComboPanelOpen_OPEN && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN)
				{
					
					
					Constants.isSuperSaverComboPanelOpen=true;	
					Tinter.getInstance().paintAplha(180, canvas,Tinter.getInstance().normalPaint);
					Analytics.getInstance20();
					MenuHandler.getInstance().comboPackPurchseMenuContainer.paintUI(canvas, paint);
						
				}}
                
                }
                }
                break;
            case 19:
                BowlerSideSelect.getInstance().paint(canvas, paint);
                break;
            case 3:
                WorldOfCricketEngine.getInstance().paintMyGameEngine(canvas, paint);
                break;
            case 4:
                // States 4 and 5 both draw the loading screen; rotateLoadingImage adds the tip box
                // only when the state is not 5.
                rotateLoadingImage(canvas, paint);
                break;
            case 5:
                rotateLoadingImage(canvas, paint);
                break;
            case 20: {
                MatchSeriesVictoryMenu victoryMenu = MatchSeriesVictoryMenu.getInstance();
                BowlerSideSelect.getInstance().paint(canvas, paint);
                Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);
                MenuHandler.getInstance().matchSeriesVictoryMenuContainer.paintUI(canvas, paint);
                // Confetti plays while the user won and blasts remain; once every start animation
                // is over, paint itself closes the menu through OnBackPressed.
                if (victoryMenu.isUserWon && !ConflityBlast.getInstace().isAllBlastPainted()) {
                    ConflityBlast.getInstace().paint(canvas, paint);
                }
                if (victoryMenu.isAllStartAnimOver) {
                    victoryMenu.OnBackPressed();
                }
                break;
            }
            case 6: {
                MatchSettingMenu matchSettingMenu = MatchSettingMenu.getInstance();
                // Here the background is placed at the screen centre with anchor 80, while most
                // other states pass anchor 0 with a computed top-left corner.
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1,
                        80,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().matchSettingMenuContainer.paintUI(canvas, paint);
                matchSettingMenu.leftButton.paint(canvas, paint);
                matchSettingMenu.rightButton.paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                break;
            }
            case 9: {
                TeamSelection teamSelection = TeamSelection.getInstance();
                // Subtraction binds tighter than the shift, so SCREEN_WIDTH - width >> 1 means
                // (SCREEN_WIDTH - width) >> 1 and centres the image; 1280 - 1024 >> 1 gives 128.
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().teamSelectionMenuContainer.paintUI(canvas, paint);
                teamSelection.leftButton.paint(canvas, paint);
                teamSelection.rightButton.paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                TeamPlayerButton.getTeamPlayerButton().paint(canvas, paint);
                break;
            }
            case 7: {
                SingleTeamSelection singleTeamSelection = SingleTeamSelection.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().singleTeamSelectionMenuContainer.paintUI(canvas, paint);
                singleTeamSelection.leftButton.paint(canvas, paint);
                singleTeamSelection.rightButton.paint(canvas, paint);
                break;
            }
            case 8: {
                FixtureMenu fixtureMenu = FixtureMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().fixtureMenuContainer.paintUI(canvas, paint);
                fixtureMenu.leftButton.paint(canvas, paint);
                break;
            }
            case 10:
                TossMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().tossMenuContainer.paintUI(canvas, paint);
                break;
            case 11:
                WonTossMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().wonTossMenuContainer.paintUI(canvas, paint);
                break;
            case 12:
                LossTossMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().lossTossMenuContainer.paintUI(canvas, paint);
                break;
            case 13: {
                ChallengeMenuMainMode challengeMainMode = ChallengeMenuMainMode.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().challengesMenuMainModeContainer.paintUI(canvas, paint);
                challengeMainMode.leftButton.paint(canvas, paint);
                // swipe hint hand until the player has dragged once
                if (!challengeMainMode.isDragHappened && !isChallengeHelpOver) {
                    canvas.save();
                    // The hand is offset by a quarter of handWidth on x. For y, handY + handHeight
                    // - handHeight >> 2 keeps three quarters of the height, so a handHeight of 80
                    // adds 60.
                    int handX = challengeMainMode.handX + (challengeMainMode.handWidth >> 2);
                    int handY = challengeMainMode.handY + challengeMainMode.handHeight - (challengeMainMode.handHeight >> 2);
                    // A rotation of 0 leaves the hand unrotated; save and restore return the
                    // canvas matrix to its earlier state for the drawing that follows.
                    canvas.rotate(0, handX, handY);
                    challengeMainMode.handAnimUp.render(canvas, handX, handY, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                    canvas.restore();
                }
                break;
            }
            case 14: {
                ChallengeMenuSubMode challengeSubMode = ChallengeMenuSubMode.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().challengesMenuSubModeContainer.paintUI(canvas, paint);
                challengeSubMode.leftButton.paint(canvas, paint);
                break;
            }
            case 15:
                // Painting state 15 sets COINPRESSED on every frame it is drawn.
                WatchVideoGetExtraBall.getInstance().COINPRESSED = true;
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1,
                        80,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().worldCupMatchScreenContainer.paintUI(canvas, paint);
                break;
            case 16: {
                StandingsMenu standingsMenu = StandingsMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().standingMenuContainer.paintUI(canvas, paint);
                standingsMenu.leftButton.paint(canvas, paint);
                break;
            }
            case 17:
                ConfirmationPopup.getInstance();
                WorldOfCricketMainMenu.getInstance().paint(canvas, paint);
                MenuHandler.getInstance().confirmationPopup.paintUI(canvas, paint);
                break;
            case 27:
                VersusMultiplayerScreen.getInstance().paint(canvas, paint);
                break;
            case 54:
                // the menu background first, as the other menu screens draw it (the team choose menu is see-through)
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1, Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1, 0, Constants.MENU_BG.getImage(), canvas, paint);
                TeamChooseMenu.getInstance().paint(canvas, paint);
                break;
            case 55:
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1, Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1, 0, Constants.MENU_BG.getImage(), canvas, paint);
                TeamChooseMenu.getInstance().paint(canvas, paint);
                AlertPopupMenu.getInstance();
                MenuHandler.getInstance().alertpopupMenuContainer.paintUI(canvas, paint);
                break;
            case 18: {
                TournamentSelectionMode tournamentSelection = TournamentSelectionMode.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().tournamentSelectionContainer.paintUI(canvas, paint);
                tournamentSelection.leftButton.paint(canvas, paint);
                break;
            }
                case 25: {
                TournamentWinLooseMenu winLooseMenu = TournamentWinLooseMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1,
                        80,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                // A win draws a light tint, confetti until all blasts are done and, after the
                // start animations, a chakra behind the trophy; a loss draws a different tint and
                // only the menu.
                if (winLooseMenu.isWon) {
                    Tinter.getInstance().paintAplhaWithColor(-1442441418, canvas, Tinter.getInstance().normalPaint);
                    if (!ConflityBlast.getInstace().isAllBlastPainted()) {
                        ConflityBlast.getInstace().paint(canvas, paint);
                    }
                    if (winLooseMenu.isAllStartAnimOver) {
                        // rotating chakra behind the trophy
                        Control trophyControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 3);
                        // The trophy height is rescaled by flagPer from trophy 0's image, and the
                        // chakra is centred on it vertically: y = trophy top + (trophyHeight -
                        // chakraHeight) / 2, so 300 and 200 give the top plus 50.
                        int trophyHeight = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(0).getHeight(), winLooseMenu.flagPer);
                        TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getHeight();
                        int chakraY = com.garlevel.miniframework.Util.getActualY(trophyControl) + (trophyHeight - Constants.CHAKRA.getHeight() >> 1);
                        GraphicsUtil.paintRoatateImage(canvas, Constants.CHAKRA.getImage(),
                                Constants.SCREEN_WIDTH - Constants.CHAKRA.getWidth() >> 1, chakraY, winLooseMenu.angle,
                                Tinter.getInstance().hdPaint);
                        // The chakra turns 4 degrees per frame and wraps at 360, so 356 plus 4
                        // gives 360 and resets to 0.
                        if ((winLooseMenu.angle += 4) >= 360) {
                            winLooseMenu.angle = 0;
                        }
                    }
                    MenuHandler.getInstance().tournamentWinLooseMenuContainer.paintUI(canvas, paint);
                } else {
                    Tinter.getInstance().paintAplhaWithColor(-1440546816, canvas, Tinter.getInstance().normalPaint);
                    MenuHandler.getInstance().tournamentWinLooseMenuContainer.paintUI(canvas, paint);
                }
                // A win moves on to state 15 once the coin effect has started, confetti is done,
                // start animations are over and the wallet's coin animation has ended; a loss
                // moves on after start animations end and 3000 ms have passed since holdTime.
                if (winLooseMenu.isWon
                        ? winLooseMenu.ispLayingCoinEffect && ConflityBlast.getInstace().isAllBlastPainted()
                        && winLooseMenu.isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver()
                        : winLooseMenu.isAllStartAnimOver
                        && System.currentTimeMillis() - winLooseMenu.holdTime > 3000L) {
                    setWorldOfCricketCanvasState(15);
                }
                break;
            }
            case 22: {
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                DailyRewardsMenu dailyRewardsMenu = DailyRewardsMenu.getInstance();
                MenuHandler.getInstance().dailyRewardsContainer.paintUI(canvas, paint);
                // Once the reward coins are added and the wallet animation finishes, this returns
                // to state 2 with isFromLogo set, so that return does not load an interstitial.
                if (dailyRewardsMenu.coinsAdded && WalletHud.getInstance().isCoinAnimOver()) {
                    isFromLogo = true;
                    setWorldOfCricketCanvasState(2);
                }

                break;
            }
            case 21:
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                InAppPurchaseMenu.getInstance().paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                break;
            case 57:
                WorldOfCricketMainMenu.getInstance().paint(canvas, paint);
                PurchasedPopup.getPurchasePopupInstance().paint(canvas, paint);
                break;
            case 23: {
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);

                // The upgrade menu draws over the list that opened it: TeamChooseMenu when the
                // previous state was 54, otherwise AllTeamUpgradeMenu.
                if(worldOfCricketCanvasPreveousState == 54)
                {
                    TeamChooseMenu.getInstance().paint(canvas, paint);

                }else
                {
                    AllTeamUpgradeMenu.getInstance().paint(canvas, paint);
                }
                UpgradeMenu.getInstance().paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);

            }
            break;
            case 24: {
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                AllTeamUpgradeMenu.getInstance().paint(canvas, paint);

            }
            break;
            case 26: {
                PlayerProfileScreen profileScreen = PlayerProfileScreen.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().playerProfileMenuContainer.paintUI(canvas, paint);
                profileScreen.leftButton.paint(canvas, paint);
                profileScreen.rightButton.paint(canvas, paint);
                // The lobby input dialog is posted to the UI handler on each frame where
                // dialogShown is set and alertDialog is still null.
                if (profileScreen.dialogShown && profileScreen.alertDialog == null) {
                    CricketGameActivity.handler.post(new LobbyInputDialog(profileScreen, 1));
                }
                // The share strip sits 24 scaled pixels below the share container, and the caption
                // box comes from the share collision array offset by shareX and that y.
                int shareY = profileScreen.shareContainerY + profileScreen.shareContainerH
                        + com.garlevel.miniframework.Util.getScaleValue(24, Constants.yScale);
                ((ENAnimation) WorldOfCricketMainMenu.getInstance().hotControl)
                        .paintFrame(canvas, profileScreen.shareX, shareY,
                        (ENAnimationGroup) WorldOfCricketMainMenu.getInstance().requestQueue, paint, 0);
                Constants.ARIAL_B.setColor(33);
                int[] shareCollision = AnimHandler.PLAYER_PROFILE_SCREEN_SHARE_COLLISION_ARRAY;
                Constants.ARIAL_B.drawPage(canvas, StringConstant.Liked_the_game, shareCollision[0] + profileScreen.shareX,
                        shareY + shareCollision[1], shareCollision[2], shareCollision[3], 272);
                WalletHud.getInstance().paintCoinControl(canvas, paint);
                WalletHud.getInstance().paintTropyControl(canvas, paint);
                TeamPlayerButton.getTeamPlayerButton().paint(canvas, paint);
                break;
            }
            default:
                break;
        }


        //coins Animations
        if(WalletHud.handleWalletHud()){
            if(!WalletHud.getInstance().isCoinControlSelected){
                WalletHud.getInstance().paintCoinControl(canvas,paint);
                }else{
                canvas.save();
                canvas.scale(1.1f,1.1f,Constants.COIN_HUD_X + (Constants.COIN_HUD_WIDTH >> 1),Constants.COIN_HUD_VERTICLE_PADDING + (Constants.COIN_HUD_HEIGHT >> 1));
                WalletHud.getInstance().paintCoinControl(canvas,paint);
                canvas.restore();
            }
        }

        //ftue rendering
        if(FtueManager.getInstance().isFtueOn()){
            // The FTUE overlay is skipped on states 0 and 4; isFtuePainting is cleared every frame
            // and set again only by branches that draw, and the touch handlers read it to decide
            // whether the FTUE took a touch.
            FtueManager ftueMan = FtueManager.getInstance();
            ftueMan.isFtuePainting = false;
            if(ftueMan.isFtueOn){
                if(WorldOfCricketCanvas.worldOfCricketCanvasState != 0 && WorldOfCricketCanvas.worldOfCricketCanvasState != 4){
                    // Nothing is drawn while both block coordinates are -1.
                    if(ftueMan.ftueBlockX != -1 || ftueMan.ftueBlockY != -1){
                        // A held step draws hand 5 and, with showReversRect, the darkened cut-out,
                        // and enables FTUE input; a release inside the block then clears the hold
                        // without advancing currentFtueState.
                        if(ftueMan.doNotIncrementFtueState){
                            if(ftueMan.showReversRect){
                                GraphicsUtil.fillReverseRectangles(ftueMan.ftueBlockX, ftueMan.ftueBlockY, ftueMan.ftueBlockWidth, ftueMan.ftueBlockHeight, canvas, paint);
                            }
                        	ftueMan.paintHandAnim(5, canvas, paint);
                            ftueMan.isFtuePainting = true;
                            ftueMan.isFtueInputEnable = true;
                        }else{
                            int state = ftueMan.currentFtueState;
                            FtueMessege message = ftueMan.ftueMessegepopup;
                            // Each FTUE step picks its cut-out, hand animation (0, 1 or 5) and
                            // message or popup; steps without a case leave isFtuePainting false,
                            // so touches pass through to the screen below.
                            switch (state) {
                                default:
                                    ftueMan.isFtuePainting = false;
                                    break;
                                case 13:
                                    GraphicsUtil.fillReverseRectangles(ftueMan.ftueBlockX, ftueMan.ftueBlockY, ftueMan.ftueBlockWidth, ftueMan.ftueBlockHeight, canvas, paint);
                                    ftueMan.paintHandAnim(5, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 14:
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 15:
                                    ftueMan.paintHandAnim(5, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 0:
                                case 3:
                                    GraphicsUtil.fillReverseRectangles(ftueMan.ftueBlockX, ftueMan.ftueBlockY, ftueMan.ftueBlockWidth, ftueMan.ftueBlockHeight, canvas, paint);
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 1:
                                case 2:
                                case 4:
                                case 5:
                                case 12:
                                    ftueMan.paintHandAnim(0, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 6:
                                case 7:
                                case 11:
                                    // Popup steps count as painting only while the popup is
                                    // visible.
                                    if (ftueMan.isShowingPopup) {
                                        ftueMan.popupContainer.paintUI(canvas, paint);
                                        ftueMan.isFtuePainting = true;
                                    }
                                    break;
                                case 8:
                                case 9:
                                case 10:
                                    message.paintFtueMessge(canvas, paint);
                                    ftueMan.paintHandAnim(0, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 16:
                                    if (ftueMan.isShowingPopup) {
                                        ftueMan.popupContainer.paintUI(canvas, paint);
                                        ftueMan.isFtuePainting = true;
                                    }
                                    break;
                                case 17:
                                    message.paintFtueMessge(canvas, paint);
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 18:
                                case 19:
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 20:
                                    message.paintFtueMessge(canvas, paint);
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                            }
                        }
                    }
                }
            }
        }


        //sponser ad
        if(TrigeredAds.instance==null)
        {
            // The sponsor ad object is created on the first paint that finds none, with its
            // pressed flag cleared.
            TrigeredAds.instance=new TrigeredAds();
            TrigeredAds.instance.isPressedSponserAd=false; 
        }
        TrigeredAds trigeredAds = TrigeredAds.instance;
        switch (worldOfCricketCanvasState)
        {
            case 7:
                // Bottom-right spot: x leaves one BUTTON_BG width plus two scaled 15-pixel margins
                // from the right edge, and y is a scaled 2 pixels above the bottom; states 7 and
                // 15 and engine states 34 and 40 use the same spot.
                trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                Constants.BUTTON_BG.getHeight();
                trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                trigeredAds.paintSponserAD(canvas);
                break;
            case 3:

                // In state 3 the spot depends on the engine state; engine state 34 skips the ad in
                // play mode 2 and engine state 40 skips it in multiplayer.
                switch (WorldOfCricketEngine.worldOfCricketEngineState)
                {
                    case 34:
                        if(Constants.CURRENT_PLAY_MODE_STATE!=2){
                        trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                        Constants.BUTTON_BG.getHeight();
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        }
                        break;
                    case 33:
                    	// Engine states 33 and 37 place the ad at a scaled 55 from the left and 55
                    	// above the bottom edge.
                    	trigeredAds.sponserAdX=com.garlevel.util.Util.getScaleValue(55, Constants.xScale);
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(55, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        break;
                    case 37:
                    	trigeredAds.sponserAdX=com.garlevel.util.Util.getScaleValue(55, Constants.xScale);
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(55, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        break;

                        case 40:
                        	if(!MultiplayerHandler.getInstance().multiplayer_mode){
                        trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                        Constants.BUTTON_BG.getHeight();
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        	}
                            break;
                    default:
                        break;
                }

                break;

            case 13:
                // Challenge and tournament menus place the ad at the bottom-right corner of
                // control 1 of their container.
                Control challengeMenuMainModeBackBtn = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 1);
                trigeredAds.sponserAdX=com.garlevel.miniframework.Util.getActualX(challengeMenuMainModeBackBtn)+challengeMenuMainModeBackBtn.getWidth();
                challengeMenuMainModeBackBtn = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 1);
                trigeredAds.sponserAdY=com.garlevel.miniframework.Util.getActualY(challengeMenuMainModeBackBtn)+challengeMenuMainModeBackBtn.getHeight();
                trigeredAds.paintSponserAD(canvas);
                break;

            case 14:
                Control challengeMenuSubModeBackBtn = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().challengesMenuSubModeContainer, 1);
                trigeredAds.sponserAdX=com.garlevel.miniframework.Util.getActualX(challengeMenuSubModeBackBtn)+challengeMenuSubModeBackBtn.getWidth();
                challengeMenuSubModeBackBtn = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().challengesMenuSubModeContainer, 1);
                trigeredAds.sponserAdY=com.garlevel.miniframework.Util.getActualY(challengeMenuSubModeBackBtn)+challengeMenuSubModeBackBtn.getHeight();
                trigeredAds.paintSponserAD(canvas);
                break;
            case 18:
                Control tournamentSelectionBackButton = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().tournamentSelectionContainer, 1);
                trigeredAds.sponserAdX=com.garlevel.miniframework.Util.getActualX(tournamentSelectionBackButton)+tournamentSelectionBackButton.getWidth();
                tournamentSelectionBackButton = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().tournamentSelectionContainer, 1);
                trigeredAds.sponserAdY=com.garlevel.miniframework.Util.getActualY(tournamentSelectionBackButton)+tournamentSelectionBackButton.getHeight();
                trigeredAds.paintSponserAD(canvas);
                break;
            case 15:
                trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                Constants.BUTTON_BG.getHeight();
                trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                trigeredAds.paintSponserAD(canvas);
                break;
            default:
                break;
        }

        // painting debug info
        if (WorldOfCricketEngine.paintDataInformation) {
            // The debug text size starts from the width of a 0 glyph at size 48 scaled to a fifth
            // of the screen width and is capped at 20: a 1280 screen gives 256, and a 27-pixel
            // glyph gives about 455, so 20 is used; a zero-width glyph gives infinity, also capped
            // to 20.
            paint.reset();
            int textWidth = Constants.SCREEN_WIDTH * 20 / 100;

            paint.setTextSize(48.0f);
            Rect bounds = new Rect();
            paint.getTextBounds("0", 0, "0".length(), bounds);
            float textHeight = (textWidth * 48.0f) / bounds.width();
            if (textHeight > 20) {
                textHeight = 20;
            }
            paint.setTextSize(textHeight);
            int lineGap = (int) textHeight;
            paint.setColor(0xffff0000);
            // Three lines go down from y = lineGap + 20, each one lineGap + 1 below the last,
            // starting at 80 percent of the screen width.
            int y = lineGap + 20;
            canvas.drawText("" , Constants.SCREEN_WIDTH - textWidth, y, paint);
            y += lineGap + 1;
            canvas.drawText("0", Constants.SCREEN_WIDTH - textWidth, y, paint);
            y += lineGap + 1;
            canvas.drawText("0", Constants.SCREEN_WIDTH - textWidth, y, paint);

        }
    }

	

	/**
	 * Touch-down routing under lckObject: the FTUE gets the first chance, then the wallet HUD
	 * outside multiplayer without consuming the press, then an open upsell panel on state 2, and
	 * finally the current state's menu.
	 */
	@Override
	public final void pointerPressed(int pressX, int pressY) {
 		// The FTUE press handler runs whenever the FTUE is on, before isFtuePainting is read, so
 		// it sees the press even when the press is then passed on; the press is consumed only if
 		// it was handled and the FTUE is drawing.
 		synchronized (lckObject) {
 
 			// FT--UE
 			if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().pointerPressed(pressX, pressY)
 					&& FtueManager.getInstance().isFtuePainting) {
 				
 				return;
 			}

			// Wallet
			if (WalletHud.getInstance().handleWalletHud() && !MultiplayerHandler.getInstance().multiplayer_mode) {
				// The wallet sees the press but does not consume it, so the state handler below
				// also receives it.
				WalletHud.getInstance().pointerPressed(pressX, pressY);
			}

			// The state is read once, so the routing below uses one value even if a handler
			// changes the state partway through.
			final int canvasState = WorldOfCricketCanvas.worldOfCricketCanvasState;
			
			if(canvasState ==2 ){// while ad or combo-pack panels are open, they take the press
				// These panels take the press only after at least 2 matches and while ONE_TIME is
				// false. The remove-ad panel is checked first. The parity of SHOW_COUNT then picks
				// between the two combo panels: an odd count means the combo pack and an even
				// count means the make-pro panel.
				// Each panel is guarded by its own purchase flags, as paint guards it; the two
				// guards used to be swapped, so a drawn panel could ignore touches.
				if(CricketGameActivity.total_match_count >=2  && !Constants.ONE_TIME ){
				// Unlike paint, these conditions also require the matching isXxxOpen flag, which
				// paint sets, so a panel receives presses only after it has been drawn at least
				// once.
				if(!PurchasedPopup.getPurchasePopupInstance().isRemoveAdClick && AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS && Constants.isRemovePanelOpen && !CricketGameActivity.premiumVesion) {
					Analytics.getInstance().pointerPressed(pressX, pressY);
					return;
				}else if(Constants.SHOW_COUNT%2==1 && !CricketGameActivity.comboPack_purchased && !PurchasedPopup.getPurchasePopupInstance().isSuperpackClick && !Constants.MaxProComboPanelOpen_OPEN  && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN &&  Constants.isSuperSaverComboPanelOpen) {
					Analytics.getInstance20();
					MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerPressed(pressX, pressY);
					return;
				}else if(Constants.SHOW_COUNT%2 ==0 && !WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED && !PurchasedPopup.getPurchasePopupInstance().isMakeAllPlayerPro && !Constants.MaxProComboPanelOpen_OPEN && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN  && Constants.isMaxProComboPanelOpen) {
					AppOnAds2.getInstanceOne();
					MenuHandler.getInstance().makeProContainer.pointerPressed(pressX, pressY);
					
					return;
				}
				}
			}
			
			switch (canvasState) {

			case 1:
				LanguageMenu.getInstance();
				MenuHandler.getInstance().languageMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 2:
				WorldOfCricketMainMenu.getInstance().pointerPressed(pressX, pressY);
				if(WorldOfCricketMainMenu.getInstance().currentDelay==0){
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				}
				break;
			case 3:
				WorldOfCricketEngine.getInstance().pointerPressed(pressX, pressY);
				break;
			case 6: {
				MatchSettingMenu instance = MatchSettingMenu.getInstance();
				// The right arrow is checked only when the left arrow did not take the press.
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				// During FTUE step 2 the settings container ignores presses, leaving only the
				// arrows and the video button active.
				if (FtueManager.getInstance().currentFtueState != 2) {
					MenuHandler.getInstance().matchSettingMenuContainer.pointerPressed(pressX, pressY);
				}
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				break;
			}
			case 7:
				SingleTeamSelection.getInstance().pointerPressed(pressX, pressY);				
				break;
			case 8: {
				FixtureMenu instance = FixtureMenu.getInstance();
				// The fixtures container gets the press before the left and right buttons are
				// checked.
				MenuHandler.getInstance().fixtureMenuContainer.pointerPressed(pressX, pressY);
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 9:
				TeamSelection.getInstance().pointerPressed(pressX, pressY);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				TeamPlayerButton.getTeamPlayerButton().pointerPressed(pressX, pressY);
				break;
			case 10: {
				TossMenu instance = TossMenu.getInstance();
				MenuHandler.getInstance().tossMenuContainer.pointerPressed(pressX, pressY);
				// The toss menu remembers that a press happened and its y, which pointerReleased
				// then updates on release.
				instance.isPointerPressed = true;
				instance.pressY = pressY;
				break;
			}
			case 11:
				WonTossMenu.getInstance();
				MenuHandler.getInstance().wonTossMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 12:
				LossTossMenu.getInstance();
				MenuHandler.getInstance().lossTossMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 13: {
				ChallengeMenuMainMode instance = ChallengeMenuMainMode.getInstance();
				// Only this menu wraps its press handling in a try, so an exception here drops the
				// press instead of leaving pointerPressed.
				try {
					MenuHandler.getInstance().challengesMenuMainModeContainer.pointerPressed(pressX, pressY);
					instance.pressX = pressX;
					if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
						instance.rightButton.isButtonPressed(pressX, pressY);
					}
				} catch (Exception e) {
					// a failed press on this menu is ignored
				}
				break;
			}
			case 14: {
				ChallengeMenuSubMode instance = ChallengeMenuSubMode.getInstance();
				MenuHandler.getInstance().challengesMenuSubModeContainer.pointerPressed(pressX, pressY);
				instance.pressX = pressX;
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 15:
				WatchVideoGetExtraBall.getInstance();
				MenuHandler.getInstance().worldCupMatchScreenContainer.pointerPressed(pressX, pressY);
				break;
			case 16: {
				StandingsMenu instance = StandingsMenu.getInstance();
				MenuHandler.getInstance().standingMenuContainer.pointerPressed(pressX, pressY);
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 17:
				ConfirmationPopup.getInstance();
				MenuHandler.getInstance().confirmationPopup.pointerPressed(pressX, pressY);
				break;
			case 18: {
				TournamentSelectionMode instance = TournamentSelectionMode.getInstance();
				MenuHandler.getInstance().tournamentSelectionContainer.pointerPressed(pressX, pressY);
				instance.pressX = pressX;
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 19: {
				BowlerSideSelect instance = BowlerSideSelect.getInstance();
				MenuHandler.getInstance().matchSeriesMenuContainer.pointerPressed(pressX, pressY);
				// The two buttons of this screen are held in loosely typed fields and cast to
				// Button; the direction arrow is checked first.
				if (!((Button) instance.directionArrow).isButtonPressed(pressX, pressY)) {
					((Button) instance.b).isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 20:
				MatchSeriesVictoryMenu.getInstance();
				MenuHandler.getInstance().matchSeriesVictoryMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 21:
				InAppPurchaseMenu.getInstance().pointerPressed(pressX, pressY);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				break;
			case 22:
				DailyRewardsMenu.getInstance();
				MenuHandler.getInstance().dailyRewardsContainer.pointerPressed(pressX, pressY);
				break;
			case 23:
				UpgradeMenu.getInstance();
				MenuHandler.getInstance().upgrademenu.pointerPressed(pressX, pressY);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				break;
			case 24:
				AllTeamUpgradeMenu.getInstance().pointerPressed(pressX, pressY);
				break;
			case 25:
				// While the coin effect plays, presses on the tournament result are ignored.
				if (!TournamentWinLooseMenu.getInstance().ispLayingCoinEffect) {
					MenuHandler.getInstance().tournamentWinLooseMenuContainer.pointerPressed(pressX, pressY);
				}
				break;
			case 26:
				PlayerProfileScreen.getInstance().pointerPressed(pressX, pressY);
				TeamPlayerButton.getTeamPlayerButton().pointerPressed(pressX, pressY);
				break;
			case 27:
				// The versus screen's left button disconnects and goes back to the profile screen
				// on press, not on release.
				if(VersusMultiplayerScreen.getInstance().leftButton.isButtonPressed(pressX, pressY)){
					MultiplayerHandler.getInstance().disconnectClient();
					MultiplayerHandler.getInstance().goBackToProfileScreen();
				}
				break;
			case 54:
				TeamChooseMenu.getInstance().pointerPressed(pressX, pressY);
				break;
			case 55:
				AlertPopupMenu.getInstance();
				MenuHandler.getInstance().alertpopupMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 57:
				PurchasedPopup.getPurchasePopupInstance().pointerPressed(pressX, pressY);
				break;
			default:
				break;

			}
 		}
	
	}


	/**
	 * Touch-up routing: the FTUE part runs before lckObject is taken and may advance the tutorial;
	 * if it consumed the release while drawing, nothing else sees it, otherwise the rest mirrors
	 * pointerPressed under the lock.
	 */
	@Override
	public void pointerReleased(int x, int y) {
		boolean isHandled = false;
		if (FtueManager.getInstance().isFtueOn()) {
			FtueManager ftueManager = FtueManager.getInstance();
			if (ftueManager.isFtueOn) {
				// The outer branch runs when the press was not FTUE-handled or the release is
				// outside the block: a handled press is consumed once and its flag cleared,
				// otherwise the release is consumed only if FTUE input is enabled.
				if (!ftueManager.isPointerPressHandled || !Util.isInRect(ftueManager.ftueBlockX, ftueManager.ftueBlockY,
						ftueManager.ftueBlockWidth, ftueManager.ftueBlockHeight, x, y)) {
					if (ftueManager.isPointerPressHandled) {
						ftueManager.isPointerPressHandled = false;
						isHandled = true;
					} else {
						isHandled = ftueManager.isFtueInputEnable;
					}
				} else {
					// released inside the highlighted tutorial block: move the tutorial on
					if (ftueManager.doNotIncrementFtueState) {
						// A held step resets its view and clears the hold without advancing
						// currentFtueState.
						ftueManager.resetView();
						ftueManager.doNotIncrementFtueState = false;
					} else {
						// A visible popup is closed and receives the release itself.
						if (ftueManager.isShowingPopup) {
							ftueManager.isShowingPopup = false;
							ftueManager.popupContainer.pointerReleased(x, y);
						}
						// Some steps drive the engine as they end: step 16 throws the ball, steps
						// 7 and 11 set internal state 8, ready the bowler and clear the aim point,
						// and step 11 also turns off dial direction help and disables the dial
						// unless exactly two balls were thrown.
						if (ftueManager.currentFtueState == 16) {
							WorldOfCricketEngine.getInstance().changeStateToBall_Throw();
						}
						if (ftueManager.currentFtueState == 7) {
							WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
							engine.setInternalState(8);
							engine.readyTheBowler();
							engine.pointPosition = null;
						}
						if (ftueManager.currentFtueState == 11) {
							WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
							engine.enableDialDirectionHelp = false;
							engine.readyTheBowler();
							engine.setInternalState(8);
							engine.pointPosition = null;
							engine.enableDialDirectionHelp = false;
							if (FtueManager.getInstance().ballsThrown != 2) {
								Dial.disableDial = true;
							}
						}
						// The step advances by one after its action, so finishing step 7 leads to
						// step 8.
						ftueManager.currentFtueState++;
						ftueManager.resetView();
					}
				}
			}
		}
		// isHandled is set only when the FTUE is on, so this early return happens only during the
		// tutorial and only while the FTUE is drawing.
		if(isHandled && FtueManager.getInstance().isFtuePainting){
			return;
		}

		synchronized (lckObject) {

			// always handle the wallet hub first
			if (WalletHud.getInstance().handleWalletHud()&&!MultiplayerHandler.getInstance().multiplayer_mode) {
				// The wallet gets every release outside multiplayer, before the upsell panels and
				// the state handler.
				WalletHud.getInstance().pointerReleased(x, y);

			}
				// upsell panels shown over the main menu once two matches were played
				if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2 && CricketGameActivity.total_match_count >= 2
						&& !Constants.ONE_TIME) {

						// Same order and conditions as in pointerPressed; the remove-ads panel's
						// release goes to the static Analytics.pointerReleased.
						if (!PurchasedPopup.getPurchasePopupInstance().isRemoveAdClick
								&& AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS
								&& !CricketGameActivity.premiumVesion
								&& Constants.isRemovePanelOpen) {
							Analytics.getInstance21();
							Analytics.pointerReleased(x, y);
							return;
						}

						if (Constants.SHOW_COUNT % 2 == 1 && !CricketGameActivity.comboPack_purchased
								&& !PurchasedPopup.getPurchasePopupInstance().isSuperpackClick
								&& !Constants.MaxProComboPanelOpen_OPEN
								&&!Constants.SuperSaverComboPanel_OPEN
								&& !Constants.RemovePanel_OPEN
								&& Constants.isSuperSaverComboPanelOpen) {
							Analytics.getInstance20();
							MenuHandler.getInstance().comboPackPurchseMenuContainer
									.pointerReleased(x, y);
							return;
						}
	
						if (Constants.SHOW_COUNT % 2 == 0&& !WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED
								&& !PurchasedPopup.getPurchasePopupInstance().isMakeAllPlayerPro 
								&& !Constants.MaxProComboPanelOpen_OPEN
								&&!Constants.SuperSaverComboPanel_OPEN
								&& !Constants.RemovePanel_OPEN
								&& Constants.isMaxProComboPanelOpen)  {
							AppOnAds2.getInstanceOne();
							MenuHandler.getInstance().makeProContainer
									.pointerReleased(x, y);
							
							return;
						}
				}

			switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {

			case 1:

				LanguageMenu.getInstance();
				MenuHandler.getInstance().languageMenuContainer.pointerReleased(x, y);
				break;

			case 2:

				WorldOfCricketMainMenu.getInstance().pointerReleased(x, y);
				PurchasedPopup.getPurchasePopupInstance().pointerReleased(x, y);
				
			break;
			case 3:

				WorldOfCricketEngine.getInstance().pointerReleased(x, y);
				break;

			case 6:

				MatchSettingMenu.getInstance().pointerReleased(x, y);

				break;

			case 7:

				SingleTeamSelection.getInstance().pointerReleased(x, y);
				break;

			case 8: {

				FixtureMenu fixtureMenu = FixtureMenu.getInstance();
				MenuHandler.getInstance().fixtureMenuContainer.pointerReleased(x, y);
				// The left button on fixtures plays sound 17 and returns to state 15; the right
				// button is checked only when the left did not fire.
				if (fixtureMenu.leftButton.isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);
					setWorldOfCricketCanvasState(15);
					break;
				}
				fixtureMenu.rightButton.isButtonReleased(x, y);
				break;
			}

			case 9:

				TeamSelection.getInstance().pointerReleased(x, y);
				TeamPlayerButton.getTeamPlayerButton();
				break;

			case 10: {

				TossMenu tossMenu = TossMenu.getInstance();
				MenuHandler.getInstance().tossMenuContainer.pointerReleased(x, y);
				// Clears the press flag and stores the release y in pressY, replacing the y saved
				// on touch-down.
				if (tossMenu.isPointerPressed) {
					tossMenu.isPointerPressed = false;
					tossMenu.pressY = y;
				}
				break;
			}

			case 11:

				WonTossMenu.getInstance();
				MenuHandler.getInstance().wonTossMenuContainer.pointerReleased(x, y);
				break;

			case 12:

				LossTossMenu.getInstance();
				MenuHandler.getInstance().lossTossMenuContainer.pointerReleased(x, y);
				break;

			case 13:

				ChallengeMenuMainMode.getInstance().pointerReleased(x, y);
				break;

			case 14:

				ChallengeMenuSubMode.getInstance().pointerReleased(x, y);
				break;

			case 15:

				WatchVideoGetExtraBall.getInstance();
				MenuHandler.getInstance().worldCupMatchScreenContainer.pointerReleased(x, y);
				break;

			case 16: {

				StandingsMenu standingsMenu = StandingsMenu.getInstance();
				MenuHandler.getInstance().standingMenuContainer.pointerReleased(x, y);
				if (standingsMenu.leftButton.isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);
					setWorldOfCricketCanvasState(15);
					break;
				}
				standingsMenu.rightButton.isButtonReleased(x, y);
				break;
			}

			case 17:

				ConfirmationPopup.getInstance();
				MenuHandler.getInstance().confirmationPopup.pointerReleased(x, y);
				break;

			case 18:

				TournamentSelectionMode.getInstance().pointerReleased(x, y);
				break;

			case 19: {

				BowlerSideSelect bowlerSideSelect = BowlerSideSelect.getInstance();
				MenuHandler.getInstance().matchSeriesMenuContainer.pointerReleased(x, y);
				// The direction arrow's release plays sound 17 and calls
				// BowlerSideSelect.OnBackPressed; the second button is checked only otherwise.
				if (((Button) bowlerSideSelect.directionArrow).isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);
					BowlerSideSelect.OnBackPressed();
					break;
				}
				((Button) bowlerSideSelect.b).isButtonReleased(x, y);
				break;
			}

			case 20:

				MatchSeriesVictoryMenu.getInstance();
				MenuHandler.getInstance().matchSeriesVictoryMenuContainer.pointerReleased(x, y);
				break;

			case 21:

				InAppPurchaseMenu.getInstance().pointerReleased(x, y);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
				break;

			case 22:

				DailyRewardsMenu.getInstance();
				MenuHandler.getInstance().dailyRewardsContainer.pointerReleased(x, y);
				break;

			case 23:

				UpgradeMenu.getInstance();
				MenuHandler.getInstance().upgrademenu.pointerReleased(x, y);
				break;

			case 24:

				AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
				break;

			case 25:
				
				// Releases are ignored while the coin effect plays, matching the press handling.
				if(TournamentWinLooseMenu.getInstance().ispLayingCoinEffect){
					break;
				}
				MenuHandler.getInstance().tournamentWinLooseMenuContainer
				.pointerReleased(x, y);
			
				break;

			case 26:
				PlayerProfileScreen.getInstance().pointerReleased(x, y);
				TeamPlayerButton.getTeamPlayerButton();
				break;
			case 27:
				// The release only plays the click sound, since the disconnect already ran on
				// press.
				if (VersusMultiplayerScreen.getInstance().leftButton
						.isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);

					
				}
				break;
			case 54:

				
				TeamChooseMenu.getInstance().pointerReleased(x, y);
				break;
			case 55:
				
				AlertPopupMenu.getInstance();
				MenuHandler.getInstance().alertpopupMenuContainer.pointerReleased(x, y);
				break;
			case 57:
				PurchasedPopup.getPurchasePopupInstance().pointerReleased(x, y);
			break;
				default:
				break;

			}

		}
	}

	/**
	 * The hardware back key on the screens whose only way back is their on-screen Back (a Button, or
	 * the tournament hub's back control 47): a press and a release on it, through the touch route.
	 */
	public final void backKey() {
		// Each listed state names the Button its hardware back key should press.
		Button back = null;
		switch (worldOfCricketCanvasState) {
		case 7: back = SingleTeamSelection.getInstance().leftButton; break;
		case 8: back = FixtureMenu.getInstance().leftButton; break;
		case 9: back = TeamSelection.getInstance().leftButton; break;
		case 13: back = ChallengeMenuMainMode.getInstance().leftButton; break;
		case 14: back = ChallengeMenuSubMode.getInstance().leftButton; break;
		case 16: back = StandingsMenu.getInstance().leftButton; break;
		case 18: back = TournamentSelectionMode.getInstance().leftButton; break;
		case 54: back = TeamChooseMenu.getInstance().leftButton; break;
		case 15: {
			// State 15 has no Button field, so control 47 of its container is tapped at its centre
			// instead.
			Control hubBack = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 47);
			pointerPressed(com.garlevel.miniframework.Util.getActualX(hubBack) + hubBack.width / 2, com.garlevel.miniframework.Util.getActualY(hubBack) + hubBack.height / 2);
			pointerReleased(com.garlevel.miniframework.Util.getActualX(hubBack) + hubBack.width / 2, com.garlevel.miniframework.Util.getActualY(hubBack) + hubBack.height / 2);
			return;
		}
		// Other states ignore the back key here.
		default:
			return;
		}
		// Taps the centre of the button through both touch handlers, so a button at x 20 and width
		// 100 is tapped at x 70, and the FTUE, wallet and upsell checks apply exactly as for a
		// real touch.
		pointerPressed(back.buttonX + back.buttonW / 2, back.buttonY + back.buttonH / 2);
		pointerReleased(back.buttonX + back.buttonW / 2, back.buttonY + back.buttonH / 2);
	}

	/**
	 * @param canvas
	 * @param paint
	 *            <p>
	 *            <b>Description :</b> This will paint loading image with gradient
	 *            colors , &amp; change angle by 4 degree, it will ensure that
	 *            every <code>loading image </code>is rotating continuously.
	 *            </p>
	 */
	public void rotateLoadingImage(Canvas canvas, Paint paint) {

		// The gradient is painted first, then the tiled square, the loading text and the spinning
		// circle on top.
		GraphicsUtil.fillGradientRect(0.0F, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, canvas, paint,
				Constants.LODING_GRADIENT_COLORS);

		// The loop steps are LOADING_SQUARE's height and width, so both must be positive; the last
		// row and column may extend past the screen edge.
		for (int i = 0; i < Constants.SCREEN_HEIGHT; i += Constants.LOADING_SQUARE
				.getHeight()) {
			for (int j = 0; j < Constants.SCREEN_WIDTH; j += Constants.LOADING_SQUARE
					.getWidth())
				GraphicsUtil.drawBitmap(j, i, 0, Constants.LOADING_SQUARE
						.getImage(), canvas, paint);
		}
		Constants.ARIAL_B.setColor(50);
		
		Constants.ARIAL_B.drawPage(canvas, StringConstant.LOADING , 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272);

		// The circle is drawn at MenuHandler.loadingX and loadingY with the current angle, which
		// then advances by 4 and wraps at 360, so 356 becomes 0.
		GraphicsUtil.paintRoatateImage(canvas,
				Constants.LOADING_CIRCLE.getImage(), MenuHandler.loadingX,
				MenuHandler.loadingY, angle, Tinter.getInstance().hdPaint);
		angle = angle + 4;

		if (angle >= 360)
			angle = 0;
		// The tip box appears in every state except 5, so the menu loader shows no tip.
		if (WorldOfCricketCanvas.worldOfCricketCanvasState != 5) {
			Tinter.getInstance().normalPaint.setColor(0x90000000);
			GraphicsUtil.fillRect(Constants.TIP_X, Constants.TIP_Y,
					Constants.TIP_W, Constants.TIP_H, canvas, Tinter
							.getInstance().normalPaint);

				Constants.ARIAL_B.setColor(10);
				Constants.ARIAL_B
				.drawPage(canvas, StringConstant.Tip,
						Constants.TIP_X, Constants.TIP_TITTLE_Y, Constants.TIP_W, Constants.TIP_TITTLE_H, 272);
				Constants.ARIAL_B.setColor(9);
				
				Constants.ARIAL_B
				.drawPage(canvas, StringConstant.currentTip,
						Constants.TIP_X, Constants.TIP_MESSAGE_Y, Constants.TIP_W, Constants.TIP_MESSAGE_H, 20);
		}
		
	}

	/**
	 * Sets -1 instead of 0: the default case of loadGame raises it to 0, so the first state-4
	 * frame after this loads nothing and step 0 runs on the next.
	 */
	public void setLoadingCount() {
		loadingCount = -1;

	}

	/**
	 * On resume, unless music is off, state 3 plays the engine state's sound, states 0, 4 and 5
	 * are left alone and every other state plays its own canvas sound; the engine resumes only if
	 * it was initialised.
	 */
	@Override
	public void showNotify() {
		if (!SoundManager.getInstance().isMusicOff) {
			if (worldOfCricketCanvasState == 0
					|| worldOfCricketCanvasState == 4
					|| worldOfCricketCanvasState == 5) {
				// nothing to update on the logo and loading screens
			} else if (worldOfCricketCanvasState == 3) {
	
				SoundManager.getInstance().updateSoundInEngineState(WorldOfCricketEngine.worldOfCricketEngineState);
	
			} else {
	
				SoundManager.getInstance().updateSoundInCanvasState(worldOfCricketCanvasState);
			}
		}
		if (WorldOfCricketEngine.isInit) {
			WorldOfCricketEngine.getInstance().onResume();
		}
	}

	/**
	 * Per-frame logic under lckObject: multiplayer sending and the wallet HUD update first, then
	 * the current state's work; many states only call their menu's getInstance.
	 */
	@Override
	public void update() {
		synchronized (lckObject) {
			// Sends the queued multiplayer messages; it returns at once outside online play.
			MultiplayerHandler.getInstance().updateMultiplayer();
			
			if (WalletHud.getInstance().handleWalletHud()) {
				
				WalletHud.getInstance().updateWalletHud();
			}	
			switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {

			case 0:
				 // logoTime is both the loading step and the frame count: frame 0 runs step 0,
				 // frame 8 step 8, and when the count reaches 80 a new thread runs the ad task
				 // with code 7, once.
				 loadAtLogo(logoTime );
				 if (++logoTime >= 80) {
				 
				 if (!logoTransitionStarted) {   
				 logoTransitionStarted = true;   
				 new Thread(new AppOnAds1(7)).start();   
				 }   
				 
				 }
				 
				 break;

			case 1:
				LanguageMenu.getInstance();
				break;

			case 2:
			
				WorldOfCricketMainMenu.getInstance();
				break;

			case 3:

				WorldOfCricketEngine.getInstance().updateMyGameEngine();
				break;

			case 4:
				// An Exception from a loading step is printed and, since the counter was not
				// advanced, the same step runs again next frame; any other Throwable becomes a
				// RuntimeException after Analytics.getInst().
				try {
					loadGame();
				} catch (Exception e) {
					e.printStackTrace();
				}catch (Throwable e) {
					
					Analytics.getInst();
					throw new RuntimeException();
				}
				break;
				
			case 5:

				loadMenu();
				break;

			case 6:

					MatchSettingMenu.getInstance();
				break;

			case 7: {

				SingleTeamSelection singleTeamSelection = SingleTeamSelection.getInstance();
				singleTeamSelection.setCountryName();
				// The user's flag border stays on only while no user screen id is chosen, that is,
				// while it is -1.
				if (singleTeamSelection.userCurrentScreenId != -1) {
					singleTeamSelection.userflagContainer.isBoderEnabel = false;
					break;
				}
				singleTeamSelection.userflagContainer.isBoderEnabel = true;
				break;
			}

			case 8:

				FixtureMenu.getInstance();
				break;

			case 9: {

				TeamSelection teamSelection = TeamSelection.getInstance();
				teamSelection.setCountryName();
				// Both flag borders are on only while user and opponent point at the same screen
				// id.
				if (teamSelection.userCurrentScreenId == teamSelection.opponentCurrentScreenId) {
					teamSelection.userflagContainer.isBoderEnabel = true;
					teamSelection.opponentflagContainer.isBoderEnabel = true;
					break;
				}
				teamSelection.userflagContainer.isBoderEnabel = false;
				teamSelection.opponentflagContainer.isBoderEnabel = false;
				break;
			}

			case 10:

				TossMenu.getInstance();
				break;

			case 11:

					WonTossMenu.getInstance();
				break;

			case 12:

					LossTossMenu.getInstance();
				break;

			case 13:

				ChallengeMenuMainMode.getInstance();
				break;

			case 14:

				ChallengeMenuSubMode.getInstance();
				break;

			case 15: {

				WatchVideoGetExtraBall watchVideo = WatchVideoGetExtraBall.getInstance();
				if (watchVideo.WATCH_VIDEO_PRESSED) {
					watchVideo.WATCH_VIDEO_PRESSED = true;
				}
				break;
			}

			case 16:

				StandingsMenu.getInstance();
				break;

			case 18: {

				TournamentSelectionMode tournamentSelection = TournamentSelectionMode.getInstance();
				ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(
						MenuHandler.getInstance().tournamentSelectionContainer, 8);
				int centerX = com.garlevel.miniframework.Util.getActualX(container) + (container.getWidth() >> 1);
				int centerY = com.garlevel.miniframework.Util.getActualY(container) + (container.getHeight() >> 1);
				// While scollId is 9 or 10, the list is dragged by XpaddIng from its centre each
				// frame, left for 9 and right for 10, so a centre of 640 and padding 12 gives 628
				// or 652.
				int padding = tournamentSelection.XpaddIng;
				int scollId = tournamentSelection.scollId;
				// drag the list by one padding step towards the scroll direction
				if (scollId == 9) {
					container.pointerDragged(centerX - padding, centerY);
				} else if (scollId == 10) {
					container.pointerDragged(centerX + padding, centerY);
				}
				break;
			}

			case 19:

					BowlerSideSelect.getInstance();
				break;

			
			case 20:

				MatchSeriesVictoryMenu.getInstance().update();
				break;

			case 21:

				InAppPurchaseMenu.getInstance();
				break;

			case 22:
				DailyRewardsMenu.getInstance();
				break;

			case 23:

				UpgradeMenu.getInstance();
				break;

			case 24: {

				AllTeamUpgradeMenu allTeamUpgradeMenu = AllTeamUpgradeMenu.getInstance();
				allTeamUpgradeMenu.setCountryName();
				if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
					allTeamUpgradeMenu.userflagContainer.isBoderEnabel = false;
				}
				break;
			}

			case 25:

				TournamentWinLooseMenu.getInstance().update();

				break;

			case 26:
				PlayerProfileScreen.getInstance().update();
				break;
			case 27:

				VersusMultiplayerScreen.getInstance().update();
				break;
				
			case 54: {
				TeamChooseMenu teamChooseMenu = TeamChooseMenu.getInstance();
				teamChooseMenu.setCountryName();
				if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
					teamChooseMenu.userflagContainer.isBoderEnabel = false;
				}
				break;
			}
			case 55:
				
				AlertPopupMenu.getInstance();
				break;
			default:
				break;
			}

		}

	}


    /**
     * Drives the staged loading of the in-game resources, one step per call,
     * and picks the next game state once loading has finished.
     */
    public final void loadGame() {
        // Step 0 frees either the menus or, when reloading, the previous match, so the in-game
        // loads that follow start from released resources.
        switch (loadingCount) {
            case 0:
                if (!IsReloadingGameplay) {
                    unloadMenu();
                }
                
                if (IsReloadingGameplay)
                    unLoadGame();
                
                loadingCount++; 
                break;
            case 1:
                // Steps 1 to 11 load in-game sheets 0 to 10, steps 12 to 22 animation groups 0 to
                // 10, and steps 23 to 27 engine images 0 to 4; step n loads n - 1, n - 12 or n -
                // 23.
                GGHandler.getInstance().loadInGameGG(0);
                loadingCount++; 
                break;
            case 2:
                GGHandler.getInstance().loadInGameGG(1);
                loadingCount++; 
                break;
            case 3:
                GGHandler.getInstance().loadInGameGG(2);
                loadingCount++; 
                break;
            case 4:
                GGHandler.getInstance().loadInGameGG(3);
                loadingCount++;
                break;
            case 5:
                GGHandler.getInstance().loadInGameGG(4);
                loadingCount++; 
                break;
            case 6:
                GGHandler.getInstance().loadInGameGG(5);
                loadingCount++;
                break; 
            case 7:
                GGHandler.getInstance().loadInGameGG(6);
                loadingCount++;
                break;
            case 8:
                GGHandler.getInstance().loadInGameGG(7);
                loadingCount++;
                break;
            case 9:
                GGHandler.getInstance().loadInGameGG(8);
                loadingCount++;
                break;
            case 10:
                GGHandler.getInstance().loadInGameGG(9);
                loadingCount++;
                break;
            case 11:
                GGHandler.getInstance().loadInGameGG(10);
                loadingCount++;
                break; 
            case 12:
                AnimHandler.getInstance().loadInGameAnimGroup(0);
                loadingCount++;
                break;
            case 13:
                AnimHandler.getInstance().loadInGameAnimGroup(1);
                loadingCount++;
                break;
            case 14:
                AnimHandler.getInstance().loadInGameAnimGroup(2);
                loadingCount++;
                break;
            case 15:
                AnimHandler.getInstance().loadInGameAnimGroup(3);
                loadingCount++;
                break;
            case 16:
                AnimHandler.getInstance().loadInGameAnimGroup(4);
                loadingCount++;
                break;
            case 17:
                AnimHandler.getInstance().loadInGameAnimGroup(5);
                loadingCount++;
                break;
            case 18:
                AnimHandler.getInstance().loadInGameAnimGroup(6);
                loadingCount++;
                break;    
            case 19:
                AnimHandler.getInstance().loadInGameAnimGroup(7);
                loadingCount++;
                break;    
            case 20:
                AnimHandler.getInstance().loadInGameAnimGroup(8);
                loadingCount++;
                break;    
            case 21:
                AnimHandler.getInstance().loadInGameAnimGroup(9);
                loadingCount++;
                break;    
            case 22:
                AnimHandler.getInstance().loadInGameAnimGroup(10);
                loadingCount++;
                break;    
            case 23:
                MenuHandler.loadEngineImages(0);
                loadingCount++;
                break;
            case 24:
                MenuHandler.loadEngineImages(1);
                loadingCount++;
                break;
            case 25:
                MenuHandler.loadEngineImages(2);
                loadingCount++;
                break;
            case 26:
                MenuHandler.loadEngineImages(3);
                loadingCount++;
                break;
            case 27:
                MenuHandler.loadEngineImages(4);
                loadingCount++;
                break;
            case 28:
                // Steps 28 to 43 load the in-game menus, one or two per frame.
                PauseMenu.getInstance().load();
                loadingCount++;
                break;
            case 29:
                Fullscreenboard.getInstance().load();
                loadingCount++;
                break;
            case 30:
                PlayerSelection.getInstance().load();
                loadingCount++;
                break;
            case 31:
                BowlerSelection.getInstance().load();
                loadingCount++;
                break;
            case 32:
                OpponentFollowOnMenu.getInstance().load();
                FollowOnConfirmationMenu.getInstance().load();
                loadingCount++;
                break;
            case 33:
                ObjectiveMenu.getInstance().load();
                FixTrail.getInstance().load();
                loadingCount++;
                break;
            case 34:
                NextBowlerMenu.getInstance().load();
                WatchVideoGetExtraBall.getWatchVideoGetExtraBall().load();
                loadingCount++;
                break;
            case 35:
                Challenges_ResultMenu.getInstance().load();
                QuickPlay_ResultMenu.getInstance().load();
                loadingCount++;
                break;
            case 36:
                ResultMenu.getInstance().load();
                TestMatchResultMenu.getInstance().load();
                loadingCount++;
                break;
            case 37:
                Fullscreenboard_Result.getInstance().load();
                loadingCount++;
                break;
            case 38:
                WinLooseMenu.getInstance().load();
                loadingCount++;
                break; 
            case 39:
                Multiplayer_WinLooseMenu.getInstance().load();
                loadingCount++;
                break;
            case 40:
                InningResultMenu.getInstance().load();
                loadingCount++;
                break;
            case 41:
                VersusScreen.getInstance().load();
                loadingCount++;
                break;   
            case 42:
                try {
                    // This menu's loader throws a checked IOException, which is printed, and the
                    // step still advances.
                    BatsmanOutPopupMenu.getInstance().loadContainer();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
                loadingCount++;
                break;
            case 43:
                NewBatsmanMenu.getInstance().load();
                AutoPlayMenu.getInstance().load();
                loadingCount++;
                break;
                
            case 44:
                // Steps 44 to 73 run engine loads 0 to 29; step n loads n - 44, so step 60 loads
                // 16.
                WorldOfCricketEngine.getInstance().load(0);
                loadingCount++;
                break;
                
            case 45:
                WorldOfCricketEngine.getInstance().load(1);
                loadingCount++;
                break; 
                
            case 46:
                WorldOfCricketEngine.getInstance().load(2);
                loadingCount++;
                break;
                
            case 47:
                WorldOfCricketEngine.getInstance().load(3);
                loadingCount++;
                break;
                
            case 48:
                WorldOfCricketEngine.getInstance().load(4);
                loadingCount++;
                break;
                
            case 49:
                WorldOfCricketEngine.getInstance().load(5);
                loadingCount++;
                break;
                
            case 50:
                WorldOfCricketEngine.getInstance().load(6);
                loadingCount++;
                break;
                
            case 51:
                WorldOfCricketEngine.getInstance().load(7);
                loadingCount++;
                break; 
                
            case 52:
                WorldOfCricketEngine.getInstance().load(8);
                loadingCount++;
                break;
                
            case 53:
                WorldOfCricketEngine.getInstance().load(9);
                loadingCount++;
                break; 
                
            case 54:
                WorldOfCricketEngine.getInstance().load(10);
                loadingCount++;
                break; 
                
            case 55:
                WorldOfCricketEngine.getInstance().load(11);
                loadingCount++;
                break; 
                
            case 56:
                WorldOfCricketEngine.getInstance().load(12);
                loadingCount++;
                break; 
                
            case 57:
                WorldOfCricketEngine.getInstance().load(13);
                loadingCount++;
                break; 
                
            case 58:
                WorldOfCricketEngine.getInstance().load(14);
                loadingCount++;
                break;
                
            case 59:
                WorldOfCricketEngine.getInstance().load(15);
                loadingCount++;
                break;
                
            case 60:
                WorldOfCricketEngine.getInstance().load(16);
                loadingCount++;
                break; 
                
            case 61:
                WorldOfCricketEngine.getInstance().load(17);
                loadingCount++;
                break; 
                
            case 62:
                WorldOfCricketEngine.getInstance().load(18);
                loadingCount++;
                break; 
                
            case 63:
                WorldOfCricketEngine.getInstance().load(19);
                loadingCount++;
                break; 
                
            case 64:
                WorldOfCricketEngine.getInstance().load(20);
                loadingCount++;
                break; 
                
            case 65:
                WorldOfCricketEngine.getInstance().load(21);
                loadingCount++;
                break;
                
            case 66:
                WorldOfCricketEngine.getInstance().load(22);
                loadingCount++;
                break;
                
            case 67:
                WorldOfCricketEngine.getInstance().load(23);
                loadingCount++;
                break;
                
            case 68:
                WorldOfCricketEngine.getInstance().load(24);
                loadingCount++;
                break;
                
            case 69:
                WorldOfCricketEngine.getInstance().load(25);
                loadingCount++;
                break; 
                
                case 70:
                WorldOfCricketEngine.getInstance().load(26);
                loadingCount++;
                break; 
                
                case 71:
                WorldOfCricketEngine.getInstance().load(27);
                loadingCount++;
                break;  
                
            case 72:
                WorldOfCricketEngine.getInstance().load(28);
                loadingCount++;
                break; 
                
            case 73: {
                WorldOfCricketEngine.getInstance().load(29);
                
                // A fresh message stream is built each time: message 31 for a reload, otherwise
                // message 23, with isOwnLoadingCompleted set afterwards.
                if (IsReloadingGameplay) {
                    // ask the opponent to play again
                    MultiplayerHandler handler = MultiplayerHandler.getInstance();
                    handler.bos = new ByteArrayOutputStream();
                    handler.dos = new DataOutputStream(handler.bos);
                    handler.writeByte((byte) 31);
                    handler.sendDataGamePlay(handler.dos);
                } else {
                    // tell the opponent that our in-game loading is done
                    MultiplayerHandler handler = MultiplayerHandler.getInstance();
                    handler.bos = new ByteArrayOutputStream();
                    handler.dos = new DataOutputStream(handler.bos);
                    handler.writeByte((byte) 23);
                    handler.sendDataGamePlay(handler.dos);
                    handler.isOwnLoadingCompleted = true;
                }
                
                // Both chat queues are emptied so the match starts with no old messages.
                InGameMessageHandler queue = InGameMessageHandler.getInstance();
                ((Vector) queue.playerMessages).removeAllElements();
                ((Vector) queue.opponentMessages).removeAllElements();
                loadingCount++;
                break; 
            }
                
            case 74:
                // In multiplayer a fresh load waits for the opponent's loading signal or 3000 ms
                // since waitTimeStored, then logs the match start as random or friends; a reload
                // waits for isSecondLoadingCompleted unless the opponent left or isCulPit is set.
                // Returning early keeps the counter at 74 so the check repeats next frame.
                if (MultiplayerHandler.getInstance().multiplayer_mode) {                	   
                    if (!IsReloadingGameplay) {
                        if (waitTimeStored == -1) {
                            waitTimeStored = System.currentTimeMillis();
                        }

                        if (System.currentTimeMillis() - waitTimeStored >= 3000 || MultiplayerHandler.getInstance().isOpponenetLoadingCompleted) {
                            try {
                                Bundle bundle = new Bundle();
                                String multiplayerType = "random"; 
                                if (MultiplayerHandler.isAtuallyInPlayWithFriends)
                                        multiplayerType = "friends";
                                bundle.putString("multiplayer_type", multiplayerType);
                                CricketGameActivity.instance.mFirebaseAnalytics.logEvent("multiplayer_match_started", bundle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    
                        } else {
                            return;
                        }
                    } else if (!MultiplayerHandler.getInstance().isSecondLoadingCompleted) {
                        if (MultiplayerHandler.getInstance().isOpponenetLeftTheGame || MultiplayerHandler.getInstance().isCulPit) {
                            finishTheGame = true;
                        } else {
                            return;
                        }
                    }
                }
                
                // The final engine load runs, the reload flag is cleared and engine state 28 is
                // set before the branches below choose where play resumes.
                WorldOfCricketEngine.getInstance().load(30);
                IsReloadingGameplay = false;
                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                
                // Resume point: play mode 0 in multiplayer, then mode 3, then other modes by
                // innings; an innings with 0 runs, 0 wides and 0 balls is treated differently from
                // one in progress.
                if ((Constants.CURRENT_PLAY_MODE_STATE == 0) && MultiplayerHandler.getInstance().multiplayer_mode) {

                    if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning()) {
                        // A match with status 2 goes to engine state 42 with internal state 12,
                        // disconnecting first if the opponent left.
                        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus == 2) {

                            if (MultiplayerHandler.getInstance().isOpponenetLeftTheGame) {
                                MultiplayerHandler.getInstance().disconnectClient();
                            }
                            WorldOfCricketEngine.setWorldOfCricketEngineState(42);
                            WorldOfCricketEngine.getInstance().setInternalState(12);
                        }

                        else if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
                            
                            // An untouched opponent innings resumes at 32; otherwise at 28, with
                            // isAllOverCompleted set when the match is over or overs thrown
                            // reached the maximum, so 20 of 20 overs sets it.
                            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs == 0
                                    && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().WideBallCounter == 0
                                    && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                            } else {                                
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                // afterBallThrown(false) runs only when the match is already over.
                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);
                            }

                        } else {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(32);

                            } else {                                                
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);
                            }

                        }

                    } else {
                        // In the first innings the untouched innings of the side batting first is
                        // checked.
                        if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                                // Only a first innings outside mode 2 checks batting: both batsmen
                                // set gives 33, otherwise 30, and a bowling innings gives 39; all
                                // other untouched cases give 32.
                                if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && (Constants.CURRENT_PLAY_MODE_STATE != 2)) {

                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {

                                        if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && WorldOfCricketEngine.getInstance().getCurrentInning().
                                                isNonStrikeBatsManSet()) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(33);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        }
                                    } else {

                                        WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                    }

                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                                }

                            } else {
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                            }
                        } else {
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                                if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning() && (Constants.CURRENT_PLAY_MODE_STATE != 2)) {

                                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                                        if (WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && WorldOfCricketEngine.getInstance().getCurrentInning().
                                                isNonStrikeBatsManSet()) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(33);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        }
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                    }
                                } else {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(32);
                                }
                            } else {                                
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                // An innings in progress resumes at 28 after resetTheView and
                                // afterBallThrown(true).
                                WorldOfCricketEngine.getInstance().afterBallThrown(true);
                            }
                        }
                    }
                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                	
                    // Mode 3 sends a match with status 2 to engine state 41; otherwise it branches
                    // on inning ids 1, 2, 3 and higher.
                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().matchStatus == 2) {
                        WorldOfCricketEngine.setWorldOfCricketEngineState(41);
                        WorldOfCricketEngine.getInstance().setInternalState(12);
                    } else {                        
                        int inningId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningId();
                        switch (inningId) {
                            case 1:
                                // Inning 1 untouched gives 35; in progress, the user batting first
                                // with neither batsman set gives 30 and otherwise 28 with the view
                                // rebuilt, while the opponent batting first gives 28 with internal
                                // state 12.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(35);
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        
										if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                        WorldOfCricketEngine.getInstance().setInternalState(12);
                                    }
                                }
                                break;

                            case 2:
                                // Inning 2 with the opponent batting first: neither batsman set
                                // gives 30, otherwise 28 with the view rebuilt; with the user
                                // batting first, untouched gives 39 and in progress 28 with
                                // internal state 12.
                                if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    	
                                        if (!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet()) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                        WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                        WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                    }
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                            && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                        WorldOfCricketEngine.getInstance().setInternalState(12);
                                    } else {
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                        WorldOfCricketEngine.getInstance().setInternalState(12);
                                    }

                                }
                                break;

                            case 3:
                                // With follow-on, the user batting first takes the untouched check
                                // (39, or 28 with internal state 12) and the other side the
                                // batsman check (30, or 28 with the view rebuilt); without
                                // follow-on the two checks are exchanged.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    } else {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    }
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    }
                                }
                                break;

                            default:
                                // Innings 4 and beyond: untouched gives 31; otherwise the branch
                                // depends on isFollowon and who batted first, using the same two
                                // checks as inning 3 but exchanged.
                                if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                        && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(31);
                                } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().isFollowon) {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    } else {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    }
                                } else {
                                    if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getRuns() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getWideBallCounter() == 0
                                                && WorldOfCricketEngine.getInstance().getCurrentMatch().getCurrentInning().getBallsThrown() == 0) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().setInternalState(12);
                                        }
                                    } else {
                                        if ((!WorldOfCricketEngine.getInstance().getCurrentInning().isStrikeBatsManSet() && !WorldOfCricketEngine.getInstance().getCurrentInning().isNonStrikeBatsManSet())) {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
                                        } else {
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                                            WorldOfCricketEngine.getInstance().afterBallThrown(true);
                                        }
                                    }
                                }

                                break;
                        }
                    }
                } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().isSecondInning()) {

                        // Other modes in a second innings: status 2 goes to 41, an untouched
                        // chasing innings to 31, and one in progress to 28 with the same
                        // over-completion check as the multiplayer branch.
                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().matchStatus == 2) {
                            WorldOfCricketEngine.setWorldOfCricketEngineState(41);
                            WorldOfCricketEngine.getInstance().setInternalState(12);

                        } else if (WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {
                        	
                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0
                                    && WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(31);
                                WorldOfCricketEngine.getInstance().setInternalState(12);
                            } else {
                            	
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().setInternalState(12);

                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);
                            }

                        } else {

                            if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                    WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                                WorldOfCricketEngine.setWorldOfCricketEngineState(31);
                            } else {
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                WorldOfCricketEngine.getInstance().resetTheView(true, false);

                                if (WorldOfCricketEngine.getInstance().isMatchOver() || WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() >= WorldOfCricketEngine.getInstance().getCurrentMatch().getMaxOvers())
                                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                                if (WorldOfCricketEngine.getInstance().isMatchOver())
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);                            	
                            }
                        }
                    
                } else {
                	
                    // First innings in other modes: an untouched innings loads ad 1 when the FTUE
                    // is complete and starts at 35, while one in progress resumes at 28.
                    if (!WorldOfCricketEngine.getInstance().getCurrentMatch().isUserFirstBatting()) {

                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWideBallCounter() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getBallsThrown() == 0) {

                            // Ad 1 is requested only after the FTUE is complete, so tutorial
                            // matches start without it.
                            if (FtueManager.getInstance().isFtueComplete())
                                AppOnAdActivity.apponAds.loadAd(1);

                            WorldOfCricketEngine.setWorldOfCricketEngineState(35);
                        } else {
                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                            WorldOfCricketEngine.getInstance().setInternalState(12);
                        }
                    	
                    } else {
                        if (WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWideBallCounter() == 0 &&
                                WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getBallsThrown() == 0) {

                            if (FtueManager.getInstance().isFtueComplete())
                                AppOnAdActivity.apponAds.loadAd(1);

                            WorldOfCricketEngine.setWorldOfCricketEngineState(35);
                        } else {
                            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                            WorldOfCricketEngine.getInstance().resetTheView(true, false);
                            WorldOfCricketEngine.getInstance().afterBallThrown(true);                                               
                        }
                    }
                }

                loadingCount++;
                break;

            case 75:
                // Clears playDataUpdated and reloads the loading images before leaving the loader.
                WorldOfCricketEngine.playDataUpdated = false;
                MultiplayerHandler.getInstance();
                MultiplayerHandler.getInstance();
                MenuHandler.getInstance();
                Constants.LOADING_CIRCLE.loadImage();
                Constants.LOADING_SQUARE.loadImage();
                // In a first innings without finishTheGame, a multiplayer game flagged
                // isStopConnection goes to the menu loader with profile state 26 queued; the paths
                // that enter state 3 reset loadingCount to 0 first.
                if(!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning() && !finishTheGame){
                	if(MultiplayerHandler.getInstance().multiplayer_mode && MultiplayerHandler.getInstance().isStopConnection){
                    	MultiplayerHandler.getInstance().doNotContinuoueGame(false);
                    	VersusMultiplayerScreen.getInstance().resetVerSesMode();
                    	WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                    	WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 26;
                    }else{
                        loadingCount = 0;
                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(3);
                    }
                }else{
                    loadingCount = 0;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(3);
                }
                
                // Checked after the state switch, so state 3 is already set when the multiplayer
                // handler is told the game cannot continue.
                if(finishTheGame){
                	MultiplayerHandler.getInstance().doNotContinuoueGame(true);
                }

                break;

            default:
                // Reached from -1 after setLoadingCount, moving the counter to 0, and otherwise
                // only advancing past any step without its own case.
                loadingCount++; 
                break;
        }
    }

}
