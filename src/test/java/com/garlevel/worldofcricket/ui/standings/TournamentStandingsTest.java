/*
 * Sets world cup mode through its two static mode values and checks the tournament's first 42
 * fixtures for repeated pairs. It then records a win on fixture 0 through onWin, enters the
 * standings screen, and reads pool A's first row and the losing team's record.
 */
package com.garlevel.worldofcricket.ui.standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The world cup: its league schedule, and a recorded result in the fixtures and on the standings screen (canvas 16). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class TournamentStandingsTest {

	@Test
	public void aWonMatchIsRecordedInTheScheduleAndTopsTheStandings() {
		GameRig game = new GameRig();
		Constants.CURRENT_PLAY_MODE_STATE = 1;
		Constants.CURRENT_TOURNAMENT_STATE = 0;
		Tournament cup = TournamentDiseigner.getCurrentTournament();

		// 42 league fixtures: in each pool of 7, every pair of teams meets exactly once
		Set<String> pairs = new HashSet<>();
		// Each pair is keyed with the smaller id first, so 3 v 5 and 5 v 3 both give "3-5", and a
		// repeat makes add return false.
		for (int i = 0; i < 42; i++) {
			MatchSchedule m = (MatchSchedule) cup.match_Sedule.get(i);
			assertTrue("fixture " + i + " repeats a pair",
					pairs.add(Math.min(m.userTeamId, m.opponentTeamID) + "-" + Math.max(m.userTeamId, m.opponentTeamID)));
		}
		// 21 pairs in each pool of 7, across two pools, give 42 distinct keys.
		assertEquals(42, pairs.size());

		// the player's country plays fixture 0; its result is recorded as the game's result screen does
		int user = ((MatchSchedule) cup.match_Sedule.get(0)).userTeamId;
		int opponent = ((MatchSchedule) cup.match_Sedule.get(0)).opponentTeamID;
		cup.userCountryId = user;
		WorldOfCricketEngine.getInstance().currentTour = cup;
		// The match is generated with the cup set as the engine's tour, and index 0 confirms it is
		// fixture 0.
		cup.generateNextMatch(0, 30, true);
		assertEquals(0, cup.currentMatchIndex);
		Constants.USER_COUNTRY_ID = user;
		Constants.OPP_COUNTRY_ID = opponent;
		// The standings checks below expect 2 points for the winner and 0 for the loser.
		cup.onWin(2, 0);
		MatchSchedule played = (MatchSchedule) cup.match_Sedule.get(0);
		assertTrue(played.isplayed);
		assertEquals(user, played.WonTeamID);
		assertEquals(opponent, played.LossTeamID);

		game.enter(16);
		// Control 20 is pool A's list, and its first child is the top row.
		Container poolA = (Container) Util.findControl(MenuHandler.getInstance().standingMenuContainer, 20);
		StandingsMenuCustomCtrl top = (StandingsMenuCustomCtrl) poolA.getChild(0);
		assertEquals(PlayerManager.getCountryName(user), top.countryName);
		assertEquals(1, top.totalMatch);
		assertEquals(1, top.winMatch);
		assertEquals(2, top.totalPoints);
		// getPool_A_Team_Index maps the opponent's country id to its position in pool_A_Teams.
		Team loser = (Team) cup.pool_A_Teams.get(cup.getPool_A_Team_Index(opponent));
		assertEquals(1, loser.matchesPlayed);
		assertEquals(0, loser.points);
		game.close();
	}
}
