/*
 * Shows the end-of-match result screen: the win, loss or draw banner, the margin line, the top
 * three batsmen and bowlers of each side, and a friends and global leaderboard area. A single
 * shared instance is used; load must run first so the menu container and background animation
 * exist, and reset must run after each match before anything is painted. reset decides the
 * outcome, reports it to analytics and the current tour, then calls setText, which copies innings
 * data into the text controls and records where the not-out stars go. paint, paintUserBg and
 * paintOpponentBg only draw what reset and setText stored in fields, and OnHomePressed leaves the
 * screen once reset has finished.
 */
package com.garlevel.worldofcricket.ui.result;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.miniframework.ResourceManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TabButton;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.challengemode.ChallengesDeseigner;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.facebook.AccessToken;
import com.server.ServerConstant;

import java.util.ArrayList;

public final class QuickPlay_ResultMenu {

	/**
	 * Public static flags shared with other code; nothing in this class reads or writes them.
	 */
	public static boolean IS_FRIEND_DATA_FETCHED;
	public static boolean IS_GLOBAL_DATA_FETCHED;
	/**
	 * Leaderboard lists shared across instances. reset shows a loading entry only while the global
	 * list is empty, and switches the tab control to index 1 while the friends list holds at most
	 * one entry.
	 */
	public static final ArrayList GloblesArrayList = new ArrayList<>();
	public static final ArrayList friendsArrayList = new ArrayList<>();

	/**
	 * Default profile picture scaled to the flag area at the end of reset. The background painters
	 * fall back to it when a multiplayer profile bitmap is null, so reset must run before they do.
	 */
	public Bitmap bitmap;

	/**
	 * Profile pictures for the two multiplayer sides. The painters choose between them by whether
	 * the user was batting.
	 */
	public Bitmap opponent_bitmap;
	public boolean opponent_bool;
	public Bitmap user_bitmap;
	public boolean user_bool;

	/**
	 * Home is ignored unless this is true. It starts true, and reset sets it to false once the
	 * tour has been updated.
	 */
	public boolean isSaved;
	public boolean isdraw;
	/**
	 * False while reset is working and true only after it has finished, so OnHomePressed cannot
	 * leave the screen halfway through.
	 */
	public boolean isAllCalulationOver;
	public ENAnimation bgAnim;
	/**
	 * Either 0 or 1. reset sets it to 1 when the margin reaches a quarter of the losing score, and
	 * hands it to the tour only for tournament states 3 and 4.
	 */
	public int bonusPoint;
	public boolean isWon;

	/**
	 * Gap in scaled pixels between a flag and the name drawn to its right.
	 */
	public int textPadding;
	public boolean[] isObjectiveAchieved;

	public String userTeamOvers;
	public String opponentTeamOvers;
	public String userTeamScore;
	public String opponentTeamScore;
	public int userTeamId;
	public int opponentTeamID;
	public String userTeamCountryName;
	public String opponentTeamCountryName;

	public float l_xScaleFactor;
	public float l_yScaleFactor;

	/**
	 * Screen positions for the asterisk shown after a not-out batsman's score, one x,y pair per
	 * row. setText fills them and paint reads them.
	 */
	public int[][] userBatsManStarActualXY;
	public int[][] OppBatsManStarActualXY;

	/**
	 * Created lazily by getInstance. All screen state lives here between load, reset and paint.
	 */
	public static QuickPlay_ResultMenu instance;

	/**
	 * Creates the instance on the first call and fills every table with placeholder rows of the
	 * right shape, three rows of two cells each. setText later overwrites the cells with real
	 * innings data, so only the array sizes matter. Later calls return the same object unchanged.
	 */
	public static QuickPlay_ResultMenu getInstance() {
		if (instance == null) {
			instance = new QuickPlay_ResultMenu();

			instance.bitmap = null;
			instance.opponent_bitmap = null;
			instance.user_bitmap = null;
			instance.opponent_bool = false;
			instance.user_bool = false;

			instance.isSaved = true;
			instance.isdraw = false;
			instance.isAllCalulationOver = false;
			instance.bgAnim = null;
			instance.bonusPoint = 0;
			instance.textPadding = Util.getScaleValue(10, Constants.xScale);

			// Three entries; nothing in this class reads them.
			instance.isObjectiveAchieved = new boolean[] { true, true, false };
			// Each row pairs the id of a name control with the id of its value control. setText
			// finds the controls in the result container by these ids.
			instance.userBatsManIds = new int[][] {{ 18, 20 }, { 23, 24 },   { 27, 28 }};
			instance.oppBatsManIds = new int[][] {{ 48, 49 }, { 52, 53 },   { 56, 57 }};

			instance.isUserBatsManOut = new boolean[] { true, true, true };
			instance.isOppBatsManOut = new boolean[] { true, true, true };

			// Placeholder text with the same shape setText writes: a name, then runs as a string.
			instance.userBatsManValues = new String[][] {	{ "VIRAT KHOLI", "123" },
															{ "M.S.DHONI", "70" },
															{ "S. KUMAR", "50" } };
			instance.oppBatsManValues = new String[][] {   { "GETWELL", "123" },
															{ "M. BAILS", "70" },
															{ "E. LOPES", "50" } };
			
			// Bowler rows use the same pairing, with the value cell later holding wickets and
			// runs.
			instance.userBallerIds = new int[][] {	{ 31, 32 }, { 35, 36 },   { 39, 40 }};
			instance.oppBallerIds = new int[][] {   { 61, 62 }, { 65, 66 },   { 69, 70 }};
			
			
			instance.userBallerValues = new String[][] {{ "BOWLER", "3-54" }, { "BOWLER", "4-60" },   { "FAST BOWLER", "3-40" } };
			instance.oppBallerValues = new String[][] {{ "BOWLER", "3-54" }, { "BOWLER", "4-60" },   { "FAST BOWLER", "3-40" } };
			
			// Left as zeros until setText calculates real positions after the container has been
			// realigned.
			instance.userBatsManStarActualXY = new int[3][2];
			instance.OppBatsManStarActualXY= new int[3][2];
			
			instance.l_xScaleFactor = 0.85f;
			instance.l_yScaleFactor = 0.85f;

			// The Home and Next buttons. load passes them to the container loader, which places
			// them; paint draws them outside the scaled canvas.
			instance.leftButton = new Button();
			instance.rightButton = new Button();
			instance.isWon = false;
		}
		return instance;
	}

	/**
	 * Loads the quick-play result; Home and Next are the Button objects the engine hit-tests.
	 */
	public final void load() {
		// Every control lookup in reset, setText and paint searches this container, so load has to
		// run before any of them.
		MenuHandler.getInstance().Quickplay_resultMenuContainer = ResultMenu.loadWithHomeAndNext(leftButton, rightButton, "/quickPlayResult.menuex");
		// Animation 5 of the score-effect group provides the two side backgrounds: paintUserBg
		// draws its scene 0 and paintOpponentBg its scene 1.
		bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
	}

