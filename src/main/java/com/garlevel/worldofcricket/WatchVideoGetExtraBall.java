/*
 * Keeps static extra-ball flags and two lazily built instances, loads the watch-video menu, and
 * rebuilds the world cup match screen. reset first fixes the current tournament's position in the
 * schedule. Each scheduled match that does not involve the user's team is skipped and, if it was
 * not yet played, given a random winner and points. The progress is saved if any such match was
 * decided. The method then fills the screen's labels, difficulty and overs controls from the
 * chosen match, or from the final once the tournament is complete. The win/lose result is shown
 * once per tournament state.
 */
package com.garlevel.worldofcricket;

import android.app.AlertDialog;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSchedule;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.settingmenu.OversUnlockClickListener;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuDifficultyLvlCustCtrl;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenuOversCustCtrl;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.worldcupmatch.WorldCupMatchVsTeamInfoCustomControl;
import com.garlevel.miniframework.ResourceManager;

import java.util.Locale;

public final class WatchVideoGetExtraBall {
    /**
     * The two static instances are separate objects. getInstance starts its object with
     * WATCH_VIDEO_PRESSED true, and getWatchVideoGetExtraBall starts its object with both flags
     * false. Neither accessor is synchronized, so each should be called from one thread.
     */
    public static WatchVideoGetExtraBall instance;
    /**
     * Starts at 1 with both flags false; resetExtraBall restores exactly these three values.
     */
    public static int EXTRA_3_BALL_COUNT = 1;
    public static boolean EXTRA_3_BALL_COUNT_bool = false;

    public static WatchVideoGetExtraBall watchVideoGetExtraBall;

    public static boolean EXTRA_BALL_VIDEO = false;

    /**
     * Creates the object on the first call only, so the pressed flags are set just once. Later
     * calls return the same object with whatever flag values callers have left on it.
     */
    public static WatchVideoGetExtraBall getInstance() {
        if (WatchVideoGetExtraBall.instance == null) {
            WatchVideoGetExtraBall.instance = new WatchVideoGetExtraBall();

            WatchVideoGetExtraBall.instance.WATCH_VIDEO_PRESSED = true;
            WatchVideoGetExtraBall.instance.COINPRESSED = false;

        }
        return WatchVideoGetExtraBall.instance;
    }


    /**
     * Creates its own object, separate from getInstance, on the first call only, with both pressed
     * flags false.
     */
    public static WatchVideoGetExtraBall getWatchVideoGetExtraBall() {
        if (WatchVideoGetExtraBall.watchVideoGetExtraBall == null) {
            WatchVideoGetExtraBall.watchVideoGetExtraBall = new WatchVideoGetExtraBall();

            Util.getScaleValue(4, Constants.xScale);
            Util.getScaleValue(300, Constants.yScale);

            Util.getScaleValue(75, Constants.yScale);

            WatchVideoGetExtraBall.watchVideoGetExtraBall.WATCH_VIDEO_PRESSED = false;
            WatchVideoGetExtraBall.watchVideoGetExtraBall.COINPRESSED = false;

        }
        return WatchVideoGetExtraBall.watchVideoGetExtraBall;
    }

    /**
     * These are per-object flags. reset clears COINPRESSED when it begins and clears
     * WATCH_VIDEO_PRESSED after the screen has been realigned.
     */
    public boolean WATCH_VIDEO_PRESSED;
    public boolean COINPRESSED;

    /**
     * Reset Extra ball count
     */
    public static void resetExtraBall() {
        WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT = 1;
        WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool = false;
        WatchVideoGetExtraBall.EXTRA_BALL_VIDEO = false;
    }

