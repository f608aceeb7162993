/*
 * Holds the state of one cricket match: either a limited-overs match with two innings or, when the
 * global play mode is 3, a test match with four innings, day counters and a follow-on flag. init
 * fills the innings with alternating batting and bowling sides. The inning accessors then pick an
 * inning from currentInningID in test mode or from isSecondInning otherwise, with isFollowon
 * swapping the roles of the third and fourth inning slots. serialize and deserialize use one field
 * order, and the test-match block is present only when Constants.CURRENT_PLAY_MODE_STATE is 3 at
 * the moment of the call.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.garlevel.util.Serilize;

public final class Match implements Serilizable {

	public boolean isWorldCupTourMatch = false;
	public boolean isKnoctOutMatch = false;
	public boolean isSecondInning = false;

	public int diffculty;
	public int userTeam, opponentTeam;
	public boolean isUserFirstBatting = true;
	public TeamInningStatus firstInning = new TeamInningStatus();
	public TeamInningStatus secondInning = new TeamInningStatus();
	public String matchTittle;
	public int totalBalls;
	/**
	 * Only serialize and deserialize touch this value in this class.
	 */
	public int matchStatus = 0;

	/**
	 * Day bookkeeping for test matches: init sets maxDays to 5 and maxBallsInADay to the ball
	 * count passed in, and these values are saved only in play mode 3.
	 */
	public int maxDays;
	public int currentDayCounter = 0;
	public int maxBallsInADay;
	public int ballsThrownInADay;
	
	public boolean isTestMatch;
	public boolean isFollowon;
	public TeamInningStatus thirdInning = new TeamInningStatus();
	public TeamInningStatus fourthInning = new TeamInningStatus();
	// zero-based index of the inning being played in a test match
	public int currentInningID;

	public final void init(int t1Id, int t2Id, int difficulty, int totalBall, boolean isUserFirstBatting) {
		// Mode 3 selects a test match, and any other mode builds a two-innings match. Both
		// branches store t1Id as the user team, so isUserFirstBatting decides which inning the
		// user bats in. For example, when it is false the first inning is (t2Id, t1Id, false) and
		// the second is (t1Id, t2Id, true).
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			// test match

			isTestMatch = true;

			currentDayCounter = 0;
			maxDays = 5;
			ballsThrownInADay = 0;
			this.isUserFirstBatting = isUserFirstBatting;
			// The daily ball limit equals the per-inning ball count, the same totalBall that is
			// copied into all four innings below.
			maxBallsInADay = totalBall;
			isSecondInning = false;
			if (isUserFirstBatting) {
				firstInning.init(t1Id, t2Id, true);
				secondInning.init(t2Id, t1Id, false);
				thirdInning.init(t1Id, t2Id, true);
				fourthInning.init(t2Id, t1Id, false);
			} else {
				firstInning.init(t2Id, t1Id, false);
				secondInning.init(t1Id, t2Id, true);
				thirdInning.init(t2Id, t1Id, false);
				fourthInning.init(t1Id, t2Id, true);
			}
			// selectBolwerCount is a shared static counter capped at 3. Each init below the cap
			// raises it by one and saves it through GlobalStorage under the key
			// "selectBolwerCount".
			if (Constants.selectBolwerCount < 3) {
				Constants.selectBolwerCount = Constants.selectBolwerCount + 1;
				GlobalStorage.getInstance().addValue(Constants.selectBolwerCount, "selectBolwerCount");
			}
			userTeam = t1Id;
			opponentTeam = t2Id;
			diffculty = difficulty;
			totalBalls = totalBall;

			firstInning.totalBalls = totalBall;
			secondInning.totalBalls = totalBall;
			thirdInning.totalBalls = totalBall;
			fourthInning.totalBalls = totalBall;
		} else {
			isTestMatch = false;
			this.isUserFirstBatting = isUserFirstBatting;
			isSecondInning = false;
			if (isUserFirstBatting) {
				firstInning.init(t1Id, t2Id, true);
				secondInning.init(t2Id, t1Id, false);
			} else {
				firstInning.init(t2Id, t1Id, false);
				secondInning.init(t1Id, t2Id, true);
			}
			if (Constants.selectBolwerCount < 3) {
				Constants.selectBolwerCount = Constants.selectBolwerCount + 1;
				GlobalStorage.getInstance().addValue(Constants.selectBolwerCount, "selectBolwerCount");
			}
			userTeam = t1Id;
			opponentTeam = t2Id;
			diffculty = difficulty;
			totalBalls = totalBall;

			firstInning.totalBalls = totalBall;
			secondInning.totalBalls = totalBall;
		}
	}

	/**
	 * Formats totalBalls as overs.balls. For example, 20 balls gives 20/6 = 3 and 20%6 = 2, so the
	 * result is "3.2".
	 */
	public final String getTotalOvers() {
		int over = totalBalls / 6;
		int balls = totalBalls % 6;
		return over + "." + balls;
	}

	/**
	 * Counts whole overs only, so the 2 leftover balls of 20 are dropped and the result is 3.
	 */
	public final int getMaxOvers() {
		return totalBalls / 6;
	}

	/**
	 * In a test match the odd indices 1 and 3 count as second innings, so the result alternates
	 * with currentInningID. An index outside 0..3, or any limited-overs match, falls back to the
	 * isSecondInning field.
	 */
	public final boolean isSecondInning() {
		if (isTestMatch) {
			if (currentInningID == 0) {
				return false;
			} else if (currentInningID == 1) {
				return true;
			} else if (currentInningID == 2) {
				return false;
			} else if (currentInningID == 3) {
				return true;
			}
		}
		return isSecondInning;
	}

	public final void setMatchTittle(String matchTittle) {
		this.matchTittle = matchTittle;
	}

	/**
	 * Under a follow-on the third and fourth slots swap roles: index 2 plays the fourthInning
	 * object and index 3 plays thirdInning. A test index outside 0..3 yields firstInning.
	 */
	public final TeamInningStatus getCurrentInning() {
		if (isTestMatch) {
			int inningSeq = currentInningID;
			if (inningSeq == 0) {
				return firstInning;
			} else if (inningSeq == 1) {
				return secondInning;
			} else if (inningSeq == 2) {
				if (!isFollowon) {
					return thirdInning;
				} else {
					return fourthInning;
				}
			} else if (inningSeq == 3) {
				if (isFollowon) {
					return thirdInning;
				} else {
					return fourthInning;
				}
			} else {
				return firstInning;
			}
		} else {
			if (!isSecondInning) {
				return firstInning;
			} else {
				return secondInning;
			}
		}
	}

	/**
	 * Returns the counterpart of getCurrentInning. Index 0 pairs with 1, and in the later pair the
	 * result is whichever slot getCurrentInning does not return. For example, without a follow-on
	 * index 2 gives fourthInning while the current inning is thirdInning.
	 */
	public final TeamInningStatus getOtherInning() {

		if (isTestMatch) {
			int inningSeq = currentInningID;
			if (inningSeq == 0) {
				return secondInning;
			} else if (inningSeq == 1) {
				return firstInning;
			} else if (inningSeq == 2) {
				if (!isFollowon) {
					return fourthInning;
				} else {
					return thirdInning;
				}
			} else if (inningSeq == 3) {
				if (isFollowon) {
					return fourthInning;
				} else {
					return thirdInning;
				}
			} else {
				return firstInning;
			}
		} else {
			if (!isSecondInning) {
				return secondInning;
			} else {
				return firstInning;
			}
		}
	}

	/**
	 * Works from the one-based id given by getInningId. When the user bats first, ids 1 and 2 both
	 * map to firstInning and ids 3 and 4 to thirdInning; otherwise they map to secondInning and
	 * fourthInning. Any other id, and every limited-overs match, falls through to the first/second
	 * choice made by isUserFirstBatting.
	 */
	public final TeamInningStatus getUserInning() {

		if (isTestMatch) {
			int inningSeq = getInningId();
			if (isUserFirstBatting) {
				if (inningSeq == 1) {
					return firstInning;
				} else if (inningSeq == 2) {
					return firstInning;
				} else if (inningSeq == 3) {
					return thirdInning;
				} else if (inningSeq == 4) {
					return thirdInning;
				}
			} else {
				if (inningSeq == 1) {
					return secondInning;
				} else if (inningSeq == 2) {
					return secondInning;
				} else if (inningSeq == 3) {
					return fourthInning;
				} else if (inningSeq == 4) {
					return fourthInning;
				}
			}

		}

		if (isUserFirstBatting) {
			return firstInning;
		} else {
			return secondInning;
		}
	}

	/**
	 * Mirrors getUserInning with the two sides swapped. For example, when the user bats first, id
	 * 3 gives fourthInning.
	 */
	public final TeamInningStatus getOpponentInning() {

		if (isTestMatch) {
			int inningSeq = getInningId();
			if (isUserFirstBatting) {
				if (inningSeq == 1) {
					return secondInning;
				} else if (inningSeq == 2) {
					return secondInning;
				} else if (inningSeq == 3) {
					return fourthInning;
				} else if (inningSeq == 4) {
					return fourthInning;
				}
			} else {
				if (inningSeq == 1) {
					return firstInning;
				} else if (inningSeq == 2) {
					return firstInning;
				} else if (inningSeq == 3) {
					return thirdInning;
				} else if (inningSeq == 4) {
					return thirdInning;
				}
			}
		}

		if (isUserFirstBatting) {
			return secondInning;
		} else {
			return firstInning;
		}
	}

	// maps the zero-based inning index to a one-based inning number
	public final int getInningId() {
		// A limited-overs match only ever yields 1 or 2, and a test index outside 0..3 falls
		// through to 1.
		if (isTestMatch) {
			int inningSeq = currentInningID;
			if (inningSeq == 0) {
				return 1;
			} else if (inningSeq == 1) {
				return 2;
			} else if (inningSeq == 2) {
				return 3;
			} else if (inningSeq == 3) {
				return 4;
			}
		} else {
			if (!isSecondInning) {
				return 1;
			} else {
				return 2;
			}
		}
		return 1;
	}

	/**
	 * Takes a one-based id and swaps slots 3 and 4 under a follow-on, as getCurrentInning does for
	 * indices 2 and 3. Any id other than 1..4 returns firstInning.
	 */
	public final TeamInningStatus getInningWithId(int id) {
		int inningSeq = id;
		if (inningSeq == 1) {
			return firstInning;
		} else if (inningSeq == 2) {
			return secondInning;
		} else if (inningSeq == 3) {
			if (isFollowon) {
				return fourthInning;
			} else {
				return thirdInning;
			}
		} else if (inningSeq == 4) {
			if (isFollowon) {
				return thirdInning;
			} else {
				return fourthInning;
			}
		}
		return firstInning;
	}

	public final int getUserTeamId() {
		return userTeam;
	}

	public final int getOpponentTeamId() {
		return opponentTeam;
	}

	public final boolean isUserFirstBatting() {
		return isUserFirstBatting;
	}

	@Override
	public final int getClassCode() {
		return 102;
	}

	@Override
	public final byte[] serialize() throws IOException {
		ByteArrayOutputStream dout = new ByteArrayOutputStream();
		Util.writeString(dout, matchTittle);
		Util.writeInt(dout, matchStatus, 4);
		Util.writeInt(dout, totalBalls, 4);
		Util.writeInt(dout, diffculty, 4);
		Util.writeInt(dout, userTeam, 4);
		Util.writeInt(dout, opponentTeam, 4);
		dout.write(isWorldCupTourMatch ? 1 : 0);
		dout.write(isKnoctOutMatch ? 1 : 0);
		dout.write(isSecondInning ? 1 : 0);
		dout.write(isUserFirstBatting ? 1 : 0);
		Serilize.serialize(firstInning, dout);
		Serilize.serialize(secondInning, dout);
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			dout.write(isTestMatch ? 1 : 0);
			dout.write(isFollowon ? 1 : 0);
			Serilize.serialize(thirdInning, dout);
			Serilize.serialize(fourthInning, dout);
			
			Util.writeInt(dout, currentDayCounter, 4);
			Util.writeInt(dout, maxDays, 4);
			Util.writeInt(dout, maxBallsInADay, 4);
			Util.writeInt(dout, ballsThrownInADay, 4);
			Util.writeInt(dout, currentInningID, 4);
		}
		return dout.toByteArray();
	}

	@Override
	public final ByteArrayInputStream deserialize(ByteArrayInputStream dis) throws IOException {
		matchTittle = Util.readString(dis);
		matchStatus = Util.readInt(dis, 4);
		totalBalls = Util.readInt(dis, 4);
		diffculty = Util.readInt(dis, 4);
		userTeam = Util.readInt(dis, 4);
		opponentTeam = Util.readInt(dis, 4);
		isWorldCupTourMatch = Util.readBoolean(dis);
		isKnoctOutMatch = Util.readBoolean(dis);
		isSecondInning = Util.readBoolean(dis);
		isUserFirstBatting = Util.readBoolean(dis);
		firstInning = (TeamInningStatus) Serilize.deserialize(dis, MenuSerilize.getSyncInstance());
		secondInning = (TeamInningStatus) Serilize.deserialize(dis, MenuSerilize.getSyncInstance());
		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			isTestMatch = Util.readBoolean(dis);
			isFollowon = Util.readBoolean(dis);
			thirdInning = (TeamInningStatus) Serilize.deserialize(dis, MenuSerilize.getSyncInstance());
			fourthInning = (TeamInningStatus) Serilize.deserialize(dis, MenuSerilize.getSyncInstance());
			currentDayCounter = Util.readInt(dis, 4);
			maxDays = Util.readInt(dis, 4);
			maxBallsInADay = Util.readInt(dis, 4);
			ballsThrownInADay = Util.readInt(dis, 4);
			currentInningID = Util.readInt(dis, 4);
		}
		return dis;
	}

	public boolean isTestMatch() {
		return isTestMatch;
	}

	public boolean isFollowon() {
		return isFollowon;
	}

	public boolean isKnoctOutMatch() {
		return isKnoctOutMatch;
	}
}
