/*
 * Draws the free-coins video button in canvas states 2, 3 (engine state 36 or 44 only), 6, 9, 21
 * and 23, placing it differently per state, and answers taps on it by showing a rewarded video or
 * posting AppOnAds1(5). One lazily built instance holds the scaled sizes. paint writes the button
 * coordinates into fields and pointerPressed hit-tests against them, so paint for the current
 * state must run before taps are tested. In state 2, a tap outside the video button falls through
 * to the store and mini-games tests.
 */
package com.garlevel.worldofcricket;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;

/**
 * Shared button that plays a rewarded video for free coins. In canvas state 2 it also draws a
 * store button and the mini-games image. paint and pointerPressed switch on the same canvas state, so each tap is tested
 * against the rectangles drawn for that state.
 */
public final class FreeCoinsWatchVideo {
	/**
	 * Top-left of the video button; paint rewrites it each frame, so the values set at creation
	 * only matter before the first paint.
	 */
	public int x;
	public int y;
	public int prefferedWidth;
	public int prefferedHeight;
	public int offset;

	/**
	 * Singleton returned by getWatchVideoGetExtraBall; it is created on first call and never
	 * replaced.
	 */
	public static FreeCoinsWatchVideo watchVideoGetExtraBall;
	public int padding;
	public int Xpadding;
	public int store_x;
	public int store_y;
	public int minigames_x;
	public int minigames_y;
	public int prefferedWidth_store;
	/**
	 * Static, so one flag serves every caller; this class only ever sets it to true.
	 */
	public static boolean free_coin_500 = false;

	/**
	 * Sizes are scaled once, at creation. The widths use yScale like the heights, so the buttons
	 * keep their proportions when only the vertical scale changes.
	 */
	public static FreeCoinsWatchVideo getWatchVideoGetExtraBall() {
		if (watchVideoGetExtraBall == null) {
			watchVideoGetExtraBall = new FreeCoinsWatchVideo();

			watchVideoGetExtraBall.offset = Util.getScaleValue(4,
					Constants.xScale);
			watchVideoGetExtraBall.padding = Util.getScaleValue(130,
					Constants.yScale);
			watchVideoGetExtraBall.Xpadding = Util.getScaleValue(20,
					Constants.xScale);
			watchVideoGetExtraBall.prefferedWidth = Util.getScaleValue(300,
					Constants.yScale);
			watchVideoGetExtraBall.prefferedWidth_store = Util.getScaleValue(
					200, Constants.yScale);
			watchVideoGetExtraBall.prefferedHeight = Util.getScaleValue(80,
					Constants.yScale);

			watchVideoGetExtraBall.x = Util.getScaleValue(240,
					Constants.xScale);
			watchVideoGetExtraBall.y = Constants.SCREEN_HEIGHT
					- Util.getScaleValue(75, Constants.yScale);
			// Start values only; paint recomputes store_x and store_y the same way in state 2.
			watchVideoGetExtraBall.store_x = (Constants.SCREEN_WIDTH - watchVideoGetExtraBall.prefferedWidth_store)
					- watchVideoGetExtraBall.padding;
			watchVideoGetExtraBall.store_y = Constants.SCREEN_HEIGHT
					- Constants.BUTTON_BG.getHeight();
		}
		return watchVideoGetExtraBall;
	}

