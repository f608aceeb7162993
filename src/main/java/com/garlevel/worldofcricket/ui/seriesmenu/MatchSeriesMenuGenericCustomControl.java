/*
 * Generic custom control in the series menus that hands its painting and sizing to a menu
 * singleton chosen by identifier. In canvas state 19, every instance paints through
 * MatchSeriesMenu. In state 20, identifier 1602 goes to MatchSeriesVictoryMenu and identifier 1601
 * to MatchSeriesMenu. Other identifiers, and every other canvas state, paint nothing. Touches are
 * ignored.
 */
package com.garlevel.worldofcricket.ui.seriesmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class MatchSeriesMenuGenericCustomControl extends CustomControl {
	int id;
	public boolean isControlSelected;
	public int identifier;
	
	public MatchSeriesMenuGenericCustomControl(int Id, int identifier) {
		super();
		this.id = Id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas g, Paint paint) {
		if (19==WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			// MatchSeriesMenu draws only for ids 7 and 10, so other ids paint nothing in this
			// state.
			MatchSeriesMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint); 
		}else if (20==WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
			switch (identifier) {
			case 1602:
				MatchSeriesVictoryMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint); 
				break;
			case MatchSeriesMenu.MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
				MatchSeriesMenu.getInstance().paintCustomControl(g, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint); 
				break;

			default:
				break;
			}
		}
	}


	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		switch (identifier) {
		case 1602:
			// The size comes from whichever menu would paint identifier 1602 or 1601.
			return MatchSeriesVictoryMenu.getInstance().getCustomHeight(identifier);
		case MatchSeriesMenu.MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return MatchSeriesMenu.getInstance().getCustomHeight(identifier);

		default:
			break;
		}
		// Unknown identifiers fall back to MatchSeriesMenu, which returns 0 for anything but 1601.
		// Such controls therefore report zero height and width.
		return MatchSeriesMenu.getInstance().getCustomHeight(identifier);		
	}

	@Override
	public int getPreferredWidth() {
		
		switch (identifier) {
		case 1602:
			return MatchSeriesVictoryMenu.getInstance().getCustomWidth(identifier);
		case MatchSeriesMenu.MATCH_SERIES_MENU_FLAG_IDEBTIFIER:
			return MatchSeriesMenu.getInstance().getCustomWidth(identifier);

		default:
			break;
		}
		return MatchSeriesMenu.getInstance().getCustomWidth(identifier);		
	}

	/**
	 * Pointer callbacks are empty, so this control consumes no touch events.
	 */
	@Override
	public void callpointerPressed(int x, int y) {

	}
	@Override
	public void callpointerRealease(int x, int y) {

	}
	@Override
	public void callpointerDragged(int x, int y) {

	}
}
