/*
 * Gates and dispatches full-screen interstitial requests and reports ad revenue. The constructor
 * publishes itself in the static instance field and builds the AdsAI with empty vectors, one
 * registered network and a waterfall generator. loadAd and loadGameplayBreakAd each refuse premium
 * players, FTUE states below 18 and requests inside their time gap, then post an AppOnAds3 onto
 * the ads handler, which re-posts the show step onto the game handler. onAdRevenuePaid, as the MAX
 * revenue listener, forwards each positive payment to Singular and Firebase.
 */
package com.garlevel.adssdk;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlevel.adssdk.adsai.AdsAI;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

public final class AppOnAds implements MaxAdRevenueListener {

	/** Minimum gap of 1 minute between two gameplay-break interstitials. */
	public static final long GAMEPLAY_BREAK_AD_INTERVAL = 60000;
	/**
	 * Every constructor call overwrites this, so it refers to the most recently built object.
	 */
	public static AppOnAds instance;
	public AppOnAdActivity context;

	public final AdsAI adsAI;
	/**
	 * location records which caller asked for the ad: loadGameplayBreakAd sets 1, and loadAd
	 * stores its argument.
	 */
	public int retryAttempt, location;
	public final ArrayList dismissWaitList = new ArrayList();
	public static int dialogStatus;
	public long lastAdShownTime = 0;
	public CustomHouseAdDialogs dialogShow;
	public MaxInterstitialAd maxInterstitialAd;
	public boolean houseAdInit = false;
	public static boolean showReminders = true;

	public AppOnAds() {
		instance = this;

		AdsAI ai = new AdsAI();
		ai.faildWaterfallADs = new Vector();
		ai.currentSequence = new Vector();
		AdsAI.AdNetwork network = new AdsAI.AdNetwork();
		network.adNetwork = new Analytics(5);
		AdsAI.allAdNetowrks.add(network);
		AdsAI.findAd(AdsAI.defaultAdNetowrkName);
		// The generator's owner must be a Vector, because AppOnAds3 casts it to Vector when
		// rebuilding the waterfall.
		AppOnAds2 waterfallGenerator = new AppOnAds2(3);
		waterfallGenerator.owner = new Vector();

		try {
			String country = Locale.getDefault().getCountry();
			if (country != null) {
				country.trim().length();
			}
		} catch (Exception e) {
		}
		ai.waterfallGenerator = waterfallGenerator;
		adsAI = ai;
	}
	public static int AD_SHOW =0;
	public static boolean SHOW_REMOVE_AD_CLOSE_ADS=false;

	/**
	 * This is static, so the 60 s gap is shared by all instances. It is stamped before posting, so
	 * a request that shows nothing still blocks the next one. For example, a break ad at t=30000
	 * ms blocks further break ads until t=90000 ms.
	 */
	public static long lastGameplayBreakAdTime = 0;

	/**
	 * Interstitial for breaks in gameplay, skipped in multiplayer, premium and
	 * early FTUE, and throttled by {@link #GAMEPLAY_BREAK_AD_INTERVAL}.
	 */
	public final void loadGameplayBreakAd() {
		try {
			if (MultiplayerHandler.getInstance().multiplayer_mode)
				return;
			if (CricketGameActivity.premiumVesion)
				return;
			if (FtueManager.getInstance().currentFtueState < 18)
				return;
			if (System.currentTimeMillis() - lastGameplayBreakAdTime < GAMEPLAY_BREAK_AD_INTERVAL)
				return;
			lastGameplayBreakAdTime = System.currentTimeMillis();
			location = 1;
			// AppOnAds3 case 2 only re-posts case 3 onto CricketGameActivity.handler, where the
			// interstitial or house ad is shown.
			AppOnAdActivity.adsActivity.adsHandler.post(new AppOnAds3(this, 2));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadAd(int location) {

		try {
			if (CricketGameActivity.premiumVesion) {
				return;
			}

			if (FtueManager.getInstance().currentFtueState < 18) {
				return;
			}
			if (System.currentTimeMillis() - lastAdShownTime < AdsConstants.FULLSCREEN_AD_TIME_DELAY) {
				return;
			}

			this.location = location;
			AppOnAdActivity.adsActivity.adsHandler.post(new AppOnAds3(this, 1));
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
	public final void onAdRevenuePaid(MaxAd ad) {
		if (ad == null) return;
		double revenue = ad.getRevenue();
		String adSource = ad.getNetworkName();
		String placementId = ad.getAdUnitId();
		MaxAdFormat format = ad.getFormat();
		// Zero or negative revenue reports nothing to either service, even though the fields are
		// already read.
		if (revenue <= 0) return;

		Singular.adRevenue(new SingularAdData("APPLOVIN", "USD", revenue));

		try {
			Bundle params = new Bundle();
			params.putString("ad_platform", "applovin_max");
			params.putString("ad_source", adSource);
			params.putString("ad_unit_name", placementId);
			// A null format is logged under the label INTERSTITIAL.
			params.putString("ad_format", format != null ? format.getLabel() : "INTERSTITIAL");
			params.putString("currency", "USD");
			params.putDouble("value", revenue);
			AppOnAdActivity activity = CricketGameActivity.instance;
			if (activity != null) activity.mFirebaseAnalytics.logEvent("ad_impression", params);
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
