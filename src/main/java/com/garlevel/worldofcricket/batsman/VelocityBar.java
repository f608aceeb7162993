/*
 * Runs the bowler's two-stage input. First a power bar, drawn from frame animation 11, whose
 * current frame becomes a 0–100 power percentage. Then a needle (animation 14 circling animation
 * 13) swings between minAngle and maxngle to pick swing or spin. reset primes both stages for a
 * delivery. update turns the frame into power, moves the needle, makes automatic MODE 0 picks (a
 * preset target, or values received through MultiplayerHandler) and simulates the predicted ball
 * path into trail; paint and paintTrial draw it all. A pick flagged as going to be selected is
 * drawn enlarged for a few paint calls before it is committed.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.ftue.FtueManager;


public final class VelocityBar {

    public ENAnimationGroup animationGroup;
    /**
     * Power percentage 0–100 that update derives from animation 11's current frame and the
     * trajectory preview reads.
     */
    public float progress = 0;
    /**
     * Zero makes update pick the power frame and needle angle by itself
     * (frameToSelect/angleToSelect, or remote values in multiplayer).
     */
    public int MODE = 0;

    /**
     * Timestamp the automatic picks wait on: 100 ms before the bar may be picked and 1600 ms
     * before the angle may be.
     */
    public long automaticTime = 0;
    public boolean isBarSelected = false;
    public boolean isBarGoiningToBeSelected = false;

    public boolean selectTipState = false;

    /**
     * Needle limits in degrees. 270 points straight up from the dial centre because screen y grows
     * downward, so the defaults give 45 degrees either side.
     */
    public int minAngle = 225;
    public int maxngle = 315;
    public double angle = 0.0;
    /**
     * Needle speed in degrees per second; update overwrites it every call with 80 or 50.
     */
    public double speed = 50.0;
    /**
     * True while the needle angle is increasing; it flips at each limit.
     */
    public boolean direction = false;
    public boolean angleSelected = false;
    public boolean angleGoingToBeSelected = false;
    /**
     * Start time of the blink cycle in drawBoxAndTitle; zero makes the first draw restart the
     * cycle.
     */
    public long counter = 0;
    public boolean isSwing = false;

    public final int minSwingAngle =-30;
    public final int maxSwingAngle =30;

    /**
     * Paint calls spent in the enlarged 'going to be selected' pulse of each stage before the pick
     * is committed.
     */
    public int barSelectedCounter = 0;
    public int angleSelectedCounter = 0;

    public WorldOfCricketEngine engine;
    public int angleToSelect;
    /**
     * reset's maxAngle, which getAngle uses to rescale the fixed ±30 swing range.
     */
    public int swingOrigionalBackup = 0;

    public boolean goForNoBall = false;
    public boolean isGoForFlatDelivery = false;

    public static final int[] NOBALL_FRAME_INDEXES = {18, 19, 20, 21};

    public final RandomGeneratorHelper randomHelperNoBall = new RandomGeneratorHelper();
    /**
     * Counts crossings of 270 by the needle while it decreases in a guided flat delivery; the
     * third one fixes the angle.
     */
    public int flatDeliveryCounter = 0;

    /**
     * No-balls granted since setNoBallCounter last cleared it, checked against a 12% quota in
     * reset.
     */
    public int noBallCounter = 0;

    public final FixTrail trail;

    /**
     * Trail radii are scaled by Constants.yScale: 6 and 5 for the shadow ellipse, 8 for the ball.
     * Each array holds 100 points, matching the cap update applies while filling them.
     */
    public VelocityBar() {
        Paint paint = new Paint();
        trail = new FixTrail();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        trail.size = 0;
        trail.radiuss = com.garlevel.util.Util.getScaleValue(6, Constants.yScale);
        trail.radiush = com.garlevel.util.Util.getScaleValue(5, Constants.yScale);
        trail.radius = com.garlevel.util.Util.getScaleValue(8, Constants.yScale);
        trail.x = new int[100];
        trail.y = new int[100];
        trail.shadowX = new int[100];
        trail.shadowY = new int[100];


    }

    /**
     * Last power frame and needle angle committed while bowling, as sent to the opponent.
     */
    public static int frameToSend = 0;
    public static float angleToSend = 0;

    /**
     * Needle limits as set by reset, which limitSpinsAngle falls back to after narrowing minAngle
     * and maxngle.
     */
    public static int backupMinSpin = 0;
    public static int backupMaxSpin = 0;

    /**
     * Draws the prompt box for the current stage, then the bar and dial. VELOCITY_BAR_X/Y read
     * here are the values drawVelocityBar stored on the previous call.
     */
    public final void paint(Canvas canvas, Paint paint, boolean isTiming) {

        if (isTiming) {
            if (selectTipState) {
                int x = GameConstants.VELOCITY_BAR_X;
                int y = GameConstants.VELOCITY_BAR_Y;
                Constants.ARIAL_B.setColor(2);
                Constants.ARIAL_B.drawString(canvas, StringConstant.SPEED, x, y, 272);
            } else {
                // Power is prompted until the bar is committed, then swing for bowler type 1 or
                // spin otherwise until the angle is committed.
                if (!isBarSelected) {
                    drawBoxAndTitle(canvas, paint, StringConstant.Select_Power, true);
                } else if (!angleSelected) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentBaller().bowlerType == 1) {
                        drawBoxAndTitle(canvas, paint, StringConstant.Select_Swing, false);
                    } else {
                        drawBoxAndTitle(canvas, paint, StringConstant.Select_Spin, false);
                    }
                }
            }
        }


        // Pending power pick: the bar is drawn 15% larger around its centre for five paint calls,
        // then committed.
        if (isBarGoiningToBeSelected) {
            animationGroup.getAnimation(11).getClass();
            int barX = GameConstants.VELOCITY_BAR_X;
            int barY = GameConstants.VELOCITY_BAR_Y;
            canvas.save();
            canvas.scale(1.15f, 1.15f, barX, barY);


            drawVelocityBar(canvas, paint, isTiming);
            canvas.restore();
            barSelectedCounter++;
            if (barSelectedCounter >= 5) {
                isBarSelected = isBarGoiningToBeSelected;
                barSelectedCounter = 0;
                isBarGoiningToBeSelected = false;

                // Animation 11 is paused from here on (drawVelocityBar pauses it once
                // isBarSelected is set), so this frame is the chosen power. A frame past the
                // animation's last one is sent as 0.
                frameToSend = animationGroup.getAnimation(11).currentTimeFrame;

                if (frameToSend > animationGroup.getAnimation(11).getMaxTimeFrame()) {
                    frameToSend = 0;
                }
                // Only the bowling side publishes its pick. It is sent to the opponent when
                // MultiplayerHandler also reports not batting, and always stored in the delivery's
                // sync data.
                if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                    if (!MultiplayerHandler.isBatting()) {
                        MultiplayerHandler.getInstance().sendSelectVelocity(frameToSend, AppOnAds2.syncDelivery);
                    }

                    AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).velocityFrame = frameToSend;
                }

            }
        } else {
            drawVelocityBar(canvas, paint, isTiming);
        }

        if (MultiplayerHandler.multiplayer_mode && WorldOfCricketEngine.getInstance().drawTimerBox) {
            WorldOfCricketEngine.getInstance().timerBox.paint(canvas, paint);
        }

    }

    /**
     * Draws the right-aligned prompt box: a translucent black body, a dark green title strip three
     * letter-heights tall above it, and a blinking green border.
     */
    public final void drawBoxAndTitle(Canvas canvas, Paint paint, String title, boolean isSpeedBar) {


        int rectX, rectY, rectWidth, rectHeight;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Box is anchored to the right screen edge, inset by DIAL_PADDING_X; drawVelocityBar uses
        // the same x to centre the bar.
        rectX = Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - GameConstants.VELOCITY_BAR_BOX_W;
        rectY = GameConstants.VELOCITY_BAR_BOX_Y;
        rectWidth = GameConstants.VELOCITY_BAR_BOX_W;
        rectHeight = GameConstants.VELOCITY_BAR_BOX_H;


        paint.setColor(0x44000000);
        GraphicsUtil.fillRect(rectX, rectY, rectWidth, rectHeight, canvas, paint);
        Constants.ARIAL_B.setColor(2);
        int titleHeight = Constants.ARIAL_B.getStringHeight("F") * 3;

        paint.setColor(0xff182909);

        GraphicsUtil.fillRect(rectX, rectY - titleHeight, rectWidth, titleHeight, canvas, paint);
        // In multiplayer while bowling, with timer box type 1, the title is shifted right by half
        // the TIMER_PIC width.
        if (MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting && WorldOfCricketEngine.getInstance().timerBox.getType() == 1) {
            Constants.ARIAL_B.drawString(canvas, title, rectX + rectWidth / 2 + Constants.TIMER_PIC.getWidth() / 2, rectY - titleHeight / 2, 272);
        } else {
            Constants.ARIAL_B.drawString(canvas, title, rectX + rectWidth / 2, rectY - titleHeight / 2, 272);
        }


        boolean isBlink = false;
        // Blink cycle of about 600 ms: the border shows for the first 250 ms after counter,
        // nothing until 600 ms, then counter restarts. When animations are off the border never
        // shows.
        if (System.currentTimeMillis() - counter < 250) {
            if (Constants.isAnimAllowed()) {
                paint.setColor(0xff00ff00);

                GraphicsUtil.drawBorder(rectX, rectY - titleHeight, rectWidth, rectHeight + titleHeight,
                        0xff00ff00,
                        2, canvas, paint);
                isBlink = true;
            }
        } else if (System.currentTimeMillis() - counter > 600) {

            counter = System.currentTimeMillis();
        }
        // On the power prompt the SPEED label also switches colour (56 while the border shows, 51
        // otherwise).
        if (isSpeedBar) {
            if (isBlink) {
                Constants.ARIAL_B.setColor(56);
            } else {
                Constants.ARIAL_B.setColor(51);
            }
            int x = GameConstants.VELOCITY_BAR_X;
            int y = GameConstants.VELOCITY_BAR_Y;
            Constants.ARIAL_B.drawString(canvas, StringConstant.SPEED, x, y, 272);
        }


    }

    /**
     * Draws the power bar, and the swing/spin dial once it applies. Also recomputes the shared bar
     * centre in GameConstants, which paint and the dial read.
     */
    public final void drawVelocityBar(Canvas canvas, Paint paint, boolean isTiming) {

        // Freezing the bar on selection keeps its frame, and so the power that update derives from
        // it, fixed.
        animationGroup.getAnimation(11).pause = isBarSelected;

        int boxX = Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - GameConstants.VELOCITY_BAR_BOX_W;
        GameConstants.VELOCITY_BAR_X = GameConstants.VELOCITY_BAR_BOX_W / 2 + boxX;
        // box centre, lifted by 32 px of a 1080 px high screen
        GameConstants.VELOCITY_BAR_Y = GameConstants.VELOCITY_BAR_BOX_H / 2 + GameConstants.VELOCITY_BAR_BOX_Y
                - (Constants.SCREEN_HEIGHT * 32 / 1080);

        int posX = GameConstants.VELOCITY_BAR_X;
        // The bar cycles at 30 fps in multiplayer while the local side bats and the bar is
        // unpicked, otherwise at 12 fps.
        if (MultiplayerHandler.multiplayer_mode && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting && !isBarSelected) {
            animationGroup.getAnimation(11).setAnimationFps(30);
        } else {
            animationGroup.getAnimation(11).setAnimationFps(12);
        }
        // renderWithOutUpdate draws the current frame without advancing it, so with animations off
        // the bar does not move.
        if (Constants.isAnimAllowed()) {
            animationGroup.getAnimation(11).render(canvas,
                    posX, GameConstants.VELOCITY_BAR_Y, animationGroup, paint, true);
        } else {
            animationGroup.getAnimation(11).renderWithOutUpdate(canvas,
                    posX, GameConstants.VELOCITY_BAR_Y, animationGroup, paint);
        }

        // Dial is shown outside timing mode always, and in timing mode only after the power is
        // committed and outside the tip state.
        if (!isTiming ||
                isTiming && (isBarSelected && !selectTipState)) {
            final int x = GameConstants.VELOCITY_BAR_X;
            // Dial centre sits 18/1080 of the screen height above the bar centre; SPIN_BAR_RADIUS
            // is the needle's distance from it.
            final int y = GameConstants.VELOCITY_BAR_Y - (Constants.SCREEN_HEIGHT * 18 / 1080);
            final int radius = GameConstants.SPIN_BAR_RADIUS;

            if (angleGoingToBeSelected) {

                int postionX, postionY;

                int pv_x = GameConstants.VELOCITY_BAR_X;
                int pv_y = GameConstants.VELOCITY_BAR_Y;


                canvas.save();
                // Pending angle pick: the dial and needle are drawn 1.5 times larger around the
                // bar centre.
                canvas.scale((1.5f), (1.5f),
                        pv_x, pv_y);

                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(13).render(canvas, x,
                            y, animationGroup, paint, false);
                } else {
                    animationGroup.getAnimation(13).renderWithOutUpdate(canvas, x,
                            y, animationGroup, paint);
                }

                // Needle position from the angle in degrees. For example, at 270 cos is 0 and sin
                // is -1, so the needle sits radius pixels straight above the centre.
                postionX = (int) (x + (radius * Math.cos(Math.toRadians(angle))));
                postionY = (int) (y + (radius * Math.sin(Math.toRadians(angle))));
                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(14).render(canvas, postionX,
                            postionY, animationGroup, paint, false);
                } else {
                    animationGroup.getAnimation(14).renderWithOutUpdate(canvas, postionX,
                            postionY, animationGroup, paint);
                }


                canvas.restore();

                angleSelectedCounter++;
                // The pulse lasts five calls in single player (returns on calls 1–4, commits on 5)
                // and two in multiplayer (returns on 1, commits on 2).
                if (angleSelectedCounter < 5) {
                    if (angleSelectedCounter < 2 || !MultiplayerHandler.multiplayer_mode) {
                        return;
                    }
                }
                if (angleGoingToBeSelected && !angleSelected) {

                    // Committing the angle switches to the 'BATSMAN PREPARING' timer box and
                    // disables field changes; the bowling side also sends and stores the angle.
                    WorldOfCricketEngine.getInstance().timerBox.reset("BATSMAN PREPARING", Constants.SCREEN_WIDTH / 2, Constants.TIMER_PIC.getHeight() / 2 + Util.getScaleValue(10, Constants.yScale), 0, 10, 7);
                    WorldOfCricketEngine.getInstance().drawTimerBox = true;
                    WorldOfCricketEngine.getInstance().enableFieldChangeAtMultiplaer = false;
                    if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        MultiplayerHandler.getInstance().sendAngleSelected((float) angle, AppOnAds2.syncDelivery);
                        angleToSend = (float) angle;
                        AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).angle = angleToSend;

                    }
                }
                angleSelected = angleGoingToBeSelected;
                angleSelectedCounter = 0;
                angleGoingToBeSelected = false;

            } else {

                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(13).render(canvas, x,
                            y, animationGroup, paint, false);
                } else {
                    animationGroup.getAnimation(13).renderWithOutUpdate(canvas, x,
                            y, animationGroup, paint);
                }

                int postionX = (int) (x + (radius * Math.cos(Math.toRadians(angle))));
                int postionY = (int) (y + (radius * Math.sin(Math.toRadians(angle))));
                if (Constants.isAnimAllowed()) {
                    animationGroup.getAnimation(14).render(canvas, postionX,
                            postionY, animationGroup, paint, false);
                } else {
                    animationGroup.getAnimation(14).renderWithOutUpdate(canvas, postionX,
                            postionY, animationGroup, paint);
                }

            }
        }
    }

    /**
     * Takes a direction in radians and a spin offset in degrees, and returns their sum in radians
     * clamped to 210–330 degrees. As a side effect it narrows or restores minAngle and maxngle,
     * using backupMinSpin/backupMaxSpin as the outer bounds.
     */
    public final double limitSpinsAngle(double angle, double spinsAngle) {

        // Whole turns are removed so the direction lies in 0–360; exactly 360 is left as it is.
        angle = Math.toDegrees(angle);

        while (angle < 0) {
            angle += 360;
        }

        while (angle > 360) {
            angle -= 360;
        }

        double minTemp = spinsAngle + angle;
        // Candidate lower needle limit, 480 minus the rounded sum. It replaces minAngle only when
        // it is tighter than minAngle and not below backupMinSpin.
        int requiredValue = 480 - (int) Math.round(minTemp);

        if (angle - (270 - minAngle) < 210) {
            minAngle = 480 - (int) Math.round(minTemp);
        } else if (angle - (270 - backupMinSpin) > 210) {
            minAngle = backupMinSpin;
        } else if (requiredValue < minAngle && requiredValue >= backupMinSpin) {
            minAngle = requiredValue;
        }


        // Upper limit works the same way from 600 minus the direction alone, capped by
        // backupMaxSpin.
        requiredValue = 600 - (int) Math.round(angle);
        if (maxngle - 270 + angle > 330) {
            maxngle = 600 - (int) Math.round(angle);
        } else if (angle + (backupMaxSpin - 270) < 330) {
            maxngle = backupMaxSpin;
        } else if (requiredValue > maxngle && requiredValue <= backupMaxSpin) {
            maxngle = requiredValue;
        }


        // Example: direction π/2 (90 degrees) and offset 20 give 110, which is raised to 210, so
        // the result is toRadians(210).
        if (minTemp < 210) {
            minTemp = 210;
        } else if (minTemp > 330) {
            minTemp = 330;
        }

        return Math.toRadians(minTemp);

    }

    /**
     * Draws the predicted path that update stored, from the last point to the first so earlier
     * points end up on top. Nothing is drawn when trail.size is 0.
     */
    public final void paintTrial(Canvas canvas, Paint paint) {
        int srcX, srcY, sdestX, sdestY;
        final FixTrail trail = this.trail;
        int size = trail.size;

        for (int i = size - 1; i >= 0; i--) {
            srcX = ((int[]) trail.x)[i];
            srcY = ((int[]) trail.y)[i];
            sdestX = ((int[]) trail.shadowX)[i];
            sdestY = ((int[]) trail.shadowY)[i];
            // Fraction along the path in [0, 1). Red stays near 255 (255·f + 255·(1−f)) and green
            // falls from 255, so points shade from yellow to red. Example: size 10, i 5 gives f
            // 0.5, red 255, green 127.
            float magint = (float) i / (size);
            float sc = 255 * (1 - magint);
            float sc1 = magint * 0;
            paint.setStyle(Paint.Style.FILL);

            // Shadow is a black, 0x77-alpha ellipse radiuss wide and radiush high at the ground
            // position. The ball circle uses the 2D height position.
            paint.setColor((0x77 << 24) + (0x00 << 16) + (0x00 << 8) + (0x00));
            GraphicsUtil.drawArc(sdestX - (trail.radiuss / 2), sdestY - (trail.radiuss / 2),
                    trail.radiuss, trail.radiush, canvas, paint);
            paint.setColor((0x77 << 24) + ((int) (255 * magint + sc) << 16)
                    + ((int) (sc + sc1) << 8) + (int) (0 * (1 - magint) + sc1));

            GraphicsUtil.drawArc(srcX - (trail.radius / 2), srcY - (trail.radius / 2), trail.radius, trail.radius,
                    canvas, paint);
        }
    }

    /**
     * Must be set before update runs, which reads engine without a null check.
     */
    public final void setEngine(WorldOfCricketEngine engine) {
        this.engine = engine;
    }

    /**
     * Needle angle as an offset from upright. For swing, the fixed ±30 range is rescaled to
     * reset's maxAngle. Example: angle 300, maxAngle 15 gives 30 × 15 / 30 = 15.
     */
    public final double getAngle() {

        if (isSwing) {
            return (angle - 270) * (swingOrigionalBackup) / (maxSwingAngle);
        }
        return angle - 270;
    }

    /**
     * Power frame the single-player automatic pick waits for; angleToSelect plays the same role
     * for the needle.
     */
    public int frameToSelect;
    public int currentFrameIndex = 0;


    /**
     * Set by update when the needle passed angleToSelect during its last step; automatic angle
     * picks wait for it.
     */
    public boolean isAngleReached;

    /**
     * Advances the bar and needle by tpf milliseconds and makes automatic picks. While the angle
     * is still open, it also rebuilds the predicted trajectory into trail.
     */
    public final void update(float tpf) {

        int frame = animationGroup.getAnimation(11).currentTimeFrame;

        int origionalFrame = animationGroup.getAnimation(11).currentTimeFrame;


        // Frames fold back so power rises then falls. Frames 0–19 stay as they are, 20 maps to 19,
        // and 21 and above map to 40 minus the frame, floored at 0. Example: frame 25 gives 15,
        // and progress 1500/19 = 78.
        if (!(origionalFrame <= 19)) {

            if (origionalFrame > 20) {
                origionalFrame = 20 * 2 - origionalFrame;
                if (origionalFrame < 0) {
                    origionalFrame = 0;
                }
            } else {
                origionalFrame = 19;
            }


        }


        progress = (origionalFrame * 100) / 19;

        currentFrameIndex = frame;


        if (MODE == 0) {

            MultiplayerHandler.getInstance().getClass();
            // In multiplayer the picks mirror the opponent's values, where Integer.MIN_VALUE means
            // none has arrived. The bar is set directly, without the enlarged pulse.
            if (MultiplayerHandler.multiplayer_mode) {


                if (MultiplayerHandler.getInstance().velocityFrame != Integer.MIN_VALUE && !isBarSelected) {
                    if (MultiplayerHandler.getInstance().velocityFrame == frame) {
                        isBarSelected = true;
                        isBarGoiningToBeSelected = false;
                        // Backdating by 100 ms means the angle pick becomes possible 1500 ms after
                        // the bar pick.
                        automaticTime = System.currentTimeMillis() - 100;
                    }

                } else if (MultiplayerHandler.getInstance().angle != Integer.MIN_VALUE && isBarSelected && (!angleSelected && isAngleReached)) {
                    angle = MultiplayerHandler.getInstance().angle;
                    angleSelected = true;
                    angleGoingToBeSelected = false;
                    automaticTime = System.currentTimeMillis() - 100 - 1500;
                }


            } else {
                // Single player: wait 100 ms after reset, then take the bar when animation 11
                // shows frameToSelect. Once that 1600 ms mark has passed, take angleToSelect when
                // the needle reaches it.
                if (System.currentTimeMillis() - automaticTime > 100 && !isBarSelected) {
                    if (frame == frameToSelect) {
                        isBarSelected = true;
                        isBarGoiningToBeSelected = false;
                        automaticTime = System.currentTimeMillis() - 100;
                    }

                } else if (System.currentTimeMillis() - automaticTime > 100 + 1500 && isBarSelected && (!angleSelected && isAngleReached)) {
                    angle = angleToSelect;
                    angleSelected = true;
                    angleGoingToBeSelected = false;
                    automaticTime = System.currentTimeMillis() - 100 - 1500;
                }
            }


        }


        if (isBarSelected && angleSelected) {
            trail.getClass();

        }

        // 80 degrees per second in multiplayer while batting, else 50. Example: tpf 16 moves the
        // needle 0.8 degrees at speed 50.
        if (MultiplayerHandler.multiplayer_mode && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            speed = 80;

        } else {
            speed = 50;

        }


        if (isBarSelected && !angleSelected) {

            // Angle before this step, compared later to detect crossings of 270 and of
            // angleToSelect.
            final double delX = this.angle;
            if (direction) {
                angle += (tpf / 1000.0 * speed);
                if (angle > maxngle) {
                    angle = maxngle;
                    direction = false;
                }

            } else {
                angle -= (tpf / 1000.0 * speed);
                if (angle < minAngle) {
                    angle = minAngle;
                    direction = true;
                }

                if (!MultiplayerHandler.multiplayer_mode) {
                    // Guided flat delivery (set in reset for the first FTUE balls, single player,
                    // MODE 0): the angle is fixed on the third time the decreasing needle crosses
                    // 270, without the pulse.
                    if (isGoForFlatDelivery && MODE == 0) {
                        if ((delX < 270 && angle >= 270) || (delX > 270 && angle <= 270)) {
                            if (flatDeliveryCounter > 1) {
                                angleSelected = true;
                                angleGoingToBeSelected = false;
                            }
                            flatDeliveryCounter++;
                        }
                    }
                }


            }

            // The prediction uses the needle's current swing or spin offset, so it moves with the
            // needle.
            double spinsCurrentAngle = getAngle();

            // The preview is skipped only on difficulty 2 while the local side bats. When bowling,
            // the target tip follows engine.pointPosition.
            if (engine.currentTour.getCurrentMatch().diffculty != 2 || !engine.getCurrentInning().isBatting) {

                final WorldOfCricketBall ball = engine.b;

                final float barSpeed = engine.bar.progress;
                if (!engine.currentTour.getCurrentMatch().getCurrentInning().isBatting) {

                    engine.tipX = engine.pointPosition.x;
                    engine.tipY = engine.pointPosition.y;
                }
                // Release point and height come from the bowler's run-up, using the fast-bowler
                // animation for type 1 and the spin animation otherwise, left- or right-handed.
                Bowler bowler = engine.currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().ballerObject;

                if (bowler.bowlerType == 1) {
                    engine.initialX = bowler.getCurrentDelivey().getBowlerX() + engine.bowlerEngine.bowlerRunup.getStaticThrowX(
                            bowler.leftHanded ? engine.bowlerEngine.leftHandFastBowlerAnim
                                    : engine.bowlerEngine.rightHandFastBowlerAnim, bowler);
                    engine.initialY = GameConstants.BALL_RELEASE_Y;
                    engine.intitalHeight = engine.bowlerEngine.bowlerRunup.getStaticThrowHeight(
                            bowler.leftHanded ? engine.bowlerEngine.leftHandFastBowlerAnim
                                    : engine.bowlerEngine.rightHandFastBowlerAnim, bowler);

                } else {
                    engine.initialX = bowler.getCurrentDelivey().getBowlerX() + engine.bowlerEngine.bowlerRunup.getStaticThrowX(
                            bowler.leftHanded ? engine.bowlerEngine.leftHandSpinBowlerAnim
                                    : engine.bowlerEngine.rightHandSpinBowlerAnim, bowler);
                    engine.initialY = GameConstants.BALL_RELEASE_Y;
                    engine.intitalHeight = engine.bowlerEngine.bowlerRunup.getStaticThrowHeight(
                            bowler.leftHanded ? engine.bowlerEngine.leftHandSpinBowlerAnim
                                    : engine.bowlerEngine.rightHandSpinBowlerAnim, bowler);

                }


                int diffX = engine.tipX - 0;

                float x = engine.initialX;
                float y = engine.initialY;
                float z = engine.intitalHeight;

                ball.x = x;
                ball.y = y;
                ball.z = z;

                // R is the ground distance from release to target, and V the speed needed to cover
                // it at 45 degrees from the release height.
                double R = WorldOfCricketProjectHelper.getDistance(x, y, diffX,
                        engine.tipY);

                double V = WorldOfCricketProjectHelper.getVelocity(R, -engine.intitalHeight,
                        45 * 1.0);

                // The delivery's speed range is raised to at least V, then power interpolates
                // within it. Example: min 20, max 30, V 15, power 50 give 25; if V is 35 both ends
                // become 35 and power has no effect.
                float explicitVelocity = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey().getMinSpeed(), Constants.yScalePhysc);
                float maxVelocity = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);
                explicitVelocity = (float) Math.max((V), explicitVelocity);
                maxVelocity = (float) Math.max(maxVelocity, (V));
                V = (maxVelocity - explicitVelocity) * barSpeed / 100.0f + explicitVelocity;

                double alpha = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(engine.initialX,
                        engine.initialY, diffX, engine.tipY));

                // Target is placed in a 5×5 split of the bowler grid. Only its row matters here:
                // rows 0–2 pass true to getAngleSpinner. Example: cell height 100 and offset 250
                // give row 2.
                int degreeX = diffX - GameConstants.BOWLER_GRID_X;
                int degreeY = engine.tipY - GameConstants.BOWLER_GRID_Y;

                int velRow = GameConstants.BOWLER_GRID_WIDTH / 5;
                int velCol = GameConstants.BOWLER_GRID_HEIGHT / 5;

                int degColumn = degreeX / velRow;
                int degRow = degreeY / velCol;

                double thetas = Math.toDegrees(WorldOfCricketProjectHelper.getAngleSpinner(R,
                        -engine.intitalHeight, V, engine.thetaCap, degRow <= 2));

                int currTime = 0;
                boolean backupAddeed = false;
                // The engine's ball b is reset and launched, then given swing for type 1 bowlers
                // or a spin angle otherwise.
                ball.wocBallReset();
                ball.applyFource(alpha, thetas, V);
                if (bowler.bowlerType == 1) {
                    ball.setSwingAngle(spinsCurrentAngle, R);
                } else {

                    ball.speenAngle = spinsCurrentAngle;
                }

                // BALL_VISUAL_SPEED is a shared static, set to 14 only for the simulation and
                // restored after it.
                double fix_visualBallBackup = WorldOfCricketBall.BALL_VISUAL_SPEED;
                WorldOfCricketBall.BALL_VISUAL_SPEED = 14;

                trail.size = 0;

                // Engine time before the simulation, compared with the simulated end time after
                // the loop.
                final int _timeBackup = engine._time;

                // simulate the delivery in 300 ms steps to build the predicted trail
                while (ball.getScaleValueFromCenterY(ball.y) > engine.batsmanGridPosY
                        + engine.batsmanGridHeight * 3 / 4) {

                    // When the simulation first reaches engine._time, a copy of the ball is put
                    // into engine.wb and advanced to exactly that time, and engine._time moves on
                    // by 130.
                    int nextTime = currTime + 300;

                    if (nextTime >= engine._time && !backupAddeed) {
                        WorldOfCricketBall auxBall = engine.wb;
                        ball.clone(auxBall);

                        if (engine._time > currTime) {
                            auxBall.update(engine._time - currTime, 1.0);
                        }
                        engine._time = engine._time + 130;
                        backupAddeed = true;
                    }


                    int srcX, srcY, sdestX, sdestY;
                    // Each point stores the ball at its 2D height and a shadow at its ground y,
                    // both with the scaled x.
                    srcX = (int) ball.getScaleValueFromCenterX(ball.x);
                    srcY = (int) ball.getY2D();
                    sdestX = (int) ball.getScaleValueFromCenterX(ball.x);
                    sdestY = (int) ball.getScaleValueFromCenterY(ball.y);
                    int size = trail.size;
                    if (size < 100) {
                        ((int[]) trail.x)[size] = srcX;
                        ((int[]) trail.y)[size] = srcY;
                        ((int[]) trail.shadowX)[size] = sdestX;
                        ((int[]) trail.shadowY)[size] = sdestY;
                        trail.size++;
                    }
                    ball.update(300, 1.0);
                    currTime = nextTime;
                    // The simulation stops at 100 points even if the ball has not reached the
                    // batsman grid threshold.
                    if (trail.size >= 100) {
                        break;
                    }

                }

                // If engine time, before or after the 130 step, is at or past the simulated end,
                // it is set to -2800.
                if(engine._time>=currTime|| _timeBackup>=currTime) {
                    engine._time = -2800;
                }

                WorldOfCricketBall.BALL_VISUAL_SPEED = fix_visualBallBackup;

            }


            if (MODE == 0) {
                // An out-of-range target becomes 270, or minAngle if 270 is also outside. Example:
                // range 280–300 and target 310 give 270, then 280.
                if (angleToSelect > maxngle || angleToSelect < minAngle) {
                    angleToSelect = 270;
                }
                if (angleToSelect > maxngle || angleToSelect < minAngle) {
                    angleToSelect = minAngle;
                }
            }

            // The needle reached the target if the target lies between the old and new angle,
            // including landing on it.
            if ((delX <= angleToSelect && angle >= angleToSelect) || (delX >= angleToSelect && angle <= angleToSelect)) {
                isAngleReached = true;
            } else {
                isAngleReached = false;
            }

        }

    }

    /**
     * Prepares a delivery. minAngle and maxAngle are degree offsets from upright, so reset(-45,
     * 45) gives a needle range of 225–315. Swing deliveries always use ±30, which getAngle
     * rescales to maxAngle.
     */
    public final void reset(int minAngle, int maxAngle) {

        isAngleReached = false;
        // First three FTUE balls use the guided flat delivery, and no-balls are disabled until
        // more than three balls have been thrown.
        if (FtueManager.getInstance().ballsThrown < 3) {
            isGoForFlatDelivery = true;
        } else {
            isGoForFlatDelivery = false;
        }

        flatDeliveryCounter = 0;
        if (randomHelperNoBall.getNextRandomNumber() < 7) {
            goForNoBall = true;
        } else {
            goForNoBall = false;
        }

        if (FtueManager.getInstance().ballsThrown <= 3) {
            goForNoBall = false;
        }
        if (goForNoBall) {

            // Quota is 12% of the match's balls. Example: 30 balls give 3, and because the check
            // is 'greater than', counts 0–3 still pass, so up to 4 no-balls are granted until
            // setNoBallCounter.
            int totalNoBalls = (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().totalBalls * 12) / 100;

            if (noBallCounter > totalNoBalls) {
                goForNoBall = false;
            } else {

                noBallCounter++;
            }
        }
        automaticTime = System.currentTimeMillis();
        progress = WorldOfCricketProjectHelper.getRandomNumber(0, 100);


        isBarSelected = false;
        isBarGoiningToBeSelected = false;

        // Restarting animation 11 at a random frame 0–19 varies where the power bar starts. A
        // failure is only printed.
        try {
            animationGroup.getAnimation(11).reset();
            animationGroup.getAnimation(11).currentTimeFrame = WorldOfCricketProjectHelper.getRandomNumber(0, 19);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.minAngle = minAngle + 270;
        this.maxngle = maxAngle + 270;



        swingOrigionalBackup = maxAngle;

        if (isSwing) {
            this.minAngle = minSwingAngle + 270;
            this.maxngle = maxSwingAngle + 270;
        }

        // Limits are kept as they were set here so limitSpinsAngle can fall back to them.
        backupMaxSpin = maxngle;
        backupMinSpin = this.minAngle;
        // Needle starts at a random angle in range, moving downward, with the trail cleared and
        // the blink cycle restarted.
        this.angle = WorldOfCricketProjectHelper.getRandomNumber(this.minAngle, this.maxngle);
        this.direction = false;
        angleSelected = false;
        angleGoingToBeSelected = false;
        trail.size = 0;
        counter = 0;

    }

    /**
     * Must run before paint and update, which read animations 11, 13 and 14 from this group.
     */
    public final void load(ENAnimationGroup aniamtionGroup) {
        this.animationGroup = aniamtionGroup;

    }

    /**
     * Clears the no-ball count so reset's 12% quota starts over.
     */
    public final void setNoBallCounter() {
        noBallCounter = 0;

    }
}
