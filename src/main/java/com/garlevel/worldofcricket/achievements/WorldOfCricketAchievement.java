/*
 * Tracks cricket achievement progress in static state: four parallel arrays indexed by level 0 to
 * 43 hold Play Games IDs, display text, targets and coin rewards, and static counters hold career
 * totals and per-match tallies. checkAchievement receives each delivery's result, updates the
 * counters for batting or bowling, unlocks reached thresholds through AchievementStore and hands
 * the new totals to GlobalStorage. onWC_ChallengeWin unlocks tournament levels directly by event.
 * A level's claim state combines AchievementStore's unlock flag with isClaimed.
 * checkOfflineAchivement later submits to Play Games the levels flagged as completed offline.
 */
package com.garlevel.worldofcricket.achievements;

import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.google.android.gms.games.Games;

public final class WorldOfCricketAchievement {
    /**
     * Length of every per-level array, and each array below has exactly this many entries, so a
     * new achievement needs an entry at the same index in all of them.
     */
    public final static int  MAX_ACHIVMENT_COUNT = 44;
    /**
     * Play Games achievement ID per level; checkOfflineAchivement submits achievemntID[i] for
     * level i.
     */
    public final static String[] achievemntID = new String[] {
      "CgkIio3b0PYNEAIQCA",
      "CgkIio3b0PYNEAIQCg",
      "CgkIio3b0PYNEAIQCw",
      "CgkIio3b0PYNEAIQDQ",
      "CgkIio3b0PYNEAIQDg",
      "CgkIio3b0PYNEAIQDw",
      "CgkIio3b0PYNEAIQEA",
      "CgkIio3b0PYNEAIQEQ",
      "CgkIio3b0PYNEAIQEg",
      "CgkIio3b0PYNEAIQEw",
      "CgkIio3b0PYNEAIQFA",
      "CgkIio3b0PYNEAIQFQ",
      "CgkIio3b0PYNEAIQFg",
      "CgkIio3b0PYNEAIQFw",
      "CgkIio3b0PYNEAIQGA",
      "CgkIio3b0PYNEAIQGQ",
      "CgkIio3b0PYNEAIQGg",
      "CgkIio3b0PYNEAIQGw",
      "CgkIio3b0PYNEAIQHA",
      "CgkIio3b0PYNEAIQHQ",
      "CgkIio3b0PYNEAIQHg",
      "CgkIio3b0PYNEAIQHw",
      "CgkIio3b0PYNEAIQIA",
      "CgkIio3b0PYNEAIQIQ",
      "CgkIio3b0PYNEAIQIw",
      "CgkIio3b0PYNEAIQJA",
      "CgkIio3b0PYNEAIQJQ",
      "CgkIio3b0PYNEAIQJw",
      "CgkIio3b0PYNEAIQKA",
      "CgkIio3b0PYNEAIQKQ",
      "CgkIio3b0PYNEAIQKg",
      "CgkIio3b0PYNEAIQKw",
      "CgkIio3b0PYNEAIQLA",
      "CgkIio3b0PYNEAIQLQ",
      "CgkIio3b0PYNEAIQLg",
      "CgkIio3b0PYNEAIQLw",
      "CgkIio3b0PYNEAIQMA",
      "CgkIio3b0PYNEAIQMQ",
      "CgkIio3b0PYNEAIQMg",
      "CgkIio3b0PYNEAIQMw",
      "CgkIio3b0PYNEAIQAQ",
      "CgkIio3b0PYNEAIQAg",
      "CgkIio3b0PYNEAIQAw",
      "CgkIio3b0PYNEAIQBA"
    };
    
   
    /**
     * Display text per level, returned by getINFO; the field is public and not final, so entries
     * can be replaced at runtime.
     */
    public static String[] INFO= new String[]{
    	StringConstant.Achieve_1st_Win
    			,StringConstant.Hit_10_Fours
    			,StringConstant.Hit_10_Sixes
    			,StringConstant.Hit_50_Fours
    			,StringConstant.Hit_50_Sixes
    			,StringConstant.Achieve_10_Wins
    			,StringConstant.Score_500_Runs
    			,StringConstant.Take_10_Wickets
    			,StringConstant.Hit_100_Fours
    			,StringConstant.Hit_100_Sixes
    			,StringConstant.Achieve_50_Wins
    			,"Score 1000 Runs"
    			,"Take 50 Wickets"
    			,"Achieve 100 Wins"
    			,"Hit 500 Fours"
    			,"Hit 500 Sixes"
    			,"Achieve 500 Wins"
    			,"Take 100 Wickets"
    			,"Score 5000 Runs"
    			,"Take 500 Wickets"
    			,"Achieve 1000 Wins"
    			,"Score 10000 Runs"
    			,"Take 1000 Wickets"
    			,"Win World Cup"
    			,"Win T20 World Cup"
    			,"Win Champions Cup"
    			,"Win Asia Cup"
    			,"Win 2015 World Cup"
    			,"Win 2011 World Cup"
    			,"Win 2007 World Cup"
    			,"Win 2003 World Cup"
    			,"Win 1999 World Cup"
    			,"Win 1996 World Cup"
    			,"Win 1992 World Cup"
    			,"Win 1987 World Cup"
    			,"Win 1983 World Cup"
    			,"Win 1979 World Cup"
    			,"Win 1975 World Cup"
    			,"Win All Challenges"
    			,"Win Asia T20 Cup"
    			,"Hit 10 Fours in a Match"
    			,"Hit 10 Sixes in a Match"
    			,"Bowl a Hat-Trick"
    			,"Take 3 LBWs in a Match" };
    
