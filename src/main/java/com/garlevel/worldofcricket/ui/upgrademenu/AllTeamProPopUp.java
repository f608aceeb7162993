/*
 * Runs a modal popup that offers to make every team player pro, plus a pulsing limited-offer badge
 * with a countdown. load() builds the popup container from a menu file, registers its font and
 * images, wires a click listener and styles controls by id. paint and the pointer methods hand off
 * to the container held by MenuHandler, and input is dropped once the pack is purchased. The
 * limited-offer section keeps static flags, persisted in GlobalStorage, that move between an open
 * offer timed by LIMITED_OFFER_TIME and a wait period timed by NEXT_LIMITED_OFFER_WAIT_TIME.
 * setSalePosition sets the badge size and text anchor that paintSale draws with.
 */
package com.garlevel.worldofcricket.ui.upgrademenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.timerrewards.GlobalTimer;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.MenuInterface;

public class AllTeamProPopUp implements MenuInterface {

	/**
	 * Lazily created on the first getInstance call and shared from then on.
	 */
	private static AllTeamProPopUp instance;

	/**
	 * Every caller gets the same object, so purchasePrice, the paddings and the badge geometry are
	 * shared state.
	 */
	public static AllTeamProPopUp getInstance() {
		if (instance == null) {
			instance = new AllTeamProPopUp();
		}
		return instance;
	}

	/**
	 * Scaled copy of the combo strip, built in load and registered as image resource 2.
	 */
	Bitmap offerbg = null;
	/**
	 * Text painted on control 12; resetUI refreshes it from the store's SKU prices.
	 */
	String purchasePrice = "$0.99";

	@Override
	public void update() {
		
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// Dims the screen with alpha 180 of 255 before the container is drawn, so the popup sits
		// over a darkened scene.
		Tinter.getInstance().paintAplha(canvas, 180, Tinter.getInstance().normalPaint);
		MenuHandler.getInstance().getMakeProContainer().paintUI(canvas, paint);
	}

