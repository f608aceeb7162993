/*
 * Holds movement-help message flags, a timestamp and a screen-scaled minimum movement.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.Constants;

public final class BatsmanMovementHelp {

    /**
     * Integer math truncates: height 720 gives -46800 / 1080 = -43.
     */
    public final static int MINIMUM_MOVEMENT = -65*Constants.SCREEN_HEIGHT/1080;
    public boolean showMessageHelp = true;
    public boolean msgOver = false;
    public long timeHolder = 0;
}
