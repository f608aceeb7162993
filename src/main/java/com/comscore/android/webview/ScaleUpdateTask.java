/*
 * Applies a scale captured by a ScaleCheckTask to that task's tracker, ignoring any exception
 * raised while applying it.
 */
package com.comscore.android.webview;

class ScaleUpdateTask implements Runnable {
    final ScaleCheckTask parent;
    final float scale;

    public ScaleUpdateTask(ScaleCheckTask parent, float s) {
        this.parent = parent;
        this.scale = s;
    }

    @Override
    public void run() {
        try {
            this.parent.tracker.applyScale(this.scale);
        } catch (Exception ignored) {
        }
    }
}
