/*
 * Calls AbstractVideoTracker.prepareVideo for its tracker when run; exceptions are not caught
 * here.
 */
package com.comscore.android.webview;

class VideoPrepareRunnable
    implements Runnable
{
    final AbstractVideoTracker host;

    public VideoPrepareRunnable(AbstractVideoTracker tracker)
    {
        host = tracker;
    }

    public void run()
    {
        AbstractVideoTracker.prepareVideo(host);
    }
}
