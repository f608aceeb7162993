package com.garlevel.effectengine;

/**
 * Class codes of the effect shapes. Serilize reads a shape's 2-byte id before building it, as it
 * does for controls.
 */
public final class EffectsSerilize {
	public static final int FIRST_SHAPE_CODE = 2000;
	public static final int LAST_SHAPE_CODE = 2009;

	public static boolean isShapeType(int classCode) {
		return classCode >= FIRST_SHAPE_CODE && classCode <= LAST_SHAPE_CODE;
	}
}
