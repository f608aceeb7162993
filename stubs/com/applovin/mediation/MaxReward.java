// Stand-in for com.applovin.mediation.MaxReward (AppLovin MAX, an AAR not on Maven Central): the reward granted
// for watching a rewarded ad to the end.
package com.applovin.mediation;

public interface MaxReward {
}
