/*
 * Shows up to three purchase-offer icons stacked above the bottom button strip on canvas state 2,
 * and opens the matching purchase panel in canvas state 57 when one is tapped. In state 2, paint
 * computes the icon positions and pointerReleased hit-tests taps against them. A hit sets one of
 * three click flags and switches the canvas to 57. In state 57, paint reads those flags to draw a
 * tinted overlay and the chosen panel, and raises the matching Constants panel-open flag.
 * pointerPressed, pointerDragged and pointerReleased then use that flag to route touches. The
 * three set methods clear a click flag and send the canvas from 57 back to 2.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.Analytics;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

/**
 * One lazily created instance holds the layout and click state; paint and pointerReleased are
 * instance methods, while pointerPressed and pointerDragged are static and rely only on the
 * Constants panel-open flags.
 */
public final class PurchasedPopup {

    public static PurchasedPopup purchasePopupInstance;
    /**
     * The icon sizes are computed with a rescale value of 45, and pointerReleased uses them as
     * hit-test rectangles; paint draws the images with the values 40, 40.
     */
    public int padding, removeAds_img_HT, removeAds_img_WD, offerCard_img_WD, offerCard_img_HT;
    public int comboX, comboY, imageWd, imageHt, makeProy, RemoveAds_y;
    public boolean isSuperpackClick, isRemoveAdClick, isMakeAllPlayerPro;


    public static PurchasedPopup getPurchasePopupInstance() {
        if (purchasePopupInstance == null) {
            purchasePopupInstance = new PurchasedPopup();


            // The starting comboX and comboY are replaced each time paint runs in state 2, which
            // sets comboX to padding and stacks the icons from the bottom up.
            purchasePopupInstance.padding = Util.getScaleValue(6, Constants.xScale);
            purchasePopupInstance.comboX = Util.getScaleValue(240, Constants.xScale);

            purchasePopupInstance.comboY = Constants.SCREEN_HEIGHT - Util.getScaleValue(75, Constants.yScale);
            purchasePopupInstance.RemoveAds_y = Constants.SCREEN_HEIGHT - Constants.BUTTON_BG.getHeight();
            purchasePopupInstance.makeProy = 0;


            purchasePopupInstance.imageHt = GraphicsUtil.getRescaleIamgeHeight(Constants.COMBO_PACK.getHeight(), 45);
            purchasePopupInstance.imageWd = GraphicsUtil.getRescaleIamgeWidth(Constants.COMBO_PACK.getWidth(), 45);

            purchasePopupInstance.offerCard_img_HT = GraphicsUtil.getRescaleIamgeHeight(Constants.OFFER_CARD.getHeight(), 45);
            purchasePopupInstance.offerCard_img_WD = GraphicsUtil.getRescaleIamgeWidth(Constants.OFFER_CARD.getWidth(), 45);


            purchasePopupInstance.removeAds_img_HT = GraphicsUtil.getRescaleIamgeHeight(Constants.REMOVE_ADS_IMG.getHeight(), 45);
            purchasePopupInstance.removeAds_img_WD = GraphicsUtil.getRescaleIamgeWidth(Constants.REMOVE_ADS_IMG.getWidth(), 45);
            purchasePopupInstance.isSuperpackClick = false;
            purchasePopupInstance.isRemoveAdClick = false;
            purchasePopupInstance.isMakeAllPlayerPro = false;
        }
        return purchasePopupInstance;
    }

    public final void paint(Canvas canvas, Paint paint) {
        if (WorldOfCricketCanvas.getInstance().worldOfCricketCanvasState == 2) {
            if (FtueManager.getInstance().isFtueComplete()) {


                comboX = padding;
                // Each icon sits directly above the previous one, starting from the top of the
                // button strip, for example SCREEN_HEIGHT 720, BUTTON_BG height 100 and imageHt 80
                // give comboY 540; an offer card height of 70 gives makeProy 470; a remove-ads
                // height of 60 gives RemoveAds_y 410. The positions are computed even for icons
                // that are hidden, so each slot keeps its place.
                comboY = Constants.SCREEN_HEIGHT - Constants.BUTTON_BG.getHeight() - imageHt;

                if (!CricketGameActivity.comboPack_purchased)
                    GraphicsUtil.paintRescaleImage(canvas, Constants.COMBO_PACK.getImage(), comboX, comboY, 40, 40, paint);

                makeProy = comboY - offerCard_img_HT;
                if (!WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED)
                    GraphicsUtil.paintRescaleImage(canvas, Constants.OFFER_CARD.getImage(), comboX, makeProy, 40, 40, paint);

                RemoveAds_y = makeProy - removeAds_img_HT;
                if (!CricketGameActivity.premiumVesion)
                    GraphicsUtil.paintRescaleImage(canvas, Constants.REMOVE_ADS_IMG.getImage(), comboX, RemoveAds_y, 40, 40, paint);


            }
        } else if (WorldOfCricketCanvas.getInstance().worldOfCricketCanvasState == 57) {
            // If more than one click flag is set, make-pro takes precedence over the super pack,
            // and the super pack over remove-ads; the panel-open flags raised here are not cleared
            // anywhere in this class.
            if (isMakeAllPlayerPro) {
                Constants.isMaxProComboPanelOpen = true;
                Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
                MenuHandler.getInstance().makeProContainer.paintUI(canvas, paint);
            } else if (isSuperpackClick) {
                Constants.isSuperSaverComboPanelOpen = true;
                Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
                MenuHandler.getInstance().comboPackPurchseMenuContainer.paintUI(canvas, paint);
            } else if (isRemoveAdClick) {
                Constants.isRemovePanelOpen = true;
                Tinter.getInstance().paintAplha(180, canvas, Tinter.getInstance().normalPaint);
                Analytics.getInstance().paint(canvas, paint);
            }

        }


    }

