package com.garlevel.worldofcricket.ui.tournamentWin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.garlevel.worldofcricket.ui.popup.ConfirmationButton;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Asia Cup played to its end: the won final, recorded as the result screen records it, turns the hub (canvas 15)
 * into the tournament won screen (25), whose claim pays the cup's 500 coins and leads back to the hub.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class TournamentWonScreenTest {
	private static final int ASIA_CUP = 3;

	private static void waitFor(GameRig game, BooleanSupplier done, String what) {
		for (int ms = 0; !done.getAsBoolean(); ms += 100) {
			if (ms > 30000) throw new AssertionError("no " + what + " after 30 s");
			game.run(100);
		}
	}

	@Test
	public void theWonFinalOpensTheCupWonScreenWhoseClaimPaysItsCoins() {
		GameRig game = new GameRig();
		Object lock = WorldOfCricketCanvas.getInstance().lckObject;
		int user;
		synchronized (lock) {
			Constants.CURRENT_PLAY_MODE_STATE = 1;
			Constants.CURRENT_TOURNAMENT_STATE = ASIA_CUP;
			ConfirmationButton.restoreTournament(); // the resume popup's "new": a fresh cup, the country choice next
			Tournament cup = TournamentDiseigner.getCurrentTournament();
			user = ((MatchSchedule) cup.match_Sedule.get(0)).userTeamId;
			cup.userCountryId = user;
			cup.isCountrySelected = true;
			Constants.USER_COUNTRY_ID = user;
			WorldOfCricketEngine.getInstance().currentTour = cup;
			// the player's four league matches, then the final (added once the league is over), each won and
			// recorded as the result screen records it
			for (int match = 0; match < 5; match++) {
				cup.generateNextMatch(0, 12, true);
				Constants.OPP_COUNTRY_ID = cup.getCurrentMatch().opponentTeam;
				cup.onWin(4, 0);
				cup.getCurrentMatch().matchStatus = 2;
			}
			assertEquals(10, cup.currentMatchIndex);
			assertTrue(cup.isComplete());
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(15); // the result screen's Next: back to the hub
		}
		game.run(300);
		assertEquals(25, WorldOfCricketCanvas.worldOfCricketCanvasState);
		TournamentWinLooseMenu screen = TournamentWinLooseMenu.getInstance();
		assertTrue(screen.isWon);
		assertEquals(user, screen.wonCountryId);

		waitFor(game, () -> screen.isAllStartAnimOver, "claim button");
		int coins = Wallet.getInstance().totalCoins;
		game.tap(Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 6));
		waitFor(game, () -> WorldOfCricketCanvas.worldOfCricketCanvasState == 15, "return to the hub");
		assertEquals(coins + 500, Wallet.getInstance().totalCoins);
		game.close();
	}
}
