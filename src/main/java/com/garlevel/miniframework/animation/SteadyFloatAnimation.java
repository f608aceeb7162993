/*
 * Shifts the canvas by a sine wave so the control bobs around its place: update() advances angle
 * by speed each frame and apply() translates by getOffsetX() and getOffsetY(). It replaces the
 * base update() entirely, so maxTimer and progress play no part. A non-reducable float never ends
 * and isContinuous() says so; a reducable one ends when reducedBy reaches the larger amplitude.
 * reset() clears angle and reducedBy so a restart begins at zero offset with full amplitude.
 */
package com.garlevel.miniframework.animation;

import android.graphics.Canvas;

import com.garlevel.miniframework.Control;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Keeps the control bobbing about its place: a sine of amplitudeX/amplitudeY pixels, speed
 * degrees per frame; animationDirection 0 vertical, 1 horizontal, 2 both. When reducable the
 * amplitude shrinks by reducableSpeed per cycle and the animation is over at 0.
 */
public class SteadyFloatAnimation extends Animation {

	public int amplitudeX = 5;
	public int amplitudeY = 5;
	public int speed = 5;
	public int animationDirection;
	public boolean reducable;
	public int reducableSpeed = 1;

	/**
	 * Phase in degrees; with speed 5 one full cycle takes 72 frames.
	 */
	private int angle;
	/**
	 * Pixels taken off both amplitudes, grown by reducableSpeed each time angle wraps past 360.
	 */
	private int reducedBy;

	@Override
	public int getClassCode() {
		return 1010;
	}

	@Override
	public boolean isContinuous() {
		return !reducable;
	}

	@Override
	public void reset() {
		super.reset();
		angle = 0;
		reducedBy = 0;
	}

	@Override
	public void update() {
		if (isAnimationOver) {
			return;
		}
		angle += speed;
		if (angle >= 360) {
			angle -= 360;
			if (reducable) {
				reducedBy += reducableSpeed;
				// Amplitudes 5 and 3 with reducableSpeed 1 end after 5 cycles; the smaller one is
				// held at 0 by offset() from its third cycle on.
				if (reducedBy >= Math.max(amplitudeX, amplitudeY)) {
					isAnimationOver = true;
				}
			}
		}
	}

	public float getOffsetX() {
		return animationDirection == 0 ? 0 : offset(amplitudeX);
	}

	public float getOffsetY() {
		return animationDirection == 1 ? 0 : offset(amplitudeY);
	}

	private float offset(int amplitude) {
		// Once a reducable float is over, the control sits exactly at its place.
		if (isAnimationOver && reducable) {
			return 0;
		}
		int a = Math.max(0, amplitude - reducedBy);
		return (float) (a * Math.sin(Math.toRadians(angle)));
	}

	@Override
	public void apply(Canvas canvas, Control control) {
		canvas.translate(getOffsetX(), getOffsetY());
	}

	@Override
	protected void writeFields(DataOutputStream dos) throws IOException {
		dos.writeInt(amplitudeX);
		dos.writeInt(amplitudeY);
		dos.writeInt(speed);
		dos.writeInt(animationDirection);
		dos.writeBoolean(reducable);
		dos.writeInt(reducableSpeed);
	}

	@Override
	protected void readFields(DataInputStream dis) throws IOException {
		amplitudeX = dis.readInt();
		amplitudeY = dis.readInt();
		speed = dis.readInt();
		animationDirection = dis.readInt();
		reducable = dis.readBoolean();
		reducableSpeed = dis.readInt();
	}
}
