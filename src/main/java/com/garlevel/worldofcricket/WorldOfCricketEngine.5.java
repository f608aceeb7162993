package com.garlevel.worldofcricket;
import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class WorldOfCricketEngine {

    public boolean isLostWicket;
    public boolean isOverCompleted;
    public Tour currentTour;

    public final ScoreBoard scoreBoard;
    public boolean isAllOverCompleted;


    /**
     *
     * @param resetScoreBoard signals to reset score board
     */
    public final void afterBallThrown(boolean resetScoreBoard){

        // play mode 3 is the test match mode
        if(Constants.CURRENT_PLAY_MODE_STATE != 3) {

            if (resetScoreBoard) {
                scoreBoard.resetScoreBoardAfterBallThrown();
            }

            boolean inningOver = isInningOver();
            // Flags are cleared before the transition so they do not carry into the next inning or
            // match.
            if (isAllOverCompleted || inningOver) {
                isAllOverCompleted = false;
                isLostWicket = false;
                isOverCompleted = false;
                // The match ends after the second inning, or after any inning in play mode 2.
                if (getInstance().currentTour.getCurrentMatch().isSecondInning() || Constants.CURRENT_PLAY_MODE_STATE == 2) {

                    if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                        // Runs and total balls are recorded for the batting AI average only when
                        // the user batted this inning.
                        BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().runs, currentTour.getCurrentMatch().totalBalls);
                    }
                    if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
                        FtueManager ftueManager = FtueManager.getInstance();
                        // In this branch the match count is kept only outside play mode 2. The
                        // isMatchOver branch below always counts it.
                        ftueManager.matchesPlayed++;
                        ftueManager.saveRms();
                    }

                    if (MultiplayerHandler.multiplayer_mode) {
                        // If the opponent has left, the client is disconnected before moving to
                        // state 42.
                        if (MultiplayerHandler.isOpponenetLeftTheGame) {
                            MultiplayerHandler.getInstance().disconnectClient();
                        }
                        setWorldOfCricketEngineState(42);
                    } else {
                        AppOnAdActivity.apponAds.loadAd(1);
                        setWorldOfCricketEngineState(41);

                    }

                }
                else {

                    if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                        BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().runs, currentTour.getCurrentMatch().totalBalls);
                    }

                    // The end of the first inning also counts toward OVER_COMPLETE_COUNT and is
                    // stored.
                    AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER += 1;
                    GlobalStorage.getInstance().addValue(AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER, "OVER_COMPLETE_COUNT");

                    if (!MultiplayerHandler.multiplayer_mode){
                        AppOnAdActivity.apponAds.loadAd(1);
                    }

                    // The user inning's batsman flags are cleared so both batsmen are picked again
                    // for the next inning. Any exception is ignored and state 40 still follows.
                    try{
                        getInstance().currentTour.getCurrentMatch().getUserInning().isStrikeBatsManSet = false;
                        getInstance().currentTour.getCurrentMatch().getUserInning().isNonStrikeBatsManSet = false;
                    }catch (Exception e) {
                        // ignored
                    }

                    setWorldOfCricketEngineState(40);
                }

            } else if (isMatchOver()) {
                isLostWicket = false;
                isOverCompleted = false;
                isAllOverCompleted = false;
                if(currentTour.getCurrentMatch().getCurrentInning().isBatting){
                    BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().runs, currentTour.getCurrentMatch().totalBalls);
                }
                if (MultiplayerHandler.multiplayer_mode) {
                    if (MultiplayerHandler.isOpponenetLeftTheGame) {
                        MultiplayerHandler.getInstance().disconnectClient();
                    }
                    setWorldOfCricketEngineState(42);
                } else {
                    setWorldOfCricketEngineState(41);
                }

                FtueManager ftueManager = FtueManager.getInstance();
                ftueManager.matchesPlayed++;
                ftueManager.saveRms();
            } else {
                // A wicket is handled before over completion. If one ball does both,
                // isOverCompleted is not cleared here and stays set for the next call.
                if (isLostWicket) {
                    isLostWicket = false;

                    MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
                    int outBatsmanId = PlayerSelection.getInstance().getOutBatsman().playerId;
                    int strikeBatsmanId = getCurrentInning().getCurrentStrikeBatsman().playerId;
                    // tell the opponent which batsman is out and who comes in
                    if (MultiplayerHandler.isBatting()) {
                        // A new stream is built for each message. Layout: byte 30, then the out
                        // batsman's id, then the id of the new striker. It is sent only by the
                        // batting side.
                        multiplayerHandler.bos = new ByteArrayOutputStream();
                        multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
                        multiplayerHandler.writeByte((byte) 30);
                        multiplayerHandler.writeInteger(outBatsmanId);
                        multiplayerHandler.writeInteger(strikeBatsmanId);
                        multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);
                    }
                    setWorldOfCricketEngineState(37);
                    MultiplayerHandler.getInstance().wasBatsmanOut = true;
                } else if (isOverCompleted) {
                    // Ads start only after FTUE state 11 and more than 3 counted overs. Until then
                    // each over raises the persisted counter, which stops growing once both
                    // conditions hold.
                    if(FtueManager.getInstance().currentFtueState > 11 && AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER > 3 ){
                        if (!MultiplayerHandler.multiplayer_mode){
                            AppOnAdActivity.apponAds.loadAd(1);
                        }
                    } else {
                        AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER += 1;
                        GlobalStorage.getInstance().addValue(AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER, "OVER_COMPLETE_COUNT");
                    }

                // Both multiplayer and single play go to 33 while batting; bowling goes to 39.
                if(getInstance().getCurrentInning().isBatting){
                    if (MultiplayerHandler.multiplayer_mode) {
                        setWorldOfCricketEngineState(33);
                    } else {
                            setWorldOfCricketEngineState(33);
                    }
                } else{
                    setWorldOfCricketEngineState(39);
                    }
                    // Game data is saved at each over end, before the flag is cleared.
                    Constants.saveGameData(false);
                    isOverCompleted = false;
                }
                // This runs after every delivery that does not end the inning or match, including
                // wickets, not only at the end of an over.
                getInstance().captainAi.switchBowlerSide();

            }
        } else {
            if (resetScoreBoard) {
                scoreBoard.resetScoreBoardAfterBallThrown();
            }

            // Ten wickets ends the inning.
            boolean allOut = getInstance().getCurrentInning().wickets >= 10;
            boolean isDayOver = currentTour.getCurrentMatch().ballsThrownInADay >= currentTour.getCurrentMatch().maxBallsInADay;
            // last day over, or the fourth inning is decided
            if (isDayOver && currentTour.getCurrentMatch().currentDayCounter >= currentTour.getCurrentMatch().maxDays - 1
                    || currentTour.getCurrentMatch().currentInningID == 3 && (getInstance().getCurrentInning().runs >= getInstance().getCurrentInning().target
                    || getInstance().getCurrentInning().wickets >= 10)) {
                // internalState 2 marks a decided match for the result menu.
                TestMatchResultMenu.getInstance().internalState = 2;
                if (MultiplayerHandler.multiplayer_mode) {
                    if (MultiplayerHandler.isOpponenetLeftTheGame) {
                        MultiplayerHandler.getInstance().disconnectClient();
                    }
                    setWorldOfCricketEngineState(42);
                } else {
                    setWorldOfCricketEngineState(41);
                }
            } else if (!allOut) {
                if (!isDayOver) {
                    if (isLostWicket) {
                        isLostWicket = false;
                        setWorldOfCricketEngineState(37);
                    } else if (isOverCompleted) {
                        // For example, 18 balls gives over 3. Both parity branches load the same
                        // ad.
                        int overNumber = getInstance().getCurrentInning().getBallsThrown() / 6;
                        if(FtueManager.getInstance().currentFtueState > 11 && AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER > 3 ){
                            if(overNumber % 2==0){
                                if (!MultiplayerHandler.multiplayer_mode){
                                    AppOnAdActivity.apponAds.loadAd(1);
                                }
                            } else{
                                if (!MultiplayerHandler.multiplayer_mode){
                                    AppOnAdActivity.apponAds.loadAd(1);
                                }
                            }
                        } else {
                            AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER += 1;
                            GlobalStorage.getInstance().addValue(AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER, "OVER_COMPLETE_COUNT");
                        }

                        if (getInstance().getCurrentInning().isBatting) {
                            setWorldOfCricketEngineState(33);
                        } else {
                            setWorldOfCricketEngineState(39);
                        }
                        Constants.saveGameData(false);
                        isOverCompleted = false;
                    }
                    getInstance().captainAi.switchBowlerSide();
                } else {
                    // day is over, the match goes on next day
                    TestMatchResultMenu.getInstance().internalState = 0;
                    // internalState 0 marks a day's end. Play continues the next day through state
                    // 34.
                    setWorldOfCricketEngineState(34);
                }
            } else {
                // inning ended with all out; after the third inning check for an innings defeat
                boolean inningsDefeat = false;
                if (currentTour.getCurrentMatch().getInningId() == 3) {
                    if (currentTour.getCurrentMatch().isFollowon) {
                        // After a follow-on the same side bats in innings 2 and 3, so its two
                        // totals are set against innings 1. With 300 first, 150 + 200 = 350 gives
                        // a target of 351 - 300 = 51. A total below 300 means an innings defeat.
                        int totalRuns = currentTour.getCurrentMatch().secondInning.runs
                                + currentTour.getCurrentMatch().getInningWithId(3).runs;
                        if (totalRuns >= currentTour.getCurrentMatch().firstInning.runs) {
                            currentTour.getCurrentMatch().getInningWithId(4).target = totalRuns
                                    - currentTour.getCurrentMatch().firstInning.runs + 1;
                        } else {
                            inningsDefeat = true;
                        }
                    } else {
                        int totalRuns = currentTour.getCurrentMatch().firstInning.runs
                                + currentTour.getCurrentMatch().getInningWithId(3).runs;
                        // Without a follow-on, innings 1 + 3 are set against innings 2. Equal
                        // totals still give a target of 1.
                        if (totalRuns >= currentTour.getCurrentMatch().secondInning.runs) {
                            currentTour.getCurrentMatch().getInningWithId(4).target = totalRuns
                                    - currentTour.getCurrentMatch().secondInning.runs + 1;
                        } else {
                            inningsDefeat = true;
                        }
                    }
                }

                if (inningsDefeat) {
                    TestMatchResultMenu.getInstance().internalState = 2;
                    if (MultiplayerHandler.multiplayer_mode) {
                        if (MultiplayerHandler.isOpponenetLeftTheGame) {
                            MultiplayerHandler.getInstance().disconnectClient();
                        }
                        setWorldOfCricketEngineState(42);
                    } else {
                        setWorldOfCricketEngineState(41);
                    }
                } else {
                    // internalState 1 marks an inning ended all out with the match still open.
                    // Multiplayer still goes to 42.
                    TestMatchResultMenu.getInstance().internalState = 1;
                    if (MultiplayerHandler.multiplayer_mode) {
                        if (MultiplayerHandler.isOpponenetLeftTheGame) {
                            MultiplayerHandler.getInstance().disconnectClient();
                        }
                        setWorldOfCricketEngineState(42);
                    } else {
                        setWorldOfCricketEngineState(34);
                    }
                }
            }
        }
        // The out-batsman selection is cleared in both modes, after the state change, and only
        // when the score board was reset.
        if(resetScoreBoard) {
            PlayerSelection playerSelection = PlayerSelection.getInstance();
            playerSelection.outPlayer = null;
            playerSelection.isRunout = false;
            playerSelection.not_runout = false;
        }
    }

}
