package com.garlevel.miniframework;

import java.util.Vector;

/**
 * Events queued to be delivered after the menu's end animations. addEvent starts the end
 * animations of the source's menu; once they are all over (or at once when the menu has none)
 * the event goes to the menu's EventManager, followed by an end-animation-over event (6).
 */
public final class EventQueue {

	private static EventQueue instance;

	private final Vector queue = new Vector();

	private EventQueue() {
	}

	public static EventQueue getInstance() {
		if (instance == null) {
			instance = new EventQueue();
		}
		return instance;
	}

	/** The same queue (callers reach it under both names). */
	public static EventQueue getInstanceOne() {
		return getInstance();
	}

	public void addEvent(Event event) {
		Control source = event.getSource();
		if (source == null) {
			return;
		}
		Control root = source.getRoot();
		if (!startEndAnimations(root)) {
			deliverNow(event, true);
			return;
		}
		queue.addElement(event);
	}

	/** Delivers the queued events of this menu once its end animations are over. */
	void deliver(Container root) {
		for (int i = 0; i < queue.size(); i++) {
			Event e = (Event) queue.elementAt(i);
			if (e.getSource().getRoot() == root && !isEndAnimationRunning(root)) {
				queue.removeElementAt(i--);
				deliverNow(e, true);
			}
		}
	}

	void removeEvents(Container root) {
		for (int i = 0; i < queue.size(); i++) {
			if (((Event) queue.elementAt(i)).getSource().getRoot() == root) {
				queue.removeElementAt(i--);
			}
		}
	}

	/** Drops every queued event. */
	public void reset() {
		queue.removeAllElements();
	}

	private static void deliverNow(Event event, boolean animated) {
		Control source = event.getSource();
		EventManager manager = source.findEventManager();
		if (manager != null) {
			manager.event(event);
			if (animated) {
				manager.event(new Event(Control.EVENT_END_ANIMATION_OVER, source.getRoot(), null));
			}
		}
	}

	/** Starts every end animation under the control; false when there is none. */
	private static boolean startEndAnimations(Control control) {
		boolean any = false;
		if (control.endAnimation != null && control.visible) {
			control.endAnimation.start();
			any = true;
		}
		if (control instanceof Container) {
			Container c = (Container) control;
			for (int i = 0; i < c.getSize(); i++) {
				any |= startEndAnimations(c.getChild(i));
			}
		}
		return any;
	}

	static boolean isEndAnimationRunning(Control control) {
		if (control.endAnimation != null && control.endAnimation.active && !control.endAnimation.isAnimationOver) {
			return true;
		}
		if (control instanceof Container) {
			Container c = (Container) control;
			for (int i = 0; i < c.getSize(); i++) {
				if (isEndAnimationRunning(c.getChild(i))) {
					return true;
				}
			}
		}
		return false;
	}
}
