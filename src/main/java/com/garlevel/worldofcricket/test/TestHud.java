/*
 * Collects key/value strings and paints them as a list of text lines over a blue box in the
 * top-left corner, through one shared instance. Every method returns at once while the static flag
 * is false.
 */
package com.garlevel.worldofcricket.test;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

import java.util.Enumeration;
import java.util.Hashtable;

public class TestHud {

	private static boolean enableTestHud = false;

	static TestHud inst;

	/**
	 * Hashtable rejects null keys and values, and its enumeration order is not insertion order.
	 */
	private Hashtable<String, String> values = new Hashtable<String, String>();

	public static TestHud getInst() {
		if (inst == null) {
			inst = new TestHud();
		}
		return inst;
	}

	public void addValue(String key, String value) {
		if (!enableTestHud) {
			return;
		}

		if (values.containsKey(key)) {
			values.remove(key);
		}
		values.put(key, value);
	}

	public void remove(String key) {
		if (!enableTestHud) {
			return;
		}
		values.remove(key);
	}

	public void paint(Canvas g,Paint paint) {
		
		if (!enableTestHud) {
			return;
		}

		int x = 10;
		int y = 10;
		int gap = 10;

		// Each row takes the font height plus a 10-pixel gap, so 3 entries at font height 20 give
		// 3·20 + 3·10 = 90.
		int totalHeight = values.size() * Constants.ARIAL_B.getFontHeight() + values.size() * gap;
		
		paint.setColor(Color.BLUE);
		int totalWidth = 500;
		GraphicsUtil.fillRect(x, y, totalWidth, totalHeight, g, paint);

		Enumeration<String> enume = values.keys();

		while (enume.hasMoreElements()) {
			String key = enume.nextElement();
			String val = values.get(key);

			Constants.ARIAL_B.drawString(g, key + " : " + val, x, y, 5, paint);

			y += Constants.ARIAL_B.getFontHeight() + gap;
		}

	}

}