	public final void paint(Canvas c, Paint p) {
		Constants.ARIAL_B.setColor(0);
		// Measured once per frame and used in states 2 and 21 to place the label so it ends at the
		// button's right edge.
		int w_ArialB = Constants.ARIAL_B.getStringWidth(StringConstant.FREE
				+ " 300 ~");
		switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {
		case 2:
			// Worked example with both scales at 1: x = 90 + 130 = 220. With a 300-wide button and
			// a 200-wide label, TextEnd = 220 + 100 = 320, the x where the label is drawn.
			x = Util.getScaleValue(90, Constants.xScale) + padding;
			y = Constants.SCREEN_HEIGHT - Constants.BUTTON_BG.getHeight();

			int TextEnd = x + (prefferedWidth - w_ArialB);
			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight,
					offset, 0xFF027402, 0xFF02B301, c, p);

			Constants.ARIAL_B.drawString(c, StringConstant.FREE
					+ " 300 ~", TextEnd, y + (prefferedHeight >> 1),
					257);

			// The video icon sits half its width plus offset to the left of TextEnd, so it stays
			// beside the label whatever the label's width.
			int w_IAPIconStore = TextEnd
					- (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
					- offset;
			GraphicsUtil.drawBitmap(w_IAPIconStore, y
					+ (prefferedHeight >> 1), 80, Constants.VIDEO_AD_MENU_ICON
					.getImage(), c, p);

			// Color for the store label; it is set after the video label is drawn so that label
			// keeps color 0.
			Constants.ARIAL_B.setColor(9);

			int w_ArialBStore = Constants.ARIAL_B
					.getStringWidth(StringConstant.STORE);

			// Right-aligned, with padding kept from the screen edge. For example, 1280 - 200 - 130
			// = 950 with a 1280-wide screen at scale 1.
			store_x = (Constants.SCREEN_WIDTH - prefferedWidth_store) - padding;
			store_y = Constants.SCREEN_HEIGHT - Constants.BUTTON_BG.getHeight();
			int backButtonTextEnd = store_x
					+ (Constants.STORE_ICON.getWidth() >> 1);

			GraphicsUtil.fillDoubleRect(store_x, store_y, prefferedWidth_store,
					prefferedHeight, offset, 0xFF027402, 0xFF02B301, c, p);
			// The icon center is store_x plus two offsets plus half the icon width. The label
			// starts after half an icon width and is shifted by half the button's spare width.
			int w_IAPIcon = store_x + offset + offset
					+ (Constants.STORE_ICON.getWidth() >> 1);

			// Uses y rather than store_y; in this state both equal SCREEN_HEIGHT minus the button
			// background height, so the icon is centered vertically on the store button.
			GraphicsUtil.drawBitmap(w_IAPIcon, y + (prefferedHeight >> 1), 80,
					Constants.STORE_ICON.getImage(), c, p);

			Constants.ARIAL_B.drawString(c, StringConstant.STORE,
					backButtonTextEnd
							+ ((prefferedWidth_store - w_ArialBStore) >> 1),
					store_y + (prefferedHeight >> 1), 257);

			// Top edge that leaves the mini-games image 5 scaled pixels above the screen bottom.
			int strinReturnHeight = Constants.SCREEN_HEIGHT
					- Constants.MINIGAMES_IMG.getHeight()
					- Util.getScaleValue(5, Constants.yScale);
			// The mini-games image sits in the bottom-left corner; a tap opens MiniGameWebViewActivity.
			minigames_x = Util.getScaleValue(5, Constants.xScale);
			minigames_y = strinReturnHeight;
			GraphicsUtil.drawBitmap(minigames_x, minigames_y, 0, Constants.MINIGAMES_IMG.getImage(), c, p);

			break;
		case 3:
			WorldOfCricketEngine.getInstance();
			// The button is drawn only in these two engine states; pointerPressed checks the same
			// pair so no tap lands on an undrawn button.
			if (WorldOfCricketEngine.worldOfCricketEngineState == 36
					|| WorldOfCricketEngine.worldOfCricketEngineState == 44) {
				// The left edge sits one BUTTON_BG width plus two 15-unit scaled gaps from the
				// screen edge, and the top edge is 4 scaled pixels above the background's top.
				x = Constants.BUTTON_BG.getWidth()
						+ Util.getScaleValue(15, Constants.xScale)
						+ Util.getScaleValue(15, Constants.xScale);
				y = Constants.SCREEN_HEIGHT
						- (Constants.BUTTON_BG.getHeight() + Util
								.getScaleValue(4, Constants.yScale));

				int iconHorizonatalPadding = x
						+ Util.getScaleValue(8, Constants.xScale);
				// The label starts one full icon width plus 4 scaled pixels past
				// iconHorizonatalPadding. The icon is drawn at iconHorizonatalPadding plus half
				// its width, so the label starts just past the icon.
				int iconX = iconHorizonatalPadding
						+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
						+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
						+ Util.getScaleValue(4, Constants.xScale);

				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,
						prefferedHeight, offset, 0xFF027402, 0xFF02B301, c, p);
				Constants.ARIAL_B.drawString(c, StringConstant.FREE
						+ " 300 ~", iconX, y + (prefferedHeight >> 1),
						257);

				GraphicsUtil.drawBitmap(iconHorizonatalPadding
						+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1), y
						+ (prefferedHeight >> 1), 80,
						Constants.VIDEO_AD_MENU_ICON.getImage(), c, p);
			}
			break;
		case 6:
		case 9:
		case 23: {
				// Same layout as state 3, but shown in these states with no engine-state check.
				x = Constants.BUTTON_BG.getWidth()
						+ Util.getScaleValue(15, Constants.xScale)
						+ Util.getScaleValue(15, Constants.xScale);
				y = Constants.SCREEN_HEIGHT
						- (Constants.BUTTON_BG.getHeight() + Util
								.getScaleValue(4, Constants.yScale));

				int iconHorizonatalPadding = x
						+ Util.getScaleValue(8, Constants.xScale);
				int iconX = iconHorizonatalPadding
						+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
						+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
						+ Util.getScaleValue(4, Constants.xScale);

				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth,
						prefferedHeight, offset, 0xFF027402, 0xFF02B301, c, p);
				Constants.ARIAL_B.drawString(c, StringConstant.FREE
						+ " 300 ~", iconX, y + (prefferedHeight >> 1),
						257);

