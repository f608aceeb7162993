/*
 * Holds the shapes shown during one time frame and passes each call on to every shape in list
 * order: paint draws them in that order, so later shapes cover earlier ones; port scales each in
 * place; copy builds a separate list of clone_2 copies.
 */
package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.basicelements.APShapeElement;
import com.garlevel.animlib.util.Serilizable;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * One time frame of a layer: the shapes drawn while the animation is on this frame. Stored as one
 * tagged Vector of shape objects (classes 3004-3009).
 */
public final class ENTimeFrame implements Serilizable {
	public Vector shapes = new Vector();

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		// The whole list is replaced by the tagged value read next, which the cast requires to be
		// a Vector.
		shapes = (Vector) Util.readObject(in);
		return in;
	}

	public final void paint(Canvas canvas, int x, int y, ENAnimationGroup group, Paint paint) {
		for (int i = 0; i < shapes.size(); i++) {
			((APShapeElement) shapes.elementAt(i)).paint(canvas, x, y, group, paint);
		}
	}

	public final void port(float widthRatio, float heightRatio) {
		for (int i = 0; i < shapes.size(); i++) {
			((APShapeElement) shapes.elementAt(i)).port(widthRatio, heightRatio);
		}
	}

	public final ENTimeFrame copy() {
		ENTimeFrame frame = new ENTimeFrame();
		// The copy gets its own Vector, so adding or removing shapes in one frame leaves the other
		// frame alone.
		frame.shapes = new Vector(shapes.size());
		for (int i = 0; i < shapes.size(); i++) {
			frame.shapes.addElement(((APShapeElement) shapes.elementAt(i)).clone_2());
		}
		return frame;
	}
}
