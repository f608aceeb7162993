/*
 * Creates a horizontal ProgressDialog over CricketGameActivity.instance and stores it in the
 * download's dialog field, so the ZipAndUnzipUtil can update and dismiss it later. It creates and
 * shows a dialog, so it has to run on the UI thread.
 */
package com.garlevel.adssdk;

import android.app.ProgressDialog;

import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;

/** Shows the stadium download's progress dialog on the UI thread; the download advances and dismisses it. */
public final class ProgressDialogTask implements Runnable {

	private final ZipAndUnzipUtil download;
	private final boolean cancelable;
	private final String message;

	public ProgressDialogTask(ZipAndUnzipUtil download, boolean cancelable, String message) {
		this.download = download;
		this.cancelable = cancelable;
		this.message = message;
	}

	@Override
	public void run() {
		download.dialog = new ProgressDialog(CricketGameActivity.instance);
		download.dialog.setMessage(message);
		download.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// When cancelable is false, the back key cannot close the dialog.
		download.dialog.setCancelable(cancelable);
		download.dialog.show();
	}
}
