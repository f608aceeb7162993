package com.garlevel.worldofcricket;
import com.garlevel.adssdk.Analytics;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.miniframework.EventQueue;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuMainMode;
import com.garlevel.worldofcricket.ui.challengemode.ChallengeMenuSubMode;
import com.garlevel.worldofcricket.ui.challengemode.TournamentSelectionMode;
import com.garlevel.worldofcricket.ui.fixture.FixtureMenu;
import com.garlevel.worldofcricket.ui.languagemenu.LanguageMenu;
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
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesVictoryMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.singleteamselection.SingleTeamSelection;
import com.garlevel.worldofcricket.ui.standings.StandingsMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.tossmenu.TossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.WonTossMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.umpire.Umpire;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Holds the static routines that free match assets and menu screens. Nothing here reloads them, so
 * the screens that use them must load again before they are shown.
 */
public final class WorldOfCricketCanvas extends CricketGameCanvas {

    /*
     * Releases the in-game resources: graphics, animations, menu containers
     * and the engine objects used during a match.
     */
    public static void unLoadGame() {
        // Several getInstance() calls here drop their return value and are kept for the call
        // alone. If a call creates its instance on first use, removing it changes when that
        // happens relative to the lines that follow.
        GGHandler.getInstance();
        GGHandler.SHADOW_RUNNER_GG.unload();
        GGHandler.UMIRE_GG.unload();
        AnimHandler.getInstance();
        // Any Throwable from these two unloads is swallowed so the rest of the unload still runs.
        // If the first throws, the second is skipped.
        try {
            AnimHandler.SCORE_EFFECT_ANIM_GROUP.unLoad();
            AnimHandler.VS_ANIM_GROUP.unLoad();
        } catch (Throwable e) {}
        MenuHandler.getInstance();
        Constants.GAME_BG1.clear();
        Constants.GAME_BG2.clear();
        Constants.GAME_BG3.clear();
        Constants.GAME_BG4.clear();
        Constants.HELP_ICON.clear();
        Constants.HELP_ARROW.clear();
        Constants.PAUSE.clear();
        Constants.SOUND_ON.clear();
        Constants.SOUND_OFF.clear();
        Constants.MUSIC_ON.clear();
        Constants.MUSIC_OFF.clear();
        Constants.RESUME.clear();
        Constants.SOUND_BUTTON_BG.clear();
        Constants.SOUND_BUTTON_SELECTION_BG.clear();
        Constants.DIAL_CIRCLE.clear();
        Constants.DIAL_ARROW.clear();
        Constants.GAME_BUTTONS_BG_IMAGE.clear();
        Constants.GAME_BUTTONS_SEL_BG_IMAGE.clear();
        Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.clear();
        Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.clear();
        Constants.GAME_BUTTONS_ICON_RUN.clear();
        Constants.GAME_BUTTONS_ICON_RUN_STOP.clear();
        Constants.TIMING_ARROW.clear();
        Constants.RUN_4.clear();
        Constants.RUN_6.clear();
        Constants.RUN_50.clear();
        Constants.RUN_100.clear();
        Constants.IMG_PROFILE_PIC.clear();
        Constants.TIMER_PIC.clear();

        PauseMenu.getInstance();
        // From here each menu's getInstance() is followed by nulling the container MenuHandler
        // holds for it. The menu object itself stays alive.
        MenuHandler.getInstance().pauseMenuContainer = null;

        Fullscreenboard.getInstance();
        MenuHandler.getInstance().fullscroreMenu = null;

        PlayerSelection.getInstance();
        MenuHandler.getInstance().playerSelectionMenuContainer = null;

        BowlerSelection.getInstance();
        MenuHandler.getInstance().bowlerSelectionMenuContainer = null;

        FollowOnConfirmationMenu.getInstance();
        MenuHandler.getInstance().followOnConfirmationMenuContainer = null;

        OpponentFollowOnMenu.getInstance();
        MenuHandler.getInstance().opponentFollowOnContainer = null;

        ObjectiveMenu.getInstance();
        MenuHandler.getInstance().objectiveMenuContainer = null;

        FixTrail.getInstance();
        MenuHandler.getInstance().multiPlayer_objectiveMenuContainer = null;

        NextBowlerMenu.getInstance();
        MenuHandler.getInstance().nextBowlerMenuContainer = null;

        Challenges_ResultMenu.getInstance();
        MenuHandler.getInstance().challeage_resultMenuContainer = null;

        // The quick-play result menu keeps its own bitmaps and flags. Both are reset together so
        // the flags read false while the bitmaps are null.
        QuickPlay_ResultMenu quickPlayResultMenu = QuickPlay_ResultMenu.getInstance();
        MenuHandler.getInstance().Quickplay_resultMenuContainer = null;
        quickPlayResultMenu.opponent_bitmap = null;
        quickPlayResultMenu.user_bitmap = null;
        quickPlayResultMenu.opponent_bool = false;
        quickPlayResultMenu.user_bool = false;

        TestMatchResultMenu.getInstance();
        MenuHandler.getInstance().testMatchResultMenuContainer = null;

        ResultMenu.getInstance();
        MenuHandler.getInstance().resultMenuContainer = null;

        Fullscreenboard_Result.getInstance();
        MenuHandler.getInstance().fullscroreMenu_Result = null;

        WinLooseMenu.getInstance();
        MenuHandler.getInstance().winLooseMenuContainer = null;

        Multiplayer_WinLooseMenu.getInstance();
        MenuHandler.getInstance().multiplayer_winLooseMenuContainer = null;

        // As with the quick-play menu, flags and bitmaps are reset as a pair.
        InningResultMenu inningResultMenu = InningResultMenu.getInstance();
        MenuHandler.getInstance().firstInningResultMenuContainer = null;
        inningResultMenu.opponent_bool = false;
        inningResultMenu.opponent_bitmap = null;
        inningResultMenu.user_bool = false;
        inningResultMenu.user_bitmap = null;

        // The versus screen has no MenuHandler container, so only its two animations are dropped.
        VersusScreen versusScreen = VersusScreen.getInstance();
        versusScreen.bgAnim = null;
        versusScreen.fgAnim = null;

        BatsmanOutPopupMenu.getInstance();
        MenuHandler.getInstance().batsmanOutPopupMenuContainer = null;

        NewBatsmanMenu.getInstance();
        MenuHandler.getInstance().newBatsmanContainer = null;

        AutoPlayMenu.getInstance();
        MenuHandler.getInstance().autoplayContainer = null;

        // From here on nothing is guarded. Every engine, batsman, fielder, button and keeper field
        // must be non-null, or a NullPointerException stops the unload partway.
        WorldOfCricketEngine engine = WorldOfCricketEngine.getInstance();
        ((Vector) Resources.getInstance$1().images).clear();
        engine.playerGT.unload();
        engine.userBitmap = null;
        engine.opponentBitmap = null;
        engine.leftShots = null;
        engine.rightShots = null;
        engine.bowlerEngine.gridVector.clear();
        engine.stumpsPack.unLoad();
        engine.stumpsAnimations.unLoad();
        engine.tilesGT.unload();

        FielderManager fielderManager = FielderManager.getInstance();
        fielderManager.filedersGT.unload();
        ArrayList allFielders = fielderManager.allFielders;
        // Removing a list from itself leaves it empty, nulls and duplicates included. This is the
        // same result as clear().
        allFielders.removeAll(allFielders);

        Batsman batsman = engine.batsman;
        // Both arrays are indexed up to tappingAnim.length, so tappingHoldAnim must be at least
        // that long. Otherwise ArrayIndexOutOfBoundsException. The arrays keep their length; only
        // the slots become null.
        for (int animIndex = 0; animIndex < batsman.tappingAnim.length; animIndex++) {
            batsman.tappingAnim[animIndex] = null;
            batsman.tappingHoldAnim[animIndex] = null;
        }
        batsman.nonStrikeBatsman = null;

        GameButtonManager gameButtons = engine.gameButtons;
        // The button lists are reached through EncruptedCurrency.data. Each cast fails with
        // ClassCastException if the screen or its data is of another type.
        ArrayList battingButtons = (ArrayList) ((EncruptedCurrency) gameButtons.battingScreen).data;
        battingButtons.removeAll(battingButtons);
        ArrayList fieldingButtons = (ArrayList) ((EncruptedCurrency) gameButtons.fieldingScreen).data;
        fieldingButtons.removeAll(fieldingButtons);
        ArrayList bowlingButtons = (ArrayList) ((EncruptedCurrency) gameButtons.bowlingScreen).data;
        bowlingButtons.removeAll(bowlingButtons);

        Umpire.getInstance().umpireStandAnim = null;

        KeeparManager keeparManager = KeeparManager.getInst();
        keeparManager.tantra.unload();
        GAnim[] keeparAnims = keeparManager.anims;
        // The keeper tantra is unloaded first, then the anim slots are nulled. The array itself
        // stays, with its length unchanged.
        for (int animIndex = 0; animIndex < keeparAnims.length; animIndex++) {
            keeparAnims[animIndex] = null;
        }

        // BALL and BALL_RED are cleared around the transition animations. The shown code depends
        // on no order among these three.
        Constants.BALL.clear();
        engine.transitionAnims.unLoad();
        Constants.BALL_RED.clear();
    }

