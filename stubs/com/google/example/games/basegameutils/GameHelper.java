// Stand-in for com.google.example.games.basegameutils.GameHelper (the Play Games BaseGameUtils sample): no
// account is signed in; a sign-in attempt stays pending and ends as cancelled unless its resolution comes back
// with RESULT_OK through onActivityResult (request code RC_RESOLVE), as it does in the sample.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	static final int RC_RESOLVE = 9001;

	private boolean connected;
	private boolean connecting;
	private int maxAutoSignInAttempts = 3;

	private final GoogleApiClient apiClient = new GoogleApiClient() {
		@Override
		public boolean isConnected() {
			return connected;
		}
	};

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return connected;
	}

	public void setMaxAutoSignInAttempts(int max) {
		maxAutoSignInAttempts = max;
	}

	public void beginUserInitiatedSignIn() {
		if (!connected) {
			connecting = true;
			System.out.println("[stand-in] Play Games sign-in started: no account, it stays pending (cancelled)");
		}
	}

	public void disconnect() {
		connected = false;
		connecting = false;
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if (requestCode != RC_RESOLVE || !connecting) {
			return;
		}
		connecting = false;
		connected = responseCode == Activity.RESULT_OK;
	}
}
