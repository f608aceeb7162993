/*
 * Draws the flag of the country stored in the upgrade menu singleton's countryId, scaled to
 * flagControlPercentage of its base size. The preferred width and height come from
 * Constants.FLAG_WIDTH and FLAG_HEIGHT at the same percentage, so layout matches what is painted.
 * Pointer events are ignored.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.players.PlayerManager;

public class UpgradeHeadingControl extends CustomControl {
    /**
     * paint and both size methods read this one field, so changing it keeps the drawing and the
     * layout in step.
     */
    int flagControlPercentage = 38;

    @Override
    public void paint(Canvas canvas, Paint paint) {

        // countryId is read on every paint, so a change in the menu shows on the next repaint.
        GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(UpgradeMenu.getInstance().countryId), 0, 0,
                flagControlPercentage, paint);
    }

    @Override
    public int getPreferredHeight() {
        return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagControlPercentage);
    }

    @Override
    public int getPreferredWidth() {

        return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagControlPercentage);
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
