/*
 * A mutable pair of int coordinates with no behaviour.
 */
package com.garlevel.effectengine;

public final class Point {
	public int x;
	public int y;
}
