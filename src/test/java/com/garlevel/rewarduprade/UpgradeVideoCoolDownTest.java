package com.garlevel.rewarduprade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The upgrade video of a team cools down for an hour after it was used, also across a restart. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeVideoCoolDownTest {

  @Test
  public void aUsedUpgradeVideoWaitsOneHourAlsoAfterARestart() {
    GlobalStorage.getInstance().init(Robolectric.buildActivity(WorldOfCricketActivity.class).get(), false);
    UpgradeVideoRewardHandler.instance = null;
    UpgradeVideoRewardHandler.getInstance();
    // the video upgrade of team 3 was watched 10 minutes ago (UpgradeMenu.upgradePLayer stamps and saves)
    UpgradeVideoRewardHandler.holdTime[3] = System.currentTimeMillis() - 10 * 60 * 1000;
    UpgradeVideoRewardHandler.holdTime[4] = System.currentTimeMillis() - 61 * 60 * 1000;
    UpgradeVideoRewardHandler.saveRms();

    UpgradeVideoRewardHandler.instance = null;
    UpgradeVideoRewardHandler.holdTime = new long[16];
    UpgradeVideoRewardHandler.getInstance();
    long left = UpgradeVideoRewardHandler.getCurrentUPgradeRemaining(3);
    assertTrue(left > 49 * 60 * 1000 && left <= 50 * 60 * 1000);
    assertTrue(UpgradeVideoRewardHandler.getCurrentRemainingTimeinString(3).matches("(49:5\\d|50:00)s"));
    // an hour on, the team's video button is back (the menus offer it when nothing remains)
    assertEquals(0, UpgradeVideoRewardHandler.getCurrentUPgradeRemaining(4));
  }
}
