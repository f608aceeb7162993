/*
 * Schedules and posts timer reminder notifications. scheduleReminder sets a wake-up alarm whose
 * broadcast comes back to this receiver carrying a reward_data_index extra. onReceive makes sure
 * the shared GlobalStorage singleton is initialized, turns the index into a message by
 * substituting a REWARD_CURRENCY entry into a fixed template, and builds a notification that opens
 * the app's launch activity. Before posting under the fixed id 1000 it clears every notification
 * of the app, so at most one reminder is visible at a time.
 */
package com.garlevel.timerrewards;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garlevel.worldofcricket.R;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.regex.Pattern;

/**
 * Posts one reminder notification per broadcast, but only when the reward_data_index extra is not
 * 1. The activity schedules the play reminder (index 2) when the player leaves the game.
 */
public class TimerRewardsEngine extends BroadcastReceiver {

    /**
     * Text that replaces "xx" in the message template, chosen by index; index 0 yields "Your
     * limited Offer Time are waiting for you!".
     */
    public static final String[] REWARD_CURRENCY = new String[]{
            "limited Offer Time",
            "limited Offer Wait Time" ,
            "It's time to play Cricket"};
    /** Reward timer indexes into REWARD_CURRENCY (reward_data_index). */
    public static final int LIMITED_OFFER_TIME = 0;
    /**
     * onReceive posts nothing for this index, so an alarm scheduled with 1 fires silently.
     */
    public static final int NEXT_LIMITED_OFFER_WAIT_TIME = 1;


    /**
     * Sets the alarm that brings this receiver the reminder with the given REWARD_CURRENCY index
     * after delayMillis; a later call for the same index replaces the earlier alarm.
     */
    public static void scheduleReminder(Context context, int index, long delayMillis) {
        Intent intent = new Intent(context, TimerRewardsEngine.class).putExtra("reward_data_index", index);
        // Using the index as request code gives each index its own PendingIntent;
        // FLAG_UPDATE_CURRENT refreshes the extra, and the alarm time is wall-clock now plus
        // delayMillis.
        PendingIntent pending = PendingIntent.getBroadcast(context, index, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + delayMillis, pending);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // The broadcast can arrive in a freshly started process, so the singleton is initialized
        // here when its init flag is still false.
        if (!GlobalStorage.getInstance().init) {
            GlobalStorage.getInstance().init(context, false);
        }
        // No extras at all becomes -1; extras without the key read as 0 because Bundle.getInt
        // defaults to 0.
        int index;
        if (intent.getExtras() != null) {
            index = intent.getExtras().getInt("reward_data_index");
        } else {
            index = -1;
        }


        // -1 is treated as index 0, so only index 1 is skipped: 2 posts the play reminder, 0 and
        // -1 post the limited offer text.
        if ((index == -1 ? 0 : index) != 1) {

            try {
                // Re-reads the same extra, so index1 always equals index here.
                int index1;
                if (intent.getExtras() != null) {
                    index1 = intent.getExtras().getInt("reward_data_index");
                } else {
                    index1 = -1;
                }

                String strRegex = "xx";
                Pattern re = Pattern.compile(strRegex);
                String strTargetString = "Your xx are waiting for you!";
                // An index beyond 2 throws ArrayIndexOutOfBoundsException, which the catch below
                // swallows, so no notification appears.
                String match = re.matcher(strTargetString).replaceAll(REWARD_CURRENCY[index1 == -1 ? 0 : index1]);

                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                final Intent notificationIntent;

                // If no launch intent exists this is null, the addFlags call throws, and the catch
                // drops the notification.
                notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // NEW_TASK with MULTIPLE_TASK makes a tap start the launch activity in a new task.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

                String channelId = "timer_rewards";
                // Channels exist only from Android 8.0; creating an already existing channel id
                // does not make a second one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mNotificationManager.createNotificationChannel(new NotificationChannel(channelId,
                            context.getResources().getText(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
                }
                NotificationCompat.Builder notificationBuilder = (new NotificationCompat.Builder(context, channelId))
                        .setContentText(match)
                        .setSmallIcon(R.mipmap.notify_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setStyle((new NotificationCompat.BigTextStyle()).bigText(match))
                        .setContentTitle(context.getResources().getText(R.string.app_name))
                        .setAutoCancel(true)
                        .setContentIntent(contentIntent);
                Notification notification = notificationBuilder.build();
                notification.defaults |= 1;
                // Clearing first means a newer reminder replaces any older one rather than
                // stacking beside it.
                mNotificationManager.cancelAll();
                mNotificationManager.notify(1000, notification);
            } catch (Exception e) {
            }
        }


    }
}
