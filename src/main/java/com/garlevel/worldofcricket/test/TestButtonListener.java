package com.garlevel.worldofcricket.test;

/**
 * Told the index of each test button a tap lands on.
 */
public interface TestButtonListener {

	void buttonClicked(int index);
}
