package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.util.Serilizable;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * One drawable element of a time frame. The stored base is id (4 bytes), x and y (4 bytes each),
 * bgColor and borderColor (4 bytes, -1 = none) and borderThickness (1 byte); each shape's own
 * fields follow.
 */
public abstract class APShapeElement implements Serilizable {
	public int id;
	public int x;
	public int y;
	public int bgColor = -1;
	public int borderColor = -1;
	public int borderThickness = 1;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		id = Util.readInt(in, 4);
		x = Util.readInt(in, 4);
		y = Util.readInt(in, 4);
		bgColor = Util.readInt(in, 4);
		borderColor = Util.readInt(in, 4);
		borderThickness = Util.readInt(in, 1);
		return in;
	}

	/**
	 * Copies the base fields into another shape (used by clone_2).
	 */
	public void copyProperties(APShapeElement target) {
		target.id = id;
		target.x = x;
		target.y = y;
		target.bgColor = bgColor;
		target.borderColor = borderColor;
		target.borderThickness = borderThickness;
	}

	public abstract void paint(Canvas canvas, int offSetX, int offSetY, ENAnimationGroup animationGroup, Paint paint);

	@Override
	public abstract Object clone();

	public abstract APShapeElement clone_2();

	public int getBorderColor() {
		return borderColor;
	}

	public abstract double getHeight();

	public abstract double getWidth();

	public abstract void port(float widthRatio, float heightRatio);

	public void setBorderColor(int newColor) {
		borderColor = newColor;
	}
}
