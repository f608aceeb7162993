package com.comscore.android.webview;

class ReloadTask implements Runnable {

   final WebViewTracker owner;

   public ReloadTask(WebViewTracker owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      try {
      // Runs the retry swap. Exceptions stay inside run.
      WebViewTracker.runRetrySwap(owner);
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
