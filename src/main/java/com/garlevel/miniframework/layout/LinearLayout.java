/*
 * Places each control right after the laid-out sibling before it, using the position that sibling
 * already has. Siblings therefore need to be laid out in child order, and the first one starts at
 * padding from the start edge. Along the stack, the preferred size adds up the children with
 * padding n + 1 times; across it, it takes the largest child plus padding on both sides.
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
 * Stacks the laid-out children one after another (top to bottom, or left to right when
 * orientation is HORIZONTAL) with padding around and between them. Across the stack each child is
 * aligned by allignmentX (vertical stack) or allignmentY (horizontal stack): 0 start, 1 centre,
 * 2 end.
 */
public class LinearLayout implements Layout {

	public static final int VERTICAL = 0;
	public static final int HORIZONTAL = 1;

	public int orientation = VERTICAL;
	public int allignmentX = 1;
	public int allignmentY = 1;
	public int padding;

	@Override
	public int getClassCode() {
		return 1007;
	}

	@Override
	public int getPreferedWidth(Container parent) {
		int w = 0;
		int n = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			Control c = parent.getChild(i);
			if (Container.isLaidOut(c)) {
				// For a horizontal stack, widths 30 and 50 with padding 5 give 80 + 5 * 3 = 95.
				w = orientation == HORIZONTAL ? w + c.width : Math.max(w, c.width);
				n++;
			}
		}
		return w + (orientation == HORIZONTAL ? padding * (n + 1) : 2 * padding);
	}

	@Override
	public int getPreferedHeight(Container parent) {
		int h = 0;
		int n = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			Control c = parent.getChild(i);
			if (Container.isLaidOut(c)) {
				h = orientation == VERTICAL ? h + c.height : Math.max(h, c.height);
				n++;
			}
		}
		return h + (orientation == VERTICAL ? padding * (n + 1) : 2 * padding);
	}

	/**
	 * Places the control after the laid-out sibling before it.
	 */
	@Override
	public void applyLayout(Control control) {
		Container parent = control.parent;
		if (parent == null || !Container.isLaidOut(control)) {
			return;
		}
		Control previous = null;
		// Searches back past children that are not laid out. With no laid-out sibling before it,
		// the control starts at the padding.
		for (int i = parent.getChildrens().indexOf(control) - 1; i >= 0; i--) {
			Control c = parent.getChild(i);
			if (Container.isLaidOut(c)) {
				previous = c;
				break;
			}
		}
		// Any orientation other than VERTICAL is laid out as horizontal.
		if (orientation == VERTICAL) {
			control.y = previous == null ? parent.getInnerTop() + padding : previous.y + previous.height + padding;
			control.x = parent.getInnerLeft() + align(allignmentX, parent.getInnerWidth(), control.width);
		} else {
			control.x = previous == null ? parent.getInnerLeft() + padding : previous.x + previous.width + padding;
			control.y = parent.getInnerTop() + align(allignmentY, parent.getInnerHeight(), control.height);
		}
	}

	/**
	 * 0 and 2 keep padding from their edge, while centring ignores it. For space 100, size 40 and
	 * padding 5: 0 gives 5, 2 gives 55, and any other value gives 30.
	 */
	private int align(int allignment, int space, int size) {
		switch (allignment) {
		case 0:
			return padding;
		case 2:
			return space - size - padding;
		default:
			return (space - size) / 2;
		}
	}

	@Override
	public void port() {
		// Padding is scaled by portScaleY whatever the orientation, and the cast drops the
		// fraction.
		padding = (int) (padding * Util.portScaleY);
	}

	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		// The write order must match deserialize.
		dos.writeInt(orientation);
		dos.writeInt(allignmentX);
		dos.writeInt(allignmentY);
		dos.writeInt(padding);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
		DataInputStream dis = new DataInputStream(bis);
		orientation = dis.readInt();
		allignmentX = dis.readInt();
		allignmentY = dis.readInt();
		padding = dis.readInt();
		return bis;
	}
}
