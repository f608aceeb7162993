package com.garlevel.animlib.util;

import com.garlevel.adssdk.Analytics;
import com.garlevel.animlib.basicelements.APShapeElement;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Scaling by a percent change (value + value * change / 100), the big-endian readers of the
 * animation files, and the point rotation shapes use while painting.
 */
public final class Util {
	/**
	 * Scratch point filled by a shape before rotatePoint; shapes paint from its result.
	 */
	public static final Point pointToRotate = new Point();

	/**
	 * The object reader of the stored animations (tags and class ids 3000-3009 are read by
	 * Analytics.deserialize); one shared factory instance.
	 */
	private static final Analytics reader = new Analytics(0);

	public static int getScaleValue(int value, int change) {
		return value + (value * change) / 100;
	}

	public static int getScaleValue(int value, float change) {
		return (int) (value + (value * change) / 100);
	}

	public static double getScaleValue(double value, double change) {
		return value + (value * change) / 100;
	}

	public static double getScaleValue(double value, float change) {
		return value + (value * change) / 100;
	}

	/**
	 * Reads a big-endian signed integer stored in byteCount bytes (1 to 4); a byte of 0xff in
	 * one byte reads as -1.
	 */
	public static int readInt(ByteArrayInputStream in, int byteCount) throws IOException {
		int value = 0;
		for (int i = 0; i < byteCount; i++) {
			int b = in.read();
			if (b < 0) {
				throw new IOException("end of animation data");
			}
			value = (value << 8) | b;
		}
		int shift = 32 - byteCount * 8;
		return (value << shift) >> shift;
	}

	public static double readDouble(ByteArrayInputStream in) throws IOException {
		long bits = ((long) readInt(in, 4) << 32) | (readInt(in, 4) & 0xffffffffL);
		return Double.longBitsToDouble(bits);
	}

	/**
	 * Reads one tagged value (a Vector of objects, an object of class 3000-3009, ...) with the
	 * game's animation reader.
	 */
	public static Object readObject(ByteArrayInputStream in) throws IOException {
		return Analytics.deserialize(in, reader);
	}

	/**
	 * Rotates pointToRotate by angle degrees about (pivotX, pivotY) and moves it away from the
	 * pivot by the percent change scale. The shape is the one being painted; its own position is
	 * left as it is.
	 */
	public static void rotatePoint(double angle, double scale, double pivotX, double pivotY, APShapeElement shape) {
		double dx = getScaleValue(pointToRotate.x - pivotX, scale);
		double dy = getScaleValue(pointToRotate.y - pivotY, scale);
		double rad = Math.toRadians(angle);
		double cos = Math.cos(rad);
		double sin = Math.sin(rad);
		pointToRotate.x = pivotX + dx * cos - dy * sin;
		pointToRotate.y = pivotY + dx * sin + dy * cos;
	}
}
