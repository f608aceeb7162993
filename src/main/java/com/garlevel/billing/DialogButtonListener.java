/*
 * Dialog button callback whose action depends on classId. With 0 it opens the Uri argument with a
 * VIEW intent from an AppOnBillingActivity owner. With any other value it reads the EditText
 * argument and passes its text to an UpgradePlayerDetailsControl owner. Owner and argument are
 * stored untyped, so onClick throws ClassCastException if the constructor got a pairing that
 * doesn't fit the id.
 */
package com.garlevel.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.garlevel.worldofcricket.ui.upgrade.UpgradePlayerDetailsControl;
import com.safedk.android.utils.Logger;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

	private final int classId;
	private final Object owner;
	private final Object argument;

	public DialogButtonListener(int i, Object obj1, Object obj2) {
		classId = i;
		owner = obj1;
		argument = obj2;
	}

	@Override
	public final void onClick(DialogInterface iface, int which) {
		switch(classId) {
			case 0: {
				Intent intent;
				intent = new Intent("android.intent.action.VIEW", (Uri) argument);
				safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6((AppOnBillingActivity) (owner), intent);
				return;
			}
			default: {
				String text = ((EditText) argument).getText().toString();
				((UpgradePlayerDetailsControl) owner).onOkClick(text);
				return;
			}
		}
	}
	/**
	 * Logs the call through Logger, then starts the activity from the given context. A null intent
	 * is ignored.
	 */
	public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null)
			return;
		context.startActivity(intent);
	}
}