    /**
     * Releases the menu-side images and drops MenuHandler's references to the menu containers.
     * Each container is set to null except the overs-unlock one, which is only cleaned up.
     */
    public static void unloadMenu() {

        GGHandler.getInstance();
        AnimHandler.getInstance();
        MenuHandler.getInstance();

        Constants.MENU_BG.clear();
        Constants.EXIT.clear();
        Constants.GAME_LOGO.clear();
        Constants.SETTING_CONTROL_BG.clear();
        Constants.SETTING_ICON.clear();
        Constants.SHARE_ICON.clear();
        Constants.FACEBOOK_LIKE_MENU_ICON.clear();
        Constants.GOOGLE_PLAY_SIGN_IN_ICON.clear();
        Constants.GIFT_BOX_ICON.clear();
        Constants.STEDIUM_IMG_MUMBAI.clear();
        Constants.STEDIUM_IMG_KOLKOTTA.clear();
        Constants.STEDIUM_IMG_MELBOURNE.clear();
        Constants.OVER_COUNT_LOCK_IMAGE.clear();
        Constants.STEDIUM_DOWNLAOD_IMAGE.clear();
        Constants.WorldCupTournament_IMAGE.clear();
        Constants.T20WorldCupTournament_IMAGE.clear();
        Constants.ChampionCupTournament_IMAGE.clear();
        Constants.AsiaCupODITournament_IMAGE.clear();
        Constants.AsiaCupT20Tournament_IMAGE.clear();
        Constants.CHAKRA.clear();
        LanguageMenu.getInstance();
        MenuHandler.getInstance().languageMenuContainer = null;
        EventQueue.getInstance$1();
        MenuHandler.getInstance().mainMenuContainer = null;
        MenuHandler.getInstance().settingMenuContainer = null;
        MenuHandler.getInstance();
        MatchSettingMenu.getInstance();
        MenuHandler.getInstance().matchSettingMenuContainer = null;
        SingleTeamSelection.getInstance();
        MenuHandler.getInstance().singleTeamSelectionMenuContainer = null;
        TeamSelection.getInstance();
        MenuHandler.getInstance().teamSelectionMenuContainer = null;
        TossMenu.getInstance();
        MenuHandler.getInstance().tossMenuContainer = null;
        WonTossMenu.getInstance();
        MenuHandler.getInstance().wonTossMenuContainer = null;
        LossTossMenu.getInstance();
        MenuHandler.getInstance().lossTossMenuContainer = null;
        ChallengeMenuMainMode.getInstance();
        MenuHandler.getInstance().challengesMenuMainModeContainer = null;
        ChallengeMenuSubMode.getInstance();
        MenuHandler.getInstance().challengesMenuSubModeContainer = null;
        WatchVideoGetExtraBall.getInstance();
        MenuHandler.getInstance().worldCupMatchScreenContainer = null;
        FixtureMenu.getInstance();
        MenuHandler.getInstance().fixtureMenuContainer = null;
        StandingsMenu.getInstance();
        MenuHandler.getInstance().standingMenuContainer = null;
         TournamentSelectionMode.getInstance();
         MenuHandler.getInstance().tournamentSelectionContainer = null;
         BowlerSideSelect.getInstance();
         MenuHandler.getInstance().matchSeriesMenuContainer = null;
         MatchSeriesVictoryMenu.getInstance();
         MenuHandler.getInstance().matchSeriesVictoryMenuContainer = null;
         Analytics.getInstance$3();
         // This is the only container here that is dereferenced rather than nulled, so it must be
         // non-null or this call throws NullPointerException. It also stays referenced after
         // cleanup().
         MenuHandler.getInstance().oversUnlockMenuContainer.cleanup();
         TournamentWinLooseMenu.getInstance();
         MenuHandler.getInstance().tournamentWinLooseMenuContainer = null;

    }
}
