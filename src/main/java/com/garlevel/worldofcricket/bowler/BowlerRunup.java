/*
 * Holds a bowler's run-up animation state. init resets the flags, takes x from the current
 * delivery and restarts the animation at frame 0 with an FPS delay of 76. The static helpers read
 * the throw frame's collision rectangle for the bowler's type and restore the animation's frame
 * afterwards.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.gtantra.GAnim;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public final class BowlerRunup {
    public GAnim animRun;
    public boolean ballThrown;
    public Bowler bowler;
    public boolean dataSent;
    public boolean isOver;
    public WorldOfCricketEngine listener;
    public int throwHeight;
    public int throwX;
    public int throwY;
    public int x;

    /**
     * Type 2 shares type 0's throw frame through getBowlerTypeSafe.
     */
    public static int getStaticThrowX(GAnim gAnim, Bowler bowler) {
        // switch to the throw frame only while its collision rect is read
        int savedFrame = gAnim.currentFrame;
        int throwFrame = GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()];
        gAnim.currentFrame = throwFrame;
        int collisionRectX = gAnim.getCollisionRectX(throwFrame);
        gAnim.currentFrame = savedFrame;
        return collisionRectX;
    }

    /**
     * The bowler's deliveries must hold a valid currentDelivey, or getCurrentDelivey throws.
     */
    public final void init(GAnim gAnim, Bowler bowler) {
        this.dataSent = false;
        Delivery currentDelivey = bowler.getCurrentDelivey();
        this.isOver = false;
        this.x = currentDelivey.getBowlerX();
        this.bowler = bowler;
        this.animRun = gAnim;
        gAnim.setFPSDelay(76);
        this.ballThrown = false;
        gAnim.currentFrame = 0;
    }

    /**
     * Returns the throw frame's collision rect y as a positive height, whatever its sign.
     */
    public static int getStaticThrowHeight(GAnim gAnim, Bowler bowler) {
        int savedFrame = gAnim.currentFrame;
        int throwFrame = GameConstants.BALLER_TROW_FRAME_INDEX[bowler.getBowlerTypeSafe()];
        gAnim.currentFrame = throwFrame;
        int abs = Math.abs(gAnim.getCollisionRectY(throwFrame));
        gAnim.currentFrame = savedFrame;
        return abs;
    }
}
