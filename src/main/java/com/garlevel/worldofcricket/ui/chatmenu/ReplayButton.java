/*
 * Holds the replay state: static flags for whether the user and the opponent asked for a replay,
 * plus a button rectangle worked out in load. Update, paint and pointer handlers have empty
 * bodies. reset clears the two request flags but leaves enableReplay as it is.
 */
package com.garlevel.worldofcricket.ui.chatmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;

public class ReplayButton {
	public static boolean user_replay = false;
	public static boolean opponent_replay = false;

	public static boolean enableReplay = true;

	private static ReplayButton instance;

	public static ReplayButton getInstance() {
		if (null == instance) {
			instance = new ReplayButton();
		}
		return instance;
	}

	float MAX_ZOOM = 1.1f;
	float current_ZOOM = 1f;

	int replayX, replayY, replayW, replayH;
	/**
	 * Worked out once, when the singleton is built, from the yScale in effect at that moment.
	 */
	private int offset = Util.getScaleValue(2, Constants.yScale);

	public void load() {

		// Constants.BUTTON_BG must already be loaded, since calling getWidth on null throws.
		int bathAniWidth = Constants.BUTTON_BG.getWidth();

		// With xScale 1, a 1280 px wide screen and a 100 px BUTTON_BG, replayX = 1280 - 115 - 195
		// = 970.
		replayX = Constants.SCREEN_WIDTH - (bathAniWidth + Util.getScaleValue(15, Constants.xScale)) - Util.getScaleValue(195, Constants.xScale);
		// The vertical offset is scaled by xScale, not yScale.
		replayY = Constants.SCREEN_HEIGHT - Util.getScaleValue(75, Constants.xScale);
		replayW = Util.getScaleValue(180, Constants.xScale);
		replayH = Util.getScaleValue(65, Constants.yScale);
	}

	public void reset() {

		user_replay = false;
		opponent_replay = false;

	}

	public void update() {

	}

	public void paintReplayButton(Canvas g, Paint paint) {

	}

	public void PointerDragged(int x, int y) {

	}

	public void PointerPressed(int x, int y) {

	}

	public void PointerRelease(int x, int y) {

	}

	boolean isReplayClick = false;
	boolean zoom_bool = false;

}
