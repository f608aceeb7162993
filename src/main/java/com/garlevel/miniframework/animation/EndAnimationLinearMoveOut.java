package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Slides the control from its place out beyond the right edge of the screen (the left with
 * isReverse); it stays out once the animation is over, until reset.
 */
public class EndAnimationLinearMoveOut extends Animation {

	public int speed = 5;

	@Override
	public int getClassCode() {
		return 1012;
	}

	@Override
	protected float getStep() {
		return Math.max(1, speed) / 100F;
	}

	@Override
	public void apply(Canvas canvas, Control control) {
		int distance = canvas.getWidth() - Util.getActualX(control);
		if (isReverse) {
			distance = -(Util.getActualX(control) + control.width);
		}
		canvas.translate(distance * progress, 0);
	}

	@Override
	protected void writeFields(DataOutputStream dos) throws IOException {
		dos.writeInt(speed);
	}

	@Override
	protected void readFields(DataInputStream dis) throws IOException {
		speed = dis.readInt();
	}
}
