package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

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
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class AllTeamUpgradeMenu {

    public static AllTeamUpgradeMenu instance = null;

    public int userCurrentScreenId;

    public boolean userPointerPressed;

    public int selectedScreenId;

    public long time;

    public boolean reallign;

    public int batTeamId;
    public int bowlTeamId;

    public TeamFlagContainer userflagContainer;

    public boolean allowReset;

    public int tempTeamID;

    public Button leftButton;

    public Button rightButton;

    public boolean backPressed;

    public boolean isPLayerUpgraded;

    public final static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];

    public int controlHeight;

    /**
     * A value of -1 means no player row is selected.
     */
    public int selectedPlayerId = -1;
    public int selectedPlayerIndex = -1;

    /**
     * The singleton is created lazily on first use. The -1 fields mean that no team, screen or
     * pending reload is set yet.
     */
    public static AllTeamUpgradeMenu getInstance() {
        if (instance == null) {
            instance = new AllTeamUpgradeMenu();
            instance.userCurrentScreenId = -1;
            instance.userPointerPressed = false;
            instance.selectedScreenId = -1;
            instance.time = -1;
            instance.reallign = false;
            instance.batTeamId = -1;
            instance.bowlTeamId = -1;
            instance.allowReset = false;
            instance.tempTeamID = 0;
            Util.getScaleValue(2, Constants.yScale);

            instance.leftButton = new Button();
            instance.rightButton = new Button();
            instance.backPressed = false;
            instance.isPLayerUpgraded = false;
            instance.controlHeight = Util.getScaleValue(53, Constants.yScale);
        }
        return instance;
    }

    /**
     * During a match, back returns to the engine's state 28. Otherwise it returns to canvas state
     * 2. The flag set here stops the same release from reaching the menu.
     */
    public void OnBackPressed() {
        if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
            WorldOfCricketEngine.setWorldOfCricketEngineState(28);
        } else {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
        }
        backPressed = true;
    }

    public void loadCountry(int countryId) {
        ScrollableContainer scrollableContainer = (ScrollableContainer) Util
                .findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                        9);
        // Old rows are dropped first, so row index i always matches the player's position in the
        // team list.
        scrollableContainer.removeAll();
        for (int i = 0; i < PlayerManager.getInst().getTeamList(countryId)
                .size(); i++) {

            Player tempPlayer = (Player) PlayerManager.getInst().getTeamList(countryId).get(i);
            tempTeamID = PlayerManager.getInst().getTeamID(tempPlayer);
            // Players with no team id share reward index 0.
            if (tempTeamID == -1) {
                tempTeamID = 0;
            }
            // only the team's current upgrade candidate can offer a rewarded video
            boolean playVideoForReward = false;
            // A rewarded video is offered only after the first-time flow is complete, and only for
            // the team's current upgrade candidate.
            if (tempPlayer.playerSequenceId == UpgradeVideoRewardHandler.getInstance()
                    .getCurrentTeamUpgradeIndex(tempTeamID) && FtueManager.getInstance().isFtueComplete()) {
                if (UpgradeManager.getInst().getUpgradeOptions(tempPlayer).size() > 0) {
                    playVideoForReward = EncruptedCurrency.getInstance().isRewardedVideoAdAvailable();
                } else {
                    // A candidate with no upgrade options left moves the team's reward index on.
                    // The list build therefore changes reward state as a side effect.
                    UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(tempTeamID);
                }
            }
            AllPlayerUpgradeMenuPlayerCustomControl playerCyrerCustomControl = new AllPlayerUpgradeMenuPlayerCustomControl(
                    i, tempPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight,
                    tempPlayer, countryId , playVideoForReward);
            playerCyrerCustomControl.width = scrollableContainer.getWidth();
            playerCyrerCustomControl.height = controlHeight;
            playerCyrerCustomControl.borderColor = -1;

            scrollableContainer.addChildren(playerCyrerCustomControl);
        }

        Util.reallignContainer(MenuHandler.getInstance().allPlayerUpgradeMenuContainer);

    }

    public void paint(Canvas canvas, Paint paint) {
        MenuHandler.getInstance().allPlayerUpgradeMenuContainer.paintUI(canvas, paint);
        leftButton.paint(canvas, paint);
    }

    public void paintCustomControl(int id, int actualX, int actualY, Canvas canvas, Paint paint) {
        switch (id) {
            case 5:

                GraphicsUtil.drawBitmap(canvas,
                        PlayerManager.getFlagImage(userCurrentScreenId), 0,
                        0, 48.0f, paint);

                break;
            case 13:
                // Control 13 is hidden during a match, so the strip is painted only outside one.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
                    userflagContainer.paint(canvas, paint);
                }
                break;
            case 15:
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(batTeamId), 0, 0, 100.0f, paint);
                // The bat and bowl flags are outlined only when they are the team being shown.
                if (userCurrentScreenId == batTeamId) {
                    TeamFlagContainer.paintborder(-256, 0, 0, actualX, actualY,
                            userflagContainer.borderThickness, canvas, paint);
                }
                break;
            case 16:
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(bowlTeamId), 0, 0, 100.0f, paint);
                if (userCurrentScreenId == bowlTeamId) {
                    TeamFlagContainer.paintborder(-256, 0, 0, actualX, actualY,
                            userflagContainer.borderThickness, canvas, paint);
                }
                break;
        }

    }

    public void pointerPressed(int x, int y) {
        MenuHandler.getInstance().allPlayerUpgradeMenuContainer.pointerPressed(x, y);

        if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
            Control userControl = Util.findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                    10);
            // The strip gets the press only if it lands inside control 10. The release is then
            // forwarded only when this press was recorded.
            if (Util.isInActualRect(userControl, x, y)) {
                userflagContainer.pointerPressed(x, y);
                userPointerPressed = true;
            }
        }
        // The right button is tested only when the press did not hit the left button.
        if (!leftButton.isButtonPressed(x, y)) {
            rightButton.isButtonPressed(x, y);
        }

    }

    public void pointerReleased(int x, int y) {
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();
        } else {
            rightButton.isButtonReleased(x, y);
        }
        // After back is pressed the menu is leaving, so the container and flag strip must not
        // react to the same release.
        if (!backPressed) {
            MenuHandler.getInstance().allPlayerUpgradeMenuContainer.pointerReleased(x, y);
            if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
                Control userControl = Util.findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                        13);

                if (userPointerPressed) {
                    userflagContainer.pointerReleased(x, y, Util.getActualX(userControl),
                            Util.getActualY(userControl));
                    userPointerPressed = false;
                }
            }

        }

        // Cleared on every release so that only the tap that pressed back skips the container's
        // release handling.
        backPressed = false;
    }

    public void reset() {

        if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {

            batTeamId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
            bowlTeamId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;

            if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45) {
                // When no team is chosen yet, the list defaults to the side the user is currently
                // batting or bowling with.
                if (userCurrentScreenId == -1) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
                    } else {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
                    }
                }
            } else {
                if (userCurrentScreenId == -1) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
                    } else {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
                    }
                }
            }

            // The flag strip is rebuilt only when a reset is requested. It must already exist
            // before paint or setCountryName run outside a match, because both read it.
            if (allowReset) {
                userflagContainer = new TeamFlagContainer();
                userflagContainer.portCalculations();
                // During a match the strip offers only the two teams playing.
                userflagContainer.loadFlags(new int[] { batTeamId, bowlTeamId });
                Control userControl = Util.findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                        12);
                userflagContainer.calculateShifter(Util.getActualX(userControl));

            }

        } else {

            // Outside a match, the list opens on the default country when none is chosen.
            if (userCurrentScreenId == -1) {
                userCurrentScreenId = PlayerManager
                        .getCountryIdFromName(PlayerManager.defaultContry);
            }
            if (allowReset) {
                userflagContainer = new TeamFlagContainer();
                userflagContainer.portCalculations();
                userflagContainer.load();
                Control userControl = Util.findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                        12);
                userflagContainer.calculateShifter(Util.getActualX(userControl));

            }
        }

        // The selection is held aside and cleared while the list may be rebuilt, then restored
        // below so the upgraded row is looked up by its index in the current children. The index
        // must still be below the container's child count.
        int tempPlayerId = selectedPlayerId;
        int tempPlayerIndex = selectedPlayerIndex;
        selectedPlayerId = -1;
        selectedPlayerIndex = -1;

        if (allowReset) {
            loadCountry(userCurrentScreenId);
            // Outside a match the flag strip drives the selection. During a match the choice is
            // kept in selectedScreenId instead.
            if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
                userflagContainer.setFlagIndex(userCurrentScreenId);
            } else {
                selectedScreenId = userCurrentScreenId;
            }
            // Clearing the id makes setCountryName see a change, so it refreshes the country
            // subtitle and arms a reload. During a match, selectedScreenId carries the team
            // through this step.
            userCurrentScreenId = -1;
            setCountryName();
            allowReset = false;
        }

        if (tempPlayerIndex != -1) {


            selectedPlayerId = tempPlayerId;
            selectedPlayerIndex = tempPlayerIndex;

            ScrollableContainer scrollableContainer = (ScrollableContainer) Util
                    .findControl(MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                            9);

            AllPlayerUpgradeMenuPlayerCustomControl playerCyrerCustomControl = (AllPlayerUpgradeMenuPlayerCustomControl) scrollableContainer
                    .getChild(selectedPlayerIndex);

            // The effect plays only when this return follows an upgrade. The flag is cleared below
            // so it plays once.
            playerCyrerCustomControl.playUpgradeEffect = isPLayerUpgraded;

            if (isPLayerUpgraded) {
                Player player = playerCyrerCustomControl.player;

                playerCyrerCustomControl.name = player.name;

                playerCyrerCustomControl.playerBatttingSkill = player.getBattingSkills() + " / "
                        + player.batStrength;

                playerCyrerCustomControl.playerBowlingSkill = player.getBowlingSkills() + " / "
                        + player.bowlingSkills;

                playerCyrerCustomControl.palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();

                playerCyrerCustomControl.playerMedalType = PlayerManager
                        .getMedalType(playerCyrerCustomControl.palyerUpgardeLevelIndex);

                playerCyrerCustomControl.batsmanSTimming = UpgradeManager.getInst()
                        .getBattingUpgradeLevel(player.getBattingSkills()).timing;
                // The bar fills in proportion to the batting timing percentage. For example, a bar
                // width of 200 with a timing of 75 gives 200 * 75 / 100 = 150.
                playerCyrerCustomControl.barCurrentCollisionW = (int) (playerCyrerCustomControl.barCollisionW * playerCyrerCustomControl.batsmanSTimming / 100.0f);

            }

            isPLayerUpgraded = false;
        }

        if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {

            Control dropDopOpponenetFlag = Util.findControl(
                    MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                    14);
            dropDopOpponenetFlag.visible = true;
            dropDopOpponenetFlag.selectable = true;
            // A hidden control also skips the parent's wrap-size pass, so it takes no space after
            // the realign at the end.
            dropDopOpponenetFlag.skipParentWrapSizeCalc = false;

            Control innOnePlayerFlag = Util.findControl(
                    MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                    13);
            innOnePlayerFlag.visible = false;
            innOnePlayerFlag.selectable = false;
            innOnePlayerFlag.skipParentWrapSizeCalc = true;
        } else {
            Control dropDopOpponenetFlag = Util.findControl(
                    MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                    14);
            dropDopOpponenetFlag.visible = false;
            dropDopOpponenetFlag.selectable = false;
            dropDopOpponenetFlag.skipParentWrapSizeCalc = true;

            Control innOnePlayerFlag = Util.findControl(
                    MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                    13);
            innOnePlayerFlag.visible = true;
            innOnePlayerFlag.selectable = true;
            innOnePlayerFlag.skipParentWrapSizeCalc = false;
        }

        TextControl subTitle = (TextControl) Util.findControl(MenuHandler
                        .getInstance().allPlayerUpgradeMenuContainer,
                11);
        subTitle.setPallate(9);
        subTitle.selectionPallate = 9;
        subTitle.text = StringConstant.SELECT_TEAM;

        TextControl title = (TextControl) Util.findControl(MenuHandler
                        .getInstance().allPlayerUpgradeMenuContainer,
                7);
        title.setPallate(9);
        title.selectionPallate = 9;
        title.text = StringConstant.UPGRADE_PLAYERS;

        Util.reallignContainer(MenuHandler.getInstance().allPlayerUpgradeMenuContainer);
    }

    public void setCountryName() {
        if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
            if (selectedScreenId != userCurrentScreenId) {
                TextControl subTitle = (TextControl) Util.findControl(
                        MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                        6);
                subTitle.setPallate(9);
                subTitle.selectionPallate = 9;
                subTitle.text = PlayerManager.getCountryShortName(selectedScreenId);
                userCurrentScreenId = selectedScreenId;
                reallign = true;
                time = System.currentTimeMillis();
            }

        } else {
            // Outside a match the current country comes from the flag strip, so a swipe on the
            // strip counts as a change.
            if (userflagContainer.getCountryId() != userCurrentScreenId) {
                TextControl subTitle = (TextControl) Util.findControl(
                        MenuHandler.getInstance().allPlayerUpgradeMenuContainer,
                        6);
                subTitle.setPallate(9);
                subTitle.selectionPallate = 9;
                subTitle.text = PlayerManager.getCountryShortName(userflagContainer.getCountryId());
                userCurrentScreenId = userflagContainer.getCountryId();
                reallign = true;
                time = System.currentTimeMillis();
            }
        }

        // reload the player list after a one second delay, or at once during a match
        if (reallign) {
            // During a match the list reloads at once without waiting.
            if (time != -1 && (System.currentTimeMillis() - time >= 1000 || WorldOfCricketCanvas.worldOfCricketCanvasState == 3)) {
                loadCountry(userCurrentScreenId);
                Util.reallignContainer(MenuHandler.getInstance().allPlayerUpgradeMenuContainer);

                reallign = false;
                time = -1;
            }
        }

    }

    // Tab controls (TabCustomControl) forward here; this screen acts on the touches in its own
    // pointer handlers and container events, so these hooks do nothing more.
    public final void customControlPointerPressed(int id) {
    }

    public final void customControlPointerRealease(int id) {
    }

    public final void customControlDragged(int id) {
    }
}
