/*
 * Singleton controller for the store screen that routes painting and pointer events to one of two
 * containers held by MenuHandler. When curretnState equals superSaverComboPackDetail, the
 * combo-pack container is drawn over the store and receives all input; otherwise the store
 * container does. While in the store, it tracks the horizontal drag direction from the press point
 * and handles navigation back to the screen or engine state it was opened from. reset() sets the
 * titles, logs the opening and returns to state 0. Static tables hold the coin amounts, bonus
 * coins, price strings and discounts for each pack.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import com.garlevel.adssdk.Analytics;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class InAppPurchaseMenu {

	public int pressX;
	public long amimTime, maxAmimTime;
	public boolean isLeftScrolled, isRightScrolled;

	public ENAnimation leftArrowAnim, rightArrowAnim;
	public Button leftButton;
	public Button rightButton;

	/**
	 * State value that opens the combo-pack panel over the store; setCurretnState leaves container
	 * visibility alone when entering or leaving it.
	 */
	public static final int superSaverComboPackDetail = 2;
	
	/**
	 * Return target that takes priority over previousState in OnBackPressed; -1 means none, and it
	 * is cleared after one use.
	 */
	public int backState = -1;

	public int curretnState = 0;

	public static InAppPurchaseMenu instance;

	/**
	 * Creates the instance on the first call and sets its scaled size and drag defaults; later
	 * calls return the same object.
	 */
	public static InAppPurchaseMenu getInstance() {
		if (instance == null) {
			instance = new InAppPurchaseMenu();

			instance.totalWidth = Util.getScaleValue(200, Constants.xScale);
			instance.totalHeight = Util.getScaleValue(280, Constants.yScale);
			instance.pressX = 0;
			instance.amimTime = 0;
			instance.maxAmimTime = 1500;
			instance.isLeftScrolled = false;
			instance.isRightScrolled = false;
			instance.backState = -1;


			instance.leftButton = new Button();
			instance.rightButton = new Button();

			int scaleValue = Util.getScaleValue(200, Constants.xScale);

		}
		return instance;
	}

	public int previousState;
	public static final int[] packIDSequence = { 0, 1, 2, 3, 4 };

	/**
	 * packCOINS and extraCoins run in parallel by pack index, so index 1 gives 16500 coins with
	 * 1500 extra.
	 */
	public static final int[] packCOINS = { 5000, 16500, 37500, 75000, 255000 };

	public static final int[] extraCoins = { 0, 1500, 7500 , 25000 , 105000 };
	
	public int totalWidth;
	public int totalHeight;
	

	/**
	 * packPrice has more entries than there are packs; index 5 is the price shown on the
	 * remove-ads button.
	 */
	public static final String packPrice[] = { "\u20B9 10.00", "\u20B9 30.00", "\u20B9 60.00",	"\u20B9 100.00", "\u20B9 299.00", "\u20B9 10.00", "\u20B9 30.00", "\u20B9 30.00", "\u20B9 30.00" };

	public static final int packPriceReal_Value[] = { 10,33,80,200,400,10 ,30, 30, 30 };

	public static final int discount[] = {0,10,25,50,75};
	

	/**
	 * Checks three cases in order: a pending backState, then leaving the store to previousState,
	 * and last, while the combo panel is open, closing it back to state 0.
	 */
	public void OnBackPressed() {
		
		if(backState != -1){
			if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
				// On canvas state 3 the return goes through the engine state, and a backState of
				// 36 is sent to engine state 45 instead.
				if (backState ==  36) {
					WorldOfCricketEngine.setWorldOfCricketEngineState(45);
				}else {
					WorldOfCricketEngine.setWorldOfCricketEngineState(backState);
				}
				
			} else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(backState);
			}
			// Clearing the value makes it one-shot, so the next back press uses previousState.
			backState = -1;
		}else if (curretnState != superSaverComboPackDetail) {
			if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
				WorldOfCricketEngine.setWorldOfCricketEngineState(previousState);
			}else {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(previousState);
			}
		}else {
			Analytics.getInstance().OnBackPressed();
			setCurretnState(0);
		}
		
	}

	/**
	 * Hides and disables the control with id 17, which InAppPurchaseMenuButtonCtrl paints as the
	 * remove-ads button, then re-lays out the store container.
	 */
	public static void onRemoveAds(int packID){
		Control purchaseButton = Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer,
				17);
		purchaseButton.visible = false;
		purchaseButton.selectable = false;
		if (packID == 4) {
			ScrollableContainer c = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 8);
			for (int i = 0 ; i < c.childrens.size(); i++){
				InAppPurchaseMenuCardCustCtrl control = (InAppPurchaseMenuCardCustCtrl) c.getChild(i);
				// Only the first card with pack id 4 is removed; the break stops the loop once the
				// list has shifted.
				if (control.inAppPurchasePackID ==4){
					c.removeChildren(control);
					break;
				}
			}
		}
		// Relayout is needed because hidden or removed children would otherwise keep their old
		// positions.
		Util.reallignContainer(MenuHandler.getInstance().inAppPurchaseMenuContainer);
	}

	/**
	 * The tint is drawn first so everything after it sits on the dimmed background; in the combo
	 * state the store still paints underneath, then a black fill and the combo container on top.
	 */
	public void paint(Canvas canvas, Paint paint) {

		
		Tinter.getInstance().paintAplha(200, canvas,Tinter.getInstance().normalPaint);
		if (curretnState != superSaverComboPackDetail ) {
			MenuHandler.getInstance().inAppPurchaseMenuContainer.paintUI(canvas, paint);
			leftButton.paint(canvas, paint);
		}else {
			MenuHandler.getInstance().inAppPurchaseMenuContainer.paintUI(canvas, paint);
			leftButton.paint(canvas, paint);
			GraphicsUtil.fillRect(0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT, 200, 0xFF000000, canvas, paint);
			
			
			// The flag is set again on every frame the combo panel is painted.
			Constants.isSuperSaverComboPanelOpen = true;
			Analytics.getInstance20();
			MenuHandler.getInstance().comboPackPurchseMenuContainer.paintUI(canvas, paint);
		}
	}

	public void pointerDragged(int pointerX, int pointerY) {

		if (curretnState != superSaverComboPackDetail ) {
			MenuHandler.getInstance().inAppPurchaseMenuContainer.pointerDragged(pointerX, pointerY);
			// Movement is measured from pressX, saved in pointerPressed; a press at 100 dragged to
			// 90 gives -10, which passes the 5 pixel threshold and marks a left scroll, recording
			// the time.
			if (Math.abs(pointerX - pressX) >= 5) {
				int leftffset = (pointerX - pressX);
				if (leftffset < 0) {
					
					amimTime = System.currentTimeMillis();
					isLeftScrolled = true;
					isRightScrolled = false;
					
				} else if (leftffset > 0) {
					
					amimTime = System.currentTimeMillis();
					isLeftScrolled = false;
					isRightScrolled = true;
					
				}

			}
		}else {
		
			Analytics.getInstance20();
			MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerDragged(pointerX, pointerY);
		}

	}

	public void pointerPressed(int pointerX, int pointerY) {
		if (curretnState != superSaverComboPackDetail ) {
			MenuHandler.getInstance().inAppPurchaseMenuContainer.pointerPressed(pointerX, pointerY);
			// Saving the press position here is what lets pointerDragged tell the drag direction.
			pressX = pointerX;
	
			if (leftButton.isButtonPressed(pointerX, pointerY)) {
				
			} else if (rightButton.isButtonPressed(pointerX, pointerY)) {
				
			}
		}else {
			
			Analytics.getInstance20();
			MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerPressed(pointerX, pointerY);
		}

	}

	public void pointerReleased(int pointerX, int pointerY) {
		if (curretnState != superSaverComboPackDetail ) {
			MenuHandler.getInstance().inAppPurchaseMenuContainer.pointerReleased(pointerX, pointerY);
			// The arrow animations restart on every release in the store state.
			leftArrowAnim.reset();
			rightArrowAnim.reset();
			if (leftButton.isButtonReleased(pointerX, pointerY)) {
				SoundManager.getInstance().playSound(17);
				OnBackPressed();
			} else if (rightButton.isButtonReleased(pointerX, pointerY)) 
			{
			}
		}else {
			
			// In the combo state any release is forwarded to the panel and then closes it by
			// returning to state 0.
			Analytics.getInstance20();
			MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerReleased(pointerX, pointerY);
			setCurretnState(0);
		}
	}

	public void reset() {
		TextControl c5 = (TextControl) Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer,6);
		c5.setPallate(31);
		c5.selectionPallate = 31;
		c5.text = StringConstant.STORE_TITLE;
				
		TextControl c51 = (TextControl) Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer,7);
		c51.setFont(Constants.ARIAL_N);
		c51.setPallate(36);
		c51.selectionPallate = 36;
		c51.text = StringConstant.IN_APP_PURCHSE_STRING;
		Util.reallignContainer(MenuHandler.getInstance().inAppPurchaseMenuContainer);
		
		// LOG
		try {
			// A failure to log is caught and printed, so the rest of reset still runs.
			Bundle bundle = new Bundle();
			CricketGameActivity.instance.mFirebaseAnalytics.logEvent("store_opened", bundle);
		}catch (Exception e) {
			e.printStackTrace();
		}
		// END LOG
		

		leftArrowAnim.reset();
		rightArrowAnim.reset();
	
		isLeftScrolled = false;
		isRightScrolled = false;
		setCurretnState(0);
		
		Analytics.getInstance().setText();
		Util.reallignContainer(MenuHandler.getInstance().comboPackPurchseMenuContainer);
	}
	

	public void setCurretnState(int currentState) {
		int temp = this.curretnState;
		this.curretnState = currentState;
		
		// The new state is stored first; moving into or out of the combo panel returns early, so
		// the store's visibility stays as it was beneath the overlay, e.g. going from 2 to 0
		// changes nothing.
		if (temp == superSaverComboPackDetail || currentState == superSaverComboPackDetail) {
			return;
		}
		
		switch (currentState) {
		// State 0 shows container 8 and controls 9 and 10 and hides container 15; state 1 does the
		// reverse, and other values change no visibility.
		case 0:
			((Container)Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 8)).visible  = true;
			((Container)Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 15)).visible = false;
			
			Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 9).visible = true;
			Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 10).visible = true;
			
			Util.reallignContainer(MenuHandler.getInstance().inAppPurchaseMenuContainer);
			break;
		case 1:
			((Container)Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 8)).visible = false;
			((Container)Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 15)).visible = true;
			
			Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 9).visible = false;
			Util.findControl(MenuHandler.getInstance().inAppPurchaseMenuContainer, 10).visible = false;
			
			Util.reallignContainer(MenuHandler.getInstance().inAppPurchaseMenuContainer);
			break;
		}
	}

	
}
