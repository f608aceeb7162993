/*
 * Builds a finished test match by hand, with the player batting second and fourth, then calls
 * WinLooseMenu.reset directly under the canvas lock. It compares the static match and win counts
 * taken just before the call with those after it.
 */
package com.garlevel.worldofcricket.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.GameRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The won/lost screen's result (WinLooseMenu.reset) after a match. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class WinLooseMenuTest {

	/** A won test match adds one to the stored match count and one to the win count. */
	@Test
	public void aWonTestMatchIsCountedOnce() {
		GameRig game = new GameRig();
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			TestMatchSeriesTour series = game.startTestMatch(false); // the player bats second and fourth
			WinLooseMenu.getInstance().load();
			Match match = series.getCurrentMatch();
			// The player's 250 + 160 = 410 beats 300 + 100 = 400, and the fourth-innings target of
			// 151 is 400 - 250 + 1.
			match.firstInning.runs = 300;
			match.secondInning.runs = 250;
			match.thirdInning.runs = 100;
			match.fourthInning.target = 151;
			match.fourthInning.runs = 160; // 250 + 160 against 300 + 100
			// Index 3 is the fourth innings, counting from 0, just as index 2 is the third.
			match.currentInningID = 3;
			WorldOfCricketEngine.worldOfCricketEnginePreveousState = 0;
			// The counts are static and can carry matches from earlier tests, so only the change
			// across reset is checked.
			int matches = CricketGameActivity.total_match_count;
			int wins = CricketGameActivity.total_match_win_count;

			WinLooseMenu.getInstance().reset();

			assertTrue(WinLooseMenu.getInstance().isWon);
			assertEquals(matches + 1, CricketGameActivity.total_match_count);
			assertEquals(wins + 1, CricketGameActivity.total_match_win_count);
		}
		game.close();
	}
}
