// Stand-in for com.facebook.login.LoginManager (Facebook SDK): no Facebook account is signed in, so a login ends
// as cancelled, unless a test has set a current access token (AccessTokenManager.setCurrentAccessToken), which the
// login then returns. The outcome is posted to the main looper.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

	public static final Companion Companion = new Companion();

	private static final LoginManager INSTANCE = new LoginManager();

	private FacebookCallback<? super LoginResult> callback;

	LoginManager() {
	}

	public static LoginManager getInstance() {
		return INSTANCE;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<? super LoginResult> callback) {
		this.callback = callback;
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		final FacebookCallback<? super LoginResult> cb = callback;
		if (cb == null) {
			return;
		}
		final AccessToken token = AccessToken.getCurrentAccessToken();
		System.out.println("[stand-in] Facebook login: " + (token != null && !token.isExpired() ? "success" : "cancelled (no account)"));
		new Handler(Looper.getMainLooper()).post(() -> {
			if (token != null && !token.isExpired()) {
				cb.onSuccess(new LoginResult(token));
			} else {
				cb.onCancel();
			}
		});
	}

	public void logOut() {
		AccessTokenManager.getInstance().setCurrentAccessToken(null);
	}

	public static final class Companion {
		private Companion() {
		}

		public LoginManager getInstance() {
			return INSTANCE;
		}
	}
}
