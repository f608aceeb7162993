/*
 * Persists arbitrary Serializable objects as Base64 text in a private SharedPreferences file,
 * optionally mirrored in the in-memory table of SQLGlobalStorage. init must run first with a
 * Context. Every access then goes through validate, which opens the preferences file lazily and
 * turns each operation into a silent no-op while no Context is set. addValue, remove and clear
 * write preferences first and then the SQL table, while getValue reads the SQL table first, falls
 * back to preferences and copies any hit back into the table.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Reached as a process-wide singleton through getInstance; the public constructor still allows
 * separate instances that share no state with it.
 */
public final class GlobalStorage {
    public static final String DEFAULT_PREF_NAME = "GlobalStorage";

	public boolean init = false;
	public boolean useSql = false;

	/**
	 * Created on the first getInstance call; the method is synchronized so concurrent first calls
	 * end up with one instance.
	 */
	public static GlobalStorage instance = null;

	public Context context;

	public SharedPreferences sharedPreferences = null;

	public GlobalStorage() {
	}

	public static synchronized GlobalStorage getInstance() {
		if (instance == null) {
			instance = new GlobalStorage();
		}
		return instance;
	}

	/**
	 * Returns true once a SharedPreferences handle exists; the handle is opened from context on
	 * the first call after init and reused afterwards.
	 */
	public final boolean validate() {
		if (context != null) {
			if (sharedPreferences == null) {
				sharedPreferences = context.getSharedPreferences(DEFAULT_PREF_NAME, Context.MODE_PRIVATE);
			}
		}

		if (sharedPreferences == null) {

			return false;
		} else {

			return true;
		}
	}

