package com.garlevel.worldofcricket.ui.tossmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.play.Play;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenuCustomControl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Quick play from the main menu: quick play, Next on team selection (9) and match settings (6),
 * the coin swiped on the toss (10), then the won toss's Bat (11) or the lost toss's Play (12)
 * starts the match loading (canvas 4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class QuickPlayTest {

	private static int state() {
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			return WorldOfCricketCanvas.worldOfCricketCanvasState;
		}
	}

	/** Runs the game until the canvas is in one of the states (or the time is up); answers the state. */
	private static int waitFor(GameRig game, int ms, int... states) {
		for (int t = 0; t < ms; t += 16) {
			int now = state();
			for (int s : states) {
				if (now == s) {
					return now;
				}
			}
			game.run(16);
		}
		return state();
	}

	/** A press on a Button (the screens' Next), released in place, tapped again until the screen leaves. */
	private static void next(GameRig game, SurfaceView view, Button button, int from) {
		int x = button.buttonX + button.buttonW / 2, y = button.buttonY + button.buttonH / 2;
		for (int i = 0; i < 10 && state() == from; i++) {
			Play.touch(view, x, y, x, y);
			game.run(300);
		}
	}

	/** From the main menu through team selection and match settings to the toss. */
	private static SurfaceView walkToTheToss(GameRig game) {
		SurfaceView view = Play.findSurfaceView(game.activity.getWindow().getDecorView());
		for (int i = 0; i < 20 && state() != 2; i++) {
			if (state() == 1) {
				game.tap(Util.findControl(MenuHandler.getInstance().languageMenuContainer, 17));
			} else {
				game.enter(2);
			}
		}
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			// no upsell panel over the menu (it takes every touch while it shows); no gameplay loaded yet
			Constants.ONE_TIME = true;
			WorldOfCricketCanvas.IsReloadingGameplay = false;
		}
		Container menu = WorldOfCricketMainMenu.getInstance().container;
		for (int i = 0; i < menu.getSize(); i++) {
			Control child = menu.getChild(i);
			if (child instanceof WorldOfCricketMainMenuCustomControl
					&& ((WorldOfCricketMainMenuCustomControl) child).identifier == 230) {
				game.tap(child);
			}
		}
		// a match left for the menu is offered to resume (17); New drops it for the team selection
		if (waitFor(game, 15000, 9, 17) == 17) {
			game.tap(Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 4));
		}
		assertEquals(9, waitFor(game, 15000, 9));
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			assertEquals(0, Constants.CURRENT_PLAY_MODE_STATE);
		}
		next(game, view, TeamSelection.getInstance().rightButton, 9);
		assertEquals(6, waitFor(game, 10000, 6));
		next(game, view, MatchSettingMenu.getInstance().rightButton, 6);
		assertEquals(10, waitFor(game, 10000, 10));
		return view;
	}

	/** Match loading (4), or already past it in the match (3), which only loading leads to. */
	private static void assertMatchLoading(GameRig game) {
		int loading = waitFor(game, 10000, 4, 3);
		assertTrue("match loading, not " + loading, loading == 4 || loading == 3);
	}

	@Test
	public void aWonOrLostTossLoadsTheMatch() {
		GameRig game = new GameRig();
		SurfaceView view = walkToTheToss(game);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			// the first tosses are always won (TossMenuCustomControl), as for a new player
			Constants.tossCount = 0;
			Constants.IS_USER_BATTING = false;
		}
		// the coin swiped up: won, Bat
		Play.touch(view, 400, 400, 400, 100);
		assertEquals(11, waitFor(game, 15000, 11, 12));
		game.tap(Util.findControl(MenuHandler.getInstance().wonTossMenuContainer, 5));
		assertMatchLoading(game);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			assertTrue(Constants.IS_USER_BATTING);
			assertEquals(MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(
					MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex) * 6, Constants.TOTAL_BALLS);
		}

		// the match loaded, then home (as the result screen's Home: 5 reloads the menus, then 2), and again
		assertEquals(3, waitFor(game, 20000, 3));
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
		}
		assertEquals(2, waitFor(game, 10000, 2));
		walkToTheToss(game);
		// the coin's losing side (a chance once three tosses were played) opens the lost toss: Play
		game.enter(12);
		game.tap(Util.findControl(MenuHandler.getInstance().lossTossMenuContainer, 5));
		assertMatchLoading(game);
		game.close();
	}
}
