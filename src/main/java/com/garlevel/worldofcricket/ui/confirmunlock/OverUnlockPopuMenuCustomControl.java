/*
 * Draws the yes and no buttons of the overs-unlock popup. Each is a double-bordered rectangle with
 * centred text, coloured by the identifier set in the constructor. The size and border offset are
 * scaled once at construction. While the control is selected, the drawing is enlarged by ten
 * percent about its centre. Pointer callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.confirmunlock;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public class OverUnlockPopuMenuCustomControl extends CustomControl {

	private int preferHeight;
	private int preferWidth;
	private int index;
	private int offset;

	public OverUnlockPopuMenuCustomControl(int id, int customID) {
		super(id);
		this.setIdentifier(customID);
		preferWidth = Util.getScaleFloatValue(194, Constants.yScale);
		preferHeight = Util.getScaleFloatValue(68, Constants.yScale);
		offset = Util.getScaleValue(4, Constants.yScale);
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// The save here and the restore below both test isSelected, so the two must agree for the
		// canvas stack to stay balanced.
		if (isSelected()) {
			canvas.save();
			// Shifting right by one halves each side, so the scale pivots on the centre. With
			// yScale 1 the size is 194 by 68 and the pivot is at 97, 34.
			canvas.scale(1.1f, 1.1f, preferWidth>>1,  preferHeight>>1);
		}
		switch (super.getIdentifier()) {
		// These cases match the identifiers defined in OversUnlockPopupMenu, which place the two
		// buttons at 450 and 451.
		case OversUnlockPopupMenu.CONFIRM_YES_BUTTON_IDENTIFER:

			GraphicsUtil.fillDoubleRectWithText(StringConstant.YES,
					Constants.ARIAL_B, 24, 0, 0, preferWidth,
					preferHeight, offset,  Constants.yellowDarkColor,  Constants.yellowLightColor, canvas, paint);
			break;
		case OversUnlockPopupMenu.CONFIRM_NO_BUTTON_IDENTIFER:

			GraphicsUtil.fillDoubleRectWithText(StringConstant.NO,
					Constants.ARIAL_B, 24, 0, 0, preferWidth,
					preferHeight, offset,  Constants.blueDarkColor,  Constants.blueLightColor, canvas, paint);

			break;

		// Any other identifier draws nothing, but the save and restore still pair up.
		default:
			break;
		}
		
		if (isSelected()) {
			canvas.restore();
		}

	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