	// Centers a filled or empty star frame inside an area of the given size.
	public static void paintStar(Canvas canvas, int areaWidth, int areaHeight, boolean achieved) {
		GTantra tantra = GGHandler.SMALL_ICON_GG;
		// Integer halving of the spare space centers the frame. For an area 100 wide and a frame
		// 40 wide, x is 30; an odd remainder loses half a pixel.
		int x = (areaWidth - tantra.getFrameWidth(11)) >> 1;
		int y = (areaHeight - tantra.getFrameHeight(11)) >> 1;
		if (achieved) {
			tantra.DrawFrame(10, x, y, 0, canvas, Tinter.getInstance().hdPaint);
		} else {
			tantra.DrawFrame(11, x, y, 0, canvas, Tinter.getInstance().hdPaint);
		}
	}

	// Centers a tick or cross frame inside an area of the given size.
	public static void paintTickMark(int areaWidth, int areaHeight, Canvas canvas, Paint paint, boolean achieved) {
		GTantra tantra = GGHandler.SMALL_ICON_GG;
		int x = (areaWidth - tantra.getFrameWidth(12)) >> 1;
		int y = (areaHeight - tantra.getFrameHeight(12)) >> 1;
		if (achieved) {
			tantra.DrawFrame(12, x, y, 0, canvas, paint);
		} else {
			tantra.DrawFrame(13, x, y, 0, canvas, paint);
		}
	}

