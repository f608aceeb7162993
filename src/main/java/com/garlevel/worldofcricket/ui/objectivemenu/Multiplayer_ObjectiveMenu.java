/*
 * Runs the multiplayer objective screen shown between innings: load() builds the menu container
 * from a menu file and styles its controls, and reset() reads the current match, inning and bowler
 * from the engine and writes them into text controls through setText. paint() dims the screen,
 * draws the container scaled 1.2x about the screen centre, then draws the next button or, in
 * multiplayer mode, the engine's timer box. Touches are ignored until the panel's start animation
 * ends, and a release on the next button routes into OnBackPressed, which moves the engine to its
 * next state. load() must run before reset() or paint(), because both look up controls in the
 * container that load() stores in MenuHandler, and unload() clears that container again. A second
 * path keeps up to three achievement claim slots, and claiming one starts a star animation and a
 * coin effect.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.worldofcricket.wallet.WalletHud;
import com.google.android.gms.games.Games;
import com.safedk.android.utils.Logger;

import java.util.Vector;

/**
 * One shared instance keeps the claim slots, the two buttons and the match values. The container
 * it draws is stored in MenuHandler, not in this class.
 */
public class Multiplayer_ObjectiveMenu implements MenuInterface {

    private static Multiplayer_ObjectiveMenu instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards, so field
     * values such as claim slots and blinkCounter carry over from one load to the next.
     */
    public static Multiplayer_ObjectiveMenu getInstance() {
        if (instance == null) {
            instance = new Multiplayer_ObjectiveMenu();
        }
        return instance;
    }



    /**
     * Three entries, so each claim array below holds three slots, matching the three achievement
     * slots filled by resetClaim.
     */
    int containerIds[] = {14, 24, 27};
    /**
     * Claim rectangles are in unscaled layout coordinates; every hit test passes them through
     * getScaleX and getScaleValue to match the 1.2x drawing scale.
     */
    int ClaimX[] = new int[containerIds.length];
    int ClaimY[] = new int[containerIds.length];
    int ClaimW[] = new int[containerIds.length];
    int ClaimH[] = new int[containerIds.length];


    /**
     * Rectangle of the achievements button, also unscaled until the hit test.
     */
    int achievementX = 0;
    int achievementY = 0;
    int achievementW = 0;
    int achievementH = 0;
    /**
     * Holds the x of the press that started a claim gesture; -1 means no gesture is in progress.
     */
    int claimXpressed = -1;


    ENAnimation claimEffects[] = new ENAnimation[3];

    /**
     * One Claim per claimed slot, each carrying its own star animation at the claim's centre.
     */
    Vector<Claim> claims = new Vector<Claim>();
    Vector<Claim> tempClaims = new Vector<Multiplayer_ObjectiveMenu.Claim>();

