/*
 * Runs one step of the interstitial flow, chosen by classId: 0 rebuilds the ad waterfall, 1 and 2
 * re-post a classId 3 instance onto CricketGameActivity.handler, and any other value shows the ad.
 * The show step prefers a ready MAX interstitial. It falls back to a house-ad dialog only when the
 * com.garlevel.carrom package is absent.
 */
package com.garlevel.adssdk;

import android.content.pm.PackageManager;
import android.view.WindowManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlevel.adssdk.adsai.AdsAI;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

import java.util.Vector;

/** Runnable for the interstitial ad flow, selected by classId. */
public final class AppOnAds3 implements Runnable {
	public final AppOnAds appOnAds;
	public final int classId;

	public AppOnAds3(AppOnAds ads, int i) {
		classId = i;
		appOnAds = ads;
	}

	@Override
	public final void run() {
		switch (classId) {
			case 0: rebuildWaterfall(); break;
			case 1: postShowAdForLoad(); break;
			case 2: postShowAdForGameplayBreak(); break;
			default: showInterstitialOrHouseAd(); break;
		}
	}

	/**
	 * Clears the failed list and the waterfall. With an empty currentSequence it refills the
	 * waterfall with one "ad" entry per registered network and stops; otherwise it moves the head
	 * of the sequence into the waterfall. For example, sequence [a, b] leaves waterfall [a] and
	 * sequence [b].
	 */
	private void rebuildWaterfall() {
		AdsAI adsAI = appOnAds.adsAI;
		Vector waterFall = AdsAI.waterFall;
		adsAI.faildWaterfallADs.removeAllElements();
		waterFall.removeAllElements();
		AppOnAds2 waterfallGenerator = adsAI.waterfallGenerator;
		waterfallGenerator.getClass();
		Vector currentSequence = adsAI.currentSequence;
		// waterFall was just cleared, so only currentSequence decides this branch.
		if (waterFall.size() == 0 && currentSequence.size() == 0) {
			for (Object network : AdsAI.allAdNetowrks) {
				((AdsAI.AdNetwork) network).getClass();
				waterFall.add("ad");
			}
		}
		if (currentSequence.size() == 0) {
			return;
		}
		waterFall.add((String) currentSequence.get(0));
		currentSequence.remove(0);

		String adNetwork = (String) waterFall.get(0);
		Vector generatorNetworks = (Vector) waterfallGenerator.owner;
		// With no generator network the rebuilt waterfall is the sequence's entry.
		if (generatorNetworks.size() <= 0) {
			return;
		}
		generatorNetworks.get(0).getClass();
		throw new ClassCastException();
	}

	private void postShowAdForLoad()
	{
		try {
			CricketGameActivity.handler.post(new AppOnAds3(appOnAds, 3));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void postShowAdForGameplayBreak()
	{
		try {
			CricketGameActivity.handler.post(new AppOnAds3(appOnAds, 3));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showInterstitialOrHouseAd()
	{
		MaxInterstitialAd maxInterstitialAd = appOnAds.maxInterstitialAd;
		if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
			appOnAds.maxInterstitialAd.showAd(AppOnAdActivity.adsActivity);
		} else {
			/* Check if other app is installed or not */
			Analytics.getInstance();

			PackageManager manager = AppOnAdActivity.adsActivity.getPackageManager();
			try {
				// getPackageInfo throws NameNotFoundException when the package is absent, so if
				// the package is installed nothing is shown.
				manager.getPackageInfo("com.garlevel.carrom", PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {

				CricketGameActivity activity = CricketGameActivity.instance;
				// Showing a dialog on a finishing or destroyed activity would fail, so those cases
				// return.
				if (activity == null
						|| activity.isFinishing()
						|| activity.isDestroyed()) {
					return;
				}

				// No second house-ad dialog opens while one is still showing.
				if (appOnAds.dialogShow != null && appOnAds.dialogShow.isShowing()) {
					return;
				}

				try {
					appOnAds.dialogShow = new CustomHouseAdDialogs(activity);
					appOnAds.dialogShow.show();

				} catch (WindowManager.BadTokenException e1) {
					e1.printStackTrace();
				}
			}
		}

	}

}
