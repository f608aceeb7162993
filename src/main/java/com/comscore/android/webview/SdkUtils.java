/*
 * Static helpers used across the SDK: SHA-1 hashing, URL encoding and normalizing, string joining,
 * conversion from Java values to JSON, view hierarchy checks and thread checks. Many of them catch
 * their own exceptions and fall back to a default, such as the input itself, null, 0 or 50,
 * instead of throwing.
 */
package com.comscore.android.webview;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Some useful methods class
 */

class SdkUtils {

	private SdkUtils() {
	}

	public static String sha1Hex(String input) {

		try {

			MessageDigest md = MessageDigest.getInstance("SHA-1");

			md.reset();

			// The input is upper-cased before hashing, so inputs that differ only in case give the
			// same hash.
			md.update(input.toUpperCase().getBytes("UTF-8"));

			// BigInteger drops leading zero digits, so the hex string can be shorter than 40
			// characters.
			return new BigInteger(1, md.digest()).toString(16);

		} catch (NoSuchAlgorithmException e) {
		} catch (UnsupportedEncodingException e) {
		}

		// If SHA-1 or UTF-8 is unavailable, the input comes back unhashed.
		return input;
	}

	public static int parseCvt(String cih) {

		// matches() requires the whole string to fit the pattern, so only input such as "cvt=75&"
		// with nothing around it yields 75; any other string gives 50, and a null input throws.
		Pattern p = Pattern.compile("cvt=(\\d{1,3}+)&");
		Matcher m = p.matcher(cih);

		if (m.matches()) {

			return Integer.parseInt(m.group(1));
		}

		return 50;
	}

	public static boolean isNonEmpty(String value) {
		return value != null && value.length() > 0;
	}


	public static int getCurrentPageIndex(Object view) {

		// The reflective getCurrentItem call gives the page index; if it fails, for example when
		// view is not a ViewPager, 0 is returned.
		int i = ViewPager.SCROLL_STATE_IDLE;

		try {

			Method currentItem = ViewPager.class.getDeclaredMethod("getCurrentItem");
			currentItem.setAccessible(true);
			i = (Integer) currentItem.invoke(view); // get the current page
		} catch (Exception e) {

			return 0;
		}

		return i;
	}


	public static String newSessionId() {

		return "cs_" + UUID.randomUUID().toString();
	}

	/**
	 * The array always has the input's length; a read failure stops the loop and leaves the
	 * remaining slots null.
	 */
	public static String[] toStringArray(JSONArray array) {

		String[] result = new String[array.length()];

		try {

			for (int i = 0; i < array.length(); i++) {

				result[i] = array.getString(i);
			}
		} catch (Exception e) {
			// Do nothing
		}

		return result;
	}

	/**
	 * A read failure keeps the elements added so far, and duplicate strings collapse into one.
	 */
	public static Set<String> toStringSet(JSONArray array) {

		Set<String> result = new HashSet<String>();

		try {

			for (int i = 0; i < array.length(); i++) {

				result.add(array.getString(i));
			}

		} catch (Exception e) {
			// Do nothing
		}

		return result;
	}

	/**
	 * Turns a value into something JSONObject and JSONArray accept: collections, arrays and maps
	 * are converted recursively, boxed primitives and strings are kept as they are, other java.*
	 * objects become their toString, and anything else, or any failure, becomes null.
	 */
	private static Object toJsonValue(Object value) {

		if (value == null) {

			return null;
		}

		if (value instanceof JSONArray || value instanceof JSONObject) {

			return value;
		}

		try {

			if (value instanceof Collection) {

				return toJsonArray((Collection) value);
			}

			if (value.getClass().isArray()) {

				return arrayToJson(value);
			}

			if (value instanceof Map) {

				return toJsonObject((Map) value);
			}

			if (value instanceof Boolean || value instanceof Byte || value instanceof Character ||
							value instanceof Double || value instanceof Float || value instanceof Integer ||
							value instanceof Long || value instanceof Short || value instanceof String) {

				return value;
			}

			if (value.getClass().getPackage().getName().startsWith("java.")) {

				return value.toString();
			}

			return null;

		} catch (Exception e) {

			return null;
		}
	}

	private static JSONArray toJsonArray(Collection value) {

		JSONArray json = new JSONArray();

		if (value != null) {

			for (Object i : value) {

				json.put(toJsonValue(i));
			}
		}

		return json;
	}

	private static JSONArray arrayToJson(Object value) throws JSONException {

		Class<?> c = value.getClass();

		if (!c.isArray()) {

			throw new JSONException("Not a primitive data: " + c);
		}

		final int length = Array.getLength(value);

		JSONArray json = new JSONArray();

		for (int i = 0; i < length; ++i) {

			// Array.get boxes primitive elements, so an int[] turns into Integer values that
			// toJsonValue keeps as JSON numbers.
			json.put(toJsonValue(Array.get(value, i)));
		}

		return json;
	}

	public static JSONObject toJsonObject(Map<?, ?> map) {

		JSONObject json = new JSONObject();

		for (Map.Entry<?, ?> i : map.entrySet()) {

			// Keys are cast to String, so a non-string key throws ClassCastException and a null
			// key throws NullPointerException; a value that JSONObject.put rejects, such as NaN,
			// is skipped silently.
			String key = (String) i.getKey();

			if (key == null) {

				throw new NullPointerException("key == null");
			}

			final Object o;

			try {

				o = toJsonValue(i.getValue());

				json.put(key, o);

			} catch (JSONException e) {
			}
		}

		return json;
	}

