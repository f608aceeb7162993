// Stand-in for com.applovin.mediation.MaxAdFormat (AppLovin MAX, an AAR not on Maven Central).
package com.applovin.mediation;

public class MaxAdFormat {

	public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER");
	public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED");

	private final String label;

	private MaxAdFormat(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
