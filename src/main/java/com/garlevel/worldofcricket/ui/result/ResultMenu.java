/*
 * Builds and runs the screen shown after a cricket match, using one shared instance whose public
 * fields pass data between its methods. load must run first: it places the Home and Next buttons,
 * loads the result menu container into MenuHandler and styles its controls, and every later
 * findControl lookup depends on that container. reset then runs calculateResult (win, draw, bonus
 * point and analytics), sendResult (reports to the series tour or tournament) and setText
 * (scorecard, result line and the three achievement slots through resetClaim). Each frame paint
 * draws the scaled container, the not-out stars, the buttons and any running claim animations, and
 * refills the achievement slots once an animation finishes. onClaimPressed starts a coin effect
 * and a star animation for one slot, and OnHomePressed leaves the screen only after reset has
 * completed.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.adssdk.AppOnAdsRunnable;
import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.miniframework.ResourceManager;

import java.util.Vector;

/**
 * Single shared result screen; reached through getInstance, and its public fields are written by
 * reset/setText/resetClaim and read by the paint methods.
 */
public final class ResultMenu {
    /**
     * Set by the first getInstance call; nothing in this class clears it, so every caller shares
     * the same fields and the same buttons.
     */
    public static ResultMenu instance;
    /**
     * Animation 5 of SCORE_EFFECT_ANIM_GROUP, assigned in load; paintUserBg and paintOpponentBg
     * dereference it, so they must not run before load.
     */
    public ENAnimation bgAnim = null;

    /**
     * Starts true, and reset sets it to false; OnHomePressed returns at once while it is false.
     */
    public boolean isSaved = true;
    /**
     * Set by calculateResult only when both run totals are equal; isWon is also true in that case,
     * so checks that treat a draw specially must test this flag after isWon.
     */
    public boolean isdraw = false;
    /**
     * Cleared by load and at the start of reset, and set only once every step of reset has
     * finished without throwing; while it is false, OnHomePressed does nothing.
     */
    public boolean isAllCalulationOver = false;

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     */
    public static ResultMenu getInstance() {
        if (instance == null) {
            instance = new ResultMenu();

        }
        return instance;
    }



    /**
     * These team fields are filled by setText from batting order: when the user batted second, the
     * "user" fields hold the opponent team's id, name, overs and score, and the "opponent" fields
     * hold the user team's.
     */
    public String opponentTeamCountryName;
    public String opponentTeamOvers;
    public String opponentTeamScore;
    public int opponentTeamID;
    public int userTeamId;
    public String userTeamCountryName;
    /**
     * 0 or 1, worked out by calculateResult; sendResult passes it to the tournament only in
     * tournament states 3 and 4.
     */
    public int bonusPoint = 0;
    public String userTeamOvers;
    public String userTeamScore;
    /**
     * Horizontal gap between the flag image and the country name in paintUserBg and
     * paintOpponentBg, scaled with the screen width.
     */
    public int textPadding = Util.getScaleValue(10, Constants.xScale);
    /**
     * The five arrays from here on are parallel: index i describes achievement slot i (0 to 2),
     * filled by resetClaim and matched to container cotainerIds[i] in onClaimPressed.
     */
    public boolean[] isClaimAvailable = new boolean[]{false, false, false};
    public int[] reward = new int[]{0, 0, 0};
    public int[] achievementIds = new int[]{-1, -1, -1};
    public String[] message = new String[]{"", "", ""};
    public String[] targetCurrentValue = new String[]{"", "", ""};
    /**
     * Each row is {name control id, runs control id} for one of the three batsman lines; setText
     * writes userBatsManValues[i] into these controls, and the runs control's position anchors the
     * not-out star.
     */
    public int[][] userBatsManIds = {{18, 20}, {23, 24}, {27, 28}};
    public int[][] oppBatsManIds = {{48, 49}, {52, 53}, {56, 57}};
    /**
     * An entry that is false makes paint draw a "*" beside that batsman's runs; setText sets each
     * entry from IsOut(), and blanked third rows are forced to true so that no star appears.
     */
    public boolean[] isUserBatsManOut = {true, true, true};
    public boolean[] isOppBatsManOut = {true, true, true};
    /**
     * Placeholder rows that setText overwrites before anything paints them; each row is {name,
     * runs}.
     */
    public String[][] userBatsManValues = {{"VIRAT KHOLI", "123"}, {"M.S.DHONI", "70"}, {"S. KUMAR", "50"}};
    public String[][] oppBatsManValues = {{"GETWELL", "123"}, {"M. BAILS", "70"}, {"E. LOPES", "50"}};
    /**
     * Same {name id, figures id} layout as the batsman ids, for the three bowler lines of each
     * side.
     */
    public int[][] oppBallerIds = {{61, 62}, {65, 66}, {69, 70}};
    public int[][] userBallerIds = {{31, 32}, {35, 36}, {39, 40}};
    /**
     * Placeholder bowler rows, overwritten by setText with {name, "wickets-runs"}.
     */
    public String[][] oppBallerValues = {{"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"}};
    public String[][] userBallerValues = {{"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"}};
    /**
     * Screen position of the "*" for each batsman row, computed in setText from the runs control
     * and used unchanged by paint inside its scaled canvas.
     */
    public int[][] userBatsManStarActualXY = new int[3][2];
    public int[][] OppBatsManStarActualXY = new int[3][2];
    /**
     * Small gap, scaled from 2 units of screen height, that drives the claim button layout in
     * paintClaimButton and the matching coin position in onClaimPressed.
     */
    public int padding = Util.getScaleValue(2, Constants.yScale);
    public boolean isClaimButton1Pressed = false;
    public boolean isClaimButton2Pressed = false;
    public boolean isClaimButton3Pressed = false;
    /**
     * Container of the slot most recently looked up by onClaimPressed.
     */
    public ResultMenuCustomControl actualControl;
    /**
     * Container control ids of the three achievement slots, indexed like reward, isClaimAvailable
     * and achievementIds.
     */
    public int[] cotainerIds = {72, 73, 74};
    /**
     * Screen rectangle of control 8, captured at the end of reset after the container has been
     * laid out.
     */
    public int achievementX = 0;
    public int achievementY = 0;
    public int achievementW = 0;
    public int achievementH = 0;
    public float l_xScaleFactor = .85f;
    public float l_yScaleFactor = .85f;
    /**
     * Result of calculateResult; it is also true for a tie, and it drives sendResult, the result
     * text and the margin message.
     */
    public boolean isWon;
    /**
     * Star animations started by onClaimPressed that are still playing; paint renders each one and
     * drops it once its animation reports isanimOver.
     */
    public Vector claims = new Vector();
    /**
     * Scratch list that paint refills each frame with finished claims so they can be removed after
     * the loop, not while it iterates over claims.
     */
    public Vector tempClaims = new Vector();


