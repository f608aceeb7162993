/*
 * Watches scrolling in the current activity and, after scrolling settles, injects each registered
 * tracker's script into its WebView. registerView attaches a ScrollChangeListener to the decor
 * view's ViewTreeObserver while none is attached; that listener schedules a ScanTask, which calls
 * dispatchScripts to gather scripts and post a ScriptDispatchTask that loads them. The activity is
 * held only through a weak reference. The listener is detached once the last view is unregistered
 * or a scan finds no views.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

/**
 * An activity-wide listener class that posts the js script to the targeted WebView's.
 */

class ScrollTracker {

	private static final String TAG = "ScrollNation";

	private final SdkCore hub;

	private ViewTreeObserver.OnScrollChangedListener scrollListener;

	private Runnable scrollTask;

	private ScheduledFuture pendingFuture;

	/**
	 * Set only while the listener is attached to an activity; registerView, unregisterView and
	 * dispatchScripts test it to decide whether to attach or detach.
	 */
	private TaggedWeakRef<Activity> activityRef;

	public static class ScriptEntry {

		public String key;
		public String js;
	}

	/**
	 * Time of the last scroll event the listener accepted, used for its debounce.
	 */
	private long lastScrollTime;


	private final Set<BaseTracker> trackedViews;

	// Accessors used by the listener and task classes
	public static long getLastScrollTime(ScrollTracker tracker) {

		return tracker.lastScrollTime;
	}

	public static Runnable getScrollTask(ScrollTracker tracker) {

		return tracker.scrollTask;
	}

	public static SdkCore getHub(ScrollTracker tracker) {

		return tracker.hub;
	}

	public static ScheduledFuture getPendingFuture(ScrollTracker tracker) {

		return tracker.pendingFuture;
	}

	public static long setLastScrollTime(ScrollTracker tracker, long lastScrollTime) {

		tracker.lastScrollTime = lastScrollTime;
		return lastScrollTime;
	}

	public static ScheduledFuture setPendingFuture(ScrollTracker tracker, ScheduledFuture pendingFuture) {

		tracker.pendingFuture = pendingFuture;
		return pendingFuture;
	}

	public static void flushFromTask(ScrollTracker tracker) {

		tracker.dispatchScripts();
	}

	private void attachScrollListener() {

		Activity activity = hub.getContextHolder().getCurrentActivity();

		// With no current activity nothing is attached and activityRef stays null, so the next
		// registerView tries again.
		if (activity == null) return;

		if (scrollListener != null) {

			activity.getWindow().getDecorView().getViewTreeObserver().addOnScrollChangedListener(scrollListener);
			// Held weakly so a finished activity can still be collected; detaching later uses it
			// to remove the same listener.
			activityRef = new TaggedWeakRef<Activity>(activity);
		}

	}

	private void detachScrollListener() {

		if (activityRef != null) {

			// If the activity was already collected the listener cannot be removed, but the
			// reference is still cleared.
			if (activityRef.get() != null) {

				activityRef.get().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
			}

			activityRef.clear();
			activityRef = null;
		}
	}


	private void initTasks() {

		if (scrollListener == null) scrollListener = new ScrollChangeListener(this);

		scrollTask = new ScanTask(this);
	}

	public void stopTracking() {

		if (activityRef != null) detachScrollListener();
	}

	public final void destroy() {

		detachScrollListener();
	}

	public ScrollTracker(SdkCore hub) {

		this.hub = hub;

		trackedViews = new HashSet<BaseTracker>();

		initTasks();
	}

	public void unregisterView(BaseTracker trackedView) {

		if (!trackedViews.contains(trackedView)) return;

		trackedViews.remove(trackedView);

		if (trackedViews.isEmpty() && activityRef != null) {

			detachScrollListener();
		}
	}

	public void registerView(BaseTracker trackedView) {

		// Attaching is tried on every registration while detached, even for a view that is already
		// registered.
		if (activityRef == null) attachScrollListener();

		if (trackedViews.contains(trackedView)) return;

		trackedViews.add(trackedView);
	}

	private void dispatchScripts() {

		// A scan that finds no registered views detaches the listener instead of dispatching.
		if (trackedViews.isEmpty() && activityRef != null) {

			detachScrollListener();

			return;
		}

		Map scripts = new HashMap<WebView, ScriptEntry>();

		for (BaseTracker tracker : trackedViews) {

			// Each tracker refreshes its state before it is asked whether to inject.
			tracker.refreshState();

			if (tracker.shouldInjectScript()) {

				WebView w = tracker.getWebView();

				if (w != null) {

					ScriptEntry entry = new ScriptEntry();

					entry.js = tracker.getScript();
					entry.key = tracker.getKey();

					// Keyed by WebView, so when two trackers share one WebView only the script of
					// the later one in iteration survives.
					scripts.put(w, entry);
				}
			}
		}

		if (!scripts.isEmpty()) {

			// Loading is posted to the runner as a separate task rather than done during the scan.
			hub.getRunner().post(new ScriptDispatchTask(this, scripts));
		}

	}

}
