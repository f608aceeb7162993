package com.garlevel.adssdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.Button;

/**
 * House ad shown instead of an interstitial when none is ready: it promotes the studio's carrom
 * game (AppOnAds3 shows it only while that game is not installed) and opens its store page.
 */
public final class CustomHouseAdDialogs extends Dialog {

	public static final String PROMOTED_PACKAGE = "com.garlevel.carrom";

	public CustomHouseAdDialogs(final Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);
		Button install = new Button(activity);
		install.setText("Play Carrom");
		install.setOnClickListener(v -> {
			dismiss();
			AppOnAds2.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
					new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PROMOTED_PACKAGE)));
		});
		setContentView(install);
	}
}
