/*
 * Schedules four periodic background tasks on a one-thread scheduled executor and records each
 * live future against a numbered slot. Each start method adds a schedule only when its slot has no
 * unfinished future, and each stop method cancels every future in its slot. A second one-thread
 * executor and a main-looper handler give callers two more places to run work. JSTask carries a
 * WebView and a script from a caller to a run that loads the script as a javascript: URL. The task
 * objects are built once in the constructor, and stopAll cancels all four slots before it nulls
 * them.
 */
package com.comscore.android.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class Runner {
    private final SdkCore host;
    /**
     * One worker thread, so the four periodic tasks, the one-shot and repeating schedules and
     * submitPrimary work all run one at a time, never in parallel with each other.
     */
    private final ScheduledThreadPoolExecutor primaryExecutor;
    /**
     * A separate one-thread executor, so work given to submitSecondary does not wait behind the
     * primary queue.
     */
    private final ScheduledThreadPoolExecutor secondaryExecutor;
    /**
     * Keys are the futures of the periodic schedules and values are their slot numbers. A slot can
     * hold several futures, including finished ones that cancelState left behind.
     */
    private Map<Future, Integer> futureStates;
    private static final String TAG = "Runner";
    /**
     * Scratch list that is filled and cleared within each cancelState call, so it is empty between
     * calls.
     */
    private ArrayList<Future> doneFutures;
    private final Handler handler;
    /**
     * Slot numbers: 1 for poll, 2 for send, 3 for heartbeat and 4 for flush.
     */
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    private static final int STATE_THREE = 3;
    private static final int STATE_FOUR = 4;
    private Runnable pollTask;
    private Runnable sendTask;
    private Runnable heartbeatTask;
    private Runnable flushTask;

    public static SdkCore getHost(Runner runner) {
        return runner.host;
    }

    public Future submitPrimary(Runnable runnable) {
        return this.primaryExecutor.submit(runnable);
    }

    public Future submitSecondary(Runnable runnable) {
        return this.secondaryExecutor.submit(runnable);
    }

    /**
     * True when the slot has a recorded future that is not done, that is a periodic task is still
     * scheduled. When the slot has no future, or only done ones, this returns false and the start
     * methods schedule another.
     */
    private Boolean isStateDone(Integer state) {
        // containsValue gives a quick exit for an empty slot. The scan then needs only one
        // unfinished future to report the slot as live.
        if (this.futureStates.containsValue(state)) {
            for (Map.Entry<Future, Integer> entry : this.futureStates.entrySet()) {
                if (entry.getValue().equals(state)) {
                    Future future = entry.getKey();
                    if (!future.isDone()) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public void startPoll() {
        Integer state = STATE_ONE;
        if (!this.isStateDone(state)) {
            // Zero initial delay, then Constants2.DELAY_200 milliseconds between the end of one
            // run and the start of the next (fixed delay, not fixed rate). The future goes into
            // slot 1 so that stopPoll can find it.
            this.futureStates.put(this.primaryExecutor.scheduleWithFixedDelay(this.pollTask, 0L, Constants2.DELAY_200.intValue(), TimeUnit.MILLISECONDS), state);
        }
    }

    public void stopPoll() {
        this.cancelState(STATE_ONE);
    }

    /**
     * The handler is bound to the main looper, so the runnable runs later on the UI thread rather
     * than on the caller's thread. The same runnable is handed back.
     */
    public Runnable postToMain(Runnable runnable) {
        this.handler.post(runnable);
        return runnable;
    }

    public ScheduledFuture scheduleOnce(Runnable runnable, long delay) {
        return this.primaryExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public ScheduledFuture scheduleRepeating(Runnable runnable, long initialDelay, long delay) {
        return this.primaryExecutor.scheduleWithFixedDelay(runnable, initialDelay, delay, TimeUnit.MILLISECONDS);
    }

    public final void stopAll() {
        this.stopPoll();
        this.stopSend();
        this.stopHeartbeat();
        this.stopFlush();
        // The task fields are cleared after the stops. A start call after this passes null to
        // scheduleWithFixedDelay, which throws NullPointerException.
        this.pollTask = this.sendTask = this.heartbeatTask = this.flushTask = null;
    }

    /**
     * Cancels every future in the slot, with interruption. Futures are gathered first and removed
     * in a second pass, because removing from the map inside the entrySet loop would throw
     * ConcurrentModificationException. A future that had already finished, such as a periodic task
     * that threw, cannot be cancelled and stays in the map; isStateDone skips it because it is
     * done.
     */
    private void cancelState(int state) {
        for (Map.Entry<Future, Integer> entry : this.futureStates.entrySet()) {
            if (entry.getValue().intValue() == state) {
                Future future = entry.getKey();
                future.cancel(true);
                this.doneFutures.add(future);
            }
        }

        for (int index = 0; index < this.doneFutures.size(); index++) {
            Future future = this.doneFutures.get(index);
            if (future.isCancelled()) {
                this.futureStates.remove(future);
            }
        }

        this.doneFutures.clear();
    }

    public Runner(SdkCore host) {
        // Bound to the main looper explicitly, so the constructor may run on any thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.host = host;
        this.primaryExecutor = new ScheduledThreadPoolExecutor(1);
        this.secondaryExecutor = new ScheduledThreadPoolExecutor(1);
        // Runs last, after the executors and handler exist. It creates the map and list that every
        // start and stop call uses.
        this.initTasks();
    }

    private void initTasks() {
        this.futureStates = new HashMap<>();
        this.doneFutures = new ArrayList<>();
        this.jsTask = new Runner.JSTask();
        this.pollTask = new CheckTaskRunnable(this);
        this.sendTask = new FlushRunnable(this);
        this.heartbeatTask = new ExecuteRunnable(this);
        this.flushTask = new ReleaseRunnable(this);
    }

    public void startSend() {
        Integer state = STATE_TWO;
        if (!this.isStateDone(state)) {
            // The first send waits one DELAY_400 period, unlike poll and heartbeat, which start at
            // once. Later runs keep the same gap after each run ends.
            this.futureStates.put(this.primaryExecutor.scheduleWithFixedDelay(this.sendTask, Constants2.DELAY_400.intValue(), Constants2.DELAY_400.intValue(), TimeUnit.MILLISECONDS), state);
        }
    }

    public void stopSend() {
        this.cancelState(STATE_TWO);
    }

    public void startFlush() {
        Integer state = STATE_FOUR;
        if (!this.isStateDone(state)) {
            // Flush also waits one full DELAY_5000 period in milliseconds before its first run.
            this.futureStates.put(this.primaryExecutor.scheduleWithFixedDelay(this.flushTask, Constants2.DELAY_5000.intValue(), Constants2.DELAY_5000.intValue(), TimeUnit.MILLISECONDS), state);
        }
    }

    public void stopFlush() {
        this.cancelState(STATE_FOUR);
    }

    /**
     * Unlike startHeartbeat, this always cancels slot 3 and schedules anew. The heartbeat
     * therefore runs again at once, and its interval restarts from now.
     */
    public void restartHeartbeat() {
        this.cancelState(STATE_THREE);
        this.futureStates.put(this.primaryExecutor.scheduleWithFixedDelay(this.heartbeatTask, 0L, Constants2.DELAY_1000.intValue(), TimeUnit.MILLISECONDS), STATE_THREE);
    }

    public void startHeartbeat() {
        Integer state = STATE_THREE;
        if (!this.isStateDone(state)) {
            this.futureStates.put(this.primaryExecutor.scheduleWithFixedDelay(this.heartbeatTask, 0L, Constants2.DELAY_1000.intValue(), TimeUnit.MILLISECONDS), state);
        }
    }

    public void stopHeartbeat() {
        this.cancelState(STATE_THREE);
    }

    /**
     * One reusable script runner, built in initTasks and shared by every caller of this runner.
     */
    Runner.JSTask jsTask;

    public class JSTask implements Runnable {
        private String extra;
        private WebView webView;
        private String script;
        /**
         * Set by setComponents and cleared at the end of run. While it is true, setComponents
         * ignores new components.
         */
        private Boolean inProcess = false;

        public Boolean isInProcess() {
            return this.inProcess;
        }

        @Override
        public void run() {
            try {
                // The script is loaded only when the view is reported ready and both fields are
                // set. Otherwise the run does nothing except clear inProcess.
                if (SdkUtils.isWebViewReady(this.webView) && this.webView != null && this.script != null) {
                    this.webView.loadUrl("javascript:" + this.script);
                }

                this.inProcess = false;
            } catch (Exception ignored) {
                // a failed run leaves the task marked as in process
            }
        }

        /**
         * Drops the call while an earlier script is pending. A caller whose script must run has to
         * wait until isInProcess returns false.
         */
        public synchronized void setComponents(WebView webView, String script, String extra) {
            if (!this.inProcess) {
                this.webView = webView;
                this.script = script;
                this.inProcess = true;
                this.extra = extra;
            }
        }
    }
}
