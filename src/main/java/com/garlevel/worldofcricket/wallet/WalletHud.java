/*
 * Draws the coin and trophy HUD boxes, routes taps on the coin box, and animates coin rewards
 * until they are credited to Wallet. The singleton's coinEffectVector holds CoinCollection
 * effects. updateWalletHud advances them each tick and paintCoinControl draws them, so the two
 * must alternate. A collection floats its reward label along its line while, if it has a blast
 * effect, spawned CoinAnimWalker coins fly a path and then a straight line to the point from
 * getActualCoinX/getActualCoinY. Paint marks arrived walkers as painted, and only then does update
 * remove them. When the line and the walkers are done, the collection is marked collected, and the
 * next update credits it and drops it.
 */
package com.garlevel.worldofcricket.wallet;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.adssdk.AdsConstants;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.PlayerProfileConstant;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.accessories.Tinter;
import com.garlevel.worldofcricket.coinanim.CoinAnimWalker;
import com.garlevel.worldofcricket.coinanim.CoinCollection;
import com.garlevel.worldofcricket.coinanim.CoinColletionEffect;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.inapppurchase.InAppPurchaseMenu;
import com.garlevel.worldofcricket.ui.result.WinLooseMenu;

import java.util.Vector;

/**
 * Singleton reached through getInstance, while getActualCoinX, getActualCoinY, handleWalletHud and
 * paintTropyControl are static and need no instance.
 */
public final class WalletHud {

    public static WalletHud instance;
    /**
     * Set by pointerPressed on a hit inside the coin box and reset by pointerReleased.
     */
    public boolean isCoinControlSelected;

    /**
     * Live CoinCollection effects; isCoinAnimOver reports true only once updateWalletHud has
     * credited and removed them all.
     */
    public Vector coinEffectVector;

    /**
     * Scratch list rebuilt on each updateWalletHud call, holding collections to drop after the
     * loop so that indices do not shift mid-iteration.
     */
    public Vector tempCoinEffectVector;
    /**
     * Used by paintCoinControl as the scale for the frame 21 redraw each time a walker arrives.
     */
    public int maxCoinPercentage ;

    /**
     * Creates the instance and sets its fields on the first call; later calls return the same
     * object.
     */
    public static WalletHud getInstance() {
        if (instance == null) {
            instance = new WalletHud();
            instance.isCoinControlSelected = false;
            instance.coinEffectVector = new Vector();
            instance.tempCoinEffectVector = new Vector();
            instance.maxCoinPercentage =110;
        }
        return instance;
    }

