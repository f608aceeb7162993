/*
 * Fills in and paints the result screen shown after a match in the tour and challenge play modes.
 * One shared instance is obtained through getInstance(). load() must run first: it builds the menu
 * container that reset() later searches by control id, and it fetches the background animation
 * that the paint methods play. reset() reads the current match from WorldOfCricketEngine to decide
 * win, draw and bonus point, and reports the outcome to analytics and to tour or challenge
 * progress. It then copies batting and bowling rows, team names, overs and score into this
 * object's fields and the container's text controls, sets up the leaderboard tabs and saves.
 * paintUserBg() and paintOpponentBg() read those fields each frame, so they show stale or null
 * values until reset() has run for the current match.
 */
package com.garlevel.worldofcricket.ui.result;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.gtantra.GTantra;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.facebook.AccessToken;
import com.server.ServerConstant;

import java.util.ArrayList;


public final class Challenges_ResultMenu {
	/**
	 * Shared across instances. reset() checks its size, and at most one entry makes it select tab
	 * index 1 on tab control 91.
	 */
	public static final ArrayList friendsArrayList;
	/**
	 * Shared list. reset() adds a loading or connection message to the global scroll container
	 * only while this list is empty.
	 */
	public static final ArrayList GloblesArrayList;
	public static boolean IS_FRIEND_DATA_FETCHED = false;
	public static boolean IS_GLOBAL_DATA_FETCHED = false;
	/**
	 * Created on the first getInstance() call and returned by every later call.
	 */
	public static Challenges_ResultMenu instance;
	/**
	 * Set by load() to animation 5 of SCORE_EFFECT_ANIM_GROUP. Both paint methods dereference it,
	 * so they need load() to have run first.
	 */
	public ENAnimation bgAnim;
	/**
	 * Either 0 or 1 after reset(). It reaches the tour only in play mode 1 with tournament state 3
	 * or 4.
	 */
	public int bonusPoint;
	/**
	 * Passed to ResultMenu.loadWithHomeAndNext together with rightButton. reset() changes only
	 * rightButton's icon.
	 */
	public Button leftButton;
	public float l_xScaleFactor;
	public float l_yScaleFactor;
	/**
	 * Set in reset() from the team that batted second, and drawn next to the flag by
	 * paintOpponentBg().
	 */
	public String opponentTeamCountryName;
	public int opponentTeamID;
	/**
	 * Fixed by the constructor. reset() never changes it.
	 */
	public boolean[] isObjectiveAchieved;
	/**
	 * One flag per batting row. reset() forces row 2 to true when that innings lost no wickets and
	 * the row is blank.
	 */
	public boolean[] isOppBatsManOut;

	public boolean[] isUserBatsManOut;
	public int[][] OppBatsManStarActualXY;
	public int[][] userBatsManStarActualXY;
	/**
	 * Rows of {name, runs}, in the same layout as userBatsManValues.
	 */
	public String[][] oppBatsManValues;

	/**
	 * Rows of {name, wickets + "-" + runs conceded}. For example, 3 wickets for 54 runs is stored
	 * as "3-54".
	 */
	public String[][] userBallerValues;
	public String[][] oppBallerValues;

	/**
	 * Three rows of {name, runs}. reset() writes row i into the controls named by
	 * userBatsManIds[i].
	 */
	public String[][] userBatsManValues;

	/**
	 * True when both run totals are equal. reset() then also sets isWon, because its win test uses
	 * >=.
	 */
	public boolean isDraw;
	public Button rightButton;
	/**
	 * Gap in pixels between the drawn flag and the team name: 10 scaled by Constants.xScale.
	 */
	public int textPadding;
	public String userTeamCountryName;
	/**
	 * Despite the name, reset() stores the team that batted first here. That is the user's team
	 * only when isUserFirstBatting is true; otherwise it is match.opponentTeam.
	 */
	public int userTeamId;

