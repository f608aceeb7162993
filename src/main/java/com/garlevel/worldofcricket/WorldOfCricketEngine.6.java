package com.garlevel.worldofcricket;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.BattingAIResult;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.util.ArrayList;
import java.util.Vector;

public final class WorldOfCricketEngine {

	public final Camera camera;
	public Batsman batsman;
	public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
	public Tour currentTour;
	public BatsmanHittingShots currentShot;
	public long runTimeChecker;
	public final VelocityBar bar;
	public final DashPathEffect dottedLine;
	public final BallReflection reflect;
	public int batsmanGridPosY;
	public final int batsmanGridHeight;
	public final BattingAI battingAI;
	public long battingAITimeToShoot;
	public final VarTrail trailObject;
	public final int[] perfectEffectFreeShots;
	public final ArrayList availableShots;
	public static boolean isWideBall = false;
	public static boolean isNoBall = false;
	public final Analytics captainAi;
	// used for grid detection in batsman case
	public WorldOfCricketBall gridDetectionBall;
	public int currentGrid;
	public GAnim[] leftShots;
	public GAnim[] rightShots;
	public WorldOfCricketBall b;
	public final com.garlevel.animlib.util.Point collisionPoint;
	public WorldOfCricketBall initalProjectionBall;
	public TileMapInfo tileMap;

	public final BowlerEngine bowlerEngine;

