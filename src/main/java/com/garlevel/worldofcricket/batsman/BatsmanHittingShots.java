/*
 * Describes one batting shot: index, attack type, animation ids, collision frames, allowed grids,
 * angle tables and per-entry horizontal and vertical forces. Every constructor ends in port, which
 * rescales fource and zfource by Constants.yScalePhysc. getCollisionFrame picks a frame for a grid
 * id from the optional gridDetails, falling back to collisionFrames.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.Constants;

public final class BatsmanHittingShots {

    public final int[]    gridsAllowed, angularAngles, loftedAngles, collisionFrames;
    public final int      shotIndex, attackType;
    public final int[]    fource, zfource;
    public ShotGridDetails gridDetails;
    public final int[]    animIndex;
    /**
     * Stays 0.0 unless the eleven-argument constructor sets it.
     */
    public double         ballVelocityFactor   = 0.0;

    public BatsmanHittingShots() {
        // Empty shot with attack type -1 and six zero animation ids; null fource makes both port
        // calls return at once.
        this(0, -1, null, null, null, null, null, null, new int[] { 0, 0, 0, 0, 0, 0 });
        port();
    }
    
    public BatsmanHittingShots(int shotIndex, int attackType, int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angularAngles,
            int[] loftedAngles, int[] fource, int[] zfource) {
        this.shotIndex = shotIndex;
        this.attackType = attackType;
        this.animIndex = animIndex;
        this.gridsAllowed = gridsAllowed;
        this.angularAngles = angularAngles;
        this.loftedAngles = loftedAngles;
        this.collisionFrames = collisionFrames;
        this.fource = fource;
        this.zfource = zfource;

        port();
    }

    public BatsmanHittingShots(int shotIndex, int attackType, int[] animIndex, int[] collisionFrames, int[] gridsAllowed, int[] angularAngles,
            int[] loftedAngles, int[] fource, int[] zfource, double ballVelocityFactor, int shotSpeed){        
        this(shotIndex, attackType, animIndex, collisionFrames, gridsAllowed, angularAngles,
                loftedAngles, fource, zfource);
        this.ballVelocityFactor = ballVelocityFactor;
    }

    public final int getShotIndex() {
        return shotIndex;
    }

    /**
     * Scales in place, so the caller's arrays change and an array shared by two shots is scaled
     * twice; zfource must be at least as long as fource.
     */
    public final void port() {
        if(fource==null){
            return;
        }
        for(int i=0;i<fource.length;i++){
            fource[i]=(int) WorldOfCricketProjectHelper.portFource(fource[i], Constants.yScalePhysc);
            zfource[i]=(int) WorldOfCricketProjectHelper.portFource(zfource[i], Constants.yScalePhysc);
        }
    }

    /**
     * gridDetails.gridIds holds grid groups, and collisionframes holds one frame per group. The first group
     * containing gridId wins. If no group matches, the result is collisionFrames[1], so that array
     * needs at least two entries.
     */
    public final int getCollisionFrame(int gridId) {
        int j = -1;
        if (gridDetails != null) {
            int[][] grids = gridDetails.gridIds;
            for (int i = 0; i < grids.length; i++) {
                j = WorldOfCricketProjectHelper.findItemInArray(gridId, grids[i]);
                if (j == -1) {
                    continue;
                }
                // j switches from a position in the group to that group's frame, so a stored frame
                // of -1 also falls through to collisionFrames[1].
                j = gridDetails.collisionframes[i];
                break;
            }
            if (j != -1) {
                return j;
            }
        }
        return collisionFrames[1];
    }

}
