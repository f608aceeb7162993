/*
 * Runnable that holds a WebView and a WebViewClient and calls setWebViewClient when run, so the
 * client is installed on whatever thread runs the task rather than at the point of construction;
 * any exception from the call is swallowed.
 */
package com.comscore.android.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SetWebViewClientTask implements Runnable {

   final WebViewTracker owner;
   final WebView webView;
   final WebViewClient client;

   public SetWebViewClientTask(final WebViewTracker owner, final WebView webView, final WebViewClient client) {
      this.owner = owner;
      this.webView = webView;
      this.client = client;
   }

   @Override
   public void run() {
      try {
      webView.setWebViewClient(client);
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
