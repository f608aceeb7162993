/*
 * Draws the upgrade popup's buy/train button and carries out the purchase when the button is
 * released. A release takes one of three paths: a rewarded video, a free or paid upgrade, or, when
 * coins are short, a shake animation that runs over several paint calls and then switches state to
 * the in-app purchase menu. upgrade() raises the level of UpgradeMenu's selected player, copies
 * the new level into the team list and, during a match, into the live innings lists, then sets
 * isPLayerUpgraded and FTUE trained flags on other menus. All shared state sits in singletons such
 * as UpgradeMenu, Wallet and FtueManager, so UpgradeMenu.player and countryId must be set before
 * the button is released.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.ArrayList;

public final class UpgradeBuyControl extends CustomControl{
	public int controlWidth;
	public int controlHeight;
	/**
	 * A value of -1 marks a player who can't be upgraded further: the button is drawn grey with
	 * MAX, and a release does nothing.
	 */
	public int price;
	public boolean isFree;
	public int offset;
	public int verticlepadding;
	public boolean animate;
	/**
	 * Shake settings: addCount is the current sideways shift in pixels, lowered by
	 * addCountsubtractor on each frame, and counter counts frames up to maxCounter. For example,
	 * with addCount 10, subtractor 2 and maxCounter 8, the shifts are -10, +8, -6, +4, -2; on the
	 * sixth frame addCount is 0 and the menu switch runs.
	 */
	public int addCountsubtractor;
	public int counter;
	public int maxCounter;
	public int addCount;
	public boolean isVideoControl;
	/**
	 * Amount added to the player's upgradeLevel per purchase; upgrade() applies no cap here.
	 */
	public int percetageToIncrease;
	
	public UpgradeBuyControl(int id) {
		super(id);
	}

	@Override
	public int getPreferredWidth() {
		return controlWidth;
	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(android.graphics.Canvas canvasIMPL, android.graphics.Paint paintIMPL) {
		if (animate) {
			// Shake the button for a few frames, then open the in-app purchase menu
			canvasIMPL.save();
			counter++;
			// Odd frames shift left and even frames shift right, so the button jitters around its
			// place while the amplitude shrinks.
			if (counter < maxCounter && addCount > 0) {
				if (counter % 2 == 0) {
					canvasIMPL.translate(addCount, 0);
				}else{
					canvasIMPL.translate(-addCount, 0);
				}
				addCount = addCount - addCountsubtractor;
			}else{
				// Inside canvas state 3 the engine switches to the purchase menu, and back returns
				// to the state saved by UpgradeMenu. Otherwise the canvas switches, and back
				// returns to the list the popup was opened from (54 or 24).
				if(WorldOfCricketCanvas.worldOfCricketCanvasState == 3){
					InAppPurchaseMenu.getInstance().previousState = UpgradeMenu.getInstance().backUpPrevousState;
					InAppPurchaseMenu.getInstance().backState = UpgradeMenu.getInstance().backUpPrevousState;
					WorldOfCricketEngine.setWorldOfCricketEngineState(44);
				}else{
					InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasPreveousState;
					InAppPurchaseMenu.getInstance().backState = WorldOfCricketCanvas.worldOfCricketCanvasPreveousState;
					WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
				}
				// Restores the amplitude, scaled to the screen width, so the next shake starts at
				// full strength instead of at the exhausted value.
				addCount = Util.getScaleValue(10, Constants.xScale);
				canvasIMPL.translate(0, 0);
				animate = false;
				counter = 0;
			}
			// Painting inside save/restore keeps the shake translation from leaking into controls
			// drawn after this one.
			paintButton(canvasIMPL, paintIMPL);
			canvasIMPL.restore();
		}else{
			paintButton(canvasIMPL, paintIMPL);
		}
	}

	public void paintButton(Canvas canvasIMPL, Paint paintIMPL) {
		// A selected (pressed) button is drawn 10% larger, scaled about its centre. The drawing
		// steps below are the same in both branches, so a change to one branch must be copied to
		// the other.
		if(this.selected){
			float scale = 1.1f;
			canvasIMPL.save();
			int x = controlWidth >> 1;
			int y = controlHeight >> 1;
			canvasIMPL.scale(scale, scale, x, y);
			if(isVideoControl){
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, 0, 0, controlWidth , controlHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvasIMPL, paintIMPL);				
				GraphicsUtil.drawBitmap(0, y, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), canvasIMPL, paintIMPL);
			}else{
				// Green for a buyable upgrade, grey for the MAX state.
				if (price != -1) {
					GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, 0xff038501, 0xff04b203, canvasIMPL, paintIMPL);
				} else {
					GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, 0xff4d4d4d, 0xff666666, canvasIMPL, paintIMPL);
				}
				if (price != -1) {
					Constants.ARIAL_B.setColor(9);
					if(isFree){
						Constants.ARIAL_B.drawString(canvasIMPL, StringConstant.FREE, x, y, 272);
					}else{
						Constants.ARIAL_B.setColor(11);
						// Two lines are centred vertically: the label sits half its own height
						// plus verticlepadding above the centre, and the price sits the same
						// distance below. The price line's height is measured from a fixed sample
						// string, not from the actual price text.
						Constants.ARIAL_B.drawString(canvasIMPL, StringConstant.TRAIN_CAP, x, y - (Constants.ARIAL_B.getStringHeight(StringConstant.TRAIN_CAP) >> 1) - verticlepadding, 272);
						Constants.ARIAL_B.drawString(canvasIMPL, price + " #", x, y + (Constants.ARIAL_B.getStringHeight("2000 `") >> 1) + verticlepadding, 272);
					}
				} else {
					Constants.ARIAL_B.setColor(11);
					Constants.ARIAL_B.drawString(canvasIMPL, StringConstant.MAX, x, y, 272);
				}
			}
			canvasIMPL.restore();
		}else{
			if(isVideoControl){
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FREE, Constants.ARIAL_B, 24, 0, 0, controlWidth , controlHeight, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvasIMPL, paintIMPL);				
				GraphicsUtil.drawBitmap(0, controlHeight >> 1, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), canvasIMPL, paintIMPL);
			}else{
				if (price != -1) {
					GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, 0xff038501, 0xff04b203, canvasIMPL, paintIMPL);
				} else {
					GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, 0xff4d4d4d, 0xff666666, canvasIMPL, paintIMPL);
				}
				if (price != -1) {
					Constants.ARIAL_B.setColor(9);
					if(isFree){
						Constants.ARIAL_B.drawString(canvasIMPL, StringConstant.FREE, controlWidth >> 1, controlHeight >> 1, 272);
					}else{
						Constants.ARIAL_B.setColor(11);
						Constants.ARIAL_B.drawString(canvasIMPL, StringConstant.TRAIN_CAP, controlWidth >> 1, (controlHeight >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.TRAIN_CAP) >> 1) - verticlepadding, 272);
						Constants.ARIAL_B.drawString(canvasIMPL, price + " #", controlWidth >> 1, (controlHeight >> 1) + (Constants.ARIAL_B.getStringHeight("2000 `") >> 1) + verticlepadding, 272);
					}
				} else {
					Constants.ARIAL_B.setColor(11);
					Constants.ARIAL_B.drawString(canvasIMPL, StringConstant.MAX, controlWidth >> 1, controlHeight >> 1, 272);
				}
			}
		}
	}
	
	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		SoundManager.getInstance().playSound(17);
		// Clears the pressed look first, so the next frame draws the button at normal size
		// whatever path follows.
		selected = false;
		
		if (isVideoControl) {
			if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
				// Records the parent control's id and a flag so that UpgradeMenu can apply the
				// reward and its effect after the video finishes.
				UpgradeMenu.getInstance().idOfControlForEffect = ((Control) this.parent).id;
				UpgradeMenu.getInstance().isRewardVideoPressed = true;
				CricketGameActivity.showRewardedAddVideo();
			} else {
				CricketGameActivity.showInfoAlert(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1, StringConstant.NOT_AVAIBLE);
			}		}else{
			// isPaintEffect is set by upgrade(), so taps are ignored while the upgrade effect is
			// showing; this stops a second purchase before the popup updates.
			if(!UpgradeMenu.getInstance().isPaintEffect){
				if(price != -1){
					if (isFree) {
						FtueManager.getInstance().currentFtueState = 18;
						// The "ftue_complete" preference makes the FTUE_COMPLETE analytics event
						// fire once per install, even if a free upgrade is offered again.
						SharedPreferences sp = CricketGameActivity.instance.getSharedPreferences("WOC_KEY",Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = sp.edit();
						boolean isFtueComplete = sp.getBoolean("ftue_complete", false);
						
						if(!isFtueComplete){
							Bundle bundle = new Bundle();
							CricketGameActivity.instance.mFirebaseAnalytics.logEvent("FTUE_COMPLETE", bundle);
							ed.putBoolean("ftue_complete", true);
							ed.commit();
						}
						upgrade();
						PlayerManager.getInst().saveRms();
					}else if(price <=  Wallet.getInstance().totalCoins){
						Wallet.getInstance().deductCoins(price);
						upgrade();
						PlayerManager.getInst().saveRms();
						
					}else{
						// Not enough coins: shake, then open the purchase menu
						animate = true;
					}
				}
			}
		}
	}

	@Override
	public void callpointerDragged() {
		
	}

	/**
	 * Adds percetageToIncrease to the level (for example, 20 + 10 gives 30) and writes that sum to
	 * every entry in the country's team list whose playerId matches the selected player.
	 */
	public void upgrade() {
		try {
			int upgradeLevel = UpgradeMenu.getInstance().player.upgradeLevel ;
			int upgradeToPrecentage = upgradeLevel + percetageToIncrease;
			UpgradeMenu.getInstance().player.upgradeLevel = upgradeToPrecentage;
			SoundManager.getInstance().playSound(51);
			CustomAnalytics.playerUpgraded(UpgradeMenu.getInstance().player.playerId, UpgradeMenu.getInstance().player.upgradeLevel, UpgradeMenu.getInstance().countryId);
			ArrayList<Player> array = PlayerManager.getInst().getTeamList(UpgradeMenu.getInstance().countryId);
			for (int index = 0; index < array.size(); index++) {
				Player player = array.get(index);
				if(player.playerId == UpgradeMenu.getInstance().player.playerId){
					player.upgradeLevel = upgradeToPrecentage;
				}
			}
			// In canvas state 3 the live innings lists are updated as well. When the engine's
			// previous state is 45, this happens only if the upgraded player's country is the
			// batting or bowling team of the current inning.
			if(WorldOfCricketCanvas.worldOfCricketCanvasState == 3){
				if(WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45){
					if(UpgradeMenu.getInstance().countryId == WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId
							|| UpgradeMenu.getInstance().countryId == WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId){
						upgradeGamePlayPlayingPlayer(upgradeToPrecentage);
					}
				}else{
					upgradeGamePlayPlayingPlayer(upgradeToPrecentage);
				}
			}
			
			// Sets isPaintEffect, which blocks further taps in callpointerRealease until
			// UpgradeMenu clears it.
			UpgradeMenu.getInstance().isPaintEffect = true;
			UpgradeMenu.getInstance().idOfControlForEffect = ((Control) this.parent).id;
			if(WorldOfCricketCanvas.worldOfCricketCanvasState == 3){
				if(WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45){
					if((UpgradeMenu.getInstance().countryId == WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId
							|| UpgradeMenu.getInstance().countryId == WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId)
							&& UpgradeMenu.getInstance().player instanceof PlayingPlayer){
						// Timer bar images already loaded for this player are unloaded and loaded
						// again after the level change; images not loaded yet are left alone.
						if(TeamInningStatus.isLoaded((PlayingPlayer) UpgradeMenu.getInstance().player)){
							TeamInningStatus.unload((PlayingPlayer) UpgradeMenu.getInstance().player);
							TeamInningStatus.loadTimerBarImages((PlayingPlayer) UpgradeMenu.getInstance().player);
						}
					}
					AllTeamUpgradeMenu.getInstance().isPLayerUpgraded = true;
					TeamChooseMenu.getInstance().isPLayerUpgraded = true;
					if (UpgradeMenu.getInstance().isbatting) {
						FtueManager.getInstance().isBatsmanAlreadyTrained = true;
						FtueManager.getInstance().saveRms();
						PlayerSelection.getInstance().isPLayerUpgraded = true;
					}else{
						FtueManager.getInstance().isBowlerAlreadyTrained = true;
						FtueManager.getInstance().saveRms();
						if(FtueManager.getInstance().isBowlerAlreadyTrained){
						}
						BowlerSelection.getInstance().isPLayerUpgraded = true;
					}
				}else{
					// Unlike the other two branches, this one doesn't set the AllTeamUpgradeMenu
					// and TeamChooseMenu flags.
					if(UpgradeMenu.getInstance().player instanceof PlayingPlayer){
						if(TeamInningStatus.isLoaded((PlayingPlayer) UpgradeMenu.getInstance().player)){
							TeamInningStatus.unload((PlayingPlayer) UpgradeMenu.getInstance().player);
							TeamInningStatus.loadTimerBarImages((PlayingPlayer) UpgradeMenu.getInstance().player);
						}
					}
					if (UpgradeMenu.getInstance().isbatting) {
						FtueManager.getInstance().isBatsmanAlreadyTrained = true;
						FtueManager.getInstance().saveRms();
						PlayerSelection.getInstance().isPLayerUpgraded = true;
					}else{
						FtueManager.getInstance().isBowlerAlreadyTrained = true;
						FtueManager.getInstance().saveRms();
						if(FtueManager.getInstance().isBowlerAlreadyTrained){
						}
						BowlerSelection.getInstance().isPLayerUpgraded = true;
					}
				}
				
			}else{
				AllTeamUpgradeMenu.getInstance().isPLayerUpgraded = true;
				TeamChooseMenu.getInstance().isPLayerUpgraded = true;
				if (UpgradeMenu.getInstance().isbatting) {
					FtueManager.getInstance().isBatsmanAlreadyTrained = true;
					FtueManager.getInstance().saveRms();
					PlayerSelection.getInstance().isPLayerUpgraded = true;
				}else{
					FtueManager.getInstance().isBowlerAlreadyTrained = true;
					FtueManager.getInstance().saveRms();
					if(FtueManager.getInstance().isBowlerAlreadyTrained){
					}
					BowlerSelection.getInstance().isPLayerUpgraded = true;
				}
			}
			
		} catch (Exception e) {
		}
	}
	
	
	/**
	 * Acts only during the first innings. It updates the other inning's bowlers when the current
	 * inning is batting, or its batsman list otherwise, matching players by the selected player's
	 * playerId. In the second innings nothing changes.
	 */
	public static void upgradeGamePlayPlayingPlayer(int upgradeLevel) {
		try {
			if(!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning()){
				if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
					ArrayList<PlayingPlayer> array = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOtherInning().bowlers;
					for (int index = 0; index < array.size(); index++) {
						PlayingPlayer player = array.get(index);
						if(player.playerId == UpgradeMenu.getInstance().player.playerId){
							player.upgradeLevel = upgradeLevel;
						}
					}
				}else{
					ArrayList<PlayingPlayer> array = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOtherInning().batsman;
					for (int index = 0; index < array.size(); index++) {
						PlayingPlayer player = array.get(index);
						if(player.playerId == UpgradeMenu.getInstance().player.playerId){
							player.upgradeLevel = upgradeLevel;
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
