/*
 * Estimates frames per second from the wall-clock gap between successive calls and draws the
 * figure as red text.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class GameplayFPSChecker {
	public static long timeStored = 0;
	private int fpsStored = 0;

	public static void checkFPS() {
		long timeNow = System.currentTimeMillis();

		timeStored = System.currentTimeMillis();

	}

	public static long getFPS() {

		long timeGap = System.currentTimeMillis() - timeStored;
		// Clamps the gap to at least 1 ms to avoid dividing by zero; a 16 ms gap gives 62.
		long fps = 1000 / Math.max(1, timeGap);

		timeStored = System.currentTimeMillis();

		return fps;

	}

	public static void paint(Canvas canvas, Paint paint) {
		paint.setColor(Color.RED);
		canvas.drawText("FPS = " + getFPS(), (800), (700), paint);
		// reset clears the colour and flags, so antialiasing, filtering and dithering are switched
		// back on for later drawing.
		paint.reset();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

	}
}
