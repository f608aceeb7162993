package com.garlevel.worldofcricket.ui.autoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Auto play from the pause menu of a quick match (user batting, 5 overs), tapped as a player taps it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ShadowBitmapSurfaceView.class })
public class AutoPlayTest {

	private GameRig rig;
	private WorldOfCricketEngine engine;

	@Before
	public void startTheMatch() {
		rig = new GameRig();
		engine = WorldOfCricketEngine.getInstance();
		rig.startQuickMatch(5);
	}

	@After
	public void stopTheGame() {
		rig.close();
	}

	@Test
	public void nextTwoOversSimulatesTwoOversAndCompleteInningEndsTheInning() {
		TeamInningStatus inning = engine.getCurrentInning();
		assertEquals(0, inning.getBallsThrown());

		openAutoPlay();
		rig.tapUntil(autoPlayButton(12), this::simulating);
		// the "simulating" effect, then the over summary
		rig.waitFor(() -> WorldOfCricketEngine.worldOfCricketEngineState == 33, 20000);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			assertEquals(2, inning.overThrown);
			assertEquals(0, inning.currentBallCounter);
		}

		rig.tapUntil(NextBowlerMenu.getInstance().rightButton, () -> WorldOfCricketEngine.worldOfCricketEngineState == 28);
		openAutoPlay();
		rig.tapUntil(autoPlayButton(13), this::simulating);
		// the first-innings result
		rig.waitFor(() -> WorldOfCricketEngine.worldOfCricketEngineState == 40, 20000);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			assertTrue("innings over: " + inning.overThrown + " overs, " + inning.wickets + " wickets",
					inning.overThrown == 5 || inning.wickets == 10);
		}
	}

	/** Pause, then the pause menu's auto play row (control 6). */
	private void openAutoPlay() {
		rig.tapUntil(engine.pauseButton, () -> WorldOfCricketEngine.worldOfCricketEngineState == 29);
		Control row = Util.findControl(MenuHandler.getInstance().pauseMenuContainer, 6);
		rig.tapUntil(row, () -> WorldOfCricketEngine.worldOfCricketEngineState == 43);
	}

	/** A button has been taken: the menu shows its "simulating" effect (still in state 43), or has left. */
	private boolean simulating() {
		return AutoPlayMenu.getInstance().showSimulatedEffect || WorldOfCricketEngine.worldOfCricketEngineState != 43;
	}

	/** "Next two overs" (12) or "Complete inning" (13). */
	private Control autoPlayButton(int id) {
		return Util.findControl(MenuHandler.getInstance().autoplayContainer, id);
	}
}
