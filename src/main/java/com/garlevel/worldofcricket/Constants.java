/*
 * Holds the game's shared static state: image descriptors named by file, screen-dependent layout
 * and physics values, current match and language flags, and the save routines. port() must run
 * once SCREEN_WIDTH and SCREEN_HEIGHT hold the real screen size. It turns that size into percent
 * offsets from a 1280x800 design and rescales values in place in this class, GameConstants,
 * WorldOfCricketBall, KeeparManager and FielderManager. It also sets up the selection paints and
 * restores saved counters and over unlocks from GlobalStorage. Both save routines do nothing in
 * multiplayer mode; saveGameData sends data1 and data2 to SaveService through an Intent, while
 * saveGameNormally writes them directly.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.SaveService;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.server.ServerConstant;

import java.util.ArrayList;
import java.util.Random;
import java.util.zip.CRC32;

/**
 * Declared abstract and holding only static members, so callers use the class itself and never
 * create an instance of it.
 */
public abstract class Constants {

	/**
	 * Percent by which the screen width differs from the 1280-pixel design width, set in port(). A
	 * 1920-wide screen gives (1920-1280)*100/1280 = 50, and a 960-wide one gives -25. Integer
	 * division truncates toward zero, so 1366 gives 6 rather than 6.7.
	 */
	public static int xScale = 0;
	/**
	 * Same percentage for height against an 800-pixel design: 1200 gives 50, and 720 gives
	 * (720-800)*100/800 = -10. port() passes it as the scale for most vertical sizes and also for
	 * many horizontal play-field values.
	 */
	public static int yScale = 0;

	public static boolean mySwap = false;
	public static boolean ONE_TIME = false;
	public static int SHOW_COUNT;
	/**
	 * Height ratio against 800 kept as a float and set in port(), so 1200 gives 1.5. Unlike
	 * yScale, it is a multiplier rather than a percent offset, and it keeps its fraction.
	 */
	public static float yScalePhysc;

	static {
		String zipURL = ZipAndUnzipUtil.zipURL;
	}

	/**
	 * Each ImageLoadInfo pairs an asset file name with a byte argument. Every entry in this class
	 * passes 0 except MENU_BG, which passes 5. Sizes and bitmaps are read back later through
	 * getWidth(), getHeight() and getImage(), as drawBg does.
	 */
	public static final ImageLoadInfo IMG_PROFILE_PIC = new ImageLoadInfo(
			"profile_pic.png", (byte) 0);

	public static final ImageLoadInfo TIMER_PIC = new ImageLoadInfo(
			"timer.png", (byte) 0);

	public static final ImageLoadInfo LEADERBOARD_IMG = new ImageLoadInfo(
			"b_leadderboard.png", (byte) 0);

	public static final ImageLoadInfo MINIGAMES_IMG = new ImageLoadInfo(
			"minigames.png", (byte) 0);

	public static final ImageLoadInfo LEADERBOARD_IMG_1 = new ImageLoadInfo(
			"b_leadderboard_1.png", (byte) 0);

	public static final ImageLoadInfo ACHIEVMENT_IMG = new ImageLoadInfo(
			"b_achievments.png", (byte) 0);

	public static final ImageLoadInfo TROPHY_IMG = new ImageLoadInfo(
			"i_trophy.png", (byte) 0);

	public static final ImageLoadInfo EDIT_NAME_BG_IMG = new ImageLoadInfo(
			"edit_name.png", (byte) 0);

	public static final ImageLoadInfo EDIT_NAME_P_IMG = new ImageLoadInfo(
			"edit_name_p.png", (byte) 0);

	public static final ImageLoadInfo EDIT_PROFILE_IMG = new ImageLoadInfo(
			"edit_profile.png", (byte) 0);

	public static final ImageLoadInfo VS_IMG = new ImageLoadInfo(
			"VS.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_BOOM = new ImageLoadInfo(
			"c_boo.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_BUTTON_PRESS = new ImageLoadInfo(
			"c_button_press.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_BUTTON = new ImageLoadInfo(
			"c_button1.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_TICK = new ImageLoadInfo(
			"c_chat_tick.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_MUTE = new ImageLoadInfo(
			"c_chat-mute.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_CLAPS = new ImageLoadInfo(
			"c_claps.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_CONFFITI = new ImageLoadInfo(
			"c_conffiti.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_ANGRY = new ImageLoadInfo(
			"chat_angry.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_SAD = new ImageLoadInfo(
			"chat_angry.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_HAPPY = new ImageLoadInfo(
			"chat_angry.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_NORAML = new ImageLoadInfo(
			"chat_angry.png", (byte) 0);

	public static final ImageLoadInfo CHAT_IMG_ICON = new ImageLoadInfo(
			"b_chat.png", (byte) 0);
	public static final ImageLoadInfo CHIP_COIN = new ImageLoadInfo(
			"chipcoin.png", (byte) 0);

	/**
	 * Both counters are restored in port() from GlobalStorage keys with the same names, but only
	 * when a value was stored; otherwise they keep 0. This class never writes them back.
	 */
	public static int selectBolwerCount = 0;
	public static int tossCount = 0;
	/**
	 * Both country ids start at -1, and nothing in this class assigns them.
	 */
	public static int USER_COUNTRY_ID = -1;
	public static int OPP_COUNTRY_ID = -1;
	public static int CURRENT_MATCH_COUNT = 1;

	public static int CURRENT_MATCH_DIFFICULTY = 0;
	public static int CURRENT_MATCH_TARGET = 0;
	public static String CURRENT_MATCH_TITLE = " ";
	public static int TOTAL_BALLS = 6;
	public static boolean IS_USER_BATTING = false;
	/**
	 * Both save routines pass CURRENT_PLAY_MODE_STATE to saveCurrentTournamentData, so it must
	 * hold the current mode before either save runs.
	 */
	public static int CURRENT_PLAY_MODE_STATE = -1;
	public static int CURRENT_TOURNAMENT_STATE = -1 ;
	
	
	// ---- LODING gradiant

	public static final int LODING_GRADIENT_COLORS[] = { 0xff15162d, 0xff202246,
			0xff090912 };

	/**
	 * These stay 0 until set outside this class. port() reads them to derive xScale, yScale,
	 * yScalePhysc, COIN_HUD_X, PAUSE_Y and TIP_X, so they must be set before port() runs. If both
	 * are still 0, xScale and yScale both come out as -100.
	 */
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;

	/**
	 * These start as design values in 1280x800 units. port() overwrites them with scaled values,
	 * so anything that reads them before port() gets the unscaled numbers.
	 */
	public static int MOVING_OBJECT_WIDTH = 30;
	public static int MOVING_OBJECT_HEIGHT = 30;
	public static int Object_SPEED = 20;

	// --- PAUSE
	public static int PAUSE_BUTTON_MOVE_SPEED = 20;
	/**
	 * port() rescales this shift by yScale together with RESUME_Y and PAUSE_RESUME_BUTTON_PADDING.
	 */
	public static int SHIFT_SELECTION_BUTTON = 4;

	/**
	 * port() leaves the music and sound button positions untouched, so they stay in design units.
	 */
	public static int MUSIX_X = 1141;
	public static int MUSIX_Y = 111;

	public static int SFX_X = 1208;
	public static int SFX_Y = 186;

	public static int RESUME_Y = 5;
	public static int PAUSE_RESUME_BUTTON_PADDING = 5;

	/**
	 * port() scales PAUSE_X by xScale from the left edge. It turns PAUSE_Y into a position
	 * measured from the bottom: SCREEN_HEIGHT minus the scaled design value of 2.
	 */
	public static int PAUSE_X = 3;
	public static int PAUSE_Y = 2;

