/*
 * Shows the first-innings result screen as a lazily created singleton. load() builds the menu
 * container, stores it on MenuHandler and picks the background animation. reset() runs when an
 * innings ends: setText() fills the team names, overs, scores, top three batsmen, top three
 * bowlers, runs-needed text and star positions, then reset() sets the other inning's target and
 * marks the match as in its second innings. paint() draws the dimmed, scaled container with stars
 * beside not-out batsmen, and paintCustomControl() draws the two team panels and a flag by control
 * id through paintOpponentBg() and paintUserBg(). load() has to run before reset(), because
 * setText() looks its text controls up in the stored container and the panel painters use bgAnim.
 */
package com.garlevel.worldofcricket.ui.result;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.gtantra.GTantra;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.CustomAnalytics;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

/**
 * Every field is public; most are written by setText() or reset() and read back during painting.
 */
public final class InningResultMenu {

    /**
     * Created on the first getInstance() call and reused after that.
     */
    public static InningResultMenu instance;
    public boolean opponent_bool;
    public boolean user_bool;
    /**
     * In multiplayer mode the panel painters draw this bitmap or user_bitmap in place of the
     * country flag; when the chosen one is null they fall back to bitmap.
     */
    public Bitmap opponent_bitmap;
    public Bitmap user_bitmap;
    /**
     * Set by reset() to the default profile image, scaled to the width and height of the flag box.
     */
    public Bitmap bitmap;
    /**
     * Animation 5 of the score-effect group, assigned in load(). The opponent panel paints scene 1
     * and the user panel paints scene 0. It stays null until load() runs, and a panel painter then
     * throws and skips its whole panel.
     */
    public ENAnimation bgAnim;
    /**
     * True when constructed and cleared by reset(); nothing in this class reads it.
     */
    public boolean isSaved;
    public Button leftButton;
    public Button rightButton;

    /**
     * The panel painters are scaled by these factors only when the resource directory is "lres".
     */
    public float l_xScaleFactor;
    public float l_yScaleFactor;
    /**
     * The overs strings have the form "overs.balls" plus the OVERS word, and the score strings
     * have the form "runs/wickets". setText() fills all of these fields so that the "user" fields
     * always describe the side that batted first.
     */
    public String userTeamOvers;
    public String opponentTeamOvers;
    public String userTeamScore;
    public String opponentTeamScore;
    public String userTeamCountryName;
    public String opponentTeamCountryName;
    public int opponentTeamID;
    public int userTeamId;

    /**
     * Horizontal gap between the flag and the team name, scaled by the screen's x scale.
     */
    public int textPadding = Util.getScaleValue(10, Constants.xScale);
    /**
     * Three rows of {name control id, runs control id}. Its length sets the loop count in paint()
     * and setText(), so every parallel array below needs at least as many rows.
     */
    public int[][] userBatsManIds;
    /**
     * One entry per batsman row; false makes paint() draw a "*" after that batsman's runs.
     */
    public boolean[] isUserBatsManOut;
    /**
     * Rows of {name, runs} text. setText() overwrites them before they are copied into the
     * controls.
     */
    public String[][] userBatsManValues;
    /**
     * Rows of {name control id, figures control id}, indexed by the same counter as the batsman
     * rows.
     */
    public int[][] oppBallerIds;
    /**
     * Rows of {name, "wickets-runs"}; for example, 3 wickets for 40 runs becomes "3-40".
     */
    public String[][] oppBallerValues;
    /**
     * Stores the unscaled x and y of each star, computed in setText() from the runs control of
     * each row.
     */
    public int userBatsManStarActualXY[][];
    /**
     * Sets up the default rows, all three batsmen marked out, a 0.85 scale and two empty buttons.
     * The buttons are created here so load() can hand them to the container.
     */
    public InningResultMenu() {
        bitmap = null;
        opponent_bitmap=null;
        user_bitmap=null;
        opponent_bool=false;
        user_bool=false;
        bgAnim = null;
        isSaved = true;
        userBatsManIds = new int[][]{{18, 20}, {23, 24}, {27, 28}};
        isUserBatsManOut = new boolean[]{true, true, true};
        userBatsManValues = new String[][]{{"VIRAT KHOLI", "123"}, {"M.S.DHONI", "70"}, {"S. KUMAR", "50"}};

        oppBallerIds = new int[][]{{31, 32}, {35, 36}, {39, 40}};
        oppBallerValues = new String[][]{{"BOWLER", "3-54"}, {"BOWLER", "4-60"}, {"FAST BOWLER", "3-40"}};
        
        userBatsManStarActualXY = new int[3][2];
        l_xScaleFactor = 0.85f;
        l_yScaleFactor = 0.85f;

        leftButton = new Button();
        rightButton = new Button();
    }

