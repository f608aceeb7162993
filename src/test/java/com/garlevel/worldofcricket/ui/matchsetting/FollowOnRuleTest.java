/*
 * Two tests run on a test match that GameRig starts with the player batting first. One sets the
 * innings scores and result-menu fields by hand and presses the result's Next button with raw
 * pointer events. The other paints the scoreboard into a recording Canvas and checks the strings
 * it draws. Both write static singleton state, so each sets the fields it reads before acting.
 */
package com.garlevel.worldofcricket.ui.matchsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A test match's follow-on: after the second innings, Next on the innings result (engine 34) offers the
 * follow-on to the player who batted first when the lead is above the limit for the day's overs
 * (200 for 90 overs); otherwise the third innings starts (canvas 4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class FollowOnRuleTest {

	// With innings index 2 set, the lead is first-innings runs minus second-innings runs, so a
	// lead of 201 gives 451 against 250. The menu fields and engine state 34 are set on every
	// call, so a second call starts from the same result screen whatever the first call led to.
	private static void nextAfterSecondInnings(Match match, int lead) {
		match.currentInningID = 2;
		match.firstInning.runs = 250 + lead;
		match.secondInning.runs = 250;
		TestMatchResultMenu result = TestMatchResultMenu.getInstance();
		result.isSaved = true;
		result.isAllCalulationOver = true;
		result.internalState = 1;
		WorldOfCricketEngine.worldOfCricketEngineState = 34;
		Button next = result.rightButton;
		// Taps the centre of the Next button, so a button at x 600 with width 100 is pressed at x
		// 650.
		int x = next.buttonX + next.buttonW / 2, y = next.buttonY + next.buttonH / 2;
		WorldOfCricketEngine.getInstance().pointerPressed(x, y);
		WorldOfCricketEngine.getInstance().pointerReleased(x, y);
	}

	@Test
	public void aLeadAboveTheLimitOffersTheFollowOn() {
		GameRig game = new GameRig();
		TestMatchSeriesTour series = game.startTestMatch(true); // the player bats first
		TestMatchResultMenu.getInstance().load();
		Match match = series.getCurrentMatch();
		// maxBallsInADay / 6 turns balls into overs, and pinning the limit at 200 puts leads of
		// 201 and 200 on either side of it.
		assertEquals(200, MatchSettingInformation.getDiffenceForFollowon(match.maxBallsInADay / 6));

		nextAfterSecondInnings(match, 201);
		assertEquals(47, WorldOfCricketEngine.worldOfCricketEngineState);

		// A lead equal to the limit is not above it, so no follow-on is offered.
		nextAfterSecondInnings(match, 200);
		assertEquals(4, WorldOfCricketCanvas.worldOfCricketCanvasState);
		game.close();
	}

	@Test
	public void theSideFollowingOnStillBehindTrailsOnTheScoreBoard() {
		GameRig game = new GameRig();
		List<String> drawn = new ArrayList<>();
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			Match match = game.startTestMatch(true).getCurrentMatch();
			match.isFollowon = true;
			match.currentInningID = 2; // the third innings: the side that batted second bats again
			match.firstInning.runs = 400;
			match.secondInning.runs = 150;
			// 400 against 150 + 200 leaves the side 50 behind, which is the number the scoreboard
			// must draw.
			match.getCurrentInning().runs = 200;
			ScoreBoard board = WorldOfCricketEngine.getInstance().scoreBoard;
			board.reset(WorldOfCricketEngine.getInstance().currentTour);
			// The Canvas subclass records each drawText string instead of drawing it.
			board.paint(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
				@Override
				public void drawText(String text, float x, float y, Paint paint) {
					drawn.add(text);
				}
			}, new Paint());
		}
		// Closing before the assertion leaves the rig closed whether or not the assertion passes.
		game.close();
		assertTrue(drawn.toString(), drawn.contains(StringConstant.TRAIL_BY) && drawn.contains("50"));
	}
}
