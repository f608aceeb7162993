// Stand-in for androidx.activity.ComponentActivity (androidx.activity, an AAR that a Maven class path can't load):
// a plain activity on android.app.Activity; the game only passes it where a ComponentActivity is expected.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
