/*
 * Manages one AppLovin MAX rewarded ad through a lazily created, process-wide instance: init
 * stores the activity and starts the first load, and each hide or load failure starts another
 * load. A flag set by the load callback and cleared on display, hide or failure drives
 * isRewardedVideoAdAvailable, while isRewardVideoAviable asks the SDK directly. Rewards go to the
 * RewardedVideoAdListener given to setListener, and this object, as the revenue listener, reports
 * paid revenue to Singular. showRewardedAd hops to the UI thread and shows the ad on the ads
 * activity.
 */
package com.garlevel.adssdk.videoads;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

public class RewardedVideoAd implements MaxAdRevenueListener {
    Activity activity;
    /**
     * Created by getInstance on first use, without locking.
     */
    public static RewardedVideoAd videoAd = null;
    RewardedVideoAdListener listener;
    /**
     * Wall-clock milliseconds of the most recent ad close, set in onAdHidden.
     */
    long time = 0;

    private RewardedVideoAd() {
    }

    public void setListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public static RewardedVideoAd getInstance() {
        if (videoAd == null) {
            videoAd = new RewardedVideoAd();
        }
        return videoAd;
    }

    // reward id
    static String admob_standalon_id = "ADMOB_REWARDED_STANDALONE_AD_UNIT_ID";
    static String mediation_rewared_admob_id_1 = "ADMOB_REWARDED_MEDIATION_AD_UNIT_ID_1";
    static String mediation_rewared_admob_id_2 = "ADMOB_REWARDED_MEDIATION_AD_UNIT_ID_2";
    static String mediation_rewared_admob_id_3 = "ADMOB_REWARDED_MEDIATION_AD_UNIT_ID_3";

    public void init(Activity activity) {
        this.activity = activity;
        createAndLoadRewared_1();
    }

    /**
     * Only isMediationAdLoad_1 is set by the MAX callbacks; isRewardedVideoAdAvailable decides on
     * it alone and only prints the other three.
     */
    boolean isMediationAdLoad_alone = false;
    boolean isMediationAdLoad_1 = false;
    boolean isMediationAdLoad_2 = false;
    boolean isMediationAdLoad_3 = false;

    public String adUnitID = "APPLOVIN_REWARDED_AD_UNIT_ID";
    public String adUnitID_1 = "APPLOVIN_REWARDED_AD_UNIT_ID";

    private MaxRewardedAd rewardedAd_MAX1;