	/**
	 * Runs every frame: first picks the shot once its trigger time or ball height is reached, then
	 * on a later frame applies the hit once the shot animation reaches its collision frame.
	 */
	public final void battingAI() {

		// Status 3 stops all batting AI work for this frame.
		if (batsman.moveBatsmanStatus == 3) {
			return;
		}

		boolean isLeftHanded = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();

		if (MultiplayerHandler.getInstance().multiplayer_mode) {

			// A value of -1 means no timer was set, so the shot fires when the ball passes the
			// result's aiYShootMultyplayer height.
			if (battingAITimeToShoot == -1) {

				if (MultiplayerHandler.getInstance().multiplayer_mode && MultiplayerHandler.getInstance().shotFireTrigger) {
					double ym = ball.getScaleValueFromCenterY(ball.y);
					if (ym < battingAI.aiResult.aiYShootMultyplayer) {
						if (ball.striked == false) {
							if (currentShot.shotIndex == 0) {
								currentShot = battingAI.aiResult.shot;
							}
						}
					}
				}
			} else {
				if (MultiplayerHandler.getInstance().multiplayer_mode && MultiplayerHandler.getInstance().shotFireTrigger) {
					if (System.currentTimeMillis() > battingAITimeToShoot && !ball.striked) {
						if (currentShot.shotIndex == 0) {
							currentShot = battingAI.aiResult.shot;
						}
					}
				}
			}
		}

		if (MultiplayerHandler.getInstance().multiplayer_mode == false) {
			if (System.currentTimeMillis() > battingAITimeToShoot && !ball.striked) {
				// Only the first shot choice is kept; returning here leaves the collision to a
				// later frame.
				if (currentShot.shotIndex == 0 && !MultiplayerHandler.getInstance().multiplayer_mode) {
					currentShot = battingAI.aiResult.shot;
					return;
				}

			}
		}

		// A missed timing or an already struck ball never reaches the reflection code below.
		if (battingAI.aiResult.timing == 3 || ball.striked) {
			return;
		}

		if (currentShot.shotIndex == 0) {
			// no hit has been done
			return;
		}

		// The hit waits until the handed shot animation reaches the collision frame for the
		// detected grid.
		if (isLeftHanded == false) {
			if (rightShots[currentShot.shotIndex].currentFrame < currentShot.getCollisionFrame(currentGrid)) {
				return;
			}
		} else {
			if (leftShots[currentShot.shotIndex].currentFrame < currentShot.getCollisionFrame(currentGrid)) {
				return;
			}
		}

		int per = battingAI.aiResult.per;

		PlayingPlayer playingPlayer = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
		UpgradeLevel level = UpgradeManager.getInst().getBattingUpgradeLevel(playingPlayer);
		int battingPower = level.power;
		int battingElevation = level.elevation;

		int timing = battingAI.aiResult.timing;
		int angleStart = 0;
		int angleEnd = 0;
		int fource = 0;
		int zFource = 0;
		boolean misspressed = false;
		// The force, elevation and angle arrays are pairs by timing: early [0,1], perfect [2,3],
		// late [4,5].
		if (timing == 0) {// perfect

			fource = getBatsmanFource(currentShot.fource[2], currentShot.fource[3], per, battingPower);
			angleStart = currentShot.loftedAngles[2];
			angleEnd = currentShot.loftedAngles[3];

			zFource = getBatsmanFource(currentShot.zfource[2], currentShot.zfource[3], per, battingElevation);

			getCurrentInning().perfectShot++;

		} else if (timing == 1) {// late

			fource = getBatsmanFource(currentShot.fource[4], currentShot.fource[5], per, battingPower);
			angleStart = currentShot.loftedAngles[4];
			angleEnd = currentShot.loftedAngles[5];

			zFource = getBatsmanFource(currentShot.zfource[4], currentShot.zfource[5], per, battingElevation);
			getCurrentInning().lateShot++;
		} else if (timing == 2) {// early
			fource = getBatsmanFource(currentShot.fource[0], currentShot.fource[1], per, battingPower);

			angleStart = currentShot.loftedAngles[0];
			angleEnd = currentShot.loftedAngles[1];
			zFource = getBatsmanFource(currentShot.zfource[0], currentShot.zfource[1], per, battingElevation);
			getCurrentInning().earlyShot++;
		} else if (timing == 3) {
			// missed shot

			misspressed = true;

			getCurrentInning().missedShot++;

		}

		int hitAngle = WorldOfCricketProjectHelper.calculatePer(angleStart, angleEnd, per);

		// Java's % keeps the sign, so a negative interpolated angle stays negative.
		hitAngle = (hitAngle) % 360;

		int[] angular = currentShot.angularAngles;

		final int THRESHOLD_ANGLE = angular[0];
		int THRESHOLD_ANGLE_TOP = angular[1];
		// A range that crosses 0 degrees is unwrapped, e.g. 350 to 20 becomes 350 to 380, so the
		// loop below can step upward.
		if (THRESHOLD_ANGLE_TOP < THRESHOLD_ANGLE) {
			THRESHOLD_ANGLE_TOP += 360;
		}
		int hitAngleRange = -1;

		if (BattingAI.findGap) {
			// pick the angle farthest from every fielder
			int temp = -1;
			// Tests every 5 degrees and keeps the angle whose nearest fielder is farthest away;
			// ties keep the lower angle because the comparison is strict.
			for (int ca = THRESHOLD_ANGLE; ca < THRESHOLD_ANGLE_TOP; ca += 5) {
				// With no fielders the minimum stays MAX_VALUE, so the first angle tried wins.
				int max = Integer.MAX_VALUE;

				ArrayList fielders = FielderManager.getInstance().allFielders;
				for (int i = 0; i < fielders.size(); i++) {
					Fielder fd = (Fielder) fielders.get(i);

					int fieldangle = fd.origionalAngle;

					if (fieldangle < 0) {
						fieldangle = 360 + fieldangle;
					}

					int currentDiff = (int) WorldOfCricketProjectHelper.AngleDifference(ca, fieldangle);
					if (max > currentDiff) {
						max = currentDiff;
					}

				}

				if (max > temp) {
					temp = max;
					hitAngleRange = ca;
				}
			}
			hitAngleRange = hitAngleRange % 360;
		}
		// An empty range, or gap search turned off, falls back to a random angle in the range.
		if (hitAngleRange == -1) {
			hitAngleRange = (WorldOfCricketProjectHelper.getRandomNumber(THRESHOLD_ANGLE, THRESHOLD_ANGLE_TOP)) % 360;
		}

		if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
			// Mirrors the angle for a left-hander and brings negatives back into 0..359, e.g. 200
			// gives -20, then 540 - 200 = 340.
			hitAngleRange = 180 - hitAngleRange;
			if (hitAngleRange < 0) {
				hitAngleRange = 540 - (180 - hitAngleRange);
			}
		}
		if (MultiplayerHandler.getInstance().multiplayer_mode) {
			// In multiplayer the angle in the AI result replaces the local one, and the force
			// values in it replace the locally computed ones.
			hitAngleRange = (int) battingAI.aiResult.angle;
		}

