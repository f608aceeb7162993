/*
 * Simulates one cricket ball in a 3D field, with x and y on the ground plane and z as height, and
 * draws it on an Android Canvas with a perspective scale. applyFource turns angles and speed into
 * velocities, setSwingAngle adds a sideways screen drift, and update advances the ball each frame
 * under gravity. update bounces the ball with energy loss, deflects it on its first bounce for
 * swing or spin, and then rolls it with deceleration until it stops. paint projects x, y and z
 * around scaleCenterX/scaleCenterY to draw the shadow, trail, hit stars and ball bitmap. The
 * statics BALL_VISUAL_SPEED and nullyfieTheTime are shared by every instance, and wocBallReset
 * returns the motion flags to their start state.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;

import java.util.Random;

public final class WorldOfCricketBall {

    /**
     * Shared time multiplier used by update(float); setScale on any ball overwrites it, so it
     * changes the speed of every instance.
     */
    public static double BALL_VISUAL_SPEED = 6; 
    public static double FIX_VISUAL_SPEED = 6;
    public static int FIX_VISUAL_SPEED_FIELD_MODE = 15;

    /**
     * One-shot flag: the next update call on any instance zeroes that frame's time and clears the
     * flag, so only the first ball updated afterwards is frozen.
     */
    public static boolean nullyfieTheTime;
    public static int prespectiveLowerLength = 407;
    public static int prespectiveUpperLength = 281;

    public double x;
    public double y;

    public float imageScale;

    /**
     * Percent zoom used by getScaleValueFromCenterX/Y; 100 means world and screen distances from
     * the scale center are equal.
     */
    public double scale = 100D;
    public int scaleCenterX;
    public int scaleCenterY;

    public double vel_x;
    public double vel_y;
    public double vel_z;

    
    /**
     * Screen point of a bat hit; -1 in both coordinates (set by wocBallReset) means no hit, and
     * paint then skips the star animation.
     */
    public int hitX, hitY;
    
    /**
     * Ground-rolling deceleration components, set by applyFource to point against the launch
     * direction with magnitude 0.8; update uses them only while isGrounded.
     */
    public double xDeceleration;
    public double yDeceleration;

    public double z;

    public double speenAngle = 0;
    public double swingAngle = 0;
    /**
     * Fraction of vertical speed kept on each bounce; reduction below is the fraction of
     * horizontal speed kept.
     */
    public float reductionZ = 0.6f;
    public final float reduction = 0.8f;
    /**
     * Converts height z into an upward screen offset: 1 at scale 100, otherwise scale/100 × 1.1
     * (set in setScale).
     */
    public float zPerpecive = 1;

    public boolean striked = false;
    public boolean pause = false;

    public boolean isBalllThrown;
    
    public VarTrail trail;

    public boolean hideBall = false;

    public boolean isGrounded = false;
    public boolean isCatchable = false;
    public boolean willCollide = false;

    public boolean mainObject = false;
    public boolean isBowlerStartedRunning = false;

    public final Paint p = new Paint();

    /**
     * Sideways screen drift from swing; added to the screen x only before a strike and at scale
     * 100.
     */
    public double swing_x;
    public double swing_vel_x;
    public double swing_ball_time;
    public double total_time_ground;
    /**
     * Bounce count; swing or spin deflection is applied only on the bounce taken while this is 0.
     */
    public int tipCount = 0;
    public double deltaTime = 0;

    public boolean isHittedToBody = false;
    /**
     * -1 disables the frame-time clamp in update; any other value enables it, and the clamp limits
     * come from the engine state, not from this number.
     */
    public int timeCutOff = -1;
    
    public WorldOfCricketBall() {
        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);
    }

    /**
     * Places the ball at (866, 866, 0); the argument is not read and the paint keeps its default
     * flags.
     */
    public WorldOfCricketBall(int variant) {
        x = 866;
        y = 866;
        z = 0;
    }

    /**
     * Angles are in degrees: angle is the ground direction and angleZ the elevation. The
     * horizontal part is multiplied by cos(angleZ) so the total speed equals speed. Example: angle
     * 0, angleZ 30, speed 10 gives vel_x ≈ 8.66, vel_y 0, vel_z 5, xDeceleration -0.8.
     */
    public final void applyFource(double angle, double angleZ, double speed) {
        double angleXY = Math.toRadians(angle);
        angleZ = Math.toRadians(angleZ);
        vel_x = Math.cos(angleXY) * speed;
        vel_y = Math.sin(angleXY) * speed;
        vel_z = Math.sin(angleZ) * speed;

        // apply effect of sine and cosine
        vel_x = vel_x * Math.cos(angleZ);
        vel_y = vel_y * Math.cos(angleZ);

        xDeceleration = -0.8d * Math.cos(angleXY);
        yDeceleration = -0.8d * Math.sin(angleXY);

    }

    /**
     * Bounce step for the air-only simulation. It zeroes z, reflects vel_z scaled by reductionZ
     * and scales horizontal speed by reduction. It then turns the horizontal direction by
     * swingAngle degrees, clearing the swing, or otherwise by speenAngle, which stays set. Unlike
     * update, the turn is not limited by limitSpinsAngle and does not check tipCount.
     */
    public final void applyGroundedVarsAirOnly() {
        z = 0;
        vel_z = -vel_z * reductionZ;
        vel_y = vel_y * reduction;
        vel_x = vel_x * reduction;
        if (swingAngle != 0) {
            double vel = Math.sqrt(vel_y * vel_y + vel_x * vel_x);
            double angleXY = Math.atan2(vel_y, vel_x);
            angleXY += Math.toRadians(swingAngle);

            vel_x = vel * Math.cos(angleXY);
            vel_y = vel * Math.sin(angleXY);

            swingAngle = 0;
            swing_vel_x = 0;
        } else if (speenAngle != 0) {
            double vel = Math.sqrt(vel_y * vel_y + vel_x * vel_x);
            double angleXY = Math.atan2(vel_y, vel_x);
            angleXY += Math.toRadians(speenAngle);

            vel_x = vel * Math.cos(angleXY);
            vel_y = vel * Math.sin(angleXY);

        }
    }

    /**
     * Takes separate horizontal and vertical magnitudes, yet the horizontal one is still
     * multiplied by cos(angleZ). Example: angleZ 60 and vxy 10 give a horizontal speed of 5, not
     * 10.
     */
    public final void applyFource(double angleXY, double angleZ, double vxy, double vz) {
        angleXY = Math.toRadians(angleXY);
        angleZ = Math.toRadians(angleZ);
        vel_x = Math.cos(angleXY) * vxy;
        vel_y = Math.sin(angleXY) * vxy;
        vel_z = Math.sin(angleZ) * vz;
        vel_x = vel_x * Math.cos(angleZ);
        vel_y = vel_y * Math.cos(angleZ);

        vel_z = Math.sin(angleZ) * vz;
        xDeceleration = -0.8d * Math.cos(angleXY);
        yDeceleration = -0.8d * Math.sin(angleXY);

    }

    /**
     * Scales the distance from scaleCenterX by scale/100. Example: center 500, scale 50, value 700
     * gives 600.
     */
    public final double getScaleValueFromCenterX(double value) {

        if (striked || scale!=100) {
            return (value - scaleCenterX) * scale / 100.0 + scaleCenterX;
        } else {
            return 0 + (value - scaleCenterX) * scale / 100.0 + scaleCenterX + swing_x;
        }

    }

    public final double getScaleValueFromCenterY(double value) {
        return (value - scaleCenterY) * scale / 100.0 + scaleCenterY;
    }

    /**
     * Screen y: the ground position is moved up the screen by z × zPerpecive, so a higher ball is
     * drawn higher while its shadow stays at the ground point.
     */
    public final double getY2D() {
        return getScaleValueFromCenterY(y) - z * zPerpecive;
    }

    /**
     * Copies this ball's motion and projection state into the argument. hitX/hitY, pause, trail,
     * imageScale and the catch, collision and throw flags are not copied.
     */
    public final void clone(final WorldOfCricketBall ball) {
        ball.x = this.x;
        ball.y = this.y;
        ball.z = this.z;

        ball.vel_x = this.vel_x;
        ball.vel_y = this.vel_y;
        ball.vel_z = this.vel_z;

        ball.speenAngle = this.speenAngle;
        ball.tipCount = this.tipCount;
        ball.striked = this.striked;
        ball.isHittedToBody = this.isHittedToBody;
        ball.isGrounded = this.isGrounded;
        ball.scale = this.scale;
        ball.speenAngle = this.speenAngle;
        ball.scaleCenterX = this.scaleCenterX;
        ball.scaleCenterY = this.scaleCenterY;

        ball.xDeceleration = this.xDeceleration;
        ball.yDeceleration = this.yDeceleration;
        ball.zPerpecive = this.zPerpecive;

        ball.swingAngle = this.swingAngle;

        ball.swing_vel_x = this.swing_vel_x;
        ball.swing_x = this.swing_x;
        ball.swing_ball_time = this.swing_ball_time;
        ball.total_time_ground = this.total_time_ground;

        ball.reductionZ = this.reductionZ;

    }

    public final double get2DVelocity() {
        return Math.sqrt(vel_x * vel_x + vel_y * vel_y);
    }

    /**
     * Stopped when the full 3D speed falls below a threshold the helper derives from the screen
     * height relative to 1080.
     */
    public final boolean isStoped() {
        return (Math.sqrt(vel_x * vel_x + vel_y * vel_y + vel_z * vel_z) < WorldOfCricketProjectHelper.portFource(10, Constants.SCREEN_HEIGHT / 1080f));
    }

    public final void paint(Canvas canvas, int offsetX, int offsetY) {
        if (hideBall) {
            return;
        }
        // Stars are drawn only after a strike, while the hit animation is still running and a hit
        // point is recorded.
        if (striked && !EffectManager.getInst().ballHitAnimation.isanimOver && (hitX != -1 || hitY != -1)) {
            p.reset();
            p.setAntiAlias(true);
            p.setFilterBitmap(true);
            p.setDither(true);
            
            // In engine state 5 the hit point is converted to map coordinates and the stars are
            // drawn at 0.58 size around it; save/restore keeps that scale off later drawing.
            if(WorldOfCricketEngine.getInstance().internalState == 5){
                canvas.save();
                float scaleValue = 0.58f;
                canvas.scale(scaleValue, scaleValue, WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(hitX) - offsetX, WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(hitY) - offsetY);
                EffectManager.getInst().ballHitAnimation.render(canvas, WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(hitX) - offsetX, WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(hitY) - offsetY, AnimHandler.STARS_ANIM_GROUP, p, false);
                canvas.restore();
            }else{
                EffectManager.getInst().ballHitAnimation.render(canvas, hitX, hitY, AnimHandler.STARS_ANIM_GROUP, p, false);
            }
        }

        // Locks on the trail object, so setTrail must be called before paint; a null trail throws
        // NullPointerException here.
        synchronized (trail) {
            if (trail.enable && !trail.isHide) {
                for (int index = trail.points.size() - 1; index >= 0; index--) {
                    VarTrail.TrailPoint point = trail.points.get(index);
                    float pointX = point.x;
                    float pointY = point.y;
                    // outside fielding state, trail points are projected like the ball itself
                    if (!trail.isFieldingState) {
                        pointX = (int) getScaleValueFromCenterX(pointX);
                        pointY = (int) (getScaleValueFromCenterY(point.y) - (double) point.z * zPerpecive);
                    }
                    // Play mode 3 uses a different trail color; it also draws BALL_RED below.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        VarTrail.paintTrailBall(canvas, p, pointX - offsetX, pointY - offsetY, index, trail.points.size(), 0xCCCD7C7C);
                    } else {
                        VarTrail.paintTrailBall(canvas, p, pointX - offsetX, pointY - offsetY, index, trail.points.size(), 0xCCCCCCCC);
                    }
                }
            }
        }

        float ballMinWidth =  GameConstants.BALL_SIZE_MAP;
        float ballMaxWidth =  GameConstants.BALL_SIZE_PLAY_MODE;
        float scalePercent = imageScale;
        float scaleFactor = 100.0f;
        Random rand = WorldOfCricketProjectHelper.random;

        // Interpolates the width between the map and play-mode sizes by imageScale percent,
        // truncated to int. Example: sizes 10 and 30 with imageScale 50 give 20.
        float newWidth = ( int )( ballMinWidth + ( ballMaxWidth - ballMinWidth ) * scalePercent / scaleFactor );
        ImageLoadInfo ballImage = Constants.BALL;
        float widthScaleFactor = newWidth / ballImage.getWidth();

        // Shadow: a translucent black circle at the ground position, ignoring z.
        p.setStyle( Paint.Style.FILL );
        p.setColor( 0xAA000000 );
        double drawX = getScaleValueFromCenterX( x );
        double drawY = getScaleValueFromCenterY( y );

        GraphicsUtil.drawArc( ( int ) drawX - (int) ( newWidth / 2 ) - offsetX, ( int ) drawY - (int) ( newWidth / 2 ) - offsetY, (int)newWidth, (int)newWidth, canvas, p );

        canvas.save();
        // Top edge of the lifted ball: getY2D includes the height, unlike drawY used for the
        // shadow.
        int offsetY_matched = ( int ) ( getY2D() - (int) newWidth / 2 ) - offsetY;
        p.setAlpha( 255 );
        float scale = widthScaleFactor;
        // Scales the canvas about the ball's top-left corner so the bitmap draws newWidth wide at
        // that same corner.
        canvas.scale( scale, scale, (int)( drawX - (int)newWidth / 2 ) - offsetX , (float) offsetY_matched ); 
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            canvas.drawBitmap( Constants.BALL_RED.getImage(), ( int )( drawX - (int)newWidth / 2 ) - offsetX , (float) offsetY_matched, p );
        } else {
            canvas.drawBitmap( ballImage.getImage(), ( int )( drawX - (int)newWidth / 2 ) - offsetX , (float) offsetY_matched, p );
        }
        canvas.restore();

    }
    

    public final void setMainObject() {
        mainObject = true;
    }

    /**
     * Sets both the projection zoom and the image size. Because BALL_VISUAL_SPEED is static, this
     * changes the time scale for all balls: the fixed speed at 100, or the field-mode speed unless
     * the ball hit the body.
     */
    public final void setScale(float scale) {
        this.scale = scale;
        imageScale = scale;
        if (scale == 100) {
            BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
            zPerpecive = 1;
        } else {
            
            if (isHittedToBody) {
                BALL_VISUAL_SPEED = FIX_VISUAL_SPEED;
            }else{
                BALL_VISUAL_SPEED = FIX_VISUAL_SPEED_FIELD_MODE;
            }
            zPerpecive = (scale / 100f) * 1.1f;
        }
    }

    /**
     * Must follow applyFource, because total_time_ground is computed from the current z and vel_z.
     * update steps the swing at the ratio swing_ball_time / total_time_ground, so the drift arc
     * spans the ball's flight to the ground.
     */
    public final void setSwingAngle(double angle, double projectileVel) {
        double vv = WorldOfCricketProjectHelper.getVelocity(projectileVel, 0, Math.abs(angle));
        swing_vel_x = vv * (Math.sin(Math.toRadians(Math.abs(angle))));
        swingAngle = angle;
        swing_ball_time = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(0, swing_vel_x);
        total_time_ground = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(z, vel_z);
        swing_x = 0;
        
    }

    public final void setTrail(final VarTrail trail) {
        this.trail = trail;
    }

    public final void update(float frameTime) {
        update(frameTime, BALL_VISUAL_SPEED);
    }

    
    /**
     * Time here is already in seconds. Height uses the exact ½·g·t² step with no ground check, so
     * the caller detects landing and calls applyGroundedVarsAirOnly.
     */
    public final void updateAirOnly(double nFrameTime, boolean isBatsmanMode) {
        double gravityAcc= 9.8f;

        x = x + vel_x * nFrameTime;
        y = y + vel_y * nFrameTime;

        z = z + vel_z * nFrameTime - gravityAcc * nFrameTime * nFrameTime / 2;
        vel_z -= gravityAcc * nFrameTime;

        if (isBatsmanMode) {
            if (swingAngle != 0) {
                // swing_vel_x decreases under gravity, so swing_x first grows and then shrinks
                // back in a parabola; the sign of swingAngle picks the drift direction.
                double inner_time = nFrameTime * swing_ball_time / total_time_ground;
                swing_vel_x -=  gravityAcc * inner_time;

                if (swingAngle > 0) {
                    swing_x -= swing_vel_x * inner_time;
                } else {
                    swing_x += swing_vel_x * inner_time;
                }

            }
        }
    }

    /**
     * frameTime is in milliseconds and timeScale multiplies it. Example: 16 ms at timeScale 6
     * gives nFrameTime 0.096.
     */
    public final void update(double frameTime, double timeScale) {
        // When the cut-off is enabled, a long frame is capped at 45 ms in engine state 3 and at 58
        // ms otherwise, which limits how far one step can jump.
        if (timeCutOff != -1) {
            if (WorldOfCricketEngine.getInstance().internalState == 3) {
                frameTime = Math.min(45, frameTime);
            } else {
                frameTime = Math.min(58, frameTime);
            }

        }
        if (nullyfieTheTime) {
            nullyfieTheTime = false;
            frameTime = 0;
        }
        
        // While paused the trail is still updated with zero time, but the ball does not move.
        if (pause) {
            if (mainObject) {
                trail.update(this, 0);
            }
            return;
        }

        if (mainObject) {
            trail.update(this, (float) frameTime);
        }

        double nFrameTime = (frameTime * timeScale) / 1000L;
        
        double gravityAcc= 9.8f;

        // If this step would take the ball to or below the ground, the step is shortened to the
        // exact landing time, so the bounce starts at z = 0 instead of below it.
        if (!isGrounded 
                && (z + (vel_z - (gravityAcc * nFrameTime)) * nFrameTime) <= 0) {
            double complete_time = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(z, vel_z);
            if (complete_time > 0 && complete_time < nFrameTime) {
                nFrameTime = complete_time;
            }

        }
        
        // Keeps the possibly shortened step for other code to read.
        deltaTime = nFrameTime;

        // Velocity is updated before position (semi-implicit), unlike the exact step in
        // updateAirOnly, so the two paths give slightly different arcs.
        double vel_z_temp = (vel_z - (gravityAcc * (nFrameTime)));
        vel_z = vel_z_temp;
        if (isGrounded) {
            isCatchable=false;
            z = 0;
            vel_z = 0;
            if (isStoped()) {
                vel_x = 0;
                vel_y = 0;
                vel_z = 0;
            } else {
                x = x + vel_x * nFrameTime + xDeceleration * nFrameTime * nFrameTime / 2;
                y = y + vel_y * nFrameTime + yDeceleration * nFrameTime * nFrameTime / 2;
            }
            // Each axis slows toward zero and is clamped so it never changes sign. Example: vel_x
            // 0.5, xDeceleration -0.8, step 1 gives max(-0.3, 0) = 0.
            if (vel_x > 0) {
                vel_x = Math.max(vel_x + (xDeceleration * nFrameTime), 0);
            } else if (vel_x != 0) {
                vel_x = Math.min(vel_x + (xDeceleration * nFrameTime), 0);
            }
            if (vel_y > 0) {
                vel_y = Math.max(vel_y + (yDeceleration * nFrameTime), 0);
            } else if (vel_y != 0) {
                vel_y = Math.min(vel_y + (yDeceleration * nFrameTime), 0);
            }
        } else {
            x = x + vel_x * nFrameTime;
            y = y + vel_y * nFrameTime;

            z = z + vel_z_temp * nFrameTime;
            if (swingAngle != 0) {
                double inner_time = nFrameTime * swing_ball_time / total_time_ground;
                swing_vel_x -= gravityAcc * inner_time;

                if (swingAngle > 0) {
                    swing_x -= swing_vel_x * inner_time;
                } else {
                    swing_x += swing_vel_x * inner_time;
                }

            }

            // Bounce: vertical speed is reflected and reduced by reductionZ, and horizontal speed
            // by reduction.
            if (z <= 0) {
                isCatchable=false;
                z = 0;
                vel_z = -vel_z_temp * reductionZ;
                vel_y = vel_y * reduction;
                vel_x = vel_x * reduction;
                // The ball settles into rolling once its rebound speed is below g, that is 9.8
                // units per second.
                if (Math.abs(vel_z) < gravityAcc) {
                    isGrounded = true;
                } else {
                    isGrounded = false;
                }
                // Only the first bounce before a strike turns the ball, with the angle limited by
                // bar.limitSpinsAngle. Swing is cleared afterwards; spin stays set, but tipCount
                // stops it from being applied again.
                if (!striked && tipCount == 0) {
                    if (swingAngle != 0) {
                        double vel = Math.sqrt(vel_x * vel_x + vel_y * vel_y);
                        double angle = Math.atan2(vel_y, vel_x);
                        angle = WorldOfCricketEngine.getInstance().bar.limitSpinsAngle(angle, swingAngle);
                        vel_x = vel * Math.cos(angle);
                        vel_y = vel * Math.sin(angle);
                        swingAngle = 0;
                        swing_vel_x = 0;
                    } else if (speenAngle != 0) {
                        double vel = Math.sqrt(vel_x * vel_x + vel_y * vel_y);
                        double angle = Math.atan2(vel_y, vel_x);
                        angle = WorldOfCricketEngine.getInstance().bar.limitSpinsAngle(angle, speenAngle);
                        vel_x = vel * Math.cos(angle);
                        vel_y = vel * Math.sin(angle);
                    }
                }

                tipCount++;
            }
        }
        return;

    }

    /**
     * Clears the hit point, velocities, flags, swing and spin, and resets scale to 100. Position,
     * zPerpecive, imageScale and the shared BALL_VISUAL_SPEED are left unchanged.
     */
    public final void wocBallReset() {
        hitX = -1;
        hitY = -1;
        if(EffectManager.getInst().ballHitAnimation != null){
            EffectManager.getInst().ballHitAnimation.reset();
        }
        scale = 100D;
        vel_x = 0;
        vel_y = 0;
        vel_z = 0;
        striked = false;
        isHittedToBody = false;
        pause = false;
        isGrounded = false;
        isCatchable = false;
        tipCount = 0;
        hideBall = false;
        willCollide = false;
        isBalllThrown = false;
        isBowlerStartedRunning = false;
        swingAngle = 0;
        swing_vel_x = 0;
        swing_x = 0;
        speenAngle = 0;
    }

    /**
     * Turns on the frame-time clamp in update.
     */
    public final void setTimeCutOff() {
        timeCutOff = 33;
    }
}
