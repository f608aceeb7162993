// Stand-in for com.applovin.sdk.AppLovinSdk (AppLovin MAX, an AAR not on Maven Central): gives the SDK's
// configuration, whose country is the device locale's.
package com.applovin.sdk;

import android.content.Context;

import java.util.Locale;

public final class AppLovinSdk {

	private static AppLovinSdk instance;

	private final AppLovinSdkConfiguration configuration = new AppLovinSdkConfiguration() {
		@Override
		public String getCountryCode() {
			return Locale.getDefault().getCountry();
		}
	};

	private AppLovinSdk() {
	}

	public static synchronized AppLovinSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AppLovinSdk();
		}
		return instance;
	}

	public AppLovinSdkConfiguration getConfiguration() {
		return configuration;
	}
}
