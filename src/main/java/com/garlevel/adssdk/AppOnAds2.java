/*
 * Routes interstitial callbacks and menu presses for many screens through one class. The integer
 * classId picks the event() branch, and the untyped owner holds that branch's screen object. With
 * an AppOnAds owner, an instance serves as the MAX listener: it stamps show times, retries failed
 * loads and counts displays toward the remove-ads prompt. Most menu branches set a one-shot
 * pressed flag on the owner and play sound 17. Others switch canvas or engine state or post
 * AppOnAds1 tasks. The statics keep the rating counter and restore purchase flags, and load()
 * builds the pro-pack container.
 */
package com.garlevel.adssdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerData;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.ServerResponseHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.batsman.BattingAIResult;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.serverresourcesdownloader.CallBacks;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.AlertPopupMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.gamealive.RestHelper;
import com.garlevel.miniframework.ResourceManager;
import com.safedk.android.utils.Logger;
import com.server.ServerConstant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

/** Ad listener and menu event handler whose behaviour is selected by classId. */
public final class AppOnAds2 implements MaxAdListener, EventManager {

	/**
	 * Rating-prompt state. It is persisted under KS_rate, KS_rateactivated and KS_counter, and
	 * reloaded by AppOnAds1 case 10.
	 */
	public static int rateCounter = 0;
	/**
	 * Set the first time matchesPlayed reaches a positive multiple of 3. isRateUsAvailable never
	 * sets it back to false.
	 */
	public static boolean rateActivated = false;
	/**
	 * When true, isRateUsAvailable returns false at once, without activating rating, moving the
	 * counter or writing to storage.
	 */
	public static boolean rateNever = false;
	/**
	 * Backing field of getInstance: the classId 4 instance whose Hashtable owner stores
	 * MultiplayerData by id.
	 */
	public static AppOnAds2 inst;
	public static int syncDelivery;

	/**
	 * Chooses the branch of event(). The ad-listener callbacks ignore it and always treat owner as
	 * AppOnAds.
	 */
	public final int classId;
	/**
	 * Untyped so each classId can keep its own screen object. Every branch casts it, so its
	 * runtime type has to match the branch that runs.
	 */
	public Object owner;

	/**
	 * Requires owner to be a Hashtable, as set by getInstance. Never returns null: the first
	 * lookup of an id creates an entry and stores it. velocityFrame and angle start at their
	 * types' MIN_VALUE, and all applied flags start false.
	 */
	public MultiplayerData getData(int id) {
		// A null owner, as the one-argument constructor leaves it, makes the first get throw
		// NullPointerException.
		Hashtable hashtable = (Hashtable) owner;
		// The int id is boxed to Integer for both this lookup and the later put, so entries are
		// keyed by Integer value.
		MultiplayerData data = (MultiplayerData) hashtable.get(id);
		if (data == null) {
			data = new MultiplayerData();
			// The angle set below uses Float.MIN_VALUE, the smallest positive float (about
			// 1.4e-45), not a negative number. A test for that start value has to compare with the
			// constant itself.
			data.velocityFrame = Integer.MIN_VALUE;
			data.angle = Float.MIN_VALUE;
			data.result = new BattingAIResult();
			data.shotFireTrigger = false;
			data.velocityApplied = false;
			data.swingApplied = false;
			data.strikeApplied = false;
			// Stored before returning, so later calls with the same id get this same object and
			// see any changes made to it.
			hashtable.put(id, data);
		}
		return data;
	}

	// ************************* Static vars *************************

	public static volatile AppOnAds2 INSTANCE;
	/**
	 * Backing field of getInstanceOne, which AppOnAds1 case 6 calls right after moving to canvas
	 * state 2.
	 */
	public static AppOnAds2 instance;

	/**
	 * Lazily creates the classId 9 instance on first call, with no owner.
	 */
	public static AppOnAds2 getInstanceOne() {
		// Created only while the field is null, so the first caller fixes classId 9 and every
		// later call shares that instance.
		if (AppOnAds2.instance == null) {
			AppOnAds2.instance = new AppOnAds2(9);
		}
		return instance;
	}

	/**
	 * Lazily creates the classId 18 instance on first call, with no owner.
	 */
	public static AppOnAds2 getInstanceTwo() {
		if (AppOnAds2.instanceTwo == null) {
			AppOnAds2.instanceTwo = new AppOnAds2(18);
		}
		return instanceTwo;
	}

	/**
	 * Backing field of getInstanceTwo, which AppOnAds1 case 10 calls before it restores the rating
	 * state from storage.
	 */
	public static AppOnAds2 instanceTwo;

	/**
	 * Raises SHOW_COUNT and persists it. The purchase-popup click flags are updated only if that
	 * popup exists.
	 */
	public static void OnBackPressed() {
		Constants.ONE_TIME = true;
		Constants.SHOW_COUNT++;
		// Saved right after the increment, so the stored count already includes this back press.
		CricketGameActivity.saveShowCount();
		Constants.MaxProComboPanelOpen_OPEN = true;
		Constants.isMaxProComboPanelOpen = false;
		if (PurchasedPopup.getPurchasePopupInstance() != null) {
			PurchasedPopup.getPurchasePopupInstance().setSuperpackClick();
			PurchasedPopup.getPurchasePopupInstance().setMakeAllPlayerPro();
			PurchasedPopup.getPurchasePopupInstance().setRemoveAdClick();
		}
	}

	/**
	 * Has side effects, so call it once per decision point. Rating activates the first time
	 * matchesPlayed is a positive multiple of 3, for example 3, and that state is persisted. After
	 * that, calls return true when the counter is divisible by 3. Starting from counter 0: call 1
	 * returns true and the counter becomes 1, call 2 returns false with 2, call 3 returns false
	 * and wraps to 0, and call 4 returns true again. Every step is saved under KS_counter.
	 */
	public static boolean isRateUsAvailable() {
		// rateNever overrides everything below: no activation, no counter change and no storage
		// writes.
		if (rateNever) {
			return false;
		}
		// The zero test matters because 0 % 3 is 0. Without it, a player with no matches would
		// activate rating.
		if ((FlurryAnalyticsData.getInstance().matchesPlayed != 0)
				&& (FlurryAnalyticsData.getInstance().matchesPlayed % 3 == 0) && !rateActivated) {
			rateActivated = true;
			// Saved as a Boolean under KS_rateactivated, which AppOnAds1 case 10 casts back to
			// Boolean when restoring.
			GlobalStorage.getInstance().addValue(rateActivated, "KS_rateactivated");
		}

		if (!rateNever && rateActivated) {
			// A counter restored from KS_counter can hold any value. A multiple of 3 such as 6
			// returns true here and is stored as 7.
			if (rateCounter % 3 == 0) {
				rateCounter++;
				GlobalStorage.getInstance().addValue(rateCounter, "KS_counter");
				return true;
			}
		}
		if (rateActivated && !rateNever) {
			rateCounter++;
			// Wraps at 3. A restored 7 becomes 8, then 0, and returns false, so the call after it
			// returns true.
			if (rateCounter >= 3)
				rateCounter = 0;
			GlobalStorage.getInstance().addValue(rateCounter, "KS_counter");
		}

		return false;
	}

