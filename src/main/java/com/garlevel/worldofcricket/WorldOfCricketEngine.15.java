package com.garlevel.worldofcricket;
import android.graphics.Matrix;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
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
import com.garlevel.worldofcricket.ui.result.ResultMenuCustomControl;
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
import com.google.android.gms.games.Games;
import java.util.ArrayList;

/**
 * 
 * .This Is The Handler Class For Every Thing
 * 
 * 
 */
public final class WorldOfCricketEngine {

	public static final Matrix matrix = new Matrix();

	public final GameButtonManager gameButtons;

	public int internalState = 0;
	public BatsmanHittingShots currentShot;
	public final BowlerSideSelect bowlerSideSelect;
	public final BowlerPitchPointSelect bowlerPitchPointSelect;
	public final Dial dial;
	public final BatsmanMovementHelp batsmanMoevementHelper;
	public final Camera camera;
	public Batsman batsman;
	public Tour currentTour;
	public final FieldDial fieldDial;

	public final Button pauseButton;
	public final Button helpButton;
	public final VelocityBar bar;

	public static boolean enableSelectTipPointHelp;
	public static boolean enableRunnerHelp;

	/**
	 * A static field, so all engine instances share one state.
	 */
	public static int worldOfCricketEngineState;

	public int fieldDragX;
	public int fieldDragY;

