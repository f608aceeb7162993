/*
 * A main-menu settings button drawn as a background image with an icon chosen by its identifier.
 * Its preferred size is the background image's size, and when the control is selected the drawing
 * is scaled up around its centre. Pointer callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class WorldOfCricketMainMenuSettingsCustomControl extends CustomControl{

	private int preferWidrth = 20;
	private int preferHeight = 20;
	
	public WorldOfCricketMainMenuSettingsCustomControl(int id,int identifer) {
		super(id);
		super.setIdentifier(identifer);
		// The defaults of 20 are replaced at construction by the background image's width and
		// height.
		preferWidrth = Constants.SETTING_CONTROL_BG.getWidth();
		preferHeight = Constants.SETTING_CONTROL_BG.getHeight();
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
		
		// enlarge the selected control around its centre
		if(isSelected()){
			g.save();
			// The pivot is half the size (>>1 divides by two): for a 100x60 image the pivot is
			// (50,30) and the drawn size becomes 110x66, centred on the same point.
			g.scale(1.1F, 1.1F, preferWidrth>>1, preferHeight>>1);
		}
		
		GraphicsUtil.drawBitmap(g, Constants.SETTING_CONTROL_BG.getImage(), 0, 0, 0, paint);
		
		// Identifiers 237 to 240 each draw one icon at the centre of the background; any other
		// identifier leaves just the background.
		switch (super.getIdentifier()) {

		case 237:
			GraphicsUtil.drawBitmap(g, Constants.SETTING_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paint);
			break;

		case 239:
			GraphicsUtil.drawBitmap(g, Constants.GOOGLE_PLAY_SIGN_IN_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paint);
			break;

		case 240:
			GraphicsUtil.drawBitmap(g, Constants.FACEBOOK_LIKE_MENU_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paint);
			break;

		case 238:
			GraphicsUtil.drawBitmap(g, Constants.SHARE_ICON.getImage(), preferWidrth>>1, preferHeight>>1, 80, paint);
			break;
		default:
			break;

		}
		
		// The restore is done only when the matching save above was made.
		if(isSelected()){
			g.restore();
		}
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidrth;
	}
	
	
}
