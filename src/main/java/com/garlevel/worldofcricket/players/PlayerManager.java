/*
 * Keeps the game's country rosters: a Hashtable from team id 0–15 to an ArrayList of Player, plus
 * a list of delivery types, both owned by one lazily created instance. On first use init adds the
 * eight delivery types. It then either restores the team table from the stored record or inserts
 * the built-in sixteen-player squads. On both paths addManualPlayer may merge a bundled JSON
 * player list, sort each team by sequence id and persist the result. saveRms serializes the whole
 * table into the RMS_TEAMS record and writes a class version to GlobalStorage, and loadRms reads
 * both back. Static helpers map country ids to names, short names, flags and fixed batting and
 * bowling strengths, and upgradeAllPlayers raises player ratings to 100 and saves.
 */
package com.garlevel.worldofcricket.players;

import android.graphics.Bitmap;

import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.bowler.DeliveryType;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Set;

import com.garlevel.util.Serilize;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Callers reach the one instance through getInst. Its two mutable collections belong to that
 * instance, and loadRms may replace hashTable with a deserialized table.
 */
public final class PlayerManager {
    /**
     * Filled by addDeliveryType in init with ids 0 to 7 in order, so an entry's list index equals
     * its id.
     */
    public ArrayList deliveryTypes;
    /**
     * Keys are boxed Integer team ids. Callers pass plain ints, which autobox to Integers of equal
     * value, so get and put with an int find the same entry.
     */
    public Hashtable hashTable;
    public static PlayerManager inst;
    /**
     * The same name getCountryName returns for id 0.
     */
    public static final String defaultContry = StringConstant.INDIA;
    /**
     * Both loadRms and saveOnlineRMS overwrite this. The -1 start value matches what loadRms sets
     * when nothing is stored.
     */
    public static int version_player = -1;
    /**
     * Record name under which saveRms writes and loadRms reads the serialized team table.
     */
    public static final String RMS_TEAMS = "rms_teams_appon";
    /**
     * Country ids, all within the 0–15 range used by getCountryName. All five values in
     * lowestCountry also appear among these eight.
     */
    public static final int[] EAZY_TEAMS = {3, 5, 9, 10, 11, 13, 14, 15};
    public static final int[] lowestCountry = {3, 5, 11, 13, 15};
    public static final int PLAYER_CLASS_VERSION = 1;
    /**
     * Indexed by country id and read together with TEAM_BOWLING_STRENGTH at the same index in
     * getTeamStrength, so both arrays keep sixteen entries in the same country order.
     */
    public static final int[] TEAM_BATTING_STRENGTH = {100, 86, 98, 80, 90, 52, 96, 88, 91, 74, 56, 51, 91, 65, 65, 50};
    public static final int[] TEAM_BOWLING_STRENGTH = {92, 97, 100, 76, 87, 53, 96, 93, 95, 74, 67, 52, 87, 73, 60, 54};
    public static final int CURRENT_PlayerVersion = 5;

    /**
     * Ids follow the same order as getCountryIdFromName, getCountryShortName and getFlagImage. Any
     * id outside 0–15 gives null rather than a name.
     */
    public static String getCountryName(int i) {
        switch (i) {
            case 0:
                return StringConstant.INDIA;
            case 1:
                return StringConstant.PAKISTAN;
            case 2:
                return StringConstant.AUSTRALIA;
            case 3:
                return StringConstant.BANGLADESH;
            case 4:
                return StringConstant.ENGLAND;
            case 5:
                return StringConstant.NETHERLAND;
            case 6:
                return StringConstant.SOUTH_AFRICA;
            case 7:
                return StringConstant.SRILANKA;
            case 8:
                return StringConstant.WESTINDIES;
            case 9:
                return StringConstant.ZIMBABWE;
            case 10:
                return StringConstant.AFGHANISTAN;
            case 11:
                return StringConstant.CANADA;
            case 12:
                return StringConstant.NEWZEALAND;
            case 13:
                return StringConstant.KENYA;
            case 14:
                return StringConstant.SCOTLAND;
            case 15:
                return StringConstant.UAE;
            default:
                return null;
        }
    }

    /**
     * Inverse of getCountryName, comparing case-insensitively in id order. A name that matches
     * none of the sixteen also returns 0, the id of INDIA, so "india" and an unknown name both
     * give 0.
     */
    public static int getCountryIdFromName(String str) {
        if (str.equalsIgnoreCase(StringConstant.INDIA)) {
            return 0;
        }
        if (str.equalsIgnoreCase(StringConstant.PAKISTAN)) {
            return 1;
        }
        if (str.equalsIgnoreCase(StringConstant.AUSTRALIA)) {
            return 2;
        }
        if (str.equalsIgnoreCase(StringConstant.BANGLADESH)) {
            return 3;
        }
        if (str.equalsIgnoreCase(StringConstant.ENGLAND)) {
            return 4;
        }
        if (str.equalsIgnoreCase(StringConstant.NETHERLAND)) {
            return 5;
        }
        if (str.equalsIgnoreCase(StringConstant.SOUTH_AFRICA)) {
            return 6;
        }
        if (str.equalsIgnoreCase(StringConstant.SRILANKA)) {
            return 7;
        }
        if (str.equalsIgnoreCase(StringConstant.WESTINDIES)) {
            return 8;
        }
        if (str.equalsIgnoreCase(StringConstant.ZIMBABWE)) {
            return 9;
        }
        if (str.equalsIgnoreCase(StringConstant.AFGHANISTAN)) {
            return 10;
        }
        if (str.equalsIgnoreCase(StringConstant.CANADA)) {
            return 11;
        }
        if (str.equalsIgnoreCase(StringConstant.NEWZEALAND)) {
            return 12;
        }
        if (str.equalsIgnoreCase(StringConstant.KENYA)) {
            return 13;
        }
        if (str.equalsIgnoreCase(StringConstant.SCOTLAND)) {
            return 14;
        }
        return str.equalsIgnoreCase(StringConstant.UAE) ? 15 : 0;
    }

    /**
     * Id 15 returns the same UAE constant that getCountryName uses, so the long and short names
     * coincide for that team. Out-of-range ids give null.
     */
    public static String getCountryShortName(int i) {
        switch (i) {
            case 0:
                return StringConstant.IND;
            case 1:
                return StringConstant.PAK;
            case 2:
                return StringConstant.AUS;
            case 3:
                return StringConstant.BANG;
            case 4:
                return StringConstant.ENG;
            case 5:
                return StringConstant.NETH;
            case 6:
                return StringConstant.SA;
            case 7:
                return StringConstant.SRI;
            case 8:
                return StringConstant.W_IND;
            case 9:
                return StringConstant.ZIM;
            case 10:
                return StringConstant.AFG;
            case 11:
                return StringConstant.CAN;
            case 12:
                return StringConstant.NEZ;
            case 13:
                return StringConstant.KEN;
            case 14:
                return StringConstant.SCOT;
            case 15:
                return StringConstant.UAE;
            default:
                return null;
        }
    }

