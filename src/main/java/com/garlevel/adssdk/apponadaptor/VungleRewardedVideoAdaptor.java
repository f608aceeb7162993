/*
 * Forwards Vungle SDK ad events to an AdMob rewarded-video mediation listener. The anonymous
 * VungleAdEventListener records which placement became available and posts loaded, started,
 * closed, rewarded and failure calls to the UI thread of the WorldOfCricketActivity singleton.
 * showVideo plays the recorded placement, and pause and resume are forwarded to the shared
 * VunglePub instance. Each listener call is guarded by a null check on listener.
 */
package com.garlevel.adssdk.apponadaptor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VunglePub;

public class VungleRewardedVideoAdaptor implements MediationRewardedVideoAdAdapter {

    MediationRewardedVideoAdListener listener;
    /**
     * The process-wide Vungle singleton, shared by playback and lifecycle calls.
     */
    final VunglePub vunglePub = VunglePub.getInstance();
    boolean isInit = false;
    /**
     * Written on the SDK callback thread and read in showVideo; volatile makes the latest write
     * visible across threads.
     */
    volatile String placementId = "";

    private final VungleAdEventListener vungleListener =
            new VungleAdEventListener() {
                @Override
                public void onAdAvailabilityUpdate(@NonNull String placementReferenceId, boolean isAdAvailable) {
                    Log.v("SK", "onAdPlayableChanged");
                    // Updates reporting no ad are ignored, so placementId keeps the last placement
                    // that had one available.
                    if (!isAdAvailable) {
                        return;
                    }
                    placementId = placementReferenceId;


                    // The WorldOfCricketActivity instance must exist when events arrive, since
                    // every forwarded call goes through its runOnUiThread.
                    WorldOfCricketActivity.getInstance().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdLoaded(VungleRewardedVideoAdaptor.this);
                            }

                            return;
                        }
                    });

                }

                @Override
                public void onAdEnd(@NonNull String placementReferenceId, final boolean wasSuccessFulView, boolean wasCallToActionClicked) {
                    Log.v("SK", "onAdEnd");


                    // Closed is posted before the reward, from the same thread. runOnUiThread
                    // either runs each one inline on the UI thread or queues them in order, so
                    // onAdClosed reaches the listener before onRewarded.
                    WorldOfCricketActivity.getInstance().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onAdClosed(VungleRewardedVideoAdaptor.this);
                            }

                            return;
                        }
                    });


                    Log.v("SK", "onVideoView");


                    WorldOfCricketActivity.getInstance().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (listener != null && wasSuccessFulView) {
                                // The reward is sent with a null RewardItem, only when
                                // wasSuccessFulView is true.
                                listener.onRewarded(VungleRewardedVideoAdaptor.this, null);
                            }

                            return;
                        }
                    });


                }


                @Override
                public void onAdStart(@NonNull String placementReferenceId) {
                    Log.v("SK", "vungleonAdStart");

                    WorldOfCricketActivity.getInstance().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onVideoStarted(VungleRewardedVideoAdaptor.this);
                            }

                            return;
                        }
                    });
                }

                @Override
                public void onUnableToPlayAd(@NonNull String placementReferenceId, String reason) {

                    // A failure raised at play time is reported through onAdFailedToLoad.
                    Log.v("SK", "onAdUnavailable");
                    WorldOfCricketActivity.getInstance().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            if (listener != null) {
                                listener.onAdFailedToLoad(VungleRewardedVideoAdaptor.this, 0);
                            }

                            return;
                        }
                    });
                }
            };

    @Override
    public boolean isInitialized() {
        // isInit starts false.
        return isInit;
    }

    @Override
    public void initialize(Context adContext, MediationAdRequest mediationAdRequest,
                           String serverParameter,
                           MediationRewardedVideoAdListener mediationRewardedVideoAdListener,
                           Bundle serverParameters, Bundle networkExtrasBundle) {
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters,
                       Bundle networkExtrasBundle) {

        Log.v("SK", "loadad");


    }

    @Override
    public void showVideo() {
        // A new AdConfig is built for each show, with a fixed incentivized user id string and
        // sound enabled, and passed only to this playAd call.
        AdConfig overrideConfig = new AdConfig();
        overrideConfig.setIncentivizedUserId("234234");
        overrideConfig.setSoundEnabled(true);
        // Plays the placement last reported available. Before any availability update this is the
        // empty string.
        vunglePub.playAd(placementId, overrideConfig);
        Log.v("SK", "showvungle");

    }

    @Override
    public void onPause() {
        // Pause and resume are forwarded so the Vungle SDK follows the host lifecycle.
        vunglePub.onPause();

    }

    @Override
    public void onResume() {
        vunglePub.onResume();

    }

    @Override
    public void onDestroy() {
    }


}
