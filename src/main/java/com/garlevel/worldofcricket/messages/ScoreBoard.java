/*
 * Draws a translucent two-row cricket scoreboard on an Android Canvas and decides which statistic
 * its lower-right cell shows. reset must run before paint: it stores the tour that paint reads,
 * sizes both rows from the font height and publishes the bottom edge of the scoreboard in
 * GameConstants.TOP_HUD_Y. After each delivery, resetScoreBoardAfterBallThrown pushes both boxes
 * off to the left through the shifters, turns the second column back on and steps a small state
 * machine over four flags: run rate, required rate, target and runs this over. paint reads those
 * flags, the shifters and the live engine and tour state on each call, and in some innings it also
 * rewrites the flags itself.
 */
package com.garlevel.worldofcricket.messages;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;

public final class ScoreBoard {
    /**
     * Position and padding are per-instance copies of GameConstants, while the two box widths are
     * static so paintAlphaBg callers and the layout maths share them.
     */
    public final int START_X = GameConstants.SCORE_BOARD_X;
    public final int START_Y = GameConstants.SCORE_BOARD_Y;
    public static final int FIRST_BOX_WIDTH = GameConstants.SCORE_BOARD_FIRST_BOX_WIDTH;
    public static final int SECOND_BOX_WIDTH = GameConstants.SCORE_BOARD_SECOND_BOX_WIDTH;
    public final int LEFT_PADDING = GameConstants.SCORE_BOARD_LEFT_PADDING;
    public final int VERTICAL_PADDING = GameConstants.SCORE_BOARD_V_PADDING;

    /**
     * Display flags for the lower-right cell. paint tests them in the order run rate, required
     * rate, target, so when more than one is true the earliest in that order wins. The transitions
     * in resetScoreBoardAfterBallThrown clear all four before setting one. showingOverRuns instead
     * replaces the whole lower row with the list of balls in the over.
     */
    public boolean showingRuntate = false;
    public boolean showingReqRuntate = false;
    public boolean showingTarget = true;
    public boolean showingOverRuns = false;

    /**
     * Row heights in pixels, computed in reset from the font height, and zero until reset has run.
     */
    public int firstBoxHeight;
    public int secondBoxHeight;
    /**
     * How many entries of the engine's last-over array count as already bowled. Later entries are
     * shown as "-".
     */
    public int currentBallThrown = 0;

    /**
     * Slide state for each box. The shifter is a leftward pixel offset subtracted from the drawing
     * x, and the speed is set to shifter divided by steps when a ball is thrown.
     */
    public int firstBoxShiftingSpeed = 0;
    public int firstBoxMovingSteps = 1;
    public int firstBoxShifter = 0;

    public int secondBoxShiftingSpeed = 0;
    public int secondBoxMovingSteps = 1;
    public int secondBoxShifter = 0;

    /**
     * Gates the striker name and the lower-right statistic cell. resetScoreBoardAfterBallThrown
     * sets it back to true.
     */
    public boolean isSecondPaintingBoxPaintingEnabeled = true;

    /**
     * Tour whose current match and inning supply the score, wickets, overs and striker name. It is
     * set only by reset.
     */
    public Tour currentTour;

    /**
     * Fills a rectangle with black at alpha 0x3C (about 24% opaque), which gives each cell its
     * translucent backing. It overwrites the Paint colour, so callers must set the colour again
     * before drawing anything else with p.
     */
    public static void paintAlphaBg(int startX, int startY, int width, int height, Canvas c, Paint p) {
        p.setColor(0x3C000000);
        GraphicsUtil.fillRect(startX, startY, width, height, c, p);
    }

