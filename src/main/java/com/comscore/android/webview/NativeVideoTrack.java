/*
 * Tracks a native video view, sending tracking requests either through the tracker's WebView or as
 * direct URLs on the core request queue, and pausing or resuming measurement around user touches.
 * startTracking picks the route: an enabled, ready WebView tracks at once, tracks made while it is
 * still loading wait in pendingTracks, and the rest are sent directly. When the WebView loads, the
 * initial placement and every pending track go through it; onStart sends any still pending
 * directly. A touch marks all native video trackers as not clicked and sets pendingClick, which
 * checkPause and checkResume act on.
 */
package com.comscore.android.webview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Iterator;

class NativeVideoTrack extends AbstractVideoTracker
{
    /**
     * Snapshot of one startTracking call, kept while the WebView is not ready; startTracking fills
     * every field.
     */
    public class PendingTrack
    {
        String id;
        HashMap<String, String> params;
        String adEvent;
        String adVideoEvent;
        String bufferTime;
        String playerName;
        String mediaType;
        String url;

        private PendingTrack()
        {
        }
    }


    /**
     * Set by a touch and read by checkPause and checkResume; only checkPause clears it, after
     * pausing an active monitor.
     */
    private boolean pendingClick;
    private final String placementId;
    private final HashMap<String, String> extraParams;
    /**
     * Deferred tracks keyed by id, so a repeated id replaces the earlier entry; emptied once sent
     * either through the WebView or directly.
     */
    private final HashMap<String, PendingTrack> pendingTracks;
    private String trackType;

    /**
     * Builds one direct tracking URL and enqueues it: the stored URL with each "&c3=" given the
     * "_e0_" prefix, then media type, player, ad event, video event, wait time, SDK version, app
     * and device details and the core's pa and pb values. For example "...&c3=abc" becomes
     * "...&c3=_e0_abc&ns__t=...".
     */
    private void sendTracking(PendingTrack pendingtrack)
    {
        String url = pendingtrack.url;
        String adVideoEvent = pendingtrack.adVideoEvent;
        String taggedUrl = url.replace("&c3=", "&c3=_e0_");
        String mediaType = pendingtrack.mediaType;
        String player = pendingtrack.playerName;
        String adEvent = pendingtrack.adEvent;
        // The wait time comes from the tracker's current bufferTime field.
        String waitTime = bufferTime;
        String sdkVersion = Vce.getSdkVersion();
        String appKey = core.getAppInfo().getAppKey();
        String appName = core.getAppInfo().getAppName();
        String bundleId = core.getAppInfo().getBundleId();
        String appVersion = core.getAppInfo().getAppVersion();
        String systemVersion = core.getAppInfo().getSystemVersion();
        String deviceVendor = core.getAppInfo().getDeviceVendor();
        String paValue = core.getParamPa();
        String pbValue = core.getParamPb();
        StringBuilder stringbuilder = (new StringBuilder()).append(taggedUrl).append("&ns__t=").append(mediaType).append("&ns__p=").append(player);
        stringbuilder.append("&ns_ad_event=").append(adEvent).append("&ns_ad_vevent=").append(adVideoEvent);
        stringbuilder.append("&ns_ad_wt=").append(waitTime).append("&ns_vc_sv=").append(sdkVersion);
        stringbuilder.append("&ns_ad_ak=").append(appKey).append("&ns_ap_an=").append(appName);
        stringbuilder.append("&ns_ap_bi=").append(bundleId).append("&ns_ap_ver=").append(appVersion);
        stringbuilder.append("&ns_vc_sver=").append(systemVersion).append("&ns_vc_vd=").append(deviceVendor);
        stringbuilder.append("&ns_vc_pa=").append(paValue).append("&ns_vc_pb=").append(pbValue);
        core.getRequestQueue().enqueue(stringbuilder.toString());
    }

    @Override
    public void onWebViewLoaded()
    {
        // Web tracker loading is started before the initial and queued tracks are handed to the
        // WebView.
        loadWebTracker(true, extraParams);
        sendInitialAndQueued();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Anything still pending when the tracker starts is sent directly instead of waiting for
        // the WebView.
        flushQueued();
    }

    @Override
    public void sendVideoEvent()
    {
        // The ad event is fixed to video and the video event is "v_" plus the placement id, so
        // placement 123 gives ns_ad_vevent=v_123.
        String url = (new StringBuilder()).append(buildTrackingUrl(trackingUrl)).append("&ns_ad_event=").append("video").toString();
        String videoEvent = (new StringBuilder()).append("v_").append(placementId).toString();
        url = (new StringBuilder()).append(url).append("&ns_ad_vevent=").append(videoEvent).toString();
        core.getRequestQueue().enqueue(url);
    }

    /**
     * Static entry point so VideoTouchListener can reach the private marking method.
     */
    public static void onUserTouch(NativeVideoTrack nativevideotrack)
    {
        nativevideotrack.markAllVideoTrackersNoClicked();
    }

