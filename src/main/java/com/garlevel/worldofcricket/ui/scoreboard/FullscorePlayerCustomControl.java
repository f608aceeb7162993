/*
 * Draws one row of a batting scorecard on an Android Canvas: a header row when id is -1, otherwise
 * a row for one batter showing name, dismissal or batting status, runs and balls faced. The row
 * width is split into four columns by percentage. paint walks the columns left to right, moving x
 * by each column's width, and centres the text in the status, runs and balls columns. Runs and
 * balls text is set once in the constructor, while the strike highlight and the "Not
 * Out"/"Batting" wording read engine state on every paint.
 */
package com.garlevel.worldofcricket.ui.scoreboard;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.util.Util;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.PlayingPlayer;
import com.garlevel.worldofcricket.upgrades.UpgradeManager;

public final class FullscorePlayerCustomControl extends CustomControl
{
    /**
     * Column widths as percentages of totalWidth, summing to 100, in the order name, status, runs,
     * balls; loops in paint index this by their counter.
     */
    public final float     percentageArray[]   = new float[] { 30, 40, 15, 15 };
    /**
     * Only the length of this array is read in the shown code; its four entries set how many
     * column iterations paint makes.
     */
    public final int[]     alphaArray          = new int[] { 70, 0, 0, 0 };

    /**
     * An id of -1 marks the header row and any other value marks a batter row; totalWidth and
     * totalHeight are reported as the preferred size and drive every column and centring
     * calculation.
     */
    public final int       id, totalWidth, totalHeight;
    public final String    name;
    /**
     * Left inset for name column text, scaled from 15 by Constants.xScale.
     */
    public final int       textPadding;

    /**
     * Both stay null for the header row; for a batter row they hold the runs and balls as text
     * taken at construction time.
     */
    public String          player_run          = null;
    public String          player_balls        = null;

    /**
     * Left x of the centred runs and balls text, rewritten on every paint of a batter row.
     */
    public int             playerRun_X, playerBall_X;

    public final PlayingPlayer player;

    public FullscorePlayerCustomControl(int classId, int _id, int _width, int _height, PlayingPlayer _player)
    {
        super(-1);

        textPadding = Util.getScaleValue(15, Constants.xScale);

        this.id = _id;
        this.totalWidth = _width;
        this.totalHeight = _height;

        player = _player;

        // The header path never dereferences _player or player, so a header row can be built
        // without a real player.
        if (id == -1)
        {
            name = StringConstant.PLAYERS;
        }
        else
        {
            name = _player.name;
            // Concatenating with an empty string turns the int into text, e.g. 42 becomes "42".
            player_run = _player.runsScored + "";
            player_balls = _player.ballFaced + "";

            int timingPerc = UpgradeManager.getInst().getBattingUpgradeLevel(_player.getBattingSkills()).timing;

            for (int i = 0; i < alphaArray.length; i++)
            {
                float ratio = 0;
            }
        }

    }

    @Override
    public int getPreferredWidth()
    {
        return totalWidth;
    }

    /**
     * Converts a column percentage into pixels using float arithmetic, e.g. 30 percent of a 400
     * wide row gives 120.0, so the four columns add back up to totalWidth.
     */
    public float getWidth(float percentage)
    {
        return (percentage * totalWidth) / 100;
    }

    @Override
    public int getPreferredHeight()
    {
        return totalHeight;
    }

    @Override
    public int getClassCode()
    {
        return 0;
    }

