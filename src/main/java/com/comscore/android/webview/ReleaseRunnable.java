/*
 * Calls processQueue on the Runner host's context holder and swallows any exception it throws.
 */
package com.comscore.android.webview;

class ReleaseRunnable
    implements Runnable
{
    final Runner host;

    public void run()
    {
        try
        {
            Runner.getHost(host).getContextHolder().processQueue();
        }
        catch (Exception exception) { }
    }

    public ReleaseRunnable(Runner runner)
    {
        host = runner;
    }
}
