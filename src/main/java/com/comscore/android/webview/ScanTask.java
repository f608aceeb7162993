/*
 * Runnable that triggers a ScrollTracker scan through flushFromTask, discarding any exception.
 */
package com.comscore.android.webview;

class ScanTask implements Runnable {

	final ScrollTracker tracker;

	public ScanTask(ScrollTracker tracker) {

		this.tracker = tracker;
	}

	@Override
	public void run() {

		try {

			ScrollTracker.flushFromTask(tracker);
		} catch (Exception e) {

		}
	}

}
