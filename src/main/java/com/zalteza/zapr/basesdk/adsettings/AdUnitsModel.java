package com.zalteza.zapr.basesdk.adsettings;

import java.util.HashMap;

/**
 * Per-ad-unit settings. Most ints start at -1 and the Booleans at null when no default is given;
 * both timeouts start at 5000 ms.
 */
public class AdUnitsModel {

    public String id;
    public int requestStatus =-1;
    public int connectionTimeoutInMs =5000;
    public int autoRefreshTimeInSec=-1;
    public int readTimeoutInMs =5000;
    public String adServerUrl;
    public Boolean gZipForUpload = null;
    public HashMap<String,String> extraHeaders = new HashMap<>();
    public int closeButtonDelayInSec=-1 ; //used for vast video. Time to wait before showing close button for skip.
    public Boolean displayClose; //used for vast to support close button if video end
    public int videoAdCacheItemCount=-1;
    public int nextAdRequestTimeInSec=-1;
    public int cachingTimeoutInMs;
    public Boolean isPreCachingEnabled;
    public int blockAdRequestTimeInSecForNwError = -1;
    public Boolean enableSkippableAds;

}
