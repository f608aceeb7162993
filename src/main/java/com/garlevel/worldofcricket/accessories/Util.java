package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Scaling, hit tests, bitmap resizing and the record store (RMS) of the game: each record is one
 * private file named after it, written whole by updateRecord and read back by getRmsData.
 */
public final class Util {

	/**
	 * Time of the last FPS sample taken by the engine's update.
	 */
	public static long timeStored = 0;

	/**
	 * Cosine and sine of 0..359 degrees in fixed point, 1 << 14 = 1.0.
	 */
	public static final int[] cos_tabel = new int[360];
	public static final int[] sin_tabel = new int[360];

	static {
		for (int i = 0; i < 360; i++) {
			cos_tabel[i] = (int) Math.round(Math.cos(Math.toRadians(i)) * (1 << 14));
			sin_tabel[i] = (int) Math.round(Math.sin(Math.toRadians(i)) * (1 << 14));
		}
	}

	/**
	 * Adds change percent of parameter, truncated: (200, -25) gives 150, (200, 10) gives 220.
	 */
	public static int getScaleValue(int parameter, int change) {
		if (change < 0) {
			return parameter - ((parameter * Math.abs(change)) / 100);
		}
		return parameter + (parameter * change) / 100;
	}

	/**
	 * getScaleValue for a float size, truncated to whole pixels.
	 */
	public static int getScaleFloatValue(float parameter, int change) {
		return (int) (parameter + (parameter * change) / 100.0F);
	}

	/**
	 * Edges count as inside.
	 */
	public static boolean isInRect(int px, int py, int width, int height, int cpx, int cpy) {
		return cpx >= px && cpx <= px + width && cpy >= py && cpy <= py + height;
	}

	/**
	 * True when the rect (x, y, w, h) overlaps the area (0, 0, areaWidth, areaHeight).
	 */
	public static boolean isRectCollision(long x, long y, long w, long h, long areaWidth, long areaHeight) {
		return x < areaWidth && x + w > 0 && y < areaHeight && y + h > 0;
	}

	/**
	 * Slope of the line between two points in degrees, 0..359.
	 */
	public static int getSlope(int x0, int y0, int x1, int y1) {
		int angle = (int) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
		return angle < 0 ? angle + 360 : angle;
	}

	public static Bitmap createScaledBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
	}

	/**
	 * Resized copy that keeps the alpha channel.
	 */
	public static Bitmap resizeImageWithTransperency(Bitmap bitmap, int width, int height) {
		Bitmap scaled = createScaledBitmap(bitmap, width, height);
		scaled.setHasAlpha(true);
		return scaled;
	}

	private static File recordFile(String name) {
		Context context = GlobalStorage.getInstance().context;
		return new File(context.getFilesDir(), "rms_" + name);
	}

	/**
	 * Replaces the record with data.
	 */
	public static void updateRecord(String name, byte[] data) {
		try (FileOutputStream out = new FileOutputStream(recordFile(name))) {
			out.write(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The stored record, or null when there is none.
	 */
	public static byte[] getRmsData(String name) {
		File file = recordFile(name);
		if (!file.exists()) {
			return null;
		}
		try (FileInputStream in = new FileInputStream(file)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		while (!deflater.finished()) {
			out.write(buffer, 0, deflater.deflate(buffer));
		}
		deflater.end();
		return out.toByteArray();
	}

	/**
	 * Throws DataFormatException for data that compress did not make, so callers can read it
	 * as stored.
	 */
	public static byte[] decompress(byte[] data) throws DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new DataFormatException("truncated data");
				}
				out.write(buffer, 0, count);
			}
		} finally {
			inflater.end();
		}
		return out.toByteArray();
	}
}
