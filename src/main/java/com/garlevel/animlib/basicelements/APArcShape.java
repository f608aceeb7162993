/*
 * Draws an arc or whole oval. deserialize reads the base fields and then the arc's own. paint
 * builds the bounding box from the position plus the offset and draws the fill, then the outline,
 * with the caller's Paint, putting its style and stroke width back afterwards. port scales the
 * position and the box by percent changes, and clone_2 copies every field.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * An arc (or whole oval) inside the width x height box at the element position, filled with
 * bgColor when fillType is 1 and outlined with borderColor. Stored after the base: fillType
 * (1 byte), width, height, startAngle, sweepAngle (doubles, degrees).
 */
public final class APArcShape extends APShapeElement {
	public int fillType;
	public double width;
	public double height;
	public double startAngle;
	/**
	 * Defaults to 360, so an arc built without deserialize covers the whole oval.
	 */
	public double sweepAngle = 360;

	/**
	 * Shared by all arcs and refilled at the start of each paint, so its contents hold only within
	 * that call.
	 */
	private static final RectF oval = new RectF();

	@Override
	public final ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		super.deserialize(in);
		fillType = Util.readInt(in, 1);
		width = Util.readDouble(in);
		height = Util.readDouble(in);
		startAngle = Util.readDouble(in);
		sweepAngle = Util.readDouble(in);
		return in;
	}

	@Override
	public void paint(Canvas canvas, int offSetX, int offSetY, ENAnimationGroup animationGroup, Paint paint) {
		oval.set(x + offSetX, y + offSetY, (float) (x + offSetX + width), (float) (y + offSetY + height));
		Paint.Style style = paint.getStyle();
		float strokeWidth = paint.getStrokeWidth();
		// useCenter true makes the fill a wedge reaching the centre, so a sweep of 90 fills a
		// quarter slice; the outline below passes false and strokes only the curved edge.
		if (fillType == 1 && bgColor != -1) {
			paint.setColor(bgColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawArc(oval, (float) startAngle, (float) sweepAngle, true, paint);
		}
		if (borderColor != -1) {
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderThickness);
			canvas.drawArc(oval, (float) startAngle, (float) sweepAngle, false, paint);
		}
		// Only style and stroke width are restored; the Paint keeps the last colour set here.
		paint.setStyle(style);
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	public Object clone() {
		return clone_2();
	}

	@Override
	public APShapeElement clone_2() {
		APArcShape shape = new APArcShape();
		copyProperties(shape);
		shape.fillType = fillType;
		shape.width = width;
		shape.height = height;
		shape.startAngle = startAngle;
		shape.sweepAngle = sweepAngle;
		return shape;
	}

	@Override
	public double getHeight() {
		return height;
	}

	@Override
	public double getWidth() {
		return width;
	}

	@Override
	public void port(float widthRatio, float heightRatio) {
		// With widthRatio 50, x 40 becomes 60 and width 20.0 becomes 30.0; a ratio of 0 leaves
		// values as stored.
		x = Util.getScaleValue(x, widthRatio);
		y = Util.getScaleValue(y, heightRatio);
		width = Util.getScaleValue(width, widthRatio);
		height = Util.getScaleValue(height, heightRatio);
	}
}
