/*
 * Runnable deferring one Vce.trackViewStateStatic call with the captured instance, view and flag;
 * any exception is discarded.
 */
package com.comscore.android.webview;

import android.view.View;

class ViewFlagTask implements Runnable {

	final Vce vce;

	final View view;

	final boolean flag;

	public ViewFlagTask(Vce vce, View view, boolean flag) {

		this.vce = vce;
		this.view = view;
		this.flag = flag;
	}

	@Override
	public void run() {

		try {

			Vce.trackViewStateStatic(vce, view, flag);
		} catch (Exception e) {

			// Do Nothing
		}
	}

}
