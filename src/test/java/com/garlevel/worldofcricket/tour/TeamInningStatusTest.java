/*
 * Builds a fresh engine state before each test (storage context, activity, quick play mode,
 * cleared over flags, a one-match tour), then calls TeamInningStatus and engine methods directly
 * and checks the counters and end-of-innings flags. The engine is a singleton, so setUp resets
 * isAllOverCompleted and isOverCompleted, which an earlier test may have left set.
 */
package com.garlevel.worldofcricket.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules beneath a match: ball and over counting, runs, and when an innings or a match ends.
 * A two-over quick match (12 balls), user batting first, as the engine sets one up.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamInningStatusTest {

	private WorldOfCricketEngine engine;
	private Match match;
	private TeamInningStatus inning;

	@Before
	public void setUp() {
		GlobalStorage.getInstance().context = RuntimeEnvironment.getApplication();
		CricketGameActivity.instance = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
		Constants.CURRENT_PLAY_MODE_STATE = 0;
		engine = WorldOfCricketEngine.getInstance();
		engine.isAllOverCompleted = false;
		engine.isOverCompleted = false;
		MatchSeriesTour tour = new MatchSeriesTour(1, 0, 1);
		engine.currentTour = tour;
		// 12 is the innings length in balls, so the twelfth legal ball ends the innings in the
		// tests below.
		tour.generateNextMatch(0, 12, true);
		match = engine.getCurrentMatch();
		inning = engine.getCurrentInning();
	}

	/**
	 * Both ballThrown flags false make each call a legal delivery that advances the ball counter.
	 */
	private void bowlLegal(int balls) {
		for (int i = 0; i < balls; i++) {
			inning.ballThrown(false, false);
		}
	}

	@Test
	public void widesAndNoBallsAddARunButNoBall() {
		PlayingPlayer bowler = inning.getCurrentBaller();
		// The first flag marks a wide, the second a no-ball; each adds one run to the inning and
		// to the bowler, and getWideBallCounter counts both, 2 here.
		inning.ballThrown(true, false);
		inning.ballThrown(false, true);

		assertEquals(2, inning.runs);
		assertEquals(2, inning.getWideBallCounter());
		assertEquals(0, inning.getCurrentBallCounter());
		assertEquals(2, bowler.runsGiven);
		assertEquals(0, bowler.ballsThrown);
	}

	@Test
	public void sixLegalBallsCloseTheOverAndSwapEnds() {
		bowlLegal(5);
		assertEquals(5, inning.getCurrentBallCounter());
		assertEquals(0, inning.overThrown);
		// A wide on what would be the sixth ball leaves the counter at 5, so the over still needs
		// one legal ball.
		inning.ballThrown(true, false);
		assertEquals(5, inning.getCurrentBallCounter());

		inning.ballThrown(false, false);

		// The sixth legal ball wraps the counter from 5 to 0 and raises overThrown from 0 to 1.
		assertEquals(0, inning.getCurrentBallCounter());
		assertEquals(1, inning.overThrown);
		assertTrue(inning.swapBatsmans);
		assertTrue(inning.setAiNewBowler);
		assertFalse(engine.isAllOverCompleted);
	}

	@Test
	public void inningsEndsAfterItsOversButTheMatchGoesOn() {
		bowlLegal(11);
		assertFalse(engine.isInningOver());

		// Ball 12 of 12 completes both overs, which sets isAllOverCompleted.
		inning.ballThrown(false, false);

		assertTrue(engine.isAllOverCompleted);
		assertTrue(engine.isInningOver());
		// With the flag cleared, ten wickets alone still end the innings; in the first innings
		// that does not end the match.
		engine.isAllOverCompleted = false;
		inning.wickets = 10;
		assertTrue(engine.isInningOver());
		assertFalse(engine.isMatchOver());
	}

	@Test
	public void runsCountBoundariesSeparately() {
		inning.addRuns(4);
		inning.addRuns(6);
		inning.addRuns(1);

		assertEquals(11, inning.runs);
		assertEquals(1, inning.totalFour);
		assertEquals(1, inning.totalSix);
	}

	@Test
	public void chaseEndsWhenTheTargetIsReachedOrTenWicketsFall() {
		match.isSecondInning = true;
		TeamInningStatus chase = engine.getCurrentInning();
		// With target 30 and 29 runs, one more run makes 30, and the chase counts as won at
		// equality: isRunHigherThenTarget is true at 30.
		chase.target = 30;
		chase.runs = 29;
		assertFalse(engine.isMatchOver());
		assertFalse(chase.isRunHigherThenTarget());

		chase.addRuns(1);
		assertTrue(engine.isMatchOver());
		assertTrue(chase.isRunHigherThenTarget());

		// Runs drop below the target so that only the ten wickets end the chase.
		chase.runs = 0;
		chase.wickets = 10;
		assertTrue(engine.isMatchOver());
	}

	@Test
	public void aWicketOffTheOversLastBallFreesTheAiBatsmansSlot() {
		match.isSecondInning = true; // the AI chases, the user bowls
		TeamInningStatus chase = engine.getCurrentInning();
		// Both slots start filled so the test can see which one the wicket frees.
		chase.isStrikeBatsManSet = true;
		chase.isNonStrikeBatsManSet = true;
		for (int i = 0; i < 5; i++) {
			chase.ballThrown(false, false);
		}
		chase.strikeBatsmanOut = true; // caught off the sixth ball

		chase.ballThrown(false, false);
		// After the over's closing ball, applyInningMech acts on the strikeBatsmanOut flag set
		// before it: isLostWicket turns on and the striker's slot empties while the non-striker's
		// stays filled.
		chase.applyInningMech();

		assertTrue(engine.isLostWicket);
		assertFalse(chase.isStrikeBatsManSet); // the out popup and the next batsman fill this slot
		assertTrue(chase.isNonStrikeBatsManSet);
	}
}
