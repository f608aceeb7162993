/*
 * Tracks one WebView, injecting the gg script and an unload hook into its pages and feeding load,
 * unload, scale and lifecycle events into the inherited stats. The constructor requests
 * third-party cookies, runs the init script and applies the host whitelist or blacklist. If
 * injection is still allowed, it replaces the view's WebViewClient with a ModernWebViewClient and
 * schedules a repeating ReloadTask. retryClientSwap reinstalls that client when another one takes
 * its place, up to fixed limits. If hooking throws or that limit is reached, fallbackToDisabled
 * switches to a pre-draw listener plus a repeating ClientRefreshTask. The loaded, unloaded and
 * deferredStart flags decide whether updateInjection injects afresh or only refreshes, and when a
 * postponed start() runs.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URL;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

class WebViewTracker extends BaseTracker {
    /**
     * Starts true and only checkInjectAllowed ever changes it, always to false; nothing sets it
     * back to true.
     */
    private boolean injectAllowed;
    private TaggedWeakRef<WebView> viewRef;
    /**
     * Set once the load script is injected into the current page. releaseTracking and resetLoaded
     * clear it so the next updateInjection injects again.
     */
    boolean loaded;
    private final String trackId;
    /**
     * Starts at -2; syncState and onBackground set it to -1. It forms the "code-status" text
     * written to the registry.
     */
    private int stateCode;

    /**
     * When false, the pause, detach, host-change and layout events manage the pre-draw fallback
     * instead of leaving it alone.
     */
    private boolean clientHooked;
    private TaggedWeakRef<WebViewClient> pendingClientRef; // client installed by this tracker
    /**
     * Counts retryClientSwap runs; forcing it to MAX_POLL_ATTEMPTS makes the next run cancel
     * pollTask.
     */
    private int clientSwapAttempts;

    /**
     * Set when onVisible arrives before the page is loaded, so updateInjection calls start() once
     * after the first injection.
     */
    private boolean deferredStart;

    /**
     * Set by onWebLoad and onWebUnload. While it is false, updateInjection always takes the full
     * inject path and registerPreDraw may schedule the fallback task.
     */
    private boolean unloaded;
    /**
     * Counts client installs, including the first one in attachClient; retryClientSwap gives up
     * once it reaches MAX_CLIENT_SWAPS.
     */
    private int clientSwapCount;

    TaggedWeakRef<WebViewClient> clientRef;
    private ScheduledFuture pollTask;              // periodic client re-check
    private ScheduledFuture scheduledTask;          // fallback polling task
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Throttle clock for checkScale, kept apart from lastScaleCheckTime, which throttledScaleCheck
     * uses.
     */
    private long lastStateSyncTime;

    /**
     * Last getScaleX value applied by checkScale; it starts at 0, so any nonzero first reading is
     * applied.
     */
    private float lastScale;
    private long lastScaleCheckTime;

    String trackerName = "InAppTrack";
    /**
     * Last view scale seen by ScaleCheckTask, which reads and writes it directly; it starts at
     * 1.0.
     */
    float scale;
    /**
     * Set by onScaleEvent while tracking and never cleared; once set, onPreDraw returns at once.
     */
    private boolean scaleChecked;

    /**
     * Set before the installer is posted, so the JS bridge is installed at most once per tracker.
     */
    private boolean jsInterfaceAdded;

    public WebViewTracker(SdkCore core, Activity activity, View view, String trackId, String tag, String userTag, boolean allowThirdPartyCookies) {
        super(core, activity, view, userTag, tag);
        this.clientSwapCount = 0;
        this.deferredStart = false;
        this.unloaded = false;
        this.jsInterfaceAdded = false;
        this.scale = 1.0F;
        this.scaleChecked = false;
        this.trackId = trackId;
        this.injectAllowed = true;
        this.loaded = false;
        this.stateCode = -2;
        this.clientSwapAttempts = 0;
        this.lastScale = 0.0F;
        // Both throttle clocks start now, so the first call to either throttled method waits a
        // full THROTTLE_INTERVAL.
        this.lastScaleCheckTime = this.lastStateSyncTime = System.currentTimeMillis();
        // Only a WebView gets the cookie, init-script, host-check and hook steps; any other view
        // gets just the stats defaults below.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            this.viewRef = this.initialView = new TaggedWeakRef<WebView>(webView);
            this.enableThirdPartyCookies(allowThirdPartyCookies, webView);
            this.core.getIntentTracker().invokeScript(webView, this.trackId, this.trackerName + "-inject-gg-init");
            // Host rules are applied before hooking, so a host the config excludes never receives
            // the replacement client.
            this.checkInjectAllowed();
            if (this.injectAllowed) {
                this.hookWebClient(webView);
            }
        }
        this.stats.setForegroundState(-1);
        this.stats.setClientState(-1);
    }

    public String getTrackId() {
        return this.trackId;
    }

    public void setStateCode(int code) {
        stateCode = code;
    }

    @Override
    public boolean shouldInject() {
        return this.injectAllowed;
    }

    /**
     * Records the view's current client in clientRef, then installs the tracker's own. If either
     * step throws, clientHooked is false and the pre-draw fallback takes over.
     */
    private void hookWebClient(WebView wv) {
        try {
            WebViewClient client = this.core.getViewFinder().getWebViewClient(wv);
            this.clientRef = new TaggedWeakRef<WebViewClient>(client);
            this.clientHooked = true;
            this.attachClient(wv);
        } catch (Exception e) {
            this.clientHooked = false;
            this.fallbackToDisabled();
        }
    }

    private void postClientSetup(WebView wv, WebViewClient client) {
        this.core.getRunner().postToMain(new ClientSetupTask(this, wv, client));
    }

    /**
     * Returns quietly once the WebView has been collected. Calls from attachClient,
     * fallbackToDisabled and reinjectJs all share the single install guarded by jsInterfaceAdded.
     */
    private void injectJsInterface() {
        WebView wv = this.viewRef.get();
        if (wv == null) {
            return;
        }
        if (!this.jsInterfaceAdded) {
            this.jsInterfaceAdded = true;
            this.core.getRunner().postToMain(new JsInterfaceInstaller(this, wv));
        }
    }

    /**
     * The bridge is requested before the client swap so injected scripts can call back. The new
     * client is held only weakly in pendingClientRef, which retryClientSwap compares with the
     * view's live client.
     */
    private void attachClient(WebView wv) {
        this.injectJsInterface();

        ModernWebViewClient client = new ModernWebViewClient(this);
        this.postClientSetup(wv, client);
        pendingClientRef = new TaggedWeakRef<WebViewClient>(client);

        this.stats.setClientState(1);
        this.clientSwapCount++;

        // The repeating ReloadTask first runs after one POLL_INTERVAL and then repeats at that
        // interval.
        this.schedulePoll();

        // extra check when the page's original client comes from MoPub
        WebViewClient activeClient = clientRef != null ? clientRef.get() : null;
        if (activeClient != null && activeClient.getClass().getName().contains("com.mopub.")) {
            this.core.getRunner().postToMain(new ProgressCheckTask(this, wv));
        }
    }

    private void schedulePoll() {
        pollTask = core.getRunner().scheduleRepeating(new ReloadTask(this), Constants2.POLL_INTERVAL, Constants2.POLL_INTERVAL);
    }

    /**
     * The count is compared before it is incremented. With MAX_POLL_ATTEMPTS of 3, runs that see
     * 0, 1 and 2 go on, and the fourth run cancels pollTask. When the view's live client differs
     * from the pending one, the live client becomes the recorded original and the pending one is
     * reinstalled. After MAX_CLIENT_SWAPS installs, the tracker drops to the pre-draw fallback
     * instead.
     */
    void retryClientSwap() {
        WebView wv = this.viewRef.get();
        if (wv == null || this.clientSwapAttempts++ >= Constants2.MAX_POLL_ATTEMPTS) {
            this.pollTask.cancel(true);
            this.pollTask = null;
            return;
        }
        try {
            WebViewClient currentClient = this.core.getViewFinder().getWebViewClient(wv);
            WebViewClient pending = this.pendingClientRef != null ? this.pendingClientRef.get() : null;
            if (pending == null) {
                // A collected pending client cannot be reinstalled, so maxing the count ends
                // polling on the next run rather than now.
                this.clientSwapAttempts = Constants2.MAX_POLL_ATTEMPTS;
                return;
            }
            if (currentClient != pending) {
                if (this.clientSwapCount < Constants2.MAX_CLIENT_SWAPS) {
                    if (this.clientRef != null) {
                        this.clientRef.clear();
                    }
                    this.clientRef = new TaggedWeakRef<WebViewClient>(currentClient);
                    this.postClientSetup(wv, pending);
                    this.stats.setClientState(1);
                    this.clientSwapCount++;
                } else {
                    this.clientHooked = false;
                    this.stats.setClientState(0);
                    this.fallbackToDisabled();
                    this.clientSwapAttempts = Constants2.MAX_POLL_ATTEMPTS;
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Used when the client cannot be replaced: it records client state 0, still requests the JS
     * bridge, and arms the pre-draw fallback.
     */
    private void fallbackToDisabled() {
        this.stats.setClientState(0);
        this.injectJsInterface();
        this.registerPreDraw();
    }

    /**
     * The fallback task is scheduled with no initial delay, and only when none exists and no load
     * or unload notice has arrived. The listener is removed before it is added, so repeated calls
     * leave it registered once on the observer.
     */
    private void registerPreDraw() {
        WebView wv = this.viewRef.get();
        if (wv == null) {
            return;
        }
        if (!this.unloaded && this.scheduledTask == null) {
            this.scheduledTask = this.core.getRunner().scheduleRepeating(new ClientRefreshTask(this), 0L, Constants2.FALLBACK_INTERVAL);
        }
        if (this.preDrawListener == null) {
            this.preDrawListener = new PreDrawListener(this);
        }
        wv.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        wv.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    /**
     * Cancels the fallback task even when the view is gone, but can detach the listener only while
     * the view is still reachable.
     */
    private void unregisterPreDraw() {
        if (this.scheduledTask != null) {
            this.scheduledTask.cancel(true);
            this.scheduledTask = null;
        }
        WebView wv = this.viewRef.get();
        if (wv == null) {
            return;
        }
        wv.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
    }

    /**
     * Stops only the fallback task and leaves the pre-draw listener registered.
     */
    private void cancelScheduled() {
        if (this.scheduledTask != null) {
            this.scheduledTask.cancel(true);
            this.scheduledTask = null;
        }
    }

    /**
     * A call less than THROTTLE_INTERVAL after the last accepted one returns without touching the
     * timestamp, so the window counts from the last run, not the last call. A collected view tears
     * down the fallback; otherwise a ProgressPollTask is posted.
     */
    void throttledScaleCheck() {
        long now = System.currentTimeMillis();
        if (now - this.lastScaleCheckTime < Constants2.THROTTLE_INTERVAL) {
            return;
        }
        this.lastScaleCheckTime = now;
        WebView wv = this.viewRef.get();
        if (wv == null) {
            this.unregisterPreDraw();
            return;
        }
        this.core.getRunner().postToMain(new ProgressPollTask(this, wv));
    }

    void postStateSync() {
        this.core.getRunner().submitPrimary(new HostUpdateTask(this));
    }

    void postVisibilitySync() {
        this.core.getRunner().submitPrimary(new HostResetTask(this));
    }

    /**
     * A collected view tears down the fallback before the throttle is checked. For example,
     * lastScale 0 and a getScaleX reading of 1.0 apply 1.0 and store it, and the next equal
     * reading is skipped.
     */
    void checkScale() {
        WebView wv = this.viewRef.get();
        if (wv == null) {
            this.unregisterPreDraw();
            return;
        }
        long now = System.currentTimeMillis();
        if (now - this.lastStateSyncTime < Constants2.THROTTLE_INTERVAL) {
            return;
        }
        this.lastStateSyncTime = now;
        float currentScale = wv.getScaleX();
        if (this.lastScale != currentScale) {
            this.applyScale(currentScale);
            this.lastScale = currentScale;
        }
    }

    void reinject() {
        this.updateInjection();
    }

    void reinjectJs() {
        this.injectJsInterface();
    }

    /**
     * Without a client hook, the first load notice cancels the fallback task but keeps the
     * listener. unloaded is set only after updateInjection, so this call still takes the full
     * inject path.
     */
    void onWebLoad() {
        if (!this.unloaded && !this.clientHooked) {
            this.cancelScheduled();
        }
        this.updateInjection();
        this.unloaded = true;
    }

    /**
     * Writes state -1 to the registry when the tracker is registered, and clears loaded so the
     * next updateInjection injects again.
     */
    void onWebUnload() {
        this.releaseTracking();
        this.unloaded = true;
    }

    // Injects the gg script and unload hook once per page; afterwards only refreshes the state.
    synchronized void updateInjection() {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        WebView wv = this.viewRef.get();
        if (wv == null) {
            return;
        }
        // The full path runs while the script is not injected yet or no load or unload notice has
        // arrived; otherwise only a refresh or a focus-loss report happens.
        if (!this.loaded || !this.unloaded) {
            if (SdkUtils.isDetached(wv) && !this.core.getSender().contains(this.trackId)) {
                this.stateCode = -2;
                this.applyScale(50);
            }
            this.core.getIntentTracker().invokeScript(wv, this.trackId, this.trackerName + "-inject-gg-load");
            this.loaded = true;
            this.core.getIntentTracker().injectUnloadHook(wv, this.trackerName + "-unload-listener");
            // Re-applies the host rules to the view's current URL, so a page that now fails them
            // disables tracking.
            if (this.injectAllowed) {
                this.checkInjectAllowed();
            }
            if (this.isTracking()) {
                this.refresh();
            }
            // A start() that onVisible postponed runs here, once, with the script already in
            // place.
            if (this.deferredStart) {
                this.deferredStart = false;
                this.start();
                return;
            }
            return;
        }
        if (this.isTracking() && activity.hasWindowFocus()) {
            this.refresh();
        }
        // Losing window focus marks the stats unfocused and refreshes, whether or not the tracker
        // is tracking.
        if (!activity.hasWindowFocus()) {
            this.stopReporting();
        }
    }

    private void releaseTracking() {
        this.syncState();
        this.loaded = false;
    }

    void resetLoaded() {
        this.loaded = false;
    }

    private void stopReporting() {
        this.stats.setWindowFocused(false);
        this.refresh();
    }

    /**
     * Acts only when the tracker is registered and not already at -1, so repeated unloads write
     * the entry once. The value is the code, a dash and getStatusText(), as in "-1-" followed by
     * the status.
     */
    private void syncState() {
        TrackerRegistry registry = this.core.getSender();
        if (this.stateCode != -1 && registry.contains(this.trackId)) {
            this.stateCode = -1;
            this.applyScale(50);
            registry.put(this.trackId, this.stateCode + "-" + this.getStatusText());
        }
    }

    private void clearRegistry() {
        this.core.getSender().remove(this.trackId);
    }

    /**
     * Writes the same "code-status" form only when the id is absent, so it never overwrites an
     * existing entry.
     */
    private void registerIfMissing() {
        TrackerRegistry registry = this.core.getSender();
        if (!registry.contains(this.trackId)) {
            registry.put(this.trackId, this.stateCode + "-" + this.getStatusText());
        }
    }

    /**
     * A non-empty whitelist takes precedence and the blacklist is then ignored. An unparsable URL
     * passes the whitelist but is blocked by any non-empty blacklist, because isHostAllowed treats
     * an unknown host as a match. A collected view fails the whitelist but passes the blacklist.
     * disableTracking runs whenever injection is off, even if it was already off before this call.
     */
    private void checkInjectAllowed() {
        Set<String> whitelist = this.core.getIntentTracker().getWhitelist();
        if (whitelist.size() > 0) {
            if (!this.isHostAllowed(whitelist)) {
                this.injectAllowed = false;
            }
        } else {
            Set<String> blacklist = this.core.getIntentTracker().getBlacklist();
            if (blacklist.size() > 0 && this.isHostAllowed(blacklist)) {
                this.injectAllowed = false;
            }
        }
        if (!this.injectAllowed) {
            this.disableTracking();
        }
    }

    // true when the page host is in the set or cannot be determined
    private boolean isHostAllowed(Set<String> hosts) {
        WebView wv = this.viewRef.get();
        if (wv == null) {
            return false;
        }
        String url = wv.getUrl();
        String host = "";
        try {
            // A null or malformed URL throws here and leaves host empty.
            host = new URL(url).getHost();
        } catch (Exception ignored) {}
        return host.length() <= 0 || hosts.contains(host);
    }

    private void enableThirdPartyCookies(boolean enable, WebView view) {
        this.core.getRunner().postToMain(new ThirdPartyCookieTask(this, view, enable));
    }

    /**
     * Divides by the inherited baseScale, so both factors are relative: s 2.0 with baseScale 1.0
     * gives 2.0 on each axis, followed by a recompute and a refresh.
     */
    void applyScale(float s) {
        float ratio = s / this.baseScale;
        this.setScaleFactors(ratio, ratio);
        this.recompute();
        this.refresh();
    }

    /**
     * The scale is applied whether or not the tracker is tracking; only the flag depends on it.
     */
    void onScaleEvent(float s) {
        if (this.isTracking() && !this.scaleChecked) {
            this.scaleChecked = true;
        }
        this.applyScale(s);
    }

    @Override
    public void onAttach() {
        attach();
    }

    @Override
    public void onDetach() {
        // The registry entry is always removed, but the pre-draw fallback is torn down only when
        // no client hook is active.
        clearRegistry();
        if (!this.clientHooked) {
            this.unregisterPreDraw();
        }
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onVisible() {
        if (this.loaded) {
            this.start();
        } else {
            this.deferredStart = true;
        }
    }

    @Override
    public void onPause() {
        if (!this.clientHooked) {
            this.unregisterPreDraw();
        }
    }

    @Override
    public void onForeground() {
        this.stats.setForegroundState(1);
    }

    @Override
    public void onBackground() {
        // Sets -1 locally without writing the registry, unlike syncState.
        this.stateCode = -1;
        this.stats.setForegroundState(-1);
        this.refresh();
    }

    @Override
    public void onHostChanged() {
        // Re-adds the registry entry if a detach removed it, and re-arms the fallback only while
        // tracking without a client hook.
        this.registerIfMissing();
        if (!this.clientHooked && this.isTracking()) {
            this.registerPreDraw();
        }
    }

    @Override
    public void onLayoutChanged() {
        if (!this.clientHooked && this.isTracking()) {
            this.registerPreDraw();
        }
    }

    @Override
    public void onPreDraw() {
        if (this.scaleChecked) {
            return;
        }
        WebView wv = this.viewRef.get();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Cancels both repeating tasks and clears every weak reference. unregisterPreDraw runs before
     * viewRef is cleared because it needs the view to remove the listener.
     */
    @Override
    public void release() {
        if (this.pollTask != null) {
            this.pollTask.cancel(true);
            this.pollTask = null;
        }
        this.unregisterPreDraw();
        if (this.viewRef != null) {
            this.viewRef.clear();
            this.viewRef = null;
        }
        if (this.clientRef != null) {
            this.clientRef.clear();
            this.clientRef = null;
        }
        if (this.pendingClientRef != null) {
            this.pendingClientRef.clear();
            this.pendingClientRef = null;
        }
    }

}
