/*
 * Draws and sizes each element of the toss flow and of the follow-on dialogs, and carries out the
 * action behind each button from inside paint. The identifier picks the menu family and the sizing
 * rule, and id picks the element within that family. Canvas state 3 switches identifiers 503 to
 * 507 from the toss menus to the follow-on menus. A button press is latched as a flag on a shared
 * menu singleton. On the next frame paint draws that button enlarged, clears the flag and changes
 * the canvas or engine state, so each press acts on one frame only. Toss counts, match setup and
 * innings targets are written to shared static or singleton state.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tournament;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;

/**
 * Each instance stands for one on-screen element. The caller must set identifier and id, and for
 * button identifiers also buttonWidth and buttonHeight, because sizing and painting read these
 * fields and nothing here assigns them.
 */
public final class TossMenuCustomControl extends CustomControl {

    /**
     * Picks the element within a family. For 501 and 502, 5 is the coin and 6 is the swipe hint.
     * For the other families, 5 and 6 are the buttons and 8 is the country flag. Any other value
     * paints nothing.
     */
    public int id;
    /**
     * Picks the family and the size rule, in the range 501 to 507. Values outside this range get
     * zero size and draw nothing.
     */
    public int identifier;

    /**
     * Read only for identifiers 504, 505 and 507. Flag identifiers use the Constants flag size,
     * and the coin areas measure their animations.
     */
    public int buttonWidth;
    public int buttonHeight;

    public TossMenuCustomControl(int classcode) {
        super(classcode);
    }

    @Override
    public void callpointerDragged() {
    }

    @Override
    public void callpointerPressed(int x, int y) {
    }

