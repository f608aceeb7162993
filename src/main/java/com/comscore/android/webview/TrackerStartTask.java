/*
 * Runnable that calls setUp and then start on one BaseTracker; if setUp throws, start is skipped
 * and the exception discarded.
 */
package com.comscore.android.webview;

class TrackerStartTask implements Runnable {

	final BaseTracker trackedView;

	public TrackerStartTask(BaseTracker trackedView) {

		this.trackedView = trackedView;
	}

	@Override
	public void run() {

		try {

			trackedView.setUp();
			trackedView.start();
		} catch (Exception e) {

		}
	}

}
