/*
 * Runnable that turns on third-party cookies for one WebView when the caller allows it and they
 * are currently off. It never turns them off, so a false flag leaves the setting unchanged.
 */
package com.comscore.android.webview;

import android.webkit.CookieManager;
import android.webkit.WebView;

class ThirdPartyCookieTask implements Runnable {
    final WebViewTracker tracker;
    final WebView view;
    final boolean allowCookies;

    public ThirdPartyCookieTask(WebViewTracker tracker, WebView view, boolean allowCookies) {
        this.tracker = tracker;
        this.view = view;
        this.allowCookies = allowCookies;
    }

    @Override
    public void run() {
        try {
            CookieManager cm = CookieManager.getInstance();
            if (!cm.acceptThirdPartyCookies(this.view) && this.allowCookies) {
                cm.setAcceptThirdPartyCookies(this.view, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
