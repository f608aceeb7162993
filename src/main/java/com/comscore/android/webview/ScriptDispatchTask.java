/*
 * Injects each collected script into its WebView by loading a "javascript:" URL built from
 * ScriptEntry.js, with the map keyed by WebView. An exception on one view stops the remaining
 * views for that run.
 */
package com.comscore.android.webview;

import android.webkit.WebView;

import java.util.Map;

class ScriptDispatchTask implements Runnable {

	final ScrollTracker tracker;

	final Map scripts;

	public ScriptDispatchTask(ScrollTracker tracker, Map scripts) {

		this.tracker = tracker;
		this.scripts = scripts;
	}

	@Override
	public void run() {

		try {

			for (Object w : scripts.keySet()) {

				final WebView webView = (WebView) w;

				final ScrollTracker.ScriptEntry entry = (ScrollTracker.ScriptEntry) scripts.get(w);

				webView.loadUrl("javascript:".concat(entry.js));
			}
		} catch (Exception e) {

		}
	}

}
