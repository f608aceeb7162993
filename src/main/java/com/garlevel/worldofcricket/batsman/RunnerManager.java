/*
 * Holds one shared manager that moves the two batsmen between the creases when runs are taken,
 * draws them and the stumps, and counts and reports the runs. setEngine must come first, then load
 * builds the animations and the stump position, and init places each runner with a start and a
 * target point. runAgain reacts to codes 3 and 4 by starting the first run or swapping the ends
 * both runners head for. runCompleted adds a run once both runners report completion, and
 * disbaleRunButton passes the total to ScoreChecker and, for a batting multiplayer side, to the
 * opponent. Shared flags such as initRun, stillRunning and isRunningEnabled decide which branch
 * each of these calls takes.
 */
package com.garlevel.worldofcricket.batsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.score.ScoreChecker;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class RunnerManager {

    public static RunnerManager inst = null;

    public WorldOfCricketEngine engine;

    public Runner strikeEndBatsman;

    public Runner nonStrikeEndBatsman;

    public GAnim[] forwardAnimations;

    public GAnim[] backwardAnimations;
    
    public GAnim[] forwardShadowAnimations;

    public GAnim[] backwardShadowAnimations;

    /**
     * Frame indices into the animation set passed to load: entries 12 and 13 build
     * forwardAnimations, and 14 and 15 build backwardAnimations.
     */
    public int[] forwardAnimationsIndex;

    public int[] backwardAnimationsIndex;

    public boolean initRun;

    public long timeHolder;
    
    /**
     * Set by init to the gap between the striker's converted start and target Y; it is static, so
     * all callers share the last value.
     */
    public static int ACTUAL_DISTANCE;

    public GameButton runerButton;

    public GameButton runerCancelButton;
    
    /**
     * Builds the instance and both Runner objects on the first call and clears the run flags and
     * counters; later calls return the same object with whatever state it holds.
     */
    public static RunnerManager getInst() {
        if (inst == null) {
            inst = new RunnerManager();
            inst.strikeEndBatsman = new Runner(inst);
            inst.nonStrikeEndBatsman = new Runner(inst);

            inst.forwardAnimations = new GAnim[2];
            inst.backwardAnimations = new GAnim[2];
            inst.forwardShadowAnimations = new GAnim[2];
            inst.backwardShadowAnimations = new GAnim[2];

            inst.forwardAnimationsIndex = new int[] { 12, 13 };
            inst.backwardAnimationsIndex = new int[] { 14, 15 };

            inst.initRun = false;
            inst.breakWickets = false;
            inst.stillRunning= false;
            inst.totalRunsTaken =0;
            inst.alreadyOut = false;
            inst.isResetTheView = false;
            inst.minY = -1;
            inst.aiRunsCanTaken=0;
            
            inst.isRunAgain_index = -1;
            inst.isRunAgain_Prev_index = -1;
            inst.isRunningEnabled = false;
            inst.isAddRunEnabled = false;
        } 
        return inst;
    }

    public final void setEngine(WorldOfCricketEngine engine) {
        this.engine = engine;
    }

    /**
     * Needs setEngine and load first, because it reads engine and the animation arrays. It returns
     * at once while initRun is set, so runners in motion are not snapped back. The striker starts
     * at the batsman's converted position, aiming at NON_STRIKE_BATSMAN_POS[1 - side], and the
     * non-striker stands at NON_STRIKE_BATSMAN_POS[side]; for side 0 the striker aims at entry 1
     * and the non-striker stands at entry 0.
     */
    public final void init(Batsman batsman) {
        
        if(initRun){
            return;
        }
        strikeEndBatsman.x = engine.convertCoordinateToMapXScale((int) batsman.x);
        strikeEndBatsman.y = engine.convertCoordinateToMapYScale((int) batsman.y);
        int pos = 1 - batsman.nonStrikeBatsmanSide;
        strikeEndBatsman.targetX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[pos][0]);
        strikeEndBatsman.targetY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[pos][1]);
        
        
        // The start point shares the target's X, and its source Y is smaller by
        // BALL_PRESPECTIVE_HEIGHT before conversion; runAgain later swaps start and target to send
        // the striker the other way.
        strikeEndBatsman.startX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[pos][0]);
        strikeEndBatsman.startY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[pos][1] - GameConstants.BALL_PRESPECTIVE_HEIGHT);
        
        ACTUAL_DISTANCE = (int) Math.abs(strikeEndBatsman.targetY - strikeEndBatsman.startY);
        
        // Direction 0 pairs with the forward animations and 1 with the backward ones; runAgain
        // flips both directions and picks the animations again on each leg.
        strikeEndBatsman.runningDirection = 0;
        strikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1], forwardShadowAnimations[0], forwardShadowAnimations[1]);
        
        nonStrikeEndBatsman.targetX = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.nonStrikeBatsmanSide][0]);
        nonStrikeEndBatsman.targetY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.nonStrikeBatsmanSide][1] - GameConstants.BALL_PRESPECTIVE_HEIGHT);
        
        
        // Unlike the striker, the non-striker's current position is set equal to its start point.
        nonStrikeEndBatsman.startX = nonStrikeEndBatsman.x = engine.convertCoordinateToMapXScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.nonStrikeBatsmanSide][0]);
        nonStrikeEndBatsman.startY = nonStrikeEndBatsman.y = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[batsman.nonStrikeBatsmanSide][1]) ;
        
        nonStrikeEndBatsman.runningDirection = 1;
        nonStrikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1], backwardShadowAnimations[0], backwardShadowAnimations[1]);


        // timeHolder is stamped here and again when runAgain starts the first run.
        timeHolder = System.currentTimeMillis();
    }

    /**
     * engine must already be set, because minY and the stump position are converted to map
     * coordinates here once; paint then only subtracts the view offset each frame.
     */
    public final void load(GTantra originalGG, ENAnimationGroup stumsGroup, int stumpCoordinateX, int stumpCoordinateY) {
        for (int i = 0; i < forwardAnimations.length; i++) {
            forwardAnimations[i] = new GAnim(originalGG, forwardAnimationsIndex[i]);
            backwardAnimations[i] = new GAnim(originalGG, backwardAnimationsIndex[i]);
        }
        // Shadow frames are not taken in order: forward uses 0 and 3, backward uses 2 and 1,
        // matching the first and second shadow slots that Runner.init receives.
        forwardShadowAnimations[0] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 0);
        forwardShadowAnimations[1] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 3);

        backwardShadowAnimations[0] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 2);
        backwardShadowAnimations[1] = new GAnim(GGHandler.SHADOW_RUNNER_GG, 1);

        runnersPitch = stumsGroup.getAnimation(16);

        // minY uses crease entry 0 shifted by BALL_PRESPECTIVE_HEIGHT, the same shift init applies
        // to one end of each runner's path.
        minY = engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[0][1] - GameConstants.BALL_PRESPECTIVE_HEIGHT);
        engine.convertCoordinateToMapYScale(GameConstants.NON_STRIKE_BATSMAN_POS[0][1]);

        stadingStumpAnimation = stumsGroup.getAnimation(24);
        breakingStumpAnimation = stumsGroup.getAnimation(15);

        stumpX = engine.convertCoordinateToMapXScale(stumpCoordinateX);
        stumpY = engine.convertCoordinateToMapYScale(stumpCoordinateY);

        this.stumsGroup = stumsGroup;
    }

    public ENAnimationGroup stumsGroup;

    public ENAnimation stadingStumpAnimation;

    public ENAnimation breakingStumpAnimation;

    public ENAnimation runnersPitch;

    public double minY;

    public int stumpX;

    public int stumpY;

    /**
     * Converts map positions to screen positions by subtracting the view origin. The stumps are
     * drawn first so the batsmen appear over them. Before any run starts, only the standing
     * non-striker sprite is drawn; once initRun is set, both Runner objects draw themselves
     * instead.
     */
    public final void paint(int viewX, int viewY, Canvas canvas, Paint paint) {
        if (breakWickets) {
            breakingStumpAnimation.render(canvas, stumpX - viewX, stumpY - viewY, stumsGroup, paint, false);
        } else {
            stadingStumpAnimation.render(canvas, stumpX - viewX, stumpY - viewY, stumsGroup, paint, false);
        }
        if(!initRun){
            // save and restore confine the scale to this one sprite, so the stumps already drawn
            // and anything painted after this call keep their normal size.
            canvas.save();
            // Non-striker is drawn shrunk to 58% around the map centre
            canvas.scale((float)58/100, (float)58/100, FielderManager.getInstance().mapCenterX - viewX, FielderManager.getInstance().mapCenterY - viewY);
            nonStrikeBatsmanAnim.render(nonStrikeBatsmanMapX- viewX, nonStrikeBatsmanMapY- viewY, 0, canvas, paint, true);
            canvas.restore();
        }else{
            strikeEndBatsman.paint(viewX, viewY, canvas, paint);
            nonStrikeEndBatsman.paint(viewX, viewY, canvas, paint);
        }

    }
    public int aiRunsCanTaken;
    public int totalRunsTaken;
    
    public boolean isResetTheView;
    
    public boolean breakWickets;
    
    public boolean alreadyOut;
    
    public boolean stillRunning;
    
    /**
     * A run counts only when both runners report runCompleted, isAddRunEnabled is set and
     * alreadyOut is false. Clearing isAddRunEnabled means a repeated call adds nothing until that
     * flag is set again. Clearing stillRunning and isRunningEnabled lets the next runAgain(3)
     * start a new leg instead of being ignored.
     */
    public final void runCompleted() {
        
        if(strikeEndBatsman.runCompleted && nonStrikeEndBatsman.runCompleted){
            
            if(isAddRunEnabled && !alreadyOut)
                totalRunsTaken++;
            stillRunning = false;
            isRunningEnabled = false;
            isAddRunEnabled = false;
        }
    }

    /**
     * When scoreRuns is true and the total is not zero, the total goes to the ScoreChecker
     * listener and is kept. Otherwise it is reset to 0, so runs are dropped whenever scoreRuns is
     * false. The multiplayer message is sent whenever scoreRuns is true on the batting side, even
     * for a total of 0.
     */
    public final void disbaleRunButton(boolean scoreRuns) {
        if (totalRunsTaken != 0 && scoreRuns) {
            ScoreChecker.getInst().listener.runScored(totalRunsTaken);
        } else {
            totalRunsTaken = 0;
        }
        if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting && scoreRuns) {
            MultiplayerHandler handler = MultiplayerHandler.getInstance();
            if (MultiplayerHandler.isBatting()) {
                // Send the runs taken to the opponent
                handler.bos = new ByteArrayOutputStream();
                handler.dos = new DataOutputStream(handler.bos);
                handler.writeByte((byte) 10);
                handler.writeInteger(totalRunsTaken);
                handler.sendDataGamePlay(handler.dos);
            }
        }
        isAddRunEnabled = false;
        isRunningEnabled = false;
        runerButton.parent.init = false;
        runerCancelButton.parent.init = false;
        isResetTheView = true;
    }
    
    public boolean isRunningEnabled;
    public boolean isAddRunEnabled;
    public int isRunAgain_index;
    public int isRunAgain_Prev_index;
    /**
     * Before the first run, any code except 4 starts both runners toward the targets set by init,
     * and code 3 also sets isRunningEnabled. Once initRun is set, an accepted call swaps each
     * runner's start and target, flips its direction and picks its animations again. Code 3 is
     * accepted unless a run is in progress with isRunningEnabled already set. Code 4 is accepted
     * only mid-run with isRunningEnabled set, and it clears that flag. Other codes always swap.
     * Example: 3 starts the run, runCompleted clears the flags, and a second 3 sends both runners
     * back.
     */
    public final void runAgain(int index) {
            
            // The index is recorded before most early returns, so an ignored call can change what
            // getBatsmanIndex returns; an ignored repeated 3 mid-run restores the earlier values.
            int prevIndex = isRunAgain_Prev_index;
            isRunAgain_Prev_index = isRunAgain_index;
            isRunAgain_index = index;
            
                if(!initRun){
                    
                    if(index==3){
                        isRunningEnabled = true;
                    }
                    else if(index==4){
                        return;
                    }
                    strikeEndBatsman.state = 1;
                    nonStrikeEndBatsman.state = 1;
                    timeHolder = System.currentTimeMillis();
                    initRun = true;
                    stillRunning = true;
                    
                    return;
                
                }else if(index==3){
                    
                    if(stillRunning) {
                        if(isRunningEnabled) {
                            isRunAgain_index = isRunAgain_Prev_index;
                            isRunAgain_Prev_index = prevIndex;
                            return;
                        }
                        isRunningEnabled = true;
                    }
                    else if(!stillRunning ) {
                        isRunningEnabled = true;
                    }
                    
                }else if(index ==4){
                    if(stillRunning) {
                        if(!isRunningEnabled){
                            return;
                        }
                        isRunningEnabled = false;
                    } else if(!stillRunning )
                        return;
                    
                    
                }
                // Swap the ends both runners head for
                double temp = strikeEndBatsman.targetX;
                strikeEndBatsman.targetX = strikeEndBatsman.startX;
                strikeEndBatsman.startX = temp;

                temp = strikeEndBatsman.targetY;
                strikeEndBatsman.targetY = strikeEndBatsman.startY;
                strikeEndBatsman.startY = temp;

                temp = nonStrikeEndBatsman.targetX;
                nonStrikeEndBatsman.targetX = nonStrikeEndBatsman.startX;
                nonStrikeEndBatsman.startX = temp;

                temp = nonStrikeEndBatsman.targetY;
                nonStrikeEndBatsman.targetY = nonStrikeEndBatsman.startY;
                nonStrikeEndBatsman.startY = temp;
                strikeEndBatsman.runningDirection = 1 - strikeEndBatsman.runningDirection;
                nonStrikeEndBatsman.runningDirection = 1 - nonStrikeEndBatsman.runningDirection;

                // After the flip, a striker direction of 0 gives the striker the forward set and
                // the non-striker the backward set; a direction of 1 gives the reverse.
                if ((1 - strikeEndBatsman.runningDirection) != 0) {
                    strikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1], forwardShadowAnimations[0], forwardShadowAnimations[1]);
                    nonStrikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1], backwardShadowAnimations[0], backwardShadowAnimations[1]);
                } else {
                    nonStrikeEndBatsman.init(forwardAnimations[0], forwardAnimations[1], forwardShadowAnimations[0], forwardShadowAnimations[1]);
                    strikeEndBatsman.init(backwardAnimations[0], backwardAnimations[1], backwardShadowAnimations[0], backwardShadowAnimations[1]);
                }
                
                strikeEndBatsman.state = 1;
                nonStrikeEndBatsman.state = 1;
                    // Code 4 also exchanges which Runner each field refers to, so strikeEndBatsman
                    // now names the other runner.
                    if(index==4){
                        Runner temp1 = strikeEndBatsman;
                        strikeEndBatsman = nonStrikeEndBatsman;
                        nonStrikeEndBatsman = temp1;
                    }
                // Because every accepted swap marks a leg in progress, a second 3 after an
                // accepted 3 is ignored until runCompleted clears the flags.
                stillRunning = true;
    }

    /**
     * Position and sprite of the standing non-striker, drawn by paint only while initRun is false;
     * nothing in this class sets them.
     */
    public int nonStrikeBatsmanMapX;
    public int nonStrikeBatsmanMapY;
    
    public GAnim nonStrikeBatsmanAnim;
    
    /**
     * Returns 0 or 1 from the non-striker's running direction, inverted when the last code was 4,
     * or was 3 right after 4. Example: with direction 0, codes 4 then 3 give 1, while codes 3 then
     * 3 give 0.
     */
    public final int getBatsmanIndex() {
        if (isRunAgain_index == 4) {
            if (nonStrikeEndBatsman.runningDirection == 0)
                return 1;
            else
                return 0;
        } else if (isRunAgain_index == 3 && isRunAgain_Prev_index == 4) {
            if (nonStrikeEndBatsman.runningDirection == 0)
                return 1;
            else
                return 0;
        } else {
            if (nonStrikeEndBatsman.runningDirection == 0)
                return 0;
            else
                return 1;
        }
    }
    
}
