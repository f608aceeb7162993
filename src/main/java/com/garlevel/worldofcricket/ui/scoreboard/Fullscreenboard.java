/*
 * Builds and drives the full scorecard screen: one shared instance loads a menu layout, restyles
 * its controls, fills a scrollable list with one row per listed batsman or bowler of a chosen team
 * and innings, and paints it and routes touches to it. load() must run first, because every other
 * method finds controls inside MenuHandler's fullscroreMenu by numeric id. reset() then picks the
 * team and calls updatePlayer(), which clears list container 9, refills it and rebuilds the header
 * in container 8 to match. The static isBattingSelected flag and the flag_id team are the shared
 * state: updatePlayer() writes them, and paintCustomControl() reads them to draw flags, labels and
 * innings text. Team tabs 15 and 16 switch flag_id and rebuild the list through
 * customControlPointerPressed().
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.miniframework.ResourceManager;

/**
 * One instance is used through getInstance(); the two heights computed in the constructor are
 * reused for every row that load() and updatePlayer() create.
 */
public final class Fullscreenboard {

    /**
     * Created lazily by getInstance(); it is public, so callers can also read or replace it
     * directly.
     */
    public static Fullscreenboard instance = null;
    /**
     * Height of the header rows in containers 8 and 17, from 50 scaled by Constants.yScale.
     */
    public int  TOP_BOTTOM_controlHeight;
    /**
     * Height of each batsman or bowler row in container 9, from 40 scaled by Constants.yScale.
     */
    public int  controlHeight;
    /**
     * -1 means no row is selected; reset() saves this value before rebuilding the list and
     * restores it afterwards.
     */
    public int selectedPlayerIndex = -1;

    /**
     * Set by OnBackPressed() so that the next pointerReleased() does not forward that release to
     * the menu; pointerReleased() clears it again.
     */
    public boolean backPressed;
    /**
     * Static and shared: updatePlayer() sets it from the branch it takes, and both the header type
     * in container 8 and the label of custom control 20 follow it.
     */
    public static boolean isBattingSelected = true;

    public Button leftButton;
    public Button rightButton;
    
    /**
     * Team id chosen by reset(); later resets leave it unchanged, because each branch writes it
     * only while it is still -1.
     */
    public int userCurrentScreenId = -1;
    /**
     * Scratch team id for the upgrade check in reset(); a lookup result of -1 is replaced by 0.
     */
    public int tempTeamID = 0;

	/**
	 * Team whose card is listed and whose flag and name are drawn; it stays -1 until reset() or a
	 * tab press sets it.
	 */
	public int flag_id=-1;

	/**
	 * Creates the buttons without images or bounds; load() gives them their images and positions,
	 * so it must run before they are painted or hit-tested.
	 */
	public Fullscreenboard() {
        leftButton = new Button();
        rightButton = new Button();

        backPressed = false;

        TOP_BOTTOM_controlHeight = Util.getScaleValue(50, Constants.yScale);
        controlHeight = Util.getScaleValue(40, Constants.yScale);
        selectedPlayerIndex = -1;

    }

    /**
     * Returns the shared screen, building it on the first call.
     */
    public static Fullscreenboard getInstance() {

        if (instance == null) {
            instance = new Fullscreenboard();
        }

        return instance;
    }

