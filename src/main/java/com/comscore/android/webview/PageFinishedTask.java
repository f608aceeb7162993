/*
 * Runnable that ProxyWebViewClient.onPageFinished submits to the runner; it calls
 * WebViewTracker.reinjectJs on the proxy's tracker and swallows any exception.
 */
package com.comscore.android.webview;

class PageFinishedTask implements Runnable {


    final ProxyWebViewClient owner;

    public PageFinishedTask(ProxyWebViewClient owner) {

        this.owner = owner;
    }


    @Override
    public void run() {
        try {
        WebViewTracker.reinjectJs(owner.owner);
        }catch (Exception ex) {
            //don't let errors pop out to app
        }
    }
}
