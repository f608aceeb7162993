// Stand-in for com.facebook.FacebookSdk (Facebook SDK, AARs that a Maven class path can't load): initializes
// at once; logging behaviours are accepted and do nothing else.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

	private static volatile boolean initialized;

	private FacebookSdk() {
	}

	public static synchronized void sdkInitialize(Context applicationContext) {
		initialized = true;
	}

	public static boolean isInitialized() {
		return initialized;
	}

	public static void addLoggingBehavior(LoggingBehavior behavior) {
	}
}
