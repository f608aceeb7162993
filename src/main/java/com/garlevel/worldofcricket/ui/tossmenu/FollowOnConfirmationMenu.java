/*
 * A lazily created singleton that drives a yes/no confirmation screen. load builds the screen's
 * container, stores it in MenuHandler and attaches the event handler. reset then rewrites that
 * container's heading according to internalMode. Because reset reads the container that load
 * stores, load must run first. An internalMode of 0 asks whether to give the follow-on to the
 * opponent, and any other value asks whether the user declares the innings.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class FollowOnConfirmationMenu {
	/**
	 * The single shared instance, created on the first getInstance call. The constructor is
	 * implicit, so the fields hold Java defaults until getInstance assigns them.
	 */
	public static FollowOnConfirmationMenu instance = null;

	public int internalMode;// 0 = offer follow-on to the opponent, otherwise declare innings.
	public int CountryId;
	public int offset;
	/**
	 * Both flags start false, and nothing in this class sets or clears them.
	 */
	public boolean yesPressed;
	public boolean noPressed;

	public static FollowOnConfirmationMenu getInstance() {
		if (instance == null) {
			instance = new FollowOnConfirmationMenu();
			// -1 means no mode has been chosen yet. reset treats it like any non-zero value and
			// shows the declare-innings heading.
			instance.internalMode = -1;
			instance.CountryId = 0;
			instance.offset = Util.getScaleValue(4, Constants.yScale);
			instance.yesPressed = false;
			instance.noPressed = false;
		}
		return instance;
	}

	/**
	 * Loads the yes/no layout (the won-toss screen's: heading 3, buttons 5 and 6) and hands its taps
	 * to the classId 25 dispatcher, which sets yesPressed / noPressed.
	 */
	public final void load() {
		try {
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			MenuHandler.getInstance().followOnConfirmationMenuContainer = Util.loadContainer(
					GTantra.getFileByteData(CricketGameActivity.instance, "/wonTossScreen.menuex"),
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			MenuHandler.getInstance().followOnConfirmationMenuContainer.setEventManager(new AppOnAds2(this, 25));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void reset() {
		// set CountryIds.
		if (internalMode == 0) {
			// In follow-on mode the heading ends with the opponent's short name.
			CountryId = Constants.OPP_COUNTRY_ID;
			TextControl follonHeading = (TextControl) Util.findControl(
					MenuHandler.getInstance().followOnConfirmationMenuContainer,
					3);
			// Both the normal and the selection palette are set to 0, so the heading looks the
			// same when it is selected.
			follonHeading.setPallate(0);
			follonHeading.selectionPallate = 0;
			follonHeading.text = StringConstant.Give_Follow_On_To + " "
					+ PlayerManager.getCountryShortName(CountryId);
		} else {

			CountryId = Constants.USER_COUNTRY_ID;
			TextControl follonHeading = (TextControl) Util.findControl(
					MenuHandler.getInstance().followOnConfirmationMenuContainer,
					3);
			follonHeading.setPallate(0);
			follonHeading.selectionPallate = 0;
			follonHeading.text = StringConstant.Would_you_like_to_declare_innings;
		}
		// The layout is realigned after the text changes, so it reflects the new heading.
		Util.reallignContainer(MenuHandler.getInstance().followOnConfirmationMenuContainer);
	}

}
