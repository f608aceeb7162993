/*
 * Merges the angular ranges of a list of shots into arcs and paints each arc as a faint green
 * wedge around the ball. calculateDirections rebuilds allDirections on each call. When an endpoint
 * of a new range falls inside an existing arc, it widens that arc; otherwise it drops the arcs the
 * range fully covers and adds the range as a new arc. paint reads that list, so it shows the
 * result of the latest calculateDirections call.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

import java.util.ArrayList;

public class HintAngleDirection {

	public ArrayList<Direction> allDirections = new ArrayList<Direction>();

	public static class Direction {

		public int min;
		public int max;

		public Direction() {
		}

		public Direction(int min, int max) {
			this.min = min;
			this.max = max;
		}

		public int getMax() {
			return max;
		}

		public int getMin() {
			return min;
		}

		public void checkAndSwap() {
		}
	}

	/**
	 * Returns true exactly when forDisplayVector is non-empty, since the first shot always adds an
	 * arc and no later branch empties the list.
	 */
	public boolean calculateDirections(
			ArrayList<BatsmanHittingShots> forDisplayVector) {

		allDirections.removeAll(allDirections);

		boolean returnval = false;

		for (int i = 0; i < forDisplayVector.size(); i++) {

			int min = forDisplayVector.get(i).angularAngles[0];
			int max = forDisplayVector.get(i).angularAngles[1];

			if (allDirections.size() == 0) {
				addDirection(min, max);
			} else {
				Direction minBtwnDirection = findBetweenDirection(min);
				if (minBtwnDirection != null) {
					Direction maxBtwnDirection = findBetweenDirection(max);
					if (maxBtwnDirection == null) {
						// Only the start lies in an arc, so that arc is stretched to the new end.
						minBtwnDirection.max = max;
					} else {
						// When the two ends fall in two different arcs, the range bridges them, so
						// the second arc is folded into the first.
						if (maxBtwnDirection != minBtwnDirection) {
							allDirections.remove(maxBtwnDirection);
							minBtwnDirection.max = maxBtwnDirection.max;
							minBtwnDirection.checkAndSwap();
						}
					}
				} else {
					Direction maxBtwnDirection = findBetweenDirection(max);
					if (maxBtwnDirection != null) {
						Direction minBtwnDirection1 = findBetweenDirection(min);
						if (minBtwnDirection1 == null) {
							maxBtwnDirection.min = min;
						} else {
							if (minBtwnDirection1 != maxBtwnDirection) {
								allDirections.remove(minBtwnDirection1);
								maxBtwnDirection.min = minBtwnDirection1.min;
								maxBtwnDirection.checkAndSwap();
							}
						}
					} else {
						// Counting down keeps indices valid while removing arcs whose two ends
						// both lie inside the new range.
						for (int j = allDirections.size() - 1; j >= 0; j--) {
							if (WorldOfCricketProjectHelper.isAngleBetween(allDirections.get(j).getMin(), min, max)
									&& WorldOfCricketProjectHelper.isAngleBetween(allDirections.get(j).getMax(), min, max)) {
								allDirections.remove(j);
							}
						}
						addDirection(min, max);
					}
				}
			}
		}
		if (allDirections.size() != 0) {
			returnval = true;
		}
		return returnval;
	}

	public void paint(Canvas canvas, Paint paint, int ballX, int ballY,
			int xOffset, int yOffset, double radious) {

		for (int i = 0; i < allDirections.size(); i++) {
			drawArc(canvas, paint, ballX - xOffset, ballY - yOffset,
					allDirections.get(i).getMin(), allDirections.get(i).getMax(), radious);
		}

		// The wedge colour leaves the shared Paint at low alpha, so full opacity is restored for
		// later drawing.
		paint.setAlpha(255);
	}

	public void drawArc(Canvas canvas, Paint paint, int ballX, int ballY,
			int startAngle, int endAngle, double radious) {

		int min = startAngle;
		int max = endAngle;

		// left-handed batsmen mirror the arc, which also swaps its ends
		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
			min = (int) WorldOfCricketProjectHelper.xFlipAngle(endAngle);
			max = (int) WorldOfCricketProjectHelper.xFlipAngle(startAngle);
		}

		int start = min;
		int end = max;

		// The oval's half-axes are 290/1080 and 170/1080 of the screen height, scaled by radious
		// as a percent; a 1080 screen and radious 50 give 145 by 85 pixels.
		int socrexrect = Constants.SCREEN_HEIGHT * 290 / 1080;
		int socreyrect = Constants.SCREEN_HEIGHT * 170 / 1080;

		socrexrect = (int) (socrexrect * radious / 100.0);
		socreyrect = (int) (socreyrect * radious / 100.0);

		int xpos = ballX - socrexrect;
		int ypos = ballY - socreyrect;

		// Wraps past 0 degrees: start 300 and end 30 become end 390, a 90 degree sweep.
		if (end < start) {
			end = end + 360;
		}

		int sweepangle = end - start;
		paint.setColor(0x3300FF00);
		GraphicsUtil.tempRectF.set(xpos, ypos, xpos + socrexrect * 2, ypos + socreyrect * 2);
		canvas.drawArc(GraphicsUtil.tempRectF, start, Math.abs(sweepangle), true, paint);

	}

	/**
	 * isAngleAhead, applied to min's start against max's end, picks which arc survives; the
	 * survivor takes the removed arc's start angle.
	 */
	public void combineDirections(Direction min, Direction max) {

		if (isAngleAhead(min.min, max.max)) {
			allDirections.remove(max);
			min.min = max.min;
		} else {
			allDirections.remove(min);
			max.min = min.min;
		}
	}

	/**
	 * Returns the first arc in list order that contains a, or null.
	 */
	public Direction findBetweenDirection(int a) {

		for (int i = 0; i < allDirections.size(); i++) {
			if (WorldOfCricketProjectHelper.isAngleBetween(a,
					allDirections.get(i).getMin(), allDirections.get(i).getMax())) {
				return allDirections.get(i);
			}
		}
		return null;
	}

	public boolean isAngleAhead(int a, int b) {
		boolean returnVal = false;
		if (WorldOfCricketProjectHelper.isGoClockWise(a, b)) {
		} else {
			returnVal = true;
		}
		return returnVal;
	}

	public void addDirection(int min, int max) {
		allDirections.add(new Direction(min, max));
	}
}
