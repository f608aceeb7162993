/*
 * Builds and drives the screen shown before the next over: it lists the over count, the remaining
 * target or run rate, the next bowler and both batsmen, plus two achievement slots that can be
 * claimed for coins. load() parses a layout file into a ScrollableContainer stored on MenuHandler
 * and styles its controls by numeric id. reset() and resetClaim() then fill those controls from
 * the engine, the current match and the achievement tables. paint() draws the container scaled 1.2
 * about the screen centre, with claim ticks, a swipe hint, the button or multiplayer timer, and
 * star effects for claimed rewards. Every method looks controls up in the container that load()
 * creates, so load() must run first. Claim rectangles are read only after the container has been
 * realigned.
 */
package com.garlevel.worldofcricket.ui.nextbowlermenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.miniframework.ResourceManager;

import java.util.Vector;

/**
 * Singleton screen object; all of its state is public and is read and written across load, reset,
 * paint and the claim handlers.
 */
public final class NextBowlerMenu {

    /**
     * Created by the first getInstance call and returned to every later caller.
     */
    public static NextBowlerMenu instance;

    public static final int[][] NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS = new int[7][4];

    public ENAnimation scoreInfoAnim = null;

    /**
     * Drawn by paint over the first claimable slot until the coin-swipe help flag is set.
     */
    public ENAnimation handCoinSwipeAnim;

    /**
     * Upgrade level indices and their medal types are refreshed in reset() for the bowler and both
     * batsmen; the medal type comes from PlayerManager.getMedalType of the index.
     */
    public int bowlerUpgradeLevelIndex;
    public int strikerBatsmanUpgradeLevelIndex;
    public int nonStrikerBatsmanUpgradeLevelIndex;

    public int bowlerMedaltype;
    public int strikerBatsmanMedaltype;
    public int nonStrikerBatsmanMedaltype;

    /**
     * The bar geometry is copied from PlayerSelection's bar array in reset(); only the width is
     * scaled by the bowler's skill.
     */
    public int barCollisionX;

    public int barCollisionY;
    public int barCollisionH;
    public int barCurrentCollisionW;
    /**
     * skill is the bowler's bowling skill; speed is the upgrade level's max fast speed when
     * bowlerType is 1, and its max spin speed otherwise.
     */
    public int skill;
    public int speed;
    public String bowlerName;

    /**
     * Lazily creates the single instance. Callers share that one object, so fields set by reset()
     * are what paint() later draws.
     */
    public static NextBowlerMenu getInstance() {
        if (instance == null) {
            instance = new NextBowlerMenu();
        }
        return instance;
    }

    // x pushed away from the centre by the 1.2 scale used in paint
    public static float getScaleX(int x, int width) {
        // Worked example: x 300 and width 400 give (300 - 200) * 0.20000005 + 300, so about 320. A
        // point at the centre, x 200, stays at 200.
        float fx = x;
        return (int) ((fx - width * 0.5F) * 0.20000005F + fx);
    }

    /**
     * Screen rectangle of the multiplayer waiting box. It is computed in
     * applyMultiplayerProperties for states 0 and 1 and filled in paint.
     */
    public int getMultiPlayerBlackBoxX = 0, getMultiPlayerBlackBoxY = 0, getMultiPlayerBlackBoxW = 0, getMultiPlayerBlackBoxH = 0;
    /**
     * Grows by one dot on each paint and is cleared once it passes five characters, so the waiting
     * text cycles through 1, 2, 3, 4, 5 and then 0 trailing dots.
     */
    public StringBuffer ellipses = new StringBuffer("");
    /**
     * lastHeightWeight is -1 until the first applyMultiplayerProperties call stores control 1's
     * heightWeight. paddingY is the gap between the waiting box and its message, taken from the
     * height of the lowest control the box covers.
     */
    public int lastHeightWeight = -1, paddingY = 0;
    /**
     * Any value other than 0 or 1 makes applyMultiplayerProperties show both hidden sections
     * again. In multiplayer, paint draws the timer box only in state 3.
     */
    public int multiPlayerState = 0;
    /** multiPlayerState<br> 
     * 0 while the opponent is selecting the batsmen<br>
     * 1 while the opponent is selecting the bowler<br>
     * 3 shows the timer box in multiplayer<br>
     * */

