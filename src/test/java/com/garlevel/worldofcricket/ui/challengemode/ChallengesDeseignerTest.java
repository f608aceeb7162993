/*
 * Tests the challenge cup progression held in ChallengesDeseigner's static arrays. setUp resets
 * every cup so only its first match is unlocked and nothing is played or won. Each test then sets
 * the current cup and match ids before calling onWin, and the assertions expect that call to
 * unlock the next match, count the win and mark the cup won after its last match. The reload test
 * overwrites the in-memory state after a win, so its assertions pass only if the win was stored
 * and loadRms reads it back.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Challenge cups: a won challenge opens the next one; winning the last one wins the cup; progress is saved. */
@RunWith(RobolectricTestRunner.class)
public class ChallengesDeseignerTest {

	@Before
	public void setUp() {
		// Storage is initialised against the Robolectric application first, so onWin and loadRms
		// have a store to write to and read from.
		GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), false);
		// Fresh arrays sized by worldCups, because these static fields would otherwise carry wins
		// and counts over from earlier tests.
		ChallengesDeseigner.isWonWorldCup = new boolean[ChallengesDeseigner.worldCups.length];
		ChallengesDeseigner.worldCupsCurrentMatchCount = new int[ChallengesDeseigner.worldCups.length];
		for (int cup = 0; cup < ChallengesDeseigner.worldCups.length; cup++) {
			// worldCups[cup][2] serves as the cup's match count; only match 0 stays unlocked, so a
			// 5-match cup starts with matches 1 to 4 locked.
			for (int match = 0; match < ChallengesDeseigner.worldCups[cup][2]; match++) {
				ChallengesDeseigner.isLockedWorldCupsMatches[cup][match] = match > 0;
				ChallengesDeseigner.isPlayedWorldCupsMatches[cup][match] = false;
			}
		}
	}

	@Test
	public void aWonChallengeUnlocksTheNextAndTheLastWinsTheCup() {
		int cup = 9;
		int matches = ChallengesDeseigner.worldCups[cup][2];
		ChallengesDeseigner.currentPlayingWorldCupId = cup;
		ChallengesDeseigner.currentPlayingWorldCupMatchId = 0;
		assertTrue(ChallengesDeseigner.isLockedWorldCupsMatches[cup][1]);

		ChallengesDeseigner.onWin();

		assertFalse(ChallengesDeseigner.isLockedWorldCupsMatches[cup][1]);
		assertTrue(ChallengesDeseigner.isLockedWorldCupsMatches[cup][2]);
		assertEquals(1, ChallengesDeseigner.worldCupsCurrentMatchCount[cup]);
		assertFalse(ChallengesDeseigner.isWonWorldCup[cup]);

		// Winning the remaining matches in order takes the count from 1 to the full number, one
		// per win.
		for (int match = 1; match < matches; match++) {
			ChallengesDeseigner.currentPlayingWorldCupMatchId = match;
			ChallengesDeseigner.onWin();
		}
		assertTrue(ChallengesDeseigner.isWonWorldCup[cup]);
		assertEquals(matches, ChallengesDeseigner.worldCupsCurrentMatchCount[cup]);
	}

	@Test
	public void progressSurvivesAReload() {
		ChallengesDeseigner.currentPlayingWorldCupId = 3;
		ChallengesDeseigner.currentPlayingWorldCupMatchId = 0;
		ChallengesDeseigner.onWin();

		// Undo the win's effect in memory, so only loadRms can bring back the unlocked match and
		// the count of 1.
		ChallengesDeseigner.isLockedWorldCupsMatches[3][1] = true;
		ChallengesDeseigner.worldCupsCurrentMatchCount = new int[ChallengesDeseigner.worldCups.length];
		ChallengesDeseigner.loadRms();

		assertFalse(ChallengesDeseigner.isLockedWorldCupsMatches[3][1]);
		assertEquals(1, ChallengesDeseigner.worldCupsCurrentMatchCount[3]);
	}
}
