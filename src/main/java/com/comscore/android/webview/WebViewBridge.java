package com.comscore.android.webview;

import android.webkit.WebView;

/**
 * A class for sending NS_ messages to web view scripts
 */
class WebViewBridge {

    private static final String LOG_TAG = "Bridge";

    private final SdkCore core;

    public WebViewBridge(SdkCore core) {
        this.core = core;
    }

    /**
     * Wraps the escaped text as ns_.mvce.sO('<text>'); and passes it to evaluateScript. Any
     * exception is dropped, so callers get no failure signal.
     */
    public final void sendScript(String script, WebView webView, String logTag) {
        try {
            final String safeScript = buildScript(script);
            evaluateScript(webView, safeScript, logTag);
        } catch (Exception e) {
        }
    }

    public final String buildScript(String script) {
        return "ns_.mvce.sO('" + escape(script) + "');";
    }

    /**
     * Escapes the text for a single-quoted script literal, backslash first, so the literal reads
     * the same text. A null text reads "null", as before.
     */
    private static String escape(String text) {
        return String.valueOf(text).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    public final void evaluateScript(WebView webView, String script, String logTag) {

        // Reusing the busy shared task would replace the script it is about to run, which is why a
        // separate task is posted below.
        final Runner.JSTask task = core.getRunner().jsTask;

        if (task.isInProcess()) {
            // Only one JSTask can be in-process
            // Create custom JSTask
            core.getRunner().postToMain(new EvalScriptTask(this, webView, logTag, script));
        } else {
            // Enable reuse of JSTask instance
            task.setComponents(webView, script, logTag);
            core.getRunner().postToMain(task);
        }
    }

}
