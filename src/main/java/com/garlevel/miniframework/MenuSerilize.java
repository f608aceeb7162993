/*
 * Builds empty objects from numeric class codes for the Serilize base class, in two families
 * chosen by the final classId field: 0 gives menu controls, layouts and animations, and any other
 * value gives tournament and match data. getInstance lazily creates a classId 0 factory, and
 * getSyncInstance creates a separate classId 1 factory under double-checked locking. For class
 * code 1004, a second switch on additionalData picks one of many game-specific CustomControl
 * subclasses and sets its sizes, prices or identifiers, and it throws when no branch matches.
 * Other codes get a fresh object with starting field values and collections of its own, and
 * unlisted codes yield null.
 */
package com.garlevel.miniframework;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.animation.SteadyFloatAnimation;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TabButton;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.miniframework.layout.GridArrangerLayout;
import com.garlevel.miniframework.layout.GridLayout;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.miniframework.layout.PropotionLayout;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GreedyCustom;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WatchVideoCustom;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.ftue.FtueButton;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.FtuePopupImage;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.rewards.DailyRewardsCustomControl;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.ui.autoplay.AutoPLayClose;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayButton;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayFlags;
import com.garlevel.worldofcricket.ui.inapppurchase.AllMaxProPurchaseMenuCustomCtrl;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenuButtonCtrl;
import com.garlevel.worldofcricket.ui.inapppurchase.RemoveADPurchaseMenuCustomCtrl;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenuCustomControl;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.popup.ConfirmationButton;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinCustomControl;
import com.garlevel.worldofcricket.ui.result.ResultMenuCustomControl;
import com.garlevel.worldofcricket.ui.result.WinLooseMenuCustomControl;
import com.garlevel.worldofcricket.ui.scoreboard.TabCustomControl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuDifficultyLvlCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuOversCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuSeriesCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuStediumCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.SettingsCustomControl;
import com.garlevel.worldofcricket.ui.settingmenu.SettingsCustomControl1;
import com.garlevel.worldofcricket.ui.standings.StandingsMenuButtonCustomCtrl;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenuCustomControl;
import com.garlevel.worldofcricket.ui.tournamentWin.RematchRewardControl;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenuCustomControl;
import com.garlevel.worldofcricket.ui.upgrade.MakeProBuyControl;
import com.garlevel.worldofcricket.ui.upgrade.MakeProDetailsControl;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeBuyControl;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeLevelControl;
import com.garlevel.worldofcricket.ui.upgrade.UpgradePlayerDetailsControl;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenCustomControl;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchVsTeamInfoCustomControl;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import com.garlevel.util.Serilize;

public  final class MenuSerilize extends Serilize{
	/**
	 * Holds the classId 0 factory once getInstance has created it; null until then.
	 */
	public static MenuSerilize instance;	

	/**
	 * Creates the classId 0 factory on the first call and hands back that same object on later
	 * calls; unlike getSyncInstance, it takes no lock.
	 */
	public static MenuSerilize getInstance() {
		if (instance == null) {
			instance = new MenuSerilize(0);
		}
		return instance;
	}
	
	/**
	 * Menu class codes whose objects carry a 2-byte id (and, for 1004, a 2-byte custom
	 * identifier) at the start of their data: the controls and containers.
	 */
	public static boolean isControlType(int classCode) {
		// Worked example: 1005 gives true, 1006 gives false and 1013 gives true. Layouts 1006 to
		// 1009, animations 1010 to 1012, and codes 1018 and 1019 fall outside both ranges, which
		// matches getClassObject building those objects without an id.
		return (classCode >= 1000 && classCode <= 1005) || (classCode >= 1013 && classCode <= 1017);
	}

	/**
	 * Under the Java memory model, volatile makes sure a thread that reads a non-null value here
	 * also sees the fully constructed factory, which the unlocked first check in getSyncInstance
	 * relies on.
	 */
	public static volatile MenuSerilize syncInstance;
	
	/**
	 * The outer check skips the lock once the factory exists. The inner check, made while holding
	 * the class lock, stops two threads that both saw null from each creating a factory. The
	 * result has classId 1, so it builds tournament data objects.
	 */
	public static MenuSerilize getSyncInstance() {
	    if (syncInstance == null) {
	        synchronized (MenuSerilize.class) {
	            if (syncInstance == null) {
	                syncInstance = new MenuSerilize(1);
	            }
	        }
	    }
	    return syncInstance;
	}

