/*
 * Plain holder for two public int arrays, flags and cells.
 */
package com.garlevel.gtantra;

public final class Layer {
	public int[] flags;
	public int[] cells;

}
