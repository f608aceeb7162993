package com.garlevel.worldofcricket.ui.result;

import android.content.DialogInterface;

public final class WinLooseMenuDismissListener implements DialogInterface.OnDismissListener {

	/**
	 * Stored but never read; onDismiss behaves the same for every id.
	 */
	public final int classId;

	public WinLooseMenuDismissListener(int classId) {
		this.classId = classId;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// nothing to do when any of the dialogs is dismissed
	}
}
