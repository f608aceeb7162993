package com.garlevel.worldofcricket;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.housead.HouseAd;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class WorldOfCricketEngine {
	public static boolean isNoBall;
	public static int worldOfCricketEngineState;
	public Batsman batsman;
	public Tour currentTour;
	public ENAnimation redDirectionArrow;
	public ENAnimation redDirectionArrowSmall;
	public ENAnimationGroup stumpsAnimations;
	public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
	public final Dial dial;
	public final LossTossMenu batCollision;
	public final VarTrail trailObject;
	public final BattingAI battingAI;
	public long time;
	public boolean isLostWicket;
	public final int dirXPadding;
	public boolean blinkDirection;
	public final HouseAd hintAngleDirection;
	public final int[] perfectEffectFreeShots;
	public long runTimeChecker;
	public final Button pauseButton;
	public final Button helpButton;
	public final BallReflection reflect;
	public BatsmanHittingShots currentShot;

	public final void loadButtons() {

		int x = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
		int y = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);

		int setButtonWidth = Constants.SOUND_BUTTON_BG.getWidth();
		int setButtonHeight = Constants.SOUND_BUTTON_BG.getHeight();
		
		// The pause button sits in the top-right corner with a margin of 5 scaled units. The help
		// button goes one button width plus the margin to its left.
		x = Constants.SCREEN_WIDTH - (x + setButtonWidth);
		 
		pauseButton.setButtonProperties( Constants.SOUND_BUTTON_BG.getImage(),Constants.SOUND_BUTTON_SELECTION_BG.getImage(), Constants.PAUSE.getImage(), x, y, setButtonWidth, setButtonHeight);
		 
		x -= (setButtonWidth + com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale));
	  
		// In multiplayer both buttons are disabled, and the help button's properties are never
		// set.
		if (MultiplayerHandler.multiplayer_mode) {
			pauseButton.isDisabled = true;
			helpButton.isDisabled = true;
			int WIDTH = Constants.PROFILE_DEFAULT_IMG.getWidth();
			Matrix matrix = GraphicsUtil.matrix;
	 	}
		else{
			pauseButton.isDisabled = false;
			helpButton.setButtonProperties(Constants.SOUND_BUTTON_BG.getImage(),
					Constants.SOUND_BUTTON_SELECTION_BG.getImage(),
					Constants.HELP_ICON.getImage(), x, y, setButtonWidth,
					setButtonHeight);
		}
	}	 
	
	public final void manualStrikeLogic(){
		int hitPer = -1;
		 
		battingAI.aiResult.timing = 3;

		ball.striked = true;
 		hitPer = batCollision.offset;
		// The first balls, and any FTUE forced-perfect shot, get a full 100 percent hit. Only the
		// FTUE case also forces CountryId to 1. The first-ball case keeps whatever CountryId the
		// collision produced.
		if(FtueManager.getInstance().ballsThrown<=1){
			hitPer=100;
			 
		}if(isFTUEFourcePrefect()){
			batCollision.CountryId = 1;
			hitPer=100;
			
		}
		int fource = -1, angle = -1, zfource = -1;

		PlayingPlayer player = currentTour.getCurrentMatch()
				.getCurrentInning().getCurrentStrikeBatsman();
	 
		UpgradeLevel userUpgradeLevel = UpgradeManager.getInst().getBattingUpgradeLevel(player);
		int battingPower    = userUpgradeLevel.power;
		int battingElevtion = userUpgradeLevel.elevation;

		// CountryId picks which pair of each shot table is used: 1 takes entries 2 and 3 with
		// timing 0, 2 takes entries 4 and 5 with timing 1, and anything else takes entries 0 and 1
		// with timing 2. Each shot's fource, loftedAngles and zfource need at least six entries.
		// The timing of 3 set above is always overwritten here.
		if (batCollision.CountryId == 1) {
			EffectManager.getInst().changeBallHitAnim();
			fource = getBatsmanFource(currentShot.fource[2],
					currentShot.fource[3], hitPer, battingPower);
			angle = WorldOfCricketProjectHelper.calculatePer(
					currentShot.loftedAngles[2], currentShot.loftedAngles[3],
					hitPer) ;
			zfource = getBatsmanFource(currentShot.zfource[2],
					currentShot.zfource[3], hitPer, battingElevtion);
			battingAI.aiResult.timing = 0;
		} else if (batCollision.CountryId == 2) {
			EffectManager.getInst().changeBallHitAnim();
			fource = getBatsmanFource(currentShot.fource[4],
					currentShot.fource[5], hitPer, battingPower);
			angle = WorldOfCricketProjectHelper.calculatePer(
					currentShot.loftedAngles[4], currentShot.loftedAngles[5],
					hitPer) ;
			zfource = getBatsmanFource(currentShot.zfource[4],
					currentShot.zfource[5], hitPer, battingElevtion);
			battingAI.aiResult.timing = 1;
		} else {
			EffectManager.getInst().changeBallHitAnim();
			fource = getBatsmanFource(currentShot.fource[0],
					currentShot.fource[1], hitPer, battingPower);
			angle = WorldOfCricketProjectHelper.calculatePer(
					currentShot.loftedAngles[0], currentShot.loftedAngles[1],
					hitPer) ;
			zfource = getBatsmanFource(currentShot.zfource[0],
					currentShot.zfource[1], hitPer, battingElevtion);
			battingAI.aiResult.timing = 2;
		}
		// Java's remainder keeps the sign: 370 becomes 10, but -30 stays -30.
		angle = (angle % 360);
		int dialangle = dial.getAngle();

		reflect.angle=dialangle;
		reflect.batAngle=angle;
		reflect.reset();
		battingAI.aiResult.shot = currentShot;
		battingAI.aiResult.shotIndex = currentShot.shotIndex;
		battingAI.aiResult.per = hitPer;
		battingAI.aiResult.angle = dialangle;

		// Sent forces are divided by sqrt(SCREEN_HEIGHT / 1080), so a 1080-high screen sends them
		// unchanged. At 720 high, hr is about 0.667 and its root about 0.816, so a force of 100 is
		// sent as about 122.
		float hr = (float) (Constants.SCREEN_HEIGHT / 1080.0f);
		battingAI.aiResult.appliedFourceToSend = (float) (fource / Math.sqrt(hr));

		battingAI.aiResult.appliedZFourceToSend = (float) (zfource / Math.sqrt(hr));

		battingAI.aiResult.appliedVelocityToSend = (float) (currentShot.ballVelocityFactor/Math.sqrt(hr));
		
		// aiResult is completely filled before it is sent, and it is sent before the local
		// reflection runs.
		MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.aiResult, -1);
		
		reflect.calculateReflection(ball,  fource, zfource, currentShot.ballVelocityFactor);
		runTimeChecker = (System.currentTimeMillis());

		// The hit point is recorded only for a CountryId 1 hit of at least 65 percent. Otherwise
		// -1 marks that there is none.
		if (hitPer >= 65  && batCollision.CountryId == 1) {
			// show shot direction effect only when perfect hit
			ball.hitX = (int) ball.getScaleValueFromCenterX(ball.x);
			ball.hitY = (int) ball.getY2D();
		} else {
			ball.hitX = -1;
			ball.hitY = -1;
		}
		ball.isCatchable=true;
		SoundManager.getInstance().playSound(4);
		// The trail runs only for CountryId 1 shots not listed in perfectEffectFreeShots. Old
		// points go back to objectPooling so the new trail starts empty and reuses them.
		if(batCollision.CountryId == 1 && WorldOfCricketProjectHelper.findItemInArray(currentShot.shotIndex, perfectEffectFreeShots)==-1){
			SoundManager.getInstance().playSound(11);
			this.trailObject.enable=true;
			while (this.trailObject.points.size() > 0) {
				VarTrail.TrailPoint point = (VarTrail.TrailPoint) this.trailObject.points.get(0);
				this.trailObject.points.remove(0);
				this.trailObject.objectPooling.add(point);
			}
			long currentTime = System.currentTimeMillis();
		}
		switchToZoomOutState();
	}

	public final void onBodyHit(){
		if(MultiplayerHandler.isBatting()){
			MultiplayerHandler handler = MultiplayerHandler.getInstance();
			if(MultiplayerHandler.isBatting()){
				// tell the opponent the ball hit the body
				handler.bos = new ByteArrayOutputStream();
				handler.dos = new DataOutputStream(handler.bos);
				handler.writeByte((byte) 16);
				handler.sendDataGamePlay(handler.dos);
			}
			MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.aiResult,-1);
		}
		runTimeChecker = System.currentTimeMillis();
		ball.isHittedToBody=true;
		reflect.calculateReflectionLBW(ball);
		// A ball that struck the body can never be caught.
		this.ball.isCatchable = false;
		switchToZoomOutState();
		SoundManager.getInstance().playSound(4);
	}
	 
	public final void onLBW() {

		if(MultiplayerHandler.isBatting()){
			MultiplayerHandler handler = MultiplayerHandler.getInstance();
			if(MultiplayerHandler.isBatting()){
				// tell the opponent about the LBW
				handler.bos = new ByteArrayOutputStream();
				handler.dos = new DataOutputStream(handler.bos);
				handler.writeByte((byte) 13);
				handler.sendDataGamePlay(handler.dos);
			}
			MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.aiResult,-1);
		}
		ball.isHittedToBody=true;
		reflect.calculateReflectionLBW(ball);		 
		runTimeChecker = System.currentTimeMillis(); 
		// On a no-ball the ball still deflects off the body, but no wicket, bowler credit or LBW
		// message is recorded.
		if (!isNoBall) {
			PlayerSelection.getInstance().isRunout = false;
			PlayerSelection.getInstance().not_runout = true;
			PlayerSelection.getInstance().outPlayer_Index = 0;

			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().isStrikeBatsManSet = false;
			WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().isNonStrikeBatsManSet = true;

			TeamInningStatus teamStatus = this.currentTour.getCurrentMatch().getCurrentInning();
			//need to update the status of player who is going out now
                teamStatus.strikeBatsmanOut = true;
			teamStatus.wickets++;
			addRunToOver(-3);
			getInstance().getStrikeBatsman().currentPlayerStatus = 2;
			getInstance().getStrikeBatsman().setWicketStatus(-1,
					3, getCurrentBowler().name);
			getCurrentBowler().addWicketsTaken(1);

			SoundManager.getInstance().playSound(7);
			SoundManager.getInstance().playSound(10);
			SoundManager.getInstance().playSound(46);
			KeeparManager.getInst().state=7;

			EffectManager.getInst().setPlainText(5, Constants.ARIAL_B,StringConstant.LBW);
			WorldOfCricketAchievement.checkAchievement(-5);
		}

		this.ball.isCatchable = false;
		switchToZoomOutState();
		SoundManager.getInstance().playSound(4);               
		RunnerManager.getInst().disbaleRunButton(false);
	}	
	
	public final void onKeeperCatch() {
		// Waits until the keeper has caught the ball and both message queues have finished. The
		// flag is cleared at the end, so each catch is handled once.
		if (KeeparManager.getInst().isCatchedByKeeper && MsgManager.getInst().isMessageOver && EffectManager.getInst().isMessageOver) {
			callBallThrown_And_ApplyInningMech();
			// With the innings still going, the reset runs through state 38 using a random effect.
			// After a wicket or at innings end, it resets and ends the ball at once.
			if (!this.isLostWicket && !isInningOver()) {
				ResetViewScreen resetView = ResetViewScreen.getInstance();
				resetView.effectType = WorldOfCricketProjectHelper.getRandomNumber(0, 3);
				resetView.callResetTheView = true;
				resetView.callAfterBallThrown = true;
				setWorldOfCricketEngineState(38);
			} else {
				resetTheView(true, false);
				afterBallThrown(true); 
			}
			KeeparManager.getInst().isCatchedByKeeper = false;
		}
	}	
	 
	public final void onWideBall(){
		if(MultiplayerHandler.isBatting()){
			MultiplayerHandler handler = MultiplayerHandler.getInstance();
			if(MultiplayerHandler.isBatting()){
				// tell the opponent about the wide ball
				handler.bos.reset();
				handler.writeByte((byte) 15);
				handler.sendDataGamePlay(handler.dos);
			}
		}
		SoundManager.getInstance().playSound(39);
		
		if(MultiplayerHandler.multiplayer_mode)
		{
			// In multiplayer the message shows the remaining allowance, for example a counter of 0
			// shows "2/3".
			int wideBall = 2-getCurrentInning().WideBallCounter;
			String str = StringConstant.WIDE_BALL + "\n"+ wideBall+ "/3 Extras allowed" ;
			MsgManager.getInst().setPlainText(1000, Constants.messegingFont,
					str);
		}
		else
		MsgManager.getInst().setPlainText(1000, Constants.messegingFont,StringConstant.WIDE_BALL);
	}

	public final void onButtonReleased(int px, int py) {

        if (pauseButton.isButtonReleased(px, py)) {
			// Pause is ignored in multiplayer and whenever FtueManager refuses it.
			if(!MultiplayerHandler.multiplayer_mode){
				if (FtueManager.canHandlePause()){
					// While already in state 29 the same button goes back through PauseMenu.
					// Otherwise it pauses, loading an ad except in FTUE state 17.
					if(worldOfCricketEngineState == 29){
						PauseMenu.getInstance().OnBackPressed();
					}else {
						PauseMenu.getInstance().pauseButtonClicked();
						if(FtueManager.getInstance().currentFtueState != 17){
							AppOnAdActivity.apponAds.loadAd(1);
							}
						setWorldOfCricketEngineState(29);
					}
				}
			}
		}	
		
        if(helpButton.isButtonReleased(px, py)){
        	// A disabled help button stops handling of the release here.
        	if(helpButton.isDisabled)
        		return;
        	if(!MultiplayerHandler.multiplayer_mode){
				setWorldOfCricketEngineState(46); 
			}
		}
	}

	public final void onResume() {
		
		// The keeper, message and runner time holders all get the same resume time, and the ball
		// is flagged to clear its own time.
		time = System.currentTimeMillis();

		// ----------- setting keeper
		KeeparManager.getInst().timeHolder = time;
		if (time != 0) {
			System.currentTimeMillis();
		}

		MsgManager.getInst().timerHold = time;
		RunnerManager.getInst().timeHolder = time;
		WorldOfCricketBall.nullyfieTheTime = true;

	}

	public final void onRestart() {
		WorldOfCricketCanvas.IsReloadingGameplay = true;
		// Challenge mode reloads the match from the ChallengesDeseigner tables with a fixed 18
		// balls. IS_USER_BATTING is left as it was.
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			Constants.USER_COUNTRY_ID = ChallengesDeseigner.worldCups[ChallengesDeseigner.currentPlayingWorldCupId][0];
			Constants.OPP_COUNTRY_ID = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][0];
			Constants.CURRENT_MATCH_DIFFICULTY = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][1];
			Constants.CURRENT_MATCH_TARGET = ChallengesDeseigner.WorldCupsMatches[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId][2];
			Constants.CURRENT_MATCH_TITLE = ChallengesDeseigner.WorldCupsMatchesTittle[ChallengesDeseigner.currentPlayingWorldCupId][ChallengesDeseigner.currentPlayingWorldCupMatchId];
			Constants.TOTAL_BALLS = 18;
		} else {
			Constants.USER_COUNTRY_ID = getInstance().currentTour
					.getCurrentMatch().userTeam;
			Constants.OPP_COUNTRY_ID = getInstance().currentTour
					.getCurrentMatch().opponentTeam;
			Constants.CURRENT_MATCH_DIFFICULTY = getInstance().currentTour
					.getCurrentMatch().diffculty;
			Constants.TOTAL_BALLS = getInstance().currentTour
					.getCurrentMatch().totalBalls;
			Constants.CURRENT_MATCH_TARGET = 0;
			Constants.IS_USER_BATTING = currentTour.getCurrentMatch().isUserFirstBatting;
		}
	    // The tour is read by the branch above, so it must only be cleared after those reads.
	    getInstance().currentTour = null;
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
	}

	public final void paintBlinkDirection(Canvas canvas, Paint paint, int x, int y, int transX, int transY, double PINCH_SCALE){
	if(blinkDirection){
		
 			for (int i = 0; i < hintAngleDirection.houseAdEvents.size(); i++) {
 				      int centerX = x - transX;
 		         
 				      int centerY = y - transY;
 					  int min =(int) ((HintAngleDirection.Direction)hintAngleDirection.houseAdEvents.get(i)).min;
 				      int max =(int) ((HintAngleDirection.Direction)hintAngleDirection.houseAdEvents.get(i)).max;
 					
 				
 				      if (getInstance().currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
 					            // Mirroring the angles for a left-hander reverses their order, so
 					            // they are swapped back to keep min before max.
 					            min = (int) WorldOfCricketProjectHelper.xFlipAngle(min);
 				
 					            max = (int) WorldOfCricketProjectHelper.xFlipAngle(max);
 					
 					            int tmp = min;
 					            min = max;
 					            max = tmp;
 					        }
 				    
 					    
 					      // The arc box is 290 by 170 at 1080 high, scaled to the screen and then
 					      // by PINCH_SCALE as a percentage. At 720 high and scale 100 that is 193
 					      // by 113. Shifting back by one size and then doubling centres the box on
 					      // (x - transX, y - transY).
 					      int directionWidth = (290 * Constants.SCREEN_HEIGHT) / 1080;
 					      int directionHeight = (170 * Constants.SCREEN_HEIGHT) / 1080;
 				
 					      directionWidth = (int) (directionWidth * PINCH_SCALE / 100d);
 					      directionHeight = (int)  (directionHeight * PINCH_SCALE / 100d);
 					      centerX = centerX - directionWidth;
 					      centerY = centerY - directionHeight;
 					      // Wraps an arc that crosses zero, for example min 300 and max 30 become
 					      // 300 and 390, giving a sweep of 90.
 					      if (max < min) {
 					            max += 360;
 					        }
 					        
 					  
 					      paint.setColor(0x3300FF00);
 					      int sweep = (int) Math.abs(max - min);
 					      RectF tempRectF = GraphicsUtil.tempRectF;
 					      tempRectF.set(centerX, centerY, centerX + (directionWidth *= 2), centerY
 		                        + (directionHeight *= 2));
 					      canvas.drawArc(tempRectF, min, sweep, true, paint);
 					      
 			   		  }
 		// The arcs used a translucent colour, so alpha is set back to full before the arrow is
 		// drawn.
 		paint.setAlpha(255);
 		// With no translation the arrow is drawn in screen space. Otherwise its origin is first
 		// converted to map scale and then offset.
 		if(transX == 0 )
 		{
  	 		redDirectionArrow.additionalYScale = getYscale(dial.getAngle()) ;
			int fourcedx = 0,fourcedy = 0;
  		 		
  	 		if(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()){
	 			fourcedx += (int) batsman.x - dirXPadding;
	 		}else{
	 			fourcedx += (int) batsman.x+ dirXPadding;
	 		}
	 		fourcedy += batsman.y;
  	 		
  	 		canvas.save();

  	 		// The rotation is the dial angle minus 90, so a dial of 90 draws the arrow unrotated.
  	 		// It is offset from the batsman by dirXPadding, to the left for left-handers.
  	 		canvas.rotate((dial.getAngle()-90), fourcedx ,fourcedy);
  	 		
  	    		 redDirectionArrow.render(canvas, fourcedx, fourcedy, stumpsAnimations, paint, true);
  	    		 canvas.restore();
  	 		
		}else { 
			
	 		redDirectionArrowSmall.additionalYScale = getYscale(dial.getAngle());
	 		
	 		int fourcedx = 0;
	 		int fourcedy = 0;
	 	
	 		if(currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()){
	 			fourcedx += (int) batsman.x - dirXPadding;
	 		}else{
	 			fourcedx += (int) batsman.x+ dirXPadding;
	 		}
	 		fourcedy += batsman.y;
	 		
	 		fourcedx = convertCoordinateToMapXScale(fourcedx) - transX;
	 		fourcedy = convertCoordinateToMapYScale(fourcedy) - transY;

	 		canvas.save();
  	 		canvas.rotate(dial.getAngle()-90, fourcedx ,fourcedy);
	 		
	 		redDirectionArrowSmall.render(canvas, fourcedx	,fourcedy, stumpsAnimations, paint, true);
  	    		 canvas.restore();
		}
	}

	}

}
