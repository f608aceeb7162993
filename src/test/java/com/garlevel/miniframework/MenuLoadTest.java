/*
 * Writes a hand-built menu with Serilize and loads the bytes back through Util.loadContainer. It
 * checks that control types, their own fields, nesting, layouts, animations and positions survive
 * the round trip. It also checks that the six-argument load scales a 1280 by 800 menu down to 640
 * by 400. The static helpers fixed, fixedContainer and write are shared with the other
 * miniframework tests, which build trees with them and load what write returns.
 */
package com.garlevel.miniframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenuCustomControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

/**
 * A menu built in code, written with Serilize and read back through Util.loadContainer (the
 * MenuSerilize factory), keeps its controls.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuLoadTest {

	/**
	 * Both axes are SIZE_FIXED so layout passes keep the given width and height instead of
	 * computing them.
	 */
	static ScrollableContainer fixedContainer(int id, int x, int y, int w, int h) {
		ScrollableContainer c = new ScrollableContainer(id);
		c.x = x;
		c.y = y;
		c.width = w;
		c.height = h;
		c.sizeSettingX = Control.SIZE_FIXED;
		c.sizeSettingY = Control.SIZE_FIXED;
		return c;
	}

	/**
	 * The generic return type lets callers keep the concrete class, such as TextControl, and set
	 * its own fields after the call.
	 */
	static <T extends Control> T fixed(T control, int x, int y, int w, int h) {
		control.x = x;
		control.y = y;
		control.width = w;
		control.height = h;
		control.sizeSettingX = Control.SIZE_FIXED;
		control.sizeSettingY = Control.SIZE_FIXED;
		return control;
	}

	/**
	 * Serialises the whole tree into memory; the bytes are what Util.loadContainer takes.
	 */
	static byte[] write(ScrollableContainer root) throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		Serilize.serialize(root, bos);
		return bos.toByteArray();
	}

	@Test
	public void savedMenuLoadsBackWithItsControls() throws Exception {
		ScrollableContainer root = fixedContainer(0, 0, 0, 1280, 800);
		TextControl title = fixed(new TextControl(3), 10, 20, 300, 40);
		title.text = "Title";
		title.pallate = 7;
		root.addChildren(title);
		TossMenuCustomControl custom = fixed(new TossMenuCustomControl(4), 400, 30, 120, 90);
		custom.setIdentifier(501);
		root.addChildren(custom);
		ScrollableContainer panel = fixedContainer(5, 600, 300, 400, 200);
		panel.layout = new LinearLayout();
		panel.startAnimation = new StartAnimationLinearMoveIn();
		panel.clipData = true;
		panel.addChildren(fixed(new DummyControl(6), 0, 0, 100, 50));
		root.addChildren(panel);

		// The screen size passed matches the root's own 1280 by 800.
		ScrollableContainer loaded = Util.loadContainer(write(root), 1280, 800);

		// Only the root's direct children count, so control 6 inside the panel is not among the
		// three.
		assertEquals(3, loaded.getSize());
		// findControl searches nested containers as well, which is how ids 5 and 6 are found
		// below.
		TextControl text = (TextControl) Util.findControl(loaded, 3);
		assertEquals("Title", text.text);
		assertEquals(7, text.pallate);
		assertEquals(10, text.x);
		assertEquals(20, text.y);
		TossMenuCustomControl toss = (TossMenuCustomControl) Util.findControl(loaded, 4);
		assertEquals(501, toss.identifier);
		assertEquals(400, toss.x);
		Container inner = (Container) Util.findControl(loaded, 5);
		assertTrue(inner.layout instanceof LinearLayout);
		assertTrue(inner.startAnimation instanceof StartAnimationLinearMoveIn);
		assertTrue(inner.clipData);
		Control leaf = Util.findControl(loaded, 6);
		assertTrue(leaf instanceof DummyControl);
		assertSame(inner, leaf.getParent());
		// The actual x adds the panel's x of 600 to the leaf's own x.
		assertEquals(600 + leaf.x, Util.getActualX(leaf));
		// An id absent from the tree gives null.
		assertNull(Util.findControl(loaded, 99));
	}

	@Test
	public void portedMenuIsScaledToTheScreen() throws Exception {
		ScrollableContainer root = fixedContainer(0, 0, 0, 1280, 800);
		root.addChildren(fixed(new DummyControl(1), 640, 400, 128, 80));

		// Going from 1280 by 800 to 640 by 400 halves every value: root width 1280 to 640, x 640
		// to 320, y 400 to 200, width 128 to 64, height 80 to 40.
		ScrollableContainer loaded = Util.loadContainer(write(root), 1280, 800, 640, 400, true);

		Control c = Util.findControl(loaded, 1);
		assertEquals(640, loaded.width);
		assertEquals(320, c.x);
		assertEquals(200, c.y);
		assertEquals(64, c.width);
		assertEquals(40, c.height);
	}
}
