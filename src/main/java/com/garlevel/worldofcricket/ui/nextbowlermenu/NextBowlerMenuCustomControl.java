/*
 * Gives the NextBowlerMenu singleton a control whose drawing and sizing it handles itself, chosen
 * by the identifier passed at construction. The control keeps no layout state of its own, and all
 * three pointer callbacks are empty, so it never reacts to touch.
 */
package com.garlevel.worldofcricket.ui.nextbowlermenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class NextBowlerMenuCustomControl extends CustomControl {

    public int  identifier;
    public boolean isControlSelected  ;
    int id;
    public NextBowlerMenuCustomControl(int _id, int identifier)
    {
        this.id = _id;
        this.identifier = identifier;
    }

    @Override
    public int getClassCode() {

        return 0;
    }

    @Override
    public void paint(Canvas c, Paint p)
    {
        // Width and height are worked out again on every paint from the parent's current size, so
        // a parent must be attached before painting. The menu draws at the control's local origin
        // 0,0.
        NextBowlerMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
    }


    @Override
    public int getPreferredHeight()
    {
        // The identifier and the parent's height go to the menu, which returns this control's
        // height, so the control follows any resize of its parent.
        return NextBowlerMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
    }

    @Override
    public int getPreferredWidth()
    {
        return NextBowlerMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
    }



    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {

    }

    @Override
    public void callpointerDragged(int x, int y) {

    }


}
