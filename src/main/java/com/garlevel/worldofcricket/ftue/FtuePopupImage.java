/*
 * A control that draws a single bitmap centred within its preferred size. Both preferred sizes
 * fall back to 1 when the coach image from Constants is null. Height follows the coach image's
 * height. Width always ends up as this control's own image width, because the equality branch
 * returns the same number.
 */
package com.garlevel.worldofcricket.ftue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public final class FtuePopupImage extends CustomControl {
	public Bitmap		image;

	public FtuePopupImage(int index) {
		super(index);
	}

	@Override
	public void callpointerDragged() {

	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		if(Constants.FTUE_COACH.getImage() == null){
			return 1;
		} else {
			return Constants.FTUE_COACH.getImage().getHeight();
		}
		
	}

	@Override
	public int getPreferredWidth() {
		// A null own image also gives width 1, which prevents getWidth from being called on null.
		if(Constants.FTUE_COACH.getImage() == null || image == null){
			return 1;
		} else {
		if (Constants.FTUE_COACH.getImage().getWidth() == image.getWidth()) {
			return Constants.FTUE_COACH.getImage().getWidth();
		}
		return image.getWidth();
		}
		
	}

	@Override
	public void paint(Canvas g, Paint paint){
		// The alpha is forced to opaque because the Paint object is shared and may still carry
		// alpha from earlier drawing.
		paint.setAlpha(255);
		GraphicsUtil.drawBitmap(getPreferredWidth() >> 1, getPreferredHeight() >> 1, 80, image, g, paint);
	}
}
