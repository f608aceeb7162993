/*
 * Checks the resume popup for a saved tournament, driven through GameRig. saveAPlayedMatch builds
 * the save directly from static game state: it resets the cup, takes fixture 0's country as the
 * user's, records a win on the generated match, marks that match finished and saves. It then
 * clears currentTour, so the menu has only the saved data to go on. pickCup taps the cup on the
 * selection screen and expects the popup. The test picks continue (popup control 3) first, then
 * picks the cup again and chooses new (control 4).
 */
package com.garlevel.worldofcricket.ui.challengemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A saved tournament: picking its cup again opens the resume popup (canvas 17); continue goes back to its hub (15)
 * with the results kept; new starts the cup over at the country choice (7).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class TournamentResumeTest {
	// The same id is used when saving and when finding the cup's control among the selection
	// screen's children.
	private static final int ASIA_CUP = 3;

	/** Plays the cup's first fixture for the country of fixture 0 and saves, as the result screen does. */
	private static int saveAPlayedMatch() {
		Constants.CURRENT_PLAY_MODE_STATE = 1;
		Constants.CURRENT_TOURNAMENT_STATE = ASIA_CUP;
		TournamentDiseigner.loadTournaments();
		// Resetting after loading gives a cup with no played fixtures, so fixture 0 starts
		// unplayed and only the saved win can mark it played.
		TournamentDiseigner.resetTournament();
		Tournament cup = TournamentDiseigner.getCurrentTournament();
		MatchSchedule first = (MatchSchedule) cup.match_Sedule.get(0);
		cup.userCountryId = first.userTeamId;
		cup.isCountrySelected = true;
		// The cup is made the engine's tour for the generated match and the win, and only for the
		// length of the save.
		WorldOfCricketEngine.getInstance().currentTour = cup;
		cup.generateNextMatch(0, 30, true);
		Constants.USER_COUNTRY_ID = first.userTeamId;
		Constants.OPP_COUNTRY_ID = first.opponentTeamID;
		cup.onWin(2, 0);
		cup.getCurrentMatch().matchStatus = 2;
		Constants.saveGameNormally();
		// With the tour cleared, the later assertSame passes only if continue restores the tour
		// from the menu's side.
		WorldOfCricketEngine.getInstance().currentTour = null;
		return first.userTeamId;
	}

	private static void pickCup(GameRig game) {
		game.enter(18);
		Container cups = (Container) Util.findControl(MenuHandler.getInstance().tournamentSelectionContainer, 8);
		// Each child is checked by its tournamentId rather than its position in the container.
		for (int i = 0; i < cups.getSize(); i++) {
			TournamentCupCustomControl cup = (TournamentCupCustomControl) cups.getChild(i);
			if (cup.tournamentId == ASIA_CUP) {
				game.tap(cup, 0.1f);
			}
		}
		// The popup opens only after the game runs, so 300 ms are run before checking for canvas
		// 17.
		game.run(300);
		assertEquals(17, WorldOfCricketCanvas.worldOfCricketCanvasState);
	}

	@Test
	public void continueResumesTheSavedTournamentAndNewStartsItOver() {
		GameRig game = new GameRig();
		int user = saveAPlayedMatch();
		pickCup(game);

		game.tap(Util.findControl(MenuHandler.getInstance().confirmationPopup, 3));

		// Continue leads to the hub with the same Tournament object as the engine's tour, the
		// saved country and fixture 0 still played.
		assertEquals(15, WorldOfCricketCanvas.worldOfCricketCanvasState);
		Tournament cup = TournamentDiseigner.getCurrentTournament();
		assertSame(cup, WorldOfCricketEngine.getInstance().currentTour);
		assertEquals(user, cup.userCountryId);
		assertTrue(((MatchSchedule) cup.match_Sedule.get(0)).isplayed);

		// back to the cups, the same cup again: the popup again, and new this time
		pickCup(game);
		game.tap(Util.findControl(MenuHandler.getInstance().confirmationPopup, 4));

		// New discards the saved progress: the country choice opens, no country is selected, and
		// fixture 0 is unplayed again.
		assertEquals(7, WorldOfCricketCanvas.worldOfCricketCanvasState);
		cup = TournamentDiseigner.getCurrentTournament();
		assertFalse(cup.isCountrySelected);
		assertFalse(((MatchSchedule) cup.match_Sedule.get(0)).isplayed);
		game.close();
	}
}
