/*
 * A chat menu tile whose drawing is done by ChatMenu.paintItem, given its id, identifier and
 * preferred size. The size is picked from a fixed set of scaled values by identifier. Pointer
 * callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class ChatMenuCustomControl extends CustomControl {

	public int identifier;
	public int id;

	public ChatMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		ChatMenu.getInstance().paintItem(canvas, id, identifier, 0, 0,
				getPreferredWidth(), getPreferredHeight(), paint);

	}

	@Override
	public int getPreferredWidth() {

		// Identifier 6000 is 112 by 112 units, and both sides are scaled by yScale.
		if (identifier == 6000) {
			return Util.getScaleValue(112, Constants.yScale);

		}
		// Identifier 6001 is 170 by 60 units.
		if (identifier == 6001) {
			return Util.getScaleValue(170, Constants.xScale);

		}
		if(identifier == 6002){
			return Util.getScaleValue(99, Constants.xScale);
		}
		
		// Any identifier other than 6000 to 6002 is 90 units wide, scaled by xScale, and 99 units
		// high, scaled by yScale. For example, identifier 6003 gives 90 by 99 units.
		return Util.getScaleValue(90, Constants.xScale);
	}

	@Override
	public int getPreferredHeight() {

		if (identifier == 6000) {
			return Util.getScaleValue(112, Constants.yScale);
		}
		if (identifier == 6001) {
			return Util.getScaleValue(60, Constants.yScale);
		}
		// 6002 gives the same height as the default, so it differs from the default only in width
		// (99 units against 90).
		if(identifier == 6002){
			return Util.getScaleValue(99, Constants.yScale);
		}

		return Util.getScaleValue(99, Constants.yScale);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
