/*
 * Compares the WebView's current scale with the tracker's stored scale. On a change, it stores the
 * new value and submits a ScaleUpdateTask on the primary runner to apply it. It swallows any
 * exception.
 */
package com.comscore.android.webview;

import android.webkit.WebView;

class ScaleCheckTask implements Runnable {
    final WebViewTracker tracker;
    final WebView view;

    public ScaleCheckTask(WebViewTracker tracker, WebView view) {
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            float currentScale = this.view.getScale();
            if (currentScale != this.tracker.scale) {
                this.tracker.scale = currentScale;
                ScaleUpdateTask update = new ScaleUpdateTask(this, currentScale);
                this.tracker.core.getRunner().submitPrimary(update);
            }
        } catch (Exception ignored) {
        }
    }
}
