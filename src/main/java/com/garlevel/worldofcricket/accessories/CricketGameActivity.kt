/*
 * Runs the game's main activity. It builds the drawing view inside the activity layout, restores
 * counters, coins and flags from GlobalStorage and the WOC_KEY preferences, wires the Facebook
 * login and share callbacks, and loads a native ad into the layout. onPause ends a multiplayer
 * connection, saves the canvas into the shared savedObject, and stops sounds and the draw thread;
 * onResume reconnects, restarts the thread and repaints. The DEDUCTTROPHIES flag links the two:
 * onPause sets it when a multiplayer game is left, and onResume either clears it or cuts trophies.
 * Companion statics hold the current instance, a shared Handler and counters that the save helpers
 * write back, so those helpers need onCreate to have run first.
 */
package com.garlevel.worldofcricket.accessories

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import android.app.AlarmManager
import com.garlevel.adssdk.AdsConstants
import com.garlevel.adssdk.AppOnAds
import com.garlevel.timerrewards.TimerRewardsEngine
import com.garlevel.adssdk.Analytics
import com.garlevel.adssdk.AppOnAdActivity
import com.garlevel.adssdk.AppOnAds1
import com.garlevel.adssdk.AppOnAds2
import com.garlevel.adssdk.AppOnAdsRunnable
import com.garlevel.adssdk.FlurryAnalyticsData
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu
import com.garlevel.multiplyer.EncruptedCurrency
import com.garlevel.multiplyer.MultiplayerHandler
import com.garlevel.multiplyer.PlayerProfileConstant
import com.garlevel.multiplyer.WebSocketClientHelper
import com.garlevel.worldofcricket.Constants
import com.garlevel.worldofcricket.R
import com.garlevel.worldofcricket.StringConstant
import com.garlevel.worldofcricket.MessageDialog
import com.garlevel.worldofcricket.WorldOfCricketActivity
import com.garlevel.worldofcricket.WorldOfCricketCanvas
import com.garlevel.worldofcricket.WorldOfCricketEngine
import com.garlevel.worldofcricket.ftue.FtueManager
import com.garlevel.worldofcricket.rewards.RewardEngine
import com.garlevel.worldofcricket.sounds.SoundManager
import com.garlevel.worldofcricket.sounds.StopSoundsTask
import com.garlevel.worldofcricket.ui.chatmenu.ChatButton
import com.garlevel.worldofcricket.ui.playerprofile.PlayerProfileScreen
import com.garlevel.worldofcricket.ui.playerprofile.ProfileImageDownloader
import com.garlevel.worldofcricket.wallet.Wallet
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.garlevel.multiplyer.ReconnectTask
import com.server.ServerConstant

/**
 * Abstract because subclasses must supply currencyReceived; everything else here is shared by
 * them.
 */
abstract class CricketGameActivity : AppOnAdActivity() {

    /**
     * Created in onCreate only when the Facebook SDK reports itself initialized; while it stays
     * null, onActivityResult forwards nothing to Facebook.
     */
    var callbackManager: CallbackManagerImpl? = null
    /**
     * Null until onCreate builds it from savedObject, so a newly created activity continues the
     * canvas kept by the previous one.
     */
    @JvmField var canvas: CricketDrawView? = null
    @JvmField var exit_layout: LinearLayout? = null
    @JvmField var facebookCallback: Analytics? = null
    var nativeAd: NativeAd? = null
    /**
     * Set by closeGame; once true, onPause skips saving the canvas and stopping sounds, and
     * onResume skips showNotify.
     */
    var destroied = false
    /**
     * Starts at day counter 1 with every server date at -1, and onCreate checks it only after at
     * least 2 matches played.
     */
    val rewardEngine = RewardEngine().apply {
        daysCounter = 1
        serverStoredDate = -1L
        serverStoredDayOfMonth = -1
        currentServerDate = -1L
        isRewardShown = false
        updateDatabase = false
    }
    /**
     * True from onResume until the next onPause.
     */
    @JvmField var isForground = false

    /** Product id to formatted price, as the billing connection listed them. */
    fun getSkuPrices(): Map<String, String> = skuPrices

