/*
 * Holds the five built-in tournaments (World Cup, T20 World Cup, Champion Cup, Asia Cup ODI and
 * Asia Cup T20) as shared static state, with each one's team pools and fixture table. A tournament
 * index or Constants.CURRENT_TOURNAMENT_STATE picks which one is meant: 0 World Cup, 1 T20 World
 * Cup, 2 Champion Cup, 3 Asia Cup ODI, 4 Asia Cup T20. loadWorldCupTournament first restores the
 * saved tournaments, then runs each one's loader with its pools and fixture table. The saved form
 * is the five tournaments in that fixed order followed by lastPlayed, and serialize and
 * deserialize must keep that order for old saves to load.
 */
package com.garlevel.worldofcricket.tour;

import android.graphics.Bitmap;

import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;

import com.garlevel.util.Serilize;

/**
 * Only static members are used, so the abstract class is never instantiated, and every caller
 * shares the same tournament objects.
 */
public abstract class TournamentDiseigner {
	/**
	 * These flags are replaced by the array stored under "isTournamentResultShown" when one
	 * exists, and saveResult writes the current array back under that key.
	 */
	public static boolean [] isResultShown = new boolean[]{false,false,false,false,false};
    /**
     * These five start as empty Tournament objects. deserialize swaps in new instances, so code
     * that keeps an old reference will not see restored data.
     */
    public static Tournament worldCupTournament = new Tournament();
    public static Tournament t20WorldCupTournament = new Tournament();
    public static Tournament championCupTournament = new Tournament();
    public static Tournament asiaCupOdiTournament = new Tournament();
    public static Tournament asiaCupT20Tournament = new Tournament();
    /**
     * This is saved as a 4-byte signed int, so the starting value of -1 survives a save and
     * reload.
     */
    public static int lastPlayed=-1;
	/**
	 * This is the storage key used both for the compressed save and for reading it back.
	 */
	public static final String RMS_TOUNAMENTS = "appon_Tournaments";
    /**
     * Entries 0 to 4 follow the tournament index order. Entry 5 uses the World Cup name again,
     * which matches state 5 using the World Cup pools in getCurrentTournamentTeams.
     */
    public static String[] tournamentCups = new String[]{StringConstant.WorldCupTournament, 
    	StringConstant.T20WorldCupTournament, StringConstant.ChampionCupTournament,
    	StringConstant.AsiaCupODITournament,StringConstant.AsiaCupT20Tournament,StringConstant.WorldCupTournament};
    /**
     * These are team ids for pool A. getCurrentTournamentTeams puts them ahead of pool B in its
     * result.
     */
    public final static int[] WC_POOLATeam = new int[]{2,7,4,5,3,14,10};
    public final static int[] WC_POOLBTeam = new int[]{0,6,1,8,9,12,15};
    
