/*
 * A display-only cell of the test match result menu. The TestMatchResultMenu singleton paints it
 * and supplies its size from the identifier, and all pointer events are ignored.
 */
package com.garlevel.worldofcricket.ui.testmatchresultmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class TestMatchResultMenuCustomControl extends CustomControl {
	public int id;
	public int identifier;
	public boolean isControlSelected;

	public TestMatchResultMenuCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		TestMatchResultMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
	}

	@Override
	public int getPreferredHeight() {

		// Requires an attached parent, since the parent's height is passed to the menu along with
		// the identifier.
		return TestMatchResultMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
	}

	@Override
	public int getPreferredWidth() {
		// The width depends on the identifier alone.
		return TestMatchResultMenu.getInstance().getCustomWidth(identifier);
	}

	@Override
	public void callpointerDragged(int arg0, int arg1) {

	}

	@Override
	public void callpointerPressed(int arg0, int arg1) {

	}

	@Override
	public void callpointerRealease(int arg0, int arg1) {

	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
