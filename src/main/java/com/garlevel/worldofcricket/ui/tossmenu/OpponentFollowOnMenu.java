/*
 * A singleton for the screen that tells the user the opponent chose to follow on or to declare.
 * load builds the container from the lost-toss layout, restyles controls 2 and 4 and realigns it.
 * reset fills heading 3 and message 9 with the opponent's name and choice, then realigns. Both
 * methods use the container stored in MenuHandler, so load has to run before reset.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.miniframework.ResourceManager;

public final class OpponentFollowOnMenu {
	public static OpponentFollowOnMenu instance = null;

	public int internalMode;// 0 = Follow On, otherwise Declared Inning.
	public int CountryId;
	public int offset;
	public boolean okPressed;

	public static OpponentFollowOnMenu getInstance() {
		if (instance == null) {
			instance = new OpponentFollowOnMenu();
			instance.internalMode = -1;
			instance.CountryId = 0;
			instance.offset = Util.getScaleValue(4, Constants.yScale);
			instance.okPressed = false;
		}
		return instance;
	}

	public final void load() {
		try {
			
			ResourceManager.getInstance().setFontResource(
					Constants.ARIAL_B);
			
			MenuHandler.getInstance().opponentFollowOnContainer = Util.loadContainer(
					GTantra.getFileByteData(CricketGameActivity.instance,
							"/lossTossScreen.menuex"), Constants.SCREEN_WIDTH,
					Constants.SCREEN_HEIGHT);
			MenuHandler.getInstance().opponentFollowOnContainer.setEventManager(new AppOnAds2(this, 27));
		} catch (Exception e) {
		}
		// The styling runs after the try block, so the empty catch above does not cover it. If
		// loading failed, this code works on whatever container MenuHandler already holds.
		Control tmpControl = Util
				.findControl(
						MenuHandler.getInstance().opponentFollowOnContainer,
						2);
		// The colours are ARGB. This one is fully opaque, and it is set for both the normal and
		// the selection state, so the control does not change colour when pressed.
		tmpControl.setBgColor(0xFF353D6B);
		tmpControl.setSelectionBgColor(0xFF353D6B);
		tmpControl.borderColor = 0xffffffff;
		tmpControl.selectionBorderColor = 0xffffffff;
		tmpControl.bgType = 2;

		Control tmpControl_01 = Util
				.findControl(
						MenuHandler.getInstance().opponentFollowOnContainer,
						4);
		tmpControl_01.borderColor = 0xffffffff;
		// Alpha 0x90 is 144 of 255, so this is black at about 56 percent opacity, and the content
		// behind it stays visible.
		tmpControl_01.setBgColor(0x90000000);
		tmpControl_01.setSelectionBgColor(0x90000000);
		Util.reallignContainer(MenuHandler.getInstance().opponentFollowOnContainer);
	}

	public final void reset() {
		// set CountryIds.
		CountryId = Constants.OPP_COUNTRY_ID;
		TextControl opponentFollonHeading = (TextControl) Util.findControl(
				MenuHandler.getInstance().opponentFollowOnContainer,
				3);
		opponentFollonHeading.setPallate(0);
		opponentFollonHeading.selectionPallate = 0;

		// set Heading.
		if (internalMode == 0) {
			opponentFollonHeading.text = StringConstant.FOLLOW_ON;
		} else {
			opponentFollonHeading.text = StringConstant.FOLLOW_ON;
		}

		TextControl follonHeading = (TextControl) Util.findControl(
				MenuHandler.getInstance().opponentFollowOnContainer,
				9);
		follonHeading.setPallate(0);
		follonHeading.selectionPallate = 0;

		// set message.
		if (internalMode == 0) {
			follonHeading.text = PlayerManager.getCountryName(CountryId) + " "
					+ StringConstant.Decided_To_Follow_On;
		} else {
			follonHeading.text = PlayerManager.getCountryName(CountryId) + " "
					+ StringConstant.Decided_To_Declare_The_Inning;
		}

		// The container is realigned once, after both texts are set, so the layout reflects their
		// new lengths.
		Util.reallignContainer(MenuHandler.getInstance().opponentFollowOnContainer);
	}
}
