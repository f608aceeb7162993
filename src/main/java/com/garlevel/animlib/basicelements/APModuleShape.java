/*
 * Draws one bitmap from the group's ImagePack. deserialize reads the base fields and then
 * moduleId, flags and size. paint looks the bitmap up by moduleId, stretches it into a box at the
 * position plus the offset, and mirrors it with a canvas scale when flag bits are set. port scales
 * position and size, and clone_2 copies every field.
 */
package com.garlevel.animlib.basicelements;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Draws one module (bitmap) of the group's ImagePack at the element position, stretched to
 * width x height; flags bit 0 mirrors it horizontally, bit 1 vertically. Stored after the base:
 * moduleId (4 bytes), flags (1 byte), width, height (doubles).
 */
public final class APModuleShape extends APShapeElement {
	public int moduleId;
	public int flags;
	public double width;
	public double height;

	/**
	 * Shared by all module shapes and refilled on each paint.
	 */
	private static final Rect dst = new Rect();

	@Override
	public final ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		super.deserialize(in);
		moduleId = Util.readInt(in, 4);
		flags = Util.readInt(in, 1);
		width = Util.readDouble(in);
		height = Util.readDouble(in);
		return in;
	}

	@Override
	public void paint(Canvas canvas, int offSetX, int offSetY, ENAnimationGroup animationGroup, Paint paint) {
		// A missing group, an unloaded pack or an index outside the array makes paint draw
		// nothing, so painting after ImagePack.unLoad does not fail.
		if (animationGroup == null || animationGroup.imagePack == null || animationGroup.imagePack.modules == null
				|| moduleId < 0 || moduleId >= animationGroup.imagePack.modules.length) {
			return;
		}
		Bitmap module = animationGroup.imagePack.modules[moduleId];
		if (module == null) {
			return;
		}
		int left = x + offSetX;
		int top = y + offSetY;
		// Sizes are rounded, so 12.6 becomes 13 pixels; the null source rect below stretches the
		// whole bitmap into dst.
		int w = (int) Math.round(width);
		int h = (int) Math.round(height);
		dst.set(left, top, left + w, top + h);
		if ((flags & 3) != 0) {
			canvas.save();
			// Scaling by -1 about the box centre mirrors it in place: with left 10 and w 20 the
			// pivot is 20, so the box lands on itself flipped. save and restore keep the flip off
			// later shapes.
			canvas.scale((flags & 1) != 0 ? -1 : 1, (flags & 2) != 0 ? -1 : 1, left + w / 2f, top + h / 2f);
			canvas.drawBitmap(module, null, dst, paint);
			canvas.restore();
		} else {
			canvas.drawBitmap(module, null, dst, paint);
		}
	}

	@Override
	public Object clone() {
		return clone_2();
	}

	@Override
	public APShapeElement clone_2() {
		APModuleShape shape = new APModuleShape();
		copyProperties(shape);
		shape.moduleId = moduleId;
		shape.flags = flags;
		shape.width = width;
		shape.height = height;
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
		x = Util.getScaleValue(x, widthRatio);
		y = Util.getScaleValue(y, heightRatio);
		width = Util.getScaleValue(width, widthRatio);
		height = Util.getScaleValue(height, heightRatio);
	}
}
