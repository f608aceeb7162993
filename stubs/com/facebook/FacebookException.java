// Stand-in for com.facebook.FacebookException (Facebook SDK): an error reported by a Facebook call.
package com.facebook;

public class FacebookException extends RuntimeException {

	public FacebookException(String message) {
		super(message);
	}
}
