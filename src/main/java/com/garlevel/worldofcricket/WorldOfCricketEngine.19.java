package com.garlevel.worldofcricket;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.ArrayList;

public final class WorldOfCricketEngine {
	public Batsman batsman;
	public Tour currentTour;
	public GAnim leftEntryAnim;
	public GAnim leftEntryAnim1;
	public GAnim rightEntryAnim;
	public GAnim rightEntryAnim1;
	public long timeFirstTimeBatsman;
	public int internalState = 0;
	public final Dial dial;
	public final GameButtonManager gameButtons;
	public final ChallangeWonMessage challangeWonMsg;
	public boolean isFirstPhaseOver;
	public final BowlerSideSelect bowlerSideSelect;
	public final VelocityBar bar;
	public final CollisionDetector batCollider;
	public final int playerPositionX;
	public final int playerPositionY;

	public final void setInternalState(int internalState) {
		this.internalState = internalState;
		if(internalState==1){
			// Clears any leftover shift, so buttons sit at their resting position.
			for (GameButton button: (ArrayList<GameButton>) ((EncruptedCurrency) gameButtons.currentScreen).data) {
				button.setyShifter(0);
			}
		}
		if(internalState==9){
			for (GameButton button: (ArrayList<GameButton>) ((EncruptedCurrency) gameButtons.currentScreen).data) {
				// Buttons 0, 3 and 4 get a single step only on screen 1; the rest get 20 steps
				// only on screen 0. On any other screen, movingSteps keeps its earlier value.
				if(button.index==3||button.index==4||button.index==0){
					if(WorldOfCricketEngine.getInstance().gameButtons.currentScreenId == 1){
						button.movingSteps = 1;
					}
				}else{
					if(WorldOfCricketEngine.getInstance().gameButtons.currentScreenId == 0){
						button.movingSteps = 20;
					}
				}
				// The shift is the distance from the button's top to the screen bottom, so every
				// button starts just off-screen below.
				button.setyShifter(Constants.SCREEN_HEIGHT-(int)button.y);
				// Integer division, so any remainder is dropped: a shift of 510 over 20 steps
				// gives 25 per step. movingSteps must be non-zero here, or this throws
				// ArithmeticException.
				button.shiftingSpeed = button.yShifter/button.movingSteps;
			}
			// Move the dial fully below the screen.
			int dialY = Constants.SCREEN_HEIGHT - dial.paddingY - Constants.DIAL_CIRCLE.getHeight();
			// This works out to paddingY plus the circle height. With a screen height of 1080,
			// padding 20 and a circle of 200, dialY is 860 and maxShifter is 220.
			dial.maxShifter = Constants.SCREEN_HEIGHT - dialY;
			dial.setyShifter(dial.maxShifter);
			dial.isShiftingEnabeled = false;
			dial.resetShift = false;
			leftEntryAnim.currentFrame = 0;
			rightEntryAnim.currentFrame = 0;
			leftEntryAnim1.currentFrame = 0;
			rightEntryAnim1.currentFrame = 0;
			isFirstPhaseOver =false;
			timeFirstTimeBatsman=System.currentTimeMillis();
			NewBatsmanMenu batsmanMenu = NewBatsmanMenu.getInstance();
			batsmanMenu.isSkipPressed = false;
			batsmanMenu.startEndAnim = false;
			Player player= getInstance().getCurrentInning().getCurrentStrikeBatsman();
			UpgradeLevel upgradeLevel= UpgradeManager.getInst().getBattingUpgradeLevel(player);
			batsmanMenu.CountryId = getInstance().getCurrentInning().battingTeamId;
			batsmanMenu.timming = upgradeLevel.timing;
			batsmanMenu.batsmanUpgardeLevelIndex = player.getUpgradeLevelIndex();
			batsmanMenu.batsmanMedalType = PlayerManager.getMedalType(batsmanMenu.batsmanUpgardeLevelIndex);
			// Indices used from this array: 0 is x, 1 is y, 2 is the full bar width, 3 is the
			// height.
			int[] array =PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY;
			batsmanMenu.barCollisionX = array[0];
			batsmanMenu.barCollisionY = array[1];
			batsmanMenu.barCollisionH = array[3];
			// Timing is a percentage of the full bar width in array[2]. Timing 75 on a 400 px bar
			// gives 300. The float result is truncated toward zero.
			int width= (int) (batsmanMenu.timming*array[2]/100f);
			batsmanMenu.barCurrentCollisionW = width;
			TextControl control = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 13);
		    control.setPallate(9);
		    control.selectionPallate = 9;
		    control.text = player.name;
		    TextControl control2 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 16);
		    control2.setPallate(18);
		    control2.selectionPallate = 18;
		    // Only hand values 0 and 1 set the text. Any other value leaves the previous batsman's
		    // text in place.
		    if(player.hand==0)
		    	control2.text = StringConstant.Right_Hand_BAT;
		    else if(player.hand==1)
		       control2.text = StringConstant.Left_Hand_BAT;
		    TextControl control3 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 18);
		    control3.setPallate(36);
		    control3.selectionPallate = 36;
		    control3.text = upgradeLevel.power+"%";
		    TextControl control4 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 23);
		    control4.setPallate(36);
		    control4.selectionPallate = 36;
		    control4.text = player.getBattingSkills()+" / "+player.batStrength;
		    TextControl control5 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 14);
		    control5.setPallate(32);
		    control5.selectionPallate = 32;
		    control5.text = StringConstant.TIMMING;
		    TextControl control6 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 15);
		    control6.setPallate(32);
		    control6.selectionPallate = 32;
		    control6.text = StringConstant.POWER;
		    // Runs after all six texts are set, so the layout reflects the new contents.
		    Util.reallignContainer(MenuHandler.getInstance().newBatsmanContainer);
			
		}
		
		// Setting bowler initial state.
		if(internalState==12 && getCurrentBowlerObj()!=null) {
			Delivery currentDelivey = getCurrentBowlerObj().getCurrentDelivey();
			// Left side is selected when the release is not a right-side one, and the choice is
			// inverted when the bowler is flipped.
			if (currentDelivey.bowlerDirection != GameConstants.BALL_RELEASE_RIGHT_1X
					&& currentDelivey.bowlerDirection != GameConstants.BALL_RELEASE_RIGHT_2X) {
				if(currentDelivey.parentBowler.flipSide)
					bowlerSideSelect.leftSideSelected = true;
				else
					bowlerSideSelect.leftSideSelected = false;

			} else {
				if(currentDelivey.parentBowler.flipSide)
					bowlerSideSelect.leftSideSelected = false;
				else
					bowlerSideSelect.leftSideSelected = true;
			}
			getInstance().batsman.resetTheNonStrikeBatsmanSide();
			PlayingPlayer bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBowler();
			// Only bowler type 1 uses the swing bar.
			bar.isSwing = bowler.bowlerType == 1;
			UpgradeManager upgradeManager = UpgradeManager.getInst();
			int MINswingSpnAmount = UpgradeManager.getMinSwingSpin(upgradeManager.getBowlingUpgradeLevel(bowler.getBowlingSkills()), bowler);
			UpgradeManager upgradeManager2 = UpgradeManager.getInst();
			int MAXswingSpnAmount = UpgradeManager.getMaxSwingSpin(upgradeManager2.getBowlingUpgradeLevel(bowler.getBowlingSkills()), bowler);
			bar.reset(MINswingSpnAmount, MAXswingSpnAmount);
		}
		
		if(internalState==0 ||internalState==9 ) {
			// Start the challenge won message once the target has been passed.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2 && !challangeWonMsg.isMessageShown
					&& getInstance().getCurrentInning().isRunHigherThenTarget() && !challangeWonMsg.messageStarted) {
				int screenHeight = Constants.SCREEN_HEIGHT;
				// Sizes scale from a 1080 px reference height. At 720 px this gives 46 and 73.
				int challangeSize = screenHeight * 70 / 1080;
				challangeWonMsg.maxSize = screenHeight * 110 / 1080;
				challangeWonMsg.sizeForChallange = challangeSize;
				GFont messegingFont = Constants.messegingFont;
				challangeWonMsg.challangefont = messegingFont;
				messegingFont.setColor(4);
				int maxSize = challangeWonMsg.maxSize;
				messegingFont.setColor(73);
				// The block is two small lines around one large one. At 1080 px it totals
				// 70+110+70=250, so y1 is 415 and y2 is 595.
				int totalHeight = challangeWonMsg.sizeForChallange + maxSize + challangeSize;
				challangeWonMsg.x1 = Constants.SCREEN_WIDTH / 2;
				challangeWonMsg.x2 = challangeWonMsg.x1;
				challangeWonMsg.y1 = (Constants.SCREEN_HEIGHT - totalHeight) / 2;
				challangeWonMsg.y2 = challangeWonMsg.y1 + challangeSize + maxSize;
				challangeWonMsg.messageStarted = true;
				challangeWonMsg.isMessageCrossedFirst = false;
				challangeWonMsg.timerHold = -1L;
				challangeWonMsg.counter = 0.0F;
				SoundManager.getInstance().playSound(6);
			}
		}
	}
	
	
	public final void setStrikeBatsman(int id) {
		// The strike batsman must be stored before the lines below read it back for the collider
		// and batsman reset.
		currentTour.getCurrentMatch().getCurrentInning().setCurrentStrikeBatsman(id);

		currentTour.getCurrentMatch().getCurrentInning().setCurrentStrikeBatsman(id);
		 
		// Assigning the new batsman parameteres with current players bat image and timeing parameteres.
		batCollider.timingBarImage = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().timingBarImage;
		batCollider.hudTimingBarImage = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().hudTimingBarImage;
		batCollider.reset(
				currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().safeHeight, 
				currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().earlyHeight, 
				currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().lateHeight);
		Player batsmanObj = getCurrentInning().getCurrentStrikeBatsman();
		// If either object is null, the batsman position is not reset. Left-handed batsmen get the
		// extra x offsets.
		if (batsmanObj != null && batsman!= null) {
			if (batsmanObj.isLeftHanded()) {
				batsman.reset(playerPositionX, playerPositionY, GameConstants.PLAYER_EXTRA_X, GameConstants.PLAYER_POS_DIFF_X);
			} else {
				batsman.reset(playerPositionX, playerPositionY, 0, 0);
			}
		}
	}
	
	public final void setNonStrikeBatsman(int id) {
		currentTour.getCurrentMatch().getCurrentInning().setCurrentNonBatsman(id);
	}
	
	
}
