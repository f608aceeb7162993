/*
 * Runs a multi-team cricket tournament for one user country. A load method builds the pools and
 * the fixed group fixtures in match_Sedule. generateNextMatch then settles every other side's
 * fixture at random until it reaches one involving userCountryId, and onWin or onLoose writes the
 * user's result into that fixture and the pool Team rows. The isplayed flags in match_Sedule are
 * the record of progress, and resetMatchesPlayedCount rebuilds matchesCompleted from them before
 * most decisions. Knockout fixtures are appended only when a load method runs again after enough
 * fixtures are played. serialize and deserialize handle the same fields in the same order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.worldofcricket.achievements.AchievementStore;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import com.garlevel.util.Serilize;

/**
 * Holds all tournament state in public fields, so other code can change it without going through
 * these methods. The schedule index doubles as the match number that addPointsOnMatchWin,
 * getKnockOutMatchIndex and currentMatchIndex use.
 */
public final class Tournament extends Tour {
    public int tournamentId;
    public int totalMatches;
    /**
     * Number of fixtures whose isplayed flag is set, as recomputed by resetMatchesPlayedCount.
     * Inside generateNextMatch it also serves as the index of the next fixture to examine.
     */
    public int matchesCompleted = 0;
    /**
     * Stays -1 until a country is chosen. generateNextMatch compares fixture sides against it to
     * find the user's next fixture, and onWin compares it with the final's WonTeamID.
     */
    public int userCountryId = -1;
    public boolean isCountrySelected = false;
    public Match currentMatch;
    /**
     * Schedule index of the fixture the user is playing. It stays -1 until generateNextMatch finds
     * one, and onWin and onLoose write the result at this index.
     */
    public int currentMatchIndex = -1;
    /**
     * Team rows of each pool, filled once by a load method from the given country ids;
     * addPointsOnMatchWin updates them in place.
     */
    public ArrayList pool_A_Teams = new ArrayList();
    public ArrayList pool_B_Teams = new ArrayList();
    /**
     * Sorted copies of the pools. They are emptied at the start of every load call and refilled
     * only once the group stage is finished, and knockout sides are read from their first
     * positions.
     */
    public ArrayList sorted_A_Teams = new ArrayList();
    public ArrayList sorted_B_Teams = new ArrayList();
    /**
     * Fixtures in playing order. The list position equals the match number passed to each
     * MatchSchedule constructor, so index lookups and match numbers agree.
     */
    public ArrayList match_Sedule = new ArrayList();
    public MatchSettingInformation matchSettingInformation = new MatchSettingInformation();

