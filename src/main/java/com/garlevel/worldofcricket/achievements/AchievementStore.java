package com.garlevel.worldofcricket.achievements;

import com.garlevel.worldofcricket.accessories.GlobalStorage;

/**
 * Which achievements are unlocked on this device. An unlock is kept in
 * WorldOfCricketAchievement.isAchievemnt_CompleteOffline and saved at once; checkOfflineAchivement
 * submits it to the games service on the next start.
 */
public final class AchievementStore {

	public static boolean isUnlocked(int level) {
		return WorldOfCricketAchievement.isAchievemnt_CompleteOffline[level];
	}

	public static void unlock(int level) {
		WorldOfCricketAchievement.isAchievemnt_CompleteOffline[level] = true;
		GlobalStorage.getInstance().addValue(WorldOfCricketAchievement.isAchievemnt_CompleteOffline,
				"APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE");
	}
}
