/*
 * Sizes, paints and routes pointer input for one tab or cell that is shared by several game
 * screens, with the fixed tab type choosing the screen and the mutable id choosing the element
 * within it. Pointer handlers and most painting pass the id on to a singleton screen, so that
 * screen owns the drawing and the response, while this control only supplies its size. For types 0
 * to 2 the scoreboard screen is picked at call time from the global canvas state 3 and engine
 * state 56, so the same control can switch between the result board and the live board. The alert
 * popup (type 3) is the one case drawn here in full, reading the popup's isSaveAlert, isShowAlert
 * and offset fields.
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.ui.teamplayerchagne.AlertPopupMenu;
import com.garlevel.worldofcricket.ui.teamplayerchagne.TeamChooseMenu;
import com.garlevel.worldofcricket.ui.teamselection.TeamSelection;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

/**
 * Measures and draws by tab type and id, so the same class serves as a scoreboard tab, a popup
 * button, a flag cell or a menu row.
 */
public final class TabCustomControl extends CustomControl {

    // Selects which screen this control sizes, paints and forwards pointer events for
    public final int tabType;
    /**
     * Passed unchanged to the owning screen's pointer and paint callbacks, and also switched on
     * here to choose sizes and alert drawing, so changing it changes both the layout and the
     * routing.
     */
    public int id;

    /**
     * The x value goes straight to the base control, and the type is fixed for the life of the
     * control.
     */
    public TabCustomControl(int x, int type) {

        super(x);
        tabType = type;
    }

    /**
     * Every instance reports class code 0 whatever its tab type.
     */
    @Override
    public int getClassCode() {

        return 0;
    }

