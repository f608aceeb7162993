// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads, not served on Maven Central): a
// loaded native ad, made by AdLoader.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {

	public interface OnNativeAdLoadedListener {
		void onNativeAdLoaded(NativeAd nativeAd);
	}

	public abstract MediaContent getMediaContent();

	public abstract void destroy();
}
