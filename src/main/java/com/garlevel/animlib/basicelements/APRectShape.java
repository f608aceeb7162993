/*
 * Reads a rectangle shape from a byte stream, draws it on an Android canvas as an optional filled
 * area and an optional stroked border, copies it, and rescales it to new width and height ratios.
 * The parent fields must be read before the rectangle's own fields. paint writes into the shared
 * Util.pointToRotate point, so its position is only valid during that call.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.util.Point;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class APRectShape extends APShapeElement {
	
	public int fillType;
	public double width;
	public double height;
	
	/**
	 * A new rectangle is 50 by 50 until deserialize or port changes it.
	 */
	public APRectShape(){
		width = 50;
		height = 50;
	}

	@Override
	public final ByteArrayInputStream deserialize(final ByteArrayInputStream inputStream) throws IOException {
		// The stream is read in a fixed order: parent data, then a one-byte fill type, then width
		// and height as doubles.
		super.deserialize(inputStream);
		fillType = Util.readInt(inputStream, 1);
		width = Util.readDouble(inputStream);
		height = Util.readDouble(inputStream);
		// The stream is closed and null returned, so nothing more can be read from it.
		inputStream.close();
		return null;
	}

	@Override
    public void paint(Canvas canvas, int offSetX, int offSetY, ENAnimationGroup animationGroup, Paint paint) {
        Point point = Util.pointToRotate;
        point.x = getX();
        point.y = getY();

        double parentRotation = 0;
        double scaleOfParent = 0;
        // Rotation and parent scale are both passed as zero here.
        Util.rotatePoint(parentRotation, scaleOfParent, parentRotation, parentRotation, this);

        int scaledWidth = (int) Math.round(Util.getScaleValue(width, scaleOfParent));
        int scaledHeight = (int) Math.round(Util.getScaleValue(height, scaleOfParent));

        // The fill is drawn only when fillType is 1 and bgColor is not -1.
        if(fillType == 1 && bgColor != -1){
            paint.setColor(bgColor);
            int left = (int) Math.round(point.x + offSetX);
            int top = (int) Math.round(point.y + offSetY);
            // The stroke width is saved and put back afterwards, so the shared Paint keeps its
            // width for later drawing.
            float strokeWidth = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.FILL);
             canvas.drawRect(new RectF(left, top, left+scaledWidth, top+scaledHeight), paint);
            paint.setStrokeWidth(strokeWidth);
        }

        // The border is skipped when borderColor is -1; it uses this element's thickness as the
        // stroke width.
        if(borderColor != -1){
            paint.setColor(borderColor);
            int left = (int) Math.round(point.x + offSetX);
            int top = (int) Math.round(point.y + offSetY);
            int borderThickness = this.borderThickness;
            float strokeWidth = paint.getStrokeWidth();
            paint.setStrokeWidth(borderThickness);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(new RectF(left, top, left+scaledWidth, top+scaledHeight), paint);
            paint.setStrokeWidth(strokeWidth);
        }
    }

	@Override
	public Object clone() {
		return clone_2();
	}

	@Override
	public APShapeElement clone_2() {
		APRectShape shapeElement = new APRectShape();
		// Inherited properties are copied first, then the three rectangle fields.
		copyProperties(shapeElement);
		shapeElement.fillType = fillType;
		shapeElement.width = width;
		shapeElement.height = height;
		return shapeElement;
	}

	@Override
	public int getBorderColor() {
		return borderColor;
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
		// x and width scale by widthRatio, y and height by heightRatio, so the two axes can
		// stretch unevenly.
		this.x = (Util.getScaleValue(getX(), widthRatio));
		this.y = (Util.getScaleValue(getY(), heightRatio));
		width = Util.getScaleValue(width, widthRatio);
		height = Util.getScaleValue(height, heightRatio);
	}

	@Override
	public void setBorderColor(int newColor) {
		this.borderColor = newColor;
	}

	@Override
	public String toString() {
		return "Rect: " + id;
	}
}
