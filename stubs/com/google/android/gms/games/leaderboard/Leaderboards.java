// Stand-in for com.google.android.gms.games.leaderboard.Leaderboards (legacy Play Games API): see Games.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.GoogleApiClient;

public interface Leaderboards {

	void submitScore(GoogleApiClient apiClient, String leaderboardId, long score);
}
