package com.garlevel.worldofcricket.ui.playerprofile;

import android.app.AlertDialog;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.result.WinLooseMenuDialogListener;

/** A lobby message dialog (PlayerProfileScreen.showUserDialog); val$index tells which message. */
public final class PlayerProfileScreen4 implements Runnable {
	public final PlayerProfileScreen this$0;
	public final String val$title;
	public final String val$message;
	public final int val$index;

	public PlayerProfileScreen4(PlayerProfileScreen screen, String title, String message, int index) {
		this$0 = screen;
		val$title = title;
		val$message = message;
		val$index = index;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
		builder.setTitle(val$title);
		builder.setMessage(val$message);
		builder.setCancelable(true);
		builder.setPositiveButton("OK", new WinLooseMenuDialogListener(this, 4));
		builder.create().show();
	}
}
