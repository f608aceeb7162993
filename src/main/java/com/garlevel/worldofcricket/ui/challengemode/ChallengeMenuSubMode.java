/*
 * Builds and drives the challenge-mode match list for one world cup through a single shared
 * instance. getInstance creates that instance on first use and sets its scaled size and buttons.
 * reset refills the header texts and the scrollable container with one match control per match,
 * taken from the ChallengesDeseigner tables at worldCupId, then realigns the menu and selects the
 * current match. Pointer events go to the MenuHandler container first. leftArrowAnim and
 * rightArrowAnim are dereferenced here but never assigned, so they must be set before reset or
 * pointerReleased runs.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class ChallengeMenuSubMode {
	public Button rightButton;
	public Button leftButton;
	public ENAnimation leftArrowAnim;
	public ENAnimation rightArrowAnim;
	
	
	/**
	 * Reference x that drag offsets are measured from.
	 */
	public int pressX;
	public boolean isLeftScrolled;
	public boolean isRightScrolled;
	/**
	 * Time of the last horizontal drag, set together with the scroll direction flags.
	 */
	public long amimTime;
	public int worldCupId;
	public static ChallengeMenuSubMode instance;
	
	public int totalWidth;
	public int totalHeight;
	
	public int year;	
	public int countryId;
	
	/**
	 * Fields are set only on the first call; the size is scaled from a 280x400 base through
	 * Constants.xScale and yScale.
	 */
	public static ChallengeMenuSubMode getInstance() {

		if (null == instance) {
			instance = new ChallengeMenuSubMode();
			
			instance.worldCupId = 0;

			instance.pressX = 0;

			instance.amimTime = 0;

			instance.isLeftScrolled = false;

			instance.isRightScrolled = false;

			instance.totalWidth = Util.getScaleValue(280 ,Constants.xScale );
			instance.totalHeight = Util.getScaleValue(400 ,Constants.yScale );

			instance.leftButton = new Button();
			instance.rightButton = new Button();

		}

		return instance;
	}
	

	
	public final void pointerDragged(int x, int y) {
		MenuHandler.getInstance( ).challengesMenuSubModeContainer .pointerDragged(x, y) ;	
	
		
		// A drag of fewer than 5 pixels leaves the flags alone; with pressX 100 and x 94 the delta
		// is -6, so isLeftScrolled becomes true.
		if (Math.abs(x - pressX) >= 5) {

			if (x - pressX < 0) {
				 amimTime =System.currentTimeMillis() ;
				isLeftScrolled = true;
				isRightScrolled = false;
			} else if (x - pressX > 0) {
				 amimTime =System.currentTimeMillis() ;
				isLeftScrolled = false;
				isRightScrolled = true;
			}

		}
	}
	public final void pointerReleased(int x, int y) {
	
		MenuHandler.getInstance( ).challengesMenuSubModeContainer .pointerReleased(x, y) ;
		
		// Both arrow animations restart on every release, whether or not a button was hit.
		leftArrowAnim.reset();
		rightArrowAnim.reset();

		if (leftButton.isButtonReleased(x, y)) {
			SoundManager.getInstance().playSound(17);
			// Leaving through the left button switches the canvas to state 13.
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(13);
		} else if (rightButton.isButtonReleased(x, y)) {

		} 
	}
	
	
	/**
	 * Must be called after worldCupId and year are set, because both header text and the match
	 * list are derived from them.
	 */
	public final void reset() {

		leftArrowAnim.reset();

		rightArrowAnim.reset();

		isLeftScrolled = false;

		isRightScrolled = false;
		
		// Controls 6 and 7 are the header labels and control 8 is the match list; the casts assume
		// those types.
		TextControl cT = (TextControl) Util.findControl( MenuHandler.getInstance( ).challengesMenuSubModeContainer , 6);
		
		cT.setPallate( 31 ) ;
		cT.selectionPallate = 31 ;
		
		
		cT.text = StringConstant.CHALLENGE_MODE ;
		
		cT = (TextControl) Util.findControl( MenuHandler.getInstance( ).challengesMenuSubModeContainer , 7);
		
		cT.setPallate( 10 );
		cT.selectionPallate = 10;
		cT.text = StringConstant.WORLD_CUP +" "+ year ;
		
	
		ScrollableContainer containerToBeReal  = (ScrollableContainer) Util.findControl( MenuHandler.getInstance( ).challengesMenuSubModeContainer , 8);
		
		// Clearing first keeps repeated resets from stacking duplicate match controls.
		containerToBeReal.removeAll() ;
		ChallengeMenuMatchCustomControl currentMatchCustomControl = null; 
		// The lock table's length bounds the loop, and the other tables are read at the same
		// indices; each WorldCupsMatches row holds country id, mode and target runs.
		for (int matchIndex = 0; matchIndex < ChallengesDeseigner.isLockedWorldCupsMatches[worldCupId].length; matchIndex++) {
			
			int countryId = ChallengesDeseigner. WorldCupsMatches[worldCupId][matchIndex][0];
			String title = ChallengesDeseigner.WorldCupsMatchesTittle[worldCupId][matchIndex];
			int mode = ChallengesDeseigner. WorldCupsMatches[worldCupId][matchIndex][1];
			int targetRuns = ChallengesDeseigner. WorldCupsMatches[worldCupId][matchIndex][2];

			boolean isLocked = ChallengesDeseigner.isLockedWorldCupsMatches[worldCupId][matchIndex];
			boolean isPlayed = ChallengesDeseigner.isPlayedWorldCupsMatches[worldCupId][matchIndex];
			
			
			ChallengeMenuMatchCustomControl cBg = new ChallengeMenuMatchCustomControl(-1); 
			cBg.normalBgGradientColor = new int[] {-16566683, -16572851, -16382923};

			cBg.lockBgGradientColor = new int[] {-11447724, -13421514, -15263977};
			
			// space above the flag, on top of the title row
			int flagTopOffset = com.garlevel.animlib.util.Util.getScaleValue(50,Constants.yScale) ;
			cBg. offset = com.garlevel.animlib.util.Util.getScaleValue(4,Constants.yScale) ;
			cBg. thickness = com.garlevel.animlib.util.Util.getScaleValue(2,Constants.yScale) ;
			cBg. playButtonW = com.garlevel.animlib.util.Util.getScaleValue(180,Constants.xScale) ;
			cBg. playButtonH = com.garlevel.animlib.util.Util.getScaleValue(60,Constants.yScale) ;
			
			// These defaults are overwritten by the table values further down.
			cBg.isLocKed = false;
			cBg.isPlayed = false;
			
			cBg.isPlayPressed = false;
			cBg.isPlayRelesed = false;
			cBg.flagPer = 98;
			
			cBg. worldCupId =  worldCupId;
			cBg. matchId =  matchIndex;
			cBg. totalWidth = totalWidth ;
			cBg. totalHeight = totalHeight ;
			cBg. countryId = countryId ;
			
			cBg.countryName =PlayerManager.getCountryName(countryId); 
			cBg.title = title ;
			cBg.mode = mode ;
			cBg.targetRuns = targetRuns ;
			
			cBg.isLocKed = isLocked ;
			cBg.isPlayed = isPlayed ;
			
			cBg. tittleH =  cBg. playButtonH ;
			cBg. modeH = cBg. playButtonH ;
			// The country name row is three quarters of the button height, for example 45 for a
			// button height of 60.
			cBg. countryNameH = cBg. playButtonH -(cBg. playButtonH >>2) ;
			
			cBg. customWidth = totalWidth ;
			// The drawn body uses 80% of the total height, while the control's own height stays
			// totalHeight.
			cBg. customHeight = (80*totalHeight)/100 ;
			
			
			// Centers the button horizontally; at base scale (280 - 180) >> 1 gives 50.
			cBg. playButtonX = (cBg. customWidth -  cBg. playButtonW ) >>1 ;
			// The button sits at the bottom of the full height, below the 80% body.
			cBg. playButtonY = totalHeight -  cBg. playButtonH ;
			
			cBg. flagW = GraphicsUtil.getRescaleIamgeWidth( Constants.FLAG_WIDTH ,cBg. flagPer ) ;
			cBg. flagH = GraphicsUtil.getRescaleIamgeHeight( Constants. FLAG_HEIGHT ,cBg. flagPer ) ;
			
			cBg. flagX = (cBg. customWidth -   cBg.flagW ) >>1;
			// The flag is placed below the title row plus the scaled 50-unit gap.
			cBg. flagY = flagTopOffset + cBg. tittleH;
			
			// Frame 9 of the small icon set is centered over the flag.
			cBg. lockX = cBg. flagX + ((cBg. flagW  - GGHandler. SMALL_ICON_GG .getFrameWidth(0X9))>>1);
			cBg. lockY = cBg. flagY + ((cBg. flagH - GGHandler. SMALL_ICON_GG.getFrameHeight(0X9))>>1) ;
			
			cBg. countryNameY =  cBg. flagY +  cBg.flagH;
			
			cBg. modeY = cBg. playButtonY - (cBg.modeH  ); 
			
			int temW = GGHandler. SMALL_ICON_GG .getFrameWidth(0X11) ;
			int temH = GGHandler. SMALL_ICON_GG .getFrameHeight(0X11) ;
			
			// The match whose index equals the cup's current match count is remembered; if the
			// count is past the last index, nothing is selected.
			if (ChallengesDeseigner.worldCupsCurrentMatchCount[worldCupId]  == matchIndex) { 
				currentMatchCustomControl = cBg;
			}
			
			cBg. width =  totalWidth ;
			cBg. height =  totalHeight ;
			cBg.borderColor = -1;				
			containerToBeReal.addChildren(cBg) ;
		} 
		
		
		// Realignment runs after all children are added and before selection, so the selected
		// control has its final position.
		Util. reallignContainer( MenuHandler.getInstance( ).challengesMenuSubModeContainer) ;
		
		if (currentMatchCustomControl != null) {
			Util.selectControl( currentMatchCustomControl ); 
		}
		
	}
	
	
}
