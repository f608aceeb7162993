/*
 * Sets up the Pokkt video SDK and routes its callbacks by screen name, with one name for ads that
 * give no reward and one for rewarded ads. When an ad is cached, the matching static loaded flag
 * is set and the game activity is notified; initPokkt installs that activity as the
 * RewardedVideoAdListener. Close, skip and failure events for ads without a reward go to
 * NonRewardedVideoAdMadiation with POKKET_ADS, and those for rewarded ads go to RewardedVideoAd.
 * initPokkt must run before the show methods, so that their events reach the delegate.
 */
package com.garlevel.adssdk;

import android.app.Activity;

import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.pokkt.PokktAds;

public class PokketInitializer {


    /**
     * Lazily created shared instance returned by getInstance; the loaded flags below are static,
     * so every instance shares them.
     */
    public static PokketInitializer pokktAd = null;
    String pokkt_appid = "YOUR_POKKT_APP_ID";
    String pokkt_secret_key = "YOUR_POKKT_SECRET_KEY";
    /**
     * These names pick the placement when an ad is shown and are matched ignoring case in the
     * callbacks to tell the two ad kinds apart.
     */
    public static String NON_REWARDED_SCREEN_NAME = "WOC_Mainmenu";
    public static String REWARDED_SCREEN_NAME = "WOC_RewardedVideo";
    public static boolean isPokket_NonRewaredVideoAdsLoaded = false;
    public static boolean isPokket_RewaredVideoAdsLoaded = false;

    RewardedVideoAdListener listener;
    public PokketInitializer() {
    }

    public static PokketInitializer getInstance() {
        if (pokktAd == null) {
            pokktAd = new PokketInitializer();
        }
        return pokktAd;
    }

