/*
 * Plain holder for a delivery kind's grids, chance, speed, bounce, vertical speed and swing range.
 */
package com.garlevel.worldofcricket.bowler;

public final class DeliveryType {
    public int[] gridsAllowed;
    public int chances;
    public double maxSpeedPer;
    public float restitution;
    public int id;
    public double vspeed;
    public int swingPerMax;
    public int swingPerMin;
}
