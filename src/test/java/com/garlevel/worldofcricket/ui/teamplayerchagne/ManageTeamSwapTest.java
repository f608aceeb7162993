package com.garlevel.worldofcricket.ui.teamplayerchagne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Manage team (canvas 54): a squad player and a playing-XI player picked one after the other open the swap
 * alert (55); its YES swaps them in the XI and saves the squads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class ManageTeamSwapTest {

	@Test
	public void aSwapConfirmedWithYesChangesTheXiAndIsSaved() {
		GameRig game = new GameRig();
		FtueManager.getInstance().isFtueOn = false;
		TeamChoose_FTUE.getInstance().isFtueOn = false;
		// the entry as team selection's Manage Team button makes it (TeamPlayerButton, state 9)
		TeamChooseMenu menu = TeamChooseMenu.getInstance();
		menu.userCurrentScreenId = -1;
		menu.allowReset = true;
		menu.country_flag = 0; // India
		menu.index = 9;
		game.enter(54);
		// the flag strip slides to the country; the lists are built again once it has stayed a second
		for (int i = 0; i < 30 && (menu.reallign || menu.time != -1 || menu.userflagContainer.velocityX != 0); i++) {
			game.run(200);
		}

		Container xi = (Container) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 9);
		Container rest = (Container) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 21);
		Player in = ((TeamChooseUpgradeCustomControl) xi.getChild(0)).player;
		int team = menu.userCurrentScreenId; // the country the screen shows
		Player out = (Player) PlayerManager.getInst().getTeamList(team).get(((RestOfTeamPlayerCustomControl) rest.getChild(0)).playerIndex);
		assertTrue(in.isInList);
		assertFalse(out.isInList);

		game.tap(rest.getChild(0));
		game.tap(xi.getChild(0), 0.2f);
		assertEquals(55, WorldOfCricketCanvas.worldOfCricketCanvasState);
		assertTrue(AlertPopupMenu.getInstance().isSaveAlert);

		game.tap(Util.findControl(MenuHandler.getInstance().alertpopupMenuContainer, 20));
		game.run(500);
		assertEquals(54, WorldOfCricketCanvas.worldOfCricketCanvasState);
		assertFalse(in.isInList);
		assertTrue(out.isInList);

		// the stored squads read back with the swap
		game.run(300);
		PlayerManager.getInst().loadRms();
		for (Object p : PlayerManager.getInst().getTeamList(team)) {
			if (((Player) p).name.equals(out.name)) {
				assertTrue(((Player) p).isInList);
			} else if (((Player) p).name.equals(in.name)) {
				assertFalse(((Player) p).isInList);
			}
		}

		// swapped back the same way, for the tests that play with this squad after this one
		menu.loadCountry(team);
		game.tap(row(rest, team, in.name));
		game.tap(row(xi, team, out.name), 0.2f);
		game.tap(Util.findControl(MenuHandler.getInstance().alertpopupMenuContainer, 20));
		game.run(500);
		assertTrue(((TeamChooseUpgradeCustomControl) row(xi, team, in.name)).player.isInList);
		game.close();
	}

	/** The hint under the lists ("Tap on any player ...", white) sits inside the bottom band, its last rows on screen. */
	@Test
	public void theHintAtTheBottomStaysOnScreen() {
		GameRig game = new GameRig();
		TeamChooseMenu.getInstance().allowReset = true;
		game.enter(54);
		Bitmap shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			TeamChooseMenu.getInstance().paint(new Canvas(shot), new Paint());
		}
		int above = 0, edge = 0;
		for (int x = 120; x < 680; x++) {
			for (int y = 440; y < 480; y++) {
				if ((shot.getPixel(x, y) & 0xE0E0E0) == 0xE0E0E0) {
					if (y >= 478) edge++; else above++;
				}
			}
		}
		assertTrue(above > 0);
		assertEquals(0, edge);
		game.close();
	}

	/** The row of the list that shows the named player. */
	private static com.garlevel.miniframework.Control row(Container list, int team, String name) {
		for (int i = 0; i < list.getSize(); i++) {
			Object row = list.getChild(i);
			Player p = row instanceof TeamChooseUpgradeCustomControl ? ((TeamChooseUpgradeCustomControl) row).player
					: (Player) PlayerManager.getInst().getTeamList(team).get(((RestOfTeamPlayerCustomControl) row).playerIndex);
			if (p.name.equals(name)) {
				return list.getChild(i);
			}
		}
		throw new AssertionError(name + " not listed");
	}
}
