// Stand-in for com.facebook.AccessTokenManager (Facebook SDK): holds the current token (none unless a test sets
// one); a refresh fails, as there is no Facebook server to ask. Callbacks are posted to the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public final class AccessTokenManager {

	public static final Companion Companion = new Companion();

	private static final AccessTokenManager INSTANCE = new AccessTokenManager();

	private AccessToken currentAccessToken;

	private AccessTokenManager() {
	}

	public static AccessTokenManager getInstance() {
		return INSTANCE;
	}

	public AccessToken getCurrentAccessToken() {
		return currentAccessToken;
	}

	public void setCurrentAccessToken(AccessToken accessToken) {
		currentAccessToken = accessToken;
	}

	public void refreshCurrentAccessToken(final AccessToken.AccessTokenRefreshCallback callback) {
		if (callback == null) {
			return;
		}
		final String message = currentAccessToken == null ? "No current access token to refresh"
				: "Failed to refresh access token";
		new Handler(Looper.getMainLooper()).post(() -> callback.OnTokenRefreshFailed(new FacebookException(message)));
	}

	public static final class Companion {
		private Companion() {
		}

		public AccessTokenManager getInstance() {
			return INSTANCE;
		}
	}
}
