package com.garlevel.adssdk.videoads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

/**
 * Listener of the rewarded video held by EncruptedCurrency: init marks a loaded video (read by
 * isRewardedVideoAdAvailable), a reward goes to the activity stored in data, and a hidden or
 * failed video is reloaded.
 */
public final class RewardedAdListener implements MaxRewardedAdListener {

	private final EncruptedCurrency owner;

	public RewardedAdListener(EncruptedCurrency owner) {
		this.owner = owner;
	}

	@Override
	public void onUserRewarded(MaxAd ad, MaxReward reward) {
		((AppOnAdActivity) owner.data).rewardCoins();
	}

	@Override
	public void onAdLoaded(MaxAd ad) {
		owner.init = true;
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {
		owner.init = false;
	}

	@Override
	public void onAdHidden(MaxAd ad) {
		owner.init = false;
		owner.createAndLoadRewared_1();
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error) {
		owner.init = false;
		// retry loading after 20 seconds, as RewardedVideoAd does
		CricketGameActivity.handler.postDelayed(owner::createAndLoadRewared_1, 20000);
	}

	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error) {
		owner.init = false;
		owner.createAndLoadRewared_1();
	}

	@Override
	public void onAdClicked(MaxAd ad) {
	}
}
