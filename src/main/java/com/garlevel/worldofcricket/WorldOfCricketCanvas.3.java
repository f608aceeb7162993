package com.garlevel.worldofcricket;
import android.graphics.BlurMaskFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import com.garlevel.adssdk.FlurryAnalyticsData;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ImagePack;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Event;
import com.garlevel.multiplyer.MultiplayerHandler$10$1;
import com.garlevel.multiplyer.MultiplayerHandler$3;
import com.garlevel.rewarduprade.UpgradeVideoRewardHandler;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.CricketGameCanvas;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.achievements.WorldOfCricketAchievement;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineDataCallBacks;
import com.garlevel.worldofcricket.severfilesdownloader.OnlineZipAndUnzipUtil;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.batsmanselection.PlayerSelection;
import com.garlevel.worldofcricket.ui.bowlerSelection.BowlerSelection;
import com.garlevel.worldofcricket.ui.nextbowlermenu.NextBowlerMenu;
import com.garlevel.worldofcricket.ui.settingmenu.MatchSettingMenu;
import com.garlevel.worldofcricket.ui.upgrademenu.AllTeamUpgradeMenu;
import com.gamealive.RestHelper;
import com.google.firebase.auth.internal.zzbp;
import com.server.ServerConstant;
import com.server.UserProfile;
import com.singular.sdk.Singular;
import java.io.File;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.UStringsKt;

/**
 * Game canvas whose startup loading is split into numbered steps, each run by a separate call to
 * loadAtLogo.
 */
public final class WorldOfCricketCanvas extends CricketGameCanvas {

    public static Event localizedText = null;

    /**
     * Holds -1 until the first loadAtLogo call, which replaces it with the current time in
     * milliseconds.
     */
    public long holdTimer;

