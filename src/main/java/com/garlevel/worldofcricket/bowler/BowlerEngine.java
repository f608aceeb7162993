/*
 * Runs the bowler's half of each delivery: it loads the bowler sprite sheet and a 5×5 pitching
 * grid, picks where the ball should pitch, and starts the matching run-up animation. On every
 * frame it plays the run-up, and at the release frame it launches the ball. The call order is
 * load, then getRandomGridPosition (which writes the static point), then prepareForDelivery, then
 * paint every frame. At release, paint sets the ball's speed and angles from the velocity bar and
 * runs the computer batsman's shot choice when the user is bowling. It also sends multiplayer
 * packets and projects the ball to the stumps line to decide whether an LBW check is needed. The
 * bowlerRunup flags isOver, ballThrown and dataSent are shared between the constructor,
 * prepareForDelivery and paint, and together they make release happen only once per run-up.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.BattingAIResult;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Holds one reusable run-up, the bowler animations and the pitching grid; WorldOfCricketEngine
 * reads bowlerRunup and the static point from here.
 */
public final class BowlerEngine {
    
    /**
     * Sprite sheet for every bowler, loaded in load with the palette of the bowling side.
     */
    public GTantra bowlerGT;
    /**
     * Created once and reused for every delivery; prepareForDelivery re-initialises it with the
     * right animation.
     */
    public final BowlerRunup bowlerRunup;
    
    /**
     * Standing poses drawn by paintIdolBowler before the run-up starts.
     */
    public GAnim fastBowlerStart;
    public GAnim spinBowlerStart;
    /**
     * Run-up animations that prepareForDelivery picks by bowler type and handedness.
     */
    public GAnim leftHandFastBowlerAnim;
    public GAnim rightHandFastBowlerAnim;
    public GAnim leftHandSpinBowlerAnim;
    public GAnim rightHandSpinBowlerAnim;
    
    /**
     * Output of getRandomGridPosition: the screen point where the ball is aimed to pitch. It is
     * static, so every instance writes the same object.
     */
    public static final Point point = new Point();
    /**
     * The 25 CricketGrid cells built by load, stored row-major, so a cell sits at index row * 5 +
     * column.
     */
    public final Vector gridVector;
    /**
     * Index in gridVector of the last cell chosen; it stays -1 until the first pick.
     */
    public int lastIndex;
    /**
     * Balls (counted by FtueManager) of the first match that are bowled to a fixed grid,
     * and the grid used for each of them.
     */
    public static final int HARD_CODED_BALLS[] = new int[]{0,1,2};
    /**
     * Read by the ball count: in a player's first match, ball 0 goes to cell 6, ball 1 to cell 8
     * and ball 2 to cell 6, which are row 1, columns 1, 3 and 1.
     */
    public static final int HARD_CODED_BALLS_LOCATION[] = new int[]{6,8,6};
    
