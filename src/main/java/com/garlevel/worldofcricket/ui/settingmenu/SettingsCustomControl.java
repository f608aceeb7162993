/*
 * Draws one settings row: a shadowed double-rectangle background, the title at the left padding,
 * and the value right-aligned and coloured by whether it reads ON. While selected, the same
 * drawing is scaled to 110% about the row's centre, and a pointer release clears that highlight.
 * The preferred size comes straight from controlWidth and controlHeight, so both must be set
 * before layout.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Util;

public final class SettingsCustomControl extends CustomControl {
    public int controlHeight;
    public int controlWidth;
    public int offset;
    public String title;
    public String title_value;
    public int verticlepadding;

    @Override
    public final void callpointerDragged() {
    }

    @Override
    public final void callpointerPressed(int x, int y) {
    }

    @Override
    public final void callpointerRealease(int x, int y) {
        // Only release does anything: it drops the highlight; press and drag are empty.
        this.selected = false;
    }

    @Override
    public final int getClassCode() {
        return 0;
    }

    @Override
    public final int getPreferredHeight() {
        // Returns the raw field, which stays 0 until assigned.
        return this.controlHeight;
    }

    @Override
    public final int getPreferredWidth() {
        return this.controlWidth;
    }

    @Override
    public final void paint(Canvas canvas, Paint paint) {
        if (this.selected) {
            // The save/restore pair confines the 1.1 scale to this row so later drawing is
            // unscaled; for example, a 200x40 row scales about (100, 20) and grows evenly on all
            // sides.
            canvas.save();
            int centerY = this.controlHeight >> 1;
            canvas.scale(1.1f, 1.1f, this.controlWidth >> 1, centerY);
            GraphicsUtil.fillDoubleRectWithShaddow(0, this.controlWidth, this.controlHeight, this.offset, -13683102, -12629366, canvas, paint);
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(canvas, this.title, this.verticlepadding, centerY, 256);
            // Id 12 always gets palette 86. Any other id gets 86 when the value equals ON ignoring
            // case, otherwise 52, so title_value must be non-null there.
            if (this.id == 12) {
                Constants.ARIAL_B.setColor(86);
            } else if (this.title_value.equalsIgnoreCase(StringConstant.ON)) {
                Constants.ARIAL_B.setColor(86);
            } else {
                Constants.ARIAL_B.setColor(52);
            }
            // The value is right-aligned with x = width - textWidth - scaled 15; for example, 300
            // - 60 - 15 = 225. Id 14 is measured but never drawn.
            int valueWidth = Constants.ARIAL_B.getStringWidth(this.title_value);
            if (this.id != 14) {
                Constants.ARIAL_B.drawString(canvas, this.title_value, this.controlWidth - valueWidth - Util.getScaleValue(15, Constants.xScale), centerY, 256);
            }
            canvas.restore();
        } else {
            // This is the same drawing as the selected branch, without the scale.
            GraphicsUtil.fillDoubleRectWithShaddow(0, this.controlWidth, this.controlHeight, this.offset, -13683102, -12629366, canvas, paint);
            Constants.ARIAL_B.setColor(9);
            GFont gFont = Constants.ARIAL_B;
            String titleText = this.title;
            int centerY = this.controlHeight >> 1;
            gFont.drawString(canvas, titleText, this.verticlepadding, centerY, 256);
            if (this.id == 12) {
                Constants.ARIAL_B.setColor(86);
            } else if (this.title_value.equalsIgnoreCase(StringConstant.ON)) {
                Constants.ARIAL_B.setColor(86);
            } else {
                Constants.ARIAL_B.setColor(52);
            }
            int valueWidth = Constants.ARIAL_B.getStringWidth(this.title_value);
            if (this.id != 14) {
                Constants.ARIAL_B.drawString(canvas, this.title_value, this.controlWidth - valueWidth - Util.getScaleValue(15, Constants.xScale), centerY, 256);
            }
        }
    }

    public SettingsCustomControl(int id) {
        super(id);
    }
}