    /**
     * destroied is set before finish so that any onPause that still runs skips the canvas branch;
     * the process is then killed outright, so later lifecycle callbacks may never run.
     */
    fun closeGame() {
        destroied = true
        finish()
        Process.killProcess(Process.myPid())
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 10011 is read as a Google sign-in result; on a failed sign-in getResult
        // throws ApiException, the outer catch swallows it, and no profile field changes.
        if (requestCode == 10011) {

            DisplayMsg("Login Successs google ")
            try {
                val account: GoogleSignInAccount? = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                if (account != null) {
                    // A null given name or photo URL throws at its !! and is caught below; a null
                    // photo URL fails after the name is already saved, so only the picture is
                    // skipped.
                    try {
                        // A name longer than 8 after trimming keeps its first 7 characters, so
                        // "Alexander" (9) becomes "Alexand"; 8 or fewer are kept whole.
                        if (account.givenName!!.trim().length > 8) {
                            PlayerProfileConstant.playerName = account.givenName!!.trim().substring(0, 7)
                        } else {
                            PlayerProfileConstant.playerName = account.givenName!!.trim()
                        }
                        ServerConstant.USER_PROFILE.name = PlayerProfileConstant.playerName
                        ServerConstant.USER_PROFILE.saveRms()
                        val photoUrl = account.photoUrl
                        PlayerProfileConstant.playerPicUrl = photoUrl!!.toString()
                        PlayerProfileConstant.saveProfileData()
                        val proImage = ProfileImageDownloader()
                        // The picture is downloaded only for a non-empty URL; the URL string is
                        // stored either way.
                        if (photoUrl.toString().isNotEmpty()) {
                            proImage.execute(photoUrl.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: ApiException) {
                e.statusCode
            }
        }

        // Result code 10001 disconnects the game helper and, when the canvas state is 2, resets
        // the main menu delay to 0.
        if (resultCode == 10001) {
            getGameHelper().disconnect()
            if (WorldOfCricketCanvas.worldOfCricketCanvasState == 2) {
                val eq = WorldOfCricketMainMenu.getInstance()
                eq.currentDelay = 0
            }
        }
        // Facebook login and share results reach their callbacks only through this forwarding, and
        // only when onCreate managed to build callbackManager.
        if (FacebookSdk.isInitialized()) {
            if (callbackManager != null) callbackManager!!.onActivityResult(requestCode,
                resultCode, data)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // instance is set before super.onCreate so that the static helpers and
            // GlobalStorage.init can use it during setup.
            instance = this
            super.onCreate(savedInstanceState)
            getGameHelper().setMaxAutoSignInAttempts(0)
            val mainLayout = RelativeLayout(this)
            setContentView(mainLayout)
            window
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)


            try {
                val app = application as WorldofCricketApplication
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // GlobalStorage is initialised only once per process; a recreated activity reuses the
            // existing storage.
            if (!GlobalStorage.getInstance().init) {
                GlobalStorage.getInstance().init(instance, true)
            }

            // The new view takes the canvas kept from an earlier activity (null on first launch),
            // and savedObject then points at this view's canvas.
            canvas = CricketDrawView(this, savedObject)
            savedObject = canvas!!.canvas
            // This layout replaces the bare RelativeLayout set above, and the game view goes into
            // its canvas_layout.
            setContentView(R.layout.activity_main)
            window
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            val rl: RelativeLayout = findViewById(R.id.canvas_layout)
            rl.addView(canvas)
            // The exit panel starts hidden; close and "no" hide it again, while "yes" plays sound
            // 17 and closes the game.
            exit_layout = findViewById(R.id.exit_layout)
            exit_layout!!.visibility = View.GONE
            refreshAd()
            findViewById<View>(R.id.close).setOnClickListener { exit_layout!!.visibility = View.GONE }
            findViewById<View>(R.id.btn_yes).setOnClickListener {
                SoundManager.getInstance().playSound(17)
                WorldOfCricketActivity.activity.closeGame()
            }
            findViewById<View>(R.id.btn_no).setOnClickListener { exit_layout!!.visibility = View.GONE }
            // Premium is switched on only by the exact string "true"; a missing value or any other
            // value leaves it false.
            val premium = GlobalStorage.getInstance().getValue("premium") as String?
            if (premium != null) {
                if (premium == "true") {
                    premiumVesion = true
                }
            }

            // Counters default to 0 when absent; saveShowCount, saveTotalMatchCount and
            // saveTotalMatchWinCount write them back under the same keys.
            val prefs = instance!!.getSharedPreferences("WOC_KEY", Context.MODE_PRIVATE)
            total_match_win_count = prefs.getInt("total_win_count", 0)
            Constants.SHOW_COUNT = prefs.getInt("SHOW_COUNT", 0)
            total_match_count = prefs.getInt("total_match_count", 0)
            if (GlobalStorage.getInstance().getValue("OVER_COMPLETE_COUNT") != null) {
                AdsConstants.OVER_COMPLETE_COUNT_FIRST_USER =
                    GlobalStorage.getInstance().getValue("OVER_COMPLETE_COUNT") as Int
            }

            val wallet: Wallet = Wallet.getInstance()
            val coins = GlobalStorage.getInstance().getValue("APPOON_COINS") as Int?
            if (coins != null) {
                // A stored value of 7 gives 7 * 10 / 2 = 35 coins; with nothing stored, the wallet
                // starts at 100.
                wallet.totalCoins = coins * 10 / 2
            } else {
                wallet.totalCoins = 100
            }

            val eQueue: WorldOfCricketMainMenu = WorldOfCricketMainMenu.getInstance()

            // The stored popup flag is copied straight into the main menu's isOnSelfEndAnim; a
            // non-Boolean value would throw and be caught by the outer Throwable handler.
            val isFtueShown = GlobalStorage.getInstance().getValue("FIRST_TIME_GOOGLE_SIGN_POPUP")
            if (isFtueShown != null) {
                eQueue.isOnSelfEndAnim = isFtueShown as Boolean
            }

            Resources.init(this)
            AppOnAds2.getInstance()
            AppOnAds2.startSalePack()

            val isHouseAdSaleEnable = GlobalStorage.getInstance().getValue("HouseAdServer") as String?
            if (isHouseAdSaleEnable != null && isHouseAdSaleEnable == "true") {

            }

            // Everything below, including the reward check, sits inside this try, so an exception
            // from the Facebook setup also skips the daily reward check.
            try {
                FacebookSdk.sdkInitialize(instance!!)
                FacebookSdk.addLoggingBehavior(com.facebook.LoggingBehavior.APP_EVENTS)
                ServerConstant.USER_PROFILE.loadRms()
                if (FacebookSdk.isInitialized()) {
                    // One callback manager serves both the share dialog and the login manager, so
                    // onActivityResult needs to forward only once.
                    callbackManager = CallbackManagerImpl()
                    try {
                        val accessTokenTracker = Analytics(10)
                        AccessTokenManager.getInstance().refreshCurrentAccessToken(accessTokenTracker)
                    } catch (e: Exception) {

                    }
                    facebookCallback = Analytics(11)
                    ShareDialog(CricketGameActivity.instance!!, ShareDialog.DEFAULT_REQUEST_CODE).registerCallback(
                        callbackManager!!,
                        facebookCallback!!
                    )
                    LoginManager.getInstance().registerCallback(callbackManager!!,
                        Resources().apply { images = this@CricketGameActivity }
                    )
                }

                try {
                    // Matches played are stored as a String; a missing value counts as 0, and a
                    // non-numeric one throws and is caught below, which skips the reward check.
                    val mp = GlobalStorage.getInstance().getValue(
                        "APPON_WOC_matchesPlayed"
                    ) as String?
                    val mpi = if (mp != null)
                        Integer.parseInt(
                            GlobalStorage.getInstance()
                                .getValue(
                                    "APPON_WOC_matchesPlayed"
                                ) as String
                        )
                    else
                        0
                    if (mpi >= 2) {
                        rewardEngine.checkReward(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The delayed AppOnAds1(10) task runs 2 seconds after creation unless onDestroy clears
            // the handler first.
            handler.postDelayed(AppOnAds1(10), 2000)


        } catch (ex: Throwable) {
            ex.printStackTrace()
        }

    }

    override fun onDestroy() {
        try {
            // handler is shared by the whole class, so this drops every pending post on it,
            // including toasts and dialogs queued by the static helpers.
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Releases the ad still on screen; refreshAd releases earlier ones when it replaces them.
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }
        val matchesPlayed = FlurryAnalyticsData.getInstance().matchesPlayed
        val ftueHighStatus = FtueManager.getInstance().ftueHighStatus
        val totalFours = FlurryAnalyticsData.getInstance().totalFours
        val totalSix = FlurryAnalyticsData.getInstance().totalSix
        val ballsThrown = FtueManager.getInstance().ballsThrown

        super.onDestroy()
    }

    public override fun onPause() {
        MultiplayerHandler.considerGameIsRunningFine()
        if (MultiplayerHandler.multiplayer_mode) {
            try {
                MultiplayerHandler.getInstance().gameresumed = false
                if (MultiplayerHandler.multiplayer_mode) {
                    // Unless the player is returning to the profile screen, the engine state is
                    // kept for reconnecting (except state 51), and wasTasksstoped tells onResume
                    // to reconnect.
                    if (!MultiplayerHandler.getInstance().goBackToProfileScreen()) {
                        if (WorldOfCricketEngine.worldOfCricketEngineState != 51) {
                            MultiplayerHandler.getInstance().isCulPit = true
                            MultiplayerHandler.backupGameStatusReConnect = WorldOfCricketEngine.worldOfCricketEngineState
                        }

                        MultiplayerHandler.getInstance().wasTasksstoped = true
                    }
                    MultiplayerHandler.getInstance().connectingClosing()

                    // fromPause stays true until onResume clears it.
                    MultiplayerHandler.state = 1
                    MultiplayerHandler.fromPause = true
                    MultiplayerHandler.getInstance().disconnectClient()
                }
            } catch (e: Throwable) {
            }

            if (MultiplayerHandler.multiplayer_mode) {
                // Leaving a multiplayer game that will try to reconnect, is not running fine and
                // was not left by the opponent stores the opponent's trophies and raises
                // DEDUCTTROPHIES for onResume.
                if (MultiplayerHandler.willTryToreconnect && !MultiplayerHandler.considerGameIsRunningFine() && !MultiplayerHandler.isOpponenetLeftTheGame) {
                    GlobalStorage.getInstance().addValue(PlayerProfileConstant.TOTAL_TROPHY_OPPONENT, "OPPOTROPHIES")
                    GlobalStorage.getInstance().addValue(true, "DEDUCTTROPHIES")
                }
            }
        }

        // savedObject is refreshed here so that a recreated activity can rebuild its view from the
        // paused canvas.
        if (canvas != null && !destroied) {
            wasPaused = true
            savedObject = canvas!!.canvas
            canvas!!.canvas as WorldOfCricketCanvas

            try {
                // Open room and alert dialogs are dismissed, their references cleared and their
                // shown flags reset, so they can open again after resume.
                if (PlayerProfileScreen.getInstance() != null) {
                    if (PlayerProfileScreen.getInstance().roomDialog != null && PlayerProfileScreen.getInstance().roomDialog.isShowing) {

                        PlayerProfileScreen.getInstance().roomDialog.dismiss()

                    }
                    MultiplayerHandler.getInstance().friendsRoomName = null
                    PlayerProfileScreen.getInstance().roomDialog = null
                    PlayerProfileScreen.getInstance().roomdialogShown = false
                }

                if (PlayerProfileScreen.getInstance() != null) {
                    if (PlayerProfileScreen.getInstance().alertDialog != null && PlayerProfileScreen.getInstance().alertDialog.isShowing) {

                        PlayerProfileScreen.getInstance().alertDialog.dismiss()

                    }
                    PlayerProfileScreen.getInstance().alertDialog = null
                    PlayerProfileScreen.getInstance().dialogShown = false
                }

            } catch (e: Exception) {

            }


            // Sounds are stopped on a separate thread in both modes; single-player also saves game
            // data once when the canvas state is 3 and no save has been made yet.
            if (MultiplayerHandler.multiplayer_mode) {
                val sm = SoundManager.getInstance()
                if (sm.inited) Thread(StopSoundsTask(sm, 0)).start()
            } else {
                if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                    if (!Constants.isDataSaveCalled) {
                        Constants.saveGameData(false)
                    }
                }
                val sm = SoundManager.getInstance()
                if (sm.inited) Thread(StopSoundsTask(sm, 0)).start()
            }
        }

        // The draw thread stops even after closeGame; onResume restarts it through
        // CricketDrawView.threadStart.
        if (canvas != null) {
            canvas!!.threadStop()
        }
        // The "It's time to play Cricket" reminder (index 2) comes a day after the player leaves;
        // each pause moves it on.
        if (AppOnAds.showReminders) {
            TimerRewardsEngine.scheduleReminder(this, 2, AlarmManager.INTERVAL_DAY)
        }
        isForground = false
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        when (requestCode) {
            99 -> try {
                var locationAccepted = 0
                var i = 0
                // Counts only the leading granted results and stops at the first denial: [granted,
                // denied] gives 1 and sets the flag, [denied, granted] gives 0, and an empty array
                // gives 0.
                while (i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    locationAccepted++
                    i++
                }
                if (locationAccepted >= 1) {
                    GlobalStorage.getInstance().addValue(true, "permission_granted")
                }
            } catch (ex: Throwable) {
            }
            // Request 90 is the storage permission asked for a stadium download; granting unzips
            // the data, while denying shows an alert telling the player to tap the stadium again.
            90 -> {
                try {
                    if (grantResults != null) {
                        if (grantResults.size > 0) {
                            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                                ChatButton.callForUnzipData()
                            } else {
                                showInfoAlert(StringConstant.PERMISSION_ALERT + "\n" + StringConstant._To_try_again_click_on_the_stadium_you_want_to_open, "")
                            }
                        }
                    }
                } catch (ex: Throwable) {
                }

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        // A pending DEDUCTTROPHIES is dropped when the game is reconnecting; otherwise trophies
        // are cut, but only once TROPHIES is initialised, so until then the flag stays set for a
        // later resume.
        if (GlobalStorage.getInstance().getValue("DEDUCTTROPHIES") != null &&
            GlobalStorage.getInstance().getValue("DEDUCTTROPHIES") as Boolean && MultiplayerHandler.getInstance().isReconnectGame) {
            GlobalStorage.getInstance().addValue(false, "DEDUCTTROPHIES")
        } else if (GlobalStorage.getInstance().getValue("DEDUCTTROPHIES") != null &&
            GlobalStorage.getInstance().getValue("DEDUCTTROPHIES") as Boolean && !MultiplayerHandler.getInstance().isReconnectGame &&
            PlayerProfileConstant.TROPHIES.init) {
            reduceTheTroffies()
        }

        MultiplayerHandler.getInstance().gameresumed = true
        MultiplayerHandler.fromPause = false

        try {
            // Runs only after an onPause that marked wasTasksstoped, and the flag is cleared at
            // once so the reconnect happens once per pause.
            if (MultiplayerHandler.multiplayer_mode && MultiplayerHandler.getInstance().wasTasksstoped) {
                MultiplayerHandler.getInstance().wasTasksstoped = false
                if (!MultiplayerHandler.getInstance().goBackToProfileScreen() && !MultiplayerHandler.considerGameIsRunningFine()) {
                    MultiplayerHandler.getInstance().connectToSocketAgainInternetConnectionLost(432)
                }
                val roomName = WebSocketClientHelper.currentPlayingRoomName

                // isInsideProcess blocks a second ReconnectTask from starting while it is still
                // set; the client is disconnected before the task starts.
                if (!MultiplayerHandler.getInstance().isInsideProcess) {
                    MultiplayerHandler.getInstance().isInsideProcess = true
                    MultiplayerHandler.getInstance().disconnectClient()
                    WebSocketClientHelper.getInst()
                        .start(ReconnectTask(432, 0, MultiplayerHandler.getInstance()),
                            AppOnAds1(1))
                }
            }
        } catch (ex: Throwable) {
        }

        super.onResume()


        try {
            isForground = true
            // wasScreenOn comes from onWindowFocusChanged; if focus arrives after resume, that
            // callback sends showNotify instead.
            if (wasPaused && wasScreenOn && !destroied) {
                canvas!!.canvas.showNotify()
                wasPaused = false
            }

            try {
                handler.post { try { canvas!!.invalidate() } catch (e: Exception) {} }
            } catch (e: Exception) {

            }

            // Repaints are posted both before and after the draw thread restarts.
            if (canvas != null) {
                CricketDrawView.threadStart()
            }
            handler.post { try {  canvas!!.invalidate() } catch (e: Exception) {} }

        } catch (e: Exception) {
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {
            wasScreenOn = true
            // Gaining focus always notifies the canvas, whether or not the activity was paused.
            if (canvas != null) canvas!!.canvas.showNotify()
        } else {
            wasScreenOn = false
        }
    }

    /**
     * Called with the amount of currency received; each subclass decides how to credit it.
     */
    abstract fun currencyReceived(amount: Int)

    fun refreshAd() {
        val builder: AdLoader.Builder = AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID")

        builder.forNativeAd { nativeAd ->
            if (isDestroyed || isFinishing || isChangingConfigurations) {
                nativeAd.destroy()
                return@forNativeAd
            }

            // The previous ad is destroyed before the new one replaces it, so at most one ad is
            // held at a time.
            if (this@CricketGameActivity.nativeAd != null) {
                this@CricketGameActivity.nativeAd!!.destroy()
            }
            this@CricketGameActivity.nativeAd = nativeAd
            val frameLayout: FrameLayout = findViewById(R.id.fl_adplaceholder)
            val adView: NativeAdView = layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.mediaView!!.setMediaContent(nativeAd.mediaContent)
            adView.setNativeAd(nativeAd)
            frameLayout.removeAllViews()
            frameLayout.addView(adView)
        }

        // Video ads start muted.
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true).build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions).build()

        builder.withNativeAdOptions(adOptions)


        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: LoadAdError) {
                val error = String.format("domain: %s, code: %d, message: %s", errorCode.domain,
                    errorCode.code, errorCode.message)
            }
        }).build()

        adLoader!!.loadAd(AdRequest.Builder().build())

    }

    companion object {

        @JvmField var instance: CricketGameActivity? = null

        @JvmField var savedObject: CricketGameCanvas? = null

        /**
         * Created when the companion is first loaded and bound to that thread's looper; every post
         * from this class goes through it.
         */
        @JvmField val handler = Handler()

        @JvmField var premiumVesion = false

        @JvmField var total_match_win_count = 0

        @JvmField var total_match_count = 0

        @JvmField var wasScreenOn = false

        @JvmField var wasPaused = false

        @JvmField var comboPack_purchased = false

        /** Set before the storage permission (90) is asked for the stadium download. */
        @JvmField var permissionRequestedFromNewClasses = false

        @JvmField var clickedId = -1

        @JvmStatic
        fun getInstance(): CricketGameActivity? {
            return instance
        }


        /**
         * The toast is posted through the handler, so this can be called from any thread; it uses
         * the current instance as context.
         */
        @JvmStatic
        fun DisplayMsg(text: String?) {
            handler.post { Toast.makeText(instance, text, Toast.LENGTH_SHORT).show() }
        }

        @JvmStatic
        fun reduceTheTroffies() {
            if (GlobalStorage.getInstance().getValue("DEDUCTTROPHIES") != null &&
                GlobalStorage.getInstance().getValue("DEDUCTTROPHIES") as Boolean && !MultiplayerHandler.getInstance().isReconnectGame) {


                val troffies = PlayerProfileConstant.TROPHIES
                var temp = (troffies.value * 5 / 100)
                troffies.addValue(-temp)
                if (troffies.value < 0) {
                    troffies.value = 0
                }
                GlobalStorage.getInstance().addValue((troffies.value).toString() + "", "TROPHIES")

                GlobalStorage.getInstance().addValue( false, "DEDUCTTROPHIES")
            }
        }

        @JvmStatic
        fun saveShowCount() {
            // instance!! throws if no activity has been created yet; commit writes synchronously
            // on the calling thread.
            val prefs = instance!!.getSharedPreferences("WOC_KEY", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt("SHOW_COUNT", Constants.SHOW_COUNT)
            editor.commit()
        }

        @JvmStatic
        fun saveTotalMatchCount() {
            // The counter is incremented in memory before it is saved, so the stored value always
            // matches the static one.
            total_match_count = total_match_count + 1

            val prefs = instance!!.getSharedPreferences("WOC_KEY", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt("total_match_count", total_match_count)
            editor.commit()
        }

        @JvmStatic
        fun saveTotalMatchWinCount() {
            total_match_win_count = total_match_win_count + 1

            val prefs = instance!!.getSharedPreferences("WOC_KEY", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putInt("total_win_count", total_match_win_count)
            editor.commit()

            // The check uses the count after the increment, so the second win logs "GameWin_2" and
            // wins between the listed milestones log nothing.
            if (total_match_win_count == 2 ||
                total_match_win_count == 5 ||
                total_match_win_count == 10 ||
                total_match_win_count == 20 ||
                total_match_win_count == 50 ||
                total_match_win_count == 100
            ) {

                val name = "GameWin_$total_match_win_count"

                val params: Bundle = Bundle()

                instance!!.mFirebaseAnalytics!!.logEvent(name, params)
            }
        }

        @JvmStatic
        fun showInfoAlert(message: String, title: String) {
            // Posts the dialog through the shared handler, which onDestroy clears, so an alert
            // still queued when the activity is destroyed is dropped.
            handler.post(MessageDialog(title, message, 1))
        }

        @JvmStatic
        fun showRewardedAddVideo() {
            // The current activity is handed to EncruptedCurrency before the rewarded-video
            // runnable runs on the UI thread; a null instance throws and is ignored.
            EncruptedCurrency.getInstance().data = instance
            val context: EncruptedCurrency = EncruptedCurrency.getInstance()
            try {
                instance!!.runOnUiThread(AppOnAdsRunnable(context, 4))
            } catch (e: Exception) {
            }
        }

    }


}
