/*
 * Moves a point along a cubic Bezier curve from p0 to p3, using control points p1 and p2, as a
 * chain of short straight segments walked by a LineWalker. Each update stops once the point is
 * near p3. Otherwise, when the current segment is finished, updateCurve computes the next curve
 * point and starts a new segment to it from the current position.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.util.Util;

public class BezierCurveVariable {

	private boolean isOver = false;

	private int speed;
	/**
	 * Curve parameter in fixed point, where 128 stands for 1, so stepping by 4 reaches the end
	 * point after 32 segments.
	 */
	int t;
	private static final int CURVE_TIME_SPEED = 4;

	int[] xpoints = new int[4];
	int[] ypoints = new int[4];

	int currentX;
	int currentY;

	private int slope;
	/*
	 * p0 = startpoint p1 = control point1 p2 = control point2 p3 = endpoint
	 * 
	 * speed = speed of bullet
	 */
	public BezierCurveVariable(int p0X, int p0Y, int p1X, int p1Y, int p2X,
			int p2Y, int p3X, int p3Y, int speed) {
		xpoints[0] = p0X;
		currentX = p0X;
		ypoints[0] = p0Y;
		currentY = p0Y;

		xpoints[1] = p1X;
		ypoints[1] = p1Y;

		xpoints[2] = p2X;
		ypoints[2] = p2Y;

		xpoints[3] = p3X;
		ypoints[3] = p3Y;

		this.speed = speed;
		// Starts one step in, so the first segment runs from p0 to the curve point at t = 4/128.
		t = CURVE_TIME_SPEED;

		slope = Util.getSlope(p0X, p0Y, p3X, p3Y);
	}

	public int getSlope() {
		return slope;
	}

	public void setMidPoint(int x, int y) {
		xpoints[1] = x;
		ypoints[1] = y;
	}

	LineWalker walker;

	public LineWalker getWalker() {
		return walker;
	}

	public int getCurrentX() {
		return currentX;
	}

	public int getCurrentY() {
		return currentY;
	}

	public boolean isOver() {
		return isOver;
	}

	public void setIsOver(boolean isOver) {
		this.isOver = isOver;
	}

	// updating x and y value
	public void update() {

		// if bullet is in the defined boundry than the curve is over
		isOver = isInRect(xpoints[3] - speed, ypoints[3] - speed, speed * 2,
				speed * 2, currentX, currentY);
		if (isOver) {
			return;
		}

		// A null or finished walker triggers the next curve point; setLineNull forces this on the
		// following update.
		if (walker == null || walker.isOver()) {

			updateCurve();
		}

		walker.update();
		currentX = walker.getX();
		currentY = walker.getY();

	}

	public void setNewlineWalker(int x1, int y1, int x2, int y2) {
		walker = new LineWalker();
		walker.init(x1, y1, x2, y2);
	}

	public void setLineNull() {
		walker = null;
	}

	public void setSlope(int slope) {
		this.slope = slope;
	}

	private void updateCurve() {

		int newX;
		int newY;

		// Power-form coefficients, so that B(s) = ax*s^3 + bx*s^2 + cx*s + p0. They are rebuilt on
		// every call, so setMidPoint takes effect from the next segment.
		int cx = 3 * (xpoints[1] - xpoints[0]);
		int bx = 3 * (xpoints[2] - xpoints[1]) - cx;
		int ax = xpoints[3] - xpoints[0] - cx - bx;

		int cy = 3 * (ypoints[1] - ypoints[0]);
		int by = 3 * (ypoints[2] - ypoints[1]) - cy;
		int ay = ypoints[3] - ypoints[0] - cy - by;

		// Horner evaluation with s = t/128, where the >>14 and >>7 shifts divide by 128 squared
		// and by 128; at t = 64 this gives x0 + ax/8 + bx/4 + cx/2, the curve midpoint.
		newX = (((((ax * t) * t) >> 14) + ((bx * t) >> 7) + cx) * t >> 7) + xpoints[0];
		newY = (((((ay * t) * t) >> 14) + ((by * t) >> 7) + cy) * t >> 7) + ypoints[0];
		t = t + CURVE_TIME_SPEED;

		if (walker == null) {
			walker = new LineWalker();
		}

		slope = Util.getSlope(currentX, currentY, newX, newY);

		walker.init(currentX, currentY, newX, newY);

	}

	// to check bullet boundry
	public static boolean isInRect(int rx, int ry, int rw, int rh, int px,
			int py) {
		// Edges count as inside. update passes a square of side 2*speed centred on p3, so an end
		// point of (100,200) with speed 5 covers x 95..105 and y 195..205.
		return (px >= rx && px <= rx + rw && py >= ry && py <= ry + rh);
	}
}
