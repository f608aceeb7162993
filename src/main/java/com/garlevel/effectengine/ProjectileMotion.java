package com.garlevel.effectengine;

/**
 * A thrown point: launched from (initialX, initialY) at theta degrees with velocity, pulled down
 * by GRAVITY (screen y grows downwards). Each update adds updateSpeed to time (hundredths of a
 * time unit). sin and cos are fixed point, 16384 = 1.
 */
public final class ProjectileMotion {
	public static final double GRAVITY = 10;

	public int theta;
	public int updateSpeed;
	public int initialX;
	public int initialY;
	public double x;
	public double y;
	public int time;
	public double velocity;
	/** -1 while rising, 1 while falling. */
	public int lastDirection = -1;
	/** y of the previous update, -1 before the first. */
	public int lastY = -1;
	/** Set once the point has passed the top of its path and is falling. */
	public boolean isOnHalf;
	public boolean reachedTop;

	public static int sin(int degrees) {
		return (int) Math.round(Math.sin(Math.toRadians(degrees)) * 16384);
	}

	public static int cos(int degrees) {
		return (int) Math.round(Math.cos(Math.toRadians(degrees)) * 16384);
	}

	public final void update() {
		time += updateSpeed;
		double t = time / 100.0;
		x = initialX + velocity * cos(theta) / 16384 * t;
		y = initialY - (velocity * sin(theta) / 16384 * t - GRAVITY * t * t / 2);
		int newY = (int) y;
		if (lastY != -1) {
			int direction = newY > lastY ? 1 : (newY < lastY ? -1 : lastDirection);
			if (lastDirection == -1 && direction == 1) {
				reachedTop = true;
				isOnHalf = true;
			}
			lastDirection = direction;
		}
		lastY = newY;
	}
}
