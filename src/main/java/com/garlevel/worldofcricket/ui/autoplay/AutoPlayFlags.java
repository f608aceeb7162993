/*
 * Draws a country's flag at the origin, scaled by flagControlPercentage, with the country's short
 * name centred beneath it and verticalePadding between them. countryId picks both the image and
 * the name. Preferred width and height use the same scaling and padding, so the measured size
 * matches the drawing. Touch callbacks do nothing.
 */
package com.garlevel.worldofcricket.ui.autoplay;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.players.PlayerManager;

public final class AutoPlayFlags extends CustomControl {

	public int countryId;
	public int flagControlPercentage;
	public int verticalePadding;

	public AutoPlayFlags(int _controlId) {
		super(_controlId);
	}

	@Override
	public void callpointerPressed(int pointerX, int pointerY) {
	}

	@Override
	public void callpointerDragged() {
	}

	@Override
	public void callpointerRealease(int pointerX, int pointerY) {
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(countryId), 0L, 0, flagControlPercentage, paint);
		Constants.ARIAL_B.setColor(40);
		// Centres the name under the flag: a flag width of 80 and a text width of 30 put x at 40 -
		// 15 = 25.
		Constants.ARIAL_B.drawString(canvas, PlayerManager.getCountryShortName(countryId),
				(getPreferredWidth() >> 1) - (Constants.ARIAL_B.getStringWidth(PlayerManager.getCountryShortName(countryId)) >> 1),
				GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagControlPercentage) + verticalePadding, 0);
	}

	@Override
	public int getPreferredWidth() {
		return GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, flagControlPercentage);
	}

	@Override
	public int getPreferredHeight() {
		Constants.ARIAL_B.setColor(40);
		// The height is measured from the sample text "IND", not from the actual country name,
		// using the same font and colour as paint.
		int stringHeight = Constants.ARIAL_B.getStringHeight("IND");
		return GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, flagControlPercentage) + stringHeight
				+ verticalePadding;
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
