package com.garlevel.worldofcricket.ui.nextbowlermenu;

import com.garlevel.animlib.ENAnimation;

/**
 * Star animation started by a claim; paint draws it at x, y until it finishes.
 */
public final class NextBowlerMenu$Claim {

    public int x;
    public int y;
    public ENAnimation animation;
}
