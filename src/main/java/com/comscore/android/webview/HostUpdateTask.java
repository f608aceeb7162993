package com.comscore.android.webview;

class HostUpdateTask implements Runnable {

   final WebViewTracker owner;

   public HostUpdateTask(final WebViewTracker owner) {

      this.owner = owner;
   }

   @Override
   public void run() {
      try {
      // Only clears the loaded flag. Exceptions stay inside run.
      WebViewTracker.clearLoaded(owner);
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
