/*
 * Shows one pane at a time under a row of buttons that this control draws itself, one button per
 * pane, taken from each pane's tabButton. addTab and setSelectedIndex keep each pane's visibility
 * in step with selectedIndex. calculateSize and applyLayouts give every pane the area below the
 * row. A press and the release after it share buttonPressed and highlightButtonIndex, and a press
 * that misses the row goes on to Container. readFields rebuilds tabPane from the children
 * Container has read, so the tab order is the order of the TabPane children.
 */
package com.garlevel.miniframework.controls;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Tabs (class code 1016): a row of the panes' buttons on top, the selected pane below. A click on
 * a button selects its pane and fires a release event with the pane as source.
 * tabButtonAllignment: 0 buttons packed left, 1 packed centred, 2 sharing the row equally.
 * maxTabButtonHeight fixes the row's height (0: the tallest button). With isSelectionOnTabButton
 * the pane changes on the press already. highlightButtonIndex is the button under the finger
 * (-1 none).
 */
public class TabControl extends Container {

	/**
	 * addTab puts each pane both here and among the children; readFields rebuilds this list from
	 * the children.
	 */
	public Vector<TabPane> tabPane = new Vector<TabPane>();
	/**
	 * Starts at 0, so the first pane added becomes visible. setSelectedIndex ignores any index
	 * outside the list, but readFields stores whatever int it reads.
	 */
	public int selectedIndex;
	public boolean isSelectionOnTabButton;
	public int maxTabButtonHeight;
	public int tabButtonAllignment = 2;
	public int highlightButtonIndex = -1;

	/**
	 * Set by a press on a button and cleared by the release or by cancelPress. It stops that
	 * release from reaching Container, and paint shows HIGHLIGHTED only while it is set.
	 */
	private boolean buttonPressed;

	public TabControl(int id) {
		super(id);
	}

	@Override
	public int getClassCode() {
		return 1016;
	}

	/** Adds a page at the end. */
	public void addTab(TabPane pane) {
		tabPane.addElement(pane);
		addChildren(pane);
		updatePaneVisibility();
	}

	public void setSelectedIndex(int selectedIndex) {
		// Any out-of-range index is dropped without a change, including every index when there are
		// no panes.
		if (selectedIndex >= 0 && selectedIndex < tabPane.size()) {
			this.selectedIndex = selectedIndex;
			updatePaneVisibility();
		}
	}

	private void updatePaneVisibility() {
		for (int i = 0; i < tabPane.size(); i++) {
			tabPane.elementAt(i).visible = i == selectedIndex;
		}
	}

	/**
	 * Returns 0 when there are no panes and maxTabButtonHeight is not positive.
	 */
	public int getButtonRowHeight() {
		if (maxTabButtonHeight > 0) {
			return maxTabButtonHeight;
		}
		int h = 0;
		for (int i = 0; i < tabPane.size(); i++) {
			h = Math.max(h, tabPane.elementAt(i).tabButton.getPreferredHeight());
		}
		return h;
	}

	/** Left edge and width of each button, inside the row. */
	int[][] getButtonBounds() {
		int n = tabPane.size();
		int[][] bounds = new int[n][2];
		int inner = getInnerWidth();
		if (tabButtonAllignment == 2) {
			for (int i = 0; i < n; i++) {
				// Cumulative integer division gives the rounding remainder to later buttons, so
				// the widths always add up to inner. For inner 100 and 3 buttons the lefts are 0,
				// 33 and 66, and the widths are 33, 33 and 34. With no panes the loop does not
				// run, so nothing is divided by zero.
				bounds[i][0] = getInnerLeft() + inner * i / n;
				bounds[i][1] = inner * (i + 1) / n - inner * i / n;
			}
			return bounds;
		}
		int total = 0;
		for (int i = 0; i < n; i++) {
			total += tabPane.elementAt(i).tabButton.getPreferredWidth();
		}
		// With alignment 1 and buttons wider in total than inner, the offset is negative and the
		// row sticks out on both sides. Any value other than 1 or 2 packs the buttons left.
		int left = getInnerLeft() + (tabButtonAllignment == 1 ? (inner - total) / 2 : 0);
		for (int i = 0; i < n; i++) {
			bounds[i][0] = left;
			bounds[i][1] = tabPane.elementAt(i).tabButton.getPreferredWidth();
			left += bounds[i][1];
		}
		return bounds;
	}

