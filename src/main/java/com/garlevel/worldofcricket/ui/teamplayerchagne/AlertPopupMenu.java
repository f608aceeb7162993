package com.garlevel.worldofcricket.ui.teamplayerchagne;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.MenuHandler;

/**
 * The alert over the team change screen (canvas state 55). isSaveAlert asks to confirm the swap
 * (YES saves it, see AppOnAds2 classId 23); isShowAlert warns that the XI needs two bowlers and
 * hides the YES button. Its elements are TabCustomControls of type 3, which read these flags.
 */
public final class AlertPopupMenu {

	public static AlertPopupMenu instance;

	public boolean isShowAlert;
	public boolean isSaveAlert;
	/** Corner radius of the popup buttons. */
	public int offset;

	public static AlertPopupMenu getInstance() {
		if (instance == null) {
			instance = new AlertPopupMenu();
			instance.offset = Util.getScaleValue(4, Constants.yScale);
		}
		return instance;
	}

	/**
	 * Loads the popup layout (root with ids 2 and 10 and the type 3 tab controls 5, 15, 18, 19, 20)
	 * and hands its taps to the classId 23 dispatcher.
	 */
	public void load() {
		try {
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			MenuHandler.getInstance().alertpopupMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/alertPopup.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			MenuHandler.getInstance().alertpopupMenuContainer.setEventManager(new AppOnAds2(this, 23));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ResourceManager.getInstance().clear();
	}

	// The popup's buttons act through the container events (AppOnAds2 classId 23); its tab
	// controls only need these hooks to exist.
	public void customControlPointerPressed(int id) {
	}

	public void customControlPointerRealease(int id) {
	}

	public void customControlPointerDragged(int id) {
	}
}
