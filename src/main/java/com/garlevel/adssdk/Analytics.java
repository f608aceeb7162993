/*
 * Analytics gathers unrelated game helpers behind one class whose instances differ only by
 * classId. The static `deserialize` method decodes a tagged binary stream recursively, building
 * animation objects through `getSerilizable`. `load` builds one of two purchase menus into
 * MenuHandler, and the static paint and pointer methods forward to the remove-ads container that
 * its default branch assigns. The match helpers pick bowlers, batsmen, field layouts and bowler
 * side by reading and writing shared state in WorldOfCricketEngine and FielderManager. The
 * remaining methods are share, token and task callbacks that restart the canvas thread or store
 * and forward tokens.
 */
package com.garlevel.adssdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APArcShape;
import com.garlevel.animlib.basicelements.APLineShape;
import com.garlevel.animlib.basicelements.APModuleShape;
import com.garlevel.animlib.basicelements.APPolygonShape;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.animlib.util.Serilizable;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.PurchasedPopup;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketActivity;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.TeamInningStatus;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garlevel.miniframework.ResourceManager;
import com.safedk.android.utils.Logger;
import com.server.ServerConstant;
import com.singular.sdk.Singular;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One instance type serves as a Task listener, a Facebook share callback, a menu event manager and
 * a token refresh callback, and classId picks which branch of `event` and `load` runs.
 */
public final class Analytics implements OnCompleteListener, FacebookCallback, EventManager, AccessToken.AccessTokenRefreshCallback {
    public static boolean facebookLike;
    /**
     * Each of these static fields caches one instance per classId, filled the first time its
     * matching getter below is called and returned unchanged afterwards.
     */
    public static Analytics inst;
    public static Analytics inst14;
    public static Analytics instance;
    public static Analytics instance6;
    public static Analytics spareInstance;
    public static Analytics instance17;
    public static Analytics instance19;
    public static Analytics instance20;
    public static Analytics instance21;
    /**
     * Fixed at construction, so an instance can never switch menus. In `load`, the value 20 builds
     * the combo pack menu and every other value builds the remove-ads menu.
     */
    private final int classId;
    public Analytics(int classId) {

        this.classId = classId;
    }
    /**
     * Closes the combo panel. It counts one more showing and saves the count, flips the panel
     * flags, sets ONE_TIME, and then refreshes the purchase popup's three buttons.
     */
    public static void OnBackPressed() {
        Constants.SHOW_COUNT++;
        CricketGameActivity.saveShowCount();
        Constants.SuperSaverComboPanel_OPEN = true;
        Constants.isSuperSaverComboPanelOpen = false;
        Constants.ONE_TIME = true;
        // The popup may not exist yet, so its buttons are refreshed only when an instance is
        // present, and the counters are saved either way.
        if (PurchasedPopup.getPurchasePopupInstance() != null) {
            PurchasedPopup.getPurchasePopupInstance().setSuperpackClick();
            PurchasedPopup.getPurchasePopupInstance().setMakeAllPlayerPro();
            PurchasedPopup.getPurchasePopupInstance().setRemoveAdClick();
        }
    }

    /**
     * Remove-ads variant of OnBackPressed: it does the same counting and popup refresh, but flips
     * the remove panel flags and also clears AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS.
     */
    public static void OnBackPressedRemoveAds() {
        Constants.SHOW_COUNT++;
        CricketGameActivity.saveShowCount();
        Constants.ONE_TIME = true;
        Constants.isRemovePanelOpen = false;
        Constants.RemovePanel_OPEN = true;
        AppOnAds.SHOW_REMOVE_AD_CLOSE_ADS = false;
        if (PurchasedPopup.getPurchasePopupInstance() != null) {
            PurchasedPopup.getPurchasePopupInstance().setSuperpackClick();
            PurchasedPopup.getPurchasePopupInstance().setMakeAllPlayerPro();
            PurchasedPopup.getPurchasePopupInstance().setRemoveAdClick();
        }

    }

