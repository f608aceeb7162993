/*
 * Runnable that registers a JsBridge for the tracker on one WebView under the name VCEJSObj, the
 * name the injected unload hook calls. It prints any exception.
 */
package com.comscore.android.webview;

import android.annotation.SuppressLint;
import android.webkit.WebView;

class JsInterfaceInstaller implements Runnable {
    final WebViewTracker tracker;
    final WebView view;

    public JsInterfaceInstaller(WebViewTracker tracker, WebView view) {
        this.tracker = tracker;
        this.view = view;
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public void run() {
        try {
            this.view.addJavascriptInterface(new JsBridge(this.tracker), "VCEJSObj");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
