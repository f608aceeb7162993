/*
 * Draws a straight segment in borderColor. deserialize reads the base fields and then the end
 * point, and paint draws from (x, y) to (x2, y2), both moved by the offset. getWidth and getHeight
 * give the absolute spans, and port scales both ends by percent changes.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A line from the element position to (x2, y2), in borderColor with borderThickness. Stored after
 * the base: x2, y2 (4 bytes each).
 */
public final class APLineShape extends APShapeElement {
	public int x2;
	public int y2;

	@Override
	public final ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		super.deserialize(in);
		x2 = Util.readInt(in, 4);
		y2 = Util.readInt(in, 4);
		return in;
	}

	@Override
	public void paint(Canvas canvas, int offSetX, int offSetY, ENAnimationGroup animationGroup, Paint paint) {
		// A borderColor of -1 means no line, so nothing is drawn and the Paint is left untouched.
		if (borderColor == -1) {
			return;
		}
		float strokeWidth = paint.getStrokeWidth();
		paint.setColor(borderColor);
		paint.setStrokeWidth(borderThickness);
		canvas.drawLine(x + offSetX, y + offSetY, x2 + offSetX, y2 + offSetY, paint);
		// Only the stroke width is put back; the Paint keeps borderColor as its colour afterwards.
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	public Object clone() {
		return clone_2();
	}

	@Override
	public APShapeElement clone_2() {
		APLineShape shape = new APLineShape();
		copyProperties(shape);
		shape.x2 = x2;
		shape.y2 = y2;
		return shape;
	}

	@Override
	public double getHeight() {
		// The span is absolute, so a line from y 50 to y 20 gives 30 whichever end is listed
		// first.
		return Math.abs(y2 - y);
	}

	@Override
	public double getWidth() {
		return Math.abs(x2 - x);
	}

	@Override
	public void port(float widthRatio, float heightRatio) {
		x = Util.getScaleValue(x, widthRatio);
		y = Util.getScaleValue(y, heightRatio);
		x2 = Util.getScaleValue(x2, widthRatio);
		y2 = Util.getScaleValue(y2, heightRatio);
	}
}
