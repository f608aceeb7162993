// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads, not served on Maven Central):
// a plain FrameLayout, inflatable from XML, that shows a native ad in its MediaView.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

	private MediaView mediaView;
	private NativeAd nativeAd;

	public NativeAdView(Context context) {
		super(context);
	}

	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MediaView getMediaView() {
		return mediaView;
	}

	public void setMediaView(MediaView mediaView) {
		this.mediaView = mediaView;
	}

	public void setNativeAd(NativeAd nativeAd) {
		this.nativeAd = nativeAd;
		if (mediaView != null && nativeAd != null) {
			mediaView.setMediaContent(nativeAd.getMediaContent());
		}
	}
}
