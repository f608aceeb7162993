/*
 * Decides how a finished match ended and fills the shared result container with a title, margin
 * message and reward. getInstance creates one shared instance, and load reads the result container
 * and rematch popup. load must run before reset, which does the per-match work. reset derives
 * isWon and isdraw from innings data, writes text through setText, sets visibility and animations,
 * counts wins and sends leaderboard requests whose WinLooseMenuResponse handlers fill the
 * QuickPlay_ResultMenu and Challenges_ResultMenu lists. When isWon is false in modes 1 or 2 and a
 * rewarded video is available, it may fill the rematch popup; setSocialLeaderBoard separately
 * fetches the friends leaderboard.
 */
package com.garlevel.worldofcricket.ui.result;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.gtantra.GTantra;
import android.app.AlertDialog;

import com.garlevel.worldofcricket.achievements.AchievementStore;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.RematchRewardControl;
import com.gamealive.RestHelper;
import com.server.ServerConstant;

import java.util.ArrayList;

/**
 * All state is in public mutable fields of the one shared instance; reset overwrites the per-match
 * ones each time it runs past its early return.
 */
public final class WinLooseMenu {


	/**
	 * isCollectPressed and isDoublePressed are cleared only when getInstance first creates the
	 * instance; reset leaves them alone, while isCoinCollected is cleared on every reset.
	 */
	public boolean isCollectPressed;
	public boolean isCoinCollected;
	public boolean isDoublePressed;

	/**
	 * These three flags and isAllStartAnimOver start false on every reset.
	 */
	public boolean TITTLE_CONTROL_ANIM_OVER;
	public boolean MESSAGE_CONTROL_ANIM_OVER;
	public boolean REWARD_CONTROL_ANIM_OVER;

	public long holdTime;
	public boolean iswinLooseSoundPlay;
	public static WinLooseMenu instance;
	/**
	 * Static, so it keeps its value between results; reset reloads it from GlobalStorage only when
	 * the key is present, and at 1500 or more a win earns no reward.
	 */
	public static int rewardPoint;
	/**
	 * Team id of the winning side on a win or loss; on a draw reset sets it to the user's team.
	 */
	public int countryId;
	public String opponentCountryName;
	public  String userTeamCountryName;
	public String message;
	public String tittle;
	public boolean isReachedMaxLimit;
	/**
	 * 80 after a win while isReachedMaxLimit is false, otherwise 0.
	 */
	public int currentRewardPoint;
	/**
	 * In a limited-overs tie both isWon and isdraw end up true.
	 */
	public boolean isWon;
	public boolean isdraw;
	public boolean isAllStartAnimOver;

	/**
	 * offset and yPadding are scaled from 4 and 25 by Constants.yScale once, at first getInstance,
	 * and are not recomputed later.
	 */
	public int offset;
	public int yPadding;
	public int videoCoinX;
	public int videoCoinY;
	public int flagPer=80;
	public boolean ispLayingCoinEffect=false;
	/**
	 * Dismissed by WinLooseMenuDialogListener when it is built with classId 0.
	 */
	public AlertDialog myVideoDialogBox=null;
	
	
	/**
	 * Set by reset only when the rematch popup texts are filled in for the current result.
	 */
	public boolean isShowingRematchPopup;
	public ScrollableContainer rematchPopup;
	
	
	
	/**
	 * On a draw any message is replaced by a single space, so no margin text shows; reset sets
	 * isdraw before it first calls this, so the check sees the current result.
	 */
	public final void setText(String message) {
		this.message = message;
		
		if (isdraw) {
			this.message = " ";
		}
	}

	/**
	 * Gets the singleton instance of the win/loose menu.
	 * 
	 * @return {@link #instance}
	 */
	public static WinLooseMenu getInstance() {
		// Created lazily on first call; offset and yPadding use Constants.yScale as it is at that
		// moment.
		if (instance == null) {
			instance = new WinLooseMenu();
			instance.isCollectPressed = false;
			instance.isCoinCollected = false;
			instance.isDoublePressed = false;
			instance.TITTLE_CONTROL_ANIM_OVER = false;
			instance.MESSAGE_CONTROL_ANIM_OVER = false;
			instance.REWARD_CONTROL_ANIM_OVER = false;
			instance.holdTime = 0l;
			instance.iswinLooseSoundPlay = false;
			instance.isReachedMaxLimit = false;
			instance.isShowingRematchPopup = false;
			instance.currentRewardPoint = 0;
			instance.isWon = false;
			instance.isdraw = false;
			instance.isAllStartAnimOver = false;
			instance.offset = Util.getScaleValue(4, Constants.yScale);
			instance.yPadding = Util.getScaleValue(25, Constants.yScale);
			instance.flagPer=80;
			instance.ispLayingCoinEffect=false;
			instance.myVideoDialogBox = null;

		}
		return instance;
	}

