/*
 * Works out whether the app is in the foreground or background from activity start and stop
 * events, tracks the current activity, and starts or stops the runner's periodic tasks and
 * dispatcher notices to match. registerCallbacks installs an ActivityCallbacks on the Application,
 * and the static activityStarted and activityStopped entry points feed the private handlers. A
 * start records the activity and leaves background at once. A stop only schedules a
 * ResumeCheckTask one second later, which enters background if no activity is recorded by then.
 * checkFocus, called from outside, reports activity and focus changes only after a 300 ms debounce
 * from the last transition.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;

class LifeCycleTracker {
    private static final String TAG = "LifeCycle";

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Starts true, so the first activity that starts always triggers enterForeground.
     */
    private boolean inBackground = true;
    /**
     * Keyed by the activity's local class name, and the value is always "ACTIVE", so only presence
     * matters; two live instances of one activity class share a single entry, and stopping either
     * one removes it.
     */
    private final HashMap<String, String> activityStates = new HashMap<>();
    /**
     * Keeps at most one ResumeCheckTask pending; ResumeCheckTask sets it back to false when it
     * runs.
     */
    private boolean checkScheduled = false;

    /**
     * Last window-focus state reported to the dispatcher; it starts true, so the first unfocused
     * window seen by checkFocus counts as a focus loss.
     */
    private boolean windowFocused = true;
    /**
     * Set by updateCurrentActivity and consumed by checkFocus, which sends one onActivityChanged
     * and then clears it.
     */
    private boolean activityChanged = false;
    /**
     * Wall-clock milliseconds of the last activity transition; -1 means none is pending, and
     * checkFocus does nothing while it is -1.
     */
    private long lastTransitionTime = -1;

    private final SdkCore core;

    public LifeCycleTracker(SdkCore core) {
        this.core = core;
    }

    /**
     * Restarts only the heartbeat, and only while in the foreground; in the background it does
     * nothing.
     */
    public void restartRunner() {
        if (!inBackground) {
            core.getRunner().startHeartbeat();
        }
    }


    /**
     * Re-runs updateRunnerTasks while in the foreground, so tasks whose core condition became true
     * after entering the foreground get started.
     */
    public void refreshWhileVisible() {
        if (!inBackground) {
            updateRunnerTasks();
        }
    }


    /**
     * Keeps the callbacks object so that unregisterCallbacks can remove this same instance.
     */
    public void registerCallbacks() {
        lifecycleCallbacks = new ActivityCallbacks(this);
        Application application = core.getContextHolder().getApplication();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }

    /**
     * Foreground entry comes before updateCurrentActivity, so the runner tasks are already started
     * when the dispatcher is told the previous activity was left.
     */
    private void trackActivityStarted(Activity activity) {
        String activityName = activity.getLocalClassName();
        if (!activityStates.containsKey(activityName)) {
            activityStates.put(activityName, "ACTIVE");
        }
        if (inBackground) {
            enterForeground();
        }
        updateCurrentActivity(activity);
    }

    /**
     * Does nothing when no callbacks are held, and clears the field, so a second call is a no-op.
     */
    public final void unregisterCallbacks() {
        if (lifecycleCallbacks != null) {
            Application application = core.getContextHolder().getApplication();
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    /**
     * The background decision is deferred: if activity A stops and B starts 200 ms later, B is
     * back in activityStates when the 1000 ms check runs, so no background switch happens.
     */
    private void trackActivityStopped(Activity activity) {
        String activityName = activity.getLocalClassName();
        if (activityStates.containsKey(activityName)) {
            activityStates.remove(activityName);
        }
        if (!checkScheduled) {
            checkScheduled = true;
            ResumeCheckTask task = new ResumeCheckTask(this);
            core.getRunner().scheduleOnce(task, 1000);
        }
        // Only stopping the current activity stops the logger and resets lastTransitionTime to -1,
        // which keeps checkFocus idle until the next start.
        if (activity == core.getContextHolder().getCurrentActivity()) {
            clearPendingTask();
        }
    }

    private void clearPendingTask() {
        ScrollTracker logger = core.getLogger();
        if (logger != null) {
            logger.stopTracking();
        }
        lastTransitionTime = -1;
    }


    /**
     * The flag is set before the tasks stop, so a restartRunner or refreshWhileVisible call from
     * this point on does not start them again.
     */
    private void enterBackground() {
        inBackground = true;
        stopRunnerTasks();
        core.getDispatcher().onBackground();
    }

    /**
     * The flag is cleared before updateRunnerTasks; the dispatcher's onForeground comes later
     * through ForegroundDelayTask, not here.
     */
    private void enterForeground() {
        inBackground = false;
        updateRunnerTasks();
        if (core.isAppInfoEnabled()) {
            core.getAppInfo().refresh();
        }
        // notify the dispatcher after a delay of 300 ms
        core.getRunner().scheduleOnce(new ForegroundDelayTask(this), 300);
    }


    private void onFocusGained() {
        if (core.isAppInfoEnabled()) {
            core.getAppInfo().refresh();
        }
        core.getDispatcher().onFocusGained();
    }


    private void onFocusLost() {
        core.getDispatcher().onFocusLost();
    }

    /**
     * Each task starts only under its own core condition: polling once initialized, the heartbeat
     * if enabled, and send and flush once started.
     */
    private void updateRunnerTasks() {
        Runner runner = core.getRunner();
        if (core.isInitialized()) {
            runner.startPoll();
        }
        if (core.isHeartbeatEnabled()) {
            runner.startHeartbeat();
        }
        if (core.isStarted()) {
            runner.startSend();
            runner.startFlush();
        }
    }

    /**
     * Stops all four tasks without conditions, whichever of them were actually running.
     */
    private void stopRunnerTasks() {
        Runner runner = core.getRunner();
        runner.stopPoll();
        runner.stopSend();
        runner.stopHeartbeat();
        runner.stopFlush();
    }


    /**
     * Worked case: a transition at t=1000 and a call at t=1200 give 200 < 300, so it returns; a
     * call at t=1350 proceeds. The activity change is reported before any focus change, and a
     * focus event fires only when hasWindowFocus differs from the stored value.
     */
    public void checkFocus() {
        Activity activity = core.getContextHolder().getCurrentActivity();
        if (activity != null && lastTransitionTime != -1) {
            //debounce
            if (System.currentTimeMillis() - lastTransitionTime < 300) {
                return;
            }

            if (activityChanged) {
                activityChanged = false;
                core.getDispatcher().onActivityChanged(activity);
            }
            if (windowFocused != activity.hasWindowFocus()) {
                windowFocused = activity.hasWindowFocus();
                if (windowFocused) {
                    onFocusGained();
                } else {
                    onFocusLost();
                }
            }
        }
    }

    /**
     * A new non-null activity replaces the current one, reports the old one as left and restarts
     * the heartbeat if enabled; null clears the current activity after reporting it left. The same
     * activity only sets activityChanged. The timestamp is updated in every case.
     */
    private void updateCurrentActivity(Activity activity) {
        ReferenceTracker contextHolder = core.getContextHolder();
        Activity currentActivity = contextHolder.getCurrentActivity();
        if (activity != null && (activity != currentActivity)) {
            // change the activity that we track.
            contextHolder.setCurrentActivity(activity);

            // notify the dispatcher that the previous activity was left
            if (currentActivity != null) {
                core.getDispatcher().onActivityLeft(currentActivity);
            }

            if (core.isHeartbeatEnabled()) {
                core.getRunner().restartHeartbeat();
            }

        } else if (activity == null && currentActivity != null) {
            core.getDispatcher().onActivityLeft(currentActivity);
            contextHolder.setCurrentActivity(null);
        }
        if (activity != null) {
            activityChanged = true;
        }
        lastTransitionTime = System.currentTimeMillis();
    }


    /**
     * Static accessors that let the task classes in this package read and change the private
     * state.
     */
    public static HashMap getActivityStates(LifeCycleTracker tracker) {
        return tracker.activityStates;
    }

    public static SdkCore getCore(LifeCycleTracker tracker) {
        return tracker.core;
    }

    public static void onEnterBackground(LifeCycleTracker tracker) {
        tracker.enterBackground();
    }

    public static boolean isInBackground(LifeCycleTracker tracker) {
        return tracker.inBackground;
    }

    public static void activityStopped(LifeCycleTracker tracker, Activity activity) {
        tracker.trackActivityStopped(activity);
    }

    public static void activityStarted(LifeCycleTracker tracker, Activity activity) {
        tracker.trackActivityStarted(activity);
    }

    /**
     * Returns the value it was given, so a caller can set the flag and use the result in one
     * expression.
     */
    public static boolean setCheckScheduled(LifeCycleTracker tracker, boolean state) {
        tracker.checkScheduled = state;
        return state;
    }


}
