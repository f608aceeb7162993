// Stand-in for com.applovin.mediation.ads.MaxRewardedAd (AppLovin MAX, an AAR not on Maven Central): one ad per
// ad unit; loads at once and, when shown, is watched to the end so the user is rewarded (see FullscreenAd).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {

	private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

	private MaxRewardedAd(String adUnitId) {
		super(adUnitId, MaxAdFormat.REWARDED);
	}

	public static synchronized MaxRewardedAd getInstance(String adUnitId) {
		MaxRewardedAd ad = INSTANCES.get(adUnitId);
		if (ad == null) {
			ad = new MaxRewardedAd(adUnitId);
			INSTANCES.put(adUnitId, ad);
		}
		return ad;
	}

	public void setListener(MaxRewardedAdListener listener) {
		listen(listener);
	}
}
