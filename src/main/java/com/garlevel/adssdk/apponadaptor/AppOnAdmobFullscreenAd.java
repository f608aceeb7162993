/*
 * Adapts an AdMob fullscreen slot to the shared fullscreen-ad base, counting load attempts per
 * instance against a retry limit held in a static field shared by every instance. fetchAd resets
 * the counter and counts one attempt. The inner listener forwards close, load and open events to
 * the ApponAdsListener passed at construction, tagged with getName(). On close it also asks that
 * listener to reload, and on open it calls threadStop on the game canvas from a new background
 * thread.
 */
package com.garlevel.adssdk.apponadaptor;

import android.app.Activity;

import com.garlevel.adssdk.ApponAdsListener;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.google.android.gms.ads.AdListener;

public class AppOnAdmobFullscreenAd extends AppOnFullScreenAbstractAd {

    /**
     * Static, so setRetryCount on any instance changes the limit for all instances; it starts at
     * 2.
     */
    private static int MAX_TRY = 2;
    private int              loadingCounter;
    ApponAdsListener         listener;

    public AppOnAdmobFullscreenAd(Activity activity, ApponAdsListener listnerRef) {
        super(activity, listnerRef);

        this.listener = listnerRef;
        this.loadingCounter = 0;
    }

    private void internalLoad() {
        this.loadingCounter++;
    }

    /**
     * Resets the retry counter and counts a new load attempt.
     */
    @Override
    public void fetchAd() {
        this.loadingCounter = 0;
        // The counter goes to 0 and then to 1, so right after fetchAd it always reads one attempt.
        internalLoad();
    }

    @Override
    public void displayAd() {

    }

    /**
     * Set the number retry for fetching the ads
     *
     * @param count retry count
     */
    @Override
    public void setRetryCount(int count) {
        MAX_TRY = count;
    }

    /**
     * get retry count
     *
     * @return rety count
     */
    @Override
    public int getRetrayCount() {
        return MAX_TRY;
    }

    /**
     * Always reports the ad as not loaded.
     */
    @Override
    public boolean isAdLoaded() {
        return false;
    }

    private class InterstitialAdListener extends AdListener {

        @Override
        public void onAdClosed() {
            listener.adClosed(getName(), AppOnAdmobFullscreenAd.this);
            listener.requestReload(getName());

        }

        @Override
        public void onAdLoaded() {
            // A successful load clears the attempt count back to zero.
            loadingCounter = 0;
            listener.adLoaded(getName());
        }

        @Override
        public void onAdOpened() {

            listener.adDisplayed(getName(), AppOnAdmobFullscreenAd.this);
            // threadStop runs on its own thread, and any exception from getInstance, getCanvas or
            // threadStop is swallowed, so the open event is still reported first.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        CricketGameActivity.getInstance().getCanvas().threadStop();
                    } catch (Exception e) {
                    }
                }
            }).start();
        }

    }
}