	/**
	 * Built as overThrown + "." + currentBallCounter + " " + OVERS. For example, 19 overs and 4
	 * balls gives "19.4 " followed by the OVERS text.
	 */
	public String userTeamOvers;
	/**
	 * Built as runs + "/" + wickets of the first-batting innings. For example, 152 runs for 6
	 * wickets gives "152/6".
	 */
	public String userTeamScore;
	/**
	 * Control ids in the result container, one row per batting line: column 0 takes the name,
	 * column 1 the runs. Row 0 writes the name to control 18 and the runs to control 20.
	 */
	public int[][] userBatsManIds = { { 18, 20 }, { 23, 24 }, { 27, 28 } };
	/**
	 * Control ids for the bowling lines in the same layout: row 0 writes the name to control 31
	 * and the figures to control 32.
	 */
	public int[][] userBallerIds = { { 31, 32 }, { 35, 36 }, { 39, 40 } };

	/**
	 * Set by reset(). Draws count as wins here as well.
	 */
	public boolean isWon;
	static {
		// Both lists start empty with room for 5 entries.
		friendsArrayList = new ArrayList(5);
		GloblesArrayList = new ArrayList(5);
	}

	/**
	 * Starts every table with fixed sample rows. reset() overwrites every batting and bowling row
	 * before the tables are shown.
	 */
	public Challenges_ResultMenu() {
		bgAnim = null;
		bonusPoint = 0;
		// Computed once here, so it keeps the xScale in effect when the instance is first created.
		textPadding = Util.getScaleValue(10, Constants.xScale);
		isObjectiveAchieved = new boolean[] { true, true, false };

		isUserBatsManOut = new boolean[] { true, true, true };
		isOppBatsManOut = new boolean[] { true, true, true };
		userBatsManValues = new String[][] { { "VIRAT KHOLI", "123" }, { "M.S.DHONI", "70" },
				{ "S. KUMAR", "50" } };
		oppBatsManValues = new String[][] { { "GETWELL", "123" }, { "M. BAILS", "70" }, { "E. LOPES", "50" } };
		userBallerValues = new String[][] { { "BOWLER", "3-54" }, { "BOWLER", "4-60" }, { "FAST BOWLER", "3-40" } };
		oppBallerValues = new String[][] { { "BOWLER", "3-54" }, { "BOWLER", "4-60" }, { "FAST BOWLER", "3-40" } };
		userBatsManStarActualXY = new int[3][2];
		OppBatsManStarActualXY = new int[3][2];
		Util.getScaleValue(2, Constants.yScale);
		l_xScaleFactor = 0.85F;
		l_yScaleFactor = 0.85F;

		leftButton = new Button();
		rightButton = new Button();
		isWon = false;
		isDraw = false;

	}

