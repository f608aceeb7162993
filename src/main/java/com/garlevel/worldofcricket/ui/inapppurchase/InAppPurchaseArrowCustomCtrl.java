/*
 * A custom control whose painting and size come entirely from the InAppPurchaseMenu singleton,
 * looked up by this control's stored id and identifier.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;

public class InAppPurchaseArrowCustomCtrl extends CustomControl {
	public boolean isControlSelected;
	int id;
	public int identifier;

	public InAppPurchaseArrowCustomCtrl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	/**
	 * Paints at the local origin with the current size; both dimensions are asked of the menu on
	 * every call, so they follow its changes.
	 */
	public void paint(Canvas canvas, Paint paint) {
		InAppPurchaseMenu.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(),
				getPreferredHeight(), paint);
	}

	public int getPreferredHeight() {
		return InAppPurchaseMenu.getInstance().getCustomHeight(identifier);
	}

	public int getPreferredWidth() {
		return InAppPurchaseMenu.getInstance().getCustomWidth(identifier);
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

}
