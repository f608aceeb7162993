/*
 * Public entry point that keeps one process-wide instance around an SdkCore built from the
 * application context, plus a static disabled switch that every public track method checks first.
 * Most public track calls do not touch views on the calling thread: they wrap their arguments in a
 * task object and submit it to the runner's primary one-thread executor. The private methods do
 * the work: they set core flags and session ids, choose between reusing a view's existing tracker
 * and creating a new one, and start polling. The static call* methods give other classes access to
 * those private methods. Once disable sets the switch, nothing in this class clears it.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public class Vce {
    /**
     * volatile so that the double-checked locking in getSharedInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile Vce sharedInstance = null;
    /**
     * Stays null when the instance was built while disabled or with a null context. The public
     * methods check for null before using it.
     */
    private SdkCore core;
    private static final String TAG = "VCESDK";
    /**
     * Static, so one call to disable turns off the instance and every later getSharedInstance
     * result.
     */
    private static boolean disabled = false;

    /**
     * Acts only when flag one is unset and flag two is set, which manualTrack arranges. The
     * session id is stored before scheduleSend and the attach run.
     */
    private void attachWebView(View view, String sessionId) {
        boolean flagOne = core.isFlagOne();
        if (!flagOne && core.isFlagTwo()) {
            core.setSessionId(sessionId);
            core.scheduleSend();
            Activity activity = core.getActivity(view);
            core.onViewAttached(view, activity);
        } else {
            core.isFlagOne();
        }

    }

    /**
     * Releases the core but keeps the reference, so the null checks in other methods still pass
     * afterwards.
     */
    public final void shutdown() {
        SdkCore core = this.core;
        if (core != null) {
            core.release();
        }

    }

    /**
     * Same as discoverAndTrackWebView(true).
     */
    public void discoverAndTrackWebView() {
        if (!disabled) {
            discoverAndTrackWebView(true);
        }
    }

    public void discoverAndTrackWebViewNames(String[] names) {
        if (!disabled) {
            discoverAndTrackWebViewNames(names, true);
        }
    }

    /**
     * Requires flag three, which trackAppState, trackWebViewNamesInternal, manualTrack and
     * nativeTrack set. A null view or cvt drops the call without notice.
     */
    public void trackNativeView(View view, String cvt) {
        if (!disabled) {
            if (this.core != null) {
                if (this.core.isFlagThree()) {
                    if (view != null && cvt != null) {
                        ViewDataTask task = new ViewDataTask(this, view, cvt);
                        this.core.getRunner().submitPrimary(task);
                    }

                }
            }
        }
    }

    public void trackWebView(View view) {
        if (!disabled) {
            trackWebView(view, true);
        }
    }

    public void trackWebViewArray(View[] views) {
        if (!disabled) {
            trackWebViewArray(views, true);
        }
    }

    /**
     * The view is wrapped through the context holder to form the dispatcher's lookup key. A view
     * with no tracker is ignored.
     */
    private void stopTracking(View view) {
        TaggedWeakRef<View> viewRef = this.core.getContextHolder().wrap(view);
        if (this.core.getDispatcher().hasTracker(viewRef)) {
            this.core.getDispatcher().getTracker(viewRef).stop();
        }

    }

    /**
     * Returns true exactly when the switch is off.
     */
    private boolean tryEnable() {
        if (disabled) {
            return false;
        } else {
            disabled = false;
            return true;
        }
    }

    /**
     * Only queues a task on the primary executor. The actual work happens later on that executor's
     * thread.
     */
    public void discoverAndTrackWebView(boolean enable) {
        if (!disabled) {
            if (this.core != null) {
                FlagTask task = new FlagTask(this, enable);
                this.core.getRunner().submitPrimary(task);
            }
        }
    }

    public void discoverAndTrackWebViewNames(String[] names, boolean enable) {
        if (!disabled) {
            if (this.core != null) {
                ArrayFlagTask task = new ArrayFlagTask(this, names, enable);
                this.core.getRunner().submitPrimary(task);
            }
        }
    }

    public void trackNativeView(View view, String label, String cvt, HashMap<String, String> metadata) {
        if (!disabled) {
            if (this.core != null) {
                if (this.core.isFlagThree()) {
                    if (view != null && label != null && cvt != null) {
                        ViewEventTask task = new ViewEventTask(this, view, label, cvt, metadata);
                        this.core.getRunner().submitPrimary(task);
                    }

                }
            }
        }
    }

    public void trackWebView(View view, boolean enable) {
        if (!disabled) {
            if (this.core != null) {
                ViewFlagTask task = new ViewFlagTask(this, view, enable);
                this.core.getRunner().submitPrimary(task);
            }
        }
    }

    public void trackWebViewArray(View[] views, boolean enable) {
        if (!disabled) {
            if (this.core != null) {
                ViewArrayFlagTask task = new ViewArrayFlagTask(this, views, enable);
                this.core.getRunner().submitPrimary(task);
            }
        }
    }

    /**
     * Calls activate(false) first, and nothing else happens when the view has no activity. An
     * existing AbstractVideoTracker is stopped if it is running, then given the new cvt and
     * tracked again. An existing tracker of another type is left alone, and a view without a
     * tracker gets a new one from trackView. The timestamp is epoch milliseconds as a decimal
     * string.
     */
    private void trackViewEvent(View view, String cvt) {
        this.core.activate(false);
        Activity activity = this.core.getActivity(view);
        if (activity != null) {
            AbstractVideoTracker videoTracker;
            TaggedWeakRef<View> viewRef = this.core.getContextHolder().wrap(view);
            String timestamp = "" + System.currentTimeMillis();
            int cvtValue = SdkUtils.parseCvt(cvt);
            if (this.core.getDispatcher().hasTracker(viewRef)) {
                BaseTracker tracker = this.core.getDispatcher().getTracker(viewRef);
                if (tracker instanceof AbstractVideoTracker) {
                    videoTracker = (AbstractVideoTracker) tracker;
                    if (tracker.isTracking()) {
                        videoTracker.stop();
                    }

                    videoTracker.setCvt(cvt);
                    videoTracker.track(cvtValue, timestamp);
                }
            } else {
                videoTracker = this.core.trackView(view, activity, cvt);
                videoTracker.track(cvtValue, timestamp);
            }
        }

    }

    /**
     * With no tracker for the view and an activity that isMraidVideoPlayerActivity rejects, a new
     * tracker is created. With such an activity and a clicked, active tracker available, that
     * tracker starts with the label, and otherwise a new tracker is created. An existing
     * NativeVideoTrack restarts with the label if it is tracking, or else gets the cvt and tracks
     * again.
     */
    private void trackNativeClick(View view, String label, String cvt, HashMap<String, String> metadata) {
        this.core.activate(false);
        Activity activity = this.core.getActivity(view);
        if (activity != null) {
            NativeVideoTrack newTracker;
            NativeVideoTrack clickedTracker;
            TaggedWeakRef<View> viewRef = this.core.getContextHolder().wrap(view);
            String timestamp = "" + System.currentTimeMillis();
            int cvtValue = SdkUtils.parseCvt(cvt);
            if (!this.core.getDispatcher().hasTracker(viewRef)) {
                if (!WebViewDiscovery.isMraidVideoPlayerActivity(activity)) {
                    newTracker = this.core.trackEvent(view, activity, cvt, label, metadata);
                    newTracker.track(cvtValue, timestamp);
                    return;
                }

                clickedTracker = this.core.getDispatcher().getClickedAndActiveVideoTracker();
                if (clickedTracker == null) {
                    newTracker = this.core.trackEvent(view, activity, cvt, label, metadata);
                    newTracker.track(cvtValue, timestamp);
                    return;
                }

                clickedTracker.startTracking(label, cvt, timestamp, metadata);
            } else {
                BaseTracker tracker = this.core.getDispatcher().getTracker(viewRef);
                if (tracker instanceof NativeVideoTrack) {
                    clickedTracker = (NativeVideoTrack) tracker;
                    if (tracker.isTracking()) {
                        clickedTracker.startTracking(label, cvt, timestamp, metadata);
                    } else {
                        clickedTracker.setCvt(cvt);
                        clickedTracker.track(cvtValue, timestamp);
                    }
                }
            }

        }
    }

    /**
     * Stores the enable setting, then attaches with session id "3", subject to the flag check in
     * attachWebView.
     */
    private void trackViewState(View view, boolean enable) {
        this.core.setEnabled(enable);
        this.attachWebView(view, "3");
    }

    public static void callStopTracking(Vce vce, View view) {
        vce.stopTracking(view);
    }

    public static void callTrackViewEvent(Vce vce, View view, String cvt) {
        vce.trackViewEvent(view, cvt);
    }

    public static void callTrackNativeClick(Vce vce, View view, String label, String cvt, HashMap metadata) {
        vce.trackNativeClick(view, label, cvt, metadata);
    }

    public static void callTrackViewState(Vce vce, View view, boolean enable) {
        vce.trackViewState(view, enable);
    }

    public static void callTrackAppState(Vce vce, boolean enable) {
        vce.trackAppState(enable);
    }

    public static void callTrackWebViewArray(Vce vce, View[] views, boolean enable) {
        vce.trackWebViewArrayInternal(views, enable);
    }

    public static void callTrackWebViewNames(Vce vce, String[] names, boolean enable) {
        vce.trackWebViewNamesInternal(names, enable);
    }

    /**
     * isTrackAllowed("1") reduces to "flag two is unset", because "1" never equals "2_". For
     * example, after manualTrack this does nothing.
     */
    private void trackAppState(boolean enable) {
        this.core.setEnabled(enable);
        String sessionId = "1";
        if (this.isTrackAllowed(sessionId)) {
            this.core.setFlagOne();
            this.core.setFlagThree();
            this.core.setSessionId(sessionId);
            this.flushQueue();
        }

    }

    /**
     * Flags are checked once here and again in each attachWebView call, and every view gets
     * session id "4". A null array throws inside the executor task.
     */
    private void trackWebViewArrayInternal(View[] views, boolean enable) {
        this.core.setEnabled(enable);
        if (!this.core.isFlagOne() && this.core.isFlagTwo()) {
            for (View view : views) {
                this.attachWebView(view, "4");
            }
        } else {
            this.core.isFlagOne();
        }

    }

    /**
     * Runs only if isTrackAllowed("2_") passes. The session id is "2_" followed by joinStrings'
     * result for the names with separator "_", and the names are also handed to WebViewDiscovery.
     */
    private void trackWebViewNamesInternal(String[] names, boolean enable) {
        this.core.setEnabled(enable);
        String prefix = "2_";
        if (this.isTrackAllowed(prefix)) {
            this.core.setFlagOne();
            this.core.setFlagThree();
            this.core.setSessionId(prefix + SdkUtils.joinStrings(names, "_"));
            WebViewDiscovery.setSimpleClassNames(names);
            this.flushQueue();
        }

    }

    /**
     * Flag two always blocks tracking. For "2_", an enabled session or a secure session also
     * blocks it. Any other id is allowed whenever flag two is unset: "1" with flag two unset
     * returns true through the last line.
     */
    private boolean isTrackAllowed(String sessionId) {
        if (this.core.isFlagTwo()) {
            return false;
        } else if (sessionId.equals("2_") && this.core.isSessionEnabled()) {
            return false;
        } else {
            return !sessionId.equals("2_") || !this.core.hasSecureSession();
        }
    }

    /**
     * The application context is used so that the core never holds an Activity. When the SDK is
     * disabled or the context is null, core stays null.
     */
    private Vce(Context context) {
        if (!disabled) {
            if (this.tryEnable()) {
                if (context != null) {
                    this.core = new SdkCore(context.getApplicationContext());
                }
            }
        }
    }

    /**
     * Starts polling on the heartbeat object only when getHeartbeat returns one.
     */
    private void flushQueue() {
        if (this.core.getHeartbeat() != null) {
            this.core.getHeartbeat().startPoll();
        }

    }

    /**
     * Takes effect only once. Later calls find the switch already set and do nothing.
     */
    public static void disable() {
        if (!disabled) {
            disabled = true;
            if (sharedInstance != null) {
                sharedInstance.shutdown();
            }
        }
    }

    public static String getSdkVersion() {
        return "1.1606.02a";
    }

    /**
     * The context matters only on the first call. If that call passes null, the shared instance
     * keeps a null core and later contexts are ignored.
     */
    public static Vce getSharedInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (Vce.class) {
                if (sharedInstance == null) {
                    sharedInstance = new Vce(context);
                }
            }
        }

        return sharedInstance;
    }

    public static boolean hasSharedInstance() {
        return sharedInstance != null;
    }

    public static boolean isEnabled() {
        return !disabled;
    }

    public static boolean isRunning() {
        return sharedInstance != null && !disabled;
    }

    public void addPartnerId(String partnerId) {
        if (!disabled) {
            if (this.core != null) {
                this.core.addPageId(partnerId);
            }
        }
    }

    public void addPublisherId(String publisherId) {
        if (!disabled) {
            if (this.core != null) {
                this.core.addAdId(publisherId);
            }
        }
    }

    /**
     * Returns the core's session id, or an empty string when disabled or when there is no core.
     */
    public String getApiNumber() {
        return !disabled && this.core != null ? this.core.getSessionId() : "";
    }

    public String getPartnerIds() {
        return !disabled && this.core != null ? this.core.getPageIdsJoined() : "";
    }

    public String getPublisherIds() {
        return !disabled && this.core != null ? this.core.getAdIdsJoined() : "";
    }

    /**
     * Skipped once flag one is set. Setting flag two here makes isTrackAllowed refuse every id and
     * lets attachWebView act.
     */
    public void manualTrack() {
        if (!disabled) {
            if (this.core != null) {
                if (!this.core.isFlagOne()) {
                    this.core.setSessionId("3_4m");
                    this.core.setFlagTwo();
                    this.core.setFlagThree();
                }
            }
        }
    }

    /**
     * Takes effect only while flag three is unset, so it never overwrites a session id set by a
     * path that already raised flag three.
     */
    public void nativeTrack() {
        if (!disabled) {
            if (this.core != null) {
                if (!this.core.isFlagThree()) {
                    this.core.setSessionId("5");
                    this.core.setFlagThree();
                }
            }
        }
    }

    /**
     * Like trackNativeView, requires flag three and a non-null view, then queues the work on the
     * primary executor.
     */
    public void stopTrackingNativeView(View view) {
        if (!disabled) {
            if (this.core != null) {
                if (this.core.isFlagThree()) {
                    if (view != null) {
                        ViewAttachTask task = new ViewAttachTask(this, view);
                        this.core.getRunner().submitPrimary(task);
                    }

                }
            }
        }
    }

}
