/*
 * Runs the in-match objective popup. It shows the batting side's target and overs, the current
 * bowler's name, skill bar and top speed, and three achievement slots. Each slot is either
 * claimable for coins or shows progress toward an upcoming goal. load builds the menu container
 * from a layout file and must run before reset, resetClaim or paint, since each of them looks up
 * controls in that container. reset fills in the match, bowler and slot data, re-lays out the rows
 * and then records each slot's on-screen bounds. paint draws the scaled container and the slot
 * effects, then plays the star animations of claims made through onClaimPressed, and refills the
 * slots once one finishes.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.upgrades.UpgradeLevel;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;
import com.garlevel.miniframework.ResourceManager;

import java.util.Vector;

public final class ObjectiveMenu {
    
    /**
     * Single shared menu object; getInstance creates it on first use and every later call returns
     * this same object with its state kept.
     */
    public static ObjectiveMenu instance;


    /**
     * Position and size of control 12 after layout, read by resetClaimXY.
     */
    public int achievementH;


    public int achievementW;


    public int achievementX;


    public int achievementY;


    public ENAnimation handCoinSwipeAnim;


    public Button leftButton;


    public Button rightButton;


    /**
     * On-screen bounds of the three slot rows, indexed like containerIds; paint uses them to place
     * each slot's effect and the hand hint.
     */
    public int[] ClaimX;


    public int[] ClaimY;


    public int[] ClaimW;


    public int[] ClaimH;


    /**
     * Control ids of the three slot rows; slot i of every per-slot array describes the row with id
     * containerIds[i].
     */
    public int[] containerIds;


    public int bowlerMedalType;


    public int bowlerUpgardeLevelIndex;


    public int skill;


    public int CountryId;


    public int requiredScore;


    public String maxOvers;


    public int barCollisionX;


    public int barCollisionY;


    public int barCollisionH;


    /**
     * Filled width of the skill bar: the full bar width from PlayerSelection scaled by skill as a
     * percentage.
     */
    public int barCurrentCollisionW;


    /**
     * Starts at -1.
     */
    public int claimXpressed;


    /**
     * One looping highlight animation per slot, drawn only while that slot is claimable;
     * resetClaimXY replaces all three with fresh clones.
     */
    public ENAnimation[] claimEffects;


    /**
     * Claim records whose star animations are still playing; paint removes each one once its
     * animation reports over.
     */
    public Vector claims;


    /**
     * Scratch list reused by paint to gather finished claims, so they are removed from claims
     * after the loop and not while it is iterating.
     */
    public Vector tempClaims;


    /**
     * Achievement id shown in each slot, or -1 when resetClaim found nothing to put there.
     */
    public int[] achievementIds;


    public int[] rewards;


    public String[] message;


    public String[] targetCurrentValue;


    public int blinkCounter;


    public int mod;


    public int maxBlinkCounter;


    /**
     * One unit of vertical padding, scaled by Constants.yScale.
     */
    public int yPadding;


    /**
     * True for a slot whose achievement can be claimed now; it drives the highlight colour and
     * coin text in resetClaim, and the effect and hand hint in paint.
     */
    public boolean[] isObjectiveAchieved;

    /**
     * Builds the singleton on first call. It sizes every per-slot array to three and initialises
     * all slots as empty: id -1, reward 0 and empty strings. The two buttons are created here, but
     * they get their images and bounds only in loadButtons.
     */
    public static ObjectiveMenu getInstance() {
        if (instance == null) {
            instance = new ObjectiveMenu();
            instance.containerIds = new int[]{14, 24, 27};
            instance.ClaimX = new int[]{0, 0, 0};
            instance.ClaimY = new int[]{0, 0, 0};
            instance.ClaimW = new int[]{0, 0, 0};
            instance.ClaimH = new int[]{0, 0, 0};
            instance.achievementX = 0;
            instance.achievementY = 0;
            instance.achievementW = 0;
            instance.achievementH = 0;
            instance.claimXpressed = -1;
            instance.claimEffects = new ENAnimation[3];
            instance.claims = new Vector();
            instance.tempClaims = new Vector();
            instance.achievementIds = new int[]{-1, -1, -1};
            instance.rewards = new int[]{0, 0, 0};
            instance.message = new String[]{"", "", ""};
            instance.targetCurrentValue = new String[]{"", "", ""};
            instance.blinkCounter = 0;
            instance.mod = 22;
            instance.maxBlinkCounter = 44;
            instance.yPadding = Util.getScaleValue(1, Constants.yScale);
            instance.isObjectiveAchieved = new boolean[]{false, false, false};
            instance.leftButton = new Button();
            instance.rightButton = new Button();
        }
        return instance;
    }

    /**
     * The popup counts as settled once the start animation of control 1 has finished; load gives
     * that animation a 250 maxTimer.
     */
    public static boolean isAnimOver() {
        return Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 1).startAnimation.isAnimationOver;
    }

    public void OnBackPressed() {
        // While the coin-swipe help is pending, a claimable objective must be collected first
        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver && (isObjectiveAchieved[0] || isObjectiveAchieved[1] || isObjectiveAchieved[2])) {
            return;
        }

        // Leaves the popup by moving the engine to state 30 while the current inning is batting,
        // and to state 39 otherwise.
        if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            WorldOfCricketEngine.setWorldOfCricketEngineState(30);
        } else {
            WorldOfCricketEngine.setWorldOfCricketEngineState(39);
        }
    }

    // Position of a coordinate after a 1.2x scale about the middle of the given length
    public static float getScaleX(int width, int max) {
        // Applies the same mapping as the 1.2x canvas scale in paint, p + 0.2 * (p - max/2). For
        // example, width 100 and max 400 give 100 + (100 - 200) * 0.2 = 80. The sum is truncated
        // to an int before it is returned as a float.
        return (int) (width + ((width - (max * .5f)) * 0.20000005f));
    }

    public void load() {

        // Each screen keeps its own clone of the coin-swipe hand animation, so rendering and
        // advancing it here leaves the shared group's copy untouched.
        handCoinSwipeAnim = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10).clone();
        try {

            loadButtons();
            // The font resource is set before the layout file is parsed and cleared in the next
            // block, after the container exists.
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);


            MenuHandler.getInstance().objectiveMenuContainer = Util
                    .loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/OjectiveMenu.menuex"),
                            Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

            // Attaches an Analytics(24) instance as the container's event manager.
            MenuHandler.getInstance().objectiveMenuContainer.setEventManager(new Analytics(24));


        } catch (Exception e) {

            // Failures in either try block are printed and not rethrown, so load returns normally
            // and any steps after the failing call in that block are skipped.
            e.printStackTrace();
        }

        try {

            ResourceManager.getInstance().clear();
            Control control;

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 1);
            
            
            // Control 1 is the popup body; it gets a wider weight (70 in place of 58) when
            // resources come from the "lres" directory.
            control.widthWeight = 58;
            if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                control.widthWeight = 70;
            }
           
            control.heightWeight = 60;
            // The popup's opening animation timer is set to 250; isAnimOver waits on this
            // animation before slot effects and claim stars are drawn.
            control.startAnimation.maxTimer = 250;
            

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 2);
            control.setBgColor(-13288085);
            control.setSelectionBgColor(-13288085);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);
            control.bgType = 2;
            
            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 35);
            control.setBgColor(-13288085);
            control.setSelectionBgColor(-13288085);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);
            

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 9);
            control.setBgColor(-13015382);
            control.setSelectionBgColor(-13015382);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);
            control.bgType = 2;

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 12);
            control.setBgColor(-13015382);
            control.setSelectionBgColor(-13015382);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 13);
            control.setBgColor(-13015382);
            control.setSelectionBgColor(-13015382);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);



            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 3);
            control.setBgColor(-1879048192);
            control.setSelectionBgColor(-1879048192);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 6);
            control.setBgColor(-1879048192);
            control.setSelectionBgColor(-1879048192);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 7);
            control.setBgColor(-1879048192);
            control.setSelectionBgColor(-1879048192);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);

            // The slot rows get their idle colours here: rows 14 and 27 share one value and row 24
            // another. resetClaim restores these same values whenever a slot is not claimable.
            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 14);
            control.setBgColor(-14865091);
            control.setSelectionBgColor(-14865091);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 24);
            control.setBgColor(-13420207);
            control.setSelectionBgColor(-13420207);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);

            control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 27);
            control.setBgColor(-14865091);
            control.setSelectionBgColor(-14865091);
            control.borderColor = (Color.WHITE);
            control.selectionBorderColor = (Color.WHITE);




            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 4);
            textControl.setPallate(9);
            textControl.selectionPallate = 9;
            textControl.text = StringConstant.OBJECTIVE;

            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 21);
            textControl.setPallate(18);
            textControl.selectionPallate = 18;

            textControl.text = StringConstant.ACHIVEMENTS;


            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 17);
            textControl.setPallate(40);
            textControl.selectionPallate = 40;
            textControl.text = StringConstant.RUNS;

            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 43);
            textControl.setPallate(34);
            textControl.selectionPallate = 34;
            textControl.text = StringConstant.FIRST_BOWLER;

            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 45);
            textControl.setPallate(34);
            textControl.selectionPallate = 34;
            textControl.text = StringConstant.SKILLS;

            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 46);
            textControl.setPallate(34);
            textControl.selectionPallate = 34;
            textControl.text = StringConstant.AVG_SPEED;


            // Control 11 is removed from container 3 before the first layout pass, so it takes no
            // space in that row.
            Container rowMainContianer = ((Container) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 3));
            Control dummyControl = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 11);
            rowMainContianer.removeChildren(dummyControl);


            // Layout must run before resetClaimXY, because that method reads the actual positions
            // and sizes the layout produces.
            Util.reallignContainer(MenuHandler.getInstance().objectiveMenuContainer);


            resetClaimXY();


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadButtons() {
        // Button margins: 15 units in from the side and 5 up from the bottom, scaled to the
        // screen.
        int x = Util.getScaleValue(15, Constants.xScale);
        int y = Util.getScaleValue(5, Constants.yScale);
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), x, Constants.SCREEN_HEIGHT - (y + Constants.BUTTON_BG.getHeight()), Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());
        // Mirrors the margin for the right button. On an 800-wide screen with a 15 margin and a
        // 100-wide button, x = 800 - (15 + 100) = 685. Both buttons share the bottom y of screen
        // height minus (margin + button height).
        x = Constants.SCREEN_WIDTH - ( x + Constants.BUTTON_BG.getWidth());
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), x, Constants.SCREEN_HEIGHT - (y + Constants.BUTTON_BG.getHeight()), Constants.BUTTON_BG.getWidth(), Constants.BUTTON_BG.getHeight());
    }


    /**
     * Starts a claim: it queues a star animation at (x, y) in screen space, shows a coin effect
     * for amount, and marks the slot's achievement claimed. claimIndex must be 0 to 2, matching
     * the slot arrays.
     */
    public void onClaimPressed(int claimIndex, int x, int y, int amount) {


        ENAnimation animation = AnimHandler.STARS_ANIM_GROUP.getAnimation(0).clone();

        Claim claim = new Claim();
        claim.x = x;
        claim.y = y;
        claim.animation = animation;
        // The cloned animation is reset so it plays from its first frame, and not from wherever
        // the source animation was.
        animation.reset();
        claims.add(claim);
        CoinCollection.addCoinEffect(x, y, amount);
        WorldOfCricketAchievement.getInstance().setAchievementClaimed(achievementIds[claimIndex]);
        // Clearing the flag right away stops paint from drawing this slot's highlight and hand
        // hint while the slot's row data stays as it is. resetClaim rebuilds the slots only after
        // the star animation ends.
        isObjectiveAchieved[claimIndex] = false;

        // The first claim completes the coin-swipe help. The flag is saved to GlobalStorage so the
        // hint, and the back-button lock in OnBackPressed, do not return on a later launch.
        if (!WorldOfCricketCanvas.isCoinSwipeHelpOver) {
            WorldOfCricketCanvas.isCoinSwipeHelpOver = true;
            GlobalStorage.getInstance().addValue(WorldOfCricketCanvas.isCoinSwipeHelpOver, "isCoinSwipeHelpOver");

        }

    }

    public void paint(Canvas canvas, Paint paint) {


        paint.setAlpha(255);

        // Dims the scene behind the popup with an alpha-160 tint before the popup is drawn.
        Tinter.getInstance().paintAplha(160, canvas, Tinter.getInstance().normalPaint);

        canvas.save();
        // The container and slot effects are drawn 1.2x larger about the screen centre. ClaimX and
        // ClaimY are passed unscaled here, because the canvas transform already applies the scale.
        canvas.scale(1.2f, 1.2f, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1);
        MenuHandler.getInstance().objectiveMenuContainer.paintUI(canvas, paint);

        if (isAnimOver()) {
            // index ends as the first claimable slot. The hand hint is drawn only there, even if
            // several slots are claimable.
            int index = -1;
            for (int i = 0; i < ClaimH.length; i++) {
                if (isObjectiveAchieved[i]) {

                    ENAnimation animationRow = claimEffects[i];
                    animationRow.render(canvas, ClaimX[i], ClaimY[i], AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, true);
                    if (index == -1) {
                        index = i;
                    }
                }
            }

            if (!WorldOfCricketCanvas.isCoinSwipeHelpOver && index != -1) {
                // Places the hand hint an eighth of the row width in from the left and a quarter
                // of its height above the top. A row at (100, 300) sized 240x80 puts the hand at
                // (130, 280).
                handCoinSwipeAnim.render(canvas, ClaimX[index] + (ClaimW[index] >> 3), ClaimY[index] - (ClaimH[index] >> 2), AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
            }

        }


        // The transform is restored before the right button and the claim stars are drawn, so they
        // appear at their real screen coordinates and unscaled.
        canvas.restore();

        rightButton.paint(canvas, paint);

        // Claim stars play only after the popup animation is over. Until then, queued claims
        // simply wait in the list.
        if (isAnimOver() && !claims.isEmpty()) {

            boolean value = false;
            tempClaims.removeAllElements();
            for (int i = 0; i < claims.size(); i++) {
                if (((Claim) claims.elementAt(i)).animation.isanimOver) {
                    tempClaims.add(((Claim) claims.elementAt(i)));
                    value = true;
                } else
                    ((Claim) claims.elementAt(i)).animation.render(canvas, ((Claim) claims.elementAt(i)).x, ((Claim) claims.elementAt(i)).y, AnimHandler.STARS_ANIM_GROUP, paint, false);

            }
            // When at least one claim has finished, the slots are rebuilt from the latest
            // achievement state. The popup's start animation is then marked over so isAnimOver
            // keeps holding after the re-layout.
            if (value == true) {
                claims.removeAll(tempClaims);
                resetClaim();
                Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 1).startAnimation.setIsAnimationOver(true);
            }
        }
    }

    public void reset() {
        // Reads the current bowler, the batting team, the target and the total overs from the
        // engine, so a match, an inning and a bowler must already be set up.
        Player bowler = WorldOfCricketEngine.getInstance().getCurrentBowler();

        CountryId = WorldOfCricketEngine.getInstance().getCurrentInning().battingTeamId;
        requiredScore = WorldOfCricketEngine.getInstance().getCurrentInning().target;
        maxOvers = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getTotalOvers();
        UpgradeLevel upgradeLevel = UpgradeManager.getInst().getBowlingUpgradeLevel(bowler);

        bowlerUpgardeLevelIndex  = bowler.getUpgradeLevelIndex();
        bowlerMedalType = PlayerManager.getMedalType(bowlerUpgardeLevelIndex);
        skill = bowler.getBowlingSkills();
        // A bowlerType of 1 reads the upgrade level's fast-bowling top speed; any other type reads
        // the spin top speed.
        int speed = bowler.bowlerType == 1 ? upgradeLevel.maxFastBowlingSpeed : upgradeLevel.maxSpinBowlingSpeed;
        String bowlerName = bowler.name;

        barCollisionX = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
        barCollisionY = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
        barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];
        // Bar width scales with skill as a percentage. Skill 75 on a 200-wide bar gives (int)(75 *
        // 200 / 100.0f) = 150.
        barCurrentCollisionW = (int) (skill * PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2] / 100.0f);



        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 18);
        textControl.setPallate(18);
        textControl.selectionPallate = 18;
        textControl.text = PlayerManager.getCountryShortName(CountryId)+" "+StringConstant.NEEDS;


        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 16);
        textControl.setPallate(23);
        textControl.selectionPallate = 23;
        textControl.text = requiredScore+"";


        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 17);
        textControl.setPallate(40);
        textControl.selectionPallate = 40;
        textControl.text = StringConstant.RUNS;

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 19);
        textControl.setPallate(33);
        textControl.selectionPallate = 33;

        textControl.text = maxOvers+" "+ StringConstant.OVERS;


        // The slots are rebuilt here, between the match texts and the bowler texts; resetClaim
        // runs its own layout pass.
        resetClaim();

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 44);
        textControl.setPallate(38);
        textControl.selectionPallate = 38;
        textControl.text = bowlerName;



        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 47);
        textControl.setPallate(38);
        textControl.selectionPallate = 38;
        textControl.text = speed+"";


        // When batting, control 8 is shown with height weight 22, and controls 3 and 5 get weights
        // 88 and 68. Otherwise control 8 is hidden, its weight is set to -1, and it is flagged to
        // be skipped in its parent's wrap-size calculation, while controls 3 and 5 get weights 70
        // and 88.
        if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 3).heightWeight = 88;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 5).heightWeight = 68;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 8).visible = true;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 8).heightWeight = 22;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 8).skipParentWrapSizeCalc = false;
        } else {
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 3).heightWeight = 70;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 5).heightWeight = 88;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 8).visible = false;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 8).heightWeight = -1;
            Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 8).skipParentWrapSizeCalc = true;
        }

        // The height weights have just changed, so the layout is run again and the slot bounds are
        // read afresh. Without this, paint would draw effects at the old row positions.
        Util.reallignContainer(MenuHandler.getInstance().objectiveMenuContainer);
        resetClaimXY();
    }

    /**
     * Fills the three slots, first with claimable achievements and then with upcoming ones, each
     * in id order from 0 to 43, and stops at three. A slot left unfilled keeps id -1 and reward 0,
     * and an empty message and targetCurrentValue.
     */
    public void resetClaim() {


        // Clears every slot first, so a slot the two passes do not reach is shown as empty and not
        // with its previous contents.
        for (int i = 0; i < achievementIds.length; i++) {
            achievementIds[i] = -1;
            isObjectiveAchieved[i] = false;
            rewards[i] = 0;
            message[i] = "";
            targetCurrentValue[i] = "";
        }

        int achId = 0;

        // Suppose ids 5 and 9 are claimable and 2 and 7 are upcoming. This pass fills slots 0 and
        // 1 with 5 and 9 and flags them achieved. The next pass puts 2 in slot 2 and stops, giving
        // slots [5, 9, 2] and flags [true, true, false].
        for (int i = 0; i < 44; i++) {
            if (WorldOfCricketAchievement.isAvailabelforClaim(i)) {
                achievementIds[achId] = i;
                isObjectiveAchieved[achId] = true;
                message[achId] = WorldOfCricketAchievement.INFO[i];
                targetCurrentValue[achId] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                rewards[achId] = WorldOfCricketAchievement.RewardCoins[i];
                achId++;
                if (achId >= 3) {
                    break;
                }
            }
        }

        // The upcoming pass continues from the first free slot, so claimable achievements always
        // come before upcoming ones in the row order.
        if (achId < 3) {
            for (int i = 0; i < 44; i++) {
                if (WorldOfCricketAchievement.isUpcommingAchievement(i)) {
                    achievementIds[achId] = i;
                    isObjectiveAchieved[achId] = false;
                    message[achId] = WorldOfCricketAchievement.INFO[i];
                    targetCurrentValue[achId] = WorldOfCricketAchievement.getcurrentTagetValue(i);
                    rewards[achId] = WorldOfCricketAchievement.RewardCoins[i];
                    achId++;
                    if (achId >= 3) {
                        break;
                    }
                }
            }
        }

        TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 23);
        textControl.setPallate(34);
        textControl.selectionPallate = 34;
        textControl.text = message[0];

        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 26);
        textControl.setPallate(34);
        textControl.selectionPallate = 34;
        textControl.text = message[1];


        textControl = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 29);
        textControl.setPallate(34);
        textControl.selectionPallate = 34;
        textControl.text = message[2];


        TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 50);
        Control control1 = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, containerIds[0]);
        // A claimable slot shows "~" followed by its coin reward on a highlight colour. Any other
        // slot shows its progress text on the row's idle colour from load. Empty slots therefore
        // show an empty string.
        if (isObjectiveAchieved[0]) {
            textControl1.setPallate(17);
            textControl1.selectionPallate = 17;
            textControl1.text = "~" + rewards[0];
            control1.setBgColor(-2079464681);
            control1.setSelectionBgColor(-2079464681);
        } else {
            textControl1.setPallate(19);
            textControl1.selectionPallate = 19;
            textControl1.text = targetCurrentValue[0];
            control1.setBgColor(-14865091);
            control1.setSelectionBgColor(-14865091);
        }
        control1.borderColor = (Color.WHITE);
        control1.selectionBorderColor = (Color.WHITE);


        textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 51);
        control1 = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, containerIds[1]);
        if (isObjectiveAchieved[1]) {
            textControl1.setPallate(17);
            textControl1.selectionPallate = 17;
            textControl1.text = "~" + rewards[1];
            control1.setBgColor(-2079464681);
            control1.setSelectionBgColor(-2079464681);
        } else {
            textControl1.setPallate(19);
            textControl1.selectionPallate = 19;
            textControl1.text = targetCurrentValue[1];
            control1.setBgColor(-13420207);
            control1.setSelectionBgColor(-13420207);
        }
        control1.borderColor = (Color.WHITE);
        control1.selectionBorderColor = (Color.WHITE);

        textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 52);
        control1 = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, containerIds[2]);
        if (isObjectiveAchieved[2]) {
            textControl1.setPallate(17);
            textControl1.selectionPallate = 17;
            textControl1.text = "~" + rewards[2];
            control1.setBgColor(-2079464681);
            control1.setSelectionBgColor(-2079464681);
        } else {
            textControl1.setPallate(19);
            textControl1.selectionPallate = 19;
            textControl1.text = targetCurrentValue[2];
            control1.setBgColor(-14865091);
            control1.setSelectionBgColor(-14865091);
        }
        control1.borderColor = (Color.WHITE);
        control1.selectionBorderColor = (Color.WHITE);

        // Text lengths may have changed, so the container is laid out again. Callers that need the
        // slot bounds must still call resetClaimXY afterwards.
        Util.reallignContainer(MenuHandler.getInstance().objectiveMenuContainer);
    }

    public void resetClaimXY() {
        for (int i = 0; i < ClaimX.length; i++) {

            // A fresh clone is made for every slot on each call, so all three highlight effects
            // restart from their first frame whenever the bounds are read again.
            ENAnimation animation = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(9).clone();
            claimEffects[i] = animation;
            Control control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, containerIds[i]);

            // Actual positions are read from the laid-out control tree, so this is valid only
            // after Util.reallignContainer has run for the current contents.
            ClaimX[i] = Util.getActualX(control);
            ClaimY[i] = Util.getActualY(control);
            ClaimW[i] = control.getWidth();
            ClaimH[i] = control.getHeight();
        }


        Control control = Util.findControl(MenuHandler.getInstance().objectiveMenuContainer, 12);
        achievementX = Util.getActualX(control);
        achievementY = Util.getActualY(control);
        achievementW = control.getWidth();
        achievementH = control.getHeight();

    }

    /**
     * One pending claim: the screen position where its star animation plays, and the animation
     * itself. paint drops the record once the animation reports it is over.
     */
    public static final class Claim {
        public int x;
        public int y;
        public ENAnimation animation;

    }
}
