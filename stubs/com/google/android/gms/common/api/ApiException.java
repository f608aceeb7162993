// Stand-in for com.google.android.gms.common.api.ApiException (Play Services, not served on Maven Central):
// a failed Google API call with its status code (12501 = sign-in cancelled).
package com.google.android.gms.common.api;

public class ApiException extends Exception {

	private final int statusCode;

	public ApiException(int statusCode) {
		super(statusCode + ": ");
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
