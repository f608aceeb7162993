package com.comscore.android.webview;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final WebViewTracker owner;

    public PreDrawListener(WebViewTracker  owner) {
        this.owner = owner;
    }

    /**
     * Runs the scale check on every pre-draw pass and never cancels drawing.
     */
    @Override
    public boolean onPreDraw() {
        WebViewTracker.runCheckScale(owner);

        // Returning false would cancel the current draw pass, so this must stay true.
        return true;
    }
}
