/*
 * Binds a TrackerHelper and a message at construction and passes both to
 * TrackerHelper.handleMessage when run.
 */
package com.comscore.android.webview;

class StringTaskRunnable
    implements Runnable
{
    final String message;
    final TrackerHelper owner;

    public void run()
    {
        TrackerHelper.handleMessage(owner, message);
    }

    public StringTaskRunnable(TrackerHelper trackerhelper, String text)
    {
        owner = trackerhelper;
        message = text;
    }
}
