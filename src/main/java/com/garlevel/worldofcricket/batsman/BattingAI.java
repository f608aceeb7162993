/*
 * Chooses how the computer batsman plays: it projects a target score, sorts the shots usable on a
 * grid into lofted and grounded lists, and picks a timing code for each ball from banded random
 * draws. A rolling history of the last three innings, held as runs per 18 balls, lives in static
 * fields and is persisted, so projectTarget and setAddValueAtAvgOfLastInnings share it across
 * instances. resetOnce sets the target before play. Each play-mechanic call then overwrites the
 * single aiResult and records the last grid and shot index.
 */
package com.garlevel.worldofcricket.batsman;

import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class BattingAI {

	public int								currentBattingGrid	= -1;
	public int								bowlingGrid;
	public int								battingTeamId;
	public boolean							isBattingFirst		= false;

	public int								totalBalls			= 0;
	public int								ballsThrown			= 0;
	public int								bowlingSkills		= 0;
	public int								battingSkills		= 0;
	public float							requiredRunRate		= 0f;
	public float							currentRunRate		= 0f;
	public int								currentScore		= 0;
	/**
	 * Static, so one value is shared by every BattingAI instance; the fast mechanic sets it true
	 * and the slow ones set it false.
	 */
	public static boolean					findGap;

	public static final int[]				badBallingGrid		= { 0, 5, 10, 15, 20, 21, 4, 9, 14, 19, 24, 13, 18, 23 };

	public ArrayList						availableShots;
	public final ArrayList					searchedList		= new ArrayList();
	public final ArrayList					loftedShotsList		= new ArrayList();
	public final ArrayList					groundedShotsList	= new ArrayList();
	public int								lastBallGrid		= -1;
	public int								lastPlayedShotIndex	= -1;
	public final RandomGeneratorHelper					randomHelperShots	= new RandomGeneratorHelper();
	public final RandomGeneratorHelper					randomHelperTiming	= new RandomGeneratorHelper();

	/**
	 * One result object is reused for every ball; each mechanic overwrites its timing and per
	 * fields, so callers must read them before the next call.
	 */
	public final BattingAIResult			aiResult			= new BattingAIResult();

	public int								targetedScore		= 0;
	public boolean							followDefinedTarget	= false;
	public int								loftedPercentage;
	/**
	 * Draws from the timing generator below this value force timing 0 ahead of every other band;
	 * resetOnce sets it back to 0.
	 */
	public int								additionalPerfectPer= 0;

	/**
	 * Number of innings recorded, capped at 10000; below 3, projectTarget ignores the stored
	 * average.
	 */
	public static int						counterOfLastInnings=0;
	public static int						avgOfLastThreeInning=-1;
	/**
	 * Rolling window of the last three per-18-ball scores, shared statically and persisted
	 * together with the counter and the average.
	 */
	public static int[]						valuesOfLastThreeInning;
	
	public static void fillValuesFromRMS() {
		// Loads at most once per run: later calls see the non-null array and return straight away.
		if (valuesOfLastThreeInning == null) {
			byte[] rmsData = Util.getRmsData("appon_batting_Ai");
			if (rmsData != null) {
				try {
					ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(rmsData);
					valuesOfLastThreeInning = com.garlevel.miniframework.Util.readIntArray(byteArrayInputStream);
					// Read order must match the write order in setAddValueAtAvgOfLastInnings: the
					// array, then the counter, then the average.
					counterOfLastInnings = com.garlevel.miniframework.Util.readInt(byteArrayInputStream, 4);
					avgOfLastThreeInning = com.garlevel.miniframework.Util.readInt(byteArrayInputStream, 4);
				} catch (Exception e) {
					// A corrupt or short record resets the history as if no innings had been
					// played.
					e.printStackTrace();
					valuesOfLastThreeInning = new int[3];
					counterOfLastInnings = 0;
					avgOfLastThreeInning = -1;
				}
			} else {
				// With no stored record, the counter and average keep their initial values of 0
				// and -1.
				valuesOfLastThreeInning = new int[3];
			}
		}
	}
	
	/**
	 * Projects a first-innings score for totalBalls from a per-18-ball baseline; team strength is
	 * mapped with (strength - 50) * 2, so 50 gives 0 and 75 gives 50.
	 */
	public static int projectTarget(int batTeamId, int totalBalls) {
		fillValuesFromRMS();
		int firstInningsScore=0;
		// Fewer than three innings recorded, so the baseline comes from team strength alone.
		if (counterOfLastInnings < 3) {
			firstInningsScore = WorldOfCricketProjectHelper.calculatePer(20f, 35f, (2 * (PlayerManager.TEAM_BATTING_STRENGTH[batTeamId] - 50)));
		}else if (avgOfLastThreeInning == -1) {
			firstInningsScore = 100 + WorldOfCricketProjectHelper.calculatePer(-10f, 40f, (2 * (PlayerManager.TEAM_BATTING_STRENGTH[batTeamId] - 50)));
			firstInningsScore = ((firstInningsScore + WorldOfCricketProjectHelper.getRandomNumber(-5, 5)) * 30) / 100 ;
		}else {
			firstInningsScore = avgOfLastThreeInning ;
		}
		// Integer scaling from 18 balls: a baseline of 25 gives 50 over 36 balls and 16 over 12
		// balls, because 16.67 is truncated.
		firstInningsScore = (firstInningsScore * totalBalls) / 18;
		return firstInningsScore;
	}

	public static void setAddValueAtAvgOfLastInnings(int score, int totalBalls) {
		fillValuesFromRMS();
		// Normalises the score to runs per 18 balls, so totalBalls must not be 0; for example, 40
		// runs in 12 balls becomes 60.
		score = (score * 18) / totalBalls;
		// When the window is full, the oldest score is dropped, the new one appended and all three
		// averaged: {30, 45, 60} plus 75 becomes {45, 60, 75}, average 60.
		if (counterOfLastInnings >= 3) {
			valuesOfLastThreeInning[0] = valuesOfLastThreeInning[1];
			valuesOfLastThreeInning[1] = valuesOfLastThreeInning[2];
			valuesOfLastThreeInning[2] = score;
			int sum = 0;
			for (int i = 0; i < valuesOfLastThreeInning.length; i++) {
				sum += valuesOfLastThreeInning[i];
			}
			avgOfLastThreeInning = sum / valuesOfLastThreeInning.length;
		} else {
			// While the window is still filling, the score goes into slot counterOfLastInnings and
			// only filled slots are averaged; after 30 and 45 the average is 37.
			valuesOfLastThreeInning[counterOfLastInnings] = score;
			int sum = 0;
			for (int i = 0; i < (counterOfLastInnings + 1); i++) {
				sum += valuesOfLastThreeInning[i];
			}
			avgOfLastThreeInning = sum / (counterOfLastInnings + 1);
		}
		counterOfLastInnings++;
		// The cap keeps the counter bounded; every value of 3 or more behaves the same.
		if (counterOfLastInnings > 10000) {
			counterOfLastInnings = 10000;
		}
		try {
			// Writes in the order fillValuesFromRMS reads; a failed save only prints the error,
			// and the in-memory values stay updated.
			ByteArrayOutputStream saveStream = new ByteArrayOutputStream();
			com.garlevel.miniframework.Util.writeIntArray(saveStream, valuesOfLastThreeInning);
			com.garlevel.miniframework.Util.writeInt(saveStream, counterOfLastInnings, 4);
			com.garlevel.miniframework.Util.writeInt(saveStream, avgOfLastThreeInning, 4);
			Util.updateRecord("appon_batting_Ai", saveStream.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sorts each shot in availableShots whose gridsAllowed contains currentBattingGrid, so
	 * availableShots must be set first. The lofted and grounded lists are rebuilt on every call,
	 * but this method does not clear searchedList, so it also keeps matches from earlier calls.
	 */
	public final void addAllApplicableShots(int currentBattingGrid) {
		loftedShotsList.removeAll(loftedShotsList);
		groundedShotsList.removeAll(groundedShotsList);
		int[] shotGrids;
		for (int i = 0; i < availableShots.size(); i++) {
			shotGrids = ((BatsmanHittingShots) availableShots.get(i)).gridsAllowed;
			// position of the grid among the grids this shot allows, -1 if absent
			int index = -1;
			// A shot with null gridsAllowed is treated as allowed on no grid.
			if (shotGrids != null) {
				for (int j = 0; j < shotGrids.length; j++) {
					if (shotGrids[j] == currentBattingGrid) {
						index = j;
						break;
					}
				}
			}
			if (index != -1) {
				searchedList.add(((BatsmanHittingShots) availableShots.get(i)));
				// attackType 0 or 2 counts as lofted; any other value counts as grounded.
				if ((((BatsmanHittingShots) availableShots.get(i)).attackType == 0) || (((BatsmanHittingShots) availableShots.get(i)).attackType == 2)) {
					loftedShotsList.add(((BatsmanHittingShots) availableShots.get(i)));
				} else {
					groundedShotsList.add(((BatsmanHittingShots) availableShots.get(i)));
				}
			}
		}
	}

	/**
	 * Picks a timing code for an aggressive shot. The draw from randomHelperTiming is tested
	 * against cumulative bands in order, and the first check that passes wins; batting strength
	 * shifts the band widths. shotIndex must already be set in aiResult, because it is copied into
	 * lastPlayedShotIndex at the end.
	 */
	public final void applyFastPlayMech(int currentBallGrid, boolean completeTiming) {
		findGap = true;
		int batStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2;
		// BAD TO AVERAGE
		int badShotPer = WorldOfCricketProjectHelper.calculatePer(40f, 50f, batStrength);
		// AVERGAE TO GOOD
		int goodPer = WorldOfCricketProjectHelper.calculatePer(40f, 55f, batStrength);
		// The good share is taken only from what is left after the bad band; goodPer 50 with
		// badShotPer 40 becomes 30.
		goodPer = (goodPer * (100 - badShotPer)) / 100;
		// goodPlus SHARP + GOOD
		int goodPlusPer = (goodPer * 108) / 100;
		int avgGoodPer = (goodPer * 92) / 100;
		int calculateAvgGoodPer = WorldOfCricketProjectHelper.calculatePer(avgGoodPer, goodPlusPer, currentBallGrid);
		int averagePer = WorldOfCricketProjectHelper.calculatePer(30f, 45f, batStrength);
		int avgGoodCurrentPer = WorldOfCricketProjectHelper.calculatePer(avgGoodPer, goodPlusPer, currentBallGrid);
		int perfectPer = WorldOfCricketProjectHelper.calculatePer(40f, 30f, currentBallGrid);
		// The perfectPer band is scaled by the share left after the other three bands.
		perfectPer = (perfectPer * (100 - avgGoodCurrentPer - calculateAvgGoodPer - badShotPer)) / 100;
		int random = randomHelperTiming.getNextRandomNumber();
		// additionalPerfectPer is checked before completeTiming, so a low draw gives 0 even when
		// completeTiming is true.
		if (random < additionalPerfectPer) {
			// PERFECT
			aiResult.timing = 0;
		} else if(completeTiming){
			aiResult.timing = 3;
		} else if (random < badShotPer) {
			aiResult.timing = 4;
		} else if (random < badShotPer + calculateAvgGoodPer) {
			aiResult.timing = 0;
		} else if (random < badShotPer + calculateAvgGoodPer + avgGoodCurrentPer) {
			aiResult.timing = 1;
		} else if (random < badShotPer + calculateAvgGoodPer + avgGoodCurrentPer + perfectPer) {
			aiResult.timing = 3;
		} else {
			aiResult.timing = 2;
		}
		// timing 4 is never kept; it ends up as 0
		if (aiResult.timing == 4) {
			aiResult.timing = 100;
			aiResult.timing = 0;
		}
		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		// Stores bowlingGrid, not the currentBallGrid argument.
		lastBallGrid = bowlingGrid;
		lastPlayedShotIndex = aiResult.shotIndex;
	}

	/**
	 * Uses the same banding as the fast mechanic, with a mid band coded 1, a good band coded 3, a
	 * perfectPer band coded 0 and the rest coded 2; it has no bad band and clears findGap.
	 */
	public final void applySlowPlayMech(int currentBallGrid, boolean completeTiming) {
		findGap = false;
		int batStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2;
		int goodPer = WorldOfCricketProjectHelper.calculatePer(45f, 65f, batStrength);
		// AVERGAE TO GOOD
		int midPlusPer = (goodPer * 110) / 100;
		int midPer = (goodPer * 90) / 100;
		int midCurrentPer = WorldOfCricketProjectHelper.calculatePer(midPer, midPlusPer, currentBallGrid);
		// goodPlus SHARP + GOOD
		int goodCurrentPer = WorldOfCricketProjectHelper.calculatePer(45f, 35f, currentBallGrid);
		// If midCurrentPer is 55, 45 percent is left, so a goodCurrentPer of 40 becomes 18.
		goodCurrentPer = (goodCurrentPer * (100 - midCurrentPer)) / 100;
		int perfectPer = WorldOfCricketProjectHelper.calculatePer(15f, 30f, currentBallGrid);
		perfectPer = (perfectPer * (100 - midCurrentPer - goodCurrentPer)) / 100;
		int random = randomHelperTiming.getNextRandomNumber();
		if (random < additionalPerfectPer) {
			// PERFECT
			aiResult.timing = 0;
		} else if(completeTiming){
			aiResult.timing = 3;
		} else if (random < midCurrentPer) {
			aiResult.timing = 1;
		} else if (random < midCurrentPer + goodCurrentPer) {
			aiResult.timing = 3;
		} else if (random < midCurrentPer + goodCurrentPer + perfectPer) {
			aiResult.timing = 0;
		} else {
			aiResult.timing = 2;
		}
		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		lastBallGrid = bowlingGrid;
		lastPlayedShotIndex = aiResult.shotIndex;
	}

	/**
	 * Slow-play banding with constants chosen by match length. Over 30 balls it uses a smaller
	 * good base (30 to 20); at 30 balls or fewer it uses a larger mid base (52 to 65) and a
	 * smaller perfectPer base (5 to 15).
	 */
	public final void applySuperSlowPlayMech(int currentBallGrid, boolean completeTiming) {
		int totalBalls = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().totalBalls;
		// Needs a current tour and match; the early return stops the short-match path from also
		// running.
		if(totalBalls>30){
			int batStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2;
			findGap = false;
			int goodPer = WorldOfCricketProjectHelper.calculatePer(45f, 65f, batStrength);
			// AVERGAE TO GOOD
			int midPlusPer = (goodPer * 110) / 100;
			int midPer = (goodPer * 90) / 100;
			int midCurrentPer = WorldOfCricketProjectHelper.calculatePer(midPer, midPlusPer, currentBallGrid);
			// goodPlus SHARP + GOOD
			int goodCurrentPer = WorldOfCricketProjectHelper.calculatePer(30f, 20f, currentBallGrid);
			goodCurrentPer = (goodCurrentPer * (100 - midCurrentPer)) / 100;
			int perfectPer = WorldOfCricketProjectHelper.calculatePer(15f, 30f, currentBallGrid);
			perfectPer = (perfectPer * (100 - midCurrentPer - goodCurrentPer)) / 100;
			int random = randomHelperTiming.getNextRandomNumber();
			if (random < additionalPerfectPer) {
				// PERFECT
				aiResult.timing = 0;
			}  else if(completeTiming){
				aiResult.timing = 3;
			} else if (random < midCurrentPer) {
				aiResult.timing = 1;
			} else if (random < midCurrentPer + goodCurrentPer) {
				aiResult.timing = 3;
			} else if (random < midCurrentPer + goodCurrentPer + perfectPer) {
				aiResult.timing = 0;
			} else {
				aiResult.timing = 2;
			}
			aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
			lastBallGrid = bowlingGrid;
			lastPlayedShotIndex = aiResult.shotIndex;
			return;
		}

		// Path for matches of 30 balls or fewer.
		int batStrength = (PlayerManager.TEAM_BATTING_STRENGTH[battingTeamId] - 50) * 2;
		findGap = false;
		int goodPer = WorldOfCricketProjectHelper.calculatePer(52f, 65f, batStrength);
		// AVERGAE TO GOOD
		int midPlusPer = (goodPer * 110) / 100;
		int midPer = (goodPer * 90) / 100;
		int midCurrentPer = WorldOfCricketProjectHelper.calculatePer(midPer, midPlusPer, currentBallGrid);
		// goodPlus SHARP + GOOD
		int goodCurrentPer = WorldOfCricketProjectHelper.calculatePer(45f, 35f, currentBallGrid);
		goodCurrentPer = (goodCurrentPer * (100 - midCurrentPer)) / 100;
		int perfectPer = WorldOfCricketProjectHelper.calculatePer(5f, 15f, currentBallGrid);
		perfectPer = (perfectPer * (100 - midCurrentPer - goodCurrentPer)) / 100;
		int random = randomHelperTiming.getNextRandomNumber();
		if (random < additionalPerfectPer) {
			// PERFECT
			aiResult.timing = 0;
		}  else if(completeTiming){
			aiResult.timing = 3;
		} else if (random < midCurrentPer) {
			aiResult.timing = 1;
		} else if (random < midCurrentPer + goodCurrentPer) {
			aiResult.timing = 3;
		} else if (random < midCurrentPer + goodCurrentPer + perfectPer) {
			aiResult.timing = 0;
		} else {
			aiResult.timing = 2;
		}
		aiResult.per = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
		lastBallGrid = bowlingGrid;
		lastPlayedShotIndex = aiResult.shotIndex;
	}

	/**
	 * Returns the shared instance, not a copy.
	 */
	public final BattingAIResult getAiResult() {
		return aiResult;
	}

	/**
	 * Call before an innings: it sets targetedScore, stores followDefinedTarget and clears
	 * additionalPerfectPer.
	 */
	public final void resetOnce(Tour currentTour, boolean followDefinedTarget) {
		targetedScore = projectTarget(battingTeamId, currentTour.getCurrentMatch().totalBalls);
		if(MatchSettingInformation.isHard())
			targetedScore=(targetedScore*130)/100;
		this.followDefinedTarget = followDefinedTarget;
		// Uses the opponent's raw strength, not the (strength - 50) * 2 mapping used elsewhere.
		targetedScore += (targetedScore * WorldOfCricketProjectHelper.calculatePer(0f, 30f, PlayerManager.TEAM_BATTING_STRENGTH[currentTour.getCurrentMatch().opponentTeam])) / 100;
		additionalPerfectPer=0;
	}

}