    /**
     * Unlike the name lookups, an out-of-range id does not give null: 16 or -1 falls back to the
     * id 0 flag, FLAG_INDIA's image.
     */
    public static Bitmap getFlagImage(int i) {
        switch (i) {
            case 0:
                return Constants.FLAG_INDIA.getImage();
            case 1:
                return Constants.FLAG_PAKISTAN.getImage();
            case 2:
                return Constants.FLAG_AUSTRALIA.getImage();
            case 3:
                return Constants.FLAG_BANGLADESH.getImage();
            case 4:
                return Constants.FLAG_ENGLAND.getImage();
            case 5:
                return Constants.FLAG_NETHERLAND.getImage();
            case 6:
                return Constants.FLAG_SOUTH_AFRICA.getImage();
            case 7:
                return Constants.FLAG_SRILANKA.getImage();
            case 8:
                return Constants.FLAG_WESTINDIES.getImage();
            case 9:
                return Constants.FLAG_ZIMBABWE.getImage();
            case 10:
                return Constants.FLAG_AFGHANISTAN.getImage();
            case 11:
                return Constants.FLAG_CANADA.getImage();
            case 12:
                return Constants.FLAG_NEWZEALAND.getImage();
            case 13:
                return Constants.FLAG_KENYA.getImage();
            case 14:
                return Constants.FLAG_SCOTLAND.getImage();
            case 15:
                return Constants.FLAG_UAE.getImage();
            default:
                return Constants.FLAG_INDIA.getImage();
        }
    }

    /**
     * The first call builds the instance and runs init on it, which reads storage, may parse the
     * bundled asset and queues saves. Later calls return the same object without repeating any of
     * that.
     */
    public static PlayerManager getInst() {
        if (inst == null) {
            PlayerManager manager = new PlayerManager();
            // The team table and the delivery list must exist before init, because addPlayer and
            // addDeliveryType use them without null checks.
            manager.hashTable = new Hashtable();
            new Hashtable();
            new ArrayList();
            manager.deliveryTypes = new ArrayList();
            // must be assigned before init(), which calls back into getInst()
            inst = manager;
            manager.init();
        }
        return inst;
    }

