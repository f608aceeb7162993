package com.garlevel.worldofcricket;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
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
import com.garlevel.worldofcricket.wallet.WalletHud;
import java.util.ArrayList;

/**
 * Engine state holder. worldOfCricketEngineState selects which handler gets input, and
 * internalState refines state 28.
 */
public final class WorldOfCricketEngine {

    /**
     * While true, internal state 13 offers the release to the pitch-point selector before swing
     * selection.
     */
    public static boolean enableSelectTipPointHelp;
    /**
     * Static, so every engine instance shares one current state.
     */
    public static int worldOfCricketEngineState;
    public Batsman batsman;
    public Tour currentTour;
    public int tipX, tipY;
    /**
     * Sub-state of engine state 28. 9 shows the new-batsman menu, 19 the movement help, and 12 to
     * 16 are bowling and keeper steps.
     */
    public int internalState = 0;
    public boolean user_bool;
    public boolean opponent_bool;
    public final Dial dial;
    public final GameButtonManager gameButtons;
    public final BowlerSideSelect bowlerSideSelect;
	public final BowlerPitchPointSelect bowlerPitchPointSelect;
	public final FieldDial fieldDial;
    public final BatsmanMovementHelp batsmanMoevementHelper;
	/**
	 * Rescale factor passed to GraphicsUtil for the profile frame hit box.
	 */
	public final int playerProfilePer;
    public final VelocityBar bar;
    public BatsmanHittingShots currentShot;

