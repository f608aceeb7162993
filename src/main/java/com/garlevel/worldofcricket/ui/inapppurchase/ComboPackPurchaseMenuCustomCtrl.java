/*
 * Draws a price button as a custom widget control. The constructor fixes the button's size from
 * scaled reference values and reads the price once. paint then draws a double rectangle holding
 * that price, enlarged when the control is selected.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.Util;

public class ComboPackPurchaseMenuCustomCtrl  extends CustomControl{
	private int index;
	
	private int preferWidth;
	private int preferHeight;
	
	private int offset;

	String price;

	/**
	 * The index becomes the framework identifier. Width 196, height 70 and offset 4 are scaled by
	 * the vertical scale. The price is the cached store price of SKU 4, or $49.99 if none is
	 * cached, and it is read only here.
	 */
	public ComboPackPurchaseMenuCustomCtrl(int id, int index) {
		super(id);
		super.setIdentifier(index);
		
		preferWidth = Util.getScaleFloatValue(196.0F, Constants.yScale);
		preferHeight = Util.getScaleFloatValue(70.0F, Constants.yScale);
		
		offset = Util.getScaleValue(4, Constants.yScale);
		 price = "$49.99";
			String val = WorldOfCricketActivity.getInstance().getSkuPrices()
					.get(WorldOfCricketActivity.getInstance().getSKUName(4));
			String strValue = val;
			if (val != null) {
				price = strValue;
			}
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		if (isSelected()) {
			canvas.save();
			// Scales by 1.1 about the control's centre, for example (98, 35) for an unscaled 196
			// by 70 control; save and restore keep the scale from affecting later drawing.
			canvas.scale(1.1f, 1.1f, preferWidth >> 1, preferHeight >> 1);
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xFF077300, 0xFF04B203, canvas, paint);
			canvas.restore();
		} else{
			GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B, 13, 0, 0, preferWidth, preferHeight, offset, 0xFF077300, 0xFF04B203, canvas, paint);
		}
		}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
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
