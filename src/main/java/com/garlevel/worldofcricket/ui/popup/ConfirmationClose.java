/*
 * Close button for the confirmation popup, drawn as frame 25 of SMALL_ICON_GG at
 * closeButtonScalePercent. While selected it is drawn 10 percent larger around its own center.
 * Releasing it clears the selection and runs the popup's back action.
 */
package com.garlevel.worldofcricket.ui.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;

public class ConfirmationClose extends CustomControl {
	/**
	 * Static, so it is shared by every instance. It controls both the drawn frame and the
	 * preferred size, so changing it keeps the two consistent.
	 */
	public static int closeButtonScalePercent = 150;

	public ConfirmationClose() {

	}

	@Override
	public void paint(Canvas g, Paint paint) {
		if (isSelected()) {
			g.save();
			// The pivot is the control's center. A 100x60 button scales about 50,30 to roughly
			// 110x66 without shifting its center. Saving and restoring the canvas stops the scale
			// from reaching later drawing.
			g.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true, closeButtonScalePercent, paint);
			g.restore();
		} else {
			GGHandler.SMALL_ICON_GG.DrawFrame(g, 25, 0, 0, 0, true, closeButtonScalePercent, paint);
		}

	}

	@Override
	public int getPreferredHeight() {
		return GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent);
	}

	@Override
	public int getPreferredWidth() {
		return GGHandler.SMALL_ICON_GG.getFrameWidth(25, true, closeButtonScalePercent);
	}

	@Override
	public int getClassCode() {

		return 0;
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

		// The selection is cleared before closing, so the button isn't still enlarged the next
		// time the popup is shown.
		setSelected(false);
		ConfirmationPopup.getInstance().OnBackPressed();

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

}
