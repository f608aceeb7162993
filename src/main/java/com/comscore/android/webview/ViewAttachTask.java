/*
 * Runnable that passes its captured Vce and view to Vce.stopTrackingView, discarding any exception
 * it throws.
 */
package com.comscore.android.webview;

import android.view.View;

class ViewAttachTask implements Runnable {

	final Vce vce;

	final View view;

	public ViewAttachTask(Vce vce, View view) {

		this.vce = vce;
		this.view = view;
	}

	@Override
	public void run() {

		try {

			Vce.stopTrackingView(vce, view);
		} catch (Exception e) {
			// Do Nothing
		}
	}

}
