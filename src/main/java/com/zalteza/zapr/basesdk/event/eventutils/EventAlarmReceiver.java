/*
 * Responds to the upload alarm broadcast. When the intent carries the expected marker, it takes
 * EventsManager for the application context and has it check for unhandled crashes first, then
 * start crash uploads and then debug uploads.
 */
package com.zalteza.zapr.basesdk.event.eventutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalteza.zapr.basesdk.Log;
import com.zalteza.zapr.basesdk.event.EventsManager;

public class EventAlarmReceiver extends BroadcastReceiver {

    public static String ACTION_ALARM ="com.debugalarmmanager.alarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Debug Alarm Receiver", "Entered");
        Bundle bundle = intent.getExtras();
        // The marker comes from the extras, not getAction: the extra stored under the key
        // ACTION_ALARM must hold that same string, and missing extras fall to the else branch.
        String action = bundle != null ? bundle.getString(ACTION_ALARM) : null;
        if(ACTION_ALARM.equals(action)){
            Log.i("Alarm Receiver", "Relevant debug alarm found");
            EventsManager eventsManager = EventsManager.getInstance(context.getApplicationContext());
            if(eventsManager != null){
                eventsManager.checkForUnhandledCrashes();
                eventsManager.manageEventDataUpload(EventConstants.EventType.CRASH,false);
                eventsManager.manageEventDataUpload(EventConstants.EventType.DEBUG,false);
            }
        }
        else
            Log.i("Alarm Receiver", "Else loop");
    }
}
