// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads): type only.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
