// Part of the AppLovin MAX stand-in (com.applovin.mediation.ads): the load/show cycle that MaxInterstitialAd and
// MaxRewardedAd share. An ad loads at once; showing it reports displayed, revenue paid, (rewarded) user rewarded
// and hidden, as an ad watched to the end does. Every callback is posted to the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

abstract class FullscreenAd {

	private static final double REVENUE_USD = 0.001;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final String adUnitId;
	private final MaxAdFormat format;
	private MaxAdListener listener;
	private MaxAdRevenueListener revenueListener;
	private boolean loaded;

	FullscreenAd(String adUnitId, MaxAdFormat format) {
		this.adUnitId = adUnitId;
		this.format = format;
	}

	void listen(MaxAdListener listener) {
		this.listener = listener;
	}

	public void setRevenueListener(MaxAdRevenueListener revenueListener) {
		this.revenueListener = revenueListener;
	}

	public boolean isReady() {
		return loaded;
	}

	public void loadAd() {
		final MaxAd ad = ad();
		main.post(() -> {
			loaded = true;
			if (listener != null) listener.onAdLoaded(ad);
		});
	}

	/**
	 * The activity is ignored and nothing is drawn, whereas the real SDK opens a full-screen ad in
	 * it.
	 */
	public void showAd(Activity activity) {
		if (!loaded) {
			return;
		}
		loaded = false;
		System.out.println("[stand-in] MAX " + format.getLabel() + " ad " + adUnitId + " shown to the end and closed");
		final MaxAd ad = ad();
		main.post(() -> {
			if (listener != null) listener.onAdDisplayed(ad);
			if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
			if (listener instanceof MaxRewardedAdListener) {
				((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {
				});
			}
			if (listener != null) listener.onAdHidden(ad);
		});
	}

	/**
	 * Every ad here reports AppLovin as its network, "estimated" precision and 0.001 USD revenue,
	 * whereas the real SDK reports the serving network's own values.
	 */
	private MaxAd ad() {
		return new MaxAd() {
			@Override
			public MaxAdFormat getFormat() {
				return format;
			}

			@Override
			public String getAdUnitId() {
				return adUnitId;
			}

			@Override
			public String getNetworkName() {
				return "AppLovin";
			}

			@Override
			public String getNetworkPlacement() {
				return adUnitId;
			}

			@Override
			public String getPlacement() {
				return null;
			}

			@Override
			public double getRevenue() {
				return REVENUE_USD;
			}

			@Override
			public String getRevenuePrecision() {
				return "estimated";
			}
		};
	}
}
