/*
 * Keeps the live state of one cricket innings: runs, wickets, legal balls and overs, extras,
 * shot-timing tallies, the batting and bowling squads as PlayingPlayer lists, and the indices of
 * striker, non-striker and bowler within them. init rebuilds both squads and, in single player,
 * picks an opening bowler. ballThrown then advances the counters on every delivery and raises
 * pending flags. setAiNewBowler() consumes the bowler request and applyInningMech consumes the out
 * and swap flags, so those calls must follow the delivery they react to. setCurrentBowler builds
 * each bowler's delivery set from upgrade levels, and loadTimerBarImages draws per-batsman timing
 * bitmaps. serialize and deserialize share one fixed field order.
 */
package com.garlevel.worldofcricket.tour;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.bowler.DeliveryType;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import com.garlevel.util.Serilize;

/**
 * Implements Serilizable so a whole innings can be written to bytes and rebuilt; every field
 * written by serialize is read back by deserialize in the same position.
 */
public final class TeamInningStatus implements Serilizable {
    /**
     * In this class the flag is only persisted and restored; nothing here sets it.
     */
    public boolean complete;
    /**
     * Counts wides and no-balls together, because ballThrown's extras branch increments it for
     * either kind.
     */
    public int WideBallCounter;
    public int battingTeamId;
    public int bowlingTeamId;
    public int runs;
    /**
     * Legal balls bowled in the current over, normally set back to 0 when the over closes; in play
     * mode 2 it is left at 6 after the final over.
     */
    public int currentBallCounter;
    public boolean isBatting;
    public int totalSix;
    public int totalFour;
    /**
     * Completed overs; together with currentBallCounter it gives getBallsThrown and
     * getOversThrown.
     */
    public int overThrown;
    /**
     * Indices into batsman and bowlers; striker and non-striker start as the first two entries of
     * the squad.
     */
    public int currentStrikeBatsman = 0;
    public int currentNonBatsman = 1;
    public int currentBowler = 0;
    /**
     * Compared by isRunHigherThenTarget; while it stays 0, any non-negative run total counts as
     * reaching it.
     */
    public int target = 0;
    public int earlyShot;
    public int veryLateShot;
    public int missedShot;
    /**
     * Only persisted and restored here; ball counting itself goes through overThrown and
     * currentBallCounter.
     */
    public int totalBalls;
    /**
     * Cleared by applyInningMech when the batsman at that end is out, which marks the slot as
     * needing a new batsman.
     */
    public boolean isStrikeBatsManSet = false;
    public boolean isNonStrikeBatsManSet = false;
    /**
     * Untyped lists whose entries are PlayingPlayer objects, cast on every read; init refills them
     * in place and deserialize replaces them with new lists.
     */
    public ArrayList batsman = new ArrayList();
    public ArrayList bowlers = new ArrayList();
    public int lateShot;
    public int perfectShot;
    public int veryEarlyShot;
    public int wrongShot;
    public int wickets = 0;
    /**
     * Cycles from 0 to 4 in ballThrown so that sound 9 plays on every fourth delivery.
     */
    public int randomSoundCounter = 0;
    public boolean stopNextSound = false;
    /**
     * Mirrors currentBallCounter after each legal ball and returns to 0 whenever a bowler is set,
     * so ballThrown only credits player stats for the first six balls of an over.
     */
    public int currentRunIndex = 0;
    /**
     * Pending request raised by ballThrown at the end of an over; setAiNewBowler() acts on it once
     * and clears it.
     */
    public boolean setAiNewBowler = false;
    /**
     * Set by applyInningMech when the ends are to change, and cleared by init.
     */
    public boolean swapBatsmanAfterEffect = false;
    /**
     * Raised by ballThrown when an over closes; applyInningMech reads it and always clears it.
     */
    public boolean swapBatsmans = false;
    /**
     * Out flags for the current delivery; applyInningMech turns them into cleared batsman slots
     * and an engine wicket signal, then resets both.
     */
    public boolean strikeBatsmanOut = false;
    public boolean nonStrikeBatsmanOut = false;
    /**
     * Six slots, one per ball of an over, persisted with the innings.
     */
    public int[] lastOver = new int[]{0, 0, 0, 0, 0, 0};

    /**
     * Rebuilds both squads by wrapping each Player from PlayerManager in a new PlayingPlayer, so
     * match statistics start fresh for this innings. Pending bowler and swap flags are cleared
     * first. setCurrentBowler is then called with updateCaptain true, so choosing the opening
     * bowler does not raise the engine's isOverCompleted.
     */
    public void init(int battingTeamId, int bowlingTeamId, boolean isBatting) {
        setAiNewBowler = false;

        swapBatsmanAfterEffect = false;
        this.isBatting = isBatting;
        this.battingTeamId = battingTeamId;
        this.bowlingTeamId = bowlingTeamId;

        // removeAll on the list itself empties it in place, so any holder of the same list
        // reference sees the new squad.
        batsman.removeAll(batsman);
        ArrayList teamList = PlayerManager.getInst().getTeamList(this.battingTeamId);
        for (Player player : (ArrayList<Player>) teamList) {
            batsman.add(new PlayingPlayer(player));
        }
        bowlers.removeAll(bowlers);
        teamList = PlayerManager.getInst().getTeamList(this.bowlingTeamId);
        for (Player player : (ArrayList<Player>) teamList) {
            bowlers.add(new PlayingPlayer(player));
        }

        // Only single player picks the opening bowler here; in multiplayer currentBowler keeps its
        // current value.
        if (MultiplayerHandler.multiplayer_mode == false) {
            if (Constants.selectBolwerCount < 3) {
                setCurrentBowler(WorldOfCricketEngine.getInstance().captainAi.selectNextBowler(false), true);
            } else {
                boolean bowlerType = true;
                // The parity of a random draw decides the type preference passed to the captain
                // AI: an even number requests true, an odd number false.
                if (WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2 == 0) {
                    bowlerType = true;
                } else {
                    bowlerType = false;
                }

                setCurrentBowler(WorldOfCricketEngine.getInstance().captainAi.selectNextBowler(bowlerType), true);

            }
        }
    }


