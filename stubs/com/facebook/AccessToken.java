// Stand-in for com.facebook.AccessToken (Facebook SDK): a Facebook login token. None exists unless a test sets
// one through AccessTokenManager.setCurrentAccessToken.
package com.facebook;

import java.util.Date;

public final class AccessToken {

	public interface AccessTokenRefreshCallback {
		void OnTokenRefreshed(AccessToken accessToken);

		void OnTokenRefreshFailed(FacebookException exception);
	}

	private final String token;
	private final String applicationId;
	private final String userId;
	private final Date expires;

	/**
	 * This accepts a null or empty token, application id or user id, whereas the SDK's constructor
	 * throws for these.
	 */
	public AccessToken(String accessToken, String applicationId, String userId, Date expirationTime) {
		this.token = accessToken;
		this.applicationId = applicationId;
		this.userId = userId;
		this.expires = expirationTime;
	}

	public static AccessToken getCurrentAccessToken() {
		return AccessTokenManager.getInstance().getCurrentAccessToken();
	}

	public String getToken() {
		return token;
	}

	public boolean isExpired() {
		return expires != null && new Date().after(expires);
	}
}
