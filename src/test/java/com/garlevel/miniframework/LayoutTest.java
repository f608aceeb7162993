/*
 * Builds small control trees by hand, runs Util.reallignContainer once on the root, and checks the
 * positions and sizes that result for linear, grid and relative layouts and for a container sized
 * by its own content. The helpers fixed and fixedContainer, imported from MenuLoadTest, set a size
 * and mark both axes SIZE_FIXED, so only the layout under test moves things.
 */
package com.garlevel.miniframework;

import static com.garlevel.miniframework.MenuLoadTest.fixed;
import static com.garlevel.miniframework.MenuLoadTest.fixedContainer;
import static org.junit.Assert.assertEquals;

import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.layout.GridLayout;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.miniframework.layout.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Util.reallignContainer sizes controls by their settings and places them as the layouts say.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

	@Test
	public void linearLayoutStacksVisibleChildrenWithPadding() {
		ScrollableContainer c = fixedContainer(0, 0, 0, 400, 500);
		LinearLayout layout = new LinearLayout();
		layout.padding = 10;
		layout.allignmentX = 1;
		c.layout = layout;
		Control a = fixed(new DummyControl(1), 0, 0, 100, 50);
		Control hidden = fixed(new DummyControl(2), 0, 0, 100, 50);
		hidden.visible = false;
		Control b = fixed(new DummyControl(3), 0, 0, 100, 50);
		c.addChildren(a);
		c.addChildren(hidden);
		c.addChildren(b);

		Util.reallignContainer(c);

		// Padding 10 puts a at y 10. The hidden control takes no space, so b starts at 10 + 50 +
		// 10 = 70. With allignmentX 1, b sits at (400 - 100) / 2 = 150.
		assertEquals(10, a.y);
		assertEquals(70, b.y);
		assertEquals(150, b.x);
	}

	@Test
	public void gridLayoutCentresChildrenInEqualCells() {
		ScrollableContainer c = fixedContainer(0, 0, 0, 400, 200);
		// A 2 by 2 grid in a 400 by 200 container gives cells of 200 by 100.
		GridLayout grid = new GridLayout();
		grid._iNumColumn = 2;
		grid._iNumRow = 2;
		c.layout = grid;
		for (int i = 0; i < 4; i++) {
			c.addChildren(fixed(new DummyControl(i), 0, 0, 50, 50));
		}

		Util.reallignContainer(c);

		// Child 3 fills the second column and second row: x = 200 + (200 - 50) / 2 = 275 and y =
		// 100 + (100 - 50) / 2 = 125. Child 0 gets x = (200 - 50) / 2 = 75.
		assertEquals(275, c.getChild(3).x);
		assertEquals(125, c.getChild(3).y);
		assertEquals(75, c.getChild(0).x);
	}

	@Test
	public void weightedControlIsCentredByItsRelativeLayout() {
		ScrollableContainer root = fixedContainer(0, 0, 0, 1280, 800);
		Control panel = new DummyControl(1);
		// Only the width is weighted; the height stays fixed at 200.
		panel.sizeSettingX = Control.SIZE_WEIGHT;
		panel.widthWeight = 50;
		panel.sizeSettingY = Control.SIZE_FIXED;
		panel.height = 200;
		RelativeLayout relative = new RelativeLayout();
		relative.relativeRelationX = RelativeLayout.RELATION_CENTER;
		relative.relativeRelationY = RelativeLayout.RELATION_END;
		relative.additionalPaddingY = -20;
		panel.relativeLayout = relative;
		root.addChildren(panel);

		Util.reallignContainer(root);

		// A weight of 50 on a 1280 wide root gives 640. Centring gives (1280 - 640) / 2 = 320.
		// RELATION_END with -20 gives 800 - 200 - 20 = 580.
		assertEquals(640, panel.width);
		assertEquals(320, panel.x);
		assertEquals(580, panel.y);
	}

	@Test
	public void wrappedContainerTakesTheSizeOfItsContent() {
		ScrollableContainer root = fixedContainer(0, 0, 0, 1280, 800);
		// The column gets no size settings, so its size comes from what it holds.
		ScrollableContainer column = new ScrollableContainer(1);
		LinearLayout layout = new LinearLayout();
		layout.padding = 5;
		column.layout = layout;
		column.addChildren(fixed(new DummyControl(2), 0, 0, 100, 40));
		column.addChildren(fixed(new DummyControl(3), 0, 0, 80, 40));
		root.addChildren(column);

		Util.reallignContainer(root);

		// Width is 5 + 100 + 5 = 110, from the widest child. Height is 5 + 40 + 5 + 40 + 5 = 95.
		assertEquals(110, column.width);
		assertEquals(95, column.height);
	}
}
