/*
 * Holds a lazily created shared instance with Paint fields. Two static helpers cover the whole
 * screen, sized from Constants.SCREEN_WIDTH and SCREEN_HEIGHT, with a translucent fill.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public final class Tinter {

	public static Tinter instance;
	public Paint paintRedTint;
	public Paint paintGrayImageTint;
	public Paint paintGreyTint;
	public Paint paintGreenTint;
	public Paint paintWithRedGlowTint;
	public Paint paintWithYellowGlowTint;
	public Paint hdPaint;
	public Paint normalPaint;
	public Paint paintLowerAlpha;

	public static Tinter getInstance() {
		if (instance == null) {
			instance = new Tinter();
		}

		return instance;
	}

	public static void paintAplha(int aplhaValue, Canvas g, Paint p) {

		// Only the alpha is saved and restored, so the paint stays black afterwards.
		int originalColor = p.getAlpha();

		p.setColor(Color.BLACK);
		p.setAlpha(aplhaValue);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(originalColor);

		return;
	}

	public static void paintAplhaWithColor(int colorValue, Canvas g, Paint p) {

		int originalColor = p.getAlpha();

		// colorValue is ARGB, so its own alpha sets how transparent the fill is. The old alpha is
		// then put back on the new colour.
		p.setColor(colorValue);
		GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, g, p);
		p.setAlpha(originalColor);
		return;
	}

}