				GraphicsUtil.drawBitmap(iconHorizonatalPadding
						+ (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1), y
						+ (prefferedHeight >> 1), 80,
						Constants.VIDEO_AD_MENU_ICON.getImage(), c, p);
			}
			break;
		case 21:

			x = Util.getScaleValue(140, Constants.xScale);
			y = Constants.SCREEN_HEIGHT - Constants.BUTTON_BG.getHeight();

			// The label is placed from a fixed 120 rather than from x. At scale 1, x = 140 while
			// the label sits at 120 + (300 - label width), 20 pixels left of where state 2's
			// formula would put it.
			int horizontalPadding = Util.getScaleValue(120, Constants.xScale);

			int w_PayTmimg = horizontalPadding + (prefferedWidth - w_ArialB);
			GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight,
					offset, 0xFF027402, 0xFF02B301, c, p);

			Constants.ARIAL_B.drawString(c, StringConstant.FREE
					+ " 300 ~", w_PayTmimg, y + (prefferedHeight >> 1),
					257);
			int iconX = w_PayTmimg
					- (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1)
					- offset;
			GraphicsUtil.drawBitmap(iconX, y + (prefferedHeight >> 1), 80,
					Constants.VIDEO_AD_MENU_ICON.getImage(), c, p);
			break;
		}
	}

	public final void pointerPressed(int px, int py) {

		switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {
		case 2:
		case 21:

			// States 2 and 21 share the video-button test; the store and mini-games tests below
			// are limited to state 2 because only state 2 draws those controls.
			if (com.garlevel.util.Util.isInRect(x, y, prefferedWidth, prefferedHeight, px, py)) {

				// The free_coin_500 flag is set before the video is requested. When no video is
				// available, AppOnAds1(5) is posted to the activity handler instead.
				if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
					watchVideoGetExtraBall.free_coin_500 = true;
					CricketGameActivity.showRewardedAddVideo();
				} else {
					CricketGameActivity.handler
							.post(new AppOnAds1(5));
				}
			} else if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2 && com.garlevel.util.Util.isInRect(store_x, store_y, prefferedWidth_store,
					prefferedHeight, px, py)) {
				// previousState records state 2, the state left, before the canvas switches to
				// state 21.
				MultiplayerHandler.getInstance().setMultiplayer_mode();
				InAppPurchaseMenu
						.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
				WorldOfCricketCanvas
						.setWorldOfCricketCanvasState(21);
			} else if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2 && com.garlevel.util.Util.isInRect(minigames_x, minigames_y,
					Constants.MINIGAMES_IMG.getWidth(), Constants.MINIGAMES_IMG.getHeight(), px, py)) {
				CricketGameActivity.instance.startActivity(new Intent(CricketGameActivity.instance, MiniGameWebViewActivity.class));
			}

			break;
		case 3:
			WorldOfCricketEngine.getInstance();
			// Mirrors the engine-state guard in paint; in other engine states a state-3 tap does
			// nothing here.
			if (WorldOfCricketEngine.worldOfCricketEngineState != 36
					&& WorldOfCricketEngine.worldOfCricketEngineState != 44) {
				break;
			}
			// falls through to the shared video button handling
		case 6:
		case 9:
		case 23:
			if (com.garlevel.util.Util.isInRect(x, y, prefferedWidth, prefferedHeight, px, py)) {
				if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
					watchVideoGetExtraBall.free_coin_500 = true;
					CricketGameActivity.showRewardedAddVideo();
				} else {
					CricketGameActivity.handler
							.post(new AppOnAds1(5));
				}
			}

			break;
		}
	}
}
