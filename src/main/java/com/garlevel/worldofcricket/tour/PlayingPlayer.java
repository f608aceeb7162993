/*
 * Holds one player's live match statistics, as batsman and as bowler, on top of the inherited
 * player data. The add methods update bowling tallies and a consecutive-scoring streak, and they
 * read and write the engine's shared isRun flag to decide maiden overs. compareTo orders players
 * for scorecards using static sort flags on the engine. serialize and deserialize handle the
 * superclass bytes first and then every persisted field in one fixed order, so the two methods
 * must change together.
 */
package com.garlevel.worldofcricket.tour;

import android.graphics.Bitmap;

import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.players.Player;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.garlevel.util.Serilize;

public final class PlayingPlayer extends Player implements Comparable 
{

    public int ballFaced;
    public int ballsThrown;
    public int wideBallsThrown;

    public int totalSix;
    public int totalFour;

    public int runsScored;
    public boolean isFiftyConsidered = false;
    public boolean isHundredConsidered = false;
    public int runsGiven;
    public int wicketTaken;

    public boolean isOnStrike;

    public int maidan_over;

    /**
     * Status code; IsOut treats the value 2 as out, and it is persisted as a 4-byte int.
     */
    public int currentPlayerStatus = 0;
    public boolean isFirstTimeFacingBall = true;

    public Bowler ballerObject;

    public Bitmap timingBarImage;
    public Bitmap hudTimingBarImage;
    public String wicketTakenBowlerName = null;
    public String wicketTakenFielderName = null;
    /**
     * Stays -1 until setWicketStatus stores a type, which is why serialize writes it as a signed
     * int.
     */
    public int wicketType = -1;

    public PlayingPlayer()
    {
    }

    public PlayingPlayer(Player player)
    {
        // Hands this object to the given player's copy method to take the inherited player data;
        // all match statistics keep their default values.
        player.copy(this);        
    }
    
    /**
     * Counts one legal delivery. Each sixth ball closes an over, which counts as a maiden only if
     * the engine's isRun flag is still false; e.g. ballsThrown going from 11 to 12 with isRun
     * false raises maidan_over by one.
     */
    public void addBallsThrown()
    {
        ballsThrown++;
        {
            if (ballsThrown % 6 == 0 && !WorldOfCricketEngine.getInstance().isRun) {
                WorldOfCricketEngine.getInstance().isRun = false;
                maidan_over++;
            }

        }
    }

    public void addRunsGiven(int runsGiven_)
    {
        // Any call sets the shared isRun flag, even with zero runs, so addBallsThrown will not
        // count the current over as a maiden.
        WorldOfCricketEngine.getInstance().isRun = true;
        runsGiven += runsGiven_;
        
        // ballHitedContinuoslyCount counts consecutive deliveries that gave away runs; e.g. runs
        // of 4, 1 then 0 take it to 1, 2, then back to 0.
        if (runsGiven_ > 0) {
            ballHitedContinuoslyCount++;
        } else {
            ballHitedContinuoslyCount = 0;
        }
    }

    public void addWicketsTaken(int wicketTaken_)
    {
        wicketTaken += wicketTaken_;

        // Clamps the tally at zero, so a negative argument can undo a wicket without going below
        // zero.
        if (wicketTaken <= 0) {
            wicketTaken = 0;
        }

        // A wicket also ends the scoring streak.
        ballHitedContinuoslyCount = 0;
    }

    public boolean IsOut() 
    {
        return (currentPlayerStatus == 2);
    }

    /**
     * Sorts in descending order: a positive result places this player after arg0. The engine's
     * static flags pick the key, and the batting-score flag is checked before the batting-skill
     * flag.
     */
    public int compareTo(Object arg0) 
    {
        PlayingPlayer player = (PlayingPlayer) arg0;

        if (WorldOfCricketEngine.SORT_BATSMAN) {
            if (WorldOfCricketEngine.SORT_BATSMAN_WRT_SCORE) {
                return player.runsScored - this.runsScored;
            }
            
            if (WorldOfCricketEngine.SORT_BATSMAN_WRT_SKILL) {
                return player.getBattingSkills() - this.getBattingSkills();
            }
            
            return player.runsScored - this.runsScored;
        }
        
        // More wickets come first. With equal wickets, fewer runs given comes first, except that
        // with zero wickets a bowler who gave no runs sorts after one who gave some; e.g. both on
        // 0 wickets, this on 0 runs and the other on 10 gives 10 - 0 = 10, so this goes after.
        if (WorldOfCricketEngine.SORT_BOWLER_WRT_SCORE) {
            int ar = player.runsGiven;
            int aw = player.wicketTaken;
            
            if (aw == wicketTaken)
            {
                int runsGiven = this.runsGiven;
                if (runsGiven != ar)
                {
                    if (aw == 0)
                    {
                        if (runsGiven == ar || runsGiven == 0 || ar == 0)
                            return ar - runsGiven;
                        return runsGiven - ar;
                    }
                    else if (runsGiven != ar)
                        return runsGiven - ar;                    
                }
            }
            
            // Reached when wicket counts differ, or when wickets and runs are both equal, which
            // gives 0.
            return aw - wicketTaken;
        }
        
        if (WorldOfCricketEngine.SORT_BOWLER_WRT_SKILL) {
            return player.getBowlingSkills() - this.getBowlingSkills();
        }
        else
            return player.runsScored - this.runsScored;
       
    }

    public String getOver() {
        // Cricket over notation from the ball count, e.g. 14 balls gives 2.2.
        return ballsThrown / 6 + "." + ballsThrown % 6;
    }

    public int getRunsGiven() {
        return runsGiven;
    }

