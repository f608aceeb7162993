/*
 * Shows a house ad as a dimmed, translucent dialog that creates its own HouseAd. onCreate puts a
 * HouseAdView into a full-size vertical layout and sizes the window to the loaded bitmap, so the
 * ad must hold a loaded image before the dialog is shown.
 */
package com.garlevel.adssdk.housead;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class HouseAdDialog extends Dialog{
    private HouseAd vservAd = new HouseAd();
    HouseAdView adView;
    public HouseAdDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }
    public HouseAd getHouseAd() {
        return vservAd;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        adView = new HouseAdView(getContext(), vservAd, this) ;

        mainLayout.addView(adView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));


        setContentView(mainLayout);
        // The window matches the scaled bitmap exactly; getLoadedImage returns null for GIF or
        // unloaded ads, which would fail here.
        getWindow().setLayout(vservAd.getLoadedImage().getWidth(), vservAd.getLoadedImage().getHeight());
        getWindow().getAttributes().dimAmount=0.75f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

}
