// Stand-in for com.android.volley.VolleyError (Volley 1.2.1 is served only as an AAR): the error a failed
// HTTP request reports.
package com.android.volley;

public class VolleyError extends Exception {

	public VolleyError(String message) {
		super(message);
	}

	public VolleyError(Throwable cause) {
		super(cause);
	}
}
