package com.garlevel.fontstyle;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * How one text style is drawn: size, colour, typeface style, and optionally a border (stroke),
 * a drop shadow and a vertical gradient from fontColor to gradientEndColor. Sizes are given for an
 * 800-pixel-high screen and scaled by port.
 */
public class FontStyle {
	public final Paint fillPaintObject = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint specialCharPaintObject = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final Paint borderPaintObject = new Paint(Paint.ANTI_ALIAS_FLAG);

	public int fontColor = 0xffffffff;
	public int fontSize = 20;
	public int fontStyle;
	public int borderColor = 0xff000000;
	public int strokeSize = 1;
	public boolean enableBorder;
	public boolean roundJoint = true;
	public boolean useShadow;
	public int shadowColor = 0xff000000;
	public float shadowDx;
	public float shadowDy;
	public float shadowRadious;
	public boolean useGradient;
	public int gradientEndColor = 0xffffffff;
	public Typeface typeface = Typeface.DEFAULT;

	private final Rect bounds = new Rect();

	public FontStyle() {
		updatePaints();
	}

	private void updatePaints() {
		Typeface face = Typeface.create(typeface, fontStyle);
		fillPaintObject.setTypeface(face);
		fillPaintObject.setTextSize(fontSize);
		fillPaintObject.setColor(fontColor);
		fillPaintObject.setStyle(Paint.Style.FILL);
		borderPaintObject.setTypeface(face);
		borderPaintObject.setTextSize(fontSize);
		borderPaintObject.setColor(borderColor);
		borderPaintObject.setStyle(Paint.Style.STROKE);
		borderPaintObject.setStrokeWidth(strokeSize * 2);
		borderPaintObject.setStrokeJoin(roundJoint ? Paint.Join.ROUND : Paint.Join.MITER);
		// the shadow goes under the border when there is one, else under the fill
		Paint shadowed = enableBorder ? borderPaintObject : fillPaintObject;
		fillPaintObject.clearShadowLayer();
		borderPaintObject.clearShadowLayer();
		if (useShadow) {
			shadowed.setShadowLayer(Math.max(shadowRadious, 0.01f), shadowDx, shadowDy, shadowColor);
		}
	}

	/**
	 * Draws text with its left end at x and its baseline at y.
	 */
	public void drawTextWithStyle(Canvas canvas, String text, int x, int y) {
		if (enableBorder) {
			canvas.drawText(text, x, y, borderPaintObject);
		}
		if (useGradient) {
			Paint.FontMetrics metrics = fillPaintObject.getFontMetrics();
			fillPaintObject.setShader(new LinearGradient(0, y + metrics.ascent, 0, y + metrics.descent, fontColor,
					gradientEndColor, Shader.TileMode.CLAMP));
			canvas.drawText(text, x, y, fillPaintObject);
			fillPaintObject.setShader(null);
		} else {
			canvas.drawText(text, x, y, fillPaintObject);
		}
	}

	/**
	 * Height of the text's ink (its bounds).
	 */
	public int getSystemStringHeight(String text) {
		fillPaintObject.getTextBounds(text, 0, text.length(), bounds);
		return bounds.height();
	}

	/**
	 * For null, the line height of the font; for a text, how far its ink rises above the
	 * baseline.
	 */
	public int getSystemStringSize(String text) {
		if (text == null) {
			Paint.FontMetrics metrics = fillPaintObject.getFontMetrics();
			return (int) Math.ceil(metrics.descent - metrics.ascent);
		}
		fillPaintObject.getTextBounds(text, 0, text.length(), bounds);
		return -bounds.top;
	}

	public int getFontSize() {
		return fontSize;
	}

	/**
	 * Scales the sizes given for a screen baseHeight pixels high to one screenHeight pixels high.
	 */
	public void port(int baseHeight, int screenHeight) {
		fontSize = fontSize * screenHeight / baseHeight;
		strokeSize = Math.max(1, strokeSize * screenHeight / baseHeight);
		shadowDx = shadowDx * screenHeight / baseHeight;
		shadowDy = shadowDy * screenHeight / baseHeight;
		shadowRadious = shadowRadious * screenHeight / baseHeight;
		updatePaints();
	}

	/**
	 * port for sizes given for an 800-pixel-high screen.
	 */
	public void port(int screenHeight) {
		port(800, screenHeight);
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
		updatePaints();
	}

	public void setEnableBorder(boolean enableBorder) {
		this.enableBorder = enableBorder;
		updatePaints();
	}

	public void setFontColor(int fontColor) {
		this.fontColor = fontColor;
		updatePaints();
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		updatePaints();
	}

	/**
	 * 0 normal, 1 bold, 2 italic, 3 bold italic (Typeface styles).
	 */
	public void setFontStyle(int fontStyle) {
		this.fontStyle = fontStyle;
		updatePaints();
	}

	public void setGradientEndColor(int gradientEndColor) {
		this.gradientEndColor = gradientEndColor;
	}

	public void setRoundJoint(boolean roundJoint) {
		this.roundJoint = roundJoint;
		updatePaints();
	}

	/**
	 * The form HouseAd.kt calls: mitred border joints, as every Java style sets.
	 */
	public void setRoundJoint() {
		setRoundJoint(false);
	}

	public void setShadowColor(int shadowColor) {
		this.shadowColor = shadowColor;
		updatePaints();
	}

	public void setShadowDx(float shadowDx) {
		this.shadowDx = shadowDx;
		updatePaints();
	}

	public void setShadowDy(float shadowDy) {
		this.shadowDy = shadowDy;
		updatePaints();
	}

	public void setShadowRadious(float shadowRadious) {
		this.shadowRadious = shadowRadious;
		updatePaints();
	}

	public void setStrokeSize(int strokeSize) {
		this.strokeSize = strokeSize;
		updatePaints();
	}

	public void setTypeFace(Typeface typeface) {
		this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
		updatePaints();
	}

	public void setUseGradient(boolean useGradient) {
		this.useGradient = useGradient;
	}

	/**
	 * The form HouseAd.kt calls: turns the gradient on, as every Java style does.
	 */
	public void setUseGradient() {
		setUseGradient(true);
	}

	public void setUseShadow(boolean useShadow) {
		this.useShadow = useShadow;
		updatePaints();
	}
}
