/*
 * Runnable deferring one Vce.trackNativeClickStatic call with the captured instance, view, name,
 * value and params map. The map is held by reference, so changes made to it before the task runs
 * are seen.
 */
package com.comscore.android.webview;

import android.view.View;

import java.util.HashMap;

class ViewEventTask implements Runnable {

	final Vce vce;

	final View view;

	final String name;
	final String value;

	final HashMap params;

	public ViewEventTask(Vce vce, View view, String name, String value, HashMap params) {

		this.vce = vce;
		this.view = view;
		this.name = name;
		this.value = value;
		this.params = params;
	}

	@Override
	public void run() {

		try {

			Vce.trackNativeClickStatic(vce, view, name, value, params);

		} catch (Exception e) {
			// Do Nothing
		}
	}

}
