/*
 * A tile control for the challenge screens that draws nothing itself. Its paint call forwards to
 * one of three menu singletons, chosen by the current canvas state, passing its own id, identifier
 * and preferred size. The size always comes from ChallengeMenuMainMode, whatever the state. The
 * pointer callbacks are empty, so input is handled elsewhere.
 */
package com.garlevel.worldofcricket.ui.challengemode;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;

public class ChallengeMenuGenericCustomControl extends CustomControl {
	/**
	 * Passed back to the menu's paintCustomControl together with identifier, so the menu can tell
	 * which tile it is drawing.
	 */
	int id;
	public int identifier;
	public boolean isControlSelected;

	public ChallengeMenuGenericCustomControl(int id, int identifier) {
		this.id = id;
		this.identifier = identifier;
	}

	@Override
	public void callpointerPressed(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// 13: challenge main menu, 14: challenge sub menu, 18: tournament selection
		if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 13) {
			ChallengeMenuMainMode.getInstance().paintCustomControl(canvas, id,
					identifier, 0, 0, getPreferredWidth(),
					getPreferredHeight(), paint);
		} else if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 14) {
			ChallengeMenuSubMode.getInstance().paintCustomControl(canvas, id,
					identifier, 0, 0, getPreferredWidth(),
					getPreferredHeight(), paint);
		}else if (WorldOfCricketCanvas.getWorldOfCricketCanvasState() == 18) {
			// Any other state matches no branch, so nothing is drawn.
			TournamentSelectionMode.getInstance().paintCustomControl(canvas, id, identifier, 0, 0, getPreferredWidth(), getPreferredHeight(), paint);
		}

	}

	@Override
	public int getPreferredWidth() {
		// Looked up in the main menu's table even in states 14 and 18, so all three menus get the
		// same size for a given identifier.
		return ChallengeMenuMainMode.getInstance().getCustomWidth(identifier);
	}

	@Override
	public int getPreferredHeight() {
		return ChallengeMenuMainMode.getInstance().getCustomHeight(identifier);
	}

	@Override
	public int getClassCode() {
		return 0;
	}

}
