/*
 * Builds one of two input dialogs and is also its click listener. run creates a new EditText and
 * an AlertDialog, keeping the dialog in the owner's field. onClick reads the trimmed text and
 * always clears that field and the owner's shown flag. Choice 1 saves the name locally and in the
 * server profile, then sends it. Any other classId joins a friends room: it stores the room name,
 * turns on multiplayer and moves the canvas to state 27.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;

import com.garlevel.adssdk.AppOnAds1;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.ProfileResponseHandler;
import com.garlevel.multiplyer.ServerResponseHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.WebSocketClientHelper;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.result.WinLooseMenuDialogListener;
import com.gamealive.RestHelper;
import com.server.ServerConstant;

/**
 * Lobby dialogs, run on the UI thread: 1 = edit the player's name (max 9 characters; saved and
 * sent to the server with UpdateProfile), 2 = the friends room: both friends enter the same room
 * name and are paired in it.
 */
public final class LobbyInputDialog implements Runnable, DialogInterface.OnClickListener {
	public final PlayerProfileScreen owner;
	public final int classId;
	/**
	 * Replaced by each run; onClick reads it, so a click is only handled after run has built the
	 * dialog.
	 */
	public EditText input;

	public LobbyInputDialog(PlayerProfileScreen owner, int i) {
		this.owner = owner;
		classId = i;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
		input = new EditText(CricketGameActivity.instance);
		input.setSingleLine(true);
		if (classId == 1) {
			input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
			input.setText(PlayerProfileConstant.playerName);
			builder.setTitle("Enter Name");
			builder.setView(input);
			builder.setPositiveButton("OK", this);
			builder.setNegativeButton("Cancel", this);
			// Not cancelable, so the back key cannot close it; only OK or Cancel can, and both
			// reach onClick, which resets alertDialog and dialogShown.
			builder.setCancelable(false);
			owner.alertDialog = builder.create();
			owner.alertDialog.show();
		} else {
			// Room names take at most 6 characters, upper-cased as typed, so "abc12" becomes
			// "ABC12" and two friends typing different cases still meet.
			input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6), new InputFilter.AllCaps() });
			builder.setTitle("Room Name");
			builder.setMessage("Enter the same room name as your friend");
			builder.setView(input);
			builder.setPositiveButton("Join", this);
			// Cancel has its own listener here, so on this path onClick only sees Join.
			builder.setNegativeButton("Cancel", new WinLooseMenuDialogListener(owner, 3));
			builder.setCancelable(false);
			owner.roomDialog = builder.create();
			owner.roomDialog.show();
		}
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Trimming makes a blank entry empty: "  Ram " gives "Ram", and "   " gives "" and is
		// ignored below.
		String text = input.getText().toString().trim();
		dialog.dismiss();
		if (classId == 1) {
			// Cancel, or OK with empty text, keeps the old name but still clears the dialog state
			// below.
			if (which == DialogInterface.BUTTON_POSITIVE && text.length() > 0) {
				PlayerProfileConstant.playerName = text;
				PlayerProfileConstant.saveProfileData();
				ServerConstant.USER_PROFILE.name = text;
				ServerConstant.USER_PROFILE.saveRms();
				// Sent only after both local copies hold the new name; the reply goes to
				// ProfileResponseHandler with case 3.
				RestHelper.getInst().executeJson("https://services.example", RestHelper.json_object(2),
						"/api/client/profile/UpdateProfile.php", new ProfileResponseHandler(owner, 3), new ServerResponseHandler(19));
			}
			owner.alertDialog = null;
			owner.dialogShown = false;
			return;
		}
		owner.roomDialog = null;
		owner.roomdialogShown = false;
		// An empty room name joins nothing, and the lobby stays open.
		if (text.length() == 0) {
			return;
		}
		// as Play online does: the versus screen waits while the room is joined (AppOnAds1 case 8)
		WebSocketClientHelper.currentPlayingRoomName = text;
		MultiplayerHandler.getInstance().friendsRoomName = text;
		PlayerProfileConstant.saveProfileData();
		PlayerProfileConstant.resetOpponentProfile();
		MultiplayerHandler.multiplayer_mode = true;
		WorldOfCricketEngine.getInstance().currentTour = null;
		// The ad handler case is posted to the UI thread before the canvas switches to the waiting
		// screen, state 27.
		CricketGameActivity.handler.post(new AppOnAds1(8));
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(27);
	}
}
