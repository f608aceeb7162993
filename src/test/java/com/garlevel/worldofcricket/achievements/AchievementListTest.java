package com.garlevel.worldofcricket.achievements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Achievements are listed by the match's objectives panel (claimable ones first, then the upcoming ones); a player
 * signed in to Play Games has the unlocks submitted and opens Play Games' own list from the panel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class AchievementListTest {

	@Test
	public void theObjectivesListAnUnlockToClaimAndPlayGamesShowsItWhenSignedIn() {
		GameRig rig = new GameRig();
		try {
			ObjectiveMenu menu = ObjectiveMenu.getInstance();
			synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
				WorldOfCricketAchievement.isAchievemnt_CompleteOffline = new boolean[WorldOfCricketAchievement.MAX_ACHIVMENT_COUNT];
				WorldOfCricketAchievement.isAchievemntAcquiry = new boolean[WorldOfCricketAchievement.MAX_ACHIVMENT_COUNT];
				WorldOfCricketAchievement.isClaimed = new boolean[WorldOfCricketAchievement.MAX_ACHIVMENT_COUNT];
				// the objectives panel as the match's loading loads it
				AnimHandler.loadInGameAnimGroup(0);
				menu.load();

				// nothing unlocked: the first upcoming achievement, with its progress
				menu.resetClaim();
				assertEquals(0, menu.achievementIds[0]);
				assertFalse(menu.isObjectiveAchieved[0]);
				assertEquals(WorldOfCricketAchievement.INFO[0], menu.message[0]);

				// the 1999 cup won: its achievement (31) is listed first, to claim for its coins
				WorldOfCricketAchievement.onWC_ChallengeWin(4);
				menu.resetClaim();
				assertEquals(31, menu.achievementIds[0]);
				assertTrue(menu.isObjectiveAchieved[0]);
				assertEquals("Win 1999 World Cup", menu.message[0]);
				assertEquals(WorldOfCricketAchievement.RewardCoins[31], menu.rewards[0]);
				assertEquals(0, menu.achievementIds[1]);
			}

			// not signed in (the stand-in's default): the panel's achievements button opens nothing
			assertFalse(rig.activity.isSignedIn());
			// a check while not connected submits nothing, so the unlock stays pending
			WorldOfCricketAchievement.checkOfflineAchivement();
			assertFalse(WorldOfCricketAchievement.isAchievemntAcquiry[31]);
			pressAchievementsButton(menu);
			assertEquals(null, shadowOf(rig.activity).getNextStartedActivity());

			// the Play Games sign-in that the logo started is answered with an account (the stand-in, set by this test)
			rig.activity.onActivityResult(9001, Activity.RESULT_OK, null);
			assertTrue(rig.activity.isSignedIn());
			// the next start's loading submits the unlocks made offline, each once
			WorldOfCricketAchievement.checkOfflineAchivement();
			assertTrue(WorldOfCricketAchievement.isAchievemntAcquiry[31]);
			assertFalse(WorldOfCricketAchievement.isAchievemntAcquiry[0]);
			pressAchievementsButton(menu);
			Intent list = shadowOf(rig.activity).getNextStartedActivity();
			assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", list.getAction());
		} finally {
			rig.close();
		}
	}

	/** A press on the objectives panel's achievements button (control 12) in engine state 31, as the engine takes it. */
	private static void pressAchievementsButton(ObjectiveMenu menu) {
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			int state = WorldOfCricketEngine.worldOfCricketEngineState;
			Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 1).startAnimation.setIsAnimationOver(true);
			WorldOfCricketEngine.worldOfCricketEngineState = 31;
			try {
				WorldOfCricketEngine.getInstance().pointerPressed(
						(int) ObjectiveMenu.getScaleX(menu.achievementX, Constants.SCREEN_WIDTH) + menu.achievementW / 2,
						(int) ObjectiveMenu.getScaleX(menu.achievementY, Constants.SCREEN_HEIGHT) + menu.achievementH / 2);
			} finally {
				WorldOfCricketEngine.worldOfCricketEngineState = state;
			}
		}
	}
}
