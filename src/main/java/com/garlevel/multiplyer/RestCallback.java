package com.garlevel.multiplyer;

import com.android.volley.VolleyError;
import com.gamealive.GameAliveResponce;

import org.json.JSONObject;

/** Answers of the LeaveGame request: 5 = left, 6 = failed (the socket is closed either way). */
public final class RestCallback extends GameAliveResponce {
	public final int classId;

	public RestCallback(int i) {
		classId = i;
	}

	@Override
	public final void handleResponce(JSONObject data, VolleyError error) {
		if (classId == 6 && error != null) {
			System.out.println("LeaveGame failed: " + error.getMessage());
		}
	}
}
