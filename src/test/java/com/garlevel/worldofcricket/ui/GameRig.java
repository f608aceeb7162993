package com.garlevel.worldofcricket.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.play.BitmapSurfaceHolder;
import com.garlevel.worldofcricket.play.Play;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The game started as the launcher starts it (tests using it need
 * {@code @GraphicsMode(NATIVE)} and {@code @Config(shadows = ShadowBitmapSurfaceView.class)}): boots until the
 * canvas menus are loaded (with the tutorial over), then enters screens and taps their controls through the game view.
 */
public final class GameRig {
	public final ActivityController<WorldOfCricketActivity> controller;
	public final WorldOfCricketActivity activity;
	private final SurfaceView view;
	private final BitmapSurfaceHolder holder;

	public GameRig() {
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land");
		controller = Robolectric.buildActivity(WorldOfCricketActivity.class).setup();
		activity = controller.get();
		view = Play.findSurfaceView(activity.getWindow().getDecorView());
		holder = ((ShadowBitmapSurfaceView) Shadow.extract(view)).bitmapHolder();
		holder.create(view.getWidth(), view.getHeight());
		// the logo leads to the main menu (2), or first to daily rewards (22) or the first launch's language menu (1)
		for (int ms = 0; ms < 20000 && WorldOfCricketCanvas.worldOfCricketCanvasState != 2
				&& WorldOfCricketCanvas.worldOfCricketCanvasState != 22
				&& WorldOfCricketCanvas.worldOfCricketCanvasState != 1; ms += 200) {
			pump(200);
		}
		pump(500);
		// a player past the tutorial (as the launcher's -Dplay.returning): the first run's tutorial takes
		// every touch outside its highlight, and its state outlives an earlier test's game
		FtueManager.getInstance().isFtueOn = false;
	}

	/** Enters a canvas state as the game's own buttons do, and lets it paint. */
	public void enter(int canvasState) {
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(canvasState);
		pump(300);
	}

	/** A quick match as team selection and the toss leave it (user batting, the given overs), played on through
	 * the batsmen and the over summary to its first delivery (engine state 28). */
	public void startQuickMatch(int overs) {
		WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
		// a player past the tutorial's balls and coin-swipe help; no gameplay loaded yet in this process
		FtueManager.getInstance().ballsThrown = 10;
		WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
		WorldOfCricketCanvas.IsReloadingGameplay = false;
		Constants.CURRENT_PLAY_MODE_STATE = 0;
		Constants.USER_COUNTRY_ID = 0;
		Constants.OPP_COUNTRY_ID = 2;
		Constants.IS_USER_BATTING = true;
		Constants.TOTAL_BALLS = overs * 6;
		engine.currentTour = null;
		enter(4);
		waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 3 && WorldOfCricketEngine.worldOfCricketEngineState == 30, 30000);
		Button next = PlayerSelection.getInstance().rightButton;
		tapUntil(next, () -> engine.getCurrentInning().isStrikeBatsManSet);
		tapUntil(next, () -> WorldOfCricketEngine.worldOfCricketEngineState == 33);
		tapUntil(NextBowlerMenu.getInstance().rightButton, () -> WorldOfCricketEngine.worldOfCricketEngineState == 28);
	}

	/** A one-match test series as the match settings start it (90 overs a day), its first match generated and the
	 * match load's score effects read; the player bats first, or second and fourth. */
	public TestMatchSeriesTour startTestMatch(boolean userBatsFirst) {
		Constants.CURRENT_PLAY_MODE_STATE = 3;
		TestMatchSeriesTour series = new TestMatchSeriesTour(1, 0, 2);
		WorldOfCricketEngine.getInstance().currentTour = series;
		series.generateNextMatch(0, 540, userBatsFirst);
		AnimHandler.loadInGameAnimGroup(0);
		return series;
	}

	/** Taps until the screen has moved on (a menu takes taps once its opening animation is over). */
	public void tapUntil(Button b, BooleanSupplier condition) {
		tapUntil(b.buttonX + b.buttonW / 2, b.buttonY + b.buttonH / 2, condition);
	}

	public void tapUntil(Control c, BooleanSupplier condition) {
		tapUntil(Util.getActualX(c) + c.width / 2, Util.getActualY(c) + c.height / 2, condition);
	}

	private void tapUntil(int x, int y, BooleanSupplier condition) {
		for (int i = 0; i < 20 && !holds(condition); i++) {
			long t = SystemClock.uptimeMillis();
			send(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			pump(48);
			send(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
			for (int ms = 0; ms < 1500 && !holds(condition); ms += 16) {
				pump(16);
			}
		}
		waitFor(condition, 0);
	}

	/** The condition read under the game's lock. */
	public static boolean holds(BooleanSupplier condition) {
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			return condition.getAsBoolean();
		}
	}

	/** Waits for the condition (asserting it) up to three times the game time asked for: the game's own thread runs slower on a loaded machine. */
	public void waitFor(BooleanSupplier condition, int maxMs) {
		for (int ms = 0; ms < 3 * maxMs && !holds(condition); ms += 16) {
			pump(16);
		}
		assertTrue("game state reached in time (canvas " + WorldOfCricketCanvas.getWorldOfCricketCanvasState()
				+ ", engine " + WorldOfCricketEngine.worldOfCricketEngineState + ")", holds(condition));
	}

	/** A finger press and release on the middle of the control, in screen pixels. */
	public void tap(Control control) {
		tap(control, 0.5f);
	}

	/** A tap at fx of the control's width (0 left edge, 1 right edge), halfway down. */
	public void tap(Control control, float fx) {
		float x = Util.getActualX(control) + control.width * fx;
		float y = Util.getActualY(control) + control.height / 2f;
		long t = SystemClock.uptimeMillis();
		send(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		pump(50);
		send(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
		pump(300);
	}

	private void send(MotionEvent e) {
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Runs the game for ms: the render thread in real time, the main looper's clock alike. */
	public void run(int ms) {
		pump(ms);
	}

	private void pump(int ms) {
		for (int i = 0; i < ms; i += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public void close() {
		holder.destroy();
		controller.pause().stop().destroy();
	}
}
