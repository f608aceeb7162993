/*
 * Draws one main-menu tile and plays its press and selection animations, with the look chosen by
 * the numeric identifier passed to the constructor. load must run first: it takes the animation
 * and group, reads the tile's bounds from a hidden placeholder layer, and records text and icon
 * positions from fixed layers and shapes of the animation. Each frame, paint scales, clips and
 * renders the tile, draws its strings, and plays any press or selection overlay.
 * callpointerPressed and setControlSelected only arm flags and rewind animations; paint plays
 * them, and once the selection animation ends it calls WorldOfCricketMainMenu.setNextState.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;

public final class WorldOfCricketMainMenuCustomControl extends CustomControl {
    /**
     * Bounds shape taken from the hidden layer named by requiredID in load; it supplies both the
     * preferred size and the clip rectangle.
     */
    public APRectShape rect;
    /**
     * Width and height of rect, truncated to int; paint also halves them to get the pivot of the
     * 1.05 zoom.
     */
    public int preferWidrth;
    public int preferHeight;

    /**
     * Main tile animation; clickedAnimObject is the overlay played after a press, and group is
     * passed back into every render call.
     */
    public ENAnimation animObject;
    public ENAnimation clickedAnimObject;
    public ENAnimationGroup group;
    /**
     * isPressed runs the press overlay until it ends; isControlSelected runs the selection
     * overlay, and its end triggers the state change in paint.
     */
    public boolean isPressed;
    public boolean isControlSelected;
    /**
     * Copy of rect's position and size, used by paint as the clip rectangle after any zoom.
     */
    public int clipX;
    public int clipY;
    public int clipW;
    public int clipH;

    /**
     * Each pair holds the left x of a layout shape and the y of its vertical centre, which is
     * where paint draws the matching string.
     */
    public int titleX;
    public int titleY;
    public int infoX;
    public int infoY;
    public int newX;
    public int newY;

    /**
     * selectedAnimObject plays after setControlSelected; moving_AnimObject is set only for
     * identifier 234 and stays null for all other tiles.
     */
    public ENAnimation selectedAnimObject;
    public ENAnimation moving_AnimObject;
    /**
     * Icon and coin anchor points, set only for identifier 235.
     */
    public int iconX;
    public int iconY;
    public int coinX;
    public int coinY;

    public WorldOfCricketMainMenuCustomControl(int identifier) {
        super(identifier);
    }

    /**
     * Must be called before paint or any reset, because paint dereferences animObject, group and,
     * for most identifiers, the overlay animations set here. A missing layer or shape index throws
     * out of this method, except for identifier 255, whose lookups are caught and logged. In that
     * case the coordinates keep their earlier values, which are zero on a new control. Identifiers
     * with no case here (such as 236) only get the bounds and clip fields.
     */
    public void load(ENAnimation animObject, int requiredID, ENAnimationGroup group) {

        this.group = group;
        this.animObject = animObject;

        ((ENLayer) this.animObject.layers.get(requiredID)).isVisible = false;
        // Chain is layer requiredID, its first time frame, its first shape, cast to APRectShape;
        // any other shape type there throws ClassCastException.
        rect = (APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(requiredID)).timeframesVector.get(0)).shapes.get(0);
        preferWidrth = (int) rect.width;
        preferHeight = (int) rect.height;

        // getX/getY are the rect's top-left corner, so the clip covers exactly the placeholder's
        // area in animation coordinates.
        clipX = rect.getX();
        clipY = rect.getY();
        clipW = (int) rect.width;
        clipH = (int) rect.height;

        // Each case reads text anchors from the layer and shape indices used by that tile's
        // animation and picks its overlay animations from the shared group by index. Every case
        // that sets clickedAnimObject also hides that overlay's first layer.
        switch (identifier) {
            case 241:
                titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(4)).timeframesVector.get(0)).shapes.get(0)).getX();
                // The cast binds before the shift, so the height is truncated and then halved; for
                // a shape at y = 50 with height 30, titleY = 50 + 15 = 65.
                titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(4)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(4)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                selectedAnimObject = group.getAnimation(13);
                clickedAnimObject = group.getAnimation(12);
                ((ENLayer) clickedAnimObject.layers.elementAt(0)).isVisible = false;
                break;
            case 230:
            case 231:
                titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).getX();
                titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                // The info line comes from the second shape (index 1) of the same layer and frame
                // as the title.
                infoX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).getX();
                infoY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).height >> 1);
                selectedAnimObject = group.getAnimation(8);
                clickedAnimObject = group.getAnimation(7);
                ((ENLayer) clickedAnimObject.layers.elementAt(0)).isVisible = false;
                break;
            case 232:
                titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).getX();
                titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                infoX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).getX();
                infoY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).height >> 1);
                selectedAnimObject = group.getAnimation(11);
                clickedAnimObject = group.getAnimation(10);
                ((ENLayer) clickedAnimObject.layers.elementAt(0)).isVisible = false;
                break;
            case 233:
                titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(4)).timeframesVector.get(0)).shapes.get(0)).getX();
                titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(4)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(4)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                selectedAnimObject = group.getAnimation(13);
                clickedAnimObject = group.getAnimation(12);
                ((ENLayer) clickedAnimObject.layers.elementAt(0)).isVisible = false;
                break;
            case 234:
                titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).getX();
                titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                infoX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).getX();
                infoY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(5)).timeframesVector.get(0)).shapes.get(1)).height >> 1);

                // The third text anchor, used for the StringConstant.NEW_ label, is read from
                // layer 7; only this tile draws it.
                newX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(7)).timeframesVector.get(0)).shapes.get(0)).getX();
                newY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(7)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(7)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                // Only this identifier sets moving_AnimObject, which paint draws on top of the
                // press overlay.
                moving_AnimObject = group.getAnimation(18);
                selectedAnimObject = group.getAnimation(11);
                clickedAnimObject = group.getAnimation(10);
                ((ENLayer) clickedAnimObject.layers.elementAt(0)).isVisible = false;
                break;
            // Share tile: title and info come from shapes 1 and 0 of layer 1, in that order. No
            // clicked or selected overlay is set here, so those fields stay null for this tile.
            case 235:
                titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(1)).getX();
                titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(1)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(1)).height >> 1);
                infoX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(0)).getX();
                infoY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                // The icon x is pushed right by Util.getScaleValue(10, Constants.xScale), so the
                // offset follows the screen's x scale factor.
                iconX = (((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(2)).getX()) + Util.getScaleValue(10, Constants.xScale);
                iconY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(2)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(2)).height >> 1);

                // Unlike the text anchors, the coin point is centred on both axes: a shape at x =
                // 300 with width 40 gives coinX = 320. paint then centres the bitmap on this
                // point.
                coinX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(3)).getX() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(3)).width >> 1);
                coinY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(3)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(1)).timeframesVector.get(0)).shapes.get(3)).height >> 1);
                break;
            case 255:
                // Lookups for the logo tile are wrapped, so a layout without these shapes only
                // logs a stack trace and leaves the title and info coordinates unchanged.
                try {
                    titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(0)).timeframesVector.get(0)).shapes.get(0)).getX();
                    titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(0)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(0)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                    infoX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(0)).timeframesVector.get(0)).shapes.get(1)).getX();
                    infoY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(0)).timeframesVector.get(0)).shapes.get(1)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(0)).timeframesVector.get(0)).shapes.get(1)).height >> 1);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 265:
                titleX = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(2)).timeframesVector.get(0)).shapes.get(0)).getX();
                titleY = ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(2)).timeframesVector.get(0)).shapes.get(0)).getY() + ((int) ((APRectShape) ((ENTimeFrame) ((ENLayer) this.animObject.layers.get(2)).timeframesVector.get(0)).shapes.get(0)).height >> 1);
                break;
        }
    }

    /**
     * Called each frame. Most cases follow one order: save, optional zoom, clip, tile, press
     * overlay, strings, restore, then the selection overlay drawn unclipped and unzoomed. selected
     * is inherited from CustomControl and only controls the zoom here; isControlSelected controls
     * the selection animation.
     */
    public void paint(Canvas g, Paint f) {

        switch (identifier) {
            case 230: // quick play
                g.save();

                if (selected) {
                    // Zoom by 5% about (preferWidrth/2, preferHeight/2) from the canvas origin.
                    // For a 200x80 tile the pivot is (100, 40). The clip that follows is set after
                    // the scale, so it grows with the tile.
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }

                g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                animObject.render(g, 0, 0, group, f, true);

                if (isPressed) {
                    // The overlay renders while it is unfinished. On the frame its render finishes
                    // it, isPressed is cleared and it is rewound, so each press plays it once and
                    // a later press can replay it.
                    if (!clickedAnimObject.isanimOver) {
                        clickedAnimObject.render(g, 0, 0, group, f, false);
                        if (clickedAnimObject.isanimOver) {
                            isPressed = false;
                            clickedAnimObject.reset();
                        }
                    }
                }

                Constants.ARIAL_B.setColor(12);
                Constants.ARIAL_B.drawString(g, StringConstant.QUICK_PLAY, titleX, titleY, 257);

                // Info text colour depends on whether Resources.resDirectory equals "mres",
                // ignoring case, so each resource set gets its own colour index.
                if (Resources.resDirectory.equalsIgnoreCase("mres"))
                    Constants.ARIAL_N.setColor(32);
                else
                    Constants.ARIAL_N.setColor(33);
                Constants.ARIAL_N.drawString(g, StringConstant.QUICK_PLAY_INFO, infoX, infoY, 257);

                // Restore must pair with the save above; it drops both the zoom and the clip
                // before the selection overlay is drawn.
                g.restore();

                if (isControlSelected) {
                    // isanimOver is checked before rendering, so the frame after the animation
                    // ends rewinds it, clears the flag and only then calls setNextState. The
                    // transition therefore happens once, after the full animation has shown.
                    if (!selectedAnimObject.isanimOver) {
                        selectedAnimObject.render(g, 0, 0, group, f, false);
                    } else {
                        selectedAnimObject.reset();
                        isControlSelected = false;
                        WorldOfCricketMainMenu.setNextState(6);
                    }
                }
                break;

            case 231: // tournaments

                g.save();

                if (selected) {
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }

                g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                animObject.render(g, 0, 0, group, f, true);

                if (isPressed) {
                    if (!clickedAnimObject.isanimOver) {
                        clickedAnimObject.render(g, 0, 0, group, f, false);
                        if (clickedAnimObject.isanimOver) {
                            isPressed = false;
                            clickedAnimObject.reset();
                        }
                    }
                }

                Constants.ARIAL_B.setColor(12);
                Constants.ARIAL_B.drawString(g, StringConstant.TOURNAMENTS, titleX, titleY, 257);

                if (Resources.resDirectory.equalsIgnoreCase("mres"))
                    Constants.ARIAL_N.setColor(32);
                else
                    Constants.ARIAL_N.setColor(33);
                Constants.ARIAL_N.drawString(g, StringConstant.TOURNAMENTS_INFO, infoX, infoY, 257);

                g.restore();

                if (isControlSelected) {
                    if (!selectedAnimObject.isanimOver) {
                        selectedAnimObject.render(g, 0, 0, group, f, false);
                    } else {
                        selectedAnimObject.reset();
                        isControlSelected = false;
                        WorldOfCricketMainMenu.setNextState(7);
                    }
                }
                break;

            case 232: // challenges
                g.save();

                if (selected) {
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }

                g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);

                animObject.render(g, 0, 0, group, f, true);

                if (isPressed) {
                    if (!clickedAnimObject.isanimOver) {
                        clickedAnimObject.render(g, 0, 0, group, f, false);
                        if (clickedAnimObject.isanimOver) {
                            isPressed = false;
                            clickedAnimObject.reset();
                        }
                    }
                }

                Constants.ARIAL_B.setColor(12);
                Constants.ARIAL_B.drawString(g, StringConstant.CHALLANGES, titleX, titleY, 257);

                if (Resources.resDirectory.equalsIgnoreCase("mres"))
                    Constants.ARIAL_N.setColor(32);
                else
                    Constants.ARIAL_N.setColor(33);
                Constants.ARIAL_N.drawString(g, StringConstant.CHALLANGES_INFO, infoX, infoY, 257);

                g.restore();

                if (isControlSelected) {
                    if (!selectedAnimObject.isanimOver) {
                        selectedAnimObject.render(g, 0, 0, group, f, false);
                    } else {
                        selectedAnimObject.reset();
                        isControlSelected = false;
                        WorldOfCricketMainMenu.setNextState(8);
                    }
                }
                break;

            case 233: // team
                g.save();
                if (selected) {
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }
                g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                // This tile draws GraphicsUtil.drawBitmap with Constants.TEAM_ICON at (0, 0)
                // instead of rendering animObject. The clip set above still limits it to the tile
                // bounds.
                GraphicsUtil.drawBitmap(0, 0, 0, Constants.TEAM_ICON.getImage(), g, f);
                if (isPressed) {
                    if (!clickedAnimObject.isanimOver) {
                        clickedAnimObject.render(g, 0, 0, group, f, false);
                        if (clickedAnimObject.isanimOver) {
                            isPressed = false;
                            clickedAnimObject.reset();
                        }
                    }
                }
                Constants.ARIAL_B.setColor(32);
                Constants.ARIAL_B.drawString(g, StringConstant.Team, titleX, titleY, 257);

                g.restore();

                if (isControlSelected) {
                    if (!selectedAnimObject.isanimOver) {
                        selectedAnimObject.render(g, 0, 0, group, f, false);
                    } else {
                        selectedAnimObject.reset();
                        isControlSelected = false;
                        WorldOfCricketMainMenu.setNextState(11);
                    }
                }
                break;

            case 234: // multiplayer
                g.save();
                if (selected) {
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }
                g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);

                animObject.render(g, 0, 0, group, f, true);

                if (isPressed) {
                    if (!clickedAnimObject.isanimOver) {
                        clickedAnimObject.render(g, 0, 0, group, f, false);
                        if (clickedAnimObject.isanimOver) {
                            isPressed = false;
                            clickedAnimObject.reset();
                        }
                    }
                }

                // Null-checked because load assigns this only for identifier 234.
                if (moving_AnimObject != null) {
                    moving_AnimObject.render(g, 0, 0, group, f, true);
                }

                Constants.ARIAL_B.setColor(12);
                Constants.ARIAL_B.drawString(g, StringConstant.MULTIPLAYER_TITLE, titleX, titleY, 257);
                if (Resources.resDirectory.equalsIgnoreCase("mres"))
                    Constants.ARIAL_N.setColor(32);
                else
                    Constants.ARIAL_N.setColor(33);
                Constants.ARIAL_N.drawString(g, StringConstant.Online_Real_Time, infoX, infoY, 257);

                // The NEW_ label uses colour indices that differ from the info line's in both
                // resource sets.
                if (Resources.resDirectory.equalsIgnoreCase("mres"))
                    Constants.ARIAL_N.setColor(33);
                else
                    Constants.ARIAL_N.setColor(34);
                Constants.ARIAL_N.drawString(g, StringConstant.NEW_, newX, newY, 257);

                g.restore();

                if (isControlSelected) {
                    if (!selectedAnimObject.isanimOver) {
                        selectedAnimObject.render(g, 0, 0, group, f, false);
                    } else {
                        selectedAnimObject.reset();
                        isControlSelected = false;
                        WorldOfCricketMainMenu.setNextState(14);
                    }
                }

                break;

            case 235: // share


                // Save and restore are both guarded by the same selected flag, so the canvas stack
                // stays balanced. This tile sets no clip, and its overlays are never drawn.
                if (selected) {
                    g.save();
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }

                animObject.render(g, 0, 0, group, f, true);

                Constants.ARIAL_B.setColor(34);
                Constants.ARIAL_B.drawString(g, StringConstant.SHARE, titleX, titleY, 257);

                Constants.ARIAL_B.setColor(40);
                Constants.ARIAL_B.drawString(g, StringConstant.EARN_COINS_ON_SIGN_IN, infoX, infoY, 257);

                Bitmap _icon = Constants.SHARE_ICON.getImage();
                GraphicsUtil.drawBitmap(iconX, iconY, 65, _icon, g, f);

                // coin drawn at 80% of its size, centred on (coinX, coinY)
                Bitmap coinImage = GGHandler.SMALL_ICON_GG.getModuleImage(16);
                int coinDrawX = coinX - (GGHandler.SMALL_ICON_GG.getModuleImage(16).getWidth() >> 1);
                int coinDrawY = coinY - (GGHandler.SMALL_ICON_GG.getModuleImage(16).getHeight() >> 1);
                float coinW = coinImage.getWidth();
                float coinH = coinImage.getHeight();
                float scaledW = coinW * 80.0f / 100.0f;
                float scaledH = 80.0f * coinH / 100.0f;
                // GraphicsUtil.matrix is a shared object, so it is reset before use. Scale is
                // applied first and translation second, so the offset is not scaled.
                Matrix matrix = GraphicsUtil.matrix;
                matrix.reset();
                matrix.postScale(scaledW / coinW, scaledH / coinH);
                // Moving by (coinW - scaledW) / 2 keeps the 80% image centred. For a 40x40 coin,
                // scaledW = 32 and the shift is 4, so the image spans coinX - 16 to coinX + 16.
                matrix.postTranslate((long) ((coinW - scaledW) * 0.5f + coinDrawX), (int) ((coinH - scaledH) * 0.5f + coinDrawY));
                g.drawBitmap(coinImage, matrix, f);

                if (selected) {
                    g.restore();
                }
                break;

            case 255: // logo
                // The logo tile draws only Constants.GAME_LOGO at (0, 0), with no zoom, clip or
                // overlays.
                GraphicsUtil.drawBitmap(0, 0, 0, Constants.GAME_LOGO.getImage(), g, f);
                break;

            // This identifier has no case in load, so it only renders the tile inside its zoom and
            // clip, with no text or overlays.
            case 236:
                g.save();
                if (selected) {
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }
                g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                animObject.render(g, 0, 0, group, f, true);
                g.restore();
                break;
            case 241: // test match
                g.save();
                if (selected) {
                    g.scale(1.05f, 1.05f, (preferWidrth >> 1), (preferHeight >> 1));
                }
                g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
                animObject.render(g, 0, 0, group, f, true);
                if (isPressed) {
                    if (!clickedAnimObject.isanimOver) {
                        clickedAnimObject.render(g, 0, 0, group, f, false);
                        if (clickedAnimObject.isanimOver) {
                            isPressed = false;
                            clickedAnimObject.reset();
                        }
                    }
                }

                Constants.ARIAL_B.setColor(32);
                Constants.ARIAL_B.drawString(g, StringConstant.TEST_MATCH, titleX, titleY, 257);

                g.restore();

                if (isControlSelected) {
                    if (!selectedAnimObject.isanimOver) {
                        selectedAnimObject.render(g, 0, 0, group, f, false);
                    } else {
                        selectedAnimObject.reset();
                        isControlSelected = false;
                        WorldOfCricketMainMenu.setNextState(37);
                    }
                }
                break;
        }
    }

    /**
     * Only arms the press overlay; paint plays it. The overlay is rewound here so a press during
     * playback restarts it from the beginning. The null check covers tiles whose load case sets no
     * clicked animation.
     */
    public void callpointerPressed(int x, int y) {
        isPressed = true;
        if (clickedAnimObject != null)
            clickedAnimObject.reset();
    }

    /**
     * Release and drag need no handling: the press overlay clears isPressed in paint once it has
     * played.
     */
    public void callpointerRealease(int x, int y) {
    }

    public void callpointerDragged() {
    }

    /**
     * Both preferred dimensions come from the placeholder rect read in load and stay zero until
     * load has run.
     */
    public int getPreferredWidth() {
        return preferWidrth;
    }

    public int getPreferredHeight() {
        return preferHeight;
    }

    public int getClassCode() {
        return 0;
    }

    /**
     * Returns the control to idle by clearing both flags and rewinding every overlay that this
     * identifier set. The null checks cover tiles that leave some overlays unset, such as 235, 255
     * and 265.
     */
    public void reset() {
        isControlSelected = false;
        isPressed = false;
        if (clickedAnimObject != null)
            clickedAnimObject.reset();
        if (selectedAnimObject != null)
            selectedAnimObject.reset();
        if (moving_AnimObject != null)
            moving_AnimObject.reset();

    }

    /**
     * Starts the selection sequence; paint later calls setNextState when the animation ends.
     * Without a selected animation the flag is still set, but only tiles whose paint case checks
     * it react.
     */
    public void setControlSelected() {
        isControlSelected = true;
        if (selectedAnimObject != null)
            selectedAnimObject.reset();
    }
}
