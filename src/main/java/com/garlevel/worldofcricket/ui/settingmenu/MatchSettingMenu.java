/*
 * Builds and drives the match-settings screen. A lazily created singleton keeps two static
 * MatchSettingInformation records: one for quick play, and one used when
 * Constants.CURRENT_PLAY_MODE_STATE is 3. getQuickPlayMatchSettingInformation picks between them.
 * load places the back and next buttons, reads both records from storage, inflates the menu
 * container from "/settingMenu.menuex" and adjusts its layout. reset, resetData and the other
 * refresh methods look up controls by id in the container that load stores on MenuHandler, so load
 * has to run first. pointerReleased saves both records on "next", copies match count, difficulty
 * and total balls into Constants, switches canvas state, and then passes the touch to the
 * container.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.app.AlertDialog;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.MenuSerilize;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.DialogClickListener;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;
import com.garlevel.miniframework.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.garlevel.util.Serilize;

public final class MatchSettingMenu {
    /**
     * Shared menu object, created on the first getInstance call. The static helpers in this class
     * reach the menu through getInstance.
     */
    public static MatchSettingMenu instance;
    /**
     * loadSetting replaces these objects rather than updating them, so a reference taken before a
     * load keeps pointing at the old record.
     */
    public static MatchSettingInformation quickPlayMatchSettingInformation = new MatchSettingInformation();
    public static MatchSettingInformation testMatchSettingInformation = new MatchSettingInformation();
    /**
     * Storage keys under which saveSetting writes, and loadSetting reads, the serialized records.
     * They are set in the constructor.
     */
    public String RMS_QUICK_PLAY;
    public String RMS_TEST_MATCH;
    public Button leftButton;
    public Button rightButton;
    /**
     * Starts at -1. OnBackPressed returns to canvas state 9 only when this is exactly 9; any other
     * value returns to state 2.
     */
    public int backStateToSet = -1;
    public int stadium_kolkata = -1, stadium_melbourne = -1;
    public boolean stadium_video_ad_kolkatta = false, stadium_video_ad_melbourne = false, useCoins_stadium_3 = false,
            useCoins_stadium_2 = false, isKolkatta_equip = false, ismelbourne_equip = false;

    public static MatchSettingMenu getInstance() {
        if (instance == null) {
            instance = new MatchSettingMenu();
        }
        return instance;
    }

    public MatchSettingMenu() {
        RMS_QUICK_PLAY = "appon_quick_play";
        RMS_TEST_MATCH = "appon_test_match";
        leftButton = new Button();
        rightButton = new Button();

    }

    /**
     * Returns the test-match record when play mode is 3 and the quick-play record otherwise. Reads
     * and writes of settings in this class go through it, so the play mode must be set before the
     * screen is used.
     */
    public static MatchSettingInformation getQuickPlayMatchSettingInformation() {
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            return testMatchSettingInformation;
        }
        return quickPlayMatchSettingInformation;
    }

    /**
     * While the FTUE is on and at state 2, a back press is ignored completely and the canvas state
     * does not change.
     */
    public void OnBackPressed() {

        if (FtueManager.getInstance().isFtueOn()) {
            if (FtueManager.getInstance().currentFtueState == 2) {
                return;
            }
        }
        if (backStateToSet == 9) {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(9);
        } else {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
        }

    }

    /**
     * For s = 0, stadium 0 is marked unlocked and the flags for 1 and 2 are cleared. For 1 or 2,
     * only that stadium's flag is set and the others are left as they were. Any other s does
     * nothing. Each handled case selects the stadium and refreshes the three stadium controls.
     */
    public static void SelectedStadium(int s) {
        if (s == 0) {
            MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[0] = true;
            MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[1] = false;
            MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[2] = false;
            MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(0);
            MatchSettingMenu.getInstance().resetData();
        }
        if (s == 1) {
            MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[1] = true;
            MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(1);
            MatchSettingMenu.getInstance().resetData();
        }
        if (s == 2) {
            MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[2] = true;
            MatchSettingMenu.getQuickPlayMatchSettingInformation().setStediumId(2);
            MatchSettingMenu.getInstance().resetData();
        }

    }

    /**
     * Copies the three unlock flags of the active record into the stadium controls with ids 34, 35
     * and 36, passing stadium index 0, 1 and 2. Unlike resetStediumData, it neither saves nor
     * reloads.
     */
    public static void resetData() {
        MatchSettingMenuStediumCustCtrl stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler
                .getInstance().matchSettingMenuContainer, 34);
        stadiumMenuContainer.reset(0, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[0]);
        stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                35);
        stadiumMenuContainer.reset(1, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[1]);
        stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                36);
        stadiumMenuContainer.reset(2, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[2]);

    }

    /**
     * The Yes button hands pos to OversUnlockClickListener with classId 0 and this menu as owner.
     * A confirmed purchase therefore updates the active record and calls resetoversData here. The
     * title argument becomes the dialog message.
     */
    public void getAlerDialog(final int pos, String title) {
        new AlertDialog.Builder(CricketGameActivity.instance)
                .setTitle(StringConstant.CONFIRM_UNLCOK_TITLE).setMessage(title)
                .setPositiveButton(StringConstant.YES, new OversUnlockClickListener(pos, 0, this
                )).setNegativeButton(StringConstant.NO, new DialogClickListener(7)).show();
    }


    public void load() {
        // Margins are scaled from base values of 15 and 5. Both buttons sit that far above the
        // bottom edge, one at the left and one mirrored at the right, at x = SCREEN_WIDTH -
        // (offset + w).
        int backLeftOffset = Util.getScaleValue(15, Constants.xScale);
        int backTopOffset = Util.getScaleValue(5, Constants.yScale);
        int w = Constants.BUTTON_BG.getWidth();
        int h = Constants.BUTTON_BG.getHeight();
        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), backLeftOffset, Constants.SCREEN_HEIGHT - (h + backTopOffset), w, h);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), Constants.SCREEN_WIDTH - (backLeftOffset + w), Constants.SCREEN_HEIGHT - (h + backTopOffset), w, h);
        // The stored records are read before the container is built, so the stadium refresh below
        // sees the saved unlock flags.
        loadSetting();
        try {
            ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
            byte[] menuByteData = GTantra.getFileByteData(CricketGameActivity.instance, "/settingMenu.menuex");
            MenuHandler.getInstance().matchSettingMenuContainer = Util.loadContainer(menuByteData, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            // Stadiums 1 and 2 are forced unlocked on every load, whatever was stored.
            // resetStediumData then saves that state.
            getQuickPlayMatchSettingInformation().stediumUnlock[1] = true;
            getQuickPlayMatchSettingInformation().stediumUnlock[2] = true;
            MatchSettingMenu.getInstance().resetStediumData();
            MenuHandler
                    .getInstance()
                    .matchSettingMenuContainer
                    .setEventManager(new AppOnAds2(this, 21));

        } catch (Exception e) {
            // A failure here is only logged, and the layout steps below still run against whatever
            // container MenuHandler holds.
            e.printStackTrace();
        }
        MatchSettingMenu.getInstance().resetStediumData();

        Container stadiumMenuContainer = (Container) Util.findControl(MenuHandler
                .getInstance().matchSettingMenuContainer, 3);
        // Container 3 gets 80 scaled units of extra height and container 19 gets 25, both with
        // sizeSettingY set to 2.
        stadiumMenuContainer.additionalHeight = Util.getScaleValue(80, Constants.yScale);
        stadiumMenuContainer.sizeSettingY = 2;

        Container oversMenuContainer = (Container) Util.findControl(MenuHandler
                .getInstance().matchSettingMenuContainer, 19);
        oversMenuContainer.additionalHeight = Util.getScaleValue(25, Constants.yScale);
        oversMenuContainer.sizeSettingY = 2;
        // On "lres" or "mres" resource directories, container 1 is widened to weight 99 and the
        // extra vertical padding of container 30 is removed.
        if (Resources.resDirectory.equalsIgnoreCase("lres") || Resources.resDirectory.equalsIgnoreCase("mres")) {
            Container lowreslayout = (Container) Util.findControl(MenuHandler
                    .getInstance().matchSettingMenuContainer, 1);
            lowreslayout.widthWeight = 99;
            Container lowreslayout1 = (Container) Util.findControl(MenuHandler
                    .getInstance().matchSettingMenuContainer, 30);
            lowreslayout1.relativeLayout.additionalPaddingY = 0;
        }
        // Realigning after the size changes lets the layout use the new heights and weights.
        Util.reallignContainer(MenuHandler.getInstance().matchSettingMenuContainer);

    }

    /**
     * Each record is read and deserialized on its own. When nothing is stored (null data), the
     * current object stays. An exception for one record is logged and does not stop the other.
     */
    public void loadSetting() {
        try {
            byte[] recordData = com.garlevel.worldofcricket.accessories.Util.getRmsData(RMS_QUICK_PLAY);
            if (recordData != null) {
                quickPlayMatchSettingInformation = (MatchSettingInformation) Serilize
                        .deserialize(new ByteArrayInputStream(recordData), MenuSerilize.getSyncInstance());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            byte[] recordData = com.garlevel.worldofcricket.accessories.Util.getRmsData(RMS_TEST_MATCH);
            if (recordData != null) {
                testMatchSettingInformation = (MatchSettingInformation) Serilize
                        .deserialize(new ByteArrayInputStream(recordData), MenuSerilize.getSyncInstance());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both records are written whatever the play mode. Each has its own try block, so a failure
     * writing one does not prevent writing the other.
     */
    public void saveSetting() {
        try {
            ByteArrayOutputStream quickPlayOutputStream = new ByteArrayOutputStream();
            Serilize.serialize(quickPlayMatchSettingInformation, quickPlayOutputStream);
            byte[] quickPlayData = quickPlayOutputStream.toByteArray();
            com.garlevel.worldofcricket.accessories.Util.updateRecord(RMS_QUICK_PLAY, quickPlayData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ByteArrayOutputStream testMatchOutputStream = new ByteArrayOutputStream();
            Serilize.serialize(testMatchSettingInformation, testMatchOutputStream);
            byte[] testMatchData = testMatchOutputStream.toByteArray();
            com.garlevel.worldofcricket.accessories.Util.updateRecord(RMS_TEST_MATCH, testMatchData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void pointerReleased(int x, int y) {
        if (leftButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            OnBackPressed();
        } else if (rightButton.isButtonReleased(x, y)) {
            SoundManager.getInstance().playSound(17);
            saveSetting();
            // number of matches for the selected series
            int overs = 0;
            // Series index 1 gives 3 matches in mode 3 and 2 otherwise. Index 2 gives 5 or 3. Any
            // other index, including 0, gives 1. These match the series values that reset assigns
            // to the series controls.
            switch (getQuickPlayMatchSettingInformation().selectedSeriesIndex) {
                case 1:
                    if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        overs = 3;
                    } else {
                        overs = 2;
                    }
                    break;
                case 2:
                    if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                        overs = 5;
                    } else {
                        overs = 3;
                    }
                    break;
                default:
                    overs = 1;
                    break;
            }
            Constants.CURRENT_MATCH_COUNT = overs;
            Constants.CURRENT_MATCH_DIFFICULTY = getQuickPlayMatchSettingInformation().difficultylevel;
            // Each over is six balls, so a record whose selected overs index maps to 5 overs gives
            // TOTAL_BALLS = 30.
            Constants.TOTAL_BALLS = getQuickPlayMatchSettingInformation().getOversByIndex(
                    getQuickPlayMatchSettingInformation().matchOversIndex)
                    * 6;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(10);

        }
        // In FTUE state 2 the container does not get the touch, so only the two buttons respond.
        // Unlike OnBackPressed, this check does not test isFtueOn.
        if (FtueManager.getInstance().currentFtueState == 2) {

            return;
        }
        // The touch reaches the container even after a button has handled it.
        MenuHandler.getInstance().matchSettingMenuContainer.pointerReleased(x, y);
    }

    /**
     * Reloads the stored records first, which drops any change made to the static records since
     * the last save.
     */
    public void reset() {

        loadSetting();
        if (Constants.CURRENT_PLAY_MODE_STATE == 0) {
            BowlerSideSelect.getInstance().leftSideSelected = false;

        }
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            BowlerSideSelect.getInstance().leftSideSelected = false;

        }
        MatchSettingMenuStediumCustCtrl stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler
                .getInstance().matchSettingMenuContainer, 34);

        stadiumMenuContainer.reset(0, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[0]);
        stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                35);
        stadiumMenuContainer.reset(1, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[1]);
        stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                36);
        stadiumMenuContainer.reset(2, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[2]);


        Container difficultyContainer = (Container) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                21);
        MatchSettingMenuDifficultyLvlCustCtrl custctrl;
        // When the difficulty container has fewer than 3 children, child 0 gets level 0 and every
        // other child gets level 2. With 3 or more, each child gets its own index.
        for (int i = 0; i < difficultyContainer.getSize(); i++) {
            custctrl = (MatchSettingMenuDifficultyLvlCustCtrl) difficultyContainer.getChild(i);
            if (difficultyContainer.getSize() < 3) {
                if (i > 0) {
                    custctrl.reset(2);
                } else {
                    custctrl.reset(i);
                }
            } else {
                custctrl.reset(i);
            }

        }
        // With 3 or more children, the middle one is removed after the loop. Trace: 3 children are
        // reset with 0, 1 and 2, then child 1 is removed. On the next reset 2 children remain, and
        // they get 0 and 2.
        if (difficultyContainer.getSize() >= 3) {
            difficultyContainer.removeChildren((MatchSettingMenuDifficultyLvlCustCtrl) difficultyContainer.getChild(1));
        }

        Container seriesContainer = (Container) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                30);
        MatchSettingMenuSeriesCustCtrl custCtrl;

        // Each series child stores its position, and the match count for that position: 1, 3 and 5
        // in mode 3, otherwise 1, 2 and 3.
        for (int series = 0; series < seriesContainer.getSize(); series++) {
            custCtrl = (MatchSettingMenuSeriesCustCtrl) seriesContainer.getChild(series);

            if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                if (series == 1) {
                    custCtrl.series = 3;
                } else if (series == 2) {
                    custCtrl.series = 5;
                } else {
                    custCtrl.series = 1;
                }
            } else {
                if (series == 1) {
                    custCtrl.series = 2;
                } else if (series == 2) {
                    custCtrl.series = 3;
                } else {
                    custCtrl.series = 1;
                }
            }
            custCtrl.index = series;
        }

        Container oversContainer = (Container) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                12);

        MatchSettingMenuOversCustCtrl oversCustCtrl;

        // Each overs child gets its position, the overs count that the active record gives for
        // that index, and its unlock state from Constants. resetoversData performs the same step
        // and then saves.
        for (int overs = 0; overs < oversContainer.getSize(); overs++) {
            oversCustCtrl = (MatchSettingMenuOversCustCtrl) oversContainer.getChild(overs);
            int countOver = getQuickPlayMatchSettingInformation().getOversByIndex(overs);
            boolean islock = Constants.getIsOverUnlockedToPlay(overs);
            oversCustCtrl.index = overs;
            oversCustCtrl.overCount = countOver;
            oversCustCtrl.isUnLocked = islock;
        }

        // Control 37 is the screen title, with a dark blue background and 30 scaled units of extra
        // height. Controls 6, 11, 29 and 20 are section headings that share palette 6.
        TextControl titleControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                37);
        titleControl.setPallate(0);
        titleControl.selectionPallate = 0;
        titleControl.bgType = 2;
        titleControl.setBgColor(Constants.blueDarkColor);
        titleControl.additionalHeight = Util.getScaleValue(30, Constants.yScale);
        titleControl.text = StringConstant.MATCH_SETTING_TITLE;

        titleControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                6);
        titleControl.setPallate(6);
        titleControl.selectionPallate = 6;
        titleControl.text = StringConstant.MATCH_SETTING_STEDIUM_TITLE;

        titleControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                11);
        titleControl.setPallate(6);
        titleControl.selectionPallate = 6;
        titleControl.text = StringConstant.MATCH_SETTING_OVERS_TITLE;

        titleControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                29);

        titleControl.setPallate(6);
        titleControl.selectionPallate = 6;
        titleControl.text = StringConstant.MATCH_SETTING_SERIES_TITLE;

        titleControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                20);
        titleControl.setPallate(6);
        titleControl.selectionPallate = 6;
        titleControl.topInBound = Util.getScaleValue(10, Constants.yScale);
        titleControl.text = StringConstant.MATCH_SETTING_DIFFICULTY_TITLE;

        // Realigning after the texts and heights change lets the new sizes take effect.
        Util.reallignContainer(MenuHandler.getInstance().matchSettingMenuContainer);

        // In FTUE state 2, back is disabled and the FTUE block is sized to the next button's
        // bounds, which load must already have set. Otherwise back is re-enabled.
        if (FtueManager.getInstance().isFtueOn()
                && FtueManager.getInstance().currentFtueState == 2) {
            leftButton.isDisabled = true;
            FtueManager.getInstance().setFtueBlockSize(rightButton.buttonX, rightButton.buttonY, rightButton.buttonW,
                    rightButton.buttonH);
            FtueManager.getInstance().isFtueInputEnable = false;

        } else {
            leftButton.isDisabled = false;
        }

        Analytics.getInst14().setText();
        Util.reallignContainer(MenuHandler.getInstance().oversUnlockMenuContainer);

    }

    /**
     * Refreshes the three stadium controls, then saves and reloads. The reload replaces the static
     * records with freshly deserialized copies.
     */
    public void resetStediumData() {
        MatchSettingMenuStediumCustCtrl stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler
                .getInstance().matchSettingMenuContainer, 34);

        stadiumMenuContainer.reset(0, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[0]);
        stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                35);
        stadiumMenuContainer.reset(1, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[1]);
        stadiumMenuContainer = (MatchSettingMenuStediumCustCtrl) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                36);
        stadiumMenuContainer.reset(2, MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumUnlock[2]);
        saveSetting();
        loadSetting();

    }

    /**
     * Refreshes the overs controls, for example after a purchase marks a slot unlocked, and saves
     * both records so the new matchOversIndex is kept.
     */
    public void resetoversData() {
        Container oversContainer = (Container) Util.findControl(MenuHandler.getInstance().matchSettingMenuContainer,
                12);

        MatchSettingMenuOversCustCtrl oversCustCtrl;


        for (int overs = 0; overs < oversContainer.getSize(); overs++) {
            oversCustCtrl = (MatchSettingMenuOversCustCtrl) oversContainer.getChild(overs);
            int countOver = getQuickPlayMatchSettingInformation().getOversByIndex(overs);
            boolean islock = Constants.getIsOverUnlockedToPlay(overs);
            oversCustCtrl.index = overs;
            oversCustCtrl.overCount = countOver;
            oversCustCtrl.isUnLocked = islock;
        }
        saveSetting();
    }
}
