package com.garlevel.worldofcricket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerRunup;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.Tour;

public final class WorldOfCricketEngine {
    
    public static int worldOfCricketEngineState;

    public Batsman batsman;

    public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
    
    public final VelocityBar bar;
    
    public final BowlerEngine bowlerEngine;
    
    public Tour currentTour;
    
    public ENAnimationGroup stumpsAnimations;
    
    public int currentStumpAnim;
    
    public BatsmanHittingShots currentShot;
    
    public GAnim[] rightShots;
    
    public GAnim[] leftShots;
    
    public final int playerProfilePer;
    public Bitmap userBitmap;
    public Bitmap opponentBitmap;
    
    /**
     * Draws the stumps, then the striker and non-striker unless the state is 33, and advances the
     * striker's sideways move by the time since the previous frame.
     */
    public final void paintPlayer(Canvas canvas, Paint paint) {
	int adjX = batsman.extraX;
	boolean isMyTurn = currentTour.getCurrentMatch().getCurrentInning().isBatting;
	stumpsAnimations.getAnimation(currentStumpAnim).render(canvas, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations, paint, false);
	// In state 33 only the stumps are drawn.
	if (worldOfCricketEngineState != 33) {
	    // Shot index 0 means no shot is playing, so the stance and move animations are shown; any
	    // other index selects that hand's shot animation.
	    if (currentShot.shotIndex == 0) {
		Player strikeBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
		int moveStatus = batsman.moveBatsmanStatus;
		int hand = strikeBatsman.hand;
		if (moveStatus == 3) {
		    batsman.ballLeaveAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
		} else if (moveStatus == 0) {
		    // The tapping animation plays once; walking to the ideal spot also sets the flag so
		    // tapping does not replay afterwards.
		    if (!batsman.initBatsmanTapping && !batsman.moveToIdeal) {
			batsman.tappingAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, true);
			if (batsman.tappingAnim[strikeBatsman.hand].isAnimationOver()) {
			    batsman.initBatsmanTapping = true;
			}
		    } else if (batsman.moveToIdeal) {
			batsman.initBatsmanTapping = true;
			batsman.batsmanWalkToIdealAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
			if (batsman.batsmanWalkToIdealAnim[strikeBatsman.hand].isAnimationOver()) {
			    batsman.moveToIdeal = false;
			}
		    } else {
			batsman.tappingHoldAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, true);
		    }
		} else if (moveStatus == 2) {
		    // The hands are mirrored, so status 2 shows the back-move animation for hand 0 and the
		    // front-move animation for hand 1; hands other than 0 or 1 draw nothing here.
		    if (hand == 0) {
			batsman.moveBatsmanBackAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, true);
		    } else if (hand == 1) {
			batsman.moveBatsmanFrontAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, true);
		    }
		} else if (moveStatus == 1) {
		    if (hand == 0) {
			batsman.moveBatsmanFrontAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, true);
		    } else if (hand == 1) {
			batsman.moveBatsmanBackAnim[hand].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, true);
		    }
		}
		if (batsman.moveBatsmanStatus != 3) {
		    // Step is time-based, so speed does not depend on frame rate: with a move speed of 40
		    // and 200 ms since the last frame, step is 40 * 200 / 800 = 10.
		    double elapsed = (int) (System.currentTimeMillis() - batsman.updateTime);
		    double step = GameConstants.BATSMAN_MOVE_SPEED * elapsed / 800.0;
		    if (isMyTurn) {
			// Stop moving once the move button has not been pressed for a while
			if (System.currentTimeMillis() - batsman.pressedTime > 170 && batsman.moveBatsmanStatus != 0) {
			    // In multiplayer the new offset is sent as a fraction of the screen height.
			    batsman.moveBatsmanStatus = 0;
			    if (MultiplayerHandler.multiplayer_mode) {
				MultiplayerHandler.getInstance().sendBatsmanPosition((batsman.x - batsman.intialX) / Constants.SCREEN_HEIGHT);
			    }
			    batsman.resetBackMoevementAnim();
			    batsman.resetFrontMoevementAnim();
			}
		    } else if (batsman.distanceTraveled >= batsman.targetDistance) {
			batsman.moveBatsmanStatus = 0;
			batsman.resetBackMoevementAnim();
			batsman.resetFrontMoevementAnim();
		    }
		    int newStatus = batsman.moveBatsmanStatus;
		    if (newStatus == 1) {
			// Status 1 moves towards negative x; left-handers use the right-side limit, mirroring
			// the bounds.
			int limit = strikeBatsman.isLeftHanded() ? -GameConstants.RIGHT_MAX_MOVE : -GameConstants.LEFT_MAX_MOVE;
			double moved = batsman.batsmanMoved;
			if (moved > limit) {
			    batsman.batsmanMoved = moved - step;
			    batsman.x -= step;
			    batsman.distanceTraveled = (int) (batsman.distanceTraveled + step);
			} else if (!isMyTurn && batsman.moveBatsmanStatus != 0) {
			    // Clearing the distance and target here stops a remote move that hit the limit
			    // before its target from starting again.
			    batsman.moveBatsmanStatus = 0;
			    batsman.distanceTraveled = 0;
			    batsman.targetDistance = 0;
			}
		    } else if (newStatus == 2) {
			int limit = strikeBatsman.isLeftHanded() ? GameConstants.LEFT_MAX_MOVE : GameConstants.RIGHT_MAX_MOVE;
			double moved = batsman.batsmanMoved;
			if (moved < limit) {
			    batsman.batsmanMoved = moved + step;
			    batsman.x += step;
			    batsman.distanceTraveled = (int) (batsman.distanceTraveled + step);
			} else if (!isMyTurn && batsman.moveBatsmanStatus != 0) {
			    batsman.moveBatsmanStatus = 0;
			    batsman.distanceTraveled = 0;
			    batsman.targetDistance = 0;
			}
		    }
		    // Must be refreshed every frame, or the next step would count the same elapsed time
		    // again.
		    batsman.updateTime = System.currentTimeMillis();
		}
		batsman.nonStrikeBatsman.render(batsman.nonStrikeBatsmanX, batsman.nonStrikeBatsmanY, 0, canvas, paint, true);
	    } else {
		if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
		    leftShots[currentShot.shotIndex].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
		} else {
		    rightShots[currentShot.shotIndex].render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
		}
		batsman.nonStrikeBatsman.render(batsman.nonStrikeBatsmanX, batsman.nonStrikeBatsmanY, 0, canvas, paint, true);
	    }
	}
    }
	
    public final void paintPlayerHud(Canvas canvas, Paint paint) {
	
	// The opponent's picture and name go on the right edge, the user's on the left.
	Bitmap bitmap = opponentBitmap;
	int factor = playerProfilePer;
	int x;
	if (bitmap != null) {
	    int w = bitmap.getWidth();
	    x = Constants.SCREEN_WIDTH - w;
	    GraphicsUtil.drawBitmap(x, 0, 0, bitmap, canvas, paint);
	} else {
	    GraphicsUtil.paintRescaleImage(canvas, Constants.PROFILE_DEFAULT_IMG.getImage(), Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_DEFAULT_IMG.getWidth(), factor), 0, factor, paint);
	    
	}
	x = Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(), factor);
	GraphicsUtil.paintRescaleImage(canvas, Constants.PROFILE_FRAME_IMG.getImage(), x, 0, factor, paint);
	Constants.ARIAL_B.setColor(87);
	if (PlayerProfileConstant.opponent_playerName != null && PlayerProfileConstant.opponent_playerName.length() > 0) {
	    // The name is placed half its width plus a scaled 5-unit margin in from the right edge.
	    x = Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth(PlayerProfileConstant.opponent_playerName) >> 1) - Util.getScaleValue(5, Constants.xScale);
	    int y = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(), factor) + Util.getScaleValue(10, Constants.yScale);
	    Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.opponent_playerName, x, y, 272);
		
	} else {
	    x = Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth("Opponent") >> 1) - Util.getScaleValue(5, Constants.xScale);
	    int y = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(), factor) + Util.getScaleValue(10, Constants.yScale);
	    Constants.ARIAL_B.drawString(canvas, "Opponent", x, y, 272);
		
	}
	bitmap = userBitmap;	
	if (bitmap != null) {
	    GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
	} else {
	    GraphicsUtil.paintRescaleImage(canvas, Constants.PROFILE_DEFAULT_IMG.getImage(), 0L, 0, (float) factor, paint);
	    
	}

	x = 0;
	GraphicsUtil.paintRescaleImage(canvas, Constants.PROFILE_FRAME_IMG.getImage(), (long) x, 0, (float) factor, paint);
	// The info image uses a fixed scale of 55, not the profile scale.
	x = Constants.SCREEN_WIDTH - GraphicsUtil.getRescaleIamgeWidth(Constants.INFO_BLUE_IMG.getWidth(), 55);
	GraphicsUtil.paintRescaleImage(canvas, Constants.INFO_BLUE_IMG.getImage(), x, 0, 55.0F, paint);
	
    }

    public final void pitchPointSet(int pitchY) {
        BowlerRunup bowlerRunup = this.bowlerEngine.bowlerRunup;
        // With a zero x component, atan2 gives only 90 (pitch below the throw point), -90 (above
        // it) or 0 (level), so the loops turn -90 into 270.
        double angle = Math.toDegrees(Math.atan2(pitchY - bowlerRunup.throwY, 0));

        // Normalise the angle into the 0..360 range
        while(angle < 0.0D) {
            angle += 360.0D;
        }

        while(angle > 360.0D) {
            angle -= 360.0D;
        }

        this.bar.limitSpinsAngle(angle, 0.0D);
    }
}
