// Stand-in for com.singular.sdk.Singular (Singular attribution SDK, an AAR not on Maven Central): revenue, the
// custom user id and the FCM token are accepted and do nothing else. It needs no init, so it counts as initialized.
package com.singular.sdk;

public final class Singular {

	private Singular() {
	}

	public static boolean isInitialized() {
		return true;
	}

	public static void setCustomUserId(String customId) {
	}

	public static void unsetCustomUserId() {
	}

	public static void setFCMDeviceToken(String token) {
	}

	public static void adRevenue(SingularAdData data) {
	}

	public static boolean revenue(String currency, double amount, Object purchase) {
		return true;
	}
}
