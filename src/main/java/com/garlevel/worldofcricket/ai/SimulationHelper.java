/*
 * Simulates the outcome of one ball for an automated innings and applies it to the match. The
 * methods applySlowPlayMech, applySuperSlowPlayMech and applyFastPlayMech take a random draw and
 * compare it against bands sized from the angle and difficulty, which picks one of five timing
 * tables. getValuesAsPerPercent then draws again within that table to choose a runs_index code.
 * addResultRuns sends codes 0 to 6 to handleRun and codes -2 to -4 to handleWicket, and both
 * update the current innings, batsmen and bowler. Each path returns true when the innings should
 * end.
 */
package com.garlevel.worldofcricket.ai;



import com.garlevel.adssdk.Analytics;
import com.garlevel.worldofcricket.batsman.RandomGeneratorHelper;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.Match;

import java.util.ArrayList;



public final class SimulationHelper {

    public static SimulationHelper inst;
    
    /**
     * Holds a RandomGeneratorHelper that is cast back at each draw; it and the tables below are
     * assigned only inside getInst, so an instance made any other way has null fields.
     */
    public Object randomHelperShots;
    public Object LATE_PERCENT;
    public Object MISS_PERCENT;
    public Object PERFECT_PERCENT;
    public Object SUPER_PERFECT_PERCENT;
    public Object EARLY_PERCENT;
    public Object runs_index;

