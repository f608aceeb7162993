/*
 * Acts as an AdMob mediation adapter for rewarded video backed by ZaprVideoAd. initialize only
 * checks the context and the rewarded configurations. loadRewardedAd parses the JSON held under
 * the parameter key, builds and configures a ZaprVideoAd, and starts it through loadAd. Results
 * come back through one listener field: onAdReady marks the ad ready and hands this adapter to
 * AdMob, getting back the MediationRewardedAdCallback that showAd and later playback events use.
 * State shared across these calls is the ready flag, a finished flag that limits the reward to one
 * per show, and the reward name and amount read at load time.
 */
package com.zalteza.zapr.mediation.admob;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.zalteza.zapr.basesdk.Log;
import com.zalteza.zapr.videosdk.ZaprVideoAd;
import com.zalteza.zapr.videosdk.ZaprVideoAdEventListener;
import com.zalteza.zapr.videosdk.net.VideoAdResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoAdapter extends Adapter implements MediationRewardedAd {

    private static final String TAG = VideoAdapter.class.getCanonicalName();
    private static final String AD_UNIT_KEY = "adUnitId";
    /**
     * The server parameters hold one JSON string under the parameter key, and the other keys are
     * read from inside that JSON.
     */
    private static final String KEY_SERVER_PARAMS = "parameter";
    private static final String KEY_REWARD_NAME = "rewardName";
    private static final String KEY_REWARD_AMOUNT = "rewardAmount";
    private static final String KEY_AD_SERVER_URL = "adServerUrl";
    private static final String KEY_LOG_LEVEL = "logLevel";
    private static final String KEY_RUNTIME_PERMISSION_REQUEST = "permissionRequest";
    private static final String KEY_USE_IN_APP_BROWSER = "useInAppBrowser";
    /**
     * Both version methods parse this string and need at least three dot-separated integers.
     */
    private static String VERSION_NAME = "6.0.0";

    private ZaprVideoAd mZaprVideoAd;
    /**
     * This is the load callback from the latest loadRewardedAd, and it receives the load's success
     * or failure.
     */
    private MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mAdLoadCallback;
    /**
     * Returned by onSuccess in onAdReady, it stays null until a load succeeds, so show and
     * playback events before that are not reported.
     */
    private MediationRewardedAdCallback mRewardedAdCallback;
    /**
     * Only onAdReady sets this true. It is cleared on each load, on error and on player close, and
     * showAd requires it.
     */
    private boolean mIsAdReady;
    /**
     * Filled from the JSON at load time and read by ZaprReward when the reward is granted.
     */
    private String mRewardName = "";
    private int mRewardAmount = 0;
    private InitializationCompleteCallback mInitializationCallback;
    /**
     * showAd clears this and the first finish event sets it, so a second finish in the same show
     * grants no second reward.
     */
    private boolean mIsVideoFinished;

    @Override
    public void initialize(final Context context,
            final InitializationCompleteCallback initializationCallback,
            List<MediationConfiguration> mediationConfigurations) {

        mInitializationCallback = initializationCallback;
        // A non-Activity context fails before any configuration is looked at.
        if (!(context instanceof Activity)) {
            initializationCallback.onInitializationFailed("Zapr SDK requires an Activity context to initialize");
            return;
        }
        List<String> adUnitIds = new ArrayList<>();
        for (MediationConfiguration configuration : mediationConfigurations) {
            if (configuration.getFormat() == AdFormat.REWARDED) {
                adUnitIds.add(configuration.getServerParameters().getString(AD_UNIT_KEY));
            }
        }
        // Success needs only one rewarded configuration; the collected IDs are not otherwise
        // checked or used here.
        if (adUnitIds.isEmpty()) {
            initializationCallback.onInitializationFailed("Adunit is null");
        } else {
            initializationCallback.onInitializationSucceeded();
        }
    }

    @Override
    public VersionInfo getVersionInfo() {
        // For 6.0.0 this gives 6, 0, 0. Fewer than three parts, or a part that is not a number,
        // throws.
        String[] versionArray = VideoAdapter.VERSION_NAME.split("\\.");

        int major = Integer.parseInt(versionArray[0]);
        int minor = Integer.parseInt(versionArray[1]);
        int micro = Integer.parseInt(versionArray[2]);

        return new VersionInfo(major, minor, micro);
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        String[] versionArray = VideoAdapter.VERSION_NAME.split("\\.");

        int major = Integer.parseInt(versionArray[0]);
        int minor = Integer.parseInt(versionArray[1]);
        int micro = Integer.parseInt(versionArray[2]);
        int versionCode = micro * 100
                + (versionArray.length > 3 ? Integer.parseInt(versionArray[3]) : 0);

        return new VersionInfo(major, minor, versionCode);
    }

    @Override
    public void loadRewardedAd(final MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            final MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> adLoadCallback) {
        Log.LOG_LEVEL logLevel = Log.LOG_LEVEL.none;
        String adUnitId = null;
        String parameter = null;
        String permissionRequest = null;
        String useInAppBrowser = null;
        String adServerUrl = null;

        mAdLoadCallback = adLoadCallback;
        // Bundle.getString returns null for a missing key, and that null takes the failure branch
        // below.
        parameter = mediationRewardedAdConfiguration.getServerParameters().getString(KEY_SERVER_PARAMS);

        if (!TextUtils.isEmpty(parameter)) {
            try {
                JSONObject jsonObject = new JSONObject(parameter);
                adUnitId = jsonObject.optString(AD_UNIT_KEY);
                adServerUrl = jsonObject.optString(KEY_AD_SERVER_URL, null);
                permissionRequest = jsonObject.optString(KEY_RUNTIME_PERMISSION_REQUEST);
                useInAppBrowser = jsonObject.optString(KEY_USE_IN_APP_BROWSER);
                String logLevelStr = jsonObject.optString(KEY_LOG_LEVEL, "none");
                if (!TextUtils.isEmpty(logLevelStr)) {
                    // An unknown level name throws before the reward keys are read. mRewardName
                    // and mRewardAmount then keep what they already held (initially empty and 0),
                    // while the ad still loads.
                    logLevel = Log.LOG_LEVEL.valueOf(logLevelStr);
                }
                mRewardName = jsonObject.optString(KEY_REWARD_NAME, "");
                // optInt gives 0 when the key is missing or is not a number.
                mRewardAmount = jsonObject.optInt(KEY_REWARD_AMOUNT);

            } catch (JSONException | IllegalArgumentException | NullPointerException e) {
                Log.e(TAG, "Error while parsing serverParameter string received from adMob. "
                        + "ServerParameter string received: " + parameter);
            }

        } else {

            if(mAdLoadCallback != null){
                mAdLoadCallback.onFailure("ERROR_CODE_INTERNAL_ERROR");
            }
            return;
        }

        // An empty ad unit ID fails the load. That covers JSON that failed before the ID was
        // read, and a missing key.
        if (TextUtils.isEmpty(adUnitId)) {
            // No ZaprVideoAd is created on this path, so any earlier instance stays in
            // mZaprVideoAd.
            mAdLoadCallback.onFailure(TAG + "Internal server error");
        } else {
            // The ad is built from the configuration's context, not the context that initialize
            // checked.
            mZaprVideoAd = new ZaprVideoAd(mediationRewardedAdConfiguration.getContext());
            Log.setLogLevel(logLevel);
            mZaprVideoAd.setAdUnitId(adUnitId);
            if(adServerUrl != null){
                mZaprVideoAd.setAdServerUrl(adServerUrl);
            }
            // As with the interstitial, only "false" after trimming and lowercasing turns each
            // option off; an empty value, a missing key or any other text keeps it on.
            if (!TextUtils.isEmpty(permissionRequest) && TextUtils.equals(permissionRequest.trim().toLowerCase(), "false")) {
                mZaprVideoAd.setRequestForPermissionsEnabled(false);
            } else {
                mZaprVideoAd.setRequestForPermissionsEnabled(true);
            }
            if (!TextUtils.isEmpty(useInAppBrowser) && TextUtils.equals(useInAppBrowser.trim().toLowerCase(), "false")) {
                mZaprVideoAd.setUseInAppBrowser(false);
            } else {
                mZaprVideoAd.setUseInAppBrowser(true);
            }
            loadAd();
        }
    }

    private void loadAd() {
        if (mZaprVideoAd != null) {
            // The listener goes on before loadAd, so readiness and errors reach this adapter.
            // mIsAdReady is cleared so that a stale flag from an earlier ad cannot let showAd play
            // this one before it is ready.
            mZaprVideoAd.setZaprVideoAdEventListener(mZaprVideoAdEventListener);
            mZaprVideoAd.setPreCachingEnabled(true);
            mIsAdReady = false;
            mZaprVideoAd.loadAd();
        }
    }

    @Override
    public void showAd(Context context) {
        // Reset on each show, so the finish event can grant the reward once for this playback.
        mIsVideoFinished = false;
        // After a close or an error the ready flag is false, so showing again without a new load
        // reports onAdFailedToShow.
        if (mZaprVideoAd != null && mIsAdReady) {
            mZaprVideoAd.showVideoAd();
            if (mRewardedAdCallback != null) {
                // Video start and open are reported right after showVideoAd returns.
                mRewardedAdCallback.onVideoStart();
                mRewardedAdCallback.onAdOpened();
            }
        } else {
            if (mRewardedAdCallback != null) {
                mRewardedAdCallback.onAdFailedToShow("No ads to show.");
            }
        }
    }

    private ZaprVideoAdEventListener mZaprVideoAdEventListener = new ZaprVideoAdEventListener() {

        @Override
        public void onVideoAdError(int errorCode, String message) {
            // Both flags are cleared, so a later showAd fails until a new load succeeds.
            mIsAdReady = false;
            mIsVideoFinished = false;
            if (mAdLoadCallback != null) {
                // This uses the same code grouping as the interstitial adapter, passed on as
                // error-name strings to the load callback.
                switch (errorCode) {
                    case 1001:
                        mAdLoadCallback.onFailure("ERROR_CODE_NO_FILL");
                        break;
                    case 1002:
                    case 1003:
                        mAdLoadCallback.onFailure("ERROR_CODE_NETWORK_ERROR");
                        break;
                    case 1004:
                    case 1009:
                        mAdLoadCallback.onFailure("ERROR_CODE_INVALID_REQUEST");
                        break;
                    case 1005:
                    case 1006:
                    case 1007:
                    case 1011:
                        mAdLoadCallback.onFailure("ERROR_CODE_INTERNAL_ERROR");
                        break;
                    default:
                        mAdLoadCallback.onFailure("ERROR_CODE_INTERNAL_ERROR");
                        break;
                }
            }

            // The failed ad is destroyed but the field keeps its reference, and mIsAdReady is what
            // stops it from being shown.
            if (mZaprVideoAd != null) {
                mZaprVideoAd.destroy();
            }
        }

        @Override
        public void onResponseReceived(VideoAdResponse videoAdResponse) {
            // Only logged here; readiness is signalled separately by onAdReady.
            Log.i(TAG, "Video ad response received.");
        }

        @Override
        public void onAdReady(VideoAdResponse videoAdResponse, String adUnitId) {
            mIsAdReady = true;
            if (mAdLoadCallback != null) {
                // onSuccess returns the callback used for every show-time event. Without a load
                // callback the ad is still marked ready, but AdMob is never told.
                mRewardedAdCallback = mAdLoadCallback.onSuccess(VideoAdapter.this);
            }
        }

        @Override
        public void onVideoAdStarted() {
            if (mRewardedAdCallback != null) {
                mRewardedAdCallback.onVideoStart();
            }
        }

        @Override
        public void onVideoAdClicked() {
            if (mRewardedAdCallback != null) {
                mRewardedAdCallback.reportAdClicked();
            }
        }

        @Override
        public void onVideoAdFinished() {
            // This guard limits onVideoComplete and the reward to one per show, even if the SDK
            // reports finishing more than once.
            if(!mIsVideoFinished) {
                if (mRewardedAdCallback != null) {
                    mRewardedAdCallback.onVideoComplete();
                    // ZaprReward reads the outer fields when AdMob asks for them, so it reflects
                    // the values from the latest parse.
                    mRewardedAdCallback.onUserEarnedReward(new ZaprReward());
                }
            }
            mIsVideoFinished = true;
        }

        @Override
        public void onVideoPlayerClosed() {
            // Closing clears readiness and destroys the ad, so each show needs a fresh
            // loadRewardedAd.
            mIsAdReady = false;
            if (mRewardedAdCallback != null) {
                mRewardedAdCallback.onAdClosed();
            }

            if (mZaprVideoAd != null) {
                mZaprVideoAd.destroy();
            }
        }
    };

    /**
     * A reward item whose values are read from the adapter's fields at call time, not copied when
     * it is created.
     */
    private class ZaprReward implements RewardItem {

        @Override
        public String getType() {
            // A null or empty name yields the empty string.
            return TextUtils.isEmpty(mRewardName) ? "" : mRewardName;
        }

        @Override
        public int getAmount() {
            return mRewardAmount;
        }
    }

}
