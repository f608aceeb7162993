/*
 * Sends game events to Firebase analytics. Each public method fills a Bundle with its event's
 * parameters and hands it to log. log sends the event only when CricketGameActivity.instance and
 * its mFirebaseAnalytics both exist; otherwise the event is dropped and never retried. getGameMode
 * turns a mode index into the "mode" parameter. runs builds the user and opponent runs bundle,
 * which the match and multiplayer events add their own keys to.
 */
package com.garlevel.adssdk;

import android.os.Bundle;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;

/** Game events, logged to Firebase analytics through the activity. */
public final class CustomAnalytics {

	private static final String[] GAME_MODES = { "QuickPlay", "Tournament", "Challenge", "TestMatch" };

	public static String getGameMode(int mode) {
		// Indexes 0 to 3 give the array's names. Any other value, such as 7 or -1, gives "Mode7"
		// or "Mode-1" instead of throwing.
		return mode >= 0 && mode < GAME_MODES.length ? GAME_MODES[mode] : "Mode" + mode;
	}

	/** The mode's name and the user's team: which tournament or challenge was played. */
	public static String getTournament_ChallengeId(int mode) {
		// For example, mode 1 with USER_COUNTRY_ID 5 gives "Tournament_5".
		return getGameMode(mode) + "_" + Constants.USER_COUNTRY_ID;
	}

	static void log(String name, Bundle params) {
		CricketGameActivity activity = CricketGameActivity.instance;
		// Events logged before the activity or its analytics object exist are lost.
		if (activity != null && activity.mFirebaseAnalytics != null) {
			activity.mFirebaseAnalytics.logEvent(name, params);
		}
	}

	/**
	 * Shared by matchOver, multiWon, multiLost and multiMatchCompleteFlurry, so the run keys are
	 * named the same in every event.
	 */
	private static Bundle runs(int userRuns, int opponentRuns) {
		Bundle params = new Bundle();
		params.putInt("user_runs", userRuns);
		params.putInt("opponent_runs", opponentRuns);
		return params;
	}

	public static void matchStarted(String userTeam, int matchesPlayed, String opponentTeam, boolean isUserBatting) {
		Bundle params = new Bundle();
		// The mode is read from the global CURRENT_PLAY_MODE_STATE when the event is logged, so it
		// must be set before this is called.
		params.putString("mode", getGameMode(Constants.CURRENT_PLAY_MODE_STATE));
		params.putString("user_team", userTeam);
		params.putString("opponent_team", opponentTeam);
		params.putInt("matches_played", matchesPlayed);
		params.putBoolean("user_batting", isUserBatting);
		log("match_started", params);
	}

	public static void matchWon() {
		log("match_won", new Bundle());
	}

	public static void matchLost() {
		log("match_lost", new Bundle());
	}

	public static void matchOver(int userRuns, int opponentRuns, boolean isWon) {
		Bundle params = runs(userRuns, opponentRuns);
		params.putBoolean("won", isWon);
		log("match_over", params);
	}

	public static void inningOver() {
		log("inning_over", new Bundle());
	}

	public static void multiWon(int userRuns, int opponentRuns) {
		log("multiplayer_won", runs(userRuns, opponentRuns));
	}

	public static void multiLost(int userRuns, int opponentRuns, String result) {
		Bundle params = runs(userRuns, opponentRuns);
		params.putString("result", result);
		log("multiplayer_lost", params);
	}

	public static void multiMatchCompleteFlurry(boolean isWon, int userRuns, int opponentRuns) {
		Bundle params = runs(userRuns, opponentRuns);
		params.putBoolean("won", isWon);
		// Goes through log to Firebase like every other event in this class.
		log("multiplayer_match_complete", params);
	}

	public static void playerUpgraded(int playerId, int upgradeLevel, int countryId) {
		Bundle params = new Bundle();
		params.putInt("player_id", playerId);
		params.putInt("upgrade_level", upgradeLevel);
		params.putInt("country_id", countryId);
		log("player_upgraded", params);
	}

	public static void XClaimReward(int coins) {
		Bundle params = new Bundle();
		params.putInt("coins", coins);
		log("x2_claim_reward", params);
	}

	public static void ResultClaimPressed(int mode, String id) {
		Bundle params = new Bundle();
		params.putString("mode", getGameMode(mode));
		params.putString("id", id);
		log("result_claim", params);
	}

	public static void Result2XClaimPressed(int mode, String id) {
		Bundle params = new Bundle();
		params.putString("mode", getGameMode(mode));
		params.putString("id", id);
		log("result_2x_claim", params);
	}
}
