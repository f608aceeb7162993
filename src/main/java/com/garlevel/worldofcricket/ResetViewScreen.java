/*
 * Holds the settings of a screen slide transition along x, y or both axes, as one shared instance.
 * reset prepares a move-in that starts at distance 0. resetMoveOut first runs any pending view
 * reset, then prepares a move-out that starts at full distance. Both record the start time.
 * getXSpeed and getYSpeed scale the per-step speed by dt, which other code sets, relative to
 * maxDelay. setNextState moves the engine to state 28 and runs a deferred afterBallThrown once;
 * callResetTheView and callAfterBallThrown are one-shot flags that are cleared after their work
 * runs.
 */
package com.garlevel.worldofcricket;

import com.garlevel.worldofcricket.ftue.FtueManager;

public final class ResetViewScreen {

    public static ResetViewScreen instance;
    public boolean callResetTheView;
    public boolean callAfterBallThrown;
    public int xdistance;
    public int ydistance;
    public int maxXdistance;
    public int maxYdistance;
    public int xSpeed;
    public int ySpeed;
    public int maxDelay;
    public boolean moveIn;
    public boolean moveOut;

    public long time;
    public long dt;
    public int counter;
    /**
     * effectType picks the axis: 0 moves only x, 1 only y, and 2 both. Any other value leaves the
     * motion fields as they were, but the time is still stamped.
     */
    public int effectType;

    public boolean isSecondEffect;

    public int endY;
    public int endX;

    public static ResetViewScreen getInstance() {
        if (instance == null) {
            instance = new ResetViewScreen();
            instance.counter = 0;
            instance.effectType = 0;
            instance.xdistance = 0;
            instance.ydistance = 0;
            instance.maxXdistance = 0;
            instance.maxYdistance = 0;
            instance.xSpeed = 0;
            instance.ySpeed = 0;
            instance.moveIn = false;
            instance.moveOut = false;
            instance.isSecondEffect = false;
            instance.callResetTheView = false;
            instance.callAfterBallThrown = false;
        }
        return instance;
    }


    /**
     * The result depends on maxDelay having been set by reset or resetMoveOut. For example, xSpeed
     * 25 and maxDelay 12 give 12 at dt 6 (25·6/12 truncated) and 75 at dt 24, where the larger
     * formula gives 25·36/12.
     */
    public final int getXSpeed() {
        if (dt > maxDelay) {
            return (int) (xSpeed * (dt + maxDelay) / maxDelay);
        }
        return (int) (xSpeed * dt / maxDelay);
    }

    public final int getYSpeed() {
        if (dt > maxDelay) {
            return (int) (ySpeed * (dt + maxDelay) / maxDelay);
        }
        return (int) (ySpeed * dt / maxDelay);
    }

    public final void reset() {
        counter = 0;
        isSecondEffect = false;
        switch (effectType) {
            case 1: {
                moveIn = true;
                moveOut = false;
                xdistance = 0;
                ydistance = 0;
                xSpeed = 0;
                // For example, SCREEN_HEIGHT 720 gives ySpeed 14 and a maximum distance of 734,
                // one step beyond the screen height.
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay = 12;
                maxXdistance = 0;
                maxYdistance = Constants.SCREEN_HEIGHT + ySpeed;
                break;
            }
            case 0: {
                moveIn = true;
                moveOut = false;
                xdistance = 0;
                ydistance = 0;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                ySpeed = 0;
                maxDelay = 12;
                maxXdistance = Constants.SCREEN_WIDTH + xSpeed;
                maxYdistance = 0;
                break;
            }
            case 2: {
                moveIn = true;
                moveOut = false;
                xdistance = 0;
                ydistance = 0;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay = 10;
                // The diagonal effect travels twice the screen in each axis plus one step, for
                // example width 1280 gives xSpeed 25 and maxXdistance 2585, with a shorter
                // maxDelay of 10.
                maxXdistance = (Constants.SCREEN_WIDTH << 1) + xSpeed;
                maxYdistance = (Constants.SCREEN_HEIGHT << 1) + ySpeed;
                break;
            }
        }
        time = System.currentTimeMillis();
    }

    public final void resetMoveOut() {
        isSecondEffect = true;
        // Any pending engine view and scoreboard reset runs before the move-out values are set, so
        // it happens as the screen starts sliding out.
        resetTheGameView();
        switch (effectType) {
            case 1: {


                moveIn = false;
                moveOut = true;
                endX = Constants.SCREEN_WIDTH;
                endY = Constants.SCREEN_HEIGHT;
                xSpeed = 0;
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay = 12;
                maxXdistance = 0;
                maxYdistance = Constants.SCREEN_HEIGHT;
                xdistance = 0;
                // Move-out starts at the full distance, the opposite of reset, which starts at 0.
                ydistance = Constants.SCREEN_HEIGHT;
                break;
            }
            case 0: {
                moveIn = false;
                moveOut = true;
                endX = Constants.SCREEN_WIDTH;
                endY = Constants.SCREEN_HEIGHT;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                ySpeed = 0;
                maxDelay = 12;
                maxXdistance = Constants.SCREEN_WIDTH;
                maxYdistance = 0;
                xdistance = Constants.SCREEN_WIDTH;
                ydistance = 0;
                break;
            }
            case 2: {
                moveIn = false;
                moveOut = true;
                endX = Constants.SCREEN_WIDTH;
                endY = Constants.SCREEN_HEIGHT;
                xSpeed = Constants.SCREEN_WIDTH / 50;
                ySpeed = Constants.SCREEN_HEIGHT / 50;
                maxDelay = 10;
                maxXdistance = (Constants.SCREEN_WIDTH << 1) + xSpeed;
                maxYdistance = (Constants.SCREEN_HEIGHT << 1) + ySpeed;
                // Unlike cases 0 and 1, which start at exactly the screen size, the diagonal
                // move-out starts at the maximum that includes the extra step.
                xdistance = maxXdistance;
                ydistance = maxYdistance;
                break;
            }
        }
        time = System.currentTimeMillis();

    }

    public final void resetTheGameView() {
        // The engine view is reset only once per request, because the flag is cleared afterwards.
        if (callResetTheView) {
            WorldOfCricketEngine.getInstance().resetTheView(true, false);
            WorldOfCricketEngine.getInstance().scoreBoard.resetScoreBoardAfterBallThrown();

            callResetTheView = false;
        }
    }

    public final void setNextState() {
        // The engine state is set to 28 on every call, before the first-time-user-experience
        // check.
        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
        if (FtueManager.getInstance().isFtueOn()) {
            // During first-time-user-experience step 17, once the current bowler has thrown 5
            // balls, the pause button is shown with the resume icon and the pause move-out is
            // marked as initialised.
            if (WorldOfCricketEngine.getInstance().getCurrentBowler().ballsThrown == 5 && FtueManager.getInstance().currentFtueState == 17) {
                WorldOfCricketEngine.getInstance().pauseButton.buttonIcon = Constants.RESUME.getImage();
                WorldOfCricketEngine.getInstance().isPauseMoveOUT_Inited = true;
            }
        }
        // afterBallThrown(false) runs only when another part of the code has requested it, and
        // only once.
        if (callAfterBallThrown) {
            WorldOfCricketEngine.getInstance().afterBallThrown(false);

            callAfterBallThrown = false;
        }
    }

}