    public void setNonStrikeBatsManSet() {
        isNonStrikeBatsManSet = true;
    }

    /**
     * @param isWide   true for a wide ball
     * @param isNoBall true for a no ball
     */
    public void ballThrown(boolean isWide, boolean isNoBall) {
        // Pre-incremented, so the counter runs 1, 2, 3, 4; the fourth call exceeds 3, plays the
        // sound and restarts at 0, whether the ball was legal or an extra.
        randomSoundCounter++;

        if (randomSoundCounter > 3) {
            randomSoundCounter = 0;
            SoundManager.getInstance().playSound(9);
        }
        // Extra-ball mode driven by WatchVideoGetExtraBall: each call bumps the shared count, and
        // once it reaches 3 the mode switches off and the count is set back to 1.
        if (WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool) {
            if (++WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT >= 3) {
                WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool = false;
                WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT = 1;
            }
            // Both branches below zero currentBallCounter, so a legal extra ball is counted and
            // immediately cleared; an over is added only if the counter already stood at 5 before
            // this call.
            if (!isWide && !isNoBall) {
                currentBallCounter++;
                FtueManager.getInstance().updateGameVars(this);
                FtueManager.getInstance().saveRms();
                currentRunIndex = currentBallCounter;
                if (currentBallCounter >= 6) {
                    overThrown++;
                }

                // Clamps overThrown to the match's maximum so the extra balls cannot push the over
                // count past the limit.
                if (overThrown >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getMaxOvers()) {
                    overThrown = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getMaxOvers();
                    currentBallCounter = 0;
                } else {
                    currentBallCounter = 0;
                }


            }

            // Returns early: in this mode no bowler or batsman stats, no runs for extras and no
            // end-of-over flags are recorded.
            return;
        }
        if (!isWide && !isNoBall) {

            // Test matches also count each legal ball toward the day's total on the current match.
            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch == true) {
                WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().ballsThrownInADay++;
            }

            currentBallCounter++;
            FtueManager.getInstance().updateGameVars(this);
            FtueManager.getInstance().saveRms();
            currentRunIndex = currentBallCounter;
            // Stats are credited only while the ball index is at most 6; in play mode 2 the final
            // over leaves the counter at 6, so a further call reaches 7 and adds nothing to bowler
            // or batsman.
            if (currentRunIndex <= 6) {
                PlayingPlayer playingPlayer = (PlayingPlayer) bowlers.get(currentBowler);
                playingPlayer.addBallsThrown();
                playingPlayer = getCurrentStrikeBatsman();
                playingPlayer.ballFaced++;
            }
        } else {
            FtueManager.getInstance().updateGameVars(this);
            WorldOfCricketAchievement.checkAchievement(1);
            runs += 1;
            WideBallCounter++;
            PlayingPlayer playingPlayer = (PlayingPlayer) bowlers.get(currentBowler);
            playingPlayer.addRunsGiven(1);
            playingPlayer.wideBallsThrown++;
        }

