/*
 * Plain holder with no methods: x and y point arrays, a parameter t, the current x and y, a speed,
 * and an isOver flag.
 */
package com.garlevel.worldofcricket.accessories;

public final class BezierCurveFixed {
    public boolean isOver;
    public float[] xpoints;
    public float[] ypoints;
    public float t;
    public float currentX;
    public float currentY;
    public float speed;
}
