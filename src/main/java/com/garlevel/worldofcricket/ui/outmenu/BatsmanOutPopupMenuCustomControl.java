/*
 * Sizes and paints the batsman-out popup's custom controls. The constructor fixes each control's
 * width and height once from its identifier, using screen size, flag size or scaled constants.
 * Painting is handed to BatsmanOutPopupMenu. Identifier 251 first draws a horizontally scrolling
 * pair of backgrounds and the current stumps animation, then passes the stump Y to the menu so it
 * can line up with them. Any identifier the constructor doesn't list keeps a size of zero.
 */
package com.garlevel.worldofcricket.ui.outmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.WorldOfCricketEngine;
import com.garlevel.worldofcricket.accessories.Resources;

public class BatsmanOutPopupMenuCustomControl extends CustomControl {
	private int preferHeight;
	private int preferWidth;
	/**
	 * Scaled once, when the object is built, from a base of 178 using yScale. getStumpY uses it as
	 * an offset upward from the vertical center.
	 */
	int stumpY = Util.getScaleValue(178, Constants.yScale);

	public BatsmanOutPopupMenuCustomControl(int _id, int identifier) {
		super(_id);
		super.setIdentifier(identifier);

		switch (identifier) {

		case 251:
			// Both height and width are percentages of SCREEN_WIDTH. Multiplying before dividing
			// keeps integer precision: with a screen 1280 wide and 50 percent, 1280*50/100 = 640.
			preferHeight = Constants.SCREEN_WIDTH * BatsmanOutPopupMenu.containerHeightPercentage / 100;
			preferWidth = Constants.SCREEN_WIDTH * BatsmanOutPopupMenu.containerWidthPercentage / 100;
			break;
		case 252:
			preferHeight =  Util.getScaleValue(50, Constants.yScale);
			// The shift by one halves the percentage. Taking an LRES percentage of 40 and a screen
			// 1280 wide: "mres" gives (35>>1)=17, so 1280*17/100=217. "lres" gives 20, so 256. Any
			// other directory uses reViewButtonPercentage instead.
			if( Resources.getResDirectory().equals("mres")) {
				preferWidth = Constants.SCREEN_WIDTH * ((BatsmanOutPopupMenu.reViewButtonPercentage_LRES-5) >>1) / 100;
			}
			else if( Resources.getResDirectory().equals("lres")) {
				preferWidth = Constants.SCREEN_WIDTH * (BatsmanOutPopupMenu.reViewButtonPercentage_LRES >>1) / 100;
			}
			else
				preferWidth = Constants.SCREEN_WIDTH * (BatsmanOutPopupMenu.reViewButtonPercentage >>1) / 100;
			break;
		case 250:
			// 30 percent of the flag size, with integer division: a flag 120 high gives 36.
			preferHeight = Constants.FLAG_HEIGHT*30/100;
			preferWidth = Constants.FLAG_WIDTH*30/100;
			break;
		case 998:

			// Identifier 998 scales base values of 70 high and 80 wide. Identifiers 996 and 997
			// share 70 high by 196 wide.
			preferHeight =  com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
			preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(80.0f, Constants.xScale);
			break;
		case 996:
		case 997:

			preferHeight =  com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(70.0f, Constants.yScale);
			preferWidth = com.garlevel.worldofcricket.accessories.Util.getScaleFloatValue(196.0f, Constants.xScale);
			break;
		default:
			break;
		}
	}

	@Override
	public void paint(Canvas c, Paint p) {
		// The shared Paint is reset to fully opaque, so an alpha left over from earlier drawing
		// doesn't fade this control.
		p.setAlpha(255);

		if (super.getIdentifier() != 251) {
			BatsmanOutPopupMenu.getInstance().paintCustomControl(c, super.getId(), super.getIdentifier(), 0, 0,
					preferWidth, preferHeight, p);
		} else {
			// Both background copies are centered on the control and moved by the menu's scroll
			// offset. The second is placed one background width to the right, so it fills the gap
			// as the first slides left. For example, with control width 1000, background width
			// 1200 and x=-300, the first spans -400..800 and the second 800..2000.
			int x = (int) BatsmanOutPopupMenu.getInstance().getBgMovingX();
			Constants.drawBg(c,
					(preferWidth >> 1) + x - (Constants.GAME_BG_getWidth() >> 1),
					(preferHeight >> 1) - (Constants.GAME_BG_getHeight() >> 1),p);


			Constants.drawBg(c, (Constants.GAME_BG_getWidth() + (preferWidth >> 1) + x) - (Constants.GAME_BG_getWidth() >> 1),
					(preferHeight >> 1) - (Constants.GAME_BG_getHeight() >> 1),p);

			// The stumps animation shifts by the same offset as the background, so it scrolls with
			// it.
			WorldOfCricketEngine.getInstance().getStumpsAnimations()
					.getAnimation(WorldOfCricketEngine.getInstance().getCurrentStumpAnim()).render(c,
							(getPreferredWidth() >> 1) + x, getStumpY(), WorldOfCricketEngine.getInstance()
									.getStumpsAnimations(),
							p, false);

			// This overload also receives the stump Y, so the menu can place its own drawing
			// relative to the stumps.
			BatsmanOutPopupMenu.getInstance().paintCustomControl(c, super.getId(), super.getIdentifier(), 0, 0,
					preferWidth, preferHeight, p, getStumpY());
		}
	}

	private int getStumpY() {
		// With a preferred height of 400 and stumpY 178, y is 200-178=22. For "lres" it becomes
		// 22+89=111.
		int y = (getPreferredHeight() >> 1) - stumpY;
		// low-res assets sit half the stump offset lower
		if (Resources.getResDirectory().equalsIgnoreCase("lres")) {
			y += (stumpY >> 1);
		}
		return y;
	}

	@Override
	public int getPreferredHeight() {

		// Returns the value fixed in the constructor: 0 for identifiers the switch doesn't handle.
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {

		return preferWidth;
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	@Override
	public int getClassCode() {

		return 0;
	}

}
