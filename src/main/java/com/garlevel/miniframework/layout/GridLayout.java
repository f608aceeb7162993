/*
 * Gives each laid-out child a cell, in order among the laid-out children, row by row, and centres
 * the child in it. The preferred size is the largest child times the number of columns or rows, so
 * every cell fits the biggest child. columns() and rows() never go below 1, so the divisions in
 * applyLayout cannot divide by zero.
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
 * Splits the parent's inner area into _iNumColumn x _iNumRow equal cells, filled row by row in
 * child order; each laid-out child is centred in its cell.
 */
public class GridLayout implements Layout {

	public int _iNumColumn = 1;
	public int _iNumRow = 1;

	@Override
	public int getClassCode() {
		return 1006;
	}

	private int columns() {
		return Math.max(1, _iNumColumn);
	}

	private int rows() {
		return Math.max(1, _iNumRow);
	}

	@Override
	public int getPreferedWidth(Container parent) {
		int max = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			if (Container.isLaidOut(parent.getChild(i))) {
				max = Math.max(max, parent.getChild(i).width);
			}
		}
		return max * columns();
	}

	@Override
	public int getPreferedHeight(Container parent) {
		int max = 0;
		for (int i = 0; i < parent.getSize(); i++) {
			if (Container.isLaidOut(parent.getChild(i))) {
				max = Math.max(max, parent.getChild(i).height);
			}
		}
		return max * rows();
	}

	@Override
	public void applyLayout(Control control) {
		Container parent = control.parent;
		if (parent == null || !Container.isLaidOut(control)) {
			return;
		}
		int index = 0;
		// Children that are not laid out take no cell, so they do not shift the ones after them.
		for (int i = 0; i < parent.getSize() && parent.getChild(i) != control; i++) {
			if (Container.isLaidOut(parent.getChild(i))) {
				index++;
			}
		}
		int cellW = parent.getInnerWidth() / columns();
		int cellH = parent.getInnerHeight() / rows();
		// For 3 columns, index 4 goes to column 1, row 1. The row count is not checked here: with
		// a 3x2 grid, index 6 lands in row 2, below the inner area.
		int column = index % columns();
		int row = index / columns();
		// A child bigger than its cell gets a negative offset and spills evenly over both sides.
		control.x = parent.getInnerLeft() + column * cellW + (cellW - control.width) / 2;
		control.y = parent.getInnerTop() + row * cellH + (cellH - control.height) / 2;
	}

	@Override
	public void port() {
	}

	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(_iNumColumn);
		dos.writeInt(_iNumRow);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
		DataInputStream dis = new DataInputStream(bis);
		_iNumColumn = dis.readInt();
		_iNumRow = dis.readInt();
		return bis;
	}
}
