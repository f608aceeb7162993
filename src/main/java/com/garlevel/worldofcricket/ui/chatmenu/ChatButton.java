/*
 * Draws the in-game chat toggle button and the chat overlays for a multiplayer match, and restarts
 * a resource download when unzipping fails. Each frame, paintChatMenu paints the button, turns a
 * pending press into a one-frame highlight and a flip of ChatMenu.SHOW_CHAT_MENU, and paints the
 * chat container with its mute overlay. It then paints the oldest queued message for each side and
 * advances the shared confetti blast. It reads but does not own the static flags in
 * MultiplayerHandler and ChatMenu, and isChatpressed is only ever cleared here. The unzip path
 * uses a second, separate ChatButton instance.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.accessories.Util;
import com.garlevel.worldofcricket.conflity.ConflityBlast;
import com.garlevel.worldofcricket.serverresourcesdownloader.ZipAndUnzipUtil;

import java.util.Vector;

public final class ChatButton {

    /**
     * Returns at once outside multiplayer mode or outside the four listed engine states, so
     * messages and confetti are not painted then either.
     */
    public void paintChatMenu(Canvas c, Paint p) {
        MultiplayerHandler.getInstance();
        if (!MultiplayerHandler.multiplayer_mode) {
            return;
        }

        int worldOfCricketEngineState = WorldOfCricketEngine.worldOfCricketEngineState;
        if (worldOfCricketEngineState == 28 || worldOfCricketEngineState == 37
                || worldOfCricketEngineState == 38 || worldOfCricketEngineState == 40) {

            int marginX = Util.getScaleValue(5, Constants.xScale);
            int marginY = Util.getScaleValue(5, Constants.yScale);

            ImageLoadInfo viewbg = Constants.SOUND_BUTTON_BG;

            int width = viewbg.getWidth();
            int height = viewbg.getHeight();

            // The button sits one button slot left of the rightmost slot: with SCREEN_WIDTH 1280,
            // width 60 and marginX 5, xloc = 1280 - 60 - 5 - 65 = 1150.
            int xloc = Constants.SCREEN_WIDTH - width - marginX - (width + marginX);
            int yloc = marginY;

            ImageLoadInfo viewIcon = Constants.CHAT_IMG_ICON;
            int widthIcon = viewIcon.getWidth();
            int heightIcon = viewIcon.getHeight();
            // Centres the icon on the background with a halving shift, e.g. (60 - 40) >> 1 = 10 on
            // each side.
            int iconOffSetX = ((width - widthIcon) >> 1);
            int iconOffSetY = ((height - heightIcon) >> 1);


            // A press shows as a 1.1x scale about the button's centre for exactly one frame,
            // because the flag is cleared in the same paint.
            if (isChatpressed) {
                c.save();
                c.scale(1.1f, 1.1f, (width >> 1) + xloc, (height >> 1) + yloc);
                GraphicsUtil.drawBitmap(xloc, yloc, 0, Constants.SOUND_BUTTON_SELECTION_BG.getImage(), c, p);
                if (viewIcon.getImage() != null) {
                    GraphicsUtil.drawBitmap(xloc + iconOffSetX, yloc + iconOffSetY, 0, viewIcon.getImage(), c, p);
                }

                isChatpressed = false;

                // Each press flips menu visibility, so a second press closes the menu.
                if (!ChatMenu.SHOW_CHAT_MENU) {
                    ChatMenu.SHOW_CHAT_MENU = true;
                } else {
                    ChatMenu.SHOW_CHAT_MENU = false;
                }
                c.restore();
            } else {
                GraphicsUtil.drawBitmap(xloc, yloc, 0, viewbg.getImage(), c, p);
                if (viewIcon.getImage() != null) {
                    GraphicsUtil.drawBitmap(xloc + iconOffSetX, yloc + iconOffSetY, 0, viewIcon.getImage(), c, p);
                }
            }

            ChatMenu chatMenu = ChatMenu.getInstance();

            if (ChatMenu.SHOW_CHAT_MENU) {
                chatMenu.chatContainer.paint(c, p);

                // When chat is blocked, two translucent rectangles cover the container's upper
                // area (from 10 scaled px below its top to 105 above its bottom) and a 100-tall
                // strip along its bottom, 120 scaled px short of its right edge, before the prompt
                // text is drawn.
                if (chatMenu.blockChat) {
                    p.setColor(0xa0000000);

                    GraphicsUtil.fillRect(chatMenu.RcontrolX, chatMenu.RcontrolY + com.garlevel.miniframework.Util.getScaleValue(10, Constants.yScale), chatMenu.RcontrolW, chatMenu.RcontrolH - com.garlevel.miniframework.Util.getScaleValue(105, Constants.yScale), c, p);

                    p.setColor(0xa0000000);
                    GraphicsUtil.fillRect(chatMenu.RcontrolX, chatMenu.RcontrolY + chatMenu.RcontrolH - com.garlevel.miniframework.Util.getScaleValue(100, Constants.yScale), chatMenu.RcontrolW - com.garlevel.miniframework.Util.getScaleValue(120, Constants.xScale), com.garlevel.miniframework.Util.getScaleValue(100, Constants.yScale), c, p);


                    Constants.ARIAL_B.setColor(0);
                    Constants.ARIAL_B.drawPage(c, "Please unblock mute", chatMenu.RcontrolX, chatMenu.RcontrolY + com.garlevel.miniframework.Util.getScaleValue(10, Constants.yScale), chatMenu.RcontrolW, chatMenu.RcontrolH - com.garlevel.miniframework.Util.getScaleValue(110, Constants.yScale), 272);
                }

            }
            IngameMessege ingameMessege = null;
            InGameMessageHandler node = InGameMessageHandler.getInstance();
            Vector msgs = node.opponentMessages;
            // Only the head of each queue is painted, so each side shows at most one message at a
            // time, and nothing shows while chat is blocked.
            if (msgs.size() > 0 && !ChatMenu.getInstance().blockChat) {
                ingameMessege = (IngameMessege) msgs.elementAt(0);
                ingameMessege.paintMessage(c, p);
            }
            msgs = node.playerMessages;
            if (msgs.size() > 0 && !ChatMenu.getInstance().blockChat) {
                ingameMessege = (IngameMessege) msgs.elementAt(0);
                ingameMessege.paintMessage(c, p);
            }
            // Both flags drive the same ConflityBlast instance; when it reports every blast
            // painted, the flag is cleared and the blast is re-initialised so the next trigger
            // starts from the beginning.
            if (MultiplayerHandler.confittiBlast || MultiplayerHandler.UserconfittiBlast) {
                if (MultiplayerHandler.confittiBlast) {
                    if (!ConflityBlast.getInstace().isAllBlastPainted()) {
                        ConflityBlast.getInstace().paint(c, p);
                    } else {
                        MultiplayerHandler.confittiBlast = false;
                        ConflityBlast.getInstace().initBlast();
                    }
                }
                if (MultiplayerHandler.UserconfittiBlast) {
                    if (!ConflityBlast.getInstace().isAllBlastPainted()) {
                        ConflityBlast.getInstace().paint(c, p);
                    } else {
                        MultiplayerHandler.UserconfittiBlast = false;
                        ConflityBlast.getInstace().initBlast();
                    }
                }
            }

        }
    }

    public static ChatButton instance;

    /**
     * Created lazily on first call; this instance is distinct from the one returned by
     * getUnzipInstance.
     */
    public static ChatButton getInstance() {
        if (instance == null) {
            instance = new ChatButton();
        }
        return instance;
    }

    public boolean isChatpressed = false;

    public static ChatButton unzipInstance;
    /**
     * Builds a fresh downloader with reset state, gives it the unzip instance as its resources,
     * and starts it on the current ZipAndUnzipUtil.zipURL; any exception thrown when starting is
     * printed and swallowed.
     */
    public static void callForUnzipData() {
        ZipAndUnzipUtil unzip = new ZipAndUnzipUtil();
        unzip.dialog = null;
        unzip.resources = getUnzipInstance();
        unzip.noOfFiles = 0;
        unzip.inputstream = null;
        unzip.outputStream = null;
        unzip.zis = null;
        unzip.result = -1;
        try {
            unzip.execute(new String[]{ZipAndUnzipUtil.zipURL});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ChatButton getUnzipInstance() {
        if (unzipInstance == null) {
            unzipInstance = new ChatButton();
        }
        return unzipInstance;
    }

    /**
     * Retries only when the failed URL is the recorded final URL. The fallback URL replaces zipURL
     * and becomes url_final, so a second failure on the fallback finds the new URL equal to the
     * previous one and returns, which allows at most one retry.
     */
    public void unzipFailed() {
        if (ZipAndUnzipUtil.zipURL.equalsIgnoreCase(ZipAndUnzipUtil.url_final)) {
            String previousURL = ZipAndUnzipUtil.zipURL;
            if (Resources.resDirectory.equals("lres")) {
                ZipAndUnzipUtil.zipURL = "http://downloads.example/WorldOfCricket/STADIUM_2_Xres.zip";
            } else {
                ZipAndUnzipUtil.zipURL = "http://downloads.example/WorldOfCricket/STADIUM_2_Xres.zip";
            }
            if (ZipAndUnzipUtil.zipURL.equalsIgnoreCase(previousURL)) {
                return;
            }
            ZipAndUnzipUtil.url_final = ZipAndUnzipUtil.zipURL;
            callForUnzipData();
        }
    }

}