    public static InningResultMenu getInstance() {
        if (instance == null) {
            instance = new InningResultMenu();
        }
        return instance;
    }

    /**
     * Loads the first-innings result; its buttons are the Button objects the engine hit-tests.
     */
    public final void load() {
        // Passes both buttons and the menu file to ResultMenu.loadWithHomeAndNext. The container
        // it returns is stored on MenuHandler, where paint() and setText() fetch it.
        MenuHandler.getInstance().firstInningResultMenuContainer = ResultMenu.loadWithHomeAndNext(leftButton, rightButton, "/inningResult.menuex");
        bgAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(5);
    }

    /**
     * Draws in this order: overlay, scaled container, stars, restore, then either the timer or the
     * right button. leftButton is not painted here.
     */
    public void paint(Canvas canvas, Paint paint) {

        // Puts the shared paint back to full opacity before drawing.
        paint.setAlpha(255);

        // Darkens everything behind the menu with alpha 160 out of 255.
        Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);

        // Scale -----------------------------------------
        canvas.save();
        // Enlarges the menu by 1.1 around the screen centre. On a 1280x720 screen the pivot is
        // (640, 360), so the point (0, 0) lands at 640 + 1.1 × (0 − 640) = −64 and 360 + 1.1 × (0
        // − 360) = −36.
        canvas.scale(1.1f, 1.1f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);

        // result menu container-----------------
        MenuHandler.getInstance().firstInningResultMenuContainer.paintUI(canvas, paint);

        // paint Stars on Top Batsman-------------------
        for (int counter = 0; counter < userBatsManIds.length; counter++) {
            // The star coordinates come from the unscaled control positions. Drawing them inside
            // the same scale keeps them lined up with the runs text.
            if (!isUserBatsManOut[counter]) {
                Constants.ARIAL_B.setColor(24);
                Constants.ARIAL_B.drawString(canvas, "*", userBatsManStarActualXY[counter][0], userBatsManStarActualXY[counter][1], 0);
            }
        }

