package com.garlevel.worldofcricket;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.applovin.impl.a5$$ExternalSyntheticOutline0;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.Bowler;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.matchsetting.MatchSettingInformation;

public final class WorldOfCricketEngine {
    public static int worldOfCricketEngineState;

    public Tour currentTour;
    public final BowlerEngine bowlerEngine;
    public Batsman batsman;

    public boolean isPauseMoveOUT_Inited;
    public final int dirXPadding;
    public final Button pauseButton;
    public final Button helpButton;
    public final Dial dial;
    public final FieldDial fieldDial;
    public ENAnimation directionMarker;
    public ENAnimationGroup stumpsAnimations;
    public final WorldOfCricketBall ball = new WorldOfCricketBall(0);

    public final void paintButtons(Canvas canvas, Paint paint) {
        FtueManager.getInstance();
        // Until the tutorial allows pausing, neither the help nor the pause button is drawn, and a
        // pending pause move-out stays queued.
        if (!FtueManager.canHandlePause()) {
            return;
        }
        paint.setAlpha(255);
        MultiplayerHandler.getInstance();
        // In multiplayer the help button is neither drawn nor has its disabled flag changed, so it
        // keeps its last value.
        if (!MultiplayerHandler.multiplayer_mode) {
            int worldOfCricketEngineState2 = WorldOfCricketEngine.worldOfCricketEngineState;
            Button help = helpButton;
            // Help needs all three: engine state other than 29, the user batting, and tutorial
            // state past 11.
            if (worldOfCricketEngineState2 != 29 && currentTour.getCurrentMatch().getCurrentInning().isBatting && FtueManager.getInstance().currentFtueState > 11) {
                int i = internalState;
                // Help is only shown in these engine sub-states
                if (i == 8 || i == 3 || i == 1 || i == 18 || i == 17 || i == 0 || i == 19) {
                    help.isDisabled = false;
                    help.paint(canvas, paint);
                } else {
                    help.isDisabled = true;
                }
            } else {
                help.isDisabled = true;
            }
        }
        pauseButton.paint(canvas, paint);
        // The flag is handled once: the back action runs after the pause button is drawn, then the
        // flag is cleared so it does not repeat on the next frame.
        if (isPauseMoveOUT_Inited) {
            OnBackPressed();
            isPauseMoveOUT_Inited = false;
        }
    }

    public final void paintDirection(Canvas canvas, Paint paint) {
        // The shot-direction marker shows only while the dial is dragged, and never on hard
        // difficulty.
        if (dial.drag && !MatchSettingInformation.isHard()) {
            directionMarker.additionalYScale = getYscale(dial.getAngle());
            boolean isLeftHanded = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded();
            int i = dirXPadding;
            int i2 = (int) batsman.x;
            // The marker is shifted by dirXPadding to the batsman's side: left of x for
            // left-handers, right for right-handers.
            if (isLeftHanded) {
                i2 -= i;
            } else {
                i2 += i;
            }
            int i3 = (int) batsman.y;
            // Save and restore keep the rotation from affecting anything painted later.
            canvas.save();
            canvas.rotate(dial.getAngle() - 90, i2, i3);
            directionMarker.render(canvas, i2, i3, stumpsAnimations, paint, true);
            canvas.restore();
        }
    }

    /**
     * Paint order sets layering: later calls draw over the resources, keeper, player, bowler and
     * fielders.
     */
    public final void paintEssentials(Canvas canvas, Paint paint, boolean state) {
        paint.setAlpha(255);
        Resources.getInstance$1();
        Resources.paint(canvas, paint);
        KeeparManager inst = KeeparManager.getInst();
        inst.paint(canvas, paint);
        paintPlayer(canvas, paint);
        if (state) {
            Bowler baller = a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject;
            bowlerEngine.paintIdolBowler(canvas, paint, baller);
        }
        FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
        WorldOfCricketBall b = ball;
        ENAnimationGroup st = stumpsAnimations;
        fieldDial.paint(canvas, paint, b, st);
    }

    public int internalState = 0;
}
