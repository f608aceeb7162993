package com.gamealive;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Answer of one RestHelper request: data on success, error on failure (the other one is null). */
public abstract class GameAliveResponce {

	public GameAliveResponce() {
	}

	public abstract void handleResponce(JSONObject data, VolleyError error);
}
