/*
 * Runs the fielding side of a cricket match: fixed field layouts, one fielder object per layout
 * point, a per-frame state machine that moves fielders toward the ball, and the paths that draw
 * them. getInstance builds one shared object holding 15 layouts of 11 map points and 25
 * ball-position slots. load then creates the fielders with their animations, and reset places them
 * from the current layout, mirrored to suit the striker's hand. In multiplayer,
 * multiPlayerDataReceived stores the chosen chasers and applyPlayerDataReceived starts them.
 * updateFielder advances each fielder's integer state each frame, sharing static flags and targets
 * with other classes.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.umpire.Umpire;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Obtain this through getInstance; most state is only fully prepared when built there, and several
 * methods write through the static instance rather than this.
 */
public final class FielderManager {

	/**
	 * Created lazily by getInstance and reused afterwards; incrementFielderPositionIndex and
	 * decrementFielderPositionIndex act on it directly.
	 */
	public static FielderManager	instance;
	/**
	 * Indexed as positions[layout][fielder] = {x, y} in map units. Every layout has 11 points, and
	 * its first two points are identical across all layouts. Index 0 becomes the keeper returned
	 * by getKeeper, and ids 0 and 1 are skipped by paintFieldersInPlayMode.
	 */
	public int[][][]				positions;
	/**
	 * Holds one value per layout, and reset compares it with the strike batsman's hand. When they
	 * differ, x is mirrored about mapCenterX. Entry 9 is 0 and every other entry is 1, so layout 9
	 * mirrors for the opposite hand to the rest.
	 */
	public int[] 					fieldDirection;
	/**
	 * Selects the row of positions and fieldDirection. The increment and decrement methods keep it
	 * within 0..positions.length-1, load sets it to 0, and reset forces it to 0 while FtueManager
	 * reports 3 or fewer balls thrown.
	 */
	public int						currentFielderPositionIndex;
	/**
	 * load appends one fielder per layout point, with id equal to its list index, so get(0) is the
	 * keeper and findFielder(n) finds the n-th entry.
	 */
	public ArrayList<Fielder>		allFielders;

	/**
	 * Sprite data for all fielders; load picks its palette before loading the file, because each
	 * GAnim is built from it.
	 */
	public GTantra					filedersGT;
	/**
	 * Together with keeparPositionY, this is the spot that a keeper still short of it heads to in
	 * state 9 after collecting a throw.
	 */
	public int						keeparPositionX;
	public int						keeparPositionY;
	/**
	 * Set by load; used as the origin for mirroring layouts, the ground-ellipse tests, minimap
	 * offsets and the on-screen projection.
	 */
	public int						mapCenterX;
	public int						mapCenterY;
	/**
	 * Starts as 25 non-catchable entries; applyPlayerDataReceived takes the first entry marked
	 * catchable as the catch point.
	 */
	public ArrayList<BallPosition>	ballPositions;
	public double					totalDistance;
	public double					ballAngle;

	public double					fielderTime;
	public double					filderTargetX;
	public double					filderTargetY;

	/**
	 * The primary chaser started by applyPlayerDataReceived. A time of -1 means no valid choice.
	 */
	public FielderResult			finalResult;
	/**
	 * The fallback, used only when finalResult lacks a valid time or fielder. Its finalFielder is
	 * used without a null check, so a time other than -1 must come with a fielder.
	 */
	public FielderResult			outsideFielderResult;
	/**
	 * A second chaser, started only when it differs from the primary fielder.
	 */
	public FielderResult			secondBest;

	/**
	 * Becomes true when a throwing fielder's animation reaches frame 6 and the ball is relaunched
	 * toward the keeper; reset clears it.
	 */
	public static boolean			hasFilederThrewTheBall;
	/**
	 * Set while the keeper in state 5 has finished taking the ball; reset clears it.
	 */
	public static boolean			hasKeeparCollectedTheBall;

