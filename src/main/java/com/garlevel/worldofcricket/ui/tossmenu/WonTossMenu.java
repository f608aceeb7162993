/*
 * Holds the single, lazily created state of the won-toss menu: the flag country, a text offset
 * scaled by Constants.yScale, and the Bat and Bowling press flags that TossMenuCustomControl reads
 * and clears.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;

public final class WonTossMenu {

    public static WonTossMenu instance;
    public int CountryId;
    public int offset;
    public boolean battingPressed;
    public boolean bowlingPressed;

    public static WonTossMenu getInstance() {
        if (instance == null) {
            WonTossMenu wonTossMenu = new WonTossMenu();
            wonTossMenu.CountryId = 0;
            wonTossMenu.offset = Util.getScaleValue(4, Constants.yScale);
            wonTossMenu.battingPressed = false;
            wonTossMenu.bowlingPressed = false;
            instance = wonTossMenu;
        }
        return instance;
    }
}
