/*
 * Draws a buy button that shakes briefly after it is released and then opens the in-app purchase
 * screen. A release plays a sound, stores the parent control's id in the static PLAYER_PRO_ID and
 * posts a task to CricketGameActivity.handler that sets animate. Each later paint shakes the
 * canvas sideways with a shrinking offset. When the shake ends, paint writes the InAppPurchaseMenu
 * singleton's previousState and backState and switches the engine state or the canvas state. The
 * button face itself is drawn by paintButton in both the animating and the idle path.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;

public final class MakeProBuyControl extends CustomControl {
    public int controlWidth;
    public int controlHeight;

    /**
     * Amount taken off addCount on each shaking frame. With addCount 10 and a subtractor of 3, the
     * offsets run -10, +7, -4, +1; addCount then falls to -2 and the shake stops.
     */
    public int addCountsubtractor;
    /**
     * Frame cap for the shake: it stops once counter reaches maxCounter, even if addCount is still
     * positive.
     */
    public int maxCounter;

    public boolean animate;
    public int addCount;
    public int counter;

    /**
     * Static and shared by every instance: it holds the parent id of the last released buy control
     * and stays -1 until the first release.
     */
    public static int PLAYER_PRO_ID=-1;

    public int price;
    public String strPrice;
    public int verticlepadding;
    @Override
    public void callpointerDragged() {

    }

    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {
        // Clearing selected drops the enlarged 1.1x look on the next paint.
        selected = false;
        SoundManager.getInstance().playSound(17);

        // The parent must be a Control or this cast throws.
        PLAYER_PRO_ID = ((Control) parent).id;

        // animate is set later, when the handler runs the task, so the shake begins on the first
        // paint after that.
        CricketGameActivity.handler.post(new Runnable() {
            @Override
            public void run() {
                animate = true;
            }
        });

    }

    public MakeProBuyControl(int id) {
        super(id);
    }

    public int offset;

    @Override
    public void paint(Canvas can, Paint paint) {
        // Shake the button for a few frames, then open the in-app purchase screen
        if (animate) {
            // The save/restore pair keeps each frame's translate from adding to the last one, so
            // every offset is measured from the resting position.
            can.save();

            counter++;
            if (counter < maxCounter && addCount > 0) {
                if (counter % 2 == 0) {

                    can.translate(addCount, 0);
                } else {
                    can.translate(-addCount, 0);
                }
                addCount -= addCountsubtractor;
            } else {
                if(WorldOfCricketCanvas.worldOfCricketCanvasState == 3 )
                {
                    // Checks run in order: current engine state 33, previous state 39, previous
                    // state 30, then current state 36. The first match is stored as both
                    // previousState and backState; otherwise the current engine state is stored.
                    if(WorldOfCricketEngine.worldOfCricketEngineState == 33){

                        InAppPurchaseMenu.getInstance().previousState = 33;
                        InAppPurchaseMenu.getInstance().backState = 33;
                    }
                    else if(WorldOfCricketEngine.worldOfCricketEnginePreveousState == 39){
                        InAppPurchaseMenu.getInstance().previousState = 39;
                        InAppPurchaseMenu.getInstance().backState = 39;
                    }
                    else if(WorldOfCricketEngine.worldOfCricketEnginePreveousState == 30)   {
                        InAppPurchaseMenu.getInstance().previousState = 30;
                        InAppPurchaseMenu.getInstance().backState = 30;
                    }
                    else if(WorldOfCricketEngine.worldOfCricketEngineState == 36){
                        InAppPurchaseMenu.getInstance().previousState = 36;
                        InAppPurchaseMenu.getInstance().backState = 36;
                    }
                    else
                    {
                        InAppPurchaseMenu.getInstance().previousState = WorldOfCricketEngine.worldOfCricketEngineState;
                        InAppPurchaseMenu.getInstance().backState = WorldOfCricketEngine.worldOfCricketEngineState;
                    }


                    WorldOfCricketEngine.setWorldOfCricketEngineState(44);
                }
                else  {
                    // Outside canvas state 3, the purchase screen opens at canvas level and
                    // returns to the list the popup was opened from (54 or 24).
                    InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasPreveousState;
                    InAppPurchaseMenu.getInstance().backState = WorldOfCricketCanvas.worldOfCricketCanvasPreveousState;
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(21);
                }

                // Resets the amplitude and counter on the frame the purchase screen opens, so the
                // next release shakes from full strength again.
                addCount = Util.getScaleValue(10, Constants.xScale);
                can.translate(0, 0);
                animate = false;
                counter = 0;

            }
            paintButton(can, paint);
            can.restore();
        } else {
            paintButton(can, paint);
        }

    }

    /**
     * A selected button draws the same face scaled by 1.1 about its centre; otherwise it is drawn
     * at normal size.
     */
    public void paintButton(Canvas can, Paint paint) {

        if (selected) {
            can.save();
            can.scale(1.1f, 1.1f, controlWidth >> 1, controlHeight >> 1);
            GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, -5087222, -1344506, can, paint);
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(can, StringConstant.UNLOCK, controlWidth >> 1, (controlHeight >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.UNLOCK) >> 1) - verticlepadding,
                    272);
            Constants.ARIAL_B.setColor(11);
            // The price line's offset is measured from a fixed sample string, not from strPrice,
            // so its position does not change with the price text.
            Constants.ARIAL_B.drawString(can, strPrice, controlWidth >> 1, (controlHeight >> 1) + (Constants.ARIAL_B.getStringHeight("2000 `") >> 1)+verticlepadding,
                    272);
            can.restore();
        } else {
            GraphicsUtil.fillDoubleRectWithShaddow(0, controlWidth, controlHeight, offset, -5087222, -1344506, can, paint);
            Constants.ARIAL_B.setColor(9);
            Constants.ARIAL_B.drawString(can, StringConstant.UNLOCK,  controlWidth >> 1, (controlHeight >> 1) - (Constants.ARIAL_B.getStringHeight(StringConstant.UNLOCK) >> 1)-verticlepadding,
                    272);
            Constants.ARIAL_B.setColor(11);
            Constants.ARIAL_B.drawString(can, strPrice, controlWidth >> 1, (controlHeight >> 1) + (Constants.ARIAL_B.getStringHeight("2000 `") >> 1)+verticlepadding,
                    272);

        }

    }

    /**
     * Preferred size comes straight from the public fields, so these must be set before the
     * control is laid out.
     */
    @Override
    public int getPreferredWidth() {
        return controlWidth;
    }

    @Override
    public int getPreferredHeight() {
        return controlHeight;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

}
