/*
 * Runnable that defers one Vce.trackWebViewNamesStatic call with the captured instance, name array
 * and flag, discarding any exception so only this run ends.
 */
package com.comscore.android.webview;

class ArrayFlagTask implements Runnable {

	final Vce vce;

	final boolean flag;

	final String[] list;

	public ArrayFlagTask(Vce vce, String[] list, boolean flag) {

		this.vce = vce;
		this.list = list;
		this.flag = flag;
	}

	@Override
	public void run() {

		try {

			Vce.trackWebViewNamesStatic(vce, list, flag);
		} catch (Exception e) {

		}
	}

}
