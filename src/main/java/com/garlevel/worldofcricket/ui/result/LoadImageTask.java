package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.garlevel.gtantra.GraphicsUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a leaderboard row's profile picture and puts it, scaled to the image box, into the row. */
public final class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
	public FriendsAndGloble download;

	@Override
	protected final Bitmap doInBackground(String... urls) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			connection.disconnect();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Bitmap bitmap) {
		if (bitmap == null || download == null) {
			return;
		}
		download.img = GraphicsUtil.getResizedBitmap(bitmap, download.rectImg[2], download.rectImg[3]);
	}
}
