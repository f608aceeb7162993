/*
 * Computer-captain decisions made through the engine singletons: which crease needs a new batsman,
 * which unused batsman fills it, where fielders stand, which side the bowler bowls from and which
 * bowler comes on next. selectNextBatsman uses getSelectNextBatsmanIndex and, after placing a
 * striker, calls itself to fill an empty non-striker slot. The strike and non-strike set flags on
 * the opponent inning record which slots are filled. Multiplayer mode skips the random field
 * placement and fixes the bowler side.
 */
package com.garlevel.worldofcricket.ai;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.ArrayList;

public class CaptainAi {

	public final static int SELECT_STRIKE_BATSMAN = 0;
	public final static int SELECT_NON_STRIKE_BATSMAN = 1;

	/**
	 * Test matches read the set flags from the current inning, and other matches from the opponent
	 * inning. The striker is returned while its slot is unset, then the non-striker, and null once
	 * both are set.
	 */
	public PlayingPlayer getOutBatsman() {
		System.out.println("RUNNER MANAGER  CaptainAi ... getoutbatman: ");
		if (WorldOfCricketEngine.getInstance().getCurrentMatch().isTestMatch()) {
			if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getCurrentInning().isStrikeBatsManSet() == false) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			} else if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getCurrentInning().isStrikeBatsManSet() == true
					&& WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getCurrentInning().isNonStrikeBatsManSet() == false) {
				return WorldOfCricketEngine.getInstance()
						.getNonStrikeBatsman();
			}
		} else {
			if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentInning().isStrikeBatsManSet() == false) {
				return WorldOfCricketEngine.getInstance().getStrikeBatsman();
			} else if (WorldOfCricketEngine.getInstance().getCurrentMatch()
					.getOpponentInning().isStrikeBatsManSet() == true
					&& WorldOfCricketEngine.getInstance().getCurrentMatch()
							.getOpponentInning().isNonStrikeBatsManSet() == false) {
				return WorldOfCricketEngine.getInstance()
						.getNonStrikeBatsman();
			}
		}

		return null;

	}

	/**
	 * Reads only the opponent inning's flags, whatever the match type, and returns -1 once both
	 * slots are set.
	 */
	public int getOutBatsmanType() {
		if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getOpponentInning().isStrikeBatsManSet() == false) {
			return SELECT_STRIKE_BATSMAN;
		} else if (WorldOfCricketEngine.getInstance().getCurrentMatch()
				.getOpponentInning().isStrikeBatsManSet() == true
				&& WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getOpponentInning().isNonStrikeBatsManSet() == false) {
			return SELECT_NON_STRIKE_BATSMAN;
		} else {
			return -1;
		}

	}

	/**
	 * Returns a player sequence id rather than a list position, or 0 when no batsman with status 0
	 * is left.
	 */
	public int getSelectNextBatsmanIndex(int batsmanSide) {
		ArrayList<PlayingPlayer> selectedBatsman = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> batsmanArray = new ArrayList<PlayingPlayer>();

		ArrayList<PlayingPlayer> batsman;
		int batsmanIndex = 0;

		batsman = WorldOfCricketEngine.getInstance().getCurrentInning()
				.getTopSkillBatsMan();

		for (int i = 0; i < batsman.size(); i++) {
			if (batsman.get(i).getCurrentPlayerStatus() == 0) {
				batsmanArray.add(batsman.get(i));
			}
		}
		// Only batsmen sharing the first available batsman's batting skill become candidates, so
		// the choice follows the order of getTopSkillBatsMan.
		if (!batsmanArray.isEmpty()) {

			int skills = batsmanArray.get(0).getBattingSkills();

			for (int i = 0; i < batsmanArray.size(); i++) {
				if (skills == batsmanArray.get(i).getBattingSkills()) {
					selectedBatsman.add(batsmanArray.get(i));
				}
			}
		}
		if (!selectedBatsman.isEmpty()) {
			// it is actually the sequence id here
			batsmanIndex = selectedBatsman.get(0).getPlayerSequenceId();

			// Prefers a candidate whose hand differs from the partner at the other end. If
			// candidates A and B both qualify on skill and A has the partner's hand, B is chosen;
			// if none differ, the first candidate stays.
			if (batsmanSide == SELECT_STRIKE_BATSMAN) {

				for (int i = 0; i < selectedBatsman.size(); i++) {
					if (WorldOfCricketEngine.getInstance()
							.getNonStrikeBatsman().getHand() != selectedBatsman
							.get(i).getHand()) {
						batsmanIndex = selectedBatsman.get(i).getPlayerSequenceId();
						break;
					}
				}
			} else if (batsmanSide == SELECT_NON_STRIKE_BATSMAN) {
				for (int i = 0; i < selectedBatsman.size(); i++) {
					if (WorldOfCricketEngine.getInstance().getStrikeBatsman()
							.getHand() != selectedBatsman.get(i).getHand()) {
						batsmanIndex = selectedBatsman.get(i).getPlayerSequenceId();
						break;
					}
				}
			} else {
				batsmanIndex = 0;
			}
		}
		return batsmanIndex;
	}

	/**
	 * Any exception is printed and swallowed, so a failure part way through leaves the earlier
	 * engine changes in place.
	 */
	public void selectNextBatsman(int batsmanSide) {
		try {
			int nextBatesmanIndex = getSelectNextBatsmanIndex(batsmanSide);

			if (batsmanSide == SELECT_STRIKE_BATSMAN) {

				System.out
						.println("RUNNER MANAGER : selectNextBatsman Strik: ");
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.unload(WorldOfCricketEngine.getInstance().getStrikeBatsman());
				// The sequence id is also used as an index into getBatsman(), so that list's
				// positions must match the sequence ids.
				WorldOfCricketEngine.getInstance().setStrikeBatsman(
						nextBatesmanIndex);
				// Status 3 is set before the recursive non-striker call, and selection filters on
				// status 0, so the new striker cannot be picked again.
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getBatsman().get(nextBatesmanIndex).setCurrentPlayerStatus(3);

				WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getOpponentInning().setStrikeBatsManSet(true);

				if (WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getOpponentInning().isNonStrikeBatsManSet() == false) {
					selectNextBatsman(SELECT_NON_STRIKE_BATSMAN);
				}

			} else if (batsmanSide == SELECT_NON_STRIKE_BATSMAN) {

				WorldOfCricketEngine.getInstance().getCurrentInning()
						.unload(WorldOfCricketEngine.getInstance()
								.getNonStrikeBatsman());
				WorldOfCricketEngine.getInstance().setNonStrikeBatsman(
						nextBatesmanIndex);
				WorldOfCricketEngine.getInstance().getCurrentInning()
						.getBatsman().get(nextBatesmanIndex).setCurrentPlayerStatus(3);
				System.out
						.println("RUNNER MANAGER selectNextBatsman nonStrik: ");

				WorldOfCricketEngine.getInstance().getCurrentMatch()
						.getOpponentInning().setNonStrikeBatsManSet(true);

			}
			System.out
					.println("RUNNER MANAGER  selectNextBatsman :  : "
							+ WorldOfCricketEngine.getInstance().getStrikeBatsman()
									.getName()
							+ " : "
							+ WorldOfCricketEngine.getInstance()
									.getNonStrikeBatsman().getName()
							+ " : "
							+ WorldOfCricketEngine.getInstance()
									.getCurrentInning().getBatsman()
									.get(nextBatesmanIndex).getName());

			System.out
					.println("RUNNER MANAGER  selectNextBatsman:  : "
							+ WorldOfCricketEngine.getInstance().getStrikeBatsman()
									.getCurrentPlayerStatus()
							+ " : "
							+ WorldOfCricketEngine.getInstance()
									.getNonStrikeBatsman()
									.getCurrentPlayerStatus()
							+ " : "
							+ WorldOfCricketEngine.getInstance()
									.getCurrentInning().getBatsman()
									.get(nextBatesmanIndex)
									.getCurrentPlayerStatus());
			// Fielders are reset after every batsman change, once for each level of the recursion.
			FielderManager.getInstance().reset();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void selectFieldPosition() {
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			return;
		}

		// Only the batting side's inning gets a random layout, drawn from the first range in the
		// first two overs and from the second range after that.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.getOversThrown() < 2) {
				FielderManager.getInstance().setCurrentFielderPositionIndex(
						WorldOfCricketProjectHelper.getRandomNumber(0, 5));
			} else {
				FielderManager.getInstance().setCurrentFielderPositionIndex(
						WorldOfCricketProjectHelper.getRandomNumber(5, 15));
			}
		}
	}

	public void selectBowlerSideRadomly() {
		// In multiplayer the bowler is always put on the flipped side while batting, with no
		// random choice.
		if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
			if (WorldOfCricketEngine.getInstance().getCurrentInning()
					.isBatting()) {
				WorldOfCricketEngine.getInstance().getCurrentBowler()
						.getBallerObject().setFlipSideO(true);

				if (WorldOfCricketEngine.getInstance().getBatsmanObj() != null) {
					WorldOfCricketEngine.getInstance().getBatsmanObj()
							.resetTheNonStrikeBatsmanSide();
				}
			}
			return;
		}
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
			int randNum = WorldOfCricketProjectHelper.getRandomNumber(0, 100);
			// An even draw toggles the side, so the side changes only on some calls; the
			// non-striker's side is then reset.
			if (randNum % 2 == 0) {
				WorldOfCricketEngine
						.getInstance()
						.getCurrentBowler()
						.getBallerObject()
						.setFlipSideO(
								!WorldOfCricketEngine.getInstance()
										.getCurrentBowler().getBallerObject()
										.isFlipSide());
				if (WorldOfCricketEngine.getInstance().getBatsmanObj() != null) {
					WorldOfCricketEngine.getInstance().getBatsmanObj()
							.resetTheNonStrikeBatsmanSide();
				}
			}
		}

	}

	/**
	 * A null argument throws NullPointerException when it is unboxed, unless the tutorial rule
	 * below first replaces it with true.
	 */
	public int selectNextBowler(Boolean canHasOrBattingStyleBowling) {
		int bowlerID = 0;
		Boolean isSelect_ORS = canHasOrBattingStyleBowling;
		ArrayList<PlayingPlayer> orArray = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> beltedArray = new ArrayList<PlayingPlayer>();
		ArrayList<PlayingPlayer> pacerBowler;

		// In the first inning of a tutorial match with no matches played yet, the flag is forced
		// false for the first two overs and true after that.
		if (!WorldOfCricketEngine.getInstance().getCurrentMatch()
				.isSecondInning()) {
			if (FtueManager.getInstance().isFtueOn()) {
				if (FlurryAnalyticsData.getInstance().getMatchesPlayed() < 1) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < 2) {
						if (isSelect_ORS) {
							isSelect_ORS = false;
						}
					} else {
						isSelect_ORS = true;
					}
				}
			}
		}

		// Every over count divisible by four, including zero, resets bowler status before the
		// filtering below.
		if (WorldOfCricketEngine.getInstance().getCurrentInning().getOverThrown() % 4 == 0) {
			WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
		}

		pacerBowler = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBowler();

		// Only one list is filled per call: type 1 bowlers with status 0 when the flag is true,
		// and type 0 bowlers with no balls thrown when it is false.
		for (int i = 0; i < pacerBowler.size(); i++) {
			if (isSelect_ORS == true) {
				if (pacerBowler.get(i).getBowlerType() == 1) {
					if (pacerBowler.get(i).getBowlerStatus() == 0) {
						orArray.add(pacerBowler.get(i));
					}
				}
			} else {
				if (pacerBowler.get(i).getBowlerType() == 0) {
					if (pacerBowler.get(i).getBallsThrown() == 0) {
						beltedArray.add(pacerBowler.get(i));
					}
				}
			}
		}

		// Since only one list was filled, either branch returns the sequence id of that list's
		// first entry, or 0 if no bowler matched.
		if (isSelect_ORS == true) {
			if (!beltedArray.isEmpty()) {
				bowlerID = beltedArray.get(0).getPlayerSequenceId();
			} else if (!orArray.isEmpty()) {
				bowlerID = orArray.get(0).getPlayerSequenceId();
			}
		}

		else {
			if (!orArray.isEmpty()) {
				bowlerID = orArray.get(0).getPlayerSequenceId();
			} else if (!beltedArray.isEmpty()) {
				bowlerID = beltedArray.get(0).getPlayerSequenceId();
			}

		}
		return bowlerID;
	}

	public void reset() {
	}
}
