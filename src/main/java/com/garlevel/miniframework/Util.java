package com.garlevel.miniframework;

import com.garlevel.miniframework.controls.CustomControl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Static helpers of the menu framework: menu loading and layout, control lookup, position and
 * rectangle tests, and the byte stream helpers that game data and menu files are written with.
 */
public final class Util {

	/**
	 * Design size that the three-argument loadContainer assumes for a menu file.
	 */
	public static final int DESIGN_WIDTH = 1280;
	public static final int DESIGN_HEIGHT = 800;

	/**
	 * Factors from the menu's design size to the screen, valid while a menu is being ported.
	 * Control.port() and Layout.port() scale their own lengths by them.
	 */
	public static float portScaleX = 1.0F;
	public static float portScaleY = 1.0F;

	private Util() {
	}

	// ---------------------------------------------------------------- menu loading and layout

	/**
	 * Loads a menu made for 1280 x 800 and fits it to w x h.
	 */
	public static ScrollableContainer loadContainer(byte[] data, int w, int h) throws IOException {
		return loadContainer(data, DESIGN_WIDTH, DESIGN_HEIGHT, w, h, true);
	}

	/**
	 * Reads one menu value (a ScrollableContainer, class 1005) and sizes it to screenW x
	 * screenH. With port set, every stored position and length is scaled from the design size
	 * to the screen first. The menu is then laid out.
	 */
	public static ScrollableContainer loadContainer(byte[] data, int designW, int designH, int screenW,
			int screenH, boolean port) throws IOException {
		Object value;
		try {
			value = com.garlevel.util.Serilize.deserialize(new ByteArrayInputStream(data), MenuSerilize.getInstance());
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("menu could not be read", e);
		}
		if (!(value instanceof ScrollableContainer)) {
			throw new IOException("menu root is not a ScrollableContainer: " + value);
		}
		ScrollableContainer container = (ScrollableContainer) value;
		if (port && designW > 0 && designH > 0) {
			portScaleX = screenW / (float) designW;
			portScaleY = screenH / (float) designH;
			try {
				container.port();
			} finally {
				portScaleX = 1.0F;
				portScaleY = 1.0F;
			}
		}
		container.x = 0;
		container.y = 0;
		container.sizeSettingX = Control.SIZE_FIXED;
		container.sizeSettingY = Control.SIZE_FIXED;
		container.width = screenW;
		container.height = screenH;
		reallignContainer(container);
		return container;
	}

	/**
	 * Recomputes the size of every control under the container and places it as its layout says.
	 * Callers run it again after changing sizes, weights or visibility.
	 */
	public static void reallignContainer(Container container) {
		Container parent = container.parent;
		int parentW = parent != null ? parent.getInnerWidth() : container.width;
		int parentH = parent != null ? parent.getInnerHeight() : container.height;
		container.calculateSize(parentW, parentH);
		if (container.relativeLayout != null) {
			container.relativeLayout.applyLayout(container);
		} else if (parent != null && parent.layout != null) {
			parent.layout.applyLayout(container);
		}
		container.applyLayouts();
		clampScrolls(container);
	}

	/** Keeps every scroll under the control within its (possibly shrunk) content. */
	private static void clampScrolls(Control control) {
		if (control instanceof ScrollableContainer) {
			((ScrollableContainer) control).clampScroll();
		}
		if (control instanceof Container) {
			Container c = (Container) control;
			for (int i = 0; i < c.getSize(); i++) {
				clampScrolls(c.getChild(i));
			}
		}
	}

	/**
	 * Lays the container out and resets its scroll, so it shows from the top.
	 */
	public static void prepareDisplay(ScrollableContainer container) {
		reallignContainer(container);
		container.scrolledX = 0;
		container.scrolledY = 0;
	}

	/**
	 * Marks the control as the only selected one among its parent's children.
	 */
	public static void selectControl(CustomControl control) {
		Container parent = control.parent;
		if (parent != null) {
			for (int i = 0; i < parent.getSize(); i++) {
				parent.getChild(i).selected = false;
			}
			if (parent instanceof ScrollableContainer) {
				((ScrollableContainer) parent).selectedChild = parent.childrens.indexOf(control);
			}
		}
		control.selected = true;
	}

