// Stand-in for com.facebook.share.Sharer (Facebook SDK): Sharer.Result is what a successful share gives.
package com.facebook.share;

public interface Sharer {

	final class Result {
		Result() {
		}
	}
}
