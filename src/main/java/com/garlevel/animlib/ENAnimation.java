package com.garlevel.animlib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;

import com.garlevel.animlib.util.Serilizable;
import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A clip of layers played time frame by time frame at animationFps. render draws the current
 * time frame of every visible layer and moves on by at most one time frame per call. At the end
 * isanimOver is set: a looping render starts again (from the middle when isHalfLoopable), else
 * the last time frame stays. With reverseAnimEnabeled the clip plays back to its first time frame
 * before it is over. Stored as fps (2 bytes), reverseAnimEnabeled (1 byte), then one tagged
 * Vector of ENLayer objects (class 3002).
 */
public final class ENAnimation implements Serilizable {
	public Vector layers = new Vector();
	public boolean isanimOver;
	public int currentTimeFrame;
	public float additionalOverAllScale = 1f;
	public float additionalYScale = 1f;
	public boolean reverseAnimEnabeled;
	public boolean isHalfLoopable;
	public boolean pause;
	public int animationFps = 24;
	/** Set by the engine for the pitch marker; kept with the clip and copied by clone. */
	public Object listener;

	private boolean started;
	private long lastStepTime;
	private int direction = 1;

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		animationFps = Util.readInt(in, 2);
		reverseAnimEnabeled = Util.readInt(in, 1) != 0;
		layers = (Vector) Util.readObject(in);
		return in;
	}

	public final int getMaxTimeFrame() {
		int max = 0;
		for (int i = 0; i < layers.size(); i++) {
			max = Math.max(max, ((ENLayer) layers.elementAt(i)).timeframesVector.size() - 1);
		}
		return max;
	}

	public final void render(Canvas canvas, int x, int y, ENAnimationGroup group, Paint paint, boolean loop) {
		paintFrame(canvas, x, y, group, paint, currentTimeFrame);
		update(loop);
	}

	public final void renderWithOutUpdate(Canvas canvas, int x, int y, ENAnimationGroup group, Paint paint) {
		paintFrame(canvas, x, y, group, paint, currentTimeFrame);
	}

	public final void paintFrame(Canvas canvas, int x, int y, ENAnimationGroup group, Paint paint, int timeFrame) {
		boolean scaled = additionalOverAllScale != 1f || additionalYScale != 1f;
		if (scaled) {
			canvas.save();
			canvas.scale(additionalOverAllScale, additionalOverAllScale * additionalYScale, x, y);
		}
		for (int i = 0; i < layers.size(); i++) {
			((ENLayer) layers.elementAt(i)).paint(canvas, x, y, timeFrame, group, paint);
		}
		if (scaled) {
			canvas.restore();
		}
	}

	/**
	 * Draws one layer at one time frame.
	 */
	public final void paintScane(Canvas canvas, int x, int y, int timeFrame, int layer, ENAnimationGroup group, Paint paint) {
		((ENLayer) layers.elementAt(layer)).paint(canvas, x, y, timeFrame, group, paint);
	}

	private void update(boolean loop) {
		if (pause || (isanimOver && !loop)) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (!started) {
			started = true;
			lastStepTime = now;
			return;
		}
		if (now - lastStepTime < 1000 / Math.max(1, animationFps)) {
			return;
		}
		lastStepTime = now;
		int max = getMaxTimeFrame();
		if (direction > 0) {
			if (currentTimeFrame < max) {
				currentTimeFrame++;
				return;
			}
			if (reverseAnimEnabeled && max > 0) {
				direction = -1;
				currentTimeFrame--;
				return;
			}
		} else {
			if (currentTimeFrame > 0) {
				currentTimeFrame--;
				return;
			}
			direction = 1;
		}
		isanimOver = true;
		if (loop) {
			currentTimeFrame = isHalfLoopable ? max / 2 : 0;
		}
	}

	public final void reset() {
		currentTimeFrame = 0;
		isanimOver = false;
		started = false;
		direction = 1;
	}

	public final boolean isAnimOver() {
		return isanimOver;
	}

	public final void setAdditionalYScale(float additionalYScale) {
		this.additionalYScale = additionalYScale;
	}

	public final void setAnimationFps(int fps) {
		animationFps = fps;
	}

	public final void setListener(Object listener) {
		this.listener = listener;
	}

	public final void port(float widthRatio, float heightRatio) {
		for (int i = 0; i < layers.size(); i++) {
			Vector frames = ((ENLayer) layers.elementAt(i)).timeframesVector;
			for (int j = 0; j < frames.size(); j++) {
				((ENTimeFrame) frames.elementAt(j)).port(widthRatio, heightRatio);
			}
		}
	}

	@Override
	public final ENAnimation clone() {
		ENAnimation copy = new ENAnimation();
		copy.layers = new Vector(layers.size());
		for (int i = 0; i < layers.size(); i++) {
			copy.layers.addElement(((ENLayer) layers.elementAt(i)).copy());
		}
		copy.isanimOver = isanimOver;
		copy.currentTimeFrame = currentTimeFrame;
		copy.additionalOverAllScale = additionalOverAllScale;
		copy.additionalYScale = additionalYScale;
		copy.reverseAnimEnabeled = reverseAnimEnabeled;
		copy.isHalfLoopable = isHalfLoopable;
		copy.pause = pause;
		copy.animationFps = animationFps;
		copy.listener = listener;
		return copy;
	}
}
