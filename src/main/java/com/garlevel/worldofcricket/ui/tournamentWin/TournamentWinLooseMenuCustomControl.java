/*
 * Sizes and paints each part of the tournament result screen from the shared
 * TournamentWinLooseMenu state, and on a win turns the two claim buttons into actions. Sizing
 * switches on identifier, while paint switches on the separate id field, so both must be set for a
 * control to be sized and drawn. Paint shows the title (2), then the trophy and message (3) once
 * the title animation ends, then the 500-coin reward (4) after the message. The claim button (6)
 * and the video-claim button (7) appear once isAllStartAnimOver is set. Each button reads a press
 * flag on the menu in its next paint: 6 starts the coin-fly effect, and 7 launches a rewarded
 * video or a notice dialog.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.multiplyer.EncruptedCurrency;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.MenuHandler;

public final class TournamentWinLooseMenuCustomControl extends CustomControl {
    public TournamentWinLooseMenuCustomControl(int id) {
        super(id);
    }

    /**
     * Separate from the constructor's id argument. paint switches on this field, which stays 0
     * unless it is assigned after construction.
     */
    public int id;
    /**
     * Picks the size in getPreferredWidth and getPreferredHeight; values outside 1801 to 1805 give
     * 0.
     */
    public int identifier;


    @Override
    public int getClassCode() {
        return 0;
    }

    @Override
    public int getPreferredWidth() {
        int prefWidth = 0;
        TournamentWinLooseMenu menu = TournamentWinLooseMenu.getInstance();
        switch (identifier) {
            case 1801: {
                // The title, trophy and reward areas all use the same 700 base width, scaled by
                // Constants.xScale.
                prefWidth = Util.getScaleValue(700, Constants.xScale);
                break;
            }
            case 1804:
            case 1805: {
                // Both buttons are wider on the "lres" resource directory, 240 base units instead
                // of 200.
                prefWidth = (Resources.resDirectory.equalsIgnoreCase("lres") ? Util.getScaleValue(240, Constants.xScale) : Util.getScaleValue(200, Constants.xScale));
                break;
            }
            case 1802: {
                prefWidth = Util.getScaleValue(700, Constants.xScale);
                break;
            }
            case 1803: {
                prefWidth = Util.getScaleValue(700, Constants.xScale);
                break;
            }
            default:
                break;
        }
        return prefWidth;
    }

    @Override
    public int getPreferredHeight() {
        int height = 0;
        TournamentWinLooseMenu menu = TournamentWinLooseMenu.getInstance();
        int yPadding = menu.yPadding;
        switch (identifier) {
            case 1801: {
                // The font setting is chosen before measuring because getStringHeight reads the
                // shared Constants.ARIAL_B state; the title is always measured with the win
                // setting.
                Constants.ARIAL_B.setColor(0x43);
                height = Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
                break;
            }
            case 1802: {
                Constants.ARIAL_B.setColor(0x44);
                // Room is kept for trophy 0 rescaled by flagPer, a padding gap and one line of
                // text. With a 120-pixel rescaled trophy and yPadding 25, a win gives 145 plus the
                // text height and a loss gives 195 plus it.
                int trophyHeight = TournamentDiseigner.getTrophyImage(0).getHeight();
                trophyHeight = GraphicsUtil.getRescaleIamgeHeight(trophyHeight, menu.flagPer);
                if (menu.isWon) {
                    trophyHeight += yPadding;
                } else {
                    trophyHeight += (yPadding * 3);
                }
                // The text line is measured with StringConstant.YOU_WIN, not with the message that
                // paint draws.
                height = trophyHeight + Constants.ARIAL_B.getStringHeight(StringConstant.YOU_WIN);
                break;
            }
            case 1803: {
                int yoffset = 0;
                Constants.ARIAL_B.setColor(0x46);

                // The reward area is the REWARD label height plus coin icon frame 21 and half the
                // padding, the same offsets paint case 4 uses.
                yoffset = GGHandler.SMALL_ICON_GG.getFrameHeight(21) + ((menu.yPadding) >> 1);
                height = Constants.ARIAL_B.getStringHeight(StringConstant.REWARD) + (yoffset);
                break;
            }
            case 1804:
            case 1805: {
                // Both buttons are 65 base units tall, scaled by Constants.yScale.
                height = Util.getScaleValue(65, Constants.yScale);
                break;
            }
            default:

                break;
        }
        return height;
    }


    @Override
    public void paint(Canvas canvas, Paint paint) {
        final TournamentWinLooseMenu menu = TournamentWinLooseMenu.getInstance();
        // The size comes from identifier, while the case below is chosen by id.
        int width = getPreferredWidth();
        int height = getPreferredHeight();
        int yPadding = menu.yPadding;
        switch (id) {
            case 2: {
                if (menu.isWon) {
                    Constants.ARIAL_B.setColor(0x43);
                } else {
                    Constants.ARIAL_B.setColor(0x42);
                }
                Constants.ARIAL_B.drawPage(canvas, menu.tittle, 0, 0, width, height, 272);
                break;
            }
            case 3: {

                // Trophy and message stay hidden until update has recorded that the title
                // animation finished.
                if (menu.TITTLE_CONTROL_ANIM_OVER) {
                    int trophyHeight = TournamentDiseigner.getTrophyImage(0).getHeight();
                    int changedTrophyHeight = GraphicsUtil.getRescaleIamgeWidth(trophyHeight, menu.flagPer);
                    // Trophy 0 sets the space, and the trophy for
                    // Constants.CURRENT_TOURNAMENT_STATE is drawn inside it; with 120 and 100
                    // after rescaling, y below is 10.
                    int currentTrophyHeight = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getHeight(), menu.flagPer);

                    if (menu.isWon) {
                        Constants.ARIAL_B.setColor(0x44);
                    } else {
                        Constants.ARIAL_B.setColor(0x45);
                    }

                    int trophyWidth = GraphicsUtil.getRescaleIamgeWidth(TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE).getWidth(), menu.flagPer);

                    // A 700-wide control and a 200-wide trophy give x 250.
                    int x = ((width - trophyWidth) >> 1);
                    // The current trophy is centred in the space of the first trophy
                    int y = (changedTrophyHeight - currentTrophyHeight) >> 1;

                    GraphicsUtil.drawBitmap(canvas, TournamentDiseigner.getTrophyImage(Constants.CURRENT_TOURNAMENT_STATE), x, y, menu.flagPer, paint);

                    int textY;
                    if (menu.isWon) {
                        // The text sits below trophy 0's height, with the same single or triple
                        // padding that getPreferredHeight allows for.
                        textY = changedTrophyHeight + yPadding;
                    } else {
                        textY = (yPadding * 3) + changedTrophyHeight;
                    }
                    Constants.ARIAL_B.drawString(canvas, menu.message, width >> 1, textY, 20);
                }
                break;
            }
            case 4: {
                // The reward shows only after both the title and message stages, and only on a
                // win, so a loss leaves this area blank.
                if (menu.TITTLE_CONTROL_ANIM_OVER && menu.MESSAGE_CONTROL_ANIM_OVER) {
                    if (menu.isWon) {
                        Constants.ARIAL_B.setColor(0x46);
                        Constants.ARIAL_B.drawString(canvas, StringConstant.REWARD, width >> 1, 0, 20);
                        int y = (menu.yPadding >> 1) + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
                        Constants.ARIAL_B.setColor(0x47);
                        int imageWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21);
                        int textWidh = Constants.ARIAL_B.getStringWidth("  500");
                        // Icon and "  500" text are centred as one unit: width 700, icon 40 and
                        // text 60 give x 300, and the text then starts at 340.
                        int x = (width - (textWidh + imageWidth)) >> 1;
                        GGHandler.SMALL_ICON_GG.DrawFrame(canvas, 21, x, y, 0);
                        x += GGHandler.SMALL_ICON_GG.getFrameWidth(21);
                        // Moves y down by half the height difference so the text is centred on the
                        // icon vertically; a 40-high icon and 20-high text move it down 10.
                        y += (GGHandler.SMALL_ICON_GG.getFrameHeight(21) - Constants.ARIAL_B.getStringHeight("  500")) >> 1;
                        Constants.ARIAL_B.drawString(canvas, "  500", x, y, 0);
                    }
                }
                break;
            }

            case 6: {
                // Button 6 appears only after update sets isAllStartAnimOver, and only on a win.
                if (menu.isAllStartAnimOver) {

                    if (menu.isWon) {
                        // The pressed look lasts a single paint, because isCollectPressed is
                        // cleared at the end of this branch.
                        if (menu.isCollectPressed) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);
                            String prompt = StringConstant.CLAIM;
                            String prompt2 = prompt + " 500 ~";
                            GraphicsUtil.fillDoubleRectWithText(prompt2, Constants.ARIAL_B, 0, 0, 0, width, height, menu.offset, 0xFF004E93, 0xFF007DE8, canvas, paint);
                            canvas.restore();
                            // isCoinCollected lets the 500-coin effect start at most once, even if
                            // the button is pressed again.
                            if(!menu.isCoinCollected){
                                TournamentWinLooseMenuCustomControl  rewardControl = (TournamentWinLooseMenuCustomControl)Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 4);
                                int x = Util.getActualX(rewardControl);
                                int y = Util.getActualY(rewardControl);

                                // Coins fly from the centre of the reward coin icon
                                Constants.ARIAL_B.setColor(0x46);
                                // Repeats case 4's layout in screen space from the reward
                                // control's actual position, then adds half the icon size to reach
                                // the icon's centre.
                                y +=(menu.yPadding >> 1) + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
                                Constants.ARIAL_B.setColor(0x47);
                                int imageWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21);
                                int textWidh = Constants.ARIAL_B.getStringWidth("  500");
                                x += (rewardControl.getPreferredWidth() - (textWidh + imageWidth)) >> 1;
                                x += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
                                y += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;

                                // Starts 500 coins flying from that point, and ispLayingCoinEffect
                                // is set to mark the effect as started.
                                CoinCollection.addCoinEffect(x, y, 500);
                                menu.isCoinCollected = true;
                                menu.ispLayingCoinEffect = true;
                            }
                            menu.isCollectPressed = false;
                        } else {
                            String prompt = StringConstant.CLAIM;
                            String prompt2 = prompt + " 500 ~";
                            GraphicsUtil.fillDoubleRectWithText(prompt2, Constants.ARIAL_B, 0, 0, 0, width, height, menu.offset, 0xFF004E93, 0xFF007DE8, canvas, paint);
                        }
                    }
                }
                break;
            }

            case 7: {
                if (menu.isAllStartAnimOver) {
                    if (menu.isWon) {

                        String prompt = StringConstant.NO_ADS_FOREVER;
                        boolean isLres = Resources.resDirectory.equalsIgnoreCase("lres");
                        boolean isDouble = menu.isDoublePressed;
                        int offset = menu.offset;

                        // Handles the press the same way as button 6, one paint long, driven by
                        // isDoublePressed.
                        if (isDouble) {
                            canvas.save();
                            canvas.scale(1.1f, 1.1f, width >> 1, height >> 1);

                            String prompt2 = StringConstant.CLAIM + " 1000" + " ~";
                            int textWidth = 0;
                            int gretterTextSize = 9;
                            Constants.ARIAL_B.setColor(gretterTextSize);
                            textWidth = Constants.ARIAL_B.getStringWidth(prompt2);

                            // The text is right-aligned inside an offset margin with the video
                            // icon to its left: width 200, text 150 and offset 4 give textX 46,
                            // and a 30-wide icon gives x 27.
                            int textX = width - (textWidth + menu.offset);
                            int textY = height >> 1;
                            GraphicsUtil.fillDoubleRect(0, 0, width, height, menu.offset, 0xFF027402, 0xFF02B301, canvas, paint);
                            Constants.ARIAL_B.drawString(canvas, prompt2, textX, textY, 257);
                            ImageLoadInfo VIDEO_AD_MENU_ICON = Constants.VIDEO_AD_MENU_ICON;
                            int x = textX - offset - (VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);
                            GraphicsUtil.drawBitmap(x, textY, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), canvas, paint);
                            canvas.restore();
                            // The video is offered only while the coins are uncollected;
                            // isCoinCollected is not set here, so each press can try again.
                            if(!menu.isCoinCollected){
                                TournamentWinLooseMenuCustomControl  rewardControl = (TournamentWinLooseMenuCustomControl)Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 4);
                                int x1 = Util.getActualX(rewardControl);
                                int y1 = Util.getActualY(rewardControl);

                                // Remember where the doubled coins start once the video reward arrives
                                Constants.ARIAL_B.setColor(0x46);
                                y1 +=(menu.yPadding >> 1) + Constants.ARIAL_B.getStringHeight(StringConstant.REWARD);
                                Constants.ARIAL_B.setColor(0x47);
                                int imageWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(21);
                                int textWidh = Constants.ARIAL_B.getStringWidth("  500");
                                x1 += (rewardControl.getPreferredWidth() - (textWidh + imageWidth)) >> 1;
                                x1 += GGHandler.SMALL_ICON_GG.getFrameWidth(21) >> 1;
                                y1 += GGHandler.SMALL_ICON_GG.getFrameHeight(21) >> 1;

                                menu.videoCoinX = x1;
                                menu.videoCoinY = y1 ;
                                
                                // When an ad is ready, sound and music are stopped before the
                                // video plays.
                                if(EncruptedCurrency.getInstance().isRewardedVideoAdAvailable()){
                                    SoundManager.getInstance().stopSoundAndMusic(true);
                                    CricketGameActivity.showRewardedAddVideo();
                                }
                                else{
                                	// Otherwise a notice dialog that can't be cancelled is built
                                	// in a Runnable posted to CricketGameActivity.handler and kept
                                	// in menu.myVideoDialogBox; its OK button only closes it.
                                	CricketGameActivity.handler.post(new Runnable() {

										public void run() {
											menu.myVideoDialogBox = new AlertDialog.Builder(CricketGameActivity.instance).setPositiveButton(StringConstant.OK, new DialogInterface.OnClickListener() {
												

												public void onClick(DialogInterface dialog, int which) {
												}
											}).setTitle(StringConstant.NOT_AVAIBLE).setMessage(StringConstant.Sorry_No_Videos_available_this_time_Please_come_back_later_1).setCancelable(false).create();
											menu.myVideoDialogBox.show();
										}
									});
                                	
                                	
                                }
                            }
                            // Cleared after handling, so the next paint shows the normal button
                            // again.
                            menu.isDoublePressed = false;
                        } else {

                            // The unpressed drawing repeats the pressed layout without the 1.1
                            // scale.
                            String prompt2 = StringConstant.CLAIM + " 1000" + " ~";
                            int textWidth = 0;
                            int gretterTextSize = 9;
                            Constants.ARIAL_B.setColor(gretterTextSize);
                            textWidth = Constants.ARIAL_B.getStringWidth(prompt2);

                            int textX = width - (textWidth + menu.offset);
                            int textY = height >> 1;
                            GraphicsUtil.fillDoubleRect(0, 0, width, height, menu.offset, 0xFF027402, 0xFF02B301, canvas, paint);

                            Constants.ARIAL_B.drawString(canvas, prompt2, textX, height >> 1, 257);
                            ImageLoadInfo VIDEO_AD_MENU_ICON = Constants.VIDEO_AD_MENU_ICON;
                            int x = textX - offset - (VIDEO_AD_MENU_ICON.getImage().getWidth() >> 1);
                            GraphicsUtil.drawBitmap(x, textY, 80, Constants.VIDEO_AD_MENU_ICON.getImage(), canvas, paint);

                        }
                    }
                }
                break;
            }

        }
    }

    /**
     * The touch callbacks are empty; the buttons react through the menu's press flags, which paint
     * reads.
     */
    public void callpointerPressed(int px, int py) {

    }

    public void callpointerRealease(int px, int py) {
    }

    public void callpointerDragged() {
    }
}
