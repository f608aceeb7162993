/*
 * Runnable that compares the tracker's loaded flag with the WebView's current progress and resyncs
 * only when the two disagree; unlike the other tasks here, run() has no try/catch, so exceptions
 * reach whoever runs it.
 */
package com.comscore.android.webview;

import android.webkit.WebView;

class ProgressPollTask implements Runnable {

    final WebViewTracker owner;
    final WebView webView;

    public ProgressPollTask(final WebViewTracker owner, final WebView webView) {
        this.owner = owner;
        this.webView = webView;

    }

    @Override
    public void run() {
        int progress = webView.getProgress();

        // Loaded with progress below 100 runs runStateSync; not loaded at progress 100 runs
        // runVisibilitySync; when both agree, nothing happens.
        if (WebViewTracker.isLoaded(owner) && progress < 100) {
            WebViewTracker.runStateSync(owner);

        } else if (!WebViewTracker.isLoaded(owner) && progress == 100) {
            WebViewTracker.runVisibilitySync(owner);
        }
    }
}
