/*
 * Drives ScoreChecker.setRunOut against a real engine holding a one-match quick tour, then reads
 * the inning, the batsmen and the bowler to see who is out and what was tallied. setUp fills the
 * shared singletons in order: the storage context, the activity instance, the play mode, then the
 * tour whose generateNextMatch creates the inning that getCurrentInning returns.
 */
package com.garlevel.worldofcricket.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Run-out decisions: index 0 puts out the striker, any other index the non-striker; the wicket,
 * the bowler's tally and the over's "W" are recorded either way.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreCheckerRunOutTest {

	private WorldOfCricketEngine engine;
	private TeamInningStatus inning;
	private final Fielder fielder = new Fielder();

	@Before
	public void setUp() {
		GlobalStorage.getInstance().context = RuntimeEnvironment.getApplication();
		CricketGameActivity.instance = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
		Constants.CURRENT_PLAY_MODE_STATE = 0;
		engine = WorldOfCricketEngine.getInstance();
		// A tour of one match; generateNextMatch below must run before the inning is read, so that
		// it is the inning of the match just generated.
		MatchSeriesTour tour = new MatchSeriesTour(1, 0, 1);
		engine.currentTour = tour;
		tour.generateNextMatch(0, 12, true);
		inning = engine.getCurrentInning();
		fielder.id = 3;
		// An effect already on screen, so the run-out stamp (drawn from the match's clips) waits.
		EffectManager.getInst().plainText = "";
	}

	@Test
	public void runOutAtTheStrikersEndPutsOutTheStriker() {
		PlayingPlayer striker = engine.getStrikeBatsman();
		PlayingPlayer bowler = engine.getCurrentBowler();
		// Index 2 is the slot of lastOver that the assertion below expects to hold -1, the value
		// the over record keeps for the wicket's "W".
		inning.currentRunIndex = 2;

		ScoreChecker.getInst().setRunOut(fielder, 0);

		assertEquals(1, inning.wickets);
		assertTrue(inning.strikeBatsmanOut);
		assertFalse(inning.nonStrikeBatsmanOut);
		assertTrue(striker.IsOut());
		assertEquals(1, striker.wicketType);
		assertEquals(1, bowler.wicketTaken);
		assertEquals(-1, inning.lastOver[2]);
		// A cleared flag means the striker's slot is empty again and waits for the next batsman.
		assertFalse(inning.isStrikeBatsManSet);
	}

	@Test
	public void runOutAtTheOtherEndPutsOutTheNonStriker() {
		PlayingPlayer nonStriker = engine.getNonStrikeBatsman();

		// No currentRunIndex is set here, so this test checks only who is out and which slot is
		// freed, not the over's record.
		ScoreChecker.getInst().setRunOut(fielder, 1);

		assertEquals(1, inning.wickets);
		assertTrue(inning.nonStrikeBatsmanOut);
		assertTrue(nonStriker.IsOut());
		assertFalse(engine.getStrikeBatsman().IsOut());
		assertFalse(inning.isNonStrikeBatsManSet);
	}
}
