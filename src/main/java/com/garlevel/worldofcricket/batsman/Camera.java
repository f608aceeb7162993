/*
 * Camera position, map size, final position, adjustments and pause flag, plus a clamped stepping
 * helper.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.GameConstants;

public final class Camera {

	public int					x, y, mapW, mapH, finalX, finalY;
	public final int			speed			 = GameConstants.CAMERA_SPEED;
	public int					adjustmentX		 = 0;
	public int					adjustmentY		 = 0;
	public boolean				pause			 = false;
	
	/**
	 * Adds by to a and clamps at b, so trim(8, 5, 10) gives 10.
	 */
	public static int trim(int a, int by, int b) {
		if (by > 0) {
			a += by;
			if (a > b)
				a = b;
		} else {
			a += by;
			if (a < b)
				a = b;
		}
		return a;
	}

}
