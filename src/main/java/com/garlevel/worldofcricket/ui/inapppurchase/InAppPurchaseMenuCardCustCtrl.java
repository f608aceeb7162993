/*
 * Draws one purchase card in the in-app store and turns a tap on it into a purchase. The pointer
 * handlers only set the isButtonPressed and isButtonReleased flags. paint reads them through
 * paintButton, which starts the action once and clears both flags. Pack 4 switches the
 * InAppPurchaseMenu state, and every other pack ID goes to CricketGameActivity.doPurchase. The
 * layout fields are set from outside and are offsets from the card's top-left corner, while the
 * inherited x and y place the card on screen.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;

public class InAppPurchaseMenuCardCustCtrl extends CustomControl {

	/**
	 * Chooses both the icon drawn in paint and the action in paintButton. Any value other than 4
	 * goes to doPurchase on a tap, and only 0 to 4 have an icon.
	 */
	public int inAppPurchasePackID;
	public boolean isGetExtraBonus;
	public int currentCoinForPack;
	public String packPrice;

	public int preferWidth;
	public int preferHeight;
	public int buttonX;
	public int buttonY;
	public int buttonWidth;
	public int buttonHeight;

	public int offset;
	public int padding;
	public int titleRectHeight;

	// Coins
	public int iconX;
	public int iconY;
	public int lineY;
	public int lineW;
	public int packValueX;
	public int packValueY;

	// Bonus
	public int bonusX;
	public int bonusY;
	public int actualCoinsForPack;
	public int bonusStripX;
	public int bonusStripY;
	public int bonusPercentage;

	// Super Combo
	public boolean isSuperComboPack;

	public boolean isButtonPressed;
	public boolean isButtonReleased;

	public InAppPurchaseMenuCardCustCtrl(int id) {
		super(id);
	}

	@Override
	public void callpointerPressed(int pointerX, int pointerY) {

		// After a press, further presses are ignored until paintButton clears the flag when it
		// handles the release.
		if (isButtonPressed) {
			return;
		}

		if (Util.isInRect(x + buttonX, y + buttonY, buttonWidth, buttonHeight, pointerX, pointerY)) {
			isButtonPressed = true;
		}

		// The whole card rectangle is checked as well, so a press anywhere on the card arms it,
		// not only a press on the button.
		if (Util.isInRect(x, y, getWidth(), getHeight(), pointerX, pointerY)) {
			isButtonPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int pointerX, int pointerY) {

		// A release counts only after a press on this card, and only while no earlier release is
		// still waiting for paint to handle it.
		if (isButtonPressed && !isButtonReleased) {

			if (Util.isInRect(x + buttonX, y + buttonY, buttonWidth, buttonHeight, pointerX, pointerY)) {
				isButtonReleased = true;
			}

			if (Util.isInRect(x, y, getWidth(), getHeight(), pointerX, pointerY)) {
				isButtonReleased = true;
			}
		}

	}

	@Override
	public void callpointerDragged() {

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
	public void paint(Canvas canvas, Paint paint) {

		// The gradient body starts below the title strip at titleRectHeight and fills the
		// remaining preferHeight - titleRectHeight.
		int titleAreaColor[] = { 0xff043667, 0xff050133 };
		GraphicsUtil.fillGradientRect(titleRectHeight, preferWidth, (preferHeight - titleRectHeight), canvas, paint, titleAreaColor);

		paint.setColor(0xff02203a);
		GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, canvas, paint);

		paint.setColor(0xff5c83aa);
		GraphicsUtil.drawRect(0, 0, preferWidth, preferHeight, canvas, paint);

		if (isSuperComboPack) {
			ImageLoadInfo info = Constants.SUPER_COMBO_STRIP;
			// The scale argument is the card width over the strip width times 100. For example, a
			// 200-wide card and a 400-wide strip give 50.
			GraphicsUtil.paintRescaleImage(canvas, info.getImage(), 0, 0, (100 * preferWidth) / info.getWidth(), 100f, paint);

			Constants.ARIAL_B.setColor(81);
			Constants.ARIAL_B.drawPage(canvas, StringConstant.SUPER_COMBO, 0, 0, preferWidth, titleRectHeight, 272);
		} else {
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(canvas, StringConstant.COINS, 0, 0, preferWidth, titleRectHeight, 272);
		}

		Constants.ARIAL_B.setColor(3);
		Constants.ARIAL_B.drawString(canvas, currentCoinForPack + "", packValueX, packValueY, 0);

		// Pack 4 is the super combo pack
		if (isGetExtraBonus && inAppPurchasePackID != 4) {

			// Non-combo bonus cards show the actualCoinsForPack figure with a currency sign and
			// ".00", with a red line drawn across it.
			Constants.ARIAL_B.setColor(57);
			Constants.ARIAL_B.drawString(canvas, "\u20B9" + actualCoinsForPack + ".00", bonusX, bonusY, 0);

			paint.setColor(0xffff0000);
			// The stroke width is a quarter of padding, and the line falls by half of padding. For
			// example, padding 8 gives a 2-pixel line that drops 4 pixels across lineW.
			paint.setStrokeWidth((padding >> 2));
			paint.setStyle(Paint.Style.STROKE);

			canvas.drawLine(bonusX, lineY, bonusX + lineW, lineY + (padding >> 1), paint);

			// The line above leaves the shared Paint in red stroke mode. Resetting it keeps later
			// bitmaps and button fills from using those settings, and the smoothing flags are then
			// set again.
			paint.reset();
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);

		}

		switch (inAppPurchasePackID) {
		case 0:
			Bitmap image = Constants.COIN_PACK_1.getImage();
			GraphicsUtil.drawBitmap(iconX, iconY, 0, image, canvas, paint);
			break;
		case 1:
			image = Constants.COIN_PACK_2.getImage();
			GraphicsUtil.drawBitmap(iconX, iconY, 0, image, canvas, paint);
			break;
		case 2:
			image = Constants.COIN_PACK_3.getImage();
			GraphicsUtil.drawBitmap(iconX, iconY, 0, image, canvas, paint);
			break;
		case 3:
			image = Constants.COIN_PACK_4.getImage();
			GraphicsUtil.drawBitmap(iconX, iconY, 0, image, canvas, paint);
			break;
		case 4:
			ImageLoadInfo info = Constants.COMBO_PACK;
			// The combo image is rescaled with the same width ratio as the strip. It sits half its
			// own height lower, minus twice the padding.
			GraphicsUtil.paintRescaleImage(canvas, info.getImage(), iconX, iconY + (info.getHeight() >> 1) - (padding << 1), (100 * preferWidth) / info.getWidth(), 80f, paint);
			break;
		}

		if (isSuperComboPack) {
			paintButton(packPrice, Constants.ARIAL_B, 0xff014b88, 0xff0075d6, paint, canvas);
		} else {
			paintButton(packPrice, Constants.ARIAL_B, 0xff077300, 0xff04b203, paint, canvas);
		}

		if (isSuperComboPack) {
			Bitmap image = Constants.SUPER_COMBO_INFO.getImage();
			GraphicsUtil.drawBitmap(buttonX + padding, buttonY + (buttonHeight >> 1), 66, image, canvas, paint);
		}

		if (isGetExtraBonus) {
			ImageLoadInfo bonusStrip = Constants.BONUS_STRIP;
			Bitmap bonusStripImage = bonusStrip.getImage();
			GraphicsUtil.drawBitmap(bonusStripX, bonusStripY, 65, bonusStripImage, canvas, paint);
			// The mres and lres resource sets use other font colors, and they draw OFF without the
			// one-pixel drop used by the other sets.
			if (Resources.resDirectory.equalsIgnoreCase("mres") || Resources.resDirectory.equalsIgnoreCase("lres")) {
				Constants.ARIAL_B.setColor(38);
			} else {
				Constants.ARIAL_B.setColor(32);
			}
			Constants.ARIAL_B.drawString(canvas, bonusPercentage + "%", bonusStripX + (bonusStrip.getWidth() >> 1), bonusStripY, 24);

			if (Resources.resDirectory.equalsIgnoreCase("mres") || Resources.resDirectory.equalsIgnoreCase("lres")) {
				Constants.ARIAL_B.setColor(38);
				Constants.ARIAL_B.drawString(canvas, StringConstant.OFF, bonusStripX + (bonusStrip.getWidth() >> 1), bonusStripY, 20);
			} else {
				Constants.ARIAL_B.setColor(34);
				Constants.ARIAL_B.drawString(canvas, StringConstant.OFF, bonusStripX + (bonusStrip.getWidth() >> 1), bonusStripY + 1, 20);
			}

		}
	}

	public void paintButton(String text, GFont font, int color, int borderColor, Paint paint, Canvas canvas) {
		// This handles a release recorded by callpointerRealease. The button is drawn 10% larger
		// about its centre for this frame, and both flags are cleared so the action starts only
		// once per tap.
		if (isButtonReleased) {

			canvas.save();
			canvas.scale(1.1f, 1.1f, buttonX + (buttonWidth >> 1), buttonY + (buttonHeight >> 1));
			GraphicsUtil.fillDoubleRectWithText(text, font, 39, buttonX, buttonY, buttonWidth, buttonHeight, offset, color, borderColor, canvas, paint);
			canvas.restore();

			isButtonPressed = false;
			isButtonReleased = false;

			if (inAppPurchasePackID != 4) {
				// The purchase is posted to the activity handler instead of running inside paint,
				// so the network check happens when the runnable runs.
				CricketGameActivity.handler.post(new Runnable() {
					@Override
					public void run() {
						if (AppOnBillingActivity.checkInternetConnection()) {
							AppOnBillingActivity.showToast(StringConstant.PLEASE_WAIT);
							// Coin packs 0 to 3 are the first four products of the catalog.
							CricketGameActivity.instance.doPurchase(inAppPurchasePackID);
						} else {
							// When there is no connection, the message is posted as a second
							// runnable on the same handler.
							CricketGameActivity.handler.post(new Runnable() {
								@Override
								public void run() {
									CricketGameActivity.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
								}
							});

						}

					}
				});
			} else {
				// The combo pack does not buy anything here; it moves the menu to state 2.
				InAppPurchaseMenu.getInstance().setCurretnState(2);
			}
		} else {
			// With no release waiting, the button is drawn at normal size and no action starts.
			GraphicsUtil.fillDoubleRectWithText(text, font, 39, buttonX, buttonY, buttonWidth, buttonHeight, offset, color, borderColor, canvas, paint);
		}
	}
}
