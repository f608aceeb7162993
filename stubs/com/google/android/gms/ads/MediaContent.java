// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads, not served on Maven Central): the
// main image or video of a native ad; type only.
package com.google.android.gms.ads;

public interface MediaContent {
}