    public int getWicketTaken() {
        return wicketTaken;
    }

    // 1 credits the current bowler, -1 leaves no fielder, any other value indexes the inning's bowlers
    public void setWicketStatus(int bowlingTeam, int type, String bowlerName) {
        // The fielder name comes from the engine's current bowler, a single space, or the inning's
        // bowler list; bowlerName is stored separately as the credited bowler.
        if (bowlingTeam == 1) {
            wicketTakenFielderName = WorldOfCricketEngine.getInstance().getCurrentBowler().name;
        } else if (bowlingTeam == -1) {
            wicketTakenFielderName = " ";
        } else {
            // Any exception from the list lookup or the cast falls back to the first bowler in the
            // list.
            try {
                wicketTakenFielderName = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().bowlers.get(bowlingTeam)).name;
            }
            catch(Exception e)
            {
                wicketTakenFielderName = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().bowlers.get(0)).name;
            }
        }

        wicketTakenBowlerName = bowlerName;
        wicketType = type;

    }

    public int safeHeight;
    public int earlyHeight;
    public int lateHeight;

    public int currentBowlerUsedStatus = 0;
    
    public int ballHitedContinuoslyCount = 0;

    /**
     * After the superclass bytes come 4-byte ints, booleans as a single byte of 1 or 0, and each
     * nullable value behind a presence byte of 1 or 0. The fifty and hundred flags and both Bitmap
     * fields are not written.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();

        bas.write(super.serialize());
        Util.writeInt(bas, ballFaced, 4);
        Util.writeInt(bas, ballsThrown, 4);
        Util.writeInt(bas, wideBallsThrown, 4);

        Util.writeInt(bas, totalSix, 4);
        Util.writeInt(bas, totalFour, 4);
        Util.writeInt(bas, runsScored, 4);
        

        Util.writeInt(bas, runsGiven, 4);
        Util.writeInt(bas, wicketTaken, 4);

        if (isOnStrike) {
            bas.write(1);
        } else {
            bas.write(0);
        }

        Util.writeInt(bas, currentPlayerStatus, 4);
        
        if (ballerObject == null) {
            bas.write(0);
        } else {
            bas.write(1);
            Serilize.serialize(ballerObject, bas);
        }

        Util.writeInt(bas, safeHeight, 4);
        Util.writeInt(bas, earlyHeight, 4);
        Util.writeInt(bas, lateHeight, 4);

        if (isFirstTimeFacingBall) {
            bas.write(1);
        } else {
            bas.write(0);
        }

        if (wicketTakenBowlerName == null) {
            bas.write(0);
        } else {
            bas.write(1);
            Util.writeString(bas, wicketTakenBowlerName);
        }

        Util.writeSignedInt(bas, wicketType, 4);

        Util.writeInt(bas, currentBowlerUsedStatus, 4);
        
        Util.writeInt(bas, ballHitedContinuoslyCount, 4);     

        Util.writeInt(bas, maidan_over, 4);

        if (wicketTakenFielderName == null) {
            bas.write(0);
        } else {
            bas.write(1);
            Util.writeString(bas, wicketTakenFielderName);
        }
        
        return bas.toByteArray();
    }

    public ByteArrayInputStream deserialize(ByteArrayInputStream bas) throws IOException {

        // Must read in exactly the order serialize writes, because a mismatch shifts every later
        // field.
        super.deserialize(bas);

        ballFaced = Util.readInt(bas, 4);
        ballsThrown = Util.readInt(bas, 4);
        wideBallsThrown = Util.readInt(bas, 4);

        totalSix = Util.readInt(bas, 4);
        totalFour = Util.readInt(bas, 4);
        runsScored = Util.readInt(bas, 4);
        
        // The milestone flags are rebuilt from runsScored rather than stored; only the matching
        // flag is set and neither is cleared, e.g. 120 runs sets only isHundredConsidered.
        if(runsScored >= 50 && runsScored < 100)
        	isFiftyConsidered = true;
        
        if(runsScored >= 100)
        	isHundredConsidered = true;
        

        runsGiven = Util.readInt(bas, 4);
        wicketTaken = Util.readInt(bas, 4);

        isOnStrike = Util.readBoolean(bas);

        currentPlayerStatus = Util.readInt(bas, 4);

        // When the presence byte is 0, ballerObject keeps its previous value, whereas the two name
        // strings are reset to null.
        if (Util.readBoolean(bas)) {
        	ballerObject = (Bowler) Serilize.deserialize(bas, MenuSerilize.getSyncInstance());
        }

        safeHeight = Util.readInt(bas, 4);
        earlyHeight = Util.readInt(bas, 4);
        lateHeight = Util.readInt(bas, 4);

        isFirstTimeFacingBall = Util.readBoolean(bas);

        if (Util.readBoolean(bas)) {
            wicketTakenBowlerName = Util.readString(bas);
        } else {
            wicketTakenBowlerName = null;
        }

        wicketType = Util.readSignedInt(bas, 4);

        currentBowlerUsedStatus = Util.readInt(bas, 4);
        
        ballHitedContinuoslyCount = Util.readInt(bas, 4);

        maidan_over = Util.readInt(bas, 4);

        if (Util.readBoolean(bas)) {
            wicketTakenFielderName = Util.readString(bas);
        } else {
            wicketTakenFielderName = null;
        }

        return bas;
    }
    
    /**
     * Constant type code 106; Team and TestMatchSeriesTour return 103 and 112.
     */
    public int getClassCode() {
        return 106;
    }

    public int getBallFaced() {
        return ballFaced;
    }

    public int getMaidan_over() {
        return maidan_over;
    }

    public int getRunsScored() {
        return runsScored;
    }
}
