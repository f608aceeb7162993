/*
 * Opens a fixed web page through a view intent started from the game's main activity and, if the
 * device reports a network connection, credits the player with coins. getInstance creates one
 * shared instance on first use. doFaceBookLike checks connectivity, starts the intent through a
 * static helper that logs the call and ignores a null intent, then pays out unless the canvas is
 * in state 2. Without a connection it shows a network message and returns false.
 */
package com.garlevel.facebook;

import android.content.Intent;
import android.net.Uri;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.safedk.android.utils.Logger;

public class FacebookLike {
	
	public static boolean facebookLike = false;

	private static FacebookLike instance;

	private FacebookLike() {

	}

	/**
	 * Builds the instance on the first call and returns that same object on every later call.
	 */
	public static FacebookLike getInstance() {
		if (instance == null) {
			instance = new FacebookLike();
		}
		return instance;
	}

	/**
	 * Returns true whenever a connection is reported, whether coins were credited, withheld for
	 * canvas state 2, or the start threw; false only when offline.
	 */
	public boolean doFaceBookLike() {
		if (CricketGameActivity.checkInternetConnection()) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://m.facebook.com/appongames"));
				i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				WorldOfCricketActivity woc = WorldOfCricketActivity.activity;
				safedk_WorldOfCricketActivity_startActivity_cb845d9c7ad1ad85ad95a709cd059855(woc, i);
				
				// no coins are given while the canvas is in state 2
				if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() != 2) {
					// Each call that reaches this point credits 50, so repeated calls credit 50
					// each time.
					int currency = 50;
					CricketGameActivity.getInstance().currencyReceived(currency);
					return true;
				}

			} catch (Throwable t) {

			}
			return true;
		} else {
			CricketGameActivity.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
			return false;
		}

	}

	/**
	 * Logs the call and starts the given intent from the activity; a null intent is ignored.
	 *
	 * @param activity current activity
	 * @param intent   intent to start
	 */
	public static void safedk_WorldOfCricketActivity_startActivity_cb845d9c7ad1ad85ad95a709cd059855(WorldOfCricketActivity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcom/garlevel/worldofcricket/WorldOfCricketActivity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null)
			return;

		activity.startActivity(intent);
	}
}
