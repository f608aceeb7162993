// Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served on Maven Central): every
// request loads one native ad at once; the ad and onAdLoaded are posted to the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

	private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
	private final AdListener adListener;

	AdLoader(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
		this.nativeAdListener = nativeAdListener;
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (nativeAdListener != null) {
				nativeAdListener.onNativeAdLoaded(new LoadedAd());
			}
			if (adListener != null) {
				adListener.onAdLoaded();
			}
		});
	}

	private static final class LoadedAd extends NativeAd {
		private final MediaContent content = new MediaContent() {
		};

		@Override
		public MediaContent getMediaContent() {
			return content;
		}

		@Override
		public void destroy() {
		}
	}

	public static class Builder {
		private NativeAd.OnNativeAdLoadedListener nativeAdListener;
		private AdListener adListener;

		/**
		 * The context and ad unit id are ignored, so any id loads the same blank ad.
		 */
		public Builder(Context context, String adUnitId) {
		}

		public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
			this.nativeAdListener = listener;
			return this;
		}

		/**
		 * The options are dropped, so video and other settings have no effect here, unlike in the
		 * SDK.
		 */
		public Builder withNativeAdOptions(NativeAdOptions options) {
			return this;
		}

		public Builder withAdListener(AdListener listener) {
			this.adListener = listener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(nativeAdListener, adListener);
		}
	}
}
