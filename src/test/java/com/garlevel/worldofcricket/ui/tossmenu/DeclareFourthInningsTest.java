package com.garlevel.worldofcricket.ui.tossmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A test match's declaration (pause Declare, then Yes on engine 47): in the fourth innings it closes the chase as
 * all out and ends the match (engine 41, match result), the declaring side short of its target losing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class DeclareFourthInningsTest {

	@Test
	public void aFourthInningsDeclarationEndsTheMatch() {
		GameRig game = new GameRig();
		WorldOfCricketCanvas canvas = WorldOfCricketCanvas.getInstance();
		synchronized (canvas.lckObject) {
			int canvasState = WorldOfCricketCanvas.worldOfCricketCanvasState;
			TestMatchSeriesTour series = game.startTestMatch(false); // the player bats second and fourth
			TestMatchResultMenu.getInstance().load();
			WinLooseMenu.getInstance().load(); // the match load's result menus (canvas loadGame 36, 38)
			Match match = series.getCurrentMatch();
			match.firstInning.runs = 300;
			match.secondInning.runs = 250;
			match.thirdInning.runs = 100;
			match.fourthInning.target = 151;
			match.fourthInning.runs = 90;
			match.currentInningID = 3;
			FollowOnConfirmationMenu declare = FollowOnConfirmationMenu.getInstance();
			declare.load();
			declare.internalMode = 1; // as the pause menu's Declare sets it
			declare.reset();
			declare.yesPressed = true;
			// Yes acts when its button paints on the gameplay canvas (state 3), as engine 47 paints it
			WorldOfCricketCanvas.worldOfCricketCanvasState = 3;
			WorldOfCricketEngine.worldOfCricketEngineState = 47;
			int engineState;
			try {
				MenuHandler.getInstance().followOnConfirmationMenuContainer.paintUI(
						new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)), new Paint());
				engineState = WorldOfCricketEngine.worldOfCricketEngineState;
			} finally { // the game thread goes on painting the menu it was on
				WorldOfCricketCanvas.worldOfCricketCanvasState = canvasState;
				WorldOfCricketEngine.worldOfCricketEngineState = 0;
			}

			assertEquals(41, engineState);
			assertEquals(2, TestMatchResultMenu.getInstance().internalState);
			assertEquals(10, match.fourthInning.wickets);
			assertFalse(WinLooseMenu.getInstance().isWon || WinLooseMenu.getInstance().isdraw);
		}
		game.close();
	}
}
