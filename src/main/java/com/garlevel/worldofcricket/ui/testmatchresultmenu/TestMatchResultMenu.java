/*
 * Builds, fills and draws the result screen that follows the end of a test-match day, an innings
 * or a whole match, all through the one shared instance that getInstance returns. Callers set
 * internalState and then call reset, which reads the engine's current match, moves its day,
 * innings and status counters forward, settles win, loss or draw when a match ends, and records
 * that result in a series tour. reset then calls setText, which copies the top two batsmen and
 * bowlers, team ids, overs and scores into this object's arrays and fields and pushes them into
 * the text controls of the container that load built. paint draws that container with stars beside
 * not-out batsmen, and paintUserBg, paintOpponentBg and paintPrevousBg draw flag, name, overs and
 * score panels from the stored fields. load must run before reset and the painting methods,
 * because they read the container and bgAnim that it creates.
 */
package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.gtantra.GTantra;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.fontstyle.FontStyle;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.ResultMenu;

public final class TestMatchResultMenu {

	/**
	 * Gap in pixels between a flag's right edge and the country name beside it. getInstance sets
	 * it by scaling 10 with Constants.xScale.
	 */
	public int textPadding;

	/**
	 * Within this class, getInstance sets it true and reset sets it false. OnHomePressed does
	 * nothing while it is false.
	 */
	public boolean isSaved;
	/**
	 * Control ids in the result container. Row i is the i-th best batsman, column 0 is the name
	 * control and column 1 is the score control. setText looks up each id with Util.findControl.
	 */
	public int[][] userBatsManIds;
	public int[][] oppBatsManIds;

	/**
	 * One flag per batsman row. A false entry makes paint draw a "*" beside that row's score.
	 * Every entry starts true, so no star shows until setText has read real batsmen.
	 */
	public boolean[] isUserBatsManOut;
	public boolean[] isOppBatsManOut;

	/**
	 * Row i holds {name, runs as text} for the matching id row. Each row starts as {"N/A", "-"},
	 * and setText puts the same placeholder back in the opponent rows whenever that side has not
	 * batted.
	 */
	public String[][] userBatsManValues;
	public String[][] oppBatsManValues;

	/**
	 * Bowler control ids, laid out like the batsman ids: row per bowler, column 0 for the name and
	 * column 1 for the figures.
	 */
	public int[][] userBallerIds;
	public int[][] oppBallerIds;

	/**
	 * Row i holds {name, "wickets-runsGiven"}. For example, 3 wickets for 45 runs is stored as
	 * "3-45".
	 */
	public String[][] userBallerValues;
	public String[][] oppBallerValues;

	/**
	 * Top-left point, in container coordinates, where paint draws each not-out star. Only the
	 * first userBatsManIds.length rows, two, are written by setText and read by paint.
	 */
	public int[][] userBatsManStarActualXY;
	public int[][] OppBatsManStarActualXY;

	/**
	 * Country names shown by paintUserBg and paintOpponentBg. The user side is the team batting in
	 * innings 1 or 3, and the opponent side is its bowling team.
	 */
	public String userTeamCountryName;
	public String opponentTeamCountryName;

	/**
	 * Text of the form "overs.balls OVERS". For example, 45 overs and 3 balls gives "45.3"
	 * followed by StringConstant.OVERS.
	 */
	public String userTeamOvers;
	public String opponentTeamOvers;

	/**
	 * Text of the form "runs/wickets". For example, 210 runs for 6 wickets gives "210/6"; a side
	 * that has not batted shows "0/0".
	 */
	public String userTeamScore;
	public String opponentTeamScore;

	/**
	 * Team ids passed to PlayerManager.getFlagImage and PlayerManager.getCountryName.
	 */
	public int userTeamId;
	public int opponentTeamID;

	/**
	 * The pre_ fields hold the earlier pair of innings for paintPrevousBg. While innings 1 and 2
	 * are being shown, they copy the current teams and display "N/A" and "-/-"; once innings 3 or
	 * 4 is shown, they hold the real first and second innings figures.
	 */
	public String pre_userTeamCountryName;
	public String pre_opponentTeamCountryName;

	public String pre_userTeamOvers;
	public String pre_opponentTeamOvers;

	public String pre_userTeamScore;
	public String pre_opponentTeamScore;

	public int pre_userTeamId;
	public int pre_opponentTeamID;

	/**
	 * Copied from the match's currentInningID at the start of reset, before case 1 increments it.
	 * Values 0 to 3 choose which innings setText reads.
	 */
	public int currentInningId;

	public float l_xScaleFactor = 0.85f;
	public float l_yScaleFactor = 0.85f;

	/**
	 * Set false at the start of reset and true only after all its work is done, so OnHomePressed
	 * ignores presses made while results are still being worked out.
	 */
	public boolean isAllCalulationOver;

	/**
	 * Handed to ResultMenu.loadWithHomeAndNext in load and painted by paint after the scaled
	 * container. getInstance replaces both with new Button objects when it creates the instance.
	 */
	public Button leftButton = new Button();
	public Button rightButton = new Button();

	/**
	 * Lazily created by getInstance and never cleared in this class, so values left by one result
	 * screen stay until reset or setText overwrite them.
	 */
	public static TestMatchResultMenu instance;

	/**
	 * Worked out by reset only for internalState 2, and read by setText to pick the heading. When
	 * isDraw is true, the draw text replaces the won or lost text.
	 */
	public boolean isWon = false;
	public boolean isDraw = false;

	/**
	 * Chooses the path through reset and setText. 0 is a day completed, 1 is an innings completed,
	 * and 2 is a match finished. Any other value updates no match counters and no heading texts.
	 */
	public int internalState = 0;
	/**
	 * Taken from AnimHandler.SCORE_EFFECT_ANIM_GROUP by load. All three paint*Bg methods
	 * dereference it, so they must not run before load.
	 */
	public ENAnimation bgAnim = null;

