/*
 * A text-width cell in the team choose menu. Painting and press, release and drag events are
 * forwarded to the TeamChooseMenu singleton with the id only, so the touch coordinates are
 * dropped.
 */
package com.garlevel.worldofcricket.ui.teamplayerchagne;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public class TeamChooseCustomControl extends CustomControl {
	public int id;
	public int identifier;
	public boolean isControlSelected;

	public TeamChooseCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void paint(Canvas c, Paint p) {
		TeamChooseMenu.getInstance().paintCustomControl(id, getPreferredWidth(), getPreferredHeight(), c, p);
	}

	@Override
	public int getPreferredHeight() {

		return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, 48);
	}

	@Override
	public int getPreferredWidth() {
		// The width is the bold font's measured width of the rest-of-team caption. The colour is
		// set first on the shared font, which also affects later drawing with it.
		Constants.ARIAL_B.setColor(0);
		return Constants.ARIAL_B.getStringWidth(StringConstant.Rest_of_the_Team);
	}

	@Override
	public void callpointerPressed(int arg0, int arg1) {
		TeamChooseMenu.getInstance().customControlPointerPressed(id);

	}

	@Override
	public void callpointerRealease(int arg0, int arg1) {
		// These handlers are shared with the flag cells, and only the id tells the two kinds
		// apart.
		TeamChooseMenu.getInstance().customControlPointerRealease(id);

	}

	@Override
	public void callpointerDragged(int arg0, int arg1) {
		TeamChooseMenu.getInstance().customControlPointerDragged(id);

	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
