// Stand-in for com.applovin.mediation.MaxAdRevenueListener (AppLovin MAX, an AAR not on Maven Central).
package com.applovin.mediation;

public interface MaxAdRevenueListener {

	void onAdRevenuePaid(MaxAd ad);
}
