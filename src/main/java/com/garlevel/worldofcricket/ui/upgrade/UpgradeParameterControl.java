/*
 * Draws one row of an upgrade stat table in three shaded columns: the attribute name, the current
 * level and the upgraded level. setProperties fills the row, shortening long names so they fit the
 * first column.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public final class UpgradeParameterControl extends CustomControl {

	public final int controlWidth;
	public final int controlheight;
	public String attributeValue;
	public int currentLevel;
	public int upradedLevel;

	// Column widths as percentages of the control width
	public final int attributeWidthPercentage;
	public final int currentLevelWidthPercentage;
	public final int paddingPercentage;

	public final int maxCharactors = 10;

	public UpgradeParameterControl() {
		super(-1);

		controlWidth = Util.getScaleValue(255, Constants.xScale);
		controlheight = Util.getScaleValue(40, Constants.yScale);
		this.attributeValue = StringConstant.POWER;
		
		attributeWidthPercentage = 59;
		currentLevelWidthPercentage = 20;
		paddingPercentage = 1;
	}

	@Override
	public int getPreferredWidth() {

		return controlWidth;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {

		return controlheight;
	}

	@Override
	public void paint(android.graphics.Canvas canvasIMPL, android.graphics.Paint paintIMPL) {
		paintIMPL.setColor(0xffcdc4a5);
		GraphicsUtil.fillRect(0, 0, controlWidth, controlheight, canvasIMPL, paintIMPL);
		int width = (controlWidth * attributeWidthPercentage / 100);
		Constants.ARIAL_B.setColor(24);
		// The name is inset by an eighth of its column width; with a 150-wide column that is 18
		// pixels.
		Constants.ARIAL_B.drawPage(canvasIMPL, attributeValue, width >> 3, 0, width, controlheight, 257);

		width = controlWidth * currentLevelWidthPercentage / 100;
		paintIMPL.setColor(0xffe6dcb9);
		GraphicsUtil.fillRect((controlWidth * attributeWidthPercentage / 100), 0, width, controlheight, canvasIMPL, paintIMPL);
		Constants.ARIAL_B.setColor(55);
		Constants.ARIAL_B.drawPage(canvasIMPL, "" + currentLevel, (controlWidth * attributeWidthPercentage / 100), 0, width, controlheight, 272);

		paintIMPL.setColor(0xffe6dcb9);
		GraphicsUtil.fillRect(((controlWidth * attributeWidthPercentage / 100) + width + (controlWidth * paddingPercentage / 100)), 0, width, controlheight, canvasIMPL, paintIMPL);

		Constants.ARIAL_B.setColor(61);

		// A changed level gets an extra marker after the number so that an upgrade stands out; an
		// unchanged level is drawn as a bare number.
		if (currentLevel != upradedLevel) {
			Constants.ARIAL_B.drawPage(canvasIMPL,upradedLevel  + " `", (controlWidth * attributeWidthPercentage / 100) + width + (controlWidth * paddingPercentage / 100), 0, width,
					controlheight, 272);
		}else{
			Constants.ARIAL_B.drawPage(canvasIMPL, upradedLevel + "", (controlWidth * attributeWidthPercentage / 100) + width + (controlWidth * paddingPercentage / 100), 0, width,
					controlheight, 272);
		}
	}

	@Override
	public void callpointerPressed(int x, int y) {
		

	}

	@Override
	public void callpointerRealease(int x, int y) {
	

	}

	public void setProperties(int currentLevel, int upradedLevel, String attributeValue) {
		// Names of 10 or more characters become their first 7 characters plus "...", exactly 10 in
		// total. A 12-character name loses 5 characters, and a name of exactly 10 is shortened
		// too; null passes through unchanged.
		if (attributeValue != null && attributeValue.length() >= maxCharactors) {
			attributeValue = attributeValue.substring(0, maxCharactors - 3) + "...";
		}
		this.attributeValue = attributeValue;
		this.currentLevel = currentLevel;
		this.upradedLevel = upradedLevel;

	}

	@Override
	public void callpointerDragged() {
		

	}

}
