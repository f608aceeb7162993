/*
 * Drives the win screen's double-reward button. WinLooseMenu is set up as after a won match with a
 * reward of 80, and a release event for control 7 goes through AppOnAds2 with classId 20. The
 * container is painted once so the video starts, and the rig runs 200 ms. The test expects the
 * coins to be collected and the newest coin effect to carry 160, which is 2 × 80.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.wallet.WalletHud;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The win screen's "CLAIM 2x" button: a watched video pays twice the match reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class WinScreenDoubleCoinsTest {

  @Test
  public void watchedVideoPaysTwiceTheMatchReward() {
    GameRig rig = new GameRig();
    try {
      WinLooseMenu menu = WinLooseMenu.getInstance();
      menu.load();
      // These flags open the claim path: the match was won, the start animations are over, the
      // maximum is not reached and nothing has been collected yet.
      menu.isWon = true;
      menu.isAllStartAnimOver = true;
      menu.isReachedMaxLimit = false;
      menu.isCoinCollected = false;
      menu.currentRewardPoint = 80;
      // Engine state 41 is the one in force during the claim; the finally block sets it back to 0.
      WorldOfCricketEngine.worldOfCricketEngineState = 41;

      // The double button (control 7) is released; its next paint starts the video.
      new AppOnAds2(menu, 20).event(new Event(4, Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 7), null));
      // An 800 × 480 bitmap is enough for the one paint that starts the video.
      MenuHandler.getInstance().winLooseMenuContainer.paintUI(
          new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)), new Paint());
      rig.run(200);

      assertTrue(menu.isCoinCollected);
      assertEquals(160, ((CoinCollection) WalletHud.getInstance().coinEffectVector.lastElement()).rewardAmount);
    } finally {
      // Engine state and coin effects are static, so they are cleared for the tests that run after
      // this one.
      WorldOfCricketEngine.worldOfCricketEngineState = 0;
      WalletHud.getInstance().coinEffectVector.removeAllElements();
      rig.close();
    }
  }
}
