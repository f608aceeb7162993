package com.garlevel.worldofcricket.ui.pause;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ShadowBitmapSurfaceView.class })
public class PauseMenuTest {

	/** Every pause opens a menu that takes touches (engine state 29's gate), not only the first. */
	@Test
	public void thePauseMenuTakesTouchesEachTimeItOpens() {
		GameRig rig = new GameRig();
		try {
			Object lock = WorldOfCricketCanvas.getInstance().lckObject;
			PauseMenu pause = PauseMenu.getInstance();
			Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
			Paint paint = new Paint();
			synchronized (lock) {
				Constants.CURRENT_PLAY_MODE_STATE = 0;
				// the match load's steps for the pause menu's images and container
				MenuHandler.loadEngineImages(3);
				pause.load();
			}
			for (int opening = 1; opening <= 2; opening++) {
				synchronized (lock) {
					// as the pause button enters engine state 29 (MenuHandler.reset runs PauseMenu.reset)
					pause.pauseButtonClicked();
					pause.reset();
				}
				boolean open = false;
				for (long end = System.currentTimeMillis() + 8000; !open && System.currentTimeMillis() < end; rig.run(16)) {
					synchronized (lock) {
						pause.paint(canvas, paint);
						open = !pause.isEndAnim && !pause.isStartAnim && pause.isContainerEndAnimOver
								&& pause.isContainerStartAnimOver;
					}
				}
				assertTrue("pause menu takes touches, opening " + opening, open);
			}
		} finally {
			rig.close();
		}
	}
}
