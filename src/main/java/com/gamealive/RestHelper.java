/*
 * Builds JSON request bodies from the shared user profile and sends them to the game server's REST
 * endpoints. Callers take a body from json_object by kind, or build their own, and pass it to
 * executeJson, which queues the request. On the worker thread, post does the blocking HTTP
 * exchange. Its result or exception becomes exactly one GameAliveResponce callback on the main
 * thread. The room and leaderboard wrappers fix the host name and path for their endpoint.
 */
package com.gamealive;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.garlevel.multiplyer.WebSocketClientHelper;
import com.server.ServerConstant;
import com.server.UserProfile;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The game server's REST client: each call POSTs one JSON object to host + path on one worker thread,
 * in call order (a room's leave reaches the server before the join that follows it), and answers
 * on the main thread through GameAliveResponce.handleResponce. The host is the placeholder the
 * caller names, mapped by ServerConstant.host to the configured server.
 */
public final class RestHelper {
	private static RestHelper inst;
	/**
	 * Answers are posted to the main looper no matter which thread called executeJson.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * With a single worker, a slow request delays every request queued after it, by up to the 10 s
	 * connect timeout plus the 10 s read timeout set in post.
	 */
	private final ExecutorService requests = Executors.newSingleThreadExecutor();

	public static RestHelper getInst() {
		if (inst == null) {
			inst = new RestHelper();
		}
		return inst;
	}

	/**
	 * Request bodies: 0 CreateProfile, 1 GetProfile, 2 UpdateProfile, 4 GetConfig,
	 * 7 UpdateAndGetLeaderboard, 8 GetSocialLeaderboard.
	 */
	public static JSONObject json_object(int kind) {
		JSONObject object = new JSONObject();
		UserProfile profile = ServerConstant.USER_PROFILE;
		try {
			object.put("appId", "YOUR_APP_ID");
			object.put("secretKey", "YOUR_SECRET_KEY");
			object.put("clientId", WebSocketClientHelper.REAL_TIME_CLIENT_ID);
			// Kind 0 creates a profile, so it carries no deviceid. Every other kind adds it,
			// including kinds with no case below, such as 3.
			if (kind != 0) {
				object.put("deviceid", profile.deviceid);
			}
			// Kinds 1, 3 and 4 fall to default, so their bodies hold only the common keys and
			// deviceid.
			switch (kind) {
			case 0:
			case 2:
				object.put("name", profile.name);
				object.put("fbid", profile.fbid);
				object.put("googleid", profile.googleid);
				object.put("picture_url", profile.picture_url);
				object.put("versionNo", profile.versionNo);
				object.put("accessToken", profile.accessToken);
				break;
			case 7:
			case 8:
				object.put("name", profile.name);
				object.put("picture_url", profile.picture_url);
				object.put("fbid", profile.fbid);
				object.put("leaderboard_id", profile.leaderboard_id);
				object.put("Score", profile.Score);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// Any failure while filling the body, such as a null USER_PROFILE, is printed, and the
			// keys put so far are still returned.
			e.printStackTrace();
		}
		return object;
	}

	public final void executeJson(final String host, final JSONObject body, final String path,
			final GameAliveResponce onSuccess, final GameAliveResponce onError) {
		requests.execute(new Runnable() {
			@Override
			public void run() {
				JSONObject answer = null;
				VolleyError error = null;
				try {
					answer = post(ServerConstant.host(host) + path, body);
				} catch (Exception e) {
					// Any exception from post becomes a VolleyError carrying only its toString
					// text. This covers a status outside 2xx, a timeout, and a body that is not a
					// JSON object.
					error = new VolleyError(e.toString());
				}
				// Copied into final locals so the main-thread Runnable can capture them.
				final JSONObject data = answer;
				final VolleyError failure = error;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// Success means no error was recorded. onSuccess is called without a null
						// check, while a null onError means a failure is not reported to anyone.
						if (failure == null) {
							onSuccess.handleResponce(data, null);
						} else if (onError != null) {
							onError.handleResponce(null, failure);
						}
					}
				});
			}
		});
	}

	public final void JoinOrCreateRoom(GameAliveResponce onSuccess, GameAliveResponce onError, String roomName,
			int trophies) {
		// Kind 3 has no case in json_object, so the body holds only the common keys and deviceid
		// before name and trophies are added.
		JSONObject body = json_object(3);
		try {
			body.put("name", roomName);
			body.put("trophies", trophies);
		} catch (Exception e) {
			e.printStackTrace();
		}
		executeJson("https://api-rooms.example", body, "/com/garlevel/api/client/realtime/JoinOrCreateRoom.php",
				onSuccess, onError);
	}

	public final void updateAndGetLeaderboard(GameAliveResponce onSuccess, GameAliveResponce onError) {
		// Kinds 7 and 8 send the same profile fields, including Score and leaderboard_id, so only
		// the endpoint differs between these two wrappers.
		executeJson("https://leaderboard.example", json_object(7),
				"/api/client/leaderboard/UpdateAndGetLeaderboard.php", onSuccess, onError);
	}

	public final void getSocialLeaderboard(GameAliveResponce onSuccess, GameAliveResponce onError) {
		executeJson("https://leaderboard.example", json_object(8),
				"/api/client/leaderboard/GetSocialLeaderboard.php", onSuccess, onError);
	}

	private static JSONObject post(String url, JSONObject body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// With 10 s for each timeout, one request can hold the single worker for about 20 s
			// before it fails.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = connection.getOutputStream();
			// The body is encoded as UTF-8 to match the charset declared in the Content-Type
			// header.
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = connection.getResponseCode();
			// Integer division keeps only the hundreds digit. 204 / 100 = 2 passes, while 301 /
			// 100 = 3 and 404 / 100 = 4 throw, with the code and URL in the message.
			if (code / 100 != 2) {
				throw new Exception("HTTP " + code + " " + url);
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// The body is read to end of stream in 4096-byte chunks and collected in memory
			// whatever its length.
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			// An empty body or a JSON array makes the JSONObject constructor throw, and
			// executeJson reports that as a failure.
			return new JSONObject(new String(bytes.toByteArray(), "UTF-8"));
		} finally {
			// Runs on both the success and the exception path, releasing the connection once the
			// body has been read or the request has failed.
			connection.disconnect();
		}
	}
}
