/*
 * A singleton popup asking the player to confirm unlocking overs for a price. load builds the
 * popup's container from a menu file and stores it in MenuHandler. It then styles containers 2 and
 * 3, fills in the title and message, and realigns the layout. Paint and pointer events are passed
 * straight to that container. setInforamtion stores the price, the calling menu state and an over
 * index, then refreshes the text. On back, the calling menu (state 6 or 15) is set to its own
 * state 0.
 */
package com.garlevel.worldofcricket.ui.confirmunlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenMenu;

public class OversUnlockPopupMenu implements MenuInterface {

	private int purchaseValue;
	private int overIndex;
	private static OversUnlockPopupMenu instance;

	public static OversUnlockPopupMenu getInstance() {
		if (instance == null)
			instance = new OversUnlockPopupMenu();
		return instance;
	}

	private OversUnlockPopupMenu() {

	}

	/**
	 * Identifiers sit 450 above the button index and are matched in the button control's switch.
	 * The separate IDs 7 and 8 are control ids.
	 */
	public static final int CONFIRM_YES_BUTTON_IDENTIFER = 0+450;
	public static final int CONFIRM_YES_BUTTON_ID = 7;
	public static final int CONFIRM_NO_BUTTON_IDENTIFER = 1+450;
	public static final int CONFIRM_NO_BUTTON_ID = 8;

	@Override
	public void paint(Canvas canvas, Paint paint) {
		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.paintUI(canvas, paint);
	}

	@Override
	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.pointerPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getOversUnlockMenuContainer()
				.pointerReleased(x, y);
	}

	@Override
	public void load() {
		loadContainer();

		// Control 2 is cast to Container, so the menu file must define control 2 as a container or
		// load throws.
		Container subContainer = (Container) Util.findControl(MenuHandler
				.getInstance().getOversUnlockMenuContainer(), 2);
		subContainer.setBorderColor(0xffffffff);
		subContainer.setBgColor(Constants.blueDarkColor);
		subContainer.setBgType(2);

		subContainer = (Container) Util.findControl(MenuHandler.getInstance()
				.getOversUnlockMenuContainer(), 3);
		// Container 3 gets the same translucent colour for its border and background, with
		// background type 0 where container 2 uses 2.
		subContainer.setBorderColor(0xCA1F274C);
		subContainer.setBgColor(0xCA1F274C);
		subContainer.setBgType(0);
		
		setText();
		Util.reallignContainer(MenuHandler.getInstance().getOversUnlockMenuContainer());
			}

	
	/**
	 * Control 4 holds the title and control 5 holds the multiline question. Both casts depend on
	 * the layout in the menu file.
	 */
	public void setText(){
		TextControl text = (TextControl) Util.findControl(MenuHandler.getInstance()
				.getOversUnlockMenuContainer(), 4);
		text.setText(StringConstant.CONFIRM_UNLCOK_TITLE);
		text.setFont(Constants.ARIAL_B);
		text.setPallate(0);
		
		
		MultilineTextControl multiline = (MultilineTextControl) Util.findControl(MenuHandler.getInstance()
				.getOversUnlockMenuContainer(), 5);
		// Every occurrence of "4000" in the message is replaced by the current price. For example,
		// 2500 turns each "4000" into "2500". Before setInforamtion is first called, purchaseValue
		// is 0.
		multiline.setText(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", ""+purchaseValue));
		multiline.setFont(Constants.ARIAL_B);
		multiline.setPallate(32);
		multiline.setSelectionPallate(32);
	}
	private void loadContainer() {

		try {

			// The menu file is loaded with 1280 and 800 passed together with the device screen
			// size, and the new container replaces the one held by MenuHandler.
			MenuHandler
					.getInstance()
					.setOversUnlockMenuContainer(
							Util.loadContainer(GTantra.getFileByteData(
									CricketGameActivity.getInstance(),
									"/UnlockConfirmMenu.menuex"), 1280,
									800, Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));

			// setting event manager for container
			MenuHandler.getInstance().getOversUnlockMenuContainer()
					.setEventManager(new EventManager() {
						@Override
						public void event(Event res) {
							if (res.getEventId() == 4) {
								res.getSource().getId();
							}
						}
					});
		} catch (Exception e) {
			// A load failure is only printed. load then goes on to look up controls in whatever
			// container MenuHandler holds.
			e.printStackTrace();
		}

		// Runs whether loading succeeded or failed.
		ResourceManager.getInstance().clear();

	}

	@Override
	public void unload() {

		MenuHandler.getInstance().getOversUnlockMenuContainer().cleanup();

	}

	@Override
	public void reset() {
		// Refreshes the text and layout of the container already built, without reloading the menu
		// file.
		setText();
		Util.reallignContainer(MenuHandler.getInstance()
				.getOversUnlockMenuContainer());

	}

	@Override
	public void update() {

	}

	public void setInforamtion(int purchaseValue, int prviousState,
			int overIndex) {

		this.overIndex = overIndex;
		this.purchaseValue = purchaseValue;
		// Stored before setText so that OnBackPressed later knows which menu to send back.
		setPreviousState(prviousState);
		// setText runs after purchaseValue is stored, so the message shows the new price.
		setText();
	}

	@Override
	public void paintCustomControl(Canvas canvas, int id, int customID, int x,
			int y, int w, int h, Paint paint) {

	}

	@Override
	public void OnBackPressed() {

		// 6: match setting menu, 15: world cup match screen menu
		switch (previousState) {
		// Other previous states, including the default 0, leave every menu unchanged.
		case 6:
			MatchSettingMenu.getInstance().setCurrentState(0);
			break;
		case 15:
			WorldCupMatchScreenMenu.getInstance().setCurrentState(0);
			break;

		default:
			break;
		}

	}

	private int previousState;

	public int getPreviousState() {
		return previousState;
	}

	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}
}
