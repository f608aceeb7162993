package com.garlevel.miniframework;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A control holding other controls. Children are placed by their own relativeLayout, else by the
 * container's layout, else they keep their stored x, y. The content is clipped to the container
 * and shifted by its scroll; touches go to the topmost visible child under the point.
 */
public abstract class Container extends Control {

	public Layout layout;
	public Vector childrens = new Vector();
	public EventManager eventManager;

	/** The child that took the current press, if any. */
	Control pressedChild;

	public Container(int id) {
		super(id);
	}

	public Control getChild(int index) {
		return (Control) childrens.elementAt(index);
	}

	public int getSize() {
		return childrens.size();
	}

	public Vector getChildrens() {
		return childrens;
	}

	public void addChildren(Control control) {
		control.parent = this;
		childrens.addElement(control);
	}

	public void removeChildren(Control control) {
		if (childrens.removeElement(control)) {
			if (pressedChild == control) {
				pressedChild = null;
			}
			control.parent = null;
		}
	}

	public void removeAll() {
		for (int i = 0; i < childrens.size(); i++) {
			((Control) childrens.elementAt(i)).parent = null;
		}
		childrens.removeAllElements();
		pressedChild = null;
	}

	public void setEventManager(EventManager eventManager) {
		this.eventManager = eventManager;
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	/** Horizontal scroll of the content; plain containers do not scroll. */
	public int getScrollX() {
		return 0;
	}

	public int getScrollY() {
		return 0;
	}

	/** Left and top of the content area, inside the border. */
	public int getInnerLeft() {
		return getBorder();
	}

	public int getInnerTop() {
		return getBorder() + topInBound;
	}

	public int getInnerWidth() {
		return Math.max(0, width - 2 * getBorder());
	}

	public int getInnerHeight() {
		return Math.max(0, height - 2 * getBorder() - topInBound);
	}

	/** True for a child that takes part in layout and wrap sizes. */
	public static boolean isLaidOut(Control child) {
		return child.visible && !child.skipParentWrapSizeCalc;
	}

	/** Width of the content: the layout's answer, else the right edge of the children. */
	public int getContentWidth() {
		if (layout != null) {
			return layout.getPreferedWidth(this);
		}
		int w = 0;
		for (int i = 0; i < childrens.size(); i++) {
			Control c = getChild(i);
			if (isLaidOut(c)) {
				w = Math.max(w, c.x - getInnerLeft() + c.width);
			}
		}
		return w;
	}

	public int getContentHeight() {
		if (layout != null) {
			return layout.getPreferedHeight(this);
		}
		int h = 0;
		for (int i = 0; i < childrens.size(); i++) {
			Control c = getChild(i);
			if (isLaidOut(c)) {
				h = Math.max(h, c.y - getInnerTop() + c.height);
			}
		}
		return h;
	}

	@Override
	public int getPreferredWidth() {
		return getContentWidth() + 2 * getBorder();
	}

	@Override
	public int getPreferredHeight() {
		return getContentHeight() + 2 * getBorder() + topInBound;
	}

	/**
	 * Own size first where it does not depend on the children, then the children against the
	 * inner size, then a wrapped size from the children.
	 */
	@Override
	public void calculateSize(int parentInnerWidth, int parentInnerHeight) {
		if (sizeSettingX != SIZE_WRAP) {
			width = length(sizeSettingX, widthWeight, parentInnerWidth, width, additionalWidth, true);
		}
		if (sizeSettingY != SIZE_WRAP) {
			height = length(sizeSettingY, heightWeight, parentInnerHeight, height, additionalHeight, false);
		}
		int innerW = sizeSettingX == SIZE_WRAP ? Math.max(0, parentInnerWidth - 2 * getBorder()) : getInnerWidth();
		int innerH = sizeSettingY == SIZE_WRAP ? Math.max(0, parentInnerHeight - 2 * getBorder() - topInBound)
				: getInnerHeight();
		for (int i = 0; i < childrens.size(); i++) {
			getChild(i).calculateSize(innerW, innerH);
		}
		if (sizeSettingX == SIZE_WRAP || sizeSettingY == SIZE_WRAP) {
			// Wrapped sizes need the children placed (a layout may stack them).
			applyLayouts();
			if (sizeSettingX == SIZE_WRAP) {
				width = getPreferredWidth() + additionalWidth;
			}
			if (sizeSettingY == SIZE_WRAP) {
				height = getPreferredHeight() + additionalHeight;
			}
		}
	}

	/**
	 * Places every child, then lays out the child containers.
	 */
	public void applyLayouts() {
		for (int i = 0; i < childrens.size(); i++) {
			Control child = getChild(i);
			if (child.relativeLayout != null) {
				child.relativeLayout.applyLayout(child);
			} else if (layout != null) {
				layout.applyLayout(child);
			}
			if (child instanceof Container) {
				((Container) child).applyLayouts();
			}
		}
	}

	@Override
	public void port() {
		super.port();
		if (layout != null) {
			layout.port();
		}
		for (int i = 0; i < childrens.size(); i++) {
			getChild(i).port();
		}
	}

	/**
	 * Draws the visible children, clipped to the inner area and shifted by the scroll.
	 */
	@Override
	public void paint(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.clipRect(getInnerLeft(), getInnerTop(), getInnerLeft() + getInnerWidth(), height - getBorder());
		canvas.translate(-getScrollX(), -getScrollY());
		for (int i = 0; i < childrens.size(); i++) {
			getChild(i).paintControl(canvas, paint);
		}
		canvas.restore();
	}

	// ---------------------------------------------------------------- touches

	/**
	 * A press inside the container goes to the topmost visible child under it (children drawn
	 * later lie on top); if none takes it and the container is selectable, the container does.
	 */
	@Override
	protected boolean handlePress(int px, int py) {
		if (!visible || !Util.isInRect(x, y, width, height, px, py)) {
			return false;
		}
		pressedChild = null;
		int cx = px - x + getScrollX();
		int cy = py - y + getScrollY();
		for (int i = childrens.size() - 1; i >= 0; i--) {
			Control child = getChild(i);
			if (child.handlePress(cx, cy)) {
				pressedChild = child;
				return true;
			}
		}
		if (selectable && parent != null) {
			press(px, py);
			return true;
		}
		return false;
	}

	@Override
	protected void handleRelease(int px, int py) {
		Control child = pressedChild;
		pressedChild = null;
		if (child != null) {
			child.handleRelease(px - x + getScrollX(), py - y + getScrollY());
		}
		super.handleRelease(px, py);
	}

	@Override
	protected boolean handleDrag(int px, int py) {
		if (pressedChild != null && pressedChild.handleDrag(px - x + getScrollX(), py - y + getScrollY())) {
			return true;
		}
		return super.handleDrag(px, py);
	}

	@Override
	protected void cancelPress() {
		if (pressedChild != null) {
			pressedChild.cancelPress();
			pressedChild = null;
		}
		super.cancelPress();
	}

	// ---------------------------------------------------------------- serialization

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		Util.writeValue(bos, layout);
		// The children as one Serilize Vector (tag 2) of Serilizable values (tag 4), each under its
		// menu class code, so a custom control is read back through code 1004.
		bos.write(1);
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeByte(2);
		dos.writeInt(childrens.size());
		for (int i = 0; i < childrens.size(); i++) {
			Control child = getChild(i);
			byte[] data = child.serialize();
			dos.writeByte(4);
			dos.writeInt(child.getMenuClassCode());
			dos.writeInt(data.length);
			dos.write(data);
		}
	}

	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		layout = (Layout) Util.readValue(bis);
		Vector read = (Vector) Util.readValue(bis);
		childrens = new Vector();
		if (read != null) {
			for (int i = 0; i < read.size(); i++) {
				addChildren((Control) read.elementAt(i));
			}
		}
	}
}
