/*
 * Draws one over count option for the match settings menu, showing overCount as a labelled double
 * rectangle. It is highlighted only when unlocked and either selected or its index equals the
 * overs index in the active settings. Those settings are read from the tournament in play mode 1
 * and from quick play otherwise. A locked option stays in the plain style and gets a lock image
 * near its bottom right.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public final class MatchSettingMenuOversCustCtrl extends CustomControl {

	public int preferWidth, preferHeight;

	public MatchSettingMenuOversCustCtrl(int identifier) {
		super(identifier);

	}

	@Override
	public int getPreferredWidth() {
		return preferWidth;
	}

	@Override
	public int getPreferredHeight() {
		return preferHeight;

	}

	@Override
	public void callpointerPressed(int pointXPosition, int pointYPosition) {

	}

	@Override
	public void callpointerDragged() {

	}

	@Override
	public void callpointerRealease(int pointXPosition, int pointYPosition) {
	}

	@Override
	public int getClassCode() {
		return 0;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {

		// play mode 1 is the tournament, anything else uses the quick play settings
		int overIndex = Constants.CURRENT_PLAY_MODE_STATE == 1
				? TournamentDiseigner.getCurrentTournament().matchSettingInformation.matchOversIndex
				: MatchSettingMenu.getQuickPlayMatchSettingInformation().matchOversIndex;
		// isUnLocked gates the highlight, so a locked option never looks selected, even while
		// selected is true.
		if ((selected || index == overIndex) && isUnLocked) {
			GraphicsUtil
					.fillDoubleRectWithText("" + overCount,
							Constants.ARIAL_B, 5, 0, 0,
							preferWidth, preferHeight, offset,
							Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);

		} else {

			GraphicsUtil
					.fillDoubleRectWithText("" + overCount,
							Constants.ARIAL_B, 6, 0,
							0, preferWidth, preferHeight, offset,
							Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);

		}
		if (!isUnLocked) {
			Bitmap bitmap = Constants.OVER_COUNT_LOCK_IMAGE.getImage();
			// This is integer math. With preferWidth 150 the x is 150 - 750 / 100 = 143, and the y
			// sits 2 * offset above the bottom edge.
			GraphicsUtil.drawBitmap(preferWidth - 5 * preferWidth
					/ 100, preferHeight
					- 2 * offset, 0x42, bitmap, canvas, paint);
		}
	}

	public boolean isUnLocked;
	public int overCount, index;
	public int offset;

}
