/*
 * Loads a rewarded video the way the activity does, presses the main-menu free-coins button inside
 * its rectangle and checks that the wallet gains exactly 300 coins. The test also checks that a
 * new video is available after the first one closes.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.FreeCoinsWatchVideo;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.wallet.Wallet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rewarded video that the "watch video" buttons show, as the activity loads it. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

  @Test
  public void watchedFreeCoinsVideoPaysTheThreeHundredItsButtonNames() {
    WorldOfCricketActivity activity = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
    GlobalStorage.getInstance().init(activity, false);
    CricketGameActivity.instance = activity;
    // Requests the first video; idling the main looper lets the load finish before availability is
    // checked.
    EncruptedCurrency.getInstance().createAndLoadRewared_1();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(EncruptedCurrency.getInstance().isRewardedVideoAdAvailable());

    // The free-coins button of the main menu ("FREE 300 ~"), pressed inside its rectangle.
    WorldOfCricketCanvas.worldOfCricketCanvasState = 2;
    FreeCoinsWatchVideo button = new FreeCoinsWatchVideo();
    // The button covers x 10 to 110 and y 10 to 50, so the press at 20, 20 lands inside it.
    button.x = 10;
    button.y = 10;
    button.prefferedWidth = 100;
    button.prefferedHeight = 40;
    // Read before the press, so the check compares against the balance as it was, whatever it was.
    int coins = Wallet.getInstance().totalCoins;
    button.pointerPressed(20, 20);
    // Runs the posted video callbacks, including the reward payment and the next load.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(coins + 300, Wallet.getInstance().totalCoins);
    // The next video is loaded again after this one closed.
    assertTrue(EncruptedCurrency.getInstance().isRewardedVideoAdAvailable());
  }
}
