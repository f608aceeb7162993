/*
 * Plain holder pairing an event code with a long time value.
 */
package com.garlevel.multiplyer;

public final class RunEvent {

	public int event;
	public long time;
}
