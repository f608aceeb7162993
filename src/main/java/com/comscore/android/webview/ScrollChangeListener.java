/*
 * Debounces scroll events from an activity's view tree: events arriving within
 * Constants2.DELAY_SHORT of the last accepted one are ignored.
 */
package com.comscore.android.webview;

import android.view.ViewTreeObserver;

class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

	final ScrollTracker tracker;

	public ScrollChangeListener(ScrollTracker tracker) {

		this.tracker = tracker;
	}

	@Override
	public void onScrollChanged() {

		long now = System.currentTimeMillis();

		if (now - ScrollTracker.getLastScrollTime(tracker) < Constants2.DELAY_SHORT.intValue()) {

			return;
		}

		ScrollTracker.setLastScrollTime(tracker, now);

		// Each accepted event first removes any queued scan and then schedules a fresh one after
		// SCROLL_SCAN_DELAY, so scans do not pile up during continuous scrolling.
		ScrollTracker.getHub(tracker).getRunner().remove(ScrollTracker.getScrollTask(tracker));

		// Cancelling the pending future and scheduling the new scan happen under this listener's
		// lock.
		synchronized (this) {

			if (ScrollTracker.getPendingFuture(tracker) != null) {

				ScrollTracker.getPendingFuture(tracker).cancel(true);
				ScrollTracker.setPendingFuture(tracker, null);
			}

			ScrollTracker.getHub(tracker).getRunner().schedule(ScrollTracker.getScrollTask(tracker), Constants2.SCROLL_SCAN_DELAY.intValue());
		}

	}
}
