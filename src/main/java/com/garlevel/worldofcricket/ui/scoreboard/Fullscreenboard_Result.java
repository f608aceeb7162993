/*
 * Builds and paints the full-scorecard results screen. A singleton holds the row heights and two
 * buttons. load() places the buttons and reads the menu container that MenuHandler keeps in
 * fullscroreMenu_Result, then reset() and UpdateScoreBoard() fill its scrollable containers with
 * one row control for each listed batsman or bowler of the current match. Taps on the team flags
 * and on the batting/bowling tabs arrive in customControlPointerPressed, which updates the static
 * selection fields and rebuilds the rows. The static paintCustomControl reads those same static
 * fields to draw the tabs, the header text and the flags. getInstance() must run before load(),
 * and load() before anything that looks up controls in the menu.
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.miniframework.ResourceManager;

/**
 * Selection state is split across two kinds of field. Static fields can be read by the static
 * paint routine without an instance. Instance fields hold sizes and buttons that exist only once
 * getInstance() has built the singleton.
 */
public final class Fullscreenboard_Result{

    /**
     * Both buttons are created in getInstance() and only get images, position and size in load().
     * Calling load() on a fresh object made with new, rather than through getInstance(), would
     * find these still null.
     */
    public Button leftButton;
    public Button rightButton;
    /**
     * Team id whose scorecard is selected. It starts at -1 and load() sets it back to -1.
     * customControlPointerPressed and reset() overwrite it with a real team id, and
     * paintCustomControl compares it against the match teams to decide which flag to highlight.
     */
    public static int flag_id = -1;
    /**
     * Holds the id of the last flag control chosen, 15 for the user side or 16 for the opponent
     * side. When both sides carry the same team id, team ids alone cannot tell them apart, so
     * UpdateScoreBoard and the flag painting also check this value.
     */
    public static int control_selected_id = 15;
    public boolean backPressed;

    /**
     * Height for each player row. It is derived from a base of 40 scaled by Constants.yScale, and
     * every batsman and bowler row control gets this height.
     */
    public int controlHeight;
    /**
     * Height for the fixed header row (container 8) and the last row (container 17). It is derived
     * from a base of 45 scaled by Constants.yScale, so these rows are a little taller than the
     * player rows.
     */
    public int TOP_BOTTOM_controlHeight;

    /**
     * Starts at -1 and is filled only once, in reset(), while it is still -1. Later resets keep
     * the first team id chosen.
     */
    public int userCurrentScreenId;
    /**
     * Scratch value written during the single-player row loops of UpdateScoreBoard. It holds the
     * team of the player being processed, with a -1 lookup replaced by 0, and it is shared state
     * because it is a field rather than a local.
     */
    public int tempTeamID;
    /**
     * True when the batting tab is active and false for bowling. It selects between batsman and
     * bowler rows in UpdateScoreBoard, and it picks which tab paintCustomControl fills with the
     * active colour.
     */
    public static boolean isBattingSelected = true;
    /**
     * 0 means the user side's flag is selected and 1 means the opponent side's. In multiplayer
     * matches where both sides have the same team id, UpdateScoreBoard chooses which inning to
     * list from this value instead of from teamId.
     */
    public static int CountrySelected;


    /**
     * Lazily created singleton. It is never cleared here, so every later getInstance() call
     * returns the same object and its state.
     */
    public static Fullscreenboard_Result instance;

    /**
     * Draws a five-pixel frame as five nested rounded rectangles. On pass i the start point moves
     * in by i and the size arguments shrink by 2*i. For example, with screenWidth 100 the passes
     * use (0, 99), (1, 97), (2, 95), (3, 93) and (4, 91).
     */
    public static void paintborder(int screenWidth, int screenHeight, Canvas canvas, Paint paint) {
        for (int i = 0; i < 5; i++) {

            GraphicsUtil.drawRoundRectWithType(0, Color.YELLOW, i, i, ((screenWidth - 1) - (i << 1)), screenHeight - 1 - (i << 1), canvas, paint);

        }
    }

    /**
     * Held at -1 while reset() rebuilds the rows, then restored to its earlier value. A selection
     * made before the refresh therefore survives, and -1 means no row is selected.
     */
    public int selectedPlayerIndex;

    /**
     * On first use this builds the instance and sets its defaults: no screen team, team 0, two
     * empty buttons and no selected player. It also scales the two row heights once, so a later
     * change to Constants.yScale does not affect them.
     */
    public static Fullscreenboard_Result getInstance() {
        if (instance == null) {

            instance = new Fullscreenboard_Result();
            instance.userCurrentScreenId = -1;
            instance.tempTeamID = 0;
            instance.leftButton = new Button();
            instance.rightButton = new Button();
            instance.backPressed = false;

            instance.TOP_BOTTOM_controlHeight = Util.getScaleValue(45, Constants.yScale);
            instance.controlHeight = Util.getScaleValue(40, Constants.yScale);
            instance.selectedPlayerIndex = -1;
        }
        return instance;
    }

