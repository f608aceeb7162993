package com.garlevel.adssdk;

/** State of the sponsor (triggered) ad button on the main menu. */
public final class TrigeredAds {

	public static TrigeredAds instance;

	/** Set when the sponsor ad was tapped, so one tap opens it once. */
	public boolean isPressedSponserAd;
}
