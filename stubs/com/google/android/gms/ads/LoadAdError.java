// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads, not served on Maven Central): type and
// accessors only; the stand-in ads always load.
package com.google.android.gms.ads;

public final class LoadAdError {

	private final int code;
	private final String message;
	private final String domain;

	LoadAdError(int code, String message, String domain) {
		this.code = code;
		this.message = message;
		this.domain = domain;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getDomain() {
		return domain;
	}
}
