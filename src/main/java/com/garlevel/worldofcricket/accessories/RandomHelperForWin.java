/*
 * Shuffle bag over the values 0 to 9: each value is drawn once and removed, and the bag refills
 * only when it is empty.
 */
package com.garlevel.worldofcricket.accessories;

import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;

import java.util.ArrayList;

public class RandomHelperForWin {

	int SIZE = 10;

	int size;

	static RandomHelperForWin instance;

	ArrayList<Integer> list;

	public static RandomHelperForWin getInstance() {
		if (instance == null) {
			instance = new RandomHelperForWin();
		}

		return instance;
	}

	private RandomHelperForWin() {
		list = new ArrayList<Integer>(SIZE);
	}

	public int getNextRandomNumber() {
		if (list.size() == 0) {
			for (int i = 0; i < SIZE; i++) {
				list.add(i);
			}
		}

		int randNum = WorldOfCricketProjectHelper.getRandomNumber(0,
				list.size());

		int val = list.get(randNum);

		list.remove(randNum);

		return val;
	}

	public boolean isProbability(int prob) {
		int randNum = getNextRandomNumber();

		// Over each full cycle of ten draws, exactly prob draws return true when prob is between 0
		// and 10.
		return randNum < prob;
	}

}
