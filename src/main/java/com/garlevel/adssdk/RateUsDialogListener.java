package com.garlevel.adssdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;

/**
 * Buttons, back key, cancel and dismiss of the rate-us dialog that AppOnAds2.showrateUsDialog
 * caches in its owner. classId 1 is "review", 0 "never" (both stop the prompt for good).
 */
public final class RateUsDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnKeyListener,
		DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

	private final AppOnAds2 ads;
	private final int classId;

	public RateUsDialogListener(AppOnAds2 ads, int classId) {
		this.ads = ads;
		this.classId = classId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ads.owner = null;
		AppOnAds2.rateNever = true;
		GlobalStorage.getInstance().addValue(AppOnAds2.rateNever, "KS_rate");
		GlobalStorage.getInstance().addValue(AppOnAds2.rateCounter, "KS_counter");
		if (classId == 1) {
			try {
				AppOnAds2.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(WorldOfCricketActivity.activity,
						new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.garlevel.worldofcricket")));
			} catch (Exception e) {
			}
		}
	}

	/** Back closes the dialog; the prompt comes again later. The key is not consumed. */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			ads.owner = null;
		}
		return false;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		ads.owner = null;
	}

	/** However the dialog closes, the next request builds a new one. */
	@Override
	public void onDismiss(DialogInterface dialog) {
		ads.owner = null;
	}
}
