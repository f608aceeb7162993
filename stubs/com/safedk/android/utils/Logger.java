// Stand-in for com.safedk.android.utils.Logger (SafeDK build-time instrumentation, not on Maven Central): the log
// line each SafeDK wrapper writes before it hands on to the Android call it wraps; written to the debug log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

	private Logger() {
	}

	public static void d(String message) {
		Log.d("SafeDK", message);
	}
}
