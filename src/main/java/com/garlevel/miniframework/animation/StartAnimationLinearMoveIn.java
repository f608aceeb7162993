package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Slides the control in from beyond the left edge of the screen (from the right with isReverse)
 * to its place, speed percent of the way per frame when no maxTimer is set.
 */
public class StartAnimationLinearMoveIn extends Animation {

	public int speed = 5;

	@Override
	public int getClassCode() {
		return 1011;
	}

	@Override
	protected float getStep() {
		return Math.max(1, speed) / 100F;
	}

	@Override
	public void apply(Canvas canvas, Control control) {
		int distance = Util.getActualX(control) + control.width;
		if (isReverse) {
			distance = -(canvas.getWidth() - Util.getActualX(control));
		}
		canvas.translate(-distance * (1 - progress), 0);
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
