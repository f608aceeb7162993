package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.adssdk.TrigeredAds;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.FtueMessege;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen$1;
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
 * Draws one frame from worldOfCricketCanvasState in fixed layers: the screen for the state, then
 * the wallet coin HUD, then the first-time tutorial overlay, then the sponsor ad, then debug text.
 * Each later layer is painted over the earlier ones, so moving a block changes what ends up on
 * top.
 */
public final class WorldOfCricketCanvas extends CricketGameCanvas {

    public static int worldOfCricketCanvasState;
    /**
     * Starts at -1, so no state matches before the first change. Case 23 reads it to choose its
     * backdrop: coming from 54 shows the team-choose menu, and any other state shows the all-team
     * upgrade menu.
     */
    public static int worldOfCricketCanvasPreveousState = -1;
    public static boolean isChallengeHelpOver = false;
    public int angle;
    public static boolean isFromLogo=false;
    public boolean print;

    /**
     * Painting also changes state. Some cases set flags, advance the chakra angle, call
     * OnBackPressed, post to the UI handler or change the canvas state. Calling this more than
     * once per frame repeats those effects.
     */
    public final void paint(Canvas canvas, Paint paint) {
        switch (worldOfCricketCanvasState) {

            case 0:
                // The logo loads lazily on the first splash frame. The white fill and centring
                // follow, with (SCREEN_WIDTH - logo width) >> 1 giving 440 for a 1280 px screen
                // and a 400 px logo.
                if (Constants.APPON_LOGO.getImage() == null) {
                    Constants.APPON_LOGO.loadImage();
                }
                GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 0xFFFFFFFF, canvas, paint);
                GraphicsUtil.drawBitmap((Constants.SCREEN_WIDTH - Constants.APPON_LOGO.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - Constants.APPON_LOGO.getHeight()) >> 1, 0, Constants.APPON_LOGO.getImage(), canvas, paint);
                break;
            case 1: {
                LanguageMenu languageMenu = LanguageMenu.getInstance();
                EventQueue.getInstance$1().paint(canvas, paint);
                // A stronger tint (alpha 200 of 255) is used when the menu was loaded first, and a
                // lighter one (150) otherwise.
                if (languageMenu.loadedAtFirst) {
                    Tinter.getInstance().paintAplha(200, canvas, paint);
                } else {
                    Tinter.getInstance().paintAplha(150, canvas, paint);
                }
                MenuHandler.getInstance().languageMenuContainer.paintUI(canvas, paint);
                break;
            }
            case 2:
                EventQueue.getInstance$1().paint(canvas, paint);
                if (EventQueue.getInstance$1().currentDelay == 0) {
                    // The watch-video popup shows only once the event queue delay has reached 0.
                    FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                }
                
                PurchasedPopup.getPurchasePopupInstance().paint(canvas, paint);
                // Upsell panels appear only once the event queue delay is 0, at least 2 matches
                // have been played, and ONE_TIME is false.
                if(EventQueue.getInstance$1().currentDelay == 0)
                {
                	
                if(CricketGameActivity.total_match_count >=2)
                {
                	
                if(!Constants.ONE_TIME)
                {
                	
                	if(print){
                	print=false;
                }
				
                // Upsell priority: the remove-ads panel wins whenever its conditions hold.
                // Otherwise SHOW_COUNT parity picks the panel, even for make-pro and odd for the
                // combo pack. Both of those also require that none of the three *_OPEN flags is
                // set. In Java a negative SHOW_COUNT gives -1 % 2 = -1, which matches neither
                // branch.
                if (!PurchasedPopup.getPurchasePopupInstance().isRemoveAdClick && AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS && !CricketGameActivity.premiumVesion)
				{
					
					
					// This is set on every frame the panel is drawn, not only the first.
					Constants.isRemovePanelOpen=true;
					Tinter.getInstance().paintAplha(180, canvas,Tinter.getInstance().normalPaint);
					Analytics.getInstance$5().paint(canvas, paint);
				
                }
                else if (((Constants.SHOW_COUNT%2)==0) && !WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED && !PurchasedPopup.getPurchasePopupInstance().isMakeAllPlayerPro && 
                		 !Constants.MaxProComboPanelOpen_OPEN && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN) {
					
                	Constants.isMaxProComboPanelOpen=true;
                	
                	// The return value is not used here.
                	AppOnAds2.getInstance$1();
					Tinter.getInstance().paintAplha(180, canvas,Tinter.getInstance().normalPaint);
					MenuHandler.getInstance().makeProContainer.paintUI(canvas, paint);

					
				}
				else if(((Constants.SHOW_COUNT%2)==1) && !CricketGameActivity.comboPack_purchased && !PurchasedPopup.getPurchasePopupInstance().isSuperpackClick &&
						
						!Constants.MaxProComboPanelOpen_OPEN && !Constants.SuperSaverComboPanel_OPEN && !Constants.RemovePanel_OPEN)
				{
					
					
					Constants.isSuperSaverComboPanelOpen=true;	
					Tinter.getInstance().paintAplha(180, canvas,Tinter.getInstance().normalPaint);
					Analytics.getInstance$4();
					MenuHandler.getInstance().comboPackPurchseMenuContainer.paintUI(canvas, paint);
						
				}}
                
                }
                }
                break;
            // Case order has no effect on matching. States are matched by value.
            case 19:
                BowlerSideSelect.getInstance().paint(canvas, paint);
                break;
            case 3:
                WorldOfCricketEngine.getInstance().paintMyGameEngine(canvas, paint);
                break;
            case 4:
                // States 4 and 5 both show the rotating loader. The tutorial overlay below skips
                // state 4 but not 5.
                rotateLoadingImage(canvas, paint);
                break;
            case 5:
                rotateLoadingImage(canvas, paint);
                break;
            // The victory menu is drawn over the bowler side-select screen with a 160 alpha tint.
            // Confetti shows only for a win.
            case 20: {
                MatchSeriesVictoryMenu victoryMenu = MatchSeriesVictoryMenu.getInstance();
                BowlerSideSelect.getInstance().paint(canvas, paint);
                Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);
                MenuHandler.getInstance().matchSeriesVictoryMenuContainer.paintUI(canvas, paint);
                if (victoryMenu.isUserWon && !ConflityBlast.getInstace().isAllBlastPainted()) {
                    ConflityBlast.getInstace().paint(canvas, paint);
                }
                // This runs on every frame once the start animation is over, so OnBackPressed is
                // called from paint.
                if (victoryMenu.isAllStartAnimOver) {
                    victoryMenu.OnBackPressed();
                }
                break;
            }
            case 6: {
                MatchSettingMenu matchSettingMenu = MatchSettingMenu.getInstance();
                // This passes the screen centre and 80, where most states pass a computed top-left
                // corner and 0.
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1,
                        80,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().matchSettingMenuContainer.paintUI(canvas, paint);
                matchSettingMenu.leftButton.paint(canvas, paint);
                matchSettingMenu.rightButton.paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                break;
            }
            case 9: {
                TeamSelection teamSelection = TeamSelection.getInstance();
                // Subtraction binds tighter than the shift, so this is (SCREEN_WIDTH - bg width)
                // >> 1, which centres the background. For example, (1280 - 1000) >> 1 = 140. A
                // background wider than the screen gives a negative offset, such as (1000 - 1200)
                // >> 1 = -100, and its edges fall off both sides equally. The other states that
                // draw MENU_BG this way use the same centring.
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().teamSelectionMenuContainer.paintUI(canvas, paint);
                teamSelection.leftButton.paint(canvas, paint);
                teamSelection.rightButton.paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                TeamPlayerButton.getTeamPlayerButton().paint(canvas, paint);
                break;
            }
            case 7: {
                SingleTeamSelection singleTeamSelection = SingleTeamSelection.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().singleTeamSelectionMenuContainer.paintUI(canvas, paint);
                singleTeamSelection.leftButton.paint(canvas, paint);
                singleTeamSelection.rightButton.paint(canvas, paint);
                break;
            }
            case 8: {
                FixtureMenu fixtureMenu = FixtureMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().fixtureMenuContainer.paintUI(canvas, paint);
                fixtureMenu.leftButton.paint(canvas, paint);
                break;
            }
            case 10:
                TossMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().tossMenuContainer.paintUI(canvas, paint);
                break;
            case 11:
                WonTossMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().wonTossMenuContainer.paintUI(canvas, paint);
                break;
            case 12:
                LossTossMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().lossTossMenuContainer.paintUI(canvas, paint);
                break;
            case 13: {
                ChallengeMenuMainMode challengeMainMode = ChallengeMenuMainMode.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().challengesMenuMainModeContainer.paintUI(canvas, paint);
                challengeMainMode.leftButton.paint(canvas, paint);
                // swipe hint hand until the player has dragged once
                if (!challengeMainMode.isDragHappened && !isChallengeHelpOver) {
                    canvas.save();
                    // The hand is offset by a quarter of handY on x. For y, handWidth + handHeight
                    // - handHeight >> 2 keeps three quarters of the height, so a handHeight of 80
                    // adds 60.
                    int handX = challengeMainMode.handX + (challengeMainMode.handY >> 2);
                    int handY = challengeMainMode.handWidth + challengeMainMode.handHeight - (challengeMainMode.handHeight >> 2);
                    // A rotation of 0 degrees leaves drawing unchanged. Save and restore still
                    // pair up around it.
                    canvas.rotate(0, handX, handY);
                    challengeMainMode.handAnimUp.render(canvas, handX, handY, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                    canvas.restore();
                }
                break;
            }
            case 14: {
                ChallengeMenuSubMode challengeSubMode = ChallengeMenuSubMode.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().challengesMenuSubModeContainer.paintUI(canvas, paint);
                challengeSubMode.leftButton.paint(canvas, paint);
                break;
            }
            case 15:
                // This is set on every frame while state 15 is shown.
                WatchVideoGetExtraBall.getInstance().COINPRESSED = true;
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1,
                        80,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().worldCupMatchScreenContainer.paintUI(canvas, paint);
                break;
            case 16: {
                StandingsMenu standingsMenu = StandingsMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().standingMenuContainer.paintUI(canvas, paint);
                standingsMenu.leftButton.paint(canvas, paint);
                break;
            }
            case 17:
                zzbp.getInstance$2();
                EventQueue.getInstance$1().paint(canvas, paint);
                MenuHandler.getInstance().confirmationPopup.paintUI(canvas, paint);
                break;
            case 27:
                VersusMultiplayerScreen.getInstance().paint(canvas, paint);
                break;
            case 54:
                TeamChooseMenu.getInstance().paint(canvas, paint);
                break;
            case 55:
                TeamChooseMenu.getInstance().paint(canvas, paint);
                AlertPopupMenu.getInstance();
                MenuHandler.getInstance().alertpopupMenuContainer.paintUI(canvas, paint);
                break;
            case 18: {
                TournamentSelectionMode tournamentSelection = TournamentSelectionMode.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().tournamentSelectionContainer.paintUI(canvas, paint);
                tournamentSelection.leftButton.paint(canvas, paint);
                break;
            }
                case 25: {
                TournamentWinLooseMenu winLooseMenu = TournamentWinLooseMenu.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH >> 1,
                        Constants.SCREEN_HEIGHT >> 1,
                        80,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                if (winLooseMenu.isWon) {
                    // Won and lost results use different tint colours.
                    Tinter.getInstance().paintAplhaWithColor(-1442441418, canvas, Tinter.getInstance().normalPaint);
                    if (!ConflityBlast.getInstace().isAllBlastPainted()) {
                        ConflityBlast.getInstace().paint(canvas, paint);
                    }
                    if (winLooseMenu.isAllStartAnimOver) {
                        // rotating chakra behind the trophy
                        Control trophyControl = Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 3);
                        // The height comes from trophy image 0 rescaled by flagPer, not from the
                        // current tournament's trophy. The next line's result is discarded.
                        int trophyHeight = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(0).getHeight(), winLooseMenu.flagPer);
                        TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getHeight();
                        // This centres the chakra vertically on the trophy: control top +
                        // (trophyHeight - chakra height) >> 1. For example, a 300 px trophy and a
                        // 200 px chakra give top + 50.
                        int chakraY = Util.getActualY(trophyControl) + (trophyHeight - Constants.CHAKRA.getHeight() >> 1);
                        GraphicsUtil.paintRoatateImage(canvas, Constants.CHAKRA.getImage(),
                                Constants.SCREEN_WIDTH - Constants.CHAKRA.getWidth() >> 1, chakraY, winLooseMenu.angle,
                                Tinter.getInstance().hdPaint);
                        // The angle is drawn first and then advanced 4 degrees, so one full turn
                        // takes 90 frames. Reaching 360 resets it to 0, which keeps the values
                        // between 0 and 356.
                        if ((winLooseMenu.angle += 4) >= 360) {
                            winLooseMenu.angle = 0;
                        }
                    }
                    MenuHandler.getInstance().tournamentWinLooseMenuContainer.paintUI(canvas, paint);
                } else {
                    Tinter.getInstance().paintAplhaWithColor(-1440546816, canvas, Tinter.getInstance().normalPaint);
                    MenuHandler.getInstance().tournamentWinLooseMenuContainer.paintUI(canvas, paint);
                }
                // The exit test differs by outcome. After a win it waits for the coin effect flag,
                // all blasts, the start animation and the wallet coin animation. After a loss it
                // waits for the start animation plus more than 3000 ms since holdTime. The test
                // runs every frame, and the first frame that passes switches to state 15.
                if (winLooseMenu.isWon
                        ? winLooseMenu.ispLayingCoinEffect && ConflityBlast.getInstace().isAllBlastPainted()
                        && winLooseMenu.isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver()
                        : winLooseMenu.isAllStartAnimOver
                        && System.currentTimeMillis() - winLooseMenu.holdTime > 3000L) {
                    setWorldOfCricketCanvasState(15);
                }
                break;
            }
            case 22: {
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                DailyRewardsMenu dailyRewardsMenu = DailyRewardsMenu.getInstance();
                MenuHandler.getInstance().dailyRewardsContainer.paintUI(canvas, paint);
                // Leaving daily rewards waits for both the coin grant and the wallet coin
                // animation. isFromLogo is set before switching to state 2.
                if (dailyRewardsMenu.coinsAdded && WalletHud.getInstance().isCoinAnimOver()) {
                    isFromLogo = true;
                    setWorldOfCricketCanvasState(2);
                }

                break;
            }
            case 21:
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                InAppPurchaseMenu.getInstance().paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
                break;
            case 57:
                EventQueue.getInstance$1().paint(canvas, paint);
                PurchasedPopup.getPurchasePopupInstance().paint(canvas, paint);
                break;
            case 23: {
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);

                // The backdrop depends on the previous state. The upgrade menu and the video popup
                // are drawn over either one.
                if(worldOfCricketCanvasPreveousState == 54)
                {
                    TeamChooseMenu.getInstance().paint(canvas, paint);

                }else
                {
                    AllTeamUpgradeMenu.getInstance().paint(canvas, paint);
                }
                UpgradeMenu.getInstance().paint(canvas, paint);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);

            }
            break;
            case 24: {
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                AllTeamUpgradeMenu.getInstance().paint(canvas, paint);

            }
            break;
            case 26: {
                PlayerProfileScreen profileScreen = PlayerProfileScreen.getInstance();
                GraphicsUtil.drawBitmap(Constants.SCREEN_WIDTH - Constants.MENU_BG.getWidth() >> 1,
                        Constants.SCREEN_HEIGHT - Constants.MENU_BG.getHeight() >> 1,
                        0,
                        Constants.MENU_BG.getImage(),
                        canvas,
                        paint);
                MenuHandler.getInstance().playerProfileMenuContainer.paintUI(canvas, paint);
                profileScreen.leftButton.paint(canvas, paint);
                profileScreen.rightButton.paint(canvas, paint);
                // The check repeats on every frame, so a post is made each frame until alertDialog
                // becomes non-null.
                if (profileScreen.dialogShown && profileScreen.alertDialog == null) {
                    CricketGameActivity.handler.post(new PlayerProfileScreen$1(profileScreen, 1));
                }
                // The share row sits below the share container's bottom edge, with a gap of 24
                // passed through getScaleValue with yScale.
                int shareY = profileScreen.shareContainerY + profileScreen.shareContainerH
                        + Util.getScaleValue(24, Constants.yScale);
                ((ENAnimation) EventQueue.getInstance$1().hotControl)
                        .paintFrame(canvas, profileScreen.shareX, shareY,
                        (ENAnimationGroup) EventQueue.getInstance$1().requestQueue, paint, 0);
                Constants.ARIAL_B.setColor(33);
                // From its use here, entries 0 and 1 offset the text from shareX and shareY, and
                // entries 2 and 3 are the width and height of the text box.
                int[] shareCollision = AnimHandler.PLAYER_PROFILE_SCREEN_SHARE_COLLISION_ARRAY;
                Constants.ARIAL_B.drawPage(canvas, StringConstant.Liked_the_game, shareCollision[0] + profileScreen.shareX,
                        shareY + shareCollision[1], shareCollision[2], shareCollision[3], 272);
                WalletHud.getInstance().paintCoinControl(canvas, paint);
                WalletHud.getInstance().paintTropyControl(canvas, paint);
                TeamPlayerButton.getTeamPlayerButton().paint(canvas, paint);
                break;
            }
            default:
                break;
        }


        //coins Animations
        if(WalletHud.handleWalletHud()){
            if(!WalletHud.getInstance().isCoinControlSelected){
                WalletHud.getInstance().paintCoinControl(canvas,paint);
                }else{
                canvas.save();
                // The selected coin control is drawn 10% larger, scaled about its own centre. For
                // example, HUD x 1000 and width 200 give a pivot x of 1100. Save and restore keep
                // the scale from reaching later layers.
                canvas.scale(1.1f,1.1f,Constants.COIN_HUD_X + (Constants.COIN_HUD_WIDTH >> 1),Constants.COIN_HUD_VERTICLE_PADDING + (Constants.COIN_HUD_HEIGHT >> 1));
                WalletHud.getInstance().paintCoinControl(canvas,paint);
                canvas.restore();
            }
        }

        //ftue rendering
        if(FtueManager.getInstance().isFtueOn()){
            // isFtuePainting is cleared at the start of each frame and set again only when a
            // tutorial element is actually drawn. Nothing is drawn on states 0 and 4. Drawing also
            // needs ftueBlockX or ftueBlockY to differ from -1, so only both being -1 skips it.
            FtueManager ftueMan = FtueManager.getInstance();
            ftueMan.isFtuePainting = false;
            if(ftueMan.isFtueOn){
                // States 0 and 4 never show the tutorial overlay.
                if(WorldOfCricketCanvas.worldOfCricketCanvasState != 0 && WorldOfCricketCanvas.worldOfCricketCanvasState != 4){
                    if(ftueMan.ftueBlockX != -1 || ftueMan.ftueBlockY != -1){
                        // This branch is the only place in this method that sets
                        // isFtueInputEnable. It draws hand animation 5, with the reverse
                        // rectangles only when showReversRect is set.
                        if(ftueMan.doNotIncrementFtueState){
                            if(ftueMan.showReversRect){
                                GraphicsUtil.fillReverseRectangles(ftueMan.ftueBlockX, ftueMan.ftueBlockY, ftueMan.ftueBlockWidth, ftueMan.ftueBlockHeight, canvas, paint);
                            }
                        	ftueMan.paintHandAnim(5, canvas, paint);
                            ftueMan.isFtuePainting = true;
                            ftueMan.isFtueInputEnable = true;
                        }else{
                            int state = ftueMan.currentFtueState;
                            FtueMessege message = ftueMan.ftueMessegepopup;
                            // Each tutorial step has its own layer. Popup steps 6, 7, 11 and 16
                            // draw only while isShowingPopup is true. Unlisted steps fall to
                            // default and leave isFtuePainting false.
                            switch (state) {
                                default:
                                    ftueMan.isFtuePainting = false;
                                    break;
                                case 13:
                                    GraphicsUtil.fillReverseRectangles(ftueMan.ftueBlockX, ftueMan.ftueBlockY, ftueMan.ftueBlockWidth, ftueMan.ftueBlockHeight, canvas, paint);
                                    ftueMan.paintHandAnim(5, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 14:
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 15:
                                    ftueMan.paintHandAnim(5, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 0:
                                case 3:
                                    GraphicsUtil.fillReverseRectangles(ftueMan.ftueBlockX, ftueMan.ftueBlockY, ftueMan.ftueBlockWidth, ftueMan.ftueBlockHeight, canvas, paint);
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 1:
                                case 2:
                                case 4:
                                case 5:
                                case 12:
                                    ftueMan.paintHandAnim(0, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 6:
                                case 7:
                                case 11:
                                    if (ftueMan.isShowingPopup) {
                                        ftueMan.popupContainer.paintUI(canvas, paint);
                                        ftueMan.isFtuePainting = true;
                                    }
                                    break;
                                case 8:
                                case 9:
                                case 10:
                                    message.paintFtueMessge(canvas, paint);
                                    ftueMan.paintHandAnim(0, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 16:
                                    if (ftueMan.isShowingPopup) {
                                        ftueMan.popupContainer.paintUI(canvas, paint);
                                        ftueMan.isFtuePainting = true;
                                    }
                                    break;
                                case 17:
                                    message.paintFtueMessge(canvas, paint);
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 18:
                                case 19:
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                                case 20:
                                    message.paintFtueMessge(canvas, paint);
                                    ftueMan.paintHandAnim(1, canvas, paint);
                                    ftueMan.isFtuePainting = true;
                                    break;
                            }
                        }
                    }
                }
            }
        }


        //sponser ad
        if(TrigeredAds.instance==null)
        {
            TrigeredAds.instance=new TrigeredAds();
            TrigeredAds.instance.isPressedSponserAd=false; 
        }
        TrigeredAds trigeredAds = TrigeredAds.instance;
        // Sponsor ad placement follows the same state value as the screen switch above. If a case
        // above changed the state during this frame, the ad for the new state is placed here.
        switch (worldOfCricketCanvasState)
        {
            case 7:
                // Bottom-right placement: x = SCREEN_WIDTH - (button width + two scaled 15s). For
                // example, with a scale of 1, 1280 - (200 + 30) = 1050. y sits 2 scaled units
                // above the bottom edge.
                trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                Constants.BUTTON_BG.getHeight();
                trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                trigeredAds.paintSponserAD(canvas);
                break;
            case 3:

                switch (WorldOfCricketEngine.worldOfCricketEngineState)
                {
                    case 34:
                        // This ad is skipped when CURRENT_PLAY_MODE_STATE is 2.
                        if(Constants.CURRENT_PLAY_MODE_STATE!=2){
                        trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                        Constants.BUTTON_BG.getHeight();
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        }
                        break;
                    case 33:
                    	// Bottom-left placement, 55 scaled units in from the left and up from the
                    	// bottom edges.
                    	trigeredAds.sponserAdX=com.garlevel.util.Util.getScaleValue(55, Constants.xScale);
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(55, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        break;
                    case 37:
                    	trigeredAds.sponserAdX=com.garlevel.util.Util.getScaleValue(55, Constants.xScale);
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(55, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        break;

                        case 40:
                        	// This ad is skipped in multiplayer mode.
                        	if(!MultiplayerHandler.getInstance().multiplayer_mode){
                        trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                        Constants.BUTTON_BG.getHeight();
                        trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                        trigeredAds.paintSponserAD(canvas);
                        	}
                            break;
                    default:
                        break;
                }

                break;

            case 13:
                // Control id 1 in this container is used as an anchor. The ad goes at its
                // bottom-right corner, x + width and y + height. The second lookup returns the
                // same control.
                Control challengeMenuMainModeBackBtn = Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 1);
                trigeredAds.sponserAdX=Util.getActualX(challengeMenuMainModeBackBtn)+challengeMenuMainModeBackBtn.getWidth();
                challengeMenuMainModeBackBtn = Util.findControl(MenuHandler.getInstance().challengesMenuMainModeContainer, 1);
                trigeredAds.sponserAdY=Util.getActualY(challengeMenuMainModeBackBtn)+challengeMenuMainModeBackBtn.getHeight();
                trigeredAds.paintSponserAD(canvas);
                break;

            case 14:
                Control challengeMenuSubModeBackBtn = Util.findControl(MenuHandler.getInstance().challengesMenuSubModeContainer, 1);
                trigeredAds.sponserAdX=Util.getActualX(challengeMenuSubModeBackBtn)+challengeMenuSubModeBackBtn.getWidth();
                challengeMenuSubModeBackBtn = Util.findControl(MenuHandler.getInstance().challengesMenuSubModeContainer, 1);
                trigeredAds.sponserAdY=Util.getActualY(challengeMenuSubModeBackBtn)+challengeMenuSubModeBackBtn.getHeight();
                trigeredAds.paintSponserAD(canvas);
                break;
            case 18:
                Control tournamentSelectionBackButton = Util.findControl(MenuHandler.getInstance().tournamentSelectionContainer, 1);
                trigeredAds.sponserAdX=Util.getActualX(tournamentSelectionBackButton)+tournamentSelectionBackButton.getWidth();
                tournamentSelectionBackButton = Util.findControl(MenuHandler.getInstance().tournamentSelectionContainer, 1);
                trigeredAds.sponserAdY=Util.getActualY(tournamentSelectionBackButton)+tournamentSelectionBackButton.getHeight();
                trigeredAds.paintSponserAD(canvas);
                break;
            case 15:
                trigeredAds.sponserAdX=Constants.SCREEN_WIDTH-(Constants.BUTTON_BG.getWidth()+com.garlevel.util.Util.getScaleValue(15, Constants.xScale)+com.garlevel.util.Util.getScaleValue(15, Constants.xScale));
                Constants.BUTTON_BG.getHeight();
                trigeredAds.sponserAdY=Constants.SCREEN_HEIGHT-com.garlevel.util.Util.getScaleValue(2, Constants.yScale);
                trigeredAds.paintSponserAD(canvas);
                break;
            default:
                break;
        }

        // painting debug info
        if (WorldOfCricketEngine.paintDataInformation) {
            // Resetting the shared Paint clears any colour, size or flags set by the layers above.
            paint.reset();
            int textWidth = Constants.SCREEN_WIDTH * 20 / 100;

            paint.setTextSize(48.0f);
            Rect bounds = new Rect();
            paint.getTextBounds("0", 0, "0".length(), bounds);
            // This scales the text so that "0" would be about textWidth wide, using its width at
            // 48 px, and then caps the size at 20. For example, on a 1280 px screen, textWidth is
            // 256. If "0" is 27 px wide at 48 px, the size works out to about 455 and is cut to
            // 20. A zero-width bound gives float Infinity, not an exception, and the cap still
            // applies.
            float textHeight = (textWidth * 48.0f) / bounds.width();
            if (textHeight > ((int) (20))) {
                textHeight = (int) (20);
            }
            paint.setTextSize(textHeight);
            int lineGap = (int) textHeight;
            paint.setColor(0xffff0000);
            // Lines start 20 px below one line gap and then step down by gap + 1. With a gap of 20
            // that gives 40, 61 and 82.
            int y = lineGap + 20;
            canvas.drawText("" , Constants.SCREEN_WIDTH - textWidth, y, paint);
            y += lineGap + 1;
            canvas.drawText("0", Constants.SCREEN_WIDTH - textWidth, y, paint);
            y += lineGap + 1;
            canvas.drawText("0", Constants.SCREEN_WIDTH - textWidth, y, paint);

        }
    }

}
