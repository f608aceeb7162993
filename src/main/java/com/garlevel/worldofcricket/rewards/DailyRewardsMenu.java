package com.garlevel.worldofcricket.rewards;

public final class DailyRewardsMenu {

	public static DailyRewardsMenu instance;

	public boolean coinsAdded;

	public int currentDay;

	/*
	 * Event state, by default its set to false
	 */

	public static boolean IS_EVENT_TAKEN = false;

	/**
	 * Instance method of dailyRewardsMenu return the instance of the object
	 */
	public static DailyRewardsMenu getInstance() {
		// Created lazily on first call, with currentDay at -1 and coinsAdded false.
		if (instance == null) {
			instance = new DailyRewardsMenu();
			
			instance.currentDay = -1;
			instance.coinsAdded = false;
			
		}
		return instance;
	}

	public int getCurrentDay() {
		return currentDay;
	}

	public void setCurrentDay(int currentDay) {
		this.currentDay = currentDay;
	}

	public void setCoinsAdded(boolean coinsAdded) {
		this.coinsAdded = coinsAdded;
	}

}
