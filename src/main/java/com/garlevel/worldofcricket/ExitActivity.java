/*
 * Exit confirmation screen shown full screen without a title bar. onCreate loads one native ad
 * asynchronously into the fl_adplaceholder frame and wires three controls. The close icon and the
 * no button just finish this screen, while the yes button plays a sound, finishes, and tells the
 * main game activity to close. The nativeAd field holds the ad currently shown; it is destroyed
 * when a newer ad replaces it and again in onDestroy.
 */
package com.garlevel.worldofcricket;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garlevel.worldofcricket.sounds.SoundManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ExitActivity extends AppCompatActivity {
    public NativeAd nativeAd;

    @Override
    public final void onBackPressed() {
        // Back closes only this screen and leaves the game running.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, hence this order.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.exit);
        // The empty callback means the ad load below does not wait for initialization to finish.
        MobileAds.initialize(ExitActivity.this, initializationStatus -> { });

        AdLoader.Builder builder  = new AdLoader.Builder  (this, "ca-app-pub-0000000000000000/0000000000");
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public final void onNativeAdLoaded(NativeAd nativeAd1) {
                // Discard the ad if the activity is going away
                if (isDestroyed() || isFinishing() || isChangingConfigurations()) {
                    nativeAd1.destroy();
                    return;
                }

                // Destroy existing native ad if needed to prevent memory leaks
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                // Kept in the field so it can be destroyed on replacement or when the activity
                // dies.
                nativeAd = nativeAd1;

                // Find the FrameLayout to hold the NativeAdView
                FrameLayout frameLayout  = findViewById( R.id.fl_adplaceholder);

                // Inflate the NativeAdView layout using LayoutInflater
                NativeAdView   adView=(NativeAdView) (getLayoutInflater().inflate(R.layout.ad_unified, null));

                // Populate the native ad components to the NativeAdView
                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                // Only the media view is bound to ad content here.
                adView.getMediaView().setMediaContent(nativeAd1.getMediaContent());
                // Registering the ad with the view lets the SDK track clicks and impressions on
                // it.
                adView.setNativeAd(nativeAd1);

                // Clear previous ad (if any) and add the new NativeAdView to the FrameLayout
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions  = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Only a failed load has visible effect: a short toast with the error's domain, code and
        // message; the other callbacks only call super.
        com.google.android.gms.ads.AdLoader adLoader  = builder.withAdListener(new AdListener() {
            public void onAdClicked() {
                super.onAdClicked();
            }

            public void onAdClosed() {
                super.onAdClosed();
            }

            public void onAdFailedToLoad(LoadAdError adError) {
                String error = String.format("domain: %s, code: %d, message: %s", adError.getDomain(), adError.getCode(), adError.getMessage());
                Toast.makeText(ExitActivity.this, "Failed to load native ad with error " + error, Toast.LENGTH_SHORT).show();
            }

            public void onAdImpression() {
                super.onAdImpression();
            }

            public void onAdLoaded() {
                super.onAdLoaded();
            }

            public void onAdOpened() {
                super.onAdOpened();
            }
        }).build();

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous; results arrive through the two listeners above.
        adLoader.loadAd(adRequest);

        ((ImageView) this.findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The close icon dismisses the screen without ending the game.
                finish();
            }
        });
        ((Button)this.findViewById(R.id.btn_yes)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                SoundManager.getInstance().playSound(17);
                // finish only schedules this screen's teardown, so closeGame still runs; it uses
                // the static activity reference, which must be set by then.
                finish();
                WorldOfCricketActivity.activity.closeGame();
            }
        });
        ((Button)this.findViewById(R.id.btn_no)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Declining just returns to the game.
                finish();
            }
        });
    }

    @Override
    public final void onDestroy() {
        // Must call destroy on old ads when disposing of activity
        if (nativeAd != null) {
            // The field is not cleared, so this is the final destroy of the ad shown last.
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
