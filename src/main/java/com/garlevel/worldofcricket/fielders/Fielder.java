/*
 * Represents one fielder on the ground: its position, a numbered state, and an array of animations
 * picked by facing direction. setState drives a state machine that decides which eight-way
 * animation set paint draws, and getAppropriateAnimIndex turns an angle into one of eight
 * directions. paint does more than draw: while the fielder breaks the wickets it records run-outs
 * through the shared RunnerManager and ScoreChecker singletons, and in multiplayer it sends or
 * applies run-out data through MultiplayerHandler. init must run before paint, setState or
 * canCatchTheBall, since all of them read the locked ball's position and height.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.Runner;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.score.ScoreChecker;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class Fielder implements Comparable {
   
    /**
     * Animation table read through the direction arrays below and through the fixed indices 32 and
     * 45 to 48, so it needs at least 49 entries for those lookups.
     */
    public GAnim[] anims;

    // Indices for multidirectional fielder animations
    public static final int[] runAnims =  new int[] { 16, 15, 0, 1, 2, 3, 4, 17 };
    /**
     * Like runAnims, each of these tables has eight entries addressed by a direction index from
     * getAppropriateAnimIndex, so every direction field used with them must stay in 0 to 7.
     */
    public static final int[] catchAnims = new int[] { 19, 18, 5, 6, 7, 8, 9, 20 };
    public static final int[] throwBallBack = new int[] { 22, 11, 10, 21, 12, 23, 14, 13 };
    public static final int[] winAnims = new int[] { 40, 39, 34, 35, 36, 37, 38, 41 };
    public static final int[] idolAnims = new int[] { 30, 29, 24, 25, 26, 27, 28, 44 };

    /**
     * Directions 0 to 7 are captured by setState on entering the throw or receive states, so the
     * pose keeps one facing while the ball moves.
     */
    public int throwBackAnimDirection;
    public int receiveBackAnimDirection;
    /**
     * Index into winAnims, assigned outside this class; it must be 0 to 7.
     */
    public int winAngleIndex;

    // States

    public static final int STATE_IDLE_NEAR_BOWLER = 0;

    /**
     * State value 3 has no constant, but paint draws it the same way as this state.
     */
    public static final int STATE_RUNNING_TO_FETCH = 1;

    public static final int STATE_GOING_BACK_FROM_BOWLER = 2;

    public static final int STATE_THROWING_BACK = 4;

    public static final int STATE_RECEIVING_BACK = 5;

    public static final int STATE_RECEIVING_BACK_WHILE_RUNNING_TO_FETCH = 6;

    public static final int STATE_RUNNING_TO_BOUNDARY = 7;

    public static final int STATE_FIXING_DIRECTION_IDOL = 8;

    public static final int STATE_RUNNING_WHILE_BATTING = 9;
    
    public static final int STATE_RUNNING_WHILE_SHOT_AT_WICKETS = 10;

    public static final int STATE_WINNING_STATE = 11;

    /**
     * Change state through setState so the per-state animation resets happen; assigning it
     * directly skips them.
     */
    public int state, id;

    /**
     * World position; paint subtracts the camera offset to get the screen position.
     */
    public double x, y;

    
    /**
     * Ball whose scaled position feeds every angle and catch test here; set by init.
     */
    public WorldOfCricketBall ballLocked;
    public double speed;
    public boolean takeFourceCatch;
    public boolean pauseRunAnim;
    public boolean hasCompletedRuns;
    /**
     * In STATE_RUNNING_TO_BOUNDARY this flag picks the running pose over the idle ball-facing
     * pose; setState clears it on entry.
     */
    public boolean runToCatch;

    /**
     * Shared by every fielder; paint passes its negation as the last render argument of each
     * running animation.
     */
    public static boolean pauseAllAnim = false;

    /**
     * Direction 0 to 7 of the idle pose drawn in STATE_FIXING_DIRECTION_IDOL.
     */
    public int fixDirectionIdol;
    public int origionalAngle;

    public boolean isHavingBall;

    /**
     * Held in radians; paint converts it to degrees to choose the running direction.
     */
    public double targetAngle;

    public double targetX, targetY;
    public boolean isThrowingBack;
    // The keeper has reached the stumps to take the throw.
    public boolean reachedBehindWtk;

    /**
     * Maps an angle in degrees to one of eight 45-degree directions. The angle is wrapped once
     * into 0 to 360 and rounded to the nearest sixteenth of a turn. Odd sixteenths are pushed up
     * to the next even one, the result is halved, and 8 wraps to 0. The push makes sectors uneven:
     * 100 gives round(4.44)=4, so 2; 70 gives round(3.11)=3, pushed to 4, so also 2; -30 becomes
     * 330, round(14.67)=15, pushed to 16, halved to 8, wrapped to 0.
     */
    public static int getAppropriateAnimIndex(double angle) {
        // Only one wrap is applied in each direction; atan2 results in degrees lie within -180 to
        // 180, which this covers.
        if (angle < 0) {
            angle = 360 + angle;
        }
        if ((angle > 360)) {
            angle = (angle - 360);
        }

        angle = (int) (Math.round(angle / 22.5));

        if (angle % 2 != 0) {
            angle += 1;
        }
        angle = angle / 2;
        angle = angle >= 8 ? 0 : angle;
        return (int) (angle);
    }

    public void init(WorldOfCricketBall ball) {
        long start = System.currentTimeMillis();

        this.ballLocked = ball;
    }

    /**
     * Draws the fielder for its current state relative to the camera offset. When the screen
     * position falls outside the screen the method returns at once, which also skips the run-out
     * logic below for an off-screen fielder.
     */
    public void paint(int offsetX, int offsetY, Canvas g, Paint p) {

        int renderWidth = Constants.SCREEN_WIDTH;
        int renderHeight = Constants.SCREEN_HEIGHT;
        int arr[] = runAnims;
        int idolArr[] = idolAnims;
        int catchArr[] = catchAnims;
        int direction;
        int renderX = ((int) x - offsetX);
        int renderY = ((int) y - offsetY);

        if ((renderX < 0 || renderX > renderWidth) || (renderY < 0 || renderY > renderHeight)) {
            return;
        }
       
        // Angle from the fielder toward the ball's scaled position, used by the idle poses so they
        // face the ball.
        double angle = Math.toDegrees(Math.atan2(
                ((ballLocked.getScaleValueFromCenterY(ballLocked.y) - y)), ( (ballLocked
                        .getScaleValueFromCenterX(ballLocked.x) - x))));
        
        
        
       switch (state) {

            
            case STATE_RUNNING_TO_FETCH:
            case 3:
                {
                    // Running poses face the movement target, not the ball.
                    double d = getAppropriateAnimIndex(Math.toDegrees(targetAngle));
                    anims[arr[(int) (d)]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                            !pauseAllAnim);
                }
                break;
            case STATE_GOING_BACK_FROM_BOWLER:
                // While paused, the fielder stands facing the ball instead of running.
                if (pauseRunAnim) {
                    direction = getAppropriateAnimIndex(angle);
                    anims[idolArr[direction]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                            false);
                } else {
                    double d = getAppropriateAnimIndex(Math.toDegrees(targetAngle));
                    anims[arr[(int) (d)]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                            !pauseAllAnim);
                }
                break;

            case STATE_RUNNING_WHILE_SHOT_AT_WICKETS:
            	
            	// On the fielding side in multiplayer, a run-out recorded before the run counts
            	// matched leaves the run button enabled. Once the local count reaches the count
            	// from MultiplayerHandler, or the runners stop, the button is disabled and the
            	// flag is cleared so this happens once.
            	if (hasCompletedRuns && MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            		if( RunnerManager.getInst().totalRunsTaken >= MultiplayerHandler.getInstance().runsTaken || !RunnerManager.getInst().stillRunning ) {
            			RunnerManager.getInst().disbaleRunButton(true);
            			hasCompletedRuns = false;
            		}
            	}
            	
                // Animation 32 is the wicket-breaking action; setState resets it to frame 0, so
                // the frame check below fires afresh for each attempt.
                anims[32].render((int) x - offsetX, (int) y - offsetY, 0, g, p, false);
                // breakWickets makes the run-out apply once, on frame 4, however many more frames
                // are drawn.
                if (!RunnerManager.getInst().breakWickets && anims[32].currentFrame == 4) {
                    RunnerManager.getInst().breakWickets = true;
                    
                    if( MultiplayerHandler.multiplayer_mode ) {
                    	
                    	// The batting device decides the run-out itself and reports it to the
                    	// other player.
                    	if( WorldOfCricketEngine.getInstance().getCurrentInning().isBatting && RunnerManager.getInst().stillRunning ) {
                    		ScoreChecker.getInst().setRunOut(this, RunnerManager.getInst().getBatsmanIndex());
                            RunnerManager.getInst().alreadyOut = true;  
                            
                            // Send batsman out data here
                            if( WorldOfCricketEngine.getInstance().getCurrentInning().isBatting ) {
                            	
                            	MultiplayerHandler handler = MultiplayerHandler.getInstance();
                            	int runRunTaken 	= RunnerManager.getInst().totalRunsTaken;
                            	int	batsmanIndex 	= RunnerManager.getInst().getBatsmanIndex();
                            	int	outBatsman		= WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().playerId;
                            	
                            	// A fresh stream is created for each message, so it carries only
                            	// this run-out's fields, in the order written.
                            	if( MultiplayerHandler.isBatting() ) {
                            		// Run-out message: type 20, runs taken, batsman index, player id
                            		handler.bos = new ByteArrayOutputStream();
                            		handler.dos = new DataOutputStream(handler.bos);
                            		handler.writeByte((byte) 20);
                            		handler.writeInteger(runRunTaken);
                            		handler.writeInteger(batsmanIndex);
                            		handler.writeInteger(outBatsman);
                            		handler.sendDataGamePlay(handler.dos);
                            	}
                            }
                    		
                    	} else {
                    		
                    		// The fielding device only applies a run-out already reported by the
                    		// other player, first adopting that player's run count.
                    		if( MultiplayerHandler.getInstance().isPlayerRunOut ) {
                    			
                    			RunnerManager.getInst().totalRunsTaken = MultiplayerHandler.getInstance().runsTaken;
                    			
                    			// Swap strike and non-strike batsmen
                    			if( WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().playerId != MultiplayerHandler.getInstance().playerId ) {
                    				// This swap happens only when the striker's id differs from
                    				// the reported player id, and it runs before the run-out is
                    				// recorded below.
                    				RunnerManager inst = RunnerManager.getInst();
                    				Runner strikeEndBatsman = inst.strikeEndBatsman;
                    				inst.strikeEndBatsman = inst.nonStrikeEndBatsman;
                    				inst.nonStrikeEndBatsman = strikeEndBatsman;
                    			}
                    			
                    			ScoreChecker.getInst().setRunOut(this, RunnerManager.getInst().getBatsmanIndex());
                                RunnerManager.getInst().alreadyOut = true;
                    		
                    		}
                    		
                    	}
                    	
                    
                    } else if (RunnerManager.getInst().stillRunning) {
                        // Offline, a run-out counts only if a batsman is still running when the
                        // stumps are broken.
                        ScoreChecker.getInst().setRunOut(this, RunnerManager.getInst().getBatsmanIndex());
                        RunnerManager.getInst().alreadyOut = true;
                    }
                    
                    // While the fielding side's runs don't yet match the reported count, the run
                    // button stays on. hasCompletedRuns hands the disabling to the check at the
                    // top of this case on later frames, and the break leaves the switch.
                    if( MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting
                    		&& RunnerManager.getInst().totalRunsTaken != MultiplayerHandler.getInstance().runsTaken ) {
                    	hasCompletedRuns = true;
                    	break;
                    }
                    RunnerManager.getInst().disbaleRunButton(true);
                    
                }
                
                break;

            case STATE_IDLE_NEAR_BOWLER:
                direction = getAppropriateAnimIndex(angle);
                anims[idolArr[direction]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                        false);
                break;

            case STATE_FIXING_DIRECTION_IDOL:
                anims[idolArr[fixDirectionIdol]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                        false);
                break;

            case STATE_WINNING_STATE:
                anims[winAnims[winAngleIndex]].render((int) x - offsetX, (int) y - offsetY, 0, g, p, false);
                break;
            case STATE_RUNNING_TO_BOUNDARY:
                if (runToCatch) {
                    double d = getAppropriateAnimIndex(Math.toDegrees(targetAngle));
                    anims[arr[(int) (d)]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                            !pauseAllAnim);
                } else {
                    direction = getAppropriateAnimIndex(angle);
                    anims[idolArr[direction]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                            false);
                }
                break;

            default:
                // States 4, 5, 6 and 9 are told apart here; any other value draws nothing.
                if (state == STATE_RECEIVING_BACK) {
                    // While receiving, the catch pose shows only once the ball is within reach;
                    // until then the fielder faces the ball.
                    if (canCatchTheBall()) {
                        anims[catchArr[receiveBackAnimDirection]].render((int) x - offsetX,
                                (int) y - offsetY, 0, g, p, false);
                    } else {
                        direction = getAppropriateAnimIndex(angle);
                        anims[idolArr[direction]].render((int) x - offsetX, (int) y - offsetY, 0, g,
                                p, false);
                    }
                } else if (state == STATE_RUNNING_WHILE_BATTING) {
                    double d = getAppropriateAnimIndex(Math.toDegrees(targetAngle));
                    anims[arr[(int) (d)]].render((int) x - offsetX, (int) y - offsetY, 0, g, p,
                            !pauseAllAnim);
                } else if (state == STATE_RECEIVING_BACK_WHILE_RUNNING_TO_FETCH) {
                    anims[catchArr[receiveBackAnimDirection]].render((int) x - offsetX,
                            (int) y - offsetY, 0, g, p, false);
                } else if (state == STATE_THROWING_BACK) {
                    anims[throwBallBack[throwBackAnimDirection]].render((int) x - offsetX,
                            (int) y - offsetY, 0, g, p, false);
                }
                break;

        }

    }

    /**
     * WHEN THE BATSMAN IS IN THE PLAY MODE SHOWING INDICATOR
     */
    public void paintInPlayMode(Canvas g, Paint paint, int renderX, int renderY,
            WorldOfCricketBall ball) {
        double centerX = GameConstants.STUMPS_X;
        double centerY = GameConstants.STUMPS_Y; 
        int renderWidth = Constants.SCREEN_WIDTH;
        int renderHeight = Constants.SCREEN_HEIGHT;
        if ((renderX < 0 || renderX > renderWidth) || (renderY < 0 || renderY > renderHeight)) {
            return;
        }

        // Direction from the given screen position toward the stumps. Only directions 0 and 7 or 4
        // and 5 have indicator frames, and any other direction draws nothing.
        int angleIndex = getAppropriateAnimIndex(Math.toDegrees(Math.atan2(
                ((centerY - renderY)), 
                ((centerX - renderX)))));

        int arr[] = null;
        
        boolean playFocusAnimation = true;
        
        // Before the bowler starts running the indicator uses frames 45 or 47 with the last render
        // flag true; afterwards it uses frames 46 or 48 with that flag false.
        if ( !ball.isBowlerStartedRunning ) {

            switch (angleIndex) {
                case 4: 
                case 5:
                    arr = new int[] { 45 };
                    break;
                case 0: 
                case 7:
                    arr = new int[] { 47 };
                    break;
                default:
                    arr = new int[]{-1};
            }
            
        } else if (ball.isBowlerStartedRunning) {
            
            switch (angleIndex) {
                case 4: 
                case 5:
                    arr = new int[] { 46 };
                    playFocusAnimation = false;
                    break;
                case 0: 
                case 7:
                    arr = new int[] { 48 };
                    playFocusAnimation = false;
                    break;
                default:
                    arr = new int[]{-1};
            }
            
        }
        
        if(arr[0] == -1){
            return;
        }

        // Alpha is forced opaque on the caller's Paint and left that way after the call.
        paint.setAlpha(255);
        anims[arr[0]].render(renderX, renderY, 0, g, paint, playFocusAnimation);
    }

    /**
     * A ball counts as catchable when it is below fielder height and within the line-of-sight
     * radius of the fielder. Outside multiplayer fielding the result reduces to that test whatever
     * the state, since a failed first check ends in the same test. On the non-batting multiplayer
     * side, a failed first check retries with the radius grown by 30 percent (40 becomes 52). The
     * retry also requires the ball to be stopped, or a remote catch flag to be set, or fielder
     * data not yet applied.
     */
    public boolean canCatchTheBall() {
       if( (state == STATE_RUNNING_TO_BOUNDARY || state == STATE_RECEIVING_BACK) && ((ballLocked.z < GameConstants.FILEDER_HEIGHT) && inCircle(x,
                y, GameConstants.FILEDER_LINE_OF_SIGHT,
                ballLocked.getScaleValueFromCenterX(ballLocked.x), ballLocked.getScaleValueFromCenterY(ballLocked.y)))) {
            return true;
        } else if( MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().getCurrentInning().isBatting ) {
    	   return ( ballLocked.isStoped() && !MultiplayerHandler.isBatting() && MultiplayerHandler.multiplayer_mode && ballLocked.z < GameConstants.FILEDER_HEIGHT && inCircle(x, y, (GameConstants.FILEDER_LINE_OF_SIGHT*130/100), 
                ballLocked.getScaleValueFromCenterX(ballLocked.x), ballLocked.getScaleValueFromCenterY(ballLocked.y)) ) || ( (MultiplayerHandler.getInstance().isFielderCaughtTheBall || !MultiplayerHandler.getInstance().isFielderDataAplied) && ballLocked.z < GameConstants.FILEDER_HEIGHT && inCircle(x, y, (GameConstants.FILEDER_LINE_OF_SIGHT*130/100), 
                        ballLocked.getScaleValueFromCenterX(ballLocked.x), ballLocked.getScaleValueFromCenterY(ballLocked.y))
       				);
       } else {
            return ballLocked.z < GameConstants.FILEDER_HEIGHT && inCircle(x, y, GameConstants.FILEDER_LINE_OF_SIGHT,
                    ballLocked.getScaleValueFromCenterX(ballLocked.x), ballLocked.getScaleValueFromCenterY(ballLocked.y));
        }
    }

    /**
     * Resets the frame and direction of the animation the new state needs before switching, so it
     * starts at frame 0 facing the ball's current position. The direction is fixed here rather
     * than in paint, so the throw and catch poses keep one facing for the whole animation.
     */
    public void setState(int newState) {

        if (newState == STATE_RUNNING_WHILE_SHOT_AT_WICKETS) {
            anims[32].currentFrame = 0;
            

        }
     
        if (newState == STATE_THROWING_BACK) {
            isThrowingBack = false;
            throwBackAnimDirection = getAppropriateAnimIndex(Math.toDegrees(Math.atan2(
                    ((ballLocked.getScaleValueFromCenterY(ballLocked.y) - y)), (
                            (ballLocked.getScaleValueFromCenterX(ballLocked.x) - x)))));

            anims[throwBallBack[throwBackAnimDirection]].currentFrame = 0;
            pauseRunAnim = false;
        }        
        
        if (newState == STATE_RECEIVING_BACK || newState == STATE_RECEIVING_BACK_WHILE_RUNNING_TO_FETCH ) {
            receiveBackAnimDirection = getAppropriateAnimIndex(Math.toDegrees(Math.atan2(
                    ((ballLocked.getScaleValueFromCenterY(ballLocked.y) - y)), (
                            (ballLocked.getScaleValueFromCenterX(ballLocked.x) - x)))));
            
            anims[catchAnims[receiveBackAnimDirection]].currentFrame = 0;
        }

        // A fresh run toward the boundary starts in the idle ball-facing pose until runToCatch is
        // set.
        if (newState == STATE_RUNNING_TO_BOUNDARY) {
            runToCatch = false;
        }

        if (newState == STATE_GOING_BACK_FROM_BOWLER) {
        	
            pauseRunAnim = false;
            
        }
        this.state = newState;
    }

    /**
     * Compares squared distances, so no square root is needed, and a point exactly on the rim
     * counts as inside. Example: radius 5 and offset (3,4) give 25 <= 25, true.
     */
    public static boolean inCircle(double circleCentreX, double circleCentreY, double radiusLOS,
            double catcherX, double catcherY) {
        double dX = catcherX - circleCentreX;
        double dY = catcherY - circleCentreY;

        double distSqr = dX * dX + dY * dY;
        double radioSqr = radiusLOS * radiusLOS;

        if (distSqr <= radioSqr) {
            return true;
        }

        return false;
    }
    /**
     * Orders fielders by ascending y; a non-Fielder argument throws ClassCastException at the
     * cast.
     */
    @Override
    public int compareTo(Object o) {
        double o2Y = ((Fielder) o).y;
        return Double.compare(y, o2Y);
    }
}
