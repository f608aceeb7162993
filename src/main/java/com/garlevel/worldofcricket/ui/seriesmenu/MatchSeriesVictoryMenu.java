/*
 * Runs the series result screen. reset works out the outcome from the current tour's per-match
 * winners, fills the title (control 2) and message (control 4) text and palettes, and arms the
 * start animations. update is then polled to chain them: title, then flag (control 3), then
 * message. When the chain ends it stamps holdTime. OnBackPressed leaves the screen only after the
 * chain has finished and 4000 ms have passed, and after a user win it also waits for every blast
 * to be painted. reset must run before the other two, because they read the stage flags and
 * holdTime it prepares.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class MatchSeriesVictoryMenu {
	public static MatchSeriesVictoryMenu instance;
	public boolean isUserWon;
	public int wonCountryId;
	public boolean isSeriesDraw;
	public boolean isAllStartAnimOver = false;
	public boolean TITTLE_CONTROL_ANIM_OVER = false;
	public boolean FLAG_CONTROL_ANIM_OVER = false;
	public boolean MESSAGE_CONTROL_ANIM_OVER = false;
	public long holdTime;

	/**
	 * A lazy singleton that keeps its fields between visits, so reset is what clears the previous
	 * series' result and stage flags.
	 */
	public static MatchSeriesVictoryMenu getInstance() {
		if (instance == null) {
			instance = new MatchSeriesVictoryMenu();
			instance.isUserWon = false;
			instance.isSeriesDraw = false;
			instance.isAllStartAnimOver = false;
			instance.TITTLE_CONTROL_ANIM_OVER = false;
			instance.FLAG_CONTROL_ANIM_OVER = false;
			instance.MESSAGE_CONTROL_ANIM_OVER = false;
		}
		return instance;
	}

	/**
	 * Back presses are ignored until the exit conditions hold. If the chain ended at 10000 ms, a
	 * press at 12500 is ignored (2500 < 4000) and one at 14000 exits.
	 */
	public void OnBackPressed() {
		boolean isOver = false;
		if (isUserWon) {
			if (ConflityBlast.getInstace().isAllBlastPainted() && isAllStartAnimOver
					&& ((System.currentTimeMillis() - holdTime) >= 4000)) {
				isOver = true;
			}
		} else {
			if (isAllStartAnimOver && ((System.currentTimeMillis() - holdTime) >= 4000)) {
				isOver = true;
			}
		}

		if (isOver) {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(19);
		}
	}

	/**
	 * The test-series branch skips drawn matches and can end in a draw. The other branch counts
	 * every match and treats a tie as a user win.
	 */
	public void reset() {

		// mode 3 is the test match series
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			int userTeamId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).userTeam;

			if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {
				// Drawn entries are skipped, and any other id that is not the user's counts for
				// the opponent. isUserWon needs a strict majority: [user, draw, opp] gives 1 to 1,
				// which is not a win.
				int count1 = 0, count2 = 0;
				for (int i = 0; i < ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId.length; i++) {
					int team1ID = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId[i];
					// 1001 marks a drawn match
					if(team1ID == 1001) {
						continue;
					}
					if (userTeamId == team1ID) {
						count1++;
					} else {
						count2++;
					}

				}
				isUserWon = count1 > count2;
			} else {
				isUserWon = false;
			}

			// The same tally is made again, and equal counts mark a draw. A fully drawn series
			// counts 0 to 0, so it is a drawn series too.
			if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {
				int count1 = 0, count2 = 0;
				for (int i = 0; i < ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId.length; i++) {
					int team1ID = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId[i];
					if(team1ID == 1001) {
						continue;
					}
					if (userTeamId == team1ID) {
						count1++;
					} else {
						count2++;
					}

				}
				isSeriesDraw = count1 == count2;
			} else {
				isSeriesDraw = false;
			}

			// For a drawn series the user's team is used as the winner id, so the country-name
			// lookup below gets a real id even though the message is blanked later.
			if (isSeriesDraw) {
				wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).userTeam;
			} else {
				if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {

					int count1 = 0, count2 = 0;
					for (int i = 0; i < ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId.length; i++) {
						int team1ID = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId[i];
						if(team1ID == 1001) {
							continue;
						}
						if (userTeamId == team1ID) {
							count1++;
						} else {
							count2++;
						}

					}

					if (count1 > count2) {
						wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).userTeam;

					} else if (count1 < count2) {
						wonCountryId = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).opponentTeam;
					} else {
						wonCountryId = -1;
					}
				} else {
					wonCountryId = -1;
				}
			}

		} else {

			int userTeamId = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).userTeam;

			// There is no draw marker in this branch, and the user wins ties: [user, opp] counts 1
			// to 1, so 1 >= 1 makes isUserWon true.
			if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {

				int count1 = 0, count2 = 0;
				for (int i = 0; i < ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId.length; i++) {
					if (userTeamId == ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId[i]) {
						count1++;
					} else {
						count2++;
					}

				}
				if (count1 >= count2) {
					isUserWon = true;
				} else {
					isUserWon = false;
				}
			} else {
				isUserWon = false;
			}

			if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {

				int count1 = 0, count2 = 0;
				for (int i = 0; i < ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId.length; i++) {
					if (userTeamId == ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).wonTeamId[i]) {
						count1++;
					} else {
						count2++;
					}

				}

				if (count1 >= count2) {
					wonCountryId = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).userTeam;

				} else {
					wonCountryId = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).opponentTeam;
				}

			} else {
				wonCountryId = -1;
			}
			// A limited-overs series is never shown as drawn.
			isSeriesDraw = false;

		}

		((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).text = PlayerManager
				.getCountryName(wonCountryId).toUpperCase()
										+ " " + StringConstant.won_the_Series;
		
		// Draw and win share the title and message palettes 67 and 68, while a loss uses 66 and
		// 69. Only the draw blanks the message line.
		if (isSeriesDraw) {

			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).text = " ";
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).setPallate(68);
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).selectionPallate = 68;

			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).setPallate(67);
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).selectionPallate = 67;
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).text = StringConstant.SERIES_DRAW;

		} else if (isUserWon) {

			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).setPallate(
					68);
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).selectionPallate = 68;

			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).setPallate(67);
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).selectionPallate = 67;
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).text = StringConstant.victory;

		} else {

			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).setPallate(
					69);
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4)).selectionPallate = 69;

			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).setPallate(66);
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).selectionPallate = 66;
			((TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2)).text = StringConstant.YOU_LOST;

		}

		// Clearing the stage flags lets update run the title, flag and message chain again from
		// the start.
		TITTLE_CONTROL_ANIM_OVER = false;
		FLAG_CONTROL_ANIM_OVER = false;
		MESSAGE_CONTROL_ANIM_OVER = false;
		isAllStartAnimOver = false;
		ConflityBlast.getInstace().initSeriesBlast();

		// All three controls get 500 ms reversed animations with maxScale 3.0 before the container
		// is realigned to fit the new text.
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2).startAnimation.maxTimer = 500;
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3).startAnimation.maxTimer = 500;
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4).startAnimation.maxTimer = 500;

		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2).startAnimation.reset();
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3).startAnimation.reset();
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4).startAnimation.reset();

		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2).startAnimation.isReverse = true;
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2).startAnimation.maxScale = 3.0f;

		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3).startAnimation.isReverse = true;
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3).startAnimation.maxScale = 3.0f;

		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4).startAnimation.isReverse = true;
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4).startAnimation.maxScale = 3.0f;

		Util.reallignContainer(MenuHandler.getInstance().matchSeriesVictoryMenuContainer);

		// Only the title animation is restarted; the flag and message are marked finished so they
		// wait until update starts each of them in turn.
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2).startAnimation.reset();
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3).startAnimation.setIsAnimationOver(true);
		Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4).startAnimation.setIsAnimationOver(true);
	}

	/**
	 * Called every frame. At most one branch runs per call, and each one moves the chain forward
	 * one step when the current control's animation has finished.
	 */
	public void update() {
		Control matchSeriesVictoryMenuTittleText = Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2);
		Control matchSeriesVictoryMenuCountryFlag = Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3);
		Control matchSeriesVictoryMenumessageText = Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4);

		if (matchSeriesVictoryMenuTittleText.startAnimation.isAnimationOver && !TITTLE_CONTROL_ANIM_OVER && !FLAG_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER) {
			// Title done: the title is held at its finished state, the flag animation starts, and
			// the message stays parked.
			TITTLE_CONTROL_ANIM_OVER = true;
			Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2).startAnimation.setIsAnimationOver(true);
			Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3).startAnimation.reset();
			Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4).startAnimation.setIsAnimationOver(true);
		} else if (matchSeriesVictoryMenuCountryFlag.startAnimation.isAnimationOver && TITTLE_CONTROL_ANIM_OVER && !FLAG_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER) {
			// Flag done: the message animation starts, and the title and flag stay finished.
			FLAG_CONTROL_ANIM_OVER = true;
			Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 2).startAnimation.setIsAnimationOver(true);
			Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 3).startAnimation.setIsAnimationOver(true);
			Util.findControl(MenuHandler.getInstance().matchSeriesVictoryMenuContainer, 4).startAnimation.reset();
		} else if (matchSeriesVictoryMenumessageText.startAnimation.isAnimationOver && matchSeriesVictoryMenuTittleText.startAnimation.isAnimationOver && TITTLE_CONTROL_ANIM_OVER && FLAG_CONTROL_ANIM_OVER
				&& !MESSAGE_CONTROL_ANIM_OVER) {
			// Message done: the chain is complete, and its end time becomes the base for the 4000
			// ms wait in OnBackPressed.
			MESSAGE_CONTROL_ANIM_OVER = true;
			isAllStartAnimOver = true;

			holdTime = System.currentTimeMillis();

		}

	}

}
