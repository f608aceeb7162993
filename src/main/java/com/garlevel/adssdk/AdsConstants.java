package com.garlevel.adssdk;

/** Ad and reward settings shared by the ads layer and the reward screens. */
public final class AdsConstants {

	/** Minimum gap between two interstitials requested through AppOnAds.loadAd. */
	public static long FULLSCREEN_AD_TIME_DELAY = 30000;
	/** Saved under "no_ads_popup_time"; restored by AppOnBillingActivity.onCreate. */
	public static long NO_ADS_POPUP_TIME = 0;
	/** Overs completed by a new player; saved under "OVER_COMPLETE_COUNT". */
	public static int OVER_COMPLETE_COUNT_FIRST_USER = 0;
	/** Daily reward coins, read 0-based by day - 1 and by card index (days 1 to 5). */
	public static int[] DAY_REWARDS = { 50, 100, 150, 200, 250, 300 };
	/** Coins paid for the rewarded video that is about to be watched. */
	public static int REWARD_COINS = 300;
	/** The free-coins video reward ("FREE 300" on the free-coins button). */
	public static int FIXED_REWARD_COINS = 300;
	public static boolean GREEDY_SHOW = false;
}