	/**
	 * Creates the instance on first call and fills every field with its default; later calls
	 * return the same object with no reset. The defaults are fixed control ids, placeholder texts,
	 * all batsmen marked out, and inning 0.
	 */
	public static TestMatchResultMenu getInstance() {
		if (instance == null) {
			instance = new TestMatchResultMenu();
			instance.isSaved = true;
			instance.isAllCalulationOver = false;

			instance.bgAnim = null;

			// Example: if Constants.xScale doubles sizes, the 10-pixel gap becomes 20 on screen.
			instance.textPadding = Util.getScaleValue(10, Constants.xScale);

			// These ids must match controls in the container that load builds from
			// "/testMatchResult.menuex", because setText finds each control by these numbers and
			// casts it to TextControl.
			instance.userBatsManIds = new int[][] { { 18, 20 }, { 23, 24 } };
			instance.oppBatsManIds = new int[][] { { 48, 49 }, { 52, 53 } };

			instance.isUserBatsManOut = new boolean[] { true, true };
			instance.isOppBatsManOut = new boolean[] { true, true };

			instance.userBatsManValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };
			instance.oppBatsManValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };

			instance.userBallerIds = new int[][] { { 31, 32 }, { 35, 36 } };
			instance.oppBallerIds = new int[][] { { 61, 62 }, { 65, 66 } };

