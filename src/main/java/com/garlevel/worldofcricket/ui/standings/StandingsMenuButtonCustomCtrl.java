/*
 * Draws and sizes three families of buttons, chosen by classId: the Pool A/B tabs of the standings
 * screen, Yes/No buttons, and the pieces of the batsman-out popup (flag, sad-batsman scene, status
 * or revive banner, coin and video revive buttons, and the "OR" label). paint dispatches first on
 * classId and then on the inherited identifier, and reads shared state from the StandingsMenu,
 * BatsmanOutPopupMenu, WorldOfCricketEngine, Wallet and MultiplayerHandler singletons. Popup
 * painting also changes that state: it advances the countdown, the ellipsis and blink counters,
 * and acts on pending coin or video revive taps, so those effects happen only on frames where the
 * control is drawn. The two-argument constructor fixes classId at 2 and sets the preferred size
 * that getPreferredWidth and getPreferredHeight report.
 */
package com.garlevel.worldofcricket.ui.standings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.ui.outmenu.BatsmanOutPopupMenu;
import com.garlevel.worldofcricket.wallet.Wallet;


public final class StandingsMenuButtonCustomCtrl extends CustomControl {
	/**
	 * Selects the drawing family in paint: 0 draws the pool tabs, 1 the Yes/No buttons, and any
	 * other value the batsman-out popup pieces. The two-argument constructor always sets it to 2.
	 */
	public final int classId;
    /**
     * For classIds 0 and 1 this is passed as the inset argument of fillDoubleRectWithText. In the
     * popup scene it shifts the stumps and batsman upward. The two-argument constructor sets it to
     * 178 scaled by yScale, and the three-argument constructor leaves it at 0.
     */
    public int offset;
    /**
     * Set by the two-argument constructor according to identifier. It stays 0 for identifiers that
     * constructor does not list and for the three-argument constructor, unless it is assigned
     * directly.
     */
    public int preferHeight;
    public int preferWidth;

