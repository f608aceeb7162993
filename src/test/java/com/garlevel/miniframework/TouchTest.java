/*
 * Loads one menu in setUp, holding a plain control, a hidden twin at the same place, a
 * non-selectable, non-scrolling container with a child outside its bounds, and a 300 high list of
 * ten 100 high rows. Each event the EventManager hears is recorded as "eventId:sourceId". Tests
 * feed pointer calls or queued events to the root and compare that record.
 */
package com.garlevel.miniframework;

import static com.garlevel.miniframework.MenuLoadTest.fixed;
import static com.garlevel.miniframework.MenuLoadTest.fixedContainer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.controls.DummyControl;
import com.garlevel.miniframework.layout.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches on a loaded menu: which control gets them, what the EventManager hears, and scrolling.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {

	/**
	 * Filled by the anonymous EventManager in setUp, one "eventId:sourceId" entry per event.
	 */
	private final List<String> events = new ArrayList<String>();
	private ScrollableContainer menu;

	@Before
	public void setUp() throws Exception {
		ScrollableContainer root = fixedContainer(0, 0, 0, 1280, 800);
		root.addChildren(fixed(new DummyControl(1), 100, 100, 200, 100));
		DummyControl hidden = fixed(new DummyControl(2), 100, 100, 200, 100);
		hidden.visible = false;
		root.addChildren(hidden);
		ScrollableContainer clip = fixedContainer(3, 500, 100, 200, 100);
		clip.selectable = false;
		clip.scrollType = ScrollableContainer.SCROLL_NONE;
		clip.addChildren(fixed(new DummyControl(4), 0, 150, 200, 100));
		root.addChildren(clip);
		ScrollableContainer list = fixedContainer(10, 800, 0, 400, 300);
		list.layout = new LinearLayout();
		for (int i = 0; i < 10; i++) {
			list.addChildren(fixed(new DummyControl(11 + i), 0, 0, 400, 100));
		}
		root.addChildren(list);

		menu = Util.loadContainer(MenuLoadTest.write(root), 1280, 800);
		// The EventQueue is a shared singleton, so it is reset to stop events from an earlier test
		// reaching this menu.
		EventQueue.getInstance().reset();
		menu.setEventManager(new EventManager() {
			@Override
			public void event(Event e) {
				events.add(e.getEventId() + ":" + e.getSource().getId());
			}
		});
	}

	@Test
	public void touchGoesToTheVisibleControlUnderIt() {
		// Hidden control 2 lies at the same place, but the event names control 1. A move of 2 and
		// 1 pixels between press and release still counts as a click.
		menu.pointerPressed(150, 150);
		menu.pointerReleased(152, 151);

		assertEquals("[4:1]", events.toString());
		// The control is no longer selected once the release is handled.
		assertFalse(Util.findControl(menu, 1).selected);
	}

	@Test
	public void controlClippedByItsContainerIsNotTouched() {
		// Control 4 lies at y 250..350 on screen, below the 100-high container that clips it.
		menu.pointerPressed(550, 300);
		menu.pointerReleased(550, 300);

		assertEquals("[]", events.toString());
	}

	@Test
	public void releaseAwayFromThePressedControlIsNoClick() {
		menu.pointerPressed(150, 150);
		// The release lands outside control 1, so no event is sent.
		menu.pointerReleased(1000, 700);

		assertEquals("[]", events.toString());
	}

	@Test
	public void queuedEventWaitsForTheEndAnimation() {
		Control button = Util.findControl(menu, 1);
		Control list = Util.findControl(menu, 10);
		list.endAnimation = new EndAnimationLinearMoveOut();

		// While the list has an end animation, the queued event is held back and the animation is
		// started instead.
		EventQueue.getInstance().addEvent(new Event(0, button, null));
		assertEquals("[]", events.toString());
		assertTrue(list.endAnimation.active);

		list.endAnimation.setIsAnimationOver(true);
		// One paint pass after the animation ends delivers the held event, 0 from control 1,
		// followed by events 6 and 5 from the root. The 10 by 10 bitmap only serves as a drawing
		// target.
		menu.paintUI(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), new Paint());

		assertEquals("[0:1, 6:0, 5:0]", events.toString());
	}

	@Test
	public void dragScrollsTheListAndStopsAtItsEnds() {
		ScrollableContainer list = (ScrollableContainer) Util.findControl(menu, 10);
		Control first = Util.findControl(menu, 11);
		assertEquals(0, Util.getActualY(first));

		menu.pointerPressed(900, 50);
		// Dragging from y 50 to -50 moves the content up 100, so scrolledY is 100 and the first
		// row's actual y is -100.
		menu.pointerDragged(900, -50);
		assertEquals(100, list.scrolledY);
		assertEquals(-100, Util.getActualY(first));

		menu.pointerDragged(900, -5000);
		// Ten rows of 100 in a 300 high list allow at most 1000 - 300 = 700. Dragging back past
		// the top clamps to 0.
		assertEquals(700, list.scrolledY);
		menu.pointerDragged(900, 5000);
		assertEquals(0, list.scrolledY);
		menu.pointerReleased(900, 50);

		// The press turned into a scroll, so the control under it was not clicked.
		assertEquals("[]", events.toString());
	}
}
