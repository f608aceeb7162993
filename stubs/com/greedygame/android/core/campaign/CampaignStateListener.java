// Stand-in for com.greedygame.android.core.campaign.CampaignStateListener (GreedyGame SDK, an AAR not on Maven
// Central): the callbacks for a native-ad campaign becoming available or not.
package com.greedygame.android.core.campaign;

public interface CampaignStateListener {

	void onAvailable(String campaignId);

	void onUnavailable();

	void onError(String message);
}