    @Override
    public final void callpointerDragged() {
        switch (this.classId) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void callpointerRealease(int x, int y) {
        int currentClassId = this.classId;
    }

    @Override
    public final int getClassCode() {
        switch (this.classId) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Returns preferHeight whatever classId is, so layout sees whatever size the constructor or a
     * direct assignment left in that field.
     */
    @Override
    public final int getPreferredHeight() {
        switch (this.classId) {
            case 0:
                return this.preferHeight;
            case 1:
                return this.preferHeight;
            default:
                return this.preferHeight;
        }
    }

    /**
     * Returns preferWidth whatever classId is. For 996 and 997 this matches the 196-by-70 scaled
     * box that paint draws.
     */
    @Override
    public final int getPreferredWidth() {
        switch (this.classId) {
            case 0:
                return this.preferWidth;
            case 1:
                return this.preferWidth;
            default:
                return this.preferWidth;
        }
    }

    @Override
    public final void callpointerPressed(int x, int y) {
        int currentClassId = this.classId;
    }

    @Override
    public final void paint(Canvas canvas, Paint paint) {
        switch (this.classId) {
            case 0:
                switch (this.identifier) {
                    case 1401:
                        // The tab for the pool StandingsMenu currently shows (0 for A) is drawn in
                        // yellow with 24, and the other tab in blue with 32, so the two tabs
                        // always differ in look.
                        if (StandingsMenu.getInstance().current_Pool == 0) {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_A, Constants.ARIAL_B, 24, 0, 0, this.preferWidth, this.preferHeight, this.offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                        } else {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_A, Constants.ARIAL_B, 32, 0, 0, this.preferWidth, this.preferHeight, this.offset, Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
                        }
                        return;
                    case 1402:
                        if (StandingsMenu.getInstance().current_Pool == 1) {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_B, Constants.ARIAL_B, 24, 0, 0, this.preferWidth, this.preferHeight, this.offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                        } else {
                            GraphicsUtil.fillDoubleRectWithText(StringConstant.POOL_B, Constants.ARIAL_B, 32, 0, 0, this.preferWidth, this.preferHeight, this.offset, Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
                        }
                        return;
                    default:
                        return;
                }
            case 1:
                // A selected Yes/No button is enlarged by ten percent about its own centre. For a
                // 200-by-80 button the pivot is (100, 40). save and restore bracket the scale so
                // it does not carry over to later drawing on the same canvas.
                if (this.selected) {
                    canvas.save();
                    canvas.scale(1.1f, 1.1f, (float) (this.preferWidth >> 1), (float) (this.preferHeight >> 1));
                }
                switch (this.identifier) {
                    case 450:
                        GraphicsUtil.fillDoubleRectWithText(StringConstant.YES, Constants.ARIAL_B, 24, 0, 0, this.preferWidth, this.preferHeight, this.offset, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                        break;
                    case 451:
                        GraphicsUtil.fillDoubleRectWithText(StringConstant.NO, Constants.ARIAL_B, 24, 0, 0, this.preferWidth, this.preferHeight, this.offset, Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
                        break;
                    default:
                        break;
                }
                if (this.selected) {
                    canvas.restore();
                    return;
                }
                return;
            default:
                // Alpha is forced to full before any popup piece is drawn, so a fade left on the
                // shared Paint does not dim it.
                paint.setAlpha(255);
                // Shown in multiplayer when the current inning is not batting. The batting side
                // gets StringConstant.Waiting_for_opponent instead.
                String waitingText = "Wait. Opponent is selecting \"BATSMAN\"";
                // Every identifier except 251 is handled in this block and returns. 251 goes on to
                // the full scene below: background, stumps and sad batsman.
                if (this.identifier != 251) {
                    BatsmanOutPopupMenu instance = BatsmanOutPopupMenu.getInstance();
                    int buttonId = this.identifier;
                    // Seconds left in the popup countdown. Each term is divided by 1000 on its own
                    // before subtracting. With maxDelay 10000 ms and 3500 ms elapsed this gives 10
                    // - 3 = 7.
                    long elapsed = System.currentTimeMillis() - instance.holdTime;
                    int remaining = (int) (instance.maxDelay / 1000L - elapsed / 1000L);
                    // When time runs out and neither a video nor a coin revive has started,
                    // changeState is set for the popup to act on. Starting either revive holds the
                    // popup open past zero.
                    if (remaining <= 0 && !instance.isVideoRevive && !instance.isCoinRevive) {
                        instance.changeState = true;
                    }
                    // Clamped so the badge never shows a negative count once time is up.
                    int secondsLeft = remaining < 0 ? 0 : remaining;
                    int width = this.preferWidth;
                    int height = this.preferHeight;
                    switch (buttonId) {
                        case 250:
                            // The constructor sizes this button at 30 percent of the flag
                            // dimensions, the same 30 passed here.
                            GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(instance.countryID), 0, 0, 30.0f, paint);
                            return;
                        case 251:
                            GAnim sadAnim = instance.batsman_sad_Anim_on_out;
                            int animX = instance.playerX + (width >> 1);
                            int animY = sadAnim.getCurrentFrameMinimumY() + instance.playerY;
                            sadAnim.render(animX, (instance.batsman_sad_Anim_on_out.getCurrentFrameMinimumY() >> 2) + animY, 0, canvas, paint, true);
                            return;
                        case 252:
                            MultiplayerHandler.getInstance();
                            boolean isMultiplayerGame = MultiplayerHandler.multiplayer_mode;
                            int yPadding = instance.yPadding;
                            if (isMultiplayerGame) {
                                GFont font = Constants.ARIAL_B;
                                // ARIAL_B is a shared constant font, so its colour is saved here
                                // and restored after drawing to keep other text unaffected.
                                int oldColor = font.color;
                                font.setColor(9);
                                String message = WorldOfCricketEngine.getInstance().getCurrentInning().isBatting ? StringConstant.Waiting_for_opponent : waitingText;
                                // One dot is added on each paint. When the buffer reaches 6 it is
                                // emptied before drawing, so the suffix cycles through one to five
                                // dots and then none.
                                StringBuffer ellipses = instance.ellipses;
                                ellipses.append(".");
                                if (ellipses.length() > 5) {
                                    ellipses.delete(0, ellipses.length());
                                }
                                // Centring uses the width of the message alone and not the dots,
                                // so the text does not move sideways as the dots grow.
                                int stringWidth = Constants.ARIAL_B.getStringWidth(message);
                                Constants.ARIAL_B.drawString(canvas, message + ellipses.toString(), (width / 2) - (stringWidth / 2), yPadding + (height >> 1), 257);
                                Constants.ARIAL_B.setColor(oldColor);
                                return;
                            } else if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                                int blinkPhase = instance.blinkCounter % instance.mod;
                                // The prompt is visible while the phase is 0 to 10. With mod 20,
                                // for example, it shows for 11 of every 20 frames.
                                if (blinkPhase == 0 || blinkPhase == 1 || blinkPhase == 2 || blinkPhase == 3 || blinkPhase == 4 || blinkPhase == 5 || blinkPhase == 6 || blinkPhase == 7 || blinkPhase == 8 || blinkPhase == 9 || blinkPhase == 10) {
                                    Constants.ARIAL_B.setColor(37);
                                    Constants.ARIAL_B.drawPage(canvas, StringConstant.TAP_TO_CONTINUE, 0, yPadding, width, height, 272);
                                }
                                // The counter advances once per paint and wraps to 0 at
                                // maxBlinkCounter, which keeps the modulo phase bounded.
                                if (++instance.blinkCounter >= instance.maxBlinkCounter) {
                                    instance.blinkCounter = 0;
                                }
                                return;
                            } else {
                                // Revive offer banner: a yellow box with the revive text and a
                                // countdown badge on its top-right corner.
                                GraphicsUtil.fillDoubleRect(0, 0, width, height, 2, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                                Constants.ARIAL_B.setColor(31);
                                Constants.ARIAL_B.drawPage(canvas, StringConstant.REVIVE_THIS_PLAYER, 0, 0, width, height, 272);
                                paint.setColor(-60910);
                                // The badge diameter is the banner height plus 20 scaled pixels.
                                // Its bounding box starts half a diameter left of and above the
                                // corner (width, 0), so the circle is centred there. With height
                                // 50 and a scale of 1, the diameter is 70 and the box starts at
                                // (width - 35, -35).
                                int arcSize = Util.getScaleValue(20, Constants.yScale) + height;
                                int arcRadius = arcSize >> 1;
                                GraphicsUtil.fillArc(width - arcRadius, 0 - arcRadius, arcSize, arcSize, canvas, paint);
                                Constants.ARIAL_B.setColor(77);
                                // The seconds are written at the same corner the arc is centred
                                // on.
                                Constants.ARIAL_B.drawString(canvas, secondsLeft + "", width, 0, 272);
                                return;
                            }
                        case 996: {
                            // The coin, video and "OR" pieces draw nothing while revive is
                            // unavailable, and a pending tap on them is then left untouched.
                            if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                                return;
                            }
                            boolean coinReviveClicked = instance.isCoinReviewClicked;
                            int price = instance.price;
                            if (coinReviveClicked) {
                                // The click flag is read and cleared before drawing, so one tap is
                                // acted on only once even if the button is painted again.
                                instance.isCoinReviewClicked = false;
                            }
                            int scaleFloatValue = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0f, Constants.xScale);
                            int scaleFloatValue2 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                            GraphicsUtil.fillDoubleRectWithText(price + " ~", Constants.ARIAL_B, 9, 0, 0, scaleFloatValue, scaleFloatValue2, Util.getScaleValue(4, Constants.yScale), Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
                            // A pending tap on the coin button is resolved here
                            if (coinReviveClicked) {
                                // The coins are deducted only when the wallet holds at least the
                                // price. With price 50 and 40 coins the message is shown and
                                // nothing changes. With 50 or more coins, 50 are deducted and the
                                // player is revived.
                                if (price <= Wallet.getInstance().totalCoins) {
                                    Wallet.getInstance().deductCoins(price);
                                    // Marking a coin revive stops the countdown check above from
                                    // setting changeState once time runs out.
                                    instance.isCoinRevive = true;
                                    instance.isCoinReviewClicked = false;
                                    WorldOfCricketEngine.getInstance().revivePlayer(BatsmanOutPopupMenu.getInstance().player);
                                } else {
                                    CricketGameActivity.DisplayMsg(StringConstant.Insufficient_Coins);
                                }
                            }
                            return;
                        }
                        case 997: {
                            if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                                return;
                            }
                            boolean videoReviveClicked = instance.isVideoReviewClicked;
                            int scaleFloatValue = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0f, Constants.xScale);
                            int scaleFloatValue2 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                            GraphicsUtil.fillDoubleRect(0, 0, scaleFloatValue, scaleFloatValue2, 2, Constants.greenDarkColor, Constants.greenLightColor, canvas, paint);
                            ImageLoadInfo videoIcon = Constants.VIDEO_AD_MENU_ICON;
                            Bitmap image = videoIcon.getImage();
                            int halfButtonHeight = scaleFloatValue2 >> 1;
                            // The icon is placed at the button's right edge, less half its width
                            // and 4 scaled pixels, at half the button height.
                            GraphicsUtil.drawBitmap((scaleFloatValue - (videoIcon.getWidth() >> 1)) - com.garlevel.util.Util.getScaleValue(4, Constants.xScale), halfButtonHeight, 80, image, canvas, paint);
                            Constants.ARIAL_B.setColor(9);
                            // FREE fills the upper half and WATCH the lower half of the area left
                            // of the icon.
                            Constants.ARIAL_B.drawPage(canvas, StringConstant.FREE, 0, 0, scaleFloatValue - videoIcon.getWidth(), halfButtonHeight, 272);
                            Constants.ARIAL_B.setColor(18);
                            Constants.ARIAL_B.drawPage(canvas, StringConstant.WATCH, 0, halfButtonHeight, scaleFloatValue - videoIcon.getWidth(), halfButtonHeight, 272);
                            paint.setColor(-1343940);
                            // A pending tap on the video button is resolved here
                            if (videoReviveClicked) {
                                // When a rewarded video is available, isVideoRevive is set before
                                // the ad is shown, which also holds the countdown. Either way the
                                // click flag is cleared, so a tap with no ad only shows the
                                // message once.
                                if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
                                    instance.isVideoRevive = true;
                                    instance.isVideoReviewClicked = false;
                                    CricketGameActivity.showRewardedAddVideo();
                                } else {
                                    instance.isVideoReviewClicked = false;
                                    CricketGameActivity.DisplayMsg(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1);
                                }
                            }
                            return;
                        }
                        case 998: {
                            if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                                return;
                            }
                            Constants.ARIAL_B.setColor(77);
                            GFont font = Constants.ARIAL_B;
                            // "OR" is centred in the button. With width 80 and a string width of
                            // 30, x = (80 - 30) >> 1 = 25.
                            font.drawString(canvas, "OR", (width - font.getStringWidth("OR")) >> 1, (height - Constants.ARIAL_B.getStringHeight("OR")) >> 1, 0);
                            return;
                        }
                        default:
                            return;
                    }
                }
                // Two background tiles are drawn side by side, one tile width apart, and both are
                // shifted by the popup's bgMovingX, so the scene scrolls horizontally.
                int bgMovingX = (int) BatsmanOutPopupMenu.getInstance().bgMovingX;
                int halfWidth = this.preferWidth >> 1;
                int centerX = halfWidth + bgMovingX;
                ImageLoadInfo gameBg = Constants.GAME_BG1;
                // Shifting the height left and then right by one gives the height back, so the
                // tiles' top sits one tile height above the control's vertical centre.
                Constants.drawBg(centerX - (Constants.GAME_BG_getWidth() >> 1), (this.preferHeight >> 1) - (gameBg.getHeight() << 1 >> 1), canvas, paint);
                Constants.drawBg(Constants.GAME_BG_getWidth() + halfWidth + bgMovingX - (Constants.GAME_BG_getWidth() >> 1), (this.preferHeight >> 1) - (gameBg.getHeight() << 1 >> 1), canvas, paint);
                // The stumps animation shown is whichever one the engine currently has selected in
                // currentStumpAnim.
                ENAnimation animation = WorldOfCricketEngine.getInstance().stumpsAnimations.getAnimation(WorldOfCricketEngine.getInstance().currentStumpAnim);
                // The stumps sit offset above the vertical centre. In the "lres" resource set they
                // are moved back down by half the offset: with offset 178 and height 600 that is
                // 300 - 178 + 89 = 211.
                int stumpsY = (this.preferHeight >> 1) - this.offset;
                if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                    stumpsY += this.offset >> 1;
                }
                animation.render(canvas, centerX, stumpsY, WorldOfCricketEngine.getInstance().stumpsAnimations, paint, false);
                BatsmanOutPopupMenu instance2 = BatsmanOutPopupMenu.getInstance();
                int buttonId2 = this.identifier;
                // The batsman's base line uses the same rule as the stumps, so both line up
                // vertically.
                int playerBaseY = (this.preferHeight >> 1) - this.offset;
                if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                    playerBaseY += this.offset >> 1;
                }
                // Same countdown as in the block above: it may set changeState and clamps the
                // displayed seconds to zero.
                long elapsed2 = System.currentTimeMillis() - instance2.holdTime;
                int remaining2 = (int) (instance2.maxDelay / 1000L - elapsed2 / 1000L);
                if (remaining2 <= 0 && !instance2.isVideoRevive && !instance2.isCoinRevive) {
                    instance2.changeState = true;
                }
                int secondsLeft2 = remaining2 < 0 ? 0 : remaining2;
                if (buttonId2 != 996) {
                    if (buttonId2 != 997) {
                        int width2 = this.preferWidth;
                        switch (buttonId2) {
                            case 250:
                                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(instance2.countryID), 0, 0, 30.0f, paint);
                                return;
                            case 251:
                                GAnim sadAnim2 = instance2.batsman_sad_Anim_on_out;
                                // The sad-out animation is centred at playerX plus half the
                                // control width, and raised from the base line by a quarter of the
                                // current frame's minimum y.
                                sadAnim2.render(instance2.playerX + (width2 >> 1), playerBaseY - (sadAnim2.getCurrentFrameMinimumY() >> 2), 0, canvas, paint, true);
                                return;
                            case 252:
                                MultiplayerHandler.getInstance();
                                boolean isMultiplayerGame2 = MultiplayerHandler.multiplayer_mode;
                                int height2 = this.preferHeight;
                                int yPadding2 = instance2.yPadding;
                                if (isMultiplayerGame2) {
                                    GFont font2 = Constants.ARIAL_B;
                                    int oldColor2 = font2.color;
                                    font2.setColor(9);
                                    String message2 = WorldOfCricketEngine.getInstance().getCurrentInning().isBatting ? StringConstant.Waiting_for_opponent : waitingText;
                                    StringBuffer ellipses2 = instance2.ellipses;
                                    ellipses2.append(".");
                                    if (ellipses2.length() > 5) {
                                        ellipses2.delete(0, ellipses2.length());
                                    }
                                    int stringWidth2 = Constants.ARIAL_B.getStringWidth(message2);
                                    Constants.ARIAL_B.drawString(canvas, message2 + ellipses2.toString(), (width2 / 2) - (stringWidth2 / 2), yPadding2 + (height2 >> 1), 257);
                                    Constants.ARIAL_B.setColor(oldColor2);
                                    return;
                                } else if (!BatsmanOutPopupMenu.isEnableRevieveButton()) {
                                    int blinkPhase2 = instance2.blinkCounter % instance2.mod;
                                    if (blinkPhase2 == 0 || blinkPhase2 == 1 || blinkPhase2 == 2 || blinkPhase2 == 3 || blinkPhase2 == 4 || blinkPhase2 == 5 || blinkPhase2 == 6 || blinkPhase2 == 7 || blinkPhase2 == 8 || blinkPhase2 == 9 || blinkPhase2 == 10) {
                                        Constants.ARIAL_B.setColor(37);
                                        Constants.ARIAL_B.drawPage(canvas, StringConstant.TAP_TO_CONTINUE, 0, yPadding2, width2, height2, 272);
                                    }
                                    if (++instance2.blinkCounter >= instance2.maxBlinkCounter) {
                                        instance2.blinkCounter = 0;
                                    }
                                    return;
                                } else {
                                    // This banner variant also draws the video-ad icon at half
                                    // height. Its countdown arc has a diameter equal to the banner
                                    // height and is centred on the top-right corner.
                                    GraphicsUtil.fillDoubleRect(0, 0, width2, height2, 2, Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);
                                    Bitmap image3 = Constants.VIDEO_AD_MENU_ICON.getImage();
                                    int halfHeight = height2 >> 1;
                                    GraphicsUtil.drawBitmap(0, halfHeight, 80, image3, canvas, paint);
                                    Constants.ARIAL_B.setColor(31);
                                    Constants.ARIAL_B.drawPage(canvas, StringConstant.REVIVE_THIS_PLAYER, 0, 0, width2, height2, 272);
                                    GraphicsUtil.fillArc(width2 - halfHeight, 0 - halfHeight, height2, height2, canvas, paint);
                                    Constants.ARIAL_B.setColor(0);
                                    Constants.ARIAL_B.drawString(canvas, secondsLeft2 + "", width2, 0, 272);
                                    return;
                                }
                            default:
                                return;
                        }
                    } else {
                        // Video revive button drawn like the one above, with green fill, icon and
                        // the FREE/WATCH halves. Here both scaled sizes use yScale.
                        int scaleFloatValue3 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0f, Constants.yScale);
                        int scaleFloatValue4 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                        GraphicsUtil.fillDoubleRect(0, 0, scaleFloatValue3, scaleFloatValue4, 2, Constants.greenDarkColor, Constants.greenLightColor, canvas, paint);
                        ImageLoadInfo videoIcon2 = Constants.VIDEO_AD_MENU_ICON;
                        Bitmap image4 = videoIcon2.getImage();
                        int halfButtonHeight2 = scaleFloatValue4 >> 1;
                        GraphicsUtil.drawBitmap((scaleFloatValue3 - (videoIcon2.getWidth() >> 1)) - com.garlevel.util.Util.getScaleValue(4, Constants.xScale), halfButtonHeight2, 80, image4, canvas, paint);
                        Constants.ARIAL_B.setColor(9);
                        Constants.ARIAL_B.drawPage(canvas, StringConstant.FREE, 0, 0, scaleFloatValue3 - videoIcon2.getWidth(), halfButtonHeight2, 272);
                        Constants.ARIAL_B.setColor(18);
                        Constants.ARIAL_B.drawPage(canvas, StringConstant.WATCH, 0, halfButtonHeight2, scaleFloatValue3 - videoIcon2.getWidth(), halfButtonHeight2, 272);
                        paint.setColor(-1343940);
                        return;
                    }
                }
                // Coin revive button showing the popup's price in a blue box.
                int scaleFloatValue5 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0f, Constants.yScale);
                int scaleFloatValue6 = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                GraphicsUtil.fillDoubleRectWithText(instance2.price + " ~", Constants.ARIAL_B, 9, 0, 0, scaleFloatValue5, scaleFloatValue6, Util.getScaleValue(4, Constants.yScale), Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);
                return;
        }
    }

    /**
     * Sets only classId. offset and the preferred size stay 0 until they are assigned directly.
     */
    public StandingsMenuButtonCustomCtrl(int id, int classId, byte overloadTag) {
        super(id);
        this.classId = classId;
    }

    /**
     * Builds a popup piece: classId 2, offset 178 scaled by yScale, and a preferred size chosen by
     * identifier.
     */
    public StandingsMenuButtonCustomCtrl(int id, int identifier) {
        super(id);
        this.classId = 2;
        this.offset = Util.getScaleValue(178, Constants.yScale);
        this.identifier = identifier;
        switch (identifier) {
            case 250:
                // Thirty percent of the flag size, matching the 30 passed when paint draws the
                // flag.
                this.preferWidth = (Constants.FLAG_WIDTH * 30) / 100;
                this.preferHeight = (Constants.FLAG_HEIGHT * 30) / 100;
                return;
            case 251:
                // Both dimensions come from the screen width. On a 1000-pixel-wide screen this
                // gives 650 by 550.
                this.preferWidth = (Constants.SCREEN_WIDTH * 65) / 100;
                this.preferHeight = (Constants.SCREEN_WIDTH * 55) / 100;
                return;
            case 252:
                // The banner width depends on the resource set: 35 percent for "mres", 37 for
                // "lres" and 32 otherwise. The height is a fixed 50 scaled by yScale.
                if (Resources.resDirectory.equals("mres")) {
                    this.preferWidth = (Constants.SCREEN_WIDTH * 35) / 100;
                } else if (Resources.resDirectory.equals("lres")) {
                    this.preferWidth = (Constants.SCREEN_WIDTH * 37) / 100;
                } else {
                    this.preferWidth = (Constants.SCREEN_WIDTH * 32) / 100;
                }
                this.preferHeight = Util.getScaleValue(50, Constants.yScale);
                return;
            default:
                // Coin and video buttons get 196 by 70 scaled, the same box paint draws for them.
                // The "OR" label gets 80 by 70. Any other identifier keeps a size of 0.
                switch (identifier) {
                    case 996:
                    case 997:
                        this.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                        this.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0f, Constants.xScale);
                        return;
                    case 998:
                        this.preferHeight = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
                        this.preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(80.0f, Constants.xScale);
                        return;
                    default:
                        return;
                }
        }
    }
}
