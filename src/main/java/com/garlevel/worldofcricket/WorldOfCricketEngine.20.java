package com.garlevel.worldofcricket;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.housead.HouseAd;
import com.garlevel.gtantra.GAnim;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection.Direction;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import java.util.ArrayList;

public final class WorldOfCricketEngine {
	public boolean	blinkDirection				= false;

	public final int		batsmanGridHeight;
	public int		batsmanGridPosY;

	public BatsmanHittingShots		currentShot;

	public GAnim[]			rightShots;
	public GAnim[]			leftShots;

	public final int[]	defenciveShots;

	public final ArrayList	availableShots;
	public final ArrayList	shortListed;
	public final ArrayList	searchList;

	public int		currentFPS;

	public final WorldOfCricketBall	ball = new WorldOfCricketBall(0);
	public Tour								currentTour;

	// Copy of the ball used to simulate its path up to the batsman's grid
	public WorldOfCricketBall	secondBall;

	public int		internalState				= 0;

	public final Dial		dial;
	public final BattingAI	battingAI;
	public final CollisionDetector batCollider;
	public final LossTossMenu batCollision;

	public int		currentGrid;
	public final HouseAd hintAngleDirection;

	// Picks the shot for the dial angle, grades the timing and syncs the shot animation with the ball
	public final void strike(boolean front) {

		// Refreshes the projection before the shot is graded. Everything below reads the ball's
		// current position.
		calculateProjection(true);
		
		Analytics.getInstance();
		int inRange =currentShot.shotIndex;
		
		// A strike is only processed while the current shot index is 0. Any other value means a
		// shot is already under way, and only the multiplayer report at the end runs.
		if (inRange == 0) {

			// Paused so the ball does not move while the shot and timing are worked out. It is
			// released again at the end of this block.
			ball.pause = true;
			int dialAngle = dial.getAngle();

			// Left-handers get a mirrored dial angle so one set of shot angle ranges serves both
			// hands.
			if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
				dialAngle = (int) WorldOfCricketProjectHelper.xFlipAngle(dialAngle);
			}

			if (internalState != 5) {

				int power = (int) ball.getScaleValueFromCenterX(ball.x);
				int angle = (int) ball.getScaleValueFromCenterY(ball.y);
				batCollider.selectedTimingX = power;
				batCollider.selectedTimingY = angle;
				batCollider.displayTimingBar = true;
			}

			Analytics.getInstance();
			searchList.removeAll(searchList);
			// Fallback order of shot groups. Front tries 0, then 2, then 3, then 1. Back tries 1,
			// then 3, then 2. Each later group is tried only if every earlier one gave nothing.
			if (front)
				addAllApplicableShots(0, dialAngle);
			else
				addAllApplicableShots(1, dialAngle);
			if (searchList.size() == 0) {
				if (front)
					addAllApplicableShots(2, dialAngle);
				else
					addAllApplicableShots(3, dialAngle);
			}

			if (searchList.size() == 0) {
				if (front) {
					addAllApplicableShots(3, dialAngle);
					if (searchList.size() == 0) {
						addAllApplicableShots(1, dialAngle);
					}
				} else {
					addAllApplicableShots(2, dialAngle);
				}
			}

			// Drop defensive shots while other candidates remain
			if (searchList.size() > 1)
				for (int i = 0; i < searchList.size(); i++) {
					// The size check keeps at least one candidate, so a defensive shot survives
					// when it is the only one.
					for (int j = 0; j < defenciveShots.length; j++)
						if (((BatsmanHittingShots) (searchList.get(i))).shotIndex == defenciveShots[j] && searchList.size() > 1) {
							searchList.remove(i);
							i = 0;
						}
				}
			Analytics.getInstance();
			// One candidate is used directly, none means no shot (-1), and several are picked at
			// random.
			if (searchList.size() == 1)
				{
				inRange =((BatsmanHittingShots) (searchList.get(0))).shotIndex;
				
				}
			else if (searchList.size() == 0)
			{
				inRange=-1;
							
			}
			else {
				int rand = WorldOfCricketProjectHelper.getRandomNumber(0, searchList.size());
				Analytics.getInstance();
				inRange =((BatsmanHittingShots) (searchList.get(rand))).shotIndex;

			}

			double projectedY = ball.vel_y * 0.0F + ball.y;
			if (projectedY > batCollider.minY && projectedY < batCollider.maxY) {

				batCollision.playPressed = true;
				int ballY;
				// The ball is inside the contact window, so timing is graded as perfect (1), late
				// (2) or early (0). Offset is integer percent of the bar. For example, perfectY
				// 50, ballY 45 and perfectBarHeight 20 give 100 - 5*100/10 = 50.
				if ( ball.getScaleValueFromCenterY(ball.y) > batCollider.perfectStartY && ball.getScaleValueFromCenterY(ball.y) < batCollider.perfectEndY) {

					batCollision.CountryId = 1;
					batCollider.collisionType = 1;
					ballY = (int) ball.getScaleValueFromCenterY(ball.y);
					batCollision.offset = 100 - (Math.abs(batCollider.perfectY - ballY) * 100) / (batCollider.perfectBarHeight / 2);
				} else if ( ball.getScaleValueFromCenterY(ball.y) < batCollider.perfectEndY) {

					batCollision.CountryId = 2;
					batCollider.collisionType = 2;
					ballY = (int) ball.getScaleValueFromCenterY(ball.y);
					batCollision.offset = 100 - ((batCollider.perfectStartY - ballY) * 100) / (batCollider.lateBarHeight);
				} else {
					batCollision.CountryId = 0;
					batCollider.collisionType = 0;
					ballY = (int) ball.getScaleValueFromCenterY(ball.y);
					batCollision.offset = ((batCollider.maxY - ballY) * 100) / (batCollider.earlyBarHeight);
				}
			} else {
				batCollision.playPressed = false;
				// Outside the window, 3 is too late and 4 is too early. No contact is played.
				if (ball.getScaleValueFromCenterY(ball.y) < batCollider.minY) {

					batCollision.CountryId = 3;
				} else {

					batCollision.CountryId = 4;
				}
			}

			// Without a valid grid the shot is forced to a miss, whatever was matched.
			if (currentGrid == -1) {
				batCollision.playPressed = false;
				inRange =-1;
			}
			Analytics.getInstance();

			Analytics.getInstance();
			int shotID = -1;
			// Miss path: timing 3, the ball will not collide, and the bowler's consecutive-hit
			// count resets.
			if (inRange == -1) {
				battingAI.aiResult.timing = 3;
				ball.willCollide = false;
				getCurrentBowler().ballHitedContinuoslyCount = 0;

				if (currentGrid != -1) {
					getCurrentInning().wrongShot++;
					if (getCurrentInning().isBatting) {
						getCorrectangle(currentGrid, front);
						{
							ArrayList angleList = shortListed;

							ArrayList ele = hintAngleDirection.houseAdEvents;
							
							ele.removeAll(ele);

							// Merge the angle ranges of the short-listed shots into hint directions
							for (int i = 0; i < angleList.size(); i++) {

								int startangle = ((BatsmanHittingShots) angleList.get(i)).angularAngles[0];
								int endangle = ((BatsmanHittingShots) angleList.get(i)).angularAngles[1];

								if (ele.size() == 0) {
									Direction newDirection = new Direction();
									newDirection.min = startangle;
									newDirection.max = endangle;
									hintAngleDirection.houseAdEvents.add(newDirection);
								} else {
									Direction tempDirection = hintAngleDirection.findBetweenDirection(startangle);
									if (tempDirection != null) {
										Direction beforeEndAngleDirectionDir = hintAngleDirection.findBetweenDirection(endangle);
										if (beforeEndAngleDirectionDir == null) {
											tempDirection.max = endangle;
										} else if (beforeEndAngleDirectionDir != tempDirection) {
											ele.remove(beforeEndAngleDirectionDir);
											tempDirection.max = beforeEndAngleDirectionDir.max;
										}
									} else {
										Direction tempEndDirecton = hintAngleDirection.findBetweenDirection(endangle);
										if (tempEndDirecton != null) {
											Direction tempStartAngleDirecton = hintAngleDirection.findBetweenDirection(startangle);
											if (tempStartAngleDirecton == null) {
												tempEndDirecton.min = startangle;
											} else if (tempStartAngleDirecton != tempEndDirecton) {
												ele.remove(tempStartAngleDirecton);
												tempEndDirecton.min = tempStartAngleDirecton.min;

											}
										} else {
											Direction newDirection = new Direction();
											newDirection.min = startangle;
											newDirection.max = endangle;
											hintAngleDirection.houseAdEvents.add(newDirection);
										}

									}

								}

							}
							if (ele.size() != 0) {
								blinkDirection = true;
							}
						}
					}
					if (!isFTUEFourcePrefect()) {
						MsgManager.getInst().setPlainText(1500, Constants.messegingFont, StringConstant.WRONG_SHOT);

					}
				}

				batCollision.playPressed = false;
				Analytics.getInstance();
				// A shot animation is still chosen for the miss. The side's primary attack type is
				// tried first, then its secondary type, then any shot whose angle range holds the
				// dial angle.
				for (int i = 0; i < availableShots.size(); i++)
					if ((((BatsmanHittingShots) (availableShots.get(i))).attackType == 0 && front) || (((BatsmanHittingShots) (availableShots.get(i))).attackType == 1 && !front)) {

						if (availableShots.get(i) != null)
							if (((BatsmanHittingShots) (availableShots.get(i))).angularAngles != null)
								if (WorldOfCricketProjectHelper.isAngleBetween((int) dialAngle, ((BatsmanHittingShots) (availableShots.get(i))).angularAngles[0],
										((BatsmanHittingShots) (availableShots.get(i))).angularAngles[1])) {
									shotID =((BatsmanHittingShots) (availableShots.get(i))).shotIndex;
									break;

								}
					}
				if (shotID == -1)
					for (int i = 0; i < availableShots.size(); i++)
						if ((((BatsmanHittingShots) (availableShots.get(i))).attackType == 2 && front) || (((BatsmanHittingShots) (availableShots.get(i))).attackType == 3 && !front)) {

							if (availableShots.get(i) != null)
								if (((BatsmanHittingShots) (availableShots.get(i))).angularAngles != null)
									if (WorldOfCricketProjectHelper.isAngleBetween((int) dialAngle, ((BatsmanHittingShots) (availableShots.get(i))).angularAngles[0],
											((BatsmanHittingShots) (availableShots.get(i))).angularAngles[1])) {
										shotID =((BatsmanHittingShots) (availableShots.get(i))).shotIndex;
										break;

									}

						}

				if (shotID == -1)
					for (int i = 0; i < availableShots.size(); i++)
						if (availableShots.get(i) != null)
							if (((BatsmanHittingShots) (availableShots.get(i))).angularAngles != null)
								if (WorldOfCricketProjectHelper.isAngleBetween((int) dialAngle, ((BatsmanHittingShots) (availableShots.get(i))).angularAngles[0],
										((BatsmanHittingShots) (availableShots.get(i))).angularAngles[1])) {
									shotID =((BatsmanHittingShots) (availableShots.get(i))).shotIndex;
									break;

								}

				// If no range matched, the element at index 1 of availableShots is used.
				if (shotID == -1) {
					currentShot = ((BatsmanHittingShots) (availableShots.get(1)));

					int shotIndex = currentShot.shotIndex;
					rightShots[shotIndex].currentFrame = 0;
				{

					leftShots[shotIndex].currentFrame = 0;

				}
					battingAI.aiResult.shotIndex = shotIndex;
					Analytics.getInstance();
				} else {
					currentShot = ((BatsmanHittingShots) (availableShots.get(findShotIndex(shotID))));
					int shotIndex = currentShot.shotIndex;
					rightShots[shotIndex].currentFrame = 0;
					{

						leftShots[shotIndex].currentFrame = 0;
					}
					battingAI.aiResult.shotIndex = shotIndex;
					Analytics.getInstance();
				}

			} else {
				if (batCollision.playPressed) {
					ball.willCollide = true;
				} else {
					ball.willCollide = false;
				}
				currentShot = ((BatsmanHittingShots) (availableShots.get(findShotIndex(inRange))));
				Analytics.getInstance();
				{
					int shotIndex = currentShot.shotIndex;
					rightShots[shotIndex].currentFrame = 0;
					{

						leftShots[shotIndex].currentFrame = 0;
					}
					battingAI.aiResult.shotIndex = shotIndex;
					Analytics.getInstance();
				}
			}

			// The forced-perfect first-time flow overrides the graded timing with a perfect,
			// full-offset contact.
			if(isFTUEFourcePrefect()){
				
				batCollision.CountryId= 1;
				batCollision.offset = 100;
				batCollision.playPressed = true;
			}
			
			// Timing stats and messages are recorded only for a selected shot. shotID stays -1 on
			// that path.
			if(shotID == -1 && inRange !=-1)
			{

				switch (batCollision.CountryId) {
				case 1:
					battingAI.aiResult.timing = 0;
					getCurrentInning().perfectShot++;
					break;
				case 2:
					battingAI.aiResult.timing = 1;
					getCurrentInning().lateShot++;
					break;
				case 3:
					battingAI.aiResult.timing = 5;
					int type = currentShot.attackType;
					getCurrentInning().veryLateShot++;
					if (type == 0) {
						SoundManager.getInstance().playSound(8);
					}
					getCurrentBowler().ballHitedContinuoslyCount = 0;
					com.garlevel.worldofcricket.messages.MsgManager.getInst().setPlainText(1000, Constants.messegingFont, StringConstant.TOO_LATE);
					break;
				case 0:
					battingAI.aiResult.timing = 2;
					getCurrentInning().earlyShot++;
					break;
				case 4:
					battingAI.aiResult.timing = 6;
					type = currentShot.attackType;
					getCurrentInning().veryEarlyShot++;
					if (type == 0) {
						SoundManager.getInstance().playSound(8);
					}
					getCurrentBowler().ballHitedContinuoslyCount = 0;
					com.garlevel.worldofcricket.messages.MsgManager.getInst().setPlainText(1000, Constants.messegingFont, StringConstant.TOO_EARLY);
					break;
				default:
					break;

				}


			}

			if (batCollision.playPressed) {
				int di = currentShot.getCollisionFrame(currentGrid);

				int drawFPS = currentFPS;
				GAnim leftSideAnim = leftShots[currentShot.shotIndex];
				GAnim rightSideAnim = rightShots[currentShot.shotIndex];
				int kk = 0;
				final int updateFPS = 15;
				int updateFPSCount = 0;

				kk = com.garlevel.worldofcricket.accessories.Util.getScaleValue(kk, Constants.yScale);

				// Time the ball needs to reach the batsman's grid
				int collisionY = batsmanGridPosY + batsmanGridHeight + kk;
				ball.clone(secondBall);
				while (secondBall.getScaleValueFromCenterY(secondBall.y) > collisionY) {
					secondBall.update(updateFPS);
					updateFPSCount += updateFPS;
				}
				updateFPSCount -= updateFPS;


				int renderFrame = di;
				int FPSPerRenderFrame;

				int fps;
				// Guards the division below. 100 ms per frame is used when the draw rate is not
				// positive.
				if (Math.min(drawFPS, updateFPS) <= 0)
					fps = 100;
				else
					fps = 1000 / Math.min(drawFPS, updateFPS);

				// fps here is milliseconds per animation frame. With drawFPS 30 it is 1000/15 =
				// 66. With di 8 that makes 528 ms. If the ball needs 300 ms, the animation starts
				// at frame 8 - 300/66 = 4 at 66 ms. If it needs 800 ms, it starts at frame 0 with
				// 800/8 = 100 ms per frame.
				long tempNo = (long) fps * di;
				if (updateFPSCount <= 0) {
					FPSPerRenderFrame = fps;
				} else if (tempNo > updateFPSCount) {
					renderFrame = (int) (di - updateFPSCount / fps);
					FPSPerRenderFrame = fps;
				} else {
					FPSPerRenderFrame =updateFPSCount / di;
					renderFrame = 0;
				}


				rightSideAnim.currentFrame = 0;
				rightSideAnim.setFPSDelay(FPSPerRenderFrame);
				rightSideAnim.currentFrame = renderFrame;

				leftSideAnim.currentFrame = 0;
				leftSideAnim.setFPSDelay(FPSPerRenderFrame);
				leftSideAnim.currentFrame = renderFrame;

			} else {
				// No contact is played, so only the playback speed is set: 45 ms per frame for too
				// early and 66 ms otherwise.
				if (batCollision.CountryId == 4) {
					leftShots[currentShot.shotIndex].setFPSDelay(45);
					rightShots[currentShot.shotIndex].setFPSDelay(45);
				} else {
					leftShots[currentShot.shotIndex].setFPSDelay(66);
					rightShots[currentShot.shotIndex].setFPSDelay(66);
				}
			}

			ball.pause = false;
		}

		
		// Strike details go to the multiplayer handler only when the timing is not perfect, late
		// or early. The ball height is sent as a fraction of the screen height.
		if(battingAI.aiResult.timing != 2 &&
		battingAI.aiResult.timing != 1 &&
		battingAI.aiResult.timing != 0)
		MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.aiResult, (float)(ball.getScaleValueFromCenterY(ball.y)/ Constants.SCREEN_HEIGHT));
	}
}
