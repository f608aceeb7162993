/*
 * Keeps the local player's and the current opponent's profile, plus the multiplayer
 * batting/bowling side state, in static fields shared across the game, and persists part of it
 * through GlobalStorage. saveProfileData packs the name, match counts, flag and picture URL into
 * one byte blob and stores trophies, max score and the side counters under their own keys.
 * initProfileData reads that data back in the same order. isUserBatting combines the local
 * counters with the opponent's OPP_* values to pick a side. resetOpponentProfile clears the
 * opponent's counters, flag, picture, name and URL.
 */
package com.garlevel.multiplyer;

import android.graphics.Bitmap;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public abstract class PlayerProfileConstant {
	public static String playerName = "Anonymous";
	public static int TOTAL_MATCHES = 0;
	public static int MAX_SCORE = 0;
	public static int TOTAL_WINS = 0;
	public static int TOTAL_LOSS = 0;
	/**
	 * Starts at 300 and is saved as a decimal string under the "TROPHIES" key, separate from the
	 * profile blob.
	 */
	public static final EncruptedCurrency TROPHIES = new EncruptedCurrency(300);
	
	public static int TROPHIES_TRANTFER = 0;
	
	// Opponent data
	public static int opponent_flagID = -1;
	public static int TOTAL_MATCHES_OPPONENT = 0;
	public static int TOTAL_WINS_OPPONENT = 0;
	public static int TOTAL_TROPHY_OPPONENT = 0;
	public static int MAX_SCORE_OPPONENT = 0;
	public static String opponent_playerName = "";
	public static String VERSION_OPPONENT = "";
	public static String playerPicUrl = ""; // local player url on profile pic
	public static String opponent_url = ""; // opponent url on profile pic

	public static Bitmap opponentPic = null;
	
	public static int MULTIPLAYER_VERSION = 1;
	

	// To count flag Index
	public static int flagID = -1;

	public static Bitmap profilePic; // Profile Pick bitmap

	// Multiplayer batting/bowling sync state
	public static boolean isServerMaintaince_break = false;
	/**
	 * Opponent counterparts of isFirstMatch, battingCompleted and bowlingCompleted; isUserBatting
	 * compares them with the local values.
	 */
	public static boolean OPP_FIRST_MATCH = false;
	public static boolean isFirstMatch = true;
	public static int battingCompleted = 0;
	public static int bowlingCompleted = 0;
	public static int OPP_BATTING = 0;
	public static int OPP_BOWLING = 0;

	public static String COINS = "50";

	public static void saveProfileData() {

		ByteArrayOutputStream baos;
		baos = new ByteArrayOutputStream();
		try {
			// A null or empty name is written as "", so a later load gives an empty name, not the
			// "Anonymous" default.
			if (PlayerProfileConstant.playerName != null && PlayerProfileConstant.playerName.length() > 0) {
				Util.writeString(baos, PlayerProfileConstant.playerName);
			} else {
				Util.writeString(baos, "");
			}

			// Numbers are stored as strings; initProfileData reads the fields in exactly this
			// order, so adding or reordering a field here must be mirrored there.
			Util.writeString(baos, Integer.toString(TOTAL_MATCHES));
			Util.writeString(baos, Integer.toString(TOTAL_WINS));
			Util.writeString(baos, Integer.toString(TOTAL_LOSS));
			Util.writeString(baos, Integer.toString(flagID));
			Util.writeString(baos, playerPicUrl);

			byte[] profilerms = baos.toByteArray();
			try {
				// The old blob is removed first, and a failed removal is ignored so the new value
				// is still added.
				GlobalStorage.getInstance().remove("WOC_Profile_Multiplayer");
			} catch (Exception e) {
			}
			GlobalStorage.getInstance().addValue(profilerms, "WOC_Profile_Multiplayer");
			GlobalStorage.getInstance().addValue("" + PlayerProfileConstant.TROPHIES.getValue(), "TROPHIES");
			GlobalStorage.getInstance().addValue("" + PlayerProfileConstant.MAX_SCORE, "MAX_SCORE");

			// Multiplayer batting/bowling sync state
			GlobalStorage.getInstance().addValue("" + battingCompleted, "battingCompleted");
			GlobalStorage.getInstance().addValue("" + isFirstMatch, "isFirstMatch");
			GlobalStorage.getInstance().addValue("" + bowlingCompleted, "bowlingCompleted");

		} catch (Exception e) {
			// An exception stops the remaining writes, so some keys may keep older values.
			e.printStackTrace();
		}
	}

	public static void initProfileData() {

		// Nothing is loaded when the blob is missing, including trophies, max score and the side
		// counters, even if their own keys exist.
		byte[] profilerms = (byte[]) GlobalStorage.getInstance().getValue("WOC_Profile_Multiplayer");

		if (profilerms != null) {
			ByteArrayInputStream array = new ByteArrayInputStream(profilerms);

			try {
				PlayerProfileConstant.playerName = Util.readString(array);
				PlayerProfileConstant.TOTAL_MATCHES = Integer.parseInt(Util.readString(array));
				PlayerProfileConstant.TOTAL_WINS = Integer.parseInt(Util.readString(array));
				PlayerProfileConstant.TOTAL_LOSS = Integer.parseInt(Util.readString(array));
				PlayerProfileConstant.flagID = Integer.parseInt(Util.readString(array));
				PlayerProfileConstant.playerPicUrl = Util.readString(array);
				// The picture is downloaded only when a non-empty URL was stored.
				if (PlayerProfileConstant.playerPicUrl != null && PlayerProfileConstant.playerPicUrl.length() > 0) {
					new ProfileImageDownloader().execute(PlayerProfileConstant.playerPicUrl);
				}
				// Trophies are marked initialised and reduceTheTroffies runs only when a stored
				// value exists.
				if (GlobalStorage.getInstance().getValue("TROPHIES") != null) {
					PlayerProfileConstant.TROPHIES
							.setValue(Integer.parseInt(GlobalStorage.getInstance().getValue("TROPHIES").toString()));
					PlayerProfileConstant.TROPHIES.init = true;
					CricketGameActivity.reduceTheTroffies();
				}
				if (GlobalStorage.getInstance().getValue("MAX_SCORE") != null) {
					PlayerProfileConstant.MAX_SCORE = Integer
							.parseInt(GlobalStorage.getInstance().getValue("MAX_SCORE").toString());
				}

				// Multiplayer batting/bowling sync state
				if (GlobalStorage.getInstance().getValue("battingCompleted") != null) {
					PlayerProfileConstant.battingCompleted = Integer
							.parseInt(GlobalStorage.getInstance().getValue("battingCompleted").toString());
				}
				if (GlobalStorage.getInstance().getValue("bowlingCompleted") != null) {
					PlayerProfileConstant.bowlingCompleted = Integer
							.parseInt(GlobalStorage.getInstance().getValue("bowlingCompleted").toString());
				}
				if (GlobalStorage.getInstance().getValue("isFirstMatch") != null) {
					PlayerProfileConstant.isFirstMatch = Boolean
							.parseBoolean(GlobalStorage.getInstance().getValue("isFirstMatch").toString());
				}

				// Writes the current values back, so these keys exist after the first load even
				// when they were absent.
				GlobalStorage.getInstance().addValue("" + PlayerProfileConstant.battingCompleted, "battingCompleted");
				GlobalStorage.getInstance().addValue("" + PlayerProfileConstant.isFirstMatch, "isFirstMatch");
				GlobalStorage.getInstance().addValue("" + PlayerProfileConstant.bowlingCompleted, "bowlingCompleted");

			} catch (Exception e) {
				// A parse failure leaves the fields read so far updated and the rest at their
				// previous values.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns whether the local player bats. When useHostAsBatting is set, the host bats.
	 * Otherwise a first-match player bats against an experienced one, and two first-timers keep
	 * isMultiplayer. The result is inverted for play-with-friends.
	 */
	public static boolean isUserBatting(boolean isMultiplayer) {
		if (MultiplayerHandler.useHostAsBatting) {
			return MultiplayerHandler.getInstance().isHost;
		}

		boolean localFirstMatch = PlayerProfileConstant.isFirstMatch;
		int localBatting = PlayerProfileConstant.battingCompleted;
		int localBowling = PlayerProfileConstant.bowlingCompleted;

		boolean oppFirstMatch = PlayerProfileConstant.OPP_FIRST_MATCH;
		int oppBatting = PlayerProfileConstant.OPP_BATTING;
		int oppBowling = PlayerProfileConstant.OPP_BOWLING;

		boolean isBatting = true;

		if (localFirstMatch && oppFirstMatch) { // both new: keep the given side
			isBatting = isMultiplayer;
		} else if (localFirstMatch && !oppFirstMatch) { // local is new
			isBatting = true;
		} else if (!localFirstMatch && oppFirstMatch) { // opponent is new
			isBatting = false;
		} else if (!localFirstMatch && !oppFirstMatch) {
			// Example: isMultiplayer with opponent batting 2 and bowling 3 gives 2 <= 3, so the
			// local player bowls; without it, local batting 3 and bowling 2 gives 3 > 2, so the
			// local player also bowls.
			if (isMultiplayer) {
				if (oppBatting <= oppBowling) {
					isBatting = false;
				}
			} else {
				if (localBatting > localBowling) {
					isBatting = false;
				}
			}
		}

		if (MultiplayerHandler.isAtuallyInPlayWithFriends) {
			return !isBatting;
		} else {
			return isBatting;
		}
	}

	public static void resetOpponentProfile() {
		PlayerProfileConstant.TOTAL_MATCHES_OPPONENT = 0;
		PlayerProfileConstant.TOTAL_WINS_OPPONENT = 0;
		PlayerProfileConstant.TOTAL_TROPHY_OPPONENT = 0;
		PlayerProfileConstant.opponent_flagID = -1;
		PlayerProfileConstant.opponentPic = null;
		PlayerProfileConstant.opponent_playerName = "";
		PlayerProfileConstant.opponent_url = "";
	}

}