	/**
	 * Leaves the result screen by setting canvas state 5. Before that, mode 0 and mode 3 throw
	 * away a finished one-match series, and other modes save the tournament.
	 */
	public final void OnHomePressed() {
		// Both guards must pass. reset sets isSaved to false, so a press after reset only gets
		// through once isSaved has been set true again.
		if (!isSaved)
			return;

		if (!isAllCalulationOver)
			return;

		// Mode 0 handles multiplayer and match series, mode 3 handles test series, and every other
		// mode saves the tournament.
		int playMode = Constants.CURRENT_PLAY_MODE_STATE;
		if (playMode == 0) {
			// In a multiplayer game, only the multiplayer handler is told; no tour data is
			// touched.
			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				MultiplayerHandler.getInstance().setMultiplayer_mode();
			} else if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()
					&& ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).totalMatches == 1) {
				// A finished series of exactly one match is dropped from the engine and its stored
				// data deleted, so it does not resume. In both outcomes nextStateToSetAfterLoad is
				// set to 2.
				WorldOfCricketEngine.getInstance().currentTour = null;
				WorldOfCricketEngine.deleteTournamentData();
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
			}
		} else if (playMode == 3) {
			// Same rule as mode 0, but the tour is cast to TestMatchSeriesTour and there is no
			// multiplayer branch.
			if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()
					&& ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).totalMatches == 1) {
				WorldOfCricketEngine.getInstance().currentTour = null;
				WorldOfCricketEngine.deleteTournamentData();
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
				WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
			}
		} else {
			// Stores the tour under the current play mode before leaving. nextStateToSetAfterLoad
			// is not changed here.
			WorldOfCricketEngine.getInstance().saveCurrentTournamentData(Constants.CURRENT_PLAY_MODE_STATE);
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
		}
		// Reached on every path that passes the guards, so state 5 is set last whatever the branch
		// did.
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
	}

	/**
	 * Dims the scene, draws the result container and not-out stars at 1.1 times size around the
	 * screen center, then draws the buttons and the overlays at normal size.
	 */
	public final void paint(Canvas canvas, Paint paint) {

		// Alpha is reset first so a translucent paint left by earlier drawing does not fade the
		// container.
		paint.setAlpha(255);
		Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);
		
		// The scale is undone by the restore further down, so the buttons below are drawn at their
		// own size and at the positions they are hit-tested at.
		canvas.save();
		canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH>>1, Constants.SCREEN_HEIGHT>>1);
		
		MenuHandler.getInstance().Quickplay_resultMenuContainer.paintUI(canvas, paint);
		 // A star is drawn only for rows whose batsman is not out. setText marks blank third rows
		 // as out, so those rows get no star. The star positions were taken before scaling, and
		 // drawing inside the scaled canvas keeps each star next to its scaled score.
		 for (int i = 0; i < userBatsManIds.length; i++) {
				if (!isUserBatsManOut[i]) {
					 Constants.ARIAL_B.setColor(24);
					Constants.ARIAL_B.drawString(canvas, "*", userBatsManStarActualXY[i][0], userBatsManStarActualXY[i][1], 0);
					
				}
				
				if (!isOppBatsManOut[i]) {
					 Constants.ARIAL_B.setColor(24);
					Constants.ARIAL_B.drawString(canvas, "*", OppBatsManStarActualXY[i][0], OppBatsManStarActualXY[i][1], 0);
					
				}
				
			}

		canvas.restore();

		// Painted after the restore, so they sit at their unscaled positions on top of the dimmed
		// container.
		leftButton.paint(canvas, paint);
		rightButton.paint(canvas, paint);

		// Outside challenge mode, during the first-time-user flow and after exactly one match
		// played, a hand animation points at the Home button. reset disables Next in the same
		// case.
		if(Constants.CURRENT_PLAY_MODE_STATE != 2){

			if (FtueManager.getInstance().isFtueOn()
					&& FtueManager.getInstance().matchesPlayed == 1) {
				int x = leftButton.buttonX;
				int y = leftButton.buttonY;
				int buttonWidth = leftButton.buttonW;
				int buttonHeight = leftButton.buttonH;
				FtueManager.getInstance().paintHandAnimFromOutside(canvas,
						paint, x, y, buttonWidth, buttonHeight,
						3);
			}

		}
		// The trophy display is drawn only while multiplayer mode is active.
		MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
		if (multiplayerHandler.multiplayer_mode)
		{
			WalletHud.getInstance().paintTropyControl(canvas, paint);
		}
		
	}

	/**
	 * Fields referenced by getInstance, load, paint and reset.
	 */
	public Button leftButton;
	public Button rightButton;
	

	/**
	 * Draws the opponent's panel: background scene 1, a flag or profile picture, a name, a profile
	 * flag in multiplayer, overs and score. Every value comes from fields set by setText or from
	 * the shared multiplayer profile.
	 */
	public final void paintOpponentBg(Canvas canvas, Paint paint) {
		bgAnim.paintScane(canvas, 0, 0, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

		// Centers the flag, rescaled by the factor 30, inside the flag area: start x plus half the
		// spare width. With an area 120 wide and a flag 60 wide, the flag starts 30 pixels in.
		int xLeft=AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2]-GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)>>1);
		int yLeft=AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]-GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)>>1);
		
		// In multiplayer the panel shows a profile picture drawn at the origin instead of a
		// country flag. When the user was batting it shows the opponent's picture, otherwise the
		// user's, and it falls back to the default bitmap when that picture is null.
		if(MultiplayerHandler.getInstance().multiplayer_mode){

			if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
				if(opponent_bitmap!=null)
				{
					GraphicsUtil.drawBitmap(0, 0, 0, opponent_bitmap, canvas, paint);
				}
				else
					GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
			} else {
				if(user_bitmap!=null){
				   GraphicsUtil.drawBitmap(0, 0, 0, user_bitmap, canvas, paint);
				}
				else
					GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
			}
			
		}
		else{
			// Outside multiplayer, opponentTeamID chooses the flag. setText swaps the two team ids
			// when the user did not bat first.
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(opponentTeamID),
					xLeft, yLeft, 30f, paint);
		}
		
		
		
		
		Constants.ARIAL_B.setColor(11);
		// The name starts just right of the flag. Its height is centered in the name area using
		// the country name, even when a player name is drawn.
		int xLeftCountryName=xLeft+GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)+textPadding;
		int yLeftCountryName=AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3]
						-Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)>>1);
		
		// Which name appears follows the same wasUserBatting swap as the picture. A null opponent
		// name shows as Anonymous.
		if(MultiplayerHandler.getInstance().multiplayer_mode){
			if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
				if(PlayerProfileConstant.opponent_playerName==null)
				{
					Constants.ARIAL_B.drawString(canvas, "Anonymous",
							xLeftCountryName,
							yLeftCountryName, 0);
				}
				else
				{
					Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.opponent_playerName,
							xLeftCountryName,
							yLeftCountryName, 0);
				}
				
				
			} else {
				
				Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.playerName,
						xLeftCountryName,
						yLeftCountryName, 0);
			
			}
			
		}
		else{
			
			Constants.ARIAL_B.drawString(canvas, opponentTeamCountryName,
					xLeftCountryName,
					yLeftCountryName, 0);
		
		
		}
		
		

		// The profile flag area is centered with the same rescaled flag size as the main flag.
		int xLeftProfile=AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2]-GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)>>1);
		int yLeftProfile=AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3]-GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)>>1);
		
		// Drawn only in multiplayer. A flag id of -1 draws nothing.
		if(MultiplayerHandler.getInstance().multiplayer_mode){
			if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
				if(PlayerProfileConstant.opponent_flagID!=-1)
				{
					GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID),
							xLeftProfile, yLeftProfile,
							30f, Tinter.getInstance().hdPaint);
				}
			} else {
				if(PlayerProfileConstant.flagID!=-1){
					GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID),
							xLeftProfile, yLeftProfile,
							30f, Tinter.getInstance().hdPaint);
				}
			}
			
		}
		
		
		
		// Overs and score are each centered both ways in their own areas, using the measured width
		// and height of the string.
		Constants.ARIAL_B.setColor(44);
		int xLeftOvers=AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(opponentTeamOvers)>>1);
		int yLeftOvers=AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3]
						-Constants.ARIAL_B.getStringHeight(opponentTeamOvers)>>1);
		Constants.ARIAL_B.drawString(canvas, opponentTeamOvers, xLeftOvers, 
				yLeftOvers, 0);

		
		
		Constants.ARIAL_B.setColor(11);
		int xLeftScore=AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(opponentTeamScore)>>1);
		int yLeftScore=AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3]
						-Constants.ARIAL_B.getStringHeight(opponentTeamScore)>>1);
		Constants.ARIAL_B.drawString(canvas, opponentTeamScore, xLeftScore,
				yLeftScore, 0);
		
	}

	/**
	 * Mirrors paintOpponentBg for the user's panel. It draws background scene 0, and in
	 * multiplayer the picture, name and flag choices are the reverse of the opponent panel's for
	 * the same wasUserBatting value.
	 */
	public final void paintUserBg(Canvas canvas, Paint paint) {
		// bgAnim is set by load, so load must run before this.
		bgAnim.paintScane(canvas, 0, 0, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

		int xRight=AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2]-GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)>>1);
		int yRight=AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]-GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)>>1);
		
		// With the user batting this shows user_bitmap, otherwise opponent_bitmap. Either falls
		// back to the default bitmap from reset when null.
		if(MultiplayerHandler.getInstance().multiplayer_mode){

			if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
				if(user_bitmap!=null)
				{
					GraphicsUtil.drawBitmap(0, 0, 0, user_bitmap, canvas, paint);
				}
				else
					GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
			} else {
				if(opponent_bitmap!=null){
					GraphicsUtil.drawBitmap(0, 0, 0, opponent_bitmap, canvas, paint);
				}
				else
					GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
			}
			
		}
		else{
			GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(userTeamId),
					xRight, yRight, 30f, Tinter.getInstance().hdPaint);
		}
		
		
		
		Constants.ARIAL_B.setColor(11);
		int xRightCountryName=xRight+GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)+textPadding;
		
		int yRightCountryName=AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(userTeamCountryName)>>1);
		
		// The user's own name is shown when wasUserBatting is true; otherwise the opponent's name,
		// or Anonymous when it is null.
		if(MultiplayerHandler.getInstance().multiplayer_mode){
			if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
				
				Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.playerName,
						xRightCountryName,
						yRightCountryName, 0);
					
			} else {
				
				if(PlayerProfileConstant.opponent_playerName==null)
				{
					Constants.ARIAL_B.drawString(canvas, "Anonymous",
							xRightCountryName,
							yRightCountryName, 0);
				}
				else
				{
					Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.opponent_playerName,
							xRightCountryName,
							yRightCountryName, 0);
				}
			
			}
			
		}
		else{
			
			Constants.ARIAL_B.drawString(canvas, userTeamCountryName,
					xRightCountryName,
					yRightCountryName, 0);
		
		
		}
		
		
		
		
		
		
		int xRightProfile=AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2]-GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)>>1);
		int yRightProfile=AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3]-GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)>>1);
		
		// Multiplayer only. A flag id of -1 leaves the profile flag area empty.
		if(MultiplayerHandler.getInstance().multiplayer_mode){
			if(WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
				if(PlayerProfileConstant.flagID!=-1){
					GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID),
							xRightProfile, yRightProfile,
							30f, Tinter.getInstance().hdPaint);
				}
			} else {
				if(PlayerProfileConstant.opponent_flagID!=-1)
				{
					GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID),
							xRightProfile, yRightProfile,
							30f, Tinter.getInstance().hdPaint);
				}
			}
			
		}
		
		
		
		Constants.ARIAL_B.setColor(44);
		int xRightOvers=AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(userTeamOvers)>>1);
		int yRightOvers=AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(userTeamOvers)>>1);
		Constants.ARIAL_B.drawString(canvas, userTeamOvers, xRightOvers,
				yRightOvers, 0);
	
		
		
		Constants.ARIAL_B.setColor(11);
		int xRightScore=AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2]-Constants.ARIAL_B.getStringWidth(userTeamScore)>>1);
		int yRightScore=AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1]
				+(AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3]-Constants.ARIAL_B.getStringHeight(userTeamScore)>>1);
		Constants.ARIAL_B.drawString(canvas, userTeamScore, xRightScore,
				yRightScore, 0);
		
	}

	/**
	 * Recalculates the whole screen for the match that just ended: decides the result and bonus
	 * point, reports to analytics, updates the tour or challenge, fills texts through setText,
	 * rebuilds the leaderboard entries, and configures tabs and buttons. It must run after load
	 * and before the screen is painted.
	 */
	public final void reset() {

		// When the previous engine state is 44, nothing is recalculated, and the screen keeps the
		// values from the last full reset.
		if(WorldOfCricketEngine.worldOfCricketEnginePreveousState == 44)
		{
			return;
		}
		Constants.saveEnabledFromResultMenu = true;
		
		// Held false until the end of this method so OnHomePressed ignores presses made meanwhile.
		isAllCalulationOver = false;
		SoundManager.getInstance().StopAllSounds();
		bonusPoint = 0;

		isWon = false;
		isdraw = false;

		// These locals hide the string fields of the same names; here they are run totals used
		// only for deciding the result.
		int userTeamScore, opponentTeamScore;
		// in challenge mode the opponent score is the target minus one
		if (Constants.CURRENT_PLAY_MODE_STATE == 2) {
			userTeamScore = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().runs;
			// For example, a target of 151 gives an opponent score of 150, and a user score of 150
			// then counts as a win under the test below.
			opponentTeamScore = 
					WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().target-1;
		} else {
			userTeamScore = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().runs;
			opponentTeamScore = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().runs;
		}
		
		int userTeamWickets = WorldOfCricketEngine.getInstance().currentTour
				 .getCurrentMatch().getUserInning().wickets; 
		
		int opponentTeamWickets = WorldOfCricketEngine.getInstance().currentTour
				 .getCurrentMatch().getOpponentInning().wickets;
		
		// Multiplayer results come from the handler. If the game ran without trouble the runs are
		// compared; otherwise isCulPit alone decides the result.
		MultiplayerHandler multiplayerHandler = MultiplayerHandler.getInstance();
		
		if(multiplayerHandler.multiplayer_mode){

			// A tie sets isdraw, and because the next test is greater-or-equal it also sets isWon.
			if(multiplayerHandler.isGameRunningFine){
				if(userTeamScore==opponentTeamScore){
					isdraw = true;
				}
					if (userTeamScore >= opponentTeamScore) {
						isWon = true;

					}
				

			}
			else{
				if(multiplayerHandler.isCulPit){
					isWon = true;
				}
				else{
					isWon = false;
				}
			
			}
			
		}
		else{
			
			// In single-player a tie also counts as a win, and isdraw stays false.
			if (userTeamScore >= opponentTeamScore) {
				isWon = true;
			}
	
			// The bonus needs a margin of at least a quarter of the loser's score, rounded down by
			// the shift. Opponent 120 gives 120>>2 = 30, so the user needs 150 or more.
			if (isWon) {
				if (userTeamScore >= opponentTeamScore
						+ (opponentTeamScore >> 2)) {
					bonusPoint = 1;
	
				}
	
			} else {
				// The same margin when losing: user 80 gives 20, so the bonus is set once the
				// opponent has 100 or more.
				if (opponentTeamScore >= userTeamScore + (userTeamScore >> 2)) {
					bonusPoint = 1;
	
				}
	
			}
		
		}
		

		// Analytics get a win or loss event, then a match-over event with both innings' runs. In
		// challenge mode those runs are the innings values, not the target-derived score used
		// above.
		if (isWon) {
			CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);
			PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
			CustomAnalytics.matchWon();
		} else {
			CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);
			PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
			CustomAnalytics.matchLost();
		}
		CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);
		PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
		CustomAnalytics.matchOver(
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs,
				WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs,
						isWon);
		
		CustomAnalytics.inningOver();

		
		// Passes the result to whatever owns this match: a series in mode 0, a tournament in mode
		// 1, the challenge table in mode 2. Other modes skip this.
		switch (Constants.CURRENT_PLAY_MODE_STATE) {
		case 0:
			((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour)
					.OnComplete(isWon);
			break;

		// Other tournament states call onWin or onLoose with 2 and a zero bonus; states 3 and 4
		// pass 4 and the bonusPoint worked out above.
		case 1:
			// states 3 and 4 are played as knockout matches
			if (Constants.CURRENT_TOURNAMENT_STATE != 3 && Constants.CURRENT_TOURNAMENT_STATE != 4) {

				if (isWon) {
					WorldOfCricketEngine.getInstance().currentTour.onWin(2, 0);
				} else
					WorldOfCricketEngine.getInstance().currentTour.onLoose(2, 0);
			} else {
				if (isWon) {
					WorldOfCricketEngine.getInstance().currentTour.onWin(
							4, bonusPoint);
				} else
					WorldOfCricketEngine.getInstance().currentTour.onLoose(
							4, bonusPoint);
			}
			break;

		// A challenge win goes to ChallengesDeseigner.onWin. A loss only marks the match as played
		// and saves the whole played table under its storage key.
		case 2:

			if (isWon) {
				ChallengesDeseigner.onWin();

			} else {

				int pos1 = ChallengesDeseigner.currentPlayingWorldCupId;
				int pos2 = ChallengesDeseigner.currentPlayingWorldCupMatchId;
				ChallengesDeseigner.isPlayedWorldCupsMatches[pos1][pos2] = true;

				GlobalStorage.getInstance().addValue(ChallengesDeseigner.isPlayedWorldCupsMatches,
						"isPlayedWorldCupsMatches_key");

			}

			break;

		}
		// Cleared after the tour update, so OnHomePressed refuses until it is set true again.
		isSaved = false;

		// setText needs isWon and isdraw set first, because it chooses the banner and margin line
		// from them.
		setText();
		// Control 97 holds the friends list and 99 the global list. Both are emptied so entries
		// from an earlier reset do not pile up.
		ScrollableContainer friendsScroll = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 97);
		
		
		
		friendsScroll.removeAll();
		friendsScroll.borderThickness=0;
		
		ScrollableContainer globalScroll = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer, 99);
		globalScroll.removeAll();
		globalScroll.borderThickness=0;
		
		// Only an empty global list gets a placeholder. Its message is the loading text when a
		// connection is reported, otherwise the check-connection text.
		if (GloblesArrayList.size() <= 0) {
			
			SignAndLoading loading = new SignAndLoading();
			if(AppOnBillingActivity.checkInternetConnection())
			{
				loading.msg = StringConstant.LOADING;
			}else
			{
				loading.msg = StringConstant.CHECK_CONNECTION;
			}
			
			
			loading.isLoadingEntry = true;
			globalScroll.addChildren(loading);
		}
		
		// Only a stored Facebook id longer than one character together with a current, unexpired
		// access token gives a signed-in entry. Every other case adds a sign-in entry with
		// LOGIN_SUCCESS false.
		if ((ServerConstant.USER_PROFILE.fbid != null)
				&& (ServerConstant.USER_PROFILE.fbid.length() > 1)) {
		
			 if (((AccessToken.getCurrentAccessToken() != null) &&
			 (!AccessToken.getCurrentAccessToken().isExpired()))) {
		
		
			SignAndLoading loading = new SignAndLoading();
			loading.isSignEntry = true;
			loading.LOGIN_SUCCESS = true;
			loading.isLoadingEntry = false;
			friendsScroll.addChildren(loading);
			}
			 else
			 {
				 SignAndLoading loading = new SignAndLoading();
					loading.isSignEntry = true;
					loading.LOGIN_SUCCESS = false;
					friendsScroll.addChildren(loading);
			 }

		}
		
		else {
				SignAndLoading signAndLoading = new SignAndLoading();
				signAndLoading.isSignEntry = true;
				signAndLoading.LOGIN_SUCCESS = false;
				friendsScroll.addChildren(signAndLoading);
		}
		
		
		
		// Both tab buttons get the same palettes and a border of 3 scaled by the y scale; only
		// their text differs.
		TabPane tabPane_friend = (TabPane)
				Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer,
						96);
		
		TabButton tabButton = tabPane_friend.tabButton;
		tabButton.pallet = 94;
		tabButton.selectionPallet = 95;
		tabButton.highlightPallet = 95;
		tabButton.borderThickness  = Util.getScaleValue(3, Constants.yScale);
		
		tabPane_friend.tabButton.text = StringConstant.FRIENDS;
		
		
		TabPane tabPane_global = (TabPane)
				Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer,
						98);
		
		TabButton tabButtonGlobal = tabPane_global.tabButton;
		tabButtonGlobal.pallet = 94;
		tabButtonGlobal.selectionPallet = 95;
		tabButtonGlobal.highlightPallet = 95;
		tabButtonGlobal.borderThickness  = Util.getScaleValue(3, Constants.yScale);
		
		tabPane_global.tabButton.text = StringConstant.GLOBAL;

		TabControl tabControl = (TabControl)
				Util.findControl(MenuHandler.getInstance().Quickplay_resultMenuContainer,
				95);

		// With at most one friend entry, the tab control is switched to index 1.
		if(friendsArrayList.size()<=1){
			tabControl.setSelectedIndex(1);
		}
		
		// Marks the match with status 2 once its result has been handled.
		WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 2;
		
		// Next is enabled again on every reset and disabled only in the same first-time-user case
		// in which paint points the hand at Home.
		rightButton.isDisabled = false;
		if(Constants.CURRENT_PLAY_MODE_STATE != 2){

			if (FtueManager.getInstance().isFtueOn()
					&& FtueManager.getInstance().matchesPlayed == 1) {
				
			
				rightButton.isDisabled = true;
			}

		}
		// Realigns the container after the texts and list entries above have changed.
		Util.reallignContainer(MenuHandler.getInstance().Quickplay_resultMenuContainer);
		
		// From here OnHomePressed's second guard passes. The sounds are stopped again before sound
		// 0 is played.
		isAllCalulationOver = true;
		SoundManager.getInstance().StopAllSounds();
		SoundManager.getInstance().playSound(0);

		// The default profile image is scaled to the flag area's width and height, so the
		// multiplayer fallback fills the same space as a picture.
		bitmap = GraphicsUtil.scaleBitmap(Constants.PROFILE_DEFAULT_IMG.getImage(), AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
		

	}

	/**
	 * Row data that setText writes and the control loop reads: per row a name and a value string,
	 * plus a not-out flag that paint uses for stars.
	 */
	public String[][] userBatsManValues;
	public boolean[] isUserBatsManOut;
	public String[][] oppBatsManValues;
	public boolean[] isOppBatsManOut;
	public String[][] userBallerValues;
	public String[][] oppBallerValues;
	
	/**
	 * Control id pairs per row; every lookup in setText depends on these ids existing in the
	 * loaded container.
	 */
	public int[][] userBatsManIds;
	public int[][] oppBatsManIds;
	public int[][] userBallerIds;
	public int[][] oppBallerIds;
	
	/**
	 * Reads the current match into the row tables, team names, overs and score strings, the
	 * banner, the margin line and the star positions. isWon and isdraw must already be set by
	 * reset. Each innings' sorted batsman and bowler lists must hold at least three entries,
	 * because index 2 is read whatever happened.
	 */
	public final void setText() {


		PlayingPlayer userTopBatsman;
		PlayingPlayer userSecondTopBatman;
		PlayingPlayer userThirdTopBatman;
		int userWickets;
		
		
		PlayingPlayer oppTopBatsman;
		PlayingPlayer oppSecondTopBatman;
		PlayingPlayer oppThirdTopBatman;
		int oppWickets;
		
		
		// When the user batted first, the user columns come from the user inning; otherwise the
		// two innings swap sides, so each column takes the other inning's players.
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.isUserFirstBatting) {
			userTopBatsman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().getTopScoredBatsMan()
					.get(0);
			
			userSecondTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score
					.get(1);
			
			
			userThirdTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score
					.get(2);
			
			userWickets = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().wickets;
			
			oppTopBatsman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().getTopScoredBatsMan()
					.get(0);
			
			
			oppSecondTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score
					.get(1);
			oppThirdTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score
					.get(2);
			
			
			oppWickets = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().wickets;

		}

		else {
			userTopBatsman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().getTopScoredBatsMan()
					.get(0);
			userSecondTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score
					.get(1);
			userThirdTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score
					.get(2);
			userWickets = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().wickets;
			
			
			
			oppTopBatsman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().getTopScoredBatsMan()
					.get(0);
			oppSecondTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score
					.get(1);
			oppThirdTopBatman = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score
					.get(2);
			oppWickets = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().wickets;

		}

		
		
		userBatsManValues[0][0] = userTopBatsman.name;
		userBatsManValues[0][1] = "" + userTopBatsman.runsScored;
		isUserBatsManOut[0] = userTopBatsman.IsOut();
		
		
		userBatsManValues[1][0] = userSecondTopBatman.name;
		userBatsManValues[1][1] = "" + userSecondTopBatman.runsScored;
		isUserBatsManOut[1] = userSecondTopBatman.IsOut();
		
		
		// A third batsman row is shown only if that side lost a wicket. Otherwise it is blanked
		// and marked out so paint draws no star for it.
		if(userWickets>0)
		{
				
				userBatsManValues[2][0] = userThirdTopBatman.name;
				userBatsManValues[2][1] = "" + userThirdTopBatman.runsScored;
				isUserBatsManOut[2] = userThirdTopBatman.IsOut();
		}
		else
		{
			userBatsManValues[2][0] = " ";
			userBatsManValues[2][1] = " ";
			isUserBatsManOut[2] = true;
		}
		
		
		oppBatsManValues[0][0] = oppTopBatsman.name;
		oppBatsManValues[0][1] = "" + oppTopBatsman.runsScored;
		isOppBatsManOut[0] = oppTopBatsman.IsOut();
		
		
		oppBatsManValues[1][0] = oppSecondTopBatman.name;
		oppBatsManValues[1][1] = "" + oppSecondTopBatman.runsScored;
		isOppBatsManOut[1] = oppSecondTopBatman.IsOut();
		
		
		if(oppWickets>0)
		{
			oppBatsManValues[2][0] = oppThirdTopBatman.name;
			oppBatsManValues[2][1] = "" + oppThirdTopBatman.runsScored;
			isOppBatsManOut[2] = oppThirdTopBatman.IsOut();
		}
		else
		{
			oppBatsManValues[2][0] = " ";
			oppBatsManValues[2][1] = " ";
			isOppBatsManOut[2] = true;
		}
		
	
		
		
		// Bowlers follow the same inning swap as the batsmen, but all three rows are always
		// filled.
		PlayingPlayer userTopBowler;
		PlayingPlayer userSecondBowler;
		PlayingPlayer userThirdBowler;
		
		PlayingPlayer oppTopBowler;
		PlayingPlayer oppSecondBowler;
		PlayingPlayer oppThirdBowler;
		
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.isUserFirstBatting) {
			userTopBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().getTopScoredBowler()
					.get(0);
			userSecondBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBowler_wrt_Score
					.get(1);
			
			userThirdBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBowler_wrt_Score
					.get(2);
			


			oppTopBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().getTopScoredBowler()
					.get(0);
			oppSecondBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score
					.get(1);
			oppThirdBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score
					.get(2);

		}

		else {
			userTopBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().getTopScoredBowler()
					.get(0);
			userSecondBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score
					.get(1);
			userThirdBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score
					.get(2);
			
			oppTopBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().getTopScoredBowler()
					.get(0);
			oppSecondBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBowler_wrt_Score
					.get(1);
			oppThirdBowler = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().sortedBowler_wrt_Score
					.get(2);
			
		}

		

					
		// Bowling figures read wickets, then runs: 3 wickets for 40 runs shows as 3-40.
		userBallerValues[0][0] = userTopBowler.name;
		userBallerValues[0][1] = userTopBowler.wicketTaken + "-"
				+ userTopBowler.runsGiven;
		
		
		userBallerValues[1][0] = userSecondBowler.name;
		userBallerValues[1][1] = userSecondBowler.wicketTaken + "-"
				+ userSecondBowler.runsGiven;
		
		userBallerValues[2][0] = userThirdBowler.name;
		userBallerValues[2][1] = userThirdBowler.wicketTaken + "-"
				+ userThirdBowler.runsGiven;
	
		
		oppBallerValues[0][0] = oppTopBowler.name;
		oppBallerValues[0][1] = oppTopBowler.wicketTaken + "-"
				+ oppTopBowler.runsGiven;
		
		
		
	
		oppBallerValues[1][0] = oppSecondBowler.name;
		oppBallerValues[1][1] = oppSecondBowler.wicketTaken + "-"
				+ oppSecondBowler.runsGiven;
		
		oppBallerValues[2][0] = oppThirdBowler.name;
		oppBallerValues[2][1] = oppThirdBowler.wicketTaken + "-"
				+ oppThirdBowler.runsGiven;
		

		// Team ids, names, overs and scores swap the same way. When the user did not bat first,
		// userTeamId holds the match's opponentTeam, and the user panel shows the opponent inning.
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.isUserFirstBatting) {
			userTeamId = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().userTeam;
			opponentTeamID = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().opponentTeam;

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager
					.getCountryName(opponentTeamID);

			// Overs are completed overs, a dot, then balls in the current over, then the OVERS
			// string: 19 overs and 4 balls give 19.4.
			userTeamOvers = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().overThrown
					+ "."
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getUserInning().currentBallCounter
					+ " " + StringConstant.OVERS;
			opponentTeamOvers = WorldOfCricketEngine.getInstance()
					.currentTour.getCurrentMatch().getOpponentInning().overThrown
					+ "."
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getOpponentInning().currentBallCounter
					+ " " + StringConstant.OVERS;

			// Scores read runs, then wickets, such as 145/6.
			userTeamScore = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().runs
					+ "/"
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getUserInning().wickets;
			opponentTeamScore = WorldOfCricketEngine.getInstance()
					.currentTour.getCurrentMatch().getOpponentInning().runs
					+ "/"
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getOpponentInning().wickets;

		} else {
			opponentTeamID = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().userTeam;
			userTeamId = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().opponentTeam;

			userTeamCountryName = PlayerManager.getCountryName(userTeamId);
			opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

			opponentTeamOvers = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().overThrown
					+ "."
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getUserInning().currentBallCounter
					+ " " + StringConstant.OVERS;
			userTeamOvers = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getOpponentInning().overThrown
					+ "."
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getOpponentInning().currentBallCounter
					+ " " + StringConstant.OVERS;

			opponentTeamScore = WorldOfCricketEngine.getInstance().currentTour
					.getCurrentMatch().getUserInning().runs
					+ "/"
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getUserInning().wickets;
			userTeamScore = WorldOfCricketEngine.getInstance()
					.currentTour.getCurrentMatch().getOpponentInning().runs
					+ "/"
					+ WorldOfCricketEngine.getInstance().currentTour
							.getCurrentMatch().getOpponentInning().wickets;
		}

		
		
		
		// Control 87 is the result banner. Draw is checked last, so it replaces the won or lost
		// text; in multiplayer a tie has both flags set.
		TextControl matchStrength = (TextControl) Util.findControl(
				
				MenuHandler.getInstance().Quickplay_resultMenuContainer, 87);
		matchStrength.setPallate(49);
		matchStrength.selectionPallate = 49;
		
		if (isWon) {
			matchStrength.text = StringConstant.MATCH_WON;
		} else {
			matchStrength.text = StringConstant.MATCH_LOST;
		}
		
		
		
		if (isdraw) {
			matchStrength.text = StringConstant.MATCH_DRAW;
		}
		
		
		// Each of the three rows sets eight controls: name and value for both batsmen and both
		// bowlers, all in the normal font, palette 82 and upper case.
		for (int i = 0; i < userBatsManIds.length; i++) {
			
			TextControl userBatsManName = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					userBatsManIds[i][0]);
			userBatsManName.setFont(Constants.ARIAL_N);
			userBatsManName.setPallate(82);
			userBatsManName.selectionPallate = 82;
			userBatsManName.text = userBatsManValues[i][0].toUpperCase();
			
			
			TextControl userBatsManValue = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					userBatsManIds[i][1]);
			userBatsManValue.setFont(Constants.ARIAL_N);
			userBatsManValue.setPallate(82);
			userBatsManValue.selectionPallate = 82;
			userBatsManValue.text = userBatsManValues[i][1].toUpperCase();
			
			
			TextControl oppBatsManName = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					oppBatsManIds[i][0]);
			oppBatsManName.setFont(Constants.ARIAL_N);
			oppBatsManName.setPallate(82);
			oppBatsManName.selectionPallate = 82;
			oppBatsManName.text = oppBatsManValues[i][0].toUpperCase();
			
			
			TextControl oppBatsManValue = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					oppBatsManIds[i][1]);
			oppBatsManValue.setFont(Constants.ARIAL_N);
			oppBatsManValue.setPallate(82);
			oppBatsManValue.selectionPallate = 82;
			oppBatsManValue.text = oppBatsManValues[i][1].toUpperCase();
			
			
			TextControl usersId = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					userBallerIds[i][0]);
			usersId.setFont(Constants.ARIAL_N);
			usersId.setPallate(82);
			usersId.selectionPallate = 82;
			usersId.text = userBallerValues[i][0].toUpperCase();
			
			
			TextControl userBallerValue = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					userBallerIds[i][1]);
			userBallerValue.setFont(Constants.ARIAL_N);
			userBallerValue.setPallate(82);
			userBallerValue.selectionPallate = 82;
			userBallerValue.text = userBallerValues[i][1].toUpperCase();
			
			
			
			
			TextControl oppBallerId = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					oppBallerIds[i][0]);
			oppBallerId.setFont(Constants.ARIAL_N);
			oppBallerId.setPallate(82);
			oppBallerId.selectionPallate = 82;
			oppBallerId.text = oppBallerValues[i][0].toUpperCase();
			
			
			TextControl oppBallerValue = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,
					oppBallerIds[i][1]);
			oppBallerValue.setFont(Constants.ARIAL_N);
			oppBallerValue.setPallate(82);
			oppBallerValue.selectionPallate = 82;
			oppBallerValue.text = oppBallerValues[i][1].toUpperCase();
			
		}



		// Short team names come from the match's own team fields, not the swapped ids, and are
		// used in the margin line.
		String userTeamShortName = PlayerManager
				.getCountryShortName(WorldOfCricketEngine
						.getInstance().currentTour.getCurrentMatch()
						.userTeam);
		String oppTeamShortName = PlayerManager
				.getCountryShortName(WorldOfCricketEngine
						.getInstance().currentTour.getCurrentMatch()
						.opponentTeam);

		// Control 7 holds the margin line. The side that batted first wins by runs and the chasing
		// side by wickets, counted as 10 minus wickets lost; a draw blanks the line.
		if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
				.isUserFirstBatting) {
			if (isWon) {
				// In this branch the user batted first and won, so the margin is user runs minus
				// opponent runs: 180 against 150 reads as won by 30 runs.
				int runsUser = WorldOfCricketEngine.getInstance().currentTour
						.getCurrentMatch().getUserInning().runs;
				int runsOpponnet = WorldOfCricketEngine.getInstance()
						.currentTour.getCurrentMatch().getOpponentInning().runs;

				TextControl textConrol = (TextControl) Util.findControl(
						MenuHandler.getInstance().Quickplay_resultMenuContainer, 7);
				
				textConrol.setPallate(27);
				textConrol.selectionPallate = 27;
				
				if(MultiplayerHandler.getInstance().multiplayer_mode){
					if (Constants.Hindi_Marathi_Selected()) {
						StringBuilder builder = new StringBuilder();
						// This multiplayer text puts the player's name before the margin and ends
						// with the se_jit_gaya string, with no WON_BY.
						builder.append(PlayerProfileConstant.playerName).append(" ").append(runsUser - runsOpponnet);
						textConrol.text = builder.append(" ").append(StringConstant.RUNS).append(" ")
								.append(StringConstant.se_jit_gaya).toString();

					}else{
						StringBuilder builder = new StringBuilder();
						builder.append(PlayerProfileConstant.playerName);
						builder.append(" ");
						builder.append(StringConstant.WON_BY).append(" ").append(runsUser - runsOpponnet);
						textConrol.text = builder.append(" ").append(StringConstant.RUNS).toString();

					}
				}else{
					if (Constants.Hindi_Marathi_Selected()) {
						// The non-multiplayer form of the same layout uses the absolute margin.
						textConrol.text = new StringBuilder(userTeamShortName).append(" ")
								.append(Math.abs(runsUser - runsOpponnet)).append(" ")
								.append(StringConstant.RUNS).append(" ")
								.append(StringConstant.se_jit_gaya).toString();

					} else {
						StringBuilder builder = new StringBuilder(userTeamShortName).append(" ");
						builder.append(StringConstant.WON_BY).append(" ").append(runsUser - runsOpponnet);
						textConrol.text = builder.append(" ").append(StringConstant.RUNS).toString();

					}
					
				}


				if (isdraw) {
					textConrol.text = " ";
				}

			} else {
				// The user batted first and lost, so the opponent chased. A null opponent name is
				// replaced in the shared profile with Anonymous, which then stays set for later
				// screens.
				if(PlayerProfileConstant.opponent_playerName==null)
				{
					PlayerProfileConstant.opponent_playerName="Anonymous";
				}
				
				int wickets = WorldOfCricketEngine.getInstance().currentTour
						.getCurrentMatch().getOpponentInning().wickets;

				TextControl textConrol = (TextControl) Util.findControl(
						MenuHandler.getInstance().Quickplay_resultMenuContainer, 7);
				
				textConrol.setPallate(27);
				textConrol.selectionPallate = 27;
				
				if(MultiplayerHandler.getInstance().multiplayer_mode){
					
					if (Constants.Hindi_Marathi_Selected()) {
						StringBuilder builder = new StringBuilder();
						// The chasing side's margin is wickets in hand: with 3 wickets lost the
						// line says 7 wickets.
						builder.append(PlayerProfileConstant.opponent_playerName).append(" ").append(10 - wickets);
						textConrol.text = builder.append(" ").append(StringConstant.WICKET).append(" ")
								.append(StringConstant.se_jit_gaya).toString();

					}else{
						StringBuilder builder = new StringBuilder();
						builder.append(PlayerProfileConstant.opponent_playerName);
						builder.append(" ");
						builder.append(StringConstant.WON_BY).append(" ").append(10 - wickets);
						textConrol.text = builder.append(" ").append(StringConstant.WICKET).toString();

					}
					
				}
				else{
				
				if (Constants.Hindi_Marathi_Selected()) {

					textConrol.text = new StringBuilder(oppTeamShortName).append(" ")
							.append(Math.abs(10 - wickets)).append(" ")
							.append(StringConstant.WICKET).append(" ")
							.append(StringConstant.se_jit_gaya).toString();

				} else {
					StringBuilder builder = new StringBuilder(oppTeamShortName).append(" ");
					builder.append(StringConstant.WON_BY).append(" ").append(10 - wickets);
					textConrol.text = builder.append(" ").append(StringConstant.WICKET).toString();

				}
				}
				
				
				
				if (isdraw) {
					textConrol.text = " ";
				}
			}
		} else {

			// The user chased and won, so the margin counts the user inning's wickets: 4 down
			// gives 6.
			if (isWon) {
				int wickets = WorldOfCricketEngine.getInstance().currentTour
						.getCurrentMatch().getUserInning().wickets;

				TextControl textConrol = (TextControl) Util.findControl(
						MenuHandler.getInstance().Quickplay_resultMenuContainer, 7);
				
				textConrol.setPallate(27);
				textConrol.selectionPallate = 27;
				
				if(MultiplayerHandler.getInstance().multiplayer_mode){
					
					if (Constants.Hindi_Marathi_Selected()) {
						StringBuilder builder = new StringBuilder();
						builder.append(PlayerProfileConstant.playerName).append(" ").append(10 - wickets);
						textConrol.text = builder.append(" ").append(StringConstant.WICKET).append(" ")
								.append(StringConstant.se_jit_gaya).toString();

					}else{
						StringBuilder builder = new StringBuilder();
						builder.append(PlayerProfileConstant.playerName);
						builder.append(" ");
						builder.append(StringConstant.WON_BY).append(" ").append(10 - wickets);
						textConrol.text = builder.append(" ").append(StringConstant.WICKET).toString();

					}
					
				}
				else{
					if (Constants.Hindi_Marathi_Selected()) {
				
						textConrol.text = new StringBuilder(userTeamShortName).append(" ")
								.append(Math.abs(10 - wickets)).append(" ")
								.append(StringConstant.WICKET).append(" ")
								.append(StringConstant.se_jit_gaya).toString();

					} else {
						StringBuilder builder = new StringBuilder(userTeamShortName).append(" ");
						builder.append(StringConstant.WON_BY).append(" ").append(10 - wickets);
						textConrol.text = builder.append(" ").append(StringConstant.WICKET).toString();

					}
				}
					

				if (isdraw) {
					textConrol.text = " ";
				}

			} else {
				int runsUser = WorldOfCricketEngine.getInstance().currentTour
						.getCurrentMatch().getUserInning().runs;
				int runsOpponnet = WorldOfCricketEngine.getInstance()
						.currentTour.getCurrentMatch().getOpponentInning().runs;

				TextControl textConrol = (TextControl) Util.findControl(
						MenuHandler.getInstance().Quickplay_resultMenuContainer, 7);
				
				textConrol.setPallate(27);
				textConrol.selectionPallate = 27;
				
				// The opponent batted first and won by runs, opponent minus user: 200 against 170
				// gives 30.
				if(PlayerProfileConstant.opponent_playerName==null)
				{
					PlayerProfileConstant.opponent_playerName="Anonymous";
				}
				
				if(MultiplayerHandler.getInstance().multiplayer_mode){
					if (Constants.Hindi_Marathi_Selected()) {
						StringBuilder builder = new StringBuilder();
						builder.append(PlayerProfileConstant.opponent_playerName).append(" ").append(runsOpponnet - runsUser);
						textConrol.text = builder.append(" ").append(StringConstant.RUNS).append(" ")
								.append(StringConstant.se_jit_gaya).toString();

					}else{
						StringBuilder builder = new StringBuilder();
						builder.append(PlayerProfileConstant.opponent_playerName);
						builder.append(" ");
						builder.append(StringConstant.WON_BY).append(" ").append(runsOpponnet - runsUser);
						textConrol.text = builder.append(" ").append(StringConstant.RUNS).toString();

					}
				}
				else{
				
					
					if (Constants.Hindi_Marathi_Selected()) {
						// The non-multiplayer form of the same layout uses the absolute
						// difference, which gives the same 30.
						textConrol.text = new StringBuilder(oppTeamShortName).append(" ")
								.append(Math.abs(runsUser - runsOpponnet)).append(" ")
								.append(StringConstant.RUNS).append(" ")
								.append(StringConstant.se_jit_gaya).toString();

					} else {
						StringBuilder builder = new StringBuilder(oppTeamShortName).append(" ");
						builder.append(StringConstant.WON_BY).append(" ").append(runsOpponnet - runsUser);
						textConrol.text = builder.append(" ").append(StringConstant.RUNS).toString();

					}
				}
				

				if (isdraw) {
					textConrol.text = " ";
				}
			}

		}

		
		// Both star offsets come from the measured height of the asterisk in the bold font.
		Constants.ARIAL_B.setColor(47);
		int starWidth = Constants.ARIAL_B.getStringHeight("*");
		int strHeight = Constants.ARIAL_B.getStringHeight("*");
		// Realigned before reading positions so each value control's x, y and width reflect the
		// texts just set.
		Util.reallignContainer(MenuHandler.getInstance().Quickplay_resultMenuContainer);
		// not-out markers sit just right of and above each batsman's score
		for (int i = 0; i < userBatsManIds.length; i++) {
			Control userControl = (TextControl) Util.findControl(
				MenuHandler.getInstance().Quickplay_resultMenuContainer,userBatsManIds[i][1]);
			// temp is the stored row array itself, so writing its cells updates the star table
			// that paint reads.
			int []temp = userBatsManStarActualXY[i];
			// The star sits just past the right edge of the score, by a sixteenth of the asterisk
			// height: a height of 32 gives a 2-pixel gap.
			temp[0] = Util.getActualX(userControl)+userControl.getWidth()+ (strHeight>>4);
			// Raised by half the asterisk height, 16 pixels for a height of 32, so it sits near
			// the top of the score.
			temp[1] = Util.getActualY(userControl)-(starWidth>>1);
			
			Control oppControl = (TextControl) Util.findControl(
					MenuHandler.getInstance().Quickplay_resultMenuContainer,oppBatsManIds[i][1]);
				temp = OppBatsManStarActualXY[i];
			temp[0] = Util.getActualX(oppControl)+oppControl.getWidth()+ (strHeight>>4);
			temp[1] = Util.getActualY(oppControl)-(starWidth>>1);
			
		}

		// Realigned once more after the position pass, leaving the container laid out for
		// painting.
		Util.reallignContainer(MenuHandler.getInstance().Quickplay_resultMenuContainer);
	}

}
