/*
 * Draws a free-reward card in the in-app store and runs its action on a tap: cardID 0 is the
 * watch-video card and cardID 1 is the Facebook like card. The pointer handlers only set the
 * pressed and released flags. paintButton, called from paint, then runs the action and clears both
 * flags. The like state is held in Analytics.facebookLike and saved in GlobalStorage. For video,
 * EncruptedCurrency decides between showing a rewarded video and showing myVideoDialogBox.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.adssdk.Analytics;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.sounds.SoundManager;

public class InAppPurchaseMenuFreeCustCtrl extends CustomControl {

	/**
	 * Text drawn beneath the Facebook icon; only the like card draws it.
	 */
	public String info;

	public int cardID;

	public int preferWidth;
	public int preferHeight;
	public int buttonX;
	public int buttonY;
	public int buttonWidth;
	public int buttonHeight;
	/**
	 * Shown when no rewarded video is available, and skipped while it is null.
	 */
	public AlertDialog myVideoDialogBox;

	public int offset;
	public int padding;
	public int titleRectHeight;
	public int iconX;
	public int iconY;

	public boolean isButtonPressed;
	public boolean isButtonReleased;

	public InAppPurchaseMenuFreeCustCtrl(int id) {
		super(id);
	}

	@Override
	public void callpointerPressed(int pointerX, int pointerY) {

		// A press is ignored until paintButton clears the flag after the matching release.
		if (isButtonPressed) {
			return;
		}

		if (Util.isInRect(x + buttonX, y + buttonY, buttonWidth, buttonHeight, pointerX, pointerY)) {
			isButtonPressed = true;
		}

		// A press anywhere on the card arms it, not only a press on the button.
		if (Util.isInRect(x, y, getWidth(), getHeight(), pointerX, pointerY)) {
			isButtonPressed = true;
		}
	}

	@Override
	public void callpointerRealease(int pointerX, int pointerY) {

		// A release counts only after a press, and only while no earlier release is still waiting
		// for paint.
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

		int titleAreaColor[] = { 0xff043667, 0xff050133 };
		GraphicsUtil.fillGradientRect(titleRectHeight, preferWidth, (preferHeight - titleRectHeight), canvas, paint, titleAreaColor);

		paint.setColor(0xff02203a);
		GraphicsUtil.fillRect(0, 0, preferWidth, titleRectHeight, canvas, paint);

		paint.setColor(0xff5c83aa);
		GraphicsUtil.drawRect(0, 0, preferWidth, preferHeight, canvas, paint);

		// For any cardID other than 0 or 1, only the empty card frame is drawn and there is no
		// button to tap.
		switch (cardID) {
		// Facebook like card
		case 1: {
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(canvas, StringConstant.FACEBOOK, 0, 0, preferWidth, titleRectHeight, 272);
			ImageLoadInfo facebookIcon = Constants.FACEBOOK_ICON;
			Bitmap image = facebookIcon.getImage();
			GraphicsUtil.drawBitmap(iconX, iconY, 0, image, canvas, paint);

			Constants.ARIAL_B.setColor(25);
			// The description fills the space from the bottom edge of the icon down to the top of
			// the button.
			int subTitleY = iconY + facebookIcon.getHeight();
			Constants.ARIAL_B.drawPage(canvas, info, 0, subTitleY, preferWidth, buttonY - subTitleY, 272);

			// Once liked, the button is drawn with a grey tint paint. A tap still enlarges it, but
			// the like branch below then does nothing.
			if (Analytics.facebookLike) {
				paintButton(StringConstant.LIKE, Constants.ARIAL_B, Tinter.getInstance().paintGreyTint, canvas);
			} else {
				paintButton(StringConstant.LIKE, Constants.ARIAL_B, paint, canvas);
			}

			break;
		}
		// Watch video card
		case 0: {
			Constants.ARIAL_B.setColor(18);
			Constants.ARIAL_B.drawPage(canvas, StringConstant.WATCH_VIDEO, 0, 0, preferWidth, titleRectHeight, 272);
			Bitmap image = Constants.FREE_COINS_VIDEO_ICON.getImage();
			GraphicsUtil.drawBitmap(iconX, iconY, 0, image, canvas, paint);
			paintButton(StringConstant.EARN, Constants.ARIAL_B, paint, canvas);
			break;
		}
		}

	}

	public void paintButton(String text, GFont font, Paint paint, Canvas canvas) {
		// This handles a pending release: the button is drawn 10% larger about its centre, sound
		// 17 plays, and both flags are cleared so the action runs once per tap.
		if (isButtonReleased) {

			canvas.save();
			canvas.scale(1.1f, 1.1f, buttonX + (buttonWidth >> 1), buttonY + (buttonHeight >> 1));
			GraphicsUtil.fillDoubleRectWithText(text, font, 39, buttonX, buttonY, buttonWidth, buttonHeight, offset, 0xff077300, 0xff04b203, canvas, paint);
			canvas.restore();
			SoundManager.getInstance().playSound(17);
			isButtonPressed = false;
			isButtonReleased = false;

			switch (cardID) {
			case 1: {

				// The like action runs only while the stored flag is false, so it is recorded
				// once.
				if (!Analytics.facebookLike) {

					if (AppOnBillingActivity.checkInternetConnection()) {
						// Code to Facebook Like
						Analytics.facebookLike = true;
						GlobalStorage.getInstance().addValue(Boolean.valueOf(Analytics.facebookLike), "FACEBOOK_LIKE");

						// If Analytics.instance is absent, it is created on demand with id 0.
						if (Analytics.instance == null) {
							Analytics.instance = new Analytics(0);
						}
						Analytics.instance.doFaceBookLike();

					} else { // Display message please check network
								// connectivity
						CricketGameActivity.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
					}
				}

				break;
			}
			case 0: {

				if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
					// The reward amount is set to FIXED_REWARD_COINS before the video is
					// requested.
					AdsConstants.REWARD_COINS = AdsConstants.FIXED_REWARD_COINS;
					CricketGameActivity.showRewardedAddVideo();
				} else {
					// The dialog is shown from a posted runnable, and only if it exists and is not
					// already on screen, so repeated taps do not show it again.
					CricketGameActivity.handler.post(new Runnable() {
						@Override
						public void run() {
							if (myVideoDialogBox != null && !myVideoDialogBox.isShowing()) {
								myVideoDialogBox.show();
							}

						}
					});

				}

				break;
			}
			}

		} else {
			GraphicsUtil.fillDoubleRectWithText(text, font, 39, buttonX, buttonY, buttonWidth, buttonHeight, offset, 0xff077300, 0xff04b203, canvas, paint);
		}
	}
}
