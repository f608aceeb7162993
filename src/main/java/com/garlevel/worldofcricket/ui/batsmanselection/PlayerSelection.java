/*
 * Runs the screen where the user picks the batsmen for the current inning. load places the left
 * and next buttons, builds playerSelectionMenuContainer from the menu file and adds a header row.
 * reset fills the rows from the current inning's batsmen, sets the prompt and CurrentState, and
 * sets up the FTUE highlight; setPlayerIndex also calls it after a striker is picked. paint draws
 * the screen and blinks the prompt, and setPlayerIndex commits a pick to the engine, sends it to
 * the multiplayer peer and moves the engine to its next state. load must run before reset and
 * paint, and the hand hint in paint depends on the holdTime that reset stores.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.miniframework.ResourceManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class PlayerSelection {

	public static PlayerSelection instance = null;
	public static final int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];
	public int controlHeight;
	public int selectedPlayerId;
	public int selectedPlayerIndex;
	public int tempTeamID;
	public int CountryId;
	public int blinkCounter;
	public int maxBlinkCounter;
	public int CurrentState;
	public Button leftButton;
	public Button rightButton;

	/**
	 * Gives the direction of the prompt blink in paint, and it flips each time blinkCounter passes
	 * maxBlinkCounter.
	 */
	public boolean forword;
	/**
	 * When set before reset, the panel's entry animation is marked finished and the last selection
	 * is restored; reset clears it again, so it affects one reset only.
	 */
	public boolean startAnimationOver;

	public PlayingPlayer outPlayer;
	public boolean isRunout;
	public boolean not_runout;
	public int outPlayer_Index;
	public boolean isPLayerUpgraded;
	
	public static PlayerSelection getInstance() {
		if (instance == null) {
			instance = new PlayerSelection();
			instance.isPLayerUpgraded = false;
			instance.startAnimationOver = false;
			// Row height shared by the header and every player row: 53 scaled by the vertical
			// scale.
			instance.controlHeight = Util.getScaleValue(53 ,Constants.yScale);
			instance.selectedPlayerId = -1;
			instance.selectedPlayerIndex = -1;
			instance.blinkCounter = 0;

			instance.maxBlinkCounter = 15;
			instance.forword = true;
			instance.CurrentState = -1;
			instance.outPlayer = null;
			instance.isRunout=false;
			instance.not_runout = false;
			instance.outPlayer_Index = -1;
			instance.leftButton = new Button();
			instance.rightButton = new Button();
			instance.holdTime = 0L;
		}
		return instance;
	}

	/**
	 * Resolves the dismissed batsman and caches it in outPlayer, so later calls return the same
	 * player while outPlayer stays non-null. For a run-out, outPlayer_Index 0 picks the striker
	 * and any other value the non-striker; every other dismissal gives the striker.
	 */
	public PlayingPlayer getOutBatsman(){
		if(outPlayer == null){
			if(isRunout){
				if(outPlayer_Index==0){
					outPlayer = WorldOfCricketEngine.getInstance().getStrikeBatsman();
				}else{
					outPlayer = WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
				}
			}else{
				outPlayer = WorldOfCricketEngine.getInstance().getStrikeBatsman();
			}
		}
		return outPlayer;
	}

	public void load() {
		int space = Util.getScaleValue(15, Constants.xScale);
		int top= Util.getScaleValue(2,Constants.yScale);
		int buttonWidth = Constants.BUTTON_BG.getWidth();
		int buttonHeight = Constants.BUTTON_BG.getHeight();

		// Load Home Button
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(),Constants.HOME.getImage(), space,  Constants.SCREEN_HEIGHT- (top+buttonHeight), buttonWidth,  buttonHeight);
		// The right button mirrors the left from the other edge: x = SCREEN_WIDTH - (space +
		// buttonWidth). With space 15, width 100 and a 1280 screen, x is 1165. Both buttons end
		// top pixels above the bottom edge.
		int buttonW = (space + buttonWidth);
		int buttonH = top+buttonHeight;
		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(),Constants.NEXT.getImage(), (Constants.SCREEN_WIDTH-(buttonW)),Constants.SCREEN_HEIGHT-buttonH,  buttonWidth,  buttonHeight);

		handAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
		try {
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			MenuHandler.getInstance().playerSelectionMenuContainer = Util.loadContainer(
					GTantra.getFileByteData(CricketGameActivity.instance, "/playerSelection.menuex"),
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
			MenuHandler.getInstance().playerSelectionMenuContainer.setEventManager(new Analytics(15));
		} catch (Exception e) {
		}

		Control titleControl = Util.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 3);
		titleControl.setBgColor(-13288085);
		titleControl.setSelectionBgColor(-13288085);
		titleControl.borderColor = -1;
		titleControl.selectionBorderColor = -1;
		titleControl.bgType = 2;

		Control background = Util.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 0);
		background.borderColor = -1;
		background.setBgColor(0xAA000000);

		Control panel = Util.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 1);
		panel.borderColor = -1;
		panel.setBgColor(0xCC000000);
		panel.startAnimation.maxTimer = 250.0F;

		// Control 9's height weight is set and the container realigned before control 8's width is
		// read, so the header row takes the laid-out width; the second realign then places the
		// header just added.
		Util.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 9).heightWeight = 95;
		Util.reallignContainer(MenuHandler.getInstance().playerSelectionMenuContainer);

		ScrollableContainer scrollableContainer = (ScrollableContainer) Util
				.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 8);
		scrollableContainer.removeAll();
		// The header row has -1 for index and id, and no player.
		PlayerSelectionPlayerCustomControl header = new PlayerSelectionPlayerCustomControl(-1, -1,
				scrollableContainer.getWidth(), controlHeight, null, false);
		header.width = scrollableContainer.getWidth();
		header.height = controlHeight;
		header.borderColor = -1;
		scrollableContainer.addChildren(header);
		Util.reallignContainer(MenuHandler.getInstance().playerSelectionMenuContainer);
	}


	/**
	 * Draws the container, then the next button, then the optional hand hint over it. Each call
	 * advances the prompt blink by one step, so the blink speed follows the frame rate.
	 */
	public void paint(Canvas canvas, Paint paint) {
		paint.setAlpha(255);

		MenuHandler.getInstance().playerSelectionMenuContainer.paintUI(canvas, paint);
		rightButton.paint(canvas, paint);
		// hand hint over the next button after a short idle time
		if ((!FtueManager.getInstance().isFtueOn()
				|| (FtueManager.getInstance().currentFtueState != 4
				&& FtueManager.getInstance().currentFtueState != 5
				&& FtueManager.getInstance().currentFtueState != 18))
				&& System.currentTimeMillis() - holdTime >= 3000L
				&& WorldOfCricketEngine.worldOfCricketEngineState == 30) {
			// Shown only when FTUE is off or not in states 4, 5 or 18, at least 3000 ms after
			// reset stored holdTime, and while the engine is in state 30. save and restore keep
			// the 60-degree rotation, centred a quarter of the way into the button, out of later
			// drawing.
			canvas.save();

			canvas.rotate(60.0F, rightButton.buttonX+(rightButton.buttonW>>2), rightButton.buttonY+(rightButton.buttonH>>2));
			handAnim.render(canvas,rightButton.buttonX+(rightButton.buttonW>>2),  rightButton.buttonY+(rightButton.buttonH>>2), AnimHandler.COIN_SWIPE_ANIM_GROUP,paint, true);
			canvas.restore();
		}

		
		TextControl messege = (TextControl) Util
				.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 7);
		if (messege != null) {
			// The font color is set to 65 on every frame, and the blended color below then
			// replaces it.
			messege.font.setColor(65);
			if (forword) {
				// blinkCounter climbs once per paint; on reaching maxBlinkCounter + 1 (16 with the
				// default 15) it wraps to 0 and the direction flips, so each half-cycle spans 16
				// frames.
				if (++blinkCounter > maxBlinkCounter) {
					forword = false;
					blinkCounter = 0;
				}
			} else {
				if (++blinkCounter > maxBlinkCounter) {
					forword = true;
					blinkCounter = 0;
				}
			}

			// The blend ratio runs from 0 to 1 (blinkCounter / 15), and the two colors swap order
			// with the direction, so the text sweeps from one color to the other and back without
			// a jump.
			if (forword) {
				messege.font.fontStyle.setFontColor(WorldOfCricketProjectHelper
						.blend((float) blinkCounter / maxBlinkCounter, 0xff00ff00,
								0xffffffff));
			} else {
				messege.font.fontStyle.setFontColor(WorldOfCricketProjectHelper
						.blend((float) blinkCounter / maxBlinkCounter, 0xffffffff,
								0xff00ff00));
			}
		}
	}

	/**
	 * Time in milliseconds of the last reset; paint measures the hand-hint delay from it.
	 */
	public long holdTime;

	public ENAnimation handAnim;

	/**
	 * Rebuilds the row list for the current inning. It needs load to have run, since every control
	 * is fetched by id from playerSelectionMenuContainer.
	 */
	public void reset() {
		blinkCounter = 0;
		forword = true;

		SoundManager.getInstance().playSound(15);
		// The previous selection is kept so it can be restored below when startAnimationOver is
		// set.
		int lastSelectedPlayerId = selectedPlayerId;
		int lastSelectedPlayerIndex = selectedPlayerIndex;

		selectedPlayerId = -1;
		selectedPlayerIndex = -1;
		
		TextControl messege = (TextControl) Util
				.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 7);
		messege.setPallate(65);
		messege.selectionPallate = 65;
		// With the striker unset, the prompt asks for the striker (CurrentState 0); with only the
		// non-striker unset, it asks for that one (1). When both are set, neither branch runs, and
		// the message and CurrentState keep their old values.
		if(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().isStrikeBatsManSet == false) {
			messege.text = StringConstant.SELECT_STRIKE_BATSMAN;
			CurrentState = 0;
		}
		
		if(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().isStrikeBatsManSet == true
				&& WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.getUserInning().isNonStrikeBatsManSet == false) {
			messege.text = StringConstant.SELECT_NON_STRIKE_BATSMAN;
			CurrentState = 1;
		}
		
		CountryId = WorldOfCricketEngine.getInstance().currentTour
				.getCurrentMatch().getCurrentInning().battingTeamId;
		ScrollableContainer scrollableContainer = (ScrollableContainer) Util
				.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 9);
		scrollableContainer.removeAll();

		for (int currentPlayerIndex = 0;  currentPlayerIndex< WorldOfCricketEngine.getInstance()
				.getCurrentInning().batsman.size(); currentPlayerIndex++) {
			PlayingPlayer player = (PlayingPlayer) WorldOfCricketEngine.getInstance()
					.getCurrentInning().batsman.get(currentPlayerIndex);
			
			// Players with isInList false get no row. Each row is given the player's index in the
			// batsman list rather than its position among rows, so the two differ once a player is
			// skipped.
			if(!player.isInList ){
				continue;
			}
			
			tempTeamID = PlayerManager.getInst().getTeamID(player);
			// An unknown team (-1) falls back to team 0.
			if (tempTeamID == -1) {
				tempTeamID = 0;
			}

			boolean isCanUpgrade = false;
			int upgreadableIndex = UpgradeVideoRewardHandler.getInstance()
					.getCurrentTeamUpgradeIndex(tempTeamID);
			
			// Only the player whose sequence id matches the team's current upgrade index is
			// considered, and only after FTUE is complete. If he has upgrade options, his row
			// offers an upgrade while a rewarded video is available. With no options left, the
			// handler moves that team on to its next player, so a later reset checks that player
			// instead.
			if (player.playerSequenceId == upgreadableIndex && FtueManager.getInstance().isFtueComplete()) {
				if (UpgradeManager.getInst().getUpgradeOptions(player).size() > 0) {
					if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
						isCanUpgrade = true;
					}
				} else {
					UpgradeVideoRewardHandler.getInstance()
							.currentPlayerUpradedFullyMovetoNext(
									tempTeamID);
				}
			}

			PlayerSelectionPlayerCustomControl upgrade = new PlayerSelectionPlayerCustomControl(
						currentPlayerIndex, player.playerSequenceId,
						scrollableContainer.getWidth(), controlHeight, player,
						isCanUpgrade);
			upgrade.width = scrollableContainer.getWidth();
			upgrade.height = controlHeight;
			upgrade.borderColor = -1;
			scrollableContainer.addChildren(upgrade);
		}
		Util.reallignContainer(MenuHandler.getInstance().playerSelectionMenuContainer);
		// Saved once after the loop, so any move to the next upgrade player is persisted.
		UpgradeVideoRewardHandler.getInstance().saveRms();

		scrollableContainer = (ScrollableContainer) Util
				.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 1);
		// Container 1's entry animation is marked over when startAnimationOver is set, so it does
		// not replay.
		scrollableContainer.startAnimation
				.setIsAnimationOver(startAnimationOver);

		if(startAnimationOver){
			if(lastSelectedPlayerId != -1 && lastSelectedPlayerIndex != -1){
				selectedPlayerId = lastSelectedPlayerId;
				selectedPlayerIndex = lastSelectedPlayerIndex;
				// getChild treats selectedPlayerIndex as a row position. The upgrade effect is
				// requested once, and isPLayerUpgraded is cleared so it does not repeat on the
				// next reset.
				PlayerSelectionPlayerCustomControl p = (PlayerSelectionPlayerCustomControl) ((ScrollableContainer) Util
						.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 9)).getChild(selectedPlayerIndex);
				p.playUpgradeEffect = isPLayerUpgraded;
				isPLayerUpgraded=false;
			}

		}

		// In FTUE states 4 and 5, before batting has been trained, only the next button's area is
		// marked and input is disabled.
		if(	FtueManager.getInstance().isFtueOn() 
				&& !FtueManager.getInstance().isBatsmanAlreadyTrained
				&&(	FtueManager.getInstance().currentFtueState == 4
				|| 	FtueManager.getInstance().currentFtueState == 5)){
			FtueManager.getInstance().setFtueBlockSize(rightButton.buttonX , rightButton.buttonY, rightButton.buttonW, rightButton.buttonH);
			FtueManager.getInstance().isFtueInputEnable = false;
		}
		if(FtueManager.getInstance().isFtueOn()
				&& !FtueManager.getInstance().isBatsmanAlreadyTrained
				&& FtueManager.getInstance().matchesPlayed > 0
				&& FtueManager.getInstance().currentFtueState == 18){
			
			// In FTUE state 18, after at least one match, the marked area is the first row's
			// upgrade button. It is converted to screen space by adding the row's actual position
			// to the button's offsets, and input stays enabled.
			PlayerSelectionPlayerCustomControl p = (PlayerSelectionPlayerCustomControl) ((ScrollableContainer) Util
					.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 9)).getChild(0);
			int x = Util.getActualX(p)+p.upgradeButtonX;
			int y = Util.getActualY(p)+p.upgradeButtonY;
			FtueManager.getInstance().setFtueBlockSize(x, y, p.upgradeButtonW, p.upgradeButtonH);
			FtueManager.getInstance().isFtueInputEnable = true;	
		}
		startAnimationOver = false;
		
		// Restarts the idle timer for the hand hint in paint.
		holdTime = System.currentTimeMillis();
		
	}

	/**
	 * Applies a chosen index from the batsman list. CurrentState 0 sets the striker, and any other
	 * value, including the initial -1, sets the non-striker; an index of -1 is ignored.
	 */
	public void setPlayerIndex(int playerIndex) {
		
		int index = playerIndex;
		if (index == -1)
			return;
		
		if (CurrentState == 0) {
			// In multiplayer, only the batting side sends the pick: byte 3 for the striker, then
			// the index, written to fresh streams each time.
			if(MultiplayerHandler.getInstance().multiplayer_mode){// only in multiplayer mode
				MultiplayerHandler handler = MultiplayerHandler.getInstance();
				if (MultiplayerHandler.isBatting()) {
					handler.bos = new ByteArrayOutputStream();
					handler.dos = new DataOutputStream(handler.bos);
					handler.writeByte((byte) 3);
					handler.writeInteger(index);
					handler.sendDataGamePlay(handler.dos);
				}
			}

			// The previous striker is unloaded before the new one is set and given status 3.
			WorldOfCricketEngine.getInstance().getCurrentInning()
					.unload(WorldOfCricketEngine.getInstance().getStrikeBatsman());
			WorldOfCricketEngine.getInstance().setStrikeBatsman(index);
			((PlayingPlayer) WorldOfCricketEngine
					.getInstance()
					.getCurrentInning().batsman
					.get(index)).currentPlayerStatus = 3;
		
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().isStrikeBatsManSet = true;
			
			// mySwap is one-shot: it is cleared here, so the batsmen are swapped once per set
			// flag.
			if(Constants.mySwap){
				Constants.mySwap = false;
				
				WorldOfCricketEngine.getInstance()
				.getCurrentInning().swapBatsman();

			}
			// If the non-striker is still missing, a timer box is placed left of the next button
			// with a 10-unit scaled gap, and reset runs again; it now finds the striker set and
			// asks for the non-striker. Otherwise play resumes through state 28 and
			// afterBallThrown(false).
			if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().isNonStrikeBatsManSet) {
				
				WorldOfCricketEngine.getInstance().timerBox.reset("NULL", getInstance().rightButton.buttonX-Constants.TIMER_PIC.getWidth()-com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale), getInstance().rightButton.buttonY+getInstance().rightButton.buttonH/2, 1, 4, 7);
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				reset();
			
			} else {
				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
			
		} else {
			// In FTUE state 6, FTUE progress is saved before the pick is applied.
			if(FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 6){
				FtueManager.getInstance().saveRms();
			}
			// Same message as for the striker, with byte 4 marking the non-striker.
			if(MultiplayerHandler.getInstance().multiplayer_mode){// only in multiplayer mode
				MultiplayerHandler handler = MultiplayerHandler.getInstance();
				if (MultiplayerHandler.isBatting()) {
					handler.bos = new ByteArrayOutputStream();
					handler.dos = new DataOutputStream(handler.bos);
					handler.writeByte((byte) 4);
					handler.writeInteger(index);
					handler.sendDataGamePlay(handler.dos);
				}
			}

			// The previous non-striker is unloaded before the new one is set and given status 3.
			WorldOfCricketEngine.getInstance().getCurrentInning()
					.unload(WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
			WorldOfCricketEngine.getInstance().setNonStrikeBatsman(index);
			((PlayingPlayer) WorldOfCricketEngine
					.getInstance()
					.getCurrentInning().batsman
					.get(index)).currentPlayerStatus = 3;
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().isNonStrikeBatsManSet = true;


			// Outside play mode 2, the first load leads either to the multiplayer step (state 50,
			// game state 7, IS_LOADED_FIRST_TIME left set) or, offline, to state 33 with the flag
			// cleared; later loads resume at state 28. Mode 2 always clears the flag and resumes
			// at 28.
			if(Constants.CURRENT_PLAY_MODE_STATE != 2){
				if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
					if(MultiplayerHandler.getInstance().multiplayer_mode){
						NextBowlerMenu.getInstance().multiPlayerState = 1;
						WorldOfCricketEngine.setWorldOfCricketEngineState(50);
						MultiplayerHandler.getInstance().gameState = 7;
					}else	{
						WorldOfCricketEngine.setWorldOfCricketEngineState(33);
						WorldOfCricketEngine.IS_LOADED_FIRST_TIME=false;
					}
				}else{
					WorldOfCricketEngine.setWorldOfCricketEngineState(28);
					WorldOfCricketEngine.getInstance().resetTheView(true, false);
					WorldOfCricketEngine.getInstance().afterBallThrown(false);
				}
			}else{
				WorldOfCricketEngine.IS_LOADED_FIRST_TIME=false;	

				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
				WorldOfCricketEngine.getInstance().resetTheView(true, false);
				WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
		}
	}
	
}
