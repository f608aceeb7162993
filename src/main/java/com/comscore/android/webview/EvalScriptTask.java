/*
 * Posted by WebViewBridge.evaluateScript in place of the reusable JSTask, it runs the script by
 * loading it into the WebView as a javascript: URL.
 */
package com.comscore.android.webview;

import android.webkit.WebView;

//
// Loads a script into a WebView while the shared JSTask is busy.
//
class EvalScriptTask implements Runnable {

    final WebViewBridge owner;
    final WebView webView;
    final String label;
    final String script;

    public EvalScriptTask(WebViewBridge owner, WebView webView, String label, String script) {
        this.owner = owner;
        this.webView = webView;
        this.label = label;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            // When the WebView is not ready the script is dropped, not retried, and any Throwable
            // from loadUrl is swallowed.
            if (!SdkUtils.isWebViewReady(this.webView)) return;
            this.webView.loadUrl(Constants2.JAVASCRIPT_PREFIX + script);
        } catch (Throwable e) {
        }
    }
}
