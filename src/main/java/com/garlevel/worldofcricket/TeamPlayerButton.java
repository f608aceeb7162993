/*
 * Draws and handles the Manage Team button on canvas states 9 and 26. paint recomputes x and y for
 * the current state, and pointerPressed hit-tests taps against those last painted values. A hit
 * prepares TeamChooseMenu: it clears the current screen id, allows reset, sets the country flag
 * and records the originating state in index. It then switches the canvas to state 54.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;

public final class TeamPlayerButton {

    public static TeamPlayerButton teamPlayerButton;
    public int offset;
    public int padding;
    public int prefferedWidth;
    public int prefferedHeight;
    public int x, y;

    /**
     * The lazily created instance takes scaled sizes once; the width and height are both scaled
     * with yScale, and the starting x and y are replaced by paint.
     */
    public static TeamPlayerButton getTeamPlayerButton() {
        if (teamPlayerButton == null) {
            teamPlayerButton = new TeamPlayerButton();
            teamPlayerButton.offset = Util.getScaleValue(4, Constants.xScale);
            teamPlayerButton.padding = Util.getScaleValue(20, Constants.xScale);
            teamPlayerButton.prefferedWidth = Util.getScaleValue(320, Constants.yScale);
            teamPlayerButton.prefferedHeight = Util.getScaleValue(80, Constants.yScale);

            teamPlayerButton.x = Util.getScaleValue(240, Constants.xScale);
            teamPlayerButton.y = Constants.SCREEN_HEIGHT - Util.getScaleValue(75, Constants.yScale);
        }
        return teamPlayerButton;
    }

    public void paint(Canvas g, Paint paint) {

        switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {
            case 9: {
                // During first-time-user-experience step 1, nothing is drawn in state 9;
                // pointerPressed does not check this itself.
                if (FtueManager.getInstance().isFtueOn() && FtueManager.getInstance().currentFtueState == 1) {
                    return;
                }
                // For eventId 6, 2 or 3, the font colour is set to 0x20, otherwise to 0x0; this is
                // done before the text width is measured.
                if (WorldOfCricketCanvas.localizedText.eventId == 6 || WorldOfCricketCanvas.localizedText.eventId == 2 || WorldOfCricketCanvas.localizedText.eventId == 3) {
                    Constants.ARIAL_B.setColor(0x20);
                } else {
                    Constants.ARIAL_B.setColor(0x0);
                }
                int teamstringwidth = Constants.ARIAL_B.getStringWidth(StringConstant.Manage_Team);
                // In state 9, the button is placed left of a BUTTON_BG-wide gap plus padding at
                // the right edge, on the button strip, for example width 1280, BUTTON_BG width
                // 150, prefferedWidth 320 and padding 20 give x 790.
                x = Constants.SCREEN_WIDTH - Constants.BUTTON_BG.getWidth() - prefferedWidth - padding;
                y = Constants.SCREEN_HEIGHT - Constants.BUTTON_BG.getHeight();

                GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, Constants.violetDarkColor, Constants.violetLightColor, g, paint);
                int imgWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.TEAM_ICON_IMG.getWidth(), 60);
                int imgHeight = GraphicsUtil.getRescaleIamgeHeight(Constants.TEAM_ICON_IMG.getHeight(), 60);

                // The icon sits offset in from the left edge and is vertically centred, then
                // lifted by one scaled unit, for example prefferedHeight 80 and imgHeight 60 give
                // y + 10 − 1.
                GraphicsUtil.drawScaledBitmap(Constants.TEAM_ICON_IMG.getImage(), x + offset, y + ((prefferedHeight - imgHeight) >> 1) - Util.getScaleValue(1, Constants.yScale), imgWidth, imgHeight, 0, g, paint);
                if (WorldOfCricketCanvas.localizedText.eventId == 6 || WorldOfCricketCanvas.localizedText.eventId == 2 || WorldOfCricketCanvas.localizedText.eventId == 3) {
                    // The text is centred in the button, then shifted right by a scaled 30, clear of the icon.
                    Constants.ARIAL_B.drawString(g, StringConstant.Manage_Team, x + ((prefferedWidth - teamstringwidth) >> 1)+Util.getScaleValue(30, Constants.xScale), y + (prefferedHeight >> 1), 257);
                } else {
                    Constants.ARIAL_B.drawString(g, StringConstant.Manage_Team, x + ((prefferedWidth - teamstringwidth) >> 1)+Util.getScaleValue(30, Constants.xScale), y + (prefferedHeight >> 1), 257);
                }
            }
            break;
            case 26: {
                if (WorldOfCricketCanvas.localizedText.eventId == 6 || WorldOfCricketCanvas.localizedText.eventId == 2 || WorldOfCricketCanvas.localizedText.eventId == 3) {
                    Constants.ARIAL_B.setColor(0x20);
                } else {
                    Constants.ARIAL_B.setColor(0x0);
                }
                int teamstringwidth = Constants.ARIAL_B.getStringWidth(StringConstant.Manage_Team);
                // In state 26, the button hugs the right edge less padding, and sits one BUTTON_BG
                // height below the vertical centre.
                x = Constants.SCREEN_WIDTH - prefferedWidth - padding;
                y = (Constants.SCREEN_HEIGHT >> 1) + Constants.BUTTON_BG.getHeight();

                GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset, Constants.violetDarkColor, Constants.violetLightColor, g, paint);
                int imgWidth = GraphicsUtil.getRescaleIamgeWidth(Constants.TEAM_ICON_IMG.getWidth(), 60);
                int imgHeight = GraphicsUtil.getRescaleIamgeHeight(Constants.TEAM_ICON_IMG.getHeight(), 60);

                GraphicsUtil.drawScaledBitmap(Constants.TEAM_ICON_IMG.getImage(), x + offset, y + ((prefferedHeight - imgHeight) >> 1) - Util.getScaleValue(1, Constants.yScale), imgWidth, imgHeight, 0, g, paint);
                // The text is centred in the button and shifted right by a scaled 30, the same as
                // in state 9.
                Constants.ARIAL_B.drawString(g, StringConstant.Manage_Team, x + ((prefferedWidth - teamstringwidth) >> 1)+Util.getScaleValue(30, Constants.xScale), y + (prefferedHeight >> 1), 257);
            }
            break;
        }


    }


    public void pointerPressed(int x, int y) {
        switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {
            case 3: {
                if (WorldOfCricketEngine.getInstance().worldOfCricketEngineState != 36) {
                    WorldOfCricketEngine.getInstance();
                }
            }
            break;

            case 9: {
                // The hit test uses this.x and this.y as last set by paint in the same state; the
                // parameters x and y are the touch point.
                if (com.garlevel.util.Util.isInRect(this.x, this.y, prefferedWidth, prefferedHeight, x, y)) {
                    // The user's country is saved only when the user and opponent screens differ.
                    if (TeamSelection.getInstance().userCurrentScreenId != TeamSelection.getInstance().opponentCurrentScreenId)
                        TeamSelection.getInstance().saveCountry();
                    TeamChooseMenu.getInstance().userCurrentScreenId = -1;
                    TeamChooseMenu.getInstance().allowReset = true;
                    // Country ids from 0 to 15 are passed through, and anything else becomes 0,
                    // for example an id of -1 gives flag 0.
                    if(TeamSelection.getInstance().userflagContainer.getCountryId()>=0 && TeamSelection.getInstance().userflagContainer.getCountryId()<=15){
                        TeamChooseMenu.getInstance().country_flag = TeamSelection.getInstance().userflagContainer.getCountryId();
                    } else {
                        TeamChooseMenu.getInstance().country_flag = 0;
                    }

                    // index records the state the menu was opened from, 9 here and 26 below.
                    TeamChooseMenu.getInstance().index = 9;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(54);
                }
            }
            break;

            case 26: {
                if (com.garlevel.util.Util.isInRect(this.x, this.y, prefferedWidth, prefferedHeight, x, y)) {
                    TeamChooseMenu.getInstance().userCurrentScreenId = -1;
                    TeamChooseMenu.getInstance().allowReset = true;
                    // In state 26, the flag comes from PlayerProfileScreen's container as is,
                    // without the 0–15 range check used in state 9.
                    TeamChooseMenu.getInstance().country_flag = PlayerProfileScreen.getInstance().userflagContainer.getCountryId();
                    TeamChooseMenu.getInstance().index = 26;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(54);
                }
            }
            break;
        }
    }

}
