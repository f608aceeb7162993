/*
 * Holds the state of the lost-toss screen: a country id, a scaled offset and a playPressed flag,
 * kept in one lazily created instance with no loading or drawing code.
 */
package com.garlevel.worldofcricket.ui.tossmenu;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;

public final class LossTossMenu {
	public static LossTossMenu instance = null;

	public int CountryId;
	public int offset;
	public boolean playPressed;

	public LossTossMenu() {
		CountryId = 0;
		playPressed = false;
	}

	/**
	 * Leaves every field at its Java default. getInstance calls this constructor and then assigns
	 * each field itself.
	 */
	public LossTossMenu(int unused) {
	}

	public static LossTossMenu getInstance() {
		if (instance == null) {
			instance = new LossTossMenu(0);
			instance.CountryId = 0;
			instance.offset = Util.getScaleValue(4, Constants.yScale);
			instance.playPressed = false;
		}
		return instance;
	}
}
