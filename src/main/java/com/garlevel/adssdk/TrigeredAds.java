package com.garlevel.adssdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The sponsor ad of the menus: the canvas places it each frame (left-bottom corner at
 * sponserAdX, sponserAdY) and paints it when a sponsor campaign has delivered its image.
 */
public final class TrigeredAds {

	public static TrigeredAds instance;

	/** Set when the sponsor ad was tapped, so one tap opens it once. */
	public boolean isPressedSponserAd;
	public int sponserAdX;
	public int sponserAdY;
	/** The campaign's image; null while no sponsor campaign runs. */
	public Bitmap sponserAd;

	public void paintSponserAD(Canvas canvas) {
		if (sponserAd != null) {
			canvas.drawBitmap(sponserAd, sponserAdX, sponserAdY - sponserAd.getHeight(), null);
		}
	}
}
