// Stand-in for com.applovin.mediation.ads.MaxInterstitialAd (AppLovin MAX, an AAR not on Maven Central): loads
// at once, shows and closes (see FullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends FullscreenAd {

	public MaxInterstitialAd(String adUnitId, Activity activity) {
		super(adUnitId, MaxAdFormat.INTERSTITIAL);
	}

	public void setListener(MaxAdListener listener) {
		listen(listener);
	}
}
