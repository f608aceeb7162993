/*
 * Draws and handles touch for one row of the batsman selection table: either the header row (id
 * -1) with column labels, or a player row showing a medal with level, name, batting hand, skill, a
 * clipped timing bar and a train/upgrade button. The constructor lays out seven columns whose
 * widths are percentages of the row width and caches the draw positions, so paint mostly reads
 * fields. A press on the upgrade button arms isTrainPressed; the next paint draws the button
 * enlarged and calls onTrainPressed, which sets up the shared UpgradeMenu and switches the engine
 * state. Releasing a row whose player status is 0 makes it the selection held in the
 * PlayerSelection singleton, which paint reads to highlight it.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class PlayerSelectionPlayerCustomControl extends CustomControl {
    /**
     * Column widths as percentages of totalWidth; they sum to 100, so with totalWidth 1000 the
     * columns are 10, 50, 250, 200, 170, 170 and 150 wide and the last one starts at 850.
     */
    public final float percentageArray[] = { 1, 5, 25, 20, 17, 17, 15 };
    /**
     * Alpha of the black tint laid over each column, alternating 70 and 0 to stripe the columns;
     * its length (7) drives every column loop, so both arrays must stay the same length.
     */
    public final int alphaArray[] = { 70, 0, 70, 0, 70, 0, 70 };

    public final int textPadding = Util.getScaleValue(15, Constants.xScale);

    public final String name;
    public String battingStyle;
    public String playerBatttingSkill = null;
    /**
     * Stays -1 for the header row; player rows replace it with the medal frame index derived from
     * the upgrade level.
     */
    public int playerMedalType = -1;
    public int playerTypeX;
    public int playerTypeY;
    public int playerSkillX;
    public int playerSkillY;

    /**
     * Top-left of the timing bar frame inside column 5, relative to the row.
     */
    public int barX;
    public int barY;
    /**
     * Clip rectangle for the filled part of the timing bar, built from the bar position plus the
     * PlayerSelection collision offsets; its width is scaled by the timing value.
     */
    public int barCollisionX;
    public int barCollisionY;
    public int barCollisionH;
    public int barCurrentCollisionW;
    /**
     * Timing value used as a percentage of the full bar width; stays -1 on the header row, which
     * never draws the bar.
     */
    public int batsmanSTimming = -1;

    public final int upgradeButtonW = Util.getScaleValue(170, Constants.xScale);
    public final int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);

    public int upgradeButtonX;
    public int upgradeButtonY;

    /**
     * Inset used for inner fills and button borders, so the darker outer fill shows as a frame.
     */
    public final int offset = Util.getScaleValue(2, Constants.yScale);
    public final int playerIndex;
    public final int id;
    public final int totalWidth;
    public final int totalHeight;
    /**
     * True when the player's status is not 0 (and always for the header); such rows cannot be
     * chosen and get a grey overlay in paint.
     */
    public boolean isPlayerSelected = false;
    public boolean isPlayerOut = false;

    public final PlayingPlayer player;
    /**
     * Set from outside the shown code; while true, paint renders the shared upgrade success
     * animation over the medal until it finishes.
     */
    public boolean playUpgradeEffect = false;
    public int palyerUpgardeLevelIndex = 1;

    public final boolean isVideoControl;
    /**
     * Set on a press over the upgrade button and cleared by onTrainPressed; while set, further
     * presses are ignored and paint draws the button enlarged.
     */
    public boolean isTrainPressed = false;

    public PlayerSelectionPlayerCustomControl(int playerIndex, int id, int totalWidth, int totalHeight, PlayingPlayer player, boolean isVideoControl) {
        super(-1);
        this.playerIndex = playerIndex;
        this.id = id;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        float presentX = 0;
        this.player = player;
        this.isVideoControl = isVideoControl;

        // The header row takes label strings instead of player data and skips the layout loop, so
        // its position fields keep their defaults.
        if (id == -1) {
            name = StringConstant.Name;
            battingStyle = StringConstant.Batting_style;
            isPlayerSelected = true;
        } else {
            int currentPlayerStatus = player.currentPlayerStatus;
            // Status 0 means still available; any other status marks the row as not selectable,
            // and status 2 also shades it as out.
            if (currentPlayerStatus != 0) {
                isPlayerSelected = true;
            }
            if (currentPlayerStatus == 2) {
                isPlayerOut = true;
            }
            // When no selection exists yet, the first available player constructed becomes the
            // default selection, so the construction order of rows decides which one is
            // preselected.
            if (PlayerSelection.getInstance().selectedPlayerId == -1 || PlayerSelection.getInstance().selectedPlayerIndex == -1) {
                if (player.currentPlayerStatus == 0) {
                    PlayerSelection.getInstance().selectedPlayerId = id;
                    PlayerSelection.getInstance().selectedPlayerIndex = playerIndex;
                    selected = true;
                }
            }

            name = player.name;
            int hand = player.hand;
            if (hand == 0) {
                battingStyle = StringConstant.Right_Hand;
            } else if (hand == 1) {
                battingStyle = StringConstant.Left_Hand;
            }

            // Skill text shown in column 4, the batting skill followed by the bat strength, e.g.
            // "3 / 40".
            playerBatttingSkill = player.getBattingSkills() + " / " + player.batStrength;

            palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();
            playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);

            // Timing comes from the upgrade table entry for the player's batting skill, not from
            // the player object itself.
            batsmanSTimming = UpgradeManager.getInst().getBattingUpgradeLevel(player.getBattingSkills()).timing;

            // Walks the columns left to right, keeping presentX as the left edge of column i, and
            // centres each column's content in its width; for example, (height 60 - frame height
            // 40) >> 1 gives a top of 10, since subtraction binds before the shift.
            for (int i = 0; i < alphaArray.length; ++i) {
                if (i == 1) {
                    playerTypeX = (int) (presentX + ((int) getWidth(percentageArray[i]) - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1));
                    playerTypeY = totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1;
                } else if (i == 4) {
                    playerSkillX = (int) (presentX + ((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(playerBatttingSkill) >> 1));
                    playerSkillY = totalHeight - Constants.ARIAL_B.getStringHeight(playerBatttingSkill) >> 1;

                } else if (i == 5) {
                    barX = (int) (presentX + ((int) getWidth(percentageArray[i]) - GGHandler.SMALL_ICON_GG.getFrameWidth(3) >> 1));
                    barY = totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3) >> 1;

                    barCollisionX = barX + PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
                    barCollisionY = barY + PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
                    barCollisionH = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];

                    int ph = PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
                    // Filled bar width is the full collision width scaled by timing: a width of
                    // 200 with timing 45 gives 200 * 45 / 100 = 90.
                    barCurrentCollisionW = (int) (ph * batsmanSTimming / 100f);

                } else if (i == 6) {
                    // With the 1000-wide example, a 150-wide last column and a 170-wide button
                    // give 850 + ((150 - 170) >> 1) = 840, so the button can overflow its column
                    // when scaled width exceeds it.
                    upgradeButtonX = (int) presentX + ((int) getWidth(percentageArray[i]) - upgradeButtonW >> 1);
                    upgradeButtonY = totalHeight - upgradeButtonH >> 1;
                }

                presentX += getWidth(percentageArray[i]);
            }
        }
    }

    /**
     * Checks the press against the upgrade button using the control's own x/y offset added to the
     * cached row-relative button position.
     */
    @Override
    public void callpointerPressed(int x, int y) {
        // A press already waiting for paint to open the menu swallows further presses until
        // onTrainPressed clears the flag.
        if (isTrainPressed) {
            return;
        }
        if (id != -1) {

            if (com.garlevel.miniframework.Util.isInRect(this.x + upgradeButtonX, this.y + upgradeButtonY, upgradeButtonW, upgradeButtonH, x, y)) {

                // Training is armed only outside multiplayer and only after at least one match has
                // been played, whether or not the tutorial is on.
                if (!MultiplayerHandler.getInstance().multiplayer_mode) {
                    if (FtueManager.getInstance().isFtueOn()) {
                        if (FtueManager.getInstance().matchesPlayed >= 1) {
                            isTrainPressed = true;
                        }
                    } else {
                        if (FtueManager.getInstance().matchesPlayed >= 1) {
                            isTrainPressed = true;
                        }
                    }

                } else {
                    CricketGameActivity.DisplayMsg("Can not trained player in Multiplayer mode");
                }
            }
            // Recorded for any press on a player row, so the matching release can act on it; the
            // header row never sets it.
            isPointerPressed = true;
        }

    }

    public boolean isPointerPressed = false;

    @Override
    public void callpointerRealease(int x, int y) {
        if (id != -1) {
            if (isPointerPressed) {
                if (!isPlayerSelected) {
                    if (id == PlayerSelection.getInstance().selectedPlayerId) {
                        // Hit area for a direct train tap on an already chosen row: starts after
                        // columns 0 and 1 (the sum of their widths) and spans column 2 over the
                        // full row height.
                        int trainX = this.x;
                        int trainY = this.y;
                        for (int i = 0; i < 2; i++) {
                            trainX += getWidth(percentageArray[i]);
                        }
                        if (com.garlevel.worldofcricket.accessories.Util.isInRect(trainX, trainY, (int) getWidth(percentageArray[2]), totalHeight, x, y)) {

                            // Same multiplayer and matches-played conditions as the press path,
                            // but opens the menu immediately instead of going through the paint
                            // step.
                            if (!MultiplayerHandler.getInstance().multiplayer_mode && FtueManager.getInstance().matchesPlayed >= 1) {
                                onTrainPressed();
                            }
                        }

                    }
                    // Any release on an available row makes it the selection, overwriting the row
                    // chosen before.
                    if (!isPlayerSelected) {
                        PlayerSelection.getInstance().selectedPlayerId = id;
                        PlayerSelection.getInstance().selectedPlayerIndex = playerIndex;
                    }
                }
            }
        }
        isPointerPressed = false;
    }

    /**
     * Converts a column percentage into pixels of this row, e.g. 17% of 1000 gives 170.
     */
    public float getWidth(float percentage) {
        return (percentage * totalWidth) / 100f;
    }

    @Override
    public void callpointerDragged() {

    }

    @Override
    public int getClassCode() {
        return 0;
    }

    /**
     * Clears the pending press first, so paint calls this only once per press, then configures the
     * single UpgradeMenu instance before switching screens.
     */
    public void onTrainPressed() {
        isTrainPressed = false;
        UpgradeMenu menu;

        if (isVideoControl) {

            // With a zero remaining count the menu keeps video mode; with anything left it opens
            // with isVideoControl false.
            if (UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0) {
                //free video
                menu = UpgradeMenu.getInstance();
                menu.playerIndex = playerIndex;
                menu.isVideoControl = isVideoControl;
            } else {
                //prompt popup
                menu = UpgradeMenu.getInstance();
                menu.playerIndex = playerIndex;
                menu.isVideoControl = false;

            }

        } else {
            menu = UpgradeMenu.getInstance();
            menu.playerIndex = playerIndex;
            menu.isVideoControl = isVideoControl;
        }
        // The menu is given 30 as the state to go back to, and only then is the engine moved to
        // state 36 to show it.
        UpgradeMenu.getInstance().backUpPrevousState = 30;
        WorldOfCricketEngine.setWorldOfCricketEngineState(36);
    }

    @Override
    public int getPreferredWidth() {
        return totalWidth;
    }

    @Override
    public int getPreferredHeight() {
        return totalHeight;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        float presentX = 0;
        // Header row: a flat background, the column tints, then centred or padded labels for
        // columns 2 to 6; columns 0 and 1 get only the tint.
        if (id == -1) {
            GraphicsUtil.fillRect(presentX, 0, totalWidth, totalHeight, 0xff454a5e, canvas, paint);

            int topPadding = 0;
            for (int i = 0; i < alphaArray.length; ++i) {
                // Each column gets a black fill whose alpha comes from alphaArray, starting at
                // presentX and spanning that column's width.
                GraphicsUtil.fillRect(presentX + topPadding, getWidth(percentageArray[i]), totalHeight, alphaArray[i], 0xff000000, canvas, paint);
                switch (i) {
                    case 6: {
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.Upgrade, (int) (presentX + topPadding + ((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade)
                                >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade)) >> 1, 0);
                        break;
                    }
                    case 5: {
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.TIMMING, (int) (presentX + topPadding + ((int) getWidth(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.TIMMING)
                                >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.TIMMING)) >> 1, 0);
                        break;
                    }
                    case 4: {
                        Constants.ARIAL_B.setColor(18);
                        // Centres the icon and the SKILLS label as one block: their combined width
                        // is centred in the column, the icon is drawn at its left, and the text
                        // starts right after the icon.
                        int shiftX = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
                        int frameIndex = 0;
                        int startY = totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(frameIndex) >> 1;
                        int trainXwithSpace = shiftX + Constants.ARIAL_B.getStringWidth(StringConstant.SKILLS);
                        int trainX = (int) (presentX + topPadding + ((int) getWidth(percentageArray[i]) - trainXwithSpace >> 1));
                        GGHandler.SMALL_ICON_GG.DrawFrame(frameIndex, trainX, startY, 0, canvas, paint);
                        startY = totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS) >> 1;

                        trainXwithSpace = trainX + shiftX;
                        Constants.ARIAL_B.drawString(canvas, StringConstant.SKILLS, trainXwithSpace, startY, 0);
                        break;
                    }
                    case 3: {
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, battingStyle, (int) (presentX + topPadding + textPadding),
                                (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle)) >> 1, 0);
                        break;
                    }
                    case 2: {
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, name, (int) (presentX + topPadding + textPadding),
                                (totalHeight - Constants.ARIAL_B.getStringHeight(name)) >> 1, 0);
                        break;
                    }
                }

                presentX += getWidth(percentageArray[i]);
            }

        } else {
            // Rows whose status is not 0 get an inner fill that stops before the last column, grey
            // when out and translucent blue otherwise.
            if (isPlayerSelected) {

                GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, 0xff353d6b, canvas, paint);
                if (isPlayerOut) {
                    GraphicsUtil.fillRect(offset, offset, totalWidth - (offset << 1) - getWidth(percentageArray[percentageArray.length - 1]), totalHeight - (offset << 1), 0xff454a5e, canvas, paint);
                } else {
                    GraphicsUtil.fillRect(offset, offset, totalWidth - (offset << 1) - getWidth(percentageArray[percentageArray.length - 1]), totalHeight - (offset << 1), 0x60427ed6, canvas, paint);
                }
            } else {
                GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, 0xff353d6b, canvas, paint);
                // An available row that is the current selection gets a bright inner fill and an
                // outline.
                if (id == PlayerSelection.getInstance().selectedPlayerId) {
                    GraphicsUtil.fillRect(offset, offset, totalWidth - (offset << 1), totalHeight - (offset << 1), 0xff427ed6, canvas, paint);
                    GraphicsUtil.drawRect(totalWidth, totalHeight, canvas, paint);
                }
            }

            for (int i = 0; i < alphaArray.length; ++i) {
                GraphicsUtil.fillRect(presentX, getWidth(percentageArray[i]), totalHeight, alphaArray[i], 0xff000000, canvas, paint);
                switch (i) {
                    case 2: {
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, name, (int) (presentX + textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name)) >> 1, 0);
                        if (!isPlayerSelected) {
                            if (id == PlayerSelection.getInstance().selectedPlayerId) {
                                // The chosen available row also shows marker frame 22 after the
                                // end of the name, placed by the measured name width plus padding.
                                GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 22, (int) (presentX + textPadding * 2) + Constants.ARIAL_B.getStringWidth(name) + textPadding, (totalHeight >> 1)
                                        - (GGHandler.SMALL_ICON_GG.getFrameHeight(22) >> 1), 0);
                            }
                        }
                        break;
                    }
                    case 3: {
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, battingStyle, (int) (presentX + textPadding), (totalHeight - Constants.ARIAL_B.getStringHeight(battingStyle)) >> 1, 0);
                        break;
                    }
                    case 1: {
                        // player type
                        GGHandler.SMALL_ICON_GG.DrawFrame(playerMedalType, playerTypeX, playerTypeY, 0, canvas, paint);
                        Constants.ARIAL_B.setColor(37);
                        // Draws the upgrade level number inside the medal frame, using the frame's
                        // width and height as the text box.
                        Constants.ARIAL_B.drawPage(canvas, palyerUpgardeLevelIndex + "", playerTypeX, playerTypeY, GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType),
                                GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType),
                                272);

                        if (playUpgradeEffect) {
                            // The animation object is shared through EffectManager; once it
                            // reports done, the flag is dropped and the animation reset so it can
                            // play again for the next upgrade.
                            if (!EffectManager.getInst().upgradeSucessFullAnim.isanimOver) {
                                EffectManager.getInst().upgradeSucessFullAnim.render(canvas, playerTypeX + (GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1), playerTypeY
                                        + (GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1), AnimHandler.STARS_ANIM_GROUP, paint, false);
                            } else {
                                playUpgradeEffect = false;
                                EffectManager.getInst().upgradeSucessFullAnim.reset();

                            }

                        }

                        break;
                    }
                    case 4: {
                        // player batting
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, playerBatttingSkill, playerSkillX, playerSkillY, 0);

                        break;
                    }
                    case 5: {
                        // timing bar, filled part clipped to the timing value
                        GGHandler.SMALL_ICON_GG.DrawFrame(3, barX, barY, 0, canvas, paint);
                        // Save, clip and restore limit the second, filled bar frame to the width
                        // computed from timing, so only that fraction shows over the empty frame;
                        // restore keeps the clip from hiding later columns.
                        canvas.save();
                        canvas.clipRect(barCollisionX, barCollisionY, barCurrentCollisionW + barCollisionX, barCollisionH + barCollisionY);
                        GGHandler.SMALL_ICON_GG.DrawFrame(4, barX, barY, 0, canvas, paint);
                        canvas.restore();
                        break;
                    }
                    case 6: {
                        String string = null;
                        Bitmap image = null;
                        if (isVideoControl) {
                            // Video rows show FREE when the remaining count is zero and otherwise
                            // show the remaining-time text; both draw the video icon at the
                            // button's left, vertically centred on the row.
                            if (UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0) {

                                // A pending press is shown by drawing the button scaled 1.1 around
                                // its centre for this frame, then onTrainPressed opens the menu
                                // from inside paint.
                                if (isTrainPressed) {
                                    canvas.save();
                                    canvas.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));

                                    string = StringConstant.FREE;
                                    GraphicsUtil.fillDoubleRectWithText(string, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset,
                                            Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                                    // Full opacity is set again before the icon bitmap is drawn
                                    // after the button fill.
                                    paint.setAlpha(255);
                                    image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX, totalHeight >> 1, 80, image, canvas, paint);
                                    canvas.restore();

                                    onTrainPressed();

                                } else {
                                    string = StringConstant.FREE;
                                    GraphicsUtil.fillDoubleRectWithText(string, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW,
                                            upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                                    paint.setAlpha(255);

                                    image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX, totalHeight >> 1, 80, image, canvas, paint);
                                }

                            } else {

                                if (isTrainPressed) {
                                    canvas.save();
                                    canvas.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));

                                    string = UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player));
                                    GraphicsUtil.fillDoubleRectWithText(string, Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH,
                                            offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                                    paint.setAlpha(255);
                                    image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX, totalHeight >> 1, 80, image, canvas, paint);
                                    canvas.restore();

                                    onTrainPressed();
                                } else {

                                    string = UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString(PlayerManager.getInst().getTeamID(player));
                                    GraphicsUtil.fillDoubleRectWithText(string, Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH,
                                            offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                                    paint.setAlpha(255);
                                    image = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    GraphicsUtil.drawBitmap(upgradeButtonX, totalHeight >> 1, 80, image, canvas, paint);
                                }
                            }

                        } else {
                            // Non-video rows draw a green Train button, with the same enlarged
                            // pressed frame before the menu opens.
                            if (isTrainPressed) {
                                canvas.save();
                                canvas.scale(1.1f, 1.1f, upgradeButtonX + (upgradeButtonW >> 1), upgradeButtonY + (upgradeButtonH >> 1));
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW,
                                        upgradeButtonH, offset, 0xff1f7d2f, 0xff3c9a3a, canvas, paint);
                                canvas.restore();
                                onTrainPressed();

                            } else {
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW,
                                        upgradeButtonH, offset, 0xff1f7d2f, 0xff3c9a3a, canvas, paint);
                            }
                        }

                        break;
                    }
                }
                // After the last column has drawn, rows that cannot be chosen get a translucent
                // grey layer over the whole row, dimming all of its content.
                if (isPlayerSelected && i == alphaArray.length - 1) {
                    GraphicsUtil.fillRect(offset, offset, totalWidth - (offset << 1), totalHeight - (offset << 1), 0x334d4d4d, canvas, paint);
                }
                // Moves presentX to the next column's left edge; every case above relies on it
                // being the current column's start.
                presentX += getWidth(percentageArray[i]);
            }

        }

    }

}
