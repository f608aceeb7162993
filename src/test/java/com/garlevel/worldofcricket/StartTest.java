/*
 * Starts the game activity, gives its surface view's holder a surface the size of the view so the
 * render thread can draw, then advances time until the canvas reaches a menu. On a first run the
 * test taps out of the language menu, then expects the main menu with its custom buttons.
 * runUntilMenu does all the time-stepping, and the holder is destroyed before the activity is torn
 * down.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.play.BitmapSurfaceHolder;
import com.garlevel.worldofcricket.play.Play;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenuCustomControl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class}, qualifiers = "w800dp-h480dp-land")
public class StartTest {

  /** The game's render thread runs the logo and its loading steps; a first run shows the language menu. */
  @Test
  public void launchLoadsAtTheLogoAndEndsOnTheMainMenuWithItsButtons() {
    // setup() drives the activity through create, start and resume, so the decor view already
    // holds the game's surface view.
    ActivityController<WorldOfCricketActivity> ctl = Robolectric.buildActivity(WorldOfCricketActivity.class).setup();
    SurfaceView view = Play.findSurfaceView(ctl.get().getWindow().getDecorView());
    BitmapSurfaceHolder holder = ((ShadowBitmapSurfaceView) Shadow.extract(view)).bitmapHolder();
    holder.create(view.getWidth(), view.getHeight());
    // No time has been pumped yet, so the canvas must still be at state 0.
    assertEquals(0, WorldOfCricketCanvas.getWorldOfCricketCanvasState());

    // Up to 15000 ms of game time in 100 ms steps, so at most 150 pumps.
    int state = runUntilMenu(15000);
    if (state == 1) {
      Control next = Util.findControl(MenuHandler.getInstance().languageMenuContainer, 17);
      // The tap lands on the centre of the control with identifier 17; a control at x 300 and
      // width 200 is tapped at x 400.
      int x = Util.getActualX(next) + next.width / 2, y = Util.getActualY(next) + next.height / 2;
      Play.touch(view, x, y, x, y);
      state = runUntilMenu(2000);
    }
    assertEquals(2, state);

    WorldOfCricketMainMenu menu = WorldOfCricketMainMenu.getInstance();
    assertNotNull(menu.container);
    int buttons = 0;
    // Only children of the custom button type are counted; any other control in the container is
    // skipped.
    for (int i = 0; i < menu.container.getSize(); i++) {
      if (menu.container.getChild(i) instanceof WorldOfCricketMainMenuCustomControl) {
        WorldOfCricketMainMenuCustomControl button = (WorldOfCricketMainMenuCustomControl) menu.container.getChild(i);
        assertTrue("button " + button.identifier + " has its animation", button.visible && button.animObject != null);
        buttons++;
      }
    }
    assertEquals(8, buttons);
    holder.destroy();
    ctl.pause().stop().destroy();
  }

  /** Lets the game run until it settles on the language menu (1) or the main menu (2); answers the state. */
  static int runUntilMenu(int ms) {
    for (int t = 0; t < ms; t += 100) {
      Play.pump(100);
      int state = WorldOfCricketCanvas.getWorldOfCricketCanvasState();
      if (state == 1 || state == 2) {
        // Once a menu state appears, 300 ms more lets it settle and the state is read again, so a
        // move from 1 to 2 during that time is what gets returned.
        Play.pump(300);
        return WorldOfCricketCanvas.getWorldOfCricketCanvasState();
      }
    }
    // On timeout the last state is returned unchanged, and the caller's assertion reports it.
    return WorldOfCricketCanvas.getWorldOfCricketCanvasState();
  }
}