    /**
     * Positions the buttons, builds the menu from its layout file, restyles controls by id and
     * seeds the header and footer rows; reset() and updatePlayer() rely on the controls created
     * here.
     */
    public final void load() {
        // The horizontal margin is scaled by xScale and the vertical one by yScale, so the buttons
        // keep their offsets from the screen edges across resolutions.
        int margin = Util.getScaleValue(15, Constants.xScale);
        int margin1 = Util.getScaleValue(5, Constants.yScale);

        int btn_W = Constants.BUTTON_BG.getWidth();
        int btn_H = Constants.BUTTON_BG.getHeight();

        // The back button sits in the bottom-left corner: with a screen height of 720, a button
        // height of 80 and a scaled vertical margin of 5, its top edge is at 720 - (80 + 5) = 635.
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), margin, Constants.SCREEN_HEIGHT
                - (btn_H + margin1), btn_W, btn_H);
        
        // The next button mirrors it at the bottom right, with its left edge one button width plus
        // the margin in from the right edge.
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), Constants.SCREEN_WIDTH
                - (btn_W + margin), Constants.SCREEN_HEIGHT - (btn_H + margin1), btn_W, btn_H);

        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            
            // Failures while reading or parsing the layout are printed and swallowed; everything
            // after this try block relies on fullscroreMenu having been built.
            byte[] menu = GTantra.getFileByteData(CricketGameActivity.instance, "/fullscree.menuex");
            
            // The container is sized to the full screen and stored on MenuHandler, where every
            // other method of this class finds it.
            MenuHandler.getInstance().fullscroreMenu = Util.loadContainer(menu, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().fullscroreMenu.setEventManager(new Analytics(26));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Controls are located by their numeric ids in the layout; colours are ARGB, so 0xffffffff
        // is opaque white.
        Control contain = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 0);
        
        contain.setBgColor(0xffffffff);
        contain.borderColor = 0xffffffff;
        Control contain1 = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 1);
       
        contain1.setBgColor(0xffffffff);
        contain1.borderColor = 0xffffffff;
        // The width weight of 75 on control 1 takes effect when the menu is realigned below.
        contain1.widthWeight=75;
         
        contain1 = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 2);
        
        // Control 2 gets bgType 2 with an opaque dark blue fill (0xff353d6b) and white borders,
        // unlike the white controls around it.
        contain1.bgType=2;
        contain1.borderColor = 0xffffffff;
        contain1.setBgColor(0xff353d6b);
        contain1.selectionBorderColor=0xffffffff;

        contain1 = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 3);
       
        contain1.bgType=0;
        contain1.borderColor = 0xffffffff;
        contain1.setBgColor(0xffffffff);
        contain1.selectionBorderColor=0xffffffff;
        
        
        contain1 = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 10);
       
        contain1.bgType=0;
        contain1.borderColor = 0xffffffff;
        contain1.setBgColor(0xffffffff);
        contain1.selectionBorderColor=0xffffffff;
        
        contain1 = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 9);
        contain1.borderColor = 0xffffffff;
        // Control 9 is the scrollable list that reset() and updatePlayer() fill with rows; it gets
        // a black fill, a heightWeight of 74 and a border thickness of -1.
        contain1.borderThickness=-1;
        contain1.setBgColor(0xff000000);
        contain1.heightWeight=74;
        
        contain1 = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 18);
        contain1.bgType=0;
        contain1.borderColor = 0xffffffff;
        contain1.setBgColor(0xffffffff);
        contain1.selectionBorderColor=0xffffffff;
        
        
        // Control 7 is the title label: it gets the SCORECARD string and palette 28 for both
        // normal and selected states, and reset() sets the same values again.
        TextControl lable = (TextControl) Util.findControl(MenuHandler.getInstance().fullscroreMenu, 7);
        lable.setPallate(28);
        lable.setSelectionPallate(28);
        lable.setText(StringConstant.SCORECARD);

        // The menu is realigned before the scroll containers' widths are read, so the rows below
        // are sized after the weight changes are applied.
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu);

        // Container 8 gets one header row: a FullscorePlayerCustomControl with index -1, sequence
        // id -1 and no player.
        ScrollableContainer scrollcont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu, 8);

        // removeAll() runs first so that a repeated load() does not stack a second header row.
        scrollcont.removeAll();

        FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(-1, -1, scrollcont.getWidth(), TOP_BOTTOM_controlHeight, null);
        // Width and height are also set after construction, using the same values that were passed
        // to the constructor.
        custom1.setWidth(scrollcont.getWidth());
        custom1.setHeight(TOP_BOTTOM_controlHeight);
        custom1.borderColor = 0xffffffff;
        scrollcont.addChildren(custom1);

        // Container 17 gets the single footer row built by FullscoreLastRowCustomControl.
        scrollcont = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu, 17);

        scrollcont.removeAll();

        FullscoreLastRowCustomControl custom2 = new FullscoreLastRowCustomControl(scrollcont.getWidth(), TOP_BOTTOM_controlHeight);
        custom2.setWidth(scrollcont.getWidth());
        custom2.setHeight(TOP_BOTTOM_controlHeight);
        custom2.borderColor = 0xffffffff;
        scrollcont.addChildren(custom2);

        // The screen starts on the batting view with no team chosen; reset() sets flag_id before
        // the flag is first needed.
        isBattingSelected = true;
        flag_id=-1;

        // The second realign places the newly added header and footer rows.
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu);

    }

    /**
     * Chooses the team to show, rebuilds the list for the current innings, and restores the
     * selection and title; load() must have run first.
     */
    public final void reset() {

    	// In canvas state 3 the id comes from the current innings, the batting team if isBatting
    	// is set and the bowling team otherwise, whether or not the engine's previous state is 45.
    	if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
			if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45) {
				if (userCurrentScreenId == -1) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
						userCurrentScreenId = WorldOfCricketEngine.getInstance()
								.getCurrentInning().battingTeamId;
					} else {
						userCurrentScreenId = WorldOfCricketEngine.getInstance()
								.getCurrentInning().bowlingTeamId;
					}
				}

			} else {
				if (userCurrentScreenId == -1) {
					if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
						userCurrentScreenId = WorldOfCricketEngine.getInstance()
								.getCurrentInning().battingTeamId;
					} else {
						userCurrentScreenId = WorldOfCricketEngine.getInstance()
								.getCurrentInning().bowlingTeamId;
					}
				}

			}
		} else {
			// Outside canvas state 3 the id comes from the default country's name through
			// PlayerManager.
			if (userCurrentScreenId == -1) {
				userCurrentScreenId = PlayerManager
						.getCountryIdFromName(PlayerManager.defaultContry);
			}
		}

        // The selection is saved and cleared, so the rows below are built with nothing selected;
        // it is put back after the rebuild.
        int currentSeletedItemIndext = selectedPlayerIndex;

        selectedPlayerIndex = -1;

        Control container;

        // The card always opens on the current innings' batting team, whatever userCurrentScreenId
        // holds.
        flag_id = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;

        container = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 9);
        ((ScrollableContainer) container).removeAll();

        PlayingPlayer undefaindedPlayer;
        // Walks the current innings' batsmen; a player whose isInList is false gets no row and no
        // upgrade check.
        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentInning().batsman.size(); loop++) {
            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(loop));
            if( !undefaindedPlayer.isInList){
            	continue;
            }
            // Upgrade bookkeeping: once FTUE is complete, the batsman whose sequence id matches
            // his team's current upgrade index has ad availability queried if upgrade options
            // remain; otherwise the handler is told he is fully upgraded. A failed team lookup
            // (-1) falls back to team 0.
            tempTeamID =PlayerManager.getInst().getTeamID(undefaindedPlayer);
            if(tempTeamID ==-1)
            	tempTeamID =0;
            int cuPlyID = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);
            if(undefaindedPlayer.playerSequenceId == cuPlyID ){ 
            	if(FtueManager.getInstance().isFtueComplete()){ 
            		if(UpgradeManager.getInst().getUpgradeOptions(undefaindedPlayer).size()>0){
            			EncruptedCurrency.getInstance().isRewardedVideoAdAvailable();
            		}else{
            			UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(tempTeamID);
            		}
            	}
            }
            
            // The row index is the position in the batsman list, so skipped players leave gaps: if
            // entries 0 and 2 are listed and entry 1 is not, the rows get indexes 0 and 2.
            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
            custom1.setWidth(container.getWidth());
            custom1.setHeight(controlHeight);
            custom1.borderColor = 0xffffffff;
            ((ScrollableContainer) container).addChildren(custom1);
        }
        // updatePlayer() clears container 9 and refills it for flag_id, so the rows shown come
        // from its choice of innings and of batsmen or bowlers.
        updatePlayer(flag_id);
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu);

        // Only a real previous selection (not -1) is restored; the saved index is used as a child
        // position in the rebuilt container 9.
        if (currentSeletedItemIndext != -1) {
            selectedPlayerIndex = currentSeletedItemIndext;
            FullscorePlayerCustomControl control = (FullscorePlayerCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu, 9)).
                    getChild(selectedPlayerIndex);

        }
        TextControl lable = (TextControl) Util.findControl(MenuHandler.getInstance().fullscroreMenu, 7);
      
        lable.setPallate(28);
        lable.setSelectionPallate(28);
        lable.setText(StringConstant.SCORECARD);

        // The final realign lays out the rows and the title after all the changes.
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu);
    }

    /**
     * Fills container 9 for team flag_id2 with batsman or bowler rows, choosing firstInning or the
     * current innings from four tests: user or opponent team, isUserFirstBatting, engine previous
     * state 40, and isSecondInning. It then rebuilds the header in container 8 to match.
     */
    public final void updatePlayer(int flag_id2) {
        Control container;
        container = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 9);
        ((ScrollableContainer) container).removeAll();
        PlayingPlayer undefaindedPlayer;
        // For the user team, previous state 40 reads firstInning: batting first shows batsmen in
        // the second innings and bowlers otherwise, and batting second reverses that. Any other
        // previous state reads the current innings: batsmen while the user is batting now (first
        // innings when batting first, second innings when batting second), bowlers otherwise.
        if (flag_id2 == WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().userTeam) {

            if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isUserFirstBatting) {
                // Example: the user bats first, the previous state is 40 and the second innings is
                // under way, so the firstInning batsmen are listed and isBattingSelected becomes
                // true.
                if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 40) {

                    if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        // Each branch sets isBattingSelected before its loop, so the header and
                        // the label follow the chosen view even when no player is listed.
                        isBattingSelected = true;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.size(); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = false;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.size(); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            // Bowler rows carry no list index, only the sequence id, size and
                            // player.
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    }

                } else {
                    if (!WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        isBattingSelected = true;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.size()); loop++) {

                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = false;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.size()); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    }

                }

            } else {
                if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 40) {

                    if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        isBattingSelected = false;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.size(); loop++) {

                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = true;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.size(); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    }

                } else {
                    if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        isBattingSelected = true;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.size()); loop++) {

                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = false;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.size()); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    }

                }
            }

        } else if (flag_id2 == WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().opponentTeam) {
            // For the opponent each case mirrors the user's: previous state 40 with the user
            // batting first shows firstInning bowlers in the second innings and batsmen otherwise.
            // With any other previous state, the current innings' batsmen appear while the
            // opponent is batting now.
            if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isUserFirstBatting) {
                if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 40) {
                    if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        isBattingSelected = false;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.size(); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = true;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.size(); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    }
                } else {
                    if (!WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        isBattingSelected = false;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.size()); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = true;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.size()); loop++) {

                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);

                        }
                    }

                }

            } else {
                // Example: the user bats second, the previous state is 40 and the match is still
                // in its first innings, so the opponent tab lists the firstInning bowlers.
                if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 40) {
                    if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        isBattingSelected = true;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.size(); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = false;
                        for (int loop = 0; loop < WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.size(); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().firstInning.bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    }

                } else {
                    if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                        isBattingSelected = false;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.size()); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().bowlers.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscoreBowlerCustomControl custom1 = new FullscoreBowlerCustomControl(undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight, undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    } else {
                        isBattingSelected = true;
                        for (int loop = 0; loop < (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.size()); loop++) {
                            undefaindedPlayer = ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().batsman.get(loop));
                            if( !undefaindedPlayer.isInList){
                            	continue;
                            }
                            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(loop, undefaindedPlayer.playerSequenceId, container.getWidth(), controlHeight,
                                    undefaindedPlayer);
                            custom1.setWidth(container.getWidth());
                            custom1.setHeight(controlHeight);
                            custom1.borderColor = 0xffffffff;
                            ((ScrollableContainer) container).addChildren(custom1);
                        }
                    }

                }
            }
        }

        // The header is rebuilt after the branches because its type depends on the
        // isBattingSelected value they just set.
        container = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 8);
        ((ScrollableContainer) container).removeAll();

        if (isBattingSelected == true) {
            // The batting header is a FullscorePlayerCustomControl with -1 ids and no player, the
            // same form that load() adds.
            FullscorePlayerCustomControl custom1 = new FullscorePlayerCustomControl(-1, -1, container.getWidth(), TOP_BOTTOM_controlHeight, null);
            custom1.setWidth(container.getWidth());
            custom1.setHeight(TOP_BOTTOM_controlHeight);
            custom1.borderColor = 0xffffffff;
            ((ScrollableContainer) container).addChildren(custom1);
        } else {
            // The bowling header is a FullscoreBowlerCustomControl with id -1 and no player.
            FullscoreBowlerCustomControl custom3 = new FullscoreBowlerCustomControl(-1, container.getWidth(), TOP_BOTTOM_controlHeight, null);
            custom3.setWidth(container.getWidth());
            custom3.setHeight(TOP_BOTTOM_controlHeight);
            custom3.borderColor = 0xffffffff;
            ((ScrollableContainer) container).addChildren(custom3);

        }

        // Realigns so the new rows and header get their positions.
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu);

    }

    /**
     * Draws nothing while CURRENT_PLAY_MODE_STATE is 2 or 3; otherwise it draws the whole menu and
     * then the back button on top. The next button is hit-tested elsewhere but not drawn here.
     */
    public final void paint(Canvas g, Paint p) {
        if (Constants.CURRENT_PLAY_MODE_STATE == 2
                || Constants.CURRENT_PLAY_MODE_STATE == 3) {
            return;
        }
        // Paint alpha is reset to fully opaque first, so a lower alpha left on the passed Paint
        // does not fade the card.
        p.setAlpha(255);
        MenuHandler.getInstance().fullscroreMenu.paintUI(g, p);

        leftButton.paint(g, p);

    }

    /**
     * Leaves the screen according to state. In canvas state 3, engine state 53 goes back to engine
     * state 40, engine state 29 hands the press to PauseMenu, and other engine states do nothing.
     * Outside canvas state 3 the canvas moves to state 2.
     */
    public final void OnBackPressed() {
        try {
            if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                if (WorldOfCricketEngine.worldOfCricketEngineState == 53) {
                    
                	WorldOfCricketEngine.setWorldOfCricketEngineState(40);
                } else {
                    if (WorldOfCricketEngine.worldOfCricketEngineState == 29) {
                        PauseMenu.getInstance().OnBackPressed();
                    }
                }
            } else {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
            }
        } catch (Exception e) {
        }
        // Set even if the transition threw, since exceptions are caught and ignored;
        // pointerReleased() reads it to skip one menu release.
        backPressed = true;
    }

    /**
     * Ignores touches in play-mode states 2 and 3, matching paint().
     */
    public final void pointerPressed(int x, int y) {
        if (Constants.CURRENT_PLAY_MODE_STATE == 2
                || Constants.CURRENT_PLAY_MODE_STATE == 3) {
            return;
        }
        // The menu gets the press first, then the buttons; the right button is tested only when
        // the left one was not hit.
        MenuHandler.getInstance().fullscroreMenu.pointerPressed(x, y);

        if (leftButton.isButtonPressed(x, y) == true) {

        } else {
            rightButton.isButtonPressed(x, y);
        }
    }

    public final void pointerReleased(int x, int y) {
        if (Constants.CURRENT_PLAY_MODE_STATE == 2
                || Constants.CURRENT_PLAY_MODE_STATE == 3) {
            return;
        }
        // A release on the back button plays sound 17 and runs OnBackPressed(); any other release
        // is offered to the right button.
        if (leftButton.isButtonReleased(x, y) == true) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();
        } else {
            rightButton.isButtonReleased(x, y);
        }

        // If OnBackPressed() ran since the last release, this release is not forwarded to the menu
        // and the flag is cleared, so one back press consumes exactly one release; otherwise the
        // menu handles the release.
        if (backPressed == false) {
            MenuHandler.getInstance().fullscroreMenu.pointerReleased(x, y);
        } else {
            backPressed = false;
        }

    }

    /**
     * Tab ids 15 and 16 switch flag_id to the user or opponent team before rebuilding, so the
     * flags and name repaint for the new team; any id other than 15, 16 or 20 is ignored.
     */
    public final void customControlPointerPressed(int c_id) {
        switch (c_id) {

            case 15:
            	int team_id=WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().userTeam;	
	            flag_id=team_id;
	            updatePlayer(team_id);
	            break;
            case 16:
            	 team_id=WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().opponentTeam;
            	 flag_id=team_id;
                 updatePlayer(team_id);
                 break;
            // Id 20 keeps the team and re-runs updatePlayer(), which reads the engine and innings
            // state again to pick the list.
            case 20:
                updatePlayer(flag_id);
                break;
        }
    }

    /**
     * Paints custom controls by id inside a box of controlWidth by controlHeight; the branches
     * read flag_id or isBattingSelected, so they reflect the last updatePlayer() call or tab
     * press.
     */
    public final void paintCustomControl(int c_id, int controlWidth, int controlHeight, Canvas g, Paint p) {

        switch (c_id) {
            case 5:
                {
                    // Draws the shown team's flag at the top-left of control 5.
                    GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(flag_id), 0, 0, 40, p);
                }
                break;
            case 13:
                {
                    WorldOfCricketCanvas.getInstance();

                }
                break;
            case 15:
                {

                    // The selected tab's flag is drawn enlarged by 10% about the control's centre,
                    // with five nested yellow outlines; the save/restore pair keeps that scale
                    // from carrying into later drawing.
                    if (flag_id == WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().userTeam) {
                        g.save();
                        g.scale(1.1f, 1.1f, controlWidth >> 1, controlHeight >> 1);

                        GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().userTeam), 0, 0, 70, p);

                        // Each outline moves in by one pixel and shrinks by two: for a control 100
                        // wide, the fifth outline starts at x 4 with width 99 - 8 = 91.
                        for (int loop = 0; loop < 5; loop++) {
                            GraphicsUtil.drawRoundRectWithType(0, Color.YELLOW, loop, loop, (controlWidth - 1) - (loop << 1), (controlHeight - 1) - (loop << 1), g, p);
                        }

                        g.restore();
                    } else {
                        // The unselected tab's flag is rescaled with 60 and centred: for a control
                        // 120 wide and a rescaled width of 80, the x offset is (120 - 80) >> 1 =
                        // 20.
                        int imageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().userTeam).getWidth();
                        int imageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().userTeam).getHeight();

                        // The same 60 goes to the rescale helpers and to drawBitmap, so the
                        // centring offsets and the drawing use one value.
                        imageWidth = GraphicsUtil.getRescaleIamgeWidth(imageWidth, 60);
                        imageHeight = GraphicsUtil.getRescaleIamgeHeight(imageHeight, 60);

                        GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().userTeam), (controlWidth - imageWidth) >> 1,
                                (controlHeight - imageHeight) >> 1, 60, p);
                    }
                }
                break;
            case 16:
                {

                    // The opponent tab is drawn the same way as the user tab, selected or
                    // unselected.
                    if (flag_id == WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().opponentTeam) {
                        g.save();
                        g.scale(1.1f, 1.1f, controlWidth >> 1, controlHeight >> 1);
                        GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().opponentTeam), 0, 0, 70, p);

                        for (int loop = 0; loop < 5; loop++) {
                            GraphicsUtil.drawRoundRectWithType(0, Color.YELLOW, loop, loop, (controlWidth - 1) - (loop << 1), (controlHeight - 1) - (loop << 1), g, p);
                        }

                        g.restore();
                    } else {
                        int imageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().opponentTeam).getWidth();
                        int imageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().opponentTeam).getHeight();

                        imageWidth = GraphicsUtil.getRescaleIamgeWidth(imageWidth, 60);
                        imageHeight = GraphicsUtil.getRescaleIamgeHeight(imageHeight, 60);

                        GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().opponentTeam), (controlWidth - imageWidth) >> 1,
                                (controlHeight - imageHeight) >> 1, 60, p);
                    }
                }
                break;
            case 20:
                {
                    // Text is centred vertically by the height of the sample " < BATTING > ": for
                    // a control 50 high and a text height of 20, it starts at y (50 - 20) >> 1 =
                    // 15.
                    Constants.ARIAL_B.setColor(0);
                    int height = Constants.ARIAL_B.getStringHeight(" < BATTING > ");
                    // With previous engine state 40, only blank text is drawn for either view;
                    // otherwise the batting or bowling label follows isBattingSelected.
                    if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 40) {
                        if (isBattingSelected == true) {
                            Constants.ARIAL_B.drawString(g, "  ", 0, (controlHeight - height) >> 1, 0);
                        } else {
                            Constants.ARIAL_B.drawString(g, "  ", 0, ((controlHeight - height) >> 1), 0);
                        }

                    } else {

                        if (isBattingSelected == true) {
                            Constants.ARIAL_B.drawString(g, StringConstant.BATTING_1, 0, (controlHeight - height) >> 1, 0);
                        } else {
                            Constants.ARIAL_B.drawString(g, StringConstant.BOWLING_1, 0, (controlHeight - height) >> 1, 0);
                        }
                    }

                }
                break;
            case 21:
                {

                    Constants.ARIAL_B.setColor(0);
                    // Each height is measured with the same palette as the text it is later drawn
                    // with: 0 for the country name and 37 for the innings line.
                    int playerNameHeight = Constants.ARIAL_B.getStringHeight(PlayerManager.getCountryName(flag_id));
                    Constants.ARIAL_B.setColor(37);
                    int inningHeight = Constants.ARIAL_B.getStringHeight("1st " + StringConstant.INNING);

                    Constants.ARIAL_B.setColor(0);
                    // The country name ends at the vertical centre and the innings line starts a
                    // scaled 8 below it: for a control 60 high and a name 20 high, the name starts
                    // at y 30 - 20 = 10.
                    Constants.ARIAL_B.drawString(g, PlayerManager.getCountryName(flag_id), 0, (controlHeight >> 1) - playerNameHeight, 0);
                    Constants.ARIAL_B.setColor(37);

                    // Previous engine state 40 always labels the first innings; otherwise the
                    // label follows isSecondInning of the current match.
                    if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 40) {
                        Constants.ARIAL_B.drawString(g, "1st " + StringConstant.INNING, 0,
                                ((controlHeight >> 1) + Util.getScaleValue(8, Constants.xScale)), 0);
                    } else {
                        if (WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().isSecondInning()) {
                            Constants.ARIAL_B.drawString(g, "2nd " + StringConstant.INNING, 0, ((controlHeight >> 1) + Util.getScaleValue(8, Constants.xScale)), 0);
                        } else {
                            Constants.ARIAL_B.drawString(g, "1st " + StringConstant.INNING, 0,
                                    ((controlHeight >> 1) + Util.getScaleValue(8, Constants.xScale)), 0);

                        }
                    }

                }
                break;
        }
    }

    // Tab controls (TabCustomControl) forward here; this screen acts on the touches in its own
    // pointer handlers and container events, so these hooks do nothing more.
    public final void customControlPointerRealease(int id) {
    }

    public final void customControlPointerDragged(int id) {
    }
}
