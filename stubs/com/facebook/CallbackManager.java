// Stand-in for com.facebook.CallbackManager (Facebook SDK): routes activity results to the registered login
// and share callbacks.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

	boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