			instance.userBallerValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };
			instance.oppBallerValues = new String[][] { { "N/A", "-" }, { "N/A", "-" } };

			// Three rows are allocated; only rows 0 and 1 are ever written or read.
			instance.userBatsManStarActualXY = new int[3][2];
			instance.OppBatsManStarActualXY = new int[3][2];

			instance.currentInningId = 0;

			instance.l_xScaleFactor = 0.85f;
			instance.l_yScaleFactor = 0.85f;

			instance.leftButton = new Button();
			instance.rightButton = new Button();

			instance.isWon = false;
			instance.isDraw = false;

			instance.internalState = 0;

		}
		return instance;
	}

	/**
	 * Loads the test-match day / innings / match result; Home and Next are the Button objects the
	 * engine hit-tests.
	 */
	public final void load() {
		// Stores the new container on MenuHandler, where reset, setText and paint look it up. It
		// then takes animation 5 of the score-effect group as the panel background for the
		// paint*Bg methods.
		MenuHandler.getInstance().testMatchResultMenuContainer = ResultMenu.loadWithHomeAndNext(leftButton, rightButton, "/testMatchResult.menuex");
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
	}

	/**
	 * Handles the Home press in two ways, once both isSaved and isAllCalulationOver are true. In
	 * play mode 3, a complete tour with totalMatches == 1 is dropped and its saved data deleted;
	 * any other mode-3 tour is left as it is. Both mode-3 branches also set
	 * nextStateToSetAfterLoad to 2. In any other mode, the tournament data for that mode is saved
	 * instead. Every path that gets past the guards ends with canvas state 5.
	 */
	public final void OnHomePressed() {
		if (!isSaved) {
			return;
		}
		if (!isAllCalulationOver) {
			return;
		}
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			// Both casts assume currentTour is a TestMatchSeriesTour whenever play mode is 3, the
			// same assumption reset makes when it records series results.
			if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()
					&& ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).totalMatches == 1) {
				WorldOfCricketEngine.getInstance().currentTour = null;
				WorldOfCricketEngine.deleteTournamentData();

				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
			}

		} else {
			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
		}
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	}

	/**
	 * Draws one frame. While a GenericMessage is running, only the message is drawn and the method
	 * returns early. Otherwise it draws the tint, the result container scaled by 1.1 with not-out
	 * stars, and then the two buttons.
	 */
	public final void paint(Canvas canvas, Paint paint) {

		if (GenericMessage.getInst().messageStarted) {
			// the message text grows until it has crossed once, then it is hidden after two seconds
			GenericMessage message = GenericMessage.getInst();
			// 20L * 50.0F / 1000.0F is 1.0, so counter rises by 1 each frame. After 51 frames it
			// passes 50 and the message counts as crossed.
			message.counter += 20L * 50.0F / 1000.0F;
			// The size grows along (counter/50)^2 from 1 to maxSize. For example, with maxSize 40
			// and counter 25: 0.25 * 39 + 1 = 10.75, truncated to 10. At counter 50 the size
			// reaches 40, and after crossing it stays at maxSize.
			int fontSize = !message.isMessageCrossedFirst
					? (int) (float) (Math.pow(message.counter / 50.0F, 2.0) * (message.maxSize - 1.0F) + 1.0F)
					: message.maxSize;
			message.challangefont.setColor(4);
			FontStyle fontStyle = message.challangefont.fontStyle;
			// The font style is shared with other text, so its size is saved here and put back
			// right after this draw. Without this, later text would be drawn at the message size.
			int previousFontSize = fontStyle.fontSize;
			fontStyle.setFontSize(fontSize);
			message.challangefont.drawString(canvas, message.messageText, (int) message.x1, (int) message.y1, 20);
			message.challangefont.setColor(4);
			message.challangefont.fontStyle.setFontSize(previousFontSize);
			// Because of the timerHold == -1 test, the hold start time is taken only on the first
			// frame past 50, so the two-second wait is not restarted on each frame.
			if (message.counter > 50.0F && message.timerHold == -1L) {
				message.isMessageCrossedFirst = true;
				message.timerHold = System.currentTimeMillis();
			}
			// Once the hold has lasted more than 2000 ms, the message stops and is marked shown.
			// From the next frame on, paint draws the result menu instead.
			if (message.isMessageCrossedFirst && System.currentTimeMillis() - message.timerHold > 2000L) {
				message.messageStarted = false;
				message.isMessageShown = true;
			}
			return;
		}

		paint.setAlpha(255);
		// Paints the Tinter layer at alpha 160 of 255 under the menu, using Tinter's own
		// normalPaint rather than the paint passed in.
		Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);

		canvas.save();
		// Scales by 1.1 about the screen centre. For example, on an 800x480 screen the pivot is
		// (400, 240), so a point at (0, 0) is drawn at (-40, -24). The stars are drawn under the
		// same transform, so they stay beside their score controls.
		canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);

		MenuHandler.getInstance().testMatchResultMenuContainer.paintUI(canvas, paint);

		// Both teams use the same row index, so the user and opponent arrays must have the same
		// number of rows.
		for (int i = 0; i < userBatsManIds.length; i++) {
			if (!isUserBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(canvas, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0);
			}

			if (!isOppBatsManOut[i]) {
				Constants.ARIAL_B.setColor(24);
				Constants.ARIAL_B.drawString(canvas, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0);
			}
		}

		// The scale is undone before the buttons are painted, so the buttons are drawn at their
		// own unscaled positions.
		canvas.restore();

		leftButton.paint(canvas, paint);
		rightButton.paint(canvas, paint);

	}

	/**
	 * Draws the opponent panel in three steps. First it paints bgAnim with frame index 1. Then it
	 * centres the opponent's flag in the flag rectangle and places the country name just right of
	 * the flag, centred vertically in the name rectangle. Last it centres the overs text and the
	 * score text in their own rectangles.
	 */
	public final void paintOpponentBg(Canvas canvas, Paint paint) {
		bgAnim.paintScane(canvas, 0, 0, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

		int x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0];
		int y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1];
		int width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2];
		int height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3];

		// Shift binds looser than minus, so this is x + ((width - flagWidth) >> 1). For example, a
		// 100-wide rectangle with a 40-wide rescaled flag gives imageX = x + 30. The same 30 goes
		// to drawBitmap, so the drawn flag has the size measured here.
		int imageX = x + (width - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) >> 1);
		int imageY = y + (height - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30) >> 1);

		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(opponentTeamID), imageX, imageY, 30.0F, paint);

		Constants.ARIAL_B.setColor(11);
		// The name starts textPadding pixels past the flag's right edge, so its x follows the
		// flag, not the name rectangle.
		int textX = imageX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[0];
		y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1];
		width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[2];
		height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3];
		int textY = y + (height - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName) >> 1);
		Constants.ARIAL_B.drawString(canvas, opponentTeamCountryName, textX, textY, 0);

		Constants.ARIAL_B.setColor(44);
		x = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0];
		y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1];
		width = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2];
		height = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3];

		// Centred horizontally: for example, a 120-wide rectangle and text 50 wide gives textX = x
		// + 35.
		textX = x + (width - Constants.ARIAL_B.getStringWidth(opponentTeamOvers) >> 1);
		textY = y + (height - Constants.ARIAL_B.getStringHeight(opponentTeamOvers) >> 1);
		Constants.ARIAL_B.drawString(canvas, opponentTeamOvers, textX, textY, 0);

		Constants.ARIAL_B.setColor(11);
		x = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0];
		y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1];
		width = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2];
		height = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3];

		textX = x + (width - Constants.ARIAL_B.getStringWidth(opponentTeamScore) >> 1);
		textY = y + (height - Constants.ARIAL_B.getStringHeight(opponentTeamScore) >> 1);
		Constants.ARIAL_B.drawString(canvas, opponentTeamScore, textX, textY, 0);

	}

	/**
	 * Draws the earlier pair of innings as two panels, each squeezed to half width. The left panel
	 * shows pre_userTeam data with frame 0 and the right panel shows pre_opponentTeam data with
	 * frame 1. Scaling x by 0.5 about pivot 0 maps x to 0.5x. Scaling about pivot baseX maps x to
	 * baseX/2 + 0.5x, so with baseX 800, panel content spanning 0 to 800 lands in 0 to 400 on the
	 * left and 400 to 800 on the right. The y scale is 1.0, so the pivot y of baseY >> 1 has no
	 * effect.
	 */
	public final void paintPrevousBg(int baseX, int baseY, Canvas canvas, Paint paint) {
		// left pillar painting
		canvas.save();
		canvas.scale(0.5f, 1.0f, 0, baseY >> 1);
		{
			bgAnim.paintScane(canvas, 0, 0, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

			int x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0];
			int y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1];
			int width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2];
			int height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3];

			int imageX = x + (width - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) >> 1);
			int imageY = y + (height - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30) >> 1);

			// The user flag is drawn with Tinter's hdPaint, the same way paintUserBg draws it. The
			// opponent flag on the right uses the caller's paint.
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(pre_userTeamId), imageX, imageY, 30.0F, Tinter.getInstance().hdPaint);

			Constants.ARIAL_B.setColor(11);
			int textX = imageX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
			x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[0];
			y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1];
			width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[2];
			height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3];
			int textY = y + (height - Constants.ARIAL_B.getStringHeight(userTeamCountryName) >> 1);
			Constants.ARIAL_B.drawString(canvas, pre_userTeamCountryName, textX, textY, 0);

			Constants.ARIAL_B.setColor(44);
			x = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0];
			y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1];
			width = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2];
			height = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3];

			// Before innings 3, setText fills pre_userTeamOvers with "N/A", so the panel shows
			// that text in place of real overs.
			textX = x + (width - Constants.ARIAL_B.getStringWidth(pre_userTeamOvers) >> 1);
			textY = y + (height - Constants.ARIAL_B.getStringHeight(pre_userTeamOvers) >> 1);
			Constants.ARIAL_B.drawString(canvas, pre_userTeamOvers, textX, textY, 0);

			Constants.ARIAL_B.setColor(11);
			x = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0];
			y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1];
			width = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2];
			height = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3];

			textX = x + (width - Constants.ARIAL_B.getStringWidth(pre_userTeamScore) >> 1);
			textY = y + (height - Constants.ARIAL_B.getStringHeight(pre_userTeamScore) >> 1);
			Constants.ARIAL_B.drawString(canvas, pre_userTeamScore, textX, textY, 0);
		}
		canvas.restore();

		// right pillar painting
		canvas.save();
		canvas.scale(0.5f, 1.0f, baseX, baseY >> 1);
		{
			// Frame index 1 is the same one paintOpponentBg uses, so the right panel matches the
			// current opponent panel's background.
			bgAnim.paintScane(canvas, 0, 0, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

			int x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0];
			int y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1];
			int width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2];
			int height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3];

			int imageX = x + (width - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) >> 1);
			int imageY = y + (height - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30) >> 1);

			// pre_opponentTeamID is the first innings' bowling team from innings 3 onward. Before
			// that, it is the same team as opponentTeamID.
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(pre_opponentTeamID), imageX, imageY, 30.0F, paint);

			Constants.ARIAL_B.setColor(11);
			int textX = imageX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
			x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[0];
			y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1];
			width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[2];
			height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3];
			int textY = y + (height - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName) >> 1);
			Constants.ARIAL_B.drawString(canvas, pre_opponentTeamCountryName, textX, textY, 0);

			Constants.ARIAL_B.setColor(44);
			x = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0];
			y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1];
			width = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2];
			height = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3];

			textX = x + (width - Constants.ARIAL_B.getStringWidth(pre_opponentTeamOvers) >> 1);
			textY = y + (height - Constants.ARIAL_B.getStringHeight(pre_opponentTeamOvers) >> 1);
			Constants.ARIAL_B.drawString(canvas, pre_opponentTeamOvers, textX, textY, 0);

			Constants.ARIAL_B.setColor(11);
			x = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0];
			y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1];
			width = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2];
			height = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3];

			textX = x + (width - Constants.ARIAL_B.getStringWidth(pre_opponentTeamScore) >> 1);
			textY = y + (height - Constants.ARIAL_B.getStringHeight(pre_opponentTeamScore) >> 1);
			Constants.ARIAL_B.drawString(canvas, pre_opponentTeamScore, textX, textY, 0);
		}
		canvas.restore();

	}

	/**
	 * Same layout as paintOpponentBg, but with bgAnim frame 0 and the userTeam fields, which
	 * setText takes from the batting side of innings 1 or 3.
	 */
	public final void paintUserBg(Canvas canvas, Paint paint) {
		bgAnim.paintScane(canvas, 0, 0, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

		int x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0];
		int y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1];
		int width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2];
		int height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3];

		int imageX = x + (width - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) >> 1);
		int imageY = y + (height - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30) >> 1);

		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(userTeamId), imageX, imageY, 30.0F, Tinter.getInstance().hdPaint);

		Constants.ARIAL_B.setColor(11);
		int textX = imageX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
		x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[0];
		y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1];
		width = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[2];
		height = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3];
		int textY = y + (height - Constants.ARIAL_B.getStringHeight(userTeamCountryName) >> 1);
		Constants.ARIAL_B.drawString(canvas, userTeamCountryName, textX, textY, 0);

		Constants.ARIAL_B.setColor(44);
		x = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0];
		y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1];
		width = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2];
		height = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3];

		textX = x + (width - Constants.ARIAL_B.getStringWidth(userTeamOvers) >> 1);
		textY = y + (height - Constants.ARIAL_B.getStringHeight(userTeamOvers) >> 1);
		Constants.ARIAL_B.drawString(canvas, userTeamOvers, textX, textY, 0);

		Constants.ARIAL_B.setColor(11);
		x = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0];
		y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1];
		width = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2];
		height = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3];

		textX = x + (width - Constants.ARIAL_B.getStringWidth(userTeamScore) >> 1);
		textY = y + (height - Constants.ARIAL_B.getStringHeight(userTeamScore) >> 1);
		Constants.ARIAL_B.drawString(canvas, userTeamScore, textX, textY, 0);
	}

	/**
	 * Works out the finished day, innings or match for the current internalState, advances the
	 * match's counters, records series results, fills all texts, and ends by playing sound 0. It
	 * must run after load, because it looks up controls in the container that load created.
	 */
	public final void reset() {
		// When the engine's previous state is 44, it returns at once. Nothing is changed on that
		// path, including the match's day and innings counters.
		if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 44) {
			return;
		}
		// Clears isMessageShown so the GenericMessage started below can run in paint.
		GenericMessage.getInst().isMessageShown = false;
		Constants.saveEnabledFromResultMenu = true;
		isAllCalulationOver = false;

		SoundManager.getInstance().StopAllSounds();
		// Taken before case 1 increments the match's currentInningID, so setText describes the
		// innings that just ended.
		currentInningId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentInningID;

		// Control 6 is the heading set directly here; setText writes a separate heading into
		// control 87.
		TextControl mainText = (TextControl) Util.findControl(MenuHandler.getInstance().testMatchResultMenuContainer, 6);
		mainText.setPallate(9);
		mainText.selectionPallate = 9;

		switch (internalState) {

		case 1:
			// When the day's ball count has reached maxBallsInADay, the innings end also closes
			// the day. For example, with 540 of 540 balls bowled and currentDayCounter 1, the
			// heading reads "DAY 2 COMPLETED", the counter moves to 2 and the ball count goes back
			// to 0. Otherwise the day is shown as in progress.
			if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().ballsThrownInADay >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().maxBallsInADay) {
				mainText.text = StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentDayCounter + 1) + " "
						+ StringConstant.COMPLETED;
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentDayCounter++;
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().ballsThrownInADay = 0;
			} else {
				mainText.text = StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentDayCounter + 1) + " " + StringConstant.IN_PROGRESS;
			}

			// Inning 0 is shown as the first batting completed and inning 2 as the second; any
			// other inning gets the plain innings-completed message.
			if (currentInningId == 0) {
				GenericMessage.getInst().displayMessage("1'st " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			} else if (currentInningId == 2) {
				GenericMessage.getInst().displayMessage("2'nd " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			} else {
				GenericMessage.getInst().displayMessage(StringConstant.INNINGS + " " + StringConstant.COMPLETED);
			}
			// setText runs before the match's innings id is incremented, while currentInningId
			// still names the finished innings.
			setText();
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentInningID++;

			// matchStatus is set from the innings id after the increment: 1 gives 1, 2 gives 3 and
			// 3 gives 4. Any other id leaves the status unchanged.
			switch (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId()) {
			case 1:
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 1;
				break;
			case 2:
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 3;

				break;

			case 3:
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 4;

				break;

			default:
				break;
			}
			break;

		case 0:
			// The day number is shown before the counter is incremented. For example, counter 0
			// shows "DAY 1 COMPLETED" and then becomes 1, with the ball count reset for the new
			// day.
			mainText.text = StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentDayCounter + 1) + " " + StringConstant.COMPLETED;
			GenericMessage.getInst().displayMessage(StringConstant.DAY + " " + StringConstant.COMPLETED);
			setText();
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentDayCounter++;
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().ballsThrownInADay = 0;
			break;

		case 2:
			// Match end. isWon and isDraw are cleared first so that no result from an earlier
			// match carries over into the branches below.
			mainText.text = StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentDayCounter + 1) + " " + StringConstant.IN_PROGRESS;
			isWon = false;
			isDraw = false;

			// Follow-on: the side that batted second bats again in innings 3, so its total is
			// innings 2 plus innings 3.
			if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isFollowon) {
				int firstInnTotal;
				int grandTotal;
				// Ended after innings 3. If that side is all out (wickets >= 10) still short of
				// the first innings, the first-batting side wins, and isWon is true only if that
				// side is the user. For example, 150 + 200 = 350 all out against 400 means the
				// first-batting side wins; any other case is a draw.
				if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 3) {
					firstInnTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
							+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;

					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).wickets >= 10
							&& firstInnTotal < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs) {

						if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
							isWon = true;
							isDraw = false;

						} else {
							isWon = false;
							isDraw = false;
						}
					}

					else {
						isWon = false;
						isDraw = true;
					}
				}

				else {

					// Follow-on, ended after innings 4. firstInnTotal is the user's total and
					// grandTotal is the opponent's. For example, if the user batted first, the
					// user has innings 1 + 4 and the opponent has innings 2 + 3.
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {

						firstInnTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).runs;
						grandTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;
					} else {
						firstInnTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;
						grandTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).runs;
					}

					// If innings 4 is all out, the user wins when its total is at least the
					// opponent's, so a tie counts as a win in this branch; otherwise the user
					// loses. If innings 4 is not all out, a higher total wins, a lower total loses
					// and equal totals draw.
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).wickets >= 10) {

						if (firstInnTotal >= grandTotal) {
							isWon = true;
						} else {
							if (grandTotal > firstInnTotal) {
								isWon = false;
							}
						}
						isDraw = false;
					} else {
						// Example of the not-all-out case: 400 + 120 = 520 against 150 + 330 = 480
						// sets isWon true and isDraw false.
						if (firstInnTotal > grandTotal) {
							isWon = true;
							isDraw = false;
						} else {
							if (grandTotal > firstInnTotal) {
								isWon = false;
								isDraw = false;
							} else {
								isWon = false;
								isDraw = true;
							}
						}
					}
				}
			} else {

				// No follow-on, ended after innings 3: the first-batting side's total is innings 1
				// + 3. If it is all out below innings 2, the second-batting side wins, which is a
				// user loss if the user batted first. Any other case is a draw.
				if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 3) {
					int firstInnTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
							+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;

					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).wickets >= 10
							&& firstInnTotal < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs) {

						if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
							isWon = false;
							isDraw = false;
						} else {
							isWon = true;
							isDraw = false;
						}

					} else {
						isWon = false;
						isDraw = true;
					}
				} else if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 4) {
					// No follow-on, ended after innings 4. The user's total is innings 1 + 3 if
					// the user batted first, else innings 2 + 4, and it is compared with the other
					// side's total by the same all-out and tie rules as the follow-on case.
					int firstInnTotal;
					int grandTotal;
					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {

						firstInnTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;
						grandTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).runs;
					} else {
						firstInnTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).runs;
						grandTotal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs
								+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;
					}

					if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).wickets >= 10) {

						if (firstInnTotal >= grandTotal) {
							isWon = true;
						} else {
							if (grandTotal > firstInnTotal) {
								isWon = false;
							}
						}
						isDraw = false;
					} else {
						if (firstInnTotal > grandTotal) {
							isWon = true;
							isDraw = false;
						} else {
							if (grandTotal > firstInnTotal) {
								isWon = false;
								isDraw = false;
							} else {
								isWon = false;
								isDraw = true;
							}
						}
					}
				} else {
					// A match that ends with any other innings id is treated as a draw.
					isWon = false;
					isDraw = true;
				}
			}

			// In series mode, the result goes into the tour arrays at index matchesCompleted. The
			// winner and loser are the tour's user and opponent team ids, chosen by isWon.
			if (Constants.CURRENT_PLAY_MODE_STATE == 3) {

				if (internalState == 2) {
					TestMatchSeriesTour tour = (TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour;
					boolean result = false;
					if (isWon) {
						result = true;
					}
					tour.isMatchCompleted[tour.matchesCompleted] = true;

					// 1001 marks a drawn match in both result slots
					if (isDraw) {
						tour.wonTeamId[tour.matchesCompleted] = 1001;
						tour.lossTeamId[tour.matchesCompleted] = 1001;
					} else {
						if (result) {
							tour.wonTeamId[tour.matchesCompleted] = tour.userTeam;
							tour.lossTeamId[tour.matchesCompleted] = tour.opponentTeam;
						} else {
							tour.wonTeamId[tour.matchesCompleted] = tour.opponentTeam;
							tour.lossTeamId[tour.matchesCompleted] = tour.userTeam;
						}
					}
					// The series moves forward only while isComplete() reports false. For example,
					// with matchesCompleted 0 in a 3-match tour, slot 0 is recorded, the count
					// becomes 1, and match 1 is unlocked if the tour is still not complete.
					if (!tour.isComplete()) {
						tour.matchesCompleted++;

						if (!tour.isComplete()) {
							tour.isMatchLocked[tour.matchesCompleted] = false;
						}
					}

				}
			}

			// setText runs after isWon and isDraw are final, because its heading for state 2
			// depends on them. matchStatus is then set to 2.
			setText();
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 2;
			break;

		default:
			break;
		}

		// isSaved is cleared here, and OnHomePressed returns early while it is false.
		isSaved = false;

		// Realigns the container after the texts above have changed.
		Util.reallignContainer(MenuHandler.getInstance().testMatchResultMenuContainer);

		// Set only after every step above, so a Home press arriving earlier is ignored by
		// OnHomePressed.
		isAllCalulationOver = true;

		SoundManager.getInstance().StopAllSounds();
		SoundManager.getInstance().playSound(0);

	}

	/**
	 * Fills the display from the innings that currentInningId selects. Inning 0 reads innings 1
	 * only, 1 reads innings 1 and 2, 2 reads innings 3 only, and 3 reads innings 3 and 4. The
	 * first innings of each pair goes into the user arrays and the second into the opponent
	 * arrays. It then writes the headings, the eight name and figure controls for each row, the
	 * inning label, and the star positions. reset calls it after setting currentInningId and
	 * internalState.
	 */
	public final void setText() {
		PlayingPlayer userBatsMan1 = null;
		PlayingPlayer userBatsMan2 = null;

		PlayingPlayer oppBatsMan1 = null;
		PlayingPlayer oppBatsMan2 = null;

		PlayingPlayer userBaller1 = null;
		PlayingPlayer userballer2 = null;

		PlayingPlayer oppBaller1 = null;
		PlayingPlayer oppBaller2 = null;

		switch (currentInningId) {
		case 0:
			// The top two batsmen are taken as index 0 of getTopScoredBatsMan and index 1 of the
			// same innings' sortedBatsman_wrt_Score, so that list must have at least two entries.
			userBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.getTopScoredBatsMan().get(0);
			userBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.sortedBatsman_wrt_Score.get(1);

			break;
		case 1:
			userBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.getTopScoredBatsMan().get(0);
			userBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.sortedBatsman_wrt_Score.get(1);

			oppBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.getTopScoredBatsMan().get(0);
			oppBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.sortedBatsman_wrt_Score.get(1);

			break;
		case 2:
			userBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).getTopScoredBatsMan().get(0);
			userBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).sortedBatsman_wrt_Score.get(1);
			break;
		case 3:
			userBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).getTopScoredBatsMan().get(0);
			userBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).sortedBatsman_wrt_Score.get(1);
			oppBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).getTopScoredBatsMan().get(0);
			oppBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).sortedBatsman_wrt_Score.get(1);

			break;
		default:

			break;
		}

		// The user rows are always filled from the innings read above. Only the opponent rows have
		// a placeholder path.
		userBatsManValues[0][0] = userBatsMan1.name;
		userBatsManValues[0][1] = "" + userBatsMan1.runsScored;
		isUserBatsManOut[0] = userBatsMan1.IsOut();

		userBatsManValues[1][0] = userBatsMan2.name;
		userBatsManValues[1][1] = "" + userBatsMan2.runsScored;
		isUserBatsManOut[1] = userBatsMan2.IsOut();

		// The opponent batsmen exist only for innings 1 and 3, where the second innings of the
		// pair has been played. Otherwise their rows get the placeholders and are marked out, so
		// paint draws no star for them.
		if (oppBatsMan1 != null) {
			oppBatsManValues[0][0] = oppBatsMan1.name;
			oppBatsManValues[0][1] = "" + oppBatsMan1.runsScored;
			isOppBatsManOut[0] = oppBatsMan1.IsOut();

			oppBatsManValues[1][0] = oppBatsMan2.name;
			oppBatsManValues[1][1] = "" + oppBatsMan2.runsScored;
			isOppBatsManOut[1] = oppBatsMan2.IsOut();
		} else {
			oppBatsManValues[0][0] = "N/A";
			oppBatsManValues[0][1] = "-";
			isOppBatsManOut[0] = true;

			oppBatsManValues[1][0] = "N/A";
			oppBatsManValues[1][1] = "-";
			isOppBatsManOut[1] = true;
		}

		// Along with the bowlers, this switch sets the team ids, names, overs and scores for the
		// panels. In innings 0 and 2 the other side has not batted yet, so it shows "0.0 OVERS"
		// and "0/0".
		switch (currentInningId) {
		case 0:
			userBaller1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBowler().get(0);
			userballer2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBowler_wrt_Score().get(1);

			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			userTeamOvers = "" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
			opponentTeamOvers = "0.0 " + StringConstant.OVERS;

			userTeamScore = "" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
			opponentTeamScore = "0/0";

			// Before innings 3 there is no earlier pair to show, so the pre_ panels reuse the
			// current teams with "N/A" overs and "-/-" scores.
			pre_userTeamId = userTeamId;
			pre_opponentTeamID = opponentTeamID;
			pre_userTeamCountryName = userTeamCountryName;
			pre_opponentTeamCountryName = opponentTeamCountryName;
			pre_userTeamOvers = "N/A";
			pre_opponentTeamOvers = "N/A";
			pre_userTeamScore = "-/-";
			pre_opponentTeamScore = "-/-";
			break;
		case 1:
			userBaller1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getTopScoredBowler().get(0);
			userballer2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getSortedBowler_wrt_Score().get(1);
			oppBaller1 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getTopScoredBowler().get(0);
			oppBaller2 = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getSortedBowler_wrt_Score().get(1);

			userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBattingTeamId();
			opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getBowlingTeamId();
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			userTeamOvers = "" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getCurrentBallCounter() + " " + StringConstant.OVERS;
			opponentTeamOvers = "" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getOverThrown() + "."
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getCurrentBallCounter() + " " + StringConstant.OVERS;

			userTeamScore = "" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
			opponentTeamScore = "" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();

			pre_userTeamId = userTeamId;
			pre_opponentTeamID = opponentTeamID;
			pre_userTeamCountryName = userTeamCountryName;
			pre_opponentTeamCountryName = opponentTeamCountryName;
			pre_userTeamOvers = "N/A";
			pre_opponentTeamOvers = "N/A";
			pre_userTeamScore = "-/-";
			pre_opponentTeamScore = "-/-";

			break;
		case 2:
			userBaller1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).getTopScoredBowler().get(0);
			userballer2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).sortedBowler_wrt_Score.get(1);

			userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).battingTeamId;
			opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).bowlingTeamId;
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			userTeamOvers = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).overThrown + "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).currentBallCounter + " " + StringConstant.OVERS;
			opponentTeamOvers = "0.0 " + StringConstant.OVERS;

			userTeamScore = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs + "/"
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).wickets;
			opponentTeamScore = "0/0";

			// From innings 3 onward, the pre_ panels show innings 1 and 2: the first innings'
			// batting team on the left and its bowling team on the right.
			pre_userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.battingTeamId;
			pre_opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.bowlingTeamId;
			pre_userTeamCountryName = PlayerManager.getCountryName(pre_userTeamId);
			pre_opponentTeamCountryName = PlayerManager.getCountryName(pre_opponentTeamID);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			pre_userTeamOvers = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.overThrown + "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.currentBallCounter + " " + StringConstant.OVERS;
			pre_opponentTeamOvers = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(2).overThrown + "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(2).currentBallCounter + " " + StringConstant.OVERS;

			pre_userTeamScore = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(1).runs + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(1).getWickets();
			pre_opponentTeamScore = "" + WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getRuns() + "/"
					+ WorldOfCricketEngine.getInstance().getCurrentMatch().getInningWithId(2).getWickets();

			break;
		case 3:
			userBaller1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).getTopScoredBowler().get(0);
			userballer2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).sortedBowler_wrt_Score.get(1);
			oppBaller1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).getTopScoredBowler().get(0);
			oppBaller2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).sortedBowler_wrt_Score.get(1);

			userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).battingTeamId;
			opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).bowlingTeamId;
			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			userTeamOvers = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).overThrown + "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).currentBallCounter + " " + StringConstant.OVERS;
			opponentTeamOvers = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).overThrown + "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).currentBallCounter + " " + StringConstant.OVERS;

			userTeamScore = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs + "/"
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).wickets;
			opponentTeamScore = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).runs + "/"
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).wickets;

			pre_userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.battingTeamId;
			pre_opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.bowlingTeamId;
			pre_userTeamCountryName = PlayerManager.getCountryName(pre_userTeamId);
			pre_opponentTeamCountryName = PlayerManager.getCountryName(pre_opponentTeamID);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			pre_userTeamOvers = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.overThrown + "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.currentBallCounter + " " + StringConstant.OVERS;
			pre_opponentTeamOvers = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.overThrown + "."
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.currentBallCounter + " " + StringConstant.OVERS;

			pre_userTeamScore = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs + "/"
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.wickets;
			pre_opponentTeamScore = "" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs + "/"
					+ WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.wickets;

			break;
		default:

			break;
		}

		// Figures are written as wickets, then "-", then runs given. For example, 2 wickets for 38
		// runs gives "2-38".
		userBallerValues[0][0] = userBaller1.getName();
		userBallerValues[0][1] = userBaller1.getWicketTaken() + "-" + userBaller1.getRunsGiven();

		userBallerValues[1][0] = userballer2.getName();
		userBallerValues[1][1] = userballer2.getWicketTaken() + "-" + userballer2.getRunsGiven();

		// Opponent bowlers are set only for innings 1 and 3; otherwise their rows get the "N/A"
		// and "-" placeholders.
		if (oppBaller1 != null) {
			oppBallerValues[0][0] = oppBaller1.getName();
			oppBallerValues[0][1] = oppBaller1.getWicketTaken() + "-" + oppBaller1.getRunsGiven();

			oppBallerValues[1][0] = oppBaller2.getName();
			oppBallerValues[1][1] = oppBaller2.getWicketTaken() + "-" + oppBaller2.getRunsGiven();
		} else {
			oppBallerValues[0][0] = "N/A";
			oppBallerValues[0][1] = "-";

			oppBallerValues[1][0] = "N/A";
			oppBallerValues[1][1] = "-";
		}

		// Control 87 carries the result heading, separate from control 6, which reset sets.
		TextControl mainText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 87);

		mainText.setPallate(49);
		mainText.setSelectionPallate(49);

		switch (internalState) {
		// After the first batting the heading names the side that batted, from
		// userTeamCountryName; a state of 1 with any other inning shows the generic first-innings
		// text.
		case 1:
			if (currentInningId == 0) {
				mainText.setText(userTeamCountryName + " 1'st " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			} else if (currentInningId == 2) {
				mainText.setText(userTeamCountryName + " 2'nd " + StringConstant.BATTING + " " + StringConstant.COMPLETED);
			} else {
				mainText.setText("1'st " + StringConstant.INNINGS + " " + StringConstant.COMPLETED);
			}
			break;

		case 0:
			mainText.setText(StringConstant.DAY + " " + (WorldOfCricketEngine.getInstance().getCurrentMatch().currentDayCounter + 1) + " " + StringConstant.COMPLETED);
			break;

		case 2:
			// MATCH_DRAW is set last, so it replaces whichever of won or lost was set just before.
			if (isWon) {
				mainText.setText(StringConstant.MATCH_WON);
			} else {
				mainText.setText(StringConstant.MATCH_LOST);
			}
			if (isDraw) {
				mainText.setText(StringConstant.MATCH_DRAW);
			}

			break;

		default:
			break;
		}

		// For each row, eight controls get the same font and palette 82 and are given their text
		// in upper case: user and opponent batsman name and score, then user and opponent bowler
		// name and figures.
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl userBatMan1Name = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][0]);
			userBatMan1Name.setFont(Constants.ARIAL_N);
			userBatMan1Name.setPallate(82);
			userBatMan1Name.setSelectionPallate(82);
			userBatMan1Name.setText(userBatsManValues[i][0].toUpperCase());

			TextControl userBatMan1Score = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][1]);
			userBatMan1Score.setFont(Constants.ARIAL_N);
			userBatMan1Score.setPallate(82);
			userBatMan1Score.setSelectionPallate(82);
			userBatMan1Score.setText(userBatsManValues[i][1].toUpperCase());

			TextControl oppBatMan1Name = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][0]);
			oppBatMan1Name.setFont(Constants.ARIAL_N);
			oppBatMan1Name.setPallate(82);
			oppBatMan1Name.setSelectionPallate(82);
			oppBatMan1Name.setText(oppBatsManValues[i][0].toUpperCase());

			TextControl oppBatMan1Score = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][1]);
			oppBatMan1Score.setFont(Constants.ARIAL_N);
			oppBatMan1Score.setPallate(82);
			oppBatMan1Score.setSelectionPallate(82);
			oppBatMan1Score.setText(oppBatsManValues[i][1].toUpperCase());

			TextControl userBaller1Name = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBallerIds[i][0]);
			userBaller1Name.setFont(Constants.ARIAL_N);
			userBaller1Name.setPallate(82);
			userBaller1Name.setSelectionPallate(82);
			userBaller1Name.setText(userBallerValues[i][0].toUpperCase());

			TextControl userBaller1Score = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBallerIds[i][1]);
			userBaller1Score.setFont(Constants.ARIAL_N);
			userBaller1Score.setPallate(82);
			userBaller1Score.setSelectionPallate(82);
			userBaller1Score.setText(userBallerValues[i][1].toUpperCase());

			TextControl oppBaller1Name = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBallerIds[i][0]);
			oppBaller1Name.setFont(Constants.ARIAL_N);
			oppBaller1Name.setPallate(82);
			oppBaller1Name.setSelectionPallate(82);
			oppBaller1Name.setText(oppBallerValues[i][0].toUpperCase());

			TextControl oppBaller1Score = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBallerIds[i][1]);
			oppBaller1Score.setFont(Constants.ARIAL_N);
			oppBaller1Score.setPallate(82);
			oppBaller1Score.setSelectionPallate(82);
			oppBaller1Score.setText(oppBallerValues[i][1].toUpperCase());
		}

		TextControl inningText = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), 7);
		inningText.setPallate(27);
		inningText.setSelectionPallate(27);

		// Innings 0 and 1 are labelled inning 1, and innings 2 and 3 are labelled inning 2.
		if (currentInningId >= 2) {
			inningText.setText(StringConstant.INNING + " " + 2);
		} else {
			inningText.setText(StringConstant.INNING + " 1");
		}
		Constants.ARIAL_B.setColor(47);

		// Both offsets come from the height of "*" in ARIAL_B after its color is set to 47.
		int moveX = Constants.ARIAL_B.getStringHeight("*");
		int moveY = Constants.ARIAL_B.getStringHeight("*");

		// star for not-out batsmen is placed right of the score control
		for (int i = 0; i < userBatsManIds.length; i++) {
			TextControl userBatsManScore = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), userBatsManIds[i][1]);
			// The star sits just right of the score and raised by half the star's height. For
			// example, a star height of 32, a control at (200, 100) and a width of 40 give (242,
			// 84).
			userBatsManStarActualXY[i][0] = (Util.getActualX(userBatsManScore) + userBatsManScore.getWidth() + (moveX >> 4));
			userBatsManStarActualXY[i][1] = (Util.getActualY(userBatsManScore) - (moveY >> 1));

			TextControl oppBatsManScore = (TextControl) Util.findControl(MenuHandler.getInstance().getTestMatchResultMenuContainer(), oppBatsManIds[i][1]);
			OppBatsManStarActualXY[i][0] = (Util.getActualX(oppBatsManScore) + oppBatsManScore.getWidth() + (moveX >> 4));
			OppBatsManStarActualXY[i][1] = (Util.getActualY(oppBatsManScore) - (moveY >> 1));
		}

		// Realigns once more so the container reflects all the texts set in this method.
		Util.reallignContainer(MenuHandler.getInstance().getTestMatchResultMenuContainer());

	}

}
