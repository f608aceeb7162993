package com.garlevel.worldofcricket;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * Match engine holding the on-field button managers, the shot lists used for shot lookup and the
 * countdown timer. Engine state changes go through setWorldOfCricketEngineState, which runs the
 * side effects for each state.
 */
public final class WorldOfCricketEngine {
	
	public final GameButtonManager gameButtons;
	/**
	 * Filled by addAllApplicableShots and never cleared there, so callers must empty it before a
	 * new lookup or older matches stay in the list.
	 */
	public final ArrayList searchList;
	public final ArrayList availableShots;
	public final TimerBox timerBox = new TimerBox();
	
	public int currentGrid;
	public boolean isRun;


    public static boolean playDataUpdated;

    /**
     * Only setWorldOfCricketEngineState writes these, and it copies the old state into the
     * previous one before storing the new one.
     */
    public static int worldOfCricketEnginePreveousState;
    public static int worldOfCricketEngineState;

	/**
	 * Every side effect below runs while the old state is still current. The new state is stored
	 * only near the end, so code here that reads worldOfCricketEngineState still sees the state
	 * being left.
	 */
	public static void setWorldOfCricketEngineState(int worldOfCricketEngineState) {
		    
		        /************ HIDE CHAT MENU ON THESE STATES ******************/
  
				if (  ChatMenu.SHOW_CHAT_MENU ) {
					if (worldOfCricketEngineState == 28
							|| worldOfCricketEngineState == 37
							|| worldOfCricketEngineState == 38
							|| worldOfCricketEngineState == 42)
					{
						ChatMenu.SHOW_CHAT_MENU = false;
					}
				}

				  // Clears the stadium choices so a later match does not carry over the stadium
				  // bought or equipped for this one.
				  if(worldOfCricketEngineState == 34 || worldOfCricketEngineState == 41
						  || worldOfCricketEngineState == 42) {
					  
					  /****************************** CLEAR SOME STATUS  *******************/
					  
				  MatchSettingMenu.getInstance().useCoins_stadium_2 = false ;
				  MatchSettingMenu.getInstance().useCoins_stadium_3 = false ;
				  MatchSettingMenu.getInstance().stadium_kolkata = -1 ;
				  MatchSettingMenu.getInstance().stadium_melbourne = -1 ;
                   MatchSettingMenu.getInstance().ismelbourne_equip = false ;
				    MatchSettingMenu.getInstance().isKolkatta_equip = false ;   
				        /****************************** CLEAR SOME STATUS  *******************/  
					  
				     }
			
		// Any exception here only skips the best-score update and does not stop the state change.
		try {
		if ( worldOfCricketEngineState == 42 &&  getInstance().getCurrentInning().isBatting ) {
			if(PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().runs)
			   PlayerProfileConstant.MAX_SCORE = getInstance().getCurrentInning().runs;
		}
		} catch (Exception e) {
	
		}
		
		
		 // Byte 42 is sent only when the game is not running fine. Byte 35 below is sent on every
		 // entry to state 42.
		 if ( !MultiplayerHandler.getInstance().isGameRunningFine && worldOfCricketEngineState == 42 ) {
			 MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
			 multiplayerHandler.bos = new ByteArrayOutputStream();
			 multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
			 multiplayerHandler.writeByte((byte) 42);
			 multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);
		 }
		
		
			 if (worldOfCricketEngineState == 37 &&  !getInstance().getCurrentInning().isBatting ) {
				 MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
				 // The flag makes byte 24 go out once. Nothing here clears it, so it must be
				 // cleared elsewhere before the next dismissal can be reported.
				 if(!multiplayerHandler.batsmanOutStateSent){
					 multiplayerHandler.batsmanOutStateSent = true;
					 multiplayerHandler.bos = new ByteArrayOutputStream();
					 multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
					 multiplayerHandler.writeByte((byte) 24);
					 multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);	 
				 }
			 }
		
		
		/************ MULTI PLAY UPDATES  ******************/
			if ( worldOfCricketEngineState == 42    ) {
				MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
				multiplayerHandler.bos = new ByteArrayOutputStream();
				multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
				multiplayerHandler.writeByte((byte) 35);
				multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);	 
				
				 // playDataUpdated is static and only ever set to true here, so the match counters
				 // change once until something else resets it.
				 if ( !playDataUpdated) {
									// The counters rise only on this condition, but the clamp, the
									// save and the flag below run either way.
									if ( MultiplayerHandler.getInstance().isGameRunningFine || !MultiplayerHandler.getInstance().isCulPit) {
										PlayerProfileConstant.isFirstMatch = false ;
										if (getInstance().getCurrentInning().isBatting) {
											PlayerProfileConstant.battingCompleted = PlayerProfileConstant.battingCompleted + 1;
										} else {
											PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.bowlingCompleted + 1;
										}
									
									}
									// MP limit MaX diff between Batting and Bowlin Completed is 2,
									if ((Math.abs(PlayerProfileConstant.bowlingCompleted
											- PlayerProfileConstant.battingCompleted) > 2)) {
										// Keeps the two counts at most 2 apart by lowering the
										// larger one. For example, batting 5 and bowling 2 differ
										// by 3, so batting becomes 4.
										if (PlayerProfileConstant.battingCompleted > PlayerProfileConstant.bowlingCompleted) {
											PlayerProfileConstant.battingCompleted = (PlayerProfileConstant.bowlingCompleted + 2);
										} else {
											PlayerProfileConstant.bowlingCompleted = (PlayerProfileConstant.battingCompleted + 2);
										}
									}
									
									PlayerProfileConstant.saveProfileData();
							
								playDataUpdated = true;
				 }
				

			}

							if (worldOfCricketEngineState == 40 ) {
								try {
									if (getInstance().getCurrentInning().isBatting
											&& PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().runs) {
										PlayerProfileConstant.MAX_SCORE = getInstance().getCurrentInning().runs;
									}
								} catch (Exception e) {
									
								}
								
								if (!playDataUpdated) {
									PlayerProfileConstant.isFirstMatch = false ;
									if (getInstance().getCurrentInning().isBatting) {
										PlayerProfileConstant.battingCompleted = PlayerProfileConstant.battingCompleted + 1;
									} else {
										PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.bowlingCompleted + 1;
									}
									
									// MP limit MaX diff between Batting and Bowlin Completed is 2,
									if ((Math.abs(PlayerProfileConstant.bowlingCompleted
											- PlayerProfileConstant.battingCompleted) > 2)) {
										if (PlayerProfileConstant.battingCompleted > PlayerProfileConstant.bowlingCompleted) {
											PlayerProfileConstant.battingCompleted = (PlayerProfileConstant.bowlingCompleted + 2);
										} else {
											PlayerProfileConstant.bowlingCompleted = (PlayerProfileConstant.battingCompleted + 2);
										}
									}
									
									PlayerProfileConstant.saveProfileData();
									
								}

								// This is set even when the block above was skipped, so a later
								// state-42 entry cannot count the match again.
								playDataUpdated = true;
								
							}
						
						/************ MULTI PLAY UPDATES  ******************/

        if(worldOfCricketEngineState == 40 ){
	   // State 40 is not part of the else-if chain below. That is harmless because each state
	   // value matches only one branch.
	   getInstance().timerBox.reset("NULL" , NextBowlerMenu.getInstance().rightButton.buttonX + NextBowlerMenu.getInstance().rightButton.buttonW / 2  ,  NextBowlerMenu.getInstance().rightButton.buttonY + NextBowlerMenu.getInstance().rightButton.buttonH / 2 , 1 , 11 , 3);
	    MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
	    multiplayerHandler.bos = new ByteArrayOutputStream();
	    multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
	    multiplayerHandler.writeByte((byte) 38);
	    multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);
	    } if(worldOfCricketEngineState == 39){
	     // Puts the timer left of the right button, offset by the timer image width plus a scaled
	     // margin of 10, and centres it vertically on that button.
	     getInstance().timerBox.reset("NULL", (BowlerSelection.getInstance().rightButton.buttonX-Constants.TIMER_PIC.getWidth()-Util.getScaleValue(10, Constants.yScale)) , BowlerSelection.getInstance().rightButton.buttonY  + BowlerSelection.getInstance().rightButton.buttonH / 2, 1, 3, 7);
	      }else if(worldOfCricketEngineState == 30){
	   getInstance().timerBox.reset("NULL",(PlayerSelection.getInstance().rightButton.buttonX-Constants.TIMER_PIC.getWidth()-Util.getScaleValue(10, Constants.yScale)) , PlayerSelection.getInstance().rightButton.buttonY  + PlayerSelection.getInstance().rightButton.buttonH / 2, 1, 4,7);
	      }else if(worldOfCricketEngineState == 33){
	   getInstance().timerBox.reset("NULL" , NextBowlerMenu.getInstance().rightButton.buttonX + NextBowlerMenu.getInstance().rightButton.buttonW / 2  ,  NextBowlerMenu.getInstance().rightButton.buttonY + NextBowlerMenu.getInstance().rightButton.buttonH / 2 , 1 , 5 , 3);
	       getInstance().isRun = false;
	}
	
		if (worldOfCricketEngineState == 32){
			getInstance().timerBox.reset("NULL", NextBowlerMenu
					.getInstance().rightButton.buttonX
					+ NextBowlerMenu.getInstance().rightButton
							.buttonW / 2,
					NextBowlerMenu.getInstance().rightButton.buttonY
							+ NextBowlerMenu.getInstance().rightButton
									.buttonH / 2, 1, 12, 3);

		}
		
		worldOfCricketEnginePreveousState = WorldOfCricketEngine.worldOfCricketEngineState;
		WorldOfCricketEngine.worldOfCricketEngineState = worldOfCricketEngineState;
		
		SoundManager.getInstance().updateSoundInEngineState(WorldOfCricketEngine.worldOfCricketEngineState);

		// The menu is left as it is while the canvas is in state 4.
		if (WorldOfCricketCanvas.worldOfCricketCanvasState != 4) {
			MenuHandler.getInstance().reset();
		}
		/**************************** ADD FEEDBACK *****************************/
		  if ( worldOfCricketEngineState == 41 &&  (FtueManager.getInstance().isFtueComplete() 
		    		|| FtueManager.getInstance().sessionCount >= 2) ) {
		    	if ( FlurryAnalyticsData.getInstance().matchesPlayed > 2 ) {
		    	}
		    }
		/**************************** ADD FEEDBACK *****************************/

	}
	
	/***********************************************************************************************************************/
	

	public final void addAllApplicableShots(int gridId, int angularAreaId) {
		Analytics.getInst$1();
		for (int iIndex = 0; iIndex < availableShots.size(); iIndex++) {
			// A shot qualifies when its attack type equals gridId, angularAreaId lies in its angle
			// range, and the engine's currentGrid field (not gridId) is in its allowed grids.
			if (((BatsmanHittingShots) availableShots.get(iIndex)).attackType == gridId
					&& WorldOfCricketProjectHelper.isAngleBetween(angularAreaId,
							((BatsmanHittingShots) availableShots
									.get(iIndex)).angularAngles[0],
							((BatsmanHittingShots) availableShots
									.get(iIndex)).angularAngles[1])) {
				if (WorldOfCricketProjectHelper.findItemInArray(currentGrid,
						((BatsmanHittingShots) availableShots
								.get(iIndex)).gridsAllowed) != -1) {

					searchList.add((BatsmanHittingShots) availableShots
							.get(iIndex));
				}
			}

		}

	}

	public final void addButtons() {

		// With a scale of 1 and a 1280x720 screen, the first button sits at 1100,540. The second
		// sits 180 to its left, at 920.
		int buttonWidthHeight = Util.getScaleValue(45, Constants.yScale);
		int buttonMargin = Util.getScaleValue(135, Constants.yScale);
		int forwardX = Constants.SCREEN_WIDTH - buttonWidthHeight - buttonMargin;
		int forwardY = Constants.SCREEN_HEIGHT - buttonWidthHeight
				- buttonMargin;
		EncruptedCurrency battingButtonManager = (EncruptedCurrency) gameButtons
				.battingScreen;
		battingButtonManager
				.addButton(
						1,
						forwardX,
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.getImage(),
						StringConstant.LOFTED);

		// Fielding buttons share the batting button positions because only one screen's buttons
		// are shown at a time.
		GameButton runnerForButton = ((EncruptedCurrency) gameButtons
				.fieldingScreen)
				.addButton(
						3,
						forwardX,
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_RUN.getImage(),
						StringConstant.RUN);

		battingButtonManager
				.addButton(
						2,
						forwardX - (buttonMargin + buttonWidthHeight),
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.getImage(),
						StringConstant.GROUNDED);

		GameButton runnerCancelButton = ((EncruptedCurrency) gameButtons
				.fieldingScreen)
				.addButton(
						4,
						forwardX - (buttonMargin + buttonWidthHeight),
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
						StringConstant.CANCEL);
		((EncruptedCurrency) gameButtons
				.fieldingScreen)
				.addButton(
						4,
						forwardX - (buttonMargin + buttonWidthHeight),
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
						StringConstant.CANCEL);

		// RunnerManager keeps these references to drive the run and cancel buttons during
		// fielding.
		RunnerManager runnerManager = RunnerManager.getInst();
		runnerManager.runerButton = runnerForButton;
		runnerManager.runerCancelButton = runnerCancelButton;

		((EncruptedCurrency) gameButtons.battingScreen)
				.dataBytes = this;
		((EncruptedCurrency) gameButtons.fieldingScreen)
				.dataBytes = this;

	}
	
	
	/**
	 * A negative run marks the ball's slot as -1, and that mark is never overwritten later. Zero
	 * leaves the slot unchanged. An index past the end of the over is ignored.
	 */
	public final void addRunToOver(int runToAdd) {
		if (getCurrentInning().currentRunIndex < WorldOfCricketEngine.getInstance().getCurrentInning().lastOver.length) {
			if (runToAdd < 0) {
				getLastOver()[getCurrentInning().currentRunIndex] = -1;
			}
			if (runToAdd != 0) {
				if (getLastOver()[getCurrentInning().currentRunIndex] >= 0) {
					getLastOver()[getCurrentInning().currentRunIndex] = runToAdd;
				}
			}
		}
	}
	
}
