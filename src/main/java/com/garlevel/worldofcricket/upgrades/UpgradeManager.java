/*
 * Builds and serves a fixed 20-entry table of UpgradeLevel stat sets, one per 5-point skill step
 * from 0 to 95, with batting entries at even indexes and bowling entries at odd indexes. getInst
 * lazily creates the one shared instance and fills allUpgrades once. The skill lookups map a
 * percentage onto an entry of the matching type at or below it, and getUpgradeOptions scans
 * forward from those entries to price up to two next upgrades. The static helpers append
 * before/after UpgradeSkill rows to the list in an Umpire's umpireStandAnim field and give a
 * bowler's sideways deviation range. getUpgradeOptions writes prices into the shared table entries
 * and reuses its three result lists on every call.
 */
package com.garlevel.worldofcricket.upgrades;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.umpire.Umpire;

import java.util.ArrayList;

/**
 * Holds the upgrade table and three result lists that are refilled in place. Create it through
 * getInst, since a plain constructor call leaves every field null.
 */
public final class UpgradeManager {

	/**
	 * Twenty UpgradeLevel entries appended in order, so the list index equals each entry's
	 * perIndex and equals its percentage divided by 5.
	 */
	public ArrayList allUpgrades;
	/**
	 * Up to two batting candidates found by the latest getUpgradeOptions call. It is cleared and
	 * refilled on each call.
	 */
	public ArrayList batsmanUpgrades;
	public ArrayList bowlerUpgrades;
	/**
	 * The list that getUpgradeOptions returns. It is the same object on every call, so a caller
	 * that keeps it sees it change on the next call.
	 */
	public ArrayList allUpgradesOptions;

	/**
	 * Ten values per array, indexed by entry pair: batting entry 2k and bowling entry 2k+1 both
	 * read column k.
	 */
	public int[] MIN_SPIN_VELOCITY;
	public int[] MAX_SPIN_VELOCITY;
	public int[] MIN_FAST_VELOCITY;
	public int[] MAX_FAST_VELOCITY;

	/**
	 * The second set of ten-value speed columns, copied into each entry's ...Eazy fields using the
	 * same pair index.
	 */
	public int[] MIN_SPIN_VELOCITY_2;
	public int[] MAX_SPIN_VELOCITY_2;
	public int[] MIN_FAST_VELOCITY_2;
	public int[] MAX_FAST_VELOCITY_2;

	public static final int[] SUPER_EAZY_SPIN = { 55, 56 };
	public static final int[] SUPER_EAZY_FAST = { 75, 77 };

