/*
 * A GenericHttpRequest whose base URL is the given tracker URL, with all other settings left at
 * their defaults.
 */
package com.zalteza.zapr.basesdk.net;

public class TrackerRequest extends GenericHttpRequest {
    public TrackerRequest(String trackerUrl){
        requestBaseUrl = trackerUrl;
    }
}
