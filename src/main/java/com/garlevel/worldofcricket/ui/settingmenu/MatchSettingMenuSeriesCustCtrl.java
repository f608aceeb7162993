/*
 * Draws one series option for the match settings menu, showing the series value as a labelled
 * double rectangle. It is highlighted when selected, or when its index equals the selected series
 * index in the active settings. That index is read from the current tournament in play mode 1 and
 * from quick play otherwise. Unlike the overs option, it has no locked state.
 */
package com.garlevel.worldofcricket.ui.settingmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;

public final class MatchSettingMenuSeriesCustCtrl extends CustomControl {

	public int preferWidth, preferHeight;

	public MatchSettingMenuSeriesCustCtrl(int identifier) {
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
		int seriesIndex = Constants.CURRENT_PLAY_MODE_STATE == 1
				? TournamentDiseigner.getCurrentTournament().matchSettingInformation.selectedSeriesIndex
				: MatchSettingMenu.getQuickPlayMatchSettingInformation().selectedSeriesIndex;
		if (selected || seriesIndex == index) {
			GraphicsUtil
					.fillDoubleRectWithText("" + series,
							Constants.ARIAL_B, 5, 0, 0,
							preferWidth, preferHeight, offset,
							Constants.yellowDarkColor, Constants.yellowLightColor, canvas, paint);

		} else {

			GraphicsUtil
					.fillDoubleRectWithText("" + series,
							Constants.ARIAL_B, 6, 0,
							0, preferWidth, preferHeight, offset,
							Constants.blueDarkColor, Constants.blueLightColor, canvas, paint);

		}

	}

	/**
	 * series is only the text shown. paint compares index, not series, with the saved selection.
	 */
	public int series, index;
	public int offset;

}
