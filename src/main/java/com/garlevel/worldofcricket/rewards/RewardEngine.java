/*
 * Counts the days on which a reward check ran, for the daily-rewards screen. checkReward loads the
 * stored day counter and starts a background thread. run records the current time and day of month
 * in GlobalStorage, compares them with the previously stored values, and increments the counter
 * only when the calendar date differs and the time is later. showReward then zeroes the stored
 * reward points and gives the counter to DailyRewardsMenu as its current day, at most once per
 * engine instance.
 */
package com.garlevel.worldofcricket.rewards;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

import java.sql.Date;
import java.util.Calendar;

public final class RewardEngine implements Runnable {

	/**
	 * Because this lock is static, it serializes showReward across all engine instances, not just
	 * calls on one instance.
	 */
	public static final Object sync = new Object();

	public long serverStoredDate;
	public long currentServerDate;
	public int serverStoredDayOfMonth;
	public boolean updateDatabase;
	public CricketGameActivity callBack;
	public boolean isRewardShown ;

	public int daysCounter;

	public final void checkReward(CricketGameActivity callBack) {
		this.updateDatabase = true;
		this.callBack = callBack;
		try {
			// -1 means no counter has been stored yet. A stored value that is not a decimal string
			// makes parseInt throw, and then no thread is started.
			this.daysCounter = -1;
			if (GlobalStorage.getInstance().getValue("ENTRY_FOR_STORING_DAY_COUNTER") != null) {
				this.daysCounter = Integer.parseInt((String) GlobalStorage.getInstance().getValue("ENTRY_FOR_STORING_DAY_COUNTER"));
			}

			Thread t = new Thread(this);
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	@Override
	public final void run() {
		try {
			storeAndUpdateDatesFromServer();
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// update day count if needed
		if (daysCounter == -1) {
			// On a first visit the counter starts at 1 and the reward is shown right away,
			// skipping the date comparison.
			if (currentServerDate != -1) {
				daysCounter = 1;
				if (updateDatabase) {
					GlobalStorage.getInstance().addValue(daysCounter + "", "ENTRY_FOR_STORING_DAY_COUNTER");
				}
			}
			if (callBack != null) {
				if (daysCounter != -1) {
					showReward();
					return;
				}
			}
		}

		// Example: a stored day of month of 10 and a current one of 11 in the same month and year
		// differ, and the current time is later, so the counter goes from 3 to 4; a second check
		// on the same date returns early and shows nothing.
		if ((currentServerDate != -1) && (serverStoredDate != -1)) {
			Date serverDbdate = new Date(currentServerDate);
			Calendar cal = Calendar.getInstance();
			cal.setTime(serverDbdate);
			int serverDbDateDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
			Calendar storedCal = Calendar.getInstance();
			storedCal.setTimeInMillis(serverStoredDate);

			// The day of month, month and year are compared, so only the same calendar date
			// counts as the same day.
			if (serverStoredDayOfMonth == serverDbDateDayOfMonth
					&& storedCal.get(Calendar.MONTH) == cal.get(Calendar.MONTH)
					&& storedCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) { // same
				// day
				return;
			} else {
				// A different date with a current time that is not later leaves the counter
				// unchanged and returns without showing the reward.
				if (currentServerDate > serverStoredDate) { // increase the
					// days count
					daysCounter++;
					if (updateDatabase) {
						GlobalStorage.getInstance().addValue(daysCounter + "", "ENTRY_FOR_STORING_DAY_COUNTER");
					}
				} else {
					return;
				}
			}
		}

		if (callBack != null) {
			if (daysCounter != -1) {
				showReward();
			}

		}

	}

	public final synchronized void showReward() {

		synchronized (sync) {
			// The reward points are zeroed and stored under APPON_DAILY_REWARDS_POINTS before the
			// day is published to DailyRewardsMenu.
			if (isRewardShown == false) {
				if (daysCounter != -1) {
					WinLooseMenu.getInstance();
					WinLooseMenu.rewardPoint = 0;
					GlobalStorage.getInstance().addValue(WinLooseMenu.rewardPoint, "APPON_DAILY_REWARDS_POINTS");
				}
				DailyRewardsMenu.getInstance().currentDay = daysCounter;
				isRewardShown = true;
			}
		}

	}

	/**
	 * Reads the previous time and day of month into fields before overwriting storage with the
	 * current values, so run compares against the last check; both stored values must be decimal
	 * strings or parsing throws and run returns early.
	 */
	public final void storeAndUpdateDatesFromServer() {

		// get time from storage;
		if (GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER") != null) {
			serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance().getValue("REWARD_TIME_SERVER"));
			serverStoredDayOfMonth = Integer.parseInt((String) GlobalStorage.getInstance().getValue("ENTRY_FOR_STORING_DAY_SERVER"));
		}

		// The device clock stands in for the server time; a fixed 0 kept every visit on the
		// epoch's day, so the reward day never advanced.
		currentServerDate = System.currentTimeMillis();

		Date serverDbdate = new Date(currentServerDate);
		Calendar cal = Calendar.getInstance();
		cal.setTime(serverDbdate);
		int serverDbDateDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

		if (updateDatabase) {
			GlobalStorage.getInstance().addValue(currentServerDate + "", "REWARD_TIME_SERVER");
			GlobalStorage.getInstance().addValue(serverDbDateDayOfMonth + "", "ENTRY_FOR_STORING_DAY_SERVER");
		}

	}

}
