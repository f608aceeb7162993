/*
 * A framework control that hands its painting and sizing to result-menu singletons, which pick
 * what to draw by id and identifier. Painting switches between Challenges_ResultMenu and
 * InningResultMenu based on the engine state. The size always comes from Challenges_ResultMenu, so
 * the inning menu draws into a box measured by the challenges menu. The pointer callbacks are
 * empty, so this control does not react to touch.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class Challenges_ResultMenuCustomControl extends CustomControl {
	
	public boolean isControlSelected=false;
	public int id;
	public int identifier;
	
	public Challenges_ResultMenuCustomControl(int id,int identifier){
		this.id=id;
		this.identifier=identifier;
	}
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		// engine state 34 is the game result screen
		if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 34 ) {
		// Draws at the control's local origin, using the preferred width and height as its bounds.
		Challenges_ResultMenu.getInstance().paintCustomControl(canvas, id,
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
		// The size does not depend on the engine state, unlike paint.
		return Challenges_ResultMenu.getInstance().getCustomHeight(identifier);
	}

	@Override
	public int getPreferredWidth() {
		return Challenges_ResultMenu.getInstance().getCustomWidth(identifier);
	}
	
}
