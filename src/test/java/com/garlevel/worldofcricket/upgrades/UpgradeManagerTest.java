package com.garlevel.worldofcricket.upgrades;

import static org.junit.Assert.assertEquals;

import com.garlevel.worldofcricket.tour.PlayingPlayer;

import org.junit.Test;

/** The bowling levels the engine's swing/spin bar is set from. */
public class UpgradeManagerTest {

	/** A spinner with bowling skills 57 (level entry 11) spins over -30 to 8, like the entry beside it. */
	@Test
	public void aSpinnerAtSkills57SpinsBothWays() {
		PlayingPlayer spinner = new PlayingPlayer();
		spinner.bowlerType = 0;
		spinner.spinDetails = 0;
		UpgradeLevel level = UpgradeManager.getInst().getBowlingUpgradeLevel(57);
		assertEquals(-30, UpgradeManager.getMinSwingSpin(level, spinner));
		assertEquals(8, UpgradeManager.getMaxSwingSpin(level, spinner));
	}
}
