// Stand-in for androidx.appcompat.app.AppCompatActivity (appcompat is an AAR): a plain activity whose
// support action bar wraps the platform action bar.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;

public class AppCompatActivity extends ComponentActivity {

	public ActionBar getSupportActionBar() {
		return new ActionBar(getActionBar());
	}
}
