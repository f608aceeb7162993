/*
 * Carries out one UI, startup, purchase or multiplayer action per instance, chosen by classId and
 * run when the instance is posted or executed. Most branches touch static state held by other
 * classes, such as MultiplayerHandler flags, WorldOfCricketCanvas state and GlobalStorage values,
 * so what a case does depends on what those classes hold at run time. Case 7 blocks its thread for
 * 2 s, or about 12 s for non-premium players past two matches. It then posts case 6 onto
 * CricketGameActivity.handler, which restores help flags, may start sign-in and moves the canvas
 * out of the logo screen. The dialog cases build their dialogs on CricketGameActivity.instance.
 */
package com.garlevel.adssdk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.ServerResponseHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.multiplyer.WebSocketClientHelper;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.DialogClickListener;
import com.garlevel.worldofcricket.R;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.rewards.DailyRewardsMenu;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.gamealive.RestHelper;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.server.ServerConstant;

import org.json.JSONObject;

/** Runnable whose behaviour is selected by classId. */
public final class AppOnAds1 implements Runnable {

	private final void run$com$appon$multiplyer$MultiplayerHandler$2() {
	}

	private final void run$com$appon$multiplyer$MultiplayerHandler$11() {
	}

	/**
	 * Values 0 to 2 do nothing and 3 to 17 select their own case. Any other value runs the
	 * default, which clears both play-with-friend flags.
	 */
	public final int classId;

	public AppOnAds1(int i) {
		classId = i;
	}

