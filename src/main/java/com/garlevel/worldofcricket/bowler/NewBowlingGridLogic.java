/*
 * Holds one lazily built set of eight Bowler objects, one for each pairing of left or right, off
 * or leg, and left or right side. Each Bowler gets three Delivery entries, and each entry lists
 * cell numbers between 0 and 24. getInst builds everything on its first call and returns the same
 * object on every later call. It also sets up a random helper, an isTakenLeg flag and an untyped
 * list, lastBowlingGrids, as shared state that other code reads and writes through public fields.
 */
package com.garlevel.worldofcricket.bowler;

import com.garlevel.worldofcricket.batsman.RandomGeneratorHelper;

import java.util.ArrayList;

public final class NewBowlingGridLogic {

	/**
	 * The cached singleton. It stays null until the first getInst call. Because it is public and
	 * not final, code that sets it back to null makes the next getInst call build a new instance.
	 */
	public static NewBowlingGridLogic inst;

	public RandomGeneratorHelper randomGeneratorHelper;

	public Bowler left_off_leftside;
	public Bowler left_off_rightside;
	public Bowler left_leg_leftside;
	public Bowler left_leg_rightside;

	public Bowler right_off_leftside;
	public Bowler right_off_rightside;
	public Bowler right_leg_leftside;
	public Bowler right_leg_rightside;