	/**
	 * Saves the current tournament data for the active play mode, then switches the canvas to
	 * state 5. Only in play mode 0 does it also store 19 as the canvas's nextStateToSetAfterLoad.
	 * The call after the if/else sets state 5 again whichever branch ran.
	 */
	public static void OnHomePressed() {
		if (Constants.CURRENT_PLAY_MODE_STATE == 0) {

			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
			WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
		}

		else {

			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);

		}

		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	}

	/**
	 * Lazy creation with no locking, so the paint code and reset() share the fields of one object.
	 */
	public static Challenges_ResultMenu getInstance() {
		if (instance == null) {
			instance = new Challenges_ResultMenu();
		}

		return instance;
	}

	/**
	 * Loads the challenge result; Home and Next are the Button objects the engine hit-tests.
	 */
	public final void load() {
		// Keeps the container on MenuHandler so reset() can find controls by id. Calling reset()
		// before this would search a container that was never built.
		MenuHandler.getInstance().challeage_resultMenuContainer = ResultMenu.loadWithHomeAndNext(leftButton, rightButton, "/challengeResult.menuex");
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
	}

	public static void paintStar(Canvas g, int xPos, int yPos, boolean filled) {
		// Left edge = (xPos - frameWidth) >> 1, which centres the icon in a span of width xPos
		// that starts at 0. With xPos 200 and frame width 40 the icon is drawn at x = 80. The size
		// of frame 11 is used for both frames 10 and 11.
		int xOf = xPos - GGHandler.SMALL_ICON_GG.getFrameWidth(11);
		xOf >>= 1;
		int yOf = yPos - GGHandler.SMALL_ICON_GG.getFrameHeight(11);
		yOf >>= 1;

		if (filled) {
			// Frame 10 when filled, otherwise frame 11. Both are drawn with the Tinter's hdPaint
			// instead of a caller-supplied paint.
			GGHandler.SMALL_ICON_GG.DrawFrame(10, xOf, yOf, 0, g, Tinter.getInstance().hdPaint);
		}

		else {
			GGHandler.SMALL_ICON_GG.DrawFrame(11, xOf, yOf, 0, g, Tinter.getInstance().hdPaint);
		}
	}

	public static void paintTickMark(int xPos, int yPos, Canvas g, Paint p, boolean tick) {
		// Same centring as paintStar, using frame 12's size. The tick or cross is drawn with the
		// caller's Paint.
		int xOf = xPos - GGHandler.SMALL_ICON_GG.getFrameWidth(12);
		xOf >>= 1;
		int yOf = yPos - GGHandler.SMALL_ICON_GG.getFrameHeight(12);
		yOf >>= 1;

		if (tick) {
			// Frame 12 when tick is true, frame 13 when false.
			GGHandler.SMALL_ICON_GG.DrawFrame(12, xOf, yOf, 0, g, p);
		}

		else {
			GGHandler.SMALL_ICON_GG.DrawFrame(13, xOf, yOf, 0, g, p);
		}
	}

	public final void paintOpponentBg(Canvas g, Paint p) {
		// Plays scene 1 of the score-effect group; paintUserBg plays scene 0.
		bgAnim.paintScane(g, 0, 0, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, p);
		// The collision arrays are read as {x, y, width, height}. The flag is centred with x +
		// (width - flagWidth) / 2; for x 100, width 120 and a flag width of 60 this gives 130. The
		// 30 passed here is the same value later given to drawBitmap, so the centring matches the
		// drawn size.
		int flgBlckX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2]
				- GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
		int flgBlckY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]
				- GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);

		GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(opponentTeamID), flgBlckX, flgBlckY, 30.0F, p);

		// Sets the shared ARIAL_B font's colour to 11 before drawing the team name.
		Constants.ARIAL_B.setColor(11);

		// The name starts right after the flag plus textPadding. Only its y position comes from
		// the name rectangle.
		int nameX = flgBlckX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		// Centres the text vertically: nameRect.y + (nameRect.height - textHeight) >> 1.
		int nameY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3]
				- Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(g, opponentTeamCountryName, nameX, nameY, 0);

	}

	/**
	 * Draws the first-batting side's panel. Unlike paintOpponentBg, it also draws overs and score,
	 * and it paints the flag with hdPaint instead of p.
	 */
	public final void paintUserBg(Canvas g, Paint p) {

		// anim playback
		bgAnim.paintScane(g, 0, 0, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, p);
		int flgBlckX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2]
				- GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
		int flgBlckY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]
				- GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);
		GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(userTeamId), flgBlckX, flgBlckY, 30.0F,
				Tinter.getInstance().hdPaint);
		Constants.ARIAL_B.setColor(11);

		int nameX = flgBlckX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		int nameY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3]
				- Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);
		Constants.ARIAL_B.drawString(g, userTeamCountryName, nameX, nameY, 0);

		// Overs use colour 44. The colour is set back to 11 afterwards, so the score and any later
		// ARIAL_B text use 11.
		Constants.ARIAL_B.setColor(44);
		// Overs and score are centred on both axes inside their own rectangles, using the measured
		// string width and height.
		int nameX2 = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2]
						- Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);
		int nameY2 = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3]
						- Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1);
		Constants.ARIAL_B.drawString(g, userTeamOvers, nameX2, nameY2, 0);
		Constants.ARIAL_B.setColor(11);

		int nameX3 = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2]
						- Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);
		int nameY3 = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
				+ ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3]
						- Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);
		Constants.ARIAL_B.drawString(g, userTeamScore, nameX3, nameY3, 0);

		
	}

	/**
	 * Requires load() to have run and the engine to hold a current match with both innings filled
	 * in. It then decides the outcome, updates progress and analytics, fills the tables and
	 * controls, saves, and plays sound 0. It runs in full on every call; the scroll containers are
	 * emptied so that repeated calls do not stack entries.
	 */
	public final void reset() {
	

	
		// Sets the shared result-menu save flag and stops all sounds before anything else runs.
		Constants.saveEnabledFromResultMenu = true;
		SoundManager.getInstance().StopAllSounds();
		bonusPoint = 0;
		isWon = false;
		isDraw = false;
		int userRun = 0;
		int oppRun = 0;

		// In play mode 2 the opponent total is taken as the user innings' target minus one, not as
		// the opponent innings' runs. A target of 151 gives 150.
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

			userRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
			oppRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().target - 1;

		} else {
			userRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
			oppRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;

		}

		int userWickets = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;
		int oppWicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;

		// Equal totals mark a draw. Because the next test uses >=, a draw also sets isWon, so the
		// analytics, progress update and NEXT icon all follow the win path.
		if (userRun == oppRun) {
			isDraw = true;
		}

		if (userRun >= oppRun) {
			isWon = true;
			WorldOfCricketAchievement achievement = WorldOfCricketAchievement.instance;
		}

		// bonus point when the margin is at least a quarter of the losing score
		if (isWon) {
			// A win over 120 needs 150 or more (120 + 30); a loss with 100 runs needs the opponent
			// on 125 or more. A tie at 0 also qualifies, since 0 >= 0 + 0.
			if (userRun >= oppRun + (oppRun >> 2)) {
				bonusPoint = 1;
			}
		} else {
			if (oppRun >= userRun + (userRun >> 2)) {
				bonusPoint = 1;
			}
		}

		int tourID = FlurryAnalyticsData.getInstance().matchesPlayed;
		String mode = CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);

		String their_team = PlayerManager.getCountryShortName(
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
		boolean isSkilledPlayer = FtueManager.getInstance().ftueHighStatus;
		boolean under_pressure = (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting);

		if (isWon) {
			int my_fours = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalFour;
			int my_sixes = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalSix;
			// Reports the win to CustomAnalytics; draws take this path too.
			CustomAnalytics.matchWon();

		} else {
			int userScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
			int oppScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;
			int my_fours = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalFour;
			int my_sixes = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalSix;

			CustomAnalytics.matchLost();
		}

		tourID = FlurryAnalyticsData.getInstance().matchesPlayed;
		mode = CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);
		their_team = PlayerManager.getCountryShortName(
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
		isSkilledPlayer = FtueManager.getInstance().ftueHighStatus;
		under_pressure = (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting);

		// Reports both innings' runs, even in play mode 2, where the outcome was decided from
		// target - 1.
		CustomAnalytics.matchOver(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs,
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs, isWon);
		CustomAnalytics.inningOver();
		WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch();
		int f = FlurryAnalyticsData.getInstance().matchesPlayed;
		boolean isb = WorldOfCricketEngine.getInstance().getCurrentInning().isBatting;
		int balls = WorldOfCricketEngine.getInstance().getCurrentInning().totalBalls;
		int runs = WorldOfCricketEngine.getInstance().getCurrentInning().runs;
		int wickets = WorldOfCricketEngine.getInstance().getCurrentInning().wickets;
		int fours = WorldOfCricketEngine.getInstance().getCurrentInning().totalFour;
		int sixs = WorldOfCricketEngine.getInstance().getCurrentInning().totalSix;
		int wides = WorldOfCricketEngine.getInstance().getCurrentInning().WideBallCounter;

		int veryearly = WorldOfCricketEngine.getInstance().getCurrentInning().veryEarlyShot;
		int early = WorldOfCricketEngine.getInstance().getCurrentInning().earlyShot;
		int perfect = WorldOfCricketEngine.getInstance().getCurrentInning().perfectShot;
		int late = WorldOfCricketEngine.getInstance().getCurrentInning().lateShot;
		int verylate = WorldOfCricketEngine.getInstance().getCurrentInning().veryLateShot;
		int missed = WorldOfCricketEngine.getInstance().getCurrentInning().missedShot;
		int wrong = WorldOfCricketEngine.getInstance().getCurrentInning().wrongShot;

		// Only play mode 1 reaches the tour's onWin or onLoose. Tournament states 3 and 4 pass 4
		// and the bonus point; every other state passes 2 and 0.
		if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
			if (Constants.CURRENT_TOURNAMENT_STATE == 3
					|| Constants.CURRENT_TOURNAMENT_STATE == 4) {
				if (isWon) {
					WorldOfCricketEngine.getInstance().currentTour.onWin(4, bonusPoint);
				} else {
					WorldOfCricketEngine.getInstance().currentTour.onLoose(4, bonusPoint);
				}

			}

			else {
				if (isWon) {
					WorldOfCricketEngine.getInstance().currentTour.onWin(2, 0);
				} else {
					WorldOfCricketEngine.getInstance().currentTour.onLoose(2, 0);
				}

			}
		} else if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

			if (isWon) {
				ChallengesDeseigner.onWin();
			}

			else {
				int currentWorldCupId = ChallengesDeseigner.currentPlayingWorldCupId;
				int currentWorldCupMatchId = ChallengesDeseigner.currentPlayingWorldCupMatchId;
				ChallengesDeseigner.isPlayedWorldCupsMatches[currentWorldCupId][currentWorldCupMatchId] = true;

				GlobalStorage.getInstance().addValue(ChallengesDeseigner.isPlayedWorldCupsMatches,
						"isPlayedWorldCupsMatches_key");
			}

		}
		// NEXT on a win or draw, REPLAY on a loss.
		if (isWon) {
			rightButton.buttonIcon = Constants.NEXT.getImage();

		} else {
			rightButton.buttonIcon = Constants.REPLAY.getImage();

		}

		PlayingPlayer userBest;
		PlayingPlayer userRunnerBatsMan;
		PlayingPlayer userSecondBest;
		int userfoOfWickets = 0;
		int oppfoOfWickets = 0;

		PlayingPlayer oppBest;
		PlayingPlayer oppRunnerBatsMan ;
		PlayingPlayer oppSecondBest ;
		// The "user" locals always hold the innings of the side that batted first. The lists are
		// read at indexes 0, 1 and 2, so each innings' sorted lists need at least three players.
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
		 userBest = WorldOfCricketEngine.getInstance().currentTour
				.getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
		 userRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().sortedBatsman_wrt_Score.get(1);
		 userSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().sortedBatsman_wrt_Score.get(2);

		 userfoOfWickets = WorldOfCricketEngine.getInstance().currentTour
				.getCurrentMatch().getUserInning().wickets;

		 oppBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getOpponentInning().getTopScoredBatsMan().get(0);
		 oppRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getOpponentInning().sortedBatsman_wrt_Score.get(1);
		 oppSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getOpponentInning().sortedBatsman_wrt_Score.get(2);

		 oppfoOfWickets = WorldOfCricketEngine.getInstance().currentTour
				.getCurrentMatch().getOpponentInning().wickets;

		}

		else {
		 userBest = WorldOfCricketEngine.getInstance().currentTour
				.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
		 userRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getOpponentInning().sortedBatsman_wrt_Score.get(1);
		 userSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getOpponentInning().sortedBatsman_wrt_Score.get(2);

		 userfoOfWickets = WorldOfCricketEngine.getInstance().currentTour
				.getCurrentMatch().getOpponentInning().wickets;

		 oppBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().getTopScoredBatsMan().get(0);
		 oppRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().sortedBatsman_wrt_Score.get(1);
		 oppSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().sortedBatsman_wrt_Score.get(2);

		 oppfoOfWickets = WorldOfCricketEngine.getInstance().currentTour
				.getCurrentMatch().getUserInning().wickets;

		}

		userBatsManValues[0][0] = userBest.name;
		userBatsManValues[0][1] = "" + userBest.runsScored;

		isUserBatsManOut[0] = userBest.IsOut();

		userBatsManValues[1][0] = userRunnerBatsMan.name;
		userBatsManValues[1][1] = "" + userRunnerBatsMan.runsScored;
		isUserBatsManOut[1] = userRunnerBatsMan.IsOut();

		// The third batting row is filled only when that innings lost a wicket. Otherwise it shows
		// single spaces and its out flag is set to true. For example, 0 wickets leaves row 2
		// blank.
		if (userfoOfWickets > 0) {
			userBatsManValues[2][0] = userSecondBest.name;
			userBatsManValues[2][1] = "" + userSecondBest.runsScored;
			isUserBatsManOut[2] = userSecondBest.IsOut();
		} else {
			userBatsManValues[2][0] = " ";
			userBatsManValues[2][1] = " ";
			isUserBatsManOut[2] = true;
		}

		oppBatsManValues[0][0] = oppBest.name;
		oppBatsManValues[0][1] = "" + oppBest.runsScored;
		isOppBatsManOut[0] = oppBest.IsOut();

		oppBatsManValues[1][0] = oppRunnerBatsMan.name;
		oppBatsManValues[1][1] = "" + oppRunnerBatsMan.runsScored;
		isOppBatsManOut[1] = oppRunnerBatsMan.IsOut();

		if (oppfoOfWickets > 0) {
			oppBatsManValues[2][0] = oppSecondBest.name;
			oppBatsManValues[2][1] = "" + oppSecondBest.runsScored;
			isOppBatsManOut[2] = oppSecondBest.IsOut();
		} else {
			oppBatsManValues[2][0] = " ";
			oppBatsManValues[2][1] = " ";
			isOppBatsManOut[2] = true;

		}

		// The same locals are reused for bowlers. Each side's bowling rows come from the same
		// innings object as its batting rows. All three bowling rows are always filled, with no
		// wicket check.
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
			userBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().getTopScoredBowler().get(0);
			userRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().sortedBowler_wrt_Score.get(1);
			userSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().sortedBowler_wrt_Score.get(2);

			oppBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getOpponentInning().getTopScoredBowler().get(0);
			oppRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getOpponentInning().sortedBowler_wrt_Score.get(1);
			oppSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getOpponentInning().sortedBowler_wrt_Score.get(2);

		}

		else {
			userBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getOpponentInning().getTopScoredBowler().get(0);
			userRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getOpponentInning().sortedBowler_wrt_Score.get(1);
			userSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getOpponentInning().sortedBowler_wrt_Score.get(2);

			oppBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning()
					.getTopScoredBowler().get(0);
			oppRunnerBatsMan = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().sortedBowler_wrt_Score.get(1);
			oppSecondBest = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().sortedBowler_wrt_Score.get(2);

		}

		userBallerValues[0][0] = userBest.name;
		userBallerValues[0][1] = userBest.wicketTaken + "-" + userBest.runsGiven;

		userBallerValues[1][0] = userRunnerBatsMan.name;
		userBallerValues[1][1] = userRunnerBatsMan.wicketTaken + "-" + userRunnerBatsMan.runsGiven;

		userBallerValues[2][0] = userSecondBest.name;
		userBallerValues[2][1] = userSecondBest.wicketTaken + "-" + userSecondBest.runsGiven;

		oppBallerValues[0][0] = oppBest.name;
		oppBallerValues[0][1] = oppBest.wicketTaken + "-" + oppBest.runsGiven;

		oppBallerValues[1][0] = oppRunnerBatsMan.name;
		oppBallerValues[1][1] = oppRunnerBatsMan.wicketTaken + "-" + oppRunnerBatsMan.runsGiven;

		oppBallerValues[2][0] = oppSecondBest.name;
		oppBallerValues[2][1] = oppSecondBest.wicketTaken + "-" + oppSecondBest.runsGiven;

		// Team ids, names, overs and score follow the same first-batting rule. When the user bats
		// second, userTeamId receives match.opponentTeam and opponentTeamID receives
		// match.userTeam.
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
			userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;

			opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			userTeamOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().overThrown
					+ "." + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning()
							.currentBallCounter + " " + StringConstant.OVERS;
			int oppOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().overThrown;
			int oppballs = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().currentBallCounter;
			userTeamScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs + "/"
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;

			int oppScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;
			int oppWickets = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;

		} else {

			opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
			userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			int playerOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().overThrown;
			int playerBalls = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().currentBallCounter;

			String str = StringConstant.NO_ADS_FOREVER;
			userTeamOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().overThrown
					+ "." + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning()
							.currentBallCounter + " " + StringConstant.OVERS;

			int playerSccore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
			int playerwicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;

			userTeamScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs + "/"
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;
		}

		// For each of the three rows, four controls are set: batsman name, runs, bowler name and
		// figures. Each gets font ARIAL_N and palette 82 for both the normal and the selected
		// state before its text is set.
		for (int i = 0; i < userBatsManIds.length; i++) {

			TextControl txt = ((TextControl) Util.findControl(
					MenuHandler.getInstance().challeage_resultMenuContainer, userBatsManIds[i][0]));
			txt.setFont(Constants.ARIAL_N);
			txt.setPallate(82);
			txt.selectionPallate = 82;

			((TextControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer,
					userBatsManIds[i][0])).text = userBatsManValues[i][0];

			txt = ((TextControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer,
					userBatsManIds[i][1]));
			txt.setFont(Constants.ARIAL_N);
			txt.setPallate(82);
			txt.selectionPallate = 82;

			((TextControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer,
					userBatsManIds[i][1])).text = userBatsManValues[i][1];

			txt = ((TextControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer,
					userBallerIds[i][0]));
			txt.setFont(Constants.ARIAL_N);
			txt.setPallate(82);
			txt.selectionPallate = 82;

			((TextControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer,
					userBallerIds[i][0])).text = userBallerValues[i][0];

			txt = ((TextControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer,
					userBallerIds[i][1]));
			txt.setFont(Constants.ARIAL_N);
			txt.setPallate(82);
			txt.selectionPallate = 82;

			((TextControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer,
					userBallerIds[i][1])).text = userBallerValues[i][1];

		}

		// These short names are not swapped by batting order: teamA is always match.userTeam and
		// teamB is always match.opponentTeam.
		String teamA = PlayerManager.getCountryShortName(
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
		String teamB = PlayerManager.getCountryShortName(
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam);

		// The margin line in control 7 is written only in play mode 2. A win is given in wickets:
		// |10 - wickets of the current innings|, so 3 wickets lost gives 7. A draw blanks the
		// line.
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			if (isWon) {
				int userWickets1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().wickets;
				TextControl scoreTextControl = ((TextControl) Util.findControl(
						MenuHandler.getInstance().challeage_resultMenuContainer, 7));
				scoreTextControl.setPallate(27);
				scoreTextControl.selectionPallate = 27;
				// Hindi and Marathi order the text as team, number, wicket word, then se_jit_gaya.
				// Other languages use team, WON_BY, number, then the wicket word.
				if (Constants.Hindi_Marathi_Selected()) {
					scoreTextControl.text = teamA + " " + Math.abs(10 - userWickets1) + " " + StringConstant.WICKET
							+ " " + StringConstant.se_jit_gaya;
				} else {
					scoreTextControl.text = teamA + " " + StringConstant.WON_BY + " " + Math.abs(10 - userWickets1)
							+ " " + StringConstant.WICKET;
				}
				if (isDraw) {
					scoreTextControl.text = " ";
				}
			} else {
				// Loss margin is |runs - (target - 1)| of the current innings. Runs 140 against
				// target 151 gives 10.
				int userRun1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().runs;
				int oppRun1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().target - 1;
				TextControl scoreTextControl = ((TextControl) Util.findControl(
						MenuHandler.getInstance().challeage_resultMenuContainer, 7));
				scoreTextControl.setPallate(27);
				scoreTextControl.selectionPallate = 27;
				if (Constants.Hindi_Marathi_Selected()) {
					// Same word order by language as the win branch, using the RUNS word.
					scoreTextControl.text = teamB + " " + Math.abs(userRun1 - oppRun1) + " " + StringConstant.RUNS + " "
							+ StringConstant.se_jit_gaya;
				} else {
					scoreTextControl.text = teamB + " " + StringConstant.WON_BY + " " + Math.abs(userRun1 - oppRun1)
							+ " " + StringConstant.RUNS;
				}
				if (isDraw) {
					scoreTextControl.text = " ";
				}
			}
		}

		// Sets the heading for a loss. The heading block further down sets control 87 again for
		// every outcome with palette 49, so that block's text and palette are what remain when
		// reset() returns.
		if (!isWon) {
			TextControl challangeComplete = ((TextControl) Util.findControl(
					MenuHandler.getInstance().challeage_resultMenuContainer, 87));
			challangeComplete.setPallate(92);
			challangeComplete.selectionPallate = 92;
			challangeComplete.text = StringConstant.CHALLENGE_LOST;
		}

		// Lays the container out again after the texts above change. It is called once more at the
		// end, after the tabs and the heading are set.
		Util.reallignContainer(MenuHandler.getInstance().challeage_resultMenuContainer);

		Constants.ARIAL_B.setColor(47);
		Constants.ARIAL_B.getStringHeight("*");
		Constants.ARIAL_B.getStringHeight("*");

		// Status 2 is written before the save so the saved tournament data includes it.
		WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 2;
		WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);

		// Friends (93) and global (95) scroll containers are emptied on every reset() so entries
		// from an earlier call do not pile up.
		ScrollableContainer friendsScroll = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().challeage_resultMenuContainer, 93);
		friendsScroll.removeAll();
		friendsScroll.borderThickness = 0;

		ScrollableContainer globalScroll = (ScrollableContainer) Util.findControl(
				MenuHandler.getInstance().challeage_resultMenuContainer, 95);
		globalScroll.removeAll();
		globalScroll.borderThickness = 0;

		// With no cached global entries, shows a loading entry whose message depends on the
		// internet check: LOADING when connected, CHECK_CONNECTION otherwise. When entries exist,
		// nothing is added here.
		if (GloblesArrayList.size() <= 0) {

			SignAndLoading loadingComponent = new SignAndLoading();
			if (AppOnBillingActivity.checkInternetConnection()) {
					loadingComponent.msg =StringConstant.LOADING;
			} else {
				loadingComponent.msg =StringConstant.CHECK_CONNECTION;
			}
			loadingComponent.isLoadingEntry = true;
			globalScroll.addChildren(loadingComponent);

		}
		// LOGIN_SUCCESS is true only when the stored fbid is longer than one character and the
		// current Facebook AccessToken exists and has not expired. Every other case adds a sign-in
		// entry with LOGIN_SUCCESS false.
		String fbId = ServerConstant.USER_PROFILE.fbid;
		boolean isUserLoggedIn = false;
		if (fbId != null && fbId.length() > 1) {

			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			if (accessToken != null && !accessToken.isExpired()) {
				isUserLoggedIn = true;
			}

			if (isUserLoggedIn) {
				SignAndLoading loadingComponent = new SignAndLoading();
				loadingComponent.isSignEntry = true;
				loadingComponent.LOGIN_SUCCESS = true;
				loadingComponent.isLoadingEntry = false;
				friendsScroll.addChildren(loadingComponent);
			} else {
				SignAndLoading loadingComponent = new SignAndLoading();
				loadingComponent.isSignEntry = true;
				loadingComponent.LOGIN_SUCCESS = false;
				friendsScroll.addChildren(loadingComponent);

			}
		} else {

			SignAndLoading loadingComponent = new SignAndLoading();
			loadingComponent.isSignEntry = true;
			loadingComponent.LOGIN_SUCCESS = false;
			friendsScroll.addChildren(loadingComponent);
		}

		// Tab panes 92 (FRIENDS) and 94 (GLOBAL) get the same palettes: 94 normally, 95 when
		// selected or highlighted. Each has a border of 3 scaled by yScale.
		TabPane tabPane = (TabPane) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 92);
		tabPane.tabButton.pallet = 94;
		tabPane.tabButton.selectionPallet = 95;
		tabPane.tabButton.highlightPallet = 95;
		tabPane.tabButton.borderThickness =  Util.getScaleValue(3, Constants.yScale);
		tabPane.tabButton.text = StringConstant.FRIENDS;

		tabPane = (TabPane) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 94);
		tabPane.tabButton.pallet = 94;
		tabPane.tabButton.selectionPallet = 95;
		tabPane.tabButton.highlightPallet = 95;
		tabPane.tabButton.borderThickness =  Util.getScaleValue(3, Constants.yScale);
		tabPane.tabButton.text = StringConstant.GLOBAL;
		
		
		// With at most one friend entry cached, tab index 1 is pre-selected instead of the
		// default.
		TabControl tabControl = ((TabControl) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 91));
		if (Challenges_ResultMenu.friendsArrayList.size() <= 1) {
			tabControl.setSelectedIndex(1);
		}
		TextControl challangeComplete = ((TextControl) Util.findControl(
				MenuHandler.getInstance().challeage_resultMenuContainer, 87));
		challangeComplete.setPallate(49);
		challangeComplete.selectionPallate = 49;

		if (isWon) {
			
			challangeComplete.text = StringConstant.CHALLENGE_COMPLETE;
		} else {
			challangeComplete.text = StringConstant.CHALLENGE_LOST;

		}

		// Checked last, so a draw's heading replaces the CHALLENGE_COMPLETE text that the win path
		// set.
		if (isDraw) {
			challangeComplete.text = StringConstant.CHALLENGE_DRAW;

		}
		
		// Final layout pass after the tabs and heading change, then sound 0 plays.
		Util.reallignContainer(MenuHandler.getInstance().challeage_resultMenuContainer);
		SoundManager.getInstance().playSound(0);
	

	}

}