    /**
     * Order matters here. Delivery types go in first. Then loadRms either restores the team table
     * or the built-in rows are inserted. Only after that does addManualPlayer merge the asset list
     * onto whichever table is now present.
     */
    public void init() {
        // Ids 0–3 use restitution 0.58 and a vspeed of about 10.7, while ids 4–7 use 0.5 and 11.2.
        // Within each group of four the chances run 44, 44, 8 and 4, summing to 100.
        addDeliveryType(0, new int[]{1, 2, 3, 6, 7, 8, 11, 12, 13}, 0.58f, 10.699999809265137d, 44);
        addDeliveryType(1, new int[]{1, 2, 3, 7, 8, 12, 13, 18}, 0.58f, 10.699999809265137d, 44);
        addDeliveryType(2, new int[]{16, 17, 18, 21, 22, 23}, 0.58f, 10.699999809265137d, 8);
        addDeliveryType(3, new int[]{4, 9, 14, 19, 23, 24}, 0.58f, 10.699999809265137d, 4);
        addDeliveryType(4, new int[]{1, 2, 3, 6, 7, 8, 11, 12, 13}, 0.5f, 11.2d, 44);
        addDeliveryType(5, new int[]{1, 2, 3, 7, 8, 12, 13, 18}, 0.5f, 11.2d, 44);
        addDeliveryType(6, new int[]{16, 17, 18, 21, 22, 23}, 0.5f, 11.2d, 8);
        addDeliveryType(7, new int[]{4, 9, 14, 19, 23, 24}, 0.5f, 11.2d, 4);
        // A false result, from a missing record or a failed deserialize, builds the built-in
        // roster and records CURRENT_PlayerVersion. A true result keeps the stored table and skips
        // every addPlayer row below.
        if (!loadRms()) {
            GlobalStorage.getInstance().addValue(Integer.valueOf(CURRENT_PlayerVersion), "NEW_PLAYER_LIST");
            // Arguments run: name, sequence id, player id, hand, team id, bowler type, upgrade
            // level, bat strength, bowling skills, skill type, spin details, in-list flag. Each
            // team gets sixteen rows with sequence ids 0–15. For team t, the first eleven take
            // player ids 11t to 11t+10 with the flag true, and the last five take 176+5t to 180+5t
            // with the flag false; team 1, for example, uses 11–21 and 181–185.
            addPlayer("S.Dhawan", 0, 0, 1, 0, 0, 60, 60, 35, 1, 1, true);
            addPlayer("R.Sharma", 1, 1, 0, 0, 0, 60, 70, 35, 1, 1, true);
            addPlayer("V.Kohli", 2, 2, 0, 0, 1, 60, 70, 35, 1, 2, true);
            addPlayer("W.Sundar", 3, 3, 1, 0, 0, 50, 60, 45, 0, 1, true);
            addPlayer("A.Patel", 4, 4, 1, 0, 0, 50, 60, 55, 0, 0, true);
            addPlayer("L.Rahul", 5, 5, 0, 0, 2, 40, 70, 25, 1, 2, true);
            addPlayer("R.Jadeja", 6, 6, 1, 0, 0, 30, 60, 55, 0, 0, true);
            addPlayer("H.Pandya", 7, 7, 0, 0, 1, 30, 60, 55, 0, 2, true);
            addPlayer("R.Ashwin", 8, 8, 0, 0, 0, 40, 50, 70, 0, 1, true);
            addPlayer("M.Shami", 9, 9, 0, 0, 1, 40, 30, 70, 2, 2, true);
            addPlayer("J.Bumrah", 10, 10, 0, 0, 1, 40, 30, 65, 2, 2, true);
            addPlayer("S.Gill", 11, 176, 0, 0, 0, 40, 30, 55, 2, 2, false);
            addPlayer("S.Iyer", 12, 177, 0, 0, 0, 40, 30, 65, 2, 2, false);
            addPlayer("N.Saini", 13, 178, 0, 0, 1, 40, 30, 65, 2, 2, false);
            addPlayer("S.Thakur", 14, 179, 0, 0, 1, 40, 30, 65, 2, 2, false);
            addPlayer("Y.Chahal", 15, 180, 0, 0, 0, 40, 20, 65, 2, 0, false);
            // Some names recur within one team in two rows with different player ids. getTeamID
            // and the asset merge match on player id only, so such rows stay distinct players.
            addPlayer("B.Azam", 0, 11, 0, 1, 0, 60, 60, 35, 1, 1, true);
            addPlayer("M.Hafeez", 1, 12, 0, 1, 0, 60, 60, 55, 0, 1, true);
            addPlayer("S.Malik", 2, 13, 0, 1, 0, 60, 70, 45, 0, 1, true);
            addPlayer("U.Akmall", 3, 14, 0, 1, 2, 50, 70, 35, 1, 2, true);
            addPlayer("M.Nawaz", 4, 15, 1, 1, 0, 50, 60, 35, 1, 0, true);
            addPlayer("S.Ahmed", 5, 16, 0, 1, 2, 40, 60, 25, 1, 2, true);
            addPlayer("S.Afridi", 6, 17, 0, 1, 0, 30, 70, 55, 0, 0, true);
            addPlayer("W.Riaz", 7, 18, 0, 1, 1, 30, 40, 65, 2, 2, true);
            addPlayer("M.Amir", 8, 19, 1, 1, 1, 40, 40, 65, 2, 2, true);
            addPlayer("A.Ali", 9, 20, 0, 1, 1, 40, 40, 65, 2, 2, true);
            addPlayer("M.Irfan", 10, 21, 0, 1, 1, 40, 30, 65, 2, 2, true);
            addPlayer("F.Zaman", 11, 181, 1, 1, 0, 60, 60, 30, 2, 2, false);
            addPlayer("I.Haq", 12, 182, 1, 1, 0, 60, 60, 30, 2, 2, false);
            addPlayer("A.Ali", 13, 183, 1, 1, 0, 60, 60, 30, 2, 2, false);
            addPlayer("I.Wasim", 14, 184, 1, 1, 0, 30, 40, 40, 2, 1, false);
            addPlayer("S.Afridi", 15, 185, 1, 1, 1, 30, 20, 65, 2, 2, false);
            addPlayer("D.Warner", 0, 22, 1, 2, 0, 60, 70, 35, 1, 0, true);
            addPlayer("A.Finch", 1, 23, 0, 2, 0, 60, 60, 35, 1, 0, true);
            addPlayer("S.Watson", 2, 24, 0, 2, 1, 60, 70, 55, 0, 2, true);
            addPlayer("S.Smith", 3, 25, 0, 2, 0, 50, 70, 35, 1, 0, true);
            addPlayer("G.Maxwell", 4, 26, 0, 2, 0, 50, 70, 45, 0, 1, true);
            addPlayer("M.Marsh", 5, 27, 0, 2, 1, 40, 60, 55, 0, 2, true);
            addPlayer("P.Nevill", 6, 28, 0, 2, 2, 30, 60, 25, 1, 2, true);
            addPlayer("J.Faulkner", 7, 29, 0, 2, 1, 30, 50, 65, 0, 2, true);
            addPlayer("A.Agar", 8, 30, 1, 2, 0, 40, 40, 55, 2, 0, true);
            addPlayer("J.Hazlewood", 9, 31, 1, 2, 1, 40, 40, 65, 2, 2, true);
            addPlayer("J.Hastings", 10, 32, 0, 2, 1, 40, 40, 65, 2, 2, true);
            addPlayer("W.Pucovski", 11, 186, 0, 2, 0, 40, 60, 20, 0, 2, false);
            addPlayer("J.Burns", 12, 187, 0, 2, 0, 40, 60, 20, 0, 2, false);
            addPlayer("M.Stoinis", 13, 188, 0, 2, 0, 40, 60, 55, 0, 2, false);
            addPlayer("T.Head", 14, 189, 1, 2, 0, 40, 50, 55, 0, 1, false);
            addPlayer("T.Paine", 15, 190, 0, 2, 1, 40, 50, 55, 0, 2, false);
            addPlayer("T.Iqbal", 0, 33, 1, 3, 2, 60, 70, 25, 1, 2, true);
            addPlayer("S.Sarkar", 1, 34, 1, 3, 1, 60, 60, 35, 1, 2, true);
            addPlayer("M.Mahmudullah", 2, 35, 0, 3, 0, 60, 60, 55, 0, 1, true);
            addPlayer("M.Rahim", 3, 36, 0, 3, 2, 50, 70, 25, 1, 2, true);
            addPlayer("S.ALHasan", 4, 37, 1, 3, 0, 50, 60, 65, 0, 0, true);
            addPlayer("S.Rahman", 5, 38, 0, 3, 0, 40, 60, 55, 0, 0, true);
            addPlayer("N.Hossain", 6, 39, 0, 3, 0, 30, 60, 45, 0, 1, true);
            addPlayer("M.Mortaza", 7, 40, 0, 3, 1, 30, 50, 65, 0, 2, true);
            addPlayer("A.Hossain", 8, 41, 0, 3, 1, 40, 30, 55, 2, 2, true);
            addPlayer("M.Rahman", 9, 42, 1, 3, 1, 40, 30, 65, 2, 2, true);
            addPlayer("T.Ahmed", 10, 43, 1, 3, 1, 40, 30, 65, 2, 2, true);
            addPlayer("L.Das", 11, 191, 0, 3, 0, 50, 55, 20, 2, 2, false);
            addPlayer("M.Mithun", 12, 192, 0, 3, 0, 40, 40, 30, 2, 2, false);
            addPlayer("M.Saifuddin", 13, 193, 1, 3, 1, 40, 30, 65, 2, 2, false);
            addPlayer("M.Hasan", 14, 194, 0, 3, 0, 40, 50, 45, 2, 1, false);
            addPlayer("R.Hossain", 15, 195, 0, 3, 1, 40, 20, 65, 2, 1, false);
            addPlayer("A.Hales", 0, 44, 0, 4, 1, 60, 70, 35, 1, 2, true);
            addPlayer("J.Roy", 1, 45, 0, 4, 1, 60, 60, 35, 1, 2, true);
            addPlayer("J.Root", 2, 46, 0, 4, 0, 60, 70, 45, 1, 1, true);
            addPlayer("J.Buttler", 3, 47, 0, 4, 2, 40, 70, 25, 0, 2, true);
            addPlayer("E.Morgan", 4, 48, 1, 4, 1, 40, 70, 35, 1, 2, true);
            addPlayer("B.Stokes", 5, 49, 1, 4, 1, 40, 60, 55, 0, 2, true);
            addPlayer("M.Ali", 6, 50, 1, 4, 0, 30, 60, 55, 0, 1, true);
            addPlayer("C.Jordan", 7, 51, 0, 4, 1, 30, 50, 55, 2, 2, true);
            addPlayer("A.Rashid", 8, 52, 0, 4, 0, 40, 40, 65, 2, 0, true);
            addPlayer("D.Willey", 9, 53, 1, 4, 1, 40, 40, 65, 2, 2, true);
            addPlayer("S.Finn", 10, 54, 0, 4, 1, 40, 30, 65, 2, 2, true);
            addPlayer("D.Malan", 11, 196, 1, 4, 0, 40, 65, 30, 2, 0, false);
            addPlayer("L.Livingstone", 12, 197, 0, 4, 0, 40, 55, 30, 2, 0, false);
            addPlayer("T.Curran", 13, 198, 0, 4, 1, 40, 55, 40, 2, 2, false);
            addPlayer("S.Curran", 14, 199, 1, 4, 1, 40, 55, 40, 2, 2, false);
            addPlayer("M.Wood", 15, 200, 0, 4, 1, 40, 35, 65, 2, 2, false);
            addPlayer("S.Myburgh", 0, 55, 1, 5, 2, 60, 70, 25, 1, 2, true);
            addPlayer("R.vanderMerwe", 1, 56, 0, 5, 0, 60, 60, 45, 0, 1, true);
            addPlayer("B.Cooper", 2, 57, 1, 5, 1, 60, 60, 45, 0, 2, true);
            addPlayer("W.Barresi", 3, 58, 0, 5, 2, 40, 60, 25, 1, 2, true);
            addPlayer("P.Borren", 4, 59, 0, 5, 2, 40, 60, 25, 1, 2, true);
            addPlayer("M.O'dowd", 5, 60, 0, 5, 2, 40, 60, 25, 1, 2, true);
            addPlayer("M.Rippon", 6, 61, 0, 5, 0, 30, 50, 45, 0, 1, true);
            addPlayer("S.Zulfiqar", 7, 62, 0, 5, 1, 30, 50, 45, 0, 2, true);
            addPlayer("P.VanMeekeren", 8, 63, 0, 5, 1, 40, 40, 65, 2, 2, true);
            addPlayer("A.Malik", 9, 64, 0, 5, 1, 40, 30, 65, 2, 2, true);
            addPlayer("V.Kingma", 10, 65, 0, 5, 1, 40, 30, 65, 2, 2, true);
            addPlayer("T.Cooper", 11, 201, 0, 5, 0, 40, 50, 30, 2, 1, false);
            addPlayer("T.Grooth", 12, 202, 0, 5, 0, 40, 50, 30, 2, 1, false);
            addPlayer("W.Diepeveen", 13, 203, 0, 5, 0, 40, 50, 30, 2, 0, false);
            addPlayer("P.Seelaar", 14, 204, 0, 5, 0, 40, 50, 30, 2, 2, false);
            addPlayer("T.Schelven", 15, 205, 1, 5, 0, 40, 50, 30, 2, 2, false);
            addPlayer("Q.DeKock", 0, 66, 1, 6, 2, 60, 70, 25, 1, 2, true);
            addPlayer("H.Amla", 1, 67, 0, 6, 1, 60, 60, 35, 1, 2, true);
            addPlayer("F.duPlessis", 2, 68, 0, 6, 0, 60, 70, 35, 1, 0, true);
            addPlayer("A.devilliers", 3, 69, 0, 6, 2, 50, 70, 25, 1, 2, true);
            addPlayer("J.Duminy", 4, 70, 1, 6, 0, 50, 70, 55, 0, 1, true);
            addPlayer("D.Miller", 5, 71, 1, 6, 0, 40, 60, 35, 1, 1, true);
            addPlayer("C.Morris", 6, 72, 0, 6, 1, 30, 60, 55, 0, 2, true);
            addPlayer("I.Tahir", 7, 73, 0, 6, 0, 30, 40, 65, 2, 0, true);
            addPlayer("K.Abbott", 8, 74, 0, 6, 1, 40, 40, 65, 2, 2, true);
            addPlayer("K.Rabada", 9, 75, 1, 6, 1, 40, 40, 65, 2, 2, true);
            addPlayer("D.Steyn", 10, 76, 0, 6, 1, 40, 40, 65, 2, 2, true);
            addPlayer("A.Phehlukwayo", 11, 206, 1, 6, 1, 40, 40, 55, 2, 2, false);
            addPlayer("D.Pretorius", 12, 207, 0, 6, 1, 40, 40, 55, 2, 2, false);
            addPlayer("L.Ngidi", 13, 208, 0, 6, 1, 40, 20, 55, 2, 2, false);
            addPlayer("T.Shamsi", 14, 209, 0, 6, 0, 40, 20, 55, 2, 0, false);
            addPlayer("B.Hendricks", 15, 210, 1, 6, 1, 40, 20, 55, 2, 2, false);
            addPlayer("S.Jayasuriya", 0, 77, 1, 7, 0, 60, 60, 35, 1, 1, true);
            addPlayer("T.Dilshan", 1, 78, 0, 7, 0, 60, 70, 45, 0, 1, true);
            addPlayer("D.Chandimal", 2, 79, 0, 7, 0, 60, 70, 35, 1, 1, true);
            addPlayer("K.Sangakkara", 3, 80, 1, 7, 0, 50, 60, 35, 1, 0, true);
            addPlayer("C.Kapugedera", 4, 81, 0, 7, 2, 50, 60, 35, 1, 2, true);
            addPlayer("A.Mathews", 5, 82, 0, 7, 1, 40, 60, 5, 0, 2, true);
            addPlayer("T.Perera", 6, 83, 1, 7, 1, 30, 60, 55, 0, 2, true);
            addPlayer("N.Kulasekara", 7, 84, 0, 7, 1, 30, 50, 65, 0, 2, true);
            addPlayer("L.Malinga", 8, 85, 0, 7, 1, 40, 40, 65, 2, 2, true);
            addPlayer("R.Herath", 9, 86, 1, 7, 0, 40, 40, 65, 2, 0, true);
            addPlayer("D.Chameera", 10, 87, 0, 7, 1, 40, 30, 65, 2, 2, true);
            addPlayer("A.Fernando", 11, 211, 0, 7, 1, 40, 50, 35, 2, 2, false);
            addPlayer("D.Karunaratne", 12, 212, 1, 7, 1, 40, 50, 35, 2, 2, false);
            addPlayer("L.Thirimanne", 13, 213, 1, 7, 1, 40, 50, 35, 2, 2, false);
            addPlayer("I.Udana", 14, 214, 0, 7, 1, 40, 20, 65, 2, 2, false);
            addPlayer("J.Mendis", 15, 215, 1, 7, 0, 40, 20, 65, 2, 0, false);
            addPlayer("C.Gayle", 0, 88, 1, 8, 0, 60, 70, 45, 0, 1, true);
            addPlayer("L.Simmons", 1, 89, 0, 8, 1, 60, 60, 35, 1, 2, true);
            addPlayer("M.Samuels", 2, 90, 0, 8, 0, 60, 70, 25, 1, 1, true);
            addPlayer("D.Bravo", 3, 91, 1, 8, 1, 50, 60, 65, 0, 2, true);
            addPlayer("D.Ramdin", 4, 92, 0, 8, 2, 50, 60, 25, 1, 2, true);
            addPlayer("A.Russell", 5, 93, 0, 8, 1, 40, 60, 55, 0, 2, true);
            addPlayer("D.Sammy", 6, 94, 0, 8, 1, 30, 60, 45, 0, 2, true);
            addPlayer("J.Holder", 7, 95, 0, 8, 1, 30, 50, 55, 0, 2, true);
            addPlayer("J.Taylor", 8, 96, 0, 8, 1, 40, 30, 65, 2, 2, true);
            addPlayer("K.Roach", 9, 97, 0, 8, 1, 40, 30, 65, 2, 2, true);
            addPlayer("S.Benn", 10, 98, 1, 8, 0, 40, 30, 65, 2, 0, true);
            addPlayer("D.Bravo", 11, 216, 1, 8, 0, 40, 60, 20, 2, 2, false);
            addPlayer("E.Lewis", 12, 217, 1, 8, 0, 40, 60, 20, 2, 2, false);
            addPlayer("S.Hetmyer", 13, 218, 1, 8, 0, 40, 60, 20, 2, 2, false);
            addPlayer("C.Brathwaite", 14, 219, 0, 8, 0, 40, 60, 20, 2, 2, false);
            addPlayer("O.Thomas", 15, 220, 0, 8, 0, 40, 60, 20, 2, 2, false);
            addPlayer("H.Masakadza", 0, 99, 0, 9, 1, 60, 70, 25, 1, 2, true);
            addPlayer("S.Raza", 1, 100, 0, 9, 0, 60, 60, 35, 1, 1, true);
            addPlayer("P.Moor", 2, 101, 0, 9, 2, 60, 60, 25, 1, 2, true);
            addPlayer("R.Mutumbami", 3, 102, 0, 9, 2, 50, 60, 25, 1, 2, true);
            addPlayer("M.Waller", 4, 103, 0, 9, 2, 50, 60, 25, 1, 2, true);
            addPlayer("V.Sibanda", 5, 104, 0, 9, 1, 40, 50, 45, 1, 2, true);
            addPlayer("E.Chigumbura", 6, 105, 0, 9, 1, 30, 60, 65, 0, 2, true);
            addPlayer("S.Williams", 7, 106, 1, 9, 0, 30, 50, 55, 0, 0, true);
            addPlayer("T.Panyangara", 8, 107, 0, 9, 1, 40, 40, 65, 2, 2, true);
            addPlayer("T.Chatara", 9, 108, 0, 9, 1, 40, 30, 55, 2, 2, true);
            addPlayer("G.Cremer", 10, 109, 0, 9, 0, 40, 30, 65, 2, 0, true);
            addPlayer("S.Mire", 11, 221, 0, 9, 1, 40, 30, 65, 2, 2, false);
            addPlayer("S.Williams", 12, 222, 1, 9, 0, 40, 60, 30, 2, 2, false);
            addPlayer("B.Chari", 13, 223, 0, 9, 0, 40, 60, 30, 2, 2, false);
            addPlayer("D.Tiripano", 14, 224, 0, 9, 1, 40, 30, 60, 2, 2, false);
            addPlayer("P.Moor", 15, 225, 0, 9, 0, 40, 30, 60, 2, 1, false);
            addPlayer("M.Shahzad", 0, 110, 0, 10, 2, 60, 60, 25, 1, 2, true);
            addPlayer("U.Ghani", 1, 111, 0, 10, 2, 60, 70, 25, 1, 2, true);
            addPlayer("A.Afghan", 2, 112, 0, 10, 1, 60, 60, 35, 1, 2, true);
            addPlayer("K.Sadiq", 3, 113, 1, 10, 0, 50, 60, 35, 1, 1, true);
            addPlayer("G.Naip", 4, 114, 0, 10, 1, 50, 60, 45, 0, 2, true);
            addPlayer("M.Nabi", 5, 115, 0, 10, 0, 40, 70, 55, 0, 1, true);
            addPlayer("N.Zadran", 6, 116, 1, 10, 0, 30, 60, 45, 0, 1, true);
            addPlayer("S.Shinwari", 7, 117, 0, 10, 0, 30, 40, 55, 2, 0, true);
            addPlayer("D.Zadran", 8, 118, 0, 10, 1, 40, 40, 65, 2, 2, true);
            addPlayer("S.Zadran", 9, 119, 1, 10, 1, 40, 30, 65, 2, 2, true);
            addPlayer("A.Hamza", 10, 120, 1, 10, 0, 40, 30, 65, 2, 0, true);
            addPlayer("H.Zazai", 11, 226, 1, 10, 0, 40, 60, 20, 2, 2, false);
            addPlayer("N.AliZadran", 12, 227, 0, 10, 0, 40, 60, 20, 2, 2, false);
            addPlayer("R.Shah", 13, 228, 0, 10, 0, 40, 50, 40, 2, 0, false);
            addPlayer("M.UrRahman", 14, 229, 0, 10, 0, 40, 20, 65, 2, 1, false);
            addPlayer("H.Hassan", 15, 230, 0, 10, 1, 40, 20, 65, 2, 2, false);
            addPlayer("R.Gunasekera", 0, 121, 1, 11, 2, 60, 70, 25, 1, 2, true);
            addPlayer("R.Cheema", 1, 122, 0, 11, 1, 60, 60, 55, 1, 2, true);
            addPlayer("H.Patel", 2, 123, 0, 11, 0, 60, 60, 55, 0, 1, true);
            addPlayer("N.Kumar", 3, 124, 0, 11, 2, 40, 70, 25, 0, 2, true);
            addPlayer("N.Dhaliwal", 4, 125, 0, 11, 2, 40, 70, 25, 1, 2, true);
            addPlayer("S.Wijeratne", 5, 126, 0, 11, 2, 40, 50, 35, 1, 2, true);
            addPlayer("H.Tariq", 6, 127, 0, 11, 2, 30, 50, 25, 1, 2, true);
            addPlayer("S.Zafar", 7, 128, 1, 11, 0, 30, 40, 55, 2, 1, true);
            addPlayer("S.Dentsa", 8, 129, 0, 11, 1, 40, 30, 65, 2, 2, true);
            addPlayer("J.Siddiqui", 9, 130, 0, 11, 0, 40, 30, 65, 2, 0, true);
            addPlayer("C.Pervez", 10, 131, 0, 11, 1, 40, 30, 65, 2, 2, true);
            addPlayer("J.Davison", 11, 231, 0, 11, 0, 40, 40, 20, 2, 2, false);
            addPlayer("T.Gordon", 12, 232, 1, 11, 0, 60, 50, 35, 1, 2, false);
            addPlayer("H.Baidwan", 13, 233, 0, 11, 1, 60, 50, 40, 1, 2, false);
            addPlayer("D.Daesrat", 14, 234, 0, 11, 0, 60, 40, 30, 1, 2, false);
            addPlayer("R.Pathan", 15, 235, 0, 11, 1, 60, 30, 45, 1, 2, false);
            addPlayer("M.Guptill", 0, 132, 0, 12, 0, 60, 70, 25, 1, 1, true);
            addPlayer("K.Williamson", 1, 133, 0, 12, 0, 60, 70, 25, 1, 1, true);
            addPlayer("C.Munro", 2, 134, 1, 12, 1, 60, 60, 35, 1, 2, true);
            addPlayer("R.Taylor", 3, 135, 0, 12, 0, 50, 70, 25, 1, 1, true);
            addPlayer("G.Elliott", 4, 136, 0, 12, 1, 50, 60, 45, 0, 2, true);
            addPlayer("C.Anderson", 5, 137, 1, 12, 1, 40, 60, 55, 0, 2, true);
            addPlayer("M.Santner", 6, 138, 1, 12, 0, 30, 60, 55, 0, 0, true);
            addPlayer("L.Ronchi", 7, 139, 0, 12, 2, 30, 60, 25, 1, 2, true);
            addPlayer("T.Southee", 8, 140, 0, 12, 1, 40, 40, 65, 2, 2, true);
            addPlayer("A.Milne", 9, 141, 0, 12, 1, 40, 40, 65, 2, 2, true);
            addPlayer("T.Boult", 10, 142, 0, 12, 1, 40, 40, 65, 2, 2, true);
            addPlayer("H.Nicholls", 11, 236, 1, 12, 0, 40, 55, 30, 2, 2, false);
            addPlayer("J.Neesham", 12, 237, 1, 12, 1, 40, 55, 45, 2, 2, false);
            addPlayer("C.DeGrandhomme", 13, 238, 0, 12, 1, 40, 55, 45, 2, 2, false);
            addPlayer("T.Latham", 14, 239, 1, 12, 0, 40, 55, 30, 2, 2, false);
            addPlayer("L.Ferguson", 15, 240, 0, 12, 1, 40, 40, 65, 2, 2, false);
            addPlayer("D.Gendorea", 0, 143, 0, 13, 2, 60, 70, 25, 1, 2, true);
            addPlayer("A.Obanda", 1, 144, 0, 13, 2, 60, 70, 25, 1, 2, true);
            addPlayer("I.Karim", 2, 145, 0, 13, 2, 60, 60, 25, 1, 2, true);
            addPlayer("C.Obuya", 3, 146, 0, 13, 2, 40, 60, 25, 1, 2, true);
            addPlayer("N.Odhiambo", 4, 147, 0, 13, 1, 40, 60, 55, 0, 2, true);
            addPlayer("R.Patel", 5, 148, 0, 13, 2, 40, 50, 45, 1, 2, true);
            addPlayer("G.Singh", 6, 149, 1, 13, 0, 30, 50, 55, 0, 0, true);
            addPlayer("L.Oluoch", 7, 150, 0, 13, 1, 30, 50, 65, 0, 2, true);
            addPlayer("S.Ngoche", 8, 151, 0, 13, 1, 40, 30, 55, 2, 2, true);
            addPlayer("H.Varaiya", 9, 152, 0, 13, 0, 40, 30, 55, 2, 1, true);
            addPlayer("E.Otianu", 10, 153, 0, 13, 1, 40, 30, 65, 2, 2, true);
            addPlayer("S.Waters", 11, 241, 0, 13, 0, 40, 40, 30, 2, 2, false);
            addPlayer("D.Allan", 12, 242, 0, 13, 1, 40, 40, 30, 2, 2, false);
            addPlayer("M.Ouma", 13, 243, 0, 13, 0, 40, 40, 20, 2, 2, false);
            addPlayer("E.Bundi", 14, 244, 0, 13, 1, 40, 30, 30, 2, 2, false);
            addPlayer("A.Luseno", 15, 245, 0, 13, 1, 40, 45, 40, 2, 2, false);
            addPlayer("K.Coetzer", 0, 154, 0, 14, 1, 60, 70, 35, 1, 2, true);
            addPlayer("C.MacLeod", 1, 155, 0, 14, 1, 60, 60, 35, 1, 2, true);
            addPlayer("M.Cross", 2, 156, 0, 14, 2, 60, 60, 25, 1, 2, true);
            addPlayer("M.Machan", 3, 157, 1, 14, 0, 40, 60, 25, 1, 1, true);
            addPlayer("P.Mommsen", 4, 158, 0, 14, 0, 40, 70, 45, 0, 1, true);
            addPlayer("R.Berrington", 5, 159, 0, 14, 1, 40, 60, 55, 0, 2, true);
            addPlayer("R.Taylor", 6, 160, 1, 14, 1, 30, 70, 55, 0, 2, true);
            addPlayer("M.Leask", 7, 161, 0, 14, 0, 30, 50, 55, 0, 1, true);
            addPlayer("A.Evans", 8, 162, 0, 14, 1, 40, 30, 65, 2, 2, true);
            addPlayer("S.Sharif", 9, 163, 0, 14, 1, 40, 30, 65, 2, 2, true);
            addPlayer("M.Watt", 10, 164, 1, 14, 0, 40, 30, 65, 2, 0, true);
            addPlayer("M.Jones", 11, 246, 0, 14, 0, 40, 60, 30, 2, 2, false);
            addPlayer("T.Sole", 12, 247, 0, 14, 0, 40, 50, 30, 2, 2, false);
            addPlayer("C.Sole", 13, 248, 0, 14, 1, 40, 30, 50, 2, 2, false);
            addPlayer("G.Main", 14, 249, 0, 14, 1, 40, 30, 50, 2, 2, false);
            addPlayer("C.Wallace", 15, 250, 0, 14, 0, 40, 50, 20, 2, 2, false);
            addPlayer("R.Mustafa", 0, 165, 1, 15, 0, 60, 60, 35, 1, 1, true);
            addPlayer("M.Qasim", 1, 166, 0, 15, 2, 60, 60, 25, 1, 2, true);
            addPlayer("S.Anwar", 2, 167, 0, 15, 1, 60, 60, 25, 1, 2, true);
            addPlayer("A.Javed", 3, 168, 0, 15, 1, 40, 70, 55, 0, 2, true);
            addPlayer("M.Usman", 4, 169, 1, 15, 2, 40, 70, 25, 1, 2, true);
            addPlayer("M.Shahzad", 5, 170, 0, 15, 1, 40, 50, 55, 0, 2, true);
            addPlayer("U.Mashdak", 6, 171, 1, 15, 1, 30, 60, 25, 1, 2, true);
            addPlayer("A.Raza", 7, 172, 1, 15, 0, 30, 50, 55, 0, 1, true);
            addPlayer("S.Petel", 8, 173, 0, 15, 2, 40, 60, 25, 1, 2, true);
            addPlayer("F.Ahmed", 9, 174, 1, 15, 0, 40, 30, 65, 2, 0, true);
            addPlayer("M.Naveed", 10, 175, 0, 15, 1, 40, 30, 65, 2, 2, true);
            addPlayer("M.Usman", 11, 251, 1, 15, 0, 40, 60, 30, 2, 2, false);
            addPlayer("C.Suri", 12, 252, 0, 15, 0, 40, 60, 30, 2, 2, false);
            addPlayer("M.Boota", 13, 253, 0, 15, 0, 40, 60, 30, 2, 2, false);
            addPlayer("S.Ahmed", 14, 254, 1, 15, 0, 40, 50, 30, 2, 2, false);
            addPlayer("G.Shabber", 15, 255, 1, 15, 0, 40, 50, 20, 2, 2, false);
            for (int i = 0; i < ((ArrayList) hashTable.get(0)).size(); i++) {
                Player player = (Player) ((ArrayList) hashTable.get(0)).get(i);
            }
            // Called on both paths, so a restored roster also gets the asset merge whenever the
            // UPDATE_NEW_LIST flag allows it.
            getInst().addManualPlayer();
        } else {
            getInst().addManualPlayer();
        }
        for (int i = 0; i < ((ArrayList) hashTable.get(0)).size(); i++) {
            Player player = (Player) ((ArrayList) hashTable.get(0)).get(i);
        }
    }