	/** Index of the button at px, py (parent content space), or -1. */
	int buttonAt(int px, int py) {
		// The bounds are relative to this control, so x and y are added to test a point given in
		// parent space. Both edges count as inside, so a point on a shared edge goes to the lower
		// index.
		int rowTop = y + getInnerTop();
		if (py < rowTop || py > rowTop + getButtonRowHeight()) {
			return -1;
		}
		int[][] bounds = getButtonBounds();
		for (int i = 0; i < bounds.length; i++) {
			if (px >= x + bounds[i][0] && px <= x + bounds[i][0] + bounds[i][1]) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getPreferredHeight() {
		int h = 0;
		for (int i = 0; i < tabPane.size(); i++) {
			h = Math.max(h, tabPane.elementAt(i).getPreferredHeight());
		}
		// Uses the tallest pane, so switching tabs does not change the size. The preferred width
		// ignores the widths of the buttons.
		return getButtonRowHeight() + h + 2 * getBorder() + topInBound;
	}

	@Override
	public int getPreferredWidth() {
		int w = 0;
		for (int i = 0; i < tabPane.size(); i++) {
			w = Math.max(w, tabPane.elementAt(i).getPreferredWidth());
		}
		return w + 2 * getBorder();
	}

	/** Every pane fills the area below the button row. */
	@Override
	public void calculateSize(int parentInnerWidth, int parentInnerHeight) {
		width = length(sizeSettingX, widthWeight, parentInnerWidth, width, additionalWidth, true);
		height = length(sizeSettingY, heightWeight, parentInnerHeight, height, additionalHeight, false);
		// Clamped at 0 when the control is shorter than its button row. Each pane's own size
		// settings are overwritten with SIZE_FIXED on every call.
		int paneH = Math.max(0, getInnerHeight() - getButtonRowHeight());
		for (int i = 0; i < tabPane.size(); i++) {
			TabPane pane = tabPane.elementAt(i);
			pane.sizeSettingX = SIZE_FIXED;
			pane.sizeSettingY = SIZE_FIXED;
			pane.width = getInnerWidth();
			pane.height = paneH;
			pane.calculateSize(getInnerWidth(), paneH);
		}
	}

	@Override
	public void applyLayouts() {
		for (int i = 0; i < tabPane.size(); i++) {
			TabPane pane = tabPane.elementAt(i);
			pane.x = getInnerLeft();
			pane.y = getInnerTop() + getButtonRowHeight();
			pane.applyLayouts();
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		int[][] bounds = getButtonBounds();
		int rowH = getButtonRowHeight();
		for (int i = 0; i < bounds.length; i++) {
			// SELECTED wins over HIGHLIGHTED, so pressing the button of the pane already shown
			// gives no highlight.
			int state = i == selectedIndex ? TabButton.SELECTED
					: buttonPressed && i == highlightButtonIndex ? TabButton.HIGHLIGHTED : TabButton.NORMAL;
			tabPane.elementAt(i).tabButton.paint(canvas, paint, state, bounds[i][0], getInnerTop(), bounds[i][1], rowH);
		}
		// The children are painted after the buttons, so the visible pane is drawn on top of
		// anything that overlaps the row.
		super.paint(canvas, paint);
	}

	@Override
	protected boolean handlePress(int px, int py) {
		// A press on a button is taken here and never reaches the panes.
		if (!visible || !Util.isInRect(x, y, width, height, px, py)) {
			return false;
		}
		int button = buttonAt(px, py);
		if (button >= 0) {
			buttonPressed = true;
			highlightButtonIndex = button;
			// The release still reselects and fires the event, so the pane can change on the press
			// while the event waits for the release.
			if (isSelectionOnTabButton) {
				setSelectedIndex(button);
			}
			return true;
		}
		return super.handlePress(px, py);
	}

	@Override
	protected void handleRelease(int px, int py) {
		if (buttonPressed) {
			buttonPressed = false;
			int button = buttonAt(px, py);
			// The release has to land on the button that was pressed; if the finger slides off,
			// nothing is selected or fired. The event comes from the pane, not from this control.
			if (button >= 0 && button == highlightButtonIndex) {
				setSelectedIndex(button);
				tabPane.elementAt(button).fireEvent(Control.EVENT_RELEASED);
			}
			highlightButtonIndex = -1;
			return;
		}
		super.handleRelease(px, py);
	}

	@Override
	protected void cancelPress() {
		buttonPressed = false;
		highlightButtonIndex = -1;
		super.cancelPress();
	}

	@Override
	protected void writeFields(ByteArrayOutputStream bos) throws IOException {
		super.writeFields(bos);
		DataOutputStream dos = new DataOutputStream(bos);
		// The fields follow Container's own and must stay in the order readFields reads them.
		dos.writeInt(selectedIndex);
		dos.writeBoolean(isSelectionOnTabButton);
		dos.writeInt(maxTabButtonHeight);
		dos.writeInt(tabButtonAllignment);
		dos.writeInt(highlightButtonIndex);
	}

	/** The panes are the children read by Container. */
	@Override
	protected void readFields(ByteArrayInputStream bis) throws IOException {
		super.readFields(bis);
		DataInputStream dis = new DataInputStream(bis);
		selectedIndex = dis.readInt();
		isSelectionOnTabButton = dis.readBoolean();
		maxTabButtonHeight = dis.readInt();
		tabButtonAllignment = dis.readInt();
		highlightButtonIndex = dis.readInt();
		// Only TabPane children count, in child order; any other children are left out of the tab
		// list.
		tabPane = new Vector<TabPane>();
		for (int i = 0; i < getSize(); i++) {
			if (getChild(i) instanceof TabPane) {
				tabPane.addElement((TabPane) getChild(i));
			}
		}
		updatePaneVisibility();
	}

	@Override
	public void port() {
		super.port();
		// Only the fixed row height is scaled. A value of 0 stays 0, and the cast drops the
		// fraction.
		maxTabButtonHeight = (int) (maxTabButtonHeight * Util.portScaleY);
	}
}
