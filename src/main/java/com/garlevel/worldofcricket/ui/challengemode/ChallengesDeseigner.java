package com.garlevel.worldofcricket.ui.challengemode;

import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;

/**
 * The challenge cups: one row per world cup the player relives as its winner, each a fixed list of
 * match situations (opponent, difficulty, runs to chase in 18 balls). A won match unlocks the next
 * one of its cup; winning the last match wins the cup and its achievement. Progress is kept in
 * GlobalStorage.
 */
public final class ChallengesDeseigner {

	// Country ids as PlayerManager numbers them.
	private static final int IND = 0, PAK = 1, AUS = 2, BAN = 3, ENG = 4, NED = 5, SA = 6, SL = 7, WI = 8,
			ZIM = 9, AFG = 10, CAN = 11, NZ = 12, KEN = 13, SCO = 14;

	/** Per cup: {country the player plays as, year, number of matches}. */
	public static int[][] worldCups = {
			{ AUS, 2015, 9 },
			{ IND, 2011, 9 },
			{ AUS, 2007, 11 },
			{ AUS, 2003, 11 },
			{ AUS, 1999, 10 },
			{ SL, 1996, 8 },
			{ PAK, 1992, 10 },
			{ AUS, 1987, 8 },
			{ IND, 1983, 8 },
			{ WI, 1979, 5 },
			{ WI, 1975, 5 }, };

	/** Per cup and match: {opponent country id, difficulty 0 easy / 1 medium / 2 hard, target runs}. */
	public static int[][][] WorldCupsMatches = {
			{ { ENG, 0, 28 }, { BAN, 0, 26 }, { NZ, 1, 32 }, { AFG, 0, 24 }, { SL, 1, 34 }, { SCO, 0, 24 },
					{ PAK, 1, 38 }, { IND, 2, 42 }, { NZ, 2, 46 } },
			{ { BAN, 0, 26 }, { ENG, 1, 34 }, { KEN, 0, 24 }, { NED, 0, 24 }, { SA, 1, 36 }, { WI, 1, 34 },
					{ AUS, 2, 40 }, { PAK, 2, 42 }, { SL, 2, 46 } },
			{ { SCO, 0, 24 }, { NED, 0, 24 }, { SA, 1, 32 }, { WI, 1, 32 }, { BAN, 0, 28 }, { ENG, 1, 34 },
					{ ZIM, 0, 28 }, { SL, 1, 36 }, { NZ, 1, 38 }, { SA, 2, 42 }, { SL, 2, 46 } },
			{ { PAK, 1, 30 }, { IND, 1, 32 }, { NED, 0, 24 }, { ZIM, 0, 26 }, { CAN, 0, 24 }, { ENG, 1, 34 },
					{ SL, 1, 34 }, { NZ, 1, 36 }, { KEN, 0, 30 }, { SL, 2, 42 }, { IND, 2, 46 } },
			{ { SCO, 0, 24 }, { NZ, 1, 30 }, { PAK, 1, 32 }, { BAN, 0, 26 }, { WI, 1, 32 }, { IND, 1, 36 },
					{ ZIM, 0, 30 }, { SA, 2, 40 }, { SA, 2, 42 }, { PAK, 2, 46 } },
			{ { AUS, 1, 30 }, { ZIM, 0, 24 }, { WI, 1, 32 }, { IND, 1, 34 }, { KEN, 0, 26 }, { ENG, 1, 38 },
					{ IND, 2, 42 }, { AUS, 2, 46 } },
			{ { WI, 1, 28 }, { ZIM, 0, 24 }, { ENG, 1, 30 }, { IND, 1, 32 }, { SA, 1, 32 }, { AUS, 1, 34 },
					{ SL, 0, 30 }, { NZ, 1, 36 }, { NZ, 2, 42 }, { ENG, 2, 46 } },
			{ { IND, 1, 28 }, { ZIM, 0, 24 }, { NZ, 1, 30 }, { IND, 1, 32 }, { NZ, 1, 34 }, { ZIM, 0, 28 },
					{ PAK, 2, 40 }, { ENG, 2, 44 } },
			{ { WI, 1, 30 }, { ZIM, 0, 24 }, { AUS, 1, 30 }, { WI, 1, 34 }, { ZIM, 0, 28 }, { AUS, 1, 34 },
					{ ENG, 2, 40 }, { WI, 2, 46 } },
			{ { IND, 0, 28 }, { NZ, 1, 32 }, { SL, 0, 26 }, { PAK, 2, 40 }, { ENG, 2, 44 } },
			{ { SL, 0, 26 }, { PAK, 1, 32 }, { AUS, 1, 34 }, { NZ, 2, 40 }, { AUS, 2, 46 } }, };

