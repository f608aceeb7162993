// Stand-in for com.facebook.GraphResponse (Facebook SDK): the answer to a Graph request; the stand-in SDK has
// no Graph server, so it holds no JSON object.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

	private final JSONObject jsonObject;

	GraphResponse(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	public JSONObject getJSONObject() {
		return jsonObject;
	}
}
