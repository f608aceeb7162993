/*
 * A lazily created singleton that holds four help message boxes and the layout of a close control.
 * initHelpGuide must run before messeges is read. It first computes closeHeight and closeX from an
 * icon frame size and the width of the close label. It then builds each box with setMessege first,
 * so the box's width and height are already known when they are used to anchor it to its position
 * from Constants.
 */
package com.garlevel.worldofcricket.ftue;

import com.garlevel.gg.GGHandler;
import com.garlevel.util.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;

public final class HelpGuide {

	public static HelpGuide		instance;

	public FtueMessege[]		messeges;
	public boolean				isClosePressed;

	/**
	 * This is the padding of 20 scaled by the vertical screen scale. It is used around the close
	 * label and icon.
	 */
	public static final int		closePadding	= Util.getScaleValue(20, Constants.yScale);
	public static int			closeX			= 0;
	public static int			closeHeight;

	public static HelpGuide getInstance() {
		if (instance == null) {
			instance = new HelpGuide();
			instance.isClosePressed = false;
		}
		return instance;
	}

	public void initHelpGuide() {

		closeHeight =  GGHandler.SMALL_ICON_GG.getFrameHeight(150f, 25) + closePadding;
		Constants.ARIAL_B.setColor(0x00);
		// Right-aligns the close control: the label width, the icon width and three paddings are
		// subtracted from the screen width.
		closeX = Constants.SCREEN_WIDTH - (Constants.ARIAL_B.getStringWidth(StringConstant.Close_Help) + 3 * closePadding + 
				GGHandler.SMALL_ICON_GG.getFrameWidth(150f, 25));

		messeges = new FtueMessege[4];
		for (int i = 0; i < messeges.length; i++) {

			messeges[i] = new FtueMessege();
			switch (i) {
			case 0:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_1);
				messeges[i].x_pos = Constants.HELP_GUIDE_1_X;
				// Boxes 0 and 1 are centred vertically on their anchor y, with the left edge on
				// the anchor x. Box 2 is centred horizontally with its bottom edge on the anchor.
				// Box 3 is centred horizontally with its top edge on the anchor.
				messeges[i].y_pos = Constants.HELP_GUIDE_1_Y -(messeges[i].height>>1);
				break;
			case 1:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_2);
				messeges[i].x_pos = Constants.HELP_GUIDE_2_X;
				messeges[i].y_pos = Constants.HELP_GUIDE_2_Y -(messeges[i].height>>1);
				break;
			case 2:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_3);
				messeges[i].x_pos = Constants.HELP_GUIDE_3_X - (messeges[i].width>>1);
				messeges[i].y_pos = Constants.HELP_GUIDE_3_Y - (messeges[i].height);
				break;
			case 3:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_4);
				messeges[i].x_pos = Constants.HELP_GUIDE_4_X - (messeges[i].width>>1);
				messeges[i].y_pos = Constants.HELP_GUIDE_4_Y;
				break;
			// This branch is never reached, because the array holds exactly four entries.
			default:
				messeges[i].setMessege(StringConstant.HELP_GUIDE_1);
				messeges[i].x_pos = Constants.HELP_GUIDE_1_X;
				messeges[i].y_pos = Constants.HELP_GUIDE_1_Y;
				break;
			}

		}

	}

}
