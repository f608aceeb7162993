/*
 * Holds the look of one tab button in three states and draws it into whatever rectangle the caller
 * passes; it has no position or size of its own. bgImages and icons are indexed by NORMAL,
 * SELECTED and HIGHLIGHTED, and paint() falls back to the NORMAL entry when a state's entry is
 * null. write() and read() use one fixed field order, and read() then resolves font and bitmaps
 * from ResourceManager, so changing an id field alone changes nothing drawn until the next read().
 */
package com.garlevel.miniframework.controls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.ResourceManager;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The button of one TabPane, drawn by its TabControl in one of three states: normal, selected
 * (its pane is shown) and highlighted (under the finger). Colours of -1 and image ids of -1 are
 * not drawn; pallet ids are GFont styles. sizeType 0 shares the button row equally, 1 fits the
 * text.
 */
public class TabButton {

	public int bgColor = -1;
	public int selectionBgColor = -1;
	public int highlightBgColor = -1;
	public int selectionBorderColor = -1;
	public int highlightBorderColor = -1;
	public int borderThickness = 1;
	public int sizeType;
	public int fontId = -1;
	public int bgImageId = -1;
	public int selectionBgImageId = -1;
	public int highlightBgImageId = -1;
	public int iconId = -1;
	public int selectionIconId = -1;
	public int highlightIconId = -1;
	public int bgType;
	public int selectionBorderImageId = -1;
	public int highlightBorderImageId = -1;
	public boolean portWidth;
	public boolean portHeight;
	public String text = "";
	public int pallet;
	public int selectionPallet;
	public int highlightPallet;

	/** Resolved from the ResourceManager slots when the menu is read. */
	public GFont font;
	/**
	 * Indexed by the state constants below.
	 */
	public Bitmap[] bgImages = new Bitmap[3];
	public Bitmap[] icons = new Bitmap[3];

	public static final int NORMAL = 0;
	public static final int SELECTED = 1;
	public static final int HIGHLIGHTED = 2;

	/**
	 * Text width plus normal icon plus border on both sides, padded by one font height, e.g. text
	 * 40, icon 16, border 1, font height 12 give 70.
	 */
	public int getPreferredWidth() {
		int w = font == null || text == null ? 0 : font.getStringWidth(text);
		Bitmap icon = icons[NORMAL];
		if (icon != null) {
			w += icon.getWidth();
		}
		return w + 2 * Math.max(0, borderThickness) + (font == null ? 0 : font.getFontHeight());
	}

	/**
	 * The taller of text line and normal icon, plus the border on both sides.
	 */
	public int getPreferredHeight() {
		int h = font == null ? 0 : font.getFontHeight();
		Bitmap icon = icons[NORMAL];
		if (icon != null) {
			h = Math.max(h, icon.getHeight());
		}
		return h + 2 * Math.max(0, borderThickness);
	}

