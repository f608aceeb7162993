/*
 * Does no work of its own: posts a DelayedTaskCallback through the core runner's postToMain so
 * onDelayedTask runs there, and swallows posting failures.
 */
package com.comscore.android.webview;

class DelayedTaskRunnable
    implements Runnable
{
    final AbstractVideoTracker host;

    public void run()
    {
        try
        {
            host.core.getRunner().postToMain(new DelayedTaskCallback(this));
        }
        catch (Exception exception) { }
    }

    public DelayedTaskRunnable(AbstractVideoTracker tracker)
    {
        host = tracker;
    }
}
