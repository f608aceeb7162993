package com.garlevel.adssdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.FreeCoinsWatchVideo;
import com.garlevel.worldofcricket.WatchVideoGetExtraBall;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.ui.result.Multiplayer_WinLooseMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.tournamentWin.TournamentWinLooseMenu;
import com.garlevel.worldofcricket.ui.upgrade.UpgradeMenu;
import com.garlevel.worldofcricket.wallet.Wallet;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Ads layer of the activity chain: it holds the interstitial coordinator (apponAds), the ads
 * handler, Firebase analytics, and starts loading the interstitial and the rewarded video.
 */
public abstract class AppOnAdActivity extends AppOnBillingActivity {

	public static AppOnAdActivity adsActivity;
	public static AppOnAds apponAds;

	/** Runs AppOnAds3 ids 1 and 2 off the UI thread; they hop back to the game handler. */
	public Handler adsHandler;
	public FirebaseAnalytics mFirebaseAnalytics;

	public static AppOnAdActivity getAdsActivity() {
		return adsActivity;
	}

	/** The game handler (CricketGameActivity.handler), for Java callers. */
	public static Handler getHandler() {
		return CricketGameActivity.handler;
	}

	public FirebaseAnalytics getmFirebaseAnalytics() {
		return mFirebaseAnalytics;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		adsActivity = this;
		super.onCreate(savedInstanceState);
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		HandlerThread adsThread = new HandlerThread("AppOnAds");
		adsThread.start();
		adsHandler = new Handler(adsThread.getLooper());

		apponAds = new AppOnAds();
		apponAds.context = this;
		apponAds.maxInterstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", this);
		// The listener's owner is the AppOnAds that holds the interstitial (AppOnAds2 casts it).
		apponAds.maxInterstitialAd.setListener(new AppOnAds2(apponAds, 2));
		apponAds.maxInterstitialAd.setRevenueListener(apponAds);
		apponAds.maxInterstitialAd.loadAd();
		// The rewarded video that every "watch video" button shows; it reloads itself when hidden.
		EncruptedCurrency.getInstance().createAndLoadRewared_1();
		// The second rewarded unit, whose readiness the daily-reward and multiplayer result screens ask.
		RewardedVideoAd.getInstance().init(this);
	}

	/**
	 * A rewarded video was watched to the end (the video's listener calls this on the activity).
	 * The button that started it set what it pays: the extra-balls and revive offers get what
	 * their coin buttons buy, the upgrade video upgrades for free, the result screens' double
	 * buttons pay twice the reward, a stadium video equips the stadium; every other video pays
	 * AdsConstants.REWARD_COINS, which is then reset to the free-coins amount.
	 */
	public void rewardCoins() {
		if (WatchVideoGetExtraBall.EXTRA_BALL_VIDEO) {
			WatchVideoGetExtraBall.EXTRA_BALL_VIDEO = false;
			WatchVideoGetExtraBall.EXTRA_3_BALL_COUNT_bool = true;
			WorldOfCricketEngine.setWorldOfCricketEngineState(28);
		} else if (BatsmanOutPopupMenu.getInstance().isVideoRevive) {
			WorldOfCricketEngine.getInstance().revivePlayer(BatsmanOutPopupMenu.getInstance().player);
		} else if (UpgradeMenu.getInstance().isRewardVideoPressed) {
			// a free upgrade, after which the team's video upgrades cool down
			UpgradeMenu.getInstance().upgradePLayer();
		} else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 42 && !Multiplayer_WinLooseMenu.getInstance().isCoinCollected) {
			// the multiplayer result's double button (its press flag is cleared once the video starts)
			Multiplayer_WinLooseMenu.getInstance().onVideoShown();
		} else if (WorldOfCricketEngine.getWorldOfCricketEngineState() == 41 && !WinLooseMenu.getInstance().isCoinCollected) {
			// the win screen's double button: twice the match reward, from the coin icon it kept
			WinLooseMenu menu = WinLooseMenu.getInstance();
			CoinCollection.addCoinEffect(menu.videoCoinX, menu.videoCoinY, menu.currentRewardPoint << 1);
			menu.isCoinCollected = true;
			WinLooseMenu.rewardPoint = Math.min(WinLooseMenu.rewardPoint + menu.currentRewardPoint, 1500);
			GlobalStorage.getInstance().addValue(WinLooseMenu.rewardPoint, "APPON_DAILY_REWARDS_POINTS");
			menu.ispLayingCoinEffect = true;
		} else if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 25 && !TournamentWinLooseMenu.getInstance().isCoinCollected) {
			// the tournament win's double button: CLAIM 1000 against the plain 500
			TournamentWinLooseMenu menu = TournamentWinLooseMenu.getInstance();
			CoinCollection.addCoinEffect(menu.videoCoinX, menu.videoCoinY, 1000);
			menu.isCoinCollected = true;
			menu.ispLayingCoinEffect = true;
		} else if (MatchSettingMenu.getInstance().stadium_video_ad_melbourne) {
			// the stadium the 100-coin button equips (AppOnAds2 case 21), for the video
			MatchSettingMenu menu = MatchSettingMenu.getInstance();
			menu.stadium_video_ad_melbourne = false;
			menu.ismelbourne_equip = true;
			menu.stadium_melbourne = 3;
			MatchSettingMenu.SelectedStadium(2);
		} else if (MatchSettingMenu.getInstance().stadium_video_ad_kolkatta) {
			MatchSettingMenu menu = MatchSettingMenu.getInstance();
			menu.stadium_video_ad_kolkatta = false;
			menu.isKolkatta_equip = true;
			menu.stadium_kolkata = 2;
			MatchSettingMenu.SelectedStadium(1);
		} else {
			FreeCoinsWatchVideo.free_coin_500 = false;
			Wallet.getInstance().addCoins(AdsConstants.REWARD_COINS);
			AdsConstants.REWARD_COINS = AdsConstants.FIXED_REWARD_COINS;
		}
	}

	@Override
	public void onDestroy() {
		if (adsHandler != null) {
			adsHandler.getLooper().quitSafely();
		}
		super.onDestroy();
	}
}
