/*
 * Runs a fixed dialog action chosen by the classId given at construction; the pressed button
 * (which) is never read. Most ids just cancel or dismiss the dialog. Ids 2 and 3 also clear the
 * out menu's video-review flag, and id 6 opens the game's store page and then finishes the game
 * activity.
 */
package com.garlevel.worldofcricket;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	/**
	 * Picks the switch branch in onClick; any other id falls to default, which dismisses.
	 */
	public final  int classId;

	public DialogClickListener(int classId) {
		this.classId = classId;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		switch (classId) {
			case 0:
				try {
					dialog.cancel();
					dialog.dismiss();
				} catch (Exception e) {
				}

				break;
			case 1:
				try {
					dialog.cancel();
				} catch (Exception e) {
				}
				break;
			case 2:
				try {
					if (BatsmanOutPopupMenu.getInstance().isVideoReviewClicked) {
						BatsmanOutPopupMenu.getInstance().isVideoReviewClicked = false;
					}


					dialog.cancel();
				} catch (Exception e) {
				}
				break;
			case 3:
				try {
					// Id 3 differs from id 2 only by also clearing the daily-rewards event flag.
					DailyRewardsMenu.IS_EVENT_TAKEN = false;
					if (BatsmanOutPopupMenu.getInstance().isVideoReviewClicked) {
						BatsmanOutPopupMenu.getInstance().isVideoReviewClicked = false;
					}

					dialog.cancel();
				} catch (Exception e) {
				}
				break;
			case 4:
				dialog.dismiss();
				break;
			case 5:
				dialog.dismiss();

				try {
					dialog.dismiss();
				} catch (Throwable e) {
				}
				break;

			case 6:
				// The market scheme is tried first; if starting it throws, the web store address
				// is opened instead, and the activity is finished after either path.
				try{
					WorldOfCricketActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=com.garlevel.worldofcricket")));
				}catch (Exception e) {
					WorldOfCricketActivity.activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=com.garlevel.worldofcricket&hl=en_IN")));
				}

				CricketGameActivity.instance.finish();
				break;
			case 7:
				dialog.dismiss();
				break;
			default:
				dialog.dismiss();
				break;
		}
	}
}