		if (!misspressed) {
			ball.striked = true;
			reflect.angle = hitAngleRange;
			reflect.batAngle = hitAngle;
			reflect.reset();
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				BattingAIResult aiResult = battingAI.aiResult;
				reflect.calculateReflection(ball, aiResult.appliedFourceToSend, aiResult.appliedZFourceToSend, aiResult.appliedVelocityToSend);
			} else {
				reflect.calculateReflection(ball, fource, zFource, currentShot.ballVelocityFactor);

			}

			runTimeChecker = System.currentTimeMillis();
			// The hit point is kept only for perfect timing with per of at least 65; -1 marks that
			// it is not kept.
			if (per >= 65 && (battingAI.aiResult.timing == 0)) {
				ball.hitX = (int) ball.getScaleValueFromCenterX(ball.x);
				ball.hitY = (int) ball.getY2D();
			} else {
				ball.hitX = -1;
				ball.hitY = -1;
			}

			// Set is catchable becomes true here...
			ball.isCatchable = true;

			switchToZoomOutState();

			SoundManager.getInstance().playSound(4);

			// --- add for perfect shot effect
			if (battingAI.aiResult.timing == 0 && WorldOfCricketProjectHelper.findItemInArray(currentShot.shotIndex, perfectEffectFreeShots) == -1) {
				EffectManager.getInst().changeBallHitAnim();
				SoundManager.getInstance().playSound(11);
				trailObject.enable = true;

				// return all trail points to the pool
				while (trailObject.points.size() > 0) {
					VarTrail.TrailPoint point = (VarTrail.TrailPoint) trailObject.points.get(0);
					trailObject.points.remove(0);
					trailObject.objectPooling.add(point);
				}

				System.currentTimeMillis();
			} else {
				EffectManager.getInst().changeBallHitAnim();
			}

		}

	}

	/**
	 * y must be at least 1, or the division below throws.
	 */
	public final void calculateBattingAIY(int per, int y, GAnim batsmanShotAnim, GAnim bowlerBallAnim) {

		// Copies the live ball into b so the look-ahead does not move the real ball.
		ball.clone(b);
		int dis = 0;
		int batzpos = com.garlevel.worldofcricket.accessories.Util.getScaleValue(0, Constants.yScale);
		int endSize = batsmanGridPosY + batsmanGridHeight + batzpos;
		// step the cloned ball until it reaches the batsman grid
		while (true) {
			if (b.getScaleValueFromCenterY(b.y) > endSize) {
				b.update(10);
				dis += 10;
			} else {
				break;
			}
		}
		// Drops the last step, which went past the grid edge.
		dis -= 10;
		// Integer division; e.g. y = 20 is capped at 15, giving 66 * per, and with dis = 300 and
		// per = 2 the shot fires 300 - 132 = 168 ms from now.
		long demilitertime = (long) (1000 / Math.min(y, 15)) * per;
		demilitertime = (int) (dis - demilitertime);

		battingAITimeToShoot = System.currentTimeMillis() + demilitertime;

		// Both animations restart together at the same frame delay so they stay in step.
		batsmanShotAnim.currentFrame = 0;
		bowlerBallAnim.currentFrame = 0;

		batsmanShotAnim.setFPSDelay(66);
		bowlerBallAnim.setFPSDelay(66);

	}

	public final void calculateProjection(boolean isDetection) {
		if (MultiplayerHandler.getInstance().multiplayer_mode) {
			currentGrid = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, false, (int) batsman.getDiffX());
		} else {
			currentGrid = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, true, (int) batsman.getDiffX());
		}

	}

	public final int directGridDetection(WorldOfCricketBall ball, int endY2D, WorldOfCricketBall secondBall, boolean isCheckInvalid, int x) {

		int motherGrid = -1;

		// Copies secondBall's state into ball, so each detection starts from the same initial
		// projection.
		secondBall.clone(ball);
		double xCurrent = ball.getScaleValueFromCenterX(ball.x);
		double yCurrent = ball.getScaleValueFromCenterY(ball.y);

		// Before the first bounce, the ball is first advanced to where it lands.
		if (ball.tipCount == 0) {
			float totalTime = (float) WorldOfCricketProjectHelper.calculateCompleteProjectileTime(ball.z, ball.vel_z);
			ball.updateAirOnly(totalTime, false);
			ball.applyGroundedVarsAirOnly();
		}

		double xEndTemp = ball.getScaleValueFromCenterX(ball.x);
		double yEndTemp = ball.getScaleValueFromCenterY(ball.y);

		// If the ball lands before the batsman line, it is reset and moved along its air path only
		// to where it crosses that line.
		if (yEndTemp < endY2D && ball.tipCount == 0) {

			get_line_intersection(0, endY2D, Constants.SCREEN_WIDTH, endY2D, xCurrent, yCurrent, xEndTemp, yEndTemp, collisionPoint);
			secondBall.clone(ball);

			float distance = (float) WorldOfCricketProjectHelper.getDistance(collisionPoint.x, collisionPoint.y, xCurrent, yCurrent);
			float totaltime = distance / ball.get2DVelocity();

			ball.updateAirOnly(totaltime, false);

		} else {
			// After a bounce, the landing point is extended along the velocity direction by a
			// screen height, long enough to cross the line.
			double angle = Math.atan2(ball.vel_y,ball.vel_x);

			double x1 = Constants.SCREEN_HEIGHT * Math.cos(angle) + xEndTemp;
			double y1 = Constants.SCREEN_HEIGHT * Math.sin(angle) + yEndTemp;

			get_line_intersection(xEndTemp, yEndTemp, x1, y1, 0, endY2D, Constants.SCREEN_WIDTH, endY2D, collisionPoint);

			float distance = (float) WorldOfCricketProjectHelper.getDistance(collisionPoint.x, collisionPoint.y, xEndTemp, yEndTemp);
			float totaltime = distance / ball.get2DVelocity();

			ball.updateAirOnly(totaltime, true);

		}

		Vector collection = (Vector) Resources.getInstance().images;
		CricketGrid gridRect;
		float x_ = (float) (ball.getScaleValueFromCenterX(ball.x)) + x;
		float y_ = (float) ball.getY2D();
		// The first grid that contains the point wins.
		for (int i = 0; i < collection.size(); i++) {
			gridRect = (CricketGrid) collection.get(i);
			boolean flag = false;
			if (gridRect.eliptical) {

				flag = WorldOfCricketProjectHelper.isInElipse(gridRect.x + gridRect.width / 2, gridRect.y + gridRect.height / 2, gridRect.width, gridRect.height, x_, y_);

			} else {
				if (x_ >= gridRect.x && x_ <= (gridRect.x + gridRect.width)) {
					if (y_ >= gridRect.y && y_ <= (gridRect.y + gridRect.height)) {
						flag = true;
					}
				}
			}

			if (flag) {
				motherGrid = gridRect.index;
				// Only the non-checking call makes the grid blink.
				if (isCheckInvalid == false) {
					gridRect.blink = true;
					gridRect.blinkCounter = 0;
				}

				break;

			}
		}
		if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
			if (motherGrid != -1) {
				// mirror the column within its row of 5 for a left-handed batsman
				motherGrid = (motherGrid / 5) * 5 + (4 - (motherGrid % 5));

			}
		}
		// The wide check is made only when isCheckInvalid is true, which is the single-player
		// call.
		if (isCheckInvalid) {
			checkWideBall((int) ball.getScaleValueFromCenterX(ball.x), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
		}
		return motherGrid;

	}

	public final void drawRope(int w, int h, Canvas g, Paint paint, boolean color) {
		if (color) {
			paint.setPathEffect(dottedLine);

		}
		int centerX = FielderManager.getInstance().mapCenterX;
		int centerY = FielderManager.getInstance().mapCenterY;
		int x = centerX - camera.x;
		int y = centerY - camera.y;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		GraphicsUtil.drawArc(x - w, y - h, w * 2, h * 2, g, paint);
		paint.setStrokeWidth(1);

		// The paint is shared, so the dash effect is cleared again after drawing.
		if (color) {
			paint.setPathEffect(null);
		}

	}

	public final WorldOfCricketBall getBall() {
		return ball;
	}

	public final BattingAI getBattingAI() {
		return battingAI;
	}



	public final Analytics getCaptainAi() {
		return captainAi;
	}

	/**
	 * Returns the position in availableShots, not the shot index, or -1 when no shot matches.
	 */
	public final int findShotIndex(int shotIndex) {
		for (int i = 0; i < availableShots.size(); i++) {
			BatsmanHittingShots b = (BatsmanHittingShots) availableShots.get(i);
			if (b.shotIndex == shotIndex) {
				return i;
			}
		}
		return -1;
	}

	public final void changeStateToBall_Throw() {
		bar.angleGoingToBeSelected = true;

		if (MultiplayerHandler.getInstance().multiplayer_mode == false) {
			getCurrentBowlerObj();
			// The listener is set before the delivery is prepared.
			bowlerEngine.bowlerRunup.listener = this;
			bowlerEngine.prepareForDelivery(currentTour.getCurrentMatch().getCurrentInning().ballerObject);
			KeeparManager.getInst().state = 0;
			ball.isBowlerStartedRunning = true;
			setInternalState(15);
		}

	}

	public final int convertCoordinateToMapX(int x) {
		int offset = x - Constants.SCREEN_WIDTH / 2;
		return tileMap.getMapWidth() / 2 + offset;
	}

	public final int convertCoordinateToMapXScale(int x) {
		// offset from the screen centre, scaled to 58%
		int offset = (int) ((x - Constants.SCREEN_WIDTH / 2) * 58.0 / 100.0);
		return tileMap.getMapWidth() / 2 + offset;
	}

	public final int convertCoordinateToMapY(int y) {
		int offset = y - Constants.SCREEN_HEIGHT / 2;
		return tileMap.getMapHeight() / 2 + offset;
	}

	public final int convertCoordinateToMapYScale(int y) {
		// offset from the screen centre, scaled to 58%
		int offset = (int) ((y - Constants.SCREEN_HEIGHT / 2) * 58.0 / 100.0);
		return tileMap.getMapHeight() / 2 + offset;
	}

	public final void generateNextQuickPlayMatch() {
		if (currentTour == null) {
			return;
		}

		// Tournament data is deleted even when no next match is generated.
		deleteTournamentData();
		if (currentTour.getCurrentMatch().matchStatus != 2) {
			return;
		}

		currentTour.generateNextMatch(Constants.CURRENT_MATCH_DIFFICULTY, Constants.TOTAL_BALLS, Constants.IS_USER_BATTING);
		battingAI.resetOnce(currentTour, !currentTour.getCurrentMatch().isUserFirstBatting);
	}

	public final void callBallThrown_And_ApplyInningMech() {
		// The ball must be counted before the inning rules are applied.
		currentTour.getCurrentMatch().getCurrentInning().ballThrown(isWideBall, isNoBall);
		currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
	}

}
