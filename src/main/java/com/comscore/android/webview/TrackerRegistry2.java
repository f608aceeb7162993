/*
 * Keeps trackers in three linked maps: view ref to tracker, track id to named web view tracker,
 * and activity ref to the set of view refs it owns. addTracker and addNamedTracker fill them,
 * while removeTracker and removeActivity unlink a tracker from every map and release it. Lifecycle
 * events go either to every tracker or only to the trackers linked to one activity, through
 * numeric action codes that dispatchEvent turns into tracker callbacks. Lookups by View or
 * Activity first fetch a ref from the context holder, so they only hit when that ref equals the
 * key that was registered.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Acts as a registry for trackers. Can be used by other components to retrieve or dispatch events to trackers.
 * 
 */
class TrackerRegistry2 {
	private static final String TAG = "VceData";

	/**
	 * Codes 1 and 2 (activity start and resume) are sent only to one activity's trackers, while
	 * codes 3 to 6 (stop, pause, resume, destroy) are sent to all trackers.
	 */
	private static final int ACTION_CODE_1 = 1;
	private static final int ACTION_CODE_2 = 2;
	private static final int ACTION_CODE_3 = 3;
	private static final int ACTION_CODE_4 = 4;
	private static final int ACTION_CODE_5 = 5;
	private static final int ACTION_CODE_6 = 6;

	/**
	 * Each view key here is expected to appear in its activity's set in viewsByActivity, since
	 * removeTracker finds that set through the tracker's own activity ref.
	 */
	private final HashMap<TaggedWeakRef<View>, BaseTracker> trackersByView;
	private final Map<String, WebViewTracker> namedTrackers;
	private final Map<TaggedWeakRef<Activity>, HashSet<TaggedWeakRef<View>>> viewsByActivity;
	private final SdkCore services;

	public TrackerRegistry2(SdkCore services) {
		this.services = services;
		trackersByView = new HashMap<TaggedWeakRef<View>, BaseTracker>();
		namedTrackers = new HashMap<String, WebViewTracker>();
		viewsByActivity = new HashMap<TaggedWeakRef<Activity>, HashSet<TaggedWeakRef<View>>>();
	}

	public void initialize() {
	}

	/**
	 * The same metadata map instance is handed to every registered tracker.
	 */
	public void updateMetadata() {
		HashMap<String, String> appData = services.getAppInfo().getMetadata();
		for (BaseTracker tracker : trackersByView.values()) {
			tracker.updateMetadata(appData);
		}
	}

	public void dispatchStopToAll() {
		dispatchEventToAll(ACTION_CODE_3);
	}

	public void dispatchPauseToAll() {
		dispatchEventToAll(ACTION_CODE_4);
	}

	public void dispatchResumeToAll() {
		dispatchEventToAll(ACTION_CODE_5);
	}

	public void dispatchDestroyToAll() {
		dispatchEventToAll(ACTION_CODE_6);
	}

	public final void releaseAll() {
		for (BaseTracker tracker : trackersByView.values()) {
			tracker.release();
		}
	}

	/**
	 * Only NativeVideoTrack instances are touched; other tracker types keep whatever state they
	 * have.
	 */
	public void marckAllVideoNativeTrackersAsNoClicked() {
		for (BaseTracker tracker : trackersByView.values()) {
			if (tracker instanceof NativeVideoTrack) {
				NativeVideoTrack videoTracker = (NativeVideoTrack) tracker;
				if (videoTracker.isPendingClick()) {
					videoTracker.setPendingClick(false);
				}
			}
		}
	}

