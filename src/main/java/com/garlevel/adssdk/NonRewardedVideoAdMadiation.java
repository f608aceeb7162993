/*
 * Chooses among three video ad sources for a full-screen ad that gives no reward: a ZaprVideoAd,
 * an MVRewardVideoHandler and, as a last resort, IronSouceAds. Each source's listener sets its own
 * loaded flag when an ad is ready and clears it when the ad finishes, closes or is shown.
 * showNonRewardedAd reads those flags in a fixed order on the UI thread. After an ad closes,
 * callOnSuccessOfVideo starts a new Zapr load; after a failure, callOnFailOfVideo loads the other
 * source, so Zapr and Mobvista failures pass the load back and forth.
 */
package com.garlevel.adssdk;

import android.app.Activity;
import android.util.Log;

import com.garlevel.adssdk.nonrewarded.IronSouceAds;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.mobvista.msdk.out.MVRewardVideoHandler;
import com.mobvista.msdk.out.RewardVideoListener;
import com.zalteza.zapr.videosdk.ZaprVideoAd;
import com.zalteza.zapr.videosdk.ZaprVideoAdEventListener;
import com.zalteza.zapr.videosdk.net.VideoAdResponse;
import com.zalteza.zaprSdkBase.Zapr;

public class NonRewardedVideoAdMadiation implements NonRewardedVideoAdMadiationListener {

    /**
     * The single shared instance, which the SDK callbacks also reach through getInstance().
     */
    public static NonRewardedVideoAdMadiation videoAd = null;
    /**
     * Source codes passed to callOnSuccessOfVideo and callOnFailOfVideo; PokketInitializer passes
     * POKKET_ADS from its callbacks.
     */
    public static final int ZAPPER_ADS = 0;
    public static final int POKKET_ADS = 1;
    public static final int MOBISTA_ADS = 2;
    private ZaprVideoAd mVideoAd;
    String zaper_video_ads = "YOUR_ZAPR_AD_UNIT_ID";
    String mobvi_unitid = "YOUR_MOBVISTA_UNIT_ID";
    final String app_id="YOUR_APP_ID";
    final String DEFAULT_PLACEMENT_ID="YOUR_PLACEMENT_ID";
    private final String[] placement_list = {DEFAULT_PLACEMENT_ID};
    private MVRewardVideoHandler mMvRewardVideoHandler;
    /**
     * Static flags shared with other classes: checkForAfterLoadingShowAds is the only method here
     * that sets isShowAdsAfterLoading, and each showNonRewardedAd call clears
     * isShowSecondVideoAdAfterTime.
     */
    public static boolean isShowAdsAfterLoading = false;
    public static boolean isShowSecondVideoAdAfterTime = true;
    public static boolean isZaprNonRewaredVideoInit = false;
    NonRewardedVideoAdMadiationListener listener;
    String LOG_TAG="ganesh_full";
    /**
     * Each flag is true from its source's ready callback until that ad is shown or finishes, and
     * showNonRewardedAd uses them to pick a source.
     */
    boolean isZapr_NonRewaredVideoAdsLoaded=false;
    boolean isMobvi_RewaredVideoAdsLoaded=false;

