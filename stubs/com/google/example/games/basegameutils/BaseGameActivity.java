// Stand-in for com.google.example.games.basegameutils.BaseGameActivity (the Play Games BaseGameUtils sample):
// an activity that owns a GameHelper and hands its sign-in calls and activity results on to it.
package com.google.example.games.basegameutils;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends ComponentActivity {

	protected GameHelper mHelper;

	public GameHelper getGameHelper() {
		if (mHelper == null) {
			mHelper = new GameHelper();
		}
		return mHelper;
	}

	public GoogleApiClient getApiClient() {
		return getGameHelper().getApiClient();
	}

	public boolean isSignedIn() {
		return getGameHelper().isSignedIn();
	}

	public void beginUserInitiatedSignIn() {
		getGameHelper().beginUserInitiatedSignIn();
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		getGameHelper().onActivityResult(request, response, data);
	}
}
