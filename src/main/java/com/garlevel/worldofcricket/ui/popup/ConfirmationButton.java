/*
 * A drawable popup button: id 3 paints yellow and every other id paints blue, and releasing it
 * moves the game to a canvas state chosen from the play mode and saved tournament progress. The
 * static restoreTournament drops the engine's current tournament and its stored data, rebuilds a
 * fresh tournament of the kind in Constants.CURRENT_TOURNAMENT_STATE, saves, and picks the next
 * state. The owner sets buttonText, offset, controlWidth and controlHeight before layout and
 * painting. Press and drag do nothing, so all the work happens on release.
 */
package com.garlevel.worldofcricket.ui.popup;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public final class ConfirmationButton extends CustomControl {

    public String buttonText;

    public int controlHeight;
    public int controlWidth;

    public int offset;

    /**
     * Tournament state 0 rebuilds worldCupTournament. States 1 to 4 rebuild t20WorldCupTournament,
     * championCupTournament, asiaCupOdiTournament and asiaCupT20Tournament in that order. Any
     * other value rebuilds none of them and skips saveResult. Each branch clears the matching
     * isResultShown flag before saving.
     */
    public static void restoreTournament() {
        Tournament currentTour = null;
        // The engine's tour is cleared and its stored tournament data deleted before a fresh
        // tournament is built below.
        WorldOfCricketEngine.getInstance().currentTour = currentTour;
        WorldOfCricketEngine.deleteTournamentData();
        boolean[] isResultShown = TournamentDiseigner.isResultShown;
        int tournamentState = Constants.CURRENT_TOURNAMENT_STATE;
        if (tournamentState != 0) {
            if (tournamentState == 1) {
                TournamentDiseigner.t20WorldCupTournament = null;
                TournamentDiseigner.t20WorldCupTournament = new Tournament();
                // The leading number passed to loadWorldCup or loadAsiaCup always equals the
                // branch's tournament state: 0, 1, 3 or 4.
                TournamentDiseigner.t20WorldCupTournament.loadWorldCup(1,
                        TournamentDiseigner.T20_WC_POOLATeam, TournamentDiseigner.T20_WC_POOLBTeam,
                        TournamentDiseigner.T20_WorldCupTournamentTimeAndLocation);
                TournamentDiseigner.isResultShown[1] = false;
                TournamentDiseigner.saveResult();
            } else if (tournamentState == 2) {
                TournamentDiseigner.championCupTournament = null;
                TournamentDiseigner.championCupTournament = new Tournament();
                TournamentDiseigner.championCupTournament.loadChampionTrophy(TournamentDiseigner.CHAMPION_POOLATeam,
                        TournamentDiseigner.CHAMPION_POOLBTeam, TournamentDiseigner.ChampionCup_TournamentTimeAndLocation);
                TournamentDiseigner.isResultShown[2] = false;
                TournamentDiseigner.saveResult();
            } else if (tournamentState == 3) {
                TournamentDiseigner.asiaCupOdiTournament = null;
                TournamentDiseigner.asiaCupOdiTournament = new Tournament();
                TournamentDiseigner.asiaCupOdiTournament.loadAsiaCup(3,
                        TournamentDiseigner.ASIA_CUP_ODI_Team, TournamentDiseigner.AsiaCup_ODI_TournamentTimeAndLocation);
                TournamentDiseigner.isResultShown[3] = false;
                TournamentDiseigner.saveResult();
            } else if (tournamentState == 4) {
                TournamentDiseigner.asiaCupT20Tournament = null;
                TournamentDiseigner.asiaCupT20Tournament = new Tournament();
                TournamentDiseigner.asiaCupT20Tournament.loadAsiaCup(4,
                        TournamentDiseigner.ASIA_CUP_T20_Team, TournamentDiseigner.AsiaCup_T20_TournamentTimeAndLocation);
                TournamentDiseigner.isResultShown[4] = false;
                TournamentDiseigner.saveResult();
            }
        } else {
            TournamentDiseigner.worldCupTournament = null;
            TournamentDiseigner.worldCupTournament = new Tournament();
            TournamentDiseigner.worldCupTournament.loadWorldCup(0, TournamentDiseigner.WC_POOLATeam,
                    TournamentDiseigner.WC_POOLBTeam, TournamentDiseigner.WorldCupTournamentTimeAndLocation);
            TournamentDiseigner.isResultShown[0] = false;
            TournamentDiseigner.saveResult();
        }

        // Whether the rebuilt tournament already has a country picks the next state: with a
        // country, its userCountryId is copied into Constants.USER_COUNTRY_ID and the state
        // becomes 15; without one, the state becomes 7.
        Constants.saveGameData(false);
        boolean isCountrySelected = TournamentDiseigner.getCurrentTournament().isCountrySelected;

        if (isCountrySelected) {
            // retieving the data
            Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().userCountryId;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
        } else {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(7);
        }
    }

    public ConfirmationButton(int id) {
        super(id);
    }

    @Override
    public final void callpointerDragged() {
    }

    @Override
    public final void callpointerPressed(int x, int y) {
    }

    @Override
    public final void callpointerRealease(int x, int y) {
        selected = false;
        int id = this.id;

        // Id 3 resumes play: modes 0 and 3 check the engine's current match, and mode 1 resumes
        // the stored tournament. Any other mode does nothing and plays no sound.
        if (id == 3) {
            ConfirmationPopup.getInstance();
            if (Constants.CURRENT_PLAY_MODE_STATE == 0 || Constants.CURRENT_PLAY_MODE_STATE == 3) {
                // A matchStatus of 2 goes to state 19 and keeps its data. Any other status deletes
                // the tournament data, clears mySwap and goes to state 4. This line reads
                // currentTour directly, so in these modes the engine must hold a tour with a
                // current match.
                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus
                        != 2) {
                    WorldOfCricketEngine.deleteTournamentData();
                    Constants.mySwap = false;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                } else {
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(19);
                }
                SoundManager.getInstance().playSound(17);
            } else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                // With userCountryId -1, the tournament is rebuilt through restoreTournament
                // instead of resumed.
                if (TournamentDiseigner.getCurrentTournament().userCountryId == -1) {
                    restoreTournament();
                } else {
                    // Otherwise, the stored tournament becomes the engine's tour, and its country,
                    // opponent and match title are copied into Constants before a screen is
                    // chosen.
                    WorldOfCricketEngine.getInstance().currentTour = TournamentDiseigner.getCurrentTournament();
                    // retieving the data
                    Constants.USER_COUNTRY_ID = TournamentDiseigner.getCurrentTournament().userCountryId;
                    if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch() != null) {
                        Constants.OPP_COUNTRY_ID = WorldOfCricketEngine.getInstance().currentTour
                                .getCurrentMatch().opponentTeam;
                        Constants.CURRENT_MATCH_TITLE = WorldOfCricketEngine.getInstance()
                                .currentTour.getCurrentMatch().matchTittle;
                        // Status 2, or a current inning with no batsmen and no bowlers, goes to
                        // state 15. If either list is non-empty, mySwap is cleared and the state
                        // becomes 4; for example, 0 batsmen and 1 bowler gives state 4.
                        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus ==
                                2) {
                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
                        } else {
                            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().batsman.size() != 0
                                    || WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().bowlers.size() != 0) {
                                Constants.mySwap = false;
                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            } else {
                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
                            }
                        }
                    } else {
                        // Without a current match, the state is 15.
                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
                    }
                }
                SoundManager.getInstance().playSound(17);
            }
        } else {
            // Every id other than 3 abandons play. Modes 0 and 3 delete the tournament data, null
            // the engine's tour and go to state 9, while mode 1 rebuilds the tournament through
            // restoreTournament.
            ConfirmationPopup.getInstance();
            if (Constants.CURRENT_PLAY_MODE_STATE == 0 || Constants.CURRENT_PLAY_MODE_STATE == 3) {
                WorldOfCricketEngine.deleteTournamentData();
                WorldOfCricketEngine.getInstance().currentTour = null;

                WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
                SoundManager.getInstance().playSound(17);

            } else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                restoreTournament();
                SoundManager.getInstance().playSound(17);

            }
        }
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    /**
     * Preferred size is whatever controlWidth and controlHeight hold; both stay 0 until the owner
     * assigns them.
     */
    @Override
    public int getPreferredHeight() {
        return controlHeight;
    }

    @Override
    public int getPreferredWidth() {
        return controlWidth;
    }

    /**
     * Each branch draws the same double rectangle from the origin using offset, then draws the
     * label at the centre (width >> 1, height >> 1). Only the two fill colours and the text colour
     * index differ. For a 200 by 60 control, the label anchor is (100, 30).
     */
    @Override
    public void paint(Canvas canvas, Paint paint) {
        int id = this.id;
        int height = (controlHeight);
        int width = (controlWidth);
        if (id == 3) {
            if (selected) {
                canvas.save();
                int centerX = width >> 1;
                int centerY = height >> 1;
                // A selected button is scaled 1.1 times about its centre, so a 200 by 60 button
                // grows to 220 by 66 around (100, 30). The save and restore pair keeps this scale
                // from affecting later drawing on the canvas.
                canvas.scale(1.1f, 1.1f, centerX, centerY);
                int temp_offset = offset;

                int color = Constants.yellowDarkColor;
                int yellowLightColor = Constants.yellowLightColor;
                GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, temp_offset, color, yellowLightColor, canvas, paint);

                Constants.ARIAL_B.setColor(11);
                Constants.ARIAL_B.drawString(canvas, buttonText, centerX, centerY, 272);
                canvas.restore();
            } else {
                int temp_offset = offset;
                int color = Constants.yellowDarkColor;
                int yellowLightColor = Constants.yellowLightColor;
                GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, temp_offset, color, yellowLightColor, canvas, paint);
                Constants.ARIAL_B.setColor(11);
                Constants.ARIAL_B.drawString(canvas, buttonText, width >> 1, height >> 1, 272);
            }
        } else {
            if (selected) {
                canvas.save();
                int centerX = width >> 1;
                int centerY = height >> 1;
                canvas.scale(1.1f, 1.1f, centerX, centerY);
                int temp_offset = offset;
                int color = Constants.blueDarkColor;
                // In this branch, the local named yellowLightColor holds the blue light colour.
                int yellowLightColor = Constants.blueLightColor;
                GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, temp_offset, color, yellowLightColor, canvas, paint);
                Constants.ARIAL_B.setColor(9);
                Constants.ARIAL_B.drawString(canvas, buttonText, centerX, centerY, 272);
                canvas.restore();
            } else {
                int temp_offset = offset;

                int color = Constants.blueDarkColor;
                int yellowLightColor = Constants.blueLightColor;
                GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, temp_offset, color, yellowLightColor, canvas, paint);

                Constants.ARIAL_B.setColor(9);
                Constants.ARIAL_B.drawString(canvas, buttonText, width >> 1, height >> 1, 272);
            }
        }
    }

}
