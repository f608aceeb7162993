// Stand-in for com.applovin.mediation.MaxRewardedAdListener (AppLovin MAX, an AAR not on Maven Central).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {

	void onUserRewarded(MaxAd ad, MaxReward reward);
}
