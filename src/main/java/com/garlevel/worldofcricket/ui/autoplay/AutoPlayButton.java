/*
 * A labelled control that, when released, fast-forwards the current match by simulating deliveries
 * instead of playing them, then tells AutoPlayMenu to show the simulated effect, resets the view
 * and plays a sound. simulate sends limited-overs and test matches to separate loops. The two
 * loops work the same way. After every six legal balls they change the bowler and swap batsmen.
 * Each ball they roll for a wide and otherwise ask SimulationHelper to play one delivery with a
 * mechanic chosen by the required run rate. SimulationHelper updates the match and reports whether
 * the inning has ended. All progress is written straight into the shared Match and
 * TeamInningStatus objects.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.worldofcricket.batsman.RandomGeneratorHelper;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.ai.SimulationHelper;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class AutoPlayButton extends CustomControl {

	public int controlHeight;
	public int controlWidth;
	public String messege;
	/**
	 * Number of legal deliveries to simulate on release. -1 means all that remain: the rest of the
	 * inning for limited overs, the rest of the match days for tests.
	 */
	public int ballsToSimulate;
	/**
	 * Width used instead of controlWidth when the "lres" resource directory is active.
	 */
	public int controlWidth_L;
	public int offset;

	public AutoPlayButton(int _controlId) {
		super(_controlId);
	}

	@Override
	public void callpointerPressed(int pointerX, int pointerY) {
	}

	@Override
	public void callpointerDragged() {
	}

	@Override
	public void callpointerRealease(int pointerX, int pointerY) {
		
		// The extra-ball counters are reset before simulating. The menu effect flags and the view
		// reset come only after the match state has been advanced.
		selected = false;
		WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool = false;
		WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT = 1;
		simulate();
		AutoPlayMenu.getInstance().showSimulatedEffect = true;
		AutoPlayMenu.getInstance().isEffectShown = false;
		WorldOfCricketEngine.getInstance().resetTheView(false, true);
		SoundManager.getInstance().playSound(17);

	}

	private void simulate() {
		if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch) {
			simulateToBalls(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch(), ballsToSimulate);
		}else{
			simulateToBallsTestMatch(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch(), ballsToSimulate);
		}
	}

	// Simulates up to ballsToSimulate deliveries (-1 = rest of the inning) of a limited-overs match.
	private void simulateToBalls(Match currentMatch, int ballsToSimulate) {
		SimulationHelper inst = SimulationHelper.getInst();
		int target;
		// Only a second inning has a real target. A first inning uses a projected one: for
		// example, a projection of 150 becomes 195 for the AI side on hard.
		if (currentMatch.isSecondInning()) {
			target = currentMatch.getCurrentInning().target;
		} else {
			target = BattingAI.projectTarget(currentMatch.getCurrentInning().battingTeamId, currentMatch.totalBalls);
			// the AI side aims higher on hard difficulty
			if (!currentMatch.getCurrentInning().isBatting && MatchSettingInformation.isHard()) {
				target = target * 130 / 100;
			}
		}
		// Legal balls left in the inning, capped by ballsToSimulate. With totalBalls 120 and 100
		// thrown, a value of 6 plays 6 balls and -1 plays 20.
		int ballsToPlay = currentMatch.getCurrentInning().totalBalls - currentMatch.getCurrentInning().getBallsThrown();
		if (ballsToSimulate != -1) {
			ballsToPlay = Math.min(ballsToPlay, ballsToSimulate);
		}
		// These are read once before the loop and never refreshed, so every simulated ball sees
		// the same required run rate.
		int runs = currentMatch.getCurrentInning().runs;
		int totalBalls = currentMatch.getCurrentInning().totalBalls;
		int ballsThrown = currentMatch.getCurrentInning().getBallsThrown();
		// Local copy of the legal balls bowled in the current over. It is written back to the
		// inning after each legal ball.
		int currentBallCounter = currentMatch.getCurrentInning().currentBallCounter;
		int ball = 0;
		// The loop ends either when ballsToPlay legal balls are done or when a mechanic reports
		// the inning over. The batsman setters run only on the first exit.
		while (true) {
			if (ball >= ballsToPlay) {
				currentMatch.getCurrentInning()
						.setCurrentStrikeBatsman(currentMatch.getCurrentInning().currentStrikeBatsman);
				currentMatch.getCurrentInning()
						.setCurrentNonBatsman(currentMatch.getCurrentInning().currentNonBatsman);
				break;
			}
			// A full over is closed at the start of the next ball, not right after the sixth. So a
			// simulation that stops on a sixth ball leaves the over change for later. The next
			// bowler is picked from the current bowler's type.
			if (currentBallCounter >= 6) {
				// over completed: change bowler and swap ends
				boolean isFastBowler = WorldOfCricketEngine.getInstance().getCurrentBowler().bowlerType == 0;
				currentMatch.getCurrentInning().overThrown = currentMatch.getCurrentInning().overThrown + 1;
				TeamInningStatus currentInning = currentMatch.getCurrentInning();
				Analytics captainAi = WorldOfCricketEngine.getInstance().captainAi;
				currentInning.setCurrentBowler(Analytics.selectNextBowler(isFastBowler), false);
				SimulationHelper.swapBatsman(currentMatch);
				WorldOfCricketEngine.getInstance().resetLastOver();
				currentBallCounter = 0;
			}
			boolean wideBall;
			boolean extraWideBall;
			// Two separate draws: the first at 7 or below gives a wide, otherwise a second draw at
			// 7 or below gives an extra wide. Both are handled the same way below.
			if (((RandomGeneratorHelper) inst.randomHelperShots).getNextRandomNumber() <= 7) {
				wideBall = true;
				extraWideBall = false;
			} else if (((RandomGeneratorHelper) inst.randomHelperShots).getNextRandomNumber() <= 7) {
				extraWideBall = true;
				wideBall = false;
			} else {
				wideBall = false;
				extraWideBall = false;
			}
			if (!wideBall && !extraWideBall) {
				float requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(target, runs, totalBalls,
						ballsThrown);
				currentMatch.getCurrentInning().getCurrentBowlerObj().addBallsThrown();
				UpgradeLevel batsmanLevel = UpgradeManager.getInst()
						.getBattingUpgradeLevel(currentMatch.getCurrentInning().getCurrentStrikeBatsman());
				UpgradeLevel bowlerLevel = UpgradeManager.getInst()
						.getBattingUpgradeLevel(currentMatch.getCurrentInning().getCurrentBaller());
				int battingAccuracy = batsmanLevel.battingAccuracy;
				// Averages batting accuracy with the complement of bowling accuracy: batting 60
				// and bowling 40 give (60 + 60) / 2 = 60.
				int accuracy = (100 - bowlerLevel.bowlingAcuricy + battingAccuracy) / 2;
				// Recentres batting strength on 50 and doubles it: strength 75 gives 50, strength
				// 40 gives -20.
				int teamStrength = (PlayerManager.TEAM_BATTING_STRENGTH[currentMatch.getCurrentInning().battingTeamId]
						- 50) * 2;
				boolean inningOver;
				// The mechanic depends on the required run rate: 7 or less is super slow, 13 or
				// less is slow, anything higher is fast, so a rate of 9.5 uses the slow one.
				// During the first simulation of a chase with the AI batting and a target above
				// 20, super slow is forced.
				if (FtueManager.getInstance().isfirstSimulation && currentMatch.isSecondInning()
						&& !currentMatch.getCurrentInning().isBatting && target > 20) {
					inningOver = inst.applySuperSlowPlayMech(accuracy, currentMatch, teamStrength);
				} else if (requiredRunRate <= 7.0F) {
					inningOver = inst.applySuperSlowPlayMech(accuracy, currentMatch, teamStrength);
				} else if (requiredRunRate <= 13.0F) {
					inningOver = inst.applySlowPlayMech(accuracy, currentMatch, teamStrength);
				} else {
					inningOver = inst.applyFastPlayMech(accuracy, currentMatch, teamStrength);
				}
				currentBallCounter++;
				currentMatch.getCurrentInning().currentRunIndex = currentBallCounter;
				currentMatch.getCurrentInning().getCurrentStrikeBatsman().ballFaced++;
				currentMatch.getCurrentInning().currentBallCounter = currentBallCounter;
				if (inningOver) {
					// When the inning ends with runs exactly equal to the target, one more run is
					// added: 150 of 150 becomes 151.
					if (currentMatch.getCurrentInning().runs == currentMatch.getCurrentInning().target) {
						currentMatch.getCurrentInning().addRuns(1);
					}
					break;
				}
			} else {
				// a wide gives a run and does not count as a ball
				currentMatch.getCurrentInning().getCurrentBowlerObj().wideBallsThrown++;
				currentMatch.getCurrentInning().WideBallCounter++;
				currentMatch.getCurrentInning().addRuns(1);
				currentMatch.getCurrentInning().getCurrentBowlerObj().addRunsGiven(1);
				ball--;
			}
			ball++;
		}
		// After the first chase simulation with the AI batting, the tutorial flag is cleared and
		// saved, so the forced super-slow path applies only once.
		if (FtueManager.getInstance().isfirstSimulation && currentMatch.isSecondInning()
				&& !currentMatch.getCurrentInning().isBatting) {
			FtueManager instance = FtueManager.getInstance();
			instance.isfirstSimulation = false;
			instance.saveRms();
		}
	}

	// Simulates up to ballsToSimulate deliveries (-1 = all balls left in the match) of a test match.
	private void simulateToBallsTestMatch(Match currentMatch, int ballsToSimulate) {
		SimulationHelper inst = SimulationHelper.getInst();
		int target;
		// Only the fourth inning has a real target. Every other inning uses a projected one,
		// raised by 30% for the AI side on hard.
		if (currentMatch.isSecondInning() && currentMatch.getInningId() == 4) {
			target = currentMatch.getCurrentInning().target;
		} else {
			target = BattingAI.projectTarget(currentMatch.getCurrentInning().battingTeamId, currentMatch.totalBalls);
			// the AI side aims higher on hard difficulty
			if (!currentMatch.getCurrentInning().isBatting && MatchSettingInformation.isHard()) {
				target = target * 130 / 100;
			}
		}
		int maxBallsInADay = currentMatch.maxBallsInADay;
		int ballsLeftToday = maxBallsInADay - currentMatch.ballsThrownInADay;
		// Balls left are the rest of today plus whole days after today, with a negative count
		// clamped to 0. For example, 90 balls a day, 30 thrown today, 5 days and day counter 1
		// give 60 + 3 × 90 = 330.
		int ballsInRemainingDays = (currentMatch.maxDays - (currentMatch.currentDayCounter + 1)) * maxBallsInADay;
		int ballsLeft = ballsLeftToday + (ballsInRemainingDays < 0 ? 0 : ballsInRemainingDays);
		int ballsToPlay = ballsToSimulate != -1 ? Math.min(ballsLeft, ballsToSimulate) : ballsLeft;
		int runs = currentMatch.getCurrentInning().runs;
		int ballsThrown = currentMatch.getCurrentInning().getBallsThrown();
		int currentBallCounter = currentMatch.getCurrentInning().currentBallCounter;
		for (int ball = 0; ball < ballsToPlay; ball++) {
			if (currentBallCounter >= 6) {
				// over completed: change bowler and swap ends
				boolean isFastBowler = WorldOfCricketEngine.getInstance().getCurrentBowler().bowlerType == 0;
				currentMatch.getCurrentInning().overThrown = currentMatch.getCurrentInning().overThrown + 1;
				TeamInningStatus currentInning = currentMatch.getCurrentInning();
				Analytics captainAi = WorldOfCricketEngine.getInstance().captainAi;
				currentInning.setCurrentBowler(Analytics.selectNextBowler(isFastBowler), false);
				SimulationHelper.swapBatsman(currentMatch);
				WorldOfCricketEngine.getInstance().resetLastOver();
				currentBallCounter = 0;
			}
			boolean extraWideBall;
			boolean wideBall;
			if (((RandomGeneratorHelper) inst.randomHelperShots).getNextRandomNumber() <= 7) {
				extraWideBall = false;
				wideBall = true;
			} else if (((RandomGeneratorHelper) inst.randomHelperShots).getNextRandomNumber() <= 7) {
				wideBall = false;
				extraWideBall = true;
			} else {
				wideBall = false;
				extraWideBall = false;
			}
			if (!wideBall && !extraWideBall) {
				// The total balls passed in are the remaining balls plus those already thrown in
				// this inning, so the rate spreads the target over the rest of the match.
				float requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(target, runs,
						ballsLeft + ballsThrown, ballsThrown);
				currentMatch.getCurrentInning().getCurrentBowlerObj().addBallsThrown();
				UpgradeLevel batsmanLevel = UpgradeManager.getInst()
						.getBattingUpgradeLevel(currentMatch.getCurrentInning().getCurrentStrikeBatsman());
				UpgradeLevel bowlerLevel = UpgradeManager.getInst()
						.getBattingUpgradeLevel(currentMatch.getCurrentInning().getCurrentBaller());
				int battingAccuracy = batsmanLevel.battingAccuracy;
				int accuracy = (100 - bowlerLevel.bowlingAcuricy + battingAccuracy) / 2;
				int teamStrength = (PlayerManager.TEAM_BATTING_STRENGTH[currentMatch.getCurrentInning().battingTeamId]
						- 50) * 2;
				// Only legal balls count toward the day; wides leave ballsThrownInADay unchanged.
				currentMatch.ballsThrownInADay++;
				boolean inningOver;
				// Innings 1 to 3 always use the super-slow mechanic. Only the fourth-inning chase
				// picks the mechanic by run rate.
				if (currentMatch.getInningId() == 4) {
					if (requiredRunRate <= 7.0F) {
						inningOver = inst.applySuperSlowPlayMech(accuracy, currentMatch, teamStrength);
					} else if (requiredRunRate <= 13.0F) {
						inningOver = inst.applySlowPlayMech(accuracy, currentMatch, teamStrength);
					} else {
						inningOver = inst.applyFastPlayMech(accuracy, currentMatch, teamStrength);
					}
				} else {
					inningOver = inst.applySuperSlowPlayMech(accuracy, currentMatch, teamStrength);
				}
				currentBallCounter++;
				currentMatch.getCurrentInning().currentRunIndex = currentBallCounter;
				currentMatch.getCurrentInning().getCurrentStrikeBatsman().ballFaced++;
				currentMatch.getCurrentInning().currentBallCounter = currentBallCounter;
				if (inningOver) {
					if (currentMatch.getInningId() == 4
							&& currentMatch.getCurrentInning().runs == currentMatch.getCurrentInning().target) {
						currentMatch.getCurrentInning().addRuns(1);
					}
					// Returning here skips the batsman setters at the end, which run only when
					// every requested ball was played.
					return;
				}
			} else {
				// a wide gives a run and does not count as a ball
				currentMatch.getCurrentInning().getCurrentBowlerObj().wideBallsThrown++;
				currentMatch.getCurrentInning().WideBallCounter++;
				currentMatch.getCurrentInning().addRuns(1);
				currentMatch.getCurrentInning().getCurrentBowlerObj().addRunsGiven(1);
				// Cancels the loop's ball++ so a wide does not use up one of ballsToPlay.
				ball--;
			}
		}
		currentMatch.getCurrentInning().setCurrentStrikeBatsman(currentMatch.getCurrentInning().currentStrikeBatsman);
		currentMatch.getCurrentInning().setCurrentNonBatsman(currentMatch.getCurrentInning().currentNonBatsman);
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (selected) {
			canvas.save();
			// The selected look is the same rectangle and label scaled 10% about the control
			// centre.
			canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, controlHeight >> 1);
			GraphicsUtil.fillDoubleRectWithShaddow(0,  getPreferredWidth(), controlHeight, offset, 0xff2f3662, 0xff3f4a8a, canvas, paint);
			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawString(canvas, messege, getPreferredWidth() >> 1, controlHeight >> 1, 272);
			canvas.restore();
		} else {
			GraphicsUtil.fillDoubleRectWithShaddow(0, getPreferredWidth(), controlHeight, offset, 0xff2f3662, 0xff3f4a8a, canvas, paint);
			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawString(canvas, messege, getPreferredWidth() >> 1, controlHeight >> 1, 272);
		}
	}

	@Override
	public int getPreferredWidth() {
		// The comparison ignores case, so any spelling of "lres" selects controlWidth_L.
		if (Resources.resDirectory.equalsIgnoreCase("lres")) {
			return controlWidth_L;
		} else {
			return controlWidth;
		}
	}

	@Override
	public int getPreferredHeight() {
		return controlHeight;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
