package com.garlevel.worldofcricket;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPLayClose;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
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

public final class WorldOfCricketEngine {

	/**
	 * This is shared by all instances and read on every paint. A state set inside a branch takes
	 * effect on the next frame.
	 */
	public static int worldOfCricketEngineState;

	public Batsman batsman;

	public ENAnimation batsmanMoveArrow;

	public ENAnimationGroup stumpsAnimations;

	public final TimerBox timerBox = new TimerBox();

	public final GameButtonManager gameButtons;

	public long time;

	/**
	 * Persists across frames so the waiting dots can grow one per frame.
	 */
	public final StringBuffer reconnecting;

	public final Analytics captainAi;

	/**
	 * Paints the current engine state. Most states draw the gameplay first and an overlay on top.
	 * Several branches also advance state from inside this call (37, 41, 42, 43, 51 and 38), so
	 * their conditions are checked on every frame.
	 */
	public final void paintMyGameEngine(Canvas canvas, Paint paint) {

		switch (worldOfCricketEngineState) {

		case 28: {
			paintGamplay(canvas, paint);
			gameButtons.paint(canvas, paint);
			if (PleaseWaitMessege.getInstance().isShowingMessge) {
				PleaseWaitMessege messege = PleaseWaitMessege.getInstance();
				if (!messege.isReverse) {
					// slide the message in
					messege.y += (int) ((float) (System.currentTimeMillis() - messege.prevHoldTime) / 20L * messege.yUpdater);
					messege.prevHoldTime = System.currentTimeMillis();
					messege.paintMessge(canvas, paint);
					// y counts up toward 0. Reaching 0 ends the slide in and starts the hold
					// clock.
					if (messege.y >= 0) {
						messege.holdTime = System.currentTimeMillis();
						messege.isReverse = true;
					}
				} else if (System.currentTimeMillis() - messege.holdTime < 1000L) {
					// hold the message on screen
					messege.prevHoldTime = System.currentTimeMillis();
					messege.paintMessge(canvas, paint);
				} else {
					// slide the message out
					messege.y -= (int) ((float) (System.currentTimeMillis() - messege.prevHoldTime) / 20L * messege.yUpdater);
					messege.prevHoldTime = System.currentTimeMillis();
					messege.paintMessge(canvas, paint);
					// The message is gone once it has moved its full height back. isReverse is
					// cleared so the next showing starts with a slide in.
					if (Math.abs(messege.y) >= Math.abs(messege.height)) {
						messege.isReverse = false;
						messege.isShowingMessge = false;
					}
				}
			}
			break;
		}

		case 29:
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 210, 0xFF000000, canvas, paint);
			PauseMenu.getInstance().paint(canvas, paint);
			paintButtons(canvas, paint);
			Fullscreenboard.getInstance().paint(canvas, paint);	
			break;

		case 30:
			paintGamplay(canvas, paint);
			PlayerSelection.getInstance().paint(canvas, paint);
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				timerBox.paint(canvas, paint);
			}
			break;
		case 31:
			paintGamplay(canvas, paint);
			ObjectiveMenu.getInstance().paint(canvas, paint);
			break;
		case 42: {
			try {
				// Alpha is reset because earlier paints may leave it changed. A failure while
				// painting the background is ignored so the result still draws.
				paint.setAlpha(255);
				Resources.getInstance$1().paint(canvas, paint);
			} catch (Exception e) {
			}
			Multiplayer_WinLooseMenu multiplayerWinLoose = Multiplayer_WinLooseMenu.getInstance();
			// In a draw, isGameRunningFine shows both images. Otherwise isCulPit picks the loss
			// image in the won branch but the win image in the lost branch.
			if (multiplayerWinLoose.isWon) {
				Tinter.getInstance().paintAplhaWithColor(-1442441418, canvas, Tinter.getInstance().normalPaint);
				if (!ConflityBlast.getInstace().isAllBlastPainted()) {
					ConflityBlast.getInstace().paint(canvas, paint);
				}
				if (multiplayerWinLoose.isdraw) {
					if (MultiplayerHandler.getInstance().isGameRunningFine) {
						multiplayerWinLoose.paintRotateImage(canvas);
						multiplayerWinLoose.paintRotateImageLOSS(canvas);
					} else if (MultiplayerHandler.getInstance().isCulPit) {
						multiplayerWinLoose.paintRotateImageLOSS(canvas);
					} else {
						multiplayerWinLoose.paintRotateImage(canvas);
					}
				} else {
					multiplayerWinLoose.paintRotateImage(canvas);
				}
				MenuHandler.getInstance().multiplayer_winLooseMenuContainer.paintUI(canvas, paint);
			} else {
				Tinter.getInstance().paintAplhaWithColor(-1440546816, canvas, Tinter.getInstance().normalPaint);
				if (multiplayerWinLoose.isdraw) {
					if (MultiplayerHandler.getInstance().isGameRunningFine) {
						multiplayerWinLoose.paintRotateImage(canvas);
						multiplayerWinLoose.paintRotateImageLOSS(canvas);
					} else if (MultiplayerHandler.getInstance().isCulPit) {
						multiplayerWinLoose.paintRotateImage(canvas);
					} else {
						multiplayerWinLoose.paintRotateImageLOSS(canvas);
					}
				} else {
					multiplayerWinLoose.paintRotateImageLOSS(canvas);
				}
				MenuHandler.getInstance().multiplayer_winLooseMenuContainer.paintUI(canvas, paint);
			}
			Constants.ARIAL_B.setColor(86);
			Constants.ARIAL_B.drawString(canvas, StringConstant.REWARD, multiplayerWinLoose.RcontrolX + (multiplayerWinLoose.RcontrolW >> 1), multiplayerWinLoose.RcontrolY + Util.getScaleValue(10, Constants.yScale), 24);
			// The screen moves on only when the coin effect is playing and the confetti, star
			// animation and wallet coin animation have all finished.
			if (multiplayerWinLoose.ispLayingCoinEffect && ConflityBlast.getInstace().isAllBlastPainted() && multiplayerWinLoose.isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver()) {
				if (multiplayerWinLoose.isShowingRematchPopup) {
					paint.setColor(-1728053248);
					GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
					paint.setAlpha(255);
					multiplayerWinLoose.rematchPopup.paintUI(canvas, paint);
				} else {
					multiplayerWinLoose.setNextState();
				}
			}
			// The flag makes the result sound play once per showing, not once per frame.
			if (!multiplayerWinLoose.iswinLooseSoundPlay) {
				multiplayerWinLoose.iswinLooseSoundPlay = true;
				SoundManager.getInstance().playSound(6);
			}
			WalletHud.getInstance().paintTropyControl(canvas, paint);
			multiplayerWinLoose.rightButton.paint(canvas, paint);
			// The remove-ads panel is painted last so it covers the result. isRemovePanelOpen is
			// set on every frame it is shown.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance$5().paint(canvas, paint);
			}
			break;
		}
		case 32: {
			paintGamplay(canvas, paint);
			FixTrail fixTrail = FixTrail.getInstance();
			paint.setAlpha(255);
			Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);
			canvas.save();
			// The container is scaled 1.2 about the screen centre. The save and restore keep the
			// timer and button below unscaled.
			canvas.scale(1.2f, 1.2f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
			MenuHandler.getInstance().multiPlayer_objectiveMenuContainer.paintUI(canvas, paint);
			canvas.restore();
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				getInstance().timerBox.paint(canvas, paint);
			} else {
				((Button) fixTrail.shadowY).paint(canvas, paint);
			}
			break;
		}
		case 33:
			paintGamplay(canvas, paint);
			NextBowlerMenu.getInstance().paint(canvas, paint);
			// The watch-video offer is shown only offline while the current inning is batting.
			if (!MultiplayerHandler.getInstance().multiplayer_mode && getInstance().getCurrentInning().isBatting) {
				MenuHandler.getInstance().watchVideoContainer.paintUI(canvas, paint);
			}

			break;
		case 34: {
			try {
				paint.setAlpha(255);
				Resources.getInstance$1().paint(canvas, paint);
			} catch (Exception e) {
			}
			// Mode 2 is painted inline, modes 0 and 3 have their own menus, and any other value
			// falls to ResultMenu.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu challengesResult = Challenges_ResultMenu.getInstance();
				paint.setAlpha(255);
				Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);
				canvas.save();
				canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
				MenuHandler.getInstance().challeage_resultMenuContainer.paintUI(canvas, paint);
				// a star marks every batsman who is not out
				for (int i = 0; i < challengesResult.userBatsManIds.length; i++) {
					if (!challengesResult.isUserBatsManOut[i]) {
						Constants.ARIAL_B.setColor(24);
						int[] starXY = challengesResult.userBatsManStarActualXY[i];
						// Stars are drawn before restore so they line up with the scaled
						// container. The buttons after restore stay unscaled.
						Constants.ARIAL_B.drawString(canvas, "*", starXY[0], starXY[1], 0);
					}
					if (!challengesResult.isOppBatsManOut[i]) {
						Constants.ARIAL_B.setColor(24);
						int[] starXY = challengesResult.OppBatsManStarActualXY[i];
						Constants.ARIAL_B.drawString(canvas, "*", starXY[0], starXY[1], 0);
					}
				}
				canvas.restore();
				challengesResult.leftButton.paint(canvas, paint);
				challengesResult.rightButton.paint(canvas, paint);
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				QuickPlay_ResultMenu.getInstance().paint(canvas, paint);
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().paint(canvas, paint);
			} else {
				ResultMenu.getInstance().paint(canvas, paint);
			}
			FullScoreardButton.getFullScoreardButton().paint(canvas, paint);

			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance$5().paint(canvas, paint);
			}
			break;
		}
		case 35:
			paintGamplay(canvas, paint);
			VersusScreen.getInstance().paint(canvas, paint);
			break;
		case 36:
			paintGamplay(canvas, paint);
			UpgradeMenu.getInstance().paint(canvas, paint);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
			break;
		case 37: {
			paintGamplay(canvas, paint);
			BatsmanOutPopupMenu outMenu = BatsmanOutPopupMenu.getInstance();
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 220, 0xC8000000, canvas, paint);
			MenuHandler.getInstance().batsmanOutPopupMenuContainer.paintUI(canvas, paint);
			if (!MultiplayerHandler.getInstance().multiplayer_mode) {
				GraphicsUtil.drawBitmap(canvas, Constants.CROSS_IMG.getImage(), outMenu.crossX, outMenu.crossY, 150.0f, paint);
			}
			// While batting, mode 3 ends the inning only at 10 wickets. Other modes ask
			// isInningOver, and if play goes on, state 30 picks the next batsman.
			if (outMenu.changeState && getInstance().getCurrentInning().isBatting) {
				if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					if (getInstance().getCurrentInning().wickets >= 10) {
						getInstance().afterBallThrown(false);
					} else {
						setWorldOfCricketEngineState(30);
					}
				} else if (!getInstance().isInningOver()) {
					setWorldOfCricketEngineState(30);
				} else {
					getInstance().afterBallThrown(false);
				}
			} else if (outMenu.changeState && !getInstance().getCurrentInning().isBatting) {
				// When not batting, offline play picks the next batsman automatically and resumes
				// at 28. In multiplayer nothing happens here.
				if (!MultiplayerHandler.getInstance().multiplayer_mode) {
					Analytics.selectNextBatsman(Analytics.getOutBatsmanType());
					setWorldOfCricketEngineState(28);
					getInstance().afterBallThrown(false);
				}
			}
			// A speed of 0 or below would stop or reverse the scroll, so it is forced to 1.
			if (outMenu.batsmanMovingSpeed <= 0.0) {
				outMenu.batsmanMovingSpeed = 1.0;
			}
			// scroll the background while the popup is shown
			if (!outMenu.changeState && Math.abs(outMenu.bgMovingX -= outMenu.batsmanMovingSpeed) >= Constants.GAME_BG_getWidth()) {
				outMenu.bgMovingX = 0.0;
			}
			break;
		}
		case 38: {
			paintGamplay(canvas, paint);
			ResetViewScreen resetView = ResetViewScreen.getInstance();
			resetView.dt = System.currentTimeMillis() - resetView.time;
			Tinter.getInstance().normalPaint.setColor(0xFF000000);
			if (resetView.moveIn) {
				// While isSecondEffect is false, painting continues even after both distances
				// reach their maximum.
				if (resetView.xdistance < resetView.maxXdistance || resetView.ydistance < resetView.maxYdistance || !resetView.isSecondEffect) {
					switch (resetView.effectType) {
					case 0:
						// Effect 0 wipes horizontally, 1 vertically, and 2 grows a triangle from
						// the top-left corner.
						GraphicsUtil.fillRect(0.0f, 0.0f, resetView.xdistance, Constants.SCREEN_HEIGHT, canvas, Tinter.getInstance().normalPaint);
						break;
					case 1:
						GraphicsUtil.fillRect(0.0f, 0.0f, Constants.SCREEN_WIDTH, resetView.ydistance, canvas, Tinter.getInstance().normalPaint);
						break;
					case 2:
						GraphicsUtil.fillPoly(canvas, Tinter.getInstance().normalPaint, 0, 0, resetView.xdistance, 0, 0, resetView.ydistance, 0, 0);
						break;
					}
					if (resetView.xdistance < resetView.maxXdistance) {
						resetView.xdistance += resetView.getXSpeed();
					}
					if (resetView.ydistance < resetView.maxYdistance) {
						resetView.ydistance += resetView.getYSpeed();
					}
					// Both axes must reach their maximum even for effect 0, which only draws along
					// x.
					if (resetView.xdistance >= resetView.maxXdistance && resetView.ydistance >= resetView.maxYdistance) {
						if (!resetView.isSecondEffect) {
							// In the first effect the counter runs up to 2. After that, every
							// completed pass calls resetMoveOut instead of counting.
							if (resetView.counter == 1) {
								resetView.resetTheGameView();
							}
							if (resetView.counter < 2) {
								resetView.counter++;
							} else {
								resetView.resetMoveOut();
							}
						} else {
							resetView.setNextState();
						}
					}
				}
			} else if (resetView.moveOut) {
				if (resetView.xdistance > 0 || resetView.ydistance > 0 || !resetView.isSecondEffect) {
					switch (resetView.effectType) {
					case 0:
						GraphicsUtil.fillRect(resetView.endX - resetView.xdistance, 0, resetView.endX, resetView.endY, canvas, Tinter.getInstance().normalPaint);
						break;
					case 1:
						GraphicsUtil.fillRect(0, resetView.endY - resetView.ydistance, resetView.endX, resetView.endY, canvas, Tinter.getInstance().normalPaint);
						break;
					case 2:
						GraphicsUtil.fillPoly(canvas, Tinter.getInstance().normalPaint, resetView.endX, resetView.endY, resetView.endX - resetView.xdistance, resetView.endY, resetView.endX, resetView.endY - resetView.ydistance, resetView.endX, resetView.endY);
						break;
					}
					if (resetView.xdistance > 0) {
						resetView.xdistance -= resetView.getXSpeed();
					}
					if (resetView.ydistance > 0) {
						resetView.ydistance -= resetView.getYSpeed();
					}
					if (resetView.xdistance <= 0 && resetView.ydistance <= 0) {
						if (!resetView.isSecondEffect) {
							// On the way out, the game view is reset when the counter reads 0. On
							// the way in, it is reset when it reads 1.
							if (resetView.counter == 0) {
								resetView.resetTheGameView();
							}
							if (resetView.counter < 2) {
								resetView.counter++;
							} else {
								resetView.resetMoveOut();
							}
						} else {
							resetView.setNextState();
						}
					}
				}
			}
			// time is stamped at the end of the branch, so the next frame's dt covers exactly one
			// frame.
			resetView.time = System.currentTimeMillis();
			break;
		}
		case 39:
			paintGamplay(canvas, paint);
			BowlerSelection.getInstance().paint(canvas, paint);
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				timerBox.paint(canvas, paint);
			}
			break;
		case 40:
			paintGamplay(canvas, paint);
			InningResultMenu.getInstance().paint(canvas, paint);
			FullScoreardButton.getFullScoreardButton().paint(canvas, paint);
			break;
		case 41: {
			paintGamplay(canvas, paint);
			WinLooseMenu winLoose = WinLooseMenu.getInstance();
			if (winLoose.isWon) {
				Tinter.getInstance().paintAplhaWithColor(-1442441418, canvas, Tinter.getInstance().normalPaint);
				if (!winLoose.isAllStartAnimOver) {
					if (!ConflityBlast.getInstace().isAllBlastPainted()) {
						ConflityBlast.getInstace().paint(canvas, paint);
					}
				} else if (!ConflityBlast.getInstace().isAllBlastPainted()) {
					ConflityBlast.getInstace().paint(canvas, paint);
				}
				MenuHandler.getInstance().winLooseMenuContainer.paintUI(canvas, paint);
			} else {
				Tinter.getInstance().paintAplhaWithColor(-1440546816, canvas, Tinter.getInstance().normalPaint);
				MenuHandler.getInstance().winLooseMenuContainer.paintUI(canvas, paint);
			}
			boolean isEffectOver;
			if (winLoose.isWon) {
				if (winLoose.isReachedMaxLimit) {
					// When isReachedMaxLimit is set, the win waits 2000 ms after holdTime in place
					// of the coin animation.
					isEffectOver = ConflityBlast.getInstace().isAllBlastPainted() && winLoose.isAllStartAnimOver && System.currentTimeMillis() - winLoose.holdTime > 2000L;
				} else {
					isEffectOver = winLoose.ispLayingCoinEffect && ConflityBlast.getInstace().isAllBlastPainted() && winLoose.isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver();
				}
			} else {
				isEffectOver = winLoose.isAllStartAnimOver && System.currentTimeMillis() - winLoose.holdTime > 2000L;
			}
			if (isEffectOver) {
				if (winLoose.isShowingRematchPopup) {
					paint.setColor(-1728053248);
					GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
					paint.setAlpha(255);
					winLoose.rematchPopup.paintUI(canvas, paint);
				} else {
					try {
						// This pauses 800 ms inside this paint call before switching to state 34.
						// An interrupt is ignored.
						Thread.sleep(800L);
					} catch (Throwable e) {
					}
					WinLooseMenu.setSocialLeaderBoard();
					setWorldOfCricketEngineState(34);
				}
			}
			if (!winLoose.iswinLooseSoundPlay) {
				winLoose.iswinLooseSoundPlay = true;
				SoundManager.getInstance().playSound(6);
			}
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance$5().paint(canvas, paint);
			}
			break;
		}
		case 44:
			paintGamplay(canvas, paint);
			InAppPurchaseMenu.getInstance().paint(canvas, paint);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
			break;

		case 45:
			AllTeamUpgradeMenu.getInstance().paint(canvas, paint);
			break;

		case 46: {
			paintGamplay(canvas, paint);
			gameButtons.paint(canvas, paint);
			if (batsman != null) {
				// The arrow follows the batsman's shift from his start. For example, intialX 100
				// and x 120 draw it at STUMPS_X + 20.
				batsmanMoveArrow.render(canvas, GameConstants.STUMPS_X - ((int) (batsman.intialX - batsman.x)), GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT, stumpsAnimations, paint, true);
			}
			paint.setColor(0x33000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			// fill the black color semi transparency
			HelpGuide helpGuide = HelpGuide.getInstance();
			// Only messages 0 to 3 get an arrow, rotated 90, 90, 0 and 180 degrees about their own
			// anchor. Any further message is drawn without one.
			for (int i = 0; i < helpGuide.messeges.length; i++) {
				helpGuide.messeges[i].paintFtueMessge(canvas, paint);
				switch (i) {
				case 0:
					canvas.save();
					canvas.rotate(90, Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y);
					Bitmap img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y, 20, img, canvas, paint);
					canvas.restore();
					break;
				case 1:
					canvas.save();
					canvas.rotate(90, Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y);
					img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y, 20, img, canvas, paint);
					canvas.restore();
					break;
				case 2:
					img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_3_X, Constants.HELP_GUIDE_3_Y, 0, img, canvas, paint);
					break;
				case 3:
					canvas.save();
					canvas.rotate(180, Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y);
					img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y, 0, img, canvas, paint);
					canvas.restore();
					break;
				}
			}
			if (helpGuide.isClosePressed) {
				canvas.save();
				// The pressed bar is scaled by 1.1 about its centre. With closeX 600 on an 800 px
				// screen, the pivot x is 700. The shift binds after the subtraction.
				canvas.scale(1.1f, 1.1f, HelpGuide.closeX + (Constants.SCREEN_WIDTH - HelpGuide.closeX >> 1), HelpGuide.closeHeight >> 1);
				paint.setColor(0xffeb7e3c);
				GraphicsUtil.fillRect(HelpGuide.closeX, 0, Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, canvas, paint);
				int xx = HelpGuide.closeX + HelpGuide.closePadding;
				Constants.ARIAL_B.setColor(0);
				Constants.ARIAL_B.drawString(canvas, StringConstant.Close_Help, xx, HelpGuide.closeHeight >> 1, 257);
				// xx moves past the text and a second padding, so the icon follows the label.
				xx += Constants.ARIAL_B.getStringWidth(StringConstant.Close_Help) + HelpGuide.closePadding;
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, xx, 0, 150, paint);
				canvas.restore();
			} else {
				int xx;
				paint.setColor(0xffeb7e3c);
				GraphicsUtil.fillRect(HelpGuide.closeX, 0, Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, canvas, paint);
				xx = HelpGuide.closeX + HelpGuide.closePadding;
				Constants.ARIAL_B.setColor(0);
				Constants.ARIAL_B.drawString(canvas, StringConstant.Close_Help, xx, HelpGuide.closeHeight >> 1, 257);
				xx += Constants.ARIAL_B.getStringWidth(StringConstant.Close_Help) + HelpGuide.closePadding;
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, xx, (HelpGuide.closeHeight >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(150, 25) >> 1), 150, paint);
			}
			break;
		}
		case 47:
			paintGamplay(canvas, paint);
			paint.setColor(-1728053248);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			paint.setAlpha(255);
			MenuHandler.getInstance().followOnConfirmationMenuContainer.paintUI(canvas, paint);
			break;
		case 48:
			paintGamplay(canvas, paint);
			paint.setColor(-1728053248);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			paint.setAlpha(255);
			MenuHandler.getInstance().opponentFollowOnContainer.paintUI(canvas, paint);
			break;
		case 49:
		case 50:
			paintGamplay(canvas, paint);
			NextBowlerMenu.getInstance().paint(canvas, paint);
			break;

		case 43: {
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 127, 0xFF000000, canvas, paint);
			if (!AutoPlayMenu.getInstance().showSimulatedEffect) {
				MenuHandler.getInstance().autoplayContainer.paintUI(canvas, paint);
				if (AutoPlayMenu.getInstance().showHand) {
					// The highlight box is padded by gap on every side. A 100x40 control with gap
					// 4 gives 108x48.
					Control c = (AutoPLayClose) Util.findControl(MenuHandler.getInstance().autoplayContainer, 4);
					int gap = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					int x = Util.getActualX(c) - gap;
					int y = Util.getActualY(c) - gap;
					int w = c.getWidth() + (gap << 1);
					int h = c.getHeight() + (gap << 1);
					FtueManager.getInstance().paintHandAnimFromOutside(canvas, paint, x, y, w, h, 5);
				}
			} else {
				if (!AutoPlayMenu.getInstance().isEffectShown) {
					// The zoom counts up to 15 and holds there while sustainCounter runs. Once
					// sustainCounter passes 80 it counts down. At 0 the effect ends, the state
					// returns to 28 and the simulated ball is played.
					if (AutoPlayMenu.getInstance().sustainCounter <= 80) {
						AutoPlayMenu.getInstance().zoomCounter++;
						if (AutoPlayMenu.getInstance().zoomCounter > 15) {
							AutoPlayMenu.getInstance().zoomCounter = 15;
						}
					} else {
						AutoPlayMenu.getInstance().zoomCounter--;
						AutoPlayMenu.getInstance().isSustained = false;
						if (AutoPlayMenu.getInstance().zoomCounter <= 0) {
							AutoPlayMenu.getInstance().isEffectShown = true;
							AutoPlayMenu.getInstance().showSimulatedEffect = false;
							setWorldOfCricketEngineState(28);
							getInstance().afterBallThrown(true);
						}
					}
					if (AutoPlayMenu.getInstance().zoomCounter >= 15) {
						AutoPlayMenu.getInstance().isSustained = true;
						AutoPlayMenu.getInstance().sustainCounter++;
					}
				}
				// zoomCounter 15 gives scale 1.0 and 0 gives nothing visible. Float division is
				// needed, or every value under 15 would give 0.
				float scale = ((float) AutoPlayMenu.getInstance().zoomCounter) / 15;
				canvas.save();
				canvas.scale(scale, scale, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
				Constants.ARIAL_B.setColor(79);
				if (AutoPlayMenu.getInstance().isSustained) {
					switch (AutoPlayMenu.getInstance().simulatingCount) {
					case 0:
						// Every dot count is placed using the width of the text with "...". This
						// keeps the start of the text fixed while the dots appear.
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating, (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					case 1:
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating + ".", (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					case 2:
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating + "..", (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					case 3:
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating + "...", (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					}
					// sustainCounter only grows while the zoom is at full size. The dot count
					// therefore advances every fourth sustained frame and cycles 0 to 3.
					if (AutoPlayMenu.getInstance().sustainCounter % 4 == 0) {
						AutoPlayMenu.getInstance().simulatingCount++;
					}
					if (AutoPlayMenu.getInstance().simulatingCount > 3) {
						AutoPlayMenu.getInstance().simulatingCount = 0;
					}
				} else {
					Constants.ARIAL_B.drawString(canvas, StringConstant.simulating, (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
				}
				canvas.restore();
			}
			break;
		}
		case 51: {
			paintGamplay(canvas, paint);
			Constants.ARIAL_B.setColor(96);
			paint.setColor(0xB4000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			paint.setColor(0xffffffff);
			// The wait text is measured at size 48 and rescaled to about a quarter of the screen
			// width. For example, width 1280 gives 320; text measuring 400 px at 48 becomes size
			// 38.4. The width is divided as an int before it becomes a float.
			float teamWidth = Constants.SCREEN_WIDTH / 4;
			String team = StringConstant.Waiting_for_opponent;
			paint.setTextSize(48);
			Rect r = new Rect();
			paint.getTextBounds(team, 0, team.length(), r);
			paint.setTextSize(teamWidth * 48.0f / r.width());
			int textHeightOpponentTeamName = (int) paint.getTextSize();

			// One dot is added per frame. On the sixth append the buffer is emptied, so the shown
			// dots run 1 to 5, then none.
			reconnecting.append(".");
			if (reconnecting.length() > 5) {
				reconnecting.delete(0, reconnecting.length());
			}
			team = StringConstant.Waiting_for_opponent + " " + reconnecting.toString();
			canvas.drawText(team, Constants.SCREEN_WIDTH / 2 - Constants.SCREEN_WIDTH / 8, Constants.SCREEN_HEIGHT / 2, paint);

			// The time line uses 60% of the main text size. It is placed 2 px plus the main text
			// height below the centre.
			paint.setTextSize(textHeightOpponentTeamName * 60 / 100);
			team = MultiplayerHandler.getInstance().getReconnectedTimeLeft() + " Sec left";
			float centreX = Constants.SCREEN_WIDTH / 2;
			r = new Rect();
			paint.getTextBounds(team, 0, team.length(), r);
			canvas.drawText(team, (float) (centreX - (float) r.width() / 2), (2 + textHeightOpponentTeamName + (Constants.SCREEN_HEIGHT / 2)), paint);
			// This is checked every frame while waiting. Once the reconnect time reaches 0, versus
			// mode is reset and the game is not continued.
			if (MultiplayerHandler.getInstance().getReconnectedTimeLeft() <= 0) {
				VersusMultiplayerScreen.getInstance().resetVerSesMode();
				MultiplayerHandler.getInstance().doNotContinuoueGame(true);
			}
			break;
		}
		case 52:
			paintGamplay(canvas, paint);
			VersusMultiplayerScreen.getInstance().paint(canvas, paint);
			break;
		case 53:
			InningResultMenu.getInstance().paint(canvas, paint);
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 160, 0xFF000000, canvas, paint);
			paint.setAlpha(255);
			Fullscreenboard.getInstance().paint(canvas, paint);	
			break;
		case 56: {
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 157, 0xFF000000, canvas, paint);
			Fullscreenboard_Result fullscreenboardResult = Fullscreenboard_Result.getInstance();
			MenuHandler.getInstance().fullscroreMenu_Result.paintUI(canvas, paint);
			fullscreenboardResult.leftButton.paint(canvas, paint);
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance$5().paint(canvas, paint);
			}
			break;
		}
		default:
			break;
		}
		// This sits outside the switch, so the chat menu is drawn last and on top in every state,
		// including unknown ones.
		ChatButton.getInstance().paintChatMenu(canvas, paint);
	}

}
