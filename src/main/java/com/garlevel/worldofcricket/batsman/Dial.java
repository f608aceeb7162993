/*
 * Draws and drives the shot-direction dial: paint renders the circle, the mini fielder layout and
 * an arrow rotated to angle each frame, while pointerPressed and pointerDragged turn touches
 * inside the circle into that angle. Several timed behaviours run off System.currentTimeMillis
 * inside paint: a vertical slide-in, an automatic turn toward autoSetAngle, a guiding ghost arrow
 * toward angleToFollow, and a short restriction notice. Tutorial progress from FtueManager picks
 * the target angle. Once the arrow comes within 10 degrees of that target, paint hands control
 * back to the engine listener. The static disableDial flag blocks touch input and turns presses
 * inside the circle into the restriction notice.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.ZoomEffect;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.FtueMessege;
import com.garlevel.worldofcricket.score.ScoreChecker;

public final class Dial {

    public final int paddingX = GameConstants.DIAL_PADDING_X;
    public final int paddingY = GameConstants.DIAL_PADDING_Y;
    public final int anchorX  = GameConstants.ARROW_IMAGE_ANCHOR_X;
    public final int anchorY  = GameConstants.ARROW_IMAGE_ANCHOR_Y;
    /**
     * Arrow rotation in degrees, used as the Canvas.rotate angle about the dial centre; touch
     * handlers store whole degrees, while the auto-turn step can leave a fraction.
     */
    public double angle = 135;
    public boolean drag = false;
    /**
     * Target that the help ghost arrow leads to and that paint tests the arrow against; set from
     * the tutorial ball count and mirrored for a left-handed striker.
     */
    public int angleToFollow = 0;
    public boolean hasReset = false;

    public int helpAngle = 0;

    /**
     * Start time of the current help phase; each in-circle drag also refreshes it, so paint can
     * tell when a drag has paused for 150 ms.
     */
    public long timeHolder = System.currentTimeMillis();
    /**
     * True during the resting phase after the ghost arrow has reached helpAngle; false while the
     * ghost is moving.
     */
    public boolean displaySetHelper = false;
    public boolean displaySetHelperFirstHalfCompleted = false;
    /**
     * Set by pointerDragged on each in-circle drag; paint clears it 150 ms after the last one and
     * restarts the help cycle.
     */
    public boolean isDraggingForWithinHelp = false;
    public boolean showRestrictMessage = false;
    /**
     * When the restriction notice was shown; paint hides it 1000 ms later.
     */
    public long restrictTimeMessage = 0l;
    
    /**
     * Static, so it is shared by every Dial; while it is true, pointerPressed and pointerDragged
     * return false and only show the restriction notice.
     */
    public static  boolean disableDial = false;

    public final FtueMessege ftueMessegepopup = new FtueMessege();

    /**
     * While true, paint rotates angle toward autoSetAngle, timing each step from holderAutoSet; if
     * holderAutoSet is stale when the turn starts, the first step is large enough that the turn
     * ends at once without moving.
     */
    public boolean autoSetDial = false;
    public double autoSetAngle = 0;
    public long holderAutoSet = 0l;

    public final ZoomEffect effect;

    /**
     * Striker handedness when the tutorial target was last set; a mismatch in paint snaps the
     * ghost arrow to the current angle.
     */
    public boolean lastBatsmanDirection = false;

    public Dial() {
        super();
        // Zoom pulse used in multiplayer around the circle and mini fielders: 500 ms long, peaking
        // at 1.1 scale, and paused at start, so paint draws unscaled until isPaused is cleared.
        ZoomEffect effect = new ZoomEffect();
        effect.timeUpdator = 0;
        effect.zoomEffectTime = 500;
        effect.max = 1.1;
        effect.currentScale = 1f;
        effect.isHalfFinshed = false;
        effect.isPaused = true;
        this.effect = effect;
    }

    public ZoomEffect getZoomEffect() {
        return effect;
    }

    public void paint(Canvas g, Paint paint, WorldOfCricketBall ball, boolean paintArrow) {


        // Tutorial ball count picks the target: the first ball aims at 0 degrees and the second at
        // 90, each mirrored by xFlipAngle for a left-handed striker. Before any ball, the arrow
        // itself is forced to 135 (or its mirror) on every frame.
        if (FtueManager.getInstance().ballsThrown == 1) {

            angleToFollow = 0;
            if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                angleToFollow = (int) WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
            }

            lastBatsmanDirection = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
        } else if (FtueManager.getInstance().ballsThrown == 2) {

            angleToFollow = 90;
            if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                angleToFollow = (int) WorldOfCricketProjectHelper.xFlipAngle(angleToFollow);
            }

            lastBatsmanDirection = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
        } else if (FtueManager.getInstance().ballsThrown == 0) {
            angle = 135;
            if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                angle = (int) WorldOfCricketProjectHelper.xFlipAngle(angle);
            }
        }

        helpAngle = angleToFollow;

        // Runs before the help logic so the ghost restarts from the real arrow after the striker
        // changes hands.
        if (lastBatsmanDirection != WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman()
                .isLeftHanded()) {
            angleUpdator = angle;
        }

        paint.setAlpha(255);

        // In engine state 28 the dial slides vertically: resetShift latches timeStored on the
        // first frame, and yShifter then eases from maxShifter to 0 over 1100 ms.
        if (WorldOfCricketEngine.worldOfCricketEngineState == 28) {
            if (!resetShift) {
                timeStored = System.currentTimeMillis();
            }
            resetShift = true;

            long timeLapsed = System.currentTimeMillis() - timeStored;
            if (timeLapsed > 1100) {
                setyShifter(0);
                isShiftingEnabeled = false;
            } else {
                // ease-out from maxShifter down to 0 over 1100 ms
                float maxValue = maxShifter;
                // Equivalent to maxShifter * (1 - t/1100)^2; with maxShifter 100 and t = 550 ms
                // this gives 100 * 0.25 = 25 pixels.
                setyShifter((int) (float) ((1.0 - Math.pow(1.0F - timeLapsed / 1100.0F, 2.0)) * (0.0F - maxValue)
                        + maxValue));
                isShiftingEnabeled = true;
            }

        }

        // The drawing position includes yShifter; the touch handlers compute the same top edge
        // without it.
        int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight() + yShifter;

        if (WorldOfCricketEngine.getInstance().enableDialDirectionHelp) {
            Tinter.getInstance().paintAplha(180, g, Tinter.getInstance().normalPaint);
        }

        // Scales about the circle centre only while the multiplayer zoom runs; the restore and
        // effect.update below use the same condition, so save and restore stay paired.
        if (MultiplayerHandler.getInstance().multiplayer_mode && !effect.isPaused) {
            g.save();
            g.scale((float) effect.currentScale, (float) effect.currentScale,
                    paddingX + Constants.DIAL_CIRCLE.getWidth() / 2, yPos + Constants.DIAL_CIRCLE.getHeight() / 2);
        }

        g.drawBitmap(Constants.DIAL_CIRCLE.getImage(), paddingX, yPos, paint);

        final int MINI_DIAL_RADIUS = GameConstants.MINI_DIAL_RADIUS;

        FielderManager.getInstance().paintMiniFielders(g, paint,
                paddingX + Constants.DIAL_CIRCLE.getWidth() / 2 - MINI_DIAL_RADIUS,
                yPos + Constants.DIAL_CIRCLE.getHeight() / 2 - MINI_DIAL_RADIUS, MINI_DIAL_RADIUS, ball, false);

        if (MultiplayerHandler.getInstance().multiplayer_mode && !effect.isPaused) {
            g.restore();
            effect.update();
        }

        // The label is centred below the circle: yPos plus the full circle height plus half the
        // text height.
        Constants.ARIAL_B.setColor(0x62);
        Constants.ARIAL_B.drawString(g, StringConstant.SHOT_DIRECTION, paddingX + Constants.DIAL_CIRCLE.getWidth() / 2,
                Constants.DIAL_CIRCLE.getHeight() / 2 + yPos + Constants.DIAL_CIRCLE.getHeight() / 2
                        + (Constants.ARIAL_B.getStringHeight(StringConstant.SHOT_DIRECTION) >> 1),
                20);

        // Places the arrow bitmap so its anchor point sits on the dial centre, which is also the
        // pivot for every rotate below.
        int arrowXpos = paddingX + Constants.DIAL_CIRCLE.getWidth() / 2 - anchorX;
        int arrowYpos = yPos + Constants.DIAL_CIRCLE.getHeight() / 2 - anchorY;

        if (paintArrow) {
            g.save();
            g.rotate((int) angle, paddingX + Constants.DIAL_CIRCLE.getWidth() / 2,
                    yPos + Constants.DIAL_CIRCLE.getHeight() / 2);

            g.drawBitmap(Constants.DIAL_ARROW.getImage(), arrowXpos, arrowYpos, paint);
            g.restore();
        }

        // Auto-turn moves at 120 degrees per second, scaled by the time since the previous frame;
        // at 50 ms per frame each step is 6 degrees. It stops once the remaining gap is smaller
        // than one step.
        if (autoSetDial) {
            final double speed = 120.;
            double seconds = ((double) (System.currentTimeMillis() - holderAutoSet)) / 1000.;
            double distanceFacto = speed * seconds;
            if (WorldOfCricketProjectHelper.AngleDifference(angle, autoSetAngle) < distanceFacto) {
                autoSetDial = false;
            } else {
                boolean isClickWise = WorldOfCricketProjectHelper.isGoClockWise(angle, autoSetAngle);
                if (isClickWise) {
                    angle += distanceFacto * -1;
                } else {
                    angle += distanceFacto;
                }
            }
            // Reset every frame so the next step measures only one frame's time.
            holderAutoSet = System.currentTimeMillis();
        }

        if (WorldOfCricketEngine.getInstance().enableDialDirectionHelp) {

            // A drag counts as finished 150 ms after the last in-circle drag event; the help cycle
            // then restarts from the arrow's current angle.
            if ((isDraggingForWithinHelp && System.currentTimeMillis() - timeHolder > 150)) {
                isDraggingForWithinHelp = false;
                hasReset = true;
                displaySetHelperFirstHalfCompleted = false;
                timeHolder = System.currentTimeMillis();
                displaySetHelper = false;

                angleUpdator = angle;
            }

            // while the player is still dragging inside the dial, the help animation is skipped
            if (!isDraggingForWithinHelp) {
                if (!displaySetHelper) {
                    // hasReset false marks the start of a new cycle: the timer restarts and the
                    // ghost arrow is put on the real arrow.
                    if (!hasReset) {
                        isDraggingForWithinHelp = false;
                        hasReset = true;
                        displaySetHelperFirstHalfCompleted = false;
                        timeHolder = System.currentTimeMillis();
                        displaySetHelper = false;

                        angleUpdator = angle;
                    }
                    // The step grows with time since the cycle began, at 7 degrees per elapsed
                    // second, in integer maths: under 143 ms it is 0, and at 1000 ms each frame
                    // adds 7 degrees.
                    float distance = (System.currentTimeMillis() - timeHolder) * 7L / 1000L;

                    // Once the ghost is within one step of helpAngle, the resting phase begins and
                    // its timer restarts.
                    if (WorldOfCricketProjectHelper.AngleDifference(angleUpdator, helpAngle) < distance) {
                        displaySetHelper = true;
                        hasReset = false;
                        timeHolder = System.currentTimeMillis();
                    } else {
                        boolean isClickWise = WorldOfCricketProjectHelper.isGoClockWise(angle, helpAngle);
                        if (isClickWise) {
                            angleUpdator += distance * -1;
                        } else {
                            angleUpdator += distance;
                        }
                    }

                    // Draws two faint arrows, the moving ghost at angleUpdator and the target at
                    // helpAngle, then a swipe animation frame on a circle of
                    // DIRECTION_ARROW_HELP_RADIUS at the ghost's angle.
                    g.save();
                    paint.setAlpha(80);
                    g.rotate((int) angleUpdator, paddingX + Constants.DIAL_CIRCLE.getWidth() / 2,
                            yPos + Constants.DIAL_CIRCLE.getHeight() / 2);

                    g.drawBitmap(Constants.DIAL_ARROW.getImage(), arrowXpos, arrowYpos, paint);

                    g.restore();

                    g.save();
                    paint.setAlpha(80);
                    g.rotate(helpAngle, paddingX + Constants.DIAL_CIRCLE.getWidth() / 2,
                            yPos + Constants.DIAL_CIRCLE.getHeight() / 2);

                    g.drawBitmap(Constants.DIAL_ARROW.getImage(), arrowXpos, arrowYpos, paint);

                    g.restore();

                    int helpRadius = GameConstants.DIRECTION_ARROW_HELP_RADIUS;
                    float xpos = (float) (paddingX + Constants.DIAL_CIRCLE.getWidth() / 2);
                    float ypos = (float) (yPos + Constants.DIAL_CIRCLE.getHeight() / 2);
                    // Polar to screen with y growing downward, so a positive angle turns
                    // clockwise, matching Canvas.rotate.
                    double x = (xpos + helpRadius * Math.cos(Math.toRadians(angleUpdator)));
                    double y = (ypos + helpRadius * Math.sin(Math.toRadians(angleUpdator)));

                    AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(12).render(g, (int) x, (int) y,
                            AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false);

                } else {

                    // Resting phase, timed from timeHolder: the swipe marker shows until 350 ms
                    // and the target arrow alone until 1200 ms. Then displaySetHelper clears, and
                    // because hasReset is false, the next frame starts a new cycle.
                    if (!displaySetHelperFirstHalfCompleted && System.currentTimeMillis() - timeHolder > 350) {
                        displaySetHelperFirstHalfCompleted = true;
                    } else if (displaySetHelperFirstHalfCompleted && System.currentTimeMillis() - timeHolder > 1200) {
                        displaySetHelper = false;
                    }

                    paint.setAlpha(150);
                    g.save();
                    g.rotate(helpAngle, paddingX + Constants.DIAL_CIRCLE.getWidth() / 2,
                            yPos + Constants.DIAL_CIRCLE.getHeight() / 2);

                    g.drawBitmap(Constants.DIAL_ARROW.getImage(), arrowXpos, arrowYpos, paint);
                    g.restore();

                    if (!displaySetHelperFirstHalfCompleted) {
                        int helpRadius = GameConstants.DIRECTION_ARROW_HELP_RADIUS;
                        float xpos = (float) (paddingX + Constants.DIAL_CIRCLE.getWidth() / 2);
                        float ypos = (float) (yPos + Constants.DIAL_CIRCLE.getHeight() / 2);
                        double x = (xpos + helpRadius * Math.cos(Math.toRadians(angleUpdator)));
                        double y = (ypos + helpRadius * Math.sin(Math.toRadians(angleUpdator)));

                        AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(12).render(g, (int) x, (int) y,
                                AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false);
                    }

                }

                // Checked only while no drag is in progress: an arrow within 10 degrees of
                // angleToFollow ends the direction help.
                if (WorldOfCricketProjectHelper.AngleDifference(angle, angleToFollow) < 10) {

                    final WorldOfCricketEngine obj = ScoreChecker.getInst().listener;

                    // With the tutorial off, or on and in FTUE state 9, the listener readies the
                    // bowler and moves to internal state 8. In other tutorial states it only turns
                    // help off and shows and saves the tutorial popup. Every branch locks the dial
                    // unless ballsThrown is 2.
                    if (FtueManager.getInstance().isFtueOn()) {
                        if (FtueManager.getInstance().currentFtueState == 9) {
                            obj.enableDialDirectionHelp = false;
                            obj.readyTheBowler();
                            obj.setInternalState(8);
                            obj.pointPosition = null;
                            obj.enableDialDirectionHelp = false;
                            if (FtueManager.getInstance().ballsThrown != 2) {
                                disableDial = true;
                            }
                        } else {
                            obj.enableDialDirectionHelp = false;
                            if (FtueManager.getInstance().ballsThrown != 2) {
                                disableDial = true;
                            }
                            FtueManager.getInstance().isShowingPopup = true;
                            FtueManager.getInstance().resetFtuePopup();
                            FtueManager.getInstance().saveRms();
                        }
                    } else {
                        obj.enableDialDirectionHelp = false;
                        obj.readyTheBowler();
                        obj.setInternalState(8);
                        obj.pointPosition = null;
                        obj.enableDialDirectionHelp = false;
                        if (FtueManager.getInstance().ballsThrown != 2) {
                            disableDial = true;
                        }
                    }

                    // Ends the current drag, so later drag events no longer turn the arrow.
                    drag = false;
                }
            }

            // The tutorial hint is drawn above the dial, a quarter of paddingY clear of its top
            // edge, on every frame that help is enabled.
            ftueMessegepopup.setMessege(StringConstant.FTUE_CHANGE_SHOT_DIRECTION);
            ftueMessegepopup.x_pos = paddingX;
            ftueMessegepopup.y_pos = yPos - (ftueMessegepopup.height + (paddingY >> 2));
            ftueMessegepopup.paintFtueMessge(g, paint);
        }
        
        // The notice is laid out inside the circle with a 10 percent inset on each side; for a 200
        // px circle the text box is 160 px wide.
        if(showRestrictMessage){
            Constants.ARIAL_N.setColor(0x53);          
            int padding = Constants.DIAL_CIRCLE.getWidth() * 10 / 100;            
            Constants.ARIAL_N.drawPage(g, StringConstant.Restricted_for_tutorial, paddingX + padding, yPos, Constants.DIAL_CIRCLE.getWidth() - 2 * padding, Constants.DIAL_CIRCLE.getHeight(), 272);
            
            if(System.currentTimeMillis() - restrictTimeMessage > 1000){
                showRestrictMessage = false;
            }
        }
    }

    /**
     * Current angle of the help ghost arrow in degrees; paint moves it toward helpAngle and snaps
     * it back to angle when a cycle restarts.
     */
    public double angleUpdator;

    /**
     * Folds a negative angle by a single 360 and writes it back to the field, so -30 becomes 330;
     * the result is truncated to whole degrees.
     */
    public int getAngle() {
        if (angle < 0) {

            angle = angle + 360;
        }
        return (int) angle;
    }

    /**
     * Vertical offset added to the dial in paint; setyShifter keeps it at zero or above.
     */
    public int yShifter = 0;

    /**
     * A negative value is replaced by 0 through the recursive call.
     */
    public void setyShifter(int yShifter) {
        this.yShifter = yShifter;
        if (yShifter < 0) {
            setyShifter(0);
        }
    }

    /**
     * Hit test against the dial circle, whose radius is half its width; it only shows the
     * restriction notice and leaves the angle unchanged.
     */
    public boolean checkPointerCollisionForRestriction(int x, int y) {
        int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
        if (WorldOfCricketProjectHelper.isPointInCircle(paddingX + Constants.DIAL_CIRCLE.getWidth() / 2,
                yPos + Constants.DIAL_CIRCLE.getHeight() / 2, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
            enableRestrictMsg();
            return true;
        }
        return false;
    }

    /**
     * Starts a drag when the touch lies inside the circle, cancels any auto-turn and sets angle
     * from the touch direction about the centre.
     */
    public boolean pointerPressed(int x, int y) {

        int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
        int cx = paddingX + Constants.DIAL_CIRCLE.getWidth() / 2;
        int cy = yPos + Constants.DIAL_CIRCLE.getHeight() / 2;

        if (disableDial) {
            if(WorldOfCricketProjectHelper.isPointInCircle(cx,
                    cy, Constants.DIAL_CIRCLE.getWidth() / 2, x, y )){
                enableRestrictMsg();
            }
             return false; 
        }

        if (WorldOfCricketProjectHelper.isPointInCircle(cx,
                cy, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
            autoSetDial = false;
            drag = true;
            // getSlopeAcurate gives radians; the value is converted to degrees and truncated to an
            // int.
            angle = (int) Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(cx, cy, x, y));

            return true;
        }
        return false;
    }

    /**
     * Marks in-circle drags for the help timer, may start a drag through pointerPressed, and while
     * dragging turns the arrow for touches inside a margin around the dial.
     */
    public boolean pointerDragged(int x, int y) {

        int yPos = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
        int cx = paddingX + Constants.DIAL_CIRCLE.getWidth() / 2;
        int cy = yPos + Constants.DIAL_CIRCLE.getHeight() / 2;
        
        
        
        if (disableDial){
            if(WorldOfCricketProjectHelper.isPointInCircle(cx,
                    cy, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)){
                enableRestrictMsg();
            }
            return false;
        }
        if (WorldOfCricketProjectHelper.isPointInCircle(cx,
                cy, Constants.DIAL_CIRCLE.getWidth() / 2, x, y)) {
            isDraggingForWithinHelp = true;
           
            timeHolder = System.currentTimeMillis();
        }

        // A move that first lands inside the dial while the batsman is moving starts the dial drag
        // through pointerPressed, which sets drag and angle. Unless batsman movement is disabled,
        // it also stops the batsman and records the press time and x.
        if (!drag && WorldOfCricketEngine.getInstance().batsman.moveBatsman && pointerPressed(x, y)) {
            Batsman batsman = WorldOfCricketEngine.getInstance().batsman;
            if (!Batsman.disableBatsmanMovement) {
                batsman.moveBatsman = false;
                batsman.pressedTime = System.currentTimeMillis();
                batsman.pressedX = x;
            }
        }

        // The margin is 30 percent of the circle height on each side, 60 px for a 200 px circle,
        // so steering continues when the finger slips just outside the circle.
        int touchPadding = Constants.DIAL_CIRCLE.getHeight() * 60 / 100 / 2;

        if (Util.isInRect(paddingX - touchPadding, yPos - touchPadding,
                Constants.DIAL_CIRCLE.getWidth() + touchPadding * 2, Constants.DIAL_CIRCLE.getHeight() + touchPadding * 2, x,
                y)) {
            if (drag) {
                autoSetDial = false;
                angle = (int) Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(cx, cy, x, y));
                return true;
            }
        }
        return false;
    }

    /**
     * Slide-in state read by paint in engine state 28: timeStored is latched on the first frame
     * and maxShifter is the starting offset. isShiftingEnabeled stays true while the ease runs.
     */
    public boolean isShiftingEnabeled = false;
    public long timeStored;
    public int maxShifter = 0;
    public boolean resetShift = false;
    
    /**
     * Suppressed for 300 ms after longTimerLastRelease; at its initial -1 the check never blocks.
     */
    public void enableRestrictMsg() {
        if(System.currentTimeMillis() - longTimerLastRelease < 300){
            return; 
        }
        showRestrictMessage = true;
        restrictTimeMessage = System.currentTimeMillis();
        
    }
    
    /**
     * Release time compared in enableRestrictMsg; nothing in this class writes it.
     */
    public long longTimerLastRelease = -1;

}
