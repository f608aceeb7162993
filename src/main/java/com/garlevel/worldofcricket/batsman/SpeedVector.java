/*
 * Two-dimensional velocity vector. dotProduct projects a ball's vel_x and vel_y onto it, and
 * normalize scales the vector to length one.
 */
package com.garlevel.worldofcricket.batsman;

public class SpeedVector {

	double x,y;
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public SpeedVector(double vx, double vy) {
		x=vx;
		y=vy;
	}

	
	public static double dotProduct(SpeedVector a, WorldOfCricketBall b){
		return (a.getX() * b.vel_x) + (a.getY() * b.vel_y);
	}
	
	public void normalize(){
		double mag=Math.sqrt((x * x) +(y * y));

		x=x/mag;
		y=y/mag;
	}
	
	
}
