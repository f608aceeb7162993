package com.garlevel.adssdk.nonrewarded;

import android.app.Activity;

import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSouceAds {


    /**
     * This is a single shared instance, so there is one listener slot per app.
     */
    public static final IronSouceAds IRON_SOUCE_ADS_INSTANCE = new IronSouceAds();
    /**
     * This may be null, or replaced at any time. The reward callback reads it at the moment it
     * fires, so the listener set last is the one that receives rewardCoins.
     */
    RewardedVideoAdListener listener;

    public void setListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    private IronSouceAds() {
    }

    public static IronSouceAds getInstance() {
        return IRON_SOUCE_ADS_INSTANCE;
    }

    public void init(Activity context) {
        IronSource.init(context, "YOUR_IRONSOURCE_APP_KEY", IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);

        // Both listeners are registered inside init, so calling init again replaces them with new
        // ones that read the same listener field.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            /**
             * Invoked when the RewardedVideo ad view has opened.
             * Your Activity will lose focus. Please avoid performing heavy
             * tasks till the video ad will be closed.
             */
            @Override
            public void onRewardedVideoAdOpened() {

            }

            /**
             * Invoked when the RewardedVideo ad view is about to be closed.
             * Your activity will now regain its focus.
             */
            @Override
            public void onRewardedVideoAdClosed() {
                // No reward here; it is granted in onRewardedVideoAdRewarded.
                System.out.println("IRONGSOURCE closed...");
            }

            /**
             * Invoked when there is a change in the ad availability status.
             *
             * @param - available - value will change to true when rewarded videos are *available.
             *            You can then show the video by calling showRewardedVideo().
             *            Value will change to false when no videos are available.
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {

            }

            /**
             * Invoked when the user starts view an RewardedVideo ad - this callback
             * will be invoked each time the user starts (or re-starts) an ad.
             */
            @Override
            public void onRewardedVideoAdStarted() {
                System.out.println("IRONGSOURCE onRewardedVideoAdStarted...");
            }

            /**
             * Invoked when the user completed the RewardedVideo ad.
             * This callback does not garantuee that the full ad was viewed.
             */
            @Override
            public void onRewardedVideoAdEnded() {
                System.out.println("IRONGSOURCE onRewardedVideoAdEnded...");
            }

            /**
             * Invoked when the user has been rewarded for the RewardedVideo ad.
             *
             * @param placement the placement that was rewarded.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                System.out.println("IRONGSOURCE onRewardedVideoAdRewarded ..." + placement.getPlacementName());
                if (listener != null) {
                    listener.rewardCoins();
                }
            }

            /**
             * Invoked when RewardedVideo call to show a rewarded video has failed
             * IronSourceError contains the reason for the failure.
             *
             * @param ironSourceError
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                System.out.println("IRONGSOURCE onRewardedVideoAdShowFailed ..." + ironSourceError.getErrorMessage());
            }

            /**
             * Invoked when the end-user clicked on the RewardedVideo ad
             *
             * @param placement the placement that was clicked
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
                System.out.println("IRONGSOURCE onRewardedVideoAdClicked ..." + placement.getPlacementName());
            }
        });

        IronSource.setInterstitialListener(new InterstitialListener() {
            /**
             * Invoked when an Interstitial ad finished loading and is ready to be presented to the user.
             */
            @Override
            public void onInterstitialAdReady() {
                System.out.println("IRONGSOURCE_F onInterstitialAdReady...");
            }

            /**
             * Invoked when loading an Interstitial ad has failed.
             *
             * @param ironSourceError - An object which represents the reason of the load failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                System.out.println("IRONGSOURCE_F onInterstitialAdLoadFailed..." + ironSourceError.getErrorMessage());
            }

            /**
             * Invoked when the ad closed an Interstitial ad.
             */
            @Override
            public void onInterstitialAdClosed() {
                // Loading the next interstitial when one closes keeps one ready for the next
                // showFullscreen. Besides init, this is the only other call that loads one, so
                // after a failed load or failed show no new interstitial arrives until another
                // close or init.
                IronSource.loadInterstitial();
            }

            /**
             * Invoked when the Interstitial ad attempt has failed.
             *
             * @param ironSourceError - an object which represents the reason of the failure.
             */
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                System.out.println("IRONGSOURCE_F onInterstitialAdShowFailed... " + ironSourceError.getErrorMessage());
            }

            /**
             * Invoked when end user clicked on the interstitial ad - for example,
             * when user clicked a download button.
             */
            @Override
            public void onInterstitialAdClicked() {

            }

            /**
             * Invoked when the Interstitial ad view has opened.
             */
            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }
        });
        // Any exception from the first load is swallowed, so init still returns normally. The
        // interstitial just stays unavailable.
        try {
            IronSource.loadInterstitial();
        } catch (Exception e) {
        }
    }

    public void showFullscreen() {
        IronSource.showInterstitial();
    }

    /**
     * Rewarded videos are never loaded explicitly here. Readiness comes only from isRewardedAds.
     */
    public void showRewaredVideo() {
        IronSource.showRewardedVideo();
    }


    /**
     * This returns false instead of throwing, so callers can use it as a plain guard before
     * showFullscreen.
     */
    public boolean isFullScreenAds() {
        try {
            return IronSource.isInterstitialReady();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any exception becomes false, the same result as when no video is available.
     */
    public boolean isRewardedAds() {
        try {
            return IronSource.isRewardedVideoAvailable();
        } catch (Exception e) {
            return false;
        }
    }

}