    /**
     * Treats x and y as the size of a box at the origin and centres frame 27 of SMALL_ICON_GG in
     * it: for x = 200 and a frame 40 wide, newX = (200 - 40) >> 1 = 80, so the frame spans 80 to
     * 120 around the box's centre at 100.
     */
    public static void paintTickMark(int x, int y, Canvas canvas,
                                     Paint paint) {
        GTantra SMALL_ICON_GG1 = GGHandler.SMALL_ICON_GG;
        int imgWidth = SMALL_ICON_GG1.getFrameWidth(27);
        int imgHeight = SMALL_ICON_GG1.getFrameHeight(27);

        int newX = x - imgWidth;
        newX >>= 1;
        int newY = y - imgHeight;
        newY >>= 1;

        SMALL_ICON_GG1.DrawFrame(27, newX, newY,
                0, canvas, paint);
    }

    /**
     * Home button, bottom-left; placed in load, and during the first FTUE match paint points the
     * hand animation at its bounds.
     */
    public Button leftButton = new Button();
    /**
     * Next button, bottom-right; reset disables it during the first FTUE match outside mode 2.
     */
    public Button rightButton = new Button();

    /**
     * Leaves the result screen; every path that gets past the guards ends in canvas state 5, and
     * in mode 0 it also queues state 2 through nextStateToSetAfterLoad.
     */
    public final void OnHomePressed() {


        // Both guards block leaving until reset has run to the end, so the screen can't be
        // dismissed before the result has been reported to the tour or tournament.
        if (!isSaved) {
            return;
        }
        if (!isAllCalulationOver) {
            return;
        }

        // In mode 0 currentTour is cast to MatchSeriesTour, so that mode requires a series tour
        // object to be active.
        if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
            if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {
                if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).totalMatches == 1) {
                    // A finished single-match series is discarded in memory and its saved data
                    // deleted; after this, reset and setText would fail on currentTour until a new
                    // tour is set.
                    WorldOfCricketEngine.getInstance().currentTour = null;
                    WorldOfCricketEngine.deleteTournamentData();
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                    WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
                } else {
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                    WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
                }
            } else {
                WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
                WorldOfCricketCanvas.getInstance().nextStateToSetAfterLoad = 2;
            }
        } else {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);
        }
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(5);

    }


    /**
     * Works out win, draw and bonus point and reports the match to analytics.
     */
    public final void calculateResult() {
        // Outputs are cleared first so that values from the previous match can't carry over when
        // the singleton is reused.
        bonusPoint = 0;
        isWon = false;
        isdraw = false;
        int userRuns = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
        int oppRuns = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;
        int userwickets = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;
        int oppwickets = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;
        // A tie also counts as a win here; for 150 against 150, isWon and isdraw are both true,
        // and the bonus test 150 >= 150 + 37 fails, so no bonus point.
        if (userRuns >= oppRuns) {
            isWon = true;
        }

        if (userRuns == oppRuns) {
            isdraw = true;
        }

        if (isWon) {
            // A bonus needs a margin of at least a quarter of the loser's runs, with the quarter
            // rounded down by the shift: against 100, the winner needs 125; against 99 (quarter
            // 24), 123 is enough.
            if (userRuns >= oppRuns + (oppRuns >> 2)) {
                bonusPoint = 1;
            }

        } else {
            // Mirror rule when the user loses, so bonusPoint marks a heavy defeat as well as a
            // heavy win; sendResult passes it to onLoose in that case.
            if (oppRuns >= userRuns + (userRuns >> 2)) {
                bonusPoint = 1;
            }
        }
        if (isWon) {
            int matchWon = FlurryAnalyticsData.getInstance().matchesPlayed + 1;
            String country = CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);
            String userCountry = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
            boolean ftue = FtueManager.getInstance().ftueHighStatus;
            boolean isBatting = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting;
            int sixes = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalSix;
            int fours = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalFour;
            // Records the win event with CustomAnalytics.
            CustomAnalytics.matchWon();
        } else {
            int matchWon = FlurryAnalyticsData.getInstance().matchesPlayed + 1;
            String country = CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);
            String userCountry = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
            boolean ftue = FtueManager.getInstance().ftueHighStatus;
            boolean isBatting = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting;
            int useRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
            int teamARun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;
            int sixes = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalSix;
            int fours = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().totalFour;
            // Records the loss event with CustomAnalytics.
            CustomAnalytics.matchLost();
        }

        int matchWon = FlurryAnalyticsData.getInstance().matchesPlayed + 1;
        String country = CustomAnalytics.getGameMode(Constants.CURRENT_PLAY_MODE_STATE);
        String userCountry = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
        boolean ftue = FtueManager.getInstance().ftueHighStatus;
        boolean isBatting = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting;
        // Sends both final run totals and the outcome; for a tie the outcome sent is true, because
        // isWon is true.
        CustomAnalytics.matchOver(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs,
                WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs, isWon);

        // Also reports the end of the current innings to CustomAnalytics.
        CustomAnalytics.inningOver();
        boolean isUserBatting = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting;
        int matchPlayed = FlurryAnalyticsData.getInstance().matchesPlayed + 1;
        boolean isCurrentBatting = WorldOfCricketEngine.getInstance().getCurrentInning().isBatting;
        int ballsFaced = WorldOfCricketEngine.getInstance().getCurrentInning().totalBalls;
        int runScored = WorldOfCricketEngine.getInstance().getCurrentInning().runs;
        int wickets = WorldOfCricketEngine.getInstance().getCurrentInning().wickets;
        int fours = WorldOfCricketEngine.getInstance().getCurrentInning().totalFour;
        int sixes = WorldOfCricketEngine.getInstance().getCurrentInning().totalSix;
        int wideball = WorldOfCricketEngine.getInstance().getCurrentInning().WideBallCounter;
        int sweetShot = WorldOfCricketEngine.getInstance().getCurrentInning().veryEarlyShot;
        int goodShot = WorldOfCricketEngine.getInstance().getCurrentInning().earlyShot;
        int nice = WorldOfCricketEngine.getInstance().getCurrentInning().perfectShot;
        int goodShot1 = WorldOfCricketEngine.getInstance().getCurrentInning().lateShot;
        int veryGoodShot = WorldOfCricketEngine.getInstance().getCurrentInning().veryLateShot;
        int veryGoodShot1 = WorldOfCricketEngine.getInstance().getCurrentInning().missedShot;
        int veryGoodShot2 = WorldOfCricketEngine.getInstance().getCurrentInning().wrongShot;

        if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
            WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch();
        }


    }

    public final void load() {
        // Blocks OnHomePressed until the next reset has finished.
        isAllCalulationOver = false;
        int padding = Util.getScaleValue(15, Constants.xScale);
        int buttonPadding = Util.getScaleValue(2, Constants.yScale);
        ImageLoadInfo buttonBg = Constants.BUTTON_BG;
        int ww = buttonBg.getWidth();
        int hh = buttonBg.getHeight();
        // Home sits at the scaled inset from the left edge and just above the bottom: on a
        // 720-high screen with a button 80 high and a 2-pixel gap, y = 720 - 82 = 638.
        leftButton.setButtonProperties(buttonBg.getImage(), Constants.HOME.getImage(), padding, Constants.SCREEN_HEIGHT - (buttonPadding + hh), ww, hh);
        // Next is flush with the right edge (x = SCREEN_WIDTH - button width) and at the same
        // height as Home.
        rightButton.setButtonProperties(buttonBg.getImage(), Constants.NEXT.getImage(),
                Constants.SCREEN_WIDTH - ww, Constants.SCREEN_HEIGHT - (buttonPadding + hh), ww, hh);
        bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
        try {
            // ARIAL_B is made the font resource before the menu file is parsed, the same order
            // loadWithHomeAndNext uses.
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            ResourceManager.getInstance();
            // The loaded container is stored on MenuHandler, and every findControl call in this
            // class searches it; if loading throws, the exception is dropped and the lookups below
            // run against whatever resultMenuContainer already held.
            MenuHandler.getInstance().resultMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                    "/ResultMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().resultMenuContainer.setEventManager(new Analytics(25));
        } catch (Exception e) {
        }

        // Control 1 gets new size weights before the reallignContainer call at the end of load.
        Util.findControl(MenuHandler.getInstance().resultMenuContainer, 1).widthWeight = 84;
        Util.findControl(MenuHandler.getInstance().resultMenuContainer, 1).heightWeight = 62;
        // Each row pairs a control id with the colour used for both its normal and its selected
        // background.
        int[][] colorId = {
                {17, 0xffffff},
                {21, 0xffffff},
                {25, 0xffffff},
                {29, 0xfffff2cc},
                {33, 0xfffff2cc},
                {37, 0xfffff2cc},
                {46, 0xffffff},
                {50, 0xffffff},
                {54, 0xffffff},
                {59, 0xffbbd9f3},
                {63, 0xffbbd9f3},
                {67, 0xffbbd9f3}};

        // Giving the selected state the same background and a white border keeps a row looking the
        // same when it gains selection.
        for (int i = 0; i < colorId.length; i++) {
            Control control = Util.findControl(MenuHandler.getInstance().resultMenuContainer, colorId[i][0]);
            control.setBgColor(colorId[i][1]);
            control.setSelectionBgColor(colorId[i][1]);

            control.borderColor = 0xffffffff;
            control.selectionBorderColor = 0xffffffff;
        }
        // Panel styling: each control gets one background colour for both states, a white border,
        // and bgType 2 where it is set.
        Control resultScreenBg = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 4);
        resultScreenBg.setBgColor(0xff353d6b);
        resultScreenBg.setSelectionBgColor(0xff353d6b);
        resultScreenBg.borderColor = 0xffffffff;
        resultScreenBg.selectionBorderColor = 0xffffffff;
        resultScreenBg.bgType = 2;
        Control leftArrow = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 5);
        leftArrow.setBgColor(0x90000000);
        leftArrow.setSelectionBgColor(0x90000000);
        leftArrow.borderColor = 0xffffffff;
        leftArrow.selectionBorderColor = 0xffffffff;

        Control leftArrow1 = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 8);
        leftArrow1.setBgColor(0xff353d6b);
        leftArrow1.setSelectionBgColor(0xff353d6b);
        leftArrow1.borderColor = 0xffffffff;
        leftArrow1.selectionBorderColor = 0xffffffff;
        leftArrow1.bgType = 2;


        Control leftArrow2 = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 9);
        leftArrow2.setBgColor(0x90000000);
        leftArrow2.setSelectionBgColor(0x90000000);
        leftArrow2.borderColor = 0xffffffff;
        leftArrow2.selectionBorderColor = 0xffffffff;

        Control resultcontainer1 = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 78);
        resultcontainer1.setBgColor(0xff293253);
        resultcontainer1.setSelectionBgColor(0xff293253);
        resultcontainer1.borderColor = 0xffffffff;
        resultcontainer1.selectionBorderColor = 0xffffffff;

        Control resultcontainer2 = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 81);
        resultcontainer2.setBgColor(0xff22336b);
        resultcontainer2.setSelectionBgColor(0xff22336b);
        resultcontainer2.borderColor = 0xffffffff;
        resultcontainer2.selectionBorderColor = 0xffffffff;


        Control resultcontainer3 = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 84);
        resultcontainer3.setBgColor(0xff293253);
        resultcontainer3.setSelectionBgColor(0xff293253);
        resultcontainer3.borderColor = 0xffffffff;
        resultcontainer3.selectionBorderColor = 0xffffffff;
        // Control 87 holds the result headline; it starts as CHALLENGE_COMPLETE and setText
        // replaces it with won, lost or draw.
        TextControl resultStatus = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 87);
        resultStatus.setPallate(49);
        resultStatus.selectionPallate = 49;
        resultStatus.text = StringConstant.CHALLENGE_COMPLETE;

        // Fixed headings: control 6 for the match summary and control 77 for the achievements
        // panel.
        TextControl control = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 6);
        control.setPallate(9);
        control.selectionPallate = 9;
        control.text = StringConstant.MATCH_SUMMARY;

        control = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 77);
        control.setPallate(9);
        control.selectionPallate = 9;
        control.text = StringConstant.ACHIVEMENTS;


        // Takes control 89 out of container 88 before layout.
        Container container1 = (Container) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 88);
        container1.removeChildren(Util.findControl(MenuHandler.getInstance().resultMenuContainer, 89));


        container1 = (Container) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 88);
        container1.removeChildren(Util.findControl(MenuHandler.getInstance().resultMenuContainer, 89));
        // Lays the container out again so the removal and the weight changes above take effect in
        // the control positions.
        Util.reallignContainer(MenuHandler.getInstance().resultMenuContainer);
    }

    public final void onClaimPressed(int index, int rewardCoins) {
        // index selects slot 0 to 2; the slot's container is found by id and cast to
        // ResultMenuCustomControl.
        actualControl = (ResultMenuCustomControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, cotainerIds[index]);
        int actualX = Util.getActualX(actualControl);
        int actualY = Util.getActualY(actualControl);
        Constants.ARIAL_B.setColor(33);
        int width = actualControl.getWidth();
        int gap = padding;
        int titlePadding = gap << 1;
        // Uses the same vertical split as the pressed branch of paintClaimButton, so the effect
        // starts over the coin that is drawn: height 60 and gap 2 give titlePadding 4 and y = (60
        // - 6) >> 1 = 27.
        int y = (actualControl.getHeight() - (titlePadding + gap)) >> 1;
        // Width is measured with the largest reward of the three slots, as paintClaimButton does,
        // so the coin lines up in every slot.
        String str = " " + Math.max(Math.max(reward[0], reward[1]), reward[2]);
        int frameWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(60f, 21);
        int frameHeight = GGHandler.SMALL_ICON_GG.getFrameHeight(60f, 21);
        // centre of the coin icon drawn on the claim button
        int coinX = actualX + gap + ((width - (titlePadding + (gap >> 2)) - (Constants.ARIAL_B.getStringWidth(str) + frameWidth)) >> 1) + (frameWidth >> 1);
        // Continuing the example with a coin 20 high: 2 + 1 + ((27 - 20) >> 1) + 10 = 16, so the
        // centre is 16 pixels below the slot's top.
        int coinY = actualY + gap + (gap >> 1) + ((y - frameHeight) >> 1) + (frameHeight >> 1);
        // Each claim gets its own animation from clone(), started with reset(); paint removes the
        // claim once isanimOver is set.
        ENAnimation animation = AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone();
        Claim claim = new Claim();
        claim.x = coinX;
        claim.y = coinY;
        claim.animation = animation;
        animation.reset();
        claims.add(claim);
        // The coin effect starts at the same centre as the star animation and carries the slot's
        // reward amount.
        CoinCollection.addCoinEffect(coinX, coinY, rewardCoins);
        // The achievement system records the claim; the slot's flag is cleared right away, and
        // resetClaim refills the slots once the star animation ends.
        WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[index]);
        isClaimAvailable[index] = false;
    }

    /**
     * Applies the finished match result and prepares the menu for display.
     */
    public final void reset() {

        try {

            // When the engine's previous state was 44, nothing is recomputed: the screen keeps the
            // figures from the last run and isAllCalulationOver keeps its value.
            if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 44) {
                return;
            }
            Constants.saveEnabledFromResultMenu = true;

            // Order matters: sendResult and setText read isWon, isdraw and bonusPoint, which
            // calculateResult sets.
            isAllCalulationOver = false;
            calculateResult();
            sendResult();
            // From here on, Home is blocked until isSaved is set back to true.
            isSaved = false;
            setText();
            // In tournament mode the tournament's own current match is also given status 2, next
            // to the tour's match below.
            if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
                TournamentDiseigner.getCurrentTournament().currentMatch.matchStatus = 2;
            }
            WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 2;
            // Next is enabled again on every reset, except during the first FTUE match outside
            // mode 2, when paint points the hand animation at Home.
            rightButton.isDisabled = false;
            if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
                if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().matchesPlayed == 1) {
                    rightButton.isDisabled = true;
                }
            }

            // Reached only if nothing above threw; an exception lands in the empty catch and
            // leaves Home inert for this result.
            isAllCalulationOver = true;

            // The rate-us prompt is posted through CricketGameActivity.handler instead of being
            // run on the calling thread.
            AppOnAds2.getInstanceTwo();
            if (AppOnAds2.isRateUsAvailable()) {
                AppOnAds2 ads = AppOnAds2.getInstanceTwo();
                try {
                    // runs on the UI thread
                    CricketGameActivity.handler.post(new AppOnAdsRunnable(ads, 13));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // The rectangle of control 8 is read here because the container has been laid out by
            // now; it is not read in load.
            Control leftArrow1 = Util.findControl(MenuHandler.getInstance().resultMenuContainer, 8);
            achievementX = Util.getActualX(leftArrow1);
            achievementY = Util.getActualY(leftArrow1);
            achievementW = leftArrow1.getWidth();
            achievementH = leftArrow1.getHeight();
            // All sounds are stopped before sound 0 plays, so match audio doesn't overlap the
            // result sound.
            SoundManager.getInstance().StopAllSounds();
            SoundManager.getInstance().playSound(0);


        } catch (Exception e) {
        }

    }


    public final void paint(Canvas canvas, Paint paint) {
        paint.setAlpha(255);
        // A tint with alpha 160 is drawn before the menu, dimming whatever lies behind the result
        // panel.
        Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);

        canvas.save();
        // The container and the stars are drawn scaled by 1.1 around the screen centre; on a
        // screen 1280 wide, a point at x = 0 lands at 640 - 640 * 1.1 = -64. The buttons are
        // painted after restore, so they stay unscaled.
        canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
        MenuHandler.getInstance().resultMenuContainer.paintUI(canvas, paint);

        // Stars are drawn inside the same scaled canvas as the controls because their positions
        // were taken from those controls in setText.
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
        leftButton.paint(canvas, paint);
        rightButton.paint(canvas, paint);
        // Finished claims are gathered first and removed after the loop, so elements are not
        // deleted from claims while it is being iterated; only unfinished ones are rendered.
        if (!claims.isEmpty()) {
            tempClaims.removeAllElements();
            boolean isRemovingRequired = false;
            for (int i = 0; i < claims.size(); i++) {
                if (((Claim) claims.elementAt(i)).animation.isanimOver) {
                    tempClaims.add(((Claim) claims.elementAt(i)));
                    isRemovingRequired = true;
                    continue;
                }
                if (!((Claim) claims.elementAt(i)).animation.isanimOver) {
                    ((Claim) claims.elementAt(i)).animation.render(canvas,
                            ((Claim) claims.elementAt(i)).x, ((Claim) claims.elementAt(i)).y,
                            AnimHandler.STARS_ANIM_GROUP, paint, false);
                }
            }

            // Removing a finished claim triggers resetClaim, which rebuilds the three slots now
            // that the claimed achievement is no longer claimable.
            if (isRemovingRequired) {
                claims.removeAll(tempClaims);
                resetClaim();
            }
        }


        // Same FTUE condition that disabled Next in reset; the hand animation is placed on the
        // Home button's bounds.
        if (Constants.CURRENT_PLAY_MODE_STATE != 2) {
            if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().matchesPlayed == 1) {
                FtueManager.getInstance().paintHandAnimFromOutside(canvas, paint,
                        leftButton.buttonX, leftButton.buttonY, leftButton.buttonW, leftButton.buttonH, 3);
            }
        }


    }

    /**
     * Reports the outcome to the active competition; because a tie sets isWon, a tie is reported
     * as a win.
     */
    public final void sendResult() {
        // Mode 0 passes only the outcome to the series tour; mode 1 calls onWin or onLoose on the
        // current tournament, and other modes report nothing.
        if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
            ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).OnComplete(isWon);
        } else if (Constants.CURRENT_PLAY_MODE_STATE == 1) {
            // Only in tournament states 3 and 4 does the call pass 4 and the computed bonusPoint;
            // every other state passes 2 and a bonus of 0.
            if (Constants.CURRENT_TOURNAMENT_STATE == 3 ||
                    Constants.CURRENT_TOURNAMENT_STATE == 4) {
                if (isWon) {
                    TournamentDiseigner.getCurrentTournament().onWin(4, bonusPoint);
                } else {
                    TournamentDiseigner.getCurrentTournament().onLoose(4, bonusPoint);
                }
            } else {
                if (isWon) {
                    TournamentDiseigner.getCurrentTournament().onWin(2, 0);
                } else {
                    TournamentDiseigner.getCurrentTournament().onLoose(2, 0);
                }
            }
        }
    }

    /**
     * Copies the finished match into the display fields and the menu controls, then computes the
     * star positions and refills the achievement slots.
     */
    public final void setText() {


        PlayingPlayer userBatsMan1;
        PlayingPlayer userBatsMan2;
        PlayingPlayer userBatsMan3;
        PlayingPlayer oppBatsMan1;
        PlayingPlayer oppBatsMan2;
        PlayingPlayer oppBatsMan3;
        int userWicket;
        int oppWicket;

        // Batting and team data are taken by batting order: the "user" slots come from
        // getUserInning when the user batted first, and from getOpponentInning otherwise.
        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
            // Rank 1 comes from getTopScoredBatsMan().get(0), and ranks 2 and 3 from
            // sortedBatsman_wrt_Score; both lists need at least three entries, or the exception
            // ends reset in its catch before isAllCalulationOver is set.
            userBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
            userBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score.get(1);
            userBatsMan3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score.get(2);

            userWicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;

            oppBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
            oppBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score.get(1);
            oppBatsMan3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score.get(2);

            oppWicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;

        } else {

            oppBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBatsMan().get(0);
            oppBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score.get(1);
            oppBatsMan3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBatsman_wrt_Score.get(2);

            oppWicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;

            userBatsMan1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBatsMan().get(0);
            userBatsMan2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score.get(1);
            userBatsMan3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBatsman_wrt_Score.get(2);

            userWicket = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;


        }


        // batsman of user
        userBatsManValues[0][0] = userBatsMan1.name;
        userBatsManValues[0][1] = userBatsMan1.runsScored + "";
        isUserBatsManOut[0] = userBatsMan1.IsOut();

        userBatsManValues[1][0] = userBatsMan2.name;
        userBatsManValues[1][1] = userBatsMan2.runsScored + "";

        isUserBatsManOut[1] = userBatsMan2.IsOut();
        // With no wicket down only the opening pair has batted, so the third row is blanked with "
        // " and marked out so that no star is drawn.
        if (userWicket > 0) {
            userBatsManValues[2][0] = userBatsMan3.name;
            userBatsManValues[2][1] = userBatsMan3.runsScored + "";
            isUserBatsManOut[2] = userBatsMan3.IsOut();
        } else {
            userBatsManValues[2][0] = " ";
            userBatsManValues[2][1] = " ";
            isUserBatsManOut[2] = true;
        }

        //out of opp
        oppBatsManValues[0][0] = oppBatsMan1.name;
        oppBatsManValues[0][1] = oppBatsMan1.runsScored + "";
        isOppBatsManOut[0] = oppBatsMan1.IsOut();

        oppBatsManValues[1][0] = oppBatsMan2.name;
        oppBatsManValues[1][1] = oppBatsMan2.runsScored + "";
        isOppBatsManOut[1] = oppBatsMan2.IsOut();
        if (oppWicket > 0) {
            oppBatsManValues[2][0] = oppBatsMan3.name;
            oppBatsManValues[2][1] = oppBatsMan3.runsScored + "";
            isOppBatsManOut[2] = oppBatsMan3.IsOut();
        } else {
            oppBatsManValues[2][0] = " ";
            oppBatsManValues[2][1] = " ";
            isOppBatsManOut[2] = true;
        }


        PlayingPlayer userBall1;
        PlayingPlayer userBall2;
        PlayingPlayer userBall3;
        PlayingPlayer oppBall1;
        PlayingPlayer oppBall2;
        PlayingPlayer oppBall3;

        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
            userBall1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
            userBall2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBowler_wrt_Score.get(1);
            userBall3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBowler_wrt_Score.get(2);

            oppBall1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
            oppBall2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score.get(1);
            oppBall3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score.get(2);

        } else {
            oppBall1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
            oppBall2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBowler_wrt_Score.get(1);
            oppBall3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBowler_wrt_Score.get(2);

            userBall1 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
            userBall2 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score.get(1);
            userBall3 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score.get(2);


        }





        // Bowling figures are shown as "wickets-runs": 3 wickets for 54 runs gives "3-54".
        userBallerValues[0][0] = userBall1.name;
        userBallerValues[0][1] = userBall1.wicketTaken + "-" + userBall1.runsGiven;

        userBallerValues[1][0] = userBall2.name;
        userBallerValues[1][1] = userBall2.wicketTaken + "-" + userBall2.runsGiven;

        userBallerValues[2][0] = userBall3.name;
        userBallerValues[2][1] = userBall3.wicketTaken + "-" + userBall3.runsGiven;


        //Baler of opp
        oppBallerValues[0][0] = oppBall1.name;
        oppBallerValues[0][1] = oppBall1.wicketTaken + "-" + oppBall1.runsGiven;
        oppBallerValues[1][0] = oppBall2.name;
        oppBallerValues[1][1] = oppBall2.wicketTaken + "-" + oppBall2.runsGiven;
        oppBallerValues[2][0] = oppBall3.name;
        oppBallerValues[2][1] = oppBall3.wicketTaken + "-" + oppBall3.runsGiven;


        // Team ids and names follow the same swap as the batsmen; overs are shown as overThrown +
        // "." + currentBallCounter, so 9 overs and 4 balls becomes "9.4" followed by
        // StringConstant.OVERS.
        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
            this.userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
            this.opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
            this.userTeamCountryName = PlayerManager.getCountryName(userTeamId);
            this.opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

            userTeamOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().overThrown + "." + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().currentBallCounter + " " + StringConstant.OVERS;
            opponentTeamOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().overThrown + "." + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().currentBallCounter + " " + StringConstant.OVERS;

            // Scores are shown as runs/wickets, for example "150/6".
            userTeamScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs + "/" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;
            opponentTeamScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs + "/" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;


        } else {
            this.opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
            this.userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
            this.userTeamCountryName = PlayerManager.getCountryName(userTeamId);
            this.opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

            opponentTeamOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().overThrown + "." + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().currentBallCounter + " " + StringConstant.OVERS;
            userTeamOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().overThrown + "." + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().currentBallCounter + " " + StringConstant.OVERS;

            opponentTeamScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs + "/" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;
            userTeamScore = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs + "/" + WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;

        }


        TextControl resultControl = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 87);
        resultControl.setPallate(49);
        resultControl.selectionPallate = 49;


        // The draw check comes last because a tie also sets isWon; without it, a tie would read as
        // a win.
        if (isWon) {
            resultControl.text = StringConstant.MATCH_WON;
        } else {
            resultControl.text = StringConstant.MATCH_LOST;
        }
        if (isdraw) {
            resultControl.text = StringConstant.MATCH_DRAW;
        }
        //User batsman
        for (int i = 0; i < userBatsManIds.length; i++) {
            TextControl userbatsmencontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, userBatsManIds[i][0]);
            userbatsmencontrol.setFont(Constants.ARIAL_N);
            userbatsmencontrol.setPallate(82);
            userbatsmencontrol.selectionPallate = 82;
            userbatsmencontrol.text = userBatsManValues[i][0].toUpperCase();

            userbatsmencontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, userBatsManIds[i][1]);
            userbatsmencontrol.setFont(Constants.ARIAL_N);
            userbatsmencontrol.setPallate(82);
            userbatsmencontrol.selectionPallate = 82;
            userbatsmencontrol.text = userBatsManValues[i][1].toUpperCase();


            //opp batsman
            TextControl oppbatsmencontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, oppBatsManIds[i][0]);
            oppbatsmencontrol.setFont(Constants.ARIAL_N);
            oppbatsmencontrol.setPallate(82);
            oppbatsmencontrol.selectionPallate = 82;
            oppbatsmencontrol.text = oppBatsManValues[i][0].toUpperCase();

            oppbatsmencontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, oppBatsManIds[i][1]);
            oppbatsmencontrol.setFont(Constants.ARIAL_N);
            oppbatsmencontrol.setPallate(82);
            oppbatsmencontrol.selectionPallate = 82;
            oppbatsmencontrol.text = oppBatsManValues[i][1].toUpperCase();


            //user baller
            TextControl userballercontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, userBallerIds[i][0]);
            userballercontrol.setFont(Constants.ARIAL_N);
            userballercontrol.setPallate(82);
            userballercontrol.selectionPallate = 82;
            userballercontrol.text = userBallerValues[i][0].toUpperCase();

            userballercontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, userBallerIds[i][1]);
            userballercontrol.setFont(Constants.ARIAL_N);
            userballercontrol.setPallate(82);
            userballercontrol.selectionPallate = 82;
            userballercontrol.text = userBallerValues[i][1].toUpperCase();


            //opp baller
            TextControl oppballercontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, oppBallerIds[i][0]);
            oppballercontrol.setFont(Constants.ARIAL_N);
            oppballercontrol.setPallate(82);
            oppballercontrol.selectionPallate = 82;
            oppballercontrol.text = oppBallerValues[i][0].toUpperCase();

            oppballercontrol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, oppBallerIds[i][1]);
            oppballercontrol.setFont(Constants.ARIAL_N);
            oppballercontrol.setPallate(82);
            oppballercontrol.selectionPallate = 82;
            oppballercontrol.text = oppBallerValues[i][1].toUpperCase();

        }

        // Short country names for the margin line come straight from the match's userTeam and
        // opponentTeam, not from the swapped team fields above.
        String userCountry = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam);
        String oppCountry = PlayerManager.getCountryShortName(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam);

        // A side that batted first wins by runs and a chasing side wins by wickets, counted as 10
        // minus wickets lost: a chaser that lost 4 wins by 6; first innings 180 against 150 wins
        // by 30 runs.
        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
            if (isWon) {
                int userRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
                int oppRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;

                TextControl winMessage = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 7);
                winMessage.setPallate(27);
                winMessage.selectionPallate = 27;
                // For Hindi or Marathi the number and unit come first and se_jit_gaya ends the
                // line; otherwise the WON_BY text comes before the number. A draw blanks the line
                // in every branch.
                if (Constants.Hindi_Marathi_Selected()) {
                    winMessage.text = (userCountry + " " + (Math.abs(userRun - oppRun) + " " + StringConstant.RUNS) + " " + StringConstant.se_jit_gaya);
                } else {
                    winMessage.text = (userCountry + " " + (StringConstant.WON_BY + " " + Math.abs(userRun - oppRun)) + " " + StringConstant.RUNS);
                }
                if(isdraw) {
                    winMessage.text = " ";
                }

            } else {
                int oppWicketCount = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets;

                TextControl winMessage = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 7);
                winMessage.setPallate(27);
                winMessage.selectionPallate = 27;
                if (Constants.Hindi_Marathi_Selected()) {
                    winMessage.text = (oppCountry + " " + (Math.abs(10 - oppWicketCount) + " " + StringConstant.WICKET) + " " + StringConstant.se_jit_gaya);
                } else {
                    winMessage.text = (oppCountry + " " + (StringConstant.WON_BY + " " + Math.abs(10 - oppWicketCount)) + " " + StringConstant.WICKET);
                }
                if(isdraw) {
                    winMessage.text = " ";
                }

            }
        } else {

            // The user chased and won, so the margin is 10 minus the wickets in the user's
            // innings.
            if (isWon) {
                int oppWicketCount = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets;

                TextControl winMessage = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 7);
                winMessage.setPallate(27);
                winMessage.selectionPallate = 27;
                if (Constants.Hindi_Marathi_Selected()) {
                    winMessage.text = (userCountry + " " + (Math.abs(10 - oppWicketCount) + " " + StringConstant.WICKET) + " " + StringConstant.se_jit_gaya);
                } else {
                    winMessage.text = (userCountry + " " + (StringConstant.WON_BY + " " + Math.abs(10 - oppWicketCount)) + " " + StringConstant.WICKET);
                }
                if(isdraw) {
                    winMessage.text = " ";
                }

            } else {

                // The user chased and lost, so the opponent, who batted first, wins by the
                // absolute run difference.
                int userRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().runs;
                int oppRun = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().runs;

                TextControl winMessage = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 7);
                winMessage.setPallate(27);
                winMessage.selectionPallate = 27;
                if (Constants.Hindi_Marathi_Selected()) {
                    winMessage.text = (oppCountry + " " + (Math.abs(userRun - oppRun) + " " + StringConstant.RUNS) + " " + StringConstant.se_jit_gaya);
                } else {
                    winMessage.text = (oppCountry + " " + (StringConstant.WON_BY + " " + Math.abs(userRun - oppRun)) + " " + StringConstant.RUNS);
                }
                if(isdraw) {
                    winMessage.text = " ";
                }

            }


        }



        // The achievement slots are refilled as the last content step, after this match's progress
        // has been recorded.
        resetClaim();
        // Colour 47 is set before "*" is measured; both height values come from the same
        // measurement.
        Constants.ARIAL_B.setColor(47);
        int starHeight = Constants.ARIAL_B.getStringHeight("*");
        int starHeight1 = Constants.ARIAL_B.getStringHeight("*");
        for (int i = 0; i < userBatsManIds.length; i++) {
            TextControl control = ((TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, userBatsManIds[i][1]));
            // The star sits just right of the runs control (a sixteenth of the star height past
            // its right edge) and is raised by half its height: a star 32 high gives x + width + 2
            // and y - 16.
            userBatsManStarActualXY[i][0] = Util.getActualX(control) + control.getWidth() + (starHeight1 >> 4);
            userBatsManStarActualXY[i][1] = Util.getActualY(control) - (starHeight >> 1);


            control = ((TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, oppBatsManIds[i][1]));
            OppBatsManStarActualXY[i][0] = Util.getActualX(control) + control.getWidth() + (starHeight1 >> 4);
            OppBatsManStarActualXY[i][1] = Util.getActualY(control) - (starHeight >> 1);
        }

    }

    /**
     * Fills the three achievement slots: claimable achievements first, by id from 0 to 43, then
     * upcoming ones until three are found. Unfilled slots end with id -1, no claim, reward 0
     * and an empty message and target.
     */
    public final void resetClaim() {

        // All three slots are cleared first, so a slot that finds no achievement ends empty rather
        // than keeping an old id.
        for (int i = 0; i < achievementIds.length; i++) {
            achievementIds[i] = -1;
            isClaimAvailable[i] = false;
            reward[i] = 0;
            message[i] = "";
            targetCurrentValue[i] = "";
        }

        int j = 0;
        // Ids 0 to 43 are scanned in order; the first three claimable achievements take the slots,
        // and the scan stops once three are found.
        for (int i = 0; i < 44; i++) {
            if (WorldOfCricketAchievement.isAvailabelforClaim(i)) {
                achievementIds[j] = i;
                isClaimAvailable[j] = true;
                message[j] = WorldOfCricketAchievement.INFO[i];
                targetCurrentValue[j] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                reward[j] = WorldOfCricketAchievement.RewardCoins[i];
                j++;
                if (j >= 3) {
                    break;
                }
            }
        }

        // Only slots not taken by claimable achievements are filled with upcoming ones, which get
        // isClaimAvailable false so they show progress rather than a claim.
        if (j < 3) {
            for (int i = 0; i < 44; i++) {

                if (WorldOfCricketAchievement.isUpcommingAchievement(i)) {
                    achievementIds[j] = i;
                    isClaimAvailable[j] = false;
                    message[j] = WorldOfCricketAchievement.INFO[i];
                    targetCurrentValue[j] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                    reward[j] = WorldOfCricketAchievement.RewardCoins[i];
                    j++;
                    if (j >= 3) {
                        break;
                    }
                }
            }
        }

        // Slot 0 uses message control 92 and status control 79; slot 1 uses 93 and 83; slot 2 uses
        // 94 and 86.
        MultilineTextControl achievementContol = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 92);
        achievementContol.setPallate(33);
        achievementContol.selectionPallate = 33;
        achievementContol.setText(message[0]);

        TextControl achievementStatusContol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 79);
        // The status palette is 17 when the slot can be claimed and 84 when it can't; the
        // selection palette is 17 in both cases.
        if (isClaimAvailable[0]) {
            achievementStatusContol.setPallate(17);
            achievementStatusContol.selectionPallate = 17;
        } else {
            achievementStatusContol.setPallate(84);
            achievementStatusContol.selectionPallate = 17;
        }
        achievementStatusContol.text = targetCurrentValue[0];
        // A status of exactly " " hides the control and leaves it out of the parent's wrap size;
        // an unfilled slot holds "", which does not match, so its status stays visible with empty
        // text.
        if(achievementStatusContol.text.equals(" ")) {
            achievementStatusContol.visible = false;
            achievementStatusContol.heightWeight = -1;
            achievementStatusContol.skipParentWrapSizeCalc = true;
        }
        else {
            achievementStatusContol.visible = true;
            achievementStatusContol.heightWeight = 0;
            achievementStatusContol.skipParentWrapSizeCalc = false;
        }


        achievementContol = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 93);
        achievementContol.setPallate(33);
        achievementContol.selectionPallate = 33;
        achievementContol.setText(message[1]);

        achievementStatusContol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 83);
        if (isClaimAvailable[1]) {
            achievementStatusContol.setPallate(17);
            achievementStatusContol.selectionPallate = 17;
        } else {
            achievementStatusContol.setPallate(84);
            achievementStatusContol.selectionPallate = 17;
        }
        achievementStatusContol.text = targetCurrentValue[1];
        if(achievementStatusContol.text.equals(" ")) {
            achievementStatusContol.visible = false;
            achievementStatusContol.heightWeight = -1;
            achievementStatusContol.skipParentWrapSizeCalc = true;
        }
        else {
            achievementStatusContol.visible = true;
            achievementStatusContol.heightWeight = 0;
            achievementStatusContol.skipParentWrapSizeCalc = false;
        }

        achievementContol = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 94);
        achievementContol.setPallate(33);
        achievementContol.selectionPallate = 33;
        achievementContol.setText(message[2]);

        achievementStatusContol = (TextControl) Util.findControl(MenuHandler.getInstance().resultMenuContainer, 86);
        if (isClaimAvailable[2]) {
            achievementStatusContol.setPallate(17);
            achievementStatusContol.selectionPallate = 17;
        } else {
            achievementStatusContol.setPallate(84);
            achievementStatusContol.selectionPallate = 17;
        }
        achievementStatusContol.text = targetCurrentValue[2];
        if(achievementStatusContol.text.equals(" ")) {
            achievementStatusContol.visible = false;
            achievementStatusContol.heightWeight = -1;
            achievementStatusContol.skipParentWrapSizeCalc = true;
        }
        else {
            achievementStatusContol.visible = true;
            achievementStatusContol.heightWeight = 0;
            achievementStatusContol.skipParentWrapSizeCalc = false;
        }

        // The container is laid out again because the visibility and height weights above change
        // the slot sizes.
        Util.reallignContainer(MenuHandler.getInstance().resultMenuContainer);
    }


    /**
     * Draws one claim button at the canvas origin in a wh by hg area; the coin and amount are
     * centred using the largest reward of all slots, so the coins line up across slots.
     */
    public final void paintClaimButton(int wh, int hg, int rewardCoins, Canvas g, Paint paint, boolean isPressed) {
        int y;
        int[] reward = this.reward;
        int gap = padding;
        int titlePadding = gap << 1;
        // Width available for the coin and the amount: with wh 200 and gap 2, c = 200 - (4 + 0) =
        // 196, since gap >> 2 is 0.
        int c = wh - (titlePadding + (gap >> 2));
        // Not pressed: the coin and amount are centred over the full height less three gaps, and
        // nothing else is drawn.
        if (!isPressed) {
            Constants.ARIAL_B.setColor(33);
            c = wh - (titlePadding + (gap >> 2));
            y = (hg - (titlePadding + gap));
            String change = " " + Math.max(Math.max(reward[0], reward[1]), reward[2]);
            int width1 = GGHandler.SMALL_ICON_GG.getFrameWidth(60f, 21);
            int wd = Constants.ARIAL_B.getStringWidth(change) + width1;
            String str = rewardCoins + " ";
            // Continuing the example with a coin 30 wide and text 40 wide: x = ((196 - 70) >> 1) +
            // 2 = 65, and the amount is drawn right after the coin.
            int x = ((((c - wd) >> 1)) + gap) + 0;
            GGHandler.SMALL_ICON_GG.DrawFrame(g, 21, x, (((y - GGHandler.SMALL_ICON_GG.getFrameHeight(60f, 21)) >> 1)) + gap + (gap >> 1), 60f, Tinter.getInstance().hdPaint);
            Constants.ARIAL_B.drawString(g, str, x + GGHandler.SMALL_ICON_GG.getFrameWidth(60f, 21), (((y - Constants.ARIAL_B.getStringHeight(str)) >> 1)) + gap, 0);
            return;
        } else {
            // Pressed: a green two-tone rectangle fills the area, and the content below is split
            // into a top half for coin and amount and a lower half for the CLAIM label.
            GraphicsUtil.fillDoubleRect(0, 0, wh, hg, padding, 0xff027402, 0xff02b301, g, paint);
        }
        Constants.ARIAL_B.setColor(33);
        c = wh - (titlePadding + (gap >> 2));
        // Half of the height left after three gaps: hg 60 and gap 2 give y = 27, the same split
        // that onClaimPressed uses for the coin's centre.
        y = (hg - (titlePadding + gap)) >> 1;
        String prizeMoney = " " + Math.max(Math.max(reward[0], reward[1]), reward[2]);
        int x = ((((c - (GGHandler.SMALL_ICON_GG.getFrameWidth(60f, 21) + Constants.ARIAL_B.getStringWidth(prizeMoney))) >> 1)) + gap) + 0;
        GGHandler.SMALL_ICON_GG.DrawFrame(g, 21, x, (((y - GGHandler.SMALL_ICON_GG.getFrameHeight(60f, 21)) >> 1)) + gap + (gap >> 1), 60f, Tinter.getInstance().hdPaint);
        String str = rewardCoins + " ";
        Constants.ARIAL_B.drawString(g, str, x + GGHandler.SMALL_ICON_GG.getFrameWidth(60f, 21), (((y - Constants.ARIAL_B.getStringHeight(str)) >> 1)) + gap, 0);
        str = StringConstant.CLAIM;
        Constants.ARIAL_B.setColor(47);
        // CLAIM is laid out as a page c wide and y high, starting at y + gap, so it fills the
        // lower half below the coin row.
        Constants.ARIAL_B.drawPage(g, str, gap, y + gap, c, y, 272);
    }

    /**
     * Draws scene 1 of bgAnim, then the opponent-side flag, name, overs and score, each placed
     * inside a box taken from a collision array laid out as {x, y, width, height}.
     */
    public final void paintOpponentBg(Canvas g, Paint paint) {
        int x;
        bgAnim.paintScane(g, 0, 0, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);
        /*
        *
        *
        * FLAG IMAGE
        *
        *
        * */
        x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
        // Centring inside a box: x 100 and width 200 with an item 80 wide gives 100 + ((200 - 80)
        // >> 1) = 160; the flag is drawn at scale 30.
        int y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);
        GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(opponentTeamID), x, y, 30f, paint);

        /*
        *
        *
        * FLAG NAME
        *
        *
        * */
        Constants.ARIAL_B.setColor(11);
        // The name starts one scaled textPadding right of the flag, and only its y comes from the
        // name box.
        x = x + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
        y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamCountryName)) >> 1);
        Constants.ARIAL_B.drawString(g, opponentTeamCountryName, x, y, 0);

        /*
        *
        *
        * Overs
        *
        *
        * */
        Constants.ARIAL_B.setColor(44);
        // Overs and score are each centred horizontally and vertically in their own boxes, so the
        // text length doesn't shift their centres.
        x = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamOvers)) >> 1);
        y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamOvers)) >> 1);
        Constants.ARIAL_B.drawString(g, opponentTeamOvers, x, y, 0);

        /*
         *
         *
         * Score
         *
         *
         * */
        Constants.ARIAL_B.setColor(11);
        x = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamScore)) >> 1);
        y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(opponentTeamScore)) >> 1);
        Constants.ARIAL_B.drawString(g, opponentTeamScore, x, y, 0);
    }

    /**
     * Same layout as paintOpponentBg for the user-side fields, but with scene 0 of bgAnim, and the
     * flag is drawn with Tinter's hdPaint instead of the paint passed in.
     */
    public final void paintUserBg(Canvas g, Paint paint) {
        int x;
        bgAnim.paintScane(g, 0, 0, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

        /*
         *
         *
         * FLAG IMAGE
         *
         *
         * */
        x = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
        int y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);
        GraphicsUtil.drawBitmap(g, PlayerManager.getFlagImage(userTeamId), x, y, 30f, Tinter.getInstance().hdPaint);

        /*
         *
         *
         * FLAG NAME
         *
         *
         * */
        Constants.ARIAL_B.setColor(11);
        x = x + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30) + textPadding;
        y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamCountryName)) >> 1);
        Constants.ARIAL_B.drawString(g, userTeamCountryName, x, y, 0);

        /*
         *
         *
         * Overs
         *
         *
         * */
        Constants.ARIAL_B.setColor(44);
        x = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);
        y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamOvers)) >> 1);
        Constants.ARIAL_B.drawString(g, userTeamOvers, x, y, 0);

        /*
         *
         *
         * Score
         *
         *
         * */
        Constants.ARIAL_B.setColor(11);
        x = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);
        y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - Constants.ARIAL_B.getStringHeight(userTeamScore)) >> 1);
        Constants.ARIAL_B.drawString(g, userTeamScore, x, y, 0);
    }

    /**
     * One running star effect: its animation and the centre point where paint renders it, until
     * the animation reports isanimOver.
     */
    public static final class Claim {
        public ENAnimation animation;
        public int x;
        public int y;
    }


	/**
	 * Places Home bottom-left with a scaled inset of 15 and Next flush with the right edge, as this
	 * screen does, and loads the result menu file; the other result screens load this way.
	 */
	public static ScrollableContainer loadWithHomeAndNext(Button home, Button next, String menuFile) {
		int padding = Util.getScaleValue(15, Constants.xScale);
		int buttonPadding = Util.getScaleValue(2, Constants.yScale);
		int ww = Constants.BUTTON_BG.getWidth();
		int hh = Constants.BUTTON_BG.getHeight();
		home.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.HOME.getImage(), padding, Constants.SCREEN_HEIGHT - (buttonPadding + hh), ww, hh);
		next.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), Constants.SCREEN_WIDTH - ww, Constants.SCREEN_HEIGHT - (buttonPadding + hh), ww, hh);
		// Stays null if loading throws; callers must check it before looking up controls.
		ScrollableContainer container = null;
		try {
			ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
			container = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, menuFile),
					Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The clear runs after the try/catch, so the font resource is cleared whether or not
		// loading succeeded.
		ResourceManager.getInstance().clear();
		return container;
	}
}