	/**
	 * Tip box layout. port() scales TIP_Y, TIP_W and the two heights, then derives the
	 * zero-initialised TIP_X, TIP_TITTLE_Y, TIP_MESSAGE_Y and TIP_H from them.
	 */
	public static int TIP_X = 0;
	public static int TIP_Y = 600;
	public static int TIP_W = 800;
	public static int TIP_TITTLE_H = 60;
	public static int TIP_MESSAGE_H = 100;
	public static int TIP_TITTLE_Y = 0;
	public static int TIP_MESSAGE_Y = 0;
	public static int TIP_H = 0;

	public static GFont ARIAL_B = null;
	public static GFont messegingFont = null;
	public static GFont ARIAL_N = null;

	/**
	 * ARGB colors. port() uses only the yellow pair for the selected paints and the blue pair for
	 * the unselected ones. blueLightColor and redLightColor are white with alpha 0x32, which is
	 * about 20% opaque.
	 */
	public final static int yellowDarkColor = 0xffc08e1b;
	public final static int yellowLightColor = 0xffffbb24;
	public final static int redDarkColor = 0xff353d6b;
	public final static int redLightColor = 0x32FFFFFF;
	public final static int violetDarkColor = 0xff021230;
	public final static int violetLightColor = 0xffe7ae0a;
	public final static int blueDarkColor = 0xff313868;
	public final static int blueLightColor = 0x32FFFFFF;
	public final static int greenDarkColor = 0xff006f00;
	public final static int greenLightColor = 0xff04b203;

	/**
	 * The four paints are created with default settings. They only get their colors,
	 * anti-aliasing, bitmap filtering and dithering in port(), so drawing with them earlier uses
	 * the Paint defaults, which are black and unfiltered.
	 */
	public final static Paint selectedDarkPaint = new Paint();
	public final static Paint selectedLightPaint = new Paint();
	public final static Paint unSelectedDarkPaint = new Paint();
	public final static Paint unSelectedLightPaint = new Paint();

	// -----profile_pic

	public static final ImageLoadInfo PROFILE_FRAME_IMG = new ImageLoadInfo(
			"profile_frame.png", (byte) 0);

	public static final ImageLoadInfo PROFILE_DEFAULT_IMG = new ImageLoadInfo(
			"profile_defolt.png", (byte) 0);

	public static final ImageLoadInfo CROSS_IMG = new ImageLoadInfo(
			"cross-x.png", (byte) 0);
	public static final ImageLoadInfo OFFER_CARD = new ImageLoadInfo(
			"offercard.png", (byte) 0);

	public static final ImageLoadInfo FTUE_FIELD_DIAL = new ImageLoadInfo(
			"ftue_dial-field.jpg", (byte) 0);
	public static final ImageLoadInfo FTUE_COACH = new ImageLoadInfo(
			"coach.png", (byte) 0);
	public static final ImageLoadInfo FTUE_DIRECTION_SELECTION = new ImageLoadInfo(
			"ftue_dial.jpg", (byte) 0);
	public static final ImageLoadInfo FTUE_DIRECTION_SELECTION_FLIP = new ImageLoadInfo(
			"ftue_dial-flip.jpg", (byte) 0);

	public static final ImageLoadInfo FLAG_AUSTRALIA = new ImageLoadInfo(
			"flag_australia.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_BANGLADESH = new ImageLoadInfo(
			"flag_bangladesh.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_ENGLAND = new ImageLoadInfo(
			"flag_england.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_INDIA = new ImageLoadInfo(
			"flag_india.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_NETHERLAND = new ImageLoadInfo(
			"flag_netherlands.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_PAKISTAN = new ImageLoadInfo(
			"flag_pakistan.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_SOUTH_AFRICA = new ImageLoadInfo(
			"flag_south-africa.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_AFGHANISTAN = new ImageLoadInfo(
			"flag_afghanistan.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_CANADA = new ImageLoadInfo(
			"flag_canada.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_NEWZEALAND = new ImageLoadInfo(
			"flag_new-zealand.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_KENYA = new ImageLoadInfo(
			"flag_kenya.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_SCOTLAND = new ImageLoadInfo(
			"flag_scotland.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_SRILANKA = new ImageLoadInfo(
			"flag_srilanka.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_UAE = new ImageLoadInfo(
			"flag_uae.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_WESTINDIES = new ImageLoadInfo(
			"flag_west-indies.jpg", (byte) 0);
	public static final ImageLoadInfo FLAG_ZIMBABWE = new ImageLoadInfo(
			"flag_zimbabwe.jpg", (byte) 0);

	public static int FLAG_WIDTH = 0;
	public static int FLAG_HEIGHT = 0;

	public static final ImageLoadInfo WorldCupTournament_IMAGE = new ImageLoadInfo(
			"t_cup1.png", (byte) 0);

	public static final ImageLoadInfo T20WorldCupTournament_IMAGE = new ImageLoadInfo(
			"t_cup2.png", (byte) 0);
	public static final ImageLoadInfo ChampionCupTournament_IMAGE = new ImageLoadInfo(
			"t_cup3.png", (byte) 0);
	public static final ImageLoadInfo AsiaCupODITournament_IMAGE = new ImageLoadInfo(
			"t_cup4.png", (byte) 0);
	public static final ImageLoadInfo AsiaCupT20Tournament_IMAGE = new ImageLoadInfo(
			"t_cup5.png", (byte) 0);

	// ------- appon logo
	public static final ImageLoadInfo APPON_LOGO = new ImageLoadInfo(
			"appon_logo.jpg", (byte) 0);

	// ---- BUTTON_BG

	public static final ImageLoadInfo BUTTON_BG = new ImageLoadInfo(
			"button_bg.png", (byte) 0);

	public static final ImageLoadInfo BUTTON_BG_SELECTION = new ImageLoadInfo(
			"button_bg_selection.png", (byte) 0);

	public static final ImageLoadInfo HOME = new ImageLoadInfo(
			"b_home.png", (byte) 0);

	public static final ImageLoadInfo BACK = new ImageLoadInfo(
			"b_back.png", (byte) 0);

	public static final ImageLoadInfo NEXT = new ImageLoadInfo(
			"b_next.png", (byte) 0);

	public static final ImageLoadInfo REPLAY = new ImageLoadInfo(
			"b_replay.png", (byte) 0);

	public static final ImageLoadInfo EXIT = new ImageLoadInfo(
			"m_b-exit.png", (byte) 0);

	public static final ImageLoadInfo STORE_ICON = new ImageLoadInfo(
			"m_store.png", (byte) 0);

	public static final ImageLoadInfo TEAM_ICON = new ImageLoadInfo(
			"team.jpg", (byte) 0);

	public static final ImageLoadInfo GAME_LOGO = new ImageLoadInfo(
			"logo woc.png", (byte) 0);

	public static final ImageLoadInfo SETTING_CONTROL_BG = new ImageLoadInfo(
			"m-button.png", (byte) 0);

	public static final ImageLoadInfo SETTING_ICON = new ImageLoadInfo(
			"m_b-settings.png", (byte) 0);

	public static final ImageLoadInfo SHARE_ICON = new ImageLoadInfo(
			"m_b-share.png", (byte) 0);

	public static final ImageLoadInfo GOOGLE_PLAY_SIGN_IN_ICON = new ImageLoadInfo(
			"m_b-gsign-in.png", (byte) 0);

	public static final ImageLoadInfo GIFT_BOX_ICON = new ImageLoadInfo(
			"m_more_games.png", (byte) 0);

	public static final ImageLoadInfo TEAM_ICON_IMG = new ImageLoadInfo(
			"team_1.jpg", (byte) 0);

	public static final ImageLoadInfo VIDEO_AD_MENU_ICON = new ImageLoadInfo(
			"video-ad_menu.png", (byte) 0);

	public static final ImageLoadInfo FACEBOOK_LIKE_MENU_ICON = new ImageLoadInfo(
			"m_b-like.png", (byte) 0);

	public static final ImageLoadInfo PAUSE = new ImageLoadInfo(
			"b-pause.png", (byte) 0);

	public static final ImageLoadInfo HELP_ICON = new ImageLoadInfo(
			"br_help.png", (byte) 0);

