/*
 * Runnable that keeps the scale captured when ProxyWebViewClient.onScaleChanged fired, and passes
 * it to WebViewTracker.dispatchScale on the proxy's tracker, swallowing any exception.
 */
package com.comscore.android.webview;

class ScaleChangedTask implements Runnable {

    final ProxyWebViewClient owner;
    final float scale;

    public ScaleChangedTask(final ProxyWebViewClient owner, final float scale) {
        this.owner = owner;
        this.scale = scale;

    }

    @Override
    public void run() {
        try {
        WebViewTracker.dispatchScale(owner.owner, scale);
        }catch (Exception ex) {
            //don't let errors pop out to app
        }

    }
}