    /**
     * Rebuilds the player list (container 9) and the column header row (container 8) for one team
     * and one tab. The branches differ only in which inning's list is read and in which row type
     * is made. Batting shows the chosen side's own inning, while a side's bowlers are read from
     * the other side's inning. Players with isInList false get no row. A batsman row receives its
     * index in the full list, so the indexes can skip numbers.
     */
    public final void UpdateScoreBoard(int teamId, boolean isBattingSelected) {
        int i0;
        // The old rows are cleared first. Without this step, each tap on a flag or tab would
        // append a second copy of the list.
        ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 9);
        scrollableContainer.removeAll();

        // Control 6 shows the name of the team passed in, even when the rows below come from the
        // other side's inning.
        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 6);
        textControl.text = PlayerManager.getCountryName(teamId);
        textControl.setPallate(9);
        textControl.selectionPallate = 9;

        // Multiplayer matches read the top-scored lists (getTopScoredBatsMan and
        // getTopScoredBowler). Single-player matches read the raw batsman and bowlers lists of
        // each inning.
        if (MultiplayerHandler.getInstance().multiplayer_mode) {
            // When both sides share one team id, comparing teamId against userTeam cannot identify
            // a side. The batting branches below therefore choose by CountrySelected instead.
            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam) {
                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
                    if (isBattingSelected) {
                        if (CountrySelected == 0) {
                            // CountrySelected 0 lists the user inning's batsmen, and any other
                            // value lists the opponent inning's batsmen.
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().get(i);
                                if (iPlayer.isInList) {
                                    // The same width and height go both to the constructor and to
                                    // the public fields. The row therefore sizes to the
                                    // container's current width, which is only correct after the
                                    // container has been realigned.
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(i);
                                if (iPlayer.isInList) {
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }
                    } else {
                        // When the user batted first, the bowling list shows the opponent inning's
                        // bowlers only if teamId is the user team and flag control 15 is selected.
                        // Any other combination shows the user inning's bowlers.
                        if (teamId == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam && control_selected_id == 15) {
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().get(i);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().get(i);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }

                    }
                } else {
                    // When the user did not bat first, both the batting and the bowling lists are
                    // chosen by CountrySelected alone.
                    if (isBattingSelected) {

                        if (CountrySelected == 0) {
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().get(i);
                                if (iPlayer.isInList) {
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(i);
                                if (iPlayer.isInList) {
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }
                    } else {
                        // CountrySelected 0 (user side) reads the bowlers recorded in the
                        // opponent's inning, and 1 reads those in the user's inning. This matches
                        // the rule that a side's bowlers sit in the other side's inning.
                        if (CountrySelected == 0) {
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().get(i);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {
                            for (int i = 0; i < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().size(); i++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().get(i);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }
                    }
                }


            } else {
                // With different team ids on each side, the choice rests on whether teamId is the
                // user team. The first-batting and second-batting halves read the same lists under
                // the same tests.
                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {

                    if (isBattingSelected) {
                        // Any teamId other than userTeam, including -1, falls to the opponent
                        // inning here, so the multiplayer path never leaves the list empty by
                        // mismatch.
                        if (teamId == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {
                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().get(i0);
                                if (iPlayer.isInList) {
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i0, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {
                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(i0);
                                if (iPlayer.isInList) {
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i0, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }
                    } else {
                        // A user-team bowling view reads the opponent inning's bowlers, and any
                        // other teamId reads the user inning's bowlers.
                        if (teamId == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {

                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().get(i0);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {

                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().get(i0);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }
                    }
                } else {
                    if (isBattingSelected) {

                        if (teamId == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {

                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().get(i0);
                                if (iPlayer.isInList) {
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i0, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {

                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(i0);
                                if (iPlayer.isInList) {
                                    FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i0, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }
                    } else {
                        if (teamId == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {

                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().get(i0);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        } else {

                            for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().size(); i0++) {
                                final PlayingPlayer iPlayer = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().get(i0);
                                if (iPlayer.isInList) {
                                    FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                    customControl.width = scrollableContainer.getWidth();
                                    customControl.height = controlHeight;
                                    customControl.borderColor = Color.WHITE;
                                    scrollableContainer.addChildren(customControl);
                                }
                            }
                        }
                    }
                }

            }
        } else {
            // In single-player mode there is a branch for userTeam and a branch for opponentTeam.
            // A teamId that matches neither, such as a flag_id still at -1 before reset() has run,
            // adds no rows, and only the header row below is rebuilt.
            if (teamId == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {
                if (isBattingSelected) {
                    // Each single-player loop casts the list element to PlayingPlayer, and each
                    // also runs the upgrade-reward check below before adding the row.
                    for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().batsman.size(); i0++) {
                        final PlayingPlayer iPlayer = (PlayingPlayer) WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().batsman.get(i0);
                        if (iPlayer.isInList) {
                            // getTeamID returns -1 when it cannot place the player. That case
                            // falls back to team 0 so the upgrade index lookup still receives a
                            // usable id.
                            tempTeamID = PlayerManager.getInst().getTeamID(iPlayer);
                            if (tempTeamID == -1) {
                                tempTeamID = 0;
                            }

                            // The check applies only to the one player whose sequence id equals
                            // the team's current upgrade index, and only once the FTUE is
                            // complete. If upgrade options remain, the rewarded-video availability
                            // query runs. If none remain, the handler is told to move on to the
                            // team's next player.
                            int currentPlayerIdAllowToUpgrade = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);
                            if (iPlayer.playerSequenceId == currentPlayerIdAllowToUpgrade && FtueManager.getInstance().isFtueComplete()) {

                                if (UpgradeManager.getInst().getUpgradeOptions(iPlayer).size() > 0) {
                                    EncruptedCurrency.getInstance().isRewardedVideoAdAvailable();
                                } else {
                                    UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(PlayerManager.getInst().getTeamID(iPlayer));
                                }
                            }

                            FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i0, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                            customControl.width = scrollableContainer.getWidth();
                            customControl.height = controlHeight;
                            customControl.borderColor = Color.WHITE;

                            scrollableContainer.addChildren(customControl);
                        }
                    }
                } else {
                    // The user team's bowling view reads the opponent inning's bowlers and builds
                    // bowler rows, which take no list index.
                    for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().bowlers.size(); i0++) {
                        final PlayingPlayer iPlayer = (PlayingPlayer) WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().bowlers.get(i0);
                        if (iPlayer.isInList) {
                            tempTeamID = PlayerManager.getInst().getTeamID(iPlayer);
                            if (tempTeamID == -1) {
                                tempTeamID = 0;
                            }

                            int currentPlayerIdAllowToUpgrade = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);
                            if (iPlayer.playerSequenceId == currentPlayerIdAllowToUpgrade && FtueManager.getInstance().isFtueComplete()) {
                                if (UpgradeManager.getInst().getUpgradeOptions(iPlayer).size() > 0) {
                                    EncruptedCurrency.getInstance().isRewardedVideoAdAvailable();
                                } else {
                                    UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(PlayerManager.getInst().getTeamID(iPlayer));
                                }
                            }


                            FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                            customControl.width = scrollableContainer.getWidth();
                            customControl.height = controlHeight;
                            customControl.borderColor = Color.WHITE;

                            scrollableContainer.addChildren(customControl);
                        }
                    }
                }
            } else {
                // The opponent-team views mirror the user views: the opponent inning supplies the
                // batsmen, and the user inning supplies the bowlers.
                if (teamId == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam) {
                    if (isBattingSelected) {
                        for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().batsman.size(); i0++) {
                            final PlayingPlayer iPlayer = (PlayingPlayer) WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().batsman.get(i0);
                            if (iPlayer.isInList) {
                                tempTeamID = PlayerManager.getInst().getTeamID(iPlayer);
                                if (tempTeamID == -1) {
                                    tempTeamID = 0;
                                }


                                int currentPlayerIdAllowToUpgrade = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);
                                if (iPlayer.playerSequenceId == currentPlayerIdAllowToUpgrade && FtueManager.getInstance().isFtueComplete()) {
                                    if (UpgradeManager.getInst().getUpgradeOptions(iPlayer).size() > 0) {
                                        EncruptedCurrency.getInstance().isRewardedVideoAdAvailable();
                                    } else {
                                        UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(PlayerManager.getInst().getTeamID(iPlayer));
                                    }
                                }


                                FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i0, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                customControl.width = scrollableContainer.getWidth();
                                customControl.height = controlHeight;
                                customControl.borderColor = Color.WHITE;

                                scrollableContainer.addChildren(customControl);
                            }
                        }
                    } else {
                        // The same upgrade-reward check runs for opponent bowlers. It uses each
                        // player's own team id, so it is not limited to the user's team.
                        for (i0 = 0; i0 < WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().bowlers.size(); i0++) {
                            final PlayingPlayer iPlayer = (PlayingPlayer) WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().bowlers.get(i0);
                            if (iPlayer.isInList) {
                                tempTeamID = PlayerManager.getInst().getTeamID(iPlayer);
                                if (tempTeamID == -1) {
                                    tempTeamID = 0;
                                }


                                int currentPlayerIdAllowToUpgrade = UpgradeVideoRewardHandler.getInstance().getCurrentTeamUpgradeIndex(tempTeamID);
                                if (iPlayer.playerSequenceId == currentPlayerIdAllowToUpgrade && FtueManager.getInstance().isFtueComplete()) {
                                    if (UpgradeManager.getInst().getUpgradeOptions(iPlayer).size() > 0) {
                                        EncruptedCurrency.getInstance().isRewardedVideoAdAvailable();
                                    } else
                                        UpgradeVideoRewardHandler.getInstance().currentPlayerUpradedFullyMovetoNext(PlayerManager.getInst().getTeamID(iPlayer));
                                }
                                FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                                customControl.width = scrollableContainer.getWidth();
                                customControl.height = controlHeight;
                                customControl.borderColor = Color.WHITE;

                                scrollableContainer.addChildren(customControl);
                            }
                        }
                    }

                }
            }
        }

        // The header row container is rebuilt on every update so its column layout follows the
        // tab. A batting tab gets a batsman-style row and a bowling tab gets a bowler-style row.
        ScrollableContainer scrollableContainer_2 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 8);
        scrollableContainer_2.removeAll();
        if (isBattingSelected) {
            // Passing -1 ids and a null player makes this the column header, not a player row. The
            // same arguments are used in load().
            FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(-1, -1, scrollableContainer_2 .getWidth(), TOP_BOTTOM_controlHeight, null);
            customControl.width = scrollableContainer_2.getWidth();
            customControl.height = TOP_BOTTOM_controlHeight;
            customControl.borderColor = Color.WHITE;
            scrollableContainer_2.addChildren(customControl);
        } else {
            // The bowler header uses the three-id form of the constructor with -1 and a null
            // player, matching the shape of the bowler rows above.
            FullscoreBowlerCustomControl customControl = new FullscoreBowlerCustomControl(-1, scrollableContainer_2 .getWidth(), TOP_BOTTOM_controlHeight, null);
            customControl.width = scrollableContainer_2.getWidth();
            customControl.height = TOP_BOTTOM_controlHeight;
            customControl.borderColor = Color.WHITE;
            scrollableContainer_2.addChildren(customControl);
        }

        // Realigning after both containers change lets the new rows be laid out inside the menu.
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu_Result);

    }

    /**
     * Handles taps forwarded from the screen's controls. 15 selects the user side and 16 the
     * opponent side, and both set flag_id to that side's team id. 21 and 22 switch the tab and
     * keep the current flag_id. 20 and any other id change nothing. For example, tapping 16 sets
     * CountrySelected to 1 and control_selected_id to 16, then lists the opponent's rows.
     */
    public final void customControlPointerPressed(int controlId) {

        if (controlId == 15) {
            // These are static fields written through this. Every reader, including the static
            // paintCustomControl, sees the change.
            this.CountrySelected = 0;
            this.flag_id = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
            this.control_selected_id = 15;
            int teamId = flag_id;
            UpdateScoreBoard(teamId, this.isBattingSelected);

        } else if (controlId == 16) {
            this.CountrySelected = 1;
            this.flag_id = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
            this.control_selected_id = 16;
            int teamId = flag_id;
            UpdateScoreBoard(teamId, this.isBattingSelected);
        } else if (controlId == 20) {

        } else if (controlId == 21) {
            // The tabs reuse the existing flag_id. If no flag or reset() has set it since load(),
            // flag_id is still -1, and in single-player mode the list comes out empty.
            this.isBattingSelected = true;
            UpdateScoreBoard(flag_id, this.isBattingSelected);

        } else if (controlId == 22) {
            this.isBattingSelected = false;
            UpdateScoreBoard(flag_id, this.isBattingSelected);
        }

    }

    /**
     * Positions the two buttons, reads the menu layout, styles its fixed controls and seeds the
     * header and last rows. It ends by restoring batting as the default tab and clearing flag_id,
     * so a reload always starts on batting with no team chosen.
     */
    public final void load() {

        // The side gap scales with xScale and the bottom gap with yScale, so the margins follow
        // each screen axis.
        int gap = Util.getScaleValue(15, Constants.xScale);

        int gap1 = Util.getScaleValue(5, Constants.yScale);

        int width1 = Constants.BUTTON_BG.getWidth();
        int height1 = Constants.BUTTON_BG.getHeight();
        // Both buttons sit one bottom gap above the screen's lower edge. Back is placed gap pixels
        // from the left, and next is placed so its right edge is gap pixels from the right. For
        // example, with a 1280 by 720 screen, a 200 by 80 button and gaps of 15 and 5, the back
        // button lands at (15, 635) and the next button at (1065, 635).
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), gap, Constants.SCREEN_HEIGHT - (height1 + gap1), width1, height1);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), Constants.SCREEN_WIDTH - (gap + width1), Constants.SCREEN_HEIGHT - (height1 + gap1), width1, height1);

        // The font is set before the container is loaded. Any exception is printed and swallowed,
        // and the styling code below then runs against whatever fullscroreMenu_Result holds at
        // that point.
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                byte[] data = GTantra.getFileByteData(CricketGameActivity.instance, "/fullscree_Result.menuex");
                MenuHandler.getInstance().fullscroreMenu_Result = Util.loadContainer(data, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().fullscroreMenu_Result.setEventManager(new Analytics(27));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // *************** Header***********************************************
        Control control = Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 2);
        // The controls found by id below get fixed background, selection and border colours.
        // Setting the selection colours equal to the normal ones keeps their look unchanged when a
        // control is focused.
        control.setBgColor(0xff15549E);
        control.setSelectionBgColor(0xff15549E);
        control.borderColor = Color.WHITE;
        control.selectionBorderColor = Color.WHITE;
        control.bgType = 2;

        Control control2 = Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 3);
        control2.setBgColor(Color.WHITE);
        control2.setSelectionBgColor(Color.WHITE);
        control2.borderColor = Color.WHITE;
        control2.selectionBorderColor = Color.WHITE;
        control2.bgType = 0;

        Control control10 = Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 10);
        control10.setBgColor(Color.WHITE);
        control10.setSelectionBgColor(Color.WHITE);
        control10.borderColor = Color.WHITE;
        control10.selectionBorderColor = Color.WHITE;
        control10.bgType = 0;

        Control control18 = Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 18);
        control18.setBgColor(Color.WHITE);
        control18.setSelectionBgColor(Color.WHITE);
        control18.borderColor = Color.WHITE;
        control18.selectionBorderColor = Color.WHITE;
        control18.bgType = 0;

        // *************** Header***********************************************

        Control control4 = Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 0);
        control4.borderColor = Color.WHITE;
        control4.setBgColor(Color.WHITE);

        Control control5 = Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 1);
        control5.borderColor = Color.WHITE;
        control5.setBgColor(Color.WHITE);
        // The width weight for control 1 and the height weight for container 9 are set before the
        // realign below, so the layout uses them.
        control5.widthWeight = 80;

        Control container_LeftMain = Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 9);
        container_LeftMain.heightWeight = 95;

        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 7);
        textControl.text = StringConstant.SCORECARD;
        textControl.setPallate(28);
        textControl.selectionPallate = 28;

        // Realigning here gives containers 8 and 17 their laid-out widths before rows are sized
        // from getWidth().
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu_Result);

        // Seeds the header row as the batting variant, which matches the default tab restored at
        // the end of load().
        ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 8);
        scrollableContainer.removeAll();
        FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(-1, -1, scrollableContainer.getWidth(), TOP_BOTTOM_controlHeight, null);
        customControl.width = scrollableContainer.getWidth();
        customControl.height = TOP_BOTTOM_controlHeight;
        customControl.borderColor = Color.WHITE;
        scrollableContainer.addChildren(customControl);

        // Container 17 holds the single last row. UpdateScoreBoard never touches it, so it is
        // built only here.
        ScrollableContainer scrollableContainer_1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 17);
        scrollableContainer_1.removeAll();
        FullscoreLastRowCustomControl customControl_ = new FullscoreLastRowCustomControl(scrollableContainer_1.getWidth(), TOP_BOTTOM_controlHeight);
        customControl_.width = scrollableContainer_1.getWidth();
        customControl_.height = TOP_BOTTOM_controlHeight;
        customControl_.borderColor = Color.WHITE;
        scrollableContainer_1.addChildren(customControl_);


        // These static defaults are set after the containers are built. The final realign then
        // lays out the rows just added.
        isBattingSelected = true;
        flag_id = -1;
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu_Result);


    }

    /**
     * Fills the screen from the current inning. It records a screen team on first use, shows the
     * batting team's scorecard on the current tab, and derives CountrySelected (and, for shared
     * team ids, control_selected_id) from that team. The title text is set again at the end.
     */
    public final void reset() {
        // Canvas state 3 takes the team from the current inning: the batting team when isBatting
        // is set, and the bowling team otherwise. The check on the engine's previous state leads
        // to the same assignment in both of its branches.
        if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
            int lastBattingId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
            int lastBowlingTeamId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
            if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 45) {

                if (userCurrentScreenId == -1) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
                    } else {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
                    }
                }
            } else {
                if (userCurrentScreenId == -1) {
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
                    } else {
                        userCurrentScreenId = WorldOfCricketEngine.getInstance().getCurrentInning().bowlingTeamId;
                    }
                }
            }

        } else {
            // Outside canvas state 3, the team comes from the default country name.
            if (userCurrentScreenId == -1) {
                userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
            }
        }

        // The selection is kept aside and forced to -1 while rows are rebuilt. It is then put back
        // only if it held a real index.
        int bkp_selectedPlayerIndex = selectedPlayerIndex;
        selectedPlayerIndex = -1;


        // These rows come from the current inning's batsman list. UpdateScoreBoard below clears
        // container 9 again and refills it, so the rows that remain on screen come from that call.
        ScrollableContainer scrollableContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 9);
        scrollableContainer.removeAll();

        // flag_id is set to the batting team of the current inning, so after a reset the screen
        // opens on that team.
        flag_id = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
        for (int i = 0; i < WorldOfCricketEngine.getInstance().getCurrentInning().batsman.size(); i++) {
            final PlayingPlayer iPlayer = (PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(i);
            if (iPlayer.isInList) {
                FullscorePlayerCustomControl customControl = new FullscorePlayerCustomControl(i, iPlayer.playerSequenceId, scrollableContainer.getWidth(), controlHeight, iPlayer);
                customControl.width = scrollableContainer.getWidth();
                customControl.height = controlHeight;
                customControl.borderColor = Color.WHITE;

                scrollableContainer.addChildren(customControl);
            }
        }
        // When both sides share one team id, the side is chosen by comparing with the profile's
        // flagID, and control_selected_id is set to match. Otherwise the comparison is with
        // userTeam, and control_selected_id keeps its earlier value.
        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam) {
            if (flag_id == PlayerProfileConstant.flagID) {
                CountrySelected = 0;
                control_selected_id = 15;
            } else {
                CountrySelected = 1;
                control_selected_id = 16;
            }
        } else {
            if (flag_id == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {
                CountrySelected = 0;
            } else {
                CountrySelected = 1;
            }
        }

        // The rows are built with the current tab value. A reset therefore keeps bowling selected
        // if the user left it there, whereas load() forces batting.
        UpdateScoreBoard(flag_id, isBattingSelected);
        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu_Result);

        // -1 is skipped, so a reset that started with no selection leaves it at -1.
        if (bkp_selectedPlayerIndex != -1) {
            selectedPlayerIndex = bkp_selectedPlayerIndex;
        }


        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().fullscroreMenu_Result, 7);
        textControl.text = StringConstant.SCORECARD;
        textControl.setPallate(28);
        textControl.selectionPallate = 28;

        Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu_Result);

    }

    /**
     * Static painter for the screen's custom controls, called with the control's size. It reads
     * only static fields and engine state, so it needs no instance. Ids it does not handle draw
     * nothing.
     */
    public static void paintCustomControl(int controlId, int controlW, int controlH, Canvas canvas, Paint paint) {

        switch (controlId) {
            // The batting tab is drawn only while the engine is in state 56. When active it gets
            // the fill colour and a light bottom strip; when inactive it gets the other fill
            // colour and no strip.
            case 21:
                if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                    if (isBattingSelected) {
                        GraphicsUtil.fillRect(0, 0, controlW, controlH, 0xff2FB872, canvas, paint);
                        Constants.ARIAL_B.setColor(95);
                        int stringHeight = Constants.ARIAL_B.getStringHeight(StringConstant.BATTING_1);
                        // Text is centred by halving the leftover space. For example, a 200-wide
                        // control and an 80-wide string give x = (200 - 80) >> 1 = 60, and the
                        // same is done vertically with the string height.
                        Constants.ARIAL_B.drawString(canvas, StringConstant.BATTING_1, (controlW - Constants.ARIAL_B.getStringWidth(StringConstant.BATTING_1)) >> 1, (controlH - stringHeight) >> 1, 0);

                        // The strip is as tall as 4 scaled by xScale and sits flush with the
                        // control's bottom edge, because its top is controlH minus that height.
                        GraphicsUtil.fillRect(0, controlH - Util.getScaleValue(4, Constants.xScale), controlW, Util.getScaleValue(4, Constants.xScale), 0xfffbfffd, canvas, paint);

                    } else {
                        GraphicsUtil.fillRect(0, 0, controlW, controlH, 0xff404A56, canvas, paint);
                        Constants.ARIAL_B.setColor(95);
                        int stringHeight = Constants.ARIAL_B.getStringHeight(StringConstant.BATTING_1);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.BATTING_1, (controlW - Constants.ARIAL_B.getStringWidth(StringConstant.BATTING_1)) >> 1, (controlH - stringHeight) >> 1, 0);
                    }
                }
                break;
            // The bowling tab mirrors the batting tab. It is active, with its strip, when
            // isBattingSelected is false.
            case 22:
                if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                    if (isBattingSelected) {
                        GraphicsUtil.fillRect(0, 0, controlW, controlH, 0xff404A56, canvas, paint);
                        Constants.ARIAL_B.setColor(95);
                        int stringHeight = Constants.ARIAL_B.getStringHeight(StringConstant.BOWLING_1);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.BOWLING_1, (controlW - Constants.ARIAL_B.getStringWidth(StringConstant.BOWLING_1)) >> 1, (controlH - stringHeight) >> 1, 0);
                    } else {
                        GraphicsUtil.fillRect(0, 0, controlW, controlH, 0xff2FB872, canvas, paint);
                        Constants.ARIAL_B.setColor(95);
                        int stringHeight = Constants.ARIAL_B.getStringHeight(StringConstant.BOWLING_1);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.BOWLING_1, (controlW - Constants.ARIAL_B.getStringWidth(StringConstant.BOWLING_1)) >> 1, (controlH - stringHeight) >> 1, 0);


                        GraphicsUtil.fillRect(0, controlH - Util.getScaleValue(4, Constants.xScale), controlW, Util.getScaleValue(4, Constants.xScale), 0xfffbfffd, canvas, paint);
                    }
                }
                break;
            // Header text height is measured on a fixed sample string, so the vertical position
            // does not change whichever label is drawn.
            case 20: {
                Constants.ARIAL_B.setColor(35);
                int stringHeightHeader = Constants.ARIAL_B.getStringHeight(" < BATTING > ");
                if (3 == WorldOfCricketCanvas.worldOfCricketCanvasState) {
                    if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                        // When both profile flag ids are equal, flag_id cannot tell the sides
                        // apart, so the label follows control_selected_id. Otherwise flag_id is
                        // compared with the profile's flagID.
                        if (PlayerProfileConstant.flagID == PlayerProfileConstant.opponent_flagID) {
                            if (control_selected_id == 15) {
                                Constants.ARIAL_B.drawString(canvas, StringConstant.YOUR_TEAM, 0, (controlH - stringHeightHeader) >> 1, 0);
                            } else {
                                // The opponent label starts a scaled 30 pixels left of the
                                // control's edge.
                                Constants.ARIAL_B.drawString(canvas, StringConstant.OPPONENT_TEAM, 0 - Util.getScaleValue(30, Constants.yScale), (controlH - stringHeightHeader) >> 1, 0);
                            }
                        } else {
                            if (flag_id == PlayerProfileConstant.flagID) {
                                Constants.ARIAL_B.drawString(canvas, StringConstant.YOUR_TEAM, 0, (controlH - stringHeightHeader) >> 1, 0);
                            } else {
                                Constants.ARIAL_B.drawString(canvas, StringConstant.OPPONENT_TEAM, 0 - Util.getScaleValue(30, Constants.yScale), (controlH - stringHeightHeader) >> 1, 0);
                            }
                        }
                    } else {
                        if (isBattingSelected) {
                            Constants.ARIAL_B.drawString(canvas, StringConstant.BATTING_1, 0, (controlH - stringHeightHeader) >> 1, 0);
                        } else {
                            Constants.ARIAL_B.drawString(canvas, StringConstant.BOWLING_1, 0, (controlH - stringHeightHeader) >> 1, 0);
                        }
                    }

                } else {
                    // Outside canvas state 3, the header shows the tab name instead of a team
                    // label.
                    if (isBattingSelected) {
                        Constants.ARIAL_B.drawString(canvas, StringConstant.BATTING_1, 0, (controlH - stringHeightHeader) >> 1, 0);
                    } else {
                        Constants.ARIAL_B.drawString(canvas, StringConstant.BOWLING_1, 0, (controlH - stringHeightHeader) >> 1, 0);
                    }
                }
                break;
            }
            // Draws the user team's flag. The selected flag is enlarged by 1.1 about the control's
            // centre and framed by paintborder. An unselected flag is drawn centred, using the
            // rescaled size. The selection test matches the one in UpdateScoreBoard: in
            // multiplayer with equal profile flags it also needs control_selected_id 15.
            case 15:
                if (MultiplayerHandler.getInstance().multiplayer_mode) {
                    if (PlayerProfileConstant.opponent_flagID == PlayerProfileConstant.flagID) {
                        if (flag_id == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam && control_selected_id == 15) {
                            canvas.save();
                            // The save and restore pair around the scale keeps the enlargement
                            // from carrying over into later drawing on the same canvas.
                            canvas.scale(1.1f, 1.1f, controlW >> 1, controlH >> 1);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam), 0, 0, 70, paint);
                            paintborder(controlW, controlH, canvas, paint);
                            canvas.restore();

                        } else {
                            // The flag's size is rescaled by the same 65 that is passed to
                            // drawBitmap, so centring uses the drawn size. For example, a control
                            // 120 wide and a rescaled width of 100 give x = (120 - 100) >> 1 = 10.
                            int flagImageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam).getWidth();
                            int flagImageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam).getHeight();

                            flagImageWidth = GraphicsUtil.getRescaleIamgeWidth(flagImageWidth, 65);
                            flagImageHeight = GraphicsUtil.getRescaleIamgeHeight(flagImageHeight, 65);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam), (controlW - flagImageWidth) >> 1, (controlH - flagImageHeight) >> 1, 65, paint);
                        }
                    } else {
                        // With different profile flags, the highlight depends only on flag_id
                        // matching the user team.
                        if (flag_id == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, controlW >> 1, controlH >> 1);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam), 0, 0, 70, paint);
                            paintborder(controlW, controlH, canvas, paint);

                            canvas.restore();
                        } else {
                            int flagImageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam).getWidth();
                            int flagImageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam).getHeight();

                            flagImageWidth = GraphicsUtil.getRescaleIamgeWidth(flagImageWidth, 65);
                            flagImageHeight = GraphicsUtil.getRescaleIamgeHeight(flagImageHeight, 65);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam), (controlW - flagImageWidth) >> 1, (controlH - flagImageHeight) >> 1, 65, paint);
                        }
                    }


                } else {
                    // Single-player mode uses the same flag_id test as the multiplayer case with
                    // different flags.
                    if (flag_id == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam) {
                        canvas.save();
                        canvas.scale(1.1f, 1.1f, controlW >> 1, controlH >> 1);
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam), 0, 0, 70, paint);
                        paintborder(controlW, controlH, canvas, paint);

                        canvas.restore();
                    } else {
                        int flagImageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam).getWidth();
                        int flagImageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam).getHeight();

                        flagImageWidth = GraphicsUtil.getRescaleIamgeWidth(flagImageWidth, 65);
                        flagImageHeight = GraphicsUtil.getRescaleIamgeHeight(flagImageHeight, 65);
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam), (controlW - flagImageWidth) >> 1, (controlH - flagImageHeight) >> 1, 65, paint);
                    }
                }
                break;
            // The opponent flag mirrors case 15 but uses the opponent team's image.
            case 16:

                if (MultiplayerHandler.getInstance().multiplayer_mode) {
                    if (PlayerProfileConstant.opponent_flagID == PlayerProfileConstant.flagID) {
                        // In multiplayer with equal profile flags, flag_id is compared with the
                        // profile's opponent_flagID rather than the match team, and
                        // control_selected_id must be 16.
                        if (flag_id == PlayerProfileConstant.opponent_flagID && control_selected_id == 16) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, controlW >> 1, controlH >> 1);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam), 0, 0, 70, paint);
                            paintborder(controlW, controlH, canvas, paint);

                            canvas.restore();
                        } else {
                            int flagImageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam).getWidth();
                            int flagImageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam).getHeight();

                            flagImageWidth = GraphicsUtil.getRescaleIamgeWidth(flagImageWidth, 65);
                            flagImageHeight = GraphicsUtil.getRescaleIamgeHeight(flagImageHeight, 65);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam), (controlW - flagImageWidth) >> 1, (controlH - flagImageHeight) >> 1, 65, paint);
                        }

                    } else {
                        // Otherwise the highlight follows flag_id matching the match's opponent
                        // team.
                        if (flag_id == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, controlW >> 1, controlH >> 1);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam), 0, 0, 70, paint);
                            paintborder(controlW, controlH, canvas, paint);

                            canvas.restore();
                        } else {
                            int flagImageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam).getWidth();
                            int flagImageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam).getHeight();

                            flagImageWidth = GraphicsUtil.getRescaleIamgeWidth(flagImageWidth, 65);
                            flagImageHeight = GraphicsUtil.getRescaleIamgeHeight(flagImageHeight, 65);
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam), (controlW - flagImageWidth) >> 1, (controlH - flagImageHeight) >> 1, 65, paint);
                        }
                    }

                } else {
                    if (flag_id == WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam) {
                        canvas.save();
                        canvas.scale(1.1f, 1.1f, controlW >> 1, controlH >> 1);
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam), 0, 0, 70, paint);
                        paintborder(controlW, controlH, canvas, paint);

                        canvas.restore();
                    } else {
                        int flagImageWidth = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam).getWidth();
                        int flagImageHeight = PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam).getHeight();

                        flagImageWidth = GraphicsUtil.getRescaleIamgeWidth(flagImageWidth, 65);
                        flagImageHeight = GraphicsUtil.getRescaleIamgeHeight(flagImageHeight, 65);
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam), (controlW - flagImageWidth) >> 1, (controlH - flagImageHeight) >> 1, 65, paint);
                    }
                }

                break;

            // Draws the flag of the currently selected team at the control's origin. The image is
            // looked up from flag_id, so after load() and before any selection the lookup is made
            // with -1.
            case 5:
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(flag_id), 0, 0, 40, paint);

                break;
        }


    }

    // Tab controls (TabCustomControl) forward here; this screen acts on the touches in its own
    // pointer handlers and container events, so these hooks do nothing more.
    public final void customControlPointerRealease(int id) {
    }

    public final void customControlPointerDragged(int id) {
    }
}
