package com.garlevel.worldofcricket;

import com.applovin.impl.a5$$ExternalSyntheticOutline0;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Vector;

public final class WorldOfCricketEngine {

    public static boolean enablebBatsmanMovementHelp;
    
    public static boolean enableRunnerHelp;
    
    public static boolean enableSelectTipPointHelp;
   
    public static boolean updateTheSync;

    public static boolean isNoBall;
    public static boolean isWideBall;
    public static boolean isSuperWideBall;
    public static int worldOfCricketEngineState;
   
    public boolean enableDialDirectionHelp;
    
    public final ArrayList availableShots;
    public final Dial dial;
    
    public final ScoreBoard scoreBoard;
    public final GameButtonManager gameButtons;
    public final CollisionDetector batCollider;
    
    public final VarTrail trailObject;

    public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
    public int tipX;
    public int tipY;
    public int _time;
	public int internalState = 0;
	 
	    public int currentStumpAnim;
	    public ENAnimationGroup stumpsAnimations;
	    public final VelocityBar bar;

	    public ENAnimationGroup transitionAnims;
		
    public Point pointPosition;
    
    public ENAnimation pitchMarker;
    public ENAnimation directionMarker;

    public Batsman batsman;
    
    public final Camera camera;
    public final int playerPositionX;
    public final int playerPositionY;

    public boolean hasGoneForSixFour;
    
    public final BattingAI battingAI;
    public boolean aiGoingForNoBall;

	public boolean blinkDirection;

	public boolean strikeDetailsSent;
	
	public boolean triggerToSendStrikeData;
    
    public boolean drawTimerBox = false;

    public BatsmanHittingShots currentShot;

    public Tour currentTour;

	public boolean enableFieldChangeAtMultiplaer;

	/**
	 * The bowler needs the tip point copied first, when one is set. The swing/spin bar range
	 * follows the bowler's upgrade level, and swing applies only to bowlerType 1.
	 */
	public final void readyTheBowler() {
        if (pointPosition != null) {
            tipX = pointPosition.x;
            tipY = pointPosition.y;

        }
        if (currentTour != null) {
            PlayingPlayer currentBowler = a5$$ExternalSyntheticOutline0.m(currentTour);
            boolean isSwing = currentBowler.bowlerType == 1;
            bar.isSwing = isSwing;
            UpgradeManager inst = UpgradeManager.getInst();
            bar.reset(UpgradeManager.getMinSwingSpin(inst.getBowlingUpgradeLevel(currentBowler.getBowlingSkills()), currentBowler), UpgradeManager.getMaxSwingSpin(UpgradeManager.getInst().getBowlingUpgradeLevel(currentBowler.getBowlingSkills()), currentBowler));
            TeamInningStatus inning = getInstance().getCurrentInning();
            // The no-ball intent is passed to the bar only while the user bats, so the AI bowler
            // decides it.
            if (inning.isBatting) {
				bar.goForNoBall = aiGoingForNoBall;
			}
        }
    }

    /**
     * Clears the last-over record and puts the scoreboard back on ball 0.
     */
    public final void resetLastOver() {
        for (int i = 0; i < getInstance().getCurrentInning().lastOver.length; i++) {
            getInstance().getCurrentInning().lastOver[i] = 0;

        }
        getInstance().getCurrentInning().currentRunIndex = 0;
        getInstance().isOverCompleted = false;
        scoreBoard.currentBallThrown = getInstance().getCurrentInning().currentRunIndex;

    }
	
