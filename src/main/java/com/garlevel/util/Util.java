package com.garlevel.util;

import android.graphics.Matrix;

import java.util.Random;

public abstract class Util {

	public static final Random random = new Random();

	static {
		new Matrix();
	}
	
	/**
	 * Returns a value from firstValue up to lastValue - 1, e.g. (3, 7) gives 3 to 6; equal bounds
	 * throw ArithmeticException.
	 */
	public static int getRandomNumber(int firstValue, int lastValue) {
		return (Math.abs((Math.abs(random.nextInt())) % (lastValue - firstValue)) + firstValue);
	}

	/**
	 * Adds change percent of parameter, truncated: (200, -25) gives 150, (200, 10) gives 220.
	 */
	public static int getScaleValue(int parameter, int change) {
		if (change < 0) {
			int temp = Math.abs(change);
			return parameter - ((((parameter * temp)) / 100));
		} else {
			return (parameter + (parameter * change) / 100);
		}
	}

	/**
	 * Direction of the line from (x0, y0) to (x1, y1) in whole degrees, 0..359, counted from the
	 * x axis towards y.
	 */
	public static int getSlope(int x0, int y0, int x1, int y1) {
		int angle = (int) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
		return angle < 0 ? angle + 360 : angle;
	}

	/**
	 * Edges count as inside.
	 */
	public static boolean isInRect(int px, int py, int width, int height, int cpx, int cpy) {
		return (((cpx >= px) && (cpx <= (px + width))) && ((cpy >= py) && (cpy <= (py + height))));
	}
	
}
