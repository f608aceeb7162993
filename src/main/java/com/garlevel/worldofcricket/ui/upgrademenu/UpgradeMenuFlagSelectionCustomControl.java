/*
 * A flag-sized cell that forwards painting, press, release and drag to the AllTeamUpgradeMenu
 * singleton, keyed by id. The menu therefore holds the selection logic and any state it needs. Its
 * size is fixed at Constants.FLAG_WIDTH by FLAG_HEIGHT without scaling, so a cell is larger than
 * the heading flag whenever that flag's percentage is below 100.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class UpgradeMenuFlagSelectionCustomControl extends CustomControl {
    /**
     * The menu uses this value to tell which flag cell an event or paint call belongs to.
     */
    public int   id;
    public int   identifier;
    public boolean isControlSelected;

    public UpgradeMenuFlagSelectionCustomControl(int id, int identifier) {
        this.id = id;
        this.identifier = identifier;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {
    
        AllTeamUpgradeMenu.getInstance().paintCustomControl(id, getPreferredWidth(), getPreferredHeight(), canvas, paint);

    }

    @Override
    public int getPreferredHeight() {
        return Constants.FLAG_HEIGHT;
    }

    @Override
    public int getPreferredWidth() {
        return Constants.FLAG_WIDTH;
    }

  
    @Override
    public void callpointerPressed(int x, int y) {

        // Coordinates are dropped, so the menu reacts per cell rather than by touch position.
        AllTeamUpgradeMenu.getInstance().customControlPointerPressed(id);

    }

    @Override
    public void callpointerRealease(int x, int y) {
        AllTeamUpgradeMenu.getInstance().customControlPointerRealease(id);

    }

    @Override
    public void callpointerDragged(int x, int y) {
        AllTeamUpgradeMenu.getInstance().customControlDragged(id);

    }

    @Override
    public int getClassCode() {
     
        return 0;
    }

}