    /**
     * Per-delivery reset. Statement order matters: pending strike data goes out before its flags
     * are cleared, and the ball is counted before the wide and no-ball flags are cleared.
     */
    public final void resetTheView(boolean isResetEnabled, boolean isApplyMech) {
        if (getCurrentInning().isBatting) {
            drawTimerBox = false;
        }


        // In multiplayer, the AI result defaults to the first available shot with timing 3, so a
        // strike packet always carries a complete shot.
        if (MultiplayerHandler.getInstance().multiplayer_mode) {
            battingAI.aiResult.shotIndex = ((BatsmanHittingShots) availableShots.get(0)).shotIndex;
            battingAI.aiResult.shot = (BatsmanHittingShots) availableShots.get(0);
            battingAI.aiResult.timing = 3;
        }
        // Strike details go out at most once per delivery, and only from the batting side when
        // triggered. Both flags are cleared straight after, so the next delivery starts unsent.
        if (!strikeDetailsSent) {
            if (getCurrentInning().isBatting && triggerToSendStrikeData) {
                if (currentShot.shotIndex == 0) {
                    battingAI.aiResult.shotIndex = 0;
					
                }
                MultiplayerHandler.getInstance().sendStrikeDetails(battingAI.aiResult, -1f);

            }
        }

        strikeDetailsSent = false;
        triggerToSendStrikeData = false;

        // clear the multiplayer state of the previous delivery
        MultiplayerHandler handler = MultiplayerHandler.getInstance();
        handler.isFielderDataAplied = false;
        handler.isSelectingNonStrikeBatsman = false;
        handler.batsmanOutStateSent = false;
        handler.isBallThrown = false;
        handler.isFielderCaughtTheBall = false;
        handler.isHitSix = false;
        handler.runsTaken = 0;
        handler.velocityFrame = Integer.MIN_VALUE;
        // This double equals Integer.MIN_VALUE, matching the velocityFrame reset above.
        handler.angle = -2.147483648E9;
        handler.shotFireTrigger = false;
        ArrayList runEvents = handler.runEvents;
        // Removing a list's own contents from itself empties it.
        runEvents.removeAll(runEvents);
        handler.isLBW = false;
        handler.isBowled = false;
        handler.isWide = false;
        handler.isBodyHit = false;
        handler.wasBatsmanOut = false;
        handler.targetTipX = -1.0;
        handler.targetTipY = -1.0;
        handler.currentTipX = -1.0;
        handler.currentTipY = -1.0;
        handler.firstPointReceived = false;
        handler.isPlayerRunOut = false;
        if (handler.isFirstSelection) {
            handler.isBowlerReady = false;
        } else {
            handler.isBowlerReady = false;
        }
        handler.lastDistance = 0.0;
        handler.swingSelectMinTime = -1L;

        blinkDirection = false;

        camera.pause = false;
        if (transitionAnims != null) {
            for (ENAnimation anims : (Vector<ENAnimation>) transitionAnims.animations) {
                anims.reset();
            }
        }

        // Only a normal reset counts the delivery. It reads isWideBall and isNoBall, so it must
        // stay above the lines that clear them; a revive passes true so the ball is not counted
        // twice.
        if (!isResetEnabled) {
            currentTour.getCurrentMatch().getCurrentInning().ballThrown(isWideBall, isNoBall);
        }

        hasGoneForSixFour = false;

        currentTour.getCurrentMatch().getCurrentInning().setAiNewBowler();


        isWideBall = false;
        
        isSuperWideBall = false;
        isNoBall = false;
        _time = -2800;

        ball.wocBallReset();
      
        if (isApplyMech) {
            currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
        }
        
        if (MultiplayerHandler.getInstance().multiplayer_mode && !getCurrentInning().isBatting) {
			if (MultiplayerHandler.getInstance().isScoreSynced == true) {
				MultiplayerHandler.getInstance().isScoreSynced = false;
			}
		}
        TeamInningStatus inning = currentTour.getCurrentMatch().getCurrentInning();
        // In multiplayer, the swap is applied at once and both batsmen must be chosen again. In
        // single player, a swap happens only at the start of an over (currentBallCounter 0); a
        // pending run-out or not-run-out selection defers it through Constants.mySwap instead.
        if (inning.swapBatsmanAfterEffect) {
            if (MultiplayerHandler.getInstance().multiplayer_mode) {
                inning.swapBatsman();
                getInstance().currentTour.getCurrentMatch().getUserInning().isStrikeBatsManSet = false;
                getInstance().currentTour.getCurrentMatch().getUserInning().isNonStrikeBatsManSet = false;
            } else {
                // Mid-over, the pending out selection is dropped, and none of the checks below
                // match, so no swap takes place.
                if (inning.currentBallCounter != 0) {
                    PlayerSelection.getInstance().outPlayer = null;
                    PlayerSelection.getInstance().isRunout = false;
                    PlayerSelection.getInstance().not_runout = false;
                }
                if (PlayerSelection.getInstance().not_runout && inning.currentBallCounter == 0) {
                    Constants.mySwap = true;
                } else if (PlayerSelection.getInstance().isRunout && inning.currentBallCounter == 0) {
                    Constants.mySwap = true;
                } else if (inning.currentBallCounter == 0) {
                    inning.swapBatsman();
                }
            }
            inning.swapBatsmanAfterEffect = false;
        }
        PlayingPlayer player = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
        FielderManager.getInstance().reset();


        // The bowler can be null. The keeper then falls back to the swing setting (true).
        Bowler bowler = getCurrentBowlerObj();
        if (bowler != null) {
            bowler.generateNextDelivery();
            applyPropertiesToBall(bowler, ball);
        }
        ScoreChecker checker = ScoreChecker.getInst();
        checker.callBackOnlyOnce = false;
        checker.checkWide = true;
        checker.wideCallBackOnce = false;
        checker.checkPerfectTiming = false;
        checker.hasBouncedBack = false;
        checker.bowledTriggger = false;
        // Stump animations rewind and index 4 becomes the current one for the new delivery.
        currentStumpAnim = 4;
        for (ENAnimation anims : (Vector<ENAnimation>) stumpsAnimations.animations) {
            anims.reset();
        }
        batCollider.displayTimingBar = false;

        ball.setScale(100);
        pitchMarker.additionalOverAllScale = 0f;
        directionMarker.additionalOverAllScale = 0f;
        trailObject.isFieldingState = false;

        // Left-handers get the extra x offsets; right-handers are placed with no offset.
        if (player.isLeftHanded()) {
            Bowler bowler2 = a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject;
            batsman.reset(playerPositionX, playerPositionY, GameConstants.PLAYER_EXTRA_X, GameConstants.PLAYER_POS_DIFF_X);
        } else {
            Bowler bowler2 = a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject;
            batsman.reset(playerPositionX, playerPositionY, 0, 0);

        }
        RunnerManager runnerManager = RunnerManager.getInst();
        
        runnerManager.initRun = false;
        runnerManager.isRunAgain_index = -1;
        runnerManager.isRunAgain_Prev_index = -1;
        runnerManager.strikeEndBatsman.state = 0;
        runnerManager.nonStrikeEndBatsman.state = 0;
        runnerManager.breakWickets = false;
        runnerManager.totalRunsTaken = 0;
        runnerManager.alreadyOut = false;
        runnerManager.isResetTheView = false;
        runnerManager.aiRunsCanTaken = 0;
        runnerManager.stillRunning = false;
        runnerManager.isRunningEnabled = false;
        runnerManager.isAddRunEnabled = false;

        gameButtons.setCurrentScreen(0);
        ((EncruptedCurrency) gameButtons.battingScreen).init = false;
        ((EncruptedCurrency) gameButtons.fieldingScreen).init = true;

        batCollider.timingBarImage = player.timingBarImage;
        batCollider.hudTimingBarImage = player.hudTimingBarImage;
        batCollider.reset(player.safeHeight, player.earlyHeight, player.lateHeight);
        
        trailObject.enable = false;
        // move every trail point back to the pool
        while (trailObject.points.size() > 0) {

            VarTrail.TrailPoint point = (VarTrail.TrailPoint) trailObject.points.get(0);
            trailObject.points.remove(0);
            trailObject.objectPooling.add(point);

        }

        long matchCompletionTime = System.currentTimeMillis();

        if (bowler == null) {
            KeeparManager.getInst().reset(true, player.isLeftHanded());
        } else {
            KeeparManager.getInst().reset(bowler.bowlerType == 1, player.isLeftHanded());
        }
        // The shot selection returns to the first available shot each ball, so availableShots must
        // never be empty.
        currentShot = (BatsmanHittingShots) availableShots.get(0);

        // decide whether the AI bowler varies its deliveries this ball
        BallVaritionAI variationAI = BallVaritionAI.getInst();
        Match currentMatch = currentTour.getCurrentMatch();
        variationAI.requriedRunRate = (float) currentMatch.getCurrentInning().getRunRate();
        // Variation applies only when the user is batting at a run rate of at least 25, after 6
        // balls of this inning and 18 tutorial balls. Otherwise it is switched off without
        // touching the counter.
        if (currentMatch.getCurrentInning().isBatting && variationAI.requriedRunRate >= 25.0F
                && currentMatch.getCurrentInning().getBallsThrown() > 6 && FtueManager.getInstance().ballsThrown > 18) {
            variationAI.applyVarition = true;
            variationAI.varCounter++;
        } else {
            variationAI.applyVarition = false;
        }
        // The counter wraps from 10 back to 1, so after the first wrap it stays within 1 to 9.
        if (variationAI.varCounter >= 10) {
            variationAI.varCounter = 1;
        }
        
        if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
            bar.MODE = 0;
            // A batsman facing his first ball opens in state 9 instead of 0.
            if (player.isFirstTimeFacingBall) {
                setInternalState(9);
            } else {
                setInternalState(0);
            }
        } else {
	        // The tip point is cleared so readyTheBowler cannot copy the previous delivery's tip.
	        pointPosition=null;
	        bar.MODE = 1;
	        // In state 11 the bowling flow is left as it is: no bowler-ready message, no state
	        // change and no field-change flag.
	        if(internalState!=11){
	        	if (!MultiplayerHandler.getInstance().stopSendingBowlerReady
	                    && !getCurrentInning().isBatting && !MultiplayerHandler.getInstance().isFirstSelection) {
	                MultiplayerHandler.getInstance().sendBowlerReady();
	            }
	            setInternalState(12);
	            enableFieldChangeAtMultiplaer = true;
	        }
	        gameButtons.setCurrentScreen(2);
        }
        
