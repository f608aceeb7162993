package com.garlevel.worldofcricket;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.effectengine.Point;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.NewBowlingGridLogic;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.io.ByteArrayOutputStream;

import com.garlevel.util.Serilize;

public final class WorldOfCricketEngine {
    public int batsmanGridPosY;
    public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
    public final int thetaCap;
    public final int batsmanGridHeight;
    public final Dial dial;
    public boolean isRun;
    public boolean aiGoingForNoBall;
    public boolean hasGoneForSixFour;
    public static boolean isNoBall;
    public final VelocityBar bar;
    public Point pointPosition;
    public int tipX;
    public int tipY;
    public Tour currentTour;
    public float initialX;
    public float initialY;
    public float intitalHeight;
    public final BowlerPitchPointSelect bowlerPitchPointSelect;
    public final BowlerEngine bowlerEngine;
    public WorldOfCricketBall gridDetectionBall;
    public WorldOfCricketBall initalProjectionBall;
    public Batsman batsman;
    public PlayingPlayer runsStrikeBatsman;

    public final void setBowlerAIParams() {
        PlayingPlayer currentBowler = (PlayingPlayer) this.currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
        // bowlerType 1 drives the bar in swing mode; any other type uses spin. The bar range comes
        // from the bowler's upgrade level.
        bar.isSwing = currentBowler.bowlerType == 1;
        bar.reset(UpgradeManager.getInst().getMinSwingSpin(UpgradeManager.getInst().getBowlingUpgradeLevel(currentBowler.getBowlingSkills()), currentBowler),
                UpgradeManager.getInst().getMaxSwingSpin(UpgradeManager.getInst().getBowlingUpgradeLevel(currentBowler.getBowlingSkills()), currentBowler));


        if (!MultiplayerHandler.multiplayer_mode) {
            // pick a random frame, avoiding no-ball frames unless the AI goes for a no-ball
            int frameNum = com.garlevel.util.Util.getRandomNumber(0, 40);
            while (!bar.goForNoBall && WorldOfCricketProjectHelper.findItemInArray(frameNum, VelocityBar.NOBALL_FRAME_INDEXES) != -1) {
                frameNum = com.garlevel.util.Util.getRandomNumber(0, 40);
            }
            bar.frameToSelect = frameNum;
            int selectAngle = WorldOfCricketProjectHelper.getRandomNumber(bar.minAngle, bar.maxngle);
            if (getInstance().getCurrentBowler().bowlerType == 1) {
                while (true) {
                    if ((NewBowlingGridLogic.getInst().isTakenLeg && bar.getAngle() > 0.0) || (!NewBowlingGridLogic.getInst().isTakenLeg && bar.getAngle() < 0.0)) {
                        // Mirrors the angle about 270 (540 - a = 270 + (270 - a)), so 250 becomes
                        // 290. The loop exits only once the angle lies within minAngle and
                        // maxngle.
                        selectAngle = 540 - selectAngle;
                    }
                    if (selectAngle >= bar.minAngle && selectAngle <= bar.maxngle) {
                        break;
                    }
                }
            }

            bar.angleToSelect = selectAngle;
            if (bar.isGoForFlatDelivery) {
                // A flat delivery forces 270, which yields a swing or spin diff of 0.
                bar.angleToSelect = 270;
            }


        }
        // This is copied whether or not the AI block ran. In multiplayer it reflects whatever
        // goForNoBall already holds.
        aiGoingForNoBall = bar.goForNoBall;

        initalProjectionBall.wocBallReset();
        ball.clone(initalProjectionBall);
        this.initalProjectionBall = initalProjectionBall;
        initalProjectionBall.pause = false;

        Bowler bowler = ((PlayingPlayer) currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()).ballerObject;
        int frameReferenceToCal = bar.frameToSelect;

        // Frames fold into a rise and fall around the middle: 0 to 19 keep their value, 20 is held
        // at 19 and 21 to 40 map to 40 minus the frame. So frame 30 gives 10, the same as frame
        // 10, and frame 40 gives 0.
        if (frameReferenceToCal > 19) {

            if (frameReferenceToCal > 20) {
                frameReferenceToCal = 40 - frameReferenceToCal;

                if (frameReferenceToCal < 0) {
                    frameReferenceToCal = 0;
                }
            } else {
                frameReferenceToCal = 19;

            }

        }
        // Integer division runs before the float assignment, so the fraction is dropped: frame 10
        // gives 1000 / 19 = 52, not 52.6. Frame 19 gives exactly 100.
        float propSpeed = (frameReferenceToCal * 100) / 19;

        boolean isNB = false;
        // No-ball status is read from bar.currentFrameIndex, not from frameToSelect. Only the
        // first four entries of NOBALL_FRAME_INDEXES are checked. isNoBall is static, so every
        // reader sees the last delivery's value.
        for (int i = 0; i < 4; i++) {
            if (bar.currentFrameIndex == VelocityBar.NOBALL_FRAME_INDEXES[i]) {
                isNB = true;
                break;
            }
        }
        isNoBall = isNB;

        // The tip is copied from pointPosition only when isBatting is false. Otherwise the
        // previous tipX and tipY carry into this delivery.
        if (!currentTour.getCurrentMatch().getCurrentInning().isBatting) {
            tipX = pointPosition.x;
            tipY = pointPosition.y;
        }


        if (bowler.bowlerType == 1) {
            initialX = (bowler.getCurrentDelivey().getBowlerX()) + bowlerEngine.bowlerRunup.getStaticThrowX(bowler.leftHanded ? bowlerEngine.leftHandFastBowlerAnim : bowlerEngine.rightHandFastBowlerAnim, bowler);
            initialY = (GameConstants.BALL_RELEASE_Y);
            intitalHeight = (bowlerEngine.bowlerRunup.getStaticThrowHeight(bowler.leftHanded ? bowlerEngine.leftHandFastBowlerAnim : bowlerEngine.rightHandFastBowlerAnim, bowler));
        } else {
            initialX = (bowler.getCurrentDelivey().getBowlerX()) + bowlerEngine.bowlerRunup.getStaticThrowX(bowler.leftHanded ? bowlerEngine.leftHandSpinBowlerAnim : bowlerEngine.rightHandSpinBowlerAnim, bowler);
            initialY = (GameConstants.BALL_RELEASE_Y);
            intitalHeight = (bowlerEngine.bowlerRunup.getStaticThrowHeight(bowler.leftHanded ? bowlerEngine.leftHandSpinBowlerAnim : bowlerEngine.rightHandSpinBowlerAnim, bowler));
        }


        int variantion = 0;
        int ref_targetX = (int) (tipX - variantion);
        int ref_targetY = (tipY);

        initalProjectionBall.x = initialX;
        initalProjectionBall.y = initialY;
        initalProjectionBall.z = intitalHeight;

        double distance = WorldOfCricketProjectHelper.getDistance(initialX, initialY, ref_targetX, ref_targetY);
        double ref_initialSpeed = WorldOfCricketProjectHelper.getVelocity(distance, -intitalHeight, 45.0);
        float minSpeed = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey().getMinSpeed(), Constants.yScalePhysc);
        float maxSpeed = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);
        float baseVal = (float) Math.max(ref_initialSpeed, minSpeed);

        // Interpolates from the larger of the computed and minimum speeds up to the larger of the
        // maximum and computed speeds. The result never drops below either floor. With a base of
        // 20, a max of 30 and propSpeed 52, the speed is 20 + 10 * 52 / 100 = 25.2.
        ref_initialSpeed = baseVal + (((float) Math.max(maxSpeed, ref_initialSpeed) - baseVal) * propSpeed) / 100.0f;


        double throw_ref_projectionAngle = Math.toDegrees(
                WorldOfCricketProjectHelper.getSlopeAcurate(
                        initialX, initialY,
                        ref_targetX, ref_targetY));

        int pixelLOffset = ref_targetX - GameConstants.BOWLER_GRID_X;
        int pixelWOffset = ref_targetY - GameConstants.BOWLER_GRID_Y;
        int pixelWGridSize = GameConstants.BOWLER_GRID_WIDTH / 5;
        int pixelHGridSize = GameConstants.BOWLER_GRID_HEIGHT / 5;
        // The bowling grid is split 5 by 5. With a grid height of 250, each row is 50 pixels, so a
        // y offset of 120 falls in row 2. Rows 0 to 2 count as the outer grid for the spinner
        // angle.
        int gridX = pixelLOffset / pixelWGridSize;
        int gridY = pixelWOffset / pixelHGridSize;
        boolean isOutterGrid = gridY <= 2;
        double throw_ref_Angle = Math.toDegrees(WorldOfCricketProjectHelper.getAngleSpinner(distance, -intitalHeight, ref_initialSpeed, thetaCap, isOutterGrid));

        initalProjectionBall.wocBallReset();
        if (bowler.bowlerType == 1) {
            double diff;
            if (bar.isSwing) {
                // Swing is measured from 270, the straight line. Angle 300 gives a diff of 30.
                // When isSwing is set, the diff is rescaled by swingOrigionalBackup /
                // maxSwingAngle.
                diff = bar.angleToSelect - 270;
                diff = diff * bar.swingOrigionalBackup / bar.maxSwingAngle;
            } else {
                diff = bar.angleToSelect - 270;
            }
            // Fast bowlers apply the deviation as swing over the travel distance. Spinners store
            // it in speenAngle instead.
            initalProjectionBall.setSwingAngle(diff, distance);
        } else {
            double diff;
            if (bar.isSwing) {
                diff = bar.angleToSelect - 270;
                diff = diff * bar.swingOrigionalBackup / bar.maxSwingAngle;
            } else {
                diff = bar.angleToSelect - 270;
            }
            initalProjectionBall.speenAngle = diff;
        }

        initalProjectionBall.applyFource(throw_ref_projectionAngle, throw_ref_Angle, ref_initialSpeed);
        if (!MultiplayerHandler.multiplayer_mode) {
            // Simulates the projected ball against the batsman's grid bottom edge. A result of -1
            // means no tilt was found, and the dial is then left alone.
            int correctTilt = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, false, 0);
            if (correctTilt != -1) {
                int correctangle = getCorrectangle(correctTilt, true);
                // the dial is only auto-set after the first few balls
                if (FtueManager.getInstance().ballsThrown > 2) {
                    // autoSetDial is raised and lowered inside this one call. The angle and the
                    // timestamp in holderAutoSet are what remain afterwards.
                    dial.autoSetDial = true;
                    dial.angle = dial.autoSetAngle = correctangle;
                    dial.holderAutoSet = System.currentTimeMillis();
                    dial.autoSetDial = false;
                }
            }
            Analytics.getInst$1();
        }
    }

    /**
     * Serializes and compresses the tour into Constants.name1 and data1. name1 is set before
     * compression, so a failure there leaves a new name paired with the previous data1. The
     * exception is printed and not rethrown.
     */
    public final void saveCurrentTournamentData(int selectedMode) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            Serilize.serialize(currentTour, bout);
            Constants.name1 = getRmsNameForMode(selectedMode);
            Constants.data1 = com.garlevel.worldofcricket.accessories.Util.compress(bout.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Commits the chosen pitch point and gives it to the keeper, then moves to internal state 14.
     * In FTUE step 15, input is limited to the dial strip on the right edge.
     */
    public final void selectSwingAtBowling() {
        tipX = pointPosition.x;
        tipY = pointPosition.y;

        KeeparManager.getInst().tipX = tipX;
        KeeparManager.getInst().tipY = tipY;
        KeeparManager.getInst().tipSet = true;

        bar.selectTipState = false;
        bowlerPitchPointSelect.sendTip(tipX, tipY);
        getInstance().timerBox.reset("TIME LEFT", (Constants.TIMER_PIC.getWidth() / 2) + Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - GameConstants.VELOCITY_BAR_BOX_W, GameConstants.VELOCITY_BAR_BOX_Y - (Constants.TIMER_PIC.getHeight() / 2), 1, 2, 7);

        setInternalState(14);
        if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 15) {
            FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(), Constants.SCREEN_HEIGHT);
            FtueManager.getInstance().isFtueInputEnable = true;
        }
    }

    public final void selectTipStateAtBowling() {
        Bowler bowler = getCurrentBowlerObj();
        bar.isBarGoiningToBeSelected = true;
        // A random grid point is chosen only when none is set yet. The same left-hander offset is
        // applied below to the selectable grid.
        if (pointPosition == null) {
            PlayingPlayer player = (PlayingPlayer) currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
            int offset = (-batsman.extraX - batsman.extraDiffX);
            bowlerEngine.getRandomGridPosition(player, bowler, offset, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
            pointPosition = BowlerEngine.point;
        }
        Player strikeBatsman = getCurrentInning().getCurrentStrikeBatsman();
        bowlerPitchPointSelect.point = pointPosition;
        bowlerPitchPointSelect.isDragging = false;
        bowlerPitchPointSelect.targetX = bowlerPitchPointSelect._x = pointPosition.x;
        bowlerPitchPointSelect.targetY = bowlerPitchPointSelect._y = pointPosition.y;
        bowlerPitchPointSelect.gridX = GameConstants.BOWLER_GRID_X;
        bowlerPitchPointSelect.gridY = GameConstants.BOWLER_GRID_Y;
        bowlerPitchPointSelect.gridW = GameConstants.BOWLER_GRID_WIDTH;
        bowlerPitchPointSelect.gridH = GameConstants.BOWLER_GRID_HEIGHT;
        // For a left-handed striker, the grid shifts left by extraX + extraDiffX to match the
        // offset used for the random point.
        if (strikeBatsman.isLeftHanded()) {
            bowlerPitchPointSelect.gridX = bowlerPitchPointSelect.gridX - batsman.extraX - batsman.extraDiffX;
        }
        bowlerPitchPointSelect.isInvalid = false;

        bar.selectTipState = true;
        if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 14) {
            FtueManager.getInstance().setFtueBlockSize(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            FtueManager.getInstance().isFtueInputEnable = true;
        }

        bowlerPitchPointSelect.sendTip(pointPosition.x, pointPosition.y);
        getInstance().timerBox.reset("SELECT PITCH POINT", (Constants.SCREEN_WIDTH / 2), (GameConstants.BOWLER_GRID_Y + GameConstants.BOWLER_GRID_HEIGHT + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale) + Constants.TIMER_PIC.getHeight() / 2), 0, 1, 7);

        // State 13 is the pitch point selection step; selectSwingAtBowling later moves it on to
        // 14.
        setInternalState(13);
    }

    /**
     * runsStrikeBatsman must be set before this call, since runs are credited to it rather than
     * read from the inning.
     */
    public final void runScored(int run) {
        isRun = true;
        currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().addRunsGiven(run);

        runsStrikeBatsman.runsScored += run;

        // The flags make the fifty and hundred effects play only once per batsman. A jump from 96
        // to 102 fires only the hundred, as the fifty flag is already set.
        if (!runsStrikeBatsman.isFiftyConsidered && runsStrikeBatsman.runsScored >= 50) {
            SoundManager.getInstance().playSound(6);
            EffectManager.getInst().setPlainText(50);
            runsStrikeBatsman.isFiftyConsidered = true;
        }
        if (!runsStrikeBatsman.isHundredConsidered && runsStrikeBatsman.runsScored >= 100) {
            SoundManager.getInstance().playSound(6);
            EffectManager.getInst().setPlainText(100);
            runsStrikeBatsman.isHundredConsidered = true;
        }

        currentTour.getCurrentMatch().getCurrentInning().addRuns(run);

        WorldOfCricketAchievement.checkAchievement(run);

        if (run == 6) {
            FielderManager.getInstance().resetOtherFielders(null);

            addRunToOver(6);
            EffectManager.getInst().setPlainText(6);

            // Boundary counters are stored only while isBatting is true.
            if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                FlurryAnalyticsData flurryData = FlurryAnalyticsData.getInstance();
                flurryData.totalSix++;
                GlobalStorage.getInstance().addValue(flurryData.totalSix + "", "APPON_WOC_totalSix");
            }

            RunnerManager.getInst().disbaleRunButton(false);

            SoundManager.getInstance().playSound(6);
            SoundDesigher.getInstance().playRunsScoredVoiceOver(6);
            // stop both batsmen if they are still running
            RunnerManager runnerManager = RunnerManager.getInst();
            // On a boundary, both runners are set to state 4 so the run in progress is not counted
            // again.
            if (runnerManager.stillRunning) {
                runnerManager.strikeEndBatsman.state = 4;
                runnerManager.nonStrikeEndBatsman.state = 4;
            }
            this.runsStrikeBatsman.totalSix++;
            hasGoneForSixFour = true;
        } else if (run == 4) {
            if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                FlurryAnalyticsData flurryData = FlurryAnalyticsData.getInstance();
                flurryData.totalFours++;
                GlobalStorage.getInstance().addValue(flurryData.totalFours + "", "APPON_WOC_totalFours");
            }

            FielderManager.getInstance().resetOtherFielders(null);

            addRunToOver(run);
            EffectManager.getInst().setPlainText(run);

            RunnerManager.getInst().disbaleRunButton(false);
            SoundManager.getInstance().playSound(6);
            SoundDesigher.getInstance().playRunsScoredVoiceOver(run);

            // stop both batsmen if they are still running
            RunnerManager runnerManager = RunnerManager.getInst();
            if (runnerManager.stillRunning) {
                runnerManager.strikeEndBatsman.state = 4;
                runnerManager.nonStrikeEndBatsman.state = 4;
            }
            this.runsStrikeBatsman.totalFour++;
            hasGoneForSixFour = true;
        } else {
            addRunToOver(run);
            MsgManager.getInst().setPlainText(600, null, "" + run);
            // Odd runs swap the strike unless a run-out is in progress. Boundaries never swap.
            if (run % 2 != 0 && !PlayerSelection.getInstance().isRunout) {
                currentTour.getCurrentMatch().getCurrentInning().swapBatsman();
            }
            SoundDesigher.getInstance().playRunsScoredVoiceOver(run);
        }


    }

}
