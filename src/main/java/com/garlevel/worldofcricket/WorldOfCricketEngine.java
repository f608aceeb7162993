package com.garlevel.worldofcricket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import androidx.activity.ComponentActivity;
import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.worldofcricket.ui.chatmenu.InGameMessageHandler;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.effectengine.Point;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.gtantra.Layer;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.miniframework.Control;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.RunEvent;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.util.Serilize;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.ai.BallVaritionAI;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.BattingAIResult;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.FixTrail;
import com.garlevel.worldofcricket.batsman.HintAngleDirection.Direction;
import com.garlevel.worldofcricket.batsman.HintAngleDirection;
import com.garlevel.worldofcricket.batsman.Runner;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.ShotGridDetails;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerRunup;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.bowler.Delivery;
import com.garlevel.worldofcricket.bowler.NewBowlingGridLogic;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.fielders.BallPosition;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.fielders.Solvers;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.PleaseWaitMessege;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.score.ScoreChecker;
import com.garlevel.worldofcricket.sounds.SoundDesigher;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.Match;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.autoplay.AutoPLayClose;
import com.garlevel.worldofcricket.ui.autoplay.AutoPlayMenu;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton;
import com.garlevel.worldofcricket.ui.chatmenu.ChatMenu;
import com.garlevel.worldofcricket.ui.chatmenu.IngameMessege;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.objectivemenu.ObjectiveMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.pause.PauseMenu;
import com.garlevel.worldofcricket.ui.result.Challenges_ResultMenu;
import com.garlevel.worldofcricket.ui.result.FriendsAndGloble;
import com.garlevel.worldofcricket.ui.result.InningResultMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.QuickPlay_ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenu;
import com.garlevel.worldofcricket.ui.result.ResultMenuCustomControl;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard_Result;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.testmatchresultmenu.TestMatchResultMenu;
import com.garlevel.worldofcricket.ui.tossmenu.FollowOnConfirmationMenu;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import com.garlevel.worldofcricket.ui.tossmenu.OpponentFollowOnMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.ui.versus.VersusMultiplayerScreen;
import com.garlevel.worldofcricket.ui.versus.VersusScreen;
import com.garlevel.worldofcricket.umpire.Umpire;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.android.gms.games.Games;
import com.safedk.android.utils.Logger;
import com.server.ServerConstant;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;
import java.util.zip.DataFormatException;

/**
 * Holds the match state as public fields. Static fields are shared by every instance, while the
 * others belong to one engine. Final fields with no initializer here must each be assigned exactly
 * once in every constructor before it returns.
 */
public final class WorldOfCricketEngine {

    public static final String RMS_TOURNAMENT = "appon_tournament";
    
    public final Analytics captainAi;
    /**
     * Static and false until set, so the value outlives any single engine instance.
     */
    public static boolean isInit = false;

    public Batsman batsman;

    /**
     * Static, so every instance reads and writes the same state value.
     */
    public static int worldOfCricketEngineState;
	public final int thetaCap = 57;
    /**
     * A single static slot of the engine's own type, shared by all code that reads it.
     */
    public static WorldOfCricketEngine myGameEngine;
	public final GTantra playerGT = new GTantra();
	public boolean enableDialDirectionHelp = false;
	public Bitmap userBitmap =null,opponentBitmap = null;
	public boolean user_bool = false, opponent_bool = false;
    /**
     * Raw list, so elements come back as Object and need a cast on read.
     */
    public final ArrayList availableShots = new ArrayList();

	/**
	 * Length 56 matches the 56 entries put into availableShots (index 0 plus ids 1 to 55); keep
	 * both arrays in step if shots are added.
	 */
	public GAnim[] leftShots = new GAnim[56];
	/**
	 * Same length as leftShots, for the same reason.
	 */
	public GAnim[] rightShots = new GAnim[56];

	public double zoomValue = 100;
	public double timeToZoom = 500;
	public double zoomValueBall = 0;

	public final Dial dial = new Dial();

	 public final BowlerEngine bowlerEngine = new BowlerEngine();
    /**
     * Built when the field is initialised, with argument 0. Being final, this reference stays the
     * same for the engine's whole life.
     */
    public final WorldOfCricketBall ball = new WorldOfCricketBall(0);

	// Copy of the ball used to simulate its path up to the batsman's grid
	public WorldOfCricketBall	secondBall = new WorldOfCricketBall();
	 public final GameButtonManager gameButtons = new GameButtonManager();
	public final LossTossMenu batCollision = new LossTossMenu();
	public int currentStumpAnim = 4;
	public boolean hasGoneForSixFour = false;
	public final ChallangeWonMessage challangeWonMsg = new ChallangeWonMessage();
    public final ScoreBoard scoreBoard;
    public final VarTrail trailObject;
    public final BattingAI battingAI;
	public boolean aiGoingForNoBall = false;
	public boolean transitionBackAnim = false;
	public int transitionAnimId = 0;
	public boolean isStartTheTransitionAnim = false;
    public ENAnimationGroup transitionAnims;
	public WorldOfCricketBall gridDetectionBall = new WorldOfCricketBall();
    public final com.garlevel.animlib.util.Point collisionPoint;
	public int currentGrid = -1;
	public WorldOfCricketBall b= new WorldOfCricketBall();
    /**
     * One Matrix is shared by all instances. The reference is fixed, but the object is mutable, so
     * a transform set by one caller is seen by the next.
     */
    public static final Matrix matrix = new Matrix();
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
	public boolean strikeDetailsSent = false;    

    public static boolean IS_LOADED_FIRST_TIME;
    /**
     * The buffer reference is fixed, but its contents can be changed in place.
     */
    public final StringBuffer reconnecting = new StringBuffer();    

    public boolean isFirstPhaseOver = false;
    public final BowlerSideSelect bowlerSideSelect;
    public final BowlerPitchPointSelect bowlerPitchPointSelect;
    public final FieldDial fieldDial;
    public BatsmanHittingShots currentShot;
    public final int batsmanGridPosX;
    public int batsmanGridPosY;
    public final int batsmanGridWidth;
    public final int batsmanGridHeight;
    public final int dirXPadding;
	public boolean blinkDirection = false;
    public final HintAngleDirection hintAngleDirection;
    public final DashPathEffect dottedLine;
    public static boolean enablebBatsmanMovementHelp;
    public static boolean enableRunnerHelp;
	public long battingAITimeToShoot = -1;
    public static boolean playDataUpdated;
	public boolean triggerToSendStrikeData = false;
    public static boolean enableSelectTipPointHelp;
	public boolean enableFieldChangeAtMultiplaer = false;
	public int fieldDragX = 0, fieldDragY = 0, fieldDragShiftX = 0, fieldDragShiftY = 0;
    /**
     * These ball-type flags are static and start false, so any value set carries over between
     * deliveries until it is reset.
     */
    public static boolean isNoBall;
    public static boolean isWideBall;
    public static boolean isSuperWideBall;
	
	public final ArrayList searchList = new ArrayList();
	public final ArrayList anglesShots = new ArrayList();
	public final ArrayList shortListed = new ArrayList();
    
    /**
     * Only the array references are final. The elements can still be overwritten.
     */
    public final int[] perfectEffectFreeShots = new int[] { 31, 38, 52 };
	/**
	 * Each of these ids is built below with flat value arrays ({0, 0, -5, -5, 0, 0}, all 35s or a
	 * 40/55 mix, all 100s) and category 3. Shot 55 uses the same flat arrays but category 1 and is
	 * not listed.
	 */
	public final int[] defenciveShots = new int[] { 23, 31, 38, 52 };
    
    public long runTimeChecker;
	public boolean isRun = false;
    
    public final Button pauseButton;
    public final Button helpButton;
    public final BatsmanMovementHelp batsmanMoevementHelper;
	public boolean isPauseMoveOUT_Inited = false;
	public final int playerProfilePer = 65;
    /**
     * The sort flags are static, start false, and are shared by every instance.
     */
    public static boolean SORT_BATSMAN_WRT_SKILL;
    public static boolean SORT_BATSMAN_WRT_SCORE;
    public static boolean SORT_BOWLER_WRT_SKILL;
    public static boolean SORT_BOWLER_WRT_SCORE;
    public static boolean SORT_BATSMAN;
    public static int worldOfCricketEnginePreveousState;
    
    public static boolean paintDataInformation= false;
    
    public final VelocityBar bar; 
    public final BallReflection  reflect;
    public final CollisionDetector batCollider;
    public final CricketGrid cameraSwitchGrid;
    public final CricketGrid cameraSwitchOuterGrid;
    public GAnim leftEntryAnim;
    public GAnim rightEntryAnim;

    public GAnim leftEntryAnim1;
    public GAnim rightEntryAnim1;
	public final Camera camera = new Camera();
    
    public TileMapInfo tileMap;
    public GTantra tilesGT;
    public ImagePack stumpsPack;
    public ENAnimationGroup stumpsAnimations;
    public static boolean updateTheSync = false;
    
    public ENAnimation batsmanMoveArrow;
    
    public ENAnimation directionMarker;
    public ENAnimation pitchInvalidMarkerAtBowling;
    public ENAnimation pitchMarkerAtBowling;
    
    public ENAnimation bowlingDirectionArrow;
    public ENAnimation redDirectionArrowSmall;
    public ENAnimation redDirectionArrow;
    
    public float initialY, initialX;
    
    public final int playerPositionX,playerPositionY;
    public int playerPositionMapX;
    public int playerPositionMapY,playerPositionMapScaledX,playerPositionMapScaledY;
    public PlayingPlayer runsStrikeBatsman;
    public Tour currentTour;

    public float intitalHeight;
    public long timeFirstTimeBatsman;
    public ENAnimation pitchMarkerEntry;
    public ENAnimation pitchMarkerExit;
    public ENAnimation pitchMarker;
    public boolean drawTimerBox = false;
    /**
     * Created eagerly, so it exists even while drawTimerBox is false.
     */
    public final TimerBox timerBox = new TimerBox();
    public ENAnimation pitchPointAnimatedArrow;
    public Point pointPosition;
    public int currentFPS;
    public int tipY;
    public int tipX;
    /**
     * Starts at 0 for each new engine.
     */
    public int internalState = 0;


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
		((BatsmanHittingShots) availableShots.get(16)).gridDetails = new ShotGridDetails(
				new int[] { 3, 4, 5, 6 }, new int[][] { { 17, 22 },
						{ 16, 21 }, { 15, 20 }, { 10 } });
		((BatsmanHittingShots) availableShots.get(17)).gridDetails = new ShotGridDetails(
				new int[] { 3, 4, 5, 6 }, new int[][] { { 17, 22 },
						{ 16, 21 }, { 15, 20 }, { 10 } });
		((BatsmanHittingShots) availableShots.get(20)).gridDetails = new ShotGridDetails(
				new int[] { 5, 6, 7, 8 }, new int[][] { { 18, 23 },
						{ 17, 22 }, { 21 }, { 16 } });
		((BatsmanHittingShots) availableShots.get(1)).gridDetails = new ShotGridDetails(
				new int[] { 2, 3, 4 }, new int[][] { { 17, 18 },
						{ 12, 13 }, { 2, 3, 7, 8 } });
		((BatsmanHittingShots) availableShots.get(2)).gridDetails = new ShotGridDetails(
				new int[] { 2, 3, 4 }, new int[][] { { 17, 18 },
						{ 12, 13 }, { 2, 3, 7, 8 } });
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
		hintAngleDirection = new HintAngleDirection();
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

    /**
     * Creates the engine lazily on first use and raises isInit at that point. Nothing here ever
     * lowers isInit again.
     */
    public static WorldOfCricketEngine getInstance() {
        if (myGameEngine == null) {
            myGameEngine = new WorldOfCricketEngine();
            isInit = true;
        }
        return myGameEngine;
    }

    public static int getBatsmanFource(int baseSkill, int recoveryStat, int reservedStat, int commitScale) {
        float base = baseSkill;
        float recovery = recoveryStat;
        return WorldOfCricketProjectHelper.calculatePer(
                WorldOfCricketProjectHelper.calculatePer(base,
                        WorldOfCricketProjectHelper.calculatePer(base, recovery, 60), commitScale),
                recovery, reservedStat);
    }

    /**
     * True only while the tutorial is running and its state is 8, 9 or 10.
     */
    public static boolean isFTUEFourcePrefect() {
        return FtueManager.getInstance().isFtueOn()
                && (FtueManager.getInstance().currentFtueState == 9
                || FtueManager.getInstance().currentFtueState == 8
                || FtueManager.getInstance().currentFtueState == 8
                || FtueManager.getInstance().currentFtueState == 10);
    }

