package com.garlevel.worldofcricket;

import android.app.Dialog;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.billing.CatalogEntry;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;


/**
 * The launcher activity. It keeps the static handle the game reaches it through, answers the
 * billing catalog and purchases, and routes the back key to the screen of the canvas state.
 */
public final class WorldOfCricketActivity extends CricketGameActivity {

	public static WorldOfCricketActivity activity;

	/**
	 * Set when the all-team pro pack is bought; stored under the key of the same name.
	 */
	public static boolean ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = false;

	/**
	 * SKU indexes with a purchase effect of their own: combo pack, all-team pro pack, remove ads.
	 */
	public static final int SKU_COMBO_PACK = 4, SKU_ALL_TEAM_PRO_PACK = 7, SKU_REMOVE_ADS = 8;

	/**
	 * The dialog on screen, dismissed by the win/lose dialog listener.
	 */
	public Dialog dialogue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		activity = this;
		super.onCreate(savedInstanceState);
	}

	/**
	 * Restores the flag from storage when it was stored, then answers it.
	 */
	public static boolean isAllTeamPlayerProPackPurchased() {
		Object stored = GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED");
		if (stored != null) {
			ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = (Boolean) stored;
		}
		return ALL_TEAM_PLAYER_PRO_PACK_PURCHASED;
	}

	/**
	 * One product per index of SKU_REVENUE_INR: coin packs 0-3 and 5, the combo pack 4, the
	 * all-team pro pack 7, remove ads 8 and the offer packs; the ids AppOnBillingListener asks
	 * billing for, in its order.
	 */
	@Override
	public CatalogEntry[] initCatalog() {
		String[] ids = { "coinpack1", "coinpack2", "coinpack3", "coinpack4", "supersaver", "noads", "playerpro",
				"playerallpro", "noadsoffer", "removeads.real", "allpro.real", "supersavercombo.real" };
		CatalogEntry[] catalog = new CatalogEntry[SKU_REVENUE_INR.length];
		for (int i = 0; i < catalog.length; i++) {
			catalog[i] = new CatalogEntry("com.garlevel.woc." + ids[i]);
		}
		return catalog;
	}

	/**
	 * Grants a verified purchase: the pack's coins, and the flag of the combo pack, the all-team
	 * pro pack or remove ads, each stored so that it survives a restart.
	 */
	@Override
	public void itemPurchaseSuccess(String item, Purchase purchase) {
		int sku = getSKUIndex(item);
		if (sku < 0) {
			return;
		}
		if (sku < InAppPurchaseMenu.packCOINS.length) {
			Wallet.getInstance().addCoins(InAppPurchaseMenu.packCOINS[sku]);
		}
		switch (sku) {
		case SKU_COMBO_PACK:
			comboPack_purchased = true;
			GlobalStorage.getInstance().addValue(true, "comboPack_purchased");
			break;
		case SKU_ALL_TEAM_PRO_PACK:
			ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = true;
			GlobalStorage.getInstance().addValue(true, "ALL_TEAM_PLAYER_PRO_PACK_PURCHASED");
			break;
		case SKU_REMOVE_ADS:
			premiumVesion = true;
			GlobalStorage.getInstance().addValue("true", "premium");
			break;
		default:
			break;
		}
	}

	/**
	 * Coins earned by a rewarded video or a like.
	 */
	@Override
	public void currencyReceived(int amount) {
		Wallet.getInstance().addCoins(amount);
	}

	/**
	 * Nothing else handles the back key: in a match the engine does, on the main menu it toggles
	 * the exit panel, elsewhere the screen of the canvas state goes back; the logo and loading
	 * screens ignore it.
	 */
	@Override
	public void onBackPressed() {
		Object lock = canvas != null ? ((WorldOfCricketCanvas) canvas.canvas).lckObject : this;
		synchronized (lock) {
			switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {
			case 2:
				new AppOnAds1(4).run();
				break;
			case 3:
				WorldOfCricketEngine.OnBackPressed();
				break;
			case 6:
				MatchSettingMenu.getInstance().OnBackPressed();
				break;
			case 17:
				ConfirmationPopup.getInstance().OnBackPressed();
				break;
			case 19:
				BowlerSideSelect.OnBackPressed();
				break;
			case 20:
				MatchSeriesVictoryMenu.getInstance().OnBackPressed();
				break;
			case 21:
				InAppPurchaseMenu.getInstance().OnBackPressed();
				break;
			case 23:
				UpgradeMenu.getInstance().OnBackPressed();
				break;
			case 24:
				AllTeamUpgradeMenu.getInstance().OnBackPressed();
				break;
			case 7: case 8: case 9: case 13: case 14: case 15: case 16: case 18: case 54:
				WorldOfCricketCanvas.getInstance().backKey();
				break;
			default:
				break;
			}
		}
	}
}
