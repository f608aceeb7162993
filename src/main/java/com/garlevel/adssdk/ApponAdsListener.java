/*
 * Declares callbacks for ad events, each identified by a placement name; the display and close
 * callbacks also receive the full-screen ad object they concern.
 */
package com.garlevel.adssdk;

import com.garlevel.adssdk.apponadaptor.AppOnFullScreenAbstractAd;

public interface ApponAdsListener {
	public void adClicked(String adPlacementName);
	
	public void adLoaded(String adPlacementName);
	
	public void adFailedToLoad(String adPlacementName);
	
	public void adDisplayed(String adPlacementName,AppOnFullScreenAbstractAd appOnFullScreenAbstractAd);
	
	public void adClosed(String adPlacementName,AppOnFullScreenAbstractAd appOnFullScreenAbstractAd);
	
	public void requestReload(String adPlacementName);
}
