// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Play Services, not served on Maven Central):
// the Play Games connection; connected only once a sign-in has been completed.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

	public abstract boolean isConnected();
}
