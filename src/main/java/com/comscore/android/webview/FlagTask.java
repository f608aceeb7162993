/*
 * Runnable deferring one Vce.trackAppStateStatic call with the captured instance and flag; any
 * exception is discarded.
 */
package com.comscore.android.webview;

class FlagTask implements Runnable {

	final Vce vce;

	final boolean flag;

	public FlagTask(Vce vce, boolean flag) {

		this.vce = vce;
		this.flag = flag;
	}

	@Override
	public void run() {

		try {

			Vce.trackAppStateStatic(vce, flag);
		} catch (Exception e) {

		}
	}

}