    /**
     * Each row is a {date text, venue} pair and is passed whole to the tournament loader. The row
     * order is the order the loader receives.
     */
    public final static String[][] WorldCupTournamentTimeAndLocation = new String[][]{
    		{"Tuesday, 14th February 2027","Christchurch"},
    		{"Tuesday, 14th February 2027","Melbourne"},
    		{"Wednesday, 15th February 2027","Hamilton"},
    		{"Wednesday, 15th February 2027","Adelaide"},
    		{"Thursday, 16th February 2027","Nelson"},
    		{"Friday, 17th February 2027","Dunedin"},
    		{"Saturday, 18th February 2027","Canberra"},
    		{"Sunday, 19th February 2027","Nelson"},
    		{"Monday, 20th February 2027","Wellington"},
    		{"Tuesday, 21st February 2027","Christchurch"},
    		{"Tuesday, 21st February 2027","Brisbane"},
    		{"Wednesday, 22nd February 2027","Dunedin"},
    		{"Wednesday, 22nd February 2027","Melbourne"},
    		{"Thursday, 23rd February 2027","Christchurch"},
    		{"Friday, 24th February 2027","Canberra"},
    		{"Saturday, 25th February 2027","Brisbane"},
    		{"Sunday, 26th February 2027","Dunedin"},
    		{"Sunday, 26th February 2027","Melbourne"},
    		{"Monday, 27th February 2027","Sydney"},
    		{"Tuesday, 28th February 2027","Perth"},
    		{"Tuesday, 28th February 2027","Auckland"},
    		{"Wednesday, 1st March 2027","Wellington"},
    		{"Wednesday, 1st March 2027","Brisbane"},
    		{"Friday, 3rd March 2027","Canberra"},
    		{"Saturday, 4th March 2027","Napier"},
    		{"Saturday, 4th March 2027","Perth"},
    		{"Sunday, 5th March 2027","Nelson"},
    		{"Monday, 6th March 2027","Perth"},
    		{"Tuesday, 7th March 2027","Auckland"},
    		{"Tuesday, 7th March 2027","Hobart"},
    		{"Wednesday, 8th March 2027","Napier"},
    		{"Wednesday, 8th March 2027","Sydney"},
    		{"Thursday, 9th March 2027","Adelaide"},
    		{"Friday, 10th March 2027","Hamilton"},
    		{"Saturday, 11th March 2027","Hobart"},
    		{"Sunday, 12th March 2027","Wellington"},
    		{"Monday, 13th March 2027","Hamilton"},
    		{"Monday, 13th March 2027","Sydney"},
    		{"Tuesday, 14th March 2027","Auckland"},
    		{"Tuesday, 14th March 2027","Hobart"},
    		{"Wednesday, 15th March 2027","Napier"},
    		{"Wednesday, 15th March 2027","Adelaide"},
    		{"Saturday, 18th March 2027","Sydney"},
    		{"Sunday, 19th March 2027","Melbourne"},
    		{"Monday, 20th March 2027","Adelaide"},
    		{"Tuesday, 21st March 2027","Wellington"},
    		{"Friday, 24th March 2027","Auckland"},
    		{"Sunday, 26th March 2027","Sydney"},
    		{"Wednesday, 29th March 2027","Melbourne"},
    		
    	
    };
    
    
    
    
    /////////////////////////////////////////////////////////////////////
  //T20 World cup//////////////   
    public final static int[] T20_WC_POOLATeam ={2,7,4,5,3,14,10};
    /**
     * The T20 pools hold the same ids, in the same order, as the World Cup pools.
     */
    public final static int[] T20_WC_POOLBTeam ={0,6,1,8,9,12,15};
    
    /**
     * This table has the same {date text, venue} row layout as the World Cup table.
     */
    public final static String[][] T20_WorldCupTournamentTimeAndLocation = new String[][]{
    		{"Wednesday, 8th March 2027","Nagpur"},
    		{"Wednesday, 8th March 2027","Dharmasala"},
    		{"Thursday, 9th March 2027","Mumbai"},
    		{"Thursday, 9th March 2027","New Delhi"},
    		{"Friday, 10th March 2027","Kolkatta"},
    		{"Friday, 10th March 2027","Pune"},
    		{"Saturday, 11th March 2027","Mohali"},
    		{"Saturday, 11th March 2027","Nagpur"},
    		{"Sunday, 12th March 2027","Dharmasala"},
    		{"Sunday, 12th March 2027","Mumbai"},
    		{"Monday, 13th March 2027","New Delhi"},
    		{"Monday, 13th March 2027","Kolkatta"},
    		{"Tuesday, 14th March 2027","Pune"},
    		{"Tuesday, 14th March 2027","Mohali"},
    		{"Wednesday, 15th March 2027","Nagpur"},
    		{"Wednesday, 15th March 2027","Dharmasala"},
    		{"Thursday, 16th March 2027","Mumbai"},
    		{"Thursday, 16th March 2027","New Delhi"},
    		{"Friday, 17th March 2027","Kolkatta"},
    		{"Friday, 17th March 2027","Pune"},
    		{"Saturday, 18th March 2027","Mohali"},
    		{"Saturday, 18th March 2027","Nagpur"},
    		{"Sunday, 19th March 2027","Dharmasala"},
    		{"Sunday, 19th March 2027","Mumbai"},
    		{"Monday, 20th March 2027","New Delhi"},
    		{"Monday, 20th March 2027","Kolkatta"},
    		{"Tuesday, 21st March 2027","Pune"},
    		{"Tuesday, 21st March 2027","Mohali"},
    		{"Wednesday, 22nd March 2027","Nagpur"},
    		{"Wednesday, 22nd March 2027","Dharmasala"},
    		{"Thursday, 23rd March 2027","Mumbai"},
    		{"Thursday, 23rd March 2027","New Delhi"},
    		{"Friday, 24th March 2027","Kolkatta"},
    		{"Friday, 24th March 2027","Pune"},
    		{"Saturday, 25th March 2027","Mohali"},
    		{"Saturday, 25th March 2027","Nagpur"},
    		{"Sunday, 26th March 2027","Dharmasala"},
    		{"Sunday, 26th March 2027","Mumbai"},
    		{"Monday, 27th March 2027","New Delhi"},
    		{"Monday, 27th March 2027","Kolkatta"},
    		{"Tuesday, 28th March 2027","Pune"},
    		{"Tuesday, 28th March 2027","Mohali"},
    		
    		{"Thursday, 30th March 2027","New Delhi"},
    		{"Thursday, 30th March 2027","Mumbai"},
    		{"Friday, 31st March 2027","Kolkatta"},
    		{"Friday, 31st March 2027","Dharmasala"},
    	
    		{"Saturday, 1st April 2027","New Delhi"},
    		{"Saturday, 1st April 2027","Mumbai"},
    		
    		{"Monday, 3rd April 2027","Kolkatta"},

    	
    };
    
