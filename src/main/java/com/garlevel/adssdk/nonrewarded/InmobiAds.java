/*
 * Initializes the InMobi SDK with a GDPR consent object, then builds one interstitial whose
 * callbacks record whether the reward action finished. init must run first, because
 * showRewaredVideo and isRewardedAds skip or return false while reward_interstitialAd is null.
 * Each dismissal clears the flag and starts a new load, so the same ad object serves every
 * showing.
 */
package com.garlevel.adssdk.nonrewarded;

import android.app.Activity;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.google.ads.mediation.inmobi.InMobiConsent;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that wraps one InMobi interstitial used as a rewarded video. The listener set here is
 * told to grant coins when the ad is dismissed after the reward action has completed.
 */
public class InmobiAds {

	public static final InmobiAds INMOBI_ADS_INSTANCE = new InmobiAds();
	RewardedVideoAdListener listener;
	public void setListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Placement id handed to the InMobiInterstitial constructor in init.
	 */
	static final long reward_video = 1540360532074L;
	private InmobiAds() {
	}

	public static InmobiAds getInstance() {
		return INMOBI_ADS_INSTANCE;
	}

	InMobiInterstitial reward_interstitialAd = null;
	/**
	 * Written by onAdRewardActionCompleted and read then reset by onAdDismissed, so the grant
	 * depends on those two callbacks arriving in that order.
	 */
	private boolean rewardEarned = false;


	public void init(Activity activity) {
		JSONObject consentObject = new JSONObject();
		try {
			consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);

			consentObject.put("gdpr", "1");

			InMobiConsent.updateGDPRConsent(consentObject);

			// Reached only if both puts succeed; a JSONException skips SDK init, but the
			// interstitial below is still created and loaded.
			InMobiSdk.init(activity, "YOUR_INMOBI_ACCOUNT_ID", consentObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}




		reward_interstitialAd = new InMobiInterstitial(activity, reward_video, new InMobiInterstitial.InterstitialAdListener2() {
			@Override
			public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {

			}

			@Override
			public void onAdReceived(InMobiInterstitial inMobiInterstitial) {

			}

			@Override
			public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {

			}

			@Override
			public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
				rewardEarned = true;
			}

			@Override
			public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

			}

			@Override
			public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

			}

			@Override
			public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

			}


			@Override
			public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

			}

			@Override
			public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
				// The reward is granted here only if onAdRewardActionCompleted ran before the
				// dismissal.
				RewardedVideoAd.getInstance().callOnSuccessOfVideo(2);
				if (rewardEarned && listener != null) {
					listener.rewardCoins();
				}
				// Cleared before reloading so a reward from this showing cannot carry over to the
				// next dismissal.
				rewardEarned = false;
				// Reloads at once so isRewardedAds can report ready again without another init
				// call.
				reward_interstitialAd.load();
			}

			@Override
			public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

			}
		});
		// First load; isRewardedAds stays false until the SDK reports the ad ready.
		reward_interstitialAd.load();

	}

	public void showRewaredVideo() {

		// Null before init has run, and the show is then skipped without notice.
		if (reward_interstitialAd != null) {
			reward_interstitialAd.show();

		}


	}

	public boolean isRewardedAds() {
		try {
			// Any exception from isReady is swallowed and reported as not ready.
			return reward_interstitialAd != null && reward_interstitialAd.isReady();

		} catch (Exception e) {
		}

		return false;
	}


}