    /**
     * Threshold per level, compared with >= against the counter that getcurrentTagetValue pairs
     * with it; 0 marks the tournament levels, which are unlocked by event rather than by count.
     */
    public static final int[] TARGET = new int[] {
    	1
    	,10
    	,10
    	,50
    	,50
    	,10
    	,500
    	,10
    	,100
    	,100
    	,50
    	,1000
    	,50
    	,100
    	,500
    	,500
    	,500
    	,100
    	,5000
    	,500
    	,1000
    	,10000
    	,1000
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,0
    	,10
    	,10
    	,3
    	,3
    };
    /**
     * Coins per level, read here only through getReward.
     */
    public static final int[] RewardCoins = new int[] {
    	 50
    	,50
    	,50
    	,100
    	,100
    	,100
    	,200
    	,200
    	,200
    	,200
    	,300
    	,300
    	,300
    	,300
    	,400
    	,400
    	,400
    	,400
    	,400
    	,400
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,500
    	,1000
    	,500
    	,50
    	,50
    	,100
    	,500
    };
    
    /**
     * isClaimed records reward collection and is passed whole to GlobalStorage on each first
     * claim; isAchievemnt_CompleteOffline marks levels awaiting submission, and
     * isAchievemntAcquiry marks those already submitted to Play Games.
     */
    public static boolean[] isClaimed = new boolean[MAX_ACHIVMENT_COUNT];
    public static boolean[] isAchievemntAcquiry = new boolean[MAX_ACHIVMENT_COUNT];
    public static boolean[] isAchievemnt_CompleteOffline = new boolean[MAX_ACHIVMENT_COUNT];
    
    /**
     * Set once the hat-trick level is unlocked; while true, checkAchievement neither counts nor
     * resets CURRENT_MATCH_WICKETS.
     */
    public static boolean IS_HATTRICK = false;
    
    /**
     * Per-match tallies; CURRENT_MATCH_FOURS, SIXES and LBW only grow during checkAchievement and
     * return to zero only in reset.
     */
    public static int CURRENT_MATCH_FOURS = 0;
    public static int CURRENT_MATCH_SIXES = 0;
    public static int CURRENT_MATCH_WICKETS = 0;
    /**
     * Consecutive bowling wickets since the last non-negative run, used only to show the hat-trick
     * message; it keeps counting after IS_HATTRICK is set.
     */
    public static int CURRENT_WICKETS_FOR_HATRIK = 0;
    public static int CURRENT_MATCH_LBW = 0;
    
    /**
     * Career totals; TOTAL_WINS is read by getcurrentTagetValue but never changed in this class.
     */
    public static int TOTAL_FOURS = 0;
    public static int TOTAL_SIXES = 0;
    public static int TOTAL_RUNS = 0;
    public static int TOTAL_WINS = 0;
    public static int TOTAL_WICKETS = 0;
      
    
    /**
     * Lazily created by getInstance; the class keeps all its data in static fields, so the
     * instance itself holds no state.
     */
    public static WorldOfCricketAchievement instance = null;
   
