package com.garlevel.worldofcricket;

import com.applovin.impl.a5$$ExternalSyntheticOutline0;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.animlib.ImagePack;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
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

import java.io.ByteArrayInputStream;
import java.util.zip.DataFormatException;

import com.garlevel.util.Serilize;

public final class WorldOfCricketEngine {

    public static final String RMS_TOURNAMENT;

    public static WorldOfCricketEngine myGameEngine;
    public static boolean isInit = false;
    public static boolean isWideBall = false;
    public static boolean isSuperWideBall = false;

    public boolean user_bool = false;
    public boolean opponent_bool = false;

    public static int worldOfCricketEngineState;

    /**
     * Creates the engine lazily on first use and raises isInit at that point. Nothing here ever
     * lowers isInit again.
     */
    public static WorldOfCricketEngine getInstance() {
        if (myGameEngine == null) {
            myGameEngine = new WorldOfCricketEngine();
            isInit = true;
        }
        return myGameEngine;
    }

    public static int getBatsmanFource(int baseSkill, int recoveryStat, int reservedStat, int commitScale) {
        float base = baseSkill;
        float recovery = recoveryStat;
        return WorldOfCricketProjectHelper.calculatePer(
                WorldOfCricketProjectHelper.calculatePer(base,
                        WorldOfCricketProjectHelper.calculatePer(base, recovery, 60), commitScale),
                recovery, reservedStat);
    }

    /**
     * True only while the tutorial is running and its state is 8, 9 or 10.
     */
    public static boolean isFTUEFourcePrefect() {
        return FtueManager.getInstance().isFtueOn()
                && (FtueManager.getInstance().currentFtueState == 9
                || FtueManager.getInstance().currentFtueState == 8
                || FtueManager.getInstance().currentFtueState == 8
                || FtueManager.getInstance().currentFtueState == 10);
    }

    /**
     * Back handling depends on the engine state. States without a case, and those whose case only
     * fetches the screen's instance, ignore back.
     */
    public static void OnBackPressed() {
        switch (worldOfCricketEngineState) {
            case 28:
                MultiplayerHandler.getInstance();
                // In multiplayer, back is ignored during this state, so play cannot be paused.
                if (MultiplayerHandler.multiplayer_mode) {
                    return;
                }

                FtueManager.getInstance();
                // Pause opens only when the tutorial allows it, and the engine switches to state
                // 29 only in that case.
                if (FtueManager.canHandlePause()) {
                    PauseMenu.getInstance().pauseButtonClicked();
                    setWorldOfCricketEngineState(29);
                }
                break;

            case 29:
                FtueManager.getInstance();
                if (FtueManager.canHandlePause()) {
                    PauseMenu.getInstance().OnBackPressed();
                }
                break;

            case 30:
                // back is ignored on this screen
                PlayerSelection.getInstance();
                break;

            case 31:
                ObjectiveMenu.getInstance().OnBackPressed();
                break;

            case 32:
                FixTrail.getInstance().OnBackPressed();
                break;

            case 33:
                NextBowlerMenu.getInstance().OnBackPressed();
                break;

            case 34:
                // While the remove-ads prompt is showing, back closes it and the result screen
                // does not react.
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance$5();
                    Analytics.OnBackPressed$1();
                    break;
                }

                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance();
                    SoundManager.getInstance().playSound(17);
                    Challenges_ResultMenu.OnHomePressed();

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    QuickPlay_ResultMenu quickPlayResultMenu = QuickPlay_ResultMenu.getInstance();
                    SoundManager.getInstance().playSound(17);
                    quickPlayResultMenu.OnHomePressed();

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu testMatchResultMenu = TestMatchResultMenu.getInstance();
                    SoundManager.getInstance().playSound(17);
                    testMatchResultMenu.OnHomePressed();

                } else {

                    ResultMenu.getInstance().OnHomePressed();
                }

                break;

            case 35:
                // back is ignored on this screen
                VersusScreen.getInstance();
                break;

            case 36:
                UpgradeMenu.getInstance().OnBackPressed();
                break;

            case 37:
                BatsmanOutPopupMenu.getInstance();
                BatsmanOutPopupMenu.OnBackPressed();
                break;

            case 38:
                // back is ignored on this screen
                ResetViewScreen.getInstance();
                break;

            case 39:
                // back is ignored on this screen
                BowlerSelection.getInstance();
                break;

            case 40:
                InningResultMenu inningResultMenu = InningResultMenu.getInstance();
                SoundManager.getInstance().playSound(17);
                MultiplayerHandler.getInstance();
                // In multiplayer, back only releases the two cached player bitmaps. Otherwise the
                // gameplay is marked for reload before the canvas changes state.
                if (MultiplayerHandler.multiplayer_mode) {
                    inningResultMenu.opponent_bool = false;
                    inningResultMenu.opponent_bitmap = null;
                    inningResultMenu.user_bool = false;
                    inningResultMenu.user_bitmap = null;
                    break;
                }
                WorldOfCricketCanvas.IsReloadingGameplay = true;
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                break;

