// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads, not served on Maven Central):
// initializes at once and reports so on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

	public static void initialize(Context context, final OnInitializationCompleteListener listener) {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
			}));
		}
	}
}