    /**
     * Reads one tag byte and then the value that tag describes, recursing for container elements.
     * Example: the bytes 02, int 2, 00, int 7, 07, 01 decode to a Vector holding Integer 7 and
     * Boolean true. A tag with no case returns the plain Object created at the start.
     */
    public static Object deserialize(ByteArrayInputStream stream, Analytics gs) throws IOException {
        Object out = new Object();
        // DataInputStream does not buffer, so this wrapper and the ones made by nested calls on
        // the same `stream` all share one read position.
        DataInputStream stream1 = new DataInputStream(stream);
        byte dataType = stream1.readByte();
        int i;
        switch (dataType) {
            // Tag 0 holds a 4-byte big-endian int, boxed as Integer.
            case 0:
                out = Integer.valueOf(stream1.readInt());
                break;

            // Tag 2 holds an int count followed by that many fully tagged values. A negative count
            // makes the Vector constructor throw IllegalArgumentException.
            case 2:
                int size = stream1.readInt();
                out = new Vector<Object>(size);
                for (i = 0; i < size; i++) {
                    ((Vector<Object>) out).addElement(deserialize(stream, gs));
                }
                break;

            // Tag 3 holds an int count followed by that many key/value pairs, each side tagged. A
            // repeated key keeps only the value read last, because put replaces the earlier entry.
            case 3:
                size = stream1.readInt();
                out = new Hashtable<Object, Object>(size);

                for (i = 0; i < size; i++) {
                    ((Hashtable<Object, Object>) out).put(deserialize(stream, gs), deserialize(stream, gs));
                }
                break;

            // Tag 1 holds a string in DataInput's modified UTF-8 form, which is a 2-byte length
            // followed by the encoded bytes.
            case 1:
                out = stream1.readUTF();
                break;

            // Tag 4 holds two ints followed by an object's own data. The first int chooses the
            // empty object built by getSerilizable, and the second is read so that the object's
            // data begins at the next byte.
            case 4:
                int cId = stream1.readInt();
                int cTypeId = stream1.readInt();
                Serilizable ser = gs.getSerilizable(cId);
                out = ser;
                // The new object reads its own fields straight from the shared stream. For an id
                // with no case in getSerilizable, `ser` is null and this call throws
                // NullPointerException.
                ser.deserialize(stream);
                break;

            // Tag 5 holds a length-prefixed run of raw bytes; unlike the Vector case, its elements
            // carry no per-element tag.
            case 5:
                int arrSize = stream1.readInt();
                byte[] bytes = new byte[arrSize];
                out = bytes;
                stream1.read(bytes);
                break;

            // Tag 6 holds an 8-byte long and tag 7 holds a single byte, where any nonzero value
            // reads as true.
            case 6:
                out = Long.valueOf(stream1.readLong());
                break;

            case 7:
                out = Boolean.valueOf(stream1.readBoolean());
                break;
            // Tag 8 holds an int count followed by that many untagged 4-byte ints.
            case 8:
                int arrSize1 = stream1.readInt();
                int[] bytes1 = new int[arrSize1];
                out = bytes1;
                for (int i1 = 0; i1 < arrSize1; i1++) {
                    bytes1[i1] = stream1.readInt();
                }
                break;
            // Tag 9 holds an int row count, and each row is a complete tagged value. A row whose
            // tag is not 8 fails the int[] cast with ClassCastException.
            case 9:
                int arrSize2 = stream1.readInt();
                int[][] bytes2 = new int[arrSize2][];
                out = bytes2;
                for (int i1 = 0; i1 < arrSize2; i1++) {
                    bytes2[i1] = (int[]) deserialize(stream, gs);
                }
                break;
            // Tag 10 holds a count followed by one byte per boolean, and tag 11 below holds a
            // count followed by 8 bytes per double.
            case 10:
                int arrSize3 = stream1.readInt();
                boolean[] bytes3 = new boolean[arrSize3];
                out = bytes3;
                for (int i1 = 0; i1 < arrSize3; i1++) {
                    bytes3[i1] = stream1.readBoolean();
                }
                break;

            case 11:
                int arrSize4 = stream1.readInt();
                double[] bytes4 = new double[arrSize4];
                out = bytes4;
                for (int i1 = 0; i1 < arrSize4; i1++) {
                    bytes4[i1] = stream1.readDouble();
                }
                break;

        }
        return out;
    }

    private final void onFullscreenboardResultEvent(Event event) {
    }

    private final void onFullscreenboardEvent(Event event) {
    }

    /**
     * Builds the classId 9 instance on the first call only. Because the check is not synchronized,
     * two threads calling this at the same time could each build one.
     */
    public static Analytics getInst() {
        if (inst == null) {
            Analytics analytics = new Analytics(9);
            new Hashtable<Object, Object>();
            inst = analytics;
        }
        return inst;
    }

    public static Analytics getInst14() {
        if (inst14 == null) {
            Analytics analytics = new Analytics(14);
            new Hashtable<Object, Object>();
            inst14 = analytics;
        }
        return inst14;
    }

