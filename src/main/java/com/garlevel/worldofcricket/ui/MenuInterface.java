package com.garlevel.worldofcricket.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A screen of the game: loads its menu, draws and updates it each frame, and takes the touches
 * and the back key while it is shown.
 */
public interface MenuInterface {

	void load();

	void unload();

	void reset();

	void update();

	void paint(Canvas canvas, Paint paint);

	/**
	 * Draws a custom control of the screen's menu at x, y, width x height.
	 */
	void paintCustomControl(Canvas canvas, int id, int identifier, int x, int y, int width, int height, Paint paint);

	void pointerPressed(int x, int y);

	void pointerReleased(int x, int y);

	void pointerDragged(int x, int y);

	void OnBackPressed();
}
