/*
 * Runnable deferring one Vce.trackViewArrayStatic call with the captured instance, view array and
 * flag; any exception is discarded, so only this run ends.
 */
package com.comscore.android.webview;

import android.view.View;

class ViewArrayFlagTask implements Runnable {

	final Vce vce;

	final View[] views;

	final boolean flag;

	public ViewArrayFlagTask(Vce vce, View[] views, boolean flag) {

		this.vce = vce;
		this.views = views;
		this.flag = flag;
	}

	@Override
	public void run() {

		try {

			Vce.trackViewArrayStatic(vce, views, flag);
		} catch (Exception e) {

			// Do Nothing
		}
	}

}
