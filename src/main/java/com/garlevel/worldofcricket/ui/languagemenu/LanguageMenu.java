/*
 * Drives the language-selection screen as a lazily created singleton. getInstance sets scaled
 * sizes, colours and two buttons once; load places the back and next buttons in the bottom
 * corners, registers a font and two images with ResourceManager, parses the menu container into
 * MenuHandler and styles controls 1 to 3. reset then syncs the selection with the current language
 * and sets the title on control 4, so it needs load to have built the container first.
 * gotoNextState applies a changed language and switches the canvas to state 2.
 */
package com.garlevel.worldofcricket.ui.languagemenu;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.worldofcricket.ui.mainmenu.WorldOfCricketMainMenu;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.miniframework.ResourceManager;

public final class LanguageMenu {

    public Button leftButton, rightButton;
    public int customWidth;
    public int customHeight;
    public int offset;
    public int innerColor;
    public int outerColor;
    public int innerSelColor;
    public int outerSelColor;

    public static LanguageMenu instance;
    public int languageSelectedindex = 0;
    public static GFont font = null;
    public boolean isEnglishPressed = false,
            isHindiPressed = false,
            isTamilPressed = false,
            isTeluguPressed = false,
            isMarathiPressed = false,
            isBengaliPressed = false,
            isKanadaPressed = false,
            loadedAtFirst = false;

    
    /**
     * Fields are filled only on the first call; later calls return the same object unchanged, so
     * edits made after creation persist.
     */
    public static LanguageMenu getInstance() {

        if (instance == null) {

            instance = new LanguageMenu();
            // Base sizes 200x80 and offset 4 are scaled by the screen scale factors, with offset
            // following the vertical scale.
            instance.customWidth = Util.getScaleValue(200, Constants.xScale);
            instance.customHeight = Util.getScaleValue(80, Constants.yScale);
            instance.offset = Util.getScaleValue(4, Constants.yScale);
            instance.innerColor = 0xFF353D6B;
            instance.outerColor = 0xFF034E91;
            instance.innerSelColor = 0xFFFFBB24;
            instance.outerSelColor = 0xFFC08E1B;
            instance.languageSelectedindex = 0;

            instance.isEnglishPressed = false;
            instance.isHindiPressed = false;
            instance.isTamilPressed = false;
            instance.isTeluguPressed = false;
            instance.isMarathiPressed = false;
            instance.isBengaliPressed = false;
            instance.isKanadaPressed = false;
            instance.loadedAtFirst = false;
            instance.leftButton = new Button();
            instance.rightButton = new Button();
        }

        return instance;
    }

    /**
     * Expects getInstance to have created leftButton and rightButton, since both are used without
     * a null check.
     */
    public void load() {

        int xOffset = Util.getScaleValue(15, Constants.xScale);
        int yOffset = Util.getScaleValue(5, Constants.yScale);
        int width = Constants.BUTTON_BG.getWidth();
        int height = Constants.BUTTON_BG.getHeight();
        int x = xOffset;
        // Puts the buttons yOffset above the bottom edge; with SCREEN_HEIGHT 720, height 100 and
        // yOffset 5, y is 615.
        int y = Constants.SCREEN_HEIGHT - (height + yOffset);

        leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), x, y, width, height);

        // x still holds xOffset here, so this mirrors the left button: with SCREEN_WIDTH 1280,
        // width 120 and xOffset 15, x is 1145 and the right edge sits 15 from the screen edge.
        x = Constants.SCREEN_WIDTH - (width + x);
        rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), x, y, width, height);

        try {

            // The font is static, so it is built on the first load and reused by later loads.
            if (font == null) {

                font = new GFont(0, "NotoSansDevanagari-Bold.ttf", WorldOfCricketActivity.activity);
            }
            Constants.CROSS_IMG.loadImage();

            ResourceManager.getInstance().setFontResource(font);
            // Slots 0 and 1 are filled before the container is parsed below.
            ResourceManager.getInstance().setImageResource(Constants.SETTING_ICON.getImage(), 0);
            ResourceManager.getInstance().setImageResource(Constants.CROSS_IMG.getImage(), 1);

            MenuHandler.getInstance().languageMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/" + "LanguageMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
            MenuHandler.getInstance().languageMenuContainer.setEventManager(new AppOnAds2(this, 13));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Controls are found by id inside the parsed container and their properties are changed in
        // place.
        Control control = Util.findControl(MenuHandler.getInstance().languageMenuContainer, 1);
        control.widthWeight = 70;
        control.heightWeight = 70;

        Control showMenu = Util.findControl(MenuHandler.getInstance().languageMenuContainer, 2);
        showMenu.setBgColor(0xFF353D6B);
        showMenu.setSelectionBgColor(0xFF353D6B);
        showMenu.borderColor = 0xffffffff;
        showMenu.selectionBorderColor = 0xffffffff;
        showMenu.bgType = 2;

        Control infoBtn = Util.findControl(MenuHandler.getInstance().languageMenuContainer, 3);
        infoBtn.setBgColor(0x90000000);
        infoBtn.setSelectionBgColor(0x90000000);
        infoBtn.borderColor = 0xffffffff;
        infoBtn.selectionBorderColor = 0xffffffff;
        infoBtn.bgType = 0;

        // Realigning after the edits makes the layout take up the new weights and colours.
        Util.reallignContainer(MenuHandler.getInstance().languageMenuContainer);

    }

    // Localization is disabled for the "lres" and "mres" resource sets
    public static boolean isLocalizationEnabeled() {
        // The match ignores case, so "LRES" also disables localization; any other directory
        // enables it.
        if (Resources.resDirectory.equalsIgnoreCase("lres")) {
            return false;
        } else if (Resources.resDirectory.equalsIgnoreCase("mres")) {
            return false;
        }
        return true;
    }

    public void reset() {

        // Starting from the active language's eventId means gotoNextState sees no change unless
        // the user picks another entry.
        languageSelectedindex = WorldOfCricketCanvas.localizedText.eventId;
        TextControl physicalStoreTitle = (TextControl) Util.findControl(MenuHandler.getInstance().languageMenuContainer, 4);
        physicalStoreTitle.setPallate(0);
        physicalStoreTitle.selectionPallate = 0;
        physicalStoreTitle.text = "SELECT LANGUAGE";
        Util.reallignContainer(MenuHandler.getInstance().languageMenuContainer);

    }

    public void gotoNextState() {
        // The language switch, font change and sheet reload run only when the selection differs,
        // in that order.
        if (WorldOfCricketCanvas.localizedText.eventId != languageSelectedindex) {

            WorldOfCricketCanvas.localizedText.languageSelected(languageSelectedindex);
            WorldOfCricketCanvas.getInstance().changeFont(languageSelectedindex);
            WorldOfCricketCanvas.getInstance().loadexcelSheet();

        }

        // Clearing the flag makes later visits take the else branch, so only the first exit uses
        // delay 0; both branches move to state 2.
        if (loadedAtFirst) {
            loadedAtFirst = false;
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
            WorldOfCricketMainMenu.getInstance().currentDelay = 0;

        } else {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
            WorldOfCricketMainMenu.getInstance().currentDelay = 1;
        }

    }

}
