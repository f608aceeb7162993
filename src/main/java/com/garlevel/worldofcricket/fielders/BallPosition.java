package com.garlevel.worldofcricket.fielders;

/**
 * One predicted segment of the ball's flight: where it starts, its ground velocity and apex, and
 * where and when it lands (type 0 in the air, 1 rolling). FielderManager keeps a reused pool.
 */
public final class BallPosition {

	public int type;
	public boolean isCatchable;
	public double x, y;
	public double velx, vely;
	public double maxHeight;
	public double endX, endY;
	public double endTime;
}
