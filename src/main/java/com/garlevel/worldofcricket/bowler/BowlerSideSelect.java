/*
 * Draws a shared bowling-side selector, and also fills the match-series menu. paint lays out a
 * two-option panel at the bottom of the screen from the screen height, then remembers that
 * rectangle and the bowler in fields. pointerPressed hit-tests against those fields and toggles
 * the bowler's flipSide. reset writes the user and opponent team ids into w and _x, which
 * paintCustomControl then reads, and rebuilds one row control per match. leftSideSelected marks
 * which side is highlighted, and reset also uses it as a one-shot guard for the series-complete
 * screen.
 */
package com.garlevel.worldofcricket.bowler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.gtantra.GFont;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.ImageLoadInfo;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.tour.MatchSeriesTour;
import com.garlevel.worldofcricket.tour.TestMatchSeriesTour;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.seriesmenu.MatchSeriesMatchCustomControl;

public final class BowlerSideSelect {
    /**
     * Created lazily by getInstance, and then returned to every caller, so all screens share one
     * selector state.
     */
    public static BowlerSideSelect instance;
    /**
     * _x, _y, w and h hold the panel rectangle that paint computes for pointerPressed. reset
     * stores team ids in w and _x, and reads _y and h as row sizes.
     */
    public int _x;
    public int _y;
    /**
     * The bowler last passed to paint. pointerPressed changes nothing until this holds a Bowler,
     * yet it still reports a tap inside the panel as handled.
     */
    public Object b;
    public Object directionArrow;
    public int h;
    public int w;
    /**
     * True while the left option is highlighted. reset also sets it to stop a completed series
     * from switching to state 20 more than once.
     */
    public boolean leftSideSelected;

