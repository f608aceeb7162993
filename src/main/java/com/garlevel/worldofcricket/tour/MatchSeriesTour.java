/*
 * Tracks a series of matches between one user team and one opponent, recording who won each match
 * and unlocking the matches one at a time. generateNextMatch builds a fresh Match for the same two
 * teams. OnComplete stores the result at index matchesCompleted and unlocks the following match,
 * and isComplete reports when all totalMatches are done. serialize and deserialize persist the
 * counters, the current match, the previousMatches list and the per-match arrays in one fixed
 * order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.garlevel.util.Serilize;

public final class MatchSeriesTour extends Tour {

	public int totalMatches = 0;
	public int matchesCompleted = 0;
	public Match currentMatch;
	/**
	 * Per-match arrays of length totalMatches, indexed by match number and filled in by
	 * OnComplete.
	 */
	public boolean[] isMatchCompleted;
	public int[] wonTeamId;
	public int[] lossTeamId;
	public int userTeam;
	public int opponentTeam;

	/**
	 * Created empty and persisted, but nothing in this class adds to it.
	 */
	public ArrayList previousMatches;

	/**
	 * True until a match may be played; only index 0 starts unlocked.
	 */
	public boolean isMatchLocked[];

	/**
	 * totalMatch must be at least 1, because index 0 is unlocked unconditionally and a zero-length
	 * array would throw ArrayIndexOutOfBoundsException there.
	 */
	public MatchSeriesTour(int totalMatch, int userTeam, int opponentTeam) {
		previousMatches = new ArrayList();
		this.totalMatches = totalMatch;
		this.userTeam = userTeam;
		this.opponentTeam = opponentTeam;
		wonTeamId = new int[totalMatch];
		lossTeamId = new int[totalMatch];
		isMatchCompleted = new boolean[totalMatch];
		isMatchLocked = new boolean[totalMatch];
		for (int i = 0; i < isMatchCompleted.length; i++) {
			isMatchCompleted[i] = false;
			isMatchLocked[i] = true;
		}
		isMatchLocked[0] = false;
	}

	/**
	 * Leaves the arrays and the list null; deserialize fills them.
	 */
	public MatchSeriesTour() {
	}

	@Override
	public final void generateNextMatch(int diffculty, int totalBalls, boolean isUSerTeamBattingFirst) {
		currentMatch = new Match();
		currentMatch.init(userTeam, opponentTeam, diffculty, totalBalls, isUSerTeamBattingFirst);
	}

	@Override
	public final Match getCurrentMatch() {
		return currentMatch;
	}

	@Override
	public final void onWin(int winnerTeamId, int loosorTeamId) {

	}

	@Override
	public final void onLoose(int loosorTeamId, int winnerTeamId) {

	}

	/**
	 * Example with 3 matches: the first call records index 0, moves matchesCompleted to 1 and
	 * unlocks index 1. The third call records index 2 and raises matchesCompleted to 3, and
	 * because the series is then complete, nothing is unlocked. A fourth call would index past the
	 * arrays; the catch swallows that and any other Throwable.
	 */
	public final void OnComplete(boolean isWonByUserTeam) {
		try {
			isMatchCompleted[matchesCompleted] = true;

			if (isWonByUserTeam) {

				wonTeamId[matchesCompleted] = userTeam;
				lossTeamId[matchesCompleted] = opponentTeam;

			} else {

				wonTeamId[matchesCompleted] = opponentTeam;
				lossTeamId[matchesCompleted] = userTeam;
			}

			if (!isComplete()) {
				matchesCompleted++;
			}

			// unlock the next match of the series
			if (!isComplete()) {
				isMatchLocked[matchesCompleted] = false;
			}
		} catch (Throwable t) {
		}
	}

	public final boolean isComplete() {
		return (matchesCompleted >= totalMatches);
	}

	@Override
	public final int getClassCode() {
		return 109;
	}

	@Override
	public final byte[] serialize() throws IOException {
		ByteArrayOutputStream dout = new ByteArrayOutputStream();
		Util.writeInt(dout, totalMatches, 4);
		Util.writeInt(dout, matchesCompleted, 4);
		Util.writeInt(dout, userTeam, 4);
		Util.writeInt(dout, opponentTeam, 4);
		Serilize.serialize(currentMatch, dout);
		Serilize.serialize(previousMatches, dout);
		Util.writeIntArray(dout, wonTeamId);
		Util.writeIntArray(dout, lossTeamId);
		Util.writeBooleanArray(dout, isMatchCompleted);
		Util.writeBooleanArray(dout, isMatchLocked);
		return dout.toByteArray();
	}

	@Override
	public final ByteArrayInputStream deserialize(ByteArrayInputStream dis) throws IOException {
		totalMatches = Util.readInt(dis, 4);
		matchesCompleted = Util.readInt(dis, 4);
		userTeam = Util.readInt(dis, 4);
		opponentTeam = Util.readInt(dis, 4);
		currentMatch = (Match) Serilize.deserialize(dis, MenuSerilize.getSyncInstance());
		previousMatches = (ArrayList) Serilize.deserialize(dis, MenuSerilize.getSyncInstance());
		wonTeamId = Util.readIntArray(dis);
		lossTeamId = Util.readIntArray(dis);
		isMatchCompleted = Util.readBooleanArray(dis);
		isMatchLocked = Util.readBooleanArray(dis);
		return dis;
	}

	public int getTotalMatches() {
		return totalMatches;
	}
}
