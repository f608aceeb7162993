/*
 * Static helpers for game geometry and numbers: angle arithmetic, ARGB colour blending, projectile
 * speed, angle and flight time with gravity 9.8, shape hit tests, random integers and short number
 * strings. The static Random and DecimalFormat are shared by every caller.
 */
package com.garlevel.worldofcricket.batsman;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

public abstract class WorldOfCricketProjectHelper {

	public static final Random random = new Random();

	public static final DecimalFormat df = new DecimalFormat("#.00");
	public static final String zero = "0";

	/**
	 * Unsigned gap between two angles in degrees, in 0..180. For 350 and 10: -160, then -340, then
	 * 20.
	 */
	public static double AngleDifference (double angle1, double angle2) {

		double v = angle2 - angle1 + 180;

		v %= 360;
		v -= 180;

		if (v < -180)
			v += 360;

		return Math.abs(v);
	}



	/**
	 * Each channel becomes color1*(1-alpha) + color2*alpha, truncated. With alpha 0.25, channels
	 * 200 and 100 give 150 + 25 = 175.
	 */
	public static int blend(float alpha, int color1, int color2) {
		if (alpha > 1) {
			alpha = 1;
		} else if (alpha < 0) {
			alpha = 0;
		}

		float i = 1.0f - alpha;

		return ((int) ((((color1 >> 24) & 0xff) * i)) + (int) (((color2 >> 24) & 0xff) * alpha)) << 24 |
				((int) ((((color1 & 0x00ff0000) >> 16) * i)) + (int) ((((color2 & 0x00ff0000) >> 16) * alpha))) << 16 |
				((int) ((((color1 & 0x0000ff00) >> 8) * i)) + (int) ((((color2 & 0x0000ff00) >> 8) * alpha))) << 8 |
				((int) (((color1 & 0x000000ff)) * i) + (int) (((color2 & 0x000000ff)) * alpha));
	}

	/**
	 * Returns the larger root t of 4.9t² - velocity·t - yDistance = 0.
	 */
	public static double calculateCompleteProjectileTime(double yDistance, double velocity){
		double a = 9.8f;
		double b = -velocity;
		double c = yDistance;

		double t1 = (-b + Math.sqrt(Math.pow (b, 2) + 2 * a * c)) / a;
		double t2 = (-b - Math.sqrt(Math.pow (b, 2) + 2 * a * c)) / a;

		return Math.max (t1, t2);
	}
	
	public static int findItemInArray(int i, int[] array) {
		for (int j = 0; j < array.length; j++) {
			if (array[j] == i) {
				return j;
			}
		}
		return -1;
	}
	
	/**
	 * Gives the launch angle in radians for speed v to reach (x, y). The steeper root is swapped
	 * for the flatter one when it is over ANGLE degrees or when playerSpinner is set. A negative
	 * temp1 yields NaN.
	 */
	public static double getAngleSpinner(double x, double y, double v, int ANGLE, boolean playerSpinner) {
		double temp1 = v * v * v * v - 9.8f * (9.8f * x * x + 2 * y * v * v);
		double temp2 = v * v + Math.sqrt(temp1);
		double theta = Math.atan(temp2 / (9.8f * x));
		if (Math.toDegrees(theta) > ANGLE || playerSpinner)
			return Math.atan((v * v - Math.sqrt(temp1)) / (9.8f * x));
		return theta;
	}

	/**
	 * Strings over six characters keep one digit after '.' or ',': 1234.567 becomes 1234.57, then
	 * 1234.5. Zero gives "0", not ".00".
	 */
	public static String getDecimal2PlacesString(float value) {

		String toReturn = df.format(value);

		if(toReturn.length() > 6){

			if(toReturn.indexOf(".") != -1 && toReturn.indexOf(".") + 2 < toReturn.length()){
				toReturn = toReturn.substring(0, toReturn.indexOf(".") + 2);
			}

			if(toReturn.indexOf(",") != -1 && toReturn.indexOf(",") + 2 < toReturn.length()){
				toReturn = toReturn.substring(0, toReturn.indexOf(",") + 2);
			}
		}

		if(value == 0){
			return zero;
		}

		return toReturn;

	}