    /**
     * Starts with no chosen cell and an idle run-up, with nothing thrown and nothing sent.
     */
    public BowlerEngine(){

        lastIndex = -1;
        gridVector = new Vector();

        bowlerRunup = new BowlerRunup();
        bowlerRunup.isOver = false;
        bowlerRunup.ballThrown = false;
        bowlerRunup.dataSent = false;
    }
    /**
     * Picks a grid cell and a point inside it, then stores them in lastIndex and point. The
     * bowling side and the flipSide flag choose one of eight delivery tables in
     * NewBowlingGridLogic. That table's allowed grids supply a random cell, and a cell bowled
     * recently is drawn again. x shifts the final horizontal position. gridVector must already be
     * filled by load.
     */
    public final void getRandomGridPosition(PlayingPlayer currentPlayer,Bowler currenctBowler,  int x, boolean isGridAllowedSelected) {

        NewBowlingGridLogic newBowlingGrid = NewBowlingGridLogic.getInst();
        int grid;
        // The loop ends once the pick avoids the recent list; a grid of -1 never sets redoFlag.
        boolean redoFlag = false;

        // pick again until the grid differs from the recently bowled ones
        do {
            redoFlag = false;
            boolean isOffSpin = false;
            boolean flipSide = currenctBowler != null ? currenctBowler.flipSide : false;
            // When bowlerType is 0, off or leg side follows spinDetails (any non-zero value means
            // off). For other types a random number below 50 chooses the off side.
            isOffSpin = currentPlayer.bowlerType == 0 ? currentPlayer.spinDetails != 0 : newBowlingGrid.randomGeneratorHelper.getNextRandomNumber() < 50 ? true : false;
            // The choice is also left on the shared grid logic as isTakenLeg, the opposite of
            // isOffSpin.
            newBowlingGrid.isTakenLeg = !isOffSpin;
            Bowler baller;
            // isGridAllowedSelected selects the left_* tables; otherwise the right_* tables are
            // used.
            if (isGridAllowedSelected) {
                if (isOffSpin) {
                    // off side
                    if (flipSide) {
                        baller = newBowlingGrid.left_off_leftside;
                    } else {
                        baller = newBowlingGrid.left_off_rightside;
                    }
                } else {
                    // leg side
                    if (flipSide) {
                        baller = newBowlingGrid.left_leg_leftside;
                    } else {
                        baller = newBowlingGrid.left_leg_rightside;
                    }
                }
            }
            else {
                if (isOffSpin) {
                    // off side
                    if (flipSide) {
                        baller = newBowlingGrid.right_off_leftside;
                    } else {
                        baller = newBowlingGrid.right_off_rightside;
                    }
                } else {
                    // leg side
                    if (flipSide) {
                        baller = newBowlingGrid.right_leg_leftside;
                    } else {
                        baller = newBowlingGrid.right_leg_rightside;
                    }
                }
            }
            // Stays -1 when the chosen table is null, which sends control to the fallback below.
            grid = -1;
            if (baller != null) {
                // Moves the table on to its next delivery before its allowed grids are read.
                baller.generateNextDelivery();

                int[] grids = baller.getCurrentDelivey().gridsAllowed;
                // The random result indexes grids directly, so each allowed grid is equally
                // likely.
                grid = grids[WorldOfCricketProjectHelper.getRandomNumber(0, grids.length)];

            }

            for (Integer i : (ArrayList<Integer>) newBowlingGrid.lastBowlingGrids) {

                if (grid != -1 && i == grid) {
                    redoFlag = true;
                    break;
                }
            }
        } while (redoFlag);

        // The newest grid goes to the front and the list is trimmed at three. For example, [a, b]
        // plus c gives [c, a, b], then b is removed to leave [c, a], so only the last two picks
        // are avoided.
        newBowlingGrid.lastBowlingGrids.add(0,grid);
        if (newBowlingGrid.lastBowlingGrids.size() >= 3) {
            newBowlingGrid.lastBowlingGrids.remove(newBowlingGrid.lastBowlingGrids.size() - 1) ;

        }
          
        
        CricketGrid cricketGrid = null;
        boolean isToDeviate = false;
        // Fallback when no table was found: the cell comes from the passed bowler's own current
        // delivery, so currenctBowler must be non-null on this path, and the cell is marked to be
        // mirrored.
        if(grid == -1) {
            int[] grids = currenctBowler.getCurrentDelivey().gridsAllowed;
            int gridIndex = WorldOfCricketProjectHelper.getRandomNumber(0, grids.length);
            cricketGrid = (CricketGrid)gridVector.elementAt(grids[gridIndex]);
            lastIndex = grids[gridIndex];
            isToDeviate = true;
        }else{
            cricketGrid = (CricketGrid)gridVector.elementAt(grid);
            lastIndex = grid;
        }
        boolean isHardCoded = false;
        
        // First-match tutorial: for balls 0 to 2, the random cell is replaced by the fixed cell
        // from HARD_CODED_BALLS_LOCATION.
        if(WorldOfCricketProjectHelper.findItemInArray(FtueManager.getInstance().ballsThrown, HARD_CODED_BALLS) != -1){
            if(FlurryAnalyticsData.getInstance().matchesPlayed == 0){
                int gridIndex = HARD_CODED_BALLS_LOCATION[FtueManager.getInstance().ballsThrown];
                cricketGrid = (CricketGrid)gridVector.elementAt(gridIndex);
                lastIndex = gridIndex;
                isToDeviate = true;
                isHardCoded = true;
            }
        }
        
        // Mirrors the column within its row. For example, cell 6 is row 1, column 1; 6 / 5 * 5 =
        // 5, and 5 + (4 - 1) = 8, so it becomes cell 8. This happens only for fallback or tutorial
        // cells on the left_* side.
        if (isGridAllowedSelected && isToDeviate) {
            // mirror the column inside its row
            lastIndex = lastIndex / 5 * 5 + (4 - lastIndex % 5);
            cricketGrid = (CricketGrid)gridVector.elementAt(lastIndex);
        }
        
        // A random point inside the cell is used only when ball count is not 0 to 2. Balls 0 to 2
        // are aimed at the cell centre even outside the first match, because this test ignores
        // matchesPlayed.
        if(WorldOfCricketProjectHelper.findItemInArray(FtueManager.getInstance().ballsThrown, HARD_CODED_BALLS) == -1 && !isHardCoded){
            
            point.x = (int)cricketGrid.x + x + WorldOfCricketProjectHelper.getRandomNumber(0, (int)cricketGrid.width);
            point.y = (int)cricketGrid.y + WorldOfCricketProjectHelper.getRandomNumber(0, (int)cricketGrid.height);
        }else{
            point.x = x + (int)cricketGrid.x + (int)cricketGrid.width / 2;
            point.y = (int)cricketGrid.y + (int)cricketGrid.height / 2;
        }
        
    }
    
