/*
 * Checks that the rate-us prompt is due after three matches and that its negative button closes
 * the prompt and stops it. The test also checks that this choice is still in force after the saved
 * state is read again through AppOnAds1 case 10. The static rate flags and the counter are reset
 * first, because earlier runs can leave them set.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rate-us prompt after matches, and its "never" button. */
@RunWith(RobolectricTestRunner.class)
public class RateUsTest {

  @Test
  public void neverStopsThePromptAlsoAfterARestart() {
    WorldOfCricketActivity activity = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
    WorldOfCricketActivity.activity = activity;
    // Storage is set up so that the negative choice can be saved and read back.
    GlobalStorage.getInstance().init(activity, false);
    FlurryAnalyticsData.getInstance().matchesPlayed = 3;
    AppOnAds2.rateNever = false;
    AppOnAds2.rateActivated = false;
    AppOnAds2.rateCounter = 0;
    // After the third match the prompt is due.
    assertTrue(AppOnAds2.isRateUsAvailable());

    AlertDialog dialog = AppOnAds2.getInstanceTwo().showrateUsDialog();
    dialog.show();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idling runs the work posted by the click before the dialog is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(dialog.isShowing());

    // The counter is cleared again, so that only the stored negative choice can keep the prompt
    // away.
    AppOnAds2.rateCounter = 0;
    assertFalse(AppOnAds2.isRateUsAvailable());
    // A restart reads the saved state (AppOnAds1 case 10, posted by the activity's onCreate).
    AppOnAds2.rateNever = false;
    new AppOnAds1(10).run();
    assertFalse(AppOnAds2.isRateUsAvailable());
  }
}
