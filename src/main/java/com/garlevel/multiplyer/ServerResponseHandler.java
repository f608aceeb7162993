package com.garlevel.multiplyer;

import com.android.volley.VolleyError;
import com.gamealive.GameAliveResponce;
import com.server.ServerConstant;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers of the server requests, by classId: 9/10 LeaveRoom, 11/12 JoinOrCreateRoom,
 * 13/14 GetProfile, 15 CreateProfile failed, 19 UpdateProfile failed, 25/26 GetConfig before
 * playing with a friend, 27/28 GetConfig before playing online (odd = answer, even = failure).
 */
public final class ServerResponseHandler extends GameAliveResponce {
	public final int classId;

	public ServerResponseHandler(int i) {
		classId = i;
	}

	@Override
	public final void handleResponce(JSONObject data, VolleyError error) {
		switch (classId) {
		case 11: {
			// the friends room exists on the server: open the socket session for it
			String room = data.optString("name", WebSocketClientHelper.currentPlayingRoomName);
			WebSocketClientHelper.currentPlayingRoomName = room;
			MultiplayerHandler.getInstance().friendsRoomName = room;
			MultiplayerHandler.isPlayWithFirend = true;
			MultiplayerHandler.getInstance().init();
			break;
		}
		case 12:
		case 28:
			// the versus screen is waiting: back to the lobby
			System.out.println("Server request " + classId + " failed: " + error);
			MultiplayerHandler.getInstance().goBackToProfileScreen();
			break;
		case 13: {
			JSONObject profile = data.optJSONObject("profile");
			if (profile == null) {
				profile = data;
			}
			String name = profile.optString("name", null);
			if (name != null && name.length() > 0) {
				ServerConstant.USER_PROFILE.name = name;
			}
			String pictureUrl = profile.optString("picture_url", null);
			if (pictureUrl != null && pictureUrl.length() > 0) {
				ServerConstant.USER_PROFILE.picture_url = pictureUrl;
			}
			ServerConstant.USER_PROFILE.saveRms();
			break;
		}
		case 25:
			readConfig(data);
			break;
		case 27:
			readConfig(data);
			if (PlayerProfileConstant.isServerMaintaince_break || PlayerProfileConstant.MULTIPLAYER_VERSION > 20) {
				MultiplayerHandler.getInstance().goBackToProfileScreen();
			}
			break;
		default:
			if (error != null) {
				System.out.println("Server request " + classId + " failed: " + error);
			}
			break;
		}
	}

	/** {"configs":[{"cfg_key":..., "cfg_data":...}]}: the maintenance switch and the multiplayer version. */
	public static void readConfig(JSONObject data) {
		JSONArray configs = data.optJSONArray("configs");
		if (configs == null) {
			return;
		}
		for (int i = 0; i < configs.length(); i++) {
			JSONObject config = configs.optJSONObject(i);
			if (config == null) {
				continue;
			}
			String key = config.optString("cfg_key");
			if (key.equals("SERVER_MAINTAINCE")) {
				PlayerProfileConstant.isServerMaintaince_break = config.optBoolean("cfg_data");
			} else if (key.equals("MULTIPLAYER_VERSION")) {
				PlayerProfileConstant.MULTIPLAYER_VERSION = config.optInt("cfg_data", PlayerProfileConstant.MULTIPLAYER_VERSION);
			}
		}
	}
}
