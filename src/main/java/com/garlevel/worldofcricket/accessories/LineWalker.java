/*
 * Moves a point along a straight line from a start point to an end point over a fixed time. It
 * uses per-step increments in 14-bit fixed point, and wall-clock time decides how many steps each
 * update covers.
 */
package com.garlevel.worldofcricket.accessories;

public final class LineWalker 
{
	public int initialX, initialY;
	public int finalX, finalY;
	public int currentX, currentY;
	public int xAdder, yAdder;
	int witnDevider = 14;
	public int totalPoints;
	public int steps;
	public long time;
	public float maxTime = 250;

	public LineWalker() {
		time = System.currentTimeMillis();
	}

	public final void init(int initialX, int initialY, int finalX, int finalY) {
		this.initialX = initialX;
		this.initialY = initialY;
		this.finalX = finalX;
		this.finalY = finalY;
		time = System.currentTimeMillis();
		maxTime = 500;
	
		steps = 0;
		currentX = 0;
		currentY = 0;
		int stepX = Math.abs(this.initialX - this.finalX);
		int stepY = Math.abs(this.initialY - this.finalY);
		totalPoints = Math.max(stepX, stepY);
			// Example: going from (0,0) to (100,50) gives totalPoints 100, xAdder 16384 (1.0 in
			// fixed point) and yAdder 8192 (0.5).
			xAdder = (stepX<<witnDevider) / totalPoints;
			yAdder = (stepY<<witnDevider) / totalPoints;
		if (this.finalX < this.initialX) {
			xAdder = -xAdder;
		}
		if (this.finalY < this.initialY) {
			yAdder = -yAdder;
		}
	}

	public final boolean isOver() {
		return steps >= totalPoints;
	}

	public final void update() {
	// Steps are scaled so the whole line takes maxTime ms. With 100 points and 500 ms, a 16 ms gap
	// gives 3.2 steps and adds 52428 to currentX, so getX returns 3.
	float frames = Math.abs((System.currentTimeMillis()-time) *totalPoints/ maxTime) ;
		
		currentX += (xAdder *frames);
		currentY += (yAdder * frames);
		steps += frames;
		 
		time = System.currentTimeMillis();
	}

	public final int getX() {
		return initialX + (currentX>>witnDevider);
	}

	public final int getY() {
		return initialY + (currentY>>witnDevider);
	}
}