        // The first three tutorial balls unlock controls step by step. Ball 0 locks movement and
        // the dial, ball 1 opens the dial with perfect timing on button 1, and ball 2 opens
        // movement. From ball 3 on, everything is enabled and help is off.
        if(FtueManager.getInstance().ballsThrown<3){
    		if(FtueManager.getInstance().ballsThrown==2){
                Batsman.disableBatsmanMovement=false;
                enablebBatsmanMovementHelp = true;
                ScoreChecker.getInst().checkPerfectTiming = false;
    		}
    		else if(FtueManager.getInstance().ballsThrown==1){
    			Batsman.disableBatsmanMovement = true;
    			Dial.disableDial=false;
    			ScoreChecker.PERFECT_BUTTON_INDEX = 1;
    			
    			enableDialDirectionHelp=true;
    			ScoreChecker.getInst().checkPerfectTiming=true;
    			enableRunnerHelp = true;
    			
    		}
    		
    		
    		else if(FtueManager.getInstance().ballsThrown==0){
    			
    			Batsman.disableBatsmanMovement = true;
    			Dial.disableDial=true;
    			ScoreChecker.getInst().checkPerfectTiming = true;
    		}
			
    	}
		else{
			Batsman.disableBatsmanMovement = false;
			 enableDialDirectionHelp=false;
			  enablebBatsmanMovementHelp = false;
			 
			 Dial.disableDial=false;
			ScoreChecker.getInst().checkPerfectTiming = false;

		}
		
		
		// Tip-point help shows only on the first ball of the first match, while the user is
		// bowling.
		if (FtueManager.getInstance().matchesPlayed == 0 
                && getInstance().getCurrentInning().getBallsThrown()==0  && !getInstance().getCurrentInning().isBatting  ) {
			enableSelectTipPointHelp = true;
		}else{
			enableSelectTipPointHelp = false;
		}
		
