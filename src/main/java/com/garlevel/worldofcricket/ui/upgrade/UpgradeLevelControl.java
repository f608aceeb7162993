/*
 * Display-only label showing the LEVEL text followed by a medal icon, chosen by
 * PlayerManager.getMedalType(upgradeIndex), with the upgrade number centred on the icon; the touch
 * handlers do nothing.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import com.garlevel.gg.GGHandler;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;

public final class UpgradeLevelControl extends CustomControl{

	public int padding;
	public int upgradeIndex;
	
	public UpgradeLevelControl(int id) {
		super(id);
	}

	@Override
	public int getPreferredWidth() {
		// Width is the label width plus padding plus the width of icon frame 5. Both id branches
		// compute the same value.
		int width = 0;
		Constants.ARIAL_B.setColor(63);
		if(this.id == 11){
			width = GGHandler.SMALL_ICON_GG.getFrameWidth(5) + padding + Constants.ARIAL_B.getStringWidth(StringConstant.LEVEL);
		}else{
			width = GGHandler.SMALL_ICON_GG.getFrameWidth(5) + padding + Constants.ARIAL_B.getStringWidth(StringConstant.LEVEL);
		}
		return width;
	}

	@Override
	public int getPreferredHeight() {
		return (GGHandler.SMALL_ICON_GG.getFrameHeight(5));
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(android.graphics.Canvas canvasIMPL, android.graphics.Paint paintIMPL) {
		Constants.ARIAL_B.setColor(63);
		Constants.ARIAL_B.drawString(canvasIMPL, StringConstant.LEVEL, 0, getPreferredHeight() >> 1, 257);
		int x = Constants.ARIAL_B.getStringWidth(StringConstant.LEVEL) + padding;
		// The icon starts just after the label and padding. The layout is measured on frame 5,
		// whichever medal frame is actually drawn, so medals of a different size would be
		// off-centre.
		GGHandler.SMALL_ICON_GG.DrawFrame(canvasIMPL, PlayerManager.getMedalType(upgradeIndex), x, (getPreferredHeight() >> 1) - (GGHandler.SMALL_ICON_GG.getFrameHeight(5) >> 1), 0);
		Constants.ARIAL_B.setColor(48);
		Constants.ARIAL_B.drawString(canvasIMPL, upgradeIndex + "", x + (GGHandler.SMALL_ICON_GG.getFrameWidth(5) >> 1), getPreferredHeight() >> 1, 272);
	}

	@Override
	public void callpointerPressed(int x, int y) {
		
		
	}

	@Override
	public void callpointerRealease(int x, int y) {
		
		
	}

	@Override
	public void callpointerDragged() {
		
		
	}

}
