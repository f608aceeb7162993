/*
 * Decides when a delivered ball counts as hitting the batsman's body or as LBW, and carries out
 * the scoring side of a run out, reporting both to the game engine. A single shared instance comes
 * from getInst, and setListener must hand it the engine before checkForLBW or setRunOut run,
 * because both call back through that field. checkForLBW compares the ball's projected screen
 * position with the collision rectangles of the batsman animation frame now playing. It raises
 * onLBW or onBodyHit and latches after an LBW so later frames do not report it again. setRunOut
 * plays the run-out sounds, marks the dismissed batsman and credits the bowler with the wicket.
 */
package com.garlevel.worldofcricket.score;

import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;

public final class ScoreChecker {

	/**
	 * Latch that makes checkForLBW return at once; only the LBW branches set it, so a body hit can
	 * still be reported on later calls.
	 */
	public boolean callBackOnlyOnce;
	public boolean checkPerfectTiming;
	public boolean hasBouncedBack;
	public boolean bowledTriggger;
	public boolean wideCallBackOnce;
	/**
	 * Starts as true on the shared instance; the other flags start as false.
	 */
	public boolean checkWide;
	public static int PERFECT_BUTTON_INDEX = 0;

	/**
	 * Engine that receives the LBW, body-hit and run-out callbacks; it is null until setListener
	 * runs, and any callback before then throws NullPointerException.
	 */
	public WorldOfCricketEngine listener;

	public static ScoreChecker inst;

	/**
	 * Lazily creates the shared instance on first call and sets its flags once; later calls return
	 * the same object with whatever state earlier calls left in it.
	 */
	public static ScoreChecker getInst() {

		if (inst != null) {
			return inst;
		}

		inst = new ScoreChecker();
		inst.callBackOnlyOnce = false;
		inst.checkPerfectTiming = false;
		inst.hasBouncedBack = false;
		inst.bowledTriggger = false;
		inst.checkWide = true;
		inst.wideCallBackOnce = false;
		return inst;
	}

	// Ray-casting point-in-polygon test.
	public static boolean insidePoly(int polyPointX, int polyPointY, int[] xpoints, int[] ypoints) {

		int i;
		int j;
		boolean result;

		result = false;
		// j starts at the last vertex so the first edge tested is the closing edge from the last
		// point back to the first; empty arrays skip the loop and return false.
		j = ypoints.length - 1;
		i = 0;
		while (i < ypoints.length) {

			// Only edges that straddle the horizontal line through the point are counted; because
			// the two y values then differ, the division below can never be by zero.
			if (ypoints[i] > polyPointY != ypoints[j] >polyPointY)// 1
			{
			
				// Computes, with truncating integer division, the x where the edge meets that
				// line, and toggles when the point lies left of it. Example: square with xs
				// {0,10,10,0}, ys {0,0,10,10} and point (5,5); only the edge (10,0)-(10,10) gives
				// a crossing at x=10 with 5<10, so there is one toggle and the result is true.
				if ((polyPointX < (polyPointY - ypoints[i]) * (xpoints[j] - xpoints[i]) / (ypoints[j] - ypoints[i]) + xpoints[i]))// 2
				{
					result = !result;
				}
			}
			// Moves j to the vertex just tested and advances i, so each pass checks the edge from
			// the previous vertex to the current one.
			j = i++;
		}

		return result;
		}

