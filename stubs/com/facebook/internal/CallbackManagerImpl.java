// Stand-in for com.facebook.internal.CallbackManagerImpl (Facebook SDK): the stand-in SDK starts no Facebook
// activity (login and share answer through their callbacks directly), so no activity result is ever its own.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
