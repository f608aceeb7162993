// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served on Maven Central).
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
