/*
 * Turns a ball's velocity into a rebound direction off a bat face and passes it to the ball as a
 * force. reset turns angle into a unit vector in normal, calculateReflectionLBW reflects the
 * velocity about it to get a new angle, and calculateReflection derives a zoom value and calls
 * applyFource. utah and module instead read normal as a String and write into batVerticalNormal as
 * a byte grid, so those fields hold whichever type the last caller stored.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.animlib.util.Point;
import com.garlevel.worldofcricket.GameConstants;

public final class BallReflection {
	/**
	 * Degrees for reset and calculateReflection; module also uses it to shift wrapped negative
	 * rows.
	 */
	public int	angle;

	/**
	 * Passed to applyFource as the bat angle; module uses it as the grid's row stride.
	 */
	public int	batAngle;

	/**
	 * Static, so the last calculateReflection on any instance sets it for all.
	 */
	public static float BALL_ZOOM_LEVEL =0.0f;

	
	public Object			normal;

	public Object			batVerticalNormal;

	/**
	 * Fills the 3x3 block with rows x-2..x and columns y-2..y from bits 7 down to 0 of the
	 * character at rot; cell (x-2, y) is not written.
	 */
	public void utah(int x, int y, int rot) {
		x -= 2;
		y -= 2;
		module(x, y, rot, 1);
		module(x, y + 1, rot, 2);

		module(x + 1, y, rot, 3);
		module(x + 1, y + 1, rot, 4);

		module(x + 1, y + 2, rot, 5);
		module(x + 2, y, rot, 6);

		module(x + 2, y + 1, rot, 7);
		module(x + 2, y + 2, rot, 8);
	}

	// Writes bit (8 - ind) of the character at rot into the cell (r, c), wrapping negative coordinates
	public void module(int r, int c, int rot, int ind) {
		// A negative row moves down by angle and its column shifts by 4 - (angle + 4) % 8; with 45
		// that shift is 3.
		if (r < 0) {
			c += 4 - (angle + 4) % 8;
			r += angle;
		}

		if (c < 0) {
			c += batAngle;
			r += 4 - (batAngle + 4) % 8;
		}

		if ((((String) normal).charAt(rot) & (1 << (8 - ind))) != 0)
			((byte[]) batVerticalNormal)[r * batAngle + c] = 1;
		else
			((byte[]) batVerticalNormal)[r * batAngle + c] = 0;

	}

	public BallReflection() {
		angle = 45;
		batAngle = 45;
	}

	/**
	 * Leaves angle and batAngle at 0 and both Object fields null.
	 */
	public BallReflection(int ignored) {
	}

	/**
	 * Needs a nonzero ball velocity, since its speed divides every term.
	 */
	public void calculateReflectionLBW(WorldOfCricketBall ball) {
		angle = 90;
		reset();
		// Vx - (2 . (V . n)) . nx, Vy - (2 . (V . n)) . ny
		double xnumerator = 2 * (((Point) normal).x * ball.vel_x + ((Point) normal).y * ball.vel_y) / Math.sqrt(ball.vel_x * ball.vel_x + ball.vel_y * ball.vel_y);
		double ynumerator = xnumerator;
		xnumerator = (ball.vel_x / Math.sqrt(ball.vel_x * ball.vel_x + ball.vel_y * ball.vel_y)) - xnumerator * ((Point) normal).x;
		ynumerator = (ball.vel_y / Math.sqrt(ball.vel_x * ball.vel_x + ball.vel_y * ball.vel_y)) - ynumerator * ((Point) normal).y;
		// Equal positive scaling leaves the atan2 direction unchanged.
		xnumerator *= 0.35f;
		ynumerator *= 0.35f;


		// In the example atan2(0.8, 0.6) is about 53.13 degrees, cast to 53; negative results are
		// folded by the next reset.
		angle = (int) Math.toDegrees(Math.atan2(ynumerator, xnumerator)) ;
		reset();
		// Force magnitude is 2 plus the ball's speed.
		calculateReflection(ball, 2 , 0.0f, 1);

		

		
	}

	public void calculateReflection(WorldOfCricketBall ball , double standarad, double standard , double multifictaion) {

		double ellipseX = GameConstants.MAP_ELIPSE_WIDTH * Math.cos(Math.toRadians(angle));
		double ellipseY = GameConstants.MAP_ELIPSE_HEIGHT * Math.sin(Math.toRadians(angle));
		double boundryCircleRadius = Math.sqrt(ellipseX * ellipseX + ellipseY * ellipseY);
		// Angle 0 gives exactly 58; angle 90 gives 58 * MAP_ELIPSE_HEIGHT / MAP_ELIPSE_WIDTH.
		BALL_ZOOM_LEVEL = (float) (boundryCircleRadius / GameConstants.MAP_ELIPSE_WIDTH * 58.0);


		double power = Math.sqrt(ball.vel_x * ball.vel_x + ball.vel_y * ball.vel_y);
		ball.applyFource(angle, batAngle, standarad + multifictaion *power, standard);
	}

	public void reset() {
		int map_eleps_h = 300;
		// Only one fold each way: -30 becomes 330 and 400 becomes 40, but -400 stays negative.
		if (angle < 0) {
			angle = 360 + angle;
		}
		if (angle > 360) {
			angle = angle - 360;
		}
		// For angle 90, drow is 300 and dcol 0, so normal is (-0.0, 300), unit length (-0.0, 1).
		double drow = map_eleps_h * Math.cos(Math.toRadians(angle - 90));
		double dcol = map_eleps_h * Math.sin(Math.toRadians(angle - 90));
		normal = new Point(-(dcol + 355 - 355), drow + 1000 - 1000);

		batVerticalNormal = new Point(-0.0, 0.0);
		double batNormalMagnitude = Math.sqrt(((Point) normal).x * ((Point) normal).x + ((Point) normal).y * ((Point) normal).y);
		((Point) normal).x = ((Point) normal).x / batNormalMagnitude;
		((Point) normal).y = ((Point) normal).y / batNormalMagnitude;

		double batVerticalNormalMagnitude = Math.sqrt(((Point) batVerticalNormal).x * ((Point) batVerticalNormal).x + ((Point) batVerticalNormal).y * ((Point) batVerticalNormal).y);
		((Point) batVerticalNormal).x = ((Point) batVerticalNormal).x / batVerticalNormalMagnitude;
		((Point) batVerticalNormal).y = ((Point) batVerticalNormal).y / batVerticalNormalMagnitude;
	}

}
