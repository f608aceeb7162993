package com.garlevel.worldofcricket.ui.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The main menu (canvas 2): each mode button, tapped, plays its selection and opens the screen
 * WorldOfCricketMainMenu.setNextState sends it to, in its play mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class MainMenuButtonsTest {

	/** The canvas state and play mode, read under the game thread's lock. */
	private static int[] stateAndMode() {
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			return new int[] { WorldOfCricketCanvas.worldOfCricketCanvasState, Constants.CURRENT_PLAY_MODE_STATE };
		}
	}

	/** The main menu as a returning player sees it: a first run's language menu is left by its next button. */
	private static void toMainMenu(GameRig game) {
		for (int i = 0; i < 20 && stateAndMode()[0] != 2; i++) {
			if (stateAndMode()[0] == 1) {
				game.tap(Util.findControl(MenuHandler.getInstance().languageMenuContainer, 17));
			} else {
				game.enter(2);
			}
		}
		assertEquals(2, stateAndMode()[0]);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			// no upsell panel over the menu (it takes every touch while it shows): today's is closed
			Constants.ONE_TIME = true;
		}
	}

	private static Control button(int identifier) {
		Container menu = WorldOfCricketMainMenu.getInstance().container;
		for (int i = 0; i < menu.getSize(); i++) {
			Control child = menu.getChild(i);
			if (child instanceof WorldOfCricketMainMenuCustomControl
					&& ((WorldOfCricketMainMenuCustomControl) child).identifier == identifier) {
				return child;
			}
		}
		return null;
	}

	@Test
	public void eachModeButtonOpensItsScreen() {
		GameRig game = new GameRig();
		// button identifier, canvas state it opens, play mode it sets (-1: left as it was)
		int[][] cases = {
				{ 230, 9, 0 }, // quick play: team selection
				{ 231, 18, 1 }, // tournaments: the cups
				{ 232, 13, 2 }, // challenges: the challenge cups
				{ 241, 9, 3 }, // test match: team selection in test-match mode
				{ 233, 24, -1 }, // team: the all-team upgrade list
				{ 234, 26, 0 }, // multiplayer: the online lobby
		};
		for (int[] c : cases) {
			// back on the main menu, as each screen's way back leads there
			toMainMenu(game);
			synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
				// a mode no button sets, so each button's own setting shows
				Constants.CURRENT_PLAY_MODE_STATE = 7;
			}
			Control button = button(c[0]);
			assertNotNull("button " + c[0], button);
			game.tap(button);
			// the screen opens when the button's selection animation is over
			for (int ms = 0; ms < 15000 && stateAndMode()[0] == 2; ms += 100) {
				game.run(100);
			}
			int[] now = stateAndMode();
			assertEquals("button " + c[0] + " opens", c[1], now[0]);
			assertEquals("button " + c[0] + " play mode", c[2] == -1 ? 7 : c[2], now[1]);
		}
		game.close();
	}
}