	/**
	 * The null check is the only guard, so the tables are built once per process unless inst is
	 * cleared. There is no synchronization, so the single-build rule holds only if the first call
	 * happens on one thread.
	 */
	public static NewBowlingGridLogic getInst() {
		if (inst == null) {
			final NewBowlingGridLogic newBowlingGridLogic = new NewBowlingGridLogic();
			newBowlingGridLogic.randomGeneratorHelper = new RandomGeneratorHelper();
			newBowlingGridLogic.left_off_leftside = new Bowler();
			newBowlingGridLogic.left_off_rightside = new Bowler();

			newBowlingGridLogic.left_leg_leftside = new Bowler();
			newBowlingGridLogic.left_leg_rightside = new Bowler();

			newBowlingGridLogic.right_off_leftside = new Bowler();
			newBowlingGridLogic.right_off_rightside = new Bowler();

			newBowlingGridLogic.right_leg_leftside = new Bowler();
			newBowlingGridLogic.right_leg_rightside = new Bowler();

			newBowlingGridLogic.isTakenLeg = false;
			newBowlingGridLogic.lastBowlingGrids = new ArrayList();

			// inst is assigned before the delivery lists are filled. A reentrant getInst call made
			// while the tables are being built would get an instance with partly filled lists.
			// Once this method returns, every list is complete.
			inst = newBowlingGridLogic;

			// //////// Set Bowling Grids

			// /////// Left_Off leftside

			newBowlingGridLogic.left_off_leftside.deliveries.add(new Delivery(new int[] { 1, 2, 5, 6, 7,
					10, 11, 15, 16 }, 0, 0, 0f, 0, 0, null, 60));
			
			// In every bowler, the last Delivery argument is 60, 35 and 5 for the three entries,
			// in that order. The three values always add up to 100, so any change to one of them
			// needs a matching change to the others to keep that total.
			newBowlingGridLogic.left_off_leftside.deliveries.add(new Delivery(new int[] { 20, 12, 8, 3 }, 0, 0,
					0f, 0, 0, null, 35));
			
			newBowlingGridLogic.left_off_leftside.deliveries.add(new Delivery(new int[] { 8, 12, 20, 21 }, 0, 0,
					0f, 0, 0, null, 5));

			// /////// Left_Off rightside
			
			newBowlingGridLogic.left_off_rightside.deliveries.add(new Delivery(new int[] { 1, 2, 3, 6, 7, 8,
					11, 12 }, 0, 0, 0f, 0, 0, null, 60));
			
			newBowlingGridLogic.left_off_rightside.deliveries.add(new Delivery(new int[] { 17, 22, 13 }, 0, 0,
					0f, 0, 0, null, 35));
			
			newBowlingGridLogic.left_off_rightside.deliveries.add(new Delivery(new int[] { 0, 5, 23, 18, 21, 16 }, 0,
					0, 0f, 0, 0, null, 5));

			// /////// Left_Leg leftside
			
			newBowlingGridLogic.left_leg_leftside.deliveries.add(new Delivery(new int[] { 1, 2, 3, 6, 7, 8,
					12 }, 0, 0, 0f, 0, 0, null, 60));
			
			newBowlingGridLogic.left_leg_leftside.deliveries.add(new Delivery(new int[] { 11, 17, 21 }, 0, 0,
					0f, 0, 0, null, 35));
			
			newBowlingGridLogic.left_leg_leftside.deliveries.add(new Delivery(new int[] { 22, 13, 4, 16 }, 0,
					0, 0f, 0, 0, null, 5));

			// /////// Left_Leg rightside
			
			newBowlingGridLogic.left_leg_rightside.deliveries.add(new Delivery(new int[] { 1, 2, 3, 7, 8,
					12, 13, 18 }, 0, 0, 0f, 0, 0, null, 60));
			
			newBowlingGridLogic.left_leg_rightside.deliveries.add(new Delivery(new int[] { 23, 24 }, 0, 0,
					0f, 0, 0, null, 35));
			
			newBowlingGridLogic.left_leg_rightside.deliveries.add(new Delivery(new int[] { 0, 24, 19, 14, 9, 4 }, 0,
					0, 0f, 0, 0, null, 5));

			// /////// Right_Off leftside
			
			newBowlingGridLogic.right_off_leftside.deliveries.add(new Delivery(new int[] { 1, 2, 3, 6, 7,
					11 }, 0, 0, 0f, 0, 0, null, 60));
			
			newBowlingGridLogic.right_off_leftside.deliveries.add(new Delivery(new int[] { 10, 15, 20, 21, 12,
					8, 15 }, 0, 0, 0f, 0, 0, null, 35));
			
			newBowlingGridLogic.right_off_leftside.deliveries.add(new Delivery(new int[] { 13, 22, 0, 5, 10 }, 0,
					0, 0f, 0, 0, null, 5));

			// /////// Right_Off rightside
			
			newBowlingGridLogic.right_off_rightside.deliveries.add(new Delivery(new int[] { 1, 2, 3, 6, 7, 8,
					11, 12, 13 }, 0, 0, 0f, 0, 0, null, 60));
			
			newBowlingGridLogic.right_off_rightside.deliveries.add(new Delivery(new int[] { 17, 18, 22, 18 }, 0, 0,
					0f, 0, 0, null, 35));
			
			newBowlingGridLogic.right_off_rightside.deliveries.add(new Delivery(new int[] { 0, 5, 23 }, 0, 0,
					0f, 0, 0, null, 5));

			// /////// Right_Leg leftside
			
			newBowlingGridLogic.right_leg_leftside.deliveries.add(new Delivery(new int[] { 2, 3, 7, 8, 12,
					17 }, 0, 0, 0f, 0, 0, null, 60));
			
			newBowlingGridLogic.right_leg_leftside.deliveries.add(new Delivery(new int[] { 1, 22, 13 }, 0, 0,
					0f, 0, 0, null, 35));
			
			newBowlingGridLogic.right_leg_leftside.deliveries.add(new Delivery(new int[] { 21, 16, 18, 6 }, 0,
					0, 0f, 0, 0, null, 5));

			// /////// Right_Leg rightside
			
			newBowlingGridLogic.right_leg_rightside.deliveries.add(new Delivery(new int[] { 2, 3, 7, 8, 13,
					14 }, 0, 0, 0f, 0, 0, null, 60));
			
			newBowlingGridLogic.right_leg_rightside.deliveries.add(new Delivery(new int[] { 1, 9, 19, 24 }, 0, 0,
					0f, 0, 0, null, 35));
			
			newBowlingGridLogic.right_leg_rightside.deliveries.add(new Delivery(new int[] { 4, 18, 12 }, 0, 0,
					0f, 0, 0, null, 5));
		}
		return inst;
	}

	/**
	 * This flag starts as false and is not changed anywhere in this class.
	 */
	public boolean isTakenLeg;
	/**
	 * A raw, untyped list that starts empty. Its element type is set only by the code that fills
	 * it.
	 */
	public ArrayList lastBowlingGrids;
}
