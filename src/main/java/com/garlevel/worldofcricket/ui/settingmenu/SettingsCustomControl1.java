/*
 * Draws a background-less settings row with the title on the left and the value right-aligned,
 * both in palette 48. All pointer callbacks are empty, so it never changes state.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Util;

public final class SettingsCustomControl1 extends CustomControl {
    public int controlHeight;
    public int controlWidth;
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
    }

    @Override
    public final int getClassCode() {
        return 0;
    }

    @Override
    public final int getPreferredHeight() {
        return this.controlHeight;
    }

    @Override
    public final int getPreferredWidth() {
        return this.controlWidth;
    }

    @Override
    public final void paint(Canvas canvas, Paint paint) {
        Constants.ARIAL_B.setColor(48);
        // The title and the value share the vertical centre (controlHeight >> 1) and anchor 256.
        Constants.ARIAL_B.drawString(canvas, this.title, this.verticlepadding, this.controlHeight >> 1, 256);
        Constants.ARIAL_B.setColor(48);
        int valueWidth = Constants.ARIAL_B.getStringWidth(this.title_value);
        // Id 14 hides the value. Otherwise x = controlWidth - valueWidth - scaled 15, which keeps
        // a fixed right margin.
        if (this.id != 14) {
            Constants.ARIAL_B.drawString(canvas, this.title_value, this.controlWidth - valueWidth - Util.getScaleValue(15, Constants.xScale), this.controlHeight >> 1, 256);
        }
    }

    public SettingsCustomControl1(int id) {
        super(id);
    }
}
