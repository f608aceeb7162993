/*
 * Drives a full game through GameRig and pauses it, which schedules an alarm. It then passes that
 * alarm's saved intent straight to TimerRewardsEngine.onReceive and reads the notification that
 * gets posted. The test config registers ShadowBitmapSurfaceView and native graphics mode for the
 * rig.
 */
package com.garlevel.timerrewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/** Leaving the game sets the play reminder; its alarm posts the notification. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class ReminderTest {

  @Test
  public void leavingTheGameSchedulesTheReminderThatIsPosted() {
    GameRig rig = new GameRig();
    try {
      // Pausing the controller stands for the player leaving the game.
      rig.controller.pause();
      AlarmManager alarms = (AlarmManager) rig.activity.getSystemService(Context.ALARM_SERVICE);
      // Null here would mean the pause scheduled no alarm.
      ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
      assertNotNull(alarm);
      Intent fired = shadowOf(alarm.operation).getSavedIntent();
      assertEquals(TimerRewardsEngine.class.getName(), fired.getComponent().getClassName());

      // The receiver is called directly with the intent the alarm would deliver, so the test does
      // not wait for the alarm time.
      new TimerRewardsEngine().onReceive(rig.activity, fired);
      NotificationManager nm = (NotificationManager) rig.activity.getSystemService(Context.NOTIFICATION_SERVICE);
      // The reminder is posted under notification id 1000.
      Notification n = shadowOf(nm).getNotification(1000);
      assertEquals("Your It's time to play Cricket are waiting for you!",
          String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
      rig.controller.resume();
    } finally {
      // Closing in finally releases the rig even when an assertion fails.
      rig.close();
    }
  }
}
