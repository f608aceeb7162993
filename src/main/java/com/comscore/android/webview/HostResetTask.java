package com.comscore.android.webview;

class HostResetTask implements Runnable {

   final WebViewTracker owner;

   public HostResetTask(final WebViewTracker owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      try {
      // Runs the injection update. Exceptions stay inside run.
      WebViewTracker.runUpdateInjection(owner);
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