	/** Draws the button in the given state at x, y, w x h. */
	public void paint(Canvas canvas, Paint paint, int state, int x, int y, int w, int h) {
		int bg = state == SELECTED ? selectionBgColor : state == HIGHLIGHTED ? highlightBgColor : bgColor;
		// The normal state has no border colour, so a border is drawn only when selected or
		// highlighted.
		int border = state == SELECTED ? selectionBorderColor : state == HIGHLIGHTED ? highlightBorderColor : -1;
		int color = paint.getColor();
		Paint.Style style = paint.getStyle();
		Bitmap bgImage = bgImages[state] != null ? bgImages[state] : bgImages[NORMAL];
		// A background bitmap, stretched to the rectangle, takes precedence over the background
		// colour.
		if (bgImage != null) {
			canvas.drawBitmap(bgImage, null, new android.graphics.Rect(x, y, x + w, y + h), paint);
		} else if (bg != -1) {
			paint.setColor(bg);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x, y, x + w, y + h, paint);
		}
		if (border != -1 && borderThickness > 0) {
			paint.setColor(border);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderThickness);
			// A stroke is centred on its path, so insetting by half the thickness keeps the whole
			// border inside the rectangle; thickness 2 at x 0, w 50 strokes from 1 to 49.
			float half = borderThickness / 2F;
			canvas.drawRect(x + half, y + half, x + w - half, y + h - half, paint);
			// The stroke width goes back to 0, not to the caller's earlier value.
			paint.setStrokeWidth(0);
		}
		// The caller's colour and style are restored so the icon and later drawing are unaffected.
		paint.setColor(color);
		paint.setStyle(style);
		int textX = x + w / 2;
		Bitmap icon = icons[state] != null ? icons[state] : icons[NORMAL];
		if (icon != null) {
			int textW = font == null || text == null ? 0 : font.getStringWidth(text);
			// Icon and text are centred as one group: w 100, icon 16, text 40 give left x + 22 and
			// textX x + 58, the text's centre.
			int left = x + (w - icon.getWidth() - textW) / 2;
			canvas.drawBitmap(icon, left, y + (h - icon.getHeight()) / 2, paint);
			textX = left + icon.getWidth() + textW / 2;
		}
		if (font != null && text != null && text.length() > 0) {
			// The pallet fields are passed to GFont as the colour for the state.
			font.setColor(state == SELECTED ? selectionPallet : state == HIGHLIGHTED ? highlightPallet : pallet);
			// textX and y + h / 2 are the point the string is placed on; the anchor flags decide
			// how it sits there.
			font.drawString(canvas, text, textX, y + h / 2, 0x110);
		}
	}

	void write(DataOutputStream dos) throws IOException {
		// Twenty ints in this order, then two booleans, then the text; read() must mirror this
		// order exactly or every later field is misread.
		int[] ints = { bgColor, selectionBgColor, highlightBgColor, selectionBorderColor, highlightBorderColor,
				borderThickness, sizeType, fontId, bgImageId, selectionBgImageId, highlightBgImageId, iconId,
				selectionIconId, highlightIconId, bgType, selectionBorderImageId, highlightBorderImageId, pallet,
				selectionPallet, highlightPallet };
		for (int i = 0; i < ints.length; i++) {
			dos.writeInt(ints[i]);
		}
		dos.writeBoolean(portWidth);
		dos.writeBoolean(portHeight);
		// A null text is written as an empty string, so it reads back as "", not null.
		dos.writeUTF(text == null ? "" : text);
	}

	void read(DataInputStream dis) throws IOException {
		bgColor = dis.readInt();
		selectionBgColor = dis.readInt();
		highlightBgColor = dis.readInt();
		selectionBorderColor = dis.readInt();
		highlightBorderColor = dis.readInt();
		borderThickness = dis.readInt();
		sizeType = dis.readInt();
		fontId = dis.readInt();
		bgImageId = dis.readInt();
		selectionBgImageId = dis.readInt();
		highlightBgImageId = dis.readInt();
		iconId = dis.readInt();
		selectionIconId = dis.readInt();
		highlightIconId = dis.readInt();
		bgType = dis.readInt();
		selectionBorderImageId = dis.readInt();
		highlightBorderImageId = dis.readInt();
		pallet = dis.readInt();
		selectionPallet = dis.readInt();
		highlightPallet = dis.readInt();
		portWidth = dis.readBoolean();
		portHeight = dis.readBoolean();
		text = dis.readUTF();
		// Font and bitmaps are resolved only after every field is read, using the ids just loaded.
		ResourceManager resources = ResourceManager.getInstance();
		font = resources.getFont(fontId);
		bgImages[NORMAL] = resources.getImage(bgImageId);
		bgImages[SELECTED] = resources.getImage(selectionBgImageId);
		bgImages[HIGHLIGHTED] = resources.getImage(highlightBgImageId);
		icons[NORMAL] = resources.getImage(iconId);
		icons[SELECTED] = resources.getImage(selectionIconId);
		icons[HIGHLIGHTED] = resources.getImage(highlightIconId);
	}
}
