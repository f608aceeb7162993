package com.garlevel.worldofcricket.ui.challengemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A challenge picked from its cup is a chase: whatever side the last match's toss left, the player bats the one
 * inning that carries the challenge's target, and the match opens on the objectives (engine 31), not on the
 * bowler choice (39) that a challenge cannot leave.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class ChallengeStartTest {

	@Test
	public void aChallengeIsPlayedBattingToItsTarget() {
		GameRig game = new GameRig();
		Object lock = WorldOfCricketCanvas.getInstance().lckObject;
		synchronized (lock) {
			Constants.IS_USER_BATTING = false; // the last quick match's toss put the player in to bowl
			WorldOfCricketMainMenu.setNextState(WorldOfCricketMainMenu.MM_CHALLENGES);
		}
		game.run(300);
		game.tap(((Container) Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 8)).getChild(0));
		assertEquals(14, WorldOfCricketCanvas.worldOfCricketCanvasState);
		ChallengeMenuMatchCustomControl card = (ChallengeMenuMatchCustomControl) ((Container) Util
				.findControl(MenuHandler.getInstance().challengesMenuSubModeContainer, 8)).getChild(0);
		game.tap(card);

		for (int ms = 0; ms < 30000 && WorldOfCricketEngine.worldOfCricketEngineState != 31
				&& WorldOfCricketEngine.worldOfCricketEngineState != 39; ms += 200) {
			game.run(200);
		}
		synchronized (lock) {
			assertEquals(31, WorldOfCricketEngine.worldOfCricketEngineState);
			TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentInning();
			assertTrue(inning.isBatting);
			assertEquals(card.targetRuns, inning.target);
			assertEquals(inning, WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning());
		}
		game.close();
	}
}
