/*
 * Holds the match setup (overs choice, difficulty, selected series, unlock flags for overs and
 * stadiums) and persists it as four 4-byte signed ints followed by two boolean arrays. deserialize
 * reads the same sequence, so serialize and deserialize must change together. Static helpers give
 * a follow-on run margin for a test-match length and report whether the active mode's settings are
 * at difficulty 2.
 */
package com.garlevel.worldofcricket.ui.matchsetting;

import com.garlevel.miniframework.Util;
import com.garlevel.util.Serilizable;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class MatchSettingInformation implements Serilizable {

	/**
	 * Coin cost for each of the six overs options, one entry per slot of oversArray.
	 */
	public static final int []COINS_FOR_UNLOCK_OVERS = new int []{4000,4000,4000,4000,4000,4000};
	
	public int stediumId = 0;
	public int matchOversIndex = 0;
	public int difficultylevel = 0;
	public int selectedSeriesIndex = 0;
	
	public final int [] oversArray = new int []{3,  5, 10, 20, 30, 50 };
	public final int [] testMatchOversArray = new int []{ 15, 30, 45, 60, 75, 90 };
	
	/**
	 * Parallel to oversArray: the first three options (3, 5 and 10 overs) start unlocked.
	 */
	public boolean [] oversUnlockArray = new boolean []{true,true,true,false,false,false};
	public boolean [] stediumUnlock = new boolean []{true,false,false};


	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws IOException {
		// StadiumId is read but not restored
		Util.readSignedInt(in, 4);
		matchOversIndex = Util.readSignedInt(in, 4);
		difficultylevel = Util.readSignedInt(in, 4);
		
		selectedSeriesIndex = Util.readSignedInt(in, 4);
		
		// Both arrays are replaced by whatever length was stored, not merged into the defaults.
		oversUnlockArray = Util.readBooleanArray(in);
		stediumUnlock = Util.readBooleanArray(in);
		return in;
	}

	@Override
	public int getClassCode() {
		return 110;
	}

	@Override
	public byte[] serialize() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The write order here must stay identical to the read order in deserialize.
		Util.writeSignedInt(out, stediumId, 4);
		Util.writeSignedInt(out, matchOversIndex, 4);
		Util.writeSignedInt(out, difficultylevel, 4);
		Util.writeSignedInt(out, selectedSeriesIndex, 4);
		
		Util.writeBooleanArray(out, oversUnlockArray);
		Util.writeBooleanArray(out, stediumUnlock);
		return out.toByteArray();
	}
	
	public final void setStediumId( int stediumId){
		this.stediumId = stediumId;
	}
	/**
	 * Maps a test-match overs total to a run margin, e.g. 45 gives 80; any total other than 15,
	 * 30, 45, 60 or 75 (including 90) gives 200.
	 */
	public static  int getDiffenceForFollowon(int totalOvers){
		if( totalOvers == 15){
			return 50;
		}
		if( totalOvers == 30){
			return 65;
		}
		if( totalOvers == 45){
			return 80;
		}
		if( totalOvers == 60){
			return 100;
		}
		if( totalOvers == 75){
			return 150;
		}
		return 200;
	}
	
	public static boolean isHard(){
		// Play mode 1 reads the current tournament's settings; every other mode reads the
		// quick-play settings.
		if(Constants.CURRENT_PLAY_MODE_STATE==1){
			return TournamentDiseigner.getCurrentTournament().matchSettingInformation.difficultylevel == 2;
		}else{
			return MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel == 2;
		}
		
	}
	
	public final int getOversByIndex(int index){
		// mode 3 uses the test match overs
		if(Constants.CURRENT_PLAY_MODE_STATE==3){
			if(index < testMatchOversArray.length){
				return testMatchOversArray[index];
			}
			// In mode 3 an index at or past the end falls back to the first entry, e.g. index 6
			// gives 15 overs.
			return testMatchOversArray[0];
		}else{
			if(index < oversArray.length){
				return oversArray[index];
			}
			// Outside mode 3, an index at or past the end yields 1 over rather than an array
			// entry.
			return 1;
		}
		
	}

}
