// Stand-in for com.google.android.gms.games.achievement.Achievements (legacy Play Games API): see Games.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Achievements {

	Intent getAchievementsIntent(GoogleApiClient apiClient);

	void unlock(GoogleApiClient apiClient, String id);
}
