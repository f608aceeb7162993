/*
 * A screen rectangle used as a touch target and drawn as an outline. isCollision tests a point
 * against the rectangle, or against the inscribed ellipse when eliptical is set. paint draws the
 * outline and can flash it green.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

public class CricketGrid {
	public final float x;
	public final float y;
	public final float height;
	public final float width;
	public int index;
	public int yShifter = 0;
	public boolean blink = false;
	public int blinkCounter = 0;
	public boolean eliptical = false;

	public CricketGrid(float x, float y, float width, float height, int index) {
		super();
		this.index = index;

		this.x = x;
		this.y = y;

		this.width = width;
		this.height = height;

	}

	/**
	 * Leaves index at 0.
	 */
	public CricketGrid(int i, int j, int k, int l) {
		x = i;
		y = j;

		this.width = k;
		this.height = l;

	}

	public final boolean isCollision(int lX, int lY) {
		// The ellipse is centred on the middle of the rectangle and takes its width and height.
		if (eliptical) {
			return WorldOfCricketProjectHelper.isInElipse(this.x + this.width / 2.0f, this.y
					+ this.height / 2.0f, this.width, this.height, lX, lY);
		} else {
			if (com.garlevel.miniframework.Util.isInRect((int) this.x,
					(int) this.y,
					(int) this.width,
					(int) this.height, lX, lY)) {
				return true;
			}
		}
		return false;
	}

	public void paint(Canvas g, Paint p) {
		
		// Counts every paint call, and the blink is timed from it. While the count is under 60 the
		// cell fills green on three of every four frames, and blink turns off once the count
		// passes 60.
		blinkCounter++;
		
		p.setColor(Color.BLACK);
		// Elliptical cells draw nothing here.
		if(!eliptical){
		GraphicsUtil.drawRect(0 + x, y + yShifter, width, height, g, p);
		if (blink && blinkCounter < 60) {
			if (blinkCounter % 4 != 0) {
				p.setColor(Color.GREEN);
				GraphicsUtil.fillRect(0 + x, y + yShifter, width, height, g, p);
			}
		}
		}
		if (blink && blinkCounter > 60) {
			blink = false;
		}
	}
	
	public final void setyShifter(int yShifter) {
		this.yShifter = yShifter;
		
		// A negative shift is clamped to 0 through a second call.
		if(this.yShifter  <0){
			this.setyShifter(0);
		}
	}

}