		// The state check keeps a finished multiplayer match from entering state 42 again.
		if (MultiplayerHandler.getInstance().multiplayer_mode) {
			if (MultiplayerHandler.getInstance().isMatchOver) {
				 if (worldOfCricketEngineState != 42) {
					setWorldOfCricketEngineState(42);

				 }
			}
		}
		
			// The delivery counter advances once per flagged reset. The batting side increments it
			// and sends it as message 39. The other side adopts a received value if one arrived,
			// otherwise it increments on its own. Resetting syncRecieved to -1 means each received
			// value is used only once.
			if (updateTheSync) {
				if (getCurrentInning().isBatting) {
					// the batting side updates the delivery count
					// and sends it so that the other side can take it over
					AppOnAds2.getInstance().getClass();
					AppOnAds2.syncDelivery++;
					MultiplayerHandler syncHandler = MultiplayerHandler.getInstance();
					if (MultiplayerHandler.isBatting()) {
						syncHandler.bos = new ByteArrayOutputStream();
						syncHandler.dos = new DataOutputStream(syncHandler.bos);
						syncHandler.writeByte((byte) 39);
						syncHandler.writeInteger(AppOnAds2.syncDelivery);
						syncHandler.sendDataGamePlay(syncHandler.dos);
					}
					 
				} else {
					if (MultiplayerHandler.syncRecieved == -1) {// sync data has not arrived
						// update the counter on your own
						AppOnAds2.getInstance().getClass();
						AppOnAds2.syncDelivery++;
					} else {
						// take the count from the batting player
						AppOnAds2.syncDelivery = MultiplayerHandler.syncRecieved;
						MultiplayerHandler.syncRecieved = -1;

					}
				}
				updateTheSync = false;

			}
		
		
		 // Any result other than -1 from the extra-balls check ends the match in state 42, and the
		 // room name is cleared.
		 int extraBallsWinSate = getExtraBallsWinAndLooseStatus();
	        if (extraBallsWinSate != -1) {
				MultiplayerHandler.getInstance().wasBatsmanOut = true;
				MultiplayerHandler outHandler = MultiplayerHandler.getInstance();
				MultiplayerHandler.isGameRunningFine = true;
				outHandler.uniqueRoomNameStr = null;
				setWorldOfCricketEngineState(42);
	        }
	}

	/**
	 * Undoes a dismissal after a video revive. Wicket types 0 to 3 count toward the bowler's
	 * wickets, so the bowler loses one of them here.
	 */
	public final void revivePlayer(PlayingPlayer player) {
		 int wicketType = player.wicketType;

		 if (wicketType == 0 || wicketType == 1 || wicketType == 2 
				 || wicketType == 3
			) {
			 
			 // the wicket was credited to the bowler, so take it back
			 getCurrentBowler().addWicketsTaken(-1);
			
		 }
		 currentTour.getCurrentMatch().getCurrentInning().setWickets(currentTour.getCurrentMatch().getCurrentInning().wickets-1);
		 
		// The first batsman slot still unset is restored to status 1 with its wicket details
		// cleared.
		if (!getInstance().currentTour.getCurrentMatch().getCurrentInning().isStrikeBatsManSet) {
			getInstance().currentTour.getCurrentMatch().getCurrentInning().isStrikeBatsManSet=true;
            getInstance().getStrikeBatsman().currentPlayerStatus = 1;
            getInstance().getStrikeBatsman().setWicketStatus(-1,-1,null);
        } else if (getInstance().currentTour.getCurrentMatch().getCurrentInning().isStrikeBatsManSet
                && !getInstance().currentTour.getCurrentMatch().getUserInning().isNonStrikeBatsManSet) {
        	getInstance().currentTour.getCurrentMatch().getCurrentInning().isNonStrikeBatsManSet=true;
            getInstance().getNonStrikeBatsman().currentPlayerStatus = 1;
            getInstance().getNonStrikeBatsman().setWicketStatus(-1,-1,null);
        }
		
		setWorldOfCricketEngineState(28);
		// Passing true stops this reset from counting the delivery again, and false skips the
		// inning mechanics.
		getInstance().resetTheView(true, false);
		getInstance().afterBallThrown(false);
			
	BatsmanOutPopupMenu.getInstance().isVideoRevive=false;
		

	}

}