    /**
     * Runs one loading step per call, for indexes 0 to 8; any other index does nothing. Later
     * steps use objects that earlier steps create: the small icon sheet, the coin animation group
     * and the analytics fields. Call the indexes in ascending order. The start time is recorded
     * only while holdTimer is -1, so later calls never reset it.
     */
    public final void loadAtLogo(int loadingIndex) {
        if (holdTimer == -1) {
            holdTimer = System.currentTimeMillis();
        }
        switch (loadingIndex) {
            case 0: {
                Constants.APPON_LOGO.loadImage();
            }
                break;
            case 1: {
                Constants.port();
                this.loadlocalization();
                PlayerManager.getInst();
                UpgradeVideoRewardHandler.getInstance();

                Tinter tinter = Tinter.getInstance();
                tinter.hdPaint = new Paint();
                tinter.hdPaint.setAntiAlias(true);
                tinter.hdPaint.setFilterBitmap(true);
                tinter.hdPaint.setDither(true);
                tinter.normalPaint = new Paint();
                tinter.normalPaint.setAntiAlias(true);
                tinter.normalPaint.setFilterBitmap(true);
                tinter.normalPaint.setDither(true);
                tinter.paintLowerAlpha = new Paint();
                tinter.paintLowerAlpha.setAntiAlias(true);
                tinter.paintLowerAlpha.setFilterBitmap(true);
                tinter.paintLowerAlpha.setDither(true);
                new Paint().setColor(1962934272);
                tinter.paintRedTint = new Paint(373161984);
                // LightingColorFilter multiplies each pixel's RGB by the first colour and adds the
                // second, leaving alpha unchanged; the green and grey tints below work the same
                // way.
                tinter.paintRedTint.setColorFilter(new LightingColorFilter(373161984, 4063232));
                tinter.paintGreenTint = new Paint(-15419628);
                tinter.paintGreenTint.setColorFilter(new LightingColorFilter(-15419628, 1));
                tinter.paintGreyTint = new Paint(-12436420);
                tinter.paintGreyTint.setColorFilter(new LightingColorFilter(-12436420, 1));
                tinter.paintGrayImageTint = new Paint();
                ColorMatrix grayMatrix = new ColorMatrix();
                // Saturation 0 removes all colour, so images drawn with this paint come out in
                // greyscale.
                grayMatrix.setSaturation(0.0F);
                // brightness offset clamped to [-100, 100]
                float brightness = Math.min(100.0F, Math.max(-100.0F, 0.0F));
                if (brightness != 0.0F) {
                    float[] brightnessMatrix = {1.0F, 0.0F, 0.0F, 0.0F, brightness, 0.0F, 1.0F, 0.0F, 0.0F, brightness, 0.0F, 0.0F, 1.0F, 0.0F,
                            brightness, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
                    grayMatrix.postConcat(new ColorMatrix(brightnessMatrix));
                }
                tinter.paintGrayImageTint.setColorFilter(new ColorMatrixColorFilter(grayMatrix));
                tinter.paintWithYellowGlowTint = new Paint();
                tinter.paintWithYellowGlowTint.setColor(-256);
                // OUTER draws the 25-pixel blur only outside the shape's edge, which gives a glow
                // around it without covering it.
                tinter.paintWithYellowGlowTint.setMaskFilter(new BlurMaskFilter(25.0F, BlurMaskFilter.Blur.OUTER));
                tinter.paintWithRedGlowTint = new Paint();
                tinter.paintWithRedGlowTint.setColor(-65536);
                tinter.paintWithRedGlowTint.setMaskFilter(new BlurMaskFilter(25.0F, BlurMaskFilter.Blur.OUTER));

                try {
                    OnlineDataCallBacks.getURL();
                    // The installed version name is compared with the stored one, ignoring case. A
                    // first install counts as an update.
                    String versionName = CricketGameActivity.instance.getPackageManager().getPackageInfo(CricketGameActivity.instance.getPackageName(), 0).versionName;

                    // isVersionUpdate is set only when the stored version is missing or different,
                    // and the new version is saved at once. The flag is therefore true only on the
                    // first launch after an install or version change.
                    if (GlobalStorage.getInstance()
                            .getValue(OnlineDataCallBacks.apkVersionKey) != null) {
                        if (!((String) GlobalStorage.getInstance().getValue(OnlineDataCallBacks.apkVersionKey)).equalsIgnoreCase(versionName)) {
                            OnlineDataCallBacks.getInstance().isVersionUpdate = true;
                            GlobalStorage.getInstance().addValue(versionName, OnlineDataCallBacks.apkVersionKey);
                        }
                    } else {
                        GlobalStorage.getInstance().addValue(versionName, OnlineDataCallBacks.apkVersionKey);
                        OnlineDataCallBacks.getInstance().isVersionUpdate = true;
                    }

                    // Two downloaded-data slots are handled. Slot i controls stadium unlock i + 1,
                    // so slot 0 maps to stadium 1 and slot 1 to stadium 2.
                    for (int i = 0; i < 2; i++) {
                        OnlineDataCallBacks.loaddownloadedDataInformation(i);
                        // downloaded data is dropped after an app update
                        if (OnlineDataCallBacks.getInstance().isVersionUpdate) {
                            String directoryNameF = OnlineZipAndUnzipUtil.DirectoryNameForEgyptExternal;

                            OnlineDataCallBacks.fileName[i].removeAllElements();
                            OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                        }
                        // The external files directory is tried first. The internal
                        // "WorldOfCricket" directory is checked only when the external one does
                        // not exist. If the external directory exists but fails verification, the
                        // internal copy is never tried.
                        if (OnlineDataCallBacks.isWorldCupDataAvilable[i]) {
                            String directoryPathF = CricketGameActivity.instance.getExternalFilesDir(null) + "/" + OnlineZipAndUnzipUtil.DirectoryNameForEgyptExternal;
                            File fileDirectoryExternalF = new File(directoryPathF);
                            if (fileDirectoryExternalF.exists()) {
                                // Verified files are kept as they are; only a failed check changes
                                // state.
                                if (OnlineDataCallBacks.verifyFiles(i, fileDirectoryExternalF.getAbsolutePath())) {
                                } else {
                                    // On a failed check the slot's file list is cleared, its
                                    // stadium is locked and saved, and the data is marked
                                    // unavailable. The same reset runs when neither directory
                                    // exists.
                                    OnlineDataCallBacks.fileName[i].removeAllElements();
                                    MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[i + 1] = false;
                                    MatchSettingMenu.getInstance().saveSetting();
                                    OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                                }
                            } else {
                                File fileDirectoryF = CricketGameActivity.instance.getFileStreamPath("WorldOfCricket");
                                if (fileDirectoryF.exists()) {
                                    if (OnlineDataCallBacks.verifyFiles(i, fileDirectoryF.getAbsolutePath())) {
                                    } else {
                                        OnlineDataCallBacks.fileName[i].removeAllElements();
                                        MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[i + 1] = false;
                                        MatchSettingMenu.getInstance().saveSetting();

                                        OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                                    }
                                } else {
                                    OnlineDataCallBacks.fileName[i].removeAllElements();
                                    MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[i + 1] = false;
                                    MatchSettingMenu.getInstance().saveSetting();

                                    OnlineDataCallBacks.isWorldCupDataAvilable[i] = false;
                                }

                            }
                        }

                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                //store
                if (GlobalStorage.getInstance() != null) {
                    Object object = GlobalStorage.getInstance().getValue("comboPack_purchased");
                    if (object != null) {

                        CricketGameActivity.comboPack_purchased = (Boolean) object;

                    }
                }

            }

            break;
            case 2: {

                MenuHandler.getInstance();

                Constants.VIDEO_AD_MENU_ICON.loadImage();

                Constants.BUTTON_BG.loadImage();
                Constants.BUTTON_BG_SELECTION.loadImage();

                Constants.NEXT.loadImage();
                Constants.REPLAY.loadImage();
                Constants.BACK.loadImage();
                Constants.HOME.loadImage();


                Constants.COIN_PACK_0.loadImage();
                Constants.COIN_PACK_1.loadImage();
                Constants.COIN_PACK_2.loadImage();
                Constants.COIN_PACK_3.loadImage();
                Constants.COIN_PACK_4.loadImage();
                Constants.COMBO_PACK.loadImage();


                Constants.REMOVE_ADS_IMG.loadImage();
                Constants.OFF_75.loadImage();
                Constants.TAPJOY_ICON.loadImage();
                Constants.FACEBOOK_ICON.loadImage();
                Constants.FREE_COINS_VIDEO_ICON.loadImage();
                Constants.REMOVE_ADS_ICON.loadImage();
                Constants.SUPER_COMBO_STRIP.loadImage();
                Constants.SUPER_COMBO_INFO.loadImage();

                Constants.INFO_BLUE_IMG.loadImage();
                Constants.BONUS_STRIP.loadImage();
                Constants.STORE_ICON.loadImage();
                Constants.TEAM_ICON.loadImage();
                Constants.TEAM_ICON_IMG.loadImage();

                Constants.MINIGAMES_IMG.loadImage();
                Constants.OFFER_CARD.loadImage();


                Constants.CROSS_IMG.loadImage();


                MenuHandler.loadFlags();

                GGHandler.getInstance();
                GTantra smallIconGT = GGHandler.SMALL_ICON_GG;
                smallIconGT.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.instance, "/ingame_images.GT"), false, "ingame_images");
                GGHandler.COIN_GG.Load(GTantra.getFileByteDataInputStream(CricketGameActivity.instance, "/coin_anim.GT"), false, "coin_anim");
                // These reads depend on ingame_images.GT having been loaded just above. Each call
                // fills the given array from frame 4 or 18 of the sheet.
                smallIconGT.getCollisionRect(4, 0,
                        AllTeamUpgradeMenu.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY);
                smallIconGT.getCollisionRect(4, 0,
                        PlayerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY);
                smallIconGT.getCollisionRect(4, 0,
                        BowlerSelection.PLAYER_SELECTION_MENU_BAR_COLLISION_ARRAY);
                // Frame 18 fills seven arrays in turn, and the third argument (0 to 6) equals the
                // array index.
                smallIconGT.getCollisionRect(18, 0,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[0]);
                smallIconGT.getCollisionRect(18, 1,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[1]);
                smallIconGT.getCollisionRect(18, 2,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[2]);
                smallIconGT.getCollisionRect(18, 3,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[3]);
                smallIconGT.getCollisionRect(18, 4,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[4]);
                smallIconGT.getCollisionRect(18, 5,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[5]);
                smallIconGT.getCollisionRect(18, 6,
                        NextBowlerMenu.NEXT_BOWLER_MENU_LAST_OVER_SCORES_COLLISION_ARRAYS[6]);

                //Achievements

                WorldOfCricketAchievement.getInstance();


                // With nothing stored, the existing array is cleared in place and keeps its
                // length. With a stored value, the array is replaced, so its length then comes
                // from storage. The two arrays below follow the same rule.
                if (GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE") == null) {
                    for (int i = 0; i < WorldOfCricketAchievement.isAchievemntAcquiry.length; i++) {
                        WorldOfCricketAchievement.isAchievemntAcquiry[i] = false;
                    }
                } else {
                    WorldOfCricketAchievement.isAchievemntAcquiry = (boolean[]) GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_ACHIEVEMENT_ACQUIRE");
                }

                if (GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE") == null) {
                    for (int i = 0; i < WorldOfCricketAchievement.isAchievemnt_CompleteOffline.length; i++) {
                        WorldOfCricketAchievement.isAchievemnt_CompleteOffline[i] = false;
                    }
                } else {
                    WorldOfCricketAchievement.isAchievemnt_CompleteOffline = (boolean[]) GlobalStorage.getInstance().getValue("APPON_STORAGE_NAME_OFFLINE_ACHIEVEMENT_ACQUIRE");
                }

                if (GlobalStorage.getInstance().getValue("APPON_ACHIEVEMENT_CLAIMED") == null) {
                    for (int j = 0; j < WorldOfCricketAchievement.isClaimed.length; j++) {
                        WorldOfCricketAchievement.isClaimed[j] = false;
                    }
                } else {
                    WorldOfCricketAchievement.isClaimed = (boolean[]) GlobalStorage.getInstance().getValue("APPON_ACHIEVEMENT_CLAIMED");
                }
                // Each total is overwritten only when stored; otherwise the value already in
                // WorldOfCricketAchievement remains.
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_FOURS") != null) {
                    WorldOfCricketAchievement.TOTAL_FOURS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_FOURS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_RUNS") != null) {
                    WorldOfCricketAchievement.TOTAL_RUNS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_RUNS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_SIXES") != null) {
                    WorldOfCricketAchievement.TOTAL_SIXES = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_SIXES");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_WICKETS") != null) {
                    WorldOfCricketAchievement.TOTAL_WICKETS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_WICKETS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_TOTAL_WINS") != null) {
                    WorldOfCricketAchievement.TOTAL_WINS = (Integer) GlobalStorage.getInstance().getValue("APPON_TOTAL_WINS");
                }
                if (GlobalStorage.getInstance().getValue("APPON_HATTRICK") != null) {
                    WorldOfCricketAchievement.IS_HATTRICK = (Boolean) GlobalStorage.getInstance().getValue("APPON_HATTRICK");
                }
                // Offline achievements are checked only when signed in. A failure is printed and
                // loading continues.
                try {
                    if (CricketGameActivity.instance.isSignedIn()) {
                        WorldOfCricketAchievement.checkOfflineAchivement();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                FlurryAnalyticsData analytics = FlurryAnalyticsData.getInstance();

                // The user ID is a random 10-character string made on the first launch and saved,
                // so later launches reuse it.
                if (GlobalStorage.getInstance()
                        .getValue("APPON_WOC_userID") != null) {
                    analytics.userID = (String) GlobalStorage.getInstance().getValue(
                            "APPON_WOC_userID");
                } else {
                    analytics.userID = FlurryAnalyticsData.randomString(10);
                    GlobalStorage.getInstance().addValue("" + analytics.userID,
                            "APPON_WOC_userID");
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_CountryCode") != null) {
                    analytics.localeInformation = (String) GlobalStorage.getInstance()
                            .getValue("APPON_WOC_CountryCode");
                } else {
                    // The country is read once and saved, so later changes to the device locale do
                    // not alter the stored value. An empty country or an exception gives
                    // "default".
                    String country;
                    try {
                        country = Locale.getDefault().getCountry();
                        if (country == null || country.trim().length() == 0) {
                            analytics.localeInformation = "default";

                        } else {
                            analytics.localeInformation = country;

                        }
                    } catch (Exception e) {
                        analytics.localeInformation = "default";
                    }
                    GlobalStorage
                            .getInstance()
                            .addValue(
                                    "" + analytics.localeInformation,
                                    "APPON_WOC_CountryCode");
                }

                try {
                    if (GlobalStorage.getInstance().getValue(
                            "APPON_WOC_physicalDay") != null) {
                        Integer.parseInt((String) GlobalStorage
                                .getInstance()
                                .getValue("APPON_WOC_physicalDay"));
                    }

                    // startingDayTime keeps the first-launch time. lastSeenTime always ends as the
                    // current time, and both are saved as strings. If any parse in this try
                    // throws, the saves are skipped and the fields keep the values they already
                    // held.
                    if (GlobalStorage.getInstance().getValue(
                            "APPON_WOC_physicalDayInMill") != null) {

                        analytics.startingDayTime = Long.parseLong((String) GlobalStorage
                                .getInstance().getValue(
                                        "APPON_WOC_physicalDayInMill"));
                        analytics.lastSeenTime = Long
                                .parseLong((String) GlobalStorage
                                        .getInstance()
                                        .getValue(
                                                "APPON_WOC_lastSeenInMill"));
                        analytics.lastSeenTime = System
                                .currentTimeMillis();

                    } else {
                        analytics.lastSeenTime = analytics.startingDayTime = System
                                .currentTimeMillis();
                    }
                    GlobalStorage.getInstance().addValue(
                            "" + analytics.startingDayTime,
                            "APPON_WOC_physicalDayInMill");
                    GlobalStorage.getInstance().addValue(
                            "" + analytics.lastSeenTime,
                            "APPON_WOC_lastSeenInMill");

                } catch (Exception e) {
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_purchaseCount") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_purchaseCount"));
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_renameCount") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_renameCount"));
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_ballCount") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_ballCount"));
                }

                // The stored string is parsed outside any try, so a non-numeric value throws
                // NumberFormatException out of this method. The same holds for the counters below.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_matchesPlayed") != null) {
                    analytics.matchesPlayed = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_matchesPlayed"));
                    // one-time sanity check of the stored match count
                    if (GlobalStorage
                            .getInstance()
                            .getValue(
                                    "APPON_WOC_isMatchesCountChecked") == null) {
                        if (analytics.matchesPlayed < -1
                                || analytics.matchesPlayed > 10000) {
                            analytics.matchesPlayed = 100;
                        }
                        GlobalStorage
                                .getInstance()
                                .addValue(
                                        "checked",
                                        "APPON_WOC_isMatchesCountChecked");
                    }

                } else {
                    // With no stored count, the marker is still saved so the range check never
                    // runs later, and -1 is used as the count.
                    GlobalStorage
                            .getInstance()
                            .addValue(
                                    "checked",
                                    "APPON_WOC_isMatchesCountChecked");
                    analytics.matchesPlayed = -1;
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_totalFours") != null) {
                    analytics.totalFours = Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_totalFours"));
                } else {
                    analytics.totalFours = 0;
                }
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_totalSix") != null) {
                    analytics.totalSix = Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_totalSix"));
                } else {
                    analytics.totalSix = 0;
                }
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_lifetimeInnings") != null) {
                    analytics.lifetimeInnings = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_lifetimeInnings"));
                } else {
                    analytics.lifetimeInnings = 0;
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_lifetimeWon") != null) {
                    analytics.lifetimeWon = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_lifetimeWon"));
                } else {
                    analytics.lifetimeWon = 0;
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_lifetimeLost") != null) {
                    analytics.lifetimeLost = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_lifetimeLost"));
                } else {
                    analytics.lifetimeLost = 0;
                }

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_launchingDate") != null) {
                    analytics.gameStartingDate = (String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_launchingDate");
                } else {
                    // The launch date is built only when none is stored, from startingDayTime as
                    // month/day/year. It is then written back on every launch with the same value.
                    DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
                    analytics.gameStartingDate = df
                            .format(new Date(analytics.startingDayTime));
                }

                GlobalStorage.getInstance().addValue(
                        analytics.gameStartingDate,
                        "APPON_WOC_launchingDate");

                // Each launch adds one to the stored count and saves it: a stored "4" gives 5, and
                // a first launch gives 1.
                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_launchCount") != null) {
                    analytics.launchCounter = Integer
                            .parseInt((String) GlobalStorage.getInstance()
                                    .getValue(
                                            "APPON_WOC_launchCount")) + 1;

                } else {
                    analytics.launchCounter = 1;
                }

                GlobalStorage.getInstance().addValue(
                        "" + analytics.launchCounter,
                        "APPON_WOC_launchCount");

                if (GlobalStorage.getInstance().getValue(
                        "APPON_WOC_upgradeSequence") != null) {
                    Integer.parseInt((String) GlobalStorage
                            .getInstance().getValue(
                                    "APPON_WOC_upgradeSequence"));
                }

                FlurryAnalyticsData.randomString(6);
                boolean isRemovePanelOpen = Constants.RemovePanel_OPEN;


                UserProfile userProfile = ServerConstant.USER_PROFILE;
                // A non-empty device ID sets the Singular and Firebase user IDs and then requests
                // the existing profile. An empty or null ID requests a new profile instead.
                if (userProfile.deviceid != null && userProfile.deviceid.length() > 0 && !userProfile.deviceid.equalsIgnoreCase("")) {
                    Singular.setCustomUserId(userProfile.deviceid);

                    // A Firebase failure is printed and does not stop the profile request.
                    try {
                        CricketGameActivity.instance.mFirebaseAnalytics.setUserId(userProfile.deviceid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    RestHelper restHelper = RestHelper.getInst();
                    MultiplayerHandler$3 onSuccess = new MultiplayerHandler$3(13);
                    MultiplayerHandler$3 onError = new MultiplayerHandler$3(14);
                    restHelper.executeJson("https://services.example", RestHelper.json_object(1),
                            "/api/client/profile/GetProfile.php", onSuccess, onError);
                } else {
                    RestHelper restHelper = RestHelper.getInst();
                    MultiplayerHandler$10$1 onSuccess = new MultiplayerHandler$10$1(this, 1);
                    MultiplayerHandler$3 onError = new MultiplayerHandler$3(15);
                    restHelper.executeJson("https://services.example", RestHelper.json_object(0),
                            "/api/client/profile/CreateProfile.php", onSuccess, onError);
                }
            }

            break;
            case 3: {
                // localizedText starts as null in this class, so it must be set before step 3
                // runs, or this line throws NullPointerException.
                changeFont(localizedText.eventId);
            }

            break;
            case 4: {

                GGHandler.getInstance();
            }
            break;
            case 5: {

                AnimHandler.getInstance();
                try {
                    // Clips load first and the module images are attached afterward. Both scales
                    // are perY minus 100, truncated toward zero: a perY of 137.6 gives 37.0.
                    AnimHandler.COIN_SWIPE_ANIM_GROUP = UStringsKt.loadAnimationGroup(UStringsKt.getFileByteData(CricketGameActivity.instance,
                            "/coin_animation.clips"));
                    ImagePack coinImagePack = new ImagePack(0);
                    byte[] coinModules = GTantra.getFileByteData(WorldOfCricketActivity.activity,
                            "/coin_animation.modules");
                    float coinLoadScale = (int) (ImagePack.perY - 100.0F);
                    coinImagePack.load(coinModules, coinLoadScale, coinLoadScale);
                    ENAnimationGroup coinGroup = AnimHandler.COIN_SWIPE_ANIM_GROUP;
                    coinGroup.imagePack = coinImagePack;
                    float coinPortScale = (int) (ImagePack.perY - 100.0F);
                    coinGroup.port(coinPortScale, coinPortScale);

                    AnimHandler.STARS_ANIM_GROUP = UStringsKt.loadAnimationGroup(UStringsKt.getFileByteData(CricketGameActivity.instance,
                            "/stars.clips"));
                    EffectManager effectManager = EffectManager.getInst();
                    // Animation 9 of the stars group is the one played on a successful upgrade, at
                    // 15 frames per second.
                    effectManager.upgradeSucessFullAnim = AnimHandler.STARS_ANIM_GROUP.getAnimation(9);
                    effectManager.upgradeSucessFullAnim.setAnimationFps(15);
                    ImagePack starsImagePack = new ImagePack(0);
                    byte[] starsModules = GTantra.getFileByteData(WorldOfCricketActivity.activity,
                            "/stars.modules");
                    float starsLoadScale = (int) (ImagePack.perY - 100.0F);
                    starsImagePack.load(starsModules, starsLoadScale, starsLoadScale);
                    ENAnimationGroup starsGroup = AnimHandler.STARS_ANIM_GROUP;
                    starsGroup.imagePack = starsImagePack;
                    float starsPortScale = (int) (ImagePack.perY - 100.0F);
                    starsGroup.port(starsPortScale, starsPortScale);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AnimHandler.loadCanvasAnimGroup(1);
                AnimHandler.loadCanvasAnimGroup(2);
                AnimHandler.loadCanvasAnimGroup(10);

                FtueManager ftueManager = FtueManager.getInstance();
                Constants.FTUE_COACH.loadImage();
                Constants.FTUE_DIRECTION_SELECTION.loadImage();
                Constants.FTUE_DIRECTION_SELECTION_FLIP.loadImage();
                Constants.FTUE_FIELD_DIAL.loadImage();
                AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(8);
                // Reads animation 7 from the coin group loaded above.
                ftueManager.handAnimUp = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(7);
                zzbp.getInstance$1().setFontResource(Constants.ARIAL_B);
                try {
                    ftueManager.popupContainer = com.garlevel.miniframework.Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance,
                            "/ftuePopup.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    // Control 1 exists only after the container loads, so this must follow
                    // loadContainer. A load failure skips it through the same catch.
                    com.garlevel.miniframework.Util.findControl(ftueManager.popupContainer, 1).startAnimation.maxTimer = 200.0F;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            break;
            case 6: {
                TournamentDiseigner.loadWorldCupTournament();
                // Loads menus 0 through 20 inclusive, 21 in all.
                for (int menuIndex = 0; menuIndex <= 20; menuIndex++) {
                    MenuHandler.loadCanvasMenu(menuIndex);
                }
            }
            break;
            case 7: {
                // Sound groups 0 to 4 load here and 5 to 7 in step 8, so all eight are ready only
                // after step 8.
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 0);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 1);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 2);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 3);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 4);
            }
            break;
            case 8: {
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 5);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 6);
                SoundManager.getInstance().initSounds(CricketGameActivity.instance, 7);
                MenuHandler.getInstance();
                // The permanent menu loads last, after every sound group has been initialised.
                MenuHandler.loadPermenentMenu();
            }

            break;
            default:
                break;
        }

    }




}
