/*
 * Draws the match settings title bar: a dark rounded rectangle with its bottom clipped off and the
 * caption centred on it. Its size comes from load at construction, its width follows the parent
 * once one is attached, and it ignores all pointer input.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public class MatchSettingMenuTitleCustCtrl extends CustomControl {

    int preferWidth;
    int preferHeight;

    public MatchSettingMenuTitleCustCtrl(int id, int Id) {
        super(id);
        this.setIdentifier(Id);
        load();
    }

    public void load() {
        // Both sizes scale by the vertical factor, so the bar keeps its 870 to 100 proportion on
        // any screen.
        preferWidth = Util.getScaleValue(870, Constants.yScale);
        preferHeight = Util.getScaleValue(100, Constants.yScale);
    }

    public void reset() {
        if (getParent() != null) {
            preferWidth = Math.round(getParent().getWidth() * 90 / 100);
        }
    }

    public void paint(Canvas c, Paint p) {

        c.save();
        // Clips to 88% of the height, so the bottom of the full-height rounded rectangle drawn
        // next is cut off; with a height of 100, rows 88 to 99 are hidden.
        c.clipRect(0, 0, getPreferredWidth(), getPreferredHeight() * 88 / 100);
        GraphicsUtil.fillRoundRect(0, 0, getPreferredWidth(), preferHeight, c, Constants.unSelectedDarkPaint);
        c.restore();

        Constants.ARIAL_B.setColor(8);
        Constants.ARIAL_B.drawString(c,StringConstant.MATCH_SETTING,getPreferredWidth() >>1,preferHeight >>1, 0x10 | 0x100,p);

    }

    public int getPreferredHeight() {
        return preferHeight;
    }

    public int getPreferredWidth() {
        // With a parent, each call recomputes the width as 85% of the parent width (a width of
        // 1000 gives 850), overwriting whatever load or reset stored.
        if (getParent() != null) {
            preferWidth = getParent().getWidth() * 85 / 100;
        }
        return preferWidth;
    }

    public void callpointerPressed(int arg0, int arg1) {
    }

    @Override
    public void callpointerRealease(int arg0, int arg1) {
    }

    @Override
    public void callpointerDragged(int arg0, int arg1) {
    }

    @Override
    public int getClassCode() {
        return 0;
    }
}
