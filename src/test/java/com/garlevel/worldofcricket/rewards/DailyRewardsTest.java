package com.garlevel.worldofcricket.rewards;

import static org.junit.Assert.assertEquals;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.play.ShadowBitmapSurfaceView;
import com.garlevel.worldofcricket.ui.GameRig;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.Wallet;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Daily rewards: the day advances once per calendar day; claiming on the screen (canvas 22) pays that day's coins and returns to the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowBitmapSurfaceView.class})
public class DailyRewardsTest {

	/** A start of the game on the stored dates: the reward check (run on its own thread) and the day it offers, or -1. */
	private static int visit(GameRig game) throws InterruptedException {
		RewardEngine engine = new RewardEngine();
		DailyRewardsMenu.getInstance().currentDay = -1;
		engine.checkReward(game.activity);
		for (int ms = 0; ms < 2000 && !engine.isRewardShown; ms += 20) {
			Thread.sleep(20);
		}
		return DailyRewardsMenu.getInstance().currentDay;
	}

	/** Moves the stored last visit one day back. */
	private static void aDayPasses() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		lastVisitOn(yesterday);
	}

	/** Stores the given day as the last visit. */
	private static void lastVisitOn(Calendar day) {
		GlobalStorage.getInstance().addValue(day.getTimeInMillis() + "", "REWARD_TIME_SERVER");
		GlobalStorage.getInstance().addValue(day.get(Calendar.DAY_OF_MONTH) + "", "ENTRY_FOR_STORING_DAY_SERVER");
	}

	/** Forgets the stored visits, as on a first start. */
	private static void forgetVisits() {
		GlobalStorage.getInstance().remove("ENTRY_FOR_STORING_DAY_COUNTER");
		GlobalStorage.getInstance().remove("REWARD_TIME_SERVER");
		GlobalStorage.getInstance().remove("ENTRY_FOR_STORING_DAY_SERVER");
	}

	@Test
	public void aVisitOnTheSameDayOfALaterMonthAdvancesTheDay() throws InterruptedException {
		GameRig game = new GameRig();
		try {
			forgetVisits();
			assertEquals(1, visit(game));
			// the last visit a month back (or more, where that month is too short), on today's day of the month
			Calendar last = Calendar.getInstance();
			int day = last.get(Calendar.DAY_OF_MONTH);
			do {
				last.add(Calendar.MONTH, -1);
				last.set(Calendar.DAY_OF_MONTH, Math.min(day, last.getActualMaximum(Calendar.DAY_OF_MONTH)));
			} while (last.get(Calendar.DAY_OF_MONTH) != day);
			lastVisitOn(last);
			assertEquals(2, visit(game));
		} finally {
			forgetVisits();
			game.close();
		}
	}

	@Test
	public void theDayAdvancesOnTheNextDayAndItsCoinsArePaid() throws InterruptedException {
		GameRig game = new GameRig();
		assertEquals(1, visit(game));
		assertEquals(-1, visit(game));
		aDayPasses();
		assertEquals(2, visit(game));

		int coins = Wallet.getInstance().totalCoins;
		game.enter(22);
		game.tap(Util.findControl(MenuHandler.getInstance().dailyRewardsContainer, 19));
		game.run(4000);
		assertEquals(coins + AdsConstants.DAY_REWARDS[1], Wallet.getInstance().totalCoins);
		assertEquals(2, WorldOfCricketCanvas.worldOfCricketCanvasState);
		game.close();
	}
}
