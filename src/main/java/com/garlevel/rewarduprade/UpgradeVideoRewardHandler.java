/*
 * Tracks 16 per-slot upgrade states: a one-hour countdown from holdTime, a reset flag and an
 * upgraded-player index. getInstance loads the three arrays from GlobalStorage or fills defaults,
 * then saves them back; saveRms stores them again after changes.
 */
package com.garlevel.rewarduprade;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.util.concurrent.TimeUnit;

public final class UpgradeVideoRewardHandler {

	public static UpgradeVideoRewardHandler instance;

	public static boolean[] isResetDone = { false, false, false, false, false, false, false, false, false, false,
			false, false, false, false, false, false };
	public static long[] holdTime = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	public static int upgradedPlayerIndex[] = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * An index outside the array throws ArrayIndexOutOfBoundsException; nothing is saved here.
	 */
	public static void currentPlayerUpradedFullyMovetoNext(int batIndex) {
		upgradedPlayerIndex[batIndex] = upgradedPlayerIndex[batIndex] + 1;
	}

	public static int getCurrentTeamUpgradeIndex(int batIndex) {
		int index = 0;
		try {
			index = upgradedPlayerIndex[batIndex];
		} catch (Exception e) {
			// Any invalid index falls back to slot 0.
			index = upgradedPlayerIndex[0];
		}

		return index;
	}

	public static UpgradeVideoRewardHandler getInstance() {

		if (instance == null) {

			UpgradeVideoRewardHandler tempInstance = new UpgradeVideoRewardHandler();

			if (GlobalStorage.getInstance().getValue("appon_woc_rewadHoldTime") == null) { // if null set current system time

				for (int i = 0; i < holdTime.length; i++) {
					// Default start is now, so each slot begins with a full hour remaining.
					holdTime[i] = System.currentTimeMillis();
				}

			} else {
				// Loaded arrays replace the static ones, so their length comes from storage.
				holdTime = (long[]) GlobalStorage.getInstance().getValue("appon_woc_rewadHoldTime");
			}
			// ////////////// for is reset time done //////////

			if (GlobalStorage.getInstance().getValue("appon_woc_Reset_Done") == null) {
				for (int i = 0; i < isResetDone.length; i++) {
					isResetDone[i] = false;
				}

			} else {
				isResetDone = (boolean[]) GlobalStorage.getInstance().getValue("appon_woc_Reset_Done");
			}
			if (GlobalStorage.getInstance().getValue("appon_woc_Indexs") == null) {
				for (int i = 0; i < upgradedPlayerIndex.length; i++) {
					upgradedPlayerIndex[i] = 0;
				}

			} else {
				upgradedPlayerIndex = (int[]) GlobalStorage.getInstance().getValue("appon_woc_Indexs");
			}

			saveRms();
			instance = tempInstance;
		}
		return instance;
	}

	public static void saveRms() {
		GlobalStorage.getInstance().addValue(isResetDone, "appon_woc_Reset_Done");
		GlobalStorage.getInstance().addValue(holdTime, "appon_woc_rewadHoldTime");
		GlobalStorage.getInstance().addValue(upgradedPlayerIndex, "appon_woc_Indexs");
	}

	public static String getCurrentRemainingTimeinString(int index) {
		long remainingTime = getCurrentUPgradeRemaining(index);
		String formattedString;

		if (TimeUnit.MILLISECONDS.toHours(remainingTime) > 0) {
			// Example: 90500 ms has zero hours and gives "01:30s"; 3600000 ms gives "01:00m".
			formattedString = String.format("%02d:%02dm", TimeUnit.MILLISECONDS.toHours(remainingTime),
					TimeUnit.MILLISECONDS.toMinutes(remainingTime) % TimeUnit.HOURS.toMinutes(1));
		} else {
			formattedString = String.format("%02d:%02ds",
					TimeUnit.MILLISECONDS.toMinutes(remainingTime) % TimeUnit.HOURS.toMinutes(1),
					TimeUnit.MILLISECONDS.toSeconds(remainingTime) % TimeUnit.MINUTES.toSeconds(1));
		}

		return formattedString;
	}

	public static long getCurrentUPgradeRemaining(int index) {
		long current = System.currentTimeMillis();
		long hold = 0;
		try {
			hold = holdTime[index];
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}

		// One hour minus the time elapsed since hold, clamped to 0; an invalid index returns 0.
		long remainingTime = (60 * 60 * 1000) - (current - hold);
		if (remainingTime < 0) {
			return 0;
		}

		return remainingTime;
	}

}
