/*
 * Gives the Multiplayer_ObjectiveMenu singleton a control whose painting and preferred size it
 * supplies, chosen by the identifier passed at construction. The control itself holds only the id
 * and identifier, and it ignores pointer input.
 */
package com.garlevel.worldofcricket.ui.objectivemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class Mulitplayer_ObjectiveMenuCustomControl extends CustomControl {

    public int  identifier;
    public boolean isControlSelected  ;
    int id;
    public Mulitplayer_ObjectiveMenuCustomControl(int _id, int identifier)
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
        // Both sizes are read again from the parent on every paint, so the parent must be attached
        // first. The menu draws with the control's top-left corner as 0,0.
        Multiplayer_ObjectiveMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);

    }


    @Override
    public int getPreferredHeight()
    {
        // Height is chosen by the menu from the identifier and the parent's height, so it changes
        // whenever the parent is resized.
        return Multiplayer_ObjectiveMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
    }



    @Override
    public int getPreferredWidth()
    {
        return Multiplayer_ObjectiveMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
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