    /**
     * The pointer coordinates are not used; only the tab type, the id and the global states decide
     * where the press goes.
     */
    @Override
    public void callpointerPressed(int px, int py) {


        switch (tabType) {
            case 0:
                // Type 0 reacts only while canvas state is 3 and engine state is 56; in any other
                // state the press is dropped.
                if ((3 == WorldOfCricketCanvas.worldOfCricketCanvasState)
                        && (56 == WorldOfCricketEngine.worldOfCricketEngineState)) {
                    Fullscreenboard_Result.getInstance().customControlPointerPressed(id);
                }
                break;
            case 1:

                // Type 1 goes to the result board only in the same state pair and to the live
                // board in every other case, including any canvas state other than 3.
                if (3 == WorldOfCricketCanvas.worldOfCricketCanvasState) {
                    if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                        Fullscreenboard_Result.getInstance().customControlPointerPressed(id);
                    } else {
                        Fullscreenboard.getInstance().customControlPointerPressed(id);
                    }
                } else {
                    Fullscreenboard.getInstance().customControlPointerPressed(id);
                }
                break;
            case 2:
                // Type 2 controls take no pointer input, although they are still painted.
                break;
            case 3:
                AlertPopupMenu.getInstance().customControlPointerPressed(id);
                break;
            case 4:
                // Types 4 and 5 both go to the team choose menu, which tells them apart only by
                // id.
                TeamChooseMenu.getInstance().customControlPointerPressed(id);
                break;
            case 5:
                TeamChooseMenu.getInstance().customControlPointerPressed(id);
                break;
            case 6:
                TeamSelection.getInstance().customControlPointerPressed(id);
                break;
            default:
                // The default branch catches type 7 and any other unlisted value.
                AllTeamUpgradeMenu.getInstance().customControlPointerPressed(id);
                break;
        }
    }

    /**
     * The routing matches the press handler branch for branch, so a press and its release reach
     * the same screen; a change to one handler must be made in all three.
     */
    @Override
    public void callpointerRealease(int ppx, int py) {

        switch (tabType) {
            case 0:
                if ((3 == WorldOfCricketCanvas.worldOfCricketCanvasState)
                        && (56 == WorldOfCricketEngine.worldOfCricketEngineState)) {
                    Fullscreenboard_Result.getInstance().customControlPointerRealease(id);
                }
                break;
            case 1:

                if (3 == WorldOfCricketCanvas.worldOfCricketCanvasState) {
                    if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                        Fullscreenboard_Result.getInstance().customControlPointerRealease(id);
                    } else {
                        Fullscreenboard.getInstance().customControlPointerRealease(id);
                    }
                } else {
                    Fullscreenboard.getInstance().customControlPointerRealease(id);
                }
                break;
            case 2:
                break;
            case 3:
                AlertPopupMenu.getInstance().customControlPointerRealease(id);
                break;
            case 4:
                TeamChooseMenu.getInstance().customControlPointerRealease(id);
                break;
            case 5:
                TeamChooseMenu.getInstance().customControlPointerRealease(id);
                break;
            case 6:
                TeamSelection.getInstance().customControlPointerRealease(id);
                break;
            default:
                AllTeamUpgradeMenu.getInstance().customControlPointerRealease(id);
                break;
        }
    }

    /**
     * Drag events carry no coordinates here, and only the id is passed on.
     */
    @Override
    public void callpointerDragged() {

        switch (tabType) {
            case 0:
                if ((3 == WorldOfCricketCanvas.worldOfCricketCanvasState)
                        && (56 == WorldOfCricketEngine.worldOfCricketEngineState)) {
                    Fullscreenboard_Result.getInstance().customControlPointerDragged(id);
                }
                break;
            case 1:

                if (3 == WorldOfCricketCanvas.worldOfCricketCanvasState) {
                    if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                        Fullscreenboard_Result.getInstance().customControlPointerDragged(id);
                    } else {
                        Fullscreenboard.getInstance().customControlPointerDragged(id);
                    }
                } else {
                    Fullscreenboard.getInstance().customControlPointerDragged(id);
                }
                break;
            case 2:
                break;
            case 3:
                AlertPopupMenu.getInstance().customControlPointerDragged(id);
                break;
            case 4:
                TeamChooseMenu.getInstance().customControlPointerDragged(id);
                break;
            case 5:
                TeamChooseMenu.getInstance().customControlPointerDragged(id);
                break;
            case 6:
                TeamSelection.getInstance().customControlPointerDragged(id);
                break;
            default:
                // The upgrade menu receives drags through its customControlDragged method rather
                // than a PointerDragged one.
                AllTeamUpgradeMenu.getInstance().customControlDragged(id);
                break;
        }
    }

    /**
     * Each branch either hands the canvas to the owning screen with this control's size or draws
     * the alert popup parts here.
     */
    @Override
    public void paint(Canvas g, Paint p) {

        switch (tabType) {
            case 0:
                // Unlike the pointer handlers, type 0 always paints the result board, whatever the
                // state.
                Fullscreenboard_Result.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                break;
            case 1:

                if (3 == WorldOfCricketCanvas.worldOfCricketCanvasState) {
                    if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                        Fullscreenboard_Result.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                    } else {
                        Fullscreenboard.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                    }
                } else {
                    Fullscreenboard.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                }
                break;
            case 2:
                // Type 2 uses the same state-based choice of board as type 1, even though its
                // pointer events are ignored.
                if (3 == WorldOfCricketCanvas.worldOfCricketCanvasState) {
                    if (56 == WorldOfCricketEngine.worldOfCricketEngineState) {
                        Fullscreenboard_Result.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                    } else {
                        Fullscreenboard.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                    }
                } else {
                    Fullscreenboard.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                }
                break;
            // The alert popup is drawn here from its id, and the widths and heights below come
            // from the type 3 branches of the size methods.
            case 3: {
                AlertPopupMenu alertPopupMenu = AlertPopupMenu.getInstance();
                int preferredWidth = getPreferredWidth();
                int preferredHeight = getPreferredHeight();
                switch (id) {
                    case 5:
                        // Id 5 is a blue button drawn with the popup's shadow offset and labelled
                        // NO.
                        GraphicsUtil.fillDoubleRectWithShaddow(0, preferredWidth, preferredHeight, alertPopupMenu.offset,
                                Constants.blueDarkColor, Constants.blueLightColor, g, p);
                        Constants.ARIAL_B.setColor(9);
                        // The text point is the centre of the box; for a 275 by 60 box it is (137,
                        // 30), with anchor 272 as also used for the other centred labels.
                        Constants.ARIAL_B.drawString(g, StringConstant.NO, preferredWidth >> 1, preferredHeight >> 1, 272);
                        break;
                    case 15:
                        Constants.ARIAL_B.setColor(9);
                        // isSaveAlert switches the title between the confirm-team text and the
                        // bowler alert text.
                        if (alertPopupMenu.isSaveAlert) {
                            Constants.ARIAL_B.getStringWidth(StringConstant.Confirm_Team_XI);
                            int titleHeight = Constants.ARIAL_B.getStringHeight(StringConstant.Confirm_Team_XI);
                            // Subtraction binds tighter than the shift, so a 60 high box and a 20
                            // high title give y = (60 - 20) >> 1 = 20, which centres the title
                            // vertically at the left edge.
                            Constants.ARIAL_B.drawString(g, StringConstant.Confirm_Team_XI, 0,
                                    preferredHeight - titleHeight >> 1, 0);
                        } else {
                            Constants.ARIAL_B.getStringWidth(StringConstant.BOWLER_ALERT);
                            int titleHeight = Constants.ARIAL_B.getStringHeight(StringConstant.BOWLER_ALERT);
                            Constants.ARIAL_B.drawString(g, StringConstant.BOWLER_ALERT, 0,
                                    preferredHeight - titleHeight >> 1, 0);
                        }
                        break;
                    case 18:
                        Constants.ARIAL_B.setColor(58);
                        if (alertPopupMenu.isSaveAlert) {
                            Constants.ARIAL_B.getStringWidth(StringConstant.Are_you_sure_you_want_to_confirm_your_new_Team);
                            Constants.ARIAL_B.getStringHeight(StringConstant.Are_you_sure_you_want_to_confirm_your_new_Team);
                            // drawPage lays the message text out inside the whole preferred box
                            // rather than on a single line.
                            Constants.ARIAL_B.drawPage(g, StringConstant.Are_you_sure_you_want_to_confirm_your_new_Team,
                                    0, 0, preferredWidth, preferredHeight, 272);
                        } else {
                            Constants.ARIAL_B.getStringWidth(StringConstant.Please_keep_at_least_two_bowlers_in_your_Team_XI);
                            Constants.ARIAL_B.getStringHeight(StringConstant.Please_keep_at_least_two_bowlers_in_your_Team_XI);
                            Constants.ARIAL_B.drawPage(g, StringConstant.Please_keep_at_least_two_bowlers_in_your_Team_XI,
                                    0, 0, preferredWidth, preferredHeight, 272);
                        }
                        break;
                    case 19: {
                        ImageLoadInfo crossImage = Constants.CROSS_IMG;
                        Bitmap image = crossImage.getImage();
                        // The cross is centred, so a 40 wide image in a 40 wide box sits at x = 0,
                        // and any extra height is split equally above and below.
                        GraphicsUtil.drawBitmap(preferredWidth - crossImage.getWidth() >> 1,
                                preferredHeight - crossImage.getHeight() >> 1, 0, image, g, p);
                        break;
                    }
                    case 20:
                        // Id 20 is the green confirm button, labelled YES for the save alert and
                        // OK otherwise.
                        GraphicsUtil.fillDoubleRectWithShaddow(0, preferredWidth, preferredHeight, alertPopupMenu.offset,
                                Constants.greenDarkColor, Constants.greenLightColor, g, p);
                        Constants.ARIAL_B.setColor(9);
                        if (alertPopupMenu.isSaveAlert) {
                            Constants.ARIAL_B.drawString(g, StringConstant.YES, preferredWidth >> 1, preferredHeight >> 1, 272);
                        } else {
                            Constants.ARIAL_B.drawString(g, StringConstant.OK, preferredWidth >> 1, preferredHeight >> 1, 272);
                        }
                        break;
                    // Ids other than 5, 15, 18, 19 and 20 draw nothing in the popup.
                    default:
                        break;
                }
                break;
            }
            case 4:
                TeamChooseMenu.getInstance().paintCustomControl(this.id, getPreferredWidth(), getPreferredHeight(), g, p);
                break;
            case 5:
                // Type 5 passes the flag size directly; getPreferredWidth and getPreferredHeight
                // also return those values for type 5.
                TeamChooseMenu.getInstance().paintCustomControl(this.id, Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT, g, p);
                break;
            case 6: {
                TeamSelection teamSelection = TeamSelection.getInstance();
                switch (id) {
                    // Ids 12 and 13 paint the user and opponent flag containers, which are given
                    // no size here, and other ids draw nothing.
                    case 12:
                        teamSelection.userflagContainer.paint(g, p);
                        break;
                    case 13:
                        teamSelection.opponentflagContainer.paint(g, p);
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                // The upgrade menu is always painted at the flag size, matching the size methods'
                // default.
                AllTeamUpgradeMenu.getInstance().paintCustomControl(this.id, Constants.FLAG_WIDTH, Constants.FLAG_HEIGHT, g, p);
                break;
        }
    }

    /**
     * Text widths are measured with the shared bold font after setting a colour on it, so this
     * call changes that font's colour for later drawing.
     */
    @Override
    public int getPreferredWidth() {
        switch (tabType) {
            case 0:
                Constants.ARIAL_B.setColor(95);
                // Type 0 is as wide as the word "BATTING" plus a margin of 50 scaled by xScale.
                int width = Constants.ARIAL_B.getStringWidth("BATTING");
                return (width + Util.getScaleValue(50, Constants.xScale));
            case 1:
                switch (id) {
                    case 15:
                    case 16:
                        // Ids 15 and 16 rescale the flag width with factor 72, against 48 for the
                        // other type 1 cells.
                        return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 72);
                    case 20:
                        Constants.ARIAL_B.setColor(0);
                        // Ids 20 and 21 are sized to fit the label " < BATTING > ", including its
                        // spaces.
                        return Constants.ARIAL_B.getStringWidth(" < BATTING > ");
                    case 21:
                        Constants.ARIAL_B.setColor(0);
                        return Constants.ARIAL_B.getStringWidth(" < BATTING > ");

                    default:
                        return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 48);
                }
            case 2:
                return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 40);
            case 3:
                switch (id) {
                    case 15:
                        Constants.ARIAL_B.setColor(9);
                        return Constants.ARIAL_B.getStringWidth("Confirm IX Team");
                    case 18:
                        // The message box (id 18) width is 650 scaled with yScale, while its
                        // height below uses xScale.
                        return Util.getScaleValue(650, Constants.yScale);
                    case 20:
                        // While isShowAlert is set the confirm button has width 0, and the height
                        // method gives the same result, so it takes no space.
                        if (AlertPopupMenu.getInstance().isShowAlert) {
                            return 0;
                        } else {
                            return Util.getScaleValue(275, Constants.yScale);
                        }
                    case 5:
                        return Util.getScaleValue(275, Constants.yScale);
                    case 19:
                        return Constants.CROSS_IMG.getWidth();
                    default:
                        // Any other popup id is a fixed 30 units wide, unscaled.
                        return 30;
                }
            case 4:
                Constants.ARIAL_B.setColor(0);
                return Constants.ARIAL_B.getStringWidth(StringConstant.Rest_of_the_Team);
            case 5:
                return Constants.FLAG_WIDTH;
            case 6:
                return Constants.FLAG_WIDTH;
            // Types 5, 6, 7 and every other type share the flag width.
            case 7:
                return Constants.FLAG_WIDTH;
            default:
                return Constants.FLAG_WIDTH;
        }
    }

    /**
     * Mirrors getPreferredWidth branch for branch, and also feeds the paint calls above.
     */
    @Override
    public int getPreferredHeight() {
        switch (tabType) {
            case 0:
                return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
            case 1:
                switch (id) {
                    case 15:
                    case 16:
                        return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 70);
                    case 20:
                        return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
                    case 21:
                        Constants.ARIAL_B.setColor(0);
                        // Id 21 stacks two text lines, so its height is the height of "INDIA" plus
                        // the height of the first-innings label, each measured after its own
                        // colour is set.
                        int height = Constants.ARIAL_B.getStringHeight("INDIA");
                        Constants.ARIAL_B.setColor(48);
                        return height + Constants.ARIAL_B.getStringHeight("1st " + StringConstant.INNING);

                    default:
                        return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
                }

            case 2:
                return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 40);
            case 3:
                switch (id) {
                    case 15:
                        Constants.ARIAL_B.setColor(9);
                        // The title row height is 60 scaled by yScale, from the other Util class;
                        // the colour set before it does not change the result.
                        return com.garlevel.util.Util.getScaleValue(60, Constants.yScale);
                    case 18:
                        return Util.getScaleValue(150, Constants.xScale);
                    case 20:
                        if (AlertPopupMenu.getInstance().isShowAlert) {
                            return 0;
                        } else {
                            return Util.getScaleValue(60, Constants.xScale);
                        }

                    case 19:
                        // The cross cell adds 20 scaled units to the image height, and the
                        // centring in paint splits this into 10 above and 10 below.
                        return Constants.CROSS_IMG.getHeight() + com.garlevel.util.Util.getScaleValue(20, Constants.yScale);
                    case 5:
                        return Util.getScaleValue(60, Constants.xScale);
                    default:
                        // Other popup ids fall back to the flag height rescaled with factor 45.
                        return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 45);
                }
            case 4:
                return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
            case 5:
                return Constants.FLAG_HEIGHT;
            case 6:
                return Constants.FLAG_HEIGHT;
            case 7:
                return Constants.FLAG_HEIGHT;
            default:
                // Types 5, 6, 7 and all others use the flag height, the same as their widths use
                // the flag width.
                return Constants.FLAG_HEIGHT;
        }
    }
}