    /**
     * Builds the progress text "count/target" by grouping each level with its counter; e.g. level
     * 11 with TOTAL_RUNS at 730 gives "730/1000". Levels without a counter here, such as 23 to 39
     * and the hat-trick level 42, return a single space, as does any out-of-range level since
     * TARGET is then not read.
     */
    public static String getcurrentTagetValue(int level) {
    	String value = " "; 
    		switch (level) {
    		//runs
			case 6:
			case 11:
			case 18:
			case 21:
				value = TOTAL_RUNS+"/"+TARGET[level];
				break;
		//wickets
			case 7:
			case 12:
			case 17:
			case 19:
			case 22:
				value = TOTAL_WICKETS+"/"+TARGET[level];
				break;
		//wins
			case 0:
			case 5:
			case 10:
			case 13:
			case 16:
			case 20:
				value = TOTAL_WINS+"/"+TARGET[level];
				break;
		//Fours
			case 1:
			case 3:
			case 8:
			case 14:
				value = TOTAL_FOURS+"/"+TARGET[level];	
				break;
		//Sixes
			case 2:
			case 4:				
			case 9:
			case 15:
				value = TOTAL_SIXES+"/"+TARGET[level];
				break;
		//10 fours in match	
			case 40:
				value = CURRENT_MATCH_FOURS+"/"+TARGET[level];
				break;
		//10 sixes in match	
			case 41:
				value = CURRENT_MATCH_SIXES+"/"+TARGET[level];
				break;
		//lbw in match	
			case 43:
				value = CURRENT_MATCH_LBW+"/"+TARGET[level];
				break;
				
			default:
				break;
			}
		
		return value;
		
	}
    
    
 /**
  * Clears only the per-match tallies; career totals and IS_HATTRICK stay as they are.
  */
 public static void reset(){
	 CURRENT_MATCH_FOURS = 0;
	 CURRENT_MATCH_LBW = 0;
	 CURRENT_MATCH_WICKETS = 0;
	 CURRENT_WICKETS_FOR_HATRIK = 0;
	 CURRENT_MATCH_SIXES = 0;
	 
 }
    public static WorldOfCricketAchievement getInstance() {
		if (instance == null)
			instance = new WorldOfCricketAchievement();
		return instance;
	}	 
	
    /**
     * Marks a level claimed and stores the whole isClaimed array; a repeat claim writes nothing. A
     * level outside 0 to 43 throws ArrayIndexOutOfBoundsException.
     */
    public static void setAchievementClaimed(int level){
    	if(!isClaimed[level]) {
    		isClaimed[level] = true;
    		GlobalStorage.getInstance().addValue(isClaimed, "APPON_ACHIEVEMENT_CLAIMED" );
    	}
    }
    /**
     * True only after AchievementStore reports the level unlocked and before it is claimed; a
     * level both unlocked and claimed gives false here and in isUpcommingAchievement.
     */
    public static boolean isAvailabelforClaim(int level){
    	return (AchievementStore.isUnlocked(level) && !isClaimed[level]);
    }
    public static boolean isUpcommingAchievement(int level){
    	return (!AchievementStore.isUnlocked(level) && !isClaimed[level]);
    }
    /**
     * Sets the acquired flag only once the unlock is submitted. An achievement left while the
     * client is not connected stays pending and is submitted by a later check.
     */
    public static void checkOfflineAchivement() {
		for (int i = 0; i < isAchievemnt_CompleteOffline.length; i++) {
			if (isAchievemnt_CompleteOffline[i]) {
				if (!isAchievemntAcquiry[i]) {
					try {
						// When the client is not connected nothing is submitted, so the level
						// stays pending for a later call.
						if (CricketGameActivity.instance.getApiClient()
								.isConnected()) {

							Games.Achievements.unlock(
									CricketGameActivity.instance.getApiClient(),
									achievemntID[i]);
							isAchievemntAcquiry[i] = true;
						}
					} catch (IllegalStateException e) {
						// An IllegalStateException is caught so the remaining levels are
						// processed; the failed one stays pending.
						e.printStackTrace();
					}
					// Written on every pass over a pending level, whether or not the submit
					// happened, so the acquired flags are stored once per pending level per call.
					GlobalStorage.getInstance().addValue(isAchievemntAcquiry,
							"APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE");
				}
			}
		}
    }
    