    /**
     * Lets the multiplayer chat overlay take the release first, then hands it to the
     * handler of the current engine state.
     */
	public final void pointerReleased(int x, int y) {
		ChatButton chatButton = ChatButton.getInstance();
		MultiplayerHandler.getInstance();
		// true once the chat overlay has consumed this release
		boolean isDragged = false;
		if (MultiplayerHandler.multiplayer_mode) {
			int engineState = worldOfCricketEngineState;
			// The chat overlay is only live in multiplayer mode and only in engine states 28, 37,
			// 38 and 40. In every other state the release goes straight to the state handler
			// below.
			if (engineState == 28 || engineState == 37 || engineState == 38 || engineState == 40) {
				int gapX = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
				int gapY = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);
				ImageLoadInfo soundButtonBg = Constants.SOUND_BUTTON_BG;
				int buttonWidth = soundButtonBg.getWidth();
				int buttonHeight = soundButtonBg.getHeight();
				// The chat button sits one button width plus one gap to the left of the rightmost
				// slot. For example, with a screen width of 1280, a button width of 80 and a gap
				// of 5, it starts at 1280 - (80 + 5 + 80 + 5) = 1110.
				int chatButtonX = Constants.SCREEN_WIDTH - (buttonWidth + gapX + buttonWidth + gapX);
				ImageLoadInfo chatIcon = Constants.CHAT_IMG_ICON;
				chatIcon.getWidth();
				chatIcon.getHeight();
				if (com.garlevel.worldofcricket.accessories.Util.isInRect(chatButtonX, gapY, buttonWidth, buttonHeight, x, y)) {
					chatButton.isChatpressed = true;
					isDragged = true;
				} else if (ChatMenu.SHOW_CHAT_MENU) {
					ChatMenu chatmenu = ChatMenu.getInstance();
					if (Util.isInRect(chatmenu.RcontrolX, chatmenu.RcontrolY, chatmenu.RcontrolW, chatmenu.RcontrolH, x, y)) {
						chatmenu.chatContainer.pointerReleased(x, y);
						isDragged = true;
					} else {
						int closeGapX = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
						int closeGapY = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);
						int closeWidth = soundButtonBg.getWidth();
						int closeHeight = soundButtonBg.getHeight();
						int closeButtonX = Constants.SCREEN_WIDTH - (closeWidth + closeGapX + closeWidth + closeGapX);
						chatIcon.getWidth();
						chatIcon.getHeight();
						// outside both the chat menu and the chat button: close the menu
						if (!com.garlevel.worldofcricket.accessories.Util.isInRect(closeButtonX, closeGapY, closeWidth, closeHeight, x, y)) {
							ChatMenu.SHOW_CHAT_MENU = false;
							isDragged = true;
						}
					}
				}
			}
		}

        switch (worldOfCricketEngineState) {
            case 28 : {
                MultiplayerHandler.getInstance();
                if (MultiplayerHandler.multiplayer_mode) {
                    ImageLoadInfo profileFrame = Constants.PROFILE_FRAME_IMG;
                    int frameWidth = profileFrame.getWidth();
                    if (com.garlevel.worldofcricket.accessories.Util.isInRect(Constants.SCREEN_WIDTH
                            - GraphicsUtil.getRescaleIamgeWidth(frameWidth, playerProfilePer), 0,
                            GraphicsUtil.getRescaleIamgeWidth(profileFrame.getWidth(), playerProfilePer),
                            GraphicsUtil.getRescaleIamgeHeight(profileFrame.getHeight(), playerProfilePer), x, y)) {
                        // A release on the profile frame at the top-right corner queues AppOnAds1
                        // with 9 through CricketGameActivity.handler, instead of calling it from
                        // this method. The hit box uses the frame size rescaled by
                        // playerProfilePer.
                        CricketGameActivity.handler.post(new AppOnAds1(9));
                    }
                }
                if (internalState != 9) {
                    if (internalState != 19) {
                        switch (internalState) {
                            case 12 :
                                // A release on the field dial or inside the bowler side box does
                                // not advance to tip selection.
                                if (!isDragged && !fieldDial.pointerReleased(x, y)
                                        && !com.garlevel.worldofcricket.accessories.Util.isInRect(bowlerSideSelect._x, bowlerSideSelect._y, bowlerSideSelect.w, bowlerSideSelect.h, x, y)) {
                                    selectTipStateAtBowling();
                                }
                                break;
                            case 13 :
                                MultiplayerHandler.getInstance();
                                if (MultiplayerHandler.multiplayer_mode) {
                                    if (!isDragged && !com.garlevel.worldofcricket.accessories.Util.isInRect(bowlerSideSelect._x, bowlerSideSelect._y, bowlerSideSelect.w, bowlerSideSelect.h, x, y)) {
                                        if (enableSelectTipPointHelp) {
                                            if (bowlerPitchPointSelect.pointerReleased()) {
                                                enableSelectTipPointHelp = false;
                                            }
                                        }
                                        // Once the flag is cleared above, the same release
                                        // continues here, so one tap can both finish the
                                        // pitch-point help and move on to swing selection.
                                        if (!enableSelectTipPointHelp) {
                                            if (!fieldDial.pointerReleased(x, y)) {
                                                bowlerPitchPointSelect.pointerReleased();
                                                selectSwingAtBowling();
                                            }
                                        }
                                    }
                                } else {
                                    if (enableSelectTipPointHelp) {
                                        if (bowlerPitchPointSelect.pointerReleased()) {
                                            enableSelectTipPointHelp = false;
                                        }
                                    }
                                    if (!enableSelectTipPointHelp) {
                                        if (!fieldDial.pointerReleased(x, y)) {
                                            bowlerPitchPointSelect.pointerReleased();
                                            selectSwingAtBowling();
                                        }
                                    }
                                }
                                break;
                            case 14 :
                                MultiplayerHandler.getInstance();
                                if (MultiplayerHandler.multiplayer_mode) {
                                    if (!isDragged) {
                                        // The side selector is only asked about the point while no
                                        // angle has been chosen. Once bar.angleSelected is true,
                                        // any release that reaches here throws the ball.
                                        if (bar.angleSelected || !bowlerSideSelect.pointerPressed(x, y)) {
                                            if (FtueManager.getInstance().isFtueOn()) {
                                                // FTUE step 16 does not throw. It marks the angle as
                                                // about to be selected, shows the tutorial popup and
                                                // saves FTUE progress, so the throw waits for the
                                                // popup.
                                                if (FtueManager.getInstance().currentFtueState == 16) {
                                                    bar.angleGoingToBeSelected = true;
                                                    FtueManager.getInstance().resetFtuePopup();
                                                    FtueManager.getInstance().isFtueInputEnable = true;
                                                    FtueManager.getInstance().isShowingPopup = true;
                                                    FtueManager.getInstance().saveRms();
                                                } else {
                                                    // Only the FTUE path sends the tip before throwing.
                                                    // Outside the FTUE, changeStateToBall_Throw is
                                                    // called without a sendTip.
                                                    bowlerPitchPointSelect.sendTip(tipX, tipY);
                                                    changeStateToBall_Throw();
                                                }
                                            } else {
                                                changeStateToBall_Throw();
                                            }
                                        }
                                    }
                                } else {
                                    // In single player, a release taken by the pitch-point
                                    // selector or the field dial never throws the ball.
                                    if (!bowlerPitchPointSelect.pointerReleased()) {
                                        if (!fieldDial.pointerReleased(x, y)) {
                                            if (FtueManager.getInstance().isFtueOn()) {
                                                if (FtueManager.getInstance().currentFtueState == 16) {
                                                    bar.angleGoingToBeSelected = true;
                                                    FtueManager.getInstance().resetFtuePopup();
                                                    FtueManager.getInstance().isFtueInputEnable = true;
                                                    FtueManager.getInstance().isShowingPopup = true;
                                                    FtueManager.getInstance().saveRms();
                                                } else {
                                                    bowlerPitchPointSelect.sendTip(tipX, tipY);
                                                    changeStateToBall_Throw();
                                                }
                                            } else {
                                                changeStateToBall_Throw();
                                            }
                                        }
                                    }
                                }
                                break;
                            case 15 :
                                if (!fieldDial.pointerReleased(x, y)) {
                                    bowlerPitchPointSelect.pointerReleased();
                                }
                                break;
                            case 16 : {
                                EncruptedCurrency currentScreen = (EncruptedCurrency) gameButtons.currentScreen;
                                // The button is read from the current screen's data list at
                                // ScoreChecker.PERFECT_BUTTON_INDEX. Nothing happens while the
                                // screen is null or not yet initialised.
                                boolean chooseKeeparButton = currentScreen != null && currentScreen.init
                                        && ((GameButton) ((ArrayList) currentScreen.data).get(ScoreChecker.PERFECT_BUTTON_INDEX)).isCollision(x, y);
                                if (chooseKeeparButton) {
                                    // With shotIndex 0 the release is forwarded as a press. With
                                    // any other shot the keeper animation is looped and internal
                                    // state 3 is entered.
                                    if (currentShot.shotIndex == 0) {
                                        gameButtons.pointerPressed(x, y);
                                    }
                                    if (currentShot.shotIndex != 0) {
                                        KeeparManager.keeparAnimLoop = true;
                                        setInternalState(3);
                                    }
                                }
                                break;
                            }
                            default :
                                Resources.getGameplayInstance();
                                if (currentShot.shotIndex == 0 && !gameButtons.canHandleByTestButtons(x, y)) {
                                    // A release that ends a dial drag turns off auto-setting and
                                    // stamps the release time. A plain tap stores -1 instead,
                                    // which marks that no drag ended.
                                    boolean wasDragging = dial.drag;
                                    if (wasDragging) {
                                        dial.autoSetDial = false;
                                        dial.longTimerLastRelease = System.currentTimeMillis();
                                    } else {
                                        dial.longTimerLastRelease = -1L;
                                    }
                                    dial.drag = false;
                                    // Only a tap, not the end of a drag, records the press
                                    // position and time for batsman movement, and only while
                                    // movement is enabled.
                                    if (!wasDragging) {
                                        if (!Batsman.disableBatsmanMovement) {
                                            batsman.pressedX = x;
                                            batsman.pressedTime = System.currentTimeMillis();
                                            batsman.moveBatsman = false;
                                        }
                                    }
                                }
                                break;
                        }
                    } else if (!dial.checkPointerCollisionForRestriction(x, y)) {
                        batsmanMoevementHelper.showMessageHelp = false;
                        batsmanMoevementHelper.timeHolder = System.currentTimeMillis();
                        if (!Batsman.disableBatsmanMovement) {
                            batsman.pressedX = x;
                            batsman.pressedTime = System.currentTimeMillis();
                            batsman.moveBatsman = false;
                        }
                    }
                } else {
                    NewBatsmanMenu.getInstance();
                    MenuHandler.getInstance().newBatsmanContainer.pointerReleased(x, y);
                }
                // The game buttons get every release in state 28, including those handled by the
                // new-batsman menu and the movement help.
                onButtonReleased(x, y);
                break;
            }
            case 29 : {
                onButtonReleased(x, y);
                Fullscreenboard.getInstance().pointerReleased(x, y);
                PauseMenu pauseMenu = PauseMenu.getInstance();
				// Sound buttons and the pause container only react once every pause animation has
				// finished. Releases made during an animation are dropped.
				if (!pauseMenu.isEndAnim && !pauseMenu.isStartAnim
						&& pauseMenu.isContainerEndAnimOver
						&& pauseMenu.isContainerStartAnimOver) {
					if (pauseMenu.isStartAnimOver) {
						ImageLoadInfo selectionBg = Constants.SOUND_BUTTON_SELECTION_BG;
						// The hit boxes are centred on the music and SFX positions. For example, a
						// 100x60 selection background at (400, 300) gives the rectangle (350, 270,
						// 100, 60).
						if (Util.isInRect(pauseMenu.musicX - (selectionBg.getWidth() >> 1), pauseMenu.musicY - (selectionBg.getHeight() >> 1), selectionBg.getWidth(),
								selectionBg.getHeight(), x, y)) {
							SoundManager.getInstance().playSound(17);
							SoundManager.getInstance().musicSwitchToggle();
							pauseMenu.isPressMusicButton = false;
						} else if (Util.isInRect(pauseMenu.sfxX - (selectionBg.getWidth() >> 1), pauseMenu.sfxY - (selectionBg.getHeight() >> 1),
								selectionBg.getWidth(), selectionBg.getHeight(), x, y)) {
							SoundManager.getInstance().playSound(17);
							SoundManager soundManager = SoundManager.getInstance();
							soundManager.isSoundOff = !soundManager.isSoundOff;
							// The SFX state is persisted under "cricket_isVolume". The music
							// toggle is left to musicSwitchToggle.
							GlobalStorage.getInstance().addValue(soundManager.isSoundOff, "cricket_isVolume");
							pauseMenu.isPressSFXButton = false;
						}
					}
					MenuHandler.getInstance().pauseMenuContainer.pointerReleased(x, y);
				}
                break;
            }
            case 30 : {
                PlayerSelection playerSelection = PlayerSelection.getInstance();
                MenuHandler.getInstance().playerSelectionMenuContainer.pointerReleased(x, y);
                if (!playerSelection.leftButton.isButtonReleased(x, y) && playerSelection.rightButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    playerSelection.setPlayerIndex(playerSelection.selectedPlayerIndex);
                }
                break;
            }
            case 31 : {
                ObjectiveMenu objectiveMenu = ObjectiveMenu.getInstance();
                if (ObjectiveMenu.isAnimOver() && WalletHud.getInstance().isCoinAnimOver()) {
                    boolean leftReleased = objectiveMenu.leftButton.isButtonReleased(x, y);
                    boolean[] isObjectiveAchieved = objectiveMenu.isObjectiveAchieved;
					// Back is allowed once the coin swipe help is over, or when none of the three
					// objectives is achieved.
					if (!leftReleased && objectiveMenu.rightButton.isButtonReleased(x, y)
							&& (WorldOfCricketCanvas.isCoinSwipeHelpOver
							|| !isObjectiveAchieved[0] && !isObjectiveAchieved[1] && !isObjectiveAchieved[2])) {
						SoundManager.getInstance().playSound(17);
						objectiveMenu.OnBackPressed();
					}
                    if (objectiveMenu.claimXpressed != -1) {
                        // isObjectiveAchieved and rewards must hold at least ClaimX.length
                        // entries, because both are indexed by the loop counter.
                        for (int i = 0; i < objectiveMenu.ClaimX.length; ++i) {
                            if (isObjectiveAchieved[i]) {
                                // Claim hit boxes are enlarged by 1.2. A ClaimW of 100 gives a
                                // 120-wide box, and the centre passed to onClaimPressed is its
                                // left edge plus 60.
                                if (Util.isInRect((int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH), (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT), (int) (objectiveMenu.ClaimW[i] * 1.2f), (int) (objectiveMenu.ClaimH[i] * 1.2f), x, y)) {
                                    objectiveMenu.onClaimPressed(i, (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH) + ((int) (objectiveMenu.ClaimW[i] * 1.2f) >> 1), (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT) + ((int) (objectiveMenu.ClaimH[i] * 1.2f) >> 1), objectiveMenu.rewards[i]);
                                }
                            }
                        }
                    }
                    // The pending claim press is cleared after every release, so a claim needs a
                    // fresh press each time.
                    objectiveMenu.claimXpressed = -1;
                }
               break;
            }
            case 32 : {
                FixTrail fixureMenu = FixTrail.getInstance();
                if (Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 1).startAnimation.isAnimationOver
                        && WalletHud.getInstance().isCoinAnimOver()
                        && !((Button) fixureMenu.shadowX).isButtonReleased(x, y)
                        && ((Button) fixureMenu.shadowY).isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    fixureMenu.OnBackPressed();
                }
                break;
            }
            case 33 :
            case 49 :
            case 50 : {
                MenuHandler.getInstance().watchVideoContainer.pointerReleased(x, y);
                NextBowlerMenu nextbowler = NextBowlerMenu.getInstance();
                if (NextBowlerMenu.isAnimOver() && WalletHud.getInstance().isCoinAnimOver()) {
                    MultiplayerHandler.getInstance();
                    boolean multiplayerMode = MultiplayerHandler.multiplayer_mode;
                    boolean[] isObjectiveAchieved = nextbowler.isObjectiveAchieved;
                    // In multiplayer, back is only considered when multiPlayerState is 3. Even
                    // then only the click sound plays, because OnBackPressed is reached only
                    // outside multiplayer mode.
                    if ((!multiplayerMode || nextbowler.multiPlayerState == 3)
                            && !nextbowler.leftButton.isButtonReleased(x, y)
                            && nextbowler.rightButton.isButtonReleased(x, y)
                            && (WorldOfCricketCanvas.isCoinSwipeHelpOver
                            || !isObjectiveAchieved[0] && !isObjectiveAchieved[1])) {
                        SoundManager.getInstance().playSound(17);
                        MultiplayerHandler.getInstance();
                        if (!MultiplayerHandler.multiplayer_mode) {
                            nextbowler.OnBackPressed();
                        }
                    }
	                // Same enlarged claim hit boxes as the objective menu. Here two achievement
	                // flags guard the back button.
	                if (nextbowler.claimXpressed != -1) {
	                    for (int i = 0; i < nextbowler.ClaimX.length; ++i) {
	                        if (isObjectiveAchieved[i]) {
	                            if (Util.isInRect((int) NextBowlerMenu.getScaleX(nextbowler.ClaimX[i], Constants.SCREEN_WIDTH), (int) NextBowlerMenu.getScaleX(nextbowler.ClaimY[i], Constants.SCREEN_HEIGHT), (int) (nextbowler.ClaimW[i] * 1.2f), (int) (nextbowler.ClaimH[i] * 1.2f), x, y)) {
	                                nextbowler.onClaimPressed(i, (int) NextBowlerMenu.getScaleX(nextbowler.ClaimX[i], Constants.SCREEN_WIDTH) + ((int) (nextbowler.ClaimW[i] * 1.2f) >> 1), (int) NextBowlerMenu.getScaleX(nextbowler.ClaimY[i], Constants.SCREEN_HEIGHT) + ((int) (nextbowler.ClaimH[i] * 1.2f) >> 1), nextbowler.rewards[i]);
	                            }
	                        }
	                    }
	                }
                    nextbowler.claimXpressed = -1;
                }
                break;
            }
            case 34 : {
                // While the remove-ads close overlay is shown, it takes every release and no
                // result menu sees it.
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getCloseAdsInstance();
                    Analytics.pointerReleased(x, y);
                    break;
                }
                int playMode = Constants.CURRENT_PLAY_MODE_STATE;
                // The result menu is chosen by play mode: 2 is challenges, 0 is quick play, 3 is
                // test match, and any other value uses the generic ResultMenu.
                if (playMode == 2) {
                    Challenges_ResultMenu challeAGE = Challenges_ResultMenu.getInstance();
				    MenuHandler.getInstance().challeage_resultMenuContainer.pointerReleased(x, y);
				    if (challeAGE.leftButton.isButtonReleased(x, y)) {
					    SoundManager.getInstance().playSound(17);
					    Challenges_ResultMenu.OnHomePressed();
				    } else if (challeAGE.rightButton.isButtonReleased(x, y)) {
					    SoundManager.getInstance().playSound(17);
					    switch (Constants.CURRENT_PLAY_MODE_STATE) {
					        case 0:
						        getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
						        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
						        break;
					        case 1:
						        getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
						        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 15;
						        break;
					        case 2:
						        ChallengesDeseigner.onNextPressed(challeAGE.isWon);
						        break;
					        default:
						        break;
					    }
				    }
                } else if (playMode == 0) {
                    Analytics.getQuickPlayResultInstance();
                    QuickPlay_ResultMenu quickMenu = QuickPlay_ResultMenu.getInstance();
                    MenuHandler.getInstance().Quickplay_resultMenuContainer.pointerReleased(x, y);
                    if (quickMenu.leftButton.isButtonReleased(x, y)) {
                        SoundManager.getInstance().playSound(17);
                        quickMenu.OnHomePressed();
                    } else if (quickMenu.rightButton.isButtonReleased(x, y)) {
                		SoundManager.getInstance().playSound(17);
                		// Navigation waits until the result is saved and all calculations are
                		// over. Until then the right button only plays the click sound.
                		if (quickMenu.isSaved && quickMenu.isAllCalulationOver) {
							quickMenu.opponent_bitmap = null;
							quickMenu.user_bitmap = null;
							quickMenu.opponent_bool = false;
							quickMenu.user_bool = false;
                			switch (Constants.CURRENT_PLAY_MODE_STATE) {
                				case 0:
                					MultiplayerHandler.getInstance();
                					// A multiplayer quick match disconnects the client and resets
                					// the versus screen before loading menu state 26.
                					if (MultiplayerHandler.multiplayer_mode) {
                						MultiplayerHandler.getInstance().disconnectClient();
                                        VersusMultiplayerScreen.getInstance().resetVerSesMode();
                                        MultiplayerHandler.getInstance().doNotContinuoueGame(false);
                                        // Canvas state 5 loads first and then switches to
                                        // nextStateToSetAfterLoad, so the target is set right
                                        // after the switch.
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 26;
                					} else if (((MatchSeriesTour) getInstance().currentTour).isComplete()
                							&& ((MatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                						getInstance().currentTour = null;
                						deleteTournamentData();
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                						WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                					} else {
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                		WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
                					}
                					break;
                				case 1:
                					getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
                					WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                					WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 15;
                					break;
                				case 2:
									ChallengesDeseigner.onNextPressed(quickMenu.isWon);
									break;
                				case 3:
                					if (((TestMatchSeriesTour) getInstance().currentTour).isComplete()
                							&& ((TestMatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                						getInstance().currentTour = null;
                						deleteTournamentData();
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                						WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                					} else {
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                		WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
                					}
                					break;
                				default:
                					break;
                			}
						}
                	}
                } else if (playMode == 3) {
                    TestMatchResultMenu testMatchMenu = TestMatchResultMenu.getInstance();
                    MenuHandler.getInstance().testMatchResultMenuContainer.pointerReleased(x, y);
                    if (testMatchMenu.leftButton.isButtonReleased(x, y)) {
                        SoundManager.getInstance().playSound(17);
                        testMatchMenu.OnHomePressed();
                    } else if (testMatchMenu.rightButton.isButtonReleased(x, y)) {
                        SoundManager.getInstance().playSound(17);
                        if (testMatchMenu.isSaved && testMatchMenu.isAllCalulationOver) {
                            switch (testMatchMenu.internalState) {
                                case 0 :
                                    // Internal state 0 returns to state 33 and runs the after-ball
                                    // step with true.
                                    setWorldOfCricketEngineState(33);
                                    getInstance().afterBallThrown(true);
                                    break;
                                case 1 :
                            	    // The follow-on is only considered after inning 3. It applies
                            	    // when the first-inning lead exceeds the limit for the match's
                            	    // overs per day (maxBallsInADay / 6, e.g. 540 balls gives 90).
                            	    if (getInstance().currentTour.getCurrentMatch().getInningId() == 3) {
                            		    // When the user batted first, the user is asked through
                            		    // state 47. Otherwise the opponent decides.
                            		    if (getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
                            			    if ((getInstance().currentTour.getCurrentMatch().firstInning.runs - getInstance().currentTour.getCurrentMatch().secondInning.runs) > MatchSettingInformation.getDiffenceForFollowon(getInstance().currentTour.getCurrentMatch().maxBallsInADay / 6)) {
	                            			    FollowOnConfirmationMenu.getInstance().internalMode = 0;
	                            			    setWorldOfCricketEngineState(47);
	                            		    } else {
	                            			    // Canvas state 4 with IsReloadingGameplay set starts
	                            			    // the next inning without leaving gameplay.
	                            			    WorldOfCricketCanvas.IsReloadingGameplay = true;
	                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
	                            		    }
                            		    } else if ((getInstance().currentTour.getCurrentMatch().firstInning.runs - getInstance().currentTour.getCurrentMatch().secondInning.runs) > MatchSettingInformation.getDiffenceForFollowon(getInstance().currentTour.getCurrentMatch().maxBallsInADay / 6)) {
                            			    // the opponent decides on the follow-on
                            			    if (com.garlevel.util.Util.getRandomNumber(0, 100) > 30) {
                            				    getInstance().currentTour.getCurrentMatch().isFollowon = true;
  	                            			    OpponentFollowOnMenu.getInstance().internalMode = 0;
  	                            			    setWorldOfCricketEngineState(48);
                            			    } else {
                            				    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            			    }
                            		    } else {
                            			    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            		    }
                            	    } else {
                            		    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            	    }
                                    break;
                                case 2 :
                                    if (((TestMatchSeriesTour) getInstance().currentTour).isComplete()
                                            && ((TestMatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                                        getInstance().currentTour = null;
                                        deleteTournamentData();
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                	    WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                                    } else {
									    WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
									    WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
								    }
                                    break;
                                default :
                                    break;
                            }
                        }
                    }
                } else {
                    ResultMenu resultMenu = ResultMenu.getInstance();
                    if (WalletHud.getInstance().isCoinAnimOver()) {
                        if (resultMenu.leftButton.isButtonReleased(x, y)) {
                            SoundManager.getInstance().playSound(17);
                            resultMenu.OnHomePressed();
                        } else if (resultMenu.rightButton.isButtonReleased(x, y)) {
                            SoundManager.getInstance().playSound(17);
                            if (resultMenu.isSaved && resultMenu.isAllCalulationOver) {
                                switch (Constants.CURRENT_PLAY_MODE_STATE) {
                                    case 0:
                                        if (((MatchSeriesTour) getInstance().currentTour).isComplete()
                                                && ((MatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                                            getInstance().currentTour = null;
                                            deleteTournamentData();
                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                            WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                                        } else {
                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                            WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
                                        }
                                        break;
                                    case 1:
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 15;
                                        break;
                                    case 2:
                                        ChallengesDeseigner.onNextPressed(resultMenu.isWon);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                FullScoreardButton.getFullScoreardButton();
                break;
            }
            case 35 :
                VersusScreen.getInstance();
                break;
			case 36:
				UpgradeMenu.getInstance();
				MenuHandler.getInstance().upgrademenu.pointerReleased(x, y);
				break;
            case 37 : {
            	BatsmanOutPopupMenu batsmanOutPopupMenu = BatsmanOutPopupMenu.getInstance();
				// The cross hit box starts 10 scaled pixels left of and above the cross and is 70
				// scaled pixels square.
				if (Util.isInRect(batsmanOutPopupMenu.crossX
						- Util.getScaleValue(10, Constants.xScale),
						batsmanOutPopupMenu.crossY
								- Util.getScaleValue(10, Constants.yScale),
						Util.getScaleValue(70, Constants.xScale), Util
								.getScaleValue(70, Constants.yScale), x, y)) {
					BatsmanOutPopupMenu.OnBackPressed();
				}
                // Without an enabled revive button, any release closes the popup. With one, the
                // popup container handles it.
                if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                    SoundManager.getInstance().playSound(17);
                    BatsmanOutPopupMenu.OnBackPressed();
                } else {
    				MenuHandler.getInstance().batsmanOutPopupMenuContainer
    						.pointerReleased(x, y);
    			}
                break;
            }
            case 39 : {
            	BowlerSelection bowlerSelection = BowlerSelection.getInstance();
                MenuHandler.getInstance().bowlerSelectionMenuContainer.pointerReleased(x, y);
                if (!bowlerSelection.leftButton.isButtonReleased(x, y) && bowlerSelection.rightButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    BowlerSelection.setPlayerIndex(bowlerSelection.selectedPlayerIndex);
                }
                break;
            }
            case 40 : {
            	InningResultMenu inningResult = InningResultMenu.getInstance();
                MenuHandler.getInstance().firstInningResultMenuContainer.pointerReleased(x, y);
                MultiplayerHandler.getInstance();
                // Continuing from the first-inning result is single-player only. In multiplayer
                // only the container receives the release.
                if (!MultiplayerHandler.multiplayer_mode && !inningResult.leftButton.isButtonReleased(x, y)
                        && inningResult.rightButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    MultiplayerHandler.getInstance();
					if (MultiplayerHandler.multiplayer_mode) {
						inningResult.opponent_bool = false;
						inningResult.opponent_bitmap = null;
						inningResult.user_bool = false;
						inningResult.user_bitmap = null;
                    } else {
                    	WorldOfCricketCanvas.IsReloadingGameplay = true;
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                    }
                }
                FullScoreardButton.getFullScoreardButton();
                break;
            }
            case 41 : {
            	if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getCloseAdsInstance();
                    Analytics.pointerReleased(x, y);
                    break;
                }
                WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
                // Input is ignored while the coin effect plays or while isReachedMaxLimit is set.
                // An open rematch popup takes the release instead of the menu.
                if (!winLooseMenu.ispLayingCoinEffect && !winLooseMenu.isReachedMaxLimit) {
                    if (winLooseMenu.isShowingRematchPopup) {
                        winLooseMenu.rematchPopup.pointerReleased(x, y);
                    } else {
                        MenuHandler.getInstance().winLooseMenuContainer.pointerReleased(x, y);
                    }
                }
                break;
            }
            case 42 : {
            	if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getCloseAdsInstance();
                    Analytics.pointerReleased(x, y);
                    break;
                }
            	Multiplayer_WinLooseMenu multiPlayerWinLoose = Multiplayer_WinLooseMenu.getInstance();
            	if (multiPlayerWinLoose.isShowingRematchPopup) {
            		multiPlayerWinLoose.rematchPopup.pointerReleased(x, y);
            	} else {
	                // The right button advances the state before the container gets the same
	                // release.
	                if (multiPlayerWinLoose.rightButton.isButtonReleased(x, y)) {
	                    SoundManager.getInstance().playSound(17);
	                    multiPlayerWinLoose.setNextState();
	                }
	                MenuHandler.getInstance().multiplayer_winLooseMenuContainer.pointerReleased(x, y);
            	}
                break;
            }
            case 43 :
                AutoPlayMenu.getInstance();
                MenuHandler.getInstance().autoplayContainer.pointerReleased(x, y);
                break;
            case 44 :
            	InAppPurchaseMenu.getInstance().pointerReleased(x, y);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
                break;
			case 45:
				AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
				break;
            case 46: {
            	HelpGuide helpGuide = HelpGuide.getInstance();
        		// The help closes only when close was pressed and the release lands in the band
        		// from closeX to the right edge. The flag is cleared on every release, so press
        		// and release must both land there.
        		if (helpGuide.isClosePressed && com.garlevel.util.Util.isInRect(HelpGuide.closeX, 0, Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, x, y)) {
    				setWorldOfCricketEngineState(28);
    			}
        		helpGuide.isClosePressed = false;
            	break;
            }
            case 47:
            	FollowOnConfirmationMenu.getInstance();
            	MenuHandler.getInstance().followOnConfirmationMenuContainer.pointerReleased(x, y);
            	break;
            case 48:
            	OpponentFollowOnMenu.getInstance();
            	MenuHandler.getInstance().opponentFollowOnContainer.pointerReleased(x, y);
            	break;
            case 52 :
                if (VersusMultiplayerScreen.getInstance().leftButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                }
                break;
            case 53 :
                Fullscreenboard.getInstance().pointerReleased(x, y);
                break;
            case 56 : {
            	if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getCloseAdsInstance();
                    Analytics.pointerReleased(x, y);
                    break;
                }
                Fullscreenboard_Result fullscoreResult = Fullscreenboard_Result.getInstance();
                if (fullscoreResult.leftButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    Fullscreenboard_Result.control_selected_id = 15;
                    // Back returns to engine state 34 when the canvas is in state 3, and otherwise
                    // to canvas state 2.
                    if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                        setWorldOfCricketEngineState(34);
                    } else {
                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
                    }
                    fullscoreResult.backPressed = true;
                } else {
                    fullscoreResult.rightButton.isButtonReleased(x, y);
                }
                // backPressed keeps the back release away from the menu container and is then
                // reset for the next release.
                if (!fullscoreResult.backPressed) {
                    MenuHandler.getInstance().fullscroreMenu_Result.pointerReleased(x, y);
                } else {
                    fullscoreResult.backPressed = false;
                }
                break;
            }
            default :
                break;
        }
    }
}