	/**
	 * Routes a press by worldOfCricketEngineState and then, during play (28), by internalState.
	 * The chat overlay is tested first so that it can block bowling input in states 12 to 15.
	 */
	public final void pointerPressed(int x, int y) {
		boolean isChatHandled = false;
		if (MultiplayerHandler.multiplayer_mode) {
			ChatButton.getInstance();
			// chat is only offered in these states of a multiplayer match
			if (MultiplayerHandler.multiplayer_mode
					&& (worldOfCricketEngineState == 28 || worldOfCricketEngineState == 37
							|| worldOfCricketEngineState == 38 || worldOfCricketEngineState == 40)) {
				int x1 = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
				int y1 = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);
				int ButtonWidth = Constants.SOUND_BUTTON_BG.getWidth();
				int ButtonHeight = Constants.SOUND_BUTTON_BG.getHeight();
				int chaticonWidth = Constants.CHAT_IMG_ICON.getWidth();
				int chaticonHeight = Constants.CHAT_IMG_ICON.getHeight();
				if (ChatMenu.SHOW_CHAT_MENU) {
					ChatMenu chatMenu = ChatMenu.getInstance();
					// Whenever the chat menu is shown in these states, the event queue is reset on
					// every press. This happens whether or not the press lands inside the chat
					// panel.
					EventQueue.getInstance().reset();
					if (Util.isInRect(chatMenu.RcontrolX, chatMenu.RcontrolY, chatMenu.RcontrolW,
							chatMenu.RcontrolH, x, y)) {
						chatMenu.chatContainer.pointerPressed(x, y);
						isChatHandled = true;
					}
				}
			}
		}
		switch (worldOfCricketEngineState) {
		case 28: {
			if (MultiplayerHandler.multiplayer_mode) {
				int width = Constants.PROFILE_FRAME_IMG.getWidth();
				Matrix graphicsMatrix = GraphicsUtil.matrix;
				width = Constants.PROFILE_FRAME_IMG.getWidth();
				int height = Constants.PROFILE_FRAME_IMG.getHeight();
			}
			Resources.getInstance();
			pauseButton.isButtonPressed(x, y);
			helpButton.isButtonPressed(x, y);

			switch (internalState) {
			case 0:
			case 2: {
				gameButtons.pointerPressed(x, y);
				if (!gameButtons.canHandleByTestButtons(x, y)) {
					if (!dial.pointerPressed(x, y)) {
						// Batsman movement uses only the press x.
						batsman.pointerPressedMatsmanMove(x);
					}
				}

				break;
			}
			case 1:
			case 8: {
				gameButtons.pointerPressed(x, y);
				if (!gameButtons.canHandleByTestButtons(x, y)) {
					if (!dial.pointerPressed(x, y)) {
						batsman.pointerPressedMatsmanMove(x);
					}
				}
				break;
			}

			case 3: {
				if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
					gameButtons.pointerPressed(x, y);
					if (!gameButtons.canHandleByTestButtons(x, y)) {
						if (!dial.pointerPressed(x, y)) {
							// In state 3 the batsman moves only while batting and with shotIndex
							// 0.
							if (currentShot.shotIndex == 0) {
								batsman.pointerPressedMatsmanMove(x);
							}
						}
					}
				}
				break;
			}
			case 4:
			case 5:
			case 10: {
				// Of states 4, 5 and 10, only 5 forwards presses, and only those that hit the test
				// buttons.
				if (internalState == 5 && gameButtons.canHandleByTestButtons(x, y)) {
					gameButtons.pointerPressed(x, y);
				}
				break;
			}

			// Any press in state 6 moves to state 4.
			case 6: {
				setInternalState(4);
				break;
			}
			case 9: {
				NewBatsmanMenu.getInstance();
				MenuHandler.getInstance().newBatsmanContainer.pointerPressed(x, y);
			}
				break;
			case 12: {
				// A press already taken by the chat panel must not also move the field dial or
				// change the bowler side.
				if (!isChatHandled && !fieldDial.pointerPressed(x, y)) {
					bowlerSideSelect.pointerPressed(x, y);
				}
			}
				break;
			case 13:
			case 14:
			case 15: {
				if (MultiplayerHandler.multiplayer_mode) {
					if (!isChatHandled) {
						// While no angle is selected on the bar, a press taken by the bowler side
						// selector ends handling for this press. The pitch point and field dial
						// never see it.
						if ((!bar.angleSelected)
								&& bowlerSideSelect.pointerPressed(x, y)) {
							break;
						}
						// With the tip-point help on, the field dial is skipped. In multiplayer, a
						// hit on the pitch point also calls pitchPointSet with the press y.
						if (enableSelectTipPointHelp) {
							if (bowlerPitchPointSelect.pointerPressed(x, y)) {
								pitchPointSet(y);
							}
						} else if (!fieldDial.pointerPressed(x, y)) {
							bowlerPitchPointSelect.pointerPressed(x, y);
						}
					}
				} else {
					if (enableSelectTipPointHelp) {
						bowlerPitchPointSelect.pointerPressed(x, y);
					} else if (!fieldDial.pointerPressed(x, y)) {
						bowlerPitchPointSelect.pointerPressed(x, y);
					}
				}

				break;
			}
			case 17: {
				dial.pointerPressed(x, y);
				break;
			}
			case 19: {
				if (!dial.checkPointerCollisionForRestriction(x, y)) {
					batsmanMoevementHelper.showMessageHelp = false;
					batsmanMoevementHelper.timeHolder = System
							.currentTimeMillis();
					batsman.pointerPressedMatsmanMove(x);
				}
				break;
			}
			case 20: {
				// Only a press on the first GameButton in the current screen's data list resumes
				// play. The screen must be non-null and initialised. The flags are cleared and the
				// state is set to 5 before the press is forwarded to gameButtons.
				EncruptedCurrency currentScreen = (EncruptedCurrency) gameButtons.currentScreen;
				if (currentScreen != null && currentScreen.init
						&& ((GameButton) ((ArrayList) currentScreen.data).get(0)).isCollision(x, y)) {

					Fielder.pauseAllAnim = false;
					enableRunnerHelp = false;
					setInternalState(5);
					gameButtons.pointerPressed(x, y);
				}
				break;
			}
			case 21: {
				fieldDragX = x;
				fieldDragY = y;
				// The press is kept in screen space, but the boundary test uses world space. A
				// press at x 100 with camera.x 40 is tested at world x 140.
				int[] xpolly = new int[12];
				int[] ypolly = new int[12];

				for (int i = 0; i < 12; i++) {
					xpolly[i] = GameConstants.BOUNDRY_POLY_WORKING_X[i]
							- camera.x;
					ypolly[i] = GameConstants.BOUNDRY_POLY_WORKING_Y[i]
							- camera.y;
				}
				ScoreChecker.getInst().insidePoly(fieldDragX + camera.x,
						fieldDragY + camera.y, GameConstants.BOUNDRY_POLY_WORKING_X,
						GameConstants.BOUNDRY_POLY_WORKING_Y);

			}
				break;
			default:
				break;
			}
		}
			break;
		case 29: {
			pauseButton.isButtonPressed(x, y);
			helpButton.isButtonPressed(x, y);
			Fullscreenboard.getInstance().pointerPressed(x, y);
			PauseMenu pauseObj = PauseMenu.getInstance();

			// The pause menu takes input only when no start or end animation is running and both
			// container animations are over.
			if (!pauseObj.isEndAnim && !pauseObj.isStartAnim
					&& pauseObj.isContainerEndAnimOver
					&& pauseObj.isContainerStartAnimOver) {
				if (pauseObj.isStartAnimOver) {
					// The sound button rectangles are centred on musicX and musicY. With a
					// background 60 wide, the left edge is musicX minus 30.
					int musicButtonBgX = pauseObj.musicX
							- (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1);
					int musicButtonBgY = pauseObj.musicY
							- (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1);
					int musicButtonBgW = Constants.SOUND_BUTTON_SELECTION_BG
							.getWidth();
					int musicButtonBgH = Constants.SOUND_BUTTON_SELECTION_BG
							.getHeight();

					int sfxButtonBgX = pauseObj.sfxX
							- (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1);
					int sfxButtonBgY = pauseObj.sfxY
							- (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1);
					int sfxButtonBgW = Constants.SOUND_BUTTON_SELECTION_BG
							.getWidth();
					int sfxButtonBgH = Constants.SOUND_BUTTON_SELECTION_BG
							.getHeight();
					if (Util.isInRect(musicButtonBgX, musicButtonBgY,
							musicButtonBgW, musicButtonBgH, x, y)) {
						// If the music and sfx rectangles overlap, music wins.
						pauseObj.isPressMusicButton = true;
					} else if (Util.isInRect(sfxButtonBgX, sfxButtonBgY,
							sfxButtonBgW, sfxButtonBgH, x, y)) {
						pauseObj.isPressSFXButton = true;
					}
				}
				MenuHandler.getInstance().pauseMenuContainer.pointerPressed(x,
						y);
			}

			break;
		}
		case 53:
			Fullscreenboard.getInstance().pointerPressed(x, y);
			break;
		case 30: {
			PlayerSelection playerSelectionObj = PlayerSelection.getInstance();

			MenuHandler.getInstance().playerSelectionMenuContainer.pointerPressed(
					x, y);
			// The right button is tested only when the left one does not take the press.
			if (!playerSelectionObj.leftButton.isButtonPressed(x, y)) {
				playerSelectionObj.rightButton.isButtonPressed(x, y);
			}
		}
			break;
		case 31: {
			ObjectiveMenu objectiveMenuObj = ObjectiveMenu.getInstance();
			if (ObjectiveMenu.isAnimOver()) {
				int achievementX = (int) ObjectiveMenu.getScaleX(
						objectiveMenuObj.achievementX, Constants.SCREEN_WIDTH);
				int achievementY = (int) ObjectiveMenu.getScaleX(
						objectiveMenuObj.achievementY, Constants.SCREEN_HEIGHT);
				// The achievement hit area is enlarged by 1.2 without moving its origin, so it
				// grows right and down. A width of 50 becomes 60.
				int achievementW = (int) (objectiveMenuObj.achievementW * (1.2f));
				int achievementH = (int) (objectiveMenuObj.achievementH * (1.2f));
				if (Util.isInRect(achievementX, achievementY, achievementW,
						achievementH, x, y)) {

					// Any exception while opening the achievements screen is caught, so the press
					// just has no effect. When not signed in, nothing opens.
					if (CricketGameActivity.instance.isSignedIn()) {
						try {
							safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
									CricketGameActivity.instance,
									Games.Achievements
											.getAchievementsIntent(CricketGameActivity.instance
													.getApiClient()),
									0);
						} catch (Exception e) {

						}
					}
					// A press on the achievement area stops here, so the left and right buttons
					// and claimXpressed are left untouched.
					break;
				}
				if (!objectiveMenuObj.leftButton.isButtonPressed(x, y)) {
					objectiveMenuObj.rightButton.isButtonPressed(x, y);
				}
				// claimXpressed records the x of every press after the animation, whether or not a
				// button was hit.
				objectiveMenuObj.claimXpressed = x;
			}
		}
			break;
		case 42: {
			// While the close-ads prompt is up, Analytics takes the press and the menu below gets
			// none.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}
			Multiplayer_WinLooseMenu multiplayerWinLooseMenu = Multiplayer_WinLooseMenu.getInstance();
			// An open rematch popup takes every press, and the result buttons beneath it are
			// skipped.
			if (multiplayerWinLooseMenu.isShowingRematchPopup) {
				multiplayerWinLooseMenu.rematchPopup.pointerPressed(x, y);
				break;
			}
			multiplayerWinLooseMenu.rightButton.isButtonPressed(x, y);
			MenuHandler.getInstance().multiplayer_winLooseMenuContainer.pointerPressed(x, y);
		}
			break;
		case 32: {
			FixTrail fixTrail = FixTrail.getInstance();
			if (Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer,
					1).startAnimation.isAnimationOver) {
				// The arrow buttons react only once control 1's start animation has finished.
				if (!((Button) fixTrail.shadowX).isButtonPressed(x, y)) {
					((Button) fixTrail.shadowY).isButtonPressed(x, y);
				}
			}
		}
			break;
		case 33:
		case 49:
		case 50: {
			MenuHandler.getInstance().watchVideoContainer.pointerPressed(x, y);
			NextBowlerMenu nextbowlerMenu = NextBowlerMenu.getInstance();
			if (NextBowlerMenu.isAnimOver()) {

				int achievementX = (int) NextBowlerMenu.getScaleX(
						nextbowlerMenu.achievementX, Constants.SCREEN_WIDTH);
				int achievementY = (int) NextBowlerMenu.getScaleX(
						nextbowlerMenu.achievementY, Constants.SCREEN_HEIGHT);
				int achievementW = (int) (nextbowlerMenu.achievementW * (1.2f));
				int achievementH = (int) (nextbowlerMenu.achievementH * (1.2f));

				boolean check = Util.isInRect(achievementX, achievementY,
						achievementW, achievementH, x, y);
				if (check) {

					try {

						if (CricketGameActivity.instance.isSignedIn()) {
							if (CricketGameActivity.instance.getApiClient() != null) {
								safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
										CricketGameActivity.instance,
										Games.Achievements
												.getAchievementsIntent(CricketGameActivity.instance
														.getApiClient()),
										0);
							}
						}
					} catch (Exception e) {

					}
					// As in the objective menu, an achievement hit skips the arrow buttons and
					// claimXpressed.
					break;
				}
				if (!nextbowlerMenu.leftButton.isButtonPressed(x, y)) {
					nextbowlerMenu.rightButton.isButtonPressed(x, y);
				}
				nextbowlerMenu.claimXpressed = x;

			}
		}
			break;

		case 34:

			// Same close-ads rule as the multiplayer result screen. While it is up, no result menu
			// or scoreboard button gets the press.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}

			// CURRENT_PLAY_MODE_STATE picks the result menu: 2 for challenges, 0 for quick play, 3
			// for test match. Any other value uses ResultMenu.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu challengesResultMenu = Challenges_ResultMenu.getInstance();
				MenuHandler.getInstance().challeage_resultMenuContainer.pointerPressed(x, y);
				if (!challengesResultMenu.leftButton.isButtonPressed(x, y)) {
					challengesResultMenu.rightButton.isButtonPressed(x, y);
				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				Analytics.getInstance();
				QuickPlay_ResultMenu quickPlayResultMenu = QuickPlay_ResultMenu.getInstance();
				MenuHandler.getInstance().Quickplay_resultMenuContainer.pointerPressed(x, y);
				if (!quickPlayResultMenu.leftButton.isButtonPressed(x, y)) {
					quickPlayResultMenu.rightButton.isButtonPressed(x, y);
				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu testMatchResultMenu = TestMatchResultMenu.getInstance();
				MenuHandler.getInstance().testMatchResultMenuContainer.pointerPressed(x, y);
				if (!testMatchResultMenu.leftButton.isButtonPressed(x, y)) {
					testMatchResultMenu.rightButton.isButtonPressed(x, y);
				}
			} else {
				ResultMenu resultMenu = ResultMenu.getInstance();
				WalletHud hud = WalletHud.getInstance();
				// Result menu presses are ignored until the wallet coin animation is over. The
				// full scoreboard button below still gets the press in every play mode.
				if (hud.isCoinAnimOver()) {

					int achievementX = resultMenu.achievementX;
					int achievementY = resultMenu.achievementY;
					int achievementW = resultMenu.achievementW;
					int achievementH = resultMenu.achievementH;
					if (Util.isInRect(achievementX, achievementY,
							achievementW, achievementH, x, y)) {

						try {

							if (CricketGameActivity.instance.isSignedIn()) {
								safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
										CricketGameActivity.instance,
										Games.Achievements
												.getAchievementsIntent(CricketGameActivity.instance
														.getApiClient()),
										0);
							}
						} catch (Exception e) {
						    e.printStackTrace();
						}

					} else {
						if (!resultMenu.leftButton
								.isButtonPressed(x, y)) {
							resultMenu.rightButton
									.isButtonPressed(x, y);
						}

						// Claim buttons are hit-tested in order, and the first hit wins. Its flag
						// is set and sound 17 plays once. The hit width is twice the preferred
						// width, so a control 80 wide takes presses across 160. actualControl is
						// left pointing at the last control inspected.
						for (int k = 0; k < resultMenu.cotainerIds.length; k++) {
							resultMenu.actualControl = (ResultMenuCustomControl) Util
									.findControl(MenuHandler.getInstance().resultMenuContainer,
											resultMenu.cotainerIds[k]);

							if (resultMenu.isClaimAvailable[k]) {
								// only the first three claim buttons can be pressed
								boolean hasSelected = true;
								if (k == 0) {
									hasSelected = resultMenu.isClaimButton1Pressed;
								} else if (k == 1) {
									hasSelected = resultMenu.isClaimButton2Pressed;
								} else if (k == 2) {
									hasSelected = resultMenu.isClaimButton3Pressed;
								}
								if (!hasSelected) {
									if (Util
											.isInRect(
													Util.getActualX(resultMenu.actualControl),
													Util.getActualY(resultMenu.actualControl),
													resultMenu.actualControl
															.getPreferredWidth() << 1,
													resultMenu.actualControl
															.getPreferredHeight(),
													x, y)) {

										if (k == 0) {
											resultMenu.isClaimButton1Pressed = true;

										} else if (k == 1) {
											resultMenu.isClaimButton2Pressed = true;
										} else if (k == 2) {
											resultMenu.isClaimButton3Pressed = true;
										}

										SoundManager
												.getInstance()
												.playSound(17);
										break;

									}
								}

							}
						}
					}
				}
			}
			FullScoreardButton.getFullScoreardButton().pointerPressed(x, y);
			break;
		case 35:
			VersusScreen.getInstance();
			break;
		case 36:
			UpgradeMenu.getInstance();
			MenuHandler.getInstance().upgrademenu.pointerPressed(x, y);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(x, y);
			break;
		case 45:
			AllTeamUpgradeMenu.getInstance().pointerPressed(x, y);
			break;
		case 37:
			BatsmanOutPopupMenu.getInstance();
			// The out popup container gets presses only while the revive button is enabled.
			if (BatsmanOutPopupMenu.isEnableRevieveButton()) {

				MenuHandler.getInstance().batsmanOutPopupMenuContainer.pointerPressed(
						x, y);
			}
			break;
		case 44:
			InAppPurchaseMenu.getInstance().pointerPressed(x, y);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(x, y);
			break;
		case 46: {
			HelpGuide helpGuide = HelpGuide.getInstance();
			// The close area runs from closeX to the right screen edge, in a band closeHeight tall
			// at the top.
			if (com.garlevel.util.Util.isInRect(HelpGuide.closeX, 0,
					Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, x, y)) {
				helpGuide.isClosePressed = true;
			}
		}
			break;
		case 39: {
			BowlerSelection bowlerSelection = BowlerSelection.getInstance();
			MenuHandler.getInstance().bowlerSelectionMenuContainer
					.pointerPressed(x, y);

			if (!bowlerSelection.leftButton.isButtonPressed(x, y)) {
				bowlerSelection.rightButton.isButtonPressed(x, y);
			}
		}
			break;
		case 40: {
			InningResultMenu inningResultMenu = InningResultMenu.getInstance();
			MenuHandler.getInstance().firstInningResultMenuContainer.pointerPressed(x, y);
			// In multiplayer the left and right buttons of the inning result menu are not tested.
			if (!MultiplayerHandler.multiplayer_mode
					&& !inningResultMenu.leftButton.isButtonPressed(x, y)) {
				inningResultMenu.rightButton.isButtonPressed(x, y);
			}
			FullScoreardButton.getFullScoreardButton().pointerPressed(x, y);
		}
			break;
		case 41: {
			// Same close-ads rule. Analytics takes the press first.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}
			WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
			// No press is handled while the coin effect plays or once the max limit is reached.
			if (!winLooseMenu.ispLayingCoinEffect && !winLooseMenu.isReachedMaxLimit) {
				if (winLooseMenu.isShowingRematchPopup) {
					winLooseMenu.rematchPopup.pointerPressed(x, y);
					break;
				}
				MenuHandler.getInstance().winLooseMenuContainer.pointerPressed(x, y);
			}
		}
			break;
		case 43:
			AutoPlayMenu.getInstance();
			MenuHandler.getInstance().autoplayContainer.pointerPressed(x, y);
			break;
		case 47:
			FollowOnConfirmationMenu.getInstance();
			MenuHandler.getInstance().followOnConfirmationMenuContainer.pointerPressed(x, y);
			break;
			
		case 48:
			OpponentFollowOnMenu.getInstance();
			MenuHandler.getInstance().opponentFollowOnContainer.pointerPressed(x, y);
			break;
			
		case 52:
			// The client is disconnected before returning to the profile screen.
			if (VersusMultiplayerScreen.getInstance().leftButton.isButtonPressed(x, y)) {
				MultiplayerHandler.getInstance().disconnectClient();
				MultiplayerHandler.getInstance().goBackToProfileScreen();
			}
			break;
		case 56: {
			// Same close-ads rule for the result scoreboard.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}
			Fullscreenboard_Result fullscreenboardResult = Fullscreenboard_Result.getInstance();
			MenuHandler.getInstance().fullscroreMenu_Result.pointerPressed(x, y);
			if (!fullscreenboardResult.leftButton.isButtonPressed(x, y)) {
				fullscreenboardResult.rightButton.isButtonPressed(x, y);
			}
		}
			break;
		default:
			break;
		}

	}

}
