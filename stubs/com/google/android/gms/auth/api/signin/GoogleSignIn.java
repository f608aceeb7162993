// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Play Services auth, not served on Maven
// Central): no account is signed in, so a sign-in result ends as cancelled (status 12501), unless the result
// intent carries an account under "googleSignInAccount", as a test may set.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

	private GoogleSignIn() {
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		Object account = data == null ? null : data.getSerializableExtra("googleSignInAccount");
		if (account instanceof GoogleSignInAccount) {
			return Tasks.forResult((GoogleSignInAccount) account);
		}
		return Tasks.forException(new ApiException(12501));
	}
}
