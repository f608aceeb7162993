/*
 * Routes the game's backend requests through one object. Most public methods forward to the
 * SocialImplementer singleton. Network-bound fetches and the profile and wallet updates first
 * check that the device has an active or connecting network, and they drop the request silently
 * when it does not. Score updates, the friend list, storage saves and the secret-key lookup
 * forward without that check. The manager itself keeps no state beyond its lazily built instance.
 * Only the secret-key and time lookups return a value to the caller.
 */
package com.torranix.backend;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garlevel.adssdk.AppOnAdActivity;

public class SocialManager {

	private static SocialManager instance;

	/**
	 * Built on the first call and the same object is returned afterwards.
	 */
	public static SocialManager getInstance() {
		if (instance == null) {
			instance = new SocialManager();
		}
		return instance;
	}

	/**
	 * When offline nothing is fetched and nothing is retried.
	 */
	public void fetchGeoAndTimer() {
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().fetchGeoAndTimer();
		}
	}

	public String getAppSecretKey() {
		return SocialImplementer.getInstance().getAppSecretKey();
	}

	/**
	 * Returns -1 when offline, otherwise the value the implementer reports; callers must treat -1
	 * as no time available.
	 */
	public long fetchCurrentTimeSynchronous() {
		long timerinfo = -1;
		if (checkInternetConnection()) {
			timerinfo = SocialImplementer.getInstance()
					.fetchCurrentTimeSynchronous();
		}
		return timerinfo;
	}

	public void updateProfileOnServer() {
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().updateProfileGeneral();
		}
	}
	
	

	/**
	 * Forwards even without a network, leaving any offline handling to the implementer.
	 */
	public void saveOtherDataOnServerByStorageAPI() {
		SocialImplementer.getInstance().saveOtherDataOnServerByStorageAPI();
	}

	
	
	public void fetchWalletAndCreditDebitIt() {
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().fetchWalletAndCreditDebitIt();
		}
	}

	/**
	 * Gets the connectivity service through the ads activity and asks it for the active network.
	 * No service or no active network gives false, and a network that is still connecting counts
	 * as connected. Any throwable, such as from a missing activity, is caught and the method
	 * reports false.
	 */
	private static final boolean checkInternetConnection() {
		boolean connected = false;
		try {
			ConnectivityManager conMan = (ConnectivityManager) AppOnAdActivity
					.getAdsActivity().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			if (conMan != null) {
				NetworkInfo netInfo = conMan.getActiveNetworkInfo();
				if (netInfo != null) {
					connected = netInfo.isConnectedOrConnecting();
				}
			}

		} catch (Throwable t) {

		}
		return connected;
	}

	
	public void get_FriendList(UserProfile user_profile) {
		
		// No connectivity check, so this call is made even offline.
		SocialImplementer.getInstance().friendList_fetch(user_profile);
		
	}

	public void fetch_User_specific_Leaderboard(UserProfile user_profile,
			String leaderboard_id, int wc_index, int ch_index) {
		// The wc and ch indexes pass through unchanged to the implementer.
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().get_User_Specific_LeadarBoard(
					user_profile, leaderboard_id, wc_index, ch_index);
		}
	}

	public void fetchGlobalLeaderboardWithLB_ID(UserProfile user_profile,
			String leaderboard_id, int wc_index, int ch_index) {
		if (checkInternetConnection()) {
			SocialImplementer.getInstance()
					.getGlobal_LeadarBoard_with_LB_ID(user_profile,
							leaderboard_id, wc_index, ch_index);
		}
	}

	public void fetchLeaderboard_User_nearby(UserProfile user_profile,
			String leaderboard_id, int wc_index, int ch_index) {
		// Same guard and arguments as the other leaderboard fetches, differing only in the
		// implementer call.
		if (checkInternetConnection()) {
			SocialImplementer.getInstance().getLeadarBoard_User_nearby(
					user_profile, leaderboard_id, wc_index, ch_index);
		}
	}

	public void updateScore(UserProfile user_profile, long score,
			String leaderboard_id, int wc_index, int ch_index) {

		// Score writes skip the connectivity check and always reach the implementer.
		SocialImplementer.getInstance().updateScore(user_profile, score,
				leaderboard_id, wc_index, ch_index);
	}

	public void update_FB_Score(UserProfile user_profile, long score,
			String leaderboard_id, int wc_index, int ch_index) {
		SocialImplementer.getInstance().update_FB_Score(user_profile, score,
				leaderboard_id, wc_index, ch_index);
	}
	
	
	//quickplay
	
	public void fetch_User_specific_Leaderboard_quickPlay(UserProfile user_profile, String leaderboard_id, int no_of_overs) {
		// The over count passes through unchanged.
		if(checkInternetConnection()) {
			SocialImplementer.getInstance().get_User_Specific_LeadarBoard_quickPlay(user_profile, leaderboard_id, no_of_overs);
		}
	}
	
	public void fetchGlobalLeaderboardWithLB_ID_quickPlay(UserProfile user_profile, String leaderboard_id ,  int no_of_overs) {
	}
	
	public void fetchLeaderboard_User_nearby_quickPlay(UserProfile user_profile, String leaderboard_id, int no_of_overs, boolean is_to_show_the_Global_leader_board) {
		if(checkInternetConnection()) {
			// The global-board flag passes through unchanged to the implementer.
			SocialImplementer.getInstance().getLeadarBoard_User_nearby_quickPlay(user_profile, leaderboard_id, no_of_overs, is_to_show_the_Global_leader_board);
		}
	}
	
	public void updateScore_quickPlay(UserProfile user_profile, long score, String leaderboard_id, int no_overs, boolean is_to_show_the_Global_leader_board) {
		
		// Forwards even offline, like the other score updates.
		SocialImplementer.getInstance().updateScore_quickPlay(user_profile, score, leaderboard_id, no_overs, is_to_show_the_Global_leader_board);
	}
	
	public void update_FB_Score_quickPlay(UserProfile user_profile, long score,
			String leaderboard_id, int no_overs) {
		SocialImplementer.getInstance().update_FB_Score_quickPlay(user_profile, score, leaderboard_id, no_overs);
	}

}
