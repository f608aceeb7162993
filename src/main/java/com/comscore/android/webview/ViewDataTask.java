/*
 * Runnable deferring one Vce.trackViewEventStatic call with the captured instance, view and data
 * string; any exception is discarded.
 */
package com.comscore.android.webview;

import android.view.View;

class ViewDataTask implements Runnable {

	final Vce vce;

	final View view;

	final String data;

	public ViewDataTask(Vce vce, View view, String data) {

		this.vce = vce;
		this.view = view;
		this.data = data;
	}

	@Override
	public void run() {

		try {

			Vce.trackViewEventStatic(vce, view, data);
		} catch (Exception e) {
			// Do Nothing
		}
	}

}
