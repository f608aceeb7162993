package com.garlevel.effectengine;

public final class Util {
	/**
	 * value changed by change percent: 200 with 50 gives 300, with -50 gives 100.
	 */
	public static int getScaleValue(int value, int change) {
		return value + (value * change) / 100;
	}
}
