package com.garlevel.worldofcricket;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard_Result;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;

public final class WorldOfCricketEngine {

    /**
     * Cleared by the first drag the pitch point selector accepts.
     */
    public static boolean enableSelectTipPointHelp;
    public static int worldOfCricketEngineState;

    public Batsman batsman;

    public Tour currentTour;

    public int internalState = 0;

    public boolean enableDialDirectionHelp;

    public final Dial dial;

    public final GameButtonManager gameButtons;

    public final Camera camera;

    public final BowlerPitchPointSelect bowlerPitchPointSelect;

    public final FieldDial fieldDial;

    public final BatsmanMovementHelp batsmanMoevementHelper;

    /**
     * Last pointer position and the pan offset built up from the map centre during field
     * placement.
     */
    public int fieldDragX;
    public int fieldDragY;
    public int fieldDragShiftX;
    public int fieldDragShiftY;

    public BatsmanHittingShots currentShot;


    /**
     * Routes a drag to the screen named by worldOfCricketEngineState. In multiplayer the chat
     * overlay gets the drag first, and only bowling input (internal states 13 to 15 under state
     * 28) honours its claim.
     */
    public final void pointerDragged(int x, int y) {
        boolean isHadnledByChat = false;
        ChatButton.getInstance();
        // States 37, 38, 40 and 28 are the screens where the chat overlay can be open.
        if(MultiplayerHandler.getInstance().multiplayer_mode) {
            switch (WorldOfCricketEngine.worldOfCricketEngineState) {
            case 37:
            case 38:
            case 40:
            case 28: {
                // a drag inside the open chat window is consumed by the chat
                if (ChatMenu.SHOW_CHAT_MENU) {
                    ChatMenu chatMenu = ChatMenu.getInstance();
                    chatMenu.chatContainer.pointerDragged(x, y);
                    // The chat container always gets the drag while chat is shown, but the drag
                    // counts as consumed only inside the R control rectangle, so drags elsewhere
                    // still reach the game.
                    if (Util.isInRect(chatMenu.RcontrolX, chatMenu.RcontrolY,
                            chatMenu.RcontrolW, chatMenu.RcontrolH, x, y)) {
                        isHadnledByChat = true;
                    }

                } else {
                    isHadnledByChat = false;
                }
                break;
            }
            
            }
            
        }
        
        switch (worldOfCricketEngineState) {
        case 56: {
            // While the remove-ads close prompt is shown, drags go to it instead of the result
            // screen. States 34, 41 and 42 follow the same rule.
            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else {
                Fullscreenboard_Result.getInstance();
                MenuHandler.getInstance().fullscroreMenu_Result.pointerDragged(x, y);
            }
            break;
        }
        case 47: {
            FollowOnConfirmationMenu.getInstance();
            MenuHandler.getInstance().followOnConfirmationMenuContainer.pointerDragged(x, y);
            break;
        }
        case 48: {
            OpponentFollowOnMenu.getInstance();
            MenuHandler.getInstance().opponentFollowOnContainer.pointerDragged(x, y);
            break;
        }
        case 46: {
            HelpGuide.getInstance();
            break;
        }
        case 45: {
            AllTeamUpgradeMenu menu = AllTeamUpgradeMenu.getInstance();
            MenuHandler.getInstance().allPlayerUpgradeMenuContainer.pointerDragged(x, y);

            // The flag strip scrolls only after a press inside the menu, and never while the
            // canvas is in state 3.
            if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3 && menu.userPointerPressed) {
                menu.userflagContainer.pointerDragged(x);
            }
            break;
        }
        case 44: {
            InAppPurchaseMenu.getInstance().pointerDragged(x, y);
            FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
            break;
        }
            
        case 36:

            UpgradeMenu.getInstance();
            MenuHandler.getInstance().upgrademenu.pointerDragged(x, y);

            break;
        case 35:
        {
            VersusScreen.getInstance();

            break;
        }

        
        case 52:
        {
            VersusMultiplayerScreen.getInstance();
          
            break;
        }
            
        case 34: {
            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else
            if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                Challenges_ResultMenu.getInstance();
                MenuHandler.getInstance().challeage_resultMenuContainer.pointerDragged(x, y);
            } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                QuickPlay_ResultMenu.getInstance();
                MenuHandler.getInstance().Quickplay_resultMenuContainer.pointerDragged(x, y);
            } else
            if(Constants.CURRENT_PLAY_MODE_STATE == 3) {
                TestMatchResultMenu.getInstance();
                MenuHandler.getInstance().testMatchResultMenuContainer.pointerDragged(x, y);
            }

            else{
                ResultMenu.getInstance();
            }

