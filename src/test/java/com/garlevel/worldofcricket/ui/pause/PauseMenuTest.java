package com.garlevel.worldofcricket.ui.pause;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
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
	public void thePauseMenuTakesTouchesEachTimeItOpensAndHomeLeaves() {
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
			// the last row, Home, lies inside the menu's list and leaves for the main menu (loading 5, then 2)
			synchronized (lock) {
				Control home = Util.findControl(MenuHandler.getInstance().pauseMenuContainer, 12);
				int x = Util.getActualX(home) + home.width / 2;
				int y = Util.getActualY(home) + home.height / 2;
				MenuHandler.getInstance().pauseMenuContainer.pointerPressed(x, y);
				MenuHandler.getInstance().pauseMenuContainer.pointerReleased(x, y);
				// the container hands its events to the menu's handler as it paints
				pause.paint(canvas, paint);
				assertEquals(5, WorldOfCricketCanvas.getWorldOfCricketCanvasState());
				assertEquals(2, WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad);
			}
		} finally {
			rig.close();
		}
	}

	/**
	 * Each row's label is moved 45 design px left of the row's centre, scaled to the screen like the
	 * row (27 px at 800 x 480), so the label and its word stay inside the row that clips them.
	 */
	@Test
	public void theRowLabelsStayInsideTheirRows() {
		GameRig rig = new GameRig();
		try {
			synchronized (WorldOfCricketCanvas.getInstance().lckObject) {
				Constants.CURRENT_PLAY_MODE_STATE = 0;
				MenuHandler.loadEngineImages(3);
				PauseMenu.getInstance().load();
				PauseMenu.getInstance().reset();
				ScrollableContainer rows = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().pauseMenuContainer, 1);
				for (int i = 0; i < rows.getSize(); i++) {
					Container row = (Container) rows.getChild(i);
					TextControl label = (TextControl) row.getChild(0);
					assertEquals("row " + i + " label shift", -Util.getScaleValue(45, Constants.yScale),
							label.relativeLayout.additionalPaddingX);
					int textWidth = label.getCurrentFont().getStringWidth(label.text);
					int textLeft = label.x + (label.width - textWidth) / 2;
					assertTrue("row " + i + " label inside its row: " + label.x + "+" + label.width + " in " + row.width,
							label.x >= 0 && label.x + label.width <= row.width);
					assertTrue("row " + i + " word " + label.text + " whole: " + textLeft + "+" + textWidth + " in " + row.width,
							textLeft >= 0 && textLeft + textWidth <= row.width);
				}
			}
		} finally {
			rig.close();
		}
	}
}