	/**
	 * Returns the first tracker that is a NativeVideoTrack, active and pending a click. If several
	 * qualify, HashMap iteration order decides which one, and null means none qualified.
	 */
	public NativeVideoTrack getClickedAndActiveVideoTracker() {
		for (BaseTracker tracker : trackersByView.values()) {
			if (tracker instanceof NativeVideoTrack) {
				if (tracker.isActive()) {
					NativeVideoTrack videoTracker = (NativeVideoTrack) tracker;
					if (videoTracker.isPendingClick()) {
						return videoTracker;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Drops every entry without calling release, unlike removeTracker and removeActivity;
	 * releaseAll releases without removing, so both are needed to release and forget all trackers.
	 */
	public final void clearAll() {
		if (trackersByView != null) {
			trackersByView.clear();
		}
		if (namedTrackers != null) {
			namedTrackers.clear();
		}
		if (viewsByActivity != null) {
			viewsByActivity.clear();
		}
	}

	public boolean hasTrackers() {
		return trackersByView != null && trackersByView.size() > 0;
	}

	public boolean isTrackingView(View view) {
		TaggedWeakRef<View> viewRef = services.getContextHolder().getViewRef(view);
		return hasTracker(viewRef);
	}

	public boolean hasTracker(TaggedWeakRef<View> viewRef) {
		return trackersByView != null && trackersByView.containsKey(viewRef);
	}

	public BaseTracker getTracker(TaggedWeakRef<View> viewRef) {
		if (trackersByView != null) {
			return trackersByView.get(viewRef);
		}
		return null;
	}

	/**
	 * A second tracker for the same view replaces the first without releasing it, and the view is
	 * added to the activity's set only once because it is a HashSet.
	 */
	public void addTracker(TaggedWeakRef<Activity> activityRef, TaggedWeakRef<View> viewRef, BaseTracker tracker) {
		trackersByView.put(viewRef, tracker);
		linkViewToActivity(activityRef, viewRef);
	}

	public void addNamedTracker(TaggedWeakRef<Activity> activityRef, TaggedWeakRef<View> viewRef, BaseTracker tracker,
			String trackId) {
		addTracker(activityRef, viewRef, tracker);
		// The tracker must be a WebViewTracker; otherwise the cast throws after addTracker has
		// already stored it.
		namedTrackers.put(trackId, (WebViewTracker) tracker);
	}

	public WebViewTracker getNamedTracker(String trackId) {
		if (namedTrackers != null) {
			return namedTrackers.get(trackId);
		}
		return null;
	}

	private void linkViewToActivity(TaggedWeakRef<Activity> activityRef, TaggedWeakRef<View> viewRef) {
		HashSet<TaggedWeakRef<View>> views = null;
		if (viewsByActivity.containsKey(activityRef)) {
			views = viewsByActivity.get(activityRef);
		} else {
			views = new HashSet<TaggedWeakRef<View>>();
			viewsByActivity.put(activityRef, views);
		}
		views.add(viewRef);
	}

	/**
	 * Each tracker linked to the activity is removed from both tracker maps and released, then the
	 * activity's set is emptied and its entry dropped. An unknown activity only results in a no-op
	 * removal.
	 */
	public void removeActivity(TaggedWeakRef<Activity> activityRef) {
		HashSet<TaggedWeakRef<View>> views = viewsByActivity.get(activityRef);
		if (views != null) {
			for (TaggedWeakRef<View> viewRef : views) {
				BaseTracker tracker = trackersByView.get(viewRef);
				if (tracker != null) {
					trackersByView.remove(viewRef);
					if (tracker instanceof WebViewTracker) {
						WebViewTracker webTracker = (WebViewTracker) tracker;
						namedTrackers.remove(webTracker.getTrackId());
					}
					tracker.release();
				}
			}
			views.clear();
		}
		viewsByActivity.remove(activityRef);
	}

	public void removeTracker(TaggedWeakRef<View> viewTaggedRef) {
		BaseTracker tracker = trackersByView.remove(viewTaggedRef);
		if (tracker != null) {
			if (tracker instanceof WebViewTracker) {
				WebViewTracker webTracker = (WebViewTracker) tracker;
				namedTrackers.remove(webTracker.getTrackId());
			}
			// The view is unlinked from the activity set of the tracker's activity ref, which must
			// be the ref it was registered with.
			HashSet<TaggedWeakRef<View>> views = viewsByActivity.get(tracker.getActivityRef());
			views.remove(viewTaggedRef);
			tracker.release();
		}
	}

	/**
	 * Only trackers linked to this activity get the start event; an activity with no linked views
	 * gets nothing.
	 */
	public void dispatchActivityStart(Activity androidActivity) {
		TaggedWeakRef<Activity> activityRef = services.getContextHolder().getActivityRef(androidActivity);
		dispatchEventToActivity(ACTION_CODE_1, activityRef);
	}

	public void dispatchActivityResume(Activity androidActivity) {
		TaggedWeakRef<Activity> activityRef = services.getContextHolder().getActivityRef(androidActivity);
		dispatchEventToActivity(ACTION_CODE_2, activityRef);
	}

	private void dispatchEventToAll(int actionCode) {
		for (BaseTracker tracker : trackersByView.values()) {
			dispatchEvent(actionCode, tracker);
		}
	}

	/**
	 * Codes outside 1 to 6 fall through to the default branch and are ignored.
	 */
	private void dispatchEvent(int actionCode, BaseTracker tracker) {
		switch (actionCode) {
			case ACTION_CODE_1:
				tracker.onActivityStart();
				break;
			case ACTION_CODE_2:
				tracker.onActivityResume();
				break;
			case ACTION_CODE_3:
				tracker.onStop();
				break;
			case ACTION_CODE_4:
				tracker.onPause();
				break;
			case ACTION_CODE_5:
				tracker.onResume();
				break;
			case ACTION_CODE_6:
				tracker.onDestroy();
				break;
			default:
				break;
		}
	}

	private void dispatchEventToActivity(int actionCode, TaggedWeakRef<Activity> activityRef) {
		HashSet<TaggedWeakRef<View>> views = viewsByActivity.get(activityRef);
		if (views != null) {
			for (TaggedWeakRef<View> viewRef : views) {
				BaseTracker tracker = trackersByView.get(viewRef);
				if (tracker != null) {
					dispatchEvent(actionCode, tracker);
				}
			}
		}
	}
}
