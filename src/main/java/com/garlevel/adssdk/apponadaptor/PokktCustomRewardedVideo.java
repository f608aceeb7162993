/*
 * Adapts Pokkt rewarded video to the AdMob rewarded-video mediation contract. initialize reads
 * credentials from the JSON stored under the bundle's parameter key, configures PokktAds, makes
 * this instance the rewarded target of the shared DELEGATE and installs DELEGATE as Pokkt's video
 * delegate. loadAd and showVideo then cache and show rewarded video under screenName. Pokkt events
 * return through DELEGATE to the methods here, which update isAdAvailable and forward load, open,
 * close and reward events to the stored listener on the main thread. initialize must succeed
 * first, since until then videoAdListener is null and nothing is forwarded.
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

public class PokktCustomRewardedVideo implements MediationRewardedVideoAdAdapter, PokktAds.VideoAd.VideoAdDelegate {
    private String appId;
    private String secKey;
    /**
     * These defaults apply when the JSON lacks a key. appId and secKey start null, so initialize
     * fails unless they are supplied.
     */
    private String screenName = "Test";
    private String thirdPartyUserid = "12345";

    private MediationRewardedVideoAdListener videoAdListener;
    private final String TAG = "PokktAdMobWrapperVideo";
    private String rewardCurrency = "COIN";
    /**
     * True once a rewarded video is cached and not yet used up. loadAd reads it to avoid caching
     * again.
     */
    private boolean isAdAvailable ;
    private boolean isInitialized;
    /**
     * Starts true so that initialize logs before the JSON can turn logging off through
     * POKKT_DEBUG.
     */
    private boolean isDebug = true;

    /**
     * Pokkt keeps one video delegate for the whole app. This adapter and PokktCustomVideoInterstitial
     * both set DELEGATE, which passes each event to the last adapter of the event's own ad type.
     */
    static PokktAds.VideoAd.VideoAdDelegate rewardedAdapter, nonRewardedAdapter;
    static final PokktAds.VideoAd.VideoAdDelegate DELEGATE = new PokktAds.VideoAd.VideoAdDelegate() {
        // Pokkt's boolean picks the route: true goes to rewardedAdapter and false to
        // nonRewardedAdapter.
        private PokktAds.VideoAd.VideoAdDelegate to(boolean isRewarded) { return isRewarded ? rewardedAdapter : nonRewardedAdapter; }
        // Every forwarder drops the event when no adapter of that type is registered. For example,
        // an event with r false arrives nowhere while nonRewardedAdapter is null.
        @Override public void videoAdCachingCompleted(String s, boolean r, double d) { if (to(r) != null) to(r).videoAdCachingCompleted(s, r, d); }
        @Override public void videoAdCachingFailed(String s, boolean r, String m) { if (to(r) != null) to(r).videoAdCachingFailed(s, r, m); }
        @Override public void videoAdDisplayed(String s, boolean r) { if (to(r) != null) to(r).videoAdDisplayed(s, r); }
        @Override public void videoAdFailedToShow(String s, boolean r, String m) { if (to(r) != null) to(r).videoAdFailedToShow(s, r, m); }
        @Override public void videoAdClicked(String s, boolean r) { if (to(r) != null) to(r).videoAdClicked(s, r); }
        @Override public void videoAdClosed(String s, boolean r) { if (to(r) != null) to(r).videoAdClosed(s, r); }
        @Override public void videoAdSkipped(String s, boolean r) { if (to(r) != null) to(r).videoAdSkipped(s, r); }
        @Override public void videoAdCompleted(String s, boolean r) { if (to(r) != null) to(r).videoAdCompleted(s, r); }
        @Override public void videoAdGratified(String s, boolean r, double d) { if (to(r) != null) to(r).videoAdGratified(s, r, d); }
    };

    @Override
    public void initialize(Context context, MediationAdRequest mediationAdRequest, String s, MediationRewardedVideoAdListener mediationRewardedVideoAdListener, Bundle bundle, Bundle bundle1) {
        if(isDebug) {
            Log.d(TAG, "Initialize wrapper");
        }

        // With a null bundle or no parameter string, the fields keep their defaults or the values
        // of an earlier initialize, and the validation below decides.
        if(bundle != null) {
            try {
                String param =  bundle.getString("parameter");
                if(!TextUtils.isEmpty(param)){
                    JSONObject jsonObject  = new JSONObject(param);
                    screenName = jsonObject.optString("POKKT_SCREEN_NAME", "Test");
                    appId = jsonObject.optString("POKKT_APP_ID", "");
                    secKey = jsonObject.optString("POKKT_SEC_KEY", "");
                    thirdPartyUserid = jsonObject.optString("POKKT_THIRD_PARTY_USERID", "12345");
                    rewardCurrency = jsonObject.optString("POKKT_REWARD_NAME", "COIN");
                    // POKKT_DEBUG defaults to true, so logging stays on unless the JSON turns it
                    // off.
                    isDebug = jsonObject.optBoolean("POKKT_DEBUG", true);
                }

            } catch(Throwable error) {
                if(isDebug) {
                    Log.e(TAG,"Failed to parse server parameters: " + s);
                }
            }
        }


        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(secKey)) {
            if(isDebug) {
                Log.e(TAG, "Invalid details. Abort request");
            }
            // The failure goes to the listener passed in, which is not stored, so videoAdListener
            // keeps any earlier value.
            isInitialized = false;
            mediationRewardedVideoAdListener.onInitializationFailed(this, AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        videoAdListener = mediationRewardedVideoAdListener;

        // context must be an Activity, or the cast throws ClassCastException.
        PokktAds.setPokktConfig(appId, secKey, (Activity) context);
        PokktAds.setThirdPartyUserId(thirdPartyUserid);
        PokktAds.Debugging.shouldDebug(context, isDebug);

        // Assigned before DELEGATE is installed so that the first rewarded event already has a
        // target. A later initialize on another instance replaces this one, after which this
        // instance no longer gets events.
        rewardedAdapter = this;
        PokktAds.VideoAd.setDelegate(DELEGATE);
        isInitialized = true;
        videoAdListener.onInitializationSucceeded(this);
    }

    @Override
    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public void loadAd(MediationAdRequest mediationAdRequest, Bundle bundle, Bundle bundle1) {
        if(isDebug) {
            Log.d(TAG, "Load ad from wrapper");
        }
        // A video cached earlier is reported at once without asking Pokkt again, and nothing is
        // reported if no listener was stored. Otherwise the result arrives later through
        // videoAdCachingCompleted or videoAdCachingFailed.
        if(isAdAvailable) {
            if(videoAdListener != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        videoAdListener.onAdLoaded(PokktCustomRewardedVideo.this);
                    }
                });
            }
        } else {
            PokktAds.VideoAd.cacheRewarded(screenName);
        }
    }

    @Override
    public void showVideo() {
        if(isDebug) {
            Log.d(TAG, "Show video from wrapper");
        }
        // isAdAvailable is not checked. The result returns through videoAdDisplayed,
        // videoAdFailedToShow or videoAdClosed.
        PokktAds.VideoAd.showRewarded(screenName);
    }


    @Override
    public void onDestroy() {

    }


    @Override
    public void onPause() {

    }


    @Override
    public void onResume() {

    }


    @Override
    public void videoAdCachingCompleted(String placementId, boolean isInterstitial, double price) {
        if(isDebug) {
            Log.d(TAG, " video caching completed");
        }
        // Posting to a main-looper Handler keeps every listener call on the main thread, whatever
        // thread Pokkt reports from.
        if(videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdLoaded(PokktCustomRewardedVideo.this);
                }
            });
        }
        // Set after the post, but the posted onAdLoaded runs later anyway.
        isAdAvailable = true;
    }

    @Override
    public void videoAdCachingFailed(String placementId,boolean isInterstitial, String message) {
        if(isDebug) {
            Log.d(TAG, " video caching failed");
        }
        if(videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reports the fixed code 3 whatever message Pokkt gave.
                    videoAdListener.onAdFailedToLoad(PokktCustomRewardedVideo.this, 3);
                }
            });
        }
        isAdAvailable = false;
    }

    @Override
    public void videoAdDisplayed(String placementId, boolean isInterstitial) {
        if(isDebug) {
            Log.d(TAG, " video displayed");
        }

        if(videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdOpened(PokktCustomRewardedVideo.this);
                }
            });
        }
    }

    @Override
    public void videoAdFailedToShow(String placementId, boolean isInterstitial, String message) {
        if(isDebug) {
            Log.d(TAG, " video failed to show");
        }

        // A show failure surfaces to AdMob as onAdClosed and resets availability.
        if(videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdClosed(PokktCustomRewardedVideo.this);
                }
            });
        }
        isAdAvailable = false;
    }

    /**
     * Clicks are not forwarded to the listener.
     */
    @Override
    public void videoAdClicked(String placementId, boolean isInterstitial) {

    }

    @Override
    public void videoAdClosed(String placementId, boolean isInterstitial) {
        if(isDebug) {
            Log.d(TAG, " video closed");
        }
        if(videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    videoAdListener.onAdClosed(PokktCustomRewardedVideo.this);
                }
            });
        }
        isAdAvailable = false;
    }

    @Override
    public void videoAdSkipped(String placementId, boolean isInterstitial) {
        if(isDebug) {
            Log.d(TAG, " video skipped");
        }
        // A skip resets availability without notifying the listener.
        isAdAvailable = false;
    }

    @Override
    public void videoAdCompleted(String placementId, boolean isInterstitial) {
        // Logs even when isDebug is false, and resets availability because the video has been
        // used.
        Log.d(TAG, " video completed");
        isAdAvailable = false;
    }

    @Override
    public void videoAdGratified(String placementId, boolean isInterstitial, final double gratificationAmount) {
        if(isDebug) {
            Log.d(TAG, " video gratified");
        }

        if(videoAdListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // getType reads rewardCurrency when AdMob calls it. getAmount narrows the
                    // double, truncating toward zero, so 2.9 becomes 2, and values beyond int
                    // range clamp to Integer.MAX_VALUE or MIN_VALUE.
                    videoAdListener.onRewarded(PokktCustomRewardedVideo.this, new RewardItem() {
                        @Override
                        public String getType() {
                            return rewardCurrency;
                        }

                        @Override
                        public int getAmount() {
                            return (int) gratificationAmount;
                        }
                    });
                }
            });
        }
        isAdAvailable = false;
    }

    public void videoAdAvailabilityStatus(String s, boolean b, boolean b1) {
        if(isDebug) {
            Log.d(TAG, " video available");
        }
    }

}
