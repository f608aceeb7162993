/*
 * Runnable scheduled one second after an activity stops. It first clears the tracker's scheduled
 * flag so a later stop can schedule again, then enters background only if no activity is recorded
 * and the tracker is still in the foreground.
 */
package com.comscore.android.webview;

class ResumeCheckTask implements Runnable {

   final LifeCycleTracker owner;

   public ResumeCheckTask(LifeCycleTracker owner) {

      this.owner = owner;
   }

   @Override
   public void run() {
      try {
      LifeCycleTracker.setCheckScheduled(owner, false);

      if (LifeCycleTracker.getActivityStates(owner).size() == 0) {
         if (!LifeCycleTracker.isInBackground(owner)) {
            LifeCycleTracker.onEnterBackground(owner);
         }
      }
      }catch (Exception ex) {
         //don't let errors pop out to app
      }
   }
}
