/*
 * Shows a Facebook login prompt or a loading message inside a box taken from collision rectangle
 * 2260 of animation 8. The constructor reads that box and sets the control's size from it before
 * calling port(). paint draws according to isSignEntry, isLoadingEntry and LOGIN_SUCCESS. A
 * release inside the box while isSignEntry is set logs out and then starts a new login.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.facebook.login.LoginManager;

import java.util.Arrays;

public final class SignAndLoading extends CustomControl {
    /**
     * Only indices 2 and 3 are read, as the box width and height.
     */
    public final int[] rectHoleBox = new int[4];

    /**
     * Independent flags: if both are true, paint draws the sign-in content and then the loading
     * message over it.
     */
    public boolean isSignEntry = false;
    public boolean isLoadingEntry = false;
    public boolean LOGIN_SUCCESS = false;

    public int padding = 10;
    /**
     * Vertical offset of the button shadow, scaled once when the field is initialised.
     */
    public final int offset = Util.getScaleValue(4, Constants.yScale);
    public String msg = "";

    public SignAndLoading() {
        super(-1);
        int[] loading = new int[4];
        int[] loadingButton = new int[4];
        int[] loadingButtonOrange = new int[4];
        int[] textBox = new int[4];
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(8).clone().reset();
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2261, loadingButton);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2262, loadingButtonOrange);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2264, textBox);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2263, loading);
        AnimHandler.SCORE_EFFECT_ANIM_GROUP.getCollisionRect(8, 2260, rectHoleBox);
        borderThickness = 0;

        {
            sizeSettingX = 2;
        }

        // Replaces the default of 10 with a scaled value; the width field becomes the box width
        // minus this padding, e.g. 300 - 10 = 290.
        padding = Util.getScaleValue(10, Constants.xScale);
        width = rectHoleBox[2] - padding;
        height = rectHoleBox[3];
        {
            {
                this.port();
            }
        }
    }

    @Override
    public final int getClassCode() {
        return 0;
    }

    @Override
    public final void paint(Canvas canvas, Paint mPaint) {
        if (isSignEntry) {
            if (!LOGIN_SUCCESS) {

                // The button spans from half the padding to the box width minus half the padding,
                // e.g. 5 to 295 for a 300 box with padding 10.
                GraphicsUtil.fillDoubleRectWithShaddow(padding >> 1, rectHoleBox[2] - (padding >> 1), rectHoleBox[3], offset, -13683102, -12629366, canvas, mPaint);
                Constants.ARIAL_B.setColor(0x21);
                Constants.ARIAL_B.drawString(canvas, StringConstant.LOG_IN_FACEBOOK, rectHoleBox[2] >> 1, rectHoleBox[3] >> 1, 272);
            } else {

                // After a successful login, the button is replaced by a wait text at the same
                // centre.
                Constants.ARIAL_B.setColor(0x21);
                Constants.ARIAL_B.drawString(canvas, "Please Wait..", rectHoleBox[2] >> 1, rectHoleBox[3] >> 1, 272);
            }
        }

        if (isLoadingEntry) {
            Constants.ARIAL_B.setColor(0x21);
            // The message is centred in the box, so an empty msg draws nothing visible.
            Constants.ARIAL_B.drawString(canvas, msg, rectHoleBox[2] >> 1, rectHoleBox[3] >> 1, 272);
        }
    }

    @Override
    public final void callpointerDragged() {

    }

    @Override
    public final void callpointerPressed(int x, int y) {

    }

    @Override
    public final void callpointerRealease(int x, int y) {
        if (isSignEntry) {
            // The point is in the parent's space, as the control's own x and y.
            if (Util.isInRect(this.x, this.y, rectHoleBox[2], rectHoleBox[3], x, y)) {
                // Logging out first means each tap starts a fresh login, which asks only for the
                // public_profile permission.
                LoginManager.Companion.getInstance().logOut();
                LoginManager.Companion.getInstance().logInWithReadPermissions(CricketGameActivity.instance, Arrays.asList("public_profile"));
            }
        }
    }

    @Override
    public final int getPreferredWidth() {
        // Reports the full box width, not the padded width field set in the constructor.
        return rectHoleBox[2];
    }

    @Override
    public final int getPreferredHeight() {
        return rectHoleBox[3];
    }
}
