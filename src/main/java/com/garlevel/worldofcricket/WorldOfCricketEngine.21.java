package com.garlevel.worldofcricket;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Runner;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.BallPosition;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.fielders.Solvers;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class WorldOfCricketEngine {

	public TileMapInfo tileMap;
	public Tour currentTour;
	public Batsman batsman;
	public final BowlerEngine bowlerEngine;

	public final CollisionDetector batCollider;

	public int playerPositionMapX;
	public int playerPositionMapY;

	public final GameButtonManager gameButtons;

	public final CricketGrid cameraSwitchOuterGrid;

	public int currentFPS;

	public final VarTrail trailObject;

	public int playerPositionMapScaledX;
	public int playerPositionMapScaledY;

	public PlayingPlayer runsStrikeBatsman;

	public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
	public double timeToZoom;
	public double zoomValue;
	public double zoomValueBall;

	public final Camera camera;

	public long time;

	/**
	 * Zooms the camera out step by step; once fully zoomed out, moves ball and camera to field
	 * coordinates, predicts the ball's path and sends the fielders after it.
	 */
	public final void switchToFieldMode() {
		double elapsedTime = System.currentTimeMillis() - time;
		double timetakenToZoom = timeToZoom;
		// zoomValue starts at 100 in switchToZoomOutState and stops at 58, so 42 is its whole
		// travel over timeToZoom milliseconds. For example, 100 ms out of 400 takes off 10.5.
		zoomValue -= (elapsedTime * 42 / timetakenToZoom);

		// The ball's own zoom runs from 100 down to BALL_ZOOM_LEVEL over the same time.
		zoomValueBall -= (100.0 - BallReflection.BALL_ZOOM_LEVEL) * elapsedTime / timetakenToZoom;

		// The clamp lets the exact test below hold on the call that reaches the floor; that branch
		// ends with setInternalState(5).
		if (zoomValue < 58) {
			zoomValue = 58;
		}

		if (zoomValue == 58) {
			ball.reductionZ = 0.6f;
			ball.setScale(100f);
			// ball position relative to the screen centre at full scale
			int cameraX = (int) ball.getScaleValueFromCenterX(ball.x) - Constants.SCREEN_WIDTH / 2;
			int cameraY = (int) ball.getScaleValueFromCenterY(ball.y) - Constants.SCREEN_HEIGHT / 2;
			// same position scaled around the screen centre
			ball.scaleCenterX = Constants.SCREEN_WIDTH / 2;
			ball.scaleCenterY = Constants.SCREEN_HEIGHT / 2;
			double scaleValue = BallReflection.BALL_ZOOM_LEVEL;
			ball.setScale((float) scaleValue);
			int currentCenterX = (int) ball.getScaleValueFromCenterX(ball.x) - Constants.SCREEN_WIDTH / 2;
			int currentCenterY = (int) ball.getScaleValueFromCenterY(ball.y) - Constants.SCREEN_HEIGHT / 2;
			// from now on the ball is scaled around the map centre
			ball.scaleCenterX = tileMap.getMapWidth() / 2;
			ball.scaleCenterY = tileMap.getMapHeight() / 2;
			ball.setScale((float) scaleValue);
			// Example: a map 2000 wide on an 800 screen gives topLeftX 600, so a ball 50 right of
			// screen centre moves to 600 + 50 + 400 = 1050.
			int topLeftX = (tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2;
			int topLeftY = (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2;
			int newCenterX = topLeftX + cameraX + Constants.SCREEN_WIDTH / 2;
			int newCenterY = topLeftY + cameraY + Constants.SCREEN_HEIGHT / 2;
			double thisZCoord = ball.z;
			ball.x = newCenterX;
			ball.y = newCenterY;
			ball.z = thisZCoord;
			int mapDrawX = (tileMap.getMapWidth() - Constants.SCREEN_WIDTH) / 2;
			int mapDrawY = (tileMap.getMapHeight() - Constants.SCREEN_HEIGHT) / 2;
			camera.x = mapDrawX;
			camera.y = mapDrawY;
			camera.finalX = mapDrawX;
			camera.finalY = mapDrawY;
			// The adjustment is the ball's offset from screen centre at BALL_ZOOM_LEVEL, taken
			// before the scale centre moved to the map.
			camera.adjustmentX = currentCenterX;
			camera.adjustmentY = currentCenterY;
			int currentMapWidth = tileMap.getMapWidth();
			int currentHeight = tileMap.getMapHeight();
			camera.mapW = currentMapWidth;
			camera.mapH = currentHeight;
			FielderManager fm = FielderManager.getInstance();
			Bowler bowler = getCurrentBowlerObj();
			GAnim currentBowler = null;
			// bowler type 1: fast bowler
			if( bowler.bowlerType == 1) {
				if(bowler.leftHanded) {
					currentBowler = bowlerEngine.leftHandFastBowlerAnim;
				}
				else {
					currentBowler = bowlerEngine.rightHandFastBowlerAnim;
				}
			} else {
				if(bowler.leftHanded) {
					currentBowler = bowlerEngine.leftHandSpinBowlerAnim;
				}
				else {
					currentBowler = bowlerEngine.rightHandSpinBowlerAnim;
				}
			}
		    GTantra gTantra1 = currentBowler.gTantra;

		    // This is the horizontal centre of collision box 0 in the last frame of the bowler's
		    // current animation.
		    int frameXPlacementOffset = gTantra1._iFrameCollX[//
		    gTantra1._iAnimFrames[currentBowler.animId][ //
		    (gTantra1._iAnimFrames[currentBowler.animId].length - 1)]][0]//
		    + (gTantra1._iFrameCollWidth[ //
		    gTantra1._iAnimFrames[currentBowler.animId][ //
		    (gTantra1._iAnimFrames[currentBowler.animId].length - 1)]][0] / 2); //

		    // bowler's release point on the map, taken from the last frame of the run-up
		    double __x1 = frameXPlacementOffset + (int) (float) bowlerEngine.bowlerRunup.x;

		    __x1 = convertCoordinateToMapXScale((int) __x1);

		    double __y1 = GameConstants.BALL_RELEASE_Y;

			bowler = getCurrentBowlerObj();
			currentBowler = null;
			if (bowler.bowlerType == 1) {
                if (bowler.leftHanded) {
                    currentBowler = bowlerEngine.leftHandFastBowlerAnim;
				} else {
                    currentBowler = bowlerEngine.rightHandFastBowlerAnim;
                }
            } else {
			    if (bowler.leftHanded) {
					currentBowler = bowlerEngine.leftHandSpinBowlerAnim;
				} else {
					currentBowler = bowlerEngine.rightHandSpinBowlerAnim;
			    }
			}
		    GTantra gTantra = currentBowler.gTantra;
		    // This is the vertical centre of collision box 0 in the same frame, added to
		    // BALL_RELEASE_Y.
		    int frameYPlacementOffset = gTantra._iFrameCollY[gTantra._iAnimFrames[currentBowler.animId][ //
		    (gTantra._iAnimFrames[currentBowler.animId].length - 1)]][0]//
		    + (gTantra._iFrameCollHeight[ //
		    gTantra._iAnimFrames[currentBowler.animId][(gTantra._iAnimFrames[currentBowler.animId].length - 1)]][0] / 2);

		    __y1 = frameYPlacementOffset + __y1;
		    __y1 = convertCoordinateToMapYScale((int) __y1);

		    // The fielder at index 1 starts from the bowler's release point.
		    Fielder bowlerFielder = fm.allFielders.get(1);
		    bowlerFielder.x = __x1;
		    bowlerFielder.y = __y1;

			Player currentBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

			playerPositionMapX = convertCoordinateToMapX((int) batsman.x);
			playerPositionMapY = convertCoordinateToMapY((int) batsman.y);
			playerPositionMapScaledX = convertCoordinateToMapXScale((int) batsman.x);
			playerPositionMapScaledY = convertCoordinateToMapYScale((int) batsman.y);

			batCollider.paintImageMapX = convertCoordinateToMapX((int) batCollider.getImageDrawX(currentBatsman.isLeftHanded()));
			batCollider.paintImageMapY = convertCoordinateToMapY((int) batCollider.minY);

			batCollider.mapLineX1 = convertCoordinateToMapX((int) batCollider.getImageDrawX(currentBatsman.isLeftHanded())
					- GameConstants.TIMING_BAR_LINE_ADDITIONAL_X);
			batCollider.mapLineX2 = convertCoordinateToMapX((int) batCollider.selectedTimingX);
			batCollider.mapLineY = convertCoordinateToMapY((int) batCollider.selectedTimingY);

			RunnerManager.getInst().nonStrikeBatsmanMapX = convertCoordinateToMapX((int) batsman.nonStrikeBatsmanX);
			RunnerManager.getInst().nonStrikeBatsmanMapY = convertCoordinateToMapY((int) batsman.nonStrikeBatsmanY);
			RunnerManager.getInst().nonStrikeBatsmanAnim = batsman.nonStrikeBatsman;

			Fielder keeper = FielderManager.getInstance().getKeeper();

			double keeperX = convertCoordinateToMapXScale((int) KeeparManager.getInst().x);
			double keeperY = convertCoordinateToMapYScale((int) KeeparManager.getInst().y);

			keeper.x = keeperX;
			keeper.y = keeperY;

			// The keeper's spot is STUMPS_KEEPAR_DISTANCE short of the stumps in Y, in scaled map
			// coordinates. The keeper is sent back to this same point below.
			FielderManager.getInstance().keeparPositionX = convertCoordinateToMapXScale(GameConstants.STUMPS_X);
			FielderManager.getInstance().keeparPositionY = convertCoordinateToMapYScale(GameConstants.STUMPS_Y - GameConstants.STUMPS_KEEPAR_DISTANCE);

			FielderManager fielderM = FielderManager.getInstance();

			// set once the ball has stopped bouncing and only rolls on
			boolean hasUpdateSent = false;

			double fromX = ball.x;
			double fromY = ball.y;

			double startX = ball.getScaleValueFromCenterX(fromX);
			double startY = ball.getScaleValueFromCenterY(ball.y);
			double fromZ = ball.z;

			double velocityX = ball.vel_x;
			double velocityY = ball.vel_y;
			double velocityZ = ball.vel_z;

			double reductionZ = ball.reductionZ;
			boolean isCatchable = ball.isCatchable;

			// The angle is in degrees and stays fixed for the whole prediction.
			fielderM.ballAngle = Math.toDegrees(Math.atan2(velocityY, velocityX));
			fielderM.totalDistance = 0;

			double totalTime = 0;
			double gravity = 9.8f;

			// predict the ball's path bounce by bounce
			int k = 0;
			// Each pass fills one BallPosition with one flight segment. The list grows by one each
			// pass, so a non-empty list only leaves the loop through the breaks below, and an
			// empty list gives no prediction.
			for (k = 0; k < fielderM.ballPositions.size(); k++) {
				BallPosition position = fielderM.ballPositions.get(k);
				fielderM.ballPositions.add(position);
				// dt is the flight time of this segment from height fromZ. The apex height is vz*t
				// - g*t²/2 + z0 at t = vz/g, so vz 19.6 from the ground peaks after 2 at height
				// 19.6, truncated to int before the perspective factor.
				double dt = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(fromZ, velocityZ);
				double apexTime = velocityZ / gravity;
				position.x = ball.getScaleValueFromCenterX(fromX);
				position.y = ball.getScaleValueFromCenterY(fromY);
				// Velocities are scaled by ball.scale as a percentage, in the same way as
				// positions.
				position.velx = ball.scale * velocityX / 100;
				position.vely = ball.scale * velocityY / 100;
				int maxHeight = (int) (velocityZ * apexTime - 0.5 * gravity * apexTime * apexTime + fromZ);
				position.maxHeight = (double) maxHeight * ball.zPerpecive;
				double power = Math.atan2(velocityY, velocityX);
				double dx = velocityX * dt;
				double dy = velocityY * dt;
				velocityZ -= dt * gravity;
				fromZ += velocityZ * dt;
				double velocity = Math.sqrt(velocityX * velocityX + velocityY * velocityY);
				if (hasUpdateSent == true) {
					// the ball rolls and decelerates until it stops
                    double decV = 0.8;
					// Example: speed 8 with deceleration 0.8 stops after 10 and rolls 8*10 -
					// 0.4*100 = 40, before scaling.
					apexTime = velocity / decV;
					double discance = (velocity * apexTime - (0.5 * decV * apexTime * apexTime));
                    discance = discance * ball.scale / 100;
                    fielderM.totalDistance += discance;
                    // All end points lie on one line from the start along ballAngle, because the
                    // direction is not updated between bounces.
                    double x1 = startX + fielderM.totalDistance * Math.cos(Math.toRadians(fielderM.ballAngle));
                    double y1 = startY + fielderM.totalDistance * Math.sin(Math.toRadians(fielderM.ballAngle));
					position.endX = x1;
					position.endY = y1;
					position.type = 1;
					position.maxHeight = 0;
					totalTime += apexTime;
					position.endTime = totalTime;
					position.isCatchable = false;
                    break;
				}
				double distance = (int) Math.sqrt(dx * dx + dy * dy);
				fromX += dx;
				fromY += dy;
				fielderM.totalDistance += distance * ball.scale / 100;
				position.isCatchable = isCatchable;
				// On a bounce the vertical speed flips and is damped by reductionZ, so with 0.6 a
				// landing speed of -20 becomes 12. The ground speed is damped by ball.reduction,
				// and the ball cannot be caught after its first bounce.
				if (fromZ <= 0) {
					fromZ = 0;
					velocityZ = -velocityZ * reductionZ;
                    velocityY = velocityY * ball.reduction;
                    velocityX = velocityX * ball.reduction;
                    // Once the rebound is slower than gravity, the next pass writes a single
                    // rolling segment (type 1) and ends the loop.
                    if (Math.abs(velocityZ) < gravity) {
                        hasUpdateSent = true;
                    }
					isCatchable = false;
				}

				position.endX = startX + fielderM.totalDistance * Math.cos(Math.toRadians(fielderM.ballAngle));
				position.endY = startY + fielderM.totalDistance * Math.sin(Math.toRadians(fielderM.ballAngle));
				position.type = 0;

				totalTime += dt;
				position.endTime = totalTime;

				// velocity is the ground speed from before this bounce's damping.
				if (velocity < gravity) {
					break;
				}
			}

			// A time of -1 is read below as no result yet.
			FielderManager.FielderResult finalRes = fielderM.finalResult;
			finalRes.reset();

			FielderManager.FielderResult outSideFielderResult = fielderM.outsideFielderResult;
			outSideFielderResult.reset();
			FielderManager.FielderResult secondBestResult = fielderM.secondBest;
			secondBestResult.reset();

			for (Fielder f : fielderM.allFielders) {
				// The fielder with id 0 never joins the chase.
				if (f.id == 0) {
					continue;
				}
                for (BallPosition position : fielderM.ballPositions) {
					// positions outside the ground are not considered
					if (fielderM.isBallPositionWithinGround(position.x, position.y) == false) {
						// Once one position of the path lies outside the ground, no later position
						// is tested for this fielder.
						break;
					}

					// Segments lower than FILEDER_HEIGHT can be met on the way. They are skipped
					// once a catch has been chosen, so a catch always wins over a pick-up.
					if (position.maxHeight < GameConstants.FILEDER_HEIGHT && !finalRes.goForCatch) {
                        if (position.type == 1) {
                            // the ball rolls on the ground and slows down: find when the fielder meets it

                            double fx = f.x;
                            double fy = f.y;

                            double targetX = position.x;
                            double targetY = position.y;

                            double velX = position.velx;
                            double velY = position.vely;

                            double ballSpeed = Math.sqrt(velY * velY + velX * velX);
                            double ballDirection = Math.atan2(velY, velX);
                            double angle = ballDirection - Math.atan2(fy - targetY, fx - targetX);
                            double distance = FielderManager.getDistance(fx, fy, targetX, targetY);
                            double v = f.speed;

                            // quartic in time, divided by its leading coefficient 0.16
                            double a3 = -0.8 * ballSpeed * 6.249999999999999;
                            double a2 = (Math.cos(angle) * (0.8 * distance) + ballSpeed * ballSpeed - v * v) * 6.249999999999999;
                            double a1 = Math.cos(angle) * (distance * -2.0) * ballSpeed * 6.249999999999999;
                            double a0 = distance * distance * 6.249999999999999;

                            // depressed quartic
                            double a3Sq = a3 * a3;
                            double p = -0.375 * a3Sq + a2;
                            double q = a3Sq * 0.125 * a3 - a3 * 0.5 * a2 + a1;
                            double r = a3Sq * 0.0625 * a2 + -0.01171875 * a3Sq * a3Sq - 0.25 * a3 * a1 + a0;

                            // one real root of the resolvent cubic
                            double halfP = p * -0.5;
                            double negR = -r;
                            double halfPSq = halfP * halfP;
                            double cubicQ = (halfPSq - negR * 3.0) / 9.0;
                            double cubicR = ((r * 0.5 * p - 0.125 * q * q) * 13.5 + (halfPSq - negR * 4.5) * halfP) / 27.0;
                            double cubicQ3 = cubicQ * cubicQ * cubicQ;
                            double cubicR2 = cubicR * cubicR;
                            double shift = halfP / 3.0;
                            double y;
                            if (cubicQ3 - cubicR2 >= 0) {
                                double theta = Math.acos(cubicR / Math.sqrt(cubicQ3)) / 3.0;
                                y = Math.cos(theta) * (Math.sqrt(cubicQ) * -2.0) - shift;
                            } else {
                                double root = Math.pow(Math.abs(cubicR) + Math.sqrt(cubicR2 - cubicQ3), 1.0 / 3.0);
                                if (cubicR < 0) {
                                    y = cubicQ / root + root - shift;
                                } else {
                                    y = -(cubicQ / root + root) - shift;
                                }
                            }

                            // real roots of the quartic, or null if there are none
                            double[] roots = null;
                            solve: {
                                double m = y * 2.0 - p;
                                if (m < 0) {
                                    if (!(m > 1e-10)) {
                                        break solve;
                                    }
                                    m = 0;
                                }
                                double s;
                                // With m near zero, splitting into two quadratics uses sqrt(y² -
                                // r) instead of q/(2m), which would divide by almost nothing.
                                if (m < 1e-10) {
                                    double disc = y * y - r;
                                    if (disc < 0) {
                                        break solve;
                                    }
                                    s = Math.sqrt(disc);
                                } else {
                                    m = Math.sqrt(m);
                                    s = q * 0.5 / m;
                                }
                                double mSq = m * m;
                                double offset = a3 * -0.25;
                                double disc1 = mSq - (y - s) * 4.0;
                                double disc2 = mSq - (y + s) * 4.0;
                                if (disc1 >= 0 && disc2 >= 0) {
                                    double sqrt1 = Math.sqrt(disc1);
                                    double sqrt2 = Math.sqrt(disc2);
                                    roots = Solvers.results4;
                                    roots[0] = (m + sqrt1) * -0.5 + offset;
                                    roots[1] = (m - sqrt1) * -0.5 + offset;
                                    roots[2] = (m + sqrt2) * 0.5 + offset;
                                    roots[3] = (m - sqrt2) * 0.5 + offset;
                                    // ascending order
                                    for (int i = 1; i < 4; i++) {
                                        for (int j = i; j > 0; j--) {
                                            double prev = roots[j - 1];
                                            double cur = roots[j];
                                            if (!(prev > cur)) {
                                                break;
                                            }
                                            roots[j] = prev;
                                            roots[j - 1] = cur;
                                        }
                                    }
                                } else if (disc1 >= 0) {
                                    double sqrt1 = Math.sqrt(disc1);
                                    roots = Solvers.results2;
                                    roots[0] = (m + sqrt1) * -0.5 + offset;
                                    roots[1] = (m - sqrt1) * -0.5 + offset;
                                } else if (disc2 >= 0) {
                                    double sqrt2 = Math.sqrt(disc2);
                                    roots = Solvers.results2;
                                    roots[0] = (m - sqrt2) * 0.5 + offset;
                                    roots[1] = (m + sqrt2) * 0.5 + offset;
                                }
                            }

                            // time until the rolling ball stops
                            double stopTime = ballSpeed / 0.8;
                            double fielderTime = -1;
                            if (roots != null) {
                                for (int i = 0; i < roots.length; i++) {
                                    // Only a positive time no later than the stop time counts. A
                                    // meeting after the ball has stopped is handled by the
                                    // fallback below.
                                    if (roots[i] > 0 && stopTime >= roots[i]) {
                                        fielderTime = roots[i];
                                        double back = ballSpeed * -1.0 - 0.4;
                                        fielderM.filderTargetX = Math.cos(ballDirection) * back + targetX;
                                        fielderM.filderTargetY = Math.sin(ballDirection) * back + targetY;
                                        break;
                                    }
                                }
                            }

                            // Example: a ball at speed 4 stops after 5 and has rolled 4*5 -
                            // 0.8*25/2 = 10 along its direction.
                            if (fielderTime == -1) {
                                // fielder cannot meet the ball: go where it stops
                                double time1 = ballSpeed * stopTime - 0.8 * stopTime * stopTime / 2.0;
                                fielderM.filderTargetX = Math.cos(ballDirection) * time1 + targetX;
                                fielderM.filderTargetY = Math.sin(ballDirection) * time1 + targetY;

                                fielderTime = FielderManager.getDistance(fx, fy, fielderM.filderTargetX, fielderM.filderTargetY) / f.speed;
                            } else {
                                // The target is where the ball has rolled to at fielderTime,
                                // measured from the segment's start point.
                                double time1 = ballSpeed * fielderTime - 0.8 * fielderTime * fielderTime / 2.0;
                                fielderM.filderTargetX = Math.cos(ballDirection) * time1 + targetX;
                                fielderM.filderTargetY = Math.sin(ballDirection) * time1 + targetY;
                            }

                            fielderM.fielderTime = fielderTime;
                            if (fielderM.isBallPositionWithinGround(fielderM.filderTargetX, fielderM.filderTargetY)) {
                                // the fielder reaching earliest becomes the final fielder
                                if (finalRes.time > fielderM.fielderTime || finalRes.time == -1
                                        || (finalRes.finalFielder == fielderM.allFielders.get(1) && GameConstants.BALL_PRESPECTIVE_HEIGHT <
                                        FielderManager.getDistance(finalRes.resultX, finalRes.resultY, finalRes.finalFielder.x, finalRes.finalFielder.y))) {
                                    finalRes.time = fielderM.fielderTime;
                                    finalRes.finalFielder = f;
                                    finalRes.resultX = fielderM.filderTargetX;
                                    finalRes.resultY = fielderM.filderTargetY;
                                } else if ((secondBestResult.time == -1 || secondBestResult.time > fielderM.fielderTime)
                                        && f != finalRes.finalFielder) {
                                    secondBestResult.time = fielderM.fielderTime;
                                    secondBestResult.finalFielder = f;
                                    secondBestResult.resultX = fielderM.filderTargetX;
                                    secondBestResult.resultY = fielderM.filderTargetY;
                                }
                            } else if (fielderM.isBallPositionWithinGround(fielderM.filderTargetX, fielderM.filderTargetY) == false) {
                                if (outSideFielderResult.time > fielderM.fielderTime || outSideFielderResult.time == -1) {
                                    outSideFielderResult.time = fielderM.fielderTime;
                                    outSideFielderResult.finalFielder = f;
                                    outSideFielderResult.resultX = fielderM.filderTargetX;
                                    outSideFielderResult.resultY = fielderM.filderTargetY;
                                }
                            }
                        } else {

                            double xpx, xpy;
                            double resultx = 0;

                            double px = position.x;
                            double py = position.y;

                            double vx = position.velx;
                            double vy = position.vely;

                            double ballSpeed = Math.sqrt(vy * vy + vx * vx);
                            double speedOfFielder = f.speed;

                            double angle1 = Math.atan2(vy, vx);
                            double angle2 = Math.atan2(f.y - py, f.x - px);

                            double alpha = angle1 - angle2;
                            double d = FielderManager.getDistance(f.x, f.y, px, py);
                            // At constant ball speed the meeting condition is (u² - v²)*t² -
                            // 2*d*u*cos(alpha)*t + d² = 0, and c is its discriminant.
                            double a = ballSpeed * ballSpeed - speedOfFielder * speedOfFielder;
                            double b = -2 * d * ballSpeed * Math.cos(alpha);
                            double c = Math.pow(b, 2) - 4 * a * (d * d);

                            // interception times at constant ball speed
                            double t1 = (-b + Math.sqrt((c))) / (2 * a);
                            double t2 = (-b - Math.sqrt((c))) / (2 * a);

                            if (t1 > 0) {
                                resultx = t1;
                            } else {
                                resultx = -1;
                            }

                            if (t2 > 0) {
                                if (t1 > 0) {
                                    resultx = Math.min(resultx, t2);
                                } else {
                                    resultx = t2;
                                }
                            }
                            // Unreachable cases get the largest time, so they lose every
                            // comparison.
                            if (resultx <= 0) {
                                resultx = Double.MAX_VALUE;
                            }
                            xpx = (vx * resultx) + px;
                            xpy = (vy * resultx) + py;

                            if (fielderM.isBallPositionWithinGround(xpx, xpy)) {
                                if ((finalRes.time > resultx || finalRes.time == -1 || (finalRes.finalFielder == fielderM.allFielders.get(1) && GameConstants.BALL_PRESPECTIVE_HEIGHT <
                                        FielderManager.getDistance(finalRes.resultX, finalRes.resultY, finalRes.finalFielder.x, finalRes.finalFielder.y)))
                                        && position.endTime > resultx) {
                                    finalRes.time = resultx;
                                    finalRes.finalFielder = f;
                                    finalRes.resultX = px + vx * resultx;
                                    finalRes.resultY = py + vy * resultx;
                                } else if ((secondBestResult.time == -1 || secondBestResult.time > resultx)
                                        && f != finalRes.finalFielder) {
                                    secondBestResult.time = resultx;
                                    secondBestResult.finalFielder = f;
                                    secondBestResult.resultX = px + vx * secondBestResult.time;
                                    secondBestResult.resultY = py + vy * secondBestResult.time;
                                }
                            } else if (finalRes.finalFielder == null
                                    && fielderM.isBallPositionWithinGround(position.endX, position.endY) == false) {
                                // if no fielder can reach it inside the ground, this result may be returned as boundary
                                if (outSideFielderResult.time > resultx || outSideFielderResult.time == -1) {
                                    outSideFielderResult.time = resultx;
                                    outSideFielderResult.finalFielder = f;
                                    outSideFielderResult.resultX = px + vx * outSideFielderResult.time;
                                    outSideFielderResult.resultY = py + vy * outSideFielderResult.time;
                                }
                            }
                        }
                    } else {
                        // A high segment can only be taken at its landing point, so the fielder
                        // runs straight there and must arrive before the segment ends.
                        double endX = position.endX;
                        double endY = position.endY;

                        double dx = endX - f.x;
                        double dy = endY - f.y;
                        double time = Math.sqrt(dy * dy + dx * dx) / f.speed;

                        if (time < position.endTime && fielderM.isBallPositionWithinGround(position.endX, position.endY)) {
                            if (position.isCatchable) {
                                // no fielder goes for the catch yet, or this one gets there earlier
                                if (finalRes.goForCatch == false
                                        || (time < finalRes.time) || (finalRes.finalFielder == fielderM.allFielders.get(1) && GameConstants.BALL_PRESPECTIVE_HEIGHT <
                                        FielderManager.getDistance(finalRes.resultX, finalRes.resultY, finalRes.finalFielder.x, finalRes.finalFielder.y)) || (finalRes.time == -1)) {
                                    finalRes.goForCatch = true;
                                    finalRes.time = time;
                                    finalRes.finalFielder = f;
                                    finalRes.resultX = position.endX;
                                    finalRes.resultY = position.endY;
                                }
                            } else {
                                // A result that is not a catch never replaces a catch.
                                if (finalRes.goForCatch == false) {
                                    // nearest fielder that can reach the ball
                                    if (finalRes.time > time || finalRes.time == -1) {
                                        finalRes.time = time;
                                        finalRes.finalFielder = f;
                                        finalRes.resultX = position.endX;
                                        finalRes.resultY = position.endY;
                                    }
                                }
                            }
                        } else if (finalRes.finalFielder == null
                                && fielderM.isBallPositionWithinGround(position.endX, position.endY) == false) {
                            // if no fielder can reach it inside the ground, this result may be returned as boundary
                            if (outSideFielderResult.time > time || outSideFielderResult.time == -1) {
                                outSideFielderResult.time = time;
                                outSideFielderResult.finalFielder = f;
                                outSideFielderResult.resultX = position.endX;
                                outSideFielderResult.resultY = position.endY;
                            }
                        }
                    }
                    // The rolling segment is the last one of the path.
                    if (position.type == 1) {
                        break;
                    }
                }
            }

			fielderM.getKeeper().targetX = convertCoordinateToMapXScale(GameConstants.STUMPS_X);
			fielderM.getKeeper().targetY = convertCoordinateToMapYScale(GameConstants.STUMPS_Y - GameConstants.STUMPS_KEEPAR_DISTANCE);

			fielderM.getKeeper().reachedBehindWtk = false;
			fielderM.getKeeper().isHavingBall = false;
			fielderM.getKeeper().setState(9);
			fielderM.getKeeper().init(ball);

			// A catch runs with state 1, except in multiplayer when this side is not batting;
			// there it uses state 2, like a pick-up.
			if (finalRes.time != -1 && null != finalRes.finalFielder) {
				if (finalRes.goForCatch) {
					MultiplayerHandler multiplayerHandler4 = MultiplayerHandler.getInstance();
					if (multiplayerHandler4.multiplayer_mode == true && !getInstance().getCurrentInning().isBatting) {
                        finalRes.finalFielder.setState(2);
                    } else {
                        finalRes.finalFielder.setState(1);
                    }
                } else {
                    finalRes.finalFielder.setState(2);
				}
				fielderM.finalMinimumTime = finalRes.time;
				fielderM.finalTargetX = finalRes.resultX;
				fielderM.finalTargetY = finalRes.resultY;
				finalRes.finalFielder.targetX = finalRes.resultX;
				finalRes.finalFielder.targetY = finalRes.resultY;
				finalRes.finalFielder.init(ball);
			} else if (outSideFielderResult.time != -1) {
					outSideFielderResult.finalFielder.setState(2);
					outSideFielderResult.finalFielder.targetX = outSideFielderResult.resultX;
					outSideFielderResult.finalFielder.targetY = outSideFielderResult.resultY;
					outSideFielderResult.finalFielder.init(ball);
			}
			if (secondBestResult.time != -1) {
				if (secondBestResult.finalFielder != finalRes.finalFielder) {
					secondBestResult.finalFielder.setState(2);
					secondBestResult.finalFielder.targetX = secondBestResult.resultX;
					secondBestResult.finalFielder.targetY = secondBestResult.resultY;
					secondBestResult.finalFielder.init(ball);

				}
			}

			MultiplayerHandler multihndlr = MultiplayerHandler.getInstance();
			if (multihndlr.multiplayer_mode == true && getInstance().getCurrentInning().isBatting) {
				double timeL = finalRes.time;
				boolean goForCatch = finalRes.goForCatch;
				double resultX = finalRes.resultX;
				double resultY = finalRes.resultY;
				int fielderId = -1;
				if (finalRes.finalFielder != null) {
                    fielderId = finalRes.finalFielder.id;
                }
				double secondBestTime = secondBestResult.time;
				double resultXSecond = secondBestResult.resultX;
				double resultYSecond = secondBestResult.resultY;
				// Coordinates travel as fractions of the screen height at float precision, so 540
				// on a 1080-high screen becomes 0.5.
				resultX = (float) (resultX / Constants.SCREEN_HEIGHT);
				resultY = (float) (resultY / Constants.SCREEN_HEIGHT);
				resultXSecond = (float) (resultXSecond / Constants.SCREEN_HEIGHT);
				resultYSecond = (float) (resultYSecond / Constants.SCREEN_HEIGHT);
				int secondFielderId = -1;
				if (secondBestResult.finalFielder != null) {
                    secondFielderId = secondBestResult.finalFielder.id;
                }
				MultiplayerHandler multiinstance = MultiplayerHandler.getInstance();
                if (MultiplayerHandler.isBatting()) {
                    multiinstance.bos = new ByteArrayOutputStream();
                    multiinstance.dos = new DataOutputStream(multiinstance.bos);
                    // This is message 17, sent on a fresh stream. The receiver must read the
                    // fields in exactly this order, with the first time repeated at the end.
                    multiinstance.writeByte((byte) 17);
                    multiinstance.writeInteger(fielderId);
                    multiinstance.writeDouble(timeL);
                    try {
                        multiinstance.dos.writeBoolean(goForCatch);
                    } catch (Exception e) {
                    }
                    multiinstance.writeDouble(resultX);
                    multiinstance.writeDouble(resultY);
                    multiinstance.writeInteger(secondFielderId);
                    multiinstance.writeDouble(secondBestTime);
                    multiinstance.writeDouble(resultXSecond);
                    multiinstance.writeDouble(resultYSecond);
                    multiinstance.writeDouble(timeL);
                    multiinstance.sendDataGamePlay(multiinstance.dos);
                }
            }

			long startTime = System.currentTimeMillis();
			MultiplayerHandler multiplayerHandler5 = MultiplayerHandler.getInstance();
			if (multiplayerHandler5.multiplayer_mode == true) {

				// The fielding side applies the batting side's results if they have already
				// arrived; otherwise it only sets isDataApplied.
				if (getInstance().getCurrentInning().isBatting == false) {
                    if (fielderM.runnerDataReceived == true) {
                        fielderM.applyPlayerDataReceived(ball);
                        if (fielderM.isCatchDataReceived) {
                            fielderM.applyCatchOut();
                        }
                    } else {
                        fielderM.isDataApplied = true;
                    }
                } else {

                    // On the batting side only the final fielder keeps moving, which also stops
                    // the second-best chase set above.
                    Fielder finalFielder = finalRes.finalFielder;
                    if (finalFielder != null) {
                        int fielder = finalFielder.id;
                        for (Fielder f : fielderM.allFielders) {
                            if (f.id != fielder) {
                                f.setState(0);
                            }
                        }
                    }

				}

			}

			ScoreChecker inst = ScoreChecker.getInst();
			if (ball.isCatchable) {
				double fromX1 = ball.getScaleValueFromCenterX(ball.x);
				double fromY1 = ball.getScaleValueFromCenterY(ball.y);

				double angle = Math.atan2(ball.vel_y, ball.vel_x);

				double dt = WorldOfCricketProjectHelper.calculateCompleteProjectileTime(ball.z, ball.vel_z);

				double d = ball.vel_x * dt;
				double dy = ball.vel_y * dt;
				double distance = (int) Math.sqrt(dy * dy + d * d);

				// convert it into player perspective
				double rx = Math.cos(angle) * GameConstants.MAP_ELIPSE_WIDTH;
				double ry = Math.sin(angle) * GameConstants.MAP_ELIPSE_HEIGHT;

				double rd = distance * (float) (Math.sqrt(ry * ry + rx * rx) / GameConstants.MAP_ELIPSE_WIDTH * 58.0) / 100.0;

				double x2 = Math.cos(Math.toRadians(angle)) * rd + fromX1;
				double y2 = Math.sin(Math.toRadians(angle)) * rd + fromY1;

				if (!(FielderManager.getInstance().isBallPositionWithinGround(x2, y2))) {
					// landing point beyond the boundary: nothing more is done here
				}
			}

			RunnerManager.getInst().init(batsman);
			// move all trail points back to the pool
			while (trailObject.points.size() > 0) {
				VarTrail.TrailPoint point = trailObject.points.get(0);
				trailObject.points.remove(0);
				trailObject.objectPooling.add(point);
			}
			trailObject.isFieldingState = true;

			if (currentTour.getCurrentMatch().getCurrentInning().isBatting == false) {
				RunnerManager inst2 = RunnerManager.getInst();
				// time the ball needs to get back to the keeper
                double timeToStumps = FielderManager.finalMinimumTime;

                double distance = WorldOfCricketProjectHelper.getDistance(FielderManager.getInstance().keeparPositionX,
                        FielderManager.getInstance().keeparPositionY, FielderManager.finalTargetX, FielderManager.finalTargetY);
                double zVel = WorldOfCricketProjectHelper.getVelocity(distance, 0, 30);

                double affectZVel = Math.sin(Math.toRadians(30)) * zVel;

                timeToStumps += WorldOfCricketProjectHelper.calculateCompleteProjectileTime(0, affectZVel);
                double de = RunnerManager.ACTUAL_DISTANCE * 10.0;

                // This counts whole runs the computer side can complete meanwhile. For example, 6
                // against 2 per run gives 3, and a part run is dropped.
                inst2.aiRunsCanTaken = (int) (timeToStumps / (de / Runner.RUNNER_SPEED));
                MultiplayerHandler multihndlr1 = MultiplayerHandler.getInstance();
                // In multiplayer the computer side never takes runs.
                if (multihndlr1.multiplayer_mode == true) {
                    inst2.aiRunsCanTaken = 0;
                }
                gameButtons.setCurrentScreen(2);
            } else {

                gameButtons.setCurrentScreen(1);
            }
			batCollider.batsmanTimingBarImage=currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().timingBarImage;
			batCollider.wasLeft=getStrikeBatsman().isLeftHanded();

			runsStrikeBatsman=getCurrentInning().getCurrentStrikeBatsman();
			setInternalState(5);
		}
	}

	/**
	 * Starts the zoom-out by resetting both zooms to 100 and setting timeToZoom, the time
	 * switchToFieldMode spreads the zoom over.
	 */
	public final void switchToZoomOutState() {

		zoomValue = 100;
		zoomValueBall = 100;
		setInternalState(7);
		int halfGrid = (int) cameraSwitchOuterGrid.width / 2;

        double velx = ball.vel_x;
        double vely = ball.vel_y;

        double velb = Math.sqrt(vely * vely + velx * velx);
        // This is the time for the ball to cross half the camera-switch grid, converted to
        // milliseconds against BALL_VISUAL_SPEED. At zero speed with a non-zero halfGrid the
        // division gives infinity, which the cap below turns into 400.
        double timeToReachToEdgeOfCamera = halfGrid / velb;
        if (velb != 0) {
            timeToReachToEdgeOfCamera = (timeToReachToEdgeOfCamera * 1000) / WorldOfCricketBall.BALL_VISUAL_SPEED;
        }

        // The time is capped at 400, and a zero time also becomes 400.
        if (timeToReachToEdgeOfCamera == 0 || timeToReachToEdgeOfCamera > 400) {
            timeToReachToEdgeOfCamera = 400;

        }
        // At 25 fps or below the zoom always takes 100 ms.
        timeToZoom = 100;
        if (currentFPS > 25) {
            timeToZoom = timeToReachToEdgeOfCamera;
        }

		setInternalState(7);

	}
}
