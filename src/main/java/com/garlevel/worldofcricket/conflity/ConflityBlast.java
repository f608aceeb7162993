/*
 * Keeps one shared list of delayed celebration blasts and draws them. A caller gets the single
 * instance from getInstace and fills the list with initBlast, which adds four score-effect bursts,
 * or initSeriesBlast, which adds six star bursts. It then calls paint once per frame, and a blast
 * shows only after its random delay has run out. isAllBlastPainted reports when every listed
 * animation has finished, and reset empties the list.
 */
package com.garlevel.worldofcricket.conflity;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.anims.AnimHandler;

import java.util.Random;
import java.util.Vector;

final public class ConflityBlast {

    public static final Random random = new Random();
    public Vector vector;
    public static ConflityBlast instance = null;
    /**
     * Creates the instance and its list together; vector is assigned only here, so the init, paint
     * and reset methods need getInstace to have run first or vector is null.
     */
    public static ConflityBlast getInstace() {

        if (instance != null) {
            return instance;
        }

        instance = new ConflityBlast();
        instance.vector = new Vector();

        return instance;
    }

    // number of frames a blast waits before it starts
    public static int getRandom() {
        Random rand = random;
        // Reduced modulo 90 so the blasts start staggered across paint calls instead of all
        // together.
        return Math.abs(rand.nextInt()) % 90;
    }

    public final void initBlast() {
        vector.removeAllElements();

        // width and height are 7/8 of the screen: on 800x480, width is 700 and height 420, so the
        // outer blasts sit at x 50 and 750, the inner ones at x 225 and 575, the lower row at y
        // 345 and the upper row at y 135.
        int width = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 3);
        int height = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);
        int xCenter = (Constants.SCREEN_WIDTH >> 1);
        int yCenter = (Constants.SCREEN_HEIGHT >> 1);

        // lower left
        ENAnimation a = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        // Score-effect clones are set to 30 fps; initSeriesBlast leaves its star clones at the
        // rate they were cloned with.
        a.setAnimationFps(30);
        // Group id 0 makes paint render against SCORE_EFFECT_ANIM_GROUP, the group this animation
        // came from.
        vector.add(new ConflityBlastObject(a, 0, xCenter - (width >> 1), yCenter + (height >> 2), getRandom()));
        // lower right
        a = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        a.setAnimationFps(30);
        vector.add(new ConflityBlastObject(a, 0, xCenter + (width >> 1), yCenter + (height >> 2), getRandom()));

        // upper left
        a = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        a.setAnimationFps(30);
        vector.add(new ConflityBlastObject(a, 0, xCenter - (width >> 2), yCenter - (height >> 2), getRandom()));

        // upper right
        a = AnimHandler.SCORE_EFFECT_ANIM_GROUP.getAnimation(6).clone();
        a.setAnimationFps(30);
        vector.add(new ConflityBlastObject(a, 0, xCenter + (width >> 2), yCenter - (height >> 2), getRandom()));

    }

    public final void initSeriesBlast() {
        vector.removeAllElements();

        int width = Constants.SCREEN_WIDTH - (Constants.SCREEN_WIDTH >> 3);
        int height = Constants.SCREEN_HEIGHT - (Constants.SCREEN_HEIGHT >> 3);
        int xCenter = (Constants.SCREEN_WIDTH >> 1);
        int yCenter = (Constants.SCREEN_HEIGHT >> 1);

        // lower left
        ENAnimation a = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        // Group id 1 makes paint render against STARS_ANIM_GROUP; the last two entries reuse the
        // inner x offsets on the lower row, giving six positions.
        vector.add(new ConflityBlastObject(a, 1, xCenter - (width >> 1), yCenter + (height >> 2), getRandom()));
        // lower right
        a = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(a, 1, xCenter + (width >> 1), yCenter + (height >> 2), getRandom()));

        // upper left
        a = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(a, 1, xCenter - (width >> 2), yCenter - (height >> 2), getRandom()));

        // upper right
        a = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(a, 1, xCenter + (width >> 2), yCenter - (height >> 2), getRandom()));

        // lower inner left
        a = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(a, 1, xCenter - (width >> 2), yCenter + (height >> 2), getRandom()));

        // lower inner right
        a = AnimHandler.STARS_ANIM_GROUP.getAnimation(3).clone();
        vector.add(new ConflityBlastObject(a, 1, xCenter + (width >> 2), yCenter + (height >> 2), getRandom()));

    }

    /**
     * True once every blast's animation reports isanimOver; an empty list, as after reset, returns
     * true at once.
     */
    public final boolean isAllBlastPainted() {
        for (int i = 0; i < vector.size(); ++i) {
            ConflityBlastObject obj = (ConflityBlastObject) vector.elementAt(i);
            if (obj.anim.isanimOver) {
                continue;
            }
            return false;
        }
        return true;
    }

    public final void paint(Canvas canvas, Paint paint) {

        for (int i = 0; i < vector.size(); ++i) {
            ConflityBlastObject obj = (ConflityBlastObject) vector.elementAt(i);
            // The counter advances on every call, even for finished blasts, and a blast is skipped
            // while the counter is at or below fpsStart: with fpsStart 3 the first render comes on
            // the fourth paint call, with 0 on the first.
            ++obj.fpsCnt;
            if (obj.fpsCnt <= obj.fpsStart) {
                continue;
            }

            if (obj.anim.isanimOver) {
                continue;
            }

            if (obj._animGroupId == 0) {
                obj.anim.render(canvas, obj.x, obj.y, AnimHandler.SCORE_EFFECT_ANIM_GROUP, paint, false);
            } else {
                obj.anim.render(canvas, obj.x, obj.y, AnimHandler.STARS_ANIM_GROUP, paint, false);
            }
        }

    }

    public void reset() {
        vector.removeAllElements();
    }
}
