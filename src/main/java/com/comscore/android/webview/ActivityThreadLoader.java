/*
 * Looks up the platform's ActivityThread object by reflection and stores it on the given
 * CurrentActivityFinder, which cannot search activities until this has run. Any reflection failure
 * is swallowed and leaves the finder's thread null.
 */
package com.comscore.android.webview;

import java.lang.reflect.Method;

class ActivityThreadLoader
    implements Runnable
{
    final CurrentActivityFinder finder;

    public void run()
    {
        try
        {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentActivityThread", new Class[0]);
            // currentActivityThread is static, so invoke takes null as the receiver.
            Object thread = method.invoke(null, new Object[0]);
            CurrentActivityFinder.setActivityThread(finder, thread);
        }
        catch (Exception exception) { }
    }

    public ActivityThreadLoader(CurrentActivityFinder currentactivityfinder)
    {
        finder = currentactivityfinder;
    }
}
