/*
 * Draws one flag cell by handing its id and identifier to whichever screen singleton matches the
 * current state. The canvas state is checked first, then the engine state. When nothing matches,
 * nothing is drawn. Touch callbacks take no action. Only identifier 301 gets a nonzero preferred
 * size, and that size is also passed to the screen as the cell's drawing bounds.
 */
package com.garlevel.worldofcricket.ui.batsmanselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;

public class PlayerSelectionFlagCustomControl extends CustomControl{

	
	/**
	 * Passed through to the screen painter, which decides what it selects.
	 */
	int id;
	
	public int identifier;	
	public boolean isControlSelected ;
	
	
	public PlayerSelectionFlagCustomControl(int id, int identifier) {
		this.id =id;
		this.identifier = identifier;
	}
	
	


	@Override
	public void callpointerRealease(int x2, int y2) {
		
	}

	@Override
	public void callpointerPressed(int x2, int y2) {
	}

	@Override
	public void callpointerDragged(int x, int y) {
		
	}
	
	
	@Override
	public void paint(Canvas canvas, Paint paint) {
		
		// Canvas state 24 takes priority, so the engine state is not consulted in that case.
		if(WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 24){ 
			AllTeamUpgradeMenu.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),paint);	
		}else
		
		if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 30){ 
			PlayerSelection.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),paint);	
		}else
		
		if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 39){ 
			BowlerSelection.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),paint);	
		}else
		if(WorldOfCricketEngine.getWorldOfCricketEngineState() == 45){ 
			// Engine state 45 reaches the same painter as canvas state 24.
			AllTeamUpgradeMenu.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(),paint);	
		}
		
	}


	@Override
	public int getPreferredHeight() {
		// The flag height is rescaled using 48. Any other identifier gives 0, so such a control is
		// painted into an empty area.
		if(identifier == 301){
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
		}else
			
		return 0;
	}


	@Override
	public int getPreferredWidth() {
		
		if(identifier == 301){
			return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 48);
		}else
			
		return 0;
	
	}


	@Override
	public int getClassCode() {
		// The same code is returned for every instance.
		return 0;
	}
	
	
}
