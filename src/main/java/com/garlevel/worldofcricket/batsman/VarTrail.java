/*
 * Records a trail of recent ball positions by stepping a copy of the ball forward and storing each
 * position in a recycled TrailPoint. A static helper draws one trail dot whose size shrinks as the
 * ball rises. update keeps points newest first, drawn from 30 objects built in the constructor,
 * and returns the oldest point to the pool whenever the list is full.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;

import java.util.ArrayList;

import com.garlevel.util.Util;

public final class VarTrail {
    /**
     * Dot sizes scaled by yScale: maxradius is used at height 0 and minradius at the full initial
     * height.
     */
    public static final int maxradius = Util.getScaleValue(9, Constants.yScale);
    public static final int minradius = Util.getScaleValue(2, Constants.yScale);
    /**
     * Cap on the number of points; the constructor sets it to 30 to match the pool, and update
     * trims the list to it.
     */
    public int size = 0;
    public boolean enable = false;

    /**
     * Copy that update advances, so the trail is sampled without stepping the real ball.
     */
    public final WorldOfCricketBall cloneBall = new WorldOfCricketBall();
    public boolean isHide =false;
    public boolean isFieldingState = false;
    
    // Pool of unused trail points.
    public final ArrayList objectPooling;

    // Trail points, newest first.
    public final ArrayList<TrailPoint> points;

    public VarTrail() {

        // Fill the pool
        objectPooling = new ArrayList(30);
        for (int j = 0; j < 30; j++) {
            objectPooling.add(new TrailPoint());
        }

        points = new ArrayList(30);
        this.size = 30;
    }

    public static final class TrailPoint {

        public float x;

        public float y;

        public float z;
    }
    
    
    /**
     * The radius falls off with the square of ballHeight / initialHeight. Example with radii of 9
     * and 2 at half height: 0.25 × (2 − 9) + 9 = 7.25, truncated to 7. A ratio above 1 gives a
     * radius below minradius.
     */
    public static void paintTrailBall(Canvas g, Paint paint, float X, float Y, int ballHeight, int initialHeight, int col) {
        float lerperNumber = ((float) ballHeight / (float) initialHeight);
        double abc = Math.pow(lerperNumber, 2.0);
        float lerpValue = (float) ((abc * (minradius - maxradius)) + maxradius);
        float radius = (int) (lerpValue);

        // Moves the top-left corner back by half the radius, which is also passed as width and
        // height, so the dot is centred on (X, Y).
        X = X - radius / 2;
        Y = Y - radius / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);

        GraphicsUtil.drawArc((int) X, (int) Y, (int) radius, (int) radius, g, paint);

    }

    /**
     * Adds one point per stepScale increment until step is covered, advancing the copy between
     * points. stepScale is 2 when ball.scale is below 58 and 4 otherwise, so a step of 10 at
     * stepScale 2 adds 5 points. A step of 0 is treated as 83 and the copy is not advanced, so
     * those points all sit on the ball's current position; at stepScale 2 that is 42 points,
     * trimmed to 30.
     */
    public final synchronized void update(WorldOfCricketBall ball, float step) {
        if (!this.enable) {
            return;
        }
        this.isHide = ball.hideBall;

        ball.clone(this.cloneBall);
        float stepScale = ball.scale < 58 ? 2 : 4;
        float i = 0;
        boolean firstTime = false;
        if (step == 0.0F) {
            step = 83;
            firstTime = true;
        }

        while (i < step) {
            // Recycling the oldest point before taking one keeps the list at no more than size
            // and, with size at 30, keeps the pool from being empty at get(0).
            if (points.size() >= this.size) {
                int last = this.points.size() - 1;
                TrailPoint point = points.get(last);
                points.remove(last);
                this.objectPooling.add(point);
            }

            i += stepScale;
            TrailPoint point = (TrailPoint) objectPooling.get(0);
            objectPooling.remove(0);
            // In fielding state a point holds projected 2D coordinates, and z keeps whatever value
            // the recycled point last held.
            if (this.isFieldingState) {
                point.x = (float) this.cloneBall.getScaleValueFromCenterX(this.cloneBall.x);
                point.y = (float) this.cloneBall.getY2D();
            } else {
                point.x = (float) this.cloneBall.x;
                point.y = (float) this.cloneBall.y;
                point.z = (float) this.cloneBall.z;
            }

            this.points.add(0, point);
            if (!firstTime) {
                this.cloneBall.update(stepScale);
            }

        }
    }
}
