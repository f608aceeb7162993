/*
 * Paints the wallet's coin counter onto a fresh 800x480 bitmap, then checks that a pixel inside
 * the counter's area is filled while one halfway between the screen's left edge and the counter
 * stays untouched.
 */
package com.garlevel.worldofcricket.wallet;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ShadowBitmapSurfaceView.class })
public class WalletHudTest {

	/** The coin counter's backing is filled at the counter's own place, not as a strip at the screen's top left. */
	@Test
	public void theCoinCounterIsDrawnOnItsOwnBacking() {
		GameRig rig = new GameRig();
		// The finally closes the rig even when an assertion or the painting fails.
		try {
			Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
			synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
				WalletHud.getInstance().paintCoinControl(new Canvas(bitmap), new Paint());
			}
			assertEquals(-16612095, bitmap.getPixel(Constants.COIN_HUD_X + Constants.COIN_HUD_WIDTH / 2, Constants.COIN_HUD_Y + 2));
			// A new ARGB_8888 bitmap starts fully transparent, so 0 here means nothing was painted
			// at that spot.
			assertEquals(0, bitmap.getPixel(Constants.COIN_HUD_X / 2, 2));
		} finally {
			rig.close();
		}
	}
}