            case 41:
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance$5();
                    Analytics.OnBackPressed$1();
                    break;
                }
                WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
                // Collect can be triggered from back only once, after a win whose star animation
                // has finished and while the limit has not been reached.
                if (winLooseMenu.isWon == true && winLooseMenu.isAllStartAnimOver == true
                        && winLooseMenu.isWon == true && winLooseMenu.isCollectPressed == false
                        && winLooseMenu.isReachedMaxLimit == false) {
                    SoundManager.getInstance().playSound(17);
                    winLooseMenu.isCollectPressed = true;
                }
                break;

            case 42:
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance$5();
                    Analytics.OnBackPressed$1();
                } else {
                    Multiplayer_WinLooseMenu multiplayer_WinLooseMenu = Multiplayer_WinLooseMenu.getInstance();
                    Multiplayer_WinLooseMenu.isLeaderBoard = false;
                    multiplayer_WinLooseMenu.setNextState();
                }
                break;

            case 43:
                // Back is ignored while the simulation effect is playing.
                if (AutoPlayMenu.getInstance().showSimulatedEffect) {
                    break;
                }
                setWorldOfCricketEngineState(28);
                break;

            case 44:
                InAppPurchaseMenu.getInstance().OnBackPressed();
                break;

            case 45:
                AllTeamUpgradeMenu.getInstance().OnBackPressed();
                break;

            case 46:
                HelpGuide.getInstance();
                setWorldOfCricketEngineState(28);
                break;

            case 47:
                // back is ignored on this screen
                FollowOnConfirmationMenu.getInstance();
                break;

            case 48:
                // back is ignored on this screen
                OpponentFollowOnMenu.getInstance();
                break;

            case 52:
                // back is ignored on this screen
                VersusMultiplayerScreen.getInstance();
                break;

            case 53:
                Fullscreenboard.getInstance().OnBackPressed();
                break;

            case 56:
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance$5();
                    Analytics.OnBackPressed$1();
                } else {
                    Fullscreenboard_Result fullscreenboardResult = Fullscreenboard_Result.getInstance();
                    Fullscreenboard_Result.control_selected_id = 15;
                    // Which screen follows depends on the canvas state at the moment back is
                    // pressed.
                    if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                        setWorldOfCricketEngineState(34);
                    } else {
                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
                    }
                    fullscreenboardResult.backPressed = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Finds where segment p0-p1 crosses segment p2-p3 and writes the point into i_p. i_p is
     * written only when both parameters fall within 0..1, so a caller must preset i_p to detect
     * "no hit". Example: (0,0)-(2,2) against (0,2)-(2,0) gives s = t = 0.5 and i_p = (1,1).
     */
    public static void get_line_intersection(double p0_x, double p0_y, double p1_x, double p1_y,
                                             double p2_x, double p2_y, double p3_x, double p3_y,
                                             com.garlevel.animlib.util.Point i_p) {
        double s1_x, s1_y, s2_x, s2_y;
        s1_x = p1_x - p0_x;
        s1_y = p1_y - p0_y;
        s2_x = p3_x - p2_x;
        s2_y = p3_y - p2_y;

        double s, t;
        // s is the position along p2-p3 and t along p0-p1, both as fractions of the segment. When
        // the shared denominator is zero the division yields NaN or infinity, every range test
        // below fails, and i_p stays untouched.
        s = (-s1_y * (p0_x - p2_x) + s1_x * (p0_y - p2_y)) / (-s2_x * s1_y + s1_x * s2_y);
        t = (s2_x * (p0_y - p2_y) - s2_y * (p0_x - p2_x)) / (-s2_x * s1_y + s1_x * s2_y);

        if (s >= 0 && s <= 1 && t >= 0 && t <= 1) {
            i_p.x = p0_x + (t * s1_x);
            i_p.y = p0_y + (t * s1_y);
        }

    }

    /**
     * Maps an angle-like index in 0..360 to a vertical scale: about 1.3 at 0, 180 and 360, 1.0 at
     * 90, and 0.72 at 270. Any index outside 0..360 returns 1.
     */
    public static float getYscale(int bowIndex) {
        // The ranges share their end points. The earlier branch wins there, and both branches give
        // the same value (90 gives 1.0, 180 gives 1.3, 270 gives 0.72), so the curve has no jumps.
        if (bowIndex >= 0 && bowIndex <= 90) {
            return 1.00f + ((90 - bowIndex) / 300.00006f);
        } else if (bowIndex >= 90 && bowIndex <= 180) {
            bowIndex = 180 - bowIndex;
            return 1.00f + ((90 - (bowIndex)) / 300.00006f);
        } else if (bowIndex >= 180 && bowIndex <= 270) {
            // 90 / 155.17244 is about 0.58, so this half runs from 0.72 at 270 up to about 1.3 at
            // 180.
            return 0.72f + ((270 - bowIndex) / 155.17244f);
        } else if (bowIndex >= 270 && bowIndex <= 360) {
            bowIndex = 360 - bowIndex;
            return 0.72f + (((90 - (bowIndex)) / 155.17244f));
        }
        return 1;
    }

    public static int[] getLastOver() {
        return getInstance().getCurrentInning().lastOver;
    }

    public static float getScalingPer(int y) {
        return ImagePack.perY - a5$$ExternalSyntheticOutline0.m(y, 25, 800, 100);
    }

    /**
     * Mode 1 adds the current tournament state to the key, so each tournament keeps its own saved
     * slot. Other modes share one key per mode, for example RMS_TOURNAMENT + "_3".
     */
    public static String getRmsNameForMode(int mode) {
        String name = RMS_TOURNAMENT;
        if (mode == 1) {
            return name + "_" + mode + "_" + Constants.CURRENT_TOURNAMENT_STATE;
        }
        return name + "_" + mode;
    }

    /**
     * Removes only the slot for the current play mode (and, in mode 1, the current tournament).
     * Any storage error is ignored.
     */
    public static void deleteTournamentData() {
        String rmsName = getRmsNameForMode(Constants.CURRENT_PLAY_MODE_STATE);
        try {
            GlobalStorage.getInstance().remove(rmsName);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no data is stored, when reading or deserializing fails, or when
     * decompression throws anything other than DataFormatException.
     */
    public static Tour loadTournamentData(int mode) {
        Tour tour = null;
        try {
            byte[] rmsData = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(mode));
            if (rmsData != null) {
                byte[] data;
                try {
                    data = com.garlevel.worldofcricket.accessories.Util.decompress(rmsData);
                } catch (DataFormatException e) {
                    // stored data was not compressed, read it as it is
                    data = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(mode));
                } catch (Exception e) {
                    return null;
                }
                // Both compressed and uncompressed records end up here as plain serialized bytes.
                tour = (Tour) Serilize.deserialize(new ByteArrayInputStream(data), MenuSerilize.getInstance$1());
            }
            return tour;
        } catch (Exception e) {
            return tour;
        }
    }

    /**
     * Only raises isWideBall and isSuperWideBall and never clears them, so the caller must reset
     * both before each delivery. A super wide always also sets the wide flag.
     */
    public static void checkWideBall(int xPos, boolean isBowlerSideLeft) {
        // In multiplayer only the batting side judges wides, so the flags stay as they are on the
        // bowling side.
        MultiplayerHandler.getInstance();
        if (MultiplayerHandler.multiplayer_mode
                && !MultiplayerHandler.isBatting()) {
            return;
        }

        // The allowed band is asymmetric: WIDE_BALL_X1 applies on the low-x side when the bowler
        // is on the left, and the offsets swap sides otherwise.
        if (isBowlerSideLeft) {
            if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X1)
                    || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X2)) {
                if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X1 - GameConstants.SUPER_WIDE_BALL)
                        || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)) {
                    isSuperWideBall = true;
                }

                isWideBall = true;
            }
        } else {
            if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X2)
                    || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X1)) {

                if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X2 - GameConstants.SUPER_WIDE_BALL)
                        || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)) {
                    isSuperWideBall = true;
                }

                isWideBall = true;
            }
        }

    }

    /**
     * Copies the current delivery's speed and bounce onto the ball. Speeds are scaled from a
     * 1080-pixel-high reference, so per is 720 / 1080 = 0.667 on a 720-high screen.
     */
    public static void applyPropertiesToBall(Bowler bowler, WorldOfCricketBall wcb) {

        float per = Constants.SCREEN_HEIGHT / 1080.0f;
        double eVisualSpeed = WorldOfCricketProjectHelper.portFource((float) bowler.getCurrentDelivey().vspeed, per);
        // Hard difficulty adds a fixed extra 2.0 to the speed, scaled the same way as the base
        // speed.
        if (MatchSettingInformation.isHard()) {
            eVisualSpeed += WorldOfCricketProjectHelper.portFource(2.0f, per);
        }

        WorldOfCricketBall.FIX_VISUAL_SPEED_FIELD_MODE = (int) WorldOfCricketProjectHelper.portFource(15.0f, per);
        WorldOfCricketBall.FIX_VISUAL_SPEED = eVisualSpeed;

        Delivery delivery = bowler.getCurrentDelivey();

        float restitutionZ = delivery.restitution;

        // ball variation overrides the bounce restitution by variation step
        BallVaritionAI ballVaritionAI = BallVaritionAI.getInst();
        // While a ball variation is active, counters 1-2, 3-4 and 5-8 replace the delivery's
        // restitution with 0.7, 0.76 and 0.84. Any other counter keeps the delivery's own value.
        if (ballVaritionAI.applyVarition) {
            switch (ballVaritionAI.varCounter) {
                case 1:
                case 2:
                    restitutionZ = 0.7f;
                    break;
                case 3:
                case 4:
                    restitutionZ = 0.76f;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    restitutionZ = 0.84f;
                    break;
                default:
                    break;
            }
        }

        wcb.reductionZ = restitutionZ;
    }
}
