/*
 * Maps numeric type ids to new, empty game objects so the Serilize base can rebuild saved cricket
 * state such as tournaments, matches, teams, innings, players, bowlers, deliveries, series tours
 * and match settings. One shared instance is created lazily by getInstance. getClassObject ignores
 * its slice and order arguments and returns null for any id outside 101 to 112.
 */
package com.garlevel.cricketSerilize;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Team;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

public class CricketSerilize extends Serilize {

    /**
     * Created on the first getInstance call, without locking.
     */
    private static CricketSerilize instance = null;
    private CricketSerilize() {
    }

    public static CricketSerilize getInstance() {
        if(instance == null) {
            instance = new CricketSerilize();
        }
        return instance;
    }

    //id
    public static final int ID_SERILIZE_TORNAMENT =  101;
    public static final int ID_SERILIZE_MATCH =  102;
    public static final int ID_SERILIZE_TEAM =  103;
    public static final int ID_SERILIZE_MATCH_SCHEDULE =  104;
    public static final int ID_SERILIZE_TEAM_INNINGS =  105;
    public static final int ID_SERILIZE_PLAYING_PLAYER =  106;
    public static final int ID_SERILIZE_BOWLER =  107;
    public static final int ID_SERILIZE_DELIVERY =  108;
    public static final int ID_SERILIZE_MATCH_SERIESE_TOUR =  109;
    public static final int ID_SERILIZE_MATCH_SETTING_INFO =  110;
    public static final int ID_SERILIZE_PLAYER =  111;
    public static final int ID_SERILIZE_TEST_MATCH_SERIESE_TOUR =  112;

    /**
     * get the blank object for the specific type
     *
     * @param id type id
     * @param sliceID
     * @param order
     * @return a new object for the type, or null if the id is unknown
     */
    @Override
    public Serilizable getClassObject(int id, int sliceID, int order) {

        // Tests run one after another and the ids are distinct, so their order has no effect.
        // Example: id 108 fails the first seven tests and returns a new Delivery; id 113 matches
        // none and falls through to null.
        if (id == ID_SERILIZE_TORNAMENT) {
            return new Tournament();
        }
        if (id == ID_SERILIZE_MATCH) {
            return new Match();
        }
        if (id == ID_SERILIZE_TEAM) {
            return new Team();
        }
        if (id == ID_SERILIZE_MATCH_SCHEDULE) {
            return new MatchSchedule();
        }
        if (id == ID_SERILIZE_TEAM_INNINGS) {
            return new TeamInningStatus();
        }
        if (id == ID_SERILIZE_PLAYING_PLAYER) {
            return new PlayingPlayer();
        }
        if (id == ID_SERILIZE_BOWLER) {
            return new Bowler();
        }
        if (id == ID_SERILIZE_DELIVERY) {
            return new Delivery();
        }

        if (id == ID_SERILIZE_MATCH_SERIESE_TOUR) {
            return new MatchSeriesTour();
        }
        if (id == ID_SERILIZE_TEST_MATCH_SERIESE_TOUR) {
            return new TestMatchSeriesTour();
        }

        if (id == ID_SERILIZE_MATCH_SETTING_INFO) {
            return new MatchSettingInformation();
        }

        if (id == ID_SERILIZE_PLAYER) {
            return new Player();
        }

        // Unknown ids yield null, which the caller has to handle.
        return null;
    }

}
