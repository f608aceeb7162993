/*
 * Runnable that reads one WebView's load progress and runs WebViewTracker.runVisibilitySync for
 * the owner only when the progress is exactly 100; any exception, including one from getProgress,
 * is discarded.
 */
package com.comscore.android.webview;

import android.webkit.WebView;

class ProgressCheckTask implements Runnable {

   final WebViewTracker owner;
   final WebView webView;

   public ProgressCheckTask(final WebViewTracker owner, final WebView webView) {
      this.owner = owner;
      this.webView = webView;

   }

   @Override
   public void run() {
      try {
      if (webView.getProgress() == 100) {
         WebViewTracker.runVisibilitySync(owner);
      }
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
