/*
 * Finds the activity that is resumed and has window focus by reading the platform ActivityThread's
 * activity records through reflection, and reads the WebViewClient set on a WebView from private
 * WebView fields. The ActivityThread is fetched lazily: a lookup made while it is missing posts an
 * ActivityThreadLoader to the main thread and returns null, and later lookups use the stored
 * thread. The record map and the field handles are cached after first use.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.Map;

class CurrentActivityFinder
{
    /**
     * Null until ActivityThreadLoader stores it through setActivityThread; findResumedActivity
     * returns null while it is null.
     */
    private Object activityThread;
    private Map activities;
    private Field pausedField;
    private Field activityField;
    /**
     * Once set it is never cleared, so the loader is posted at most once per finder, even if its
     * reflection fails.
     */
    private boolean initStarted;
    private final SdkCore host;

    public CurrentActivityFinder(SdkCore sdkcore)
    {
        initStarted = false;
        host = sdkcore;
    }

    /**
     * Synchronized so that concurrent callers post only one loader.
     */
    private synchronized void scheduleInit()
    {
        if(!initStarted) {
            initStarted = true;
            ActivityThreadLoader activitythreadloader = new ActivityThreadLoader(this);
            host.getRunner().postToMain(activitythreadloader);
        }
    }

    public WebViewClient getWebViewClient(WebView webview)
        throws IllegalAccessException, NoSuchFieldException
    {
        Class class2 = webview.getClass();
        // Walks up from the runtime class to the first class whose simple name is WebView, so
        // subclasses of WebView are handled.
        while(!class2.getSimpleName().equals("WebView")) {
            class2 = class2.getSuperclass();
        }

        // Follows three private fields in turn, provider, then contents-client adapter, then
        // client; a missing field throws NoSuchFieldException to the caller.
        Field providerField = class2.getDeclaredField("mProvider");
        providerField.setAccessible(true);
        Object provider = providerField.get(webview);
        Field adapterField = provider.getClass().getDeclaredField("mContentsClientAdapter");
        adapterField.setAccessible(true);
        Object adapter = adapterField.get(provider);
        Field webViewField = adapter.getClass().getDeclaredField("mWebViewClient");
        webViewField.setAccessible(true);
        WebViewClient current = (WebViewClient) webViewField.get(adapter);

        // A placeholder client class named NullWebViewClient counts as no client, so callers get
        // null in both cases.
        if(current != null && current.getClass().getSimpleName().equals("NullWebViewClient")) {
            return null;
        }
        return current;
    }

    public Activity findResumedActivity()
    {
        if(activityThread == null) {
            scheduleInit();
            return null;
        }
        try {
            if(activities == null) {
                Field field = Class.forName("android.app.ActivityThread").getDeclaredField("mActivities");
                field.setAccessible(true);
                activities = (Map)field.get(activityThread);
            }
            // Returns the first record that is not paused and whose activity has window focus; the
            // map's iteration order decides between several.
            for(Object record : activities.values()) {
                // Field handles are resolved from the first record's class and reused for every
                // later record.
                if(pausedField == null) {
                    Class recordClass = record.getClass();
                    pausedField = recordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    activityField = recordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                }
                if(!pausedField.getBoolean(record)) {
                    Activity activity = (Activity)activityField.get(record);
                    if(activity.hasWindowFocus()) {
                        return activity;
                    }
                }
            }
        }
        catch(Exception exception) { }
        // Reached when no record matched or when any reflection or cast step threw.
        return null;
    }

    /**
     * True only if obj's class has a public method, declared or inherited, with this name and
     * exactly these parameter types; only NoSuchMethodException is caught.
     */
    public static boolean hasMethod(String name, Object obj, Class... parameterTypes)
    {
        boolean flag = false;
        try {
            if(obj.getClass().getMethod(name, parameterTypes) != null)
                flag = true;
        }
        catch(NoSuchMethodException nosuchmethodexception) { }
        return flag;
    }


    /**
     * Static setter called by ActivityThreadLoader; returns the same thread it stored.
     */
    public static Object setActivityThread(CurrentActivityFinder currentactivityfinder, Object thread)
    {
        currentactivityfinder.activityThread = thread;
        return thread;
    }
}
