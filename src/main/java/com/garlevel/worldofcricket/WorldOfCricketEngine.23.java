package com.garlevel.worldofcricket;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.Queue$Node;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.chatmenu.IngameMessege;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.FriendsAndGloble;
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
import com.safedk.android.utils.Logger;
import com.server.ServerConstant;
import java.util.ArrayList;
import java.util.Vector;

public final class WorldOfCricketEngine {

	public static int worldOfCricketEngineState;
	public int currentFPS;
	public boolean user_bool;
	public boolean opponent_bool;

	/**
	 * Per-frame update, dispatched on worldOfCricketEngineState. Most states only make sure their
	 * menu singleton exists. Unlisted states do nothing.
	 */
	public final void updateMyGameEngine() {

		ChatButton.getInstance();

		MultiplayerHandler.getInstance();
		if (MultiplayerHandler.multiplayer_mode) {

			// Chat expiry runs only in multiplayer and only in states 28, 37, 38 and 40. In other
			// states the queues keep their messages.
			if (worldOfCricketEngineState == 28
					|| worldOfCricketEngineState == 37
					|| worldOfCricketEngineState == 38
					|| worldOfCricketEngineState == 40) {

				// Drop the oldest chat message of each side once it has been shown for three seconds
				Vector opponentMessages = (Vector) Queue$Node.getInstance().next;
				if (opponentMessages.size() > 0) {
					if (!((IngameMessege) opponentMessages.elementAt(0)).isMessageTimeOver) {
						// Only the head of each queue is timed. A message expires once more than
						// 3000 ms have passed since its messageWaitTime, and later messages wait
						// behind it.
						if (System.currentTimeMillis() - ((IngameMessege) opponentMessages.elementAt(0)).messageWaitTime > 3 * 1000) {
							((IngameMessege) opponentMessages.elementAt(0)).isMessageTimeOver = true;
						}
					}

					// The head is flagged and removed in the same pass, so at most one message per
					// side leaves the queue per update.
					if (((IngameMessege) opponentMessages.elementAt(0)).isMessageTimeOver) {
						opponentMessages.remove(opponentMessages.elementAt(0));
					}
				}

				Vector ownMessages = (Vector) Queue$Node.getInstance().item;
				if (ownMessages.size() > 0) {
					if (!((IngameMessege) ownMessages.elementAt(0)).isMessageTimeOver) {
						if (System.currentTimeMillis() - ((IngameMessege) ownMessages.elementAt(0)).messageWaitTime > 3 * 1000) {
							((IngameMessege) ownMessages.elementAt(0)).isMessageTimeOver = true;
						}
					}

					if (((IngameMessege) ownMessages.elementAt(0)).isMessageTimeOver) {
						ownMessages.remove(ownMessages.elementAt(0));
					}
				}

				ChatMenu.getInstance();
			}
		}

		switch (worldOfCricketEngineState) {

		case 28: {
			updateGameplay();
			long timePassed = System.currentTimeMillis() - com.garlevel.worldofcricket.accessories.Util.timeStored;
			// Clamp the elapsed time to at least 1 ms so the division below never divides by zero.
			// Two frames in the same millisecond then report 1000.
			timePassed = (timePassed > 0) ? timePassed : 1;
			// Integer division truncates, so a 30 ms frame gives 33, not 33.3, and any frame
			// longer than 1000 ms gives 0.
			long frameRate = 1000 / timePassed;
			// Restamp only after the elapsed time is read, so the next frame is measured from this
			// point, including the time updateGameplay took.
			com.garlevel.worldofcricket.accessories.Util.timeStored = System.currentTimeMillis();
			// currentFPS reflects only the last frame and is refreshed only during gameplay (state
			// 28).
			currentFPS = (int) frameRate;
		}

			break;
		case 29: {
			PauseMenu pauseMenu = PauseMenu.getInstance();
			// Save once per pause, after both the music and SFX lines finish. isSaved is set even
			// when a save already ran elsewhere, so the check is not repeated.
			if (!pauseMenu.isSaved && pauseMenu.lineMusicOnOff.isOver() && pauseMenu.lineSFXOnOff.isOver()) {
				if (!Constants.isDataSaveCalled) {
					Constants.saveGameData(false);
				}
				pauseMenu.isSaved = true;
			}
			Fullscreenboard.getInstance();

		}
			break;
		case 30: {
			PlayerSelection.getInstance();
		}

			break;
		case 31: {
			ObjectiveMenu.getInstance();

		}
			break;
		case 32: {
			FixTrail.getInstance();

		}
			break;
		case 33: {
			NextBowlerMenu.getInstance();
		}
			break;
		case 34: {
			if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				Analytics.getInstance$2();
				// This case runs every frame while the result screen shows. isSaved keeps
				// saveGameData(true) to one call per screen.
				if (!QuickPlay_ResultMenu.getInstance().isSaved) {
					Constants.saveGameData(true);
					QuickPlay_ResultMenu.getInstance().isSaved = true;
				}
				// Scale each picture once. While a picture is still null the check repeats every
				// frame, so it is picked up when it arrives.
				if (PlayerProfileConstant.opponentPic != null && !QuickPlay_ResultMenu.getInstance().opponent_bool) {
					QuickPlay_ResultMenu.getInstance().opponent_bool = true;
					// Scaled to the size held at indices 2 and 3 of the array.
					QuickPlay_ResultMenu.getInstance().opponent_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
				}

				if (PlayerProfileConstant.profilePic != null && !QuickPlay_ResultMenu.getInstance().user_bool) {
					QuickPlay_ResultMenu.getInstance().user_bool = true;
					QuickPlay_ResultMenu.getInstance().user_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
				}

				// Leaderboard lists are rebuilt only while online. Without a connection the
				// fetched flags stay set and the rebuild waits.
				if (AppOnBillingActivity.checkInternetConnection()) {
					if (QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED) {
						ArrayList arrayList = QuickPlay_ResultMenu.GloblesArrayList;
						if (arrayList.size() >= 0) {
							// Control 99 holds the global list. It is emptied before the fetched
							// entries are added, so repeated rebuilds don't stack rows.
							ScrollableContainer globalScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 99);
							globalScrollContainer1.removeAll();
							globalScrollContainer1.borderThickness = 0;
							for (int i = 0; i < arrayList.size(); i++) {
								FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
								globalScrollContainer1.addChildren(iSplayer);
								iSplayer.init$1();
							}

							ScrollableContainer globalScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 99);
							globalScrollContainer.removeAll();
							globalScrollContainer.borderThickness = 0;
							for (int i = 0; i < arrayList.size(); i++) {
								FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
								globalScrollContainer.addChildren(iSplayer);
								iSplayer.init$1();
							}

							Util.reallignContainer(MenuHandler.getInstance().Quickplay_resultMenuContainer);

							// Clearing the flag limits the rebuild to once per fetch.
							QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;
						}
					}
					if (QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED) {
						// Control 97 holds the friends list.
						ScrollableContainer friendsScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 97);
						friendsScrollContainer.removeAll();
						friendsScrollContainer.borderThickness = 0;
						for (int i = 0; i < QuickPlay_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) QuickPlay_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer.addChildren(iSplayer);
							iSplayer.init$1();
						}

						ScrollableContainer friendsScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 97);
						friendsScrollContainer1.removeAll();
						friendsScrollContainer1.borderThickness = 0;
						for (int i = 0; i < QuickPlay_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) QuickPlay_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer1.addChildren(iSplayer);
							iSplayer.init$1();
						}

						Util.reallignContainer(MenuHandler.getInstance().Quickplay_resultMenuContainer);
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
					}

				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu.getInstance();
				// Returning here ends this update. No code after the switch would run anyway.
				if (!AppOnBillingActivity.checkInternetConnection()) {
					return;
				}
				if (Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED) {
					ArrayList arrayList = Challenges_ResultMenu.GloblesArrayList;
					if (arrayList.size() >= 0) {
						ScrollableContainer globalScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 95);
						globalScrollContainer1.removeAll();
						globalScrollContainer1.borderThickness = 0;
						for (int i = 0; i < arrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
							globalScrollContainer1.addChildren(iSplayer);
							iSplayer.init$1();
						}

						ScrollableContainer globalScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 95);
						globalScrollContainer.removeAll();
						globalScrollContainer.borderThickness = 0;
						for (int i = 0; i < arrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
							globalScrollContainer.addChildren(iSplayer);
							iSplayer.init$1();
						}

						Util.reallignContainer(MenuHandler.getInstance().challeage_resultMenuContainer);

						Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;
					}
				}

				if (Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED) {

					// Friends are shown only when fbid is longer than one character. Otherwise the
					// fetched flag stays set and this check repeats every frame.
					if (ServerConstant.USER_PROFILE.fbid != null && ServerConstant.USER_PROFILE.fbid.length() > 1) {

						ScrollableContainer friendsScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 93);
						friendsScrollContainer.removeAll();
						friendsScrollContainer.borderThickness = 0;
						for (int i = 0; i < Challenges_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) Challenges_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer.addChildren(iSplayer);
							iSplayer.init$1();
						}

						ScrollableContainer friendsScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 93);
						friendsScrollContainer1.removeAll();
						friendsScrollContainer1.borderThickness = 0;
						for (int i = 0; i < Challenges_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) Challenges_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer1.addChildren(iSplayer);
							iSplayer.init$1();
						}

						Util.reallignContainer(MenuHandler.getInstance().challeage_resultMenuContainer);
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;

					}
				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				// Test matches and the remaining modes save once per result screen, guarded by
				// their own isSaved.
				if (!TestMatchResultMenu.getInstance().isSaved) {
					Constants.saveGameData(true);
					TestMatchResultMenu.getInstance().isSaved = true;
				}
			} else {
				if (!ResultMenu.getInstance().isSaved) {
					Constants.saveGameData(true);
					ResultMenu.getInstance().isSaved = true;
				}
			}

		}
			break;
		case 35: {
			VersusScreen.getInstance();
		}
			break;
		case 52: {
			VersusMultiplayerScreen.getInstance().update();
		}
			break;

		case 36: {
			UpgradeMenu.getInstance();
			WalletHud.getInstance().updateWalletHud();

		}
			break;

		case 37: {
			BatsmanOutPopupMenu.getInstance();
		}
			break;
		case 38: {
			ResetViewScreen.getInstance();
		}
			break;

		case 39: {
			BowlerSelection.getInstance();
		}
			break;

		case 40: {
			// Same save-once and scale-once guards as the quick play result, here for the innings
			// result.
			if (!InningResultMenu.getInstance().isSaved) {
				Constants.saveGameData(true);
				InningResultMenu.getInstance().isSaved = true;
			}
			if (PlayerProfileConstant.opponentPic != null && !InningResultMenu.getInstance().opponent_bool) {
				InningResultMenu.getInstance().opponent_bool = true;
				InningResultMenu.getInstance().opponent_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
			}

			if (PlayerProfileConstant.profilePic != null && !InningResultMenu.getInstance().user_bool) {
				InningResultMenu.getInstance().user_bool = true;
				InningResultMenu.getInstance().user_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
			}
		}
			break;

		case 42: {
			Multiplayer_WinLooseMenu.getInstance().TITTLE_CONTROL_ANIM_OVER = true;
			Multiplayer_WinLooseMenu.getInstance().MESSAGE_CONTROL_ANIM_OVER = true;
			if (2000 > System.currentTimeMillis() - Multiplayer_WinLooseMenu.getInstance().myHoldTime) {
				Multiplayer_WinLooseMenu.getInstance().isAllStartAnimOver = true;
			}
			if (Multiplayer_WinLooseMenu.getInstance().isWon)
				WalletHud.getInstance().updateWalletHud();

		}
			break;

		case 41: {
			WinLooseMenu sWinLooseMenu = WinLooseMenu.getInstance();

			Control tittle = Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 2);
			Control message = Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3);
			Control reward = Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4);

			// Play the title, message and reward start animations one after another
			boolean isTittleAnimOver = tittle.startAnimation.isAnimationOver;
			// Stage one: once the title finishes, restart the message animation and hold the
			// reward at finished so it does not play yet. Each stage needs every earlier flag set
			// and every later one clear, so stages can't be skipped.
			if (isTittleAnimOver && !sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER && !sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER && !sWinLooseMenu.REWARD_CONTROL_ANIM_OVER) {
				sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER = true;

				Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 2).startAnimation.setIsAnimationOver(true);
				Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.reset();
				Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.setIsAnimationOver(true);

			} else if (message.startAnimation.isAnimationOver && sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER && !sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER && !sWinLooseMenu.REWARD_CONTROL_ANIM_OVER) {
				sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER = true;

				// On a loss there is no reward stage. Mark everything done here and start the hold
				// timer.
				if (!sWinLooseMenu.isWon) {
					sWinLooseMenu.isAllStartAnimOver = true;
					sWinLooseMenu.holdTime = System.currentTimeMillis();
					sWinLooseMenu.REWARD_CONTROL_ANIM_OVER = true;
				} else {
					// On a win, freeze the title and message and start the reward animation, which
					// stage three waits for.
					Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 2).startAnimation.setIsAnimationOver(true);
					Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.setIsAnimationOver(true);
					Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.reset();
				}

			} else if (reward.startAnimation.isAnimationOver && isTittleAnimOver && sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER
					&& sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER && !sWinLooseMenu.REWARD_CONTROL_ANIM_OVER) {
				sWinLooseMenu.REWARD_CONTROL_ANIM_OVER = true;
				sWinLooseMenu.isAllStartAnimOver = true;
				sWinLooseMenu.holdTime = System.currentTimeMillis();
			}
			// The wallet HUD animates only on a win.
			if (sWinLooseMenu.isWon)
				WalletHud.getInstance().updateWalletHud();
		}
			break;
		case 43: {

			AutoPlayMenu.getInstance();
		}
			break;

		case 44: {
			InAppPurchaseMenu.getInstance();
		}
			break;

		case 48: {
			OpponentFollowOnMenu.getInstance();
		}
			break;

		case 47: {
			FollowOnConfirmationMenu.getInstance();

		}
			break;

		case 56: {
			Fullscreenboard_Result.getInstance();
		}
			break;

		case 53: {
			Fullscreenboard.getInstance();
		}
			break;

		case 45: {
			AllTeamUpgradeMenu menu = AllTeamUpgradeMenu.getInstance();
			menu.setCountryName();
			// The user flag border is turned off unless the canvas is in state 3, and it is set
			// each frame while this menu shows.
			if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
				menu.userflagContainer.isBoderEnabel = false;
			}

		}
			break;

		}

	}

	/**
	 * Starts the activity for a result. A null intent is logged and then ignored, and no activity
	 * starts.
	 */
	public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity activity,
			Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}

}