        // Play mode 2 closes an over either after six legal balls or when the innings' balls reach
        // the match's totalBalls, and overThrown grows only in the six-ball case. Example:
        // totalBalls 9 closes the innings on the third ball of the second over without adding an
        // over.
        if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
            if ((currentBallCounter >= 6 || WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().
                    getCurrentInning().getBallsThrown() >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().totalBalls)
                    && !isWide && !isNoBall) {
                if (currentBallCounter >= 6) {
                    overThrown++;
                }

                // At the overs limit, the all-overs flag is raised only once the ball budget is
                // also used up, and the ball counter is not reset here.
                if (overThrown >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getMaxOvers()) {

                    if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().
                            getCurrentInning().getBallsThrown() >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().totalBalls)
                        WorldOfCricketEngine.getInstance().isAllOverCompleted = true;

                } else {
                    currentBallCounter = 0;

                    // A normal over end swaps the batsmen's ends; whether the next bowler comes
                    // from the AI request or from the engine's isOverCompleted depends on the
                    // current inning's isBatting flag.
                    swapBatsmans = true;

                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        setAiNewBowler = true;
                    } else {
                        WorldOfCricketEngine.getInstance().isOverCompleted = true;
                    }
                }
            }
        } else {

            // Other modes close an over after exactly six legal balls. Test matches never end on
            // an overs limit; a limited-overs match raises isAllOverCompleted once overThrown
            // reaches the maximum, but still marks the ends for swapping.
            if (currentBallCounter >= 6 && !isWide && !isNoBall) {
                currentBallCounter = 0;
                overThrown++;
                swapBatsmans = true;

                MultiplayerHandler.getInstance().stopSendingBowlerReady = true;
                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        setAiNewBowler = true;
                    } else {
                        WorldOfCricketEngine.getInstance().isOverCompleted = true;
                    }
                } else if (overThrown >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getMaxOvers()) {
                    WorldOfCricketEngine.getInstance().isAllOverCompleted = true;
                } else {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        setAiNewBowler = true;
                    } else {
                        WorldOfCricketEngine.getInstance().isOverCompleted = true;
                    }
                }
            }
        }
    }


    /**
     * Consumes the request raised by ballThrown, and does nothing when it is not set. Single
     * player asks the captain AI for the next bowler, preferring true when the engine's current
     * bowler has bowlerType 0, then repositions the field. Because updateCaptain is false here,
     * setCurrentBowler also raises isOverCompleted during a batting inning. Multiplayer instead
     * switches the next-bowler menu, the engine state and the multiplayer game state. Both paths
     * clear the flag so the request runs once.
     */
    public void setAiNewBowler() {
        if (!MultiplayerHandler.multiplayer_mode) {
            if (setAiNewBowler) {
                boolean bowlerType = true;
                if (WorldOfCricketEngine.getInstance().getCurrentBowler().bowlerType == 0) {
                    bowlerType = true;
                } else {
                    bowlerType = false;
                }
                setCurrentBowler(WorldOfCricketEngine.getInstance().captainAi.selectNextBowler(bowlerType), false);
                WorldOfCricketEngine.getInstance().captainAi.selectFieldPosition();
                setAiNewBowler = false;
            }
        } else {
            if (setAiNewBowler) {
                MultiplayerHandler.getInstance().bowlerSelectionTrigger = false;
                NextBowlerMenu.getInstance().multiPlayerState = 1;
                WorldOfCricketEngine.setWorldOfCricketEngineState(50);
                MultiplayerHandler.getInstance().gameState = 7;
                setAiNewBowler = false;

            }
        }
    }

    /**
     * Uses >=, so a tie counts: runs 150 against target 150 returns true.
     */
    public boolean isRunHigherThenTarget() {
        return runs >= target;
    }

    /**
     * calculate overs thrown
     */
    public float getOversThrown() {
        // Gives a decimal fraction of an over, not cricket notation: 3 overs and 3 balls return
        // 3.5.
        return overThrown + currentBallCounter / 6.0f;
    }

    /**
     * calculate run rate
     */
    public double getRunRate() {
        // Runs per six legal balls, using getBallsThrown so wides and no-balls add runs but no
        // balls. Example: 45 runs off 27 balls gives 27 / 6 = 4.5 overs and a rate of 10.0. With
        // no balls bowled it returns 0.
        float rr = 0.0f;
        float ballCounter = (float) getBallsThrown();
        float overCounter = ballCounter / 6.0f;
        if (overCounter > 0.0d)
            rr = ((float) runs / overCounter);
        else
            return 0.0d;

        float rounded = 0.0f;
        // The rate is rounded by formatting with the shared decimal format and parsing the text
        // back; if either step throws, rounded stays 0 and the method returns 0.
        try {
            rounded = Float.valueOf(WorldOfCricketProjectHelper.df
                    .format(rr));
        } catch (Throwable t) {
        }
        if (rounded <= 0.0f) {
            return 0.0d;
        }

        return rounded;
    }

    public int getBallsThrown() {
        // Counts legal balls only: 4 overs and 2 balls give 4 * 6 + 2 = 26.
        return (overThrown * 6 + currentBallCounter);
    }

    public int getOverThrown() {
        return this.overThrown;
    }

    public int getRuns() {
        return runs;
    }

    public int getWideBallCounter() {
        return WideBallCounter;
    }

    public int getWickets() {
        return wickets;
    }

    /**
     * Reads the bowlers list without any bounds fallback, unlike the batsman getters.
     */
    public PlayingPlayer getCurrentBaller() {
        return ((PlayingPlayer) bowlers.get(currentBowler));
    }

    public PlayingPlayer getCurrentStrikeBatsman() {
        // An invalid striker index falls back to the first batsman. An empty or null list yields a
        // new PlayingPlayer that is not part of the squad, so updates made through it stay off the
        // scorecard.
        try {
            return (PlayingPlayer) batsman.get(currentStrikeBatsman);
        } catch (Exception e) {
            try {
                if (batsman != null && batsman.size() > 0)
                    return (PlayingPlayer) batsman.get(0);
                else
                    return new PlayingPlayer();
            } catch (Exception ex) {
                return new PlayingPlayer();
            }
        }
    }

    public PlayingPlayer getNonCurrentStrikeBatsman() {
        // Fallback for an invalid index: an index past the end returns the last batsman, and a
        // negative one returns the first. With an empty list every fallback throws, and that
        // exception leaves the method.
        try {
            return (PlayingPlayer) batsman.get(currentNonBatsman);
        } catch (Exception e) {
            try {
                if (currentNonBatsman >= batsman.size())
                    return (PlayingPlayer) batsman.get(batsman.size() - 1);
            } catch (Exception e1) {
                return (PlayingPlayer) batsman.get(0);

            }
            return (PlayingPlayer) batsman.get(0);
        }
    }

    public boolean isBatting() {
        return isBatting;
    }

    public void resetBowlerStatus() {
        // Clears each bowler's used marker and hit streak; setCurrentBowler sets these same two
        // fields for the bowler it picks.
        for (int i = 0; i < bowlers.size(); i++) {
            PlayingPlayer p = ((PlayingPlayer) bowlers.get(i));
            p.currentBowlerUsedStatus = 0;
            p.ballHitedContinuoslyCount = 0;
        }
    }

    /**
     * Index -1 or one past the end selects the last bowler: with 11 bowlers, 15 becomes 10. The
     * chosen bowler is marked used and its hit streak reset.
     */
    public void setCurrentBowler(int currentBowler, boolean updateCaptain) {
        if (currentBowler == -1 || bowlers.size() <= currentBowler) {
            currentBowler = bowlers.size() - 1;
        }
        this.currentBowler = currentBowler;
        ((PlayingPlayer) bowlers.get(currentBowler)).currentBowlerUsedStatus = 1;
        ((PlayingPlayer) bowlers.get(currentBowler)).ballHitedContinuoslyCount = 0;

        /**
         * loading of baller object
         */
        PlayingPlayer cb = (PlayingPlayer) bowlers.get(currentBowler);
        // The Bowler object is built once per PlayingPlayer and cached, so later selections of the
        // same bowler keep their deliveries and flipSide state.
        if (cb.ballerObject == null) {
            Bowler bowlerObject = new Bowler(0);
            bowlerObject.deliveries = new ArrayList<>();
            bowlerObject.currentDelivey = 0;
            bowlerObject.totalDeliveies = 0;
            bowlerObject.bowlerType = -1;
            bowlerObject.flipSide = false;
            bowlerObject.leftHanded = false;
            bowlerObject.id = 0;

            cb.ballerObject = bowlerObject;

            // The upgrade level comes from the bowler's bowling skills; bowlerType 1 takes the
            // fast delivery ids, and any other type takes the slow ones.
            UpgradeLevel bowlingUpgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(
                    cb.getBowlingSkills());
            int[] deliveries = bowlingUpgradeLevel.fastBowlerDeliveries;
            if (cb.bowlerType != 1) {
                deliveries = bowlingUpgradeLevel.slowBowlerDeliveries;
            }
            for (int i = 0; i < deliveries.length; i++) {
                DeliveryType dt = null;
                // Resolves each delivery id by a linear search of PlayerManager's deliveryTypes,
                // and the first matching id wins.
                for (Object type : PlayerManager.getInst().deliveryTypes) {
                    if (((DeliveryType) type).id == deliveries[i]) {
                        dt = (DeliveryType) type;
                        break;
                    }
                }

                int minSpeed = 0;

                minSpeed = cb.bowlerType == 1 ? bowlingUpgradeLevel.minFastBowlingSpeed
                        : bowlingUpgradeLevel.minSpinBowlingSpeed;

                int maxSpeed = cb.bowlerType == 1 ? bowlingUpgradeLevel.maxFastBowlingSpeed
                        : bowlingUpgradeLevel.maxSpinBowlingSpeed;

                // slower bowling for the easy teams
                if (WorldOfCricketProjectHelper.findItemInArray(bowlingTeamId,
                        PlayerManager.EAZY_TEAMS) != -1) {
                    minSpeed = cb.bowlerType == 1 ? bowlingUpgradeLevel.minFastBowlingSpeedEazy
                            : bowlingUpgradeLevel.minSpinBowlingSpeedEazy;

                    maxSpeed = cb.bowlerType == 1 ? bowlingUpgradeLevel.maxFastBowlingSpeedEazy
                            : bowlingUpgradeLevel.maxSpinBowlingSpeedEazy;
                }

                // The delivery's top speed is the level maximum scaled by the type's percentage,
                // for example 140 * 90 / 100 = 126. The swing or spin range is likewise the
                // upgrade manager's minimum and maximum scaled by swingPerMin and swingPerMax
                // percent.
                cb.ballerObject.deliveries
                        .add(new Delivery(dt.gridsAllowed, minSpeed,
                                (int) (maxSpeed * dt.maxSpeedPer / 100.0), dt.restitution,
                                1,
                                (dt.vspeed),
                                new double[]{
                                        UpgradeManager.getInst()
                                                .getMinSwingSpin(bowlingUpgradeLevel, cb) * dt.swingPerMin / 100,
                                        UpgradeManager.getInst()
                                                .getMaxSwingSpin(bowlingUpgradeLevel, cb) * dt.swingPerMax / 100},
                                dt.chances));
            }

            // Copies the bowling type, links every delivery back to its bowler and sets handedness
            // from bowlerHandType 1. A first delivery is generated so one is ready before the
            // first ball.
            cb.ballerObject.bowlerType = cb.bowlerType;
            for (Object d : cb.ballerObject.deliveries) {
                ((Delivery) d).parentBowler = cb.ballerObject;
            }
            cb.ballerObject.leftHanded = cb.bowlerHandType == 1;
            cb.ballerObject.generateNextDelivery();
        }

        // During a batting inning, single player toggles the engine's current bowler's side on an
        // even random draw, and multiplayer always forces it to true. In both cases the
        // non-striker is repositioned to match when a batsman object exists.
        if (!MultiplayerHandler.multiplayer_mode) {
            if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                if (WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2 == 0) {
                    WorldOfCricketEngine.getInstance().getCurrentBowler().ballerObject.flipSide = !WorldOfCricketEngine
                            .getInstance().getCurrentBowler().ballerObject.flipSide;

                    if (WorldOfCricketEngine.getInstance().batsman != null)
                        WorldOfCricketEngine.getInstance().batsman.resetTheNonStrikeBatsmanSide();
                }
            }
        } else {
            if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                WorldOfCricketEngine.getInstance().getCurrentBowler().ballerObject.flipSide = true;
                if (WorldOfCricketEngine.getInstance().batsman != null)
                    WorldOfCricketEngine.getInstance().batsman.resetTheNonStrikeBatsmanSide();
            }
        }

        // A bowler change made mid-innings, with updateCaptain false, during a batting inning
        // tells the engine the over change is done; init passes true and skips this.
        if (!updateCaptain && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting)
            WorldOfCricketEngine.getInstance().isOverCompleted = true;

        // Starts the new bowler's over at ball index 0 so ballThrown credits stats again.
        currentRunIndex = 0;
    }

    public void setCurrentStrikeBatsman(int currentStrikeBatsman) {
        // Index -1 becomes 0. Timing bar images are built only when missing, and any exception is
        // swallowed after the index has already been stored.
        try {
            if (currentStrikeBatsman == -1)
                currentStrikeBatsman = 0;

            this.currentStrikeBatsman = currentStrikeBatsman;

            if (!isLoaded((PlayingPlayer) batsman.get(currentStrikeBatsman))) {
                loadTimerBarImages((PlayingPlayer) batsman.get(currentStrikeBatsman));
            }
        } catch (Exception e) {

        }
    }

    public void setCurrentNonBatsman(int currentNonBatsman) {
        // The index is stored before the lookup, so an out-of-range value is kept even though the
        // lookup then throws.
        this.currentNonBatsman = currentNonBatsman;
        if (!isLoaded((PlayingPlayer) batsman.get(currentNonBatsman))) {
            loadTimerBarImages((PlayingPlayer) batsman.get(currentNonBatsman));
        }
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public int getCurrentNonStrikeBatsmanVar() {
        return currentNonBatsman;
    }

    public int getCurrentStrikeBatsmanVar() {
        return currentStrikeBatsman;
    }

    public void swapBatsman() {
        // Swaps only the two indices; the set flags and the out flags are left as they are.
        int tmp = currentStrikeBatsman;
        currentStrikeBatsman = currentNonBatsman;
        currentNonBatsman = tmp;
    }

    public void setOverThrown(int overThrown) {
        this.overThrown = overThrown;
    }

    /**
     * For each member of the bowling squad (when isBowling) or the batting squad, finds the entry
     * in MultiplayerHandler's opponentPlayersUpgrade with the same playerId and calls copy on it
     * with the squad player. Squad members with no matching id are skipped. The PlayingPlayer
     * entries are iterated as Player.
     */
    public void initUpgradeMultipler(boolean isBowling) {
        if (isBowling) {
            Player tempPlayingPlayer = null;
            for (Player onlinePlayer : (ArrayList<Player>) bowlers) {
                tempPlayingPlayer = null;
                for (int j = 0; j < MultiplayerHandler.getInstance().opponentPlayersUpgrade.length; j++) {
                    if (MultiplayerHandler.getInstance().opponentPlayersUpgrade[j].playerId == onlinePlayer.playerId) {
                        tempPlayingPlayer = MultiplayerHandler.getInstance().opponentPlayersUpgrade[j];
                        break;
                    }
                }
                if (tempPlayingPlayer == null) {
                    continue;
                }
                tempPlayingPlayer.copy(onlinePlayer);
            }
        } else {
            Player tempPlayingPlayer = null;

            for (Player onlinePlayer : (ArrayList<Player>) batsman) {
                tempPlayingPlayer = null;
                for (int j = 0; j < MultiplayerHandler.getInstance().opponentPlayersUpgrade.length; j++) {
                    if (MultiplayerHandler.getInstance().opponentPlayersUpgrade[j].playerId == onlinePlayer.playerId) {
                        tempPlayingPlayer = MultiplayerHandler.getInstance().opponentPlayersUpgrade[j];
                        break;
                    }
                }
                if (tempPlayingPlayer == null) {
                    continue;
                }
                tempPlayingPlayer.copy(onlinePlayer);
            }
        }
    }

    /**
     * Negative input is clamped to 0, so the count never goes below zero through this setter.
     */
    public void setWickets(int wickets) {
        this.wickets = wickets;
        if (wickets <= 0)
            this.wickets = 0;
    }

    @Override
    public byte[] serialize() throws IOException {
        // Booleans take one byte and counters four, while the three player indices go through
        // writeSignedInt so a value such as -1 survives the round trip. A new field must be added
        // at the same position in deserialize. The sorted lists and the bitmaps are not written.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(isStrikeBatsManSet ? 1 : 0);
        out.write(isNonStrikeBatsManSet ? 1 : 0);
        Util.writeInt(out, runs, 4);
        Util.writeInt(out, battingTeamId, 4);
        Util.writeInt(out, bowlingTeamId, 4);
        out.write(complete ? 1 : 0);
        Util.writeInt(out, totalSix, 4);
        Util.writeInt(out, totalFour, 4);
        Util.writeInt(out, overThrown, 4);
        Util.writeInt(out, currentBallCounter, 4);
        Util.writeInt(out, WideBallCounter, 4);
        Serilize.serialize(batsman, out);
        Serilize.serialize(bowlers, out);

        out.write(isBatting ? 1 : 0);
        Util.writeSignedInt(out, currentStrikeBatsman, 4);
        Util.writeSignedInt(out, currentNonBatsman, 4);
        Util.writeSignedInt(out, currentBowler, 4);
        Util.writeInt(out, target, 4);
        Util.writeInt(out, wickets, 4);
        Util.writeInt(out, totalBalls, 4);
        Util.writeInt(out, randomSoundCounter, 4);
        out.write(stopNextSound ? 1 : 0);
        Util.writeInt(out, currentRunIndex, 4);
        out.write(setAiNewBowler ? 1 : 0);
        out.write(swapBatsmanAfterEffect ? 1 : 0);
        out.write(swapBatsmans ? 1 : 0);
        out.write(strikeBatsmanOut ? 1 : 0);
        out.write(nonStrikeBatsmanOut ? 1 : 0);
        Util.writeIntArray(out, lastOver);
        Util.writeInt(out, veryEarlyShot, 4);
        Util.writeInt(out, earlyShot, 4);
        Util.writeInt(out, perfectShot, 4);
        Util.writeInt(out, lateShot, 4);
        Util.writeInt(out, veryLateShot, 4);
        Util.writeInt(out, missedShot, 4);
        Util.writeInt(out, wrongShot, 4);
        return out.toByteArray();
    }


    @Override
    public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
        // Reads fields back in exactly the order serialize wrote them. Both squads are replaced
        // with new lists built through MenuSerilize's sync instance, and the stream is returned
        // positioned after this record so the caller can keep reading.
        isStrikeBatsManSet = Util.readBoolean(in);
        isNonStrikeBatsManSet = Util.readBoolean(in);
        runs = Util.readInt(in, 4);
        battingTeamId = Util.readInt(in, 4);
        bowlingTeamId = Util.readInt(in, 4);
        complete = Util.readBoolean(in);
        totalSix = Util.readInt(in, 4);
        totalFour = Util.readInt(in, 4);
        overThrown = Util.readInt(in, 4);
        currentBallCounter = Util.readInt(in, 4);
        WideBallCounter = Util.readInt(in, 4);
        batsman = (ArrayList) Serilize.deserialize(in, MenuSerilize.getSyncInstance());
        bowlers = (ArrayList) Serilize.deserialize(in, MenuSerilize.getSyncInstance());
        isBatting = Util.readBoolean(in);
        currentStrikeBatsman = Util.readSignedInt(in, 4);
        currentNonBatsman = Util.readSignedInt(in, 4);
        currentBowler = Util.readSignedInt(in, 4);
        target = Util.readInt(in, 4);
        wickets = Util.readInt(in, 4);
        totalBalls = Util.readInt(in, 4);
        randomSoundCounter = Util.readInt(in, 4);
        stopNextSound = Util.readBoolean(in);
        currentRunIndex = Util.readInt(in, 4);
        setAiNewBowler = Util.readBoolean(in);
        swapBatsmanAfterEffect = Util.readBoolean(in);
        swapBatsmans = Util.readBoolean(in);
        strikeBatsmanOut = Util.readBoolean(in);
        nonStrikeBatsmanOut = Util.readBoolean(in);
        lastOver = Util.readIntArray(in);
        veryEarlyShot = Util.readInt(in, 4);
        earlyShot = Util.readInt(in, 4);
        perfectShot = Util.readInt(in, 4);
        lateShot = Util.readInt(in, 4);
        veryLateShot = Util.readInt(in, 4);
        missedShot = Util.readInt(in, 4);
        wrongShot = Util.readInt(in, 4);
        return in;
    }

    @Override
    public int getClassCode() {
        // Code returned to the Serilize framework to tag this type.
        return 105;
    }

    /**
     * Reusable result lists: the getTop methods clear and refill the same instance, so a list
     * returned earlier changes on the next call. The batsman skill list is not filled anywhere
     * here.
     */
    public final ArrayList<PlayingPlayer> sortedBatsman_wrt_Score = new ArrayList<>();
    public final ArrayList<PlayingPlayer> sortedBowler_wrt_Score = new ArrayList<>();

    public final ArrayList<PlayingPlayer> sortedBatsman_wrt_Skill = new ArrayList<>();
    public final ArrayList<PlayingPlayer> sortedBowler_wrt_Skill = new ArrayList<>();

    /**
     * Checks only the vertical timing bar; the HUD image is assumed to be built alongside it.
     */
    public static boolean isLoaded(PlayingPlayer playingPlayer) {
        return playingPlayer.timingBarImage != null;
    }

    /**
     * Builds two bitmaps for a batsman from the same three zone sizes: a vertical timing bar and a
     * horizontal HUD bar. Each has a late, a perfect and an early zone. The perfect-zone size
     * grows with the batting upgrade's timing value and shrinks in hard mode.
     */
    public static void loadTimerBarImages(PlayingPlayer playingPlayer) {
        int w = GameConstants.TOP_HUD_BOX_WIDTH;
        int h = GameConstants.TOP_HUD_BOX_HEIGHT;
        Paint p = new Paint();
        Path clipPath = new Path();
        DashPathEffect pathEffect = new DashPathEffect(new float[]{10, 10}, 5);
        Matrix m = new Matrix();

        p.setAntiAlias(true);
        p.setFilterBitmap(true);
        p.setDither(true);

        int timing = UpgradeManager.getInst().getBattingUpgradeLevel(playingPlayer).timing;
        int safe = WorldOfCricketProjectHelper.calculatePer(GameConstants.MAX_MIN_COLLIDER_PERFECT_HEIGHT,
                GameConstants.MAX_COLLIDER_PERFECT_HEIGHT, 100f);
        int late = WorldOfCricketProjectHelper.calculatePer(GameConstants.MIN_BAT_COLLIDER_LATE_HEIGHT,
                GameConstants.BAT_COLLIDER_LATE_HEIGHT, 100f);
        int early = WorldOfCricketProjectHelper.calculatePer(GameConstants.MIN_BAT_COLLIDER_EARLY_HEIGHT,
                GameConstants.BAT_COLLIDER_EARLY_HEIGHT, 100f);

        // Hard mode trims late and early to 90% and the perfect zone to 75%, for example 40
        // becomes 30. Otherwise, during the high-status first-time flow, timing is raised to at
        // least 90.
        if (MatchSettingInformation.isHard()) {
            late = late * 90 / 100;
            early = early * 90 / 100;
            safe = safe * 75 / 100;//safe play space
        } else {
            if (FtueManager.getInstance().ftueHighStatus) {
                if (timing < 90) {
                    timing = 90;
                }
            }
        }

        // A timing of 100 or less scales the perfect zone, so 40 at timing 80 becomes 32; a value
        // above 100 leaves it unchanged.
        if (timing <= 100) {
            safe = safe * timing / 100;
        }
        // These steps simplify to lateStart = BAT_COLLIDER_START_Y and a perfect zone of twice
        // safe / 2, so an odd size loses one pixel. Example: start 100, late 20, safe 31, early 25
        // gives lateStart 100, perfectStart 120, perfectEnd 150, earlyEnd 175.
        int st = GameConstants.BAT_COLLIDER_START_Y + late;
        st += safe / 2;
        int lateStart = st - (safe / 2) - late;
        int earlyEnd = st + (safe / 2) + early;
        int perfectStart = lateStart + late;
        int perfectEnd = earlyEnd - early;

        // The bar height is the sum of the zones. The slanted margins are scaled from the designed
        // length: with 10 on a designed 200 and a height of 100, the margin is 5.
        int timeScale = earlyEnd - lateStart;
        int emptySpaceLeft = GameConstants.TIMING_BAR_LEFT_REDUCE * timeScale / GameConstants.TIMING_BAR_DESIGNED_LENGTH;
        int emptySpaceRight = GameConstants.TIMING_BAR_RIGHT_REDUCE * timeScale / GameConstants.TIMING_BAR_DESIGNED_LENGTH;

        Bitmap objTimeBar = Bitmap.createBitmap(GameConstants.TIMING_BAR_WIDTH + emptySpaceRight, timeScale, Bitmap.Config.ARGB_8888);
        Canvas canvasTimeBar = new Canvas(objTimeBar);

        int timeBarWidth = GameConstants.TIMING_BAR_WIDTH;

        // Clips drawing to a trapezoid whose top edge runs from the left margin to the width plus
        // the right margin and whose bottom edge runs from 0 to the width, so the bands take the
        // bar's slanted shape.
        clipPath.reset();
        clipPath.moveTo(emptySpaceLeft, 0);
        clipPath.lineTo(0, timeScale);
        clipPath.lineTo(timeBarWidth, timeScale);
        clipPath.lineTo(timeBarWidth + emptySpaceRight, 0);
        clipPath.lineTo(emptySpaceLeft, 0);
        canvasTimeBar.clipPath(clipPath);

        // vertical bar: late zone, two halves of the perfect zone, early zone
        int lateZoneHeight = perfectStart - lateStart;
        // Because the perfect zone is always twice safe / 2, its two halves add back to it
        // exactly, and the bands cover the bitmap without gaps.
        int halfPerfect = (perfectEnd - perfectStart) / 2;
        int earlyZoneHeight = earlyEnd - perfectEnd;
        Shader gradGreen = new LinearGradient(0, 0, 0, lateZoneHeight, Color.YELLOW, 0xff82de7c, Shader.TileMode.CLAMP);
        int perfect_late_y = lateZoneHeight;
        int early_perfect_y = perfect_late_y + halfPerfect;
        int early_start_y = early_perfect_y + halfPerfect;
        Shader gradLight_green = new LinearGradient(0, perfect_late_y, 0, early_perfect_y, 0xff82de7c, 0xff00ff00, Shader.TileMode.CLAMP);
        Shader gradRed = new LinearGradient(0, early_perfect_y, 0, early_start_y, 0xff00ff00, 0xff1d7018, Shader.TileMode.CLAMP);
        Shader gradDark_red = new LinearGradient(0, early_start_y, 0, early_start_y + earlyZoneHeight, 0xff1d7018, 0xFFFF0000, Shader.TileMode.CLAMP);
        // Paint alpha 150 of 255 draws every band partly transparent, with each shader's colours
        // blended through it.
        p.setAlpha(150);
        p.setShader(gradGreen);
        GraphicsUtil.fillRect(0, 0, emptySpaceRight + GameConstants.TIMING_BAR_WIDTH, lateZoneHeight, canvasTimeBar, p);

        p.setShader(gradLight_green);
        GraphicsUtil.fillRect(0, perfect_late_y, emptySpaceRight + GameConstants.TIMING_BAR_WIDTH, halfPerfect, canvasTimeBar, p);

        p.setShader(gradRed);
        GraphicsUtil.fillRect(0, early_perfect_y, emptySpaceRight + GameConstants.TIMING_BAR_WIDTH, halfPerfect, canvasTimeBar, p);

        p.setShader(gradDark_red);
        GraphicsUtil.fillRect(0, early_start_y, emptySpaceRight + GameConstants.TIMING_BAR_WIDTH, earlyZoneHeight, canvasTimeBar, p);

        playingPlayer.timingBarImage = objTimeBar;

        Bitmap myBar = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(myBar);

        int totalHeight = GameConstants.MAX_COLLIDER_EARLY_HEIGHT + GameConstants.MAX_COLLIDER_PERFECT_HEIGHT + GameConstants.MAX_COLLIDER_LATE_HEIGHT;
        // The HUD bar maps the zones proportionally onto 90% of the box width and centres them.
        // Example: w 200, a total of 100, late 20, safe 40 and early 25 give widths 36, 72 and 45,
        // starting at x = (200 - 153) / 2 = 23.
        int barWidth = 90 * w / 100;

        int nPerfestWidth = safe * barWidth / totalHeight;
        int nEarly = early * barWidth / totalHeight;
        int ntcWidth = late * barWidth / totalHeight;


        int nStWd = (w - (nPerfestWidth + nEarly + ntcWidth)) / 2;

        p.setShader(null);
        p.setColor(0xff000000);
        // Fills the whole HUD box black first, so the area outside the zones stays opaque black.
        GraphicsUtil.fillRect(0, 0, GameConstants.TOP_HUD_BOX_WIDTH, GameConstants.TOP_HUD_BOX_HEIGHT, canvas, p);
        int currentx = nStWd;


        Shader gradDark_red1 = new LinearGradient(currentx, 0, currentx + ntcWidth, 0, Color.YELLOW, 0xff82de7c, Shader.TileMode.CLAMP);
        p.setShader(gradDark_red1);
        GraphicsUtil.fillRect(currentx, 0, ntcWidth, h, canvas, p);

        currentx += ntcWidth;
        Shader gradLight_red2 = new LinearGradient(currentx, 0, currentx + (nPerfestWidth / 2), 0, 0xff82de7c, 0xff00ff00, Shader.TileMode.CLAMP);
        p.setShader(gradLight_red2);
        GraphicsUtil.fillRect(currentx, 0, nPerfestWidth / 2, h, canvas, p);

        Shader gradLight_green3 = new LinearGradient(currentx + (nPerfestWidth / 2), 0, currentx + nPerfestWidth, 0, 0xff00ff00, 0xff1d7018, Shader.TileMode.CLAMP);
        p.setShader(gradLight_green3);
        GraphicsUtil.fillRect(currentx + (nPerfestWidth / 2), 0, nPerfestWidth / 2, h, canvas, p);

        currentx += nPerfestWidth;
        Shader gradGreen4 = new LinearGradient(currentx, 0, currentx + nEarly, 0, 0xff1d7018, 0xffff0000, Shader.TileMode.CLAMP);
        p.setShader(gradGreen4);
        // The early band starts one pixel left of the running x and overlaps the perfect band's
        // last column.
        GraphicsUtil.fillRect(currentx - 1, 0, nEarly, h, canvas, p);

        // Stores the zone sizes actually used, so they stay paired with the bitmaps drawn from
        // them.
        playingPlayer.hudTimingBarImage = myBar;
        playingPlayer.safeHeight = safe;
        playingPlayer.lateHeight = late;
        playingPlayer.earlyHeight = early;
    }

    /**
     * Each field is detached before its bitmap is recycled, so isLoaded reports false afterward
     * and the next setCurrentStrikeBatsman or setCurrentNonBatsman call rebuilds the images.
     */
    public static void unload(PlayingPlayer playingPlayer) {
        if (playingPlayer.hudTimingBarImage != null) {
            Bitmap img = playingPlayer.hudTimingBarImage;
            playingPlayer.hudTimingBarImage = null;
            img.recycle();
        }

        if (playingPlayer.timingBarImage != null) {
            Bitmap img = playingPlayer.timingBarImage;
            playingPlayer.timingBarImage = null;
            img.recycle();
        }
    }

    public int getCurrentBallCounter() {
        return currentBallCounter;
    }

    public void setCurrentBallCounter(int currentBallCounter) {
        this.currentBallCounter = currentBallCounter;
    }

    /**
     * Boundary tallies go by value alone: any addition of exactly 4 counts as a four and any of
     * exactly 6 as a six.
     */
    public void addRuns(int r) {
        if (r == 4)
            totalFour++;
        if (r == 6)
            totalSix++;
        runs += r;
    }

    public int getBowlingTeamId() {
        return bowlingTeamId;
    }

    public int getBattingTeamId() {
        return battingTeamId;
    }

    public boolean isNonStrikeBatsManSet() {
        return isNonStrikeBatsManSet;
    }

    public boolean isStrikeBatsManSet() {
        return isStrikeBatsManSet;
    }

    public PlayingPlayer getCurrentBowlerObj() {
        return (PlayingPlayer) bowlers.get(currentBowler);
    }

    /**
     * Runs once after a delivery's effects and always clears the out and swap flags. When the ends
     * are swapping, an out striker clears the non-striker flag and an out non-striker clears the
     * striker flag in multiplayer; single player defers the swap, so there, as without a swap,
     * each out clears its own flag. Any out raises isLostWicket.
     */
    public void applyInningMech() {
        if (swapBatsmans == true) {
            // Only records that the change of ends should follow the delivery's effects; the
            // striker and non-striker indices are not swapped here.
            swapBatsmanAfterEffect = true;

            if (strikeBatsmanOut) {
                if (MultiplayerHandler.multiplayer_mode) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        isNonStrikeBatsManSet = false;
                    } else {
                        isNonStrikeBatsManSet = false;
                    }
                    isNonStrikeBatsManSet = false;
                } else {
                    isStrikeBatsManSet = false;
                }
                WorldOfCricketEngine.getInstance().isLostWicket = true;
            }

            if (nonStrikeBatsmanOut) {
                if (MultiplayerHandler.multiplayer_mode) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        isStrikeBatsManSet = false;
                    } else {
                        isStrikeBatsManSet = false;
                    }
                    isStrikeBatsManSet = false;
                } else {
                    isNonStrikeBatsManSet = false;
                }

                WorldOfCricketEngine.getInstance().isLostWicket = true;
            }

        } else {
            if (strikeBatsmanOut) {
                if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                    isStrikeBatsManSet = false;
                } else {
                    isStrikeBatsManSet = false;
                }
                WorldOfCricketEngine.getInstance().isLostWicket = true;
            }

            if (nonStrikeBatsmanOut) {
                if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                    isNonStrikeBatsManSet = false;
                } else {
                    isNonStrikeBatsManSet = false;
                }
                WorldOfCricketEngine.getInstance().isLostWicket = true;
            }
        }
        strikeBatsmanOut = false;
        nonStrikeBatsmanOut = false;
        swapBatsmans = false;
    }

    /**
     * Clears all five engine sort flags, then sets the batsman-by-score pair, and sorts with
     * PlayingPlayer's natural ordering. Only players with isInList are collected, so the result is
     * empty when none are. The returned list is the shared field, refilled on each call.
     */
    public ArrayList<PlayingPlayer> getTopScoredBatsMan() {
        /**
         * sort batsman wrt runs
         */
        int i = 0;
        int sz = 0;

        WorldOfCricketEngine.getInstance();

        WorldOfCricketEngine.SORT_BATSMAN = false;
        WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE = false;
        WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL = false;

        WorldOfCricketEngine.SORT_BATSMAN = true;
        WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE = true;

        sortedBatsman_wrt_Score.removeAll(sortedBatsman_wrt_Score);

        /**
         * only players that are in the list are sorted
         */
        sz = batsman.size();
        for (i = 0; i < sz; i++) {
            PlayingPlayer p = (PlayingPlayer) batsman.get(i);
            if (p.isInList) {
                sortedBatsman_wrt_Score.add(p);
            }
        }

        Collections.sort(sortedBatsman_wrt_Score);

        return sortedBatsman_wrt_Score;

    }

    /**
     * Same steps as the batsman version, but selects bowler-by-score ordering and collects from
     * the bowlers squad.
     */
    public ArrayList<PlayingPlayer> getTopScoredBowler() {
        int i = 0;
        int sz = 0;

        WorldOfCricketEngine.getInstance();

        WorldOfCricketEngine.SORT_BATSMAN = false;
        WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE = false;
        WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL = false;

        /**
         * sort it wrt Bolwer score
         */
        WorldOfCricketEngine.SORT_BATSMAN = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE = true;

        sortedBowler_wrt_Score.removeAll(sortedBowler_wrt_Score);
        sz = bowlers.size();
        for (i = 0; i < sz; i++) {
            PlayingPlayer p = (PlayingPlayer) bowlers.get(i);
            if (p.isInList) {
                sortedBowler_wrt_Score.add(p);
            }
        }
        Collections.sort(sortedBowler_wrt_Score);
        return sortedBowler_wrt_Score;
    }

    /**
     * Same steps again, with the bowler-by-skill flag set and a separate result list.
     */
    public ArrayList<PlayingPlayer> getTopSkillBowler() {
        int i = 0;
        int sz = 0;

        WorldOfCricketEngine.getInstance();

        WorldOfCricketEngine.SORT_BATSMAN = false;
        WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE = false;
        WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL = false;
        /**
         * sort it wrt Bolwer skill
         */
        WorldOfCricketEngine.SORT_BATSMAN = false;
        WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL = true;

        sortedBowler_wrt_Skill.removeAll(sortedBowler_wrt_Skill);
        sz = bowlers.size();
        for (i = 0; i < sz; i++) {
            PlayingPlayer p = (PlayingPlayer) bowlers.get(i);
            if (p.isInList) {
                sortedBowler_wrt_Skill.add(p);
            }
        }
        Collections.sort(sortedBowler_wrt_Skill);
        return sortedBowler_wrt_Skill;
    }

    /**
     * Returns the last result of getTopScoredBowler without sorting again, and the list stays
     * empty until that method has run.
     */
    public ArrayList<PlayingPlayer> getSortedBowler_wrt_Score() {
        return sortedBowler_wrt_Score;
    }

    public int getTarget() {
        return target;
    }
}
