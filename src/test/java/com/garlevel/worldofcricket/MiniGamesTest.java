/*
 * Enters the main menu, state 2, through GameRig and presses inside the mini-games image. It then
 * checks the activity intent that Robolectric records, builds that web view activity from it, and
 * confirms which asset page it loads and that the asset exists.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The main menu's mini-games image opens the mini-games web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class MiniGamesTest {

  @Test
  public void tapOnTheMiniGamesImageOpensTheWebPage() throws Exception {
    GameRig rig = new GameRig();
    try {
      rig.enter(2);
      // The returned object holds the image's position as minigames_x and minigames_y.
      FreeCoinsWatchVideo buttons = FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
      // The press lands 2 pixels inside the image's top-left corner.
      buttons.pointerPressed(buttons.minigames_x + 2, buttons.minigames_y + 2);

      // Robolectric records the started intent instead of launching it.
      Intent started = shadowOf(rig.activity).getNextStartedActivity();
      assertEquals(MiniGameWebViewActivity.class.getName(), started.getComponent().getClassName());
      // setup runs the page activity's lifecycle so that its web view has loaded a URL.
      MiniGameWebViewActivity page = Robolectric.buildActivity(MiniGameWebViewActivity.class, started).setup().get();
      assertEquals("file:///android_asset/minigamewebview.html", shadowOf(page.myWebView).getLastLoadedUrl());
      // try-with-resources closes the asset stream after the title check.
      try (java.io.InputStream html = page.getAssets().open("minigamewebview.html")) {
        assertTrue(new String(html.readAllBytes(), "UTF-8").contains("<title>Mini Games</title>"));
      }
    } finally {
      rig.close();
    }
  }
}
