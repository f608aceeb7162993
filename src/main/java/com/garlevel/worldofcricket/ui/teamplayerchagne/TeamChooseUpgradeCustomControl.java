/*
 * Renders one row of a team's player table on an upgrade screen and turns taps on it into either
 * an upgrade request or a team swap. A row built with id -1 is the header and only paints column
 * titles. Any other id shows a Player's medal and level, name, batting and bowling skill strings,
 * a timing bar and an upgrade button. The constructor lays out the row once from percentageArray
 * and stores per-column draw positions, which paint then reuses every frame. A tap is a press
 * followed by a release on the same control; the release writes the chosen player into
 * TeamChooseMenu and UpgradeMenu before switching the game state, and setPlayUpgradeEffect
 * refreshes the cached player values after an upgrade and starts a stars animation over the medal.
 */
package com.garlevel.worldofcricket.ui.teamplayerchagne;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class TeamChooseUpgradeCustomControl extends CustomControl {


    // Column widths in percent of the total width:
    // gap, medal, name, batting skill, bowling skill, timing bar, upgrade button


    public boolean playUpgradeEffect = false;

    /**
     * Row size in pixels; every column width is a share of totalWidth, and items are centred
     * vertically within totalHeight.
     */
    public final int totalWidth;
    public final int totalHeight;
    /**
     * -1 marks the header row, which ignores input and paints titles; any other value is compared
     * with TeamChooseMenu.selectedPlayerId to highlight the row.
     */
    public final int id;
    /**
     * When true, the upgrade column shows a video-reward button (free or a countdown) instead of
     * the Train button, and a tap may open UpgradeMenu in video mode.
     */
    public final boolean isVideoControl;
    public boolean isPointerPressed = false;
    public String name;

    /**
     * Seven column shares summing to 100, so the columns exactly fill the row: with totalWidth
     * 1000 they are 10, 50, 250, 200, 170, 170 and 150 pixels wide.
     */
    public final float[] percentageArray = {1, 5, 25, 20, 17, 17, 15};
    /**
     * Alpha of the overlay painted on each column; alternating 70 and 0 shades every other column.
     */
    public final int[] alphaArray = {70, 0, 70, 0, 70, 0, 70};

    public final int textPadding = Util.getScaleValue(15, Constants.xScale);

    /**
     * Size of the drawn button, which sits inside its wider column; offset is both the inset of
     * the selection highlight and the border passed to the button drawing.
     */
    public final int upgradeButtonW = Util.getScaleValue(120, Constants.xScale);
    public final int upgradeButtonH = Util.getScaleValue(40, Constants.yScale);
    public final int offset = Util.getScaleValue(2, Constants.yScale);

    public String playerBatttingSkill = null;
    public String playerBowlingSkill = null;

    /**
     * For the header row this stays -1 and the position fields stay 0, because the constructor
     * fills them only for real players.
     */
    public int playerMedalType = -1;
    public int playerTypeX;
    public int playerTypeY;

    public int playerBatSkillX;
    public int playerBatSkillY;
    public int playerBowSkillX;
    public int playerBowSkillY;
    public int upgradeButtonX;
    public int upgradeButtonY;

    public int barX;
    public int barY;
    public int barCollisionX;
    public int barCollisionY;
    public int barCollisionW;
    public int barCollisionH;
    public int barCurrentCollisionW;
    /**
     * Timing of the player's batting upgrade level, used as a percentage that scales the filled
     * part of the timing bar.
     */
    public int batsmanSTimming = -1;

    /**
     * Level number printed over the medal icon; it also picks the medal frame through
     * PlayerManager.getMedalType.
     */
    public int palyerUpgardeLevelIndex = 1;

    public final Player player;
    public final int teamId;
    public final int playerIndex;

    public TeamChooseUpgradeCustomControl(int index, int id, int totalWidth, int totalHeight,Player player, int teamId, boolean isVideoControl) {
        super(-1);
        this.playerIndex = index;
        this.id = id;
        this.isVideoControl = isVideoControl;
        this.totalWidth = totalWidth;
        this.totalHeight = totalHeight;
        this.player = player;
        this.teamId = teamId;


        // For the header the constructor never reads player, and paint never reads it either.
        if (id == -1) {
            name = StringConstant.Name;
        } else {

            name = player.name;

            // Both skill strings are measured in the layout loop below to centre them, so they
            // must be built before it.
            playerBatttingSkill = player.getBattingSkills() + " / "
                    + player.batStrength;
            playerBowlingSkill = player.getBowlingSkills() + " / "
                    + player.bowlingSkills;

            palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();

            playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);

            // Timing comes from the upgrade level that matches the current batting skill, not from
            // a Player field.
            batsmanSTimming = UpgradeManager.getInst()
                    .getBattingUpgradeLevel(player.getBattingSkills()).timing;

            // width holds the left edge of column i; it is advanced only at the end of each pass,
            // so inside a pass it equals the sum of the earlier columns' widths.
            float width = 0;
            for (int i = 0; i < alphaArray.length; i++) {

                if (i == 1) {
                    int typeWidth = (int) getWidthByPercent(percentageArray[i]);
                    // Centres the medal frame in its column: with totalWidth 1000 the column is 50
                    // wide and starts at 10, so a 30-pixel frame gets X = ((50 - 30) >> 1) + 10 =
                    // 20.
                    playerTypeX = (int) (((typeWidth - GGHandler.
                            SMALL_ICON_GG.getFrameWidth(playerMedalType)) >> 1) + width);
                    playerTypeY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType)) >> 1;

                } else if (i == 3) {
                    int playerBatSkillWidth = (int) getWidthByPercent(percentageArray[i]);
                    playerBatSkillX = (int) (((playerBatSkillWidth - Constants.ARIAL_B.getStringWidth(playerBatttingSkill)) >> 1) + width);

                    playerBatSkillY = (totalHeight - Constants.ARIAL_B.getStringHeight(playerBatttingSkill)) >> 1;

                } else if (i == 4) {
                    int playerBatSkillWidth = (int) getWidthByPercent(percentageArray[i]);
                    playerBowSkillX = (int) (((playerBatSkillWidth - Constants.ARIAL_B.getStringWidth(playerBowlingSkill)) >> 1) + width);

                    playerBowSkillY = (totalHeight - Constants.ARIAL_B.getStringHeight(playerBowlingSkill)) >> 1;

                } else if (i == 5) {

                    int barWidth = (int) getWidthByPercent(percentageArray[i]);
                    // The bar background's position comes from the size of icon frame 3; the
                    // collision array offsets give the inner rectangle that the fill is clipped
                    // to.
                    barX = (int) (((barWidth - GGHandler.
                            SMALL_ICON_GG.getFrameWidth(3)) >> 1) + width);
                    barY = (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(3)) >> 1;
                    barCollisionX = barX + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[0];
                    barCollisionY = barY + AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[1];
                    barCollisionW = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[2];
                    barCollisionH = AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY[3];

                    // Fill width is the inner width scaled by timing: an inner width of 200 with
                    // timing 45 gives 200 * 45 / 100 = 90 pixels.
                    barCurrentCollisionW = (int) (barCollisionW * (batsmanSTimming) / 100.f);

                } else if (i == 6) {

                    int buttonWidth = (int) getWidthByPercent(percentageArray[i]);
                    // Centres the button in the last column: a 150-pixel column and a 120-pixel
                    // button give X = 15 plus the column's left edge.
                    upgradeButtonX = (int) (((buttonWidth - upgradeButtonW) >> 1) + width);
                    upgradeButtonY = (totalHeight - upgradeButtonH) >> 1;


                }

                width += getWidthByPercent(percentageArray[i]);
            }

        }
    }


    /**
     * Converts a column share to pixels as a float, e.g. 25 percent of 800 is 200.0; callers cast
     * to int where they need whole pixels.
     */
    public float getWidthByPercent(float percent) {
        return percent * totalWidth / 100f;
    }


    @Override
    public void callpointerPressed(int x, int y) {
        // Header rows never arm the press, so their releases do nothing.
        if (id != -1) {
            isPointerPressed = true;

        }
    }

    @Override
    public void callpointerRealease(int x, int y) {
        if (id != -1) {
            // Acts only when a press on this control came first.
            if (isPointerPressed) {

                // left edge of the upgrade button column
                int inX = this.x;
                int inY = this.y;

                // Adds the first six column widths to this.x to reach the upgrade column's left
                // edge; with totalWidth 1000 that is this.x + 850. The hit area is the whole
                // 150-pixel column at full row height, not just the drawn button.
                for (int i = 0; i < 6; i++) {
                    inX = (int) (getWidthByPercent(percentageArray[i]) + inX);
                }
                boolean isInRect = com.garlevel.worldofcricket.accessories.Util.isInRect(inX, inY, (int) getWidthByPercent(percentageArray[6]),
                        totalHeight, x, y);

                if (isInRect) {
                    // Both outcomes first record this row as the selected player; the swap and the
                    // upgrade screen read these values.
                    TeamChooseMenu.getInstance().selectedPlayerId = this.id;
                    TeamChooseMenu.getInstance().selectedPlayerIndex = this.playerIndex;

                    int temId = this.teamId;
                    boolean isVideoControl = this.isVideoControl;
                    // UpgradeMenu opens in video mode only when this is a video control and the
                    // team's remaining count is 0, the same test paint uses to show the free
                    // button; otherwise it opens in normal mode.
                    if(isVideoControl && UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining(PlayerManager.getInst().getTeamID(player)) == 0) {
                        UpgradeMenu upgradeMenu = UpgradeMenu.getInstance();
                        upgradeMenu.playerIndex = this.playerIndex;
                        upgradeMenu.teamId = temId;
                        upgradeMenu.isVideoControl = isVideoControl;
                    }else{
                        UpgradeMenu upgradeMenu = UpgradeMenu.getInstance();
                        upgradeMenu.playerIndex = this.playerIndex;
                        upgradeMenu.teamId = temId;
                        upgradeMenu.isVideoControl = false;
                    }
                    // Which state changes depends on the current canvas state: when it is 3 the
                    // engine state is set, otherwise the canvas state.
                    if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                        WorldOfCricketEngine.setWorldOfCricketEngineState(36);
                    }else{

                        WorldOfCricketCanvas.setWorldOfCricketCanvasState(23);
                    }
                } else {
                    TeamChooseMenu.getInstance().selectedPlayerId = this.id;
                    TeamChooseMenu.getInstance().selectedPlayerIndex = this.playerIndex;
                    // A tap outside the upgrade column swaps this player with TeamChooseMenu's
                    // reseOfTeam_SelectedPlayerIndex within this row's team.
                    TeamChooseMenu.getInstance().swapPlayerInTeam(TeamChooseMenu.getInstance().selectedPlayerIndex, TeamChooseMenu.getInstance().reseOfTeam_SelectedPlayerIndex, this.teamId);
                }
            }
        }
        // Cleared on every release, whether or not the row acted, so a later release needs a fresh
        // press.
        isPointerPressed = false;
    }

    @Override
    public void callpointerDragged() {
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {

        int aleftOutLine = 0;
        int atopOutline = 0;

        if (id == -1) {
            // Header: a solid background, then the shaded column stripes, then a centred title for
            // each column except column 1.
            GraphicsUtil.fillRect(aleftOutLine, atopOutline, totalWidth, totalHeight, -12236194, canvas, paint);

            float width = 0;
            for (int i = 0; i < alphaArray.length; i++) {
                float xxx = width + aleftOutLine;
                GraphicsUtil.fillRect(xxx, getWidthByPercent(percentageArray[i]), totalHeight, alphaArray[i], -16777216, canvas, paint);

                switch (i) {
                    case 1:
                        break;
                    case 2:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.Name, (int) (textPadding + xxx), atopOutline + ((totalHeight - Constants.ARIAL_B.getStringHeight(name)) >> 1), 0);
                        break;
                    case 3:
                        Constants.ARIAL_B.setColor(18);
                        int upgradeButtonW = (int) getWidthByPercent(percentageArray[i]);
                        // Icon frame 0 and the " " + SKILLS text are centred together, with their
                        // combined width subtracted from the column width before halving; here the
                        // local upgradeButtonW holds the column width and hides the field of that
                        // name.
                        int w = GGHandler.SMALL_ICON_GG.getFrameWidth(0)
                                + Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS);
                        int skillX = (int) (((upgradeButtonW - w) >> 1) + xxx);
                        GGHandler.SMALL_ICON_GG.DrawFrame(0, skillX, atopOutline + ((totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(0)) >> 1), 0, canvas, paint);
                        Constants.ARIAL_B.drawString(canvas, " " + StringConstant.SKILLS, skillX + GGHandler.SMALL_ICON_GG.getFrameWidth(0), atopOutline + ((totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS)) >> 1), 0);
                        break;
                    case 4:
                        Constants.ARIAL_B.setColor(18);
                        // Same centring of icon and text for the bowling header, using icon frame
                        // 2.
                        int bowlSkillW = GGHandler.SMALL_ICON_GG.getFrameWidth(2)
                                + Constants.ARIAL_B.getStringWidth(" " + StringConstant.SKILLS);
                        int bowlSkillX = (int) ((((int) getWidthByPercent(percentageArray[i]) - bowlSkillW) >> 1) + xxx);
                        GGHandler.SMALL_ICON_GG.DrawFrame(2, bowlSkillX,
                                (totalHeight - GGHandler.SMALL_ICON_GG.getFrameHeight(2)) >> 1, 0, canvas, paint);
                        Constants.ARIAL_B.drawString(canvas, " " + StringConstant.SKILLS, bowlSkillX + GGHandler.SMALL_ICON_GG.getFrameWidth(2),
                                (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.SKILLS)) >> 1, 0);
                        break;
                    case 5:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.TIMMING, (int) (xxx + (((int) getWidthByPercent(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.TIMMING)) >> 1)),
                                (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.TIMMING)) >> 1, 0);
                        break;
                    case 6:
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.Upgrade, (int) (xxx + (((int) getWidthByPercent(percentageArray[i]) - Constants.ARIAL_B.getStringWidth(StringConstant.Upgrade)) >> 1)),
                                (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Upgrade)) >> 1, 0);


                        break;

                }
                width += getWidthByPercent(percentageArray[i]);
            }

        } else {
            // Player row: a base fill, then an inset highlight and outline when this row is the
            // selected player.
            int minusInnerColor = -13288085;
            GraphicsUtil.fillRect(aleftOutLine, atopOutline, totalWidth, totalHeight, minusInnerColor, canvas, paint);

            if (id == TeamChooseMenu.getInstance().selectedPlayerId) {
                // The highlight is inset by offset on all four sides, so it is 2 * offset smaller
                // in each dimension.
                GraphicsUtil.fillRect(aleftOutLine + offset, atopOutline + offset,
                        totalWidth - 2 * offset, totalHeight - 2 * offset, -12419370, canvas, paint);
                GraphicsUtil.drawRect(totalWidth, totalHeight, canvas, paint);

            }
            float width = 0;
            for (int i = 0; i < alphaArray.length; i++) {
                float xxx = width + aleftOutLine;
                GraphicsUtil.fillRect(xxx, getWidthByPercent(percentageArray[i]), totalHeight, alphaArray[i], -16777216, canvas, paint);
                GTantra tantraIcon=null;
                switch (i) {
                    case 1:
                        tantraIcon = GGHandler.SMALL_ICON_GG;

                        tantraIcon.DrawFrame(playerMedalType, playerTypeX, playerTypeY, 0, canvas, paint);

                        Constants.ARIAL_B.setColor(37);
                        // The level number is laid out within the medal frame's rectangle, so it
                        // moves with the medal.
                        Constants.ARIAL_B.drawPage(canvas, "" + palyerUpgardeLevelIndex,
                                playerTypeX,
                                playerTypeY,
                                tantraIcon.getFrameWidth(playerMedalType),
                                tantraIcon.getFrameHeight(playerMedalType),
                                272);

                        // The stars animation is one shared instance in EffectManager; once it
                        // reports isanimOver, this row clears its flag and resets the animation so
                        // it can play again for any row.
                        if (playUpgradeEffect) {
                            if (!EffectManager.getInst().upgradeSucessFullAnim.isanimOver) {
                                EffectManager.getInst().upgradeSucessFullAnim.render(canvas, playerTypeX + (tantraIcon.getFrameWidth(playerMedalType) >> 1),
                                        playerTypeY + (tantraIcon.getFrameHeight(playerMedalType) >> 1), AnimHandler.STARS_ANIM_GROUP, paint, false);

                            } else {
                                playUpgradeEffect = false;
                                EffectManager.getInst().upgradeSucessFullAnim.reset();
                            }

                        }

                        break;
                    case 2:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, name, (int) (textPadding + xxx), atopOutline + ((totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name)) >> 1), 0);
                        break;
                    case 3:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, playerBatttingSkill, playerBatSkillX, playerBatSkillY, 0);
                        break;
                    case 4:
                        Constants.ARIAL_B.setColor(37);
                        Constants.ARIAL_B.drawString(canvas, playerBowlingSkill, playerBowSkillX, playerBowSkillY, 0);
                        break;
                    case 5:
                        tantraIcon = GGHandler.SMALL_ICON_GG;
                        tantraIcon.DrawFrame(3, barX, barY, 0, canvas, paint);
                        canvas.save();
                        // Frame 4 is drawn over frame 3 but clipped to the first
                        // barCurrentCollisionW pixels of the inner rectangle, so the fill length
                        // follows timing; restore removes the clip before the later columns draw.
                        canvas.clipRect(barCollisionX, barCollisionY, barCollisionX + barCurrentCollisionW, barCollisionY + barCollisionH);
                        tantraIcon.DrawFrame(4, barX, barY, 0, canvas, paint);

                        canvas.restore();
                        break;


                    case 6:

                        // Three variants: a free video button when the team's remaining count is
                        // 0, a video button titled with the remaining-time string for other video
                        // rows, and the Train button for all other rows.
                        if(isVideoControl && UpgradeVideoRewardHandler.getInstance().getCurrentUPgradeRemaining( PlayerManager.getInst().getTeamID(player)) == 0){
                            String title = StringConstant.FREE;
                            GraphicsUtil.fillDoubleRectWithText(title, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                            // Sets full opacity on the shared Paint so the video icon is drawn
                            // opaque whatever alpha earlier drawing left on it.
                            paint.setAlpha(255);
                            Bitmap videoIconBitmap = Constants.VIDEO_AD_MENU_ICON.getImage();
                            GraphicsUtil.drawBitmap(upgradeButtonX, totalHeight >> 1, 80, videoIconBitmap, canvas, paint);
                        } else if(isVideoControl ){
                            String title = UpgradeVideoRewardHandler.getInstance().getCurrentRemainingTimeinString( PlayerManager.getInst().getTeamID(player));
                            GraphicsUtil.fillDoubleRectWithText(title, Constants.ARIAL_B, 47, upgradeButtonX, upgradeButtonY, upgradeButtonW, upgradeButtonH, offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                            paint.setAlpha(255);
                            Bitmap videoIconBitmap = Constants.VIDEO_AD_MENU_ICON.getImage();
                            GraphicsUtil.drawBitmap(upgradeButtonX, totalHeight >> 1, 80, videoIconBitmap, canvas, paint);
                        } else {
                            // The Train button's X is recomputed from the column edge on each
                            // paint, while the video variants reuse the X stored by the
                            // constructor.
                            int upgradeButtonW = (int) getWidthByPercent(percentageArray[i]);
                            upgradeButtonX = (int) (((upgradeButtonW - this.upgradeButtonW) >> 1) + xxx);
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.Train, Constants.ARIAL_B, 24, upgradeButtonX, upgradeButtonY,
                                    this.upgradeButtonW, upgradeButtonH, offset, -14713553, -12805574, canvas, paint);

                        }



                        break;

                }

                width += getWidthByPercent(percentageArray[i]);
            }
        }
    }

    @Override
    public int getPreferredWidth() {
        // Preferred size is the fixed row size given at construction.
        return totalWidth;
    }

    @Override
    public int getPreferredHeight() {
        return totalHeight;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

    /**
     * Passing true re-reads every displayed value from player and recomputes the bar fill, so call
     * it after the upgrade has been applied; false only stops the effect. Text positions from the
     * constructor are kept, so the new strings start at the X that was centred for the old ones.
     */
    public void setPlayUpgradeEffect(boolean playUpgradeEffect) {
        this.playUpgradeEffect = playUpgradeEffect;

        if(playUpgradeEffect) {

            // refresh the displayed player data after the upgrade

            name = player.name;

            playerBatttingSkill = player.getBattingSkills() + " / "
                    + player.batStrength;
            playerBowlingSkill = player.getBowlingSkills() + " / "
                    + player.bowlingSkills;

            palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();

            playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);


            batsmanSTimming = UpgradeManager.getInst()
                    .getBattingUpgradeLevel(player.getBattingSkills()).timing;



            barCurrentCollisionW = (int) (barCollisionW * (batsmanSTimming) / 100.f);
        }

    }
}
