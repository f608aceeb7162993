/*
 * Builds and refreshes the game's menu screens. A lazily created singleton holds one
 * ScrollableContainer per screen. Static loaders parse .menuex files into those containers and
 * restyle controls found by numeric id, and reset() re-initialises whichever screen the canvas
 * state selects. Image and menu loading is split into numbered steps (loadEngineImages,
 * loadCanvasMenu), so a caller can advance one step per call, while loadPermenentMenu builds the
 * upgrade, store and daily reward screens in one pass. reset() works on containers the loaders
 * filled, so a screen's load step has to run before its reset.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Bitmap;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.animation.Animation;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.ResetViewScreen;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsCustomControl;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.challengemode.TournamentCupCustomControl;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenuCardCustCtrl;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenuFreeCustCtrl;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.popup.ConfirmationButton;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard_Result;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.AlertPopupMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseUpgradeCustomControl;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllPlayerUpgradeMenuPlayerCustomControl;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchScreenCustomControl;
import com.garlevel.worldofcricket.ui.popup.ConfirmationPopup;

import java.util.HashMap;

public final class MenuHandler {
  /**
   * Containers for the individual screens. The ones this class fills, such as the toss, fixture,
   * standings, store and upgrade screens, are assigned by loadCanvasMenu or loadPermenentMenu and
   * stay null until that loader has run. reset() and the menu classes then look controls up inside
   * them by the numeric ids from the menu files.
   */
  public ScrollableContainer mainMenuContainer;
  public ScrollableContainer languageMenuContainer;
  public ScrollableContainer pauseMenuContainer;
  public ScrollableContainer settingMenuContainer;
  public ScrollableContainer googlePlayServiceMenuContainer;
  public ScrollableContainer playerSelectionMenuContainer;
  public ScrollableContainer inAppPurchaseMenuContainer;
  public ScrollableContainer comboPackPurchseMenuContainer;
  public ScrollableContainer oversUnlockMenuContainer;
  public ScrollableContainer objectiveMenuContainer;
  public ScrollableContainer upgrademenu;
  public ScrollableContainer removeADPurchseMenuContainer;

  public ScrollableContainer batsmanOutPopupMenuContainer;

  public ScrollableContainer nextBowlerMenuContainer;


  public ScrollableContainer worldCupMatchScreenContainer;

  public ScrollableContainer watchVideoContainer;

  public ScrollableContainer resultMenuContainer;
  public ScrollableContainer firstInningResultMenuContainer;
  public ScrollableContainer winLooseMenuContainer;

  public ScrollableContainer followOnConfirmationMenuContainer;
  public ScrollableContainer opponentFollowOnContainer;

  public ScrollableContainer teamChooseMenuContainer;
  public ScrollableContainer singleTeamSelectionMenuContainer;
  public ScrollableContainer teamSelectionMenuContainer;
  public ScrollableContainer tossMenuContainer;
  public ScrollableContainer lossTossMenuContainer;
  public ScrollableContainer wonTossMenuContainer;
  public ScrollableContainer matchSeriesMenuContainer;
  public ScrollableContainer matchSeriesVictoryMenuContainer;
  public ScrollableContainer matchSettingMenuContainer;
  public ScrollableContainer standingMenuContainer;

  public ScrollableContainer allPlayerUpgradeMenuContainer;

  public ScrollableContainer newBatsmanContainer;

  public ScrollableContainer dailyRewardsContainer;

  public ScrollableContainer playerProfileMenuContainer;

  public ScrollableContainer tournamentSelectionContainer;
  public ScrollableContainer tournamentWinLooseMenuContainer;
  public ScrollableContainer bowlerSelectionMenuContainer;
  public ScrollableContainer makeProContainer;
  public ScrollableContainer confirmationPopup;
  public ScrollableContainer Quickplay_resultMenuContainer;
  public ScrollableContainer multiplayer_winLooseMenuContainer;
  public ScrollableContainer testMatchResultMenuContainer;
  public ScrollableContainer multiPlayer_objectiveMenuContainer;
  public ScrollableContainer challeage_resultMenuContainer;
  public ScrollableContainer alertpopupMenuContainer;
  public ScrollableContainer challengesMenuMainModeContainer;
  public ScrollableContainer challengesMenuSubModeContainer;
  public ScrollableContainer autoplayContainer;
  public ScrollableContainer fixtureMenuContainer;
  public ScrollableContainer fullscroreMenu;
  public ScrollableContainer fullscroreMenu_Result;
  /**
   * The single shared handler. Every loader in this class is static and stores its parsed
   * containers on this object through getInstance().
   */
  public static MenuHandler instance;

    /**
     * Returns the shared handler, constructing it on the first call while instance is still null;
     * later calls return that same object, so containers stored by one loader are visible to
     * reset() and to the other loaders.
     */
    public static MenuHandler getInstance() {
        if (instance == null) {
            instance = new MenuHandler();
        }
        return instance;
    }

    /**
     * Top-left corner that centres LOADING_CIRCLE on the screen; both are computed by
     * loadLoadingImages.
     */
    public static int loadingX;
    public static int loadingY;
    /**
     * tipCount counts the loading screens that showed one of the first three upgrade tips and is
     * mirrored in GlobalStorage under the key "tipCount". tipChanger and internalTipChanger are
     * plain static counters that alternate the later tips, and both wrap back to 0 at 50.
     */
    public static int tipCount = 0, tipChanger = 0, internalTipChanger = 0;
    
    /**
     * Loads the gameplay images for one step from 0 to 4; any other step value reaches the default
     * branch and loads nothing, so a caller may count steps past the end without effect.
     */
    public static void loadEngineImages(int loadingStep) {
    	
        switch (loadingStep) {
            case 0:
	           	// The four pitch backgrounds are given their file names before loadImage is called
	           	// on them, because each entry loads the name it holds at that moment. Stadium id 1
	           	// selects the _2 set, id 2 the _3 set, and any other id the plain set; for example
	           	// stediumId 2 makes GAME_BG1 load pitch1_3.jpg and GAME_BG4 load pitch4_3.jpg.
	           	if(MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId == 1){
	                Constants.GAME_BG1.imageName = "pitch1_2.jpg" ;
	                Constants.GAME_BG2.imageName = "pitch2_2.jpg" ;
	                Constants.GAME_BG3.imageName = "pitch3_2.jpg" ;
	                Constants.GAME_BG4.imageName = "pitch4_2.jpg" ;
	                
	            }else if(MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId == 2 ){

	                Constants.GAME_BG1.imageName = "pitch1_3.jpg" ;
	                Constants.GAME_BG2.imageName = "pitch2_3.jpg" ;
	                Constants.GAME_BG3.imageName = "pitch3_3.jpg" ;
	                Constants.GAME_BG4.imageName = "pitch4_3.jpg" ;
	                
	            }
	            else {
	                Constants.GAME_BG1.imageName = "pitch1.jpg" ;
	                Constants.GAME_BG2.imageName = "pitch2.jpg" ;
	                Constants.GAME_BG3.imageName = "pitch3.jpg" ;
	                Constants.GAME_BG4.imageName = "pitch4.jpg" ;
	            }
                Constants.GAME_BG1.loadImage();
                Constants.GAME_BG2.loadImage();
                Constants.GAME_BG3.loadImage();
                Constants.GAME_BG4.loadImage();
                break;
            case 1:
     	      
                Constants.DIAL_CIRCLE.loadImage();
                Constants.DIAL_ARROW.loadImage();
              
                break;
            case 2:
                
            	Constants.GAME_BUTTONS_BG_IMAGE.loadImage();
                Constants.GAME_BUTTONS_SEL_BG_IMAGE.loadImage();
                Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.loadImage();
                Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.loadImage();
                   
            	break;
            case 3:
                
            	// Step 3 loads the in-match overlay images in one go: the run buttons, timing
            	// arrow, sound and music toggles with their backgrounds, pause, resume, help, the
            	// 4, 6, 50 and 100 markers, and the profile and timer pictures.
            	Constants.GAME_BUTTONS_ICON_RUN.loadImage();
                Constants.GAME_BUTTONS_ICON_RUN_STOP.loadImage();
               
                Constants.TIMING_ARROW.loadImage();
              
                Constants.SOUND_BUTTON_BG.loadImage();
                Constants.SOUND_BUTTON_SELECTION_BG.loadImage();
                Constants.PAUSE.loadImage();
                Constants.HELP_ICON.loadImage();
                Constants.HELP_ARROW.loadImage();
                Constants.SOUND_ON.loadImage();
                Constants.SOUND_OFF.loadImage();
                Constants.MUSIC_ON.loadImage();
                Constants.MUSIC_OFF.loadImage();
                Constants.RESUME.loadImage();
                Constants.RUN_4.loadImage();
                Constants.RUN_6.loadImage();
                Constants.RUN_50.loadImage();
                Constants.RUN_100.loadImage();
                Constants.IMG_PROFILE_PIC.loadImage();
                Constants.TIMER_PIC.loadImage();
            	break;
                case 4:
                    // CHAKRA is loaded in this step and also in step 0 of loadCanvasMenu, so it is
                    // requested by whichever of the two sequences runs.
                    Constants.CHAKRA.loadImage();
                break;

            default:
                break;
        }
    }

    // Loads the images and menus belonging to one step of the menu loading sequence
    public static void loadCanvasMenu(int loadingStep) {
        // Each step covers one slice of the menu set. Step 0 loads the shared menu images and
        // every flag. Steps 1 to 3 load the language, main, alert, team, setting, confirmation,
        // profile and team selection menus. Steps 4 to 15 each parse one or more .menuex screens
        // and then restyle their controls. A step outside 0 to 15 does nothing.
        switch (loadingStep) {
            case 0:
                Constants.MENU_BG.loadImage();
                Constants.EXIT.loadImage();
                Constants.GAME_LOGO.loadImage();
                Constants.SETTING_CONTROL_BG.loadImage();
                Constants.SETTING_ICON.loadImage();
                Constants.SHARE_ICON.loadImage();
                Constants.FACEBOOK_LIKE_MENU_ICON.loadImage();
                Constants.GOOGLE_PLAY_SIGN_IN_ICON.loadImage();
                Constants.GIFT_BOX_ICON.loadImage();
                Constants.STEDIUM_IMG_KOLKOTTA.loadImage();
                Constants.STEDIUM_IMG_MUMBAI.loadImage();
                Constants.STEDIUM_IMG_MELBOURNE.loadImage();
                Constants.OVER_COUNT_LOCK_IMAGE.loadImage();
                Constants.STEDIUM_DOWNLAOD_IMAGE.loadImage();
                Constants.WorldCupTournament_IMAGE.loadImage();
                Constants.T20WorldCupTournament_IMAGE.loadImage();
                Constants.ChampionCupTournament_IMAGE.loadImage();
                Constants.AsiaCupODITournament_IMAGE.loadImage();
                Constants.AsiaCupT20Tournament_IMAGE.loadImage();
                Constants.CHAKRA.loadImage();
                // Besides loading all sixteen flags, loadFlags sets the shared FLAG_WIDTH and
                // FLAG_HEIGHT from the India flag during this first step.
                loadFlags();
                break;
            case 1:
                LanguageMenu.getInstance().load();
                WorldOfCricketMainMenu.getInstance().load();
                break;
            case 2: {
                AlertPopupMenu.getInstance().load();
                TeamChooseMenu.getInstance().load();
                MatchSettingMenu.getInstance().load();
                ConfirmationPopup textHandler = ConfirmationPopup.getInstance();
                try {
                    // The popup is switched to its restore-game form with the QUICK_PLAY_CAP text
                    // before its container is parsed. If changeType or the parse throws, the stack
                    // trace is printed and confirmationPopup keeps whatever it held before, which
                    // is null on a first run.
                    textHandler.changeType(ConfirmationPopup.TYPE_RESTORE_GAME, StringConstant.QUICK_PLAY_CAP);
                    // Most container loads in this class first set ARIAL_B as the ResourceManager
                    // font, so each parse sees that font even after an earlier step called
                    // ResourceManager.clear(). The overs unlock load in step 15 is the one load
                    // that does not set it.
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().confirmationPopup = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/confirmationPopup.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3:
                Constants.TROPHY_IMG.loadImage();
                Constants.PROFILE_FRAME_IMG.loadImage();
                Constants.PROFILE_DEFAULT_IMG.loadImage();
                Constants.EDIT_NAME_BG_IMG.loadImage();
                Constants.EDIT_NAME_P_IMG.loadImage();
                Constants.EDIT_PROFILE_IMG.loadImage();
                Constants.VS_IMG.loadImage();
                // The profile data is initialised within this step before the single team
                // selection, profile and team selection screens load.
                PlayerProfileConstant.initProfileData();
                SingleTeamSelection.getInstance().load();
                PlayerProfileScreen.getInstance().load();
                TeamSelection.getInstance().load();
                break;
            case 4: {
                TossMenu tossMenu = TossMenu.getInstance();
                // The toss menu starts with a swipe counter of 0 and takes four animations from
                // COIN_SWIPE_ANIM_GROUP: index 1 for the normal coin, 2 for the arrow, 3 for the
                // coin swipe and 6 for the hand. Only the coin swipe is set to 24 fps. reset()
                // state 10 resets three of these, so this step must run before that state is
                // entered.
                tossMenu.swipeCounter = 0;
                tossMenu.normalCoinAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(1);
                tossMenu.arrowSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(2);
                tossMenu.coinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(3);
                tossMenu.coinSwipeAnim.setAnimationFps(24);
                tossMenu.handSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(6);
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    // The catch is empty, so a failed parse leaves tossMenuContainer as it was,
                    // and the control lookups below run on whatever the field then holds.
                    getInstance().tossMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/tossScreen.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                } catch (Exception e) {
                }
                // Control 2 gets the same fill for its normal and selected look, border values of
                // -1 and bgType 2. This block recurs on control 2 of the won-toss, lost-toss and
                // series screens and on other controls of the challenge, tournament, upgrade and
                // store screens.
                Control control = Util.findControl(getInstance().tossMenuContainer, 2);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;
                // reallignContainer re-runs the layout so the style and size changes made after
                // parsing take effect. Steps 4 to 15 each call it after their restyling, and some
                // call it twice when the weights change after an earlier pass.
                Util.reallignContainer(getInstance().tossMenuContainer);
                break;
            }
            case 5: {
                WonTossMenu wonTossMenu = WonTossMenu.getInstance();
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().wonTossMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/wonTossScreen.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    // The won-toss container's input is routed through an AppOnAds2 built from the
                    // WonTossMenu singleton and the number 28. Other screens follow the same
                    // pattern with their own numbers: lost toss 26, fixtures 7, standings 22, the
                    // world cup match screen 2, tournament result 29, player upgrade 1 and the
                    // store 11.
                    getInstance().wonTossMenuContainer.setEventManager(new AppOnAds2(wonTossMenu, 28));
                } catch (Exception e) {
                }
                Control control = Util.findControl(getInstance().wonTossMenuContainer, 2);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;
                // Control 4, the message area, gets a -1 border and a fill for both looks, but its
                // bgType is left as parsed, unlike control 2.
                Control messageControl = Util.findControl(getInstance().wonTossMenuContainer, 4);
                messageControl.borderColor = -1;
                messageControl.setBgColor(-1879048192);
                messageControl.setSelectionBgColor(-1879048192);
                Util.reallignContainer(getInstance().wonTossMenuContainer);
                break;
            }
            case 6: {
                LossTossMenu lossTossMenu = LossTossMenu.getInstance();
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().lossTossMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/lossTossScreen.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    getInstance().lossTossMenuContainer.setEventManager(new AppOnAds2(lossTossMenu, 26));
                } catch (Exception e) {
                }
                Control control = Util.findControl(getInstance().lossTossMenuContainer, 2);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;
                Control messageControl = Util.findControl(getInstance().lossTossMenuContainer, 4);
                messageControl.borderColor = -1;
                messageControl.setBgColor(-1879048192);
                messageControl.setSelectionBgColor(-1879048192);
                Util.reallignContainer(getInstance().lossTossMenuContainer);
                break;
            }
            case 7: {
                ChallengeMenuMainMode mainMode = ChallengeMenuMainMode.getInstance();
                // ChallengesDeseigner.loadRms() runs before the challenge main mode screen is
                // built; step 12 calls it again before the tournament selection screen.
                ChallengesDeseigner.loadRms();
                // Bottom navigation buttons: back sits at the left padding, next is right-aligned,
                // and both use buttonY = SCREEN_HEIGHT - (paddingY + button height). With a
                // 720-pixel screen height, a scaled padding of 5 and an 80-pixel button, buttonY
                // is 635. With a 1280-pixel width, padding 15 and a 200-pixel button, the next
                // button's x is 1280 - 215 = 1065. Steps 8, 9, 11, 12 and 13 and loadPermenentMenu
                // repeat this placement; step 15 places only the back button.
                int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
                int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
                ImageLoadInfo buttonBg = Constants.BUTTON_BG;
                int buttonWidth = buttonBg.getWidth();
                int buttonHeight = buttonBg.getHeight();
                int buttonY = Constants.SCREEN_HEIGHT - (buttonPaddingY + buttonHeight);
                Bitmap leftBg = buttonBg.getImage();
                Bitmap leftIcon = Constants.BACK.getImage();
                mainMode.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
                int rightX = Constants.SCREEN_WIDTH - (buttonPaddingX + buttonWidth);
                Bitmap rightBg = buttonBg.getImage();
                Bitmap rightIcon = Constants.NEXT.getImage();
                mainMode.rightButton.setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
                // The hand animation uses index 7 of the coin swipe group, and the two arrows use
                // indices 4 and 5. The arrow lookups sit inside the try, so a failure there also
                // skips the container parse.
                mainMode.handAnimUp = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
                try {
                    mainMode.rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
                    mainMode.leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().challengesMenuMainModeContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/ChallengesMenuMode1.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                } catch (Exception e) {
                }
                // Panel control 1 gets width weight 90 and height weight 70. Because weights only
                // affect the layout pass, they take effect at the reallign at the end of the step.
                Control panel = Util.findControl(getInstance().challengesMenuMainModeContainer, 1);
                panel.widthWeight = 90;
                panel.heightWeight = 70;
                Control control = Util.findControl(getInstance().challengesMenuMainModeContainer, 2);
                control.setBgColor(-1052689);
                control.setSelectionBgColor(-1052689);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;

                control = Util.findControl(getInstance().challengesMenuMainModeContainer, 4);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;

                // Control 5 takes the same colour for fill and selection fill and a -1 border, but
                // bgType 0, whereas controls 2 and 4 use bgType 2.
                control = Util.findControl(getInstance().challengesMenuMainModeContainer, 5);
                control.setBgColor(-1879048192);
                control.setSelectionBgColor(-1879048192);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 0;
                Util.reallignContainer(getInstance().challengesMenuMainModeContainer);
                break;
            }
            case 8: {
                // Built like step 7, but for the sub mode screen parsed from
                // ChallengesMenuMode2.menuex. It sets no hand animation and does not call loadRms.
                ChallengeMenuSubMode subMode = ChallengeMenuSubMode.getInstance();
                int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
                int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
                ImageLoadInfo buttonBg = Constants.BUTTON_BG;
                int buttonWidth = buttonBg.getWidth();
                int buttonHeight = buttonBg.getHeight();
                int buttonY = Constants.SCREEN_HEIGHT - (buttonPaddingY + buttonHeight);
                Bitmap leftBg = buttonBg.getImage();
                Bitmap leftIcon = Constants.BACK.getImage();
                subMode.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
                int rightX = Constants.SCREEN_WIDTH - (buttonPaddingX + buttonWidth);
                Bitmap rightBg = buttonBg.getImage();
                Bitmap rightIcon = Constants.NEXT.getImage();
                subMode.rightButton.setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
                try {
                    subMode.rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
                    subMode.leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().challengesMenuSubModeContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/ChallengesMenuMode2.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                } catch (Exception e) {
                }
                Control panel = Util.findControl(getInstance().challengesMenuSubModeContainer, 1);
                panel.widthWeight = 90;
                panel.heightWeight = 70;
                Control control = Util.findControl(getInstance().challengesMenuSubModeContainer, 2);
                control.setBgColor(-1052689);
                control.setSelectionBgColor(-1052689);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;

                control = Util.findControl(getInstance().challengesMenuSubModeContainer, 4);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;

                control = Util.findControl(getInstance().challengesMenuSubModeContainer, 5);
                control.setBgColor(-1879048192);
                control.setSelectionBgColor(-1879048192);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 0;
                Util.reallignContainer(getInstance().challengesMenuSubModeContainer);
                break;
            }
            case 9: {
                FixtureMenu fixtureMenu = FixtureMenu.getInstance();
                int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
                int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
                ImageLoadInfo buttonBg = Constants.BUTTON_BG;
                int buttonWidth = buttonBg.getWidth();
                int buttonHeight = buttonBg.getHeight();
                int buttonY = Constants.SCREEN_HEIGHT - (buttonPaddingY + buttonHeight);
                Bitmap leftBg = buttonBg.getImage();
                Bitmap leftIcon = Constants.BACK.getImage();
                fixtureMenu.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
                int rightX = Constants.SCREEN_WIDTH - (buttonPaddingX + buttonWidth);
                Bitmap rightBg = buttonBg.getImage();
                Bitmap rightIcon = Constants.NEXT.getImage();
                fixtureMenu.rightButton.setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
                // rect receives collision rectangles from FIXTURE_ANIM_GROUP. The code reads index
                // 2 as a width and index 3 as a height. The first call, with arguments 1 and 56,
                // gives the title width and height. The second, with 2 and 57, overwrites the same
                // array and supplies only the value height.
                int[] rect = new int[4];
                fixtureMenu.worldCupflowAnim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(0);
                fixtureMenu.championCupCupflowAnim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(5);
                fixtureMenu.asiaCupflowAnim = AnimHandler.FIXTURE_ANIM_GROUP.getAnimation(6);
                AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(1, 56, rect);
                fixtureMenu.tittleTotalWidth = rect[2];
                fixtureMenu.tittleTotalHeight = rect[3];
                AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(2, 57, rect);
                fixtureMenu.valueTotalHeight = rect[3];
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().fixtureMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/fixtureMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    getInstance().fixtureMenuContainer.setEventManager(new AppOnAds2(fixtureMenu, 7));
                } catch (Exception e) {
                }
                Control control = Util.findControl(getInstance().fixtureMenuContainer, 7);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -13288085;
                control.selectionBorderColor = -13288085;
                control.bgType = 2;

                control = Util.findControl(getInstance().fixtureMenuContainer, 10);
                control.setBgColor(-869381554);
                control.setSelectionBgColor(-869381554);
                control.borderColor = -869381554;
                control.selectionBorderColor = -869381554;

                control = Util.findControl(getInstance().fixtureMenuContainer, 9);
                control.setBgColor(-586609659);
                control.setSelectionBgColor(-586609659);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                Util.reallignContainer(getInstance().fixtureMenuContainer);
                break;
            }
            case 10: {
                WatchVideoGetExtraBall watchVideoMenu = WatchVideoGetExtraBall.getInstance();
                try {
                    // Before the world cup match screen is parsed, ResourceManager image slots 0
                    // to 3 receive the button background, its selected form, and the back and next
                    // icons. This is the only load in this class that fills image slots.
                    ResourceManager manager = ResourceManager.getInstance();
                    manager.setFontResource(Constants.ARIAL_B);
                    ResourceManager.getInstance().setImageResource(Constants.BUTTON_BG.getImage(), 0);
                    ResourceManager.getInstance().setImageResource(Constants.BUTTON_BG_SELECTION.getImage(), 1);
                    ResourceManager.getInstance().setImageResource(Constants.BACK.getImage(), 2);
                    ResourceManager.getInstance().setImageResource(Constants.NEXT.getImage(), 3);

                    getInstance().worldCupMatchScreenContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/worldCupMatchScreen.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    getInstance().worldCupMatchScreenContainer.setEventManager(new AppOnAds2(watchVideoMenu, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Control 37 gets bgType 2, the dark blue colour and 30 scaled pixels of extra
                // height. The next three lines cast controls 45, 46 and 49 to
                // WorldCupMatchScreenCustomControl and load them, so the menu file has to place
                // controls of that type at those ids or a ClassCastException escapes this step.
                Control control = Util.findControl(getInstance().worldCupMatchScreenContainer, 37);
                control.bgType = 2;
                control.setBgColor(Constants.blueDarkColor);
                control.additionalHeight = Util.getScaleValue(30, Constants.yScale);

                ((WorldCupMatchScreenCustomControl) Util.findControl(getInstance().worldCupMatchScreenContainer, 45)).load();
                ((WorldCupMatchScreenCustomControl) Util.findControl(getInstance().worldCupMatchScreenContainer, 46)).load();
                ((WorldCupMatchScreenCustomControl) Util.findControl(getInstance().worldCupMatchScreenContainer, 49)).load();

                // Control 44 grows by 30 scaled pixels in both height and width, with both values
                // scaled by yScale. Control 19 gets 25 extra scaled pixels of height, and control
                // 20 a top inset of 10.
                Util.findControl(getInstance().worldCupMatchScreenContainer, 44).additionalHeight = Util.getScaleValue(30, Constants.yScale);
                Util.findControl(getInstance().worldCupMatchScreenContainer, 44).additionalWidth = Util.getScaleValue(30, Constants.yScale);
                Util.findControl(getInstance().worldCupMatchScreenContainer, 19).additionalHeight = Util.getScaleValue(25, Constants.yScale);
                Util.findControl(getInstance().worldCupMatchScreenContainer, 20).topInBound = Util.getScaleValue(10, Constants.yScale);

                Container c = (Container) Util.findControl(getInstance().worldCupMatchScreenContainer, 1);
                // On the lres and mres resource directories the panel takes width weight 98,
                // elsewhere 80. The standings screen and the upgrade popup make the same lres/mres
                // split.
                if (Resources.resDirectory.equalsIgnoreCase("lres")
                        || Resources.resDirectory.equalsIgnoreCase("mres")) {
                    c.widthWeight = 98;
                } else {
                    c.widthWeight = 80;
                }

                Container topControl = (Container) Util.findControl(getInstance().worldCupMatchScreenContainer, 19);
                topControl.additionalHeight = Util.getScaleValue(25, Constants.yScale);
                topControl.sizeSettingY = 2;

                Util.reallignContainer(getInstance().worldCupMatchScreenContainer);
                break;
            }
            case 11: {
                StandingsMenu standingsMenu = StandingsMenu.getInstance();
                int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
                int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
                ImageLoadInfo buttonBg = Constants.BUTTON_BG;
                int buttonWidth = buttonBg.getWidth();
                int buttonHeight = buttonBg.getHeight();
                int buttonY = Constants.SCREEN_HEIGHT - (buttonPaddingY + buttonHeight);
                Bitmap leftBg = buttonBg.getImage();
                Bitmap leftIcon = Constants.BACK.getImage();
                standingsMenu.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
                int rightX = Constants.SCREEN_WIDTH - (buttonPaddingX + buttonWidth);
                Bitmap rightBg = buttonBg.getImage();
                Bitmap rightIcon = Constants.NEXT.getImage();
                standingsMenu.rightButton.setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
                int[] rect = new int[4];
                // The standings title size is read from FIXTURE_ANIM_GROUP with arguments 3 and
                // 80, with index 2 taken as the width and index 3 as the height, as in step 9.
                AnimHandler.FIXTURE_ANIM_GROUP.getCollisionRect(3, 80, rect);
                standingsMenu.tittleTotalWidth = rect[2];
                standingsMenu.tittleTotalHeight = rect[3];
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().standingMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/standings.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    getInstance().standingMenuContainer.setEventManager(new AppOnAds2(standingsMenu, 22));
                } catch (Exception e) {
                }
                // The container is realigned and the ResourceManager cleared right after parsing.
                // The colour and weight changes that follow are applied by the second reallign at
                // the end of the step.
                Util.reallignContainer(getInstance().standingMenuContainer);
                ResourceManager.getInstance().clear();
                Control control = Util.findControl(getInstance().standingMenuContainer, 7);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -13288085;
                control.selectionBorderColor = -13288085;
                control.bgType = 2;

                control = Util.findControl(getInstance().standingMenuContainer, 11);
                // Controls 11 and 13 receive only a fill and selection fill; their borders and
                // bgType stay as parsed. Control 9 also gets a -1 border.
                control.setBgColor(2131299333);
                control.setSelectionBgColor(2131299333);

                control = Util.findControl(getInstance().standingMenuContainer, 13);
                control.setBgColor(2131299333);
                control.setSelectionBgColor(2131299333);

                control = Util.findControl(getInstance().standingMenuContainer, 9);
                control.setBgColor(-150402043);
                control.setSelectionBgColor(-150402043);
                control.borderColor = -1;
                control.selectionBorderColor = -1;

                // On lres and mres the panel takes width weight 100 and the table 96, elsewhere 90
                // and 82, so the table always stays narrower than its panel.
                Container panel = (Container) Util.findControl(getInstance().standingMenuContainer, 1);
                Container table = (Container) Util.findControl(getInstance().standingMenuContainer, 11);
                if (Resources.resDirectory.equalsIgnoreCase("lres")
                        || Resources.resDirectory.equalsIgnoreCase("mres")) {
                    panel.widthWeight = 100;
                    table.widthWeight = 96;
                } else {
                    panel.widthWeight = 90;
                    table.widthWeight = 82;
                }
                Util.reallignContainer(getInstance().standingMenuContainer);
                break;
            }
            // Builds two screens: the tournament selection screen, with back and next buttons
            // placed as in step 7, and then the tournament win/lose screen.
            case 12: {
                TournamentSelectionMode tournamentMode = TournamentSelectionMode.getInstance();
                ChallengesDeseigner.loadRms();
                int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
                int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
                ImageLoadInfo buttonBg = Constants.BUTTON_BG;
                int buttonWidth = buttonBg.getWidth();
                int buttonHeight = buttonBg.getHeight();
                int buttonY = Constants.SCREEN_HEIGHT - (buttonHeight + buttonPaddingY);
                Bitmap leftBg = buttonBg.getImage();
                Bitmap leftIcon = Constants.BACK.getImage();
                tournamentMode.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
                int rightX = Constants.SCREEN_WIDTH - (buttonPaddingX + buttonWidth);
                Bitmap rightBg = buttonBg.getImage();
                Bitmap rightIcon = Constants.NEXT.getImage();
                tournamentMode.rightButton.setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
                try {
                    tournamentMode.rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
                    tournamentMode.leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    // The selection screen is parsed from the same ChallengesMenuMode1.menuex file
                    // as step 7, giving a separate container with the same control ids. The
                    // styling below therefore mirrors step 7, including the 90/70 panel weights.
                    getInstance().tournamentSelectionContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/ChallengesMenuMode1.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                } catch (Exception e) {
                }
                Control panel = Util.findControl(getInstance().tournamentSelectionContainer, 1);
                panel.widthWeight = 90;
                panel.heightWeight = 70;
                Control control = Util.findControl(getInstance().tournamentSelectionContainer, 2);
                control.setBgColor(-1052689);
                control.setSelectionBgColor(-1052689);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;

                control = Util.findControl(getInstance().tournamentSelectionContainer, 4);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;

                control = Util.findControl(getInstance().tournamentSelectionContainer, 5);
                control.setBgColor(-1879048192);
                control.setSelectionBgColor(-1879048192);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 0;
                Util.reallignContainer(getInstance().tournamentSelectionContainer);

                // The tournament result container is parsed after the selection screen has been
                // realigned. A failure here prints its stack trace, leaving
                // tournamentWinLooseMenuContainer unchanged.
                TournamentWinLooseMenu winLooseMenu = TournamentWinLooseMenu.getInstance();
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().tournamentWinLooseMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/tournament_win_loose.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    getInstance().tournamentWinLooseMenuContainer.setEventManager(new AppOnAds2(winLooseMenu, 29));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ResourceManager is cleared and the series blast effect initialised after
                // this second parse. reset() state 25 initialises the blast again each time the
                // result screen is entered.
                ResourceManager.getInstance().clear();
                ConflityBlast.getInstace().initSeriesBlast();
                Util.reallignContainer(getInstance().tournamentWinLooseMenuContainer);
                break;
            }
            case 13: {
                // The back and next button properties are applied to BowlerSideSelect's
                // directionArrow and b fields, both cast to Button. The series menu is then parsed
                // into matchSeriesMenuContainer, and its controls 2, 3 and 4 are restyled.
                BowlerSideSelect sideSelect = BowlerSideSelect.getInstance();
                int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
                int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
                ImageLoadInfo buttonBg = Constants.BUTTON_BG;
                int buttonWidth = buttonBg.getWidth();
                int buttonHeight = buttonBg.getHeight();
                int buttonY = Constants.SCREEN_HEIGHT - (buttonPaddingY + buttonHeight);
                Bitmap leftBg = buttonBg.getImage();
                Bitmap leftIcon = Constants.BACK.getImage();
                ((Button) sideSelect.directionArrow)
                        .setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
                int rightX = Constants.SCREEN_WIDTH - (buttonPaddingX + buttonWidth);
                Bitmap rightBg = buttonBg.getImage();
                Bitmap rightIcon = Constants.NEXT.getImage();
                ((Button) sideSelect.b).setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().matchSeriesMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/SeriesMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                } catch (Exception e) {
                }
                Control control = Util.findControl(getInstance().matchSeriesMenuContainer, 2);
                control.setBgColor(-13288085);
                control.setSelectionBgColor(-13288085);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                control.bgType = 2;

                control = Util.findControl(getInstance().matchSeriesMenuContainer, 3);
                control.setBgColor(-1879048192);
                control.setSelectionBgColor(-1879048192);
                control.borderColor = -1;
                control.selectionBorderColor = -1;

                control = Util.findControl(getInstance().matchSeriesMenuContainer, 4);
                control.setBgColor(-1879048192);
                control.setSelectionBgColor(-1879048192);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                Util.reallignContainer(getInstance().matchSeriesMenuContainer);
                break;
            }
            case 14: {
                MatchSeriesVictoryMenu.getInstance();
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    getInstance().matchSeriesVictoryMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/SeriesVictoryMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    Util.reallignContainer(getInstance().matchSeriesVictoryMenuContainer);
                } catch (Exception e) {
                }
                Control control = Util.findControl(getInstance().matchSeriesVictoryMenuContainer, 1);
                control.setBgColor(-1879048192);
                control.setSelectionBgColor(-1879048192);
                control.borderColor = -1;
                control.selectionBorderColor = -1;
                Util.reallignContainer(getInstance().matchSeriesVictoryMenuContainer);
                break;
            }
            case 15: {
                // Step 15 parses the overs unlock confirmation screen with an Analytics object
                // made with 18 as its event manager. It restyles background containers 2 and 3 and
                // then configures the multiplayer versus screen. Its load does not set the font
                // first, unlike the other steps.
                Analytics.getInst14();
                try {
                    getInstance().oversUnlockMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/UnlockConfirmMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    getInstance().oversUnlockMenuContainer.setEventManager(new Analytics(18));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Container bg = (Container) Util.findControl(getInstance().oversUnlockMenuContainer, 2);
                bg.borderColor = -1;
                bg.setBgColor(Constants.blueDarkColor);
                bg.bgType = 2;

                bg = (Container) Util.findControl(getInstance().oversUnlockMenuContainer, 3);
                bg.borderColor = -903927988;
                bg.setBgColor(-903927988);
                bg.bgType = 0;

                Analytics.setText();
                Util.reallignContainer(getInstance().oversUnlockMenuContainer);

                VersusMultiplayerScreen versusScreen = VersusMultiplayerScreen.getInstance();
                int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
                int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
                ImageLoadInfo buttonBg = Constants.BUTTON_BG;
                int buttonWidth = buttonBg.getWidth();
                int buttonHeight = buttonBg.getHeight();
                int buttonY = Constants.SCREEN_HEIGHT - (buttonHeight + buttonPaddingY);
                Bitmap leftBg = buttonBg.getImage();
                Bitmap leftIcon = Constants.BACK.getImage();
                versusScreen.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
                // Only the versus screen's back button is positioned, and it is explicitly set to
                // enabled.
                versusScreen.leftButton.isDisabled = false;
                // Both versus animations come from VS_MULTIPLYER_ANIM_GROUP indices 0 and 1, have
                // reverse playback switched off and are reset before first use.
                versusScreen.bgAnim = AnimHandler.VS_MULTIPLYER_ANIM_GROUP.getAnimation(0);
                versusScreen.bgAnim.reverseAnimEnabeled = false;
                ENAnimation foregroundAnim = AnimHandler.VS_MULTIPLYER_ANIM_GROUP.getAnimation(1);
                versusScreen.fgAnim = foregroundAnim;
                foregroundAnim.reverseAnimEnabeled = false;
                foregroundAnim.reset();
                versusScreen.bgAnim.reset();
                // LOADING_CIRCLE is also loaded by loadLoadingImages, while CHIP_COIN is loaded
                // only in this step.
                Constants.LOADING_CIRCLE.loadImage();
                Constants.CHIP_COIN.loadImage();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Loads one flag by team index: 0 India, 1 Pakistan, 2 Australia, 3 Bangladesh, 4 England, 5
     * Netherland, 6 South Africa, 7 Srilanka, 8 Westindies, 9 Zimbabwe, 10 Afghanistan, 11 Canada,
     * 12 Newzealand, 13 Kenya, 14 Scotland, 15 UAE. Any index outside 0 to 15 loads nothing; for
     * example, index 7 loads FLAG_SRILANKA.
     */
    public static void loadFlagImage(int flagIndex) {
        switch (flagIndex) {
            case 0:
                Constants.FLAG_INDIA.loadImage();
                break;
            case 1:
                Constants.FLAG_PAKISTAN.loadImage();
                break;
            case 2:
                Constants.FLAG_AUSTRALIA.loadImage();
                break;
            case 3:
                Constants.FLAG_BANGLADESH.loadImage();
                break;
            case 4:
                Constants.FLAG_ENGLAND.loadImage();
                break;
            case 5:
                Constants.FLAG_NETHERLAND.loadImage();
                break;
            case 6:
                Constants.FLAG_SOUTH_AFRICA.loadImage();
                break;
            case 7:
                Constants.FLAG_SRILANKA.loadImage();
                break;
            case 8:
                Constants.FLAG_WESTINDIES.loadImage();
                break;
            case 9:
                Constants.FLAG_ZIMBABWE.loadImage();
                break;
            case 10:
                Constants.FLAG_AFGHANISTAN.loadImage();
                break;
            case 11:
                Constants.FLAG_CANADA.loadImage();
                break;
            case 12:
                Constants.FLAG_NEWZEALAND.loadImage();
                break;
            case 13:
                Constants.FLAG_KENYA.loadImage();
                break;
            case 14:
                Constants.FLAG_SCOTLAND.loadImage();
                break;
            case 15:
                Constants.FLAG_UAE.loadImage();
                break;
            default:
                break;
        }
    }

    /**
     * Loads all sixteen flags at once, independent of any team index.
     */
    public static void loadFlags() {
        Constants.FLAG_AUSTRALIA.loadImage();
        Constants.FLAG_BANGLADESH.loadImage();
        Constants.FLAG_ENGLAND.loadImage();
        ImageLoadInfo indiaFlag = Constants.FLAG_INDIA;
        indiaFlag.loadImage();
        Constants.FLAG_NETHERLAND.loadImage();
        Constants.FLAG_PAKISTAN.loadImage();
        Constants.FLAG_SOUTH_AFRICA.loadImage();
        Constants.FLAG_AFGHANISTAN.loadImage();
        Constants.FLAG_CANADA.loadImage();
        Constants.FLAG_NEWZEALAND.loadImage();
        Constants.FLAG_KENYA.loadImage();
        Constants.FLAG_SCOTLAND.loadImage();
        Constants.FLAG_SRILANKA.loadImage();
        Constants.FLAG_UAE.loadImage();
        Constants.FLAG_WESTINDIES.loadImage();
        Constants.FLAG_ZIMBABWE.loadImage();
        // The shared flag size comes from the India flag alone, read after it was loaded above, so
        // flag layouts use that one width and height for every country.
        Constants.FLAG_WIDTH = indiaFlag.getWidth();
        Constants.FLAG_HEIGHT = indiaFlag.getHeight();
    }

    /**
     * Builds, in this order, the player upgrade screen, the upgrade popup, the store with its
     * coin-pack and free-coin cards, and the daily rewards container. It then loads the Analytics
     * and AppOnAds2 objects named at the end. Unlike loadCanvasMenu, it runs as a single call.
     */
    public static void loadPermenentMenu() {
        AllTeamUpgradeMenu teamUpgradeMenu = AllTeamUpgradeMenu.getInstance();
        int buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
        int buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
        ImageLoadInfo buttonBg = Constants.BUTTON_BG;
        int buttonWidth = buttonBg.getWidth();
        int buttonHeight = buttonBg.getHeight();
        int buttonY = Constants.SCREEN_HEIGHT - (buttonHeight + buttonPaddingY);
        Bitmap leftBg = buttonBg.getImage();
        Bitmap leftIcon = Constants.BACK.getImage();
        teamUpgradeMenu.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
        int rightX = Constants.SCREEN_WIDTH - (buttonWidth + buttonPaddingX);
        Bitmap rightBg = buttonBg.getImage();
        Bitmap rightIcon = Constants.NEXT.getImage();
        teamUpgradeMenu.rightButton.setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            getInstance().allPlayerUpgradeMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                    "/upgradePlayer.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            getInstance().allPlayerUpgradeMenuContainer.setEventManager(new AppOnAds2(teamUpgradeMenu, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Control 3 takes the common styling, controls 0 and 1 only a -1 border and a fill, and
        // control 10 a fill for both looks. Control 9 is set to height weight 95 before the first
        // layout pass.
        Control control = Util.findControl(getInstance().allPlayerUpgradeMenuContainer, 3);
        control.setBgColor(-13288085);
        control.setSelectionBgColor(-13288085);
        control.borderColor = -1;
        control.selectionBorderColor = -1;
        control.bgType = 2;

        control = Util.findControl(getInstance().allPlayerUpgradeMenuContainer, 0);
        control.borderColor = -1;
        control.setBgColor(-1442840576);

        control = Util.findControl(getInstance().allPlayerUpgradeMenuContainer, 1);
        control.borderColor = -1;
        control.setBgColor(-872415232);

        Util.findControl(getInstance().allPlayerUpgradeMenuContainer, 9).heightWeight = 95;

        control = Util.findControl(getInstance().allPlayerUpgradeMenuContainer, 10);
        control.setBgColor(-870441181);
        control.setSelectionBgColor(-870441181);
        Util.reallignContainer(getInstance().allPlayerUpgradeMenuContainer);

        // The player list, control 8, is emptied and given a single
        // AllPlayerUpgradeMenuPlayerCustomControl as wide as the list and as tall as the menu's
        // controlHeight. The width is read after the first reallign so it reflects the restyled
        // layout, and a second reallign fits the new child.
        ScrollableContainer playerList = (ScrollableContainer) Util.findControl(getInstance().allPlayerUpgradeMenuContainer,
                8);
        playerList.removeAll();
        int listWidth = playerList.getWidth();
        int controlHeight = teamUpgradeMenu.controlHeight;
        AllPlayerUpgradeMenuPlayerCustomControl playerControl = new AllPlayerUpgradeMenuPlayerCustomControl(-1, -1, listWidth,
                controlHeight, null, -1, false);
        playerControl.width = playerList.getWidth();
        playerControl.height = teamUpgradeMenu.controlHeight;
        playerControl.borderColor = -1;
        playerList.addChildren(playerControl);
        Util.reallignContainer(getInstance().allPlayerUpgradeMenuContainer);

        // The popup's buyEffect comes from STARS_ANIM_GROUP index 3. On lres and mres the popup's
        // control 1 takes width weight 90 before its layout pass; elsewhere it keeps the parsed
        // weight.
        UpgradeMenu upgradePopup = UpgradeMenu.getInstance();
        try {
            upgradePopup.buyEffect = AnimHandler.STARS_ANIM_GROUP.getAnimation(3);
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            getInstance().upgrademenu = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                    "/upgradepopup.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            if (Resources.resDirectory.equalsIgnoreCase("lres") || Resources.resDirectory.equalsIgnoreCase("mres")) {
                Util.findControl(getInstance().upgrademenu, 1).widthWeight = 90;
            }
            Util.reallignContainer(getInstance().upgrademenu);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The store's back and next buttons are recomputed from the same scale values and
        // BUTTON_BG size used for the upgrade menu, so both screens place them identically.
        InAppPurchaseMenu inAppMenu = InAppPurchaseMenu.getInstance();
        buttonPaddingX = Util.getScaleValue(15, Constants.xScale);
        buttonPaddingY = Util.getScaleValue(5, Constants.yScale);
        buttonBg = Constants.BUTTON_BG;
        buttonWidth = buttonBg.getWidth();
        buttonHeight = buttonBg.getHeight();
        buttonY = Constants.SCREEN_HEIGHT - (buttonHeight + buttonPaddingY);
        leftBg = buttonBg.getImage();
        leftIcon = Constants.BACK.getImage();
        inAppMenu.leftButton.setButtonProperties(leftBg, leftIcon, buttonPaddingX, buttonY, buttonWidth, buttonHeight);
        rightX = Constants.SCREEN_WIDTH - (buttonWidth + buttonPaddingX);
        rightBg = buttonBg.getImage();
        rightIcon = Constants.NEXT.getImage();
        inAppMenu.rightButton.setButtonProperties(rightBg, rightIcon, rightX, buttonY, buttonWidth, buttonHeight);
        try {
            inAppMenu.rightArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(4);
            inAppMenu.leftArrowAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(5);
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            getInstance().inAppPurchaseMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                    "/inAppPurchseMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            // Control 17 is hidden and made unselectable inside the try, right after parsing, and
            // before the store's event manager is attached.
            Control hiddenControl = Util.findControl(getInstance().inAppPurchaseMenuContainer, 17);
            hiddenControl.visible = false;
            hiddenControl.selectable = false;
            Util.reallignContainer(getInstance().inAppPurchaseMenuContainer);
            getInstance().inAppPurchaseMenuContainer.setEventManager(new AppOnAds2(inAppMenu, 11));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Util.findControl(getInstance().inAppPurchaseMenuContainer, 1).borderColor = -1;

        control = Util.findControl(getInstance().inAppPurchaseMenuContainer, 12);
        control.setBgColor(-150402043);
        control.setSelectionBgColor(-150402043);
        control.borderColor = -1;
        control.selectionBorderColor = -1;

        control = Util.findControl(getInstance().inAppPurchaseMenuContainer, 2);
        control.setBgColor(-1052689);
        control.setSelectionBgColor(-1052689);
        control.borderColor = -1;
        control.selectionBorderColor = -1;
        control.bgType = 2;

        control = Util.findControl(getInstance().inAppPurchaseMenuContainer, 4);
        control.setBgColor(-13288085);
        control.setSelectionBgColor(-13288085);
        control.borderColor = -1;
        control.selectionBorderColor = -1;
        control.bgType = 2;

        control = Util.findControl(getInstance().inAppPurchaseMenuContainer, 5);
        control.setBgColor(-1879048192);
        control.setSelectionBgColor(-1879048192);
        control.borderColor = -1;
        control.selectionBorderColor = -1;
        control.bgType = 0;

        if (CricketGameActivity.premiumVesion) {
            Control hiddenControl = Util.findControl(getInstance().inAppPurchaseMenuContainer, 17);
            hiddenControl.visible = false;
            hiddenControl.selectable = false;
        }

        // Replace the default pack prices with the prices reported by the store
        String[] packPrice = InAppPurchaseMenu.packPrice;
        try {
            // The update runs inside a catch of Throwable, so any failure leaves the remaining
            // prices as they were, and a null or empty skuPrices map leaves all of them untouched.
            // Only pack indexes 0 to 5 and 8 are looked up, each through
            // AppOnBillingActivity.getSKUName(index). A SKU with no entry keeps its existing
            // string; for example, if the map holds only SKU 2, packPrice[2] takes the store price
            // and the other six keep their defaults.
            HashMap skuPrices = WorldOfCricketActivity.activity.skuPrices;
            if (skuPrices != null && skuPrices.size() > 0) {
                String defaultPrice = "" + packPrice[0];
                String storePrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(0));
                packPrice[0] = storePrice != null ? storePrice : defaultPrice;
                defaultPrice = "" + packPrice[1];
                storePrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(1));
                packPrice[1] = storePrice != null ? storePrice : defaultPrice;
                defaultPrice = "" + packPrice[2];
                storePrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(2));
                packPrice[2] = storePrice != null ? storePrice : defaultPrice;
                defaultPrice = "" + packPrice[3];
                storePrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(3));
                packPrice[3] = storePrice != null ? storePrice : defaultPrice;
                defaultPrice = "" + packPrice[4];
                storePrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(4));
                packPrice[4] = storePrice != null ? storePrice : defaultPrice;
                defaultPrice = "" + packPrice[5];
                storePrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(5));
                packPrice[5] = storePrice != null ? storePrice : defaultPrice;
                defaultPrice = "" + packPrice[8];
                storePrice = WorldOfCricketActivity.activity.skuPrices.get(AppOnBillingActivity.getSKUName(8));
                packPrice[8] = storePrice != null ? storePrice : defaultPrice;
            }
        } catch (Throwable e) {
        }

        ScrollableContainer coinPackList = (ScrollableContainer) Util.findControl(getInstance().inAppPurchaseMenuContainer,
                8);
        coinPackList.removeAll();
        int totalHeight = inAppMenu.totalHeight;
        int totalWidth = inAppMenu.totalWidth;
        // Five card positions are processed. packIDSequence maps each position to a pack id, which
        // then indexes extraCoins, packPriceReal_Value, packPrice and packCOINS, while discount is
        // indexed by the card position itself. In the premium version pack id 4 is skipped,
        // leaving four cards.
        for (int cardIndex = 0; cardIndex < 5; cardIndex++) {
            int packId = InAppPurchaseMenu.packIDSequence[cardIndex];
            // the combo pack is not offered in the premium version
            if (CricketGameActivity.premiumVesion && packId == 4) {
                continue;
            }
            boolean isComboPack = packId == 4;
            // A pack counts as having an extra bonus when its extraCoins entry is non-zero. That
            // flag later decides how far the icon is lifted and whether the icon is centred.
            boolean hasExtraBonus = InAppPurchaseMenu.extraCoins[packId] != 0;
            int realPrice = InAppPurchaseMenu.packPriceReal_Value[packId];
            String price = packPrice[packId];
            int coins = InAppPurchaseMenu.packCOINS[packId];
            int bonusPercentage = InAppPurchaseMenu.discount[cardIndex];
            InAppPurchaseMenuCardCustCtrl card = new InAppPurchaseMenuCardCustCtrl(-1);
            card.isButtonPressed = false;
            card.isButtonReleased = false;
            card.inAppPurchasePackID = packId;
            card.packPrice = price;
            card.currentCoinForPack = coins;
            card.isSuperComboPack = isComboPack;
            card.isGetExtraBonus = hasExtraBonus;
            card.actualCoinsForPack = realPrice;
            card.bonusPercentage = bonusPercentage;
            card.preferWidth = totalWidth;
            card.preferHeight = totalHeight;
            // All card metrics are scaled with yScale, including the 150 by 50 button and the
            // 42-pixel title band. packValueY puts the coin value one padding below the title
            // band.
            card.padding = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(10.0F, Constants.yScale);
            card.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
            card.titleRectHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(42.0F,
                    Constants.yScale);
            card.buttonWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(150.0F,
                    Constants.yScale);
            card.buttonHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(50.0F,
                    Constants.yScale);
            card.packValueY = card.titleRectHeight + card.padding;
            // ARIAL_B is shared, so its colour is set to 3 before the coin text is measured and to
            // 57 before the real-price text is measured.
            Constants.ARIAL_B.setColor(3);
            // (a - b) >> 1 parses as (a - b) halved, because subtraction binds tighter than the
            // shift. With totalWidth 300 and a coin text width of 100, packValueX is 100, which
            // centres the text; buttonX and bonusX are centred the same way.
            card.packValueX = totalWidth - Constants.ARIAL_B.getStringWidth("" + coins) >> 1;
            card.buttonX = totalWidth - card.buttonWidth >> 1;
            // buttonY is totalHeight minus half the button height, putting the button's vertical
            // middle on totalHeight; with totalHeight 400 and buttonHeight 50 it is 375. bonusY is
            // one font height above that.
            card.buttonY = totalHeight - (card.buttonHeight >> 1);
            card.bonusY = card.buttonY - Constants.ARIAL_B.getFontHeight();
            Constants.ARIAL_B.setColor(57);
            int priceWidth = Constants.ARIAL_B.getStringWidth(realPrice + ".00");
            card.bonusX = totalWidth - priceWidth >> 1;
            int padding = card.padding;
            // lineW spans the real-price text plus one padding on each side. lineY is bonusY plus
            // half the string height of the real price; for example, bonusY 340 and a text height
            // of 30 give 355.
            card.lineW = priceWidth + padding + padding;
            card.lineY = card.bonusY + (Constants.ARIAL_B.getStringHeight(" " + realPrice) >> 1);
            ImageLoadInfo coinPackIcon = Constants.COIN_PACK_1;
            card.iconX = totalWidth - coinPackIcon.getWidth() >> 1;
            // iconY starts one icon height above buttonY, using COMBO_PACK's height for the combo
            // pack and COIN_PACK_1's otherwise. Packs without a bonus are lifted a further two
            // paddings, and bonus packs by one real-price text height. For buttonY 375, icon
            // height 120 and padding 10 with no bonus, iconY is 375 - 120 - 20 = 235. Bonus packs
            // also move iconX from centred to a fixed scaled 6.
            if (isComboPack) {
                card.iconY = card.buttonY - Constants.COMBO_PACK.getHeight();
            } else {
                card.iconY = card.buttonY - coinPackIcon.getHeight();
            }
            if (!hasExtraBonus) {
                card.iconY -= card.padding << 1;
            } else {
                card.iconY -= Constants.ARIAL_B.getStringHeight("" + realPrice);
            }
            if (hasExtraBonus) {
                card.iconX = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(6.0F, Constants.xScale);
            }
            ImageLoadInfo bonusStrip = Constants.BONUS_STRIP;
            card.bonusStripX = totalWidth - bonusStrip.getWidth();
            // The bonus strip is right-aligned. Its y is buttonY minus one and a half strip
            // heights plus 2; for buttonY 375 and a strip height of 40 that is 375 - 40 - 20 + 2 =
            // 317.
            card.bonusStripY = card.buttonY - bonusStrip.getHeight() - (bonusStrip.getHeight() >> 1) + 2;
            card.width = totalWidth;
            card.height = totalHeight;
            card.borderColor = -1;
            card.selectionBorderColor = -1;
            coinPackList.addChildren(card);
        }

        ScrollableContainer freeCoinsList = (ScrollableContainer) Util.findControl(getInstance().inAppPurchaseMenuContainer,
                15);
        freeCoinsList.removeAll();
        // List 15 is emptied and refilled with exactly two free-coin cards that share the paid
        // cards' size and button geometry. Card 0 shows the video icon; card 1 shows the like icon
        // below the title band plus a reward text.
        for (int cardId = 0; cardId < 2; cardId++) {
            InAppPurchaseMenuFreeCustCtrl freeCard = new InAppPurchaseMenuFreeCustCtrl(-1);
            freeCard.isButtonPressed = false;
            freeCard.isButtonReleased = false;
            freeCard.myVideoDialogBox = null;
            freeCard.cardID = cardId;
            freeCard.preferWidth = totalWidth;
            freeCard.preferHeight = totalHeight;
            freeCard.padding = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(10.0F, Constants.yScale);
            freeCard.offset = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
            freeCard.titleRectHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(42.0F, Constants.yScale);
            freeCard.buttonWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(150.0F, Constants.yScale);
            freeCard.buttonHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(50.0F, Constants.yScale);
            Constants.ARIAL_B.setColor(49);
            freeCard.buttonX = totalWidth - freeCard.buttonWidth >> 1;
            freeCard.buttonY = totalHeight - (freeCard.buttonHeight >> 1);
            if (cardId == 0) {
                ImageLoadInfo videoIcon = Constants.FREE_COINS_VIDEO_ICON;
                freeCard.iconX = totalWidth - videoIcon.getWidth() >> 1;
                // The video icon is centred both ways using the same halving. A 400-high card and
                // a 120-high icon give iconY 140.
                freeCard.iconY = totalHeight - videoIcon.getHeight() >> 1;
            } else if (cardId == 1) {
                freeCard.iconX = totalWidth - Constants.FACEBOOK_ICON.getWidth() >> 1;
                freeCard.iconY = freeCard.titleRectHeight + (freeCard.padding << 1);
                // String.replace swaps every occurrence of "20" in the like-reward string, so a
                // text reading "Get 20 coins" becomes "Get 50 coins". A text without "20" is left
                // unchanged.
                freeCard.info = StringConstant.FACEBOOK_LIKE_REWARD.replace("20", "50");
            }
            // In the premium version the video card is still added, but it is invisible,
            // unselectable and excluded from the parent's wrap-size calculation, so the list lays
            // out as if it held one card.
            if (CricketGameActivity.premiumVesion && cardId == 0) {
                freeCard.visible = false;
                freeCard.skipParentWrapSizeCalc = true;
                freeCard.selectable = false;
            }
            freeCard.width = totalWidth;
            freeCard.height = totalHeight;
            freeCard.borderColor = -1;
            freeCard.selectionBorderColor = -1;
            freeCoinsList.addChildren(freeCard);
        }

        // The title and info texts take palettes 31 and 36, the same pair reset() applies to the
        // tournament selection and daily reward screens. The info text is also switched to
        // ARIAL_N.
        TextControl titleText = (TextControl) Util.findControl(getInstance().inAppPurchaseMenuContainer, 6);
        titleText.setPallate(31);
        titleText.selectionPallate = 31;
        titleText.text = StringConstant.STORE_TITLE;
        TextControl infoText = (TextControl) Util.findControl(getInstance().inAppPurchaseMenuContainer, 7);
        infoText.setFont(Constants.ARIAL_N);
        infoText.setPallate(36);
        infoText.selectionPallate = 36;
        infoText.text = StringConstant.IN_APP_PURCHSE_STRING;
        // Once the combo pack has been bought, the first card with pack id 4 is removed from list
        // 8. The cast to InAppPurchaseMenuCardCustCtrl holds because this method has just emptied
        // the list and refilled it with such cards only.
        if (CricketGameActivity.comboPack_purchased) {
            ScrollableContainer packList = (ScrollableContainer) Util.findControl(getInstance().inAppPurchaseMenuContainer,
                    8);
            for (int i = 0; i < packList.childrens.size(); i++) {
                InAppPurchaseMenuCardCustCtrl child = (InAppPurchaseMenuCardCustCtrl) packList.getChild(i);
                if (child.inAppPurchasePackID == 4) {
                    packList.removeChildren(child);
                    break;
                }
            }
        }
        Util.reallignContainer(getInstance().inAppPurchaseMenuContainer);

        // These load calls run after the store layout is finished. The daily rewards container
        // parsed next only has its day cards numbered and styled later, by reset() state 22.
        Analytics.getInstance20().load();
        Analytics.getInstance21().load();
        DailyRewardsMenu.getInstance();
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            getInstance().dailyRewardsContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                    "/dailyRewards.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppOnAds2.getInstanceOne().load();
    }

    public final ScrollableContainer getTestMatchResultMenuContainer() {
        return testMatchResultMenuContainer;
    }

    public final ScrollableContainer getFirstInningResultMenuContainer() {
        return firstInningResultMenuContainer;
    }

    /**
     * Loads the loading circle and square, then centres the circle. On a 1280 by 720 screen with a
     * 100-pixel circle, loadingX is 590 and loadingY is 310. reset() calls this on entering canvas
     * states 4 and 5.
     */
    public static void loadLoadingImages() {
        Constants.LOADING_CIRCLE.loadImage();
        Constants.LOADING_SQUARE.loadImage();
        loadingX = (Constants.SCREEN_WIDTH - Constants.LOADING_CIRCLE.getWidth()) >> 1;
        loadingY = (Constants.SCREEN_HEIGHT - Constants.LOADING_CIRCLE.getHeight()) >> 1;
    }

    /**
     * Re-initialises the screen selected by WorldOfCricketCanvas.worldOfCricketCanvasState. Canvas
     * state 54 handles the team choose menu and 55 the alert popup. Other states go through a
     * switch in which state 3 dispatches a second time on the engine state, and states without a
     * case do nothing. Several branches also write shared values such as
     * Constants.USER_COUNTRY_ID, Constants.IS_USER_BATTING and StringConstant.currentTip.
     */
    public static void reset() {
        int canvasState = WorldOfCricketCanvas.worldOfCricketCanvasState;
        if (canvasState == 54) {
            TeamChooseMenu teamChooseMenu = TeamChooseMenu.getInstance();
            // All of state 54 runs inside one catch that discards exceptions, so a failure part
            // way through leaves the team choose menu partly reset.
            try {
                // When the canvas state reads 3, the flag strip is built from the current inning's
                // batting and bowling team ids. Otherwise it is built around the user's chosen
                // screen id. In both branches a userCurrentScreenId of -1 means nothing is chosen
                // yet; here it takes the batting team when isBatting is set and the bowling team
                // otherwise.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                    teamChooseMenu.batTeamId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
                    teamChooseMenu.bowlTeamId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
                    if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45) {
                        if (teamChooseMenu.userCurrentScreenId == -1) {
                            if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                                teamChooseMenu.userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
                            } else {
                                teamChooseMenu.userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
                            }
                        }
                    } else if (teamChooseMenu.userCurrentScreenId == -1) {
                        if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                            teamChooseMenu.userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
                        } else {
                            teamChooseMenu.userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
                        }
                    }
                    // allowReset gates the rebuild of the flag container. A new TeamFlagContainer
                    // is computed, given both team ids and shifted by the on-screen x of control
                    // 12. allowReset is cleared further down, so each time it is set the rebuild
                    // happens once.
                    if (teamChooseMenu.allowReset) {
                        teamChooseMenu.userflagContainer = new TeamFlagContainer();
                        teamChooseMenu.userflagContainer.portCalculations();
                        int[] teamIds = {teamChooseMenu.batTeamId, teamChooseMenu.bowlTeamId};
                        teamChooseMenu.userflagContainer.loadFlags(teamIds);
                        Control flagArea = Util.findControl(getInstance().teamChooseMenuContainer, 12);
                        TeamFlagContainer userflagContainer = teamChooseMenu.userflagContainer;
                        int actualX = Util.getActualX(flagArea);
                        Util.getActualY(flagArea);
                        userflagContainer.calculateShifter(actualX);
                    }
                } else {
                    // Outside a match an unset id falls back to teamChooseMenu.country_flag, which
                    // reset() state 26 copies from the profile screen's chosen flag.
                    if (teamChooseMenu.userCurrentScreenId == -1) {
                        PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
                        teamChooseMenu.userCurrentScreenId = teamChooseMenu.country_flag;
                    }
                    if (teamChooseMenu.allowReset) {
                        teamChooseMenu.userflagContainer = new TeamFlagContainer();
                        teamChooseMenu.userflagContainer.setFlagIndex(teamChooseMenu.userCurrentScreenId);
                        teamChooseMenu.userflagContainer.portCalculations();
                        teamChooseMenu.userflagContainer.load();
                        Control flagArea = Util.findControl(getInstance().teamChooseMenuContainer, 12);
                        TeamFlagContainer userflagContainer = teamChooseMenu.userflagContainer;
                        int actualX = Util.getActualX(flagArea);
                        Util.getActualY(flagArea);
                        userflagContainer.calculateShifter(actualX);
                    }
                }
                // The selected player id and index are saved before all four selection fields are
                // cleared to -1. They are put back below only when the saved index is not -1, so
                // the main selection survives a reset while the rest-of-team selection does not.
                int selectedPlayerId = teamChooseMenu.selectedPlayerId;
                int selectedPlayerIndex = teamChooseMenu.selectedPlayerIndex;
                teamChooseMenu.selectedPlayerId = -1;
                teamChooseMenu.selectedPlayerIndex = -1;
                teamChooseMenu.restOfTeam_selectedPlayerId = -1;
                teamChooseMenu.reseOfTeam_SelectedPlayerIndex = -1;
                // loadCountry runs for userCurrentScreenId. The id then goes into the flag
                // container (outside a match) or into selectedScreenId (canvas state 3), and is
                // cleared back to -1 so the next reset picks a default again unless something sets
                // it first.
                if (teamChooseMenu.allowReset) {
                    teamChooseMenu.loadCountry(teamChooseMenu.userCurrentScreenId);
                    if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
                        teamChooseMenu.userflagContainer.setFlagIndex(teamChooseMenu.userCurrentScreenId);
                    } else {
                        teamChooseMenu.selectedScreenId = teamChooseMenu.userCurrentScreenId;
                    }
                    teamChooseMenu.userCurrentScreenId = -1;
                    teamChooseMenu.setCountryName();
                    teamChooseMenu.allowReset = false;
                }
                if (selectedPlayerIndex != -1) {
                    // The restored player's row in list 9 receives isPLayerUpgraded as its upgrade
                    // effect flag, and the flag is then cleared so the effect is requested once. A
                    // failed lookup or cast is ignored.
                    try {
                        teamChooseMenu.selectedPlayerId = selectedPlayerId;
                        teamChooseMenu.selectedPlayerIndex = selectedPlayerIndex;
                        ((TeamChooseUpgradeCustomControl) ((ScrollableContainer) Util.findControl(getInstance().teamChooseMenuContainer,
                                9)).getChild(teamChooseMenu.selectedPlayerIndex))
                                .setPlayUpgradeEffect(teamChooseMenu.isPLayerUpgraded);
                        teamChooseMenu.isPLayerUpgraded = false;
                    } catch (Exception e) {
                    }
                }
                // Control 13 is hidden, unselectable and excluded from sizing while the canvas is
                // in state 3, and shown again in every other state.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                    Control control = Util.findControl(getInstance().teamChooseMenuContainer, 13);
                    control.visible = false;
                    control.selectable = false;
                    control.skipParentWrapSizeCalc = true;
                } else {
                    Control control = Util.findControl(getInstance().teamChooseMenuContainer, 13);
                    control.visible = true;
                    control.selectable = true;
                    control.skipParentWrapSizeCalc = false;
                }
                TextControl countryText = (TextControl) Util.findControl(getInstance().teamChooseMenuContainer, 11);
                countryText.setPallate(9);
                countryText.selectionPallate = 9;
                countryText.text = "";
                TextControl titleText = (TextControl) Util.findControl(getInstance().teamChooseMenuContainer, 7);
                titleText.setPallate(9);
                titleText.selectionPallate = 9;
                titleText.text = StringConstant.Player_XI;
                Util.reallignContainer(getInstance().teamChooseMenuContainer);
            } catch (Exception e) {
            }
        } else if (canvasState == 55) {
            AlertPopupMenu.getInstance();
            // Controls 10 and 2 are cast to ScrollableContainer, so the alert menu file must
            // declare them with that type. Control 10 gets bgType 2 with a fill and control 2 gets
            // bgType 0 with a fill before the layout pass.
            Control control = (ScrollableContainer) Util.findControl(getInstance().alertpopupMenuContainer, 10);
            control.bgType = 2;
            control.setBgColor(-13288085);
            Control background = (ScrollableContainer) Util.findControl(getInstance().alertpopupMenuContainer, 2);
            background.bgType = 0;
            background.setBgColor(-16777216);
            Util.reallignContainer(getInstance().alertpopupMenuContainer);
        } else {
            switch (canvasState) {
                case 1:
                    LanguageMenu.getInstance().reset();
                    break;
                case 2:
                    WorldOfCricketMainMenu.getInstance().reset();
                    break;
                case 3:
                    // Inside a match, the engine state picks what to reset. Engine states 27 and
                    // 52 clear the multiplayer search state in the same way. States 33, 37, 39,
                    // 40, 49 and 50 first ask AppOnAds.instance, when it is not null, to load a
                    // gameplay break ad.
                    switch (WorldOfCricketEngine.worldOfCricketEngineState) {
                        case 27: {
                            VersusMultiplayerScreen versusScreen = VersusMultiplayerScreen.getInstance();
                            // Clearing isCoinAnimation and searchDone, emptying chipsVecror and
                            // zeroing count and counter returns the versus screen's search fields
                            // to their starting values.
                            versusScreen.isCoinAnimation = false;
                            versusScreen.searchDone = false;
                            versusScreen.chipsVecror.removeAllElements();
                            versusScreen.count = 0;
                            versusScreen.counter = 0;
                            break;
                        }
                        case 29:
                            PauseMenu.getInstance().reset();
                            Fullscreenboard.getInstance().reset();
                            break;
                        case 30:
                            PlayerSelection.getInstance().reset();
                            break;
                        case 31:
                            // Sound 15 is played when the objective, FixTrail and next bowler
                            // screens are reset.
                            SoundManager.getInstance().playSound(15);
                            ObjectiveMenu.getInstance().reset();
                            break;
                        case 32:
                            SoundManager.getInstance().playSound(15);
                            FixTrail.getInstance().reset();
                            break;
                        case 33:
                        case 49:
                        case 50: {
                            AppOnAds ads = AppOnAds.instance;
                            if (ads != null) {
                                ads.loadGameplayBreakAd();
                            }
                            SoundManager.getInstance().playSound(15);
                            NextBowlerMenu.getInstance().reset();
                            break;
                        }
                        case 34:
                            // CURRENT_PLAY_MODE_STATE chooses the result menu: 2 the challenge
                            // result, 0 quick play, 3 the test match result, and any other value
                            // the general ResultMenu. The first three skip their reset when the
                            // previous engine state was 44, the state that resets the in-app
                            // purchase menu. Quick play also skips it after 56, the full
                            // scoreboard result. Coming back from those screens therefore leaves
                            // the result menu as it was.
                            if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                                if (WorldOfCricketEngine.worldOfCricketEnginePreveousState != 44)
                                        Challenges_ResultMenu.getInstance().reset();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                                if (WorldOfCricketEngine.worldOfCricketEnginePreveousState != 44
                                        && WorldOfCricketEngine.worldOfCricketEnginePreveousState != 56)
                                    QuickPlay_ResultMenu.getInstance().reset();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                                if (WorldOfCricketEngine.worldOfCricketEnginePreveousState != 44)
                                    TestMatchResultMenu.getInstance().reset();
                            } else {
                                ResultMenu.getInstance().reset();
                            }

                            break;
                        case 35:
                            VersusScreen.getInstance().reset();
                            break;
                        case 36:
                            UpgradeMenu.getInstance().reset();
                            break;
                        case 37: {
                            AppOnAds ads = AppOnAds.instance;
                            if (ads != null) {
                                ads.loadGameplayBreakAd();
                            }
                            // The chat menu is hidden through the static SHOW_CHAT_MENU flag and
                            // its container realigned before the batsman-out popup is reset.
                            ChatMenu chatMenu = ChatMenu.getInstance();
                            ChatMenu.SHOW_CHAT_MENU = false;
                            Util.reallignContainer(chatMenu.chatContainer);
                            BatsmanOutPopupMenu.getInstance().reset();
                            break;
                        }
                        case 38:
                            ResetViewScreen.getInstance().reset();
                            break;
                        case 39: {
                            AppOnAds instance_boller = AppOnAds.instance;
                            if (instance_boller != null) {
                                instance_boller.loadGameplayBreakAd();
                            }
                            BowlerSelection.getInstance().reset();
                            break;
                        }
                        case 40: {
                            AppOnAds instance_inning = AppOnAds.instance;
                            if (instance_inning != null) {
                                instance_inning.loadGameplayBreakAd();
                            }
                            InningResultMenu.getInstance().reset();
                            break;
                        }
                        case 41:
                            WinLooseMenu.getInstance().reset();
                            break;
                        case 42:
                            Multiplayer_WinLooseMenu.getInstance().reset();
                            break;
                        case 43:
                            AutoPlayMenu.getInstance().reset();
                            break;
                        case 44:
                            InAppPurchaseMenu.getInstance().reset();
                            break;
                        case 45:
                            AllTeamUpgradeMenu.getInstance().reset();
                            break;
                        case 47:
                            FollowOnConfirmationMenu.getInstance().reset();
                            break;
                        case 48:
                            OpponentFollowOnMenu.getInstance().reset();
                            break;
                        case 52: {
                            VersusMultiplayerScreen versusScreen = VersusMultiplayerScreen.getInstance();
                            versusScreen.isCoinAnimation = false;
                            versusScreen.searchDone = false;
                            versusScreen.chipsVecror.removeAllElements();
                            versusScreen.count = 0;
                            versusScreen.counter = 0;
                            break;
                        }
                        case 53:
                            Fullscreenboard.getInstance().reset();
                            break;
                        case 56:
                            Fullscreenboard_Result.getInstance().reset();
                            break;
                        default:
                            break;
                    }
                    break;
                // Entering canvas state 4 stops all sounds, picks the tip for the loading screen,
                // loads the loading images and zeroes the canvas's loadingCount.
                case 4:
                    SoundManager.getInstance().StopAllSounds();
                    // The first loadings show the upgrade tips in order, later ones rotate through all tips
                    if (GlobalStorage.getInstance().getValue("tipCount") != null)
                    	tipCount = (Integer) GlobalStorage.getInstance().getValue("tipCount");
                    // tipCount is read back from GlobalStorage whenever a value is stored there,
                    // and must be an Integer for the cast. For counts 0, 1 and 2 the tip is
                    // UPGRADE_TIPS at that index, and the incremented count is stored. After that,
                    // even tipChanger values alternate UPGRADE_TIPS[1] and [2] through
                    // internalTipChanger, and odd values pick a random batting or bowling tip
                    // according to IS_USER_BATTING. Starting from both counters at 0, the sequence
                    // is UPGRADE_TIPS[1], a random tip, then UPGRADE_TIPS[2].
                    if(tipCount<3){
                    	StringConstant.currentTip = StringConstant.UPGRADE_TIPS[tipCount];
                    	tipCount++;
                    	GlobalStorage.getInstance().addValue(tipCount, "tipCount");
                    }else {
                    	if (tipChanger%2 == 0) {
                    		 if (internalTipChanger%2 == 0) {
                    			 StringConstant.currentTip = StringConstant.UPGRADE_TIPS[1];
                    		}else {
                    			 StringConstant.currentTip = StringConstant.UPGRADE_TIPS[2];

                    		}
                			if (++internalTipChanger >= 50)
                				internalTipChanger = 0;
                		}else{
                			if(Constants.IS_USER_BATTING)
                				StringConstant.currentTip = StringConstant.BATTING_TIPS[WorldOfCricketProjectHelper.getRandomNumber(0, StringConstant.BATTING_TIPS.length)];
                			else
                				StringConstant.currentTip = StringConstant.BOWLING_TIPS[WorldOfCricketProjectHelper.getRandomNumber(0, StringConstant.BOWLING_TIPS.length)];
                		}
                    	// Wrapping at 50, an even number, keeps the alternation unbroken: after 49
                    	// the counter becomes 0, which is even just as 50 would be. The same holds
                    	// for internalTipChanger.
                    	if (++tipChanger >= 50)
                			tipChanger = 0;
                    }
                    loadLoadingImages();
                    WorldOfCricketCanvas.getInstance().loadingCount = 0;
                    break;
                case 5:
                    // Entering canvas state 5 stops all sounds, reloads the loading images and
                    // zeroes the canvas's menuLoadingCount.
                    SoundManager.getInstance().StopAllSounds();
                    loadLoadingImages();
                    WorldOfCricketCanvas.getInstance().menuLoadingCount = 0;
                    break;
                case 6:
                    MatchSettingMenu.getInstance().reset();
                    break;
                case 7:
                    SingleTeamSelection.getInstance().reset();
                    break;
                case 8:
                    FixtureMenu.getInstance().reset();
                    break;
                case 9:
                    TeamSelection.getInstance().reset();
                    break;
                case 10: {
                    // Clears the swipe, sound and pointer flags and resets the three coin
                    // animations set up in loadCanvasMenu step 4. That step must have run so those
                    // animation fields are set. The swipe-up instruction is then restored in text
                    // control 3.
                    TossMenu tossMenu = TossMenu.getInstance();
                    tossMenu.isCoinSwiped = false;
                    tossMenu.isCoinFallSoundPlayed = false;
                    tossMenu.coinSwipeAnim.reset();
                    tossMenu.normalCoinAnim.reset();
                    tossMenu.arrowSwipeAnim.reset();
                    tossMenu.isPointerPressed = false;
                    TextControl messageText = (TextControl) Util.findControl(getInstance().tossMenuContainer, 3);
                    messageText.setPallate(0);
                    messageText.selectionPallate = 0;
                    messageText.text = StringConstant.Swipe_upwards_to_toss_coin;
                    Util.reallignContainer(getInstance().tossMenuContainer);
                    break;
                }
                case 11: {
                    WonTossMenu wonTossMenu = WonTossMenu.getInstance();
                    wonTossMenu.CountryId = Constants.USER_COUNTRY_ID;
                    // The user's country is recorded first. When the FTUE is on and at state 3,
                    // its input block is set to control 5's on-screen rectangle and FTUE input is
                    // enabled, which limits touches to that choice.
                    if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 3) {
                        Control choiceControl = Util.findControl(getInstance().wonTossMenuContainer, 5);
                        int x = Util.getActualX(choiceControl);
                        int y = Util.getActualY(choiceControl);
                        int width = choiceControl.getWidth();
                        int height = choiceControl.getHeight();
                        FtueManager.getInstance().setFtueBlockSize(x, y, width, height);
                        FtueManager.getInstance().isFtueInputEnable = true;
                    }
                    TextControl messageText = (TextControl) Util.findControl(getInstance().wonTossMenuContainer, 3);
                    messageText.setPallate(0);
                    messageText.selectionPallate = 0;
                    messageText.text = StringConstant.Hurry_You_won_the_toss;
                    Util.reallignContainer(getInstance().wonTossMenuContainer);
                    break;
                }
                case 12: {
                    LossTossMenu lossTossMenu = LossTossMenu.getInstance();
                    lossTossMenu.CountryId = Constants.OPP_COUNTRY_ID;
                    TextControl messageText = (TextControl) Util.findControl(getInstance().lossTossMenuContainer, 3);
                    messageText.setPallate(0);
                    messageText.selectionPallate = 0;
                    // The message is the opponent's country name followed by the won_the_toss
                    // string, with a single space between them.
                    messageText.text = PlayerManager.getCountryName(lossTossMenu.CountryId) + " "
                            + StringConstant.won_the_toss;
                    TextControl choiceText = (TextControl) Util.findControl(getInstance().lossTossMenuContainer,
                            9);
                    choiceText.setPallate(0);
                    choiceText.selectionPallate = 0;
                    // the opponent picks batting or bowling at random
                    if (WorldOfCricketProjectHelper.getRandomNumber(1, 100) % 2 == 0) {
                        Constants.IS_USER_BATTING = false;
                        choiceText.text = StringConstant.Selected_to_bat;
                    } else {
                        Constants.IS_USER_BATTING = true;
                        choiceText.text = StringConstant.Selected_to_ball;
                    }
                    Util.reallignContainer(getInstance().lossTossMenuContainer);
                    break;
                }
                case 13:
                    ChallengeMenuMainMode.getInstance().reset();
                    break;
                case 14:
                    ChallengeMenuSubMode.getInstance().reset();
                    break;
                case 15:
                    WatchVideoGetExtraBall.getInstance().reset();
                    break;
                case 16:
                    StandingsMenu.getInstance().reset();
                    break;
                case 17: {
                    ConfirmationPopup textManager = ConfirmationPopup.getInstance();
                    // The popup's title, message and both button labels are taken from the
                    // ConfirmationPopup instance. Whoever opens the popup must set those fields before this reset
                    // runs.
                    ScrollableContainer c = (ScrollableContainer) Util.findControl(getInstance().confirmationPopup, 9);
                    c.bgType = 2;
                    MultilineTextControl ml = (MultilineTextControl) Util.findControl(getInstance().confirmationPopup, 5);
                    ml.setText(textManager.messge);
                    ml.setPallate(9);
                    ml.selectionPallate = 9;
                    final TextControl titleText = (TextControl) Util.findControl(getInstance().confirmationPopup, 7);
                    titleText.text = textManager.title;
                    titleText.setPallate(9);
                    titleText.selectionPallate = 9;
                    ConfirmationButton unlockButton = (ConfirmationButton) Util.findControl(getInstance().confirmationPopup, 3);
                    unlockButton.buttonText = textManager.positiveButtonText;
                    // While the FTUE state is above 3 and at most 11, the FTUE is told not to
                    // advance its state, and its input block is set to the positive button's
                    // on-screen rectangle.
                    if(FtueManager.getInstance().currentFtueState<= 11 && FtueManager.getInstance().currentFtueState> 3){
        				FtueManager.getInstance().doNotIncrementFtueState = true;
        				int x = com.garlevel.miniframework.Util.getActualX(unlockButton);
        				int y = com.garlevel.miniframework.Util.getActualY(unlockButton);
        				int width = unlockButton.getWidth();
        				int height = unlockButton.getHeight();
        				FtueManager.getInstance().setFtueBlockSize(x, y, width, height);
        				FtueManager.getInstance().isFtueInputEnable = true;
        			}
                    ConfirmationButton buyButton = (ConfirmationButton) Util.findControl(getInstance().confirmationPopup, 4);
                    buyButton.buttonText = textManager.negativeButtonText;
                    Util.reallignContainer(getInstance().confirmationPopup);
                    break;
                }
                case 18: {
                    // Resets both arrow animations and scroll flags and restyles the title and
                    // info texts. It then empties list 8 and rebuilds it with one
                    // TournamentCupCustomControl per entry of TournamentDiseigner.tournamentCups.
                    TournamentSelectionMode tournamentMode = TournamentSelectionMode.getInstance();
                    tournamentMode.leftArrowAnim.reset();
                    tournamentMode.rightArrowAnim.reset();
                    tournamentMode.isLeftScrolled = false;
                    tournamentMode.isRightScrolled = false;
                    TextControl titleText = (TextControl) Util.findControl(getInstance().tournamentSelectionContainer,
                            6);
                    titleText.setPallate(31);
                    titleText.selectionPallate = 31;
                    titleText.text = StringConstant.TOURNAMENTS.toUpperCase();
                    TextControl infoText = (TextControl) Util.findControl(getInstance().tournamentSelectionContainer,
                            7);
                    infoText.setFont(Constants.ARIAL_N);
                    infoText.setPallate(36);
                    GFont font = Constants.ARIAL_N;
                    if (font != null) {
                        infoText.selectionFont = font;
                    }
                    infoText.selectionPallate = 36;
                    infoText.text = StringConstant.TOURNAMENTS_INFO.toUpperCase();
                    ScrollableContainer container = (ScrollableContainer) Util.findControl(getInstance().tournamentSelectionContainer,
                            8);
                    container.removeAll();
                    // Each cup records its tournament index, marks itself when that index equals
                    // lastPlayed, and copies matchesCompleted, totalMatches and isComplete() from
                    // the matching tournament.
                    for (int i = 0; i < TournamentDiseigner.tournamentCups.length; i++) {
                        boolean isLastPlayed = i == TournamentDiseigner.lastPlayed;
                        String cupTitle = TournamentDiseigner.tournamentCups[i];
                        TournamentCupCustomControl cupControl = new TournamentCupCustomControl(-1);
                        cupControl.normalBgGradientColor = new int[]{-16566683, -16572851, -16382923};
                        cupControl.yPadding = com.garlevel.animlib.util.Util.getScaleValue(20, Constants.yScale);
                        cupControl.offset = com.garlevel.animlib.util.Util.getScaleValue(4, Constants.yScale);
                        cupControl.thickness = com.garlevel.animlib.util.Util.getScaleValue(2, Constants.yScale);
                        cupControl.playButtonW = com.garlevel.animlib.util.Util.getScaleValue(180, Constants.xScale);
                        cupControl.playButtonH = com.garlevel.animlib.util.Util.getScaleValue(60, Constants.yScale);
                        cupControl.isPlayPressed = false;
                        cupControl.isPlayRelesed = false;
                        cupControl.trophyPer = 100;
                        cupControl.blinkCounter = 0;
                        cupControl.maxBlinkCounter = 20;
                        cupControl.tournamentId = i;
                        cupControl.isLastPlayed = isLastPlayed;
                        // Each cup takes the selection screen's totalWidth and totalHeight.
                        // customHeight is 80 percent of totalHeight (400 gives 320), the play
                        // button is centred with its bottom on totalHeight, and the title band is
                        // as tall as the play button.
                        int controlWidth = cupControl.totalWidth = tournamentMode.totalWidth;
                        int controlHeight = cupControl.totalHeight = tournamentMode.totalHeight;
                        cupControl.currentMatchCount = TournamentDiseigner.getTournament(i).matchesCompleted;
                        cupControl.maxMatchCount = TournamentDiseigner.getTournament(i).totalMatches;
                        cupControl.isCompleted = TournamentDiseigner.getTournament(i).isComplete();
                        cupControl.title = cupTitle;
                        int playButtonH = cupControl.playButtonH;
                        cupControl.tittleH = playButtonH;
                        int customWidth = cupControl.customWidth = cupControl.totalWidth;
                        int totalHeight = cupControl.totalHeight;
                        cupControl.customHeight = 80 * totalHeight / 100;
                        cupControl.playButtonX = customWidth - cupControl.playButtonW >> 1;
                        int playButtonY = cupControl.playButtonY = totalHeight - playButtonH;
                        GTantra smallIcons = GGHandler.SMALL_ICON_GG;
                        smallIcons.getFrameWidth(9);
                        smallIcons.getFrameHeight(9);
                        // The trophy is centred horizontally and placed midway between the title
                        // band and the top of the play button. With totalHeight 400 and
                        // playButtonH 60, playButtonY is 340; a rescaled trophy 200 high then gets
                        // trophyY = 60 + ((340 - 60 - 200) >> 1) = 100.
                        cupControl.trophyX = cupControl.totalWidth
                                - GraphicsUtil.getRescaleIamgeWidth(TournamentCupCustomControl.getTrophyImage(i)
                                .getWidth(), cupControl.trophyPer) >> 1;
                        cupControl.trophyY = playButtonH + (playButtonY - playButtonH
                                - GraphicsUtil.getRescaleIamgeHeight(TournamentCupCustomControl.getTrophyImage(i)
                                .getHeight(), cupControl.trophyPer) >> 1);
                        cupControl.width = controlWidth;
                        cupControl.height = controlHeight;
                        cupControl.borderColor = -1;
                        container.addChildren(cupControl);
                    }
                    Util.reallignContainer(getInstance().tournamentSelectionContainer);
                    break;
                }
                case 19:
                    BowlerSideSelect.getInstance().reset();
                    break;
                case 20:
                    MatchSeriesVictoryMenu.getInstance().reset();
                    break;
                case 21:
                    InAppPurchaseMenu.getInstance().reset();
                    break;
                case 22: {
                    // coinsAdded is cleared on each entry, and the texts get palettes 31, 36 and
                    // 61, with ARIAL_N for the claim and hint lines.
                    DailyRewardsMenu rewardsMenu = DailyRewardsMenu.getInstance();
                    rewardsMenu.coinsAdded = false;
                    TextControl titleText = (TextControl) Util.findControl(getInstance().dailyRewardsContainer, 6);
                    titleText.setPallate(31);
                    titleText.selectionPallate = 31;
                    titleText.text = StringConstant.DAILY_BONUS;
                    TextControl claimText = (TextControl) Util.findControl(getInstance().dailyRewardsContainer,
                            7);
                    claimText.setFont(Constants.ARIAL_N);
                    claimText.setPallate(36);
                    claimText.selectionPallate = 36;
                    claimText.text = StringConstant.CLAIM_YOUR_TODAYS_BONUS;
                    TextControl hintText = (TextControl) Util.findControl(getInstance().dailyRewardsContainer,
                            18);
                    hintText.setFont(Constants.ARIAL_N);
                    hintText.setPallate(61);
                    hintText.selectionPallate = 61;
                    hintText.text = StringConstant.PLAY_EVERYDAY_TO_EARN_BONUS_COINS;
                    ScrollableContainer container = (ScrollableContainer) Util.findControl(getInstance().dailyRewardsContainer,
                            8);
                    int i = 0;
                    // Days are numbered from 1, because i is incremented before it is assigned.
                    // The first child is therefore day 1, and its reward height is measured from
                    // DAY_REWARDS[1], so DAY_REWARDS needs an entry at every child's day number.
                    while (i < container.childrens.size()) {
                        DailyRewardsCustomControl child = (DailyRewardsCustomControl) container.getChild(i);
                        i++;
                        child.day = i;
                        child.isToday = false;
                        child.titleRectHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(50,
                                Constants.yScale);
                        child.iconX = child.preferWidth >> 1;
                        int preferHeight = child.preferHeight;
                        child.iconY = preferHeight >> 1;
                        Constants.ARIAL_B.setColor(96);
                        child.rewardY = preferHeight
                                - Constants.ARIAL_B.getStringHeight("" + AdsConstants.DAY_REWARDS[child.day]);
                        child.todayY = child.titleRectHeight;
                    }
                    // currentDay is capped at 5 and the child at index currentDay - 1 is marked as
                    // today; for example, currentDay 7 becomes 5 and marks the fifth child. If
                    // that lookup throws, the day falls back to 1 and the first child is marked
                    // instead.
                    if (rewardsMenu.currentDay > 5) {
                        rewardsMenu.currentDay = 5;
                    }
                    try {
                        ((DailyRewardsCustomControl) container.getChild(rewardsMenu.currentDay - 1)).isToday = true;
                    } catch (Exception e) {
                        rewardsMenu.currentDay = 1;
                        ((DailyRewardsCustomControl) container.getChild(0)).isToday = true;
                        e.printStackTrace();
                    }
                    Util.reallignContainer(getInstance().dailyRewardsContainer);
                    break;
                }
                case 23:
                    UpgradeMenu.getInstance().reset();
                    break;
                case 24:
                    AllTeamUpgradeMenu.getInstance().reset();
                    break;
                case 25: {
                    TournamentWinLooseMenu winLooseMenu = TournamentWinLooseMenu.getInstance();
                    // Coming back from canvas state 21, which this method resets as the in-app
                    // purchase menu, leaves the result screen exactly as it was, so its animations
                    // and coin collection are not started again.
                    if (WorldOfCricketCanvas.worldOfCricketCanvasPreveousState == 21) {
                        break;
                    }
                    winLooseMenu.isCoinCollected = false;
                    winLooseMenu.ispLayingCoinEffect = false;
                    winLooseMenu.TITTLE_CONTROL_ANIM_OVER = false;
                    winLooseMenu.MESSAGE_CONTROL_ANIM_OVER = false;
                    winLooseMenu.REWARD_CONTROL_ANIM_OVER = false;
                    winLooseMenu.isAllStartAnimOver = false;
                    ConflityBlast.getInstace().initSeriesBlast();
                    winLooseMenu.holdTime = 0L;
                    // The title follows isWon. In Hindi or Marathi the message reads country,
                    // tournament name, then the jita string. Otherwise it reads country, WON, then
                    // the tournament name upper-cased, as in "<country> WON <TOURNAMENT>".
                    if (winLooseMenu.isWon) {
                        winLooseMenu.tittle = StringConstant.YOU_WIN;
                    } else {
                        winLooseMenu.tittle = StringConstant.YOU_LOST;
                    }
                    if (Constants.Hindi_Marathi_Selected()) {
                        winLooseMenu.message = PlayerManager.getCountryName(winLooseMenu.wonCountryId) + " "
                                + TournamentDiseigner.getCurrentTourName() + " " + StringConstant.jita;
                    } else {
                        winLooseMenu.message = PlayerManager.getCountryName(winLooseMenu.wonCountryId) + " "
                                + StringConstant.WON + " "
                                + TournamentDiseigner.getCurrentTourName().toUpperCase();
                    }
                    // On a win, controls 4 and 5 are shown and counted in the parent's size with
                    // height weight 0. On a loss they are hidden, skipped in wrap-size calculation
                    // and given height weight -1.
                    if (winLooseMenu.isWon) {
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).visible = true;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).skipParentWrapSizeCalc = false;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).heightWeight = 0;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 5).visible = true;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 5).skipParentWrapSizeCalc = false;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 5).heightWeight = 0;
                    } else {
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).visible = false;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).skipParentWrapSizeCalc = true;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).heightWeight = -1;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 5).visible = false;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 5).skipParentWrapSizeCalc = true;
                        Util.findControl(getInstance().tournamentWinLooseMenuContainer, 5).heightWeight = -1;
                    }
                    // The start animations get 500, 400 and 100 as maxTimer. Each plays in
                    // reverse, scaling down from 3, 1.5 and 1.1 for the title, message and reward
                    // respectively.
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 2).startAnimation.maxTimer = 500.0F;
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 3).startAnimation.maxTimer = 400.0F;
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).startAnimation.maxTimer = 100.0F;
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 2).startAnimation.reset();
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 3).startAnimation.reset();
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).startAnimation.reset();
                    Animation titleAnimation = Util.findControl(getInstance().tournamentWinLooseMenuContainer,
                            2).startAnimation;
                    titleAnimation.isReverse = true;
                    titleAnimation.maxScale = 3.0F;
                    Animation messageAnimation = Util.findControl(getInstance().tournamentWinLooseMenuContainer,
                            3).startAnimation;
                    messageAnimation.isReverse = true;
                    messageAnimation.maxScale = 1.5F;
                    Animation rewardAnimation = Util.findControl(getInstance().tournamentWinLooseMenuContainer,
                            4).startAnimation;
                    rewardAnimation.isReverse = true;
                    rewardAnimation.maxScale = 1.1F;
                    Util.reallignContainer(getInstance().tournamentWinLooseMenuContainer);
                    // After the layout pass, the title animation is reset once more while the
                    // message and reward animations are marked as over, so only the title is left
                    // running when the screen appears.
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 2).startAnimation.reset();
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 3).startAnimation
                            .setIsAnimationOver(true);
                    Util.findControl(getInstance().tournamentWinLooseMenuContainer, 4).startAnimation
                            .setIsAnimationOver(true);
                    break;
                }
                case 26: {
                    PlayerProfileScreen profileScreen = PlayerProfileScreen.getInstance();
                    TextControl teamText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            8);
                    teamText.setPallate(9);
                    teamText.selectionPallate = 9;
                    teamText.text = StringConstant.YOUR_TEAM;
                    TextControl profileText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            29);
                    profileText.setPallate(9);
                    profileText.selectionPallate = 9;
                    profileText.text = StringConstant.YOUR_PROFILE;
                    int flagID = PlayerProfileConstant.flagID;
                    // A stored flag id other than -1 becomes both the profile's screen id and
                    // USER_COUNTRY_ID. With -1, both fall back to the id of
                    // PlayerManager.defaultContry.
                    if (flagID != -1) {
                        profileScreen.userCurrentScreenId = flagID;
                        Constants.USER_COUNTRY_ID = flagID;
                    } else {
                        Constants.USER_COUNTRY_ID = profileScreen.userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
                    }
                    profileScreen.userflagContainer = new TeamFlagContainer();
                    profileScreen.userflagContainer.portCalculations();
                    // CURRENT_TOURNAMENT_STATE is set to 5 just before the current tournament's
                    // team list is fetched for the flag strip. The strip is then shifted by
                    // control 12's on-screen x and set to the chosen flag.
                    Constants.CURRENT_TOURNAMENT_STATE = 5;
                    profileScreen.userflagContainer.loadFlags(TournamentDiseigner.getCurrentTournamentTeams());
                    Control flagArea = Util.findControl(getInstance().playerProfileMenuContainer, 12);
                    TeamFlagContainer userflagContainer = profileScreen.userflagContainer;
                    int actualX = Util.getActualX(flagArea);
                    Util.getActualY(flagArea);
                    userflagContainer.calculateShifter(actualX);
                    profileScreen.userflagContainer.setFlagIndex(profileScreen.userCurrentScreenId);
                    // The chosen id is copied to TeamChooseMenu.country_flag, which canvas state
                    // 54 uses as its fallback, and only then is userCurrentScreenId cleared to -1.
                    TeamChooseMenu.getInstance().country_flag = profileScreen.userCurrentScreenId;
                    profileScreen.userCurrentScreenId = -1;
                    profileScreen.setCountryName();
                    TextControl multiplayerText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            4);
                    multiplayerText.setPallate(9);
                    multiplayerText.selectionPallate = 9;
                    multiplayerText.text = StringConstant.MULTIPLAYER_TITLE;
                    TextControl selectTeamText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            5);
                    selectTeamText.setPallate(9);
                    selectTeamText.selectionPallate = 9;
                    selectTeamText.text = StringConstant.SELECT_TEAM;
                    TextControl ruleText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            36);
                    ruleText.setPallate(84);
                    ruleText.selectionPallate = 84;
                    ruleText.text = StringConstant.SCORE_MORE_THAN_OPPONENT_TO_WIN_THE_MATCH;
                    TextControl oversText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            37);
                    oversText.setPallate(88);
                    oversText.selectionPallate = 88;
                    oversText.text = StringConstant.TWO_OVER_MATCH;
                    TextControl matchesText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            42);
                    matchesText.setPallate(89);
                    matchesText.selectionPallate = 89;
                    // The match and win lines join the label, " : " and the running totals from
                    // PlayerProfileConstant, for example "MATCH : 12" and "WINS : 7".
                    matchesText.text = StringConstant.MATCH + " : " + PlayerProfileConstant.TOTAL_MATCHES;
                    TextControl winsText = (TextControl) Util.findControl(getInstance().playerProfileMenuContainer,
                            43);
                    winsText.setPallate(89);
                    winsText.selectionPallate = 89;
                    winsText.text = StringConstant.WINS + " : " + PlayerProfileConstant.TOTAL_WINS;
                    Util.reallignContainer(getInstance().playerProfileMenuContainer);
                    break;
                }
                default:
                    break;
            }
        }
    }

  // Accessors of the menu containers, for the menus written against getters.
  public ScrollableContainer getComboPackPurchseMenuContainer() {
    return comboPackPurchseMenuContainer;
  }
  /**
   * These setters only replace the stored reference. A container set through them gets none of the
   * restyling or realigning that the loaders apply.
   */
  public void setComboPackPurchseMenuContainer(ScrollableContainer container) {
    comboPackPurchseMenuContainer = container;
  }
  public ScrollableContainer getConfirmationPopup() {
    return confirmationPopup;
  }
  public void setConfirmationPopup(ScrollableContainer container) {
    confirmationPopup = container;
  }
  public ScrollableContainer getMainMenuContainer() {
    return mainMenuContainer;
  }
  public ScrollableContainer getMakeProContainer() {
    return makeProContainer;
  }
  public void setMakeProContainer(ScrollableContainer container) {
    makeProContainer = container;
  }
  public ScrollableContainer getMatchSeriesMenuContainer() {
    return matchSeriesMenuContainer;
  }
  public void setMatchSeriesMenuContainer(ScrollableContainer container) {
    matchSeriesMenuContainer = container;
  }
  public ScrollableContainer getMultiPlayer_objectiveMenuContainer() {
    return multiPlayer_objectiveMenuContainer;
  }
  public void setMultiPlayer_objectiveMenuContainer(ScrollableContainer container) {
    multiPlayer_objectiveMenuContainer = container;
  }
  public ScrollableContainer getMultiplayer_winLooseMenuContainer() {
    return multiplayer_winLooseMenuContainer;
  }
  public void setMultiplayer_winLooseMenuContainer(ScrollableContainer container) {
    multiplayer_winLooseMenuContainer = container;
  }
  public ScrollableContainer getOversUnlockMenuContainer() {
    return oversUnlockMenuContainer;
  }
  public ScrollableContainer getRemoveADPurchseMenuContainer() {
    return removeADPurchseMenuContainer;
  }
  public void setRemoveADPurchseMenuContainer(ScrollableContainer container) {
    removeADPurchseMenuContainer = container;
  }
  public ScrollableContainer getWorldCupMatchScreenContainer() {
    return worldCupMatchScreenContainer;
  }
  public void setWorldCupMatchScreenContainer(ScrollableContainer container) {
    worldCupMatchScreenContainer = container;
  }
}
