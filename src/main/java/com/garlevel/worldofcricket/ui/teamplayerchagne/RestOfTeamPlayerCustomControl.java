/*
 * Draws one row of a three-column player list and turns a tap on it into a team swap. An id of -1
 * makes a header row with a Name label; any other id shows the player's medal icon, upgrade level
 * and name. Column widths are percentages of the row width. The constructor works out the medal
 * position once, and paint reuses it. Releasing a pressed player row stores its id and index in
 * TeamChooseMenu and then asks the menu to swap it with the menu's selectedPlayerIndex.
 */
package com.garlevel.worldofcricket.ui.teamplayerchagne;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class RestOfTeamPlayerCustomControl extends CustomControl {

    public final int playerIndex;
    public final int id;
    public final int totalWidth;
    public final int totalHeight;
    public final int teamId;
    public final String name;

    public boolean isPointerPressed = false;
    /**
     * Column widths as percentages of totalWidth, which add up to 100; the same index in
     * alphaArray gives that column's strip alpha, so only the middle column gets a non-zero alpha.
     */
    public final float[] percentageArray = new float[] { 2, 14, 84 };
    public final int[] alphaArray = new int[] { 0, 70, 0 };
    public final int textPadding = Util.getScaleValue(15, Constants.xScale);
    public final int offset = Util.getScaleValue(2, Constants.yScale);
    /**
     * Stays -1 on header rows, because only the player branch of the constructor sets it.
     */
    public int playerMedalType = -1;
    public int palyerUpgardeLevelIndex = 1;
    public int playerTypeX;
    public int playerTypeY;

    public RestOfTeamPlayerCustomControl(int restOfTeamPlayerIndex, int playerId, int width, int height, Player player, int teamId) {
        super(-1);
        this.playerIndex = restOfTeamPlayerIndex;
        this.id = playerId;
        this.totalWidth = width;
        this.totalHeight = height;
        this.teamId = teamId;
        // Header branch; player is never read here, so it may be null when id is -1.
        if (id == -1) {
            name = StringConstant.Name;
        } else {
            name = player.name;
            palyerUpgardeLevelIndex = player.getUpgradeLevelIndex();
            playerMedalType = PlayerManager.getMedalType(palyerUpgardeLevelIndex);
            UpgradeManager.getInst().getBattingUpgradeLevel(player.getBattingSkills());
            float buttingUpgradaDesriptionText = 0;

            // Example with totalWidth 500 and an icon 30 wide: column 0 is 10 wide and column 1 is
            // 70, so playerTypeX = ((70 - 30) >> 1) + 10 = 30. The shift binds after the
            // subtraction, which centres the icon inside column 1.
            for (int i = 0; i < alphaArray.length; i++) {
                if (i == 1) {
                    // center the medal icon inside the second column
                    playerTypeX = (int) ((((int) getPercentWidth(percentageArray[i])) - GGHandler.SMALL_ICON_GG.getFrameWidth(playerMedalType) >> 1) + buttingUpgradaDesriptionText);
                    playerTypeY = (height - GGHandler.SMALL_ICON_GG.getFrameHeight(playerMedalType) >> 1);
                }
                // The running sum of earlier column widths gives each column's left edge.
                buttingUpgradaDesriptionText += getPercentWidth(percentageArray[i]);
            }
        }
    }

    @Override
    public final void paint(Canvas c, Paint p) {
        final int textPadding = this.textPadding;
        final float[] percentageArray = this.percentageArray;
        final int[] alphaArray = this.alphaArray;
        final int totalWidth = this.totalWidth;
        final int totalHeight = this.totalHeight;
        final int backgroundColorFiil = -12236194;
        final int playerBackgroundColorFill = -13288085;
        float playerNameTextx = 0;
        final int bacraoundFillColorPlayerSelect = -12419370;
        int id = this.id;
        // Header row: background, column strips and the Name label in the third column.
        if (id == -1) {
            GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, backgroundColorFiil, c, p);
            for (int i = 0; i < alphaArray.length; i++) {
                float x = playerNameTextx + 0;
                int leftNameUgbarBackgroundColor = -16777216;
                GraphicsUtil.fillRect(x, getPercentWidth(percentageArray[i]), totalHeight, alphaArray[i], leftNameUgbarBackgroundColor, c, p);

                if (i == 2) {
                    Constants.ARIAL_B.setColor(18);
                    // The shift applies to the whole difference, so y = (totalHeight - textHeight)
                    // / 2, which centres the text vertically.
                    Constants.ARIAL_B.drawString(c, StringConstant.Name, (int) (x + textPadding), totalHeight - Constants.ARIAL_B.getStringHeight(name) >> 1, 0);
                }
                playerNameTextx += getPercentWidth(percentageArray[i]);
            }
        } else {

            GraphicsUtil.fillRect(0, 0, totalWidth, totalHeight, playerBackgroundColorFill, c, p);
            // Highlight only when this row's id equals the menu's selected id, which the release
            // handler sets.
            if (id == TeamChooseMenu.getInstance().restOfTeam_selectedPlayerId) {
                // Inset by offset on every side, so with totalWidth 500 and offset 2 the fill is
                // 496 wide, starting at x 2.
                GraphicsUtil.fillRect(offset, offset, (float) (totalWidth - (offset << 1)),
                        (float) (totalHeight - (offset << 1)), bacraoundFillColorPlayerSelect, c, p);
                GraphicsUtil.drawRect((float) totalWidth, (float) totalHeight, c, p);
            }
            for (int i = 0; i < alphaArray.length; i++) {
                float x = playerNameTextx + 0;
                int leftNameUgbarBackgroundColor = -16777216;
                GraphicsUtil.fillRect(x, getPercentWidth(percentageArray[i]), totalHeight, alphaArray[i], leftNameUgbarBackgroundColor, c, p);

                // Medal and level are drawn at the position the constructor computed, so a change
                // to the column percentages must stay consistent with both methods.
                if (i == 1) {

                    GGHandler.SMALL_ICON_GG.DrawFrame(
                            this.playerMedalType,
                            playerTypeX,
                            playerTypeY, 0, c, p);

                    Constants.ARIAL_B.setColor(37);
                    int ight = GGHandler.SMALL_ICON_GG
                            .getFrameWidth(this.playerMedalType);
                    int h = GGHandler.SMALL_ICON_GG
                            .getFrameHeight(this.playerMedalType);

                    // Draws the upgrade level inside a box the size of the medal frame, so the
                    // number sits over the icon.
                    Constants.ARIAL_B.drawPage(c, "" + palyerUpgardeLevelIndex,
                            playerTypeX, playerTypeY, ight, h,
                            272);

                } else if (i == 2) {
                    Constants.ARIAL_B.setColor(37);
                    Constants.ARIAL_B.drawString(c, name, (int) (x + textPadding), totalHeight - Constants.ARIAL_B.getStringHeight(name) >> 1, 0);
                }
                playerNameTextx += getPercentWidth(percentageArray[i]);
            }
        }
    }

    public final float getPercentWidth(float percent) {
        // For example, 14 percent of a 500-wide row is 70.
        return percent * totalWidth / 100f;
    }

    @Override
    public final void callpointerDragged() {

    }

    @Override
    public final void callpointerPressed(int xpos, int ypos) {
        // Header rows never set the flag, so they never react to taps.
        if (id != -1) {
            isPointerPressed = true;
        }
    }

    @Override
    public final void callpointerRealease(int x, int y) {
        if (id != -1) {
            // Acts only after a press on this row; clearing the flag means one press gives at most
            // one swap.
            if (isPointerPressed) {
                isPointerPressed = false;
                TeamChooseMenu.getInstance().restOfTeam_selectedPlayerId = id;
                TeamChooseMenu.getInstance().reseOfTeam_SelectedPlayerIndex = playerIndex;

                // Swaps the menu's currently selected slot with this row's index within teamId,
                // using the index stored just above.
                TeamChooseMenu.getInstance().swapPlayerInTeam(TeamChooseMenu.getInstance().selectedPlayerIndex,
                        TeamChooseMenu.getInstance().reseOfTeam_SelectedPlayerIndex, teamId);

            }
        }
    }

    @Override
    public final int getClassCode() {
        return 0;
    }

    @Override
    public final int getPreferredHeight() {
        // Sizes are fixed at construction; paint fills exactly this area.
        return totalHeight;
    }

    @Override
    public final int getPreferredWidth() {
        return totalWidth;
    }

}