    @Override
    public void paint(Canvas c, Paint p)
    {

        // Left edge of the current column; each loop pass adds that column's width after drawing
        // it.
        float x = 0;

        // header row
        if (id == -1)
        {
            p.setColor(0xff0a1d17);
            // A dark rounded background fills the whole header before any labels are drawn.
            GraphicsUtil.fillRoundRect(0, 0, totalWidth, totalHeight, c, p);

            for (int i = 0; i < alphaArray.length; i++)
            {

                switch (i)
                {
                case 0:
                    Constants.ARIAL_B.setColor(32);
                    // Vertical centring halves the spare height with a right shift, e.g. a 60 high
                    // row and 20 high text place the text at y 20.
                    Constants.ARIAL_B.drawString(c, StringConstant.Name, (int) (x + textPadding),
                            (totalHeight - Constants.ARIAL_B.getStringHeight(name)) >> 1, 0);
                    break;
                case 1:

                    // The status column has no header label.
                    break;

                case 2:
                    Constants.ARIAL_B.setColor(32);
                    GGHandler.SMALL_ICON_GG.getFrameWidth(0);
                    GGHandler.SMALL_ICON_GG.getFrameHeight(0);
                    // The measured width includes a leading space, so the label sits slightly left
                    // of true centre, e.g. a 60 wide column and a 40 wide string give an offset of
                    // 10.
                    int xp = Constants.ARIAL_B.getStringWidth(" " + StringConstant.RUNS);
                    Constants.ARIAL_B.drawString(c, StringConstant.RUNS, (int) (x + ((((int) getWidth(percentageArray[i])) - xp) >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.RUNS)) >> 1, 0);
                    break;

                case 3:
                    Constants.ARIAL_B.setColor(32);
                    GGHandler.SMALL_ICON_GG.getFrameWidth(2);
                    GGHandler.SMALL_ICON_GG.getFrameHeight(2);
                    xp = Constants.ARIAL_B.getStringWidth(" " + StringConstant.BALLS);
                    Constants.ARIAL_B.drawString(c, StringConstant.BALLS, (int) (x + ((((int) getWidth(percentageArray[i])) - xp) >> 1)), (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.BALLS))>>1, 0);

                    break;
                }

                x += getWidth(percentageArray[i]);

            }
        }
        else
        {
            for (int i = 0; i < alphaArray.length; i++)
            {

                // The name column gets its own fill colour; the other three share a lighter fill.
                if (i == 0)
                {
                    p.setColor(0xff3387f9);
                    GraphicsUtil.fillRect(x, getWidth(percentageArray[i]), totalHeight, 255, 0xff353d6b, c, p);
                }
                else
                {
                    p.setColor(0xffFFFFFF);
                    GraphicsUtil.fillRect(x, getWidth(percentageArray[i]), totalHeight, 255, 0xfff4f3f5, c, p);
                }

                // When this batter is on strike, the cell is painted over with the highlight fill,
                // and the text colour for the other columns becomes 37 instead of 82.
                if (currentPlayerSelected())
                {
                    GraphicsUtil.fillRect(x, getWidth(percentageArray[i]), totalHeight, 255, 0xff427ed6, c, p);

                }
                switch (i)
                {
                case 0:
                    Constants.ARIAL_B.setColor(37);

                    Constants.ARIAL_B.drawString(c, name, (int) (x + textPadding),
                            (totalHeight - Constants.ARIAL_B.getStringHeight(StringConstant.Name)) >> 1, 0);
                    break;
                case 1:

                    if (currentPlayerSelected())
                    {
                        Constants.ARIAL_B.setColor(37);
                    }
                    else
                    {
                        Constants.ARIAL_B.setColor(82);
                    }
                    // Values 0 to 3 select a dismissal label and -1 means not dismissed; any other
                    // value leaves the status column without text.
                    int wicketType = player.wicketType;
                    if (wicketType == 0)
                    {
                        // Centring offset within the column, e.g. a 160 wide column (40 percent of
                        // 400) and 100 wide text give an offset of 30.
                        int xp = (((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth("Catch Out")) >> 1;
                        Constants.ARIAL_B.drawString(c, "Catch Out", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);

                    }
                    else if (wicketType == 1)
                    {
                        int xp = (((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth("Run Out")) >> 1;
                        Constants.ARIAL_B.drawString(c, "Run Out", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);

                    }
                    else if (wicketType == 2)
                    {
                        int xp = (((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth("Bowled")) >> 1;
                        Constants.ARIAL_B.drawString(c, "Bowled", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);

                    }
                    else if (wicketType == 3)
                    {
                        int xp = (((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth("LBW")) >> 1;
                        Constants.ARIAL_B.drawString(c, "LBW", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);

                    }
                    else if (wicketType == -1)
                    {
                        
                        int currentPlayerStatus = player.currentPlayerStatus;
                        // Status 1 or 3 counts as at the crease; in engine state 56 the label
                        // reads "Not Out", otherwise "Batting", and both are positioned using the
                        // width of "Batting".
                        if (currentPlayerStatus == 3 || currentPlayerStatus == 1)
                        {
                            int xp = (((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth("Batting")) >> 1;
                            if(WorldOfCricketEngine.worldOfCricketEngineState == 56){
                                Constants.ARIAL_B.drawString(c, "Not Out", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);
                            }
                            else{
                                    Constants.ARIAL_B.drawString(c, "Batting", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);
                            }
                        }
                        else if(currentPlayerStatus == 0 && (player.ballFaced>0 || player.runsScored > 0) )
                        {
                            int xp = (((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth("Batting")) >> 1;

                            if(WorldOfCricketEngine.worldOfCricketEngineState == 56){
                                Constants.ARIAL_B.drawString(c, "Not Out", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);
                            }
                            else{
                                    Constants.ARIAL_B.drawString(c, "Batting", (int) (x + xp), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);
                            }
                        }
                        else
                        {
                             Constants.ARIAL_B.drawString(c, "", (int) (x + 0), (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);
                        }
                        
                       
                    }

                    break;

                case 2:
                    if (currentPlayerSelected())
                    {
                        Constants.ARIAL_B.setColor(37);
                    }
                    else
                    {
                        Constants.ARIAL_B.setColor(82);
                    }

                    // Centres the runs text in its column and keeps its x in the public field for
                    // later reads.
                    playerRun_X = (int) (x + ((((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(player_run)) >> 1));
                    Constants.ARIAL_B.drawString(c, player_run, playerRun_X, (totalHeight - Constants.ARIAL_B.getStringHeight(player_run)) >> 1, 0);
                    break;

                case 3:
                    if (currentPlayerSelected())
                    {
                        Constants.ARIAL_B.setColor(37);
                    }
                    else
                    {
                        Constants.ARIAL_B.setColor(82);
                    }

                    playerBall_X = (int) (x + ((((int) getWidth(percentageArray[i])) - Constants.ARIAL_B.getStringWidth(player_balls)) >> 1));
                    Constants.ARIAL_B.drawString(c, player_balls, playerBall_X, (totalHeight - Constants.ARIAL_B.getStringHeight(player_balls)) >> 1, 0);

                    break;
                }

                x += getWidth(percentageArray[i]);

            }

        }

    }

    /**
     * Returns true only when the current inning's strike batsman exists, has this row's playerId,
     * and the engine state is not 56. It walks engine, current tour, current match and current
     * inning, and is called again for each column on every paint, so the highlight tracks strike
     * changes without rebuilding the control.
     */
    public boolean currentPlayerSelected()
    {
        Player currentStrikeBatsman = WorldOfCricketEngine.getInstance().currentTour.getCurrentMatch()
                .getCurrentInning().getCurrentStrikeBatsman();
        if (currentStrikeBatsman != null && currentStrikeBatsman.playerId == player.playerId
                && WorldOfCricketEngine.worldOfCricketEngineState != 56)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Pointer callbacks are left empty, so touching or dragging over a row has no effect.
     */
    @Override
    public void callpointerPressed(int xP, int yP)
    {

    }

    @Override
    public void callpointerDragged()
    {

    }

    @Override
    public void callpointerRealease(int xP, int yP)
    {

    }

}
