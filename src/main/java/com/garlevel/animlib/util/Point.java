package com.garlevel.animlib.util;

/**
 * A point with double coordinates, used while rotating and scaling shape positions.
 */
public final class Point {
	public double x;
	public double y;

	public Point() {
	}

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
