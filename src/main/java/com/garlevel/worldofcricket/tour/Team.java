/*
 * Keeps one country's standing in a tournament, made up of match tallies, points and bonus points,
 * which can be sorted into a points table and is persisted as eight signed 4-byte ints.
 */
package com.garlevel.worldofcricket.tour;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class Team implements Serilizable, Comparable 
{
    public int tournamentId;
    public int countryId;
    public int matchesPlayed;
    public int matchesWon;
    public int matchesloss;
    public int matchesTied;
    public int points;
    public int bonusPoints;

    public Team()
    {
    }

    /**
     * matchesWon, matchesloss and matchesTied stay at their default zero.
     */
    public Team(int tournamentId, int countryId)
    {
        matchesPlayed = 0;
        points = 0;
        bonusPoints = 0;
        this.tournamentId = tournamentId;
        this.countryId = countryId;
    }

    /**
     * Records a loss; points are not changed here.
     */
    public void addMatchesLost()
    {
        matchesloss++;
        matchesPlayed++;
    }

    /**
     * Higher points come first. On equal points, a team with zero matches played sorts after one
     * that has played; otherwise fewer matches played ranks higher. E.g. both on 4 points, with
     * this on 0 played and the other on 3, gives 3 - 0 = 3, so this goes after.
     */
    public int compareTo(Object o) 
    {
        Team team = (Team) o;
        int a1 = team.matchesPlayed;
        int a2 = team.points;
        if(a2 == points)
        {
            if(a1 == 0 || matchesPlayed == 0)
                return a1 - matchesPlayed;
            else
                return matchesPlayed - a1;
        } else
        {
            return a2 - points;
        }
    }

    /**
     * Writes countryId first and tournamentId last rather than in declaration order, and
     * deserialize reads the same order.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        Util.writeSignedInt(bas, countryId, 4);
        Util.writeSignedInt(bas, matchesPlayed, 4);
        Util.writeSignedInt(bas, matchesWon, 4);
        Util.writeSignedInt(bas, matchesloss, 4);
        Util.writeSignedInt(bas, matchesTied, 4);
        Util.writeSignedInt(bas, points, 4);
        Util.writeSignedInt(bas, bonusPoints, 4);
        Util.writeSignedInt(bas, tournamentId, 4);
        return bas.toByteArray();
    }

    public ByteArrayInputStream deserialize(ByteArrayInputStream bas) throws IOException {

        countryId = Util.readSignedInt(bas, 4);
        matchesPlayed = Util.readSignedInt(bas, 4);
        matchesWon = Util.readSignedInt(bas, 4);
        matchesloss = Util.readSignedInt(bas, 4);
        matchesTied = Util.readSignedInt(bas, 4);
        points = Util.readSignedInt(bas, 4);
        bonusPoints = Util.readSignedInt(bas, 4);
        tournamentId = Util.readSignedInt(bas, 4);
         
        return bas;
    }
    
    public int getClassCode() {
        return 103;
    } 
}
