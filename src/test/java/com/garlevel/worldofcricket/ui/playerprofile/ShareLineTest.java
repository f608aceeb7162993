/*
 * Enters screen 26 through GameRig and checks the share line's collision box. The box needs a
 * positive width and height, and its left edge (the screen's shareX plus the box's x offset) must
 * keep the whole width inside Constants.SCREEN_WIDTH.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The lobby's "liked the game" line gets its box with the canvas collisions, so it wraps inside the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class ShareLineTest {
	@Test
	public void theShareLineHasABoxOnTheScreen() {
		GameRig game = new GameRig();
		game.enter(26);
		// Index 0 is the x offset, 2 the width and 3 the height, so shareX 100, offset 20 and
		// width 300 span x 120 to 420.
		int[] box = AnimHandler.PLAYER_PROFILE_SCREEN_SHARE_COLLISION_ARRAY;
		int x = PlayerProfileScreen.getInstance().shareX + box[0];
		assertTrue(box[2] > 0 && box[3] > 0);
		assertTrue(x >= 0 && x + box[2] <= Constants.SCREEN_WIDTH);
		game.close();
	}
}