	public static String joinWithComma(ArrayList<String> in) {

		// The guess of 16 characters per item only presizes the builder; the output is not limited
		// by it.
		final int expectedlength = 16 * in.size();
		final StringBuilder result = new StringBuilder(expectedlength);
		final Iterator<String> iterator = in.iterator();

		while (iterator.hasNext()) {

			result.append(iterator.next());

			if (iterator.hasNext()) {

				result.append(",");
			}
		}

		return result.toString();
	}

	/**
	 * For example, a subclass com.x.MyWebView of WebView gives
	 * "com.x.MyWebView__android.webkit.WebView".
	 */
	public static String viewClassName(View view) {

		return view.getClass().getName() + "__" + view.getClass().getSuperclass().getName();
	}

	public static String joinStrings(String[] values, String delim) {

		return (values == null) ? null : joinRange(values, delim, 0, values.length);
	}

	public static String urlEncode(String str) {

		try {

			if (str == null) {

				return "";
			}

			// URLEncoder turns spaces into '+', which are then replaced with %20; a literal '+' in
			// the input is already encoded as %2B, so it is not affected.
			return URLEncoder.encode(str, "UTF-8").replaceAll("\\+", "%20");

		} catch (Exception e) {
		}

		return str;
	}

	public static String normalizeUrl(String url) {

		if (url == null) {

			return "";
		}

		try {

			// The URL is decoded first and each name=value pair re-encoded, so "a.com/p?q=x y#top"
			// becomes "a.com/p?q=x%20y#top"; a URL without '?' is returned decoded, fragment
			// included.
			String decoded = URLDecoder.decode(url, "UTF-8");

			final int paramsPos = decoded.indexOf("?");
			final int hashPos = decoded.indexOf("#");

			if (paramsPos == -1) {

				return decoded;
			}

			String base = decoded.substring(0, paramsPos);
			// If decoding or slicing fails, for example when '#' comes before '?', the original
			// url is returned unchanged.
			String hash = decoded.substring((hashPos != -1) ? hashPos + 1 : decoded.length(), decoded.length());
			String[] params = (decoded.substring(paramsPos + 1, (hashPos != -1) ? hashPos : decoded.length())).split("&");
			String encodedParams = "";

			for (String param : params) {

				String[] values = param.split("=");

				if (encodedParams.length() > 0) {

					encodedParams += "&";
				}

				// Parts that do not split into exactly two pieces, such as "flag" or "a=b=c", are
				// kept as they are without encoding.
				if (values.length == 2) {

					encodedParams += urlEncode(values[0]) + "=" + urlEncode(values[1]);

				} else {

					encodedParams += param;
				}
			}

			url = base + "?" + encodedParams;

			if (!hash.equals("")) {

				url += ("#" + hash);
			}

			return url;

		} catch (Exception e) {
		}

		return url;
	}

	private static String joinRange(String[] values, String delim, int start, int end) {

		if (values == null) {

			return null;
		}

		final String separator = delim != null ? delim : "";
		final int numberOfItems = end - start;

		// An empty or reversed range gives "", so joinStrings returns "" for an empty array and
		// null only for a null one.
		if (numberOfItems <= 0) {

			return "";
		}

		// The first item's length, or 16 when it is null, times the item count sizes the buffer;
		// null items are written as nothing, so {"a", null, "b"} with "," gives "a,,b".
		final int itemSize = (values[start] != null) ? values[start].length() : 16;
		final int expectedlength = (separator.length() + itemSize) * numberOfItems;
		final StringBuilder result = new StringBuilder(expectedlength);

		for (int i = start; i < end; i++) {

			if (i > start) {

				result.append(separator);
			}

			final String item = values[i];

			if (item != null) {

				result.append(item);
			}
		}

		return result.toString();
	}

	public static boolean isMainThread() {

		return Looper.myLooper() == Looper.getMainLooper();
	}

	public static boolean isDetached(View view) {

		return !view.isAttachedToWindow();
	}

	/**
	 * Returns true when candidate is self or one of its ancestors. The walk climbs through View
	 * parents and stops at a non-View parent or at a view whose class name contains
	 * PhoneWindow$DecorView, which is never compared itself.
	 */
	public static boolean isDescendant(View candidate, View self) {

		if (candidate == null || self == null) {

			return false;
		}

		if (self == candidate) {

			return true;
		}

		View parent = self;

		while (!parent.getClass().getName().contains("PhoneWindow$DecorView")) {

			if (parent == candidate) {

				return true;
			}

			if (parent.getParent() == null || !(parent.getParent() instanceof View)) {

				return false;
			}

			parent = (View) parent.getParent();
		}

		return false;
	}

	public static void copyMap(HashMap<String,String> dest, HashMap<String,String> source) {

		if (dest == null || source == null) {

			return;
		}

		// Entries from source overwrite equal keys in dest; a null map on either side makes the
		// call do nothing.
		for (String key : source.keySet()) {

			dest.put(key, source.get(key));
		}
	}

	public static void assertMainThread(String message) {

		isMainThread();
	}

	public static boolean isWebViewReady(WebView webView) {

		if(webView!=null){

			if(webView.getSettings()!=null){

				return true;
			}
		}

		return false;
	}

	public static boolean isInstanceOf(Object obj, String className){

		// The class is looked up by name, so an unknown or unloadable class name gives false
		// instead of throwing.
		try{

			Class<?> clazz = Class.forName(className);
			return clazz.isInstance(obj);

		}catch (Exception e){

			return false;
		}
	}


}