    /**
     * Each call appends one DeliveryType. maxSpeedPer, swingPerMin and swingPerMax are set to 100
     * whatever the arguments.
     */
    public void addDeliveryType(int id, int[] gridsAllowed, float restitution, double vspeed, int chances) {
        ArrayList types = this.deliveryTypes;
        DeliveryType deliveryType = new DeliveryType();
        deliveryType.id = id;
        deliveryType.gridsAllowed = gridsAllowed;
        deliveryType.restitution = restitution;
        deliveryType.vspeed = vspeed;
        deliveryType.maxSpeedPer = 100;
        deliveryType.chances = chances;
        deliveryType.swingPerMin = 100;
        deliveryType.swingPerMax = 100;
        types.add(deliveryType);
    }

    /**
     * Creates the team's list the first time a team id is seen, then appends without checking for
     * an existing player id, so two calls with the same id give two entries.
     */
    public void addPlayer(String name, int playerSequenceId, int playerId, int hand, int teamId, int bowlerType,
            int upgradeLevel, int batStrength, int bowlingSkills, int playerSkillType, int spinDetails,
            boolean isInList) {
        if (hashTable.get(teamId) == null) {
            hashTable.put(teamId, new ArrayList());
        }
        ArrayList teamPlayers = (ArrayList) hashTable.get(teamId);
        Player player = new Player(0);
        player.name = name;
        player.playerSequenceId = playerSequenceId;
        player.playerId = playerId;
        player.upgradeLevel = upgradeLevel;
        player.bowlerType = bowlerType;
        player.batStrength = batStrength;
        player.bowlingSkills = bowlingSkills;
        player.playerSkillType = playerSkillType;
        player.hand = hand;
        player.spinDetails = spinDetails;
        player.isInList = isInList;
        // Built-in rows reuse bowlerType as bowlerHandType, while ChangePlayer_Online reads
        // bowlerHandType separately and uses 0 when it is absent.
        player.bowlerHandType = bowlerType;
        teamPlayers.add(player);
    }

