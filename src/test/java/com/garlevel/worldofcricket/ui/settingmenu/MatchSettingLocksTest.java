package com.garlevel.worldofcricket.ui.settingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.wallet.Wallet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Match settings (canvas 6): a locked over count asks to unlock it with coins, and with too few coins the
 * store opens; a locked stadium opens for a rewarded video.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class MatchSettingLocksTest {

	/** Taps the over count (controls 13-18 are indexes 0-5) and answers yes in the unlock dialog. */
	private static void unlock(GameRig game, int index) {
		game.tap(Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer, 13 + index));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		game.run(300);
	}

	@Test
	public void lockedOversAndStadiumsOpenForCoinsOrAVideo() {
		GameRig game = new GameRig();
		// a first start's locks (static game state outlives an earlier test's game)
		Constants.oversUnlockArray = new boolean[] { true, true, true, false, false, false };
		MatchSettingMenu.getInstance().ismelbourne_equip = false;
		game.enter(6);
		int locked = 3;
		int price = MatchSettingInformation.COINS_FOR_UNLOCK_OVERS[locked];

		Wallet.getInstance().totalCoins = price + 100;
		unlock(game, locked);
		assertTrue(Constants.getIsOverUnlockedToPlay(locked));
		assertEquals(locked, MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex);
		assertEquals(100, Wallet.getInstance().totalCoins);

		unlock(game, locked + 1);
		assertEquals(false, Constants.getIsOverUnlockedToPlay(locked + 1));
		assertEquals(100, Wallet.getInstance().totalCoins);
		assertEquals(21, WorldOfCricketCanvas.worldOfCricketCanvasState);

		// a locked stadium opens for a watched video instead of coins (the stand-in plays it to the end)
		game.enter(6);
		MatchSettingMenu menu = MatchSettingMenu.getInstance();
		assertEquals(false, menu.ismelbourne_equip);
		game.tap(Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer, 42));
		game.run(500);
		assertTrue(menu.ismelbourne_equip);
		assertEquals(2, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId);
		assertEquals(100, Wallet.getInstance().totalCoins);
		game.close();
	}

	@Test
	public void choosingTheEquippedSecondStadiumLeavesTheThirdForSaleForCoins() {
		GameRig game = new GameRig();
		game.enter(6);
		MatchSettingMenu menu = MatchSettingMenu.getInstance();
		menu.isKolkatta_equip = true;
		menu.ismelbourne_equip = false;
		menu.useCoins_stadium_2 = false;
		menu.useCoins_stadium_3 = false;
		OnlineDataCallBacks.isWorldCupDataAvilable[0] = true;
		// the equipped second stadium is chosen (its pack downloaded)
		game.tap(Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer, 35));
		assertEquals(1, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId);

		// then the third is bought with coins (no video to offer)
		Object video = EncruptedCurrency.getInstance().dataBytes;
		EncruptedCurrency.getInstance().dataBytes = null;
		try {
			Wallet.getInstance().totalCoins = 500;
			game.tap(Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer, 42));
			assertTrue(menu.ismelbourne_equip);
			assertEquals(400, Wallet.getInstance().totalCoins);
			assertEquals(2, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId);
		} finally {
			EncruptedCurrency.getInstance().dataBytes = video;
			game.close();
		}
	}
}