	public final void checkForLBW(WorldOfCricketBall ball, Batsman batsman) {
		// In multiplayer, the bowling side skips the check until the opponent's shot has been
		// received.
		if (MultiplayerHandler.multiplayer_mode && !MultiplayerHandler.getInstance().shotFireTrigger && !MultiplayerHandler.isBatting()) {
			return;
		}
		if(callBackOnlyOnce){
			return;
		}
		// && binds tighter than ||, so the body goes ahead for a ball not struck, not about to
		// collide and not yet marked as a body hit, or whenever the opponent has reported an LBW
		// or a body hit.
		if (!ball.striked && !ball.willCollide && !ball.isHittedToBody || MultiplayerHandler.getInstance().isLBW || MultiplayerHandler.getInstance().isBodyHit) {
			
			// Bowling side in multiplayer: apply the LBW / body hit reported by the opponent
			if (MultiplayerHandler.multiplayer_mode && !MultiplayerHandler.isBatting()) {
				// Which collision rectangles apply depends on the pose: shotIndex 0 means the
				// tapping animation picked by the striker's hand; any other index uses the
				// left-hand or right-hand shot animation, depending on the striker.
				if (MultiplayerHandler.getInstance().isLBW || MultiplayerHandler.getInstance().isBodyHit) {
					int[] rectCords = new int[4];

					if (WorldOfCricketEngine.getInstance().currentShot.shotIndex == 0) {
						int frameId = batsman.tappingAnim[WorldOfCricketEngine.getInstance().getCurrentInning()
										.getCurrentStrikeBatsman().hand].getCurrentFrameId();
						for (int index = 0; index < batsman.tappingAnim[WorldOfCricketEngine.getInstance()
										.getCurrentInning().getCurrentStrikeBatsman().hand]
										.getCurrentFrameNoOfCollisions(); index++) {
							
							batsman.tappingAnim[WorldOfCricketEngine.getInstance().getCurrentInning()
										.getCurrentStrikeBatsman().hand]
										.gTantra.getCollisionRect(frameId, index, rectCords);
							int yVal = rectCords[1];
							int height = rectCords[3];

							// Only a vertical test is done here: the ball must be above the middle
							// of the rectangle. Example: batsman.y 200, rect y -80, height 40
							// gives 200-80+20=140, so a ball at y 130 triggers.
							if (ball.getY2D() < ((int) batsman.y + yVal + (height / 2))) 
							{
								if(MultiplayerHandler.getInstance().isLBW){
									callBackOnlyOnce = true;
									listener.onLBW();
								}else{
									SoundManager.getInstance().playSound(7);
									listener.onBodyHit();
								}
								// Stops at the first matching rectangle so each call raises at
								// most one callback.
								return;
							}
						}

					} else {
						if (WorldOfCricketEngine.getInstance().currentTour
										.getCurrentMatch().getCurrentInning()
										.getCurrentStrikeBatsman().isLeftHanded()) {
							
									int frameId = WorldOfCricketEngine.getInstance().leftShots[WorldOfCricketEngine
											.getInstance().currentShot.shotIndex]
											.getCurrentFrameId();
									for (int index = 0; index < WorldOfCricketEngine
											.getInstance().leftShots[WorldOfCricketEngine
											.getInstance().currentShot.shotIndex]
											.getCurrentFrameNoOfCollisions(); index++) {

										rectCords = new int[4];

										WorldOfCricketEngine
												.getInstance().leftShots[WorldOfCricketEngine
												.getInstance().currentShot.shotIndex]
												.gTantra.getCollisionRect(frameId,
														index, rectCords);

										int yVal = rectCords[1];
										int height = rectCords[3];

										if (ball.getY2D() < ((int) batsman.y + yVal + (height / 2))) {
											
											if(MultiplayerHandler.getInstance().isLBW){
												callBackOnlyOnce = true;
												listener.onLBW();
											}else{
												SoundManager.getInstance().playSound(7);
												listener.onBodyHit();
											}
											
											return;
										}
									}
							
						} else {
						
									int frameId = WorldOfCricketEngine.getInstance().rightShots[WorldOfCricketEngine
											.getInstance().currentShot.shotIndex]
											.getCurrentFrameId();
									for (int index = 0; index < WorldOfCricketEngine
											.getInstance().rightShots[WorldOfCricketEngine
											.getInstance().currentShot.shotIndex]
											.getCurrentFrameNoOfCollisions(); index++) {
										
										rectCords = new int[4];

										WorldOfCricketEngine
												.getInstance().rightShots[WorldOfCricketEngine
												.getInstance().currentShot.shotIndex]
												.gTantra.getCollisionRect(frameId,
														index, rectCords);

										int yVal = rectCords[1];
										int height = rectCords[3];

										if (ball.getY2D() < ((int) batsman.y + yVal + (height / 2))) {

											if(MultiplayerHandler.getInstance().isLBW){
												callBackOnlyOnce = true;
												listener.onLBW();
											}else{
												SoundManager.getInstance().playSound(7);
												listener.onBodyHit();
											}
											return;
										}
									}
							
					     }
					   } 
				    }
			    }

			// The bowling side never runs the local collision test below; it only replays what the
			// batting side reported.
			if (MultiplayerHandler.multiplayer_mode && !MultiplayerHandler.isBatting()) {
				return;
			}

			// The ball's scaled y must have reached the batsman's y before any rectangle is
			// tested, so a ball still further up the screen is ignored.
			if (((int) ball.getScaleValueFromCenterY(ball.y) <= (int) batsman.y)) {
				int[] rectCords = new int[4];

				if (WorldOfCricketEngine.getInstance().currentShot.shotIndex == 0) 
				{

					int frameId = batsman.tappingAnim[WorldOfCricketEngine.getInstance().getCurrentInning().getCurrentStrikeBatsman().hand].getCurrentFrameId();
					for (int index = 0; index < batsman.tappingAnim[WorldOfCricketEngine.getInstance()
									.getCurrentInning().getCurrentStrikeBatsman().hand]
									.getCurrentFrameNoOfCollisions(); index++)
					{
						rectCords = new int[4];

						batsman.tappingAnim[WorldOfCricketEngine.getInstance()
										.getCurrentInning().getCurrentStrikeBatsman().hand]
										.gTantra.getCollisionRect(frameId,index, rectCords);

						int xVal = rectCords[0];
						int yVal = rectCords[1];
						int width = rectCords[2];
						int height = rectCords[3];

						// Each rectangle is offset from the frame by the batsman's position and
						// tested against the ball's projected point; the striked check keeps a
						// ball that met the bat from counting as a body hit.
						if(!ball.striked && Util.isInRect(xVal + (int) batsman.x,yVal + (int) batsman.y, width, height,
										 (int) ball.getScaleValueFromCenterX(ball.x), (int) ball.getY2D()))
						{
							// The engine's enableLBWCheck flag decides between giving the batsman
							// out LBW, which sets the latch, and a body hit with its sound, which
							// does not.
							if(WorldOfCricketEngine.getInstance().enableLBWCheck){
											callBackOnlyOnce = true;
											listener.onLBW();
										}else{
											SoundManager.getInstance().playSound(7);
											listener.onBodyHit();
										}
						
							return;
						}

					}
				} else {
					if (WorldOfCricketEngine.getInstance().currentTour
									.getCurrentMatch().getCurrentInning()
									.getCurrentStrikeBatsman().isLeftHanded()) {
						
								int frameId = WorldOfCricketEngine.getInstance().leftShots[WorldOfCricketEngine
										.getInstance().currentShot.shotIndex]
										.getCurrentFrameId();
								for (int index = 0; index < WorldOfCricketEngine
										.getInstance().leftShots[WorldOfCricketEngine
										.getInstance().currentShot.shotIndex]
										.getCurrentFrameNoOfCollisions(); index++) {

									rectCords = new int[4];

									WorldOfCricketEngine
											.getInstance().leftShots[WorldOfCricketEngine
											.getInstance().currentShot.shotIndex]
											.gTantra.getCollisionRect(frameId,
													index, rectCords);

									int xVal = rectCords[0];
									int yVal = rectCords[1];
									int width = rectCords[2];
									int height = rectCords[3];

									if(!ball.striked && Util.isInRect(
																	xVal + (int) batsman.x,
																	yVal + (int) batsman.y,
																	width,
																	height,
																	(int) ball.getScaleValueFromCenterX(ball.x),
																	(int) ball.getY2D())){

										if(WorldOfCricketEngine.getInstance().enableLBWCheck){
											callBackOnlyOnce = true;
											listener.onLBW();
										}else{
											SoundManager.getInstance().playSound(7);
											listener.onBodyHit();
										}
													return;
									 }
						
					      	  }
						} else {
							
									int frameId = WorldOfCricketEngine.getInstance().rightShots[WorldOfCricketEngine
											.getInstance().currentShot.shotIndex]
											.getCurrentFrameId();
									for (int index = 0; index < WorldOfCricketEngine
											.getInstance().rightShots[WorldOfCricketEngine
											.getInstance().currentShot.shotIndex]
											.getCurrentFrameNoOfCollisions(); index++) {

										rectCords = new int[4];

										WorldOfCricketEngine
												.getInstance().rightShots[WorldOfCricketEngine
												.getInstance().currentShot.shotIndex]
												.gTantra.getCollisionRect(frameId,
														index, rectCords);

										int xVal = rectCords[0];
										int yVal = rectCords[1];
										int width = rectCords[2];
										int height = rectCords[3];

										if(!ball.striked && Util.isInRect(
																		xVal + (int) batsman.x,
																		yVal + (int) batsman.y,
																		width,
																		height,
																		(int) ball.getScaleValueFromCenterX(ball.x),
																		(int) ball.getY2D())){
											if(WorldOfCricketEngine.getInstance().enableLBWCheck){
												callBackOnlyOnce = true;
												listener.onLBW();
											}else{
												SoundManager.getInstance().playSound(7);
												listener.onBodyHit();
											}
										
											return;
										 }
						      	  }
				
						}
					}
				}
			}
	}

