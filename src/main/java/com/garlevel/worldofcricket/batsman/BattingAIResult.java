/*
 * Mutable holder that BattingAI refills each ball with the shot index, timing code and random per
 * value.
 */
package com.garlevel.worldofcricket.batsman;

public final class BattingAIResult {

    public BatsmanHittingShots shot;
    public int shotIndex = 0;
    public int timing = 0;
    public float aiYShootMultyplayer = 0;
    public int per;

    public double angle;
    public float appliedFourceToSend, appliedVelocityToSend, appliedZFourceToSend;
}
