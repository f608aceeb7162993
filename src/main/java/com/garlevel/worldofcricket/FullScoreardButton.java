/*
 * Draws a centered red scorecard button in engine state 34 or 40 and turns a tap on it into an
 * engine-state change. Both methods do nothing when CURRENT_PLAY_MODE_STATE is 2 or 3, and in
 * state 40 also when multiplayer mode is on. paint stores the button position in x and y, and
 * pointerPressed hit-tests against those fields, so a tap is only meaningful after the matching
 * paint has run.
 */
package com.garlevel.worldofcricket;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.multiplyer.MultiplayerHandler;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.scoreboard.Fullscreenboard;

public final class FullScoreardButton {
	public int x;
	public int y;
	public int prefferedWidth;
	public int prefferedHeight;
	public int offset;

	public static FullScoreardButton fullScoreardButton;

	/**
	 * Creates the shared instance on first call with scaled sizes; the x and y set here are
	 * replaced by paint.
	 */
	public static FullScoreardButton getFullScoreardButton() {
		if (fullScoreardButton == null) {
			fullScoreardButton = new FullScoreardButton();

			fullScoreardButton.offset = Util.getScaleValue(4, Constants.xScale);
			fullScoreardButton.prefferedWidth = Util.getScaleValue(300, Constants.yScale);
			fullScoreardButton.prefferedHeight = Util.getScaleValue(80, Constants.yScale);

			fullScoreardButton.x = Util.getScaleValue(240, Constants.xScale);
			fullScoreardButton.y = Constants.SCREEN_HEIGHT - Util.getScaleValue(75, Constants.yScale);

		}
		return fullScoreardButton;
	}

	public final void paint(Canvas c, Paint p) {
		int w_ArialB;
		if (WorldOfCricketEngine.worldOfCricketEngineState == 34) {
			if (Constants.CURRENT_PLAY_MODE_STATE != 2 &&
					Constants.CURRENT_PLAY_MODE_STATE != 3) {

				Constants.ARIAL_B.setColor(0);
				w_ArialB = Constants.ARIAL_B.getStringWidth(StringConstant.Full_Scorecard);
				// Centered horizontally; for example, (1280 - 300) >> 1 = 490 on a 1280-wide
				// screen at scale 1.
				x = ((Constants.SCREEN_WIDTH - prefferedWidth) >> 1);
				y = Constants.SCREEN_HEIGHT - (Constants.BUTTON_BG.getHeight());
				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset,
						Constants.redDarkColor, Constants.redLightColor, c, p);

				Constants.ARIAL_B.drawString(c, StringConstant.Full_Scorecard, x + ((prefferedWidth - w_ArialB) >> 1),
						y + (prefferedHeight >> 1), 257);

			}
		} else if (WorldOfCricketEngine.worldOfCricketEngineState == 40) {

			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				return;
			}
			if (Constants.CURRENT_PLAY_MODE_STATE != 2 &&
					Constants.CURRENT_PLAY_MODE_STATE != 3) {
				Constants.ARIAL_B.setColor(0);
				w_ArialB = Constants.ARIAL_B.getStringWidth(StringConstant.SCORECARD);

				x = ((Constants.SCREEN_WIDTH - prefferedWidth) >> 1);
				// In state 40 the button sits 20 scaled pixels higher than in state 34.
				y = (Constants.SCREEN_HEIGHT - (Constants.BUTTON_BG.getHeight())) - Util.getScaleValue(20, Constants.yScale);

				GraphicsUtil.fillDoubleRect(x, y, prefferedWidth, prefferedHeight, offset,
						Constants.redDarkColor, Constants.redLightColor, c, p);

				Constants.ARIAL_B.drawString(c, StringConstant.SCORECARD, x + ((prefferedWidth - w_ArialB) >> 1),
						y + (prefferedHeight >> 1), 257);
			}

		}

	}

	public final void pointerPressed(int px, int py) {
		if (WorldOfCricketEngine.worldOfCricketEngineState == 34) {
			if (Constants.CURRENT_PLAY_MODE_STATE != 2 &&
					Constants.CURRENT_PLAY_MODE_STATE != 3) {
				if (com.garlevel.util.Util.isInRect(x, y, prefferedWidth, prefferedHeight, px, py)) {
					// Only the state change is done here; the label drawn in state 34 differs from
					// the one drawn in state 40.
					WorldOfCricketEngine.setWorldOfCricketEngineState(56);
				}
			}
		} else if (WorldOfCricketEngine.worldOfCricketEngineState == 40) {

			if (MultiplayerHandler.getInstance().multiplayer_mode) {
				return;
			}
			if (Constants.CURRENT_PLAY_MODE_STATE != 2 &&
					Constants.CURRENT_PLAY_MODE_STATE != 3) {
				if (com.garlevel.util.Util.isInRect(x, y, prefferedWidth, prefferedHeight, px, py)) {
					// The returned instance is unused; the call is made before the menu controls
					// are edited.
					Fullscreenboard.getInstance();
					// Reset the full scorecard menu layout before showing it
					try {
						// Control 1 gets width weight 75 and a new relative layout, and control 9
						// gets a black background and height weight 88. reallignContainer runs
						// after every edit so the menu is laid out with the new values.
						Control control = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 1);
						control.borderColor = -1;
						control.setBgColor(-1);
						control.widthWeight = 75;
						RelativeLayout layout = new RelativeLayout();
						layout.relativeRelationX = 7;
						layout.relativeRelationY = 7;
						control.relativeLayout = layout;
						Control scoreControl = Util.findControl(MenuHandler.getInstance().fullscroreMenu, 9);
						scoreControl.setBgColor(0xFF000000);
						scoreControl.setSelectionBgColor(0xFF000000);
						scoreControl.borderColor = -1;
						scoreControl.borderThickness = -1;
						scoreControl.heightWeight = 88;
						Util.reallignContainer(MenuHandler.getInstance().fullscroreMenu);
					} catch (Exception e) {
						e.printStackTrace();
					}
					WorldOfCricketEngine.setWorldOfCricketEngineState(53);
				}
			}
		}
	}
}
