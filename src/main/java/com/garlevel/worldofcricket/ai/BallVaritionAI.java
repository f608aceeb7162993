/*
 * Holds one shared, lazily created instance with a variation flag, a required run rate and a
 * counter, all starting at false or zero.
 */
package com.garlevel.worldofcricket.ai;

public final class BallVaritionAI {
	public boolean applyVarition;
	public float requriedRunRate;
	public int varCounter;

	public static BallVaritionAI inst;

	public BallVaritionAI() {
		applyVarition = false;
		requriedRunRate = 0;
		varCounter = 0;
	}

	public static BallVaritionAI getInst() {
		if (inst == null) {
			inst = new BallVaritionAI();
		}
		return inst;
	}
}
