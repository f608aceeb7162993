/*
 * Shows the combo-pack offer. load fills font and image slots, builds a container from a layout
 * file, styles its panel and button, and stores it in MenuHandler, which paint and the pointer
 * methods then use. A listener on the container closes the offer on control 5 and posts purchase 4
 * to the activity's Handler on control 12. setText fills the labels and the price, which comes
 * from the cached store price for SKU 11 with a $5.99 fallback; reset calls it again so that a
 * later price update is shown. load must run before paint, reset or any pointer call.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class ComboPackPurchaseMenu implements MenuInterface {
	public static final int IDENTIFIER_BUY_BUTTON = 780;
	private static ComboPackPurchaseMenu instance;

	public static ComboPackPurchaseMenu getInstance() {
		if (instance == null) {
			instance = new ComboPackPurchaseMenu();
		}
		return instance;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().paintUI(canvas, paint);

	}

	@Override
	public void update() {

	}

	@Override
	public void load() {
		try {
			// The slots are filled before the layout is parsed and are cleared once loading ends.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, Constants.COMBO_PACK.getImage());
			ResourceManager.getInstance().setImageResource(1, GGHandler.SMALL_ICON_GG.getModuleImage(20));
			ResourceManager.getInstance().setImageResource(2, Constants.COIN_PACK_2.getImage());
			ResourceManager.getInstance().setImageResource(3, Constants.OFF_75.getImage());

			// The layout gets a 1280 by 800 reference size together with the screen size.
			MenuHandler.getInstance().setComboPackPurchseMenuContainer(
					Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.getInstance(), "/comboPackMenu.menuex"), 1280, 800,
							Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance().getComboPackPurchseMenuContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event id 4 is acted on; the source control id picks between closing (5)
					// and buying (12).
					if (event.getEventId() == 4) {
						int eventId = event.getSource().getId();
						switch (eventId) {
						case 5:
							ComboPackPurchaseMenu.this.OnBackPressed();
							SoundManager.getInstance().playSound(17);
							break;
						case 12:
							SoundManager.getInstance().playSound(17);
							// The purchase is posted to the activity's Handler instead of running
							// inside the event callback.
							CricketGameActivity.getHandler().post(new Runnable() {
								@Override
								public void run() {
									SoundManager.getInstance().playSound(17);
									CricketGameActivity.getInstance().doPurchase(4);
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
			// A load failure is only printed, and the lookups below still use whatever container
			// MenuHandler holds.
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
		// The layout must contain controls 1, 2, 4, 9, 10, 11 and 16, because their lookups are
		// used directly.
		Control panelControl = Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 1);
		panelControl.setBgGradientColors(new int[] { 0xff0477e4, 0xff023eae });
		panelControl.setBorderColor(0xfffdf001);
		panelControl.setSelectionBorderColor(0xfffdf001);

		Control buttonControl = Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 2);
		buttonControl.setBgColor(0xff082e6f);
		buttonControl.setBorderColor(0xffffffff);
		buttonControl.setSelectionBorderColor(0xffffffff);
		buttonControl.setBgType(2);
		setText();
		Util.reallignContainer(MenuHandler.getInstance().getComboPackPurchseMenuContainer());

	}

	/**
	 * Each label gets the same font, one palette for both its normal and selected states, and its
	 * text; the 255000 figure is fixed in code, while the other labels come from StringConstant.
	 */
	public void setText() {
		TextControl titleText = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 4);
		titleText.setPallate(102);
		titleText.setSelectionPallate(102);
		titleText.setFont(Constants.ARIAL_B);
		titleText.setText(StringConstant.COMBO_PACK_TITLE);

		TextControl purchseText1 = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 9);
		purchseText1.setFont(Constants.ARIAL_B);
		purchseText1.setPallate(9);
		purchseText1.setSelectionPallate(9);
		purchseText1.setText(StringConstant.COMBO_PACK_PURCHSE_1);

		TextControl purchseText2 = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 10);
		purchseText2.setFont(Constants.ARIAL_B);
		purchseText2.setPallate(28);
		purchseText2.setSelectionPallate(28);
		purchseText2.setText("255000 ");

		TextControl purchseText3 = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 11);
		purchseText3.setFont(Constants.ARIAL_B);
		purchseText3.setPallate(9);
		purchseText3.setSelectionPallate(9);
		purchseText3.setText(StringConstant.COMBO_PACK_PURCHSE_3);

		// Price of SKU 11 from the cached map, or $5.99 when the map has no entry.
		String priceVal = WorldOfCricketActivity.getInstance().getSkuPrices()
				.get(WorldOfCricketActivity.getInstance().getSKUName(11));
		String strValue = priceVal == null ? "$5.99" : priceVal;
		TextControl offerPrice = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 16);
		offerPrice.setFont(Constants.ARIAL_B);
		offerPrice.setPallate(91);
		offerPrice.setSelectionPallate(91);
		offerPrice.setText(strValue);

	}

	@Override
	public void reset() {
		// Rebuilds every label from current data, then realigns the container after the text
		// changes.
		setText();
		Util.reallignContainer(MenuHandler.getInstance().getComboPackPurchseMenuContainer());
	}

	@Override
	public void unload() {

	}

	@Override
	public void OnBackPressed() {
		// Counts and saves one more showing, sets the super-saver panel flags and ONE_TIME, and
		// runs the PurchasedPopup setters only when a popup instance exists.
		ChangeShowCount();
		Constants.SuperSaverComboPanel_OPEN = true;
		Constants.isSuperSaverComboPanelOpen = false;
		Constants.ONE_TIME=true;
		if(PurchasedPopup.getPurchasePopupInstance()!=null)
		{
			PurchasedPopup.getPurchasePopupInstance().setSuperpackClick();
			PurchasedPopup.getPurchasePopupInstance().setMakeAllPlayerPro();
			PurchasedPopup.getPurchasePopupInstance().setRemoveAdClick();
		}
	}
	
	public void ChangeShowCount() {

		// Same increment-and-save as the max-pro menu; both menus share Constants.SHOW_COUNT.
		Constants.SHOW_COUNT++;
		CricketGameActivity.saveShowCount();
	}
	

	@Override
	public void paintCustomControl(Canvas canvas, int id, int index, int x, int y, int width, int height, Paint paint) {
	}

	public void pointerPressed(int x, int y) {
		// Pointer input goes straight to the container, whose listener raises the events handled
		// in load.
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerPressed(x, y);
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerDragged(x, y);
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerReleased(x, y);

	}

}
