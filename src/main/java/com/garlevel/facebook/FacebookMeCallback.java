package com.garlevel.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.ProfileRequestCallback;

import org.json.JSONObject;

/**
 * First stage of the Facebook login: reads the player's first name from the "me" request, then
 * asks for the picture, which ProfileRequestCallback saves with the name.
 */
public final class FacebookMeCallback implements GraphRequest.Callback {

	private final CricketGameActivity activity;
	private final AccessToken accessToken;

	public FacebookMeCallback(CricketGameActivity activity, AccessToken accessToken) {
		this.activity = activity;
		this.accessToken = accessToken;
	}

	@Override
	public void onCompleted(GraphResponse response) {
		JSONObject me = response.getJSONObject();
		if (me == null) {
			return;
		}
		String firstName = me.optString("first_name", me.optString("name"));
		Bundle parameters = new Bundle();
		parameters.putString("fields", "picture");
		GraphRequest request = new GraphRequest(accessToken, "me", parameters, null,
				new ProfileRequestCallback(activity, firstName));
		request.executeAsync();
	}
}
