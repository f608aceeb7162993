/*
 * Drives a zoom that rises from 1 to max and back over zoomEffectTime milliseconds, then pauses.
 * The caller sets timeUpdator, since update never changes it.
 */
package com.garlevel.multiplyer;

public final class ZoomEffect {
	public long timeUpdator;
	public boolean isPaused;
	public double max;
	public double currentScale;
	public boolean isHalfFinshed;
	public int zoomEffectTime;

	public final void update() {

		long delta = (System.currentTimeMillis() - timeUpdator);
		if (isHalfFinshed) {
			// Rate is (max-1) per half of zoomEffectTime; with max 1.5, zoomEffectTime 1000 and
			// delta 100, the scale moves 0.5*100/500 = 0.1.
			currentScale -= (max - 1) * delta / (zoomEffectTime / 2);

			if (currentScale < 1.0) {
				currentScale = 1;
				isHalfFinshed = false;
				isPaused = true;
			}
		} else {
			currentScale += (max - 1) * delta / (zoomEffectTime / 2);

			if (currentScale > max) {
				currentScale = max;
				isHalfFinshed = true;
			}
		}
	}
}
