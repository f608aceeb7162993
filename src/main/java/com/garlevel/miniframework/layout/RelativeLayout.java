/*
 * Moves one control to the start, end or centre of its parent's inner area on each axis, or leaves
 * that axis as it is, and then adds a padding offset. With no parent the origin is 0 and the space
 * is the control's own size, so start, end and centre all give 0 plus the padding. The preferred
 * size is the largest laid-out child plus the absolute padding.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Layout;
import com.garlevel.miniframework.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A control's own placement in its parent (Control.relativeLayout): relativeRelationX 1 left,
 * 2 right, 7 centre; relativeRelationY 1 top, 2 bottom, 7 centre; any other value keeps the stored
 * coordinate. additionalPaddingX/Y are then added.
 */
public class RelativeLayout implements Layout {

	public static final int RELATION_NONE = 0;
	public static final int RELATION_START = 1;
	public static final int RELATION_END = 2;
	public static final int RELATION_CENTER = 7;

	public int relativeRelationX = RELATION_NONE;
	public int relativeRelationY = RELATION_NONE;
	public int additionalPaddingX;
	public int additionalPaddingY;

	@Override
	public int getClassCode() {
		return 1009;
	}

	@Override
	public int getPreferedWidth(Container parent) {
		int w = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			Control c = parent.getChild(i);
			if (Container.isLaidOut(c)) {
				// The absolute value keeps a negative padding from shrinking the preferred size.
				w = Math.max(w, c.width + Math.abs(additionalPaddingX));
			}
		}
		return w;
	}

	@Override
	public int getPreferedHeight(Container parent) {
		int h = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			Control c = parent.getChild(i);
			if (Container.isLaidOut(c)) {
				h = Math.max(h, c.height + Math.abs(additionalPaddingY));
			}
		}
		return h;
	}

	/**
	 * Places the control in its parent, or on its own place when it is a menu's root.
	 */
	@Override
	public void applyLayout(Control control) {
		Container parent = control.parent;
		int left = parent != null ? parent.getInnerLeft() : 0;
		int top = parent != null ? parent.getInnerTop() : 0;
		int w = parent != null ? parent.getInnerWidth() : control.width;
		int h = parent != null ? parent.getInnerHeight() : control.height;
		// The padding is taken off before place and added back after. With no relation the
		// coordinate is kept: x 50 with padding 10 is stored as 40 and comes back as 50, so
		// repeated layouts do not pile up padding.
		int x = place(relativeRelationX, left, w, control.width, control.x - additionalPaddingX);
		int y = place(relativeRelationY, top, h, control.height, control.y - additionalPaddingY);
		control.x = x + additionalPaddingX;
		control.y = y + additionalPaddingY;
	}

	private static int place(int relation, int start, int space, int size, int stored) {
		switch (relation) {
		case RELATION_START:
			return start;
		case RELATION_END:
			// For start 0, space 200 and size 50 this gives 150. A padding of -10 then moves the
			// control in to 140.
			return start + space - size;
		case RELATION_CENTER:
			return start + (space - size) / 2;
		default:
			return stored;
		}
	}

	@Override
	public void port() {
		// Each axis has its own scale, and the cast drops the fraction.
		additionalPaddingX = (int) (additionalPaddingX * Util.portScaleX);
		additionalPaddingY = (int) (additionalPaddingY * Util.portScaleY);
	}

	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		// The write order must match deserialize.
		dos.writeInt(relativeRelationX);
		dos.writeInt(relativeRelationY);
		dos.writeInt(additionalPaddingX);
		dos.writeInt(additionalPaddingY);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
		DataInputStream dis = new DataInputStream(bis);
		relativeRelationX = dis.readInt();
		relativeRelationY = dis.readInt();
		additionalPaddingX = dis.readInt();
		additionalPaddingY = dis.readInt();
		return bis;
	}
}
