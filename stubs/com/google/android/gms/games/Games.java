// Stand-in for com.google.android.gms.games.Games (legacy Play Games API, not served on Maven Central):
// achievement and leaderboard calls are accepted and do nothing else.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final Achievements Achievements = new Achievements() {
		@Override
		public Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}

		@Override
		public void unlock(GoogleApiClient apiClient, String id) {
			System.out.println("[stand-in] Play Games achievement unlocked: " + id);
		}
	};

	public static final Leaderboards Leaderboards = new Leaderboards() {
		@Override
		public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
		}
	};

	private Games() {
	}
}
