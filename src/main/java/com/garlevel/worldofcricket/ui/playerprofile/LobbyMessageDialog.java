/*
 * Shows a titled message dialog with a single OK button.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.app.AlertDialog;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.result.WinLooseMenuDialogListener;

/** A lobby message dialog (PlayerProfileScreen.showUserDialog); index tells which message. */
public final class LobbyMessageDialog implements Runnable {
	public final PlayerProfileScreen screen;
	public final String title;
	public final String message;
	public final int index;

	public LobbyMessageDialog(PlayerProfileScreen screen, String title, String message, int index) {
		this.screen = screen;
		this.title = title;
		this.message = message;
		this.index = index;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
		builder.setTitle(title);
		builder.setMessage(message);
		// Cancelable: the back key or a tap outside closes it without running the OK listener.
		builder.setCancelable(true);
		// OK goes to case 4 of WinLooseMenuDialogListener, which receives this task and therefore
		// its index.
		builder.setPositiveButton("OK", new WinLooseMenuDialogListener(this, 4));
		builder.create().show();
	}
}
