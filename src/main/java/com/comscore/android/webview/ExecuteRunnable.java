/*
 * Runs scanViews on the Runner host and drops any exception, so a failed scan ends only this run.
 */
package com.comscore.android.webview;

class ExecuteRunnable
    implements Runnable
{
    final Runner host;

    public void run()
    {
        try
        {
            Runner.getHost(host).scanViews();
        }
        catch (Exception exception) { }
    }

    public ExecuteRunnable(Runner runner)
    {
        host = runner;
    }
}
