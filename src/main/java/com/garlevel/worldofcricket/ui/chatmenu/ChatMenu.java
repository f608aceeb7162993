/*
 * Holds the single chat menu: its scrollable container loaded from the "/chat.menuex" resource,
 * the screen bounds of its main control, the mute flag and the eight emoji animations. load must
 * run before the menu is painted, because ChatButton reads chatContainer and the bounds fields.
 * sendMesssage queues a message locally, writes it to the opponent as a packet and then hides the
 * menu. Visibility is the shared static SHOW_CHAT_MENU, which ChatButton toggles.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import com.garlevel.adssdk.AppOnAds2;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.anims.AnimHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class ChatMenu {

    public ScrollableContainer chatContainer = null;

    /**
     * Screen position and size of control 1, filled in by load; they stay 0 if loading throws
     * before they are set.
     */
    public int RcontrolX = 0, RcontrolY = 0, RcontrolW = 0, RcontrolH = 0;
    /**
     * Scaled once at construction, so Constants.yScale must be set before the first getInstance
     * call; both values scale by yScale.
     */
    public int actualValue = Util.getScaleValue(160, Constants.yScale), actualValueY = Util.getScaleValue(72, Constants.yScale);


    /**
     * When true, sendMesssage does nothing, ChatButton hides incoming and outgoing messages and a
     * mute overlay covers the menu.
     */
    public boolean blockChat = false;

    public ENAnimation angryAnim1 = null;
    public ENAnimation angryAnim2 = null;
    public ENAnimation angryAnim3 = null;
    public ENAnimation angryAnim4 = null;
    public ENAnimation angryAnim5 = null;
    public ENAnimation angryAnim6 = null;
    public ENAnimation angryAnim7 = null;
    public ENAnimation angryAnim8 = null;

    public static ChatMenu instance;

    public static ChatMenu getInstance() {
        if (instance == null) {
            instance = new ChatMenu();
        }
        return instance;
    }

    public static boolean SHOW_CHAT_MENU = false;

    // Shows the message locally, sends it to the opponent and closes the chat menu
    public static void sendMesssage(ChatMenu menu, int messageId, String message) {
        if (!menu.blockChat) {
            MultiplayerHandler handler = MultiplayerHandler.getInstance();
            InGameMessageHandler.getInstance().addMessage(messageId, message, true);
            // A new stream per message ensures the packet holds only this message's bytes: the
            // type byte, then the int id, then the UTF string.
            handler.bos = new ByteArrayOutputStream();
            handler.dos = new DataOutputStream(handler.bos);
            // 40 is the chat message packet type
            handler.writeByte((byte) 40);
            handler.writeInteger(messageId);
            try {
                handler.dos.writeUTF(message);
            } catch (Exception e) {
            }
            handler.sendDataGamePlay(handler.dos);
            // The menu closes only after a send, and realigning resets the container's layout for
            // the next time it opens.
            SHOW_CHAT_MENU = false;
            Util.reallignContainer(menu.chatContainer);
        }
    }

    public void load() {

        // Group animations 4 to 11 are the same ones IngameMessege picks for message ids 1 to 8.
        angryAnim1 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(4);
        angryAnim2 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(5);
        angryAnim3 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(6);
        angryAnim4 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(7);
        angryAnim5 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(8);
        angryAnim6 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(9);
        angryAnim7 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(10);
        angryAnim8 = AnimHandler.EMOJII_NIM_GROUP.getAnimation(11);


        CricketGameActivity at = CricketGameActivity.instance;
        int width = Constants.SCREEN_WIDTH;
        int height = Constants.SCREEN_HEIGHT;
        Constants.CHAT_IMG_ICON.loadImage();
        Constants.CHAT_IMG_BOOM.loadImage();
        Constants.CHAT_IMG_BUTTON_PRESS.loadImage();
        Constants.CHAT_IMG_BUTTON.loadImage();

        Constants.CHAT_IMG_TICK.loadImage();
        Constants.CHAT_IMG_MUTE.loadImage();

        Constants.CHAT_IMG_CLAPS.loadImage();
        Constants.CHAT_IMG_CONFFITI.loadImage();
        Constants.CHAT_IMG_ANGRY.loadImage();
        Constants.CHAT_IMG_SAD.loadImage();
        Constants.CHAT_IMG_HAPPY.loadImage();
        Constants.CHAT_IMG_NORAML.loadImage();


        // A failure anywhere below is printed and leaves the container and bounds only partly set
        // up.
        try {
            byte[] data = null;
            data = GTantra.getFileByteData(at, "/chat.menuex");
            chatContainer = Util.loadContainer(data, width, height);
            chatContainer.init();
            Util.prepareDisplay(chatContainer);
            // Control 1 is looked up twice: once as a ScrollableContainer to set its translucent
            // background, and once as a Control for its absolute bounds.
            ScrollableContainer cont = (ScrollableContainer) Util.findControl(chatContainer, 1);
            cont.setBgColor(0x80000000);

            Control controlBG = Util.findControl(chatContainer, 1);

            RcontrolX = Util.getActualX(controlBG);
            RcontrolY = Util.getActualY(controlBG);


            RcontrolW = controlBG.getWidth();
            RcontrolH = controlBG.getHeight();
            chatContainer.setEventManager(new AppOnAds2(this, 6));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
