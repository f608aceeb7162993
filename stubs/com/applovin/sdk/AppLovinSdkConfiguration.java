// Stand-in for com.applovin.sdk.AppLovinSdkConfiguration (AppLovin MAX, an AAR not on Maven Central).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {

	String getCountryCode();
}