    /**
     * Gets the MAX rewarded ad for adUnitID, attaches this object as revenue listener and a fresh
     * callback listener, then starts a load. It runs again after each hide and 20 seconds after
     * each load failure, so loading is retried with no attempt limit.
     */
    public void createAndLoadRewared_1() {

        System.out.println("Applovin Reward called... ");

        if (rewardedAd_MAX1 != null)
            rewardedAd_MAX1 = null;

        rewardedAd_MAX1 = MaxRewardedAd.getInstance(adUnitID);
        rewardedAd_MAX1.setRevenueListener(this);

        rewardedAd_MAX1.setListener(new MaxRewardedAdListener() {

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // A reward earned before setListener is called is dropped.
                if (listener != null) {
                    listener.rewardCoins();
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {

                isMediationAdLoad_1 = true;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                System.out.println("Applovin Reward ad displayed...");
                // A shown ad is not counted as available again; the next one comes from the reload
                // started in onAdHidden.
                isMediationAdLoad_1 = false;
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                System.out.println("Applovin Reward ad onAdHidden...");

                isMediationAdLoad_1 = false;
                time = System.currentTimeMillis();
                Analytics.getInstance().exitVideoAdsShown();
                // Loads the next ad as soon as the current one closes, so one can be ready for the
                // next request.
                createAndLoadRewared_1();
            }

            @Override
            public void onAdLoadFailed(String text, MaxError error) {
                isMediationAdLoad_1 = false;
                System.out.println("Applovin Reward failed... ");
                // retry loading after 20 seconds
                CricketGameActivity.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createAndLoadRewared_1();
                    }
                }, 20000);

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // Display failure only clears the flag; no reload is started from this callback.
                isMediationAdLoad_1 = false;
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }
        });

        System.out.println("Applovin Reward loadAd... ");


        rewardedAd_MAX1.loadAd();
    }

    /**
     * Reports one impression's revenue twice, to Singular and then as a Firebase ad_impression
     * event, each in its own try block so an exception in the first still lets the second run.
     * Each block returns when revenue is zero or negative or the precision string is null or
     * empty; that return in the first block leaves the method, so the Firebase block is skipped
     * too.
     */
    private void CallAdShowEvent(MaxAd info) {
        /* For Singular */
        try {
            // Extract revenue and currency information
            double revenue = info.getRevenue();
            String currency = info.getRevenuePrecision();

            // Validate revenue and currency
            if (revenue <= 0 || currency == null || currency.isEmpty()) {
                Log.d("AdManager",
                        "Invalid ad revenue data: revenue = " + revenue + ", currency = " + currency);
                return;
            }

            // Prepare SingularAdData
            SingularAdData singularAdData = new SingularAdData("Admob", // Ad platform
                    currency,   // Currency
                    revenue     // Revenue
            );

            // Report ad revenue to Singular
            Singular.adRevenue(singularAdData);

            // Log SingularAdData for debugging
            Log.i("IronSource", "Ad Revenue reported to Singular: " +
                    "AdPlatform: " + singularAdData.getString("adPlatform") + ", " +
                    "Currency: " + singularAdData.getString("currency") + ", " +
                    "Revenue: " + singularAdData.getString("revenue")
            );
        } catch (Exception e) {
            System.out.println("Singular Exception in Ironsouce impressionData: " + e.getMessage());
        }

        try {
            // Extract revenue and currency information
            double revenue = info.getRevenue();
            String currency = info.getRevenuePrecision();

            // Validate revenue and currency
            if (revenue <= 0 || currency == null || currency.isEmpty()) {
                Log.d("AdManager",
                        "Invalid ad revenue data: revenue = " + revenue + ", currency = " + currency);
                return;
            }

            Bundle params = new Bundle();
            params.putString("ad_platform", "admob");
            params.putString("currency", currency);
            params.putDouble("value", revenue);

            // Log the event to Firebase
            CricketGameActivity.getInstance().getmFirebaseAnalytics().logEvent("ad_impression", params);
        } catch (Exception e) {
            System.out.println("Firebase Exception in Ironsouce impressionData: " + e.getMessage());
        }
    }

    /**
     * Answers from the callback flag, not the SDK. Each false answer also records an Analytics
     * event for missing inventory, so every call while no ad is loaded adds one such event.
     */
    public boolean isRewardedVideoAdAvailable() {
        System.out.println("REWARD VIDEO: " + isMediationAdLoad_1 + " : " + isMediationAdLoad_2 + " : "
                + isMediationAdLoad_3 + " : " + isMediationAdLoad_alone);

        if (isMediationAdLoad_1)
            return true;
        else {
            Analytics.getInstance().rewardedVideoAdInventryLeft();
        }

        return false;
    }

    /**
     * Asks the SDK directly, so it may disagree with the flag-based check; it is false until init
     * has created the ad.
     */
    public boolean isRewardVideoAviable() {
        if (rewardedAd_MAX1 != null) {
            return rewardedAd_MAX1.isReady();
        }

        return false;
    }

    public void showRewardedAd() {
        try {
            // The ready check runs inside the Runnable, so it sees the state at the time the UI
            // thread runs it; exceptions from getInstance or runOnUiThread are swallowed.
            CricketGameActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedAd_MAX1 != null && rewardedAd_MAX1.isReady()) {
                        // Shows on the activity from AppOnAdActivity.getAdsActivity, not on the
                        // game activity.
                        rewardedAd_MAX1.showAd(AppOnAdActivity.getAdsActivity());
                        return;
                    }

                    // Reached when no ready ad exists at run time.
                    Toast.makeText(CricketGameActivity.getInstance(), "Not Available", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Called by MAX for each paid impression of this rewarded ad, since createAndLoadRewared_1
     * registers this object; it logs the details and reports the revenue to Singular as APPLOVIN
     * in USD.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (ad == null) {
            return;
        }

        double revenue = ad.getRevenue();
        // The country code comes from the AppLovin SDK configuration and is only logged.
        String countryCode = AppLovinSdk.getInstance(CricketGameActivity.getInstance()).getConfiguration()
                .getCountryCode();

        String networkName = ad.getNetworkName();
        String adUnitId = ad.getAdUnitId();
        ad.getFormat();
        ad.getPlacement();
        ad.getNetworkPlacement();

        System.out.println("onAdRevenuePaid1: " + ad.getRevenuePrecision());
        System.out.println("onAdRevenuePaid2: " + revenue);
        System.out.println("onAdRevenuePaid: " + countryCode);
        System.out.println("onAdRevenuePaid: " + networkName);
        System.out.println("onAdRevenuePaid: " + adUnitId);

        SingularAdData singularAdData = new SingularAdData("APPLOVIN", "USD", revenue);
        Singular.adRevenue(singularAdData);

    }

    /**
     * Detaches both listeners so later MAX callbacks no longer reach this object; the ad object is
     * kept, and only another createAndLoadRewared_1 call attaches listeners again.
     */
    public void onDestroy() {
        if (rewardedAd_MAX1 != null) {
            rewardedAd_MAX1.setListener(null);
            rewardedAd_MAX1.setRevenueListener(null);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

}
