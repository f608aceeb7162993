/*
 * Runnable that calls WebViewTracker.runThrottledScaleCheck for its owner and suppresses any
 * exception that call raises.
 */
package com.comscore.android.webview;

class ClientRefreshTask implements Runnable {

   final WebViewTracker owner;

   public ClientRefreshTask(WebViewTracker owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      try{
      WebViewTracker.runThrottledScaleCheck(owner);
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
