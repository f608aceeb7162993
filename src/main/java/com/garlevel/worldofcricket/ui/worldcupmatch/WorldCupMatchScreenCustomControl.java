/*
 * Draws three fixed-size buttons for the world cup match screen, chosen by identifier: 1301 shows
 * standings, 1302 shows fixtures, and 1304 shows a play button with a price. load() fixes each
 * button's size and, for 1304, the text positions, and paint() draws from those fields. A selected
 * standings or fixtures button is drawn in yellow and an unselected one in blue, while the play
 * button is green either way. Pointer callbacks do nothing here. The reported size comes only from
 * load(), so it must run before the control is laid out.
 */
package com.garlevel.worldofcricket.ui.worldcupmatch;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public final class WorldCupMatchScreenCustomControl extends CustomControl {

	public int preferWidth;
	public int preferHeight;
	public int offset;
	public int playStringX;
	public int playAmountX;

	public WorldCupMatchScreenCustomControl(int identifier) {
		super(identifier);
		
	}
	
	
	public void load() {
		int identifier = this.identifier;
		switch (identifier) {
		case 1301:{
			// Width, height and border all scale by the vertical factor, so the button keeps its
			// shape on any screen ratio.
			preferWidth = Util.getScaleValue(196, Constants.yScale);
			preferHeight =Util.getScaleValue(68, Constants.yScale);
			offset = Util.getScaleValue(4, Constants.yScale);
			break;
		}
		case 1302:{
			preferWidth = Util.getScaleValue(196,Constants.yScale);
			preferHeight=Util.getScaleValue(68, Constants.yScale);
			offset = Util.getScaleValue(4, Constants.yScale);
			break;
		}
		case 1304:{
			preferWidth = Util.getScaleValue(196,Constants.yScale);
			preferHeight=Util.getScaleValue(68, Constants.yScale);
			offset = Util.getScaleValue(4, Constants.yScale);
			// The font colour is set before measuring so that the width is taken in the same state
			// used when the amount is drawn.
			Constants.ARIAL_B.setColor(55);
			// Centres the whole "PLAY $10" text as one string. For example, a width of 196 and a
			// text width of 120 give an x of 38. The amount is then drawn right after the width of
			// "PLAY".
			playStringX = ((preferWidth-Constants.ARIAL_B.getStringWidth(StringConstant.PLAY+" $10"))>>1);
			playAmountX = playStringX + Constants.ARIAL_B.getStringWidth(StringConstant.PLAY);
			break;
		}
		}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		int identifier = this.identifier;
		switch (identifier) {
		case 1301:{
			if(selected){
				GraphicsUtil.fillDoubleRectWithText(StringConstant.STANDINGS,Constants.ARIAL_N,0,0,0,preferWidth,preferHeight,offset, Constants.yellowDarkColor, Constants.yellowLightColor,canvas, paint);
			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.STANDINGS,Constants.ARIAL_N,0,0,0,preferWidth,preferHeight,offset, Constants.blueDarkColor, Constants.blueLightColor,canvas, paint);
			}
			break;
		}
		case 1302:{
			if(selected){
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES,Constants.ARIAL_N,0,0,0,preferWidth,preferHeight,offset,Constants.yellowDarkColor, Constants.yellowLightColor,canvas, paint);
			}else{
				GraphicsUtil.fillDoubleRectWithText(StringConstant.FIXTURES,Constants.ARIAL_N,0,0,0,preferWidth,preferHeight,offset, Constants.blueDarkColor, Constants.blueLightColor,canvas, paint);
			}
			break;
		}
		case 1304:{
			if(selected){
				GraphicsUtil.fillDoubleRect(0,0,preferWidth,preferHeight,offset, Constants.greenDarkColor, Constants.greenLightColor,canvas, paint);
			}else{
				GraphicsUtil.fillDoubleRect(0,0,preferWidth,preferHeight,offset, Constants.greenDarkColor, Constants.greenLightColor,canvas, paint);
			}
			
			// The word and the amount use different colours. The amount starts where the measured
			// word ends, so the two read as one string.
			Constants.ARIAL_B.setColor(32);
			// Both parts share the vertical midpoint of the button and the same anchor, so they
			// line up on one baseline.
			Constants.ARIAL_B.drawString(canvas, StringConstant.PLAY, playStringX, preferHeight >> 1, 257);
			Constants.ARIAL_B.setColor(55);
			Constants.ARIAL_B.drawString(canvas, " $10", playAmountX, preferHeight >> 1, 257);
			
			break;
		}
		}

	}

	@Override
	public void callpointerPressed(int eventX, int eventY) {

	}

	@Override
	public void callpointerRealease(int eventX, int eventY) {

	}

	@Override
	public void callpointerDragged() {

	}
	/**
	 * Returns 0 until load() runs, and stays 0 for any identifier that load() does not handle.
	 */
	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
