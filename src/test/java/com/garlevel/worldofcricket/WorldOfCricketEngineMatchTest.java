package com.garlevel.worldofcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.play.BitmapSurfaceHolder;
import com.garlevel.worldofcricket.play.Play;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelectionPlayerCustomControl;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/**
 * The match jobs through the running game: the activity starts on its own render thread, a quick
 * match (user batting) is started as team selection and the toss screen leave it, and the test
 * plays it with touches, as a player past the tutorial would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ShadowBitmapSurfaceView.class }, qualifiers = "w800dp-h480dp-land")
public class WorldOfCricketEngineMatchTest {

	private ActivityController<WorldOfCricketActivity> controller;
	private SurfaceView view;
	private BitmapSurfaceHolder holder;
	private WorldOfCricketEngine engine;
	/** A place on the bowling screen off its side strip, pitch grid and field dial (800x480): taps there stop the power bar and the swing. */
	private static final int POWER_BAR_X = 771, POWER_BAR_Y = 240;

	@Before
	public void startTheGame() {
		controller = Robolectric.buildActivity(WorldOfCricketActivity.class).setup();
		view = Play.findSurfaceView(controller.get().getWindow().getDecorView());
		holder = ((ShadowBitmapSurfaceView) Shadow.extract(view)).bitmapHolder();
		holder.create(view.getWidth(), view.getHeight());
		waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 1
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2, 20000);
		pump(2000);
		FtueManager.getInstance().isFtueOn = false;
		FtueManager.getInstance().ballsThrown = 10;
		WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
		// a new process starts with no gameplay loaded (tests before this one may leave the flag set)
		WorldOfCricketCanvas.IsReloadingGameplay = false;
		engine = WorldOfCricketEngine.getInstance();
	}

	@After
	public void stopTheGame() {
		// home, as the result screens' Home button leaves the game for the next start
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
		waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2, 20000);
		holder.destroy();
		controller.pause().stop().destroy();
	}

	/** The start of a quick match as team selection and the toss screen leave it (user batting), then the batsmen and the over summary. */
	private void playQuickMatch(int overs) {
		startQuickMatch(overs, true);
		waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3 && WorldOfCricketEngine.worldOfCricketEngineState == 30, 30000);
		// the Next button, the same place on the batsman selection and the over summary
		Button next = PlayerSelection.getInstance().rightButton;
		int x = next.buttonX + next.buttonW / 2;
		int y = next.buttonY + next.buttonH / 2;
		tapUntil(x, y, () -> engine.getCurrentInning().isStrikeBatsManSet);
		tapUntil(x, y, () -> WorldOfCricketEngine.worldOfCricketEngineState == 33);
		tapUntil(x, y, () -> WorldOfCricketEngine.worldOfCricketEngineState == 28);
	}

	/** Loads a quick match as team selection and the toss screen leave it. */
	private void startQuickMatch(int overs, boolean userBatting) {
		Constants.CURRENT_PLAY_MODE_STATE = 0;
		Constants.USER_COUNTRY_ID = 0;
		Constants.OPP_COUNTRY_ID = 2;
		Constants.IS_USER_BATTING = userBatting;
		Constants.TOTAL_BALLS = overs * 6;
		// the team selection screen drops the last series (TeamSelection), so the load builds a new one
		engine.currentTour = null;
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
	}

	/** Taps until the screen has moved on (a menu takes taps once its opening animation is over). */
	private void tapUntil(int x, int y, BooleanSupplier condition) {
		for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
			tap(x, y);
			pump(500);
		}
		waitFor(condition, 0);
	}

	/**
	 * Waits for the AI's pitch point and moves it onto the line of the middle stump, a flat delivery;
	 * for a stroke, at the first length (the AI's, then the bowling grid's from the top) that a
	 * Grounded stroke plays: a ball over or under the batsman's grid is missed whatever the timing.
	 * Returns the dial direction of that stroke (-1 without one).
	 */
	private int aimAtTheStumps(boolean forAStroke) {
		Object lock = WorldOfCricketCanvas.getInstance().lckObject;
		for (int ms = 0; ms < 20000; ms += 4, pump(4)) {
			synchronized (lock) {
				// the AI has picked its pitch point and the pitch marker is still showing
				if (engine.internalState == 0 && engine.pointPosition != null && !engine.pitchMarkerEntry.isanimOver) {
					int aiLength = engine.pointPosition.y;
					int direction = -1;
					for (int i = 0; i <= 10 && (i == 0 || forAStroke && direction == -1); i++) {
						engine.tipY = engine.pointPosition.y = i == 0 ? aiLength
								: GameConstants.BOWLER_GRID_Y + GameConstants.BOWLER_GRID_HEIGHT * (2 * i - 1) / 20;
						// an early ball is a flat delivery (no swing or spin); first run to get the release point
						FtueManager.getInstance().ballsThrown = 1;
						engine.setBowlerAIParams();
						// pitch on the line from the release point to the middle stump
						float k = (engine.initialY - engine.tipY) / (engine.initialY - GameConstants.STUMPS_Y);
						engine.tipX = (int) (engine.initialX + (GameConstants.STUMPS_X - engine.initialX) * k);
						engine.pointPosition.x = engine.tipX;
						engine.setBowlerAIParams();
						if (forAStroke) {
							direction = groundedStrokeDirection();
						}
					}
					// back to a player past the tutorial (an early ball's tutorial takes the batting buttons)
					FtueManager.getInstance().ballsThrown = 10;
					return direction;
				}
			}
		}
		throw new AssertionError("no pitch point picked");
	}

	/**
	 * The dial direction (30 degrees, else the first of every 10) in which a Grounded stroke (the back
	 * groups, 1, 3 and 2) plays the ball's grid as the press finds it, to a degree either side (the
	 * dial's tap), mirrored for a left-hander; -1 for a grid no stroke reaches.
	 */
	private int groundedStrokeDirection() {
		engine.calculateProjection(true);
		if (engine.currentGrid == -1) {
			return -1;
		}
		boolean lefty = engine.getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
		for (int direction = 30; direction < 390; direction += 10) {
			boolean reached = true;
			for (int angle = direction - 1; angle <= direction + 1 && reached; angle++) {
				engine.searchList.clear();
				for (int group : new int[] { 1, 3, 2 }) {
					engine.addAllApplicableShots(group, lefty ? (int) WorldOfCricketProjectHelper.xFlipAngle(angle) : angle);
				}
				reached = !engine.searchList.isEmpty();
			}
			if (reached) {
				return direction % 360;
			}
		}
		return -1;
	}

	/**
	 * A tap on the shot dial (bottom left) at the given angle, as a player aims the stroke: the dial's
	 * direction picks the shot, and a direction with no stroke for the ball's line leaves it missed.
	 */
	private void aimTheShotDial(int degrees) {
		int r = Constants.DIAL_CIRCLE.getWidth() / 2;
		int cx = engine.dial.paddingX + r;
		int cy = Constants.SCREEN_HEIGHT - engine.dial.paddingY - Constants.DIAL_CIRCLE.getHeight() + Constants.DIAL_CIRCLE.getHeight() / 2;
		tap(cx + (int) Math.round(r / 2.0 * Math.cos(Math.toRadians(degrees))), cy + (int) Math.round(r / 2.0 * Math.sin(Math.toRadians(degrees))));
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			assertEquals(degrees, engine.dial.getAngle(), 1);
		}
	}

	/** The ball is inside the timing bar's perfect band. */
	private boolean ballInPerfectBand() {
		int y = (int) engine.ball.getScaleValueFromCenterY(engine.ball.y);
		return !engine.ball.striked && y > engine.batCollider.perfectStartY && y < engine.batCollider.perfectEndY;
	}

	@Test
	public void aDeliveryStruckWithPerfectTimingScores() {
		Object lock = WorldOfCricketCanvas.getInstance().lckObject;
		int runsBefore = 0;
		boolean struck = false;
		// a loaded machine can hold the game's thread back between the press and the swing, so the ball passes
		// the bat: such a delivery is played again in a new match, three times at most
		for (int attempt = 0; attempt < 3 && !struck; attempt++) {
			if (attempt > 0) {
				// home first, as a player leaves a match for a new one
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2, 20000);
			}
			playQuickMatch(2);
			TeamInningStatus played = engine.getCurrentInning();
			runsBefore = played.runs;
			aimTheShotDial(aimAtTheStumps(true));
			// the Grounded button of the batting screen, pressed while the game's thread waits on its lock
			// (the press is handled at once), so a slow machine can't move the ball out of the band first
			boolean pressed = false;
			for (int ms = 0; ms < 3 * 20000 && !pressed; ms += 2, pump(2)) {
				synchronized (lock) {
					if (ballInPerfectBand()) {
						long t = SystemClock.uptimeMillis();
						MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 632, 390, 0);
						view.dispatchTouchEvent(down);
						down.recycle();
						pressed = true;
					}
				}
			}
			assertTrue(pressed);
			MotionEvent up = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 632, 390, 0);
			view.dispatchTouchEvent(up);
			up.recycle();
			for (int ms = 0; ms < 3 * 5000 && !holds(() -> engine.ball.striked || played.wickets > 0); ms += 4) {
				pump(4);
			}
			struck = holds(() -> engine.ball.striked);
		}
		assertTrue(struck);
		TeamInningStatus inning = engine.getCurrentInning();

		assertEquals(1, inning.perfectShot);
		assertEquals(1, engine.batCollision.CountryId);
		// the batsmen run as the running screen comes up (its Run button), unless the ball is already
		// over the rope; the delivery is then counted with the stroke's runs on the score
		PlayingPlayer striker = inning.getCurrentStrikeBatsman();
		GameButtonManager buttons = engine.gameButtons;
		waitFor(() -> holds(() -> inning.getBallsThrown() == 1
				|| engine.internalState == 5 && buttons.currentScreen == buttons.fieldingScreen && buttons.fieldingScreen.init), 10000);
		if (!holds(() -> inning.getBallsThrown() == 1)) {
			GameButton run = RunnerManager.getInst().runerButton;
			tap((int) (run.x + run.width / 2), (int) (run.y + run.height / 2));
		}
		for (int ms = 0; ms < 3 * 20000 && !holds(() -> inning.getBallsThrown() == 1); ms += 4) {
			pump(4);
		}
		synchronized (lock) {
			String score = inning.runs + " runs, " + inning.getBallsThrown() + " balls, " + inning.wickets + " wickets (striker out by "
					+ striker.wicketType + "), engine " + WorldOfCricketEngine.worldOfCricketEngineState;
			assertTrue(score, inning.getBallsThrown() == 1 && inning.runs > runsBefore);
		}
	}

	@Test
	public void aMissedStraightDeliveryBowlsTheBatsmanOut() {
		playQuickMatch(2);
		TeamInningStatus inning = engine.getCurrentInning();
		PlayingPlayer striker = inning.getCurrentStrikeBatsman();
		aimAtTheStumps(false);
		// the batsman steps out of the line of the stumps (the batting screen's drag moves him)
		int startX = (int) engine.batsman.x;
		for (int i = 0; i < 5; i++) {
			swipe(404, 425, 600, 425);
			pump(50);
		}
		int movedX = (int) engine.batsman.x;
		// no shot is played
		waitFor(() -> inning.wickets == 1, 20000);

		assertEquals("bowled, not lbw (striker moved from x " + startX + " to " + movedX + ", stumps at " + GameConstants.STUMPS_X + ")", 2, striker.wicketType);
	}

	@Test
	public void aDeliveryBowledByHandIsCountedAndTheBallComesBack() {
		startQuickMatch(1, false);
		Object lock = WorldOfCricketCanvas.getInstance().lckObject;
		// choose bowler: the second row of the list, then Next, then the over summary's Next
		BowlerSelection selection = BowlerSelection.getInstance();
		waitFor(() -> {
			synchronized (lock) {
				return WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3 && WorldOfCricketEngine.worldOfCricketEngineState == 39 && MenuHandler.getInstance().bowlerSelectionMenuContainer != null
						&& ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 9)).getChildrens().size() > 1;
			}
		}, 30000);
		TeamInningStatus inning = engine.getCurrentInning();
		assertFalse(inning.isBatting);
		BowlerSelectionPlayerCustomControl row;
		synchronized (lock) {
			row = (BowlerSelectionPlayerCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 9)).getChild(1);
		}
		int bowler = row.getPlayerIndex();
		tapUntil(Util.getActualX(row) + row.width / 10, Util.getActualY(row) + row.height / 2, () -> selection.selectedPlayerIndex == bowler);
		Button next = selection.rightButton;
		int x = next.buttonX + next.buttonW / 2;
		int y = next.buttonY + next.buttonH / 2;
		tapUntil(x, y, () -> WorldOfCricketEngine.worldOfCricketEngineState == 33);
		assertEquals(bowler, inning.currentBowler);
		next = NextBowlerMenu.getInstance().rightButton;
		tapUntil(next.buttonX + next.buttonW / 2, next.buttonY + next.buttonH / 2,
				() -> WorldOfCricketEngine.worldOfCricketEngineState == 28 && engine.internalState == 12);

		// the power bar: a tap stops it (five frames on), made low on its rise, clear of the no-ball frames at its top
		boolean powered = false;
		for (int ms = 0; ms < 3 * 10000 && !powered; ms += 2, pump(2)) {
			synchronized (lock) {
				if (engine.bar.animationGroup.getAnimation(11).currentTimeFrame <= 4) {
					press(POWER_BAR_X, POWER_BAR_Y);
					powered = engine.internalState == 13;
				}
			}
		}
		assertTrue("power chosen", powered);
		waitFor(() -> holds(() -> engine.bar.isBarSelected), 5000);
		assertEquals(-1, WorldOfCricketProjectHelper.findItemInArray(engine.bar.animationGroup.getAnimation(11).currentTimeFrame, VelocityBar.NOBALL_FRAME_INDEXES));
		// the pitch point: a tap on the grid; then the swing (or spin): a tap, and the bowler runs in
		BowlerPitchPointSelect grid = engine.bowlerPitchPointSelect;
		int pitchX = grid.gridX + grid.gridW / 2;
		int pitchY = grid.gridY + grid.gridH * 2 / 3;
		tapUntil(pitchX, pitchY, () -> engine.internalState == 14);
		tapUntil(POWER_BAR_X, POWER_BAR_Y, () -> engine.internalState != 14);
		boolean bowled = holds(() -> engine.internalState == 15 || engine.internalState == 3);
		assertTrue("the bowler runs in", bowled);

		// the AI plays the ball; the delivery is counted and the bowler has the ball for the next one
		waitFor(() -> {
			synchronized (lock) {
				return inning.getBallsThrown() == 1 && (WorldOfCricketEngine.worldOfCricketEngineState == 28 && engine.internalState == 12
						|| WorldOfCricketEngine.worldOfCricketEngineState == 37);
			}
		}, 20000);
		assertEquals(pitchX, engine.tipX);
		assertEquals(pitchY, engine.tipY);
	}

	@Test
	public void anInningsEndsAfterItsOvers() {
		playQuickMatch(1);
		TeamInningStatus inning = engine.getCurrentInning();
		for (int ball = 0; ball < 6; ball++) {
			engine.callBallThrown_And_ApplyInningMech();
		}
		engine.afterBallThrown(true);
		pump(500);

		assertEquals(1, inning.overThrown);
		assertEquals(40, WorldOfCricketEngine.worldOfCricketEngineState);
	}

	@Test
	public void theWonScreenPaysItsCoinsIntoTheWallet() {
		playQuickMatch(1);
		Match match = engine.getCurrentMatch();
		engine.getCurrentInning().runs = 50;
		match.isSecondInning = true;
		TeamInningStatus chase = engine.getCurrentInning();
		chase.target = 51;
		chase.runs = 20;
		chase.wickets = 10;
		engine.afterBallThrown(true);
		waitFor(() -> WorldOfCricketEngine.worldOfCricketEngineState == 41 && WinLooseMenu.getInstance().isAllStartAnimOver, 10000);
		assertTrue(WinLooseMenu.getInstance().isWon);
		int coins = Wallet.getInstance().totalCoins;
		int reward = WinLooseMenu.getInstance().currentRewardPoint;

		Control claim = Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 6);
		tap(Util.getActualX(claim) + claim.width / 2, Util.getActualY(claim) + claim.height / 2);
		waitFor(() -> Wallet.getInstance().totalCoins > coins, 10000);

		assertTrue(reward > 0);
		assertEquals(coins + reward, Wallet.getInstance().totalCoins);
	}

	private void tap(int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		down.recycle();
		pump(50);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(up);
		up.recycle();
	}

	/** A press and release at once (for a tap made while the test holds the game's lock). */
	private void press(int x, int y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(down);
		down.recycle();
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
		view.dispatchTouchEvent(up);
		up.recycle();
	}

	private void swipe(int x1, int y1, int x2, int y2) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
		for (int i = 1; i <= 10; i++) {
			pump(16);
			e = MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
		e = MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x2, y2, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Real time for the game's render thread, the same time on the main looper's clock. */
	private static void pump(int ms) {
		for (int i = 0; i < ms; i += 4) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4));
			try {
				Thread.sleep(4);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** The condition read under the game's lock. */
	private static boolean holds(BooleanSupplier condition) {
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			return condition.getAsBoolean();
		}
	}

	private static void waitFor(BooleanSupplier condition, int maxMs) {
		// three times the game time asked for: the game's own thread runs slower when other test JVMs share the machine
		for (int i = 0; i < 3 * maxMs && !condition.getAsBoolean(); i += 4) {
			pump(4);
		}
		assertTrue("game state reached in time (canvas " + WorldOfCricketCanvas.getWorldOfCricketCanvasState()
				+ ", engine " + WorldOfCricketEngine.worldOfCricketEngineState + ")", condition.getAsBoolean());
	}
}
