/*
 * Every forwarding method follows one pattern: read WebViewTracker.getClientRef(owner),
 * dereference it, and call the app's client only when CurrentActivityFinder.hasMethod finds the
 * exact signature, otherwise the WebViewClient default. onLoadResource, onPageStarted,
 * onReceivedError and the String overloads of shouldInterceptRequest and shouldOverrideUrlLoading
 * first log and report to CreativeInfoManager or BrandSafetyUtils. They then call public forward
 * or default methods, which ModernWebViewClient also reuses. onPageFinished and onScaleChanged
 * forward first and then submit a task to the core runner's primary queue, while
 * forwardPageStarted calls runReinjectJs directly on the callback thread.
 */
package com.comscore.android.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

/**
 * Proxy layer around the original WebViewClient.
 * Each callback goes to the original client when it overrides that method, else to the default implementation,
 * and page lifecycle callbacks are reported to the tracker.
 */
class ProxyWebViewClient extends WebViewClient {

    /**
     * The tracker that supplies the client reference and core runner; PageFinishedTask and
     * ScaleChangedTask reach it as owner.owner.
     */
    final WebViewTracker owner;


    public ProxyWebViewClient(WebViewTracker owner) {

        this.owner = owner;
    }


    /**
     * A null reference, a cleared reference, and a client without its own declaration all fall
     * back to the WebViewClient default, so the callback is never dropped.
     */
    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("doUpdateVisitedHistory", client, WebView.class, String.class, boolean.class)) {
            client.doUpdateVisitedHistory(webView, url, isReload);
        } else {
            super.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    /**
     * The two Message objects go to exactly one handler, the app's client or the default, so only
     * one of them decides about resending.
     */
    @Override
    public void onFormResubmission(WebView webView, Message dontResend, Message resend) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onFormResubmission", client, WebView.class, Message.class, Message.class)) {
            client.onFormResubmission(webView, dontResend, resend);
        } else {
            super.onFormResubmission(webView, dontResend, resend);
        }
    }

    /**
     * Reporting comes before forwarding, so CreativeInfoManager sees the resource even if the
     * app's handler throws.
     */
    @Override
    public void onLoadResource(WebView webView, String link) {
        Logger.d("comScoreApplicationTag|SafeDK: Execution> Lcom/comscore/android/vce/aa;->onLoadResource(Landroid/webkit/WebView;Ljava/lang/String;)V");
        CreativeInfoManager.onResourceLoaded("com.comscore", webView, link);
        forwardLoadResource(webView, link);
    }

    /**
     * The task is submitted only after the app's handler returns, and reinjection then runs later
     * on the runner rather than inside this callback.
     */
    @Override
    public void onPageFinished(WebView webView, String link) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onPageFinished", client, WebView.class, String.class)) {
            client.onPageFinished(webView, link);
        } else {
            super.onPageFinished(webView, link);
        }
        // Each page finish queues a new task; nothing merges repeated finishes for the same page.
        PageFinishedTask task = new PageFinishedTask(this);
        owner.core.getRunner().submitPrimary(task);

    }

    /**
     * Reports the page start before forwarding; forwardPageStarted then also triggers
     * runReinjectJs.
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Logger.d("comScoreApplicationTag|SafeDK: Execution> Lcom/comscore/android/vce/aa;->onPageStarted(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V");
        BrandSafetyUtils.onWebViewPageStarted("com.comscore", webView, url);
        forwardPageStarted(webView, url, favicon);
    }

    /**
     * Reports the error before forwarding, so the report happens whichever handler then runs.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Logger.d("comScoreApplicationTag|SafeDK: Execution> Lcom/comscore/android/vce/aa;->onReceivedError(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V");
        BrandSafetyUtils.onWebViewReceivedError("com.comscore", webView, errorCode, description, failingUrl);
        forwardReceivedError(webView, errorCode, description, failingUrl);
    }


    /**
     * The handler object goes unchanged to whichever side handles the request, and only that side
     * decides whether to proceed or cancel.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler handler, String host, String realm) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onReceivedHttpAuthRequest", client, WebView.class, HttpAuthHandler.class, String.class, String.class)) {
            client.onReceivedHttpAuthRequest(webView, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(webView, handler, host, realm);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onReceivedLoginRequest", client, WebView.class, String.class, String.class, String.class)) {
            client.onReceivedLoginRequest(webView, realm, account, args);
        } else {
            super.onReceivedLoginRequest(webView, realm, account, args);
        }
    }

    /**
     * Forwarded like the others: the SslErrorHandler is given either to the app's client or to the
     * WebViewClient default, never to both.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onReceivedSslError", client, WebView.class, SslErrorHandler.class, SslError.class)) {
            client.onReceivedSslError(webView, handler, error);
        } else {
            super.onReceivedSslError(webView, handler, error);
        }
    }

    /**
     * The signature is passed as an explicit Class array here, which is the same lookup the
     * varargs form does elsewhere.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onScaleChanged", client, new Class[]{WebView.class, float.class, float.class})) {
            client.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
        // The new scale is captured now, so dispatchScale receives the value from this callback
        // even if it changes again before the task runs.
        ScaleChangedTask task = new ScaleChangedTask(this, newScale);
        owner.core.getRunner().submitPrimary(task);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onUnhandledKeyEvent", client, WebView.class, KeyEvent.class)) {
            client.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * Public so the reporting wrapper and ModernWebViewClient share this forwarding without
     * reporting a second time.
     */
    public void forwardLoadResource(WebView webView, String link) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onLoadResource", client, WebView.class, String.class)) {
            client.onLoadResource(webView, link);
        } else {
            super.onLoadResource(webView, link);
        }
    }

    /**
     * runReinjectJs runs synchronously after the app's handler on the callback thread, unlike the
     * page-finished path, which goes through the runner.
     */
    public void forwardPageStarted(WebView webView, String url, Bitmap favicon) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("onPageStarted", client, WebView.class, String.class, Bitmap.class)) {
            client.onPageStarted(webView, url, favicon);
        } else {
            super.onPageStarted(webView, url, favicon);
        }
        WebViewTracker.runReinjectJs(owner);
    }

    /**
     * Uses the four-argument legacy signature, so a client that overrides only the
     * WebResourceRequest error overload gets the default here.
     */
    public void forwardReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null &&  CurrentActivityFinder.hasMethod("onReceivedError", client, WebView.class, int.class, String.class, String.class)) {
            client.onReceivedError(webView, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    /**
     * Returns the original client's response for the URL-string overload when it declares the
     * method; otherwise the WebViewClient default.
     */
    public WebResourceResponse defaultInterceptRequest(WebView webView, String url) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("shouldInterceptRequest", client, WebView.class, String.class)) {
            return client.shouldInterceptRequest(webView, url);
        }
        return super.shouldInterceptRequest(webView, url);
    }

    /**
     * Returns the app client's decision when it declares the String overload, otherwise the
     * WebViewClient default.
     */
    public boolean forwardOverrideUrlLoading(WebView webView, String link) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("shouldOverrideUrlLoading", client, WebView.class, String.class)) {
            return client.shouldOverrideUrlLoading(webView, link);
        }
        return super.shouldOverrideUrlLoading(webView, link);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        Logger.d("comScoreApplicationTag|SafeDK: Execution> Lcom/comscore/android/vce/aa;->shouldInterceptRequest(Landroid/webkit/WebView;Ljava/lang/String;)Landroid/webkit/WebResourceResponse;");
        // The WebView receives whatever CreativeInfoManager returns, with the forwarded response
        // passed in as input.
        return CreativeInfoManager.onWebViewResponse("com.comscore", webView, url,
                defaultInterceptRequest(webView, url));
    }

    /**
     * The boolean from whichever handler runs is returned as is and decides whether the WebView
     * processes the key.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent event) {
        WebViewClient client = null;
        if (WebViewTracker.getClientRef(owner) != null) {
            client = (WebViewClient) WebViewTracker.getClientRef(owner).get();
        }
        if (client != null && CurrentActivityFinder.hasMethod("shouldOverrideKeyEvent", client, WebView.class, KeyEvent.class)) {
            return client.shouldOverrideKeyEvent(webView, event);
        } else {
            return super.shouldOverrideKeyEvent(webView, event);
        }
    }


    /**
     * The flag reported to BrandSafetyUtils is the same value returned to the WebView, so the
     * report matches what the WebView acts on.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String link) {
        Logger.d("comScoreApplicationTag|SafeDK: Execution> Lcom/comscore/android/vce/aa;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Ljava/lang/String;)Z");
        boolean override = forwardOverrideUrlLoading(webView, link);
        BrandSafetyUtils.onShouldOverrideUrlLoading("com.comscore", webView, link, override);

        return override;
    }

}
