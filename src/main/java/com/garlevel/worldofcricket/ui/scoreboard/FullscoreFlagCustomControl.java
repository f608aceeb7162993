/*
 * Draws a flag or label cell on the full scoreboard by handing painting and touch events to a
 * board singleton. The board is Fullscreenboard_Result only when the canvas state is 3 and the
 * engine state is 56; in every other case it is Fullscreenboard. Each call passes this control's
 * id, and the paint call also passes its preferred size. The size is worked out from the id:
 * rescaled flag dimensions for most ids, and measured text for ids 20 and 21.
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;

public class FullscoreFlagCustomControl extends CustomControl {
	public int id;
	public boolean isControlSelected;
	public int identifier;
	public FullscoreFlagCustomControl(int Id, int identifier) {
		super();
		this.id = Id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		// Only canvas state 3 together with engine state 56 picks the result board. Canvas state 3
		// with any other engine state, and every other canvas state, both end in the same
		// Fullscreenboard call.
		if (3 == WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			if (56 == WorldOfCricketEngine.getWorldOfCricketEngineState()) {
				Fullscreenboard_Result.getInstance().paintCustomControl(
						id,
						getPreferredWidth(),
						getPreferredHeight(), g, paint);
				// Returning here keeps the Fullscreenboard call below from painting over the
				// result board's drawing.
				return;
			}
			Fullscreenboard.getInstance().paintCustomControl(
					id,
					getPreferredWidth(),
					getPreferredHeight(), g, paint);
		}else {
			Fullscreenboard.getInstance().paintCustomControl(
					id,
					getPreferredWidth(),
					getPreferredHeight(), g, paint);
		}
	
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		// Ids 15 and 16 use a height scale of 70 but a width scale of 72, so their aspect differs
		// slightly from the other flags. Id 20 and every unlisted id use 48 for both dimensions.
		if (id == 15 || id == 16) {
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 70);
		}else if(id == 20){
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
		}else if(id == 21){
			// ARIAL_B is a shared static font, and setColor changes it for every later user. After
			// this branch it is left with color 48. The height is the sum of two measured lines: a
			// country-name sample and the "1st" inning label.
			Constants.ARIAL_B.setColor(0);
			int height1 = Constants.ARIAL_B.getStringHeight("INDIA") ;
			Constants.ARIAL_B.setColor(48);
			int height2 = Constants.ARIAL_B.getStringHeight( "1st " + StringConstant.INNING) ;
			return height1+height2;
		}
		return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
	}

	  @Override
	    public int getPreferredWidth() {
		  if (id == 15 || id == 16) {
				return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 72);
			}else if(id == 20){
				// Ids 20 and 21 share one width, measured from the sample text including its
				// padding spaces. Id 21 is therefore as wide as id 20 but taller.
				Constants.ARIAL_B.setColor(0);
				return Constants.ARIAL_B.getStringWidth( " < BATTING > " ); 
			}else if(id == 21){
				Constants.ARIAL_B.setColor(0);
				return Constants.ARIAL_B.getStringWidth( " < BATTING > " ); 
			}
	    	return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, 48);
		  
	    }

	@Override
	public void callpointerPressed(int x, int y) {
		// Presses, releases and drags pick their board the same way paint does, so a touch always
		// reaches the board that drew the control.
		if (3 == WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			if (56 == WorldOfCricketEngine.getWorldOfCricketEngineState()) {
				Fullscreenboard_Result.getInstance().customControlPointerPressed(id);
				return;
			}
			Fullscreenboard.getInstance().customControlPointerPressed(id);
		}else {
			Fullscreenboard.getInstance().customControlPointerPressed(id);
		}
	}
	@Override
    public void callpointerRealease(int x, int y) {
		if (3 == WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			if (56 == WorldOfCricketEngine.getWorldOfCricketEngineState()) {
				Fullscreenboard_Result.getInstance().customControlPointerRealease(id);
				return;
			}
			Fullscreenboard.getInstance().customControlPointerRealease(id);
		}else {
			Fullscreenboard.getInstance().customControlPointerRealease(id);
		}
      
    }

	@Override
    public void callpointerDragged(int x, int y) {
		if (3 == WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			if (56 == WorldOfCricketEngine.getWorldOfCricketEngineState()) {
				Fullscreenboard_Result.getInstance().customControlPointerDragged(id);
				return;
			}
			Fullscreenboard.getInstance().customControlPointerDragged(id);
		}else {
			Fullscreenboard.getInstance().customControlPointerDragged(id);
		}
      
    }
}
