/*
 * A close control that draws frame 25 of the small-icon sprite set and, on release, switches the
 * engine to state 28. Its preferred size comes from the same frame, so the control's area matches
 * what is drawn. Press and drag do nothing. The selected flag only enlarges the drawing.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public final class AutoPLayClose extends CustomControl {

	public AutoPLayClose(int _controlId) {
		super(_controlId);
	}

	@Override
	public void callpointerPressed(int pointerX, int pointerY) {
	}

	@Override
	public void callpointerDragged() {
	}

	@Override
	public void callpointerRealease(int pointerX, int pointerY) {
		// Selection is cleared before the state change, so any later repaint uses normal size.
		selected = false;
		WorldOfCricketEngine.setWorldOfCricketEngineState(28);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (selected) {
			canvas.save();
			// The pivot is the control's own centre in local coordinates, because the frame is
			// drawn at the origin.
			canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 0);
			canvas.restore();
		} else {
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 0);
		}
	}

	@Override
	public int getPreferredWidth() {
		return GGHandler.SMALL_ICON_GG.getFrameWidth(25);
	}

	@Override
	public int getPreferredHeight() {
		return GGHandler.SMALL_ICON_GG.getFrameHeight(25);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
