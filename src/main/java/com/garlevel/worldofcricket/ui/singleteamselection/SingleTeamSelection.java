/*
 * Runs the single-team selection screen as a lazily created singleton. load places the back and
 * next buttons, then builds and styles the menu container from a resource file. reset fills the
 * labels and builds a swipeable flag strip from the current tournament's teams. Call load, then
 * reset, then the pointer methods, since those methods use the container and userflagContainer.
 * userCurrentScreenId carries the chosen country (-1 means none) and is mirrored into
 * Constants.USER_COUNTRY_ID; Next writes it into the current tournament and moves to state 15, and
 * Back moves to state 18.
 */
package com.garlevel.worldofcricket.ui.singleteamselection;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.Flag;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;
import com.garlevel.miniframework.ResourceManager;

public final class SingleTeamSelection {
    public static SingleTeamSelection instance;
    public Button leftButton;
    public Button rightButton;
    public TeamFlagContainer userflagContainer;
    /**
     * -1 means no country is chosen, and Next is ignored in that case.
     */
    public int userCurrentScreenId = -1;
    /**
     * This is set only when a press lands inside control 6, so the flag strip receives the
     * matching release and nothing else.
     */
    public boolean userPointerPressed = false;

    public SingleTeamSelection() {
        // The result is discarded; the buttons get their positions later, in load.
        Util.getScaleValue(2, Constants.yScale);
    
        this.leftButton = new Button();
        this.rightButton = new Button();
        
    }

    public static SingleTeamSelection getInstance() {
        // The check and create have no locking, so it expects a single calling thread.
        if (instance == null) {
            SingleTeamSelection.instance = new SingleTeamSelection();
        }
        return SingleTeamSelection.instance;
    }

