/*
 * Wraps the configured script in a minimal HTML page and loads it into the tracker's WebView as
 * UTF-8 text/html, with a localhost base URL and no history URL.
 */
package com.comscore.android.webview;

class HtmlLoadRunnable
    implements Runnable
{
    final AbstractVideoTracker host;

    public void run()
    {
        String jstring = (new StringBuilder()).append("<!DOCTYPE html><html><head></head><body><script type=\"text/javascript\">").append(host.core.getConfig().getScript()).append("</script></script></body></html>").toString();
        AbstractVideoTracker.getWebView(host).loadDataWithBaseURL("http://localhost/", jstring, "text/html", "UTF-8", null);
    }

    public HtmlLoadRunnable(AbstractVideoTracker tracker)
    {
        host = tracker;
    }
}
