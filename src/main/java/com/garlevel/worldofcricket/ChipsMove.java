/*
 * Animates a fading "~" glyph along a cubic Bezier curve from a start point to a target. The
 * constructor fills a BezierCurveFixed with both control points at the horizontal midpoint, 100
 * scaled units above the start, so the path arcs upward. Each paint call advances the curve by one
 * step of t and copies its point into x and y. It also lowers alpha by 20 and draws, so callers
 * must call paint once per frame and can drop the move once isOver is true.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.BezierCurveFixed;

public final class ChipsMove {
    /**
     * Half the side of the square around the target that counts as arrival.
     */
    public static final int SPEED = Util.getScaleValue(4, Constants.xScale);
    public final BezierCurveFixed bazierCurveVariable;
    public boolean isOver;
    public int alpha = 255;
    public int x;
    public int y;

    public ChipsMove(int x, int y, int toX, int toY) {
        this.x = x;
        this.y = y;
        // Shifting right by one halves the integer sum, e.g. 100 and 301 give 200.
        float midX = (float) ((x + toX) >> 1);
        float controlY1 = (float) (y - Util.getScaleValue(100, Constants.yScale));
        float controlY2 = (float) (y - Util.getScaleValue(100, Constants.yScale));
        BezierCurveFixed curve = new BezierCurveFixed();
        float[] xpoints = new float[4];
        curve.xpoints = xpoints;
        float[] ypoints = new float[4];
        curve.ypoints = ypoints;
        curve.isOver = false;
        xpoints[0] = (float) x;
        curve.currentX = (float) x;
        ypoints[0] = (float) y;
        curve.currentY = (float) y;
        xpoints[1] = midX;
        ypoints[1] = controlY1;
        xpoints[2] = midX;
        ypoints[2] = controlY2;
        xpoints[3] = (float) toX;
        ypoints[3] = (float) toY;
        curve.speed = (float) SPEED;
        // Starting at 0.1 means the first paint already draws the point at t = 0.1, not the start.
        curve.t = 0.1F;
        this.bazierCurveVariable = curve;
    }

    public final void paint(Canvas c, Paint p) {
        BezierCurveFixed chipsMove = this.bazierCurveVariable;
        if (!chipsMove.isOver) {
            float endX = chipsMove.xpoints[3];
            float speed = chipsMove.speed;
            int left = (int) (endX - speed);
            float endY = chipsMove.ypoints[3];
            int top = (int) (endY - speed);
            int size = (int) (speed * 2.0F);
            int currentX = (int) chipsMove.currentX;
            int currentY = (int) chipsMove.currentY;
            // The move ends once the current point lies inside the box around the end point
            if (currentX >= left && currentX <= left + size && currentY >= top && currentY <= top + size) {
                chipsMove.isOver = true;
            } else {
                chipsMove.isOver = false;
            }

            if (!chipsMove.isOver) {
                float startX = chipsMove.xpoints[0];
                float controlX1 = chipsMove.xpoints[1];
                // Power-basis coefficients of the cubic: cx = 3(p1 - p0), bx = 3(p2 - p1) - cx,
                // and the t³ term is p3 - p0 - cx - bx.
                float cx = (controlX1 - startX) * 3.0F;
                float bx = (chipsMove.xpoints[2] - controlX1) * 3.0F - cx;
                float startY = chipsMove.ypoints[0];
                float controlY1 = chipsMove.ypoints[1];
                float cy = (controlY1 - startY) * 3.0F;
                float by = (chipsMove.ypoints[2] - controlY1) * 3.0F - cy;
                float t = chipsMove.t;
                chipsMove.t = t + 0.1F;
                // Nested form of ax·t³ + bx·t² + cx·t + x0, evaluated with the pre-increment t, so
                // paint k places the point at t = 0.1k.
                chipsMove.currentX = (bx * t + (endX - startX - cx - bx) * t * t + cx) * t + startX;
                chipsMove.currentY = (by * t + (endY - startY - cy - by) * t * t + cy) * t + startY;
            }

            this.x = (int) chipsMove.currentX;
            this.y = (int) chipsMove.currentY;
            // Fading by 20 per frame from 255 reaches 55 after 10 frames and clamps to 0 on the
            // 13th.
            int i = this.alpha - 20;
            this.alpha = i;
            if (i <= 0) {
                this.alpha = 0;
            }
        } else {
            this.isOver = true;
        }

        // The alpha is reset to 255 after drawing so later drawing with the same Paint is opaque.
        p.setAlpha(this.alpha);
        Constants.ARIAL_B.setColor(58);
        Constants.ARIAL_B.drawString(c, "~", this.x, this.y, 0);
        p.setAlpha(255);
    }
}
