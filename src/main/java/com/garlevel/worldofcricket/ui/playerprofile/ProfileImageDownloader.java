/*
 * Fetches a bitmap on a worker thread and hands it to the UI thread. There it replaces either the
 * player's or the opponent's static picture. download is static so other tasks can reuse it.
 */
package com.garlevel.worldofcricket.ui.playerprofile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.garlevel.multiplyer.PlayerProfileConstant;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a profile picture: the player's own (profilePic) or, with isOpponentPic, the opponent's. */
public final class ProfileImageDownloader extends AsyncTask<String, Void, Bitmap> {
	/**
	 * Must be set before execute, since onPostExecute reads it.
	 */
	public boolean isOpponentPic;

	@Override
	protected final Bitmap doInBackground(String... urls) {
		// Only the first URL is used.
		return download(urls[0]);
	}

	/** The picture at url, or null when it can't be fetched or decoded. */
	public static Bitmap download(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Connect and read each time out after 10 seconds, and a timeout returns null.
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				InputStream in = connection.getInputStream();
				try {
					// Returns null for data that cannot be decoded. The stream is closed, then the
					// connection dropped, on every path.
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					return bitmap;
				} finally {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		// A failed download leaves the previous picture in place.
		if (bitmap == null) {
			return;
		}
		if (isOpponentPic) {
			PlayerProfileConstant.opponentPic = bitmap;
		} else {
			PlayerProfileConstant.profilePic = bitmap;
		}
	}
}
