/*
 * Adapts Pokkt ads to the AdMob custom-event interstitial contract. requestInterstitialAd reads
 * the Pokkt credentials from the server JSON, configures PokktAds, registers this object as the
 * interstitial delegate and asks Pokkt to cache a non-rewarded interstitial. showInterstitial
 * later shows it under the same screen name. Pokkt reports back through the delegate methods,
 * which forward load, open and close events to the stored AdMob listener on the main thread and
 * keep isAdAvailable in step. requestInterstitialAd must run first, because it sets the listener
 * and the screen name that showInterstitial uses.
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
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.pokkt.PokktAds;

import org.json.JSONObject;

public class PokktCustomInterstitial implements CustomEventInterstitial,
        PokktAds.Interstitial.InterstitialDelegate, PokktAds.VideoAd.VideoAdDelegate {

    private final String TAG = "PokktAdMobWrapperInter";
    private CustomEventInterstitialListener interstitialListener = null;

    // 0 = nothing cached, 1 = video cached, 2 = interstitial cached
    private int isAdAvailable = 0;

    /**
     * screenName and thirdPartyUserid fall back to these defaults when the JSON lacks their keys.
     * appId and secKey start null, so a first request without serverParams fails validation.
     */
    private String screenName = "Test";
    private String appId;
    private String secKey;
    private String thirdPartyUserid = "12345";
    /**
     * Set to true at the start of every request, so logging is on once any request has run.
     */
    private boolean isDebug;

    /**
     * Clicks are not forwarded to the AdMob listener.
     */
    @Override
    public void interstitialClicked(String placementId, boolean isInterstitial) {

    }

    @Override
    public void videoAdClicked(String placementId, boolean isInterstitial) {

    }

    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener, String serverParams, MediationAdRequest mediationAdRequest, Bundle bundle) {
        isDebug = true;

        if (isDebug) {
            Log.d(TAG, " Request Interstitial from wrapper");
        }
        // A parse failure, such as malformed JSON, is only logged. Fields keep whatever the
        // previous request left, so the validation below decides whether to go on.
        try {
            if (!TextUtils.isEmpty(serverParams)) {
                JSONObject jsonObject = new JSONObject(serverParams);
                screenName = jsonObject.optString("POKKT_SCREEN_NAME", "Test");
                appId = jsonObject.optString("POKKT_APP_ID", "");
                secKey = jsonObject.optString("POKKT_SEC_KEY", "");
                thirdPartyUserid = jsonObject.optString("POKKT_THIRD_PARTY_USERID", "12345");
            }

        } catch (Throwable error) {
            if (isDebug) {
                Log.e(TAG, " Failed to parse server parameters: " + serverParams);
            }
        }

        // TextUtils.isEmpty treats null and empty alike. Missing keys, which optString maps to the
        // empty fallback, and a never-set appId therefore both end here with
        // ERROR_CODE_INVALID_REQUEST.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(secKey)) {
            if (isDebug) {
                Log.e(TAG, "Invalid details. Abort request");
            }
            customEventInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        // The listener is stored only after validation, so a rejected request neither replaces nor
        // clears the listener of an earlier one.
        interstitialListener = customEventInterstitialListener;

        // context must be an Activity, or the cast throws ClassCastException out of this method.
        PokktAds.setPokktConfig(appId, secKey, (Activity) context);
        PokktAds.setThirdPartyUserId(thirdPartyUserid);
        PokktAds.Debugging.shouldDebug(context, true);
        // Registered before the cache call so that the caching result can be delivered to this
        // object.
        PokktAds.Interstitial.setDelegate(this);

        PokktAds.Interstitial.cacheNonRewarded(screenName);
        // isAdAvailable still holds the last caching outcome. If an earlier request left it at 2
        // and nothing reset it, onAdLoaded fires immediately on the calling thread, without
        // waiting for the new cache call.
        if (isAdAvailable != 0) {
            interstitialListener.onAdLoaded();
        }


    }


    @Override
    public void showInterstitial() {
        // Shows whatever Pokkt holds for screenName without checking isAdAvailable. The outcome
        // returns through the displayed, failed-to-show or closed callbacks.
        PokktAds.Interstitial.showNonRewarded(screenName);
    }

    /**
     * The lifecycle hooks release nothing and leave the listener and the availability state as
     * they are.
     */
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
    public void interstitialCachingCompleted(String placementId, boolean isInterstitial, double price) {
        if (isDebug) {
            Log.d(TAG, "Interstitial cached");
        }
        // Each forwarding callback posts to a main-looper Handler so that the AdMob listener runs
        // on the main thread, whatever thread Pokkt calls from. The null check skips forwarding
        // when no request has passed validation.
        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdLoaded();
                }
            });
        }
        // 2 marks an interstitial as cached. The posted onAdLoaded runs later, after this
        // assignment.
        isAdAvailable = 2;
    }


    @Override
    public void interstitialCachingFailed(String placementId, boolean isInterstitial, String message) {
        if (isDebug) {
            Log.d(TAG, "Interstitial caching failed " + message);
        }

        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reports the fixed code 3 whatever message Pokkt gave; the message is only
                    // logged.
                    interstitialListener.onAdFailedToLoad(3);
                }
            });
        }
        isAdAvailable = 0;
    }

    @Override
    public void interstitialDisplayed(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Interstitial displayed");
        }
        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdOpened();
                }
            });
        }
    }
    @Override
    public void interstitialFailedToShow(String placementId, boolean isInterstitial, String message) {
        if (isDebug) {
            Log.d(TAG, "Interstitial failed to show " + message);
        }

        // A show failure reaches AdMob as onAdClosed rather than as an error, and it resets the
        // cached state.
        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdClosed();
                }
            });
        }
        isAdAvailable = 0;
    }


    @Override
    public void interstitialClosed(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Interstitial closed");
        }
        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdClosed();
                }
            });
        }
        isAdAvailable = 0;
    }

    /**
     * A skip resets the cached state but sends nothing to the listener.
     */
    @Override
    public void interstitialSkipped(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Interstitial skipped");
        }
        isAdAvailable = 0;
    }

    /**
     * Completion only logs and leaves isAdAvailable unchanged.
     */
    @Override
    public void interstitialCompleted(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Interstitial completed");
        }
    }

    /**
     * No reward is passed on for a non-rewarded interstitial.
     */
    @Override
    public void interstitialGratified(String placementId, boolean isInterstitial, double price) {

    }

    /**
     * Video callbacks mirror the interstitial ones but record 1 on success. requestInterstitialAd
     * only tests for non-zero, so either value counts as available.
     */
    @Override
    public void videoAdCachingCompleted(String placementId, boolean isInterstitial, double price) {
        if (isDebug) {
            Log.d(TAG, "Video caching completed");
        }

        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdLoaded();
                }
            });
        }
        isAdAvailable = 1;
    }

    @Override
    public void videoAdCachingFailed(String placementId, boolean isInterstitial, String message) {
        if (isDebug) {
            Log.d(TAG, "Video caching failed " + message);
        }
        // A video caching failure is not reported to AdMob. Instead, caching is retried as a
        // non-rewarded interstitial for the failing placementId, not for screenName, and that
        // result comes back through the interstitial caching callbacks.
        PokktAds.Interstitial.cacheNonRewarded(placementId);
    }

    @Override
    public void videoAdDisplayed(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Video displayed");
        }
        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdOpened();
                }
            });
        }
    }


    @Override
    public void videoAdFailedToShow(String placementId, boolean isInterstitial, String message) {
        if (isDebug) {
            Log.d(TAG, "Video failed to show " + message);
        }
        // As with interstitials, a show failure surfaces as onAdClosed.
        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdClosed();
                }
            });
        }
        isAdAvailable = 0;
    }

    @Override
    public void videoAdClosed(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Video closed");
        }
        if (interstitialListener != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdClosed();
                }
            });
        }
        isAdAvailable = 0;
    }

    @Override
    public void videoAdSkipped(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Video skipped");
        }
        // A skip resets availability silently.
        isAdAvailable = 0;
    }

    @Override
    public void videoAdCompleted(String placementId, boolean isInterstitial) {
        if (isDebug) {
            Log.d(TAG, "Video completed");
        }
    }

    /**
     * Video gratification is ignored by this non-rewarded adapter.
     */
    @Override
    public void videoAdGratified(String placementId, boolean isInterstitial, double gratificationAmount) {

    }

}
