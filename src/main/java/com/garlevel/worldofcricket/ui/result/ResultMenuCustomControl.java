/*
 * Sizes and draws one element of the result screens, with the size chosen by identifier and the
 * drawing chosen by id. When the engine state is 34, paint draws parts of ResultMenu: the user and
 * opponent backgrounds, tick marks for available claims, and three claim buttons. A claim button
 * whose pressed flag is set is drawn enlarged for one frame, its claim is fired through
 * onClaimPressed, and the flag is cleared. In any other state, drawing is handed to
 * InningResultMenu.paintCustomControl. The pointer callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;

public final class ResultMenuCustomControl extends CustomControl {
    /**
     * Picks what paint draws (41, 43, 72–74, 80, 82, 85), while identifier picks the size, so both
     * must be set for a control to draw at the right size.
     */
    public int id;
    public int identifier;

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
        // Starts from the parent's height, so parent must be set before any size query, even for
        // identifiers that overwrite it.
        int iH = 0;
        ResultMenu instance = ResultMenu.getInstance();
        iH = parent.getHeight();
        switch (identifier) {
            case 901:
                // Index 3 of the collision array is taken as the height; under "lres" it is scaled
                // and the int compound multiply truncates, e.g. 201 * 0.75 = 150.75 becomes 150.
                iH = AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[3];
                if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                    iH *= instance.l_yScaleFactor;
                }
                break;
            case 902:
                // keeps the parent's height
                break;
            case 903:

                iH = GGHandler.SMALL_ICON_GG.getFrameHeight(27);
                break;

            case 904:

                iH = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 38);
                break;

            default:
                // Unknown identifiers report a height of zero rather than the parent's height.
                iH = 0;
                break;
        }
        return iH;

    }

    @Override
    public final int getPreferredWidth() {
        int iW = 0;
        ResultMenu instance = ResultMenu.getInstance();
        // Has no default, so unknown identifiers fall back to the initial width of zero; 902 gets
        // its width from 92 scaled by xScale while its height stays the parent's.
        switch (identifier) {
            case 901:
                iW = AnimHandler.SCORE_EFFECT_RESULT_MENU_BG_COLLISION_ARRAY[2];
                if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                    iW *= instance.l_xScaleFactor;
                }
                break;
            case 902:
                iW = com.garlevel.miniframework.Util.getScaleValue(92, Constants.xScale);
                break;
            case 903:
                iW = GGHandler.SMALL_ICON_GG.getFrameWidth(27);
                break;

            case 904:

                iW = GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 38);
                break;
        }
        return iW;
    }

    public ResultMenuCustomControl(int _id) {
        super(_id);
    }

    @Override
    public final void paint(Canvas canvas, Paint mPaint) {
        if (WorldOfCricketEngine.worldOfCricketEngineState == 34) {

            ResultMenu instance = ResultMenu.getInstance();
            // Sizes are recomputed on every frame and used for both the claim artwork and the
            // centre of the press scaling.
            int width = getPreferredWidth();
            int height = getPreferredHeight();
            float scaleY = instance.l_yScaleFactor, scaleX = instance.l_xScaleFactor;
            switch (id) {
                case 41: {
                    // Under "lres" the background is drawn inside save/restore so the scale
                    // applies only to this drawing and not to later controls.
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        canvas.save();
                        canvas.scale(scaleX, scaleY);
                        instance.paintUserBg(canvas, mPaint);
                        canvas.restore();
                    } else {
                        instance.paintUserBg(canvas, mPaint);

                    }
                }
                break;
                case 43: {
                    if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                        canvas.save();
                        canvas.scale(scaleX, scaleY);
                        instance.paintOpponentBg(canvas, mPaint);
                        canvas.restore();
                    } else {
                        instance.paintOpponentBg(canvas, mPaint);

                    }
                }
                break;
                case 80: {
                    // Ids 80, 82 and 85 read claim slots 0, 1 and 2; the tick is drawn only when
                    // that slot is true.
                    boolean isClaimed = instance.isClaimAvailable[0];
                    if (isClaimed) {
                        ResultMenu.paintTickMark(width, height, canvas, mPaint);
                    }
                }
                break;
                case 82: {
                    boolean isClaimed = instance.isClaimAvailable[1];
                    if (isClaimed) {
                        ResultMenu.paintTickMark(width, height, canvas, mPaint);
                    }
                }
                break;
                case 85: {
                    boolean isClaimed = instance.isClaimAvailable[2];
                    if (isClaimed) {
                        ResultMenu.paintTickMark(width, height, canvas, mPaint);
                    }
                }
                break;
                case 72: {
                    boolean isClaimed = instance.isClaimAvailable[0];
                    int[] reward = instance.reward;
                    // A press shows as one frame at 1.1x around the control centre, e.g. width 120
                    // and height 40 give a pivot at (60, 20). The claim is fired from paint after
                    // restore, and the flag is cleared so it fires once per press.
                    if (instance.isClaimButton1Pressed) {
                        canvas.save();
                        canvas.scale(1.1f, 1.1f, (width) >> 1, (height) >> 1);

                        instance.paintClaimButton(width, height, reward[0], canvas, mPaint, isClaimed);
                        canvas.restore();
                        instance.onClaimPressed(0, reward[0]);
                        instance.isClaimButton1Pressed = false;
                    } else {
                        instance.paintClaimButton(width, height, reward[0], canvas, mPaint, isClaimed);
                    }
                }
                break;
                case 73: {
                    // Same press handling as id 72, for claim slot 1 and reward 1.
                    boolean isClaimed = instance.isClaimAvailable[1];
                    int[] reward = instance.reward;
                    if (instance.isClaimButton2Pressed) {
                        canvas.save();

                        canvas.scale(1.1f, 1.1f, (width) >> 1, (height) >> 1);
                        instance.paintClaimButton(width, height, reward[1], canvas, mPaint, isClaimed);
                        canvas.restore();

                        instance.onClaimPressed(1, reward[1]);
                        instance.isClaimButton2Pressed = false;
                    } else {
                        instance.paintClaimButton(width, height, reward[1], canvas, mPaint, isClaimed);


                    }
                }
                break;
                case 74: {
                    // Same press handling as id 72, for claim slot 2 and reward 2.
                    boolean isClaimed = instance.isClaimAvailable[2];
                    int[] reward = instance.reward;

                    if (instance.isClaimButton3Pressed) {

                        canvas.save();
                        canvas.scale(1.1f, 1.1f, (width) >> 1, (height) >> 1);
                        instance.paintClaimButton(width, height, reward[2], canvas, mPaint, isClaimed);
                        canvas.restore();

                        instance.onClaimPressed(2, reward[2]);
                        instance.isClaimButton3Pressed = false;
                    } else {
                        instance.paintClaimButton(width, height, reward[2], canvas, mPaint, isClaimed);


                    }
                }
                break;
            }

        } else {

            // Passes this control's id and its preferred size so InningResultMenu decides what to
            // draw.
            InningResultMenu instance = InningResultMenu.getInstance();
            int width = getPreferredWidth();
            int height = getPreferredHeight();
            instance.paintCustomControl(id, width, height, canvas, mPaint);

        }
    }
}
