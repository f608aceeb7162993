/*
 * WebViewClient for a video tracker's WebView that passes page-finished and URL-loading callbacks
 * to the owning AbstractVideoTracker. It reports resource loads, page starts, errors, URL
 * overrides and intercepted responses to the brand-safety and creative-info hooks under the
 * library tag string. URL decisions go through handleUrlLoading, so its boolean both answers the
 * WebView and is handed to the override hook.
 */
package com.comscore.android.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

class ComscoreWebViewClient extends WebViewClient {
    /**
     * Tracker that gets page-finished and URL callbacks; set once in the constructor.
     */
    final AbstractVideoTracker host;

    public ComscoreWebViewClient(AbstractVideoTracker tracker) {
        super();
        host = tracker;
    }

    @Override
    public void onLoadResource(WebView webView, String resource) {
        super.onLoadResource(webView, resource);
        CreativeInfoManager.onResourceLoaded("com.comscore", webView, resource);

    }

    @Override
    public void onPageFinished(WebView webView, String currentUrl) {
        // Does not call super, so only the tracker reacts to a finished page.
        AbstractVideoTracker.onPageLoaded(host);
    }

    @Override
    public void onPageStarted(WebView webView, String currentUrl, Bitmap favicon) {
        super.onPageStarted(webView, currentUrl, favicon);
        BrandSafetyUtils.onWebViewPageStarted("com.comscore", webView, currentUrl);
    }

    @Override
    public void onReceivedError(WebView webView, int iErrCode, String sErrDescription, String sFailingUrl) {
        super.onReceivedError(webView, iErrCode, sErrDescription, sFailingUrl);
        BrandSafetyUtils.onWebViewReceivedError("com.comscore", webView, iErrCode, sErrDescription, sFailingUrl);
    }

    public boolean handleUrlLoading(WebView webView, String url) {
        return AbstractVideoTracker.handleUrl(host, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.d("comScoreApplicationTag|SafeDK: Execution> Lcom/comscore/android/vce/bd;->shouldOverrideUrlLoading(Landroid/webkit/WebView;Ljava/lang/String;)Z");
        // The tracker makes the decision; the hook only receives it and the same value is returned
        // to the WebView.
        boolean bRet = handleUrlLoading(webView, url);
        BrandSafetyUtils.onShouldOverrideUrlLoading("com.comscore", webView, url, bRet);
        return bRet;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // The base class's response goes through the creative-info hook, and whatever the hook
        // returns is what the WebView uses.
        return CreativeInfoManager.onWebViewResponseWithHeaders("com.comscore", webView, webResourceRequest, super.shouldInterceptRequest(webView, webResourceRequest));
    }
}
