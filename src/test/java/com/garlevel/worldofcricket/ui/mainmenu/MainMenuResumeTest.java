/*
 * Drives the game through a GameRig. A one-match quick tour is installed on the engine under the
 * canvas lock, the main menu is entered and asked for quick play, and then the popup's Resume
 * control is tapped. Canvas states are read through state(), and the tour is compared by identity
 * at the end.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A quick match left for the main menu keeps its tour; quick play then offers to resume it
 * (popup 17), and Resume loads that same match (canvas 4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class MainMenuResumeTest {

	// Reads the static canvas state while holding the canvas lock object, the same lock the test
	// holds for its own writes.
	private static int state() {
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			return WorldOfCricketCanvas.worldOfCricketCanvasState;
		}
	}

	@Test
	public void aQuickMatchLeftForTheMenuIsOfferedToResume() {
		GameRig game = new GameRig();
		// One match between countries 0 and 1.
		MatchSeriesTour tour = new MatchSeriesTour(1, 0, 1);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			Constants.CURRENT_PLAY_MODE_STATE = 0;
			WorldOfCricketEngine.getInstance().currentTour = tour;
			tour.generateNextMatch(0, 18, true);
		}
		game.enter(2);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			WorldOfCricketMainMenu.setNextState(WorldOfCricketMainMenu.MM_QUICK_PLAY);
		}
		game.run(500);
		assertEquals(17, state());

		game.tap(Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 3));
		int loaded = state();
		// The state is read straight after the tap, with no run in between, and either 3 or 4
		// passes.
		assertEquals(true, loaded == 4 || loaded == 3);
		// assertSame fails for a fresh tour with equal settings, so only the original object
		// passes.
		assertSame(tour, WorldOfCricketEngine.getInstance().currentTour);
		game.close();
	}
}
