/*
 * Object exposed to page JavaScript; its two methods forward page load and unload notices to the
 * owning WebViewTracker.
 */
package com.comscore.android.webview;

import android.webkit.JavascriptInterface;

class JsBridge {
    final WebViewTracker tracker;

    public JsBridge(WebViewTracker tracker) {
        this.tracker = tracker;
    }

    @JavascriptInterface
    public void wvUnload() {
        this.tracker.onWebUnload();
    }

    @JavascriptInterface
    public void wvload() {
        this.tracker.onWebLoad();
    }
}
