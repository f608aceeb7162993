package com.garlevel.worldofcricket.ui.result;

import static org.junit.Assert.assertTrue;

import com.garlevel.adssdk.AppOnAds;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The quick-play result screen (engine state 34) after a quick match, left by its Next and Home buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ShadowBitmapSurfaceView.class })
public class QuickPlayResultMenuTest {

	private GameRig rig;

	@Before
	public void startTheGame() {
		rig = new GameRig();
	}

	@After
	public void stopTheGame() {
		rig.close();
	}

	@Test
	public void nextLeadsToTheNextMatchAndHomeToTheMainMenu() {
		QuickPlay_ResultMenu result = QuickPlay_ResultMenu.getInstance();
		playToTheResult();
		// Next: a one-match quick series is over, so the next match starts at team selection
		rig.tapUntil(result.rightButton, () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 5
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 9);
		rig.waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 9, 20000);

		playToTheResult();
		rig.tapUntil(result.leftButton, () -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 5
				|| WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2);
		rig.waitFor(() -> WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2, 20000);
	}

	@Test
	public void aChaseLostByTwentyRunsShowsTheOpponentWonByTwentyRuns() {
		// the opponent batted first and made 80; the user, chasing 81, is all out for 60
		endTheMatch(false, 80, 60);
		String line;
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			line = ((TextControl) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 7)).text;
		}
		assertTrue(line, line.endsWith(" " + StringConstant.WON_BY + " 20 " + StringConstant.RUNS));
	}

	/** A one-over quick match (user batting first) to play, then lost on its last ball: the won/lost screen leads to the result. */
	private void playToTheResult() {
		endTheMatch(true, 50, 60);
		// the remove-ads panel (after the match's interstitial, as ads are paced) takes every touch while it
		// shows; Back closes it
		if (GameRig.holds(() -> AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS)) {
			rig.activity.onBackPressed();
			rig.waitFor(() -> !AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS, 2000);
		}
	}

	/** A one-over quick match whose second innings, chasing the first's runs, ends all out on the given runs: waits for the result screen. */
	private void endTheMatch(boolean userBatsFirst, int firstInningsRuns, int chaseRuns) {
		WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
		rig.startQuickMatch(1);
		synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
			Match match = engine.getCurrentMatch();
			match.isUserFirstBatting = userBatsFirst;
			engine.getCurrentInning().runs = firstInningsRuns;
			match.isSecondInning = true;
			TeamInningStatus chase = engine.getCurrentInning();
			chase.target = firstInningsRuns + 1;
			chase.runs = chaseRuns;
			chase.wickets = 10;
			engine.afterBallThrown(true);
		}
		QuickPlay_ResultMenu result = QuickPlay_ResultMenu.getInstance();
		rig.waitFor(() -> WorldOfCricketEngine.worldOfCricketEngineState == 34 && result.isSaved && result.isAllCalulationOver, 20000);
	}
}