    /**
     * Same lazy pattern with classId 0. That value falls into the default branches of both `event`
     * and `load`, so `load` on this instance builds the remove-ads menu.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics(0);
        }
        return instance;
    }

    public static Analytics getInstance6() {
        if (instance6 == null) {
            instance6 = new Analytics(6);
        }
        return instance6;
    }

    /**
     * Lazily builds the classId 17 instance; the getScaleValue call runs only on that first build.
     */
    public static Analytics getInstance17() {
        if (instance17 == null) {
            Analytics analytics = new Analytics(17);
            Util.getScaleValue(2, Constants.yScale);
            instance17 = analytics;
        }
        return instance17;
    }

    public static Analytics getInstance19() {
        if (instance19 == null) {
            instance19 = new Analytics(19);
        }
        return instance19;
    }

    /**
     * classId 20 is the only value for which `load` builds the combo pack menu instead of the
     * remove-ads menu.
     */
    public static Analytics getInstance20() {
        if (instance20 == null) {
            instance20 = new Analytics(20);
        }
        return instance20;
    }

    public static Analytics getInstance21() {
        if (instance21 == null) {
            instance21 = new Analytics(21);
        }
        return instance21;
    }

    /**
     * The remove-ads container must already be assigned, normally by a non-20 instance's `load`;
     * otherwise this call and the pointer forwards below throw NullPointerException.
     */
    public static void paint(Canvas canvas, Paint paint) {
        MenuHandler.getInstance().removeADPurchseMenuContainer.paintUI(canvas, paint);
    }

    /**
     * Drag, press and release coordinates are passed through unchanged, so the container receives
     * them in the same screen space as paint uses.
     */
    public static void pointerDragged(int x, int y) {
        MenuHandler.getInstance().removeADPurchseMenuContainer.pointerDragged(x, y);
    }

    public static void pointerPressed(int x, int y) {
        MenuHandler.getInstance().removeADPurchseMenuContainer.pointerPressed(x, y);
    }

    public static void pointerReleased(int x, int y) {
        MenuHandler.getInstance().removeADPurchseMenuContainer.pointerReleased(x, y);
    }


    /**
     * Changes fielding only in single-player mode while the current inning is batting. In the
     * first two overs the layout index comes from getRandomNumber(0, 5), later from
     * getRandomNumber(5, 15), and reset then applies the chosen index.
     */
    public static void selectFieldPosition() {
        //setting field position
        if (!MultiplayerHandler.getInstance().multiplayer_mode && WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            if (WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < 2) {
                FielderManager.getInstance().currentFielderPositionIndex = WorldOfCricketProjectHelper.getRandomNumber(0, 5);
                FielderManager.getInstance().reset();
            } else {
                FielderManager.getInstance().currentFielderPositionIndex = WorldOfCricketProjectHelper.getRandomNumber(5, 15);
                FielderManager.getInstance().reset();
            }
        }
    }

    /**
     * Returns the playerSequenceId of the next bowler, or 0 when no candidate qualifies. A null
     * `checkPlayerType` throws NullPointerException when it is unboxed at the filtering loop.
     */
    public static int selectNextBowler(Boolean checkPlayerType) {
        int nextBowler = 0;

        // In the first innings of a player's first match with the tutorial on, the caller's flag
        // is overridden. It is false for overs 0 and 1 and true from over 2 onward.
        if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().isSecondInning() == false) {
            if (FtueManager.getInstance().isFtueOn()) {
                if(FlurryAnalyticsData.getInstance().matchesPlayed < 1){
                    if (WorldOfCricketEngine.getInstance().getCurrentInning().getOversThrown() < 2) {
                        if(checkPlayerType == true){
                            checkPlayerType = false;
                        }
                    }else{
                        checkPlayerType = true;
                    }
                }

            }
        }

        // When overThrown is a multiple of 4 (0, 4, 8 and so on), resetBowlerStatus runs before
        // the candidates are gathered, so that reset is visible to the filter below.
        if (WorldOfCricketEngine.getInstance().getCurrentInning().overThrown%4 == 0) {
            WorldOfCricketEngine.getInstance().getCurrentInning().resetBowlerStatus();
        }
        ArrayList<PlayingPlayer> playersLeftMain = WorldOfCricketEngine.getInstance().getCurrentInning().getTopSkillBowler();

        ArrayList<PlayingPlayer> playerType1 = new ArrayList<PlayingPlayer>();
        ArrayList<PlayingPlayer> playerType0 = new ArrayList<PlayingPlayer>();