    public void OnBackPressed() {
        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver && (isObjectiveAchieved[0] || isObjectiveAchieved[1])) {
            return;
        }
        WorldOfCricketEngine.getInstance().resetLastOver();
        WorldOfCricketEngine.setWorldOfCricketEngineState(28);
        // The same not-batting test appears twice: the first block re-arms the repeated
        // bowler-ready message, and the second switches the engine state and the tutorial.
        if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            MultiplayerHandler.getInstance().sendBowlerReady();
            MultiplayerHandler.getInstance().stopSendingBowlerReady = false;
        }

        if (!WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            WorldOfCricketEngine.getInstance().setInternalState(12);

            if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 13) {
                // While the tutorial is on step 13, the FTUE block region is set to a strip as
                // wide as the dial circle at the right screen edge, running the full height, and
                // FTUE input is enabled.
                FtueManager.getInstance().setFtueBlockSize(Constants.SCREEN_WIDTH - Constants.DIAL_CIRCLE.getWidth(), 0, Constants.DIAL_CIRCLE.getWidth(),
                        Constants.SCREEN_HEIGHT);
                FtueManager.getInstance().isFtueInputEnable = true;
            }
        }
    }

    /**
     * Ids of the two achievement row containers, one per slot. resetClaim finds the slot header at
     * id - 1 and each message at id + 2; for example, 24 gives header 23 and message 26, and 27
     * gives message 29.
     */
    public int containerIds[] = new int[] { 24, 27 };

    /**
     * Screen rectangles of the two slot containers, indexed like the slot arrays. resetClaimXY
     * refills them, and paint uses them for the tick effect and the swipe hint.
     */
    public int ClaimX[] = new int[2];
    public int ClaimY[] = new int[2];
    public int ClaimW[] = new int[2];
    public int ClaimH[] = new int[2];
    /**
     * Screen rectangle of control 14, read in resetClaimXY.
     */
    public int achievementX = 0;
    public int achievementY = 0;
    public int achievementW = 0;
    public int achievementH = 0;
    public int claimXpressed = -1;

    /**
     * One tick effect per slot. resetClaimXY sets each to animation 9 of the score effect group,
     * and paint renders it only while that slot is claimable.
     */
    public ENAnimation claimEffects[] = new ENAnimation[2];
    /**
     * claims holds the star effects still playing after a claim. tempClaims collects finished ones
     * during paint and is cleared at each use.
     */
    public Vector claims = new Vector();
    public Vector tempClaims = new Vector();

    /**
     * True once the start animation of control 1, the main panel configured in load, has finished.
     * Claim effects, the swipe hint and the stars are drawn only after that.
     */
    public static boolean isAnimOver() {
        Control c = MenuHandler.getInstance().nextBowlerMenuContainer;
        c = Util.findControl(c, 1);
        return c.startAnimation.isAnimationOver;
    }

    /**
     * Parallel per-slot arrays, index 0 or 1. An id of -1 marks an empty slot. rewards, message
     * and targetCurrentValue hold the coin reward, info text and progress text for the id in that
     * slot.
     */
    public int achievementIds[] = new int[] { -1, -1 };
    public int[] rewards = new int[] { 0, 0 };
    public String[] message = new String[] { "", "" };
    public String[] targetCurrentValue = new String[] { "", "" };
    /**
     * Per slot, true means the achievement is ready to claim. The loops in this class read only
     * indexes 0 and 1.
     */
    public boolean[] isObjectiveAchieved = new boolean[] { true, true, false };

    /**
     * Both buttons are placed by loadButtons; paint draws only rightButton.
     */
    public Button leftButton = new Button();
    public Button rightButton = new Button();

    /**
     * Prepares the screen once: clones the hint and score animations, places the buttons, parses
     * the layout, colours and labels the controls, realigns the layout and records the claim
     * rectangles. Every lookup after the try block assumes the container was created.
     */
    public void load() {

        handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();

        scoreInfoAnim = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(3).clone();

        try {
            loadButtons();
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);

            byte[] data = GTantra.getFileByteData(CricketGameActivity.instance, "/NextBowlerMenu.menuex");
            // The layout is built at full screen size and stored on MenuHandler, where every other
            // method finds it.
            ScrollableContainer nextBowlerMenuContainer = Util.loadContainer(data, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().nextBowlerMenuContainer = nextBowlerMenuContainer;

            MenuHandler.getInstance().nextBowlerMenuContainer.setEventManager(new Analytics(22));

        } catch (Exception e) {
        }

        Control nextOverMainParent = MenuHandler.getInstance().nextBowlerMenuContainer;
        Control nextOverMainParentC = Util.findControl(nextOverMainParent, 1);
        // Weights for the main panel: width 58, or 70 when resources come from the lres directory,
        // and height 70. Its start animation timer is set to 250.
        nextOverMainParentC.widthWeight = 58;

        if (Resources.resDirectory.equalsIgnoreCase("lres")) {
            nextOverMainParentC.widthWeight = 70;
        }
        nextOverMainParentC.heightWeight = 70;
        nextOverMainParentC.startAnimation.maxTimer = 250;

        // Controls 3 and 73 get the first overlay colour. 73 is also in the next list, so the
        // later colour is the one it keeps.
        int Ids[] = { 3, 73 };

        for (int i = 0; i < Ids.length; i++) {
            int id = Ids[i];
            Control blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
            Control blackBoxC = Util.findControl(blackBox, id);

            blackBoxC.setBgColor(0x90000000);
            blackBoxC.setSelectionBgColor(0x90000000);
            blackBoxC.borderColor = 0xffffffff;
            blackBoxC.selectionBorderColor = 0xffffffff;
        }
        // A lighter overlay for this group of controls, with white borders in both the normal and
        // the selected state.
        Ids = new int[] { 65, 69, 73, 80, 84, 88, 95, 99, 103 };
        for (int i = 0; i < Ids.length; i++) {
            int id = Ids[i];
            Control blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
            Control blackBoxC = Util.findControl(blackBox, id);

            blackBoxC.setBgColor(0x25000000);
            blackBoxC.setSelectionBgColor(0x25000000);
            blackBoxC.borderColor = 0xffffffff;
            blackBoxC.selectionBorderColor = 0xffffffff;
        }

        Control blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        Control blackBoxC = Util.findControl(blackBox, 2);

        blackBoxC.setBgColor(0xff353d6b);
        blackBoxC.setSelectionBgColor(0xff353d6b);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;
        blackBoxC.bgType = 2;

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 15);

        blackBoxC.setBgColor(0xff982729);
        blackBoxC.setSelectionBgColor(0xff982729);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;
        // Making the width equal to the height turns controls 15 and 56 into squares.
        blackBoxC.setWidth(blackBoxC.getHeight());

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 56);

        blackBoxC.setBgColor(0xff31568a);
        blackBoxC.setSelectionBgColor(0xff31568a);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;
        blackBoxC.setWidth(blackBoxC.getHeight());

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 60);

        blackBoxC.setBgColor(0xff3966aa);
        blackBoxC.setSelectionBgColor(0xff3966aa);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;
        blackBoxC.bgType = 2;

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 75);

        blackBoxC.setBgColor(0xff282e50);
        blackBoxC.setSelectionBgColor(0xff282e50);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 90);

        blackBoxC.setBgColor(0xff282e50);
        blackBoxC.setSelectionBgColor(0xff282e50);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;

        // orange
        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 9);

        blackBoxC.setBgColor(0xffffc000);
        blackBoxC.setSelectionBgColor(0xffffc000);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;
        blackBoxC.bgType = 2;

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 35);
        blackBoxC.setBgColor(0xff5f4603);
        blackBoxC.setSelectionBgColor(0xff5f4603);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 14);
        blackBoxC.setBgColor(0xff1d2d3d);
        blackBoxC.setSelectionBgColor(0xff1d2d3d);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 24);
        blackBoxC.setBgColor(0xff333951);
        blackBoxC.setSelectionBgColor(0xff333951);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;

        blackBox = MenuHandler.getInstance().nextBowlerMenuContainer;
        blackBoxC = Util.findControl(blackBox, 27);
        blackBoxC.setBgColor(0xff1d2d3d);
        blackBoxC.setSelectionBgColor(0xff1d2d3d);
        blackBoxC.borderColor = 0xffffffff;
        blackBoxC.selectionBorderColor = 0xffffffff;

        MultilineTextControl overLeftC = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 54);
        overLeftC.setPallate(34);
        overLeftC.selectionPallate = 34;

        // The remaining-target label set here is replaced in reset(), which picks run-rate or
        // target text for control 57 according to the match type.
        overLeftC.setText(StringConstant.OVERS_LEFT + "\n" + StringConstant._LEFT);

        MultilineTextControl remainingTargateC = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 57);
        remainingTargateC.setPallate(34);
        remainingTargateC.selectionPallate = 34;

        remainingTargateC.setText(StringConstant.REMAINING_TARGET + "\n" + StringConstant._TARGET);

        TextControl extrasT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 108);
        extrasT.setPallate(16);
        extrasT.selectionPallate = 16;
        extrasT.text = StringConstant.EXTRAS;

        TextControl currentBatsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 64);
        currentBatsmanT.setPallate(34);
        currentBatsmanT.selectionPallate = 34;
        currentBatsmanT.text = StringConstant.CURRENT_BATSMAN;

        TextControl runsT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 66);
        runsT.setPallate(34);
        runsT.selectionPallate = 34;
        runsT.text = StringConstant.RUNS;

        TextControl ballT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 68);
        ballT.setPallate(34);
        ballT.selectionPallate = 34;
        ballT.text = StringConstant.BALLS;

        TextControl FourT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 70);
        FourT.setPallate(34);
        FourT.selectionPallate = 34;
        FourT.text = StringConstant.Fours;

        TextControl SixT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 72);
        SixT.setPallate(34);
        SixT.selectionPallate = 34;
        SixT.text = StringConstant.sixes;

        TextControl StreT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 74);
        StreT.setPallate(34);
        StreT.selectionPallate = 34;
        StreT.text = StringConstant.STR_RATE;

        TextControl nextBowlerT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 43);
        nextBowlerT.setPallate(43);
        nextBowlerT.selectionPallate = 43;
        nextBowlerT.text = StringConstant.NEXT_BOWLER;

        TextControl skillsT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 45);
        skillsT.setPallate(43);
        skillsT.selectionPallate = 43;
        skillsT.text = StringConstant.SKILLS;

        TextControl avgSpeedT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 46);
        avgSpeedT.setPallate(43);
        avgSpeedT.selectionPallate = 43;
        avgSpeedT.text = StringConstant.AVG_SPEED;

        // Realign after the label text changes so sizes and positions reflect the new strings
        // before resetClaimXY reads them.
        Util.reallignContainer(MenuHandler.getInstance().nextBowlerMenuContainer);

        resetClaimXY();
    }

    /**
     * Places the back and next buttons at the bottom corners. The side padding is scaled by xScale
     * and the bottom padding by yScale. The right button mirrors the left: with screen width 800,
     * padding 15 and button width 100, it starts at 800 - (15 + 100) = 685.
     */
    public void loadButtons() {
        int tpadding = 15;
        int bpadding = 5;
        tpadding = Util.getScaleValue(tpadding, Constants.xScale);
        bpadding = Util.getScaleValue(bpadding, Constants.yScale);

        int bx = tpadding;
        ImageLoadInfo buttonBG = Constants.BUTTON_BG;
        int buttonW = buttonBG.getWidth();
        int buttonH = buttonBG.getHeight();
        int by = Constants.SCREEN_HEIGHT - (buttonH + bpadding);

        Bitmap buttonBgRes = buttonBG.getImage();
        leftButton.setButtonProperties(buttonBgRes, Constants.BACK.getImage(), bx, by, buttonW, buttonH);

        bx = Constants.SCREEN_WIDTH - (bx + buttonW);
        by = Constants.SCREEN_HEIGHT - (buttonH + bpadding);

        rightButton.setButtonProperties(buttonBG.getImage(), Constants.NEXT.getImage(), bx, by, buttonW, buttonH);

    }

    /**
     * Per-frame draw. The order is: tint pass, a scaled block holding the multiplayer waiting box,
     * the container, the tick effects and the swipe hint, then unscaled drawing of the timer box
     * or next button, and finally the claim stars. paint also advances state: the ellipsis cycle,
     * and removal of finished stars followed by a resetClaim.
     */
    public void paint(Canvas canvas, Paint paint) {

        paint.setAlpha(255);

        Tinter tinter = Tinter.getInstance();
        tinter.paintAplha(160, canvas, Tinter.getInstance().normalPaint);

        canvas.save();
        // Everything until restore is scaled 1.2 about the screen centre. The claim rectangles are
        // stored in unscaled layout coordinates, and they line up with the container's controls
        // because they are drawn inside the same scale.
        canvas.scale(1.2f, 1.2f, (Constants.SCREEN_WIDTH >> 1), (Constants.SCREEN_HEIGHT >> 1));
        if (multiPlayerState == 0 || multiPlayerState == 1) {
            // black box UI
            paint.setColor(0x90000000);
            GraphicsUtil.fillRect(getMultiPlayerBlackBoxX, getMultiPlayerBlackBoxY, getMultiPlayerBlackBoxW, getMultiPlayerBlackBoxH, canvas, paint);
            GFont font = Constants.ARIAL_B;
            int c = font.color;
            font.setColor(0x09);
            // State 1 means the opponent is choosing the bowler. In state 0 the text names the
            // strike or non-strike batsman on the first selection, and otherwise a generic
            // batsman.
            String message = multiPlayerState == 1 ? "Wait."
                    + " Opponent is selecting \"BOWLER\"" : (MultiplayerHandler.getInstance().isFirstSelection ? (MultiplayerHandler
                    .getInstance().isSelectingNonStrikeBatsman ? "Wait. Opponent is selecting \"NONSTRIKE\" batsman"
                    : "Wait. Opponent is selecting \"STRIKE\" batsman") : "Wait." + " Opponent is selecting \"BATSMAN\"");
            StringBuffer sb = ellipses;
            sb.append(".");
            if (sb.length() > 5) {
                sb.delete(0, sb.length());
            }
            // The width is measured without the dots, so the centred text keeps the same x while
            // the dots grow.
            int width = Constants.ARIAL_B.getStringWidth(message);
            Constants.ARIAL_B.drawString(canvas, "" + message + sb.toString(), ((Constants.SCREEN_WIDTH - width) >> 1), getMultiPlayerBlackBoxY
                    + getMultiPlayerBlackBoxH + paddingY, 5);
            // restore the previous font color
            Constants.ARIAL_B.setColor(c);
        }
        ScrollableContainer parent = MenuHandler.getInstance().nextBowlerMenuContainer;
        parent.paintUI(canvas, paint);

        boolean animOver = isAnimOver();
        int index = -1;
        if (animOver) {
            // tick
            for (int i = 0; i < ClaimH.length; i++) {
                if (isObjectiveAchieved[i]) {
                    claimEffects[i].render(canvas, ClaimX[i], ClaimY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, true);
                    if (index == -1) {
                        index = i;
                    }
                }

            }
            if (!WorldOfCricketCanvas.isCoinSwipeHelpOver && index != -1) {
                // The hint is offset from the slot by an eighth of its width to the right and a
                // quarter of its height upward. For example, a slot at 100,300 sized 240x80 puts
                // the hint at 130,280.
                handCoinSwipeAnim.render(canvas, ClaimX[index] + (ClaimW[index] >> 3), ClaimY[index] - (ClaimH[index] >> 2),
                        AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
            }
        }
        canvas.restore();

        // In multiplayer state 3 the timer box replaces the button. The else condition holds only
        // outside multiplayer, so multiplayer states other than 3 show neither.
        if (MultiplayerHandler.getInstance().multiplayer_mode && multiPlayerState == 3) {
            WorldOfCricketEngine.getInstance().timerBox.paint(canvas, paint);
        } else {
            if (!(MultiplayerHandler.getInstance().multiplayer_mode) || multiPlayerState == 3) {
                // Clears the colour and alpha changes made earlier in this frame before the button
                // is drawn.
                paint.reset();
                rightButton.paint(canvas, paint);
            }
        }
        // Stars are drawn outside the scale, at the x,y that onClaimPressed received.
        if (isAnimOver()) {

            // stars
            if (!claims.isEmpty()) {
                // Finished stars are only collected inside the loop and removed after it, so the
                // vector is not changed while it is indexed.
                tempClaims.removeAllElements();
                boolean check = false;
                for (int i = 0; i < claims.size(); i++) {
                    if (((Claim) (claims.elementAt(i))).animation.isanimOver) {
                        tempClaims.add(((Claim) (claims.elementAt(i))));
                        check = true;
                    } else {
                        Claim claim = (Claim) (claims.elementAt(i));
                        if (!claim.animation.isanimOver) {
                            claim.animation.render(canvas, claim.x, claim.y, AnimHandler.STARS_ANIM_GROUP, paint, false);
                        }
                    }
                }
                // After any star finishes, the slots are refilled so the claimed achievement is
                // replaced. The panel's start animation is then marked over, so isAnimOver stays
                // true.
                if (check) {
                    claims.removeAll(tempClaims);

                    resetClaim();
                    Control c = MenuHandler.getInstance().nextBowlerMenuContainer;
                    c = Util.findControl(c, 1);
                    c.startAnimation.setIsAnimationOver(true);
                }
            }
        }
    }

    /**
     * Handles a claim in slot i at touch point x,y worth value coins. It queues a star effect and
     * a coin effect there, marks the achievement claimed and clears the slot flag, which stops the
     * tick and the hint. The slot id stays until the next resetClaim, which paint runs once the
     * star finishes. The slot is not checked here, so callers pass a slot that holds a claimable
     * achievement.
     */
    public void onClaimPressed(int i, int x, int y, int value) {
        Vector claims = this.claims;
        ENAnimation starsAnimation = AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone();
        Claim claim = new Claim();
        claim.x = x;
        claim.y = y;
        claim.animation = starsAnimation;
        // Reset before queuing so the star plays from its first frame.
        claim.animation.reset();
        claims.add(claim);
        CoinCollection.addCoinEffect(x, y, value);

        WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[i]);
        isObjectiveAchieved[i] = false;

        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver) {
            // The first claim ends the coin-swipe help and stores the flag in GlobalStorage.
            WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
            GlobalStorage.getInstance().addValue(WorldOfCricketCanvas.isCoinSwipeHelpOver, "isCoinSwipeHelpOver");
        }

    }

    // multiplayer code starts

    public void applyMultiplayerProperties() {

        if (lastHeightWeight == -1) {
            Control c = MenuHandler.getInstance().nextBowlerMenuContainer;
            lastHeightWeight = Util.findControl(c, 1).heightWeight;
        }
        if (MultiplayerHandler.getInstance().multiplayer_mode) {
            if (multiPlayerState == 0) {
                // hide the section and size the waiting box over it
                ScrollableContainer c = MenuHandler.getInstance().nextBowlerMenuContainer;
                Control control = Util.findControl(c, 59);
                control.visible = false;
                // skipParentWrapSizeCalc makes the parent ignore the hidden control when it wraps
                // its size.
                control.skipParentWrapSizeCalc = true;
                Control tlp = Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 3);
                Control psf = Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 35);
                getMultiPlayerBlackBoxX = Util.getAddonParentsX(tlp) + tlp.x;
                getMultiPlayerBlackBoxY = Util.getAddonParentsY(tlp) + tlp.y;
                getMultiPlayerBlackBoxW = tlp.getWidth();
                // The box height runs from the top of control 3 to the bottom of the last covered
                // control, plus control 11's height. For example, with control 3 at y 100, the
                // covered control at y 300 with height 40, and control 11 at height 30, the height
                // is 300 + 40 - 100 + 30 = 270.
                getMultiPlayerBlackBoxH = Util.getAddonParentsY(psf) + psf.y + psf.getHeight() - getMultiPlayerBlackBoxY
                        + Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 11).getHeight();
                paddingY = psf.getHeight();
                tlp.setBgColor(0xffffffff);
                tlp.borderColor = 0xffffffff;
            } else if (multiPlayerState == 1) {
                // hide the section and size the waiting box over it
                ScrollableContainer c = MenuHandler.getInstance().nextBowlerMenuContainer;
                Control control = Util.findControl(c, 8);
                control.visible = false;
                control.skipParentWrapSizeCalc = true;
                Control tlp = Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 3);
                Control psf = Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 90);
                getMultiPlayerBlackBoxX = Util.getAddonParentsX(tlp) + tlp.x;
                getMultiPlayerBlackBoxY = Util.getAddonParentsY(tlp) + tlp.y;
                getMultiPlayerBlackBoxW = tlp.getWidth();
                getMultiPlayerBlackBoxH = Util.getAddonParentsY(psf) + psf.y + psf.getHeight() - getMultiPlayerBlackBoxY
                        + Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 11).getHeight();
                paddingY = psf.getHeight();
                tlp.setBgColor(0xffffffff);
                tlp.borderColor = 0xffffffff;
            } else {
                Control control = Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 59);
                control.visible = true;
                control.skipParentWrapSizeCalc = false;

                control = Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 8);
                control.visible = true;
                control.skipParentWrapSizeCalc = false;

                Control tlp = Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 3);
                tlp.setBgColor(0x90000000);
            }
        }
    }

    // multiplayer code ends
    
    public void resetClaim() {

        for (int i = 0; i < achievementIds.length; i++) {
            achievementIds[i] = -1;
            isObjectiveAchieved[i] = false;
        }
        int ind = 0;
        for (int i = 0; i < 44; i++) {
            // In multiplayer the first pass stops at once, so only upcoming achievements are
            // listed. The second pass has no such check.
            if(MultiplayerHandler.getInstance().multiplayer_mode)
                break;
            if (WorldOfCricketAchievement.isAvailabelforClaim(i)) {
                achievementIds[ind] = i;
                isObjectiveAchieved[ind] = true;
                message[ind] = WorldOfCricketAchievement.INFO[i];
                targetCurrentValue[ind] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                rewards[ind] = WorldOfCricketAchievement.RewardCoins[i];
                ind++;
                // Two slots exist, so both passes stop at index 2 and never write past the arrays.
                if (ind >= 2) {
                    break;
                }
            }
        }
        if (ind < 2) {
            for (int i = 0; i < 44; i++) {
                if (WorldOfCricketAchievement.isUpcommingAchievement(i)) {
                    achievementIds[ind] = i;
                    isObjectiveAchieved[ind] = false;
                    message[ind] = WorldOfCricketAchievement.INFO[i];
                    targetCurrentValue[ind] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                    rewards[ind] = WorldOfCricketAchievement.RewardCoins[i];
                    ind++;
                    if (ind >= 2) {
                        break;
                    }
                }
            }
        }

        {
            
            Control c = MenuHandler.getInstance().nextBowlerMenuContainer;
            TextControl textControl;
            textControl = (TextControl) Util.findControl(c, containerIds[0] - 1);
            textControl.setPallate(18);
            textControl.selectionPallate = 18;
            textControl.text = StringConstant.ACHIVEMENTS;

            TextControl textControlM = (TextControl) Util.findControl(c, containerIds[0] + 2);
            textControlM.setPallate(34);
            textControlM.selectionPallate = 34;
            textControlM.text = message[0];

            textControlM = (TextControl) Util.findControl(c, containerIds[1] + 2);
            textControlM.setPallate(34);
            textControlM.selectionPallate = 34;
            textControlM.text = message[1];

            TextControl new_t = (TextControl) Util.findControl(c, 106);
            Control new_c = Util.findControl(c, containerIds[0]);
            // A claimable slot shows "~" plus the reward on the highlight colour. Otherwise it
            // shows the progress text on the same base colour that load gave container 24.
            if (isObjectiveAchieved[0]) {
                new_t.setPallate(17);
                new_t.selectionPallate = 17;
                new_t.text = "~" + rewards[0];
                new_c.setBgColor(0x840de317);
                new_c.setSelectionBgColor(0x840de317);
            } else {
                new_t.setPallate(19);
                new_t.selectionPallate = 19;
                new_t.text = targetCurrentValue[0];
                new_c.setBgColor(0xff333951);
                new_c.setSelectionBgColor(0xff333951);
            }
            new_c.borderColor = 0xffffffff;
            new_c.selectionBorderColor = 0xffffffff;

            new_t = (TextControl) Util.findControl(c, 107);
            new_c = Util.findControl(c, containerIds[1]);
            // Same as slot 0, but the base colour matches container 27 in load.
            if (isObjectiveAchieved[1]) {
                new_t.setPallate(17);
                new_t.selectionPallate = 17;
                new_t.text = "~" + rewards[1];
                new_c.setBgColor(0x840de317);
                new_c.setSelectionBgColor(0x840de317);
            } else {
                new_t.setPallate(19);
                new_t.selectionPallate = 19;
                new_t.text = targetCurrentValue[1];
                new_c.setBgColor(0xff1d2d3d);
                new_c.setSelectionBgColor(0xff1d2d3d);
            }
            new_c.borderColor = 0xffffffff;
            new_c.selectionBorderColor = 0xffffffff;
        
        // The waiting box is recomputed here too, because paint calls resetClaim after a claim
        // without going through reset.
        applyMultiplayerProperties();
        }
        
        // Realign after the slot texts change.
        Util.reallignContainer(MenuHandler.getInstance().nextBowlerMenuContainer);
    }

    /**
     * Recreates each slot's tick effect and records the screen rectangles of the slot containers
     * and of control 14. The rectangles come from the current layout, so this runs after
     * reallignContainer.
     */
    public void resetClaimXY() {
        ScrollableContainer parent = MenuHandler.getInstance().nextBowlerMenuContainer;
        for (int i = 0; i < ClaimX.length; i++) {
            claimEffects[i] = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(9).clone();
            Control c = Util.findControl(parent, containerIds[i]);
            ClaimX[i] = Util.getActualX(c);
            ClaimY[i] = Util.getActualY(c);
            ClaimW[i] = c.getWidth();
            ClaimH[i] = c.getHeight();

        }
        Control c = Util.findControl(parent, 14);
        achievementX = Util.getActualX(c);
        achievementY = Util.getActualY(c);
        achievementW = c.getWidth();
        achievementH = c.getHeight();
    }

    /**
     * Draws medal frame medaleType at the origin, with count drawn within the frame's width and
     * height. The font colour is left at 0x25 afterwards.
     */
    public static void paintMedal(int medaleType, int count, Canvas canvas, Paint paint) {

        GGHandler.SMALL_ICON_GG.DrawFrame(medaleType, 0, 0, 0, canvas, paint);
        Constants.ARIAL_B.setColor(0x25);
        Constants.ARIAL_B.drawPage(canvas, "" + count, 0, 0, GGHandler.SMALL_ICON_GG.getFrameWidth(medaleType),
                GGHandler.SMALL_ICON_GG.getFrameHeight(medaleType), 272);

    }

    /**
     * x and y act as the width and height of an area at the origin, and frame 26 is centred in it.
     * For example, x 100 with a frame 20 wide gives a left edge of 40.
     */
    public static void paintStar(int x, int y, Canvas canvas, Paint paint) {
        GGHandler.SMALL_ICON_GG.DrawFrame(26, (x - GGHandler.SMALL_ICON_GG.getFrameWidth(26)) >> 1,
                (y - GGHandler.SMALL_ICON_GG.getFrameHeight(26)) >> 1, 0, canvas, paint);

    }

    /**
     * Reloads all the screen data before it is shown: bowler stats, overs left, target or run
     * rate, test-match day and inning, both batsmen's lines and the achievement slots. It then
     * applies multiplayer layout, realigns and re-reads the claim rectangles in that order, so the
     * rectangles match the final layout.
     */
    public void reset() {

        Player bowler = WorldOfCricketEngine.getInstance().getCurrentBowler();
        UpgradeLevel bowlerUpgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(bowler);
        bowlerUpgradeLevelIndex = bowler.getUpgradeLevelIndex();
        bowlerMedaltype = PlayerManager.getMedalType(bowlerUpgradeLevelIndex);
        skill = bowler.getBowlingSkills();
        speed = bowler.bowlerType == 1 ? bowlerUpgradeLevel.maxFastBowlingSpeed
                : bowlerUpgradeLevel.maxSpinBowlingSpeed;

        bowlerName = bowler.name;

        barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
        barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
        barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
        // The bar width scales with skill as a percentage: a full width of 200 and skill 45 give
        // 90.
        barCurrentCollisionW = (int) (PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2] * skill / 100.0F);
        String over = null;

        int ballsLeft = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().totalBalls
                - WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown();

        int reaminingTarget = WorldOfCricketEngine.getInstance().getCurrentInning().target
                - WorldOfCricketEngine.getInstance().getCurrentInning().runs;

        // In play mode 3 the balls left are counted against the day's limit instead of the match
        // total.
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            ballsLeft = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().maxBallsInADay
                    - WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().ballsThrownInADay;
        }

        // Balls are shown as overs.balls; 45 balls left gives "7.3".
        over = "" + ballsLeft / 6 + "." + ballsLeft % 6;

        int speed = this.speed;
        String bowlerName = this.bowlerName;
        PlayingPlayer strikeBatsman = WorldOfCricketEngine.getInstance().getStrikeBatsman();
        PlayingPlayer nonStrikeBatsman = WorldOfCricketEngine.getInstance().getNonStrikeBatsman();

        Control c = MenuHandler.getInstance().nextBowlerMenuContainer;
        c = Util.findControl(c, 57);
        MultilineTextControl new_stext = ((MultilineTextControl) c);
        new_stext.setPallate(34);
        new_stext.selectionPallate = 34;

        strikerBatsmanUpgradeLevelIndex = strikeBatsman.getUpgradeLevelIndex();
        nonStrikerBatsmanUpgradeLevelIndex = nonStrikeBatsman.getUpgradeLevelIndex();
        strikerBatsmanMedaltype = PlayerManager.getMedalType(strikerBatsmanUpgradeLevelIndex);
        nonStrikerBatsmanMedaltype = PlayerManager.getMedalType(nonStrikerBatsmanUpgradeLevelIndex);

        TextControl aboutOver = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 53);
        aboutOver.setPallate(45);
        aboutOver.selectionPallate = 45;
        aboutOver.text = over;

        TextControl wicketT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 4);
        wicketT.setPallate(9);
        wicketT.selectionPallate = 9;

        // The label says last over once any ball of this inning has been bowled, and this over
        // before the first ball.
        if (WorldOfCricketEngine.getInstance().getCurrentInning().getBallsThrown() != 0) {
            wicketT.text = StringConstant.LAST_OVER;
        } else {
            wicketT.text = StringConstant.THIS_OVER;
        }

        TextControl ScoreT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 58);

        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isTestMatch) {// test match
            new_stext.setText(StringConstant.CURRENT_RUN_RATE + "\n" + StringConstant.MATCH);
            ScoreT.setPallate(33);
            ScoreT.selectionPallate = 33;
            // The day counter starts at zero, so 0 shows as day 1. Inning ids 2 and above show as
            // inning 2, and lower ids show as inning 1.
            int dayNo = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentDayCounter + 1;
            ScoreT.text = "" + StringConstant.DAY + " " + dayNo;

            ScoreT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 112);
            ScoreT.setPallate(33);
            ScoreT.selectionPallate = 33;
            int id = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().currentInningID;
            if (id >= 2) {
                ScoreT.text = "" + StringConstant.INNING + " 2";
            } else {
                ScoreT.text = "" + StringConstant.INNING + " 1";
            }

        } else {
            ScoreT.setPallate(45);
            ScoreT.selectionPallate = 45;

            // The run rate is shown in a first inning outside mode 2, and in mode 2 once runs
            // exceed the target. Otherwise the remaining runs are shown: a target of 150 with 120
            // scored gives 30.
            if ((!(WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning()) && Constants.CURRENT_PLAY_MODE_STATE != 2)
                    || (Constants.CURRENT_PLAY_MODE_STATE == 2 && WorldOfCricketEngine.getInstance().getCurrentInning().isRunHigherThenTarget())) {
                double runRate = WorldOfCricketEngine.getInstance().getCurrentInning().getRunRate();
                new_stext.setText(StringConstant.CURRENT_RUN_RATE + "\n" + StringConstant._RUN_RATE);
                ScoreT.text = WorldOfCricketProjectHelper.getDecimal2PlacesString((float) runRate) + "";
            } else {
                new_stext.setText(StringConstant.REMAINING_TARGET + "\n" + StringConstant._TARGET);
                ScoreT.text = reaminingTarget + "";
            }

            ScoreT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 112);
            ScoreT.setPallate(33);
            ScoreT.selectionPallate = 33;
            // Control 112 holds the inning number only in test matches; here it is blanked.
            ScoreT.text = " ";
        }

        resetClaim();

        TextControl bowlerT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 44);
        bowlerT.setPallate(38);
        bowlerT.selectionPallate = 38;
        bowlerT.text = bowlerName;

        bowlerT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 47);
        bowlerT.setPallate(38);
        bowlerT.selectionPallate = 38;
        bowlerT.text = speed + "";

        TextControl batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 79);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = strikeBatsman.name;

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 81);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = strikeBatsman.runsScored + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 83);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = strikeBatsman.ballFaced + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 85);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = strikeBatsman.totalFour + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 87);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = strikeBatsman.totalSix + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 89);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        // Integer strike rate, 100 * runs / balls: 37 off 25 gives 148. It is 0 when there are no
        // runs or no balls, so the division only runs with a positive divisor.
        batsmanT.text = "" + (strikeBatsman.runsScored > 0 && strikeBatsman.ballFaced > 0 ? (100 * strikeBatsman.runsScored / strikeBatsman.ballFaced) : 0);

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 94);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = nonStrikeBatsman.name;

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 96);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = nonStrikeBatsman.runsScored + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 98);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = nonStrikeBatsman.ballFaced + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 100);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = nonStrikeBatsman.totalFour + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 102);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = nonStrikeBatsman.totalSix + "";

        batsmanT = (TextControl) Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 104);
        batsmanT.setPallate(38);
        batsmanT.selectionPallate = 38;
        batsmanT.text = "" + (nonStrikeBatsman.runsScored > 0 && nonStrikeBatsman.ballFaced > 0 ? (100 * nonStrikeBatsman.runsScored / nonStrikeBatsman.ballFaced)
                : 0);

        // The layout is updated and realigned before resetClaimXY reads positions from it.
        applyMultiplayerProperties();
        Util.reallignContainer(MenuHandler.getInstance().nextBowlerMenuContainer);
        resetClaimXY();
        Util.getActualY(Util.findControl(MenuHandler.getInstance().nextBowlerMenuContainer, 48));
        boolean isCurrentPlayerAvailable = Constants.RemovePanel_OPEN;
        boolean result = Constants.RemovePanel_OPEN;

    }

    /**
     * A star effect still playing at the screen point where a claim was made; paint removes it
     * once its animation ends.
     */
    public static final class Claim {

        public int x;
        public int y;
        public ENAnimation animation;
    }
}
