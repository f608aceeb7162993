/*
 * Holds the striking batsman's position, movement state and animation handles, plus the
 * non-striker's spot. load builds every GAnim and must run before drag handling or
 * setMoveBatsmanStatus, which rewind frames without null checks. Touch input goes through
 * pointerPressedMatsmanMove then pointerDraggedMatsmanMove, while moveBatsmanMultiplayer works
 * from a distance; both set moveBatsmanStatus, stamp pressedTime, raise moveToIdeal and rewind the
 * matching animations. The non-striker's side comes from the current bowler's delivery.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

public final class Batsman {
    public int moveBatsmanStatus = 0;
    /**
     * Checked against LEFT_MAX_MOVE and RIGHT_MAX_MOVE to stop drags past the limit; only reset
     * changes it in this class.
     */
    public double batsmanMoved    = 0;
    public long updateTime;
    public boolean initBatsmanTapping    = false;
    public int intialX;
    public final int[] TAPPING_INIT_ANIM      = { 7, 10 };
    public final int[] TAPPING_HOLD_ANIM      = { 8, 11 };
    public final int[] MOVE_BATSMAN_FRONT_ANIM = { 0, 2 };
    public final int[] MOVE_BATSMAN_BACK_ANIM  = { 1, 3 };
    public final int[] WALK_TO_IDEAL      = { 6, 9 };
    public final int[] LEAVE_BALL_ANIM      = { 88, 89 };
   
    /**
     * All six id tables have two entries, so the one loop in load, bounded by tappingAnim, fills
     * every array.
     */
    public final GAnim[]                tappingAnim              = new GAnim[TAPPING_HOLD_ANIM.length];
    public final GAnim[]                tappingHoldAnim          = new GAnim[TAPPING_HOLD_ANIM.length];
    public final GAnim[]                moveBatsmanFrontAnim     = new GAnim[MOVE_BATSMAN_FRONT_ANIM.length];
    public final GAnim[]                moveBatsmanBackAnim      = new GAnim[MOVE_BATSMAN_BACK_ANIM.length];
    public final GAnim[]                batsmanWalkToIdealAnim   = new GAnim[WALK_TO_IDEAL.length];
    public final GAnim[]                ballLeaveAnim            = new GAnim[LEAVE_BALL_ANIM.length];
    public GAnim nonStrikeBatsman;
    public double x, y;
    public int  extraX, extraDiffX;

    public boolean moveBatsman;
    public long          pressedTime;
    /**
     * Screen x of the last accepted drag step; drag distance is measured from it.
     */
    public int pressedX;
    public boolean moveToIdeal = false;
    /**
     * Static, so it blocks press and drag handling on every instance.
     */
    public static boolean disableBatsmanMovement;
    public int nonStrikeBatsmanSide = 1;
    public int nonStrikeBatsmanX, nonStrikeBatsmanY;
    
    /**
     * Set by moveBatsmanMultiplayer as the absolute distance to cover.
     */
    public int targetDistance = 0;
    public int distanceTraveled = 0;
    
    public final double getDiffX() {
        // After reset x is intialX - extraX, so this starts at extraX + extraDiffX: intialX 500,
        // extraX 20, extraDiffX 5 gives x 480 and 25.
        return intialX - x + extraDiffX;
    }

    public final void load(GTantra gTantra) {
        for (int i = 0; i < tappingAnim.length; i++) {
            tappingAnim[i] = new GAnim(gTantra, TAPPING_INIT_ANIM[i]);
            tappingHoldAnim[i] = new GAnim(gTantra, TAPPING_HOLD_ANIM[i]);
            moveBatsmanFrontAnim[i] = new GAnim(gTantra, MOVE_BATSMAN_FRONT_ANIM[i]);
            moveBatsmanBackAnim[i] = new GAnim(gTantra, MOVE_BATSMAN_BACK_ANIM[i]);
            batsmanWalkToIdealAnim[i] = new GAnim(gTantra, WALK_TO_IDEAL[i]);
            ballLeaveAnim[i] = new GAnim(gTantra, LEAVE_BALL_ANIM[i]);
        }
        
        nonStrikeBatsman = new GAnim(gTantra, 16);
    }

    public final void moveBatsmanMultiplayer(double startDist) {
        // Signed gap from x to intialX + startDist: intialX 400, startDist -50, x 380 gives -30,
        // so status 1 and targetDistance 30. A gap of 0 leaves status and animations untouched.
        double newAngle = intialX + startDist - x;
        if (newAngle < 0) {

            setMoveBatsmanStatus(1);

        } else if (newAngle > 0) {

            setMoveBatsmanStatus(2);

        }
        targetDistance = (int) Math.abs(newAngle);
        distanceTraveled = 0;
    }

    public final void pointerDraggedMatsmanMove(int dragX, int dragY, PlayingPlayer strikeBatsman) {
        if (disableBatsmanMovement) {
            return;
        }
        // When the dial is mid-drag and no move has begun, the gesture is taken over: movement
        // starts at dragX, the dial stops auto-setting, its release time is stamped and its drag
        // flag cleared.
        if (!moveBatsman && WorldOfCricketEngine.getInstance().dial.drag) {
            pointerPressedMatsmanMove(dragX);
            if (moveBatsman) {

                if (WorldOfCricketEngine.getInstance().dial.drag) {
                    WorldOfCricketEngine.getInstance().dial.autoSetDial = false;
                    WorldOfCricketEngine.getInstance().dial.longTimerLastRelease = System.currentTimeMillis();
                } else {
                    WorldOfCricketEngine.getInstance().dial.longTimerLastRelease = -1;
                }
                WorldOfCricketEngine.getInstance().dial.drag = false;
            }
        }
        // Moves under 15 pixels from pressedX return without updating it, so slow drags accumulate
        // until they cross it.
        if (Math.abs(dragX - pressedX) < 15) {
            return;
        }
        if (moveBatsman) {
            if (dragX > pressedX) {
                // Rightward limit is LEFT_MAX_MOVE for a left-hander, else RIGHT_MAX_MOVE; the
                // leftward check mirrors it with the other constant negated.
                if (batsmanMoved < (strikeBatsman.isLeftHanded() ? GameConstants.LEFT_MAX_MOVE : GameConstants.RIGHT_MAX_MOVE)) {
                    moveBatsmanStatus = 2;
                    pressedTime = System.currentTimeMillis();
                    moveToIdeal = true;
                    for (int j = 0; j < batsmanWalkToIdealAnim.length; j++) {
                        batsmanWalkToIdealAnim[j].currentFrame = 0;
                    }
                    // Front and back swap with handedness: a rightward step rewinds the back
                    // animation for a left-hander.
                    if (strikeBatsman.isLeftHanded()) {
                        resetBackMoevementAnim();
                    } else {
                        resetFrontMoevementAnim();
                    }
                }
            } else if (dragX < pressedX) {
                if (batsmanMoved > (strikeBatsman.isLeftHanded() ? -GameConstants.RIGHT_MAX_MOVE : -GameConstants.LEFT_MAX_MOVE)) {
                    moveBatsmanStatus = 1;
                    pressedTime = System.currentTimeMillis();
                    moveToIdeal = true;
                    for (int j = 0; j < batsmanWalkToIdealAnim.length; j++) {
                        batsmanWalkToIdealAnim[j].currentFrame = 0;
                    }
                    if (strikeBatsman.isLeftHanded()) {
                        resetFrontMoevementAnim();
                    } else {
                        resetBackMoevementAnim();
                    }
                }
            }
            // Updated on every step past the dead zone, even when the limit blocked the move.
            pressedX = dragX;
        }

    }

    public final void pointerPressedMatsmanMove(int x) {
        if (disableBatsmanMovement) {
            return;
        }
        pressedX = x;
        pressedTime = System.currentTimeMillis();
        moveBatsman = true;

    }

    public final void reset(int intialX, int initialY, int extraX, int extraDiffX) {
        this.extraDiffX = extraDiffX;
        x = intialX - extraX;
        y = initialY;
        updateTime = System.currentTimeMillis();
        moveBatsmanStatus = 0;
        batsmanMoved = 0;
        this.intialX = intialX;
        // Stops at the first null slot, so reset works before load.
        for (int i = 0; i < tappingAnim.length; i++) {
            if (tappingAnim[i] == null) {
                break;
            }
            tappingAnim[i].currentFrame = 0;
            tappingHoldAnim[i].currentFrame = 0;
            moveBatsmanFrontAnim[i].currentFrame = 0;
            moveBatsmanBackAnim[i].currentFrame = 0;
            batsmanWalkToIdealAnim[i].currentFrame = 0;
            ballLeaveAnim[i].currentFrame = 0;

        }
        initBatsmanTapping = false;
        moveBatsman = false;
        resetTheNonStrikeBatsmanSide();
        this.extraX = extraX;
        distanceTraveled = 0;
    }

    public final void setMoveBatsmanStatus(int status) {
        // status 0 -> not moved
        // status 1 -> move left
        // status 2 -> move right
        moveBatsmanStatus = status;
        pressedTime = System.currentTimeMillis();
        moveToIdeal = true;
        for (int j = 0; j < batsmanWalkToIdealAnim.length; j++) {
            batsmanWalkToIdealAnim[j].currentFrame = 0;
        }
        // Only status 1 is leftward; 0 and 2 both rewind the rightward animation.
        if (status == 1) {

            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                resetFrontMoevementAnim();
            } else {
                resetBackMoevementAnim();
            }
        } else {
            // Only this branch catches and prints exceptions from the engine lookup chain.
            try {
                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                    resetBackMoevementAnim();
                } else {
                    resetFrontMoevementAnim();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }            
        }
    }

    public final void resetFrontMoevementAnim() {
        for (int i = 0; i < moveBatsmanFrontAnim.length; i++) {
            moveBatsmanFrontAnim[i].currentFrame = 0;
        }
    }

    public final void resetBackMoevementAnim() {
        for (int i = 0; i < moveBatsmanBackAnim.length; i++) {
            moveBatsmanBackAnim[i].currentFrame = 0;
        }
    }

    public final void resetTheNonStrikeBatsmanSide() {
    	Bowler ballerObj = WorldOfCricketEngine.getInstance().getCurrentBowler().ballerObject;
    	// With no bowler object the previous side and coordinates stay.
    	if(ballerObj == null) return;
        Delivery delivery = ballerObj.getCurrentDelivey();
        
        // Directions 0 and 2 give side 1 unless flipSide; other directions invert that, so
        // direction 1 without flipSide gives side 0.
        if (( delivery.bowlerDirection != 0) && (delivery.bowlerDirection != 2) ) {
            nonStrikeBatsmanSide = delivery.parentBowler.flipSide ? 1 : 0;
        } else {
            nonStrikeBatsmanSide = delivery.parentBowler.flipSide ? 0 : 1;
        }
        
        // Rows of NON_STRIKE_BATSMAN_POS are [x, y] per side, indexed by the 0 or 1 set above.
        nonStrikeBatsmanX = GameConstants.NON_STRIKE_BATSMAN_POS[nonStrikeBatsmanSide][0];
        nonStrikeBatsmanY = GameConstants.NON_STRIKE_BATSMAN_POS[nonStrikeBatsmanSide][1];
    }
}
