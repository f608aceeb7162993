/*
 * Builds a three-match series directly on the engine and records results with OnComplete, as the
 * result screen would. It then enters the series screen through GameRig to read the control for
 * each match. A second entry after the last result checks the move to the victory screen and its
 * winner fields.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A three-match series: the series screen (canvas 19) shows each result; the last one leads to the victory screen (20). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class MatchSeriesScoreTest {

	@Test
	public void theSeriesScreenKeepsTheScoreAndTheWinnerTakesTheSeries() {
		GameRig game = new GameRig();
		Constants.CURRENT_PLAY_MODE_STATE = 0;
		int user = 0, opponent = 2;
		// The arguments are the match count, the user's country and the opponent's country.
		MatchSeriesTour series = new MatchSeriesTour(3, user, opponent);
		WorldOfCricketEngine.getInstance().currentTour = series;
		series.generateNextMatch(0, 12, true);
		series.OnComplete(true); // the result screen's record of a won match

		game.enter(19);
		// Control 5 holds one MatchSeriesMatchCustomControl per match, in series order.
		Container matches = (Container) Util.findControl(MenuHandler.getInstance().matchSeriesMenuContainer, 5);
		MatchSeriesMatchCustomControl first = (MatchSeriesMatchCustomControl) matches.getChild(0);
		MatchSeriesMatchCustomControl second = (MatchSeriesMatchCustomControl) matches.getChild(1);
		MatchSeriesMatchCustomControl third = (MatchSeriesMatchCustomControl) matches.getChild(2);
		assertTrue(first.isPlayed);
		assertEquals(user, first.wonCountryId);
		// The second match, next to play, is open, while the third stays locked.
		assertFalse(second.isPlayed);
		assertFalse(second.isLocked);
		assertTrue(third.isLocked);

		// A loss and then a win complete the series 2-1 to the user.
		series.OnComplete(false);
		series.OnComplete(true);
		series.generateNextMatch(0, 12, true);
		game.enter(19);
		// With all three results in, entering canvas 19 ends on canvas 20.
		assertEquals(20, WorldOfCricketCanvas.worldOfCricketCanvasState);
		assertTrue(MatchSeriesVictoryMenu.getInstance().isUserWon);
		assertEquals(user, MatchSeriesVictoryMenu.getInstance().wonCountryId);
		game.close();
	}
}
