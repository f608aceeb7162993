/*
 * Sizes and paints one fixed-layout purchase-menu element, choosing both its size and its drawing
 * by the value of identifier. Identifier 3001 draws the price string on a two-tone rectangle and
 * enlarges it by ten percent about its centre while selected. Identifier 3005 draws a black
 * rounded panel and lays out an icon frame followed by three coloured strings, centred across the
 * width. The pointer callbacks are empty, so taps and drags are left to the container that holds
 * the control.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.Util;

public final class AllMaxProPurchaseMenuCustomCtrl extends CustomControl {

	public int offset;
	/**
	 * Only 3001 and 3005 paint anything; 3002 and 3003 still report a size, and any other value
	 * reports 1 by 1.
	 */
	public int identifier;
	/**
	 * Text drawn inside the two-tone rectangle for identifier 3001; offset is passed with it to
	 * the same call.
	 */
	public String price;

	public AllMaxProPurchaseMenuCustomCtrl(int id) {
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
		
		// Each size is a base value passed through Util.getScaleValue with a screen scale factor,
		// so the layout follows the device resolution.
		if (identifier == 3001) {
			return Util.getScaleValue(180, Constants.xScale);
		}else if (identifier == 3002) {
			return Util.getScaleValue(350, Constants.xScale);
		}else if (identifier == 3003) {
			return Util.getScaleValue(180, Constants.xScale);
		}else if (identifier == 3005) {
			return Util.getScaleValue(240, Constants.yScale);
		}
		return 1;
	}

	@Override
	public int getPreferredHeight() {
		if (identifier == 3001) {
			return Util.getScaleValue(60, Constants.yScale);
		}else if (identifier == 3002) {
			return Util.getScaleValue(60, Constants.yScale);
		}else if (identifier == 3003) {
			return Util.getScaleValue(70, Constants.yScale);
		}else if (identifier == 3005) {
			return Util.getScaleValue(50, Constants.yScale);
		}
		return 1;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		if (identifier == 3001) {
			if (selected) {
				
				canvas.save();
				// The pivot is half the width and height, so the button grows in place instead of
				// from its top-left corner; save and restore keep the scale from reaching later
				// drawing.
				canvas.scale(1.10f, 1.10f, getPreferredWidth() >> 1, getPreferredHeight() >> 1);
				GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B,
						13, 0, 0, getPreferredWidth(), getPreferredHeight(), offset,
						0xFF077300, 0xFF04B203, canvas, paint);
				canvas.restore();
			}else {
				GraphicsUtil.fillDoubleRectWithText(price, Constants.ARIAL_B,
						13, 0, 0, getPreferredWidth(), getPreferredHeight(), offset,
						0xFF077300, 0xFF04B203, canvas, paint);
			}
		}else if (identifier == 3005) {
			int distance_x = com.garlevel.miniframework.Util.getScaleValue(10, Constants.xScale);
			int distance_y = com.garlevel.miniframework.Util.getScaleValue(4, Constants.yScale);
			
			int gg_w = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
			// Each string is measured after setting the same palette it is drawn with below, so
			// the widths used for centring match the widths actually drawn.
			Constants.ARIAL_B.setColor(9);
			int string_width1 = Constants.ARIAL_B.getStringWidth("X/");
			Constants.ARIAL_B.setColor(91);
			int string_width2 = Constants.ARIAL_B.getStringWidth("XX");
			Constants.ARIAL_B.setColor(86);
			int string_width3 = Constants.ARIAL_B.getStringWidth("100");
			
			int total_width = gg_w + string_width1 + string_width2 + string_width3;
			// The leftover width after the content and three distance_x gaps is halved; for
			// example, a 240 width, 100 of content and a distance_x of 10 give (240 - 130) >> 1 =
			// 55.
			int text_start_x = ((getPreferredWidth() - (total_width+ (distance_x << 1)+distance_x )) >> 1);
			
			
			 paint.setColor(0xFF000000);
			 GraphicsUtil.fillRoundRectWithLarge(0, 0, getPreferredWidth(), getPreferredHeight(),
										canvas, paint);
			
			// The icon's top sits half its frame height above the y used for the strings, which
			// are drawn at the string height of "0983/".
			GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 0, text_start_x, Constants.ARIAL_B.getStringHeight("0983/")-(GGHandler.SMALL_ICON_GG.getFrameHeight(0)>>1), 0);
			
			// draw_x starts one gap after the icon, then moves on by each string's width, so the
			// three strings touch with no gap between them.
			int draw_x =text_start_x+GGHandler.SMALL_ICON_GG.getFrameWidth(0)+distance_x ;
			Constants.ARIAL_B.setColor(9);
			Constants.ARIAL_B.drawString(canvas, "X/", draw_x, Constants.ARIAL_B.getStringHeight("0983/"), 257);
			draw_x =draw_x+Constants.ARIAL_B.getStringWidth("X/") ;
			Constants.ARIAL_B.setColor(91);
			Constants.ARIAL_B.drawString(canvas, "XX", draw_x, Constants.ARIAL_B.getStringHeight("0983/"), 257);
			draw_x =draw_x+Constants.ARIAL_B.getStringWidth("XX") ;
			Constants.ARIAL_B.setColor(86);
			Constants.ARIAL_B.drawString(canvas, "100", draw_x, Constants.ARIAL_B.getStringHeight("0983/"), 257);
				
		}
	}
}
