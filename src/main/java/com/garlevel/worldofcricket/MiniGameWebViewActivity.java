/*
 * Shows a full-screen activity with no title bar that loads an HTML page bundled in the app's
 * assets into a WebView. JavaScript and DOM storage are enabled for that page. Back first steps
 * through the WebView's own history and only then leaves the activity.
 */
package com.garlevel.worldofcricket;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class MiniGameWebViewActivity extends AppCompatActivity {

    public WebView myWebView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minigamewebview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().hide();

        myWebView = findViewById(R.id.miniGameWebView);
        WebSettings webSettings = myWebView.getSettings();
        // Scripts and localStorage in the loaded page depend on these two settings.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        myWebView.loadUrl("file:///android_asset/minigamewebview.html");
    }

    @Override
    public final void onBackPressed() {
        // Uses the default back behaviour, which finishes the activity, only when the WebView has
        // no earlier page.
        if (myWebView != null && myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
