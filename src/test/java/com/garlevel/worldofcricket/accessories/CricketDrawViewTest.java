/*
 * Runs the game through GameRig with a bitmap-backed surface and checks that drawing keeps going
 * after a pause, a resume and a second pause in quick succession. The holder's posted frame count,
 * taken after the final resume, must grow over one more second.
 */
package com.garlevel.worldofcricket.accessories;

import static org.junit.Assert.assertTrue;

import com.garlevel.worldofcricket.play.BitmapSurfaceHolder;
import com.garlevel.worldofcricket.play.Play;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

/** The game's drawing thread across leaving and coming back to the game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowBitmapSurfaceView.class)
public class CricketDrawViewTest {

	@Test
	public void drawingRestartsAfterLeavingAgainWhileAStartWasPending() {
		GameRig rig = new GameRig();
		try {
			BitmapSurfaceHolder holder = ((ShadowBitmapSurfaceView) Shadow.extract(
					Play.findSurfaceView(rig.activity.getWindow().getDecorView()))).bitmapHolder();
			rig.controller.pause();
			// back and away again before the deferred start runs
			rig.controller.resume();
			rig.controller.pause();
			// 800 ms pass while the activity is paused.
			rig.run(800);
			rig.controller.resume();
			rig.run(800);
			// The baseline is taken 800 ms after resuming, so only frames from the final second
			// are compared.
			int frames = holder.postedFrames();
			rig.run(1000);
			assertTrue("frames drawn after coming back", holder.postedFrames() > frames);
		} finally {
			// close() runs in finally, so a failed assertion still stops the rig.
			rig.close();
		}
	}
}
