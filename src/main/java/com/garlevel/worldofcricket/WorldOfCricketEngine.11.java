package com.garlevel.worldofcricket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.applovin.impl.a5$$ExternalSyntheticOutline0;
import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.effectengine.Point;
import com.garlevel.gtantra.GAnim;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.Layer;
import com.garlevel.gtantra.TileMapInfo;
import com.garlevel.miniframework.Util;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.multiplyer.TimerBox;
import com.garlevel.worldofcricket.accessories.CricketGrid;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.accessories.Resources;
import com.garlevel.worldofcricket.anims.AnimHandler;
import com.garlevel.worldofcricket.batsman.BallReflection;
import com.garlevel.worldofcricket.batsman.Batsman;
import com.garlevel.worldofcricket.batsman.BatsmanHittingShots;
import com.garlevel.worldofcricket.batsman.BatsmanMovementHelp;
import com.garlevel.worldofcricket.batsman.Camera;
import com.garlevel.worldofcricket.batsman.CollisionDetector;
import com.garlevel.worldofcricket.batsman.Dial;
import com.garlevel.worldofcricket.batsman.Runner;
import com.garlevel.worldofcricket.batsman.RunnerManager;
import com.garlevel.worldofcricket.batsman.VelocityBar;
import com.garlevel.worldofcricket.batsman.WorldOfCricketBall;
import com.garlevel.worldofcricket.bowler.BowlerEngine;
import com.garlevel.worldofcricket.bowler.BowlerPitchPointSelect;
import com.garlevel.worldofcricket.bowler.BowlerSideSelect;
import com.garlevel.worldofcricket.fielders.FieldDial;
import com.garlevel.worldofcricket.fielders.Fielder;
import com.garlevel.worldofcricket.fielders.FielderManager;
import com.garlevel.worldofcricket.ftue.FtueManager;
import com.garlevel.worldofcricket.keepar.KeeparManager;
import com.garlevel.worldofcricket.messages.ChallangeWonMessage;
import com.garlevel.worldofcricket.messages.EffectManager;
import com.garlevel.worldofcricket.messages.MsgManager;
import com.garlevel.worldofcricket.messages.ScoreBoard;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.tour.Tour;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.newbatsman.NewBatsmanMenu;
import com.garlevel.worldofcricket.umpire.Umpire;
import java.util.ArrayList;
import java.util.Collections;

public final class WorldOfCricketEngine {

    public static final Matrix matrix = new Matrix();
    public final Dial dial;
    public final BowlerEngine bowlerEngine;
    public static int worldOfCricketEngineState;
    public Point pointPosition;
    public double zoomValue;
    public double zoomValueBall;
    public static boolean enableSelectTipPointHelp;
    public Batsman batsman;
    public ENAnimation pitchInvalidMarkerAtBowling;
    public ENAnimation pitchMarkerAtBowling;
    public ENAnimation batsmanMoveArrow;
    public ENAnimation pitchPointAnimatedArrow;
    public ENAnimation pitchMarker, pitchMarkerEntry, pitchMarkerExit;

    public int currentStumpAnim;
    public static boolean enablebBatsmanMovementHelp;
    public final BatsmanMovementHelp batsmanMoevementHelper;
    public final ScoreBoard scoreBoard;
    public final ChallangeWonMessage challangeWonMsg;
    public final WorldOfCricketBall ball = new WorldOfCricketBall(0);
    public final TimerBox timerBox = new TimerBox();
    public boolean drawTimerBox = false;
    public final BowlerSideSelect bowlerSideSelect;
    public final BowlerPitchPointSelect bowlerPitchPointSelect;
    public final FieldDial fieldDial;
    public final CricketGrid cameraSwitchGrid;
    public final CricketGrid cameraSwitchOuterGrid;

    public int internalState = 0;
    public int tipX, tipY;
    public ENAnimationGroup stumpsAnimations;
    public ENAnimationGroup transitionAnims;
    public Tour currentTour;
    public final BallReflection reflect;
    public final DashPathEffect dottedLine;
    public final Camera camera;

    public int playerPositionMapX, playerPositionMapY;
    public int playerPositionMapScaledX, playerPositionMapScaledY;
    public TileMapInfo tileMap;
    public final CollisionDetector batCollider;
    public final VelocityBar bar;
    public float intitalHeight;

    public GAnim leftEntryAnim;
    public GAnim leftEntryAnim1;
    public GAnim rightEntryAnim;
    public GAnim rightEntryAnim1;
    public GAnim[] leftShots;
    public GAnim[] rightShots;
    public boolean transitionBackAnim;
    public int transitionAnimId;
    public boolean isStartTheTransitionAnim;
    public boolean isFirstPhaseOver;
    public BatsmanHittingShots currentShot;

