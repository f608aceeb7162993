/*
 * Draws the price button of the remove-ads offer as a filled rectangle with a double border and
 * the price text. Its pointer handlers do nothing, and the inherited selected flag alone switches
 * it to a look that is 10% larger.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class RemoveADPurchaseMenuCustomCtrl extends CustomControl {

	public int preferWidth;
	public int preferHeight;
	public String price;

	public int offset;

	public RemoveADPurchaseMenuCustomCtrl(int id) {
		super(id);
	}

	@Override
	public void callpointerPressed(int pointerX, int pointerY) {
	}

	@Override
	public void callpointerRealease(int pointerX, int pointerY) {
	}

	@Override
	public void callpointerDragged() {
	}

	@Override
	public int getClassCode() {
		return 0;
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
	public void paint(Canvas canvas, Paint paint) {

		if (selected) {
			canvas.save();
			// The button scales about its own centre. For example, a 200 by 60 button pivots at
			// (100, 30), so it grows evenly on every side.
			canvas.scale(1.1f, 1.1f, (preferWidth >> 1), (preferHeight >> 1));
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xff077300, 0xff04b203, canvas, paint);
			canvas.restore();
		} else {
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xff077300, 0xff04b203, canvas, paint);
		}

	}
}