    /**
     * Paints the second column and the lower row first and the first box last, so the first box is
     * drawn on top while the boxes slide.
     */
    public final void paint(Canvas c, Paint p) {
        int startX = START_X;
        int startY = START_Y;
        
        {//second box suba moving part start
            // The firstBoxShifter terms cancel, leaving START_X - secondBoxShifter. With the
            // shifter set to START_X + FIRST_BOX_WIDTH + LEFT_PADDING + SECOND_BOX_WIDTH, startX
            // becomes -(FIRST_BOX_WIDTH + LEFT_PADDING + SECOND_BOX_WIDTH). The name box then
            // starts at -SECOND_BOX_WIDTH and ends exactly at x = 0.
            startX = startX - (firstBoxShifter) + (firstBoxShifter) - (secondBoxShifter);
            // The striker-name box sits to the right of the first box, separated by LEFT_PADDING,
            // and is as tall as the first row.
            int backgroundRecStartX = startX + FIRST_BOX_WIDTH + LEFT_PADDING;
            int backgroundRecStartY = startY;
            int backgroundRecWidth = SECOND_BOX_WIDTH;
            int backgroundRecHeight = firstBoxHeight;


            if (isSecondPaintingBoxPaintingEnabeled) {
                paintAlphaBg(backgroundRecStartX, backgroundRecStartY, backgroundRecWidth, backgroundRecHeight, c, p);
                Constants.ARIAL_B.setColor(35);
                // Reads through currentTour, so reset must have run or this dereference fails.
                String str = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().name;
                Constants.ARIAL_B.drawString(c, str, backgroundRecStartX + LEFT_PADDING + backgroundRecWidth / 2, backgroundRecStartY + firstBoxHeight / 2, 272);
            }

            //second box sub part over information painting
            int currentRunRecStartX = startX;
            // The lower row starts one VERTICAL_PADDING below the first row. Its full width spans
            // both columns plus the gap between them.
            int currentRunRecStartY = startY + firstBoxHeight + VERTICAL_PADDING;
            int currentRunRecHeight = secondBoxHeight;
            int currentRunRecWidth = SECOND_BOX_WIDTH + FIRST_BOX_WIDTH + LEFT_PADDING;

            // In this mode the lower row becomes a single full-width strip. The first-box block
            // below skips the overs cell in exactly the same case, so the two never overlap.
            if (showingOverRuns || WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool) {

                paintAlphaBg(currentRunRecStartX, currentRunRecStartY, currentRunRecWidth, currentRunRecHeight, c, p);

                String RunsThisOver = StringConstant.THIS_OVER + " : ";
                // Builds "THIS_OVER :" followed by one entry per slot of the last-over array. For
                // example, with values {1, -1, 4, 0, 2, 6} and currentBallThrown = 3, the line
                // reads "1 W 4 - - -". Negative values mark a wicket.
                for (int j = 0; j < WorldOfCricketEngine.getInstance().getLastOver().length; j++) {
                    // Slots at or beyond currentBallThrown are shown as "-" whatever they hold.
                    if (j < currentBallThrown) {
                        if (WorldOfCricketEngine.getInstance().getLastOver()[j] < 0)
                            RunsThisOver = RunsThisOver + "   W";
                        else
                            RunsThisOver = RunsThisOver + "   " + WorldOfCricketEngine.getInstance().getLastOver()[j];
                    } else {
                        RunsThisOver = RunsThisOver + "   -";
                    }

                }
                // While the extra-ball flag is set, the strip shows the extras count instead of
                // the over. The string built above is not drawn in that case.
                if (WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool) {

                    Constants.ARIAL_B.setColor(2);
                    // Remaining balls are 3 minus EXTRA_3_BALL_COUNT. For example, a count of 1
                    // shows "2" before BALL_REMAINING.
                    String structStr = StringConstant.EXTRAS + ": " + (3 - WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT)+" "+StringConstant.BALL_REMAINING;
                    Constants.ARIAL_B.drawString(c, structStr, currentRunRecStartX + LEFT_PADDING + currentRunRecWidth / 2, currentRunRecStartY + VERTICAL_PADDING, 20);
                } else {
                    Constants.ARIAL_B.setColor(2);
                    Constants.ARIAL_B.drawString(c, RunsThisOver, currentRunRecStartX + LEFT_PADDING + currentRunRecWidth / 2, currentRunRecStartY + VERTICAL_PADDING, 20);
                }

            } else {


                //second box second part info display CRR and target
                if (isSecondPaintingBoxPaintingEnabeled) {


                    // Layout when CURRENT_PLAY_MODE_STATE is 3. The statistic is chosen by the
                    // current match's inning id (1 to 4) instead of by isSecondInning.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        Constants.ARIAL_B.setColor(2);

                        int toBeDisplayRecStartX = startX + FIRST_BOX_WIDTH + LEFT_PADDING;
                        int toBeDisplayRecStartY = startY + firstBoxHeight + VERTICAL_PADDING;
                        int toBeDisplayRecHeight = secondBoxHeight;
                        int toBeDisplayRecWidth = SECOND_BOX_WIDTH;

                        paintAlphaBg(toBeDisplayRecStartX, toBeDisplayRecStartY, toBeDisplayRecWidth, toBeDisplayRecHeight, c, p);

                        // The inning id is read from the engine's tour, not from currentTour, so
                        // both are expected to refer to the same match.
                        int i = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId();

                        // In inning 1 this cell shows only the current run rate, and the display
                        // flags are ignored.
                        if (i == 1) {
                            Constants.ARIAL_B.drawString(c, StringConstant.Run_Rate, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                            String crr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) (WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate()));

                            Constants.ARIAL_B.drawString(c, crr, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                        } else {


                            Constants.ARIAL_B.setColor(2);

                            // Inside paint, a pending run-rate flag is turned into the
                            // required-rate flag. As a result the run-rate branch just below is
                            // not reached from here, and these innings show lead/trail or target
                            // instead. This also changes what resetScoreBoardAfterBallThrown sees
                            // next.
                            if (showingRuntate) {
                                showingRuntate = false;
                                showingReqRuntate = true;
                            }
                            if (showingRuntate) {
                                Constants.ARIAL_B.drawString(c, StringConstant.Run_Rate, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                String crr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) (WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate()));
                                Constants.ARIAL_B.drawString(c, crr, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                            } else if (showingReqRuntate) {
                                if (i == 2) {
                                    // Inning 2: the first-innings runs minus the current runs. For
                                    // example, 300 - 250 = 50 shows TRAIL_BY 50, and 300 - 320 =
                                    // -20 shows LEAD_BY 20.
                                    int diff = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs -
                                            WorldOfCricketEngine.getInstance().getCurrentInning().runs;
                                    String str = "";
                                    // A difference of exactly zero takes the else branch and is
                                    // shown as LEAD_BY 0.
                                    if (diff > 0) {
                                        str = StringConstant.TRAIL_BY;
                                    } else {
                                        str = StringConstant.LEAD_BY;
                                        diff = Math.abs(diff);
                                    }

                                    Constants.ARIAL_B.drawString(c, str, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                    str = diff + "";
                                    Constants.ARIAL_B.drawString(c, str, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                                } else if (i == 3) {
                                    if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isFollowon) {
                                        // With follow-on, the second and current innings runs are
                                        // added and compared with the first innings. Example: 400
                                        // - (150 + 200) = 50 shows "trail by" 50, and a negative
                                        // result is shown as its absolute value with "lead by".
                                        int diff = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs -
                                                (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs + WorldOfCricketEngine.getInstance().getCurrentInning().runs);
                                        String str = "";
                                        if (diff > 0) {
                                            str = StringConstant.TRAIL_BY;
                                        } else {
                                            str = StringConstant.LEAD_BY;
                                            diff = Math.abs(diff);
                                        }

                                        Constants.ARIAL_B.drawString(c, str, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                        str = diff + "";
                                        Constants.ARIAL_B.drawString(c, str, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);

                                    } else {
                                        // Without follow-on, the first and current innings are
                                        // added and the second innings is subtracted. For example,
                                        // 250 + 100 - 300 = 50 shows LEAD_BY 50, and a result of
                                        // zero or less shows TRAIL_BY with its absolute value.
                                        int diff = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().firstInning.runs +
                                                WorldOfCricketEngine.getInstance().getCurrentInning().runs - WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().secondInning.runs;
                                        String str = "";
                                        if (diff > 0) {
                                            str = StringConstant.LEAD_BY;
                                        } else {
                                            str = StringConstant.TRAIL_BY;
                                            diff = Math.abs(diff);
                                        }

                                        Constants.ARIAL_B.drawString(c, str, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                        str = diff + "";
                                        Constants.ARIAL_B.drawString(c, str, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);

                                    }

                                } else {

                                    // Any inning id other than 2 or 3 (in practice 4) shows the
                                    // current inning's target instead of a lead or trail.
                                    Constants.ARIAL_B.drawString(c, StringConstant.TARGET, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                    String target = WorldOfCricketEngine.getInstance().getCurrentInning().target + "";
                                    Constants.ARIAL_B.drawString(c, target, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                                }
                            } else if (showingTarget) {

                                Constants.ARIAL_B.drawString(c, StringConstant.TARGET, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                String target = WorldOfCricketEngine.getInstance().getCurrentInning().target + "";
                                Constants.ARIAL_B.drawString(c, target, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                            }

                        }
                    } else {
                        Constants.ARIAL_B.setColor(2);

                        int toBeDisplayRecStartX = startX + FIRST_BOX_WIDTH + LEFT_PADDING;
                        int toBeDisplayRecStartY = startY + firstBoxHeight + VERTICAL_PADDING;
                        int toBeDisplayRecHeight = secondBoxHeight;
                        int toBeDisplayRecWidth = SECOND_BOX_WIDTH;

                        paintAlphaBg(toBeDisplayRecStartX, toBeDisplayRecStartY, toBeDisplayRecWidth, toBeDisplayRecHeight, c, p);

                        // Outside mode 3, a first innings with CURRENT_PLAY_MODE_STATE not equal
                        // to 2 always shows the run rate. Otherwise the flag decides.
                        if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
                            Constants.ARIAL_B.drawString(c, StringConstant.Run_Rate, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                            String crr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) (WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate()));

                            Constants.ARIAL_B.drawString(c, crr, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                        } else {
                            // Unlike the mode-3 branch, here the run-rate flag is drawn as it
                            // stands and is not rewritten.
                            if (showingRuntate) {
                                Constants.ARIAL_B.drawString(c, StringConstant.Run_Rate, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                String crr = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) (WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate()));
                                Constants.ARIAL_B.drawString(c, crr, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                            } else if (showingReqRuntate) {

                                Constants.ARIAL_B.drawString(c, StringConstant.Req_RR, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);

                                TeamInningStatus inning = WorldOfCricketEngine.getInstance().getCurrentInning();
                                // Required rate is runs still needed divided by overs left. For
                                // example, target 150, runs 120, totalBalls 120 and 96 balls
                                // thrown give 30 / 4.0 = 7.5.
                                float runsLeft = (inning.target - inning.runs);
                                // Overs left are taken as a fraction of six balls, so 9 balls left
                                // gives 1.5 overs.
                                float ovLeft = (inning.totalBalls - inning.getBallsThrown()) / 6.0f;
                                double space = 0;
                                // With no balls left the division is skipped and the rate shown
                                // stays 0.
                                if (ovLeft > 0) {
                                    float val = runsLeft / ovLeft;
                                    try {
                                        // The value is rounded by formatting with
                                        // WorldOfCricketProjectHelper.df and parsing it back. If
                                        // the parse fails, the rate falls back to 0.
                                        val = Float.valueOf((WorldOfCricketProjectHelper.df.format(val)));
                                    } catch (Throwable t) {
                                        val = 0;
                                    }
                                    // A target that is already passed gives a negative rate, which
                                    // is clamped to 0.
                                    if (val <= 0) {
                                        val = 0;
                                    }
                                    space = (val);
                                }
                                String result = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) (space));

                                Constants.ARIAL_B.drawString(c, result, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);

                            } else if (showingTarget) {

                                Constants.ARIAL_B.drawString(c, StringConstant.TARGET, toBeDisplayRecStartX + LEFT_PADDING, toBeDisplayRecStartY + VERTICAL_PADDING, 5);
                                String target = WorldOfCricketEngine.getInstance().getCurrentInning().target + "";
                                Constants.ARIAL_B.drawString(c, target, toBeDisplayRecStartX + toBeDisplayRecWidth - LEFT_PADDING * 2, toBeDisplayRecStartY + VERTICAL_PADDING, 6);
                            }
                        }


                    }
                }

            }
        }//second box part over
        {//first box part start
            // The first box slides only by firstBoxShifter. With the full shift applied, it ends
            // at -(LEFT_PADDING + SECOND_BOX_WIDTH), which is off the left edge.
            startX = START_X - firstBoxShifter;

            paintAlphaBg(startX, startY, FIRST_BOX_WIDTH, firstBoxHeight, c, p);

            //first box first string painting i.e score sting;
            Constants.ARIAL_B.setColor(3);

            // An opaque fill inset by the padding on every side is drawn over the translucent
            // backing, so the score sits on a solid panel.
            p.setColor(0xFF00A2E8);
            GraphicsUtil.fillRect(startX + LEFT_PADDING, startY + VERTICAL_PADDING, FIRST_BOX_WIDTH - LEFT_PADDING * 2, firstBoxHeight - VERTICAL_PADDING * 2, c, p);

            // The score text is runs, then " | ", then wickets.
            String score = currentTour.getCurrentMatch().getCurrentInning().runs +
                    " | " + currentTour.getCurrentMatch().getCurrentInning().wickets;
            // In multiplayer, the score is centred in the space to the right of the profile frame,
            // whose width is rescaled with 65. It is then moved left by a scaled 5.
            if (MultiplayerHandler.getInstance().multiplayer_mode) {
                int profileWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(), 65);
                Constants.ARIAL_B.drawString(c, score, startX + profileWidth + (FIRST_BOX_WIDTH - profileWidth) / 2 - Util.getScaleValue(5, Constants.xScale), startY + firstBoxHeight / 2, 272);
            } else {
                Constants.ARIAL_B.drawString(c, score, startX + FIRST_BOX_WIDTH / 2, startY + firstBoxHeight / 2, 272);
            }


            //first box second string painting i.e overs sting;
            if (!showingOverRuns && !WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool) {
                // The overs cell takes the left half of the lower row only when that row is not
                // being used as the full-width strip.
                Constants.ARIAL_B.setColor(2);
                int overRecStartX = startX;
                int overRecStartY = startY + firstBoxHeight + VERTICAL_PADDING;
                int overRecHeight = secondBoxHeight;
                int overRecWidth = FIRST_BOX_WIDTH;
                paintAlphaBg(overRecStartX, overRecStartY, overRecWidth, overRecHeight, c, p);
                String overs;
                // Mode 3 shows only "OVERS over.ball". Other modes also append the match's total
                // overs, for example "OVERS 12.3 (20)".
                if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    overs = StringConstant.OVERS + " " + currentTour.getCurrentMatch().getCurrentInning().overThrown +
                            "." + currentTour.getCurrentMatch().getCurrentInning().currentBallCounter;
                } else {
                    overs = StringConstant.OVERS + " " + currentTour.getCurrentMatch().getCurrentInning().overThrown +
                            "." + currentTour.getCurrentMatch().getCurrentInning().currentBallCounter + " (" + currentTour.getCurrentMatch().getTotalOvers() + ")";
                }

                // The baseline is two paddings below the row top, which is lower than the other
                // cells' single padding.
                Constants.ARIAL_B.drawString(c, overs, overRecStartX + LEFT_PADDING, overRecStartY + VERTICAL_PADDING + VERTICAL_PADDING, 5);

            }
        }//first box part over
    }

    /**
     * Clears every flag and then picks a starting flag. The test-match branch chooses target in
     * inning 4 and run rate otherwise, and then the isSecondInning check below runs regardless.
     * Both steps can set a flag, so two flags can be true together, and paint then shows the first
     * in its order. It also stores the tour and derives the row heights.
     */
    public final void reset(Tour currentTour) {
        resetScoreFuctioningParameters();
        if(currentTour.getCurrentMatch().isTestMatch){
            if(currentTour.getCurrentMatch().getInningId()==4){
                showingTarget = true;
            }else{
                showingRuntate = true;
            }
        }else{
            if(currentTour.getCurrentMatch().isSecondInning() || Constants.CURRENT_PLAY_MODE_STATE == 2)
                showingTarget = true;
            else
                showingRuntate = true;
        }


        // This second choice depends only on isSecondInning and play mode 2, whatever the match
        // type.
        if (!currentTour.getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {
            showingRuntate = true;
        } else {
            showingTarget = true;
        }

        Constants.ARIAL_B.setColor(2);
        // The first row holds two font lines and three paddings, and the second holds one line and
        // two paddings. For example, font height 20 and padding 4 give heights 52 and 28.
        int firstStringHeight = Constants.ARIAL_B.getFontHeight()*2 + VERTICAL_PADDING*3;
        int secondStringHeight = Constants.ARIAL_B.getFontHeight() + VERTICAL_PADDING*2;

        firstBoxHeight = firstStringHeight;
        secondBoxHeight = secondStringHeight;

        // currentTour is assigned only here, so paint depends on reset having been called first.
        this.currentTour = currentTour;

        // Publishes where the HUD below the scoreboard starts. With the heights above, this is
        // START_Y + 52 + 4 + 28 + 4 = START_Y + 88.
        GameConstants.TOP_HUD_Y = START_Y + firstBoxHeight + VERTICAL_PADDING + secondBoxHeight + VERTICAL_PADDING;
    }

    /**
     * Called once per delivery. It moves both boxes fully off-screen to the left and moves the
     * display flags to their next state.
     */
    public final void resetScoreBoardAfterBallThrown() {

        isSecondPaintingBoxPaintingEnabeled = true;
        firstBoxMovingSteps = 10;
        // The shift is the scoreboard's full right edge, START_X + both widths + the gap, so every
        // pixel of both boxes lands left of x = 0.
        setFirstBoxShifter(START_X + FIRST_BOX_WIDTH + LEFT_PADDING + SECOND_BOX_WIDTH);
        // Integer division gives the per-step slide. For example, a shift of 305 gives a first-box
        // speed of 30 over 10 steps and a second-box speed of 15 over 20 steps, so the second box
        // moves more slowly.
        firstBoxShiftingSpeed = firstBoxShifter / firstBoxMovingSteps;
        //second box also
        secondBoxMovingSteps = 20;
        setSecondBoxShifter(START_X + FIRST_BOX_WIDTH + LEFT_PADDING + SECOND_BOX_WIDTH);
        secondBoxShiftingSpeed = secondBoxShifter / secondBoxMovingSteps;
        // Records how many balls of the over have been bowled for the over strip.
        currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().currentRunIndex;

        // First innings outside mode 2: the board alternates run rate and runs this over. If
        // neither of those flags is set, nothing changes.
        if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning() && Constants.CURRENT_PLAY_MODE_STATE != 2) {

            if (showingRuntate) {
                resetScoreFuctioningParameters();
                showingOverRuns = true;
                currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().currentRunIndex;
            } else if (showingOverRuns) {
                resetScoreFuctioningParameters();
                showingRuntate = true;
            }
        } else {
            // Chasing cycle: target goes to required rate (or run rate), required rate goes to run
            // rate, run rate goes to over runs, and over runs goes back to target or run rate.
            // Only the first flag matched below is advanced.
            if (showingTarget) {
                resetScoreFuctioningParameters();

                // In mode 2, once runs exceed the target, the cycle skips the required rate and
                // shows the run rate.
                if (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()) {
                    showingRuntate = true;
                } else {

                    // Mode 3 never goes to the required rate from the target. Otherwise the
                    // required rate is used only while more than 6 balls remain. For example, 120
                    // total and 114 thrown leaves 6, so this falls to run rate.
                    if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        showingRuntate = true;
                    } else if ((WorldOfCricketEngine.getInstance().getCurrentInning().totalBalls - WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown()) > 6) {

                        showingReqRuntate = true;
                    } else {

                        showingRuntate = true;
                    }
                }

            } else if (showingReqRuntate) {
                // Both branches of the check below set the run rate, so the required rate is
                // always followed by the run rate.
                resetScoreFuctioningParameters();
                if (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()) {
                    showingRuntate = true;
                } else {
                    {
                        showingRuntate = true;
                    }
                }
            } else if (showingRuntate) {
                // After the run rate comes the over strip, and the balls-bowled count is refreshed
                // for it.
                resetScoreFuctioningParameters();
                showingOverRuns = true;
                currentBallThrown = WorldOfCricketEngine.getInstance().getCurrentInning().currentRunIndex;
            } else if (showingOverRuns) {
                resetScoreFuctioningParameters();

                // From the over strip, mode 3 returns to target only in inning 4 and to run rate
                // otherwise. Mode 2 after passing the target returns to run rate, and every other
                // case returns to target.
                if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getInningId() == 4) {
                        showingTarget = true;
                    } else {
                        showingRuntate = true;
                    }
                }

                else if (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget()) {
                    showingRuntate = true;

                } else {
                    showingTarget = true;

                }
            }

        }
    }

    /**
     * Clears all four display flags. Each transition calls it first, so afterwards exactly one
     * flag is set by the transition.
     */
    public final void resetScoreFuctioningParameters() {
        showingRuntate = false;
        showingReqRuntate = false;
        showingTarget = false;
        showingOverRuns = false;
    }

    /**
     * Stores the offset and clamps negatives to 0. The recursive call ends at once because 0 is
     * not negative.
     */
    public final void setFirstBoxShifter(int firstBoxShifter) {
        this.firstBoxShifter = firstBoxShifter;
        if (this.firstBoxShifter < 0)
            setFirstBoxShifter(0);
    }

    /**
     * Same clamp as setFirstBoxShifter: any negative offset becomes 0, so the box never sits to
     * the right of START_X.
     */
    public final void setSecondBoxShifter(int secondBoxShifter) {
        this.secondBoxShifter = secondBoxShifter;
        if (this.secondBoxShifter < 0)
            setSecondBoxShifter(0);
    }

    
}
