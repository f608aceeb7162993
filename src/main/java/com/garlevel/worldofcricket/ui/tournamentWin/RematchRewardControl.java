/*
 * Draws and handles one button of the rematch popup, taking its look, size and tap action from
 * identifierCustom. Identifier 3601 draws a sprite frame from GGHandler.SMALL_ICON_GG and takes
 * its size from that frame. Identifiers 3602 and 3603 draw a two-tone text box of controlWidth by
 * controlHeight, and 3603 adds the video-ad icon. Releasing 3601 or 3602 clears WinLooseMenu's
 * isShowingRematchPopup, while releasing 3603 starts a rewarded video. While the inherited
 * selected flag is set, each look is drawn scaled by 1.1 about the control's centre.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

public final class RematchRewardControl extends CustomControl {
    /**
     * Picks the case in every switch below; any other value sizes from controlWidth and
     * controlHeight but draws nothing and does nothing on release.
     */
    public int identifierCustom;
    /**
     * Corner offset passed to GraphicsUtil.fillDoubleRectWithText for the two text-box looks.
     */
    public int offset;
    /**
     * Sets the size for every identifier except 3601; if the caller never sets these, the
     * preferred size is 0.
     */
    public int controlWidth;
    public int controlHeight;
    /**
     * Label for the 3602 and 3603 boxes; 3601 ignores it.
     */
    public String text;

    public RematchRewardControl(int id) {
        super(id);
    }

    public int getClassCode() {
        return 0;
    }

    /**
     * Frame 25 is measured with the same 150 argument that paint passes to DrawFrame, so the
     * bounds match the drawn sprite.
     */
    public int getPreferredWidth() {
        switch (this.identifierCustom) {
            case 3601:
                return GGHandler.SMALL_ICON_GG.getFrameWidth(150, 25);
            default:
                return this.controlWidth;
        }
    }

    public int getPreferredHeight() {
        switch (this.identifierCustom) {
            case 3601:
                return GGHandler.SMALL_ICON_GG.getFrameHeight(150, 25);
            default:
                return this.controlHeight;
        }
    }

    public void callpointerPressed(int px, int py) {

    }

    public void callpointerRealease(int px, int py) {
        // Cleared before acting so the scaled pressed look ends on release.
        this.selected = false;

        switch (this.identifierCustom) {
            case 3601:
                  // Both 3601 and 3602 only hide the popup, by clearing this flag on the
                  // WinLooseMenu singleton.
                  WinLooseMenu.getInstance().isShowingRematchPopup = false;
                break;
            case 3602:
                   WinLooseMenu.getInstance().isShowingRematchPopup = false;
                break;
            case 3603:
                // 3603 leaves the popup open and only starts the ad.
                CricketGameActivity.showRewardedAddVideo();
                break;
        }
    }

    public void callpointerDragged() {

    }

    public void paint(Canvas canvas, Paint paint) {
        switch (this.identifierCustom) {
            case 3603:
                if (this.selected) {
                    canvas.save();
                    // Scaling about half the preferred size keeps the enlarged box centred on its
                    // own area, and save and restore limit the scale to this control.
                    canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
                    GraphicsUtil.fillDoubleRectWithText(this.text, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), this.offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                    // The video icon is placed at x 0 and half the height, with the same 80
                    // argument the tournament menu's video button uses.
                    GraphicsUtil.drawBitmap(0, getPreferredHeight() >> 1, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), canvas, paint);
                    canvas.restore();
                } else {
                    GraphicsUtil.fillDoubleRectWithText(this.text, Constants.ARIAL_B, 24, 0, 0, getPreferredWidth(), getPreferredHeight(), this.offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                    GraphicsUtil.drawBitmap(0, getPreferredHeight() >> 1, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), canvas, paint);
                }
                break;
            case 3601:
                if (this.selected) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
                    GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 150, paint);
                    canvas.restore();
                } else {
                    GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 150, paint);
                }
                return;

            case 3602:
                if (this.selected) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
                    // Uses text size 32 and blue colours, where 3603 uses size 24 and yellow.
                    GraphicsUtil.fillDoubleRectWithText(this.text, Constants.ARIAL_B, 32, 0, 0, getPreferredWidth(), getPreferredHeight(), this.offset, Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
                    canvas.restore();
                } else {
                    GraphicsUtil.fillDoubleRectWithText(this.text, Constants.ARIAL_B, 32, 0, 0, getPreferredWidth(), getPreferredHeight(), this.offset, Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
                }
        }

    }

    public void setText(String text) {
        this.text = text;
    }
}