	/**
	 * Only the first call builds and fills the object; later calls return it unchanged, so the
	 * layout tables are set once.
	 */
	public static FielderManager getInstance() {

		if (instance == null) {
			instance = new FielderManager();
			// There are 15 layouts, matching the 15 entries of fieldDirection, because reset
			// indexes both arrays with currentFielderPositionIndex.
			int[][][] fielderPositions = new int[15][][];
			fielderPositions[0] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2068, 656 }, { 1988, 1424 }, { 2408, 2180 }, { 3040, 1244 }, { 3216, 1284 }, { 3728, 1384 }, { 3368, 1704 }, { 3420, 2140 }, { 4416, 1888 } };
			fielderPositions[1] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2056, 660 }, { 2008, 1420 }, { 1440, 2212 }, { 2416, 2180 }, { 3048, 1228 }, { 3728, 1392 }, { 3364, 1708 }, { 3908, 1752 }, { 3412, 2132 } };
			fielderPositions[2] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2448, 1048 }, { 1988, 1416 }, { 2040, 1900 }, { 2036, 2688 }, { 2940, 1212 }, { 3644, 1260 }, { 3840, 1564 }, { 3700, 1888 }, { 3760, 2752 } };
			fielderPositions[3] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2132, 1260 }, { 1964, 1692 }, { 2400, 2192 }, { 2948, 1204 }, { 3604, 620 }, { 3628, 1268 }, { 3788, 1576 }, { 3700, 1896 }, { 3740, 2772 } };
			fielderPositions[4] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 1428, 1092 }, { 1964, 1684 }, { 2400, 2180 }, { 3216, 1280 }, { 3732, 1372 }, { 3360, 1688 }, { 3772, 1720 }, { 4540, 1604 }, { 3460, 2180 } };
			fielderPositions[5] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 1992, 544 }, { 2004, 1432 }, { 2040, 1900 }, { 2044, 2680 }, { 3684, 684 }, { 3732, 1388 }, { 3780, 1852 }, { 4368, 2220 }, { 3700, 2708 } };
			fielderPositions[6] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2036, 620 }, { 1288, 1376 }, { 2040, 1884 }, { 2004, 2744 }, { 3328, 1044 }, { 3768, 1568 }, { 4428, 1332 }, { 4292, 2200 }, { 3412, 2136 } };
			fielderPositions[7] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 1420, 1088 }, { 2456, 1048 }, { 1416, 2200 }, { 2404, 2168 }, { 3200, 1272 }, { 3772, 1568 }, { 4420, 1324 }, { 3704, 1912 }, { 3672, 2684 } };
			fielderPositions[8] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 1288, 1372 }, { 2040, 1888 }, { 2460, 1048 }, { 2008, 2748 }, { 3060, 1240 }, { 3660, 1252 }, { 4500, 1608 }, { 3720, 1896 }, { 3664, 2664 } };
			fielderPositions[9] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2048, 660 }, { 1292, 1368 }, { 1440, 2208 }, { 2028, 2708 }, { 2836, 1320 }, { 3332, 1048 }, { 3740, 1372 }, { 3800, 1744 }, { 3428, 2164 } };
			fielderPositions[10] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2452, 1036 }, { 1982, 1420 }, { 1256, 1880 }, { 2040, 2680 }, { 3324, 1056 }, { 3640, 1272 }, { 3764, 1572 }, { 3412, 2140 }, { 4416, 1888 } };
			fielderPositions[11] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2452, 1044 }, { 1996, 1416 }, { 1268, 1876 }, { 2412, 2168 }, { 3680, 684 }, { 3632, 1260 }, { 3760, 1564 }, { 3692, 1880 }, { 3664, 2648 } };
			fielderPositions[12] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2112, 1252 }, { 1972, 1680 }, { 1440, 2204 }, { 2412, 2176 }, { 3200, 1280 }, { 3416, 2140 }, { 3752, 1720 }, { 4388, 1344 }, { 4280, 2184 } };
			fielderPositions[13] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2116, 1256 }, { 1972, 1684 }, { 2040, 2664 }, { 3048, 1248 }, { 3360, 1696 }, { 3412, 2132 }, { 3636, 1260 }, { 4396, 1340 }, { 4284, 2180 } };
			fielderPositions[14] = new int[][] { { 2642, 1535 }, { 2579, 2050 }, { 2004, 1424 }, { 2448, 1048 }, { 2408, 2172 }, { 2964, 1328 }, { 3320, 1056 }, { 3692, 1876 }, { 3664, 2648 }, { 4388, 1336 }, { 4416, 1896 } };

			instance.positions = fielderPositions;

			instance.fieldDirection = new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1 };
			instance.allFielders = new ArrayList();
			instance.ballPositions = new ArrayList();
			instance.totalDistance = 0;
			instance.ballAngle = 0;
			instance.finalResult = new FielderResult();
			instance.outsideFielderResult = new FielderResult();
			instance.secondBest = new FielderResult();
			// Fields declared further down already hold their initialisers by now. fieldersToPaint
			// has no initialiser, however, so it stays null until this line, and
			// paintFieldersInPlayMode depends on it.
			instance.isDataApplied = false;
			instance.runnerDataReceived = false;
			instance.isCatchDataReceived = false;
			instance.catchOutId = 0;
			instance.fieldersToPaint = new ArrayList();
			instance.currentFielderPositionIndex = 0;
			// Fills 5 * 5 = 25 placeholder slots with type 0 and no catch flag.
			for (int i = 0; i < 5 * 5; i++) {
				BallPosition ballPosition = new BallPosition();
				ballPosition.type = 0;
				ballPosition.isCatchable = false;
				instance.ballPositions.add(ballPosition);
			}
		}
		return instance;
	}

	/**
	 * The id and the other fields below are received choices stored by multiPlayerDataReceived. An
	 * id or id2 of -1 means no fielder, and in that case applyPlayerDataReceived leaves that
	 * result's previous finalFielder in place.
	 */
	public int				id;
	public boolean			goForCatch;
	public double			resultX;
	public double			resultY;
	public int				id2;
	public double			time2;
	public double			resultX2;
	public double			resultY2;

	/**
	 * Copied from finalResult when a primary chaser is started.
	 */
	public static double	finalTargetX;
	public static double	finalTargetY;
	public static double	finalMinimumTime;

	/**
	 * When true, multiPlayerDataReceived applies its data at once. reset sets it back to false.
	 */
	public boolean			isDataApplied	= false;

	/**
	 * Time the primary fielder has to reach its target; -1 means none, and it is also the divisor
	 * in the speed check.
	 */
	public double			timeForFielder;

	/**
	 * Copies the stored choice into finalResult and secondBest, then starts the chasers. The
	 * primary goes to state 1 (later 7 and then the catch state 6) for a catch, or to state 2
	 * (later a pickup and throw in state 4). If no primary is valid, the fallback goes to state 2.
	 * Finally, the primary's speed may be raised so that it can reach its target in time.
	 */
	public void applyPlayerDataReceived(WorldOfCricketBall ball) {

		if (id != -1) {
			finalResult.finalFielder = findFielder(id);
		}
		finalResult.goForCatch = goForCatch;
		finalResult.resultX = resultX;
		finalResult.resultY = resultY;
		finalResult.time = timeForFielder;

		if (id2 != -1) {
			secondBest.finalFielder = findFielder(id2);
		}
		secondBest.time = time2;
		secondBest.resultX = resultX2;
		secondBest.resultY = resultY2;

		// For example, a time of 1.5 with a found fielder and goForCatch true puts that fielder in
		// state 1 and copies its target into the static finalTarget fields.
		if (finalResult.time != -1 && finalResult.finalFielder != null) {

			if (finalResult.goForCatch) {
				finalResult.finalFielder.setState(1);
			} else {
				finalResult.finalFielder.setState(2);
			}
			finalMinimumTime = finalResult.time;
			finalTargetX = finalResult.resultX;
			finalTargetY = finalResult.resultY;

			// The targets are assigned before init(ball) runs.
			finalResult.finalFielder.targetX = finalTargetX;
			finalResult.finalFielder.targetY = finalTargetY;
			finalResult.finalFielder.init(ball);

		} else {

			// Only the time is tested here, so this path expects outsideFielderResult.finalFielder
			// to be set whenever its time is not -1.
			if (outsideFielderResult.time != -1) {

				outsideFielderResult.finalFielder.setState(2);
				outsideFielderResult.finalFielder.targetX = outsideFielderResult.resultX;
				outsideFielderResult.finalFielder.targetY = outsideFielderResult.resultY;
				outsideFielderResult.finalFielder.init(ball);
			}
		}
		// In multiplayer, the second chaser starts only when the local inning is batting.
		if (secondBest.time != -1 && secondBest.finalFielder != finalResult.finalFielder && (!MultiplayerHandler.getInstance().multiplayer_mode || WorldOfCricketEngine.getInstance().getCurrentInning().isBatting)) {
			secondBest.finalFielder.setState(2);
			secondBest.finalFielder.targetX = secondBest.resultX;
			secondBest.finalFielder.targetY = secondBest.resultY;
			secondBest.finalFielder.init(ball);
		}
		// Lets catchOutTheBatsman apply a catch immediately instead of waiting for this data.
		MultiplayerHandler.getInstance().isFielderDataAplied = true;

		// timeForFielder is the same value copied into finalResult.time above.
		if (finalResult.finalFielder != null && timeForFielder != -1) {

			if (finalResult.goForCatch) {

				BallPosition catchablePos = null;

				// The first catchable slot in list order wins. If none is marked, the received
				// target stays.
				for (int i = 0; i < ballPositions.size(); i++) {

					if (ballPositions.get(i).isCatchable) {
						catchablePos = ballPositions.get(i);
						break;
					}
				}

				if (catchablePos != null) {

					finalResult.resultX = catchablePos.endX;
					finalResult.resultY = catchablePos.endY;
					finalResult.finalFielder.targetX = finalResult.resultX;
					finalResult.finalFielder.targetY = finalResult.resultY;

					finalResult.finalFielder.init(ball);
				}

			}

			// The required speed is distance over time. For example, 300 units in 2.0 gives 150.
			// It is applied only if it is below three times the fielder's current speed and above
			// that speed. A time of 0 yields NaN or infinity, both of which fail the first test,
			// so speed is left alone and nobody is reset.
			double distance = getDistance(finalResult.resultX, finalResult.resultY, finalResult.finalFielder.x, finalResult.finalFielder.y);
			double speed = distance / timeForFielder;

			if (speed < finalResult.finalFielder.speed * 3) {

				if (speed > finalResult.finalFielder.speed && timeForFielder != 0 && speed != 0) {

					finalResult.finalFielder.speed = speed;

				}

				// reset others
				int id = finalResult.finalFielder.id;

				for (int i = 0; i < allFielders.size(); i++) {
					if (allFielders.get(i).id != id) {

						allFielders.get(i).setState(0);
					}

				}

			}

		}
	}

	public boolean	isCatchDataReceived	= false;
	public int		catchOutId			= 0;

	/**
	 * Records which fielder caught the ball. If the fielder data is already applied, the catch
	 * takes effect now; otherwise multiPlayerDataReceived applies it once isDataApplied is set.
	 */
	public void catchOutTheBatsman(int id) {
		catchOutId = id;
		isCatchDataReceived = true;
		if (MultiplayerHandler.getInstance().isFielderDataAplied) {
			applyCatchOut();
		}
	}

	/**
	 * Puts the named fielder into state 1 unless it is already in one of the catch states 1, 7 or
	 * 6. It also flags both chosen chasers, so that in state 3 reaching the ball becomes a catch
	 * (state 6) instead of a pickup.
	 */
	public void applyCatchOut() {
		Fielder catchingFielder = findFielder(catchOutId);

		if (catchingFielder != null && catchingFielder.state != 1 && catchingFielder.state != 7 && catchingFielder.state != 6) {

			catchingFielder.setState(1);
			if (finalResult.finalFielder != null) {
				finalResult.finalFielder.takeFourceCatch = true;
			}
			if (secondBest.finalFielder != null) {
				secondBest.finalFielder.takeFourceCatch = true;
			}
		}
	}

	public boolean			runnerDataReceived	= false;

	/**
	 * Stores one multiplayer fielding decision. The primary result's time comes from
	 * timeForFielder, not from the time argument.
	 */
	public void multiPlayerDataReceived(int id, double time, boolean isCatch, double resultX, double resultY, int id2, double time2, double resultX2, double resultY2, double timeForFielder) {
		this.id = id;
		this.goForCatch = isCatch;
		this.resultX = resultX;
		this.resultY = resultY;

		this.id2 = id2;
		this.time2 = time2;

		this.resultX2 = resultX2;
		this.resultY2 = resultY2;

		this.timeForFielder = timeForFielder;

		runnerDataReceived = true;
		// Without isDataApplied, the values stay stored until applyPlayerDataReceived runs. A
		// pending catch is applied only after the fielders have been started.
		if (isDataApplied) {
			applyPlayerDataReceived(WorldOfCricketEngine.getInstance().ball);

			if (isCatchDataReceived) {
				applyCatchOut();
			}
		}

	}

	/**
	 * Creates one fielder per point of layout 0, each with 49 animations from the same sprite set.
	 * The palette is the opponent team when the user bats, the user team otherwise, and 16 in play
	 * mode 3.
	 */
	public void load(int centerX, int centerY, WorldOfCricketBall ball) {

		currentFielderPositionIndex = 0;

		mapCenterX = centerX;
		mapCenterY = centerY;
		int[][] fielderPositionsLocal = positions[currentFielderPositionIndex];
		int totalFilders = fielderPositionsLocal.length;
		filedersGT = new GTantra();
		if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
			filedersGT.crt_pal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
		}else{
			filedersGT.crt_pal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
		}

		if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
			filedersGT.crt_pal = 16;
		}

		filedersGT.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.instance, "/filder_GG.GT"), false, "filder_GG");

		for (int i = 0; i < totalFilders; i++) {
			Fielder f = new Fielder();
			// A value of -1 marks the heading as not yet computed; updateFielder computes it once
			// when a fielder is in state 1 or 2.
			f.targetAngle = -1;
			f.speed = GameConstants.FILEDER_SPEED;
			f.anims = new GAnim[49];
			f.isThrowingBack = false;
			f.reachedBehindWtk = false;
			f.isHavingBall = false;
			f.runToCatch = false;
			f.pauseRunAnim = false;
			f.origionalAngle = 0;
			f.takeFourceCatch = false;
			f.hasCompletedRuns = false;
			f.winAngleIndex = 0;
			f.ballLocked = ball;
			f.id = i;
			int[] tempPos = fielderPositionsLocal[i];
			f.x = tempPos[0];
			f.y = tempPos[1];

			for (int ind = 0; ind < 49; ind++) {
				f.anims[ind] = new GAnim(filedersGT, ind);

			}

			allFielders.add(f);
		}
	}

	/**
	 * Plain Euclidean distance; for example, (0,0) to (3,4) gives 5.
	 */
	public static double getDistance(double x, double y, double x2, double y2) {
		double result = 0;

		result = Math.sqrt((x - x2) * (x - x2) + (y - y2) * (y - y2));
		return result;
	}

	/**
	 * The keeper is always list index 0 and is the target of every throw back.
	 */
	public Fielder getKeeper() {
		return allFielders.get(0);
	}

	/**
	 * Linear search by id. Returns null when no fielder has that id.
	 */
	public Fielder findFielder(int id) {
		Fielder fielder = null;
		for (int i = 0; i < allFielders.size(); i++) {

			if (allFielders.get(i).id == id) {

				return allFielders.get(i);
			}

		}
		return fielder;
	}

	public ArrayList	fieldersToPaint;

	/**
	 * Sets state 0 on every fielder not passed in. Matching is by reference, and a call with no
	 * arguments or a null array resets everyone.
	 */
	public void resetOtherFielders(Fielder... fielders) {
		for (int i = 0; i < allFielders.size(); i++) {
			Fielder f = allFielders.get(i);
			boolean resetFielder = true;
			if (fielders != null) {
				for (int j = 0; j < fielders.length; j++) {
					if (f == fielders[j]) {
						resetFielder = false;
					}
				}
			}
			if (resetFielder) {
				f.setState(0);
			}
		}
	}

	/**
	 * Advances every fielder that has a ball assigned by one frame. The switch uses the state read
	 * at the start, while inner checks read f.state, which may already have changed during this
	 * frame.
	 */
	public void updateFielder() {

		for (int i = 0; i < allFielders.size(); i++) {

			Fielder f = allFielders.get(i);
			if (f.ballLocked != null) {
				final WorldOfCricketBall ball = f.ballLocked;
				final double deltaTime = ball.deltaTime;
				final double x = f.x;
				final double y = f.y;
				final int state = f.state; // current fielder state
				final GAnim[] anims = f.anims;
				final int id = f.id;
				double distance = 0;
				switch (state) {

					// States 1 and 2 move along a fixed heading at speed * deltaTime. For example,
					// a speed of 200 with a deltaTime of 0.05 gives 10 units a frame, and arrival
					// counts once the remaining distance is at most 10.
					case 1 :
					case 2 :
						// checking if the fielder already reached the target point
						distance = WorldOfCricketProjectHelper.getDistance(x, y, f.targetX, f.targetY);

						if (f.targetAngle == -1) {
							f.targetAngle = Math.atan2(f.targetY - y, f.targetX - x);
						}

						if (distance > f.speed * deltaTime) {
							f.x += f.speed * Math.cos(f.targetAngle) * deltaTime;
							f.y += f.speed * Math.sin(f.targetAngle) * deltaTime;
							f.pauseRunAnim = false;
						} else {

							// On arrival, a catcher switches to waiting state 7 and stops for this
							// frame. An interceptor is not snapped to its target; it only pauses
							// its run animation, and only when it is strictly closer than one
							// step.
							if (f.state == 1) {
								f.setState(7);
								break;
							} else if (distance < f.speed * deltaTime) {
								f.pauseRunAnim = true;
							}
						}

						// A catcher reaching the ball enters catch state 6. Otherwise the pickup
						// is reported as not a catch, every other fielder except the keeper is
						// idled, and the fielder starts throw state 4. The inner state test is
						// always true at that point.
						if (f.canCatchTheBall()) {

							ball.pause = true;
							ball.hideBall = true;

							if (f.state == 1) {
								f.setState(6);
							} else {
								if (f.state != 1) {
									MultiplayerHandler.getInstance().selectFielderCaughtBall((short) id, false);
								}

								FielderManager.getInstance().resetOtherFielders(f, FielderManager.getInstance().getKeeper());
								f.setState(4);
							}
							break;
						}

						// distance is the distance to reach to ball from
						// fielder
						// trvelDist is the length at which the ball going to
						// travel this frame
						double trvelDist = Math.sqrt(ball.vel_x * ball.vel_x + ball.vel_y * ball.vel_y) * deltaTime;

						boolean isBallWithinReach = false;
						// The existing comment's formula is evaluated at t = vel_z / 9.8, which
						// gives z + vel_z² / 19.6, the peak height, for any vel_z. For example,
						// vel_z 9.8 and z 1 give 5.9.
						if (distance < trvelDist) {

							// V0z*t-0.5*g*t*t+p1z
							final double t = ball.vel_z / 9.8f;
							final double ballHeightChangeAtGround = ball.vel_z * t - 9.8f * t * t / 2.0 + ball.z;

							// true when the ball stays below the fielder's hand level
							isBallWithinReach = ballHeightChangeAtGround < GameConstants.FILEDER_HEIGHT;
						}

						// If the ball will stay low enough or has stopped, the fielder switches to
						// state 3 and chases the ball itself.
						if (isBallWithinReach || ball.isStoped()) {
							f.setState(3);
							break;
						}

						// The ball is converted to map coordinates before being compared with the
						// target. An interceptor whose target the ball will pass this frame also
						// starts chasing.
						if (f.state == 2 && WorldOfCricketProjectHelper.getDistance(ball.getScaleValueFromCenterX(ball.x), ball.getScaleValueFromCenterY(ball.y), f.targetX, f.targetY) < trvelDist) {
							f.setState(3);
							break;
						}

						// The bound is 99% of the ground ellipse while the ball moves and the full
						// ellipse once it stops. Leaving it makes an interceptor chase and sends a
						// catcher to idle.
						if (!isBallPositionWithinGroundFielder(f.x, f.y, f.ballLocked.isStoped())) {
							if (f.state == 2) {
								f.setState(3);
							} else {
								f.setState(0);
							}
						}

						break;

					// Re-aims at the ball's current map position every frame. takeFourceCatch, set
					// by applyCatchOut, turns reaching the ball into a catch instead of a pickup
					// and throw.
					case 3 :

						double mapcordinatex = ball.getScaleValueFromCenterX(ball.x);
						double mapcordinatey = ball.getScaleValueFromCenterY(ball.y);
						double angle1 = Math.atan2(mapcordinatey - f.y, mapcordinatex - f.x);
						f.targetAngle = angle1;
						f.x += f.speed * Math.cos(angle1) * deltaTime;
						f.y += f.speed * Math.sin(f.targetAngle) * deltaTime;

						if (f.canCatchTheBall()) {

							if (f.takeFourceCatch) {
								f.setState(6);
							} else {
								MultiplayerHandler.getInstance().selectFielderCaughtBall((short) id, false);
								f.ballLocked.pause = true;
								FielderManager.getInstance().resetOtherFielders(f, FielderManager.getInstance().getKeeper());
								f.setState(4);
							}

						} else

						if (!FielderManager.getInstance().isBallPositionWithinGroundFielder(f.x, f.y, f.ballLocked.isStoped())) {
							f.setState(0);
						}
						break;

					// Plays the throw animation for the stored direction and hides the ball
					// meanwhile. At frame 6, guarded by isThrowingBack, the ball is relaunched
					// once from the fielder toward the keeper with power 30 and no gravity. The
					// keeper then goes to state 5.
					case 4 :

						GAnim ga = anims[Fielder.throwBallBack[f.throwBackAnimDirection]];
						if (ga.isAnimationOver()) {

							f.setState(0);
						} else {
							f.ballLocked.hideBall = true;
						}

						if (ga.currentFrame == 6 && f.isThrowingBack == false) {
							hasFilederThrewTheBall = true;
							f.isThrowingBack = true;

							Fielder keepar = FielderManager.getInstance().getKeeper();

							final double d = WorldOfCricketProjectHelper.getDistance(keepar.x, keepar.y, f.x, f.y);
							final double power = 30.0;
							final double gravity = 0;
							final double speed = WorldOfCricketProjectHelper.getVelocity(d, gravity, power);

							// angle from the fielder towards the keeper
							final double slope = Math.toDegrees(WorldOfCricketProjectHelper.getSlopeAcurate(f.x, f.y, keepar.x, keepar.y));

							ball.pause = false;
							ball.isGrounded = false;
							ball.isHittedToBody = false;
							// The current scale is kept in imageScale before setScale changes it.
							float imageScale = (float) ball.scale;
							ball.setScale(99.99f);
							ball.imageScale = imageScale;
							ball.x = f.x;
							ball.y = f.y;
							ball.z = GameConstants.FILEDER_HEIGHT;
							ball.applyFource(slope, power, speed);

							// A keeper still walking to its spot in state 9 is snapped there
							// first, so that it receives the throw from its target point.
							if (keepar.state == 9) {
								keepar.x = keepar.targetX;
								keepar.y = keepar.targetY;
							}

							keepar.setState(5);
							f.setState(0);
							f.ballLocked.hideBall = false;
						}
						break;

					case 5 :
					case 6 :

						// If the ball thrown to the keeper stops short, the nearest non-keeper
						// fielder is sent to chase it and the keeper idles. This does not happen
						// if that fielder is already chasing or throwing. Starting from
						// Integer.MAX_VALUE guarantees that the first fielder is taken.
						if (state == 5 && ball.isStoped()) {
							double ballX = ball.getScaleValueFromCenterX(ball.x);
							double ballY = ball.getScaleValueFromCenterY(ball.y);
							double minDistance = Integer.MAX_VALUE;
							Fielder closestFilder = null;
							// keeper (index 0) is not considered
							for (int j = 1; j < FielderManager.getInstance().allFielders.size(); j++) {
								Fielder fe = FielderManager.getInstance().allFielders.get(j);
								double fielderDistance = WorldOfCricketProjectHelper.getDistance(ballX, ballY, fe.x, fe.y);
								if (fielderDistance < minDistance) {
									minDistance = fielderDistance;
									closestFilder = fe;
								}
							}
							if (closestFilder != null && closestFilder.state != 3 && closestFilder.state != 4) {
								closestFilder.setState(3);
								f.setState(0);
							}
						}

						if (f.canCatchTheBall()) {

							f.ballLocked.hideBall = true;
							f.ballLocked.pause = true;

							GAnim catchAnim = anims[Fielder.catchAnims[f.receiveBackAnimDirection]];
							// Because && binds tighter than ||, this proceeds when the catch
							// animation is past frame 3 while runners are still running, or when
							// it has finished.
							if (catchAnim.currentFrame >= 3 && RunnerManager.getInst().stillRunning || catchAnim.isAnimationOver()) {
								f.fixDirectionIdol = f.receiveBackAnimDirection;
								if (f.state == 6) {

									// A catch off a no-ball is handled like a pickup: the ball is
									// thrown back and no wicket is recorded.
									if (WorldOfCricketEngine.isNoBall) {
										MultiplayerHandler.getInstance().selectFielderCaughtBall((short) id, false);
										f.ballLocked.pause = true;
										FielderManager.getInstance().resetOtherFielders(f, FielderManager.getInstance().getKeeper());
										f.setState(4);
										break;
									}

									MultiplayerHandler.getInstance().selectFielderCaughtBall((short) id, true);

									ScoreChecker scInst = ScoreChecker.getInst();
									if (!WorldOfCricketEngine.isNoBall) {
										PlayerSelection.getInstance().isRunout = false;
										PlayerSelection.getInstance().not_runout = true;
										PlayerSelection.getInstance().outPlayer_Index = 0;
										SoundDesigher designer = SoundDesigher.getInstance();
										// The four catch voice-overs rotate; the index goes 0, 1,
										// 2, 3 and then back to 0.
										switch (designer.CATCH_OUT_VOICE_OVER_SOUND_INDEX) {
											case 0 :
												SoundManager.getInstance().playSound(34);
												break;

											case 1 :
												SoundManager.getInstance().playSound(35);
												break;
											case 2 :
												SoundManager.getInstance().playSound(36);
												break;
											case 3 :
												SoundManager.getInstance().playSound(37);
												break;
										}

										if (designer.CATCH_OUT_VOICE_OVER_SOUND_INDEX < 3) {
											designer.CATCH_OUT_VOICE_OVER_SOUND_INDEX++;
										} else {
											designer.CATCH_OUT_VOICE_OVER_SOUND_INDEX = 0;
										}

										// Marks the striker out, adds the wicket to the inning and
										// the bowler, plays the sounds and shows the caught
										// message.
										WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().isStrikeBatsManSet = false;
										WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().isNonStrikeBatsManSet = true;
										TeamInningStatus currentInning = scInst.listener.getCurrentInning();
										currentInning.strikeBatsmanOut = true;
										currentInning.wickets++;
										scInst.listener.addRunToOver(-2);
										WorldOfCricketEngine.getInstance().getStrikeBatsman().currentPlayerStatus = 2;
										WorldOfCricketEngine.getInstance().getStrikeBatsman().setWicketStatus(id, 0, scInst.listener.getCurrentBowler().name);
										SoundManager.getInstance().playSound(7);
										SoundManager.getInstance().playSound(10);
										scInst.listener.getCurrentBowler().addWicketsTaken(1);
										EffectManager.getInst().setPlainText(3, Constants.ARIAL_B, StringConstant.CAUGHT);
										WorldOfCricketAchievement.checkAchievement(-1);
									}

									RunnerManager.getInst().disbaleRunButton(false);

									scInst.callBackOnlyOnce = true;

									// After the others are reset, every fielder, the catcher
									// included, is set to state 11.
									FielderManager.getInstance().resetOtherFielders(f);

									for (int j = 0; j < FielderManager.getInstance().allFielders.size(); j++) {
										FielderManager.getInstance().allFielders.get(j).setState(11);
									}

									f.winAngleIndex = f.receiveBackAnimDirection;

								} else if (f.state == 5) {

									// In multiplayer while the local side fields, the keeper waits
									// with hasCompletedRuns until the local run total reaches the
									// reported runsTaken, or until the ball is paused with no
									// runners moving, and then moves to state 8.
									if (f.hasCompletedRuns) {
										MultiplayerHandler.getInstance();
										if (MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
											if (RunnerManager.getInst().totalRunsTaken >= MultiplayerHandler.getInstance().runsTaken || f.ballLocked.pause && !RunnerManager.getInst().stillRunning) {
												f.hasCompletedRuns = false;
												f.setState(8);
												RunnerManager.getInst().disbaleRunButton(true);
											}
										}
									}

									hasKeeparCollectedTheBall = true;

									// A keeper already at its spot ends in state 8 once runners
									// stop and no multiplayer run-out is pending, and in state 10
									// otherwise. If multiplayer run totals still differ, it sets
									// hasCompletedRuns and waits, and the check above runs on
									// later frames.
									if (f.reachedBehindWtk) {

										if (RunnerManager.getInst().stillRunning == false && (!MultiplayerHandler.getInstance().multiplayer_mode || !MultiplayerHandler.getInstance().isPlayerRunOut)) {
											MultiplayerHandler.getInstance();
											if (MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
												if (RunnerManager.getInst().totalRunsTaken != MultiplayerHandler.getInstance().runsTaken) {
													f.hasCompletedRuns = true;
													break;
												}
											}

											f.setState(8);
											RunnerManager.getInst().disbaleRunButton(true);
										} else {
											f.setState(10);
										}

									} else {
										// A keeper not yet at its spot carries the ball there in
										// state 9.
										f.targetX = FielderManager.getInstance().keeparPositionX;
										f.targetY = FielderManager.getInstance().keeparPositionY;
										f.isHavingBall = true;
										f.setState(9);
									}
								} else {
									f.setState(8);
									if (f.state == 8) {
										RunnerManager.getInst().disbaleRunButton(true);
									}
								}

							} else {
								// turn every fielder towards the ball
								for (int j = 0; j < FielderManager.getInstance().allFielders.size(); j++) {
									Fielder fe = FielderManager.getInstance().allFielders.get(j);

									double dx = fe.ballLocked.getScaleValueFromCenterX(fe.ballLocked.x) - fe.x;
									double dy = fe.ballLocked.getScaleValueFromCenterY(fe.ballLocked.y) - fe.y;
									double angle = Math.atan2(dy, dx);
									final double degreeBall = Math.toDegrees(angle);

									fe.winAngleIndex = Fielder.getAppropriateAnimIndex(degreeBall);

								}
							}
						}

						break;

					// State 7 waits at the catch point and switches to 6 once the ball can be
					// caught. While the ball's peak height computed as above is below the
					// fielder's height, the fielder steps toward the ball and sets runToCatch.
					case 7 :

						if (f.canCatchTheBall()) {
							f.setState(6);
							break;
						}

						final double catchTime = ball.vel_z / 9.8f;
						if (ball.vel_z * catchTime - 9.8f * catchTime * catchTime / 2.0 + ball.z < GameConstants.FILEDER_HEIGHT) {
							double catchAngle = Math.atan2(ball.getScaleValueFromCenterY(ball.y) - f.y, ball.getScaleValueFromCenterX(ball.x) - f.x);
							f.targetAngle = catchAngle;
							f.x += f.speed * Math.cos(catchAngle) * deltaTime;
							f.y += f.speed * Math.sin(f.targetAngle) * deltaTime;
							f.runToCatch = true;
						}
						break;

					// The keeper carries the ball to keeparPosition with the same multiplayer wait
					// as state 5. On arrival it sets reachedBehindWtk and ends in 8 or 10, or goes
					// to 0 if it is not holding the ball.
					case 9 :

						if (f.hasCompletedRuns) {
							MultiplayerHandler.getInstance();
							if (MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
								if (RunnerManager.getInst().totalRunsTaken >= MultiplayerHandler.getInstance().runsTaken || !RunnerManager.getInst().stillRunning) {
									f.hasCompletedRuns = false;
									f.setState(8);
									RunnerManager.getInst().disbaleRunButton(true);
								}
							}
						}

						if (!f.hasCompletedRuns) {
							distance = WorldOfCricketProjectHelper.getDistance(f.x, f.y, f.targetX, f.targetY);
							f.targetAngle = Math.atan2(f.targetY - f.y, f.targetX - f.x);
							if (distance > f.speed * deltaTime) {
								f.x += f.speed * Math.cos(f.targetAngle) * deltaTime;
								f.y += f.speed * Math.sin(f.targetAngle) * deltaTime;

							} else {
								f.reachedBehindWtk = true;
								if (f.isHavingBall) {
									if (RunnerManager.getInst().stillRunning == false && (!MultiplayerHandler.getInstance().multiplayer_mode || !MultiplayerHandler.getInstance().isPlayerRunOut)) {
										MultiplayerHandler.getInstance();
										if (MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting && RunnerManager.getInst().totalRunsTaken != MultiplayerHandler.getInstance().runsTaken) {
											f.hasCompletedRuns = true;
										} else {
											f.setState(8);
											RunnerManager.getInst().disbaleRunButton(true);
										}
									} else {
										f.setState(10);
									}
								} else {
									f.setState(0);
								}
							}
						}

						break;

					default :
						break;
				}
			}
		}
	}

	/**
	 * Draws fielders in the order given by sorting the shared list by Fielder's natural ordering,
	 * skipping ids 0 and 1. The umpire is painted once, just before the first fielder with y
	 * greater than UMPIRE_Y, so that fielder and later ones draw over it. If no fielder is past
	 * that line, the umpire is not drawn here.
	 */
	public void paintFieldersInPlayMode(Canvas canvas, Paint paint, Batsman strickerBatsman, WorldOfCricketBall ball) {
		paint.setAlpha(255);
		boolean not = true;
		fieldersToPaint.addAll(allFielders);
		Collections.sort(fieldersToPaint);
		for (int i = 0; i < fieldersToPaint.size(); i++) {
			if (((Fielder) fieldersToPaint.get(i)).id != 0 && ((Fielder) fieldersToPaint.get(i)).id != 1) {
				if (((Fielder) fieldersToPaint.get(i)).y > GameConstants.UMPIRE_Y) {
					if (not) {
						not = false;
						Umpire.getInstance().paintUmpire(-1, -1, canvas, paint);
					}
					((Fielder) fieldersToPaint.get(i)).paintInPlayMode(canvas, paint, (int) ((((Fielder) fieldersToPaint.get(i)).x - mapCenterX) * 142.0 / 100.0 + Constants.SCREEN_WIDTH / 2), (int) ((((Fielder) fieldersToPaint.get(i)).y - mapCenterY) * 142.0 / 100.0 + Constants.SCREEN_HEIGHT / 2), ball);
				} else {
					((Fielder) fieldersToPaint.get(i)).paintInPlayMode(canvas, paint, (int) ((((Fielder) fieldersToPaint.get(i)).x - mapCenterX) * 142.0 / 100.0 + Constants.SCREEN_WIDTH / 2), (int) ((((Fielder) fieldersToPaint.get(i)).y - mapCenterY) * 142.0 / 100.0 + Constants.SCREEN_HEIGHT / 2), ball);
				}
			}
		}
		// Emptied so the next frame does not accumulate duplicates.
		fieldersToPaint.clear();
	}

	/**
	 * Plots each fielder on a minimap whose radius spans the ground ellipse. The offset dx *
	 * radius / MAP_ELIPSE_WIDTH uses integer division; for example, dx 500, radius 50 and width
	 * 1000 give 25.
	 */
	public void paintMiniFielders(Canvas canvas, Paint paint, int mapX, int mapY, int radius, WorldOfCricketBall ball, boolean skipBall) {
		for (int i = 0; i < allFielders.size(); i++) {
			Fielder f = allFielders.get(i);
			int dx = (int) f.x - mapCenterX;
			int dy = (int) f.y - mapCenterY;
			int miniX = mapX + radius + dx * radius / GameConstants.MAP_ELIPSE_WIDTH;
			int miniY = mapY + radius + dy * radius / GameConstants.MAP_ELIPSE_HEIGHT;
			int size = (int) GameConstants.MINI_FIELDER_SIZE;
			// Dots are red while a multiplayer dial effect is running and green otherwise.
			if (MultiplayerHandler.getInstance().multiplayer_mode && WorldOfCricketEngine.getInstance().dial != null && !WorldOfCricketEngine.getInstance().dial.effect.isPaused) {
				paint.setColor(Color.RED);
			} else {
				paint.setColor(Color.GREEN);
			}
			GraphicsUtil.fillArc(miniX - size, miniY - size, size * 2, size * 2, canvas, paint);
		}

		// The white ball dot is drawn only for a thrown ball, when not skipped, in engine state 5,
		// and inside the ground ellipse.
		if (ball.isBalllThrown && !skipBall && WorldOfCricketEngine.getInstance().internalState == 5) {
			int size = (int) GameConstants.MINI_FIELDER_SIZE;
			paint.setColor(Color.WHITE);
			int dx = (int) (ball.getScaleValueFromCenterX(ball.x) - mapCenterX);
			int dy = (int) (ball.getScaleValueFromCenterY(ball.y) - mapCenterY);
			int offX = dx * radius / GameConstants.MAP_ELIPSE_WIDTH;
			int offY = dy * radius / GameConstants.MAP_ELIPSE_HEIGHT;
			if (isBallPositionWithinGround(ball.getScaleValueFromCenterX(ball.x), ball.getScaleValueFromCenterY(ball.y))) {
				GraphicsUtil.fillArc(mapX + radius + offX - size, mapY + radius + offY - size, size * 2, size * 2, canvas, paint);
			}
		}
	}

	/**
	 * Announces the change when the local side is fielding, moves to the next layout wrapping from
	 * the last to 0, and replaces the fielders.
	 */
	public void incrementFielderPositionIndex() {

		if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
			MultiplayerHandler.getInstance().sendFieldSelect(true);
		}

		instance.currentFielderPositionIndex++;
		if (instance.currentFielderPositionIndex >= instance.positions.length) {
			instance.currentFielderPositionIndex = 0;
		}

		instance.reset();
	}

	/**
	 * Mirror of the increment, wrapping from 0 to the last layout.
	 */
	public void decrementFielderPositionIndex() {

		if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
			MultiplayerHandler.getInstance().sendFieldSelect(false);
		}
		instance.currentFielderPositionIndex--;
		if (instance.currentFielderPositionIndex < 0) {
			instance.currentFielderPositionIndex = (instance.positions.length - 1);
		}
		instance.reset();
	}

	/**
	 * Moves every fielder of the current layout into place and clears its run state. Any exception
	 * stops the loop silently, leaving later fielders where they were, but the flags below are
	 * still cleared.
	 */
	public void reset() {

		int[][][] fielderPositionsLocal = positions;

		try {
			if (FtueManager.getInstance().ballsThrown <= 3) {
				FielderManager.getInstance().currentFielderPositionIndex = 0;
			}
			int fielderStartX = WorldOfCricketEngine.getInstance().convertCoordinateToMapXScale(GameConstants.STUMPS_X);
			int fielderStartY = WorldOfCricketEngine.getInstance().convertCoordinateToMapYScale(GameConstants.STUMPS_Y);

			for (int i = 0; i < fielderPositionsLocal[FielderManager.getInstance().currentFielderPositionIndex].length; i++) {
				Fielder f = FielderManager.getInstance().allFielders.get(i);

				// positions are mirrored around the map center when the field direction differs from the batsman's hand
				if (fieldDirection[FielderManager.getInstance().currentFielderPositionIndex] != WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().hand) {
					// Mirroring computes 2 * mapCenterX - px. For example, mapCenterX 2700 and px
					// 2642 give 2758.
					f.x = mapCenterX - (fielderPositionsLocal[FielderManager.getInstance().currentFielderPositionIndex][i][0] - mapCenterX);
					f.y = fielderPositionsLocal[FielderManager.getInstance().currentFielderPositionIndex][i][1];
				} else {
					f.x = fielderPositionsLocal[FielderManager.getInstance().currentFielderPositionIndex][i][0];
					f.y = fielderPositionsLocal[FielderManager.getInstance().currentFielderPositionIndex][i][1];
				}

				// This is the angle in whole degrees, truncated, from the stumps in map scale to
				// the fielder.
				f.origionalAngle = (int) Math.toDegrees(Math.atan2((f.y - fielderStartY), (f.x - fielderStartX)));

				// FILEDER_SPEED is used only when the user bats on hard; all other cases get
				// FILEDER_HARD_SPEED. When the local side fields in multiplayer, the multiplayer
				// speed overrides both.
				if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting && MatchSettingInformation.isHard()){
					f.speed = GameConstants.FILEDER_SPEED;
				}else{
					f.speed = GameConstants.FILEDER_HARD_SPEED;	
				}
				
				if(MultiplayerHandler.getInstance().multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
					f.speed = GameConstants.FILEDER_MULTY_PLAYER_SPEED;
				}
				
				int anim_index = 0;
				// Rewinds animations up to the first empty slot.
				while (anim_index < f.anims.length) {
					GAnim ga = f.anims[anim_index];
					if (ga == null)
						break;
					// this is to reset the animation
					ga.currentFrame = 0;
					anim_index++;
				}

				f.targetAngle = -1;
				f.state = 0;
				f.hasCompletedRuns = false;
				f.takeFourceCatch = false;
			}
		} catch (Exception e) {
		}
		hasFilederThrewTheBall = false;
		hasKeeparCollectedTheBall = false;
		isDataApplied = false;
		isCatchDataReceived = false;
	}

	/**
	 * This is the standard ellipse test; a point exactly on the boundary, such as mapCenterX +
	 * MAP_ELIPSE_WIDTH on the axis, sums to 1 and counts as inside.
	 */
	public boolean isBallPositionWithinGround(double ballX, double ballY) {

		double radiusX = GameConstants.MAP_ELIPSE_WIDTH;
		double radiusY = GameConstants.MAP_ELIPSE_HEIGHT;

		// (x-h)2/a2 + (y-k)2/b2
		boolean isInsideMap = ((ballX - mapCenterX) * (ballX - mapCenterX)) / (radiusX * radiusX) + ((ballY - mapCenterY) * (ballY - mapCenterY)) / (radiusY * radiusY) <= 1;
		return isInsideMap;
	}

	/**
	 * Shrinks the ellipse to 99% unless highSpace is set. updateFielder passes whether the ball
	 * has stopped, so fielders chasing a moving ball are held back from the very edge.
	 */
	public boolean isBallPositionWithinGroundFielder(double ballX, double ballY, boolean highSpace) {

		double radiusX = GameConstants.MAP_ELIPSE_WIDTH * 0.99F;
		double radiusY = GameConstants.MAP_ELIPSE_HEIGHT * 0.99F;
		if (highSpace) {
			radiusX = GameConstants.MAP_ELIPSE_WIDTH;
			radiusY = GameConstants.MAP_ELIPSE_HEIGHT;

		}

		// (x-h)2/a2 + (y-k)2/b2
		boolean isInsideMap = ((ballX - mapCenterX) * (ballX - mapCenterX)) / (radiusX * radiusX) + ((ballY - mapCenterY) * (ballY - mapCenterY)) / (radiusY * radiusY) <= 1;
		return isInsideMap;
	}

	/**
	 * Holds one chase decision; time -1 with a null fielder is the empty state that reset
	 * restores.
	 */
	public static final class FielderResult {

		public boolean	goForCatch	= false;
		public double	time		= -1;
		public Fielder	finalFielder= null;
		public double	resultX, resultY;

		public void reset() {
			goForCatch = false;
			time = -1;
			finalFielder = null;
			resultX = 0;
			resultY = 0;
		}
	}

}