    /**
     * Touches are routed in the order remove-ads, super-saver, max-pro, which is the reverse of
     * the precedence paint uses for the click flags.
     */
    public static void pointerPressed(int x, int y) {
        if (WorldOfCricketCanvas.worldOfCricketCanvasState != 57)
            return;
        if (Constants.isRemovePanelOpen) {
            Analytics.getInstance().pointerPressed(x, y);
        } else if (Constants.isSuperSaverComboPanelOpen) {
            MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerPressed(x, y);
        } else if (Constants.isMaxProComboPanelOpen) {
            MenuHandler.getInstance().makeProContainer.pointerPressed(x, y);

        }


    }

    public static void pointerDragged(int x, int y) {
        if (WorldOfCricketCanvas.worldOfCricketCanvasState != 57)
            return;
        if (Constants.isRemovePanelOpen) {
            Analytics.getInstance().pointerDragged(x, y);
        } else if (Constants.isSuperSaverComboPanelOpen) {
            MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerDragged(x, y);
        } else if (Constants.isMaxProComboPanelOpen) {
            MenuHandler.getInstance().makeProContainer.pointerDragged(x, y);
        }


    }

    public final void pointerReleased(int x, int y) {

        // Until the first-time user experience is complete, taps are ignored in both canvas
        // states, matching paint, which draws no icons then.
        if (!FtueManager.getInstance().isFtueComplete()) {
            return;
        }
        int worldOfCricketCanvasState = WorldOfCricketCanvas.worldOfCricketCanvasState;
        if (worldOfCricketCanvasState == 2) {
            // The icons are tested in the order combo pack, remove-ads, offer card, each only
            // while it is still unpurchased; the first hit returns, so at most one click flag is
            // set per release.
            if (!CricketGameActivity.comboPack_purchased)
                if (com.garlevel.util.Util.isInRect(comboX, comboY, imageWd, imageHt, x, y)) {
                    isSuperpackClick = true;
                    WorldOfCricketCanvas.getInstance().setWorldOfCricketCanvasState(57);
                    return;
                }
            if (!CricketGameActivity.premiumVesion)
                if (com.garlevel.util.Util.isInRect(comboX, RemoveAds_y, removeAds_img_WD, removeAds_img_HT, x, y)) {
                    isRemoveAdClick = true;

                    WorldOfCricketCanvas.getInstance().setWorldOfCricketCanvasState(57);
                    return;
                }


            // This is the last test, so no return is needed after switching the state.
            if (!WorldOfCricketActivity.ALL_TEAM_PLAYER_PRO_PACK_PURCHASED)
                if (com.garlevel.util.Util.isInRect(comboX, makeProy, offerCard_img_WD, offerCard_img_HT, x, y)) {
                    isMakeAllPlayerPro = true;

                    WorldOfCricketCanvas.getInstance().setWorldOfCricketCanvasState(57);
                }
        } else if (worldOfCricketCanvasState == 57) {


            if (Constants.isRemovePanelOpen) {
                Analytics.getInstance().pointerReleased(x, y);
                // After the remove-ads panel handles the release, the AppOnAds close-ads flag is
                // turned off.
                AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS = false;
            } else if (Constants.isSuperSaverComboPanelOpen) {
                MenuHandler.getInstance().comboPackPurchseMenuContainer.pointerReleased(x, y);
            } else if (Constants.isMaxProComboPanelOpen) {
                MenuHandler.getInstance().makeProContainer.pointerReleased(x, y);
            }


        }
    }

    /**
     * The three setters differ only in which click flag they clear; the canvas goes back to state
     * 2 only if it is still in 57, and the Constants panel-open flags are left as they are.
     */
    public final void setSuperpackClick() {
        isSuperpackClick = false;
        if (WorldOfCricketCanvas.getInstance().worldOfCricketCanvasState == 57) {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
        }
    }

    public final void setRemoveAdClick() {
        isRemoveAdClick = false;
        if (WorldOfCricketCanvas.getInstance().worldOfCricketCanvasState == 57) {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
        }
    }

    public final void setMakeAllPlayerPro() {
        isMakeAllPlayerPro = false;
        if (WorldOfCricketCanvas.getInstance().worldOfCricketCanvasState == 57) {
            WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
        }
    }


}
