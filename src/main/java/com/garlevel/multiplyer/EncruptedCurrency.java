/*
 * Serves three roles, depending on how an instance is built. With no arguments it keeps a list of
 * GameButton objects in data. With an int it stores a number as four scaled bytes in data and
 * rebuilds it through dataBytes. As the shared instance from getInstance it holds a MaxRewardedAd
 * in dataBytes and forwards paid ad revenue to Singular and Firebase Analytics. Each method casts
 * data or dataBytes to one role's type, so calling it on an instance built for another role throws
 * ClassCastException.
 */
package com.garlevel.multiplyer;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.videoads.RewardedAdListener;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.buttons.GameButton;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularAdData;

import java.util.ArrayList;

public final class EncruptedCurrency implements MaxAdRevenueListener {
    public static EncruptedCurrency videoAd;
    public Object dataBytes;
    public boolean init;

    public Object data;

    public EncruptedCurrency() {
        data = new ArrayList<GameButton>();
        init = true;
    }

    // The obfuscated int role (TROPHIES): both arrays, holding the initial value.
    public EncruptedCurrency(int i) {
        data = new int[4];
        dataBytes = new byte[4];
        setValue(i);
    }

    /**
     * Built on the first call, after which init is cleared, so isRewardedVideoAdAvailable returns
     * false for this shared instance but true for one made directly with the no-argument
     * constructor.
     */
    public static EncruptedCurrency getInstance(){
        if(videoAd == null){
            videoAd = new EncruptedCurrency();
            videoAd.init=false;

        }
        return videoAd;
    }

    /**
     * Replaces any earlier ad object with one for the fixed unit id. Both listeners are attached
     * before loadAd so that callbacks from this load reach this object.
     */
    public void createAndLoadRewared_1() {
        if(((MaxRewardedAd)dataBytes) != null){
            dataBytes=null;
        }
        dataBytes = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID");
        ((MaxRewardedAd)dataBytes).setRevenueListener(this);
        ((MaxRewardedAd)dataBytes).setListener(new RewardedAdListener(this));
        ((MaxRewardedAd)dataBytes).loadAd();


    }

    /**
     * Returns false until createAndLoadRewared_1 has stored an ad, then reports whether that ad
     * has finished loading.
     */
    public boolean isRewardVideoAviable(){
        if(((MaxRewardedAd)dataBytes) == null){
            return false;
        }
        return ((MaxRewardedAd)dataBytes).isReady();
    }

public void setEnable() {
         this.init=false;
}

public boolean isRewardedVideoAdAvailable() {
    if(init){
        return true;
    }
    Analytics.getInstance();
    return false;
}


    /**
     * Button bounds come from the normal background's width and height, so normalBgImgae must not
     * be null. The button is appended to data with this instance as its parent.
     */
    public GameButton addButton(int btnEvent, int x, int y, Bitmap normalBgImgae, Bitmap selBgImgae, Bitmap iconImage, String text){
        GameButton gameButton=new GameButton(x, y, normalBgImgae.getWidth(), normalBgImgae.getHeight(), btnEvent);
        gameButton.isSelected = false;
        gameButton.TIMER = 1000;
        gameButton.shiftingSpeed = 0;
        gameButton.movingSteps = 1;
        gameButton.bgImage = normalBgImgae;
        gameButton.iconImage = iconImage;
        gameButton.selBgImgae = selBgImgae;
        gameButton.text = text;
        gameButton.parent=this;
        ((ArrayList<GameButton>)data).add(gameButton);

        return gameButton;

    }



    /**
     * Reads the current total back, splits the sum into four bytes and stores each byte times 2,
     * 3, 6 or 7 by slot. For example, a byte of 5 in slot 1 is held as 15, and getValue divides by
     * 3 to get 5 again; negative bytes round-trip the same way because each stored value is an
     * exact multiple.
     */
    public void addValue(int val) {

        byte fourceToByte[] = Util.intToBytes(getValue() + val,4);

        ((int[])data)[0] = fourceToByte[0]*2;
        ((int[])data)[1] = fourceToByte[1]*3;
        ((int[])data)[2] = fourceToByte[2]*6;
        ((int[])data)[3] = fourceToByte[3]*7;



    }

    public int getValue() {

        ((byte[])dataBytes)[0] =(byte)(((int[])data)[0]/2);
        ((byte[])dataBytes)[1] =(byte)(((int[])data)[1]/3);
        ((byte[])dataBytes)[2] =(byte)(((int[])data)[2]/6);
        ((byte[])dataBytes)[3] =(byte)(((int[])data)[3]/7);
        return Util.byteToint(4,((byte[])dataBytes));
    }

    /**
     * Zeroing first makes getValue inside addValue read 0, so the stored result equals bal.
     */
    public void setValue(int bal) {
        ((int[])data)[0] = 0;
        ((int[])data)[1] = 0;
        ((int[])data)[2] = 0;
        ((int[])data)[3] = 0;
        addValue(bal);
    }

    public void reset() {
        for(GameButton button : ((ArrayList<GameButton>)data)){
            button.reset();
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (ad == null) return;


        // Revenue details
        double revenue = ad.getRevenue(); // in USD

        String adSource = ad.getNetworkName();   // AdMob, Meta, Unity etc.
        String adUnitName = ad.getAdUnitId(); // Ad unit ID you created

        MaxAdFormat adFormat = ad.getFormat();

        // Zero or negative revenue returns here, so only paid amounts reach Singular and Firebase.
        if (revenue <= 0.0)  return;

        SingularAdData adData = new SingularAdData("APPLOVIN", "USD", revenue);
        Singular.adRevenue(adData);


        // An exception while building or logging the Firebase event is caught, so the callback
        // returns normally after the Singular report.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ad_platform", "applovin_max");
            bundle.putString("ad_source", adSource);
            bundle.putString("ad_unit_name", adUnitName);
            bundle.putString("ad_format", adFormat != null ? adFormat.getLabel() : "REWARDED");
            bundle.putString("currency", "USD");
            bundle.putDouble("value", revenue);
            if (CricketGameActivity.instance != null) {
                CricketGameActivity.instance.mFirebaseAnalytics.logEvent("ad_impression", bundle);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
