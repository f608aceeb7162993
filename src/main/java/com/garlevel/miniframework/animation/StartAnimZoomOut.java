package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

import com.garlevel.miniframework.Control;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Scales the control about its centre to full size: from maxScale down (isReverse), or up from
 * nothing. currentsteps counts the frames played.
 */
public class StartAnimZoomOut extends Animation {

	public int currentsteps;

	@Override
	public int getClassCode() {
		return 1019;
	}

	@Override
	public void reset() {
		super.reset();
		currentsteps = 0;
	}

	@Override
	public void update() {
		if (!isAnimationOver) {
			currentsteps++;
		}
		super.update();
	}

	public float getScale() {
		if (isReverse) {
			return maxScale + (1 - maxScale) * progress;
		}
		return progress;
	}

	@Override
	public void apply(Canvas canvas, Control control) {
		float scale = getScale();
		canvas.scale(scale, scale, control.width / 2F, control.height / 2F);
	}

	@Override
	protected void writeFields(DataOutputStream dos) throws IOException {
		dos.writeInt(currentsteps);
	}

	@Override
	protected void readFields(DataInputStream dis) throws IOException {
		currentsteps = dis.readInt();
	}
}
