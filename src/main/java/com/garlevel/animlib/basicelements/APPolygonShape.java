/*
 * Draws a closed polygon whose points are offsets from the shape's position. deserialize reads the
 * base fields and then the point lists. paint builds one shared Path from them, fills it when type
 * is 1, then outlines it and restores the Paint's style and stroke width. getWidth and getHeight
 * measure the spread of the points, port scales the position and every point, and clone_2 copies
 * the arrays.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A closed polygon whose points are relative to the element position. Type 1 (class 3008) is
 * filled with bgColor, type 0 (class 3007) only outlined; both draw borderColor when set. Stored
 * after the base: point count (2 bytes), then x, y of each point (4 bytes each).
 */
public final class APPolygonShape extends APShapeElement {
	/**
	 * Fixed at construction and not read by deserialize; only 1 turns on the fill in paint.
	 */
	public final int type;
	public int[] pointsX = new int[0];
	public int[] pointsY = new int[0];

	/**
	 * Shared by all polygons and reset at the start of each paint.
	 */
	private static final Path path = new Path();

	public APPolygonShape(int type) {
		this.type = type;
	}

	@Override
	public final ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		super.deserialize(in);
		// Both arrays get the same length, which paint and port rely on when they index pointsY
		// over the range of pointsX.
		int count = Util.readInt(in, 2);
		pointsX = new int[count];
		pointsY = new int[count];
		for (int i = 0; i < count; i++) {
			pointsX[i] = Util.readInt(in, 4);
			pointsY[i] = Util.readInt(in, 4);
		}
		return in;
	}

	@Override
	public void paint(Canvas canvas, int offSetX, int offSetY, ENAnimationGroup animationGroup, Paint paint) {
		// With fewer than two points nothing is drawn; two points give a closed line traced both
		// ways.
		if (pointsX.length < 2) {
			return;
		}
		path.reset();
		path.moveTo(x + offSetX + pointsX[0], y + offSetY + pointsY[0]);
		for (int i = 1; i < pointsX.length; i++) {
			path.lineTo(x + offSetX + pointsX[i], y + offSetY + pointsY[i]);
		}
		path.close();
		Paint.Style style = paint.getStyle();
		float strokeWidth = paint.getStrokeWidth();
		if (type == 1 && bgColor != -1) {
			paint.setColor(bgColor);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(path, paint);
		}
		if (borderColor != -1) {
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderThickness);
			canvas.drawPath(path, paint);
		}
		paint.setStyle(style);
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	public Object clone() {
		return clone_2();
	}

	@Override
	public APShapeElement clone_2() {
		APPolygonShape shape = new APPolygonShape(type);
		copyProperties(shape);
		// The arrays are cloned, so calling port on the copy leaves the original's points as they
		// were.
		shape.pointsX = pointsX.clone();
		shape.pointsY = pointsY.clone();
		return shape;
	}

	@Override
	public double getHeight() {
		// min and max start at 0, the shape's own position, so the origin counts: points at y 10
		// and 30 give 30, not 20.
		int min = 0, max = 0;
		for (int i = 0; i < pointsY.length; i++) {
			min = Math.min(min, pointsY[i]);
			max = Math.max(max, pointsY[i]);
		}
		return max - min;
	}

	@Override
	public double getWidth() {
		int min = 0, max = 0;
		for (int i = 0; i < pointsX.length; i++) {
			min = Math.min(min, pointsX[i]);
			max = Math.max(max, pointsX[i]);
		}
		return max - min;
	}

	@Override
	public void port(float widthRatio, float heightRatio) {
		x = Util.getScaleValue(x, widthRatio);
		y = Util.getScaleValue(y, heightRatio);
		for (int i = 0; i < pointsX.length; i++) {
			pointsX[i] = Util.getScaleValue(pointsX[i], widthRatio);
			pointsY[i] = Util.getScaleValue(pointsY[i], heightRatio);
		}
	}
}
