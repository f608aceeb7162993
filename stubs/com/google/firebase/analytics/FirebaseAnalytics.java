// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, not served on Maven Central): events
// and the user id are accepted and do nothing else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

	private static FirebaseAnalytics instance;

	private FirebaseAnalytics() {
	}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new FirebaseAnalytics();
		}
		return instance;
	}

	public void logEvent(String name, Bundle params) {
	}

	public void setUserId(String id) {
	}
}
