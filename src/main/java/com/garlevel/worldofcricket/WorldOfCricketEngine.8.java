package com.garlevel.worldofcricket;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BattingAI;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.buttons.GameButtonManager;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.HelpGuide;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.GenericMessage;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.umpire.Umpire;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import kotlin.text.UStringsKt;

public final class WorldOfCricketEngine {

	public static boolean IS_LOADED_FIRST_TIME;
	public Batsman batsman;
	public ENAnimation batsmanMoveArrow;
	public ENAnimation bowlingDirectionArrow;
	public Tour currentTour;
	public ENAnimation directionMarker;
	public GAnim leftEntryAnim;
	public GAnim leftEntryAnim1;
	public ENAnimation pitchInvalidMarkerAtBowling;
	public ENAnimation pitchMarker;
	public ENAnimation pitchMarkerAtBowling;
	public ENAnimation pitchMarkerEntry;
	public ENAnimation pitchMarkerExit;
	public ENAnimation pitchPointAnimatedArrow;
	public ENAnimation redDirectionArrow;
	public ENAnimation redDirectionArrowSmall;
	public GAnim rightEntryAnim;
	public GAnim rightEntryAnim1;
	public ENAnimationGroup stumpsAnimations;
	public ImagePack stumpsPack;
	public TileMapInfo tileMap;
	public GTantra tilesGT;
	public ENAnimationGroup transitionAnims;
	public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
	public final GTantra playerGT;
	public final ArrayList availableShots;
	public GAnim[] leftShots;
	public GAnim[] rightShots;
	public int batsmanGridPosY;
	public final BowlerEngine bowlerEngine;
	public final GameButtonManager gameButtons;
	public final ChallangeWonMessage challangeWonMsg;
	public final ScoreBoard scoreBoard;
	public final BattingAI battingAI;
	public boolean isStartTheTransitionAnim;
	public boolean isOverCompleted;
	public boolean isAllOverCompleted;
	public boolean isLostWicket;
	public final BowlerSideSelect bowlerSideSelect;
	public int fieldDragShiftX;
	public int fieldDragShiftY;
	public final VelocityBar bar;
	public final CollisionDetector batCollider;
	public final int batsmanGridPosX;
	public final int batsmanGridHeight;
	public final int batsmanGridWidth;
	public final Analytics captainAi;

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

				Resources.getInstance$1().load(batsmanGridPosX, batsmanGridPosY,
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
							(GTantra) playerGT,
							((BatsmanHittingShots) availableShots
									.get(shotIndex)).animIndex[0]);
					leftShots[k] = new GAnim(
							(GTantra) playerGT,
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
				transitionAnims = UStringsKt
						.loadAnimationGroup(UStringsKt.getFileByteData(
								CricketGameActivity.getInstance(),
								"transition.clips"));
				stumpsAnimations = UStringsKt
						.loadAnimationGroup(UStringsKt.getFileByteData(
								CricketGameActivity.getInstance(),
								"stumps.clips"));

				stumpsPack = new ImagePack();
				// The image pack and the port below use the same height-based scale, so stump
				// images and clip positions stay in step.
				stumpsPack.load(
						UStringsKt.getFileByteData(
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


}