        // When the flag is true, only type-1 bowlers with currentBowlerUsedStatus 0 are collected.
        // When it is false, only type-0 bowlers who have thrown no balls are collected, so each
        // call fills just one of the two lists.
        for( int i = 0 ; i < playersLeftMain.size() ; i++){
            if (checkPlayerType) {
                if(playersLeftMain.get(i).bowlerType == 1){
                    if(playersLeftMain.get(i).currentBowlerUsedStatus == 0)
                    playerType1.add(playersLeftMain.get(i));
                }
            } else {
                if(playersLeftMain.get(i).bowlerType == 0){
                    if(playersLeftMain.get(i).ballsThrown == 0)
                    playerType0.add(playersLeftMain.get(i));
                }
            }
        }

        // With only one list filled, the result is the first qualifying bowler in
        // getTopSkillBowler order. Example: flag true and a list of [type-1 used, type-0, type-1
        // unused with seq 7] gives playerType1 = [seq 7], so the method returns 7.
        if (checkPlayerType) {
            if(playerType0.isEmpty() == false){
                nextBowler = playerType0.get(0).playerSequenceId;
            }else if(playerType0.isEmpty() == true){
                if(playerType1.isEmpty() == false){
                    nextBowler = playerType1.get(0).playerSequenceId;
                }
            }
        } else {
            if(playerType1.isEmpty() == false){
                nextBowler = playerType1.get(0).playerSequenceId;
            }else if(playerType1.isEmpty() == true){
                if(playerType0.isEmpty() == false){
                    nextBowler = playerType0.get(0).playerSequenceId;
                }
            }
        }

