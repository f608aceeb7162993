package com.garlevel.miniframework;

import android.graphics.Bitmap;

import com.garlevel.gtantra.GFont;

import java.util.Hashtable;

/**
 * Fonts and pictures a menu file refers to by slot number. Screens fill the slots just before
 * Util.loadContainer and clear them after; controls take what they need while loading.
 */
public final class ResourceManager {

	private static ResourceManager instance;

	private final Hashtable fonts = new Hashtable();
	private final Hashtable images = new Hashtable();

	private ResourceManager() {
	}

	public static ResourceManager getInstance() {
		if (instance == null) {
			instance = new ResourceManager();
		}
		return instance;
	}

	public void setFontResource(int slot, GFont font) {
		if (font == null) {
			fonts.remove(Integer.valueOf(slot));
		} else {
			fonts.put(Integer.valueOf(slot), font);
		}
	}

	/** Fills font slot 0, the one most menus use. */
	public void setFontResource(GFont font) {
		setFontResource(0, font);
	}

	public void setImageResource(int slot, Bitmap image) {
		if (image == null) {
			images.remove(Integer.valueOf(slot));
		} else {
			images.put(Integer.valueOf(slot), image);
		}
	}

	public void setImageResource(Bitmap image, int slot) {
		setImageResource(slot, image);
	}

	/** The font in the slot, or null (also for slot -1). */
	public GFont getFont(int slot) {
		return (GFont) fonts.get(Integer.valueOf(slot));
	}

	public Bitmap getImage(int slot) {
		return (Bitmap) images.get(Integer.valueOf(slot));
	}

	public void clear() {
		fonts.clear();
		images.clear();
	}
}
