package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader;

/** Downloads a leaderboard row's profile picture and puts it, scaled to the image box, into the row. */
public final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
	public FriendsAndGloble download;

	@Override
	protected final Bitmap doInBackground(String... urls) {
		return ProfileImageDownloader.download(urls[0]);
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap == null || download == null) {
			return;
		}
		download.img = GraphicsUtil.getResizedBitmap(bitmap, download.rectImg[2], download.rectImg[3]);
	}
}