        return nextBowler;
    }
    /**
     * Fills control 4 of the overs-unlock confirmation menu with the title and control 5 with the
     * message. Every literal "4000" in the message is replaced by "0".
     */
    public static  void setText(){
        TextControl tc  = (TextControl) Util.findControl(MenuHandler.getInstance().oversUnlockMenuContainer, 4);
        tc.text = StringConstant.CONFIRM_UNLCOK_TITLE;
        tc.setFont(Constants.ARIAL_B);
        tc.setPallate(0);

        MultilineTextControl mtc  = (MultilineTextControl) Util.findControl(MenuHandler.getInstance().oversUnlockMenuContainer, 5);
        mtc.setText(StringConstant.DO_YOU_WANT_TO_UNLOCK.replaceAll("4000", 0+""));
        GFont font = Constants.ARIAL_B;
        mtc.font = font;
        // An existing selection font is left as it is; only a missing one gets the same bold font.
        if (mtc.selectionFont == null && font != null) {
            mtc.selectionFont = font;
        }
        // checkResize runs after the text and font are set, so the control's layout is based on
        // the new content.
        mtc.checkResize();
        mtc.setPallate(32);
        mtc.selectionPallate = 32;

    }

    /**
     * Fills the combo pack menu's controls 4, 9, 10, 11 and 16 with font, palette and text, and
     * sets the price last from the SKU at billing index 11.
     */
    public static  void setComboPackText(){
        TextControl title  = (TextControl) Util.findControl(MenuHandler.getInstance().comboPackPurchseMenuContainer, 4);
        title.setPallate(102);
        title.selectionPallate = 102;
        title.setFont(Constants.ARIAL_B);
        title.text = StringConstant.COMBO_PACK_TITLE;

        TextControl no_add  = (TextControl) Util.findControl(MenuHandler.getInstance().comboPackPurchseMenuContainer, 9);
        no_add.setFont(Constants.ARIAL_B);
        no_add.setPallate(9);
        no_add.selectionPallate = 9;
        no_add.text = StringConstant.COMBO_PACK_PURCHSE_1;

        TextControl coins  = (TextControl) Util.findControl(MenuHandler.getInstance().comboPackPurchseMenuContainer, 10);
        coins.setFont(Constants.ARIAL_B);
        coins.setPallate(28);
        coins.selectionPallate = 28;
        coins.text = "255000 ";

        TextControl Unlock  = (TextControl) Util.findControl(MenuHandler.getInstance().comboPackPurchseMenuContainer, 11);
        Unlock.setFont(Constants.ARIAL_B);
        Unlock.setPallate(9);
        Unlock.selectionPallate = 9;
        Unlock.text = StringConstant.COMBO_PACK_PURCHSE_3;

        String SkuName1 = AppOnBillingActivity.getSKUName(11);
        String price = WorldOfCricketActivity.activity.skuPrices.get(SkuName1);
        // skuPrices has no entry until the store price for that SKU is known, so a fixed fallback
        // price string is shown until then.
        if (price == null) {
            price = "$5.99";
        }

        TextControl dollor  = (TextControl) Util.findControl(MenuHandler.getInstance().comboPackPurchseMenuContainer, 16);
        dollor.setFont(Constants.ARIAL_B);
        dollor.setPallate(91);
        dollor.selectionPallate = 91;
        dollor.text = price;



    }

    /**
     * Used only in single-player mode while batting. After at least three consecutive hits off the
     * current bowler, the bowler's side is flipped, the non-striker follows, and the count
     * restarts so the next flip needs three more hits.
     */
    public static void switchBowlerSide() {
        if (MultiplayerHandler.getInstance().multiplayer_mode == true) {
            return;
        }
        if (WorldOfCricketEngine.getInstance().getCurrentInning().isBatting) {
            if (WorldOfCricketEngine.getInstance().getCurrentBowler().ballHitedContinuoslyCount >= 3) {
                WorldOfCricketEngine.getInstance().getCurrentBowler().ballerObject.flipSide = !WorldOfCricketEngine.getInstance().getCurrentBowler().ballerObject.flipSide;
                if (WorldOfCricketEngine.getInstance().batsman != null) {
                    WorldOfCricketEngine.getInstance().batsman.resetTheNonStrikeBatsmanSide();
                }
                WorldOfCricketEngine.getInstance().getCurrentBowler().ballHitedContinuoslyCount = 0;
            }
        }

    }

    /**
     * A null intent is ignored without starting anything; a null context with a non-null intent
     * throws on startActivity.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }

    /**
     * Needs a network connection. Otherwise only a message is shown and no page opens.
     */
    public static void doFaceBookLike() {

        if (AppOnBillingActivity.checkInternetConnection()) {
            try {
                String YourPageURL = "http://m.facebook.com/examplestudio";
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(YourPageURL));
                browse.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The reward comes after the launch, so if starting the browser throws, the catch
                // skips the 50 currency.
                startActivitySafely(WorldOfCricketActivity.activity, browse);

                // The 50-currency reward is given in every canvas state except 2.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState != 2) {
                    CricketGameActivity.instance.currencyReceived(50);
                }
            } catch (Throwable e) {
            }
        } else {
            CricketGameActivity.DisplayMsg(StringConstant.PLEASE_CHECK_NETWORK_CONNECTION);
        }
    }

    /**
     * Argument 0 replaces the striker and 1 replaces the non-striker; any other value only resets
     * the fielders. Any exception is printed, and the fielder reset after it is then skipped.
     */
    public static void selectNextBatsman(int nonStrikeStrikeorBoth) {
        int nextBatsman = 0;
        try {
            nextBatsman = getSelectNextBatsmanIndex(nonStrikeStrikeorBoth);
            if (nonStrikeStrikeorBoth == 0) {
                // The outgoing batsman is unloaded before the new index is set, so unload receives
                // the old player.
                WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getStrikeBatsman());
                WorldOfCricketEngine.getInstance().setStrikeBatsman(nextBatsman);
                ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(nextBatsman)).currentPlayerStatus = 3;
                // The chosen batsman gets status 3, which getSelectNextBatsmanIndex does not pick
                // because it only takes status 0. Example: when both ends are empty, one call with
                // 0 fills the striker and then recurses to fill the non-striker with a different
                // player.
                WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isStrikeBatsManSet = true;
                if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet) {
                    selectNextBatsman(1);


                }
            } else if (nonStrikeStrikeorBoth == 1) {

                WorldOfCricketEngine.getInstance().getCurrentInning().unload(WorldOfCricketEngine.getInstance().getNonStrikeBatsman());
                WorldOfCricketEngine.getInstance().setNonStrikeBatsman(nextBatsman);
                ((PlayingPlayer) WorldOfCricketEngine.getInstance().getCurrentInning().batsman.get(nextBatsman)).currentPlayerStatus = 3;
                WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet = true;

            }
            // The fielders are reset after the change, so their positions take the new batsmen
            // into account.
            FielderManager.getInstance().reset();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the playerSequenceId of the next batsman. It takes the waiting players with the
     * highest-sorted skill and prefers one whose hand differs from the batsman at the other end.
     */
    public static int getSelectNextBatsmanIndex(int nonStrikeStrikeorBoth) {
        ArrayList<PlayingPlayer> batsmanList;
        ArrayList<PlayingPlayer> batsmanListSameSkill = new ArrayList<PlayingPlayer>();
        ArrayList<PlayingPlayer> batsman = new ArrayList<PlayingPlayer>();
        //logic for next batsman
        TeamInningStatus currentInning = WorldOfCricketEngine.getInstance().getCurrentInning();
        int nextBatsman = 0;
        // All five sort flags are cleared and then only the batsman-by-skill pair is set, just
        // before Collections.sort orders the list by PlayingPlayer's natural ordering.
        WorldOfCricketEngine.getInstance().SORT_BATSMAN = false;
        WorldOfCricketEngine.getInstance().SORT_BATSMAN_WRT_SCORE = false;
        WorldOfCricketEngine.getInstance().SORT_BATSMAN_WRT_SKILL = false;
        WorldOfCricketEngine.getInstance().SORT_BOWLER_WRT_SCORE = false;
        WorldOfCricketEngine.getInstance().SORT_BOWLER_WRT_SKILL = false;
        WorldOfCricketEngine.getInstance().SORT_BATSMAN = true;
        WorldOfCricketEngine.getInstance().SORT_BATSMAN_WRT_SKILL = true;
        batsmanList = currentInning.sortedBatsman_wrt_Skill;
        // removeAll with the list itself empties the inning's own sortedBatsman_wrt_Skill in
        // place, so that shared list is rebuilt here rather than copied.
        batsmanList.removeAll(batsmanList);
        for(int i = 0; i <currentInning.batsman.size(); i++){
            PlayingPlayer playingPlayer = (PlayingPlayer) currentInning.batsman.get(i);
            if(playingPlayer.isInList) {
                batsmanList.add(playingPlayer);
            }
        }
        Collections.sort(batsmanList);
        // Only players with currentPlayerStatus 0 are candidates, so batsmen already marked 3 by
        // selectNextBatsman are skipped.
        for(int i = 0; i < batsmanList.size(); i++){
            if(batsmanList.get(i).currentPlayerStatus == 0) {
                batsman.add(batsmanList.get(i));
            }
        }
        // Candidates are narrowed to those whose batting skill equals the skill of the first
        // sorted candidate.
        if(!batsman.isEmpty()) {
            int skills = batsman.get(0).getBattingSkills();
            for (int i = 0; i < batsman.size(); i++) {
                if (skills == batsman.get(i).getBattingSkills()) {
                    batsmanListSameSkill.add(batsman.get(i));
                }
            }
        }
        // The first same-skill player is the default. Example: if the non-striker has hand X and
        // the list is [seq 4 with hand X, seq 6 with hand Y], replacing the striker returns 6; if
        // all share hand X, it returns 4.
        if(!batsmanListSameSkill.isEmpty()){
            nextBatsman = batsmanListSameSkill.get(0).playerSequenceId;

            if (nonStrikeStrikeorBoth == 0) {
                for(int i = 0; i < batsmanListSameSkill.size(); i++){
                    if (WorldOfCricketEngine.getInstance().getNonStrikeBatsman().hand != batsmanListSameSkill.get(i).hand) {
                        nextBatsman = batsmanListSameSkill.get(i).playerSequenceId;
                        return nextBatsman;
                    }
                }
                return nextBatsman;
            }else if (nonStrikeStrikeorBoth == 1) {
                for(int i = 0; i < batsmanListSameSkill.size(); i++){
                    if (WorldOfCricketEngine.getInstance().getStrikeBatsman().hand != batsmanListSameSkill.get(i).hand) {
                        nextBatsman = batsmanListSameSkill.get(i).playerSequenceId;
                        return nextBatsman;
                    }
                }
                return nextBatsman;
            }
        }
        // Returned when no status-0 batsman remains, and also when the argument is neither 0 nor
        // 1, even if candidates exist.
        return 0;
    }

    /**
     * Maps the opponent inning's set flags to the argument selectNextBatsman expects. It returns 0
     * when the striker is unset, 1 when only the non-striker is unset, and -1 when both are set.
     */
    public static int getOutBatsmanType() {
        int outTypeB = 0;
        if (!WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isStrikeBatsManSet) {
            outTypeB = 0;
        } else if (WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isStrikeBatsManSet && !WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().getOpponentInning().isNonStrikeBatsManSet) {
            outTypeB = 1;
        } else {
            outTypeB = -1;
        }

        return outTypeB;
    }
    /**
     * Maps ids 3000 to 3009 to freshly built empty objects that then fill themselves from the
     * stream; any other id returns null.
     */
    private Serilizable getSerilizable(int id) {
        Serilizable out = null;
        switch (id) {
            case 3000:
                out = new ENAnimation();
                break;

            case 3001:
                out = new ENAnimationGroup();
                ((ENAnimationGroup) out).animations = new Vector<ENAnimation>();
                break;

            case 3002:
                out = new ENLayer();
                break;

            case 3003:
                out = new ENTimeFrame();
                break;

            case 3004:
                out = new APArcShape();
                break;

            case 3005:
                out = new APModuleShape();
                break;

            case 3006:
                out = new APLineShape();
                break;

            case 3007:
                // Ids 3007 and 3008 build the same polygon class, told apart only by the
                // constructor argument 0 or 1.
                out = new APPolygonShape(0);
                break;

            case 3008:
                out = new APPolygonShape(1);
                break;

            case 3009:
                out = new APRectShape();
                break;
            default:
                return null;
        }
        return out;
    }

    /**
     * Dispatches on classId. Case 18 reacts only to event id 4, cases 26 and 27 react to none, and
     * the others react to 4 or 0. Each reacting branch casts the source to Control, which throws
     * ClassCastException for any other type.
     */
    @Override
    public void event(Event event) {
        // these menus only take the source control of a press or release
        switch (classId) {
            case 15: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;
            case 16: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;
            case 18: {
                if (event.eventId == 4) {
                    Control control = (Control) event.source;
                }
            }
            break;
            case 22: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;
            case 23: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;
            case 24: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;
            case 25: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;
            case 26:
            case 27: {

            }
            break;
            case 28: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;
            default: {
                if (event.eventId == 4 || event.eventId == 0) {
                    Control control = (Control) event.source;
                }
            }
            break;

        }
    }

    /**
     * classId 20 builds the combo pack menu and any other value builds the remove-ads menu. Either
     * way, the font and four images are registered in resource slots 0 to 3 before the container
     * is loaded.
     */
    public void load() {
        switch (classId) {
            case 20: {
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    ResourceManager.getInstance().setImageResource(Constants.COMBO_PACK.getImage(), 0);
                    ResourceManager.getInstance().setImageResource(GGHandler.SMALL_ICON_GG.getModuleImage(20), 1);
                    ResourceManager.getInstance().setImageResource(Constants.COIN_PACK_2.getImage(), 2);
                    ResourceManager.getInstance().setImageResource(Constants.OFF_75.getImage(), 3);
                    // The loaded container is stored in MenuHandler, where paint and the other
                    // static helpers find it by field.
                    MenuHandler.getInstance().comboPackPurchseMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/comboPackMenu.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

                    // The menu's events go to an AppOnAds2 that wraps this instance, created with
                    // the value 10 here and 12 in the default branch.
                    MenuHandler.getInstance().comboPackPurchseMenuContainer.setEventManager(new AppOnAds2(this, 10));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Control bg = Util.findControl(MenuHandler.getInstance().comboPackPurchseMenuContainer, 1);
                // Colors are ARGB ints with full alpha, and this control gets a two-color gradient
                // background.
                bg.bgGradientColors = new int[]{0xff0477e4, 0xff023eae};
                bg.borderColor = 0xfffdf001;
                bg.selectionBorderColor = 0xfffdf001;


                Control bg1 = Util.findControl(MenuHandler.getInstance().comboPackPurchseMenuContainer, 2);
                bg1.setBgColor(0xff082e6f);
                bg1.borderColor = 0xffffffff;
                bg1.selectionBorderColor = 0xffffffff;
                bg1.bgType = 2;





                // The texts are set before reallignContainer so that the realignment works from
                // the final content.
                setComboPackText();

                Util.reallignContainer(MenuHandler.getInstance().comboPackPurchseMenuContainer);


            }
            break;
            default: {
                try {
                    ResourceManager.getInstance().setFontResource(Constants.ARIAL_B);
                    ResourceManager.getInstance().setImageResource(Constants.REMOVE_ADS_IMG.getImage(), 0);
                    ResourceManager.getInstance().setImageResource(GGHandler.SMALL_ICON_GG.getModuleImage(20), 1);
                    ResourceManager.getInstance().setImageResource(Constants.COIN_PACK_2.getImage(), 2);
                    ResourceManager.getInstance().setImageResource(Constants.OFF_75.getImage(), 3);
                    MenuHandler.getInstance().removeADPurchseMenuContainer = Util.loadContainer(GTantra.getFileByteData(CricketGameActivity.instance, "/removeADS.menuex"), Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);

                    MenuHandler.getInstance().removeADPurchseMenuContainer.setEventManager(new AppOnAds2(this, 12));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Control bg = Util.findControl(MenuHandler.getInstance().removeADPurchseMenuContainer, 1);
                bg.bgGradientColors = new int[]{0xff6d2eef, 0xff4d16bc};
                bg.borderColor = 0xfffdf001;
                bg.selectionBorderColor = 0xfffdf001;


                Control bg1 = Util.findControl(MenuHandler.getInstance().removeADPurchseMenuContainer, 2);
                bg1.setBgColor(0xffcb0070);
                bg1.borderColor = 0xffffffff;
                bg1.selectionBorderColor = 0xffffffff;


                TextControl title = (TextControl) Util.findControl(MenuHandler.getInstance().removeADPurchseMenuContainer, 4);
                title.setPallate(102);
                title.selectionPallate = 102;
                title.setFont(Constants.ARIAL_B);
                title.text = StringConstant.RemoveAds1;

                TextControl no_add = (TextControl) Util.findControl(MenuHandler.getInstance().removeADPurchseMenuContainer, 9);
                no_add.setFont(Constants.ARIAL_B);
                no_add.setPallate(9);
                no_add.selectionPallate = 9;
                no_add.text = StringConstant.NO_ADS_FOREVER;

                TextControl coins = (TextControl) Util.findControl(MenuHandler.getInstance().removeADPurchseMenuContainer, 10);
                coins.setFont(Constants.ARIAL_B);
                coins.setPallate(87);
                coins.selectionPallate = 87;
                coins.text = StringConstant.COINS;

                TextControl Unlock = (TextControl) Util.findControl(MenuHandler.getInstance().removeADPurchseMenuContainer, 11);
                Unlock.setFont(Constants.ARIAL_B);
                Unlock.setPallate(28);
                Unlock.selectionPallate = 28;
                Unlock.text = "+60000";

                // The same fallback applies as in setComboPackText, using billing index 9 and its
                // own default price until the store price is known.
                String SkuName = AppOnBillingActivity.getSKUName(9);
                String price = WorldOfCricketActivity.activity.skuPrices.get(SkuName);
                if (price == null) {
                    price = "$1.99";
                }

                TextControl dollor = (TextControl) Util.findControl(MenuHandler.getInstance().removeADPurchseMenuContainer, 16);
                dollor.setFont(Constants.ARIAL_B);
                dollor.setPallate(91);
                dollor.selectionPallate = 91;
                dollor.text = price;


                Util.reallignContainer(MenuHandler.getInstance().removeADPurchseMenuContainer);

            }
            break;

        }
    }

    /**
     * Facebook share callbacks: cancel and error each show a message, and all three restart the
     * canvas thread so the game resumes after sharing.
     */
    @Override
    public void onCancel() {
        CricketGameActivity.DisplayMsg(StringConstant.Share_Cancel);
        CricketGameActivity.instance.canvas.threadStart();
    }

    @Override
    public void onError(FacebookException error) {

        error.printStackTrace();
        CricketGameActivity.DisplayMsg(StringConstant.Error_in_Sharing);
        CricketGameActivity.instance.canvas.threadStart();
    }

    /**
     * The result must be a Sharer.Result, or the cast throws ClassCastException before the thread
     * restarts.
     */
    @Override
    public void onSuccess(Object arg0) {
        Sharer.Result o = ((Sharer.Result) arg0);
        CricketGameActivity.instance.canvas.threadStart();

    }

    /** A rewarded video was closed. */
    public void exitVideoAdsShown() {
        CustomAnalytics.log("rewarded_video_closed", new Bundle());
    }

    /** A rewarded video was asked for while none was loaded. */
    public void rewardedVideoAdInventryLeft() {
        CustomAnalytics.log("rewarded_video_unavailable", new Bundle());
    }

    /** The Facebook token refreshed at start keeps the profile's token current. */
    @Override
    public void OnTokenRefreshed(AccessToken accessToken) {
        // Stores the refreshed token string in the shared user profile, replacing any earlier
        // value.
        ServerConstant.USER_PROFILE.accessToken = accessToken.getToken();
    }

    /**
     * On refresh failure only the stack trace is printed, and the profile keeps its previous
     * token.
     */
    @Override
    public void OnTokenRefreshFailed(FacebookException exception) {
        exception.printStackTrace();
    }

    /**
     * A failed task is ignored. On success, the String result is forwarded to Singular only while
     * TokenSet is false, and the flag is set before forwarding so later completions skip it.
     */
    @Override
    public void onComplete(Task task) {

        if (!task.isSuccessful()) {
            return;
        }


        // Get new Instance ID token
        String token = (String) task.getResult();
        if (!AppOnBillingActivity.TokenSet) {
            AppOnBillingActivity.TokenSet = true;
            Singular.setFCMDeviceToken(token);
        }
    }

}