    @Override
    public void callpointerRealease(int x, int y) {
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public int getPreferredHeight() {
        // 501 and 502 get their height from TossMenu by identifier, 503 and 506 are flag-sized,
        // and 504, 505 and 507 are button-sized. Any other identifier yields 0.
        switch (this.identifier) {
            case 501:
            case 502:
                return TossMenu.getInstance().getCustomHeight(this.identifier);
            case 503:
            case 506:
                return Constants.FLAG_HEIGHT;
            case 504:
            case 505:
            case 507:
                return this.buttonHeight;
        }
        return 0;
    }

    @Override
    public int getPreferredWidth() {
        double d;
        // The coin areas take their width from the first shape of the first timeframe of a fixed
        // animation layer: layer 1 of the normal coin animation or layer 2 of the arrow swipe
        // animation. The double is truncated to int, so a width of 180.7 gives 180.
        switch (this.identifier) {
            case 501:
            case 502:
                TossMenu tossMenu = TossMenu.getInstance();
                switch (this.identifier) {
                    case 501:
                        d = ((APRectShape) ((ENTimeFrame) ((ENLayer) tossMenu.normalCoinAnim.layers.get(1)).timeframesVector.get(0)).shapes.get(0)).width;
                        break;
                    case 502:
                        d = ((APRectShape) ((ENTimeFrame) ((ENLayer) tossMenu.arrowSwipeAnim.layers.get(2)).timeframesVector.get(0)).shapes.get(0)).width;
                        break;
                    default:
                        return 0;
                }
                return (int) d;
            case 503:
            case 506:
                return Constants.FLAG_WIDTH;
            case 504:
            case 505:
            case 507:
                return this.buttonWidth;
        }
        return 0;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // Dispatches on identifier, then on id. Every branch returns, so no case falls through
        // into the next identifier group.
        switch (this.identifier) {
            case 501:
            case 502:
                TossMenu tossMenu = TossMenu.getInstance();
                int width2 = getPreferredWidth();
                int height2 = getPreferredHeight();
                // Raises the anchor of the swipe animations above the bottom edge of the area by
                // this many pixels.
                int swipeYpadding = tossMenu.swipeYpadding;
                switch (this.id) {
                    case 5:
                        // Before the swipe, the idle coin animation is drawn centred. After the
                        // swipe, the swipe animation plays anchored near the bottom, and its end
                        // decides what follows the toss.
                        if (tossMenu.isCoinSwiped) {
                            tossMenu.coinSwipeAnim.render(canvas, width2 >> 1, height2 - swipeYpadding, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, false);
                            // The fall sound is tied to animation frame 18 rather than to a timer.
                            // isCoinFallSoundPlayed keeps it from replaying on every later frame
                            // where the frame test still holds.
                            if (tossMenu.coinSwipeAnim.currentTimeFrame >= 18 && !tossMenu.isCoinFallSoundPlayed) {
                                SoundManager.getInstance().playSound(14);
                                tossMenu.isCoinFallSoundPlayed = true;
                            }
                            if (tossMenu.coinSwipeAnim.isanimOver) {
                                // A draw above 70 leads to canvas state 12, but only once
                                // tossCount has reached 3, so the first three tosses always lead
                                // to state 11. Example: tossCount 1 with a draw of 85 gives state
                                // 11 and tossCount 2. tossCount 3 with a draw of 85 gives state
                                // 12.
                                int randomize = WorldOfCricketProjectHelper.getRandomNumber(1, 100);
                                if (randomize > 70 && Constants.tossCount >= 3) {
                                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(12);
                                    return;
                                } else {
                                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(11);
                                    // tossCount stops at 3, the threshold tested above. Each
                                    // increment is stored in GlobalStorage under the key
                                    // "tossCount".
                                    if (Constants.tossCount < 3) {
                                        Constants.tossCount++;
                                        GlobalStorage.getInstance().addValue(Constants.tossCount, "tossCount");
                                        return;
                                    }
                                    return;
                                }
                            } return;
                        } else {
                            // Until the swipe happens, the normal coin animation is rendered at
                            // the centre of the area on every frame.
                            tossMenu.normalCoinAnim.render(canvas, width2 >> 1, height2 >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                            return;
                        }
                    case 6:
                        // The swipe hint disappears once the coin has been swiped.
                        if (tossMenu.isCoinSwiped) {
                            return;
                        }
                        // swipeCounter counts painted frames up to maxSwipeCounter. Until then
                        // only the arrow shows. On the frame the counter reaches the maximum, the
                        // arrow animation restarts, and from the next frame the hand animation is
                        // drawn too. Example: with a maximum of 60, the hand first appears on the
                        // 61st frame.
                        if (tossMenu.swipeCounter < tossMenu.maxSwipeCounter) {
                            tossMenu.swipeCounter++;
                            if (tossMenu.swipeCounter == tossMenu.maxSwipeCounter) {
                                tossMenu.arrowSwipeAnim.reset();
                            }
                        } else {
                            tossMenu.handSwipeAnim.render(canvas, width2 >> 1, height2 >> 1, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                        }
                        // The arrow is drawn on every frame before the swipe, at the same bottom
                        // anchor the swiped coin later uses.
                        tossMenu.arrowSwipeAnim.render(canvas, width2 >> 1, height2 - swipeYpadding, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                        return;
                    default:
                        return;
                }
            case 503:
            case 504:
            case 505:
                // In canvas state 3, identifiers 503 to 505 serve the follow-on confirmation
                // dialog. In any other state they belong to the won-toss menu.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                    FollowOnConfirmationMenu followOnConfirmationMenu = FollowOnConfirmationMenu.getInstance();
                    int width4 = getPreferredWidth();
                    int height4 = getPreferredHeight();
                    switch (this.id) {
                        case 5:
                            // yesPressed latches the press. This frame draws the button 10% larger
                            // around its centre, then clears the flag so the action below runs
                            // only once.
                            if (followOnConfirmationMenu.yesPressed) {
                                // save and restore keep the scale local to this button, so
                                // controls painted afterwards are drawn at normal size.
                                canvas.save();
                                canvas.scale(1.1f, 1.1f, width4 >> 1, height4 >> 1);
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 31, 0, 0, width4, height4, followOnConfirmationMenu.offset, -4354023, -17369, canvas, paint);
                                canvas.restore();
                                followOnConfirmationMenu.yesPressed = false;
                                // internalMode 0 accepts the follow-on: the match is flagged and
                                // gameplay is reloaded. Other modes end the current innings
                                // according to its number, as below.
                                if (followOnConfirmationMenu.internalMode == 0) {
                                    WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isFollowon = true;
                                    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                                    return;
                                }
                                // A fourth-innings declaration closes the chase as all out, which ends the match (afterBallThrown)
                                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 4) {
                                    WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().setWickets(10);
                                    WorldOfCricketEngine.getInstance().afterBallThrown(false);
                                    return;
                                }
                                // In the third innings a lead sets the fourth innings target, otherwise the match ends by an innings
                                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 3) {
                                    WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().setWickets(10);
                                    boolean hasTarget = false;
                                    // After a follow-on, the side that followed on bats third, so
                                    // its second and third innings are added and compared with the
                                    // first. Example: first 400, second 150 and third 260 give
                                    // 410, so the target is 410 - 400 + 1 = 11. A third innings of
                                    // 200 gives 350, which is below 400, so no target is set.
                                    if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isFollowon) {
                                        int totalRuns = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;
                                        if (totalRuns >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs) {
                                            WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).target = totalRuns - WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs + 1;
                                            hasTarget = true;
                                        }
                                    } else {
                                        // Without a follow-on, the first and third innings belong
                                        // to the same side. Example: first 300, second 250 and
                                        // third 120 give 420 against 250, so the target is 171. A
                                        // tie on aggregate still sets a target of 1.
                                        int totalRuns = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(3).runs;
                                        if (totalRuns >= WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs) {
                                            WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningWithId(4).target = totalRuns - WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs + 1;
                                            hasTarget = true;
                                        }
                                    }
                                    // With no target, result state 2 is chosen. In multiplayer,
                                    // the client is disconnected if the opponent has left, and
                                    // engine state 42 is used instead of 41.
                                    if (!hasTarget) {
                                        TestMatchResultMenu.getInstance().internalState = 2;
                                        MultiplayerHandler.getInstance();
                                        if (MultiplayerHandler.multiplayer_mode) {
                                            MultiplayerHandler.getInstance();
                                            if (MultiplayerHandler.isOpponenetLeftTheGame) {
                                                MultiplayerHandler.getInstance().disconnectClient();
                                            }
                                            WorldOfCricketEngine.setWorldOfCricketEngineState(42);
                                            return;
                                        }
                                        WorldOfCricketEngine.setWorldOfCricketEngineState(41);
                                        return;
                                    }
                                }
                                // This is reached in the first or second innings, or when a
                                // fourth-innings target was set. Both cases use result state 1.
                                TestMatchResultMenu.getInstance().internalState = 1;
                                // Multiplayer follows the same pattern as in the no-target case,
                                // with 42 replacing 34.
                                MultiplayerHandler.getInstance();
                                if (MultiplayerHandler.multiplayer_mode) {
                                    MultiplayerHandler.getInstance();
                                    if (MultiplayerHandler.isOpponenetLeftTheGame) {
                                        MultiplayerHandler.getInstance().disconnectClient();
                                    }
                                    WorldOfCricketEngine.setWorldOfCricketEngineState(42);
                                    return;
                                }
                                WorldOfCricketEngine.setWorldOfCricketEngineState(34);
                                return;
                            } else {
                                // When not pressed, the button is drawn at normal size on every
                                // frame.
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 31, 0, 0, width4, height4, followOnConfirmationMenu.offset, -4354023, -17369, canvas, paint);
                                return;
                            }
                        case 6:
                            // No uses the same one-frame latch as Yes. internalMode 0 reloads
                            // gameplay and leaves isFollowon untouched. Any other mode moves the
                            // engine to state 28.
                            if (followOnConfirmationMenu.noPressed) {
                                canvas.save();
                                canvas.scale(1.1f, 1.1f, width4 >> 1, height4 >> 1);
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 0, 0, 0, width4, height4, followOnConfirmationMenu.offset, -13748119, -12629618, canvas, paint);
                                canvas.restore();
                                followOnConfirmationMenu.noPressed = false;
                                if (followOnConfirmationMenu.internalMode == 0) {
                                    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                                    return;
                                }
                                WorldOfCricketEngine.setWorldOfCricketEngineState(28);
                                return;
                            }
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 0, 0, 0, width4, height4, followOnConfirmationMenu.offset, -13748119, -12629618, canvas, paint);
                            return;
                        case 8:
                            // Draws the flag of the country stored on the menu at the control's
                            // origin.
                            GraphicsUtil.drawBitmap(0, 0, 0, PlayerManager.getFlagImage(followOnConfirmationMenu.CountryId), canvas, paint);
                            return;
                        default:
                            return;
                    }
                }
                // Outside canvas state 3, these identifiers serve the won-toss menu. Its Bat and
                // Bowling buttons set IS_USER_BATTING and then build the match.
                WonTossMenu wonTossMenu = WonTossMenu.getInstance();
                int width3 = getPreferredWidth();
                int height3 = getPreferredHeight();
                switch (this.id) {
                    case 5:
                        if (wonTossMenu.battingPressed) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, width3 >> 1, height3 >> 1);
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.BAT, Constants.ARIAL_B, 31, 0, 0, width3, height3, wonTossMenu.offset, -4354023, -17369, canvas, paint);
                            canvas.restore();
                            wonTossMenu.battingPressed = false;
                            // Bat and Bowling run identical setup and differ only in this flag.
                            Constants.IS_USER_BATTING = true;
                            // Modes 0 and 3 both read the quick-play settings and differ only in
                            // the title. Mode 1 reads the current tournament's settings and leaves
                            // the title unchanged. Any other mode builds no match here but still
                            // goes to canvas state 4. TOTAL_BALLS is overs times six, so 20 overs
                            // gives 120 balls.
                            if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                                Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel;
                                Constants.CURRENT_MATCH_TITLE = StringConstant.QUICK_PLAY.toUpperCase();
                                WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                                Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel;
                                Constants.CURRENT_MATCH_TITLE = StringConstant.TEST_MATCH.toUpperCase();
                                WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                                Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().matchSettingInformation.getOversByIndex(TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().matchSettingInformation.difficultylevel;
                                TournamentDiseigner.getCurrentTournament();
                                Tournament.generateNextTournamentMatch();
                            }
                            int matchesPlayed = FlurryAnalyticsData.getInstance().matchesPlayed;
                            // Canvas state 4 follows every press of this button, whatever the play
                            // mode.
                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            return;
                        }
                        GraphicsUtil.fillDoubleRectWithText(StringConstant.BAT, Constants.ARIAL_B, 31, 0, 0, width3, height3, wonTossMenu.offset, -4354023, -17369, canvas, paint);
                        return;
                    case 6:
                        if (wonTossMenu.bowlingPressed) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, width3 >> 1, height3 >> 1);
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.BOWLING, Constants.ARIAL_B, 0, 0, 0, width3, height3, wonTossMenu.offset, -13748119, -12629618, canvas, paint);
                            canvas.restore();
                            wonTossMenu.bowlingPressed = false;
                            Constants.IS_USER_BATTING = false;
                            // Uses the same mode dispatch and ball count as the Bat button.
                            if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                                Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel;
                                Constants.CURRENT_MATCH_TITLE = StringConstant.QUICK_PLAY.toUpperCase();
                                WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                                Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel;
                                Constants.CURRENT_MATCH_TITLE = StringConstant.TEST_MATCH.toUpperCase();
                                WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                                Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().matchSettingInformation.getOversByIndex(TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().matchSettingInformation.difficultylevel;
                                TournamentDiseigner.getCurrentTournament();
                                Tournament.generateNextTournamentMatch();
                            }
                            int matchesPlayed = FlurryAnalyticsData.getInstance().matchesPlayed;
                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            return;
                        }
                        GraphicsUtil.fillDoubleRectWithText(StringConstant.BOWLING, Constants.ARIAL_B, 0, 0, 0, width3, height3, wonTossMenu.offset, -13748119, -12629618, canvas, paint);
                        return;
                    case 8:
                        GraphicsUtil.drawBitmap(0, 0, 0, PlayerManager.getFlagImage(wonTossMenu.CountryId), canvas, paint);
                        return;
                    default:
                        return;
                }
            case 506:
            case 507:
                // Canvas state 3 likewise switches 506 and 507 to the opponent follow-on notice,
                // which has only an OK button and a flag.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                    OpponentFollowOnMenu opponentFollowOnMenu = OpponentFollowOnMenu.getInstance();
                    int width5 = getPreferredWidth();
                    int height5 = getPreferredHeight();
                    switch (this.id) {
                        case 5:
                            if (opponentFollowOnMenu.okPressed) {
                                canvas.save();
                                canvas.scale(1.1f, 1.1f, width5 >> 1, height5 >> 1);
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.OK, Constants.ARIAL_B, 31, 0, 0, width5, height5, opponentFollowOnMenu.offset, -4354023, -17369, canvas, paint);
                                canvas.restore();
                                opponentFollowOnMenu.okPressed = false;
                                // Only internalMode 0 reloads gameplay. In other modes, OK just
                                // draws the enlarged button once and clears its latch.
                                if (opponentFollowOnMenu.internalMode == 0) {
                                    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                                    return;
                                }
                                return;
                            }
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.OK, Constants.ARIAL_B, 31, 0, 0, width5, height5, opponentFollowOnMenu.offset, -4354023, -17369, canvas, paint);
                            return;
                        case 8:
                            GraphicsUtil.drawBitmap(0, 0, 0, PlayerManager.getFlagImage(opponentFollowOnMenu.CountryId), canvas, paint);
                            return;
                        default:
                            return;
                    }
                }
                // In other states these identifiers belong to the lost-toss menu. Its single Play
                // button runs the same mode-based match setup as Bat and Bowling but does not
                // change IS_USER_BATTING.
                LossTossMenu lossTossMenu = LossTossMenu.getInstance();
                int width6 = getPreferredWidth();
                int height6 = getPreferredHeight();
                switch (this.id) {
                    case 5:
                        // playPressed is latched and cleared in the same way as the other buttons,
                        // so the match is generated once per press.
                        if (lossTossMenu.playPressed) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, width6 >> 1, height6 >> 1);
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 31, 0, 0, width6, height6, lossTossMenu.offset, -4354023, -17369, canvas, paint);
                            canvas.restore();
                            lossTossMenu.playPressed = false;
                            if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                                Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel;
                                Constants.CURRENT_MATCH_TITLE = StringConstant.QUICK_PLAY.toUpperCase();
                                WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                                Constants.TOTAL_BALLS = MatchSettingMenu.getQuickPlayMatchSettingInformation().getOversByIndex(MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = MatchSettingMenu.getQuickPlayMatchSettingInformation().difficultylevel;
                                Constants.CURRENT_MATCH_TITLE = StringConstant.TEST_MATCH.toUpperCase();
                                WorldOfCricketEngine.getInstance().generateNextQuickPlayMatch();
                            } else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                                Constants.TOTAL_BALLS = TournamentDiseigner.getCurrentTournament().matchSettingInformation.getOversByIndex(TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex) * 6;
                                Constants.CURRENT_MATCH_DIFFICULTY = TournamentDiseigner.getCurrentTournament().matchSettingInformation.difficultylevel;
                                TournamentDiseigner.getCurrentTournament();
                                Tournament.generateNextTournamentMatch();
                            }
                            int matchesPlayed = FlurryAnalyticsData.getInstance().matchesPlayed;
                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            return;
                        }
                        GraphicsUtil.fillDoubleRectWithText(StringConstant.PLAY, Constants.ARIAL_B, 31, 0, 0, width6, height6, lossTossMenu.offset, -4354023, -17369, canvas, paint);
                        return;
                    case 8:
                        GraphicsUtil.drawBitmap(0, 0, 0, PlayerManager.getFlagImage(lossTossMenu.CountryId), canvas, paint);
                        return;
                    default:
                        return;
                }
        }
    }
}
