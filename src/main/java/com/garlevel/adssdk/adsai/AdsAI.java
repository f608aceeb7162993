package com.garlevel.adssdk.adsai;

import com.garlevel.adssdk.AppOnAds2;

import java.util.Vector;

/** The interstitial networks in waterfall order, as AppOnAds builds them. */
public final class AdsAI {

	/** One network of the waterfall. */
	public static final class AdNetwork {
		public Object adNetwork;
	}

	public static final Vector allAdNetowrks = new Vector();
	public static final Vector waterFall = new Vector();
	public static String defaultAdNetowrkName = "applovin";

	public Vector faildWaterfallADs;
	public Vector currentSequence;
	public AppOnAds2 waterfallGenerator;

	/** Puts the named network at the head of the waterfall. */
	public static void findAd(String name) {
		waterFall.remove(name);
		waterFall.add(0, name);
	}
}
