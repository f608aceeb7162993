/*
 * Lets the player drag a target point inside a rectangle given by gridX, gridY, gridW and gridH,
 * and glides a marker toward it. The pointer methods set targetX, targetY, isDragging and
 * isInvalid. update then moves _x and _y, mirrored into point, which must be set before update
 * runs. Changed targets go to the multiplayer peer through sendTip at most once per 200 ms. In
 * multiplayer mode all input is ignored once the engine bar has angleSelected.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.effectengine.Point;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class BowlerPitchPointSelect {
    /**
     * Marker position, moved by update; point holds its int copy.
     */
    public double _x;
    public double _y;
    public int gridH;
    public int gridW;
    public int gridX;
    public int gridY;
    public boolean isDragging = false;
    public Point point;
    /**
     * Last target passed to sendTip, used to skip resending an unchanged target.
     */
    public double sendTargetX;
    public double sendTargetY;
    public double targetX;
    public double targetY;
    /**
     * Set on press, on drag start and on release; the drag delay is measured from it.
     */
    public long time;
    public final int DELAY_IN_ADDITIONAL_SHIFT = GameConstants.BOWLING_DELAY_IN_ADD_SHIFT_PITCH_SELECTION;
    public final int ADDITIONAL_SHIFT_Y = GameConstants.BOWLING_ADDITIONAL_SHIFT_Y_PITCH_SELECTION;
    public boolean isInvalid = false;
    public long timeDataSent = 0L;
    /**
     * True from the first in-grid drag until the pointer moves inside the grid again. Until then,
     * moves outside the grid are ignored.
     */
    public boolean didnMoved = false;

    /**
     * Returns true when it changed the target. A drag that starts inside the grid without a press
     * acts as the press and returns false.
     */
    public final boolean pointerDragged(int x, int y) {
        MultiplayerHandler.getInstance().getClass();
        if (MultiplayerHandler.multiplayer_mode && WorldOfCricketEngine.getInstance().bar.angleSelected) {
            return false;
        }
        if (!this.isDragging && Util.isInRect(this.gridX, this.gridY, this.gridW, this.gridH, x, y)) {
            this.isDragging = true;
            this.targetX = x;
            this.targetY = y;
            this.time = System.currentTimeMillis();
            this.didnMoved = true;
            return false;
        }
        if (!this.isDragging) {
            return false;
        }
        boolean inRect = Util.isInRect(this.gridX, this.gridY, this.gridW, this.gridH, x, y);
        if (this.didnMoved && !inRect) {
            return false;
        }
        this.didnMoved = false;
        if (System.currentTimeMillis() - this.time > DELAY_IN_ADDITIONAL_SHIFT) {
            // after the delay the target sits above the finger; outside the grid it is clamped and marked invalid
            int shiftedY = y - ADDITIONAL_SHIFT_Y;
            if (Util.isInRect(this.gridX, this.gridY, this.gridW, this.gridH, x, shiftedY)) {
                this.targetX = x;
                this.targetY = shiftedY;
                this.isInvalid = false;
                return true;
            }
            if (Util.isInRect(this.gridX, this.gridY, this.gridW, this.gridH, x, y)) {
                this.targetX = x;
                // y - (y - gridY) is simply gridY, so the target sits on the grid's top edge. With
                // gridY 100, a shift of 50 and y 120, the shifted 70 falls outside the grid and
                // the target y is 100.
                this.targetY = y - (y - this.gridY);
                this.isInvalid = false;
                return true;
            }
            // Outside the grid the target is clamped to the nearest edge and flagged invalid, but
            // is still reported as a change.
            if (x < this.gridX) {
                this.targetX = this.gridX;
            } else if (x > this.gridX + this.gridW) {
                this.targetX = this.gridX + this.gridW;
            } else {
                this.targetX = x;
            }
            if (y > this.gridY + this.gridH) {
                this.targetY = this.gridY + this.gridH;
            } else if (y < this.gridY) {
                this.targetY = this.gridY;
            } else {
                this.targetY = y;
            }
            this.isInvalid = true;
            return true;
        }
        // Before the delay, only in-grid points move the target, and without the shift.
        if (Util.isInRect(this.gridX, this.gridY, this.gridW, this.gridH, x, y)) {
            this.targetX = x;
            this.targetY = y;
            this.isInvalid = false;
            return true;
        }
        return false;
    }

    /**
     * Only a press inside the grid starts a drag; didnMoved is not set here.
     */
    public final boolean pointerPressed(int x, int y) {
        MultiplayerHandler.getInstance().getClass();
        if (MultiplayerHandler.multiplayer_mode && WorldOfCricketEngine.getInstance().bar.angleSelected) {
            return false;
        }
        if (Util.isInRect(this.gridX, this.gridY, this.gridW, this.gridH, x, y)) {
            this.isDragging = true;
            this.targetX = x;
            this.targetY = y;
            this.time = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * Returns true only when a drag was in progress. Once past the multiplayer check, isInvalid
     * and time are reset either way.
     */
    public final boolean pointerReleased() {
        MultiplayerHandler instance = MultiplayerHandler.getInstance();
        instance.getClass();
        if (MultiplayerHandler.multiplayer_mode && WorldOfCricketEngine.getInstance().bar.angleSelected) {
            return false;
        }
        this.time = System.currentTimeMillis();
        this.isInvalid = false;
        boolean dragging = this.isDragging;
        if (!dragging) {
            return false;
        }
        this.isDragging = false;
        return true;
    }

    public final void sendTip(double sendTargetX, double sendTargetY) {
        // Nothing is sent for an unchanged target. The stored values are updated even when
        // batting, so that target is not retried.
        if (this.sendTargetX != sendTargetX || this.sendTargetY != sendTargetY) {
            MultiplayerHandler instance = MultiplayerHandler.getInstance();
            // the tip is sent as a fraction of the screen size
            float tipX = (float) sendTargetX / Constants.SCREEN_WIDTH;
            float tipY = (float) ((double) (float) sendTargetY / Constants.SCREEN_HEIGHT);
            instance.getClass();
            if (!MultiplayerHandler.isBatting()) {
                instance.bos = new ByteArrayOutputStream();
                instance.dos = new DataOutputStream(instance.bos);
                // Message code 6 is followed by the two fractions; a target at x 540 on a
                // 1080-wide screen sends 0.5.
                instance.writeByte((byte) 6);
                instance.writeFloat(tipX);
                instance.writeFloat(tipY);
                instance.sendDataGamePlay(instance.dos);
            }
            this.sendTargetX = sendTargetX;
            this.sendTargetY = sendTargetY;
        }
    }

    public final void update(float weaknessFactor) {
        double targetX = this.targetX;
        double sendTargetX = this.sendTargetX;
        if (sendTargetX != targetX || this.sendTargetY != this.targetY) {
            long currentTimeMillis = System.currentTimeMillis();
            long timeDataSent = this.timeDataSent;
            long max = 200;
            // Sends at most once per 200 ms; later changes wait for a later update call.
            if (currentTimeMillis - timeDataSent > max) {
                sendTip(this.targetX, this.targetY);
                this.timeDataSent = System.currentTimeMillis();
            }
        }
        double angle = Math.atan2(this.targetY - this._y, this.targetX - this._x);
        double distance = WorldOfCricketProjectHelper.getDistance(this._x, this._y, this.targetX, this.targetY);
        // The step length per call is weaknessFactor * 500 / 1000, so a factor of 4 moves the
        // marker 2 units toward the target.
        float deltaTime = weaknessFactor * 500.0f;
        double d = deltaTime / 1000.0d;
        // When the remaining distance is within one step, the marker snaps onto the target instead
        // of overshooting it.
        if (distance > d) {
            double d2 = this._x;
            this._x = (Math.cos(angle) * d) + d2;
            double d3 = this._y;
            this._y = (d * Math.sin(angle)) + d3;
            this.point.x = (int) this._x;
            this.point.y = (int) this._y;
        } else {
            this._x = this.targetX;
            this._y = this.targetY;
            this.point.x = (int) this._x;
            this.point.y = (int) this._y;
        }
    }
}
