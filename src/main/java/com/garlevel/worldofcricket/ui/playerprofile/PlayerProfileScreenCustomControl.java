/*
 * Gives PlayerProfileScreen a control that it paints and that forwards touch to it. The identifier
 * selects a fixed size taken from the flag constants, the edit-name background image, the profile
 * frame image or scaled constants. Painting and all three pointer events are passed to the screen
 * singleton along with the control's id.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class PlayerProfileScreenCustomControl extends CustomControl {

    public int  identifier;
    public boolean isControlSelected  ;
    public int id;
    public PlayerProfileScreenCustomControl(int _id, int identifier)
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
        PlayerProfileScreen.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);

    }


    @Override
    public int getPreferredHeight()
    {
    	// 7051 uses the flag height. 7052 uses a scaled 85. 7053 uses the edit-name image plus a
    	// scaled 15 of padding. 7054 uses the profile frame. Any other identifier falls back to
    	// the flag height.
    	if(identifier == 7051){
    		return Constants.FLAG_HEIGHT;
    	}else if(identifier == 7052){
    		return Util.getScaleValue(85, Constants.yScale);
    	}else if(identifier == 7053){
    		return Constants.EDIT_NAME_BG_IMG.getHeight()+ Util.getScaleValue(15, Constants.yScale);
    	}else if(identifier == 7054){
    		return Constants.PROFILE_FRAME_IMG.getHeight();
    	}
    	
        return Constants.FLAG_HEIGHT;
    }



    @Override
    public int getPreferredWidth()
    {
    	// Mirrors the height checks: the flag, a scaled 200, the edit-name image, then the frame.
    	// Unknown identifiers again use the flag width.
    	if(identifier == 7051){
    		return Constants.FLAG_WIDTH;
    	}else if(identifier == 7052){
    		return Util.getScaleValue(200, Constants.xScale);
    	}else if(identifier == 7053){
    		return Constants.EDIT_NAME_BG_IMG.getWidth();
    	}else if(identifier == 7054){
    		return Constants.PROFILE_FRAME_IMG.getWidth();
    	}
    	
        return Constants.FLAG_WIDTH;
    }

    @Override
    public void callpointerPressed(int x, int y) {
    	// Coordinates are passed on unchanged and tagged with id, not identifier. Press, release
    	// and drag all follow this pattern.
    	PlayerProfileScreen.getInstance().customControlPointerPressed(x, y, id);
    }

    @Override
    public void callpointerRealease(int x, int y) {
    	PlayerProfileScreen.getInstance().customControlPointerReleased(x, y, id);
    }

    @Override
    public void callpointerDragged(int x, int y) {
    	PlayerProfileScreen.getInstance().customControlPointerDragged(x, y, id);
    }


}
