/*
 * Checks where the back key leads. Inside a running GameRig it should match each screen's
 * on-screen Back. On a bare activity it should toggle the exit panel on the main menu and do
 * nothing on the logo, with each result read from the shared canvas state or from the panel's
 * visibility.
 */
package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class BackKeyTest {

  /** On the screens whose way back is their on-screen Back, the back key goes where that button goes. */
  @Test
  public void backOnAMenuScreenGoesWhereItsOnScreenBackGoes() {
    GameRig game = new GameRig();
    FtueManager.getInstance().isFtueOn = false;
    // Each pair is the screen entered and the state expected after back: 9, 18 and 13 go to 2,
    // while 14 goes to 13.
    int[][] backTo = { { 9, 2 }, { 18, 2 }, { 13, 2 }, { 14, 13 } };
    for (int[] screen : backTo) {
      game.enter(screen[0]);
      game.activity.onBackPressed();
      // The state is read only after game.run(300) lets the game advance past the back press.
      game.run(300);
      assertEquals("back from " + screen[0], screen[1], WorldOfCricketCanvas.worldOfCricketCanvasState);
    }
    game.close();
  }

  @Test
  public void backOnTheMainMenuTogglesTheExitPanelAndIsIgnoredOnTheLogo() {
    // A bare activity, without the rig, is enough here. It is set as the shared instance, and its
    // exit panel is replaced by a fresh hidden layout whose visibility is the only thing checked.
    WorldOfCricketActivity activity = Robolectric.buildActivity(WorldOfCricketActivity.class).get();
    CricketGameActivity.instance = activity;
    activity.exit_layout = new LinearLayout(activity);
    activity.exit_layout.setVisibility(View.GONE);

    WorldOfCricketCanvas.worldOfCricketCanvasState = 0;
    // In state 0 the back key leaves the panel hidden.
    activity.onBackPressed();
    assertEquals(View.GONE, activity.exit_layout.getVisibility());

    WorldOfCricketCanvas.worldOfCricketCanvasState = 2;
    activity.onBackPressed();
    assertEquals(View.VISIBLE, activity.exit_layout.getVisibility());
    // A second press on the main menu hides the panel again.
    activity.onBackPressed();
    assertEquals(View.GONE, activity.exit_layout.getVisibility());
  }
}
