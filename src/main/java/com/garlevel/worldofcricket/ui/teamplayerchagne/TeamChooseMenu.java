/*
 * Runs a team screen where the user browses countries and swaps players between a team's active
 * list and its "rest of the team" list, with a first-time tutorial (FTUE) overlay on top. load
 * places the two buttons, builds the menu container from a layout file, styles it and seeds both
 * scrollable lists. setCountryName is polled to notice a new country and, after the choice
 * settles, calls loadCountry to rebuild both lists. Each pointer handler first checks the
 * TeamChoose_FTUE singleton to drop touches outside the highlighted block, then forwards to the
 * container, the user flag container and the buttons. swapPlayerInTeam finds two players by
 * sequence id, counts skill-type-2 players and sets AlertPopupMenu flags before changing canvas
 * state.
 */
package com.garlevel.worldofcricket.ui.teamplayerchagne;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.garlevel.miniframework.ResourceManager;

import java.util.ArrayList;

public final class TeamChooseMenu {
    /**
     * Created on the first getInstance call and then kept, so field values carry over from one
     * visit of the screen to the next.
     */
    public static TeamChooseMenu instance = null;

    /**
     * Never assigned here, yet dereferenced without a null check by paint and pointer code
     * whenever the canvas state is not 3, so the caller must set it before then.
     */
    public TeamFlagContainer userflagContainer;
    /**
     * Country chosen elsewhere; read by setCountryName only in canvas state 3. -1 means none yet.
     */
    public int selectedScreenId;
    /**
     * Country whose players are listed and whose flag is painted. Starts at -1, so the first poll
     * of setCountryName always counts as a change.
     */
    public int userCurrentScreenId;
    /**
     * Pending-reload flag. It is set together with time, and setCountryName clears both after
     * calling loadCountry.
     */
    public boolean reallign;
    /**
     * Time in milliseconds at which the last country change was noticed; -1 when no reload is
     * pending.
     */
    public long time;
    public boolean userPointerPressed;
    public int tempTeamID;

    public int batTeamId;
    public int bowlTeamId;
    /**
     * Position in the team list of the player whose sequence id matches the first argument of
     * swapPlayerInTeam; -1 until a match is found.
     */
    public int swapIndex;
    /**
     * Position in the team list of the player matching the second argument of swapPlayerInTeam; -1
     * until a match is found.
     */
    public int second_swapIndex;
    public boolean allowReset;
    public int restOfTeam_selectedPlayerId;
    public int reseOfTeam_SelectedPlayerIndex;

    public int selectedPlayerId;
    public int selectedPlayerIndex;
    public boolean isPLayerUpgraded;
    /**
     * Country id of the team most recently passed to swapPlayerInTeam.
     */
    public int teamUpdate;

    public Button leftButton;
    public Button rightButton;
    public boolean backPressed;
    /**
     * Canvas state restored when the back button is released outside canvas state 3.
     */
    public int index;
    /**
     * Row height for both player lists: 53 scaled by the vertical screen scale.
     */
    public int controlHeight;
    public int country_flag;

    /**
     * Builds the singleton once and sets every selection and id field to -1 or false, so that -1
     * is the "nothing chosen" value all other methods test for.
     */
    public static TeamChooseMenu getInstance() {
        if (instance == null) {
            instance = new TeamChooseMenu();
            instance.userCurrentScreenId = -1;
            instance.userPointerPressed = false;
            instance.selectedScreenId = -1;
            instance.time = -1;
            instance.reallign = false;
            instance.batTeamId = -1;
            instance.bowlTeamId = -1;
            instance.allowReset = false;
            instance.restOfTeam_selectedPlayerId = -1;
            instance.reseOfTeam_SelectedPlayerIndex = -1;
            instance.tempTeamID = 0;
            instance.swapIndex = -1;
            instance.second_swapIndex = -1;
            instance.teamUpdate = 0;
            Util.getScaleValue(2, Constants.yScale);
            instance.leftButton = new Button();
            instance.rightButton = new Button();
            instance.backPressed = false;
            instance.index = -1;
            instance.isPLayerUpgraded = false;
            instance.controlHeight = Util.getScaleValue(53, Constants.yScale);
            instance.selectedPlayerId = -1;
            instance.selectedPlayerIndex=-1;
            instance.country_flag = 0;
        }
        return instance;
    }

