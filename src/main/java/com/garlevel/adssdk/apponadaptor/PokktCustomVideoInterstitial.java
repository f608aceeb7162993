/*
 * Adapts the Pokkt video SDK to the AdMob rewarded-video mediation interface for non-rewarded
 * video. initialize reads server JSON into fields, configures Pokkt, stores the AdMob listener and
 * starts caching. Pokkt then calls this object back as its delegate, and each callback posts the
 * matching AdMob listener call to the main thread. The isAdAvailable flag, set by a finished cache
 * and cleared by most later events, lets loadAd either report an ad that is already cached or ask
 * Pokkt to cache one.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.pokkt.PokktAds;

import org.json.JSONObject;

public class PokktCustomVideoInterstitial implements  MediationRewardedVideoAdAdapter, PokktAds.VideoAd.VideoAdDelegate
{
    private final String TAG = "PokktAdMobWrapperVideo";

    /**
     * appId and secKey have no defaults, and initialize rejects them when empty. They change only
     * when a non-empty parameter string arrives, so a later call without parameters reuses the
     * earlier values.
     */
    private String appId;
    private String secKey;
    /**
     * These are fallbacks for keys missing from the server JSON. The same literals appear again as
     * the optString defaults in initialize.
     */
    private String screenName = "Test";
    private String thirdPartyUserid = "12345";
    private String rewardCurrency = "COIN";

    /**
     * Only videoAdCachingCompleted sets this to true. Failure, show-failure, close, skip,
     * completion and reward callbacks clear it, and loadAd reads it to decide whether to start a
     * new cache.
     */
    private boolean isAdAvailable;
    private boolean isInitialized;
    /**
     * Starts true, so a parse error raised before POKKT_DEBUG is read still gets logged.
     */
    private boolean isDebug = true;
    private MediationRewardedVideoAdListener videoAdListener;

    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String s, MediationRewardedVideoAdListener mediationRewardedVideoAdListener, Bundle bundle, Bundle bundle2) {
        if (isDebug) { Log.d(TAG, "Initialize wrapper"); }
        //parse and validate if valid input is received
        if (bundle != null)
        {
            try {
                // The server configuration arrives as one JSON string under the bundle key
                // "parameter".
                String parameters = bundle.getString("parameter");
                if (!TextUtils.isEmpty(parameters)) {
                    JSONObject serverExtraObj = new JSONObject(parameters);
                    screenName = serverExtraObj.optString("POKKT_SCREEN_NAME", "Test");
                    appId = serverExtraObj.optString("POKKT_APP_ID", "");
                    secKey = serverExtraObj.optString("POKKT_SEC_KEY", "");
                    thirdPartyUserid = serverExtraObj.optString("POKKT_THIRD_PARTY_USERID", "12345");
                    rewardCurrency = serverExtraObj.optString("POKKT_REWARD_NAME", "COIN");
                    isDebug = serverExtraObj.optBoolean("POKKT_DEBUG", true);
                }
            } catch (Throwable cause) {
                if (isDebug) {
                    Log.e(TAG, "Failed to parse server parameters: "+s);
                }
            }
        }

        // Both the app id and the security key must be non-empty, whether they came from this
        // call's JSON or from an earlier call.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(secKey))
        {
            // register listener
            videoAdListener = mediationRewardedVideoAdListener;
            //set parameters
            PokktAds.setPokktConfig(appId, secKey, (Activity)context);
            PokktAds.setThirdPartyUserId(thirdPartyUserid);
            PokktAds.Debugging.shouldDebug(context, isDebug);
            // The delegate is set before caching starts so that the caching result comes back to
            // this adapter. The shared delegate passes rewarded events to the rewarded adapter.
            PokktCustomRewardedVideo.nonRewardedAdapter = this;
            PokktAds.VideoAd.setDelegate(PokktCustomRewardedVideo.DELEGATE);
            PokktAds.VideoAd.cacheNonRewarded(screenName);

            isInitialized = true;
            // Success is reported at once, before caching finishes. The load result arrives later
            // through videoAdCachingCompleted or videoAdCachingFailed.
            mediationRewardedVideoAdListener.onInitializationSucceeded(this);
        }
        else
        {
            if (isDebug) {
                Log.e(TAG, "Invalid details. Abort request");
            }
            // On this path the listener is not stored, so Pokkt callbacks find videoAdListener
            // null unless an earlier call succeeded.
            isInitialized = false;
            mediationRewardedVideoAdListener.onInitializationFailed(this, AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    @Override
    public boolean isInitialized() {
        //default value is false.
        return false;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showVideo() {
        if (isDebug) { Log.d(TAG, "Show video from wrapper"); }
        // Plays whatever Pokkt has cached for screenName. This method does not check isAdAvailable
        // first.
        PokktAds.VideoAd.showNonRewarded(screenName);
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle bundle, Bundle bundle2) {
        if (isDebug) {
            Log.d(TAG, "Load ad from wrapper");
        }

        // If a cached ad is still available, loaded is reported again without a new download,
        // posted to the main thread like the other listener calls.
        if (isAdAvailable) {
            if (videoAdListener != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoAdListener.onAdLoaded(PokktCustomVideoInterstitial.this);
                    }
                });
            }
        } else {
            // Otherwise the result comes back through videoAdCachingCompleted or
            // videoAdCachingFailed.
            PokktAds.VideoAd.cacheNonRewarded(screenName);
        }
    }

    @Override
    public void videoAdCachingCompleted(String screenName, boolean isRewarded, double rewardValue) {
        //assets for video ads has successfully downloaded

        if (isDebug) { Log.d(TAG, " video caching completed"); }

        // Delegate callbacks may arrive on another thread. Posting through a main-looper Handler
        // makes each listener call run on the main thread.
        if (videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdLoaded(PokktCustomVideoInterstitial.this);
                }
            });
        }

        isAdAvailable = true;
    }

    @Override
    public void videoAdCachingFailed(String screenName, boolean isRewaded, String errorMessage) {
        //assets for video ads failed to download because of some ongoing error

        if (isDebug) { Log.d(TAG, " video caching failed"); }

        //load failure callback
        if (videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdFailedToLoad(PokktCustomVideoInterstitial.this, 3);
                }
            });
        }

        isAdAvailable = false;
    }

    @Override
    public void videoAdDisplayed(String screenName, boolean isRewarded) {
        //will come when video ad is displayed for the first time

        if (isDebug) { Log.d(TAG, " video displayed"); }

        //callback
        if (videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdOpened(PokktCustomVideoInterstitial.this);
                }
            });
        }
    }

    @Override
    public void videoAdFailedToShow(String screenName, boolean isRewarded, String errorMessage) {
        //will come when ad view fails due to some errors to user right before displaying the ad or when some technical error occurs during playing the video

        if (isDebug) { Log.d(TAG, " video failed to show"); }

        //callback
        if (videoAdListener != null) {
            // A show failure is forwarded as onAdClosed rather than as a load failure. It also
            // clears availability, so the next loadAd starts caching again.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdClosed(PokktCustomVideoInterstitial.this);
                }
            });
        }

        isAdAvailable = false;
    }

    @Override
    public void videoAdClicked(String screenName, boolean isRewarded) {

    }

    @Override
    public void videoAdClosed(String screenName, boolean isRewarded) {
        //called when user closes the ad

        if (isDebug) { Log.d(TAG, " video closed"); }

        //callback
        if (videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdClosed(PokktCustomVideoInterstitial.this);
                }
            });
        }

        isAdAvailable = false;
    }

    @Override
    public void videoAdSkipped(String screenName, boolean isRewarded) {
        //called when user skips a rewarded video ad

        if (isDebug) { Log.d(TAG, " video skipped"); }

        // A skip sends nothing to the listener and only clears availability.
        isAdAvailable = false;
    }

    @Override
    public void videoAdCompleted(String screenName, boolean isRewarded) {
        //called when user completes the video

        Log.d(TAG, " video completed");

        isAdAvailable = false;
    }

    @Override
    public void videoAdGratified(String screenName, boolean isRewarded, double rewardValue) {
        //will get called when a user is eligible for a reward

        if (isDebug) { Log.d(TAG, " video gratified"); }

        if (videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                        // getType reads rewardCurrency when it is called, not when the event
                        // fired. getAmount truncates the Pokkt value, so 2.9 becomes 2.
                        videoAdListener.onRewarded(PokktCustomVideoInterstitial.this, new RewardItem() {
                            @Override
                            public String getType() {
                                return rewardCurrency;
                            }

                            @Override
                            public int getAmount() {
                                return (int)rewardValue;
                            }
                        });
                }
            });
        }

        // Clearing the flag after a reward makes the following loadAd request a fresh cache.
        isAdAvailable = false;
    }
}