	public static final ImageLoadInfo HELP_ARROW = new ImageLoadInfo(
			"arrow-help.png", (byte) 0);

	public static final ImageLoadInfo SOUND_BUTTON_BG = new ImageLoadInfo(
			"button-round-1.png", (byte) 0);

	public static final ImageLoadInfo SOUND_BUTTON_SELECTION_BG = new ImageLoadInfo(
			"button-round-2.png", (byte) 0);

	public static final ImageLoadInfo SOUND_ON = new ImageLoadInfo(
			"br_sound.png", (byte) 0);

	public static final ImageLoadInfo SOUND_OFF = new ImageLoadInfo(
			"br_sound-off.png", (byte) 0);

	public static final ImageLoadInfo MUSIC_ON = new ImageLoadInfo(
			"br_music.png", (byte) 0);

	public static final ImageLoadInfo MUSIC_OFF = new ImageLoadInfo(
			"br_music-off.png", (byte) 0);

	public static final ImageLoadInfo RESUME = new ImageLoadInfo(
			"br_pause-back.png", (byte) 0);

	public static final ImageLoadInfo TIMING_ARROW = new ImageLoadInfo(
			"arrow.png", (byte) 0);

	public static final ImageLoadInfo LOADING_CIRCLE = new ImageLoadInfo(
			"loading.png", (byte) 0);

	public static final ImageLoadInfo LOADING_SQUARE = new ImageLoadInfo(
			"loading_pattern.png", (byte) 0);

	public static final ImageLoadInfo GAME_BG1 = new ImageLoadInfo(
			"pitch1.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG2 = new ImageLoadInfo(
			"pitch2.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG3 = new ImageLoadInfo(
			"pitch3.jpg", (byte) 0);
	public static final ImageLoadInfo GAME_BG4 = new ImageLoadInfo(
			"pitch4.jpg", (byte) 0);

	public static final ImageLoadInfo BALL = new ImageLoadInfo(
			"ball11.png", (byte) 0);

	public static final ImageLoadInfo BALL_RED = new ImageLoadInfo(
			"ball11-red.png", (byte) 0);

	public static final ImageLoadInfo MENU_BG = new ImageLoadInfo(
			"Menu_Bg.jpg", (byte) 5);

	public static final ImageLoadInfo RUN_4 = new ImageLoadInfo(
			"4.png", (byte) 0);
	public static final ImageLoadInfo RUN_6 = new ImageLoadInfo(
			"6.png", (byte) 0);
	public static final ImageLoadInfo RUN_50 = new ImageLoadInfo(
			"50.png", (byte) 0);
	public static final ImageLoadInfo RUN_100 = new ImageLoadInfo(
			"100.png", (byte) 0);
	public static final ImageLoadInfo DIAL_CIRCLE = new ImageLoadInfo(
			"ground_map310.png", (byte) 0);
	public static final ImageLoadInfo DIAL_ARROW = new ImageLoadInfo(
			"bat_angle.png", (byte) 0);
	public static final ImageLoadInfo CHAKRA = new ImageLoadInfo(
			"chakra.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_BG_IMAGE = new ImageLoadInfo(
			"button_1.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_SEL_BG_IMAGE = new ImageLoadInfo(
			"button_2.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_ICON_LOFT_IMAGE = new ImageLoadInfo(
			"b_loft.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_ICON_STROKE_IMAGE = new ImageLoadInfo(
			"b_ground.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_ICON_RUN = new ImageLoadInfo(
			"b_run.png", (byte) 0);
	public static final ImageLoadInfo GAME_BUTTONS_ICON_RUN_STOP = new ImageLoadInfo(
			"b_run-stop.png", (byte) 0);
	public static final ImageLoadInfo STEDIUM_IMG_MUMBAI = new ImageLoadInfo(
			"stadium_mumbai.jpg", (byte) 0);
	public static final ImageLoadInfo STEDIUM_IMG_KOLKOTTA = new ImageLoadInfo(
			"stadium_Kolkatta.jpg", (byte) 0);
	public static final ImageLoadInfo STEDIUM_IMG_MELBOURNE = new ImageLoadInfo(
			"stadium_Melbourne.jpg", (byte) 0);
	public static final ImageLoadInfo OVER_COUNT_LOCK_IMAGE = new ImageLoadInfo(
			"lock.png", (byte) 0);
	public static final ImageLoadInfo STEDIUM_DOWNLAOD_IMAGE = new ImageLoadInfo(
			"i_download.png", (byte) 0);

	public static final ImageLoadInfo COIN_PACK_0 = new ImageLoadInfo(
			"pack-coin0.png", (byte) 0);

	public static final ImageLoadInfo COIN_PACK_1 = new ImageLoadInfo(
			"packs_coin_1.png", (byte) 0);

	public static final ImageLoadInfo COIN_PACK_2 = new ImageLoadInfo(
			"packs_coin_2.png", (byte) 0);

	public static final ImageLoadInfo COIN_PACK_3 = new ImageLoadInfo(
			"packs_coin_3.png", (byte) 0);

	public static final ImageLoadInfo COIN_PACK_4 = new ImageLoadInfo(
			"packs_coin_4.png", (byte) 0);

	public static final ImageLoadInfo COMBO_PACK = new ImageLoadInfo(
			"pack-combo.png", (byte) 0);

	public static final ImageLoadInfo REMOVE_ADS_IMG = new ImageLoadInfo(
			"RemoveAds.png", (byte) 0);

	public static final ImageLoadInfo OFF_75 = new ImageLoadInfo(
			"OFF_75.png", (byte) 0);
	public static final ImageLoadInfo TAPJOY_ICON = new ImageLoadInfo(
			"tapjoy.png", (byte) 0);

	public static final ImageLoadInfo FACEBOOK_ICON = new ImageLoadInfo(
			"facebook_shop.png", (byte) 0);

	public static final ImageLoadInfo FREE_COINS_VIDEO_ICON = new ImageLoadInfo(
			"video_free.png", (byte) 0);

	public static final ImageLoadInfo REMOVE_ADS_ICON = new ImageLoadInfo(
			"no_ads.png", (byte) 0);

	// --------SUPER combo pack

	public static final ImageLoadInfo SUPER_COMBO_STRIP = new ImageLoadInfo(
			"shop-combo.png", (byte) 0);
	
	public static final ImageLoadInfo SUPER_COMBO_INFO = new ImageLoadInfo(
			"shop_info.png", (byte) 0);
	
	public static final ImageLoadInfo INFO_BLUE_IMG = new ImageLoadInfo(
			"shop_info_blue.png", (byte) 0);
			
	public static final ImageLoadInfo BONUS_STRIP = new ImageLoadInfo(
			"shop_bonus.png", (byte) 0);

	/**
	 * port() rescales this through Util.getScaleFloatValue with yScale, unlike the other values,
	 * which go through getScaleValue.
	 */
	public static int COIN_UP_MOVE_SPEED = 12;

	// ---------COIN hud

	public static int COIN_HUD_VERTICLE_PADDING = 15;
	/**
	 * port() scales the horizontal padding and the width by xScale, and the height and vertical
	 * padding by yScale, before deriving COIN_HUD_X and COIN_HUD_Y from them.
	 */
	public static int COIN_HUD_HORIZONTAL_PADDING = 10;
	public static int COIN_HUD_WIDTH = 200;
	public static int COIN_HUD_HEIGHT = 40;

	/**
	 * Computed in port() so that the HUD sits at the right edge: X = SCREEN_WIDTH - horizontal
	 * padding - width. With the unscaled 10 and 200 on a 1280-wide screen, X is 1070. Y is simply
	 * the vertical padding.
	 */
	public static int COIN_HUD_X;
	public static int COIN_HUD_Y;

	

	/**
	 * port() scales these trophy sizes the same way as the coin HUD, but no trophy X or Y is
	 * derived in this class.
	 */
	public static int TROPHY_HUD_HORIZONTAL_PADDING = 10;
	public static int TROPHY_HUD_WIDTH = 200;
	public static int TROPHY_HUD_HEIGHT = 40;

