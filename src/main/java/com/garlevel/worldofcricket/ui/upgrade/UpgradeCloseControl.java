/*
 * Draws a close button from frame 25 of the small-icon sprite set at closeButtonScalePercent, and
 * grows it by 10% around its centre while selected. The preferred size is read from the same frame
 * and scale, so the laid-out size matches the drawing. Releasing the pointer clears the selection
 * and then calls OnBackPressed on the upgrade menu singleton.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;

public class UpgradeCloseControl extends CustomControl {

    /**
     * Static, so it is shared by every instance. Changing it alters both the drawn frame and the
     * size reported to layout.
     */
    public static int closeButtonScalePercent = 150;

    @Override
    public void paint(Canvas canvas, Paint paint) {
        if (isSelected()) {
            // save/restore keeps the 1.1 scale from affecting anything drawn later on this canvas.
            canvas.save();
            // The pivot is half the preferred size (>> 1). For a 60x40 frame it is (30,20), so the
            // icon grows evenly about its centre instead of toward the bottom-right.
            canvas.scale(1.1f, 1.1f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
            GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 0, true, closeButtonScalePercent, paint);
            canvas.restore();

        } else {

            GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 25, 0, 0, 0, true, closeButtonScalePercent, paint);
        }

    }

    @Override
    public int getPreferredHeight() {
        return GGHandler.SMALL_ICON_GG.getFrameHeight(25, true, closeButtonScalePercent);
    }

    @Override
    public int getPreferredWidth() {
        return GGHandler.SMALL_ICON_GG.getFrameWidth(25, true, closeButtonScalePercent);
    }

    @Override
    public void callpointerDragged(int x, int y) {

    }

    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {
        // Clearing the selection first stops the button from still being drawn enlarged if the
        // control is shown again.
        setSelected(false);
        UpgradeMenu.getInstance().OnBackPressed();
    }

    @Override
    public int getClassCode() {
        return 0;
    }

}
