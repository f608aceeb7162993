/*
 * Acts as a process-wide crash hook. On an uncaught exception it saves a fatal flag and the
 * exception text to private preferences and logs a fatal crash event through EventsManager. It
 * then passes the exception on to the handler that was the default when the single instance was
 * built.
 */
package com.zalteza.zapr.basesdk.event.eventutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalteza.zapr.basesdk.event.EventsManager;
import com.zalteza.zapr.basesdk.event.datamodels.Event;

public class EventsUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = EventsUncaughtExceptionHandler.class.getSimpleName();
    private static final Object mutex = new Object();

    private static volatile EventsUncaughtExceptionHandler eventsUncaughtExceptionHandler;

    private Thread.UncaughtExceptionHandler androidDefaultUEH;

    private transient
    Context appContext;

    private EventsUncaughtExceptionHandler(Context applicationContext) {
        // This is captured at construction, before this object can be installed, so the handler
        // called at the end is the earlier default and never this instance.
        androidDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        this.appContext = applicationContext;
    }

    public static EventsUncaughtExceptionHandler getInstance(Context appContext) {
        if (appContext == null) {
            return null;
        }

        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to other threads. Later calls get the first instance whatever context they pass.
        if (eventsUncaughtExceptionHandler == null) {
            synchronized (mutex) {
                if (eventsUncaughtExceptionHandler == null && appContext != null) {
                    // Only the application context is kept, so a short-lived context passed in is
                    // not held.
                    eventsUncaughtExceptionHandler = new EventsUncaughtExceptionHandler(appContext.getApplicationContext());
                }
            }
        }
        return eventsUncaughtExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            SharedPreferences sharedPref = appContext.getSharedPreferences("ZAPR_DEBUG_SHARED_PREF", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("isFatal", true);
            editor.putString("", ex.toString());
            // commit writes synchronously, so the values reach storage before the process goes
            // down.
            editor.commit();


            EventsManager eventsManager = EventsManager.getInstance(appContext);
            Event.EventBuilder eventBuilder = new Event.EventBuilder();
            eventBuilder.setSeverity("fatal");
            eventsManager.logCrash(new Exception(ex), eventBuilder);

        } catch (Exception e) {
        } catch (Error e) {
        } finally {
            // This runs after any Exception or Error above has been swallowed, so the earlier
            // handler still receives the crash.
            androidDefaultUEH.uncaughtException(thread, ex);
        }
    }
}
