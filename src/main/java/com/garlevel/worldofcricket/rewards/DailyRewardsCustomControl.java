/*
 * Draws one day's tile on the daily-rewards screen. Each tile has a header strip with the day
 * label, a coin-pack icon chosen by day, and the reward amount from AdsConstants.DAY_REWARDS. For
 * the current day it also draws a highlighted background, a rotating ring of translucent triangles
 * behind the icon, and a Today banner. Size and positions come from public fields the owner sets
 * before painting. Pointer callbacks do nothing, and the ray animation moves forward once per
 * paint call, so its speed follows the repaint rate.
 */
package com.garlevel.worldofcricket.rewards;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.effectengine.ProjectileMotion;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;

public final class DailyRewardsCustomControl extends CustomControl {

	/**
	 * These layout values are assigned by the owner and only read by paint; the preferred-size
	 * getters return them unchanged.
	 */
	public int preferWidth;
	public int preferHeight;
	public int day;

	public int iconX;
	public int iconY;

	public boolean isToday;
	public int todayY;
	public int rewardY;
	public int titleRectHeight;
	/**
	 * Current rotation of the ray ring in degrees, advanced by paint; tringlesCount sets how many
	 * rays there are, and tringleWidth sets each ray's angular width in degrees.
	 */
	public int rotatingAngle;
	public int tringlesCount;
	public int tringleWidth;

	public DailyRewardsCustomControl(int id) {
		super(id);

	}

	@Override
	public final void callpointerPressed(int x, int y) {
	}

	@Override
	public final void callpointerRealease(int x, int y) {
	}

	@Override
	public final void callpointerDragged() {
	}

	@Override
	public final int getClassCode() {
		return 0;
	}

	@Override
	public final int getPreferredHeight() {
		return preferHeight;
	}

	@Override
	public final int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public final void paint(Canvas canvas, Paint paint) {

		if (isToday) {

			GraphicsUtil.fillGradientRect(0, preferWidth, preferHeight,
					canvas, paint, new int[] { -6415224,
							-15197065 });
			paint.setColor(-16637894);
			GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, canvas,
					paint);
			paint.setColor(Constants.yellowLightColor);
			GraphicsUtil.drawRect(0, 0, preferWidth, preferHeight, canvas, paint);
			int circleX = iconX;
			int circleY = iconY;
			// The rays reach half the COIN_PACK_1 image width from the icon point, whichever pack
			// is drawn for this day.
			int radius = (Constants.COIN_PACK_1.getImage().getWidth()) >> 1;

			// tringleWidth is recomputed only for these two resource directories; elsewhere it
			// keeps the value the owner set.
			if (Resources.resDirectory.equals("xlarges")) {
				tringleWidth = Util.getScaleValue(20, Constants.xScale);
			} else if (Resources.resDirectory.equals("xhres")) {
				tringleWidth = Util.getScaleValue(20, Constants.xScale);
			}

			// Advances 10 degrees per paint and wraps at 360, so one full turn takes 36 paints.
			rotatingAngle += 10;
			if (rotatingAngle >= 360) {
				rotatingAngle = 0;
			}
			int initialDegree = rotatingAngle;
			Paint triangleColor = new Paint();
			for (int i = 0; i < tringlesCount; i++) {
				// The angle is advanced before the first ray is drawn, so with 4 rays and
				// rotatingAngle 0 the rays start at 90, 180, 270 and 360 degrees.
				initialDegree = initialDegree + (360 / tringlesCount);

				// The cos and sin results are multiplied by the radius and shifted right by 14, so
				// they are treated as fixed-point values with 14 fractional bits. Each ray is the
				// triangle from the icon point to the edge points at initialDegree and at
				// initialDegree + tringleWidth.
				int x1 = ((ProjectileMotion.cos(initialDegree) * radius) >> 14)
						+ circleX;
				int y1 = ((ProjectileMotion.sin(initialDegree) * radius) >> 14)
						+ circleY;
				int x2 = ((ProjectileMotion.cos(initialDegree + tringleWidth) * radius) >> 14)
						+ circleX;
				int y2 = ((ProjectileMotion.sin(initialDegree + tringleWidth) * radius) >> 14)
						+ circleY;
				triangleColor.setColor(-2130706433);
				Matrix matrix = GraphicsUtil.matrix;
				triangleColor.setStyle(Paint.Style.FILL);
				Path path = new Path();
				path.moveTo(circleX, circleY);
				path.lineTo(x1, y1);
				path.lineTo(x2, y2);
				path.close();
				canvas.save();
				canvas.drawPath(path, triangleColor);
				canvas.restore();
			}

		} else {

			GraphicsUtil.fillGradientRect(titleRectHeight, preferWidth,
					preferHeight - titleRectHeight, canvas, paint, new int[] {
							-16501145,
							-16449229 });

			paint.setColor(-16637894);
			GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, canvas,
					paint);