    public void load() {
        int xscale = Util.getScaleValue(15, Constants.xScale);
        // Both buttons sit above the bottom edge at SCREEN_HEIGHT - (scaled 5 + button height);
        // for example, 480 - (5 + 60) = 415. The right button is inset by xscale from the right
        // edge.
        int btnLeftMargin = Util.getScaleValue(5, Constants.yScale) + Constants.BUTTON_BG.getHeight();
        int btnRightMargin = Util.getScaleValue(5, Constants.yScale) + Constants.BUTTON_BG.getHeight();
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), xscale, Constants.SCREEN_HEIGHT - btnLeftMargin, Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), Constants.SCREEN_WIDTH - (xscale + Constants.BUTTON_BG.getWidth()), Constants.SCREEN_HEIGHT - btnRightMargin, Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());
        // Any loading exception is swallowed, and the styling below still runs against whatever
        // container MenuHandler holds.
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            ResourceManager.getInstance();
            MenuHandler.getInstance().singleTeamSelectionMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/singleTeamSelection.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().singleTeamSelectionMenuContainer.setEventManager(new Analytics(28));
        } catch (Exception exception) {
        }
        // Controls 2, 6 and 27 get fixed ARGB colours in both normal and selected states; 27 is
        // also hidden.
        Control control = Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 2);
        control.setBgColor(-13288085);
        control.setSelectionBgColor(-13288085);
        control.borderColor = -7500916;
        control.selectionBorderColor = -7500916;
        control.bgType = 2;
        Control control2 = Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 6);
        control2.setBgColor(-870441181);
        control2.setSelectionBgColor(-870441181);
        Control control3 = Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 27);
        control3.setBgColor(-870441181);
        control3.setSelectionBgColor(-870441181);
        control3.visible = false;
        // Realigns the container after the style and visibility changes.
        Util.reallignContainer(MenuHandler.getInstance().singleTeamSelectionMenuContainer);
    }

    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().singleTeamSelectionMenuContainer.pointerPressed(x, y);
        // The container sees every press; the flag strip sees only those inside control 6's
        // on-screen rectangle.
        if (Util.isInActualRect(Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 6), x, y)) {
            userflagContainer.pointerPressed(x, y);
            userPointerPressed = true;
        }
        if (leftButton.isButtonPressed(x, y));
        else if (rightButton.isButtonPressed(x, y));
    }

    public void pointerReleased(int x, int y) {
        MenuHandler.getInstance().singleTeamSelectionMenuContainer.pointerReleased(x, y);
        Control control = Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 12);
        if (userPointerPressed) {
            // The strip is released with control 12's on-screen position as its origin.
            userflagContainer.pointerReleased(x, y, Util.getActualX(control) , Util.getActualY(control));
            userPointerPressed = false;
        }
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
        } else if (rightButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            // The click sound still plays, but Next does nothing while the strip is still sliding
            // or no country is set.
            if (userflagContainer.velocityX != 0 || userCurrentScreenId == -1) {
                return;
            }
            Tournament tournament = TournamentDiseigner.getCurrentTournament();
            tournament.userCountryId = userCurrentScreenId;
            tournament.isCountrySelected = true;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
        }
    }

    public void reset() {
        TextControl infoText = (TextControl) Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 4);
        infoText.setPallate(9);
        infoText.selectionPallate = 9;
        infoText.text = StringConstant.QUICK_MATCH;
        infoText = (TextControl) Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 5);
        infoText.setPallate(9);
        infoText.selectionPallate = 9;
        infoText.text = StringConstant.SELECT_TEAM;
        infoText = (TextControl) Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 8);
        infoText.setPallate(9);
        infoText.selectionPallate = 9;
        infoText.text = StringConstant.YOUR_TEAM;
        infoText = (TextControl) Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 29);
        infoText.setPallate(9);
        infoText.selectionPallate = 9;
        infoText.text = StringConstant.SELECT_DIFFICULTY;
        infoText.visible = false;
        // The chained assignment seeds both the field and the global with the default country's
        // id.
        Constants.USER_COUNTRY_ID = userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
        // Each reset builds a fresh strip, discarding the previous one and its scroll state.
        userflagContainer = new TeamFlagContainer();
        userflagContainer.portCalculations();
        userflagContainer.loadFlags(TournamentDiseigner.getCurrentTournamentTeams());
        Control control3 = Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 12);
        int actualX = Util.getActualX(control3);
        Util.getActualY(control3);
        // Only control 12's x feeds the shifter.
        userflagContainer.calculateShifter(actualX);
        userflagContainer.setFlagIndex(userCurrentScreenId);
        TeamChooseMenu.getInstance().country_flag = userCurrentScreenId;
        // Clearing the id after seeding the strip and TeamChooseMenu makes setCountryName see a
        // difference, unless the strip reports -1, so it refreshes the name label and
        // USER_COUNTRY_ID.
        userCurrentScreenId = -1;
        setCountryName();
        infoText = (TextControl) Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 4);
        infoText.setPallate(9);
        infoText.selectionPallate = 9;
        // This replaces the QUICK_MATCH text set earlier with the cup name for
        // CURRENT_TOURNAMENT_STATE.
        infoText.text = TournamentDiseigner.tournamentCups[Constants.CURRENT_TOURNAMENT_STATE];
        Util.reallignContainer(MenuHandler.getInstance().singleTeamSelectionMenuContainer);
    }

    public void setCountryName() {
        // It acts only when the strip's country differs from the stored one. The label is then
        // taken from the flag at currentScreen, and both ids are updated to match.
        if (userflagContainer.getCountryId() != userCurrentScreenId) {
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().singleTeamSelectionMenuContainer, 25);
            textControl.setPallate(9);
            textControl.selectionPallate = 9;
            textControl.text = ((Flag) userflagContainer.flagVector.elementAt(userflagContainer.currentScreen)).flagName;
            Constants.USER_COUNTRY_ID = userCurrentScreenId = userflagContainer.getCountryId();
            Util.reallignContainer(MenuHandler.getInstance().singleTeamSelectionMenuContainer);
        }
    }
}
