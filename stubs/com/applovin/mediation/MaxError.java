// Stand-in for com.applovin.mediation.MaxError (AppLovin MAX, an AAR not on Maven Central): type only; the
// stand-in ads never fail.
package com.applovin.mediation;

public interface MaxError {
}
