package com.garlevel.worldofcricket;
import android.graphics.Bitmap;

import com.applovin.impl.a5$$ExternalSyntheticOutline0;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.RunEvent;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.Runner;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Vector;

public final class WorldOfCricketEngine {

	// boolean variable to disable the left or right runner help
	public static boolean enableRunnerHelp;

	// boolean variable to enable and disable the dial helper
	public static boolean enablebBatsmanMovementHelp;

	public static boolean isNoBall;
	public static boolean isWideBall;
	public static boolean updateTheSync;

	// this variable is used to store the worldOfCricketEngineStates
	public static int worldOfCricketEngineState;

	public Batsman batsman;
	public Tour currentTour;
	public ENAnimation pitchMarkerEntry;
	public Point pointPosition;
	public long timeFirstTimeBatsman;

	// xpos and ypos for tip
	public int tipX;
	public int tipY;

	public ENAnimationGroup transitionAnims;
	public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
	public boolean drawTimerBox = false;
	public int internalState = 0;

	// this variable is used for enabling or disabling the "Select Direction"
	// help screen
	public boolean enableDialDirectionHelp;

	public Bitmap userBitmap;
	public Bitmap opponentBitmap;
	public boolean user_bool;
	public boolean opponent_bool;
	public GAnim[] leftShots;
	public GAnim[] rightShots;
	public final Dial dial;
	public final BowlerEngine bowlerEngine;
	public final GameButtonManager gameButtons;
	public final LossTossMenu batCollision;
	public int currentStumpAnim;
	public boolean hasGoneForSixFour;
	public final ScoreBoard scoreBoard;
	public final VarTrail trailObject;
	public final BattingAI battingAI;

	// to re-position the stumps after wicketed....
	public boolean transitionBackAnim;

	// index of the run transition animation to play
	public int transitionAnimId;

	// boolean to check the time when shift to Run transition case
	public boolean isStartTheTransitionAnim;

	public int currentGrid;
	public long time;
	public boolean isLostWicket;
	public final Camera camera;
	public boolean isFirstPhaseOver;
	public final BowlerPitchPointSelect bowlerPitchPointSelect;
	public long runTimeChecker;
	public final Button pauseButton;

	// this is used for the moving of the pause menu
	public boolean isPauseMoveOUT_Inited;

	public final int playerProfilePer;
	public final VelocityBar bar;
	public final BallReflection reflect;
	public final CollisionDetector batCollider;
	public BatsmanHittingShots currentShot;

