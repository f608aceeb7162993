/*
 * Holds one side's shot state for a multiplayer delivery: fire and applied-effect flags, an angle,
 * a velocity frame and a BattingAIResult.
 */
package com.garlevel.multiplyer;

import com.garlevel.worldofcricket.batsman.BattingAIResult;

public final class MultiplayerData {
    public boolean shotFireTrigger;
    public boolean strikeApplied;
    public boolean velocityApplied;
    public boolean swingApplied;
    public float angle;

    public int velocityFrame;
    public BattingAIResult result;

    public final void setVelocityFrame(int velocityFrame) {
        this.velocityFrame = velocityFrame;
    }

    /**
     * Only ever sets the flag to true; no method in this class clears it.
     */
    public final void setShotFireTrigger() {
        this.shotFireTrigger = true;
    }

    public final BattingAIResult getResult() {

        return this.result;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * Copies all nine fields of r into the existing result object rather than replacing the
     * reference, so anything already holding that object sees the new values; result must be
     * non-null first.
     */
    public final void copyResult(BattingAIResult r) {
        BattingAIResult target = this.result;
        target.shot = r.shot;
        target.angle = r.angle;
        target.shotIndex = r.shotIndex;
        target.per = r.per;
        target.timing = r.timing;
        target.aiYShootMultyplayer = r.aiYShootMultyplayer;
        target.appliedFourceToSend = r.appliedFourceToSend;
        target.appliedZFourceToSend = r.appliedZFourceToSend;
        target.appliedVelocityToSend = r.appliedVelocityToSend;
    }
}
