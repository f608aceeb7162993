/*
 * A fixed, flag-sized cell of the team choose menu. It reports the constant flag width and height
 * and hands painting and every pointer event to the TeamChooseMenu singleton with its id, dropping
 * the coordinates.
 */
package com.garlevel.worldofcricket.ui.teamplayerchagne;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class TeamFlagSelectionCustomControl extends CustomControl {
	public int id;
	public int identifier;
	public boolean isControlSelected;

	public TeamFlagSelectionCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		// The same paint entry point serves the text cells, and the menu receives only the id and
		// the size, not the control itself.
		TeamChooseMenu.getInstance().paintCustomControl(id, getPreferredWidth(), getPreferredHeight(), c, p);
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
	public void callpointerPressed(int arg0, int arg1) {
		TeamChooseMenu.getInstance().customControlPointerPressed(id);

	}

	@Override
	public void callpointerRealease(int arg0, int arg1) {
		TeamChooseMenu.getInstance().customControlPointerRealease(id);

	}

	@Override
	public void callpointerDragged(int arg0, int arg1) {
		TeamChooseMenu.getInstance().customControlPointerDragged(id);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