	/**
	 * Serializes value to a Base64 string and stores it under key, replacing any old entry;
	 * exceptions are printed and swallowed, so the caller gets no signal when nothing was stored.
	 */
	public final void addValue(Object value, String key) {

		if (key != null) {

			if (key.equals("isTimeClaimed")) {

			}

		}

		try {
			if (validate()) {
				// An existing key goes through remove, which also drops it from the SQL table
				// before the new value is put there below.
				if (sharedPreferences.contains(key))
					remove(key);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString(key, seralize(value));
				editor.apply();
			}
		} catch (Exception e) {
			try {

				e.printStackTrace();
			} catch (Exception e1) {
				e1.getMessage();
				e1.printStackTrace();
			}
		}

		try {
			// The SQL mirror holds the live object rather than the string, so getValue can return
			// it without deserializing.
			if (this.useSql) {
				SQLGlobalStorage sql = SQLGlobalStorage.instance;
				if (sql.sqlHashTable.containsKey(key))
					sql.sqlHashTable.remove(key);
				sql.sqlHashTable.put(key, value);
				sql.updateInternalTable();
			}
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

	}

	/**
	 * delete the Value for the key from Preferences
	 * 
	 * @param key
	 */
	public final void remove(String key) {

		if (key != null) {

			if (key.equals("isTimeClaimed")) {

			}

		}

		try {
			if (validate()) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.remove(key);
				editor.apply();

			}
		} catch (Exception e) {

			e.printStackTrace();

		}

		try {
			// The SQL table is only rewritten when the key was present, so removing an absent key
			// costs no update.
			if (this.useSql) {
				SQLGlobalStorage sql = SQLGlobalStorage.instance;
				if (sql.sqlHashTable.containsKey(key)) {
					sql.sqlHashTable.remove(key);
					sql.updateInternalTable();
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * removes all the key values from preferences
	 */
	public final void clear() {
		try {
			if (validate()) {

				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.clear();
				editor.apply();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (this.useSql) {
				SQLGlobalStorage sql = SQLGlobalStorage.instance;
				sql.sqlHashTable.clear();
				sql.updateInternalTable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the stored object, or null when the key is absent, the stored data cannot be read,
	 * or no Context has been set.
	 */
	public final Object getValue(String key) {

		if (key != null) {

			if (key.equals("isTimeClaimed")) {

			}

		}

		Object value = null;
		// With useSql the in-memory table is checked first; a null from it falls through to
		// preferences.
		if (this.useSql) {
			try {

				SQLGlobalStorage inst = SQLGlobalStorage.instance;
				if (inst.sqlHashTable.containsKey(key))
					value = inst.sqlHashTable.get(key);

			} catch (Exception e) {
				e.printStackTrace();

			}
		}

		if (value == null) {

			try {
				value = getValueSharedPref(key);

				if (value != null) {

					try {
						// A value found only in preferences is cached into the SQL table, so the
						// next read skips deserialization.
						if (this.useSql) {
							SQLGlobalStorage sql = SQLGlobalStorage.instance;
							if (sql.sqlHashTable.containsKey(key))
								sql.sqlHashTable.remove(key);
							sql.sqlHashTable.put(key, value);
							sql.updateInternalTable();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			} catch (Exception e) {

				e.printStackTrace();
			}

		}

		return value;

	}

	/**
	 * Reads straight from preferences, bypassing the SQL table; any decoding or deserialization
	 * error is swallowed and yields null.
	 */
	public final Object getValueSharedPref(String key) {
		Object value = null;

		if (validate()) {
			if (sharedPreferences.contains(key)) {
				String obj = sharedPreferences.getString(key, "NULL");
				if (obj != null) {
					ByteArrayInputStream bis = null;
					ObjectInputStream in = null;
					try {

						// An empty stored string maps to null instead of reaching decode, which
						// would return an empty array that ObjectInputStream cannot read.
						if(obj.isEmpty()){
							return null;
						}

						byte[] valueByteArr = decode(obj);
						bis = new ByteArrayInputStream(valueByteArr);
						in = null;
						in = new ObjectInputStream(bis);
						value = in.readObject();

					} catch (Exception e) {
						e.getMessage();

					} finally {
						try {
							if (in != null) {
								in.close();
							}
						} catch (Exception ex) {
						}
						try {
							if (bis != null) {
								bis.close();
							}
						} catch (Exception ex) {
						}
					}

				}
			}
		}

		return value;
	}

	/**
	 * Must run before any other call because validate needs context; with useSql the SQL storage
	 * is initialised here too, and a failure there is only printed.
	 */
	public final void init(Context context, boolean useSql) {
		init = true;
		this.useSql = useSql;
		this.context = context;

		if (useSql) {

			try {
				SQLGlobalStorage.init(context);

			} catch (Exception e) {

				e.printStackTrace();
			}

		}

	}

	/**
	 * Standard Base64 with '=' padding: each full 3-byte group becomes 4 characters, and a tail of
	 * 1 or 2 bytes becomes 2 or 3 characters followed by "==" or "=". Example: 5 bytes give one
	 * full group of 4 characters plus 3 characters and "=", 8 characters in all.
	 */
	public static String encode(byte[] plain) {
		int asciiWidth = 4;
		StringBuilder sbuffer = new StringBuilder(plain.length * asciiWidth / 3 + 4);
		byte[] buf = new byte[3];
		int ncode;
		int end = plain.length / 3;
		for (int i = 0; i < end; ++i) {
			buf[0] = plain[i * 3 + 0];
			buf[1] = plain[i * 3 + 1];
			buf[2] = plain[i * 3 + 2];

			// Bytes are sign-extended to int before the shift, so the masks keep only the bits
			// belonging to each 6-bit group.
			aux[0] = (buf[0] >>> 2) & 0x3f;
			aux[1] = ((buf[0] & 0x3) << 4) + ((buf[1] >>> 4) & 0xf);
			aux[2] = ((buf[1] & 0xf) << 2) + ((buf[2] >>> 6) & 0x3);
			aux[3] = buf[2] & 0x3f;

			ncode = 4;
			for (int j = 0; j < ncode; ++j) {
				sbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(aux[j]));
			}
		}

		int rest = plain.length - end * 3;
		if (rest == 1) {
			buf[0] = plain[end * 3 + 0];
			aux[0] = (buf[0] >>> 2) & 0x3f;
			aux[1] = (buf[0] & 0x3) << 4;

			ncode = 2;
			for (int j = 0; j < ncode; ++j) {
				sbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(aux[j]));
			}
			sbuffer.append('=');
			sbuffer.append('=');
		}

		else if (rest == 2) {
			buf[0] = plain[end * 3 + 0];
			buf[1] = plain[end * 3 + 1];

			aux[0] = (buf[0] >>> 2) & 0x3f;
			aux[1] = ((buf[0] & 0x3) << 4) + ((buf[1] >>> 4) & 0xf);
			aux[2] = ((buf[1] & 0xf) << 2);

			ncode = 3;
			for (int j = 0; j < ncode; ++j) {
				sbuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(aux[j]));
			}

			sbuffer.append('=');
		}

		return sbuffer.toString();

	}

	/**
	 * Scratch buffer shared by encode and decode; each call overwrites its contents.
	 */
	public static final int[] aux = new int[4];

	/**
	 * Inverse of encode: the input is cut at the first '=', and the remaining length fixes the
	 * output size as 3 bytes per 4 characters plus rest-1 bytes for a tail of 2 or 3 characters.
	 * Example: an 8-character string ending in "=" is cut to 7 characters, giving byteblocks 1 and
	 * rest 3, so 3 + 2 = 5 bytes.
	 */
	public static byte[] decode(String coded) {

		if (coded.isEmpty())
			return new byte[0];

		int equpos = coded.indexOf("=");

		if (equpos != -1) {
			coded = coded.substring(0, equpos);// size matters!!!
		}

		int ncode = 4;// 4 bytes => ASCII char
		int byteblocks = coded.length() / ncode;
		int rest = coded.length() % ncode;// rest => addtnl chars
		int nflds = (rest != 0 ? 1 : 0);
		byte[] plain = new byte[3 * byteblocks + nflds * (rest - 1)];

		int dc;
		for (dc = 0; dc < byteblocks; ++dc) {
			aux[0] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 0));
			aux[1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 1));
			aux[2] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 2));
			aux[3] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 3));

			plain[3 * dc + 0] = (byte) ((aux[0] << 2) + (aux[1] >>> 4));
			plain[3 * dc + 1] = (byte) (((aux[1] % 16) << 4) + (aux[2] >>> 2));
			plain[3 * dc + 2] = (byte) (((aux[2] % 4) << 6) + aux[3]);
		}

		if (dc == byteblocks) {
			// A 2-character tail carries one byte and a 3-character tail two bytes; the leftover
			// low bits of the last character are padding and are dropped.
			if (rest == 2) {
				aux[0] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 0));
				aux[1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 1));

				plain[dc * 3 + 0] = (byte) ((aux[0] << 2) + (aux[1] >>> 4));

			}

			if (rest == 3) {

				aux[0] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 0));
				aux[1] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 1));
				aux[2] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".indexOf(coded.charAt(dc * 4 + 2));

				plain[dc * 3 + 0] = (byte) ((aux[0] << 2) + (aux[1] >>> 4));
				plain[dc * 3 + 1] = (byte) (((aux[1] % 16) << 4) + (aux[2] >>> 2));

			}
		}

		return plain;
	}

	/**
	 * Writes obj with Java serialization and Base64-encodes the bytes; a non-serializable object
	 * or any stream error returns null.
	 */
	public static String seralize(Object obj) {
		ByteArrayOutputStream bos = null;
		ObjectOutputStream out = null;

		try {
			bos = new ByteArrayOutputStream();
			out = new ObjectOutputStream(bos);
			out.writeObject(obj);
			out.flush();
			byte[] yourBytes = bos.toByteArray();

			return new String(GlobalStorage.encode(yourBytes));
		} catch (Exception e) {
			e.getMessage();
			return null;

		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
			}

			try {
				if (bos != null) {
					bos.close();
				}
			} catch (Exception e) {
			}
		}

	}

}
