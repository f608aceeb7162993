// Stand-in for androidx.appcompat.app.ActionBar (appcompat is an AAR): hands each call on to the platform
// action bar, and does nothing where the window has none (FEATURE_NO_TITLE).
package androidx.appcompat.app;

public class ActionBar {

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
		if (bar != null) bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	public void hide() {
		if (bar != null) bar.hide();
	}
}
