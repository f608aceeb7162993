/*
 * Draws a panel of two centred rounded black pills, batting first and bowling below it, followed
 * by a centred caption. Each pill holds an icon frame from GGHandler.SMALL_ICON_GG and three
 * coloured text runs, read from the UpgradeMenu singleton's player on every paint. Each run is
 * measured first to centre the pill, then drawn at an x cursor advanced by the measured widths.
 * Both the centring and the caption position depend on whether Resources.resDirectory is "lres",
 * through getPreferredWidth and one spacing adjustment.
 */
package com.garlevel.worldofcricket.ui.upgrade;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;

public final class MakeProDetailsControl extends CustomControl {
    public int controlWidth;
    public int controlHeight;
    public int controlWidth_L;

    @Override
    public void callpointerDragged() {

    }

    @Override
    public void callpointerPressed(int x, int y) {

    }

    @Override
    public void callpointerRealease(int x, int y) {

    }

    public MakeProDetailsControl(int controlId) {
        super(controlId);
    }

    /**
     * Padding used in paint: horPadding sets the icon-to-text gap and pill widths, and
     * verticlePadding sets the top margin and row gaps.
     */
    public int horPadding, verticlePadding;

    @Override
    public void paint(Canvas can, Paint paint) {
        {
            // The pill's content width is the width of icon frame 0 plus the measured widths of
            // the skills text with "/", the strength value and "100".
            int battingSkillsWidth = GGHandler.SMALL_ICON_GG.getFrameWidth(0);
            int widthBtsk=0;

            Constants.ARIAL_B.setColor(33);
            int widthBtsk1 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.getBattingSkills() + "/");
            Constants.ARIAL_B.setColor(46);
            int widthBtsk2 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.batStrength + "");
            Constants.ARIAL_B.setColor(60);
            int widthBtsk3 = Constants.ARIAL_B.getStringWidth("100");

            widthBtsk = battingSkillsWidth+widthBtsk1+widthBtsk2+widthBtsk3;
            // The shift binds after the subtraction, giving (W - (w + 4*horPadding)) >> 1. For
            // example, W 300, w 100 and horPadding 10 give (300 - 140) >> 1 = 80.
            int posXBat = getPreferredWidth() - (widthBtsk+horPadding*4)>>1;
            int posYBat = verticlePadding;
            paint.setColor(Color.BLACK);
            // The pill is widthBtsk plus one horPadding wide and twice the height of the sample
            // text "0983/" tall.
            GraphicsUtil.fillRoundRectWithLarge(posXBat, posYBat, widthBtsk+horPadding, Constants.ARIAL_B.getStringHeight("0983/")<<1, can, paint);

