package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;

/**
 * Text wrapped to the control's width (class code 1002), drawn with GFont.drawPage. With a
 * wrapped height setting the control is as tall as its lines; checkResize recomputes that after
 * the text or font changed.
 */
public class MultilineTextControl extends TextControl {

	public MultilineTextControl(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1002;
	}

	/** Number of lines the text takes at the current width. */
	public int getLineCount() {
		GFont f = getCurrentFont();
		int w = width - 2 * getBorder();
		if (f == null || text == null || text.length() == 0 || w <= 0) {
			return 0;
		}
		return f.getBoxString(w, text).length;
	}

	@Override
	public int getPreferredHeight() {
		GFont f = getCurrentFont();
		return (f == null ? 0 : f.getFontHeight() * getLineCount()) + 2 * getBorder() + topInBound;
	}

	/** Height follows the lines of the current text when the height is wrapped. */
	public void checkResize() {
		if (sizeSettingY == SIZE_WRAP) {
			height = getPreferredHeight() + additionalHeight;
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		GFont f = getCurrentFont();
		if (f == null || text == null || text.length() == 0) {
			return;
		}
		int b = getBorder();
		int w = width - 2 * b;
		int h = height - 2 * b - topInBound;
		int anchor = anchor(xAllign, yAllign) & ~8;
		f.setColor(selected ? selectionPallate : pallate);
		f.drawPage(canvas, text, b, b + topInBound, w, h, anchor);
	}
}