	public static double getDistance(double x1, double y1, double x2, double y2) {
		return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));

	}

	/**
	 * The result lies in [min, max). Equal bounds return early, which also keeps the modulus from
	 * being zero. For 0 and 18 the result is 0..17.
	 */
	public static int getRandomNumber(int min, int max) {

		if(max == min){

			return max;

		}

		random.setSeed(System.currentTimeMillis());

		int i1 = 	random.nextInt();

		i1 = Math.abs(i1);
		i1 = i1 % (max - min);
		i1 = Math.abs(i1);

		i1 = i1 + min;

		return i1;

	}

	public static double getSlopeAcurate(double x1, double y1, double x2, double y2) {

		return Math.atan2(y2 - y1, x2 - x1);

	}

	public static double getVelocity(double x, double y, double angle) {
		angle = Math.toRadians(angle);
		double squre = (9.8f * x * x) / ((2 * Math.cos(angle) * Math.cos(angle) * ((x * Math.tan(angle)) - y)));
		squre = Math.sqrt(squre);

		return squre;

	}

	/**
	 * Angles are truncated to ints, and target and angle2 are measured from angle1 upward, wrapped
	 * to 0..359. Target 10 in the range 350 to 30 has offsets 20 and 40, so the result is true.
	 */
	public static boolean isAngleBetween(float targetAngle, float angle1, float angle2) {

		int currentAngle = ((int) targetAngle - (int) angle1) % 360;

		if (currentAngle < 0) {
			currentAngle = currentAngle + 360;
		}

		int finalFutureAngle = ((int) angle2 - (int) angle1) % 360;

		if (finalFutureAngle < 0) {
			finalFutureAngle = finalFutureAngle + 360;
		}

		if (currentAngle <= finalFutureAngle) {
			return true;
		} else {
			return false;
		}

	}

	public static float portFource(float fource, float value) {

		return (float) (fource * Math.sqrt(value));
	}

	public static int calculatePer(float start, float end, float completeDistance) {

	
	  return (int) (start + ((end - start) * completeDistance / 100));
	
	}
	/**
	 * Runs needed per six-ball over, or -1 once no balls remain. Needing 40 with 60 balls left
	 * gives 40 / 10 = 4.
	 */
	public static float calculateRequiredRunRate(float totalRuns, float currentRuns, float totalBowls,
			float currentTotalBowls){
		
		if(currentTotalBowls >= totalBowls){
			return -1;
		}else{
		return ((totalRuns-currentRuns)/((totalBowls-currentTotalBowls)/6));
		}
	}

	/**
	 * True when the shorter turn from startAngle to finalAngle goes through decreasing angles; a
	 * gap of exactly 180 either way also counts.
	 */
	public static boolean isGoClockWise(double startAngle, double finalAngle) {

		double distance  = startAngle - finalAngle;

		if ((distance >= 0 && distance <= 180 ) || (distance <= -180 && distance >= -360)) {
			return true;
		}
		return false;

	}

	public static boolean isInElipse(double h, double k, double width, double height,
			double pointX, double pointY) {

		double a = width / 2;
		double b = height / 2;

		double veryfiValue = (((pointX - h) * (pointX - h)) / (a * a))
				+ (((pointY - k) * (pointY - k)) / (b * b));
		if (veryfiValue <= 1) {
			return true;
		}
		return false;
	}

	public static boolean isPointInCircle(int x, int y, int radius,int d_x, int d_y) {

		x = x - d_x;
		y = y - d_y;

		if (((x) * (x) + (y) * (y)) < (radius * radius)) {
			return true;
		}

		return false;
	}

	/**
	 * Mirrors across the vertical axis: 30 gives 150, and 270 gives -90, then 270.
	 */
	public static double xFlipAngle(double angle) {
		
		angle = 180 - angle;

		if (angle < 0) {
			angle += 360;
		}
		
		return angle;
	}

}