    /**
     * Runs the asset merge, the per-team sort and both saves when UPDATE_NEW_LIST is absent or
     * holds any value other than 0. It then stores 0, so later launches skip all four steps. Both
     * branches run the same steps in the same order.
     */
    public void addManualPlayer() {
        if (GlobalStorage.getInstance().getValue("UPDATE_NEW_LIST") == null) {
            ChangePlayer_Online();
            sortPlayer();
            saveRms();
            saveOnlineRMS();
            // Stored as an autoboxed Integer, which the Integer cast in the check above relies on
            // next time.
            GlobalStorage.getInstance().addValue(0, "UPDATE_NEW_LIST");
        } else if (((Integer) GlobalStorage.getInstance().getValue("UPDATE_NEW_LIST")).intValue() != 0) {
            ChangePlayer_Online();
            sortPlayer();
            saveRms();
            saveOnlineRMS();
            GlobalStorage.getInstance().addValue(0, "UPDATE_NEW_LIST");
        }
    }

    /**
     * Returns the list held in the table itself, so a caller that adds or reorders players changes
     * the roster that saveRms writes. A team id with no entry gives null.
     */
    public ArrayList getTeamList(int i) {
        return (ArrayList) hashTable.get(i);
    }

    /**
     * Returns true only when stored bytes exist and deserialize. Otherwise init builds the
     * built-in roster. It also refreshes
     * version_player from GlobalStorage, using -1 when the key is absent.
     */
    public boolean loadRms() {
        boolean loaded = true;
        if (GlobalStorage.getInstance().getValue("version_player") == null) {
            version_player = -1;
        } else {
            // The cast expects an Integer, matching the autoboxed int that saveOnlineRMS stores.
            version_player = ((Integer) GlobalStorage.getInstance().getValue("version_player")).intValue();
        }
        byte[] rmsData = Util.getRmsData(RMS_TEAMS);
        // A null result is treated as no saved roster.
        if (rmsData != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(rmsData);
            try {
                // On success the whole table is replaced. The empty Hashtable made in getInst is
                // dropped, and the teams and their player order come back as they were saved.
                hashTable = (Hashtable) Serilize.deserialize(stream, MenuSerilize.getSyncInstance());
            } catch (Exception e) {
                // a save that fails to deserialize does not count as loaded
                loaded = false;
                e.printStackTrace();
            }
        } else {
            loaded = false;
        }
        return loaded;
    }

