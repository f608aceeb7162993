/*
 * Models a rectangular touch button: its bounds, a background bitmap, an optional centred icon and
 * an optional pressed-state bitmap. A touch-down passed to isButtonPressed records the press when
 * it lands inside the bounds. A later touch-up passed to isButtonReleased reports a click only if
 * that press was recorded, and it clears the press either way. paint reads the same ispressed flag
 * to pick the pressed or normal look. One of the setButtonProperties overloads fills the bounds
 * and works out the icon position.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;

public final class Button {

	public Bitmap buttonBg;
	public Bitmap selectionBitmp = null;
	public Bitmap buttonIcon;

	public int buttonX;
	public int buttonY;

	public int iconX;
	public int iconY;

	public int buttonW;
	public int buttonH;

	public boolean ispressed = false;

	public boolean isDisabled;

	/**
	 * Returns true and records the press only for points inside the rectangle. A disabled button
	 * ignores the touch and leaves ispressed as it was.
	 */
	public final boolean isButtonPressed(int x, int y) {
		if (isDisabled) {
			return false;
		}
		if (Util.isInRect(buttonX, buttonY, buttonW, buttonH, x, y)) {
			ispressed = true;
			return true;
		}
		return false;
	}

	/**
	 * A click needs a recorded press plus a release inside the bounds. A release outside still
	 * clears the press, so a later release cannot fire without a new press.
	 */
	public final boolean isButtonReleased(int x, int y) {
		if (isDisabled) {
			return false;
		}
		if (ispressed) {
			if (Util.isInRect(buttonX, buttonY, buttonW, buttonH, x, y)) {
				ispressed = false;
				return true;
			}
			ispressed = false;
		}
		return false;
	}

	public final void paint(Canvas canvas, Paint paint) {

		// A disabled button draws nothing at all, not a greyed version.
		if (isDisabled) {
			return;
		}

		if (ispressed) {
			// With no selection bitmap, the pressed look is the normal background and icon scaled
			// up 10% about the button centre. For example, buttonX 20 and buttonW 100 give a pivot
			// x of 70. save/restore keeps that scale from affecting later drawing.
			if (selectionBitmp == null) {
				canvas.save();
				canvas.scale(1.1f, 1.1f, buttonX + (buttonW >> 1), buttonY + (buttonH >> 1));
				GraphicsUtil.drawBitmap(buttonX, buttonY, 0, buttonBg, canvas, paint);
				if (buttonIcon != null) {
					GraphicsUtil.drawBitmap(iconX, iconY, 0, buttonIcon, canvas, paint);
				}
				canvas.restore();
			} else {
				GraphicsUtil.drawBitmap(buttonX, buttonY, 0, selectionBitmp, canvas, paint);
				if (buttonIcon != null) {
					GraphicsUtil.drawBitmap(iconX, iconY, 0, buttonIcon, canvas, paint);
				}
			}
		} else {
			GraphicsUtil.drawBitmap(buttonX, buttonY, 0, buttonBg, canvas, paint);
			if (buttonIcon != null) {
				GraphicsUtil.drawBitmap(iconX, iconY, 0, buttonIcon, canvas, paint);
			}
		}

	}

	public final void setButtonProperties(Bitmap buttonBg, Bitmap buttonIcon, int x, int y, int w, int h) {
		this.buttonBg = buttonBg;

		this.buttonIcon = buttonIcon;

		this.buttonX = x;
		this.buttonY = y;

		this.buttonW = w;
		this.buttonH = h;
		// Centres the icon in the button: x 10, w 100 and icon width 40 give iconX 10 + 30 = 40.
		// With a null icon, iconX and iconY keep their earlier values. This overload leaves any
		// selection bitmap set earlier in place.
		if (buttonIcon != null) {
			this.iconX = x + ((w - buttonIcon.getWidth()) >> 1);
			this.iconY = buttonY + ((buttonH - buttonIcon.getHeight()) >> 1);
		}
	}

	/**
	 * Works like the six-argument form but also stores the pressed-state bitmap. Passing null
	 * there selects the scaled-background pressed look.
	 */
	public final void setButtonProperties(Bitmap buttonBg, Bitmap selectionBg, Bitmap buttonIcon, int x, int y, int w, int h) {
		this.buttonBg = buttonBg;

		this.buttonIcon = buttonIcon;
		this.selectionBitmp = selectionBg;
		this.buttonX = x;
		this.buttonY = y;

		this.buttonW = w;
		this.buttonH = h;
		if (buttonIcon != null) {
			this.iconX = x + ((w - buttonIcon.getWidth()) >> 1);
			this.iconY = buttonY + ((buttonH - buttonIcon.getHeight()) >> 1);
		}
	}

	public final int getButtonX() {
		return buttonX;
	}

	public final int getButtonY() {
		return buttonY;
	}

	public final int getButtonW() {
		return buttonW;
	}

	public final int getButtonH() {
		return buttonH;
	}

	public final void setDisabled(boolean disabled) {
		isDisabled = disabled;
	}
}
