package com.garlevel.worldofcricket.ui.inapppurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.play.Play;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The upsell panels over the main menu (combo pack, remove ads, make all players pro), shown after
 * two matches or opened from their offer icons (the purchased-offer popup, canvas 57): each Buy
 * goes to billing, which answers unpaid, so nothing is granted; each close returns to the menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class UpsellPanelsTest {

	private GameRig game;
	private SurfaceView view;
	/** The billing answers to the game's purchase flows. */
	private final List<Integer> answers = new ArrayList<>();

	private boolean locked(BooleanSupplier condition) {
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			return condition.getAsBoolean();
		}
	}

	private void waitFor(String what, BooleanSupplier condition) {
		for (int ms = 0; ms < 10000 && !locked(condition); ms += 16) {
			game.run(16);
		}
		assertTrue(what, locked(condition));
	}

	private void tapAt(int x, int y) {
		Play.touch(view, x, y, x, y);
		game.run(300);
	}

	/** The panel's Buy (id 12) is answered unpaid and grants nothing; its close (id 5) returns to the menu. */
	private void buyThenClose(String offer, Container panel) {
		int coins;
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			coins = Wallet.getInstance().totalCoins;
		}
		int before = answers.size();
		game.tap(Util.findControl(panel, 12));
		waitFor(offer + ": the purchase reached billing", () -> answers.size() > before);
		assertEquals(offer, (Integer) BillingClient.BillingResponseCode.USER_CANCELED, answers.get(before));
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			assertEquals(offer, coins, Wallet.getInstance().totalCoins);
			assertEquals(offer, false, CricketGameActivity.comboPack_purchased);
			assertEquals(offer, false, CricketGameActivity.premiumVesion);
			assertEquals(offer, false, WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED);
		}
		game.tap(Util.findControl(panel, 5));
		waitFor(offer + ": closed to the main menu", () -> WorldOfCricketCanvas.worldOfCricketCanvasState == 2);
	}

	@Test
	public void eachPanelsPurchaseIsAnsweredUnpaidAndGrantsNothing() {
		game = new GameRig();
		view = Play.findSurfaceView(game.activity.getWindow().getDecorView());
		final WorldOfCricketActivity activity = game.activity;
		// the game's billing connection, its answers seen on their way to the game's listener
		BillingClient billing = BillingClient.newBuilder(activity).setListener((result, purchases) -> {
			answers.add(result.getResponseCode());
			activity.onPurchasesUpdated(result, purchases);
		}).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
		billing.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult result) {
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
		activity.billingClient = billing;
		for (int i = 0; i < 20 && !locked(() -> WorldOfCricketCanvas.worldOfCricketCanvasState == 2); i++) {
			if (locked(() -> WorldOfCricketCanvas.worldOfCricketCanvasState == 1)) {
				game.tap(Util.findControl(MenuHandler.getInstance().languageMenuContainer, 17));
			} else {
				game.enter(2);
			}
		}
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			// a player with two matches played: today's panel (an even show count: make all pro) shows over the menu
			CricketGameActivity.total_match_count = 2;
			Constants.SHOW_COUNT = 0;
			Constants.ONE_TIME = false;
			Constants.MaxProComboPanelOpen_OPEN = false;
			Constants.SuperSaverComboPanel_OPEN = false;
			Constants.RemovePanel_OPEN = false;
			AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS = false;
		}
		waitFor("make-all-pro panel over the menu", () -> Constants.isMaxProComboPanelOpen);
		buyThenClose("make all pro, over the menu", MenuHandler.getInstance().makeProContainer);
		assertTrue(locked(() -> Constants.ONE_TIME && !Constants.isMaxProComboPanelOpen));

		// the offer icons at the menu's bottom left open each panel in the purchased-offer popup (57)
		PurchasedPopup icons = PurchasedPopup.getPurchasePopupInstance();
		int[] combo, makePro, removeAds;
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			// each icon's middle, where its last paint put it
			combo = new int[] { icons.comboX + icons.imageWd / 2, icons.comboY + icons.imageHt / 2 };
			makePro = new int[] { icons.comboX + icons.offerCard_img_WD / 2, icons.makeProy + icons.offerCard_img_HT / 2 };
			removeAds = new int[] { icons.comboX + icons.removeAds_img_WD / 2, icons.RemoveAds_y + icons.removeAds_img_HT / 2 };
		}
		tapAt(combo[0], combo[1]);
		waitFor("combo pack panel", () -> WorldOfCricketCanvas.worldOfCricketCanvasState == 57
				&& Constants.isSuperSaverComboPanelOpen);
		buyThenClose("combo pack", MenuHandler.getInstance().comboPackPurchseMenuContainer);

		tapAt(makePro[0], makePro[1]);
		waitFor("make-all-pro panel", () -> WorldOfCricketCanvas.worldOfCricketCanvasState == 57
				&& Constants.isMaxProComboPanelOpen);
		buyThenClose("make all pro", MenuHandler.getInstance().makeProContainer);

		tapAt(removeAds[0], removeAds[1]);
		waitFor("remove-ads panel", () -> WorldOfCricketCanvas.worldOfCricketCanvasState == 57
				&& Constants.isRemovePanelOpen);
		buyThenClose("remove ads", MenuHandler.getInstance().removeADPurchseMenuContainer);
		game.close();
	}
}
