/*
 * Runs a series with a fixed number of matches between the user's team and one opponent. The
 * constructor sizes the per-match result and lock arrays and unlocks only the first match.
 * generateNextMatch builds a fresh Match for the same two teams, and isComplete compares the
 * completed count with the total. The whole state round-trips through serialize and deserialize in
 * one fixed order.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.garlevel.util.Serilize;

public final class TestMatchSeriesTour extends Tour
{

    public int totalMatches;
    public int matchesCompleted;
    public Match currentMatch;
    public ArrayList previousMatches;

    public int userTeam;
    public int opponentTeam;
    /**
     * These four arrays have one slot per match, indexed from 0.
     */
    public int wonTeamId[];
    public int lossTeamId[];
    public boolean isMatchCompleted[];
    public boolean isMatchLocked[];

    public TestMatchSeriesTour()
    {
    }

    /**
     * totalMatches must be at least 1, because unlocking index 0 of a zero-length isMatchLocked
     * throws ArrayIndexOutOfBoundsException.
     */
    public TestMatchSeriesTour(int totalMatches, int userTeamId, int opponentTeamId)
    {
        matchesCompleted = 0;
        previousMatches = new ArrayList();
        this.totalMatches = totalMatches;
        this.userTeam = userTeamId;
        this.opponentTeam = opponentTeamId;

        wonTeamId = new int[totalMatches];
        lossTeamId = new int[totalMatches];

        isMatchCompleted = new boolean[totalMatches];
        isMatchLocked = new boolean[totalMatches];
        for (int i = 0; i < isMatchCompleted.length; i++)
        {
            isMatchCompleted[i] = false;
            isMatchLocked[i] = true;
        }

        isMatchLocked[0] = false;
 

    }

    /**
     * Replaces currentMatch on each call; the old Match is not added to previousMatches here.
     */
    public void generateNextMatch(int oversPerMatch, int totalLives, boolean isDayMatch)
    {
        currentMatch = new Match();
        currentMatch.init(userTeam, opponentTeam, oversPerMatch, totalLives, isDayMatch);
    }

    public Match getCurrentMatch()
    {

        return currentMatch;
    }

    /**
     * Neither callback records a result in this class.
     */
    public void onWin(int batting, int howMuchRun)
    {
    }

    public void onLoose(int batting, int moreBatting)
    {
    }

    /**
     * E.g. with totalMatches 3, this turns true once matchesCompleted reaches 3.
     */
    public boolean isComplete()
    {
        return matchesCompleted >= totalMatches;
    }

    /**
     * The order is four ints, currentMatch, previousMatches, the two int arrays, then the two
     * boolean arrays, and deserialize must read the same order.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();


        Util.writeInt(bas, totalMatches, 4);
        Util.writeInt(bas, matchesCompleted, 4);
        Util.writeInt(bas, userTeam, 4);
        Util.writeInt(bas, opponentTeam, 4);

        Serilize.serialize(currentMatch, bas);
        Serilize.serialize(previousMatches, bas);

        Util.writeIntArray(bas, wonTeamId);
        Util.writeIntArray(bas, lossTeamId);

        Util.writeBooleanArray(bas, isMatchCompleted);
        Util.writeBooleanArray(bas, isMatchLocked);
        return bas.toByteArray();
    }

    public ByteArrayInputStream deserialize(ByteArrayInputStream bas) throws IOException {

        totalMatches = Util.readInt(bas, 4);
        matchesCompleted = Util.readInt(bas, 4);
        userTeam = Util.readInt(bas, 4);
        opponentTeam = Util.readInt(bas, 4);
        
        currentMatch = (Match) Serilize.deserialize(bas, MenuSerilize.getSyncInstance());
        previousMatches = (ArrayList) Serilize.deserialize(bas, MenuSerilize.getSyncInstance());
        
        // The restored arrays take their lengths from the stream, not from totalMatches.
        wonTeamId = Util.readIntArray(bas);
        lossTeamId = Util.readIntArray(bas);

        isMatchCompleted = Util.readBooleanArray(bas);
        isMatchLocked = Util.readBooleanArray(bas);
        return bas;
    }
    
    public int getClassCode() {
        return 112;
    }

	public int getTotalMatches() {
		return totalMatches;
	}
}