	@Override
	public void pointerPressed(int x, int y) {
		// After purchase, presses never reach the container, so none of its buttons can fire.
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}
		MenuHandler.getInstance().getMakeProContainer().pointerPressed(x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}
		MenuHandler.getInstance().getMakeProContainer().pointerDragged(x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}
		MenuHandler.getInstance().getMakeProContainer().pointerReleased(x, y);
	}

	@Override
	public void load() {
		// Stretches the strip to 250% width and 120% height; for example, a 200x50 strip becomes
		// 500x60.
		offerbg = com.garlevel.worldofcricket.accessories.Util.resizeImageWithTransperency(Constants.SUPER_COMBO_STRIP.getImage(),
				Constants.SUPER_COMBO_STRIP.getWidth() * 250 / 100, Constants.SUPER_COMBO_STRIP.getHeight() * 120 / 100);
		// IAP_UI frame 0 is later drawn as the sale badge, and its collision rect places the
		// countdown text.
		Constants.IAP_UI.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.getInstance(), "/IAP_UI.GT"), true, "IAP_UI");
		try {
			// Font and images go into numbered resource slots before loadContainer reads the menu
			// file; the slots are cleared once the container is built and styled.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, Constants.OFFER_CARD.getImage());
			ResourceManager.getInstance().setImageResource(1, Constants.CROSS_IMG.getImage());
			ResourceManager.getInstance().setImageResource(2, offerbg);
			ResourceManager.getInstance().setImageResource(3, Constants.OFF_75.getImage());

			// The menu is laid out for 1280x800 and scaled to the current screen size.
			MenuHandler.getInstance().setMakeProContainer(
					Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.getInstance(), "/ProMenu.menuex"), 1280,
							800, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, true));

			MenuHandler.getInstance().getMakeProContainer().setEventManager(new EventManager() {

				@Override
				public void event(Event event) {
					// Only event ids 4 and 0 are acted on. Control 5 plays a sound and closes
					// through OnBackPressed, and control 12, the price button painted in
					// paintCustomControl, only plays a sound.
					if (event.getEventId() == 4 || event.getEventId() == 0) {
						Control control = event.getSource();
						switch (control.getId()) {
						case 5:
							SoundManager.getInstance().playSound(17);
							System.out.println("POINTER event 5 ");
							OnBackPressed();

							break;

						case 12:
							SoundManager.getInstance().playSound(17);
							System.out.println("POINTER event 12 ");
						default:
							break;
						}
					}
				}
			});

		} catch (Exception e) {
			// Load errors are printed, not rethrown, so the control styling below still runs.
			System.out.println("Loading permenent Exception: " + e.getMessage());
		}
		ResourceManager.getInstance().clear();

		// Control 1 gets a two-colour gradient with a matching border, and control 2 a translucent
		// black fill with a white border.
		Control control = Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 1);
		control.setBgGradientColors(new int[] { 0xffb31e94, 0xff141b76 });
		control.setBorderColor(0xfffdf001);
		control.setSelectionBorderColor(0xfffdf001);

		control = Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 2);
		control.setBgColor(0x50000000);
		control.setBorderColor(0xffffffff);
		control.setSelectionBorderColor(0xffffffff);

		TextControl t = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 4);
		t.setText("MAKE ALL PRO-PLAYERS");
		// The title palette depends on the resource directory: 77 for lres and 99 for all others.
		if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
			t.setPallate(77);
			t.setSelectionPallate(77);
		} else {
			t.setPallate(99);
			t.setSelectionPallate(99);
		}

		t = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 9);
		t.setText("MAKE ALL TEAM PLAYER");
		t.setPallate(0);
		t.setSelectionPallate(0);

		t = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 11);
		t.setText("PRO-PLAYERS");
		t.setPallate(0);
		t.setSelectionPallate(0);

		t = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 22);
		t.setText("OFFER");
		t.setPallate(0);
		t.setSelectionPallate(0);

		// Fills in both price strings before the final realign, so the laid-out text already holds
		// the store prices.
		resetUI();

		Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());
	}

	@Override
	public void unload() {
		// After this, load must run again before paint or any pointer call, because those methods
		// read the container from MenuHandler.
		MenuHandler.getInstance().setMakeProContainer(null);
	}

	@Override
	public void reset() {
		Util.reallignContainer(MenuHandler.getInstance().getRemoveADPurchseMenuContainer());
	}

	void resetUI() {
		// The struck-through price comes from SKU index 10 and the real price from SKU index 7. A
		// fixed string is used whenever the store map has no entry.
		String comboPrice = (String) (WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(10)));
		if (comboPrice == null) {
			comboPrice = "$5.99";
		}

		TextControl t = (TextControl) Util.findControl(MenuHandler.getInstance().getMakeProContainer(), 16);
		t.setText("WAS FOR " + comboPrice);
		// Palette 57 is used only when the resource directory is none of lres, mres or hres; those
		// three use palette 0.
		if (!Resources.getResDirectory().equalsIgnoreCase("lres") && !Resources.getResDirectory().equalsIgnoreCase("mres")
				&& !Resources.getResDirectory().equalsIgnoreCase("hres")) {
			t.setPallate(57);
			t.setSelectionPallate(57);
		} else {
			t.setPallate(0);
			t.setSelectionPallate(0);
		}

		// Resetting to the default on each call keeps an earlier store price from staying once the
		// map no longer has one.
		purchasePrice = "$0.99";

		String price = (String) (WorldOfCricketActivity.getInstance().getSkuPrices().get(WorldOfCricketActivity.getInstance().getSKUName(7)));
		if (price != null) {
			purchasePrice = price;
		}

		Util.reallignContainer(MenuHandler.getInstance().getMakeProContainer());
	}

	/**
	 * Scaled by yScale when the single instance is constructed, so these reflect the scale at the
	 * first getInstance call.
	 */
	int horPadding = Util.getScaleValue(20, Constants.yScale);
	int offset = Util.getScaleValue(4, Constants.yScale);

	@Override
	public void paintCustomControl(final Canvas c, int controlId, int txtAlline, int x, int y, int width, int height, Paint paint) {
		// Draws the controls that the menu file leaves to code, one case per control id.
		switch (controlId) {
		case 12: {
			// The price button is a two-tone green box with purchasePrice centred in it, with
			// offset as the inner inset.
			GraphicsUtil.fillDoubleRectWithText(purchasePrice, Constants.ARIAL_B, 13, x, y, width, height, offset, 0xff077300, 0xff04b203, c, paint);
			break;
		}
		case 19: {
			// Cases 19 and 20 draw the same bar and differ only in the icon frame. Each string is
			// measured after its colour is set, matching how it is drawn below.
			int iconWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
			Constants.ARIAL_B.setColor(0x9);
			int oneWidth = Constants.ARIAL_B.getStringWidth("X/");
			Constants.ARIAL_B.setColor(0x5b);
			int twoWidth = Constants.ARIAL_B.getStringWidth("XX");
			Constants.ARIAL_B.setColor(0x56);
			int zeroWidth = Constants.ARIAL_B.getStringWidth("100");
			// Bar width is three paddings plus the content. With icon 30, strings 20, 25 and 35,
			// and padding 20, the content is 110 and the bar is 170. In a 300-wide control,
			// smallBarX is (300-170)>>1 = 65. It is computed from width alone; x is not added.
			int totalWidth = (iconWidth + oneWidth + twoWidth + zeroWidth);
			int smallBarX = (width - ((horPadding << 1) + (totalWidth + horPadding))) >> 1;

			paint.setColor(0xff000000);
			// The bar is twice the height of the sample string, so y plus one string height is its
			// vertical middle. That middle is used as the text and icon line.
			GraphicsUtil.fillRoundRectWithLarge(smallBarX, y, (horPadding << 1) + totalWidth + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1,
					c, paint);

			// Centres frame 0 of the icon vertically on the bar's middle line, at the bar's left
			// edge.
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 0, smallBarX, y + Constants.ARIAL_B.getStringHeight("0983/")
					- (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);

			// The text run starts one padding after the icon's width, and each string moves x by
			// its own measured width.
			x = smallBarX + ((GGHandler.SMALL_ICON_GG.getFrameWidth(0)) + horPadding);
			Constants.ARIAL_B.setColor(0x9);

			Constants.ARIAL_B.drawString(c, "X/", x, y + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
			x += Constants.ARIAL_B.getStringWidth("X/");

			Constants.ARIAL_B.setColor(0x5b);

			Constants.ARIAL_B.drawString(c, "XX", x, y + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
			x += Constants.ARIAL_B.getStringWidth("XX");

			Constants.ARIAL_B.setColor(0x56);

			Constants.ARIAL_B.drawString(c, "100", x, y + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
			break;
		}
		case 20: {
			int iconWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
			Constants.ARIAL_B.setColor(0x9);
			int oneWidth = Constants.ARIAL_B.getStringWidth("X/");
			Constants.ARIAL_B.setColor(0x5b);
			int twoWidth = Constants.ARIAL_B.getStringWidth("XX");
			Constants.ARIAL_B.setColor(0x56);
			int zeroWidth = Constants.ARIAL_B.getStringWidth("100");
			int totalWidth = (iconWidth + oneWidth + twoWidth + zeroWidth);
			int smallBarX = (width - ((horPadding << 1) + (totalWidth + horPadding))) >> 1;

			paint.setColor(0xff000000);
			GraphicsUtil.fillRoundRectWithLarge(smallBarX, y, (horPadding << 1) + totalWidth + horPadding, Constants.ARIAL_B.getStringHeight("0983/") << 1,
					c, paint);

			// Frame 2 is centred inside frame 0's width, so the text after it starts at the same x
			// as in case 19.
			GGHandler.SMALL_ICON_GG.DrawFrame(c, 2, smallBarX + ((GGHandler.SMALL_ICON_GG.getFrameWidth(0) - GGHandler.SMALL_ICON_GG.getFrameWidth(2)) >> 1),
					y + Constants.ARIAL_B.getStringHeight("0983/") - (GGHandler.SMALL_ICON_GG.getFrameHeight(0) >> 1), 0);

			x = smallBarX + ((GGHandler.SMALL_ICON_GG.getFrameWidth(0)) + horPadding);
			Constants.ARIAL_B.setColor(0x9);

			Constants.ARIAL_B.drawString(c, "X/", x, y + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
			x += Constants.ARIAL_B.getStringWidth("X/");

			Constants.ARIAL_B.setColor(0x5b);

			Constants.ARIAL_B.drawString(c, "XX", x, y + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
			x += Constants.ARIAL_B.getStringWidth("XX");

			Constants.ARIAL_B.setColor(0x56);

			Constants.ARIAL_B.drawString(c, "100", x, y + Constants.ARIAL_B.getStringHeight("0983/"), 257, paint);
			break;
		}
		default:
			break;
		}
	}

	// --------------------------------------------------------------------------------
	// ---------------------------------Limited Offer Pack-----------------------------
	// --------------------------------------------------------------------------------

	public static boolean IS_LIMITED_OFFER_PACK_OPENED = false;
	/**
	 * Index into scaleArray, advanced once per paintSale call and kept across instances.
	 */
	private static int scalePercent = 0;
	private static boolean IS_LIMITED_OFFER_PACK_HELP_SHOWN = false;
	public static boolean IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;

	/**
	 * Pulse table of 21 steps: it grows from 1.0 to 1.1 and back, one step per painted frame.
	 */
	private float[] scaleArray = { 1.0f, 1.01f, 1.02f, 1.03f, 1.04f, 1.05f, 1.06f, 1.07f, 1.08f, 1.09f, 1.1f, 1.09f, 1.08f, 1.07f, 1.06f, 1.05f, 1.04f, 1.03f,
			1.02f, 1.01f, 1.00f };

	/**
	 * Badge top-left comes from loadSale, and badge size from IAP_UI frame 0 in setSalePosition.
	 * All are zero until setSalePosition runs.
	 */
	private int comboDealX, comboDealY, comboDealWidth, comboDealHeight;
	/**
	 * Centre of collision rect 0 of badge frame 0, where the countdown is drawn.
	 */
	private int timeX, timeY;

	private void loadSale(int x, int y) {
		comboDealX = x;
		comboDealY = y;
		int[] rect = new int[4];
		// rect holds x, y, width and height offsets. With rect {10,20,60,30} and the badge at
		// (15,500), timeX = 15+10+30 = 55 and timeY = 500+20+15 = 535.
		Constants.IAP_UI.getCollisionRect(0, 0, rect);
		timeX = comboDealX + rect[0] + (rect[2] >> 1);
		timeY = comboDealY + rect[1] + (rect[3] >> 1);

	}

	public void paintSale(Canvas c, Paint p) {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}

		if (IS_PACK_AVAILABLE_FOR_SALE()) {
			// The badge draws only while the offer is open and the LIMITED_OFFER_TIME status
			// equals 3. In any other case GlobalTimer is asked to revive instead.
			if (IS_LIMITED_OFFER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] == 3) {
				c.save();
				// The index is incremented before it is read and wraps to 0 at 21, so it stays in
				// 0..20.
				scalePercent++;
				if (scalePercent >= scaleArray.length) {
					scalePercent = 0;
				}
				float sc = scaleArray[scalePercent];

				// Scales about the badge centre so it pulses in place. save and restore keep the
				// scale from leaking into later drawing.
				c.scale(sc, sc, comboDealX + (comboDealWidth >> 1), comboDealY + (comboDealHeight >> 1));
				Constants.IAP_UI.DrawFrame(0, comboDealX, comboDealY, 0, c, p);

				Constants.ARIAL_B.setColor(0x18);
				if (IS_LIMITED_OFFER_PACK_OPENED) {
					Constants.ARIAL_B.drawString(c, CricketGameActivity.getInstance().getSupplyEngine().getCurrentTimeText(TimerRewardsEngine.LIMITED_OFFER_TIME)
							+ "", timeX, timeY, 272, p);
				}

				c.restore();

			} else {
				GlobalTimer.getGlobalTimerInst().tryToRevive();
			}
		}

	}

	/**
	 * Loads the persisted flags first so the decision uses stored state. A new offer opens only if
	 * none is open and no wait is running, but the timer engine starts whenever the pack is
	 * unpurchased.
	 */
	public void startSalePack() {
		loadRms();
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}
		if (!IS_LIMITED_OFFER_PACK_OPENED && !IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START) {
			IS_LIMITED_OFFER_PACK_OPENED = true;
			saveLimitedOfferPack_Available();

			CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);
		}
		CricketGameActivity.getInstance().getSupplyEngine().startTimerRewardEngine(CricketGameActivity.getInstance());

	}

	/**
	 * Ends the wait, persists that, and then opens the offer if it is closed. It starts the offer
	 * timer, saves the open flag and claims the wait-time reward.
	 */
	private void openNewSalePack() {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}
		IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = false;
		saveLimitedOfferWaitTimeStart();
		if (!IS_LIMITED_OFFER_PACK_OPENED) {
			IS_LIMITED_OFFER_PACK_OPENED = true;
			CricketGameActivity.getInstance().getSupplyEngine().initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.LIMITED_OFFER_TIME);

			saveLimitedOfferPack_Available();

			CricketGameActivity.getInstance().getSupplyEngine()
					.rewardClaimed(TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME, CricketGameActivity.getInstance());
		}

	}

	/**
	 * Closes the offer and claims its timer, then enters the wait period. It persists both flags
	 * and starts the wait timer for the next offer.
	 */
	private void saleTimeCompleted() {
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}
		IS_LIMITED_OFFER_PACK_OPENED = false;
		CricketGameActivity.getInstance().getSupplyEngine().rewardClaimed(TimerRewardsEngine.LIMITED_OFFER_TIME, CricketGameActivity.getInstance());
		IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = true;
		saveLimitedOfferPack_Available();
		saveLimitedOfferWaitTimeStart();
		CricketGameActivity.getInstance().getSupplyEngine()
				.initRewardTimer(CricketGameActivity.getInstance(), TimerRewardsEngine.NEXT_LIMITED_OFFER_WAIT_TIME);
	}

	/**
	 * The storage keys here must match the ones loadRms reads back.
	 */
	private void saveLimitedOfferPack_Available() {
		GlobalStorage.getInstance().addValue(IS_LIMITED_OFFER_PACK_OPENED, "WOC_IS_LIMITED_OFFER_PACK_OPENED");
	}

	private void saveLimitedOfferWaitTimeStart() {
		GlobalStorage.getInstance().addValue(IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START, "WOC_IS_WAIT_TIME_START");

	}

	private void saveHelp() {
		GlobalStorage.getInstance().addValue(IS_LIMITED_OFFER_PACK_HELP_SHOWN, "WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN");

	}

	/**
	 * Each stored value is copied only when its key is present, so a missing key leaves the
	 * current static value. The casts expect the stored types Boolean and Integer; any other type
	 * throws ClassCastException.
	 */
	private void loadRms() {
		if (GlobalStorage.getInstance() != null) {
			Object object = GlobalStorage.getInstance().getValue("comboPack_purchased");
			if (object != null) {
				CricketGameActivity.comboPack_purchased = (Boolean) object;
			}
		}
		if (GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED") != null) {
			WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED = (Boolean) GlobalStorage.getInstance().getValue("ALL_TEAM_PLAYER_PRO_PACK_PURCHASED");
		}
		if (GlobalStorage.getInstance().getValue("PRO_COUNTER") != null) {
			WorldOfCricketCanvas.PRO_COUNTER = (Integer) GlobalStorage.getInstance().getValue("PRO_COUNTER");
		}
		if (GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN") != null) {
			IS_LIMITED_OFFER_PACK_HELP_SHOWN = (Boolean) GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_HELP_SHOWN");
		}
		if (GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_OPENED") != null) {
			IS_LIMITED_OFFER_PACK_OPENED = (Boolean) GlobalStorage.getInstance().getValue("WOC_IS_LIMITED_OFFER_PACK_OPENED");
		}
		if (GlobalStorage.getInstance().getValue("WOC_IS_WAIT_TIME_START") != null) {
			IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START = (Boolean) GlobalStorage.getInstance().getValue("WOC_IS_WAIT_TIME_START");
		}

	}

	/**
	 * The help popup shows at most once, since the flag is persisted. It needs the first-time flow
	 * done, the pack unpurchased, canvas state 2, and the offer open with timer status 3.
	 */
	public void showOfferHelp() {
		if (!FtueManager.getInstance().isFtueComplete()) {
			return;
		}
		if (WorldOfCricketActivity.isAllTeamPlayerProPackPurchased()) {
			return;
		}
		if (IS_PACK_AVAILABLE_FOR_SALE()) {
			if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 2) {
				if (IS_LIMITED_OFFER_PACK_OPENED && TimerRewardsEngine.getCURRENCY_STATUS()[TimerRewardsEngine.LIMITED_OFFER_TIME] == 3) {
					if (!IS_LIMITED_OFFER_PACK_HELP_SHOWN) {
						
						if (!isShowPurchasePopup()) {
							resetUI();						
							setShowPurchasePopup(true);
						}
						// The flag is set whether or not the popup was already showing, so the
						// help is not tried again.
						IS_LIMITED_OFFER_PACK_HELP_SHOWN = true;
						saveHelp();
					}
				}
			}
		}

	}

	/**
	 * Badge size is refreshed only when IAP_UI is loaded; otherwise the earlier size is kept.
	 * Position depends on canvas and engine state. Most states use the bottom-left, state 34 is
	 * shifted right past the button background, and states 44 and 21 use the bottom-right.
	 */
	public void setSalePosition() {
		if (Constants.IAP_UI != null && Constants.IAP_UI.Isloaded()) {
			comboDealWidth = Constants.IAP_UI.getFrameWidth(0);
			comboDealHeight = Constants.IAP_UI.getFrameHeight(0);
		}
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		case 2:
			try {
				// In canvas state 2 the badge is raised above the sign-in icon by 1.5 icon heights
				// plus margins. If that throws, the icon image is loaded and the position is
				// retried without the 105 offset. Any further failure leaves the old position.
				loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)
						+ Util.getScaleValue(105, Constants.yScale) + Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight()
						+ (Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight() >> 1)));
			} catch (Exception e) {
				try {
					Constants.GOOGLE_PLAY_SIGN_IN_ICON.loadImage();
					if (Constants.GOOGLE_PLAY_SIGN_IN_ICON != null) {
						loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT
								- (comboDealHeight + Util.getScaleValue(5, Constants.yScale) + Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight()
								+ (Constants.GOOGLE_PLAY_SIGN_IN_ICON.getHeight() >> 1)));
					}

				} catch (Throwable e1) {
				}
			}
			break;

		case 3:

			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {

			case 30:
				loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
				break;
			case 39:
				loadSale(Util.getScaleValue(15, Constants.xScale), Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
				break;
			case 34:
				loadSale(Constants.BUTTON_BG.getWidth() + Util.getScaleValue(25, Constants.xScale),
						Constants.SCREEN_HEIGHT - (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
				break;
			case 44:
				loadSale(Constants.SCREEN_WIDTH - ((comboDealWidth + Util.getScaleValue(15, Constants.xScale))), Constants.SCREEN_HEIGHT
						- (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
				break;

			default:
				break;
			}
			break;
		case 21:
			loadSale(Constants.SCREEN_WIDTH - ((comboDealWidth + Util.getScaleValue(15, Constants.xScale))), Constants.SCREEN_HEIGHT
					- (comboDealHeight + Util.getScaleValue(5, Constants.yScale)));
			break;

		default:
			break;
		}
	}

	/**
	 * Returns true for exactly the canvas and engine states that setSalePosition places the badge
	 * for, and false for all of them until the first-time flow is complete.
	 */
	private boolean IS_PACK_AVAILABLE_FOR_SALE() {
		if (!FtueManager.getInstance().isFtueComplete()) {
			return false;
		}
		switch (WorldOfCricketCanvas.getWorldOfCricketCanvasState()) {
		case 2:
			return (true);

		case 3:

			switch (WorldOfCricketEngine.getWorldOfCricketEngineState()) {

			case 30:
				return (true);

			case 34:
				return (true);

			case 39:
				return (true);

			case 44:
				return (true);

			default:
				break;
			}
			break;
		case 21:
			return (true);
		default:
			return (false);
		}

		return (false);

	}

	// --------------------------------------------------------------------------------
	// ---------------------------Limited Offer Pack Ends--------------------------------
	// --------------------------------------------------------------------------------

	@Override
	public void OnBackPressed() {
		// Sets the combo-panel flags and bumps the persisted show count. It then calls the
		// PurchasedPopup setters when that popup exists.
		Constants.ONE_TIME = true;
		ChangeShowCount();

		Constants.MaxProComboPanelOpen_OPEN = true;
		Constants.isMaxProComboPanelOpen = false;

		if (PurchasedPopup.getPurchasePopupInstance() != null) {
			PurchasedPopup.getPurchasePopupInstance().setSuperpackClick();
			PurchasedPopup.getPurchasePopupInstance().setMakeAllPlayerPro();
			PurchasedPopup.getPurchasePopupInstance().setRemoveAdClick();
		}
	}

	/**
	 * Increments the shared show count and saves it at once, so the count survives a restart.
	 */
	public void ChangeShowCount() {
		Constants.SHOW_COUNT++;
		CricketGameActivity.saveShowCount();
	}


	public void setShowPurchasePopup(boolean showPurchasePopup) {}
	
	public boolean isShowPurchasePopup() {
		return false;
	}

	
}
