// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads, not served on Maven Central).
package com.google.android.gms.ads;

public final class VideoOptions {

	private final boolean startMuted;

	private VideoOptions(boolean startMuted) {
		this.startMuted = startMuted;
	}

	public static final class Builder {
		private boolean startMuted = true;

		public Builder setStartMuted(boolean startMuted) {
			this.startMuted = startMuted;
			return this;
		}

		public VideoOptions build() {
			return new VideoOptions(startMuted);
		}
	}
}
