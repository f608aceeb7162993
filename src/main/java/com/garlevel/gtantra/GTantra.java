package com.garlevel.gtantra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A sprite sheet (.GT): one image cut into modules, frames built from modules with their
 * collision rects, and animations that step through frames (played by GAnim).
 *
 * Stored big-endian: "GT" and version 1; the sheet image (int length + PNG); palettes (short key
 * count, the key colours, short palette count, then for each palette one colour per key); modules
 * (short count, then x, y, w, h shorts in the sheet); frames (short count, then per frame a short
 * module count with module, x, y shorts and a flags byte each, then a short rect count with x, y,
 * w, h shorts each); animations (short count, then per animation a short frame count with frame,
 * x, y shorts, a timer byte and a flags byte each).
 *
 * crt_pal, set before Load, picks the palette whose colours replace the key colours; a palette
 * the file lacks leaves the sheet as stored. Every position and size is scaled by
 * resizeGlobalPercentage when loaded. Flags bit 0 mirrors horizontally, bit 1 vertically.
 */
public final class GTantra {
	/** Percent every sheet is drawn at; set from the screen resolution before sheets load. */
	public static int resizeGlobalPercentage = 100;

	public int crt_pal = -1;

	public int[] _iFrameModCnt;
	public int[][] _iFrameMods;
	public int[][] _iFrameModX;
	public int[][] _iFrameModY;
	public int[][] _iFrameModFlag;

	public int[] _iFrameCollCnt;
	public int[][] _iFrameCollX;
	public int[][] _iFrameCollY;
	public int[][] _iFrameCollWidth;
	public int[][] _iFrameCollHeight;

	public int[] _iAnimFrameCnt;
	public int[][] _iAnimFrames;
	public int[][] _iAnimFrameX;
	public int[][] _iAnimFrameY;
	public byte[][] frameTimer;
	public int[][] frame_flag;

	/** Modules as cut from the sheet (palette applied). */
	private Bitmap[] modules;
	/** Modules at resizeGlobalPercentage; what frames draw. */
	private Bitmap[] rescaledModules;
	private boolean loaded;