    /**
     * Stores PLAYER_CLASS_VERSION (1) under "version_player", the key loadRms reads, and uses it
     * at once, so players saved from now on (with their isInList byte) read back in this session.
     * CURRENT_PlayerVersion is kept separately, under "NEW_PLAYER_LIST".
     */
    public static void saveOnlineRMS() {
        GlobalStorage.getInstance().addValue(PLAYER_CLASS_VERSION, "version_player");
        version_player = PLAYER_CLASS_VERSION;
    }

    /**
     * Writes the version first, then posts the serialization to CricketGameActivity.handler. The
     * method returns before the record is written, and the posted task serializes hashTable as it
     * is when the task runs, not as it was when saveRms was called.
     */
    public void saveRms() {
        saveOnlineRMS();
        CricketGameActivity.handler.post(() -> {
            try {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                Serilize.serialize(hashTable, out);
                // Replaces the record with the bytes of the full table. A failure is only printed
                // and never reaches the caller.
                Util.updateRecord(RMS_TEAMS, out.toByteArray());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Maps pairs of inputs to fixed codes: 3–4 give 19, 5–6 give 7, 7–8 give 6 and 9–10 give 5.
     * Any other value, such as 2 or 11, gives 20.
     */
    public static int getMedalType(int i) {
        switch (i) {
            case 3:
            case 4:
                return 19;
            case 5:
            case 6:
                return 7;
            case 7:
            case 8:
                return 6;
            case 9:
            case 10:
                return 5;
            default:
                return 20;
        }
    }

    /**
     * Returns a new {batting, bowling} pair for country id i, read from the two strength tables at
     * the same index; i = 5 gives {52, 53}.
     */
    public static int[] getTeamStrength(int i) {
        int[] bowling = TEAM_BOWLING_STRENGTH;
        int[] batting = TEAM_BATTING_STRENGTH;
        int[] strength = new int[2];
        try {
            strength[0] = batting[i];
            strength[1] = bowling[i];
            return strength;
        } catch (Exception unused) {
            // Reached when i is outside 0–15, because the batting read throws
            // ArrayIndexOutOfBoundsException. For example, 16 or -1 gets team 0's {100, 92}.
            strength[0] = batting[0];
            strength[1] = bowling[0];
            return strength;
        } catch (Throwable th) {
            // Only throwables that are not Exceptions land here. The array is returned with
            // whatever was filled so far, which is zeros by default.
            th.printStackTrace();
            return strength;
        }
    }

    /**
     * Scans every team list for an entry with the same playerId. It compares ids rather than
     * object identity, so a deserialized or separately built Player still matches. Hashtable
     * enumeration order is unspecified, so if an id appeared in two teams either could be
     * returned. It gives -1 when no team holds the id or when the scan fails.
     */
    public int getTeamID(Player player) {
        try {
            Enumeration keys = hashTable.keys();
            while (keys.hasMoreElements()) {
                // Keys are Integers because addPlayer stores autoboxed team ids.
                int intValue = ((Integer) keys.nextElement()).intValue();
                ArrayList teamPlayers = (ArrayList) hashTable.get(Integer.valueOf(intValue));
                for (int i = 0; i < teamPlayers.size(); i++) {
                    if (((Player) teamPlayers.get(i)).playerId == player.playerId) {
                        return intValue;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets batStrength and bowlingSkills to 100 on every Player in teams 0–15. During a tour it
     * does the same for the PlayingPlayer entries of both innings of the current match, which
     * carry their own copies of these two fields. It then queues a save of the roster.
     */
    public void upgradeAllPlayers() {
        if (WorldOfCricketEngine.getInstance().currentTour == null) {
            // Requires a list for each id 0–15, because getTeamList returns null for a missing
            // team.
            for (int i = 0; i < 16; i++) {
                ArrayList teamList = getTeamList(i);
                for (int i2 = 0; i2 < teamList.size(); i2++) {
                    ((Player) teamList.get(i2)).batStrength = 100;
                    ((Player) teamList.get(i2)).bowlingSkills = 100;
                }
            }
        } else {
            // Same roster pass as the branch without a tour. The match lists below are separate
            // objects and need their own assignments.
            for (int i3 = 0; i3 < 16; i3++) {
                ArrayList teamList2 = getTeamList(i3);
                for (int i4 = 0; i4 < teamList2.size(); i4++) {
                    ((Player) teamList2.get(i4)).batStrength = 100;
                    ((Player) teamList2.get(i4)).bowlingSkills = 100;
                }
            }
            // Requires the tour to have a current match with a user inning. The null check on
            // currentTour is the only guard on this path.
            ArrayList userBatsmen = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().batsman;
            for (int i5 = 0; i5 < userBatsmen.size(); i5++) {
                ((PlayingPlayer) userBatsmen.get(i5)).batStrength = 100;
                ((PlayingPlayer) userBatsmen.get(i5)).bowlingSkills = 100;
            }
            ArrayList userBowlers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().bowlers;
            for (int i6 = 0; i6 < userBowlers.size(); i6++) {
                ((PlayingPlayer) userBowlers.get(i6)).batStrength = 100;
                ((PlayingPlayer) userBowlers.get(i6)).bowlingSkills = 100;
            }
            // When the user is batting, each current batsman whose timer bar images are loaded has
            // them unloaded and loaded again after the rating change. Any exception here is
            // swallowed, so the opponent updates below still run.
            try {
                if (WorldOfCricketEngine.getInstance().currentTour != null && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().isBatting && TeamInningStatus.isLoaded(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getCurrentStrikeBatsman())) {
                    TeamInningStatus.unload(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getCurrentStrikeBatsman());
                    TeamInningStatus.loadTimerBarImages(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getCurrentStrikeBatsman());
                }
                if (WorldOfCricketEngine.getInstance().currentTour != null && WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().isBatting && TeamInningStatus.isLoaded(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getNonCurrentStrikeBatsman())) {
                    TeamInningStatus.unload(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getNonCurrentStrikeBatsman());
                    TeamInningStatus.loadTimerBarImages(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getNonCurrentStrikeBatsman());
                }
            } catch (Exception unused) {
            }
            // The opponent lists get the same 100 values, so both sides end up equal in these two
            // ratings.
            ArrayList opponentBatsmen = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().batsman;
            for (int i7 = 0; i7 < opponentBatsmen.size(); i7++) {
                ((PlayingPlayer) opponentBatsmen.get(i7)).batStrength = 100;
                ((PlayingPlayer) opponentBatsmen.get(i7)).bowlingSkills = 100;
            }
            ArrayList opponentBowlers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().bowlers;
            for (int i8 = 0; i8 < opponentBowlers.size(); i8++) {
                ((PlayingPlayer) opponentBowlers.get(i8)).batStrength = 100;
                ((PlayingPlayer) opponentBowlers.get(i8)).bowlingSkills = 100;
            }
        }
        // Runs on both branches and queues serialization of the roster table.
        saveRms();
    }

    /**
     * Reads the bundled JSON through loadJSONFromAsset and merges it into the current table.
     * root.cricket.teams is an array of objects, each keyed by one team name whose value is that
     * team's player array. Players with a playerId new to their team are appended. A player whose
     * id already exists is passed to copy with the existing entry and not appended. Any read or
     * parse error is printed and stops the merge where it was, keeping players already appended in
     * memory and skipping the saves at the end.
     */
    public void ChangePlayer_Online() {
        try {
            JSONObject root = new JSONObject(loadJSONFromAsset());
            // getJSONObject and getJSONArray throw when "cricket" or "teams" is missing, so
            // nothing is merged in that case.
            JSONArray teams = root.getJSONObject("cricket").getJSONArray("teams");
            int teamId = -1;
            for (int t = 0; t < teams.length(); t++) {
                JSONObject teamObject = teams.getJSONObject(t);
                JSONArray teamPlayers;
                // Keys are tested in this fixed order and the first match sets the id; an object
                // keyed "TEAM_KENYA" goes to team 13. has matches the key text exactly, including
                // case and spaces.
                if (teamObject.has("India")) {
                    teamId = 0;
                    teamPlayers = teamObject.getJSONArray("India");
                } else if (teamObject.has("Pakistan")) {
                    teamId = 1;
                    teamPlayers = teamObject.getJSONArray("Pakistan");
                } else if (teamObject.has("Australia")) {
                    teamId = 2;
                    teamPlayers = teamObject.getJSONArray("Australia");
                } else if (teamObject.has("Bangladesh")) {
                    teamId = 3;
                    teamPlayers = teamObject.getJSONArray("Bangladesh");
                } else if (teamObject.has("England")) {
                    teamId = 4;
                    teamPlayers = teamObject.getJSONArray("England");
                } else if (teamObject.has("TEAM_NETHERLAND")) {
                    teamId = 5;
                    teamPlayers = teamObject.getJSONArray("TEAM_NETHERLAND");
                } else if (teamObject.has("South Africa")) {
                    teamId = 6;
                    teamPlayers = teamObject.getJSONArray("South Africa");
                } else if (teamObject.has("Sri Lanka")) {
                    teamId = 7;
                    teamPlayers = teamObject.getJSONArray("Sri Lanka");
                } else if (teamObject.has("West Indies")) {
                    teamId = 8;
                    teamPlayers = teamObject.getJSONArray("West Indies");
                } else if (teamObject.has("Zimbabwe")) {
                    teamId = 9;
                    teamPlayers = teamObject.getJSONArray("Zimbabwe");
                } else if (teamObject.has("TEAM_AFGHANISTAN")) {
                    teamId = 10;
                    teamPlayers = teamObject.getJSONArray("TEAM_AFGHANISTAN");
                } else if (teamObject.has("TEAM_CANADA")) {
                    teamId = 11;
                    teamPlayers = teamObject.getJSONArray("TEAM_CANADA");
                } else if (teamObject.has("TEAM_NEWZEALAND")) {
                    teamId = 12;
                    teamPlayers = teamObject.getJSONArray("TEAM_NEWZEALAND");
                } else if (teamObject.has("TEAM_KENYA")) {
                    teamId = 13;
                    teamPlayers = teamObject.getJSONArray("TEAM_KENYA");
                } else if (teamObject.has("TEAM_SCOTLAND")) {
                    teamId = 14;
                    teamPlayers = teamObject.getJSONArray("TEAM_SCOTLAND");
                } else if (teamObject.has("TEAM_UAE")) {
                    teamId = 15;
                    teamPlayers = teamObject.getJSONArray("TEAM_UAE");
                } else {
                    teamPlayers = null;
                }
                // The table's own list, so appends here change the roster directly.
                ArrayList teamList = getInst().getTeamList(teamId);
                int p = 0;
                while (p < teamPlayers.length()) {
                    // A fresh Player for each JSON entry, built with the no-argument constructor,
                    // unlike addPlayer's Player(0).
                    Player player = new Player();
                    JSONObject playerObject = (JSONObject) teamPlayers.get(p);
                    String name = playerObject.getString("name");
                    int playerSequenceId = playerObject.getInt("playerSequenceId");
                    int playerId = playerObject.getInt("playerId");
                    int hand = playerObject.getInt("hand");
                    // The team field's value is discarded, since membership comes from the object
                    // key checked above. getInt still throws if the field is missing or cannot be
                    // read as a number.
                    playerObject.getInt("team");
                    int bowlerType = playerObject.getInt("bowlerType");
                    // The asset's defaultUpgradeLevel fills upgradeLevel.
                    int upgradeLevel = playerObject.getInt("defaultUpgradeLevel");
                    int batStrength = playerObject.getInt("batStrength");
                    int bowlingSkills = playerObject.getInt("bowlingSkills");
                    int playerSkill = playerObject.getInt("playerSkill");
                    int spinDetails = playerObject.getInt("spinDetails");
                    // getBoolean requires inList in every player object, unlike bowlerHandType
                    // below, which is optional.
                    boolean inList = playerObject.getBoolean("inList");
                    int bowlerHandType = 0;
                    // When the field is absent the value stays 0, whereas addPlayer copies
                    // bowlerType into bowlerHandType.
                    if (playerObject.has("bowlerHandType")) {
                        bowlerHandType = playerObject.getInt("bowlerHandType");
                    }
                    player.name = name;
                    player.playerId = playerId;
                    player.playerSequenceId = playerSequenceId;
                    player.hand = hand;
                    player.upgradeLevel = upgradeLevel;
                    player.bowlerType = bowlerType;
                    player.batStrength = batStrength;
                    player.bowlingSkills = bowlingSkills;
                    player.playerSkillType = playerSkill;
                    player.spinDetails = spinDetails;
                    player.isInList = inList;
                    player.bowlerHandType = bowlerHandType;
                    // players already in the team are not added again
                    int k = 0;
                    // Linear search by playerId over the team list. Appended players join that
                    // same list, so a later asset entry with a repeated playerId is treated as
                    // existing and not added.
                    while (true) {
                        if (k >= teamList.size()) {
                            getInst().getTeamList(teamId).add(player);
                            break;
                        } else if (((Player) teamList.get(k)).playerId == player.playerId) {
                            // The parsed object goes to copy with the existing entry and is then
                            // dropped. The list keeps its existing instance in its current
                            // position.
                            player.copy((Player) teamList.get(k));
                            break;
                        } else {
                            k++;
                        }
                    }
                    p++;
                }
            }
            for (int i = 0; i < getInst().getTeamList(0).size(); i++) {
                Player player = (Player) getInst().getTeamList(0).get(i);
            }
            // addManualPlayer sorts the teams and then saves again after this returns.
            saveRms();
            saveOnlineRMS();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole asset into memory and decodes it as UTF-8. The buffer is sized from
     * available() and filled with a single read call. Any failure, such as a missing asset, is
     * printed and the method returns null.
     */
    public static String loadJSONFromAsset() {
        String fileName = "player_list_new_sequence.json";
        try {
            InputStream stream = CricketGameActivity.instance.getAssets().open(fileName);
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            String json = new String(buffer, "UTF-8");
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Orders each team list in place by ascending playerSequenceId. ArrayList.sort is stable, so
     * entries that share a sequence id keep their relative order. The subtraction comparator is
     * exact for small ids; 3 against 11 gives -8, putting 3 first.
     */
    public void sortPlayer() {
        for (Integer num : (Set<Integer>) hashTable.keySet()) {
            int intValue = num.intValue();
            ArrayList teamPlayers = (ArrayList) hashTable.get(Integer.valueOf(intValue));
            if (teamPlayers != null) {
                teamPlayers.sort((a, b) -> ((Player) a).playerSequenceId - ((Player) b).playerSequenceId);
            }
        }
    }
}
