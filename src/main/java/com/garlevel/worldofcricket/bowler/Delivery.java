/*
 * Describes one bowler delivery option: allowed grids, speed range, bounce restitution, direction,
 * vertical speed, spin values and a chance weight. The speed getters adjust the stored range. In
 * the FTUE high status while batting, fixed easy ranges for each bowler type replace it. Otherwise
 * an active ball variation widens it by 30%. The position getters map bowlerDirection and the
 * parent bowler's flipSide to release and start X values, where flipSide swaps left and right.
 * serialize and deserialize use one fixed field order under class code 108.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.garlevel.util.Serilize;

public final class Delivery implements Serilizable {
    public int countedBalls;
    /**
     * May be null. serialize writes a presence byte in front of it.
     */
    public double[] speen;
    public double vspeed;
    public float restitution;
    public int bowlerDirection;
    /**
     * Must be set before getBowlerX or getBowlerStartX, which read its flipSide and bowlerType. It
     * is not serialized.
     */
    public Bowler parentBowler;
    public int[] gridsAllowed;
    public int minSpeed;
    public int maxSpeed;
    public double chances;

    public Delivery() {
    }

    /**
     * Stores references to the given arrays without copying them.
     */
    public Delivery(int[] allowedGrids, int minSpeed, int maxSpeed, float restitution, int bowlerDirection, double vspeed, double[] speen, double chances) {
        this.gridsAllowed = allowedGrids;
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.restitution = restitution;
        this.bowlerDirection = bowlerDirection;
        this.vspeed = vspeed;
        this.speen = speen;
        this.chances = chances;
    }

    /**
     * For example, with maxSpeed 100 and an active variation where varCounter is 3, variation is 2
     * and the result is 130.
     */
    public final int getMaxSpeed() {
        BallVaritionAI inst = BallVaritionAI.getInst();
        int speed = this.maxSpeed;
        // The FTUE check takes precedence over any variation. Bowler type 1 reads the fast table
        // and every other type reads the spin table, with index 1 as the maximum.
        if (FtueManager.getInstance().ftueHighStatus && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            if (WorldOfCricketEngine.getInstance().getCurrentBowler().bowlerType == 1) {
                speed = UpgradeManager.SUPER_EAZY_FAST[1];
            } else {
                speed = UpgradeManager.SUPER_EAZY_SPIN[1];
            }
        } else if (inst.applyVarition) {
            // Some variations raise the top speed by 30%
            int variation = inst.varCounter - 1;
            if (variation == 2 || variation == 4 || variation == 6 || variation == 7) {
                speed = speed * 130 / 100;
            }
        }
        return speed;
    }

    /**
     * Mirrors getMaxSpeed, but index 0 of the easy tables gives the minimum. With minSpeed 75 and
     * variation 0, the result is 75*70/100 = 52, since integer division truncates.
     */
    public final int getMinSpeed() {
        BallVaritionAI inst = BallVaritionAI.getInst();
        int speed = this.minSpeed;
        if (FtueManager.getInstance().ftueHighStatus && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            if (WorldOfCricketEngine.getInstance().getCurrentBowler().bowlerType == 1) {
                speed = UpgradeManager.SUPER_EAZY_FAST[0];
            } else {
                speed = UpgradeManager.SUPER_EAZY_SPIN[0];
            }
        } else if (inst.applyVarition) {
            // Some variations lower the bottom speed by 30%
            int variation = inst.varCounter - 1;
            if (variation == 0 || variation == 4 || variation == 6 || variation == 7) {
                speed = speed * 70 / 100;
            }
        }
        return speed;
    }

    /**
     * Directions 0 and 1 use the 1X release points and 2 and 3 use the 2X ones. Unflipped, the
     * even directions are left and the odd ones right, and flipSide swaps them. Values outside 0
     * to 3 give -1.
     */
    public final int getBowlerX() {
        int value;
        if (this.parentBowler.flipSide) {
            switch (this.bowlerDirection) {
                case 0:
                    value = GameConstants.BALL_RELEASE_RIGHT_1X;
                    break;
                case 1:
                    value = GameConstants.BALL_RELEASE_LEFT_1X;
                    break;
                case 2:
                    value = GameConstants.BALL_RELEASE_RIGHT_2X;
                    break;
                case 3:
                    value = GameConstants.BALL_RELEASE_LEFT_2X;
                    break;
                default:
                    return -1;
            }
            return value;
        }
        switch (this.bowlerDirection) {
            case 0:
                value = GameConstants.BALL_RELEASE_LEFT_1X;
                break;
            case 1:
                value = GameConstants.BALL_RELEASE_RIGHT_1X;
                break;
            case 2:
                value = GameConstants.BALL_RELEASE_LEFT_2X;
                break;
            case 3:
                value = GameConstants.BALL_RELEASE_RIGHT_2X;
                break;
            default:
                return -1;
        }
        return value;
    }

    public final int getBowlerStartX() {
        // Type 2 reads the same column as type 0.
        int bType = this.parentBowler.bowlerType == 2 ? 0 : this.parentBowler.bowlerType;
        // Flipping swaps rows 0 and 2 and rows 1 and 3. For example, direction 1 reads row 2
        // unflipped and row 0 flipped.
        if (this.parentBowler.flipSide) {
            switch (this.bowlerDirection) {
                case 0:
                    return GameConstants.BALL_START_X[2][bType];
                case 1:
                    return GameConstants.BALL_START_X[0][bType];
                case 2:
                    return GameConstants.BALL_START_X[3][bType];
                case 3:
                    return GameConstants.BALL_START_X[1][bType];
                default:
                    return -1;
            }
        }
        switch (this.bowlerDirection) {
            case 0:
                return GameConstants.BALL_START_X[0][bType];
            case 1:
                return GameConstants.BALL_START_X[2][bType];
            case 2:
                return GameConstants.BALL_START_X[1][bType];
            case 3:
                return GameConstants.BALL_START_X[3][bType];
            default:
                return -1;
        }
    }

    @Override
    public final int getClassCode() {
        return 108;
    }

    @Override
    public final byte[] serialize() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Util.writeIntArray(baos, this.gridsAllowed);
        Util.writeInt(baos, this.minSpeed, 4);
        Util.writeInt(baos, this.maxSpeed, 4);
        try {
            Serilize.serialize(Float.valueOf(this.restitution), baos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Util.writeInt(baos, this.bowlerDirection, 4);
        try {
            Serilize.serialize(Double.valueOf(this.vspeed), baos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (this.speen == null) {
            baos.write(0);
        } else {
            baos.write(1);
            try {
                Serilize.serialize(this.speen, baos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            Serilize.serialize(Double.valueOf(this.chances), baos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Util.writeInt(baos, this.countedBalls, 4);
        return baos.toByteArray();
    }

    @Override
    public final ByteArrayInputStream deserialize(ByteArrayInputStream ins) throws IOException {
        this.gridsAllowed = Util.readIntArray(ins);
        this.minSpeed = Util.readInt(ins, 4);
        this.maxSpeed = Util.readInt(ins, 4);
        this.restitution = Util.readFloat(ins);
        this.bowlerDirection = Util.readInt(ins, 4);
        double dbl = 0.0d;
        try {
            dbl = (Double) Serilize.deserialize(ins, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.vspeed = dbl;
        // A presence byte of 0 restores speen as null.
        this.speen = ins.read() == 0 ? null : (double[]) Serilize.deserialize(ins, null);
        dbl = 0.0d;
        try {
            dbl = (Double) Serilize.deserialize(ins, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.chances = dbl;
        this.countedBalls = Util.readInt(ins, 4);
        return ins;
    }
}
