package com.garlevel.miniframework;

import static com.garlevel.miniframework.MenuLoadTest.fixed;
import static com.garlevel.miniframework.MenuLoadTest.fixedContainer;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.DummyControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * paintUI draws each control's background at its place on screen, scrolled with its container
 * and clipped to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {

	@Test
	public void childrenAreDrawnScrolledAndClippedToTheirContainer() throws Exception {
		ScrollableContainer root = fixedContainer(0, 0, 0, 100, 100);
		ScrollableContainer panel = fixedContainer(1, 10, 10, 50, 50);
		panel.setBgColor(0xFF0000FF);
		DummyControl red = fixed(new DummyControl(2), 0, 20, 50, 20);
		red.setBgColor(0xFFFF0000);
		panel.addChildren(red);
		DummyControl green = fixed(new DummyControl(3), 0, 60, 50, 40);
		green.setBgColor(0xFF00FF00);
		panel.addChildren(green);
		root.addChildren(panel);
		ScrollableContainer menu = Util.loadContainer(MenuLoadTest.write(root), 100, 100, 100, 100, true);
		((ScrollableContainer) Util.findControl(menu, 1)).scrollBy(0, 10);
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

		menu.paintUI(new Canvas(bitmap), new Paint());

		// The red row (y 20..40 in the panel) shows 10 higher after the scroll: 20..40 on screen.
		assertEquals(0xFFFF0000, bitmap.getPixel(30, 25));
		assertEquals(0xFF0000FF, bitmap.getPixel(30, 50));
		// The green row (60..100 in the panel) lies below the panel's end (60 on screen): clipped.
		assertEquals(0, bitmap.getPixel(30, 70));
	}
}
