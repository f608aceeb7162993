package com.garlevel.worldofcricket;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.AppOnAdsCallback;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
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

/**
 * Canvas that routes each touch press to the FTUE, the wallet HUD, the state 2 purchase panels or
 * the screen for the current state.
 */
public final class WorldOfCricketCanvas extends CricketGameCanvas {
	/**
	 * Selects which screen handler gets a press. It is static, so every instance shares one state.
	 */
	public static int worldOfCricketCanvasState;
	public final Object lckObject;
	

	@Override
	public final void pointerPressed(int pressX, int pressY) {
 		// The whole route runs while holding lckObject, so each press is handled as one step under
 		// that lock.
 		synchronized (lckObject) {
 
 			// FT--UE
 			if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().pointerPressed(pressX, pressY)
 					&& FtueManager.getInstance().isFtuePainting) {
 				
 				return;
 			}

			// Wallet
			if (WalletHud.getInstance().handleWalletHud() && !MultiplayerHandler.getInstance().multiplayer_mode) {
				WalletHud.getInstance().pointerPressed(pressX, pressY);
			}

			// The state is read once, so a handler that changes it during this press does not
			// switch the route halfway through.
			final int canvasState = WorldOfCricketCanvas.worldOfCricketCanvasState;
			
			if(canvasState ==2 ){// while ad or combo-pack panels are open, they take the press
				// These panels take the press only after at least 2 matches and while ONE_TIME is
				// false. The remove-ad panel is checked first. The parity of SHOW_COUNT then picks
				// between the two combo panels: an odd count means the combo pack and an even
				// count means the make-pro panel.
				if(CricketGameActivity.total_match_count >=2  && !Constants.ONE_TIME ){
				if(!PurchasedPopup.getPurchasePopupInstance().isRemoveAdClick && AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS && Constants.isRemovePanelOpen && !CricketGameActivity.premiumVesion) {
					Analytics.getInstance().pointerPressed(pressX, pressY);
					return;
				}else if(Constants.SHOW_COUNT%2==1 && !WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED && !PurchasedPopup.getPurchasePopupInstance().isMakeAllPlayerPro && !Constants.MaxProComboPanelOpen_OPEN  && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN &&  Constants.isSuperSaverComboPanelOpen) {
					Analytics.getComboPackInstance();
					MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerPressed(pressX, pressY);
					return;
				}else if(Constants.SHOW_COUNT%2 ==0 && !CricketGameActivity.comboPack_purchased && !PurchasedPopup.getPurchasePopupInstance().isSuperpackClick && !Constants.MaxProComboPanelOpen_OPEN && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN  && Constants.isMaxProComboPanelOpen) {
					AppOnAdsCallback.getInstance();
					MenuHandler.getInstance().makeProContainer.pointerPressed(pressX, pressY);
					
					return;
				}
				}
			}
			
			switch (canvasState) {

			case 1:
				LanguageMenu.getInstance();
				MenuHandler.getInstance().languageMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 2:
				// The event queue always sees the press. The extra-ball video button sees it only
				// when the queue's currentDelay is 0.
				EventQueue.getInstance().pointerPressed(pressX, pressY);
				if(EventQueue.getInstance().currentDelay==0){
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				}
				break;
			case 3:
				WorldOfCricketEngine.getInstance().pointerPressed(pressX, pressY);
				break;
			case 6: {
				MatchSettingMenu instance = MatchSettingMenu.getInstance();
				// The right button is tested only when the left one did not take the press, so one
				// press triggers at most one of them.
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				// The container ignores presses while the FTUE state is 2. The buttons above still
				// respond.
				if (FtueManager.getInstance().currentFtueState != 2) {
					MenuHandler.getInstance().matchSettingMenuContainer.pointerPressed(pressX, pressY);
				}
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				break;
			}
			case 7:
				SingleTeamSelection.getInstance().pointerPressed(pressX, pressY);				
				break;
			case 8: {
				FixtureMenu instance = FixtureMenu.getInstance();
				// Here the container gets the press before the buttons.
				MenuHandler.getInstance().fixtureMenuContainer.pointerPressed(pressX, pressY);
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 9:
				TeamSelection.getInstance().pointerPressed(pressX, pressY);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				TeamPlayerButton.getTeamPlayerButton().pointerPressed(pressX, pressY);
				break;
			case 10: {
				TossMenu instance = TossMenu.getInstance();
				MenuHandler.getInstance().tossMenuContainer.pointerPressed(pressX, pressY);
				// The press flag and Y position are stored on the menu, so it can read them later.
				instance.isPointerPressed = true;
				instance.pressY = pressY;
				break;
			}
			case 11:
				WonTossMenu.getInstance();
				MenuHandler.getInstance().wonTossMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 12:
				LossTossMenu.getInstance();
				MenuHandler.getInstance().lossTossMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 13: {
				ChallengeMenuMainMode instance = ChallengeMenuMainMode.getInstance();
				try {
					MenuHandler.getInstance().challengesMenuMainModeContainer.pointerPressed(pressX, pressY);
					instance.pressX = pressX;
					if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
						instance.rightButton.isButtonPressed(pressX, pressY);
					}
				} catch (Exception e) {
					// a failed press on this menu is ignored
				}
				break;
			}
			case 14: {
				ChallengeMenuSubMode instance = ChallengeMenuSubMode.getInstance();
				MenuHandler.getInstance().challengesMenuSubModeContainer.pointerPressed(pressX, pressY);
				instance.pressX = pressX;
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 15:
				WatchVideoGetExtraBall.getInstance();
				MenuHandler.getInstance().worldCupMatchScreenContainer.pointerPressed(pressX, pressY);
				break;
			case 16: {
				StandingsMenu instance = StandingsMenu.getInstance();
				MenuHandler.getInstance().standingMenuContainer.pointerPressed(pressX, pressY);
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 17:
				zzbp.getInstance$2();
				MenuHandler.getInstance().confirmationPopup.pointerPressed(pressX, pressY);
				break;
			case 18: {
				TournamentSelectionMode instance = TournamentSelectionMode.getInstance();
				MenuHandler.getInstance().tournamentSelectionContainer.pointerPressed(pressX, pressY);
				instance.pressX = pressX;
				if (!instance.leftButton.isButtonPressed(pressX, pressY)) {
					instance.rightButton.isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 19: {
				BowlerSideSelect instance = BowlerSideSelect.getInstance();
				MenuHandler.getInstance().matchSeriesMenuContainer.pointerPressed(pressX, pressY);
				if (!((Button) instance.directionArrow).isButtonPressed(pressX, pressY)) {
					((Button) instance.rightButton).isButtonPressed(pressX, pressY);
				}
				break;
			}
			case 20:
				MatchSeriesVictoryMenu.getInstance();
				MenuHandler.getInstance().matchSeriesVictoryMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 21:
				InAppPurchaseMenu.getInstance().pointerPressed(pressX, pressY);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				break;
			case 22:
				DailyRewardsMenu.getInstance();
				MenuHandler.getInstance().dailyRewardsContainer.pointerPressed(pressX, pressY);
				break;
			case 23:
				UpgradeMenu.getInstance();
				MenuHandler.getInstance().upgrademenu.pointerPressed(pressX, pressY);
				FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(pressX, pressY);
				break;
			case 24:
				AllTeamUpgradeMenu.getInstance().pointerPressed(pressX, pressY);
				break;
			case 25:
				// Presses are dropped while the coin effect is playing.
				if (!TournamentWinLooseMenu.getInstance().ispLayingCoinEffect) {
					MenuHandler.getInstance().tournamentWinLooseMenuContainer.pointerPressed(pressX, pressY);
				}
				break;
			case 26:
				PlayerProfileScreen.getInstance().pointerPressed(pressX, pressY);
				TeamPlayerButton.getTeamPlayerButton().pointerPressed(pressX, pressY);
				break;
			case 27:
				// On this screen only the left button responds. It disconnects the client before
				// going back to the profile screen.
				if(VersusMultiplayerScreen.getInstance().leftButton.isButtonPressed(pressX, pressY)){
					MultiplayerHandler.getInstance().disconnectClient();
					MultiplayerHandler.getInstance().goBackToProfileScreen();
				}
				break;
			case 54:
				TeamChooseMenu.getInstance().pointerPressed(pressX, pressY);
				break;
			case 55:
				AlertPopupMenu.getInstance();
				MenuHandler.getInstance().alertpopupMenuContainer.pointerPressed(pressX, pressY);
				break;
			case 57:
				PurchasedPopup.getPurchasePopupInstance().pointerPressed(pressX, pressY);
				break;
			// Presses in unlisted states are ignored.
			default:
				break;

			}
 		}
	
	}


}
