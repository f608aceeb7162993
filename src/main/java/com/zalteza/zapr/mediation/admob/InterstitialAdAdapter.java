/*
 * Bridges an AdMob custom-event interstitial request to a ZaprInterstitialAd.
 * requestInterstitialAd parses the JSON server parameter, then configures a new Zapr ad and starts
 * it loading. It keeps the AdMob listener, the ad and the context in fields, and showInterstitial
 * and onDestroy later act on that same ad object. Load, show, click, close and failure events from
 * the Zapr ad come back through one listener field, which relays each of them to the stored AdMob
 * listener. A request must come before showInterstitial, because both showInterstitial and
 * onDestroy do nothing while no ad has been created.
 */
package com.zalteza.zapr.mediation.admob;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.zalteza.zapr.bannersdk.ZaprInterstitialAd;
import com.zalteza.zapr.bannersdk.ZaprInterstitialAdEventListener;
import com.zalteza.zapr.bannersdk.ZaprUiUtils;
import com.zalteza.zapr.basesdk.Log;
import com.zalteza.zapr.basesdk.model.UserInfo;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdAdapter implements CustomEventInterstitial {

    private static final String TAG = InterstitialAdAdapter.class.getSimpleName();

    /**
     * These keys are read from inside the JSON serverParameter string. A missing key reads as an
     * empty string, except adServerUrl, which reads as null, and logLevel, which reads as "none".
     */
    private static final String JSON_KEY_AD_UNIT_ID = "adUnitId";
    private static final String JSON_KEY_AD_SERVER_URL = "adServerUrl";
    private static final String JSON_KEY_LOG_LEVEL = "logLevel";
    private static final String JSON_KEY_RUNTIME_PERMISSION_REQUEST = "permissionRequest";
    private static final String JSON_KEY_USE_IN_APP_BROWSER = "useInAppBrowser";

    /**
     * These hold state from the latest request: the AdMob listener that receives relayed events,
     * the Zapr ad that showInterstitial and onDestroy act on, and the context passed to the UI
     * update after showing.
     */
    private CustomEventInterstitialListener mInterstitialListener;
    private ZaprInterstitialAd mZaprInterstitialAd;
    private Context mContext;

    @Override
    public void requestInterstitialAd(Context context,
            CustomEventInterstitialListener listener,
            String serverParameter,
            MediationAdRequest mediationAdRequest,
            Bundle bundle) {

        mContext = context;
        Log.LOG_LEVEL logLevel = Log.LOG_LEVEL.none;
        String adUnitId = null;
        String adServerUrl = null;
        String permissionRequest = null;
        String useInAppBrowser = null;
        mInterstitialListener = listener;

        if (!TextUtils.isEmpty(serverParameter)) {
            try {
                JSONObject jsonObject = new JSONObject(serverParameter);
                adUnitId = jsonObject.optString(JSON_KEY_AD_UNIT_ID);
                permissionRequest = jsonObject.optString(JSON_KEY_RUNTIME_PERMISSION_REQUEST);
                useInAppBrowser = jsonObject.optString(JSON_KEY_USE_IN_APP_BROWSER);
                adServerUrl = jsonObject.optString(JSON_KEY_AD_SERVER_URL, null);
                String logLevelStr = jsonObject.optString(JSON_KEY_LOG_LEVEL, "none");
                if (!TextUtils.isEmpty(logLevelStr)) {
                    // valueOf needs the exact enum constant name, and an unknown name throws
                    // IllegalArgumentException, which is caught below. All other keys were already
                    // read by then, so the load still goes ahead with the level left at none.
                    logLevel = Log.LOG_LEVEL.valueOf(logLevelStr);
                }
            } catch (JSONException
                    | IllegalArgumentException
                    | NullPointerException e) {
                Log.e(TAG, "Error while parsing serverParameter string received from adMob. "
                        + "ServerParameter string received: " + serverParameter);
            }

        } else {
            // With no parameters at all, the request fails at once and returns, so no Zapr ad is
            // created and mZaprInterstitialAd keeps whatever it held before.
            if(mInterstitialListener != null){
                mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
            return;
        }


        // A non-empty ad unit ID is the only gate. Malformed JSON or a missing key reach
        // ERROR_CODE_INTERNAL_ERROR here; an empty serverParameter is reported above.
        if (!TextUtils.isEmpty(adUnitId)) {
            mZaprInterstitialAd = new ZaprInterstitialAd(context);
            // The log level is set through a static call, so it is not held per ad instance.
            Log.setLogLevel(logLevel);
            mZaprInterstitialAd.setAdUnitId(adUnitId);

            // setAdServerUrl is called only when the key is present; a missing key leaves it
            // uncalled.
            if(adServerUrl != null) {
                mZaprInterstitialAd.setAdServerUrl(adServerUrl);
            }
            // The listener is attached before loadInterstitialAd, so the load result reaches AdMob
            // through the relay.
            mZaprInterstitialAd.setInterstitialAdEventListener(mZaprInterstitialAdEventListener);
            mZaprInterstitialAd.setTestModeEnabled(mediationAdRequest.isTesting());

            UserInfo userInfo = new UserInfo();
            // Only the Calendar YEAR field of the birthday is passed on; the month and day are
            // dropped.
            Date birthDate = mediationAdRequest.getBirthday();
            if(birthDate != null){
                Calendar cal = Calendar.getInstance();
                cal.setTime(birthDate);
                userInfo.setYob(cal.get(Calendar.YEAR));
            }
            int gender = mediationAdRequest.getGender();
            // 1 = male, 2 = female in the AdMob request
            switch (gender){
                case 1:
                    userInfo.setGender("M");
                    break;
                case 2:
                    userInfo.setGender("F");
                    break;
                default:
                    break;
            }
            mZaprInterstitialAd.setUserInfo(userInfo);
            // Only the text false, after trimming and lowercasing, turns permission requests off.
            // For example " FALSE " turns them off, while a missing key (an empty string), "no" or
            // "0" leaves them on.
            if (!TextUtils.isEmpty(permissionRequest) && TextUtils.equals(permissionRequest.trim().toLowerCase(), "false")) {
                mZaprInterstitialAd.setRequestForPermissionsEnabled(false);
            } else {
                mZaprInterstitialAd.setRequestForPermissionsEnabled(true);
            }
            // The same rule as permissionRequest applies: any value other than false keeps the
            // in-app browser on.
            if (!TextUtils.isEmpty(useInAppBrowser) && TextUtils.equals(useInAppBrowser.trim().toLowerCase(), "false")) {
                mZaprInterstitialAd.setUseInAppBrowser(false);
            } else {
                mZaprInterstitialAd.setUseInAppBrowser(true);
            }
            // The outcome is reported later through mZaprInterstitialAdEventListener, not returned
            // here.
            mZaprInterstitialAd.loadInterstitialAd();
        } else {
            if(mInterstitialListener != null){
                mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
            }
        }
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // This releases the ad from the latest successful parse; the field itself is not cleared.
        if (mZaprInterstitialAd != null) {
            mZaprInterstitialAd.destroy();
        }
    }

    @Override
    public void showInterstitial() {
        // Only an ad object has to exist; whether its load succeeded is not checked here.
        if (mZaprInterstitialAd != null) {
            mZaprInterstitialAd.showInterstitialAd();
            // After the ad is asked to show, updateUi runs with the context saved at request time.
            ZaprUiUtils zaprUiUtils = new ZaprUiUtils();
            zaprUiUtils.updateUi(mContext);
        }
    }

    /**
     * Created along with the adapter, so the same instance is attached to every ad this adapter
     * loads. Each callback checks mInterstitialListener, and an event that arrives while it is
     * null is dropped.
     */
    private ZaprInterstitialAdEventListener mZaprInterstitialAdEventListener = new ZaprInterstitialAdEventListener() {

        @Override
        public void onInterstitialAdLoaded() {
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdLoaded();
            }
        }

        @Override
        public void onInterstitialAdShown() {
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdOpened();
            }
        }

        @Override
        public void onInterstitialAdClicked() {
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdClosed() {
            if (mInterstitialListener != null) {
                mInterstitialListener.onAdClosed();
            }
        }

        @Override
        public void onFailedToLoadInterstitialAd(int errorCode, String message) {
            if (mInterstitialListener != null) {
                // SDK error codes are grouped into AdMob codes: 1001 becomes no fill, 1002 and
                // 1003 become network error, and 1004 and 1009 become invalid request. The listed
                // internal codes and any unlisted code all become internal error.
                switch (errorCode) {
                    case 1001:
                        mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                        break;
                    case 1002:
                    case 1003:
                        mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                        break;
                    case 1004:
                    case 1009:
                        mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                        break;
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1011:
                        mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                        break;
                    default:
                        mInterstitialListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
                        break;
                }
            }
        }
    };
}
