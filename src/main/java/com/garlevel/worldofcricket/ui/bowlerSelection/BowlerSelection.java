/*
 * Runs the bowler-choice screen through one lazily created instance. load builds the menu
 * container that it stores on MenuHandler, plus two bottom buttons. reset must run after load: it
 * looks controls up in that container, refills the scrollable list with eligible bowlers and
 * starts the idle timer. paint reads that timer to draw a hint hand, and it also draws the menu,
 * the next button and a blinking prompt. The static setPlayerIndex applies a chosen bowler to the
 * current inning, moves the engine to its next state and, in multiplayer, sends the choice to the
 * other player.
 */
package com.garlevel.worldofcricket.ui.bowlerSelection;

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
import java.util.ArrayList;

public final class BowlerSelection {
    public static final int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];

    public static BowlerSelection instance;

    public Button leftButton, rightButton;
    public int controlHeight;

    /**
     * Both selection fields use -1 for "nothing selected"; reset clears them on each entry and
     * restores them only in one case.
     */
    public int selectedPlayerId;
    public int selectedPlayerIndex;
    public int tempTeamID;
    public int CountryId;

    public boolean isPLayerUpgraded;

    public int whiteBlend, greenBlend;
    public int blinkCounter, maxBlinkCounter;
    public boolean forword;
    public long holdTime;
    public boolean startAnimationOver;
    public ENAnimation handAnim;
    /**
     * Defaults are set only when the instance is first created, so later calls return the same
     * object with whatever state earlier screens left in it. whiteBlend -1 is opaque white as an
     * ARGB int, and greenBlend is opaque green.
     */
    public static BowlerSelection getInstance() {
        if (instance == null) {
            instance = new BowlerSelection();
            instance.isPLayerUpgraded = false;
            instance.startAnimationOver = false;
            instance.controlHeight = Util.getScaleValue(53, Constants.yScale);
            instance.selectedPlayerId = -1;
            instance.selectedPlayerIndex = -1;
            instance.whiteBlend = -1;
            instance.greenBlend = 0xff00ff00;
            instance.blinkCounter = 0;
            instance.maxBlinkCounter = 15;
            instance.forword = true;
            instance.leftButton = new Button();
            instance.rightButton = new Button();
            instance.holdTime = 0;
        }

        return instance;
    }

    public static void setPlayerIndex(int playerIndex) {
        // Does nothing at all when the play mode state is 2: a challenge is a chase the player bats,
        // so no bowler is picked there.
        if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
            // Clearing this flag once a bowler is chosen means reset stops calling
            // resetBowlerStatus on later visits to the screen.
            if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
                WorldOfCricketEngine.IS_LOADED_FIRST_TIME = false;
            }
            WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();

            WorldOfCricketEngine.getInstance().getCurrentInning().setCurrentBowler(playerIndex, false);
            if (MultiplayerHandler.multiplayer_mode) {
                MultiplayerHandler handler = MultiplayerHandler.getInstance();
                // The bowling side sends the chosen bowler to the other player
                if (!MultiplayerHandler.isBatting()) {
                    // Each send builds a new buffer and writes a type byte of 2 followed by the
                    // chosen index.
                    handler.bos = new ByteArrayOutputStream();
                    handler.dos = new DataOutputStream(handler.bos);
                    handler.writeByte((byte) 2);
                    handler.writeInteger(playerIndex);
                    handler.sendDataGamePlay(handler.dos);
                }
                // If no ball has been bowled in this inning yet, the engine goes to state 49 with
                // multiplayer game state 6 and the next-bowler menu state back at 0. Otherwise it
                // takes state 33, the same state the single-player branch uses.
                if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() == 0) {
                    NextBowlerMenu.getInstance().multiPlayerState = 0;
                    WorldOfCricketEngine.setWorldOfCricketEngineState(49);
                    MultiplayerHandler.getInstance().gameState = 6;
                } else {
                    WorldOfCricketEngine.setWorldOfCricketEngineState(33);
                }
                
                // This runs after setCurrentBowler, so the flag lands on the newly chosen bowler
                // object.
                WorldOfCricketEngine.getInstance().getCurrentBowlerObj().flipSide = true;

                WorldOfCricketEngine.getInstance().resetTheView(true, false);

            } else {
                WorldOfCricketEngine.setWorldOfCricketEngineState(33);
            }
        }
        
    }
    
    /**
     * Puts both buttons 2 scaled pixels above the screen bottom and mirrors them horizontally.
     * With a 1280-wide screen, a 200-wide button and a padding of 15, the left button sits at x 15
     * and the right one at 1280 - 15 - 200 = 1065.
     */
    public void load() {
        int bottomPadding = Util.getScaleValue(2, Constants.yScale);
        int leftPadding = Util.getScaleValue(15, Constants.xScale);
        
        int buttonWidth = Constants.BUTTON_BG.getWidth();
        int leftbuttonHeight =  Constants.BUTTON_BG.getHeight();
        
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), 
                leftPadding, Constants.SCREEN_HEIGHT - bottomPadding - leftbuttonHeight, buttonWidth, leftbuttonHeight);
        
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), 
                Constants.SCREEN_WIDTH - leftPadding - buttonWidth, Constants.SCREEN_HEIGHT - bottomPadding - leftbuttonHeight,
                buttonWidth, leftbuttonHeight);
        
        
        handAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            // Parses the layout file into the shared container and attaches an Analytics event
            // manager built with 16; any exception here is ignored.
            MenuHandler.getInstance().bowlerSelectionMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/playerSelection.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().bowlerSelectionMenuContainer.setEventManager(new Analytics(16));
        } catch(Exception e) {}
        // The numbers passed to findControl are control ids from the layout file; the styling
        // below targets ids 3, 0, 1 and 9.
        Control p = Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 3);
        p.setBgColor(-13288085);
        p.setSelectionBgColor(-13288085);

        p.setBorderColor(0xFFFFFFFF);
        p.setSelectionBorderColor(0xFFFFFFFF);
        p.setBgType(2);
        
        p = Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 0); 
        p.setBorderColor(0xFFFFFFFF);
        p.setBgColor(0xAA000000);

        
        p = Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 1); 
        p.setBorderColor(0xFFFFFFFF);
        p.setBgColor(0xCC000000);
        // The start animation of control 1 is given a timer of 250; reset later marks this same
        // animation as over or not.
        p.getStartAnimation().setMaxTimer(250.0f);
        p = Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 9); 
        // After changing the height weight, the container is realigned so the layout is recomputed
        // with the new weight.
        p.setHeightWeight(95);
        Util.reallignContainer(MenuHandler.getInstance().bowlerSelectionMenuContainer);

        // Container 8 gets one placeholder row with ids -1 and no player, while reset fills
        // container 9 with the real bowler rows.
        ScrollableContainer teamListContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 8);
        teamListContainer.removeAll();
        
        BowlerSelectionPlayerCustomControl teamListListControl = new BowlerSelectionPlayerCustomControl(-1, -1, teamListContainer.getWidth(), controlHeight, null, false);
        teamListListControl.setWidth(teamListContainer.getWidth());
        teamListListControl.setHeight(controlHeight);
        teamListListControl.setBorderColor(0xFFFFFFFF);
        teamListContainer.addChildren(teamListListControl);
       
        // A second realign is needed because a child was added after the first one.
        Util.reallignContainer(MenuHandler.getInstance().bowlerSelectionMenuContainer);
    }

    /**
     * Draws in a fixed order: the container, then only the right button, then the hint hand, so
     * the hand appears over the button.
     */
    public void paint(Canvas g, Paint paint) {
        
        paint.setAlpha(255);
        MenuHandler.getInstance().bowlerSelectionMenuContainer.paintUI(g, paint);
        rightButton.paint(g, paint);
        
        
       // Hint hand on the next button, shown after a short idle time outside the tutorial steps
       if( (!FtueManager.getInstance().isFtueOn()
             || (FtueManager.getInstance().currentFtueState != 12
             && FtueManager.getInstance().currentFtueState != 18))
             && (System.currentTimeMillis() - holdTime) >= 3 * 1000
             && WorldOfCricketEngine.worldOfCricketEngineState == 39){
            // The hint needs engine state 39 and at least 3000 ms since reset stored holdTime;
            // during tutorial states 12 and 18 it stays hidden.
            g.save();
            // The pivot is a quarter of the button's width and height in from its top-left corner,
            // and the animation is rendered at that same point, so the hand turns 60 degrees in
            // place. For a 200x80 button at (1065, 600), the pivot is (1115, 620).
            g.rotate(60f, rightButton.getButtonX()+ (rightButton.getButtonW()  >> 2), rightButton.getButtonY()+(rightButton.getButtonH() >> 2));
            handAnim.render(g, rightButton.getButtonX()+ (rightButton.getButtonW()  >> 2), rightButton.getButtonY()+(rightButton.getButtonH() >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
            g.restore();
       }
        
        TextControl control = (TextControl)Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 7);
        if(control != null){
            control.getFont().setColor(65);
            // The counter climbs 1 to 15 and, on the sixteenth frame, goes back to 0 and flips the
            // direction. Each phase therefore lasts 16 paint calls.
            if(forword){
                blinkCounter++;
                if(blinkCounter > maxBlinkCounter){
                    blinkCounter = 0;
                    forword = false;
                }
           
            }else{
                blinkCounter++;
                if(blinkCounter > maxBlinkCounter){
                    blinkCounter = 0;
                    forword = true;
                }
            }
            
            // The blend factor runs from 0 to 1 as blinkCounter/15 (for example, 6/15 = 0.4). The
            // two colour arguments swap between phases, so the prompt fades one way and then back
            // the other way.
            if(forword){
                control.getFont().getFontStyle().setFontColor(WorldOfCricketProjectHelper.blend((float) blinkCounter / maxBlinkCounter, greenBlend, whiteBlend));
                
            }else{
                control.getFont().getFontStyle().setFontColor(WorldOfCricketProjectHelper.blend((float) blinkCounter / maxBlinkCounter, whiteBlend, greenBlend));
            }
        }
    }
    
    /**
     * The sound plays every time the screen is entered. The rest of the method rebuilds the list,
     * so selection and the list must be set up again here and not only in load.
     */
    public void reset() {
        blinkCounter = 0;
        forword = true;
        if(WorldOfCricketEngine.IS_LOADED_FIRST_TIME){
            WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
        }
        SoundManager.getInstance().playSound(15);
        // The previous selection is kept aside and cleared, and it is brought back further down
        // only when startAnimationOver is true.
        int tempSelectedPlayerId = selectedPlayerId;
        int tempSelectedPlayerIndex = selectedPlayerIndex;
        selectedPlayerId = -1;
        selectedPlayerIndex = -1;
        TextControl p = (TextControl)Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 7);
        p.setPallate(65);
        p.setSelectionPallate(65);
        p.setText(StringConstant.SELECT_BOWLER);
        // CountryId is read from the current tour match's inning, while the bowler list comes from
        // the engine's current inning.
        CountryId = WorldOfCricketEngine.getInstance().getCurrentTour().getCurrentMatch().getCurrentInning().getBowlingTeamId();
        ScrollableContainer teamListContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 9);
        teamListContainer.removeAll();
        boolean showEvent = false;

        // Rows follow the order of this list. A player is only added when isInList is true and
        // bowlerType is not 2.
        ArrayList controllerIds = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBowler();
        PlayingPlayer playingPlayer = null ;

        for (int i = 0; i < controllerIds.size(); ++i) {
            playingPlayer = (PlayingPlayer)controllerIds.get(i);


            if (playingPlayer.isInList && playingPlayer.bowlerType != 2) {
                
                tempTeamID = PlayerManager.getInst().getTeamID(playingPlayer);
                // A team id of -1 becomes 0, so the upgrade-index lookup below always gets a team
                // index of at least 0.
                if(tempTeamID == -1){
                    tempTeamID = 0;
                }
                
                // The player currently due for an upgrade offers a rewarded video when upgrades remain
                if(playingPlayer.playerSequenceId == UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID) && FtueManager.getInstance().isFtueComplete()) {
                    if(UpgradeManager.getInst().getUpgradeOptions(playingPlayer).size()>0){
                        showEvent = EncruptedCurrency.getInstance().isRewardedVideoAdAvailable() ? true : false;
                    }else{
                        // A player with no upgrade options left moves the team's upgrade pointer
                        // to the next player and gets no video offer; saveRms after the loop
                        // stores that change.
                        UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(tempTeamID);
                        showEvent = false;
                    }
                }else{
                    showEvent = false;
                }
                // The player's sequence id is passed as both ids, and getPlayerIndex is later
                // matched against selectedPlayerIndex.
                BowlerSelectionPlayerCustomControl teamListListControl = new BowlerSelectionPlayerCustomControl(playingPlayer.playerSequenceId, playingPlayer.playerSequenceId, teamListContainer.getWidth(), controlHeight, playingPlayer, showEvent);
                teamListListControl.setWidth(teamListContainer.getWidth());
                teamListListControl.setHeight(controlHeight);
                teamListListControl.setBorderColor(0xFFFFFFFF);

                teamListContainer.addChildren(teamListListControl);
            }
        }
        Util.reallignContainer(MenuHandler.getInstance().bowlerSelectionMenuContainer);
        UpgradeVideoRewardHandler.getInstance().saveRms();
        
        ScrollableContainer bgContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 1);
        // The container's start animation is marked over exactly when startAnimationOver is true.
        bgContainer.getStartAnimation().setIsAnimationOver(startAnimationOver);
        if(startAnimationOver && tempSelectedPlayerId != -1 && tempSelectedPlayerIndex != -1){
            selectedPlayerId = tempSelectedPlayerId;
            selectedPlayerIndex = tempSelectedPlayerIndex;
            if(isPLayerUpgraded){
                ScrollableContainer teamList = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 9);
                int index = 0;
                int srIndex = selectedPlayerIndex;
                ScrollableContainer teamListContainerTemp = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 9);
                // Finds the row whose player index matches the restored selection. If no row
                // matches, index stays 0 and the first row gets the effect.
                for (int i = 0; i < teamListContainerTemp.getChildrens().size(); i++) {
                    if(srIndex == ((BowlerSelectionPlayerCustomControl) teamListContainerTemp.getChild(i)).getPlayerIndex()){
                        index = i;
                        break;
                    }
                }
            
            
                    ((BowlerSelectionPlayerCustomControl)teamList.getChild(index)).setPlayUpgradeEffect(isPLayerUpgraded);
                    // The flag is cleared so the upgrade effect is applied only once after an
                    // upgrade.
                    isPLayerUpgraded = false;
            }
        }
        
        
        // In tutorial state 12 the highlight block covers the next button, and tutorial input is
        // turned off.
        if(FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 12) {
            FtueManager.getInstance().setFtueBlockSize(rightButton.getButtonX(), rightButton.getButtonY(), rightButton.getButtonW(), rightButton.getButtonH());
            FtueManager.getInstance().isFtueInputEnable = false;
        }
        if(FtueManager.getInstance().isFtueOn() && !FtueManager.getInstance().isBowlerAlreadyTrained) {
            int matchesPlayed = FtueManager.getInstance().matchesPlayed ;
            // After at least one match, in tutorial state 18, the block covers the upgrade button
            // of the first row. Screen coordinates are the row's actual position plus the button
            // offset inside it.
            if( matchesPlayed > 0 && FtueManager.getInstance().currentFtueState == 18 ){
                ScrollableContainer teamList = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 9);
                BowlerSelectionPlayerCustomControl bowlerSelectionPlayerCustomControl = ((BowlerSelectionPlayerCustomControl)teamList.getChild(0));
                int x = Util.getActualX(bowlerSelectionPlayerCustomControl) + bowlerSelectionPlayerCustomControl.getUpgradeButtonX();
                int y = Util.getActualY(bowlerSelectionPlayerCustomControl) + bowlerSelectionPlayerCustomControl.getUpgradeButtonY();
                FtueManager.getInstance().setFtueBlockSize(x, y, bowlerSelectionPlayerCustomControl.getUpgradeButtonW(), bowlerSelectionPlayerCustomControl.getUpgradeButtonH());
                FtueManager.getInstance().isFtueInputEnable = true;
            }
        }
        // startAnimationOver is consumed here, so it must be set again before the next reset for
        // the selection to be kept. holdTime restarts the 3-second wait before the hint hand
        // appears.
        startAnimationOver = false;
        holdTime = System.currentTimeMillis();
    }
}