    public void startTracking(String id, String url, String mediaType, HashMap<String, String> params)
    {
        PendingTrack pendingtrack = new PendingTrack();
        pendingtrack.id = id;
        pendingtrack.adEvent = "video";
        pendingtrack.adVideoEvent = (new StringBuilder()).append("v_").append(id).toString();
        pendingtrack.bufferTime = bufferTime;
        pendingtrack.playerName = playerName;
        pendingtrack.mediaType = mediaType;
        pendingtrack.url = url;
        pendingtrack.params = params;
        // Routes: WebView enabled and ready goes to the WebView; enabled, still loading and not
        // failed is deferred; WebView disabled with deferTracking set is deferred; every other
        // case flushes pending tracks and sends this one directly.
        if(core.getConfig().isWebViewEnabled()) {
            if(isWebViewReady()) {
                WebView webview = (WebView)webViewRef.get();
                // When the weak reference is empty nothing is sent and the track is not queued,
                // since the method returns below either way.
                if(webview != null) {
                    HashMap<String, String> hashmap = new HashMap<>();
                    hashmap.put("ns_ad_wt", bufferTime);
                    hashmap.put("bufferTime", bufferTime);
                    // Passes the tracker's contentType; the mediaType argument is used only by the
                    // direct route.
                    trackInWebView(id, url, contentType, webview, hashmap, params);
                }
                return;
            } else if(!webViewFailed) {
                pendingTracks.put(id, pendingtrack);
                return;
            }
        } else if(deferTracking) {
            pendingTracks.put(id, pendingtrack);
            return;
        }
        // Earlier pending tracks are sent before this one.
        flushQueued();
        sendTracking(pendingtrack);
    }

    public void setPendingClick(boolean flag)
    {
        pendingClick = flag;
    }

    public NativeVideoTrack(SdkCore sdkcore, View view, Activity activity, String url, String type, String placementId, HashMap<String, String> extraParams)
    {
        super(sdkcore, view, activity, url, type);
        trackType = "NativeVideoTrack";
        this.placementId = placementId;
        this.extraParams = extraParams;
        pendingTracks = new HashMap<>();
        pendingClick = false;
        // Measurement starts inactive until resumeTracking turns the monitor on.
        monitor.setActive(false);
        // Replaces any touch listener already on the view; the listener returns false, so the view
        // still handles the touch.
        view.setOnTouchListener(new VideoTouchListener(this));
    }

    private void markAllVideoTrackersNoClicked()
    {
        // All native video trackers in the dispatcher are marked first, then this one flags a
        // pending click.
        core.getDispatcher().marckAllVideoNativeTrackersAsNoClicked();
        setPendingClick(true);
    }

    /**
     * Sends the tracker's own placement first, then each pending track with the same wait-time
     * map, and clears the queue; if the WebView is gone nothing is sent and pending tracks stay
     * for flushQueued.
     */
    private void sendInitialAndQueued()
    {
        WebView webview = (WebView)webViewRef.get();
        if(webview != null) {
            HashMap<String, String> hashmap = new HashMap<>();
            hashmap.put("ns_ad_wt", bufferTime);
            hashmap.put("bufferTime", bufferTime);
            trackInWebView(placementId, trackingUrl, contentType, webview, hashmap, extraParams);
            if(pendingTracks.size() > 0) {
                for(PendingTrack pendingtrack : pendingTracks.values())
                    trackInWebView(pendingtrack.id, pendingtrack.url, contentType, webview, hashmap, pendingtrack.params);
                pendingTracks.clear();
            }
        }
    }

    /**
     * Sends each pending track directly in HashMap iteration order and then empties the map; an
     * empty map does nothing.
     */
    private void flushQueued()
    {
        if(pendingTracks.size() > 0) {
            PendingTrack pendingtrack;
            // The update clause calls sendTracking after each next(), so every entry is sent once.
            for(Iterator iterator = pendingTracks.values().iterator(); iterator.hasNext(); sendTracking(pendingtrack))
                pendingtrack = (PendingTrack)iterator.next();

            pendingTracks.clear();
        }
    }

    public boolean isPendingClick()
    {
        return pendingClick;
    }

    /**
     * Resets measurement, activates the monitor and then starts measuring, in that order.
     */
    public final void resumeTracking()
    {
        resetMeasurement();
        monitor.setActive(true);
        startMeasurement();
    }

    public final void pauseTracking()
    {
        monitor.setActive(false);
    }

    @Override
    public void checkPause()
    {
        // With an inactive monitor nothing happens and the flag stays set, so checkResume can
        // still act on the click.
        if(pendingClick)
            if(monitor.isActive()) {
                pauseTracking();
                pendingClick = false;
            }
    }

    @Override
    public boolean checkResume()
    {
        // Returns false after resuming when a click is pending and the view is visible in the
        // current activity, true otherwise; pendingClick stays set here, so the next checkPause
        // pauses again.
        Activity activity = core.getContextHolder().getCurrentActivity();
        if(pendingClick && visibilityChecker.isVisible(activity)) {
            resumeTracking();
            return false;
        } else {
            return true;
        }
    }
}