	/**
	 * Runs one frame of gameplay. Each timed update takes System.currentTimeMillis() - time, and
	 * time is reset only at the very end. The early return in the run-transition branch therefore
	 * skips the message updates and the reset, so the next frame's elapsed time also covers this
	 * one.
	 */
	public final void updateGameplay() {
		
		// The profile pictures are scaled once, on the first frame they are non-null. The flag
		// stops them being rescaled every frame.
		if( !user_bool && PlayerProfileConstant.profilePic != null){
			int width = GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(), playerProfilePer);
			int height = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(), playerProfilePer);
			user_bool = true;
			userBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, width, height);
		}
		if( !opponent_bool && PlayerProfileConstant.opponentPic != null){
			int width = GraphicsUtil.getRescaleIamgeWidth(Constants.PROFILE_FRAME_IMG.getWidth(), playerProfilePer);
			int height = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(), playerProfilePer);
			opponent_bool = true;
			opponentBitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, width, height);
		}
		
		MultiplayerHandler mp = MultiplayerHandler.getInstance();
		// In multiplayer, the batting side moves its pitch tip smoothly toward the target position
		// received for the delivery, instead of jumping there.
		if (MultiplayerHandler.multiplayer_mode&& MultiplayerHandler.isBatting()&& MultiplayerHandler.isBatting()) {
			if (mp.currentTipX != mp.targetTipX 
				|| mp.currentTipY != mp.targetTipY) {
				// A target of -1,-1 is not treated as a position, and the tip stays where it is.
				if (mp.targetTipY != -1 || mp.targetTipX != -1) {
					// move the tip towards the target received from the opponent
					double angle = Math.atan2(
							mp.targetTipY - mp.currentTipY, mp.targetTipX - mp.currentTipX);
					double distance = WorldOfCricketProjectHelper.getDistance(
							mp.currentTipX, mp.currentTipY, 
							mp.targetTipX, mp.targetTipY);
					// The step is 500 units per second of elapsed time, so 40 ms gives a 20 unit
					// step. When the remaining distance is no more than one step, the tip snaps
					// onto the target so it never overshoots.
					double trailVelocity = (System.currentTimeMillis() - mp.time) * 500.0f / 1000.0;
					if (distance > trailVelocity) {
						mp.currentTipX += (Math.cos(angle) * trailVelocity);
						mp.currentTipY += (Math.sin(angle) * trailVelocity);
					} else {
						mp.currentTipX = mp.targetTipX;
						mp.currentTipY = mp.targetTipY;
					}
					// The engine tip, and the pitch point when one exists, follow the interpolated
					// position so that drawing and the keeper use the same spot.
					WorldOfCricketEngine engine = getInstance();
					int newTipX = (int) mp.currentTipX;
					int newTipY = (int) mp.currentTipY;
					engine.tipX = newTipX;
					engine.tipY = newTipY;
					
					if(engine.pointPosition != null){
						engine.pointPosition.x = newTipX;
						engine.pointPosition.y = newTipY;
					}
					// This is stamped only after a step, so the next step's length counts from the
					// last movement.
					mp.time = System.currentTimeMillis();
				}
			}
		}
		Resources.getInstance$1();

		// slide the score board boxes in
		if (worldOfCricketEngineState == 28) {
			if (scoreBoard.firstBoxShifter > 0) {
				scoreBoard.setFirstBoxShifter(scoreBoard.firstBoxShifter - scoreBoard.firstBoxShiftingSpeed);
				scoreBoard.isSecondPaintingBoxPaintingEnabeled = false;
			} else {
				scoreBoard.isSecondPaintingBoxPaintingEnabeled = true;
			}
			if (scoreBoard.secondBoxShifter > 0) {
				scoreBoard.setSecondBoxShifter(scoreBoard.secondBoxShifter - scoreBoard.secondBoxShiftingSpeed);
			}
			scoreBoard.isSecondPaintingBoxPaintingEnabeled = true;
		}

		switch (internalState) {

		// pitch point selection
		case 0: {
			// A null point means a new pitch point is needed. It is cleared again when the
			// delivery starts, so every ball picks a fresh random grid position.
			if (pointPosition == null) {
				Bowler currentBowlerObj = getCurrentBowlerObj();
				PlayingPlayer bowlerPlayer = a5$$ExternalSyntheticOutline0.m(currentTour);
				// The batsman's x offsets are negated before the random grid position is chosen,
				// and handedness is passed as well.
				bowlerEngine.getRandomGridPosition(bowlerPlayer, currentBowlerObj,
						-batsman.extraX - batsman.extraDiffX,
						currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
				pointPosition = BowlerEngine.point;
				tipX = pointPosition.x;
				tipY = pointPosition.y;
				setBowlerAIParams();
				Analytics.getInst$1();
			}
			// The movement help takes precedence over the first-time popup and the normal flow.
			// The dial is locked at 90 degrees, mirrored for a left-handed striker.
			if (enablebBatsmanMovementHelp) {
				Dial.disableDial = true;
				dial.angleToFollow = 90;
				if(getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()){
					dial.angleToFollow = (int)WorldOfCricketProjectHelper.
							xFlipAngle(dial.angleToFollow);
				}
				dial.helpAngle = dial.angleToFollow;
				dial.angleUpdator = dial.angle;
				setInternalState(19);
			} else if (pitchMarkerEntry.isanimOver && FtueManager.getInstance().ballsThrown == 0) {
				// for ftue
				FtueManager.getInstance().isShowingPopup = true;
				FtueManager.getInstance().resetFtuePopup();
				FtueManager.getInstance().saveRms();
				setInternalState(18);
			} else if (pitchMarkerEntry.isanimOver) {
				KeeparManager keeparManager=KeeparManager.getInst();
				// The keeper is given the tip before the bowler is readied, so it can position for
				// this delivery.
				keeparManager.tipX = tipX;
				keeparManager.tipSet = true;
				KeeparManager.getInst().tipY = tipY;
				if(enableDialDirectionHelp){
					setInternalState(17); //For Help Screen
				}
				else{
					setInternalState(8);
					readyTheBowler();
					pointPosition = null;// to reload the pitch markers
				}
			}
			
			KeeparManager.getInst().update(System.currentTimeMillis() - time,	ball);
			break;
		}

		case 1: {
			if (MultiplayerHandler.multiplayer_mode && getCurrentInning().isBatting) {
				if (!bar.angleSelected) {
					bar.update(System.currentTimeMillis() - time);
				}
			}
			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			break;
		}

		case 2: {
			// wait until no grid is blinking any more
			boolean anyBlinking = false;
			// The ball is released only after every grid has stopped blinking.
			for (Object image : (Vector) Resources.getInstance$1().images) {
				if (((CricketGrid) image).blink) {
					anyBlinking = true;
					break;
				}
			}
			if (!anyBlinking) {
				ball.striked = false;
				setInternalState(3);
			}
			break;
		}

		// ball running
		case 3:
		case 4:
		case 7: {
			//update the ball co-ordinates here
			ball.update(System.currentTimeMillis() - time);
			if(internalState == 3){

				// CHECK FOR LBW COLLISION WITH THE STUMPS
				ScoreChecker.getInst().checkForLBW(ball, batsman);
				ScoreChecker checker = ScoreChecker.getInst();

				// check whether the ball hit the stumps
				bowledCheck: {
					// In multiplayer, the non-batting side skips the bowled test until the
					// shot-fire trigger arrives.
					if (MultiplayerHandler.multiplayer_mode && !MultiplayerHandler.getInstance().shotFireTrigger
							&& !MultiplayerHandler.isBatting()) {
						break bowledCheck;
					}
					// callBackOnlyOnce makes a dismissal count once per delivery. The test runs
					// either on a clean miss seen locally or when the opponent reports bowled.
					if(!checker.callBackOnlyOnce &&
					   (!ball.striked && 
					   !ball.willCollide &&
					   !ball.isHittedToBody
					   || 
					   MultiplayerHandler.getInstance().isBowled)){
						
						// The stump-height terms cancel, so the hit strip runs from STUMPS_Y -
						// STUMPS_THICKNESS to STUMPS_Y across the stumps' width.
						int comboLineX = GameConstants.STUMPS_X - GameConstants.STUMPS_WIDTH/2;
						int comboLineY = GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT
								+GameConstants.STUMPS_HEIGHT-GameConstants.STUMPS_THICKNESS;

						int comboLineX1 = (int) ball.getScaleValueFromCenterX(ball.x);
						int comboLineY1 = (int) ball.getScaleValueFromCenterY(ball.y);
						if(comboLineY1 < (GameConstants.STUMPS_Y + GameConstants.STUMPS_HEIGHT)){
							checker.bowledTriggger = true;
						}
						// When the opponent has reported bowled and the ball has reached the stump
						// line, the rectangle and height test is skipped.
						if(!(MultiplayerHandler.multiplayer_mode &&
								MultiplayerHandler.getInstance().isBowled &&
								checker.bowledTriggger)){
							if (MultiplayerHandler.multiplayer_mode && !MultiplayerHandler.isBatting()) {
								break bowledCheck;
							}
							if (!Util.isInRect(comboLineX, comboLineY,
									GameConstants.STUMPS_WIDTH, GameConstants.STUMPS_THICKNESS,
									comboLineX1, comboLineY1)
									|| !(ball.z < GameConstants.STUMPS_HEIGHT)) {
								break bowledCheck;
							}
						}
						// This picks the stump animation from where the ball crosses. With a width
						// of 100, area is 30. Below left+30 gives 0, 35 to 65 (the centre band)
						// gives 1, above left+70 gives 2, and the gaps at 30 to 35 and 65 to 70
						// give 3.
						int area = GameConstants.STUMPS_WIDTH*30/100;
						int checkerLeft = comboLineX + GameConstants.STUMPS_WIDTH/2;
						int stumpAnim;
						if(comboLineX1 < comboLineX + area) {
							stumpAnim = 0;
						}
						else if(comboLineX1 < checkerLeft + area/2
								&& comboLineX1 > checkerLeft - area/2)
						{
							stumpAnim = 1;
						}
						else if(comboLineX1 > comboLineX + GameConstants.STUMPS_WIDTH - area) {
							stumpAnim = 2;
						}
						else
						{
							stumpAnim = 3;
						}

						checker.callBackOnlyOnce = true;
						WorldOfCricketEngine listener = checker.listener;
						listener.currentStumpAnim = stumpAnim;
						
						// Only the batting side sends the dismissal and strike details to the
						// opponent.
						if(MultiplayerHandler.isBatting()){
							MultiplayerHandler handler = MultiplayerHandler.getInstance();
							if(MultiplayerHandler.isBatting())
							{
								handler.bos = new ByteArrayOutputStream();
								handler.dos = new DataOutputStream(handler.bos);
								handler.writeByte((byte) 14);
								handler.sendDataGamePlay(handler.dos);
							}
							MultiplayerHandler.getInstance().sendStrikeDetails(listener.battingAI.aiResult, -1.0F);
						}
						// On a no-ball, the stumps still animate but no wicket, bowler credit or
						// sound is recorded.
						if(!isNoBall){
							PlayerSelection.getInstance().isRunout = false;
							PlayerSelection.getInstance().not_runout = true;
							PlayerSelection.getInstance().outPlayer_Index = 0;
							getInstance().currentTour.getCurrentMatch().getUserInning().isStrikeBatsManSet = false;
							getInstance().currentTour.getCurrentMatch().getUserInning().isNonStrikeBatsManSet = true;
							TeamInningStatus currentInning = listener.currentTour.getCurrentMatch().getCurrentInning();
							currentInning.strikeBatsmanOut = true;
							currentInning.wickets++;
							listener.addRunToOver(-1);
							getInstance().getStrikeBatsman().currentPlayerStatus = 2;
							getInstance().getStrikeBatsman().setWicketStatus(-1, 2, listener.getCurrentBowler().name);
							listener.getCurrentBowler().addWicketsTaken(1);
							SoundManager.getInstance().playSound(5);
							SoundManager.getInstance().playSound(10);

							// rotate through the bowled voice overs
							SoundDesigher soundDesigher = SoundDesigher.getInstance();
							int voiceOverIndex = soundDesigher.BOWLED_VOICE_OVER_SOUND_INDEX;
							if (voiceOverIndex == 0) {
								SoundManager.getInstance().playSound(43);
							} else if (voiceOverIndex == 1) {
								SoundManager.getInstance().playSound(44);
							} else if (voiceOverIndex == 2) {
								SoundManager.getInstance().playSound(45);
							}
							if (soundDesigher.BOWLED_VOICE_OVER_SOUND_INDEX < 2) {
								soundDesigher.BOWLED_VOICE_OVER_SOUND_INDEX = soundDesigher.BOWLED_VOICE_OVER_SOUND_INDEX + 1;
							} else {
								soundDesigher.BOWLED_VOICE_OVER_SOUND_INDEX = 0;
							}
							KeeparManager.getInst().state = 7;
							EffectManager.getInst().setPlainText(2, Constants.ARIAL_B, StringConstant.BOWLED);
							WorldOfCricketAchievement.checkAchievement(-1);
						}
					}
				}
						
				// wide ball check
				wideCheck: {
					// wideCallBackOnce makes onWideBall fire once per delivery. A wide reported by
					// the opponent is also accepted.
					if(!checker.wideCallBackOnce && 
					(!ball.striked && !ball.willCollide && !ball.isHittedToBody && !isNoBall
					|| MultiplayerHandler.getInstance().isWide)){
						
						// A wide from the opponent is applied once the ball passes above STUMPS_Y
						// on screen.
						if(MultiplayerHandler.multiplayer_mode && 
							MultiplayerHandler.getInstance().isWide && 
							ball.getScaleValueFromCenterY(ball.y) < GameConstants.STUMPS_Y)
						{	
							checker.wideCallBackOnce = true;
							checker.listener.onWideBall();
							isWideBall = true;
						}
						else if(MultiplayerHandler.multiplayer_mode 
								&& !MultiplayerHandler.isBatting()){
							break wideCheck;
						}
						
						if(getInstance().currentTour.getCurrentMatch().getCurrentInning().isBatting){
							// A local wide is judged only once, since checkWide is cleared. In
							// multiplayer the check runs at the stump line; otherwise it runs a
							// third of the stump height earlier.
							if(!isWideBall && checker.checkWide){
								if(MultiplayerHandler.multiplayer_mode 
										&& ball.getScaleValueFromCenterY(ball.y) < GameConstants.STUMPS_Y){
									checkWideBall((int)(ball.getScaleValueFromCenterX(ball.x)), 
											getInstance().currentTour.getCurrentMatch().getCurrentInning()
											.getCurrentStrikeBatsman().isLeftHanded());
									checker.checkWide = false;
								} else if(ball.getScaleValueFromCenterY(ball.y) 
										< GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT/3){
									checkWideBall((int)(ball.getScaleValueFromCenterX(ball.x)), 
											getInstance().currentTour.getCurrentMatch().getCurrentInning()
											.getCurrentStrikeBatsman().isLeftHanded());
									checker.checkWide = false;
								}
								if(isWideBall){
									checker.wideCallBackOnce = true;
									checker.listener.onWideBall();
								}
							}					
						}
						else if(!MultiplayerHandler.multiplayer_mode && isWideBall
								&& ball.getScaleValueFromCenterY(ball.y) < GameConstants.STUMPS_Y){
							checker.wideCallBackOnce = true;
							checker.listener.onWideBall();	
						}
					}
				}
				
				if(currentTour.getCurrentMatch().getCurrentInning().isBatting){
					// Once the ball passes the top of the perfect-timing bar, play moves to state
					// 16 and the perfect button is highlighted for the first-time guide. This
					// happens only once, because the flag is cleared.
					if(checker.checkPerfectTiming){
						if(ball.getScaleValueFromCenterY(ball.y)
							< batCollider.perfectEndY - batCollider.perfectBarHeight/2){
							checker.checkPerfectTiming = false;
							WorldOfCricketEngine listener = checker.listener;
							KeeparManager.keeparAnimLoop = false;
							((EncruptedCurrency) listener.gameButtons.battingScreen).init = true;
							listener.setInternalState(16);
							ArrayList buttons = (ArrayList) ((EncruptedCurrency) listener.gameButtons.battingScreen).data;
							GameButton selectedButton = null;
							if(buttons != null && !buttons.isEmpty()){
								selectedButton = (GameButton)buttons.get(ScoreChecker.PERFECT_BUTTON_INDEX);
							}
							FtueManager.getInstance().setFtueBlockSize((int)selectedButton.x, (int)selectedButton.y, (int)selectedButton.width, (int)selectedButton.height);
							FtueManager.getInstance().isFtueOn = true;
						}
					}
				}
			}

			// A manual strike fires once, when the current shot animation for the striker's hand
			// reaches that shot's collision frame for the current grid. Shot index 0 never
			// strikes.
			boolean leftHanded = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
			if(currentTour.getCurrentMatch().getCurrentInning().isBatting){
				if(currentShot.shotIndex != 0
						&& (batCollision.playPressed && !ball.isHittedToBody || isFTUEFourcePrefect())
						&& !ball.striked){
					if(leftHanded && leftShots[currentShot.shotIndex].currentFrame 
							>= currentShot.getCollisionFrame(currentGrid)){
						manualStrikeLogic();
					} else if(!leftHanded && rightShots[currentShot.shotIndex].currentFrame
							>= currentShot.getCollisionFrame(currentGrid)){
						manualStrikeLogic();
					}
				}
			}
			else { // AI
				battingAI();
			}
			if(internalState == 7){
				this.switchToFieldMode();
			}

			// checking ball stoped as soon as ball is stoped we show
			// camera pan down animation
			if(!ball.striked &&
					(ball.getScaleValueFromCenterY(ball.y) < 0.0 || ball.isStoped()) &&
			   MsgManager.getInst().isMessageOver && EffectManager.getInst().isMessageOver){

				callBallThrown_And_ApplyInningMech();

				// After a wicket or at the end of an innings, the view resets at once. Otherwise
				// the reset is deferred to state 38 with a random effect.
				if(this.isLostWicket || this.isInningOver()){
					resetTheView(true,false);
					afterBallThrown(true);
				}else{
					ResetViewScreen resetViewScreen = ResetViewScreen.getInstance();
					resetViewScreen.effectType = WorldOfCricketProjectHelper.
							getRandomNumber(0, 3);
					resetViewScreen.callResetTheView = true;
					resetViewScreen.callAfterBallThrown = true;
					setWorldOfCricketEngineState(38);
				}
			}
			
			onKeeperCatch();
		
			KeeparManager.getInst().update(System.currentTimeMillis() - time,	ball);
			break;
		}
		
		case 5: {
			if(isStartTheTransitionAnim){
				// Only the even-indexed animation of the transition group is waited on. The return
				// skips every other update while the transition plays.
				if (transitionAnims.getAnimation(transitionAnimId * 2).isanimOver) {
					
					transitionBackAnim=true;
					
					isStartTheTransitionAnim = false;

					resetTheView(true,false);
					afterBallThrown(true);
					if(FtueManager.getInstance().isFtueOn()
							&& getInstance().getCurrentBowler().ballsThrown == 5
							&& FtueManager.getInstance().currentFtueState == 17){
						WorldOfCricketEngine engine = getInstance();
						Bitmap img=Constants.RESUME.getImage();
						engine.pauseButton.buttonIcon = img;
						engine.isPauseMoveOUT_Inited=true;
					}
				}
				return;
			}
			// synchronizing the trail...
			synchronized (trailObject) {
				
			}			
			
			//update the ball co-ordinates here
			ball.update(System.currentTimeMillis() - time);
			
			//camera processing here
			int centerX = (int) ball.getScaleValueFromCenterX(ball.x) - Constants.SCREEN_WIDTH / 2;
			int centerY = (int) ball.getScaleValueFromCenterY(ball.y) - Constants.SCREEN_HEIGHT / 2;
			int ballY2D = (int) ball.getY2D();
			camera.finalX = centerX - camera.adjustmentX;
			camera.finalY = centerY - camera.adjustmentY;
			
			// finalY is capped so the ball stays at least a quarter screen below the top edge.
			int point = ballY2D - Constants.SCREEN_HEIGHT / 4;
			if(camera.finalY > point){
				camera.finalY = point;
			}

			ScoreChecker checker = ScoreChecker.getInst();
			// Leaving the ground while still catchable scores six. Otherwise it scores four,
			// except on the multiplayer non-batting side, which uses the opponent's six flag.
			// callBackOnlyOnce keeps the score from being added again on later frames.
			if(!FielderManager.getInstance().isBallPositionWithinGround
					(ball.getScaleValueFromCenterX(ball.x),
					ball.getScaleValueFromCenterY(ball.y))){
				
				if(ball.isCatchable){	

					//run the ball
					if(!checker.callBackOnlyOnce){
						checker.listener.runScored(6);
						if(getInstance().getCurrentInning().isBatting){	
							MultiplayerHandler handler = MultiplayerHandler.getInstance();
							if(MultiplayerHandler.isBatting()){
								handler.bos = new ByteArrayOutputStream();
								handler.dos = new DataOutputStream(handler.bos);
								// Only the batting side sends this boundary notice.
								handler.writeByte((byte) 18);
								handler.sendDataGamePlay(handler.dos);
							}
						}
					}
					checker.callBackOnlyOnce = true;
				} else {
					if(!checker.callBackOnlyOnce)
					{								
						if(!getInstance().getCurrentInning().isBatting){
							if(MultiplayerHandler.multiplayer_mode){
								if(MultiplayerHandler.getInstance().isHitSix)
								{
									checker.listener.runScored(6);
								} else
								{
									checker.listener.runScored(4);
								}
							}
							else
							{
								checker.listener.runScored(4);	
							}									
						}
						else
						{
							checker.listener.runScored(4);																
						}						
					}
					checker.callBackOnlyOnce = true;
				}						
			}
			
			RunnerManager runnerManager=RunnerManager.getInst();

			// In multiplayer, the opponent's run events are replayed in order. Each fires once its
			// time since runTimeChecker has elapsed, and at most one fires per frame. Only event 3
			// allows a run to be added.
			if(MultiplayerHandler.multiplayer_mode){
				ArrayList<RunEvent> events = MultiplayerHandler.getInstance().runEvents;
				if(events.size() > 0){
					RunEvent event = events.get(0);
					if(System.currentTimeMillis() - getInstance().runTimeChecker >= event.time){
						RunnerManager.getInst().runAgain(event.event);
						events.remove(0);
						if(event.event ==3){
							RunnerManager.getInst().isAddRunEnabled = true;
						}else{
							RunnerManager.getInst().isAddRunEnabled = false;
						}
					}
				}
			}else{
				
				// The AI runs while it has runs left, the runners are idle and the keeper has not
				// collected the ball. Once a fielder has thrown, it runs only if the throw's
				// flight time exceeds the runner's time over the distance.
				if(runnerManager.aiRunsCanTaken > 0
						&& !runnerManager.stillRunning 
						&& !FielderManager.hasKeeparCollectedTheBall){		
															
					if(!FielderManager.hasFilederThrewTheBall){
						runnerManager.aiRunsCanTaken = runnerManager.aiRunsCanTaken - 1;
						RunnerManager.getInst().isAddRunEnabled = true;
						runnerManager.runAgain(3);
						
					}else{
						WorldOfCricketBall engineBall = getInstance().ball;
						if(WorldOfCricketProjectHelper.calculateCompleteProjectileTime(engineBall.z, engineBall.vel_z)
								> RunnerManager.ACTUAL_DISTANCE * 10.0 / Runner.RUNNER_SPEED * 10.0)
						{
							RunnerManager.getInst().isAddRunEnabled = true;
							runnerManager.runAgain(3);
						}
					}
				}
			}		
			
			// timeHolder is advanced every frame, even when no one is running, so the runners'
			// first update gets only one frame of time.
			long timeDiff = (System.currentTimeMillis() - runnerManager.timeHolder);
			runnerManager.timeHolder = System.currentTimeMillis();

			//update runner strike position
			if(runnerManager.initRun){
				runnerManager.strikeEndBatsman.update((int) timeDiff);								
				//update runner second position
				runnerManager.nonStrikeEndBatsman.update((int) timeDiff);					
			}
														
			// The pan moves by speed toward the target on each axis. The result is then clamped so
			// the view stays inside the map: x in 0 to mapW - SCREEN_WIDTH, and y likewise.
			if(!camera.pause){
				int currentX = camera.x;
				int finalX = camera.finalX;
				int speed = camera.speed;
				
				//x pan processing
				if (currentX < finalX) {
					camera.x = Camera.trim(currentX,   speed, finalX);
				} else if (currentX != finalX) {
					camera.x = Camera.trim(currentX, -speed, finalX);
				}
				
				int currentY = camera.y;
				int finalY = camera.finalY;
				
				//y pan processing
				if (currentY < finalY) {
					camera.y = Camera.trim(currentY, speed, finalY);
				} else if (currentY != finalY) {
					camera.y = Camera.trim(currentY, -speed, finalY);
				}
				
				if (camera.x < 0) {
					camera.x = 0;
				} else if ((camera.x + Constants.SCREEN_WIDTH) > camera.mapW) {
					camera.x = camera.mapW - Constants.SCREEN_WIDTH;
				}
				if (camera.y < 0) {
					camera.y = 0;
				} else if ((camera.y + Constants.SCREEN_HEIGHT) > camera.mapH) {
					camera.y = camera.mapH - Constants.SCREEN_HEIGHT;
				}
			}
			
			
			// The delivery ends once the runners request a reset and the messages are over. A
			// wicket or the end of an innings resets immediately. Otherwise the next of five
			// transition animations (0 to 4) starts, and the transition branch above waits on it.
			if(RunnerManager.getInst().isResetTheView &&
					MsgManager.getInst().isMessageOver &&
					EffectManager.getInst().isMessageOver){

				callBallThrown_And_ApplyInningMech();

				if (isLostWicket || this.isInningOver()) {
					
					resetTheView(true, false);
					afterBallThrown(true);
					
				} else {
					transitionAnimId++;
					if (transitionAnimId >= 5) {
						transitionAnimId = 0;
					}
					isStartTheTransitionAnim = true;
				}
			}
		
			if(RunnerManager.getInst().isResetTheView){
				onKeeperCatch();
			}

			FielderManager.getInstance().updateFielder();
			
			// The runner help highlights the first batting button, freezes the fielder animations
			// and moves to state 20.
			if(enableRunnerHelp && currentTour.getCurrentMatch().getCurrentInning().isBatting){
				ArrayList buttons = (ArrayList) ((EncruptedCurrency) gameButtons.battingScreen).data;
				GameButton selectedButton = null;
				if(buttons != null && !buttons.isEmpty()){
					selectedButton = (GameButton)buttons.get(0);
				}
				FtueManager.getInstance().setFtueBlockSize((int)selectedButton.x, (int)selectedButton.y, (int)selectedButton.width, (int)selectedButton.height);
				FtueManager.getInstance().isFtueOn = true;
				Fielder.pauseAllAnim = true;
				setInternalState(20);
			}
			
			// bounce the ball back once it crosses the boundary
			if(hasGoneForSixFour)
			{
				if(!checker.hasBouncedBack){
					if(!ScoreChecker.insidePoly(
							(int)(ball.getScaleValueFromCenterX(ball.x)), 
							(int)(ball.getScaleValueFromCenterY(ball.y)), 
							GameConstants.BOUNDRY_POLY_WORKING_X, 
							GameConstants.BOUNDRY_POLY_WORKING_Y))
					{
						// Only a low ball, under 1.5 stump heights, rebounds. The trail is cleared
						// and its points are returned to the pool.
						if(ball.z < GameConstants.STUMPS_HEIGHT*1.5)
						{
							// clear the trail
							VarTrail trail = getInstance().trailObject;
							trail.enable = false;
							while (trail.points.size() > 0) {
								VarTrail.TrailPoint trailPoint = (VarTrail.TrailPoint) trail.points.get(0);
								trail.points.remove(0);
								trail.objectPooling.add(trailPoint);
							}

							// The rebound reverses the direction of travel: 30 degrees becomes
							// 210. The speed is capped at the ported force of 20, and the camera
							// stops following.
							int angle = (int) Math.toDegrees(Math.atan2(ball.vel_y, ball.vel_x)) + 180;
							reflect.angle = angle;
							if (angle > 360) {
								reflect.angle = angle % 360;
							}
							float maxFource = WorldOfCricketProjectHelper.portFource(20.0F, Constants.yScalePhysc);
							double bounceSpeed = Math.min(Math.sqrt(ball.vel_y * ball.vel_y + ball.vel_x * ball.vel_x),
									maxFource);
							ball.applyFource(reflect.angle, 0.0, bounceSpeed, 0.0);
							
							camera.pause = true;
						}
						checker.hasBouncedBack = true;
					}
				}	
			}
			
			break;
		}

		case 8: {
			bar.update(System.currentTimeMillis() - time);

			boolean startDelivery;
			// In multiplayer, the batting side starts once the received angle differs from
			// Integer.MIN_VALUE. Otherwise the bar must be selected and 2900 ms must have passed
			// since automaticTime.
			if (MultiplayerHandler.multiplayer_mode && getCurrentInning().isBatting
					&& MultiplayerHandler.getInstance().angle != -2.147483648E09) {
				startDelivery = true;
			} else {
				startDelivery = bar.angleSelected && bar.isBarSelected
						&& System.currentTimeMillis() - bar.automaticTime > 2900;
			}
			if (startDelivery) {
				getCurrentBowlerObj();
				bowlerEngine.bowlerRunup.listener = this;
				Bowler ballerObject = a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject;
				bowlerEngine.prepareForDelivery(ballerObject);
				KeeparManager.getInst().state = 0;
				ball.isBowlerStartedRunning = true;
				updateTheSync = true;
				setInternalState(1);
			}
			
			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			break;
		}

		case 9: {
			KeeparManager.getInst().update(System.currentTimeMillis() - time, ball);
			// The first phase ends after 2700 ms, or at once in multiplayer.
			if (System.currentTimeMillis() - timeFirstTimeBatsman > 2700L || MultiplayerHandler.multiplayer_mode) {
				isFirstPhaseOver = true;
			}
			break;
		}

		case 13:
		case 15: {
			bowlerPitchPointSelect.update(System.currentTimeMillis() - time);
			break;
		}

		case 14: {
			bar.update(System.currentTimeMillis() - time);
			bowlerPitchPointSelect.update(System.currentTimeMillis() - time);
			
			// The multiplayer bowling side starts the run-up on any of three received triggers,
			// then moves to state 15.
			if (MultiplayerHandler.multiplayer_mode
					&& (AppOnAds2.getInstance().getData(AppOnAds2.syncDelivery).
						shotFireTrigger 
					|| MultiplayerHandler.getInstance().shotFireTrigger
					|| MultiplayerHandler.getInstance().isBallThrown)) {
				getCurrentBowlerObj();
				bowlerEngine.bowlerRunup.listener = this;
				Bowler ballerObject = a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject;
				bowlerEngine.prepareForDelivery(ballerObject);
					
				KeeparManager.getInst().state = 0;
						
				ball.isBowlerStartedRunning = true;
				//drawTimerBox while running will declare false
				drawTimerBox = false;
				updateTheSync = true;
				
				setInternalState(15);
			}
			break;
		}

		default:
			break;
		}

		// updating message manager here to show message related the over
		MsgManager.getInst().update(System.currentTimeMillis() - time);
		
		EffectManager effectManager = EffectManager.getInst();
		// While no plain text is showing, the oldest queued effect message is dropped, one per
		// frame.
		if (effectManager.plainText == null) {
			ArrayList message = effectManager.message;
			if (!message.isEmpty()) {
				message.remove(0);
			}
		}
		
		// setting time here....
		time = System.currentTimeMillis();

	}
}
