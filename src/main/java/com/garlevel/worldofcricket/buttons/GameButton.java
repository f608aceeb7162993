/*
 * A screen button built on CricketGrid. Each frame it slides into place, chooses a normal or
 * pressed background, centres an optional icon and draws an optional caption under itself.
 * setSelected starts a timed pressed state, which paint clears once TIMER milliseconds have
 * passed. reset clears that state and the slide offset.
 */
package com.garlevel.worldofcricket.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.accessories.CricketGrid;

public final class GameButton extends CricketGrid {

	public String text;
	public long time;
	public int TIMER;
	public Bitmap iconImage;
	public Bitmap bgImage;
	public Bitmap selBgImgae;
	public int shiftingSpeed;
	public EncruptedCurrency parent;
	public boolean isSelected;
	public int movingSteps;

	/**
	 * Slides up by shiftingSpeed each frame until it rests at y. A press shows selBgImgae for
	 * TIMER ms.
	 */
	@Override
	public final void paint(Canvas canvas, Paint paint) {
		if (yShifter > 0) {
			// The step is at least 1, so the slide still ends when shiftingSpeed is 0 or negative.
			// The offset can go past zero: with yShifter 3 and a step of 5 it becomes -2, and the
			// loop then stops.
			setyShifter(yShifter - Math.max(shiftingSpeed, 1));
		}
		if (isSelected && System.currentTimeMillis() - time > TIMER) {
			isSelected = false;
		}
		// If no pressed image is set, a selected button looks the same as an unselected one.
		Bitmap bg = isSelected && selBgImgae != null ? selBgImgae : bgImage;
		float top = y + yShifter;
		if (bg != null) {
			canvas.drawBitmap(bg, x, top, paint);
		}
		if (iconImage != null) {
			canvas.drawBitmap(iconImage, x + (width - iconImage.getWidth()) / 2, top + (height - iconImage.getHeight()) / 2, paint);
		}
		if (text != null) {
			// The shared paint's colour and alignment are saved here and restored after drawing,
			// so later draws that use the same Paint are not affected.
			int color = paint.getColor();
			Paint.Align align = paint.getTextAlign();
			paint.setColor(0xFFFFFFFF);
			paint.setTextAlign(Paint.Align.CENTER);
			// The caption baseline sits one text size below the button's bottom edge, so the text
			// appears under the button, not on it.
			canvas.drawText(text, x + width / 2, top + height + paint.getTextSize(), paint);
			paint.setColor(color);
			paint.setTextAlign(align);
		}
	}

	public final void setSelected(boolean selected) {
		isSelected = selected;
		// The timestamp is refreshed even when deselecting. It only matters while isSelected is
		// true.
		time = System.currentTimeMillis();
	}

	public final void reset() {
		isSelected = false;
		setyShifter(0);
	}

	public GameButton(float x, float y, float width, float height, int color) {
		super(x, y, width, height, color);
	}

}
