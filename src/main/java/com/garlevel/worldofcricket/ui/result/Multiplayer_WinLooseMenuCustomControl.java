/*
 * A framework control that hands all its painting and sizing to the Multiplayer_WinLooseMenu
 * singleton, which chooses what to draw by id and identifier. The pointer callbacks do nothing and
 * the class code is 0. Width and height are looked up through identifier alone, each time they are
 * requested.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class Multiplayer_WinLooseMenuCustomControl extends CustomControl {
	
	public boolean isControlSelected=false;
	public int id;
	public int identifier;
	
	public Multiplayer_WinLooseMenuCustomControl(int id,int identifier)
	{
		this.id=id;
		this.identifier=identifier;
		// Writes the identifier to standard output every time a control is constructed.
		System.out.println("alex "+ this.identifier);
	}
	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Draws from the local origin with the size the menu reports for this identifier.
		Multiplayer_WinLooseMenu.getInstance().paintCustomControl(canvas, id,
								identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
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
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return Multiplayer_WinLooseMenu.getInstance().getCustomHeight(identifier);
	}

	@Override
	public int getPreferredWidth() {
		return Multiplayer_WinLooseMenu.getInstance().getCustomWidth(identifier);
	}
}
