/*
 * Tests the rules that decide whether AppOnAds shows an interstitial: premium status, the FTUE
 * state, the delay since the last ad, multiplayer mode, the gameplay-break interval and the
 * house-ad dialog shown when no interstitial is ready. setUp puts a Robolectric activity into the
 * static handles AppOnAds reads. It then loads a MaxInterstitialAd whose listener is AppOnAds2
 * with classId 2 and counts displays through the revenue listener. Each check makes one request
 * and then idles the main looper, because the activity's adsHandler posts its work there.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Interstitials through AppOnAds: who gets one, and how often. */
@RunWith(RobolectricTestRunner.class)
public class AppOnAdsTest {
  /**
   * A new instance for each test, so lastAdShownTime starts fresh; lastGameplayBreakAdTime is
   * static and is reset in setUp instead.
   */
  private AppOnAds ads;
  /**
   * Raised once for each paid display by the revenue listener set in setUp.
   */
  private int displays;

  @Before
  public void setUp() {
    WorldOfCricketActivity activity = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
    GlobalStorage.getInstance().init(activity, false);
    CricketGameActivity.instance = activity;
    AppOnAdActivity.adsActivity = activity;
    // Bound to the main looper, so anything it posts runs only when a test idles that looper.
    activity.adsHandler = new Handler(Looper.getMainLooper());
    ads = new AppOnAds();
    ads.maxInterstitialAd = new MaxInterstitialAd("unit", activity);
    ads.maxInterstitialAd.setListener(new AppOnAds2(ads, 2));
    ads.maxInterstitialAd.setRevenueListener(ad -> displays++);
    // Loaded and idled here so that an ad is ready before any test asks for one.
    ads.maxInterstitialAd.loadAd();
    shadowOf(Looper.getMainLooper()).idle();
    // The defaults that allow an ad: not premium, single player, FTUE state 18 and no earlier
    // gameplay-break ad (time 0).
    CricketGameActivity.premiumVesion = false;
    MultiplayerHandler.multiplayer_mode = false;
    FtueManager.getInstance().currentFtueState = 18;
    AppOnAds.lastGameplayBreakAdTime = 0;
  }

  // Counted per display: two ads shown within one millisecond leave lastAdShownTime unchanged.
  private boolean shown(Runnable request) {
    int before = displays;
    request.run();
    shadowOf(Looper.getMainLooper()).idle();
    // True when at least one display was counted during the request.
    return displays != before;
  }

  @Test
  public void premiumPlayerGetsNoInterstitial() {
    // Premium blocks both entry points: the plain interstitial and the gameplay-break ad.
    CricketGameActivity.premiumVesion = true;
    assertFalse(shown(() -> ads.loadAd(1)));
    assertFalse(shown(ads::loadGameplayBreakAd));
    CricketGameActivity.premiumVesion = false;
    // The same call shows an ad once premium is off, so the two false results above came from
    // premium and not from a missing ad.
    assertTrue(shown(() -> ads.loadAd(1)));
  }

  @Test
  public void loadAdWaitsForFtueAndTheDelaySinceTheLastAd() {
    // With any state below the 18 used in setUp, loadAd holds the ad back.
    FtueManager.getInstance().currentFtueState = 17;
    assertFalse(shown(() -> ads.loadAd(1)));
    FtueManager.getInstance().currentFtueState = 18;
    assertTrue(shown(() -> ads.loadAd(1)));
    // The ad just closed, so the next one waits FULLSCREEN_AD_TIME_DELAY.
    assertFalse(shown(() -> ads.loadAd(1)));
    // Moving the last-shown time back by the full delay makes the gap at least
    // FULLSCREEN_AD_TIME_DELAY, so the ad is allowed again.
    ads.lastAdShownTime -= AdsConstants.FULLSCREEN_AD_TIME_DELAY;
    assertTrue(shown(() -> ads.loadAd(1)));
  }

  @Test
  public void gameplayBreakAdSkipsMultiplayerAndKeepsOneMinuteApart() {
    // In multiplayer the gameplay-break ad is skipped, even though the ad is ready and no earlier
    // break ad was shown.
    MultiplayerHandler.multiplayer_mode = true;
    assertFalse(shown(ads::loadGameplayBreakAd));
    MultiplayerHandler.multiplayer_mode = false;
    assertTrue(shown(ads::loadGameplayBreakAd));
    // The second request comes inside GAMEPLAY_BREAK_AD_INTERVAL of the first and shows nothing.
    assertFalse(shown(ads::loadGameplayBreakAd));
    // The time is static, so shifting it back by one interval here affects only this test run.
    AppOnAds.lastGameplayBreakAdTime -= AppOnAds.GAMEPLAY_BREAK_AD_INTERVAL;
    assertTrue(shown(ads::loadGameplayBreakAd));
  }

  @Test
  public void houseAdDialogShowsWhenNoInterstitialIsReady() {
    // loadAd is never called on this new instance, so no interstitial is ready.
    ads.maxInterstitialAd = new MaxInterstitialAd("unit", AppOnAdActivity.adsActivity); // not loaded
    ads.loadAd(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowDialog.getLatestDialog() instanceof CustomHouseAdDialogs);
    assertTrue(ads.dialogShow.isShowing());
    // with the promoted game installed, no house ad either
    ads.dialogShow.dismiss();
    PackageInfo carrom = new PackageInfo();
    carrom.packageName = CustomHouseAdDialogs.PROMOTED_PACKAGE;
    // Registers the promoted package as installed with the shadow package manager.
    shadowOf(AppOnAdActivity.adsActivity.getPackageManager()).installPackage(carrom);
    // Resetting the time means the delay cannot be what blocks this request, so the dialog staying
    // closed comes from the installed package.
    ads.lastAdShownTime = 0;
    ads.loadAd(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(ads.dialogShow.isShowing());
  }
}
