/*
 * Holds the state of one coin burst: its origin, its launch-angle table, its list of coin walkers
 * and its spawn timer. The static counters and speed constants are shared by every burst.
 */
package com.garlevel.worldofcricket.coinanim;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Util;

import java.util.Vector;

public final class CoinColletionEffect {


	public int[] angle;
	/**
	 * This counter is static, so all bursts move through the angle table together, not each on its
	 * own.
	 */
	public static int angleCounter;

	public Vector coinVector;

	public int initX;
	public int initY;

	public final static int LINE_WALER_SPEED = Util.getScaleValue(15, Constants.yScale);
	public final static int PARABOLIC_PATH_SPEED = Util.getScaleValue(20, Constants.yScale);
	public static int counter = 0;
	public int coinGenerateTimer;
	public int coinGenerateTime;



}
