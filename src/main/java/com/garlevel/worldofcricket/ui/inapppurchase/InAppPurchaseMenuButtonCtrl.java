/*
 * Paints one store button whose look depends on its id: 13 draws a BUY label, 14 a FREE label, and
 * 17 a remove-ads panel with its price and icon. The BUY and FREE buttons switch from blue to
 * yellow colours when selected or when InAppPurchaseMenu's current state equals index. Size comes
 * from preferWidth and preferHeight, which are set from outside, and the pointer callbacks are
 * empty.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public final class InAppPurchaseMenuButtonCtrl extends CustomControl {
	/**
	 * State value of InAppPurchaseMenu that highlights this button while it is current.
	 */
	public int index;
	public int preferWidth;
	public int preferHeight;
	public int offset;
	
	//remove ads variables 
	public int removeAdsHeight, removeAdsWidth, removeAdsY;

	public InAppPurchaseMenuButtonCtrl(int id) {
		super(id);
	}

	@Override
	public void callpointerPressed(int pressX, int y) {
		
	}

	@Override
	public void callpointerDragged() {
		
	}

	@Override
	public void callpointerRealease(int pressX, int y) {
		
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		switch (id) {
		case 13:

			// Blue with palette 13 only when neither selected nor matching the menu state; either
			// condition alone gives the yellow style with palette 62.
			if (!selected && InAppPurchaseMenu.getInstance().curretnState != index) {
				StringBuffer sb = new StringBuffer();
				sb.append(StringConstant.BUY).append(" ~");
				GraphicsUtil.fillDoubleRectWithText(sb.toString(), Constants.ARIAL_B,
						13, 0, 0, preferWidth, preferHeight, offset,
						Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
			}else {
				StringBuffer sb = new StringBuffer();
				sb.append(StringConstant.BUY).append(" ~");
				GraphicsUtil.fillDoubleRectWithText(sb.toString(), Constants.ARIAL_B,
						62, 0, 0, preferWidth, preferHeight, offset,
						Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
			}

			break;
		case 14:

			if (!selected && InAppPurchaseMenu.getInstance().curretnState != index) {
				StringBuffer sb = new StringBuffer();
				sb.append(StringConstant.FREE).append(" ~");
				GraphicsUtil.fillDoubleRectWithText(sb.toString(), Constants.ARIAL_B,
						13, 0, 0, preferWidth, preferHeight, offset,
						Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
			}else {
				StringBuffer sb = new StringBuffer();
				sb.append(StringConstant.FREE).append(" ~");
				GraphicsUtil.fillDoubleRectWithText(sb.toString(), Constants.ARIAL_B,
						62, 0, 0, preferWidth, preferHeight, offset,
						Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
			}
			break;
		case 17: {
			if(selected){
				canvas.save();
				// The scale is opened here and closed by the matching selected check at the end of
				// the case, so the whole panel grows by four percent about its centre.
				canvas.scale(1.04f, 1.04f, (preferWidth>>1), (preferHeight>>1));
			}
			float startOpy1 = removeAdsY;


			float startOpx1 = 0;
			// The panel reaches offset << 2 past removeAdsWidth, so an offset of 5 adds 20 pixels.
			float endOpx1 = removeAdsWidth + (offset << 2);
			float height1 = removeAdsHeight;

			int[] remove_ads_gradient_clrs = {0xFF043667, 0xFF050133};
			paint.setShader(new LinearGradient(startOpx1, startOpy1, startOpx1, startOpy1 + height1, //
					remove_ads_gradient_clrs, null, Shader.TileMode.MIRROR));
			canvas.save();
			paint.setStyle(Paint.Style.FILL);
			RectF oval1 = new RectF(startOpx1, startOpy1, startOpx1 + endOpx1, startOpy1 + height1);
			// The corner radius is one eighth of the height, so a height of 80 gives 10.
			canvas.drawRoundRect(oval1, (((int) height1) >> 3), (((int) height1) >> 3), paint);
			canvas.restore();

			// Reset clears the gradient shader from the shared paint so later drawing does not use
			// it, then smoothing is turned back on.
			paint.reset();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);

			Constants.ARIAL_B.setColor(13);
			StringBuilder removeAdsString = new StringBuilder();
			removeAdsString.append(StringConstant.RemoveAds).append("\n");
			// The label and the price from packPrice[5] are joined with a newline and drawn as a
			// page in the same box as the panel.
			removeAdsString.append(InAppPurchaseMenu.packPrice[5]);
			Constants.ARIAL_B.drawPage(canvas, removeAdsString.toString(), 0, removeAdsY, removeAdsWidth, removeAdsHeight, 272);


			Bitmap removeAdsIcon =Constants.REMOVE_ADS_ICON.getImage();
			// The icon is placed at removeAdsWidth, just past the text area, at the top of the
			// control.
			GraphicsUtil.drawBitmap(removeAdsWidth, 0, 0, removeAdsIcon, canvas, paint);

			if(selected){
				canvas.restore();
			}

		}
			break;
		}
	}

}
