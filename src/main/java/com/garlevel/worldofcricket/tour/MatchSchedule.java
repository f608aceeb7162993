/*
 * Describes one tournament fixture, either a pool match or a knockout match, with its teams,
 * title, time and venue, and records its result. Both building constructors take the time and
 * venue from row matchNumber of the given table. Pool matches are titled by their position, and
 * knockout matches by comparing matchId against indices reported by the tournament from
 * TournamentDiseigner. setWinnerRandomly settles a fixture without play by weighting a draw from
 * the shared RandomHelperForWin with the two teams' strengths. serialize and deserialize persist
 * every field in one fixed order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.RandomHelperForWin;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class MatchSchedule implements Serilizable {

	public int userTeamId;
	public int opponentTeamID;
	/**
	 * Set by setWinnerRandomly or restored by deserialize; once the fixture is settled, both
	 * fields hold team ids.
	 */
	public int WonTeamID;
	public int LossTeamID;
	public boolean isplayed = false;
	public int tournamentId;
	public int matchId;
	public String matchtittle;
	public String matchTime;
	public String matchLoc;
	/**
	 * Pool index for pool fixtures; the knockout constructor sets it to -1.
	 */
	public int poolId;
	public boolean isknoctOutMatch;
	public boolean isDraw = false;

	/**
	 * Pool fixture, titled by its one-based position: matchNumber 0 gives POOL_MATCH followed by
	 * 1. The row pool[matchNumber] must hold at least two entries, time first and venue second.
	 */
	public MatchSchedule(int tournamentId, int matchNumber, int team1, int team2, int poolId, String[][] pool) {
		isknoctOutMatch = false;
		this.tournamentId = tournamentId;
		this.matchId = matchNumber;
		this.userTeamId = team1;
		this.opponentTeamID = team2;
		this.poolId = poolId;
		this.matchtittle = StringConstant.POOL_MATCH + " " + (this.matchId + 1);
		String[] string = pool[matchNumber];
		this.matchTime = string[0];
		this.matchLoc = string[1];
	}

	public MatchSchedule() {
	}

	/**
	 * Knockout fixture. matchId is compared in turn against the tournament's knockout indices for
	 * arguments 0 to 3 (quarter-finals 1 to 4), 46 and 47 (semi-finals 1 and 2) and 48 (final). If
	 * none of them matches, matchtittle stays null.
	 */
	public MatchSchedule(int tournamentId, int matchNumber, int team1, int team2, String[][] pool) {
		this.poolId = -1;
		isknoctOutMatch = true;
		this.tournamentId = tournamentId;
		this.matchId = matchNumber;
		this.userTeamId = team1;
		this.opponentTeamID = team2;

		if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(0)) {
			this.matchtittle = StringConstant.QUATER_FINAL + " " + 1;
		} else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(1)) {
			this.matchtittle = StringConstant.QUATER_FINAL + " " + 2;
		} else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(2)) {
			this.matchtittle = StringConstant.QUATER_FINAL + " " + 3;
		} else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(3)) {
			this.matchtittle = StringConstant.QUATER_FINAL + " " + 4;
		} else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(46)) {
			this.matchtittle = StringConstant.SEMI_FINAL + " " + 1;
		} else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(47)) {
			this.matchtittle = StringConstant.SEMI_FINAL + " " + 2;
		} else if (this.matchId == TournamentDiseigner.getTournament(tournamentId).getKnockOutMatchIndex(48)) {
			this.matchtittle = StringConstant.FINAL;
		}
		String[] string = pool[matchNumber];
		this.matchTime = string[0];
		this.matchLoc = string[1];

	}

	/**
	 * Each strength array is averaged over its first two entries, and each team's share of the
	 * combined average is turned into whole points out of 10. For example, averages 55 and 45 give
	 * shares 5 and 4, a total of 9. The spare point goes to the stronger user team, raising its
	 * chance to 6, so draws 0 to 5 make it the winner. If both averages are 0, the percentage
	 * division throws ArithmeticException.
	 */
	public final void setWinnerRandomly() {
		isplayed = true;

		int[] Team1Rating = PlayerManager.getInst().getTeamStrength(userTeamId);
		int[] Team2Rating = PlayerManager.getInst().getTeamStrength(opponentTeamID);
		int Team1Battingeg = (Team1Rating[0] + Team1Rating[1]) / 2;
		int Team2Battingeg = (Team2Rating[0] + Team2Rating[1]) / 2;

		int totalegRating = Team1Battingeg + Team2Battingeg;

		int finalEgRatingTeam1 = ((Team1Battingeg) * 100) / totalegRating;

		int finalChanceTeam1 = finalEgRatingTeam1 / 10;

		int finalEgRatingTeam2 = ((Team2Battingeg) * 100) / totalegRating;
		int totalChance = finalChanceTeam1 + finalEgRatingTeam2 / 10;
		// the points lost to rounding go to the stronger team
		if (totalChance <= 10) {
			if (Team1Battingeg > Team2Battingeg) {
				finalChanceTeam1 += 10 - totalChance;
			}
		} else if (Team1Battingeg < Team2Battingeg) {
			finalChanceTeam1 += 10 - totalChance;
		}

		WorldOfCricketProjectHelper.getRandomNumber(0, 10);
		// The pool of numbers lives in the shared RandomHelperForWin. Successive simulated matches
		// therefore draw distinct numbers from 0..9 until all ten are used.
		int randomNumber = RandomHelperForWin.getInstance().getNextRandomNumber();

		// The user team wins when the draw falls below its chance, so a chance of c covers c of
		// the ten possible values and the opponent takes the rest.
		if (randomNumber < finalChanceTeam1) {

			WonTeamID = userTeamId;
			LossTeamID = opponentTeamID;
		} else {

			WonTeamID = opponentTeamID;
			LossTeamID = userTeamId;
		}

	}

	@Override
	public final int getClassCode() {
		return 104;
	}

	@Override
	public final byte[] serialize() throws IOException {
		ByteArrayOutputStream dout = new ByteArrayOutputStream();
		dout.write(isplayed ? 1 : 0);
		dout.write(isDraw ? 1 : 0);
		Util.writeSignedInt(dout, WonTeamID, 4);
		Util.writeSignedInt(dout, LossTeamID, 4);
		Util.writeSignedInt(dout, tournamentId, 4);
		Util.writeSignedInt(dout, userTeamId, 4);
		Util.writeSignedInt(dout, opponentTeamID, 4);
		Util.writeSignedInt(dout, matchId, 4);
		dout.write(isknoctOutMatch ? 1 : 0);
		Util.writeSignedInt(dout, poolId, 4);
		Util.writeString(dout, matchtittle);
		Util.writeString(dout, matchTime);
		Util.writeString(dout, matchLoc);

		return dout.toByteArray();
	}

	@Override
	public final ByteArrayInputStream deserialize(ByteArrayInputStream dis) throws IOException {
		isplayed = Util.readBoolean(dis);
		isDraw = Util.readBoolean(dis);
		WonTeamID = Util.readSignedInt(dis, 4);
		LossTeamID = Util.readSignedInt(dis, 4);
		tournamentId = Util.readSignedInt(dis, 4);
		userTeamId = Util.readSignedInt(dis, 4);
		opponentTeamID = Util.readSignedInt(dis, 4);
		matchId = Util.readSignedInt(dis, 4);
		isknoctOutMatch = Util.readBoolean(dis);
		poolId = Util.readSignedInt(dis, 4);
		matchtittle = Util.readString(dis);
		matchTime = Util.readString(dis);
		matchLoc = Util.readString(dis);
		return dis;
	}

	public int getWonTeamID() {
		return WonTeamID;
	}

	public int getUserTeamId() {
		return userTeamId;
	}

	public int getOpponentTeamID() {
		return opponentTeamID;
	}

	public String getMatchtittle() {
		return matchtittle;
	}

	public String getMatchTime() {
		return matchTime;
	}

	public String getMatchLoc() {
		return matchLoc;
	}
}
