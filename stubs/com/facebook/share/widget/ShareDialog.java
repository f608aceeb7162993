// Stand-in for com.facebook.share.widget.ShareDialog (Facebook SDK): the share callback is accepted and nothing
// else happens, as nothing is ever shared.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public final class ShareDialog {

	public static final int DEFAULT_REQUEST_CODE = 64207;

	public ShareDialog(Activity activity, int requestCode) {
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<? super Sharer.Result> callback) {
	}
}