			paint.setColor(-10714198);
			GraphicsUtil.drawRect(0, 0, preferWidth, preferHeight, canvas, paint);
		}

		Constants.ARIAL_B.setColor(10);

		// From day 5 on, the header adds a trailing plus, so day 7 shows as DAY + " - 7+".
		if (day >= 5) {
			Constants.ARIAL_B.drawPage(canvas, StringConstant.DAY + " - " + day
					+ "+", 0, 0, preferWidth, titleRectHeight, 272);
		} else {
			Constants.ARIAL_B.drawPage(canvas, StringConstant.DAY + " - " + day,
					0, 0, preferWidth, titleRectHeight, 272);

		}

		// Day 2 draws COIN_PACK_1, days 3 and 4 draw COIN_PACK_2 (day 4 mirrored), and every other
		// value draws COIN_PACK_0.
		switch (day) {
		case 0:

			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_0.getImage(), canvas,
					paint);
			break;
		case 1:
			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_0.getImage(), canvas,
					paint);
			break;
		case 2:
			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_1.getImage(), canvas,
					paint);
			break;

		case 3:
			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_2.getImage(), canvas,
					paint);
			break;
		case 4:
			// mirrored coin pack
			canvas.save();
			// Scaling by -1 around the icon point flips the image horizontally in place, and
			// restore undoes the flip so later drawing is unaffected.
			canvas.scale(-1f, 1f, iconX, iconY);
			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_2.getImage(), canvas,
					paint);
			canvas.restore();
			break;
		case 5:
			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_0.getImage(), canvas,
					paint);
			break;
		case 6:
			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_0.getImage(), canvas,
					paint);
			break;
		default:
			GraphicsUtil.drawBitmap(iconX, iconY, 80,
					Constants.COIN_PACK_0.getImage(), canvas,
					paint);
		}

		Constants.ARIAL_B.setColor(96);
		// The reward list is indexed from day 1, so day 1 shows DAY_REWARDS[0].
		Constants.ARIAL_B.drawPage(canvas, "" + AdsConstants.DAY_REWARDS[day - 1]
				+ " ~", 0, rewardY, preferWidth, -1, 272);

		if (isToday == true) {

			canvas.save();
			// The banner is flipped about half its own width at todayY, and the Today label is
			// then placed near the strip's centre, shifted left by a scaled 4.
			canvas.scale(-1, 1, Constants.BONUS_STRIP.getImage().getWidth() >> 1,
					todayY);
			GraphicsUtil.drawBitmap(0, todayY, 5,
					Constants.BONUS_STRIP.getImage(), canvas,
					paint);
			canvas.restore();

			Constants.ARIAL_B.setColor(34);
			Constants.ARIAL_B.drawString(canvas, StringConstant.Today,
					((Constants.BONUS_STRIP.getWidth()) >> 1)
							- Util.getScaleValue(4, Constants.xScale),
					todayY + ((Constants.BONUS_STRIP.getImage().getHeight()) >> 1),
					272);

		}

	}

}
