/*
 * Runnable that tells the owner core's dispatcher about the foreground switch;
 * LifeCycleTracker.enterForeground schedules it 300 ms after the switch, and any exception is
 * swallowed.
 */
package com.comscore.android.webview;

class ForegroundDelayTask implements Runnable {

   final LifeCycleTracker owner;

   public ForegroundDelayTask(LifeCycleTracker owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      try {
      LifeCycleTracker.getCore(owner).getDispatcher().onForeground();
      }catch(Exception ex) {
         //don't let errors pop out to app
      }
   }
}