	// ------------FTUE

	public static int FTUE_MESSGE_WIDTH = 300;
	/**
	 * port() scales FTUE_MESSGE_WIDTH by xScale and the padding by yScale.
	 */
	public static int FTUE_MESSGE_PADDING = 30;

	/**
	 * Each help guide point is scaled in port(): its X by xScale and its Y by yScale.
	 */
	public static int HELP_GUIDE_1_X = 800;
	public static int HELP_GUIDE_1_Y = 243;
	public static int HELP_GUIDE_2_X = 320;
	public static int HELP_GUIDE_2_Y = 590;
	public static int HELP_GUIDE_3_X = 1080;
	public static int HELP_GUIDE_3_Y = 590;
	public static int HELP_GUIDE_4_X = 210;
	public static int HELP_GUIDE_4_Y = 170;

	public static final GTantra IAP_UI = new GTantra();

	// ---------rms stotage varibles

	public static byte[] data1;
	/**
	 * data1 and data2 are the save payloads, and both save routines write only when both are
	 * non-null. name1 and name2 are the record names paired with them. name3 is final and empty,
	 * and saveGameData sends it with null data.
	 */
	public static byte[] data2;

	public static String name1 = "";
	public static String name2 = "";
	public static final String name3 = "";
	public static boolean saveEnabledFromResultMenu = false;

	public static boolean isRemovePanelOpen;
	public static boolean RemovePanel_OPEN;
	public static boolean isMaxProComboPanelOpen;
	public static boolean MaxProComboPanelOpen_OPEN;
	public static boolean isSuperSaverComboPanelOpen;
	public static boolean SuperSaverComboPanel_OPEN;

	/**
	 * saveGameData sets this to true just before it starts SaveService, so it is already true even
	 * if starting the service then fails. Nothing in this class clears it.
	 */
	public static boolean isDataSaveCalled = false;

	/**
	 * Shared by drawScaledImage, which resets it on each call. Every call reuses this one
	 * instance, so calls must not overlap across threads.
	 */
	public final static Matrix matrix = new Matrix();

	/**
	 * Draws bmp at the given scale, with its top-left corner at (centerX, centerY) moved toward or
	 * away from the reference point by the same scale. For example, centerX 100, RefrenceX 200 and
	 * scale 0.5 give (100-200)*0.5+200 = 150, so the half-size image starts halfway toward the
	 * reference. A scale of 1 places it exactly at centerX, centerY.
	 */
	public static void drawScaledImage(Canvas canvas, Bitmap bmp, int centerX,
			int centerY, Paint p, int RefrenceX, int RefrenceY, float scale) {
		// Clears the previous call's scale and translation; without this, the post-operations
		// would stack onto the last drawing's transform.
		matrix.reset();
		matrix.postScale(scale, scale);
		// Scaling is applied first, about the origin, and the translation is added after, so the
		// offset itself is not scaled again. The offset is truncated to whole pixels before use.
		matrix.postTranslate((int) ((centerX - RefrenceX) * scale + RefrenceX),
				(int) ((centerY - RefrenceY) * scale + RefrenceY));
		canvas.drawBitmap(bmp, matrix, p);
	}

