// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play Services auth, not served on
// Maven Central): the signed-in Google account's name and photo.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {

	private final String givenName;
	private final String photoUrl;

	public GoogleSignInAccount(String givenName, String photoUrl) {
		this.givenName = givenName;
		this.photoUrl = photoUrl;
	}

	public String getGivenName() {
		return givenName;
	}

	public Uri getPhotoUrl() {
		return photoUrl == null ? null : Uri.parse(photoUrl);
	}
}
