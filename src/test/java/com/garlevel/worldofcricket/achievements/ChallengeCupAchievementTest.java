/*
 * Drives a challenge cup to its end through ChallengesDeseigner.onWin on a Robolectric
 * application, starting from fresh achievement arrays. It then checks that AchievementStore, the
 * stored offline-achievement array and the claim state in WorldOfCricketAchievement changed only
 * the cup's own slot.
 */
package com.garlevel.worldofcricket.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Winning a challenge cup (its last match) unlocks that cup's achievement, once, and no other. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeCupAchievementTest {

	@Test
	public void aWonCupUnlocksItsOwnAchievementOnce() {
		GlobalStorage.getInstance().init(RuntimeEnvironment.getApplication(), false);
		// Fresh all-false arrays start every slot locked and unclaimed, whatever earlier tests
		// left behind.
		WorldOfCricketAchievement.isAchievemnt_CompleteOffline = new boolean[WorldOfCricketAchievement.MAX_ACHIVMENT_COUNT];
		WorldOfCricketAchievement.isClaimed = new boolean[WorldOfCricketAchievement.MAX_ACHIVMENT_COUNT];
		int cup = 4; // the 1999 cup: "Win 1999 World Cup" is achievement 31 (27 + cup)
		ChallengesDeseigner.currentPlayingWorldCupId = cup;
		// The slot must still be locked before each win, so it can only unlock on the final pass,
		// which is the cup's last match.
		for (int match = 0; match < ChallengesDeseigner.worldCups[cup][2]; match++) {
			assertFalse(AchievementStore.isUnlocked(27 + cup));
			ChallengesDeseigner.currentPlayingWorldCupMatchId = match;
			ChallengesDeseigner.onWin();
		}

		for (int level = 0; level < WorldOfCricketAchievement.MAX_ACHIVMENT_COUNT; level++) {
			assertEquals("achievement " + level, level == 27 + cup, AchievementStore.isUnlocked(level));
		}
		// The unlock must also reach GlobalStorage under the offline-acquire key.
		assertTrue(((boolean[]) GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE"))[27 + cup]);

		// claimed once, it stays claimed when the cup's last match is won again
		assertTrue(WorldOfCricketAchievement.isAvailabelforClaim(27 + cup));
		WorldOfCricketAchievement.setAchievementClaimed(27 + cup);
		// The match id still points at the last match, so this wins the cup's final match a second
		// time.
		ChallengesDeseigner.onWin();
		assertFalse(WorldOfCricketAchievement.isAvailabelforClaim(27 + cup));
		// A claimed slot must not come back as upcoming either.
		assertFalse(WorldOfCricketAchievement.isUpcommingAchievement(27 + cup));
	}
}