    /**
     * Horizontal centre of frame 21 as paintCoinControl draws it, at COIN_HUD_X plus half the
     * padding; for example X 100, padding 20 and frame width 40 give 100 + 10 + 20 = 130.
     */
    public static int getActualCoinX() {
        int x = Constants.COIN_HUD_X + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1)
                + GGHandler.SMALL_ICON_GG.getFrameWidth(21) / 2;
        return x;
    }

    /**
     * Vertical centre of frame 21, which is drawn a quarter of its height above
     * COIN_HUD_VERTICLE_PADDING; for example padding 30 and height 40 give 30 - 10 + 20 = 40.
     */
    public static int getActualCoinY() {
        int y = Constants.COIN_HUD_VERTICLE_PADDING
                - GGHandler.SMALL_ICON_GG.getFrameHeight(21) / 4
                + GGHandler.SMALL_ICON_GG.getFrameHeight(21) / 2;
        return y;
    }

    /**
     * Decides from the canvas state, and for canvas state 3 from the engine state, whether the
     * wallet HUD is active; any state not listed gives false.
     */
    public static boolean handleWalletHud() {
        switch (WorldOfCricketCanvas.worldOfCricketCanvasState) {
            case 2:
                return true;

            // In multiplayer mode most engine states give false, but 34, 41, 42 and 44 ignore the
            // multiplayer flag.
            case 3:
                switch (WorldOfCricketEngine.worldOfCricketEngineState) {
                    // Waits until the start animation of control 1 in the player selection
                    // container has finished before the HUD becomes active.
                    case 30: {
                        if (MultiplayerHandler.getInstance().multiplayer_mode) {
                            return false;
                        }
                        return ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().playerSelectionMenuContainer, 1))
                                .startAnimation.isAnimationOver;
                    }
                    case 31:
                    case 32:
                    case 33:
                    case 40: {
                        return !MultiplayerHandler.getInstance().multiplayer_mode;
                    }
                    case 34: {
                        return true;
                    }
                    case 36: {
                        if (MultiplayerHandler.getInstance().multiplayer_mode) {
                            return false;
                        }
                        return true;
                    }
                    // Same wait as state 30, but on the bowler selection container.
                    case 39: {
                        if (MultiplayerHandler.getInstance().multiplayer_mode) {
                            return false;
                        }
                        return ((ScrollableContainer) Util.findControl(MenuHandler.getInstance().bowlerSelectionMenuContainer, 1))
                                .startAnimation.isAnimationOver;
                    }
                    // Active only after a win, as reported by WinLooseMenu.
                    case 41: {
                        return WinLooseMenu.getInstance().isWon;
                    }
                    // Outside multiplayer mode this case falls through and returns true like 42
                    // and 44.
                    case 45: {
                        if (MultiplayerHandler.getInstance().multiplayer_mode) {
                            return false;
                        }
                    }
                    // falls through
                    case 42:
                    case 44: {
                        return true;
                    }
                }
                return false;

            // These canvas states, together with 13 to 16 and 21 to 25 below, show the HUD
            // unconditionally.
            case 6:
            case 7:
            case 8:
            case 9:

            case 13:
            case 14:
            case 15:
            case 16:

            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                return true;


            default:
                return false;
        }
    }

    /**
     * Fills the trophy box, draws the trophy image raised by a quarter of its height to match the
     * coin icon, then writes the TROPHIES value. The text box starts just right of the image. Its
     * width is TROPHY_HUD_WIDTH minus half the padding minus that start x.
     */
    public static void paintTropyControl(Canvas canvas, Paint paint) {
        paint.setColor(-16612095);
        GraphicsUtil.fillRoundRect((float) Constants.TROPHY_HUD_HORIZONTAL_PADDING,
                Constants.COIN_HUD_VERTICLE_PADDING, Constants.TROPHY_HUD_WIDTH,
                Constants.TROPHY_HUD_HEIGHT, canvas, paint);

        GraphicsUtil.drawBitmap(Constants.TROPHY_HUD_HORIZONTAL_PADDING
                + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1),
                Constants.COIN_HUD_VERTICLE_PADDING
                        - Constants.TROPHY_IMG.getHeight() / 4,
                0, Constants.TROPHY_IMG.getImage(), canvas, paint);

        Constants.ARIAL_B
                .setColor(58);
        Constants.ARIAL_B.drawPage(
                canvas,
                Integer.toString(PlayerProfileConstant.TROPHIES.getValue()),
                Constants.TROPHY_HUD_HORIZONTAL_PADDING
                        + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1)
                        + Constants.TROPHY_IMG.getWidth(),
                Constants.COIN_HUD_VERTICLE_PADDING,
                Constants.TROPHY_HUD_WIDTH
                        - (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1)
                        - (Constants.TROPHY_HUD_HORIZONTAL_PADDING + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1) + Constants.TROPHY_IMG.getWidth()),
                Constants.COIN_HUD_HEIGHT, 272);

    }

    /**
     * True only after updateWalletHud has credited and removed every collection, not merely when
     * the animations stop moving.
     */
    public boolean isCoinAnimOver() {
        return coinEffectVector.isEmpty();
    }

    /**
     * Draws the coin box, frame 21 at the left, frame 24 at the right when allowed, and the Wallet
     * total between them, then every live coin effect. A walker that has arrived is painted at the
     * coin point and flagged isLastPainted, which is what lets updateWalletHud remove it.
     */
    public void paintCoinControl(Canvas canvas, Paint paint) {
        paint.setColor(-16612095);
        GraphicsUtil.fillRoundRect((float) Constants.COIN_HUD_X, Constants.COIN_HUD_Y,
                Constants.COIN_HUD_WIDTH, Constants.COIN_HUD_HEIGHT, canvas,
                paint);


        GTantra coinanim = GGHandler.SMALL_ICON_GG;
        coinanim.DrawFrame(canvas,
                21,
                Constants.COIN_HUD_X
                        + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1),
                Constants.COIN_HUD_VERTICLE_PADDING
                        - (coinanim
                        .getFrameHeight(21) >> 2),
                0);
        // Despite its name, this is the x coordinate that right-aligns frame 24 inside the box,
        // leaving half the horizontal padding as a margin.
        final int width = (Constants.COIN_HUD_X
                + Constants.COIN_HUD_WIDTH
                - coinanim
                .getFrameWidth(24)
                - (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1));
        // Despite its name, this is the y coordinate that centres frame 24 vertically in the box.
        final int height = Constants.COIN_HUD_Y
                + (Constants.COIN_HUD_HEIGHT >> 1)
                - (coinanim
                .getFrameHeight(24) >> 1);
        // Frame 24 is hidden in canvas states 21 and 26 and engine state 44, or when FtueManager
        // disallows it; pointerReleased applies the same checks, apart from 26, to taps.
        if (WorldOfCricketCanvas.worldOfCricketCanvasState != 21
                && WorldOfCricketEngine.worldOfCricketEngineState != 44
                && WorldOfCricketCanvas.worldOfCricketCanvasState != 26
                && FtueManager.getInstance().canHandleCoinsPlusbutton()) {
            coinanim.DrawFrame(
                    canvas,
                    24,
                    width,

                    height, 0);
        }

        Constants.ARIAL_B
                .setColor(58);
        // The total is placed just after frame 21, and its box ends half a padding before frame
        // 24's x.
        Constants.ARIAL_B
                .drawPage(canvas, "" + Wallet.getInstance().totalCoins,
                        Constants.COIN_HUD_X
                                + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1)
                                + coinanim
                                .getFrameWidth(21),
                        Constants.COIN_HUD_VERTICLE_PADDING,
                        width - (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1)
                                - (Constants.COIN_HUD_X
                                + (Constants.COIN_HUD_HORIZONTAL_PADDING >> 1) + coinanim
                                .getFrameWidth(21)),
                        Constants.COIN_HUD_HEIGHT, 272);
        if (coinEffectVector.isEmpty()) {
            return;
        }
        for (int i = 0; i < coinEffectVector.size(); i++) {
            CoinCollection coinCollection = (CoinCollection) coinEffectVector
                    .elementAt(i);

            if (coinCollection.blastEffectRef != null) {
                for (int j = 0; j < coinCollection.blastEffectRef.coinVector
                        .size(); j++) {

                    CoinAnimWalker coinAnimWalker = (CoinAnimWalker) coinCollection.blastEffectRef.coinVector
                            .elementAt(j);
                    // An arrived walker plays sound 18 on every paint until update removes it. It
                    // is drawn at the coin point, and frame 21 is redrawn there, scaled by
                    // maxCoinPercentage and offset by half its scaled size so that it stays
                    // centred.
                    if (coinAnimWalker.isreachedToDest) {
                        SoundManager.getInstance().playSound(18);
                        coinAnimWalker.anim.render(
                                getActualCoinX(),
                                getActualCoinY(), 0, canvas,
                                paint, true);
                        float scale = getInstance().maxCoinPercentage;
                        coinanim
                                .DrawFrame(
                                        canvas,
                                        21,
                                        getActualCoinX()
                                                - coinanim
                                                .getFrameWidth(scale,
                                                        21)
                                                / 2,
                                        getActualCoinY()
                                                - coinanim
                                                .getFrameHeight(scale,
                                                        21)
                                                / 2,
                                        scale,
                                        Tinter.getInstance().hdPaint);
                        // Lets the next updateWalletHud remove this walker, so each arrived coin
                        // is shown at the destination at least once.
                        coinAnimWalker.isLastPainted = true;
                    } else {
                        // Coins still in flight are drawn at the position updateWalletHud last
                        // computed.
                        coinAnimWalker.anim.render(coinAnimWalker.x,
                                coinAnimWalker.y, 0, canvas, paint, true);
                    }
                }
            }
            // The reward label is shown only while its line is still moving; currentY is advanced
            // by updateWalletHud.
            if (!coinCollection.line.isOver()) {

                Constants.ARIAL_B.setColor(32);
                // A rewardAmount of 0 is displayed as AdsConstants.REWARD_COINS; the amount
                // credited in updateWalletHud is rewardAmount itself.
                int value = coinCollection.rewardAmount == 0 ? AdsConstants.REWARD_COINS : coinCollection.rewardAmount;
                // The anim is centred over the coin width and dropped by half the text height, and
                // the number is drawn to the right of it.
                coinCollection.anim.render(
                        coinCollection.currentX + (coinCollection.coinWidth >> 1),
                        coinCollection.currentY + (Constants.ARIAL_B.getStringHeight(value + "") >> 1)
                        , 0, canvas, paint, true);

                Constants.ARIAL_B.drawString(canvas, value + "",
                        coinCollection.currentX
                                + coinCollection.coinWidth, coinCollection.currentY, 0);


            }

        }

    }

    /**
     * Marks the coin box as pressed on a hit. It returns early in multiplayer mode, and in canvas
     * state 21 or engine state 44 it clears the flag instead.
     */
    public void pointerPressed(int px, int py) {
        if (MultiplayerHandler.getInstance().multiplayer_mode) {
            return;
        }

        if (WorldOfCricketCanvas.worldOfCricketCanvasState == 21) {
            isCoinControlSelected = false;
            return;
        }
        if (WorldOfCricketEngine.worldOfCricketEngineState == 44) {
            isCoinControlSelected = false;
            return;
        }
        // FtueManager can block taps on the coin box entirely, just as it hides frame 24 in
        // paintCoinControl.
        if (FtueManager.getInstance().canHandleCoinsPlusbutton()) {
            if (com.garlevel.worldofcricket.accessories.Util.isInRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y,
                    Constants.COIN_HUD_WIDTH, Constants.COIN_HUD_HEIGHT, px, py)) {

                if (!MultiplayerHandler.getInstance().multiplayer_mode) {
                    isCoinControlSelected = true;
                } else {
                    CricketGameActivity
                            .DisplayMsg("Can not Purchased COINS in Multiplayer mode");
                }

            }
        }
    }

    /**
     * A release inside the coin box plays sound 17, records in InAppPurchaseMenu where to return,
     * and switches to engine state 44 or canvas state 21. Those are the same states in which the
     * box ignores further taps.
     */
    public void pointerReleased(int px, int py) {
        if (MultiplayerHandler.getInstance().multiplayer_mode) {
            return;
        }

        if (WorldOfCricketCanvas.worldOfCricketCanvasState != 21
                && WorldOfCricketEngine.worldOfCricketEngineState != 44
                && FtueManager.getInstance().canHandleCoinsPlusbutton()) {
            if (com.garlevel.worldofcricket.accessories.Util.isInRect(Constants.COIN_HUD_X, Constants.COIN_HUD_Y,
                    Constants.COIN_HUD_WIDTH, Constants.COIN_HUD_HEIGHT, px, py)) {
                SoundManager.getInstance().playSound(17);

                // Checks run in this order and mix current and previous engine states. Current 33
                // wins first, then previous 39, previous 30, current 36, and otherwise the current
                // state; for example, current 36 with previous 39 records 39.
                if (WorldOfCricketCanvas.worldOfCricketCanvasState == 3) {
                    if (WorldOfCricketEngine.worldOfCricketEngineState == 33) {
                        InAppPurchaseMenu.getInstance().previousState = 33;
                        InAppPurchaseMenu.getInstance().backState = 33;
                    } else if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 39) {
                        InAppPurchaseMenu.getInstance().previousState = 39;
                        InAppPurchaseMenu.getInstance().backState = 39;
                    } else if (WorldOfCricketEngine.worldOfCricketEnginePreveousState == 30) {
                        InAppPurchaseMenu.getInstance().previousState = 30;
                        InAppPurchaseMenu.getInstance().backState = 30;
                    } else if (WorldOfCricketEngine.worldOfCricketEngineState == 36) {
                        InAppPurchaseMenu.getInstance().previousState = 36;
                        InAppPurchaseMenu.getInstance().backState = 36;
                    } else {
                        InAppPurchaseMenu.getInstance().previousState = WorldOfCricketEngine.worldOfCricketEngineState;
                        InAppPurchaseMenu.getInstance().backState = WorldOfCricketEngine.worldOfCricketEngineState;
                    }
                    WorldOfCricketEngine
                            .setWorldOfCricketEngineState(44);
                } else {
                    // For other canvas states, only previousState is set, and a previous canvas
                    // state of 54 is kept in place of the current one; backState is left
                    // unchanged.
                    if (WorldOfCricketCanvas.worldOfCricketCanvasPreveousState == 54) {
                        InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasPreveousState;
                    } else {
                        InAppPurchaseMenu.getInstance().previousState = WorldOfCricketCanvas.worldOfCricketCanvasState;
                    }

                    WorldOfCricketCanvas
                            .setWorldOfCricketCanvasState(21);
                }

            }
        }
        // Reached on every release outside multiplayer mode, hit or miss, so a press never stays
        // selected.
        isCoinControlSelected = false;

    }

    /**
     * Advances every collection by one tick and credits the finished ones. Blast coins advance by
     * a number of steps derived from real elapsed time, using static counters on CoinCollection
     * shared by all collections.
     */
    public void updateWalletHud() {


        CoinCollection coinCollection = null;
        tempCoinEffectVector.removeAllElements();
        for (int i = 0; i < coinEffectVector.size(); i++) {
            coinCollection = (CoinCollection) coinEffectVector.elementAt(i);
            // isCoinCollected is set in an earlier call, so crediting lands one update after the
            // effect finishes.
            if (coinCollection.line.isOver()
                    && coinCollection.isCoinCollected) {
                Wallet.getInstance().addCoins(coinCollection.rewardAmount);

                tempCoinEffectVector.add(coinCollection);
            } else {

                CoinCollection collection = (CoinCollection) coinEffectVector
                        .elementAt(i);
                if (collection.blastEffectRef != null) {

                    // accumulate elapsed time in hold-time units and run that many steps
                    CoinCollection.count += (float) (System.currentTimeMillis() - CoinCollection.holdTime)
                            / collection.maxHoldTime;
                    // A negative or zero count gives zero steps, so short frames are absorbed
                    // until enough time accumulates.
                    int steps = (int) Math.ceil(CoinCollection.count);

                    for (int j = 0; j < steps; j++) {
                        // Spawns one walker per step until coinGenerateTimer reaches
                        // coinGenerateTime, which caps the number of coins in the blast.
                        if (collection.blastEffectRef.coinGenerateTimer < collection.blastEffectRef.coinGenerateTime) {
                            collection.blastEffectRef.coinGenerateTimer++;

                            // Toggles between 0 and 1 on each spawn, as long as it starts at one
                            // of them.
                            CoinColletionEffect.counter = Math
                                    .abs(CoinColletionEffect.counter - 1);
                            CoinAnimWalker coinAnimWalker = new CoinAnimWalker();
                            // Wraps before indexing, because the index below can be advanced past
                            // the end by two.
                            if (CoinColletionEffect.angleCounter >= collection.blastEffectRef.angle.length) {
                                CoinColletionEffect.angleCounter = 0;
                            }
                            // Speeds depend on how many walkers are still in the vector; for
                            // example, with 3 present, the path speed is |PARABOLIC_PATH_SPEED -
                            // 6| and the line speed is |6 + LINE_WALER_SPEED|.
                            coinAnimWalker
                                    .init(collection.blastEffectRef.initX,
                                            collection.blastEffectRef.initY,
                                            collection.blastEffectRef.angle[CoinColletionEffect.angleCounter],
                                            Math
                                                    .abs(CoinColletionEffect.PARABOLIC_PATH_SPEED
                                                            - collection.blastEffectRef.coinVector
                                                            .size()
                                                            * 2),
                                            Math.abs(collection.blastEffectRef.coinVector
                                                    .size()
                                                    * 2
                                                    + CoinColletionEffect.LINE_WALER_SPEED));

                            // Alternates angle advances of 2 and 1, so two spawns move three
                            // angles along.
                            if (CoinColletionEffect.counter == 0) {
                                CoinColletionEffect.angleCounter += 2;
                            } else {
                                CoinColletionEffect.angleCounter++;
                            }

                            collection.blastEffectRef.coinVector
                                    .add(coinAnimWalker);
                        }

                        // Walks backwards so that removeElementAt(k) does not skip the next
                        // walker.
                        for (int k = collection.blastEffectRef.coinVector
                                .size() - 1; k >= 0; k--) {
                            CoinAnimWalker coinAnimWalker = (CoinAnimWalker) collection.blastEffectRef.coinVector
                                    .elementAt(k);
                            // Each walker runs a fixed sequence: the path until isOnHalf, then a
                            // straight line to the coin point, then isreachedToDest; walkers
                            // already painted at the destination are not moved.
                            if (!coinAnimWalker.isLastPainted) {
                                if (!coinAnimWalker.isreachedToDest) {
                                    if (!coinAnimWalker.isMoveTowardDest) {
                                        if (!coinAnimWalker.path.isOnHalf) {
                                            coinAnimWalker.path.update();
                                            coinAnimWalker.x = (int) coinAnimWalker.path.x;
                                            coinAnimWalker.y = (int) coinAnimWalker.path.y;

                                        } else {

                                            // The switch to the straight line also takes the first
                                            // line step, so the coin does not stand still for a
                                            // tick.
                                            coinAnimWalker.isMoveTowardDest = true;
                                            coinAnimWalker.lineWalker
                                                    .init(coinAnimWalker.x,
                                                            coinAnimWalker.y,
                                                            getActualCoinX(),
                                                            getActualCoinY());
                                            coinAnimWalker.lineWalker
                                                    .update();
                                            coinAnimWalker.x = coinAnimWalker.lineWalker
                                                    .getX();
                                            coinAnimWalker.y = coinAnimWalker.lineWalker
                                                    .getY();

                                        }

                                    } else {

                                        if (!coinAnimWalker.lineWalker
                                                .isOver()) {
                                            coinAnimWalker.lineWalker
                                                    .update();
                                            coinAnimWalker.x = coinAnimWalker.lineWalker
                                                    .getX();
                                            coinAnimWalker.y = coinAnimWalker.lineWalker
                                                    .getY();

                                        }

                                        // Checked after the update, so arrival is flagged in the
                                        // same step that finishes the line.
                                        if (coinAnimWalker.lineWalker
                                                .isOver()) {
                                            coinAnimWalker.isreachedToDest = true;

                                        }
                                    }
                                }
                            }
                            // Removal needs both flags; isLastPainted is set only by
                            // paintCoinControl.
                            if (coinAnimWalker.isreachedToDest
                                    && coinAnimWalker.isLastPainted) {
                                collection.blastEffectRef.coinVector
                                        .removeElementAt(k);
                            }
                        }

                    }
                    // Keeps the fractional remainder, so the average step rate follows real time.
                    CoinCollection.count -= (float) steps;
                    // Because holdTime is static and reset here, another collection with a blast
                    // in the same call measures only the time since this point.
                    CoinCollection.holdTime = System.currentTimeMillis();

                }
                // Only currentY follows the line; currentX is never changed here.
                if (!collection.line.isOver()) {
                    collection.line.update();
                    collection.currentY = collection.line.getY();
                }
                // Once the line is over and every walker has gone, the blast is dropped, so this
                // block runs only once per collection.
                if (collection.line.isOver()) {
                    if ((collection.blastEffectRef != null && collection.blastEffectRef.coinVector
                            .isEmpty())
                            || collection.blastEffectRef == null) {
                        // isCoinCollected is set here only for collections that had a blast
                        // effect; those without one are credited only if it was set elsewhere.
                        if (collection.blastEffectRef != null) {
                            collection.isCoinCollected = true;
                        }
                        collection.blastEffectRef = null;
                    }
                }

            }

        }
        // Removal is deferred to here so that the index loop above sees a stable vector.
        coinEffectVector.removeAll(tempCoinEffectVector);

    }

}
