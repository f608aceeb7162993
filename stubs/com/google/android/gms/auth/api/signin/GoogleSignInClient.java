// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Play Services auth, not served on
// Maven Central): gives the intent that starts the Google sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {

	public Intent getSignInIntent() {
		return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
	}
}