    /**
     * Constants.BUTTON_BG, BACK and NEXT must already be loaded, since their sizes set the button
     * layout.
     */
    public void load() {
        int leftrightpadding = Util.getScaleValue(15, Constants.xScale);
        int bottompadding = Util.getScaleValue(5, Constants.yScale);
        int pox_x = leftrightpadding;
        // Bottom-aligns the back button. For example, with a screen height of 720, padding 5 and a
        // button height of 80, the top of the button is at 635.
        int pox_y = Constants.SCREEN_HEIGHT - (bottompadding + Constants.BUTTON_BG.getHeight());
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), pox_x, pox_y, Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());

        // Mirrors the left layout: the right edge minus the padding minus the button width.
        pox_x = Constants.SCREEN_WIDTH - (leftrightpadding + Constants.BUTTON_BG.getWidth());
        pox_y = Constants.SCREEN_HEIGHT - (bottompadding + Constants.BUTTON_BG.getHeight());
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), pox_x, pox_y, Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());

        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            // The container is stored in MenuHandler, and every later method reaches it through
            // there.
            MenuHandler.getInstance().teamChooseMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/teamChoose.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            // The event manager receives this screen and the value 24.
            MenuHandler.getInstance().teamChooseMenuContainer.setEventManager(new AppOnAds2(this, 24));
        } catch (Exception e) {
        }

        // Controls are styled by their numeric ids from the layout file. The colour ints are ARGB
        // values, as Android's Color constants are.
        Control control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 3);
        control.setBgColor(-13288085);
        control.setSelectionBgColor(-13288085);
        control.borderColor = Color.WHITE;
        control.selectionBorderColor = Color.WHITE;
        control.bgType = 2;

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 0);
        control.borderColor = Color.WHITE;
        control.setBgColor(-1442840576);

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 0);
        control.borderColor = Color.WHITE;
        control.setBgColor(-1442840576);
        control.widthWeight = 75;

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 1);
        control.borderColor = Color.WHITE;
        control.setBgColor(-872415232);

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 9);
        control.heightWeight = 75;

        // user flag selection area
        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 10);
        control.setBgColor(-870441181);
        control.setSelectionBgColor(-870441181);

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 17);
        control.setBgColor(-13288085);
        control.setSelectionBgColor(-13288085);
        control.selectionBorderColor = Color.WHITE;
        control.bgType = 0;
        control.borderColor = Color.WHITE;
        control.heightWeight = 98;

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 18);
        control.setBgColor(-13288085);
        control.setSelectionBgColor(-13288085);
        control.selectionBorderColor = Color.WHITE;
        control.bgType = 2;
        control.borderColor = Color.WHITE;
        control.widthWeight = 98;

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 20);
        control.borderColor = Color.WHITE;
        control.setBgColor(-872415232);
        control.widthWeight = 98;

        control = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 21);
        control.borderColor = Color.WHITE;
        control.setBgColor(-872415232);
        control.widthWeight = 98;
        control.heightWeight = 97;

        // Layout runs here so that list widths read below through getWidth reflect the weights
        // just set.
        Util.reallignContainer(MenuHandler.getInstance().teamChooseMenuContainer);

        // placeholder entries, replaced once a country is loaded
        ScrollableContainer upgradeTeamList = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 8);
        upgradeTeamList.removeAll();
        // A row built with ids of -1, no player and country -1, so the list has one entry to lay
        // out before any country is shown.
        TeamChooseUpgradeCustomControl upgradeCC = new TeamChooseUpgradeCustomControl(-1, -1, upgradeTeamList.getWidth(), controlHeight, null, -1, false);
        upgradeCC.width = upgradeTeamList.getWidth();
        // The row height is kept so the rest-of-team placeholder gets the same height.
        int height = upgradeCC.height = controlHeight;
        upgradeCC.borderColor = Color.WHITE;
        upgradeTeamList.addChildren(upgradeCC);


        ScrollableContainer restOftheTeamList = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 20);
        restOftheTeamList.removeAll();
        RestOfTeamPlayerCustomControl restcc = new RestOfTeamPlayerCustomControl(-1, -1, restOftheTeamList.getWidth(), controlHeight, null, -1);
        restcc.width = restOftheTeamList.getWidth();
        restcc.height = height;
        restcc.borderColor = Color.WHITE;
        restOftheTeamList.addChildren(restcc);

        // Lays out the placeholder rows just added.
        Util.reallignContainer(MenuHandler.getInstance().teamChooseMenuContainer);
    }

    /**
     * Rebuilds container 9 with players whose isInList is true and container 21 with the others,
     * keeping the team-list order. The index i passed to each row is the player's position in the
     * full team list, not in the list it is added to.
     */
    public void loadCountry(int countryId) {
        try {
            ScrollableContainer upgradeTeamList = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 9);
            upgradeTeamList.removeAll();
            for (int i = 0; i < PlayerManager.getInst().getTeamList(countryId).size(); i++) {
                int height = controlHeight;
                Player info = (Player) PlayerManager.getInst().getTeamList(countryId).get(i);
                boolean isUpradedFlag = false;
                if (info.isInList) {
                    // A team id of -1 is treated as team 0 before looking up that team's upgrade
                    // index.
                    tempTeamID = PlayerManager.getInst().getTeamID(info);
                    if (tempTeamID == -1) tempTeamID = 0;
                    // The upgrade index is looked up again for every row, so a change made by the
                    // handler during this loop is seen by the rows after it.
                    int upgradeIndex = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);

                    // Only the row whose sequence id equals the team's current upgrade index, and
                    // only once the FTUE is complete, can be marked for upgrade.
                    if (info.playerSequenceId == upgradeIndex && FtueManager.getInstance().isFtueComplete()) {
                        // With upgrade options left, the mark depends only on whether a rewarded
                        // video is available. With none left, the handler is told to move to the
                        // next player, and this row stays unmarked.
                        if (UpgradeManager.getInst().getUpgradeOptions(info).size() > 0) {
                            isUpradedFlag = EncruptedCurrency.getInstance().isRewardedVideoAdAvailable();
                        } else {
                            UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(tempTeamID);
                            isUpradedFlag = false;
                        }
                    }

                    TeamChooseUpgradeCustomControl upgradeCC = new TeamChooseUpgradeCustomControl(i, info.playerSequenceId, upgradeTeamList.getWidth(), controlHeight, info, countryId, isUpradedFlag);
                    upgradeCC.width = upgradeTeamList.getWidth();
                    upgradeCC.height = height;
                    upgradeCC.borderColor = Color.WHITE;
                    upgradeTeamList.addChildren(upgradeCC);
                }
            }


            ScrollableContainer restTeamList = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 21);
            restTeamList.removeAll();


            if ((PlayerManager.getInst().getTeamList(countryId)).size() > 0) {

                for (int i = 0; i < PlayerManager.getInst().getTeamList(countryId).size(); i++) {
                    int height = controlHeight;
                    Player info = (Player) PlayerManager.getInst().getTeamList(countryId).get(i);
                    if (!info.isInList) {
                        RestOfTeamPlayerCustomControl restcc = new RestOfTeamPlayerCustomControl(i, info.playerId, restTeamList.getWidth(), controlHeight, info, countryId);
                        restcc.width = restTeamList.getWidth();
                        restcc.height = height;
                        restcc.borderColor = Color.WHITE;
                        restTeamList.addChildren(restcc);
                    }
                }
            }
            {
                // laid out first, so the highlight takes the new entry's place
                Util.reallignContainer(MenuHandler.getInstance().teamChooseMenuContainer);
                // In tutorial state 0 the second row (child 1) of the rest-of-team list is
                // highlighted, and input inside it is enabled.
                if (TeamChoose_FTUE.getInstance().currentFtueState == 0) {
                    Control tempFTueBlocked = null;

                    tempFTueBlocked = (RestOfTeamPlayerCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 21)).getChild(1);


                    if (tempFTueBlocked != null) {
                        int xpos = Util.getActualX(tempFTueBlocked);
                        int ypos = Util.getActualY(tempFTueBlocked);
                        int width = tempFTueBlocked.getWidth();
                        int height = tempFTueBlocked.getHeight();
                        // Places the popup to the left of the row and two row heights below its
                        // top. For example, with xpos 400, a message width of 300 and padding 10,
                        // x is 120; with ypos 200 and a height of 53, y is 306.
                        TeamChoose_FTUE.getInstance().ftueMessegepopup.x_pos = xpos - Constants.FTUE_MESSGE_WIDTH + 2 * Constants.FTUE_MESSGE_PADDING;
                        TeamChoose_FTUE.getInstance().ftueMessegepopup.y_pos = ypos + height + height;
                        TeamChoose_FTUE.getInstance().ftueMessegepopup.setMessege(StringConstant.Select_the_player_to_switch);

                        TeamChoose_FTUE.getInstance().setFtueBlockSize(xpos, ypos, width, height);
                        TeamChoose_FTUE.getInstance().isFtueInputEnable = true;
                    }


                }
            }


            // Final layout pass after both lists and the tutorial block have been set.
            Util.reallignContainer(MenuHandler.getInstance().teamChooseMenuContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with a custom control's id and size. Each case draws from the control's own origin at
     * 0,0. Ids not listed draw nothing.
     */
    public void paintCustomControl(int id, int width, int height, Canvas c, Paint p) {

        switch (id) {
            case 15: // batting team flag
                GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(batTeamId), 0, 0, 100.0f, p);

                // A yellow border marks the batting flag when the country on show is the batting
                // team.
                if (userCurrentScreenId == batTeamId) {
                    TeamFlagContainer.paintborder(Color.YELLOW, 0, 0, width, height, userflagContainer.borderThickness, c, p);
                }
                break;
            case 16: // bowling team flag
                GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(bowlTeamId), 0, 0, 100.0f, p);
                break;
            case 5: // user flag
                GraphicsUtil.drawBitmap(c, PlayerManager.getFlagImage(userCurrentScreenId), 0, 0, 48.0f, p);
                break;
            case 26: // "Rest of the Team" title
                Constants.ARIAL_B.setColor(0);
                String stringName;

                stringName = StringConstant.Rest_of_the_Team;
                // Centres the title horizontally. For example, a width of 300 and a text width of
                // 120 give (180 >> 1) = 90. If the text is wider than the control, the arithmetic
                // shift keeps the offset negative.
                int xStringFactor = (width - Constants.ARIAL_B.getStringWidth(stringName));
                xStringFactor = (xStringFactor) >> 1;

                int yStringFactor = (height - Constants.ARIAL_B.getStringHeight(stringName));
                yStringFactor = yStringFactor >> 1;

                Constants.ARIAL_B.drawString(c, stringName, xStringFactor, yStringFactor, 0);
                break;
            case 13: // user flag container

                // In canvas state 3 the flag container is not painted. The pointer handlers skip
                // it in that state as well.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
                    userflagContainer.paint(c, p);
                }
                break;
        }
    }

    /**
     * Draws in layering order: the container, the back button, the hint line, then the tutorial
     * popup and hand on top.
     */
    public void paint(Canvas c, Paint p) {
        MenuHandler.getInstance().teamChooseMenuContainer.paintUI(c, p);
        leftButton.paint(c, p);

        Constants.ARIAL_B.setColor(0);
        String stringName;

        stringName = StringConstant.Tap_on_any_player_and_switch_it_from_the_rest_of_the_team;
        int xStringFactor = (Constants.SCREEN_WIDTH - Constants.ARIAL_B.getStringWidth(stringName));
        xStringFactor = (xStringFactor) >> 1;

        // The hint is centred within a band one button-height tall. For example, a button height
        // of 80 and a text height of 20 give 30.
        int yStringFactor = (Constants.BUTTON_BG.getHeight() - Constants.ARIAL_B.getStringHeight(stringName));
        yStringFactor = yStringFactor >> 1;

        // Continuing the example, on a 720-pixel screen with a 5-pixel scaled margin the y value
        // is 720 - 30 - 5 = 685. That value is passed to drawString with anchor 8.
        int ypos = Constants.SCREEN_HEIGHT - yStringFactor - Util.getScaleValue(5, Constants.yScale);

        Constants.ARIAL_B.drawString(c, stringName, xStringFactor, ypos, 8);

        // FTUE handling here
        TeamChoose_FTUE.getInstance().isFtuePainting = false;
        // A block position of -1,-1 means there is no highlighted area, so nothing is overlaid.
        if (TeamChoose_FTUE.getInstance().isFtueOn && (TeamChoose_FTUE.getInstance().ftueBlockX != -1 || TeamChoose_FTUE.getInstance().ftueBlockY != -1)) {

            switch (TeamChoose_FTUE.getInstance().currentFtueState) {
                case 0:
                case 1:
                    TeamChoose_FTUE.getInstance().ftueMessegepopup.paintFtueMessge(c, p);
                    TeamChoose_FTUE.getInstance().paintHandAnim(1, c, p);
                    TeamChoose_FTUE.getInstance().isFtuePainting = true;
                    break;
                default:
                    TeamChoose_FTUE.getInstance().isFtuePainting = false;
                    break;
            }
        } else {
            TeamChoose_FTUE.getInstance().isFtuePainting = false;
        }


    }

    /**
     * While the tutorial is on in single-player mode, a press inside the highlighted block sets
     * isPointerPressHandled, which pointerReleased needs in order to advance the tutorial. A press
     * elsewhere is dropped if input blocking is enabled and the overlay is painting.
     */
    public void pointerPressed(int x, int y) {
        TeamChoose_FTUE ftue = TeamChoose_FTUE.getInstance();
        if (!MultiplayerHandler.getInstance().multiplayer_mode && ftue.isFtueOn) {
            // while the FTUE is shown, input outside the highlighted block is blocked
            boolean blockInput = false;
            // The block test runs only after the wallet coin animation ends. Until then blockInput
            // stays false and presses pass through.
            if (WalletHud.getInstance().isCoinAnimOver() && ftue.isFtueOn) {
                if (com.garlevel.worldofcricket.accessories.Util.isInRect(ftue.ftueBlockX, ftue.ftueBlockY, ftue.ftueBlockWidth, ftue.ftueBlockHeight, x, y)) {
                    ftue.isPointerPressHandled = true;
                } else if (!ftue.isPointerPressHandled) {
                    blockInput = ftue.isFtueInputEnable;
                }
            }
            if (blockInput && TeamChoose_FTUE.getInstance().isFtuePainting) {
                return;
            }
        }

        MenuHandler.getInstance().teamChooseMenuContainer.pointerPressed(x, y);

        // A press inside area 10 starts tracking on the flag container. userPointerPressed then
        // routes the matching drag and release to it.
        if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
            Control selectBatTeam = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 10);
            if (Util.isInActualRect(selectBatTeam, x, y)) {
                userflagContainer.pointerPressed(x, y);
                userPointerPressed = true;
            }
        }

        if (leftButton.isButtonPressed(x, y)) {
        } else if (rightButton.isButtonPressed(x, y)) {
        }
    }

    /**
     * Release handling follows the same gate as pointerPressed. A release inside the block after a
     * handled press advances the tutorial. Any other release is either dropped or passed on to the
     * back button, the container and the flag container.
     */
    public void pointerReleased(int x, int y) {
        TeamChoose_FTUE ftue = TeamChoose_FTUE.getInstance();
        if (!MultiplayerHandler.getInstance().multiplayer_mode && ftue.isFtueOn) {
            boolean blockInput = false;
            if (ftue.isFtueOn) {
                if (ftue.isPointerPressHandled && com.garlevel.worldofcricket.accessories.Util.isInRect(ftue.ftueBlockX, ftue.ftueBlockY, ftue.ftueBlockWidth, ftue.ftueBlockHeight, x, y)) {
                    // tap on the highlighted block advances the FTUE
                    ftue.currentFtueState++;
                    // Once the state passes 1, the tutorial is recorded as done in GlobalStorage
                    // under "TEAM_CHOOSE_FTUE".
                    if (ftue.currentFtueState > 1) {
                        GlobalStorage.getInstance().addValue(1, "TEAM_CHOOSE_FTUE");
                    }

                    // Going from state 0 to 1 moves the highlight to the first row of the active
                    // list, where the user taps to replace. The popup sits 50 scaled pixels right
                    // of that row and two row heights below its top.
                    if (ftue.currentFtueState == 1) {
                        try {
                            Control tempFTueBlocked;
                            tempFTueBlocked = (TeamChooseUpgradeCustomControl) ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 9)).getChild(0);
                            if (tempFTueBlocked != null) {
                                int xpos = Util.getActualX(tempFTueBlocked);
                                int ypos = Util.getActualY(tempFTueBlocked);
                                int width = tempFTueBlocked.getWidth();

                                int height = tempFTueBlocked.getHeight();
                                if (TeamChoose_FTUE.getInstance().ftueMessegepopup != null) {
                                    TeamChoose_FTUE.getInstance().ftueMessegepopup.x_pos = xpos + Util.getScaleValue(50, Constants.xScale);
                                    TeamChoose_FTUE.getInstance().ftueMessegepopup.y_pos = ypos + height + height;
                                    TeamChoose_FTUE.getInstance().ftueMessegepopup.setMessege(StringConstant.Tap_here_to_replace);
                                }

                                TeamChoose_FTUE.getInstance().setFtueBlockSize(xpos, ypos, width, height);
                                TeamChoose_FTUE.getInstance().isFtueInputEnable = true;
                            }
                        } catch (Exception e) {
                        } catch (Error e) {
                        } catch (Throwable e) {
                        }
                    } else {
                        // Any other state after advancing removes the highlight by setting the
                        // block to -1. paint's -1 check then stops drawing the overlay.
                        TeamChoose_FTUE.getInstance().isFtueInputEnable = false;
                        ftue.setFtueBlockSize(-1, -1, -1, -1);
                    }
                } else if (ftue.isPointerPressHandled) {
                    ftue.isPointerPressHandled = false;
                    blockInput = true;
                } else {
                    blockInput = ftue.isFtueInputEnable;
                }
            }
            if (blockInput && TeamChoose_FTUE.getInstance().isFtuePainting) {
                return;
            }
        }

        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            // In canvas state 3 the back button changes the engine state to 28; otherwise it
            // restores the canvas state stored in index.
            if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
            } else {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(index);
            }
            // Makes the rest of this release skip the container, so the tap that left the screen
            // does not also select a row. The flag is reset in the else branch below.
            backPressed = true;
        } else if (rightButton.isButtonReleased(x, y)) {
        }

        if (!backPressed) {
            MenuHandler.getInstance().teamChooseMenuContainer.pointerReleased(x, y);
            if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
                Control teamFlagContainer = Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 13);
                if (userPointerPressed) {
                    // The flag container gets its own on-screen position along with the touch
                    // point so it can work out where the release landed.
                    userflagContainer.pointerReleased(x, y, Util.getActualX(teamFlagContainer), Util.getActualY(teamFlagContainer));
                    userPointerPressed = false;
                }
            }

        } else {
            backPressed = false;
        }
    }

    public void pointerDragged(int x, int y) {
        TeamChoose_FTUE ftue = TeamChoose_FTUE.getInstance();
        if (!MultiplayerHandler.getInstance().multiplayer_mode && ftue.isFtueOn) {
            // Drags use a simpler rule than presses. Any drag outside the block is dropped while
            // input blocking is on, whether or not the press was handled.
            boolean blockInput = ftue.isFtueOn
                    && !com.garlevel.worldofcricket.accessories.Util.isInRect(ftue.ftueBlockX, ftue.ftueBlockY, ftue.ftueBlockWidth, ftue.ftueBlockHeight, x, y)
                    && ftue.isFtueInputEnable;
            if (blockInput && TeamChoose_FTUE.getInstance().isFtuePainting) {
                return;
            }
        }

        MenuHandler.getInstance().teamChooseMenuContainer.pointerDragged(x, y);

        if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
            if (userPointerPressed) {
                userflagContainer.pointerDragged(x);
            }
        }
    }

    /**
     * Polled to pick up a country change. In canvas state 3 the change comes from
     * selectedScreenId, otherwise from the flag container. A change updates the short-name label
     * at once, and the lists are reloaded later.
     */
    public void setCountryName() {
        if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
            if (selectedScreenId != userCurrentScreenId) {
                TextControl control = (TextControl) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 6);
                control.setPallate(9);
                control.selectionPallate = 9;
                control.text = PlayerManager.getCountryShortName(selectedScreenId);
                userCurrentScreenId = selectedScreenId;
                reallign = true;
                time = System.currentTimeMillis();
            }
        } else {
            if (userflagContainer.getCountryId() != userCurrentScreenId) {
                TextControl control = (TextControl) Util.findControl(MenuHandler.getInstance().teamChooseMenuContainer, 6);
                control.setPallate(9);
                control.selectionPallate = 9;
                control.text = PlayerManager.getCountryShortName(userflagContainer.getCountryId());
                userCurrentScreenId = userflagContainer.getCountryId();
                reallign = true;
                time = System.currentTimeMillis();
            }
        }
        // Each further change resets time, so the lists reload only once the country has stayed
        // the same for one second. For example, a change at 5000 ms reloads at or after 6000 ms.
        // In canvas state 3 the reload happens on the same poll.
        if (reallign && time != -1 && (System.currentTimeMillis() - time >= 1000 || WorldOfCricketCanvas.worldOfCricketCanvasState == 3)) {
            loadCountry(userCurrentScreenId);
            Util.reallignContainer(MenuHandler.getInstance().teamChooseMenuContainer);
            reallign = false;
            time = -1;
        }
    }
    
    /**
     * index1 and index2 are matched against playerSequenceId, not list positions. The list itself
     * is not reordered here; this method sets the AlertPopupMenu flags and switches to canvas
     * state 55.
     */
    public void swapPlayerInTeam(int index1, int index2, int countryId) {
        if (index1 != -1 && index2 != -1) {
            try {
                teamUpdate = countryId;
                ArrayList<Player> temmxList = PlayerManager.getInst().getTeamList(countryId);
                // Clears both row selections so no row stays selected once the swap prompt
                // appears.
                restOfTeam_selectedPlayerId = -1;
                reseOfTeam_SelectedPlayerIndex = -1;
                
                selectedPlayerId = -1;
                selectedPlayerIndex = -1;

                for (int i = 0; i < temmxList.size(); i++) {
                    if (temmxList.get(i).playerSequenceId == index1) {
                        swapIndex = i;
                    }
                    if (temmxList.get(i).playerSequenceId == index2) {
                        second_swapIndex = i;
                    }
                }
                if (swapIndex != -1 && second_swapIndex != -1) {
                    // count players of skill type 2 left after the swap
                    int swipCount = 0;
                    {
                        for (int i = 0; i < temmxList.size(); i++) {
                            if (swapIndex != i && temmxList.get(i).isInList) {
                                if (temmxList.get(i).playerSkillType == 2) {
                                    swipCount++;
                                }
                            }
                        }
                        if (temmxList.get(second_swapIndex).playerSkillType == 2) {
                            swipCount++;
                        }
                        if (swipCount < 2) {
                            AlertPopupMenu.getInstance().isShowAlert = true;
                            AlertPopupMenu.getInstance().isSaveAlert = false;
                            
                        }else{
                            AlertPopupMenu.getInstance().isShowAlert = false;
                            AlertPopupMenu.getInstance().isSaveAlert = true;
                            
                        }
                    }
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(55);

                }

            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            } catch (Throwable e) {
            }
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
