package com.garlevel.worldofcricket;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.Queue;
import com.garlevel.adssdk.housead.HouseAd;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import java.util.ArrayList;

/**
 * Holds the batting, bowling, ball and camera state for a match. The constructor builds the full
 * shot table and wires this instance into the shared managers.
 */
public final class WorldOfCricketEngine {
	public final int thetaCap = 57;
	public final int playerPositionX;
	public final int playerPositionY;
	public boolean enableDialDirectionHelp = false;
	public Bitmap userBitmap =null,opponentBitmap = null;
	public boolean user_bool = false, opponent_bool = false;

	/**
	 * Built with an explicit 0 argument, unlike the other WorldOfCricketBall fields. It is later
	 * marked as the main object and given the trail.
	 */
	public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
	public final GTantra playerGT = new GTantra();
	public final ArrayList availableShots = new ArrayList();
	public BatsmanHittingShots currentShot;

	/**
	 * Length 56 matches the 56 entries put into availableShots (index 0 plus ids 1 to 55); keep
	 * both arrays in step if shots are added.
	 */
	public GAnim[] leftShots = new GAnim[56];
	/**
	 * Same length as leftShots, for the same reason.
	 */
	public GAnim[] rightShots = new GAnim[56];
	
	public final ArrayList searchList = new ArrayList();
	public final ArrayList anglesShots = new ArrayList();
	public final ArrayList shortListed = new ArrayList();
	/**
	 * Values here are ids from the first constructor argument, not positions in some other table.
	 * Every id listed here also appears in defenciveShots.
	 */
	public final int[] perfectEffectFreeShots = new int[] { 31, 38, 52 };
	/**
	 * Each of these ids is built below with flat value arrays ({0, 0, -5, -5, 0, 0}, all 35s or a
	 * 40/55 mix, all 100s) and category 3. Shot 55 uses the same flat arrays but category 1 and is
	 * not listed.
	 */
	public final int[] defenciveShots = new int[] { 23, 31, 38, 52 };

	public final int batsmanGridPosX;
	public int batsmanGridPosY;
	public final int batsmanGridWidth;
	public final int batsmanGridHeight;

	public double zoomValue = 100;
	public double timeToZoom = 500;
	public double zoomValueBall = 0;

	public long runTimeChecker;
	public boolean isRun = false;

	public final Dial dial = new Dial();

	 public final BowlerEngine bowlerEngine = new BowlerEngine();
	 public final GameButtonManager gameButtons = new GameButtonManager();
	public final LossTossMenu batCollision = new LossTossMenu();
	public final Button pauseButton;
	public final Button helpButton;
	public boolean isPauseMoveOUT_Inited = false;
	public int currentStumpAnim = 4;
	public boolean hasGoneForSixFour = false;
	public final ChallangeWonMessage challangeWonMsg = new ChallangeWonMessage();
	public final ScoreBoard scoreBoard;
	public final VarTrail trailObject ;
	public final BattingAI battingAI ;
	public boolean aiGoingForNoBall = false;
	public boolean transitionBackAnim = false;
	public int transitionAnimId = 0;
	public boolean isStartTheTransitionAnim = false;
	public WorldOfCricketBall gridDetectionBall = new WorldOfCricketBall();
	public final com.garlevel.animlib.util.Point collisionPoint;
	public int currentGrid = -1;
	public final int dirXPadding;
	public WorldOfCricketBall b= new WorldOfCricketBall();
	public final  WorldOfCricketBall wb = new WorldOfCricketBall();
	public int _time;
	public WorldOfCricketBall initalProjectionBall = new WorldOfCricketBall();
	public boolean enableLBWCheck=false;
	/**
	 * Captured once when the instance is created, since field initializers run at construction.
	 */
	public long time = System.currentTimeMillis();
	public boolean isOverCompleted = false;
	public boolean isAllOverCompleted = false;
	public boolean isLostWicket = false;
	public float initialY;
	public float intitalHeight;
	public final BallReflection reflect;
	public final CricketGrid cameraSwitchGrid;
	public final CricketGrid cameraSwitchOuterGrid;
	public final CollisionDetector batCollider ;
	public final VelocityBar bar ;
	public boolean strikeDetailsSent = false;
	public final StringBuffer reconnecting = new StringBuffer();
	public final Camera camera = new Camera();
	public boolean isFirstPhaseOver = false;
	public final BowlerSideSelect bowlerSideSelect ;
	public final BowlerPitchPointSelect bowlerPitchPointSelect ;
	public final FieldDial fieldDial ;
	public final BatsmanMovementHelp batsmanMoevementHelper ;
	public boolean blinkDirection = false;
	public final HouseAd hintAngleDirection ;
	public final DashPathEffect dottedLine ;
	public long battingAITimeToShoot = -1;
	public boolean triggerToSendStrikeData = false;
	public boolean enableFieldChangeAtMultiplaer = false;
	public int fieldDragX = 0, fieldDragY = 0, fieldDragShiftX = 0, fieldDragShiftY = 0;
	public final Analytics captainAi;
	public final int playerProfilePer = 65;

