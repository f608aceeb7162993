/*
 * A framework control whose drawing goes to QuickPlay_ResultMenu on the result screen and to
 * InningResultMenu otherwise. Its size always comes from QuickPlay_ResultMenu. The height depends
 * on the parent's current height, so the control must already be attached to a container before
 * its size is requested. The pointer callbacks are empty.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class QuickPlay_ResultMenuCustomControl extends CustomControl {
	
	public boolean isControlSelected=false;
	public int id;
	public int identifier;
	
	public QuickPlay_ResultMenuCustomControl(int id,int identifier){
		this.id=id;
		this.identifier=identifier;
	}
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		// engine state 34 is the game result screen
		if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 34 ) {
		// Both branches draw from the local origin and share the same preferred size.
		QuickPlay_ResultMenu.getInstance().paintCustomControl(canvas, id,
				identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
		}
		else {
			
			InningResultMenu.getInstance().paintCustomControl(canvas, id,
					identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
		}
		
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
		// Passing the parent height lets the menu size this item relative to its container;
		// getParent() is dereferenced, so a detached control cannot report its height.
		return QuickPlay_ResultMenu.getInstance().getCustomHeight(identifier, getParent().getHeight());
	}

	@Override
	public int getPreferredWidth() {
		// Unlike the height, the width is looked up from identifier alone.
		return QuickPlay_ResultMenu.getInstance().getCustomWidth(identifier);
	}
	
}
