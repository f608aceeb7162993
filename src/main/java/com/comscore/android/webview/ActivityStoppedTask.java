/*
 * Runnable that passes one activity to LifeCycleTracker.activityStarted through the owner's
 * tracker field, and discards any exception so nothing escapes run().
 */
package com.comscore.android.webview;

import android.app.Activity;

class ActivityStoppedTask implements Runnable {

   final ActivityCallbacks owner;
   final Activity activity;

   public ActivityStoppedTask(ActivityCallbacks owner, Activity activity) {

      this.owner = owner;
      this.activity = activity;
   }

   @Override
   public void run() {
      try {
      LifeCycleTracker.activityStarted(owner.tracker, activity);
      }catch(Exception ex) {
         //don't let errors pop out to app
      }
   }
}
