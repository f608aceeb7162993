/*
 * Stores up to MAX_SIZE ball positions, each with a shadow position, and paints them as a trail of
 * red dots over dark shadow dots. addPoint appends until the buffer is full and then ignores
 * further points, while addPointCricular overwrites slots in a ring once full. removeAll only
 * resets the counters, so old coordinates stay until they are overwritten.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.effectengine.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

public class TrialBall {

    public int MAX_SIZE = 100;
    int size = 0;
    int[] x, y;
    int[] shadowX, shadowY;
    /**
     * Next slot for addPointCricular; it wraps to 0 at MAX_SIZE.
     */
    int couner = 0;

    public TrialBall(int size) {
        x = new int[size];
        y = new int[size];

        shadowX = new int[size];
        shadowY = new int[size];
        MAX_SIZE = size;
        
    }

    public boolean isOver() {
    	if(size >= MAX_SIZE){
    		return true;
    	}else{
    		return false;
    	}
    }

    public void removeAll() {
        
        size=0;
        couner=0;
    }

    public void addPointCricular(int xx, int yy, int sx, int sy) {
    	if(couner >= MAX_SIZE) {
    		couner = 0;
    	}
    	if(size < MAX_SIZE) {
    		size ++;
    	}
        x[couner] = xx;
        y[couner] = yy;

        shadowX[couner] = sx;
        shadowY[couner] = sy;
        couner++;
    }

    public void addPoint(int xx, int yy, int sx, int sy) {
    	if(size < MAX_SIZE) {
    		x[size] = xx;
            y[size] = yy;

            shadowX[size] = sx;
            shadowY[size] = sy;
            
        	size++;
    	}
        
    }

    public void paint(Canvas c, Paint p) {
        // Paints from the highest index down, so lower indices end up drawn on top.
        for (int i = size - 1; i >= 0; i--) {
            paintBall(c, p, x[i], y[i], shadowX[i], shadowY[i]);
        }
    }

    public void paintBall(Canvas g, Paint p, int xPos, int yPos, int i, int j) {
        // The shadow radius 5 and the ball radius 8 are scaled by yScale, and the shadow is
        // painted first.
        int ShadowRadious= Util.getScaleValue(5,Constants.yScale);
		p.setStyle(Paint.Style.FILL);
		p.setColor(0xAA000000);
		GraphicsUtil.drawArc(i - ShadowRadious, j - ShadowRadious,
				ShadowRadious,ShadowRadious, g, p);

		ShadowRadious= Util.getScaleValue(8,Constants.yScale);
		p.setColor(0xffff0000);
		GraphicsUtil.drawArc(xPos - ShadowRadious , yPos - ShadowRadious,
				ShadowRadious, ShadowRadious, g, p);
	}
}