    @Override
    public void paint(Canvas canvas, Paint paint) {
        // Full alpha is restored first so a lower alpha left on the shared paint does not fade the
        // container.
        paint.setAlpha(255);
        Tinter.getInstance().paintAplha(160, canvas,
                Tinter.getInstance().normalPaint);
        // The scale pivots on the screen centre, so a point at x=1000 on a 1280-wide screen is
        // drawn at 640+360*1.2=1072; restore() keeps the scale from reaching the buttons.
        canvas.save();
        canvas.scale(1.2f, 1.2f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
        MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer().paintUI(canvas, paint);
        canvas.restore();

        // Buttons are drawn after restore(), so their positions from loadButtons are plain screen
        // coordinates.
        paintButtons(canvas, paint);
    }

    /**
     * Draws the hand over the given slot only while the coin-swipe help has not been completed and
     * a slot is given; for a 160x80 slot the hand sits 20 px right of its left edge and 20 px
     * above its top.
     */
    private void paintSwipeHelp(Canvas canvas, Paint paint, int pressedControlIndex) {
        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver && pressedControlIndex != -1) {
            handCoinSwipeAnim.render(canvas,
                    ClaimX[pressedControlIndex]
                            + (ClaimW[pressedControlIndex] >> 3),
                    ClaimY[pressedControlIndex]
                            - (ClaimH[pressedControlIndex] >> 2),
                    AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
        }
    }

    /**
     * Control 1 is the panel whose start animation load() limits to 250; input handlers use this
     * to ignore touches while the panel is still animating in.
     */
    private boolean isAnimOver() {
        Container c = MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer();
        Control ph = Util.findControl(c, 1);
        return ph.getStartAnimation().isAnimationOver();
    }

    /**
     * Fills the three slots first with achievements that can be claimed now, scanning ids 0 to 43
     * in order, then fills any slots left with upcoming ones that are shown but not claimable. If
     * ids 5 and 12 are claimable and 7 is upcoming, the slots end as 5 and 12 claimable and 7 not
     * claimable.
     */
    private void resetClaim() {
        // Every slot is emptied first, so a slot that no achievement fills stays at id -1 and
        // cannot be claimed.
        for (int i = 0; i < achievementIds.length; i++) {
            achievementIds[i] = -1;
            isObjectiveAchieved[i] = false;
            rewards[i] = 0;
        }
        int index = 0;
        for (int m = 0; m < 44; m++) {
            if (WorldOfCricketAchievement.isAvailabelforClaim(m)) {
                achievementIds[index] = m;
                isObjectiveAchieved[index] = true;
                message[index] = WorldOfCricketAchievement.getINFO(m);
                targetCurrentValue[index] = WorldOfCricketAchievement
                        .getcurrentTagetValue(m);
                rewards[index] = WorldOfCricketAchievement.getReward(m);
                index++;
                if (index >= 3) {
                    break;
                }
            }
        }
        // The second scan runs only when fewer than three claimable ones were found, and it
        // continues from the slot index the first scan stopped at.
        if (index < 3) {
            for (int m = 0; m < 44; m++) {
                if (WorldOfCricketAchievement
                        .isUpcommingAchievement(m)) {
                    achievementIds[index] = m;
                    isObjectiveAchieved[index] = false;
                    message[index] = WorldOfCricketAchievement.getINFO(m);
                    targetCurrentValue[index] = WorldOfCricketAchievement
                            .getcurrentTagetValue(m);
                    rewards[index] = WorldOfCricketAchievement.getReward(m);
                    index++;
                    if (index >= 3) {
                        break;
                    }
                }
            }
        }
        // Realigns so the container layout picks up the new slot contents.
        Util.reallignContainer(MenuHandler.getInstance()
                .getMultiPlayer_objectiveMenuContainer());
    }

    /**
     * Text for each slot, written by resetClaim alongside the slot's id and reward.
     */
    String message[] = new String[]{"", "", ""};
    String targetCurrentValue[] = new String[]{"", "", ""};

    /**
     * Advanced each time the tap-to-continue text is drawn; with mod at 22 the cycle length is 44,
     * after which the counter wraps to 0.
     */
    int blinkCounter = 0;
    int mod = 22;
    int maxBlinkCounter = mod * 2;
    /**
     * One layout unit scaled to the screen height, used to lift the tap-to-continue text slightly.
     */
    private int yPadding = Util.getScaleValue(1, Constants.yScale);

    @Override
    public void update() {

    }

    @Override
    public void pointerPressed(int x, int y) {
        // Presses during the opening animation are dropped, so no button can be hit before the
        // panel settles.
        if (!isAnimOver()) {
            return;
        }

        onButtonPressed(x, y);
    }

    @Override
    public void pointerReleased(int x, int y) {
        // A release also waits for the wallet's coin animation, so the next button cannot be used
        // while coins are still moving.
        if (!isAnimOver() || !WalletHud.getInstance().isCoinAnimOver()) {
            return;
        }
        onButtonReleased(x, y);
    }

    private void onClaimPressed(int x, int y) {
        // Records where a claim gesture began; the four-argument overload below is the one that
        // actually claims a slot.
        claimXpressed = x;
    }

    @Override
    public void pointerDragged(int x, int y) {
    }

    private void onClaimdragged(int x, int y) {
        // A drag counts only after a gesture has started and the finger moved right by more than a
        // quarter of the first slot's width; with ClaimW[0]=200 that needs over 50 px, e.g. from
        // x=300 to x=351.
        if (claimXpressed != -1 && x - claimXpressed > ClaimW[0] >> 2) {
            for (int i = 0; i < ClaimX.length; i++) {
                if (isObjectiveAchieved[i]) {
                    // The y edge uses getScaleX with the screen height, which applies the same
                    // centre-based 1.2x mapping vertically.
                    if (Util.isInRect((int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH),
                            (int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT),
                            (int) getScaleValue(ClaimW[i]),
                            (int) getScaleValue(ClaimH[i]), x, y)) {
                        // The claim effect is placed at the centre of the scaled slot rectangle,
                        // its scaled x plus half its scaled width, and likewise for y.
                        onClaimPressed(
                                i,
                                (int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH)
                                        + ((int) getScaleValue(ClaimW[i]) >> 1),
                                (int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT)
                                        + ((int) getScaleValue(ClaimH[i]) >> 1),
                                rewards[i]);
                    }
                }
            }
        }
    }

    /**
     * Claims any claimable slot under the release point, using the same scaled hit test as the
     * drag path.
     */
    private void onClaimRealeased(int x, int y) {
        if (claimXpressed != -1) {
            for (int i = 0; i < ClaimX.length; i++) {
                // Claiming clears the slot's flag, so a slot is claimed at most once even if both
                // the drag and the release hit it.
                if (isObjectiveAchieved[i]) {
                    if (Util.isInRect((int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH),
                            (int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT),
                            (int) getScaleValue(ClaimW[i]),
                            (int) getScaleValue(ClaimH[i]), x, y)) {
                        onClaimPressed(
                                i,
                                (int) getScaleX(ClaimX[i], Constants.SCREEN_WIDTH)
                                        + ((int) getScaleValue(ClaimW[i]) >> 1),
                                (int) getScaleX(ClaimY[i], Constants.SCREEN_HEIGHT)
                                        + ((int) getScaleValue(ClaimH[i]) >> 1),
                                rewards[i]);
                    }
                }
            }
        }
        // The gesture is cleared on every release, whether or not a slot was hit.
        claimXpressed = -1;
    }

    /**
     * Returns true whenever the tap lands on the achievements rectangle, even when the player is
     * not signed in, so the tap is treated as handled either way.
     */
    private boolean onAchievmentPressed(int x, int y) {
        if (Util.isInRect((int) getScaleX(achievementX, Constants.SCREEN_WIDTH),
                (int) getScaleX(achievementY, Constants.SCREEN_HEIGHT),
                (int) getScaleValue(achievementW),
                (int) getScaleValue(achievementH), x, y)) {
            if (CricketGameActivity.getInstance().isSignedIn()) {
                // Opens the Google Play Games achievements screen with request code 0, and only
                // when the player is signed in.
                safedk_CricketGameActivity_startActivityForResult_9943abf634bf194f8765b753261c1144(
                        CricketGameActivity.getInstance(),
                        Games.Achievements.getAchievementsIntent(CricketGameActivity
                                .getInstance().getApiClient()), 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one claim: star animation, coin effect at the slot centre, marking the achievement
     * claimed in the achievement store, and clearing the slot so it cannot be claimed again.
     */
    private void onClaimPressed(int molNo, int x, int y, int reward) {
        claims.add(new Claim(x, y, AnimHandler.STARS_ANIM_GROUP
                .getAnimation(0).clone()));

        // The coin effect starts at the same centre as the stars and carries the slot's reward.
        CoinCollection.addCoinEffect(x, y, reward);

        WorldOfCricketAchievement.getInstance().setAchievementClaimed(
                achievementIds[molNo]);
        isObjectiveAchieved[molNo] = false;

        // The first successful claim marks the swipe help as done and saves that, so the hand hint
        // is not drawn again.
        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver) {

            WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
            WorldOfCricketCanvas.saveCoinSwipeHelp();

        }
    }

    @Override
    public void load() {
        // The hand hint uses animation 10 of the coin-swipe group.
        handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP
                .getAnimation(10).clone();

        // If this block throws, the exception is printed and the styling block below still runs
        // against whatever container was stored.
        try {
            loadButtons();
            // Font and image slots are registered before the menu file is parsed, so controls that
            // refer to these resource slots can find them.
            ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
            ResourceManager.getInstance().setImageResource(0, null);
            ResourceManager.getInstance().setImageResource(1,
                    Constants.PROFILE_DEFAULT_IMG.getImage());
            ResourceManager.getInstance().setImageResource(2,
                    Constants.PROFILE_FRAME_IMG.getImage());
            ResourceManager.getInstance().setImageResource(0, null);

            byte mData[] = GTantra.getFileByteData(CricketGameActivity.getInstance(), "/multiplayer_OjectiveMenu.menuex");

            // The menu file is laid out for a 1280x800 design and scaled to the actual screen
            // size.
            MenuHandler.getInstance().setMultiPlayer_objectiveMenuContainer(Util.loadContainer(mData, 1280, 800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT,
                    true));

            MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer().setEventManager(new EventManager() {

                @Override
                public void event(Event event) {
                    if (event.getEventId() == 4 || event.getEventId() == 0) {
                        event.getSource().getId();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The resource slots are cleared once the container has been built from them.
            ResourceManager.getInstance().clear();
            Control ph = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 1);
            // The panel gets width weight 58, or 70 when the low-resolution resource directory is
            // in use, and height weight 60.
            ph.setWidthWeight(58);
            if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
                ph.setWidthWeight(70);
            }
            ph.setHeightWeight(60);

            // This timer length decides how long isAnimOver keeps input blocked.
            ph.getStartAnimation().setMaxTimer(250);

            // Cards 2, 13 and 59 get the same colour for normal and selected states, so selecting
            // them does not change their look.
            Control card = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 2);
            card.setBgColor(0xFF353D6B);
            card.setSelectionBgColor(0xFF353D6B);
            card.setBorderColor(0xffffffff);
            card.setSelectionBorderColor(0xffffffff);
            card.setBgType(2);

            card = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 13);
            card.setBgColor(0xFFDFB026);
            card.setSelectionBgColor(0xFFDFB026);
            card.setBorderColor(0xffffffff);
            card.setSelectionBorderColor(0xffffffff);

            card = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 59);
            card.setBgColor(0xFF3966AA);
            card.setSelectionBgColor(0xFF3966AA);
            card.setBorderColor(0xffffffff);
            card.setSelectionBorderColor(0xffffffff);

            // 0x80000000 is black at about half opacity; cards 6 and 57 below use 0x90, which is
            // slightly darker.
            card = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 3);
            card.setBgColor(0x80000000);
            card.setSelectionBgColor(0x80000000);
            card.setBorderColor(0xFFffffff);
            card.setSelectionBorderColor(0xFFffffff);

            card = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 6);
            card.setBgColor(0x90000000);
            card.setSelectionBgColor(0x90000000);
            card.setBorderColor(0xFFffffff);
            card.setSelectionBorderColor(0xFFffffff);

            card = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 57);
            card.setBgColor(0x90000000);
            card.setSelectionBgColor(0x90000000);
            card.setBorderColor(0xFFffffff);
            card.setSelectionBorderColor(0xFFffffff);
            TextControl tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 4);
            tc.setPallate(9);
            tc.setSelectionPallate(9);
            tc.setText(StringConstant.OBJECTIVE);

            ((Container) Util
                    .findControl(
                            MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(),
                            3))
                    .removeChildren(Util
                            .findControl(
                                    MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(),
                                    11));

            Util.reallignContainer(MenuHandler.getInstance()
                    .getMultiPlayer_objectiveMenuContainer());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void unload() {
        // Afterwards the container is null, so load() must run again before paint() or reset().
        MenuHandler.getInstance().setMultiPlayer_objectiveMenuContainer(null);
    }

    @Override
    public void reset() {
        // Needs load() to have run and the engine to have a current bowler, inning and match,
        // since each of these is read without a null check.
        PlayingPlayer currentBowler = WorldOfCricketEngine.getInstance().getCurrentBowler();
        CountryId = WorldOfCricketEngine.getInstance().getCurrentInning().getBattingTeamId();
        requiredScore = WorldOfCricketEngine.getInstance().getCurrentInning().getTarget();
        maxOvers = WorldOfCricketEngine.getInstance().getCurrentMatch().getTotalOvers();
        UpgradeLevel bowlerUpgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(currentBowler);
        bowlerUpgardeLevelIndex = currentBowler.getUpgradeLevelIndex();
        // The maximum speed comes from the bowler's bowling upgrade level together with the
        // bowler.
        speed = UpgradeManager.getInst().getMaxBowlingSpeed(bowlerUpgradeLevel, currentBowler);
        bowlerName = currentBowler.getName();
        // Captures the values into fields first and then writes the screen text from them.
        setText(CountryId, requiredScore, maxOvers, speed, bowlerName);
    }

    private int CountryId;
    private int requiredScore;
    private String maxOvers;
    private int bowlerUpgardeLevelIndex;
    private int speed;
    private String bowlerName;

    /**
     * Fills paired controls, one side for the user and one for the opponent, and wasUserBatting
     * decides which side shows which target. With requiredScore 145 and the user having batted,
     * the user side reads 10 with WICKET and the opponent side 145 with RUN. Otherwise the two
     * sides are swapped.
     */
    private void setText(int CountryId, int requiredScore, String maxOvers, int speed, String bowlerName) {
        TextControl tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 54);
        tc.setPallate(40);
        tc.setSelectionPallate(40);
        tc.setText(StringConstant.NEEDS);

        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 65);
        tc.setPallate(40);
        tc.setSelectionPallate(40);
        tc.setText(StringConstant.NEEDS);

        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 16);
        tc.setPallate(23);
        tc.setSelectionPallate(23);
        if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
            tc.setText(10 + "");
        } else {
            tc.setText(requiredScore + "");
        }


        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 66);
        tc.setPallate(23);
        tc.setSelectionPallate(23);
        if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
            tc.setText(requiredScore + "");
        } else {
            tc.setText(10 + "");
        }


        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 17);
        tc.setPallate(40);
        tc.setSelectionPallate(40);
        if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
            tc.setText(StringConstant.WICKET);
        } else {
            tc.setText(StringConstant.RUN);
        }

        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 67);
        tc.setPallate(40);
        tc.setSelectionPallate(40);
        if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
            tc.setText(StringConstant.RUN);
        } else {
            tc.setText(StringConstant.WICKET);
        }

        // Player names
        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 18);
        tc.setPallate(24);
        tc.setSelectionPallate(24);
        tc.setText(PlayerProfileConstant.playerName);

        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 61);
        tc.setPallate(24);
        tc.setSelectionPallate(24);
        tc.setText(PlayerProfileConstant.opponent_playerName);

        // Overs count
        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 19);
        tc.setPallate(32);
        tc.setSelectionPallate(32);
        tc.setText(maxOvers + " " + StringConstant.OVERS);

        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 69);
        tc.setPallate(32);
        tc.setSelectionPallate(32);
        tc.setText(maxOvers + " " + StringConstant.OVERS);


        // These role labels follow the same swap as the targets, keyed on wasUserBatting.
        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 71);
        tc.setPallate(18);
        tc.setSelectionPallate(18);
        if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
            tc.setText(StringConstant.BOWLING);
        } else {
            tc.setText(StringConstant.BATTING);
        }

        tc = (TextControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 72);
        tc.setPallate(32);
        tc.setSelectionPallate(32);
        if (WorldOfCricketEngine.getInstance().getCurrentTour().wasUserBatting) {
            tc.setText(StringConstant.BATTING);
        } else {
            tc.setText(StringConstant.BOWLING);
        }

        // This choice follows whether the current inning is batting, not wasUserBatting: batting
        // gives container 3 height weight 88 and container 5 weight 68, otherwise 70 and 88.
        if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
            Control c = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 3);
            c.setHeightWeight(88);
            c = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 5);
            c.setHeightWeight(68);
        } else {
            Control c = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 3);
            c.setHeightWeight(70);
            c = Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 5);
            c.setHeightWeight(88);
        }

        // Profile pictures are applied only when present, scaled to the default profile image's
        // size so they fit its frame.
        if (PlayerProfileConstant.opponentPic != null) {
            ImageControl ic = (ImageControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 63);
            ic.setBgImage(GraphicsUtil.scaleBitmap(PlayerProfileConstant.opponentPic,
                    Constants.PROFILE_DEFAULT_IMG.getWidth(),
                    Constants.PROFILE_DEFAULT_IMG.getHeight()));

        }
        if (PlayerProfileConstant.profilePic != null) {
            ImageControl ic = (ImageControl) Util.findControl(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer(), 56);
            ic.setBgImage(GraphicsUtil.scaleBitmap(PlayerProfileConstant.profilePic,
                    Constants.PROFILE_DEFAULT_IMG.getWidth(),
                    Constants.PROFILE_DEFAULT_IMG.getHeight()));

        }

        // Realigns once at the end so all the new weights and texts are laid out together.
        Util.reallignContainer(MenuHandler.getInstance().getMultiPlayer_objectiveMenuContainer());

    }

    @Override
    public void paintCustomControl(Canvas canvas, int id, int index, int x, int y,
                                   int width, int height, Paint paint) {
        // Ids here are container control ids (20, 60, 48); flags are drawn at 30, the same value
        // as OBJECTIVE_MENU_FLAG_PERCENAGE.
        switch (id) {
            case OBJECTIVE_MENU_FLAG_ID:
                System.out.println("TesterF Multiplayer_ObjectiveMenu: "+PlayerProfileConstant.flagID +" : "+PlayerProfileConstant.opponent_flagID);
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.flagID), x, y, 30.0f, paint);
                break;

            case OBJECTIVE_MENU_OPPOENT_FALG_ID:

                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(PlayerProfileConstant.opponent_flagID), x, y, 30.0f, paint);

                break;

            case OBJECTIVE_MENU_TOCH_TO_CONTINUE_ID:

                // The text is drawn with colour 48, raised by yPadding, on every frame, and only
                // the counter moves through its 44-step cycle.
                Constants.ARIAL_B.setColor(48);
                Constants.ARIAL_B.drawPage(canvas, StringConstant.TAP_TO_CONTINUE, x, y - yPadding, width, height, 272, paint);
                blinkCounter++;
                if (blinkCounter >= maxBlinkCounter) {
                    blinkCounter = 0;
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void OnBackPressed() {

        // Leaving the screen is allowed once the swipe help is done, or when no slot is still
        // claimable, so the player cannot skip past a pending claim before learning the swipe.
        if (WorldOfCricketCanvas.isCoinSwipeHelpOver || (!isObjectiveAchieved[0] && !isObjectiveAchieved[1] && !isObjectiveAchieved[2])) {
            // In multiplayer mode this returns without changing state, so the next button does
            // nothing there.
            if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
                return;
            }
            // The next engine state depends on whether the current inning is batting: 30 when
            // batting, otherwise 39.
            if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting()) {
                WorldOfCricketEngine.setWorldOfCricketEngineState(30);
            } else {
                WorldOfCricketEngine.setWorldOfCricketEngineState(39);
            }
        }
    }

    /**
     * Control ids matched in paintCustomControl.
     */
    public static final int OBJECTIVE_MENU_FLAG_ID = 20;
    public static final int OBJECTIVE_MENU_OPPOENT_FALG_ID = 60;

    /**
     * Identifiers matched in getCustomWidth and getCustomHeight; they are numbered apart from the
     * control ids above.
     */
    public static final int OBJECTIVE_MENU_FLAG_IDENTIFIER = 9001;
    public static final int OBJECTIVE_MENU_OPPOENT_FLAG_IDENTIFIER = 9002;
    public static final int OBJECTIVE_MENU_TOCH_TO_CONTINUE_ID = 48;
    public static final int OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER = 9006;
    public static final int OBJECTIVE_MENU_FLAG_PERCENAGE = 30;
    /**
     * Four ints, not read anywhere in this class.
     */
    public static int[] PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY = new int[4];


    /**
     * Flags get a width rescaled from FLAG_WIDTH by OBJECTIVE_MENU_FLAG_PERCENAGE; the tap text
     * uses the font width it is given; any other id gets 0.
     */
    public int getCustomWidth(int id, int fontWidth) {

        switch (id) {
            case OBJECTIVE_MENU_FLAG_IDENTIFIER:
            case OBJECTIVE_MENU_OPPOENT_FLAG_IDENTIFIER:
                return GraphicsUtil.getRescaleIamgeWidth(
                        Constants.FLAG_WIDTH, OBJECTIVE_MENU_FLAG_PERCENAGE);

            case OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER:
                return fontWidth;

            default:
                break;
        }
        return 0;
    }

    /**
     * Same rule as getCustomWidth, applied to heights: flags from FLAG_HEIGHT, tap text from the
     * font height, 0 for any other id.
     */
    public int getCustomHeight(int id, int fontHeight) {

        switch (id) {
            case OBJECTIVE_MENU_FLAG_IDENTIFIER:
            case OBJECTIVE_MENU_OPPOENT_FLAG_IDENTIFIER:
                return GraphicsUtil.getRescaleIamgeHeight(
                        Constants.FLAG_HEIGHT, OBJECTIVE_MENU_FLAG_PERCENAGE);

            case OBJECTIVE_MENU_TOCH_TO_CONTINUE_IDENTIFIER:
                return fontHeight;
            default:
                break;
        }
        return 0;

    }

    /**
     * Logs the call, then starts the activity for a result unless the intent is null, in which
     * case it returns without doing anything.
     */
    public static void safedk_CricketGameActivity_startActivityForResult_9943abf634bf194f8765b753261c1144(CricketGameActivity activity,
            Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/garlevel/worldofcricket/accessories/CricketGameActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Star effect for one claim: paint() draws the animation at the stored point until it ends,
     * and isOver() reports when it has ended.
     */
    class Claim {

        int x;
        int y;

        ENAnimation animation;

        public Claim(int x, int y, ENAnimation animation) {
            this.x = x;
            this.y = y;
            this.animation = animation;
            // The animation is reset on creation so every claim plays from the start.
            animation.reset();
        }

        public void paint(Canvas canvas, Paint paint) {
            if (!animation.isAnimOver()) {
                animation.render(canvas, x, y, AnimHandler.STARS_ANIM_GROUP,
                        paint, false);
            }
        }

        public boolean isOver() {
            return animation.isAnimOver();
        }

    }

    /**
     * Set in load() and drawn by paintSwipeHelp.
     */
    private ENAnimation handCoinSwipeAnim;

    /**
     * -1 marks an empty slot.
     */
    private int achievementIds[] = new int[]{-1, -1, -1};

    /**
     * True means the slot can be claimed now; a claim clears it, and OnBackPressed reads all three
     * flags.
     */
    private boolean isObjectiveAchieved[] = new boolean[]{false, false, false};
    private int rewards[] = new int[]{0, 0, 0};
    /**
     * Only rightButton is painted, but leftButton is still positioned and is checked first for
     * presses and releases.
     */
    Button leftButton = new Button();
    Button rightButton = new Button();

    /**
     * Places both buttons at the bottom corners with scaled margins. If the margins scale to 15
     * and 5 on a 1280x720 screen with a 100x60 button, the left button sits at (15, 655) and the
     * right at (1165, 655).
     */
    private void loadButtons() {
        int xOffset = Util.getScaleValue(15, Constants.xScale);
        int yOffset = Util.getScaleValue(5, Constants.yScale);

        int w = Constants.BUTTON_BG.getWidth();
        int h = Constants.BUTTON_BG.getHeight();

        int x = xOffset;
        int y = Constants.SCREEN_HEIGHT - (h + yOffset);

        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), x, y, w, h);

        x = Constants.SCREEN_WIDTH - (w + xOffset);
        y = Constants.SCREEN_HEIGHT - (h + yOffset);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), x, y, w, h);
    }

    private void paintButtons(Canvas canvas, Paint paint) {
        // In multiplayer mode the timer box replaces the next button, which matches OnBackPressed
        // doing nothing in that mode.
        if (MultiplayerHandler.getInstance().isInMultiplaerMode()) {
            WorldOfCricketEngine.getInstance().getTimerBox().paint(canvas, paint);
            return;
        }

        rightButton.paint(canvas, paint);
    }

    private void onButtonPressed(int x, int y) {
        // A press that hits leftButton is not passed on, so rightButton is tested only when
        // leftButton misses.
        if (!leftButton.isButtonPressed(x, y)) {
            rightButton.isButtonPressed(x, y);
        }
    }

    private void onButtonReleased(int x, int y) {
        if (!leftButton.isButtonReleased(x, y)) {
            // A release on the right button plays sound 17 and goes through OnBackPressed, so it
            // leaves the screen under the same conditions as the back key.
            if (rightButton.isButtonReleased(x, y)) {
                SoundManager.getInstance().playSound(17);
                OnBackPressed();
            }
        }
    }

    private float getScaleValue(int val) {
        // Scales a width or height by the menu's 1.2 factor, e.g. 50 becomes 60.
        return (val * 1.2f);
    }

    // Maps a coordinate into the menu's 1.2x scaled space around the given centre length.
    private float getScaleX(int x, int w) {
        // Pushes x away from the centre w/2 by 20% of its distance: with w=1280, x=1000 becomes
        // 1072 and x=640 stays at 640. The result is truncated to an int before it is returned as
        // a float.
        return (int) (x + (x - w * 0.5f) * (1.2f - 1));
    }
}