    /**
     * Mode state 3 means the current tour is cast as a TestMatchSeriesTour, and any other mode
     * casts it as a MatchSeriesTour. A finished series is dropped and its saved data deleted, so
     * it is not resumed. The canvas state is set to 2 in every case.
     */
    public static void OnBackPressed() {
        if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
            if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {
                WorldOfCricketEngine.getInstance().currentTour = null;
                WorldOfCricketEngine.deleteTournamentData();
            }
        } else if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete()) {
            WorldOfCricketEngine.getInstance().currentTour = null;
            WorldOfCricketEngine.deleteTournamentData();
        }
        WorldOfCricketCanvas.setWorldOfCricketCanvasState(2);
    }

    public BowlerSideSelect() {
        this.leftSideSelected = false;
    }

    public BowlerSideSelect(int i) {
    }

    /**
     * The first call uses the int constructor and fills the defaults. _y and h start as 280 and
     * 290 scaled by the x and y scale, and reset uses them as row width and height until paint
     * overwrites them.
     */
    public static BowlerSideSelect getInstance() {
        if (instance == null) {
            BowlerSideSelect select = new BowlerSideSelect(0);
            select._y = Util.getScaleValue(280, Constants.xScale);
            select.h = Util.getScaleValue(290, Constants.yScale);
            select.w = 0;
            select._x = 0;
            select.leftSideSelected = false;
            select.directionArrow = new Button();
            select.b = new Button();
            instance = select;
        }
        return instance;
    }

    /**
     * Draws a shadow offset by borderWidth, toward the left when the right button is selected and
     * toward the right when the left one is. The outer rectangle goes on top, then an inner face
     * inset by borderWidth on each side, then the centred label. With width 100 and border 6, the
     * face is 88 wide and starts at x+6.
     */
    public void drawSelectedButton(Canvas g, Paint p, int x, int y, int width, int height, String text, int borderWidth) {
        p.setColor(-16777216);
        if (!this.leftSideSelected) {
            GraphicsUtil.fillRect(x - borderWidth, y + borderWidth, width, height, g, p);
        } else {
            GraphicsUtil.fillRect(x + borderWidth, y + borderWidth, width, height, g, p);
        }
        p.setColor(-5339624);
        GraphicsUtil.fillRect(x, y, width, height, g, p);
        p.setColor(-17369);
        GraphicsUtil.fillRect(x + borderWidth, y + borderWidth, width - (borderWidth * 2), height - (borderWidth * 2), g, p);
        Constants.ARIAL_B.setColor(82);
        Constants.ARIAL_B.drawString(g, text, (width / 2) + x, (height / 2) + y, 272);
        Constants.ARIAL_B.fontStyle.setFontColor(-1);
    }

    /**
     * Recomputes the whole layout on every call from a 720-pixel reference height and stores the
     * rectangle that pointerPressed hit-tests. For example, a SCREEN_HEIGHT of 1080 gives
     * stringgap 15, selbuttonGap 27 and borderWidth 9.
     */
    public void paint(Canvas g, Paint p, Bowler bowler) {
        this.b = bowler;
        int stringgap = (Constants.SCREEN_HEIGHT * 10) / 720;
        int buttonHeight = (stringgap + stringgap) + Constants.ARIAL_B.getFontHeight();
        int selbuttonGap = (Constants.SCREEN_HEIGHT * 18) / 720;
        int borderWidth = (Constants.SCREEN_HEIGHT * 6) / 720;
        // The height covers the title line, four gaps and the button row.
        this.h = Constants.ARIAL_B.getFontHeight() + ((((stringgap + stringgap) + stringgap) + stringgap) + buttonHeight);
        // The width is ten gaps plus twice the RIGHT_D label width. buttonWidth is half of that
        // minus one gap, so the two buttons exactly fill the track of width w - 2*gap.
        this.w = (selbuttonGap * 10) + (Constants.ARIAL_B.getStringWidth(StringConstant.RIGHT_D) * 2);
        int buttonWidth = (this.w / 2) - selbuttonGap;
        Constants.ARIAL_B.setColor(51);
        // The panel is centred horizontally, and its bottom sits SCREEN_HEIGHT*4/720 above the
        // screen edge.
        this._x = (Constants.SCREEN_WIDTH - this.w) >> 1;
        this._y = (Constants.SCREEN_HEIGHT - this.h) - ((Constants.SCREEN_HEIGHT * 4) / 720);
        p.setColor(-2013265920);
        GraphicsUtil.fillRect(this._x, this._y, this.w, this.h, g, p);
        int selY = stringgap + this._y;
        Constants.ARIAL_B.drawString(g, StringConstant.SELECT_SIDE, Constants.SCREEN_WIDTH >> 1, selY, 20);
        selY = (selY + stringgap) + Constants.ARIAL_B.getFontHeight();
        p.setColor(-16777216);
        // The dark track shadow is offset down and right by borderWidth, and the track is drawn
        // over it.
        GraphicsUtil.fillRect(((float) (this._x + selbuttonGap)) + ((float) borderWidth), ((float) (borderWidth + selY)), this.w - (selbuttonGap * 2), (float) buttonHeight, g, p);
        p.setColor(-12629366);
        GraphicsUtil.fillRect((float) (this._x + selbuttonGap), (float) selY, this.w - (selbuttonGap * 2), (float) buttonHeight, g, p);
        // Only the selected side is drawn as a raised button. The other label is drawn plain at
        // the centre of its half.
        if (this.leftSideSelected) {
            drawSelectedButton(g, p, this._x + selbuttonGap, selY, buttonWidth, buttonHeight, StringConstant.LEFT_D, borderWidth);
            Constants.ARIAL_B.setColor(51);
            Constants.ARIAL_B.drawString(g, StringConstant.RIGHT_D, ((this._x + this.w) - selbuttonGap) - (buttonWidth / 2), selY + (buttonHeight / 2), 272);
        } else {
            drawSelectedButton(g, p, (this._x + selbuttonGap) + buttonWidth, selY, buttonWidth, buttonHeight, StringConstant.RIGHT_D, borderWidth);
            Constants.ARIAL_B.setColor(51);
            GFont gFont = Constants.ARIAL_B;
            String str = StringConstant.LEFT_D;
            int textX = (this._x + selbuttonGap) + (buttonWidth / 2);
            gFont.drawString(g, str, textX, selY + (buttonHeight / 2), 272);
        }
        ((ENAnimation) this.directionArrow).render(g, bowler.getCurrentDelivey().getBowlerStartX(), this._y - stringgap, null, p, true);
    }

    /**
     * Control 7 shows the flag of the team id held in w, and control 10 the flag of the one in _x.
     * reset fills both ids. Any other id draws nothing.
     */
    public void paintCustomControl(int control_id, Canvas g, Paint p) {
        Canvas canvas;
        switch (control_id) {
            case 7:
                canvas = g;
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(this.w), 0, 0, 100.0f, p);
                return;
            case 10:
                canvas = g;
                GraphicsUtil.drawBitmap(canvas, PlayerManager.getFlagImage(this._x), 0, 0, 100.0f, p);
                return;
            default:
                return;
        }
    }

    /**
     * The last painted panel is split into left and right halves. A tap on the half that is not
     * selected switches the highlight, toggles flipSide, re-places the non-striker and sends the
     * new side to the multiplayer handler. A tap on the already selected half returns true with no
     * change, and a tap outside returns false.
     */
    public boolean pointerPressed(int x, int y) {
        if (com.garlevel.worldofcricket.accessories.Util.isInRect(this._x, this._y, this.w / 2, this.h, x, y)) {
            if (this.b instanceof Bowler && !this.leftSideSelected) {
                this.leftSideSelected = true;
                Bowler bowler = (Bowler) this.b;
                // XOR with true inverts flipSide.
                bowler.flipSide = bowler.flipSide ^ true;
                WorldOfCricketEngine.getInstance().batsman.resetTheNonStrikeBatsmanSide();
                MultiplayerHandler.getInstance().sendBowlerSide(((Bowler) this.b).flipSide);
            }
            return true;
        } else if (!com.garlevel.worldofcricket.accessories.Util.isInRect(this._x + (this.w / 2), this._y, this.w / 2, this.h, x, y)) {
            return false;
        } else {
            if (this.b instanceof Bowler && this.leftSideSelected) {
                this.leftSideSelected = false;
                Bowler bowler = (Bowler) this.b;
                bowler.flipSide = bowler.flipSide ^ true;
                WorldOfCricketEngine.getInstance().batsman.resetTheNonStrikeBatsmanSide();
                MultiplayerHandler.getInstance().sendBowlerSide(((Bowler) this.b).flipSide);
            }
            return true;
        }
    }

    /**
     * Every exception is swallowed. A null tour or a missing control therefore leaves the menu
     * partly updated and fails silently.
     */
    public void reset() {
        try {
            this.w = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().userTeam;
            this._x = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch().opponentTeam;
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesMenuContainer, 13);
            textControl.setPallate(9);
            textControl.selectionPallate = 9;
            if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                // The title reads the series word, then " - ", then the two upper-case short
                // country names joined by " VS ".
                textControl.text = new StringBuilder(String.valueOf(StringConstant.TEST_MATCH)).append(" ").append(StringConstant.SERIES).append(" - ").append(PlayerManager.getCountryShortName(this.w).toUpperCase()).append(" VS ").append(PlayerManager.getCountryShortName(this._x).toUpperCase()).toString();
            } else {
                textControl.text = new StringBuilder(String.valueOf(StringConstant.MATCH)).append(" ").append(StringConstant.SERIES).append(" - ").append(PlayerManager.getCountryShortName(this.w).toUpperCase()).append(" VS ").append(PlayerManager.getCountryShortName(this._x).toUpperCase()).toString();
            }
            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesMenuContainer, 8);
            textControl.setPallate(10);
            textControl.selectionPallate = 10;
            textControl.text = PlayerManager.getCountryName(this.w).toUpperCase();
            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesMenuContainer, 11);
            textControl.setPallate(10);
            textControl.selectionPallate = 10;
            textControl.text = PlayerManager.getCountryName(this._x).toUpperCase();
            textControl = (TextControl) Util.findControl(MenuHandler.getInstance().matchSeriesMenuContainer, 12);
            textControl.setPallate(54);
            textControl.selectionPallate = 54;
            textControl.text = StringConstant.VS;
            // Container 5 is emptied first, so a repeated reset does not duplicate the match rows.
            ScrollableContainer sc = (ScrollableContainer) Util.findControl(MenuHandler.getInstance().matchSeriesMenuContainer, 5);
            sc.removeAll();
            int matchCust_Width = this._y;
            int matchCust_Height = this.h;
            if (Constants.CURRENT_PLAY_MODE_STATE == 3) {
                int totalMatches = ((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).totalMatches;
                for (int index = 0; index < totalMatches; index++) {
                    // Builds one row for each match index from 0 to totalMatches-1, passing both
                    // team ids.
                    MatchSeriesMatchCustomControl matchControl = new MatchSeriesMatchCustomControl(index, this._y, this.h, this.w, this._x);
                    matchControl.width = matchCust_Width;
                    matchControl.height = matchCust_Height;
                    matchControl.borderColor = -1;
                    sc.addChildren(matchControl);
                }
                // The containers are realigned after all rows are added, so the layout sees the
                // final child count.
                Util.reallignContainer(MenuHandler.getInstance().matchSeriesMenuContainer);
                // When the series is complete, this switches to state 20 only while the flag is
                // false. It then sets the flag, so later resets skip the switch.
                if (((TestMatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete() && !this.leftSideSelected) {
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(20);
                    this.leftSideSelected = true;
                }
            } else {
                int totalMatches = ((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).totalMatches;
                for (int index = 0; index < totalMatches; index++) {
                    MatchSeriesMatchCustomControl matchControl = new MatchSeriesMatchCustomControl(index, this._y, this.h, this.w, this._x);
                    matchControl.width = matchCust_Width;
                    matchControl.height = matchCust_Height;
                    matchControl.borderColor = -1;
                    sc.addChildren(matchControl);
                }
                Util.reallignContainer(MenuHandler.getInstance().matchSeriesMenuContainer);
                if (((MatchSeriesTour) WorldOfCricketEngine.getInstance().currentTour).isComplete() && !this.leftSideSelected) {
                    WorldOfCricketCanvas.setWorldOfCricketCanvasState(20);
                    this.leftSideSelected = true;
                }
            }
        } catch (Exception e) {
        }
    }

    public void setDirectionArrow(ENAnimation animation) {
        this.directionArrow = animation;
    }

    /**
     * Draws the menu background centred, then the series container, then directionArrow treated as
     * a Button.
     */
    public void paint(Canvas g, Paint p) {
        ImageLoadInfo object = Constants.MENU_BG;
        Bitmap image = object.getImage();
        GraphicsUtil.drawBitmap((Constants.SCREEN_WIDTH - object.getWidth()) >> 1, (Constants.SCREEN_HEIGHT - object.getHeight()) >> 1, 0, image, g, p);
        MenuHandler.getInstance().matchSeriesMenuContainer.paintUI(g, p);
        ((Button) this.directionArrow).paint(g, p);
    }
}