	@Override
	public final void run() {
		switch (classId) {
		case 0:
		case 1:
		case 2:
			break;
		case 3:
			// The reconnect counter grows by one each time a connection error is shown.
			ServerConstant.RECONNECT_COUNT++;
			CricketGameActivity.DisplayMsg("Connection Error!");
			break;
		case 4: {
			CricketGameActivity activity = CricketGameActivity.instance;
			View exitLayout = activity.exit_layout;
			// Toggles the exit overlay between VISIBLE and GONE; when there is no overlay, the
			// game is closed instead.
			if (exitLayout != null) {
				if (exitLayout.getVisibility() == View.VISIBLE) {
					activity.exit_layout.setVisibility(View.GONE);
				} else {
					activity.exit_layout.setVisibility(View.VISIBLE);
				}
			} else {
				WorldOfCricketActivity.activity.closeGame();
			}
		}
			break;
		case 5: {
			AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
			builder.setTitle(StringConstant.NOT_AVAIBLE);
			builder.setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1);
			builder.setCancelable(true);
			builder.setPositiveButton("OK", new DialogClickListener(0));
			builder.create().show();
		}
			break;
		case 6: {
			// Stored flags overwrite the canvas fields only when present, so absent keys keep the
			// current values. The casts expect Boolean entries.
			if (GlobalStorage.getInstance().getValue("isCoinSwipeHelpOver") != null) {
				WorldOfCricketCanvas.isCoinSwipeHelpOver = (Boolean) GlobalStorage.getInstance()
						.getValue("isCoinSwipeHelpOver");
			}
			if (GlobalStorage.getInstance().getValue("isChallengeHelpOver") != null) {
				WorldOfCricketCanvas.isChallengeHelpOver = (Boolean) GlobalStorage.getInstance()
						.getValue("isChallengeHelpOver");
			}
			BaseGameActivity gameActivity = CricketGameActivity.instance;
			// isOnSelfEndAnim is set before the sign-in call, so a player who is not signed in is
			// prompted at most once while it stays true.
			if (gameActivity != null && !gameActivity.isSignedIn()
					&& !WorldOfCricketMainMenu.getInstance().isOnSelfEndAnim) {
				WorldOfCricketMainMenu.getInstance().isOnSelfEndAnim = true;
				GlobalStorage.getInstance().addValue(Boolean.TRUE, "FIRST_TIME_GOOGLE_SIGN_POPUP");
				CricketGameActivity.instance.beginUserInitiatedSignIn();
			}
			Constants.APPON_LOGO.clear();
			SoundManager.getInstance().playSound(0);
			// A day other than -1 sends the canvas to state 22. Otherwise the canvas goes to state
			// 2, and an ad at location 0 is requested first only once FTUE is complete; loadAd
			// still applies its own gates.
			if (DailyRewardsMenu.getInstance().currentDay != -1) {
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(22);
			} else {
				WorldOfCricketCanvas.isFromLogo = true;
				if (FtueManager.getInstance().isFtueComplete()) {
					AppOnAdActivity.apponAds.loadAd(0);
				}
				WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
				AppOnAds2.getInstanceOne();
			}
		}
			break;
		case 7: {
			try {
				// This 2 s pause applies to every player.
				Thread.sleep(2000L);
			} catch (Exception e) {
			}
			// Non-premium players past two matches wait up to 10 seconds before continuing.
			if (!CricketGameActivity.premiumVesion && FtueManager.getInstance().matchesPlayed > 2) {
				long startTime = System.currentTimeMillis();
				// Waits in 100 ms slices for up to 10 s, and an interrupted sleep ends the wait
				// early. For example, a non-premium player with matchesPlayed 3 waits about 2 s +
				// 10 s before case 6 is posted.
				while (System.currentTimeMillis() - startTime < 10000L) {
					try {
						Thread.sleep(100L);
					} catch (Exception e) {
						break;
					}
				}
			}
			CricketGameActivity.handler.post(new AppOnAds1(6));
		}
			break;
		case 8: {
			// Leaves the current room through a REST call. Without waiting for its reply, it
			// resets the multiplayer parameters and joins or creates a room with the same name
			// using the player's trophies. A failure while building the leave request still lets
			// the rejoin run.
			MultiplayerHandler.isPlayWithFirend = true;
			RestHelper restHelper = RestHelper.getInst();
			ServerResponseHandler onSuccess = new ServerResponseHandler(9);
			ServerResponseHandler onFailure = new ServerResponseHandler(10);
			try {
				JSONObject object = new JSONObject("{}");
				object.put("appId", 2);
				object.put("secretKey", "SECRET_KEY_PLACEHOLDER");
				object.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
				object.put("name", WebSocketClientHelper.currentPlayingRoomName);
				object.put("secretKey", "SECRET_KEY_PLACEHOLDER");
				restHelper.executeJson("https://api-rooms.example", object,
						"/com/garlevel/api/client/realtime/LeaveRoom.php", onSuccess, onFailure);
			} catch (Exception e) {
				e.printStackTrace();
			}
			MultiplayerHandler.getInstance().initParams();
			RestHelper.getInst().JoinOrCreateRoom(new ServerResponseHandler(11), new ServerResponseHandler(12),
					WebSocketClientHelper.currentPlayingRoomName, PlayerProfileConstant.TROPHIES.getValue());
		}
			break;
		case 9: {
			Dialog dialog = new Dialog(CricketGameActivity.instance);
			dialog.setContentView(R.layout.opponent);
			dialog.setTitle("Opponent Profile");
			ImageView opponentImage = (ImageView) dialog.findViewById(R.id.opp_img);
			TextView opponentName = (TextView) dialog.findViewById(R.id.opp_name);
			TextView trophies = (TextView) dialog.findViewById(R.id.trophie);
			TextView wins = (TextView) dialog.findViewById(R.id.wins);
			TextView matches = (TextView) dialog.findViewById(R.id.matches);
			TextView maxScore = (TextView) dialog.findViewById(R.id.max_score);
			TextView version = (TextView) dialog.findViewById(R.id.version);
			Bitmap opponentPic = PlayerProfileConstant.opponentPic;
			// Without an opponent picture, the default profile image is shown.
			if (opponentPic != null) {
				opponentImage.setImageBitmap(opponentPic);
			} else {
				opponentImage.setImageBitmap(Constants.PROFILE_DEFAULT_IMG.getImage());
			}
			// Concatenating with "" turns each value into text, so a null name shows as "null".
			opponentName.setText("" + PlayerProfileConstant.opponent_playerName);
			trophies.setText("" + PlayerProfileConstant.TOTAL_TROPHY_OPPONENT);
			wins.setText("" + PlayerProfileConstant.TOTAL_WINS_OPPONENT);
			matches.setText("" + PlayerProfileConstant.TOTAL_MATCHES_OPPONENT);
			maxScore.setText("" + PlayerProfileConstant.MAX_SCORE_OPPONENT);
			version.setText("" + PlayerProfileConstant.VERSION_OPPONENT);
			View declineButton = (Button) dialog.findViewById(R.id.declineButton);
			dialog.show();
			// The decline listener is attached after show(), and dismisses the dialog.
			declineButton.setOnClickListener(v -> dialog.dismiss());
		}
			break;
		case 10: {
			try {
				IntentFilter filter = new IntentFilter();
				filter.addAction("android.intent.action.SCREEN_ON");
				filter.addAction("android.intent.action.SCREEN_OFF");
				filter.addAction("android.intent.action.USER_PRESENT");
			} catch (Exception e) {
				e.printStackTrace();
			}
			AppOnAds2.getInstanceTwo();
			try {
				// Each rating value loads only when its key exists. Any exception, such as a
				// wrongly typed entry, is swallowed and leaves the remaining keys unread.
				if (GlobalStorage.getInstance().getValue("KS_rate") != null) {
					AppOnAds2.rateNever = (Boolean) GlobalStorage.getInstance().getValue("KS_rate");
				}
				if (GlobalStorage.getInstance().getValue("KS_rateactivated") != null) {
					Boolean value = (Boolean) GlobalStorage.getInstance().getValue("KS_rateactivated");
					AppOnAds2.rateActivated = value;
				}
				if (GlobalStorage.getInstance().getValue("KS_counter") != null) {
					AppOnAds2.rateCounter = (Integer) GlobalStorage.getInstance().getValue("KS_counter");
				}
			} catch (Exception e) {
			}
		}
			break;
		case 11: {
			SoundManager.getInstance().playSound(17);
			// Cases 11 to 14 are the purchase buttons posted from AppOnAds2. They map to purchase
			// ids 7, 4, 5 and 8 respectively.
			CricketGameActivity.instance.doPurchase(7);
		}
			break;
		case 12: {
			SoundManager.getInstance().playSound(17);
			CricketGameActivity.instance.doPurchase(4);
		}
			break;
		case 13: {
			SoundManager.getInstance().playSound(17);
			CricketGameActivity.instance.doPurchase(5);
		}
			break;
		case 14: {
			SoundManager.getInstance().playSound(17);
			CricketGameActivity.instance.doPurchase(8);
		}
			break;
		case 15:
			// This mirrors the default branch: both friend flags are set true here and false there
			// before MultiplayerHandler is reinitialised.
			MultiplayerHandler.isAtuallyInPlayWithFriends = true;
			MultiplayerHandler.isPlayWithFirend = true;
			MultiplayerHandler.getInstance().init();
			break;
		case 16: {
			AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
			// The dialog is not cancelable, so it closes only through its OK button.
			builder.setTitle("Internet Connection Failure")
					.setMessage("Please check you internet connection and restart the game.")
					.setCancelable(false).setPositiveButton(android.R.string.ok, new DialogClickListener(4));
			builder.create().show();
		}
			break;
		case 17: {
			AlertDialog.Builder builder = new AlertDialog.Builder(CricketGameActivity.instance);
			// The dialog is not cancelable, so the player must choose Download Now or Close.
			builder.setTitle("Update required!")
					.setMessage("Please download the latest version from google play to play Multiplayer!")
					.setPositiveButton("Download Now", new DialogClickListener(6)).setCancelable(false)
					.setNegativeButton("Close", new DialogClickListener(5));
			builder.create().show();
		}
			break;
		default:
			MultiplayerHandler.isPlayWithFirend = false;
			MultiplayerHandler.isAtuallyInPlayWithFriends = false;
			MultiplayerHandler.getInstance().init();
			break;
		}
	}

	private final void run$com$appon$adssdk$AppOnAds1() {
	}

}
