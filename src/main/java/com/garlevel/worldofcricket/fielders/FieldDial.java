/*
 * Draws the fielding dial near the bottom-left of the screen and handles touches on it. paint
 * draws a translucent backing, a header bar showing StringConstant.FIELD and the one-based
 * FielderManager position index, two arrows, and the dial image with mini fielders, all shrunk to
 * three quarters. pointerPressed rebuilds the header geometry, turns a tap on either half of the
 * bar into a decrement or increment of the index, and sets a pressed flag. paint enlarges the
 * pressed arrow until pointerReleased clears the flag.
 */
package com.garlevel.worldofcricket.fielders;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.GameConstants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;

public final class FieldDial {

    public final float scale = 0.75f;

    public boolean isLeftArrowPressed = false;
    public boolean isRightArrowPressed = false;

    public final int paddingX = GameConstants.DIAL_PADDING_X;
    public final int paddingY = GameConstants.DIAL_PADDING_Y;

   public final void paint(Canvas canvas, Paint paint, WorldOfCricketBall ball, ENAnimationGroup animGroup) {

        final int x = paddingX;
        final int y = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
        paint.setColor(0x44000000);

        // top of the dial once it is scaled down towards its bottom edge
        final int dialTop = y + (int) (Constants.DIAL_CIRCLE.getHeight() * (1 - scale));
        // With a 200 pixel tall dial, dialTop is y + 50, the same point the later scale about the
        // bottom-left corner moves the image top to, so this backing covers exactly the shrunk
        // dial.
        GraphicsUtil.fillRect(x, dialTop, Constants.DIAL_CIRCLE.getWidth() * scale, Constants.DIAL_CIRCLE.getHeight() * scale, canvas, paint);

        Constants.ARIAL_B.setColor(2);
        final int fontheight = Constants.ARIAL_B.getStringHeight("F") * 3;
        paint.setColor(0xFF182909);
        // The header bar is three letter heights tall and sits directly above the shrunk dial;
        // pointerPressed and pointerReleased rebuild this rectangle, so its size must change in
        // all three places together.
        GraphicsUtil.fillRect(x, dialTop - fontheight, Constants.DIAL_CIRCLE.getWidth() * scale, fontheight, canvas, paint);

        int centerY = dialTop - fontheight / 2;
        Constants.ARIAL_B.drawString(canvas, StringConstant.FIELD + " " + (FielderManager.getInstance().currentFielderPositionIndex + 1), x + (int) (Constants.DIAL_CIRCLE.getWidth() * scale / 2), centerY, 272);

        // Arrows are hidden under the same multiplayer condition that makes pointerPressed ignore
        // taps.
        if (!MultiplayerHandler.multiplayer_mode || WorldOfCricketEngine.getInstance().enableFieldChangeAtMultiplaer) {

            if (isLeftArrowPressed) {
                canvas.save();
                // A pressed arrow is drawn 10% larger around its own anchor, and save and restore
                // keep the enlargement off later drawing.
                canvas.scale(1.1f, 1.1f, x, centerY);
                animGroup.getAnimation(23).render(canvas, x, centerY, animGroup, paint, false);
                canvas.restore();
            } else {
                animGroup.getAnimation(23).render(canvas, x, centerY, animGroup, paint, false);
            }

            if (isRightArrowPressed) {
                canvas.save();
                canvas.scale(1.1f, 1.1f, x + (int) (Constants.DIAL_CIRCLE.getWidth() * scale), centerY);
                animGroup.getAnimation(22).render(canvas, x + (int) (Constants.DIAL_CIRCLE.getWidth() * scale), centerY, animGroup, paint, false);
                canvas.restore();
            } else {
                animGroup.getAnimation(22).render(canvas, x + (int) (Constants.DIAL_CIRCLE.getWidth() * scale), centerY, animGroup, paint, false);
            }
        }

        canvas.save();
        // Scaling about the bottom-left corner keeps the dial's bottom fixed and pulls its top
        // down to dialTop. The mini fielders are drawn inside this scaled state, so their
        // coordinates are in full-size dial space, offset by the radius from the dial centre.
        canvas.scale(scale, scale, x, y + Constants.DIAL_CIRCLE.getHeight());
        canvas.drawBitmap(Constants.DIAL_CIRCLE.getImage(), x, y, paint);

        final int radius = GameConstants.MINI_DIAL_RADIUS;
        FielderManager.getInstance().paintMiniFielders(canvas, paint, x - radius + Constants.DIAL_CIRCLE.getWidth() / 2, y - radius + Constants.DIAL_CIRCLE.getHeight() / 2, radius, ball, true);

        canvas.restore();

    }


    public final boolean pointerPressed(int x, int y) {
        if (MultiplayerHandler.multiplayer_mode && !WorldOfCricketEngine.getInstance().enableFieldChangeAtMultiplaer) {
            return false;
        }

        int y1 = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
        y1 += (int) (Constants.DIAL_CIRCLE.getHeight() * (1 - scale));

        Constants.ARIAL_B.setColor(0x33);
        final int fontHeight = Constants.ARIAL_B.getStringHeight("F") * 3;

        // Each button is half the shrunk dial width: a 200 pixel wide dial scales to 150, so the
        // first 75 pixels right of paddingX hit the left button and the next 75 the right,
        // covering the whole bar, not just the arrow images.
        final int btnW = ((int) (Constants.DIAL_CIRCLE.getWidth() * scale)) >> 1;
        int btnH = fontHeight;

        int btnY = y1 - btnH;

        if (Util.isInRect(paddingX, btnY, btnW, btnH, x, y)) {
            // left arrow
            isLeftArrowPressed = true;
            FielderManager.getInstance().decrementFielderPositionIndex();
            return true;
        } else if (Util.isInRect(paddingX + btnW, btnY, btnW, btnH, x, y)) {
            // right arrow
            isRightArrowPressed = true;
            FielderManager.getInstance().incrementFielderPositionIndex();
            return true;
        }

        return false;
    }

    /**
     * Clears both pressed flags wherever the finger lifts, then reports the release as consumed
     * only if it falls on the header bar or the shrunk dial below it; unlike pointerPressed it
     * does not check multiplayer mode.
     */
    public final boolean pointerReleased(int x, int y) {
        Constants.ARIAL_B.setColor(0x33);
        final int fontheight = Constants.ARIAL_B.getStringHeight("F") * 3;

        isLeftArrowPressed = false;
        isRightArrowPressed = false;

        int h1 = Constants.SCREEN_HEIGHT - paddingY - Constants.DIAL_CIRCLE.getHeight();
        h1 += (int) (Constants.DIAL_CIRCLE.getHeight() * (1 - scale));

        if (Util.isInRect(paddingX, h1 - fontheight, ((int) (Constants.DIAL_CIRCLE.getWidth() * scale)), ((int) (Constants.DIAL_CIRCLE.getHeight() * scale)) + fontheight, x, y)) {
            return true;
        }

        return false;
    }
    

}