    public static SimulationHelper getInst() {
        if (inst == null) {
            SimulationHelper instaceOfBallVarition = new SimulationHelper();
            instaceOfBallVarition.randomHelperShots = new RandomGeneratorHelper();

            // Each table gives, slot by slot, the weight of the runs_index code at the same
            // position; LATE, PERFECT, SUPER_PERFECT and EARLY weights each sum to 100, MISS
            // weights only to 40.
            instaceOfBallVarition.LATE_PERCENT = new int[]{20, 30, 20, 10, 10, 5, 0, 5, 0, 0};
            instaceOfBallVarition.MISS_PERCENT = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 20, 20};
            instaceOfBallVarition.PERFECT_PERCENT = new int[]{15, 10, 10, 5, 30, 20, 5, 5, 0, 0};
            instaceOfBallVarition.SUPER_PERFECT_PERCENT = new int[]{10, 5, 5, 5, 35, 30, 5, 5, 0, 0};
            instaceOfBallVarition.EARLY_PERCENT = new int[]{30, 20, 10, 0, 0, 0, 30, 10, 0, 0};

            // Codes 0 to 6 are runs credited, -2 to -4 are wicket kinds passed to handleWicket,
            // and -5 matches no case in addResultRuns.
            instaceOfBallVarition.runs_index = new int[]{0, 1, 2, 3, 4, 6, -2, -3, -4, -5};
            inst = instaceOfBallVarition;
        }
        return inst;
    }

    /**
     * Walks cumulative weights until the draw falls below the running total; with LATE_PERCENT a
     * draw of 45 passes 20, stops under 50 at slot 1, and returns 1 run.
     */
    public int getValuesAsPerPercent(int[] aAiValues) {
        int ran = ((RandomGeneratorHelper) randomHelperShots).getNextRandomNumber();
        int per = 0;
        for (int i = 0; i < aAiValues.length; i++) {
            if (ran < per + aAiValues[i]) {
                return ((int[]) runs_index)[i];
            }
            per += aAiValues[i];
        }
        // Reached when the draw is at least the table's total, for example any draw of 40 or more
        // against MISS_PERCENT; addResultRuns treats -1 as no change and returns false.
        return -1;
    }

    // Returns true when the innings is over.
    public static boolean addResultRuns(int index, Match aMatch) {
        // Any code outside -4..-2 and 0..6, such as -1 or -5, reaches default and leaves the match
        // untouched.
        switch (index) {
            case -2:
            case -3:
            case -4:
            {
                int wickets = handleWicket(aMatch, index);

                // Ten wickets ends the innings before any new batsman is chosen.
                if (wickets >= 10) {
                    return true;
                }

                // In a test match, once the day's balls reach maxBallsInADay, the final day
                // (counter at maxDays - 1) ends the innings; an earlier day resets the ball count
                // and moves to the next day.
                if (aMatch.isTestMatch) {
                    if (aMatch.ballsThrownInADay >= aMatch.maxBallsInADay) {

                        if (aMatch.currentDayCounter >= aMatch.maxDays - 1) {
                            return true;
                        }

                        aMatch.ballsThrownInADay = 0;
                        aMatch.currentDayCounter++;
                    }
                }
                // The new striker index comes from Analytics.getSelectNextBatsmanIndex(0), and
                // that batsman gets status 3, while handleWicket gave the dismissed one status 2.
                aMatch.getCurrentInning().currentStrikeBatsman = Analytics.getSelectNextBatsmanIndex(0);
                aMatch.getCurrentInning().getCurrentStrikeBatsman().currentPlayerStatus = 3;
                break;
            }
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                return handleRun(aMatch, index);
            }
            default: {
                return false;
            }
        }
        return false;
    }

    public boolean applySlowPlayMech(int aAngle, Match aMatch, int aDifficultyLevel) {
        // The aim value is widened to a window of plus and minus 10% with integer division, so an
        // aim of 50 becomes 45 to 55.
        int aimMin = WorldOfCricketProjectHelper.calculatePer(45, 65, aDifficultyLevel);
        int aimMax = aimMin * (100 + 10) / 100;
        aimMin = aimMin * (100 - 10) / 100;

        int maxLimit = 100;
        // The bands are nested: the late share is taken first, the miss share is a percentage of
        // what remains, and the perfect share is a percentage of what remains after that; early
        // gets the rest.
        int aPer = WorldOfCricketProjectHelper.calculatePer(aimMin, aimMax, aAngle);
        maxLimit -= aPer;
        int aMissPer = WorldOfCricketProjectHelper.calculatePer(45, 35, aAngle);
        aMissPer = maxLimit * aMissPer / 100;
        maxLimit -= aMissPer;
        int aPerfectPer = WorldOfCricketProjectHelper.calculatePer(15, 30, aAngle);
        aPerfectPer = maxLimit * aPerfectPer / 100;

        // If aPer is 50 and calculatePer gives 40 for miss and 20 for perfect, then the miss band
        // is 20 and the perfect band is 6, so draws below 50 are late, below 70 miss, below 76
        // perfect, and others early.
        int temp = ((RandomGeneratorHelper) randomHelperShots).getNextRandomNumber();
        if (temp < aPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) LATE_PERCENT), aMatch);
        } else if (temp < aPer + aMissPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) MISS_PERCENT), aMatch);
        } else if (temp < aPer + aMissPer + aPerfectPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) PERFECT_PERCENT), aMatch);
        } else {
            return addResultRuns(getValuesAsPerPercent((int[]) EARLY_PERCENT), aMatch);
        }

    }

    public boolean applySuperSlowPlayMech(int aAngle, Match aMatch, int aDifficultyLevel) {
        // Follows the same banding as applySlowPlayMech; only the aim floor of 52 and the perfect
        // range of 5 to 15 differ.
        int aimMin = WorldOfCricketProjectHelper.calculatePer(52, 65, aDifficultyLevel);
        int aimMax = aimMin * (100 + 10) / 100;
        aimMin = aimMin * (100 - 10) / 100;

        int min = 100;
        int aPer = WorldOfCricketProjectHelper.calculatePer(aimMin, aimMax, aAngle);
        min -= aPer;
        int aMissPer = WorldOfCricketProjectHelper.calculatePer(45, 35, aAngle);

        aMissPer = min * aMissPer / 100;
        min -= aMissPer;

        int aPerfectPer = WorldOfCricketProjectHelper.calculatePer(5, 15, aAngle);
        aPerfectPer = min * aPerfectPer / 100;

        int temp = ((RandomGeneratorHelper) randomHelperShots).getNextRandomNumber();
        if (temp < aPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) LATE_PERCENT), aMatch);
        } else if (temp < aPer + aMissPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) MISS_PERCENT), aMatch);
        } else if (temp < aPer + aMissPer + aPerfectPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) PERFECT_PERCENT), aMatch);
        } else {
            return addResultRuns(getValuesAsPerPercent((int[]) EARLY_PERCENT), aMatch);
        }

    }

    public boolean applyFastPlayMech(int aAngle, Match aMatch, int aDifficultyLevel) {
        // The super-perfect band is sized from difficulty alone and checked first.
        int aPerfectPer = WorldOfCricketProjectHelper.calculatePer(40, 50, aDifficultyLevel);
        // This share is scaled to what remains after aPerfectPer; with 50 and 40 it gives 30, so
        // the aim window becomes 27 to 32.
        int aPerfectionPer = WorldOfCricketProjectHelper.calculatePer(40, 55, aDifficultyLevel) * (100 - aPerfectPer) / 100;
        int aimMax = aPerfectionPer * (100 + 8) / 100;
        int aimMin = aPerfectionPer * (100 - 8) / 100;

        // aGoodPer and aLatePer come from identical calls, so the good and late bands always have
        // equal width.
        int aGoodPer = WorldOfCricketProjectHelper.calculatePer(aimMin, aimMax, aAngle);
        int aLatePer = WorldOfCricketProjectHelper.calculatePer(aimMin, aimMax, aAngle);
        int aMissPer = WorldOfCricketProjectHelper.calculatePer(40, 30, aAngle);
        // The miss share is scaled to the part left after the perfect, good and late bands; draws
        // beyond all four bands fall to EARLY_PERCENT.
        aMissPer = aMissPer * (100 - aLatePer - aGoodPer - aPerfectPer) / 100;
        
        int temp = ((RandomGeneratorHelper) randomHelperShots).getNextRandomNumber();
        if (temp < aPerfectPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) SUPER_PERFECT_PERCENT), aMatch);
        } else if (temp < aGoodPer + aPerfectPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) PERFECT_PERCENT), aMatch);
        } else if (temp < aGoodPer + aLatePer + aPerfectPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) LATE_PERCENT), aMatch);
        } else if (temp < aLatePer + aMissPer + aGoodPer + aPerfectPer) {
            return addResultRuns(getValuesAsPerPercent((int[]) MISS_PERCENT), aMatch);
        } else {
            return addResultRuns(getValuesAsPerPercent((int[]) EARLY_PERCENT), aMatch);
        }

    }

    /**
     * Exchanges the striker and non-striker indexes on the current innings.
     */
    public static void swapBatsman(Match aMatch) {
        int temp = aMatch.getCurrentInning().currentStrikeBatsman;
        aMatch.getCurrentInning().currentStrikeBatsman = aMatch.getCurrentInning().currentNonBatsman;
        aMatch.getCurrentInning().currentNonBatsman = temp;
    }

    /**
     * Raises the innings wicket count, credits the bowler, marks the dismissed striker and records
     * the dismissal kind; the returned total lets addResultRuns detect ten wickets.
     */
    private static int handleWicket(Match aMatch, int aWicket) {
        int wickets = aMatch.getCurrentInning().wickets;
        wickets++;
        WorldOfCricketEngine.getInstance().getCurrentBowler().addWicketsTaken(1);
        aMatch.getCurrentInning().setWickets(wickets);
        WorldOfCricketEngine.getInstance().getStrikeBatsman().currentPlayerStatus = 2;
        // Codes -2 and -3 pass a random value from Util.getRandomNumber(2, 10) with kinds 0 and 1,
        // while -4 passes -1 with kind 2; the bowler's name goes with each.
        switch (aWicket) {
            case -2:
            {
                WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(Util.getRandomNumber(2, 10), 0, WorldOfCricketEngine.getInstance().getCurrentBowler().name);

                break;
            }
            case -3:
            {
                WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(Util.getRandomNumber(2, 10), 1, WorldOfCricketEngine.getInstance().getCurrentBowler().name);
                break;
            }
            case -4:
            {
                WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(-1, 2, WorldOfCricketEngine.getInstance().getCurrentBowler().name);
            }
            break;
        }
        return wickets;
    }

    /**
     * Credits runs to the innings, the current over, the striker and the bowler, then checks the
     * day limit and the chase.
     */
    private static boolean handleRun(Match aMatch, int aRun) {
        aMatch.getCurrentInning().addRuns(aRun);
        WorldOfCricketEngine.getInstance().addRunToOver(aRun);
        aMatch.getCurrentInning().getCurrentStrikeBatsman().runsScored += (aRun);

        // The fifty and hundred flags are set once and never cleared here, so later runs do not
        // flip them again.
        if (aMatch.getCurrentInning().getCurrentStrikeBatsman().runsScored >= 50
                && aMatch.getCurrentInning().getCurrentStrikeBatsman().runsScored < 100
                && !aMatch.getCurrentInning().getCurrentStrikeBatsman().isFiftyConsidered) {
            aMatch.getCurrentInning().getCurrentStrikeBatsman().isFiftyConsidered = true;
        }
        if (aMatch.getCurrentInning().getCurrentStrikeBatsman().runsScored >= 100
                && !aMatch.getCurrentInning().getCurrentStrikeBatsman().isHundredConsidered) {
            aMatch.getCurrentInning().getCurrentStrikeBatsman().isHundredConsidered = true;
        }

        if (aRun == 4) {
            aMatch.getCurrentInning().getCurrentStrikeBatsman().totalFour = aMatch.getCurrentInning().getCurrentStrikeBatsman().totalFour + 1;
        } else if (aRun == 6) {
            aMatch.getCurrentInning().getCurrentStrikeBatsman().totalSix = aMatch.getCurrentInning().getCurrentStrikeBatsman().totalSix + 1;
        } else if (aRun == 1 || aRun == 3) {
            swapBatsman(aMatch);
        }
        aMatch.getCurrentInning().getCurrentBowlerObj().addRunsGiven(aRun);

        // Repeats the test-match day rollover from the wicket branch, but checks it only after the
        // runs are recorded.
        if (aMatch.isTestMatch) {
            if (aMatch.ballsThrownInADay >= aMatch.maxBallsInADay) {

                if (aMatch.currentDayCounter >= aMatch.maxDays - 1) {
                    return true;
                }
                aMatch.ballsThrownInADay = 0;
                aMatch.currentDayCounter++;
            }
        }

        // The chase check runs in every innings of a limited match, but only in innings 4 of a
        // test, and it needs runs strictly above target, so scores level with target continue.
        if ((!aMatch.isTestMatch || aMatch.getInningId() == 4)) {
            if (aMatch.isSecondInning() && aMatch.getCurrentInning().runs > aMatch.getCurrentInning().target) {
                return true;
            }
        }
        return false;
    }
}