    /**
     * reset Overs Data
     */
    public static void resetoversData() {

        // Control 12 of the world cup match screen must be a Container whose children are all
        // MatchSettingMenuOversCustCtrl, or the cast throws. Child i gets the over count for
        // settings index i from the current tournament and that index's unlock state. reset runs
        // the same loop at its end.
        final Container overlay = (Container) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 12);
        for (int index = 0; index < overlay.getSize(); index++) {

            MatchSettingMenuOversCustCtrl overCustCtrl = (MatchSettingMenuOversCustCtrl) (overlay.getChild(index));

            final int overCount = TournamentDiseigner.getCurrentTournament().matchSettingInformation.getOversByIndex(index);
            final boolean isUnLocked = Constants.getIsOverUnlockedToPlay(index);

            overCustCtrl.index = index;
            overCustCtrl.overCount = overCount;
            overCustCtrl.isUnLocked = isUnLocked;
        }


    }


    /**
     * Builds and shows a dialog, so it must run on the UI thread. Yes hands classID and this
     * object to OversUnlockClickListener.
     */
    public void getAlerDialog(final int classID, final String msg) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);

        builder.setTitle(StringConstant.CONFIRM_UNLCOK_TITLE)
                .setMessage(msg)
                .setPositiveButton(StringConstant.YES, new OversUnlockClickListener(classID, 1, this))
                .setNegativeButton(StringConstant.NO, new DialogClickListener(8))
        .show();
    }


    /**
     * Loads the menu from "/watchvideo.menuex" at full screen size and labels its text controls 6,
     * 7 and 8 with ARIAL_B, using palettes 18, 25 and 0. The event manager is attached last, so it
     * is set only if every earlier step succeeded.
     */
    public void load() {
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            MenuHandler.getInstance().watchVideoContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/watchvideo.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);


            final TextControl uemText = (TextControl) Util.findControl(MenuHandler.getInstance().watchVideoContainer, 6);
            uemText.setFont(Constants.ARIAL_B);
            uemText.setPallate(18);
            // The selection font is assigned only when ARIAL_B is non-null, so a missing font
            // leaves the control's earlier selection font in place.
            if (Constants.ARIAL_B != null) {
                uemText.selectionFont = Constants.ARIAL_B;
            }
            uemText.selectionPallate = 18;
            uemText.text = StringConstant.GET_EXTRA;


            final TextControl userNameText = (TextControl) Util.findControl(MenuHandler.getInstance().watchVideoContainer, 7);
            userNameText.setFont(Constants.ARIAL_B);
            userNameText.setPallate(25);
            if (Constants.ARIAL_B != null) {
                userNameText.selectionFont = Constants.ARIAL_B;
            }
            userNameText.selectionPallate = 25;
            userNameText.text = "2 " + StringConstant.BALLS;


            final TextControl uemText2 = (TextControl) Util.findControl(MenuHandler.getInstance().watchVideoContainer, 8);
            uemText2.setFont(Constants.ARIAL_B);
            uemText2.setPallate(0);
            if (Constants.ARIAL_B != null) {
                uemText2.selectionFont = Constants.ARIAL_B;
            }
            uemText2.selectionPallate = 0;
            uemText2.text = StringConstant.OR;

            Util.prepareDisplay(MenuHandler.getInstance().watchVideoContainer);
            Util.reallignContainer(MenuHandler.getInstance().watchVideoContainer);


            MenuHandler.getInstance().watchVideoContainer.setEventManager(new AppOnAds2(this, 5));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs whether or not loading failed, because any exception is caught and printed
        // above.
        ResourceManager.getInstance().clear();
    }

    public void reset() {
        COINPRESSED = false;

        int wonTeamID = -1;
        MatchSchedule match_Sedule = null;

        // Completion is checked before any schedule changes. When the tournament is already
        // complete, the whole search below is skipped and the final is shown.
        boolean isComplete = TournamentDiseigner.getCurrentTournament().isComplete();
        if (!isComplete) {
            Tournament currentTournat = TournamentDiseigner.getCurrentTournament();
            currentTournat.resetMatchesPlayedCount();
            int userTeamId = currentTournat.userCountryId;

            currentTournat.currentMatch = new Match();

            // A negative completed count is clamped to the first match. For example, -1 gives
            // index 0.
            int index = currentTournat.matchesCompleted;
            index = index <= 0 ? 0 : index;
            // If the counter is past the end, the tournament is reset. The size is checked again
            // below, and if the index is still out of range, the else branch steps back to the
            // last entry.
            if (index >= currentTournat.match_Sedule.size()) {
                TournamentDiseigner.resetTournament();
            }

            boolean isOtherMatchDecided = false;
            boolean isUserTeamMatchNotSet = false;
            if (index < currentTournat.match_Sedule.size()) {
                int t1 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).userTeamId;
                int t2 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).opponentTeamID;
                // This walks forward until a match involves the user's team, adding one to
                // matchesCompleted for each match skipped. An unplayed non-knockout match in
                // tournament 3 or 4 passes 4 and a random 0 or 1 to addPointsOnMatchWin. Other
                // tournaments pass 2 and 0. A knockout match only gets its random winner.
                while (userTeamId != t1 && userTeamId != t2) {
                    currentTournat.matchesCompleted++;
                    if (!((MatchSchedule) currentTournat.match_Sedule.get(index)).isplayed) {
                        int knockOutPlayOffNum = 0;
                        ((MatchSchedule) currentTournat.match_Sedule.get(index)).setWinnerRandomly();
                        if (!((MatchSchedule) currentTournat.match_Sedule.get(index)).isknoctOutMatch) {
                            if (currentTournat.tournamentId == 3 || currentTournat.tournamentId == 4) {
                                knockOutPlayOffNum = WorldOfCricketProjectHelper.getRandomNumber(0, 100) % 2;
                                currentTournat.addPointsOnMatchWin(index, ((MatchSchedule) currentTournat.match_Sedule.get(index)).WonTeamID, ((MatchSchedule) currentTournat.match_Sedule.get(index)).LossTeamID, 4, knockOutPlayOffNum);
                            } else {
                                currentTournat.addPointsOnMatchWin(index, ((MatchSchedule) currentTournat.match_Sedule.get(index)).WonTeamID, ((MatchSchedule) currentTournat.match_Sedule.get(index)).LossTeamID, 2, knockOutPlayOffNum);
                            }
                        }
                        isOtherMatchDecided = true;
                    }
                    // The index always follows matchesCompleted, so the schedule position and the
                    // counter stay in step.
                    index = currentTournat.matchesCompleted;
                    if (index >= currentTournat.match_Sedule.size()) {
                        TournamentDiseigner.resetTournament();
                    }
                    // Running off the end stops the walk at the last entry. For example, with 10
                    // matches and matchesCompleted at 10, index becomes 9 and the backward search
                    // below is triggered.
                    if (index >= currentTournat.match_Sedule.size()) {
                        index--;
                        isUserTeamMatchNotSet = true;
                        break;
                    }
                    t1 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).userTeamId;
                    t2 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).opponentTeamID;
                }


            } else {
                index--;
                isUserTeamMatchNotSet = true;
            }
            // This searches backward for the latest match at or before index that involves the
            // user's team. The schedule must contain such a match, or the index leaves the list.
            if (isUserTeamMatchNotSet) {
                /**Step back to the user's own match*/
                int t1 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).userTeamId;
                int t2 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).opponentTeamID;
                while (userTeamId != t1 && userTeamId != t2) {
                    index--;
                    if(index == -1) {
                        String errorLog = PlayerManager.defaultContry + " Related to Tournament - " + TournamentDiseigner.getCurrentTourName();
                    }
                    t1 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).userTeamId;
                    t2 = ((MatchSchedule) currentTournat.match_Sedule.get(index)).opponentTeamID;
                }
            }

            // The save happens only when at least one other match got a result here. currentTour
            // is pointed at the current tournament first, so the save writes the updated schedule.
            if (isOtherMatchDecided) {
                /**Results of other teams' matches were decided, so save the progress*/

                WorldOfCricketEngine.getInstance().currentTour = TournamentDiseigner.getCurrentTournament();
                Constants.saveGameNormally();

            }
            match_Sedule = ((MatchSchedule) currentTournat.match_Sedule.get(index));
            // Completion is checked again because the random results above may have finished the
            // tournament. In that case the match picked here is replaced by the final below.
            isComplete = TournamentDiseigner.getCurrentTournament().isComplete();
        }
        if (isComplete) {
            // find final match
            match_Sedule = TournamentDiseigner.getCurrentTournament().getMatchofIndex(TournamentDiseigner.getCurrentTournament().getKnockOutMatchIndex(48));
        }

        // For a finished tournament, control 48 is hidden and left out of its parent's wrap size,
        // with any lookup failure ignored. The winner is taken from the last schedule entry
        // (totalMatches - 1) and passed as both teams to control 39.
        if (isComplete) {
            try {
                Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 48).visible = false;
                Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 48).skipParentWrapSizeCalc = true;
            } catch (Exception e) {
            }
            wonTeamID = ((MatchSchedule) TournamentDiseigner.getCurrentTournament().match_Sedule.get(TournamentDiseigner.getCurrentTournament().totalMatches - 1)).WonTeamID;
            ((WorldCupMatchVsTeamInfoCustomControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 39)).reset(wonTeamID, wonTeamID);
        } else {
            Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 48).visible = true;
            Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 48).skipParentWrapSizeCalc = false;
            ((WorldCupMatchVsTeamInfoCustomControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 39)).reset(match_Sedule.userTeamId, match_Sedule.opponentTeamID);
        }
        // Both branches above assign match_Sedule, and this line and the time and location labels
        // below read from it.
        Constants.CURRENT_MATCH_TITLE = match_Sedule.matchtittle;

        // On a finished tournament, labels 6 and 38 still get their font, text and palette but are
        // hidden. The other path sets the same labels and shows them.
        if (isComplete) {
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 6);
            textControl.setFont(Constants.ARIAL_N);
            textControl.text = StringConstant.FINAL;
            textControl.setPallate(25);
            textControl.selectionPallate = 25;
            textControl.visible = false;


            TextControl textCtrlTitle = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 38);
            textCtrlTitle.setFont(Constants.ARIAL_B);
            textCtrlTitle.text = Constants.CURRENT_MATCH_TITLE;
            textCtrlTitle.setPallate(25);
            textCtrlTitle.selectionPallate = 25;

            textCtrlTitle.visible = false;

        } else {
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 6);
            textControl.setFont(Constants.ARIAL_N);
            textControl.text = StringConstant.UPCOMING_MATCH;
            textControl.setPallate(25);
            textControl.selectionPallate = 25;
            textControl.visible = true;

            TextControl textCtrlTitle = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 38);
            textCtrlTitle.setFont(Constants.ARIAL_B);
            textCtrlTitle.text = Constants.CURRENT_MATCH_TITLE;
            textCtrlTitle.setPallate(25);
            textCtrlTitle.selectionPallate = 25;
            textCtrlTitle.visible = true;
        }

        // The time and location labels come from the chosen match, which is the final once the
        // tournament is complete.
        TextControl txtTime = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 42);
        txtTime.setFont(Constants.ARIAL_N);
        txtTime.text = match_Sedule.matchTime;
        txtTime.setPallate(25);
        txtTime.selectionPallate = 25;

        TextControl txtLocation = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 43);
        txtLocation.setFont(Constants.ARIAL_N);
        txtLocation.text = match_Sedule.matchLoc;
        txtLocation.setPallate(25);
        txtLocation.selectionPallate = 25;


        TextControl textCtrlOversTitle = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 11);
        textCtrlOversTitle.setFont(Constants.ARIAL_N);
        textCtrlOversTitle.text = StringConstant.MATCH_SETTING_OVERS_TITLE;
        textCtrlOversTitle.setPallate(25);
        textCtrlOversTitle.selectionPallate = 25;

        TextControl textCtrlDifficultyLvlTitle = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 20);
        textCtrlDifficultyLvlTitle.setFont(Constants.ARIAL_N);
        textCtrlDifficultyLvlTitle.text = StringConstant.MATCH_SETTING_DIFFICULTY_TITLE;
        textCtrlDifficultyLvlTitle.setPallate(25);
        textCtrlDifficultyLvlTitle.selectionPallate = 25;


        TextControl textCtrlCoinsText = (TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 37);
        textCtrlCoinsText.setFont(Constants.ARIAL_B);
        // Locale.US keeps the upper-casing independent of the device locale, so a letter such as i
        // maps the same way everywhere.
        textCtrlCoinsText.text = (TournamentDiseigner.tournamentCups[Constants.CURRENT_TOURNAMENT_STATE]).toUpperCase(Locale.US);
        textCtrlCoinsText.setPallate(0);
        textCtrlCoinsText.selectionPallate = 0;
        /**Difficulty Buttons bildup is done into container*/
        Container difficultyOverallContiner = (Container) (Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 21));

        // With fewer than 3 children, child 0 gets reset(0) and every later child gets reset(2).
        // With 3 or more, each child gets its own index. For example, three children get 0, 1 and
        // 2, and child 1 is then removed. The next reset sees two children and again maps them to
        // 0 and 2, so repeated calls give the same result.
        for (int index = 0; index < difficultyOverallContiner.getSize(); index++) {
            MatchSettingMenuDifficultyLvlCustCtrl difficultyControl = (MatchSettingMenuDifficultyLvlCustCtrl) (difficultyOverallContiner.getChild(index));
            if (difficultyOverallContiner.getSize() < 3) {
                if (index > 0) {
                    difficultyControl.reset(2);
                } else {
                    difficultyControl.reset(index);
                }
            } else {
                difficultyControl.reset(index);
            }
        }

        // Only the second child is removed, and only while there are at least 3, so calling reset
        // again never removes another child.
        if (difficultyOverallContiner.getSize() >= 3) {
            // keep only two difficulty options
            difficultyOverallContiner.removeChildren((MatchSettingMenuDifficultyLvlCustCtrl) difficultyOverallContiner.getChild(1));
        }




        // Each overs control is refreshed from the current tournament's settings, using the same
        // steps as resetoversData.
        final Container overlay = (Container) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 12);
        for (int index = 0; index < overlay.getSize(); index++) {

            MatchSettingMenuOversCustCtrl menuCustomeCtrl = (MatchSettingMenuOversCustCtrl) (overlay.getChild(index));
            final int overCount = TournamentDiseigner.getCurrentTournament().matchSettingInformation.getOversByIndex(index);
            final boolean isUnLocked = Constants.getIsOverUnlockedToPlay(index);

            menuCustomeCtrl.index = index;
            menuCustomeCtrl.overCount = overCount;
            menuCustomeCtrl.isUnLocked = isUnLocked;
        }


        ((TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 11)).text = StringConstant.MATCH_SETTING_OVERS_TITLE;
        ((TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 11)).setFont(Constants.ARIAL_B);
        ((TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 11)).setPallate(6);
        ((TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 20)).text = StringConstant.MATCH_SETTING_DIFFICULTY_TITLE;
        ((TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 20)).setFont(Constants.ARIAL_B);
        ((TextControl) Util.findControl(MenuHandler.getInstance().worldCupMatchScreenContainer, 20)).setPallate(6);

        // Realignment comes after every text and visibility change above, so the layout uses the
        // final sizes and the hidden control 48.
        Util.reallignContainer(MenuHandler.getInstance().worldCupMatchScreenContainer);
        WATCH_VIDEO_PRESSED = false;

        Analytics.getInst14();
        Analytics.setText();
        Util.reallignContainer(MenuHandler.getInstance().oversUnlockMenuContainer);

        // The result is shown only once for each tournament state. The flag is set and saved
        // before the canvas switches to state 25, so later resets of a finished tournament skip
        // this block. isWon is true when the user's country matches the winner of the last
        // scheduled match.
        if (isComplete && ! TournamentDiseigner.isResultShown[Constants.CURRENT_TOURNAMENT_STATE]) {
            TournamentDiseigner.isResultShown[Constants.CURRENT_TOURNAMENT_STATE] = true;
            TournamentDiseigner.saveResult();
            final boolean isWon = TournamentDiseigner.getCurrentTournament().userCountryId == wonTeamID ? true : false;
            TournamentWinLooseMenu winLooseMenu = TournamentWinLooseMenu.getInstance();
            winLooseMenu.isWon = isWon;
            winLooseMenu.wonCountryId = wonTeamID;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(25);
        }
    }
}
