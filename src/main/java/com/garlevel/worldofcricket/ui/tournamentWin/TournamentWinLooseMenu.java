/*
 * Runs the tournament result screen's opening animations in order and holds the state its controls
 * read while painting. update is called again and again. Each time it finds controls 2, 3 and 4 of
 * MenuHandler's tournamentWinLooseMenuContainer, starts each control's animation only after the
 * one before it has finished, and sets the matching ..._ANIM_OVER flag. The shared singleton's
 * flags and isWon decide what TournamentWinLooseMenuCustomControl paints and when its claim
 * buttons appear.
 */
package com.garlevel.worldofcricket.ui.tournamentWin;

import android.app.AlertDialog;

import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.wallet.WalletHud;


public final class TournamentWinLooseMenu {

    public static TournamentWinLooseMenu instance;
    public String message;
    public String tittle;
    public boolean isCollectPressed;
    public boolean isCoinCollected;
    public boolean isDoublePressed;
    public boolean TITTLE_CONTROL_ANIM_OVER;
    public boolean MESSAGE_CONTROL_ANIM_OVER;
    public boolean REWARD_CONTROL_ANIM_OVER;
    public long holdTime;
    public boolean isWon;
    public boolean isAllStartAnimOver;
    public int offset;
    public int yPadding;
    public int flagPer;
    public int wonCountryId;
    public boolean ispLayingCoinEffect;
    public int videoCoinX, videoCoinY;
    public int angle;
    public AlertDialog myVideoDialogBox = null;

    /**
     * Builds the single shared instance on first use; the flags start false only at creation and
     * are not reset on later calls.
     */
    public static TournamentWinLooseMenu getInstance() {
        if (instance == null) {

            instance = new TournamentWinLooseMenu();
            instance.isCollectPressed = false;
            instance.isCoinCollected = false;
            instance.isDoublePressed = false;
            instance.TITTLE_CONTROL_ANIM_OVER = false;
            instance.MESSAGE_CONTROL_ANIM_OVER = false;
            instance.REWARD_CONTROL_ANIM_OVER = false;
            instance.holdTime = 0;
            instance.angle = 0;
            instance.isWon = false;
            instance.isAllStartAnimOver = false;
            // Corner offset and vertical padding are scaled from 4 and 25 base units by
            // Constants.yScale.
            instance.offset = Util.getScaleValue(4, Constants.yScale);
            instance.yPadding = Util.getScaleValue(25, Constants.yScale);
            // flagPer is the rescale value passed to GraphicsUtil when the trophy is sized and
            // drawn.
            instance.flagPer = 100;
            instance.ispLayingCoinEffect = false;
            instance.myVideoDialogBox = null;

        }

        return instance;
    }

    // Plays the title, message and reward animations one after another
    public void update() {
        Control TITTLE_CONTROL = Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 2);
        Control MESSAGE_CONTROL = Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 3);
        Control REWARD_CONTROL = Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 4);
        // Only one else-if branch runs per call, so at most one stage moves forward per update.
        if (TITTLE_CONTROL.startAnimation.isAnimationOver && !TITTLE_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER && !REWARD_CONTROL_ANIM_OVER) {
            TITTLE_CONTROL_ANIM_OVER = true;
            // When the title finishes, the message animation restarts and the reward animation is
            // marked over until its turn comes.
            Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 2).startAnimation.setIsAnimationOver(true);
            Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 3).startAnimation.reset();
            Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 4).startAnimation.setIsAnimationOver(true);
        } else if (MESSAGE_CONTROL.startAnimation.isAnimationOver && TITTLE_CONTROL_ANIM_OVER && !MESSAGE_CONTROL_ANIM_OVER && !REWARD_CONTROL_ANIM_OVER) {
            MESSAGE_CONTROL_ANIM_OVER = true;
            // A lost tournament has no reward stage, so everything counts as done once the message
            // ends, and REWARD_CONTROL_ANIM_OVER is set so the last branch never runs.
            if (!isWon) {
                isAllStartAnimOver = true;
                // holdTime records the moment the whole sequence ended.
                holdTime = System.currentTimeMillis();
                REWARD_CONTROL_ANIM_OVER = true;
            } else {
                Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 2).startAnimation.setIsAnimationOver(true);
                Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 3).startAnimation.setIsAnimationOver(true);
                // On a win the reward animation restarts, and the last branch then waits for it to
                // finish.
                Util.findControl(MenuHandler.getInstance().tournamentWinLooseMenuContainer, 4).startAnimation.reset();
            }
        } else if (REWARD_CONTROL.startAnimation.isAnimationOver && TITTLE_CONTROL.startAnimation.isAnimationOver && TITTLE_CONTROL_ANIM_OVER && MESSAGE_CONTROL_ANIM_OVER && !REWARD_CONTROL_ANIM_OVER) {
            REWARD_CONTROL_ANIM_OVER = true;
            isAllStartAnimOver = true;
            holdTime = System.currentTimeMillis();
        }
        if (isWon) {
            // Runs on every call for a win, not only after the animations end.
            WalletHud.getInstance().updateWalletHud();
        }
    }
}
