package com.garlevel.worldofcricket;
import android.graphics.Bitmap;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.housead.HouseAd;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.VarTrail;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu;
import java.util.ArrayList;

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
    public final int thetaCap;
    /**
     * A single static slot of the engine's own type, shared by all code that reads it.
     */
    public static WorldOfCricketEngine myGameEngine;
    public final GTantra playerGT;
    public boolean enableDialDirectionHelp;
    public Bitmap userBitmap;
    public Bitmap opponentBitmap;
    public boolean user_bool;
    public boolean opponent_bool;
    /**
     * Raw list, so elements come back as Object and need a cast on read.
     */
    public final ArrayList availableShots;
    public GAnim[] leftShots;
    public GAnim[] rightShots;
    public double zoomValue;
    public double timeToZoom;
    public double zoomValueBall;
    public final Dial dial;
    public final BowlerEngine bowlerEngine;
    /**
     * Built when the field is initialised, with argument 0. Being final, this reference stays the
     * same for the engine's whole life.
     */
    public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
    public final GameButtonManager gameButtons;
    public final com.garlevel.worldofcricket.ui.tossmenu.LossTossMenu batCollision;
    public int currentStumpAnim;
    public boolean hasGoneForSixFour;
    public final ChallangeWonMessage challangeWonMsg;
    public final ScoreBoard scoreBoard;
    public final VarTrail trailObject;
    public final BattingAI battingAI;
    public boolean aiGoingForNoBall;
    public boolean transitionBackAnim;
    public int transitionAnimId;
    public boolean isStartTheTransitionAnim;
    public ENAnimationGroup transitionAnims;
    public WorldOfCricketBall gridDetectionBall;
    public final com.garlevel.animlib.util.Point collisionPoint;
    public int currentGrid;
    public WorldOfCricketBall b;
    /**
     * One Matrix is shared by all instances. The reference is fixed, but the object is mutable, so
     * a transform set by one caller is seen by the next.
     */
    public static final Matrix matrix = new Matrix();
    public final WorldOfCricketBall wb;
    public int _time;
    public WorldOfCricketBall initalProjectionBall;
    public boolean enableLBWCheck;
    public long time;
    public boolean isOverCompleted;
    public boolean isAllOverCompleted;
    public boolean isLostWicket;
    
    public boolean strikeDetailsSent;    

    public static boolean IS_LOADED_FIRST_TIME;
    /**
     * The buffer reference is fixed, but its contents can be changed in place.
     */
    public final StringBuffer reconnecting;    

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
    public boolean blinkDirection;
    public final HouseAd hintAngleDirection;
    public final DashPathEffect dottedLine;
    public static boolean enablebBatsmanMovementHelp;
    public static boolean enableRunnerHelp;
    public long battingAITimeToShoot;
    public static boolean playDataUpdated;
    public boolean triggerToSendStrikeData;
    public static boolean enableSelectTipPointHelp;
    public boolean enableFieldChangeAtMultiplaer;

    public int fieldDragX, fieldDragY;
    public int fieldDragShiftX, fieldDragShiftY;
    /**
     * These ball-type flags are static and start false, so any value set carries over between
     * deliveries until it is reset.
     */
    public static boolean isNoBall;
    public static boolean isWideBall;
    public static boolean isSuperWideBall;
    
    public final ArrayList searchList;
    public final ArrayList anglesShots;
    
    public final ArrayList shortListed;
    
    /**
     * Only the array references are final. The elements can still be overwritten.
     */
    public final int[] perfectEffectFreeShots;
    public final int[] defenciveShots;
    
    public long runTimeChecker;
    public boolean isRun;
    
    public final Button pauseButton;
    public final Button helpButton;
    public final BatsmanMovementHelp batsmanMoevementHelper;
    
    public boolean isPauseMoveOUT_Inited;
    public final int playerProfilePer ;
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

    public final Camera camera;
    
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
}
