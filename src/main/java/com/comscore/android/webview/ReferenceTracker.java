/*
 * Keeps weak references to activities and views, keyed by the decimal string of their hash code
 * and registered on one ReferenceQueue, plus the current activity, application and context.
 * getActivityRef and getViewRef return the stored reference for a key or create one, tagged with a
 * type code and the key. processQueue drains references the collector has enqueued, removes their
 * entries and tells the dispatcher about each released activity or view.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

class ReferenceTracker
{
    private static final String TAG = "Refs";
    /**
     * Type codes put on each reference; processQueue compares against the same values 1 and 2.
     */
    private static final short TYPE_ACTIVITY = 1;
    private static final short TYPE_VIEW = 2;
    private Application application;
    private Context context;
    private TaggedWeakRef<Activity> currentActivityRef;
    /**
     * Keyed by hash code string, so two live activities with equal hash codes share one entry and
     * the second gets the first's reference.
     */
    private final HashMap<String, TaggedWeakRef<Activity>> activityRefs;
    private final HashMap<String, TaggedWeakRef<View>> viewRefs;
    /**
     * Shared by both maps so one poll loop releases activities and views alike.
     */
    private final ReferenceQueue queue = new ReferenceQueue();
    private final SdkCore host;

    public ReferenceTracker(SdkCore sdkcore)
    {
        host = sdkcore;
        activityRefs = new HashMap();
        viewRefs = new HashMap();
    }

    private void removeActivityRef(String key)
    {
        // The entry is removed before the dispatcher is told, so the map no longer holds it during
        // the callback.
        TaggedWeakRef taggedweakref = (TaggedWeakRef)activityRefs.remove(key);
        host.getDispatcher().onActivityReleased(taggedweakref);
    }

    private void removeViewRef(String key)
    {
        TaggedWeakRef taggedweakref = (TaggedWeakRef)viewRefs.remove(key);
        host.getDispatcher().onViewReleased(taggedweakref);
    }

    public Context getContext()
    {
        return context;
    }

    public Application getApplication()
    {
        return application;
    }

    /**
     * Null when no current activity was set or when that activity has been collected.
     */
    public Activity getCurrentActivity()
    {
        Activity activity;
        if(currentActivityRef != null)
            activity = (Activity)currentActivityRef.get();
        else
            activity = null;
        return activity;
    }

    public TaggedWeakRef<Activity> getActivityRef(Activity activity)
    {
        TaggedWeakRef taggedweakref = null;
        if(activity != null) {
            // An activity whose hashCode is 42 is stored under "42".
            String key = String.valueOf(activity.hashCode());
            taggedweakref = (TaggedWeakRef)activityRefs.get(key);
            if(taggedweakref == null) {
                taggedweakref = new TaggedWeakRef(activity, queue);
                // The code and key let processQueue find the entry again after the referent is
                // gone, when get() returns null.
                taggedweakref.setCodeAndDetail((short)1, key);
                taggedweakref.setTag(activity.getLocalClassName());
                activityRefs.put(key, taggedweakref);
            }
        }
        return taggedweakref;
    }

    public TaggedWeakRef<View> getViewRef(View view)
    {
        TaggedWeakRef taggedweakref = null;
        if(view != null) {
            String key = String.valueOf(view.hashCode());
            taggedweakref = (TaggedWeakRef)viewRefs.get(key);
            if(taggedweakref == null) {
                taggedweakref = new TaggedWeakRef(view, queue);
                taggedweakref.setCodeAndDetail((short)2, key);
                // The tag is the view's canonical class name, which is null for anonymous or local
                // classes.
                taggedweakref.setTag(view.getClass().getCanonicalName());
                viewRefs.put(key, taggedweakref);
            }
        }
        return taggedweakref;
    }

    public void processQueue()
    {
        // Drops the entries whose referents have been collected
        while(true) {
            // poll does not block, so the loop ends as soon as no collected reference is waiting.
            Reference reference = queue.poll();
            if(reference == null)
                return;
            TaggedWeakRef taggedweakref = (TaggedWeakRef)reference;
            // The codes are checked separately; a reference with any other code is taken off the
            // queue without touching the maps.
            if(1 == taggedweakref.getCode())
                removeActivityRef(taggedweakref.getDetail());
            if(2 == taggedweakref.getCode())
                removeViewRef(taggedweakref.getDetail());
        }
    }

    public void setApplication(Application application1)
    {
        application = application1;
    }

    public void setContext(Context context1)
    {
        context = context1;
    }

    public void setCurrentActivity(Activity activity)
    {
        // A null activity makes the current reference null, so getCurrentActivity then returns
        // null.
        currentActivityRef = getActivityRef(activity);
    }
}
