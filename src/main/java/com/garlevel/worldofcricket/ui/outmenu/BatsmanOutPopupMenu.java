/*
 * Singleton behind the popup shown when a batsman is dismissed. loadContainer builds the popup
 * into a MenuHandler field with handler code 15. reset works out which player was dismissed and
 * writes the dismissal headline, detail line, name, runs and balls into that container's text
 * controls. So loadContainer must run before reset. OnBackPressed and isEnableRevieveButton choose
 * behaviour from whether the user's side is batting, and both do nothing special in multiplayer.
 * Revive, blink and timing fields get their defaults once in getInstance.
 */
package com.garlevel.worldofcricket.ui.outmenu;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.miniframework.ResourceManager;

import java.io.IOException;

public final class BatsmanOutPopupMenu {
	
	public int crossX;
	public int crossY;

	public double bgMovingX;
	public double batsmanMovingSpeed;
	public GAnim batsman_sad_Anim_on_out;
	public PlayingPlayer player;
	public int playerX;
	public int playerY;
	/**
	 * Animation index passed to GAnim when setBatsmanAnim builds the sad animation.
	 */
	public static final int SAD_ANIM_LEFT = 5;
	
	public int countryID; 
	
	public static BatsmanOutPopupMenu instance;
	public boolean isVideoReviewClicked;
	public boolean isCoinReviewClicked;
	
	public boolean isVideoRevive;
	public boolean isCoinRevive;
	public long maxDelay;
	public long holdTime;
	
	public int mod;
	public int maxBlinkCounter;
	public int blinkCounter;
	public int price;
	public int yPadding;
	public StringBuffer ellipses;
	static {
		Util.getScaleValue(400, Constants.yScale);
	}
	public boolean changeState;
	/**
	 * In single player, back while batting moves the engine to state 30. Back while bowling
	 * records the next-batsman analytics, moves to state 28 and calls afterBallThrown(false). In
	 * multiplayer it does nothing.
	 */
	public static void OnBackPressed() {
		if( WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
			if(!MultiplayerHandler.multiplayer_mode){
				WorldOfCricketEngine.setWorldOfCricketEngineState(30);
			}
		} else 	if(!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
			if(!MultiplayerHandler.multiplayer_mode){
				Analytics.selectNextBatsman(Analytics.getOutBatsmanType());
				WorldOfCricketEngine.setWorldOfCricketEngineState(28);
				WorldOfCricketEngine.getInstance().afterBallThrown(false);
			}
		}
	}

	/**
	 * First call sets defaults such as maxDelay 5000, mod 22, maxBlinkCounter 44 and price 500;
	 * later calls return the existing object without resetting them.
	 */
	public static BatsmanOutPopupMenu getInstance() {
		if (instance == null) {
			instance = new BatsmanOutPopupMenu();
			instance.batsmanMovingSpeed =  Util.getScaleValue(2, Constants.xScale);
			instance.isVideoReviewClicked = false;
			instance.isCoinReviewClicked = false;
			instance.isVideoRevive = false;
			instance.isCoinRevive = false;
			instance.maxDelay = 5000;
			instance.holdTime = 0;
			instance.blinkCounter = 0;
			instance.mod = 22;
			instance.maxBlinkCounter = 44;
			instance.price = 500;
			instance.yPadding = Util.getScaleValue(20, Constants.yScale);
			instance.ellipses = new StringBuffer();
		}
		return instance;
	}

