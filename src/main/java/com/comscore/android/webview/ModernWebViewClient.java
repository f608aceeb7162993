/*
 * Extends ProxyWebViewClient with forwarding for the newer callbacks, and adds a reporting step
 * after the parent's handling for page start, resource load, error and URL override. Forwarding
 * follows the parent's pattern: the app's client is taken from WebViewTracker.getClientRef and
 * gets the call only if CurrentActivityFinder.hasMethod finds the matching signature, otherwise
 * the inherited handler runs. Intercepted WebResourceRequest responses go through
 * CreativeInfoManager before they reach the WebView.
 */
package com.comscore.android.webview;

import android.graphics.Bitmap;
import android.view.InputEvent;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

/**
 * Extends the proxy layer with the WebViewClient callbacks that take a WebResourceRequest,
 * a ClientCertRequest or an InputEvent.
 */

class ModernWebViewClient extends ProxyWebViewClient {

   /**
    * Holds the same tracker the constructor passes to the parent's owner field.
    */
   final WebViewTracker tracker;

   public ModernWebViewClient(WebViewTracker owner) {
      super(owner);
      this.tracker = owner;
   }

   @Override
   public void onLoadResource(WebView webView, String link) {
      super.onLoadResource(webView, link);
      CreativeInfoManager.onResourceLoaded("com.comscore", webView, link);
   }

   @Override
   public void onPageStarted(WebView webView, String link, Bitmap bitmap) {
      super.onPageStarted(webView, link, bitmap);
      BrandSafetyUtils.onWebViewPageStarted("com.comscore", webView, link);
   }

   /**
    * Falls back to the inherited handler when the reference is null, when get() yields null, or
    * when hasMethod does not find the two-argument signature on the client.
    */
   @Override
   public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
      WebViewClient client = null;
      if (WebViewTracker.getClientRef(tracker) != null) {
         client = (WebViewClient) WebViewTracker.getClientRef(tracker).get();
      }
      if (client != null && CurrentActivityFinder.hasMethod("onReceivedClientCertRequest", client, WebView.class, ClientCertRequest.class)) {
         client.onReceivedClientCertRequest(webView, request);
      } else {
         super.onReceivedClientCertRequest(webView, request);
      }
   }

   @Override
   public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
      super.onReceivedError(webView, errorCode, description, failingUrl);
      BrandSafetyUtils.onWebViewReceivedError("com.comscore", webView, errorCode, description, failingUrl);
   }


   /**
    * Same lookup as for client certificates, keyed on the WebView and InputEvent signature.
    */
   @Override
   public void onUnhandledInputEvent(WebView webView, InputEvent event) {
      WebViewClient client = null;
      if (WebViewTracker.getClientRef(tracker) != null) {
         client = (WebViewClient) WebViewTracker.getClientRef(tracker).get();
      }
      if (client != null && CurrentActivityFinder.hasMethod("onUnhandledInputEvent", client, WebView.class, InputEvent.class)) {
         client.onUnhandledInputEvent(webView, event);
      } else {
         super.onUnhandledInputEvent(webView, event);

      }
   }

   /**
    * Returns the app client's response for the WebResourceRequest overload when that client has
    * it, or else the inherited default; shouldInterceptRequest wraps this result.
    */
   public WebResourceResponse forwardInterceptResourceRequest(WebView webView, WebResourceRequest request) {
      WebViewClient client = null;
      if (WebViewTracker.getClientRef(tracker) != null) {
         client = (WebViewClient) WebViewTracker.getClientRef(tracker).get();
      }
      if (client != null && CurrentActivityFinder.hasMethod("shouldInterceptRequest", client, WebView.class, WebResourceRequest.class)) {
         return client.shouldInterceptRequest(webView, request);
      }
      return super.shouldInterceptRequest(webView, request);
   }


   /**
    * The WebView receives whatever CreativeInfoManager.onWebViewResponseWithHeaders returns, with
    * the forwarded response as its input, so that method can replace or pass on the app's answer.
    */
   @Override
   public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
      Logger.d("comScoreApplicationTag|SafeDK: Execution> Lcom/comscore/android/vce/ad;->shouldInterceptRequest(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Landroid/webkit/WebResourceResponse;");
      return CreativeInfoManager.onWebViewResponseWithHeaders("com.comscore", webView, request,
            forwardInterceptResourceRequest(webView, request));
   }


   @Override
   public boolean shouldOverrideUrlLoading(WebView webView, String link) {
      boolean override = super.shouldOverrideUrlLoading(webView, link);
      BrandSafetyUtils.onShouldOverrideUrlLoading("com.comscore", webView, link, override);
      return override;
   }


}