    public void initPokkt(final Activity context) {
    	// The game activity receives adAvailable and rewardCoins, so it has to implement
    	// RewardedVideoAdListener for this assignment to compile.
    	listener=CricketGameActivity.getInstance();
        PokktAds.setPokktConfig(pokkt_appid, pokkt_secret_key, context);
        PokktAds.Debugging.shouldDebug(context, false);
        PokktAds.VideoAd.setDelegate(new PokktAds.VideoAd.VideoAdDelegate() {

            @Override
            public void videoAdCachingCompleted(String screenName, boolean isRewardeds, double reward) {

                log("pokket", "pokkt: ", "videoAdCachingCompleted " + screenName + " :: " + isRewardeds + " :: " + reward);
                if (screenName.equalsIgnoreCase(NON_REWARDED_SCREEN_NAME)) {
                    isPokket_NonRewaredVideoAdsLoaded = true;
                    if(listener!=null)
                    listener.adAvailable();
                    log("NonRewarded", "pokkt: ", "videoAdCachingCompleted()");
                }
                if(screenName.equalsIgnoreCase(REWARDED_SCREEN_NAME)) {
                    isPokket_RewaredVideoAdsLoaded = true;
                    if(listener!=null)
                    	listener.adAvailable();
                    log("Rewarded ", "pokkt: ", "videoAdCachingCompleted()");
                }
            }

            @Override
            public void videoAdCachingFailed(String screenName, boolean isRewardeds, String message) {
                log("pokket", "pokkt: ", "videoAdCachingFailed " + message);

                // Any screen name other than the one for ads without a reward, not only the
                // rewarded one, falls into the rewarded branch here.
                if (screenName.equalsIgnoreCase(NON_REWARDED_SCREEN_NAME)) {
                    log("NonRewarded", "pokkt: ", "videoAdCachingFailed()");
                    isPokket_NonRewaredVideoAdsLoaded = false;

                    NonRewardedVideoAdMadiation.getInstance().callOnFailOfVideo(NonRewardedVideoAdMadiation.POKKET_ADS);
                }
                else  {
                    isPokket_RewaredVideoAdsLoaded = false;
                    RewardedVideoAd.getInstance().callOnFailOfVideo(1);
                    log("Rewarded ", "pokkt: ", "videoAdCachingFailed() : "+message);
                }
            }

            @Override
            public void videoAdClicked(String screenName, boolean isRewardeds) {

            }

            @Override
            public void videoAdDisplayed(String screenName, boolean isRewardeds) {
                log("pokket", "pokkt: ", "videoAdDisplayed " + screenName + " :: " + isRewardeds);

                if (screenName.equalsIgnoreCase(NON_REWARDED_SCREEN_NAME)) {
                    log("NonRewarded", "pokkt: ", "videoAdDisplayed()");
                    // Showing uses up the cached ad, so the flag stays false until the next
                    // caching completes.
                    isPokket_NonRewaredVideoAdsLoaded = false;
                }
                else {
                    isPokket_RewaredVideoAdsLoaded = false;
                    log("Rewarded ", "pokkt: ", "videoAdDisplayed()");
                }
            }

            @Override
            public void videoAdFailedToShow(String screenName, boolean isRewardeds, String means) {

                // For ads without a reward, a failed show calls callOnFailOfVideo(POKKET_ADS),
                // which starts a Zapr load.
                if (screenName.equalsIgnoreCase(NON_REWARDED_SCREEN_NAME)) {
                    isPokket_NonRewaredVideoAdsLoaded = false;
                    log("NonRewarded", "pokkt: ", "videoAdFailedToShow()");
                    NonRewardedVideoAdMadiation.getInstance().callOnFailOfVideo(NonRewardedVideoAdMadiation.POKKET_ADS);

                } else {
                    isPokket_RewaredVideoAdsLoaded = false;
                    log("Rewarded ", "pokkt: ", "videoAdDisplayed()");
                    RewardedVideoAd.getInstance().callOnFailOfVideo(1);
                }
            }

            @Override
            public void videoAdClosed(String screenName, boolean isRewardeds) {

                // Coins are granted only in the gratification callback, not on close. The
                // completion callback does nothing.
                if (screenName.equalsIgnoreCase(NON_REWARDED_SCREEN_NAME)) {
                    log("NonRewarded", "pokkt: ", "videoAdCompleted()");
                    NonRewardedVideoAdMadiation.getInstance().callOnSuccessOfVideo(NonRewardedVideoAdMadiation.POKKET_ADS);
                } else if (screenName.equalsIgnoreCase(REWARDED_SCREEN_NAME)) {

                    RewardedVideoAd.getInstance().callOnSuccessOfVideo(1);
                    log("Rewarded ", "pokkt: ", "videoAdCompleted()");
                }
            }

            @Override
            public void videoAdCompleted(String screenName, boolean isRewardeds) {


            }

            @Override
            public void videoAdGratified(String screenName, boolean isRewardeds, double reward) {
                if (screenName.equalsIgnoreCase(REWARDED_SCREEN_NAME)) {
                    if(listener!=null)
                    listener.rewardCoins();
                }
            }

            @Override
            public void videoAdSkipped(String screenName, boolean isRewardeds) {
                if (screenName.equalsIgnoreCase(NON_REWARDED_SCREEN_NAME)){
                    NonRewardedVideoAdMadiation.getInstance().callOnSuccessOfVideo(NonRewardedVideoAdMadiation.POKKET_ADS);}
                else if (screenName.equalsIgnoreCase(REWARDED_SCREEN_NAME))
                    RewardedVideoAd.getInstance().callOnSuccessOfVideo(1);
            }

        });
    }

    /**
     * Nothing here checks whether an ad is cached; isPokket_RewaredVideoAdsLoaded holds that state
     * for callers.
     */
    public void showRewardedPokket() {
        PokktAds.VideoAd.showRewarded(REWARDED_SCREEN_NAME);
    }

    public void showNonRewardedPokket() {

        PokktAds.VideoAd.showNonRewarded(NON_REWARDED_SCREEN_NAME);
    }

    /**
     * Only tag and str are printed, to standard output, with a fixed prefix.
     */
    private void log(String type, String tag, String str) {
        System.out.println("video_ads " + tag + " - " + str);
    }
}
