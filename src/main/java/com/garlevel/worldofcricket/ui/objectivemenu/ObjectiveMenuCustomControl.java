/*
 * Gives the ObjectiveMenu singleton a control that it sizes and paints, chosen by identifier. When
 * the game is in multiplayer mode, the multiplayer objective menu also paints into the same
 * rectangle. Touch on the control is ignored.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.MultiplayerHandler;

public class ObjectiveMenuCustomControl  extends CustomControl {

    public int  identifier;
    public boolean isControlSelected  ;
    int id;
    public ObjectiveMenuCustomControl(int _id, int identifier)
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
        ObjectiveMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
        
        // The multiplayer pass runs after the single-player one, so it draws on top. It uses the
        // same width and height, which ObjectiveMenu computed; the multiplayer menu never sizes
        // this control itself.
        if(MultiplayerHandler.getInstance().isInMultiplaerMode())
        {
        	Multiplayer_ObjectiveMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
        }
    }


    @Override
    public int getPreferredHeight()
    {
        // Height and width come only from ObjectiveMenu, based on the parent's size, even in
        // multiplayer mode.
        return ObjectiveMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
    }



    @Override
    public int getPreferredWidth()
    {
        return ObjectiveMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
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