	/**
	 * Order matters. Blank finals must be assigned before they are read (playerPositionY before
	 * batsmanGridPosY), and the ball is set up only after its trail exists. Registration with the
	 * singletons comes near the end, once most fields are in place.
	 */
	public WorldOfCricketEngine() {
	
		

		// The entry from the no-argument constructor sits at index 0, and every later entry is
		// added in order with its first argument equal to its list index (1 to 55). Lookups such
		// as availableShots.get(16) below depend on that, so insert new shots only at the end or
		// every index-based lookup shifts.
		availableShots.add(new BatsmanHittingShots());
		availableShots.add(new BatsmanHittingShots(1, 0, new int[] { 18, 19 },
				new int[] { 2, 2, 2 }, new int[] { 7, 8, 12, 13, 18 },
				new int[] { 240, 320 }, new int[] { 60, 40, 30, 45, 15, 40 },
				new int[] { 50, 100, 130, 150, 45, 110 }, new int[] { 130, 140, 130, 150, 60, 80 }));
		availableShots.add(new BatsmanHittingShots(2, 3, new int[] { 18, 19 },
				new int[] { 2, 2, 2 }, new int[] { 7, 8, 12, 13, 18 },
				new int[] { 240, 320 }, new int[] { 35, 30, 15, 20, 35, 30 },
				new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, 0));

		availableShots.add(new BatsmanHittingShots(3, 0, new int[] { 20, 21 },
				new int[] { 2, 2, 2 }, new int[] { 1, 7, 12, 2, 3, 6 },
				new int[] { 235, 295 }, new int[] { 30, 15, 15, 20, 35, 15 },
				new int[] { 8, 65, 60, 80, 15, 55 },
				new int[] { 130, 150, 220, 280, 70, 130 }, 0.3f, -20));
		availableShots.add(new BatsmanHittingShots(4, 3, new int[] { 20, 21 },
				new int[] { 2, 2, 2 }, new int[] { 1, 7, 12, 2, 3, 6 },
				new int[] { 235, 295 }, new int[] { 35, 30, 15, 20, 35, 30 },
				new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, -20));

		availableShots.add(new BatsmanHittingShots(5, 0, new int[] { 22, 23 },
				new int[] { 4, 4, 4 }, new int[] { 0, 1, 2, 6, 7 }, new int[] {
						200, 245 }, new int[] { 50, 40, 40, 55, 25, 15 },
				new int[] { 5, 45, 70, 130, 5, 60 }, new int[] { 100, 150, 180, 170, 100, 100 }, 0.5f, -20));
		availableShots.add(new BatsmanHittingShots(6, 3, new int[] { 22, 23 },
				new int[] { 4, 4, 4 }, new int[] { 0, 1, 2, 6, 7 }, new int[] {
						200, 245 }, new int[] { 35, 30, 15, 20, 35, 30 },
				new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, -20));
		availableShots.add(new BatsmanHittingShots(7, 1, new int[] { 24, 25 },
				new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 16, 20, 21 },
				new int[] { 185, 235 }, new int[] { 30, 15, -10, -30, 35, 15 },
				new int[] { 7, 55, 85, 140, 10, 65 },
				new int[] { 90, 57, 200, 100, 30, 98 }, 0.7f, 20));
		availableShots.add(new BatsmanHittingShots(8, 2, new int[] { 24, 25 },
				new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 16, 20, 21 },
				new int[] { 185, 235 }, new int[] { 30, 15, 15, 20, 35, 15 },
				new int[] { 8, 65, 60, 80, 15, 55 },
				new int[] { 130, 150, 220, 280, 70, 130 }, 0.3f, 20));
		availableShots.add(new BatsmanHittingShots(9, 0, new int[] { 26, 27 },
				new int[] { 2, 2, 2 }, new int[] { 7, 6, 11, 1, 12 },
				new int[] { 200, 245 }, new int[] { 60, 40, 15, 40, 15, 25 },
				new int[] { 35, 100, 90, 170, 35, 120 },
				new int[] { 125, 150, 150, 210, 100, 115 }));
		availableShots.add(new BatsmanHittingShots(10, 3, new int[] { 26, 27 },
				new int[] { 2, 2, 2 }, new int[] { 7, 6, 11, 1, 12 },
				new int[] { 200, 245 }, new int[] { 35, 30, 15, 20, 35, 30 },
				new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, 0));

		availableShots.add(new BatsmanHittingShots(11, 1, new int[] { 28, 29 },
				new int[] { 3, 3, 3 }, new int[] { 6, 7, 11, 12, 8 },
				new int[] { 190, 245 }, new int[] { 30, 15, -10, -30, 35, 15 },
				new int[] { 30, 105, 135, 240, 40, 100 }, new int[] { 160, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(12, 2, new int[] { 28, 29 },
				new int[] { 3, 3, 3 }, new int[] { 6, 7, 11, 12, 8 },
				new int[] { 190, 245 }, new int[] { 30, 15, 15, 20, 35, 15 },
				new int[] { 8, 65, 60, 80, 15, 55 },
				new int[] { 130, 150, 220, 280, 70, 130 }, 0.3f, 20));
		availableShots.add(new BatsmanHittingShots(13, 3, new int[] { 30, 31 },
				new int[] { 2, 2, 2 }, new int[] { 6, 7, 10, 11, 12 },
				new int[] { 200, 245 }, new int[] { 35, 30, 15, 20, 35, 30 },
				new int[] { 10, 80, 90, 100, 10, 80 }, new int[] { 55, 60, 60, 70, 55, 60 }, 0.5f, -20));
		availableShots.add(new BatsmanHittingShots(14, 0, new int[] { 32, 33 },
				new int[] { 3, 3, 3 }, new int[] { 0, 2, 7, 1, 5, 6 },
				new int[] { 160, 200 }, new int[] { 55, 40, 40, 45, 25, 15 },
				new int[] { 55, 115, 130, 200, 35, 105 },
				new int[] { 80, 130, 160, 200, 100, 115 }));
		availableShots.add(new BatsmanHittingShots(15, 3, new int[] { 32, 33 },
				new int[] { 3, 3, 3 }, new int[] { 0, 2, 7, 1, 5, 6 },
				new int[] { 160, 200 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 125, 150, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(16, 1, new int[] { 34, 35 },
				new int[] { 4, 4, 4 }, new int[] { 10, 15, 16, 20, 21 },
				new int[] { 155, 195 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 125, 150, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(17, 0, new int[] { 34, 35 },
				new int[] { 4, 4, 4 }, new int[] { 10, 15, 16, 20, 21 },
				new int[] { 155, 195 }, new int[] { 20, 20, 20, 30, 15, 25 },
				new int[] { 35, 90, 130, 170, 35, 90 },
				new int[] { 125, 150, 170, 150, 100, 115 }));
		availableShots.add(new BatsmanHittingShots(18, 0, new int[] { 36, 37 },
				new int[] { 3, 3, 3 }, new int[] { 5, 6, 10, 11 }, new int[] {
						160, 200 }, new int[] { 55, 40, 20, 25, 25, 15 },
				new int[] { 55, 100, 150, 200, 35, 105 },
				new int[] { 50, 130, 150, 170, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(19, 1, new int[] { 36, 37 },
				new int[] { 3, 3, 3 }, new int[] { 5, 6, 10, 11 }, new int[] {
						160, 200 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 130, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(20, 1, new int[] { 38, 39 },
				new int[] { 5, 5, 5 }, new int[] { 17, 18, 21, 22, 23, 16 },
				new int[] { 160, 200 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 100, 125, 155, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(21, 0, new int[] { 40, 41 },
				new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 12, 16 },
				new int[] { 140, 180 }, new int[] { 55, 40, 20, 35, 25, 15 },
				new int[] { 55, 100, 150, 230, 35, 105 },
				new int[] { 50, 130, 150, 185, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(22, 1, new int[] { 40, 41 },
				new int[] { 3, 3, 3 }, new int[] { 10, 11, 15, 12, 16 },
				new int[] { 140, 180 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 130, 190, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(23, 3, new int[] { 42, 43 },
				new int[] { 4, 4, 4 }, new int[] { 16, 17, 11, 12, 6 },
				new int[] { 140, 180 }, new int[] { 0, 0, -5, -5, 0, 0 },
				new int[] { 35, 35, 35, 35, 35, 35 },
				new int[] { 100, 100, 100, 100, 100, 100 }));
		availableShots.add(new BatsmanHittingShots(24, 1, new int[] { 44, 45 },
				new int[] { 4, 4, 4 }, new int[] { 21, 22, 16, 17, 11 },
				new int[] { 145, 180 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 145, 190, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(25, 2, new int[] { 44, 45 },
				new int[] { 4, 4, 4 }, new int[] { 21, 22, 16, 17, 11 },
				new int[] { 145, 180 }, new int[] { 55, 40, 20, 25, 25, 15 },
				new int[] { 55, 100, 150, 200, 35, 105 },
				new int[] { 50, 130, 150, 170, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(26, 1, new int[] { 46, 47 },
				new int[] { 4, 4, 4 }, new int[] { 15, 20, 16, 10, 11, 21 },
				new int[] { 160, 200 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 105, 145, 190, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(27, 0, new int[] { 46, 47 },
				new int[] { 4, 4, 4 }, new int[] { 15, 20, 16, 10, 11, 21 },
				new int[] { 160, 200 }, new int[] { 55, 40, 20, 25, 25, 15 },
				new int[] { 55, 110, 150, 200, 35, 120 },
				new int[] { 50, 130, 150, 170, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(28, 1, new int[] { 48, 49 },
				new int[] { 5, 5, 5 }, new int[] { 21, 22, 16, 17, 11, 12 },
				new int[] { 125, 160 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 105, 145, 190, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(29, 2, new int[] { 48, 49 },
				new int[] { 6, 6, 6 }, new int[] { 21, 22, 16, 17, 11, 12 },
				new int[] { 125, 160 }, new int[] { 55, 40, 20, 25, 25, 15 },
				new int[] { 55, 100, 150, 200, 35, 105 },
				new int[] { 50, 130, 150, 170, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(30, 0, new int[] { 50, 51 },
				new int[] { 5, 5, 5 }, new int[] { 10, 11, 15, 16, 20, 21 },
				new int[] { 135, 180 }, new int[] { 55, 40, 25, 40, 25, 15 },
				new int[] { 55, 110, 200, 220, 35, 120 },
				new int[] { 50, 130, 170, 200, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(31, 3, new int[] { 52, 53 },
				new int[] { 3, 3, 3 }, new int[] { 23, 18, 17, 22 }, new int[] {
						40, 135 }, new int[] { 0, 0, -5, -5, 0, 0 }, new int[] {
						40, 55, 40, 55, 40, 55 },
				new int[] { 100, 100, 100, 100, 100, 100 }));
		availableShots.add(new BatsmanHittingShots(32, 1, new int[] { 54, 55 },
				new int[] { 4, 4, 4 }, new int[] { 22, 23, 17, 18, 12, 13 },
				new int[] { 60, 140 }, new int[] { 30, 20, 10, -25, 35, 15 },
				new int[] { 40, 105, 150, 200, 40, 110 },
				new int[] { 150, 57, 140, 175, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(33, 0, new int[] { 56, 57 },
				new int[] { 5, 5, 5 }, new int[] { 22, 17, 12, 16, 21 },
				new int[] { 60, 140 }, new int[] { 55, 40, 30, 55, 25, 15 },
				new int[] { 55, 110, 150, 220, 35, 120 },
				new int[] { 80, 130, 200, 250, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(34, 1, new int[] { 58, 59 },
				new int[] { 4, 4, 4 }, new int[] { 6, 11, 16, 17, 12, 7 },
				new int[] { 135, 170 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 130, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(35, 2, new int[] { 58, 59 },
				new int[] { 5, 5, 5 }, new int[] { 6, 11, 16, 17, 12, 7 },
				new int[] { 135, 170 }, new int[] { 55, 40, 20, 25, 25, 15 },
				new int[] { 55, 100, 130, 160, 35, 105 },
				new int[] { 50, 130, 150, 170, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(36, 0, new int[] { 62, 63 },
				new int[] { 2, 2, 2 }, new int[] { 22, 17, 12, 13, 18, 23 },
				new int[] { 40, 115 }, new int[] { 55, 40, 30, 55, 25, 15 },
				new int[] { 55, 110, 150, 220, 35, 120 },
				new int[] { 80, 130, 200, 250, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(37, 3, new int[] { 62, 63 },
				new int[] { 1, 1, 1 }, new int[] { 22, 17, 12, 13, 18, 23 },
				new int[] { 40, 115 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 130, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(38, 3, new int[] { 64, 65 },
				new int[] { 3, 3, 3 }, new int[] { 18, 13, 14, 19 }, new int[] {
						0, 50 }, new int[] { 0, 0, -5, -5, 0, 0 }, new int[] {
						35, 35, 35, 35, 35, 35 },
				new int[] { 100, 100, 100, 100, 100, 100 }));
		// Pairs in this position are not always ascending ({345, 50} here, {315, 0} and {35, 0}
		// further down), so code reading them cannot assume start <= end.
		availableShots.add(new BatsmanHittingShots(39, 0, new int[] { 68, 69 },
				new int[] { 3, 3, 3 }, new int[] { 17, 12, 18, 13, 23 },
				new int[] { 345, 50 }, new int[] { 55, 40, 30, 45, 25, 15 },
				new int[] { 55, 110, 150, 200, 35, 115 },
				new int[] { 50, 130, 160, 200, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(40, 3, new int[] { 68, 69 },
				new int[] { 3, 3, 3 }, new int[] { 17, 12, 18, 13, 23 },
				new int[] { 345, 50 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 130, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(41, 2, new int[] { 70, 71 },
				new int[] { 3, 3, 3 }, new int[] { 7, 8, 14, 12, 13, 9 },
				new int[] { 355, 30 }, new int[] { 55, 40, 35, 40, 25, 15 },
				new int[] { 55, 110, 150, 180, 35, 115 },
				new int[] { 85, 130, 145, 170, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(42, 1, new int[] { 70, 71 },
				new int[] { 3, 3, 3 }, new int[] { 7, 8, 14, 12, 13, 9 },
				new int[] { 355, 30 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 130, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots
				.add(new BatsmanHittingShots(43, 0, new int[] { 72, 73 },
						new int[] { 2, 2, 2 }, new int[] { 7, 8, 9, 11, 14, 12,
								13, 17, 18 }, new int[] { 355, 50 }, new int[] {
								55, 40, 40, 50, 25, 15 }, new int[] { 55, 110,
								165, 215, 35, 120 }, new int[] { 100, 130, 160,
								190, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(44, 3, new int[] { 72, 73 },
				new int[] { 2, 2, 2 }, new int[] { 7, 8, 9, 11, 14, 12, 13, 17,
						18 }, new int[] { 355, 50 }, new int[] { 30, 15, 10,
						10, 35, 15 }, new int[] { 40, 110, 130, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots
				.add(new BatsmanHittingShots(45, 0, new int[] { 60, 61 },
						new int[] { 4, 4, 4 }, new int[] { 2, 3, 4, 7, 8, 9, 12 },
						new int[] { 315, 0 }, new int[] { 55, 40, 40, 50, 25, 15 },
						new int[] { 55, 110, 165, 215, 35, 120 }, new int[] {
								100, 130, 160, 190, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(46, 3, new int[] { 60, 61 },
				new int[] { 4, 4, 4 }, new int[] { 2, 3, 4, 7, 8, 9, 12 },
				new int[] { 315, 0 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 110, 130, 185, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(47, 1, new int[] { 74, 75 },
				new int[] { 2, 2, 2 }, new int[] { 17, 18, 19, 22, 23, 24 },
				new int[] { 340, 20 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 105, 145, 190, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(48, 0, new int[] { 76, 77 },
				new int[] { 3, 3, 3 }, new int[] { 17, 18, 19, 22, 23, 24 },
				new int[] { 340, 20 }, new int[] { 55, 40, 25, 40, 25, 15 },
				new int[] { 55, 110, 200, 220, 35, 120 },
				new int[] { 50, 130, 170, 200, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(49, 1, new int[] { 78, 79 },
				new int[] { 4, 4, 4 }, new int[] { 18, 19, 23, 24 }, new int[] {
						310, 0 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 105, 145, 190, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(50, 1, new int[] { 80, 81 },
				new int[] { 3, 3, 3 }, new int[] { 13, 14, 8, 9, 18, 19 },
				new int[] { 290, 0 }, new int[] { 30, 15, 10, 10, 35, 15 },
				new int[] { 40, 105, 145, 190, 40, 110 },
				new int[] { 110, 57, 200, 100, 30, 98 }));
		availableShots.add(new BatsmanHittingShots(51, 2, new int[] { 80, 81 },
				new int[] { 3, 3, 3 }, new int[] { 13, 14, 8, 9, 18, 19 },
				new int[] { 290, 0 }, new int[] { 20, 20, 20, 30, 15, 25 },
				new int[] { 35, 90, 130, 170, 35, 90 },
				new int[] { 125, 150, 170, 150, 100, 115 }));
		availableShots.add(new BatsmanHittingShots(52, 3, new int[] { 66, 67 },
				new int[] { 4, 4, 4 }, new int[] { 13, 8, 9, 14, 18, 19 },
				new int[] { 35, 0 }, new int[] { 0, 0, -5, -5, 0, 0 },
				new int[] { 35, 35, 35, 35, 35, 35 },
				new int[] { 100, 100, 100, 100, 100, 100 }));
		availableShots.add(new BatsmanHittingShots(53, 0, new int[] { 92, 93 },
				new int[] { 2, 2, 2 }, new int[] { 12, 13, 17, 18, 19, 22, 23, 24 },
				new int[] { 5, 70 }, new int[] { 55, 40, 30, 55, 25, 15 },
				new int[] { 55, 110, 150, 220, 35, 120 },
				new int[] { 80, 130, 200, 250, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(54, 0, new int[] { 94, 95 },
				new int[] { 6, 6, 6 }, new int[] { 12, 13, 17, 18, 22, 23 },
				new int[] { 50, 130 }, new int[] { 55, 40, 30, 55, 25, 15 },
				new int[] { 55, 110, 150, 220, 35, 120 },
				new int[] { 80, 130, 200, 250, 50, 115 }));
		availableShots.add(new BatsmanHittingShots(55, 1, new int[] { 90, 91 },
				new int[] { 4, 4, 4 }, new int[] { 16, 17, 11, 12, 6, 7 },
				new int[] { 90, 175 }, new int[] { 0, 0, -5, -5, 0, 0 }, new int[] {
						35, 35, 35, 35, 35, 35 },
				new int[] { 100, 100, 100, 100, 100, 100 }));
		((BatsmanHittingShots) availableShots.get(16)).gridDetails = new Queue.Node(
				new int[] { 3, 4, 5, 6 }, false, new int[][] { { 17, 22 },
						{ 16, 21 }, { 15, 20 }, { 10 } }, 8);
		((BatsmanHittingShots) availableShots.get(17)).gridDetails = new Queue.Node(
				new int[] { 3, 4, 5, 6 }, false, new int[][] { { 17, 22 },
						{ 16, 21 }, { 15, 20 }, { 10 } }, 8);
		((BatsmanHittingShots) availableShots.get(20)).gridDetails = new Queue.Node(
				new int[] { 5, 6, 7, 8 }, false, new int[][] { { 18, 23 },
						{ 17, 22 }, { 21 }, { 16 } }, 8);
		((BatsmanHittingShots) availableShots.get(1)).gridDetails = new Queue.Node(
				new int[] { 2, 3, 4 }, false, new int[][] { { 17, 18 },
						{ 12, 13 }, { 2, 3, 7, 8 } }, 8);
		((BatsmanHittingShots) availableShots.get(2)).gridDetails = new Queue.Node(
				new int[] { 2, 3, 4 }, false, new int[][] { { 17, 18 },
						{ 12, 13 }, { 2, 3, 7, 8 } }, 8);
		// Runs after the gridDetails assignments above, which look shots up by index. The default
		// shot is the entry built by the no-argument constructor.
		currentShot = (BatsmanHittingShots) availableShots.get(0);

		// These four values are read from GameConstants once, so later changes to those constants
		// do not reach an existing engine.
		playerPositionX = GameConstants.PLAYER_POS_X;
		playerPositionY = GameConstants.PLAYER_POS_Y;
		initialY = GameConstants.BALL_RELEASE_Y;
		intitalHeight = GameConstants.BOWLER_HEIGHT;
		
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		
		batsmanGridPosX = GameConstants.BATSMAN_GRID_POS_X;
		batsmanGridHeight = GameConstants.BATSMAN_GRID_HEIGHT;
		// Depends on playerPositionY already being set above; Java rejects reading a blank final
		// before it is assigned. The grid's top edge sits one grid height above the player. For
		// example, a Y of 400 and a height of 120 put the top at 280. Unlike the other grid fields
		// this one is not final, so it can change after construction.
		batsmanGridPosY = playerPositionY - batsmanGridHeight;
		batsmanGridWidth = GameConstants.BATSMAN_GRID_WIDTH;
	
		trailObject  = new VarTrail();
		 collisionPoint = new com.garlevel.animlib.util.Point();
		 battingAI = new BattingAI();
		 scoreBoard = new ScoreBoard();
		 reflect = new BallReflection();
		 batCollider = new CollisionDetector(GameConstants.BAT_COLLIDER_START_Y,
					GameConstants.BAT_COLLIDER_PERFECT_HEIGHT,
					GameConstants.BAT_COLLIDER_EARLY_HEIGHT,
					GameConstants.BAT_COLLIDER_LATE_HEIGHT);
		 bar = new VelocityBar();
		
		bowlerSideSelect =  new BowlerSideSelect();
		bowlerPitchPointSelect = new BowlerPitchPointSelect();
		fieldDial = new FieldDial();
		batsmanMoevementHelper = new BatsmanMovementHelp();
		// The padding of 20 is passed through Util.getScaleValue with the horizontal scale, so it
		// is fixed per instance at construction.
		dirXPadding = Util.getScaleValue(20, Constants.xScale);
		blinkDirection = false;
		hintAngleDirection = new HouseAd(2);
		// Android dash pattern with 10 on and 10 off. The phase of 5 starts drawing halfway
		// through the first dash.
		dottedLine = new DashPathEffect(new float[] { 10, 10 }, 5);
		// inner and outer elliptical grids, centred on screen, used to switch the camera
		int gridWidth = Constants.SCREEN_WIDTH * 60 / 100;
		int gridHeight = Constants.SCREEN_HEIGHT * 60 / 100;
		cameraSwitchGrid = new CricketGrid((Constants.SCREEN_WIDTH - gridWidth) / 2,
		(Constants.SCREEN_HEIGHT - gridHeight) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y,
		gridWidth, gridHeight);

		// The outer grid reuses the two locals at 65%. A width of 1280 gives 832 and an x of 224,
		// so it surrounds the inner grid by 32 on each side. Both grids are shifted up by the same
		// CAMERA_SWITCH_SHIFT_Y, so the horizontal centres stay shared.
		gridWidth = Constants.SCREEN_WIDTH * 65 / 100;
		gridHeight = Constants.SCREEN_HEIGHT * 65 / 100;
		cameraSwitchOuterGrid = new CricketGrid((Constants.SCREEN_WIDTH - gridWidth) / 2,
		(Constants.SCREEN_HEIGHT - gridHeight) / 2 - GameConstants.CAMERA_SWITCH_SHIFT_Y,
		gridWidth, gridHeight);

		// Set after construction; the constructor call only takes position and size.
		cameraSwitchGrid.eliptical=true;
		cameraSwitchOuterGrid.eliptical=true;
		pauseButton = new Button();
		helpButton = new Button();
		new CricketGrid(Constants.SCREEN_WIDTH /2 - 110, 300, 300, 240);
		
		// These calls must follow the constructor lines that create trailObject and the rest.
		// setTrail at 476 would otherwise receive null, because trailObject is only assigned at
		// 437.
		ball.setTimeCutOff();
		ball.setTrail(trailObject);
		ball.setMainObject();
		bar.setEngine(this);
		
		// Each construction registers this new instance with the shared singletons. captainAi is
		// still null during these registrations, so anything they call back into must not touch
		// it.
		RunnerManager.getInst().setEngine(this);
		ScoreChecker.getInst().setListener(this);
		// Overrides the field initializer of -1. Field initializers run before the constructor
		// body, so a freshly built engine always holds 1 here.
		currentGrid = 1;
		KeeparManager.getInst().setListener(this);
		captainAi = new Analytics(12);

	}
}
