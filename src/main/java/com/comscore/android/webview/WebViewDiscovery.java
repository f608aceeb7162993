package com.comscore.android.webview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import java.util.HashSet;

/**
 * Traverses the activity view hierarchy looking for controls to track.
 * 
 *         Controls to be tracked can be identified by their instance class type or by its class name.
 */
class WebViewDiscovery {
	private static final String LOG_TAG = "VCEDiscover";

	private static final String WEBVIEW_CLASS_NAME = "WebView";

	// Simple class names matched against the classes between a view's class and WebView in its hierarchy.
	private static String[] simpleClassNames;

	private static String[] classNames;

	private WebViewDiscovery() {
		// nothing to do, cannot instance an utility class
	}

	/**
	 * Collects matching WebViews below v, never v itself, and does not search inside a WebView.
	 * classNames, when set, overrides simpleClassNames. With neither set, every WebView matches.
	 */
	public static void collectWebViews(HashSet<View> webviews, View v) {
		if (!(v instanceof ViewGroup)) {
			return;
		}
		ViewGroup vg = (ViewGroup) v;
		int n = vg.getChildCount();
		for (int i = 0; i < n; ++i) {
			View child = vg.getChildAt(i);
			if (child instanceof WebView) {
				boolean isMatch = false;
				if (classNames != null) {
					isMatch = matchesClassName(child);
				} else if ((simpleClassNames == null) || matchesSimpleClassName(child)) {
					isMatch = true;
				}
				if (isMatch) {
					webviews.add(child);
				}
			} else if (child instanceof ViewGroup && !(child instanceof ViewStub)) {
				// ViewStubs are skipped.
				collectWebViews(webviews, child);
			}
		}
	}

	/**
	 * An entry "WebView" matches any view. Otherwise the walk goes up from the view's class and
	 * stops at the first class simply named WebView. That class and its ancestors are therefore
	 * never compared.
	 */
	private static boolean matchesSimpleClassName(View obj) {
		for (String name : simpleClassNames) {
			if (name.equals(WEBVIEW_CLASS_NAME)) {
				return true;
			}
			Class c = obj.getClass();
			while (!c.getSimpleName().equals(WEBVIEW_CLASS_NAME)) {
				if (c.getSimpleName().equals(name)) {
					return true;
				}
				c = c.getSuperclass();
			}
		}
		return false;
	}

	private static boolean matchesClassName(View obj) {
		for (String name : classNames) {
			try {
				// Names that cannot be loaded are skipped, so a list of only absent classes
				// matches nothing.
				Class c = Class.forName(name);
				if (c.isInstance(obj)) {
					return true;
				}
			} catch (ClassNotFoundException ignore) {
				// the class doesn't exist in runtime
			}
		}
		return false;
	}

	public static View getRootView2(Activity mAndroidActivity) {
		return mAndroidActivity.getWindow().getDecorView().getRootView();
	}

	public static void setSimpleClassNames(String[] simpleClassNames) {
		WebViewDiscovery.simpleClassNames = simpleClassNames;
	}

	public static void setClassNames(String[] classNames) {
		WebViewDiscovery.classNames = classNames;
	}

	public static boolean isMraidVideoPlayerActivity(Activity mAndroidActivity) {
		return mAndroidActivity.getLocalClassName().contains("MraidVideoPlayerActivity");
	}

}