	/**
	 * Depth-first search for the control with the id, the given control included; null if none.
	 */
	public static Control findControl(Control control, int id) {
		if (control == null) {
			return null;
		}
		if (control.id == id) {
			return control;
		}
		if (control instanceof Container) {
			Vector childrens = ((Container) control).childrens;
			for (int i = 0; i < childrens.size(); i++) {
				Control found = findControl((Control) childrens.elementAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Screen x of the control: its own x plus every parent's x, less the parents' scroll.
	 */
	public static int getActualX(Control control) {
		return getAddonParentsX(control) + control.x;
	}

	public static int getActualY(Control control) {
		return getAddonParentsY(control) + control.y;
	}

	/**
	 * What the parents add to the control's x on screen (positions less scroll).
	 */
	public static int getAddonParentsX(Control control) {
		int x = 0;
		for (Container p = control.parent; p != null; p = p.parent) {
			x += p.x - p.getScrollX();
		}
		return x;
	}

	public static int getAddonParentsY(Control control) {
		int y = 0;
		for (Container p = control.parent; p != null; p = p.parent) {
			y += p.y - p.getScrollY();
		}
		return y;
	}

	public static boolean isInActualRect(Control control, int x, int y) {
		return isInRect(getActualX(control), getActualY(control), control.width, control.height, x, y);
	}

	/**
	 * Edges count as inside.
	 */
	public static boolean isInRect(int x, int y, int width, int height, int px, int py) {
		return px >= x && px <= x + width && py >= y && py <= y + height;
	}

	/**
	 * Adds change percent of value, truncated: (200, -25) gives 150, (200, 10) gives 220.
	 */
	public static int getScaleValue(int value, int change) {
		return com.garlevel.util.Util.getScaleValue(value, change);
	}

	// ---------------------------------------------------------------- byte stream helpers

	/**
	 * The n low bytes of value, most significant first.
	 */
	public static byte[] intToBytes(int value, int n) {
		byte[] bytes = new byte[n];
		for (int i = n - 1; i >= 0; i--) {
			bytes[i] = (byte) value;
			value >>= 8;
		}
		return bytes;
	}

	/**
	 * The first n bytes as an unsigned big-endian number (the reverse of intToBytes for n = 4).
	 */
	public static int byteToint(int n, byte[] bytes) {
		int value = 0;
		for (int i = 0; i < n; i++) {
			value = (value << 8) | (bytes[i] & 0xFF);
		}
		return value;
	}

	/**
	 * Writes the n low bytes of value, most significant first.
	 */
	public static void writeInt(ByteArrayOutputStream bos, int value, int n) {
		bos.write(intToBytes(value, n), 0, n);
	}

	/**
	 * Reads n bytes written by writeInt as an unsigned number.
	 */
	public static int readInt(ByteArrayInputStream bis, int n) throws IOException {
		byte[] bytes = new byte[n];
		readFully(bis, bytes);
		return byteToint(n, bytes);
	}

	/**
	 * Writes the n low bytes of value in two's complement; readSignedInt restores the sign.
	 */
	public static void writeSignedInt(ByteArrayOutputStream bos, int value, int n) {
		writeInt(bos, value, n);
	}

	public static int readSignedInt(ByteArrayInputStream bis, int n) throws IOException {
		int value = readInt(bis, n);
		int shift = 32 - 8 * n;
		return shift > 0 ? (value << shift) >> shift : value;
	}

	/**
	 * One byte, 1 or 0, as the game data writes its flags.
	 */
	public static boolean readBoolean(ByteArrayInputStream bis) throws IOException {
		int b = bis.read();
		if (b < 0) {
			throw new IOException("end of stream");
		}
		return b != 0;
	}

	/**
	 * A float written by Serilize.serialize: the type byte, then the four bytes of the float.
	 */
	public static float readFloat(ByteArrayInputStream bis) throws IOException {
		DataInputStream dis = new DataInputStream(bis);
		dis.readByte();
		return dis.readFloat();
	}

	/**
	 * A null string is written as length -1 and read back as null.
	 */
	public static void writeString(ByteArrayOutputStream bos, String value) {
		if (value == null) {
			writeSignedInt(bos, -1, 4);
			return;
		}
		byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
		writeSignedInt(bos, bytes.length, 4);
		bos.write(bytes, 0, bytes.length);
	}

	public static String readString(ByteArrayInputStream bis) throws IOException {
		int length = readSignedInt(bis, 4);
		if (length < 0) {
			return null;
		}
		byte[] bytes = new byte[length];
		readFully(bis, bytes);
		return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
	}

	public static void writeIntArray(ByteArrayOutputStream bos, int[] values) {
		if (values == null) {
			writeSignedInt(bos, -1, 4);
			return;
		}
		writeSignedInt(bos, values.length, 4);
		for (int i = 0; i < values.length; i++) {
			writeSignedInt(bos, values[i], 4);
		}
	}

	public static int[] readIntArray(ByteArrayInputStream bis) throws IOException {
		int length = readSignedInt(bis, 4);
		if (length < 0) {
			return null;
		}
		int[] values = new int[length];
		for (int i = 0; i < length; i++) {
			values[i] = readSignedInt(bis, 4);
		}
		return values;
	}

	public static void writeBooleanArray(ByteArrayOutputStream bos, boolean[] values) {
		if (values == null) {
			writeSignedInt(bos, -1, 4);
			return;
		}
		writeSignedInt(bos, values.length, 4);
		for (int i = 0; i < values.length; i++) {
			bos.write(values[i] ? 1 : 0);
		}
	}

	public static boolean[] readBooleanArray(ByteArrayInputStream bis) throws IOException {
		int length = readSignedInt(bis, 4);
		if (length < 0) {
			return null;
		}
		boolean[] values = new boolean[length];
		for (int i = 0; i < length; i++) {
			values[i] = readBoolean(bis);
		}
		return values;
	}

	private static void readFully(ByteArrayInputStream bis, byte[] bytes) throws IOException {
		int done = 0;
		while (done < bytes.length) {
			int n = bis.read(bytes, done, bytes.length - done);
			if (n < 0) {
				throw new IOException("end of stream");
			}
			done += n;
		}
	}

	// ---------------------------------------------------------------- nested values of controls

	/**
	 * Writes a flag, then the value as one Serilize value when it is not null (Serilize writes
	 * nothing for null, so the flag keeps the reader in step).
	 */
	public static void writeValue(ByteArrayOutputStream bos, Object value) throws IOException {
		bos.write(value != null ? 1 : 0);
		if (value != null) {
			try {
				com.garlevel.util.Serilize.serialize(value, bos);
			} catch (IOException e) {
				throw e;
			} catch (Exception e) {
				throw new IOException(e);
			}
		}
	}

	/**
	 * Reads what writeValue wrote; menu objects are built by the menu factory.
	 */
	public static Object readValue(ByteArrayInputStream bis) throws IOException {
		if (!readBoolean(bis)) {
			return null;
		}
		try {
			return com.garlevel.util.Serilize.deserialize(bis, MenuSerilize.getInstance());
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}
}
