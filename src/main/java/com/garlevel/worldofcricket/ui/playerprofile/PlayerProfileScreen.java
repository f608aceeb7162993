package com.garlevel.worldofcricket.ui.playerprofile;

import android.app.Dialog;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;

/**
 * Online lobby (canvas state 26): the player's picture, name (edited in a dialog), country flag,
 * matches and wins, and the Play online / Play with friends / Share buttons. The buttons are menu
 * controls whose events go to AppOnAds2(this, 17); their actions run from the controls' paint.
 */
public final class PlayerProfileScreen {
	public static PlayerProfileScreen instance;

	public TeamFlagContainer userflagContainer;
	public int userCurrentScreenId;
	public boolean userPointerPressed;
	public Button leftButton;
	public Button rightButton;
	public int offset;
	public int state;
	public int shareX;
	public int shareContainerY;
	public int shareContainerH;

	public boolean profileImageClicked;
	public boolean dialogShown;
	public boolean roomdialogShown;
	public boolean isPlayOnlinePressed;
	public boolean isPlayWithFriendPressed;
	public boolean isSharePressed;
	public Dialog alertDialog;
	public Dialog roomDialog;

	public static PlayerProfileScreen getInstance() {
		if (instance == null) {
			instance = new PlayerProfileScreen();
			instance.userCurrentScreenId = -1;
			instance.leftButton = new Button();
			instance.rightButton = new Button();
			instance.offset = Util.getScaleValue(3, Constants.yScale);
		}
		return instance;
	}

	/** Places Back at the bottom left and loads the lobby menu. */
	public void load() {
		int leftrightpadding = Util.getScaleValue(15, Constants.xScale);
		int bottompadding = Util.getScaleValue(5, Constants.yScale);
		int pox_y = Constants.SCREEN_HEIGHT - (bottompadding + Constants.BUTTON_BG.getHeight());
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), leftrightpadding, pox_y, Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());
		int pox_x = Constants.SCREEN_WIDTH - (leftrightpadding + Constants.BUTTON_BG.getWidth());
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), pox_x, pox_y, Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());

		try {
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			MenuHandler.getInstance().playerProfileMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/playerProfile.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			MenuHandler.getInstance().playerProfileMenuContainer.setEventManager(new AppOnAds2(this, 17));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// the "liked the game" row is drawn under the share button (31)
		Control share = Util.findControl(MenuHandler.getInstance().playerProfileMenuContainer, 31);
		if (share != null) {
			shareX = Util.getActualX(share);
			shareContainerY = Util.getActualY(share);
			shareContainerH = share.getHeight();
		}
	}

	public void update() {
		if (userflagContainer != null) {
			setCountryName();
		}
		// the sign-in offer behind the picture is not part of the lobby here
		profileImageClicked = false;
	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().playerProfileMenuContainer.pointerPressed(x, y);
		Control flagArea = Util.findControl(MenuHandler.getInstance().playerProfileMenuContainer, 12);
		if (flagArea != null && Util.isInActualRect(flagArea, x, y)) {
			userflagContainer.pointerPressed(x, y);
			userPointerPressed = true;
		}
		leftButton.isButtonPressed(x, y);
	}

	public void pointerReleased(int x, int y) {
		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			PlayerProfileConstant.saveProfileData();
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
			return;
		}
		MenuHandler.getInstance().playerProfileMenuContainer.pointerReleased(x, y);
		if (userPointerPressed) {
			Control flagArea = Util.findControl(MenuHandler.getInstance().playerProfileMenuContainer, 12);
			userflagContainer.pointerReleased(x, y, Util.getActualX(flagArea), Util.getActualY(flagArea));
			userPointerPressed = false;
		}
	}

	/** The country shown on the flag strip becomes the profile's flag (sent to the opponent). */
	public void setCountryName() {
		if (userflagContainer.getCountryId() != userCurrentScreenId) {
			userCurrentScreenId = userflagContainer.getCountryId();
			PlayerProfileConstant.flagID = userCurrentScreenId;
			Constants.USER_COUNTRY_ID = userCurrentScreenId;
			TeamChooseMenu.getInstance().country_flag = userCurrentScreenId;
		}
	}

	/** Shows a message with an OK button (on the UI thread). */
	public void showUserDialog(String title, String message, int index) {
		CricketGameActivity.handler.post(new LobbyMessageDialog(this, title, message, index));
	}
}