	/**
	 * Reads a sheet; filter smooths the rescaled modules. The stream is closed. A missing stream
	 * or a broken file leaves the sheet unloaded.
	 */
	public final void Load(InputStream inputStream, boolean filter, String name) {
		if (inputStream == null) {
			return;
		}
		try {
			DataInputStream in = new DataInputStream(inputStream);
			if (in.readUnsignedByte() != 'G' || in.readUnsignedByte() != 'T' || in.readUnsignedByte() != 1) {
				throw new IOException(name + " is not a version 1 GT file");
			}
			byte[] png = new byte[in.readInt()];
			in.readFully(png);
			Bitmap sheet = BitmapFactory.decodeByteArray(png, 0, png.length);

			int keyCount = in.readShort();
			int[] keys = new int[keyCount];
			for (int i = 0; i < keyCount; i++) {
				keys[i] = in.readInt();
			}
			int paletteCount = in.readShort();
			int[] palette = null;
			for (int p = 0; p < paletteCount; p++) {
				int[] colours = new int[keyCount];
				for (int i = 0; i < keyCount; i++) {
					colours[i] = in.readInt();
				}
				if (p == crt_pal) {
					palette = colours;
				}
			}
			if (palette != null) {
				sheet = applyPalette(sheet, keys, palette);
			}

			int scale = resizeGlobalPercentage;
			int moduleCount = in.readShort();
			modules = new Bitmap[moduleCount];
			rescaledModules = new Bitmap[moduleCount];
			for (int m = 0; m < moduleCount; m++) {
				int x = in.readShort(), y = in.readShort(), w = in.readShort(), h = in.readShort();
				modules[m] = Bitmap.createBitmap(sheet, x, y, w, h);
				int sw = Math.max(1, w * scale / 100), sh = Math.max(1, h * scale / 100);
				rescaledModules[m] = (sw == w && sh == h) ? modules[m]
						: Bitmap.createScaledBitmap(modules[m], sw, sh, filter);
			}

			int frameCount = in.readShort();
			_iFrameModCnt = new int[frameCount];
			_iFrameMods = new int[frameCount][];
			_iFrameModX = new int[frameCount][];
			_iFrameModY = new int[frameCount][];
			_iFrameModFlag = new int[frameCount][];
			_iFrameCollCnt = new int[frameCount];
			_iFrameCollX = new int[frameCount][];
			_iFrameCollY = new int[frameCount][];
			_iFrameCollWidth = new int[frameCount][];
			_iFrameCollHeight = new int[frameCount][];
			for (int f = 0; f < frameCount; f++) {
				int n = in.readShort();
				_iFrameModCnt[f] = n;
				_iFrameMods[f] = new int[n];
				_iFrameModX[f] = new int[n];
				_iFrameModY[f] = new int[n];
				_iFrameModFlag[f] = new int[n];
				for (int i = 0; i < n; i++) {
					_iFrameMods[f][i] = in.readShort();
					_iFrameModX[f][i] = in.readShort() * scale / 100;
					_iFrameModY[f][i] = in.readShort() * scale / 100;
					_iFrameModFlag[f][i] = in.readUnsignedByte();
				}
				n = in.readShort();
				_iFrameCollCnt[f] = n;
				_iFrameCollX[f] = new int[n];
				_iFrameCollY[f] = new int[n];
				_iFrameCollWidth[f] = new int[n];
				_iFrameCollHeight[f] = new int[n];
				for (int i = 0; i < n; i++) {
					_iFrameCollX[f][i] = in.readShort() * scale / 100;
					_iFrameCollY[f][i] = in.readShort() * scale / 100;
					_iFrameCollWidth[f][i] = in.readShort() * scale / 100;
					_iFrameCollHeight[f][i] = in.readShort() * scale / 100;
				}
			}

			int animCount = in.readShort();
			_iAnimFrameCnt = new int[animCount];
			_iAnimFrames = new int[animCount][];
			_iAnimFrameX = new int[animCount][];
			_iAnimFrameY = new int[animCount][];
			frameTimer = new byte[animCount][];
			frame_flag = new int[animCount][];
			for (int a = 0; a < animCount; a++) {
				int n = in.readShort();
				_iAnimFrameCnt[a] = n;
				_iAnimFrames[a] = new int[n];
				_iAnimFrameX[a] = new int[n];
				_iAnimFrameY[a] = new int[n];
				frameTimer[a] = new byte[n];
				frame_flag[a] = new int[n];
				for (int i = 0; i < n; i++) {
					_iAnimFrames[a][i] = in.readShort();
					_iAnimFrameX[a][i] = in.readShort() * scale / 100;
					_iAnimFrameY[a][i] = in.readShort() * scale / 100;
					frameTimer[a][i] = in.readByte();
					frame_flag[a][i] = in.readUnsignedByte();
				}
			}
			loaded = true;
		} catch (IOException e) {
			e.printStackTrace();
			unload();
		} finally {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static Bitmap applyPalette(Bitmap sheet, int[] keys, int[] colours) {
		int w = sheet.getWidth(), h = sheet.getHeight();
		int[] pixels = new int[w * h];
		sheet.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int i = 0; i < pixels.length; i++) {
			for (int k = 0; k < keys.length; k++) {
				if (pixels[i] == keys[k]) {
					pixels[i] = colours[k];
					break;
				}
			}
		}
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
		return out;
	}

	public final boolean Isloaded() {
		return loaded;
	}

	public final void unload() {
		if (modules != null) {
			for (int m = 0; m < modules.length; m++) {
				if (rescaledModules[m] != null && rescaledModules[m] != modules[m]) {
					rescaledModules[m].recycle();
				}
				if (modules[m] != null) {
					modules[m].recycle();
				}
			}
		}
		modules = null;
		rescaledModules = null;
		loaded = false;
	}

	// ---- drawing ----

	public final void DrawFrame(int frame, int x, int y, int flags, Canvas canvas, Paint paint) {
		for (int i = 0; i < _iFrameModCnt[frame]; i++) {
			Bitmap module = rescaledModules[_iFrameMods[frame][i]];
			int dx = (flags & 1) != 0 ? x - _iFrameModX[frame][i] - module.getWidth() : x + _iFrameModX[frame][i];
			int dy = (flags & 2) != 0 ? y - _iFrameModY[frame][i] - module.getHeight() : y + _iFrameModY[frame][i];
			drawModule(canvas, module, dx, dy, flags ^ _iFrameModFlag[frame][i], paint);
		}
	}

	public final void DrawFrame(Canvas canvas, int frame, int x, int y, int flags) {
		DrawFrame(frame, x, y, flags, canvas, null);
	}

	/**
	 * Draws the frame at scalePercent of its size, its origin staying at (x, y).
	 */
	public final void DrawFrame(Canvas canvas, int frame, int x, int y, float scalePercent, Paint paint) {
		canvas.save();
		canvas.scale(scalePercent / 100f, scalePercent / 100f, x, y);
		DrawFrame(frame, x, y, 0, canvas, paint);
		canvas.restore();
	}

	public final void DrawFrame(Canvas canvas, int frame, int x, int y, int flags, boolean scaled, int scalePercent, Paint paint) {
		if (!scaled) {
			DrawFrame(frame, x, y, flags, canvas, paint);
			return;
		}
		canvas.save();
		canvas.scale(scalePercent / 100f, scalePercent / 100f, x, y);
		DrawFrame(frame, x, y, flags, canvas, paint);
		canvas.restore();
	}

	public final void DrawModule(Canvas canvas, int module, int x, int y, int flags) {
		drawModule(canvas, rescaledModules[module], x, y, flags, null);
	}

	private static void drawModule(Canvas canvas, Bitmap module, int x, int y, int flags, Paint paint) {
		if ((flags & 3) == 0) {
			canvas.drawBitmap(module, x, y, paint);
			return;
		}
		canvas.save();
		canvas.scale((flags & 1) != 0 ? -1 : 1, (flags & 2) != 0 ? -1 : 1, x + module.getWidth() / 2f,
				y + module.getHeight() / 2f);
		canvas.drawBitmap(module, x, y, paint);
		canvas.restore();
	}

	// ---- sizes ----

	public final int getFrameWidth(int frame) {
		if (_iFrameModCnt[frame] == 0) {
			return 0;
		}
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (int i = 0; i < _iFrameModCnt[frame]; i++) {
			min = Math.min(min, _iFrameModX[frame][i]);
			max = Math.max(max, _iFrameModX[frame][i] + rescaledModules[_iFrameMods[frame][i]].getWidth());
		}
		return max - min;
	}

	public final int getFrameHeight(int frame) {
		if (_iFrameModCnt[frame] == 0) {
			return 0;
		}
		int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
		for (int i = 0; i < _iFrameModCnt[frame]; i++) {
			min = Math.min(min, _iFrameModY[frame][i]);
			max = Math.max(max, _iFrameModY[frame][i] + rescaledModules[_iFrameMods[frame][i]].getHeight());
		}
		return max - min;
	}

	public final int getFrameWidth(float scalePercent, int frame) {
		return (int) (getFrameWidth(frame) * scalePercent / 100);
	}

	public final int getFrameHeight(float scalePercent, int frame) {
		return (int) (getFrameHeight(frame) * scalePercent / 100);
	}

	public final int getFrameWidth(int frame, boolean scaled, int scalePercent) {
		return scaled ? getFrameWidth(frame) * scalePercent / 100 : getFrameWidth(frame);
	}

	public final int getFrameHeight(int frame, boolean scaled, int scalePercent) {
		return scaled ? getFrameHeight(frame) * scalePercent / 100 : getFrameHeight(frame);
	}

	// ---- modules and collisions ----

	public final Bitmap getModuleImage(int module) {
		return modules[module];
	}

	public final Bitmap getModuleRescaled(int module) {
		return rescaledModules[module];
	}

	/**
	 * Fills out with x, y, width and height of collision rect index of the frame.
	 */
	public final void getCollisionRect(int frame, int index, int[] out) {
		out[0] = _iFrameCollX[frame][index];
		out[1] = _iFrameCollY[frame][index];
		out[2] = _iFrameCollWidth[frame][index];
		out[3] = _iFrameCollHeight[frame][index];
	}

	/**
	 * The smallest value of the array (0 for an empty one).
	 */
	public static int getSmallNumber(int[] values) {
		if (values.length == 0) {
			return 0;
		}
		int min = values[0];
		for (int i = 1; i < values.length; i++) {
			min = Math.min(min, values[i]);
		}
		return min;
	}

	// ---- assets ----

	private static String assetPath(String path) {
		return path.startsWith("/") ? path.substring(1) : path;
	}

	/**
	 * Opens an asset; a leading "/" is ignored. Null when it cannot be opened.
	 */
	public static InputStream getFileByteDataInputStream(Context context, String path) {
		try {
			return context.getAssets().open(assetPath(path));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * All bytes of an asset; a leading "/" is ignored. Null when it cannot be read.
	 */
	public static byte[] getFileByteData(Context context, String path) {
		InputStream in = getFileByteDataInputStream(context, path);
		if (in == null) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
