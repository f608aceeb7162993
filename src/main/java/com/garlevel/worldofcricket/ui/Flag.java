/*
 * Immutable record that ties a flag bitmap to its name and numeric id.
 */
package com.garlevel.worldofcricket.ui;

import android.graphics.Bitmap;

public final class Flag {
	public final String flagName;
	public final Bitmap flag;
	public final int flagId;

	public Flag(String flagName, Bitmap flag, int flagId) {
		this.flagName = flagName;
		this.flag = flag;
		this.flagId = flagId;
	}
}
