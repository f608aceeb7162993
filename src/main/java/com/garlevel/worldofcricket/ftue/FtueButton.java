/*
 * A button control that draws a two-tone shadowed rectangle with a label centred in it, sized by
 * the public width and height fields. When selected it draws the same box and label scaled up by
 * ten percent about the control centre. Releasing the pointer clears the selection and plays a
 * sound. Pressing and dragging the pointer do nothing.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.sounds.SoundManager;

public final class FtueButton extends CustomControl {

	public int				controlWidth;
	public int				controlHeight;
	public String			messege;
	public int				offset;
	public FtueManager		listner;

	public FtueButton(int index) {
		super(index);
	}

	@Override
	public void callpointerDragged() {

	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getPreferredWidth() {
		return controlWidth;
	}

	@Override
	public void paint(Canvas g, Paint paint) {

		if (FtueButton.this.selected) {
			g.save();
			// The pivot is half the width and height, so the box grows evenly on every side. The
			// save/restore pair keeps this scale out of later drawing on the same canvas.
			g.scale(1.10f, 1.10f, controlWidth >> 1, controlHeight >> 1);
			GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, 0XFF004F93, 0XFF007CE6, g, paint);

			Constants.ARIAL_B.setColor(0x00);
			Constants.ARIAL_B.drawString(g, messege, controlWidth >> 1, controlHeight >> 1, 272);
			g.restore();
		} else {
			GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, 0XFF004F93, 0XFF007CE6, g, paint);
			Constants.ARIAL_B.setColor(0x00);
			Constants.ARIAL_B.drawString(g, messege, controlWidth >> 1, controlHeight >> 1, 272);
		}

	}

	@Override
	public void callpointerRealease(int x, int y) {
		// Clearing selected here makes the next paint take the unscaled branch.
		selected = false;
		SoundManager.getInstance().playSound(17);

	}

}
