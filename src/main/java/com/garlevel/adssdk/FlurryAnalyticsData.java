/*
 * Lazily created singleton that holds player statistics for analytics. In this class, only the
 * match count is saved: each increment writes it to GlobalStorage. The other fields are held only
 * in memory here.
 */
package com.garlevel.adssdk;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.Random;

/** Player statistics kept for analytics; the match count is saved as "APPON_WOC_matchesPlayed". */
public final class FlurryAnalyticsData {

	private static FlurryAnalyticsData instance;
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	public String userID;
	public String localeInformation;
	public long startingDayTime;
	public long lastSeenTime;
	public int matchesPlayed;
	public int totalFours;
	public int totalSix;
	public int lifetimeInnings;
	public int lifetimeWon;
	public int lifetimeLost;
	/** First launch date, MM/dd/yyyy. */
	public String gameStartingDate;
	public int launchCounter;

	public static FlurryAnalyticsData getInstance() {
		if (instance == null) {
			instance = new FlurryAnalyticsData();
		}
		return instance;
	}

	public int getMatchesPlayed() {
		return matchesPlayed;
	}

	public void addMatchesPlayed() {
		matchesPlayed++;
		// Saved as a decimal string, so the third increment on a fresh instance stores "3".
		GlobalStorage.getInstance().addValue("" + matchesPlayed, "APPON_WOC_matchesPlayed");
	}

	public static String randomString(int length) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			// Each character is drawn uniformly from the 36 uppercase letters and digits; a length
			// of 0 gives "".
			sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return sb.toString();
	}
}
