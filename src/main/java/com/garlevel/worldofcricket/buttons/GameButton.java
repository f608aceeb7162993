package com.garlevel.worldofcricket.buttons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.accessories.CricketGrid;

public final class GameButton extends CricketGrid {

	public String text;
	public long time;
	public int TIMER;
	public Bitmap iconImage;
	public Bitmap bgImage;
	public Bitmap selBgImgae;
	public int shiftingSpeed;
	public EncruptedCurrency parent;
	public boolean isSelected;
	public int movingSteps;

	@Override
	public final void paint(Canvas canvas, Paint paint) {
		throw null;
	}

	/**
	 * Geometry and colour go straight to CricketGrid. The fields declared here are never set, so
	 * they keep Java defaults: null, 0, false.
	 */
	public GameButton(float x, float y, float width, float height, int color) {
		super(x, y, width, height, color);
	}

}
