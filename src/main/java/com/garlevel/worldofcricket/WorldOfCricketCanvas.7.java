package com.garlevel.worldofcricket;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.adssdk.AppOnAdsTracker;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.AlertPopupMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.firebase.auth.internal.zzbp;

public final class WorldOfCricketCanvas extends CricketGameCanvas {

	public int logoTime = 0;
	public final Object lckObject;
	/**
	 * This flag makes sure the post-logo background task is started only once.
	 */
	public volatile boolean logoTransitionStarted;

	/**
	 * One static state selects what both update() and pointerReleased() dispatch to. States 0, 4
	 * and 5 have no touch handling, so releases on the logo and loading screens do nothing.
	 */
	public static int worldOfCricketCanvasState = 0;
	public int loadingCount;

	@Override
	public void pointerReleased(int x, int y) {
		boolean isHandled = false;
		if (FtueManager.getInstance().isFtueOn()) {
			FtueManager ftueManager = FtueManager.getInstance();
			// The tutorial consumes a release when its earlier press was handled or when tutorial
			// input is enabled, but only while the release lies outside the highlighted block. A
			// release inside the block advances the tutorial instead.
			if (ftueManager.isFtueOn) {
				if (!ftueManager.isPointerPressHandled || !Util.isInRect(ftueManager.ftueBlockX, ftueManager.ftueBlockY,
						ftueManager.ftueBlockWidth, ftueManager.ftueBlockHeight, x, y)) {
					if (ftueManager.isPointerPressHandled) {
						ftueManager.isPointerPressHandled = false;
						isHandled = true;
					} else {
						isHandled = ftueManager.isFtueInputEnable;
					}
				} else {
					// released inside the highlighted tutorial block: move the tutorial on
					if (ftueManager.doNotIncrementFtueState) {
						ftueManager.resetView();
						ftueManager.doNotIncrementFtueState = false;
					} else {
						if (ftueManager.isShowingPopup) {
							ftueManager.isShowingPopup = false;
							ftueManager.popupContainer.pointerReleased(x, y);
						}
						if (ftueManager.currentFtueState == 16) {
							WorldOfCricketEngine.getInstance().changeStateToBall_Throw();
						}
						if (ftueManager.currentFtueState == 7) {
							WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
							engine.setInternalState(8);
							engine.readyTheBowler();
							engine.pointPosition = null;
						}
						if (ftueManager.currentFtueState == 11) {
							WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
							engine.enableDialDirectionHelp = false;
							engine.readyTheBowler();
							engine.setInternalState(8);
							engine.pointPosition = null;
							engine.enableDialDirectionHelp = false;
							if (FtueManager.getInstance().ballsThrown != 2) {
								Dial.disableDial = true;
							}
						}
						// The state checks above see the value before this increment, so the
						// state-specific engine changes must stay ahead of it.
						ftueManager.currentFtueState++;
						ftueManager.resetView();
					}
				}
			}
		}
		// A consumed touch stops here only while the tutorial is painting. Otherwise it still
		// reaches the wallet and the screen below.
		if(isHandled && FtueManager.getInstance().isFtuePainting){
			return;
		}

		// update() holds the same lock, so a release is never dispatched halfway through a frame's
		// state update.
		synchronized (lckObject) {

			// always handle the wallet hub first
			if (WalletHud.getInstance().handleWalletHud()&&!MultiplayerHandler.getInstance().multiplayer_mode) {
				WalletHud.getInstance().pointerReleased(x, y);

			}
				// upsell panels shown over the main menu once two matches were played
				if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2 && CricketGameActivity.total_match_count >= 2
						&& !Constants.ONE_TIME) {

						// The remove-ads panel is tested first and wins over both combo panels.
						if (!PurchasedPopup.getPurchasePopupInstance().isRemoveAdClick
								&& AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS
								&& !CricketGameActivity.premiumVesion
								&& Constants.isRemovePanelOpen) {
							Analytics.getRemoveAdPanelInstance();
							Analytics.pointerReleased(x, y);
							return;
						}

						// SHOW_COUNT parity picks the panel: an odd count routes to the super
						// saver combo and an even count to the max pro panel, so only one of the
						// two can take a touch.
						if (Constants.SHOW_COUNT % 2 == 1 && !WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED
								&& !PurchasedPopup.getPurchasePopupInstance().isMakeAllPlayerPro 
								&& !Constants.MaxProComboPanelOpen_OPEN
								&&!Constants.SuperSaverComboPanel_OPEN
								&& !Constants.RemovePanel_OPEN
								&& Constants.isSuperSaverComboPanelOpen) {
							Analytics.getSuperSaverPanelInstance();
							MenuHandler.getInstance().comboPackPurchseMenuContainer
									.pointerReleased(x, y);
							return;
						}
	
						if (Constants.SHOW_COUNT % 2 == 0&& !CricketGameActivity.comboPack_purchased
								&& !PurchasedPopup.getPurchasePopupInstance().isSuperpackClick
								&& !Constants.MaxProComboPanelOpen_OPEN
								&&!Constants.SuperSaverComboPanel_OPEN
								&& !Constants.RemovePanel_OPEN
								&& Constants.isMaxProComboPanelOpen)  {
							AppOnAdsTracker.getMaxProPanelInstance();
							MenuHandler.getInstance().makeProContainer
									.pointerReleased(x, y);
							
							return;
						}
				}

			switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {

			case 1:

				LanguageMenu.getInstance();
				MenuHandler.getInstance().languageMenuContainer.pointerReleased(x, y);
				break;

			case 2:

				EventQueue.getInstance().pointerReleased(x, y);
				PurchasedPopup.getPurchasePopupInstance().pointerReleased(x, y);
				
			break;
			case 3:

				WorldOfCricketEngine.getInstance().pointerReleased(x, y);
				break;

			case 6:

				MatchSettingMenu.getInstance().pointerReleased(x, y);

				break;

			case 7:

				SingleTeamSelection.getInstance().pointerReleased(x, y);
				break;

			case 8: {

				FixtureMenu fixtureMenu = FixtureMenu.getInstance();
				MenuHandler.getInstance().fixtureMenuContainer.pointerReleased(x, y);
				// When the left button is released, the screen switches to state 15 and the
				// right-button check is skipped.
				if (fixtureMenu.leftButton.isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);
					setWorldOfCricketCanvasState(15);
					break;
				}
				fixtureMenu.rightButton.isButtonReleased(x, y);
				break;
			}

			case 9:

				TeamSelection.getInstance().pointerReleased(x, y);
				TeamPlayerButton.getTeamPlayerButton();
				break;

			case 10: {

				TossMenu tossMenu = TossMenu.getInstance();
				MenuHandler.getInstance().tossMenuContainer.pointerReleased(x, y);
				// The press flag is cleared on release and the release y is kept in pressY.
				if (tossMenu.isPointerPressed) {
					tossMenu.isPointerPressed = false;
					tossMenu.pressY = y;
				}
				break;
			}

			case 11:

				WonTossMenu.getInstance();
				MenuHandler.getInstance().wonTossMenuContainer.pointerReleased(x, y);
				break;

			case 12:

				LossTossMenu.getInstance();
				MenuHandler.getInstance().lossTossMenuContainer.pointerReleased(x, y);
				break;

			case 13:

				ChallengeMenuMainMode.getInstance().pointerReleased(x, y);
				break;

			case 14:

				ChallengeMenuSubMode.getInstance().pointerReleased(x, y);
				break;

			case 15:

				WatchVideoGetExtraBall.getInstance();
				MenuHandler.getInstance().worldCupMatchScreenContainer.pointerReleased(x, y);
				break;

			case 16: {

				StandingsMenu standingsMenu = StandingsMenu.getInstance();
				MenuHandler.getInstance().standingMenuContainer.pointerReleased(x, y);
				// When the left button is released, the screen switches to state 15 and the
				// right-button check is skipped.
				if (standingsMenu.leftButton.isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);
					setWorldOfCricketCanvasState(15);
					break;
				}
				standingsMenu.rightButton.isButtonReleased(x, y);
				break;
			}

