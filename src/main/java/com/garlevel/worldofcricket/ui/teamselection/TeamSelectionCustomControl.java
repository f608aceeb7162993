/*
 * A flag-sized cell of the team selection screen that keeps no state of its own beyond its id and
 * identifier. The TeamSelection singleton paints it from both values and a box at the origin, and
 * handles press, release and drag using the touch coordinates and the id.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class TeamSelectionCustomControl extends CustomControl {
	public int id;
	public int identifier;
	public boolean isControlSelected;

	public TeamSelectionCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		TeamSelection.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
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
		// Unlike the team choose cells, the touch coordinates are passed on together with the id.
		TeamSelection.getInstance().customControlPointerPressed(arg0, arg1, id);
	}

	@Override
	public void callpointerRealease(int arg0, int arg1) {
		TeamSelection.getInstance().customControlPointerReleased(arg0, arg1, id);

	}

	@Override
	public void callpointerDragged(int arg0, int arg1) {
		TeamSelection.getInstance().customControlPointerDragged(arg0, arg1, id);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
