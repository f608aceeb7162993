/*
 * Sizes one element of the alert popup and forwards its input. Every paint and pointer call is
 * handed to the AlertPopupMenu singleton along with the id. The size is chosen by id, not by
 * identifier, and element 20 collapses to zero while the popup's isShowAlert flag is set.
 */
package com.garlevel.worldofcricket.ui.teamplayerchagne;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;

public class AlertPopupCustomControl extends CustomControl {
	public int id;
	public int identifier;
	public boolean isControlSelected;

	public AlertPopupCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		AlertPopupMenu.getInstance().paintCustomControl(c, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), p);
	}

	@Override
	public int getPreferredHeight() {
		switch (id) {
		case 5:
			return Util.getScaleValue(60, Constants.xScale);
		case 15:
			// This also sets the colour of the shared bold font as a side effect, so later text
			// drawn with that font uses colour 9 until something changes it.
			Constants.ARIAL_B.setColor(9);
			return com.garlevel.util.Util.getScaleValue(60, Constants.yScale);
		case 18:
			return Util.getScaleValue(150, Constants.xScale);
		case 19:
			// Leaves room for the close image plus 20 vertically scaled units.
			return Constants.CROSS_IMG.getHeight() + com.garlevel.util.Util.getScaleValue(20, Constants.yScale);
		case 20:
			// takes no space while the alert is shown
			if (AlertPopupMenu.getInstance().isShowAlert) {
				return 0;
			}
			return Util.getScaleValue(60, Constants.xScale);
		default:
			return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 45); 
		}
	}

	@Override
	public int getPreferredWidth() {
		switch (id) {
		case 5: 
			return Util.getScaleValue(275, Constants.yScale);
		case 15:
			Constants.ARIAL_B.setColor(9);
			 // The width is exactly the measured width of this caption in the bold font, so a
			 // longer caption makes the element wider.
			 return Constants.ARIAL_B.getStringWidth("Confirm IX Team");
		case 18:
			return Util.getScaleValue(650, Constants.yScale);
		case 19:
			return Constants.CROSS_IMG.getWidth() ;
		case 20:
			// takes no space while the alert is shown
			if (AlertPopupMenu.getInstance().isShowAlert) {
				return 0;
			}
			return Util.getScaleValue(275, Constants.yScale);
		default:
			// Unknown ids fall back to a fixed, unscaled 30 pixels, while their height comes from
			// the flag height.
			return 30; 
		}
	}

	@Override
	public void callpointerPressed(int arg0, int arg1) {
		AlertPopupMenu.getInstance().customControlPointerPressed(arg0, arg1, id);

	}

	@Override
	public void callpointerRealease(int arg0, int arg1) {
		AlertPopupMenu.getInstance().customControlPointerReleased(arg0, arg1, id);

	}

	@Override
	public void callpointerDragged(int arg0, int arg1) {
		AlertPopupMenu.getInstance().customControlPointerDragged(arg0, arg1, id);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
