/*
 * Shared helpers for GFont's page drawing: a static line-width table and a reusable StringBuffer
 * that each drawPage call overwrites, a single-line draw that turns a top y into a baseline, and a
 * newline splitter.
 */
package com.garlevel.gtantra;

import android.graphics.Canvas;

import java.util.Vector;

public abstract class GFactory
{
	/**
	 * Sized to match drawPage's cap of 200 lines.
	 */
	public final static int[] line_width = new int[200];
	public static final StringBuffer buffer = new StringBuffer();

	public static void drawPageStringSystem(GFont antra_page, Canvas cv, String str, int dx, int dy) {
		int h = antra_page.fontStyle.getSystemStringSize(null);
		// Centres the string within the common font height and then moves from top to baseline,
		// e.g. h 30 and string size 20 give dy + 25.
		dy -= (h - antra_page.fontStyle.getSystemStringSize(str)) >> 1;
		dy += h;
		if (antra_page.isSpecialCharAvailable(str)) {
			antra_page.drawSystemTextWithSpecialChars(cv, str, dx, dy, h);
		} else {
			antra_page.fontStyle.drawTextWithStyle(cv, str, dx, dy);
		}
	}

	/**
	 * Splits on '\n' and keeps interior empty lines but drops an empty last piece: "a\n\nb\n"
	 * gives ["a", "", "b"], and "" gives an empty array.
	 */
	public static String[] split(String str)
	{
		Vector vec = new Vector();
		for (int index = str.indexOf("\n"); (index != -1);)
		{
			vec.addElement(str.substring(0, index));
			str = str.substring(index + 1, str.length());
			index = str.indexOf("\n");
		}

		if (str.length() > 0) {
			vec.addElement(str);
		}
		int n = vec.size();
		String strArray[] = new String[n];
		for (int i = 0; i < n; i++) {
			strArray[i] = vec.elementAt(i).toString();
		}
		return strArray;
	}
}