	/**
	 * Restores purchase flags from storage. Each flag changes only when its key is present.
	 */
	public static void startSalePack() {

		if (GlobalStorage.getInstance() != null) {
			Object comboPack_purchased = GlobalStorage.getInstance().getValue("comboPack_purchased");
			if (comboPack_purchased != null) {
				// A stored value of any type other than Boolean throws ClassCastException out of
				// this method, because nothing here catches it.
				CricketGameActivity.comboPack_purchased = ((Boolean) comboPack_purchased).booleanValue();
			}
		}

		// Same rule as the combo pack: a present key overwrites the flag, and an absent key leaves
		// its current value.
		if (GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED") != null) {
			WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = ((Boolean) GlobalStorage.getInstance()
					.getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED")).booleanValue();
		}
		if (GlobalStorage.getInstance().getValue("PRO_COUNTER") != null) {
			((Integer) GlobalStorage.getInstance().getValue("PRO_COUNTER")).intValue();
		}
	}

	// ************************* Static methods *************************

	public AppOnAds2(int i) {
		// The type of owner depends on classId, because event() casts it per case: 5
		// WatchVideoGetExtraBall, 6 ChatMenu, 7 FixtureMenu, 8 AppOnAds2, 10 and 12 Analytics,
		// and so on. Any classId not listed falls to TournamentWinLooseMenu. A mismatched owner
		// throws ClassCastException on the first event. Ids 9 and 18 start with no owner.
		classId = i;
		// For every id, not only 9 and 18, this constructor leaves owner null. Callers such as
		// getInstance assign it afterwards.
		if (i == 9)
			owner = null;
		if (i == 18)
			owner = null;
	}

	/**
	 * Used when the owner is known up front. AppOnAdActivity passes its AppOnAds with classId 2
	 * for the interstitial listener, and load() passes itself with classId 8.
	 */
	public AppOnAds2(Object o, int i) {
		classId = i;
		owner = o;
	}

	/**
	 * Starts classId 1 with an empty HashSet owner. event() case 1 casts owner to
	 * AllTeamUpgradeMenu only when control 15 or 16 is pressed in canvas state 3.
	 */
	public AppOnAds2() {
		classId = 1;
		owner = new HashSet();
	}

	/**
	 * Lazily creates the classId 4 instance with the Hashtable owner that getData needs.
	 */
	public static AppOnAds2 getInstance() {
		if (inst == null) {
			inst = new AppOnAds2(4);
			// Assigned after construction because the one-argument constructor leaves owner null,
			// and getData casts it to Hashtable.
			inst.owner = new Hashtable();
		}
		return inst;
	}

	/**
	 * Event 4 is treated as a press everywhere, and most menus also accept event 0. The source
	 * Control's id selects the button. The pressed flags set here are not cleared in this method.
	 */
	@Override
	public void event(Event e) {
		// Each case serves one screen. A classId with no case, such as 3, 4, 9 or 18, falls to the
		// default TournamentWinLooseMenu branch.
		switch (classId) {
		case 1:
			// all-team upgrade list: in a match the batting / bowling flags pick the team shown
			if (e.eventId == 4 || e.eventId == 0) {
				// e.source is cast to Control in every menu branch, so these events must come from
				// a Control.
				switch (((Control) e.source).id) {
				case 15:
					// Outside canvas state 3 the press is taken but changes nothing.
					if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3)
						((AllTeamUpgradeMenu) owner).selectedScreenId = ((AllTeamUpgradeMenu) owner).batTeamId;
					break;
				case 16:
					if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3)
						((AllTeamUpgradeMenu) owner).selectedScreenId = ((AllTeamUpgradeMenu) owner).bowlTeamId;
					break;
				}
			}
			break;
		case 2:
			// tournament hub: 13-18 overs (locked -> unlock dialog), 22-24 difficulty,
			// 45 standings, 46 fixtures, 47 back to the cups, 48 play the next match (toss)
			if (e.eventId == 4) {
				int id = ((Control) e.source).id;
				MatchSettingInformation info = TournamentDiseigner.getCurrentTournament().matchSettingInformation;
				// Ids 13 to 18 map to over index 0 to 5. For example, id 15 is index 2, and if
				// that over is locked, the owner's unlock dialog shows the prompt with every
				// "4000" replaced by COINS_FOR_UNLOCK_OVERS[2].
				if (id >= 13 && id <= 18) {
					if (Constants.getIsOverUnlockedToPlay(id - 13)) {
						SoundManager.getInstance().playSound(17);
						info.matchOversIndex = id - 13;
					} else {
						((WatchVideoGetExtraBall) owner).getAlerDialog(id - 13,
								StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000",
										"" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[id - 13]));
					}
				} else if (id >= 22 && id <= 24) {
					SoundManager.getInstance().playSound(17);
					// Ids 22, 23 and 24 give difficulty 0, 1 and 2.
					info.difficultylevel = id - 22;
				} else if (id == 45 || id == 46 || id == 47) {
					SoundManager.getInstance().playSound(17);
					// The nested conditional maps 45 to state 16, 46 to state 8 and 47 to state
					// 18.
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(id == 45 ? 16 : id == 46 ? 8 : 18);
				} else if (id == 48 && !TournamentDiseigner.getCurrentTournament().isComplete()) {
					SoundManager.getInstance().playSound(17);
					Constants.CURRENT_MATCH_COUNT = 1;
					Constants.CURRENT_MATCH_DIFFICULTY = info.difficultylevel;
					// Six balls per over: if getOversByIndex returns 5, TOTAL_BALLS becomes 30.
					Constants.TOTAL_BALLS = info.getOversByIndex(info.matchOversIndex) * 6;
					Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().userCountryId;
					WorldOfCricketEngine.getInstance().currentTour = null;
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);
				}
			}
			break;
		case 5:
			if (e.eventId == 4) {
				// In multiplayer the extra-ball buttons are ignored. Both buttons also require the
				// current inning to be batting.
				if (!MultiplayerHandler.getInstance().multiplayer_mode)
					switch (((Control) e.source).id) {
					case 5:
						if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
							SoundManager.getInstance().playSound(17);
							// The sound plays on every accepted press, even when the flag is
							// already set. Only the first press changes the flag.
							if (!((WatchVideoGetExtraBall) owner).WATCH_VIDEO_PRESSED) {
								((WatchVideoGetExtraBall) owner).WATCH_VIDEO_PRESSED = true;

							}
						}
						break;
					case 4:
						if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
							SoundManager.getInstance().playSound(17);
							// The coin button follows the same rule: sound on each batting press,
							// flag set once.
							if (!((WatchVideoGetExtraBall) owner).COINPRESSED) {
								((WatchVideoGetExtraBall) owner).COINPRESSED = true;

							}
						}
						break;
					}

			}
			break;
		case 6:
			// Chat buttons react to event 4 only. Event 0, which most other menus accept, is
			// ignored here.
			if (e.eventId == 4)
				switch (((Control) e.source).id) {
				case 5:
					// blockChat mutes quick messages 1 to 8 and the Hurray, Claps and Boo
					// reactions. Phrases 21 to 26 are sent regardless.
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 1, "");
					break;
				case 6:
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 2, "");
					break;
				case 7:
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 3, "");
					break;
				case 8:
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 4, "");
					break;
				case 9:
					ChatMenu.sendMesssage((ChatMenu) owner, 21, "Good luck!");
					break;
				case 10:
					ChatMenu.sendMesssage((ChatMenu) owner, 22, "Well played!");
					break;
				case 12:
					ChatMenu.sendMesssage((ChatMenu) owner, 23, "Good Game!");
					break;
				case 13:
					ChatMenu.sendMesssage((ChatMenu) owner, 24, "Oops!");
					break;
				case 16:
					// The confetti flag is set on the first Hurray and is not cleared here, which
					// blocks further Hurrays.
					if (!((ChatMenu) owner).blockChat && !MultiplayerHandler.UserconfittiBlast) {
						SoundManager.getInstance().playSound(55);
						MultiplayerHandler.UserconfittiBlast = true;
						ChatMenu.sendMesssage((ChatMenu) owner, 9, "Hurray!");
					}
					break;
				case 17:
					if (!((ChatMenu) owner).blockChat) {
						// Claps and Boo send the message before their sound, while Hurray plays
						// its sound first.
						ChatMenu.sendMesssage((ChatMenu) owner, 10, "Claps!");
						SoundManager.getInstance().playSound(54);
					}
					break;
				case 18:
					if (!((ChatMenu) owner).blockChat) {
						ChatMenu.sendMesssage((ChatMenu) owner, 11, "Boo!");
						SoundManager.getInstance().playSound(53);
					}
					break;
				// Control 19 toggles blockChat.
				case 19:
					if (!((ChatMenu) owner).blockChat) {
						((ChatMenu) owner).blockChat = true;
					} else {
						((ChatMenu) owner).blockChat = false;
					}
					break;
				case 21:
					ChatMenu.sendMesssage((ChatMenu) owner, 25, "Wow!");
					break;
				case 22:
					ChatMenu.sendMesssage((ChatMenu) owner, 26, "Thanks");
					break;
				// Controls 5 to 8 send quick messages 1 to 4, and controls 24 to 27 send messages
				// 5 to 8. All eight are muted by blockChat.
				case 24:
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 5, "");
					break;
				case 25:
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 6, "");
					break;
				case 26:
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 7, "");
					break;
				case 27:
					if (!((ChatMenu) owner).blockChat)
						ChatMenu.sendMesssage((ChatMenu) owner, 8, "");
					break;
				}
			break;
		case 7:
			// The fixture menu takes events 4 and 0. Each flag is set once, and its sound plays
			// only on that first press.
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 5:// Schdule_BUTTON
					if (!((FixtureMenu) owner).isShedulePressed) {
						((FixtureMenu) owner).isShedulePressed = true;
						SoundManager.getInstance().playSound(17);
					}
					break;
				case 6:// Fixture_Button
					if (!((FixtureMenu) owner).isFixturePressed) {
						((FixtureMenu) owner).isFixturePressed = true;
						SoundManager.getInstance().playSound(17);
					}
					break;
				}
			}
			break;
		case 8:
			if (e.eventId == 4)
				switch (((Control) e.source).id) {
				case 5:
					// Here owner is the AppOnAds2 that load() built, so this calls the static
					// OnBackPressed through it.
					SoundManager.getInstance().playSound(17);
					((AppOnAds2) owner).OnBackPressed();

					break;
				// Control 12 ends in doPurchase(7) through AppOnAds1 case 11, which plays sound 17
				// a second time.
				case 12:
					SoundManager.getInstance().playSound(17);
					// Purchases run through AppOnAds1 cases 11 to 14 on the main handler.
					CricketGameActivity.handler.post(new AppOnAds1(11));
					break;
				}
			break;
		case 10:
			// Here the owner is an Analytics object, and back calls its OnBackPressed before the
			// sound plays.
			if (e.eventId == 4)
				switch (((Control) e.source).id) {
				case 5:
					((Analytics) owner).OnBackPressed();
					SoundManager.getInstance().playSound(17);

					break;
				case 12:
					SoundManager.getInstance().playSound(17);
					// AppOnAds1 case 12 plays sound 17 again and calls doPurchase(4).
					CricketGameActivity.handler.post(new AppOnAds1(12));
					break;
				}
			break;
		case 11:
			if (e.eventId == 4) {
				// Control 14 switches the store to state 1 and control 13 back to state 0. Control
				// 17 buys through AppOnAds1 case 13, which calls doPurchase(5).
				switch (((Control) e.source).id) {
				case 14:
					SoundManager.getInstance().playSound(17);
					((InAppPurchaseMenu) owner).setCurretnState(1);
					break;
				case 13:
					SoundManager.getInstance().playSound(17);
					((InAppPurchaseMenu) owner).setCurretnState(0);
					break;
				case 17:
					SoundManager.getInstance().playSound(17);
					CricketGameActivity.handler.post(new AppOnAds1(13));
					break;
				}
			}
			break;
		case 12:
			if (e.eventId == 4) {
				switch (((Control) e.source).id) {
				case 5:
					SoundManager.getInstance().playSound(17);
					// The store is put back in state 0 before returning.
					InAppPurchaseMenu.getInstance().setCurretnState(0);
					((Analytics) owner).OnBackPressedRemoveAds();

					break;
				case 12:
					SoundManager.getInstance().playSound(17);
					// AppOnAds1 case 14 plays the sound again and calls doPurchase(8).
					CricketGameActivity.handler.post(new AppOnAds1(14));

					break;
				}
			}
			break;
		case 13:
			// Language flags are one-shot: the sound plays only on the press that sets a flag.
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 5:
					if (!((LanguageMenu) owner).isEnglishPressed) {
						SoundManager.getInstance().playSound(17);
						((LanguageMenu) owner).isEnglishPressed = true;
					}
					break;
				case 17:
					// Control 17 has no guard, so every press plays the sound and calls
					// gotoNextState again.
					SoundManager.getInstance().playSound(17);
					((LanguageMenu) owner).gotoNextState();
					break;

				case 6:
					if (!((LanguageMenu) owner).isHindiPressed) {
						SoundManager.getInstance().playSound(17);
						((LanguageMenu) owner).isHindiPressed = true;
					}
					break;
				case 10:
					if (!((LanguageMenu) owner).isTamilPressed) {
						SoundManager.getInstance().playSound(17);
						((LanguageMenu) owner).isTamilPressed = true;
					}
					break;
				case 12:
					if (!((LanguageMenu) owner).isTeluguPressed) {
						SoundManager.getInstance().playSound(17);
						((LanguageMenu) owner).isTeluguPressed = true;
					}
					break;
				case 13:
					if (!((LanguageMenu) owner).isMarathiPressed) {
						SoundManager.getInstance().playSound(17);
						((LanguageMenu) owner).isMarathiPressed = true;
					}
					break;
				case 14:
					if (!((LanguageMenu) owner).isBengaliPressed) {
						SoundManager.getInstance().playSound(17);
						((LanguageMenu) owner).isBengaliPressed = true;
					}
					break;
				case 16:
					if (!((LanguageMenu) owner).isKanadaPressed) {
						SoundManager.getInstance().playSound(17);
						((LanguageMenu) owner).isKanadaPressed = true;
					}
					break;
				}
			}
			break;
		case 14:
			// Skip reacts to event 4 only and sets isSkipPressed once.
			if (e.eventId == 4) {
				switch (((Control) e.source).id) {
				case 24:
					if (!((NewBatsmanMenu) owner).isSkipPressed) {
						SoundManager.getInstance().playSound(17);
						((NewBatsmanMenu) owner).isSkipPressed = true;
					}
					break;
				}
			}
			break;
		case 15:
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 22:
					// Both revive buttons require isEnableRevieveButton(). While it returns false,
					// a press is silent and changes nothing.
					if (BatsmanOutPopupMenu.isEnableRevieveButton()
							&& !((BatsmanOutPopupMenu) owner).isCoinReviewClicked) {
						SoundManager.getInstance().playSound(17);
						((BatsmanOutPopupMenu) owner).isCoinReviewClicked = true;
					}
					break;
				case 23:
					if (BatsmanOutPopupMenu.isEnableRevieveButton()
							&& !((BatsmanOutPopupMenu) owner).isVideoReviewClicked) {
						SoundManager.getInstance().playSound(17);
						((BatsmanOutPopupMenu) owner).isVideoReviewClicked = true;
					}
					break;
				}
			}
			break;
		case 17:
			if (e.eventId == 4 || e.eventId == 0)
				switch (((Control) e.source).id) {
				// Controls 40 and 41 are one-shot: the sound and the flag change happen only while
				// the flag is false.
				case 40:
					if (!((PlayerProfileScreen) owner).profileImageClicked) {
						SoundManager.getInstance().playSound(17);
						((PlayerProfileScreen) owner).profileImageClicked = true;
					}
					break;
				case 41:
					if (!((PlayerProfileScreen) owner).dialogShown) {
						SoundManager.getInstance().playSound(17);
						((PlayerProfileScreen) owner).dialogShown = true;
					}
					break;
				case 33:
					// Checks run in this order: connection, maintenance break, then the version
					// gate. A MULTIPLAYER_VERSION of 21 or more posts the update dialog (AppOnAds1
					// case 17), while 20 or less continues.
					if (AppOnBillingActivity.checkInternetConnection()) {
						if (PlayerProfileConstant.isServerMaintaince_break) {
							((PlayerProfileScreen) owner).showUserDialog("Maintenance Break",
									"Server under maintenance. Services will be resumed soon", 2);
						} else if (!(PlayerProfileConstant.MULTIPLAYER_VERSION > 20)) {
							String str = ServerConstant.USER_PROFILE.deviceid;
							// A missing or empty device id shows the connection-failure dialog
							// (case 16).
							if (str != null && str.length() > 0) {
								// Once isPlayOnlinePressed is set, further presses send nothing.
								// With fewer than 50 coins it stays false, so each press resends
								// GetConfig and reopens the store.
								if (!((PlayerProfileScreen) owner).isPlayOnlinePressed) {
									// Kind 4 sends only the common keys and deviceid. Replies go
									// to ServerResponseHandler 27 on success and 28 on failure.
									RestHelper.getInst().executeJson("https://api-config.example",
											RestHelper.json_object(4),
											"/com/garlevel/api/client/config/GetConfig.php",
											new ServerResponseHandler(27), new ServerResponseHandler(28));
									// Playing online needs 50 coins. Below that, the current
									// canvas state is saved as the store's previousState and the
									// store opens (state 21). The config request has already been
									// sent in either case.
									if (Wallet.getInstance().totalCoins < 50) {
										InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
										WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
									} else {
										((PlayerProfileScreen) owner).isPlayOnlinePressed = true;
										// The opponent profile is reset only on the press that
										// commits to playing online.
										PlayerProfileConstant.resetOpponentProfile();

									}
								}
							} else {
								CricketGameActivity.handler.post(new AppOnAds1(16));
							}

						} else {
							CricketGameActivity.handler.post(new AppOnAds1(17));
						}
					} else
						((PlayerProfileScreen) owner).showUserDialog("Internet Connection",
								"Please check your Internect Connection! ", 0);

					break;

				case 32:
					if (AppOnBillingActivity.checkInternetConnection()) {
						if (PlayerProfileConstant.isServerMaintaince_break) {
							((PlayerProfileScreen) owner).showUserDialog("Maintenance Break",
									"Server under maintenance. Services will be resumed soon", 2);
						} else if (!(PlayerProfileConstant.MULTIPLAYER_VERSION > 20)) {
							// Unlike control 33, this request is sent on every accepted press,
							// before isPlayWithFriendPressed is checked. Replies go to handlers 25
							// and 26.
							RestHelper.getInst().executeJson("https://api-config.example",
									RestHelper.json_object(4),
									"/com/garlevel/api/client/config/GetConfig.php",
									new ServerResponseHandler(25), new ServerResponseHandler(26));
							if (!((PlayerProfileScreen) owner).roomdialogShown) {
								((PlayerProfileScreen) owner).roomdialogShown = true;
							}
							// The opponent reset and the sound happen only on the first press that
							// sets isPlayWithFriendPressed.
							if (!((PlayerProfileScreen) owner).isPlayWithFriendPressed) {
								((PlayerProfileScreen) owner).isPlayWithFriendPressed = true;
								PlayerProfileConstant.resetOpponentProfile();

								SoundManager.getInstance().playSound(17);
							}
						} else {
							CricketGameActivity.handler.post(new AppOnAds1(17));
						}

					} else
						((PlayerProfileScreen) owner).showUserDialog("Internet Connection",
								"Please check your Internect Connection! ", 0);
					break;
				case 31:
					// Share is one-shot: the flag is set before the sound, and later presses do
					// nothing.
					if (!((PlayerProfileScreen) owner).isSharePressed) {
						((PlayerProfileScreen) owner).isSharePressed = true;
						SoundManager.getInstance().playSound(17);
					}
					break;
				}
			break;
		case 16:

			// Events 5 and 6 mark the end of the open and close animations.
			if (e.eventId == 5) {
				((PauseMenu) owner).isContainerStartAnimOver = true;
				// In FTUE state 17, once the open animation ends, the highlight block is placed
				// over pause control 6 and input is re-enabled.
				if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 17) {
					// The highlight block takes control 6's absolute x and y from Util.getActualX
					// and getActualY, plus its own width and height.
					FtueManager.getInstance().setFtueBlockSize(
							Util.getActualX(Util.findControl(MenuHandler.getInstance().pauseMenuContainer, 6)),
							Util.getActualY(Util.findControl(MenuHandler.getInstance().pauseMenuContainer, 6)),
							Util.findControl(MenuHandler.getInstance().pauseMenuContainer, 6).getWidth(),
							Util.findControl(MenuHandler.getInstance().pauseMenuContainer, 6).getHeight());
					FtueManager.getInstance().isFtueInputEnable = true;
				}
			} else if (e.eventId == 6)
				((PauseMenu) owner).isContainerEndAnimOver = true;
			else
				switch (e.eventId) {
				// Pause buttons take events 0 and 4. Any other event id besides 5 and 6 is
				// ignored.
				case 0:
				case 4:
					switch (((Control) e.source).id) {
					// Resume: the menu goes back first, then the engine resumes, and
					// colntrolClicked is reset to -1.
					case 4:
						((PauseMenu) owner).goToBackState();
						WorldOfCricketEngine.getInstance().onResume();
						((PauseMenu) owner).colntrolClicked = -1;
						SoundManager.getInstance().playSound(17);
						break;
					case 6:
						// In play mode 2, control 6 shares the app. In other modes it records the
						// click and goes back.
						if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
							((PauseMenu) owner).goToBackState();
							SoundManager.getInstance().playSound(17);

							// Subject and text go into an ACTION_SEND intent wrapped in a chooser,
							// which is started through the null-checking helper at the end of the
							// class.
							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("text/plain");
							intent.putExtra(Intent.EXTRA_SUBJECT,
									"World Of Cricket (Open it in Google Play Store to Download the Application)");
							intent.putExtra(Intent.EXTRA_TEXT,
									"https://play.google.com/store/apps/details?id=com.garlevel.worldofcricket");
							safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(CricketGameActivity.instance, Intent.createChooser(intent, "Share via"));
						} else {
							((PauseMenu) owner).colntrolClicked = 6;
							((PauseMenu) owner).goToBackState();
							SoundManager.getInstance().playSound(17);
						}
						break;
					// Control 8 restores the pause icon, clears isEndAnim, resets the upgrade
					// menu's screen to -1 with allowReset set, then enters engine state 45.
					case 8: {
						((PauseMenu) owner).goToBackState();
						WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
						engine.pauseButton.buttonIcon = Constants.PAUSE.getImage();
						((PauseMenu) owner).isEndAnim = false;
						AllTeamUpgradeMenu upgradeMenu = AllTeamUpgradeMenu.getInstance();
						upgradeMenu.userCurrentScreenId = -1;
						upgradeMenu.allowReset = true;
						WorldOfCricketEngine.setWorldOfCricketEngineState(45);
						SoundManager.getInstance().playSound(17);
					}
						break;
					case 10:
						// Resetting first means every restart path below clears the extra-ball
						// state, including bowling in mode 3, where nothing else changes.
						WatchVideoGetExtraBall.resetExtraBall();
						// Restart in play mode 3 while batting opens the follow-on confirmation in
						// mode 1. While bowling in mode 3, only the reset and the sound happen.
						// Other modes request an interstitial at location 1 and then restart.
						if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
							if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
								FollowOnConfirmationMenu.getInstance().internalMode = 1;
								WorldOfCricketEngine.setWorldOfCricketEngineState(47);
								((PauseMenu) owner).goToBackState();
								WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
								engine.pauseButton.buttonIcon = Constants.PAUSE.getImage();
							}
						} else {
							// The interstitial is requested before onRestart runs and before the
							// menu goes back.
							AppOnAdActivity.apponAds.loadAd(1);
							((PauseMenu) owner).goToBackState();
							WorldOfCricketEngine.getInstance().onRestart();
						}
						SoundManager.getInstance().playSound(17);
						break;
					case 12:
						((PauseMenu) owner).goToBackState();
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
						// Canvas state 5 loads first, and state 2 is entered after loading.
						WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
						WatchVideoGetExtraBall.resetExtraBall();
						SoundManager.getInstance().playSound(17);
						break;
					// Control 15 shares in every play mode, then plays the sound and leaves the
					// pause menu.
					case 15: {
						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_SUBJECT,
								"World Of Cricket (Open it in Google Play Store to Download the Application)");
						intent.putExtra(Intent.EXTRA_TEXT,
								"https://play.google.com/store/apps/details?id=com.garlevel.worldofcricket");
						safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(CricketGameActivity.instance, Intent.createChooser(intent, "Share via"));
						SoundManager.getInstance().playSound(17);
						((PauseMenu) owner).goToBackState();
					}
						break;
					}
					break;
				}
			break;
		case 19:
			if (e.eventId == 4 || e.eventId == 0)
				switch (((Control) e.source).id) {
				case 6:
					// Collect and double each clear both profile bitmaps and the leaderboard flag,
					// but only on their first press.
					if (!((Multiplayer_WinLooseMenu) owner).isCollectPressed) {
						SoundManager.getInstance().playSound(17);
						Multiplayer_WinLooseMenu.isLeaderBoard = false;
						((Multiplayer_WinLooseMenu) owner).userBitmap = null;
						((Multiplayer_WinLooseMenu) owner).oppoentBitmap = null;
						((Multiplayer_WinLooseMenu) owner).isCollectPressed = true;
					}
					break;
				case 7:
					if (!((Multiplayer_WinLooseMenu) owner).isDoublePressed) {
						SoundManager.getInstance().playSound(17);
						Multiplayer_WinLooseMenu.isLeaderBoard = false;
						((Multiplayer_WinLooseMenu) owner).userBitmap = null;
						((Multiplayer_WinLooseMenu) owner).oppoentBitmap = null;
						((Multiplayer_WinLooseMenu) owner).isDoublePressed = true;
					}
					break;

				}
			break;
		case 20:
			if (e.eventId == 4 || e.eventId == 0)
				switch (((Control) e.source).id) {
				case 6:
					// Collect and double need the start animation to be over, a win, and
					// isReachedMaxLimit false. After a loss, neither flag is ever set.
					if (((WinLooseMenu) owner).isAllStartAnimOver && ((WinLooseMenu) owner).isWon
						&& !((WinLooseMenu) owner).isCollectPressed
						&& !((WinLooseMenu) owner).isReachedMaxLimit) {
						SoundManager.getInstance().playSound(17);
						((WinLooseMenu) owner).isCollectPressed = true;
					}
					break;
				case 7:
					if (((WinLooseMenu) owner).isAllStartAnimOver && ((WinLooseMenu) owner).isWon
						&& !((WinLooseMenu) owner).isDoublePressed
						&& !((WinLooseMenu) owner).isReachedMaxLimit) {
						SoundManager.getInstance().playSound(17);
						((WinLooseMenu) owner).isDoublePressed = true;

					}
					break;

				}
			break;
		case 21:
			if (e.eventId == 4) {
				// Stadium, over, difficulty and series buttons in this branch accept event 4 only.
				switch (((Control) e.source).id) {
				case 42:
					// An unequipped stadium prefers a reward video. Otherwise it costs 100 coins,
					// and with fewer coins the store opens. useCoins_stadium_3 ensures the coins
					// are deducted only once. Control 42 selects stadium index 2, while control 41
					// does the same for index 1.
					if (!((MatchSettingMenu) owner).ismelbourne_equip) {
						// The video path only marks the stadium. AppOnAdActivity.rewardCoins
						// equips it once the video is watched to the end.
						if (EncruptedCurrency.getInstance().isRewardVideoAviable()) {

							((MatchSettingMenu) owner).stadium_video_ad_melbourne = true;
							CricketGameActivity.showRewardedAddVideo();

						} else {

							if (Wallet.getInstance().totalCoins < 100) {
								// The current canvas state is kept as the store's previousState
								// before the store opens in state 21.
								InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);

							} else {
								if (((MatchSettingMenu) owner).useCoins_stadium_3 == false) {
									Wallet.getInstance().deductCoins(100);

									((MatchSettingMenu) owner).useCoins_stadium_3 = true;
									((MatchSettingMenu) owner).ismelbourne_equip = true;
									((MatchSettingMenu) owner).stadium_video_ad_melbourne = false;
									((MatchSettingMenu) owner).stadium_melbourne = 3;
									MatchSettingMenu.SelectedStadium(2);
								}
							}
						}
					} else {
						((MatchSettingMenu) owner).useCoins_stadium_3 = true;
						((MatchSettingMenu) owner).stadium_video_ad_melbourne = false;
						((MatchSettingMenu) owner).stadium_melbourne = 3;
						// Already equipped: the stadium is selected again with no charge and no
						// video.
						MatchSettingMenu.SelectedStadium(2);

					}

					break;
				case 41:
					// Mirrors control 42 for the other stadium: stadium_kolkata becomes 2 and
					// SelectedStadium(1) is called, guarded by useCoins_stadium_2.
					if (!((MatchSettingMenu) owner).isKolkatta_equip) {
						if (EncruptedCurrency.getInstance().isRewardVideoAviable()) {

							((MatchSettingMenu) owner).stadium_video_ad_kolkatta = true;
							CricketGameActivity.showRewardedAddVideo();

						} else {

							if (Wallet.getInstance().totalCoins < 100) {
								InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
								WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);

							} else {
								if (((MatchSettingMenu) owner).useCoins_stadium_2 == false) {
									Wallet.getInstance().deductCoins(100);

									((MatchSettingMenu) owner).useCoins_stadium_2 = true;
									((MatchSettingMenu) owner).stadium_video_ad_kolkatta = false;
									((MatchSettingMenu) owner).isKolkatta_equip = true;
									((MatchSettingMenu) owner).stadium_kolkata = 2;
									MatchSettingMenu.SelectedStadium(1);
								}
							}
						}
					}

					else {
						((MatchSettingMenu) owner).useCoins_stadium_2 = true;
						((MatchSettingMenu) owner).stadium_video_ad_kolkatta = false;
						((MatchSettingMenu) owner).stadium_kolkata = 2;
						MatchSettingMenu.SelectedStadium(1);

					}
					break;
				case 34:
					// Stadium 0 is chosen only when stediumUnlock[0] is true. Otherwise the press
					// is silent.
					if (MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[0]) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(0);
					}
					break;
				case 35:
					// a stadium whose pack is not downloaded yet offers the download (CallBacks' dialog, permission 90)
					ZipAndUnzipUtil.zipURL = OnlineDataCallBacks.onlineZipURLs[0];
					CallBacks.getInstance().setEgyptDataAvilable(OnlineDataCallBacks.isWorldCupDataAvilable[0]);
					// When checkEgyptStatus() returns false, the press stops here without
					// selecting any stadium.
					if (!CallBacks.getInstance().checkEgyptStatus())
						break;
					// Only an equipped stadium is selected, and its coin and video flags are set
					// as they are after a purchase.
					if (((MatchSettingMenu) owner).isKolkatta_equip) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(1);
						((MatchSettingMenu) owner).useCoins_stadium_2 = true;
						((MatchSettingMenu) owner).stadium_video_ad_kolkatta = false;
						((MatchSettingMenu) owner).stadium_kolkata = 2;
					}
					break;
				case 36:
					ZipAndUnzipUtil.zipURL = OnlineDataCallBacks.onlineZipURLs[1];
					CallBacks.getInstance().setEgyptDataAvilable(OnlineDataCallBacks.isWorldCupDataAvilable[1]);
					if (!CallBacks.getInstance().checkEgyptStatus())
						break;
					// Stadium 2 is selected only when equipped. Unlike control 35, no coin or
					// video flag is touched.
					if (((MatchSettingMenu) owner).ismelbourne_equip) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(2);
					}
					break;
				case 13:
					// Controls 13 to 18 repeat the tournament rule for quick play: over index is
					// id - 13, and a locked over opens MatchSettingMenu's unlock dialog with its
					// price.
					if (Constants.getIsOverUnlockedToPlay(0)) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 0;
					} else {
						((MatchSettingMenu) owner).getAlerDialog(0,
								StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000",
										"" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[0]));
					}
					break;
				case 14:
					if (Constants.getIsOverUnlockedToPlay(1)) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 1;
					} else {
						((MatchSettingMenu) owner).getAlerDialog(1,
								StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000",
										"" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[1]));
					}
					break;
				case 15:
					if (Constants.getIsOverUnlockedToPlay(2)) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 2;
					} else {
						((MatchSettingMenu) owner).getAlerDialog(2,
								StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000",
										"" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[2]));
					}
					break;
				case 16:
					if (Constants.getIsOverUnlockedToPlay(3)) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 3;
					} else {
						((MatchSettingMenu) owner).getAlerDialog(3,
								StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000",
										"" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[3]));
					}
					break;
				case 17:
					if (Constants.getIsOverUnlockedToPlay(4)) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 4;
					} else {
						((MatchSettingMenu) owner).getAlerDialog(4,
								StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000",
										"" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[4]));
					}
					break;
				case 18:
					if (Constants.getIsOverUnlockedToPlay(5)) {
						SoundManager.getInstance().playSound(17);
						MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex = 5;
					} else {
						((MatchSettingMenu) owner).getAlerDialog(5,
								StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000",
										"" + MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[5]));
					}
					break;

				case 22:
					// Controls 22 to 24 set difficulty 0 to 2, and controls 31 to 33 set series
					// index 0 to 2, each with the sound.
					SoundManager.getInstance().playSound(17);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel = 0;
					break;
				case 23:
					SoundManager.getInstance().playSound(17);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel = 1;
					break;
				case 24:
					SoundManager.getInstance().playSound(17);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel = 2;
					break;
				case 31:
					SoundManager.getInstance().playSound(17);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().selectedSeriesIndex = 0;
					break;
				case 32:
					SoundManager.getInstance().playSound(17);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().selectedSeriesIndex = 1;
					break;
				case 33:
					SoundManager.getInstance().playSound(17);
					MatchSettingMenu.getQuickPlayMatchSettingInformation().selectedSeriesIndex = 2;
					break;
				default:
					break;
				}
			}

			break;
		case 22:
			if (e.eventId == 4 || e.eventId == 0)
				switch (Constants.CURRENT_TOURNAMENT_STATE) {
				case 3:
				case 4:
					break;
				default:
					switch (((Control) e.source).id) {
					case 5:
						SoundManager.getInstance().playSound(17);
						((StandingsMenu) owner).setCurrent_Pool(0);
						break;
					case 6:
						SoundManager.getInstance().playSound(17);
						((StandingsMenu) owner).setCurrent_Pool(1);
						break;
					}
					break;
				}
			break;
		case 23:
			if (e.eventId == 4 || e.eventId == 0)
				switch (((Control) e.source).id) {
				// Controls 5 and 19 close the alert without a swap and return to the previous
				// canvas state.
				case 5:
				case 19:
					((AlertPopupMenu) owner).isSaveAlert = false;
					((AlertPopupMenu) owner).isShowAlert = false;
					WorldOfCricketCanvas
							.setWorldOfCricketCanvasState(WorldOfCricketCanvas.worldOfCricketCanvasPreveousState);
					break;
				case 20: {
					((AlertPopupMenu) owner).isSaveAlert = false;
					((AlertPopupMenu) owner).isShowAlert = false;
					// Swaps the two selected players of the team being updated.
					TeamChooseMenu chooseMenu = TeamChooseMenu.getInstance();
					// Example with swapIndex 2 holding P (id A) and second_swapIndex 5 holding S
					// (id B). P gets sequence 5 and id B, and S gets sequence 2 and id A. S is
					// then placed at index 2 and P at index 5, so the objects trade places and
					// ids. Each remove is followed by an add at the same index, which keeps the
					// list size and the other index unchanged.
					ArrayList teamList = PlayerManager.getInst().getTeamList(chooseMenu.teamUpdate);
					chooseMenu.restOfTeam_selectedPlayerId = -1;
					chooseMenu.reseOfTeam_SelectedPlayerIndex = -1;
					chooseMenu.selectedPlayerId = -1;
					chooseMenu.selectedPlayerIndex = -1;
					Player player = (Player) teamList.get(chooseMenu.swapIndex);
					player.isInList = false;
					int playerId = player.playerId;
					player.playerSequenceId = chooseMenu.second_swapIndex;
					Player swapPlayer = (Player) teamList.get(chooseMenu.second_swapIndex);
					swapPlayer.isInList = true;
					swapPlayer.playerSequenceId = chooseMenu.swapIndex;
					player.playerId = swapPlayer.playerId;
					swapPlayer.playerId = playerId;
					teamList.remove(chooseMenu.swapIndex);
					teamList.add(chooseMenu.swapIndex, swapPlayer);
					teamList.remove(chooseMenu.second_swapIndex);
					teamList.add(chooseMenu.second_swapIndex, player);
					PlayerManager.getInst().getTeamList(chooseMenu.teamUpdate);
					chooseMenu.loadCountry(chooseMenu.teamUpdate);
					chooseMenu.swapIndex = -1;
					chooseMenu.second_swapIndex = -1;
					chooseMenu.teamUpdate = 0;
					// The new team order is saved before returning to the previous canvas state.
					PlayerManager.getInst().saveRms();
					WorldOfCricketCanvas
							.setWorldOfCricketCanvasState(WorldOfCricketCanvas.worldOfCricketCanvasPreveousState);
				}
					break;
				}
			break;
		case 24:
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				// Same as case 1 but for TeamChooseMenu: only in canvas state 3 do controls 15 and
				// 16 choose the batting or bowling team.
				case 15:
					if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3)
						((TeamChooseMenu) owner).selectedScreenId = ((TeamChooseMenu) owner).batTeamId;
					break;
				case 16:
					if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3)
						((TeamChooseMenu) owner).selectedScreenId = ((TeamChooseMenu) owner).bowlTeamId;
					break;
				}
			}
			break;
		case 25:
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 5:
					// Yes and No are separate one-shot flags, so both can end up true if pressed
					// one after the other.
					if (!((FollowOnConfirmationMenu) owner).yesPressed) {
						SoundManager.getInstance().playSound(17);
						((FollowOnConfirmationMenu) owner).yesPressed = true;
					}
					break;
				case 6:
					if (!((FollowOnConfirmationMenu) owner).noPressed) {
						SoundManager.getInstance().playSound(17);
						((FollowOnConfirmationMenu) owner).noPressed = true;
					}
					break;
				}
			}
			break;
		case 26:
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 5:
					// Both toss menus clear mySwap on every choice.
					if (!((LossTossMenu) owner).playPressed) {
						SoundManager.getInstance().playSound(17);
						Constants.mySwap = false;
						((LossTossMenu) owner).playPressed = true;
					}
					break;
				}
			}
			break;
		case 27:
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 5:
					if (!((OpponentFollowOnMenu) owner).okPressed) {
						SoundManager.getInstance().playSound(17);
						((OpponentFollowOnMenu) owner).okPressed = true;
					}
					break;
				}
			}
			break;
		case 28:
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 5:
					if (!((WonTossMenu) owner).battingPressed) {
						SoundManager.getInstance().playSound(17);
						((WonTossMenu) owner).battingPressed = true;
						Constants.mySwap = false;
					}
					break;
				case 6:
					if (!((WonTossMenu) owner).bowlingPressed) {
						SoundManager.getInstance().playSound(17);
						Constants.mySwap = false;
						((WonTossMenu) owner).bowlingPressed = true;
					}
					break;
				}
			}
			break;
		default:
			// Reached by every classId without its own case, with owner treated as
			// TournamentWinLooseMenu. Collect and double each need the start animation to be over
			// and a win.
			if (e.eventId == 4 || e.eventId == 0) {
				switch (((Control) e.source).id) {
				case 6:
					if (((TournamentWinLooseMenu) owner).isAllStartAnimOver
						&& ((TournamentWinLooseMenu) owner).isWon
						&& !((TournamentWinLooseMenu) owner).isCollectPressed) {
						SoundManager.getInstance().playSound(17);
						((TournamentWinLooseMenu) owner).isCollectPressed = true;

					}
					break;
				case 7:
					if (((TournamentWinLooseMenu) owner).isAllStartAnimOver
						&& ((TournamentWinLooseMenu) owner).isWon
						&& !((TournamentWinLooseMenu) owner).isDoublePressed) {
						SoundManager.getInstance().playSound(17);
						((TournamentWinLooseMenu) owner).isDoublePressed = true;
					}
					break;

				}
			}
			break;
		}
	}

	public void load() {
		ImageLoadInfo imgLoadInfo = Constants.SUPER_COMBO_STRIP;
		// owner is replaced by the strip image resized to 250% width and 120% height, with integer
		// math. For example, 200x50 becomes 500x60.
		owner = com.garlevel.worldofcricket.accessories.Util.resizeImageWithTransperency(imgLoadInfo.getImage(),
				imgLoadInfo.getWidth() * 250 / 100, imgLoadInfo.getHeight() * 120 / 100);
		// Loaded outside the try, so an exception here propagates out of load() before any
		// resource slot is set.
		Constants.IAP_UI.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.instance, "/IAP_UI.GT"), false,
				"IAP_UI");

		try {

			// The font and image slots 0 to 3 are registered before ProMenu.menuex is parsed into
			// a container.
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);

			ResourceManager.getInstance().setImageResource(Constants.OFFER_CARD.getImage(), 0);
			ResourceManager.getInstance().setImageResource(GGHandler.SMALL_ICON_GG.getModuleImage(20), 1);
			// This registers the bitmap just stored in owner as image resource 2, so owner must
			// not change before this line.
			ResourceManager.getInstance().setImageResource((Bitmap) owner, 2);
			ResourceManager.getInstance().setImageResource(Constants.OFF_75.getImage(), 3);
			byte[] data = GTantra.getFileByteData(CricketGameActivity.instance, "/ProMenu.menuex");
			MenuHandler.getInstance().makeProContainer = Util.loadContainer(data,
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			// The container's events go to classId 8 with this object as owner, so its back button
			// ends in OnBackPressed.
			MenuHandler.getInstance().makeProContainer.setEventManager(new AppOnAds2(this, 8));
		} catch (Exception e) {
			// A failure anywhere in the block is dropped, and the styling below still runs against
			// whatever makeProContainer holds.
			e.getMessage();
		}
		// Controls are styled by id (1, 2, 4, 9, 11, 16), so these ids must match ProMenu.menuex.
		Control c = Util.findControl(MenuHandler.getInstance().makeProContainer, 1);
		c.bgGradientColors = new int[] { 0xFFB31E94, 0xFF141B76 };
		c.borderColor = 0xFFFDF001;
		c.selectionBorderColor = 0xFFFDF001;

		c = Util.findControl(MenuHandler.getInstance().makeProContainer, 2);
		c.setBgColor(0x50000000);
		c.borderColor = 0xFFFFFFFF;
		c.selectionBorderColor = 0xFFFFFFFF;

		TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().makeProContainer, 4);
		textControl.text = "MAKE ALL PRO-PLAYERS";
		// The lres directory uses palette 77, and every other directory uses 99.
		if (Resources.resDirectory.equalsIgnoreCase("lres")) {
			textControl.setPallate(77);
			textControl.selectionPallate = 77;
		} else {
			textControl.setPallate(99);
			textControl.selectionPallate = 99;
		}

		TextControl txtContrl = (TextControl) Util.findControl(MenuHandler.getInstance().makeProContainer, 9);
		txtContrl.text = "MAKE ALL TEAM PLAYER";
		txtContrl.setPallate(0);
		txtContrl.selectionPallate = 0;

		textControl = (TextControl) Util.findControl(MenuHandler.getInstance().makeProContainer, 11);
		textControl.text = "PRO-PLAYERS";
		textControl.setPallate(0);
		textControl.selectionPallate = 0;

		// The price is looked up in skuPrices by the SKU name for index 10. A missing entry uses
		// the fixed string below.
		String priceStr = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity
				.getSKUName(10));

		if (priceStr == null) {
			// if not able to get the price , show default price as $5.99
			priceStr = "$5.99";
		}

		TextControl wasPriceTxt = (TextControl) Util.findControl(MenuHandler.getInstance().makeProContainer, 16);
		// For example, a price of $5.99 gives the text "WAS FOR $5.99".
		wasPriceTxt.text = "WAS FOR ".concat(priceStr);
		// Palette 57 applies to any directory except lres, mres and hres, which use 0.
		if (!Resources.resDirectory.equalsIgnoreCase("lres") && !Resources.resDirectory.equalsIgnoreCase("mres")
			&& !Resources.resDirectory.equalsIgnoreCase("hres")) {
			wasPriceTxt.setPallate(57);
			wasPriceTxt.selectionPallate = 57;
		} else {
			wasPriceTxt.setPallate(0);
			wasPriceTxt.selectionPallate = 0;
		}

		Util.reallignContainer(MenuHandler.getInstance().makeProContainer);
		Util.reallignContainer(MenuHandler.getInstance().makeProContainer);
	}

	/**
	 * As an ad listener, owner must be the AppOnAds that holds maxInterstitialAd. A display
	 * failure triggers a fresh load.
	 */
	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error) {
		((AppOnAds) owner).maxInterstitialAd.loadAd();
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {
		((AppOnAds) owner).lastAdShownTime = System.currentTimeMillis();
		// Both the general delay and the gameplay-break interval restart whenever any interstitial
		// appears.
		AppOnAds.lastGameplayBreakAdTime = System.currentTimeMillis();
		try {
			boolean counted = false;
			// A displayed ad counts toward the remove-ads prompt in two cases. Either at least two
			// matches are played and the canvas is in state 2, or the engine is in state 42, 56,
			// 34 or 41. Any other ad only updates the timers.
			if (CricketGameActivity.total_match_count >= 2) {
				WorldOfCricketCanvas.getInstance();
				counted = WorldOfCricketCanvas.worldOfCricketCanvasState == 2;
			}
			if (!counted) {
				int engineState = WorldOfCricketEngine.worldOfCricketEngineState;
				if (engineState != 42 && engineState != 56 && engineState != 34 && engineState != 41) {
					return;
				}
			}
			// The remove-ads prompt is enabled on the first counted ad and again after every six.
			int shown = AppOnAds.AD_SHOW;
			// Starting from AD_SHOW 0: the first counted ad enables the prompt and stores 1, ads
			// two to six store 2 to 6, and the seventh exceeds 6, resets to 1 and enables the
			// prompt again. Nothing here turns the prompt off.
			if (shown == 0) {
				AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS = true;
			}
			AppOnAds.AD_SHOW = shown + 1;
			if (AppOnAds.AD_SHOW > 6) {
				AppOnAds.AD_SHOW = 1;
				AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdHidden(MaxAd ad) {
		AppOnAds ads = (AppOnAds) owner;
		// Hiding restarts the full-screen delay and preloads the next interstitial.
		ads.lastAdShownTime = System.currentTimeMillis();
		ads.maxInterstitialAd.loadAd();
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error) {
		// After load failures, at most two retries are scheduled, each 5 s apart. The first and
		// second failures each schedule one, while the third, reaching 3, stops. onAdLoaded sets
		// the count back to 0.
		if (++((AppOnAds) owner).retryAttempt < 3) {
			// Each retry is posted 5000 ms later on the game handler, with this listener passed
			// along.
			CricketGameActivity.handler.postDelayed(new AppOnAdsRunnable(this, 2), 5000L);
		}
	}

	@Override
	public void onAdLoaded(MaxAd ad) {
		((AppOnAds) owner).retryAttempt = 0;
	}

	@Override
	public void onAdClicked(MaxAd ad) {
	}

	public AlertDialog showrateUsDialog() {
		String title = StringConstant.RateUsTittle;
		String message = StringConstant.RateUsMessage;
		// The dialog is built once and cached in owner, and later calls return that same dialog.
		if ((AlertDialog) owner != null) {
			return (AlertDialog) owner;
		}
		// Only REVIEW uses listener id 1. NEVER, the key listener, cancel and dismiss all use id
		// 0. Because closing through any button also dismisses the dialog, the id 0 dismiss
		// listener runs after REVIEW too.
		AlertDialog dialog = new AlertDialog.Builder(WorldOfCricketActivity.activity).setTitle(title)
				.setMessage(message).setCancelable(false)
				.setPositiveButton(StringConstant.REVIEW, new RateUsDialogListener(this, 1))
				.setNegativeButton(StringConstant.NEVER, new RateUsDialogListener(this, 0))
				.setOnKeyListener(new RateUsDialogListener(this, 0)).create();
		owner = dialog;
		dialog.setOnCancelListener(new RateUsDialogListener(this, 0));
		dialog.setOnDismissListener(new RateUsDialogListener(this, 0));
		return dialog;
	}

	/**
	 * Logs the call, skips a null intent, and otherwise starts the activity from the given
	 * context.
	 */
	public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (p1 == null) {
			return;
		}
		p0.startActivity(p1);
	}

}
