/*
 * Abstract base for a tour: subclasses supply win and loss handling, match creation and access to
 * the current match, and all share the wasUserBatting flag set by setWasUserBattingFirst.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.util.Serilizable;

public abstract class Tour implements Serilizable
{

    public abstract void onWin(int totalRun, int wicket);

    public abstract void onLoose(int totalRun, int wicket);

    public abstract void generateNextMatch(int oversPerMatch, int totalLives, boolean isDayMatch);

    public abstract Match getCurrentMatch();


    public boolean wasUserBatting = false;
    public final void setWasUserBattingFirst(boolean wasUserBattingFirst){
        wasUserBatting = wasUserBattingFirst;
    }
}
