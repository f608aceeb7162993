// Stand-in for com.facebook.GraphRequest (Facebook SDK): a Graph API request. There is no Graph server to
// reach, so executeAsync answers with an empty response, posted to the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {

	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final Callback callback;
	private Bundle parameters;

	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
			Callback callback) {
		this.parameters = parameters == null ? new Bundle() : parameters;
		this.callback = callback;
	}

	public void setParameters(Bundle parameters) {
		this.parameters = parameters;
	}

	public void executeAsync() {
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new GraphResponse(null)));
		}
	}
}
