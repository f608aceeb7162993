package com.garlevel.adssdk;

import android.app.Activity;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

/** Runnable posted to the game handler; classId selects the job and the type of owner. */
public final class AppOnAdsRunnable implements Runnable {

	public final Object owner;
	public final int classId;

	public AppOnAdsRunnable(Object owner, int classId) {
		this.owner = owner;
		this.classId = classId;
	}

	@Override
	public final void run() {
		switch (classId) {
		case 2:
			// Retry after an interstitial load failure; owner is the interstitial's AppOnAds2.
			((AppOnAds) ((AppOnAds2) owner).owner).maxInterstitialAd.loadAd();
			break;
		case 4: {
			// Show the rewarded video held by EncruptedCurrency over the activity stored in data.
			EncruptedCurrency currency = (EncruptedCurrency) owner;
			MaxRewardedAd rewardedAd = (MaxRewardedAd) currency.dataBytes;
			if (rewardedAd != null && rewardedAd.isReady()) {
				rewardedAd.showAd((Activity) currency.data);
			}
		}
			break;
		case 5:
			Toast.makeText(CricketGameActivity.instance, (String) owner, Toast.LENGTH_SHORT).show();
			break;
		default:
			// 13: the rate-us dialog of the AppOnAds2 that holds it.
			((AppOnAds2) owner).showrateUsDialog().show();
			break;
		}
	}
}