	public final void setListener(WorldOfCricketEngine listener) {
		this.listener = listener;
	}

	/**
	 * fielder supplies the id written into the wicket record; index 0 dismisses the striker and
	 * any other value dismisses the non-striker.
	 */
	public final void setRunOut(Fielder fielder, int index) {
		SoundManager.getInstance().playSound(10);
		// Voice-over alternates between two clips: index 0 plays 41 and becomes 1, the next run
		// out plays 42 and resets to 0; any larger index plays nothing and is reset to 0.
		switch (SoundDesigher.getInstance().RUN_OUT_VOICE_OVER_SOUND_INDEX) {
		case 0:
			SoundManager.getInstance().playSound(41);
			break;
		case 1:
			SoundManager.getInstance().playSound(42);
			break;
		default:
			break;
		}

		if (SoundDesigher.getInstance().RUN_OUT_VOICE_OVER_SOUND_INDEX >= 1) {
			SoundDesigher.getInstance().RUN_OUT_VOICE_OVER_SOUND_INDEX = 0;
		} else {
			SoundDesigher.getInstance().RUN_OUT_VOICE_OVER_SOUND_INDEX++;
		}
		
		// Every fielder is put into the same state once the run out is called.
		for (Fielder f : FielderManager.getInstance().allFielders) {
			f.setState(11);
		}

		listener.addRunToOver(-4);
		
		EffectManager.getInst().setPlainText(4, Constants.ARIAL_B,
				StringConstant.RUN_OUT);
		WorldOfCricketAchievement.checkAchievement(-1);
		PlayerSelection.getInstance().isRunout = true;
		// Always becomes false here, since isRunout was just set to true.
		PlayerSelection.getInstance().not_runout = !PlayerSelection
				.getInstance().isRunout;
		PlayerSelection.getInstance().outPlayer_Index = index;

		// The dismissed batsman's slot on the user inning is marked as not set, while the other
		// batsman stays set. The out flag and the wicket count change on the current inning.
		if (index == 0) {
			WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch()
					.getUserInning()
					.isStrikeBatsManSet = false;
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().isNonStrikeBatsManSet = true;
			TeamInningStatus inning = listener.currentTour.getCurrentMatch()
					.getCurrentInning();
			inning.strikeBatsmanOut = true;
			inning.wickets += 1;

			// Status 2 and the wicket record are written to the same batsman whose out flag was
			// just set, with the current bowler's name.
			WorldOfCricketEngine.getInstance().getStrikeBatsman()
					.currentPlayerStatus = 2;
			WorldOfCricketEngine.getInstance().getStrikeBatsman()
					.setWicketStatus(fielder.id,
							1,
							listener.getCurrentBowler().name);
		} else {
			WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch()
					.getUserInning()
					.isStrikeBatsManSet = true;
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
					.getUserInning().isNonStrikeBatsManSet = false;
			TeamInningStatus inning = listener.currentTour.getCurrentMatch()
					.getCurrentInning();
			inning.nonStrikeBatsmanOut = true;
			inning.wickets += 1;

			WorldOfCricketEngine.getInstance().getNonStrikeBatsman()
					.currentPlayerStatus = 2;
			WorldOfCricketEngine.getInstance().getNonStrikeBatsman()
					.setWicketStatus(fielder.id,
							1,
							listener.getCurrentBowler().name);
		}
		
		// Both branches credit the current bowler with exactly one wicket.
		listener.getCurrentBowler().addWicketsTaken(1);
	}
}
