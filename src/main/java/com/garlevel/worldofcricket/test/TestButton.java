/*
 * Draws a filled rectangle in its own color with an optional label centered inside it; position,
 * size, index and the hit test come from CricketGrid.
 */
package com.garlevel.worldofcricket.test;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGrid;

public class TestButton extends CricketGrid {
	String text;
	int color;
	
	public TestButton(int x2, int y2, int width2, int height2, int index2, int color, String text) {
		super(x2,y2, width2, height2, index2);
		this.color=color;
		this.text=text;
	}
	
	public void paint(Canvas canvas,Paint paint){
		paint.setColor(color);
		GraphicsUtil.fillRect(x, y, width, height, canvas, paint);
		if(text!=null){
			// The center is truncated to int, so a box at x=0 that is 101 wide puts the label at
			// x=50.
			Constants.ARIAL_B.drawString(canvas, text, (int)(x+width/2f), (int)(y+height/2f), 272, paint);
		}
	}
	

	public int getIndex() {
		return index;
	}
}
