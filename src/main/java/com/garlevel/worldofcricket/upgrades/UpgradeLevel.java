/*
 * Holds the tunable values for one upgrade level as public mutable fields with starting defaults,
 * such as cost, batting stats, and bowling speed, spin, swing and accuracy limits; it has no
 * methods, so callers read and write each value directly.
 */
package com.garlevel.worldofcricket.upgrades;

public final class UpgradeLevel {

	public int cost;

	public int percentToIncrAfterUpgrade = 0;

	public int power = 10;
	public int elevation = 10;
	public int timing = 10;
	public int attackPer = 30;
	public int missPer = 20;
	public int percentage = 40;

	public int upgradeType = 0;
	
	public int maxFastBowlingSpeed = 90;
	/**
	 * The Eazy variants, battingAccuracy and perIndex have no initializer, so they start at 0.
	 */
	public int maxFastBowlingSpeedEazy;
	public int minFastBowlingSpeed = 60;
	public int minFastBowlingSpeedEazy;
	
	public int maxSpinBowlingSpeed = 60;
	public int maxSpinBowlingSpeedEazy;
	public int minSpinBowlingSpeed = 50;
	public int minSpinBowlingSpeedEazy;
	
	/**
	 * Both delivery arrays start null until a caller assigns them.
	 */
	public int[] fastBowlerDeliveries;
	public int[] slowBowlerDeliveries;
	
	public int minSpinAngle = 30;
	public int maxSpinAngle = 60;
	
	public int bowlingSwing = 40;
	
	public int bowlingAcuricy = 54;
	
	public int runSpeed = 50;

	public int battingAccuracy;
	
	public int perIndex;
}
