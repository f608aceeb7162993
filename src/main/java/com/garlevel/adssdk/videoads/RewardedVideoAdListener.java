/*
 * Callback interface with three parameterless notifications: coin reward, energy reward, and ad
 * availability.
 */
package com.garlevel.adssdk.videoads;

public interface RewardedVideoAdListener {
	void rewardCoins();

	void rewardEnergy();

	void adAvailable();
}
