/*
 * Draws one entry of the stadium list in the match settings menu, in one of two shapes. When id is
 * 41, 42 or 43 it is a short strip: 41 and 42 offer a stadium for a reward video or coins while
 * that stadium is not equipped, and 43 draws nothing. Any other id gives a stadium card with a
 * border block, the stadium picture, a name strip and, when locked, a download image. reset
 * computes the card layout from the stadium picture and must run before a card is painted.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public final class MatchSettingMenuStediumCustCtrl extends CustomControl {

    /**
     * These are scaled once in the constructor, with width and card height taken from yScale.
     * preferHeight_video is the height getPreferredHeight returns for the short strips.
     */
    public final int preferWidth, preferHeight, preferHeight_video;
    public final int offset, img_w, img_h;
    public int stediumImagePaintX, stediumImagePaintY;
    /**
     * These are static, so every instance shares them and the last constructor or reset call sets
     * them for all. stediumStripWidth follows preferWidth, which each constructor computes with
     * the same formula.
     */
    public static int border, stediumStripHeight, stediumStripWidth;
    public final int padding;
    /**
     * This layout is computed by reset; every field here is zero until reset runs.
     */
    public int stediumBgW, stediumBgH, borderW, borderH, stediumStripX, stediumStripY;
    public boolean isUnlocked = false;

    /**
     * Holds the group ID passed to the constructor. paint and getPreferredHeight switch on it.
     */
    public int id = -1;

    public MatchSettingMenuStediumCustCtrl(int groupID, int identifier) {
        // The superclass receives groupID, but identifier is replaced with the second argument a
        // few lines below, while id keeps groupID.
        super(groupID);
        offset = Util.getScaleValue(4, Constants.xScale);
        // The icon size is computed once from the video icon. The coin branch also uses img_w to
        // place its text, so both strip variants line up.
        img_w = GraphicsUtil.getRescaleIamgeWidth(Constants.VIDEO_AD_MENU_ICON.getWidth(), 70);
        img_h = GraphicsUtil.getRescaleIamgeHeight(Constants.VIDEO_AD_MENU_ICON.getHeight(), 70);
        this.identifier = identifier;
        this.id = groupID;
        preferWidth = Util.getScaleValue(184, Constants.yScale);
        preferHeight = Util.getScaleValue(280, Constants.yScale);
        preferHeight_video = Util.getScaleValue(50, Constants.yScale);
        border = Util.getScaleValue(5, Constants.yScale);
        padding = Util.getScaleValue(10, Constants.yScale);

    }

    @Override
    public int getPreferredWidth() {
        return preferWidth;
    }

    @Override
    public int getPreferredHeight() {
        // 41, 42 and 43 are the short video / coin unlock strips
        if (id == 41 ||
                id == 42 ||
                id == 43) {
            return preferHeight_video;
        }
        return preferHeight;

    }

    @Override
    public void callpointerPressed(int pointXPosition, int pointYPosition) {

    }

    @Override
    public void callpointerDragged() {

    }

    @Override
    public void callpointerRealease(int pointXPosition, int pointYPosition) {

    }

    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public void paint(Canvas canvas, Paint paint) {

        // xOffset equals offset. Strip text starts at xOffset + img_w + offset, to the right of
        // the icon.
        int xOffset = offset;

        // Kolkata unlock strip
        if (id == 41) {

            // The strip is drawn only while this stadium is not equipped. Once equipped, the
            // control paints nothing but still reports the short strip height.
            if (!MatchSettingMenu.getInstance().isKolkatta_equip) {

                // With a reward video ready, the strip shows the video icon and Watch_video.
                // Otherwise it shows frame 21 of GGHandler.SMALL_ICON_GG and a coins label.
                if (EncruptedCurrency.getInstance().isRewardVideoAviable()) {

                    GraphicsUtil.fillDoubleRect(0, 0, preferWidth, preferHeight_video, border, -16600319, -16600319, canvas, paint);
                    Bitmap bitmap = Constants.VIDEO_AD_MENU_ICON.getImage();
                    GraphicsUtil.drawScaledBitmap(bitmap, offset, (preferHeight_video >> 1) + border, img_w, img_h, 64, canvas, paint);

                    Constants.ARIAL_B.setColor(34);
                    int strHeight = Constants.ARIAL_B.getStringHeight(StringConstant.Watch_video);
                    // The two text lines straddle the centre. With preferHeight_video 50,
                    // strHeight 20 and padding 10, the first is drawn at y (50 - 20) / 2 - 10 = 5
                    // and the second at 25.
                    Constants.ARIAL_B.drawString(canvas, StringConstant.Watch_video, xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) - padding, 0);

                    Constants.ARIAL_B.setColor(44);
                    // The second line reads Use when stadium_kolkata is 2, and 1 Time Use for any
                    // other value.
                    if (MatchSettingMenu.getInstance().stadium_kolkata == 2) {
                        strHeight = Constants.ARIAL_B.getStringHeight("use");
                        Constants.ARIAL_B.drawString(canvas, "Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    } else {

                        strHeight = Constants.ARIAL_B.getStringHeight("1 Time Use");
                        Constants.ARIAL_B.drawString(canvas, "1 Time Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    }

                } else {
                    GraphicsUtil.fillDoubleRect(0, 0, preferWidth, preferHeight_video, border, -16600319, -16600319, canvas, paint);
                    GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 21, offset, (preferHeight_video >> 1) + Util.getScaleValue(2, Constants.yScale) - (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1), 0);

                    Constants.ARIAL_B.setColor(34);
                    int strHeight = Constants.ARIAL_B.getStringHeight(StringConstant.Coins_100);
                    Constants.ARIAL_B.drawString(canvas, StringConstant.Coins_100, xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) - padding, 0);

                    Constants.ARIAL_B.setColor(44);
                    if (MatchSettingMenu.getInstance().stadium_kolkata == 2) {
                        strHeight = Constants.ARIAL_B.getStringHeight("use");
                        Constants.ARIAL_B.drawString(canvas, "Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    } else {

                        strHeight = Constants.ARIAL_B.getStringHeight("1 Time Use");
                        Constants.ARIAL_B.drawString(canvas, "1 Time Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    }
                }
            }
            // Returning here keeps the stadium card code below from drawing over the strip.
            return;
        }

        // Melbourne unlock strip
        if (id == 42) {
            if (!MatchSettingMenu.getInstance().ismelbourne_equip) {
                if (EncruptedCurrency.getInstance().isRewardVideoAviable()) {
                    GraphicsUtil.fillDoubleRect(0, 0, preferWidth, preferHeight_video, border, -16600319, -16600319, canvas, paint);
                    Bitmap bitmap = Constants.VIDEO_AD_MENU_ICON.getImage();
                    GraphicsUtil.drawScaledBitmap(bitmap, offset, (preferHeight_video >> 1) + border, img_w, img_h, 64, canvas, paint);

                    Constants.ARIAL_B.setColor(34);
                    int strHeight = Constants.ARIAL_B.getStringHeight(StringConstant.Coins_100);
                    Constants.ARIAL_B.drawString(canvas, StringConstant.Watch_video, xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) - padding, 0);

                    Constants.ARIAL_B.setColor(44);
                    // For Melbourne, the Use label depends on stadium_melbourne being 3.
                    if (MatchSettingMenu.getInstance().stadium_melbourne == 3) {
                        strHeight = Constants.ARIAL_B.getStringHeight(StringConstant.Coins_100);
                        Constants.ARIAL_B.drawString(canvas, "Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    } else {

                        strHeight = Constants.ARIAL_B.getStringHeight("1 Time use");
                        Constants.ARIAL_B.drawString(canvas, "1 Time Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    }

                } else {
                    GraphicsUtil.fillDoubleRect(0, 0, preferWidth, preferHeight_video, border, -16600319, -16600319, canvas, paint);
                    GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 21, offset, (preferHeight_video >> 1) + Util.getScaleValue(2, Constants.yScale) - (GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1), 0);

                    Constants.ARIAL_B.setColor(34);
                    int strHeight = Constants.ARIAL_B.getStringHeight(StringConstant.Coins_100);
                    Constants.ARIAL_B.drawString(canvas, "100 Coins", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) - padding, 0);

                    Constants.ARIAL_B.setColor(44);
                    if (MatchSettingMenu.getInstance().stadium_melbourne == 3) {
                        strHeight = Constants.ARIAL_B.getStringHeight(StringConstant.Coins_100);
                        Constants.ARIAL_B.drawString(canvas, "Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    } else {

                        strHeight = Constants.ARIAL_B.getStringHeight("1 Time use");
                        Constants.ARIAL_B.drawString(canvas, "1 Time Use", xOffset + img_w + offset, ((preferHeight_video - strHeight) >> 1) + padding, 0);
                    }
                }
            }
            return;
        }
        // Id 43 keeps the short strip height but draws nothing.
        if (id == 43) {
            return;
        }

        // play mode 1 is the tournament, anything else uses the quick play settings
        int _stediumID = Constants.CURRENT_PLAY_MODE_STATE == 1
                ? TournamentDiseigner.getCurrentTournament().matchSettingInformation.stediumId
                : MatchSettingMenu.getQuickPlayMatchSettingInformation().stediumId;
        // isUnlocked gates the highlight, so a locked stadium uses the unselected paints even when
        // it is selected or saved.
        if ((selected || _stediumID == stediumID) && isUnlocked) {

            // The order matters: full card background, then the lighter border block over its top,
            // then the picture inside that block, then the name strip and its text on top.
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, canvas, Constants.selectedDarkPaint);

            GraphicsUtil.fillRect(0, 0, borderW, borderH, canvas, Constants.selectedLightPaint);

            // Only IDs 0 to 2 have pictures. Any other ID draws no picture but still gets the card
            // and a name.
            switch (stediumID) {
                case 0:
                    GraphicsUtil.drawBitmap(stediumImagePaintX, stediumImagePaintY, 0x00, Constants.STEDIUM_IMG_MUMBAI.getImage(), canvas, paint);
                    break;
                case 1:
                    GraphicsUtil.drawBitmap(stediumImagePaintX, stediumImagePaintY, 0x00, Constants.STEDIUM_IMG_KOLKOTTA.getImage(), canvas, paint);
                    break;
                case 2:
                    GraphicsUtil.drawBitmap(stediumImagePaintX, stediumImagePaintY, 0x00, Constants.STEDIUM_IMG_MELBOURNE.getImage(), canvas, paint);
                    break;
            }

            GraphicsUtil.fillRect(stediumStripX, stediumStripY, stediumStripWidth, stediumStripHeight, canvas, Constants.selectedLightPaint);

            Constants.ARIAL_B.setColor(5);
            // IDs outside 0 to 2 fall back to the Kolkata name.
            Constants.ARIAL_B.drawString(canvas, stediumID == 0 ? StringConstant.STADIUM_MUMBAI
                            : (stediumID == 1 ? StringConstant.STADIUM_KOLKATA
                            : (stediumID == 2 ? StringConstant.STADIUM_MELBORNE
                            : StringConstant.STADIUM_KOLKATA)),
                    stediumStripX + (stediumStripWidth >> 1), stediumStripY + (stediumStripHeight >> 1), 272);

        } else {
            //Unselected
            GraphicsUtil.fillRect(0, 0, preferWidth, preferHeight, canvas, Constants.unSelectedDarkPaint);

            GraphicsUtil.fillRect(0, 0, borderW, borderH, canvas, Constants.unSelectedLightPaint);
            switch (stediumID) {
                case 0:
                    GraphicsUtil.drawBitmap(stediumImagePaintX, stediumImagePaintY, 0x00, Constants.STEDIUM_IMG_MUMBAI.getImage(), canvas, paint);
                    break;
                case 1:
                    GraphicsUtil.drawBitmap(stediumImagePaintX, stediumImagePaintY, 0x00, Constants.STEDIUM_IMG_KOLKOTTA.getImage(), canvas, paint);
                    break;
                case 2:
                    GraphicsUtil.drawBitmap(stediumImagePaintX, stediumImagePaintY, 0x00, Constants.STEDIUM_IMG_MELBOURNE.getImage(), canvas, paint);
                    break;
            }

            GraphicsUtil.fillRect(stediumStripX, stediumStripY, stediumStripWidth, stediumStripHeight, canvas, Constants.unSelectedLightPaint);

            Constants.ARIAL_B.setColor(6);
            Constants.ARIAL_B.drawString(canvas, stediumID == 0 ? StringConstant.STADIUM_MUMBAI
                            : (stediumID == 1 ? StringConstant.STADIUM_KOLKATA
                            : (stediumID == 2 ? StringConstant.STADIUM_MELBORNE
                            : StringConstant.STADIUM_KOLKATA)),
                    stediumStripX + (stediumStripWidth >> 1), stediumStripY + (stediumStripHeight >> 1), 272);

        }
        // locked stadiums show the download image
        if (!isUnlocked) {
            Bitmap bitmap = Constants.STEDIUM_DOWNLAOD_IMAGE.getImage();
            // The image is drawn at the card's right edge, 5 percent of the preferred height down.
            // With preferHeight 280 that is y 14.
            GraphicsUtil.drawBitmap(preferWidth, getPreferredHeight() * 5 / 100, 6, bitmap, canvas, paint);
        }

    }

    /**
     * Sets the lock state and stadium, then derives the card layout from that stadium's picture
     * size. An ID outside 0 to 2 keeps the picture size from the previous call, which is zero on a
     * new control.
     */
    public void reset(int staiumID, boolean isunLocked) {

        this.isUnlocked = isunLocked;
        this.stediumID = staiumID;

        switch (staiumID) {
            case 0:
                stediumBgW = Constants.STEDIUM_IMG_MUMBAI.getWidth();
                stediumBgH = Constants.STEDIUM_IMG_MUMBAI.getHeight();
                break;
            case 1:
                stediumBgW = Constants.STEDIUM_IMG_KOLKOTTA.getWidth();
                stediumBgH = Constants.STEDIUM_IMG_KOLKOTTA.getHeight();
                break;
            case 2:
                stediumBgW = Constants.STEDIUM_IMG_MELBOURNE.getWidth();
                stediumBgH = Constants.STEDIUM_IMG_MELBOURNE.getHeight();
                break;
        }

        borderW = preferWidth;
        // The border block is the picture height plus one border above and one below. The picture
        // sits one border down from the top.
        borderH = stediumBgH + (border << 1);

        stediumImagePaintY = border;
        // Centres the picture horizontally. With borderW 184 and a picture 160 wide, the x is (184
        // - 160) >> 1 = 12.
        stediumImagePaintX = (borderW - stediumBgW) >> 1;

        stediumStripX = Util.getScaleValue(5, Constants.yScale);
        // The name strip starts a scaled 4 units below the border block.
        stediumStripY = borderH + Util.getScaleValue(4, Constants.yScale);

        // The strip is inset by stediumStripX on both sides, so with width 184 and inset 5 it is
        // 174 wide.
        stediumStripWidth = preferWidth - (stediumStripX << 1);
        stediumStripHeight = Util.getScaleValue(50, Constants.yScale);
    }

    /**
     * Selects the picture and name. paint compares it with the saved stediumId to decide the
     * highlight.
     */
    public int stediumID = 0;

}
