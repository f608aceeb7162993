// Stand-in for com.applovin.mediation.MaxAd (AppLovin MAX, an AAR not on Maven Central): the ad that was
// loaded or shown, with its revenue data.
package com.applovin.mediation;

public interface MaxAd {

	MaxAdFormat getFormat();

	String getAdUnitId();

	String getNetworkName();

	String getNetworkPlacement();

	String getPlacement();

	double getRevenue();

	String getRevenuePrecision();
}