            break;
        }

        case 41: {
            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else {
                // During the coin effect or at the max limit, drags are ignored. An open rematch
                // popup takes the drag alone.
                if (WinLooseMenu.getInstance().ispLayingCoinEffect || WinLooseMenu.getInstance().isReachedMaxLimit) {
                    break;
                } else if (WinLooseMenu.getInstance().isShowingRematchPopup) {
                    WinLooseMenu.getInstance().rematchPopup.pointerDragged(x, y);
                    break;
                }

                MenuHandler.getInstance().winLooseMenuContainer.pointerDragged(x, y);
            }
            break;
        }
        case 42:

            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else {
                // An open rematch popup takes the drag alone, and the menu container behind it
                // gets nothing.
                if (Multiplayer_WinLooseMenu.getInstance().isShowingRematchPopup) {
                    Multiplayer_WinLooseMenu.getInstance().rematchPopup.pointerDragged(x, y);
                    break;
                }

                MenuHandler.getInstance().multiplayer_winLooseMenuContainer.pointerDragged(x, y);
            }
            break;
        case 43:
            AutoPlayMenu.getInstance();
            MenuHandler.getInstance().autoplayContainer.pointerDragged(x, y);
            break;
        case 39:

        {
            BowlerSelection.getInstance();
            MenuHandler.getInstance().bowlerSelectionMenuContainer.pointerDragged(x, y);
            break;
        }
        case 40:
            InningResultMenu.getInstance();
            MenuHandler.getInstance().firstInningResultMenuContainer.pointerDragged(x, y);
            FullScoreardButton.getFullScoreardButton();
            break;

        case 53:
            Fullscreenboard.getInstance();
            // Play modes 2 and 3 do not scroll the full scoreboard.
            if (Constants.CURRENT_PLAY_MODE_STATE != 2 && Constants.CURRENT_PLAY_MODE_STATE != 3) {
                MenuHandler.getInstance().fullscroreMenu.pointerDragged(x, y);
            }

            break;
        case 31: {

            ObjectiveMenu objectiveMenu = ObjectiveMenu.getInstance();
            int claimXpressed = objectiveMenu.claimXpressed;
            // -1 means no claim button is pressed. A claim fires only after a rightward drag
            // longer than a quarter of ClaimW[0], whichever row is hit. With ClaimW[0] = 80 the
            // finger must move more than 20 px right of the press point; leftward drags never
            // claim.
            if (claimXpressed != -1) {
                int[] w = objectiveMenu.ClaimW;
                if ((x - claimXpressed) > w[0] >> 2) {
                    for (int i = 0; i < objectiveMenu.ClaimX.length; i++) {
                        if (!objectiveMenu.isObjectiveAchieved[i]) {
                            continue;
                        }
                        // Only achieved rows are tested. The hit box is the claim size scaled by
                        // 1.2, anchored at the scaled X/Y corner, so it grows right and down only.
                        // With ClaimX scaled to 100 and ClaimW = 50, it spans 100 to 160, and the
                        // centre passed on is 100 + (60 >> 1) = 130.
                        if (Util
                                .isInRect(
                                        (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH),
                                        (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT),
                                        (int) (objectiveMenu.ClaimW[i] * 1.2f), (int) (objectiveMenu.ClaimH[i] * 1.2f),
                                        x, y)) {
                            objectiveMenu.onClaimPressed(i,
                                    (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH)
                                            + ((int) (objectiveMenu.ClaimW[i] * 1.2f) >> 1),
                                    (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT)
                                            + ((int) (objectiveMenu.ClaimH[i] * 1.2f) >> 1),
                                    objectiveMenu.rewards[i]);

                        }
                    }
                }
            }
        }
            break;

        case 32: {
            FixTrail.getInstance();
        }
            break;

        case 33:
            MenuHandler.getInstance().watchVideoContainer.pointerDragged(x, y);
            NextBowlerMenu nextBowlerMenu = NextBowlerMenu.getInstance();
            int claimXpressed = nextBowlerMenu.claimXpressed;
            if (claimXpressed != -1) {
                int[] w = nextBowlerMenu.ClaimW;
                // Same quarter-width, rightward-only claim threshold as the objective menu.
                if ((x - claimXpressed) > w[0] >> 2) {
                    for (int i = 0; i < nextBowlerMenu.ClaimX.length; i++) {
                        if (!nextBowlerMenu.isObjectiveAchieved[i]) {
                            continue;
                        }
                        if (Util.isInRect(
                                (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimX[i], Constants.SCREEN_WIDTH),
                                (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimY[i], Constants.SCREEN_HEIGHT),
                                (int) (nextBowlerMenu.ClaimW[i] * 1.2f), (int) (nextBowlerMenu.ClaimH[i] * 1.2f), x,
                                y)) {
                            nextBowlerMenu.onClaimPressed(i,
                                    (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimX[i], Constants.SCREEN_WIDTH)
                                            + ((int) (nextBowlerMenu.ClaimW[i] * 1.2f) >> 1),
                                    (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimY[i], Constants.SCREEN_HEIGHT)
                                            + ((int) (nextBowlerMenu.ClaimH[i] * 1.2f) >> 1),
                                    nextBowlerMenu.rewards[i]);

                        }
                    }
                }

            }

            break;
        case 37:
            BatsmanOutPopupMenu.getInstance();
            // The out popup scrolls only while its revive button is enabled.
            if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                break;
            }
            MenuHandler.getInstance().batsmanOutPopupMenuContainer.pointerDragged(x, y);
            break;

        case 29: {

            Fullscreenboard.getInstance();
            if (Constants.CURRENT_PLAY_MODE_STATE != 2 && Constants.CURRENT_PLAY_MODE_STATE != 3) {
                MenuHandler.getInstance().fullscroreMenu.pointerDragged(x, y);
            }

            PauseMenu pauseMenu = PauseMenu.getInstance();
            // The pause menu takes drags only when no open or close animation is running and both
            // container animations have finished.
            if (!pauseMenu.isEndAnim && !pauseMenu.isStartAnim && pauseMenu.isContainerEndAnimOver
                    && pauseMenu.isContainerStartAnimOver) {
                ImageLoadInfo info = Constants.SOUND_BUTTON_SELECTION_BG;
                // dragging off a sound button releases its pressed look
                if (!Util.isInRect(pauseMenu.musicX - (info.getWidth() >> 1),
                        pauseMenu.musicY - (info.getHeight() >> 1), info.getWidth(), info.getHeight(), x, y)) {
                    pauseMenu.isPressMusicButton = false;
                }
                if (!Util.isInRect(pauseMenu.sfxX - (info.getWidth() >> 1),
                        pauseMenu.sfxY - (info.getHeight() >> 1), info.getWidth(), info.getHeight(), x, y)) {
                    pauseMenu.isPressSFXButton = false;
                }
                MenuHandler.getInstance().pauseMenuContainer.pointerDragged(x, y);
            }
            break;
        }

        case 30:
            PlayerSelection.getInstance();
            MenuHandler.getInstance().playerSelectionMenuContainer.pointerDragged(x, y);
            break;

        case 28:
            // During the two FTUE steps (8 and 9), a drag while the expected button is still
            // disabled and no FTUE block is placed shows the wait message. Dispatch still
            // continues below.
            if (!getInstance().enableDialDirectionHelp && !FtueManager.getInstance().isButtonEnable(1)
                    && FtueManager.getInstance().ftueBlockX == -1 && FtueManager.getInstance().ftueBlockY == -1
                    && FtueManager.getInstance().currentFtueState == 8) {
                PleaseWaitMessege.getInstance().setShowingMessge();
            } else if (!getInstance().enableDialDirectionHelp && !FtueManager.getInstance().isButtonEnable(2)
                    && FtueManager.getInstance().ftueBlockX == -1 && FtueManager.getInstance().ftueBlockY == -1
                    && FtueManager.getInstance().currentFtueState == 9) {
                PleaseWaitMessege.getInstance().setShowingMessge();
            }

            switch (internalState) {
            case 0:
            case 1:
            case 3:
            case 8:
                // Batting input is taken only while no shot is chosen (shotIndex 0) and the drag
                // is not on a test button. The dial gets first chance, and the batsman moves only
                // when the dial declines.
                if (currentShot.shotIndex == 0
                        && !gameButtons.canHandleByTestButtons(x, y)) {
                    if (!dial.pointerDragged(x, y)) {
                        batsman.pointerDraggedMatsmanMove(x, y,
                                currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                    }
                }
                return;
            case 17:
                dial.pointerDragged(x, y);
                return;
            case 19:
                // Drags on the dial's restricted area are ignored. Any other drag hides the
                // movement help message and restarts its timer before moving the batsman.
                if (!dial.checkPointerCollisionForRestriction(x, y)) {
                    batsmanMoevementHelper.showMessageHelp = false;
                    batsmanMoevementHelper.timeHolder = System.currentTimeMillis();

                    batsman.pointerDraggedMatsmanMove(x, y,
                        currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                }
                return;
            case 21:
                // drag pans the camera over the field map
                fieldDragShiftX -= x - fieldDragX;
                fieldDragShiftY -= y - fieldDragY;

                camera.x = FielderManager.getInstance().mapCenterX + fieldDragShiftX;
                camera.y = FielderManager.getInstance().mapCenterY + fieldDragShiftY;

                // Storing the new position makes the next delta incremental. fieldDragX/Y must
                // already hold the press point when the first drag arrives.
                fieldDragX = x;
                fieldDragY = y;
                return;
            case 9:
                NewBatsmanMenu.getInstance();
                MenuHandler.getInstance().newBatsmanContainer.pointerDragged(x, y);
                return;
            case 13:
                // A drag consumed by the chat window never moves the pitch point or field dial.
                if (!isHadnledByChat) {
                    // While the tip-point help is on, only the pitch point selector sees the drag.
                    // Its first accepted drag switches the help off for good.
                    if (enableSelectTipPointHelp) {

                        if (bowlerPitchPointSelect.pointerDragged(x, y)) {
                            enableSelectTipPointHelp = false;
                        }
                    } else if (!fieldDial.pointerReleased(x, y)) {
                        bowlerPitchPointSelect.pointerDragged(x, y);
                    }
                }
                return;
            case 14:
            case 15:
                if (!isHadnledByChat && !fieldDial.pointerReleased(x, y)) {
                    bowlerPitchPointSelect.pointerDragged(x, y);
                }
                return;
            default:
                return;
            }

        default:
            break;
        }
    }
    
}
