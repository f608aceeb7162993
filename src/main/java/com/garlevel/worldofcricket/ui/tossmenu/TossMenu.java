/*
 * Holds the state of the coin-toss swipe screen: four animation references, which are null when
 * the instance is created, along with pointer tracking, a sound flag and a swipe counter with a
 * maximum of 50. It is kept as one lazily created instance. getCustomHeight reads the heights of
 * rectangle shapes inside these animations for custom ids 501 and 502.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;

public final class TossMenu {
	public static TossMenu instance = null;

	public boolean isCoinSwiped;
	public int swipeYpadding;
	public ENAnimation coinSwipeAnim;
	public ENAnimation normalCoinAnim;
	public ENAnimation arrowSwipeAnim;
	public ENAnimation handSwipeAnim;

	public boolean isPointerPressed;
	public int pressY;
	public boolean isCoinFallSoundPlayed;
	public int swipeCounter;
	public int maxSwipeCounter;

	public static TossMenu getInstance() {
		if (instance == null) {
			instance = new TossMenu();
			instance.isCoinSwiped = false;
			// The base padding of 20 is passed with the vertical scale factor.
			instance.swipeYpadding = Util.getScaleValue(20,
					Constants.yScale);
			instance.coinSwipeAnim = null;
			instance.normalCoinAnim = null;
			instance.arrowSwipeAnim = null;
			instance.handSwipeAnim = null;
			instance.isPointerPressed = false;
			instance.pressY = 0;
			instance.isCoinFallSoundPlayed = false;
			instance.swipeCounter = 0;
			instance.maxSwipeCounter = 50;
		}
		return instance;
	}

	/**
	 * For 501 it takes layer 1 of normalCoinAnim, and for 502 layer 2 of arrowSwipeAnim. In each
	 * case it reads the first shape of the first timeframe and truncates that shape's height to
	 * int, so a height of 37.8 returns 37. The animation must be assigned before this call,
	 * because getInstance leaves it null.
	 */
	public final int getCustomHeight(int customId) {
		switch (customId) {
		case 501:
			ENLayer flayer = (ENLayer) normalCoinAnim.layers.get(1);
			APRectShape shape = (APRectShape) ((ENTimeFrame) flayer.timeframesVector.get(0)).shapes.get(0);
			return (int) shape.height;
		case 502:
			ENLayer hlayer = (ENLayer) arrowSwipeAnim.layers.get(2);
			APRectShape hshape = (APRectShape) ((ENTimeFrame) hlayer.timeframesVector.get(0)).shapes.get(0);
			return (int) hshape.height;
		// Any other id gives a height of 0.
		default:
			return 0;
		}
	}

}