	/** Stage title per cup and match (set from the text table by StringConstant.reloadUi). */
	public static String[][] WorldCupsMatchesTittle;

	public static boolean[] isWonWorldCup = new boolean[worldCups.length];
	/** Per cup: how many of its matches are won, i.e. the index of the next one to win (shown as n/total). */
	public static int[] worldCupsCurrentMatchCount = new int[worldCups.length];
	public static boolean[][] isLockedWorldCupsMatches = newLocks();
	public static boolean[][] isPlayedWorldCupsMatches = newFlags();

	public static int currentPlayingWorldCupId = -1;
	public static int currentPlayingWorldCupMatchId = -1;

	private ChallengesDeseigner() {
	}

	private static boolean[][] newFlags() {
		boolean[][] flags = new boolean[worldCups.length][];
		for (int i = 0; i < worldCups.length; i++) {
			flags[i] = new boolean[worldCups[i][2]];
		}
		return flags;
	}

	/** Only the first match of each cup is open at the start. */
	private static boolean[][] newLocks() {
		boolean[][] locks = newFlags();
		for (int i = 0; i < locks.length; i++) {
			for (int j = 1; j < locks[i].length; j++) {
				locks[i][j] = true;
			}
		}
		return locks;
	}

	/** The current match was won: mark it played, open the next match, or win the cup after the last. */
	public static void onWin() {
		int cup = currentPlayingWorldCupId;
		int match = currentPlayingWorldCupMatchId;
		if (cup < 0 || cup >= worldCups.length || match < 0 || match >= worldCups[cup][2]) {
			return;
		}
		isPlayedWorldCupsMatches[cup][match] = true;
		if (match + 1 < worldCups[cup][2]) {
			isLockedWorldCupsMatches[cup][match + 1] = false;
		} else {
			isWonWorldCup[cup] = true;
			WorldOfCricketAchievement.onWC_ChallengeWin(cup);
		}
		if (worldCupsCurrentMatchCount[cup] < match + 1) {
			worldCupsCurrentMatchCount[cup] = match + 1;
		}
		saveRms();
	}

	/**
	 * Next on the challenge result: a loss replays the same challenge; a win goes on to the cup's
	 * next challenge, and after its last one back to the cup list.
	 */
	public static void onNextPressed(boolean isWon) {
		if (isWon) {
			int next = currentPlayingWorldCupMatchId + 1;
			if (next >= worldCups[currentPlayingWorldCupId][2]) {
				WorldOfCricketEngine.getInstance().currentTour = null;
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 13;
				return;
			}
			currentPlayingWorldCupMatchId = next;
			isPlayedWorldCupsMatches[currentPlayingWorldCupId][next] = true;
			saveRms();
		}
		// reloads the match from the tables at the current ids
		WorldOfCricketEngine.getInstance().onRestart();
	}

	public static void saveRms() {
		GlobalStorage storage = GlobalStorage.getInstance();
		storage.addValue(isWonWorldCup, "isWonWorldCup_key");
		storage.addValue(worldCupsCurrentMatchCount, "worldCupsCurrentMatchCount_key");
		storage.addValue(isLockedWorldCupsMatches, "isLockedWorldCupsMatches_key");
		storage.addValue(isPlayedWorldCupsMatches, "isPlayedWorldCupsMatches_key");
		storage.addValue(currentPlayingWorldCupId, "currentPlayingWorldCupId_key");
	}

	public static void loadRms() {
		GlobalStorage storage = GlobalStorage.getInstance();
		Object value = storage.getValue("isWonWorldCup_key");
		if (value instanceof boolean[] && ((boolean[]) value).length == worldCups.length) {
			isWonWorldCup = (boolean[]) value;
		}
		value = storage.getValue("worldCupsCurrentMatchCount_key");
		if (value instanceof int[] && ((int[]) value).length == worldCups.length) {
			worldCupsCurrentMatchCount = (int[]) value;
		}
		value = storage.getValue("isLockedWorldCupsMatches_key");
		if (value instanceof boolean[][] && ((boolean[][]) value).length == worldCups.length) {
			isLockedWorldCupsMatches = (boolean[][]) value;
		}
		value = storage.getValue("isPlayedWorldCupsMatches_key");
		if (value instanceof boolean[][] && ((boolean[][]) value).length == worldCups.length) {
			isPlayedWorldCupsMatches = (boolean[][]) value;
		}
		value = storage.getValue("currentPlayingWorldCupId_key");
		if (value instanceof Integer) {
			currentPlayingWorldCupId = (Integer) value;
		}
	}
}
