/*
 * Draws the parts of the win/lose result screen: the title, the flag with its message, the reward
 * line, and the claim and doubled-claim buttons. It reads all state from the WinLooseMenu
 * singleton: win flag, texts, animation-done flags, reward amounts and press flags. Layout size is
 * chosen by identifier, while paint() picks what to draw by id. The two buttons act on a press
 * inside paint(), so a press takes effect on the next frame drawn. The claim button starts the
 * coin effect, adds the reward and saves the total. The double button records where the coins
 * should start and asks for a rewarded video.
 */
package com.garlevel.worldofcricket.ui.result;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.GlobalStorage;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class WinLooseMenuCustomControl extends CustomControl {

    // Selects what paint() draws; the preferred size is chosen by identifier.
    public int id;
    public int identifier;

    /**
     * The size key is passed to the superclass and also kept here. id is set apart from the
     * constructor and defaults to 0, and paint() has no case for 0, so a control whose id is never
     * set draws nothing.
     */
    public WinLooseMenuCustomControl(int identifier) {
        super(identifier);
        this.identifier = identifier;
    }

    /**
     * None of the three pointer callbacks does anything; this control reacts to presses only
     * through the isCollectPressed and isDoublePressed flags that paint() reads.
     */
    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {

    }

    @Override
    public void callpointerDragged() {

    }

    @Override
    public int getPreferredWidth() {
        WinLooseMenu.getInstance();
        int preferredWidth = 0;
        // Identifiers 1501 to 1503 (the text rows) get a scaled width of 700. Identifiers 1504 and
        // 1505 (the buttons) get 270. Any other identifier gives 0.
        switch (identifier) {
            case 1501:
            case 1502:
            case 1503:
                preferredWidth = Util.getScaleValue(700, Constants.xScale);
                break;

            case 1504:
            case 1505:
                // Both branches give the same scaled 270, so the resource directory does not
                // change the width.
                if (Resources.resDirectory.equalsIgnoreCase("lres")) {
                    preferredWidth = Util.getScaleValue(270, Constants.xScale);
                } else {
                    preferredWidth = Util.getScaleValue(270, Constants.xScale);
                }
                break;

        }

        return preferredWidth;
    }

    @Override
    public int getPreferredHeight() {
        WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
        int preferredHeight = 0;
        int yPadin = winLooseMenu.yPadding;
        switch (identifier) {
            case 1501:
                // Each case sets the same colour that paint() uses for the matching text before it
                // measures it, so the measured size matches what is drawn.
                Constants.ARIAL_B.setColor(67);
                preferredHeight = Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
                break;

            case 1502:
                Constants.ARIAL_B.setColor(68);
                // Flag height plus one padding, and two more paddings when the match is lost. This
                // matches paint() id 3, which puts the message one padding or three paddings below
                // the flag. For example, a flag 60 high and a padding of 10 give 70 when won or 90
                // when lost, before the text height is added.
                int scaleValueFlagH = GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, winLooseMenu.flagPer);
                int y = scaleValueFlagH + yPadin;
                if (!winLooseMenu.isWon) {
                    y += yPadin * 2;
                }

                preferredHeight = y + Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
                break;

            case 1503:
                Constants.ARIAL_B.setColor(70);
                // Half a padding, the REWARD line and the coin icon frame 21. This matches the
                // stack that paint() id 4 draws: the label, a half-padding gap, then the icon row.
                preferredHeight += (yPadin >> 1);
                preferredHeight += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
                preferredHeight += GGHandler.SMALL_ICON_GG.getFrameHeight(21);

                break;

            case 1504:
            case 1505:

                // Both buttons use a fixed scaled height of 65, whatever their text.
                preferredHeight = Util.getScaleValue(65, Constants.yScale);

                break;

        }

        return preferredHeight;
    }

    @Override
    public void paint(Canvas c, Paint p) {
        WinLooseMenu winLooseMenu = WinLooseMenu.getInstance();
        // The size is worked out again on every paint from identifier, and all drawing below is
        // placed within those bounds.
        int preferredWidth = getPreferredWidth();
        int preferredHeight = getPreferredHeight();
        int yPading = winLooseMenu.yPadding;
        switch (id) {
            case 2:
                // Colour 67 is used for a win and 66 for a loss. The title is laid out as a page
                // over the control's whole area.
                if (winLooseMenu.isWon) {
                    Constants.ARIAL_B.setColor(67);
                } else {
                    Constants.ARIAL_B.setColor(66);
                }
                Constants.ARIAL_B.drawPage(c, winLooseMenu.tittle, 0, 0, preferredWidth, preferredHeight,
                        272);
                break;
            case 3:
                // Nothing is drawn until the title animation has finished, so the flag and the
                // message appear after the title.
                if (!winLooseMenu.TITTLE_CONTROL_ANIM_OVER) {
                    break;
                }
                if (winLooseMenu.isWon) {
                    Constants.ARIAL_B.setColor(68);
                } else {
                    Constants.ARIAL_B.setColor(69);
                }
                Bitmap flagImage = PlayerManager.getFlagImage(winLooseMenu.countryId);
                // (width - scaled flag width) >> 1 centres the flag horizontally.
                int x = preferredWidth - GraphicsUtil.getRescaleIamgeWidth(Constants.FLAG_WIDTH, winLooseMenu.flagPer);
                GraphicsUtil.drawBitmap(c, flagImage, x >> 1, 0, winLooseMenu.flagPer, p);

                // The message starts below the flag with the same padding rule used in
                // getPreferredHeight case 1502. If the two were changed apart, the text would
                // spill out of the control's height.
                int y = 0;
                if (winLooseMenu.isWon) {
                    y += GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, winLooseMenu.flagPer) + yPading;
                } else {
                    y += GraphicsUtil.getRescaleIamgeHeight(Constants.FLAG_HEIGHT, winLooseMenu.flagPer) + (yPading * 3);
                }
                Constants.ARIAL_B.drawString(c, winLooseMenu.message, preferredWidth >> 1, y, 20);
                break;

            case 4:
                // The reward line waits for both the title and the message animations, and it is
                // drawn only on a win.
                if (winLooseMenu.TITTLE_CONTROL_ANIM_OVER && winLooseMenu.MESSAGE_CONTROL_ANIM_OVER) {
                    if (winLooseMenu.isWon) {
                        Constants.ARIAL_B.setColor(70);
                        Constants.ARIAL_B.drawString(c, StringConstant.REWARD, (preferredWidth >> 1), 0, 20);

                        y = 0;
                        if (winLooseMenu.isReachedMaxLimit) {
                            y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPading >> 1);
                            Constants.ARIAL_B.setColor(71);
                            GTantra tobj = GGHandler.SMALL_ICON_GG;
                            // Subtraction binds tighter than the shift, so this is (width - (text
                            // width + icon width)) >> 1, which centres the icon and the text as
                            // one row.
                            x = preferredWidth -
                                    ((Constants.ARIAL_B.getStringWidth("  1500 " + StringConstant.REACHED_DIALY_MAX_LIMIT)
                                            + tobj.getFrameWidth(21))) >> 1;
                            tobj.DrawFrame(c, 21, x, y, 0);
                            x += tobj.getFrameWidth(21);
                            // The text is moved down by half the height difference so that it is
                            // centred on the icon. For example, an icon 40 high and text 24 high
                            // move the text down 8.
                            y += (tobj.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  1500 " + StringConstant.REACHED_DIALY_MAX_LIMIT)) >> 1;
                            // Once the daily limit is reached, the row shows the fixed 1500 limit
                            // text and not the current reward.
                            Constants.ARIAL_B.drawString(c, "  1500 " + StringConstant.REACHED_DIALY_MAX_LIMIT, x, y, 0);
                        } else {
                            y += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yPading >> 1);
                            Constants.ARIAL_B.setColor(71);
                            GTantra tobj = GGHandler.SMALL_ICON_GG;
                            x = preferredWidth - ((Constants.ARIAL_B.getStringWidth("  " + (winLooseMenu.currentRewardPoint)) + tobj.getFrameWidth(21))) >> 1;
                            tobj.DrawFrame(c, 21, x, y, 0);
                            x += tobj.getFrameWidth(21);
                            y += (tobj.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  " + (winLooseMenu.currentRewardPoint))) >> 1;
                            Constants.ARIAL_B.drawString(c, "  " + (winLooseMenu.currentRewardPoint), x, y, 0);
                        }

                    }
                }

                break;

            case 6:
                // The claim button is shown only after every start animation has finished, on a
                // win, below the daily limit, and before the coins have been collected. Once
                // isCoinCollected is set, the button disappears.
                if (winLooseMenu.isAllStartAnimOver && winLooseMenu.isWon) {
                    if (!winLooseMenu.isReachedMaxLimit) {
                        if (!winLooseMenu.isCoinCollected) {
                            if (winLooseMenu.isCollectPressed) {
                                // While pressed, the button is drawn 10% larger about its own
                                // centre. save() and restore() keep the scale from affecting later
                                // drawing.
                                c.save();
                                float sang = 1.1f;
                                int px = preferredWidth >> 1;
                                int py = preferredHeight >> 1;
                                c.scale(sang, sang, px, py);
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM + " " + winLooseMenu.currentRewardPoint + " ~", Constants.ARIAL_B, 0, 0, 0, preferredWidth, preferredHeight, winLooseMenu.offset, 0xff004E93, 0xff007DE8, c, p);
                                c.restore();

                                if (!winLooseMenu.isCoinCollected) {

                                    // Coins fly from the coin icon of the reward label control
                                    WinLooseMenuCustomControl control = (WinLooseMenuCustomControl) Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4);
                                    // The coin start point is the centre of the coin icon in the
                                    // reward row of control id 4. It is worked out again with the
                                    // same offsets paint() uses for that row: half a padding plus
                                    // the REWARD height down, then the centred icon's left edge
                                    // plus half its width.
                                    int startX = Util.getActualX(control);
                                    int startY = Util.getActualY(control);
                                    Constants.ARIAL_B.setColor(70);
                                    startY += (yPading >> 1);
                                    startY += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
                                    Constants.ARIAL_B.setColor(71);
                                    GTantra tobj = GGHandler.SMALL_ICON_GG;
                                    int width = (tobj.getFrameWidth(21))
                                            + Constants.ARIAL_B.getStringWidth("  " + (winLooseMenu.currentRewardPoint));

                                    // For example, a control 700 wide, an icon 40 wide and text
                                    // 100 wide give startX + 280 + 20.
                                    int cx = startX + (control.getPreferredWidth() - width >> 1) + (tobj.getFrameWidth(21) >> 1);
                                    int cy = startY + (tobj.getFrameHeight(21) >> 1);

                                    CoinCollection.addCoinEffect(cx, cy, winLooseMenu.currentRewardPoint);
                                    // This flag is set in the same step as the payout, so the
                                    // reward is added and stored only once. It also hides both
                                    // buttons on later frames.
                                    winLooseMenu.isCoinCollected = true;
                                    // The static running total grows by this match's reward and is
                                    // saved under the daily-points key. For example, a total of
                                    // 400 plus a reward of 100 saves 500.
                                    WinLooseMenu.rewardPoint = WinLooseMenu.rewardPoint + winLooseMenu.currentRewardPoint;
                                    if (winLooseMenu.isReachedMaxLimit) {
                                        WinLooseMenu.rewardPoint = 1500;
                                    }
                                    GlobalStorage.getInstance().addValue(WinLooseMenu.rewardPoint, "APPON_DAILY_REWARDS_POINTS");

                                    winLooseMenu.ispLayingCoinEffect = true;
                                }
                                // The press is cleared whatever happened, so each press is handled
                                // on exactly one frame.
                                winLooseMenu.isCollectPressed = false;
                            } else {
                                GraphicsUtil.fillDoubleRectWithText(StringConstant.CLAIM + " " + winLooseMenu.currentRewardPoint + " ~", Constants.ARIAL_B, 0, 0, 0, preferredWidth, preferredHeight, winLooseMenu.offset, 0xff004E93, 0xff007DE8, c, p);
                            }

                        }
                    }

                }

                break;

            case 7:
                // Doubled reward offered for watching a rewarded video
                if (winLooseMenu.isAllStartAnimOver && winLooseMenu.isWon) {
                    if (!winLooseMenu.isReachedMaxLimit) {
                        if (!winLooseMenu.isCoinCollected) {
                            if (Resources.resDirectory.equalsIgnoreCase("lres")) {

                            }
                            if (winLooseMenu.isDoublePressed) {
                                c.save();
                                float sang = 1.1f;
                                int px = preferredWidth >> 1;
                                int py = preferredHeight >> 1;
                                c.scale(sang, sang, px, py);

                                // The offered amount is twice the current reward (a left shift by
                                // 1); for example, 150 becomes 300.
                                String claimstr = StringConstant.CLAIM + " " + (winLooseMenu.currentRewardPoint << 1) + " ~";

                                Constants.ARIAL_B.setColor(0);
                                // The text's x is set so that its right end sits one offset inside
                                // the right edge. The video icon's position is then moved left by
                                // the offset plus half the icon's width. For example, a width of
                                // 270, text 150 wide and an offset of 10 give x = 110. With an
                                // icon 40 wide, the icon's x is 110 - 30 = 80.
                                px = preferredWidth - (Constants.ARIAL_B.getStringWidth(claimstr) + winLooseMenu.offset);
                                py = 0;
                                GraphicsUtil.fillDoubleRect(py, 0, preferredWidth, preferredHeight, winLooseMenu.offset, 0xff027402, 0xff02B301, c, p);
                                Constants.ARIAL_B.drawString(c, claimstr, px, preferredHeight >> 1, 257);
                                px -= (winLooseMenu.offset + (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1));
                                GraphicsUtil.drawBitmap(px, preferredHeight >> 1, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), c, p);

                                c.restore();

                                if (!winLooseMenu.isCoinCollected) {

                                    // This is the same coin start point as the claim button, but
                                    // it is only stored in videoCoinX and videoCoinY. Here the
                                    // coin effect is not started, the total is not changed and
                                    // isCoinCollected is not set.
                                    WinLooseMenuCustomControl control = (WinLooseMenuCustomControl) Util.findControl(MenuHandler.getInstance().winLooseMenuContainer, 4);
                                    int startX = Util.getActualX(control);
                                    int startY = Util.getActualY(control);

                                    Constants.ARIAL_B.setColor(70);
                                    startY += (yPading >> 1);
                                    startY += Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
                                    Constants.ARIAL_B.setColor(71);
                                    GTantra tobj = GGHandler.SMALL_ICON_GG;
                                    int width = (tobj.getFrameWidth(21))
                                            + Constants.ARIAL_B.getStringWidth("  " + (winLooseMenu.currentRewardPoint));

                                    int cx = startX + (control.getPreferredWidth() - width >> 1) + (tobj.getFrameWidth(21) >> 1);
                                    int cy = startY + (tobj.getFrameHeight(21) >> 1);
                                    winLooseMenu.videoCoinX = cx;
                                    winLooseMenu.videoCoinY = cy;

                                    // If a rewarded video is ready, sound and music are stopped
                                    // before it is shown. If not, the "not available" alert is
                                    // posted to the activity's handler, so it runs from that
                                    // handler's queue and not inside this paint call.
                                    if (EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()) {
                                        SoundManager.getInstance().stopSoundAndMusic(true);
                                        CricketGameActivity.showRewardedAddVideo();
                                    } else {
                                        CricketGameActivity.handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                CricketGameActivity.showInfoAlert(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1, StringConstant.NOT_AVAIBLE);
                                            }
                                        });
                                    }
                                }
                                // As with the claim button, the press flag is cleared so that the
                                // video request is made once per press.
                                winLooseMenu.isDoublePressed = false;
                            } else {
                                // The unpressed button is drawn the same way as the pressed one,
                                // only without the 10% scale.
                                String claimstr = StringConstant.CLAIM + " " + (winLooseMenu.currentRewardPoint << 1) + " ~";

                                Constants.ARIAL_B.setColor(0);
                                int px = preferredWidth - (Constants.ARIAL_B.getStringWidth(claimstr) + winLooseMenu.offset);
                                int py = 0;

                                GraphicsUtil.fillDoubleRect(py, 0, preferredWidth, preferredHeight, winLooseMenu.offset, 0xff027402, 0xff02B301, c, p);
                                Constants.ARIAL_B.drawString(c, claimstr, px, preferredHeight >> 1, 257);
                                px -= (winLooseMenu.offset + (Constants.VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1));

                                GraphicsUtil.drawBitmap(px, preferredHeight >> 1, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), c, p);
                            }

                        }
                    }

                }
                break;

        }

    }

    @Override
    public int getClassCode() {
        return 0;
    }

}