			case 17:

				zzbp.getInstance$2();
				MenuHandler.getInstance().confirmationPopup.pointerReleased(x, y);
				break;

			case 18:

				TournamentSelectionMode.getInstance().pointerReleased(x, y);
				break;

			case 19: {

				BowlerSideSelect bowlerSideSelect = BowlerSideSelect.getInstance();
				MenuHandler.getInstance().matchSeriesMenuContainer.pointerReleased(x, y);
				// The direction arrow acts as back here and skips the right-button check.
				if (((Button) bowlerSideSelect.directionArrow).isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);
					BowlerSideSelect.OnBackPressed();
					break;
				}
				((Button) bowlerSideSelect.rightButton).isButtonReleased(x, y);
				break;
			}

			case 20:

				MatchSeriesVictoryMenu.getInstance();
				MenuHandler.getInstance().matchSeriesVictoryMenuContainer.pointerReleased(x, y);
				break;

			case 21:

				InAppPurchaseMenu.getInstance().pointerReleased(x, y);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
				break;

			case 22:

				DailyRewardsMenu.getInstance();
				MenuHandler.getInstance().dailyRewardsContainer.pointerReleased(x, y);
				break;

			case 23:

				UpgradeMenu.getInstance();
				MenuHandler.getInstance().upgrademenu.pointerReleased(x, y);
				break;

			case 24:

				AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
				break;

			case 25:
				
				// Touches are dropped while the coin effect is playing.
				if(TournamentWinLooseMenu.getInstance().ispLayingCoinEffect){
					break;
				}
				MenuHandler.getInstance().tournamentWinLooseMenuContainer
				.pointerReleased(x, y);
			
				break;

			case 26:
				PlayerProfileScreen.getInstance().pointerReleased(x, y);
				TeamPlayerButton.getTeamPlayerButton();
				break;
			case 27:
				if (VersusMultiplayerScreen.getInstance().leftButton
						.isButtonReleased(x, y)) {
					SoundManager.getInstance().playSound(17);

					
				}
				break;
			case 54:

				
				TeamChooseMenu.getInstance().pointerReleased(x, y);
				break;
			case 55:
				
				AlertPopupMenu.getInstance();
				MenuHandler.getInstance().alertpopupMenuContainer.pointerReleased(x, y);
				break;
			case 57:
				PurchasedPopup.getPurchasePopupInstance().pointerReleased(x, y);
			break;
				default:
				break;

			}

		}
	}

	/**
	 * @param canvas
	 * @param paint
	 *            <p>
	 *            <b>Description :</b> This will paint loading image with gradient
	 *            colors , &amp; change angle by 4 degree, it will ensure that
	 *            every <code>loading image </code>is rotating continuously.
	 *            </p>
	 */
	public void rotateLoadingImage(Canvas canvas, Paint paint) {

		GraphicsUtil.fillGradientRect(0.0F, Constants.SCREEN_WIDTH,
				Constants.SCREEN_HEIGHT, canvas, paint,
				Constants.LODING_GRADIENT_COLORS);

		// The square bitmap is tiled from the top-left corner, so a partial tile at the right or
		// bottom edge is clipped by the canvas.
		for (int i = 0; i < Constants.SCREEN_HEIGHT; i += Constants.LOADING_SQUARE
				.getHeight()) {
			for (int j = 0; j < Constants.SCREEN_WIDTH; j += Constants.LOADING_SQUARE
					.getWidth())
				GraphicsUtil.drawBitmap(j, i, 0, Constants.LOADING_SQUARE
						.getImage(), canvas, paint);
		}
		Constants.ARIAL_B.setColor(50);
		
		Constants.ARIAL_B.drawPage(canvas, StringConstant.LOADING , 0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 272);

		GraphicsUtil.paintRoatateImage(canvas,
				Constants.LOADING_CIRCLE.getImage(), MenuHandler.loadingX,
				MenuHandler.loadingY, angle, Tinter.getInstance().hdPaint);
		// The angle steps by 4 and resets once it reaches 360, so from 0 it stays within 0..356
		// and a full turn takes 90 calls.
		angle = angle + 4;

		if (angle >= 360)
			angle = 0;
		// The tip box is drawn on every loading screen except state 5.
		if (WorldOfCricketCanvas.worldOfCricketCanvasState != 5) {
			Tinter.getInstance().normalPaint.setColor(0x90000000);
			GraphicsUtil.fillRect(Constants.TIP_X, Constants.TIP_Y,
					Constants.TIP_W, Constants.TIP_H, canvas, Tinter
							.getInstance().normalPaint);

				Constants.ARIAL_B.setColor(10);
				Constants.ARIAL_B
				.drawPage(canvas, StringConstant.Tip,
						Constants.TIP_X, Constants.TIP_TITTLE_Y, Constants.TIP_W, Constants.TIP_TITTLE_H, 272);
				Constants.ARIAL_B.setColor(9);
				
				Constants.ARIAL_B
				.drawPage(canvas, StringConstant.currentTip,
						Constants.TIP_X, Constants.TIP_MESSAGE_Y, Constants.TIP_W, Constants.TIP_MESSAGE_H, 20);
		}
		
	}

	public void setLoadingCount() {
		loadingCount = -1;

	}

	public int angle = 0;

	@Override
	public void showNotify() {
		if (!SoundManager.getInstance().isMusicOff) {
			// On resume, states 0, 4 and 5 start no music. The match state follows the engine's
			// own state, and all other screens follow the canvas state.
			if (worldOfCricketCanvasState == 0
					|| worldOfCricketCanvasState == 4
					|| worldOfCricketCanvasState == 5) {
				// nothing to update on the logo and loading screens
			} else if (worldOfCricketCanvasState == 3) {
	
				SoundManager.getInstance().updateSoundInEngineState(WorldOfCricketEngine.worldOfCricketEngineState);
	
			} else {
	
				SoundManager.getInstance().updateSoundInCanvasState(worldOfCricketCanvasState);
			}
		}
		// The engine is resumed only once it has been initialized, so showNotify never creates it.
		if (WorldOfCricketEngine.isInit) {
			WorldOfCricketEngine.getInstance().onResume();
		}
	}

	@Override
	public void update() {
		synchronized (lckObject) {
			
			if (WalletHud.getInstance().handleWalletHud()) {
				
				WalletHud.getInstance().updateWalletHud();
			}	
			switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {

			case 0:
				 loadAtLogo(logoTime );
				 // The logo shows for 80 update frames, with loadAtLogo getting the current frame
				 // count each time. After that the flag lets only one background task start, even
				 // though logoTime keeps counting past 80.
				 if (++logoTime >= 80) {
				 
				 if (!logoTransitionStarted) {   
				 logoTransitionStarted = true;   
				 new Thread(new AppOnAds1(7)).start();   
				 }   
				 
				 }
				 
				 break;

			case 1:
				LanguageMenu.getInstance();
				break;

			case 2:
			
				EventQueue.getInstance();
				break;

			case 3:

				WorldOfCricketEngine.getInstance().updateMyGameEngine();
				break;

			case 4:
				// An Exception from loadGame is only printed, and update carries on. Any other
				// Throwable is replaced by a RuntimeException that ends this update.
				try {
					loadGame();
				} catch (Exception e) {
					e.printStackTrace();
				}catch (Throwable e) {
					
					Analytics.getInst();
					throw new RuntimeException();
				}
				break;
				
			case 5:

				loadMenu();
				break;

			case 6:

					MatchSettingMenu.getInstance();
				break;

			case 7: {

				SingleTeamSelection singleTeamSelection = SingleTeamSelection.getInstance();
				singleTeamSelection.setCountryName();
				// The user flag shows a border only while userCurrentScreenId is -1.
				if (singleTeamSelection.userCurrentScreenId != -1) {
					singleTeamSelection.userflagContainer.isBoderEnabel = false;
					break;
				}
				singleTeamSelection.userflagContainer.isBoderEnabel = true;
				break;
			}

			case 8:

				FixtureMenu.getInstance();
				break;

			case 9: {

				TeamSelection teamSelection = TeamSelection.getInstance();
				teamSelection.setCountryName();
				// Both flags show borders only when the user and opponent screen ids are the same.
				if (teamSelection.userCurrentScreenId == teamSelection.opponentCurrentScreenId) {
					teamSelection.userflagContainer.isBoderEnabel = true;
					teamSelection.opponentflagContainer.isBoderEnabel = true;
					break;
				}
				teamSelection.userflagContainer.isBoderEnabel = false;
				teamSelection.opponentflagContainer.isBoderEnabel = false;
				break;
			}

			case 10:

				TossMenu.getInstance();
				break;

			case 11:

					WonTossMenu.getInstance();
				break;

			case 12:

					LossTossMenu.getInstance();
				break;

			case 13:

				ChallengeMenuMainMode.getInstance();
				break;

			case 14:

				ChallengeMenuSubMode.getInstance();
				break;

			case 15: {

				WatchVideoGetExtraBall watchVideo = WatchVideoGetExtraBall.getInstance();
				if (watchVideo.WATCH_VIDEO_PRESSED) {
					watchVideo.WATCH_VIDEO_PRESSED = true;
				}
				break;
			}

			case 16:

				StandingsMenu.getInstance();
				break;

			case 18: {

				TournamentSelectionMode tournamentSelection = TournamentSelectionMode.getInstance();
				ScrollableContainer container = (ScrollableContainer) com.garlevel.miniframework.Util.findControl(
						MenuHandler.getInstance().tournamentSelectionContainer, 8);
				int centerX = com.garlevel.miniframework.Util.getActualX(container) + (container.getWidth() >> 1);
				int centerY = com.garlevel.miniframework.Util.getActualY(container) + (container.getHeight() >> 1);
				int padding = tournamentSelection.XpaddIng;
				int scollId = tournamentSelection.scollId;
				// drag the list by one padding step towards the scroll direction
				if (scollId == 9) {
					container.pointerDragged(centerX - padding, centerY);
				} else if (scollId == 10) {
					container.pointerDragged(centerX + padding, centerY);
				}
				break;
			}

			case 19:

					BowlerSideSelect.getInstance();
				break;

			
			case 20:

				MatchSeriesVictoryMenu.getInstance().update();
				break;

			case 21:

				InAppPurchaseMenu.getInstance();
				break;

			case 22:
				DailyRewardsMenu.getInstance();
				break;

			case 23:

				UpgradeMenu.getInstance();
				break;

			case 24: {

				AllTeamUpgradeMenu allTeamUpgradeMenu = AllTeamUpgradeMenu.getInstance();
				allTeamUpgradeMenu.setCountryName();
				if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
					allTeamUpgradeMenu.userflagContainer.isBoderEnabel = false;
				}
				break;
			}

			case 25:

				TournamentWinLooseMenu.getInstance().update();

				break;

			case 26:
				PlayerProfileScreen.getInstance().update();
				break;
			case 27:

				VersusMultiplayerScreen.getInstance().update();
				break;
				
			case 54: {
				TeamChooseMenu teamChooseMenu = TeamChooseMenu.getInstance();
				teamChooseMenu.setCountryName();
				if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
					teamChooseMenu.userflagContainer.isBoderEnabel = false;
				}
				break;
			}
			case 55:
				
				AlertPopupMenu.getInstance();
				break;
			default:
				break;
			}

		}

	}

}
