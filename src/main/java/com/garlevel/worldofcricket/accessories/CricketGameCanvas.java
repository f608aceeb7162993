/*
 * Base contract that CricketDrawView drives: showNotify when bound, pointer presses and releases,
 * and update, with a shared static activity context.
 */
package com.garlevel.worldofcricket.accessories;

public abstract class CricketGameCanvas {
    public static CricketGameActivity context;

    public abstract void showNotify();

    public abstract void update();

    public abstract void pointerPressed(int x, int y);

    public abstract void pointerReleased(int x, int y);
    
}