	/**
	 * Returns a new object for objectId, using id as the object's id and additionalData only to
	 * choose the custom control class for code 1004. For unlisted codes it returns null, except
	 * that code 1004 with an unmatched additionalData throws a RuntimeException.
	 */
	@Override
	public Serilizable getClassObject(int objectId, int id, int additionalData) {
		// classId 0 builds menu components, any other value builds tournament data objects
		switch (classId) {
		// Menu family, used by the factory from getInstance; codes 1000 to 1019 are handled below.
		case 0:
				switch (objectId) {
					case 1002:
						// Multiline text starts with empty text and zero alignment; unlike
						// TextControl, it gets no pallate value here.
						MultilineTextControl multiLineText = new MultilineTextControl(id);
						multiLineText.text = "";
						multiLineText.xAllign = 0;
						multiLineText.yAllign = 0;
						multiLineText.selectionPallate = 0;
						multiLineText.fontResourceId = -1;
						multiLineText.selectionFontResourceId = -1;
						return multiLineText;
					case 1000:
						// Single-line text gets the same starting values as the multiline control,
						// plus pallate 0.
						TextControl singleLineText = new TextControl(id);
						singleLineText.text = "";
						singleLineText.xAllign = 0;
						singleLineText.yAllign = 0;
						singleLineText.pallate = 0;
						singleLineText.selectionPallate = 0;
						singleLineText.fontResourceId = -1;
						singleLineText.selectionFontResourceId = -1;
						return singleLineText;

					case 1001:
						// Images start with zero alignment and an iconResourceId of -1.
						ImageControl image = new ImageControl(id);
						image.xAllign = 0;
						image.yAllign = 0;
						image.iconResourceId = -1;
						return image;
					// Custom controls: additionalData picks the subclass, and the chosen object is
					// finished below the inner switch.
					case 1004:
						
						// Starts as null so that the default branch, or any path that assigns
						// nothing, reaches the exception after the switch.
						CustomControl customControl = null;
				// These case numbers are additionalData values, not class codes; 1000 to 1004
				// appear again further down as identifiers with their own meaning.
				switch (additionalData) {
				case 450:
				case 451: {
					// Standings buttons for 450 and 451 pass 1 as the second constructor argument,
					// while 1401 and 1402 pass 0; the sizes and offset are the same for both.
					StandingsMenuButtonCustomCtrl standingsButton = new StandingsMenuButtonCustomCtrl(id, 1, (byte) 0);
					standingsButton.identifier = additionalData;
					// Width, height and offset are all scaled with Constants.yScale, so the button
					// keeps its shape when screens differ only in width.
					standingsButton.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(194.0F, Constants.yScale);
					standingsButton.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(68.0F, Constants.yScale);
					standingsButton.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					customControl = standingsButton;
					break;
				}
				case 1401:
				case 1402: {
					// Same setup as the branch above, apart from the constructor's second
					// argument, which is 0 here.
					StandingsMenuButtonCustomCtrl standingsButton = new StandingsMenuButtonCustomCtrl(id, 0, (byte) 0);
					standingsButton.identifier = additionalData;
					standingsButton.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(194.0F, Constants.yScale);
					standingsButton.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(68.0F, Constants.yScale);
					standingsButton.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					customControl = standingsButton;
					break;
				}
				case 601:
				case 602: {
					// This is the common WatchVideoCustom pattern: the constructor gets -1 and a
					// variant number, and then the real id and additionalData are set as fields.
					// Later branches repeat it and differ only in the variant number (3 here).
					WatchVideoCustom custom = new WatchVideoCustom(-1, 3);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 750: {
					// The in-app button starts at a scaled 196 by 70. The id then chooses an
					// index, or for id 17 a layout sized to the remove-ads icon; other ids keep
					// the default size and index.
					InAppPurchaseMenuButtonCtrl inAppButton = new InAppPurchaseMenuButtonCtrl(id);
					inAppButton.identifier = additionalData;
					inAppButton.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0F, Constants.yScale);
					inAppButton.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0F, Constants.yScale);
					inAppButton.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					if (id == 13) {
						inAppButton.index = 0;
					} else if (id == 14) {
						inAppButton.index = 1;
					} else if (id == 17) {
						// For id 17, the width becomes the icon width plus the scaled 174, which
						// replaces the 196 set above, and the height becomes the icon height.
						inAppButton.removeAdsWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(174.0F, Constants.yScale);
						ImageLoadInfo info = Constants.REMOVE_ADS_ICON;
						inAppButton.preferWidth = info.getWidth() + inAppButton.removeAdsWidth;
						int height = info.getHeight();
						inAppButton.preferHeight = height;
						// Multiplying before dividing keeps integer precision. For example, a
						// height of 80 gives 80*75/100 = 60, and removeAdsY becomes (80-60)>>1 =
						// 10; a height of 81 gives 6075/100 = 60, because the remainder is
						// truncated.
						inAppButton.removeAdsHeight = height * 75 / 100;
						// centre the remove-ads strip vertically
						inAppButton.removeAdsY = (height - inAppButton.removeAdsHeight) >> 1;
					}
					customControl = inAppButton;
					break;
				}
				case 751: {
					// WatchVideoCustom variant 6.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 6);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 1101:
				case 1102: {
					// WatchVideoCustom variant 18.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 18);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 1201:
				case 1202: {
					// WatchVideoCustom variant 5.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 5);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 1601:
				case 1602: {
					// WatchVideoCustom variant 16.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 16);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 5001:
				case 5002: {
					// Like WatchVideoCustom, tab controls get -1 in the constructor with a variant
					// number (3 here), and the id is set afterward; no identifier is assigned.
					TabCustomControl tab = new TabCustomControl(-1, 3);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 101: {
					// Tab control variant 6.
					TabCustomControl tab = new TabCustomControl(-1, 6);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 200:
				case 201:
				case 202:
					// The stadium control takes additionalData through its constructor rather than
					// as a later field write; 244 to 246 use the same path.
					customControl = new MatchSettingMenuStediumCustCtrl(id, additionalData);
					break;
				case 203:
				case 204:
				case 205:
				case 206:
				case 207:
				case 208: {
					// Overs buttons start locked, at a scaled 80 by 56 with an offset of 4.
					MatchSettingMenuOversCustCtrl oversCtrl = new MatchSettingMenuOversCustCtrl(id);
					oversCtrl.isUnLocked = false;
					oversCtrl.identifier = additionalData;
					oversCtrl.preferWidth = Util.getScaleValue(80, Constants.yScale);
					oversCtrl.preferHeight = Util.getScaleValue(56, Constants.yScale);
					oversCtrl.offset = Util.getScaleValue(4, Constants.yScale);
					customControl = oversCtrl;
					break;
				}
				case 209:
				case 210:
				case 211: {
					// Difficulty buttons are wider, at 150 by 56, and their text starts as the
					// easy-level string.
					MatchSettingMenuDifficultyLvlCustCtrl difficultyCtrl = new MatchSettingMenuDifficultyLvlCustCtrl(id);
					difficultyCtrl.identifier = additionalData;
					difficultyCtrl.offset = Util.getScaleValue(4, Constants.yScale);
					difficultyCtrl.preferWidth = Util.getScaleValue(150, Constants.yScale);
					difficultyCtrl.preferHeight = Util.getScaleValue(56, Constants.yScale);
					difficultyCtrl.difficultyString = StringConstant.DIFFICULTY_LEVEL_EASY;
					customControl = difficultyCtrl;
					break;
				}
				case 212:
				case 213:
				case 214: {
					// Series buttons use the same 80 by 56 size and offset as the overs buttons.
					MatchSettingMenuSeriesCustCtrl seriesCtrl = new MatchSettingMenuSeriesCustCtrl(id);
					seriesCtrl.identifier = additionalData;
					seriesCtrl.preferWidth = Util.getScaleValue(80, Constants.yScale);
					seriesCtrl.preferHeight = Util.getScaleValue(56, Constants.yScale);
					seriesCtrl.offset = Util.getScaleValue(4, Constants.yScale);
					customControl = seriesCtrl;
					break;
				}
				case 215: {
					// Unlike most WatchVideoCustom branches, this one passes the real id to the
					// constructor, and then writes the animlib-scaled 870 and 100 into id and
					// identifier.
					WatchVideoCustom custom = new WatchVideoCustom(id, 17);
					((CustomControl) custom).identifier = additionalData;
					// Java resolves a field by the static type of the expression. The cast above
					// writes identifier as declared on CustomControl, while these lines go through
					// the WatchVideoCustom type, so if WatchVideoCustom declares its own id or
					// identifier, these writes land in different fields.
					custom.id = com.garlevel.animlib.util.Util.getScaleValue(870, Constants.yScale);
					custom.identifier = com.garlevel.animlib.util.Util.getScaleValue(100, Constants.yScale);
					customControl = custom;
					break;
				}
				case 230:
				case 231:
				case 232:
				case 233:
				case 234:
				case 235:
				case 236:
				case 241:
				case 255:
				case 265:
				case 278: {
					// Main-menu entries start with no click, selection or movement animation
					// object, and with an unscaled 20 by 20 preferred size.
					WorldOfCricketMainMenuCustomControl mainMenu = new WorldOfCricketMainMenuCustomControl(id);
					mainMenu.clickedAnimObject = null;
					mainMenu.selectedAnimObject = null;
					mainMenu.moving_AnimObject = null;
					mainMenu.preferWidrth = 20;
					mainMenu.preferHeight = 20;
					customControl = mainMenu;
					// Identifier is set through the CustomControl reference after the upcast,
					// which gives the same object its additionalData.
					customControl.identifier = additionalData;
					break;
				}
				case 237:
				case 238:
				case 239:
				case 240: {
					// Variant 8. After these lines, id and identifier end up holding the
					// SETTING_CONTROL_BG width and height, and the cast line stores additionalData
					// in the CustomControl identifier.
					WatchVideoCustom custom = new WatchVideoCustom(id, 8);
					custom.id = 20;
					custom.identifier = 20;
					((CustomControl) custom).identifier = additionalData;
					ImageLoadInfo info = Constants.SETTING_CONTROL_BG;
					custom.id = info.getWidth();
					custom.identifier = info.getHeight();
					customControl = custom;
					break;
				}
				case 244:
				case 245:
				case 246:
					customControl = new MatchSettingMenuStediumCustCtrl(id, additionalData);
					break;
				case 250:
				case 251:
				case 252:
				case 996:
				case 997:
				case 998:
					// These standings buttons use the two-argument constructor, which gets
					// additionalData directly, unlike the three-argument forms above.
					customControl = new StandingsMenuButtonCustomCtrl(id, additionalData);
					break;
				case 301: {
					WatchVideoCustom custom = new WatchVideoCustom(-1, 2);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 780: {
					// The remove-ads purchase control has the standard 196 by 70 size, and its
					// price text comes from the store lookup below.
					RemoveADPurchaseMenuCustomCtrl removeADPurchaseMenuCustomCtrl = new RemoveADPurchaseMenuCustomCtrl(id);
					removeADPurchaseMenuCustomCtrl.identifier = additionalData;
					removeADPurchaseMenuCustomCtrl.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0F, Constants.yScale);
					removeADPurchaseMenuCustomCtrl.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0F, Constants.yScale);
					removeADPurchaseMenuCustomCtrl.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					removeADPurchaseMenuCustomCtrl.price = "$49.99";
					// The price is looked up by the name returned from getSKUName(4); a missing
					// entry gives null, so the hard-coded price string stays.
					String skuPrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(4));
					if (skuPrice != null) {
						removeADPurchaseMenuCustomCtrl.price = skuPrice;
					}
					customControl = removeADPurchaseMenuCustomCtrl;
					break;
				}
				case 4001: {
					// Same setup as 780, but it uses SKU index 8 and a different fallback price.
					RemoveADPurchaseMenuCustomCtrl custom = new RemoveADPurchaseMenuCustomCtrl(id);
					((CustomControl) custom).identifier = additionalData;
					custom.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0F, Constants.yScale);
					custom.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0F, Constants.yScale);
					custom.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					custom.price = "$0.99";
					String skuPrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(8));
					if (skuPrice != null) {
						custom.price = skuPrice;
					}
					customControl = custom;
					break;
				}
				case 3001:
				case 3002:
				case 3003:
				case 3005: {
					// The all-max-pro purchase control ends with a scaled offset of 4 and
					// additionalData as its identifier. Its price is looked up by SKU index 7,
					// with a fallback string if the lookup finds nothing.
					AllMaxProPurchaseMenuCustomCtrl ctrl = new AllMaxProPurchaseMenuCustomCtrl(id);
					ctrl.offset = 1;
					customControl = ctrl;
					customControl.identifier = additionalData;
					ctrl.identifier = additionalData;
					ctrl.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					ctrl.price = "$0.99";
					String skuPrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(7));
					if (skuPrice != null) {
						ctrl.price = skuPrice;
					}
					break;
				}
				case 2002:
				case 2004:
				case 2010: {
					// Tab control variant 1, shared by 2002, 2004 and 2010; the tab branches below
					// use variants 0, 7, 2, 4 and 5.
					TabCustomControl tab = new TabCustomControl(-1, 1);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 2012: {
					TabCustomControl tab = new TabCustomControl(-1, 0);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 2001: {
					TabCustomControl tab = new TabCustomControl(-1, 7);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 2003: {
					TabCustomControl tab = new TabCustomControl(-1, 2);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 2005: {
					TabCustomControl tab = new TabCustomControl(-1, 4);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 2006: {
					TabCustomControl tab = new TabCustomControl(-1, 5);
					tab.id = id;
					customControl = tab;
					break;
				}
				case 6051:
				case 6052:
				case 6053:
				case 6054:
				case 6055:
				case 6056:
				case 6057:
				case 6058:
				case 6059:
				case 6060:
				case 6066: {
					// Multiplayer result controls take the real id and additionalData after
					// construction with -1.
					Multiplayer_WinCustomControl multiplayerWin = new Multiplayer_WinCustomControl(-1);
					multiplayerWin.id = id;
					multiplayerWin.identifier = additionalData;
					customControl = multiplayerWin;
					break;
				}
				case 7001:
					// GreedyCustom variant 3. Variants 2, 1 and 0 are built for 7009, 7502 and
					// 9494. These branches set no id, so the line after the switch gives them one.
					customControl = new GreedyCustom(-1, 3);
					break;
				case 7002: {
					UpgradePlayerDetailsControl playerDetails = new UpgradePlayerDetailsControl(-1);
					// The name padding is scaled horizontally with xScale.
					playerDetails.paddingNameX = Util.getScaleValue(50, Constants.xScale);
					customControl = playerDetails;
					break;
				}
				case 7003: {
					MakeProDetailsControl makeProDetails = new MakeProDetailsControl(-1);
					// Widths are scaled with xScale and heights with yScale; horPadding is also
					// scaled with yScale. controlWidth_L holds a second width value of 300.
					makeProDetails.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(250, Constants.xScale);
					makeProDetails.controlWidth_L = com.garlevel.worldofcricket.accessories.Util.getScaleValue(300, Constants.xScale);
					makeProDetails.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(150, Constants.yScale);
					makeProDetails.verticlePadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale);
					makeProDetails.horPadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale);
					customControl = makeProDetails;
					break;
				}
				case 7004: {
					MakeProBuyControl makeProBuy = new MakeProBuyControl(-1);
					makeProBuy.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(150, Constants.xScale);
					makeProBuy.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(75, Constants.yScale);
					makeProBuy.verticlepadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					// The displayed price string and the numeric price are set separately, so
					// changing one needs a matching change to the other.
					makeProBuy.strPrice = "2000 #";
					makeProBuy.price = 2000;
					makeProBuy.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					makeProBuy.counter = 0;
					// The counter starts at 0 with a limit of 10, and addCount and
					// addCountsubtractor are scaled horizontally.
					makeProBuy.maxCounter = 10;
					makeProBuy.addCount = com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale);
					makeProBuy.addCountsubtractor = com.garlevel.worldofcricket.accessories.Util.getScaleValue(2, Constants.xScale);
					customControl = makeProBuy;
					break;
				}
				case 7005: {
					UpgradeLevelControl upgradeLevel = new UpgradeLevelControl(-1);
					// The padding uses the animlib Util scaler with xScale.
					upgradeLevel.padding = com.garlevel.animlib.util.Util.getScaleValue(20, Constants.xScale);
					customControl = upgradeLevel;
					break;
				}
				case 7008: {
					UpgradeBuyControl upgradeBuy = new UpgradeBuyControl(-1);
					// This has the same counter setup as the make-pro buy control, with 170 by 75
					// sizing; isVideoControl starts false and no price is set here.
					upgradeBuy.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(170, Constants.xScale);
					upgradeBuy.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(75, Constants.yScale);
					upgradeBuy.verticlepadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					upgradeBuy.isVideoControl = false;
					upgradeBuy.counter = 0;
					upgradeBuy.maxCounter = 10;
					upgradeBuy.addCount = com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale);
					upgradeBuy.addCountsubtractor = com.garlevel.worldofcricket.accessories.Util.getScaleValue(2, Constants.xScale);
					upgradeBuy.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					customControl = upgradeBuy;
					break;
				}
				case 7009:
					customControl = new GreedyCustom(-1, 2);
					break;
				case 7051:
				case 7052:
				case 7053:
				case 7054:
				case 7055: {
					// WatchVideoCustom variant 13.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 13);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
		        case 7501: {
		        	ConfirmationButton confirmationButton = new ConfirmationButton(-1);
		        	// The confirmation button is sized at 200 by 75, with a vertical offset of 4.
		        	confirmationButton.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(200, Constants.xScale);
		        	confirmationButton.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(75, Constants.yScale);
		        	confirmationButton.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
		        	customControl = confirmationButton;
		        	break;
		        }
				case 7502:
					customControl = new GreedyCustom(-1, 1);
					break;
		        case 8001:
		        	// AutoPLayClose gets no extra setup; the line after the switch assigns its id.
		        	customControl = new AutoPLayClose(-1);
		        	break;	
		        case 8002: {
		        	AutoPlayFlags autoPlayFlags = new AutoPlayFlags(-1);
		        	autoPlayFlags.verticalePadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
		        	// flagControlPercentage is a plain number of 65, not a scaled value.
		        	autoPlayFlags.flagControlPercentage = 65;
		        	customControl = autoPlayFlags;
		        	break;
		        }
		        case 8003: {
		        	AutoPlayButton autoPlayButton = new AutoPlayButton(-1);
		        	// Like the make-pro details control, this gets two widths, 300 and 400, scaled
		        	// with xScale.
		        	autoPlayButton.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(300, Constants.xScale);
		        	autoPlayButton.controlWidth_L = com.garlevel.worldofcricket.accessories.Util.getScaleValue(400, Constants.xScale);
		        	autoPlayButton.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(75, Constants.yScale);
		        	autoPlayButton.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
		        	customControl = autoPlayButton;
		        	break;
		        }
		        case 8501:
		        	customControl = new FtuePopupImage(-1);
		        	break;
		        case 8502: {
		        	FtueButton ftueButton = new FtueButton(-1);
		        	ftueButton.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(260, Constants.xScale);
		        	ftueButton.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(60, Constants.yScale);
		        	ftueButton.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(2, Constants.yScale);
		        	// Connects the button's listner field to the FtueManager singleton.
		        	ftueButton.listner = FtueManager.getInstance();
		        	customControl = ftueButton;
		        	break;
		        }
				case 8901: {
					// Daily rewards use a scaled 200 by 250 size, plus an unscaled rotatingAngle
					// of 10 and tringlesCount of 6.
					DailyRewardsCustomControl dailyRewards = new DailyRewardsCustomControl(-1);
					dailyRewards.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(200, Constants.xScale);
					dailyRewards.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(250, Constants.yScale);
					dailyRewards.tringleWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(20, Constants.xScale);
					dailyRewards.rotatingAngle = 10;
					dailyRewards.tringlesCount = 6;
					customControl = dailyRewards;
					break;
				}
				case 8902: {
					WatchVideoCustom custom = new WatchVideoCustom(-1, 1);
					// Here id and identifier receive scaled sizes of 200 (x) and 65 (y) instead of
					// the id and additionalData.
					custom.id = com.garlevel.worldofcricket.accessories.Util.getScaleValue(200, Constants.xScale);
					custom.identifier = com.garlevel.worldofcricket.accessories.Util.getScaleValue(65, Constants.yScale);
					customControl = custom;
					break;
				}
				case 9001:
				case 9002:
				case 9006: {
					// WatchVideoCustom variant 11.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 11);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 9494:
					customControl = new GreedyCustom(-1, 0);
					break;
				case 9996:
				case 9997:
				case 9998:
				case 9999: {
					// WatchVideoCustom variant 14.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 14);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 11111:
				case 11112:
				case 11114: {
					// WatchVideoCustom variant 15.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 15);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 12111: {
					// WatchVideoCustom variant 19.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 19);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 1501:
				case 1502:
				case 1503:
				case 1504:
				case 1505: {
					// Win/lose result controls follow the construct-then-assign pattern, with id
					// and additionalData.
					WinLooseMenuCustomControl winLoose = new WinLooseMenuCustomControl(-1);
					winLoose.id = id;
					winLoose.identifier = additionalData;
					customControl = winLoose;
					break;
				}
				case 1801:
				case 1802:
				case 1803:
				case 1804:
				case 1805: {
					// Tournament win/lose controls follow the same construct-then-assign pattern.
					TournamentWinLooseMenuCustomControl tournamentWinLoose = new TournamentWinLooseMenuCustomControl(-1);
					tournamentWinLoose.id = id;
					tournamentWinLoose.identifier = additionalData;
					customControl = tournamentWinLoose;
					break;
				}
				case 1901:
				case 1902:
				case 1903:
				case 1904:
				case 1905:
				case 1906:
				case 1907: {
					WatchVideoCustom custom = new WatchVideoCustom(-1, 7);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 3601:
				case 3602:
				case 3603: {
					// Rematch reward stores additionalData in identifierCustom, not identifier.
					RematchRewardControl rematchReward = new RematchRewardControl(-1);
					rematchReward.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(210, Constants.xScale);
					rematchReward.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(75, Constants.yScale);
					rematchReward.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					rematchReward.identifierCustom = additionalData;
					customControl = rematchReward;
					break;
				}
				case 6000:
				case 6001:
				case 6002: {
					// WatchVideoCustom variant 4.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 4);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 802:
				case 803:
				case 804:
				case 805:
				case 806:
				case 807:
				case 808:
				case 809:
				case 810: {
					// WatchVideoCustom variant 10.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 10);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 901:
				case 902:
				case 903:
				case 904: {
					// Result menu controls take id and additionalData as fields after
					// construction.
					ResultMenuCustomControl resultMenu = new ResultMenuCustomControl(-1);
					resultMenu.id = id;
					resultMenu.identifier = additionalData;
					customControl = resultMenu;
					break;
				}
				case 990:
				case 991:
				case 992: {
					// WatchVideoCustom variant 0.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 0);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
				case 1000:
				case 1001:
				case 1002:
				case 1003:
				case 1004: {
					// These 1000 to 1004 values are additionalData identifiers for
					// WatchVideoCustom variant 9, and are unrelated to the class codes of the
					// outer switch.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 9);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
		        case 1301:
		        case 1302:
		        case 1304:
		        	// World-cup match screen controls get the real id in the constructor and the
		        	// identifier afterward.
		        	customControl = new WorldCupMatchScreenCustomControl(id);
		        	customControl.identifier = additionalData;
		        	break;
		        case 1303: {
		        	// Both team ids start at 0.
		        	WorldCupMatchVsTeamInfoCustomControl vsTeamInfo = new WorldCupMatchVsTeamInfoCustomControl(id);
		        	vsTeamInfo.userTeamId = 0;
		        	vsTeamInfo.OppTeamId = 0;
		        	vsTeamInfo.identifier = additionalData;
		        	customControl = vsTeamInfo;
		        	break;
		        }
		        case 105:
		        case 106: {
		        	// Settings rows for 105 and 106 are 435 by 75 with empty title texts and a
		        	// scaled offset. The SettingsCustomControl1 branch below has the same sizing
		        	// but sets no offset.
		        	SettingsCustomControl settingsControl = new SettingsCustomControl(-1);
		        	settingsControl.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(435, Constants.xScale);
		        	settingsControl.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(75, Constants.yScale);
		        	settingsControl.verticlepadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale);
		        	settingsControl.title = "";
		        	settingsControl.title_value = "";
		        	settingsControl.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
		        	customControl = settingsControl;
		        	break;
		        }
		        case 107:
		        case 108: {
		        	SettingsCustomControl1 settingsControl1 = new SettingsCustomControl1(-1);
		        	settingsControl1.controlWidth = com.garlevel.worldofcricket.accessories.Util.getScaleValue(435, Constants.xScale);
		        	settingsControl1.controlHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(75, Constants.yScale);
		        	settingsControl1.verticlepadding = com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.xScale);
		        	settingsControl1.title = "";
		        	settingsControl1.title_value = "";
		        	customControl = settingsControl1;
		        	break;
		        }
				case 501:
				case 502:
				case 503:
				case 504:
				case 505:
				case 506:
				case 507: {
					// Toss buttons are 200 by 60, with width scaled by xScale and height by
					// yScale.
					TossMenuCustomControl tossMenu = new TossMenuCustomControl(-1);
					tossMenu.buttonWidth = Util.getScaleValue(200, Constants.xScale);
					tossMenu.buttonHeight = Util.getScaleValue(60, Constants.yScale);
					tossMenu.id = id;
					tossMenu.identifier = additionalData;
					customControl = tossMenu;
					break;
				}
				case 701:
				case 702:
				case 703:
				case 704:
				case 705:
				case 706: {
					// WatchVideoCustom variant 12.
					WatchVideoCustom custom = new WatchVideoCustom(-1, 12);
					custom.id = id;
					custom.identifier = additionalData;
					customControl = custom;
					break;
				}
			// Any additionalData not listed above leaves customControl null, which triggers the
			// exception below.
			default:
				customControl = null;
				break;
			}
			
			// The message includes id and additionalData, so a missing branch can be traced back
			// to the data entry that asked for it.
			if (customControl == null) {
				throw new RuntimeException("You forgot to add custom object declreations in MenuSerilize" + id
						+ " additionalData :" + additionalData);
			}
			
			
			// Every custom control that gets this far has id written through the CustomControl
			// type, whatever its branch set earlier.
			customControl.id = id;
			
			return customControl;
			
					
					// This label is reached only by a direct jump from the outer switch, because
					// the 1004 branch always returns or throws before it.
					case 1005:
						// The scroll container starts unscrolled with its first child selected,
						// and lastTouchTime of -1L marks that no touch has been seen yet.
						ScrollableContainer scrollableContainer = new ScrollableContainer(id);
						scrollableContainer.scrolledY = 0;
						// Each container gets a Vector of its own, so no two containers share a
						// child list.
						scrollableContainer.childrens = new Vector<>();
						scrollableContainer.selectedChild = 0;
						scrollableContainer.upperMostElement = -1;
						scrollableContainer.leftMostElement = -1;
						scrollableContainer.scrollBarColor = 0;
						scrollableContainer.scrollType = 1;
						scrollableContainer.verticalScrollBarVisabilityType = 0;
						scrollableContainer.widthPersent = 1;
						scrollableContainer.hideInterval = 5;
						scrollableContainer.visabilityTimer = 0;
						scrollableContainer.groupSelect = false;
						scrollableContainer.selectionDelayTimer = 0;
						scrollableContainer.lastTouchTime = -1L;
						// FRICTION of 20 and MINIMUM_VELOCITY of 60 are set per instance;
						// oldScrollX and oldScrollY start at -1.
						scrollableContainer.FRICTION = 20;
						scrollableContainer.MINIMUM_VELOCITY = 60;
						scrollableContainer.oldScrollY = -1;
						scrollableContainer.oldScrollX = -1;
						scrollableContainer.doNotHandleRelease = false;
						return scrollableContainer;
					case 1003:
						// DummyControl needs no setup beyond its id.
						DummyControl dummyControl = new DummyControl(id);
						return dummyControl;
					case 1006:
						// Layouts take no id. The grid starts as one column by one row.
						GridLayout gridLayout = new GridLayout();
						gridLayout._iNumColumn = 1;
						gridLayout._iNumRow = 1;
						
						return gridLayout;
					case 1007:
						// LinearLayout and RelativeLayout need no starting values here.
						LinearLayout linearLayout = new LinearLayout();
						return linearLayout;
					case 1008:
						PropotionLayout propotionLayout = new PropotionLayout();
						// Each proportion layout gets a Hashtable of its own and starts with
						// scaling on both axes.
						propotionLayout.storedVales = new Hashtable<>();
						propotionLayout.scaleX = true;
						propotionLayout.scaleY = true;
						return propotionLayout;
					case 1009:
						RelativeLayout relativeLayout = new RelativeLayout();
						return relativeLayout;
					case 1010:
						// Animations take no id. The float animation starts with amplitude and
						// speed of 5 each, and reducing switched off.
						SteadyFloatAnimation steadyFloatAnimation = new SteadyFloatAnimation();
						steadyFloatAnimation.amplitudeX = 5;
						steadyFloatAnimation.amplitudeY = 5;
						steadyFloatAnimation.speed = 5;
						steadyFloatAnimation.animationDirection = 0;
						steadyFloatAnimation.reducable = false;
						steadyFloatAnimation.reducableSpeed = 1;
						return steadyFloatAnimation;
					case 1011:
						StartAnimationLinearMoveIn startAnimationLinearMoveIn = new StartAnimationLinearMoveIn();
						// The move-in and move-out animations both start at speed 5.
						startAnimationLinearMoveIn.speed = 5;
						return startAnimationLinearMoveIn;
					case 1012:
						EndAnimationLinearMoveOut endAnimation = new EndAnimationLinearMoveOut();
						endAnimation.speed = 5;
						return endAnimation;	
					case 1013:
						// The toggle icon starts enabled.
						ToggleIconControl toggleIconControl = new ToggleIconControl(id);
						toggleIconControl.disabled = false;
						return toggleIconControl;
					case 1014:
						// The progress bar starts half full, at 50 of 100, with update speed 1.
						ProgressBar progressBar = new ProgressBar(id);
						progressBar.progressBarColor = -1;
						progressBar.maxProgress = 100;
						progressBar.currentProgress = 50;
						progressBar.infiniteProgressBarWidthPercent = 4;
						progressBar.imageResourceId = -1;
						progressBar.updateSpeed = 1;
						return progressBar;
					case 1015:
						// GradualUpdate needs no setup beyond its id.
						GradualUpdate gradualUpdate = new GradualUpdate(id);
						return gradualUpdate;
					case 1016:
						// The tab control starts with an empty pane list of its own and the first
						// index selected and highlighted.
						TabControl tabControl = new TabControl(id);
						tabControl.tabPane = new Vector<TabPane>();
						tabControl.selectedIndex= 0;
						tabControl.isSelectionOnTabButton= false;
						tabControl.maxTabButtonHeight= 0;
						tabControl.tabButtonAllignment= 2;
						tabControl.highlightButtonIndex = 0;
						return tabControl;
					case 1017:
						TabPane tabPane = new TabPane(id);
						// Each tab pane gets a new TabButton, so panes never share button styling;
						// most colour and image fields start at -1.
						TabButton tabButton = new TabButton();
						tabButton.selectionBorderColor= -1;
						tabButton.bgColor = -1;
						tabButton.selectionBgColor= -1;
						tabButton.borderThickness= 1;
						tabButton.highlightBorderColor= -1;
						tabButton.highlightBgColor= -1;
						tabButton.sizeType= 0;
						tabButton.fontId = -1;
						tabButton.bgImageId= -1;
						tabButton.selectionBgImageId = -1;
						tabButton.highlightBgImageId= -1;
						tabButton.iconId= -1;
						tabButton.selectionIconId= -1;
						tabButton.highlightIconId= -1;
						tabButton.bgType= 0;
						tabButton.selectionBorderImageId = -1;
						tabButton.highlightBorderImageId = -1;
						tabButton.portWidth= false;
						tabButton.portHeight = false;
						tabPane.tabButton = tabButton;
						return tabPane;
					case 1018:
						// The grid arranger starts with numberOfColumns -1 and allignment 0.
						GridArrangerLayout gridArrangerLayout = new GridArrangerLayout();
						gridArrangerLayout.numberOfColumns= -1;
						gridArrangerLayout.allignment= 0;
						return gridArrangerLayout;
					case 1019:
						// The zoom-out animation starts at step 0.
						StartAnimZoomOut startAnimZoomOut = new StartAnimZoomOut();
						startAnimZoomOut.currentsteps = 0;
				return startAnimZoomOut;	
					// Unlisted menu codes return null instead of throwing.
					default:
						return null;
				}
		// Data family, used by any factory whose classId is not 0, such as the one from
		// getSyncInstance; codes 101 to 112.
		default:
			switch (objectId) {
			case 101:
				return new Tournament();
				
			case 102:
				return new Match();
				
			case 103:
				// A team starts with countryId -1 and zero matches, points and bonus points.
				Team team = new Team();
				team.countryId = -1;
				team.matchesPlayed = 0;
				team.points = 0;
				team.bonusPoints = 0;
				return team;
				
			case 104:
				// A schedule entry starts as not played and not a draw, with match and pool ids of
				// -1.
				MatchSchedule matchSchedule = new MatchSchedule();
				matchSchedule.isplayed = false;
				matchSchedule.isDraw = false;
				matchSchedule.matchId = -1;
				matchSchedule.isknoctOutMatch = false;
				matchSchedule.poolId = -1;
				return matchSchedule;
				
			case 105:
				return new TeamInningStatus();
				
			case 106:
				return new PlayingPlayer();
				
			case 107:
				return new Bowler();
				
			case 108:
				// A delivery starts with zero vspeed and zero chances.
				Delivery delivery = new Delivery();
				delivery.vspeed = 0.0;
				delivery.chances = 0.0;
				return delivery;
				
			case 109:
				// Each series tour gets an empty previousMatches list of its own, with zero
				// matches completed; the test-match tour at 112 is set up the same way.
				MatchSeriesTour matchSeriesTour = new MatchSeriesTour();
				matchSeriesTour.matchesCompleted = 0;
				matchSeriesTour.previousMatches = new ArrayList<>();
				return matchSeriesTour;
				
			case 112:
				TestMatchSeriesTour testMatchSeriesTour = new TestMatchSeriesTour();
				testMatchSeriesTour.matchesCompleted = 0;
				testMatchSeriesTour.previousMatches = new ArrayList<>();
				return testMatchSeriesTour;
				
			case 110:
				return new MatchSettingInformation();
				
			case 111:
				return new Player();
				
			// Unlisted data codes return null.
			default:
				return null;
			}
		}
	}
	
	/**
	 * Chosen once in the constructor; 0 selects the menu family in getClassObject, and any other
	 * value selects the data family.
	 */
	public final int classId;
	
	/**
	 * The method argument becomes classId, so any value other than 0 behaves the same as 1.
	 */
	public MenuSerilize(int method){
		this.classId=method;
		
		
	}
}
