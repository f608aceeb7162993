package com.garlevel.animlib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garlevel.animlib.util.Util;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The module bitmaps of a .modules file: the count (2 bytes), then for each module the length
 * (4 bytes) and bytes of an encoded image (PNG). load scales each module by percent changes.
 */
public final class ImagePack {
	/** Percent of the 800-pixel reference height the images are drawn at (set by Resources). */
	public static float perY = 100;

	public final int id;
	public Bitmap[] modules;

	public ImagePack() {
		this(0);
	}

	public ImagePack(int id) {
		this.id = id;
	}

	public final void load(byte[] data, int widthChange, int heightChange) {
		load(data, (float) widthChange, (float) heightChange);
	}

	public final void load(byte[] data, float widthChange, float heightChange) {
		try {
			read(new ByteArrayInputStream(data), widthChange, heightChange);
		} catch (IOException e) {
			throw new IllegalArgumentException("bad .modules data", e);
		}
	}

	private void read(ByteArrayInputStream in, float widthChange, float heightChange) throws IOException {
		int count = Util.readInt(in, 2);
		modules = new Bitmap[count];
		for (int i = 0; i < count; i++) {
			int length = Util.readInt(in, 4);
			byte[] image = new byte[length];
			if (in.read(image, 0, length) != length) {
				throw new IOException("module " + i + " is cut short");
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, length);
			int w = Math.max(1, Util.getScaleValue(bitmap.getWidth(), widthChange));
			int h = Math.max(1, Util.getScaleValue(bitmap.getHeight(), heightChange));
			if (w != bitmap.getWidth() || h != bitmap.getHeight()) {
				bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
			}
			modules[i] = bitmap;
		}
	}

	public final void unLoad() {
		if (modules == null) {
			return;
		}
		for (int i = 0; i < modules.length; i++) {
			if (modules[i] != null) {
				modules[i].recycle();
				modules[i] = null;
			}
		}
		modules = null;
	}
}
