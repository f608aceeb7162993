/*
 * Calls tick on the Runner host's heartbeat and swallows any exception it throws, so one failed
 * tick ends only this run.
 */
package com.comscore.android.webview;

class FlushRunnable
    implements Runnable
{
    final Runner host;

    public void run()
    {
        try
        {
            Runner.getHost(host).getHeartbeat().tick();
        }
        catch (Exception exception) { }
    }

    public FlushRunnable(Runner runner)
    {
        host = runner;
    }
}
