/*
 * A custom control that holds only an id and an identifier. It hands painting and sizing to the
 * LanguageMenu singleton, keyed by the identifier; its pointer callbacks do nothing and its class
 * code is 0.
 */
package com.garlevel.worldofcricket.ui.languagemenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class LanguageMenuCustomControl extends CustomControl{

	public int id;
	public int identifier;
	public boolean isControlSelected;
	public LanguageMenuCustomControl(int id , int identifer) {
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

		// Paints at the local origin, with the width and height this control reports, so
		// LanguageMenu draws within its bounds.
		LanguageMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
	}

	@Override
	public int getPreferredHeight() {
		return LanguageMenu.getInstance().getCustomHeight(identifier);
	}

	@Override
	public int getPreferredWidth() {
		return LanguageMenu.getInstance().getCustomWidth(identifier);
	}
	
}
