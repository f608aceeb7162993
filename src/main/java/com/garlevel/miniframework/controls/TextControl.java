/*
 * Draws one string with a GFont and switches both the font and the colour while the control is
 * selected. The preferred size is measured with the current font, so it can change with selection
 * when selectionFont differs from font. Only the font resource ids are written out; readFields
 * looks the fonts up again in ResourceManager. A font given through setFont therefore does not
 * change what is saved.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One line of text (class code 1000) in a GFont; pallate is the font style used, selectionPallate
 * (and selectionFont) while selected. xAllign 0 left, 1 centre, 2 right; yAllign 0 top, 1 centre,
 * 2 bottom. The fonts come from ResourceManager slots when the menu is read.
 */
public class TextControl extends Control {

	public String text = "";
	public int xAllign;
	public int yAllign;
	public int pallate;
	public int selectionPallate;
	/**
	 * These ids are what writeFields stores; font and selectionFont are resolved from them in
	 * readFields.
	 */
	public int fontResourceId = -1;
	public int selectionFontResourceId = -1;
	public GFont font;
	public GFont selectionFont;

	public TextControl(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1000;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setPallate(int pallate) {
		this.pallate = pallate;
	}

	public void setSelectionPallate(int selectionPallate) {
		this.selectionPallate = selectionPallate;
	}

	public void setFont(GFont font) {
		this.font = font;
	}

	public GFont getFont() {
		return font;
	}

	/** The font drawn with now: selectionFont while selected, when there is one. */
	public GFont getCurrentFont() {
		// Falls back to font while selected when no selectionFont is set.
		return selected && selectionFont != null ? selectionFont : font;
	}

	@Override
	public int getPreferredWidth() {
		GFont f = getCurrentFont();
		// A missing font or text counts as zero content, but the border is still added.
		return (f == null || text == null ? 0 : f.getStringWidth(text)) + 2 * getBorder();
	}

	@Override
	public int getPreferredHeight() {
		GFont f = getCurrentFont();
		return (f == null ? 0 : f.getFontHeight()) + 2 * getBorder() + topInBound;
	}

	/** GFont anchor flags for the alignment: 0x10 centre / 2 right, 0x100 middle / 8 bottom. */
	static int anchor(int xAllign, int yAllign) {
		int anchor = 0;
		if (xAllign == 1) {
			anchor |= 0x10;
		} else if (xAllign == 2) {
			anchor |= 2;
		}
		if (yAllign == 1) {
			anchor |= 0x100;
		} else if (yAllign == 2) {
			anchor |= 8;
		}
		return anchor;
	}

	static int alignedX(int xAllign, int left, int width) {
		// Returns the anchor point that matches the flag from anchor: the left edge, the middle or
		// the right edge. For left 4 and width 100, xAllign 2 gives 104 and xAllign 1 gives 54.
		return xAllign == 1 ? left + width / 2 : xAllign == 2 ? left + width : left;
	}

	static int alignedY(int yAllign, int top, int height) {
		return yAllign == 1 ? top + height / 2 : yAllign == 2 ? top + height : top;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		GFont f = getCurrentFont();
		// Nothing is drawn for empty text, not even a background.
		if (f == null || text == null || text.length() == 0) {
			return;
		}
		int b = getBorder();
		// The colour is set on the font object on every paint, because the same font may draw in
		// both states. Coordinates are within the control's own box.
		f.setColor(selected ? selectionPallate : pallate);
		f.drawString(canvas, text, alignedX(xAllign, b, width - 2 * b),
				alignedY(yAllign, b + topInBound, height - 2 * b - topInBound), anchor(xAllign, yAllign));
	}

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		DataOutputStream dos = new DataOutputStream(bos);
		// A null text is written as "", so readFields always gets a string back. writeUTF throws
		// an IOException when the encoded text is over 65535 bytes.
		dos.writeUTF(text == null ? "" : text);
		dos.writeInt(xAllign);
		dos.writeInt(yAllign);
		dos.writeInt(pallate);
		dos.writeInt(selectionPallate);
		dos.writeInt(fontResourceId);
		dos.writeInt(selectionFontResourceId);
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		DataInputStream dis = new DataInputStream(bis);
		text = dis.readUTF();
		xAllign = dis.readInt();
		yAllign = dis.readInt();
		pallate = dis.readInt();
		selectionPallate = dis.readInt();
		fontResourceId = dis.readInt();
		selectionFontResourceId = dis.readInt();
		font = ResourceManager.getInstance().getFont(fontResourceId);
		selectionFont = ResourceManager.getInstance().getFont(selectionFontResourceId);
	}
}
