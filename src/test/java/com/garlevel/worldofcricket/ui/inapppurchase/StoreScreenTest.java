/*
 * Checks the store (canvas 21) through GameRig. The first test taps the first coin pack and
 * expects the please-wait toast, no "Product not loaded" toast and an unchanged coin total. The
 * second opens the store by pressing the main menu's store button, presses the same spot again
 * inside the store, and expects back to return to the main menu.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.FreeCoinsWatchVideo;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The store (canvas 21): a coin pack goes to billing, which answers unpaid, so no coins are added. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class StoreScreenTest {

	@Test
	public void aCoinPackAnsweredUnpaidGrantsNothing() {
		GameRig game = new GameRig();
		game.enter(21);
		Container packs = (Container) Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 8);
		InAppPurchaseMenuCardCustCtrl card = (InAppPurchaseMenuCardCustCtrl) packs.getChild(0);
		// The total is read before the tap so the unpaid answer can be checked as no change at
		// all.
		int coins = Wallet.getInstance().totalCoins;

		game.tap(card);
		// 1500 ms of game time lets the billing flow answer before the toast and the coins are
		// checked.
		game.run(1500);

		// the purchase reached the billing flow (its product was found: no "Product not loaded")
		assertEquals(StringConstant.PLEASE_WAIT, ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowToast.showedToast("Product not loaded"));
		assertEquals(coins, Wallet.getInstance().totalCoins);
		game.close();
	}

	@Test
	public void aTapInTheStoreWhereTheMainMenuStoreButtonSatKeepsTheWayBack() {
		GameRig game = new GameRig();
		game.enter(2);
		FreeCoinsWatchVideo buttons = FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
		// Two pixels in from the button's top-left corner, so the press falls inside the button.
		int x = buttons.store_x + 2;
		int y = buttons.store_y + 2;
		buttons.pointerPressed(x, y);
		// The press changes the canvas state at once, before any game time runs.
		assertEquals(21, WorldOfCricketCanvas.worldOfCricketCanvasState);
		game.run(300);

		// the main menu's store button is not drawn in the store
		buttons.pointerPressed(x, y);
		// Back still reaches canvas 2, so the second press did not replace the store's way back.
		game.activity.onBackPressed();
		game.run(300);
		assertEquals(2, WorldOfCricketCanvas.worldOfCricketCanvasState);
		game.close();
	}
}
