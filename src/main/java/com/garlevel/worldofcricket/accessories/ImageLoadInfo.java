/*
 * Describes one named image and how it should be scaled, loading its Bitmap on demand into the
 * shared image table of Resources and releasing it from there. loadImage fills the table entry
 * only when it is empty, choosing a resize path from resizeOption. getImage, getWidth and
 * getHeight read that entry, and clear removes it and recycles the bitmap.
 */
package com.garlevel.worldofcricket.accessories;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garlevel.adssdk.Analytics;

import java.util.Hashtable;

public final  class ImageLoadInfo {

	public String imageName;
	public final byte resizeOption;
	/**
	 * resizeOption is final, so every reload of this image uses the same scaling.
	 */
	public ImageLoadInfo(String imageName, byte resizeOption) {
		this.imageName = imageName;
		this.resizeOption = resizeOption;
	}

	/**
	 * Needs a loaded image, since getImage returns null before loadImage or after clear.
	 */
	public final int getWidth(){
		return getImage().getWidth();
	}

	public final int getHeight(){
		return  getImage().getHeight();
	}

	public final void clear(){

		try {

			Analytics.getInst();

			// The bitmap is fetched before its table entry is nulled, so it can still be recycled
			// once it is no longer reachable through the table.
			Bitmap b = getImage();

			Resources.getInstance().setImage(imageName , null);

			if(b !=null && !b.isRecycled()){
				b.recycle();
			}

		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	
	public final Bitmap getImage (){
		return (Bitmap) ((Hashtable) Resources.getInstance().images).get(imageName);
	}

	/**
	 * Does nothing while the image is cached; resizeOption values other than 0, 1, 4 and 5 also
	 * leave the entry empty.
	 */
	public final void loadImage(){
		if(getImage() == null) {
			Analytics.getInst();

			// 0: no resize, 1: width auto scale, 4: force scale on both axes, 5: best fit
			if (0 == resizeOption) {
				Resources.getInstance().setImage(imageName, Resources.loadResizeImage(imageName, -1, -1, false));
			} else if (1 == resizeOption) {
				Resources.getInstance().setImage(imageName, Resources.loadResizeImage(imageName, Resources.ACTUL_IMAGE_WIDTH_RESOLUTION, -1, false));
			} else if (4 == resizeOption) {
				Resources.getInstance().setImage(imageName, Resources.loadResizeImage(imageName, Resources.ACTUL_IMAGE_WIDTH_RESOLUTION, Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION, true));
			} else if (5 == resizeOption) {

				Bitmap b = null;
				try {

					String actualFolder = Resources.isPortrait()
							? Resources.ACTUL_IMAGE_WIDTH_RESOLUTION + "x" + Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION
							: Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION + "x" + Resources.ACTUL_IMAGE_WIDTH_RESOLUTION;
					// Prefers an image for the exact screen resolution, with width and height
					// swapped in landscape, then one in the shared resolution group, and only then
					// rescales.
					if (Resources.checkFilePresent(imageName, actualFolder)) {
						b = Resources.createImage(imageName);
					} else {
						String commonPath = Resources.nameCommanGroup(Resources.ACTUL_IMAGE_WIDTH_RESOLUTION, Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION);
						if (commonPath != null && Resources.checkFilePresent(imageName, commonPath)) {
							b = Resources.createImage(imageName);
						} else {
							int conIWid = Resources.CONSIDERED_IMAGE_WIDTH_RESOLUTION;
							int conIHei = Resources.CONSIDERED_IMAGE_HEIGHT_RESOLUTION;

							// Rescaling required of large image.
							String commonPathAspectRatio = Resources.getAspectRatioPath(imageName);
							// The aspect-ratio folder picks base dimensions, for example "75/"
							// gives 768 by 1024 in portrait and 1024 by 768 in landscape after the
							// swap below.
							if (commonPathAspectRatio != null) {
								if (commonPathAspectRatio.equals("75/")) {
									conIWid = 768;
								} else if (commonPathAspectRatio.equals("63/")) {
									conIWid = 800;
								} else {
									conIWid = 720;
								}

								if (commonPathAspectRatio.equals("75/")) {
									conIHei = 1024;
								} else {
									conIHei = 1280;
								}

								if (!Resources.isPortrait()) {
									int temp = conIWid;
									conIWid = conIHei;
									conIHei = temp;
								}
							}
							BitmapFactory.Options o = Resources.rescaleBitmapFactoryObjet(imageName);
							Resources.bmfOption = o;
							// sanity check for fractional dimension factors
							if ((o.outWidth == o.outWidth && o.outHeight == o.outHeight) || (-1 == conIWid && -1 == conIHei)) {
								if (Resources.resizePercentX == 0f && Resources.resizePercentY == 0f) {
									b = Resources.createImage(imageName);

								} else {
									// The target size is a percentage of the source size, for
									// example outWidth 1000 with resizePercentX 50 gives 500
									// pixels.
									b = Resources.decodeSampledBitmapFromResource(imageName, (int) (((float) o.outWidth) * Resources.resizePercentX / 100f), (int) (((float) o.outHeight) * Resources.resizePercentY / 100f), o);
								}
							} else {
								b = Resources.decodeSampledBitmapFromResource(imageName, (o.outWidth), (o.outHeight), o);
							}
						}
					}

				} catch (Exception e) {
					// Any failure stores null in the table, so the next loadImage call tries
					// again.
					e.printStackTrace();
					b = null;
				}
				Resources.getInstance().setImage(imageName, b);
			}
		}
	}
	
}