	/**
	 * Loads the won/lost screen (collect 6 and double 7 handled by classId 20) and its rematch popup
	 * (the multiplayer rematch layout: texts 2 and 4, reward controls 7 and 8).
	 */
	public final void load() {
		try {
			// The font is selected before parsing the layouts, and ResourceManager is cleared
			// after the try block whether loading succeeded or not.
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			MenuHandler.getInstance().winLooseMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
					"/winLoose.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			// Events from the result container go to an AppOnAds2 built with this menu and id 20.
			MenuHandler.getInstance().winLooseMenuContainer.setEventManager(new AppOnAds2(this, 20));
			rematchPopup = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
					"/rewardVideoPopup.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		} catch (Exception e) {
			// On failure the exception is only printed and the container fields keep whatever they
			// held before, so reset will then work on those values.
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
	}

	
	
	
	/**
	 * Needs load to have run, because every control lookup below goes through
	 * winLooseMenuContainer and rematchPopup.
	 */
	public final void reset() {
		// When the engine's previous state is 44, nothing is recomputed and the flags, text and
		// reward from the last reset stay as they were.
		if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 44) {
			return;
		}
		
		isShowingRematchPopup=false;
		isCoinCollected = false;
		iswinLooseSoundPlay = false;
		ispLayingCoinEffect=false;
		TITTLE_CONTROL_ANIM_OVER = false;
		MESSAGE_CONTROL_ANIM_OVER = false;
		REWARD_CONTROL_ANIM_OVER = false;
		isAllStartAnimOver = false;
		// The blast effect is reinitialised on each result.
		ConflityBlast.getInstace().initBlast();

		// The stored value is cast to Integer, so the key must hold an Integer.
		if (GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS") != null)
			rewardPoint = (Integer) GlobalStorage.getInstance().getValue("APPON_DAILY_REWARDS_POINTS");
		holdTime = 0l;
		currentRewardPoint = 0;
		isReachedMaxLimit = false;
		isWon = false;
		isdraw = false;
		// Example: a stored total of 1500 sets the limit, and a win then leaves currentRewardPoint
		// at 0.
		if (rewardPoint >= 1500) {
			isReachedMaxLimit = true;
		}
		// Only the limited-overs branch fills these; in a test match they stay 0, and the test
		// message does not read them.
		int userWicket= 0, opponentWicket = 0,userRun= 0,opponentRun=0;

		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch) {
			isWon = false;
			isdraw = false;
			// With the follow-on, the innings go first side, second side, second side again, first
			// side.
			if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isFollowon) {

				// Example: first innings 400, second 150, third 200 all out gives 350, short of
				// 400, so the side batting first wins; fewer than 10 wickets or 400 or more is a
				// draw.
				if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 3) {
					int totalRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
							+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
									.getInningWithId(3).runs;
					int first = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
							.getInningWithId(3).wickets;
					if (first < 10 || totalRun >= WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().firstInning.runs) {
						isWon = false;
						isdraw = true;
					} else {
						if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
							isWon = true;
							isdraw = false;
						} else {
							isWon = false;
							isdraw = false;
						}
					}

				} else {
					// Any inning id other than 3 reaches here, and the first batting side's total
					// is innings 1 plus 4 against innings 2 plus 3.
					int firstUserRun = 0;
					int opponentTotalRun = 0;
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
						firstUserRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(4).runs;
						opponentTotalRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(3).runs;
					} else {
						firstUserRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(3).runs;
						opponentTotalRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(4).runs;
					}
					// When innings 4 is all out a tie counts as a user win and there is no draw;
					// example: 500 against 500 sets isWon.
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
							.getInningWithId(4).wickets >= 10) {
						if (firstUserRun >= opponentTotalRun) {
							isWon = true;
						} else if (opponentTotalRun > firstUserRun) {
							isWon = false;
						}
						isdraw = false;
					} else {
						// With wickets still in hand in innings 4, higher runs win and equal runs
						// are a draw.
						if (firstUserRun > opponentTotalRun) {
							isWon = true;
							isdraw = false;
						} else if (opponentTotalRun > firstUserRun) {
							isWon = false;
							isdraw = false;
						} else {
							isWon = false;
							isdraw = true;
						}
					}
				}
			} else {
				if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 3) {

					// Without the follow-on the side batting first also bats third.
					int totalRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
							+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
									.getInningWithId(3).runs;
					int k = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
							.getInningWithId(3).wickets;
					// Example: first innings 150, second 400, third 200 all out gives 350, short
					// of 400, so the side batting first loses by an innings; otherwise it is a
					// draw.
					if (k < 10 || totalRun >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs) {
						isWon = false;
						isdraw = true;
					} else {
						// the side batting first lost by an innings
						if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
							isWon = false;
							isdraw = false;
						} else {
							isWon = true;
							isdraw = false;
						}
					}

				} else if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 4) {
					// Here the first batting side's total is innings 1 plus 3 and the other side's
					// is innings 2 plus 4, decided by the same all-out rule as the follow-on case.
					int firstUserRun = 0;
					int opponentTotalRun = 0;
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
						firstUserRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(3).runs;
						opponentTotalRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(4).runs;
					} else {
						firstUserRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(4).runs;
						opponentTotalRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
										.getInningWithId(3).runs;
					}
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
							.getInningWithId(4).wickets >= 10) {
						if (firstUserRun >= opponentTotalRun) {
							isWon = true;
						} else if (opponentTotalRun > firstUserRun) {
							isWon = false;
						}
						isdraw = false;
					} else {
						if (firstUserRun > opponentTotalRun) {
							isWon = true;
							isdraw = false;
						} else if (opponentTotalRun > firstUserRun) {
							isWon = false;
							isdraw = false;
						} else {
							isWon = false;
							isdraw = true;
						}
					}
				} else {
					// A test match ending in innings 1 or 2 is always a draw.
					isWon = false;
					isdraw = true;
				}
			}
			

		} else {
			
			// Limited overs compare the user's innings against the opponent's, and the wickets
			// feed the margin text.
			userWicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;
			opponentWicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;
			// challenge mode plays against a target
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				userRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
				// Example: target 121 gives opponentRun 120, so 120 runs is a tie and 121 a win.
				opponentRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().target -1;
				ServerConstant.user_runs = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
			}
			else
			{
				userRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
				opponentRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;
				ServerConstant.user_runs = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
			}
			
			// A tie sets both flags, so it takes the isWon path below and then gets the MATCH_DRAW
			// title.
			if (userRun == opponentRun) {
				isdraw = true;
			}
			if (userRun >= opponentRun) {
				isWon = true;
			}
		}
		// The match count is saved on every result; the win count only when isWon is true.
		CricketGameActivity.saveTotalMatchCount();
		if (isWon) {
			tittle = StringConstant.YOU_WIN;
			CricketGameActivity.saveTotalMatchWinCount();
			countryId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
			userTeamCountryName =PlayerManager.getCountryName( countryId);
			opponentCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam);
			// Example: a limited-overs tie also earns 80 when under the limit, because isWon is
			// true.
			if (!isReachedMaxLimit) {
				currentRewardPoint = 80;
				
			}
			if (isdraw) {
				tittle = StringConstant.MATCH_DRAW;
			}

		} else {
			tittle = StringConstant.YOU_LOST;
			countryId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;

			userTeamCountryName = PlayerManager.getCountryName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
			opponentCountryName = PlayerManager.getCountryName(countryId);

			currentRewardPoint = 0;
			if (isdraw) {
				tittle = StringConstant.MATCH_DRAW;
			}

		}
		if (isdraw) {
			countryId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
		}

		// Test match text names the winning country without a margin, and setText blanks it on a
		// draw.
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch) {
			if (isWon) {
				// When Hindi_Marathi_Selected() is true, the alternate StringConstant words are
				// used in a different order.
				if (Constants.Hindi_Marathi_Selected()) {
					setText(userTeamCountryName + " " +StringConstant.jita);
				} else {
					setText(userTeamCountryName + " " +StringConstant.WON);
				}

			} else {
				if (Constants.Hindi_Marathi_Selected()) {
					setText(opponentCountryName + " " +StringConstant.jita);
				} else {
					setText(opponentCountryName + " " +StringConstant.WON);
				}

			}

		} else {
			// In mode 2 a win is reported in wickets and a loss in runs.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (isWon) {
					if (Constants.Hindi_Marathi_Selected()) {
						StringBuilder sb = new StringBuilder();
						StringBuilder append = sb.append(userTeamCountryName).append(" ");
						// Example: the user lost 3 wickets, so the margin reads 7 wickets.
						append.append(10 - userWicket).append(" ").append(StringConstant.WICKET).append(" ").append(StringConstant.se_jit_gaya);
						setText(sb.toString());
					} else {
						StringBuilder sb = new StringBuilder();
						StringBuilder append = sb.append(userTeamCountryName).append(" ");
						append.append(StringConstant.WON_BY).append(" ").append(10 - userWicket).append(" ").append(StringConstant.WICKET);
						setText(sb.toString());
					}

				} else {
					if (Constants.Hindi_Marathi_Selected()) {
						StringBuilder sb = new StringBuilder();
						StringBuilder append = sb.append(opponentCountryName).append(" ");
						// Example: target 121 makes opponentRun 120, and a user score of 100
						// reports a 20 run margin.
						append.append(opponentRun - userRun).append(" ").append(StringConstant.RUNS).append(" ").append(StringConstant.se_jit_gaya);
						setText(sb.toString());
					} else {
						StringBuilder sb = new StringBuilder();
						StringBuilder append = sb.append(opponentCountryName).append(" ");
						append.append(StringConstant.WON_BY).append(" ").append(opponentRun - userRun).append(" ").append(StringConstant.RUNS);
						setText(sb.toString());
					}

				}
			} else {
				// A side batting first wins by runs and a side batting second wins by the wickets
				// it had left.
				if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
					if (isWon) {
						if (Constants.Hindi_Marathi_Selected()) {
							StringBuilder sb = new StringBuilder();
							StringBuilder append = sb.append(userTeamCountryName).append(" ");
							// Example: 180 against 150 gives a 30 run margin.
							append.append(userRun - opponentRun).append(" ").append(StringConstant.RUNS).append(" ").append(StringConstant.se_jit_gaya);
							setText(sb.toString());
						} else {
							StringBuilder sb = new StringBuilder();
							StringBuilder append = sb.append(userTeamCountryName).append(" ");
							append.append(StringConstant.WON_BY).append(" ").append(userRun - opponentRun).append(" ").append(StringConstant.RUNS);
							setText(sb.toString());
						}

					} else {
						if (Constants.Hindi_Marathi_Selected()) {
							StringBuilder sb = new StringBuilder();
							StringBuilder append = sb.append(opponentCountryName).append(" ");
							// Example: the opponent chased with 4 wickets down, so the margin
							// reads 6 wickets.
							append.append(10 - opponentWicket).append(" ").append(StringConstant.WICKET).append(" ").append(StringConstant.se_jit_gaya);
							setText(sb.toString());
						} else {
							StringBuilder sb = new StringBuilder();
							StringBuilder append = sb.append(opponentCountryName).append(" ");
							append.append(StringConstant.WON_BY).append(" ").append(10 - opponentWicket).append(" ").append(StringConstant.WICKET);
							setText(sb.toString());
						}

					}
				} else {
					{
						// User batting second: a win is by remaining wickets and a loss by the run
						// difference.
						if (isWon) {
							if (Constants.Hindi_Marathi_Selected()) {
								StringBuilder sb = new StringBuilder();
								StringBuilder append = sb.append(userTeamCountryName).append(" ");
								append.append(10 - userWicket).append(" ").append(StringConstant.WICKET).append(" ").append(StringConstant.se_jit_gaya);
								setText(sb.toString());
							} else {
								StringBuilder sb = new StringBuilder();
								StringBuilder append = sb.append(userTeamCountryName).append(" ");
								append.append(StringConstant.WON_BY).append(" ").append(10 - userWicket).append(" ").append(StringConstant.WICKET);
								setText(sb.toString());
							}

						} else {
							if (Constants.Hindi_Marathi_Selected()) {
								StringBuilder sb = new StringBuilder();
								StringBuilder append = sb.append(opponentCountryName).append(" ");
								append.append(opponentRun - userRun).append(" ").append(StringConstant.RUNS).append(" ").append(StringConstant.se_jit_gaya);
								setText(sb.toString());
							} else {
								StringBuilder sb = new StringBuilder();
								StringBuilder append = sb.append(opponentCountryName).append(" ");
								append.append(StringConstant.WON_BY).append(" ").append(opponentRun - userRun).append(" ").append(StringConstant.RUNS);
								setText(sb.toString());
							}

						}
					}
				}

			}

		}

		if (isWon)

		{
			// Controls 4 and 5 show only on a win; otherwise they are hidden, flagged to be
			// skipped in the parent's wrap size pass and given heightWeight -1 before the
			// container is realigned.
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).visible = true;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).skipParentWrapSizeCalc = false;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).heightWeight = 0;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 5).visible = true;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 5).skipParentWrapSizeCalc = false;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 5).heightWeight = 0;
		} else {


			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).visible = false;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).skipParentWrapSizeCalc = true;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).heightWeight = -1;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 5).visible = false;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 5).skipParentWrapSizeCalc = true;
			Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 5).heightWeight = -1;

		}
		
		
		
		// Controls 2, 3 and 4 get intro timers of 500, 400 and 100 with reversed scaling from 3.0,
		// 1.5 and 1.1.
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer,2).startAnimation.maxTimer = 500f;
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.maxTimer = 400f;
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.maxTimer = 100f;
		
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer,2).startAnimation.reset();
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.reset();
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.reset();
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer,2).startAnimation.isReverse =true;
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer,2).startAnimation.maxScale = 3.0f;
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.isReverse =true;
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.maxScale = 1.5f;
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.isReverse =true;
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.maxScale = 1.1f;
		
		
		// After the layout pass control 2's animation is reset once more while 3 and 4 are marked
		// finished, so of the three only control 2 animates in.
		Util.reallignContainer(MenuHandler.getInstance().winLooseMenuContainer);
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 2).startAnimation.reset();
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer,3).startAnimation.setIsAnimationOver(true);
		Util.findControl(MenuHandler.getInstance().winLooseMenuContainer,4).startAnimation.setIsAnimationOver(true);
		if (isWon) {
			// The else-if chain unlocks at most one achievement per win, checking ids 0, 5, 10,
			// 13, 16 and 20 in that order; if id 0 is still locked when the count also passes
			// TARGET[5], id 5 waits for the next win.
			++WorldOfCricketAchievement.TOTAL_WINS;
			if (WorldOfCricketAchievement.TOTAL_WINS >= WorldOfCricketAchievement.TARGET[0] && !AchievementStore.isUnlocked(0)) {
				AchievementStore.unlock(0);
			} else if (WorldOfCricketAchievement.TOTAL_WINS >= WorldOfCricketAchievement.TARGET[5] && !AchievementStore.isUnlocked(5)) {
				AchievementStore.unlock(5);
			} else if (WorldOfCricketAchievement.TOTAL_WINS >= WorldOfCricketAchievement.TARGET[10] && !AchievementStore.isUnlocked(10)) {
				AchievementStore.unlock(10);
			} else if (WorldOfCricketAchievement.TOTAL_WINS >= WorldOfCricketAchievement.TARGET[13] && !AchievementStore.isUnlocked(13)) {
				AchievementStore.unlock(13);
			} else if (WorldOfCricketAchievement.TOTAL_WINS >= WorldOfCricketAchievement.TARGET[16] && !AchievementStore.isUnlocked(16)) {
				AchievementStore.unlock(16);
			} else if (WorldOfCricketAchievement.TOTAL_WINS >= WorldOfCricketAchievement.TARGET[20] && !AchievementStore.isUnlocked(20)) {
				AchievementStore.unlock(20);
			}

			WorldOfCricketAchievement.getInstance();
			// The incremented win total is persisted under APPON_TOTAL_WINS.
			GlobalStorage.getInstance().addValue(WorldOfCricketAchievement.TOTAL_WINS, "APPON_TOTAL_WINS");
		}
		
		// Any exception here skips the remaining leaderboard steps, but reset still goes on to the
		// rematch popup.
		try {
			// The global lists are emptied before any request, because the response handlers only
			// append to them.
			QuickPlay_ResultMenu.GloblesArrayList.removeAll(QuickPlay_ResultMenu.GloblesArrayList);
			Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);
			
			
			// challenge mode
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				
				int[][] worldCups2 = ChallengesDeseigner.worldCups;
				ArrayList storages_arrayList2 = ServerConstant.storages_arrayList;
				int currentPlayingWorldCupId2 = ChallengesDeseigner.currentPlayingWorldCupId;
				int currentPlayingWorldCupMatchId2 = ChallengesDeseigner.currentPlayingWorldCupMatchId;

				int matchId = 0;
				// matchId counts matches in all earlier world cups plus the current match index;
				// example: two earlier cups of 5 matches each and match 3 of cup 2 give 13.
				for (int i = 0; i < currentPlayingWorldCupId2; i++) {
					matchId = matchId + ChallengesDeseigner.worldCups[i][2];
				}

				matchId = matchId + currentPlayingWorldCupMatchId2;
				ServerConstant.user_runs=0;
				ServerConstant.user_runs = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
						.getUserInning().runs;
				Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
				Challenges_ResultMenu.GloblesArrayList.removeAll(Challenges_ResultMenu.GloblesArrayList);
				// A negative matchId falls back to the first leaderboard id.
				if(matchId >=0)
				{
					ServerConstant.USER_PROFILE.leaderboard_id = ServerConstant.leaderboard_id_production[matchId];
					ServerConstant.USER_PROFILE.Score=WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
				}else
				{
					ServerConstant.USER_PROFILE.leaderboard_id = ServerConstant.leaderboard_id_production[0];
					ServerConstant.USER_PROFILE.Score=WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
				}
				
				// The update request pairs handler 0, which parses the ranking into the challenge
				// list, with handler 6, which does nothing.
				RestHelper.getInst().executeJson("https://leaderboard.example", RestHelper.json_object(7), "/api/client/leaderboard/UpdateAndGetLeaderboard.php", new WinLooseMenuResponse(0), new WinLooseMenuResponse(6));
			// quick play
			}else if(Constants.CURRENT_PLAY_MODE_STATE == 0)
			{
				// Quick play uses the leaderboard of the selected overs index; a negative index
				// sends no request.
				int matchOversIndex = MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex;
				ServerConstant.user_runs=0;
				ServerConstant.user_runs = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
						.getUserInning().runs;
				if(matchOversIndex >=0)
				{
					
					ServerConstant.USER_PROFILE.leaderboard_id = ServerConstant.over_leaderboard_id_production[matchOversIndex];
					ServerConstant.USER_PROFILE.Score=WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
					// Handler 7 fills the quick play global list and handler 8 does nothing.
					RestHelper.getInst().executeJson("https://leaderboard.example", RestHelper.json_object(7), "/api/client/leaderboard/UpdateAndGetLeaderboard.php", new WinLooseMenuResponse(7), new WinLooseMenuResponse(8));
					
					
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The rematch popup is considered only when isWon is false, a rewarded video is available
		// and the mode is 1 or 2.
		if(EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()==true && isWon==false && (Constants.CURRENT_PLAY_MODE_STATE == 1 || Constants.CURRENT_PLAY_MODE_STATE == 2))
		{
			
			if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
				isShowingRematchPopup=true;
				
				
				// A knockout match gives the popup knocked-out text with Give_Up on control 7;
				// otherwise control 7 offers Next_match, and control 8 is Replay_now in both
				// cases.
				if(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isKnoctOutMatch)
				{
					((TextControl) Util.findControl(rematchPopup, 4)).text = StringConstant.OOPS_KNOCKED_OUT;
					((TextControl) Util.findControl(rematchPopup, 4)).setPallate(0);
					((TextControl) Util.findControl(rematchPopup, 4)).selectionPallate=0;
					((MultilineTextControl) Util.findControl(rematchPopup, 2)).setText(StringConstant.You_are_Knocked_out_of_the_tournament);
					((MultilineTextControl) Util.findControl(rematchPopup, 2)).setPallate(9);
					((MultilineTextControl) Util.findControl(rematchPopup, 2)).selectionPallate=9;
					
					((RematchRewardControl) Util.findControl(rematchPopup, 8)).text = StringConstant.Replay_now;
					((RematchRewardControl) Util.findControl(rematchPopup, 7)).text = StringConstant.Give_Up;
				
				}else
				{
					((TextControl) Util.findControl(rematchPopup, 4)).text = StringConstant.CHANCE_TO_WIN_AGAIN;
					((TextControl) Util.findControl(rematchPopup, 4)).setPallate(0);
					((TextControl) Util.findControl(rematchPopup, 4)).selectionPallate=0;
					((MultilineTextControl) Util.findControl(rematchPopup, 2)).setText(StringConstant.You_can_replay_and_win_the_match_for_better_STANDING_ranks);
					((MultilineTextControl) Util.findControl(rematchPopup, 2)).setPallate(9);
					((MultilineTextControl) Util.findControl(rematchPopup, 2)).selectionPallate=9;
					((RematchRewardControl) Util.findControl(rematchPopup, 8)).text = StringConstant.Replay_now;
					((RematchRewardControl) Util.findControl(rematchPopup, 7)).text = StringConstant.Next_match;
					
					
				}
				
				
			}
			
			else if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				// In mode 2 the popup is filled only while the current inning has fewer than 10
				// wickets; otherwise isShowingRematchPopup stays false.
				if(WorldOfCricketEngine.getInstance().getCurrentInning().wickets < 10)
				{
					isShowingRematchPopup=true;
				
					((TextControl) Util.findControl(rematchPopup, 4)).text = StringConstant.CHANCE_TO_WIN_AGAIN;
					((TextControl) Util.findControl(rematchPopup, 4)).setPallate(0);
					((TextControl) Util.findControl(rematchPopup, 4)).selectionPallate=0;
					((MultilineTextControl) Util.findControl(rematchPopup, 2)).setText(StringConstant.Watch_video_and_earn_extra_ball_to_win_for_your_Nation);
				((MultilineTextControl) Util.findControl(rematchPopup, 2)).setPallate(9);
				((MultilineTextControl) Util.findControl(rematchPopup, 2)).selectionPallate=9;
				((RematchRewardControl) Util.findControl(rematchPopup, 8)).text = StringConstant.Replay_now;
				((RematchRewardControl) Util.findControl(rematchPopup, 7)).text = StringConstant.Give_Up;
				
				}
			}

			// The popup is realigned after its texts change so the layout fits them.
			Util.reallignContainer(rematchPopup);
		}

	}

	/**
	 * Sets the leaderboard id and score for the current mode, then requests the friends
	 * leaderboard with handlers 4 and 5.
	 */
	public static  void setSocialLeaderBoard() {
		// challenge mode
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			int[][] worldCups2 = ChallengesDeseigner.worldCups;
			ArrayList storages_arrayList2 = ServerConstant.storages_arrayList;
			int currentPlayingWorldCupId2 = ChallengesDeseigner.currentPlayingWorldCupId;
			int currentPlayingWorldCupMatchId2 = ChallengesDeseigner.currentPlayingWorldCupMatchId;

			// Same matchId derivation as in reset, without the negative-id fallback.
			int matchId = 0;
			for (int i = 0; i < currentPlayingWorldCupId2; i++) {
				matchId = matchId + ChallengesDeseigner.worldCups[i][2];
			}

			matchId = matchId + currentPlayingWorldCupMatchId2;
			ServerConstant.user_runs = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().runs;

			
			Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
			Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = true;

			ServerConstant.USER_PROFILE.leaderboard_id = ServerConstant.leaderboard_id_production[matchId];
			ServerConstant.USER_PROFILE.Score=WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;

			

		// quick play
		}else if(Constants.CURRENT_PLAY_MODE_STATE == 0)
		{
			
			int matchOversIndex = MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex;
			// The overs index is used directly as the array index.
			ServerConstant.USER_PROFILE.leaderboard_id = ServerConstant.over_leaderboard_id_production[matchOversIndex];
			
			 try {
				 // The score comes from user_runs, which reset sets from the user's innings.
				 ServerConstant.USER_PROFILE.Score=ServerConstant.user_runs;
			} catch (Exception e) {
			}
			
			QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = true;
		}

		// Both friends lists and both fetched flags are cleared just before the request, so the
		// flags become true again only through response handler 4.
		QuickPlay_ResultMenu.friendsArrayList.removeAll(QuickPlay_ResultMenu.friendsArrayList);
		Challenges_ResultMenu.friendsArrayList.removeAll(Challenges_ResultMenu.friendsArrayList);
		QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
		Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
		try {
			// Request failures are only printed and leave the lists empty and the flags false.
			RestHelper.getInst().executeJson("https://leaderboard.example", RestHelper.json_object(8), "/api/client/leaderboard/GetSocialLeaderboard.php", new WinLooseMenuResponse(4), new WinLooseMenuResponse(5));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
