/*
 * Builds a match series by hand and plays part of a match through the inning and bowler objects.
 * It then saves slot 0, writes the record and loads slot 0 again through the static loader. Each
 * assertion compares the reloaded inning with a value set before the save.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A match left part-way is saved the way SaveService stores it and reloads with its score and
 * its players.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldOfCricketEngineSaveTest {

	@Test
	public void aSavedMatchReloadsWithItsScoreAndPlayers() {
		// Storage needs the application context before anything is saved.
		GlobalStorage.getInstance().context = RuntimeEnvironment.getApplication();
		// get() without setup() only constructs the activity; none of its lifecycle callbacks run.
		CricketGameActivity.instance = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
		Constants.CURRENT_PLAY_MODE_STATE = 0;
		WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
		MatchSeriesTour tour = new MatchSeriesTour(3, 0, 1);
		engine.currentTour = tour;
		tour.generateNextMatch(0, 12, true);
		TeamInningStatus inning = engine.getCurrentInning();
		// This single counted ball is why getCurrentBallCounter must read 1 after the reload.
		inning.ballThrown(false, false);
		inning.addRuns(4);
		inning.wickets = 1;
		String striker = engine.getStrikeBatsman().name;
		PlayingPlayer bowler = engine.getCurrentBowler();
		bowler.ballerObject.leftHanded = true;
		engine.isRun = false;
		// Six balls are added while isRun is false, and the reloaded bowler must show one maiden
		// over.
		for (int i = 0; i < 6; i++) {
			bowler.addBallsThrown();
		}
		((PlayingPlayer) inning.batsman.get(0)).setWicketStatus(2, 0, bowler.name);
		// The reloaded first batsman's fielder name must equal the name of the third player in
		// inning.bowlers.
		String fielder = ((PlayingPlayer) inning.bowlers.get(2)).name;

		engine.saveCurrentTournamentData(0);
		// The save is followed by updateRecord with Constants.name1 and data1, and only then does
		// the load read it back.
		Util.updateRecord(Constants.name1, Constants.data1);
		Tour reloaded = WorldOfCricketEngine.loadTournamentData(0);

		assertNotNull(reloaded);
		TeamInningStatus again = reloaded.getCurrentMatch().getCurrentInning();
		assertEquals(4, again.runs);
		assertEquals(1, again.wickets);
		assertEquals(1, again.getCurrentBallCounter());
		assertEquals(inning.batsman.size(), again.batsman.size());
		// Entries must reload as PlayingPlayer, not merely match in count.
		assertTrue(again.batsman.get(0) instanceof PlayingPlayer);
		assertEquals(striker, again.getCurrentStrikeBatsman().name);
		PlayingPlayer bowlerAgain = again.getCurrentBaller();
		assertEquals(1, bowlerAgain.getMaidan_over());
		assertTrue(bowlerAgain.ballerObject.leftHanded);
		assertEquals(fielder, ((PlayingPlayer) again.batsman.get(0)).wicketTakenFielderName);
	}
}