	/**
	 * The revive button is enabled only in single player while the user's side is batting.
	 */
	public static boolean isEnableRevieveButton(){
		if(!MultiplayerHandler.multiplayer_mode) {
			return WorldOfCricketEngine.getInstance().getCurrentInning().isBatting;
			
		}
		return false;
	}
	public void loadContainer() throws IOException {

		ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
		MenuHandler.getInstance().batsmanOutPopupMenuContainer = Util.loadContainer(GTantra.getFileByteData(
						CricketGameActivity.instance, "/batsmanOut.menuex"),
				Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		// Popup control events go through AppOnAds2 with this menu and handler code 15.
		MenuHandler.getInstance().batsmanOutPopupMenuContainer.setEventManager(new AppOnAds2(this, 15));
	}

	public void reset() {
		isVideoRevive = false;
		isCoinRevive = false;
		// holdTime is restamped on every reset, so any timing against it starts when the popup is
		// prepared.
		holdTime = System.currentTimeMillis();
		bgMovingX = 0;
		// Cleared so a previous dismissal's player is not reused. If no branch below assigns one,
		// player stays null: the switch throws and is caught, control 19 gets an empty headline,
		// and the remaining texts are left as they were.
		player = null;
		countryID = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
		changeState = false;
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
			// When the user is batting, the dismissed batsman comes from PlayerSelection.
			player = PlayerSelection.getInstance().getOutBatsman();
		} else {
			if (MultiplayerHandler.multiplayer_mode) {
				
				// In multiplayer the reported out id is compared with the striker's playerId: a
				// match shows the striker, otherwise the non-striker.
				if (MultiplayerHandler.getInstance().batsmanOutId == WorldOfCricketEngine
						.getInstance().getCurrentInning()
						.getCurrentStrikeBatsman().playerId) {
					player = WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman();
				} else {
					player = WorldOfCricketEngine.getInstance().getCurrentInning().getNonCurrentStrikeBatsman();
				}
			} else {
				// Single player while bowling: a test match checks the current inning's flags, a
				// limited-overs match checks the opponent inning's. The first batsman slot not yet
				// set picks the player; if both are set, no player is chosen.
				if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch) {
					if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().isStrikeBatsManSet) {
						player = WorldOfCricketEngine.getInstance().getStrikeBatsman();
					} else if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().isStrikeBatsManSet
							&& !WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().isNonStrikeBatsManSet) {
						player = WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
					}
				} else {
					if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isStrikeBatsManSet) {
						player = WorldOfCricketEngine.getInstance().getStrikeBatsman();
					} else if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isStrikeBatsManSet
							&& !WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet) {
						player = WorldOfCricketEngine.getInstance().getNonStrikeBatsman();
					}
				}
			}
		}
		// Headline text for control 19; it stays empty when wicketType is not 0 to 3.
		String str = "";

		((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 10)).setFont(Constants.ARIAL_B);
		((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 10)).setPallate(40);
		
		try {
			// Types 0 to 3 are catch, run out, bowled and LBW. Catch and run out name both fielder
			// and bowler, while bowled and LBW name only the bowler.
			switch (player.wicketType) {
			case 0:
				// CATCH_OUT
				str = StringConstant.CATCH_OUT_batsman_out_popup;
				((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 10)).text = StringConstant.CATCH_By + "   " + player.wicketTakenFielderName+"\t\t\t "+StringConstant.Bowler+ "   "+player.wicketTakenBowlerName;
				break;

			case 1:
				// RUN_OUT
				str = StringConstant.RUN_OUT_batsman_out_popup;
				((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 10)).text = StringConstant.RUN_OUT_By +"   "+player.wicketTakenFielderName+"\t\t\t "+ StringConstant.Bowler + "   " +player.wicketTakenBowlerName;
				break;

			case 2:
				// BOWLED
				str = StringConstant.BOWLED_batsman_out_popup;
				((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 10)).text = StringConstant.BOWLED_By  + "   " + player.wicketTakenBowlerName;
				break;
			case 3:
				// LBW
				str = StringConstant.LBW;
				((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 10)).text = StringConstant.LBW_By + "   "  + player.wicketTakenBowlerName;
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception here is swallowed silently, so later controls keep their old text once one
		// lookup or player access fails.
		try {
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 19)).setFont(Constants.ARIAL_B);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 19)).setPallate(52);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 19)).text = str;

			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 7)).setFont(Constants.ARIAL_B);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 7)).setPallate(9);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 7)).text = player.name;
			
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 8)).setFont(Constants.ARIAL_B);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 8)).setPallate(9);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 8)).text = "  "+player.runsScored+" " + StringConstant.RUNS;

			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 17)).setFont(Constants.ARIAL_B);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 17)).setPallate(34);
			((TextControl) Util.findControl(MenuHandler.getInstance().batsmanOutPopupMenuContainer, 17)).text = StringConstant.BALLS +"  "+ player.ballFaced;
		
			// Realigning runs after every text is set, so the layout is computed from the new
			// strings.
			Util.reallignContainer(MenuHandler.getInstance().batsmanOutPopupMenuContainer);
		} catch (Exception e) {
		}
	}

	public void setBatsmanAnim(GTantra spriteImages) {

		// Each call builds a fresh GAnim, replacing any earlier animation.
		batsman_sad_Anim_on_out = new GAnim(spriteImages, SAD_ANIM_LEFT);
	}
}
