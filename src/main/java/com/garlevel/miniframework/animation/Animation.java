package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

import com.garlevel.miniframework.Control;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An entry or exit effect of a control. Progress runs from 0 to 1 over maxTimer milliseconds, or,
 * when maxTimer is 0 or less, by getStep() per painted frame. apply() transforms the canvas
 * (already moved to the control's top-left) before the control is drawn.
 */
public abstract class Animation implements Serilizable {

	public float maxTimer;
	public boolean isReverse;
	public float maxScale = 1.5F;
	public boolean isAnimationOver;
	/** An end animation plays only once started; a start animation plays until it is over. */
	public boolean active;

	protected float progress;
	private long startTime = -1L;

	public void reset() {
		isAnimationOver = false;
		active = false;
		progress = 0;
		startTime = -1L;
	}

	/** Plays the animation from its beginning. */
	public void start() {
		reset();
		active = true;
	}

	public void setIsAnimationOver(boolean isAnimationOver) {
		this.isAnimationOver = isAnimationOver;
		if (isAnimationOver) {
			progress = 1;
		}
	}

	public boolean isAnimationOver() {
		return isAnimationOver;
	}

	public void setMaxTimer(int maxTimer) {
		this.maxTimer = maxTimer;
	}

	public void setMaxTimer(float maxTimer) {
		this.maxTimer = maxTimer;
	}

	/** An effect that never ends by itself (it does not hold back the start-over event). */
	public boolean isContinuous() {
		return false;
	}

	/** Progress per frame when no maxTimer is set. */
	protected float getStep() {
		return 0.1F;
	}

	/** Moves the progress on by the time since the animation began. */
	public void update() {
		if (isAnimationOver) {
			progress = 1;
			return;
		}
		if (maxTimer > 0) {
			long now = System.currentTimeMillis();
			if (startTime < 0) {
				startTime = now;
			}
			progress = Math.min(1, (now - startTime) / maxTimer);
		} else {
			progress = Math.min(1, progress + getStep());
		}
		if (progress >= 1) {
			isAnimationOver = true;
		}
	}

	public float getProgress() {
		return progress;
	}

	public abstract void apply(Canvas canvas, Control control);

	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeFloat(maxTimer);
		dos.writeBoolean(isReverse);
		dos.writeFloat(maxScale);
		writeFields(dos);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
		DataInputStream dis = new DataInputStream(bis);
		maxTimer = dis.readFloat();
		isReverse = dis.readBoolean();
		maxScale = dis.readFloat();
		readFields(dis);
		return bis;
	}

	protected abstract void writeFields(DataOutputStream dos) throws IOException;

	protected abstract void readFields(DataInputStream dis) throws IOException;
}