    /**
     * Advances the engine's current tour only when its current match has status 2. getCurrentMatch
     * is read again after generateNextMatch, so resetOnce receives the inverse of the new match's
     * isUserFirstBatting, not the old one's.
     */
    public static void generateNextTournamentMatch() {
        if (WorldOfCricketEngine.getInstance().currentTour != null) {
            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus == 2) {
                Tour currentTour = WorldOfCricketEngine.getInstance().currentTour;
                currentTour.generateNextMatch(Constants.CURRENT_MATCH_DIFFICULTY, Constants.TOTAL_BALLS, Constants.IS_USER_BATTING);
                WorldOfCricketEngine.getInstance().battingAI.resetOnce(WorldOfCricketEngine.getInstance().currentTour,
                        !WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting);
            }
        }
    }

    /**
     * Linear search for the first pool A team with this country id. Returns its position, or -1
     * when the country is not in pool A; addPointsOnMatchWin relies on the -1 to decide which pool
     * a team belongs to.
     */
    public int getPool_A_Team_Index(int countryId) {
        for (int i = 0; i < pool_A_Teams.size(); i++) {
            if (((Team) pool_A_Teams.get(i)).countryId == countryId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over pool B, with -1 when absent.
     */
    public int getPool_B_Team_Index(int countryId) {
        for (int i = 0; i < pool_B_Teams.size(); i++) {
            if (((Team) pool_B_Teams.get(i)).countryId == countryId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns null instead of throwing when index is at or past the end, which is the case for
     * knockout fixtures not yet appended.
     */
    public MatchSchedule getMatchofIndex(int index) {
        if (index < match_Sedule.size()) {
            return (MatchSchedule) match_Sedule.get(index);
        }
        return null;
    }

    /**
     * Records one result. It marks fixture matchIndex played and stores the winner, and it takes
     * the loser from the fixture's other side, not from looseTeamId. The winner's points grow by
     * points + bonusPoint, its bonusPoints by bonusPoint, and its wins and matches played by one
     * each; for points 4 and bonusPoint 1, points rise by 5. Pool A is searched first for the
     * winner. If the winner is in neither pool, the method returns and the fixture stays unplayed.
     */
    public void addPointsOnMatchWin(int matchIndex, int wonTeamId, int looseTeamId, int points, int bonusPoint) {
        if (getPool_A_Team_Index(wonTeamId) == -1) {
            int wonTeamIdIndex = getPool_B_Team_Index(wonTeamId);
            if (wonTeamIdIndex == -1) {
                return;
            }
            ((MatchSchedule) match_Sedule.get(matchIndex)).isplayed = true;
            ((MatchSchedule) match_Sedule.get(matchIndex)).WonTeamID = wonTeamId;
            // LossTeamID is whichever fixture side did not win. If wonTeamId matches neither side,
            // userTeamId is stored as the loser.
            if (((MatchSchedule) match_Sedule.get(matchIndex)).WonTeamID == ((MatchSchedule) match_Sedule.get(matchIndex)).userTeamId) {
                ((MatchSchedule) match_Sedule.get(matchIndex)).LossTeamID = ((MatchSchedule) match_Sedule.get(matchIndex)).opponentTeamID;
            } else {
                ((MatchSchedule) match_Sedule.get(matchIndex)).LossTeamID = ((MatchSchedule) match_Sedule.get(matchIndex)).userTeamId;
            }
            ((Team) pool_B_Teams.get(wonTeamIdIndex)).bonusPoints += bonusPoint;
            ((Team) pool_B_Teams.get(wonTeamIdIndex)).points += points + bonusPoint;
            ((Team) pool_B_Teams.get(wonTeamIdIndex)).matchesWon++;
            ((Team) pool_B_Teams.get(wonTeamIdIndex)).matchesPlayed++;
            // For a cross-pool pairing the loser sits in the other pool, hence the fallback. A
            // country in neither pool makes get(-1) throw; that is caught, so the winner's update
            // still stands.
            try {
                if (getPool_B_Team_Index(looseTeamId) != -1) {
                    ((Team) pool_B_Teams.get(getPool_B_Team_Index(looseTeamId))).addMatchesLost();
                } else {
                    ((Team) pool_A_Teams.get(getPool_A_Team_Index(looseTeamId))).addMatchesLost();
                }
            } catch (Throwable e) {
                // losing team is in neither pool
            }
            return;
        }
        ((MatchSchedule) match_Sedule.get(matchIndex)).isplayed = true;
        ((MatchSchedule) match_Sedule.get(matchIndex)).WonTeamID = wonTeamId;
        if (((MatchSchedule) match_Sedule.get(matchIndex)).WonTeamID == ((MatchSchedule) match_Sedule.get(matchIndex)).userTeamId) {
            ((MatchSchedule) match_Sedule.get(matchIndex)).LossTeamID = ((MatchSchedule) match_Sedule.get(matchIndex)).opponentTeamID;
        } else {
            ((MatchSchedule) match_Sedule.get(matchIndex)).LossTeamID = ((MatchSchedule) match_Sedule.get(matchIndex)).userTeamId;
        }
        ((Team) pool_A_Teams.get(getPool_A_Team_Index(wonTeamId))).bonusPoints += bonusPoint;
        ((Team) pool_A_Teams.get(getPool_A_Team_Index(wonTeamId))).points += points + bonusPoint;
        ((Team) pool_A_Teams.get(getPool_A_Team_Index(wonTeamId))).matchesWon++;
        ((Team) pool_A_Teams.get(getPool_A_Team_Index(wonTeamId))).matchesPlayed++;
        try {
            if (getPool_A_Team_Index(looseTeamId) != -1) {
                ((Team) pool_A_Teams.get(getPool_A_Team_Index(looseTeamId))).addMatchesLost();
            } else {
                ((Team) pool_B_Teams.get(getPool_B_Team_Index(looseTeamId))).addMatchesLost();
            }
        } catch (Throwable e) {
            // losing team is in neither pool
        }
    }

    /**
     * Builds the five-team format: ten group fixtures in which each pair of pool A teams meets
     * once, then one final, 11 in all. countryIds must hold at least five ids. Pools and fixtures
     * are created only when empty, so calling this again on a running or deserialized tournament
     * keeps existing results and only adds the final when it is due.
     */
    public void loadAsiaCup(int tournamentId, int[] countryIds, String[][] matchSequenceDate) {
        totalMatches = 11;
        this.tournamentId = tournamentId;
        // Rebuilt on every call so the order reflects current points.
        this.sorted_A_Teams.removeAll(this.sorted_A_Teams);
        if (this.pool_A_Teams.isEmpty()) {
            for (int i = 0; i < countryIds.length; i++) {
                this.pool_A_Teams.add(new Team(tournamentId, countryIds[i]));
            }
        }
        if (this.match_Sedule.isEmpty()) {
            // The fifth argument is 0 for pairs from pool A, matching the 0 and 1 used for the two
            // pools in the other formats.
            this.match_Sedule.add(new MatchSchedule(tournamentId, 0, ((Team) this.pool_A_Teams.get(0)).countryId, ((Team) this.pool_A_Teams.get(1)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 1, ((Team) this.pool_A_Teams.get(3)).countryId, ((Team) this.pool_A_Teams.get(4)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 2, ((Team) this.pool_A_Teams.get(1)).countryId, ((Team) this.pool_A_Teams.get(4)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 3, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(0)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 4, ((Team) this.pool_A_Teams.get(1)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 5, ((Team) this.pool_A_Teams.get(4)).countryId, ((Team) this.pool_A_Teams.get(2)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 6, ((Team) this.pool_A_Teams.get(3)).countryId, ((Team) this.pool_A_Teams.get(0)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 7, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(1)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 8, ((Team) this.pool_A_Teams.get(4)).countryId, ((Team) this.pool_A_Teams.get(0)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 9, ((Team) this.pool_A_Teams.get(3)).countryId, ((Team) this.pool_A_Teams.get(2)).countryId, 0, matchSequenceDate));
        }
        // Counts played fixtures from the flags before deciding whether the group stage is over.
        resetMatchesPlayedCount();
        // Ten played fixtures means every group fixture is done. The top two teams after
        // Collections.sort, which uses the ordering Team defines, meet in fixture 10.
        if (this.matchesCompleted >= 10) {
            this.sorted_A_Teams.addAll(this.pool_A_Teams);
            Collections.sort(this.sorted_A_Teams);
            // The size check stops a second call from adding the final twice, and the
            // matchesCompleted check skips it once the final has been played.
            if (this.matchesCompleted < 11 && this.match_Sedule.size() < 11) {
                this.match_Sedule.add(new MatchSchedule(tournamentId, 10, ((Team) this.sorted_A_Teams.get(0)).countryId, ((Team) this.sorted_A_Teams.get(1)).countryId, matchSequenceDate));
            }
            resetMatchesPlayedCount();
            this.totalMatches = 11;
        }
    }

    /**
     * Builds the two-pool format with seven teams per pool. There are 42 group fixtures in which
     * each pair within a pool meets once, 21 per pool. Four quarter-finals, two semi-finals and a
     * final follow, 49 in all. The loop reads poolBTeamCountryIds at every index of
     * poolATeamCountryIds, so pool B needs at least as many ids. Each knockout round is appended
     * by a separate call, because its sides come from WonTeamID values of the previous round.
     */
    public void loadWorldCup(int tournamentId, int[] poolATeamCountryIds, int[] poolBTeamCountryIds, String[][] matchSequenceDate) {
        totalMatches = 49;
        this.tournamentId = tournamentId;
        this.sorted_A_Teams.removeAll(this.sorted_A_Teams);
        this.sorted_B_Teams.removeAll(this.sorted_B_Teams);
        if (this.pool_A_Teams.isEmpty() && this.pool_B_Teams.isEmpty()) {
            for (int i = 0; i < poolATeamCountryIds.length; i++) {
                this.pool_A_Teams.add(new Team(tournamentId, poolATeamCountryIds[i]));
                this.pool_B_Teams.add(new Team(tournamentId, poolBTeamCountryIds[i]));
            }
        }
        if (this.match_Sedule.isEmpty()) {
            // Group fixtures mix the two pools; the fifth argument is 0 for a pool A pair and 1
            // for a pool B pair.
            this.match_Sedule.add(new MatchSchedule(tournamentId, 0, ((Team) this.pool_A_Teams.get(3)).countryId, ((Team) this.pool_A_Teams.get(2)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 1, ((Team) this.pool_A_Teams.get(0)).countryId, ((Team) this.pool_A_Teams.get(1)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 2, ((Team) this.pool_B_Teams.get(4)).countryId, ((Team) this.pool_B_Teams.get(1)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 3, ((Team) this.pool_B_Teams.get(2)).countryId, ((Team) this.pool_B_Teams.get(0)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 4, ((Team) this.pool_B_Teams.get(3)).countryId, ((Team) this.pool_B_Teams.get(5)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 5, ((Team) this.pool_A_Teams.get(5)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 6, ((Team) this.pool_A_Teams.get(4)).countryId, ((Team) this.pool_A_Teams.get(6)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 7, ((Team) this.pool_B_Teams.get(4)).countryId, ((Team) this.pool_B_Teams.get(6)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 8, ((Team) this.pool_A_Teams.get(1)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 9, ((Team) this.pool_B_Teams.get(3)).countryId, ((Team) this.pool_B_Teams.get(2)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 10, ((Team) this.pool_A_Teams.get(4)).countryId, ((Team) this.pool_A_Teams.get(0)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 11, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(6)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 12, ((Team) this.pool_B_Teams.get(1)).countryId, ((Team) this.pool_B_Teams.get(0)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 13, ((Team) this.pool_A_Teams.get(5)).countryId, ((Team) this.pool_A_Teams.get(1)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 14, ((Team) this.pool_B_Teams.get(4)).countryId, ((Team) this.pool_B_Teams.get(3)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 15, ((Team) this.pool_B_Teams.get(6)).countryId, ((Team) this.pool_B_Teams.get(5)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 16, ((Team) this.pool_A_Teams.get(5)).countryId, ((Team) this.pool_A_Teams.get(6)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 17, ((Team) this.pool_A_Teams.get(4)).countryId, ((Team) this.pool_A_Teams.get(2)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 18, ((Team) this.pool_B_Teams.get(3)).countryId, ((Team) this.pool_B_Teams.get(1)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 19, ((Team) this.pool_A_Teams.get(0)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 20, ((Team) this.pool_B_Teams.get(6)).countryId, ((Team) this.pool_B_Teams.get(0)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 21, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(1)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 22, ((Team) this.pool_B_Teams.get(4)).countryId, ((Team) this.pool_B_Teams.get(2)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 23, ((Team) this.pool_B_Teams.get(1)).countryId, ((Team) this.pool_B_Teams.get(5)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 24, ((Team) this.pool_B_Teams.get(6)).countryId, ((Team) this.pool_B_Teams.get(2)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 25, ((Team) this.pool_A_Teams.get(6)).countryId, ((Team) this.pool_A_Teams.get(0)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 26, ((Team) this.pool_A_Teams.get(5)).countryId, ((Team) this.pool_A_Teams.get(4)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 27, ((Team) this.pool_B_Teams.get(3)).countryId, ((Team) this.pool_B_Teams.get(0)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 28, ((Team) this.pool_B_Teams.get(1)).countryId, ((Team) this.pool_B_Teams.get(2)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 29, ((Team) this.pool_B_Teams.get(4)).countryId, ((Team) this.pool_B_Teams.get(5)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 30, ((Team) this.pool_A_Teams.get(6)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 31, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(0)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 32, ((Team) this.pool_A_Teams.get(1)).countryId, ((Team) this.pool_A_Teams.get(4)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 33, ((Team) this.pool_B_Teams.get(5)).countryId, ((Team) this.pool_B_Teams.get(0)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 34, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(5)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 35, ((Team) this.pool_B_Teams.get(6)).countryId, ((Team) this.pool_B_Teams.get(1)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 36, ((Team) this.pool_A_Teams.get(4)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 37, ((Team) this.pool_A_Teams.get(1)).countryId, ((Team) this.pool_A_Teams.get(6)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 38, ((Team) this.pool_B_Teams.get(4)).countryId, ((Team) this.pool_B_Teams.get(0)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 39, ((Team) this.pool_A_Teams.get(5)).countryId, ((Team) this.pool_A_Teams.get(0)).countryId, 0, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 40, ((Team) this.pool_B_Teams.get(3)).countryId, ((Team) this.pool_B_Teams.get(6)).countryId, 1, matchSequenceDate));
            this.match_Sedule.add(new MatchSchedule(tournamentId, 41, ((Team) this.pool_B_Teams.get(2)).countryId, ((Team) this.pool_B_Teams.get(5)).countryId, 1, matchSequenceDate));
        }
        resetMatchesPlayedCount();
        // Once all 42 group fixtures are played, both pools are sorted. The rounds below are then
        // added in turn as matchesCompleted reaches 42, 46 and 48.
        if (this.matchesCompleted >= 42) {
            this.sorted_A_Teams.addAll(this.pool_A_Teams);
            this.sorted_B_Teams.addAll(this.pool_B_Teams);
            Collections.sort(this.sorted_A_Teams);
            Collections.sort(this.sorted_B_Teams);
            // Quarter-finals cross the pools. First of A meets fourth of B, second of A meets
            // third of B, third of A meets second of B, and fourth of A meets first of B.
            if (this.matchesCompleted < 46 && this.match_Sedule.size() < 46) {
                this.match_Sedule.add(new MatchSchedule(tournamentId, 42, ((Team) this.sorted_A_Teams.get(0)).countryId, ((Team) this.sorted_B_Teams.get(3)).countryId, matchSequenceDate));
                this.match_Sedule.add(new MatchSchedule(tournamentId, 43, ((Team) this.sorted_A_Teams.get(1)).countryId, ((Team) this.sorted_B_Teams.get(2)).countryId, matchSequenceDate));
                this.match_Sedule.add(new MatchSchedule(tournamentId, 44, ((Team) this.sorted_A_Teams.get(2)).countryId, ((Team) this.sorted_B_Teams.get(1)).countryId, matchSequenceDate));
                this.match_Sedule.add(new MatchSchedule(tournamentId, 45, ((Team) this.sorted_A_Teams.get(3)).countryId, ((Team) this.sorted_B_Teams.get(0)).countryId, matchSequenceDate));
            }
            // Semi-finals pair the winners of fixtures 42 and 44, and of 43 and 45. They are added
            // only after all four quarter-finals are played, since they read WonTeamID from those
            // fixtures.
            if (this.matchesCompleted >= 46 && this.matchesCompleted < 48 && this.match_Sedule.size() < 48) {
                this.match_Sedule.add(new MatchSchedule(tournamentId, 46, ((MatchSchedule) this.match_Sedule.get(42)).WonTeamID, ((MatchSchedule) this.match_Sedule.get(44)).WonTeamID, matchSequenceDate));
                this.match_Sedule.add(new MatchSchedule(tournamentId, 47, ((MatchSchedule) this.match_Sedule.get(43)).WonTeamID, ((MatchSchedule) this.match_Sedule.get(45)).WonTeamID, matchSequenceDate));
            }
            // The final pairs the two semi-final winners once both are played, bringing the
            // schedule to 49 entries.
            if (this.matchesCompleted >= 48 && this.matchesCompleted < 49 && this.match_Sedule.size() < 49) {
                this.match_Sedule.add(new MatchSchedule(tournamentId, 48, ((MatchSchedule) this.match_Sedule.get(46)).WonTeamID, ((MatchSchedule) this.match_Sedule.get(47)).WonTeamID, matchSequenceDate));
            }
            resetMatchesPlayedCount();
            this.totalMatches = 49;
        }
    }

    /**
     * Follows the same scheme with four teams per pool and tournamentId fixed at 2. There are
     * twelve group fixtures in which each pair within a pool meets once, then two semi-finals and
     * a final, 15 in all. Pool B again needs at least as many ids as pool A.
     */
    public void loadChampionTrophy(int[] poolATeamCountryIds, int[] poolBTeamCountryIds, String[][] matchSequenceDate) {
        totalMatches = 15;
        tournamentId = 2;
        this.sorted_A_Teams.removeAll(this.sorted_A_Teams);
        this.sorted_B_Teams.removeAll(this.sorted_B_Teams);
        if (this.pool_A_Teams.isEmpty() && this.pool_B_Teams.isEmpty()) {
            for (int i = 0; i < poolATeamCountryIds.length; i++) {
                this.pool_A_Teams.add(new Team(2, poolATeamCountryIds[i]));
                this.pool_B_Teams.add(new Team(2, poolBTeamCountryIds[i]));
            }
        }
        if (this.match_Sedule.isEmpty()) {
            match_Sedule.add(new MatchSchedule(2, 0, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 1, ((Team) this.pool_A_Teams.get(0)).countryId, ((Team) this.pool_A_Teams.get(1)).countryId, 0, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 2, ((Team) this.pool_B_Teams.get(2)).countryId, ((Team) this.pool_B_Teams.get(1)).countryId, 1, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 3, ((Team) this.pool_B_Teams.get(0)).countryId, ((Team) this.pool_B_Teams.get(3)).countryId, 1, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 4, ((Team) this.pool_B_Teams.get(3)).countryId, ((Team) this.pool_B_Teams.get(1)).countryId, 1, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 5, ((Team) this.pool_A_Teams.get(0)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 6, ((Team) this.pool_A_Teams.get(2)).countryId, ((Team) this.pool_A_Teams.get(1)).countryId, 0, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 7, ((Team) this.pool_B_Teams.get(0)).countryId, ((Team) this.pool_B_Teams.get(2)).countryId, 1, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 8, ((Team) this.pool_A_Teams.get(1)).countryId, ((Team) this.pool_A_Teams.get(3)).countryId, 0, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 9, ((Team) this.pool_B_Teams.get(0)).countryId, ((Team) this.pool_B_Teams.get(1)).countryId, 1, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 10, ((Team) this.pool_A_Teams.get(0)).countryId, ((Team) this.pool_A_Teams.get(2)).countryId, 0, matchSequenceDate));
            match_Sedule.add(new MatchSchedule(2, 11, ((Team) this.pool_B_Teams.get(2)).countryId, ((Team) this.pool_B_Teams.get(3)).countryId, 1, matchSequenceDate));
        }
        resetMatchesPlayedCount();
        // Twelve played fixtures close the group stage.
        if (this.matchesCompleted >= 12) {
            this.sorted_A_Teams.addAll(this.pool_A_Teams);
            this.sorted_B_Teams.addAll(this.pool_B_Teams);
            Collections.sort(this.sorted_A_Teams);
            Collections.sort(this.sorted_B_Teams);
            // Semi-finals cross the pools: first of A meets second of B, and second of A meets
            // first of B.
            if (this.matchesCompleted < 14 && this.match_Sedule.size() < 14) {
                this.match_Sedule.add(new MatchSchedule(2, 12, ((Team) this.sorted_A_Teams.get(0)).countryId, ((Team) this.sorted_B_Teams.get(1)).countryId, matchSequenceDate));
                this.match_Sedule.add(new MatchSchedule(2, 13, ((Team) this.sorted_A_Teams.get(1)).countryId, ((Team) this.sorted_B_Teams.get(0)).countryId, matchSequenceDate));
            }
            // The final reads the winners of fixtures 12 and 13 and is added only once both are
            // played.
            if (this.matchesCompleted >= 14 && this.matchesCompleted < 15 && this.match_Sedule.size() < 15) {
                this.match_Sedule.add(new MatchSchedule(2, 14, ((MatchSchedule) this.match_Sedule.get(12)).WonTeamID, ((MatchSchedule) this.match_Sedule.get(13)).WonTeamID, matchSequenceDate));
            }
            resetMatchesPlayedCount();
            this.totalMatches = 15;
        }
    }

    /**
     * Walks forward from the fixture at index matchesCompleted. It settles every fixture that does
     * not involve userCountryId and stops at the first that does, which becomes currentMatch. For
     * example, in the five-team format with the user as pool A team 2 and nothing played, fixtures
     * 0, 1 and 2 are settled at random. The walk stops at fixture 3, leaving matchesCompleted and
     * currentMatchIndex at 3. A fixture must exist at the starting index.
     */
    @Override
    public void generateNextMatch(int difficultyLevel, int totalBalls,  boolean userBats) {
        int indexToAssign = 0;
        // Recounts first so the walk starts at the number of played fixtures.
        resetMatchesPlayedCount();
        boolean playerMatchFound = false;
        int user_Id = userCountryId;
        int userTeamID, op_TeamID;
        currentMatch = new Match();
        if (matchesCompleted > 0) {
            indexToAssign = matchesCompleted;
        }
        userTeamID = ((MatchSchedule) match_Sedule.get(indexToAssign)).userTeamId;
        op_TeamID = ((MatchSchedule) match_Sedule.get(indexToAssign)).opponentTeamID;
        // Simulate the other teams' matches until the next one involving the user's country
        while (true) {
            if (user_Id == userTeamID || user_Id == op_TeamID) {
                break;
            }
            // matchesCompleted also advances past fixtures that were already played, so it always
            // equals the index being reached.
            matchesCompleted++;
            if (!((MatchSchedule) match_Sedule.get(indexToAssign)).isplayed) {
                // Set when any fixture is settled here; it is what triggers the save below.
                playerMatchFound = true;
                ((MatchSchedule) match_Sedule.get(indexToAssign)).setWinnerRandomly();
                // Knockout fixtures get a winner but award no points. Group fixtures award 4
                // points plus a bonus of getRandomNumber(0, 100) modulo 2 in tournaments 3 and 4,
                // and 2 points with no bonus otherwise.
                if (!((MatchSchedule) match_Sedule.get(indexToAssign)).isknoctOutMatch) {
                    if ((this.tournamentId == 3) || (this.tournamentId == 4)) {
                        addPointsOnMatchWin(indexToAssign, ((MatchSchedule) match_Sedule.get(indexToAssign)).WonTeamID, ((MatchSchedule) match_Sedule.get(indexToAssign)).LossTeamID, 4, WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2);
                    } else {
                        addPointsOnMatchWin(indexToAssign, ((MatchSchedule) match_Sedule.get(indexToAssign)).WonTeamID, ((MatchSchedule) match_Sedule.get(indexToAssign)).LossTeamID, 2, 0);
                    }
                }
            }
            // Running past the last fixture resets the tournament through TournamentDiseigner
            // before the method returns.
            if ((indexToAssign = matchesCompleted) >= match_Sedule.size()) {
                TournamentDiseigner.resetTournament();
            }
            // Checks again after the reset call. If the schedule still ends before this index, the
            // method returns without calling init on the new currentMatch.
            if (indexToAssign >= match_Sedule.size()) {
                return;
            }
            userTeamID = ((MatchSchedule) match_Sedule.get(indexToAssign)).userTeamId;
            op_TeamID = ((MatchSchedule) match_Sedule.get(indexToAssign)).opponentTeamID;
        }
        currentMatchIndex = indexToAssign;
        // Both branches pass the user's country as the first argument to init, whichever side of
        // the fixture holds it.
        if (userCountryId == userTeamID) {
            currentMatch.init(userTeamID, op_TeamID, difficultyLevel, totalBalls, userBats);
        } else {
            currentMatch.init(op_TeamID, userTeamID, difficultyLevel, totalBalls, userBats);
        }
        // Set for every tournament format; the knockout flag is copied from the fixture.
        currentMatch.isWorldCupTourMatch = true;
        currentMatch.isKnoctOutMatch = ((MatchSchedule) match_Sedule.get(currentMatchIndex)).isknoctOutMatch;
        // The engine's current tour is replaced and the game saved only when another fixture was
        // settled along the way.
        if (playerMatchFound) {
            WorldOfCricketEngine.getInstance().currentTour = TournamentDiseigner.getCurrentTournament();
            Constants.saveGameNormally();
        }
    }

    /**
     * Records a user win in the current fixture. opponentScore is passed as the points and
     * oppWickets as the bonus, so the user's points rise by their sum. The result is recorded
     * before isComplete runs, so a win in the last fixture counts toward completion.
     */
    @Override
    public void onWin(int opponentScore, int oppWickets) {
        if (Constants.RemovePanel_OPEN) {
        }
        addPointsOnMatchWin(currentMatchIndex, Constants.USER_COUNTRY_ID, Constants.OPP_COUNTRY_ID, opponentScore, oppWickets);
        // Runs only when every fixture is played and the user won the last fixture, at index
        // totalMatches - 1. Each tournamentId passes its own number to isUnlocked and unlock, and unlock
        // runs only when isUnlocked returns false.
        if (isComplete() && ((MatchSchedule) match_Sedule.get(this.totalMatches - 1)).WonTeamID == userCountryId) {
      // The get above stays in range whenever isComplete is true, because at least totalMatches
      // played flags need at least that many schedule entries.
      switch (this.tournamentId) {
        case 0:
          if (!AchievementStore.isUnlocked(23))
            AchievementStore.unlock(23);
          break;
        case 1:
          if (!AchievementStore.isUnlocked(24))
            AchievementStore.unlock(24);
          break;
        case 2:
          if (!AchievementStore.isUnlocked(25))
            AchievementStore.unlock(25);
          break;
        case 3:
          if (!AchievementStore.isUnlocked(26))
            AchievementStore.unlock(26);
          break;
        case 4:
          if (!AchievementStore.isUnlocked(39))
            AchievementStore.unlock(39);
          break;
      }
        }
    }

    /**
     * True once the played count reaches totalMatches. totalMatches includes knockout fixtures not
     * yet appended, so group results alone never complete a tournament; for example, 42 of 49 in
     * the two-pool format.
     */
    public boolean isComplete() {
        resetMatchesPlayedCount();
        if (matchesCompleted >= totalMatches) {
            return true;
        }
        return false;
    }

    /**
     * Records a loss by calling addPointsOnMatchWin with the sides swapped, so the opponent gains
     * opponentScore + oppWickets points.
     */
    @Override
    public void onLoose(int opponentScore, int oppWickets) {
        addPointsOnMatchWin(currentMatchIndex, Constants.OPP_COUNTRY_ID, Constants.USER_COUNTRY_ID, opponentScore, oppWickets);
    }

    /**
     * Recomputes rather than only zeroing. matchesCompleted ends as the number of fixtures with
     * isplayed set, which is 0 for an empty schedule.
     */
    public void resetMatchesPlayedCount() {
        matchesCompleted = 0;
        for (int i = 0; i < match_Sedule.size(); i++) {
            if (((MatchSchedule) match_Sedule.get(i)).isplayed) {
                matchesCompleted++;
            }
        }
    }

    @Override
    public Match getCurrentMatch() {
        return currentMatch;
    }

    /**
     * Maps a knockout match number to its schedule index by tournamentId, returning -1 for any
     * other pair. For ids 0 and 1, numbers 0 to 3 map to 42 to 45, and 46 to 48 map to themselves,
     * matching loadWorldCup. For id 2, 46, 47 and 48 map to 12, 13 and 14, matching
     * loadChampionTrophy. For ids 3 and 4, only 48 is mapped, to 10, the final that loadAsiaCup
     * adds.
     */
    public int getKnockOutMatchIndex(int matchNumber) {
        switch (tournamentId) {
            case 0:
            case 1:
                if (matchNumber == 0) {
                    return 42;
                }
                if (matchNumber == 1) {
                    return 43;
                }
                if (matchNumber == 2) {
                    return 44;
                }
                if (matchNumber == 3) {
                    return 45;
                }
                if (matchNumber == 46) {
                    return 46;
                }
                if (matchNumber == 47) {
                    return 47;
                }
                if (matchNumber == 48) {
                    return 48;
                }
                return -1;
            case 2:
                if (matchNumber == 46) {
                    return 12;
                }
                if (matchNumber == 47) {
                    return 13;
                }
                if (matchNumber == 48) {
                    return 14;
                }
                return -1;
            case 3:
            case 4:
                if (matchNumber == 48) {
                    return 10;
                }
                return -1;
            default:
                return -1;
        }
    }

  @Override
  public int getClassCode() {
    return 101;
  }

  /**
   * Writes four 4-byte ints, a byte for isCountrySelected, and a byte flagging whether
   * currentMatch is present. It then writes currentMatch, currentMatchIndex, the four team lists,
   * the schedule and the match settings. deserialize reads in exactly this order, so any field
   * added or moved must change both methods together.
   */
  @Override
  public byte[] serialize() throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    Util.writeInt(bos, tournamentId, 4);
    Util.writeInt(bos, totalMatches, 4);
    Util.writeInt(bos, matchesCompleted, 4);
    Util.writeInt(bos, userCountryId, 4);
    bos.write(isCountrySelected ? 1 : 0);

    if (currentMatch == null) {
      bos.write(0);
    } else {
      bos.write(1);
    }
    Serilize.serialize(currentMatch, bos);
    Util.writeInt(bos, currentMatchIndex, 4);
    Serilize.serialize(pool_A_Teams, bos);
    Serilize.serialize(pool_B_Teams, bos);
    Serilize.serialize(sorted_A_Teams, bos);
    Serilize.serialize(sorted_B_Teams, bos);

    Serilize.serialize(match_Sedule, bos);
    Serilize.serialize(matchSettingInformation, bos);
    byte[] byte_a = bos.toByteArray();
    return byte_a;
  }

  /**
   * Reads the fields in the order serialize wrote them and returns the same stream, positioned
   * after them. The lists and settings are replaced by the read objects, not merged. When the
   * presence flag is false, no match is read and currentMatch keeps its current value.
   */
  @Override
  public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws IOException {
    tournamentId = Util.readInt(bis, 4);
    totalMatches = Util.readInt(bis, 4);
    matchesCompleted = Util.readInt(bis, 4);
    userCountryId = Util.readInt(bis, 4);
    isCountrySelected = Util.readBoolean(bis);
    if (Util.readBoolean(bis)) {
      currentMatch = (Match) Serilize.deserialize(bis, MenuSerilize.getSyncInstance());
    }
    currentMatchIndex = Util.readInt(bis, 4);
    pool_A_Teams = (ArrayList) Serilize.deserialize(bis, MenuSerilize.getSyncInstance());
    pool_B_Teams = (ArrayList) Serilize.deserialize(bis, MenuSerilize.getSyncInstance());
    sorted_A_Teams = (ArrayList) Serilize.deserialize(bis, MenuSerilize.getSyncInstance());
    sorted_B_Teams = (ArrayList) Serilize.deserialize(bis, MenuSerilize.getSyncInstance());
    match_Sedule = (ArrayList) Serilize.deserialize(bis, MenuSerilize.getSyncInstance());
    matchSettingInformation = (MatchSettingInformation) Serilize.deserialize(bis, MenuSerilize.getSyncInstance());
    return bis;
  }

    public int getTotalMatches() {
        return totalMatches;
    }

    public ArrayList getMatch_Sedule() {
        return match_Sedule;
    }

    public MatchSettingInformation getMatchSettingInformation() {
        return matchSettingInformation;
    }

    public int getUserCountryId() {
        return userCountryId;
    }

    /**
     * Returns null when currentMatchIndex is at or past the end of the schedule.
     */
    public MatchSchedule getCurrentMatchScheDule() {
        return getMatchofIndex(currentMatchIndex);
    }
}
