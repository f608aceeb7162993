/*
 * A custom control that holds only an id and an identifier. It hands painting and sizing to the
 * NewBatsmanMenu singleton; its size also depends on the parent control's size. Pointer callbacks
 * do nothing and its class code is 0.
 */
package com.garlevel.worldofcricket.ui.newbatsman;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class NewBatsmanMenuCustomControl extends CustomControl{

	public int id;
	public int identifier;
	public boolean isControlSelected;
	public NewBatsmanMenuCustomControl(int id , int identifer) {
		this.id = id;
		this.identifier = identifer;
	}
	
	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
	}

	@Override
	public void paint(Canvas g, Paint paint) {

		NewBatsmanMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
	}

	@Override
	public int getPreferredHeight() {
		// Width and height are computed from the identifier and the parent's current size, so the
		// control must already have a parent when asked.
		return NewBatsmanMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
	}

	@Override
	public int getPreferredWidth() {
		return NewBatsmanMenu.getInstance().getCustomWidth(identifier, getParent().getWidth());
	}
	
}