	/**
	 * Each of the six batting stats gets a row only when it differs between the two levels, or
	 * always when all is true. Rows go in the order timing, power, elevation, attack, miss, bat
	 * accuracy. Example: from entry 0 to entry 2, power and elevation stay 0 and are skipped,
	 * while timing 0→20, attack 5→10, miss 95→90 and accuracy 0→10 give four rows. The
	 * umpireStandAnim field must hold an ArrayList, or the cast throws.
	 */
	public static void addBattingDetails(Umpire mUmpire, UpgradeLevel current, UpgradeLevel next, boolean all) {
		// Values are turned into strings by concatenation, so the row shows plain integers such as
		// "20".
		if (current.timing != next.timing || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Timing, current.timing + "", next.timing + ""));
		}
		if (current.power != next.power || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Power, current.power + "", next.power + ""));
		}
		if (current.elevation != next.elevation || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Elevation, current.elevation + "", next.elevation + ""));
		}
		if (current.attackPer != next.attackPer || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Attack, current.attackPer + "", next.attackPer + ""));
		}
		if (current.missPer != next.missPer || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Miss, current.missPer + "", next.missPer + ""));
		}
		if (current.battingAccuracy != next.battingAccuracy || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Bat_Accuracy, current.battingAccuracy + "", next.battingAccuracy + ""));
		}
	}

	/**
	 * Fast bowlers (bowlerType 1) get max speed, min speed and swing rows. Every other bowlerType
	 * takes the spin branch. Accuracy and running speed rows follow for both kinds, using the same
	 * "changed or all" rule as the batting rows.
	 */
	public static void addBowlingDetails(Umpire mUmpire, UpgradeLevel current, UpgradeLevel next, Player player, boolean all) {
		// Any bowlerType other than 1 is treated as spin here, the same split that
		// getMinSwingSpin, getMaxSwingSpin and getMaxBowlingSpeed use.
		if (player.bowlerType == 1) {
			if (current.maxFastBowlingSpeed != next.maxFastBowlingSpeed || all) {
				((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Max_Speed, current.maxFastBowlingSpeed + "", next.maxFastBowlingSpeed + ""));
			}
			if (current.minFastBowlingSpeed != next.minFastBowlingSpeed || all) {
				((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Min_Speed, current.minFastBowlingSpeed + "", next.minFastBowlingSpeed + ""));
			}
			if (current.bowlingSwing != next.bowlingSwing || all) {
				((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Swing, "" + current.bowlingSwing, "" + next.bowlingSwing));
			}
		} else {
			/* Spin */
			if (current.maxSpinBowlingSpeed != next.maxSpinBowlingSpeed || all) {
				((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Max_Speed, current.maxSpinBowlingSpeed + "", next.maxSpinBowlingSpeed + ""));
			}
			if (current.minSpinBowlingSpeed != next.minSpinBowlingSpeed || all) {
				((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Min_Speed, current.minSpinBowlingSpeed + "", next.minSpinBowlingSpeed + ""));
			}

			// Spin is shown as the width of the angle range rather than either bound. Example:
			// entry 3 spans -20..0, giving 20, and entry 5 spans -23..2, giving 25, so moving from
			// 3 to 5 adds the row "20"→"25". Two levels whose angles move together, keeping the
			// same width, produce no spin row.
			int current_spin_amount = current.maxSpinAngle - current.minSpinAngle;
			int next_spin_amount = next.maxSpinAngle - next.minSpinAngle;
			if (current_spin_amount != next_spin_amount || all) {
				((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Spin, "" + current_spin_amount, "" + next_spin_amount));
			}
		}
		// The bowling accuracy field is spelled bowlingAcuricy in UpgradeLevel. It must be
		// referenced by that exact name.
		if (current.bowlingAcuricy != next.bowlingAcuricy || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Bow_Accuracy, "" + current.bowlingAcuricy, "" + next.bowlingAcuricy));
		}
		if (current.runSpeed != next.runSpeed || all) {
			((ArrayList) mUmpire.umpireStandAnim).add(new UpgradeSkill(StringConstant.Runing_Speed, "" + current.runSpeed, "" + next.runSpeed));
		}
	}

	/*
	 * Min and max sideways deviation: swing for fast bowlers, spin angle
	 * for spinners (mirrored when spinDetails is not 0).
	 */

	public static int getMinSwingSpin(UpgradeLevel currentDiff, PlayingPlayer bowler) {
		// A fast bowler's range is symmetric about zero, so at entry 5 (swing 14) the minimum is
		// -14 and the maximum is 14.
		if (bowler.bowlerType == 1){
			return -currentDiff.bowlingSwing;
			
		}else{
			// Example at entry 19 (angles -40..20): the minimum is -40 when spinDetails is 0, and
			// -20 otherwise, the negated max angle.
			if (bowler.spinDetails == 0){
				return currentDiff.minSpinAngle;
			}else{
				return -currentDiff.maxSpinAngle;
			}
		}
	}

	/**
	 * This pairs with getMinSwingSpin. Every table entry has minSpinAngle <= maxSpinAngle and a
	 * swing of at least 0, so for table levels the minimum returned never exceeds the maximum.
	 * Example at entry 19: spin gives 20, or 40 when mirrored (the negated -40), and a fast bowler
	 * gives 35.
	 */
	public static int getMaxSwingSpin(UpgradeLevel currentDiff, PlayingPlayer bowler) {
		if (bowler.bowlerType == 1){
			return currentDiff.bowlingSwing;
			
		}else{
			if (bowler.spinDetails == 0){
				return currentDiff.maxSpinAngle;
			}else{
				return -currentDiff.minSpinAngle;
			}
		}
	}

	/**
	 * Sorts the list in place by ascending cost. Every element must be an UpgradeLevel, or the
	 * cast throws. The lists passed here hold at most three items, so the quadratic passes cost
	 * little.
	 */
	public static void bubbleSort(ArrayList arrayList) {
		for (int i = 0; i < arrayList.size(); i++) {
			// After pass i, the last i items are already in their final places, so the inner loop
			// stops short of them.
			for (int j = 0; j < arrayList.size() - i - 1; j++) {
				// The strict > leaves items with equal cost in their existing order.
				// getUpgradeOptions depends on that when it later trims or drops the front item.
				if (((UpgradeLevel) arrayList.get(j)).cost > ((UpgradeLevel) arrayList.get(j + 1)).cost) {
					UpgradeLevel upgradeLevel = (UpgradeLevel) arrayList.get(j);
					// Removing at j and reinserting at j+1 swaps the adjacent pair, because the
					// removal shifts the next item down into slot j.
					arrayList.remove(j);
					arrayList.add(j + 1, upgradeLevel);
				}
			}
		}
	}

	// Singleton object of the class
	public static UpgradeManager inst;

	/**
	 * The first call builds the whole table and later calls return that same instance. Because the
	 * table is built only once, cost fields written by getUpgradeOptions stay on the entries
	 * between calls.
	 */
	public static UpgradeManager getInst() {
		if (inst == null) {
			// The lists and arrays are assigned after construction. Code that creates an
			// UpgradeManager any other way gets null fields.
			inst = new UpgradeManager();
			inst.allUpgrades = new ArrayList();
			inst.batsmanUpgrades = new ArrayList();
			inst.bowlerUpgrades = new ArrayList();
			inst.allUpgradesOptions = new ArrayList();

			
			
			// Column k serves entries 2k and 2k+1. Example: entries 6 and 7 both get fast speeds
			// 82..97 from column 3.
			inst.MIN_SPIN_VELOCITY 			= new int[] { 60, 61, 61, 62, 62, 62, 62, 62, 63, 65 };
			inst.MAX_SPIN_VELOCITY 			= new int[] { 72, 73, 73, 74, 74, 74, 74, 74, 75, 77 };
			inst.MIN_FAST_VELOCITY 			= new int[] { 80, 81, 81, 82, 82, 82, 82, 82, 83,  85};
			inst.MAX_FAST_VELOCITY 			= new int[] { 95, 96, 96, 97, 97, 97, 97, 97, 98,  100};
			
			

			// This set is stored separately in the ...Eazy fields, so the speeds used by
			// addBowlingDetails and getMaxBowlingSpeed are not affected by it.
			inst.MIN_SPIN_VELOCITY_2 			= new int[] { 55, 56, 56, 57, 57, 57, 57, 57, 58, 60 };
			inst.MAX_SPIN_VELOCITY_2 			= new int[] { 65, 66, 66, 67, 67, 67, 67, 67, 68, 70 };
			inst.MIN_FAST_VELOCITY_2 			= new int[] { 78, 79, 79, 80, 80, 80, 80, 80, 81,  83};
			inst.MAX_FAST_VELOCITY_2 			= new int[] { 83, 84, 84, 85, 85, 85, 85, 85, 86,  88};			

			// per runs 0, 5, …, 95, giving 20 entries with entryNo 0..19. Extending the loop to
			// per 100 would make entryNo 20 read column 10, past the end of the ten-value arrays,
			// and throw.
			for (int per = 0; per < 100; per = per + 5) {
				UpgradeLevel upgradeLevel = new UpgradeLevel();
				
				/* Even entries are batting upgrades, odd entries bowling upgrades */
				int entryNo = per/5;
				
				// The type alternates with entryNo, and both skill lookups rely on that
				// alternation: stepping back one index from the wrong type always lands on the
				// right type.
				if(entryNo%2==0){
					upgradeLevel.upgradeType = 0;
				}else{
					upgradeLevel.upgradeType = 1;
				}
				
				// getUpgradeOptions starts its forward scan at perIndex + 1, so this must equal
				// the entry's position in allUpgrades. It does, because entries are appended in
				// loop order.
				upgradeLevel.perIndex = entryNo;
				
				// Both branches pick the same column, because integer division makes (entryNo-1)/2
				// equal entryNo/2 for odd entryNo. Example: entryNo 7 gives column 3 either way,
				// so the easy minimum fast speed is 80.
				if(entryNo%2==0){
					upgradeLevel.minFastBowlingSpeedEazy = inst.MIN_FAST_VELOCITY_2[entryNo/2];
					upgradeLevel.maxFastBowlingSpeedEazy = inst.MAX_FAST_VELOCITY_2[entryNo/2];
					upgradeLevel.minSpinBowlingSpeedEazy = inst.MIN_SPIN_VELOCITY_2[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeedEazy = inst.MAX_SPIN_VELOCITY_2[entryNo/2];
					
				}else{
					upgradeLevel.minFastBowlingSpeedEazy = inst.MIN_FAST_VELOCITY_2[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeedEazy = inst.MAX_FAST_VELOCITY_2[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeedEazy = inst.MIN_SPIN_VELOCITY_2[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeedEazy = inst.MAX_SPIN_VELOCITY_2[(entryNo-1)/2];
					
				}
				
				// Each batting stat set appears at entry 2k and is repeated at 2k+1. Each bowling
				// stat set appears at odd entry 2k+1 and is repeated at 2k+2. So a stat of either
				// kind only changes on entries of its own type. Example: entry 3's swing 12,
				// accuracy 10 and run speed 20 reappear unchanged at entry 4.
				switch (entryNo) {
				case 0:
					
					upgradeLevel.power = 0;
					upgradeLevel.elevation = 0;
					upgradeLevel.timing = 0;
					upgradeLevel.attackPer = 5;
					upgradeLevel.missPer = 95;
					upgradeLevel.battingAccuracy = 0;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];
					// An angle range of -20..0 gives a spin width of 20 in addBowlingDetails.
					// Entries 0 through 4 all share this range.
					upgradeLevel.minSpinAngle = -20;
					upgradeLevel.maxSpinAngle = 0;
					upgradeLevel.bowlingSwing = 0;
					upgradeLevel.bowlingAcuricy = 0;
					upgradeLevel.runSpeed = 0;

					upgradeLevel.percentage = per;
					// Every case assigns the same delivery index lists, fast 0..3 and slow 4..7,
					// so they do not vary with level.
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;

				case 1:
					
					upgradeLevel.power = 0;
					upgradeLevel.elevation = 0;
					upgradeLevel.timing = 0;
					upgradeLevel.attackPer = 5;
					upgradeLevel.missPer = 95;
					upgradeLevel.battingAccuracy = 0;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinAngle = -20;
					upgradeLevel.maxSpinAngle = 0;
					upgradeLevel.bowlingSwing = 0;
					upgradeLevel.bowlingAcuricy = 0;
					upgradeLevel.runSpeed = 0;

					// percentage is the loop's 5-step value. getUpgradeOptions compares it with
					// the player's cap and uses it to compute the cost.
					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 2:
										
					upgradeLevel.power = 0;
					upgradeLevel.elevation = 0;
					upgradeLevel.timing = 20;
					upgradeLevel.attackPer = 10;
					upgradeLevel.missPer = 90;
					upgradeLevel.battingAccuracy = 10;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.minSpinAngle = -20;
					upgradeLevel.maxSpinAngle = 0;
					upgradeLevel.bowlingSwing = 0;
					upgradeLevel.bowlingAcuricy = 0;
					upgradeLevel.runSpeed = 0;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 3:
										
					upgradeLevel.power = 0;
					upgradeLevel.elevation = 0;
					upgradeLevel.timing = 20;
					upgradeLevel.attackPer = 10;
					upgradeLevel.missPer = 90;
					upgradeLevel.battingAccuracy = 10;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -20;
					upgradeLevel.maxSpinAngle = 0;
					// Entry 3 is the first bowling entry with non-zero swing, accuracy and running
					// speed. Entry 4 copies these values.
					upgradeLevel.bowlingSwing = 12;
					upgradeLevel.bowlingAcuricy = 10;
					upgradeLevel.runSpeed = 20;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 4:
										
					// Entry 4 is the first batting entry with non-zero power and elevation. Entry
					// 5 copies these values.
					upgradeLevel.power = 5;
					upgradeLevel.elevation = 5;
					upgradeLevel.timing = 30;
					upgradeLevel.attackPer = 15;
					upgradeLevel.missPer = 80;
					upgradeLevel.battingAccuracy = 20;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -20;
					upgradeLevel.maxSpinAngle = 0;
					upgradeLevel.bowlingSwing = 12;
					upgradeLevel.bowlingAcuricy = 10;
					upgradeLevel.runSpeed = 20;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 5:
										
					upgradeLevel.power = 5;
					upgradeLevel.elevation = 5;
					upgradeLevel.timing = 30;
					upgradeLevel.attackPer = 15;
					upgradeLevel.missPer = 80;
					upgradeLevel.battingAccuracy = 20;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -23;
					upgradeLevel.maxSpinAngle = 2;
					upgradeLevel.bowlingSwing = 14;
					upgradeLevel.bowlingAcuricy = 20;
					upgradeLevel.runSpeed = 30;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 6:
										
					upgradeLevel.power = 10;
					upgradeLevel.elevation = 15;
					upgradeLevel.timing = 40;
					upgradeLevel.attackPer = 30;
					upgradeLevel.missPer = 70;
					upgradeLevel.battingAccuracy = 30;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -23;
					upgradeLevel.maxSpinAngle = 2;
					upgradeLevel.bowlingSwing = 14;
					upgradeLevel.bowlingAcuricy = 20;
					upgradeLevel.runSpeed = 30;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 7:
										
					upgradeLevel.power = 10;
					upgradeLevel.elevation = 15;
					upgradeLevel.timing = 40;
					upgradeLevel.attackPer = 30;
					upgradeLevel.missPer = 70;
					upgradeLevel.battingAccuracy = 30;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -25;
					upgradeLevel.maxSpinAngle = 4;
					upgradeLevel.bowlingSwing = 16;
					upgradeLevel.bowlingAcuricy = 30;
					upgradeLevel.runSpeed = 40;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 8:
										
					upgradeLevel.power = 25;
					upgradeLevel.elevation = 30;
					upgradeLevel.timing = 50;
					upgradeLevel.attackPer = 45;
					upgradeLevel.missPer = 65;
					upgradeLevel.battingAccuracy = 45;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -25;
					upgradeLevel.maxSpinAngle = 4;
					upgradeLevel.bowlingSwing = 16;
					upgradeLevel.bowlingAcuricy = 30;
					upgradeLevel.runSpeed = 40;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 9:
										
					upgradeLevel.power = 25;
					upgradeLevel.elevation = 30;
					upgradeLevel.timing = 50;
					upgradeLevel.attackPer = 45;
					upgradeLevel.missPer = 65;
					upgradeLevel.battingAccuracy = 45;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -28;
					upgradeLevel.maxSpinAngle = 6;
					upgradeLevel.bowlingSwing = 18;
					upgradeLevel.bowlingAcuricy = 45;
					upgradeLevel.runSpeed = 50;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 10:
										
					upgradeLevel.power = 40;
					upgradeLevel.elevation = 45;
					upgradeLevel.timing = 60;
					upgradeLevel.attackPer = 60;
					upgradeLevel.missPer = 55;
					upgradeLevel.battingAccuracy = 55;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -28;
					upgradeLevel.maxSpinAngle = 6;
					upgradeLevel.bowlingSwing = 18;
					upgradeLevel.bowlingAcuricy = 45;
					upgradeLevel.runSpeed = 50;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 11:
										
					upgradeLevel.power = 40;
					upgradeLevel.elevation = 45;
					upgradeLevel.timing = 60;
					upgradeLevel.attackPer = 60;
					upgradeLevel.missPer = 55;
					upgradeLevel.battingAccuracy = 55;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -30;
					upgradeLevel.maxSpinAngle = 8;
					upgradeLevel.bowlingSwing = 20;
					upgradeLevel.bowlingAcuricy = 55;
					upgradeLevel.runSpeed = 60;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 12:
										
					upgradeLevel.power = 55;
					upgradeLevel.elevation = 60;
					upgradeLevel.timing = 70;
					upgradeLevel.attackPer = 70;
					upgradeLevel.missPer = 40;
					upgradeLevel.battingAccuracy = 70;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -30;
					upgradeLevel.maxSpinAngle = 8;
					upgradeLevel.bowlingSwing = 20;
					upgradeLevel.bowlingAcuricy = 55;
					upgradeLevel.runSpeed = 60;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 13:
										
					upgradeLevel.power = 55;
					upgradeLevel.elevation = 60;
					upgradeLevel.timing = 70;
					upgradeLevel.attackPer = 70;
					upgradeLevel.missPer = 40;
					upgradeLevel.battingAccuracy = 70;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -32;
					upgradeLevel.maxSpinAngle = 10;
					upgradeLevel.bowlingSwing = 23;
					upgradeLevel.bowlingAcuricy = 65;
					upgradeLevel.runSpeed = 70;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 14:
										
					upgradeLevel.power = 65;
					upgradeLevel.elevation = 75;
					upgradeLevel.timing = 80;
					upgradeLevel.attackPer = 75;
					upgradeLevel.missPer = 35;
					upgradeLevel.battingAccuracy = 80;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -32;
					upgradeLevel.maxSpinAngle = 10;
					upgradeLevel.bowlingSwing = 23;
					upgradeLevel.bowlingAcuricy = 65;
					upgradeLevel.runSpeed = 70;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 15:
										
					upgradeLevel.power = 65;
					upgradeLevel.elevation = 75;
					upgradeLevel.timing = 80;
					upgradeLevel.attackPer = 75;
					upgradeLevel.missPer = 35;
					upgradeLevel.battingAccuracy = 80;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -34;
					upgradeLevel.maxSpinAngle = 13;
					upgradeLevel.bowlingSwing = 25;
					upgradeLevel.bowlingAcuricy = 80;
					upgradeLevel.runSpeed = 80;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 16:
										
					upgradeLevel.power = 80;
					upgradeLevel.elevation = 85;
					upgradeLevel.timing = 90;
					upgradeLevel.attackPer = 85;
					upgradeLevel.missPer = 30;
					upgradeLevel.battingAccuracy = 90;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -34;
					upgradeLevel.maxSpinAngle = 13;
					upgradeLevel.bowlingSwing = 25;
					upgradeLevel.bowlingAcuricy = 80;
					upgradeLevel.runSpeed = 80;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 17:
										
					upgradeLevel.power = 80;
					upgradeLevel.elevation = 85;
					upgradeLevel.timing = 90;
					upgradeLevel.attackPer = 85;
					upgradeLevel.missPer = 30;
					upgradeLevel.battingAccuracy = 90;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					upgradeLevel.minSpinAngle = -36;
					upgradeLevel.maxSpinAngle = 15;
					upgradeLevel.bowlingSwing = 30;
					upgradeLevel.bowlingAcuricy = 90;
					upgradeLevel.runSpeed = 90;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 18:
										
					upgradeLevel.power = 90;
					upgradeLevel.elevation = 95;
					upgradeLevel.timing = 100;
					upgradeLevel.attackPer = 100;
					// missPer stays at 30 from entry 16 to the top entry, while the other batting
					// stats keep rising to 100.
					upgradeLevel.missPer = 30;
					upgradeLevel.battingAccuracy = 100;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[entryNo/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[entryNo/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[entryNo/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[entryNo/2];

					upgradeLevel.minSpinAngle = -36;
					upgradeLevel.maxSpinAngle = 15;
					upgradeLevel.bowlingSwing = 30;
					upgradeLevel.bowlingAcuricy = 90;
					upgradeLevel.runSpeed = 90;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;
					
				case 19:
										
					upgradeLevel.power = 90;
					upgradeLevel.elevation = 95;
					upgradeLevel.timing = 100;
					upgradeLevel.attackPer = 100;
					upgradeLevel.missPer = 30;
					upgradeLevel.battingAccuracy = 100;

					upgradeLevel.minFastBowlingSpeed =  inst.MIN_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxFastBowlingSpeed =  inst.MAX_FAST_VELOCITY[(entryNo-1)/2];
					upgradeLevel.minSpinBowlingSpeed =  inst.MIN_SPIN_VELOCITY[(entryNo-1)/2];
					upgradeLevel.maxSpinBowlingSpeed =  inst.MAX_SPIN_VELOCITY[(entryNo-1)/2];

					// The widest spin range, -40..20, gives a spin width of 60 at the top bowling
					// entry.
					upgradeLevel.minSpinAngle = -40;
					upgradeLevel.maxSpinAngle = 20;
					upgradeLevel.bowlingSwing = 35;
					upgradeLevel.bowlingAcuricy = 100;
					upgradeLevel.runSpeed = 100;

					upgradeLevel.percentage = per;
					upgradeLevel.fastBowlerDeliveries = new int[] { 0, 1, 2, 3 };
					upgradeLevel.slowBowlerDeliveries = new int[] { 4, 5, 6, 7 };

					break;

				// entryNo never leaves 0..19, so every iteration matches one of the cases above.
				default:
					break;
				}
				// Entries are appended in loop order, so index equals entryNo. The Batting and
				// Bowling lookups both rely on that.
				inst.allUpgrades.add(upgradeLevel);
			}
		}
		return inst;
	}

	/**
	 * Delegates to the int version using the value from getBattingSkills.
	 */
	public final UpgradeLevel getBattingUpgradeLevel(Player player) {
		return getBattingUpgradeLevel(player.getBattingSkills());
	}

	/**
	 * Divides the skill by 5 to get an index, caps it at the last entry, and steps back one index
	 * if that lands on a bowling entry. Examples: 37 gives 7, a bowling entry, so entry 6
	 * (percentage 30) is returned. 40 gives entry 8. 100 gives 20, capped to 19, then stepped back
	 * to 18.
	 */
	public final UpgradeLevel getBattingUpgradeLevel(int battingSkills) {
		UpgradeLevel upgradeLevel;
		try {
			// Integer division truncates toward zero, so skills -4..4 all give index 0. A skill of
			// -5 or lower gives a negative index, and get throws.
			int index_no = battingSkills / 5;
			if (index_no >= allUpgrades.size()) {
				index_no = allUpgrades.size() - 1;
			}
			// Step back from a bowling entry to the batting entry before it
			if (((UpgradeLevel) allUpgrades.get(index_no)).upgradeType == 1 && (index_no != 0)) {
				index_no = index_no - 1;
			}
			upgradeLevel = (UpgradeLevel) allUpgrades.get(index_no);
		} catch (Exception e) {
			upgradeLevel = new UpgradeLevel();
		}
		return upgradeLevel;
	}

	/**
	 * Delegates to the int version using the value from getBowlingSkills.
	 */
	public final UpgradeLevel getBowlingUpgradeLevel(Player player) {
		return getBowlingUpgradeLevel(player.getBowlingSkills());
	}

	/**
	 * This mirrors the batting lookup but steps back from batting entries. Examples: 12 gives
	 * index 2, which is batting, so entry 1 is returned. 100 gives index 19, which is already a
	 * bowling entry.
	 */
	public final UpgradeLevel getBowlingUpgradeLevel(int bowlingSkills) {
		UpgradeLevel upgradeLevel = null;
		try {
			int index_no = bowlingSkills / 5;
			if (index_no >= allUpgrades.size()) {
				index_no = allUpgrades.size() - 1;
			}
			// Step back from a batting entry to the bowling entry before it
			if (((UpgradeLevel) allUpgrades.get(index_no)).upgradeType == 0 && (index_no != 0)) {
				index_no = index_no - 1;
			}
			upgradeLevel = (UpgradeLevel) allUpgrades.get(index_no);
		} catch (Exception e) {
			upgradeLevel = new UpgradeLevel();
		}
		return upgradeLevel;
	}

	/**
	 * Finds up to two next batting and two next bowling entries, prices them, then picks at most
	 * two options according to the player's skill type. The returned list is shared and is
	 * overwritten by the next call.
	 */
	public final ArrayList getUpgradeOptions(Player mPlayer) {
		// removeAll with the list itself empties it, clearing the previous call's candidates.
		batsmanUpgrades.removeAll(batsmanUpgrades);
		UpgradeLevel batUpgradeSkill = getBattingUpgradeLevel(mPlayer);
		// A batting skill of exactly 100 gets no batting candidates. A higher value yields none
		// anyway, because its lookup returns entry 18 and the scan after it reaches no further
		// batting entry.
		if (mPlayer.getBattingSkills() != 100) {
			for (int allUpgradesiterator = batUpgradeSkill.perIndex + 1; allUpgradesiterator < allUpgrades.size(); allUpgradesiterator++) {
				if (((UpgradeLevel) allUpgrades.get(allUpgradesiterator)).upgradeType == 0) {
					// batStrength caps how far upgrades can go: the scan stops at the first
					// batting entry above it. This also covers a batStrength of 0 or less, since
					// every scanned entry has a percentage of at least 10, so the scan stops
					// before any division.
					if (((UpgradeLevel) allUpgrades.get(allUpgradesiterator)).percentage > mPlayer.batStrength) {
						break;
					}
					// This is the table entry itself, not a copy. The cost and
					// percentToIncrAfterUpgrade written below stay on the shared entry until
					// another call overwrites them.
					UpgradeLevel upgradeLevel = (UpgradeLevel) allUpgrades.get(allUpgradesiterator);
					// The ratio expresses the level as a percentage of the player's cap. Example:
					// percentage 40 with batStrength 80 gives 50.
					float cost = upgradeLevel.percentage * 100f / mPlayer.batStrength;
					// Cost grows with the square of the ratio, up to 3000 at the cap. Example: a
					// ratio of 50 gives 3000 × 0.25 = 750, truncated to an int.
					upgradeLevel.cost = (int) (float) (0.0f + 3000 * Math.pow(cost / 100, 2));
					// The gain is the ratio minus the player's upgradeLevel, rounded up. Example:
					// a ratio of 50 with upgradeLevel 45 gives 5.
					upgradeLevel.percentToIncrAfterUpgrade = (int) Math.ceil(cost - mPlayer.upgradeLevel);
					batsmanUpgrades.add(upgradeLevel);
					// At most two candidates are kept, and they are the next two reachable batting
					// entries in table order.
					if (batsmanUpgrades.size() >= 2) {
						break;
					}
				}
			}
		}

		// The bowling pass works the same way as the batting pass, but it starts from the bowling
		// lookup and caps on the player's bowlingSkills field.
		bowlerUpgrades.removeAll(bowlerUpgrades);
		UpgradeLevel bowlUpgradeSkill = getBowlingUpgradeLevel(mPlayer.getBowlingSkills());
		if (mPlayer.getBowlingSkills() != 100) {
			for (int allUpgradesiterator = bowlUpgradeSkill.perIndex + 1; allUpgradesiterator < allUpgrades.size(); allUpgradesiterator++) {
				if (((UpgradeLevel) allUpgrades.get(allUpgradesiterator)).upgradeType == 1) {
					// The cap here is mPlayer.bowlingSkills, which is also the divisor on the next
					// lines. A value of 0 or less stops the scan first, since bowling entries have
					// percentages of 5 or more.
					if (((UpgradeLevel) allUpgrades.get(allUpgradesiterator)).percentage > mPlayer.bowlingSkills) {
						break;
					}
					UpgradeLevel upgradeLevel = (UpgradeLevel) allUpgrades.get(allUpgradesiterator);
					float cost = upgradeLevel.percentage * 100f / mPlayer.bowlingSkills;
					upgradeLevel.cost = (int) (float) (0.0f + 3000 * Math.pow(cost / 100, 2));
					upgradeLevel.percentToIncrAfterUpgrade = (int) Math.ceil(cost - mPlayer.upgradeLevel);
					bowlerUpgrades.add(upgradeLevel);
					if (bowlerUpgrades.size() >= 2) {
						break;
					}
				}
			}
		}
		// playerSkillType 1 favours batting and 2 favours bowling; any other value treats both
		// equally. The result keeps at most two options.
		allUpgradesOptions.removeAll(allUpgradesOptions);
		if (mPlayer.playerSkillType == 1) {
			if (batsmanUpgrades.size() == 1) {
				allUpgradesOptions.addAll(batsmanUpgrades);
				if (bowlerUpgrades.size() > 0) {
					allUpgradesOptions.add(bowlerUpgrades.get(0));
				}
			} else if (batsmanUpgrades.size() > 1) {
				allUpgradesOptions.add(batsmanUpgrades.get(1));
				allUpgradesOptions.addAll(bowlerUpgrades);
				bubbleSort(allUpgradesOptions);
				allUpgradesOptions.add(0, batsmanUpgrades.get(0));
				while (allUpgradesOptions.size() > 2) {
					allUpgradesOptions.remove(allUpgradesOptions.size() - 1);
				}
			} else {
				allUpgradesOptions.addAll(bowlerUpgrades);
			}
		} else if (mPlayer.playerSkillType == 2) {
			if (bowlerUpgrades.size() == 1) {
				allUpgradesOptions.addAll(bowlerUpgrades);
				if (batsmanUpgrades.size() > 0) {
					allUpgradesOptions.add(batsmanUpgrades.get(0));
				}
			} else if (bowlerUpgrades.size() > 1) {
				allUpgradesOptions.add(bowlerUpgrades.get(1));
				allUpgradesOptions.addAll(batsmanUpgrades);
				bubbleSort(allUpgradesOptions);
				allUpgradesOptions.add(0, bowlerUpgrades.get(0));
				while (allUpgradesOptions.size() > 2) {
					allUpgradesOptions.remove(allUpgradesOptions.size() - 1);
				}
			} else {
				allUpgradesOptions.addAll(batsmanUpgrades);
			}
		} else if (bowlerUpgrades.size() > 0 && batsmanUpgrades.size() > 0) {
			allUpgradesOptions.add(batsmanUpgrades.get(0));
			allUpgradesOptions.add(bowlerUpgrades.get(0));
			bubbleSort(allUpgradesOptions);
		} else {
			// Only one list can be non-empty here, so the result holds its candidates, at most
			// two.
			allUpgradesOptions.addAll(batsmanUpgrades);
			allUpgradesOptions.addAll(bowlerUpgrades);
			bubbleSort(allUpgradesOptions);
			while (allUpgradesOptions.size() > 2) {
				allUpgradesOptions.remove(allUpgradesOptions.size() - 1);
			}
		}
		// The final sort orders the options by cost, so the favoured type's entry can move from
		// the front to second place.
		bubbleSort(allUpgradesOptions);
		// When both options promise the same gain, the first one is dropped, which after the sort
		// is the one with lower or equal cost. Example: gains of 5 and 5 at costs 750 and 900
		// leave only the 900 option.
		if (allUpgradesOptions.size() > 1
				&& ((UpgradeLevel) allUpgradesOptions.get(0)).percentToIncrAfterUpgrade == ((UpgradeLevel) allUpgradesOptions.get(1)).percentToIncrAfterUpgrade) {
			allUpgradesOptions.remove(0);
		}
		return allUpgradesOptions;
	}

	/**
	 * The bowler's top speed at this level: the fast figure for bowlerType 1, else the spin one.
	 */
	public int getMaxBowlingSpeed(UpgradeLevel upgradeLevel, PlayingPlayer bowler) {
		// Fast bowlers (bowlerType 1) use maxFastBowlingSpeed, which comes from the
		// MAX_FAST_VELOCITY column for that entry pair. Every other bowlerType uses
		// maxSpinBowlingSpeed.
		return bowler.bowlerType == 1 ? upgradeLevel.maxFastBowlingSpeed : upgradeLevel.maxSpinBowlingSpeed;
	}
}
