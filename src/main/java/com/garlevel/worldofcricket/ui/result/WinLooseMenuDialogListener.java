/*
 * Closes whichever alert dialog raised a button click, choosing the owner's type by classId. Ids 0
 * to 6 each cast owner to one screen or runnable and dismiss its dialog, and any other id treats
 * owner as an UpgradePlayerDetailsControl.
 */
package com.garlevel.worldofcricket.ui.result;

import android.content.DialogInterface;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenuFreeCustCtrl;
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen;
import com.garlevel.worldofcricket.ui.playerprofile.LobbyMessageDialog;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradePlayerDetailsControl;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.garlevel.adssdk.AppOnAdsRunnable;

public final class WinLooseMenuDialogListener implements DialogInterface.OnClickListener {

	/**
	 * Must be of the type its classId expects, or onClick throws ClassCastException.
	 */
	public final Object owner;

	public final int classId;

	public WinLooseMenuDialogListener(Object owner, int classId) {
		this.classId = classId;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (classId) {
		case 0:
			((WinLooseMenu) owner).myVideoDialogBox.dismiss();
			return;

		// Coins are added only after the activity's dialogue has been dismissed.
		case 1:
			((WorldOfCricketActivity) ((AppOnAdsRunnable) owner).owner).dialogue.dismiss();
			Wallet.getInstance().addCoins(50);
			return;

		case 2:
			((InAppPurchaseMenuFreeCustCtrl) owner).myVideoDialogBox.dismiss();
			return;

		// Clears the friends room name and the profile screen's roomdialogShown and roomDialog
		// along with closing the dialog.
		case 3:
			MultiplayerHandler.getInstance().friendsRoomName = null;
			PlayerProfileScreen playerProfileScreen2 = (PlayerProfileScreen) owner;
			playerProfileScreen2.roomdialogShown = false;
			dialog.dismiss();
			playerProfileScreen2.roomDialog = null;
			return;

		case 4:
			dialog.dismiss();
			try {
				int position = ((LobbyMessageDialog) owner).index;
			} catch (Throwable e) {
				// a failing lookup must not block closing the dialog
			}
			return;

		case 5:
			((Multiplayer_WinLooseMenu) owner).myVideoDialogBox.dismiss();
			return;

		case 6:
			((TournamentWinLooseMenu) owner).myVideoDialogBox.dismiss();
			return;
		}
		// Reached only for ids outside 0 to 6; the null check still lets the field be cleared when
		// no dialog was stored.
		UpgradePlayerDetailsControl upgradePlayerDetailsControl = (UpgradePlayerDetailsControl) owner;
		if (upgradePlayerDetailsControl.alertDialog != null) {
			upgradePlayerDetailsControl.alertDialog.dismiss();
		}
		upgradePlayerDetailsControl.alertDialog = null;
		return;
	}
}
