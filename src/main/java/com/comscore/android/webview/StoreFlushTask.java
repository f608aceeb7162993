/*
 * Runnable scheduled by PreferenceStore.commit that writes the store to SharedPreferences,
 * discarding any exception.
 */
package com.comscore.android.webview;

class StoreFlushTask implements Runnable {

	final PreferenceStore store;

	public StoreFlushTask(PreferenceStore store) {

		this.store = store;
	}

	@Override
	public void run() {

		try {

			PreferenceStore.flushFromTask(store);
		} catch (Exception e) {

		}
	}

}