    /**
     * Loads the bowler sheet, creates the six animations and builds the 25-cell grid; call it
     * before getRandomGridPosition or paint.
     */
    public final void load() {
        bowlerGT = new GTantra();
        // The palette is the bowling team: the opponent while the user bats, otherwise the user's
        // team.
        if(WorldOfCricketEngine.getInstance().getCurrentInning().isBatting){
            bowlerGT.crt_pal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
        }else{
            bowlerGT.crt_pal = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
        }
        // Play mode 3 overrides the team palette with a fixed palette index.
        if(Constants.CURRENT_PLAY_MODE_STATE == 3){
        	bowlerGT.crt_pal = 16;
        }
        bowlerGT.Load(GTantra.getFileByteDataInputStream(
                        CricketGameActivity.instance, "/AllBowler.GT"), false,
                        "AllBowler");
        
        // Animation indices in the sheet: 0 and 4 are the fast and spin start poses, 1 and 2 the
        // right-hand run-ups, and 5 and 6 the left-hand ones.
        rightHandFastBowlerAnim = new GAnim(bowlerGT, 1);
        rightHandSpinBowlerAnim = new GAnim(bowlerGT, 2);
        
        leftHandFastBowlerAnim = new GAnim(bowlerGT, 5);
        leftHandSpinBowlerAnim = new GAnim(bowlerGT, 6);
        
        fastBowlerStart = new GAnim(bowlerGT, 0);
        spinBowlerStart = new GAnim(bowlerGT, 4);
        
        // Each cell is one fifth of the grid area, using integer division, so a width of 252 gives
        // cells 50 wide and the 2 leftover pixels are not covered.
        int x = GameConstants.BOWLER_GRID_X;
        int y = GameConstants.BOWLER_GRID_Y;
        int width = GameConstants.BOWLER_GRID_WIDTH / 5;
        int height = GameConstants.BOWLER_GRID_HEIGHT / 5;
        

        int count = 0;
        // Builds cells row-major. For example, i = 7 gives column 2, row 1, at x + 2 * width and y
        // + height. Each cell's id equals its index. gridVector is not cleared, so the indexes
        // used elsewhere assume this is the only load call.
        for (int i = 0; i < 25; i++) {
            int tempX = x + width * (i % 5);
            int tempY = y + height * (i / 5);

            gridVector.addElement(new CricketGrid(tempX, tempY, width, height, count));
            count++;
        }
    }
    