	/**
	 * Maps challenge index 0 to 10 onto levels 27 to 37 (index plus 27), unlocking only a level
	 * not yet unlocked; any other index does nothing.
	 */
	public static void onWC_ChallengeWin(int index) {
		switch (index) {
		case 0:
			if (!AchievementStore.isUnlocked(27))
				AchievementStore.unlock(27); // Win 2015 World Cup
			break;
		case 1:
			if (!AchievementStore.isUnlocked(28))
				AchievementStore.unlock(28); // Win 2011 World Cup
			break;
		case 2:
			if (!AchievementStore.isUnlocked(29))
				AchievementStore.unlock(29); // Win 2007 World Cup
			break;
		case 3:
			if (!AchievementStore.isUnlocked(30))
				AchievementStore.unlock(30); // Win 2003 World Cup
			break;
		case 4:
			if (!AchievementStore.isUnlocked(31))
				AchievementStore.unlock(31); // Win 1999 World Cup
			break;
		case 5:
			if (!AchievementStore.isUnlocked(32))
				AchievementStore.unlock(32); // Win 1996 World Cup
			break;
		case 6:
			if (!AchievementStore.isUnlocked(33))
				AchievementStore.unlock(33); // Win 1992 World Cup
			break;
		case 7:
			if (!AchievementStore.isUnlocked(34))
				AchievementStore.unlock(34); // Win 1987 World Cup
			break;
		case 8:
			if (!AchievementStore.isUnlocked(35))
				AchievementStore.unlock(35); // Win 1983 World Cup
			break;
		case 9:
			if (!AchievementStore.isUnlocked(36))
				AchievementStore.unlock(36); // Win 1979 World Cup
			break;
		case 10:
			if (!AchievementStore.isUnlocked(37))
				AchievementStore.unlock(37); // Win 1975 World Cup
			break;
		default:
			break;
		}
	
	}
	
	
    /**
     * Processes one delivery result: a positive value while batting is runs, 4 and 6 also count as
     * boundaries, and a negative value while bowling is a wicket. The batting and bowling branches
     * both read the current inning's isBatting flag, so exactly one of them runs per call.
     */
    public static void checkAchievement(int run){
    	// Any non-negative result breaks a wicket streak: the hat-trick count restarts unless the
    	// hat-trick was already earned, and the message streak always restarts.
    	if(IS_HATTRICK!=true && run>=0)
    	{
    		CURRENT_MATCH_WICKETS = 0;
    	}
    	if(run>=0)
    	CURRENT_WICKETS_FOR_HATRIK = 0;
    	 
    	if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting ) {
			// Hit X Many Fours/Sixes
			if (run>0){
			TOTAL_RUNS += run;
			 //increment Score/Runs
				if (TOTAL_RUNS >= TARGET[6] && !AchievementStore.isUnlocked(6)) {
					AchievementStore.unlock(6); // Score 500 Runs
				} else if (TOTAL_RUNS >= TARGET[11] && !AchievementStore.isUnlocked(11)) {
					AchievementStore.unlock(11); // 1000 Runs
				} else if (TOTAL_RUNS >= TARGET[18] && !AchievementStore.isUnlocked(18)) {
					AchievementStore.unlock(18); // Score 5k Runs
				} else if (TOTAL_RUNS >= TARGET[21] && !AchievementStore.isUnlocked(21)) {
					AchievementStore.unlock(21); // Score 10k Runs
				}
				getInstance();
				GlobalStorage.getInstance().addValue(TOTAL_RUNS, "APPON_TOTAL_RUNS" );
			}
			
			// A four counts towards the per-match level 40 and the career tiers at once, using the
			// same one-tier-per-call chain as runs.
			if(run == 4){
				
				//current match fours
				CURRENT_MATCH_FOURS++;
				if(CURRENT_MATCH_FOURS >= TARGET[40] && !AchievementStore.isUnlocked(40)){
					AchievementStore.unlock(40); 
				}
				
				//total incrementing
				TOTAL_FOURS++;
				if (TOTAL_FOURS >= TARGET[1] && !AchievementStore.isUnlocked(1)) {
					AchievementStore.unlock(1); // Hit 10 fours 
				}else if (TOTAL_FOURS >= TARGET[3] && !AchievementStore.isUnlocked(3)) {
					AchievementStore.unlock(3); // Hit 50 fours
				}else if (TOTAL_FOURS >= TARGET[8] && !AchievementStore.isUnlocked(8)) {
					AchievementStore.unlock(8); // Hit 100 fours
				}else if (TOTAL_FOURS >= TARGET[14] && !AchievementStore.isUnlocked(14)) {
					AchievementStore.unlock(14); // Hit 500 fours
				}
				getInstance();
				GlobalStorage.getInstance().addValue(TOTAL_FOURS, "APPON_TOTAL_FOURS" );
				
				
				
				
			}
			
			// Sixes follow the same pattern as fours, with per-match level 41 and career levels 2,
			// 4, 9 and 15.
			if(run == 6){
				
				//current match sixes
				CURRENT_MATCH_SIXES++;
				if(CURRENT_MATCH_SIXES >= TARGET[41] && !AchievementStore.isUnlocked(41)){
					AchievementStore.unlock(41); 
				}	
				// total incrementing
				TOTAL_SIXES++;
				if (TOTAL_SIXES >= TARGET[2] && !AchievementStore.isUnlocked(2)) {
					AchievementStore.unlock(2); // Hit 10 Sixes
				}else if (TOTAL_SIXES >= TARGET[4] && !AchievementStore.isUnlocked(4)) {
					AchievementStore.unlock(4); // Hit 50 sixes
				}else if (TOTAL_SIXES >= TARGET[9] && !AchievementStore.isUnlocked(9)) {
					AchievementStore.unlock(9); // Hit 100 sixes
				}else if (TOTAL_SIXES >= TARGET[15] && !AchievementStore.isUnlocked(15)) {
					AchievementStore.unlock(15); // Hit 500 sixes
				}
				
				getInstance();
				GlobalStorage.getInstance().addValue(TOTAL_SIXES, "APPON_TOTAL_SIXES" );
				
				
			}
			
			
		} 
		if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting)
		{
			// Every negative value counts as a wicket, so the wicket tiers use the same
			// one-level-per-call chain as runs.
			if(run < 0)
			{
			//increment wicket
			TOTAL_WICKETS++;
			if (TOTAL_WICKETS >= TARGET[7] && !AchievementStore.isUnlocked(7)) {
				AchievementStore.unlock(7); // Take 10 wickets
			}else if (TOTAL_WICKETS >= TARGET[12] && !AchievementStore.isUnlocked(12)) {
				AchievementStore.unlock(12); // Take 50 wickets
			}else if (TOTAL_WICKETS >= TARGET[17] && !AchievementStore.isUnlocked(17)) {
				AchievementStore.unlock(17); // Take 100 wickets
			}else if (TOTAL_WICKETS >= TARGET[19] && !AchievementStore.isUnlocked(19)) {
				AchievementStore.unlock(19); // Take 500 wickets
			}else if (TOTAL_WICKETS >= TARGET[22] && !AchievementStore.isUnlocked(22)) {
				AchievementStore.unlock(22); // Take 1000 wickets
			}
			
			getInstance();
			GlobalStorage.getInstance().addValue(TOTAL_WICKETS, "APPON_TOTAL_WICKETS" );
			//current match wickets
			
			if(!IS_HATTRICK)
			{
				
			
				CURRENT_MATCH_WICKETS++;
				// Three consecutive wickets unlock level 42 and set IS_HATTRICK, which is stored
				// so the streak is no longer counted in later calls.
				if(CURRENT_MATCH_WICKETS >= TARGET[42] && !AchievementStore.isUnlocked(42)){
					AchievementStore.unlock(42); 
					IS_HATTRICK = true;
					getInstance();
					GlobalStorage.getInstance().addValue(IS_HATTRICK, "APPON_HATTRICK" );
				}	
			}
			CURRENT_WICKETS_FOR_HATRIK++;
			// Shows the hat-trick text on the third consecutive wicket and again on each further
			// one in the same streak, even after level 42 is unlocked.
			if(CURRENT_WICKETS_FOR_HATRIK >= TARGET[42]){
				EffectManager.getInst().setMessageOver();
				EffectManager.getInst().setPlainText(8, Constants.ARIAL_B, StringConstant.HATTRIC);				
			}
			}
			
			// -5 marks an LBW dismissal
			if(run == -5){
				// Because -5 is negative, an LBW has already been counted as a wicket by the
				// branch above; this adds only the per-match LBW tally for level 43.
				CURRENT_MATCH_LBW++;
				if(CURRENT_MATCH_LBW >= TARGET[43] && !AchievementStore.isUnlocked(43)){
					AchievementStore.unlock(43); 
				}				
			}

		}
   
	

    }
   
    
    
	

    /**
     * Direct lookup by level with no range check; getReward works the same way on RewardCoins.
     */
    public static String getINFO(int level) {
    	return INFO[level];
    }

    public static int getReward(int level) {
    	return RewardCoins[level];
    }
}
