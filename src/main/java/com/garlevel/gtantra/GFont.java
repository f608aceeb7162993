/*
 * Measures and draws text through a FontStyle looked up by id in HouseAd's houseAdEvents, using a
 * typeface loaded from assets. Inline special characters can be replaced by bitmaps; they are
 * counted in widths and drawn in place of the glyphs. Single-line and page drawing take anchor
 * flags. Each draw switches to the style whose id is held in color and restores lastUsedStyle
 * afterwards through resetFontStyle. The draw methods throw unless usingSystemFont is true, which
 * the constructor, reloadGFont and setFontStyle set.
 */
package com.garlevel.gtantra;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.garlevel.adssdk.housead.HouseAd;
import com.garlevel.fontstyle.FontStyle;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public final class GFont {
	/**
	 * Derived as width("1 0") minus width("10"), e.g. 42 - 30 = 12. It is also added once per
	 * leading or trailing blank in getSystemStringWidth.
	 */
	public int _iSpaceCharWidth = 0;// The width of the space character.
	/**
	 * Line advance used by drawPage, taken from getSystemStringSize(null) whenever a style is
	 * applied.
	 */
	public int _iCharCommanHeight = 0;// The common height of the character.
	public FontStyle fontStyle;
	/**
	 * A FontStyle id passed to setFontStyle and resetFontStyle, not a paint colour; -1 means no
	 * style switch.
	 */
	public int color = -1;

	public boolean usingSystemFont = false;
	public Typeface font;
	/**
	 * Updated by the constructor, reloadGFont and resetFontStyle but not by setFontStyle, so
	 * setColor does not change it.
	 */
	public int lastUsedStyle = -1;

	/**
	 * Parallel to specialCharactorsImages: character i is drawn as image i. When null, every
	 * special-character check returns false.
	 */
	public char specialCharactors[];
	public Bitmap specialCharactorsImages[];

	/**
	 * One Rect shared by all instances and filled by getSystemStringWidth on each call.
	 */
	public final static Rect bounds = new Rect();

	public GFont(int id, String filePathString, WorldOfCricketActivity mainActivity) {
		FontStyle fontStyle = (FontStyle) HouseAd
				.getInst().houseAdEvents.get(id);
		font = Typeface.createFromAsset(mainActivity.getAssets(),
				filePathString);
		// The typeface has to be on the style before the measurements below, because
		// getStringWidth measures with that style's paint.
		fontStyle.setTypeFace(font);
		this.fontStyle = fontStyle;
		// Set before measuring so that getStringWidth takes the system-font path.
		usingSystemFont = true;
		_iCharCommanHeight = fontStyle.getSystemStringSize(null);
		_iSpaceCharWidth = getStringWidth("1 0") - getStringWidth("10");
		lastUsedStyle = id;
	}

	/**
	 * Repeats the constructor's steps on an existing instance, replacing the style, typeface and
	 * derived metrics.
	 */
	public final void reloadGFont(int id, String filePathString, WorldOfCricketActivity mainActivity){
		FontStyle fontStyle = (FontStyle) HouseAd
				.getInst().houseAdEvents.get(id);
		font = Typeface.createFromAsset(mainActivity.getAssets(),
				filePathString);
		fontStyle.setTypeFace(font);
		this.fontStyle = fontStyle;
		usingSystemFont = true;
		_iCharCommanHeight = fontStyle.getSystemStringSize(null);
		_iSpaceCharWidth = getStringWidth("1 0") - getStringWidth("10");
		lastUsedStyle = id;
	}
	/**
	 * The id is always stored, but it is applied at once only for a system font and a value other
	 * than -1.
	 */
	public final void setColor(int color) {

		this.color = color;
		if (usingSystemFont && color != -1) {
			setFontStyle(color);
		}
	}

	/**
	 * Styles come from a shared map, so the fetched style gets this instance's typeface on every
	 * call, and both metrics are recomputed from it.
	 */
	public final void setFontStyle(int id) {
		usingSystemFont = true;
		FontStyle fontStyle = (FontStyle) HouseAd
				.getInst().houseAdEvents.get(id);
		this.fontStyle = fontStyle;
		fontStyle.setTypeFace(font);

		_iCharCommanHeight = fontStyle.getSystemStringSize(null);
		_iSpaceCharWidth = getStringWidth("1 0") - getStringWidth("10");
	}

	/**
	 * Skips the lookup when the id is -1 or is already the last one applied, so repeated draws in
	 * one style do no extra work.
	 */
	public final void resetFontStyle(int id) {

		if (id == -1) {
			return;
		}
		if ((lastUsedStyle == -1) || (id != lastUsedStyle)) {
			setFontStyle(id);
			lastUsedStyle = id;
		}
	}

	/**
	 * Without a system font, '^' has height 0, a space returns the space width, and any other
	 * character gives -1.
	 */
	public final int getCharHeight(char ch) {
		int height = 0;
		if (!usingSystemFont) {
			
			if (ch == '^') {
				height = 0;
			} else if (ch == ' ') {
				height = _iSpaceCharWidth;
			} else if ("".indexOf(ch) >= 0) {
				throw new NullPointerException();
			} else {
				height = -1;
			}

			return height;
		} else {

			height = fontStyle.getSystemStringHeight("" + ch);
		}

		return height;
	}

	/**
	 * For a system font, a special character's width is its bitmap's width; any other character is
	 * measured as a one-character string.
	 */
	public final int getCharWidth(char ch) {
		int width = 0;
		if (!usingSystemFont) {
			
			if ((ch == '\n') || (ch == '^')) {
				width = 0;
			} else if (ch == ' ') {
				width = _iSpaceCharWidth;
			} else if ("".indexOf(ch) >= 0) {
				throw new NullPointerException();
			} else {
				width = -1;
			}

			return width;
		} else {
			Bitmap bitmap = getSpecialCharImage(ch);
			if (bitmap == null) {
				return getSystemStringWidth("" + ch);
			} else {
				width = bitmap.getWidth();
				return width;
			}
		}
	}

	/**
	 * Linear search; the first matching slot wins, and the result is null when the list is unset
	 * or the character is absent.
	 */
	public final Bitmap getSpecialCharImage(char ch) {
		if (specialCharactors == null) {
			return null;
		}
		for (int iCounter = 0; iCounter < specialCharactors.length; iCounter++) {
			if (ch == specialCharactors[iCounter]) {

				return specialCharactorsImages[iCounter];
			}
		}
		return null;
	}

	public final int getFontHeight() {
		if (usingSystemFont) {
			return fontStyle.getSystemStringSize(null);
		} else {
			return _iCharCommanHeight;
		}
	}

	/**
	 * A null string gives 0. Without a system font the result is the largest single-character
	 * height in the string.
	 */
	public final int getStringHeight(String str) {
		if (str == null) {
			return 0;
		}
		if (usingSystemFont) {
			return fontStyle.getSystemStringHeight(str);
		}

		int value = 0;

		for (int index = 0; index < str.length(); index++) {
			if (getCharHeight(str.charAt(index)) > value) {
				value = getCharHeight(str.charAt(index));
			}
		}
		return value;

	}

	/**
	 * Without a system font, per-character widths are summed; fontIndex only holds the running
	 * total before each addition.
	 */
	public final int getStringWidth(String str) {
		if (usingSystemFont) {
			return getSystemStringWidth(str);

		} else {

			int fontIndex = 0;
			int width = 0;
			for (int index = 0; index < str.length(); index++) {
				fontIndex = width;
				width = fontIndex + getCharWidth(str.charAt(index));
			}
			return width;
		}
	}

	/**
	 * y is the top of the text; the baseline is y plus getSystemStringSize(str). For example, n
	 * 100 with width 40 and flag 0x10 draws from x 80.
	 */
	public final void drawString(Canvas cv, String str, int n, int y, int m) {

		if (!usingSystemFont) {
			throw new NullPointerException();
		}
		int lastID = lastUsedStyle;
		resetFontStyle(color);
		int height = 0, stringHeight = 0;
		stringHeight = fontStyle.getSystemStringSize(str);

		height = y + stringHeight;

		// anchor flags: 2 right, 0x10 horizontal center, 0x100 vertical center, 8 bottom
		if ((m & 2) != 0) {
			n -= getSystemStringWidth(str);
		}

		if ((m & 0x10) != 0) {
			n -= getSystemStringWidth(str) >> 1;
		}

		if ((m & 0x100) != 0) {
			height -= fontStyle.getSystemStringSize(str) >> 1;
		}
		if ((m & 8) != 0) {
			height -= fontStyle.getSystemStringSize(str);
		}
		if (isSpecialCharAvailable(str)) {
			drawSystemTextWithSpecialChars(cv, str, n, height, stringHeight);
		} else {
			fontStyle.drawTextWithStyle(cv, str, n, height);
		}
		resetFontStyle(lastID);
	}

	/**
	 * The same as drawString without the paint: the text is drawn with the FontStyle's own paints.
	 */
	public final void drawString(Canvas cv, String str, int n, int y, int m, Paint paint) {
		drawString(cv, str, n, y, m);
	}

	/**
	 * The same as drawPage without the paint: the text is drawn with the FontStyle's own paints.
	 */
	public final void drawPage(Canvas cv, String str, int dx, int dy, int dw, int dh, int m, Paint paint) {
		drawPage(cv, str, dx, dy, dw, dh, m);
	}

	public final FontStyle getFontStyle() {
		return fontStyle;
	}

	/**
	 * Draws already-split lines without wrapping. Flag 0x40 raises an exception that the catch
	 * prints, so nothing is drawn. More than 200 entries overflow lines and are handled the same
	 * way.
	 */
	public final void drawPage(Canvas cv, String[] strs, int dx, int dy, int dw,
			int dh, int m) {
		if (!usingSystemFont) {
			throw new NullPointerException();
		}
		int lastID = lastUsedStyle;
		resetFontStyle(color);

		try {
			if ((m & 0x40) != 0) {
				throw new RuntimeException(
						"Please use 'BASELINE' instead of 'VCENTER'");
			}

			char lines[][] = new char[200][];

			int num_lines = 0;
			for (int counter = 0; counter < strs.length; counter++) {
				lines[num_lines] = strs[counter].toCharArray();
				GFactory.line_width[num_lines] = getStringWidth(strs[counter]);
				num_lines++;
			}
			if ((m & 0x100) != 0) {
				// Example: dh 100, font height 20 and 3 lines shift dy by (100 - 60) >> 1 = 20.
				dy += (dh - getFontHeight() * num_lines) >> 1;
			}
			if ((m & 8) != 0) {
				dy += dh - (_iCharCommanHeight * num_lines);
			}

			for (int j = 0; j < num_lines; j++) {

				int _day = dx;
				// Right alignment gives dx + dw - width; horizontal centring adds half of the
				// spare width to the current x, e.g. dw 200 and width 120 add 40.
				if ((m & 2) != 0) {
					_day = (dw - GFactory.line_width[j]) + dx;
				}
				if ((m & 0x10) != 0) {
					_day += (dw - GFactory.line_width[j]) >> 1;
				}

				// The shared buffer is emptied before each line so that text from an earlier line
				// cannot remain.
				GFactory.buffer.delete(0, GFactory.buffer.length());
				GFactory.buffer.append(lines[j]);
				GFactory.drawPageStringSystem(this, cv, GFactory.buffer.toString(), _day,
						dy);
				dy += _iCharCommanHeight;
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		resetFontStyle(lastID);
	}

	/**
	 * Wraps str to width dw with LineEnumeration, splits any chunk holding '\n' into separate
	 * lines, then draws them. Only vertical centring (0x100) applies here, not bottom alignment.
	 */
	public final void drawPage(Canvas cv, String str, int dx, int dy, int dw,
			int dh, int m) {
		if (!usingSystemFont) {
			throw new NullPointerException();
		}
		int lastID = lastUsedStyle;
		resetFontStyle(color);

		try {
			char lines[][] = new char[200][];

			LineEnumeration le = new LineEnumeration(dw, this, str);
			int num_lines = 0;
			// Stops reading chunks once 200 lines are stored.
			while ((le.hasMoreElements()) && (num_lines < 200)) {
				String text = le.nextElement().toString();

				if (text.indexOf("\n") != -1) {

					String[] text_lines = GFactory.split(text);
					for (int counter = 0; counter < text_lines.length; counter++) {

						lines[num_lines] = text_lines[counter].toCharArray();
						GFactory.line_width[num_lines] = getStringWidth(text_lines[counter]);
						num_lines++;
					}

				} else {

					lines[num_lines] = text.toCharArray();
					GFactory.line_width[num_lines] = getStringWidth(text);
					num_lines++;
				}
			}
			if ((m & 0x100) != 0) {
				dy += (dh - _iCharCommanHeight * num_lines) >> 1;
			}

			for (int j = 0; j < num_lines; j++) {

				int _day = dx;
				if ((m & 2) != 0) {
					_day = (dw - GFactory.line_width[j]) + dx;
				}
				if ((m & 0x10) != 0) {
					_day += (dw - GFactory.line_width[j]) >> 1;
				}

				GFactory.buffer.delete(0, GFactory.buffer.length());
				GFactory.buffer.append(lines[j]);
				GFactory.drawPageStringSystem(this, cv, GFactory.buffer.toString(), _day,
						dy);
				dy += _iCharCommanHeight;
			}

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		resetFontStyle(lastID);
	}

	/**
	 * Produces the same wrapped and newline-split lines as the String overload of drawPage without
	 * drawing them, so they can be passed to the String[] overload.
	 */
	public final String[] getBoxString(int dw, String str) {
		char lines[][] = new char[200][];
		LineEnumeration le = new LineEnumeration(dw, this, str);
		int num_lines = 0;
		String text = "";

		while ((le.hasMoreElements()) && (num_lines < 200)) {
			text = le.nextElement().toString();
			if (text.indexOf("\n") != -1) {

				String[] text_lines = GFactory.split(text);
				for (int counter = 0; counter < text_lines.length; counter++) {
					lines[num_lines] = text_lines[counter].toCharArray();
					num_lines++;
				}

			} else {
				lines[num_lines] = text.toCharArray();
				num_lines++;
			}
		}

		String[] list = new String[num_lines];
		for (int j = 0; j < num_lines; j++) {
			list[j] = new String(lines[j]);
		}

		return list;
	}

	/**
	 * Removes each special character, adds its image width times its count, and measures the rest
	 * with the fill paint. Example: "a~~" with a 16-pixel '~' image adds 32 plus the width of "a".
	 */
	public final int getSystemStringWidth(String str) {
		if (str == null) {
			return 0;
		}
		int count = 0, specialWidth = 0;
		if (isSpecialCharAvailable(str)) {
			for (int iCounter = 0; iCounter < specialCharactors.length; iCounter++) {

				if (str.indexOf(specialCharactors[iCounter]) != -1) {
					char sChar = specialCharactors[iCounter];
					// The count is the length lost when every copy is removed, e.g. "a~~" becomes
					// "a", giving 2.
					count = str.length() - str.replace(sChar + "", "").length();
					str = str.replace(specialCharactors[iCounter] + "", "");

					specialWidth = specialWidth
							+ (getSpecialCharImage(specialCharactors[iCounter])
									.getWidth() * count);
				}
			}
		}

		Paint tempPaint = fontStyle.fillPaintObject;
		tempPaint.getTextBounds(str, 0, str.length(), bounds);
		// getTextBounds measures only the inked area, so each leading or trailing blank adds the
		// space width, e.g. " ab " adds 2 widths.
		int spaceLength = (str.length() - str.trim().length())
				* _iSpaceCharWidth;
		int ver = bounds.width();
		// Clamped so that an empty remainder contributes 0.
		if (ver < 0) {
			ver = 0;
		}
		return ver + specialWidth + spaceLength;
	}

	/**
	 * y is the baseline and sHeight the line height. The loop takes the earliest special
	 * character, draws the text before it and then its image, and continues with the rest of the
	 * string.
	 */
	public final void drawSystemTextWithSpecialChars(Canvas cv, String str, int n,
			int y, int sHeight) {
		int lastThreeCharID = lastUsedStyle;
		resetFontStyle(color);
		String mainString = str;

		while (isSpecialCharAvailable(mainString)) {
			// Finds the smallest index at which any listed special character occurs.
			int iIndex = Integer.MAX_VALUE;
			for (int iCounter = 0; iCounter < specialCharactors.length; iCounter++) {

				int tempI = mainString.indexOf(specialCharactors[iCounter]);
				if (tempI != -1) {

					iIndex = Math.min(tempI, iIndex);

				}
			}
			int charIndex = 0;
			char specialChar = mainString.charAt(iIndex);
			// Maps the found character back to its slot so the matching image is used.
			for (; charIndex < specialCharactors.length;) {
				if (specialCharactors[charIndex] == specialChar) {

					break;
				} else
					charIndex++;
			}
			if (charIndex >= specialCharactors.length) {
				charIndex = 0;
			}

			specialChar = specialCharactors[charIndex];

			int tempIndex = mainString.indexOf(specialChar);

			String subString = mainString.substring(0, tempIndex);

			if (subString.length() > 0) {
				fontStyle.drawTextWithStyle(cv, subString, n, y);
				n += getSystemStringWidth(subString);
			}
			Bitmap specialImage = getSpecialCharImage(specialChar);
			int imageHeight = specialImage.getHeight();
			// _y is the middle of the text line, and the image is centred on it: y 100, sHeight 30
			// and a 20-pixel image give a top of 75.
			int _y = y - sHeight / 2;
			Paint paintObject = fontStyle.specialCharPaintObject;

			// '@' and '`' move down by a scaled 2, and '^' also moves right by that amount. For
			// '~' in canvas state 3, engine states other than 31 and 33 move it down. In 31 and 33
			// it is drawn through the scaling overload with 60, offset by half the size difference
			// so it stays centred.
			switch (specialChar) {
			case '~':
				if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
					if ((WorldOfCricketEngine.worldOfCricketEngineState != 31)
							&& (WorldOfCricketEngine.worldOfCricketEngineState != 33)) {
						GraphicsUtil.drawBitmap(n,
								_y
										- (imageHeight >> 1)
										+ Util.getScaleValue(2, Constants.yScale), 0,
								specialImage, cv, paintObject);
					} else {
						GraphicsUtil.drawBitmap(
								cv,
								specialImage,
								n
										+ ((specialImage.getWidth() - GraphicsUtil
												.getRescaleIamgeWidth(
														specialImage.getWidth(),
														60)) >> 1),
								_y
										- (imageHeight >> 1)
										+ ((specialImage.getHeight() - GraphicsUtil
												.getRescaleIamgeHeight(
														specialImage.getHeight(),
														60)) >> 1), 60f,
								paintObject);
					}

				} else {
					GraphicsUtil.drawBitmap(n, _y - (imageHeight >> 1), 0, specialImage,
							cv, paintObject);
				}
				break;
			case '@':
				GraphicsUtil.drawBitmap(n, _y - (imageHeight >> 1)
						+ Util.getScaleValue(2, Constants.yScale), 0, specialImage, cv, paintObject);
				break;
			case '^':
				GraphicsUtil.drawBitmap(n + Util.getScaleValue(2, Constants.yScale), _y - (imageHeight >> 1)
						+ Util.getScaleValue(2, Constants.yScale), 0, specialImage, cv, paintObject);
				break;
			case '`':
				GraphicsUtil.drawBitmap(n, _y - (imageHeight >> 1)
						+ Util.getScaleValue(2, Constants.yScale), 0, specialImage, cv, paintObject);
				break;
			default:
				GraphicsUtil.drawBitmap(n, _y - (imageHeight >> 1), 0, specialImage, cv, paintObject);
				break;
			}

			tempIndex++;

			// Continues after the special character, and x advances by the image width so the next
			// text follows it.
			mainString = mainString.substring(tempIndex, mainString.length());
			n += (specialImage.getWidth());

		}
		if (mainString.length() > 0) {
			fontStyle.drawTextWithStyle(cv, mainString, n, y);
		}
		// Restores the style that was active before this call.
		resetFontStyle(lastThreeCharID);
	}

	/**
	 * False when either the character list or the string is null; otherwise true as soon as any
	 * listed character occurs.
	 */
	public final boolean isSpecialCharAvailable(String str) {
		if (specialCharactors == null) {
			return false;
		}
		if (str == null) {
			return false;
		}

		for (int iCounter = 0; iCounter < specialCharactors.length; iCounter++) {
			if (str.indexOf(specialCharactors[iCounter]) != -1) {
				return true;
			}
		}

		return false;
	}

}