	/**
	 * Saves in a fixed order: current tournament data, tournament records, then data1 and data2
	 * through SaveService when both exist, and finally the FTUE state. The FTUE save runs even
	 * when the payloads are null, but nothing runs in multiplayer mode. check is forwarded to the
	 * service as the canHandle extra.
	 */
	public static void saveGameData(boolean check) {
		/***
		 * If Game is in Multiplayer mode, don't save anything
		 */
		if (MultiplayerHandler.getInstance().multiplayer_mode) {
			// Multiplayer mode skips every step, including the FTUE save at the end.
			return;
		}
		// Runs before any record is written, as it also does in saveGameNormally.
		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(
				CURRENT_PLAY_MODE_STATE);
		String passValue = data1 != null ? new String(data1) : "";
		ArrayList storages_arrayList = ServerConstant.storages_arrayList;
		try {
			CRC32 crc = new CRC32();

			crc.update(passValue.getBytes(), 0, passValue.getBytes().length);

			crc.getValue();
		} catch (Exception e) {
			e.printStackTrace();
		}

		TournamentDiseigner.saveTournamentnsTournaments(); /*
															 * save Tournament
															 * data into RMS.
															 */

		if (data1 != null && data2 != null) {
			// These locals shadow the static fields of the same names, and they are what goes into
			// the Intent.
			String name1 = Constants.name1;
			String name2 = Constants.name2;
			String name3 = Constants.name3;

			byte[] data1 = Constants.data1;
			byte[] data2 = Constants.data2;
			// The third slot is always sent as the empty name3 with null data.
			byte[] data3 = null;

			try {
				// The actual write is done by SaveService, started with
				// CricketGameActivity.instance as its context. The byte arrays travel as Intent
				// extras, so the service receives them rather than reading the static fields.
				Intent intent = new Intent(CricketGameActivity.instance,
						SaveService.class);
				intent.putExtra("name1", name1);
				intent.putExtra("data1", data1);
				intent.putExtra("name2", name2);
				intent.putExtra("data2", data2);
				intent.putExtra("name3", name3);
				intent.putExtra("data3", data3);
				intent.putExtra("canHandle", check);
				// Set before startService, so the flag is already true if that call throws.
				Constants.isDataSaveCalled = true;
				CricketGameActivity.instance.startService(intent);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (Throwable e) {
			}
		}
		// -------- For Ftue -------
		FtueManager.getInstance().saveRms();
	}

	/**
	 * Same early return and tournament saves as saveGameData, but the two records are written
	 * directly through Util.updateRecord on the calling thread. No SaveService, third record or
	 * FTUE save is involved.
	 */
	public static void saveGameNormally() {
		if (MultiplayerHandler.getInstance().multiplayer_mode) {
			return;
		}
		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(
				CURRENT_PLAY_MODE_STATE);
		TournamentDiseigner.saveTournamentnsTournaments();
		if (data1 != null && data2 != null) {
			// Writes name1/data1 before name2/data2, and only when both arrays are non-null, so a
			// single missing payload skips both writes.
			Util.updateRecord(name1, data1);
			Util.updateRecord(name2, data2);
		}
	}

	/**
	 * Twice the width of GAME_BG1, matching the two-column layout in drawBg; a 640-wide tile gives
	 * 1280. GAME_BG2 is assumed to share GAME_BG1's width.
	 */
	public static int GAME_BG_getWidth() {
		return GAME_BG1.getWidth() << 1;
	}

	/**
	 * Draws the four pitch tiles as a 2x2 grid anchored at (x, y). All offsets come from
	 * GAME_BG1's size only, so the tiles line up only if all four share that size.
	 */
	public static void drawBg(int x, int y, Canvas c, Paint p) {
		int bgWidth = GAME_BG1.getWidth();
		int bgHeight = GAME_BG1.getHeight();

		// Top-left tile sits at the anchor, and GAME_BG2 goes directly to its right.
		GraphicsUtil.drawBitmap(x, y, 0, GAME_BG1.getImage(), c, p);

		GraphicsUtil.drawBitmap(x + bgWidth, y, 0, GAME_BG2.getImage(), c, p);

		// The bottom row uses GAME_BG3 and GAME_BG4, shifted down by GAME_BG1's height.
		GraphicsUtil.drawBitmap(x, y + bgHeight, 0, GAME_BG3.getImage(), c, p);
		GraphicsUtil.drawBitmap(x + bgWidth, y + bgHeight, 0, GAME_BG4
				.getImage(), c, p);
	}

	/**
	 * Returns false for any index at or past the array length instead of throwing. A negative
	 * index is not checked and throws. With the defaults, indices 0 to 2 are unlocked and 3 to 5
	 * are locked.
	 */
	public static boolean getIsOverUnlockedToPlay(int overIndex) {
		if (overIndex < oversUnlockArray.length) {
			return oversUnlockArray[overIndex];
		}
		return false;
	}

	/**
	 * Has no bounds check, so an index outside 0 to length-1 throws ArrayIndexOutOfBoundsException
	 * before anything is stored.
	 */
	public static void setOverUnLockAtIndex(int overIndex) {
		oversUnlockArray[overIndex] = true;
		// Stores the whole array under the key port() reads back, so the unlock survives a
		// restart.
		GlobalStorage.getInstance().addValue(oversUnlockArray,
				"oversUnlockArray");
	}

	/**
	 * True only while the engine state equals 28; any other state blocks animation.
	 */
	public static boolean isAnimAllowed() {
		return (WorldOfCricketEngine.worldOfCricketEngineState == 28);
	}

	/**
	 * Six entries, with the first three unlocked by default. port() replaces the whole array with
	 * the stored one when GlobalStorage has it, so its length then comes from the stored array.
	 */
	public static boolean oversUnlockArray[] = { true, true, true, false,
			false, false };

	/**
	 * Language flags. Nothing in this class sets them; Hindi_Marathi_Selected reads two of them.
	 */
	public static boolean WOC_LANGUAGE_SELECTED = false;
	public static boolean Hindi_Selected = false;
	public static boolean Marathi_Selected = false;
	public static boolean English_Selected = false;
	public static boolean Tamil_Selected = false;
	public static boolean Telugu_Selected = false;
	public static boolean Bengali_Selected = false;
	public static boolean Kannada_Selected = false;

	/**
	 * True when either Hindi or Marathi is selected, so callers can treat the two the same way.
	 */
	public static boolean Hindi_Marathi_Selected() {
		return (Hindi_Selected || Marathi_Selected);
	}

	/**
	 * Rescales design values to the current screen. Each field is replaced by its scaled value, so
	 * a second call would scale the already scaled numbers again; it must run once, after the
	 * screen size is known. Near the end, it derives PLAYER_POS_DIFF_X from the scaled
	 * PLAYER_POS_X, BOWLER_GRID_X and BOWLER_GRID_WIDTH. For example, 700, 600 and 150 give
	 * -((700-600)*2-150) = -50, so that step must stay after those are scaled.
	 */
	public static void port() {
		// Computed first because every later call uses xScale or yScale; moving this lower would
		// scale earlier values with stale percentages.
		xScale = ((SCREEN_WIDTH - 1280) * 100 / 1280);
		yScale = ((SCREEN_HEIGHT - 800) * 100 / 800);

		// Each Util.getScaleValue call takes the field's current value and a percentage, and the
		// field is overwritten with the result.
		HELP_GUIDE_1_X = Util.getScaleValue(HELP_GUIDE_1_X, xScale);
		HELP_GUIDE_1_Y = Util.getScaleValue(HELP_GUIDE_1_Y, yScale);

		HELP_GUIDE_2_X = Util.getScaleValue(HELP_GUIDE_2_X, xScale);
		HELP_GUIDE_2_Y = Util.getScaleValue(HELP_GUIDE_2_Y, yScale);

		HELP_GUIDE_3_X = Util.getScaleValue(HELP_GUIDE_3_X, xScale);
		HELP_GUIDE_3_Y = Util.getScaleValue(HELP_GUIDE_3_Y, yScale);

		HELP_GUIDE_4_X = Util.getScaleValue(HELP_GUIDE_4_X, xScale);
		HELP_GUIDE_4_Y = Util.getScaleValue(HELP_GUIDE_4_Y, yScale);

		FTUE_MESSGE_WIDTH = Util.getScaleValue(FTUE_MESSGE_WIDTH, xScale);
		FTUE_MESSGE_PADDING = Util.getScaleValue(FTUE_MESSGE_PADDING, yScale);

		COIN_HUD_VERTICLE_PADDING = Util.getScaleValue(
				COIN_HUD_VERTICLE_PADDING, yScale);
		COIN_HUD_HORIZONTAL_PADDING = Util.getScaleValue(
				COIN_HUD_HORIZONTAL_PADDING, xScale);
		COIN_HUD_WIDTH = Util.getScaleValue(COIN_HUD_WIDTH, xScale);
		COIN_HUD_HEIGHT = Util.getScaleValue(COIN_HUD_HEIGHT, yScale);

		TROPHY_HUD_HORIZONTAL_PADDING = Util.getScaleValue(
				TROPHY_HUD_HORIZONTAL_PADDING, xScale);
		TROPHY_HUD_WIDTH = Util.getScaleValue(TROPHY_HUD_WIDTH, xScale);
		TROPHY_HUD_HEIGHT = Util.getScaleValue(TROPHY_HUD_HEIGHT, yScale);

		// Uses the padding and width scaled just above, so it must stay after them.
		COIN_HUD_X = SCREEN_WIDTH - COIN_HUD_HORIZONTAL_PADDING
				- COIN_HUD_WIDTH;
		COIN_HUD_Y = COIN_HUD_VERTICLE_PADDING;

		// Float ratio kept alongside the integer percentage.
		yScalePhysc = ((float) SCREEN_HEIGHT) / 800.0f;

		// Both sizes and the speed use yScale, so these objects keep their proportions on wider
		// screens.
		MOVING_OBJECT_WIDTH = Util.getScaleValue(MOVING_OBJECT_WIDTH, yScale);
		MOVING_OBJECT_HEIGHT = Util
				.getScaleValue(MOVING_OBJECT_HEIGHT, yScale);

		Object_SPEED = Util.getScaleValue(Object_SPEED, yScale);

		// -------
		PAUSE_BUTTON_MOVE_SPEED = Util.getScaleValue(PAUSE_BUTTON_MOVE_SPEED,
				yScale);

		PAUSE_X = Util.getScaleValue(PAUSE_X, xScale);
		// Measured from the bottom edge, so a larger scaled value moves the button up.
		PAUSE_Y = SCREEN_HEIGHT - Util.getScaleValue(PAUSE_Y, yScale);

		TIP_Y = Util.getScaleValue(TIP_Y, yScale);
		TIP_W = Util.getScaleValue(TIP_W, xScale);
		TIP_TITTLE_H = Util.getScaleValue(TIP_TITTLE_H, yScale);
		TIP_MESSAGE_H = Util.getScaleValue(TIP_MESSAGE_H, yScale);

		// Centres the tip box horizontally. On a 1280-wide screen with TIP_W at 800, TIP_X is 240.
		// The title sits at TIP_Y and the message directly below it; with the unscaled 600 and 60,
		// the message starts at 660 and TIP_H is 160.
		TIP_X = (SCREEN_WIDTH - TIP_W) >> 1;
		TIP_TITTLE_Y = TIP_Y;
		TIP_MESSAGE_Y = TIP_Y + TIP_TITTLE_H;
		TIP_H = TIP_TITTLE_H + TIP_MESSAGE_H;

		// -----------------------
		COIN_UP_MOVE_SPEED = Util.getScaleFloatValue(COIN_UP_MOVE_SPEED,
				yScale);

		// -------------------

		GameConstants.RIGHT_MAX_MOVE = Util.getScaleValue(
				GameConstants.RIGHT_MAX_MOVE, yScale);
		// Batsman movement limits and speed scale with height only.
		GameConstants.LEFT_MAX_MOVE = Util.getScaleValue(
				GameConstants.LEFT_MAX_MOVE, yScale);
		GameConstants.BATSMAN_MOVE_SPEED = Util.getScaleValue(
				GameConstants.BATSMAN_MOVE_SPEED, yScale);
		// Stump position uses xScale for X and yScale for Y, while the stump sizes below use
		// yScale only.
		GameConstants.STUMPS_X = Util.getScaleValue(GameConstants.STUMPS_X,
				xScale);
		GameConstants.STUMPS_Y = Util.getScaleValue(GameConstants.STUMPS_Y,
				yScale);
		GameConstants.teen_patti_x = Util.getScaleValue(
				GameConstants.teen_patti_x, xScale);
		// Each ad position pairs its X with xScale and its Y with yScale.
		GameConstants.ADS_X = Util.getScaleValue(GameConstants.ADS_X, xScale);
		GameConstants.ADS_Y = Util.getScaleValue(GameConstants.ADS_Y, yScale);
		GameConstants.ADS_X_1 = Util.getScaleValue(GameConstants.ADS_X_1,
				xScale);
		GameConstants.ADS_Y_1 = Util.getScaleValue(GameConstants.ADS_Y_1,
				yScale);
		GameConstants.ADS_X_STADIUM_2 = Util.getScaleValue(
				GameConstants.ADS_X_STADIUM_2, xScale);
		GameConstants.ADS_Y_STADIUM_2 = Util.getScaleValue(
				GameConstants.ADS_Y_STADIUM_2, yScale);
		GameConstants.ADS_X_1_STADIUM_2 = Util.getScaleValue(
				GameConstants.ADS_X_1_STADIUM_2, xScale);
		GameConstants.ADS_Y_1_STADIUM_2 = Util.getScaleValue(
				GameConstants.ADS_Y_1_STADIUM_2, yScale);
		GameConstants.ADS_MAINMENU_X = Util.getScaleValue(
				GameConstants.ADS_MAINMENU_X, xScale);
		GameConstants.ADS_MAINMENU_Y = Util.getScaleValue(
				GameConstants.ADS_MAINMENU_Y, yScale);
		GameConstants.UMPIRE_X = Util.getScaleValue(GameConstants.UMPIRE_X,
				xScale);
		GameConstants.UMPIRE_Y = Util.getScaleValue(GameConstants.UMPIRE_Y,
				yScale);

		GameConstants.STUMPS_KEEPAR_DISTANCE = Util.getScaleValue(
				GameConstants.STUMPS_KEEPAR_DISTANCE, yScale);
		GameConstants.STUMPS_WIDTH = Util.getScaleValue(
				GameConstants.STUMPS_WIDTH, yScale);
		GameConstants.STUMPS_HEIGHT = Util.getScaleValue(
				GameConstants.STUMPS_HEIGHT, yScale);
		GameConstants.STUMPS_THICKNESS = Util.getScaleValue(
				GameConstants.STUMPS_THICKNESS, yScale);

		GameConstants.PLAYER_POS_X = Util.getScaleValue(
				GameConstants.PLAYER_POS_X, xScale);
		GameConstants.PLAYER_POS_Y = Util.getScaleValue(
				GameConstants.PLAYER_POS_Y, yScale);

		// Applies the same percent adjustment inline in floating point, keeping the fraction. A
		// size of 10 with yScale -25 becomes 10 - 10*25/100 = 7.5, and with yScale 50 it becomes
		// 15.
		if (yScale < 0) {
			GameConstants.MINI_FIELDER_SIZE = GameConstants.MINI_FIELDER_SIZE
					- (Math.abs(GameConstants.MINI_FIELDER_SIZE) * Math.abs(yScale)) / 100.0f;
		} else {
			GameConstants.MINI_FIELDER_SIZE = GameConstants.MINI_FIELDER_SIZE
					+ (yScale * GameConstants.MINI_FIELDER_SIZE) / 100.0f;
		}
		// Keeps the fielder size at 1 or above when a very negative yScale would shrink it
		// further.
		if (GameConstants.MINI_FIELDER_SIZE < 1) {
			GameConstants.MINI_FIELDER_SIZE = 1;
		}

		// -----------------Auto play

		GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION = Util
				.getScaleValue(
						GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION,
						yScale);
		GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION = Util
				.getScaleValue(
						GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION,
						yScale);

		// ---------------Ball animantion .

		GameConstants.PLAYER_EXTRA_X = Util.getScaleValue(GameConstants.PLAYER_EXTRA_X, yScale);
		// These horizontal offsets scale with yScale, as do several other play-field X values in
		// this method.
		GameConstants.SPIN_BOWLER_DIFF_X = Util.getScaleValue(GameConstants.SPIN_BOWLER_DIFF_X, yScale);
		GameConstants.PLAYER_POS_DIFF_X = Util.getScaleValue(GameConstants.PLAYER_POS_DIFF_X, yScale);
		
		// The score board uses yScale for both its X and Y, so its layout follows screen height.
		GameConstants.SCORE_BOARD_X = Util.getScaleValue(
				GameConstants.SCORE_BOARD_X, yScale);
		GameConstants.SCORE_BOARD_Y = Util.getScaleValue(
				GameConstants.SCORE_BOARD_Y, yScale);
		GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH = Util.getScaleValue(
				GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH, yScale);

		GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH = Util.getScaleValue(
				GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH, yScale);
		GameConstants.SCORE_BOARD_LEFT_PADDING = Util.getScaleValue(
				GameConstants.SCORE_BOARD_LEFT_PADDING, yScale);
		GameConstants.SCORE_BOARD_V_PADDING = Util.getScaleValue(
				GameConstants.SCORE_BOARD_V_PADDING, yScale);

		GameConstants.VELOCITY_BAR_BOX_W = Util.getScaleValue(
				GameConstants.VELOCITY_BAR_BOX_W, yScale);
		GameConstants.VELOCITY_BAR_BOX_H = Util.getScaleValue(
				GameConstants.VELOCITY_BAR_BOX_H, yScale);
		GameConstants.VELOCITY_BAR_BOX_Y = Util.getScaleValue(
				GameConstants.VELOCITY_BAR_BOX_Y, yScale);

		// The runner bar position uses xScale for X and yScale for Y.
		GameConstants.RUNNER_BAR_X = Util.getScaleValue(
				GameConstants.RUNNER_BAR_X, xScale);
		GameConstants.RUNNER_BAR_Y = Util.getScaleValue(
				GameConstants.RUNNER_BAR_Y, yScale);
		GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X = Util.getScaleValue(
				GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_X, xScale);
		GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y = Util.getScaleValue(
				GameConstants.GREEDY_GAME_PLAY_IMAGE_CLICK_Y, yScale);

		// Width is scaled by a different helper, com.garlevel.animlib.util.Util, with the
		// percentage from WorldOfCricketEngine.getScalingPer(SCREEN_HEIGHT) instead of yScale.
		GameConstants.RUNNER_BAR_W = com.garlevel.animlib.util.Util
				.getScaleValue(GameConstants.RUNNER_BAR_W,
						WorldOfCricketEngine
								.getScalingPer(SCREEN_HEIGHT));

		// -----------------
		GameConstants.BALL_RELEASE_LEFT_1X = Util.getScaleValue(
				GameConstants.BALL_RELEASE_LEFT_1X, xScale);
		// All ball release X values use xScale, while BALL_RELEASE_Y below uses yScale.
		GameConstants.BALL_RELEASE_RIGHT_1X = Util.getScaleValue(
				GameConstants.BALL_RELEASE_RIGHT_1X, xScale);
		GameConstants.BALL_RELEASE_LEFT_2X = Util.getScaleValue(
				GameConstants.BALL_RELEASE_LEFT_2X, xScale);
		GameConstants.BALL_RELEASE_RIGHT_2X = Util.getScaleValue(
				GameConstants.BALL_RELEASE_RIGHT_2X, xScale);
		GameConstants.BALL_RELEASE_Y = Util.getScaleValue(
				GameConstants.BALL_RELEASE_Y, yScale);

		// Walks exactly four rows of two start points. X columns use xScale and Y columns use
		// yScale, and an array with fewer than four rows would throw here.
		for (int i = 0; i < 4; i++) {
			GameConstants.BALL_START_X[i][0] = Util.getScaleValue(
					GameConstants.BALL_START_X[i][0], xScale);
			GameConstants.BALL_START_X[i][1] = Util.getScaleValue(
					GameConstants.BALL_START_X[i][1], xScale);

			GameConstants.BALL_START_Y[i][0] = Util.getScaleValue(
					GameConstants.BALL_START_Y[i][0], yScale);
			GameConstants.BALL_START_Y[i][1] = Util.getScaleValue(
					GameConstants.BALL_START_Y[i][1], yScale);
		}

		// Two bowler run speeds, both scaled by height.
		for (int i = 0; i < 2; i++) {
			GameConstants.BALLER_RUN_SPEED[i] = Util.getScaleValue(
					GameConstants.BALLER_RUN_SPEED[i], yScale);
		}

		// Two non-striker positions, with [0] scaled as X and [1] as Y.
		for (int i = 0; i < 2; i++) {
			GameConstants.NON_STRIKE_BATSMAN_POS[i][0] = Util.getScaleValue(
					GameConstants.NON_STRIKE_BATSMAN_POS[i][0], xScale);
			GameConstants.NON_STRIKE_BATSMAN_POS[i][1] = Util.getScaleValue(
					GameConstants.NON_STRIKE_BATSMAN_POS[i][1], yScale);

		}

		GameConstants.BALL_PRESPECTIVE_HEIGHT = Util.getScaleValue(
				GameConstants.BALL_PRESPECTIVE_HEIGHT, yScale);
		GameConstants.BOWLER_HEIGHT = Util.getScaleValue(
				GameConstants.BOWLER_HEIGHT, yScale);

		// Batsman grid X and width use xScale, and its height uses yScale.
		GameConstants.BATSMAN_GRID_POS_X = Util.getScaleValue(
				GameConstants.BATSMAN_GRID_POS_X, xScale);
		GameConstants.BATSMAN_GRID_WIDTH = Util.getScaleValue(
				GameConstants.BATSMAN_GRID_WIDTH, xScale);
		GameConstants.BATSMAN_GRID_HEIGHT = Util.getScaleValue(
				GameConstants.BATSMAN_GRID_HEIGHT, yScale);

		// Timing bar widths and shifts use xScale, while its designed length and line thickness
		// use yScale.
		GameConstants.TIMING_BAR_WIDTH = Util.getScaleValue(
				GameConstants.TIMING_BAR_WIDTH, xScale);
		GameConstants.TIMING_BAR_LEFT_REDUCE = Util.getScaleValue(
				GameConstants.TIMING_BAR_LEFT_REDUCE, xScale);
		GameConstants.TIMING_BAR_RIGHT_REDUCE = Util.getScaleValue(
				GameConstants.TIMING_BAR_RIGHT_REDUCE, xScale);
		GameConstants.TIMING_BAR_LINE_ADDITIONAL_X = Util.getScaleValue(
				GameConstants.TIMING_BAR_LINE_ADDITIONAL_X, xScale);
		GameConstants.TIMING_BAR_DESIGNED_LENGTH = Util.getScaleValue(
				GameConstants.TIMING_BAR_DESIGNED_LENGTH, yScale);
		GameConstants.TIMING_BAR_LINE_THICKNESS = Util.getScaleValue(
				GameConstants.TIMING_BAR_LINE_THICKNESS, yScale);
		// Keeps the timing line at least one pixel thick on small screens.
		if (GameConstants.TIMING_BAR_LINE_THICKNESS < 1) {
			GameConstants.TIMING_BAR_LINE_THICKNESS = 1;
		}
		GameConstants.BOWLER_GRID_X = Util.getScaleValue(
				GameConstants.BOWLER_GRID_X, xScale);
		GameConstants.BOWLER_GRID_Y = Util.getScaleValue(
				GameConstants.BOWLER_GRID_Y, yScale);
		GameConstants.BOWLER_GRID_WIDTH = Util.getScaleValue(
				GameConstants.BOWLER_GRID_WIDTH, xScale);
		GameConstants.BOWLER_GRID_HEIGHT = Util.getScaleValue(
				GameConstants.BOWLER_GRID_HEIGHT, yScale);

		// Bat collider heights and their minimum and maximum limits below are all scaled by
		// height, so their ratios stay roughly the same.
		GameConstants.BAT_COLLIDER_START_Y = Util.getScaleValue(
				GameConstants.BAT_COLLIDER_START_Y, yScale);
		GameConstants.BAT_COLLIDER_PERFECT_HEIGHT = Util.getScaleValue(
				GameConstants.BAT_COLLIDER_PERFECT_HEIGHT, yScale);
		GameConstants.BAT_COLLIDER_LATE_HEIGHT = Util.getScaleValue(
				GameConstants.BAT_COLLIDER_LATE_HEIGHT, yScale);
		GameConstants.BAT_COLLIDER_EARLY_HEIGHT = Util.getScaleValue(
				GameConstants.BAT_COLLIDER_EARLY_HEIGHT, yScale);
		GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT = Util.getScaleValue(
				GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT, yScale);
		GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT = Util.getScaleValue(
				GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT, yScale);

		// Ball perspective lengths scale by height, like the collider values around them.
		WorldOfCricketBall.prespectiveLowerLength = Util.getScaleValue(
				WorldOfCricketBall.prespectiveLowerLength, yScale);
		WorldOfCricketBall.prespectiveUpperLength = Util.getScaleValue(
				WorldOfCricketBall.prespectiveUpperLength, yScale);

		GameConstants.MAX_COLLIDER_PERFECT_HEIGHT = Util.getScaleValue(
				GameConstants.MAX_COLLIDER_PERFECT_HEIGHT, yScale);
		GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT = Util.getScaleValue(
				GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT, yScale);

		GameConstants.MAX_COLLIDER_LATE_HEIGHT = Util.getScaleValue(
				GameConstants.MAX_COLLIDER_LATE_HEIGHT, yScale);
		GameConstants.MAX_COLLIDER_EARLY_HEIGHT = Util.getScaleValue(
				GameConstants.MAX_COLLIDER_EARLY_HEIGHT, yScale);

		GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT = Util.getScaleValue(
				GameConstants.TIMING_BAR_LEFT_BATSMAN_SHIFT, yScale);

		GameConstants.MINI_PITCH_IMAGE_Y = Util.getScaleValue(
				GameConstants.MINI_PITCH_IMAGE_Y, yScale);
		// After scaling, the value is cut to 58% and truncated; a scaled 500 becomes 290.
		GameConstants.MINI_PITCH_IMAGE_Y = (int) ((GameConstants.MINI_PITCH_IMAGE_Y * 58.0) / 100.);

		GameConstants.CAMERA_SWITCH_SHIFT_Y = Util.getScaleValue(
				GameConstants.CAMERA_SWITCH_SHIFT_Y, yScale);
		GameConstants.MAP_ELIPSE_WIDTH = Util.getScaleValue(
				GameConstants.MAP_ELIPSE_WIDTH, yScale);
		GameConstants.MAP_ELIPSE_HEIGHT = Util.getScaleValue(
				GameConstants.MAP_ELIPSE_HEIGHT, yScale);
		GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH = Util.getScaleValue(
				GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH, yScale);
		GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT = Util.getScaleValue(
				GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT, yScale);
		GameConstants.FILEDER_HEIGHT = Util.getScaleValue(
				GameConstants.FILEDER_HEIGHT, yScale);
		GameConstants.FILEDER_SPEED = Util.getScaleValue(
				GameConstants.FILEDER_SPEED, yScale);
		GameConstants.FILEDER_HARD_SPEED = Util.getScaleValue(
				GameConstants.FILEDER_HARD_SPEED, yScale);
		GameConstants.FILEDER_MULTY_PLAYER_SPEED = Util.getScaleValue(
				GameConstants.FILEDER_MULTY_PLAYER_SPEED, yScale);
		GameConstants.FILEDER_LINE_OF_SIGHT = Util.getScaleValue(
				GameConstants.FILEDER_LINE_OF_SIGHT, yScale);

		GameConstants.BALL_SIZE_PLAY_MODE = Util.getScaleValue(
				GameConstants.BALL_SIZE_PLAY_MODE, yScale);
		GameConstants.BALL_SIZE_MAP = Util.getScaleValue(
				GameConstants.BALL_SIZE_MAP, yScale);
		GameConstants.CAMERA_SPEED = Util.getScaleValue(
				GameConstants.CAMERA_SPEED, yScale);
		GameConstants.MINI_DIAL_RADIUS = Util.getScaleValue(
				GameConstants.MINI_DIAL_RADIUS, yScale);
		GameConstants.DIAL_PADDING_X = Util.getScaleValue(
				GameConstants.DIAL_PADDING_X, xScale);
		GameConstants.DIAL_PADDING_Y = Util.getScaleValue(
				GameConstants.DIAL_PADDING_Y, yScale);
		GameConstants.VELOCITY_BAR_X = Util.getScaleValue(
				GameConstants.VELOCITY_BAR_X, xScale);
		GameConstants.VELOCITY_BAR_Y = Util.getScaleValue(
				GameConstants.VELOCITY_BAR_Y, yScale);
		GameConstants.SPIN_BAR_X = Util.getScaleValue(GameConstants.SPIN_BAR_X,
				xScale);
		GameConstants.SPIN_BAR_Y = Util.getScaleValue(GameConstants.SPIN_BAR_Y,
				yScale);
		GameConstants.DIRECTION_ARROW_HELP_RADIUS = Util.getScaleValue(
				GameConstants.DIRECTION_ARROW_HELP_RADIUS, yScale);
		GameConstants.SPIN_BAR_RADIUS = Util.getScaleValue(
				GameConstants.SPIN_BAR_RADIUS, yScale);

		// The speed is truncated to int before scaling, so any fraction it held is dropped.
		KeeparManager.MOVEMENT_SPEED = Util
				.getScaleValue((int) KeeparManager.MOVEMENT_SPEED, yScale);

		KeeparManager.KEEPAR_COLLISION_RECT_W = Util.getScaleValue(
				KeeparManager.KEEPAR_COLLISION_RECT_W, yScale);
		KeeparManager.KEEPAR_DIVE_COLLISION_RECT_W = Util.getScaleValue(
				KeeparManager.KEEPAR_DIVE_COLLISION_RECT_W, yScale);
		KeeparManager.KEEPAR_COLLISION_RECT_H = Util.getScaleValue(
				KeeparManager.KEEPAR_COLLISION_RECT_H, yScale);

		KeeparManager.KY_SPIN = Util.getScaleValue(KeeparManager.KY_SPIN,
				yScale);
		KeeparManager.KY_FAST = Util.getScaleValue(KeeparManager.KY_FAST,
				yScale);
		// Only the two entries of KX are scaled, both by xScale.
		KeeparManager.KX[0] = Util.getScaleValue(KeeparManager.KX[0], xScale);
		KeeparManager.KX[1] = Util.getScaleValue(KeeparManager.KX[1], xScale);

		// Arrow anchor X and Y both use yScale.
		GameConstants.ARROW_IMAGE_ANCHOR_X = Util.getScaleValue(
				GameConstants.ARROW_IMAGE_ANCHOR_X, yScale);
		GameConstants.ARROW_IMAGE_ANCHOR_Y = Util.getScaleValue(
				GameConstants.ARROW_IMAGE_ANCHOR_Y, yScale);

		// new top hud
		GameConstants.TOP_HUD_BOX_WIDTH = Util.getScaleValue(
				GameConstants.TOP_HUD_BOX_WIDTH, yScale);
		// Top HUD box sizes and position all use yScale, including TOP_HUD_X.
		GameConstants.TOP_HUD_BOX_HEIGHT = Util.getScaleValue(
				GameConstants.TOP_HUD_BOX_HEIGHT, yScale);
		GameConstants.TOP_HUD_X = Util.getScaleValue(GameConstants.TOP_HUD_X,
				yScale);
		GameConstants.TOP_HUD_Y = Util.getScaleValue(GameConstants.TOP_HUD_Y,
				yScale);

		GameConstants.CHAT_HUD_Y = Util.getScaleValue(GameConstants.CHAT_HUD_Y,
				yScale);

		// Wide-ball limits are horizontal values, but they scale with yScale.
		GameConstants.WIDE_BALL_X1 = Util.getScaleValue(
				GameConstants.WIDE_BALL_X1, yScale);
		GameConstants.WIDE_BALL_X2 = Util.getScaleValue(
				GameConstants.WIDE_BALL_X2, yScale);
		GameConstants.SUPER_WIDE_BALL = Util.getScaleValue(
				GameConstants.SUPER_WIDE_BALL, yScale);

		// --------------Pause

		RESUME_Y = Util.getScaleValue(RESUME_Y, yScale);
		SHIFT_SELECTION_BUTTON = Util.getScaleValue(SHIFT_SELECTION_BUTTON,
				yScale);
		PAUSE_RESUME_BUTTON_PADDING = Util.getScaleValue(
				PAUSE_RESUME_BUTTON_PADDING, yScale);

		// --------- scale fielder positions
		FielderManager fielderManager = FielderManager.getInstance();
		// Every fielder position in every layout is scaled, and both coordinates use yScale. The
		// loops follow the array lengths, so any number of layouts and positions is handled.
		for (int i = 0; i < fielderManager.positions.length; i++) {
			for (int j = 0; j < fielderManager.positions[i].length; j++) {
				fielderManager.positions[i][j][0] = Util.getScaleValue(
						fielderManager.positions[i][j][0], yScale);
				fielderManager.positions[i][j][1] = Util.getScaleValue(
						fielderManager.positions[i][j][1], yScale);
			}
		}
		// ----------use color ---

		selectedDarkPaint.setColor(yellowDarkColor);
		// Each of the four paints gets its color, then anti-aliasing, bitmap filtering and
		// dithering. Selected paints use the yellow pair and unselected paints the blue pair.
		selectedDarkPaint.setAntiAlias(true);
		selectedDarkPaint.setFilterBitmap(true);
		selectedDarkPaint.setDither(true);

		selectedLightPaint.setColor(yellowLightColor);
		selectedLightPaint.setAntiAlias(true);
		selectedLightPaint.setFilterBitmap(true);
		selectedLightPaint.setDither(true);

		unSelectedDarkPaint.setColor(blueDarkColor);
		unSelectedDarkPaint.setAntiAlias(true);
		unSelectedDarkPaint.setFilterBitmap(true);
		unSelectedDarkPaint.setDither(true);

		unSelectedLightPaint.setColor(blueLightColor);
		unSelectedLightPaint.setAntiAlias(true);
		unSelectedLightPaint.setFilterBitmap(true);
		unSelectedLightPaint.setDither(true);

		Random random = WorldOfCricketProjectHelper.random;
		// -------used in case of two player
		GameConstants.PLAYER_POS_DIFF_X = -((GameConstants.PLAYER_POS_X - GameConstants.BOWLER_GRID_X) * 2
				- GameConstants.BOWLER_GRID_WIDTH);

		// Restores the counters only when GlobalStorage has a value; otherwise the current values
		// stay. A stored value must be an Integer, since the cast unboxes it.
		if (GlobalStorage.getInstance().getValue("selectBolwerCount") != null) {
			selectBolwerCount = (Integer) GlobalStorage.getInstance().getValue(
					"selectBolwerCount");
		}

		if (GlobalStorage.getInstance().getValue("tossCount") != null) {
			tossCount = (Integer) GlobalStorage.getInstance().getValue(
					"tossCount");
		}

		// Replaces the default array with the one saved by setOverUnLockAtIndex. It runs last, so
		// stored unlocks override the defaults.
		if (GlobalStorage.getInstance().getValue("oversUnlockArray") != null) {
			oversUnlockArray = (boolean[]) GlobalStorage.getInstance()
					.getValue("oversUnlockArray");
		}
	}
}