    /**
     * Paints one frame for the current internalState, then the overlays shared by every state:
     * score board, effects, plain-text message, buttons, challenge message and the back
     * transition. An unknown state paints only those overlays.
     */
    public final void paintGamplay(final Canvas canvas, final Paint paint) {
        switch (internalState) {
            case 0:
            case 17:
            case 18:
            case 19:
                final Player currentStrikeBatsman = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();
                paint.setColor(Color.RED);
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);

                if (getCurrentInning().isBatting) {

                    // The move arrow shows only for the first two balls of an innings, and only
                    // after at least one match has been played.
                    if (getCurrentInning().getBallsThrown() < 2 && FtueManager.getInstance().matchesPlayed > 0) {
                        // The arrow follows the batsman's offset from his start: intialX 100 and x
                        // 90 draw it 10 px left of STUMPS_X.
                        batsmanMoveArrow.render(canvas, GameConstants.STUMPS_X - (int) (batsman.intialX - batsman.x), GameConstants.STUMPS_Y - GameConstants.STUMPS_HEIGHT, stumpsAnimations, paint, true);
                    }
                }

                batCollider.paint(canvas, paint, currentStrikeBatsman.isLeftHanded());
                bowlerEngine.paintIdolBowler(canvas, paint, a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject);

                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                dial.paint(canvas, paint, ball, true);
                // The entry animation plays once at the pitch point, then the steady marker takes
                // over. Nothing is drawn while pointPosition is null.
                if (pointPosition != null && !pitchMarkerEntry.isanimOver) {
                    pitchMarkerEntry.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                } else if (pointPosition != null && pitchMarkerEntry.isanimOver) {
                    pitchMarker.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                }
                batCollider.paintTopHudCollider(canvas, paint);
                // The new-batsman panel overlays only in engine state 28, while its end animation
                // runs, and only for a batsman who has not yet faced a ball.
                if (worldOfCricketEngineState == 28 && !Util.findControl(MenuHandler.getInstance().newBatsmanContainer, 1).endAnimation.isAnimationOver && getCurrentInning().getCurrentStrikeBatsman().isFirstTimeFacingBall)
                {
                    MenuHandler.getInstance().newBatsmanContainer.paintUI(canvas, paint);
                }

                if (internalState == 19) {
                    if (!batsmanMoevementHelper.msgOver) {
                        if (batsmanMoevementHelper.showMessageHelp)
                        {
                            ENAnimation arrow = null;
                            if (getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {

                                arrow = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(10);
                            } else {
                                arrow = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(13);

                            }
                            arrow.render(canvas, (int) batsman.x, (int) batsman.y, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);

                        }
                        // The help ends when batsmanMoved is below MINIMUM_MOVEMENT for a
                        // right-hander or above its negative for a left-hander; the test is
                        // mirrored by hand. Ending it unlocks the dial, resets and saves the FTUE
                        // popup state and sets msgOver, so this block runs only once.
                        if (((!getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && (batsman.batsmanMoved < BatsmanMovementHelp.MINIMUM_MOVEMENT)) || (getInstance().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded() && (batsman.batsmanMoved > -BatsmanMovementHelp.MINIMUM_MOVEMENT)))) {
                            enablebBatsmanMovementHelp = false;
                            Dial.disableDial = false;
                            FtueManager.getInstance().isShowingPopup = true;
                            FtueManager.getInstance().resetFtuePopup();
                            FtueManager.getInstance().saveRms();
                            batsmanMoevementHelper.msgOver = true;
                        } else if ((System.currentTimeMillis() - batsmanMoevementHelper.timeHolder) > 100) {
                            batsmanMoevementHelper.showMessageHelp = true;
                        }
                    }

                }


                break;
            case 1:
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);
                pitchMarker.render(canvas, tipX, tipY, stumpsAnimations, paint, true);
                bowlerEngine.paint(canvas, paint);
                // In multiplayer while batting, the trial path shows until an angle is selected.
                if (MultiplayerHandler.multiplayer_mode && getCurrentInning().isBatting && !bar.angleSelected) {
                    bar.paintTrial(canvas, paint);
                }
                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bar.paint(canvas, paint, false);
                dial.paint(canvas, paint, ball, true);
                batCollider.paintTopHudCollider(canvas, paint);
                break;
            case 3:
            case 4:
            case 7:
            case 10:
            case 16:
                paint.reset();
                if (internalState == 7) {
                    // zoomValue is a percentage, so 150 gives a scaleFactor of 1.5.
                    float scaleFactor = (float) (zoomValue / 100);
                    canvas.save();
                    Thread.yield();
                    // The background quarters get their own scale about the screen centre inside
                    // this save, so the canvas scale set below does not apply to them a second
                    // time.
                    canvas.clipRect(0, 0, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT);
                    int bgX = (Constants.SCREEN_WIDTH - Constants.GAME_BG_getWidth()) >> 1;
                    // The background is a 2x2 grid of quarters, two GAME_BG1 heights tall, and it
                    // is centred on the screen. For example, screen 800 and width 1000 give bgX
                    // -100.
                    int bgY = (Constants.SCREEN_HEIGHT - (Constants.GAME_BG1.getHeight() << 1)) >> 1;
                    Constants.drawScaledImage(canvas, Constants.GAME_BG1.getImage(), bgX, bgY, paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    Constants.drawScaledImage(canvas, Constants.GAME_BG2.getImage(), bgX + Constants.GAME_BG1.getWidth(), bgY, paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    Constants.drawScaledImage(canvas, Constants.GAME_BG3.getImage(), bgX, bgY + Constants.GAME_BG1.getHeight(), paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    Constants.drawScaledImage(canvas, Constants.GAME_BG4.getImage(), bgX + Constants.GAME_BG1.getWidth(), bgY + Constants.GAME_BG1.getHeight(), paint, Constants.SCREEN_WIDTH >> 1, Constants.SCREEN_HEIGHT >> 1, scaleFactor);
                    canvas.restore();
                    // This save stays open until the restore after the bowler is painted, so
                    // field, players, markers, fielders and bowler are zoomed by scaleFactor. The
                    // ball is painted after that restore and scales itself around the same screen
                    // centre through setScale and scaleCenterX/Y.
                    canvas.save();
                    canvas.scale(scaleFactor, scaleFactor, Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2);
                    ball.scaleCenterX = Constants.SCREEN_WIDTH / 2;
                    ball.scaleCenterY = Constants.SCREEN_HEIGHT / 2;

                    ball.setScale((float) zoomValueBall);

                } else {
                    Resources.paint(canvas, paint);
                }

                paintBlinkDirection(canvas, paint, (int) batsman.x, (int) batsman.y, 0, 0, 100);

                final Player currentStrikeBatsmann = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

                if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                    batCollider.paint(canvas, paint, currentStrikeBatsmann.isLeftHanded());
                }


                KeeparManager.getInst().paint(canvas, paint);

                if (internalState == 16) {
                    batCollider.paintColliderImage(canvas, paint, currentStrikeBatsmann.isLeftHanded());
                }

                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);


                // Before the first bounce (tipCount 0) the marker shrinks with the ball's height
                // relative to intitalHeight, with a floor of 0.5. For example, z 30 of 120 gives
                // 0.25, which is drawn at 0.5.
                if (ball.tipCount == 0) {
                    pitchMarker.additionalOverAllScale = (float) (ball.z / intitalHeight);
                    if (pitchMarker.additionalOverAllScale < 0.5f) {
                        pitchMarker.additionalOverAllScale = 0.5f;
                    }

                    pitchMarker.render(canvas, tipX, tipY, stumpsAnimations, paint, true);
                } else {
                    // After the bounce, the exit animation replaces the scaled marker.
                    pitchMarkerExit.render(canvas, tipX, tipY, stumpsAnimations, paint, false);
                }

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xAA0000FF);

                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bowlerEngine.paint(canvas, paint);
                // Closes the zoom save opened in state 7; the ball, grids and HUD below are drawn
                // without the canvas scale.
                if (internalState == 7) {
                    canvas.restore();
                }
                ball.paint(canvas, 0, 0);

                cameraSwitchGrid.paint(canvas, paint);
                cameraSwitchOuterGrid.paint(canvas, paint);
                if (ball.striked) {
                    cameraSwitchGrid.paint(canvas, paint);
                }

                bar.paint(canvas, paint, false);
                if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {
                    dial.paint(canvas, paint, ball, true);
                    batCollider.paintTopHudCollider(canvas, paint);
                } else {
                    fieldDial.paint(canvas, paint, ball, stumpsAnimations);
                }
                break;
            case 5:
            case 20:
            case 21:

                // map zoom in percent
                float zoom = 58;

                Camera camera1 = camera;
                int x = camera1.x;
                int y = camera1.y;

                // At 58%, a background 2000 px wide becomes 1160 px. mapX/mapY centre the scaled
                // map on the fielders' map centre.
                int width = (int) (Constants.GAME_BG_getWidth() * (double) zoom) / 100;
                int height = (int) ((Constants.GAME_BG1.getHeight() << 1) * (double) zoom) / 100;
                int mapX = FielderManager.getInstance().mapCenterX - width / 2;
                int mapY = FielderManager.getInstance().mapCenterY - height / 2;
                paint.reset();


                TileMapInfo tache = tileMap;

                final int screenW = Constants.SCREEN_WIDTH;
                final int screenH = Constants.SCREEN_HEIGHT;

                // terrainX/Y is the background image's screen origin. tx/ty and tlengthX/Y shrink
                // that rectangle by one tile on every side, so tiles along the image border are
                // still drawn under its edge.
                final int terrainX = mapX - x;
                final int terrainY = mapY - y;
                int tw = tache.tileWidth;
                final int tx = terrainX + tw;
                int th = tache.tileHeight;
                final int ty = terrainY + th;

                final int tlengthX = ((width - tw * 2));
                final int tlengthY = ((height - th * 2));

                // The visible tile range comes from the camera position. ex/ey round up so a
                // partly visible last column or row is included: x 0, screen 800 and tile 64 give
                // 12 with a remainder of 32, so ex is 13.
                final int spx = (x) / tw;
                final int spy = (y) / th;
                int ex = (x + screenW) / tw;
                int ey = (y + screenH) / th;


                if (((x + screenW) % tw) != 0) {
                    ex++;
                }

                if (((y + screenH) % th) != 0) {
                    ey++;
                }

                // mx/my are the camera's pixel offset inside the first visible tile and are
                // subtracted so the tiles scroll by single pixels.
                final int mx = x - (tw * spx);
                final int my = y - (th * spy);

                // only tiles that are not fully covered by the background image are drawn
                for (int l = spx; l < ex; l++) {
                    for (int j = spy; j < ey; j++) {
                        // Cells are stored row by row: index = totalColums * row + column.
                        final int i = (tache.totalColums * j) + l;
                        final int dx = ((l - spx) * tw) - mx;
                        final int dy = ((j - spy) * th) - my;
                        // A tile is drawn only when it lies outside the shrunken inner rectangle;
                        // tiles fully inside it are left to the background image painted
                        // afterwards.
                        if (tx > dx + tw || tx + tlengthX < dx || ty > dy + th || ty + tlengthY < dy) {
                            for (int layerCount = 0; layerCount < tache.layers.size(); layerCount++) {
                                Layer layer = ((Layer) tache.layers.elementAt(layerCount));
                                // An index outside this layer's cells goes to the else branch
                                // instead of reading the arrays.
                                if (i >= 0 && i <= ((layer.cells.length) - 1)) {
                                    if (tache.markerTileIndex != -1 && layer.cells[i] == tache.markerTileIndex) {
                                        // a marker tile stops drawing the remaining layers of this cell
                                        break;
                                    }
                                    // A cell value of -1 is empty and draws nothing.
                                    if (layer.cells[i] != -1) {
                                        tache.mapTantra.DrawModule(canvas, layer.cells[i], dx, dy, layer.flags[i]);
                                    }
                                } else {
                                    paint.setColor(Color.TRANSPARENT);
                                    final Rect tileRect = new Rect(dx, dy, tache.tileWidth, tache.tileHeight);
                                    canvas.drawRect(tileRect, paint);
                                }
                            }
                        }
                    }
                }


                {
                    //paint background image over
                    Bitmap bitmap = Constants.GAME_BG1.getImage();
                    long drawX = mapX - x;
                    long drawY = mapY - y;
                    long drawrWidth = bitmap.getWidth();
                    long drawHeight = bitmap.getHeight();
                    float iv = zoom;
                    // Each quarter is scaled by zoom and rounded up so that neighbouring quarters
                    // leave no gap: for example, 1001 px at 58% is 580.58, which gives 581.
                    drawrWidth = (long) Math.ceil(drawrWidth * iv / 100);
                    drawHeight = (long) Math.ceil(drawHeight * iv / 100);
                    final float wd = (float) drawrWidth;
                    final float hg = (float) drawHeight;

                    // The static matrix is reset on each call. The quarters are visited in the
                    // order right, down, left, so each postTranslate moves by one scaled quarter.
                    // drawX/drawY track the same offset for the on-screen test.
                    matrix.reset();

                    float sx = wd / bitmap.getWidth(), sy = hg / bitmap.getHeight();
                    matrix.postScale(sx, sy);
                    matrix.postTranslate(drawX, drawY);


                    //check rect collision first

                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(bitmap, matrix, paint);
                    }
                    matrix.postTranslate(drawrWidth, 0);
                    drawX = drawX + drawrWidth;
                    //2nd image at right
                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(Constants.GAME_BG2.getImage(), matrix, paint);
                    }
                    matrix.postTranslate(0, drawHeight);
                    drawY = drawY + drawHeight;
                    // 4th
                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(Constants.GAME_BG4.getImage(), matrix, paint);
                    }
                    //3rd
                    matrix.postTranslate(-drawrWidth, 0);
                    drawX = drawX - drawrWidth;
                    if (com.garlevel.worldofcricket.accessories.Util.isRectCollision(drawX, drawY, drawrWidth, drawHeight, Constants.SCREEN_WIDTH, Constants.SCREEN_HEIGHT)) {
                        canvas.drawBitmap(Constants.GAME_BG3.getImage(), matrix, paint);
                    }
                }

                paintBlinkDirection(canvas, paint, playerPositionMapScaledX, playerPositionMapScaledY, x, y, zoom);

                int cenX = FielderManager.getInstance().mapCenterX;
                int cenY = FielderManager.getInstance().mapCenterY;
                // The timing bar is hidden once ball.isHittedToBody is set.
                boolean ballHittedToBoundry = ball.isHittedToBody;
                Bitmap timingBar = batCollider.batsmanTimingBarImage;
                // The bar is drawn only when it is enabled, its bitmap exists and is not recycled,
                // and the current side is batting.
                if (batCollider.displayTimingBar && (timingBar != null) && !timingBar.isRecycled() && (getInstance().currentTour.getCurrentMatch().getCurrentInning().isBatting) && !ballHittedToBoundry) {
                    canvas.save();
                    float scaleFactor = (float) (zoom / 100);
                    //scale timing bar with respact to batsman
                    canvas.scale(scaleFactor, scaleFactor, (cenX - x), (cenY - y));
                    if (batCollider.wasLeft) {
                        Matrix colliderMatrix = batCollider.matrix;
                        colliderMatrix.reset();
                        // For wasLeft, the bitmap is translated first and then mirrored
                        // horizontally about its left edge, so it extends leftwards from that
                        // point. With a y scale of 1, the minY pivot has no effect.
                        colliderMatrix.postTranslate(batCollider.paintImageMapX - x, batCollider.paintImageMapY - y);
                        colliderMatrix.postScale(-1f, 1f, batCollider.paintImageMapX - x, batCollider.minY);
                        canvas.drawBitmap(timingBar, colliderMatrix, paint);
                    } else {
                        canvas.drawBitmap(timingBar, batCollider.paintImageMapX - x, batCollider.paintImageMapY - y, paint);
                    }

                    //drawing dotted line
                    int startX = batCollider.mapLineX1 - x;
                    int startY = batCollider.mapLineY - y;
                    int endX = batCollider.mapLineX2 - x;
                    int endY = startY;

                    // The dash effect is cleared right after the line is drawn, so it is not
                    // carried on the shared paint into later drawing.
                    paint.setPathEffect(batCollider.dottedLine);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(GameConstants.TIMING_BAR_LINE_THICKNESS);
                    canvas.drawLine(startX, startY, endX, endY, paint);
                    paint.setPathEffect(null);

                    //drawing arrow to highlight center
                    ENAnimation anim = batCollider.arrowAnimGroup.getAnimation(batCollider.arrowAnimId);
                    anim.render(canvas, batCollider.mapLineX1 - x, batCollider.mapLineY - y, batCollider.arrowAnimGroup, paint, false);
                    canvas.restore();
                }


                paint.setColor(Color.WHITE);

                drawRope(GameConstants.MAP_ELIPSE_WIDTH,
                        GameConstants.MAP_ELIPSE_HEIGHT, canvas,
                        paint, false);

                drawRope(GameConstants.MAP_THIRY_YARD_CRICLE_WIDTH,
                        GameConstants.MAP_THIRY_YARD_CRICLE_HEIGHT,
                        canvas, paint, true);


                // Stumps are drawn on the map only when the resource directory is "lres".
                if (Resources.resDirectory.equals("lres")) {

                    // A camera at -1,-1 draws the stumps unscaled at their fixed position;
                    // otherwise they are placed on the map and scaled about their own point.
                    if (x == -1 && y == -1) {
                        stumpsAnimations.getAnimation(currentStumpAnim).render(canvas, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations, paint, false);
                    } else {
                        canvas.save();
                        float scaleFactor = (float) (zoom / 100);

                        int xx = getInstance().convertCoordinateToMapXScale(GameConstants.STUMPS_X);
                        int yy = getInstance().convertCoordinateToMapYScale(GameConstants.STUMPS_Y);
                        xx = xx - x;
                        yy = yy - y;
                        canvas.scale(scaleFactor, scaleFactor, xx, yy);
                        stumpsAnimations.getAnimation(currentStumpAnim).render(canvas, xx, yy, stumpsAnimations, paint, false);
                        canvas.restore();
                    }


                }


                // Runners are painted under the fielders when no run is in progress and over them
                // during a run.
                if (!RunnerManager.getInst().initRun) {
                    RunnerManager.getInst().paint(x, y, canvas, paint);
                }

                // fielders sorted by depth, umpire painted before the first fielder below him
                FielderManager fielderManager = FielderManager.getInstance();
                paint.setAlpha(255);
                ArrayList fieldersToPaint = fielderManager.fieldersToPaint;
                fieldersToPaint.addAll(fielderManager.allFielders);
                Collections.sort(fieldersToPaint);
                boolean umpirePainted = false;
                for (Fielder fielder : (ArrayList<Fielder>) fieldersToPaint) {
                    if (fielder.y > GameConstants.UMPIRE_Y && !umpirePainted) {
                        Umpire.getInstance().paintUmpire(x, y, canvas, paint);
                        umpirePainted = true;
                    }
                    fielder.paint(x, y, canvas, paint);
                }
                fieldersToPaint.clear();

                if (RunnerManager.getInst().initRun) {
                    RunnerManager.getInst().paint(x, y, canvas, paint);
                }

                // runners bar
                RunnerManager runnerManager = RunnerManager.getInst();
                int barX = GameConstants.RUNNER_BAR_X;
                int barY = GameConstants.RUNNER_BAR_Y;
                int barW = GameConstants.RUNNER_BAR_W;
                runnerManager.runnersPitch.render(canvas, barX, barY, null, paint, false);
                int barStartX = barX - barW / 2;
                // The runner bar maps a runner's y offset from minY into bar pixels: offset * barW
                // / (BALL_PRESPECTIVE_HEIGHT * zoom / 100). For example, a height of 200 gives
                // 116, and an offset of 58 with barW 100 lands 50 px from the bar's left end.
                double mapPitchHeight = GameConstants.BALL_PRESPECTIVE_HEIGHT * (double) zoom / 100.0;
                double strikeOffset;
                // The striker stays at the bar's start until a run begins, while the non-striker
                // is always placed by his y.
                if (runnerManager.initRun) {
                    strikeOffset = runnerManager.strikeEndBatsman.y - runnerManager.minY;
                } else {
                    strikeOffset = 0.0;
                }
                double barWidth = barW;
                runnerManager.strikeEndBatsman.paintShadowRun((int) (strikeOffset * barWidth / mapPitchHeight) + barStartX, barY, canvas, paint);
                Runner nonStrikeEndBatsman = runnerManager.nonStrikeEndBatsman;
                nonStrikeEndBatsman.paintShadowRun(barStartX + (int) ((nonStrikeEndBatsman.y - runnerManager.minY) * barWidth / mapPitchHeight), barY, canvas, paint);

                if (!RunnerManager.getInst().initRun)
                {
                    paint.setAlpha(255);
                    canvas.save();
                    float scaleFactor = (float) (zoom / 100);
                    canvas.scale(scaleFactor, scaleFactor, (FielderManager.getInstance().mapCenterX - x), (FielderManager.getInstance().mapCenterY - y));
                    // shotIndex 0 paints the tapping stance chosen by the batsman's hand. Other
                    // indexes use the left or right shot table, and a null entry paints nothing.
                    if (currentShot.shotIndex == 0) {
                        batsman.tappingAnim[currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().hand].render(playerPositionMapX - x, playerPositionMapY - y, 0, canvas, paint, false);
                    } else {
                        if (currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman().isLeftHanded()) {
                            GAnim shotAnimm = leftShots[currentShot.shotIndex];
                            if (shotAnimm != null)
                                shotAnimm.render(playerPositionMapX - x, playerPositionMapY - y, 0, canvas, paint, false);

                        } else {
                            GAnim shotAnimm = rightShots[currentShot.shotIndex];

                            if (shotAnimm != null)
                                shotAnimm.render(playerPositionMapX - x, playerPositionMapY - y, 0, canvas, paint, false);
                        }

                    }

                    canvas.restore();
                }


                if (currentTour.getCurrentMatch().getCurrentInning().isBatting) {

                    ball.paint(canvas, x, y);
                    dial.paint(canvas, paint, ball, false);
                } else {

                    // When fielding, the mini dial is drawn scaled by fieldDial.scale about its
                    // bottom-left corner.
                    ball.paint(canvas, x, y);
                    final int radius = GameConstants.MINI_DIAL_RADIUS;
                    ImageLoadInfo dialCircle = Constants.DIAL_CIRCLE;
                    int dialY = Constants.SCREEN_HEIGHT - fieldDial.paddingY - dialCircle.getHeight();
                    canvas.save();
                    int paddingX = fieldDial.paddingX;
                    canvas.scale(fieldDial.scale, fieldDial.scale, paddingX, dialCircle.getHeight() + dialY);
                    canvas.drawBitmap(dialCircle.getImage(), paddingX, dialY, paint);
                    // Mini fielders are placed in a square of side 2 * radius, centred in the dial
                    // image.
                    FielderManager.getInstance().paintMiniFielders(canvas, paint, dialCircle.getWidth() / 2 - radius + paddingX, dialCircle.getHeight() / 2 - radius + dialY, radius, ball, true);
                    canvas.restore();
                }

                batCollider.paintTopHudCollider(canvas, paint);

                Umpire.getInstance().paintUmpire(x, y, canvas, paint);

                if (isStartTheTransitionAnim) {
                    // Transition animations come in pairs. Id 2n is the forward part played here,
                    // and 2n+1 is the back part played at the end of the frame.
                    transitionAnims.getAnimation(transitionAnimId * 2).render(canvas, Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2, transitionAnims, paint, false);
                }
                break;
            case 6:
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintPlayer(canvas, paint);
                ball.paint(canvas, 0, 0);
                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                dial.paint(canvas, paint, ball, true);
                break;
            case 8:
                Resources.paint(canvas, paint);
                KeeparManager.getInst().paint(canvas, paint);
                paintDirection(canvas, paint);
                paintPlayer(canvas, paint);
                bowlerEngine.paintIdolBowler(canvas, paint, a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject);
                pitchMarker.render(canvas, tipX, tipY, stumpsAnimations, paint, true);
                bar.paintTrial(canvas, paint);
                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bar.paint(canvas, paint, false);
                dial.paint(canvas, paint, ball, true);
                batCollider.paintTopHudCollider(canvas, paint);
                break;
            case 9:
                final PlayingPlayer currentStrikeBatsman11 = currentTour.getCurrentMatch().getCurrentInning().getCurrentStrikeBatsman();

                Resources.paint(canvas, paint);

                KeeparManager.getInst().paint(canvas, paint);
                batCollider.paintColliderImage(canvas, paint, currentStrikeBatsman11.isLeftHanded());
                stumpsAnimations.getAnimation(currentStumpAnim).render(canvas, GameConstants.STUMPS_X, GameConstants.STUMPS_Y, stumpsAnimations, paint, false);
                batsman.nonStrikeBatsman.render(batsman.nonStrikeBatsmanX, batsman.nonStrikeBatsmanY, 0, canvas, paint, true);

                FielderManager.getInstance().paintFieldersInPlayMode(canvas, paint, batsman, ball);
                bowlerEngine.paintIdolBowler(canvas, paint, a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject);
                // Entry runs in two phases. Before isFirstPhaseOver the "1" animation for the
                // batsman's hand plays; after it, the main one plays. State 28 advances the
                // animation, while state 29 draws the current frame without updating it.
                if (worldOfCricketEngineState == 28 || worldOfCricketEngineState == 29) {
                    boolean isBatsmanIn = false;
                    if (currentStrikeBatsman11.isLeftHanded()) {
                        if (isFirstPhaseOver) {
                            if (worldOfCricketEngineState == 28) {
                                leftEntryAnim.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                leftEntryAnim.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }
                            isBatsmanIn = leftEntryAnim.isAnimationOver();
                        } else {
                            if (worldOfCricketEngineState == 28) {
                                leftEntryAnim1.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                leftEntryAnim1.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }

                        }
                    } else {
                        if (isFirstPhaseOver) {
                            if (worldOfCricketEngineState == 28) {
                                rightEntryAnim.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                rightEntryAnim.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }
                            isBatsmanIn = rightEntryAnim.isAnimationOver();
                        } else {
                            if (worldOfCricketEngineState == 28) {
                                rightEntryAnim1.render((int) batsman.x, (int) batsman.y, 0, canvas, paint, false);
                            } else {
                                rightEntryAnim1.renderwithoutUpadate(canvas, (int) batsman.x, (int) batsman.y);

                            }
                        }
                    }
                    // Only the second-phase animation can finish the entry. When it does, the
                    // batsman is marked as having faced a ball, play returns to internal state 0,
                    // and the new-batsman menu starts its end animation.
                    if (isBatsmanIn) {
                        currentStrikeBatsman11.isFirstTimeFacingBall = false;
                        setInternalState(0);
                        NewBatsmanMenu.getInstance().startEndAnimation();
                    }
                    batCollider.paintTopHudCollider(canvas, paint);
                    MenuHandler.getInstance().newBatsmanContainer.paintUI(canvas, paint);
                } else {
                    batCollider.paintTopHudCollider(canvas, paint);
                }


                break;
            case 11:
                paintEssentials(canvas, paint, true);

                break;
            case 12:
                paintEssentials(canvas, paint, true);
                // The bowler side selection is painted only when the tour's result and its
                // ballerObject are both non-null.
                if (a5$$ExternalSyntheticOutline0.m(currentTour) != null && a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject != null) {
                    bowlerSideSelect.paint(canvas, paint, a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject);
                }
                bar.paint(canvas, paint, true);

                break;

            case 13:
                paintEssentials(canvas, paint, true);
                bar.paint(canvas, paint, true);
                // pointPosition is read without a null check in states 13 to 15, so it must be set
                // before entering them.
                if (bowlerPitchPointSelect.isInvalid) {
                    pitchInvalidMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                } else {
                    pitchMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                }

                if (MultiplayerHandler.multiplayer_mode && a5$$ExternalSyntheticOutline0.m(currentTour) != null && a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject != null) {
                    bowlerSideSelect.paint(canvas, paint, a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject);
                }
                pitchPointAnimatedArrow.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                if (enableSelectTipPointHelp) {
                    ENAnimation arrow = AnimHandler.COIN_SWIPE_ANIM_GROUP.getAnimation(11);
                    arrow.render(canvas, pointPosition.x, pointPosition.y, AnimHandler.COIN_SWIPE_ANIM_GROUP, paint, true);
                }

                if (drawTimerBox) {
                    timerBox.paint(canvas, paint);
                }
                break;
            case 14:
                paintEssentials(canvas, paint, true);
                bar.paint(canvas, paint, true);
                pitchMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                bar.paintTrial(canvas, paint);

                if (MultiplayerHandler.multiplayer_mode && !bar.angleSelected && a5$$ExternalSyntheticOutline0.m(currentTour) != null && a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject != null) {
                    bowlerSideSelect.paint(canvas, paint, a5$$ExternalSyntheticOutline0.m(currentTour).ballerObject);
                }
                if (drawTimerBox) {
                    timerBox.paint(canvas, paint);
                }
                break;

            case 15:
                paintEssentials(canvas, paint, false);
                pitchMarkerAtBowling.render(canvas, pointPosition.x, pointPosition.y, stumpsAnimations, paint, true);
                bowlerEngine.paint(canvas, paint);
                bar.paint(canvas, paint, true);

                break;
            default:
                break;

        }


        scoreBoard.paint(canvas, paint);
        EffectManager.getInst().paint(canvas, paint);

        // plain text message, one line per '\n'
        MsgManager msgManager = MsgManager.getInst();
        String plainText = msgManager.plainText;
        if (plainText != null) {
            // Each line moves down by the tallest character height in that line, so an empty line
            // adds no height. split also drops trailing empty lines.
            if (plainText.contains("\n")) {
                String[] lines = msgManager.plainText.split("\n");
                int lineY = (int) msgManager.y;
                for (int lineIndex = 0; lineIndex < lines.length; lineIndex++) {
                    msgManager.currentFont.drawString(canvas, lines[lineIndex], (int) msgManager.x, lineY, 272);
                    GFont font = msgManager.currentFont;
                    String line = lines[lineIndex];
                    int lineHeight = 0;
                    for (int charIndex = 0; charIndex < line.length(); charIndex++) {
                        if (lineHeight < font.getCharHeight(line.charAt(charIndex))) {
                            lineHeight = font.getCharHeight(line.charAt(charIndex));
                        }
                    }
                    lineY += lineHeight;
                }
            } else {
                msgManager.currentFont.drawString(canvas, msgManager.plainText, (int) msgManager.x, (int) msgManager.y, 272);
            }
        }


        // Buttons and the multiplayer HUD are hidden in engine state 29.
        if (worldOfCricketEngineState != 29) {
            paintButtons(canvas, paint);
            if (MultiplayerHandler.multiplayer_mode) {
                paintPlayerHud(canvas, paint);
            }
        }
        challangeWonMsg.paint(canvas);

        // The back transition is rendered every frame until its animation reports isanimOver, then
        // it is switched off.
        if (transitionBackAnim) {

            transitionAnims.getAnimation(transitionAnimId * 2 + 1).render(canvas, Constants.SCREEN_WIDTH / 2, Constants.SCREEN_HEIGHT / 2, transitionAnims, paint, false);
            if (transitionAnims.getAnimation(transitionAnimId * 2 + 1).isanimOver) {
                transitionBackAnim = false;
            }
        }
    }
}
