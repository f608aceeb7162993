package com.garlevel.worldofcricket.ui.upgrade;

import static org.junit.Assert.assertEquals;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Player upgrades: from the all-team list (canvas 24) a player opens in the upgrade popup (23), whose train button buys a level. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class UpgradeScreenTest {

	/** From the list, a tap on a player's name (a second one if the first only selects the row) opens the popup. */
	private static Player open(GameRig game) {
		Container list = (Container) Util.findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer, 9);
		game.tap(list.getChild(0), 0.15f);
		if (WorldOfCricketCanvas.worldOfCricketCanvasState != 23) {
			game.tap(list.getChild(0), 0.15f);
		}
		assertEquals(23, WorldOfCricketCanvas.worldOfCricketCanvasState);
		return UpgradeMenu.getInstance().player;
	}

	@Test
	public void trainingCostsCoinsAndWithTooFewOpensTheStore() {
		GameRig game = new GameRig();
		// the entry into the list as the game's buttons make it (pause menu: AppOnAds2 PauseMenu case 8)
		AllTeamUpgradeMenu.getInstance().userCurrentScreenId = -1;
		AllTeamUpgradeMenu.getInstance().allowReset = true;
		game.enter(24);

		Player player = open(game);
		UpgradeBuyControl train = (UpgradeBuyControl) Util.findControl(MenuHandler.getInstance().upgrademenu, 14);
		int level = player.upgradeLevel;
		Wallet.getInstance().totalCoins = train.price + 500;
		game.tap(train);
		assertEquals(level + train.percetageToIncrease, player.upgradeLevel);
		assertEquals(500, Wallet.getInstance().totalCoins);

		// the popup closes after its upgrade effect; the next level costs more than the wallet holds
		game.run(3000);
		player = open(game);
		level = player.upgradeLevel;
		Wallet.getInstance().totalCoins = train.price - 1;
		game.tap(train);
		game.run(1000);
		assertEquals(level, player.upgradeLevel);
		assertEquals(train.price - 1, Wallet.getInstance().totalCoins);
		assertEquals(21, WorldOfCricketCanvas.worldOfCricketCanvasState);
		// the store's back returns to the list the popup came from
		game.activity.onBackPressed();
		game.run(300);
		assertEquals(24, WorldOfCricketCanvas.worldOfCricketCanvasState);
		game.close();
	}
}