    /**
     * Back handling depends on the engine state. States without a case, and those whose case only
     * fetches the screen's instance, ignore back.
     */
    public static void OnBackPressed() {
        switch (worldOfCricketEngineState) {
            case 28:
                MultiplayerHandler.getInstance();
                // In multiplayer, back is ignored during this state, so play cannot be paused.
                if (MultiplayerHandler.multiplayer_mode) {
                    return;
                }

                FtueManager.getInstance();
                // Pause opens only when the tutorial allows it, and the engine switches to state
                // 29 only in that case.
                if (FtueManager.canHandlePause()) {
                    PauseMenu.getInstance().pauseButtonClicked();
                    setWorldOfCricketEngineState(29);
                }
                break;

            case 29:
                FtueManager.getInstance();
                if (FtueManager.canHandlePause()) {
                    PauseMenu.getInstance().OnBackPressed();
                }
                break;

            case 30:
                // back is ignored on this screen
                PlayerSelection.getInstance();
                break;

            case 31:
                ObjectiveMenu.getInstance().OnBackPressed();
                break;

            case 32:
                FixTrail.getInstance().OnBackPressed();
                break;

            case 33:
                NextBowlerMenu.getInstance().OnBackPressed();
                break;

            case 34:
                // While the remove-ads prompt is showing, back closes it and the result screen
                // does not react.
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.OnBackPressedRemoveAds();
                    break;
                }

                if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                    Challenges_ResultMenu.getInstance();
                    SoundManager.getInstance().playSound(17);
                    Challenges_ResultMenu.OnHomePressed();

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                    QuickPlay_ResultMenu quickPlayResultMenu = QuickPlay_ResultMenu.getInstance();
                    SoundManager.getInstance().playSound(17);
                    quickPlayResultMenu.OnHomePressed();

                } else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                    TestMatchResultMenu testMatchResultMenu = TestMatchResultMenu.getInstance();
                    SoundManager.getInstance().playSound(17);
                    testMatchResultMenu.OnHomePressed();

                } else {

                    ResultMenu.getInstance().OnHomePressed();
                }

                break;

            case 35:
                // back is ignored on this screen
                VersusScreen.getInstance();
                break;

            case 36:
                UpgradeMenu.getInstance().OnBackPressed();
                break;

            case 37:
                BatsmanOutPopupMenu.getInstance();
                BatsmanOutPopupMenu.OnBackPressed();
                break;

            case 38:
                // back is ignored on this screen
                ResetViewScreen.getInstance();
                break;

            case 39:
                // back is ignored on this screen
                BowlerSelection.getInstance();
                break;

            case 40:
                InningResultMenu inningResultMenu = InningResultMenu.getInstance();
                SoundManager.getInstance().playSound(17);
                MultiplayerHandler.getInstance();
                // In multiplayer, back only releases the two cached player bitmaps. Otherwise the
                // gameplay is marked for reload before the canvas changes state.
                if (MultiplayerHandler.multiplayer_mode) {
                    inningResultMenu.opponent_bool = false;
                    inningResultMenu.opponent_bitmap = null;
                    inningResultMenu.user_bool = false;
                    inningResultMenu.user_bitmap = null;
                    break;
                }
                WorldOfCricketCanvas.IsReloadingGameplay = true;
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                break;

            case 41:
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.OnBackPressedRemoveAds();
                    break;
                }
                WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
                // Collect can be triggered from back only once, after a win whose star animation
                // has finished and while the limit has not been reached.
                if (winLooseMenu.isWon == true && winLooseMenu.isAllStartAnimOver == true
                        && winLooseMenu.isWon == true && winLooseMenu.isCollectPressed == false
                        && winLooseMenu.isReachedMaxLimit == false) {
                    SoundManager.getInstance().playSound(17);
                    winLooseMenu.isCollectPressed = true;
                }
                break;

            case 42:
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.OnBackPressedRemoveAds();
                } else {
                    Multiplayer_WinLooseMenu.getInstance().OnBackPressed();
                }
                break;

            case 43:
                // Back is ignored while the simulation effect is playing.
                if (AutoPlayMenu.getInstance().showSimulatedEffect) {
                    break;
                }
                setWorldOfCricketEngineState(28);
                break;

            case 44:
                InAppPurchaseMenu.getInstance().OnBackPressed();
                break;

            case 45:
                AllTeamUpgradeMenu.getInstance().OnBackPressed();
                break;

            case 46:
                HelpGuide.getInstance();
                setWorldOfCricketEngineState(28);
                break;

            case 47:
                // back is ignored on this screen
                FollowOnConfirmationMenu.getInstance();
                break;

            case 48:
                // back is ignored on this screen
                OpponentFollowOnMenu.getInstance();
                break;

            case 52:
                // back is ignored on this screen
                VersusMultiplayerScreen.getInstance();
                break;

            case 53:
                Fullscreenboard.getInstance().OnBackPressed();
                break;

            case 56:
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.OnBackPressedRemoveAds();
                } else {
                    Fullscreenboard_Result fullscreenboardResult = Fullscreenboard_Result.getInstance();
                    Fullscreenboard_Result.control_selected_id = 15;
                    // Which screen follows depends on the canvas state at the moment back is
                    // pressed.
                    if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                        setWorldOfCricketEngineState(34);
                    } else {
                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
                    }
                    fullscreenboardResult.backPressed = true;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Finds where segment p0-p1 crosses segment p2-p3 and writes the point into i_p. i_p is
     * written only when both parameters fall within 0..1, so a caller must preset i_p to detect
     * "no hit". Example: (0,0)-(2,2) against (0,2)-(2,0) gives s = t = 0.5 and i_p = (1,1).
     */
    public static void get_line_intersection(double p0_x, double p0_y, double p1_x, double p1_y,
                                             double p2_x, double p2_y, double p3_x, double p3_y,
                                             com.garlevel.animlib.util.Point i_p) {
        double s1_x, s1_y, s2_x, s2_y;
        s1_x = p1_x - p0_x;
        s1_y = p1_y - p0_y;
        s2_x = p3_x - p2_x;
        s2_y = p3_y - p2_y;

        double s, t;
        // s is the position along p2-p3 and t along p0-p1, both as fractions of the segment. When
        // the shared denominator is zero the division yields NaN or infinity, every range test
        // below fails, and i_p stays untouched.
        s = (-s1_y * (p0_x - p2_x) + s1_x * (p0_y - p2_y)) / (-s2_x * s1_y + s1_x * s2_y);
        t = (s2_x * (p0_y - p2_y) - s2_y * (p0_x - p2_x)) / (-s2_x * s1_y + s1_x * s2_y);

        if (s >= 0 && s <= 1 && t >= 0 && t <= 1) {
            i_p.x = p0_x + (t * s1_x);
            i_p.y = p0_y + (t * s1_y);
        }

    }

    /**
     * Maps an angle-like index in 0..360 to a vertical scale: about 1.3 at 0, 180 and 360, 1.0 at
     * 90, and 0.72 at 270. Any index outside 0..360 returns 1.
     */
    public static float getYscale(int bowIndex) {
        // The ranges share their end points. The earlier branch wins there, and both branches give
        // the same value (90 gives 1.0, 180 gives 1.3, 270 gives 0.72), so the curve has no jumps.
        if (bowIndex >= 0 && bowIndex <= 90) {
            return 1.00f + ((90 - bowIndex) / 300.00006f);
        } else if (bowIndex >= 90 && bowIndex <= 180) {
            bowIndex = 180 - bowIndex;
            return 1.00f + ((90 - (bowIndex)) / 300.00006f);
        } else if (bowIndex >= 180 && bowIndex <= 270) {
            // 90 / 155.17244 is about 0.58, so this half runs from 0.72 at 270 up to about 1.3 at
            // 180.
            return 0.72f + ((270 - bowIndex) / 155.17244f);
        } else if (bowIndex >= 270 && bowIndex <= 360) {
            bowIndex = 360 - bowIndex;
            return 0.72f + (((90 - (bowIndex)) / 155.17244f));
        }
        return 1;
    }

    public static int[] getLastOver() {
        return getInstance().getCurrentInning().lastOver;
    }

    public static float getScalingPer(int y) {
        return ImagePack.perY - (y * 100 / 800 - 25);
    }

    /**
     * Mode 1 adds the current tournament state to the key, so each tournament keeps its own saved
     * slot. Other modes share one key per mode, for example RMS_TOURNAMENT + "_3".
     */
    public static String getRmsNameForMode(int mode) {
        String name = RMS_TOURNAMENT;
        if (mode == 1) {
            return name + "_" + mode + "_" + Constants.CURRENT_TOURNAMENT_STATE;
        }
        return name + "_" + mode;
    }

    /**
     * Removes only the slot for the current play mode (and, in mode 1, the current tournament).
     * Any storage error is ignored.
     */
    public static void deleteTournamentData() {
        String rmsName = getRmsNameForMode(Constants.CURRENT_PLAY_MODE_STATE);
        try {
            GlobalStorage.getInstance().remove(rmsName);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no data is stored, when reading or deserializing fails, or when
     * decompression throws anything other than DataFormatException.
     */
    public static Tour loadTournamentData(int mode) {
        Tour tour = null;
        try {
            byte[] rmsData = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(mode));
            if (rmsData != null) {
                byte[] data;
                try {
                    data = com.garlevel.worldofcricket.accessories.Util.decompress(rmsData);
                } catch (DataFormatException e) {
                    // stored data was not compressed, read it as it is
                    data = com.garlevel.worldofcricket.accessories.Util.getRmsData(getRmsNameForMode(mode));
                } catch (Exception e) {
                    return null;
                }
                // Both compressed and uncompressed records end up here as plain serialized bytes.
                tour = (Tour) Serilize.deserialize(new ByteArrayInputStream(data), MenuSerilize.getSyncInstance());
            }
            return tour;
        } catch (Exception e) {
            return tour;
        }
    }

    /**
     * Only raises isWideBall and isSuperWideBall and never clears them, so the caller must reset
     * both before each delivery. A super wide always also sets the wide flag.
     */
    public static void checkWideBall(int xPos, boolean isBowlerSideLeft) {
        // In multiplayer only the batting side judges wides, so the flags stay as they are on the
        // bowling side.
        MultiplayerHandler.getInstance();
        if (MultiplayerHandler.multiplayer_mode
                && !MultiplayerHandler.isBatting()) {
            return;
        }

        // The allowed band is asymmetric: WIDE_BALL_X1 applies on the low-x side when the bowler
        // is on the left, and the offsets swap sides otherwise.
        if (isBowlerSideLeft) {
            if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X1)
                    || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X2)) {
                if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X1 - GameConstants.SUPER_WIDE_BALL)
                        || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X2 + GameConstants.SUPER_WIDE_BALL)) {
                    isSuperWideBall = true;
                }

                isWideBall = true;
            }
        } else {
            if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X2)
                    || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X1)) {

                if ((xPos < GameConstants.STUMPS_X - GameConstants.WIDE_BALL_X2 - GameConstants.SUPER_WIDE_BALL)
                        || (xPos > GameConstants.STUMPS_X + GameConstants.WIDE_BALL_X1 + GameConstants.SUPER_WIDE_BALL)) {
                    isSuperWideBall = true;
                }

                isWideBall = true;
            }
        }

    }

    /**
     * Copies the current delivery's speed and bounce onto the ball. Speeds are scaled from a
     * 1080-pixel-high reference, so per is 720 / 1080 = 0.667 on a 720-high screen.
     */
    public static void applyPropertiesToBall(Bowler bowler, WorldOfCricketBall wcb) {

        float per = Constants.SCREEN_HEIGHT / 1080.0f;
        double eVisualSpeed = WorldOfCricketProjectHelper.portFource((float) bowler.getCurrentDelivey().vspeed, per);
        // Hard difficulty adds a fixed extra 2.0 to the speed, scaled the same way as the base
        // speed.
        if (MatchSettingInformation.isHard()) {
            eVisualSpeed += WorldOfCricketProjectHelper.portFource(2.0f, per);
        }

        WorldOfCricketBall.FIX_VISUAL_SPEED_FIELD_MODE = (int) WorldOfCricketProjectHelper.portFource(15.0f, per);
        WorldOfCricketBall.FIX_VISUAL_SPEED = eVisualSpeed;

        Delivery delivery = bowler.getCurrentDelivey();

        float restitutionZ = delivery.restitution;

        // ball variation overrides the bounce restitution by variation step
        BallVaritionAI ballVaritionAI = BallVaritionAI.getInst();
        // While a ball variation is active, counters 1-2, 3-4 and 5-8 replace the delivery's
        // restitution with 0.7, 0.76 and 0.84. Any other counter keeps the delivery's own value.
        if (ballVaritionAI.applyVarition) {
            switch (ballVaritionAI.varCounter) {
                case 1:
                case 2:
                    restitutionZ = 0.7f;
                    break;
                case 3:
                case 4:
                    restitutionZ = 0.76f;
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                    restitutionZ = 0.84f;
                    break;
                default:
                    break;
            }
        }

        wcb.reductionZ = restitutionZ;
    }

	/**
	 * Every side effect below runs while the old state is still current. The new state is stored
	 * only near the end, so code here that reads worldOfCricketEngineState still sees the state
	 * being left.
	 */
	public static void setWorldOfCricketEngineState(int worldOfCricketEngineState) {
		    
		        /************ HIDE CHAT MENU ON THESE STATES ******************/
  
				if (  ChatMenu.SHOW_CHAT_MENU ) {
					if (worldOfCricketEngineState == 28
							|| worldOfCricketEngineState == 37
							|| worldOfCricketEngineState == 38
							|| worldOfCricketEngineState == 42)
					{
						ChatMenu.SHOW_CHAT_MENU = false;
					}
				}

				  // Clears the stadium choices so a later match does not carry over the stadium
				  // bought or equipped for this one.
				  if(worldOfCricketEngineState == 34 || worldOfCricketEngineState == 41
						  || worldOfCricketEngineState == 42) {
					  
					  /****************************** CLEAR SOME STATUS  *******************/
					  
				  MatchSettingMenu.getInstance().useCoins_stadium_2 = false ;
				  MatchSettingMenu.getInstance().useCoins_stadium_3 = false ;
				  MatchSettingMenu.getInstance().stadium_kolkata = -1 ;
				  MatchSettingMenu.getInstance().stadium_melbourne = -1 ;
                   MatchSettingMenu.getInstance().ismelbourne_equip = false ;
				    MatchSettingMenu.getInstance().isKolkatta_equip = false ;   
				        /****************************** CLEAR SOME STATUS  *******************/  
					  
				     }
			
		// Any exception here only skips the best-score update and does not stop the state change.
		try {
		if ( worldOfCricketEngineState == 42 &&  getInstance().getCurrentInning().isBatting ) {
			if(PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().runs)
			   PlayerProfileConstant.MAX_SCORE = getInstance().getCurrentInning().runs;
		}
		} catch (Exception e) {
	
		}
		
		
		 // Byte 42 is sent only when the game is not running fine. Byte 35 below is sent on every
		 // entry to state 42.
		 if ( !MultiplayerHandler.getInstance().isGameRunningFine && worldOfCricketEngineState == 42 ) {
			 MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
			 multiplayerHandler.bos = new ByteArrayOutputStream();
			 multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
			 multiplayerHandler.writeByte((byte) 42);
			 multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);
		 }
		
		
			 if (worldOfCricketEngineState == 37 &&  !getInstance().getCurrentInning().isBatting ) {
				 MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
				 // The flag makes byte 24 go out once. Nothing here clears it, so it must be
				 // cleared elsewhere before the next dismissal can be reported.
				 if(!multiplayerHandler.batsmanOutStateSent){
					 multiplayerHandler.batsmanOutStateSent = true;
					 multiplayerHandler.bos = new ByteArrayOutputStream();
					 multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
					 multiplayerHandler.writeByte((byte) 24);
					 multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);	 
				 }
			 }
		
		
		/************ MULTI PLAY UPDATES  ******************/
			if ( worldOfCricketEngineState == 42    ) {
				MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
				multiplayerHandler.bos = new ByteArrayOutputStream();
				multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
				multiplayerHandler.writeByte((byte) 35);
				multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);	 
				
				 // playDataUpdated is static and only ever set to true here, so the match counters
				 // change once until something else resets it.
				 if ( !playDataUpdated) {
									// The counters rise only on this condition, but the clamp, the
									// save and the flag below run either way.
									if ( MultiplayerHandler.getInstance().isGameRunningFine || !MultiplayerHandler.getInstance().isCulPit) {
										PlayerProfileConstant.isFirstMatch = false ;
										if (getInstance().getCurrentInning().isBatting) {
											PlayerProfileConstant.battingCompleted = PlayerProfileConstant.battingCompleted + 1;
										} else {
											PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.bowlingCompleted + 1;
										}
									
									}
									// MP limit MaX diff between Batting and Bowlin Completed is 2,
									if ((Math.abs(PlayerProfileConstant.bowlingCompleted
											- PlayerProfileConstant.battingCompleted) > 2)) {
										// Keeps the two counts at most 2 apart by lowering the
										// larger one. For example, batting 5 and bowling 2 differ
										// by 3, so batting becomes 4.
										if (PlayerProfileConstant.battingCompleted > PlayerProfileConstant.bowlingCompleted) {
											PlayerProfileConstant.battingCompleted = (PlayerProfileConstant.bowlingCompleted + 2);
										} else {
											PlayerProfileConstant.bowlingCompleted = (PlayerProfileConstant.battingCompleted + 2);
										}
									}
									
									PlayerProfileConstant.saveProfileData();
							
								playDataUpdated = true;
				 }
				

			}

							if (worldOfCricketEngineState == 40 ) {
								try {
									if (getInstance().getCurrentInning().isBatting
											&& PlayerProfileConstant.MAX_SCORE < getInstance().getCurrentInning().runs) {
										PlayerProfileConstant.MAX_SCORE = getInstance().getCurrentInning().runs;
									}
								} catch (Exception e) {
									
								}
								
								if (!playDataUpdated) {
									PlayerProfileConstant.isFirstMatch = false ;
									if (getInstance().getCurrentInning().isBatting) {
										PlayerProfileConstant.battingCompleted = PlayerProfileConstant.battingCompleted + 1;
									} else {
										PlayerProfileConstant.bowlingCompleted = PlayerProfileConstant.bowlingCompleted + 1;
									}
									
									// MP limit MaX diff between Batting and Bowlin Completed is 2,
									if ((Math.abs(PlayerProfileConstant.bowlingCompleted
											- PlayerProfileConstant.battingCompleted) > 2)) {
										if (PlayerProfileConstant.battingCompleted > PlayerProfileConstant.bowlingCompleted) {
											PlayerProfileConstant.battingCompleted = (PlayerProfileConstant.bowlingCompleted + 2);
										} else {
											PlayerProfileConstant.bowlingCompleted = (PlayerProfileConstant.battingCompleted + 2);
										}
									}
									
									PlayerProfileConstant.saveProfileData();
									
								}

								// This is set even when the block above was skipped, so a later
								// state-42 entry cannot count the match again.
								playDataUpdated = true;
								
							}
						
						/************ MULTI PLAY UPDATES  ******************/

        if(worldOfCricketEngineState == 40 ){
	   // State 40 is not part of the else-if chain below. That is harmless because each state
	   // value matches only one branch.
	   getInstance().timerBox.reset("NULL" , NextBowlerMenu.getInstance().rightButton.buttonX + NextBowlerMenu.getInstance().rightButton.buttonW / 2  ,  NextBowlerMenu.getInstance().rightButton.buttonY + NextBowlerMenu.getInstance().rightButton.buttonH / 2 , 1 , 11 , 3);
	    MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
	    multiplayerHandler.bos = new ByteArrayOutputStream();
	    multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
	    multiplayerHandler.writeByte((byte) 38);
	    multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);
	    } if(worldOfCricketEngineState == 39){
	     // Puts the timer left of the right button, offset by the timer image width plus a scaled
	     // margin of 10, and centres it vertically on that button.
	     getInstance().timerBox.reset("NULL", (BowlerSelection.getInstance().rightButton.buttonX-Constants.TIMER_PIC.getWidth()-com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)) , BowlerSelection.getInstance().rightButton.buttonY  + BowlerSelection.getInstance().rightButton.buttonH / 2, 1, 3, 7);
	      }else if(worldOfCricketEngineState == 30){
	   getInstance().timerBox.reset("NULL",(PlayerSelection.getInstance().rightButton.buttonX-Constants.TIMER_PIC.getWidth()-com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale)) , PlayerSelection.getInstance().rightButton.buttonY  + PlayerSelection.getInstance().rightButton.buttonH / 2, 1, 4,7);
	      }else if(worldOfCricketEngineState == 33){
	   getInstance().timerBox.reset("NULL" , NextBowlerMenu.getInstance().rightButton.buttonX + NextBowlerMenu.getInstance().rightButton.buttonW / 2  ,  NextBowlerMenu.getInstance().rightButton.buttonY + NextBowlerMenu.getInstance().rightButton.buttonH / 2 , 1 , 5 , 3);
	       getInstance().isRun = false;
	}
	
		if (worldOfCricketEngineState == 32){
			getInstance().timerBox.reset("NULL", NextBowlerMenu
					.getInstance().rightButton.buttonX
					+ NextBowlerMenu.getInstance().rightButton
							.buttonW / 2,
					NextBowlerMenu.getInstance().rightButton.buttonY
							+ NextBowlerMenu.getInstance().rightButton
									.buttonH / 2, 1, 12, 3);

		}
		
		worldOfCricketEnginePreveousState = WorldOfCricketEngine.worldOfCricketEngineState;
		WorldOfCricketEngine.worldOfCricketEngineState = worldOfCricketEngineState;
		
		SoundManager.getInstance().updateSoundInEngineState(WorldOfCricketEngine.worldOfCricketEngineState);

		// The menu is left as it is while the canvas is in state 4.
		if (WorldOfCricketCanvas.worldOfCricketCanvasState != 4) {
			MenuHandler.getInstance().reset();
		}
		/**************************** ADD FEEDBACK *****************************/
		  if ( worldOfCricketEngineState == 41 &&  (FtueManager.getInstance().isFtueComplete() 
		    		|| FtueManager.getInstance().sessionCount >= 2) ) {
		    	if ( FlurryAnalyticsData.getInstance().matchesPlayed > 2 ) {
		    	}
		    }
		/**************************** ADD FEEDBACK *****************************/

	}
	
	/***********************************************************************************************************************/
	

	public final void addAllApplicableShots(int gridId, int angularAreaId) {
		Analytics.getInstance();
		for (int iIndex = 0; iIndex < availableShots.size(); iIndex++) {
			// A shot qualifies when its attack type equals gridId, angularAreaId lies in its angle
			// range, and the engine's currentGrid field (not gridId) is in its allowed grids.
			if (((BatsmanHittingShots) availableShots.get(iIndex)).attackType == gridId
					&& WorldOfCricketProjectHelper.isAngleBetween(angularAreaId,
							((BatsmanHittingShots) availableShots
									.get(iIndex)).angularAngles[0],
							((BatsmanHittingShots) availableShots
									.get(iIndex)).angularAngles[1])) {
				if (WorldOfCricketProjectHelper.findItemInArray(currentGrid,
						((BatsmanHittingShots) availableShots
								.get(iIndex)).gridsAllowed) != -1) {

					searchList.add((BatsmanHittingShots) availableShots
							.get(iIndex));
				}
			}

		}

	}

	public final void addButtons() {

		// With a scale of 1 and a 1280x720 screen, the first button sits at 1100,540. The second
		// sits 180 to its left, at 920.
		int buttonWidthHeight = com.garlevel.worldofcricket.accessories.Util.getScaleValue(45, Constants.yScale);
		int buttonMargin = com.garlevel.worldofcricket.accessories.Util.getScaleValue(135, Constants.yScale);
		int forwardX = Constants.SCREEN_WIDTH - buttonWidthHeight - buttonMargin;
		int forwardY = Constants.SCREEN_HEIGHT - buttonWidthHeight
				- buttonMargin;
		EncruptedCurrency battingButtonManager = gameButtons
				.battingScreen;
		battingButtonManager
				.addButton(
						1,
						forwardX,
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_LOFT_IMAGE.getImage(),
						StringConstant.LOFTED);

		// Fielding buttons share the batting button positions because only one screen's buttons
		// are shown at a time.
		GameButton runnerForButton = gameButtons
				.fieldingScreen
				.addButton(
						3,
						forwardX,
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_RUN.getImage(),
						StringConstant.RUN);

		battingButtonManager
				.addButton(
						2,
						forwardX - (buttonMargin + buttonWidthHeight),
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_STROKE_IMAGE.getImage(),
						StringConstant.GROUNDED);

		GameButton runnerCancelButton = gameButtons
				.fieldingScreen
				.addButton(
						4,
						forwardX - (buttonMargin + buttonWidthHeight),
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
						StringConstant.CANCEL);
		gameButtons
				.fieldingScreen
				.addButton(
						4,
						forwardX - (buttonMargin + buttonWidthHeight),
						forwardY,
						Constants.GAME_BUTTONS_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_SEL_BG_IMAGE.getImage(),
						Constants.GAME_BUTTONS_ICON_RUN_STOP.getImage(),
						StringConstant.CANCEL);

		// RunnerManager keeps these references to drive the run and cancel buttons during
		// fielding.
		RunnerManager runnerManager = RunnerManager.getInst();
		runnerManager.runerButton = runnerForButton;
		runnerManager.runerCancelButton = runnerCancelButton;

		gameButtons.battingScreen
				.dataBytes = this;
		gameButtons.fieldingScreen
				.dataBytes = this;

	}
	
	
	/**
	 * A negative run marks the ball's slot as -1, and that mark is never overwritten later. Zero
	 * leaves the slot unchanged. An index past the end of the over is ignored.
	 */
	public final void addRunToOver(int runToAdd) {
		if (getCurrentInning().currentRunIndex < WorldOfCricketEngine.getInstance().getCurrentInning().lastOver.length) {
			if (runToAdd < 0) {
				getLastOver()[getCurrentInning().currentRunIndex] = -1;
			}
			if (runToAdd != 0) {
				if (getLastOver()[getCurrentInning().currentRunIndex] >= 0) {
					getLastOver()[getCurrentInning().currentRunIndex] = runToAdd;
				}
			}
		}
	}


    /**
     *
     * @param resetScoreBoard signals to reset score board
     */
    public final void afterBallThrown(boolean resetScoreBoard){

        // play mode 3 is the test match mode
        if(Constants.CURRENT_PLAY_MODE_STATE != 3) {

            if (resetScoreBoard) {
                scoreBoard.resetScoreBoardAfterBallThrown();
            }

            boolean inningOver = isInningOver();
            // Flags are cleared before the transition so they do not carry into the next inning or
            // match.
            if (isAllOverCompleted || inningOver) {
                isAllOverCompleted = false;
                isLostWicket = false;
                isOverCompleted = false;
                // The match ends after the second inning, or after any inning in play mode 2.
                if (getInstance().currentTour.getCurrentMatch().isSecondInning() || Constants.CURRENT_PLAY_MODE_STATE == 2) {

                    if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                        // Runs and total balls are recorded for the batting AI average only when
                        // the user batted this inning.
                        BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().runs, currentTour.getCurrentMatch().totalBalls);
                    }
                    if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
                        FtueManager ftueManager = FtueManager.getInstance();
                        // In this branch the match count is kept only outside play mode 2. The
                        // isMatchOver branch below always counts it.
                        ftueManager.matchesPlayed++;
                        ftueManager.saveRms();
                    }

                    if (MultiplayerHandler.multiplayer_mode) {
                        // If the opponent has left, the client is disconnected before moving to
                        // state 42.
                        if (MultiplayerHandler.isOpponenetLeftTheGame) {
                            MultiplayerHandler.getInstance().disconnectClient();
                        }
                        setWorldOfCricketEngineState(42);
                    } else {
                        AppOnAdActivity.apponAds.loadAd(1);
                        setWorldOfCricketEngineState(41);

                    }

                }
                else {

                    if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                        BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().runs, currentTour.getCurrentMatch().totalBalls);
                    }

                    // The end of the first inning also counts toward OVER_COMPLETE_COUNT and is
                    // stored.
                    AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER += 1;
                    GlobalStorage.getInstance().addValue(AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER, "OVER_COMPLETE_COUNT");

                    if (!MultiplayerHandler.multiplayer_mode){
                        AppOnAdActivity.apponAds.loadAd(1);
                    }

                    // The user inning's batsman flags are cleared so both batsmen are picked again
                    // for the next inning. Any exception is ignored and state 40 still follows.
                    try{
                        getInstance().currentTour.getCurrentMatch().getUserInning().isStrikeBatsManSet = false;
                        getInstance().currentTour.getCurrentMatch().getUserInning().isNonStrikeBatsManSet = false;
                    }catch (Exception e) {
                        // ignored
                    }

                    setWorldOfCricketEngineState(40);
                }

            } else if (isMatchOver()) {
                isLostWicket = false;
                isOverCompleted = false;
                isAllOverCompleted = false;
                if(currentTour.getCurrentMatch().getCurrentInning().isBatting){
                    BattingAI.setAddValueAtAvgOfLastInnings(currentTour.getCurrentMatch().getCurrentInning().runs, currentTour.getCurrentMatch().totalBalls);
                }
                if (MultiplayerHandler.multiplayer_mode) {
                    if (MultiplayerHandler.isOpponenetLeftTheGame) {
                        MultiplayerHandler.getInstance().disconnectClient();
                    }
                    setWorldOfCricketEngineState(42);
                } else {
                    setWorldOfCricketEngineState(41);
                }

                FtueManager ftueManager = FtueManager.getInstance();
                ftueManager.matchesPlayed++;
                ftueManager.saveRms();
            } else {
                // A wicket is handled before over completion. If one ball does both,
                // isOverCompleted is not cleared here and stays set for the next call.
                if (isLostWicket) {
                    isLostWicket = false;

                    MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
                    int outBatsmanId = PlayerSelection.getInstance().getOutBatsman().playerId;
                    int strikeBatsmanId = getCurrentInning().getCurrentStrikeBatsman().playerId;
                    // tell the opponent which batsman is out and who comes in
                    if (MultiplayerHandler.isBatting()) {
                        // A new stream is built for each message. Layout: byte 30, then the out
                        // batsman's id, then the id of the new striker. It is sent only by the
                        // batting side.
                        multiplayerHandler.bos = new ByteArrayOutputStream();
                        multiplayerHandler.dos = new DataOutputStream(multiplayerHandler.bos);
                        multiplayerHandler.writeByte((byte) 30);
                        multiplayerHandler.writeInteger(outBatsmanId);
                        multiplayerHandler.writeInteger(strikeBatsmanId);
                        multiplayerHandler.sendDataGamePlay(multiplayerHandler.dos);
                    }
                    MultiplayerHandler.getInstance().wasBatsmanOut = true;
                    setWorldOfCricketEngineState(37);
                } else if (isOverCompleted) {
                    // Ads start only after FTUE state 11 and more than 3 counted overs. Until then
                    // each over raises the persisted counter, which stops growing once both
                    // conditions hold.
                    if(FtueManager.getInstance().currentFtueState > 11 && AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER > 3 ){
                        if (!MultiplayerHandler.multiplayer_mode){
                            AppOnAdActivity.apponAds.loadAd(1);
                        }
                    } else {
                        AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER += 1;
                        GlobalStorage.getInstance().addValue(AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER, "OVER_COMPLETE_COUNT");
                    }

                // Both multiplayer and single play go to 33 while batting; bowling goes to 39.
                if(getInstance().getCurrentInning().isBatting){
                    if (MultiplayerHandler.multiplayer_mode) {
                        setWorldOfCricketEngineState(33);
                    } else {
                            setWorldOfCricketEngineState(33);
                    }
                } else{
                    setWorldOfCricketEngineState(39);
                    }
                    // Game data is saved at each over end, before the flag is cleared.
                    Constants.saveGameData(false);
                    isOverCompleted = false;
                }
                // This runs after every delivery that does not end the inning or match, including
                // wickets, not only at the end of an over.
                getInstance().captainAi.switchBowlerSide();

            }
        } else {
            if (resetScoreBoard) {
                scoreBoard.resetScoreBoardAfterBallThrown();
            }

            // Ten wickets ends the inning.
            boolean allOut = getInstance().getCurrentInning().wickets >= 10;
            boolean isDayOver = currentTour.getCurrentMatch().ballsThrownInADay >= currentTour.getCurrentMatch().maxBallsInADay;
            // last day over, or the fourth inning is decided
            if (isDayOver && currentTour.getCurrentMatch().currentDayCounter >= currentTour.getCurrentMatch().maxDays - 1
                    || currentTour.getCurrentMatch().currentInningID == 3 && (getInstance().getCurrentInning().runs >= getInstance().getCurrentInning().target
                    || getInstance().getCurrentInning().wickets >= 10)) {
                // internalState 2 marks a decided match for the result menu.
                TestMatchResultMenu.getInstance().internalState = 2;
                if (MultiplayerHandler.multiplayer_mode) {
                    if (MultiplayerHandler.isOpponenetLeftTheGame) {
                        MultiplayerHandler.getInstance().disconnectClient();
                    }
                    setWorldOfCricketEngineState(42);
                } else {
                    setWorldOfCricketEngineState(41);
                }
            } else if (!allOut) {
                if (!isDayOver) {
                    if (isLostWicket) {
                        isLostWicket = false;
                        setWorldOfCricketEngineState(37);
                    } else if (isOverCompleted) {
                        // For example, 18 balls gives over 3. Both parity branches load the same
                        // ad.
                        int overNumber = getInstance().getCurrentInning().getBallsThrown() / 6;
                        if(FtueManager.getInstance().currentFtueState > 11 && AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER > 3 ){
                            if(overNumber % 2==0){
                                if (!MultiplayerHandler.multiplayer_mode){
                                    AppOnAdActivity.apponAds.loadAd(1);
                                }
                            } else{
                                if (!MultiplayerHandler.multiplayer_mode){
                                    AppOnAdActivity.apponAds.loadAd(1);
                                }
                            }
                        } else {
                            AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER += 1;
                            GlobalStorage.getInstance().addValue(AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER, "OVER_COMPLETE_COUNT");
                        }

                        if (getInstance().getCurrentInning().isBatting) {
                            setWorldOfCricketEngineState(33);
                        } else {
                            setWorldOfCricketEngineState(39);
                        }
                        Constants.saveGameData(false);
                        isOverCompleted = false;
                    }
                    getInstance().captainAi.switchBowlerSide();
                } else {
                    // day is over, the match goes on next day
                    TestMatchResultMenu.getInstance().internalState = 0;
                    // internalState 0 marks a day's end. Play continues the next day through state
                    // 34.
                    setWorldOfCricketEngineState(34);
                }
            } else {
                // inning ended with all out; after the third inning check for an innings defeat
                boolean inningsDefeat = false;
                if (currentTour.getCurrentMatch().getInningId() == 3) {
                    if (currentTour.getCurrentMatch().isFollowon) {
                        // After a follow-on the same side bats in innings 2 and 3, so its two
                        // totals are set against innings 1. With 300 first, 150 + 200 = 350 gives
                        // a target of 351 - 300 = 51. A total below 300 means an innings defeat.
                        int totalRuns = currentTour.getCurrentMatch().secondInning.runs
                                + currentTour.getCurrentMatch().getInningWithId(3).runs;
                        if (totalRuns >= currentTour.getCurrentMatch().firstInning.runs) {
                            currentTour.getCurrentMatch().getInningWithId(4).target = totalRuns
                                    - currentTour.getCurrentMatch().firstInning.runs + 1;
                        } else {
                            inningsDefeat = true;
                        }
                    } else {
                        int totalRuns = currentTour.getCurrentMatch().firstInning.runs
                                + currentTour.getCurrentMatch().getInningWithId(3).runs;
                        // Without a follow-on, innings 1 + 3 are set against innings 2. Equal
                        // totals still give a target of 1.
                        if (totalRuns >= currentTour.getCurrentMatch().secondInning.runs) {
                            currentTour.getCurrentMatch().getInningWithId(4).target = totalRuns
                                    - currentTour.getCurrentMatch().secondInning.runs + 1;
                        } else {
                            inningsDefeat = true;
                        }
                    }
                }

                if (inningsDefeat) {
                    TestMatchResultMenu.getInstance().internalState = 2;
                    if (MultiplayerHandler.multiplayer_mode) {
                        if (MultiplayerHandler.isOpponenetLeftTheGame) {
                            MultiplayerHandler.getInstance().disconnectClient();
                        }
                        setWorldOfCricketEngineState(42);
                    } else {
                        setWorldOfCricketEngineState(41);
                    }
                } else {
                    // internalState 1 marks an inning ended all out with the match still open.
                    // Multiplayer still goes to 42.
                    TestMatchResultMenu.getInstance().internalState = 1;
                    if (MultiplayerHandler.multiplayer_mode) {
                        if (MultiplayerHandler.isOpponenetLeftTheGame) {
                            MultiplayerHandler.getInstance().disconnectClient();
                        }
                        setWorldOfCricketEngineState(42);
                    } else {
                        setWorldOfCricketEngineState(34);
                    }
                }
            }
        }
        // The out-batsman selection is cleared in both modes, after the state change, and only
        // when the score board was reset.
        if(resetScoreBoard) {
            PlayerSelection playerSelection = PlayerSelection.getInstance();
            playerSelection.outPlayer = null;
            playerSelection.isRunout = false;
            playerSelection.not_runout = false;
        }
    }

	/**
	 * Runs every frame: first picks the shot once its trigger time or ball height is reached, then
	 * on a later frame applies the hit once the shot animation reaches its collision frame.
	 */
	public final void battingAI() {

		// Status 3 stops all batting AI work for this frame.
		if (batsman.moveBatsmanStatus == 3) {
			return;
		}

		boolean isLeftHanded = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();

		if (MultiplayerHandler.getInstance().multiplayer_mode) {

			// A value of -1 means no timer was set, so the shot fires when the ball passes the
			// result's aiYShootMultyplayer height.
			if (battingAITimeToShoot == -1) {

				if (MultiplayerHandler.getInstance().multiplayer_mode && MultiplayerHandler.getInstance().shotFireTrigger) {
					double ym = ball.getScaleValueFromCenterY(ball.y);
					if (ym < battingAI.aiResult.aiYShootMultyplayer) {
						if (ball.striked == false) {
							if (currentShot.shotIndex == 0) {
								currentShot = battingAI.aiResult.shot;
							}
						}
					}
				}
			} else {
				if (MultiplayerHandler.getInstance().multiplayer_mode && MultiplayerHandler.getInstance().shotFireTrigger) {
					if (System.currentTimeMillis() > battingAITimeToShoot && !ball.striked) {
						if (currentShot.shotIndex == 0) {
							currentShot = battingAI.aiResult.shot;
						}
					}
				}
			}
		}

		if (MultiplayerHandler.getInstance().multiplayer_mode == false) {
			if (System.currentTimeMillis() > battingAITimeToShoot && !ball.striked) {
				// Only the first shot choice is kept; returning here leaves the collision to a
				// later frame.
				if (currentShot.shotIndex == 0 && !MultiplayerHandler.getInstance().multiplayer_mode) {
					currentShot = battingAI.aiResult.shot;
					return;
				}

			}
		}

		// A missed timing or an already struck ball never reaches the reflection code below.
		if (battingAI.aiResult.timing == 3 || ball.striked) {
			return;
		}

		if (currentShot.shotIndex == 0) {
			// no hit has been done
			return;
		}

		// The hit waits until the handed shot animation reaches the collision frame for the
		// detected grid.
		if (isLeftHanded == false) {
			if (rightShots[currentShot.shotIndex].currentFrame < currentShot.getCollisionFrame(currentGrid)) {
				return;
			}
		} else {
			if (leftShots[currentShot.shotIndex].currentFrame < currentShot.getCollisionFrame(currentGrid)) {
				return;
			}
		}

		int per = battingAI.aiResult.per;

		PlayingPlayer playingPlayer = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
		UpgradeLevel level = UpgradeManager.getInst().getBattingUpgradeLevel(playingPlayer);
		int battingPower = level.power;
		int battingElevation = level.elevation;

		int timing = battingAI.aiResult.timing;
		int angleStart = 0;
		int angleEnd = 0;
		int fource = 0;
		int zFource = 0;
		boolean misspressed = false;
		// The force, elevation and angle arrays are pairs by timing: early [0,1], perfect [2,3],
		// late [4,5].
		if (timing == 0) {// perfect

			fource = getBatsmanFource(currentShot.fource[2], currentShot.fource[3], per, battingPower);
			angleStart = currentShot.loftedAngles[2];
			angleEnd = currentShot.loftedAngles[3];

			zFource = getBatsmanFource(currentShot.zfource[2], currentShot.zfource[3], per, battingElevation);

			getCurrentInning().perfectShot++;

		} else if (timing == 1) {// late

			fource = getBatsmanFource(currentShot.fource[4], currentShot.fource[5], per, battingPower);
			angleStart = currentShot.loftedAngles[4];
			angleEnd = currentShot.loftedAngles[5];

			zFource = getBatsmanFource(currentShot.zfource[4], currentShot.zfource[5], per, battingElevation);
			getCurrentInning().lateShot++;
		} else if (timing == 2) {// early
			fource = getBatsmanFource(currentShot.fource[0], currentShot.fource[1], per, battingPower);

			angleStart = currentShot.loftedAngles[0];
			angleEnd = currentShot.loftedAngles[1];
			zFource = getBatsmanFource(currentShot.zfource[0], currentShot.zfource[1], per, battingElevation);
			getCurrentInning().earlyShot++;
		} else if (timing == 3) {
			// missed shot

			misspressed = true;

			getCurrentInning().missedShot++;

		}

		int hitAngle = WorldOfCricketProjectHelper.calculatePer(angleStart, angleEnd, per);

		// Java's % keeps the sign, so a negative interpolated angle stays negative.
		hitAngle = (hitAngle) % 360;

		int[] angular = currentShot.angularAngles;

		final int THRESHOLD_ANGLE = angular[0];
		int THRESHOLD_ANGLE_TOP = angular[1];
		// A range that crosses 0 degrees is unwrapped, e.g. 350 to 20 becomes 350 to 380, so the
		// loop below can step upward.
		if (THRESHOLD_ANGLE_TOP < THRESHOLD_ANGLE) {
			THRESHOLD_ANGLE_TOP += 360;
		}
		int hitAngleRange = -1;

		if (BattingAI.findGap) {
			// pick the angle farthest from every fielder
			int temp = -1;
			// Tests every 5 degrees and keeps the angle whose nearest fielder is farthest away;
			// ties keep the lower angle because the comparison is strict.
			for (int ca = THRESHOLD_ANGLE; ca < THRESHOLD_ANGLE_TOP; ca += 5) {
				// With no fielders the minimum stays MAX_VALUE, so the first angle tried wins.
				int max = Integer.MAX_VALUE;

				ArrayList fielders = FielderManager.getInstance().allFielders;
				for (int i = 0; i < fielders.size(); i++) {
					Fielder fd = (Fielder) fielders.get(i);

					int fieldangle = fd.origionalAngle;

					if (fieldangle < 0) {
						fieldangle = 360 + fieldangle;
					}

					int currentDiff = (int) WorldOfCricketProjectHelper.AngleDifference(ca, fieldangle);
					if (max > currentDiff) {
						max = currentDiff;
					}

				}

				if (max > temp) {
					temp = max;
					hitAngleRange = ca;
				}
			}
			hitAngleRange = hitAngleRange % 360;
		}
		// An empty range, or gap search turned off, falls back to a random angle in the range.
		if (hitAngleRange == -1) {
			hitAngleRange = (WorldOfCricketProjectHelper.getRandomNumber(THRESHOLD_ANGLE, THRESHOLD_ANGLE_TOP)) % 360;
		}

		if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
			// Mirrors the angle for a left-hander and brings negatives back into 0..359, e.g. 200
			// gives -20, then 540 - 200 = 340.
			hitAngleRange = 180 - hitAngleRange;
			if (hitAngleRange < 0) {
				hitAngleRange = 540 - (180 - hitAngleRange);
			}
		}
		if (MultiplayerHandler.getInstance().multiplayer_mode) {
			// In multiplayer the angle in the AI result replaces the local one, and the force
			// values in it replace the locally computed ones.
			hitAngleRange = (int) battingAI.aiResult.angle;
		}

		if (!misspressed) {
			ball.striked = true;
			reflect.angle = hitAngleRange;
			reflect.batAngle = hitAngle;
			reflect.reset();
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				BattingAIResult aiResult = battingAI.aiResult;
				reflect.calculateReflection(ball, aiResult.appliedFourceToSend, aiResult.appliedZFourceToSend, aiResult.appliedVelocityToSend);
			} else {
				reflect.calculateReflection(ball, fource, zFource, currentShot.ballVelocityFactor);

			}

			runTimeChecker = System.currentTimeMillis();
			// The hit point is kept only for perfect timing with per of at least 65; -1 marks that
			// it is not kept.
			if (per >= 65 && (battingAI.aiResult.timing == 0)) {
				ball.hitX = (int) ball.getScaleValueFromCenterX(ball.x);
				ball.hitY = (int) ball.getY2D();
			} else {
				ball.hitX = -1;
				ball.hitY = -1;
			}

			// Set is catchable becomes true here...
			ball.isCatchable = true;

			switchToZoomOutState();

			SoundManager.getInstance().playSound(4);

			// --- add for perfect shot effect
			if (battingAI.aiResult.timing == 0 && WorldOfCricketProjectHelper.findItemInArray(currentShot.shotIndex, perfectEffectFreeShots) == -1) {
				EffectManager.getInst().changeBallHitAnim();
				SoundManager.getInstance().playSound(11);
				trailObject.enable = true;

				// return all trail points to the pool
				while (trailObject.points.size() > 0) {
					VarTrail.TrailPoint point = trailObject.points.get(0);
					trailObject.points.remove(0);
					trailObject.objectPooling.add(point);
				}

				System.currentTimeMillis();
			} else {
				EffectManager.getInst().changeBallHitAnim();
			}

		}

	}

	/**
	 * y must be at least 1, or the division below throws.
	 */
	public final void calculateBattingAIY(int per, int y, GAnim batsmanShotAnim, GAnim bowlerBallAnim) {

		// Copies the live ball into b so the look-ahead does not move the real ball.
		ball.clone(b);
		int dis = 0;
		int batzpos = com.garlevel.worldofcricket.accessories.Util.getScaleValue(0, Constants.yScale);
		int endSize = batsmanGridPosY + batsmanGridHeight + batzpos;
		// step the cloned ball until it reaches the batsman grid
		while (true) {
			if (b.getScaleValueFromCenterY(b.y) > endSize) {
				b.update(10);
				dis += 10;
			} else {
				break;
			}
		}
		// Drops the last step, which went past the grid edge.
		dis -= 10;
		// Integer division; e.g. y = 20 is capped at 15, giving 66 * per, and with dis = 300 and
		// per = 2 the shot fires 300 - 132 = 168 ms from now.
		long demilitertime = (long) (1000 / Math.min(y, 15)) * per;
		demilitertime = (int) (dis - demilitertime);

		battingAITimeToShoot = System.currentTimeMillis() + demilitertime;

		// Both animations restart together at the same frame delay so they stay in step.
		batsmanShotAnim.currentFrame = 0;
		bowlerBallAnim.currentFrame = 0;

		batsmanShotAnim.setFPSDelay(66);
		bowlerBallAnim.setFPSDelay(66);

	}

	public final void calculateProjection(boolean isDetection) {
		if (MultiplayerHandler.getInstance().multiplayer_mode) {
			currentGrid = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, false, (int) batsman.getDiffX());
		} else {
			currentGrid = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, true, (int) batsman.getDiffX());
		}

	}

	public final int directGridDetection(WorldOfCricketBall ball, int endY2D, WorldOfCricketBall secondBall, boolean isCheckInvalid, int x) {

		int motherGrid = -1;

		// Copies secondBall's state into ball, so each detection starts from the same initial
		// projection.
		secondBall.clone(ball);
		double xCurrent = ball.getScaleValueFromCenterX(ball.x);
		double yCurrent = ball.getScaleValueFromCenterY(ball.y);

		// Before the first bounce, the ball is first advanced to where it lands.
		if (ball.tipCount == 0) {
			float totalTime = (float) WorldOfCricketProjectHelper.calculateCompleteProjectileTime(ball.z, ball.vel_z);
			ball.updateAirOnly(totalTime, false);
			ball.applyGroundedVarsAirOnly();
		}

		double xEndTemp = ball.getScaleValueFromCenterX(ball.x);
		double yEndTemp = ball.getScaleValueFromCenterY(ball.y);

		// If the ball lands before the batsman line, it is reset and moved along its air path only
		// to where it crosses that line.
		if (yEndTemp < endY2D && ball.tipCount == 0) {

			get_line_intersection(0, endY2D, Constants.SCREEN_WIDTH, endY2D, xCurrent, yCurrent, xEndTemp, yEndTemp, collisionPoint);
			secondBall.clone(ball);

			float distance = (float) WorldOfCricketProjectHelper.getDistance(collisionPoint.x, collisionPoint.y, xCurrent, yCurrent);
			float totaltime = (float) (distance / ball.get2DVelocity());

			ball.updateAirOnly(totaltime, false);

		} else {
			// After a bounce, the landing point is extended along the velocity direction by a
			// screen height, long enough to cross the line.
			double angle = Math.atan2(ball.vel_y,ball.vel_x);

			double x1 = Constants.SCREEN_HEIGHT * Math.cos(angle) + xEndTemp;
			double y1 = Constants.SCREEN_HEIGHT * Math.sin(angle) + yEndTemp;

			get_line_intersection(xEndTemp, yEndTemp, x1, y1, 0, endY2D, Constants.SCREEN_WIDTH, endY2D, collisionPoint);

			float distance = (float) WorldOfCricketProjectHelper.getDistance(collisionPoint.x, collisionPoint.y, xEndTemp, yEndTemp);
			float totaltime = (float) (distance / ball.get2DVelocity());

			ball.updateAirOnly(totaltime, true);

		}

		Vector collection = (Vector) Resources.getVectorInstance().images;
		CricketGrid gridRect;
		float x_ = (float) (ball.getScaleValueFromCenterX(ball.x)) + x;
		float y_ = (float) ball.getY2D();
		// The first grid that contains the point wins.
		for (int i = 0; i < collection.size(); i++) {
			gridRect = (CricketGrid) collection.get(i);
			boolean flag = false;
			if (gridRect.eliptical) {

				flag = WorldOfCricketProjectHelper.isInElipse(gridRect.x + gridRect.width / 2, gridRect.y + gridRect.height / 2, gridRect.width, gridRect.height, x_, y_);

			} else {
				if (x_ >= gridRect.x && x_ <= (gridRect.x + gridRect.width)) {
					if (y_ >= gridRect.y && y_ <= (gridRect.y + gridRect.height)) {
						flag = true;
					}
				}
			}

			if (flag) {
				motherGrid = gridRect.index;
				// Only the non-checking call makes the grid blink.
				if (isCheckInvalid == false) {
					gridRect.blink = true;
					gridRect.blinkCounter = 0;
				}

				break;

			}
		}
		if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
			if (motherGrid != -1) {
				// mirror the column within its row of 5 for a left-handed batsman
				motherGrid = (motherGrid / 5) * 5 + (4 - (motherGrid % 5));

			}
		}
		// The wide check is made only when isCheckInvalid is true, which is the single-player
		// call.
		if (isCheckInvalid) {
			checkWideBall((int) ball.getScaleValueFromCenterX(ball.x), currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
		}
		return motherGrid;

	}

	public final void drawRope(int w, int h, Canvas g, Paint paint, boolean color) {
		if (color) {
			paint.setPathEffect(dottedLine);

		}
		int centerX = FielderManager.getInstance().mapCenterX;
		int centerY = FielderManager.getInstance().mapCenterY;
		int x = centerX - camera.x;
		int y = centerY - camera.y;

		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		GraphicsUtil.drawArc(x - w, y - h, w * 2, h * 2, g, paint);
		paint.setStrokeWidth(1);

		// The paint is shared, so the dash effect is cleared again after drawing.
		if (color) {
			paint.setPathEffect(null);
		}

	}

	public final WorldOfCricketBall getBall() {
		return ball;
	}

	public final BattingAI getBattingAI() {
		return battingAI;
	}



	public final Analytics getCaptainAi() {
		return captainAi;
	}

	/**
	 * Returns the position in availableShots, not the shot index, or -1 when no shot matches.
	 */
	public final int findShotIndex(int shotIndex) {
		for (int i = 0; i < availableShots.size(); i++) {
			BatsmanHittingShots b = (BatsmanHittingShots) availableShots.get(i);
			if (b.shotIndex == shotIndex) {
				return i;
			}
		}
		return -1;
	}

	public final void changeStateToBall_Throw() {
		bar.angleGoingToBeSelected = true;

		if (MultiplayerHandler.getInstance().multiplayer_mode == false) {
			getCurrentBowlerObj();
			// The listener is set before the delivery is prepared.
			bowlerEngine.bowlerRunup.listener = this;
			bowlerEngine.prepareForDelivery(currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().ballerObject);
			KeeparManager.getInst().state = 0;
			ball.isBowlerStartedRunning = true;
			setInternalState(15);
		}

	}

	public final int convertCoordinateToMapX(int x) {
		int offset = x - Constants.SCREEN_WIDTH / 2;
		return tileMap.getMapWidth() / 2 + offset;
	}

	public final int convertCoordinateToMapXScale(int x) {
		// offset from the screen centre, scaled to 58%
		int offset = (int) ((x - Constants.SCREEN_WIDTH / 2) * 58.0 / 100.0);
		return tileMap.getMapWidth() / 2 + offset;
	}

	public final int convertCoordinateToMapY(int y) {
		int offset = y - Constants.SCREEN_HEIGHT / 2;
		return tileMap.getMapHeight() / 2 + offset;
	}

	public final int convertCoordinateToMapYScale(int y) {
		// offset from the screen centre, scaled to 58%
		int offset = (int) ((y - Constants.SCREEN_HEIGHT / 2) * 58.0 / 100.0);
		return tileMap.getMapHeight() / 2 + offset;
	}

	public final void generateNextQuickPlayMatch() {
		if (currentTour == null) {
			return;
		}

		// Tournament data is deleted even when no next match is generated.
		deleteTournamentData();
		if (currentTour.getCurrentMatch().matchStatus != 2) {
			return;
		}

		currentTour.generateNextMatch(Constants.CURRENT_MATCH_DIFFICULTY, Constants.TOTAL_BALLS, Constants.IS_USER_BATTING);
		battingAI.resetOnce(currentTour, !currentTour.getCurrentMatch().isUserFirstBatting);
	}

	public final void callBallThrown_And_ApplyInningMech() {
		// The ball must be counted before the inning rules are applied.
		currentTour.getCurrentMatch().getCurrentInning().ballThrown(isWideBall, isNoBall);
		currentTour.getCurrentMatch().getCurrentInning().applyInningMech();
	}
	
	


	public final int getCorrectangle(int grid, boolean isDefennsive) {

		// These lists are reused on every call, so they are emptied first to keep earlier results
		// from leaking in.
		anglesShots.removeAll(anglesShots);
		shortListed.removeAll(shortListed);

		// Only shots with angles defined that allow the given grid are eligible.
		for (int i = 0; i < availableShots.size(); i++) {
			if(availableShots.get(i)!=null && ((BatsmanHittingShots)availableShots.get(i)).angularAngles!=null && WorldOfCricketProjectHelper.findItemInArray(grid,((BatsmanHittingShots)availableShots.get(i)).gridsAllowed)!=-1)
				anglesShots.add((BatsmanHittingShots)availableShots.get(i));

		}
		
		

		// Attack types 0 and 2 are defensive shots, 1 and 3 attacking ones
		for (int i = 0; i < anglesShots.size(); i++) {
			if ((((BatsmanHittingShots) anglesShots.get(i)).attackType == 0 ||
					((BatsmanHittingShots) anglesShots.get(i)).attackType == 2)&& isDefennsive) {
				shortListed.add((BatsmanHittingShots) anglesShots.get(i));
			} else {
				if (((BatsmanHittingShots) anglesShots.get(i)).attackType == 1||
						((BatsmanHittingShots) anglesShots.get(i)).attackType == 3) {
					if (!isDefennsive) {
						shortListed.add((BatsmanHittingShots) anglesShots
								.get(i));
					}
				}
			}
		}

		// If no eligible shot matches the requested style, any eligible shot is used rather than
		// none.
		if (shortListed.size() == 0) {
			shortListed.addAll(anglesShots);

		}


		// -1 means no shot allows this grid.
		if (shortListed.size() == 0) {
			return -1;
		} else if (shortListed.size() == 1) {
			return getRandomAngle(((BatsmanHittingShots) shortListed.get(0)).angularAngles);
		} else {
			return getRandomAngle(((BatsmanHittingShots) shortListed.get(WorldOfCricketProjectHelper
					.getRandomNumber(0, shortListed.size()))).angularAngles);
		}
	}


	public final PlayingPlayer getCurrentBowler() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
	}

	public final Bowler getCurrentBowlerObj() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().ballerObject;
	}

	public final TeamInningStatus getCurrentInning() {
		return currentTour.getCurrentMatch().getCurrentInning();
	}

	public final Match getCurrentMatch() {
		return currentTour.getCurrentMatch();
	}

	public final Dial getDial() {
		return dial;
	}

	/**
	 * Only in multiplayer, once three or more wides are counted: 1 if the current inning is
	 * batting, 2 otherwise, and -1 in all other cases.
	 */
	public final int getExtraBallsWinAndLooseStatus() {
		if (MultiplayerHandler.getInstance().multiplayer_mode && 3 - getCurrentInning().WideBallCounter <= 0) {
			if (getCurrentInning().isBatting) {
				return 1;
			} else {
				return 2;
			}
		}
		return -1;

	}

	public final int getInternalState() {
		return internalState;
	}

	public final PlayingPlayer getNonStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getNonCurrentStrikeBatsman();
	}

	public final int getRandomAngle(int[] angularAngles) {
		int random=WorldOfCricketProjectHelper.getRandomNumber(angularAngles[0], angularAngles[0]);
		// Folds angles above 360 back into range, e.g. 400 becomes 40; 360 itself is kept.
		if(random>360) {
			random=random%360;
		}
        // Angles are mirrored for a left-handed striker.
        if(getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()){
        	random=(int) WorldOfCricketProjectHelper.xFlipAngle(random);
        }
		return random;
	}

	public final PlayingPlayer getStrikeBatsman() {
		return currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

	}




	/**
	 * An inning ends when all overs are done. In play mode 2 only 10 wickets also end it.
	 * Otherwise a second inning also ends when runs reach the target, and a first inning only on
	 * 10 wickets.
	 */
	public final boolean isInningOver() {
		if (isAllOverCompleted) {
			return true;
		} else {
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (getInstance().getCurrentInning().wickets >= 10) {
					return true;
				} else {
					int runs = getInstance().currentTour.getCurrentMatch().getUserInning().runs;
					int target = getInstance().currentTour.getCurrentMatch().getUserInning().target;
					return false;
				}

			} else {
				if (getInstance().currentTour.getCurrentMatch().isSecondInning()) {
					if (getInstance().getCurrentInning().runs >= getInstance().getCurrentInning().target) {
						return true;
					} else if (getInstance().getCurrentInning().wickets >= 10) {
						return true;
					} else {
						return false;
					}
				} else if (!getInstance().currentTour.getCurrentMatch().isSecondInning()
						&& getInstance().getCurrentInning().wickets >= 10) {
					return true;
				} else {
					return false;

				}

			}
		}
	}

	/**
	 * Unlike isInningOver, a first inning never ends the match outside play mode 2 unless all
	 * overs are completed.
	 */
	public final boolean isMatchOver() {

		if (isAllOverCompleted) {
			return true;
		} else {

			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				if (getInstance().getCurrentInning().wickets >= 10) {
					return true;
				} else {
					int runs = getInstance().currentTour.getCurrentMatch().getUserInning().runs;
					int target = getInstance().currentTour.getCurrentMatch().getUserInning().target;
					return false;
				}

			} else {

				if (getInstance().currentTour.getCurrentMatch().isSecondInning()) {
					if (getInstance().getCurrentInning().runs >= getInstance().getCurrentInning().target) {
						return true;
					} else if (getInstance().getCurrentInning().wickets >= 10) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}

		}
	}

	/**
	 * Runs one numbered step of the match loading sequence; step 30 starts play.
	 */
	public final void load(int i) {
		int k, stageDatas;
		// A step that throws has its exception printed and swallowed, so later steps still run and
		// any field this step was meant to set stays as it was, possibly null.
		try {
			switch (i) {
			case 0:
				// In multiplayer, an unset flag ID (-1) on either side ends this step before
				// anything below is reset.
				if ((PlayerProfileConstant.flagID == -1 || PlayerProfileConstant.opponent_flagID == -1)
						&& MultiplayerHandler.isInMultiplaerMode()) {
					WorldOfCricketCanvas.getInstance().setLoadingCount();
					return;
				}
				HelpGuide.getInstance().initHelpGuide();

				bar.setNoBallCounter();
				isStartTheTransitionAnim = false;
				fieldDragShiftX = 0;
				fieldDragShiftY = 0;
				WorldOfCricketAchievement.reset();
				EffectManager.getInst().reset();

				MsgManager.getInst().reset();

				Resources.getVectorInstance().load(batsmanGridPosX, batsmanGridPosY,
						batsmanGridWidth, batsmanGridHeight);

				challangeWonMsg.reset();
				GenericMessage.getInst().reset();
				// The tour is built only when none exists; otherwise the team IDs are read back
				// from the current match.
				if (currentTour == null) {
					if (MultiplayerHandler.isInMultiplaerMode()) {
						MultiplayerHandler.getInstance().sendUpgradeData(
								PlayerProfileConstant.flagID);
						Constants.IS_USER_BATTING = PlayerProfileConstant
								.isUserBatting(MultiplayerHandler.getInstance()
										.isHost());
						Constants.USER_COUNTRY_ID = PlayerProfileConstant.flagID;
						Constants.OPP_COUNTRY_ID = PlayerProfileConstant.opponent_flagID;
						// This is set before generateNextMatch below reads TOTAL_BALLS, so
						// multiplayer matches always get 6 balls.
						Constants.TOTAL_BALLS = 6;
						MultiplayerHandler.getInstance().resetGameStates(
								Constants.IS_USER_BATTING);
						MultiplayerHandler.getInstance().resetSessionOnlyOnce();
					}
					if (Constants.CURRENT_PLAY_MODE_STATE == 1) {

						currentTour = TournamentDiseigner.getCurrentTournament();
					} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {

						currentTour = new TestMatchSeriesTour(
							Constants.CURRENT_MATCH_COUNT,
							Constants.USER_COUNTRY_ID,
							Constants.OPP_COUNTRY_ID);
					} else {

						currentTour = new MatchSeriesTour(
								Constants.CURRENT_MATCH_COUNT,
								Constants.USER_COUNTRY_ID,
								Constants.OPP_COUNTRY_ID);
					}
					currentTour.generateNextMatch(
							Constants.CURRENT_MATCH_DIFFICULTY,
							Constants.TOTAL_BALLS, Constants.IS_USER_BATTING);
					currentTour.setWasUserBattingFirst(Constants.IS_USER_BATTING);
					// This runs after generateNextMatch, so in mode 2 the target goes onto the
					// inning of the match just generated.
					if (Constants.CURRENT_PLAY_MODE_STATE == 2) {

						currentTour.getCurrentMatch().getCurrentInning()
								.setTarget(Constants.CURRENT_MATCH_TARGET);
					}
					currentTour.getCurrentMatch().setMatchTittle(Constants.CURRENT_MATCH_TITLE);

					battingAI.resetOnce(currentTour,
							!currentTour.getCurrentMatch().isUserFirstBatting());
					Constants.saveGameNormally();
				} else {
					Constants.USER_COUNTRY_ID = currentTour.getCurrentMatch().getUserTeamId();
					Constants.OPP_COUNTRY_ID = currentTour.getCurrentMatch().getOpponentTeamId();
					if (MultiplayerHandler.isInMultiplaerMode()) {
						// The batting flag is passed negated here, unlike the new-tour branch
						// above.
						MultiplayerHandler.getInstance().resetGameStates(
								!Constants.IS_USER_BATTING);
					}
				}

				// Mode 2 counts every load as a match played. Mode 3 counts only when the inning
				// ID is 1, and other modes whenever it is not 2, so loading those innings adds no
				// count.
				if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
					FlurryAnalyticsData.getInstance().addMatchesPlayed();
					CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);

					CustomAnalytics.matchStarted(
							PlayerManager
									.getCountryShortName(Constants.USER_COUNTRY_ID),
							FlurryAnalyticsData.getInstance().matchesPlayed,
							PlayerManager
									.getCountryShortName(Constants.OPP_COUNTRY_ID),
							Constants.IS_USER_BATTING);

				} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					if (getInstance().getCurrentMatch().getInningId() == 1) {
						FlurryAnalyticsData.getInstance().addMatchesPlayed();
						CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);

						CustomAnalytics.matchStarted(
								PlayerManager
										.getCountryShortName(Constants.USER_COUNTRY_ID),
								FlurryAnalyticsData.getInstance().matchesPlayed,
								PlayerManager
								.getCountryShortName(Constants.OPP_COUNTRY_ID),
								Constants.IS_USER_BATTING);
					}

				} else {
					if (getInstance().getCurrentMatch().getInningId() != 2) {
						FlurryAnalyticsData.getInstance().addMatchesPlayed();
						CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);

						CustomAnalytics.matchStarted(
								PlayerManager
										.getCountryShortName(Constants.USER_COUNTRY_ID),
								FlurryAnalyticsData.getInstance().matchesPlayed,
								PlayerManager
								.getCountryShortName(Constants.OPP_COUNTRY_ID),
								Constants.IS_USER_BATTING);
					}

				}

				// The over state is reset only on an over boundary, including a fresh inning: 0 or
				// 12 balls thrown resets it, 13 does not.
				if (currentTour.getCurrentMatch().getCurrentInning().getBallsThrown() % 6 == 0) {
					resetLastOver();
				}

				break;
			case 1:
				// for team flags
				MenuHandler.getInstance().loadFlagImage(
						currentTour.getCurrentMatch().getUserTeamId());
				MenuHandler.getInstance().loadFlagImage(
						currentTour.getCurrentMatch().getOpponentTeamId());
				// The player palette follows the batting side: the user's team ID when the user
				// bats, the opponent's otherwise.
				if (getInstance().getCurrentInning().isBatting()) {
					IS_LOADED_FIRST_TIME = true;
					playerGT.crt_pal = getInstance().getCurrentMatch()
							.getUserTeamId();
				} else {
					IS_LOADED_FIRST_TIME = true;
					playerGT.crt_pal = getInstance().getCurrentMatch()
							.getOpponentTeamId();
				}
				// Mode 3 always uses palette 16, whichever side bats.
				if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					playerGT.crt_pal = 16;
				}
				playerGT
						.Load(GTantra
								.getFileByteDataInputStream(
										CricketGameActivity.getInstance(),
										"/AllBatsman.GT"), true,
								"AllBatsman");

				break;
			case 2:
				// Both arrays are indexed by getShotIndex, so every shot index must lie in 0..55.
				// Slots with no shot stay null.
				leftShots = new GAnim[56];
				rightShots = new GAnim[56];
				// The loop starts at 1, so entry 0 of availableShots gets no animation.
				// Right-handed shots use animIndex[0] and left-handed ones animIndex[1].
				for (int shotIndex = 1; shotIndex < availableShots.size(); shotIndex++) {
					k = ((BatsmanHittingShots) availableShots.get(shotIndex))
							.getShotIndex();
					rightShots[k] = new GAnim(
							playerGT,
							((BatsmanHittingShots) availableShots
									.get(shotIndex)).animIndex[0]);
					leftShots[k] = new GAnim(
							playerGT,
							((BatsmanHittingShots) availableShots
									.get(shotIndex)).animIndex[1]);
				}
				break;
			case 3:
				// These animations come from playerGT, which step 1 loads.
				rightEntryAnim = new GAnim(playerGT, 84);
				leftEntryAnim = new GAnim(playerGT, 85);
				rightEntryAnim1 = new GAnim(playerGT, 86);
				leftEntryAnim1 = new GAnim(playerGT, 87);
				break;


			case 4:
				EffectManager.getInst().load();
				break;

			case 5:
				// stumpsAnimations loaded here is read by steps 6, 8, 12, 17 and 18, so this step
				// must come before them.
				transitionAnims = ENAnimationGroup
						.loadAnimationGroup(GTantra.getFileByteData(
								CricketGameActivity.getInstance(),
								"transition.clips"));
				stumpsAnimations = ENAnimationGroup
						.loadAnimationGroup(GTantra.getFileByteData(
								CricketGameActivity.getInstance(),
								"stumps.clips"));

				stumpsPack = new ImagePack();
				// The image pack and the port below use the same height-based scale, so stump
				// images and clip positions stay in step.
				stumpsPack.load(
						GTantra.getFileByteData(
								CricketGameActivity.getInstance(),
								"stumps.modules"),
						(int) getScalingPer(Constants.SCREEN_HEIGHT),
						(int) getScalingPer(Constants.SCREEN_HEIGHT));
				stumpsAnimations.setImagePack(stumpsPack);
				transitionAnims.port(Constants.xScale, Constants.yScale);

				// Animations 0 through 10 inclusive get 30 fps, so the transition group must hold
				// at least 11 animations.
				for (stageDatas = 0; stageDatas <= 10; stageDatas++) {
					transitionAnims.getAnimation(stageDatas)
							.setAnimationFps(30);
				}
				stumpsAnimations.port((int) getScalingPer(Constants.SCREEN_HEIGHT),
						(int) getScalingPer(Constants.SCREEN_HEIGHT));
				break;
			case 6:
				bar.load(stumpsAnimations);

				break;
			case 7:
				bowlerEngine.load();
				break;
			case 8:
				pitchMarker = stumpsAnimations.getAnimation(5);

				pitchMarkerEntry = stumpsAnimations.getAnimation(7);
				pitchMarkerExit = stumpsAnimations.getAnimation(8);

				pitchPointAnimatedArrow = stumpsAnimations.getAnimation(18);
				pitchMarkerAtBowling = stumpsAnimations.getAnimation(19);
				bowlingDirectionArrow = stumpsAnimations.getAnimation(20);
				pitchInvalidMarkerAtBowling = stumpsAnimations.getAnimation(21);

				batsmanMoveArrow = stumpsAnimations.getAnimation(26);
				redDirectionArrow = stumpsAnimations.getAnimation(27);
				redDirectionArrowSmall = stumpsAnimations.getAnimation(28);

				batsmanMoveArrow.setAnimationFps(2);

				directionMarker = stumpsAnimations.getAnimation(25);

				// Only the entry marker reports its animation events to this engine.
				pitchMarkerEntry.setListener(this);

				directionMarker.setAdditionalYScale(1.0f);
				// Pitch markers are drawn at half their vertical scale, while the direction marker
				// keeps full scale.
				pitchMarker.setAdditionalYScale(.5f);
				pitchMarkerEntry.setAdditionalYScale(.5f);
				pitchMarkerExit.setAdditionalYScale(.5f);
				pitchMarkerAtBowling.setAdditionalYScale(.5f);
				pitchInvalidMarkerAtBowling.setAdditionalYScale(.5f);

				bowlerSideSelect.setDirectionArrow(bowlingDirectionArrow);
				break;
			case 9:
				tilesGT = new GTantra();
				// The stadium choice here has to match the .tl file picked in step 10, because
				// that tile map is drawn with this tantra.
				if (MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId == 1) {
					tilesGT.Load(
							GTantra.getFileByteDataInputStream(
									CricketGameActivity.getInstance(),
									"map_2.GT"), false, "map_2");
				} else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId == 2) {
					tilesGT.Load(
							GTantra.getFileByteDataInputStream(
									CricketGameActivity.getInstance(),
									"map_3.GT"), false, "map_3");
				} else {
					tilesGT.Load(
							GTantra.getFileByteDataInputStream(
									CricketGameActivity.getInstance(), "map.GT"),
							false, "map");
				}

				break;
			case 10:
				tileMap = new TileMapInfo();

				if (MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId == 1) {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra
							.getFileByteData(CricketGameActivity.getInstance(),
									"map_2.tl")));
				} else if (MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId == 2) {
					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra
							.getFileByteData(CricketGameActivity.getInstance(),
									"map_3.tl")));
				} else {

					tileMap.loadTitleMap(new ByteArrayInputStream(GTantra
							.getFileByteData(CricketGameActivity.getInstance(),
									"map.tl")));
				}
				tileMap.setMapTantra(tilesGT);
				break;
			case 11:
				// Fielders are placed around the map centre, at half the map width and height.
				FielderManager.getInstance().load(tileMap.getMapWidth() / 2,
						tileMap.getMapHeight() / 2, ball);

				// boundary polygon scaled and centred on the map
				for (k = 0; k < 12; k++) {
					GameConstants.BOUNDRY_POLY_WORKING_X[k] = (GameConstants.BOUNDRY_POLY_X[k]
							* GTantra.resizeGlobalPercentage / 100 + tileMap
							.getMapWidth() / 2);
					GameConstants.BOUNDRY_POLY_WORKING_Y[k] = (GameConstants.BOUNDRY_POLY_Y[k]
							* GTantra.resizeGlobalPercentage / 100 + tileMap
							.getMapHeight() / 2);
				}
				break;
			case 12:
				batCollider.load(stumpsAnimations);
				break;
			case 13:
				// The current bowler is fetched before the captain AI picks field positions.
				getCurrentBowlerObj();
				// ai
				getInstance().getCaptainAi().selectFieldPosition();
				break;
			case 14:
				batsman = new Batsman();
				batsman.load(playerGT);

				break;
			case 15:
				// Both indices at -1 means no batsmen have been chosen yet, so the first two
				// players open.
				if (getCurrentInning().currentNonBatsman == -1
						&& getCurrentInning().currentStrikeBatsman == -1) {
					this.setStrikeBatsman(0);
					this.setNonStrikeBatsman(1);
				} else {
					// In multiplayer the saved strike and non-strike indices are not restored
					// here.
					if (!MultiplayerHandler.isInMultiplaerMode()) {
						this.setStrikeBatsman(getCurrentInning().currentStrikeBatsman);
						this.setNonStrikeBatsman(getCurrentInning().currentNonBatsman);
					}
				}
				// Outside multiplayer, when the user is bowling, the AI chooses the next batsman.
				if (!MultiplayerHandler.isInMultiplaerMode()
						&& !getInstance().getCurrentInning().isBatting()) {
					captainAi.selectNextBatsman(Analytics.getOutBatsmanType());
				}

				break;
			case 16:
				// The buttons are added before the batting screen is enabled.
				addButtons();
				gameButtons.getBattingScreen().setEnable();

				scoreBoard.reset(currentTour);
				break;
			case 17:
				RunnerManager.getInst().load(playerGT, stumpsAnimations,
						GameConstants.STUMPS_X, GameConstants.STUMPS_Y);
				break;
			case 18:
				stumpsAnimations.getAnimation(0).isHalfLoopable = true;
				stumpsAnimations.getAnimation(1).isHalfLoopable = true;
				stumpsAnimations.getAnimation(2).isHalfLoopable = true;
				stumpsAnimations.getAnimation(3).isHalfLoopable = true;
				break;
			case 19:
				Umpire.getInstance().load(GameConstants.UMPIRE_X,
						GameConstants.UMPIRE_Y);
				KeeparManager.getInst().load();
				break;
			case 20:
				Constants.BALL.loadImage();
				Constants.BALL_RED.loadImage();
				break;
			case 21:
				 BatsmanOutPopupMenu.getInstance().setBatsmanAnim(playerGT);
				break;
			case 22:
				 loadButtons();
				break;
			case 30:
				// The over, all-overs and wicket flags are cleared before play starts, so nothing
				// left over from a previous inning carries into this one.
				isOverCompleted = isAllOverCompleted = isLostWicket= false;
				resetTheView(true, false);
				SoundManager.getInstance().playSound(1, true);
				// When the user is not batting, play starts in internal state 11.
				if (!currentTour.getCurrentMatch().getCurrentInning().isBatting())
					setInternalState(11);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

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
	  
		// the chat overlay (chat.menuex, icons): the chat button takes the help button's place in
		// multiplayer, and every out (engine state 37) realigns its container
		ChatMenu.getInstance().load();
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
		float hr = Constants.SCREEN_HEIGHT / 1080.0f;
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
				VarTrail.TrailPoint point = this.trailObject.points.get(0);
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
		
 			for (int i = 0; i < hintAngleDirection.allDirections.size(); i++) {
 				      int centerX = x - transX;
 		         
 				      int centerY = y - transY;
 					  int min =hintAngleDirection.allDirections.get(i).min;
 				      int max =hintAngleDirection.allDirections.get(i).max;
 					
 				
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
 					      int sweep = Math.abs(max - min);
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

    public final void paintButtons(Canvas canvas, Paint paint) {
        FtueManager.getInstance();
        // Until the tutorial allows pausing, neither the help nor the pause button is drawn, and a
        // pending pause move-out stays queued.
        if (!FtueManager.canHandlePause()) {
            return;
        }
        paint.setAlpha(255);
        MultiplayerHandler.getInstance();
        // In multiplayer the help button is neither drawn nor has its disabled flag changed, so it
        // keeps its last value.
        if (!MultiplayerHandler.multiplayer_mode) {
            int worldOfCricketEngineState2 = WorldOfCricketEngine.worldOfCricketEngineState;
            Button help = helpButton;
            // Help needs all three: engine state other than 29, the user batting, and tutorial
            // state past 11.
            if (worldOfCricketEngineState2 != 29 && currentTour.getCurrentMatch().getCurrentInning().isBatting && FtueManager.getInstance().currentFtueState > 11) {
                int i = internalState;
                // Help is only shown in these engine sub-states
                if (i == 8 || i == 3 || i == 1 || i == 18 || i == 17 || i == 0 || i == 19) {
                    help.isDisabled = false;
                    help.paint(canvas, paint);
                } else {
                    help.isDisabled = true;
                }
            } else {
                help.isDisabled = true;
            }
        }
        pauseButton.paint(canvas, paint);
        // The flag is handled once: the back action runs after the pause button is drawn, then the
        // flag is cleared so it does not repeat on the next frame.
        if (isPauseMoveOUT_Inited) {
            OnBackPressed();
            isPauseMoveOUT_Inited = false;
        }
    }

    public final void paintDirection(Canvas canvas, Paint paint) {
        // The shot-direction marker shows only while the dial is dragged, and never on hard
        // difficulty.
        if (dial.drag && !MatchSettingInformation.isHard()) {
            directionMarker.additionalYScale = getYscale(dial.getAngle());
            boolean isLeftHanded = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
            int i = dirXPadding;
            int i2 = (int) batsman.x;
            // The marker is shifted by dirXPadding to the batsman's side: left of x for
            // left-handers, right for right-handers.
            if (isLeftHanded) {
                i2 -= i;
            } else {
                i2 += i;
            }
            int i3 = (int) batsman.y;
            // Save and restore keep the rotation from affecting anything painted later.
            canvas.save();
            canvas.rotate(dial.getAngle() - 90, i2, i3);
            directionMarker.render(canvas, i2, i3, stumpsAnimations, paint, true);
            canvas.restore();
        }
    }

    /**
     * Paint order sets layering: later calls draw over the resources, keeper, player, bowler and
     * fielders.
     */
    public final void paintEssentials(Canvas canvas, Paint paint, boolean state) {
        paint.setAlpha(255);
        Resources.getVectorInstance();
        Resources.paint(canvas, paint);
        KeeparManager inst = KeeparManager.getInst();
        inst.paint(canvas, paint);
        paintPlayer(canvas, paint);
        if (state) {
            Bowler baller = getCurrentBowler().ballerObject;
            bowlerEngine.paintIdolBowler(canvas, paint, baller);
        }
        FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
        WorldOfCricketBall b = ball;
        ENAnimationGroup st = stumpsAnimations;
        fieldDial.paint(canvas, paint, b, st);
    }

    /**
     * Paints one frame for the current internalState, then the overlays shared by every state:
     * score board, effects, plain-text message, buttons, challenge message and the back
     * transition. An unknown state paints only those overlays.
     */
    public final void paintGamplay(final Canvas canvas, final Paint paint) {
        switch (internalState) {
            case 0:
            case 17:
            case 18:
            case 19:
                final Player currentStrikeBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paint.setColor(Color.RED);
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);

                if (getCurrentInning().isBatting) {

                    // The move arrow shows only for the first two balls of an innings, and only
                    // after at least one match has been played.
                    if (getCurrentInning().getBallsThrown() < 2 && FtueManager.getInstance().matchesPlayed > 0) {
                        // The arrow follows the batsman's offset from his start: intialX 100 and x
                        // 90 draw it 10 px left of STUMPS_X.
                        batsmanMoveArrow.render(canvas, GameConstants.STUMPS_X - (int) (batsman.intialX - batsman.x), GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT, stumpsAnimations, paint, true);
                    }
                }

                batCollider.paint(canvas, paint, currentStrikeBatsman.isLeftHanded());
                bowlerEngine.paintIdolBowler(canvas, paint, getCurrentBowler().ballerObject);

                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                dial.paint(canvas, paint, ball, true);
                // The entry animation plays once at the pitch point, then the steady marker takes
                // over. Nothing is drawn while pointPosition is null.
                if (pointPosition != null && !pitchMarkerEntry.isanimOver) {
                    pitchMarkerEntry.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                } else if (pointPosition != null && pitchMarkerEntry.isanimOver) {
                    pitchMarker.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                }
                batCollider.paintTopHudCollider(canvas, paint);
                // The new-batsman panel overlays only in engine state 28, while its end animation
                // runs, and only for a batsman who has not yet faced a ball.
                if (worldOfCricketEngineState == 28 && !Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 1).endAnimation.isAnimationOver && getCurrentInning().getCurrentStrikeBatsman().isFirstTimeFacingBall)
                {
                    MenuHandler.getInstance().newBatsmanContainer.paintUI(canvas, paint);
                }

                if (internalState == 19) {
                    if (!batsmanMoevementHelper.msgOver) {
                        if (batsmanMoevementHelper.showMessageHelp)
                        {
                            ENAnimation arrow = null;
                            if (getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {

                                arrow = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10);
                            } else {
                                arrow = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(13);

                            }
                            arrow.render(canvas, (int) batsman.x, (int) batsman.y, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);

                        }
                        // The help ends when batsmanMoved is below MINIMUM_MOVEMENT for a
                        // right-hander or above its negative for a left-hander; the test is
                        // mirrored by hand. Ending it unlocks the dial, resets and saves the FTUE
                        // popup state and sets msgOver, so this block runs only once.
                        if (((!getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && (batsman.batsmanMoved < BatsmanMovementHelp.MINIMUM_MOVEMENT)) || (getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && (batsman.batsmanMoved > -BatsmanMovementHelp.MINIMUM_MOVEMENT)))) {
                            enablebBatsmanMovementHelp = false;
                            Dial.disableDial = false;
                            FtueManager.getInstance().isShowingPopup = true;
                            FtueManager.getInstance().resetFtuePopup();
                            FtueManager.getInstance().saveRms();
                            batsmanMoevementHelper.msgOver = true;
                        } else if ((System.currentTimeMillis() - batsmanMoevementHelper.timeHolder) > 100) {
                            batsmanMoevementHelper.showMessageHelp = true;
                        }
                    }

                }


                break;
            case 1:
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);
                pitchMarker.render(canvas, tipX, tipY, stumpsAnimations, paint, true);
                bowlerEngine.paint(canvas, paint);
                // In multiplayer while batting, the trial path shows until an angle is selected.
                if (MultiplayerHandler.multiplayer_mode && getCurrentInning().isBatting && !bar.angleSelected) {
                    bar.paintTrial(canvas, paint);
                }
                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bar.paint(canvas, paint, false);
                dial.paint(canvas, paint, ball, true);
                batCollider.paintTopHudCollider(canvas, paint);
                break;
            case 3:
            case 4:
            case 7:
            case 10:
            case 16:
                paint.reset();
                if (internalState == 7) {
                    // zoomValue is a percentage, so 150 gives a scaleFactor of 1.5.
                    float scaleFactor = (float) (zoomValue / 100);
                    canvas.save();
                    Thread.yield();
                    // The background quarters get their own scale about the screen centre inside
                    // this save, so the canvas scale set below does not apply to them a second
                    // time.
                    canvas.clipRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    int bgX = (Constants.SCREEN_WIDTH - Constants.GAME_BG_getWidth()) >> 1;
                    // The background is a 2x2 grid of quarters, two GAME_BG1 heights tall, and it
                    // is centred on the screen. For example, screen 800 and width 1000 give bgX
                    // -100.
                    int bgY = (Constants.SCREEN_HEIGHT - (Constants.GAME_BG1.getHeight() << 1)) >> 1;
                    Constants.drawScaledImage(canvas, Constants.GAME_BG1.getImage(), bgX, bgY, paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    Constants.drawScaledImage(canvas, Constants.GAME_BG2.getImage(), bgX + Constants.GAME_BG1.getWidth(), bgY, paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    Constants.drawScaledImage(canvas, Constants.GAME_BG3.getImage(), bgX, bgY + Constants.GAME_BG1.getHeight(), paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    Constants.drawScaledImage(canvas, Constants.GAME_BG4.getImage(), bgX + Constants.GAME_BG1.getWidth(), bgY + Constants.GAME_BG1.getHeight(), paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    canvas.restore();
                    // This save stays open until the restore after the bowler is painted, so
                    // field, players, markers, fielders and bowler are zoomed by scaleFactor. The
                    // ball is painted after that restore and scales itself around the same screen
                    // centre through setScale and scaleCenterX/Y.
                    canvas.save();
                    canvas.scale(scaleFactor, scaleFactor, Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2);
                    ball.scaleCenterX = Constants.SCREEN_WIDTH / 2;
                    ball.scaleCenterY = Constants.SCREEN_HEIGHT / 2;

                    ball.setScale((float) zoomValueBall);

                } else {
                    Resources.paint(canvas, paint);
                }

                paintBlinkDirection(canvas, paint, (int) batsman.x, (int) batsman.y, 0, 0, 100);

                final Player currentStrikeBatsmann = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

                if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                    batCollider.paint(canvas, paint, currentStrikeBatsmann.isLeftHanded());
                }


                KeeparManager.getInst().paint(canvas, paint);

                if (internalState == 16) {
                    batCollider.paintColliderImage(canvas, paint, currentStrikeBatsmann.isLeftHanded());
                }

                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);


                // Before the first bounce (tipCount 0) the marker shrinks with the ball's height
                // relative to intitalHeight, with a floor of 0.5. For example, z 30 of 120 gives
                // 0.25, which is drawn at 0.5.
                if (ball.tipCount == 0) {
                    pitchMarker.additionalOverAllScale = (float) (ball.z / intitalHeight);
                    if (pitchMarker.additionalOverAllScale < 0.5f) {
                        pitchMarker.additionalOverAllScale = 0.5f;
                    }

                    pitchMarker.render(canvas, tipX, tipY, stumpsAnimations, paint, true);
                } else {
                    // After the bounce, the exit animation replaces the scaled marker.
                    pitchMarkerExit.render(canvas, tipX, tipY, stumpsAnimations, paint, false);
                }

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xAA0000FF);

                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bowlerEngine.paint(canvas, paint);
                // Closes the zoom save opened in state 7; the ball, grids and HUD below are drawn
                // without the canvas scale.
                if (internalState == 7) {
                    canvas.restore();
                }
                ball.paint(canvas, 0, 0);

                cameraSwitchGrid.paint(canvas, paint);
                cameraSwitchOuterGrid.paint(canvas, paint);
                if (ball.striked) {
                    cameraSwitchGrid.paint(canvas, paint);
                }

                bar.paint(canvas, paint, false);
                if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                    dial.paint(canvas, paint, ball, true);
                    batCollider.paintTopHudCollider(canvas, paint);
                } else {
                    fieldDial.paint(canvas, paint, ball, stumpsAnimations);
                }
                break;
            case 5:
            case 20:
            case 21:

                // map zoom in percent
                float zoom = 58;

                Camera camera1 = camera;
                int x = camera1.x;
                int y = camera1.y;

                // At 58%, a background 2000 px wide becomes 1160 px. mapX/mapY centre the scaled
                // map on the fielders' map centre.
                int width = (int) (Constants.GAME_BG_getWidth() * (double) zoom) / 100;
                int height = (int) ((Constants.GAME_BG1.getHeight() << 1) * (double) zoom) / 100;
                int mapX = FielderManager.getInstance().mapCenterX - width / 2;
                int mapY = FielderManager.getInstance().mapCenterY - height / 2;
                paint.reset();


                TileMapInfo tache = tileMap;

                final int screenW = Constants.SCREEN_WIDTH;
                final int screenH = Constants.SCREEN_HEIGHT;

                // terrainX/Y is the background image's screen origin. tx/ty and tlengthX/Y shrink
                // that rectangle by one tile on every side, so tiles along the image border are
                // still drawn under its edge.
                final int terrainX = mapX - x;
                final int terrainY = mapY - y;
                int tw = tache.tileWidth;
                final int tx = terrainX + tw;
                int th = tache.tileHeight;
                final int ty = terrainY + th;

                final int tlengthX = ((width - tw * 2));
                final int tlengthY = ((height - th * 2));

                // The visible tile range comes from the camera position. ex/ey round up so a
                // partly visible last column or row is included: x 0, screen 800 and tile 64 give
                // 12 with a remainder of 32, so ex is 13.
                final int spx = (x) / tw;
                final int spy = (y) / th;
                int ex = (x + screenW) / tw;
                int ey = (y + screenH) / th;


                if (((x + screenW) % tw) != 0) {
                    ex++;
                }

                if (((y + screenH) % th) != 0) {
                    ey++;
                }

                // mx/my are the camera's pixel offset inside the first visible tile and are
                // subtracted so the tiles scroll by single pixels.
                final int mx = x - (tw * spx);
                final int my = y - (th * spy);

                // only tiles that are not fully covered by the background image are drawn
                for (int l = spx; l < ex; l++) {
                    for (int j = spy; j < ey; j++) {
                        // Cells are stored row by row: index = totalColums * row + column.
                        final int i = (tache.totalColums * j) + l;
                        final int dx = ((l - spx) * tw) - mx;
                        final int dy = ((j - spy) * th) - my;
                        // A tile is drawn only when it lies outside the shrunken inner rectangle;
                        // tiles fully inside it are left to the background image painted
                        // afterwards.
                        if (tx > dx + tw || tx + tlengthX < dx || ty > dy + th || ty + tlengthY < dy) {
                            for (int layerCount = 0; layerCount < tache.layers.size(); layerCount++) {
                                Layer layer = ((Layer) tache.layers.elementAt(layerCount));
                                // An index outside this layer's cells goes to the else branch
                                // instead of reading the arrays.
                                if (i >= 0 && i <= ((layer.cells.length) - 1)) {
                                    if (tache.markerTileIndex != -1 && layer.cells[i] == tache.markerTileIndex) {
                                        // a marker tile stops drawing the remaining layers of this cell
                                        break;
                                    }
                                    // A cell value of -1 is empty and draws nothing.
                                    if (layer.cells[i] != -1) {
                                        tache.mapTantra.DrawModule(canvas, layer.cells[i], dx, dy, layer.flags[i]);
                                    }
                                } else {
                                    paint.setColor(Color.TRANSPARENT);
                                    final Rect tileRect = new Rect(dx, dy, tache.tileWidth, tache.tileHeight);
                                    canvas.drawRect(tileRect, paint);
                                }
                            }
                        }
                    }
                }


                {
                    //paint background image over
                    Bitmap bitmap = Constants.GAME_BG1.getImage();
                    long drawX = mapX - x;
                    long drawY = mapY - y;
                    long drawrWidth = bitmap.getWidth();
                    long drawHeight = bitmap.getHeight();
                    float iv = zoom;
                    // Each quarter is scaled by zoom and rounded up so that neighbouring quarters
                    // leave no gap: for example, 1001 px at 58% is 580.58, which gives 581.
                    drawrWidth = (long) Math.ceil(drawrWidth * iv / 100);
                    drawHeight = (long) Math.ceil(drawHeight * iv / 100);
                    final float wd = (float) drawrWidth;
                    final float hg = (float) drawHeight;

                    // The static matrix is reset on each call. The quarters are visited in the
                    // order right, down, left, so each postTranslate moves by one scaled quarter.
                    // drawX/drawY track the same offset for the on-screen test.
                    matrix.reset();

                    float sx = wd / bitmap.getWidth(), sy = hg / bitmap.getHeight();
                    matrix.postScale(sx, sy);
                    matrix.postTranslate(drawX, drawY);


                    //check rect collision first

                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(bitmap, matrix, paint);
                    }
                    matrix.postTranslate(drawrWidth, 0);
                    drawX = drawX + drawrWidth;
                    //2nd image at right
                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(Constants.GAME_BG2.getImage(), matrix, paint);
                    }
                    matrix.postTranslate(0, drawHeight);
                    drawY = drawY + drawHeight;
                    // 4th
                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(Constants.GAME_BG4.getImage(), matrix, paint);
                    }
                    //3rd
                    matrix.postTranslate(-drawrWidth, 0);
                    drawX = drawX - drawrWidth;
                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(Constants.GAME_BG3.getImage(), matrix, paint);
                    }
                }

                paintBlinkDirection(canvas, paint, playerPositionMapScaledX, playerPositionMapScaledY, x, y, zoom);

                int cenX = FielderManager.getInstance().mapCenterX;
                int cenY = FielderManager.getInstance().mapCenterY;
                // The timing bar is hidden once ball.isHittedToBody is set.
                boolean ballHittedToBoundry = ball.isHittedToBody;
                Bitmap timingBar = batCollider.batsmanTimingBarImage;
                // The bar is drawn only when it is enabled, its bitmap exists and is not recycled,
                // and the current side is batting.
                if (batCollider.displayTimingBar && (timingBar != null) && !timingBar.isRecycled() && (getInstance().currentTour.getCurrentMatch().getCurrentInning().isBatting) && !ballHittedToBoundry) {
                    canvas.save();
                    float scaleFactor = zoom / 100;
                    //scale timing bar with respact to batsman
                    canvas.scale(scaleFactor, scaleFactor, (cenX - x), (cenY - y));
                    if (batCollider.wasLeft) {
                        Matrix colliderMatrix = batCollider.matrix;
                        colliderMatrix.reset();
                        // For wasLeft, the bitmap is translated first and then mirrored
                        // horizontally about its left edge, so it extends leftwards from that
                        // point. With a y scale of 1, the minY pivot has no effect.
                        colliderMatrix.postTranslate(batCollider.paintImageMapX - x, batCollider.paintImageMapY - y);
                        colliderMatrix.postScale(-1f, 1f, batCollider.paintImageMapX - x, batCollider.minY);
                        canvas.drawBitmap(timingBar, colliderMatrix, paint);
                    } else {
                        canvas.drawBitmap(timingBar, batCollider.paintImageMapX - x, batCollider.paintImageMapY - y, paint);
                    }

                    //drawing dotted line
                    int startX = batCollider.mapLineX1 - x;
                    int startY = batCollider.mapLineY - y;
                    int endX = batCollider.mapLineX2 - x;
                    int endY = startY;

                    // The dash effect is cleared right after the line is drawn, so it is not
                    // carried on the shared paint into later drawing.
                    paint.setPathEffect(batCollider.dottedLine);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(GameConstants.TIMING_BAR_LINE_THICKNESS);
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    paint.setPathEffect(null);

                    //drawing arrow to highlight center
                    ENAnimation anim = batCollider.arrowAnimGroup.getAnimation(batCollider.arrowAnimId);
                    anim.render(canvas, batCollider.mapLineX1 - x, batCollider.mapLineY - y, batCollider.arrowAnimGroup, paint, false);
                    canvas.restore();
                }


                paint.setColor(Color.WHITE);

                drawRope(GameConstants.MAP_ELIPSE_WIDTH,
                        GameConstants.MAP_ELIPSE_HEIGHT, canvas,
                        paint, false);

                drawRope(GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH,
                        GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT,
                        canvas, paint, true);


                // Stumps are drawn on the map only when the resource directory is "lres".
                if (Resources.resDirectory.equals("lres")) {

                    // A camera at -1,-1 draws the stumps unscaled at their fixed position;
                    // otherwise they are placed on the map and scaled about their own point.
                    if (x == -1 && y == -1) {
                        stumpsAnimations.getAnimation(currentStumpAnim).render(canvas, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations, paint, false);
                    } else {
                        canvas.save();
                        float scaleFactor = zoom / 100;

                        int xx = getInstance().convertCoordinateToMapXScale(GameConstants.STUMPS_X);
                        int yy = getInstance().convertCoordinateToMapYScale(GameConstants.STUMPS_Y);
                        xx = xx - x;
                        yy = yy - y;
                        canvas.scale(scaleFactor, scaleFactor, xx, yy);
                        stumpsAnimations.getAnimation(currentStumpAnim).render(canvas, xx, yy, stumpsAnimations, paint, false);
                        canvas.restore();
                    }


                }


                // Runners are painted under the fielders when no run is in progress and over them
                // during a run.
                if (!RunnerManager.getInst().initRun) {
                    RunnerManager.getInst().paint(x, y, canvas, paint);
                }

                // fielders sorted by depth, umpire painted before the first fielder below him
                FielderManager fielderManager = FielderManager.getInstance();
                paint.setAlpha(255);
                ArrayList fieldersToPaint = fielderManager.fieldersToPaint;
                fieldersToPaint.addAll(fielderManager.allFielders);
                Collections.sort(fieldersToPaint);
                boolean umpirePainted = false;
                for (Fielder fielder : (ArrayList<Fielder>) fieldersToPaint) {
                    if (fielder.y > GameConstants.UMPIRE_Y && !umpirePainted) {
                        Umpire.getInstance().paintUmpire(x, y, canvas, paint);
                        umpirePainted = true;
                    }
                    fielder.paint(x, y, canvas, paint);
                }
                fieldersToPaint.clear();

                if (RunnerManager.getInst().initRun) {
                    RunnerManager.getInst().paint(x, y, canvas, paint);
                }

                // runners bar
                RunnerManager runnerManager = RunnerManager.getInst();
                int barX = GameConstants.RUNNER_BAR_X;
                int barY = GameConstants.RUNNER_BAR_Y;
                int barW = GameConstants.RUNNER_BAR_W;
                runnerManager.runnersPitch.render(canvas, barX, barY, null, paint, false);
                int barStartX = barX - barW / 2;
                // The runner bar maps a runner's y offset from minY into bar pixels: offset * barW
                // / (BALL_PRESPECTIVE_HEIGHT * zoom / 100). For example, a height of 200 gives
                // 116, and an offset of 58 with barW 100 lands 50 px from the bar's left end.
                double mapPitchHeight = GameConstants.BALL_PRESPECTIVE_HEIGHT * (double) zoom / 100.0;
                double strikeOffset;
                // The striker stays at the bar's start until a run begins, while the non-striker
                // is always placed by his y.
                if (runnerManager.initRun) {
                    strikeOffset = runnerManager.strikeEndBatsman.y - runnerManager.minY;
                } else {
                    strikeOffset = 0.0;
                }
                double barWidth = barW;
                runnerManager.strikeEndBatsman.paintShadowRun((int) (strikeOffset * barWidth / mapPitchHeight) + barStartX, barY, canvas, paint);
                Runner nonStrikeEndBatsman = runnerManager.nonStrikeEndBatsman;
                nonStrikeEndBatsman.paintShadowRun(barStartX + (int) ((nonStrikeEndBatsman.y - runnerManager.minY) * barWidth / mapPitchHeight), barY, canvas, paint);

                if (!RunnerManager.getInst().initRun)
                {
                    paint.setAlpha(255);
                    canvas.save();
                    float scaleFactor = zoom / 100;
                    canvas.scale(scaleFactor, scaleFactor, (FielderManager.getInstance().mapCenterX - x), (FielderManager.getInstance().mapCenterY - y));
                    // shotIndex 0 paints the tapping stance chosen by the batsman's hand. Other
                    // indexes use the left or right shot table, and a null entry paints nothing.
                    if (currentShot.shotIndex == 0) {
                        batsman.tappingAnim[currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().hand].render(playerPositionMapX - x, playerPositionMapY - y, 0, canvas, paint, false);
                    } else {
                        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                            GAnim shotAnimm = leftShots[currentShot.shotIndex];
                            if (shotAnimm != null)
                                shotAnimm.render(playerPositionMapX - x, playerPositionMapY - y, 0, canvas, paint, false);

                        } else {
                            GAnim shotAnimm = rightShots[currentShot.shotIndex];

                            if (shotAnimm != null)
                                shotAnimm.render(playerPositionMapX - x, playerPositionMapY - y, 0, canvas, paint, false);
                        }

                    }

                    canvas.restore();
                }


                if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {

                    ball.paint(canvas, x, y);
                    dial.paint(canvas, paint, ball, false);
                } else {

                    // When fielding, the mini dial is drawn scaled by fieldDial.scale about its
                    // bottom-left corner.
                    ball.paint(canvas, x, y);
                    final int radius = GameConstants.MINI_DIAL_RADIUS;
                    ImageLoadInfo dialCircle = Constants.DIAL_CIRCLE;
                    int dialY = Constants.SCREEN_HEIGHT - fieldDial.paddingY - dialCircle.getHeight();
                    canvas.save();
                    int paddingX = fieldDial.paddingX;
                    canvas.scale(fieldDial.scale, fieldDial.scale, paddingX, dialCircle.getHeight() + dialY);
                    canvas.drawBitmap(dialCircle.getImage(), paddingX, dialY, paint);
                    // Mini fielders are placed in a square of side 2 * radius, centred in the dial
                    // image.
                    FielderManager.getInstance().paintMiniFielders(canvas, paint, dialCircle.getWidth() / 2 - radius + paddingX, dialCircle.getHeight() / 2 - radius + dialY, radius, ball, true);
                    canvas.restore();
                }

                batCollider.paintTopHudCollider(canvas, paint);

                Umpire.getInstance().paintUmpire(x, y, canvas, paint);

                if (isStartTheTransitionAnim) {
                    // Transition animations come in pairs. Id 2n is the forward part played here,
                    // and 2n+1 is the back part played at the end of the frame.
                    transitionAnims.getAnimation(transitionAnimId * 2).render(canvas, Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2, transitionAnims, paint, false);
                }
                break;
            case 6:
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintPlayer(canvas, paint);
                ball.paint(canvas, 0, 0);
                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                dial.paint(canvas, paint, ball, true);
                break;
            case 8:
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);
                bowlerEngine.paintIdolBowler(canvas, paint, getCurrentBowler().ballerObject);
                pitchMarker.render(canvas, tipX, tipY, stumpsAnimations, paint, true);
                bar.paintTrial(canvas, paint);
                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bar.paint(canvas, paint, false);
                dial.paint(canvas, paint, ball, true);
                batCollider.paintTopHudCollider(canvas, paint);
                break;
            case 9:
                final PlayingPlayer currentStrikeBatsman11 = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

                Resources.paint(canvas, paint);

                KeeparManager.getInst().paint(canvas, paint);
                batCollider.paintColliderImage(canvas, paint, currentStrikeBatsman11.isLeftHanded());
                stumpsAnimations.getAnimation(currentStumpAnim).render(canvas, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations, paint, false);
                batsman.nonStrikeBatsman.render(batsman.nonStrikeBatsmanX, batsman.nonStrikeBatsmanY, 0, canvas, paint, true);

                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bowlerEngine.paintIdolBowler(canvas, paint, getCurrentBowler().ballerObject);
                // Entry runs in two phases. Before isFirstPhaseOver the "1" animation for the
                // batsman's hand plays; after it, the main one plays. State 28 advances the
                // animation, while state 29 draws the current frame without updating it.
                if (worldOfCricketEngineState == 28 || worldOfCricketEngineState == 29) {
                    boolean isBatsmanIn = false;
                    if (currentStrikeBatsman11.isLeftHanded()) {
                        if (isFirstPhaseOver) {
                            if (worldOfCricketEngineState == 28) {
                                leftEntryAnim.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                leftEntryAnim.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }
                            isBatsmanIn = leftEntryAnim.isAnimationOver();
                        } else {
                            if (worldOfCricketEngineState == 28) {
                                leftEntryAnim1.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                leftEntryAnim1.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }

                        }
                    } else {
                        if (isFirstPhaseOver) {
                            if (worldOfCricketEngineState == 28) {
                                rightEntryAnim.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                rightEntryAnim.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }
                            isBatsmanIn = rightEntryAnim.isAnimationOver();
                        } else {
                            if (worldOfCricketEngineState == 28) {
                                rightEntryAnim1.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                rightEntryAnim1.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }
                        }
                    }
                    // Only the second-phase animation can finish the entry. When it does, the
                    // batsman is marked as having faced a ball, play returns to internal state 0,
                    // and the new-batsman menu starts its end animation.
                    if (isBatsmanIn) {
                        currentStrikeBatsman11.isFirstTimeFacingBall = false;
                        setInternalState(0);
                        NewBatsmanMenu.getInstance().startEndAnimation();
                    }
                    batCollider.paintTopHudCollider(canvas, paint);
                    MenuHandler.getInstance().newBatsmanContainer.paintUI(canvas, paint);
                } else {
                    batCollider.paintTopHudCollider(canvas, paint);
                }


                break;
            case 11:
                paintEssentials(canvas, paint, true);

                break;
            case 12:
                paintEssentials(canvas, paint, true);
                // The bowler side selection is painted only when the tour's result and its
                // ballerObject are both non-null.
                if (getCurrentBowler() != null && getCurrentBowler().ballerObject != null) {
                    bowlerSideSelect.paint(canvas, paint, getCurrentBowler().ballerObject);
                }
                bar.paint(canvas, paint, true);

                break;

            case 13:
                paintEssentials(canvas, paint, true);
                bar.paint(canvas, paint, true);
                // pointPosition is read without a null check in states 13 to 15, so it must be set
                // before entering them.
                if (bowlerPitchPointSelect.isInvalid) {
                    pitchInvalidMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                } else {
                    pitchMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                }

                if (MultiplayerHandler.multiplayer_mode && getCurrentBowler() != null && getCurrentBowler().ballerObject != null) {
                    bowlerSideSelect.paint(canvas, paint, getCurrentBowler().ballerObject);
                }
                pitchPointAnimatedArrow.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                if (enableSelectTipPointHelp) {
                    ENAnimation arrow = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(11);
                    arrow.render(canvas, pointPosition.x, pointPosition.y, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                }

                if (drawTimerBox) {
                    timerBox.paint(canvas, paint);
                }
                break;
            case 14:
                paintEssentials(canvas, paint, true);
                bar.paint(canvas, paint, true);
                pitchMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                bar.paintTrial(canvas, paint);

                if (MultiplayerHandler.multiplayer_mode && !bar.angleSelected && getCurrentBowler() != null && getCurrentBowler().ballerObject != null) {
                    bowlerSideSelect.paint(canvas, paint, getCurrentBowler().ballerObject);
                }
                if (drawTimerBox) {
                    timerBox.paint(canvas, paint);
                }
                break;

            case 15:
                paintEssentials(canvas, paint, false);
                pitchMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                bowlerEngine.paint(canvas, paint);
                bar.paint(canvas, paint, true);

                break;
            default:
                break;

        }


        scoreBoard.paint(canvas, paint);
        EffectManager.getInst().paint(canvas, paint);

        // plain text message, one line per '\n'
        MsgManager msgManager = MsgManager.getInst();
        String plainText = msgManager.plainText;
        if (plainText != null) {
            // Each line moves down by the tallest character height in that line, so an empty line
            // adds no height. split also drops trailing empty lines.
            if (plainText.contains("\n")) {
                String[] lines = msgManager.plainText.split("\n");
                int lineY = (int) msgManager.y;
                for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                    msgManager.currentFont.drawString(canvas, lines[lineIndex], (int) msgManager.x, lineY, 272);
                    GFont font = msgManager.currentFont;
                    String line = lines[lineIndex];
                    int lineHeight = 0;
                    for (int charIndex = 0; charIndex < line.length(); charIndex++) {
                        if (lineHeight < font.getCharHeight(line.charAt(charIndex))) {
                            lineHeight = font.getCharHeight(line.charAt(charIndex));
                        }
                    }
                    lineY += lineHeight;
                }
            } else {
                msgManager.currentFont.drawString(canvas, msgManager.plainText, (int) msgManager.x, (int) msgManager.y, 272);
            }
        }


        // Buttons and the multiplayer HUD are hidden in engine state 29.
        if (worldOfCricketEngineState != 29) {
            paintButtons(canvas, paint);
            if (MultiplayerHandler.multiplayer_mode) {
                paintPlayerHud(canvas, paint);
            }
        }
        challangeWonMsg.paint(canvas);

        // The back transition is rendered every frame until its animation reports isanimOver, then
        // it is switched off.
        if (transitionBackAnim) {

            transitionAnims.getAnimation(transitionAnimId * 2 + 1).render(canvas, Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2, transitionAnims, paint, false);
            if (transitionAnims.getAnimation(transitionAnimId * 2 + 1).isanimOver) {
                transitionBackAnim = false;
            }
        }
    }

	/**
	 * Paints the current engine state. Most states draw the gameplay first and an overlay on top.
	 * Several branches also advance state from inside this call (37, 41, 42, 43, 51 and 38), so
	 * their conditions are checked on every frame.
	 */
	public final void paintMyGameEngine(Canvas canvas, Paint paint) {

		switch (worldOfCricketEngineState) {

		case 28: {
			paintGamplay(canvas, paint);
			gameButtons.paint(canvas, paint);
			if (PleaseWaitMessege.getInstance().isShowingMessge) {
				PleaseWaitMessege messege = PleaseWaitMessege.getInstance();
				if (!messege.isReverse) {
					// slide the message in
					messege.y += (int) ((float) (System.currentTimeMillis() - messege.prevHoldTime) / 20L * messege.yUpdater);
					messege.prevHoldTime = System.currentTimeMillis();
					messege.paintMessge(canvas, paint);
					// y counts up toward 0. Reaching 0 ends the slide in and starts the hold
					// clock.
					if (messege.y >= 0) {
						messege.holdTime = System.currentTimeMillis();
						messege.isReverse = true;
					}
				} else if (System.currentTimeMillis() - messege.holdTime < 1000L) {
					// hold the message on screen
					messege.prevHoldTime = System.currentTimeMillis();
					messege.paintMessge(canvas, paint);
				} else {
					// slide the message out
					messege.y -= (int) ((float) (System.currentTimeMillis() - messege.prevHoldTime) / 20L * messege.yUpdater);
					messege.prevHoldTime = System.currentTimeMillis();
					messege.paintMessge(canvas, paint);
					// The message is gone once it has moved its full height back. isReverse is
					// cleared so the next showing starts with a slide in.
					if (Math.abs(messege.y) >= Math.abs(messege.height)) {
						messege.isReverse = false;
						messege.isShowingMessge = false;
					}
				}
			}
			break;
		}

		case 29:
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 210, 0xFF000000, canvas, paint);
			PauseMenu.getInstance().paint(canvas, paint);
			paintButtons(canvas, paint);
			Fullscreenboard.getInstance().paint(canvas, paint);	
			break;

		case 30:
			paintGamplay(canvas, paint);
			PlayerSelection.getInstance().paint(canvas, paint);
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				timerBox.paint(canvas, paint);
			}
			break;
		case 31:
			paintGamplay(canvas, paint);
			ObjectiveMenu.getInstance().paint(canvas, paint);
			break;
		case 42: {
			try {
				// Alpha is reset because earlier paints may leave it changed. A failure while
				// painting the background is ignored so the result still draws.
				paint.setAlpha(255);
				Resources.getVectorInstance().paint(canvas, paint);
			} catch (Exception e) {
			}
			// The result screen paints itself: confetti, profiles, reward text, rematch popup,
			// wallet trophy and its button.
			Multiplayer_WinLooseMenu.getInstance().paint(canvas, paint);
			// The remove-ads panel is painted last so it covers the result. isRemovePanelOpen is
			// set on every frame it is shown.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance19().paint(canvas, paint);
			}
			break;
		}
		case 32: {
			paintGamplay(canvas, paint);
			FixTrail fixTrail = FixTrail.getInstance();
			paint.setAlpha(255);
			Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);
			canvas.save();
			// The container is scaled 1.2 about the screen centre. The save and restore keep the
			// timer and button below unscaled.
			canvas.scale(1.2f, 1.2f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
			MenuHandler.getInstance().multiPlayer_objectiveMenuContainer.paintUI(canvas, paint);
			canvas.restore();
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				getInstance().timerBox.paint(canvas, paint);
			} else {
				((Button) fixTrail.nextButton).paint(canvas, paint);
			}
			break;
		}
		case 33:
			paintGamplay(canvas, paint);
			NextBowlerMenu.getInstance().paint(canvas, paint);
			// The watch-video offer is shown only offline while the current inning is batting.
			if (!MultiplayerHandler.getInstance().multiplayer_mode && getInstance().getCurrentInning().isBatting) {
				MenuHandler.getInstance().watchVideoContainer.paintUI(canvas, paint);
			}

			break;
		case 34: {
			try {
				paint.setAlpha(255);
				Resources.getVectorInstance().paint(canvas, paint);
			} catch (Exception e) {
			}
			// Mode 2 is painted inline, modes 0 and 3 have their own menus, and any other value
			// falls to ResultMenu.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu challengesResult = Challenges_ResultMenu.getInstance();
				paint.setAlpha(255);
				Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);
				canvas.save();
				canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
				MenuHandler.getInstance().challeage_resultMenuContainer.paintUI(canvas, paint);
				// a star marks every batsman who is not out
				for (int i = 0; i < challengesResult.userBatsManIds.length; i++) {
					if (!challengesResult.isUserBatsManOut[i]) {
						Constants.ARIAL_B.setColor(24);
						int[] starXY = challengesResult.userBatsManStarActualXY[i];
						// Stars are drawn before restore so they line up with the scaled
						// container. The buttons after restore stay unscaled.
						Constants.ARIAL_B.drawString(canvas, "*", starXY[0], starXY[1], 0);
					}
					if (!challengesResult.isOppBatsManOut[i]) {
						Constants.ARIAL_B.setColor(24);
						int[] starXY = challengesResult.OppBatsManStarActualXY[i];
						Constants.ARIAL_B.drawString(canvas, "*", starXY[0], starXY[1], 0);
					}
				}
				canvas.restore();
				challengesResult.leftButton.paint(canvas, paint);
				challengesResult.rightButton.paint(canvas, paint);
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				QuickPlay_ResultMenu.getInstance().paint(canvas, paint);
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu.getInstance().paint(canvas, paint);
			} else {
				ResultMenu.getInstance().paint(canvas, paint);
			}
			FullScoreardButton.getFullScoreardButton().paint(canvas, paint);

			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance19().paint(canvas, paint);
			}
			break;
		}
		case 35:
			paintGamplay(canvas, paint);
			VersusScreen.getInstance().paint(canvas, paint);
			break;
		case 36:
			paintGamplay(canvas, paint);
			UpgradeMenu.getInstance().paint(canvas, paint);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
			break;
		case 37: {
			paintGamplay(canvas, paint);
			BatsmanOutPopupMenu outMenu = BatsmanOutPopupMenu.getInstance();
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 220, 0xC8000000, canvas, paint);
			MenuHandler.getInstance().batsmanOutPopupMenuContainer.paintUI(canvas, paint);
			if (!MultiplayerHandler.getInstance().multiplayer_mode) {
				GraphicsUtil.drawBitmap(canvas, Constants.CROSS_IMG.getImage(), outMenu.crossX, outMenu.crossY, 150.0f, paint);
			}
			// While batting, mode 3 ends the inning only at 10 wickets. Other modes ask
			// isInningOver, and if play goes on, state 30 picks the next batsman.
			if (outMenu.changeState && getInstance().getCurrentInning().isBatting) {
				if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
					if (getInstance().getCurrentInning().wickets >= 10) {
						getInstance().afterBallThrown(false);
					} else {
						setWorldOfCricketEngineState(30);
					}
				} else if (!getInstance().isInningOver()) {
					setWorldOfCricketEngineState(30);
				} else {
					getInstance().afterBallThrown(false);
				}
			} else if (outMenu.changeState && !getInstance().getCurrentInning().isBatting) {
				// When not batting, offline play picks the next batsman automatically and resumes
				// at 28. In multiplayer nothing happens here.
				if (!MultiplayerHandler.getInstance().multiplayer_mode) {
					Analytics.selectNextBatsman(Analytics.getOutBatsmanType());
					setWorldOfCricketEngineState(28);
					getInstance().afterBallThrown(false);
				}
			}
			// A speed of 0 or below would stop or reverse the scroll, so it is forced to 1.
			if (outMenu.batsmanMovingSpeed <= 0.0) {
				outMenu.batsmanMovingSpeed = 1.0;
			}
			// scroll the background while the popup is shown
			if (!outMenu.changeState && Math.abs(outMenu.bgMovingX -= outMenu.batsmanMovingSpeed) >= Constants.GAME_BG_getWidth()) {
				outMenu.bgMovingX = 0.0;
			}
			break;
		}
		case 38: {
			paintGamplay(canvas, paint);
			ResetViewScreen resetView = ResetViewScreen.getInstance();
			resetView.dt = System.currentTimeMillis() - resetView.time;
			Tinter.getInstance().normalPaint.setColor(0xFF000000);
			if (resetView.moveIn) {
				// While isSecondEffect is false, painting continues even after both distances
				// reach their maximum.
				if (resetView.xdistance < resetView.maxXdistance || resetView.ydistance < resetView.maxYdistance || !resetView.isSecondEffect) {
					switch (resetView.effectType) {
					case 0:
						// Effect 0 wipes horizontally, 1 vertically, and 2 grows a triangle from
						// the top-left corner.
						GraphicsUtil.fillRect(0.0f, 0.0f, resetView.xdistance, Constants.SCREEN_HEIGHT, canvas, Tinter.getInstance().normalPaint);
						break;
					case 1:
						GraphicsUtil.fillRect(0.0f, 0.0f, Constants.SCREEN_WIDTH, resetView.ydistance, canvas, Tinter.getInstance().normalPaint);
						break;
					case 2:
						GraphicsUtil.fillPoly(canvas, Tinter.getInstance().normalPaint, 0, 0, resetView.xdistance, 0, 0, resetView.ydistance, 0, 0);
						break;
					}
					if (resetView.xdistance < resetView.maxXdistance) {
						resetView.xdistance += resetView.getXSpeed();
					}
					if (resetView.ydistance < resetView.maxYdistance) {
						resetView.ydistance += resetView.getYSpeed();
					}
					// Both axes must reach their maximum even for effect 0, which only draws along
					// x.
					if (resetView.xdistance >= resetView.maxXdistance && resetView.ydistance >= resetView.maxYdistance) {
						if (!resetView.isSecondEffect) {
							// In the first effect the counter runs up to 2. After that, every
							// completed pass calls resetMoveOut instead of counting.
							if (resetView.counter == 1) {
								resetView.resetTheGameView();
							}
							if (resetView.counter < 2) {
								resetView.counter++;
							} else {
								resetView.resetMoveOut();
							}
						} else {
							resetView.setNextState();
						}
					}
				}
			} else if (resetView.moveOut) {
				if (resetView.xdistance > 0 || resetView.ydistance > 0 || !resetView.isSecondEffect) {
					switch (resetView.effectType) {
					case 0:
						GraphicsUtil.fillRect(resetView.endX - resetView.xdistance, 0, resetView.endX, resetView.endY, canvas, Tinter.getInstance().normalPaint);
						break;
					case 1:
						GraphicsUtil.fillRect(0, resetView.endY - resetView.ydistance, resetView.endX, resetView.endY, canvas, Tinter.getInstance().normalPaint);
						break;
					case 2:
						GraphicsUtil.fillPoly(canvas, Tinter.getInstance().normalPaint, resetView.endX, resetView.endY, resetView.endX - resetView.xdistance, resetView.endY, resetView.endX, resetView.endY - resetView.ydistance, resetView.endX, resetView.endY);
						break;
					}
					if (resetView.xdistance > 0) {
						resetView.xdistance -= resetView.getXSpeed();
					}
					if (resetView.ydistance > 0) {
						resetView.ydistance -= resetView.getYSpeed();
					}
					if (resetView.xdistance <= 0 && resetView.ydistance <= 0) {
						if (!resetView.isSecondEffect) {
							// On the way out, the game view is reset when the counter reads 0. On
							// the way in, it is reset when it reads 1.
							if (resetView.counter == 0) {
								resetView.resetTheGameView();
							}
							if (resetView.counter < 2) {
								resetView.counter++;
							} else {
								resetView.resetMoveOut();
							}
						} else {
							resetView.setNextState();
						}
					}
				}
			}
			// time is stamped at the end of the branch, so the next frame's dt covers exactly one
			// frame.
			resetView.time = System.currentTimeMillis();
			break;
		}
		case 39:
			paintGamplay(canvas, paint);
			BowlerSelection.getInstance().paint(canvas, paint);
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				timerBox.paint(canvas, paint);
			}
			break;
		case 40:
			paintGamplay(canvas, paint);
			InningResultMenu.getInstance().paint(canvas, paint);
			FullScoreardButton.getFullScoreardButton().paint(canvas, paint);
			break;
		case 41: {
			paintGamplay(canvas, paint);
			WinLooseMenu winLoose = WinLooseMenu.getInstance();
			if (winLoose.isWon) {
				Tinter.getInstance().paintAplhaWithColor(-1442441418, canvas, Tinter.getInstance().normalPaint);
				if (!winLoose.isAllStartAnimOver) {
					if (!ConflityBlast.getInstace().isAllBlastPainted()) {
						ConflityBlast.getInstace().paint(canvas, paint);
					}
				} else if (!ConflityBlast.getInstace().isAllBlastPainted()) {
					ConflityBlast.getInstace().paint(canvas, paint);
				}
				MenuHandler.getInstance().winLooseMenuContainer.paintUI(canvas, paint);
			} else {
				Tinter.getInstance().paintAplhaWithColor(-1440546816, canvas, Tinter.getInstance().normalPaint);
				MenuHandler.getInstance().winLooseMenuContainer.paintUI(canvas, paint);
			}
			boolean isEffectOver;
			if (winLoose.isWon) {
				if (winLoose.isReachedMaxLimit) {
					// When isReachedMaxLimit is set, the win waits 2000 ms after holdTime in place
					// of the coin animation.
					isEffectOver = ConflityBlast.getInstace().isAllBlastPainted() && winLoose.isAllStartAnimOver && System.currentTimeMillis() - winLoose.holdTime > 2000L;
				} else {
					isEffectOver = winLoose.ispLayingCoinEffect && ConflityBlast.getInstace().isAllBlastPainted() && winLoose.isAllStartAnimOver && WalletHud.getInstance().isCoinAnimOver();
				}
			} else {
				isEffectOver = winLoose.isAllStartAnimOver && System.currentTimeMillis() - winLoose.holdTime > 2000L;
			}
			if (isEffectOver) {
				if (winLoose.isShowingRematchPopup) {
					paint.setColor(-1728053248);
					GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
					paint.setAlpha(255);
					winLoose.rematchPopup.paintUI(canvas, paint);
				} else {
					try {
						// This pauses 800 ms inside this paint call before switching to state 34.
						// An interrupt is ignored.
						Thread.sleep(800L);
					} catch (Throwable e) {
					}
					WinLooseMenu.setSocialLeaderBoard();
					setWorldOfCricketEngineState(34);
				}
			}
			if (!winLoose.iswinLooseSoundPlay) {
				winLoose.iswinLooseSoundPlay = true;
				SoundManager.getInstance().playSound(6);
			}
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance19().paint(canvas, paint);
			}
			break;
		}
		case 44:
			paintGamplay(canvas, paint);
			InAppPurchaseMenu.getInstance().paint(canvas, paint);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().paint(canvas, paint);
			break;

		case 45:
			AllTeamUpgradeMenu.getInstance().paint(canvas, paint);
			break;

		case 46: {
			paintGamplay(canvas, paint);
			gameButtons.paint(canvas, paint);
			if (batsman != null) {
				// The arrow follows the batsman's shift from his start. For example, intialX 100
				// and x 120 draw it at STUMPS_X + 20.
				batsmanMoveArrow.render(canvas, GameConstants.STUMPS_X - ((int) (batsman.intialX - batsman.x)), GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT, stumpsAnimations, paint, true);
			}
			paint.setColor(0x33000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			// fill the black color semi transparency
			HelpGuide helpGuide = HelpGuide.getInstance();
			// Only messages 0 to 3 get an arrow, rotated 90, 90, 0 and 180 degrees about their own
			// anchor. Any further message is drawn without one.
			for (int i = 0; i < helpGuide.messeges.length; i++) {
				helpGuide.messeges[i].paintFtueMessge(canvas, paint);
				switch (i) {
				case 0:
					canvas.save();
					canvas.rotate(90, Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y);
					Bitmap img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_1_X, Constants.HELP_GUIDE_1_Y, 20, img, canvas, paint);
					canvas.restore();
					break;
				case 1:
					canvas.save();
					canvas.rotate(90, Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y);
					img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_2_X, Constants.HELP_GUIDE_2_Y, 20, img, canvas, paint);
					canvas.restore();
					break;
				case 2:
					img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_3_X, Constants.HELP_GUIDE_3_Y, 0, img, canvas, paint);
					break;
				case 3:
					canvas.save();
					canvas.rotate(180, Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y);
					img = Constants.HELP_ARROW.getImage();
					GraphicsUtil.drawBitmap(Constants.HELP_GUIDE_4_X, Constants.HELP_GUIDE_4_Y, 0, img, canvas, paint);
					canvas.restore();
					break;
				}
			}
			if (helpGuide.isClosePressed) {
				canvas.save();
				// The pressed bar is scaled by 1.1 about its centre. With closeX 600 on an 800 px
				// screen, the pivot x is 700. The shift binds after the subtraction.
				canvas.scale(1.1f, 1.1f, HelpGuide.closeX + (Constants.SCREEN_WIDTH - HelpGuide.closeX >> 1), HelpGuide.closeHeight >> 1);
				paint.setColor(0xffeb7e3c);
				GraphicsUtil.fillRect(HelpGuide.closeX, 0, Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, canvas, paint);
				int xx = HelpGuide.closeX + HelpGuide.closePadding;
				Constants.ARIAL_B.setColor(0);
				Constants.ARIAL_B.drawString(canvas, StringConstant.Close_Help, xx, HelpGuide.closeHeight >> 1, 257);
				// xx moves past the text and a second padding, so the icon follows the label.
				xx += Constants.ARIAL_B.getStringWidth(StringConstant.Close_Help) + HelpGuide.closePadding;
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, xx, 0, 150, paint);
				canvas.restore();
			} else {
				int xx;
				paint.setColor(0xffeb7e3c);
				GraphicsUtil.fillRect(HelpGuide.closeX, 0, Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, canvas, paint);
				xx = HelpGuide.closeX + HelpGuide.closePadding;
				Constants.ARIAL_B.setColor(0);
				Constants.ARIAL_B.drawString(canvas, StringConstant.Close_Help, xx, HelpGuide.closeHeight >> 1, 257);
				xx += Constants.ARIAL_B.getStringWidth(StringConstant.Close_Help) + HelpGuide.closePadding;
				GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, xx, (HelpGuide.closeHeight >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(150, 25) >> 1), 150, paint);
			}
			break;
		}
		case 47:
			paintGamplay(canvas, paint);
			paint.setColor(-1728053248);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			paint.setAlpha(255);
			MenuHandler.getInstance().followOnConfirmationMenuContainer.paintUI(canvas, paint);
			break;
		case 48:
			paintGamplay(canvas, paint);
			paint.setColor(-1728053248);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			paint.setAlpha(255);
			MenuHandler.getInstance().opponentFollowOnContainer.paintUI(canvas, paint);
			break;
		case 49:
		case 50:
			paintGamplay(canvas, paint);
			NextBowlerMenu.getInstance().paint(canvas, paint);
			break;

		case 43: {
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 127, 0xFF000000, canvas, paint);
			if (!AutoPlayMenu.getInstance().showSimulatedEffect) {
				MenuHandler.getInstance().autoplayContainer.paintUI(canvas, paint);
				if (AutoPlayMenu.getInstance().showHand) {
					// The highlight box is padded by gap on every side. A 100x40 control with gap
					// 4 gives 108x48.
					Control c = (AutoPLayClose) Util.findControl(MenuHandler.getInstance().autoplayContainer, 4);
					int gap = com.garlevel.worldofcricket.accessories.Util.getScaleValue(4, Constants.yScale);
					int x = Util.getActualX(c) - gap;
					int y = Util.getActualY(c) - gap;
					int w = c.getWidth() + (gap << 1);
					int h = c.getHeight() + (gap << 1);
					FtueManager.getInstance().paintHandAnimFromOutside(canvas, paint, x, y, w, h, 5);
				}
			} else {
				if (!AutoPlayMenu.getInstance().isEffectShown) {
					// The zoom counts up to 15 and holds there while sustainCounter runs. Once
					// sustainCounter passes 80 it counts down. At 0 the effect ends, the state
					// returns to 28 and the simulated ball is played.
					if (AutoPlayMenu.getInstance().sustainCounter <= 80) {
						AutoPlayMenu.getInstance().zoomCounter++;
						if (AutoPlayMenu.getInstance().zoomCounter > 15) {
							AutoPlayMenu.getInstance().zoomCounter = 15;
						}
					} else {
						AutoPlayMenu.getInstance().zoomCounter--;
						AutoPlayMenu.getInstance().isSustained = false;
						if (AutoPlayMenu.getInstance().zoomCounter <= 0) {
							AutoPlayMenu.getInstance().isEffectShown = true;
							AutoPlayMenu.getInstance().showSimulatedEffect = false;
							setWorldOfCricketEngineState(28);
							getInstance().afterBallThrown(true);
						}
					}
					if (AutoPlayMenu.getInstance().zoomCounter >= 15) {
						AutoPlayMenu.getInstance().isSustained = true;
						AutoPlayMenu.getInstance().sustainCounter++;
					}
				}
				// zoomCounter 15 gives scale 1.0 and 0 gives nothing visible. Float division is
				// needed, or every value under 15 would give 0.
				float scale = ((float) AutoPlayMenu.getInstance().zoomCounter) / 15;
				canvas.save();
				canvas.scale(scale, scale, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
				Constants.ARIAL_B.setColor(79);
				if (AutoPlayMenu.getInstance().isSustained) {
					switch (AutoPlayMenu.getInstance().simulatingCount) {
					case 0:
						// Every dot count is placed using the width of the text with "...". This
						// keeps the start of the text fixed while the dots appear.
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating, (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					case 1:
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating + ".", (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					case 2:
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating + "..", (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					case 3:
						Constants.ARIAL_B.drawString(canvas, StringConstant.simulating + "...", (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
						break;
					}
					// sustainCounter only grows while the zoom is at full size. The dot count
					// therefore advances every fourth sustained frame and cycles 0 to 3.
					if (AutoPlayMenu.getInstance().sustainCounter % 4 == 0) {
						AutoPlayMenu.getInstance().simulatingCount++;
					}
					if (AutoPlayMenu.getInstance().simulatingCount > 3) {
						AutoPlayMenu.getInstance().simulatingCount = 0;
					}
				} else {
					Constants.ARIAL_B.drawString(canvas, StringConstant.simulating, (Constants.SCREEN_WIDTH >> 1) - (Constants.ARIAL_B.getStringWidth(StringConstant.simulating + "...") >> 1), Constants.SCREEN_HEIGHT >> 1, 257);
				}
				canvas.restore();
			}
			break;
		}
		case 51: {
			paintGamplay(canvas, paint);
			Constants.ARIAL_B.setColor(96);
			paint.setColor(0xB4000000);
			GraphicsUtil.fillRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, canvas, paint);
			paint.setColor(0xffffffff);
			// The wait text is measured at size 48 and rescaled to about a quarter of the screen
			// width. For example, width 1280 gives 320; text measuring 400 px at 48 becomes size
			// 38.4. The width is divided as an int before it becomes a float.
			float teamWidth = Constants.SCREEN_WIDTH / 4;
			String team = StringConstant.Waiting_for_opponent;
			paint.setTextSize(48);
			Rect r = new Rect();
			paint.getTextBounds(team, 0, team.length(), r);
			paint.setTextSize(teamWidth * 48.0f / r.width());
			int textHeightOpponentTeamName = (int) paint.getTextSize();

			// One dot is added per frame. On the sixth append the buffer is emptied, so the shown
			// dots run 1 to 5, then none.
			reconnecting.append(".");
			if (reconnecting.length() > 5) {
				reconnecting.delete(0, reconnecting.length());
			}
			team = StringConstant.Waiting_for_opponent + " " + reconnecting.toString();
			canvas.drawText(team, Constants.SCREEN_WIDTH / 2 - Constants.SCREEN_WIDTH / 8, Constants.SCREEN_HEIGHT / 2, paint);

			// The time line uses 60% of the main text size. It is placed 2 px plus the main text
			// height below the centre.
			paint.setTextSize(textHeightOpponentTeamName * 60 / 100);
			team = MultiplayerHandler.getInstance().getReconnectedTimeLeft() + " Sec left";
			float centreX = Constants.SCREEN_WIDTH / 2;
			r = new Rect();
			paint.getTextBounds(team, 0, team.length(), r);
			canvas.drawText(team, centreX - (float) r.width() / 2, (2 + textHeightOpponentTeamName + (Constants.SCREEN_HEIGHT / 2)), paint);
			// This is checked every frame while waiting. Once the reconnect time reaches 0, versus
			// mode is reset and the game is not continued.
			if (MultiplayerHandler.getInstance().getReconnectedTimeLeft() <= 0) {
				VersusMultiplayerScreen.getInstance().resetVerSesMode();
				MultiplayerHandler.getInstance().doNotContinuoueGame(true);
			}
			break;
		}
		case 52:
			paintGamplay(canvas, paint);
			VersusMultiplayerScreen.getInstance().paint(canvas, paint);
			break;
		case 53:
			InningResultMenu.getInstance().paint(canvas, paint);
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 160, 0xFF000000, canvas, paint);
			paint.setAlpha(255);
			Fullscreenboard.getInstance().paint(canvas, paint);	
			break;
		case 56: {
			paintGamplay(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 157, 0xFF000000, canvas, paint);
			Fullscreenboard_Result fullscreenboardResult = Fullscreenboard_Result.getInstance();
			MenuHandler.getInstance().fullscroreMenu_Result.paintUI(canvas, paint);
			fullscreenboardResult.leftButton.paint(canvas, paint);
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Constants.isRemovePanelOpen = true;
				Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
				Analytics.getInstance19().paint(canvas, paint);
			}
			break;
		}
		default:
			break;
		}
		// This sits outside the switch, so the chat menu is drawn last and on top in every state,
		// including unknown ones.
		ChatButton.getInstance().paintChatMenu(canvas, paint);
	}
    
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
	    x = Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth(PlayerProfileConstant.opponent_playerName) >> 1) - com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
	    int y = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(), factor) + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale);
	    Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.opponent_playerName, x, y, 272);
		
	} else {
	    x = Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth("Opponent") >> 1) - com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
	    int y = GraphicsUtil.getRescaleIamgeHeight(Constants.PROFILE_FRAME_IMG.getHeight(), factor) + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale);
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


    /**
     * Routes a drag to the screen named by worldOfCricketEngineState. In multiplayer the chat
     * overlay gets the drag first, and only bowling input (internal states 13 to 15 under state
     * 28) honours its claim.
     */
    public final void pointerDragged(int x, int y) {
        boolean isHadnledByChat = false;
        ChatButton.getInstance();
        // States 37, 38, 40 and 28 are the screens where the chat overlay can be open.
        if(MultiplayerHandler.getInstance().multiplayer_mode) {
            switch (WorldOfCricketEngine.worldOfCricketEngineState) {
            case 37:
            case 38:
            case 40:
            case 28: {
                // a drag inside the open chat window is consumed by the chat
                if (ChatMenu.SHOW_CHAT_MENU) {
                    ChatMenu chatMenu = ChatMenu.getInstance();
                    chatMenu.chatContainer.pointerDragged(x, y);
                    // The chat container always gets the drag while chat is shown, but the drag
                    // counts as consumed only inside the R control rectangle, so drags elsewhere
                    // still reach the game.
                    if (Util.isInRect(chatMenu.RcontrolX, chatMenu.RcontrolY,
                            chatMenu.RcontrolW, chatMenu.RcontrolH, x, y)) {
                        isHadnledByChat = true;
                    }

                } else {
                    isHadnledByChat = false;
                }
                break;
            }
            
            }
            
        }
        
        switch (worldOfCricketEngineState) {
        case 56: {
            // While the remove-ads close prompt is shown, drags go to it instead of the result
            // screen. States 34, 41 and 42 follow the same rule.
            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else {
                Fullscreenboard_Result.getInstance();
                MenuHandler.getInstance().fullscroreMenu_Result.pointerDragged(x, y);
            }
            break;
        }
        case 47: {
            FollowOnConfirmationMenu.getInstance();
            MenuHandler.getInstance().followOnConfirmationMenuContainer.pointerDragged(x, y);
            break;
        }
        case 48: {
            OpponentFollowOnMenu.getInstance();
            MenuHandler.getInstance().opponentFollowOnContainer.pointerDragged(x, y);
            break;
        }
        case 46: {
            HelpGuide.getInstance();
            break;
        }
        case 45: {
            AllTeamUpgradeMenu menu = AllTeamUpgradeMenu.getInstance();
            MenuHandler.getInstance().allPlayerUpgradeMenuContainer.pointerDragged(x, y);

            // The flag strip scrolls only after a press inside the menu, and never while the
            // canvas is in state 3.
            if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3 && menu.userPointerPressed) {
                menu.userflagContainer.pointerDragged(x);
            }
            break;
        }
        case 44: {
            InAppPurchaseMenu.getInstance().pointerDragged(x, y);
            FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
            break;
        }
            
        case 36:

            UpgradeMenu.getInstance();
            MenuHandler.getInstance().upgrademenu.pointerDragged(x, y);

            break;
        case 35:
        {
            VersusScreen.getInstance();

            break;
        }

        
        case 52:
        {
            VersusMultiplayerScreen.getInstance();
          
            break;
        }
            
        case 34: {
            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else
            if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
                Challenges_ResultMenu.getInstance();
                MenuHandler.getInstance().challeage_resultMenuContainer.pointerDragged(x, y);
            } else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
                QuickPlay_ResultMenu.getInstance();
                MenuHandler.getInstance().Quickplay_resultMenuContainer.pointerDragged(x, y);
            } else
            if(Constants.CURRENT_PLAY_MODE_STATE == 3) {
                TestMatchResultMenu.getInstance();
                MenuHandler.getInstance().testMatchResultMenuContainer.pointerDragged(x, y);
            }

            else{
                ResultMenu.getInstance();
            }

            break;
        }

        case 41: {
            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else {
                // During the coin effect or at the max limit, drags are ignored. An open rematch
                // popup takes the drag alone.
                if (WinLooseMenu.getInstance().ispLayingCoinEffect || WinLooseMenu.getInstance().isReachedMaxLimit) {
                    break;
                } else if (WinLooseMenu.getInstance().isShowingRematchPopup) {
                    WinLooseMenu.getInstance().rematchPopup.pointerDragged(x, y);
                    break;
                }

                MenuHandler.getInstance().winLooseMenuContainer.pointerDragged(x, y);
            }
            break;
        }
        case 42:

            if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                Analytics.pointerDragged(x, y);
            } else {
                // An open rematch popup takes the drag alone, and the menu container behind it
                // gets nothing.
                Multiplayer_WinLooseMenu.getInstance().pointerDragged(x, y);
            }
            break;
        case 43:
            AutoPlayMenu.getInstance();
            MenuHandler.getInstance().autoplayContainer.pointerDragged(x, y);
            break;
        case 39:

        {
            BowlerSelection.getInstance();
            MenuHandler.getInstance().bowlerSelectionMenuContainer.pointerDragged(x, y);
            break;
        }
        case 40:
            InningResultMenu.getInstance();
            MenuHandler.getInstance().firstInningResultMenuContainer.pointerDragged(x, y);
            FullScoreardButton.getFullScoreardButton();
            break;

        case 53:
            Fullscreenboard.getInstance();
            // Play modes 2 and 3 do not scroll the full scoreboard.
            if (Constants.CURRENT_PLAY_MODE_STATE != 2 && Constants.CURRENT_PLAY_MODE_STATE != 3) {
                MenuHandler.getInstance().fullscroreMenu.pointerDragged(x, y);
            }

            break;
        case 31: {

            ObjectiveMenu objectiveMenu = ObjectiveMenu.getInstance();
            int claimXpressed = objectiveMenu.claimXpressed;
            // -1 means no claim button is pressed. A claim fires only after a rightward drag
            // longer than a quarter of ClaimW[0], whichever row is hit. With ClaimW[0] = 80 the
            // finger must move more than 20 px right of the press point; leftward drags never
            // claim.
            if (claimXpressed != -1) {
                int[] w = objectiveMenu.ClaimW;
                if ((x - claimXpressed) > w[0] >> 2) {
                    for (int i = 0; i < objectiveMenu.ClaimX.length; i++) {
                        if (!objectiveMenu.isObjectiveAchieved[i]) {
                            continue;
                        }
                        // Only achieved rows are tested. The hit box is the claim size scaled by
                        // 1.2, anchored at the scaled X/Y corner, so it grows right and down only.
                        // With ClaimX scaled to 100 and ClaimW = 50, it spans 100 to 160, and the
                        // centre passed on is 100 + (60 >> 1) = 130.
                        if (Util
                                .isInRect(
                                        (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH),
                                        (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT),
                                        (int) (objectiveMenu.ClaimW[i] * 1.2f), (int) (objectiveMenu.ClaimH[i] * 1.2f),
                                        x, y)) {
                            objectiveMenu.onClaimPressed(i,
                                    (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH)
                                            + ((int) (objectiveMenu.ClaimW[i] * 1.2f) >> 1),
                                    (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT)
                                            + ((int) (objectiveMenu.ClaimH[i] * 1.2f) >> 1),
                                    objectiveMenu.rewards[i]);

                        }
                    }
                }
            }
        }
            break;

        case 32: {
            FixTrail.getInstance();
        }
            break;

        case 33:
            MenuHandler.getInstance().watchVideoContainer.pointerDragged(x, y);
            NextBowlerMenu nextBowlerMenu = NextBowlerMenu.getInstance();
            int claimXpressed = nextBowlerMenu.claimXpressed;
            if (claimXpressed != -1) {
                int[] w = nextBowlerMenu.ClaimW;
                // Same quarter-width, rightward-only claim threshold as the objective menu.
                if ((x - claimXpressed) > w[0] >> 2) {
                    for (int i = 0; i < nextBowlerMenu.ClaimX.length; i++) {
                        if (!nextBowlerMenu.isObjectiveAchieved[i]) {
                            continue;
                        }
                        if (Util.isInRect(
                                (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimX[i], Constants.SCREEN_WIDTH),
                                (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimY[i], Constants.SCREEN_HEIGHT),
                                (int) (nextBowlerMenu.ClaimW[i] * 1.2f), (int) (nextBowlerMenu.ClaimH[i] * 1.2f), x,
                                y)) {
                            nextBowlerMenu.onClaimPressed(i,
                                    (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimX[i], Constants.SCREEN_WIDTH)
                                            + ((int) (nextBowlerMenu.ClaimW[i] * 1.2f) >> 1),
                                    (int) NextBowlerMenu.getScaleX(nextBowlerMenu.ClaimY[i], Constants.SCREEN_HEIGHT)
                                            + ((int) (nextBowlerMenu.ClaimH[i] * 1.2f) >> 1),
                                    nextBowlerMenu.rewards[i]);

                        }
                    }
                }

            }

            break;
        case 37:
            BatsmanOutPopupMenu.getInstance();
            // The out popup scrolls only while its revive button is enabled.
            if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                break;
            }
            MenuHandler.getInstance().batsmanOutPopupMenuContainer.pointerDragged(x, y);
            break;

        case 29: {

            Fullscreenboard.getInstance();
            if (Constants.CURRENT_PLAY_MODE_STATE != 2 && Constants.CURRENT_PLAY_MODE_STATE != 3) {
                MenuHandler.getInstance().fullscroreMenu.pointerDragged(x, y);
            }

            PauseMenu pauseMenu = PauseMenu.getInstance();
            // The pause menu takes drags only when no open or close animation is running and both
            // container animations have finished.
            if (!pauseMenu.isEndAnim && !pauseMenu.isStartAnim && pauseMenu.isContainerEndAnimOver
                    && pauseMenu.isContainerStartAnimOver) {
                ImageLoadInfo info = Constants.SOUND_BUTTON_SELECTION_BG;
                // dragging off a sound button releases its pressed look
                if (!Util.isInRect(pauseMenu.musicX - (info.getWidth() >> 1),
                        pauseMenu.musicY - (info.getHeight() >> 1), info.getWidth(), info.getHeight(), x, y)) {
                    pauseMenu.isPressMusicButton = false;
                }
                if (!Util.isInRect(pauseMenu.sfxX - (info.getWidth() >> 1),
                        pauseMenu.sfxY - (info.getHeight() >> 1), info.getWidth(), info.getHeight(), x, y)) {
                    pauseMenu.isPressSFXButton = false;
                }
                MenuHandler.getInstance().pauseMenuContainer.pointerDragged(x, y);
            }
            break;
        }

        case 30:
            PlayerSelection.getInstance();
            MenuHandler.getInstance().playerSelectionMenuContainer.pointerDragged(x, y);
            break;

        case 28:
            // During the two FTUE steps (8 and 9), a drag while the expected button is still
            // disabled and no FTUE block is placed shows the wait message. Dispatch still
            // continues below.
            if (!getInstance().enableDialDirectionHelp && !FtueManager.getInstance().isButtonEnable(1)
                    && FtueManager.getInstance().ftueBlockX == -1 && FtueManager.getInstance().ftueBlockY == -1
                    && FtueManager.getInstance().currentFtueState == 8) {
                PleaseWaitMessege.getInstance().setShowingMessge();
            } else if (!getInstance().enableDialDirectionHelp && !FtueManager.getInstance().isButtonEnable(2)
                    && FtueManager.getInstance().ftueBlockX == -1 && FtueManager.getInstance().ftueBlockY == -1
                    && FtueManager.getInstance().currentFtueState == 9) {
                PleaseWaitMessege.getInstance().setShowingMessge();
            }

            switch (internalState) {
            case 0:
            case 1:
            case 3:
            case 8:
                // Batting input is taken only while no shot is chosen (shotIndex 0) and the drag
                // is not on a test button. The dial gets first chance, and the batsman moves only
                // when the dial declines.
                if (currentShot.shotIndex == 0
                        && !gameButtons.canHandleByTestButtons(x, y)) {
                    if (!dial.pointerDragged(x, y)) {
                        batsman.pointerDraggedMatsmanMove(x, y,
                                currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                    }
                }
                return;
            case 17:
                dial.pointerDragged(x, y);
                return;
            case 19:
                // Drags on the dial's restricted area are ignored. Any other drag hides the
                // movement help message and restarts its timer before moving the batsman.
                if (!dial.checkPointerCollisionForRestriction(x, y)) {
                    batsmanMoevementHelper.showMessageHelp = false;
                    batsmanMoevementHelper.timeHolder = System.currentTimeMillis();

                    batsman.pointerDraggedMatsmanMove(x, y,
                        currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman());
                }
                return;
            case 21:
                // drag pans the camera over the field map
                fieldDragShiftX -= x - fieldDragX;
                fieldDragShiftY -= y - fieldDragY;

                camera.x = FielderManager.getInstance().mapCenterX + fieldDragShiftX;
                camera.y = FielderManager.getInstance().mapCenterY + fieldDragShiftY;

                // Storing the new position makes the next delta incremental. fieldDragX/Y must
                // already hold the press point when the first drag arrives.
                fieldDragX = x;
                fieldDragY = y;
                return;
            case 9:
                NewBatsmanMenu.getInstance();
                MenuHandler.getInstance().newBatsmanContainer.pointerDragged(x, y);
                return;
            case 13:
                // A drag consumed by the chat window never moves the pitch point or field dial.
                if (!isHadnledByChat) {
                    // While the tip-point help is on, only the pitch point selector sees the drag.
                    // Its first accepted drag switches the help off for good.
                    if (enableSelectTipPointHelp) {

                        if (bowlerPitchPointSelect.pointerDragged(x, y)) {
                            enableSelectTipPointHelp = false;
                        }
                    } else if (!fieldDial.pointerReleased(x, y)) {
                        bowlerPitchPointSelect.pointerDragged(x, y);
                    }
                }
                return;
            case 14:
            case 15:
                if (!isHadnledByChat && !fieldDial.pointerReleased(x, y)) {
                    bowlerPitchPointSelect.pointerDragged(x, y);
                }
                return;
            default:
                return;
            }

        default:
            break;
        }
    }

	/**
	 * Routes a press by worldOfCricketEngineState and then, during play (28), by internalState.
	 * The chat overlay is tested first so that it can block bowling input in states 12 to 15.
	 */
	public final void pointerPressed(int x, int y) {
		boolean isChatHandled = false;
		if (MultiplayerHandler.multiplayer_mode) {
			ChatButton.getInstance();
			// chat is only offered in these states of a multiplayer match
			if (MultiplayerHandler.multiplayer_mode
					&& (worldOfCricketEngineState == 28 || worldOfCricketEngineState == 37
							|| worldOfCricketEngineState == 38 || worldOfCricketEngineState == 40)) {
				int x1 = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
				int y1 = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);
				int ButtonWidth = Constants.SOUND_BUTTON_BG.getWidth();
				int ButtonHeight = Constants.SOUND_BUTTON_BG.getHeight();
				int chaticonWidth = Constants.CHAT_IMG_ICON.getWidth();
				int chaticonHeight = Constants.CHAT_IMG_ICON.getHeight();
				if (ChatMenu.SHOW_CHAT_MENU) {
					ChatMenu chatMenu = ChatMenu.getInstance();
					// Whenever the chat menu is shown in these states, the event queue is reset on
					// every press. This happens whether or not the press lands inside the chat
					// panel.
					WorldOfCricketMainMenu.getInstance().reset();
					if (Util.isInRect(chatMenu.RcontrolX, chatMenu.RcontrolY, chatMenu.RcontrolW,
							chatMenu.RcontrolH, x, y)) {
						chatMenu.chatContainer.pointerPressed(x, y);
						isChatHandled = true;
					}
				}
			}
		}
		switch (worldOfCricketEngineState) {
		case 28: {
			if (MultiplayerHandler.multiplayer_mode) {
				int width = Constants.PROFILE_FRAME_IMG.getWidth();
				Matrix graphicsMatrix = GraphicsUtil.matrix;
				width = Constants.PROFILE_FRAME_IMG.getWidth();
				int height = Constants.PROFILE_FRAME_IMG.getHeight();
			}
			Resources.getInstance();
			pauseButton.isButtonPressed(x, y);
			helpButton.isButtonPressed(x, y);

			switch (internalState) {
			case 0:
			case 2: {
				gameButtons.pointerPressed(x, y);
				if (!gameButtons.canHandleByTestButtons(x, y)) {
					if (!dial.pointerPressed(x, y)) {
						// Batsman movement uses only the press x.
						batsman.pointerPressedMatsmanMove(x);
					}
				}

				break;
			}
			case 1:
			case 8: {
				gameButtons.pointerPressed(x, y);
				if (!gameButtons.canHandleByTestButtons(x, y)) {
					if (!dial.pointerPressed(x, y)) {
						batsman.pointerPressedMatsmanMove(x);
					}
				}
				break;
			}

			case 3: {
				if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
					gameButtons.pointerPressed(x, y);
					if (!gameButtons.canHandleByTestButtons(x, y)) {
						if (!dial.pointerPressed(x, y)) {
							// In state 3 the batsman moves only while batting and with shotIndex
							// 0.
							if (currentShot.shotIndex == 0) {
								batsman.pointerPressedMatsmanMove(x);
							}
						}
					}
				}
				break;
			}
			case 4:
			case 5:
			case 10: {
				// Of states 4, 5 and 10, only 5 forwards presses, and only those that hit the test
				// buttons.
				if (internalState == 5 && gameButtons.canHandleByTestButtons(x, y)) {
					gameButtons.pointerPressed(x, y);
				}
				break;
			}

			// Any press in state 6 moves to state 4.
			case 6: {
				setInternalState(4);
				break;
			}
			case 9: {
				NewBatsmanMenu.getInstance();
				MenuHandler.getInstance().newBatsmanContainer.pointerPressed(x, y);
			}
				break;
			case 12: {
				// A press already taken by the chat panel must not also move the field dial or
				// change the bowler side.
				if (!isChatHandled && !fieldDial.pointerPressed(x, y)) {
					bowlerSideSelect.pointerPressed(x, y);
				}
			}
				break;
			case 13:
			case 14:
			case 15: {
				if (MultiplayerHandler.multiplayer_mode) {
					if (!isChatHandled) {
						// While no angle is selected on the bar, a press taken by the bowler side
						// selector ends handling for this press. The pitch point and field dial
						// never see it.
						if ((!bar.angleSelected)
								&& bowlerSideSelect.pointerPressed(x, y)) {
							break;
						}
						// With the tip-point help on, the field dial is skipped. In multiplayer, a
						// hit on the pitch point also calls pitchPointSet with the press y.
						if (enableSelectTipPointHelp) {
							if (bowlerPitchPointSelect.pointerPressed(x, y)) {
								pitchPointSet(y);
							}
						} else if (!fieldDial.pointerPressed(x, y)) {
							bowlerPitchPointSelect.pointerPressed(x, y);
						}
					}
				} else {
					if (enableSelectTipPointHelp) {
						bowlerPitchPointSelect.pointerPressed(x, y);
					} else if (!fieldDial.pointerPressed(x, y)) {
						bowlerPitchPointSelect.pointerPressed(x, y);
					}
				}

				break;
			}
			case 17: {
				dial.pointerPressed(x, y);
				break;
			}
			case 19: {
				if (!dial.checkPointerCollisionForRestriction(x, y)) {
					batsmanMoevementHelper.showMessageHelp = false;
					batsmanMoevementHelper.timeHolder = System
							.currentTimeMillis();
					batsman.pointerPressedMatsmanMove(x);
				}
				break;
			}
			case 20: {
				// Only a press on the first GameButton in the current screen's data list resumes
				// play. The screen must be non-null and initialised. The flags are cleared and the
				// state is set to 5 before the press is forwarded to gameButtons.
				EncruptedCurrency currentScreen = gameButtons.currentScreen;
				if (currentScreen != null && currentScreen.init
						&& ((GameButton) ((ArrayList) currentScreen.data).get(0)).isCollision(x, y)) {

					Fielder.pauseAllAnim = false;
					enableRunnerHelp = false;
					setInternalState(5);
					gameButtons.pointerPressed(x, y);
				}
				break;
			}
			case 21: {
				fieldDragX = x;
				fieldDragY = y;
				// The press is kept in screen space, but the boundary test uses world space. A
				// press at x 100 with camera.x 40 is tested at world x 140.
				int[] xpolly = new int[12];
				int[] ypolly = new int[12];

				for (int i = 0; i < 12; i++) {
					xpolly[i] = GameConstants.BOUNDRY_POLY_WORKING_X[i]
							- camera.x;
					ypolly[i] = GameConstants.BOUNDRY_POLY_WORKING_Y[i]
							- camera.y;
				}
				ScoreChecker.getInst().insidePoly(fieldDragX + camera.x,
						fieldDragY + camera.y, GameConstants.BOUNDRY_POLY_WORKING_X,
						GameConstants.BOUNDRY_POLY_WORKING_Y);

			}
				break;
			default:
				break;
			}
		}
			break;
		case 29: {
			pauseButton.isButtonPressed(x, y);
			helpButton.isButtonPressed(x, y);
			Fullscreenboard.getInstance().pointerPressed(x, y);
			PauseMenu pauseObj = PauseMenu.getInstance();

			// The pause menu takes input only when no start or end animation is running and both
			// container animations are over.
			if (!pauseObj.isEndAnim && !pauseObj.isStartAnim
					&& pauseObj.isContainerEndAnimOver
					&& pauseObj.isContainerStartAnimOver) {
				if (pauseObj.isStartAnimOver) {
					// The sound button rectangles are centred on musicX and musicY. With a
					// background 60 wide, the left edge is musicX minus 30.
					int musicButtonBgX = pauseObj.musicX
							- (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1);
					int musicButtonBgY = pauseObj.musicY
							- (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1);
					int musicButtonBgW = Constants.SOUND_BUTTON_SELECTION_BG
							.getWidth();
					int musicButtonBgH = Constants.SOUND_BUTTON_SELECTION_BG
							.getHeight();

					int sfxButtonBgX = pauseObj.sfxX
							- (Constants.SOUND_BUTTON_SELECTION_BG.getWidth() >> 1);
					int sfxButtonBgY = pauseObj.sfxY
							- (Constants.SOUND_BUTTON_SELECTION_BG.getHeight() >> 1);
					int sfxButtonBgW = Constants.SOUND_BUTTON_SELECTION_BG
							.getWidth();
					int sfxButtonBgH = Constants.SOUND_BUTTON_SELECTION_BG
							.getHeight();
					if (Util.isInRect(musicButtonBgX, musicButtonBgY,
							musicButtonBgW, musicButtonBgH, x, y)) {
						// If the music and sfx rectangles overlap, music wins.
						pauseObj.isPressMusicButton = true;
					} else if (Util.isInRect(sfxButtonBgX, sfxButtonBgY,
							sfxButtonBgW, sfxButtonBgH, x, y)) {
						pauseObj.isPressSFXButton = true;
					}
				}
				MenuHandler.getInstance().pauseMenuContainer.pointerPressed(x,
						y);
			}

			break;
		}
		case 53:
			Fullscreenboard.getInstance().pointerPressed(x, y);
			break;
		case 30: {
			PlayerSelection playerSelectionObj = PlayerSelection.getInstance();

			MenuHandler.getInstance().playerSelectionMenuContainer.pointerPressed(
					x, y);
			// The right button is tested only when the left one does not take the press.
			if (!playerSelectionObj.leftButton.isButtonPressed(x, y)) {
				playerSelectionObj.rightButton.isButtonPressed(x, y);
			}
		}
			break;
		case 31: {
			ObjectiveMenu objectiveMenuObj = ObjectiveMenu.getInstance();
			if (ObjectiveMenu.isAnimOver()) {
				int achievementX = (int) ObjectiveMenu.getScaleX(
						objectiveMenuObj.achievementX, Constants.SCREEN_WIDTH);
				int achievementY = (int) ObjectiveMenu.getScaleX(
						objectiveMenuObj.achievementY, Constants.SCREEN_HEIGHT);
				// The achievement hit area is enlarged by 1.2 without moving its origin, so it
				// grows right and down. A width of 50 becomes 60.
				int achievementW = (int) (objectiveMenuObj.achievementW * (1.2f));
				int achievementH = (int) (objectiveMenuObj.achievementH * (1.2f));
				if (Util.isInRect(achievementX, achievementY, achievementW,
						achievementH, x, y)) {

					// Any exception while opening the achievements screen is caught, so the press
					// just has no effect. When not signed in, nothing opens.
					if (CricketGameActivity.instance.isSignedIn()) {
						try {
							safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
									CricketGameActivity.instance,
									Games.Achievements
											.getAchievementsIntent(CricketGameActivity.instance
													.getApiClient()),
									0);
						} catch (Exception e) {

						}
					}
					// A press on the achievement area stops here, so the left and right buttons
					// and claimXpressed are left untouched.
					break;
				}
				if (!objectiveMenuObj.leftButton.isButtonPressed(x, y)) {
					objectiveMenuObj.rightButton.isButtonPressed(x, y);
				}
				// claimXpressed records the x of every press after the animation, whether or not a
				// button was hit.
				objectiveMenuObj.claimXpressed = x;
			}
		}
			break;
		case 42: {
			// While the close-ads prompt is up, Analytics takes the press and the menu below gets
			// none.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}
			// An open rematch popup takes every press, and the result buttons beneath it are
			// skipped.
			Multiplayer_WinLooseMenu.getInstance().pointerPressed(x, y);
		}
			break;
		case 32: {
			FixTrail fixTrail = FixTrail.getInstance();
			if (Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer,
					1).startAnimation.isAnimationOver) {
				// The arrow buttons react only once control 1's start animation has finished.
				if (!((Button) fixTrail.backButton).isButtonPressed(x, y)) {
					((Button) fixTrail.nextButton).isButtonPressed(x, y);
				}
			}
		}
			break;
		case 33:
		case 49:
		case 50: {
			MenuHandler.getInstance().watchVideoContainer.pointerPressed(x, y);
			NextBowlerMenu nextbowlerMenu = NextBowlerMenu.getInstance();
			if (NextBowlerMenu.isAnimOver()) {

				int achievementX = (int) NextBowlerMenu.getScaleX(
						nextbowlerMenu.achievementX, Constants.SCREEN_WIDTH);
				int achievementY = (int) NextBowlerMenu.getScaleX(
						nextbowlerMenu.achievementY, Constants.SCREEN_HEIGHT);
				int achievementW = (int) (nextbowlerMenu.achievementW * (1.2f));
				int achievementH = (int) (nextbowlerMenu.achievementH * (1.2f));

				boolean check = Util.isInRect(achievementX, achievementY,
						achievementW, achievementH, x, y);
				if (check) {

					try {

						if (CricketGameActivity.instance.isSignedIn()) {
							if (CricketGameActivity.instance.getApiClient() != null) {
								safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
										CricketGameActivity.instance,
										Games.Achievements
												.getAchievementsIntent(CricketGameActivity.instance
														.getApiClient()),
										0);
							}
						}
					} catch (Exception e) {

					}
					// As in the objective menu, an achievement hit skips the arrow buttons and
					// claimXpressed.
					break;
				}
				if (!nextbowlerMenu.leftButton.isButtonPressed(x, y)) {
					nextbowlerMenu.rightButton.isButtonPressed(x, y);
				}
				nextbowlerMenu.claimXpressed = x;

			}
		}
			break;

		case 34:

			// Same close-ads rule as the multiplayer result screen. While it is up, no result menu
			// or scoreboard button gets the press.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}

			// CURRENT_PLAY_MODE_STATE picks the result menu: 2 for challenges, 0 for quick play, 3
			// for test match. Any other value uses ResultMenu.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu challengesResultMenu = Challenges_ResultMenu.getInstance();
				MenuHandler.getInstance().challeage_resultMenuContainer.pointerPressed(x, y);
				if (!challengesResultMenu.leftButton.isButtonPressed(x, y)) {
					challengesResultMenu.rightButton.isButtonPressed(x, y);
				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				Analytics.getInstance();
				QuickPlay_ResultMenu quickPlayResultMenu = QuickPlay_ResultMenu.getInstance();
				MenuHandler.getInstance().Quickplay_resultMenuContainer.pointerPressed(x, y);
				if (!quickPlayResultMenu.leftButton.isButtonPressed(x, y)) {
					quickPlayResultMenu.rightButton.isButtonPressed(x, y);
				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				TestMatchResultMenu testMatchResultMenu = TestMatchResultMenu.getInstance();
				MenuHandler.getInstance().testMatchResultMenuContainer.pointerPressed(x, y);
				if (!testMatchResultMenu.leftButton.isButtonPressed(x, y)) {
					testMatchResultMenu.rightButton.isButtonPressed(x, y);
				}
			} else {
				ResultMenu resultMenu = ResultMenu.getInstance();
				WalletHud hud = WalletHud.getInstance();
				// Result menu presses are ignored until the wallet coin animation is over. The
				// full scoreboard button below still gets the press in every play mode.
				if (hud.isCoinAnimOver()) {

					int achievementX = resultMenu.achievementX;
					int achievementY = resultMenu.achievementY;
					int achievementW = resultMenu.achievementW;
					int achievementH = resultMenu.achievementH;
					if (Util.isInRect(achievementX, achievementY,
							achievementW, achievementH, x, y)) {

						try {

							if (CricketGameActivity.instance.isSignedIn()) {
								safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(
										CricketGameActivity.instance,
										Games.Achievements
												.getAchievementsIntent(CricketGameActivity.instance
														.getApiClient()),
										0);
							}
						} catch (Exception e) {
						    e.printStackTrace();
						}

					} else {
						if (!resultMenu.leftButton
								.isButtonPressed(x, y)) {
							resultMenu.rightButton
									.isButtonPressed(x, y);
						}

						// Claim buttons are hit-tested in order, and the first hit wins. Its flag
						// is set and sound 17 plays once. The hit width is twice the preferred
						// width, so a control 80 wide takes presses across 160. actualControl is
						// left pointing at the last control inspected.
						for (int k = 0; k < resultMenu.cotainerIds.length; k++) {
							resultMenu.actualControl = (ResultMenuCustomControl) Util
									.findControl(MenuHandler.getInstance().resultMenuContainer,
											resultMenu.cotainerIds[k]);

							if (resultMenu.isClaimAvailable[k]) {
								// only the first three claim buttons can be pressed
								boolean hasSelected = true;
								if (k == 0) {
									hasSelected = resultMenu.isClaimButton1Pressed;
								} else if (k == 1) {
									hasSelected = resultMenu.isClaimButton2Pressed;
								} else if (k == 2) {
									hasSelected = resultMenu.isClaimButton3Pressed;
								}
								if (!hasSelected) {
									if (Util
											.isInRect(
													Util.getActualX(resultMenu.actualControl),
													Util.getActualY(resultMenu.actualControl),
													resultMenu.actualControl
															.getPreferredWidth() << 1,
													resultMenu.actualControl
															.getPreferredHeight(),
													x, y)) {

										if (k == 0) {
											resultMenu.isClaimButton1Pressed = true;

										} else if (k == 1) {
											resultMenu.isClaimButton2Pressed = true;
										} else if (k == 2) {
											resultMenu.isClaimButton3Pressed = true;
										}

										SoundManager
												.getInstance()
												.playSound(17);
										break;

									}
								}

							}
						}
					}
				}
			}
			FullScoreardButton.getFullScoreardButton().pointerPressed(x, y);
			break;
		case 35:
			VersusScreen.getInstance();
			break;
		case 36:
			UpgradeMenu.getInstance();
			MenuHandler.getInstance().upgrademenu.pointerPressed(x, y);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(x, y);
			break;
		case 45:
			AllTeamUpgradeMenu.getInstance().pointerPressed(x, y);
			break;
		case 37:
			BatsmanOutPopupMenu.getInstance();
			// The out popup container gets presses only while the revive button is enabled.
			if (BatsmanOutPopupMenu.isEnableRevieveButton()) {

				MenuHandler.getInstance().batsmanOutPopupMenuContainer.pointerPressed(
						x, y);
			}
			break;
		case 44:
			InAppPurchaseMenu.getInstance().pointerPressed(x, y);
			FreeCoinsWatchVideo.getWatchVideoGetExtraBall().pointerPressed(x, y);
			break;
		case 46: {
			HelpGuide helpGuide = HelpGuide.getInstance();
			// The close area runs from closeX to the right screen edge, in a band closeHeight tall
			// at the top.
			if (com.garlevel.util.Util.isInRect(HelpGuide.closeX, 0,
					Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, x, y)) {
				helpGuide.isClosePressed = true;
			}
		}
			break;
		case 39: {
			BowlerSelection bowlerSelection = BowlerSelection.getInstance();
			MenuHandler.getInstance().bowlerSelectionMenuContainer
					.pointerPressed(x, y);

			if (!bowlerSelection.leftButton.isButtonPressed(x, y)) {
				bowlerSelection.rightButton.isButtonPressed(x, y);
			}
		}
			break;
		case 40: {
			InningResultMenu inningResultMenu = InningResultMenu.getInstance();
			MenuHandler.getInstance().firstInningResultMenuContainer.pointerPressed(x, y);
			// In multiplayer the left and right buttons of the inning result menu are not tested.
			if (!MultiplayerHandler.multiplayer_mode
					&& !inningResultMenu.leftButton.isButtonPressed(x, y)) {
				inningResultMenu.rightButton.isButtonPressed(x, y);
			}
			FullScoreardButton.getFullScoreardButton().pointerPressed(x, y);
		}
			break;
		case 41: {
			// Same close-ads rule. Analytics takes the press first.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}
			WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
			// No press is handled while the coin effect plays or once the max limit is reached.
			if (!winLooseMenu.ispLayingCoinEffect && !winLooseMenu.isReachedMaxLimit) {
				if (winLooseMenu.isShowingRematchPopup) {
					winLooseMenu.rematchPopup.pointerPressed(x, y);
					break;
				}
				MenuHandler.getInstance().winLooseMenuContainer.pointerPressed(x, y);
			}
		}
			break;
		case 43:
			AutoPlayMenu.getInstance();
			MenuHandler.getInstance().autoplayContainer.pointerPressed(x, y);
			break;
		case 47:
			FollowOnConfirmationMenu.getInstance();
			MenuHandler.getInstance().followOnConfirmationMenuContainer.pointerPressed(x, y);
			break;
			
		case 48:
			OpponentFollowOnMenu.getInstance();
			MenuHandler.getInstance().opponentFollowOnContainer.pointerPressed(x, y);
			break;
			
		case 52:
			// The client is disconnected before returning to the profile screen.
			if (VersusMultiplayerScreen.getInstance().leftButton.isButtonPressed(x, y)) {
				MultiplayerHandler.getInstance().disconnectClient();
				MultiplayerHandler.getInstance().goBackToProfileScreen();
			}
			break;
		case 56: {
			// Same close-ads rule for the result scoreboard.
			if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
				Analytics.getInstance().pointerPressed(x, y);
				break;
			}
			Fullscreenboard_Result fullscreenboardResult = Fullscreenboard_Result.getInstance();
			MenuHandler.getInstance().fullscroreMenu_Result.pointerPressed(x, y);
			if (!fullscreenboardResult.leftButton.isButtonPressed(x, y)) {
				fullscreenboardResult.rightButton.isButtonPressed(x, y);
			}
		}
			break;
		default:
			break;
		}

	}

    /**
     * Lets the multiplayer chat overlay take the release first, then hands it to the
     * handler of the current engine state.
     */
	public final void pointerReleased(int x, int y) {
		ChatButton chatButton = ChatButton.getInstance();
		MultiplayerHandler.getInstance();
		// true once the chat overlay has consumed this release
		boolean isDragged = false;
		if (MultiplayerHandler.multiplayer_mode) {
			int engineState = worldOfCricketEngineState;
			// The chat overlay is only live in multiplayer mode and only in engine states 28, 37,
			// 38 and 40. In every other state the release goes straight to the state handler
			// below.
			if (engineState == 28 || engineState == 37 || engineState == 38 || engineState == 40) {
				int gapX = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
				int gapY = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);
				ImageLoadInfo soundButtonBg = Constants.SOUND_BUTTON_BG;
				int buttonWidth = soundButtonBg.getWidth();
				int buttonHeight = soundButtonBg.getHeight();
				// The chat button sits one button width plus one gap to the left of the rightmost
				// slot. For example, with a screen width of 1280, a button width of 80 and a gap
				// of 5, it starts at 1280 - (80 + 5 + 80 + 5) = 1110.
				int chatButtonX = Constants.SCREEN_WIDTH - (buttonWidth + gapX + buttonWidth + gapX);
				ImageLoadInfo chatIcon = Constants.CHAT_IMG_ICON;
				chatIcon.getWidth();
				chatIcon.getHeight();
				if (com.garlevel.worldofcricket.accessories.Util.isInRect(chatButtonX, gapY, buttonWidth, buttonHeight, x, y)) {
					chatButton.isChatpressed = true;
					isDragged = true;
				} else if (ChatMenu.SHOW_CHAT_MENU) {
					ChatMenu chatmenu = ChatMenu.getInstance();
					if (Util.isInRect(chatmenu.RcontrolX, chatmenu.RcontrolY, chatmenu.RcontrolW, chatmenu.RcontrolH, x, y)) {
						chatmenu.chatContainer.pointerReleased(x, y);
						isDragged = true;
					} else {
						int closeGapX = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.xScale);
						int closeGapY = com.garlevel.worldofcricket.accessories.Util.getScaleValue(5, Constants.yScale);
						int closeWidth = soundButtonBg.getWidth();
						int closeHeight = soundButtonBg.getHeight();
						int closeButtonX = Constants.SCREEN_WIDTH - (closeWidth + closeGapX + closeWidth + closeGapX);
						chatIcon.getWidth();
						chatIcon.getHeight();
						// outside both the chat menu and the chat button: close the menu
						if (!com.garlevel.worldofcricket.accessories.Util.isInRect(closeButtonX, closeGapY, closeWidth, closeHeight, x, y)) {
							ChatMenu.SHOW_CHAT_MENU = false;
							isDragged = true;
						}
					}
				}
			}
		}

        switch (worldOfCricketEngineState) {
            case 28 : {
                MultiplayerHandler.getInstance();
                if (MultiplayerHandler.multiplayer_mode) {
                    ImageLoadInfo profileFrame = Constants.PROFILE_FRAME_IMG;
                    int frameWidth = profileFrame.getWidth();
                    if (com.garlevel.worldofcricket.accessories.Util.isInRect(Constants.SCREEN_WIDTH
                            - GraphicsUtil.getRescaleIamgeWidth(frameWidth, playerProfilePer), 0,
                            GraphicsUtil.getRescaleIamgeWidth(profileFrame.getWidth(), playerProfilePer),
                            GraphicsUtil.getRescaleIamgeHeight(profileFrame.getHeight(), playerProfilePer), x, y)) {
                        // A release on the profile frame at the top-right corner queues AppOnAds1
                        // with 9 through CricketGameActivity.handler, instead of calling it from
                        // this method. The hit box uses the frame size rescaled by
                        // playerProfilePer.
                        CricketGameActivity.handler.post(new AppOnAds1(9));
                    }
                }
                if (internalState != 9) {
                    if (internalState != 19) {
                        switch (internalState) {
                            case 12 :
                                // A release on the field dial or inside the bowler side box does
                                // not advance to tip selection.
                                if (!isDragged && !fieldDial.pointerReleased(x, y)
                                        && !com.garlevel.worldofcricket.accessories.Util.isInRect(bowlerSideSelect._x, bowlerSideSelect._y, bowlerSideSelect.w, bowlerSideSelect.h, x, y)) {
                                    selectTipStateAtBowling();
                                }
                                break;
                            case 13 :
                                MultiplayerHandler.getInstance();
                                if (MultiplayerHandler.multiplayer_mode) {
                                    if (!isDragged && !com.garlevel.worldofcricket.accessories.Util.isInRect(bowlerSideSelect._x, bowlerSideSelect._y, bowlerSideSelect.w, bowlerSideSelect.h, x, y)) {
                                        if (enableSelectTipPointHelp) {
                                            if (bowlerPitchPointSelect.pointerReleased()) {
                                                enableSelectTipPointHelp = false;
                                            }
                                        }
                                        // Once the flag is cleared above, the same release
                                        // continues here, so one tap can both finish the
                                        // pitch-point help and move on to swing selection.
                                        if (!enableSelectTipPointHelp) {
                                            if (!fieldDial.pointerReleased(x, y)) {
                                                bowlerPitchPointSelect.pointerReleased();
                                                selectSwingAtBowling();
                                            }
                                        }
                                    }
                                } else {
                                    if (enableSelectTipPointHelp) {
                                        if (bowlerPitchPointSelect.pointerReleased()) {
                                            enableSelectTipPointHelp = false;
                                        }
                                    }
                                    if (!enableSelectTipPointHelp) {
                                        if (!fieldDial.pointerReleased(x, y)) {
                                            bowlerPitchPointSelect.pointerReleased();
                                            selectSwingAtBowling();
                                        }
                                    }
                                }
                                break;
                            case 14 :
                                MultiplayerHandler.getInstance();
                                if (MultiplayerHandler.multiplayer_mode) {
                                    if (!isDragged) {
                                        // The side selector is only asked about the point while no
                                        // angle has been chosen. Once bar.angleSelected is true,
                                        // any release that reaches here throws the ball.
                                        if (bar.angleSelected || !bowlerSideSelect.pointerPressed(x, y)) {
                                            if (FtueManager.getInstance().isFtueOn()) {
                                                // FTUE step 16 does not throw. It marks the angle as
                                                // about to be selected, shows the tutorial popup and
                                                // saves FTUE progress, so the throw waits for the
                                                // popup.
                                                if (FtueManager.getInstance().currentFtueState == 16) {
                                                    bar.angleGoingToBeSelected = true;
                                                    FtueManager.getInstance().resetFtuePopup();
                                                    FtueManager.getInstance().isFtueInputEnable = true;
                                                    FtueManager.getInstance().isShowingPopup = true;
                                                    FtueManager.getInstance().saveRms();
                                                } else {
                                                    // Only the FTUE path sends the tip before throwing.
                                                    // Outside the FTUE, changeStateToBall_Throw is
                                                    // called without a sendTip.
                                                    bowlerPitchPointSelect.sendTip(tipX, tipY);
                                                    changeStateToBall_Throw();
                                                }
                                            } else {
                                                changeStateToBall_Throw();
                                            }
                                        }
                                    }
                                } else {
                                    // In single player, a release taken by the pitch-point
                                    // selector or the field dial never throws the ball.
                                    if (!bowlerPitchPointSelect.pointerReleased()) {
                                        if (!fieldDial.pointerReleased(x, y)) {
                                            if (FtueManager.getInstance().isFtueOn()) {
                                                if (FtueManager.getInstance().currentFtueState == 16) {
                                                    bar.angleGoingToBeSelected = true;
                                                    FtueManager.getInstance().resetFtuePopup();
                                                    FtueManager.getInstance().isFtueInputEnable = true;
                                                    FtueManager.getInstance().isShowingPopup = true;
                                                    FtueManager.getInstance().saveRms();
                                                } else {
                                                    bowlerPitchPointSelect.sendTip(tipX, tipY);
                                                    changeStateToBall_Throw();
                                                }
                                            } else {
                                                changeStateToBall_Throw();
                                            }
                                        }
                                    }
                                }
                                break;
                            case 15 :
                                if (!fieldDial.pointerReleased(x, y)) {
                                    bowlerPitchPointSelect.pointerReleased();
                                }
                                break;
                            case 16 : {
                                EncruptedCurrency currentScreen = gameButtons.currentScreen;
                                // The button is read from the current screen's data list at
                                // ScoreChecker.PERFECT_BUTTON_INDEX. Nothing happens while the
                                // screen is null or not yet initialised.
                                boolean chooseKeeparButton = currentScreen != null && currentScreen.init
                                        && ((GameButton) ((ArrayList) currentScreen.data).get(ScoreChecker.PERFECT_BUTTON_INDEX)).isCollision(x, y);
                                if (chooseKeeparButton) {
                                    // With shotIndex 0 the release is forwarded as a press. With
                                    // any other shot the keeper animation is looped and internal
                                    // state 3 is entered.
                                    if (currentShot.shotIndex == 0) {
                                        gameButtons.pointerPressed(x, y);
                                    }
                                    if (currentShot.shotIndex != 0) {
                                        KeeparManager.keeparAnimLoop = true;
                                        setInternalState(3);
                                    }
                                }
                                break;
                            }
                            default :
                                Resources.getGameplayInstance();
                                if (currentShot.shotIndex == 0 && !gameButtons.canHandleByTestButtons(x, y)) {
                                    // A release that ends a dial drag turns off auto-setting and
                                    // stamps the release time. A plain tap stores -1 instead,
                                    // which marks that no drag ended.
                                    boolean wasDragging = dial.drag;
                                    if (wasDragging) {
                                        dial.autoSetDial = false;
                                        dial.longTimerLastRelease = System.currentTimeMillis();
                                    } else {
                                        dial.longTimerLastRelease = -1L;
                                    }
                                    dial.drag = false;
                                    // Only a tap, not the end of a drag, records the press
                                    // position and time for batsman movement, and only while
                                    // movement is enabled.
                                    if (!wasDragging) {
                                        if (!Batsman.disableBatsmanMovement) {
                                            batsman.pressedX = x;
                                            batsman.pressedTime = System.currentTimeMillis();
                                            batsman.moveBatsman = false;
                                        }
                                    }
                                }
                                break;
                        }
                    } else if (!dial.checkPointerCollisionForRestriction(x, y)) {
                        batsmanMoevementHelper.showMessageHelp = false;
                        batsmanMoevementHelper.timeHolder = System.currentTimeMillis();
                        if (!Batsman.disableBatsmanMovement) {
                            batsman.pressedX = x;
                            batsman.pressedTime = System.currentTimeMillis();
                            batsman.moveBatsman = false;
                        }
                    }
                } else {
                    NewBatsmanMenu.getInstance();
                    MenuHandler.getInstance().newBatsmanContainer.pointerReleased(x, y);
                }
                // The game buttons get every release in state 28, including those handled by the
                // new-batsman menu and the movement help.
                onButtonReleased(x, y);
                break;
            }
            case 29 : {
                onButtonReleased(x, y);
                Fullscreenboard.getInstance().pointerReleased(x, y);
                PauseMenu pauseMenu = PauseMenu.getInstance();
				// Sound buttons and the pause container only react once every pause animation has
				// finished. Releases made during an animation are dropped.
				if (!pauseMenu.isEndAnim && !pauseMenu.isStartAnim
						&& pauseMenu.isContainerEndAnimOver
						&& pauseMenu.isContainerStartAnimOver) {
					if (pauseMenu.isStartAnimOver) {
						ImageLoadInfo selectionBg = Constants.SOUND_BUTTON_SELECTION_BG;
						// The hit boxes are centred on the music and SFX positions. For example, a
						// 100x60 selection background at (400, 300) gives the rectangle (350, 270,
						// 100, 60).
						if (Util.isInRect(pauseMenu.musicX - (selectionBg.getWidth() >> 1), pauseMenu.musicY - (selectionBg.getHeight() >> 1), selectionBg.getWidth(),
								selectionBg.getHeight(), x, y)) {
							SoundManager.getInstance().playSound(17);
							SoundManager.getInstance().musicSwitchToggle();
							pauseMenu.isPressMusicButton = false;
						} else if (Util.isInRect(pauseMenu.sfxX - (selectionBg.getWidth() >> 1), pauseMenu.sfxY - (selectionBg.getHeight() >> 1),
								selectionBg.getWidth(), selectionBg.getHeight(), x, y)) {
							SoundManager.getInstance().playSound(17);
							SoundManager soundManager = SoundManager.getInstance();
							soundManager.isSoundOff = !soundManager.isSoundOff;
							// The SFX state is persisted under "cricket_isVolume". The music
							// toggle is left to musicSwitchToggle.
							GlobalStorage.getInstance().addValue(soundManager.isSoundOff, "cricket_isVolume");
							pauseMenu.isPressSFXButton = false;
						}
					}
					MenuHandler.getInstance().pauseMenuContainer.pointerReleased(x, y);
				}
                break;
            }
            case 30 : {
                PlayerSelection playerSelection = PlayerSelection.getInstance();
                MenuHandler.getInstance().playerSelectionMenuContainer.pointerReleased(x, y);
                if (!playerSelection.leftButton.isButtonReleased(x, y) && playerSelection.rightButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    playerSelection.setPlayerIndex(playerSelection.selectedPlayerIndex);
                }
                break;
            }
            case 31 : {
                ObjectiveMenu objectiveMenu = ObjectiveMenu.getInstance();
                if (ObjectiveMenu.isAnimOver() && WalletHud.getInstance().isCoinAnimOver()) {
                    boolean leftReleased = objectiveMenu.leftButton.isButtonReleased(x, y);
                    boolean[] isObjectiveAchieved = objectiveMenu.isObjectiveAchieved;
					// Back is allowed once the coin swipe help is over, or when none of the three
					// objectives is achieved.
					if (!leftReleased && objectiveMenu.rightButton.isButtonReleased(x, y)
							&& (WorldOfCricketCanvas.isCoinSwipeHelpOver
							|| !isObjectiveAchieved[0] && !isObjectiveAchieved[1] && !isObjectiveAchieved[2])) {
						SoundManager.getInstance().playSound(17);
						objectiveMenu.OnBackPressed();
					}
                    if (objectiveMenu.claimXpressed != -1) {
                        // isObjectiveAchieved and rewards must hold at least ClaimX.length
                        // entries, because both are indexed by the loop counter.
                        for (int i = 0; i < objectiveMenu.ClaimX.length; ++i) {
                            if (isObjectiveAchieved[i]) {
                                // Claim hit boxes are enlarged by 1.2. A ClaimW of 100 gives a
                                // 120-wide box, and the centre passed to onClaimPressed is its
                                // left edge plus 60.
                                if (Util.isInRect((int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH), (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT), (int) (objectiveMenu.ClaimW[i] * 1.2f), (int) (objectiveMenu.ClaimH[i] * 1.2f), x, y)) {
                                    objectiveMenu.onClaimPressed(i, (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimX[i], Constants.SCREEN_WIDTH) + ((int) (objectiveMenu.ClaimW[i] * 1.2f) >> 1), (int) ObjectiveMenu.getScaleX(objectiveMenu.ClaimY[i], Constants.SCREEN_HEIGHT) + ((int) (objectiveMenu.ClaimH[i] * 1.2f) >> 1), objectiveMenu.rewards[i]);
                                }
                            }
                        }
                    }
                    // The pending claim press is cleared after every release, so a claim needs a
                    // fresh press each time.
                    objectiveMenu.claimXpressed = -1;
                }
               break;
            }
            case 32 : {
                FixTrail fixureMenu = FixTrail.getInstance();
                if (Util.findControl(MenuHandler.getInstance().multiPlayer_objectiveMenuContainer, 1).startAnimation.isAnimationOver
                        && WalletHud.getInstance().isCoinAnimOver()
                        && !((Button) fixureMenu.backButton).isButtonReleased(x, y)
                        && ((Button) fixureMenu.nextButton).isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    fixureMenu.OnBackPressed();
                }
                break;
            }
            case 33 :
            case 49 :
            case 50 : {
                MenuHandler.getInstance().watchVideoContainer.pointerReleased(x, y);
                NextBowlerMenu nextbowler = NextBowlerMenu.getInstance();
                if (NextBowlerMenu.isAnimOver() && WalletHud.getInstance().isCoinAnimOver()) {
                    MultiplayerHandler.getInstance();
                    boolean multiplayerMode = MultiplayerHandler.multiplayer_mode;
                    boolean[] isObjectiveAchieved = nextbowler.isObjectiveAchieved;
                    // In multiplayer, back is only considered when multiPlayerState is 3. Even
                    // then only the click sound plays, because OnBackPressed is reached only
                    // outside multiplayer mode.
                    if ((!multiplayerMode || nextbowler.multiPlayerState == 3)
                            && !nextbowler.leftButton.isButtonReleased(x, y)
                            && nextbowler.rightButton.isButtonReleased(x, y)
                            && (WorldOfCricketCanvas.isCoinSwipeHelpOver
                            || !isObjectiveAchieved[0] && !isObjectiveAchieved[1])) {
                        SoundManager.getInstance().playSound(17);
                        MultiplayerHandler.getInstance();
                        if (!MultiplayerHandler.multiplayer_mode) {
                            nextbowler.OnBackPressed();
                        }
                    }
	                // Same enlarged claim hit boxes as the objective menu. Here two achievement
	                // flags guard the back button.
	                if (nextbowler.claimXpressed != -1) {
	                    for (int i = 0; i < nextbowler.ClaimX.length; ++i) {
	                        if (isObjectiveAchieved[i]) {
	                            if (Util.isInRect((int) NextBowlerMenu.getScaleX(nextbowler.ClaimX[i], Constants.SCREEN_WIDTH), (int) NextBowlerMenu.getScaleX(nextbowler.ClaimY[i], Constants.SCREEN_HEIGHT), (int) (nextbowler.ClaimW[i] * 1.2f), (int) (nextbowler.ClaimH[i] * 1.2f), x, y)) {
	                                nextbowler.onClaimPressed(i, (int) NextBowlerMenu.getScaleX(nextbowler.ClaimX[i], Constants.SCREEN_WIDTH) + ((int) (nextbowler.ClaimW[i] * 1.2f) >> 1), (int) NextBowlerMenu.getScaleX(nextbowler.ClaimY[i], Constants.SCREEN_HEIGHT) + ((int) (nextbowler.ClaimH[i] * 1.2f) >> 1), nextbowler.rewards[i]);
	                            }
	                        }
	                    }
	                }
                    nextbowler.claimXpressed = -1;
                }
                break;
            }
            case 34 : {
                // While the remove-ads close overlay is shown, it takes every release and no
                // result menu sees it.
                if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.pointerReleased(x, y);
                    break;
                }
                int playMode = Constants.CURRENT_PLAY_MODE_STATE;
                // The result menu is chosen by play mode: 2 is challenges, 0 is quick play, 3 is
                // test match, and any other value uses the generic ResultMenu.
                if (playMode == 2) {
                    Challenges_ResultMenu challeAGE = Challenges_ResultMenu.getInstance();
				    MenuHandler.getInstance().challeage_resultMenuContainer.pointerReleased(x, y);
				    if (challeAGE.leftButton.isButtonReleased(x, y)) {
					    SoundManager.getInstance().playSound(17);
					    Challenges_ResultMenu.OnHomePressed();
				    } else if (challeAGE.rightButton.isButtonReleased(x, y)) {
					    SoundManager.getInstance().playSound(17);
					    switch (Constants.CURRENT_PLAY_MODE_STATE) {
					        case 0:
						        getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
						        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
						        break;
					        case 1:
						        getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
						        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
						        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 15;
						        break;
					        case 2:
						        ChallengesDeseigner.onNextPressed(challeAGE.isWon);
						        break;
					        default:
						        break;
					    }
				    }
                } else if (playMode == 0) {
                    Analytics.getInstance17();
                    QuickPlay_ResultMenu quickMenu = QuickPlay_ResultMenu.getInstance();
                    MenuHandler.getInstance().Quickplay_resultMenuContainer.pointerReleased(x, y);
                    if (quickMenu.leftButton.isButtonReleased(x, y)) {
                        SoundManager.getInstance().playSound(17);
                        quickMenu.OnHomePressed();
                    } else if (quickMenu.rightButton.isButtonReleased(x, y)) {
                		SoundManager.getInstance().playSound(17);
                		// Navigation waits until the result is saved and all calculations are
                		// over. Until then the right button only plays the click sound.
                		if (quickMenu.isSaved && quickMenu.isAllCalulationOver) {
							quickMenu.opponent_bitmap = null;
							quickMenu.user_bitmap = null;
							quickMenu.opponent_bool = false;
							quickMenu.user_bool = false;
                			switch (Constants.CURRENT_PLAY_MODE_STATE) {
                				case 0:
                					MultiplayerHandler.getInstance();
                					// A multiplayer quick match disconnects the client and resets
                					// the versus screen before loading menu state 26.
                					if (MultiplayerHandler.multiplayer_mode) {
                						MultiplayerHandler.getInstance().disconnectClient();
                                        VersusMultiplayerScreen.getInstance().resetVerSesMode();
                                        MultiplayerHandler.getInstance().doNotContinuoueGame(false);
                                        // Canvas state 5 loads first and then switches to
                                        // nextStateToSetAfterLoad, so the target is set right
                                        // after the switch.
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 26;
                					} else if (((MatchSeriesTour) getInstance().currentTour).isComplete()
                							&& ((MatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                						getInstance().currentTour = null;
                						deleteTournamentData();
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                						WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                					} else {
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                		WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
                					}
                					break;
                				case 1:
                					getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
                					WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                					WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 15;
                					break;
                				case 2:
									ChallengesDeseigner.onNextPressed(quickMenu.isWon);
									break;
                				case 3:
                					if (((TestMatchSeriesTour) getInstance().currentTour).isComplete()
                							&& ((TestMatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                						getInstance().currentTour = null;
                						deleteTournamentData();
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                						WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                					} else {
                						WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                		WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
                					}
                					break;
                				default:
                					break;
                			}
						}
                	}
                } else if (playMode == 3) {
                    TestMatchResultMenu testMatchMenu = TestMatchResultMenu.getInstance();
                    MenuHandler.getInstance().testMatchResultMenuContainer.pointerReleased(x, y);
                    if (testMatchMenu.leftButton.isButtonReleased(x, y)) {
                        SoundManager.getInstance().playSound(17);
                        testMatchMenu.OnHomePressed();
                    } else if (testMatchMenu.rightButton.isButtonReleased(x, y)) {
                        SoundManager.getInstance().playSound(17);
                        if (testMatchMenu.isSaved && testMatchMenu.isAllCalulationOver) {
                            switch (testMatchMenu.internalState) {
                                case 0 :
                                    // Internal state 0 returns to state 33 and runs the after-ball
                                    // step with true.
                                    setWorldOfCricketEngineState(33);
                                    getInstance().afterBallThrown(true);
                                    break;
                                case 1 :
                            	    // The follow-on is only considered after inning 3. It applies
                            	    // when the first-inning lead exceeds the limit for the match's
                            	    // overs per day (maxBallsInADay / 6, e.g. 540 balls gives 90).
                            	    if (getInstance().currentTour.getCurrentMatch().getInningId() == 3) {
                            		    // When the user batted first, the user is asked through
                            		    // state 47. Otherwise the opponent decides.
                            		    if (getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
                            			    if ((getInstance().currentTour.getCurrentMatch().firstInning.runs - getInstance().currentTour.getCurrentMatch().secondInning.runs) > MatchSettingInformation.getDiffenceForFollowon(getInstance().currentTour.getCurrentMatch().maxBallsInADay / 6)) {
	                            			    FollowOnConfirmationMenu.getInstance().internalMode = 0;
	                            			    setWorldOfCricketEngineState(47);
	                            		    } else {
	                            			    // Canvas state 4 with IsReloadingGameplay set starts
	                            			    // the next inning without leaving gameplay.
	                            			    WorldOfCricketCanvas.IsReloadingGameplay = true;
	                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
	                            		    }
                            		    } else if ((getInstance().currentTour.getCurrentMatch().firstInning.runs - getInstance().currentTour.getCurrentMatch().secondInning.runs) > MatchSettingInformation.getDiffenceForFollowon(getInstance().currentTour.getCurrentMatch().maxBallsInADay / 6)) {
                            			    // the opponent decides on the follow-on
                            			    if (com.garlevel.util.Util.getRandomNumber(0, 100) > 30) {
                            				    getInstance().currentTour.getCurrentMatch().isFollowon = true;
  	                            			    OpponentFollowOnMenu.getInstance().internalMode = 0;
  	                            			    setWorldOfCricketEngineState(48);
                            			    } else {
                            				    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                                WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            			    }
                            		    } else {
                            			    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            		    }
                            	    } else {
                            		    WorldOfCricketCanvas.IsReloadingGameplay = true;
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                            	    }
                                    break;
                                case 2 :
                                    if (((TestMatchSeriesTour) getInstance().currentTour).isComplete()
                                            && ((TestMatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                                        getInstance().currentTour = null;
                                        deleteTournamentData();
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                	    WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                                    } else {
									    WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
									    WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
								    }
                                    break;
                                default :
                                    break;
                            }
                        }
                    }
                } else {
                    ResultMenu resultMenu = ResultMenu.getInstance();
                    if (WalletHud.getInstance().isCoinAnimOver()) {
                        if (resultMenu.leftButton.isButtonReleased(x, y)) {
                            SoundManager.getInstance().playSound(17);
                            resultMenu.OnHomePressed();
                        } else if (resultMenu.rightButton.isButtonReleased(x, y)) {
                            SoundManager.getInstance().playSound(17);
                            if (resultMenu.isSaved && resultMenu.isAllCalulationOver) {
                                switch (Constants.CURRENT_PLAY_MODE_STATE) {
                                    case 0:
                                        if (((MatchSeriesTour) getInstance().currentTour).isComplete()
                                                && ((MatchSeriesTour) getInstance().currentTour).totalMatches == 1) {
                                            getInstance().currentTour = null;
                                            deleteTournamentData();
                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                            WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 9;
                                        } else {
                                            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                            WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 19;
                                        }
                                        break;
                                    case 1:
                                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                                        WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 15;
                                        break;
                                    case 2:
                                        ChallengesDeseigner.onNextPressed(resultMenu.isWon);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
                FullScoreardButton.getFullScoreardButton();
                break;
            }
            case 35 :
                VersusScreen.getInstance();
                break;
			case 36:
				UpgradeMenu.getInstance();
				MenuHandler.getInstance().upgrademenu.pointerReleased(x, y);
				break;
            case 37 : {
            	BatsmanOutPopupMenu batsmanOutPopupMenu = BatsmanOutPopupMenu.getInstance();
				// The cross hit box starts 10 scaled pixels left of and above the cross and is 70
				// scaled pixels square.
				if (Util.isInRect(batsmanOutPopupMenu.crossX
						- Util.getScaleValue(10, Constants.xScale),
						batsmanOutPopupMenu.crossY
								- Util.getScaleValue(10, Constants.yScale),
						Util.getScaleValue(70, Constants.xScale), Util
								.getScaleValue(70, Constants.yScale), x, y)) {
					BatsmanOutPopupMenu.OnBackPressed();
				}
                // Without an enabled revive button, any release closes the popup. With one, the
                // popup container handles it.
                if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                    SoundManager.getInstance().playSound(17);
                    BatsmanOutPopupMenu.OnBackPressed();
                } else {
    				MenuHandler.getInstance().batsmanOutPopupMenuContainer
    						.pointerReleased(x, y);
    			}
                break;
            }
            case 39 : {
            	BowlerSelection bowlerSelection = BowlerSelection.getInstance();
                MenuHandler.getInstance().bowlerSelectionMenuContainer.pointerReleased(x, y);
                if (!bowlerSelection.leftButton.isButtonReleased(x, y) && bowlerSelection.rightButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    BowlerSelection.setPlayerIndex(bowlerSelection.selectedPlayerIndex);
                }
                break;
            }
            case 40 : {
            	InningResultMenu inningResult = InningResultMenu.getInstance();
                MenuHandler.getInstance().firstInningResultMenuContainer.pointerReleased(x, y);
                MultiplayerHandler.getInstance();
                // Continuing from the first-inning result is single-player only. In multiplayer
                // only the container receives the release.
                if (!MultiplayerHandler.multiplayer_mode && !inningResult.leftButton.isButtonReleased(x, y)
                        && inningResult.rightButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    MultiplayerHandler.getInstance();
					if (MultiplayerHandler.multiplayer_mode) {
						inningResult.opponent_bool = false;
						inningResult.opponent_bitmap = null;
						inningResult.user_bool = false;
						inningResult.user_bitmap = null;
                    } else {
                    	WorldOfCricketCanvas.IsReloadingGameplay = true;
						WorldOfCricketCanvas.setWorldOfCricketCanvasState(4);
                    }
                }
                FullScoreardButton.getFullScoreardButton();
                break;
            }
            case 41 : {
            	if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.pointerReleased(x, y);
                    break;
                }
                WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
                // Input is ignored while the coin effect plays or while isReachedMaxLimit is set.
                // An open rematch popup takes the release instead of the menu.
                if (!winLooseMenu.ispLayingCoinEffect && !winLooseMenu.isReachedMaxLimit) {
                    if (winLooseMenu.isShowingRematchPopup) {
                        winLooseMenu.rematchPopup.pointerReleased(x, y);
                    } else {
                        MenuHandler.getInstance().winLooseMenuContainer.pointerReleased(x, y);
                    }
                }
                break;
            }
            case 42 : {
            	if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.pointerReleased(x, y);
                    break;
                }
            	// The right button advances the state before the container gets the same release.
            	Multiplayer_WinLooseMenu.getInstance().pointerReleased(x, y);
                break;
            }
            case 43 :
                AutoPlayMenu.getInstance();
                MenuHandler.getInstance().autoplayContainer.pointerReleased(x, y);
                break;
            case 44 :
            	InAppPurchaseMenu.getInstance().pointerReleased(x, y);
                FreeCoinsWatchVideo.getWatchVideoGetExtraBall();
                break;
			case 45:
				AllTeamUpgradeMenu.getInstance().pointerReleased(x, y);
				break;
            case 46: {
            	HelpGuide helpGuide = HelpGuide.getInstance();
        		// The help closes only when close was pressed and the release lands in the band
        		// from closeX to the right edge. The flag is cleared on every release, so press
        		// and release must both land there.
        		if (helpGuide.isClosePressed && com.garlevel.util.Util.isInRect(HelpGuide.closeX, 0, Constants.SCREEN_WIDTH - HelpGuide.closeX, HelpGuide.closeHeight, x, y)) {
    				setWorldOfCricketEngineState(28);
    			}
        		helpGuide.isClosePressed = false;
            	break;
            }
            case 47:
            	FollowOnConfirmationMenu.getInstance();
            	MenuHandler.getInstance().followOnConfirmationMenuContainer.pointerReleased(x, y);
            	break;
            case 48:
            	OpponentFollowOnMenu.getInstance();
            	MenuHandler.getInstance().opponentFollowOnContainer.pointerReleased(x, y);
            	break;
            case 52 :
                if (VersusMultiplayerScreen.getInstance().leftButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                }
                break;
            case 53 :
                Fullscreenboard.getInstance().pointerReleased(x, y);
                break;
            case 56 : {
            	if (AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS) {
                    Analytics.getInstance19();
                    Analytics.pointerReleased(x, y);
                    break;
                }
                Fullscreenboard_Result fullscoreResult = Fullscreenboard_Result.getInstance();
                if (fullscoreResult.leftButton.isButtonReleased(x, y)) {
                    SoundManager.getInstance().playSound(17);
                    Fullscreenboard_Result.control_selected_id = 15;
                    // Back returns to engine state 34 when the canvas is in state 3, and otherwise
                    // to canvas state 2.
                    if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                        setWorldOfCricketEngineState(34);
                    } else {
                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
                    }
                    fullscoreResult.backPressed = true;
                } else {
                    fullscoreResult.rightButton.isButtonReleased(x, y);
                }
                // backPressed keeps the back release away from the menu container and is then
                // reset for the next release.
                if (!fullscoreResult.backPressed) {
                    MenuHandler.getInstance().fullscroreMenu_Result.pointerReleased(x, y);
                } else {
                    fullscoreResult.backPressed = false;
                }
                break;
            }
            default :
                break;
        }
    }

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
            PlayingPlayer currentBowler = getCurrentBowler();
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
            for (ENAnimation anims : transitionAnims.animations) {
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
        for (ENAnimation anims : stumpsAnimations.animations) {
            anims.reset();
        }
        batCollider.displayTimingBar = false;

        ball.setScale(100);
        pitchMarker.additionalOverAllScale = 0f;
        directionMarker.additionalOverAllScale = 0f;
        trailObject.isFieldingState = false;

        // Left-handers get the extra x offsets; right-handers are placed with no offset.
        if (player.isLeftHanded()) {
            Bowler bowler2 = getCurrentBowler().ballerObject;
            batsman.reset(playerPositionX, playerPositionY, GameConstants.PLAYER_EXTRA_X, GameConstants.PLAYER_POS_DIFF_X);
        } else {
            Bowler bowler2 = getCurrentBowler().ballerObject;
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
        gameButtons.battingScreen.init = false;
        gameButtons.fieldingScreen.init = true;

        batCollider.timingBarImage = player.timingBarImage;
        batCollider.hudTimingBarImage = player.hudTimingBarImage;
        batCollider.reset(player.safeHeight, player.earlyHeight, player.lateHeight);
        
        trailObject.enable = false;
        // move every trail point back to the pool
        while (trailObject.points.size() > 0) {

            VarTrail.TrailPoint point = trailObject.points.get(0);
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

    public final void setBowlerAIParams() {
        PlayingPlayer currentBowler = this.currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
        // bowlerType 1 drives the bar in swing mode; any other type uses spin. The bar range comes
        // from the bowler's upgrade level.
        bar.isSwing = currentBowler.bowlerType == 1;
        bar.reset(UpgradeManager.getInst().getMinSwingSpin(UpgradeManager.getInst().getBowlingUpgradeLevel(currentBowler.getBowlingSkills()), currentBowler),
                UpgradeManager.getInst().getMaxSwingSpin(UpgradeManager.getInst().getBowlingUpgradeLevel(currentBowler.getBowlingSkills()), currentBowler));


        if (!MultiplayerHandler.multiplayer_mode) {
            // pick a random frame, avoiding no-ball frames unless the AI goes for a no-ball
            int frameNum = com.garlevel.util.Util.getRandomNumber(0, 40);
            while (!bar.goForNoBall && WorldOfCricketProjectHelper.findItemInArray(frameNum, VelocityBar.NOBALL_FRAME_INDEXES) != -1) {
                frameNum = com.garlevel.util.Util.getRandomNumber(0, 40);
            }
            bar.frameToSelect = frameNum;
            int selectAngle = WorldOfCricketProjectHelper.getRandomNumber(bar.minAngle, bar.maxngle);
            if (getInstance().getCurrentBowler().bowlerType == 1) {
                while (true) {
                    if ((NewBowlingGridLogic.getInst().isTakenLeg && bar.getAngle() > 0.0) || (!NewBowlingGridLogic.getInst().isTakenLeg && bar.getAngle() < 0.0)) {
                        // Mirrors the angle about 270 (540 - a = 270 + (270 - a)), so 250 becomes
                        // 290. The loop exits only once the angle lies within minAngle and
                        // maxngle.
                        selectAngle = 540 - selectAngle;
                    }
                    if (selectAngle >= bar.minAngle && selectAngle <= bar.maxngle) {
                        break;
                    }
                }
            }

            bar.angleToSelect = selectAngle;
            if (bar.isGoForFlatDelivery) {
                // A flat delivery forces 270, which yields a swing or spin diff of 0.
                bar.angleToSelect = 270;
            }


        }
        // This is copied whether or not the AI block ran. In multiplayer it reflects whatever
        // goForNoBall already holds.
        aiGoingForNoBall = bar.goForNoBall;

        initalProjectionBall.wocBallReset();
        ball.clone(initalProjectionBall);
        this.initalProjectionBall = initalProjectionBall;
        initalProjectionBall.pause = false;

        Bowler bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().ballerObject;
        int frameReferenceToCal = bar.frameToSelect;

        // Frames fold into a rise and fall around the middle: 0 to 19 keep their value, 20 is held
        // at 19 and 21 to 40 map to 40 minus the frame. So frame 30 gives 10, the same as frame
        // 10, and frame 40 gives 0.
        if (frameReferenceToCal > 19) {

            if (frameReferenceToCal > 20) {
                frameReferenceToCal = 40 - frameReferenceToCal;

                if (frameReferenceToCal < 0) {
                    frameReferenceToCal = 0;
                }
            } else {
                frameReferenceToCal = 19;

            }

        }
        // Integer division runs before the float assignment, so the fraction is dropped: frame 10
        // gives 1000 / 19 = 52, not 52.6. Frame 19 gives exactly 100.
        float propSpeed = (frameReferenceToCal * 100) / 19;

        boolean isNB = false;
        // No-ball status is read from bar.currentFrameIndex, not from frameToSelect. Only the
        // first four entries of NOBALL_FRAME_INDEXES are checked. isNoBall is static, so every
        // reader sees the last delivery's value.
        for (int i = 0; i < 4; i++) {
            if (bar.currentFrameIndex == VelocityBar.NOBALL_FRAME_INDEXES[i]) {
                isNB = true;
                break;
            }
        }
        isNoBall = isNB;

        // The tip is copied from pointPosition only when isBatting is false. Otherwise the
        // previous tipX and tipY carry into this delivery.
        if (!currentTour.getCurrentMatch().getCurrentInning().isBatting) {
            tipX = pointPosition.x;
            tipY = pointPosition.y;
        }


        if (bowler.bowlerType == 1) {
            initialX = (bowler.getCurrentDelivey().getBowlerX()) + bowlerEngine.bowlerRunup.getStaticThrowX(bowler.leftHanded ? bowlerEngine.leftHandFastBowlerAnim : bowlerEngine.rightHandFastBowlerAnim, bowler);
            initialY = (GameConstants.BALL_RELEASE_Y);
            intitalHeight = (bowlerEngine.bowlerRunup.getStaticThrowHeight(bowler.leftHanded ? bowlerEngine.leftHandFastBowlerAnim : bowlerEngine.rightHandFastBowlerAnim, bowler));
        } else {
            initialX = (bowler.getCurrentDelivey().getBowlerX()) + bowlerEngine.bowlerRunup.getStaticThrowX(bowler.leftHanded ? bowlerEngine.leftHandSpinBowlerAnim : bowlerEngine.rightHandSpinBowlerAnim, bowler);
            initialY = (GameConstants.BALL_RELEASE_Y);
            intitalHeight = (bowlerEngine.bowlerRunup.getStaticThrowHeight(bowler.leftHanded ? bowlerEngine.leftHandSpinBowlerAnim : bowlerEngine.rightHandSpinBowlerAnim, bowler));
        }


        int variantion = 0;
        int ref_targetX = tipX - variantion;
        int ref_targetY = (tipY);

        initalProjectionBall.x = initialX;
        initalProjectionBall.y = initialY;
        initalProjectionBall.z = intitalHeight;

        double distance = WorldOfCricketProjectHelper.getDistance(initialX, initialY, ref_targetX, ref_targetY);
        double ref_initialSpeed = WorldOfCricketProjectHelper.getVelocity(distance, -intitalHeight, 45.0);
        float minSpeed = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey().getMinSpeed(), Constants.yScalePhysc);
        float maxSpeed = WorldOfCricketProjectHelper.portFource(bowler.getCurrentDelivey().getMaxSpeed(), Constants.yScalePhysc);
        float baseVal = (float) Math.max(ref_initialSpeed, minSpeed);

        // Interpolates from the larger of the computed and minimum speeds up to the larger of the
        // maximum and computed speeds. The result never drops below either floor. With a base of
        // 20, a max of 30 and propSpeed 52, the speed is 20 + 10 * 52 / 100 = 25.2.
        ref_initialSpeed = baseVal + (((float) Math.max(maxSpeed, ref_initialSpeed) - baseVal) * propSpeed) / 100.0f;


        double throw_ref_projectionAngle = Math.toDegrees(
                WorldOfCricketProjectHelper.getSlopeAcurate(
                        initialX, initialY,
                        ref_targetX, ref_targetY));

        int pixelLOffset = ref_targetX - GameConstants.BOWLER_GRID_X;
        int pixelWOffset = ref_targetY - GameConstants.BOWLER_GRID_Y;
        int pixelWGridSize = GameConstants.BOWLER_GRID_WIDTH / 5;
        int pixelHGridSize = GameConstants.BOWLER_GRID_HEIGHT / 5;
        // The bowling grid is split 5 by 5. With a grid height of 250, each row is 50 pixels, so a
        // y offset of 120 falls in row 2. Rows 0 to 2 count as the outer grid for the spinner
        // angle.
        int gridX = pixelLOffset / pixelWGridSize;
        int gridY = pixelWOffset / pixelHGridSize;
        boolean isOutterGrid = gridY <= 2;
        double throw_ref_Angle = Math.toDegrees(WorldOfCricketProjectHelper.getAngleSpinner(distance, -intitalHeight, ref_initialSpeed, thetaCap, isOutterGrid));

        initalProjectionBall.wocBallReset();
        if (bowler.bowlerType == 1) {
            double diff;
            if (bar.isSwing) {
                // Swing is measured from 270, the straight line. Angle 300 gives a diff of 30.
                // When isSwing is set, the diff is rescaled by swingOrigionalBackup /
                // maxSwingAngle.
                diff = bar.angleToSelect - 270;
                diff = diff * bar.swingOrigionalBackup / bar.maxSwingAngle;
            } else {
                diff = bar.angleToSelect - 270;
            }
            // Fast bowlers apply the deviation as swing over the travel distance. Spinners store
            // it in speenAngle instead.
            initalProjectionBall.setSwingAngle(diff, distance);
        } else {
            double diff;
            if (bar.isSwing) {
                diff = bar.angleToSelect - 270;
                diff = diff * bar.swingOrigionalBackup / bar.maxSwingAngle;
            } else {
                diff = bar.angleToSelect - 270;
            }
            initalProjectionBall.speenAngle = diff;
        }

        initalProjectionBall.applyFource(throw_ref_projectionAngle, throw_ref_Angle, ref_initialSpeed);
        if (!MultiplayerHandler.multiplayer_mode) {
            // Simulates the projected ball against the batsman's grid bottom edge. A result of -1
            // means no tilt was found, and the dial is then left alone.
            int correctTilt = directGridDetection(gridDetectionBall, batsmanGridPosY + batsmanGridHeight, initalProjectionBall, false, 0);
            if (correctTilt != -1) {
                int correctangle = getCorrectangle(correctTilt, true);
                // the dial is only auto-set after the first few balls
                if (FtueManager.getInstance().ballsThrown > 2) {
                    // autoSetDial is raised and lowered inside this one call. The angle and the
                    // timestamp in holderAutoSet are what remain afterwards.
                    dial.autoSetDial = true;
                    dial.angle = dial.autoSetAngle = correctangle;
                    dial.holderAutoSet = System.currentTimeMillis();
                    dial.autoSetDial = false;
                }
            }
            Analytics.getInstance();
        }
    }

    /**
     * Serializes and compresses the tour into Constants.name1 and data1. name1 is set before
     * compression, so a failure there leaves a new name paired with the previous data1. The
     * exception is printed and not rethrown.
     */
    public final void saveCurrentTournamentData(int selectedMode) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            Serilize.serialize(currentTour, bout);
            Constants.name1 = getRmsNameForMode(selectedMode);
            Constants.data1 = com.garlevel.worldofcricket.accessories.Util.compress(bout.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Commits the chosen pitch point and gives it to the keeper, then moves to internal state 14.
     * In FTUE step 15, input is limited to the dial strip on the right edge.
     */
    public final void selectSwingAtBowling() {
        tipX = pointPosition.x;
        tipY = pointPosition.y;

        KeeparManager.getInst().tipX = tipX;
        KeeparManager.getInst().tipY = tipY;
        KeeparManager.getInst().tipSet = true;

        bar.selectTipState = false;
        bowlerPitchPointSelect.sendTip(tipX, tipY);
        getInstance().timerBox.reset("TIME LEFT", (Constants.TIMER_PIC.getWidth() / 2) + Constants.SCREEN_WIDTH - GameConstants.DIAL_PADDING_X - GameConstants.VELOCITY_BAR_BOX_W, GameConstants.VELOCITY_BAR_BOX_Y - (Constants.TIMER_PIC.getHeight() / 2), 1, 2, 7);

        setInternalState(14);
        if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 15) {
            FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(), Constants.SCREEN_HEIGHT);
            FtueManager.getInstance().isFtueInputEnable = true;
        }
    }

    public final void selectTipStateAtBowling() {
        Bowler bowler = getCurrentBowlerObj();
        bar.isBarGoiningToBeSelected = true;
        // A random grid point is chosen only when none is set yet. The same left-hander offset is
        // applied below to the selectable grid.
        if (pointPosition == null) {
            PlayingPlayer player = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
            int offset = (-batsman.extraX - batsman.extraDiffX);
            bowlerEngine.getRandomGridPosition(player, bowler, offset, currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
            pointPosition = BowlerEngine.point;
        }
        Player strikeBatsman = getCurrentInning().getCurrentStrikeBatsman();
        bowlerPitchPointSelect.point = pointPosition;
        bowlerPitchPointSelect.isDragging = false;
        bowlerPitchPointSelect.targetX = bowlerPitchPointSelect._x = pointPosition.x;
        bowlerPitchPointSelect.targetY = bowlerPitchPointSelect._y = pointPosition.y;
        bowlerPitchPointSelect.gridX = GameConstants.BOWLER_GRID_X;
        bowlerPitchPointSelect.gridY = GameConstants.BOWLER_GRID_Y;
        bowlerPitchPointSelect.gridW = GameConstants.BOWLER_GRID_WIDTH;
        bowlerPitchPointSelect.gridH = GameConstants.BOWLER_GRID_HEIGHT;
        // For a left-handed striker, the grid shifts left by extraX + extraDiffX to match the
        // offset used for the random point.
        if (strikeBatsman.isLeftHanded()) {
            bowlerPitchPointSelect.gridX = bowlerPitchPointSelect.gridX - batsman.extraX - batsman.extraDiffX;
        }
        bowlerPitchPointSelect.isInvalid = false;

        bar.selectTipState = true;
        if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 14) {
            FtueManager.getInstance().setFtueBlockSize(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            FtueManager.getInstance().isFtueInputEnable = true;
        }

        bowlerPitchPointSelect.sendTip(pointPosition.x, pointPosition.y);
        getInstance().timerBox.reset("SELECT PITCH POINT", (Constants.SCREEN_WIDTH / 2), (GameConstants.BOWLER_GRID_Y + GameConstants.BOWLER_GRID_HEIGHT + com.garlevel.worldofcricket.accessories.Util.getScaleValue(10, Constants.yScale) + Constants.TIMER_PIC.getHeight() / 2), 0, 1, 7);

        // State 13 is the pitch point selection step; selectSwingAtBowling later moves it on to
        // 14.
        setInternalState(13);
    }

    /**
     * runsStrikeBatsman must be set before this call, since runs are credited to it rather than
     * read from the inning.
     */
    public final void runScored(int run) {
        isRun = true;
        currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller().addRunsGiven(run);

        runsStrikeBatsman.runsScored += run;

        // The flags make the fifty and hundred effects play only once per batsman. A jump from 96
        // to 102 fires only the hundred, as the fifty flag is already set.
        if (!runsStrikeBatsman.isFiftyConsidered && runsStrikeBatsman.runsScored >= 50) {
            SoundManager.getInstance().playSound(6);
            EffectManager.getInst().setPlainText(50);
            runsStrikeBatsman.isFiftyConsidered = true;
        }
        if (!runsStrikeBatsman.isHundredConsidered && runsStrikeBatsman.runsScored >= 100) {
            SoundManager.getInstance().playSound(6);
            EffectManager.getInst().setPlainText(100);
            runsStrikeBatsman.isHundredConsidered = true;
        }

        currentTour.getCurrentMatch().getCurrentInning().addRuns(run);

        WorldOfCricketAchievement.checkAchievement(run);

        if (run == 6) {
            FielderManager.getInstance().resetOtherFielders(null);

            addRunToOver(6);
            EffectManager.getInst().setPlainText(6);

            // Boundary counters are stored only while isBatting is true.
            if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                FlurryAnalyticsData flurryData = FlurryAnalyticsData.getInstance();
                flurryData.totalSix++;
                GlobalStorage.getInstance().addValue(flurryData.totalSix + "", "APPON_WOC_totalSix");
            }

            RunnerManager.getInst().disbaleRunButton(false);

            SoundManager.getInstance().playSound(6);
            SoundDesigher.getInstance().playRunsScoredVoiceOver(6);
            // stop both batsmen if they are still running
            RunnerManager runnerManager = RunnerManager.getInst();
            // On a boundary, both runners are set to state 4 so the run in progress is not counted
            // again.
            if (runnerManager.stillRunning) {
                runnerManager.strikeEndBatsman.state = 4;
                runnerManager.nonStrikeEndBatsman.state = 4;
            }
            this.runsStrikeBatsman.totalSix++;
            hasGoneForSixFour = true;
        } else if (run == 4) {
            if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                FlurryAnalyticsData flurryData = FlurryAnalyticsData.getInstance();
                flurryData.totalFours++;
                GlobalStorage.getInstance().addValue(flurryData.totalFours + "", "APPON_WOC_totalFours");
            }

            FielderManager.getInstance().resetOtherFielders(null);

            addRunToOver(run);
            EffectManager.getInst().setPlainText(run);

            RunnerManager.getInst().disbaleRunButton(false);
            SoundManager.getInstance().playSound(6);
            SoundDesigher.getInstance().playRunsScoredVoiceOver(run);

            // stop both batsmen if they are still running
            RunnerManager runnerManager = RunnerManager.getInst();
            if (runnerManager.stillRunning) {
                runnerManager.strikeEndBatsman.state = 4;
                runnerManager.nonStrikeEndBatsman.state = 4;
            }
            this.runsStrikeBatsman.totalFour++;
            hasGoneForSixFour = true;
        } else {
            addRunToOver(run);
            MsgManager.getInst().setPlainText(600, null, "" + run);
            // Odd runs swap the strike unless a run-out is in progress. Boundaries never swap.
            if (run % 2 != 0 && !PlayerSelection.getInstance().isRunout) {
                currentTour.getCurrentMatch().getCurrentInning().swapBatsman();
            }
            SoundDesigher.getInstance().playRunsScoredVoiceOver(run);
        }


    }

	public final void setInternalState(int internalState) {
		this.internalState = internalState;
		if(internalState==1){
			// Clears any leftover shift, so buttons sit at their resting position.
			for (GameButton button: (ArrayList<GameButton>) gameButtons.currentScreen.data) {
				button.setyShifter(0);
			}
		}
		if(internalState==9){
			for (GameButton button: (ArrayList<GameButton>) gameButtons.currentScreen.data) {
				// Buttons 0, 3 and 4 get a single step only on screen 1; the rest get 20 steps
				// only on screen 0. On any other screen, movingSteps keeps its earlier value.
				if(button.index==3||button.index==4||button.index==0){
					if(WorldOfCricketEngine.getInstance().gameButtons.currentScreenId == 1){
						button.movingSteps = 1;
					}
				}else{
					if(WorldOfCricketEngine.getInstance().gameButtons.currentScreenId == 0){
						button.movingSteps = 20;
					}
				}
				// The shift is the distance from the button's top to the screen bottom, so every
				// button starts just off-screen below.
				button.setyShifter(Constants.SCREEN_HEIGHT-(int)button.y);
				// Integer division, so any remainder is dropped: a shift of 510 over 20 steps
				// gives 25 per step. movingSteps must be non-zero here, or this throws
				// ArithmeticException.
				button.shiftingSpeed = button.yShifter/button.movingSteps;
			}
			// Move the dial fully below the screen.
			int dialY = Constants.SCREEN_HEIGHT - dial.paddingY - Constants.DIAL_CIRCLE.getHeight();
			// This works out to paddingY plus the circle height. With a screen height of 1080,
			// padding 20 and a circle of 200, dialY is 860 and maxShifter is 220.
			dial.maxShifter = Constants.SCREEN_HEIGHT - dialY;
			dial.setyShifter(dial.maxShifter);
			dial.isShiftingEnabeled = false;
			dial.resetShift = false;
			leftEntryAnim.currentFrame = 0;
			rightEntryAnim.currentFrame = 0;
			leftEntryAnim1.currentFrame = 0;
			rightEntryAnim1.currentFrame = 0;
			isFirstPhaseOver =false;
			timeFirstTimeBatsman=System.currentTimeMillis();
			NewBatsmanMenu batsmanMenu = NewBatsmanMenu.getInstance();
			batsmanMenu.isSkipPressed = false;
			batsmanMenu.startEndAnim = false;
			Player player= getInstance().getCurrentInning().getCurrentStrikeBatsman();
			UpgradeLevel upgradeLevel= UpgradeManager.getInst().getBattingUpgradeLevel(player);
			batsmanMenu.CountryId = getInstance().getCurrentInning().battingTeamId;
			batsmanMenu.timming = upgradeLevel.timing;
			batsmanMenu.batsmanUpgardeLevelIndex = player.getUpgradeLevelIndex();
			batsmanMenu.batsmanMedalType = PlayerManager.getMedalType(batsmanMenu.batsmanUpgardeLevelIndex);
			// Indices used from this array: 0 is x, 1 is y, 2 is the full bar width, 3 is the
			// height.
			int[] array =PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY;
			batsmanMenu.barCollisionX = array[0];
			batsmanMenu.barCollisionY = array[1];
			batsmanMenu.barCollisionH = array[3];
			// Timing is a percentage of the full bar width in array[2]. Timing 75 on a 400 px bar
			// gives 300. The float result is truncated toward zero.
			int width= (int) (batsmanMenu.timming*array[2]/100f);
			batsmanMenu.barCurrentCollisionW = width;
			TextControl control = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 13);
		    control.setPallate(9);
		    control.selectionPallate = 9;
		    control.text = player.name;
		    TextControl control2 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 16);
		    control2.setPallate(18);
		    control2.selectionPallate = 18;
		    // Only hand values 0 and 1 set the text. Any other value leaves the previous batsman's
		    // text in place.
		    if(player.hand==0)
		    	control2.text = StringConstant.Right_Hand_BAT;
		    else if(player.hand==1)
		       control2.text = StringConstant.Left_Hand_BAT;
		    TextControl control3 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 18);
		    control3.setPallate(36);
		    control3.selectionPallate = 36;
		    control3.text = upgradeLevel.power+"%";
		    TextControl control4 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 23);
		    control4.setPallate(36);
		    control4.selectionPallate = 36;
		    control4.text = player.getBattingSkills()+" / "+player.batStrength;
		    TextControl control5 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 14);
		    control5.setPallate(32);
		    control5.selectionPallate = 32;
		    control5.text = StringConstant.TIMMING;
		    TextControl control6 = (TextControl) Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 15);
		    control6.setPallate(32);
		    control6.selectionPallate = 32;
		    control6.text = StringConstant.POWER;
		    // Runs after all six texts are set, so the layout reflects the new contents.
		    Util.reallignContainer(MenuHandler.getInstance().newBatsmanContainer);
			
		}
		
		// Setting bowler initial state.
		if(internalState==12 && getCurrentBowlerObj()!=null) {
			Delivery currentDelivey = getCurrentBowlerObj().getCurrentDelivey();
			// Left side is selected when the release is not a right-side one, and the choice is
			// inverted when the bowler is flipped.
			if (currentDelivey.bowlerDirection != GameConstants.BALL_RELEASE_RIGHT_1X
					&& currentDelivey.bowlerDirection != GameConstants.BALL_RELEASE_RIGHT_2X) {
				if(currentDelivey.parentBowler.flipSide)
					bowlerSideSelect.leftSideSelected = true;
				else
					bowlerSideSelect.leftSideSelected = false;

			} else {
				if(currentDelivey.parentBowler.flipSide)
					bowlerSideSelect.leftSideSelected = false;
				else
					bowlerSideSelect.leftSideSelected = true;
			}
			getInstance().batsman.resetTheNonStrikeBatsmanSide();
			PlayingPlayer bowler = currentTour.getCurrentMatch().getCurrentInning().getCurrentBaller();
			// Only bowler type 1 uses the swing bar.
			bar.isSwing = bowler.bowlerType == 1;
			UpgradeManager upgradeManager = UpgradeManager.getInst();
			int MINswingSpnAmount = UpgradeManager.getMinSwingSpin(upgradeManager.getBowlingUpgradeLevel(bowler.getBowlingSkills()), bowler);
			UpgradeManager upgradeManager2 = UpgradeManager.getInst();
			int MAXswingSpnAmount = UpgradeManager.getMaxSwingSpin(upgradeManager2.getBowlingUpgradeLevel(bowler.getBowlingSkills()), bowler);
			bar.reset(MINswingSpnAmount, MAXswingSpnAmount);
		}
		
		if(internalState==0 ||internalState==9 ) {
			// Start the challenge won message once the target has been passed.
			if (Constants.CURRENT_PLAY_MODE_STATE == 2 && !challangeWonMsg.isMessageShown
					&& getInstance().getCurrentInning().isRunHigherThenTarget() && !challangeWonMsg.messageStarted) {
				int screenHeight = Constants.SCREEN_HEIGHT;
				// Sizes scale from a 1080 px reference height. At 720 px this gives 46 and 73.
				int challangeSize = screenHeight * 70 / 1080;
				challangeWonMsg.maxSize = screenHeight * 110 / 1080;
				challangeWonMsg.sizeForChallange = challangeSize;
				GFont messegingFont = Constants.messegingFont;
				challangeWonMsg.challangefont = messegingFont;
				messegingFont.setColor(4);
				int maxSize = challangeWonMsg.maxSize;
				messegingFont.setColor(73);
				// The block is two small lines around one large one. At 1080 px it totals
				// 70+110+70=250, so y1 is 415 and y2 is 595.
				int totalHeight = challangeWonMsg.sizeForChallange + maxSize + challangeSize;
				challangeWonMsg.x1 = Constants.SCREEN_WIDTH / 2;
				challangeWonMsg.x2 = challangeWonMsg.x1;
				challangeWonMsg.y1 = (Constants.SCREEN_HEIGHT - totalHeight) / 2;
				challangeWonMsg.y2 = challangeWonMsg.y1 + challangeSize + maxSize;
				challangeWonMsg.messageStarted = true;
				challangeWonMsg.isMessageCrossedFirst = false;
				challangeWonMsg.timerHold = -1L;
				challangeWonMsg.counter = 0.0F;
				SoundManager.getInstance().playSound(6);
			}
		}
	}
	
	
	public final void setStrikeBatsman(int id) {
		// The strike batsman must be stored before the lines below read it back for the collider
		// and batsman reset.
		currentTour.getCurrentMatch().getCurrentInning().setCurrentStrikeBatsman(id);

		currentTour.getCurrentMatch().getCurrentInning().setCurrentStrikeBatsman(id);
		 
		// Assigning the new batsman parameteres with current players bat image and timeing parameteres.
		batCollider.timingBarImage = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().timingBarImage;
		batCollider.hudTimingBarImage = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().hudTimingBarImage;
		batCollider.reset(
				currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().safeHeight, 
				currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().earlyHeight, 
				currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().lateHeight);
		Player batsmanObj = getCurrentInning().getCurrentStrikeBatsman();
		// If either object is null, the batsman position is not reset. Left-handed batsmen get the
		// extra x offsets.
		if (batsmanObj != null && batsman!= null) {
			if (batsmanObj.isLeftHanded()) {
				batsman.reset(playerPositionX, playerPositionY, GameConstants.PLAYER_EXTRA_X, GameConstants.PLAYER_POS_DIFF_X);
			} else {
				batsman.reset(playerPositionX, playerPositionY, 0, 0);
			}
		}
	}
	
	public final void setNonStrikeBatsman(int id) {
		currentTour.getCurrentMatch().getCurrentInning().setCurrentNonBatsman(id);
	}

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

							ArrayList ele = hintAngleDirection.allDirections;
							
							ele.removeAll(ele);

							// Merge the angle ranges of the short-listed shots into hint directions
							for (int i = 0; i < angleList.size(); i++) {

								int startangle = ((BatsmanHittingShots) angleList.get(i)).angularAngles[0];
								int endangle = ((BatsmanHittingShots) angleList.get(i)).angularAngles[1];

								if (ele.size() == 0) {
									Direction newDirection = new Direction();
									newDirection.min = startangle;
									newDirection.max = endangle;
									hintAngleDirection.allDirections.add(newDirection);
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
											hintAngleDirection.allDirections.add(newDirection);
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
								if (WorldOfCricketProjectHelper.isAngleBetween(dialAngle, ((BatsmanHittingShots) (availableShots.get(i))).angularAngles[0],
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
									if (WorldOfCricketProjectHelper.isAngleBetween(dialAngle, ((BatsmanHittingShots) (availableShots.get(i))).angularAngles[0],
											((BatsmanHittingShots) (availableShots.get(i))).angularAngles[1])) {
										shotID =((BatsmanHittingShots) (availableShots.get(i))).shotIndex;
										break;

									}

						}

				if (shotID == -1)
					for (int i = 0; i < availableShots.size(); i++)
						if (availableShots.get(i) != null)
							if (((BatsmanHittingShots) (availableShots.get(i))).angularAngles != null)
								if (WorldOfCricketProjectHelper.isAngleBetween(dialAngle, ((BatsmanHittingShots) (availableShots.get(i))).angularAngles[0],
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
					renderFrame = di - updateFPSCount / fps;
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

			batCollider.paintImageMapX = convertCoordinateToMapX(batCollider.getImageDrawX(currentBatsman.isLeftHanded()));
			batCollider.paintImageMapY = convertCoordinateToMapY(batCollider.minY);

			batCollider.mapLineX1 = convertCoordinateToMapX(batCollider.getImageDrawX(currentBatsman.isLeftHanded())
					- GameConstants.TIMING_BAR_LINE_ADDITIONAL_X);
			batCollider.mapLineX2 = convertCoordinateToMapX(batCollider.selectedTimingX);
			batCollider.mapLineY = convertCoordinateToMapY(batCollider.selectedTimingY);

			RunnerManager.getInst().nonStrikeBatsmanMapX = convertCoordinateToMapX(batsman.nonStrikeBatsmanX);
			RunnerManager.getInst().nonStrikeBatsmanMapY = convertCoordinateToMapY(batsman.nonStrikeBatsmanY);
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
		Resources.getVectorInstance();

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
				PlayingPlayer bowlerPlayer = getCurrentBowler();
				// The batsman's x offsets are negated before the random grid position is chosen,
				// and handedness is passed as well.
				bowlerEngine.getRandomGridPosition(bowlerPlayer, currentBowlerObj,
						-batsman.extraX - batsman.extraDiffX,
						currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded());
				pointPosition = BowlerEngine.point;
				tipX = pointPosition.x;
				tipY = pointPosition.y;
				setBowlerAIParams();
				Analytics.getInstance();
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
			for (Object image : (Vector) Resources.getVectorInstance().images) {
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
							listener.gameButtons.battingScreen.init = true;
							listener.setInternalState(16);
							ArrayList buttons = (ArrayList) listener.gameButtons.battingScreen.data;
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
				ArrayList buttons = (ArrayList) gameButtons.battingScreen.data;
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
								VarTrail.TrailPoint trailPoint = trail.points.get(0);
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
				Bowler ballerObject = getCurrentBowler().ballerObject;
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
				Bowler ballerObject = getCurrentBowler().ballerObject;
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

	/**
	 * Per-frame update, dispatched on worldOfCricketEngineState. Most states only make sure their
	 * menu singleton exists. Unlisted states do nothing.
	 */
	public final void updateMyGameEngine() {

		ChatButton.getInstance();

		MultiplayerHandler.getInstance();
		if (MultiplayerHandler.multiplayer_mode) {

			// Chat expiry runs only in multiplayer and only in states 28, 37, 38 and 40. In other
			// states the queues keep their messages.
			if (worldOfCricketEngineState == 28
					|| worldOfCricketEngineState == 37
					|| worldOfCricketEngineState == 38
					|| worldOfCricketEngineState == 40) {

				// Drop the oldest chat message of each side once it has been shown for three seconds
				Vector opponentMessages = InGameMessageHandler.getInstance().opponentMessages;
				if (opponentMessages.size() > 0) {
					if (!((IngameMessege) opponentMessages.elementAt(0)).isMessageTimeOver) {
						// Only the head of each queue is timed. A message expires once more than
						// 3000 ms have passed since its messageWaitTime, and later messages wait
						// behind it.
						if (System.currentTimeMillis() - ((IngameMessege) opponentMessages.elementAt(0)).messageWaitTime > 3 * 1000) {
							((IngameMessege) opponentMessages.elementAt(0)).isMessageTimeOver = true;
						}
					}

					// The head is flagged and removed in the same pass, so at most one message per
					// side leaves the queue per update.
					if (((IngameMessege) opponentMessages.elementAt(0)).isMessageTimeOver) {
						opponentMessages.remove(opponentMessages.elementAt(0));
					}
				}

				Vector ownMessages = InGameMessageHandler.getInstance().playerMessages;
				if (ownMessages.size() > 0) {
					if (!((IngameMessege) ownMessages.elementAt(0)).isMessageTimeOver) {
						if (System.currentTimeMillis() - ((IngameMessege) ownMessages.elementAt(0)).messageWaitTime > 3 * 1000) {
							((IngameMessege) ownMessages.elementAt(0)).isMessageTimeOver = true;
						}
					}

					if (((IngameMessege) ownMessages.elementAt(0)).isMessageTimeOver) {
						ownMessages.remove(ownMessages.elementAt(0));
					}
				}

				ChatMenu.getInstance();
			}
		}

		switch (worldOfCricketEngineState) {

		case 28: {
			updateGameplay();
			long timePassed = System.currentTimeMillis() - com.garlevel.worldofcricket.accessories.Util.timeStored;
			// Clamp the elapsed time to at least 1 ms so the division below never divides by zero.
			// Two frames in the same millisecond then report 1000.
			timePassed = (timePassed > 0) ? timePassed : 1;
			// Integer division truncates, so a 30 ms frame gives 33, not 33.3, and any frame
			// longer than 1000 ms gives 0.
			long frameRate = 1000 / timePassed;
			// Restamp only after the elapsed time is read, so the next frame is measured from this
			// point, including the time updateGameplay took.
			com.garlevel.worldofcricket.accessories.Util.timeStored = System.currentTimeMillis();
			// currentFPS reflects only the last frame and is refreshed only during gameplay (state
			// 28).
			currentFPS = (int) frameRate;
		}

			break;
		case 29: {
			PauseMenu pauseMenu = PauseMenu.getInstance();
			// Save once per pause, after both the music and SFX lines finish. isSaved is set even
			// when a save already ran elsewhere, so the check is not repeated.
			if (!pauseMenu.isSaved && pauseMenu.lineMusicOnOff.isOver() && pauseMenu.lineSFXOnOff.isOver()) {
				if (!Constants.isDataSaveCalled) {
					Constants.saveGameData(false);
				}
				pauseMenu.isSaved = true;
			}
			Fullscreenboard.getInstance();

		}
			break;
		case 30: {
			PlayerSelection.getInstance();
		}

			break;
		case 31: {
			ObjectiveMenu.getInstance();

		}
			break;
		case 32: {
			FixTrail.getInstance();

		}
			break;
		case 33: {
			NextBowlerMenu.getInstance();
		}
			break;
		case 34: {
			if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
				Analytics.getInstance17();
				// This case runs every frame while the result screen shows. isSaved keeps
				// saveGameData(true) to one call per screen.
				if (!QuickPlay_ResultMenu.getInstance().isSaved) {
					Constants.saveGameData(true);
					QuickPlay_ResultMenu.getInstance().isSaved = true;
				}
				// Scale each picture once. While a picture is still null the check repeats every
				// frame, so it is picked up when it arrives.
				if (PlayerProfileConstant.opponentPic != null && !QuickPlay_ResultMenu.getInstance().opponent_bool) {
					QuickPlay_ResultMenu.getInstance().opponent_bool = true;
					// Scaled to the size held at indices 2 and 3 of the array.
					QuickPlay_ResultMenu.getInstance().opponent_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
				}

				if (PlayerProfileConstant.profilePic != null && !QuickPlay_ResultMenu.getInstance().user_bool) {
					QuickPlay_ResultMenu.getInstance().user_bool = true;
					QuickPlay_ResultMenu.getInstance().user_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
				}

				// Leaderboard lists are rebuilt only while online. Without a connection the
				// fetched flags stay set and the rebuild waits.
				if (AppOnBillingActivity.checkInternetConnection()) {
					if (QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED) {
						ArrayList arrayList = QuickPlay_ResultMenu.GloblesArrayList;
						if (arrayList.size() >= 0) {
							// Control 99 holds the global list. It is emptied before the fetched
							// entries are added, so repeated rebuilds don't stack rows.
							ScrollableContainer globalScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 99);
							globalScrollContainer1.removeAll();
							globalScrollContainer1.borderThickness = 0;
							for (int i = 0; i < arrayList.size(); i++) {
								FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
								globalScrollContainer1.addChildren(iSplayer);
								iSplayer.initWidth();
							}

							ScrollableContainer globalScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 99);
							globalScrollContainer.removeAll();
							globalScrollContainer.borderThickness = 0;
							for (int i = 0; i < arrayList.size(); i++) {
								FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
								globalScrollContainer.addChildren(iSplayer);
								iSplayer.initWidth();
							}

							Util.reallignContainer(MenuHandler.getInstance().Quickplay_resultMenuContainer);

							// Clearing the flag limits the rebuild to once per fetch.
							QuickPlay_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;
						}
					}
					if (QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED) {
						// Control 97 holds the friends list.
						ScrollableContainer friendsScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 97);
						friendsScrollContainer.removeAll();
						friendsScrollContainer.borderThickness = 0;
						for (int i = 0; i < QuickPlay_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) QuickPlay_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer.addChildren(iSplayer);
							iSplayer.initWidth();
						}

						ScrollableContainer friendsScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 97);
						friendsScrollContainer1.removeAll();
						friendsScrollContainer1.borderThickness = 0;
						for (int i = 0; i < QuickPlay_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) QuickPlay_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer1.addChildren(iSplayer);
							iSplayer.initWidth();
						}

						Util.reallignContainer(MenuHandler.getInstance().Quickplay_resultMenuContainer);
						QuickPlay_ResultMenu.IS_FRIEND_DATA_FETCHED = false;
					}

				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
				Challenges_ResultMenu.getInstance();
				// Returning here ends this update. No code after the switch would run anyway.
				if (!AppOnBillingActivity.checkInternetConnection()) {
					return;
				}
				if (Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED) {
					ArrayList arrayList = Challenges_ResultMenu.GloblesArrayList;
					if (arrayList.size() >= 0) {
						ScrollableContainer globalScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 95);
						globalScrollContainer1.removeAll();
						globalScrollContainer1.borderThickness = 0;
						for (int i = 0; i < arrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
							globalScrollContainer1.addChildren(iSplayer);
							iSplayer.initWidth();
						}

						ScrollableContainer globalScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 95);
						globalScrollContainer.removeAll();
						globalScrollContainer.borderThickness = 0;
						for (int i = 0; i < arrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) arrayList.get(i);
							globalScrollContainer.addChildren(iSplayer);
							iSplayer.initWidth();
						}

						Util.reallignContainer(MenuHandler.getInstance().challeage_resultMenuContainer);

						Challenges_ResultMenu.IS_GLOBAL_DATA_FETCHED = false;
					}
				}

				if (Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED) {

					// Friends are shown only when fbid is longer than one character. Otherwise the
					// fetched flag stays set and this check repeats every frame.
					if (ServerConstant.USER_PROFILE.fbid != null && ServerConstant.USER_PROFILE.fbid.length() > 1) {

						ScrollableContainer friendsScrollContainer = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 93);
						friendsScrollContainer.removeAll();
						friendsScrollContainer.borderThickness = 0;
						for (int i = 0; i < Challenges_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) Challenges_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer.addChildren(iSplayer);
							iSplayer.initWidth();
						}

						ScrollableContainer friendsScrollContainer1 = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().challeage_resultMenuContainer, 93);
						friendsScrollContainer1.removeAll();
						friendsScrollContainer1.borderThickness = 0;
						for (int i = 0; i < Challenges_ResultMenu.friendsArrayList.size(); i++) {
							FriendsAndGloble iSplayer = (FriendsAndGloble) Challenges_ResultMenu.friendsArrayList.get(i);
							friendsScrollContainer1.addChildren(iSplayer);
							iSplayer.initWidth();
						}

						Util.reallignContainer(MenuHandler.getInstance().challeage_resultMenuContainer);
						Challenges_ResultMenu.IS_FRIEND_DATA_FETCHED = false;

					}
				}
			} else if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
				// Test matches and the remaining modes save once per result screen, guarded by
				// their own isSaved.
				if (!TestMatchResultMenu.getInstance().isSaved) {
					Constants.saveGameData(true);
					TestMatchResultMenu.getInstance().isSaved = true;
				}
			} else {
				if (!ResultMenu.getInstance().isSaved) {
					Constants.saveGameData(true);
					ResultMenu.getInstance().isSaved = true;
				}
			}

		}
			break;
		case 35: {
			VersusScreen.getInstance();
		}
			break;
		case 52: {
			VersusMultiplayerScreen.getInstance().update();
		}
			break;

		case 36: {
			UpgradeMenu.getInstance();
			WalletHud.getInstance().updateWalletHud();

		}
			break;

		case 37: {
			BatsmanOutPopupMenu.getInstance();
		}
			break;
		case 38: {
			ResetViewScreen.getInstance();
		}
			break;

		case 39: {
			BowlerSelection.getInstance();
		}
			break;

		case 40: {
			// Same save-once and scale-once guards as the quick play result, here for the innings
			// result.
			if (!InningResultMenu.getInstance().isSaved) {
				Constants.saveGameData(true);
				InningResultMenu.getInstance().isSaved = true;
			}
			if (PlayerProfileConstant.opponentPic != null && !InningResultMenu.getInstance().opponent_bool) {
				InningResultMenu.getInstance().opponent_bool = true;
				InningResultMenu.getInstance().opponent_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
			}

			if (PlayerProfileConstant.profilePic != null && !InningResultMenu.getInstance().user_bool) {
				InningResultMenu.getInstance().user_bool = true;
				InningResultMenu.getInstance().user_bitmap = GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
			}
		}
			break;

		case 42: {
			Multiplayer_WinLooseMenu.getInstance().update();

		}
			break;

		case 41: {
			WinLooseMenu sWinLooseMenu = WinLooseMenu.getInstance();

			Control tittle = Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 2);
			Control message = Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3);
			Control reward = Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4);

			// Play the title, message and reward start animations one after another
			boolean isTittleAnimOver = tittle.startAnimation.isAnimationOver;
			// Stage one: once the title finishes, restart the message animation and hold the
			// reward at finished so it does not play yet. Each stage needs every earlier flag set
			// and every later one clear, so stages can't be skipped.
			if (isTittleAnimOver && !sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER && !sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER && !sWinLooseMenu.REWARD_CONTROL_ANIM_OVER) {
				sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER = true;

				Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 2).startAnimation.setIsAnimationOver(true);
				Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.reset();
				Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.setIsAnimationOver(true);

			} else if (message.startAnimation.isAnimationOver && sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER && !sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER && !sWinLooseMenu.REWARD_CONTROL_ANIM_OVER) {
				sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER = true;

				// On a loss there is no reward stage. Mark everything done here and start the hold
				// timer.
				if (!sWinLooseMenu.isWon) {
					sWinLooseMenu.isAllStartAnimOver = true;
					sWinLooseMenu.holdTime = System.currentTimeMillis();
					sWinLooseMenu.REWARD_CONTROL_ANIM_OVER = true;
				} else {
					// On a win, freeze the title and message and start the reward animation, which
					// stage three waits for.
					Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 2).startAnimation.setIsAnimationOver(true);
					Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 3).startAnimation.setIsAnimationOver(true);
					Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4).startAnimation.reset();
				}

			} else if (reward.startAnimation.isAnimationOver && isTittleAnimOver && sWinLooseMenu.TITTLE_CONTROL_ANIM_OVER
					&& sWinLooseMenu.MESSAGE_CONTROL_ANIM_OVER && !sWinLooseMenu.REWARD_CONTROL_ANIM_OVER) {
				sWinLooseMenu.REWARD_CONTROL_ANIM_OVER = true;
				sWinLooseMenu.isAllStartAnimOver = true;
				sWinLooseMenu.holdTime = System.currentTimeMillis();
			}
			// The wallet HUD animates only on a win.
			if (sWinLooseMenu.isWon)
				WalletHud.getInstance().updateWalletHud();
		}
			break;
		case 43: {

			AutoPlayMenu.getInstance();
		}
			break;

		case 44: {
			InAppPurchaseMenu.getInstance();
		}
			break;

		case 48: {
			OpponentFollowOnMenu.getInstance();
		}
			break;

		case 47: {
			FollowOnConfirmationMenu.getInstance();

		}
			break;

		case 56: {
			Fullscreenboard_Result.getInstance();
		}
			break;

		case 53: {
			Fullscreenboard.getInstance();
		}
			break;

		case 45: {
			AllTeamUpgradeMenu menu = AllTeamUpgradeMenu.getInstance();
			menu.setCountryName();
			// The user flag border is turned off unless the canvas is in state 3, and it is set
			// each frame while this menu shows.
			if (WorldOfCricketCanvas.worldOfCricketCanvasState != 3) {
				menu.userflagContainer.isBoderEnabel = false;
			}

		}
			break;

		}

	}

	/**
	 * Starts the activity for a result. A null intent is logged and then ignored, and no activity
	 * starts.
	 */
	public static void safedk_ComponentActivity_startActivityForResult_400537aeb948a6492f65a13e4d0b0824(ComponentActivity activity,
			Intent intent, int requestCode) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
		if (intent == null) {
			return;
		}
		activity.startActivityForResult(intent, requestCode);
	}
	public static int HARD_CODED_BOWLING_GRID = -1;

	public static int getWorldOfCricketEngineState() {
		return worldOfCricketEngineState;
	}

	public static int getWorldOfCricketEnginePreveousState() {
		return worldOfCricketEnginePreveousState;
	}

	public final Tour getCurrentTour() {
		return currentTour;
	}

	public final void setCurrentTour(Tour currentTour) {
		this.currentTour = currentTour;
	}

	public final TimerBox getTimerBox() {
		return timerBox;
	}

	public final ENAnimationGroup getStumpsAnimations() {
		return stumpsAnimations;
	}

	public final int getCurrentStumpAnim() {
		return currentStumpAnim;
	}

	public final Batsman getBatsmanObj() {
		return batsman;
	}

	public final boolean isAllWicketsFall() {
		return getCurrentInning().wickets >= 10;
	}
}
