/*
 * Plays a short quick match through GameRig to the points where match videos are offered, then
 * taps the video controls. Setup fixes the mode, the two countries, a user who bats, and 12 balls.
 * It enters canvas state 4 and waits for canvas state 3 with engine state 30 and a tour in place.
 * It then taps the player-selection Next button until the striker is set and the engine reaches
 * state 33, the over summary. One test takes the extra-ball video and checks how long the extra
 * balls last; the other runs the striker out and takes the revive video. After each test the
 * canvas is sent home and the rig closed.
 */
package com.garlevel.adssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.play.Play;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The videos of a match: extra balls at the over summary, and a revive after a wicket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class MatchVideoRewardsTest {
  /**
   * Runs the game loop and delivers taps; its clock only moves through run.
   */
  private GameRig rig;
  private WorldOfCricketEngine engine;

  @Before
  public void startAQuickMatch() {
    rig = new GameRig();
    FtueManager.getInstance().ballsThrown = 10;
    WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
    WorldOfCricketCanvas.IsReloadingGameplay = false;
    engine = WorldOfCricketEngine.getInstance();
    Constants.CURRENT_PLAY_MODE_STATE = 0;
    Constants.USER_COUNTRY_ID = 0;
    Constants.OPP_COUNTRY_ID = 2;
    Constants.IS_USER_BATTING = true;
    Constants.TOTAL_BALLS = 12;
    // Cleared so that the wait below sees a tour only once this match has created one.
    engine.currentTour = null;
    // Engine state 0 before entering state 4, so the flow starts the match from the beginning.
    WorldOfCricketEngine.setWorldOfCricketEngineState(0);
    rig.enter(4);
    // Allows up to 30 s of rig time for the match to load.
    waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3
        && WorldOfCricketEngine.worldOfCricketEngineState == 30 && engine.currentTour != null, 30000);
    // the batsmen's Next leads to the over summary, where the extra balls are offered
    tapNextUntil(() -> engine.getCurrentInning().isStrikeBatsManSet);
    // Each tapNextUntil call allows up to 20 taps, 500 ms apart.
    tapNextUntil(() -> WorldOfCricketEngine.worldOfCricketEngineState == 33);
  }

  @After
  public void stop() {
    // home, as the result screens' Home button leaves the game for the next start
    WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
    // Up to 20 s for the home request to reach canvas state 2.
    waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2, 20000);
    rig.close();
  }

  @Test
  public void aVideoAtTheOverSummaryGivesTwoExtraBalls() {
    // Control 5 of the watch-video container is the video offered at the over summary.
    rig.tap(Util.findControl(MenuHandler.getInstance().watchVideoContainer, 5));
    waitFor(() -> WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool, 10000);
    // 28 is also the state the wicket test reaches by tapping Next, so play resumes from here.
    assertEquals(28, WorldOfCricketEngine.worldOfCricketEngineState);

    // Each call counts one ball: the flag survives the first and clears after the second, which
    // makes two extra balls.
    engine.callBallThrown_And_ApplyInningMech();
    assertTrue(WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool);
    engine.callBallThrown_And_ApplyInningMech();
    assertFalse(WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool);
  }

  @Test
  public void aVideoAfterAWicketRevivesTheBatsman() {
    // From the over summary, Next leads back to play state 28 before the wicket.
    tapNextUntil(() -> WorldOfCricketEngine.worldOfCricketEngineState == 28);
    TeamInningStatus inning = engine.getCurrentInning();
    PlayingPlayer striker = engine.getStrikeBatsman();
    Fielder fielder = new Fielder();
    fielder.id = 3;
    // Records the coming ball as a run-out by fielder 3; the ball call and afterBallThrown below
    // apply it to the inning.
    ScoreChecker.getInst().setRunOut(fielder, 0);
    engine.callBallThrown_And_ApplyInningMech();
    engine.afterBallThrown(true);
    // State 37 is reached after the wicket; the batsman-out popup tapped below belongs to it.
    waitFor(() -> WorldOfCricketEngine.worldOfCricketEngineState == 37, 10000);
    // 1.5 s more rig time before the wicket count is read and the popup is tapped.
    rig.run(1500);
    assertEquals(1, inning.wickets);

    // Control 23 of the batsman-out popup starts the revive video.
    rig.tap(Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 23));
    waitFor(() -> WorldOfCricketEngine.worldOfCricketEngineState == 28, 10000);
    // The revive takes back the wicket, and the striker captured before the run-out no longer
    // counts as out.
    assertEquals(0, inning.wickets);
    assertFalse(striker.IsOut());
  }

  /**
   * Each round presses and releases at the centre of the Next button, then runs the rig 500 ms; at
   * most 20 rounds, which is 10 s.
   */
  private void tapNextUntil(BooleanSupplier condition) {
    Button next = PlayerSelection.getInstance().rightButton;
    for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
      Play.touch(rig.activity.getWindow().getDecorView(), next.buttonX + next.buttonW / 2, next.buttonY + next.buttonH / 2,
          next.buttonX + next.buttonW / 2, next.buttonY + next.buttonH / 2);
      rig.run(500);
    }
    // With 0 ms the wait does not loop and only asserts, so a condition still false after 20 taps
    // fails the test.
    waitFor(condition, 0);
  }

  /**
   * Steps the rig 100 ms at a time until the condition holds or ms has passed. The final assertion
   * turns a timeout into a failure.
   */
  private void waitFor(BooleanSupplier condition, int ms) {
    for (int t = 0; t < ms && !condition.getAsBoolean(); t += 100) {
      rig.run(100);
    }
    assertTrue(condition.getAsBoolean());
  }
}
