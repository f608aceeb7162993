/*
 * Wraps one cell of the single team selection screen. Painting and pointer events go to the
 * SingleTeamSelection singleton along with this control's id, so that singleton decides what is
 * drawn and how a touch is handled. The size is chosen by the identifier.
 */
package com.garlevel.worldofcricket.ui.singleteamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class SingleTeamSelectionCustomControl extends CustomControl {
	public int id;
	public int identifier;
	public boolean isControlSelected;

	public SingleTeamSelectionCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;

	}

	@Override
	public void paint(Canvas c, Paint p) {
		SingleTeamSelection.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(),
				getPreferredHeight(), p);
	}

	@Override
	public int getPreferredHeight() {
		// Identifier 1102 gets a scaled 120 by 55 box, with the width scaled by the horizontal
		// factor and the height by the vertical one; every other identifier uses the flag size.
		if (identifier == 1102) {
			return Util.getScaleValue(55, Constants.yScale);
		}
		return Constants.FLAG_HEIGHT;
	}

	@Override
	public int getPreferredWidth() {
		if (identifier == 1102) {
			return Util.getScaleValue(120, Constants.xScale);
		}
		return Constants.FLAG_WIDTH;
	}

	@Override
	public void callpointerPressed(int arg0, int arg1) {
		SingleTeamSelection.getInstance().customControlPointerPressed(arg0, arg1, id);

	}

	@Override
	public void callpointerRealease(int arg0, int arg1) {
		SingleTeamSelection.getInstance().customControlPointerReleased(arg0, arg1, id);

	}

	@Override
	public void callpointerDragged(int arg0, int arg1) {
		SingleTeamSelection.getInstance().customControlPointerDragged(arg0, arg1, id);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
