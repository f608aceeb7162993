/*
 * Shows the offer screen for making every team player a pro. load builds a widget container from a
 * layout file, styles and fills its controls, and stores it in MenuHandler; after that, paint and
 * the pointer methods forward to that container. Taps reach an event listener that either closes
 * the offer or posts purchase 7 to the activity's Handler. resetUI fills the price texts from the
 * cached store prices, with fixed fallbacks, and startSalePack restores purchase flags and the pro
 * counter from GlobalStorage. load must run before paint or any pointer call, since those fetch
 * the container from MenuHandler.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class AllMaxProPurchaseMenu implements MenuInterface {
	private static AllMaxProPurchaseMenu instance;
	Bitmap offerbg = null;
	/**
	 * Price text for purchase 7; resetUI replaces it with the store price, or resets it to this
	 * fallback when no price is cached.
	 */
	String purchasePrice = "$0.99";

	public static AllMaxProPurchaseMenu getInstance() {
		if (instance == null) {
			instance = new AllMaxProPurchaseMenu();
		}
		return instance;
	}

	public void paint(Canvas canvas, Paint paint) {
		// Darkens what is already on the canvas with an alpha-180 overlay before the container is
		// painted on top of it.
		Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
		MenuHandler.getInstance().getMakeProContainer().paintUI(canvas, paint);
	}

	public void setShowPurchasePopup(boolean visible) {
	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getMakeProContainer().pointerPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getMakeProContainer().pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getMakeProContainer().pointerReleased(x, y);
	}

	@Override
	public void update() {
	}

	@Override
	public void load() {
		// Enlarges the combo strip to 250% of its width and 120% of its height in integer math,
		// multiplying before dividing: a 200 by 50 strip becomes 500 by 60, and a 199-wide one
		// becomes 497 wide.
		offerbg = Util.resizeImageWithTransperency(Constants.SUPER_COMBO_STRIP.getImage(),
				Constants.SUPER_COMBO_STRIP.getWidth() * 250 / 100, Constants.SUPER_COMBO_STRIP.getHeight() * 120 / 100);
		Constants.IAP_UI.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.getInstance(), "/IAP_UI.GT"), true, "IAP_UI");
		// The font and image slots are filled before the container is built from the layout file
		// and are cleared once loading ends; slot 2 holds the enlarged strip made above.
		try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, Constants.OFFER_CARD.getImage());
			ResourceManager.getInstance().setImageResource(1, GGHandler.SMALL_ICON_GG.getModuleImage(20));
			ResourceManager.getInstance().setImageResource(2, offerbg);
			ResourceManager.getInstance().setImageResource(3, Constants.OFF_75.getImage());

			// The layout gets a 1280 by 800 reference size together with the actual screen size.
			MenuHandler.getInstance().setMakeProContainer(com.garlevel.miniframework.Util.loadContainer(
					GTantra.getFileByteData(CricketGameActivity.getInstance(), "/ProMenu.menuex"), 1280, 800, Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getMakeProContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {

					// Only events with id 4 are acted on, and the id of the control that raised
					// the event picks the action: 5 closes the offer and 12 starts the purchase.
					if (event.getEventId() == 4) {
						int eventId = event.getSource().getId();
						System.out.println("POINTER event id: " + eventId);

						switch (eventId) {
						case 5:
							SoundManager.getInstance().playSound(17);
							System.out.println("POINTER event 5 ");
							AllMaxProPurchaseMenu.this.OnBackPressed();
							break;
						case 12:

							SoundManager.getInstance().playSound(17);
							System.out.println("POINTER event 12 ");
							// The purchase call is posted to the activity's Handler rather than
							// run inside the container's event callback.
							CricketGameActivity.getHandler().post(new Runnable() {
								@Override
								public void run() {
									SoundManager.getInstance().playSound(17);
									CricketGameActivity.getInstance().doPurchase(7);
									
								}
							});
							break;

						default:
							break;
						}

					}
				}
			});
		} catch (Exception e) {
			// If loading throws, only the message is printed, and the styling below still runs
			// against whatever container MenuHandler then holds.
			System.out.println("Loading permenent Exception: " + e.getMessage());
		}
		ResourceManager.getInstance().clear();

		// The layout must contain controls 1, 2, 4, 9 and 11, because their lookups are used
		// directly.
		Control panelControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 1);
		panelControl.setBgGradientColors(new int[] { 0xffb31e94, 0xff141b76 });
		panelControl.setBorderColor(0xfffdf001);
		panelControl.setSelectionBorderColor(0xfffdf001);

		Control buttonControl = com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 2);
		buttonControl.setBgColor(0x50000000);
		buttonControl.setBorderColor(0xffffffff);
		buttonControl.setSelectionBorderColor(0xffffffff);

		TextControl titleText = (TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance().getMakeProContainer(),
				4);
		titleText.setText("MAKE ALL PRO-PLAYERS");
		// The palette depends on the resource directory: 77 for lres and 99 for every other
		// directory.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
			titleText.setPallate(77);
			titleText.setSelectionPallate(77);
		} else {
			titleText.setPallate(99);
			titleText.setSelectionPallate(99);
		}

		TextControl subTitleText = (TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
				.getMakeProContainer(), 9);
		subTitleText.setText("MAKE ALL TEAM PLAYER");
		subTitleText.setPallate(0);
		subTitleText.setSelectionPallate(0);

		TextControl descPriceText = (TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
				.getMakeProContainer(), 11);
		descPriceText.setText("PRO-PLAYERS");
		descPriceText.setPallate(0);
		descPriceText.setSelectionPallate(0);

		// resetUI fills the old-price text and the purchase price, and then the container is
		// realigned once more after all the text changes.
		resetUI();
		com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());

		
	}

	@Override
	public void unload() {

	}

	void resetUI() {

		// Looks up the store price of SKU 10 in the cached price map; when no price is cached, the
		// "WAS FOR" text uses $5.99.
		String val = WorldOfCricketActivity.getInstance().getSkuPrices()
				.get(WorldOfCricketActivity.getInstance().getSKUName(10));
		
		String strValue = val == null ? "$5.99" : val;
		TextControl was_at_Text = (TextControl) com.garlevel.miniframework.Util.findControl(MenuHandler.getInstance()
				.getMakeProContainer(), 16);
		was_at_Text.setText("WAS FOR " + strValue);
		// Palette 57 is used only when the resource directory is none of lres, mres or hres; those
		// three directories get palette 0.
		if (!Resources.getResDirectory().equalsIgnoreCase("lres") && !Resources.getResDirectory().equalsIgnoreCase("mres") && !Resources.getResDirectory().equalsIgnoreCase("hres")	) {
			was_at_Text.setPallate(57);
			was_at_Text.setSelectionPallate(57);
		} else {
			
			was_at_Text.setPallate(0);
			was_at_Text.setSelectionPallate(0);
		}
		
		purchasePrice = "$0.99";
		// The store price of SKU 7, the same index passed to doPurchase, replaces the default; a
		// missing entry brings back $0.99.
		purchasePrice = WorldOfCricketActivity.getInstance().getSkuPrices()
				.get(WorldOfCricketActivity.getInstance().getSKUName(7));
		if (purchasePrice == null) {
			purchasePrice = "$0.99";
		}
		
		com.garlevel.miniframework.Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());

	}

	/**
	 * Restores the saved purchase state from GlobalStorage before calling the pack-purchased
	 * check.
	 */
	public void startSalePack() {
		loadRms();
		WorldOfCricketActivity.isAllTeamPlayerProPackPurchased();
	}

	/**
	 * Each stored value overwrites its static only when present, so a missing key leaves the
	 * current value; a stored value of another type makes the cast throw ClassCastException.
	 */
	private void loadRms() {
		if (GlobalStorage.getInstance() != null) {
			Object obj = GlobalStorage.getInstance().getValue("comboPack_purchased");
			if (obj != null) {
				CricketGameActivity.comboPack_purchased = (Boolean) obj;
			}
		}
		Object obj = GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED");
		if (obj != null) {
			WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = (Boolean) obj;
		}
		obj = GlobalStorage.getInstance().getValue("PRO_COUNTER");
		if (obj != null) {
			WorldOfCricketCanvas.PRO_COUNTER = (Integer) obj;
		}

	}

	@Override
	public void reset() {
		
	}

	@Override
	public void OnBackPressed() {
		// Closing sets the max-pro panel flags, counts and saves one more showing of the offer,
		// then calls the three PurchasedPopup setters only when a popup instance exists.
		Constants.ONE_TIME = true;
		ChangeShowCount();
		Constants.MaxProComboPanelOpen_OPEN = true;
		Constants.isMaxProComboPanelOpen=false;
		if(PurchasedPopup.getPurchasePopupInstance()!=null)
		{
			PurchasedPopup.getPurchasePopupInstance().setSuperpackClick();
			PurchasedPopup.getPurchasePopupInstance().setMakeAllPlayerPro();
			PurchasedPopup.getPurchasePopupInstance().setRemoveAdClick();
		}
	}
	public void ChangeShowCount() {
		// Increments the shared show count and then saves it through the activity.
		Constants.SHOW_COUNT++;
		CricketGameActivity.saveShowCount();
	}
	@Override
	public void paintCustomControl(Canvas canvas, int id, int index, int x, int y, int width, int height, Paint paint) {

	}

	public void showOfferHelp() {

	}
}
