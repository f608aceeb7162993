/*
 * Runs the team-selection screen. It loads a menu container from a resource file and builds two
 * swipeable flag carousels, one for the user's country and one for the opponent's. Touches become
 * carousel scrolling, a move back, or a move on to the match settings. A lazily created singleton
 * holds all state. load() stores the container on MenuHandler and must run before reset() or
 * resetFlags(), which look up controls by id in that container. The chosen country ids are kept in
 * GlobalStorage under two keys: loadCountry reads them and saveCountry writes them.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.Flag;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.miniframework.ResourceManager;

public final class TeamSelection {

    /**
     * Stays null until the first getInstance call.
     */
    public static TeamSelection instance = null;

    public TeamFlagContainer userflagContainer;
    public TeamFlagContainer opponentflagContainer;

    /**
     * Country ids; -1 means none chosen yet. setCountryName also compares against them to decide
     * whether a label needs rewriting.
     */
    public int userCurrentScreenId;
    public int opponentCurrentScreenId;
    public Button leftButton;
    public Button rightButton;

    /**
     * Creates the singleton with both ids at -1 and fresh buttons. The flag carousels stay null
     * until resetFlags runs, so load or reset must come before any pointer handling.
     */
    public static TeamSelection getInstance() {
        if (instance == null) {
            instance = new TeamSelection();
            instance.userCurrentScreenId = -1;
            instance.opponentCurrentScreenId = -1;
            instance.userPointerPressed = false;
            instance.opponentPointerPressed = false;
            instance.leftButton = new Button();
            instance.rightButton = new Button();
        }
        return instance;
    }

    /**
     * Records which carousel took the press, so the release is sent to that same carousel even if
     * the finger ends outside it.
     */
    public boolean userPointerPressed;
    public boolean opponentPointerPressed;

    /**
     * Places Back at the bottom-left and Next at the bottom-right, loads the menu layout, styles
     * three container controls, then builds the carousels and restores the saved countries.
     */
    public final void load() {
        int x = Util.getScaleValue(15, Constants.xScale);
        int y = Util.getScaleValue(5, Constants.yScale);
        int w = Constants.BUTTON_BG.getWidth();
        int h = Constants.BUTTON_BG.getHeight();

        {
            x = Util.getScaleValue(15, Constants.xScale);
            // Anchors the button to the bottom edge: screen height minus the scaled 5-unit margin
            // minus the button height.
            y = Constants.SCREEN_HEIGHT - Util.getScaleValue(5, Constants.yScale) - h;
            leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), x, y, w, h);
        }

        {
            // Mirrors the left button: the button's right edge sits a scaled 15 units inside the
            // screen's right edge.
            x = Constants.SCREEN_WIDTH - Util.getScaleValue(15, Constants.xScale) - w;
            y = Constants.SCREEN_HEIGHT - Util.getScaleValue(5, Constants.yScale) - h;
            rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), x, y, w, h);
        }
        // The font resource is set before the container is parsed and cleared afterwards. Any
        // exception from reading or parsing is swallowed, so the steps below run on whatever
        // container MenuHandler then holds.
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);

            byte[] fileData = GTantra.getFileByteData(CricketGameActivity.instance, "/teamSelection.menuex");

            MenuHandler.getInstance().teamSelectionMenuContainer = Util
                    .loadContainer(fileData, Constants.SCREEN_WIDTH,
                            Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().teamSelectionMenuContainer.setEventManager(new Analytics(29));
        } catch (Exception e) {

        }
        ResourceManager.getInstance().clear();
        // Must follow the container load, because the carousel shifters are computed from controls
        // 12 and 13 inside it.
        resetFlags();

        Control container = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 2);
        container.setBgColor(-13288085);
        container.setSelectionBgColor(-13288085);
        container.borderColor = -7500916;
        container.selectionBorderColor = -7500916;
        container.bgType = 2;

        // Controls 6 and 7 are also the touch areas that pointerPressed hit-tests for the user and
        // opponent carousels.
        Control scrollArea = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 6);
        scrollArea.setBgColor(-870441181);
        scrollArea.setSelectionBgColor(-870441181);

        scrollArea = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 7);
        scrollArea.setBgColor(-870441181);
        scrollArea.setSelectionBgColor(-870441181);


        // Re-lays out the container after its controls have been restyled.
        Util.reallignContainer(MenuHandler.getInstance().teamSelectionMenuContainer);

        loadCountry();

    }


    /**
     * Overwrites an id only when its key exists, so a missing key keeps the current value (for
     * example -1 from getInstance). The cast assumes the stored value is an Integer.
     */
    public final void loadCountry() {
        if (GlobalStorage.getInstance().getValue("userCurrentScreenId") != null) {
            this.userCurrentScreenId = ((Integer) GlobalStorage.getInstance().getValue("userCurrentScreenId")).intValue();
        }

        if (GlobalStorage.getInstance().getValue("opponentCurrentScreenId") != null) {
            this.opponentCurrentScreenId = ((Integer) GlobalStorage.getInstance().getValue("opponentCurrentScreenId")).intValue();
        }
    }

    /**
     * Passes the touch to the container first, then hit-tests areas 6 and 7. A press outside both
     * leaves the two flags as they were.
     */
    public final void pointerPressed(int x, int y) {
        MenuHandler.getInstance().teamSelectionMenuContainer.pointerPressed(x, y);

        Control userAreaContainer = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 6);
        Control oppAreaContainer = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 7);

        if (Util.isInActualRect(userAreaContainer, x, y)) {

            userflagContainer.pointerPressed(x, y);

            this.userPointerPressed = true;
            this.opponentPointerPressed = false;

        } else if (Util.isInActualRect(oppAreaContainer, x, y)) {

            opponentflagContainer.pointerPressed(x, y);
            this.opponentPointerPressed = true;
            this.userPointerPressed = false;

        }

        // The right button is tested only when the left one did not report a press, so one touch
        // presses at most one button.
        if (!leftButton.isButtonPressed(x, y)) {
            rightButton.isButtonPressed(x, y);
        }

    }

    public final void pointerReleased(int x, int y) {
        MenuHandler.getInstance().teamSelectionMenuContainer.pointerReleased(x, y);

        // Controls 12 and 13 are the same scroll areas whose x positions set the carousel shifters
        // in resetFlags; their actual x and y are the origin for the release.
        Control userAreaContainer = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 12);
        Control oppAreaContainer = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 13);

        // Only the carousel that took the press gets the release, and its flag is then cleared.
        if (this.userPointerPressed) {

            userflagContainer.pointerReleased(x, y, Util.getActualX(userAreaContainer), Util.getActualY(userAreaContainer));
            this.userPointerPressed = false;

        } else if (this.opponentPointerPressed) {

            opponentflagContainer.pointerReleased(x, y, Util.getActualX(oppAreaContainer), Util.getActualY(oppAreaContainer));
            this.opponentPointerPressed = false;

        }

        // Both buttons play sound 17 on release. Back switches the canvas to state 2.
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            // going back is blocked while the team selection tutorial step is active
            if (!FtueManager.getInstance().isFtueOn() || FtueManager.getInstance().currentFtueState != 1) {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
            }
        } else if (rightButton.isButtonReleased(x, y)) {

            SoundManager.getInstance().playSound(17);
            // Next takes effect only when both carousels have stopped (velocityX of 0) and the
            // teams differ. For example, ids 5 and 5 ignore the tap. The ids are the ones last
            // synced by setCountryName.
            if (userflagContainer.velocityX == 0 && opponentflagContainer.velocityX == 0 && userCurrentScreenId != opponentCurrentScreenId) {

                // Stores the chosen ids, clears the two stadium fields, selects stadium 0, sets 9
                // as backStateToSet and switches the canvas to state 6.
                saveCountry();
                MatchSettingMenu.getInstance().stadium_kolkata = -1;
                MatchSettingMenu.getInstance().stadium_melbourne = -1;
                MatchSettingMenu.getInstance().SelectedStadium(0);

                MatchSettingMenu.getInstance().backStateToSet = 9;
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(6);
            }
        }
    }


    /**
     * Clears the current tour, rebuilds both carousels and restores the saved ids. When neither id
     * is known, it picks defaults and saves them right away.
     */
    public final void reset() {

        WorldOfCricketEngine.getInstance().currentTour = null;

        resetFlags();
        loadCountry();

        if (userCurrentScreenId == -1 && opponentCurrentScreenId == -1) {
            userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
            // pick a random opponent that differs from the user's default country
            int[] contries = PlayerManager.lowestCountry;
            // Starts one past a random index and wraps at the array length. With 4 countries, an
            // index of 3 becomes 4 and wraps to 0. The loop then steps forward until the opponent
            // differs from the user's default.
            int temp = WorldOfCricketProjectHelper.getRandomNumber(0, contries.length);
            ++temp;
            temp = temp >= contries.length ? 0 : temp;
            int oppCountry = contries[temp];
            while (oppCountry == userCurrentScreenId) {
                ++temp;
                temp = temp >= contries.length ? 0 : temp;
                oppCountry = contries[temp];
            }
            opponentCurrentScreenId = oppCountry;
            saveCountry();
        }


        // Shares the user's country with TeamChooseMenu, then moves each carousel onto its id
        // before the labels are refreshed.
        TeamChooseMenu.getInstance().country_flag = userCurrentScreenId;
        userflagContainer.setFlagIndex(userCurrentScreenId);
        opponentflagContainer.setFlagIndex(opponentCurrentScreenId);

        // forces setCountryName to refresh both country labels
        userCurrentScreenId = -1;
        opponentCurrentScreenId = -1;
        setCountryName();

        // Control 4 is the title. It reads Quick Match unless play mode 3 is active, in which case
        // it reads Test Match.
        Control title = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 4);
        ((TextControl) title).setPallate(0);
        ((TextControl) title).selectionPallate = 0;
        ((TextControl) title).text = StringConstant.QUICK_MATCH;

        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            ((TextControl) title).text = StringConstant.TEST_MATCH;
        }

        // During tutorial step 1, Back is disabled and the tutorial block is set to the Next
        // button's rectangle. isFtueInputEnable is also set to false.
        if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 1) {

            leftButton.isDisabled = true;
            FtueManager.getInstance().setFtueBlockSize(rightButton.buttonX, rightButton.buttonY, rightButton.buttonW, rightButton.buttonH);
            FtueManager.getInstance().isFtueInputEnable = false;
        } else {
            leftButton.isDisabled = false;
        }

        // Controls 5, 8 and 9 get their fixed labels: select team, your team and opponent team.
        title = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 5);
        ((TextControl) title).setPallate(0);
        ((TextControl) title).selectionPallate = 0;
        ((TextControl) title).text = StringConstant.SELECT_TEAM;

        title = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 8);
        ((TextControl) title).setPallate(0);
        ((TextControl) title).selectionPallate = 0;
        ((TextControl) title).text = StringConstant.YOUR_TEAM;

        title = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 9);
        ((TextControl) title).setPallate(0);
        ((TextControl) title).selectionPallate = 0;
        ((TextControl) title).text = StringConstant.OPPONENT_TEAM;

        Util.reallignContainer(MenuHandler.getInstance().teamSelectionMenuContainer);

    }

    /**
     * Replaces both carousels with new ones. Each runs portCalculations before load, then
     * calculateShifter takes the actual x of its scroll area (12 or 13). This needs
     * teamSelectionMenuContainer to be loaded.
     */
    public final void resetFlags() {
        userflagContainer = null;
        userflagContainer = new TeamFlagContainer();
        userflagContainer.portCalculations();
        userflagContainer.load();

        Control scrollArea = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 12);
        userflagContainer.calculateShifter(Util.getActualX(scrollArea));

        opponentflagContainer = null;
        opponentflagContainer = new TeamFlagContainer();
        opponentflagContainer.portCalculations();
        opponentflagContainer.load();
        scrollArea = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 13);
        opponentflagContainer.calculateShifter(Util.getActualX(scrollArea));
    }

    /**
     * Writes the ids under the same keys that loadCountry reads.
     */
    public final void saveCountry() {
        GlobalStorage.getInstance().addValue(userCurrentScreenId, "userCurrentScreenId");
        GlobalStorage.getInstance().addValue(opponentCurrentScreenId, "opponentCurrentScreenId");

    }

    /**
     * Rewrites a country label (control 25 for the user, 26 for the opponent) only when its
     * carousel's country differs from the cached id. It takes the label from the flag at the
     * carousel's currentScreen, then updates the cached id and the matching Constants field. The
     * container is re-laid out at most once, and only if a label changed.
     */
    public final void setCountryName() {

        boolean needAllign = false;
        if (userflagContainer.getCountryId() != userCurrentScreenId) {
            Control title = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 25);
            ((TextControl) title).setPallate(0);
            ((TextControl) title).selectionPallate = 0;
            Flag flag = (Flag) userflagContainer.flagVector.elementAt(userflagContainer.currentScreen);
            String text = flag.flagName;

            ((TextControl) title).text = text;
            userCurrentScreenId = userflagContainer.getCountryId();
            Constants.USER_COUNTRY_ID = userCurrentScreenId;
            needAllign = true;
        }

        if (opponentflagContainer.getCountryId() != opponentCurrentScreenId) {
            Control title = Util.findControl(MenuHandler.getInstance().teamSelectionMenuContainer, 26);
            ((TextControl) title).setPallate(0);
            ((TextControl) title).selectionPallate = 0;
            Flag flag = (Flag) opponentflagContainer.flagVector.elementAt(opponentflagContainer.currentScreen);
            String text = flag.flagName;
            ((TextControl) title).text = text;
            opponentCurrentScreenId = opponentflagContainer.getCountryId();
            Constants.OPP_COUNTRY_ID = opponentCurrentScreenId;
            needAllign = true;
        }

        if (needAllign) {
            Util.reallignContainer(MenuHandler.getInstance().teamSelectionMenuContainer);
        }
    }

    // Tab controls (TabCustomControl) forward here; this screen acts on the touches in its own
    // pointer handlers and container events, so these hooks do nothing more.
    public final void customControlPointerPressed(int id) {
    }

    public final void customControlPointerRealease(int id) {
    }

    public final void customControlPointerDragged(int id) {
    }
}