        // Restored before the timer and the button, so those two are drawn at normal size.
        canvas.restore();
//Restore Scale -----------------------------------
        {
            // The returned instance is ignored; the branch reads the static multiplayer_mode flag.
            MultiplayerHandler.getInstance();
            if (MultiplayerHandler.multiplayer_mode) {
                WorldOfCricketEngine.getInstance().timerBox.paint(canvas, paint);
            } else {
                rightButton.paint(canvas, paint);
            }
        }

    }

    /**
     * Uses only controlId; controlType and controlSubType are ignored. Control 43 gets the
     * opponent panel, 41 gets the user panel, and 94 gets the opponent flag at 38, drawn only
     * outside multiplayer mode. The scale factors are copied into locals before the switch.
     */
    public void paintCustomControl(int controlId, int controlType, int controlSubType, Canvas canvas, Paint paint) {
        final float l_yScaleFactor = this.l_yScaleFactor;
        final float l_xScaleFactor = this.l_xScaleFactor;

        switch (controlId) {
            case 43:
                MultiplayerHandler.getInstance();
                if (MultiplayerHandler.multiplayer_mode) {
                    // In both modes, the "lres" directory draws the panel at 0.85 scale around the
                    // canvas origin. The save/restore pair stops that scale from carrying over
                    // into later controls.
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        canvas.save();
                        canvas.scale(l_xScaleFactor, l_yScaleFactor);
                        paintOpponentBg(canvas, paint);
                        canvas.restore();
                    } else {
                        paintOpponentBg(canvas, paint);
                    }
                    
                } else {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        canvas.save();
                        canvas.scale(l_xScaleFactor, l_yScaleFactor);
                        paintOpponentBg(canvas, paint);
                        canvas.restore();
                    } else {
                        paintOpponentBg(canvas, paint);
                    }
                }
                break;
            case 41:
                MultiplayerHandler.getInstance();
                if (MultiplayerHandler.multiplayer_mode) {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        canvas.save();
                        canvas.scale(l_xScaleFactor, l_yScaleFactor);
                        paintUserBg(canvas, paint);
                        canvas.restore();
                    } else {
                        paintUserBg(canvas, paint);
                    }
                } else {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        canvas.save();
                        canvas.scale(l_xScaleFactor, l_yScaleFactor);
                        paintUserBg(canvas, paint);
                        canvas.restore();
                    } else {
                        paintUserBg(canvas, paint);
                    }
                }
                break;
            case 94:
                MultiplayerHandler.getInstance();
                if (!MultiplayerHandler.multiplayer_mode) {
                    GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(opponentTeamID), 0, 0, 38.0f, paint);
                }
                break;
        }
    }

    /**
     * Paints the opponent panel: scene 1 of bgAnim, then a picture or flag, a name, a profile flag
     * in multiplayer mode, the overs and the score. Each collision array is read as {x, y, width,
     * height}. An item is centred with x + ((width − itemSize) >> 1); for example, a box at x=100
     * and 80 wide holding a 30-wide flag gives 100 + (50 >> 1) = 125.
     */
    public void paintOpponentBg(Canvas canvas, Paint paint) {
        try {
            bgAnim.paintScane(canvas, 0, 0, 0, 1, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

            // The flag's size is measured with the same 30 that drawBitmap gets below, so the
            // centring matches what is drawn.
            int fX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
            int fY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);
            MultiplayerHandler.getInstance();
            if (MultiplayerHandler.multiplayer_mode) {
                // In multiplayer mode this panel shows the other player's picture when the user
                // was batting, and the user's own picture when not. A missing picture falls back
                // to the default bitmap.
                if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
                    if (opponent_bitmap != null) {
                        GraphicsUtil.drawBitmap(0, 0, 0, opponent_bitmap, canvas, paint);
                    } else {
                        GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
                    }
                } else {
                    if (user_bitmap != null) {
                        GraphicsUtil.drawBitmap(0, 0, 0, user_bitmap, canvas, paint);
                    } else {
                        GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
                    }
                }

            } else {
                // Outside multiplayer mode the opponent's country flag is drawn at the centred fX,
                // fY.
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(opponentTeamID), fX, fY, 30.0f, paint);
            }

            Constants.ARIAL_B.setColor(11);
            // The name starts textPadding pixels right of the flag; for example, fX=125, a flag 30
            // wide and padding 10 give x=165.
            int temp = fX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
            int temp1 = textPadding + temp;
            int fName_X = temp1;
            // The vertical centring always measures the country name, even when a player name is
            // drawn in its place.
            int fName_Y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - (Constants.ARIAL_B.getStringHeight(opponentTeamCountryName))) >> 1);
            MultiplayerHandler.getInstance();
            if (MultiplayerHandler.multiplayer_mode) {
                if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
                    Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.opponent_playerName, fName_X, fName_Y, 0);
                } else {
                    Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.playerName, fName_X, fName_Y, 0);
                }
            } else {
                Constants.ARIAL_B.drawString(canvas, opponentTeamCountryName, fName_X, fName_Y, 0);
            }

            int pfX = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
            int pfY = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);

            MultiplayerHandler.getInstance();
            if (MultiplayerHandler.multiplayer_mode) {
                if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
                    // The profile flag is drawn only in multiplayer mode, and is skipped when the
                    // flag id is -1.
                    if (PlayerProfileConstant.opponent_flagID != -1) {
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), pfX, pfY, 30.0f, Tinter.getInstance().hdPaint);
                    }
                } else {
                    if (PlayerProfileConstant.flagID != -1) {
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), pfX, pfY, 30.0f, Tinter.getInstance().hdPaint);
                    }
                }
            }

            Constants.ARIAL_B.setColor(44);
            // The overs text is centred on both axes in the overs box, and the score below is
            // centred the same way in the score box.
            int oDetails_X = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamOvers)) >> 1);
            int oDetails_Y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - (Constants.ARIAL_B.getStringHeight(opponentTeamOvers))) >> 1);
            Constants.ARIAL_B.drawString(canvas, opponentTeamOvers, oDetails_X, oDetails_Y, 0);

            Constants.ARIAL_B.setColor(11);
            int score_X = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(opponentTeamScore)) >> 1);
            int score_Y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - (Constants.ARIAL_B.getStringHeight(opponentTeamScore))) >> 1);
            Constants.ARIAL_B.drawString(canvas, opponentTeamScore, score_X, score_Y, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Mirrors paintOpponentBg() for the user's side, using scene 0 and the user fields. The
     * multiplayer picture and name choices are swapped, and outside multiplayer mode the flag is
     * drawn with hdPaint instead of the paint passed in.
     */
    public void paintUserBg(Canvas canvas, Paint paint) {
        try {
            bgAnim.paintScane(canvas, 0, 0, 0, 0, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint);

            int fX = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
            int fY = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);
            MultiplayerHandler.getInstance();
            if (MultiplayerHandler.multiplayer_mode) {
                if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
                    if (user_bitmap != null) {
                        GraphicsUtil.drawBitmap(0, 0, 0, user_bitmap, canvas, paint);
                    } else {
                        GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
                    }
                } else {
                    if (opponent_bitmap != null) {
                        GraphicsUtil.drawBitmap(0, 0, 0, opponent_bitmap, canvas, paint);
                    } else {
                        GraphicsUtil.drawBitmap(0, 0, 0, bitmap, canvas, paint);
                    }
                }
            } else {
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(userTeamId), fX, fY, 30.0f, Tinter.getInstance().hdPaint);
            }

            Constants.ARIAL_B.setColor(11);
            int temp = fX + GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30);
            int temp1 = textPadding + temp;
            int fName_X = temp1;
            int fName_Y = AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_NAME_COLLISION_ARRAY[3] - (Constants.ARIAL_B.getStringHeight(userTeamCountryName))) >> 1);

            MultiplayerHandler.getInstance();
            if (MultiplayerHandler.multiplayer_mode) {
                if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
                    Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.playerName, fName_X, fName_Y, 0);
                } else {
                    Constants.ARIAL_B.drawString(canvas, PlayerProfileConstant.opponent_playerName, fName_X, fName_Y, 0);
                }
            } else {
                Constants.ARIAL_B.drawString(canvas, userTeamCountryName, fName_X, fName_Y, 0);
            }

            int pfX = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[2] - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 30)) >> 1);
            int pfY = AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_PROFILE_COLLISION_ARRAY[3] - GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 30)) >> 1);

            MultiplayerHandler.getInstance();
            if (MultiplayerHandler.multiplayer_mode) {
                if (WorldOfCricketEngine.getInstance().currentTour.wasUserBatting) {
                    if (PlayerProfileConstant.flagID != -1) {
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), pfX, pfY, 30.0f, Tinter.getInstance().hdPaint);
                    }
                } else {
                    if (PlayerProfileConstant.opponent_flagID != -1) {
                        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), pfX, pfY, 30.0f, Tinter.getInstance().hdPaint);
                    }
                }
            }

            Constants.ARIAL_B.setColor(44);
            int oDetails_X = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamOvers)) >> 1);
            int oDetails_Y = AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_OVERS_COLLISION_ARRAY[3] - (Constants.ARIAL_B.getStringHeight(userTeamOvers))) >> 1);
            Constants.ARIAL_B.drawString(canvas, userTeamOvers, oDetails_X, oDetails_Y, 0);

            Constants.ARIAL_B.setColor(11);
            int score_X = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[0] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[2] - Constants.ARIAL_B.getStringWidth(userTeamScore)) >> 1);
            int score_Y = AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[1] + ((AnimHandler.SCORE_EFFECT_RESULT_MENU_SCORE_COLLISION_ARRAY[3] - (Constants.ARIAL_B.getStringHeight(userTeamScore))) >> 1);
            Constants.ARIAL_B.drawString(canvas, userTeamScore, score_X, score_Y, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Runs once when an innings ends. It fills the screen's text first and then updates the match
     * state.
     */
    public void reset() {
        Constants.mySwap = false;
        // Called before the target is set; setText() works its runs-needed figure out from the
        // innings runs instead.
        setText();
        CustomAnalytics.inningOver();
        int flurryMatchesPlayed = FlurryAnalyticsData.getInstance().matchesPlayed;
        boolean isBatting = WorldOfCricketEngine.getInstance().getCurrentInning().isBatting;
        int totalBallThrownCounter = WorldOfCricketEngine.getInstance().getCurrentInning().totalBalls;
        int totalRunScored = WorldOfCricketEngine.getInstance().getCurrentInning().runs;
        int totalWickets = WorldOfCricketEngine.getInstance().getCurrentInning().wickets;
        int totalFour = WorldOfCricketEngine.getInstance().getCurrentInning().totalFour;
        int totalSix = WorldOfCricketEngine.getInstance().getCurrentInning().totalSix;

        int WideBallCounter = WorldOfCricketEngine.getInstance().getCurrentInning().WideBallCounter;

        int BowlerveryEarlyShot = WorldOfCricketEngine.getInstance().getCurrentInning().veryEarlyShot;
        int BowlerearlyShot = WorldOfCricketEngine.getInstance().getCurrentInning().earlyShot;
        int BowlerperfectShot = WorldOfCricketEngine.getInstance().getCurrentInning().perfectShot;
        int BowlerlateShot = WorldOfCricketEngine.getInstance().getCurrentInning().lateShot;
        int BowlerveryLateShot = WorldOfCricketEngine.getInstance().getCurrentInning().veryLateShot;
        int NoShotBat = WorldOfCricketEngine.getInstance().getCurrentInning().missedShot;
        int WrongShotBat = WorldOfCricketEngine.getInstance().getCurrentInning().wrongShot;

        // The target is one more than the runs just scored; for example, 150 runs give the other
        // inning a target of 151.
        WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOtherInning().target = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().runs + 1;
        WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getCurrentInning().complete = true;
        WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning = true;
        WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().matchStatus = 1;
        isSaved = false;
        // This default picture, scaled to the flag box's width and height, is what the panels fall
        // back to when a player's picture is missing.
        bitmap = Constants.PROFILE_DEFAULT_IMG.getImage();
        bitmap = GraphicsUtil.scaleBitmap(bitmap, AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[2], AnimHandler.SCORE_EFFECT_RESULT_MENU_FLAG_COLLISION_ARRAY[3]);
    }

    /**
     * The temp locals alias the fields, so writes through them change the fields. Everything sits
     * in one try block: if any step throws, the later steps are skipped and their fields keep
     * their earlier values. Needs load() to have stored the container first.
     */
    public void setText() {

        int[][] tempA = userBatsManStarActualXY;
        int[][] tempS = oppBallerIds;
        final int[][] tempN = userBatsManIds;
        final String[][] tempL = oppBallerValues;
        try {
            
            // The top batsmen always come from the side that batted first: the user's inning when
            // the user batted first, otherwise the opponent's.
            boolean isUserFirstBatting = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting;
            boolean[] tempD = isUserBatsManOut;
            final String[][] InningResultMenuTopScoored = userBatsManValues;

            // TOP scored batsman

            if (isUserFirstBatting) {
                TeamInningStatus PlayerInning = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning();
                // The first entry comes from getTopScoredBatsMan(), and the next two are read from
                // sortedBatsman_wrt_Score after that call.
                PlayingPlayer topBatsman_21 = PlayerInning.getTopScoredBatsMan().get(0);
                PlayingPlayer topBatsman_22 = PlayerInning.sortedBatsman_wrt_Score.get(1);
                PlayingPlayer topBatsman_23 = PlayerInning.sortedBatsman_wrt_Score.get(2);

                InningResultMenuTopScoored[0][0] = topBatsman_21.name;
                InningResultMenuTopScoored[0][1] = topBatsman_21.runsScored + "";
                tempD[0] = topBatsman_21.IsOut();

                InningResultMenuTopScoored[1][0] = topBatsman_22.name;
                InningResultMenuTopScoored[1][1] = topBatsman_22.runsScored + "";
                tempD[1] = topBatsman_22.IsOut();

                // With no wicket fallen only two batsmen have batted. The third row is then filled
                // with blanks and marked out, so it gets no star.
                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().wickets > 0) {
                    InningResultMenuTopScoored[2][0] = topBatsman_23.name;
                    InningResultMenuTopScoored[2][1] = topBatsman_23.runsScored + "";
                    tempD[2] = topBatsman_23.IsOut();
                } else {
                    InningResultMenuTopScoored[2][0] = " ";
                    InningResultMenuTopScoored[2][1] = " ";
                    tempD[2] = true;
                }

            } else {
                TeamInningStatus PlayerInning = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning();
                PlayingPlayer topBatsman_21 = PlayerInning.getTopScoredBatsMan().get(0);
                PlayingPlayer topBatsman_22 = PlayerInning.sortedBatsman_wrt_Score.get(1);
                PlayingPlayer topBatsman_23 = PlayerInning.sortedBatsman_wrt_Score.get(2);

                InningResultMenuTopScoored[0][0] = topBatsman_21.name;
                InningResultMenuTopScoored[0][1] = topBatsman_21.runsScored + "";
                tempD[0] = topBatsman_21.IsOut();

                InningResultMenuTopScoored[1][0] = topBatsman_22.name;
                InningResultMenuTopScoored[1][1] = topBatsman_22.runsScored + "";
                tempD[1] = topBatsman_22.IsOut();

                if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().wickets > 0) {
                    InningResultMenuTopScoored[2][0] = topBatsman_23.name;
                    InningResultMenuTopScoored[2][1] = topBatsman_23.runsScored + "";
                    tempD[2] = topBatsman_23.IsOut();
                } else {
                    InningResultMenuTopScoored[2][0] = " ";
                    InningResultMenuTopScoored[2][1] = " ";
                    tempD[2] = true;
                }
            }
            
             PlayingPlayer topBaller_21;
             PlayingPlayer topBaller_22;
             PlayingPlayer topBaller_23;

            // The bowler rows come from the same first-batting inning, using getTopScoredBowler()
            // and then sortedBowler_wrt_Score.
            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {
                topBaller_21 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getTopScoredBowler().get(0);
                topBaller_22 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBowler_wrt_Score.get(1);
                topBaller_23 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().sortedBowler_wrt_Score.get(2);
            } else {
                topBaller_21 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().getTopScoredBowler().get(0);
                topBaller_22 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score.get(1);
                topBaller_23 = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().sortedBowler_wrt_Score.get(2);
            }

            // Set Names And Numbers in Ball
            tempL[0][0] = topBaller_21.name;
            tempL[0][1] = topBaller_21.wicketTaken + "-" + topBaller_21.runsGiven;

            tempL[1][0] = topBaller_22.name;
            tempL[1][1] = topBaller_22.wicketTaken + "-" + topBaller_22.runsGiven;

            tempL[2][0] = topBaller_23.name;
            tempL[2][1] = topBaller_23.wicketTaken + "-" + topBaller_23.runsGiven;

            // Country Name And ScoreBoard
            int points = 0;
            // When the opponent batted first, the team ids, overs and scores are swapped, so the
            // "user" fields still describe the first-batting side. points holds that side's runs.
            if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isUserFirstBatting) {

                // Flag Update
                userTeamId = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
                opponentTeamID = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;

                userTeamCountryName = PlayerManager.getCountryName(userTeamId);
                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

                // For example, 19 overs and 4 balls give "19.4 " followed by the OVERS word.
                userTeamOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getUserInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " " + StringConstant.OVERS;
                opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " " + StringConstant.OVERS;
                points = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns();
                userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
                opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();

            } else {

                // Flag Update
                opponentTeamID = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserTeamId();
                userTeamId = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentTeamId();

                userTeamCountryName = PlayerManager.getCountryName(userTeamId);
                opponentTeamCountryName = PlayerManager.getCountryName(opponentTeamID);

                opponentTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getCurrentBallCounter() + " " + StringConstant.OVERS;
                userTeamOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getOverThrown() + "." + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getCurrentBallCounter() + " " + StringConstant.OVERS;
                points = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns();
                opponentTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getUserInning().getWickets();
                userTeamScore = WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getRuns() + "/" + WorldOfCricketEngine.getInstance().getCurrentMatch().getOpponentInning().getWickets();
            }

            // For each row, finds the batsman name, batsman runs, bowler name and bowler figures
            // controls by id. Each one gets the same font and palette 82 for both normal and
            // selected states, and its text in upper case. A missing id or a control that is not a
            // TextControl ends setText() through the catch.
            for (int counter = 0; counter < tempN.length; counter++) {
                final TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), tempN[counter][0]);
                textControl1.setFont(Constants.ARIAL_N);
                textControl1.setPallate(82);
                textControl1.setSelectionPallate(82);
                textControl1.setText(InningResultMenuTopScoored[counter][0].toUpperCase());

                final TextControl textControl2 = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), tempN[counter][1]);
                textControl2.setFont(Constants.ARIAL_N);
                textControl2.setPallate(82);
                textControl2.setSelectionPallate(82);
                textControl2.setText(InningResultMenuTopScoored[counter][1].toUpperCase());
                
                final TextControl textControl3 = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), tempS[counter][0]);
                textControl3.setFont(Constants.ARIAL_N);
                textControl3.setPallate(82);
                textControl3.setSelectionPallate(82);
                textControl3.setText(tempL[counter][0].toUpperCase());

                final TextControl textControl4 = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), tempS[counter][1]);
                textControl4.setFont(Constants.ARIAL_N);
                textControl4.setPallate(82);
                textControl4.setSelectionPallate(82);
                textControl4.setText(tempL[counter][1].toUpperCase());
            }

            // Runs needed to win
            final TextControl textControlpoints = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), 95);
            textControlpoints.setPallate(10);
            textControlpoints.setSelectionPallate(10);

            // Hindi and Marathi use a different word order around the number.
            if (Constants.Hindi_Marathi_Selected()) {
                textControlpoints.setText(StringConstant.jit_ke_liye + " " + (points + 1) + " " + StringConstant.runs_chahiye);
            } else {
                 textControlpoints.setText(StringConstant.Need+ " " + (points + 1) + " " + StringConstant.Runs_to_win);
            }

            // Runs before the star loop, so the positions and widths read below reflect the new
            // text.
            Util.reallignContainer(MenuHandler.getInstance().getFirstInningResultMenuContainer());

            // /--------------------------------START:Star------------------------------------//
            Constants.ARIAL_B.setColor(47);
            // The star is measured in the ARIAL_B font after setting colour 47; paint() sets
            // colour 24 before drawing it.
            int starblueHei = Constants.ARIAL_B.getStringHeight("*");
            int starblueWidth = Constants.ARIAL_B.getStringHeight("*");

            for (int counter = 0; counter < tempN.length; counter++) {
                TextControl tc = (TextControl) Util.findControl(MenuHandler.getInstance().getFirstInningResultMenuContainer(), tempN[counter][1]);
                // Places the star just past the right edge of the runs control, half its height
                // above the control's top. For example, a control at (300, 200) and 40 wide with a
                // star measure of 16 gives (300 + 40 + 1, 200 − 8) = (341, 192).
                tempA[counter][0] = Util.getActualX(tc) + tc.getWidth() + (starblueWidth >> 4);
                tempA[counter][1] = Util.getActualY(tc) - (starblueHei >> 1);
            }
             // /--------------------------------END:Star------------------------------------//
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


}
