/*
 * Draws a small flag cell on the full scorecard. Painting goes to Fullscreenboard_Result when the
 * canvas state is 3 and the engine state is 56, and to Fullscreenboard otherwise. The control's id
 * and size are passed along. The size is fixed to the flag dimensions at scale 40 whatever the id,
 * and all pointer callbacks are empty, so touches on it reach no board.
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class FullscorecardFlagCustomControl extends CustomControl {
	/**
	 * Unlike the public id in FullscoreFlagCustomControl, this id is package-private.
	 */
	int id;
	public boolean isControlSelected;
	public int identifier;

	public FullscorecardFlagCustomControl(int Id, int identifier) {
		super();
		this.id = Id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paint) {

		if (3 == WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			if (56 == WorldOfCricketEngine.getWorldOfCricketEngineState()) {

				Fullscreenboard_Result.getInstance().paintCustomControl(id, getPreferredWidth(), getPreferredHeight(), g, paint);

				return;
			}
			Fullscreenboard.getInstance().paintCustomControl(id, getPreferredWidth(), getPreferredHeight(), g, paint);
		} else {
			Fullscreenboard.getInstance().paintCustomControl(id, getPreferredWidth(), getPreferredHeight(), g, paint);

		}

	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		// Height and width ignore id and identifier, so every instance reports the same size.
		return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 40);
	}

	@Override
	public int getPreferredWidth() {
		return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 40);

	}

	/**
	 * The three pointer callbacks do nothing, so this control never forwards touches.
	 */
	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}
}