            // The icon is centred on the line one text height below the pill's top, the same y the
            // text runs use.
            GGHandler.SMALL_ICON_GG.DrawFrame(can, 0, posXBat, posYBat+Constants.ARIAL_B.getStringHeight("0983/") -(GGHandler.SMALL_ICON_GG.getFrameHeight(0)>>1), 0);
            // The x cursor starts past the icon plus one padding and moves right by each run's
            // measured width, so the runs sit edge to edge.
            int battingSkillsStringWidth = battingSkillsWidth +horPadding;
            Constants.ARIAL_B.setColor(33);
            Constants.ARIAL_B.drawString(can, ""+UpgradeMenu.getInstance().player.getBattingSkills() + "/", posXBat + battingSkillsStringWidth, posYBat +
                    Constants.ARIAL_B.getStringHeight("0983/"), 257);
            battingSkillsStringWidth += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.getBattingSkills() + "/");
            Constants.ARIAL_B.setColor(46);
            Constants.ARIAL_B.drawString(can, UpgradeMenu.getInstance().player.batStrength + "", posXBat + battingSkillsStringWidth, posYBat +
                    Constants.ARIAL_B.getStringHeight("0983/"), 257);

            battingSkillsStringWidth += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.batStrength + "");
            Constants.ARIAL_B.setColor(60);
            Constants.ARIAL_B.drawString(can, "100", posXBat + battingSkillsStringWidth, posYBat +
                    Constants.ARIAL_B.getStringHeight("0983/"), 257);

        }



        {
            // The bowling row repeats the batting layout with icon frame 2. Its first run comes
            // from getBowlingSkills() and its middle run from the bowlingSkills field.
            int bowlingSkillsWidth= GGHandler.SMALL_ICON_GG.getFrameWidth(2);

            Constants.ARIAL_B.setColor(33);
            int widthBol1 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.getBowlingSkills() + "/");
            Constants.ARIAL_B.setColor(46);
            int widthBol2 = Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.bowlingSkills + "");
            Constants.ARIAL_B.setColor(60);
            int widthBol3 = Constants.ARIAL_B.getStringWidth("100");

            int widthBol = bowlingSkillsWidth+widthBol1+widthBol2+widthBol3;

            int posXBowl = getPreferredWidth() - (widthBol+horPadding*4)>>1;
            // The second pill starts two paddings plus the height of icon frame 0 from the top.
            int posYBowl = verticlePadding+verticlePadding+ GGHandler.SMALL_ICON_GG.getFrameHeight(0);

            paint.setColor(Color.BLACK);
            GraphicsUtil.fillRoundRectWithLarge(posXBowl, posYBowl, widthBol+horPadding, Constants.ARIAL_B.getStringHeight("0983/")<<1, can, paint);

            GGHandler.SMALL_ICON_GG.DrawFrame(can,2,posXBowl, posYBowl+Constants.ARIAL_B.getStringHeight("0983/") -(GGHandler.SMALL_ICON_GG.getFrameHeight(2)>>1), 0);
            int bowlingSkillsStringWidth = bowlingSkillsWidth+horPadding;
            Constants.ARIAL_B.setColor(33);
            Constants.ARIAL_B.drawString(can, UpgradeMenu.getInstance().player.getBowlingSkills() + "/", posXBowl + bowlingSkillsStringWidth, posYBowl +
                    Constants.ARIAL_B.getStringHeight("0983/"), 257);
            bowlingSkillsStringWidth += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.getBowlingSkills() + "/");
            Constants.ARIAL_B.setColor(46);
            Constants.ARIAL_B.drawString(can, UpgradeMenu.getInstance().player.bowlingSkills + "", posXBowl + bowlingSkillsStringWidth, posYBowl +
                    Constants.ARIAL_B.getStringHeight("0983/"), 257);

            bowlingSkillsStringWidth += Constants.ARIAL_B.getStringWidth(UpgradeMenu.getInstance().player.bowlingSkills + "");
            Constants.ARIAL_B.setColor(60);
            Constants.ARIAL_B.drawString(can, "100", posXBowl + bowlingSkillsStringWidth, posYBowl +
                    Constants.ARIAL_B.getStringHeight("0983/"), 257);
        }

        // Caption start: the heights of both icon frames plus three paddings, which places it
        // below the bowling row.
        int posY=GGHandler.SMALL_ICON_GG.getFrameHeight(2)+verticlePadding+
		 	 	verticlePadding+verticlePadding+ GGHandler.SMALL_ICON_GG.getFrameHeight(0);


        settext3StartY(can,posY);

        // The second caption sits one padding plus one "+5 skills" line height below the first;
        // the "lres" branch removes that padding.
        int posY2= posY+verticlePadding+Constants.ARIAL_B.getStringHeight("+5 skills");
        if(Resources.resDirectory.equalsIgnoreCase("lres")) {
        	posY2-=verticlePadding;
        }
        settext6StartY(can, posY2);


    }

    /**
     * Draws centred at the panel's middle x, with y pushed down by half the height of "+5 skills".
     */
    private void settext3StartY(Canvas can, int posY){
    	Constants.ARIAL_B.setColor(60);
        Constants.ARIAL_B.drawString(can, "", getPreferredWidth()>>1, posY+(Constants.ARIAL_B.getStringHeight(
        		"+5 skills")>>1), 272);
    }

    /**
     * Draws the unlock caption centred at the middle x, with y pushed down by half of the
     * caption's own height.
     */
    private void settext6StartY(Canvas can, int posY){
    	Constants.ARIAL_B.setColor(43);
        Constants.ARIAL_B.drawString(can, StringConstant.Unlock_player_full_skils, getPreferredWidth()>>1,
        		posY+(Constants.ARIAL_B.getStringHeight(StringConstant.Unlock_player_full_skils)>>1), 272);
    }


    @Override
    public int getPreferredWidth() {

        // The string compare ignores case. Every centring in paint goes through this method, so
        // the whole layout follows the width chosen here.
        if (Resources.resDirectory.equalsIgnoreCase("lres")) {
            return controlWidth_L;
        } else {
            return controlWidth;
        }

    }

    @Override
    public int getPreferredHeight() {
        return controlHeight;
    }

    @Override
    public int getClassCode() {
        return 0;
    }

}
