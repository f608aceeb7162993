/*
 * Runnable that hands one activity to LifeCycleTracker.activityStopped through the owner's tracker
 * field, and swallows any exception so no failure leaves run().
 */
package com.comscore.android.webview;

import android.app.Activity;

class ActivityStartedTask implements Runnable {

   final ActivityCallbacks owner;
   final Activity activity;

   public ActivityStartedTask(ActivityCallbacks owner, Activity activity) {
      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void run() {
      try {
      LifeCycleTracker.activityStopped(owner.tracker, activity);
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
