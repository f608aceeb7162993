/*
 * A sized slot whose drawing is done entirely by the AllTeamProPopUp singleton, which receives id,
 * identifier and this control's width and height. The identifier picks one of three size presets:
 * 3001, 3002 or 3003. Any other value gives a 1x1 control. The pointer overrides only call the
 * superclass or do nothing.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class AllTeamProPopUpCustomControl extends CustomControl {
    int id;
    int identifier;

    /**
     * id is only passed through to the popup painter, while identifier also decides the size.
     */
    public AllTeamProPopUpCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
        AllTeamProPopUp.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
    }

    @Override
    public int getPreferredHeight() {
        if (identifier == 3001) {
            // This changes the color of the shared Constants.ARIAL_B font object, which any later
            // user of that font will see.
            Constants.ARIAL_B.setColor(0x009);
            // << 1 doubles the measured string height in the bold font.
            return Constants.ARIAL_B.getStringHeight("0983/") << 1;
        } else if (identifier == 3002) {
            // Heights are base values (60, 70) scaled by the vertical factor. Widths below use the
            // horizontal factor.
            return Util.getScaleValue(60, Constants.yScale);
        } else if (identifier == 3003) {
            return Util.getScaleValue(70, Constants.yScale);
        } else {
            // Unknown identifiers fall back to 1 pixel instead of zero.
            return 1;
        }
    }

    @Override
    public int getPreferredWidth() {
        if (identifier == 3001) {
            return Util.getScaleValue(450, Constants.xScale);
        } else if (identifier == 3002) {
            return Util.getScaleValue(350, Constants.xScale);
        } else if (identifier == 3003) {
            return Util.getScaleValue(180, Constants.xScale);
        } else {
            return 1;
        }
    }

    @Override
    public void onpointerPressed(int x, int y) {
        // Calling only super keeps the base class's press and release handling unchanged.
        super.onpointerPressed(x, y);

    }

    @Override
    public void onpointerRealease(int x, int y) {
        super.onpointerRealease(x, y);

    }

    @Override
    public void callpointerDragged(int x, int y) {

    }

    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {

    }

    @Override
    public int getClassCode() {
        return 0;
    }

}
