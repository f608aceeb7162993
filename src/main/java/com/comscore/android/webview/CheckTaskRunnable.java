/*
 * Asks the Runner host's dispatcher whether any trackers are active and only then runs the
 * sender's process step; any exception is dropped.
 */
package com.comscore.android.webview;

class CheckTaskRunnable
    implements Runnable
{
    final Runner host;

    public void run()
    {
        try
        {
            if(Runner.getHost(host).getDispatcher().hasActiveTrackers())
                Runner.getHost(host).getSender().process();
        }
        catch (Exception exception) { }
    }

    public CheckTaskRunnable(Runner runner)
    {
        host = runner;
    }
}
