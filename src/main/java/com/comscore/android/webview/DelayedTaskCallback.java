/*
 * Posted by DelayedTaskRunnable; runs AbstractVideoTracker.onDelayedTask with the tracker that
 * runnable holds.
 */
package com.comscore.android.webview;

class DelayedTaskCallback
    implements Runnable
{
    final DelayedTaskRunnable task;

    public void run()
    {
        AbstractVideoTracker.onDelayedTask(task.host);
    }

    public DelayedTaskCallback(DelayedTaskRunnable delayedtaskrunnable)
    {
        task = delayedtaskrunnable;
    }
}