    /////////////////////////////////////////////////////////////////
    ///Champion cup Tournament /////
    public final static int[] CHAMPION_POOLATeam =new int[]{4,7,12,2};
    /**
     * The Champion Cup has two pools of four ids each, so getCurrentTournamentTeams returns 8
     * entries for state 2.
     */
    public final static int[] CHAMPION_POOLBTeam =new int[]{0,6,8,1};
    
    /**
     * Each row is a {date text, venue} pair and is handed to loadChampionTrophy.
     */
    public final static String[][] ChampionCup_TournamentTimeAndLocation = new String[][]{
    		{"Tuesday, 6th June 2027","Cardiff"},
    		{"Wednesday, 7th June 2027","London"},
    		{"Thursday, 8th June 2027","London"},
    		{"Friday, 9th June 2027","Birmingham"},
    		{"Saturday, 10th June 2027","Birmingham"},
    		{"Sunday, 11th June 2027","London"},
    		
    		{"Monday, 12th June 2027","Birmingham"},
    		{"Tuesday, 13th June 2027","London"},
    		{"Wednesday, 14th June 2027","Cardiff"},
    		{"Thursday, 15th June 2027","Birmingham"},   
    		
    		{"Friday, 16th June 2027","Cardiff"},
    		{"Saturday, 17th June 2027","London"},

    		{"Monday, 19th June 2027","London"},
    		
    		{"Tuesday, 20th June 2027","Cardiff"},
    		{"Friday, 23rd June 2027","Birmingham"},
    	
    };
    ////////////////////////////////////////////////////////////////////
    //// ASIA CUP ODI teams//
    public final static int [] ASIA_CUP_ODI_Team = new int[]{0,3,1,7,10};
    /**
     * The Asia Cup ODI uses a single list of five team ids, not two pools. This table pairs with
     * that list in loadAsiaCup.
     */
    public final static String [][] AsiaCup_ODI_TournamentTimeAndLocation = new String[][]{
    		{"Saturday, 25th February 2027","Fatullah"},
    		{"Sunday, 26th February 2027","Fatullah"},
    		{"Monday, 27th February 2027","Fatullah"},
    		{"Tuesday, 28th February 2027","Fatullah"},
    		{"Wednesday, 1st March 2027","Fatullah"},
    		{"Thursday, 2nd March 2027","Mirpur"},
    		{"Friday, 3rd March 2027","Mirpur"},
    		{"Saturday, 4th March 2027","Mirpur"},
    		{"Sunday, 5th March 2027","Mirpur"},
    		{"Monday, 6th March 2027","Mirpur"},
    		{"Wednesday, 8th March 2027","Mirpur"},
    };
   	//////////////////////////////////////////////////////////
    /// ASIA Cup T20 ///////
    public final static int [] ASIA_CUP_T20_Team = new int[]{0,3,1,7,15};
    /**
     * This table has the same {date text, venue} layout and pairs with the single Asia Cup T20
     * team list.
     */
    public final static String [][] AsiaCup_T20_TournamentTimeAndLocation = new String[][]{
    		{"Friday, 24th February 2027","Mirpur"},
    		{"Saturday, 25th February 2027","Mirpur"},
    		{"Sunday, 26th February 2027","Mirpur"},
    		{"Monday, 27th February 2027","Mirpur"},
    		{"Tuesday, 28th February 2027","Mirpur"},
    		{"Wednesday, 1st March 2027","Mirpur"},
    		{"Thursday, 1st March 2027","Mirpur"},
    		{"Friday, 2nd March 2027","Mirpur"},
    		{"Saturday, 3rd March 2027","Mirpur"},
    		{"Sunday, 4th March 2027","Mirpur"},
    		{"Tuesday, 6th March 2027","Mirpur"},
    };
   	//////////////////////////////////////////////////////////
    
    
    public static void loadWorldCupTournament(){
    	// Restoring the saved tournaments has to happen first. The loader calls below then act on
    	// the restored objects, or on the default empty ones when nothing is stored.
    	loadTournaments();
        // The World Cup and T20 World Cup share loadWorldCup, and the first argument tells them
        // apart.
        worldCupTournament.loadWorldCup(0 /*worldCupTournament*/, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
        t20WorldCupTournament.loadWorldCup(1 /*t20worldCupTournament*/, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
        // loadChampionTrophy takes no index, unlike the other loaders.
        championCupTournament.loadChampionTrophy(CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
        asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
        asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
        
        // The stored array is used only when the key exists. Otherwise the five false flags from
        // startup stay in place.
        if(GlobalStorage.getInstance().getValue("isTournamentResultShown")!=null)
        	isResultShown = (boolean[])GlobalStorage.getInstance().getValue("isTournamentResultShown");
    }
    
    /**
     * Only the selected tournament is reloaded from its constants, so the other four keep their
     * state. Any state outside 0 to 4, including 5, does nothing.
     */
    public static void resetTournament(){
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
			worldCupTournament.loadWorldCup(0 /*worldCupTournament*/, WC_POOLATeam, WC_POOLBTeam, WorldCupTournamentTimeAndLocation);
			break;
		case 1:
			t20WorldCupTournament.loadWorldCup(1 /*t20worldCupTournament*/, T20_WC_POOLATeam, T20_WC_POOLBTeam, T20_WorldCupTournamentTimeAndLocation);
			break;
		case 2:
			championCupTournament.loadChampionTrophy(CHAMPION_POOLATeam, CHAMPION_POOLBTeam, ChampionCup_TournamentTimeAndLocation);
			break;

		case 3: //asia cup Odi
			asiaCupOdiTournament.loadAsiaCup(3, ASIA_CUP_ODI_Team, AsiaCup_ODI_TournamentTimeAndLocation);
			break;
		case 4:
			asiaCupT20Tournament.loadAsiaCup(4, ASIA_CUP_T20_Team, AsiaCup_T20_TournamentTimeAndLocation);
			break;

		default:
			break;
		}
    		
    }
    
    /**
     * This gives the same mapping as getTournament, but it is driven by the global state. For
     * state 5 or any unknown state it returns null, so callers must check the result.
     */
    public static Tournament getCurrentTournament(){
    	Tournament currentTournament;
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
	    		currentTournament = worldCupTournament;
			break;
		case 1:
	    		currentTournament = t20WorldCupTournament;		
			
			break;
		case 2:
	    		currentTournament = championCupTournament;		
			break;
		case 3://AsiaCup Odi
				currentTournament = asiaCupOdiTournament;
			break;
		case 4://AsiaCup T20
			currentTournament = asiaCupT20Tournament;
		break;

		default:
			currentTournament = null;
			break;
		}
    	

    	
    	
    	return currentTournament;
    }

    /**
     * The index follows the same 0 to 4 order as tournamentCups. Any other value, including 5,
     * gives null.
     */
    public static Tournament getTournament(int tournamentCupIndex){
    	Tournament currentTournament;
		switch (tournamentCupIndex) {
		case 0:
	    		currentTournament = worldCupTournament;
			break;
		case 1:
	    		currentTournament = t20WorldCupTournament;		
			
			break;
		case 2:
	    		currentTournament = championCupTournament;		
			break;
		case 3:
	    		currentTournament = asiaCupOdiTournament;		
			break;
		case 4:
    		currentTournament = asiaCupT20Tournament;		
	        break;

		default:
			currentTournament = null;
			break;
		}
    	return currentTournament;
    }
    
    
    /**
     * Unlike the lookups that return objects, an unknown state falls back to the World Cup name
     * here instead of null.
     */
    public static String getCurrentTourName(){
    	String tourName = "";
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
	    	tourName = StringConstant.WorldCupTournament;
			break;
		case 1:
	    	tourName = StringConstant.T20WorldCupTournament;
			break;
		case 2:
	    	tourName = StringConstant.ChampionCupTournament;
			break;
		case 3:
			tourName = StringConstant.AsiaCupODITournament;
			break;
		case 4:
			tourName = StringConstant.AsiaCupT20Tournament;
			break;
		default:
			tourName = StringConstant.WorldCupTournament;
	    		
			break;
		}
    	return tourName;
    }
    
    
    /**
     * Each call asks the matching image constant for its bitmap. An index outside 0 to 4 returns
     * null.
     */
    public static Bitmap getTrophyImage(int tournamentCupIndex) {
		Bitmap image_trophy;
		switch (tournamentCupIndex) {
		case 0:
			image_trophy = Constants.WorldCupTournament_IMAGE.getImage();
			break;
		case 1:
			image_trophy = Constants.T20WorldCupTournament_IMAGE.getImage();
			break;
		case 2:
			image_trophy = Constants.ChampionCupTournament_IMAGE.getImage();
			break;
			
		case 3:
			image_trophy = Constants.AsiaCupODITournament_IMAGE.getImage();
			break;
		case 4:
			image_trophy = Constants.AsiaCupT20Tournament_IMAGE.getImage();
			break;
		default:
			image_trophy = null;
			break;
		}
		return image_trophy;
    
    }
    
    
    /**
     * Each call builds a new array, so callers can change it without touching the pool constants.
     * An unknown state returns null.
     */
    public static int[] getCurrentTournamentTeams(){
    	int[] currentTournamentTeams;
    	
		switch (Constants.CURRENT_TOURNAMENT_STATE) {
		case 0:
		// State 5 shares the World Cup pools. For example, 7 pool-A ids plus 7 pool-B ids give a
		// 14-entry array.
		case 5:
				currentTournamentTeams = new int[ WC_POOLATeam.length + WC_POOLBTeam.length];
				for (int i = 0; i < WC_POOLATeam.length; i++) {
					currentTournamentTeams[i] = WC_POOLATeam[i];
				}
				for (int i = 0; i < WC_POOLBTeam.length; i++) {
					// Pool B starts right after pool A. With 7 pool-A ids, pool B fills indices 7
					// to 13.
					int index = WC_POOLATeam.length + i;
					currentTournamentTeams[index] = WC_POOLBTeam[i];
				}
			break;
		case 1:
				currentTournamentTeams = new int[(T20_WC_POOLATeam.length + T20_WC_POOLBTeam.length)];
				for (int i = 0; i < T20_WC_POOLATeam.length; i++) {
					currentTournamentTeams[i] = T20_WC_POOLATeam[i];
				}
				for (int i = 0; i < T20_WC_POOLBTeam.length; i++) {
					int index = T20_WC_POOLATeam.length + i;
					currentTournamentTeams[index] = T20_WC_POOLBTeam[i];
				}
			break;
		case 2:
			currentTournamentTeams = new int[CHAMPION_POOLATeam.length +CHAMPION_POOLBTeam.length];
			for (int i = 0; i < CHAMPION_POOLATeam.length; i++) {
				currentTournamentTeams[i] = CHAMPION_POOLATeam[i];
			}
			
			for (int i = 0; i < CHAMPION_POOLBTeam.length; i++) {
				int index = CHAMPION_POOLATeam.length + i;
				currentTournamentTeams[index] = CHAMPION_POOLBTeam[i];
			}
			
			break;
			
		case 3:
			// The Asia Cup variants have one team list, so the result is a plain copy of it.
			currentTournamentTeams = new int[ASIA_CUP_ODI_Team.length];
			for (int i = 0; i < ASIA_CUP_ODI_Team.length; i++) {
				currentTournamentTeams[i] = ASIA_CUP_ODI_Team[i];
			}
			break;
			
		case 4:
			currentTournamentTeams = new int[ASIA_CUP_T20_Team.length];
			for (int i = 0; i < ASIA_CUP_T20_Team.length; i++) {
				currentTournamentTeams[i] = ASIA_CUP_T20_Team[i];
			}
			break;
			
		default:
			currentTournamentTeams = null;
			break;
		}
		
		return currentTournamentTeams;
    }
    
    
    /**
     * The bytes are not written to storage here. The key and the compressed data are placed in
     * Constants.name2 and Constants.data2 for other code to store. Any failure is only printed,
     * and those fields then keep whatever they held before.
     */
    public static void saveTournamentnsTournaments() {
    	try {
			Constants.name2 = (RMS_TOUNAMENTS);
			// serialize gives the raw byte layout, and it is compressed before being handed off.
			Constants.data2 = com.garlevel.worldofcricket.accessories.Util.compress(serialize());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	   }
	
	/**
	 * When nothing is stored, the tournaments stay as they are. Any exception while restoring is
	 * ignored, so a damaged save may leave only part of the state replaced.
	 */
	public static void loadTournaments() {
		byte[] data = com.garlevel.worldofcricket.accessories.Util.getRmsData(RMS_TOUNAMENTS);
		try {
			if(data != null) {
				byte [] uncompressData=null;
				try {
					// When decompression raises DataFormatException, the stored bytes are read
					// again and parsed as they are, so both compressed and plain saves load.
					uncompressData = com.garlevel.worldofcricket.accessories.Util.decompress(data);
				} catch (DataFormatException e) {
					// stored data may be uncompressed
					uncompressData = com.garlevel.worldofcricket.accessories.Util.getRmsData(RMS_TOUNAMENTS);
				}
				// The stream must hold exactly what serialize writes: five tournaments in index
				// order, then 4 bytes for lastPlayed.
				ByteArrayInputStream bais = new ByteArrayInputStream(uncompressData);
				deserialize(bais);
				bais.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reads happen in the same order that serialize writes. Changing the order on either side
	 * would assign the data to the wrong tournament fields.
	 */
	public static void deserialize(ByteArrayInputStream bais) throws IOException {
		// Each read replaces the static reference with a new Tournament object.
		worldCupTournament = ((Tournament) Serilize.deserialize(bais, MenuSerilize.getSyncInstance()));
		t20WorldCupTournament = ((Tournament) Serilize.deserialize(bais, MenuSerilize.getSyncInstance()));
		championCupTournament = ((Tournament) Serilize.deserialize(bais, MenuSerilize.getSyncInstance()));
		asiaCupOdiTournament = ((Tournament) Serilize.deserialize(bais, MenuSerilize.getSyncInstance()));
		asiaCupT20Tournament = ((Tournament) Serilize.deserialize(bais, MenuSerilize.getSyncInstance()));
		
		// This reads the 4-byte signed value that serialize writes last.
		lastPlayed = Util.readSignedInt(bais, 4);
		
	}

	/**
	 * The layout is the five tournaments in index order 0 to 4, then lastPlayed as a 4-byte signed
	 * int. deserialize reads the same layout.
	 */
	public static byte[] serialize() throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Serilize.serialize(worldCupTournament, baos);
		Serilize.serialize(t20WorldCupTournament, baos);
		Serilize.serialize(championCupTournament, baos);
		Serilize.serialize(asiaCupOdiTournament, baos);
		Serilize.serialize(asiaCupT20Tournament, baos);
		// Four bytes are enough to hold any int value, including -1.
		Util.writeSignedInt(baos, lastPlayed, 4);

		return baos.toByteArray();
	}
	
	/**
	 * The flag array is stored under the same key that loadWorldCupTournament reads back.
	 */
	public static void saveResult(){
		GlobalStorage.getInstance().addValue(isResultShown, "isTournamentResultShown");
	}

	/**
	 * This returns the shared array itself, so changes made through it change the static flags
	 * directly.
	 */
	public static boolean[] getIsResultShown() {
		return isResultShown;
	}

	/**
	 * This returns the shared array, whose six entries include a repeated World Cup name at index
	 * 5.
	 */
	public static String[] getTournamentCups() {
		return tournamentCups;
	}
}
