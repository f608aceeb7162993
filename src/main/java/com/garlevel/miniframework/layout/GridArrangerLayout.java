/*
 * arrange works out the row and the x inside that row for every laid-out child, using the widths
 * the children already have. rowWidth, rowHeight and rowCount all read that result. applyLayout
 * arranges the whole parent again for each child it places, so children must be sized before
 * layout. Each row sits directly under the one before, and its children are top-aligned.
 */
package com.garlevel.miniframework.layout;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Layout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Places the laid-out children in rows at their own sizes, left to right, starting a new row
 * after numberOfColumns children (or, when it is -1, when the next child no longer fits the
 * width). Each row is aligned by allignment: 0 left, 1 centre, 2 right; a row is as tall as its
 * tallest child.
 */
public class GridArrangerLayout implements Layout {

	public int numberOfColumns = -1;
	public int allignment;

	@Override
	public int getClassCode() {
		return 1018;
	}

	/** Row of each laid-out child, with its x inside the row, for the given width. */
	private int[][] arrange(Container parent, int availableWidth) {
		int n = parent.getSize();
		// Entries stay null for children that are not laid out, and each helper skips them.
		int[][] place = new int[n][];
		int row = 0;
		int inRow = 0;
		int rowX = 0;
		for (int i = 0; i < n; i++) {
			Control c = parent.getChild(i);
			if (!Container.isLaidOut(c)) {
				continue;
			}
			// Any numberOfColumns of 0 or less means wrapping by width. The first child of a row
			// never wraps, so a child wider than the space gets a row of its own. With width 100
			// and children 40, 40 and 40, the rows are {0, 40} and {0}.
			boolean full = numberOfColumns > 0 ? inRow >= numberOfColumns
					: inRow > 0 && rowX + c.width > availableWidth;
			if (full) {
				row++;
				inRow = 0;
				rowX = 0;
			}
			place[i] = new int[] { row, rowX };
			rowX += c.width;
			inRow++;
		}
		return place;
	}

	private int rowWidth(Container parent, int[][] place, int row) {
		int w = 0;
		for (int i = 0; i < place.length; i++) {
			if (place[i] != null && place[i][0] == row) {
				w += parent.getChild(i).width;
			}
		}
		return w;
	}

	private int rowHeight(Container parent, int[][] place, int row) {
		int h = 0;
		for (int i = 0; i < place.length; i++) {
			if (place[i] != null && place[i][0] == row) {
				h = Math.max(h, parent.getChild(i).height);
			}
		}
		return h;
	}

	private int rowCount(int[][] place) {
		int rows = 0;
		for (int i = 0; i < place.length; i++) {
			if (place[i] != null) {
				rows = Math.max(rows, place[i][0] + 1);
			}
		}
		return rows;
	}

	@Override
	public int getPreferedWidth(Container parent) {
		// In column mode the width is not limited, so the rows depend only on the column count. In
		// wrap mode the current inner width is used. The result is the widest row, with no
		// spacing.
		int[][] place = arrange(parent, numberOfColumns > 0 ? Integer.MAX_VALUE : parent.getInnerWidth());
		int w = 0;
		for (int r = 0; r < rowCount(place); r++) {
			w = Math.max(w, rowWidth(parent, place, r));
		}
		return w;
	}

	@Override
	public int getPreferedHeight(Container parent) {
		// The sum of the row heights, with no gaps between rows.
		int[][] place = arrange(parent, parent.getInnerWidth());
		int h = 0;
		for (int r = 0; r < rowCount(place); r++) {
			h += rowHeight(parent, place, r);
		}
		return h;
	}

	@Override
	public void applyLayout(Control control) {
		Container parent = control.parent;
		if (parent == null || !Container.isLaidOut(control)) {
			return;
		}
		int[][] place = arrange(parent, parent.getInnerWidth());
		// place is indexed by position among all children, so the control's position in the
		// children list is used.
		int index = parent.getChildrens().indexOf(control);
		int row = place[index][0];
		int y = parent.getInnerTop();
		for (int r = 0; r < row; r++) {
			y += rowHeight(parent, place, r);
		}
		int free = parent.getInnerWidth() - rowWidth(parent, place, row);
		// The free space is shared out by allignment. With an inner width of 100, a row 60 wide
		// and allignment 1, the row starts at 20. Any value other than 1 or 2 starts at 0.
		int start = allignment == 1 ? free / 2 : allignment == 2 ? free : 0;
		control.x = parent.getInnerLeft() + start + place[index][1];
		control.y = y;
	}

	@Override
	public void port() {
	}

	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(numberOfColumns);
		dos.writeInt(allignment);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
		DataInputStream dis = new DataInputStream(bis);
		numberOfColumns = dis.readInt();
		allignment = dis.readInt();
		return bis;
	}
}
