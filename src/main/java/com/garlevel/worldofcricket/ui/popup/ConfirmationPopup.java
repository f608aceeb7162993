/*
 * Confirmation popup screen, held as a singleton that implements MenuInterface. load sets the
 * restore-game texts, loads the popup layout from "/confirmationPopup.menuex", scales it from
 * 1280x800 to the screen, and stores it in MenuHandler. changeType chooses a title, a message and
 * the two button labels. reset then writes those values into the controls the layout holds under
 * ids 9, 5, 7, 3 and 4, so changeType must run before reset for new text to appear. Paint and
 * pointer calls are forwarded to the stored container, and back returns the canvas to its previous
 * state.
 */
package com.garlevel.worldofcricket.ui.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;

public class ConfirmationPopup implements MenuInterface {

	/**
	 * These type values select the set of texts in changeType. Painting also checks the type, to
	 * decide whether the main menu goes behind the popup.
	 */
	public static final int TYPE_RESTORE_GAME = 0, TYPE_BUY_ITEM = 1;
	public static final int BUTTON_IDENTIFIER = 7501;
	public static final int CLOSE_IDENTIFIER = 7502;

	public String title, messge, positiveButtonText, negativeButtonText;
	static ConfirmationPopup instance;
	int type;

	public int getType() {
		return type;
	}

	/**
	 * Created on the first call and reused afterwards, so the texts and type carry over between
	 * uses.
	 */
	public static ConfirmationPopup getInstance() {
		if (instance == null) {
			instance = new ConfirmationPopup();
		}

		return instance;
	}

	/**
	 * This only updates fields; the UI shows them once reset runs. An unknown type changes the
	 * title and type but leaves the message and button labels as they were.
	 */
	public void changeType(int _type, String _title) {
		this.type = _type;
		this.title = _title;

		switch (_type) {
		case TYPE_RESTORE_GAME:

			messge = StringConstant.WOULD_YOU_LIKE_TO_RESUME_SAVED_GAME;
			positiveButtonText = StringConstant.RESUME;
			negativeButtonText = StringConstant.NEW;
			break;
		case TYPE_BUY_ITEM:
			messge = StringConstant.WOULD_YOU_LIKE_TO_BUY_THIS_ITEM;
			positiveButtonText = StringConstant.YES;
			negativeButtonText = StringConstant.NO;
		default:
			break;
		}

	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// For the restore type, the main menu is painted first so the popup appears over it. The
		// buy type paints only the popup.
		if (type == TYPE_RESTORE_GAME) {
			WorldOfCricketMainMenu.getInstance().paint(canvas, paint);
		}
		
		MenuHandler.getInstance().getConfirmationPopup().paintUI(canvas, paint);

	}

	@Override
	public void pointerPressed(int x, int y) {
		// Touch is forwarded to the container held in MenuHandler. After unload sets it to null,
		// these calls no longer have a container, so load must come first.
		MenuHandler.getInstance().getConfirmationPopup().pointerPressed(x, y);

	}

	@Override
	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getConfirmationPopup().pointerDragged(x, y);

	}

	@Override
	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getConfirmationPopup().pointerReleased(x, y);
	}

	@Override
	public void update() {

	}

	@Override
	public void load() {

		try {

			// load always resets the popup to the restore type with the quick-play title. A caller
			// that wants the buy type must call changeType after load.
			changeType(TYPE_RESTORE_GAME, StringConstant.QUICK_PLAY_CAP);
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			byte[] byteData = GTantra.getFileByteData(CricketGameActivity.getInstance(), "/confirmationPopup.menuex");
			// The layout was authored at 1280x800 and is scaled here to the real screen size.
			MenuHandler.getInstance().setConfirmationPopup(Util.loadContainer(byteData, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

		} catch (Exception e) {
			// If reading or parsing fails, the stack trace is printed and MenuHandler keeps the
			// container it had before. The type and font set above remain changed.
			e.printStackTrace();
		}

	}

	@Override
	public void unload() {
		// Clears the stored container. Painting, input or reset before the next load would then
		// have no container to work on.
		MenuHandler.getInstance().setConfirmationPopup(null);
	}

	@Override
	public void OnBackPressed() {

		// Back restores the canvas state from before the popup, whatever its type.
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(WorldOfCricketCanvas.getWorldOfCricketCanvasPreveousState());
	}

	@Override
	public void paintCustomControl(Canvas g, int id, int identifier, int x, int y, int width, int height, Paint paint) {

	}

	@Override
	public void reset() {

		// Controls are looked up by numeric id in the loaded layout. Each cast fails if the layout
		// gives that id a different control type.
		ScrollableContainer parentContainer = ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 9));
		parentContainer.setBgType(2);

		MultilineTextControl messageText = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 5);
		messageText.setText(messge);
		// Sets both the normal and selected palettes to 9, so the message and title look the same
		// whether selected or not.
		messageText.setPallate(9);
		messageText.setSelectionPallate(9);

		TextControl titleText = ((TextControl) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 7));
		titleText.setText(title);
		titleText.setPallate(9);
		titleText.setSelectionPallate(9);
		// The positive button is id 3; the negative button, set below, is id 4.
		ConfirmationButton YesBtn = ((ConfirmationButton) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 3));
		YesBtn.buttonText = positiveButtonText;
		// during the tutorial only the positive button accepts input
		if (FtueManager.getInstance().currentFtueState <= 11 && FtueManager.getInstance().currentFtueState > 3) {
			FtueManager.getInstance().doNotIncrementFtueState = true;
			int csX = Util.getActualX(YesBtn);
			int csY = Util.getActualY(YesBtn);
			int cWidth = YesBtn.getWidth();
			int cHeight = YesBtn.getHeight();
			FtueManager.getInstance().setFtueBlockSize(csX, csY, cWidth, cHeight);
			FtueManager.getInstance().isFtueInputEnable = true;
		}

		ConfirmationButton NoBtn = ((ConfirmationButton) Util.findControl(MenuHandler.getInstance().getConfirmationPopup(), 4));
		NoBtn.buttonText = negativeButtonText;

		// Realignment runs last, after all texts and labels are set, so the layout is computed
		// with the new content.
		Util.reallignContainer(MenuHandler.getInstance().getConfirmationPopup());

	}

}