    private NonRewardedVideoAdMadiation() {
        // private for singleton
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static NonRewardedVideoAdMadiation getInstance() {
        if (videoAd == null) {
            videoAd = new NonRewardedVideoAdMadiation();
        }
        return videoAd;
    }

    /**
     * Delegates to the MobistInitializer singleton; the Mobvista handler used here is built by
     * initMobvistaNonRewarded, not by this call.
     */
    public void init(Activity context) {
        MobistInitializer.getInstance().initMobista();
    }

    /**
     * Accepts only ads of 5 to 400 seconds, blocks skippable ads and turns on pre-caching, then
     * registers callbacks and starts the first load. This must run before loadZaper can load
     * anything, because loadZaper skips the load while mVideoAd is null.
     */
    public void initZaperNonRewarded(Activity context) {
        isZaprNonRewaredVideoInit = true;
        mVideoAd = new ZaprVideoAd(context);
        mVideoAd.setAdUnitId(zaper_video_ads);
        mVideoAd.setMinDuration(5);
        mVideoAd.setMaxDuration(400);
        mVideoAd.setBlockSkippableAds(true);
        mVideoAd.setPreCachingEnabled(true);

        mVideoAd.setZaprVideoAdEventListener(new ZaprVideoAdEventListener() {

            @Override
            public void onVideoAdError(int errorCode, String errorMessage) {
                log(LOG_TAG,"zapr: ","onVideoAdError: "+errorMessage);
                // A Zapr error goes to callOnFailOfVideo(ZAPPER_ADS), which starts a Mobvista load
                // instead.
                callOnFailOfVideo(ZAPPER_ADS);
            }

            @Override
            public void onResponseReceived(VideoAdResponse videoAdResponse) {
            }

            @Override
            public void onAdReady(VideoAdResponse videoAdResponse, String vastXML) {
                log(LOG_TAG,"zapr: ","onAdReady: "+vastXML);
                // showNonRewardedAd checks this flag first, so Zapr is shown ahead of Mobvista
                // whenever both are loaded.
                isZapr_NonRewaredVideoAdsLoaded = true;
            }

            @Override
            public void onVideoAdStarted() {
            }

            @Override
            public void onVideoAdClicked() {
            }

            @Override
            public void onVideoAdFinished() {
                log(LOG_TAG,"zapr: ","onVideoAdFinished ");
                isZapr_NonRewaredVideoAdsLoaded = false;

            }

            @Override
            public void onVideoPlayerClosed() {
                log(LOG_TAG,"zapr: ","onVideoPlayerClosed ");
                // The next Zapr load is triggered when the player closes, not when the video
                // finishes.
                callOnSuccessOfVideo(ZAPPER_ADS);
            }
        });
        loadZaper();
    }

    /**
     * Loads only while the Zapr SDK reports itself alive for the game activity; otherwise it falls
     * back to loadMobvista. A loaded ad is reported later through onAdReady.
     */
    public void loadZaper(){
        if (Zapr.isSdkAlive(CricketGameActivity.getInstance())) {
        	System.out.println("zapper non rewarded isSdkAlive");
            if (mVideoAd != null) {
                //Load Ad asynchronously here. You'll be notified when ad is loaded and ready to be displayed using ZaprVideoAdEventListener.OnAdReady
                mVideoAd.loadAd();
            }
        } else {
        	System.out.println("zapper non rewarded notttttttttttttttttt");
        	loadMobvista();
        }
    }

    public void loadPokkt(){}

    /**
     * Shows the first loaded source in the order Zapr, Mobvista, IronSouceAds, on the UI thread;
     * if none is ready, nothing is shown. Each loaded flag is cleared before its show call, so a
     * second call cannot replay the same ad.
     */
    public void showNonRewardedAd() {
            CricketGameActivity.getInstance().runOnUiThread( new Runnable() {
				@Override
				public void run() {

					System.out.println("Fullscreen Ads: seperate: "+isZapr_NonRewaredVideoAdsLoaded+":"+isMobvi_RewaredVideoAdsLoaded);
					if (isZapr_NonRewaredVideoAdsLoaded) {
						log(LOG_TAG,"zapr: ","showNonRewardedAd()");
						isZapr_NonRewaredVideoAdsLoaded = false;
						mVideoAd.showVideoAd();
					} else if (isMobvi_RewaredVideoAdsLoaded) {

						isMobvi_RewaredVideoAdsLoaded = false;
						log(LOG_TAG,"Mobivista: ","showNonRewardedAd()");
						mMvRewardVideoHandler.show("1");
					} else if(IronSouceAds.getInstance().isFullScreenAds()){
						IronSouceAds.getInstance().showFullscreen();
					}

				}
			});
        // Runs on the calling thread right after the runnable is posted, so the flag is cleared
        // even when the runnable later finds no ad to show.
        isShowSecondVideoAdAfterTime = false;
    }


    /**
     * Every source code, including a closed Mobvista or Pokkt ad, leads to a Zapr load, so Zapr is
     * the first source tried after any ad is shown. Codes outside the three constants do nothing.
     */
    public void callOnSuccessOfVideo(int typeOfCurrentAds) {
        switch (typeOfCurrentAds) {
            case ZAPPER_ADS:
                    loadZaper();
                break;

            case POKKET_ADS:
                loadZaper();
                break;

            case MOBISTA_ADS:
                loadZaper();
                break;
        }
    }

    /**
     * A Zapr failure moves to Mobvista, and a Pokkt or Mobvista failure moves to Zapr; other codes
     * only skip the switch.
     */
    public void callOnFailOfVideo(int typeOfCurrentAds) {
        switch (typeOfCurrentAds) {
            case ZAPPER_ADS:
                log(LOG_TAG,"ZAPPER ","callOnFailOfVideo()");
                loadMobvista();
                break;

            case POKKET_ADS:
                log(LOG_TAG,"POKKET_ADS","callOnFailOfVideo()");
                loadZaper();
                break;

            case MOBISTA_ADS:
                log(LOG_TAG,"MOBVISTA","callOnFailOfVideo()");
                loadZaper();
                break;

        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    /**
     * Builds a new handler for the Mobvista unit, replacing any earlier one, and registers its
     * callbacks; it starts no load itself, so the next loadMobvista call does that.
     */
    public void initMobvistaNonRewarded() {

        mMvRewardVideoHandler = new MVRewardVideoHandler(CricketGameActivity.getInstance(), mobvi_unitid);
        mMvRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onVideoLoadSuccess(String unitId) {
                isMobvi_RewaredVideoAdsLoaded = true;
                log(LOG_TAG,"mobvista","onVideoLoadSuccess");
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                log(LOG_TAG,"mobvista","onVideoLoadFail "+errorMsg);
                isMobvi_RewaredVideoAdsLoaded = false;
                // Passes the failure to callOnFailOfVideo, which retries with Zapr.
                NonRewardedVideoAdMadiation.getInstance().callOnFailOfVideo(MOBISTA_ADS);
            }

            @Override
            public void onShowFail(String errorMsg) {
                log(LOG_TAG,"mobvista","onShowFail "+errorMsg);
            }

            @Override
            public void onAdShow() {
                log(LOG_TAG,"mobvista","onAdShow ");
            }

            @Override
            public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
                log(LOG_TAG,"mobvista","onAdClose isCompleteView: "+isCompleteView +" RewardName: "+rewardName+" RewardAmout: "+rewardAmount);
                isMobvi_RewaredVideoAdsLoaded = false;
                // Reports success whatever isCompleteView is, which schedules the next Zapr load.
                NonRewardedVideoAdMadiation.getInstance().callOnSuccessOfVideo(MOBISTA_ADS);
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                Log.e(LOG_TAG,"onVideoAdClicked");
            }
        });
    }

    /**
     * Prints to standard output rather than the Android log; the LOG_TAG parameter hides the field
     * of the same name.
     */
    private void log(String LOG_TAG,String tag,String str) {
        System.out.println(" "+LOG_TAG+" : "+tag+","+str);
    }

    public void setListener(NonRewardedVideoAdMadiationListener listener) {
        this.listener = listener;
    }


    /**
     * Loads only when a handler exists and the device is online; otherwise it builds a fresh
     * handler through initMobvistaNonRewarded instead of loading.
     */
    public void loadMobvista(){
        if(mMvRewardVideoHandler != null && CricketGameActivity.checkInternetConnection()) {
            mMvRewardVideoHandler.load();
        }else{
            NonRewardedVideoAdMadiation.getInstance().initMobvistaNonRewarded();
        }
    }


    /**
     * Sets isShowAdsAfterLoading only for states 4 and 5; other values leave it unchanged, and
     * nothing here clears it.
     */
    public static void checkForAfterLoadingShowAds(int myGameCanvasStat) {
        if (myGameCanvasStat == 4 || myGameCanvasStat == 5) {
            isShowAdsAfterLoading = true;
        }
    }
}