    /**
     * Draws the run-up each frame and, at the release frame, performs the whole release: ball
     * launch, batting AI, network packets and the LBW decision. prepareForDelivery must have set
     * bowlerRunup's animation first.
     */
    public final void paint(Canvas g,Paint paint)
    {
        if (bowlerRunup !=null) 
        {
            paint.setAlpha(255);
            // The run-up freezes whenever the keeper's animation loop flag is off.
            bowlerRunup.animRun.pause = !KeeparManager.keeparAnimLoop;
            
            bowlerRunup.animRun.render(bowlerRunup.x, GameConstants.BALL_RELEASE_Y, 0, g, paint, false);

			if (bowlerRunup.isOver == false) {

				// In multiplayer while the user bats, dataSent is set once the run-up reaches 70%
				// of the release frame. For example, a throw frame index of 9 gives (9 + 1) * 70 /
				// 100 = 7.
				if (!bowlerRunup.dataSent) {

					if (MultiplayerHandler.multiplayer_mode
							&& WorldOfCricketEngine.getInstance()
									.getCurrentInning().isBatting) {
						if (bowlerRunup.animRun.currentFrame == (GameConstants.BALLER_TROW_FRAME_INDEX[bowlerRunup.bowler
								.getBowlerTypeSafe()] + 1) * 70 / 100) {
							bowlerRunup.dataSent = true;
						}

					}
				}

				// Release runs once, on the frame after the bowler type's throw frame; ballThrown
				// is set at the end of this block so it cannot run again.
				if (bowlerRunup.ballThrown == false
						&& bowlerRunup.animRun.currentFrame == GameConstants.BALLER_TROW_FRAME_INDEX[bowlerRunup.bowler
 .getBowlerTypeSafe()] + 1) {
					// The release point is the collision rectangle of the throw frame, offset by
					// the run-up x; its height is the absolute value of the rectangle's y.
					bowlerRunup.throwX = bowlerRunup.x
							+ bowlerRunup.animRun.getCollisionRectX(GameConstants.BALLER_TROW_FRAME_INDEX[bowlerRunup.bowler
                  .getBowlerTypeSafe()]);
					bowlerRunup.throwY = GameConstants.BALL_RELEASE_Y;
					bowlerRunup.throwHeight = Math
							.abs(bowlerRunup.animRun.getCollisionRectY(GameConstants.BALLER_TROW_FRAME_INDEX[bowlerRunup.bowler
                  .getBowlerTypeSafe()]));
					
					WorldOfCricketEngine engine = bowlerRunup.listener;
					Bowler bowler = engine.getCurrentBowlerObj();
					engine.triggerToSendStrikeData = true;
					
					// Bar progress is used as a 0 to 100 percentage between the minimum and
					// maximum speed below.
					float hitPressure = engine.bar.progress;
					
					boolean isNoBall  = false;	
					int noBallIndex = 0;
					// The delivery is a no-ball when the velocity bar stopped on one of the four
					// frames in NOBALL_FRAME_INDEXES.
					for ( ; noBallIndex < 4; noBallIndex++) {
						if (engine.bar.currentFrameIndex == VelocityBar.NOBALL_FRAME_INDEXES[noBallIndex]) {
							isNoBall = true;
							break;
						}
					}
					
					WorldOfCricketEngine.isNoBall = isNoBall;
					
					// take the pitching point chosen on the grid
					if(engine.pointPosition!=null && 
							!engine.currentTour.getCurrentMatch().getCurrentInning().isBatting){
						
						engine.tipX = engine.pointPosition.x;
						engine.tipY = engine.pointPosition.y;
					}
					
					//init the initial bAll position
					engine.initialX = bowler.getCurrentDelivey().getBowlerX();
					
					engine.initialX = engine.bowlerEngine.bowlerRunup.throwX;
					engine.initialY = engine.bowlerEngine.bowlerRunup.throwY;
					engine.intitalHeight = engine.bowlerEngine.bowlerRunup.throwHeight;
					
					WorldOfCricketBall ball = engine.ball; 
					double tipX  = engine.tipX;
					ball.x = engine.initialX;
					ball.y = engine.initialY;
					ball.z = engine.intitalHeight;
					// The straight distance from release to target feeds a projectile-speed helper
					// with a 45 degree angle, giving the speed needed to reach the target.
					double distance = WorldOfCricketProjectHelper.getDistance(engine.initialX,
							engine.initialY, tipX, engine.tipY);
					
					double velocity = WorldOfCricketProjectHelper.getVelocity(
							distance, -engine.intitalHeight, 45.0);
					float minSpeed = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey()
							.getMinSpeed() , Constants.yScalePhysc);
					float maxSpeed = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey()
							.getMaxSpeed() , Constants.yScalePhysc);
					
					// Neither bound may fall below the needed speed. For example, needed speed 10
					// with delivery limits 8 and 14 gives bounds 10 and 14. With bar progress 50
					// the result is 4 * 50 / 100 + 10 = 12.
					minSpeed = (float)	Math.max(velocity, minSpeed);
					maxSpeed = (float) Math.max(maxSpeed, velocity);
					float maximumVelocity = maxSpeed - minSpeed;
					float finalVelocity = maximumVelocity
							* hitPressure;
					finalVelocity = finalVelocity / 100 + minSpeed; 
					
					//finalized velocity 
					velocity  = finalVelocity;
					
					double slope = WorldOfCricketProjectHelper.getSlopeAcurate(
							engine.initialX, engine.initialY, tipX, engine.tipY);
					double degrees = Math.toDegrees(slope);
					
					// grid cell of the pitching point; the first three rows count as short pitched
					int column = ((int) tipX - GameConstants.BOWLER_GRID_X) / (GameConstants.BOWLER_GRID_WIDTH / 5);
					int row = (engine.tipY - GameConstants.BOWLER_GRID_Y) / (GameConstants.BOWLER_GRID_HEIGHT / 5);
					boolean isShortPitch = row <= 2;
						
					// The launch elevation comes from distance, release height, final speed, the
					// engine's thetaCap and whether the ball is short pitched.
					double angle = Math.toDegrees(WorldOfCricketProjectHelper.getAngleSpinner( distance,
							-engine.intitalHeight, velocity, engine.thetaCap, isShortPitch));
					
					//remove the previousBall pressed entry
					engine.batCollision.playPressed = false;
					ball.wocBallReset();
					// Fast bowlers (type 1) get swing that depends on distance; every other type
					// gets spin from the bar angle and the spin sound.
					if(bowler.bowlerType == 1){
						ball.setSwingAngle(engine.bar.getAngle(), distance);
					} else {
						ball.speenAngle = engine.bar.getAngle();
					}
					ball.isBowlerStartedRunning = true;
					ball.applyFource(degrees, angle, velocity);
					
					if(bowler.bowlerType != 1)
						SoundManager.getInstance().playSound(3);
					
					ball.isBalllThrown = true;
					// The batting screen is initialised only once the tutorial ball count reaches
					// 2.
					if(FtueManager.getInstance().ballsThrown >= 2){
						engine.gameButtons.battingScreen.init = true;
					}
					
					if(MultiplayerHandler.multiplayer_mode){
						WorldOfCricketEngine.applyPropertiesToBall(WorldOfCricketEngine.getInstance().getCurrentBowlerObj(), WorldOfCricketEngine.getInstance().ball);
					}
					int otherInningRuns = -1;
						
					// The user is bowling: the ball is copied into the projection ball, its path
					// is projected, and the computer batsman's inputs are loaded into battingAI.
					if(!engine.currentTour.getCurrentMatch().getCurrentInning().isBatting){
						WorldOfCricketBall clone = engine.initalProjectionBall;
						ball.clone(clone);
						engine.initalProjectionBall = clone;
						engine.calculateProjection(false);
									
						BattingAI battingAI = engine.battingAI;
						// Uses the same row * 5 + column numbering as gridVector.
						battingAI.bowlingGrid = row * 5 + column;
						battingAI.availableShots = engine.availableShots;
						battingAI.currentBattingGrid = engine.currentGrid;
						battingAI.isBattingFirst = !engine.currentTour.getCurrentMatch().isUserFirstBatting;
						battingAI.totalBalls = engine.currentTour.getCurrentMatch().totalBalls;
						battingAI.ballsThrown = engine.currentTour.getCurrentMatch().getCurrentInning().getBallsThrown();
						battingAI.bowlingSkills = UpgradeManager.getInst().getBowlingUpgradeLevel(engine.currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller()).bowlingAcuricy;
					    battingAI.battingSkills = UpgradeManager.getInst().getBattingUpgradeLevel(engine.currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman()).battingAccuracy;
					    battingAI.currentRunRate = (float) engine.currentTour.getCurrentMatch().getCurrentInning().getRunRate();
					    battingAI.battingTeamId = engine.currentTour.getCurrentMatch().opponentTeam;
					    
					    // A required run rate is computed only when the AI bats second, that is,
					    // when chasing a target.
					    if(!battingAI.isBattingFirst){
					    	battingAI.requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(engine.currentTour.getCurrentMatch().getCurrentInning().target, 
					    			engine.currentTour.getCurrentMatch().getCurrentInning().runs, engine.currentTour.getCurrentMatch().getCurrentInning().totalBalls, 
					    			engine.currentTour.getCurrentMatch().getCurrentInning().getBallsThrown());
					    }
					    
					    battingAI.currentScore = engine.currentTour.getCurrentMatch().getCurrentInning().runs;
							
					    BattingAIResult aiResult = battingAI.aiResult;
						
						// Offline, the shot and its timing are chosen here; in multiplayer, the
						// result already in aiResult is used.
						if(!MultiplayerHandler.multiplayer_mode){
							Player currentBatsman = engine.currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
								// No shot on a super wide or when the batsman has no grid; on an
								// ordinary wide the AI still plays half the time.
								if(!WorldOfCricketEngine.isSuperWideBall && battingAI.currentBattingGrid != -1){
								if(WorldOfCricketProjectHelper.getRandomNumber(0, 100) < 50 && WorldOfCricketEngine.isWideBall ||
										!WorldOfCricketEngine.isWideBall){
								    if(battingAI.followDefinedTarget){
								    	battingAI.requiredRunRate = WorldOfCricketProjectHelper.calculateRequiredRunRate(battingAI.targetedScore, 
								    			battingAI.currentScore, battingAI.totalBalls, battingAI.ballsThrown);
								    }
									WorldOfCricketEngine.isWideBall = false;
								    
									ArrayList <BatsmanHittingShots> searchedList = battingAI.searchedList;
									// removeAll on the list itself empties it before it is
									// refilled for the batsman's current grid.
									searchedList.removeAll(searchedList);
									battingAI.addAllApplicableShots(battingAI.currentBattingGrid);
									
									ArrayList <BatsmanHittingShots> loftedShotsList = battingAI.loftedShotsList;
									ArrayList <BatsmanHittingShots> groundedShotsList = battingAI.groundedShotsList;
									// Sets the chance of a lofted shot when both kinds exist.
									// Later rules override earlier ones; for example, with 30
									// total balls and 27 thrown the result is 80 whatever the run
									// rates. With only one kind available it is 100 or 0. With
									// neither, the previous value is kept.
									if (loftedShotsList.size() > 0 && groundedShotsList.size() > 0 ) {
									    if(battingAI.requiredRunRate <= 7f && battingAI.requiredRunRate < battingAI.currentRunRate){
									       battingAI.loftedPercentage = 20;
									    }
									    
									    // do more lofted shots in last balls
									    if(battingAI.ballsThrown >= battingAI.totalBalls - 4 ) {
									    	battingAI.loftedPercentage = 80;
									    } else if(battingAI.requiredRunRate <= 6) {
									    	battingAI.loftedPercentage = 35;
									    } else if(battingAI.requiredRunRate > 10) {
									    	battingAI.loftedPercentage = 70;
									    } else if(battingAI.currentRunRate > 15) {
									    	battingAI.loftedPercentage = 80;
									    }
									}else if(loftedShotsList.size() > 0 ){
										battingAI.loftedPercentage = 100;
									}else if(groundedShotsList.size() > 0 ){
										battingAI.loftedPercentage = 0;
									}
									
									// checking for test match
									if(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch){
										if(WorldOfCricketProjectHelper.getRandomNumber(0, 100) < 10)
											battingAI.loftedPercentage = 100;
										else
											battingAI.loftedPercentage = 0;
									}
									// Up to two times, when no shot is available (or only the last
									// played one), the batsman steps one cell toward the middle
									// column and the shots are searched again. For example, grid
									// 11 (row 2, column 1) becomes 12. Column 2 has no move but is
									// still searched again.
									for (int i = 0; i < 2; i++) {
										if (searchedList.size() == 0 || searchedList.size() == 1 &&
												searchedList.get(0).shotIndex == battingAI.lastPlayedShotIndex) {
												// no usable shot: step the batsman one cell towards the middle
												int gRid = battingAI.currentBattingGrid;
												int rw = gRid / 5;
												int cl = gRid %5;
												int CELL_WIDTH = (GameConstants.BATSMAN_GRID_WIDTH / 5) + 1;
												// Columns 0 and 1 move up one column and columns 3
												// and 4 move down one. Both add one cell to
												// targetDistance, and status 1 or 2 gives the
												// direction, swapped for left-handers.
												if (cl <= 1) {

													cl += 1;
													Batsman batsman = WorldOfCricketEngine.getInstance().batsman;
													batsman.targetDistance += CELL_WIDTH;
													batsman.distanceTraveled = 0;

													if(currentBatsman.isLeftHanded() == false){
														WorldOfCricketEngine.getInstance().batsman.setMoveBatsmanStatus(1);

													}
													else{
														WorldOfCricketEngine.getInstance().batsman.setMoveBatsmanStatus(2);

													}
												} else if (cl >= 3) {
													Batsman batsman = WorldOfCricketEngine.getInstance().batsman;
													batsman.targetDistance += CELL_WIDTH;
													batsman.distanceTraveled = 0;
													cl -= 1;
													if(currentBatsman.isLeftHanded() == false){
														WorldOfCricketEngine.getInstance().batsman.setMoveBatsmanStatus(2);
													}
													else{
														WorldOfCricketEngine.getInstance().batsman.setMoveBatsmanStatus(1);

													}
												}
												gRid = rw * 5 + cl;

												battingAI.currentBattingGrid = gRid;
												searchedList.removeAll(searchedList);
												battingAI.addAllApplicableShots(battingAI.currentBattingGrid);
											} 
										}
									    boolean noShotFound = false;
									    
										// A lofted shot is taken when the roll is under
										// loftedPercentage and the list holds a shot other than
										// the last played one; that shot is dropped if others
										// remain, so the same shot is not repeated.
										if (battingAI.randomHelperShots.getNextRandomNumber() < battingAI.loftedPercentage
												&& loftedShotsList.size() != 0 && (loftedShotsList.size() != 1 || loftedShotsList.get(0).shotIndex != battingAI.lastPlayedShotIndex)) {
											int index = -1;
											int randomNumber =  0;
											for (int i = 0; i < loftedShotsList.size(); i++) {
												if (loftedShotsList.get(i).shotIndex == battingAI.lastPlayedShotIndex) {
													index = i;
													break;
												}
											}

											if (index != -1 && loftedShotsList.size() > 1) {
												loftedShotsList.remove(index);
											}
											randomNumber = WorldOfCricketProjectHelper.getRandomNumber(0, loftedShotsList.size());
											aiResult.shot = loftedShotsList.get(randomNumber);
											aiResult.shotIndex = aiResult.shot.shotIndex;
										} else {
											// When the grounded list is empty or holds only the
											// last played shot, it is replaced by the lofted
											// shots. If it is still empty after that, noShotFound
											// is set.
											if (groundedShotsList.size() == 0 || groundedShotsList.size() == 1   && groundedShotsList.get(0).shotIndex == battingAI.lastPlayedShotIndex) {
												groundedShotsList.removeAll(groundedShotsList);
												groundedShotsList.addAll(loftedShotsList);
											}
											
											int index = -1;
											int randomNumber =  0;
											for (int i = 0; i < groundedShotsList.size(); i++) {
												if (groundedShotsList.get(i).shotIndex == battingAI.lastPlayedShotIndex) {
													index = i;
													break;
												}
											}

											if (index != -1 && groundedShotsList.size() > 1) {
												groundedShotsList.remove(index);
											} 
											if (groundedShotsList.size() > 0 ) {
												randomNumber = WorldOfCricketProjectHelper.getRandomNumber(0, groundedShotsList.size());
												aiResult.shot = groundedShotsList.get(randomNumber);
												aiResult.shotIndex = aiResult.shot.shotIndex;
											} else {
												noShotFound = true;
											}

										}
									// Pressure averages batting skill with the bowler's shortfall.
									// For example, batting 60 and bowling 80 give (60 + 20) / 2 =
									// 40.
									int pressure = battingAI.battingSkills;
									pressure = (pressure +  (100 - battingAI.bowlingSkills)) / 2;
									
									// additionalPerfectPer grows by 20 for each repeat of the same
									// grid in a row and resets otherwise; a grid listed among the
									// first 14 badBallingGrid entries adds another 10.
									if (battingAI.lastBallGrid == battingAI.bowlingGrid) {
									    battingAI.additionalPerfectPer += 20;
									} else {
									    battingAI.additionalPerfectPer = 0;
									}
									for (int i = 0; i < 14; i++) {
									    if (BattingAI.badBallingGrid[i] == battingAI.bowlingGrid) {
									        battingAI.additionalPerfectPer += 10; 
									        break;
									    }
									}
									// Mechanic choice: test matches are super slow. The last few
									// balls are fast, and the first few are slow unless the
									// difficulty is hard. Otherwise the required rate decides: up
									// to 7 is slow on hard and super slow otherwise. Up to 13 (11
									// on hard) is slow, and above that fast, so a rate of 12 is
									// slow normally but fast on hard.
									if(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch){
										battingAI.applySuperSlowPlayMech(pressure, noShotFound);
									} else if (battingAI.totalBalls - battingAI.ballsThrown < WorldOfCricketProjectHelper.getRandomNumber(2, 4)) {
									    // apply fast mechanic
									    battingAI.applyFastPlayMech(pressure, noShotFound);
									} else if (battingAI.ballsThrown < WorldOfCricketProjectHelper.getRandomNumber(2, 4) && !MatchSettingInformation.isHard()) {
									    // apply slow mechanic
									    battingAI.applySlowPlayMech(pressure, noShotFound);
									    
									} else  {
									   
									    if (battingAI.requiredRunRate <= 7) {
									        if (MatchSettingInformation.isHard()) {
									            battingAI.applySlowPlayMech(pressure, noShotFound);
									        } else {
									            battingAI.applySuperSlowPlayMech(pressure, noShotFound);
									        }
									        
									    } else if (battingAI.requiredRunRate <= 13 && !MatchSettingInformation.isHard()
                          || battingAI.requiredRunRate <= 11 && MatchSettingInformation.isHard()) {
									        battingAI.applySlowPlayMech(pressure, noShotFound);
									    } else {
									        // apply fast mechanic
									        battingAI.applyFastPlayMech(pressure, noShotFound);
									    }
									}
									// With a shot, its collision frame and the frame rate decide
									// when the AI swings. Without one, timing 3 and a shoot time
									// of Long.MAX_VALUE mean no swing.
									if (!noShotFound) {
									int face = aiResult.shot.getCollisionFrame(engine.currentGrid);
									int fps = engine.currentFPS;
									
									engine.calculateBattingAIY(face, fps, engine.leftShots[aiResult.shot.shotIndex], engine.rightShots[aiResult.shot.shotIndex]);
									} else {
										aiResult.timing = 3;
										engine.battingAITimeToShoot = Long.MAX_VALUE;
									}
									
								} else {
									// Status 3 is used when the batsman does not play at this
									// delivery.
									WorldOfCricketEngine.getInstance().batsman.moveBatsmanStatus = 3;
									aiResult.timing = 3;
									engine.battingAITimeToShoot = Long.MAX_VALUE;
								}
							}else {
								WorldOfCricketEngine.getInstance().batsman.moveBatsmanStatus = 3;
								aiResult.timing = 3;
								engine.battingAITimeToShoot = Long.MAX_VALUE;
							}
							
						
							// Only a delivery the AI plays at is marked to meet the bat.
							if(aiResult.timing != 3){
								ball.willCollide = true;
							}
						}else{
							
							// Any exception while timing the stored multiplayer shot is ignored,
							// so the ball is still released.
							if(aiResult.timing != 3) {
							  try {
							    int face = aiResult.shot.getCollisionFrame(engine.currentGrid);
			            int fps = engine.currentFPS;
			            
							    engine.calculateBattingAIY(face, fps, engine.leftShots[aiResult.shot.shotIndex], engine.rightShots[aiResult.shot.shotIndex]);
			      
			            
			          } catch (Exception e) {
                }
							}else{
								// With timing 3, both shot animations of the stored shot are
								// rewound and slowed to a 66 ms delay, and the shoot time is set
								// to -1.
								if(aiResult.shot != null){
			      		    GAnim leftShotAnim = engine.leftShots[aiResult.shot.shotIndex];
			      		    GAnim rightShotAnim = engine.rightShots[aiResult.shot.shotIndex];
				            if (leftShotAnim != null) {
												leftShotAnim.currentFrame = 0;
												leftShotAnim.setFPSDelay(66);
                    }
                    if (rightShotAnim != null) {
                      rightShotAnim.currentFrame = 0;
                      rightShotAnim.setFPSDelay(66);
                    }
				            engine.battingAITimeToShoot = -1;
				        }
							}
							if(aiResult.timing != 3)
								ball.willCollide = true;
						
						}

					}else {
						// While the user bats, only the projection ball is refreshed from the
						// released ball.
						WorldOfCricketBall clone = engine.initalProjectionBall;
						ball.clone(clone);
						engine.initalProjectionBall = clone;
					}
					
					// In multiplayer the no-ball message also shows extras left. For example, a
					// WideBallCounter of 0 gives "2/3 Extras allowed".
					if (WorldOfCricketEngine.isNoBall) {
						if (MultiplayerHandler.multiplayer_mode) {
							String message = StringConstant.NO_BALL + "\n"
									+ (2 - engine.getCurrentInning().WideBallCounter)
									+ "/3 Extras allowed";
							MsgManager.getInst().setPlainText(
									1000, Constants.messegingFont, message);
						} else {
							MsgManager.getInst().setPlainText(
									1000, Constants.messegingFont,
									StringConstant.NO_BALL);
						}
					}
					
					
					// Moves the engine to internal state 3 after the ball is released.
					engine.setInternalState(3);		
					
					// Strike packet, type 25, from the batting side. Balls bowled are overs * 6
					// plus balls in the over, so 3 overs and 2 balls give 20. otherInningRuns
					// stays -1 in the first innings. The write order forms the packet layout.
					if (MultiplayerHandler.multiplayer_mode
							&& engine.getCurrentInning().isBatting) {
						if (WorldOfCricketEngine.getInstance().currentTour
								.getCurrentMatch().isSecondInning()) {
							otherInningRuns = WorldOfCricketEngine.getInstance().currentTour
									.getCurrentMatch().getOtherInning().runs;
						}
						MultiplayerHandler handler = MultiplayerHandler.getInstance();
						int runs = engine.getCurrentInning().runs;
						TeamInningStatus currentInning = engine.getCurrentInning();
						int ballsBowled = (currentInning.overThrown * 6) + currentInning.currentBallCounter;
						int strikeBatsman = engine.getCurrentInning().currentStrikeBatsman;
						int nonStrikeBatsman = engine.getCurrentInning().currentNonBatsman;
						int wickets = engine.getCurrentInning().wickets;
						// strike data packet
						if (MultiplayerHandler.isBatting()) {
							handler.bos = new ByteArrayOutputStream();
							handler.dos = new DataOutputStream(handler.bos);
							handler.writeByte((byte) 25);
							handler.writeInteger(runs);
							handler.writeInteger(ballsBowled);
							handler.writeInteger(strikeBatsman);
							handler.writeInteger(nonStrikeBatsman);
							handler.writeInteger(wickets);
							handler.writeInteger(AppOnAds2.syncDelivery);
							handler.writeInteger(otherInningRuns);
							handler.sendDataGamePlay(handler.dos);
						}
					}
					
					// Cleared on every release so that a new tip must arrive for the next
					// delivery.
					MultiplayerHandler.getInstance().isTipReceived = false;
					
					// project the ball to the stumps line to decide whether LBW has to be checked
					WorldOfCricketEngine currentEngine = WorldOfCricketEngine.getInstance();
					int LBWLine = GameConstants.STUMPS_Y;
					WorldOfCricketBall tempDetectionBall = currentEngine.gridDetectionBall;
					currentEngine.ball.clone(tempDetectionBall);
					currentEngine.gridDetectionBall = tempDetectionBall;
					com.garlevel.animlib.util.Point tempColPLoc = currentEngine.collisionPoint;
					
					double bX =  tempDetectionBall.getScaleValueFromCenterX(tempDetectionBall.x);
					double bY =  tempDetectionBall.getScaleValueFromCenterY(tempDetectionBall.y);
					
					// A ball that has not pitched yet is first flown to its landing point, so bXa
					// and bYa are where it lands; otherwise both positions are the same.
					if(tempDetectionBall.tipCount==0){
						double airTime = WorldOfCricketProjectHelper.calculateCompleteProjectileTime
								(tempDetectionBall.z, tempDetectionBall.vel_z);
						tempDetectionBall.updateAirOnly((float) airTime, true);
						tempDetectionBall.applyGroundedVarsAirOnly();
					}
					double bXa =  tempDetectionBall.getScaleValueFromCenterX(tempDetectionBall.x);
					double bYa =  tempDetectionBall.getScaleValueFromCenterY(tempDetectionBall.y);
					
					// If it lands before the stumps line, the copy is reset to release. The
					// crossing is then found on the line from release to landing, and the copy is
					// advanced by that distance divided by its 2D speed.
					if(bYa<LBWLine && tempDetectionBall.tipCount==0)
					{
						currentEngine.ball.clone(tempDetectionBall);
						WorldOfCricketEngine.get_line_intersection(0, LBWLine, Constants.SCREEN_WIDTH, LBWLine, bX, bY, bXa, bYa, tempColPLoc);
						tempDetectionBall.updateAirOnly(WorldOfCricketProjectHelper.getDistance(tempColPLoc.x, tempColPLoc.y, bX,bY) / tempDetectionBall.get2DVelocity(), true);
					}
					else
					{
						// Otherwise, a ray from the landing point along the ball's velocity, one
						// screen height long, gives the crossing, and the copy is advanced from
						// where it already is.
						double temp = Math.atan2(tempDetectionBall.vel_y, tempDetectionBall.vel_x);
						WorldOfCricketEngine.get_line_intersection(bXa, bYa, Math.cos(temp) * Constants.SCREEN_HEIGHT + bXa, Math.sin(temp) * Constants.SCREEN_HEIGHT + bYa, 0, LBWLine, 
								Constants.SCREEN_WIDTH, LBWLine, tempColPLoc);
						tempDetectionBall.updateAirOnly(WorldOfCricketProjectHelper.getDistance(tempColPLoc.x, tempColPLoc.y, bXa,bYa) / tempDetectionBall.get2DVelocity(), true);
					}
					// The target strip is STUMPS_WIDTH wide, centred on STUMPS_X, and runs from
					// LBWLine - STUMPS_THICKNESS down to the line, because the two STUMPS_HEIGHT
					// terms cancel.
					if(Util.isInRect(GameConstants.STUMPS_X - GameConstants.STUMPS_WIDTH / 2
							, LBWLine - GameConstants.STUMPS_HEIGHT + GameConstants.STUMPS_HEIGHT - GameConstants.STUMPS_THICKNESS
							, GameConstants.STUMPS_WIDTH, GameConstants.STUMPS_THICKNESS
							, (int) tempDetectionBall.getScaleValueFromCenterX(tempDetectionBall.x), (int)tempDetectionBall.getScaleValueFromCenterY(tempDetectionBall.y))
							&& tempDetectionBall.z < GameConstants.STUMPS_HEIGHT){
						currentEngine.enableLBWCheck = true;
					}
					else
					{
						currentEngine.enableLBWCheck = false;
					}
					
		            // Marks the release as done so this block cannot run again during the run-up.
		            bowlerRunup.ballThrown = true;
					
					// ball moved packet
					MultiplayerHandler ballMovedHandler = MultiplayerHandler.getInstance();
					ballMovedHandler.bos = new ByteArrayOutputStream();
					ballMovedHandler.dos = new DataOutputStream(ballMovedHandler.bos);
					ballMovedHandler.writeByte((byte) 26);
					ballMovedHandler.sendDataGamePlay(ballMovedHandler.dos);
				}
                // After the run-up ends, release checks stop, but the last frame is still rendered
                // each paint.
                if (bowlerRunup.animRun.isAnimationOver()) {
                    bowlerRunup.isOver = true;
                    
                }
               
            }
        }
    }
    
    /**
     * Draws the waiting bowler in the fast (type 1) or spin start pose at the current delivery's
     * start x; a null bowler draws nothing.
     */
    public final void paintIdolBowler(Canvas g, Paint paint, Bowler bowler){
        
        if(bowler == null){
            return;
        }
        
        GAnim bowlerAnim = null;
        if(bowler.bowlerType == 1){
            bowlerAnim = fastBowlerStart;
        }else{
            bowlerAnim = spinBowlerStart;
        }
        bowlerAnim.render(bowler.getCurrentDelivey().getBowlerStartX(), GameConstants.BALL_RELEASE_Y, 0, g, paint,
                true);
        
    }
    
    /**
     * Starts the run-up with the animation for the bowler's type and hand: fast when bowlerType is
     * 1 and spin otherwise. A null bowler leaves the previous run-up in place.
     */
    public final void prepareForDelivery(Bowler bowler) {
    	if(bowler == null){
            return;
        }
        
        if(bowler.bowlerType == 1){
            if(bowler.leftHanded){
                bowlerRunup.init(leftHandFastBowlerAnim,bowler);
            }else{
                bowlerRunup.init(rightHandFastBowlerAnim,bowler);
            }
        }else{
            if(bowler.leftHanded){
                bowlerRunup.init(leftHandSpinBowlerAnim,bowler);
            }else{
                bowlerRunup.init(rightHandSpinBowlerAnim,bowler);
            }
        }
    }
        
    
}
