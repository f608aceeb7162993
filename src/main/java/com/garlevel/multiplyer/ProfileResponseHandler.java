/*
 * Stores the profile answer: for classId 1 a non-negative "deviceid" becomes the profile's device
 * id string before the profile is saved, and any other classId only saves the profile.
 */
package com.garlevel.multiplyer;

import com.android.volley.VolleyError;
import com.gamealive.GameAliveResponce;
import com.server.ServerConstant;

import org.json.JSONObject;

/** Profile answers: 1 = CreateProfile (stores the numeric device id the server gave), 3 = UpdateProfile. */
public final class ProfileResponseHandler extends GameAliveResponce {
	public final Object owner;
	public final int classId;

	public ProfileResponseHandler(Object owner, int i) {
		this.owner = owner;
		classId = i;
	}

	@Override
	public final void handleResponce(JSONObject data, VolleyError error) {
		if (classId == 1) {
			// A missing key reads as -1, so a reply without an id returns before saving; 42 is
			// stored as "42".
			long deviceId = data.optLong("deviceid", -1L);
			if (deviceId < 0) {
				return;
			}
			ServerConstant.USER_PROFILE.deviceid = Long.toString(deviceId);
		}
		ServerConstant.USER_PROFILE.saveRms();
	}
}
